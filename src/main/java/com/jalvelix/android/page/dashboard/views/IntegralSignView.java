/*
 * A check-in card showing the user's name, avatar, point balance, combo days and an animated
 * points ring. bindTask fills these from a Task and a UserInfoBean: gray styling with no ripple
 * and no sign click when the task is already signed today, green styling with a ripple and a
 * clickable sign image otherwise. It then posts a chain: after 10 ms animateIn shows the ring and
 * counter, and 200 ms later updateProgressAndCount counts from lastPoints up to the task total and
 * updates the ring. currentPoints holds the displayed balance and is lowered by deductPoints, and
 * sign taps go to IntegralSignListener.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Task;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.CountAnimationTextView;
import com.jalvelix.android.widget.IntegralCircleProgress;
import com.jalvelix.android.widget.RippleBackgroundLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import me.jalvelix.android.R;

public class IntegralSignView extends BaseFrameView{

    @BindView(R.id.rp_sign_layout)
    RippleBackgroundLayout      rippleBackgroundLayout;
    @BindView(R.id.img_user_avatar)
    SimpleDraweeView            imgTaskUserAvatar;
    @BindView(R.id.tv_task_user_name)
    TextView                    tvTaskUserName;
    @BindView(R.id.tv_sign_text)
    TextView                    tvSignText;
    @BindView(R.id.tv_task_user_points)
    TextView                    tvTaskUserPoints;
    @BindView(R.id.iv_sign_bg)
    ImageView                   ivSignBg;
    @BindView(R.id.tv_sign_day_count)
    TextView                    tvSignDayCount;
    @BindView(R.id.progress_added_integral)
    IntegralCircleProgress      circleProgressBar;
    @BindView(R.id.count_added_integral)
    CountAnimationTextView      countAnimationTextView;
    @BindView(R.id.iv_point_bg)
    ImageView                   ivPointBg;
    @BindView(R.id.tv_sign_points)
    TextView                    tvSignPoints;

    /**
     * May be null; onSignClick checks it before calling.
     */
    private               IntegralSignListener mSignListener;

    private final int fullProgressPoints    = 620;
    /**
     * Works out to 620 - 500 = 120, the value given to the ring when the account's creation date
     * is not today.
     */
    private final int partialProgressPoints = fullProgressPoints - 500;

    /**
     * lastPoints starts at 0, so the first count animation runs from 0, and later ones start from
     * the previous task total.
     */
    private int lastPoints;
    private int currentPoints;

    public IntegralSignView(Context context) {
        super(context);
    }

    public IntegralSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_task_step;
    }

    @Override
    protected int getBackgroundRes() {
        return android.R.color.white;
    }

    @Override
    protected void initView(Context context) {
        // Elevation comes from a dimension resource converted to pixels.
        ViewCompat.setElevation(this, ResUtils.getDimenPixelSize(context, R.dimen.elevation_block_default));
    }

    public void setOnIntegralSignListener(IntegralSignListener signListener) {
        mSignListener = signListener;
    }

    public void bindTask(Task task, UserInfoBean info) {
        Context context = getContext();
        // A null info shows a balance of 0; every later deductPoints works from this value.
        currentPoints = info == null ? 0 : info.getPoints();
        tvTaskUserPoints.setText(context.getString(R.string.text_holder_user_scores_current_total, currentPoints));
        boolean finished = task.isSignedInToday();
        tvTaskUserName.setText(AppStats.getInstance().getUserState().nickName);
        ivSignBg.setImageResource(finished ? R.drawable.bg_oval_gray : R.drawable.bg_oval_green);
        tvSignText.setBackgroundResource(finished ? R.drawable.bg_oval_gray_white : R.drawable.bg_oval_green_white);
        tvSignDayCount.setBackgroundColor(ContextCompat.getColor(context, finished ? R.color.bg_oval_gray : R.color.bg_oval_green_69));
        // The plain check-in label is used only when the task is not signed and comboDays is 0. A
        // signed task with 0 combo days still gets the combo text with 0.
        tvSignDayCount.setText(!finished && task.getComboDays() == 0 ?
                context.getString(R.string.label_user_score_check_in)
                : context.getString(R.string.test_holder_user_scores_combo_days, task.getComboDays()));

        if (finished) {
            rippleBackgroundLayout.stopRippleAnimation();
        } else {
            rippleBackgroundLayout.startRippleAnimation();
        }
        // Passing null when finished removes any earlier listener, so a rebound, signed card
        // cannot fire onSign.
        ivSignBg.setOnClickListener(finished ? null : this::onSignClick);
        // The avatar is loaded only when a URL is present; otherwise whatever image the view
        // already had stays.
        if (!TextUtils.isEmpty(AppStats.getInstance().getUserState().avatarUrl)) {
            FrescoLoadHelper fresco = FrescoHelperProvider.getFrescoHelper();
            fresco.loadUriWithOptions(imgTaskUserAvatar, fresco.getScaledUri(AppStats.getInstance().getUserState().avatarUrl, ImageLoadHelper.SizeMode.LITTLE), null);
        }

        // Each bindTask posts a new chain and does not remove earlier ones, so rebinding quickly
        // can run the count animation more than once.
        circleProgressBar.postDelayed(() -> animateIn(task, info), 10);
    }

    void onSignClick(View v) {
        if (mSignListener != null)
            mSignListener.onSign();
    }

    final void animateIn(Task task, UserInfoBean info) {
        ivPointBg.setVisibility(VISIBLE);
        circleProgressBar.setVisibility(VISIBLE);
        countAnimationTextView.setVisibility(VISIBLE);
        circleProgressBar.postDelayed(() -> updateProgressAndCount(task, info), 200);
    }

    final void updateProgressAndCount(Task task, UserInfoBean info) {
        countAnimationTextView
                .setAnimationDuration(1000)
                .setInterpolator(new DecelerateInterpolator())
                .countAnimation(lastPoints, task.getTotalPoints());
        // Stored after the animation starts, so the next bind counts from this total instead of
        // from 0.
        lastPoints = task.getTotalPoints();
        // With no info, createTime is 0 and that value is formatted like any other timestamp.
        long createTime = info == null ? 0L : info.getCreateTime();
        String date = DateUtils.formatDate(createTime, "yyyy-MM-dd");
        boolean isToday = DateUtils.isToday(date);
        circleProgressBar.updateProgress(task.getTotalPoints(), isToday ? fullProgressPoints : partialProgressPoints);
    }

    public void deductPoints(int points) {
        // The balance is lowered even when it goes negative, but the text is only updated while it
        // stays at 0 or above. For example, 30 minus 50 leaves -20 stored while 30 is still shown.
        currentPoints -= points;
        if (currentPoints >= 0) {
            tvTaskUserPoints.setText(getContext().getString(R.string.text_holder_user_scores_current_total, currentPoints));
        }
    }

    public void showAddedPoints(int points) {
        // A zero amount shows nothing; any other value is written with a leading plus, so 15 shows
        // as "+15".
        if (points == 0)
            return;
        Animation fadeTranslateUp = AnimationUtils.loadAnimation(getContext(), R.anim.fade_translate_up);
        tvSignPoints.setText(String.format(Locale.CHINA, "+%d", points));
        tvSignPoints.startAnimation(fadeTranslateUp);
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public interface IntegralSignListener {
        void onSign();
    }
}

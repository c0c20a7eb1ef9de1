/*
 * Drives the course page's bottom action bar: join or pay, share, favor, comment and consult
 * buttons, plus a share hint image. The bar starts hidden and the hint fully transparent. Callers
 * then set one click listener for all five buttons, switch labels and visibility from the course's
 * paid and free flags, slide the bar with animateTranslationTo and flash the hint with
 * showShareTips. Favor state lives only in the favor button's selected flag.
 */
package com.jalvelix.android.page.course.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.jalvelix.android.widget.BaseLineaView;
import com.jalvelix.android.widget.observable.ViewAnimHelper;

import me.jalvelix.android.R;

public class CourseBottomMenuBar extends BaseLineaView {

    @BindString(R.string.text_course_pay)
    String payStr;
    @BindString(R.string.text_course_join)
    String joinStr;
    @BindString(R.string.text_course_joined)
    String joinedStr;
    @BindString(R.string.text_course_payed)
    String payedStr;

    @BindView(R.id.tv_course_menu_comment)
    TextView tvCourseMenuComment;
    @BindView(R.id.tv_course_menu_consult)
    TextView tvCourseMenuConsult;
    @BindView(R.id.tv_course_menu_favor)
    TextView tvCourseMenuFavor;
    @BindView(R.id.tv_course_menu_join)
    TextView tvCourseMenuJoin;
    @BindView(R.id.tv_course_menu_share)
    TextView tvCourseMenuShare;
    @BindView(R.id.iv_share_icon)
    ImageView ivShareIconTips;


    public CourseBottomMenuBar(Context context) {
        super(context);
    }

    public CourseBottomMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseBottomMenuBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_bottom_bar;
    }

    @Override
    protected void initView(Context context) {

        setOrientation(VERTICAL);
        // Stays GONE until a caller makes it visible, because no method in this class shows it.
        setVisibility(GONE);

        // The hint starts transparent so that animateShareTipIn can fade it from 0 to 1.
        ivShareIconTips.setAlpha(0f);
    }

    /**
     * One listener serves all five buttons, so it has to tell them apart by view id; the share
     * hint image gets no listener.
     */
    public void setClickListener(OnClickListener listener) {
        tvCourseMenuJoin.setOnClickListener(listener);
        tvCourseMenuShare.setOnClickListener(listener);
        tvCourseMenuFavor.setOnClickListener(listener);
        tvCourseMenuComment.setOnClickListener(listener);
        tvCourseMenuConsult.setOnClickListener(listener);
    }

    /**
     * For a free course it shows joinStr, or joinedStr once paid, and then disables the button and
     * turns its background gray. For a paid course it shows payStr, or a fixed literal label once
     * paid, and leaves the button enabled.
     */
    public void updateJoinButton(boolean payed, boolean free) {
        if (free) {
            tvCourseMenuJoin.setText(payed ? joinedStr : joinStr);
            tvCourseMenuJoin.setEnabled(!payed);
            if (payed) {
                tvCourseMenuJoin.setBackgroundResource(R.drawable.bg_rect_gray);
            }
        } else {
            tvCourseMenuJoin.setText(payed ? "私人客服" : payStr);
        }
    }

    /**
     * The comment button shows for any free course, and for a paid one only when isAlaca is true.
     */
    public void updateCommentVisibility(boolean free, boolean isAlaca) {
        int visibility;
        if (free) {
            visibility = VISIBLE;
        } else {
            visibility = isAlaca ? VISIBLE : GONE;
        }
        tvCourseMenuComment.setVisibility(visibility);
    }

    /**
     * Free courses show consult and hide favor, and paid ones do the reverse, so exactly one of
     * the two is visible.
     */
    public void updateFavorConsultVisibility(boolean free) {
        tvCourseMenuFavor.setVisibility(free ? GONE : VISIBLE);
        tvCourseMenuConsult.setVisibility(free ? VISIBLE : GONE);
    }

    /**
     * Animates over 400 ms from the current translation to y; for example, going from 0 to 120
     * slides the bar down 120 px. A call with the current value does nothing, and a new call does
     * not stop an animation that is already running.
     */
    public void animateTranslationTo(float y) {
        if (ViewAnimHelper.getTranslationY(this) != y) {
            ValueAnimator animator = ValueAnimator.ofFloat(ViewAnimHelper.getTranslationY(this), y)
                    .setDuration(400);
            animator.addUpdateListener(this::applyAnimatedTranslation);
            animator.start();
        }
    }

    void applyAnimatedTranslation(ValueAnimator animation) {
        ViewAnimHelper.setTranslationY(this, (float) animation.getAnimatedValue());
    }

    // Fades the share hint in right away and out again after three seconds.
    public void showShareTips() {
        // Posting waits until the view has been laid out, so getLocationInWindow returns the share
        // button's real position. The fade-out is queued 3000 ms later regardless of the fade-in's
        // 500 ms run.
        ivShareIconTips.post(this::animateShareTipIn);
        ivShareIconTips.postDelayed(this::animateShareTipOut, 3000);
    }

    final void animateShareTipIn() {
        int[] location = new int[2];
        // Uses the share button's x in window coordinates as the hint's translationX; a button at
        // x 540, for example, shifts the hint 540 px right of its laid-out position.
        tvCourseMenuShare.getLocationInWindow(location);
        int left = location[0];
        com.github.florent37.viewanimator.ViewAnimator
                .animate(ivShareIconTips)
                .alpha(1F)
                .translationX(left)
                .decelerate()
                .duration(500)
                .start();
    }

    final void animateShareTipOut() {
        com.github.florent37.viewanimator.ViewAnimator
                .animate(ivShareIconTips)
                .alpha(0F)
                .duration(500)
                .start();
    }

    /**
     * The selected state is the only stored favor flag, and isFavored reads it back.
     */
    public void setFavored(boolean favored) {
        tvCourseMenuFavor.setSelected(favored);
    }

    public boolean isFavored() {
        return tvCourseMenuFavor.isSelected();
    }

}

/*
 * Inflates a task-zone layout into this frame, binds its inner LinearLayout, and fills it with one
 * row per Reward. Each row shows the reward's name, points, image and a redeem button. Tapping a
 * row or its button stores the row's index in selectedIndex and forwards the points and the reward
 * to the listener. markRewardRedeemed and isRewardRedeemed then act on that row, or on row 0 if no
 * click has been recorded. The redeemed state is read back from the button's text.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.image.ImageLoader;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import me.jalvelix.android.R;

public class IntegralWelfareView extends FrameLayout {

    public interface OnWelfareSelectListener {
        void onWelfareItemClicked(int points, Reward reward);

        void onWelfareRedeemClicked(int points, Reward reward);

        void onWelfareBound(String spuName, String spuId);
    }

    @BindView(R.id.ll_layout) LinearLayout llLayout;

    private int userPoints;
    private LayoutInflater inflater;
    private OnWelfareSelectListener listener;
    /**
     * Starts at 0 and changes only when a click reaches a non-null listener.
     */
    private int selectedIndex;

    public IntegralWelfareView(Context context) {
        this(context, null);
    }

    public IntegralWelfareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralWelfareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnWelfareSelectListener(OnWelfareSelectListener listener) {
        this.listener = listener;
    }

    /**
     * After this call, clicks neither update selectedIndex nor forward anything.
     */
    public void clearListener() {
        listener = null;
    }

    private void init( Context context) {
        inflater = LayoutInflater.from(context);
        View contentView = View.inflate(context, R.layout.view_task_zone, null);
        addView(contentView);

        // llLayout stays null until this runs; it is looked up inside contentView through
        // IntegralWelfareView_ViewBinding.
        ButterKnife.bind(this, contentView);
    }

    public void addRewardItems(List<Reward> rewards, boolean replace) {
        // Returns before replace is applied, so a null or empty list leaves the existing rows
        // unchanged.
        if (null == rewards || rewards.size() == 0) return;

        if (replace) {
            llLayout.removeAllViews();
        }
        int size = rewards.size();
        for (int i = 0; i < size; i++) {
            Reward reward = rewards.get(i);
            // A null entry ends the whole loop: rewards before it stay added and the rewards after
            // it are skipped.
            if (null == reward) return;
            View contentView = inflater.inflate(R.layout.item_task_zone, null);

            View viewLine = contentView.findViewById(R.id.view_line);
            TextView tvTitle = contentView.findViewById(R.id.tv_task_zone_title);
            TextView tvPoint = contentView.findViewById(R.id.tv_task_zone_points);
            TextView tvReceived = contentView.findViewById(R.id.tv_task_zone_received);
            SimpleDraweeView sdvImg = contentView.findViewById(R.id.sdv_task_zone_img);
            // i counts only within this call, so with replace set to false the first appended row
            // also hides its divider.
            if (i == 0) {
                viewLine.setVisibility(GONE);
            } else {
                viewLine.setVisibility(VISIBLE);
            }
            final Context context = getContext();
            tvTitle.setText(reward.getName());
            // US grouping formats the points, for example 12500 becomes "12,500".
            tvPoint.setText(NumberFormat.getNumberInstance(Locale.US).format(reward.getPoints()));
            // The redeemed flag chooses the label, background and text color together; the
            // redeemed label must match the literal that isRewardRedeemed compares against.
            tvReceived.setText(reward.isRedeemed() ? "已兑换" : "兑 换");
            tvReceived.setBackground(ContextCompat.getDrawable(context, reward.isRedeemed() ? R.drawable.bg_rect_gray_integral_corner : R.drawable.bg_rect_blue_integral_corner));
            tvReceived.setTextColor(ContextCompat.getColor(context, reward.isRedeemed() ? R.color.text_gray_99 : android.R.color.white));
            ImageLoader imageLoader = FrescoHelper.getInstance();
            // The image is requested at a square size of recommend_sort_item_height pixels on each
            // side.
            int scaleSize = ResUtils.getDimenPixelSize(context, R.dimen.recommend_sort_item_height);
            ResizeOptions options = new ResizeOptions(scaleSize, scaleSize);
            imageLoader.loadUriWithOptions(sdvImg, imageLoader.getScaledUri(StringUtils.toNonNullString(reward.getIntroPic()), ImageLoadHelper.SizeMode.LITTLE)
                    , options);

            // Fired while the row is being bound, so the listener must be set before
            // addRewardItems is called.
            if (null != listener) {
                listener.onWelfareBound(reward.getName(), reward.getId());
            }

            contentView.setOnClickListener(v -> onRewardItemClicked(contentView, reward, v));
            // Redeemed rewards get no redeem callback; a row tap still reports
            // onWelfareItemClicked.
            tvReceived.setOnClickListener(reward.isRedeemed() ? null : v -> onRewardRedeemClicked(contentView, reward, v));
            llLayout.addView(contentView);
        }
    }

    /**
     * The row's index is looked up when the click happens, not when the row is bound, so it
     * reflects the row's current position in llLayout.
     */
    final void onRewardItemClicked(View contentView, Reward reward, View v) {
        if (null != listener) {
            selectedIndex = llLayout.indexOfChild(contentView);
            listener.onWelfareItemClicked(reward.getPoints(), reward);
        }
    }

    final void onRewardRedeemClicked(View contentView, Reward reward, View v) {
        if (null != listener) {
            selectedIndex = llLayout.indexOfChild(contentView);
            listener.onWelfareRedeemClicked(reward.getPoints(), reward);
        }
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    /**
     * Only acts when selectedIndex is below the row count. It gives the row the same look as a row
     * bound as redeemed and removes the button's listener; the Reward object is left unchanged.
     */
    public void markRewardRedeemed() {
        if (llLayout.getChildCount() > 0 && selectedIndex < llLayout.getChildCount()) {
            TextView tvReceived = llLayout.getChildAt(selectedIndex).findViewById(R.id.tv_task_zone_received);

            tvReceived.setText("已兑换");
            tvReceived.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_integral_corner));
            tvReceived.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_99));
            tvReceived.setOnClickListener(null);
        }
    }

    /**
     * Compares the selected row's trimmed button text with the redeemed label; it returns false
     * when the layout has no rows or the index is out of range.
     */
    public boolean isRewardRedeemed() {
        if (llLayout.getChildCount() > 0 && selectedIndex < llLayout.getChildCount()) {
            View contentView = llLayout.getChildAt(selectedIndex);
            TextView tvReceived = contentView.findViewById(R.id.tv_task_zone_received);
            String redeemText = tvReceived.getText().toString().trim();

            return TextUtils.equals("已兑换", redeemText);
        } else {
            return false;
        }
    }
}

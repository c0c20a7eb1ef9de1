/*
 * Shows a white panel with two tabs: the left tab shows a task list and the right tab shows a
 * reward list. initView makes this view the listener of both child views, and every child callback
 * is forwarded to one outer OnIntegralViewListener. bindData rebuilds the task rows and fills the
 * reward rows from a TaskBean. Clicks on the two tab headers call selectTab, which swaps the
 * header colors, the underlines and which child list is visible. Redemption queries are passed to
 * the welfare view, which tracks the last clicked reward row.
 */
package com.jalvelix.android.page.dashboard.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

public class IntegralTableView extends BaseFrameView implements IntegralTaskView.OnIntegralTaskListener, IntegralWelfareView.OnWelfareSelectListener {

    @BindView(R.id.view_line_right) View viewLineRight;
    @BindView(R.id.rl_integral_right) RelativeLayout rlIntegralRight;
    @BindView(R.id.view_line_left) View viewLineLeft;
    @BindView(R.id.tv_integral_left) TextView tvIntegralLeft;
    @BindView(R.id.tv_integral_right) TextView tvIntegralRight;
    @BindView(R.id.task_today_view) IntegralTaskView integralTaskView;
    @BindView(R.id.task_welfare_view) IntegralWelfareView integralWelfareView;
    @BindView(R.id.rl_integral_left) RelativeLayout rlIntegralLeft;

    private int currentTab;
    /**
     * The one outer receiver for all forwarded events; while it is null every event is dropped.
     */
    private OnIntegralViewListener listener;
    private ObjectAnimator leftIndicatorAnimator;
    private ObjectAnimator rightIndicatorAnimator;

    /**
     * Joins the callbacks of IntegralTaskView and IntegralWelfareView so that a host needs only
     * one listener for both lists.
     */
    public interface OnIntegralViewListener {
        void onWelfareItemClicked(int points, Reward reward);

        void onTaskClicked(String title, String content);

        void onWelfareRedeemClicked(int points, Reward reward);

        void onWelfareBound(String spuName, String spuId);

        void onTaskBound(String title);
    }

    public IntegralTableView(Context context) {
        super(context);
    }

    public IntegralTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_integral_table;
    }

    @Override
    protected int getBackgroundRes() {
        return android.R.color.white;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Each forwarding method reads listener when it is called, so the outer listener can be
        // set after this wiring.
        integralTaskView.setOnIntegralTaskListener(this);
        integralWelfareView.setOnWelfareSelectListener(this);
    }

    /**
     * This and the four overrides below each pass their arguments on unchanged when listener is
     * set; events that fire before setOnIntegralViewListener are lost.
     */
    @Override
    public void onTaskBound(String title) {
        if (null != listener) {
            listener.onTaskBound(title);
        }
    }

    @Override
    public void onWelfareBound(String spuName, String spuId) {
        if (null != listener) {
            listener.onWelfareBound(spuName, spuId);
        }
    }

    @Override
    public void onTaskClicked(String title, String content) {
        if (null != listener) {
            listener.onTaskClicked(title, content);
        }
    }

    @Override
    public void onWelfareItemClicked(int points, Reward reward) {
        if (null != listener) {
            listener.onWelfareItemClicked(points, reward);
        }
    }

    @Override
    public void onWelfareRedeemClicked(int points, Reward reward) {
        if (null != listener) {
            listener.onWelfareRedeemClicked(points, reward);
        }
    }

    public void setOnIntegralViewListener(OnIntegralViewListener listener) {
        this.listener = listener;
    }

    /**
     * taskBean and its getUserInfo() must be non-null. Task rows come from string resources, not
     * from taskBean. Set the listener first, because building both lists fires the bound callbacks
     * at once. A null or empty reward list leaves the old reward rows in place, because
     * addRewardItems returns before it clears anything.
     */
    public void bindData(TaskBean taskBean) {
        integralTaskView.buildTaskItems();
        integralWelfareView.setUserPoints(taskBean.getUserInfo().getPoints());
        integralWelfareView.addRewardItems(taskBean.getRewards(), true);
    }

    public IntegralTaskView getIntegralTaskView() {
        return integralTaskView;
    }

    public IntegralWelfareView getIntegralWelfareView() {
        return integralWelfareView;
    }

    /**
     * Acts on the reward row that was clicked last, as tracked by
     * IntegralWelfareView.selectedIndex.
     */
    public void markWelfareRedeemed() {
        integralWelfareView.markRewardRedeemed();
    }

    public boolean isWelfareRedeemed() {
        return integralWelfareView.isRewardRedeemed();
    }

    public boolean isWelfareVisible() {
        return integralWelfareView.getVisibility() == VISIBLE;
    }

    public boolean isTaskVisible() {
        return integralTaskView.getVisibility() == VISIBLE;
    }

    /**
     * Index 1 selects the reward tab; any other value, including 0 or a negative number, selects
     * the task tab. Only colors, underline visibility and child visibility change; no field
     * records which tab is selected.
     */
    public void selectTab(int index) {
        switch (index) {
            case 1:
                tvIntegralLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_dark));
                tvIntegralRight.setTextColor(ContextCompat.getColor(getContext(), R.color.indicator_block_label));
                viewLineLeft.setVisibility(INVISIBLE);
                viewLineRight.setVisibility(VISIBLE);
                integralTaskView.setVisibility(GONE);
                integralWelfareView.setVisibility(VISIBLE);
                break;
            default:
                tvIntegralLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.indicator_block_label));
                tvIntegralRight.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_dark));
                viewLineLeft.setVisibility(VISIBLE);
                viewLineRight.setVisibility(INVISIBLE);
                integralTaskView.setVisibility(VISIBLE);
                integralWelfareView.setVisibility(GONE);
                break;
        }
    }

    /**
     * The left header maps to tab 0 and the right header to tab 1; any other id does nothing.
     */
    @OnClick({R.id.rl_integral_left, R.id.rl_integral_right})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_integral_left:
                selectTab(0);
                break;
            case R.id.rl_integral_right:
                selectTab(1);
                break;
        }
    }

}

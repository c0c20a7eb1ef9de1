/*
 * Shows the user's point balance above a horizontal strip of coupons and a three-column grid of
 * rewards, filled from the TaskBean that UserPointPresenter hands to showUserPoints. The injected
 * presenter and adapters are wired up in initView, which also subscribes to both adapters' click
 * subjects and asks for the first load. Every click opens WelfareDetailsActivity with the balance
 * kept in userPoints. An OK result from that page triggers loadUserPoints again. The click
 * subscriptions share one CompositeDisposable that onDestroy clears.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.dashboard.adapter.RewardItemAdapter;
import com.jalvelix.android.page.dashboard.adapter.UserPointCouponsAdapter;
import com.jalvelix.android.page.dashboard.contract.UserPointView;
import com.jalvelix.android.page.dashboard.presenter.UserPointPresenter;
import com.jalvelix.android.utils.ToastUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * "我的积分": the user's points, the coupons and the rewards they can be redeemed for. A coupon or
 * a reward opens its details, where it can be redeemed; a redemption reloads the page.
 */
public class UserPointActivity extends BaseActivity<DashboardComponent, UserPointPresenter> implements UserPointView {

    private static final String PAGE_TITLE = "我的积分";
    /**
     * Marks the welfare details request in onActivityResult; results for any other request code,
     * or without RESULT_OK, leave the page as it is.
     */
    private static final int REQUEST_WELFARE_DETAILS = 0x21;

    @Inject
    UserPointPresenter presenter;
    @Inject
    UserPointCouponsAdapter adapter;
    @Inject
    RewardItemAdapter taskAdapter;

    private TextView pointsText;
    private RecyclerView coupons;
    private RecyclerView rewards;
    /**
     * The last balance passed to showPoints, sent to the details page on each click; it stays 0
     * until the first load answers.
     */
    private int userPoints;
    /**
     * Holds the subscriptions to both adapters' click subjects so onDestroy can dispose them
     * together.
     */
    private final CompositeDisposable clicks = new CompositeDisposable();

    @Override
    protected DashboardComponent performInject(ActivityComponent component) {
        // bindPresenter reads the injected presenter field, so it relies on inject(this) having
        // run first.
        DashboardComponent dashboardComponent = component.dashboardComponent();
        dashboardComponent.inject(this);
        return dashboardComponent;
    }

    @Override
    protected UserPointPresenter bindPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected String getPageTitle4Statistic() {
        return PAGE_TITLE;
    }

    @Override
    protected View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pointsText = new TextView(this);
        root.addView(pointsText);

        TextView couponsLabel = new TextView(this);
        couponsLabel.setText("积分换券");
        root.addView(couponsLabel);
        coupons = new RecyclerView(this);
        coupons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        root.addView(coupons);

        TextView rewardsLabel = new TextView(this);
        rewardsLabel.setText("积分好礼");
        root.addView(rewardsLabel);
        rewards = new RecyclerView(this);
        rewards.setLayoutManager(new GridLayoutManager(this, 3));
        // A height of 0 with weight 1 gives the rewards grid all the height left under the
        // balance, the labels and the coupon strip.
        root.addView(rewards, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        setTitle(PAGE_TITLE);
        // the adapters are injected after the content view is made
        coupons.setAdapter(adapter);
        rewards.setAdapter(taskAdapter);
        // Sets both the text and userPoints to 0, so a click before the first load sends 0 points
        // to the details page.
        showPoints(0);
        clicks.add(adapter.getSubject().subscribe(this::openWelfareDetails));
        // The reward adapter's subject is cast unchecked to Subject<Object>; only Reward items
        // open details, and any other item is ignored.
        clicks.add(((io.reactivex.subjects.Subject<Object>) taskAdapter.getSubject()).subscribe(item -> {
            if (item instanceof Reward) {
                openWelfareDetails((Reward) item);
            }
        }));
        // First load; after this, loads only come from an OK result of the details page.
        presenter.loadUserPoints();
        getStatHelper().trackEvent(PAGE_TITLE, "曝光");
    }

    private void showPoints(int points) {
        userPoints = points;
        // For 120 points this gives "我的积分：120", with the full-width colon.
        pointsText.setText(String.format("%s：%d", PAGE_TITLE, points));
    }

    /**
     * Details of a coupon or a reward, with the points the user has to redeem it.
     */
    private void openWelfareDetails(Reward reward) {
        startActivityForResult(new Intent(this, WelfareDetailsActivity.class)
                        .putExtra(WelfareDetailsActivity.KEY_USER_POINTS, userPoints)
                        .putExtra(WelfareDetailsActivity.KEY_REWARD, reward),
                REQUEST_WELFARE_DETAILS);
        // The reward's name is the label of the tracking event.
        getStatHelper().trackEvent(PAGE_TITLE, "查看福利", reward.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result before this page checks for its own request code.
        super.onActivityResult(requestCode, resultCode, data);
        // A redemption spent points: the page is loaded again.
        if (requestCode == REQUEST_WELFARE_DETAILS && resultCode == RESULT_OK) {
            presenter.loadUserPoints();
        }
    }

    @Override
    public void showUserPoints(TaskBean taskBean) {
        UserInfoBean user = taskBean.getUserInfo();
        // Missing user info shows a balance of 0 and stores 0 in userPoints.
        showPoints(user != null ? user.getPoints() : 0);
        // Null lists are swapped for empty ones before setItems, and each adapter is then redrawn
        // in full with notifyDataSetChanged.
        adapter.setItems(taskBean.getCoupons() != null ? taskBean.getCoupons() : new java.util.ArrayList<>());
        adapter.notifyDataSetChanged();
        taskAdapter.setItems(taskBean.getRewards() != null ? taskBean.getRewards() : new java.util.ArrayList<>());
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showText(this, "网络好像出现问题了哦~");
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no click reaches the activity while it is torn down.
        clicks.clear();
        super.onDestroy();
    }
}

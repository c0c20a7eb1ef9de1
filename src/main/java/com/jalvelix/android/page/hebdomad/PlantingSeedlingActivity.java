/*
 * Shows a seven-day planting screen: a list whose header holds a planting progress view and a
 * reward view, fed by an injected SevenDaysPresenter through the HebdomadPortalView callbacks
 * showTree and showTreeProgress. buildComponent injects the fields that injectPresenter then
 * needs, since it attaches this activity to the injected presenter. A list refresh calls
 * presenter.loadSevenDays, and watering the seed calls presenter.loadTree. showTreeProgress starts
 * the planting animation and rebinds the tree after a delay. The completion flag and share config
 * are read in ensureLoggedIn and written back in onSaveInstanceState under the same keys.
 */
package com.jalvelix.android.page.hebdomad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.event.RewardItemClickEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.shared.ShareConfInfo;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.hebdomad.Tree;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeData;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPresenter;
import com.jalvelix.android.page.hebdomad.viewport.HebdomadPortalView;
import com.jalvelix.android.page.hebdomad.views.PlantingProgressView;
import com.jalvelix.android.page.hebdomad.views.PlantingRewardView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class PlantingSeedlingActivity extends BaseActivity
        implements CheckDeliveryAddressDialog.OnConfirmListener,
        HebdomadPortalView, PlantingProgressView.SeedIrrigationListener, RefreshRecyclerViewListener {

    /**
     * The same key serves both the launching intent and the saved-state bundle.
     */
    public static final String KEY_COMPLETE_ALL = "args_complete_all";
    /**
     * Key for the parcelable share config; when it is absent the share menu item is hidden.
     */
    public static final String KEY_SHARE_INFO = "args_share_info";
    public static final String KEY_TREE_TASK = "tree_task";
    private PlantingProgressView progressView;
    private PlantingRewardView rewardView;
    private Button actionButton;
    /**
     * day, cash, seedType and redeemQr are copied from the last tree passed to bindTree.
     */
    private int day;
    private int cash;
    private int seedType;
    private String redeemQr;
    private boolean taskCompleted;
    private ShareConfInfo shareConfInfo;
    /**
     * Delayed rebind posted by showTreeProgress, kept so onDestroy can remove it from the list
     * view's queue.
     */
    private Runnable bindTreeTask;

    @Inject
    SevenDaysPresenter presenter;


    @Inject
    CourseAdapter adapter;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

    /**
     * Display state handed to changeViewDisplayStat. It is 0 until showTree receives non-null
     * data, then 1.
     */
    private int viewState;


    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildComponent(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return injectPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.activity_planting;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, me.jalvelix.android.R.string.label_newbie_effort);
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        // Building the header also assigns progressView and rewardView, which bindTree and
        // onDestroy use later.
        wrapperControlsView.addHeader(createHeaderView());
        wrapperControlsView.setAdapter(adapter);
        // The refresh listener set above is this activity, whose beginRefresh asks the presenter
        // for the seven-day data.
        wrapperControlsView.postRefresh();
    }

    @Override
    protected String getPageName() {
        return "查看成就";
    }

    @Override
    protected void onDestroy() {
        // Removes a pending rebind first, so bindTree does not run against a destroyed activity's
        // views.
        wrapperControlsView.removeCallbacks(bindTreeTask);
        super.onDestroy();
        progressView.cancelAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground calls beforeRefresh, but only when the pull-to-refresh
        // frame is not already refreshing.
        if (!wrapperControlsView.getPtrFrameLayout().isRefreshing()) {
            wrapperControlsView.beforeRefresh();
        }
    }

    protected ActivityInjector buildComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }


    /**
     * Depends on buildComponent having injected presenter. It attaches this activity as the view
     * and hands the presenter to the base class.
     */
    protected SevenDaysPresenter injectPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras. A recreated activity reads the values saved by
        // onSaveInstanceState.
        if (null == savedInstanceState) {
            taskCompleted = getBooleanExtra(KEY_COMPLETE_ALL);
            shareConfInfo = getIntent().getParcelableExtra(KEY_SHARE_INFO);
        } else {
            taskCompleted = savedInstanceState.getBoolean(KEY_COMPLETE_ALL);
            shareConfInfo = savedInstanceState.getParcelable(KEY_SHARE_INFO);
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_COMPLETE_ALL, taskCompleted);
        outState.putParcelable(KEY_SHARE_INFO, shareConfInfo);
    }

    @Override
    protected int getMenuResId() {
        return me.jalvelix.android.R.menu.menu_newbie_seven_days_effort;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The share item is only visible when a share config was supplied.
        menu.findItem(me.jalvelix.android.R.id.action_share).setVisible(null != shareConfInfo);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the share item only for a logged-in user and a non-empty share target. Any other
        // item, or a failed check, goes to the base class.
        if (item.getItemId() == me.jalvelix.android.R.id.action_share && AppStats.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(shareConfInfo.getShareTarget())) {
            String userId = AppStats.getInstance().getLoginUser().userId;
            // Writes the logged-in user's id into the userId query parameter of the share target.
            String url = UrlUtils.replaceQueryParameter(shareConfInfo.getShareTarget(), "userId", userId);
            ShareConfig shareConfig = new ShareConfig("web"
                    , shareConfInfo.getShareDesc()
                    , shareConfInfo.getShareTitle()
                    , url
                    , shareConfInfo.getShareImageUrl());
            Bundle extras = new Bundle();
            extras.putString("_extra_page_from", "查看成就");
            // The label carries the current day. The parameter array alternates key and value: a
            // status key with done or not done, then a reward key with the reward name.
            extras.putString("extra_share_track_label", String.format("天数=%s", presenter.getDay()));
            extras.putStringArray("extra_share_track_param", new String[]{"状态"
                    , presenter.isAllDone() ? "已完成" : "未完成"
                    , "奖励"
                    , presenter.getRewardName()
            });
            ShareHelper.shareWithExtras(this, shareConfig, extras);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void beginRefresh() {
        // Refresh callback of the wrapper list.
        presenter.loadSevenDays();
    }

    @Override
    public void beginLoadMore() {
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void initContentView() {
        // Passes the current viewState, 0 before any tree data and 1 after.
        wrapperControlsView.changeViewDisplayStat(viewState);
    }


    @Override
    public void showTree(TreeData treeData) {
        // Ends the refresh indicator first, even for null data. Null data leaves viewState and the
        // header as they were.
        wrapperControlsView.refreshComplete();
        if (null != treeData) {
            viewState = 1;
            bindTree(treeData.getTree(), treeData.getRewards());
            wrapperControlsView.checkDataEmptyStatus(0);
        }
    }

    @Override
    public void showTreeProgress(TreeData treeData) {
        // Starts the planting animation, then rebinds the tree 3400 ms later through the list
        // view's message queue. The runnable is stored so onDestroy can cancel it.
        progressView.startPlanting();
        bindTreeTask = () -> bindTreeData(treeData);
        wrapperControlsView.postDelayed(bindTreeTask, 3400);
    }

    /**
     * Target of the delayed runnable; it binds both the tree and its rewards.
     */
    void bindTreeData(TreeData treeData) {
        bindTree(treeData.getTree(), treeData.getRewards());
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Opens the delivery-address dialog with the user's info; confirming calls onConfirm,
        // which only shows a toast.
        new CheckDeliveryAddressDialog.Builder(this).setUserInfo(userInfo).setConfirmListener(this).show();
    }

    @Override
    public void onConfirm() {
        ToastUtils.showText(this, "信息确认成功, 请等待工作人员联系!");
    }

    @Override
    public void onSeedIrrigation() {
        presenter.loadTree();
    }

    /**
     * Enabled with the planting background and the claim text only when day is at least 7 and the
     * tree is qualified. Before day 7 it shows the days left, maxDay minus day. At day 7 or later
     * without qualification it shows the not-rewarded text. Example: maxDay 7, day 4 gives lacked
     * 3, a disabled button and the left-day text with 3.
     */
    private void updateActionButton(Tree tree) {
        int lacked = tree.getMaxDay() - tree.getDay();
        actionButton.setBackgroundResource(tree.getDay() >= 7 && tree.isQualified() ? me.jalvelix.android.R.drawable.bg_button_planting : me.jalvelix.android.R.drawable.bg_button_un_planting);
        actionButton.setText(tree.getDay() >= 7 && tree.isQualified() ? "立即领取" : tree.getDay() < 7 ? getString(me.jalvelix.android.R.string.text_planting_left_day, String.valueOf(lacked)) : getString(me.jalvelix.android.R.string.text_planting_not_reward));
        actionButton.setEnabled(tree.getDay() >= 7 && tree.isQualified());
    }


    private void bindTree(Tree tree, List<Reward> rewards) {
        // Caches the tree's scalar fields, then pushes the tree to the progress view and the
        // rewards to the reward view.
        day = tree.getDay();
        cash = tree.getCash();
        seedType = tree.getSeedType();
        redeemQr = tree.getRedeemQR();
        progressView.bindTree(tree);
        rewardView.setRewards(rewards);
    }


    private View createHeaderView() {
        // Inflated without a parent. The progress view receives the completion flag read in
        // ensureLoggedIn and reports watering back through onSeedIrrigation.
        View headerView = View.inflate(this, me.jalvelix.android.R.layout.view_planting_seedling_layout, null);
        progressView = headerView.findViewById(me.jalvelix.android.R.id.view_planting_seedling);
        progressView.setTaskCompletionStatus(taskCompleted);
        progressView.setOnSeedIrrigationListener(this);
        rewardView = headerView.findViewById(me.jalvelix.android.R.id.view_planting_reward);
        return headerView;
    }

    @Subscribe
    public void onRewardItemClick(RewardItemClickEvent event) {
        presenter.trackEvent("查看成就", "奖品详情", event.getMessage());
    }
}

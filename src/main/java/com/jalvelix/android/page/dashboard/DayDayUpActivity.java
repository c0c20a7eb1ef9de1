/*
 * Runs the points page: a header with a sign-in view and a tabbed table of tasks and welfare
 * rewards sits above a paged list in the wrapper view, which is fed by the injected course
 * adapter. The injected presenter does all loading and reports back through the view callbacks
 * (showTaskState, showRewards, showTask, showUserInfo, setLoading), which bind data into the
 * header views and tell the wrapper view when a refresh or page is done. Clicks in the header come
 * back through the listener interfaces and start other activities, some for a result, whose
 * outcomes onActivityResult applies to the header. The header views are created in onInitData, and
 * every callback that touches signView or tableView relies on that having run.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.DailySignEvent;
import com.jalvelix.android.event.TitledEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.dashboard.contract.TaskView;
import com.jalvelix.android.page.dashboard.presenter.TaskPresenter;
import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;
import com.jalvelix.android.page.dashboard.views.IntegralSignView;
import com.jalvelix.android.page.dashboard.views.IntegralTableView;
import com.jalvelix.android.page.hebdomad.RulesActivity;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.shared.RecommendArticleListActivity;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Page for the user's points: daily sign-in, point tasks and welfare rewards.
 */
@Deprecated
public class DayDayUpActivity extends BaseActivity implements TaskView, CheckDeliveryAddressDialog.OnConfirmListener,
        IntegralSignView.IntegralSignListener, IntegralTableView.OnIntegralViewListener, RefreshRecyclerViewListener {

    /**
     * Intent extra; when true and the loaded task shows no sign-in today, showTaskState asks the
     * presenter to load the task and user again.
     */
    public static final String AUTO_SIGN_KEY = "key_auto_sign";
    /**
     * Request code for the welfare details page; an OK result deducts points for the stored
     * rewardPosition and marks the welfare as redeemed.
     */
    public static final int REQUEST_WELFARE_DETAILS = 1004;

    /**
     * The two values of type; only the market value makes autoSelectMarketTab switch the table to
     * tab 1.
     */
    private static final String MARKET_TYPE = "market";
    private static final String POINTS_TYPE = "points";

    @BindView(me.jalvelix.android.R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

    @Inject
    CourseAdapter courseAdapter;
    @Inject
    TaskPresenter  presenter;

    @BindArray(R.array.tasks_title)
    String[] taskTitle;

    /**
     * Both come from the header layout in createHeaderView and stay null until onInitData has run.
     */
    private IntegralSignView  signView;
    private IntegralTableView tableView;

    /**
     * Set only on a fresh launch in ensureLoggedIn, so after recreation from saved state they keep
     * their defaults of false and null.
     */
    private boolean autoSign;
    private String  type;

    /**
     * Copied from the user info of the last task state (0 when it has none) and written back onto
     * the user info that showTask receives.
     */
    private long   userCreateTime;
    /**
     * Set by the welfare click handlers and read later, when the redeem confirmation or the
     * welfare details result arrives.
     */
    private int    rewardPosition;
    private String rewardId;
    private boolean pendingFlag;


    // ============================== Lifecycle =============================================== //

    protected ActivityInjector injectComponent(ActivityComponent component) {
        // Fills the injected adapter and presenter; it must run before initPresenter, which uses
        // the presenter.
        ActivityInjector injector = component.activityInjector();
        injector.inject(DayDayUpActivity.this);
        return injector;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return injectComponent(component);
    }

    protected TaskPresenter initPresenter() {
        // Attaches this activity as the view, so the presenter's results come back to the
        // callbacks below.
        presenter.attachView(DayDayUpActivity.this);
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_dashboard_menu_task);
        wrapperControlsView.setPadding(0, 0, 0, 0);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(DayDayUpActivity.this));
        // Building the header here sets signView and tableView before onCreate starts the first
        // refresh.
        wrapperControlsView.addHeader(createHeaderView());
        // Pull-to-refresh and load-more from the wrapper view arrive at beginRefresh,
        // beginLoadMore and onLoadMoreViewRetryLoad.
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setAdapter(courseAdapter);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_rule;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_i_recycler_padding;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            autoSign = getBooleanExtra(AUTO_SIGN_KEY);
            type = getStringExtra("type");
            if (TextUtils.isEmpty(type)) {
                // Without a type extra, market is chosen only when the intent has a non-empty
                // action, non-null data and a data path of exactly "/myPoints"; a launch with no
                // action, or a path such as "/other", gives points.
                type = TextUtils.isEmpty(intent.getAction()) || intent.getData() == null
                        || !TextUtils.equals("/myPoints", intent.getData().getPath()) ?
                        POINTS_TYPE : MARKET_TYPE;
            }
        }
        // Always lets the page open; the login check happens in onCreate, which sends logged-out
        // users to sign-in.
        return true;
    }

    @Override
    protected String getPageName() {
        return "\u6211\u7684\u79ef\u5206";
    }

    @Override
    protected boolean shouldNavigateUpToParent() {
        return true;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // The null checks keep the release from failing when the header or its welfare view was
        // never created.
        if (null != tableView && null != tableView.getIntegralWelfareView()) {
            tableView.getIntegralWelfareView().clearListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStatHelper().onEvent("\u6211\u7684\u79ef\u5206", "\u66dd\u5149");
        // A logged-in user gets a refresh at once; otherwise sign-in opens with request 591, and
        // its result either refreshes or closes this page.
        if (AppStats.getInstance().isLoggedIn()) {
            wrapperControlsView.postRefresh();
        } else {
            startActivityForResult(new Intent(DayDayUpActivity.this, SignInActivity.class), 591);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 591) {
            if (resultCode == RESULT_OK) {
                wrapperControlsView.postRefresh();
            } else {
                finishWithAnimation();
            }
        } else if (requestCode == 280) {
            // Request 280 comes from the profile task; a missing data intent counts as false, and
            // the result code is not checked.
            boolean flag = null != data && data.getBooleanExtra("result_supplement_reward", false);
            if (flag) {
                // refresh task
                tableView.getIntegralTaskView().buildTaskItems();
            }

        } else if (requestCode == REQUEST_WELFARE_DETAILS) {
            if (resultCode == RESULT_OK) {
                // The same two updates that setLoading makes when pending is true.
                signView.deductPoints(rewardPosition);
                tableView.markWelfareRedeemed();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the rule item is handled: it opens RulesActivity with title, URL and
        // statistics-title extras; other items return false.
        if (item.getItemId() == R.id.action_rule) {
            Intent intent = new Intent(this, RulesActivity.class);
            intent.putExtra("key_web_title", getString(R.string.label_menu_rule));
            intent.putExtra("key_web_url", getString(R.string.lnk_koala_score_rules));
            intent.putExtra("extra_page_statistics_title", "\u6211\u7684\u79ef\u5206_\u79ef\u5206\u89c4\u5219");
            startActivity(intent);
            getStatHelper().onEvent("\u6211\u7684\u79ef\u5206", "\u89c4\u5219");
            return true;
        }
        return false;
    }


    // ============================== View Implements ========================================= //
    @Override
    public void initContentView() {
        // The task item count decides what the wrapper view shows.
        wrapperControlsView.changeViewDisplayStat(tableView.getIntegralTaskView().getItemCount());
    }

    @Override
    public void setLoading(boolean pending) {
        // Only true changes the display; false leaves it as it is.
        if (pending) {
            // update display
            signView.deductPoints(rewardPosition);
            tableView.markWelfareRedeemed();
        }
    }
    @Override
    public void showUserInfo(UserInfoBean data) {
        // Reached after a redeem click loads the profile; confirming the dialog calls onConfirm,
        // which redeems the stored rewardId.
        new CheckDeliveryAddressDialog.Builder(DayDayUpActivity.this)
                .setUserInfo(data)
                .setConfirmListener(DayDayUpActivity.this)
                .show();
    }
    @Override
    public void onConfirm() {
        presenter.redeemReward(rewardId);
    }

    @Override
    public void showTask(TaskBean taskBean) {
        // Puts the creation time cached by showTaskState back onto the returned user info before
        // binding, then shows the sign-in points and posts a DailySignEvent with no payload.
        taskBean.getUserInfo().setCreateTime(userCreateTime);
        signView.bindTask(taskBean.getTask(), taskBean.getUserInfo());
        signView.showAddedPoints(taskBean.getTask().getSignInPoints());
        EventBus.getDefault().post(new DailySignEvent(null));
    }
    @Override
    public void showTaskState(TaskBean taskBean, boolean finish) {
        // Refresh and paging are reset even when the task is null; the finish check and the tab
        // switch below run in both cases.
        wrapperControlsView.refreshComplete();
        wrapperControlsView.continueLoad();
        if (taskBean.getTask() != null) {
            UserInfoBean userInfo = taskBean.getUserInfo();
            userCreateTime = null == userInfo ? 0 : userInfo.getCreateTime();
            if (autoSign && !taskBean.getTask().isSignedInToday()) {
                presenter.loadTaskAndUser();
            }
            wrapperControlsView.checkDataEmptyStatus(0);
            signView.bindTask(taskBean.getTask(), userInfo);
            tableView.bindData(taskBean);
            // Task items are rebuilt only when user info exists and reports itself as fulfilled.
            if (null != userInfo && userInfo.isInfoFulfilled()) {
                tableView.getIntegralTaskView().buildTaskItems();
            }
        }
        // check finish
        wrapperControlsView.checkLoadingIsFinish(finish);
        autoSelectMarketTab();
    }
    @Override
    public void showRewards(List<Reward> rewardList, boolean finish) {
        // A null list leaves the list's paging state untouched but still passes on the finish
        // flag.
        if (null != rewardList) {
            wrapperControlsView.continueLoad();
            tableView.getIntegralWelfareView().addRewardItems(rewardList, false);
        }
        wrapperControlsView.checkLoadingIsFinish(finish);
    }

    // ============================== RefreshRecyclerViewListener ============================= //
    @Override
    public void beginRefresh() {
        // A refresh reloads task and profile together, while load-more and retry both request the
        // wrapper's current page with a page size of 10.
        presenter.loadTasksAndProfile();
    }
    @Override
    public void beginLoadMore() {
        presenter.loadTaskPage(wrapperControlsView.getCurrentPage(), 10);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        presenter.loadTaskPage(wrapperControlsView.getCurrentPage(), 10);
    }


    // ============================== View OnClick ============================================ //
    @Override
    public void onSign() {
        // Signing in uses the same presenter call as the autoSign path in showTaskState.
        presenter.loadTaskAndUser();
        getStatHelper().onEvent("\u6211\u7684\u79ef\u5206", "\u7b7e\u5230", "\u7b7e\u5230\u70b9\u51fb");
    }

    @Override
    public void onWelfareRedeemClicked(int position, Reward data) {
        // Position and id are stored because the redeem finishes later: loadProfile leads to
        // showUserInfo, whose dialog confirmation redeems this id.
        this.rewardPosition = position;
        rewardId = data.getId();
        presenter.loadProfile();
        getStatHelper().onEvent("\u6211\u7684\u79ef\u5206", "\u9886\u53d6\u798f\u5229", "\u9886\u53d6\u798f\u5229\u70b9\u51fb",
                PageEventHelper.buildParams("rewardName", data.getName()).build());
    }

    @Override
    public void onWelfareItemClicked(int position, Reward data) {
        if (null != data) {
            this.rewardPosition = position;
            // The redeemed flag comes from the table view's state and is set on the list's item
            // before it is copied.
            data.setRedeemed(tableView.isWelfareRedeemed());
            // A redeemed reward is sent with its inventory one lower for display, for example 5 is
            // sent as 4. A copy is sent, so the list's item keeps its inventory.
            Reward sent = new Reward().copy(data);
            sent.setInventory(data.isRedeemed() ? (data.getInventory() - 1) : data.getInventory());

            // The details page gets the user's current points and the copy; its result is handled
            // under REQUEST_WELFARE_DETAILS.
            startActivityForResult(new Intent(DayDayUpActivity.this, WelfareDetailsActivity.class)
                                           .putExtra("userPoints", signView.getCurrentPoints())
                                           .putExtra("reward", sent),
                    REQUEST_WELFARE_DETAILS);

            getStatHelper().onEvent("\u6211\u7684\u79ef\u5206", "\u67e5\u770b\u798f\u5229", data.getId(),
                    PageEventHelper.buildParams("name", data.getName()).build());
        }
    }

    @Override
    public void onTaskClicked(String name, String id) {
        boolean finish = false;

        // The event label drops the first and last characters of the name, so "xabcx" becomes
        // "abc"; a name shorter than two characters makes substring throw.
        getStatHelper().onEvent("\u6211\u7684\u79ef\u5206",
                name.substring(1, name.length() - 1),
                "\u5f00\u59cb",
                PageEventHelper.buildParams("title", name).build());

        // The name is matched against entries 0, 1, 3 and 6 of tasks_title, so the array needs at
        // least seven entries; any other name opens the courses route, and only the entry-3 match
        // closes this page afterwards.
        if (TextUtils.equals(taskTitle[0], name)) {
            startActivity(new Intent(DayDayUpActivity.this, RecommendArticleListActivity.class));
        } else if (TextUtils.equals(taskTitle[1], name)) {
            startActivity(new Intent(DayDayUpActivity.this, AudioPlayListActivity.class));
        } else if (TextUtils.equals(taskTitle[3], name)) {
            UriRouter.createIntent(DayDayUpActivity.this, UriRouter.buildUri("/discoverTeaching"));
            finish = true;
        } else if (TextUtils.equals(taskTitle[6], name)) {
            startActivityForResult(new Intent(DayDayUpActivity.this, PersonalDetailsActivity.class), 280);
        } else {
            UriRouter.createIntent(DayDayUpActivity.this, UriRouter.buildUri("/courses"));
        }
        if (finish) {
            finish();
        }
    }

    @Override
    public void onWelfareBound(String title, String id) {
        // Exposure events are logged only while the welfare part is visible; onTaskBound does the
        // same for the task part.
        if (tableView.isWelfareVisible()) {
            getStatHelper().onEvent("\u6211\u7684\u79ef\u5206",
                    "\u5185\u5bb9\u66dd\u5149",
                    "\u8003\u62c9\u5e02\u96c6",
                    PageEventHelper.buildParams("title", title, "id", id).build());
        }
    }

    @Override
    public void onTaskBound(String name) {
        if (tableView.isTaskVisible()) {
            getStatHelper().onEvent("\u6211\u7684\u79ef\u5206",
                    "\u5185\u5bb9\u66dd\u5149",
                    "\u79ef\u5206\u4efb\u52a1",
                    PageEventHelper.buildParams("title", name).build());
        }
    }
    // ============================== Private Methods ======================================== //


    private View createHeaderView() {
        // Inflated without a parent, and both header views report their clicks to this activity.
        View headerView = View.inflate(this, R.layout.view_dayday_layout, null);
        signView = headerView.findViewById(R.id.task_step_view);
        tableView = headerView.findViewById(R.id.integral_view);
        signView.setOnIntegralSignListener(this);
        tableView.setOnIntegralViewListener(this);
        return headerView;
    }

    private void autoSelectMarketTab() {
        // switch to the market tab once if the page was opened for it
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(MARKET_TYPE, type)) {
                tableView.selectTab(1);
            }
            type = "";
        }
    }

    // ============================== Events ================================================== //
    @Subscribe
    public void onTaskFinishEvent(TitledEvent event) {
        // Any TitledEvent triggers a full refresh; isEventBusEnabled returning true lets this
        // subscriber receive it.
        beginRefresh();
    }

}

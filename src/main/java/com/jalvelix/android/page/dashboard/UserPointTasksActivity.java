/*
 * Shows the user's total task points above a scrollable IntegralTaskView, with an EmptyView in
 * between for load failures. initView builds the task rows first and then asks UserTaskPresenter
 * for the task state. The presenter answers through refreshTasksState, showEmptyView or
 * showEmptyPrompt. refreshTasksState hides the placeholder, writes the total, and passes a
 * filled-in profile on to applyTaskFinished, which marks the profile row in the task view.
 */
package com.jalvelix.android.page.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Task;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.dashboard.contract.TaskKeys;
import com.jalvelix.android.page.dashboard.contract.UserPointTasksView;
import com.jalvelix.android.page.dashboard.presenter.UserTaskPresenter;
import com.jalvelix.android.page.dashboard.views.IntegralTaskView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.EmptyView;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

/**
 * "任务": the point tasks of the user with the points collected so far. The state of the tasks is
 * loaded with the profile; a filled-in profile marks the one-off profile task done.
 */
public class UserPointTasksActivity extends BaseActivity<DashboardComponent, UserTaskPresenter>
        implements UserPointTasksView {

    private static final String PAGE_TITLE = "任务";

    @Inject
    UserTaskPresenter presenter;

    private TextView pointsText;
    private IntegralTaskView taskView;
    private EmptyView emptyView;

    @Override
    protected DashboardComponent performInject(ActivityComponent component) {
        DashboardComponent dashboardComponent = component.dashboardComponent();
        dashboardComponent.inject(this);
        return dashboardComponent;
    }

    @Override
    protected UserTaskPresenter bindPresenter() {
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

        emptyView = new EmptyView(this);
        // Stays hidden until showEmptyView reports a network error; the next refreshTasksState
        // hides it again.
        emptyView.hide();
        // A tap on the placeholder retries the refresh.
        emptyView.setOnClickListener(v -> presenter.refreshTaskStat());
        root.addView(emptyView);

        ScrollView scrollView = new ScrollView(this);
        taskView = new IntegralTaskView(this);
        scrollView.addView(taskView);
        // A height of 0 with weight 1 lets the scrolling task list take all the height left under
        // the points text and the placeholder.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(PAGE_TITLE);
        // The rows are built before the first refresh is asked for, so a result always has rows to
        // mark.
        initContentView();
        presenter.refreshTaskStat();
        getStatHelper().trackEvent(PAGE_TITLE, "曝光");
    }

    /**
     * Builds the task rows again; the done marks of an earlier refresh are dropped with them.
     */
    @Override
    public void initContentView() {
        taskView.buildTaskItems();
    }

    @Override
    public void refreshTasksState(@NotNull TaskBean task) {
        emptyView.hide();
        Task stat = task.getTask();
        // A missing task block shows "积分：0".
        pointsText.setText(String.format("积分：%d", stat != null ? stat.getTotalPoints() : 0));
        UserInfoBean user = task.getUserInfo();
        // A profile that is not filled in leaves the row as it is; nothing here ever clears a done
        // mark.
        if (user != null && user.isInfoFulfilled()) {
            applyTaskFinished(TaskKeys.TASK_DISPOSABLE_SUPPLEMENT_PROFILE, true);
        }
    }

    /**
     * Only the one-off profile task has a row that can be marked; other tags change nothing here.
     */
    @Override
    public void applyTaskFinished(@NotNull String taskTag, boolean isFinished) {
        // A call with isFinished false changes nothing as well.
        if (isFinished && TaskKeys.TASK_DISPOSABLE_SUPPLEMENT_PROFILE.equals(taskTag)) {
            taskView.markDisposableTaskDone();
        }
    }

    @Override
    public void showEmptyPrompt(@NotNull String prompt) {
        // The prompt only goes to a toast; the EmptyView is not touched.
        ToastUtils.showText(this, prompt);
    }

    @Override
    public void showEmptyView() {
        // Shows the network error state; a tap on it calls refreshTaskStat again.
        emptyView.showNetworkError();
    }
}

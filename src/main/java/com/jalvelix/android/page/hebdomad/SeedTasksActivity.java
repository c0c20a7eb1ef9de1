/*
 * Lists the seven-day newbie tasks in groups and tracks their completion. Task groups and an
 * ignore flag arrive in a sticky TaskDataEvent, and onInitData gives any groups already received
 * to the SeedTaskAdapter. On day 7 a footer reminder switch is added, and the
 * NewbieReminderPresenter sets its state through setRemind. Selecting a task routes its link with
 * the progress day and task id attached. A completed, rewarded TaskFinishedEvent marks the
 * matching task done and sets a result for the caller. On day 7, once every task in every group is
 * done, a dialog appears that closes the page on confirm.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.task.newbie.TaskDataEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.page.hebdomad.adapter.SeedTaskAdapter;
import com.jalvelix.android.page.hebdomad.presenter.NewbieReminderPresenter;
import com.jalvelix.android.page.hebdomad.viewport.RemindStatView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeedTasksActivity extends BaseActivity
        implements SeedTaskAdapter.OnSeedTaskClickListener, RemindStatView, PtrHandler {

    private static final String TAG = "SeedTasksActivity";
    /**
     * Saved-state key for progressDay, separate from the intent key EXTRA_PROGRESS_DAY.
     */
    private static final String STATE_PROGRESS_DAY = "stat_progress_day";
    public static final String EXTRA_PROGRESS_DAY = "_extra_progress_day";
    public static final int REQUEST_TASK = 666;
    /**
     * Result extra holding the content id of the task just finished.
     */
    public static final String RESULT_TASK_FINISH = "result_task_finish";
    private CheckedTextView remindSwitcher;
    private int progressDay;
    /**
     * Set from the sticky task event. When true, the adapter shows the undone state and routed
     * tasks carry the ignore flag.
     */
    private boolean ignoreTask;
    /**
     * Replaced only by a non-empty list from the sticky event. receiveTaskCompletion changes its
     * items in place.
     */
    private List<List<RecommendContent>> taskGroups;

    @Inject
    NewbieReminderPresenter presenter;
    @Inject
    SeedTaskAdapter adapter;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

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
        return me.jalvelix.android.R.layout.view_i_recycler_padding;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, me.jalvelix.android.R.string.label_newbie_task_all);
        adapter.setListener(this);
        // Both checks read state from the sticky event. If the event has not arrived yet, the flag
        // is false and groups are null, so neither applies.
        if (ignoreTask) adapter.enableUndoneState();
        // Pull-to-refresh has no effect here: checkCanDoRefresh returns false and onRefreshBegin
        // is empty.
        wrapperControlsView.getPtrFrameLayout().setPtrHandler(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControlsView.setAdapter(adapter);
        if (taskGroups != null) adapter.setItems(taskGroups);
        // The reminder footer exists only on day 7. setRemind ignores updates while remindSwitcher
        // is null.
        if (progressDay == 7) {
            FrameLayout layout = new FrameLayout(this);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflating into the wrapping FrameLayout gives the footer full-width layout params.
            remindSwitcher = ViewHelper.findCheckedTextView(View.inflate(this, me.jalvelix.android.R.layout.item_newbie_seven_days_tasks_remind, layout), me.jalvelix.android.R.id.text_newbie_tasks_remind_switcher);
            remindSwitcher.setOnClickListener(this::onNavigationClick);
            wrapperControlsView.addFooter(layout);
        }

    }

    void onNavigationClick(View view) {
        // Requests the opposite of the shown state. The switch changes only when the presenter
        // answers through setRemind.
        presenter.setReminder(!remindSwitcher.isChecked());
    }


    protected ActivityInjector buildComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected NewbieReminderPresenter injectPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected String getPageName() {
        return "历史任务";
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A fresh launch takes the day from the intent. Recreation reads the value saved under
            // STATE_PROGRESS_DAY.
            progressDay = getIntExtra(EXTRA_PROGRESS_DAY);
        } else {
            progressDay = savedInstanceState.getInt(STATE_PROGRESS_DAY);
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PROGRESS_DAY, progressDay);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reminder state is queried each time the page becomes visible.
        presenter.checkReminder();
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // Unhooks this activity from the adapter and the refresh frame when the presenter is
        // released.
        if (null != adapter) adapter.setListener(null);
        if (wrapperControlsView.getPtrFrameLayout() != null)
            wrapperControlsView.getPtrFrameLayout().setPtrHandler(null);
    }

    @Override
    public void setRemind(boolean isRemind) {
        if (null != remindSwitcher) {
            remindSwitcher.setChecked(isRemind);
            // The right-hand drawable mirrors the state: the green switch when on, the off switch
            // otherwise.
            remindSwitcher.setCompoundDrawablesWithIntrinsicBounds(0, 0, isRemind ? me.jalvelix.android.R.drawable.ic_switch_green_on : me.jalvelix.android.R.drawable.ic_switch_off, 0);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onTaskSelected(String acpId, String taskId, String link) {
        // A task without a link does nothing. Otherwise the link is normalized and routed with the
        // ignore flag and a SevenDaysTaskExtras holding the current day and task id.
        if (!TextUtils.isEmpty(link)) {
            Bundle options = new Bundle();
            options.putBoolean("_extra_task_ignore", ignoreTask);
            options.putParcelable("_extra_task_addition", new SevenDaysTaskExtras(progressDay, taskId));
            UriRouter.createIntent(this, UriRouter.normalizeUri(link), options);
        }
    }

    /**
     * Shows the all-complete alert. Its single confirm button dismisses it and closes the page
     * with animation.
     */
    private void initContentView() {
        new AlertDialog.Builder(this).setTitle(me.jalvelix.android.R.string.label_newbie_seven_days_alert_all_complete_title)
                .setMessage(me.jalvelix.android.R.string.label_newbie_seven_days_alert_all_complete_message)
                .setPositiveButton("确认", this::onAllCompleteConfirmed)
                .show();
    }

    void onAllCompleteConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finishWithAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void bindTaskData(TaskDataEvent event) {
        Log.d(TAG, "bindTaskData: ");
        // Raw cast of the event's groups. A null or empty list leaves the earlier groups and
        // ignore flag unchanged.
        List<List<RecommendContent>> taskGroups = (List) event.getTaskGroups();
        if (null != taskGroups && !taskGroups.isEmpty()) {
            this.taskGroups = taskGroups;
            this.ignoreTask = event.isIgnoreTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskCompletion(TaskFinishedEvent event) {
        // Only tasks that are both completed and rewarded count.
        if (!event.isCompleted() || !event.isRewarded()) return;
        String contentId = event.getSource();
        if (TextUtils.isEmpty(contentId) || taskGroups == null) return;
        RecommendContent target = null;
        for (List<RecommendContent> group : taskGroups) {
            // indexOf compares with equals, so the probe built from the id alone matches only if
            // equals compares that id. The first group holding a match wins.
            int index = group.indexOf(new RecommendContent(contentId));
            if (index != -1) {
                target = group.get(index);
                break;
            }
        }
        if (null != target) {
            target.setHasAcp(true);
            Intent intent = new Intent();
            intent.putExtra(RESULT_TASK_FINISH, contentId);
            // Tells the caller a task finished and which one; a later completion overwrites the
            // result.
            setResult(RESULT_FIRST_USER, intent);
            adapter.notifyDataSetChanged();
        }
        // Starts true only on day 7, so the dialog never appears on other days. Each group is the
        // AND of its tasks' hasAcp flags. Example: on day 7, groups [done, done] and [done, not
        // done] give false. The check also runs when no task matched.
        boolean allCompleted = progressDay == 7;
        for (List<RecommendContent> group : taskGroups) {
            boolean isCompletedCurrent = true;
            for (RecommendContent task : group) {
                isCompletedCurrent &= task.isHasAcp();
            }
            allCompleted &= isCompletedCurrent;
        }
        if (allCompleted) {
            initContentView();
        }
    }
}

/*
 * Loads the seven-day newbie task data, the task tree progress and the user profile from
 * TaskService, and hands each result to a HebdomadPortalView. Every request is bound to the
 * activity lifecycle and updates the view only while it is attached. The seven-day response also
 * fills the day, reward name and completion fields that the getters expose, so those getters
 * return their defaults until loadSevenDays has delivered data.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.TaskService;
import com.jalvelix.android.model.biz.task.SevenDaysTree;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeData;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.newbie.SevenDaysData;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.hebdomad.viewport.HebdomadPortalView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class SevenDaysPresenter extends BasePresenter<HebdomadPortalView, BasePresenter.BasePresenterLifecycle> {

    private TaskService dataModel;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    /**
     * Current day taken from the tree; it stays 0 until seven-day data with a tree arrives.
     */
    private int day;
    private String rewardName;
    /**
     * True only when the current day equals the last day and every task of every day reports
     * isHasAcp.
     */
    private boolean allDone;

    @Inject
    SevenDaysPresenter(LifecycleProvider<ActivityEvent> lifecycle, TaskService model) {
        dataModel = model;
        lifecycleProvider = lifecycle;
    }


    public void loadSevenDays() {
        dataModel.getSevenDays()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SevenDaysData>() {

                    @Override
                    protected void onData(@NonNull SevenDaysData data) {
                        // The fields are filled before the view is told, so view code that calls
                        // getDay or isAllDone sees the new values.
                        applySevenDays(data);
                        if (data.getTree() != null) {
                            if (isViewAttached())
                                view.showTree(new TreeData(data));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        if (isViewAttached()) {
                            // ErrorHandler is given one callback that toasts a text it supplies
                            // and a fallback that toasts the server message; initContentView is
                            // called after either.
                            ErrorHandler.handle(e, text -> showMessage(text), () -> showToast(message));
                            view.initContentView();
                        }
                    }

                    private void showToast(@NonNull String message) {
                        ToastUtils.showText(context, message);
                    }

                    final void showMessage(final String m) {
                        ToastUtils.showText(context, m);
                    }
                });
    }

    public void loadTree() {
        dataModel.getHebdomadTree()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TreeData>() {
                    @Override
                    protected void onData(@NonNull TreeData data) {
                        if (isViewAttached() && data.getTree() != null) {
                            view.showTreeProgress(data);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        // Unlike loadSevenDays, a failure here only shows a toast and does not
                        // reset the content view.
                        ErrorHandler.handle(e, text -> showMessage(text), () -> showToast(message));
                    }

                    private void showToast(@NonNull String message) {
                        ToastUtils.showText(context, message);
                    }

                    final void showMessage(final String m) {
                        ToastUtils.showText(context, m);
                    }
                });
    }

    public void loadUser() {
        dataModel.getProfile()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    // Only success is handled here; failures are left to RespSubscriber's own
                    // handling.
                    @Override
                    protected void onData(@NonNull ProfileCollection data) {
                        if (isViewAttached())
                            view.showUserInfo(data.getUser());
                    }
                });
    }

    public int getDay() {
        return day;
    }

    public String getRewardName() {
        return rewardName;
    }

    public boolean isAllDone() {
        return allDone;
    }

    /**
     * 应用数据到 presenter
     * @param data 数据
     */
    private void applySevenDays(@NonNull SevenDaysData data) {
        SevenDaysTree tree = data.getTree();
        if (tree != null) {
            // 使用 getDay 时 presenter 需要先有数据
            day = tree.getDay();
            int daySize = tree.getMaxDay();
            // 检查任务完成状态
            allDone = day == daySize;
            if (allDone) {
                // 检查每天是否已经完成
                Boolean[] dayDone = new Boolean[daySize];
                List<List<RecommendContent>> taskList = tree.getAllTasks();
                if (taskList != null && !taskList.isEmpty()) {
                    for (int i = 0; i < daySize; ++i) {
                        // Reads one task list per day, indexed from 0 to maxDay minus 1; a day
                        // with no tasks counts as done because done starts as true.
                        List<RecommendContent> dayTasks = taskList.get(i);
                        boolean done = true;
                        for (RecommendContent task : dayTasks) {
                            done &= task.isHasAcp();
                        }
                        dayDone[i] = done;
                    }
                }

                for (Boolean b : dayDone) {
                    // Boolean.TRUE.equals lets the null slots count as false rather than fail on
                    // unboxing.
                    allDone &= Boolean.TRUE.equals(b);
                }
            }
        }

        List<Reward> rewards = data.getRewards();
        if (rewards != null && !rewards.isEmpty()) {
            // Only the first reward's name is kept; when the list is null or empty, the earlier
            // value stays.
            rewardName = rewards.get(0).getName();
        }
    }
}

/*
 * Loads the points and task screen: task lists alone or zipped with the profile, paged reward
 * lists, the daily task entry, the profile, and reward redemption. Each request is bound to the
 * activity until DESTROY, and results reach the view only while it is attached. The task and
 * reward loaders derive a boolean from the reward count, true below ten and false from ten up, and
 * pass it to the view with the data. Failures go through ErrorHandler, and the daily task load and
 * redemption also record tracking events.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.RewardBean;
import com.jalvelix.android.model.trans.resp.data.task.Task;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.dashboard.contract.TaskView;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jalvelix.android.R;

public class TaskPresenter extends BasePresenter<TaskView, BasePresenter.PresenterLifecycle> {

    private HomeService repository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    TaskPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, HomeService repository) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void loadTasksAndProfile() {

        // zip waits for one item from each source and pairs them in order; TaskCombiner copies the
        // profile's user into the task bean, so the subscriber receives a single TaskBean carrying
        // both.
        Observable.zip(repository.getTaskList(), repository.getProfileCollection(), TaskCombiner.getInstance())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TaskBean>() {
                    @Override
                    protected void onData(@NonNull TaskBean taskBean) {
                        Task task = taskBean.getTask();
                        List<Reward> rewards = taskBean.getRewards();

                        if (task != null) {
                            if (isViewAttached()) {

                                // The flag is true for no rewards and for fewer than ten, and
                                // false for ten or more: 9 rewards give true, 10 give false.
                                if (rewards == null || rewards.isEmpty()) {
                                    view.showTaskState(taskBean, true);
                                } else {
                                    if (rewards.size() < 10) {
                                        view.showTaskState(taskBean, true);
                                    } else {
                                        view.showTaskState(taskBean, false);
                                    }
                                }
                            }
                        } else if (isViewAttached()) {
                            // A response without a task still reaches the view, as null with true.
                            view.showTaskState((TaskBean) null, true);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable first, int code, @NonNull String second) {
                        super.onFailure(first, code, second);
                        // ErrorHandler gets null as its first callback and a second one that
                        // re-initialises the content view when a view is attached.
                        ErrorHandler.handle(first, second, null, () ->{
                            if (isViewAttached()) {
                                view.initContentView();
                            }
                        });

                    }
                });
    }

    /**
     * Mutates and returns the same bean after copying the profile's user into it, and expects
     * getUserInfo() to be non-null. It is static and package-private so TaskCombiner can call it.
     */
    static TaskBean mergeProfile(TaskBean taskBean, ProfileCollection profileCollection) throws Exception {
        taskBean.getUserInfo().copyFrom(profileCollection.getUser());
        return taskBean;
    }

    /**
     * offset and pageSize go straight to the repository; nothing here checks their range.
     */
    public void loadTaskPage(int offset, int pageSize) {

        repository.getTaskListPage(offset, pageSize)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TaskBean>() {
                    @Override
                    protected void onData(@NonNull TaskBean taskBean) {
                        super.onData(taskBean);
                        if (!isViewAttached()) {
                            return;
                        }
                        List<Reward> rewards = taskBean.getRewards();
                        // Same count rule as the zipped load, but an empty or missing list reaches
                        // the view as null: no rewards give (null, true), 4 give (list, true) and
                        // 12 give (list, false).
                        if (rewards == null || rewards.isEmpty()) {
                            view.showRewards((List<Reward>) null, true);
                        } else {
                            if (rewards.size() < 10) {
                                view.showRewards(rewards, true);
                            } else {
                                view.showRewards(rewards, false);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable first, int code, @NonNull String second) {
                        super.onFailure(first, code, second);
                        // Errors are handled with no callback, so the view is not told about a
                        // failed page.
                        ErrorHandler.handle(first, second, (ErrorHandler.ErrorCallback) null);
                    }
                });

    }

    public void loadTaskAndUser() {

        // Skipped entirely when no repository was injected.
        if (repository != null) {
            repository.getDailyTasks()
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<TaskBean>() {
                        @Override
                        protected void onData(@NonNull TaskBean taskBean) {

                            // Shows the result only when both the task and the user info are
                            // present; the success event uses the same labels as
                            // CheckInPresenter.signIn.
                            if (isViewAttached() && taskBean.getTask() != null && taskBean.getUserInfo() != null) {
                                view.showTask(taskBean);
                                trackEvent("我的积分", "签到", "签到成功",
                                        PageEventHelper.buildParams("签到天数", String.valueOf(taskBean.getTask().getComboDays())).build());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable first, int code, @NonNull String second) {
                            super.onFailure(first, code, second);
                            // Failure is tracked with the server message before ErrorHandler runs.
                            trackEvent("我的积分", "签到", "签到失败",
                                    PageEventHelper.buildParams("FailMessage", second).build());
                            ErrorHandler.handle(first, second, (ErrorHandler.ErrorCallback) null);
                        }
                    });
        }
    }

    public void loadProfile() {
        repository.getProfileCollection()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    @Override
                    protected void onData(@NonNull ProfileCollection profileCollection) {
                        // A profile without a user is ignored; errors go to ErrorHandler with no
                        // callback.
                        if (isViewAttached() && profileCollection.getUser() != null) {
                            view.showUserInfo(profileCollection.getUser());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable first, int code, @NonNull String second) {
                        super.onFailure(first, code, second);
                        ErrorHandler.handle(first, second, (ErrorHandler.ErrorCallback) null);
                    }
                });
    }

    public void redeemReward(String id) {
        repository.getReward(id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<RewardBean>() {
                    @Override
                    protected void onData(@NonNull RewardBean rewardBean) {
                        // On success the loading state is switched on, and a WebViewActivity is
                        // started through the presenter's context with a "url" extra read from a
                        // string resource.
                        if (isViewAttached()) {
                            // success on webview
                            view.setLoading(true);
                            context.startActivity(
                                    new Intent(context, WebViewActivity.class)
                                            .putExtra("url", context.getString(R.string.lnk_prompt_redeemed_points)));
                        }
                        // Sent even when the view is detached, with the reward name, or an empty
                        // string when the response has no reward.
                        trackEvent("我的积分", "领取福利", "领取福利成功",
                                PageEventHelper.buildParams("rewardName", rewardBean.getReward() == null ? ""
                                : rewardBean.getReward().getName()).build());
                    }

                    @Override
                    protected void onFailure(Throwable first, int code, @NonNull String second) {
                        super.onFailure(first, code, second);
                        ErrorHandler.handle(first, second, (ErrorHandler.ErrorCallback) null);
                    }
                });

    }
}

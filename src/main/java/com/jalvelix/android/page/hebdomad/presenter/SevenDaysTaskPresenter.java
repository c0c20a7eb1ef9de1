/*
 * Loads the seven-day newbie task tree from TaskService, stores it in a SevenDaysState, and turns
 * that state into header, progress and per-day views. Request callbacks fill the state through
 * bindTree and then computeDayStatus. The click handlers read the state, log analytics and open
 * other pages. markTaskDone updates accepted flags in place and recomputes completion without a
 * new request. Most entry points return early when context is null.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.TaskService;
import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;
import com.jalvelix.android.model.biz.shared.ShareConfInfo;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.model.biz.task.SevenDaysTree;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.model.trans.resp.data.task.newbie.RedeemData;
import com.jalvelix.android.model.trans.resp.data.task.newbie.SevenDaysData;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.event.task.newbie.SevenDaysEvent;
import com.jalvelix.android.page.dashboard.DayDayUpActivity;
import com.jalvelix.android.page.hebdomad.PlantingSeedlingActivity;
import com.jalvelix.android.page.hebdomad.RulesActivity;
import com.jalvelix.android.page.hebdomad.SeedTasksActivity;
import com.jalvelix.android.page.hebdomad.viewport.SevenDaysPortalView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.AnalyticsUtils.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Holds its screen data in a SevenDaysState reached through lifecycle. Methods that cast context
 * to Activity need the presenter to be attached to an Activity.
 */
public class SevenDaysTaskPresenter extends BasePresenter<SevenDaysPortalView, SevenDaysTaskPresenter.SevenDaysState> {

    /**
     * May be null. requestData and loadProfile then do nothing.
     */
    private TaskService repository;
    /**
     * Each request is bound to end at ActivityEvent.DESTROY, so callbacks stop once the activity
     * is destroyed.
     */
    private LifecycleProvider<ActivityEvent> lifecycle7;
    /**
     * Guards against a second seven-day request while one is in flight. onFinished clears it.
     */
    private boolean requesting = false;

    /**
     * Built by SevenDaysTaskPresenter_Factory, which supplies both values from providers.
     */
    @Inject
    SevenDaysTaskPresenter(TaskService repository, LifecycleProvider<ActivityEvent> lifecycle) {
        this.repository = repository;
        this.lifecycle7 = lifecycle;
    }

    @Override
    public SevenDaysState createLifecycle() {
        return newState();
    }

    public SevenDaysState newState() {
        return new SevenDaysState();
    }

    /**
     * Returns false without calling the service when there is no repository or a request is
     * pending. Otherwise it returns true right after subscribing, before any result arrives.
     */
    public boolean requestData() {
        if (repository == null || requesting) {
            return false;
        }
        requesting = true;
        repository.getSevenDays()
                .compose(lifecycle7.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SevenDaysData>() {
                    @Override
                    protected void onFinished() {
                        // Cleared before the view check so a later requestData can run even when
                        // the view has detached.
                        requesting = false;
                        if (isViewAttached()) {
                            view.onRequestFinished();
                        }
                    }

                    @Override
                    protected void onData(@NonNull SevenDaysData data) {
                        SevenDaysTree tree = data.getTree();
                        data.getRewards();
                        if (tree != null) {
                            // bindTree must run before computeDayStatus, which reads maxDay and
                            // allTasks. Both must finish before showHeader, which reads the
                            // allCompleted flag that computeDayStatus sets.
                            bindTree(tree);
                            Boolean[] taskStatus = computeDayStatus();
                            if (isViewAttached()) {
                                int day = tree.getDay();
                                view.showHeader(lifecycle.afterSevenDays, lifecycle.allCompleted, day, tree.getProverb());
                                // From day 8 on, the view shows a status per day. Until then it
                                // shows counts for the current day's tasks.
                                if (lifecycle.afterSevenDays) {
                                    view.showDayStatus(taskStatus);
                                } else {
                                    view.showProgress(day, lifecycle.completedCount, lifecycle.taskCount, lifecycle.tree);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int rspCode, @NonNull String rspMessage) {
                        super.onFailure(e, rspCode, rspMessage);
                        if (isViewAttached()) {
                            view.onRequestFailed();
                        }
                    }
                });
        return true;
    }

    /**
     * Needs allTasks, which bindTree sets, so it does nothing before the first successful load.
     */
    public void openHistory() {
        if (context == null) {
            return;
        }
        if (lifecycle.allTasks == null) {
            return;
        }
        trackEvent("7日任务", "历史任务",
                String.format("成长度=%s", lifecycle.progress),
                PageEventHelper.of("天数", String.valueOf(lifecycle.day)).build());
        // The event is sticky so that SeedTasksActivity can still receive it when it registers
        // after this call.
        EventBus.getDefault().postSticky(new SevenDaysEvent(lifecycle.afterSevenDays, lifecycle.allTasks));
        Intent intent = new Intent(context, SeedTasksActivity.class);
        intent.putExtra("_extra_progress_day", lifecycle.day);
        ((Activity) context).startActivityForResult(intent, 666);
    }

    /**
     * Does nothing until a loaded tree has supplied a share config.
     */
    public void openAchievements() {
        if (context == null || lifecycle.shareConfig == null) {
            return;
        }
        trackEvent("7日任务", "查看成就",
                String.format("成长度=%s", lifecycle.progress),
                PageEventHelper.of("天数", String.valueOf(lifecycle.day)).build());
        Intent intent = new Intent(context, PlantingSeedlingActivity.class);
        intent.putExtra("args_complete_all", lifecycle.allCompleted);
        intent.putExtra("args_share_info", lifecycle.shareConfig);
        context.startActivity(intent);
    }

    public void openRules() {
        if (context == null) {
            return;
        }
        context.startActivity(
                new Intent(context, RulesActivity.class)
                        .putExtra("key_web_title", context.getString(R.string.label_menu_rules_desc))
                        .putExtra("key_web_url", context.getString(R.string.lnk_newbie_seven_days_rule))
                        .putExtra("extra_page_statistics_title", "规则说明")
        );
        trackEvent("7日任务", "规则说明",
                String.format("成长度=%s", lifecycle.progress),
                PageEventHelper.of("天数", String.valueOf(lifecycle.day)).build());
    }

    /**
     * If every day is completed, it asks the server to redeem the reward. Otherwise it sends the
     * user to DayDayUpActivity and closes this page. Either way it then logs which branch ran.
     * That log reads lifecycle.tree, so this needs a loaded tree.
     */
    public void onActionClick() {
        if (context == null) {
            return;
        }
        final boolean completed = isAllCompleted();
        if (completed) {
            repository.redeemNewbieReward()
                    .compose(lifecycle7.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<RedeemData>() {
                        @Override
                        protected void onData(@NonNull RedeemData data) {
                            String action = data.getAction();
                            if (isViewAttached()) {
                                // With no prompt text and a non-empty action, it routes straight
                                // to the action URI. In every other case it shows the prompt
                                // dialog, with null prompt or action passed as empty strings.
                                if (TextUtils.isEmpty(data.getPromptInfo()) && !StringUtils.isEmpty(action)) {
                                    UriRouter.createIntent(context, UriRouter.normalizeUri(action));
                                } else {
                                    view.showRewardPrompt(StringUtils.toNonNullString(data.getPromptInfo()),
                                            StringUtils.toNonNullString(action));
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, int rspCode, @NonNull String rspMessage) {
                            super.onFailure(e, rspCode, rspMessage);
                            ErrorHandler.handle(e, rspMessage, (ErrorHandler.ErrorCallback) null);
                        }
                    });
        } else {
            context.startActivity(new Intent(context, DayDayUpActivity.class));
            ((Activity) context).finish();
        }
        trackEvent("7日任务", "结果按钮",
                completed ? "领取奖励" : "引导参加每日任务",
                PageEventHelper.of("树苗类型", lifecycle.tree.getSeedName())
                        .build());
    }

    /**
     * which 2, 1 and 0 each log their own event. Any other value logs nothing.
     */
    public void onRewardDialogClick(int which) {
        if (context == null) {
            return;
        }
        switch (which) {
            case 2:
                trackEvent("7日任务", "领取奖励_知道了", String.format("来源=%s", lifecycle.isMoneySeed ? "红包" : "非红包"));
                break;
            case 1:
                trackEvent("7日任务", "领取奖励_确定");
                break;
            case 0:
                trackEvent("7日任务", "领取奖励_取消");
                break;
        }
    }

    /**
     * Tasks without an action are ignored. The current day and task title go into a Bundle so the
     * target page can tell which seven-day task opened it.
     */
    public void joinTask(@NonNull SevenDaysTask item, boolean byFrame) {
        if (context == null || TextUtils.isEmpty(item.getAction())) {
            return;
        }
        trackEvent("7日任务", "参加任务",
                item.getTitle(),
                PageEventHelper.of("天数", String.valueOf(lifecycle.day),
                        "方式", byFrame ? "按钮" : "图片").build());
        Bundle addition = new Bundle();
        addition.putParcelable("_extra_task_addition", new SevenDaysTaskExtras(lifecycle.day, item.getTitle()));
        UriRouter.createIntent(context, UriRouter.normalizeUri(item.getAction()), addition);
    }

    public boolean isExtended() {
        return lifecycle != null && lifecycle.afterSevenDays;
    }

    /**
     * Marks the task accepted in both today's list (tasks) and the full per-day list (allTasks),
     * then recomputes allCompleted. It returns true only if every day is now complete. Entries are
     * matched by indexOf against an instance built from taskId, so the match relies on that type's
     * equals. allTasks is indexed with day - 1, so day must be between 1 and allTasks.size().
     */
    public boolean markTaskDone(@NonNull String taskId) {
        boolean completed = false;
        if (StringUtils.isEmpty(taskId) || lifecycle == null || lifecycle.tasks == null) {
            return completed;
        }
        int index = lifecycle.tasks.indexOf(new SevenDaysTask(taskId));
        if (index != -1) {
            lifecycle.tasks.get(index).setHasAcp(true);
        }
        if (lifecycle.allTasks != null) {
            List<RecommendContent> dayTasks = lifecycle.allTasks.get(lifecycle.day - 1);
            if (CollectionUtils.isNotEmpty(dayTasks)) {
                int originIndex = dayTasks.indexOf(new RecommendContent(taskId));
                if (originIndex != -1) {
                    dayTasks.get(originIndex).setHasAcp(true);
                }
            }
        }
        computeDayStatus();
        completed = isAllCompleted();
        return completed;
    }

    /**
     * Returns an empty string until a tree has been bound.
     */
    public String getRedeemQR() {
        String qr = "";
        if (lifecycle.tree != null) {
            qr = lifecycle.tree.getRedeemQR();
        }
        return qr;
    }

    public String getWechat() {
        String wechat = "";
        if (lifecycle.tree != null) {
            wechat = lifecycle.tree.getWechat();
        }
        return wechat;
    }

    /**
     * Only as current as the last computeDayStatus call.
     */
    private boolean isAllCompleted() {
        return lifecycle != null && lifecycle.allCompleted;
    }

    /**
     * Shows the user only when the profile contains one and the view is still attached.
     */
    private void loadProfile() {
        if (repository == null) {
            return;
        }
        repository.getProfile()
                .compose(lifecycle7.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    @Override
                    protected void onData(@NonNull ProfileCollection collection) {
                        if (collection.getUser() != null && isViewAttached()) {
                            view.showUser(collection.getUser());
                        }
                    }
                });
    }

    /**
     * Copies the server tree into the state and counts accepted tasks among today's tasks. For
     * example, 5 tasks with 3 accepted gives taskCount 5 and completedCount 3. If the task list is
     * null, both counts keep their previous values.
     */
    private void bindTree(@Nullable SevenDaysTree data) {
        if (data != null) {
            lifecycle.tree = data;
            lifecycle.maxDay = data.getMaxDay();
            lifecycle.day = data.getDay();
            // Day 7 is still inside the seven days. Day 8 or later switches to the extended view.
            lifecycle.afterSevenDays = lifecycle.day > 7;
            lifecycle.progress = data.getCurrentProgress();
            lifecycle.shareConfig = data.getShareConfig();
            lifecycle.allTasks = data.getAllTasks();
            lifecycle.tasks = data.getTasks();
            List<SevenDaysTask> source = data.getTasks();
            if (source != null) {
                lifecycle.taskCount = source.size();
                lifecycle.completedCount = 0;
                for (SevenDaysTask task : source) {
                    if (task.getHasAcp()) {
                        lifecycle.completedCount++;
                    }
                }
            }
            // Both conditions must hold: seed type 1 and seed "money". This decides the source
            // logged by onRewardDialogClick.
            lifecycle.isMoneySeed = data.getSeedType() == 1 && TextUtils.equals("money", data.getSeed());
        }
    }

    // A day counts as done only when it has tasks and every one of them is accepted.
    private Boolean[] computeDayStatus() {
        // A null allTasks counts as no days. Days past the end of allTasks stay false, and
        // allCompleted needs allTasks to hold exactly maxDay days.
        Boolean[] status = new Boolean[lifecycle.maxDay];
        // For example, with maxDay 7 and 3 day lists, allCompleted starts false. status[0..2]
        // depend on the accepted flags and status[3..6] are false.
        int currentDay = lifecycle.allTasks == null ? 0 : lifecycle.allTasks.size();
        lifecycle.allCompleted = currentDay == lifecycle.maxDay;
        for (int i = 0; i < lifecycle.maxDay; i++) {
            boolean isCompleted = currentDay >= (i + 1);
            if (isCompleted) {
                for (RecommendContent task : lifecycle.allTasks.get(i)) {
                    isCompleted = isCompleted & task.isHasAcp();
                }
            }
            status[i] = isCompleted;
        }
        // Only reached when every day has a list. The loop then keeps allCompleted true only if
        // all entries of status are true.
        if (lifecycle.allCompleted) {
            for (boolean type : status) {
                lifecycle.allCompleted = lifecycle.allCompleted & type;
            }
        }
        return status;
    }

    /**
     * Mutable screen state shared by all the presenter's methods. The counters start at 0 and the
     * references start null until bindTree fills them.
     */
    static final class SevenDaysState extends EmptyPresenterLifecycle {
        int taskCount = 0;
        int completedCount = 0;
        int day = 0;
        int maxDay = 0;
        int progress = 0;
        boolean afterSevenDays = false;
        boolean allCompleted = false;
        boolean isMoneySeed = false;
        SevenDaysTree tree;
        ShareConfInfo shareConfig;
        List<SevenDaysTask> tasks;
        List<List<RecommendContent>> allTasks;
    }
}

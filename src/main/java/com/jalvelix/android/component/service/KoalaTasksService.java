/*
 * Runs an unbound service that reports finished tasks carried as a TaskFinishedEvent in TASK_ACP
 * intents. For a logged-in user it may report a seven-day task and an ACP task to HomeService.
 * Each request adds a time-based key to pendingTasks and, when finished, posts MSG_TASK_DONE to
 * StopHandler, which removes the key and schedules a stop check five seconds later. A check that
 * finds no keys stops the service, so intents arriving within those five seconds keep it alive.
 * Results show toasts, post EventBus events and send analytics.
 */
package com.jalvelix.android.component.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.TitledEvent;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeTaskFinished;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class KoalaTasksService extends Service {

    public static final String ACTION_TASK_ACP = "me.jalvelix.android.action.TASK_ACP";

    public static final String EXTRA_ACP_TASK_DATA = "extra_acp_task_data";

    private static final int MSG_STOP_CHECK = 709;
    private static final int MSG_TASK_DONE = 734;

    @Inject
    HomeService taskRepository;

    /**
     * The same object as this, kept so the anonymous subscribers, where this means the subscriber,
     * can inflate toasts.
     */
    private Context context;
    private StopHandler handler;
    /**
     * Keys are millisecond timestamps. Two requests in one millisecond add equal keys, but each
     * finish removes one occurrence, so the count still balances.
     */
    private List<String> pendingTasks;

    public KoalaTasksService() {
        context = this;
        // Created in the constructor, so it exists before the first onStartCommand can post to it.
        handler = new StopHandler(this);
        pendingTasks = new ArrayList<>();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((JalvelixApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents, other actions and intents without the event extra start no report.
        if (intent != null && TextUtils.equals(ACTION_TASK_ACP, intent.getAction())) {
            TaskFinishedEvent event = intent.getParcelableExtra(EXTRA_ACP_TASK_DATA);
            if (event != null) {
                handleTaskFinished(event);
            }
        }
        // If this intent started no request, a stop check is queued now; requests queue their own
        // when they finish.
        if (pendingTasks.isEmpty()) {
            handler.sendEmptyMessageDelayed(MSG_STOP_CHECK, 5000L);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleTaskFinished(@NonNull TaskFinishedEvent event) {
        boolean loggedIn = AppStats.getInstance().isLoggedIn();
        // The seven-day report needs a logged-in user and a completed, unrewarded event; the first
        // argument comes from StringUtils.orDefault on label and source.
        if (loggedIn && event.isCompleted() && !event.isRewarded()) {
            reportSevenDaysTask(
                    StringUtils.orDefault(event.getLabel(), event.getSource()),
                    event.getTarget(), event.getExtras());

        }
        String type = event.getType();
        if (!StringUtils.isEmpty(type)) {
            // When logged out, only "learn" and "read" show the login prompt; other types do
            // nothing.
            if (loggedIn) {
                reportAcpTask(type, event.getTarget(), event.getSource(), event.getTag());
            } else if (TextUtils.equals(type, "learn") || TextUtils.equals(type, "read")) {
                ToastUtils.showViewWithText(this, View.inflate(this, R.layout.view_task_toast, null), getString(R.string.text_task_finish_login));
            }
        }
    }



    private void reportAcpTask(final String type, final String target, final String source, final String tag) {
        // An empty source sends nothing and adds no key.
        if (!TextUtils.isEmpty(source)) {
            final String taskKey = String.valueOf(System.currentTimeMillis());
            pendingTasks.add(taskKey);
            taskRepository.finishTaskWithId(type, source)
                    .subscribe(new RespSubscriber<TaskFinish>() {
                        @Override
                        protected void onData(@NonNull TaskFinish task) {
                            // Nothing shows unless the response is ACP. An unlisted type keeps an
                            // empty title but still adds points, shows a toast, posts an event and
                            // sends analytics.
                            if (task.isAcp() && !TextUtils.isEmpty(type)) {
                                String taskTitle = "";
                                switch (type) {
                                    case "comment":
                                        taskTitle = "每日畅谈";
                                        break;
                                    case "talk":
                                        taskTitle = "每日敢说";
                                        break;
                                    case "listen":
                                        taskTitle = "每日精听";
                                        break;
                                    case "read":
                                        taskTitle = "每日优读";
                                        break;
                                    case "share":
                                        taskTitle = "每日分享";
                                        break;
                                    case "learn":
                                        taskTitle = "每日博学";
                                        break;
                                }
                                AppPrefs.getInstance(JalvelixApplication.getInstance()).addExitAppPoints(task.getPoints());
                                ToastUtils.showViewWithText(context, View.inflate(context, R.layout.view_task_toast, null), getString(R.string.prompt_task_finish_tips, taskTitle, task.getPoints()));
                                // Posts a TitledEvent with the task source as title and the type
                                // as subtitle.
                                EventBus.getDefault().post(TitledEvent.builder().setTitle(source).setSubtitle(type).build());
                                getPageStore().trackEvent("我的积分",
                                        taskTitle,
                                        "完成",
                                        AnalyticsUtils.buildParams("askName", target, "taskId", source)
                                                .build());
                            }
                        }

                        @Override
                        protected void onFinished() {
                            KoalaTasksService.this
                                    .handler
                                    .sendMessage(KoalaTasksService.this.handler.obtainMessage(MSG_TASK_DONE, taskKey));
                        }
                    });
        }
    }



    private void reportSevenDaysTask(String source, final String target, final SevenDaysTaskExtras extras) {
        final String taskKey = String.valueOf(System.currentTimeMillis());
        pendingTasks.add(taskKey);
        taskRepository.getTreeTaskFinished(source)
                .subscribe(new RespSubscriber<TreeTaskFinished>() {
                    @Override
                    protected void onData(@NonNull TreeTaskFinished taskFinished) {
                        // The toast and analytics appear only when the task is newly ACP. The
                        // completion event below is posted either way.
                        if (taskFinished.isNewlyAcp()) {
                            ToastUtils.showTextView(context,
                                    View.inflate(context, R.layout.view_task_toast, null),
                                    getString(R.string.prompt_newbie_seven_days_task_finish));
                            getPageStore().trackEvent("7日任务",
                                    "任务达成",
                                    extras.getTaskName(),
                                    AnalyticsUtils.buildParams("天数", String.valueOf(extras.getCurrDay())).build());
                        }
                        // The event is marked rewarded, the flag handleTaskFinished checks to skip
                        // this report.
                        EventBus.getDefault().post(new TaskFinishedEvent.TaskFinishedEventBuilder()
                                .setCompleted(true)
                                .setRewarded(true)
                                .setTarget(target)
                                .setSource(source)
                                .build());
                    }

                    @Override
                    protected void onFinished() {
                        KoalaTasksService.this
                                .handler
                                .sendMessage(KoalaTasksService.this.handler.obtainMessage(MSG_TASK_DONE, taskKey));
                    }
                });
    }

    /**
     * Returns the application's analytics manager used for every trackEvent call here.
     */
    private EventTracker getPageStore() {
        return ((JalvelixApplication) getApplication()).getAnalyticsManager();
    }

    /**
     * Runs on the main looper and holds the service weakly, so queued messages do not keep a
     * destroyed service reachable. Example: two reports; the first finishes at t and queues a
     * check for t+5. The second finishes at t+2, which cancels that check and queues one for t+7,
     * and the empty list then stops the service.
     */
    private static class StopHandler extends Handler {

        private WeakReference<KoalaTasksService> serviceRef;

        StopHandler(KoalaTasksService service) {
            super(Looper.getMainLooper());
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            KoalaTasksService service = serviceRef.get();
            if (service != null) {
                switch (msg.what) {
                    case MSG_STOP_CHECK:
                        if (service.pendingTasks.isEmpty()) {
                            service.stopSelf();
                        }
                        break;
                    case MSG_TASK_DONE:
                        // Earlier checks are cancelled so the countdown restarts from this finish.
                        removeMessages(MSG_STOP_CHECK);
                        service.pendingTasks.remove(msg.obj.toString());
                        sendEmptyMessageDelayed(MSG_STOP_CHECK, 5000L);
                        break;
                }
            }
        }
    }
}

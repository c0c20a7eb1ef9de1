/*
 * Fetches the seed list, task rewards and seed submission results from TaskService, and passes
 * each result to a SeedPlantingView. After a successful submission it also adds a calendar
 * reminder seven days out. Each request is bound to the activity's lifecycle, and each callback
 * checks isViewAttached before touching view, since a response may arrive after the view has gone.
 * On failure, and only when a context exists, the callbacks pass the error to ErrorHandler
 * together with two callbacks, and both show text through ToastUtils. scheduleSevenDayRemind is
 * reached only from the success callback of submitSeed.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

import javax.inject.Inject;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.TaskService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.hebdomad.SeedData;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.hebdomad.viewport.SeedPlantingView;
import com.jalvelix.android.utils.CalendarDayUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.calendar.CalendarHelper;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import me.jalvelix.android.R;

public class SelectSeedPresenter extends BasePresenter<SeedPlantingView, BasePresenter.PresenterLifecycle> {
    private static final String TAG = "SelectSeedPresenter";

    /**
     * Source of all three requests; only submitSeed checks it for null before use.
     */
    private TaskService seedModel;
    /**
     * Supplies the transformer that ends each subscription once the activity reaches DESTROY.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    SelectSeedPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, TaskService seedModel) {
        this.seedModel = seedModel;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Requests seed data once; on success the view gets the seed list plus two label strings, each
     * passed through StringUtils.orDefault with a fixed default text.
     */
    public void loadSeeds() {
        seedModel.getSeedData()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SeedData>() {
                    @Override
                    protected void onData(@NonNull SeedData data) {
                        if (isViewAttached()) {
                            String strLeft = data.getNazoStrLeft();
                            String strRight = data.getNazoStrRight();
                            view.showSeeds(data.getSeeds(),
                                    StringUtils.orDefault(strLeft, "已参加人数：1264"),
                                    StringUtils.orDefault(strRight, "已领奖人数：117"));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int code, @NonNull String msg) {
                        super.onFailure(e, code, msg);
                        // Without a context nothing beyond the base class's failure handling runs,
                        // since both toast callbacks need it.
                        if (context != null) {
                            if (isViewAttached()) {
                                // Runs before the toast so the content view is set up even though
                                // no seeds arrived.
                                view.initContentView();
                            }
                            ErrorHandler.handle(e,
                                    text -> showToast(text),
                                    () -> showRetryToast(msg));
                        }
                    }

                    private void showRetryToast(@NonNull String message) {
                        ToastUtils.showText(context, message);
                    }

                    void showToast(String text) {
                        ToastUtils.showText(context, text);
                    }
                });
    }

    /**
     * Loads one task by id and hands its rewards to the view. A missing reward list reaches the
     * view as null, and a failure also ends in showRewards(null), so the view must treat null as
     * no rewards.
     */
    public void loadTask(String taskId) {
        seedModel.getTask(taskId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TaskBean>() {
                    @Override
                    protected void onData(@NonNull TaskBean data) {
                        if (isViewAttached()) {
                            if (data.getRewards() != null) {
                                view.showRewards(data.getRewards());
                            } else {
                                view.showRewards(null);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int code, @NonNull String msg) {
                        super.onFailure(e, code, msg);
                        if (context != null) {
                            ErrorHandler.handle(e,
                                    text -> showToast(text),
                                    () -> showRetryToast(msg));
                            // Runs after ErrorHandler, so the rewards area is reset whatever the
                            // error was.
                            if (isViewAttached()) {
                                view.showRewards(null);
                            }
                        }
                    }

                    private void showRetryToast(@NonNull String message) {
                        ToastUtils.showText(context, message);
                    }

                    void showToast(String text) {
                        ToastUtils.showText(context, text);
                    }
                });
    }

    /**
     * Returns silently for an empty or null taskId or a null service. label is used only for the
     * tracking event. On success, tracking, the reminder and the done state run in that order.
     */
    public void submitSeed(String taskId, String label, String seedPackId) {
        if (seedModel == null || TextUtils.isEmpty(taskId)) {
            return;
        }
        seedModel.submitTask(taskId, seedPackId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp resp) {
                        trackEvent("选择树苗", "马上开始", label);
                        // Runs before the view check, so the reminder is added even if the view
                        // has already detached.
                        scheduleSevenDayRemind();
                        if (isViewAttached()) {
                            view.showPlantingDone();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int code, @NonNull String msg) {
                        super.onFailure(e, code, msg);
                        if (context != null) {
                            ErrorHandler.handle(e,
                                    text -> showToast(text),
                                    () -> showRetryToast(msg));
                        }
                    }

                    private void showRetryToast(@NonNull String message) {
                        ToastUtils.showText(context, message);
                    }

                    void showToast(String text) {
                        ToastUtils.showText(context, text);
                    }

                    // Among the three subscribers, only this one overrides onFinished; here the
                    // view is put back into its start state.
                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.showPlantingStart();
                        }
                    }
                });
    }

    @SuppressLint("SwitchIntDef")
    final void scheduleSevenDayRemind() {
        if (context != null) {
            CalendarHelper helper = CalendarHelper.getInstance();
            helper.deleteEvent(context, context.getString(R.string.label_newbie_seven_days_remind_title));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The last day of the current month, used to detect when seven days ahead crosses into
            // the next month.
            int maxDay = CalendarDayUtils.getDaysInMonth(calendar);
            Calendar remindTime = Calendar.getInstance();
            // Seven days ahead, carried over into the next month when past this month's last day
            int triggerDay = day + 7;
            // Example: on the 28th of a 30-day month triggerDay is 35, so it becomes 7 - (30 - 28)
            // = 5, the 5th of the next month.
            if (triggerDay > maxDay) {
                int triggerMonth;
                // December rolls over to January of the next year; month values are Calendar's
                // zero-based constants.
                if (month == Calendar.DECEMBER) {
                    triggerMonth = Calendar.JANUARY;
                    year += 1;
                } else {
                    triggerMonth = month + 1;
                }
                triggerDay = 7 - (maxDay - day);
                month = triggerMonth;
            }
            remindTime.set(year, month, triggerDay, 8, 30, 0);

            // The insert result is only logged. The event lasts 60000 ms, one minute, and the app
            // name is used for the account, name and display name.
            Log.d(TAG, "addRemindRedeem: " + helper.insertEvent(context, CalendarHelper.newEventBuilder()
                    .accountName(context.getString(R.string.app_name))
                    .accountType("me.jalvelix.android")
                    .name(context.getString(R.string.app_name))
                    .displayName(context.getString(R.string.app_name))
                    .title(context.getString(R.string.label_newbie_seven_days_remind_title))
                    .description(context.getString(R.string.label_newbie_seven_days_remind_remark))
                    .startTime(remindTime.getTimeInMillis())
                    .duration(60000L)
                    .color(ContextCompat.getColor(context, R.color.colorPrimary))
                    .build2()));
        }
    }
}

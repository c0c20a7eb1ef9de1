/*
 * Checks, adds and removes a device calendar event for the newbie seven-day reminder and reports
 * to a RemindStatView whether the reminder is on. Both public methods follow one pattern: a single
 * item starts an Rx chain that does the calendar work on the io scheduler, then switches to the
 * main thread to push a Boolean into the view. The chain is dropped when the activity is
 * destroyed. The lookup, insert and delete all find the event by the same localized title string.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.hebdomad.viewport.RemindStatView;
import com.jalvelix.android.utils.CalendarUtils;
import com.jalvelix.android.utils.calendar.CalendarHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.Calendar;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class NewbieReminderPresenter extends BasePresenter<RemindStatView, BasePresenter.BasePresenterLifecycle> {

    /**
     * Supplies the activity lifecycle that both Rx chains bind to, so no result is delivered after
     * DESTROY.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    NewbieReminderPresenter(LifecycleProvider<ActivityEvent> lifecycle) {
        lifecycleProvider = lifecycle;
    }

    /**
     * 检查是否有提醒
     */
    public void checkReminder() {
        // context comes from BasePresenter; without it neither the title string nor the calendar
        // can be reached, so the call silently does nothing.
        if (context == null) {
            return;
        }
        // The value 1 only triggers the chain and queryReminder ignores it; errors are only
        // printed, so on failure the view keeps its previous state.
        Observable.just(1)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(count -> queryReminder(count))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(remind -> notifyView(remind), Throwable::printStackTrace);
    }

    private Boolean queryReminder(Integer t) throws Exception {
        // The reminder counts as set when an event with this title is found; a null URI means
        // there is none.
        Uri uri = CalendarHelper.getInstance().findEventUri(context,
                context.getString(R.string.label_newbie_seven_days_remind_title));
        return uri != null;
    }

    private void notifyView(Boolean data) throws Exception {
        // The result can arrive after the view has detached, and in that case it is discarded.
        if (!isViewAttached()) return;
        view.setRemind(data);
    }

    /**
     * 设置提醒状态
     * @param isRemind 是否提醒
     */
    public void setReminder(boolean isRemind) {
        if (context == null) {
            return;
        }
        Observable.just(1)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(count -> computeReminderState(isRemind, count))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(remind -> updateView(remind), Throwable::printStackTrace);
    }

    /**
     * Returns the state the view should show afterwards: for adding, true when insertion returned
     * a URI; for removal, the inverse of deleteEvent's result, so a successful delete gives false
     * and a failed one leaves the reminder shown as on.
     */
    private Boolean computeReminderState(boolean isRemind, Integer t) throws Exception {
        boolean value = false;
        if (isRemind) {
            Uri uri = buildReminderUri();
            value = uri != null;
        } else {
            value = CalendarHelper.getInstance().deleteEvent(context,
                    context.getString(R.string.label_newbie_seven_days_remind_title));
            value = !value;
        }
        return value;
    }

    private void updateView(Boolean data) throws Exception {
        if (!isViewAttached()) return;
        view.setRemind(data);
    }

    /**
     * 创建一个新的通知事件
     * @return 创建的通知事件
     */
    private Uri buildReminderUri() {
        // Schedules the event for 08:30:00 on the next calendar day with a one-minute duration,
        // and returns the URI that insertEvent gives back, or null.
        int year;
        int month;
        int day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDayInMonth = CalendarUtils.getDaysInMonth(calendar);
        calendar = Calendar.getInstance();
        // tomorrow, rolling over into the next month or year
        if (++day > maxDayInMonth) {
            day = 1;
            if (month == Calendar.DECEMBER) {
                month = Calendar.JANUARY;
                ++year;
            } else {
                month++;
            }
        }
        // The month is zero-based, as Calendar expects, and 0x1e is the minute value 30.
        calendar.set(year, month, day, 8, 0x1e, 0);
        long time = calendar.getTimeInMillis();
        Uri uri = CalendarHelper.getInstance().insertEvent(context,
                CalendarHelper.newEventBuilder()
                        .accountName(context.getString(R.string.app_name))
                        .accountType("me.jalvelix.android")
                        .name(context.getString(R.string.app_name))
                        .displayName(context.getString(R.string.app_name))
                        .title(context.getString(R.string.label_newbie_seven_days_remind_title))
                        .description(context.getString(R.string.label_newbie_seven_days_remind_remark))
                        .startTime(time).duration(60000L)
                        .color(ContextCompat.getColor(context, R.color.colorPrimary))
                        .build2());
        return uri;
    }
}

/*
 * Measures how long the app stays in the foreground. Activity resume and pause callbacks take a
 * timestamp and post it to a Handler, which adds each resumed-to-paused slice to three counters.
 * The counters are saved a few seconds after a pause unless another resume arrives first.
 * observeDuration folds in the still-open slice and publishes the day's total in seconds through a
 * subject. Counter updates from these callbacks run on the handler's thread, in the order they
 * were posted.
 */
package com.jalvelix.android.utils.statistics;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.CalendarDayUtils;

import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class DurationTracker {

    private static final String TAG = "DurationStatistics";
    /**
     * A pause schedules a save this long afterwards. A resume inside that window cancels the save,
     * so quick activity switches neither save nor reset sessionDuration.
     */
    private static final long IDLE_TIMEOUT_MS = 3 * 1000L;

    private static final int MSG_PAUSE = 0x0000038A;
    private static final int MSG_SAVE = 0x000000FF;
    private static final int MSG_POST_DURATION = 0x000000F8;
    private static final int MSG_RESUME = 0x00000090;

    public static DurationTracker getInstance() {
        return DurationTrackerHolder.INSTANCE;
    }

    /**
     * Created without a Looper, so it binds to the thread that first calls getInstance, and that
     * thread must have a Looper. The weak reference keeps the handler from holding the tracker
     * alive.
     */
    private static class TrackerHandler extends Handler {

        private WeakReference<DurationTracker> ownerRef;
        /**
         * Start of the open foreground slice in wall-clock ms, or -1 while paused.
         */
        private long lastResumeTime;


        TrackerHandler(DurationTracker tracker) {
            lastResumeTime = -1;
            ownerRef = new WeakReference<>(tracker);
        }

        @Override
        public void handleMessage(Message msg) {
            Long time = (Long) msg.obj;
            DurationTracker tracker = ownerRef.get();
            Log.d(TAG, "handleMessage: " + msg);
            switch (msg.what) {
                case MSG_RESUME:
                    lastResumeTime = time;
                    if (lastResumeTime < 0) {
                        lastResumeTime = time;
                    }
                    removeMessages(MSG_SAVE);
                    break;
                case MSG_PAUSE:
                    accumulate(time);
                    sendEmptyMessageDelayed(MSG_SAVE, IDLE_TIMEOUT_MS);
                    lastResumeTime = -1;
                    break;
                case MSG_POST_DURATION:
                    // Flushes the open slice and moves its start to now, so that stretch is not
                    // counted again at pause. For example, resumed at 10,000 and posted at 25,500
                    // adds 15,500; a pause at 30,000 then adds 4,500.
                    if (lastResumeTime >= 0) {
                        removeMessages(MSG_SAVE);
                        accumulate(time);
                        lastResumeTime = time;
                    }
                    Log.d(TAG, String.format("post duration [%s, %s]",
                            tracker.activeTimeMs, tracker.activeTimeMs / 1000));
                    // Publishes whole seconds of the day's total: 15,500 ms emits 15.
                    tracker.durationSubject.onNext(tracker.activeTimeMs / 1000);
                    break;
                case MSG_SAVE:
                    if (tracker != null) {
                        tracker.saveStatistics();
                        tracker.sessionDuration = 0L;
                    }
                    break;
            }
        }

        private void accumulate(long current) {
            // Each slice is truncated to whole seconds separately for activeSeconds, so two 1,500
            // ms slices add 3,000 to activeTimeMs but only 2 to activeSeconds.
            long mills = current - lastResumeTime;
            DurationTracker tracker = ownerRef.get();
            if (mills > 0 && tracker != null) {
                tracker.activeTimeMs += mills;
                tracker.activeSeconds += mills / 1000;
                tracker.sessionDuration += mills;
            }
        }

    }

    private TrackerHandler handler;
    /**
     * activeTimeMs is the day's total in ms and restarts on a new day. activeSeconds is a running
     * total that nothing here resets. sessionDuration counts ms since the last save.
     */
    private long activeTimeMs, activeSeconds, sessionDuration;
    private Calendar today;
    private Subject<Object> durationSubject;

    public long getSessionDuration() {
        return sessionDuration;
    }

    private DurationTracker() {
        this.today = Calendar.getInstance();
        this.handler = new TrackerHandler(this);
        // Both counters continue from the values last saved in preferences.
        AppPrefs prefs = AppPrefs.getInstance(JalvelixApplication.getInstance());
        this.activeTimeMs = prefs.getForegroundDailyDuration();
        this.activeSeconds = prefs.getForegroundDuration();
        this.durationSubject = io.reactivex.subjects.PublishSubject.create();
    }

    public void onActivityResumed(Activity activity) {
        // The day check runs before the timestamp is taken, so a new day's first slice counts from
        // zero. The time is read on the caller's thread so queueing delay on the handler does not
        // shift it.
        resetIfNewDay();
        long current = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_RESUME);
        message.obj = current;
        handler.sendMessage(message);
    }

    public void onActivityPaused(Activity activity) {
        long current = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_PAUSE);
        message.obj = current;
        handler.sendMessage(message);
    }

    public Observable<Long> observeDuration() {
        // Emits the current time once on the computation scheduler, and ActiveTimeConsumer turns
        // it into a MSG_POST_DURATION message. A PublishSubject does not replay, so only
        // subscribers attached before the handler processes that message receive the value.
        Observable.just(System.currentTimeMillis())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(ActiveTimeConsumer.of(this), StackTracePrinter.get());
        return durationSubject.ofType(Long.class);
    }

    void recordDuration(Long interval) throws Exception {
        Message message = handler.obtainMessage(MSG_POST_DURATION);
        message.obj = interval;
        handler.sendMessage(message);
    }

    @SuppressWarnings("unused")
    public synchronized long decreaseActiveTime(int seconds) {
        if (seconds > 0) {
            Log.d(TAG, "decreaseActiveTime: " + seconds + " s");
            // The 1000L factor keeps the product in long arithmetic. For example, 5 seconds
            // removes 5,000 ms and saves at once; zero or negative input changes nothing.
            activeTimeMs -= seconds * 1000L;
            handler.sendEmptyMessage(MSG_SAVE);
        }
        return activeTimeMs;
    }

    private void saveStatistics() {
        Log.d(TAG, String.format("saveDurationStatistics: %d - %d", activeTimeMs, activeSeconds));
        AppPrefs.getInstance(JalvelixApplication.getInstance())
                .saveForegroundStatistics(activeTimeMs, activeSeconds);
    }

    private void resetIfNewDay() {
        Calendar newDay = Calendar.getInstance();
        if (!CalendarDayUtils.isSameDay(newDay, today)) {
            this.today = newDay;
            // Only the daily millisecond total is cleared; activeSeconds keeps counting across
            // days.
            this.activeTimeMs = 0;
        }
    }

    private static class DurationTrackerHolder {
        static DurationTracker INSTANCE = new DurationTracker();
    }

}

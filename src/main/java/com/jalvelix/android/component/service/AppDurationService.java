/*
 * Runs a started, unbound service that sends an analytics ping every five minutes. The ping
 * carries the current page name while an activity is in the foreground, or "audioPlaying" while
 * media plays. Otherwise it asks the injected presenter to check liveness, and the result comes
 * back through onAliveChecked to be tracked and flushed. The application's message count works as
 * a running flag: it is set to 1 on create and on each start command, back to 0 on destroy, and
 * start() launches the service only while it reads 0.
 */
package com.jalvelix.android.component.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.app.ActivityLifecycleTracker;
import com.jalvelix.android.component.service.presenter.ProveAlivePresenter;
import com.mixpanel.android.mpmetrics.MPConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AppDurationService extends Service implements ProveAlivePresenter.ProveAliveView {

    /**
     * Registered with setView in onCreate so its liveness results reach onAliveChecked.
     */
    @Inject
    ProveAlivePresenter appComponent;

    private Disposable pingSubscription;
    private boolean started;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JalvelixApplication.getInstance().setMessageCount(1);
        // Injection must come before setView below, or the presenter field is still null.
        JalvelixApplication.getInstance().getAppComponent().inject(this);
        appComponent.setView(this);
        // The first tick fires five minutes after creation, not at once. If sendPing throws, the
        // error consumer prints it and the interval ends, so no later pings are sent.
        pingSubscription = Observable
                .interval(5L, TimeUnit.MINUTES)
                .subscribe(this::sendPing,
                        Throwable::printStackTrace);
    }

    /**
     * Foreground is checked first, so a playing track while an activity is visible still reports
     * the page name.
     */
    void sendPing(Long n) throws Exception {
        if(ActivityLifecycleTracker.INSTANCE.isInForeground()) {
            JalvelixApplication.getInstance()
                    .getAnalyticsManager()
                    .trackPing("ping",
                            "",
                            ActivityLifecycleTracker.INSTANCE.getCurrentPageName(),
                            true,
                            true);
            JalvelixApplication.getInstance().getAnalyticsManager().flush(true);
        } else if(MediaPlayingService.playbackStatus == MediaPlayingService.STATE_PLAYING) {
            JalvelixApplication.getInstance()
                    .getAnalyticsManager()
                    .trackPing("ping",
                            "",
                            "audioPlaying",
                            true,
                            true);
            JalvelixApplication.getInstance().getAnalyticsManager().flush(true);
        } else {
            appComponent.checkAlive("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pingSubscription != null) {
            // Disposing stops the timer; resetting the count to 0 afterwards lets start() launch
            // the service again.
            pingSubscription.dispose();
        }
        JalvelixApplication.getInstance().setMessageCount(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JalvelixApplication.getInstance().setMessageCount(1);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Unlike the direct pings, this one passes an empty page name, the checked alive flag and
     * false as the last argument.
     */
    @Override
    public void onAliveChecked(boolean alive, String message) {
        JalvelixApplication.getInstance()
                .getAnalyticsManager()
                .trackPing("ping",
                        "",
                        "",
                        alive,
                        false);
        JalvelixApplication.getInstance().getAnalyticsManager().flush(true);
        Log.d("AppDurationService", message + "__" + MPConfig.getInstance(this).getEventsEndpoint() + "___" + alive);
    }

    public static void start(Context context) {
        // The check keeps repeat calls from sending new start intents while the service is running
        // and the count is still 1.
        if (JalvelixApplication.getInstance().getMessageCount() == 0) {
            context.startService(new Intent(context, AppDurationService.class));
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, AppDurationService.class));
    }
}

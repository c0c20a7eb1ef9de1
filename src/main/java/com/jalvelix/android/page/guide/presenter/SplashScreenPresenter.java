/*
 * Decides what the splash screen shows and counts it down. After attachView reads the guide
 * version, checkConfig reads AppPrefs and chooses one of three paths: the usage guide is due, a
 * splash image has not yet expired, or neither applies and the default delay is used. It stores
 * that choice in State, tells the view, and starts a countdown that ticks once a second. Later,
 * checkUpGuideConfig uses the stored guide flag to open the guide or home, and triggerSplashAction
 * handles a tap on the splash. The countdown Disposable is shared by countdownSplash,
 * stopCountdown and detachView.
 */
package com.jalvelix.android.page.guide.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvelix.android.app.ActivityLifecycleTracker;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.SplashConfig;
import com.jalvelix.android.page.guide.viewport.ISplashScreenView;
import com.jalvelix.android.utils.AnalyticsUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashScreenPresenter extends BasePresenter<ISplashScreenView, SplashScreenPresenter.State> {

    @NotNull
    public static final String TAG = "SplashPresenter";

    /**
     * Binds each countdown to the activity's DESTROY event; swapping it with the setter only
     * affects countdowns started afterwards.
     */
    @NotNull
    private LifecycleProvider<ActivityEvent> mLifecycleProvider;

    /*当前应用导航版本号*/
    private int guideVersion;

    /**
     * Non-null only while a countdown set up by countdownSplash has not been stopped through
     * stopCountdown.
     */
    @Nullable
    private Disposable countdownObserver;

    @NotNull
    public LifecycleProvider<ActivityEvent> getMLifecycleProvider() {
        return mLifecycleProvider;
    }

    public void setMLifecycleProvider(@NotNull LifecycleProvider<ActivityEvent> mLifecycleProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
    }

    @Inject
    public SplashScreenPresenter(@NotNull LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.mLifecycleProvider = lifecycleProvider;
    }

    @Override
    public void attachView(@NotNull ISplashScreenView view) {
        super.attachView(view);
        // Read here, so checkConfig and checkUpGuideConfig must run after attachView; before that
        // it is 0 and no guide is ever shown.
        guideVersion = context.getResources().getInteger(R.integer.app_guide_version);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the countdown so that no more ticks reach the view after detachView.
        stopCountdown();
    }

    @Nullable
    @Override
    public State createLifecycle() {
        return new State();
    }

    /**
     * AppPrefs.getInstance runs on the calling thread, because Observable.just takes a value that
     * is already computed; only the delivery to handlePrefs is moved to the main thread.
     */
    public void checkConfig() {
        /*
        * 获取是否显示导航页提供的版本
        */
        Observable.just(AppPrefs.getInstance(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppPrefs>() {
                    @Override
                    public void accept(AppPrefs appPrefs) throws Exception {
                        handlePrefs(appPrefs);
                    }

                    private void handlePrefs(AppPrefs appPrefs) {
                           /*检测是否需要显示导航页*/
                        lifecycle.setShowGuide(appPrefs.getAppGuideVersion() < guideVersion);
                        if (!lifecycle.getShowGuide()) {
                            SplashConfig splash = appPrefs.getSplashConfig();
                            // The splash is valid while its expiry in epoch milliseconds has not
                            // passed; an expiry equal to the current time still counts as valid.
                            lifecycle.setShowSplash(splash.getExpireTime() >= System.currentTimeMillis());
                            if (lifecycle.getShowSplash()) {
                                lifecycle.setSplash(splash);
                                ISplashScreenView splashView = view;
                                if (splashView != null) {
                                    // Display seconds are passed as milliseconds, e.g. 3 seconds
                                    // becomes 3000.
                                    splashView.showSplash(true, splash.getDisplaySeconds() * 1000L, splash.getImgUrl(), splash.getSplashId());
                                }
                                countdownSplash(splash.getDisplaySeconds());
                                // Returning here keeps the default no-splash path below from
                                // running as well.
                                return;
                            }
                        }
                        // Reached when the guide is due or the splash has expired; the view gets
                        // an empty URL and id -1, and the default delay is counted down.
                        ISplashScreenView splashView = view;
                        if (splashView != null) {
                            splashView.showSplash(false, 0L, "", -1);
                        }
                        countdownSplash(SplashConfig.DEF_SPLASH_DELAY_SECONDS);
                    }
                }, SplashCheckErrorLogger.INSTANCE);
    }

    public void checkUpGuideConfig() {
        // Uses the flag set by checkConfig; while it is false, including before checkConfig has
        // delivered, prefs are read again and the same version comparison is repeated.
        if (lifecycle.getShowGuide()) {
            showUsageGuide();
        } else {
            Observable.just(AppPrefs.getInstance(context))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AppPrefs>() {
                        @Override
                        public void accept(AppPrefs appPrefs) throws Exception {
                            handlePrefs(appPrefs);
                        }

                        private void handlePrefs(AppPrefs appPrefs) {
                            if (appPrefs.getAppGuideVersion() < guideVersion) {
                                showUsageGuide();
                            } else {
                                ISplashScreenView splashView = view;
                                if (splashView != null) {
                                    // Opens home with no extras in the bundle.
                                    splashView.navigateToHome(null, ActivityLifecycleTracker.Navigation.isActive());
                                }
                            }
                        }
                    }, SplashLoadErrorLogger.INSTANCE);
        }
    }

    public void triggerSplashAction() {
        // Does nothing unless checkConfig took the valid-splash path and stored a config in State.
        if (null == context || null == lifecycle.getSplash()) {
            return;
        }

        String action = lifecycle.getSplash().getAction();
        Bundle bundle = null;
        // The extras bundle exists only when there is a non-empty action; otherwise home opens
        // with a null bundle.
        if (!TextUtils.isEmpty(action)) {
            bundle = new Bundle();
            bundle.putString("extra_start_action", action);
        }

        trackEvent("Splash", "点击", AnalyticsUtils.getTrackingTitle(action));

        // Stopping the countdown first means no more ticks reach the view while it navigates.
        stopCountdown();
        ISplashScreenView splashView = view;
        if (splashView != null) {
            splashView.navigateToHome(bundle, true);
        }
    }

    private void showUsageGuide() {
        ISplashScreenView splashView = view;
        if (splashView != null) {
            splashView.showUsageGuide();
        }
    }

    private void countdownSplash(final int delaySeconds) {
        // interval emits 0 at once and then one value per second; the stream also ends on its own
        // when the activity reaches DESTROY.
        countdownObserver = com.trello.rxlifecycle2.kotlin.RxlifecycleKt
                .bindUntilEvent(Observable.interval(0, 1, TimeUnit.SECONDS), mLifecycleProvider, ActivityEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        handleTick(tick);
                    }

                    private void handleTick(Long tick) {
                        // For delaySeconds 3, ticks 0 to 3 show 3, 2, 1 and 0; from tick 4 on the
                        // remainder is negative and is skipped, but the interval keeps running
                        // until it is disposed.
                        long remain = delaySeconds - tick;
                        if (0 <= remain) {
                            final ISplashScreenView splashView = view;
                            if (splashView != null) {
                                splashView.updateCountdown((int) remain);
                            }
                        }
                    }
                }, CountdownErrorLogger.INSTANCE);
    }

    private void stopCountdown() {
        // Clearing the field after dispose makes a repeat call, such as from detachView after a
        // tap, do nothing.
        if (null != countdownObserver) {
            countdownObserver.dispose();
            countdownObserver = null;
        }
    }

    /**
     * Stores the decisions made by checkConfig so that checkUpGuideConfig and triggerSplashAction
     * can read them later; an instance comes from createLifecycle.
     */
    public final class State extends BasePresenter.SimpleState {

        private boolean showGuide;

        private boolean showSplash;

        /**
         * Set only on the valid-splash path of checkConfig; otherwise it stays null.
         */
        @Nullable
        private SplashConfig splash;

        public void setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
        }

        public boolean getShowGuide() {
            return showGuide;
        }

        public void setShowSplash(boolean showSplash) {
            this.showSplash = showSplash;
        }

        public boolean getShowSplash() {
            return showSplash;
        }

        public void setSplash(@Nullable SplashConfig splash) {
            this.splash = splash;
        }

        @Nullable
        public SplashConfig getSplash() {
            return splash;
        }
    }
}

package com.jalvelix.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.jalvelix.android.app.ActivityLifecycleTracker;
import com.jalvelix.android.component.broadcast.NetworkStatusReceiver;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.di.module.DaggerAppComponent;
import com.jalvelix.android.di.module2.AppModule;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.page.utils.track.AnalyticsPresenter;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.utils.MemoryCacheParamsSupplier;
import com.jalvelix.android.utils.push.PushInterface;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * The application: restores the signed-in user, builds the app component and starts the
 * libraries the screens rely on (Fresco, FileDownloader, push, the network state receiver).
 */
public class JalvelixApplication extends Application {

    /**
     * Manifest meta-data naming the distribution channel, sent as the Promotion-Source header.
     */
    private static final String META_CHANNEL = "CHANNEL";

    private static JalvelixApplication instance;

    private AppComponent appComponent;

    private EventTracker analyticsManager;

    private String channelId;

    /**
     * Tab index the main screen last showed; 0 is the home tab.
     */
    private int currentIndex;

    /**
     * 1 while AppDurationService runs, 0 otherwise.
     */
    private int messageCount;

    /**
     * Whether the user has checked in today, as the home page last reported it.
     */
    private boolean loggedIn;

    public static JalvelixApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);

        // The stored session is loaded before anything asks AppStats whether a user is signed in.
        UserPrefs.getInstance(this).restoreSession();

        AnalyticsPresenter analytics = new AnalyticsPresenter(this, null);
        analyticsManager = analytics;
        analytics.setUid(AppStats.getInstance().getUserState().userId);

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);

        Fresco.initialize(this, createImagePipelineConfig());
        FileDownloader.setup(this);
        AppDownloaderManager.getInstance().start();
        PushInterface.INSTANCE.initPush(this);
        registerReceiver(NetworkStatusReceiver.getInstance(), NetworkStatusReceiver.createIntentFilter());
    }

    /**
     * Fresco's pipeline with the app's bitmap memory cache limits.
     */
    @SuppressWarnings("unchecked")
    protected ImagePipelineConfig createImagePipelineConfig() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        return ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(activityManager))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public EventTracker getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Events recorded from now on belong to this user; "" after sign-out.
     */
    public void setTrackerUid(String uid) {
        ((AnalyticsPresenter) analyticsManager).setUid(uid);
    }

    /**
     * The channel from the manifest meta-data, "" when none is declared.
     */
    public String getChannelId() {
        if (channelId == null) {
            String channel = null;
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    Object value = metaData.get(META_CHANNEL);
                    channel = value == null ? null : String.valueOf(value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            channelId = channel == null ? "" : channel;
        }
        return channelId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}

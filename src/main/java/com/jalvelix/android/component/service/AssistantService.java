/*
 * Runs an unbound service that carries out one-off tasks sent as intent actions. These are device
 * activation, loading sharing patterns and splash config, presenter alive and daily-refresh
 * checks, downloading and installing an upgrade APK, and a developer notification shade with
 * buttons. Each tracked task adds a tag to pendingTasks. The presenter's onTaskRequested callback,
 * or the download's completion, removes the tag, and the service stops itself once the list is
 * empty. The shade's buttons send PendingIntents back to this service, so handleCommand serves
 * both outside callers and the shade.
 */
package com.jalvelix.android.component.service;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.presenter.AssistantPresenter;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.shared.DevEntryActivity;
import com.jalvelix.android.prefs.DevOptionsHelper;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.http.HostSelectionInterceptor;
import com.jalvelix.android.utils.notification.NotificationHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.taobao.sophix.SophixManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.BuildInfo;
import me.jalvelix.android.R;

/**
 * 立即启动任务，正常完成App功能所需要进行的任务
 * 1. 激活设备
 * 2. 加载Splash
 * 3. 下载（包括升级）
 */
public class AssistantService extends Service implements AssistantPresenter.AssistantView {

    /**
     * Every dev action shares the prefix "me.jalvelix.android.action.ADDITIONAL_DEV", which
     * handleCommand's default branch uses to route them to handleDevCommand.
     */
    public static final String ACTION_DEV_INFO = "me.jalvelix.android.action.ADDITIONAL_DEV_INFO";
    public static final String ACTION_DEV_OPTS = "me.jalvelix.android.action.ADDITIONAL_DEV_OPTS";
    public static final String ACTION_DEV_SELECT_HOST = "me.jalvelix.android.action.ADDITIONAL_DEV_SELECT_HOST";
    public static final String ACTION_DEV_TOGGLE_TRACKING = "me.jalvelix.android.action.ADDITIONAL_DEV_TOGGLE_TRACKING";
    public static final String ACTION_DEV_TURN_OFF_SHADE = "me.jalvelix.android.action.ADDITIONAL_DEV_TURN_OFF_SHADE";
    public static final String ACTION_DOWNLOAD_UPDATE = "me.jalvelix.android.action.DOWNLOAD_DL_UPDATE";

    public static final String ACTION_ACTIVATE_DEVICE = "me.jalvelix.android.action.ACTIVATE_DEVICE";
    public static final String ACTION_UPDATE_CONFIG_SPLASH = "me.jalvelix.android.action.UPDATE_CONFIG_SPLASH";

    /**
     * Read by handleDownloadUpdate; the intent's data URI query parameters "apk" and "versionCode"
     * act as fallbacks when these are missing.
     */
    public static final String EXTRA_DL_URL = "_dl_url";
    public static final String EXTRA_DL_UPGRADE_VERSION = "_dl_upgrade_version";

    /**
     * Tags stored in pendingTasks while a task runs and removed when onTaskRequested receives the
     * same string.
     */
    public static final String TAG_ACTIVE_DEVICE = "tag_active_device";
    public static final String TAG_LOAD_SHARING_PATTERN = "tag_load_sharing_pattern";
    public static final String TAG_LOAD_SPLASH = "tag_load_splash";
    public static final String TAG_UPDATE_PUSH_CHANNEL = "tag_update_push_channel";
    public static final String TASK_UPGRADE_DOWNLOAD = "task_upgrade_download";

    private static final String TAG = "AssistantService";
    /**
     * Kept in pendingTasks while the shade is shown so the service does not stop under it; only
     * the turn-off action removes it.
     */
    private static final String TAG_DEV_SHADE_TOOLS = "tag_dev_shade_tools";
    /**
     * Tag and id together identify the shade notification, so showing and cancelling must use
     * both.
     */
    private static final String DEV_NOTIFICATION_TAG = "dev_operation_notification";
    private static final int DEV_NOTIFICATION_ID = 781;
    private static final int MSG_STOP_CHECK = 634;
    private static final int MSG_TASK_DONE = 921;

    @Inject
    AssistantPresenter component;

    private BroadcastReceiver downloadReceiver;
    /**
     * A plain list, so tags may repeat: two activate requests add two entries, and
     * ArrayList.remove drops one occurrence per callback, leaving one until the second report
     * arrives.
     */
    private List<String> pendingTasks = new ArrayList<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((JalvelixApplication) getApplication()).getAppComponent().inject(this);
        // Must follow injection, since the presenter is null until inject fills it.
        component.setView(this);
        Log.i(TAG, "onCreate");
        if (AppStats.isRelease) {
            // The stored tracking option is applied when the chain is subscribed, before the shade
            // is built on the main thread by refreshDevShade.
            Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(AssistantService::applyTrackEnable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshDevShade);
        }

    }

    /**
     * The Disposable is ignored; the signature only fits doOnSubscribe's consumer.
     */
    private static void applyTrackEnable(Disposable disposable) throws Exception {
        AppStats.getInstance().setEnabled(DevOptionsHelper.instance.isTrackEnable());
    }

    /**
     * The emitted value is ignored; the method only rebuilds the shade.
     */
    void refreshDevShade(Integer integer) throws Exception {
        showDevShade();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service, and that case does
        // nothing.
        if (intent != null) {
            handleCommand(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unregistering here means a download that completes after destruction opens no installer.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        NotificationHelper.cancelNotification(this, DEV_NOTIFICATION_TAG, DEV_NOTIFICATION_ID);
        super.onDestroy();
    }

    private void handleCommand(@NonNull Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "handleCommand: " + action);
        // Null or empty actions are ignored.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_DOWNLOAD_UPDATE:
                    handleDownloadUpdate(intent);
                    break;
                case ACTION_ACTIVATE_DEVICE:
                    // The tag is added before the call, so a callback that arrives at once still
                    // finds it and does not see an empty list.
                    pendingTasks.add(TAG_ACTIVE_DEVICE);
                    component.activateDevice();
                    break;
                case ACTION_UPDATE_CONFIG_SPLASH:
                    // Only the two loads in loadConfigs add tags; checkAlive and checkDailyRefresh
                    // add none, so they do not keep the service running.
                    loadConfigs();
                    component.checkAlive();
                    component.checkDailyRefresh();
                    break;
                default:
                    // Actions without the dev prefix fall out of the switch unhandled.
                    if (action.startsWith("me.jalvelix.android.action.ADDITIONAL_DEV")) {
                        handleDevCommand(action);
                    }
                    break;
            }
        }
    }

    @Override
    public void onAliveRequired() {
        // A patch is queried only when AppStats.isRelease is false.
        if (!AppStats.isRelease) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }

    @Override
    public void onTaskRequested(String taskTag) {
        // An empty tag removes nothing but still runs the stop check. For example, with [sharing,
        // splash] pending, the sharing callback leaves one tag, and the splash callback empties
        // the list and stops the service.
        if (!TextUtils.isEmpty(taskTag)) {
            pendingTasks.remove(taskTag);
        }
        if (pendingTasks == null || pendingTasks.size() == 0) {
            stopSelf();
        }
    }

    private void loadConfigs() {
        pendingTasks.add(TAG_LOAD_SHARING_PATTERN);
        component.loadSharingPatterns();
        pendingTasks.add(TAG_LOAD_SPLASH);
        component.loadSplashConfig();
    }

    /**
     * The value 92 is both the default and the threshold: the URI's versionCode is read only while
     * the extra is absent or equals 92, and a download starts only above 92. For example, no extra
     * plus a URI with versionCode=105 gives 105, which downloads.
     */
    private void handleDownloadUpdate(@NonNull Intent intent) {
        String link = intent.getStringExtra(EXTRA_DL_URL);
        int versionCode = intent.getIntExtra(EXTRA_DL_UPGRADE_VERSION, 92);
        if (intent.getData() != null) {
            Uri uri = intent.getData();
            if (StringUtils.isEmpty(link)) {
                link = uri.getQueryParameter("apk");
            }
            if (versionCode == 92) {
                String versionString = uri.getQueryParameter("versionCode");
                // matches needs the whole string to be digits, so "105" is accepted and "105b"
                // keeps 92.
                if (!StringUtils.isEmpty(versionString) && versionString.matches("\\d+?")) {
                    versionCode = Integer.parseInt(versionString);
                }
            }
        }
        if (!TextUtils.isEmpty(link) && versionCode > 92) {
            pendingTasks.add(TASK_UPGRADE_DOWNLOAD);
            // The last path segment names the file unless it lacks ".apk". A link ending in
            // /app.apk saves as app.apk; one ending in /get?id=3 becomes Koala_105.apk for version
            // 105.
            String[] paths = link.split("/");
            String filename = paths[paths.length - 1];
            String finalName = filename.endsWith(".apk") ? filename : "Koala_" + versionCode + ".apk";
            // The session id string is used as the parent path, and "dl" is created inside it.
            final File targetDir = new File(AppStats.getInstance().getSessionId(), "dl");
            final String downloadUrl = link;
            // The directory is prepared before the download is enqueued on the main thread. An
            // error is printed, and TASK_UPGRADE_DOWNLOAD is then marked done.
            Observable.just(targetDir)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> ensureDirectory(targetDir, disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dir -> onDownloadDirReady(downloadUrl, targetDir, finalName, dir),
                            error -> {
                                error.printStackTrace();
                                onTaskRequested(TASK_UPGRADE_DOWNLOAD);
                            });
        }
    }

    /**
     * The mkdirs result is ignored, so the download is enqueued even if the directory could not be
     * made.
     */
    static void ensureDirectory(File file, Disposable disposable) throws Exception {
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * The emitted file is the same targetDir and is not used again.
     */
    final void onDownloadDirReady(String downloadSrc, File targetDir, String finalName, File file) throws Exception {
        enqueueDownload(downloadSrc, targetDir.getAbsolutePath(), finalName);
    }

    /**
     * Limits the download to Wi-Fi and shows the system notification once it is done. The receiver
     * is assigned after enqueue and registered last, then a start toast appears.
     */
    private void enqueueDownload(String url, String targetDir, final String filename) {
        final File target = new File(targetDir, filename);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        Uri uri = Uri.fromFile(target);
        request.setTitle(getString(R.string.app_name));
        request.setDestinationUri(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        manager.enqueue(request);

        // Acts only on a completion broadcast whose package is "me.jalvelix.android". It unregisters
        // on the first match, so later completions reach no receiver.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals("me.jalvelix.android", intent.getPackage()) &&
                        TextUtils.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction())) {
                    if (downloadReceiver != null) {
                        unregisterReceiver(downloadReceiver);
                        downloadReceiver = null;
                    }
                    onTaskRequested(TASK_UPGRADE_DOWNLOAD);
                    installApk(target);
                }
            }
        };

        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ToastUtils.showResId(this, R.string.prompt_upgrade_dl_start);
    }

    /**
     * The archive is opened with a file Uri in a new task, and only after it passes the signature
     * check.
     */
    private void installApk(File file) {
        if (!isSignedUpgrade(file)) {
            Log.w(TAG, "installApk: archive does not match this application, skipped.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Returns true only for a regular file whose package name equals this app's and whose
     * signature set equals the installed one. The sets are compared without regard to order, and a
     * missing or empty set on either side gives false.
     */
    private boolean isSignedUpgrade(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !TextUtils.equals(getPackageName(), archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            Signature[] other = archive.signatures;
            if (own == null || other == null || own.length == 0 || other.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(other)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void handleDevCommand(String action) {
        // "devShade" is added once no matter how many dev commands arrive, and it holds the
        // service until the turn-off action.
        if (!pendingTasks.contains("devShade")) {
            pendingTasks.add("devShade");
        }
        switch (action) {
            // Removes both shade tags; onTaskRequested("devShade") then stops the service if
            // nothing else is pending.
            case ACTION_DEV_TURN_OFF_SHADE:
                NotificationHelper.cancelNotification(this, DEV_NOTIFICATION_TAG, DEV_NOTIFICATION_ID);
                pendingTasks.remove(TAG_DEV_SHADE_TOOLS);
                onTaskRequested("devShade");
                break;
            case ACTION_DEV_INFO: {
                collapseStatusBar();
                Intent intent = new Intent(DevEntryActivity.ACTION_SHOW_INFO);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case ACTION_DEV_SELECT_HOST: {
                collapseStatusBar();
                Intent intent = new Intent(DevEntryActivity.ACTION_CHOOSE_HOST);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            // The opt-out flag is set to the old value: if tracking was on, it becomes off and
            // Google Analytics is opted out. The option is then stashed, and the shade is rebuilt
            // to show the new state.
            case ACTION_DEV_TOGGLE_TRACKING: {
                boolean trackingEnabled = AppStats.getInstance().isEnabled();
                AppStats.getInstance().setEnabled(!trackingEnabled);
                GoogleAnalytics.getInstance(getApplicationContext()).setAppOptOut(trackingEnabled);
                DevOptionsHelper.instance.stashTrackOption();
            }
            // falls through to rebuild the shade
            case ACTION_DEV_OPTS:
            default:
                showDevShade();
                break;
        }
    }

    /**
     * Builds the shade only when AppStats.isRelease is true and adds its tag once. The three
     * buttons share one request code but carry different actions, so their PendingIntents stay
     * distinct, and FLAG_UPDATE_CURRENT replaces any earlier ones.
     */
    @SuppressLint("PrivateResource")
    private void showDevShade() {
        if (AppStats.isRelease) {
            Log.wtf(TAG, "initDevOptionNotification: build notification shade.");
            if (!pendingTasks.contains(TAG_DEV_SHADE_TOOLS)) {
                pendingTasks.add(TAG_DEV_SHADE_TOOLS);
            }
            // The cast truncates the uptime, which is acceptable because the value only serves as
            // a request code.
            int requestId = (int) SystemClock.uptimeMillis();
            RemoteViews debugShade = new RemoteViews(getPackageName(), R.layout.custom_notification_debug_shade);
            debugShade.setTextViewText(R.id.text_custom_noti_debug_title,
                    String.format("%s  %s", getText(R.string.app_name), AppStats.getVersion()));

            PendingIntent checkInfoPI = PendingIntent.getService(
                    this,
                    requestId,
                    new Intent(getApplicationContext(), getClass()).setAction(ACTION_DEV_INFO),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            debugShade.setOnClickPendingIntent(R.id.btn_custom_noti_debug_app_info, checkInfoPI);

            Intent chooseHost = new Intent(getApplicationContext(), getClass()).setAction(ACTION_DEV_SELECT_HOST);
            debugShade.setTextViewText(R.id.text_custom_noti_debug_host_used, HostSelectionInterceptor.INSTANCE.getHostSegment());
            debugShade.setOnClickPendingIntent(
                    R.id.text_custom_noti_debug_host_used,
                    PendingIntent.getService(this, requestId, chooseHost, PendingIntent.FLAG_UPDATE_CURRENT));


            // The switch shows as on when FORCE_TRACKING is set, even if tracking is disabled.
            boolean tracking = BuildInfo.FORCE_TRACKING || AppStats.getInstance().isEnabled();
            debugShade.setTextViewCompoundDrawables(
                    R.id.btn_custom_noti_debug_tracking_switch,
                    tracking ? R.drawable.abc_btn_check_to_on_mtrl_015 : R.drawable.abc_btn_check_to_on_mtrl_000, 0, 0, 0);
            PendingIntent trackSettingsPI = PendingIntent.getService(
                    this,
                    requestId,
                    new Intent(getApplicationContext(), getClass()).setAction(ACTION_DEV_TOGGLE_TRACKING),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            debugShade.setOnClickPendingIntent(R.id.btn_custom_noti_debug_tracking_switch, trackSettingsPI);

            NotificationHelper.showNotification(
                    this,
                    debugShade,
                    null,
                    R.drawable.ic_bug_report_black_24dp,
                    DEV_NOTIFICATION_ID,
                    DEV_NOTIFICATION_TAG,
                    true);
        }
    }

    /**
     * The status bar service is reached by reflection: "collapse" on Jelly Bean and earlier,
     * "collapsePanels" after. Any failure is printed, and the panel stays open.
     */
    @SuppressLint("WrongConstant")
    private void collapseStatusBar() {
        try {
            Object statusBarManager = getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class StopHandler extends Handler {

        private WeakReference<AssistantService> serviceRef;

        StopHandler(AssistantService service) {
            super(Looper.getMainLooper());
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            AssistantService service = serviceRef.get();
            if (service != null) {
                switch (msg.what) {
                    case MSG_STOP_CHECK:
                        if (service.pendingTasks.isEmpty()) {
                            service.stopSelf();
                        }
                        break;
                    case MSG_TASK_DONE:
                        removeMessages(MSG_STOP_CHECK);
                        service.pendingTasks.remove(msg.obj.toString());
                        sendEmptyMessageDelayed(MSG_STOP_CHECK, 5000L);
                        break;
                }
            }
        }
    }
}

package com.jalvelix.android.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.model.biz.shared.DeviceExts;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.io.File;
import java.util.UUID;

/**
 * Process-wide state: build flags, the signed-in user (filled by UserPrefs.restoreSession at start
 * and by LoginPresenter on sign-in), the device id and extras, the start time of the app and the
 * tracking switch.
 */
public final class AppStats {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static final boolean isDebug = DEBUG;

    /**
     * True in builds that are not debug builds. Such builds show the dev shade (host chooser,
     * tracking switch) and the screens' diagnostic toasts, and query no hot-fix patches.
     */
    public static final boolean isRelease = !DEBUG;

    private static final AppStats INSTANCE = new AppStats();

    public static AppStats getInstance() {
        return INSTANCE;
    }

    /**
     * versionName of the installed package, e.g. "3.3.2"; "" when it can't be read.
     */
    public static String getVersion() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = JalvelixApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The signed-in user. Fields are written directly by the session code; an empty token means
     * nobody is signed in.
     */
    public static final class UserState {
        public String userId;
        public String userToken;
        public String nickName;
        public String avatarUrl;
        public String address;
        public Integer points;
    }

    private final UserState userState = new UserState();

    private DeviceExts deviceExts;

    private String deviceAuid;

    private long startTime;

    private boolean enabled = true;

    private AppStats() {
    }

    public UserState getUserState() {
        return userState;
    }

    public UserState getLoginUser() {
        return userState;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userState.userToken);
    }

    /**
     * Forgets the signed-in user in memory and in the stored session, so a restart restores nobody.
     */
    public void clearLoggedUser() {
        UserPrefs.getInstance(JalvelixApplication.getInstance()).clear();
        userState.userId = null;
        userState.userToken = null;
        userState.nickName = null;
        userState.avatarUrl = null;
        userState.address = null;
        userState.points = null;
    }

    /**
     * Random id made on first use and kept in AppPrefs, so it survives restarts.
     */
    public synchronized String getDeviceAuid() {
        if (deviceAuid == null) {
            AppPrefs prefs = AppPrefs.getInstance(JalvelixApplication.getInstance());
            String stored = prefs.getIndicatorDeviceUuid();
            if (TextUtils.isEmpty(stored)) {
                stored = UUID.randomUUID().toString();
                prefs.setIndicatorDeviceUuid(stored);
            }
            deviceAuid = stored;
        }
        return deviceAuid;
    }

    /**
     * Built once: package version, screen size, MAC address and, where the phone permission is
     * granted, subscriber id and IMEI.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public synchronized DeviceExts getDeviceExts() {
        if (deviceExts == null) {
            Context context = JalvelixApplication.getInstance();
            PackageInfo info = getPackageInfo();
            DeviceExts exts = new DeviceExts(info == null ? 0 : info.versionCode);
            exts.setVersionName(getVersion());
            exts.setWidth((int) DisplayUtils.getConfigScreenWidth(context));
            exts.setHeight((int) DisplayUtils.getConfigScreenHeight(context));
            exts.setMacAddr(StringUtils.toNonNullString(DeviceUtils.getMacAddress(null)));
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try {
                    exts.setSubscriberId(StringUtils.toNonNullString(tm.getSubscriberId()));
                    exts.setImei(StringUtils.toNonNullString(tm.getDeviceId()));
                } catch (SecurityException e) {
                    // Without READ_PHONE_STATE both stay empty.
                }
            }
            deviceExts = exts;
        }
        return deviceExts;
    }

    /**
     * Directory of this install's own files (external files dir when there is one); downloads go
     * in its "dl" subdirectory.
     */
    public String getSessionId() {
        Context context = JalvelixApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Called by the splash screen; MainPresenter reports the time to the home page once.
     */
    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }

    public void clearStartTime() {
        startTime = 0L;
    }

    /**
     * Whether analytics events are recorded. On by default; the dev shade switches it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

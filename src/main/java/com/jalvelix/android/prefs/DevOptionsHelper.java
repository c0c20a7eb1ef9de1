package com.jalvelix.android.prefs;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.PrefsUtils;
import com.jalvelix.android.utils.http.HostSelectionInterceptor;

/**
 * Developer options kept across starts in the "dev_options" preferences file: the server host
 * that HostSelectionInterceptor sends requests to (NetworkModule applies it when the network
 * graph is built) and the tracking switch of the dev shade.
 */
public final class DevOptionsHelper {

    public static final DevOptionsHelper INSTANCE = new DevOptionsHelper();

    /**
     * Same object as INSTANCE; AssistantService reads it under this name.
     */
    public static final DevOptionsHelper instance = INSTANCE;

    private static final String PREFS_NAME = "dev_options";

    private static final String SERVER_HOST_KEY = "server_host";
    private static final String TRACK_ENABLE_KEY = "track_enable";

    private SharedPreferences prefs;

    private DevOptionsHelper() {
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            prefs = PrefsUtils.getPreferences(JalvelixApplication.getInstance(), PREFS_NAME);
        }
        return prefs;
    }

    /**
     * The stored host, e.g. "http://127.0.0.1:8080"; "" when none is stored, which leaves the
     * default host in use.
     */
    public String loadServerHost() {
        return prefs().getString(SERVER_HOST_KEY, "");
    }

    /**
     * Stores the host the interceptor uses now. With no host selected the stored one is removed.
     */
    public void stashServerHost() {
        HostSelectionInterceptor interceptor = HostSelectionInterceptor.INSTANCE;
        if (TextUtils.isEmpty(interceptor.getHostSegment())) {
            PrefsUtils.remove(prefs(), SERVER_HOST_KEY);
        } else {
            stashServerHost(interceptor.getCurrHostInUse());
        }
    }

    /**
     * Selects the given host (scheme, host and port, e.g. "http://127.0.0.1:8080") for the
     * running interceptor and stores it for later starts; null or "" removes the stored host.
     */
    public void stashServerHost(@Nullable String host) {
        if (TextUtils.isEmpty(host)) {
            PrefsUtils.remove(prefs(), SERVER_HOST_KEY);
            return;
        }
        HostSelectionInterceptor.INSTANCE.setHost(host);
        PrefsUtils.write(prefs(), new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, SERVER_HOST_KEY, host));
    }

    /**
     * Off until the dev shade switches it on.
     */
    public boolean isTrackEnable() {
        return prefs().getBoolean(TRACK_ENABLE_KEY, false);
    }

    /**
     * Stores the tracking state AppStats holds now.
     */
    public void stashTrackOption() {
        PrefsUtils.write(prefs(), new PrefsUtils.PrefEntry(PrefsUtils.PrefType.BOOL, TRACK_ENABLE_KEY,
                AppStats.getInstance().isEnabled()));
    }
}

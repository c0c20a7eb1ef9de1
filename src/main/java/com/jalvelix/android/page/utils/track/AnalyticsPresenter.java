package com.jalvelix.android.page.utils.track;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.config.AppStats;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jalvelix.android.BuildInfo;

/**
 * The app's EventTracker. Events are kept on the device and written to the log; nothing is sent
 * to an analytics service. The Mixpanel client handed in by callers is therefore not used.
 * Tracking is skipped while AppStats says it is disabled, unless BuildInfo.FORCE_TRACKING.
 */
public class AnalyticsPresenter extends EventTracker {

    private static final String TAG = "AnalyticsPresenter";

    /**
     * Pending events beyond this are dropped, oldest first.
     */
    private static final int MAX_PENDING = 500;

    private final List<String> pending = new ArrayList<>();

    /**
     * Start times (elapsed realtime) of the pages now open, by page name.
     */
    private final Map<String, Long> pageStarts = new HashMap<>();

    private String uid = "";

    private boolean active;

    /**
     * Both arguments are accepted for the callers' sake; neither is kept.
     */
    public AnalyticsPresenter(Context context, @Nullable MixpanelAPI mixpanel) {
    }

    /**
     * The signed-in user the following events belong to; "" after sign-out.
     */
    public synchronized void setUid(@Nullable String uid) {
        this.uid = uid == null ? "" : uid;
    }

    @Override
    protected synchronized void record(String category, String action, @Nullable String label,
                                       @Nullable Map<String, ?> params, boolean immediate) {
        if (!BuildInfo.FORCE_TRACKING && !AppStats.getInstance().isEnabled()) {
            return;
        }
        StringBuilder event = new StringBuilder()
                .append(category).append('|').append(action);
        if (!TextUtils.isEmpty(label)) {
            event.append('|').append(label);
        }
        if (params != null && !params.isEmpty()) {
            event.append('|').append(params);
        }
        if (!TextUtils.isEmpty(uid)) {
            event.append("|uid=").append(uid);
        }
        if (pending.size() >= MAX_PENDING) {
            pending.remove(0);
        }
        pending.add(event.toString());
        if (immediate) {
            flush(true);
        }
    }

    @Override
    public synchronized void onPageStart(String pageName) {
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
    }

    /**
     * Records how long the page was open; a page that was never started records nothing.
     */
    @Override
    public synchronized void onPageEnd(String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("durationMs", SystemClock.elapsedRealtime() - start);
            record(pageName, "page", null, params, false);
        }
    }

    @Override
    public synchronized void flush(boolean force) {
        if (pending.isEmpty()) {
            return;
        }
        for (String event : pending) {
            Log.d(TAG, event);
        }
        pending.clear();
    }

    @Override
    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void trackPing(String category, String action, String label, boolean alive, boolean foreground) {
        Map<String, Object> params = new HashMap<>();
        params.put("alive", alive);
        params.put("foreground", foreground);
        params.put("active", active);
        record(category, action, label, params, false);
    }
}

package com.jalvelix.android.internal.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jalvelix.android.component.service.AssistantService;

/**
 * Deferred background work of a screen (BaseActivity.getTaskScheduler).
 */
public class TaskScheduler {
    private final Context context;

    public TaskScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * After delaySeconds, has AssistantService load the splash and sharing config again, so that
     * the next start finds them fresh.
     */
    public void scheduleDelayedSync(int delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.startService(
                new Intent(context, AssistantService.class).setAction(AssistantService.ACTION_UPDATE_CONFIG_SPLASH)),
                delaySeconds * 1000L);
    }
}

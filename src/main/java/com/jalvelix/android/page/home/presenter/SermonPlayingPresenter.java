/*
 * Presenter that tracks which sermon a Playback is currently playing and reacts when playback
 * finishes. bindPlayer registers a listener, seeks, stores the player and reads the current
 * sermon; detachView unregisters the listener and drops the player. The listener re-reads the
 * sermon on play-mode changes. When playback finishes with stop set, it starts the task service
 * with a "listen" TaskFinishedEvent and asks AppPrefs whether to redirect to login.
 */
package com.jalvelix.android.page.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;

import javax.inject.Inject;

public class SermonPlayingPresenter extends BasePresenter {

    /**
     * Type constants exposed for other code; nothing in this class reads them.
     */
    public static final String PARENTS_TYPE = "parents";
    public static final String CHILDREN_TYPE = "children";

    /**
     * sermon keeps its last value and is not cleared when something else starts playing;
     * playerListener is a single instance, so registering and unregistering refer to the same
     * callback.
     */
    private SermonInfo sermon; private Playback player; private PlayerListener playerListener = new PlayerListener();

    @Inject SermonPlayingPresenter() {}

    @Override
    public void detachView() {
        // Unregistering before dropping the reference stops player callbacks from reaching a
        // detached presenter.
        if (player != null) {
            player.unregisterCallback(playerListener);
            player = null;
        }
        super.detachView();
    }

    /**
     * The listener is registered before the player is stored, and updateSermon runs last because
     * it needs player to be set.
     */
    public void bindPlayer(Playback playback) {
        playback.registerCallback(playerListener);
        playback.seekTo(3);
        player = playback;
        updateSermon();
    }

    public void updateSermon() {
        if (player != null) {
            PlayConfig config = player.obtainCurrentPlaying();
            // Only configs of the sermon audio type replace sermon; any other type, or no config,
            // leaves the previous value.
            if (config != null && TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_SERMON", config.getType())) {
                sermon = (SermonInfo) config.getExtra();
            }
        }
    }

    /**
     * Null until a sermon-type config has been seen.
     */
    @Nullable public SermonInfo getSermon() {
        return sermon;
    }

    private class PlayerListener extends MediaPlayingService.MediaPlaybackCallback {

        @Override
        public void onPlayModeChanged(int mode) {
            updateSermon();
        }

        @Override
        public void onPlaybackFinished(boolean stop) {
            // A finish without stop, or with no context, does nothing.
            if (stop && context != null) {
                TaskFinishedEvent taskFinishedEvent = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("listen").build();
                context.startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(context, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", taskFinishedEvent));
                // context is cast to Activity, so this path requires the presenter's context to be
                // an Activity.
                AppPrefs.getInstance(context).redirectToLoginIfNeeded((Activity) context, 591);
            }
        }

    }
}

/*
 * Drives the audio player screen. It loads an album or a single sermon into a Playback, forwards
 * play, pause and skip commands, and mirrors the player's state into a PlaybackState record and
 * the PlayerView. attachPlayer must run first, because play, pause and skip return early while
 * player is null; detachView unregisters the listener and drops the player. Changes flow back
 * through the inner PlaybackListener, whose callbacks update the record, refresh the view and post
 * AudioEvents on the EventBus. refreshPlaybackState reconciles the record with the player's
 * current item and pushes the record's fields to the view.
 */
package com.jalvelix.android.page.home.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.component.service.MediaBufferingCallback;
import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.AudioEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.common.media.PlayState;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.page.shared.viewport.PlayerView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.DateUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class AudioPlayingPresenter extends BasePresenter<PlayerView, AudioPlayingPresenter.PlaybackState> {

    //region member field
    private static final String TAG = "AudioPlaying";
    /**
     * Package-private so AlbumLoadCallback can post to it. Null means no player is attached, and
     * most commands become no-ops.
     */
    Playback player;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private SpeechService albumRepository;
    /**
     * One listener instance is reused for every player, so isCallbackRegistered can detect a
     * duplicate and unregisterCallback can remove it.
     */
    private PlaybackListener playbackListener;
    //endregion

    @Override
    public PlaybackState createLifecycle() {
        return newState();
    }

    //region Constructor
    @Inject
    AudioPlayingPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                          SpeechService repository) {
        this.lifecycleProvider = lifecycleProvider;
        albumRepository = repository;
        playbackListener = new PlaybackListener();
    }
    //endregion

    //region Lifecycle
    public PlaybackState newState() {
        return new PlaybackState();
    }

    @Override
    public void detachView() {
        if (player != null) {
            player.unregisterCallback(playbackListener);
            player = null;
        }
        super.detachView();
    }
    //endregion

    //region Service dispatch event
    public void attachPlayer(Playback player, boolean refreshState) {
        registerListener(player);
        this.player = player;
        if (refreshState) {
            refreshPlaybackState();
        }
    }
    //endregion

    //region Startup event
    public void setCoverUrl(String url) {
        // Stored as a non-null string because it is passed as an argument to the start, pause and
        // end analytics events.
        lifecycle.coverUrl = StringUtils.toNonNullString(url);
    }

    //region Album loading
    public void loadAlbum(String albumId) {
        // The request is cut off when the activity is destroyed, so AlbumLoadCallback may never
        // run.
        albumRepository.getAlbumContent(albumId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AlbumLoadCallback(this, albumId));
    }
    //endregion

    //region Playback control
    public void togglePlayPause() {
        Log.d(TAG, "processPlayOrPause: ");
        if (player != null) {
            // The label is the title only while a sermon is bound. An empty label suppresses the
            // pause event but not the start event.
            String label = lifecycle.sermon == null
                    ? "" : lifecycle.title;
            if (lifecycle.isPlaying) {
                if (!TextUtils.isEmpty(label)) {
                    // The int is read as milliseconds, so 125000 gives "02:05"; minutes go on past
                    // an hour.
                    CharSequence txt = DateUtils.formatDuration(lifecycle.progress);
                    trackEvent("播放器", "暂停", lifecycle.coverUrl, AnalyticsUtils.buildParams(
                            "Name", label,
                            "progress", txt).toMap());
                }
                // isPlaying is not cleared here; it is cleared when the player reports state 1 or
                // 2 through onPlayStateChanged.
                player.previous2();
            } else {
                PlayConfig playing = player.obtainCurrentPlaying();
                String mediaResUri = lifecycle.audioUrl;
                // Resumes only when the same audio URL is loaded, the item is not completed and
                // canResume is set. For example, after a successful onPlaybackCompleted canResume
                // is false, so pressing play prepares the sermon from scratch.
                if (lifecycle.canResume && lifecycle.sermon != null
                        && playing != null
                        && !playing.isCompleted()
                        && TextUtils.equals(mediaResUri, playing.getMediaUri())) {
                    lifecycle.isPlaying = true;
                    player.next();
                } else {
                    // A fresh prepare needs the listener so onPrepared2 can set duration and
                    // canResume; isPlaying stays unchanged until then.
                    registerListener(player);
                    player.prepare(new PlayConfig.Builder()
                            .src(mediaResUri)
                            .type("me.jalvelix.android.type.AUDIO_PLAY_SERMON")
                            .extra(lifecycle.sermon).build());
                }
                trackEvent("播放器", "开始", lifecycle.coverUrl, AnalyticsUtils.buildParams("Name", label).toMap());
                if (isViewAttached()) {
                    // Posts the same AudioEvent(-1, 1) that onPrepared2 sends, and likewise only
                    // while the view is attached.
                    view.setPlayState(true, true, lifecycle.isPlaying);
                    EventBus.getDefault()
                            .post(new AudioEvent(-1, 1));
                }
            }
        }
    }

    public void skipTrack(int direction) {
        if (player != null) {
            // The bars are zeroed first so they don't show the old track's progress before
            // refreshPlaybackState reads the new item.
            resetProgressView();
            String label = null;
            // Direction 0 calls neither method and logs nothing, but still clears the binding and
            // refreshes.
            if (direction < 0) {
                player.clearPlaylist();
                label = "上一首";
            } else if (direction > 0) {
                player.resume();
                label = "下一首";
            }
            if (!TextUtils.isEmpty(label)
                    && lifecycle.sermon != null) {
                trackEvent("播放器", label, lifecycle.title,
                        AnalyticsUtils.buildParams("id", lifecycle.sermonId).toMap());
            }
            // Clearing sermon forces refreshPlaybackState to rebind the view to the item the
            // player now reports, even if its audio URL matches the old one.
            lifecycle.sermon = null;
            refreshPlaybackState();
        }
    }

    // 进入微课详情页面
    public void openDetail() {
        // Needs both a context and a bound sermon; the sermon's action is normalized before the
        // intent is built.
        if (context != null && lifecycle.sermon != null) {
            UriRouter.createIntent(
                    context,
                    UriRouter.normalizeUri(lifecycle.sermon.getAction()));
            trackEvent("播放器", "详情");
        }
    }
    //endregion

    //endregion

    //region Helper
    void registerListener(Playback player) {
        // The isCallbackRegistered check stops repeated calls from attachPlayer, togglePlayPause
        // and AlbumLoadCallback from adding the listener twice. The seek to 0 happens only on a
        // new registration.
        if (player != null && !player.isCallbackRegistered(playbackListener)) {
            player.seekTo(0);
            player.registerCallback((MediaPlaybackCallback) playbackListener);
        }
    }

    private void resetProgressView() {
        if (isViewAttached()) {
            view.setDuration(0);
            view.setBufferedProgress(0, 0);
            view.updatePlayingProgress(0);
        }
    }

    private void refreshPlaybackState() {
        if (player != null) {
            // Falls back to looking the item up by the last known sermonId when the player reports
            // nothing current.
            PlayConfig playingItem = player.obtainCurrentPlaying();
            if (playingItem == null) {
                playingItem = player.obtainPlayItem(lifecycle.sermonId);
            }
            Object extra = playingItem == null ? null : playingItem.getExtra();
            // Only a sermon-typed item whose extra is a SermonInfo counts. Anything else,
            // including no item, resets canResume, isPlaying and progress and unregisters the
            // listener. Duration and bufferedProgress keep their last values.
            if (playingItem != null
                    && TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_SERMON", playingItem.getType())
                    && extra != null && extra instanceof SermonInfo) {
                PlayState state = playingItem.state();
                lifecycle.isPlaying = state.isPlaying();
                lifecycle.duration = state.mDuration;
                lifecycle.progress = state.mProgress;
                // Scales bufferedPercent to the duration; for example, duration 200000 at 25
                // percent gives 50000.
                lifecycle.bufferedProgress = (int) (lifecycle.duration * state.bufferedPercent / 100.f);
                SermonInfo info = (SermonInfo) extra;
                // The sermon fields and the view binding are rewritten only when nothing is bound
                // or the audio URL changed, so repeated refreshes of one track don't rebind the
                // view.
                if (lifecycle.sermon == null
                        || !TextUtils.equals(info.getAudioSrc(), lifecycle.audioUrl)) {
                    lifecycle.sermon = info;
                    lifecycle.sermonId = info.getId();
                    lifecycle.audioUrl = info.getAudioSrc();
                    lifecycle.title = info.getName();
                    // controlFlags is updated only on this rebinding path.
                    lifecycle.controlFlags = player.getPlayMode();
                    if (isViewAttached()) {
                        // Only in debug builds with empty lyrics: fixed text is written into
                        // info.lyrics. The SermonInfo is the play item's extra, so the text stays
                        // with it.
                        if (TextUtils.isEmpty(info.getLyrics()) && !AppStats.isRelease) {
                            info.lyrics = "盗墓不是游览观光，\n" +
                                    "不是吟诗作对，\n" +
                                    "不是描画绣花，\n" +
                                    "不能那样文雅，\n" +
                                    "那样闲庭信步，\n" +
                                    "含情默默，\n" +
                                    "那样天地君亲师。\n" +
                                    "盗墓是一门技术，\n" +
                                    "一门进行破坏的技术。\n" +
                                    "古代贵族们建造坟墓的时候，\n" +
                                    "一定是想方设法地防止被盗，\n" +
                                    "故此无所不用其极，\n" +
                                    "在墓中设置种种机关暗器，\n" +
                                    "消息① 埋伏，有巨石、流沙、毒箭、毒虫、陷坑等等数不胜数。\n" +
                                    "到了明代，受到西洋奇技淫巧的影响，一些大墓甚至用到了西洋的八宝转心机关，\n" +
                                    "尤其是清代的帝陵，堪称集数千年防盗技术于一体的杰作。";
                        }
                        view.bindSermon(info.getName(), info.getAction(), info);
                    }
                }
            } else {
                lifecycle.canResume = false;
                lifecycle.isPlaying = false;
                lifecycle.progress = 0;
                if (player != null) {
                    player.unregisterCallback(playbackListener);
                }
            }
            if (isViewAttached()) {
                view.setPlayState(lifecycle.isPlaying, true, lifecycle.isPlaying);
                // control flags: bits 2 and 4 switch the two skip controls off
                view.setControlFlags(lifecycle.controlFlags > 0
                                && (lifecycle.controlFlags & 2) == 0,
                        lifecycle.controlFlags > 0
                                && (lifecycle.controlFlags & 4) == 0);
                view.setDuration(lifecycle.duration);
                view.updatePlayingProgress(lifecycle.progress);
                // The first argument is passed as 0 here, whereas onBufferingChanged passes the
                // real fraction.
                view.setBufferedProgress(0, lifecycle.bufferedProgress);
            }
        }
    }
    //endregion

    //region Inner class
    static final class PlaybackState extends EmptyPresenterLifecycle {
        boolean isPlaying;
        boolean canResume;
        int controlFlags;
        int duration;
        int progress;
        int bufferedProgress;
        SermonInfo sermon;
        String audioUrl;
        String sermonId;
        String title;
        String coverUrl;
    }

    /**
     * Receives callbacks from whichever player it is registered on and writes into the presenter's
     * lifecycle record and view.
     */
    private class PlaybackListener extends MediaPlayingService.PlaybackCallbackAdapter
            implements MediaBufferingCallback {
        @Override
        public void onPrepared2(int duration) {
            // canResume is set before the refresh so a later togglePlayPause can resume this item.
            // isPlaying is forced true after refreshPlaybackState, overriding whatever play state
            // the item reported during the refresh.
            resetProgressView();
            lifecycle.canResume = true;
            lifecycle.duration = duration;
            if (player != null) {
                refreshPlaybackState();
            }
            lifecycle.isPlaying = true;
            if (isViewAttached()) {
                view.setDuration(duration);
                view.setPlayState(true, false, true);
                EventBus.getDefault().post(new AudioEvent(-1, 1));
            }
        }

        @Override
        public void onProgress(int progress) {
            // Any progress tick marks the record as playing.
            if (!lifecycle.isPlaying) {
                lifecycle.isPlaying = true;
            }
            if (isViewAttached()) {
                view.updatePlayingProgress(progress);
            }
        }

        @Override
        public void onPlaybackCompleted(boolean successful) {
            // An unsuccessful completion only posts AudioEvent(-1, 2). A successful one logs the
            // end event, zeroes the bars, may auto-advance, then checks login before posting
            // AudioEvent(-1, 3).
            if (successful) {
                lifecycle.canResume = false;
                trackEvent("播放器", "结束", lifecycle.coverUrl, AnalyticsUtils.buildParams(
                        "Name", lifecycle.title,
                        "duration", DateUtils.formatDuration(lifecycle.duration)).toMap());
                resetProgressView();
                // Auto-advance uses the same test as the second control in refreshPlaybackState:
                // flags above 0 with bit 4 clear.
                if (lifecycle.controlFlags > 0 && (lifecycle.controlFlags & 4) == 0) {
                    skipTrack(1);
                }
                // The cast requires context to be an Activity.
                AppPrefs.getInstance(context).redirectToLoginIfNeeded((Activity) context, 591);
            }
            EventBus.getDefault().post(new AudioEvent(-1, successful ? 3 : 2));
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // States 1 and 2 both mark the record as not playing, 3 shows playing, and any other
            // state is ignored.
            switch (playState) {
                case 1:
                case 2: {
                    lifecycle.isPlaying = false;
                    if (isViewAttached()) {
                        view.setPlayState(false, true, false);
                    }
                    break;
                }
                case 3: {
                    view.setPlayState(true, true, true);
                    break;
                }
            }
        }

        @Override
        public void onBufferingChanged(int percent) {
            // For example, percent 40 with duration 300000 gives the fraction 0.4 and 120000
            // buffered.
            float bufferedFloatPercent = percent / 100.f;
            lifecycle.bufferedProgress = (int) (lifecycle.duration * bufferedFloatPercent);
            if (isViewAttached()) {
                view.setBufferedProgress(bufferedFloatPercent, lifecycle.bufferedProgress);
            }
        }

        @Override
        public void onBufferStatChanged(boolean buffering) {
        }
    }
    //endregion

}

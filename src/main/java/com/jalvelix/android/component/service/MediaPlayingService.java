/*
 * Runs audio playback as an Android service that clients bind to. Clients hand the binder single
 * PlayConfig items or whole playlists, and receive progress, state and buffering events through
 * weakly held callbacks. Each config is filed under a track type derived from its play type: there
 * is one PlayStack of configs by tag and one Playlist per track type, and currentConfig and
 * playlist point at the active pair. startPlayback prepares media through PlayerHelper, then
 * onPrepared, performPlay and startPlayer start it and a 500 ms timer polls the position.
 * finishPlayback, pausePlaying and stopPlayback end a session, save listen progress and report
 * listening time. Audio focus changes and volume fades run through a main-looper handler, and a
 * foreground notification mirrors the current item and sends its button presses back as service
 * intents.
 */
package com.jalvelix.android.component.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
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
import com.jalvelix.android.prefs.SpeechPrefs;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.common.media.PlayInfo;
import com.jalvelix.android.model.biz.common.media.PlayStack;
import com.jalvelix.android.model.biz.common.media.PlayState;
import com.jalvelix.android.model.biz.common.media.Playlist;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.page.shared.AudioPlayerActivity;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelper;
import com.jalvelix.android.utils.image.ImageBitmapSubscriber;
import com.jalvelix.android.utils.image.ImageSpec;
import com.jalvelix.android.utils.media.PlayerHelper;
import com.jalvelix.android.utils.notification.NotificationHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jalvelix.android.R;

/**
 * The service itself is the listener for MediaPlayer and audio focus events; onCreate registers it
 * with PlayerHelper, so all player callbacks land in the on* methods below.
 */
public class MediaPlayingService extends Service implements
        AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener {

    static final String TAG = "MediaPlayService";

    /**
     * Public actions other components send through startService: the first stops whatever is
     * playing, the second stops the service itself.
     */
    public static final String ACTION_STOP_MEDIA_PLAYING = "me.jalvelix.android.action.STOP_MEDIA_PLAYING";
    public static final String ACTION_STOP_MEDIA_SERVICE = "me.jalvelix.android.action.STOP_MEDIA_SERVICE";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaybackStateDef {
    }

    /**
     * Bit flags combined in PlayState.mState and in playbackStatus; each uses its own bit (1, 2,
     * 4), so PREPARED together with PLAYING is 3, and STATE_IDLE 0 means no bit is set.
     */
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_IDLE = 0;

    /**
     * Values sent through onStateChanged; besides these, the service reports 1 after a stop or
     * completion and 6 right after a media is handed over for preparing.
     */
    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_PLAYING = 3;
    public static final int PLAYER_STATE_PAUSED = 2;
    /**
     * Static, so it is shared by every instance and readable without binding; it mirrors the last
     * transition seen here and is set to -1 on pause.
     */
    public static int playbackStatus = 0;

    /**
     * Message codes for MediaPlayingHandler; the two fade codes re-post themselves every 10 ms
     * until the volume reaches its bound.
     */
    private static final int MSG_AUDIO_FOCUS_CHANGE = 0;
    private static final int MSG_FADE_OUT = 384;
    private static final int MSG_FADE_IN = 757;

    /**
     * Bits for advanceFlags, read by playNext after a completion: ADVANCE_NEXT takes the next
     * playlist item, and ADVANCE_TOP calls playlist.top() when no next item was taken.
     */
    private static final int ADVANCE_TOP = 1;
    private static final int ADVANCE_NEXT = 2;

    @Retention(RetentionPolicy.SOURCE)
    private @interface AdvanceFlagDef {

    }

    private static final int ADVANCE_REPEAT = 4;

    /**
     * One fixed id, so each startForeground call replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 160;

    /**
     * Notification button actions. onStartCommand routes every action starting with the
     * PLAYER_NOTIFICATION prefix to handleNotificationAction, so a new button action must keep
     * that prefix.
     */
    private static final String ACTION_NOTIFICATION_CLOSE = "me.jalvelix.android.action.PLAYER_NOTIFICATION_CLOSE_SHADER";
    private static final String ACTION_NOTIFICATION_PLAY_OR_PAUSE = "me.jalvelix.android.action.PLAYER_NOTIFICATION_PLAY_OR_PAUSE";
    private static final String ACTION_NOTIFICATION_NEXT = "me.jalvelix.android.action.PLAYER_NOTIFICATION_SWITCH_NEXT";
    private static final String ACTION_NOTIFICATION_PREVIOUS = "me.jalvelix.android.action.PLAYER_NOTIFICATION_SWITCH_PREVIOUS";

    /**
     * Keys for the stacks and playlists maps, produced from a config's play type by
     * resolveTrackType.
     */
    private static final String TRACK_TYPE_COMMON = "track_type_common";
    private static final String TRACK_TYPE_COMMON_FOREGROUND = "track_type_common_foreground";
    private static final String TRACK_TYPE_QUEUE = "track_type_queue";
    private static final String TRACK_TYPE_PLAYLIST = "track_type_playlist";

    /**
     * Bound to the main looper in onCreate, so focus changes and fades run on the main thread in
     * the order they were posted.
     */
    private MediaPlayingHandler handler;

    /**
     * Created once in onCreate and returned to every client from onBind.
     */
    private Playback binder;

    private PlayerHelper player;
    /**
     * Per track type: a PlayStack of configs looked up by tag, and the Playlist that next and
     * previous move through. Both maps are filled lazily by getOrCreateStack and
     * getOrCreatePlaylist.
     */
    private Map<String, PlayStack> stacks;
    private Map<String, Playlist> playlists;

    /**
     * The 500 ms position poll. startPlayer starts it, and finishPlayback, onDestroy or
     * queryPosition dispose it.
     */
    private Disposable progressSubscription;

    /**
     * Held weakly, so a client must keep its own strong reference or events silently stop. Inside
     * this file the simple name MediaPlaybackCallback means the nested class below, which is why
     * the package interface is written out in full.
     */
    private WeakReference<com.jalvelix.android.component.service.MediaPlaybackCallback> playbackCallbackRef;
    private WeakReference<MediaBufferingCallback> bufferingCallbackRef;

    /**
     * volatile because the progress poll reads it on a computation thread while the main thread
     * replaces it.
     */
    private volatile PlayConfig currentConfig;

    /**
     * The playlist of currentType; startPlayback and postPlaylistAt keep the two in step.
     */
    private Playlist playlist;
    private String currentType = TRACK_TYPE_COMMON;

    /**
     * Last value sent to onStateChanged.
     */
    private int playerState;
    private boolean released;

    /**
     * Set only when a transient focus loss paused audio that was playing; a later focus gain then
     * resumes playback instead of fading in.
     */
    private boolean pausedByFocus;

    /**
     * Hand-off for the notification cover: the Fresco callback stores a copy and sets
     * coverPending, and the next updateForeground applies it and clears both, so each fresh
     * notification fetches the cover again.
     */
    private Bitmap cachedCover;
    private boolean coverPending = false;

    /**
     * Set through the binder's seekTo; while it is zero, playNext starts nothing after a
     * completion.
     */
    private int advanceFlags;

    /**
     * Wall-clock time of the last successful start. reportPlayingStop measures from it and zeroes
     * it, so one start is reported once.
     */
    private long playStartMillis;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, which works directly on this instance's fields.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.stacks = new HashMap<>();
        this.playlists = new HashMap<>();
        this.player = new PlayerHelper(this);
        // Routes prepare, completion, error, info and buffering events from the helper's player to
        // this service.
        this.player.setListener(this);
        this.handler = new MediaPlayingHandler(this, Looper.getMainLooper());
        this.binder = new PlaybackBinder();
    }

    @Override
    public void onDestroy() {
        // The notification is removed and the poll is disposed before the player is recycled, so
        // the timer stops asking the player for its position first.
        updateForeground(false);
        if (this.progressSubscription != null) {
            this.progressSubscription.dispose();
            this.progressSubscription = null;
        }
        this.player.recycle();
        // Dropping both references keeps late events from reaching clients once the service is
        // destroyed.
        this.playbackCallbackRef = null;
        this.bufferingCallbackRef = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts this sticky service, so it is checked before
        // reading the action.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // Notification button presses arrive here as service intents built in
                // bindRemoteViews.
                if (action.startsWith("me.jalvelix.android.action.PLAYER_NOTIFICATION")) {
                    handleNotificationAction(action);
                } else {
                    switch (action) {
                        case ACTION_STOP_MEDIA_PLAYING:
                            Log.d(TAG, "onStartCommand: stop media from intent.");
                            // LIMIT_ANY makes stopPlayback match whatever type is current.
                            stopPlayback(PlayConfig.PLAY_TYPE_LIMIT_ANY);
                            break;
                        case ACTION_STOP_MEDIA_SERVICE:
                            stopSelf();
                            break;
                    }
                }
            }
        }
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Maps player errors to callback codes. Server died releases the player and reports 0. For
        // unknown errors, I/O reports 1, a timeout reports -1 and anything else reports 0. Every
        // other what value is ignored.
        com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
        switch (what) {
            case 38:
            case -38:
                // errors reported for calls made in a wrong player state are ignored
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                // The helper drops the dead player; the next startPlayback calls initPlayer again
                // because isPlayerPrepared then reports false.
                this.player.releasePlayer();
                if (callback != null) {
                    callback.onError(0);
                }
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                switch (extra) {
                    case MediaPlayer.MEDIA_ERROR_IO:
                        if (callback != null) {
                            callback.onError(1);
                        }
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        if (callback != null) {
                            callback.onError(-1);
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.onError(0);
                        }
                        break;
                }
                break;
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Marks the config prepared, records the duration with position 0 and clears the buffered
        // share, then tells the client the duration. Only configs with autoPlay start at once; the
        // others wait, prepared, until performPlay is reached through the binder's next() or the
        // notification.
        int duration = player.getDuration();
        // With no current config the event is ignored.
        if (this.currentConfig != null) {
            this.currentConfig.state().mState |= STATE_PREPARED;
            this.currentConfig.state().progress(duration, 0);
            this.currentConfig.state().resetBufferedProgress();
            com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
            if (callback != null) {
                callback.onDurationChanged(duration);
            }
            if (this.currentConfig.isAutoPlay()) {
                performPlay();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A finished sermon that carries its SermonInfo extra is reported as a listen task to
        // KoalaTasksService. A failure to start that service is printed and does not stop the
        // completion handling.
        if (this.currentConfig != null
                && TextUtils.equals(this.currentConfig.getType(), PlayConfig.PLAY_TYPE_SERMON)) {
            Object extra = this.currentConfig.getExtra();
            if (extra != null) {
                SermonInfo ent = (SermonInfo) extra;
                TaskFinishedEvent event
                        = new TaskFinishedEvent.TaskFinishedEventBuilder()
                                .setType("listen").setTarget(ent.getName()).setSource(ent.getId()).build();
                try {
                    startService(new Intent(KoalaTasksService.ACTION_TASK_ACP)
                            .setClass(this, KoalaTasksService.class).putExtra(KoalaTasksService.EXTRA_ACP_TASK_DATA, event));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // finishPlayback(true) saves progress, marks the config completed and zeroes its position
        // while the config is still flagged playing. stopIfMatches with an empty type then stops
        // and releases the player whatever its type.
        finishPlayback(true);
        stopIfMatches("");
        com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
        // State 1 together with onPlayingChanged(true) tells clients the item reached its end; the
        // adapters below read true as completion.
        this.playerState = 1;
        if (callback != null) {
            callback.onStateChanged(this.playerState);
            callback.onPlayingChanged(true);
        }
        // Advances only as far as advanceFlags allow; with no flags set nothing further plays.
        playNext();

    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        // percent is the share of the media buffered, 0 to 100, as MediaPlayer reports it; it is
        // stored on the config's state as well as forwarded.
        if (this.currentConfig != null) {
            this.currentConfig.state().bufferedPercent = percent;
        }
        MediaBufferingCallback callback = getBufferingCallback();
        if (callback != null) {
            callback.onBufferingChanged(percent);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        // Only buffering start and end are forwarded. true is returned just when a buffering
        // callback received them; every other info code returns false.
        Log.d(TAG, String.format("onInfo: what[%d], extra[%d]", what, extra));
        MediaBufferingCallback callback = getBufferingCallback();
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (callback != null) {
                    callback.onBufferStatChanged(true);
                    return true;
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (callback != null) {
                    callback.onBufferStatChanged(false);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Posted instead of handled inline, so focus changes run on the main looper in order with
        // any pending fade messages.
        Message msg = this.handler.obtainMessage(MSG_AUDIO_FOCUS_CHANGE);
        msg.arg1 = focusChange;
        this.handler.sendMessage(msg);
    }

    private void setAdvanceFlags(@AdvanceFlagDef int flags) {
        this.advanceFlags = flags;
    }

    /**
     * Maps a play type to its track key: sermon to playlist, course to common foreground, round
     * table to queue, and every other type, radio included, to common. Types that share a key
     * share one stack and one playlist.
     */
    private String resolveTrackType(@NonNull String type) {
        String trackType;
        switch (type) {
            case PlayConfig.PLAY_TYPE_SERMON:
                trackType = TRACK_TYPE_PLAYLIST;
                break;
            case PlayConfig.PLAY_TYPE_COURSE:
                trackType = TRACK_TYPE_COMMON_FOREGROUND;
                break;
            case PlayConfig.PLAY_TYPE_ROUND_TABLE:
                trackType = TRACK_TYPE_QUEUE;
                break;
            default:
                trackType = TRACK_TYPE_COMMON;
        }
        return trackType;
    }

    @Nullable
    private PlayStack getOrCreateStack(String trackType) {
        PlayStack stack;
        // Only an empty key yields null; resolveTrackType never returns an empty key, so
        // getStackForType can promise a stack.
        if (TextUtils.isEmpty(trackType)) {
            stack = null;
        } else {
            stack = this.stacks.get(trackType);
            if (stack == null) {
                stack = new PlayStack();
                this.stacks.put(trackType, stack);
            }
        }
        return stack;
    }

    @NonNull
    private PlayStack getStackForType(@NonNull String type) {
        return getOrCreateStack(resolveTrackType(type));
    }

    @NonNull
    private Playlist getOrCreatePlaylist(String trackType) {
        // Created on first use, so reading the playlist of an unused type adds an empty entry to
        // the map.
        Playlist list = this.playlists.get(trackType);
        if (list == null) {
            list = new Playlist();
            this.playlists.put(trackType, list);
        }
        return list;
    }

    /**
     * Makes config current and hands its URI to the player; preparation finishes in onPrepared.
     * Any previous session is closed first, so its progress is saved and reported before
     * currentConfig changes.
     */
    private void startPlayback(@NonNull PlayConfig config) {
        boolean isCurrentSet = this.currentConfig != null;
        // An item that is playing is ended without completion, and its player is stopped and
        // released.
        if (isCurrentSet && this.currentConfig.isPlaying()) {
            finishPlayback(false);
            stopIfMatches("");
        }
        // Restarting the same URI resets the player, so the media is prepared again from the start
        // instead of resumed.
        if (isCurrentSet && TextUtils.equals(this.currentConfig.getMediaUri(), config.getMediaUri())) {
            finishPlayback(false);
            this.player.resetPlayer();
        }
        // A tag identifies a config in its stack. An unseen tag is pushed; for a known tag the
        // stored entry's state is reset and the stored entry stays in the stack.
        PlayStack stack = getStackForType(config.getType());
        PlayConfig backup = stack.get(config.getTag());
        if (backup == null) {
            stack.push(config);
        } else {
            backup.state().reset();
        }
        this.currentConfig = config;
        this.currentType = resolveTrackType(this.currentConfig.getType());
        // Switching the config also switches the active playlist to that config's track type.
        this.playlist = getOrCreatePlaylist(this.currentType);
        String uri = this.currentConfig.getMediaUri();
        // A config reused from an earlier run may still carry completed or playing marks. Each one
        // found is toggled off with xor, and playbackStatus records it.
        if (this.currentConfig.isCompleted()) {
            playbackStatus = STATE_COMPLETED;
            this.currentConfig.state().mState ^= STATE_COMPLETED;
        }
        if (this.currentConfig.isPlaying()) {
            playbackStatus = STATE_PLAYING;
            this.currentConfig.state().mState ^= STATE_PLAYING;
        }
        this.currentConfig.state().progress(0, 0);
        // An empty URI leaves the config current but prepares nothing.
        if (!TextUtils.isEmpty(uri)) {
            // Resets a player that is still prepared and drops the config's prepared mark; clients
            // then see position and buffering at 0 before loading starts.
            releaseCurrent();
            com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
            if (callback != null) {
                callback.onProgressChanged(0);
            }
            MediaBufferingCallback bufferingCallback = getBufferingCallback();
            if (bufferingCallback != null) {
                bufferingCallback.onBufferingChanged(0);
            }
            Uri builtUri = Uri.parse(uri);
            // While the helper is still preparing an earlier media, this URI is not loaded, even
            // though the config is already current.
            if (builtUri != null && !this.player.isPreparing()) {
                if (!this.player.isPlayerPrepared()) {
                    this.player.initPlayer();
                }
                // Without a connection nothing is prepared and the callback receives -100; with
                // one, state 6 is reported as soon as the media is handed over.
                if (NetworkUtils.isConnected(this)) {
                    this.player.prepareMedia(builtUri, AudioManager.STREAM_MUSIC);
                    this.playerState = 6;
                    if (callback != null) {
                        callback.onStateChanged(this.playerState);
                    }
                } else if (callback != null) {
                    callback.onError(-100);
                }
            }
        }
    }

    /**
     * Only logs when the player is already playing. Otherwise it asks for full audio focus on the
     * music stream, with startPlayer as the follow-up, and posts the notification.
     */
    private void performPlay() {
        if (this.player.isPlaying()) {
            Log.i(TAG, "performPlayAudio: audio[" + this.currentConfig.getTag() + "] is playing.");
        } else {
            this.player.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN,
                    this::startPlayer);
            updateForeground(true);
        }
    }

    /**
     * Reports error 0 when the helper has nothing prepared and a callback is registered. On a good
     * start it records the start time, marks the config playing and starts the position poll. An
     * IllegalStateException from the player returns without changing any state.
     */
    final void startPlayer() {
        com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
        if (!this.player.isPrepared() && callback != null) {
            callback.onError(0);
        } else {
            try {
                this.player.startPlayer();
            } catch (IllegalStateException e) {
                return;
            }
            this.playStartMillis = Calendar.getInstance().getTimeInMillis();
            this.playerState = PLAYER_STATE_PLAYING;
            if (this.currentConfig != null) {
                playbackStatus = STATE_PLAYING;
                this.currentConfig.state().mState |= STATE_PLAYING;
                if (callback != null) {
                    callback.onStateChanged(this.playerState);
                }
                // Every 500 ms on a computation thread, the poll skips ticks with no current
                // config, reads the position, and delivers it on the main thread. Once the config
                // stops playing it emits -1 after disposing the timer. A 10 s stretch of playback
                // gives 20 updates.
                this.progressSubscription = Observable.interval(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .filter(this::hasCurrentConfig).map(this::queryPosition)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateProgress,
                                Throwable::printStackTrace);
            }
        }
    }

    /**
     * Filter step of the poll; its argument is the tick count and goes unused.
     */
    private boolean hasCurrentConfig(Long it) throws Exception {
        return this.currentConfig != null;
    }

    private Integer queryPosition(Long it) throws Exception {
        // Runs on the computation thread. Once the config no longer counts as playing, the poll
        // disposes itself and emits -1 as its last value.
        boolean isSub = this.currentConfig.isPlaying();
        if (!isSub) {
            this.progressSubscription.dispose();
        }
        return isSub ? this.player.getCurrentPosition() : -1;
    }

    private void updateProgress(Integer progress) throws Exception {
        com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
        // Every value, -1 included, is stored on the config's state; clients receive only real
        // positions.
        this.currentConfig.state().progress(0, progress);
        if (progress != -1 && callback != null) {
            callback.onProgressChanged(progress);
        }
    }

    /**
     * When the player is playing, it is paused, the notification is kept and the paused position
     * is sent. The session is then closed through finishPlayback, which saves progress and reports
     * listening time.
     */
    private void pausePlaying() {
        com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
        if (this.player.isPlaying()) {
            this.player.pausePlayer();
            updateForeground(true);
            int position = this.player.getCurrentPosition();
            if (position != -1 && callback != null) {
                callback.onProgressChanged(position);
            }
            finishPlayback(false);
            if (this.currentConfig != null) {
                // The paused player stays prepared, so the config keeps its prepared bit.
                this.currentConfig.state().mState |= STATE_PREPARED;
            }
        }
        // Clears a playing flag left on the config when the player itself was not playing.
        if (this.currentConfig != null && this.currentConfig.isPlaying()) {
            this.currentConfig.state().mState ^= STATE_PLAYING;
        }
        // Clients always hear paused with onPlayingChanged(false), even when nothing was playing,
        // and playbackStatus becomes -1.
        this.playerState = PLAYER_STATE_PAUSED;
        if (callback != null) {
            callback.onStateChanged(this.playerState);
            callback.onPlayingChanged(false);
        }
        playbackStatus = -1;
    }

    /**
     * An empty type or LIMIT_ANY matches anything. Any other type stops playback only when it is
     * the current config's type, so a stop from another section leaves playback alone.
     */
    private void stopPlayback(@NonNull String type) {
        if (TextUtils.isEmpty(type)
                || TextUtils.equals(PlayConfig.PLAY_TYPE_LIMIT_ANY, type)
                || (this.currentConfig != null && TextUtils.equals(this.currentConfig.getType(), type))) {
            // finishPlayback must run before currentConfig is cleared, because it reads the config
            // to save progress and report time.
            finishPlayback(false);
            stopIfMatches(type);
            this.currentConfig = null;
            this.playerState = 1;
            com.jalvelix.android.component.service.MediaPlaybackCallback callback = getPlaybackCallback();
            if (callback != null) {
                callback.onStateChanged(this.playerState);
                callback.onPlayingChanged(false);
            }
            // The notification is removed; a later performPlay posts it again.
            updateForeground(false);
        }
    }

    /**
     * A playing item seeks at once. A prepared item that has not completed is started first, so
     * seeking from pause also resumes it. An unprepared or completed item ignores the seek.
     */
    private void seekPlayback(int progress) {
        if (this.player.isPlaying()) {
            this.player.seekPlayer(progress);
        } else if (this.currentConfig != null && this.currentConfig.isPrepared() && !this.currentConfig.isCompleted()) {
            this.player.startPlayer();
            this.player.seekPlayer(progress);
        }
    }

    /**
     * Same type rule as stopPlayback. Every caller in this file passes an empty string or a type
     * stopPlayback already matched, so the stop and release always happen. Releasing also pops
     * completed auto-release configs from their stack.
     */
    private void stopIfMatches(@NonNull String type) {
        if (TextUtils.isEmpty(type)
                || TextUtils.equals(PlayConfig.PLAY_TYPE_LIMIT_ANY, type)
                || (this.currentConfig != null && TextUtils.equals(this.currentConfig.getType(), type))) {
            if (this.player.isPlaying()) {
                this.player.stopPlayer();
            }
            releaseCurrent();
        }
    }

    /**
     * Ends the current session. It stops the poll; if the config is playing, it also saves or
     * clears listen progress by type, clears the playing bit, reports the time listened and
     * updates the notification. toBegin marks a natural end.
     */
    private void finishPlayback(boolean toBegin) {
        if (this.progressSubscription != null) {
            this.progressSubscription.dispose();
            this.progressSubscription = null;
        }
        if (this.currentConfig != null && this.currentConfig.isPlaying()) {
            PlayState state = this.currentConfig.state();
            // The value to save depends on the type: sermons save nothing (0), radio uses the
            // state's stored progress, and round tables use the queue position clamped at 0, so a
            // queue position of 3 saves 3 under the album id.
            long lastProgress = 0L;
            switch (this.currentConfig.getType()) {
                case PlayConfig.PLAY_TYPE_SERMON:
                    break;
                case PlayConfig.PLAY_TYPE_RADIO:
                    lastProgress = this.currentConfig.state().mProgress;
                    break;
                case PlayConfig.PLAY_TYPE_ROUND_TABLE:
                    Playlist list = getOrCreatePlaylist(TRACK_TYPE_QUEUE);
                    lastProgress = Math.max(list.curPosition(), 0);
                    break;
            }
            // The xor clears the playing bit, which the check above found set, and flips the
            // prepared bit. With playbackStatus at STATE_PLAYING (2) it becomes 2 ^ 3 = 1.
            playbackStatus ^= (STATE_PLAYING | STATE_PREPARED);
            state.mState ^= (STATE_PLAYING | STATE_PREPARED);
            reportPlayingStop(this.currentConfig);
            // A natural end marks completion and rewinds position and buffering, so the config
            // replays from 0.
            if (toBegin) {
                playbackStatus = STATE_COMPLETED;
                state.mState |= STATE_COMPLETED;
                state.progress(0, 0);
                state.resetBufferedProgress();
            }
            // Only positive values are saved, and -1 clears the album's stored state; of the three
            // sources, only the radio progress can be negative.
            if (lastProgress != 0L) {
                PlayInfo info = this.currentConfig.getPlayInfo();
                if (lastProgress > 0L) {
                    SpeechPrefs.getInstance(getApplicationContext())
                            .saveListenProgress(info.getAlbumId(), lastProgress);
                } else if (lastProgress == -1L) {
                    SpeechPrefs.getInstance(getApplicationContext()).clearSpeechState(info.getAlbumId());
                }
            }
            // The notification stays after a pause or stop, and after a completion when the
            // playlist has items after this one; it goes away when the last item completes.
            updateForeground(!toBegin || !this.playlist.isTheLast());
        }
    }

    /**
     * Resets a prepared player and removes the config's prepared mark. A completed config with
     * autoRelease is then popped from its stack by tag, so obtainPlayItem no longer returns it.
     */
    private void releaseCurrent() {
        if (this.player.isPlayerPrepared()) {
            this.player.resetPlayer();
            if (this.currentConfig != null && this.currentConfig.state().isPrepared()) {
                this.currentConfig.state().mState ^= STATE_PREPARED;
            }
        }
        if (this.currentConfig != null && this.currentConfig.isAutoRelease() && this.currentConfig.isCompleted()) {
            PlayStack stack = getStackForType(this.currentConfig.getType());
            stack.pop(this.currentConfig.getTag());
        }
    }

    /**
     * Flags 3 take the next item when there is one, and otherwise call playlist.top() without
     * starting it. Flags 1 only call top(), and flags 0 do nothing. A next item that is found goes
     * through startPlayback, whose autoPlay decides whether it starts.
     */
    private void playNext() {
        PlayConfig next = null;
        if (this.playlist != null) {
            if ((this.advanceFlags & ADVANCE_NEXT) == ADVANCE_NEXT && this.playlist.hasNext()) {
                next = this.playlist.next();
            }
            if ((this.advanceFlags & ADVANCE_TOP) == ADVANCE_TOP
                    && next == null) {
                this.playlist.top();
            }
            if (next != null) {
                startPlayback(next);
            }
        }
    }

    /**
     * Runs only after a recorded start. It measures wall time since startPlayer, formats it as
     * HH:mm:ss and sends an analytics event for sermon, radio and round-table items, labelled
     * artist_catalog with the subject and duration as parameters. Round tables use the album name
     * as subject, and common items are measured but not sent.
     */
    private void reportPlayingStop(PlayConfig config) {
        if (this.playStartMillis > 0L) {
            PlayInfo info = config.getPlayInfo();
            Object extra = config.getExtra();
            String catalog = "";
            String subject = info.getSubject();
            switch (config.getType()) {
                case PlayConfig.PLAY_TYPE_SERMON:
                    catalog = "每日精听";
                    break;
                case PlayConfig.PLAY_TYPE_RADIO:
                    catalog = "圆桌会";
                    break;
                case PlayConfig.PLAY_TYPE_ROUND_TABLE:
                    catalog = "老圆桌";
                    subject = info.getAlbumName();
                    break;
                case PlayConfig.PLAY_TYPE_COMMON:
                default:
                    break;
            }
            // A start 125000 ms ago gives two minutes five seconds; zeroing the start keeps a
            // second stop from reporting the same stretch.
            long duration = Calendar.getInstance().getTimeInMillis() - this.playStartMillis;
            this.playStartMillis = 0L;
            String charSequence = DateFormatter.format("HH:mm:ss", duration, false).toString();
            Log.d(TAG, "catchPlayingStop: " + charSequence);
            EventTracker tracker = JalvelixApplication.getInstance().getAnalyticsManager();
            if (!TextUtils.isEmpty(catalog)) {
                tracker.trackEvent("音频", "时长", String.format("%s_%s", info.getArtist(), catalog),
                        PageEventHelper.buildParams(subject, charSequence).build());
            }
        }
    }

    /**
     * null when no callback was registered, it was unregistered, or its weak reference was
     * cleared.
     */
    @Nullable
    private com.jalvelix.android.component.service.MediaPlaybackCallback getPlaybackCallback() {
        return this.playbackCallbackRef != null ? this.playbackCallbackRef.get() : null;
    }

    @Nullable
    private MediaBufferingCallback getBufferingCallback() {
        return this.bufferingCallbackRef != null ? this.bufferingCallbackRef.get() : null;
    }

    /**
     * Play/pause pauses when playing; otherwise a prepared item starts through next(), and an
     * unprepared one loads the playlist's top or next item through pause(). Next plays the next
     * item via resume(), previous plays the previous one via clearPlaylist(), and close stops
     * playback and drops the notification.
     */
    private void handleNotificationAction(String action) {
        switch (action) {
            case ACTION_NOTIFICATION_PLAY_OR_PAUSE:
                if (this.player.isPlaying()) {
                    this.binder.previous2();
                } else if (this.currentConfig != null) {
                    if (this.currentConfig.isPrepared()) {
                        this.binder.next();
                    } else {
                        this.binder.pause();
                    }
                }
                break;
            case ACTION_NOTIFICATION_NEXT:
                this.binder.resume();
                break;
            case ACTION_NOTIFICATION_PREVIOUS:
                this.binder.clearPlaylist();
                break;
            case ACTION_NOTIFICATION_CLOSE:
                if (this.player.isPlaying()) {
                    this.binder.stop();
                }
                updateForeground(false);
                break;
        }
    }

    /**
     * false removes the notification. true rebuilds both layouts for the current config and calls
     * startForeground, which keeps the service in the foreground; with no current config nothing
     * changes.
     */
    private void updateForeground(boolean isPlaying) {
        if (!isPlaying) {
            stopForeground(true);
        } else if (this.currentConfig != null) {
            PlayInfo info = this.currentConfig.getPlayInfo();
            RemoteViews notificationLayout
                    = new RemoteViews(getPackageName(),
                    R.layout.layout_notification_audio_shader);
            RemoteViews notificationLayoutExpanded
                    = new RemoteViews(getPackageName(),
                    R.layout.layout_notification_audio_shader_big);
            bindRemoteViews(notificationLayout, info);
            bindRemoteViews(notificationLayoutExpanded, info);
            String uri = info.getCoverImage();
            // Without a cover URI a placeholder is shown. Otherwise the first call starts a Fresco
            // fetch and posts the notification without a cover. When the bitmap arrives, a copy is
            // stored and updateForeground runs again, takes the last branch, shows the cover and
            // clears the cache.
            if (TextUtils.isEmpty(uri)) {
                notificationLayout.setImageViewResource(R.id.img_audio_cover,
                        R.drawable.img_placeholder_square_small);
                notificationLayoutExpanded.setImageViewResource(R.id.img_audio_cover,
                        R.drawable.img_placeholder_square_small);
            } else if (!this.coverPending || this.cachedCover == null) {
                Uri builtUri
                        = FrescoHelper.getInstance()
                        .parseUri(uri, ImageSpec.SizeMode.LITTLE);
                Fresco.getImagePipeline()
                        .fetchDecodedImage(ImageRequest.fromUri(builtUri), this)
                        .subscribe(new ImageBitmapSubscriber() {
                            @Override
                            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                                if (bitmap != null) {
                                    // Runs on whichever thread delivers the result, since
                                    // CallerThreadExecutor is used.
                                    cachedCover = Bitmap.createBitmap(bitmap);
                                    coverPending = true;
                                    updateForeground(true);
                                }
                            }
                        }, CallerThreadExecutor.getInstance());
            } else {
                notificationLayout.setImageViewBitmap(R.id.img_audio_cover, this.cachedCover);
                notificationLayoutExpanded.setImageViewBitmap(R.id.img_audio_cover, this.cachedCover);
                this.coverPending = false;
                this.cachedCover = null;
            }
            Notification notification =
                    NotificationHelper.buildNotification(this, notificationLayout, notificationLayoutExpanded,
                            R.drawable.ic_logo_pretty_tiny_white, true);
            // FLAG_CANCEL_CURRENT replaces the earlier PendingIntent, so a tap opens the screen
            // for the config that is current now.
            notification.contentIntent = PendingIntent.getActivity(this, 0, buildContentIntent(this.currentConfig),
                    PendingIntent.FLAG_CANCEL_CURRENT);
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Chooses the screen by play type: the audio player with the album name for sermons, the
     * conference or round-table screen with the subject id as liveId for radio and round tables,
     * and the main screen otherwise. NEW_TASK is added because the intent is launched from outside
     * an activity.
     */
    private Intent buildContentIntent(PlayConfig config) {
        PlayInfo info = config.getPlayInfo();
        Intent intent;
        switch (config.getType()) {
            case PlayConfig.PLAY_TYPE_SERMON:
                intent = new Intent("me.jalvelix.android.action.AUDIO_PLAYER")
                        .putExtra(AudioPlayerActivity.EXTRA_PLAYING_ALBUM_NAME, info.getAlbumName());
                break;
            case PlayConfig.PLAY_TYPE_RADIO:
                intent = new Intent("me.jalvelix.android.action.SPEECH_CONFERENCE")
                        .putExtra("liveId", info.getSubjectId()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case PlayConfig.PLAY_TYPE_ROUND_TABLE:
                intent = new Intent("me.jalvelix.android.action.SPEECH_ROUNDTABLE")
                        .putExtra("liveId", info.getSubjectId()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            default:
                intent = new Intent("me.jalvelix.android.action.MAIN_SCREEN");
                break;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Fills one layout. The title is the subject with the album name as fallback, the play button
     * shows pause while the config is playing, and each button sends its action back to this
     * service. A current config is required.
     */
    private void bindRemoteViews(RemoteViews layout, PlayInfo info) {
        layout.setTextViewText(R.id.text_audio_title,
                StringUtils.orDefault(info.getSubject(), StringUtils.toNonNullString(info.getAlbumName())));
        layout.setTextViewText(R.id.text_audio_artists, StringUtils.toNonNullString(info.getArtist()));
        layout.setImageViewResource(R.id.btn_player_playOrPause,
                this.currentConfig.isPlaying() ? R.drawable.ic_pause_black_24dp
                        : R.drawable.ic_play_arrow_black_24dp);
        // All buttons share one request code; their intents differ by action, so the
        // PendingIntents stay distinct.
        int requestCode = (int) SystemClock.uptimeMillis();
        layout.setOnClickPendingIntent(R.id.btn_close,
                PendingIntent.getService(this, requestCode,
                        new Intent(getApplicationContext(), getClass())
                                .setAction(ACTION_NOTIFICATION_CLOSE),
                        PendingIntent.FLAG_UPDATE_CURRENT));
        layout.setOnClickPendingIntent(R.id.btn_player_playOrPause,
                PendingIntent.getService(this, requestCode,
                        new Intent(getApplicationContext(), getClass())
                                .setAction(ACTION_NOTIFICATION_PLAY_OR_PAUSE),
                        PendingIntent.FLAG_UPDATE_CURRENT));
        // Next and previous get a click intent only when the playlist can move that way; otherwise
        // they show the disabled icon and do nothing.
        boolean hasNext = getOrCreatePlaylist(this.currentType).hasNext();
        layout.setImageViewResource(R.id.btn_player_next,
                hasNext ? R.drawable.ic_skip_next_black_24dp
                        : R.drawable.ic_skip_next_black_disable_24dp);
        if (hasNext) {
            layout.setOnClickPendingIntent(R.id.btn_player_next,
                    PendingIntent.getService(this, requestCode,
                            new Intent(getApplicationContext(), getClass())
                                    .setAction(ACTION_NOTIFICATION_NEXT),
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
        boolean hasPrevious = getOrCreatePlaylist(this.currentType).hasPrevious();
        layout.setImageViewResource(R.id.btn_player_previous,
                hasPrevious ? R.drawable.ic_skip_previous_black_24dp
                        : R.drawable.ic_skip_previous_black_disable_24dp);
        if (hasPrevious) {
            layout.setOnClickPendingIntent(R.id.btn_player_previous,
                    PendingIntent.getService(this, requestCode,
                            new Intent(getApplicationContext(), getClass())
                                    .setAction(ACTION_NOTIFICATION_PREVIOUS),
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }


    /**
     * Holds the service weakly, so queued fade messages do not keep a destroyed service alive. It
     * also owns the current fade volume, which fade-in and fade-out share.
     */
    private static final class MediaPlayingHandler extends Handler {
        private float volume = 1.0f;
        private final WeakReference<MediaPlayingService> serviceRef;

        MediaPlayingHandler(MediaPlayingService service, Looper looper) {
            super(looper);
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            MediaPlayingService target = this.serviceRef.get();
            if (target != null) {
                synchronized (this.serviceRef) {
                    switch (msg.what) {
                        case MSG_AUDIO_FOCUS_CHANGE:
                            switch (msg.arg1) {
                                case AudioManager.AUDIOFOCUS_GAIN:
                                    // A gain with no audio playing and no focus pause fades the
                                    // volume back up. A gain after a focus pause, or while
                                    // playing, clears the flag, sets full volume and calls
                                    // performPlay.
                                    if (!target.player.isPlaying() && !target.pausedByFocus) {
                                        removeMessages(MSG_FADE_OUT);
                                        sendEmptyMessage(MSG_FADE_IN);
                                        break;
                                    }
                                    target.pausedByFocus = false;
                                    this.volume = 1.0f;
                                    target.player.setVolume(this.volume);
                                    target.performPlay();
                                    break;
                                // Ducking fades the volume down instead of pausing; any fade-in in
                                // progress is cancelled first.
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                    removeMessages(MSG_FADE_IN);
                                    sendEmptyMessage(MSG_FADE_OUT);
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                case AudioManager.AUDIOFOCUS_LOSS:
                                    if (target.player.isPlaying()) {
                                        // Only a transient loss marks the pause as
                                        // focus-driven, and only when audio was actually playing.
                                        // A full loss pauses without it.
                                        target.pausedByFocus = (msg.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                                    }
                                    target.pausePlaying();
                                    break;
                            }
                            break;
                        case MSG_FADE_IN:
                            // Steps of 0.01 every 10 ms: from the 0.2 duck floor that takes 80
                            // steps, about 0.8 s, ending clamped at 1.0.
                            this.volume += 0.01f;
                            if (this.volume < 1.0f) {
                                sendEmptyMessageDelayed(MSG_FADE_IN, 10);
                            } else {
                                this.volume = 1.0f;
                            }
                            target.player.setVolume(this.volume);
                            break;
                        case MSG_FADE_OUT:
                            // Steps of 0.05 every 10 ms down to a 0.2 floor: from full volume
                            // about 16 steps, roughly 0.16 s.
                            this.volume -= 0.05f;
                            if (this.volume > 0.2f) {
                                sendEmptyMessageDelayed(MSG_FADE_OUT, 10);
                            } else {
                                this.volume = 0.2f;
                            }
                            target.player.setVolume(this.volume);
                            break;
                    }
                }
            }
        }
    }

    /**
     * No-op implementation of the package callback; the adapters below extend it and override only
     * the events they translate.
     */
    public static class EmptyPlaybackCallback implements com.jalvelix.android.component.service.MediaPlaybackCallback {

        @Override
        public void onError(int error) {

        }

        @Override
        public void onDurationChanged(int duration) {

        }

        @Override
        public void onProgressChanged(int progress) {

        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onStateChanged(int state) {

        }

    }

    /**
     * Callback in the terms of the sermon player: a state change of the player (the item may
     * have changed) and the end of playback (true when the item played to its end, false on pause
     * or stop). Other events are dropped.
     */
    public static class MediaPlaybackCallback extends EmptyPlaybackCallback {

        public void onPlayModeChanged(int mode) {
        }

        public void onPlaybackFinished(boolean stop) {
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            onPlaybackFinished(isPlaying);
        }

        @Override
        public void onStateChanged(int state) {
            // The raw player state value is handed over unchanged as the mode.
            onPlayModeChanged(state);
        }
    }

    /**
     * Callback in the terms of the audio player and conference screens: prepared with a
     * duration, progress, stopped (true when the item played to its end, false on pause or
     * stop) and player state. Errors are dropped.
     */
    public static class PlaybackCallbackAdapter extends EmptyPlaybackCallback {

        public void onPrepared2(int duration) {
        }

        public void onProgress(int progress) {
        }

        public void onPlaybackCompleted(boolean successful) {
        }

        public void onPlayStateChanged(int playState) {
        }

        @Override
        public void onDurationChanged(int duration) {
            // The duration arrives from onPrepared, so this hook also marks that preparation is
            // done.
            onPrepared2(duration);
        }

        @Override
        public void onProgressChanged(int progress) {
            // Receives the poll's positions every 500 ms while playing, the position at pause, and
            // 0 when a new item begins loading.
            onProgress(progress);
        }

        /**
         * The service passes true when the item completed and false when it was paused or
         * stopped.
         */
        @Override
        public void onPlayingChanged(boolean isPlaying) {
            onPlaybackCompleted(isPlaying);
        }

        @Override
        public void onStateChanged(int state) {
            onPlayStateChanged(state);
        }
    }

    /**
     * Callback in the terms of the round table screen: the player state (1 stopped or completed,
     * 2 paused, 3 playing, 6 preparing) and the end of an item. The service reports no place id,
     * so completion passes 0, and it reports no login state, so onLoginRequired is never called
     * from here.
     */
    public static class PlaybackAdapter extends EmptyPlaybackCallback {

        public void onStatusChanged(int status) {
        }

        public void onPlaybackCompleted(int placeId) {
        }

        public void onLoginRequired(boolean loginRequired) {
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            // true is passed only when the item played to its end
            if (isPlaying) {
                onPlaybackCompleted(0);
            }
        }

        @Override
        public void onStateChanged(int state) {
            onStatusChanged(state);
        }
    }

    /**
     * The control surface clients get from onBind. next() runs performPlay, previous2() pauses,
     * resume() plays the next playlist item, clearPlaylist() plays the previous one and pause()
     * loads the playlist's top item.
     */
    private class PlaybackBinder extends Binder implements Playback {

        @Override
        public void seekTo(@AdvanceFlagDef int flag) {
            // Sets the advance flags playNext reads, for example ADVANCE_NEXT | ADVANCE_TOP = 3.
            setAdvanceFlags(flag);
        }

        @Override
        public void pause() {
            // Loads the playlist's top item, or the next one when top returns null; an empty or
            // missing playlist does nothing.
            if (playlist != null && !playlist.isEmpty()) {
                PlayConfig top = playlist.top();
                startIfReady(top == null ? playlist.next() : top);
            }
        }

        @Override
        public void prepare(@NonNull PlayConfig config) {
            // When the config belongs to the active track type, the playlist position moves to it
            // first, so next and previous continue from there.
            if (isCurrentType(config)
                    && playlist != null && !playlist.isEmpty()) {
                playlist.playOffset(config);
            }
            startIfReady(config);
        }

        private void startIfReady(PlayConfig config) {
            // Configs without a URI are ignored instead of being made current.
            if (config != null && !TextUtils.isEmpty(config.getMediaUri())) {
                startPlayback(config);
            }
        }

        private boolean isCurrentType(PlayConfig config) {
            return TextUtils.equals(resolveTrackType(config.getType()), currentType);
        }

        @Override
        public void next() {
            performPlay();
        }

        @Override
        public void previous2() {
            pausePlaying();
        }

        @Override
        public void stop() {
            stopPlayback(PlayConfig.PLAY_TYPE_LIMIT_ANY);
        }

        @Override
        public void playFromUrl(@NonNull String type) {
            // Stops only when type is empty, is LIMIT_ANY, or matches the current config's type.
            stopPlayback(type);
        }

        @Override
        public void moveTo(int progress) {
            // Negative positions are ignored.
            if (progress >= 0) {
                seekPlayback(progress);
            }
        }

        @Override
        public void clearPlaylist() {
            // Plays the previous item of the active track type with autoPlay forced on, so it
            // starts once prepared; when previous() returns null nothing happens.
            Playlist playlist = getOrCreatePlaylist(currentType);
            PlayConfig target = playlist.previous();
            if (target != null) {
                target.setAutoPlay(true);
                startPlayback(target);
            }
        }

        @Override
        public void resume() {
            // Plays the next item with autoPlay forced on, only when hasNext reports one.
            Playlist playlist = getOrCreatePlaylist(currentType);
            if (playlist.hasNext()) {
                PlayConfig target = playlist.next();
                if (target != null) {
                    target.setAutoPlay(true);
                    startPlayback(target);
                }
            }
        }

        @Override
        public void release() {
            // Empties the active playlist; the current config and the player are left as they are.
            if (playlist != null) {
                playlist.clear();
            }
        }

        @Override
        public void removeItem(@NonNull String type) {
            // Empties the playlist of the given type's track; it becomes active only if
            // postPlaylistAt follows.
            String trackType = resolveTrackType(type);
            Playlist playlist = getOrCreatePlaylist(trackType);
            playlist.clear();
        }

        @Override
        public void postPlaylist(@NonNull List<PlayConfig> list, boolean isForce) {
            postPlaylistAt(list, isForce, 0);
        }

        @Override
        public void postPlaylistAt(@NonNull List<PlayConfig> list, boolean isForce, int offset) {
            // The first item's type decides the track for the whole list. isForce empties that
            // playlist before adding; otherwise items are appended. The offset applies only from 1
            // to count-1: with 5 items, offset 5 is ignored and 0 keeps the playlist's own
            // position. The list becomes active, but nothing starts playing.
            if (CollectionUtils.isNotEmpty(list)) {
                String playType = list.get(0).getType();
                if (isForce) {
                    removeItem(playType);
                }
                currentType = resolveTrackType(playType);
                Playlist playlist = getOrCreatePlaylist(currentType);
                playlist.addItems(list);
                if (offset > 0 && offset < playlist.count()) {
                    playlist.playOffset(offset);
                }
                MediaPlayingService.this.playlist = playlist;
            }
        }

        @Nullable
        @Override
        public List<PlayConfig> obtainPlaylist() {
            // null when no playlist has been posted or loaded yet.
            return playlist != null ? playlist.listQueue() : null;
        }

        @Override
        public void bindBufferingListener(MediaBufferingCallback callback) {
            // A null callback leaves the current buffering listener in place.
            if (callback != null) {
                bufferingCallbackRef = new WeakReference<>(callback);
            }
        }

        @Override
        public void registerCallback(@Nullable com.jalvelix.android.component.service.MediaPlaybackCallback callback) {
            // Only one playback callback is kept, and registering replaces the previous one. A
            // callback that also implements MediaBufferingCallback becomes the buffering listener
            // too.
            if (callback != null) {
                playbackCallbackRef = new WeakReference<>(callback);
                if (callback instanceof MediaBufferingCallback) {
                    bindBufferingListener((MediaBufferingCallback) callback);
                }
            }
        }

        @Override
        public void unregisterCallback(@Nullable com.jalvelix.android.component.service.MediaPlaybackCallback callback) {
            // Matching is by identity, so unregistering an older callback leaves a newer
            // registration in place.
            if (callback != null) {
                if (playbackCallbackRef != null && playbackCallbackRef.get() == callback) {
                    playbackCallbackRef = null;
                }
                if (bufferingCallbackRef != null && bufferingCallbackRef.get() == callback) {
                    bufferingCallbackRef = null;
                }
            }
        }

        @Override
        public void reset2() {
            playbackCallbackRef = null;
            bufferingCallbackRef = null;
        }

        @Override
        public boolean isCallbackRegistered(@NonNull com.jalvelix.android.component.service.MediaPlaybackCallback callback) {
            return playbackCallbackRef != null && callback == playbackCallbackRef.get();
        }

        @Override
        public int getPlayMode() {
            // Bit mode: 0 for no items, 1 when items are present, 2 added at the first item and 4
            // at the last. A single-item playlist is both, giving 1 | 2 | 4 = 7.
            int mode = 0;
            if (playlist != null && !playlist.isEmpty()) {
                mode = 1;
                if (playlist.isFirst()) {
                    mode = 3;
                }
                if (playlist.isTheLast()) {
                    mode |= 4;
                }
            }
            return mode;
        }

        @Override
        public PlayConfig obtainPlayItem(String backupTag) {
            // Looks up the tag in the active track type's stack only; configs of other types are
            // not found.
            PlayStack stack = getOrCreateStack(currentType);
            return stack != null ? stack.get(backupTag) : null;
        }

        @Override
        public PlayConfig obtainCurrentPlaying() {
            return currentConfig;
        }

        @Override
        public void setPlayMode(int mode) {
            // mode is used as a queue index: when it is below count, the playlist position moves
            // to that item without starting it.
            if (playlist != null && mode < playlist.count()) {
                List<PlayConfig> queue = playlist.getQueue();
                if (queue != null) {
                    playlist.playOffset(queue.get(mode));
                }
            }
        }

    }
}

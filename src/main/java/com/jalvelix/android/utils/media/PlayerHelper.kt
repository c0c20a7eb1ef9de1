/*
 * PlayerHelper wraps one MediaPlayer and registers itself as that player's callbacks and as the
 * audio-focus listener, so it can update its prepared, preparing and complete flags before passing
 * each event to an optional outside listener. The usual order is initPlayer to create an idle
 * player, then prepareMedia to load a Uri asynchronously; onPrepared then marks the media ready
 * and, when autoPlay is set, requests focus and starts. startPlayLocalMedia is a shorter path that
 * builds a player from a raw resource and starts it at once. Focus losses pause playback, and a
 * gain resumes it only after a transient loss. recycle abandons focus and releases the player.
 */
package com.jalvelix.android.utils.media

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.util.Log
import java.io.IOException
import java.lang.reflect.Field

/**
 * The player and the audio manager report to the overrides below, which then forward to the stored
 * listener of the same kind.
 */
class PlayerHelper(private val mContext: Context)
    : AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener {

    /**
     * 监听器
     * **/
    private var onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * These slots are filled only through setListener; while one is null, its event is handled
     * only inside this class.
     */
    private var onCompletionListener: MediaPlayer.OnCompletionListener? = null
    private var onPlayerErrorListener: MediaPlayer.OnErrorListener? = null
    private var onPlayerInfoListener: MediaPlayer.OnInfoListener? = null
    private var onBufferingUpdateListener: MediaPlayer.OnBufferingUpdateListener? = null
    private var onPreparedListener: MediaPlayer.OnPreparedListener? = null

    /**
     * The player is replaced by initPlayer and startPlayLocalMedia and is null after
     * releasePlayer; most calls use safe calls, so they do nothing while it is null.
     */
    private var player: MediaPlayer? = null
    var autoPlay: Boolean = false
    /**
     * mediaPrepared and mediaPreparing back isPrepared and isPreparing; mediaComplete is set by
     * onCompletion and cleared whenever new media is loaded.
     */
    private var mediaPrepared: Boolean = false
    private var mediaComplete: Boolean = false
    private var mediaPreparing: Boolean = false

    /**
     * This flag is true only while playback that was running has been paused by a transient focus
     * loss.
     */
    private var focusLossTransient = false

    /**
     * 通知声音焦点变化
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Both transient kinds pause instead of lowering the volume. If playback is running,
            // the flag becomes true; a second transient loss while paused keeps it true because of
            // the OR.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Only a loss that pauses running playback is resumed on the next gain.
                focusLossTransient = focusLossTransient || isPlaying()
                player?.pause()
            }

            // A permanent loss pauses playback and reports a completion to the outside listener.
            // The internal onCompletion is not called, so mediaComplete stays unchanged.
            AudioManager.AUDIOFOCUS_LOSS -> {
                player?.pause()
                onCompletionListener?.onCompletion(player)
            }

            // Both gain kinds resume playback only when a transient loss paused it.
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                if (focusLossTransient) {
                    player?.start()
                }
                // The flag is cleared after every gain, so a later gain cannot restart playback
                // that the user paused.
                focusLossTransient = false
            }
        }
        // The outside listener sees every focus change, after the internal handling.
        onAudioFocusChangeListener?.onAudioFocusChange(focusChange)
    }

    override fun onInfo(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        // With no info listener set, this returns false, which tells the player the info was not
        // handled.
        return onPlayerInfoListener?.onInfo(player, what, extra) ?: false
    }

    /**
     * 缓冲进度
     */
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        onBufferingUpdateListener?.onBufferingUpdate(mp, percent)
    }

    /**
     * 播放错误
     * @return 是否消除该错误。若返回true则在onCompletion时不会被回调
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Log.d(TAG, "onError: $what" + "_" + extra)
        // The outside listener's return value is ignored.
        onPlayerErrorListener?.onError(mp, what, extra)
        return true
    }

    /**
     * 当准备好播放时将被回调
     */
    override fun onPrepared(mp: MediaPlayer) {
        mediaPrepared = true
        mediaPreparing = false
        if (autoPlay) {
            // This requests focus and starts playback, and it can throw IllegalStateException from
            // start.
            startPlayerGainFocus()
        }
        onPreparedListener?.onPrepared(mp)
    }

    /**
     * 播放结束后将被回调，若播放音频过程中调用{@link #stopPlayer()}则不回回调
     */
    override fun onCompletion(mp: MediaPlayer) {
        mediaComplete = true
        onCompletionListener?.onCompletion(mp)
    }

    fun initPlayer() {
        initPlayer(false)
    }

    /**
     * MediaPlayer.create returns a player that is already prepared, so onPrepared is not called
     * here and mediaPrepared stays as it was. No info listener is registered, and no audio focus
     * is requested before start.
     */
    fun startPlayLocalMedia(rawId: Int) {
        releasePlayer()
        player = MediaPlayer.create(mContext, rawId)
        mediaComplete = false
        player!!.setOnPreparedListener(this)
        player!!.setOnCompletionListener(this)
        player!!.setOnBufferingUpdateListener(this)
        player!!.setOnErrorListener(this)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setupSubtitleController(player!!)
        }
        player!!.start()

    }

    /**
     * autoPlay and mediaComplete are set before the old player is released. The new player is idle
     * until prepareMedia gives it a source.
     */
    fun initPlayer(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        mediaComplete = false
        releasePlayer()
        player = MediaPlayer()
        player!!.setOnPreparedListener(this)
        player!!.setOnCompletionListener(this)
        player!!.setOnBufferingUpdateListener(this)
        player!!.setOnErrorListener(this)
        player!!.setOnInfoListener(this)
        // The subtitle setup is attempted only on Lollipop and later, and it runs for both
        // creation paths.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setupSubtitleController(player!!)
        }
    }

    fun abandonAudioFocus(l: AudioManager.OnAudioFocusChangeListener) {
        val mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mAudioManager.abandonAudioFocus(l)
    }

    /**
     * JvmOverloads also creates a Java overload that has no failure callback.
     */
    @JvmOverloads
    fun requestAudioFocus(l: AudioManager.OnAudioFocusChangeListener,
                          streamType: Int, durationHint: Int,
                          grantedRunner: Runnable, failureCaller: Runnable? = null) {
        val mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The matching Runnable runs synchronously on the calling thread, right after the request
        // returns.
        if (mAudioManager.requestAudioFocus(l, streamType, durationHint) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            grantedRunner.run()
        } else {
            failureCaller?.run()
        }
    }

    /**
     * reset returns the player to idle so that setDataSource is allowed. The result arrives later
     * in onPrepared, or in onError.
     */
    fun prepareMedia(uri: Uri, streamType: Int) {
        mediaComplete = false
        mediaPrepared = false
        player?.reset()
        try {
            player?.setDataSource(mContext, uri)
            player?.setAudioStreamType(streamType)
            player?.prepareAsync()
            // If the player is null, this flag still becomes true, but isPreparing also checks for
            // a player.
            mediaPreparing = true
        } catch (e: IllegalStateException) {
            // Load errors are swallowed here, and the only trace is that mediaPreparing is false.
            mediaPreparing = false
        } catch (e: IOException) {
            mediaPreparing = false
        }
    }

    /**
     * Abandoning focus first stops later focus callbacks from reaching a released player.
     */
    fun recycle() {
        abandonAudioFocus(this)
        releasePlayer()
        onBufferingUpdateListener = null
        onCompletionListener = null
        onPlayerErrorListener = null
        onPreparedListener = null
    }

    fun releasePlayer() {
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    fun resetPlayer() {
        // After reset the player is idle, and the flags keep their old values until the next
        // prepareMedia.
        player?.reset()
    }

    @Throws(IllegalStateException::class)
    fun startPlayer() {
        // Unlike startPlayerGainFocus, this starts playback without requesting audio focus.
        player?.start()
    }

    @Throws(IllegalStateException::class)
    fun startPlayerGainFocus() {
        val mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A new request starts with no pending transient loss.
        focusLossTransient = false
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        player?.start()
    }

    @Throws(IllegalStateException::class)
    fun seekPlayer(msec: Int) {
        player?.seekTo(msec)
    }

    @Throws(IllegalStateException::class)
    fun pausePlayer() {
        // Focus is given up on pause, so a later gain does not resume playback by itself.
        abandonAudioFocus(this)
        player?.pause()
    }

    @Throws(IllegalStateException::class)
    fun stopPlayer() {
        abandonAudioFocus(this)
        // A stopped player must be prepared again before it can start, which is why mediaPrepared
        // is cleared.
        player?.stop()
        mediaPrepared = false
    }

    fun getCurrentPosition(): Int {
        // This returns -1 when there is no player.
        return if (player != null) player!!.currentPosition else -1
    }

    fun isPlayerPrepared(): Boolean {
        // Despite its name, this checks only that a player exists, not that media is prepared.
        return player != null
    }

    fun isPrepared(): Boolean {
        return player != null && mediaPrepared
    }

    fun isPreparing(): Boolean {
        return player != null && mediaPreparing
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun setVolume(vol: Float) {
        try {
            // The same value is applied to the left and right channels. If the player is in a
            // state where volume cannot be set, the exception is printed and ignored.
            player?.setVolume(vol, vol)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * One object that implements several interfaces fills every matching slot at once, and any
     * earlier listener in those slots is replaced.
     */
    fun setListener(listener: Any) {
        if (listener is AudioManager.OnAudioFocusChangeListener) {
            onAudioFocusChangeListener = listener
        }
        if (listener is MediaPlayer.OnBufferingUpdateListener) {
            onBufferingUpdateListener = listener
        }
        if (listener is MediaPlayer.OnCompletionListener) {
            onCompletionListener = listener
        }
        if (listener is MediaPlayer.OnPreparedListener) {
            onPreparedListener = listener
        }
        if (listener is MediaPlayer.OnErrorListener) {
            onPlayerErrorListener = listener
        }
        if (listener is MediaPlayer.OnInfoListener) {
            onPlayerInfoListener = listener
        }
    }

    /**
     * The tag chooses a single slot. A listener of the wrong type for that tag is ignored without
     * a log, and only an unknown tag is logged.
     */
    fun setListener(tag: String, listener: Any) {
        when (tag) {
            LISTENER_AUDIO_FOCUS_CHANGE -> if (listener is AudioManager.OnAudioFocusChangeListener) {
                onAudioFocusChangeListener = listener
            }
            LISTENER_ERROR -> if (listener is MediaPlayer.OnErrorListener) {
                onPlayerErrorListener = listener
            }
            LISTENER_PREPARED -> if (listener is MediaPlayer.OnPreparedListener) {
                onPreparedListener = listener
            }
            LISTENER_COMPLETION -> if (listener is MediaPlayer.OnCompletionListener) {
                onCompletionListener = listener
            }
            LISTENER_INFO -> if (listener is MediaPlayer.OnInfoListener) {
                onPlayerInfoListener = listener
            }
            LISTENER_BUFFERING -> if (listener is MediaPlayer.OnBufferingUpdateListener) {
                onBufferingUpdateListener = listener
            }
            else -> Log.e(TAG, "No matched tag: $tag")
        }
    }

    /**
     * Reflection builds a SubtitleController that has no time provider and no listener. Its
     * mHandler is replaced with a Handler on the calling thread's Looper, and the controller is
     * then attached with a null anchor. Any failure is logged, and the player keeps working
     * without it.
     */
    private fun setupSubtitleController(player: MediaPlayer) {
        var field: Field? = null
        try {
            val scc = Class.forName("android.media.SubtitleController")
            val anchor = Class.forName("android.media.SubtitleController\$Anchor")
            val listener = Class.forName("android.media.SubtitleController\$Listener")

            val constructor = scc.getConstructor(Context::class.java, Class.forName("android.media.MediaTimeProvider"), listener)
            val controller = constructor.newInstance(mContext, null, null)
            field = scc.getDeclaredField("mHandler")

            field.isAccessible = true
            field!!.set(controller, Handler())

            val method = player.javaClass.getMethod("setSubtitleAnchor", scc, anchor)
            method.invoke(player, controller, null)
        } catch (e: IllegalAccessException) {
            Log.d(TAG, "setupSubtitleController: ", e)
            // Accessibility on the field is reset only when the access itself failed.
            field?.isAccessible = false
        } catch (e: Exception) {
            Log.d(TAG, "setupSubtitleController: ", e)
        }

    }

    companion object {

        const val TAG = "PlayerHelper"

        /**
         * These are the tag values that setListener(tag, listener) recognizes.
         */
        const val LISTENER_BUFFERING = "listener_on_buffering_update"
        const val LISTENER_COMPLETION = "listener_on_completion"
        const val LISTENER_ERROR = "listener_on_error"
        const val LISTENER_INFO = "listener_on_info"
        const val LISTENER_PREPARED = "listener_on_prepared"
        const val LISTENER_AUDIO_FOCUS_CHANGE = "listener_audio_focus_change"
    }
}

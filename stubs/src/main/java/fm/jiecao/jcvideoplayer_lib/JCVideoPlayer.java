// Stand-in for JieCaoVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCVideoPlayer, written from the
// app's subclass: a FrameLayout that plays its URL through JCMediaManager's shared
// android.media.MediaPlayer onto a TextureView, keeps currentState (CURRENT_STATE_*) and
// currentScreen (SCREEN_*), and enters and leaves full screen by adding a copy of itself to the
// activity's content view. Views come from the subclass's layout (getLayoutId) by the id names
// start, fullscreen, surface_container, progress, current and total; a missing one gets a plain
// view of its own.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, JCMediaPlayerListener, TextureView.SurfaceTextureListener {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String FULLSCREEN_TAG = "fm.jiecao.jcvideoplayer_lib.fullscreen";
    private static final int PROGRESS_INTERVAL_MS = 300;

    /** Pauses the owning player when audio focus is lost. */
    public static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // This stub only pauses on AUDIOFOCUS_LOSS, just as it does for a transient
                    // loss. The library releases all videos when focus is lost for good and pauses
                    // only on a transient loss.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        JCMediaPlayerListener listener = JCMediaManager.instance().listener();
                        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
                        if (listener instanceof JCVideoPlayer && player != null
                                && ((JCVideoPlayer) listener).currentState == CURRENT_STATE_PLAYING) {
                            player.pause();
                            ((JCVideoPlayer) listener).setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
                        }
                    }
                }
            };

    public int currentState = -1;
    public int currentScreen = -1;
    public String url = "";
    public Object[] objects = new Object[0];

    public ImageView startButton;
    public ImageView fullscreenButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public TextureView textureView;

    private Surface surface;
    private JCVideoPlayer fullscreenCopy;
    private JCVideoPlayer fullscreenSource;
    private int savedWindowFlags;
    private boolean touchingProgressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player; 0 for the plain built-in views. */
    public abstract int getLayoutId();

    /**
     * No touch listener is set on the texture container. The library's swipe gestures for seeking
     * and for changing volume and brightness in full screen therefore do not exist in this stub.
     */
    public void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        View container = findByName("surface_container");
        textureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        startButton = imageView("start", Gravity.CENTER);
        fullscreenButton = imageView("fullscreen", Gravity.BOTTOM | Gravity.END);
        currentTimeTextView = textView("current", Gravity.BOTTOM | Gravity.START);
        totalTimeTextView = textView("total", Gravity.BOTTOM | Gravity.END);
        View progress = findByName("progress");
        progressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        // A non-image "start" in the layout still starts playback.
        View start = findByName("start");
        if (start != null && start != startButton) {
            start.setOnClickListener(this);
        }
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(this);
        }
    }

    protected View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected ImageView imageView(String name, int gravity) {
        View view = findByName(name);
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        ImageView imageView = new ImageView(getContext());
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return imageView;
    }

    protected TextView textView(String name, int gravity) {
        View view = findByName(name);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        TextView textView = new TextView(getContext());
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    /** Sets the URL, the screen (SCREEN_*) and the objects (the first is the title). */
    public void setUp(String url, int screen, Object... objects) {
        if (isCurrentJcvd() && TextUtils.equals(this.url, url) && currentState == CURRENT_STATE_PLAYING) {
            return;
        }
        if (isCurrentJcvd()) {
            JCMediaManager.instance().releaseMediaPlayer();
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects == null ? new Object[0] : objects;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    public boolean isCurrentJcvd() {
        return JCMediaManager.instance().listener() == this;
    }

    @Override
    public void onClick(View v) {
        if (v == startButton || (v.getId() != NO_ID && v == findByName("start"))) {
            clickStart();
        } else if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        }
    }

    private void clickStart() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (currentState == CURRENT_STATE_PLAYING && isCurrentJcvd() && player != null) {
            player.pause();
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE && isCurrentJcvd() && player != null) {
            player.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        } else if (currentState != CURRENT_STATE_PREPARING && currentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (!url.startsWith("file") && !isWifiConnected()) {
                showWifiDialog();
                return;
            }
            startVideo();
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Asks before playing off Wi-Fi; here it plays at once (JCVideoPlayerStandard asks). */
    public void showWifiDialog() {
        startVideo();
    }

    /** Takes the shared player (the previous owner goes back to normal) and loads the URL. */
    public void startVideo() {
        JCMediaManager manager = JCMediaManager.instance();
        JCMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        manager.prepare(getContext(), url);
        if (surface != null) {
            manager.setDisplay(surface);
        }
    }

    @Override
    public void onPrepared() {
        JCMediaManager manager = JCMediaManager.instance();
        if (!isCurrentJcvd() || !manager.isPrepared() || currentState != CURRENT_STATE_PREPARING) {
            return;
        }
        manager.mediaPlayer.start();
        setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onAutoCompletion() {
        setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onCompletion() {
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (progressBar != null && percent > 0) {
            progressBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onError(int what, int extra) {
        setUiWitStateAndScreen(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && currentState == CURRENT_STATE_PLAYING) {
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && currentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        }
    }

    /** Sets the state, starts or stops the progress updates and refreshes the start button. */
    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            handler.post(progressTask);
        } else if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPARING) {
            setTextAndProgress(0);
        }
        updateStartImage();
    }

    public void updateStartImage() {
        startButton.setSelected(currentState == CURRENT_STATE_PLAYING);
    }

    private void updateProgress() {
        JCMediaManager manager = JCMediaManager.instance();
        if (!isCurrentJcvd() || !manager.isPrepared()) {
            return;
        }
        int position;
        int duration;
        try {
            position = manager.mediaPlayer.getCurrentPosition();
            duration = manager.mediaPlayer.getDuration();
        } catch (Exception e) {
            return;
        }
        setTextAndProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
    }

    /** Shows the progress (percent) with the current and total times. */
    public void setTextAndProgress(int curProgress) {
        if (progressBar != null && !touchingProgressBar) {
            progressBar.setProgress(curProgress);
        }
        JCMediaManager manager = JCMediaManager.instance();
        int position = 0;
        int duration = 0;
        if (isCurrentJcvd() && manager.isPrepared()) {
            try {
                position = manager.mediaPlayer.getCurrentPosition();
                duration = manager.mediaPlayer.getDuration();
            } catch (Exception ignored) {
                // Released meanwhile.
            }
        }
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    private static String stringForTime(int timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        return totalSeconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60)
                : String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = false;
        JCMediaManager manager = JCMediaManager.instance();
        if (isCurrentJcvd() && manager.isPrepared()
                && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            int duration = manager.mediaPlayer.getDuration();
            manager.mediaPlayer.seekTo((int) ((long) seekBar.getProgress() * duration / 100));
        }
    }

    /** Shows a copy of this player over the whole activity, playing on from where this one is. */
    public void startWindowFullscreen() {
        Activity activity = activityOf(getContext());
        if (activity == null || fullscreenCopy != null) {
            return;
        }
        JCVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            return;
        }
        full.fullscreenSource = this;
        fullscreenCopy = full;
        full.setTag(FULLSCREEN_TAG);
        full.savedWindowFlags = activity.getWindow().getAttributes().flags;
        // This stub only adds FLAG_FULLSCREEN and the overlay view. Unlike the library, it does
        // not turn the activity to landscape and does not hide the action bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int state = currentState;
        full.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
        JCMediaManager manager = JCMediaManager.instance();
        if (manager.listener() == this) {
            manager.setListener(full);
            handler.removeCallbacks(progressTask);
            if (full.surface != null) manager.setDisplay(full.surface);
        }
        full.setUiWitStateAndScreen(state);
    }

    /** Closes the full-screen copy, if one is shown; returns whether one was. */
    public static boolean backPress() {
        JCMediaPlayerListener listener = JCMediaManager.instance().listener();
        if (listener instanceof JCVideoPlayer && ((JCVideoPlayer) listener).fullscreenSource != null) {
            ((JCVideoPlayer) listener).quitFullscreen();
            return true;
        }
        return false;
    }

    private void quitFullscreen() {
        handler.removeCallbacks(progressTask);
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().setFlags(savedWindowFlags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        JCVideoPlayer normal = fullscreenSource;
        fullscreenSource = null;
        if (normal == null) {
            return;
        }
        normal.fullscreenCopy = null;
        JCMediaManager manager = JCMediaManager.instance();
        if (manager.listener() == this) {
            manager.setListener(normal);
            if (normal.surface != null) manager.setDisplay(normal.surface);
        }
        normal.setUiWitStateAndScreen(currentState);
    }

    /** Releases the shared player; its owner goes back to the normal state. */
    public static void releaseAllVideos() {
        JCMediaManager manager = JCMediaManager.instance();
        JCMediaPlayerListener listener = manager.listener();
        manager.releaseMediaPlayer();
        manager.setListener(null);
        if (listener != null) {
            if (listener instanceof JCVideoPlayer && ((JCVideoPlayer) listener).fullscreenSource != null) {
                JCVideoPlayer full = (JCVideoPlayer) listener;
                JCVideoPlayer normal = full.fullscreenSource;
                full.quitFullscreen();
                normal.onCompletion();
            }
            listener.onCompletion();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (isCurrentJcvd()) {
            JCMediaManager.instance().setDisplay(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (isCurrentJcvd()) {
            JCMediaManager.instance().setDisplay(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}

// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoPlayer (old API), written from
// the app's players: a FrameLayout that plays its URL through GSYVideoManager's shared
// android.media.MediaPlayer onto a TextureView, keeps the CURRENT_STATE_* state, reports to its
// StandardVideoAllCallBack, and enters and leaves full screen by adding a copy of itself to the
// activity's content view. Views come from the subclass's layout (getLayoutId) by the id names
// start, back, fullscreen, title, surface_container, progress, current, total, layout_top and
// layout_bottom; a missing one gets a plain view of its own, so the getters never return null.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Constructor;

/**
 * Drives one shared media player from whichever view GSYVideoManager holds as its listener:
 * prepareVideo makes this view the listener, sends onCompletion to the previous one and loads the
 * URL, and the manager's callbacks then move mCurrentState through setStateAndUi, which also polls
 * progress every 300 ms while playing or buffering. Pause, resume, seek and progress reads go
 * through isCurrentMediaListener first. Entering full screen builds a copy by reflection, links
 * the two through fullscreenCopy and fullscreenSource, and, when this view holds the listener,
 * hands it to the copy with this view kept as the last listener; quitting removes the copy and
 * hands listener and state back.
 */
public abstract class GSYVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, GSYMediaPlayerListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String FULLSCREEN_TAG = "com.shuyu.gsyvideoplayer.fullscreen";
    private static final int PROGRESS_INTERVAL_MS = 300;

    public int mCurrentState = CURRENT_STATE_NORMAL;

    protected String mUrl;
    protected String mOriginUrl;
    protected Object[] mObjects = new Object[0];
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mLockLand;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mShowFullAnimation = true;
    protected StandardVideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextureView mTextureView;
    protected AudioManager mAudioManager;

    private boolean fallbackStartButton;
    private boolean touchingProgressBar;
    private Surface surface;
    /** The full-screen copy while it is shown (set on the normal player). */
    private GSYVideoPlayer fullscreenCopy;
    /** The player this full-screen copy was made from (set on the copy). */
    private GSYVideoPlayer fullscreenSource;
    private int savedWindowFlags;
    private boolean actionBarHidden;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    onVideoFocusChange(focusChange);
                }
            };

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout inflated into the player; 0 for the plain built-in views. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        View container = findByName("surface_container");
        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureViewContainer.setOnClickListener(this);

        mStartButton = findByName("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
            fallbackStartButton = true;
        }
        mBackButton = imageView("back", Gravity.TOP | Gravity.START);
        mFullscreenButton = imageView("fullscreen", Gravity.BOTTOM | Gravity.END);
        mTitleTextView = textView("title", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mCurrentTimeTextView = textView("current", Gravity.BOTTOM | Gravity.START);
        mTotalTimeTextView = textView("total", Gravity.BOTTOM | Gravity.END);
        View progress = findByName("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        View top = findByName("layout_top");
        mTopContainer = top instanceof ViewGroup ? (ViewGroup) top : null;
        View bottom = findByName("layout_bottom");
        mBottomContainer = bottom instanceof ViewGroup ? (ViewGroup) bottom : null;

        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private ImageView imageView(String name, int gravity) {
        View view = findByName(name);
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        ImageView imageView = new ImageView(getContext());
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return imageView;
    }

    private TextView textView(String name, int gravity) {
        View view = findByName(name);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        TextView textView = new TextView(getContext());
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    /**
     * Sets the URL to play and the objects passed back with every callback. Returns false and
     * changes nothing when this player is already playing that URL.
     */
    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (isCurrentMediaListener() && TextUtils.equals(manager.getPlayingUrl(), url)
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            return false;
        }
        if (isCurrentMediaListener()) {
            manager.releaseMediaPlayer();
        }
        mCache = cacheWithPlay;
        mOriginUrl = url;
        mUrl = url;
        mObjects = objects == null ? new Object[0] : objects;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStart();
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) {
                backFromWindowFull(getContext());
            }
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mUrl, mObjects);
                } else {
                    mVideoAllCallBack.onClickBlank(mUrl, mObjects);
                }
            }
            if (mBottomContainer != null || mTopContainer != null) {
                View panel = mBottomContainer != null ? mBottomContainer : mTopContainer;
                boolean show = panel.getVisibility() != VISIBLE;
                if (mTopContainer != null) mTopContainer.setVisibility(show ? VISIBLE : INVISIBLE);
                if (mBottomContainer != null) mBottomContainer.setVisibility(show ? VISIBLE : INVISIBLE);
                onVideoPanelUiChange(show);
            }
        }
    }

    private void clickStart() {
        if (TextUtils.isEmpty(mUrl)) {
            Toast.makeText(getContext(), "No video to play", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener() && player != null) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mObjects);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mObjects);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener() && player != null) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mObjects);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mObjects);
                }
            }
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (!mUrl.startsWith("file") && !CommonUtil.isWifiConnected(getContext()) && mNeedShowWifiTip) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        }
    }

    /** Asks before playing off Wi-Fi; here it plays at once (StandardGSYVideoPlayer asks). */
    protected void showWifiDialog() {
        startButtonLogic();
    }

    /** Reports the start click and loads the URL. */
    protected void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_ERROR) {
                mVideoAllCallBack.onClickStartError(mUrl, mObjects);
            } else {
                mVideoAllCallBack.onClickStartIcon(mUrl, mObjects);
            }
        }
        prepareVideo();
    }

    /** Takes the shared player (the previous owner goes back to normal) and loads the URL. */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        manager.setLastListener(null);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext(), mUrl, false);
        if (surface != null) {
            manager.setDisplay(surface);
        }
    }

    /**
     * The shared player has loaded: playback starts. Called while nothing is loaded for this
     * player (for example after releaseAllVideos), it loads the URL again.
     */
    @Override
    public void onPrepared() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (!isCurrentMediaListener() || !manager.isPrepared()) {
            if (!TextUtils.isEmpty(mUrl)) {
                prepareVideo();
            }
            return;
        }
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        manager.getMediaPlayer().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mObjects);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        releaseScreenAndFocus();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mObjects);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        releaseScreenAndFocus();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null && percent > 0) {
            mProgressBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onSeekComplete() {
        updateProgress();
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        releaseScreenAndFocus();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mObjects);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        requestLayout();
    }

    /** Audio focus changed while this player had it; losing it pauses. */
    public void onVideoFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    }

    /** The top and bottom bars were shown (true) or hidden by a tap on the picture. */
    public void onVideoPanelUiChange(boolean show) {
    }

    private void releaseScreenAndFocus() {
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /** Sets the state, starts or stops the progress updates and refreshes the start button. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            handler.post(progressTask);
        } else if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING) {
            setProgressAndTime(0, 0, 0, 0);
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            int duration = duration();
            setProgressAndTime(100, 100, duration, duration);
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        if (fallbackStartButton) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private int duration() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player == null || !isCurrentMediaListener() || !GSYVideoManager.instance().isPrepared()) {
            return 0;
        }
        try {
            return Math.max(0, player.getDuration());
        } catch (Exception e) {
            return 0;
        }
    }

    private void updateProgress() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player == null || !isCurrentMediaListener() || !GSYVideoManager.instance().isPrepared()) {
            return;
        }
        int position;
        try {
            position = player.getCurrentPosition();
        } catch (Exception e) {
            return;
        }
        int duration = duration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        setProgressAndTime(progress, GSYVideoManager.instance().getBufferPercent(), position, duration);
    }

    /** Shows the progress (percent), buffer (percent) and the times (ms). */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null && !touchingProgressBar) {
            mProgressBar.setProgress(progress);
            if (secProgress > 0) mProgressBar.setSecondaryProgress(secProgress);
        }
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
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
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mObjects);
            } else {
                mVideoAllCallBack.onClickSeekbar(mUrl, mObjects);
            }
        }
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        int duration = duration();
        if (player != null && duration > 0 && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) ((long) seekBar.getProgress() * duration / 100));
        }
    }

    /** Pauses this player's video when it is playing. */
    public void onVideoPause() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (isCurrentMediaListener() && player != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes this player's video when it is paused. */
    public void onVideoResume() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (isCurrentMediaListener() && player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Puts this player back to the normal state, releasing the shared player if this one (or its
     * full-screen copy) owns it.
     */
    public void onVideoReset() {
        if (isCurrentMediaListener() || GSYVideoManager.instance().lastListener() == this) {
            releaseAllVideos();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Releases the shared player if this player owns it. */
    public void release() {
        if (isCurrentMediaListener()) {
            releaseAllVideos();
        }
    }

    public boolean isCurrentMediaListener() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.listener() != null && manager.listener() == this;
    }

    /** Releases the shared player; its owners go back to the normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYMediaPlayerListener listener = manager.listener();
        GSYMediaPlayerListener lastListener = manager.lastListener();
        manager.releaseMediaPlayer();
        manager.setListener(null);
        manager.setLastListener(null);
        if (listener != null) listener.onCompletion();
        if (lastListener != null && lastListener != listener) lastListener.onCompletion();
    }

    /**
     * Shows a copy of this player over the whole activity, playing on from where this one is.
     * Returns the copy (of this player's class), or null when the context is no activity.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        if (fullscreenCopy != null) {
            return fullscreenCopy;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GSYVideoPlayer full = newFullscreenInstance(activity);
        if (full == null) {
            return null;
        }
        full.mIfCurrentIsFullscreen = true;
        full.fullscreenSource = this;
        fullscreenCopy = full;
        copyStateTo(full);
        full.setTag(FULLSCREEN_TAG);
        full.mTitleTextView.setText(mTitleTextView.getText());

        full.savedWindowFlags = activity.getWindow().getAttributes().flags;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.actionBarHidden = true;
            }
        }
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lockLandIfNeeded(activity);

        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(full);
            manager.setLastListener(this);
            handler.removeCallbacks(progressTask);
            if (full.surface != null) manager.setDisplay(full.surface);
        }
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mObjects);
        }
        return full;
    }

    private GSYVideoPlayer newFullscreenInstance(Context context) {
        try {
            Constructor<? extends GSYVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            return constructor.newInstance(context, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
            try {
                return getClass().getConstructor(Context.class).newInstance(context);
            } catch (Exception e2) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** What a full-screen copy takes over from this player. */
    protected void copyStateTo(GSYVideoPlayer to) {
        to.mUrl = mUrl;
        to.mOriginUrl = mOriginUrl;
        to.mObjects = mObjects;
        to.mCache = mCache;
        to.mCurrentState = mCurrentState;
        to.mNeedShowWifiTip = mNeedShowWifiTip;
        to.mLockLand = mLockLand;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mNeedLockFull = mNeedLockFull;
        to.mRotateViewAuto = mRotateViewAuto;
        to.mShowFullAnimation = mShowFullAnimation;
        to.mVideoAllCallBack = mVideoAllCallBack;
    }

    /**
     * Closes the full-screen copy shown in this context's activity; the normal player plays on.
     * Returns false when none is shown.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
        if (!(full instanceof GSYVideoPlayer)) {
            return false;
        }
        ((GSYVideoPlayer) full).quitFullscreen(activity, content);
        return true;
    }

    private void quitFullscreen(Activity activity, ViewGroup content) {
        handler.removeCallbacks(progressTask);
        GSYVideoPlayer normal = fullscreenSource;
        content.removeView(this);
        activity.getWindow().setFlags(savedWindowFlags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBarHidden && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.show();
        }
        if (normal == null) {
            return;
        }
        normal.fullscreenCopy = null;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(normal);
            manager.setLastListener(null);
            if (normal.surface != null) manager.setDisplay(normal.surface);
        }
        normal.mUrl = mUrl;
        normal.mOriginUrl = mOriginUrl;
        normal.mObjects = mObjects;
        normal.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mObjects);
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

    /** Turns the activity to landscape for full screen when told to lock it there. */
    protected void lockLandIfNeeded(Activity activity) {
        if (mLockLand && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** True for the full-screen copy, and for a normal player while its copy is shown. */
    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen || fullscreenCopy != null;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(null);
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

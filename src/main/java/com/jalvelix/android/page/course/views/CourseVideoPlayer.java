/*
 * Customizes the GSY standard video player with its own layout and an extra bottom play button;
 * clicks on that button reach togglePlay through PlayButtonClickListener. togglePlay steps the
 * player's state by hand. From normal, error or completed it starts playback, while playing it
 * pauses, and while paused it resumes; pause and resume are reported to the video callback.
 * updateStartImage keeps the bottom button's icon in step with the state. playVideo prefers a
 * downloaded local file over the remote url when one exists, sets up the source only when it
 * differs from the current one, and then clicks the start button. A download listener can be
 * stored and read back.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.utils.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import me.jalvelix.android.R;

public class CourseVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Looked up in init from the layout returned by getLayoutId, so any subclass layout must also
     * contain iv_bottom_play_btn, or setting its listener fails on null.
     */
    public ImageView playButton;
    /**
     * Only stored and returned here; nothing in this class calls onDownload.
     */
    private OnDownloadListener downloadListener;

    public void setOnDownloadListener(OnDownloadListener listener) {
        downloadListener = listener;
    }

    public OnDownloadListener getOnDownloadListener() {
        return downloadListener;
    }

    public interface OnDownloadListener {
        void onDownload();
    }

    public CourseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CourseVideoPlayer(Context context) {
        super(context);
    }

    public CourseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        // The base player inflates this layout; subclasses override the method to swap in their
        // own layout.
        return R.layout.view_gsy_abs_layout;
    }


    @Override
    protected void init(Context context) {
        // Must run first so that the layout is inflated before the button lookup below.
        super.init(context);
        playButton = findViewById(R.id.iv_bottom_play_btn);
        playButton.setOnClickListener(PlayButtonClickListener.create(this));
    }

    void onPlayButtonClick(View v) {
        togglePlay();
    }

    @Override
    protected void updateStartImage() {
        // After the base class updates its own start button, the bottom button shows the pause
        // icon only while playing, and the play icon in every other state, error included.
        super.updateStartImage();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            playButton.setImageResource(R.drawable.icon_suspend);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            playButton.setImageResource(R.drawable.icon_course_video_play);
        } else {
            playButton.setImageResource(R.drawable.icon_course_video_play);
        }
    }

    public void togglePlay() {
        // Ignores the call until the shared GSY media player exists and a url has been set, so a
        // click before any setup does nothing.
        if (GSYVideoManager.instance().getMediaPlayer() == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            // A fresh start from normal or error on a url that does not begin with "file", on a
            // connection that is not Wi-Fi, shows the Wi-Fi prompt instead when mNeedShowWifiTip
            // is set; local files from playVideo skip this check.
            if (!mUrl.startsWith("file") && !CommonUtil.isWifiConnected(getContext()) && mNeedShowWifiTip) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // Pauses the shared player directly and then updates state and UI. The callback hears
            // onClickStop or onClickStopFullscreen only when this view is the current media
            // listener.
            GSYVideoManager.instance().getMediaPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mObjects);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mUrl, mObjects);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            // Unlike pausing, resuming reports to the callback before the player restarts.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mObjects);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mUrl, mObjects);
                }
            }
            GSYVideoManager.instance().getMediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // A finished video starts over through the same start logic, without the Wi-Fi check.
            startButtonLogic();
        }
    }

    public void playVideo(String url, String vid) {
        // An empty url shows a toast and returns before any setup or lookup.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showResId(getContext(), R.string.prompt_play_video_empty_source);
            return;
        }
        try {
            String localPath = AppDownloaderManager.videoPath(vid, 2);
            String playUrl;
            // prefer the downloaded copy when it exists
            if (new File(localPath).exists()) {
                playUrl = "file://" + localPath;
            } else {
                playUrl = url;
            }
            // Compared with mOriginUrl, so playing the same source again skips onVideoChanged and
            // setUp and only clicks start. The callback receives the remote url even when the
            // local file is chosen.
            if (!TextUtils.equals(mOriginUrl, playUrl)) {
                mStandardVideoAllCallBack.onVideoChanged(url, vid);
                setUp(playUrl, false, vid);
            }
            // Hands control to the base player's start-button logic whether or not the source
            // changed.
            mStartButton.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

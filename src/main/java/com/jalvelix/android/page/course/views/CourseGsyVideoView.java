/*
 * Extends the course video player with course-specific controls: a play overlay, a DLNA cast
 * button and control panel, an audio-mode cover and a download button, all wired in init to this
 * view's onClick. Player state and progress changes from the base class are passed on, either
 * posted on the default EventBus or handed to mStandardVideoAllCallBack when this view is the
 * current media listener. Code outside this view drives the DLNA panel through showDlnaPlaying,
 * showDlnaDevice, setDlnaProgress, setDlnaLoading and resetDlna. The panel's own play and seek
 * actions come back through the ControlListener methods, and bindCourse and loadCover fill the
 * view for one course.
 */
package com.jalvelix.android.page.course.views;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.android.event.CourseActionEvent;
import com.jalvelix.android.event.VideoPlayEvent;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.dlna.views.DlnaVideoPanelView;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils.ImageLoadHelper;
import com.jalvelix.android.utils.ViewHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

public class CourseGsyVideoView extends CourseVideoPlayer implements DlnaVideoPanelView.ControlListener {

    private SimpleDraweeView coverImage;
    private ImageView coursePlayButton;
    private ImageView dlnaPlayButton;
    private DlnaVideoPanelView dlnaControlView;
    private TextView audioContentText;
    private FrameLayout audioCoverLayout;

    public CourseGsyVideoView(Context context) {
        super(context);
    }

    public CourseGsyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseGsyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gsy_course_video_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Views are looked up after super.init, so the layout named by getLayoutId is already
        // inflated; every click listener set here points back to this view's onClick.
        dlnaPlayButton = findViewById(R.id.iv_tv_play);
        coursePlayButton = findViewById(R.id.iv_course_view_play);
        audioContentText = findViewById(R.id.tv_audio_content);
        coverImage = findViewById(R.id.image_cover);
        audioCoverLayout = findViewById(R.id.fl_audio_cover_layout);
        dlnaControlView = findViewById(R.id.dlna_control_view);
        coursePlayButton.setOnClickListener(this);
        dlnaPlayButton.setOnClickListener(this);
        // The cast button starts visible; bindCourse in audio mode later makes it INVISIBLE.
        dlnaPlayButton.setVisibility(VISIBLE);
        dlnaControlView.setListener(this);
        findViewById(R.id.iv_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first for every click, so the branches below add behaviour rather
        // than replace it.
        super.onClick(v);

        if (v.getId() == R.id.start) {
            // Hands a CourseActionEvent with code 1004 to EventBus.getDefault().post on every start
            // click, after the base handling.
            EventBus.getDefault().post(new CourseActionEvent(1004));
        } else if (v.getId() == R.id.iv_tv_play) {
            // The requested cast state is the opposite of the button's selected flag, which
            // showDlnaPlaying sets and resetDlna clears; e.g. while casting (selected) a tap asks
            // for a switch with false. Nothing is sent without a callback or when this view is not
            // the current listener.
            if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
                mStandardVideoAllCallBack.onDLNAConnectionSwitch(!dlnaPlayButton.isSelected());
            }
        } else if (v.getId() == R.id.iv_course_view_play) {
            togglePlay();
        } else if (v.getId() == R.id.iv_download) {
            // A download tap does nothing when no OnDownloadListener is registered.
            OnDownloadListener listener = getOnDownloadListener();
            if (listener != null) {
                listener.onDownload();
            }
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // Every progress refresh also posts a VideoPlayEvent with code 1010, the current time and
        // type 1, after the base view has updated its own bar.
        EventBus.getDefault().post(new VideoPlayEvent(1010, currentTime).setType(1));
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // The centre play button shows only in state 5 and is hidden in every other state; the
        // state then goes to the callback under the same guard as the click handlers.
        coursePlayButton.setVisibility(state == 5 ? VISIBLE : GONE);
        if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
            mStandardVideoAllCallBack.onVideoPlayStatus(state);
        }
    }

    @Override
    public void onVideoFocusChange(int focusChange) {
        // Focus changes are not acted on here, only passed on, and are dropped when there is no
        // callback or this view is not the current listener.
        if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
            mStandardVideoAllCallBack.onVideoFocusChange(focusChange);
        }
    }

    @Override
    public void onVideoPanelUiChange(boolean show) {
    }


    @Override
    public void onPlayToggle(boolean play) {
        if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
            mStandardVideoAllCallBack.onPlayToggle(play);
        }
    }

    public void onStopDlna() {
    }

    @Override
    public void onSeek(String progress) {
        if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
            mStandardVideoAllCallBack.onTrackingTouchProgress(progress);
        }
    }

    /**
     * Marks casting as active: panel shown, cast button selected so the next tap asks to
     * disconnect, and the panel set to playing.
     */
    public void showDlnaPlaying(String title) {
        dlnaControlView.setPlayingDeviceTitle(title);
        ViewHelper.showIfHidden(dlnaControlView);
        dlnaPlayButton.setSelected(true);
        setDlnaPlayState(true);
    }

    /**
     * Unlike showDlnaPlaying, this shows the panel for a device without selecting the cast button,
     * and sets the panel to not playing.
     */
    public void showDlnaDevice(String title) {
        dlnaControlView.setPlayingDeviceTitle(title);
        dlnaControlView.setVisibility(VISIBLE);
        setDlnaPlayState(false);
    }

    public void setDlnaPlayState(boolean isPlaying) {
        dlnaControlView.setPlaying(isPlaying);
    }

    public void setDlnaProgress(String currentTime, String totalTime) {
        dlnaControlView.updateTime(currentTime, totalTime);
    }

    public void setDlnaLoading(boolean loading) {
        dlnaControlView.showLoading(loading);
    }

    public void setTouchTrack(boolean isTouchTrack) {
        dlnaControlView.setTouchTrack(isTouchTrack);
    }


    /**
     * Returns the cast UI to its starting look: not playing, both times zeroed, button deselected
     * and panel gone, so the next cast-button tap asks to connect again.
     */
    public void resetDlna() {
        dlnaControlView.setPlaying(false);
        dlnaControlView.updateTime("00:00:00", "00:00:00");
        dlnaPlayButton.setSelected(false);
        dlnaControlView.setVisibility(GONE);
    }

    private void setFullscreenWindow(boolean isFullscreen) {
        // The context must be an Activity, or the cast throws ClassCastException. Only the
        // FLAG_FULLSCREEN bit is toggled and the other window flags are kept, while
        // FLAG_LAYOUT_NO_LIMITS is added in both cases.
        WindowManager.LayoutParams attrs = ((Activity) getContext()).getWindow().getAttributes();
        if (isFullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ((Activity) getContext()).getWindow().setAttributes(attrs);
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void bindCourse(boolean isAudioMode, CourseInfo.Course data) {
        // Audio mode shows the audio text and cover, hides fullscreen and makes the cast button
        // INVISIBLE so it keeps its space. Video mode only hides the audio text and shows
        // fullscreen; the audio cover and cast button keep whatever visibility they had.
        if (isAudioMode) {
            audioContentText.setVisibility(VISIBLE);
            audioCoverLayout.setVisibility(VISIBLE);
            getFullscreenButton().setVisibility(GONE);
            dlnaPlayButton.setVisibility(INVISIBLE);
            if (data != null) {
                // The audio text is clickable only when the course has a detail action, and its
                // colour follows: white when enabled, light grey otherwise. A null name shows an
                // empty title.
                boolean hasAction = !TextUtils.isEmpty(data.getDetailAction());
                audioContentText.setEnabled(hasAction);
                audioContentText.setTextColor(ContextCompat.getColor(getContext(),
                        hasAction ? R.color.white : R.color.text_gray_light));
                getTitleTextView().setText(TextUtils.isEmpty(data.name) ? "" : data.name);
                getTitleTextView().setVisibility(VISIBLE);
            }
        } else {
            audioContentText.setVisibility(GONE);
            getFullscreenButton().setVisibility(VISIBLE);
        }
    }


    public void setTvCourseAudioContentClick(OnClickListener clickListener) {
        audioContentText.setOnClickListener(clickListener);
    }

    public void loadCover(String cover) {
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        // The cover URI is scaled for FILL mode and loaded with no resize options; the title text
        // view is then marked selected on each cover load.
        Uri uri = frescoHelper.getScaledUri(cover, ImageLoadHelper.SizeMode.FILL);
        frescoHelper.loadUriWithOptions(coverImage, uri, null);
        getTitleTextView().setSelected(true);
    }
}

/*
 * Hosts the course media player inside a frame view and turns its callbacks into calls on a
 * page-supplied OnCourseVideoListener and OnCourseSuspensionHintListener. bindCourseInfo is meant
 * to run first: it stores the course id, banner video and curriculum, picks mediaType (3 when
 * sub-courses exist, 1 for an audio curriculum, TYPE_VIDEO for video) and loads a poster.
 * initVideoView must run before any fullscreen click, because it creates the OrientationUtils that
 * onClick uses. The play methods then pick a source by mediaType, by saved learning progress or
 * the media view's position, and by trial, login and credit rules, and show the suspension hint
 * when access is refused. getGsyVideoView sends each playback call to the fullscreen player while
 * one exists, and to the inline one otherwise.
 */
package com.jalvelix.android.page.course.views;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.views.adapter.SubCourseAdapter;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 课程播放view
 */
public class CourseVideoContainerView extends BaseFrameView implements View.OnClickListener, CourseVideoPlayer.OnDownloadListener, StandardVideoAllCallBack {

    /**
     * mediaType stays at TYPE_UNKNOWN (0) until bindCourseInfo sets it. The other values used are
     * 1 for an audio curriculum and 3 for sub-course mode; neither has a named constant.
     */
    public final static int TYPE_UNKNOWN = 0;
    public final static int TYPE_VIDEO = 2;
    public boolean isPaused;
    public boolean isPlayed;
    /**
     * Created in initVideoView and null before it. The release paths check it before leaving
     * fullscreen, but the fullscreen click path uses it without a check.
     */
    private OrientationUtils orientationUtils;
    private ResizeOptions posterResizeOptions;

    private int mediaType;
    /**
     * Set true by showVideoView and false by loadPosterAt or setInitVideo; it is only read back
     * through isInitVideo.
     */
    private boolean initVideo;
    /**
     * True after showVideoView, and cleared by hideSuspension and loadPosterAt. While it is set,
     * stopPlaybackByState pauses instead of releasing the player.
     */
    private boolean suspended;
    @BindView(R.id.gsy_video)
    CourseGsyVideoView normalVideoView;
    /**
     * Non-null only from a fullscreen click until onQuitFullscreen or destroy. While it is set,
     * pause, resume and getGsyVideoView act on it instead of the inline player.
     */
    private CourseGsyVideoView fullScreenVideoView;

    private OnCourseVideoListener courseVideoListener;
    private OnCourseSuspensionHintListener suspensionHintListener;

    /**
     * Key for the saved learning progress read by getCourseLearningProgress. It is only set in
     * bindCourseInfo, so progress lookups made before that pass a null id.
     */
    private String courseId;
    /**
     * One-shot flag: when set, the next loss of audio focus is ignored and the flag is cleared, so
     * playback keeps running that once.
     */
    private boolean exercisesPop;

    /**
     * Banner video of the bound course; its videoSrc is the source played in sub-course mode.
     */
    private CourseInfo.Poster bannerVideo;
    /**
     * Curriculum list of the bound course, indexed by saved progress in bindCourseInfo and by
     * position in loadPosterAt.
     */
    private List<CourseInfo.Course> curriculum;

    public CourseVideoContainerView(Context context) {
        this(context, null);
    }

    public CourseVideoContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseVideoContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every poster load in this view is resized with these options: the width comes from
        // item_recommend_height and the height from item_talent_height.
        posterResizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.item_recommend_height), ResUtils.getDimenPixelSize(context, R.dimen.item_talent_height));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_suspens;
    }

    /**
     * 下载点击的回调
     */
    @Override
    public void onDownload() {
        // This listener is registered on the inline player in initVideoView and on the fullscreen
        // copy in onClick, so a download click from either one dismisses the suspension.
        if (courseVideoListener != null) {
            courseVideoListener.onDismissSuspension();
        }
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    /**
     * 监听播放器状态更新到 ui，播放完成(6)由 onAutoComplete 单独通知
     *
     * @param state 状态
     */
    @Override
    public void onVideoPlayStatus(int state) {
        // State 6 (completion) is skipped here because onAutoComplete reports it, so the listener
        // hears about completion only once.
        if (state != 6 && courseVideoListener != null) {
            courseVideoListener.onPlayStatusChange(state, isSubCourseMode());
        }
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    /**
     * 退出全屏
     *
     * @param url     播放的 url
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Fullscreen teardown runs only if initVideoView created the orientation helper. It
        // restores portrait, resets the inline fullscreen icon, detaches and drops the fullscreen
        // copy so getGsyVideoView falls back to the inline player, and turns the sensor off. The
        // listener is told in every case.
        if (orientationUtils != null) {
            orientationUtils.backToPortraitVideo();
            normalVideoView.getFullscreenButton().setImageResource(R.drawable.ic_fullscreen);
            fullScreenVideoView.setOnDownloadListener(null);
            fullScreenVideoView = null;
            orientationUtils.setEnable(false);
        }
        if (courseVideoListener != null) {
            courseVideoListener.onFullscreenChange(false);
        }
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    /**
     * 声音焦点改变
     *
     * @param focusChange -3: Audio focus, but will duck 开始降低音量
     *                    -2: Transient loss of Audio focus
     *                    -1: Complete loss of Audio focus
     *                    0: Stub
     *                    1: Gain Audio focus
     *                    2: Gain Audio focus, but was ducked 正在增加音量  归还
     */
    @Override
    public void onVideoFocusChange(int focusChange) {
        // Only full or transient loss of focus acts here. Ducking and every gain value fall
        // through and do nothing, so playback is never resumed automatically from this method.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // A pending exercise pop consumes exactly one loss: the first loss only clears the
                // flag, and a second loss pauses.
                if (isExercisesPop()) {
                    exercisesPop = false;
                    break;
                }
                pauseVideo();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            default:
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Completion is reported with the fixed state 6 and the current sub-course flag, matching
        // the value that onVideoPlayStatus filters out.
        if (courseVideoListener != null) {
            courseVideoListener.onPlayStatusChange(6, isSubCourseMode());
        }
    }

    public boolean isSubCourseMode() {
        // True only after bindCourseInfo found a non-empty sub-course list.
        return mediaType == 3;
    }

    /**
     * DLAN 终端点击回调
     *
     * @param isConnected true 连接DLAN 终端
     */
    @Override
    public void onDLNAConnectionSwitch(boolean isConnected) {
        // This and the forwarding callbacks below relay player events unchanged, and do nothing
        // when no OnCourseVideoListener is set.
        if (courseVideoListener != null) {
            courseVideoListener.onDlnaConnectionChanged(isConnected);
        }
    }

    @Override
    public void onPlayToggle(boolean isPlay) {
        if (courseVideoListener != null) {
            courseVideoListener.onPlayToggled(isPlay);
        }
    }

    @Override
    public void onTrackingTouchProgress(String seekTime) {
        if (courseVideoListener != null) {
            courseVideoListener.onProgressTouched(seekTime);
        }
    }

    @Override
    public void onVideoChanged(String videoUrl, String title) {
        if (courseVideoListener != null) {
            courseVideoListener.onVideoSwitch(videoUrl, title);
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Handles the ids of the fullscreen button, the back button of either player and the audio
        // content entry. Other ids, including the root view bound for clicks, are ignored.
        switch (v.getId()) {
            case R.id.fullscreen:
                // The orientation is switched and the sensor enabled before startWindowFullscreen
                // creates the fullscreen copy. That copy then gets this view as its download
                // listener and back-button handler, so its back press reaches the R.id.back case.
                orientationUtils.resolveByClick();
                orientationUtils.setEnable(true);
                fullScreenVideoView = (CourseGsyVideoView) normalVideoView.startWindowFullscreen(getContext(), true, true);
                fullScreenVideoView.setOnDownloadListener(this);
                if (courseVideoListener != null) {
                    courseVideoListener.onFullscreenChange(true);
                }
                if (fullScreenVideoView != null) {
                    fullScreenVideoView.getBackButton().setOnClickListener(this);
                    fullScreenVideoView.getFullscreenButton().setImageResource(R.drawable.ic_fullscreen);
                }
                break;
            case R.id.back:
                if (courseVideoListener != null) {
                    // A back press is reported as status 1005 together with whether sub-course
                    // mode is active; the page decides what to do with it.
                    courseVideoListener.onPlayStatusChange(1005, mediaType == 3);
                }
                break;
            case R.id.tv_audio_content:
                if (courseVideoListener != null) {
                    courseVideoListener.onAudioContentClick();
                }
                break;
            default:
        }
    }

    /**
     * 重置课程视频播放器
     */
    public void resetMediaView(CourseMediaView mediaView) {
        // Unlike releaseVideo, this also rewinds the media view to position 0 and reports
        // onMediaReleased(true). A null media view makes the call do nothing at all.
        if (mediaView == null) {
            return;
        }
        // Fullscreen is left first, and only when the orientation helper exists and the inline
        // player reports fullscreen. The release then acts on whichever player getGsyVideoView
        // returns afterwards.
        if (orientationUtils != null && normalVideoView.isIfCurrentIsFullscreen()) {
            StandardGSYVideoPlayer.backFromWindowFull(getContext());
        }
        mediaView.setPosition(0);
        getGsyVideoView().release();
        if (courseVideoListener != null) {
            courseVideoListener.onMediaReleased(true);
        }
    }

    /**
     * 释放视频
     */
    public void releaseVideo() {
        // Same teardown as resetMediaView, but it leaves the media view's position alone and sends
        // no listener callback.
        if (orientationUtils != null && normalVideoView.isIfCurrentIsFullscreen()) {
            StandardGSYVideoPlayer.backFromWindowFull(getContext());
        }
        getGsyVideoView().release();
    }

    public void initVideoView(Activity activity) {
        // Prepares the inline player: title cleared and hidden, back shown, touch seeking on,
        // auto-rotation and fullscreen animation off.
        normalVideoView.getTitleTextView().setText("");
        normalVideoView.getTitleTextView().setVisibility(GONE);
        normalVideoView.getBackButton().setVisibility(VISIBLE);
        normalVideoView.setLockLand(false);
        //设置触摸滑动进度条
        normalVideoView.setIsTouchWiget(true);
        //关闭自动旋转
        normalVideoView.setNeedLockFull(false);
        normalVideoView.setRotateViewAuto(false);
        //全屏动画
        normalVideoView.setShowFullAnimation(false);
        //外置辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(activity, normalVideoView);
        orientationUtils.setEnable(false);
        //设置返回键
        normalVideoView.setStandardVideoAllCallBack(this);
        normalVideoView.getBackButton().setOnClickListener(this);
        //设置全屏按键功能
        normalVideoView.getFullscreenButton().setOnClickListener(this);
        normalVideoView.setTvCourseAudioContentClick(this);
        normalVideoView.setOnDownloadListener(this);
    }

    public void setOnCourseVideoListener(OnCourseVideoListener listener) {
        this.courseVideoListener = listener;
    }

    public void setOnCourseSuspensionHintListener(OnCourseSuspensionHintListener listener) {
        this.suspensionHintListener = listener;
    }

    /**
     * Bind with CourseInfo if needed.
     */
    public void bindCourseInfo(CourseInfo course, final SimpleDraweeView loadPoster, String courseId) {
        // A null course returns early and keeps whatever was bound before, including mediaType and
        // courseId.
        if (course == null) {
            return;
        }
        this.courseId = courseId;
        bannerVideo = course.getBannerVideo();
        curriculum = course.getCurriculum();
        // Three cases: sub-courses present selects mode 3; otherwise a non-empty curriculum
        // selects the mode from the curriculum type; otherwise only the banner poster is loaded
        // and mediaType is left unchanged.
        if (course.getSubCourses() != null && course.getSubCourses().size() > 0) {
            this.mediaType = 3;
            // 还有截图
            if (!TextUtils.isEmpty(course.getBannerUri())) {
                // In sub-course mode the poster prefers the course banner, then the banner video's
                // poster image. If both are empty, no poster is loaded.
                FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(loadPoster, Uri.parse(course.getBannerUri()), posterResizeOptions);
            } else if (bannerVideo != null && !TextUtils.isEmpty(bannerVideo.posterImage)) {
                FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(loadPoster, Uri.parse(bannerVideo.posterImage), posterResizeOptions);
            }
        } else if (curriculum != null && curriculum.size() > 0) {

            // The saved progress is used directly as a curriculum index, so it must be within the
            // list's range.
            CourseInfo.Course subCourse = curriculum.get(getCourseLearningProgress());
            String posterUri;
            // Poster choice: the sub-course poster, else the course banner, else an empty string.
            // For example, an empty sub-course poster with a banner set loads the banner.
            if (subCourse == null || TextUtils.isEmpty(subCourse.posterImgUri)) {
                if (!TextUtils.isEmpty(course.getBannerUri())) {
                    posterUri = course.getBannerUri();
                } else {
                    posterUri = "";
                }
            } else {
                posterUri = subCourse.posterImgUri;
            }

            FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(loadPoster, Uri.parse(posterUri), posterResizeOptions);
            // Curriculum types other than video and audio leave mediaType unchanged. Audio also
            // puts the chosen poster on the player as its cover.
            switch (course.getCurriculumType()) {
                case "video":
                    this.mediaType = TYPE_VIDEO;
                    break;

                case "audio":
                    this.mediaType = 1;
                    normalVideoView.loadCover(posterUri);
                    break;

                default:
                    break;
            }
        } else {
            if (!TextUtils.isEmpty(course.getBannerUri()))
                FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(loadPoster, Uri.parse(course.getBannerUri()), posterResizeOptions);
        }
    }

    /**
     * 暂停播放， 对 play 方法的反转
     */
    public void pauseVideo() {
        // Pauses the fullscreen copy while it exists, and the inline player otherwise.
        if (fullScreenVideoView != null) {
            fullScreenVideoView.onVideoPause();
        } else {
            normalVideoView.onVideoPause();
        }
    }

    /**
     * 继续播放， 对 play 方法的反转
     */
    public void resumeVideo() {
        // Uses togglePlay on whichever player is current, rather than a dedicated resume call.
        if (fullScreenVideoView != null) {
            fullScreenVideoView.togglePlay();
        } else {
            normalVideoView.togglePlay();
        }
    }

    public void stopPlaybackByState() {
        // Audio and sub-course modes are never stopped here. For the other modes, the inline
        // player's state decides: 0 does nothing, 2 pauses, 3 pauses, and 1 releases all players
        // and then sets state 19. The suspended check sits before the state-1 test, so a suspended
        // view in state 1 is paused rather than released.
        if (mediaType == 1 || mediaType == 3) {
            return;
        }
        if (normalVideoView.mCurrentState == 0) {
            return;
        }
        if (normalVideoView.mCurrentState == 2) {
            pauseVideo();
            return;
        }
        if (suspended) {
            pauseVideo();
            return;
        }


        if (normalVideoView.mCurrentState == 1) {
            // After the release, state 19 is set. The play methods later see that state and call
            // onPrepared instead of loading the source again.
            GSYVideoPlayer.releaseAllVideos();
            normalVideoView.setStateAndUi(19);
            return;
        }
        if (normalVideoView.mCurrentState == 3) {
            pauseVideo();
        }
    }

    /**
     * 播放当前学习进度对应的课程媒体
     *
     * @param mediaView
     * @param play      true 直接播放
     * @param credit    非试看课程是否可播放
     */
    public void playMedia(CourseMediaView mediaView, boolean play, boolean credit) {
        // Top-level choice: if the banner video has a source, only sub-course mode plays it, and
        // any other mode does nothing. Without a banner source, play=true starts the
        // saved-progress item directly, while play=false applies the trial, login and credit
        // gates.
        if (mediaView == null) {
            return;
        }
        if (bannerVideo != null && !TextUtils.isEmpty(bannerVideo.videoSrc)) {
            if (mediaType == 3) {
                getGsyVideoView().playVideo(bannerVideo.videoSrc, "");
                if (courseVideoListener != null) {
                    // Sub-course playback is reported as a complex request with type 0 and
                    // position 0.
                    courseVideoListener.onPlayRequest(true, 0, 0);
                }
            }
        } else {
            if (play) {
                if (mediaType == 3) {
                    if (!hasVideoSrc()) {
                        return;
                    }
                    getGsyVideoView().playVideo(bannerVideo.videoSrc, "");
                    if (courseVideoListener != null) {
                        courseVideoListener.onPlayRequest(true, 0, 0);
                    }
                } else {
                    // The item is chosen by the saved learning progress, not by the media view's
                    // current position, and the adapter must be non-null and large enough for that
                    // index.
                    SubCourseAdapter adapter = mediaView.getMediaViewAdapter();
                    if (adapter != null && adapter.getItems().size() >= getCourseLearningProgress()) {
                        // State 19 comes from stopPlaybackByState; the player is re-prepared in
                        // place instead of starting a new source.
                        if (normalVideoView.mCurrentState == 19) {
                            normalVideoView.onPrepared();
                        } else {


                            CourseInfo.Course course = (CourseInfo.Course) adapter.getItemByPosition(getCourseLearningProgress());
                            mediaView.setPosition(getCourseLearningProgress());
                            // h5 items are passed to the media view's onPlay. Other items play in
                            // the player, with empty strings when the item is null, and are
                            // reported as onPlayRequest(false, 2, progress).
                            if (course != null && (TextUtils.equals(course.type, "h5"))) {
                                mediaView.onPlay(mediaView.getPosition(), true,
                                        course);
                            } else {
                                getGsyVideoView().playVideo(course == null ? "" : course.videoSrcUri, course == null || TextUtils.isEmpty(course.name) ? "" : course.name);
                                if (courseVideoListener != null) {
                                    courseVideoListener.onPlayRequest(false,
                                            2, getCourseLearningProgress());
                                }
                            }
                        }
                    }
                }
            } else {
                if (mediaType == 3) {
                    // Sub-course mode without play requires login; when logged out, only the
                    // suspension hint is shown.
                    if (AppStats.getInstance().isLoggedIn()) {
                        getGsyVideoView().playVideo(bannerVideo.videoSrc, "");
                        if (courseVideoListener != null) {
                            courseVideoListener.onPlayRequest(false, 0, getCourseLearningProgress());
                        }
                    } else {
                        if (suspensionHintListener != null) {
                            suspensionHintListener.onSuspensionHintShow();
                        }
                    }
                } else {
                    SubCourseAdapter adapter = mediaView.getMediaViewAdapter();
                    if (adapter != null && adapter.getItems().size() >= getCourseLearningProgress()) {
                        CourseInfo.Course course = (CourseInfo.Course) adapter.getItemByPosition(getCourseLearningProgress());
                        if (course != null) {
                            // Trial items play with no login or credit check.
                            if (course.isTrail()) {
                                mediaView.setPosition(getCourseLearningProgress());
                                if (TextUtils.equals(course.type, "h5")) {
                                    mediaView.onPlay(mediaView.getPosition(), true,
                                            course);
                                } else {
                                    getGsyVideoView().playVideo(course.videoSrcUri, TextUtils.isEmpty(course.name) ? "" : course.name);
                                    if (courseVideoListener != null) {
                                        courseVideoListener.onPlayRequest(false, 2, getCourseLearningProgress());
                                    }
                                }
                            } else {
                                // A non-trial item needs both login and credit. If either is
                                // missing, the hint is shown and the method returns before the
                                // media view's position changes.
                                if (!AppStats.getInstance().isLoggedIn() || !credit) {
                                    if (suspensionHintListener != null) {
                                        suspensionHintListener.onSuspensionHintShow();
                                    }
                                    return;
                                }
                                mediaView.setPosition(getCourseLearningProgress());
                                if (TextUtils.equals(course.type, "h5")) {
                                    mediaView.onPlay(mediaView.getPosition(), true,
                                            course);
                                } else {
                                    getGsyVideoView().playVideo(course.videoSrcUri, TextUtils.isEmpty(course.name) ? "" : course.name);
                                    if (courseVideoListener != null) {
                                        courseVideoListener.onPlayRequest(false, 2, getCourseLearningProgress());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void updateAudioPoster(CourseInfo.Course course) {
        // Only audio mode changes the cover, and only when the item has a non-empty poster. In
        // that case the title view becomes visible and the cover goes to the current player.
        if (mediaType != 1) {
            return;
        }

        if (course == null || TextUtils.isEmpty(course.posterImgUri)) {
            return;
        }
        String posterUri = course.posterImgUri;
        normalVideoView.getTitleTextView().setVisibility(VISIBLE);
        getGsyVideoView().loadCover(posterUri);
    }

    /**
     * 播放哪个课程的视频，并加载相关的课程信息， 如视频标题，封面...
     */
    public void playSelectedMedia(CourseMediaView mediaView, boolean play, boolean credit) {
        // Same gating as playMedia, but the item comes from the media view's current position
        // instead of saved progress. h5 items are not special-cased, no onPlayRequest is sent, and
        // each start updates the audio poster.
        if (mediaView == null) {
            return;
        }
        if (play) {
            if (mediaType == 3) {
                // Sub-course mode plays the banner source whatever the play and credit arguments
                // are.
                getGsyVideoView().playVideo(bannerVideo.videoSrc, "");
            } else {
                SubCourseAdapter adapter = mediaView.getMediaViewAdapter();
                if (adapter != null && adapter.getItems().size() >= mediaView.getPosition()) {
                    // State 19 is re-prepared in place, as in playMedia.
                    if (normalVideoView.mCurrentState == 19) {
                        normalVideoView.onPrepared();
                    } else {
                        CourseInfo.Course course = (CourseInfo.Course) adapter.getItemByPosition(mediaView.getPosition());
                        getGsyVideoView().playVideo(course == null ? "" : course.videoSrcUri, course == null || TextUtils.isEmpty(course.name) ? "" : course.name);
                        mediaView.setPosition(mediaView.getPosition());
                        updateAudioPoster(course);
                    }
                }
            }
        } else {
            if (mediaType == 3) {
                getGsyVideoView().playVideo(bannerVideo.videoSrc, "");
            } else {
                SubCourseAdapter adapter = mediaView.getMediaViewAdapter();
                if (adapter != null && adapter.getItems().size() >= mediaView.getPosition()) {
                    CourseInfo.Course course = (CourseInfo.Course) adapter.getItemByPosition(mediaView.getPosition());
                    if (course != null) {
                        if (course.isTrail()) {
                            getGsyVideoView().playVideo(course.videoSrcUri, TextUtils.isEmpty(course.name) ? "" : course.name);
                            mediaView.setPosition(mediaView.getPosition());
                            updateAudioPoster(course);
                        } else {
                            // A non-trial item without login or credit shows the hint and plays
                            // nothing.
                            if (!AppStats.getInstance().isLoggedIn() || !credit) {
                                if (suspensionHintListener != null) {
                                    suspensionHintListener.onSuspensionHintShow();
                                }
                                return;
                            }
                            getGsyVideoView().playVideo(course.videoSrcUri, TextUtils.isEmpty(course.name) ? "" : course.name);
                            mediaView.setPosition(mediaView.getPosition());
                            updateAudioPoster(course);
                        }
                    }
                }
            }
        }
    }


    /**
     * 循环播放哪个课程的视频，并加载相关的课程信息， 如视频标题，封面...
     */
    public void playLoopMedia(CourseMediaView mediaView, boolean play, boolean credit) {
        // The media view is used without a null check here, so callers must pass one. The adapter
        // and size check come first, and state 19 returns after onPrepared before the loop
        // position is read.
        SubCourseAdapter adapter = mediaView.getMediaViewAdapter();
        if (adapter == null || adapter.getItems().size() < mediaView.getPosition()) {
            return;
        }

        if (normalVideoView.mCurrentState == 19) {
            normalVideoView.onPrepared();
            return;
        }

        // The next index comes from getLoopPosition. An index past the last item ends the loop
        // through resetMediaView; for example, with 4 items, loop position 4 fails 4 <= 3 and the
        // player is released with position 0.
        int position = mediaView.getLoopPosition();
        if (play) {
            // check if end of list
            if (position <= adapter.getItems().size() - 1) {
                CourseInfo.Course course = (CourseInfo.Course) adapter.getItemByPosition(position);
                mediaView.setPosition(position);
                if (course != null && (TextUtils.equals(course.type, "h5"))) {
                    // h5 items are not played inline; the position just stored is stepped back
                    // through decrementPosition instead.
                    mediaView.decrementPosition();
                } else {
                    getGsyVideoView().playVideo(course == null ? "" : course.videoSrcUri, course == null || TextUtils.isEmpty(course.name) ? "" : course.name);
                    updateAudioPoster(course);
                }
            } else {
                resetMediaView(mediaView);
            }
        } else {
            if (position <= adapter.getItems().size() - 1) {
                CourseInfo.Course course = (CourseInfo.Course) adapter.getItemByPosition(position);
                if (course != null) {
                    if (course.isTrail()) {
                        mediaView.setPosition(position);
                        if (TextUtils.equals(course.type, "h5")) {
                            mediaView.decrementPosition();
                        } else {
                            getGsyVideoView().playVideo(course.videoSrcUri, TextUtils.isEmpty(course.name) ? "" : course.name);
                            updateAudioPoster(course);
                        }
                    } else {
                        // A refused non-trial item steps the position back, shows the hint and
                        // stops the loop at that item.
                        if (!AppStats.getInstance().isLoggedIn() || !credit) {
                            mediaView.decrementPosition();
                            if (suspensionHintListener != null) {
                                suspensionHintListener.onSuspensionHintShow();
                            }
                            return;
                        }
                        mediaView.setPosition(position);
                        if (TextUtils.equals(course.type, "h5")) {
                            mediaView.decrementPosition();
                        } else {
                            getGsyVideoView().playVideo(course.videoSrcUri, TextUtils.isEmpty(course.name) ? "" : course.name);
                            updateAudioPoster(course);
                        }
                    }
                }
            } else {
                resetMediaView(mediaView);
            }
        }
    }


    public void showVideoView() {
        // Marks the player as initialized and suspended and makes the inline player visible. The
        // suspended flag changes how stopPlaybackByState reacts.
        this.initVideo = true;
        this.suspended = true;
        normalVideoView.setVisibility(View.VISIBLE);
    }

    public void onSuspensionShow() {
    }

    public void onSuspensionHide() {
    }

    public void hideSuspension() {
        // Clearing the flag before releasing means a later stopPlaybackByState follows the state
        // rules again.
        this.suspended = false;
        releaseVideo();
    }

    public void loadPosterAt(int position, SimpleDraweeView loadPoster) {
        // Clears both flags for the new index. The poster changes only when the position is below
        // the curriculum size and that item has a non-empty poster.
        this.initVideo = false;
        this.suspended = false; // cancel suspension state for new index
        if (curriculum != null && position < curriculum.size()) {
            CourseInfo.Course course = curriculum.get(position);
            if (course != null && !TextUtils.isEmpty(course.posterImgUri)) {
                FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(loadPoster, Uri.parse(course.posterImgUri), posterResizeOptions);
            }
        }
    }

    public void setInitVideo(boolean initVideo) {
        this.initVideo = initVideo;
    }

    public void pauseIfPlaying() {
        // Checks the current player (fullscreen if present), whereas isPlayingState checks only
        // the inline player.
        if (getGsyVideoView().getCurrentState() == 2) {
            pauseVideo();
        }
    }

    public void destroy() {
        // Releases every player and drops both references. Methods that touch normalVideoView must
        // not be called after this.
        GSYVideoPlayer.releaseAllVideos();
        normalVideoView = null;
        fullScreenVideoView = null;
    }

    public int getCourseLearningProgress() {
        // Progress is stored per course id in AppPrefs and is used as a zero-based index into the
        // curriculum and adapter.
        return AppPrefs.getInstance(getContext()).getCourseLearningProgress(courseId);
    }

    public boolean isInitVideo() {
        return this.initVideo;
    }

    public CourseInfo.Poster getBannerVideo() {
        return bannerVideo;
    }

    public CourseGsyVideoView getGsyVideoView() {
        // Every playback, release and cover call in this class goes through here, so it reaches
        // the fullscreen copy while one exists.
        return fullScreenVideoView != null ? fullScreenVideoView : normalVideoView;
    }

    public CourseGsyVideoView getNormalVideoView() {
        return normalVideoView;
    }

    public CourseGsyVideoView getFullScreenVideoView() {
        return fullScreenVideoView;
    }

    public boolean isPausedState() {
        // Reads only the inline player's state, with 5 taken as paused. isPlayingState treats 2 as
        // playing.
        return normalVideoView.mCurrentState == 5;
    }

    public boolean isPlayingState() {
        return normalVideoView.mCurrentState == 2;
    }

    public boolean isSuspended() {
        return this.suspended;
    }

    public void setExercisesPop(boolean exercisesPop) {
        this.exercisesPop = exercisesPop;
    }

    public boolean isExercisesPop() {
        return exercisesPop;
    }

    public boolean hasVideoSrc() {
        // True only when a banner video is bound and its source is non-empty.
        return bannerVideo != null && !TextUtils.isEmpty(bannerVideo.videoSrc);
    }

    public void playCourse(boolean hasCredit, CourseInfo.Course course) {
        // Binds the course and the credit flag to the current player, so in fullscreen it goes to
        // the fullscreen copy.
        getGsyVideoView().bindCourse(hasCredit, course);
    }

    /**
     * Callbacks through which this view reports player and UI events. Every call site in this
     * class checks that the listener is non-null first.
     */
    public interface OnCourseVideoListener {
        /**
         * 全屏切换回调
         *
         * @param fullscreen 是否全屏
         */
        void onFullscreenChange(boolean fullscreen);

        /**
         * 视频播放请求回调
         *
         * @param complex  是否为复合课程
         * @param type     视频类型
         * @param position 当前章视频位置
         */
        void onPlayRequest(boolean complex, int type, int position);

        /**
         * 视频播放状态变化
         *
         * @param isPlaying 是否播放视频
         */
        void onPlayStateChange(boolean isPlaying, boolean complex);

        /**
         * 播放状态变化
         *
         * @param playState 播放状态
         */
        void onPlayStatusChange(int playState, boolean complex);

        /**
         * 媒体信息释放触发
         *
         * @param release 是否释放
         */
        void onMediaReleased(boolean release);

        /**
         * 播放点击
         *
         * @param isPlayed 是否播放
         */
        void onPlayToggled(boolean isPlayed);

        /**
         * DLNA连接状态设置点击
         *
         * @param isConnected 是否连接DLNA终端
         */
        void onDlnaConnectionChanged(boolean isConnected);

        /**
         * 进度条位置点击
         *
         * @param seekPosition 进度条位置
         */
        void onProgressTouched(String seekPosition);

        /**
         * 视频切换
         *
         * @param courseUri  视频地址
         * @param courseName 视频标题
         */
        void onVideoSwitch(String courseUri, String courseName);

        /**
         * 音频点击
         */
        void onAudioContentClick();

        /**
         * 悬浮提示下载按钮点击，消除悬浮提示
         */
        void onDismissSuspension();
    }

    /**
     * Called when playback is refused: a non-trial item without login or credit, or sub-course
     * mode while logged out.
     */
    public interface OnCourseSuspensionHintListener {
        void onSuspensionHintShow();
    }

}

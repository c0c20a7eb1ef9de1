/*
 * Shows a course banner image with a play button, or an embedded video player in its place, and
 * controls that player's playback and fullscreen mode. The constructor inflates the layout and
 * binds the views. setupVideoView must then run with the host activity, because it creates
 * orientationUtils and installs the player callbacks. setCourseInfo picks the banner image and
 * sets bannerType, which playVideo later reads to choose between the banner video and the current
 * item from a CourseVideoView. The show methods swap cover and player and set videoActive for
 * updatePlayState; fullscreenVideoView, non-null only while fullscreen, decides which player
 * pauseVideo and resumeVideo act on.
 */
package com.jalvelix.android.page.course.views;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.event.EventMessage;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.views.adapter.CourseAudioAdapter;
import com.jalvelix.android.utils.image.ImageLoader;
import com.jalvelix.android.utils.image.ImageLoaderHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

public class CourseSuspensionView extends FrameLayout {

    @BindView(R.id.img_course_banner) SimpleDraweeView imgCourseBanner;
    @BindView(R.id.iv_course_banner_play) ImageView ivCourseBannerPlay;
    /**
     * Public so callers can reach the embedded player directly.
     */
    @BindView(R.id.gsy_video) public CourseGsyVideoView normalVideoView;

    public boolean fullscreen;
    public boolean autoPlay;

    /**
     * When setCourseInfo finds neither sub-courses nor curriculum, this keeps the value from the
     * previous call.
     */
    private int bannerType; // 1：有子课程  0：有课程目录
    private CourseInfo.Poster bannerVideo;
    /**
     * Created in setupVideoView, and null before then, which is why the callbacks check it.
     */
    private OrientationUtils orientationUtils;
    /**
     * The player copy shown in fullscreen; set by startFullscreen and cleared in onQuitFullscreen.
     */
    private CourseGsyVideoView fullscreenVideoView;
    /**
     * When true, the next audio-focus loss only clears this flag and does not pause.
     */
    private boolean exercisesPop;
    /**
     * Set by hideBannerForVideo and cleared by the other show methods; read by updatePlayState.
     */
    private boolean videoActive;

    private OnCourseVideoListener videoListener;
    private int position;

    public void setOnCourseVideoListener(OnCourseVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public CourseSuspensionView(Context context) {
        this(context, null);
    }

    public CourseSuspensionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseSuspensionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates directly into this FrameLayout, so ButterKnife finds the bound IDs within this
        // view.
        LayoutInflater.from(context).inflate(R.layout.view_course_suspens, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Must be called before the fullscreen button or any callback is used. orientationUtils stays
     * disabled here and is enabled only inside startFullscreen.
     */
    public void setupVideoView(final Activity activity) {
        normalVideoView.getTitleTextView().setText("");
        normalVideoView.getTitleTextView().setVisibility(GONE);
        normalVideoView.getBackButton().setVisibility(GONE);
        normalVideoView.setLockLand(false);//一全屏就锁屏横向
        //是否可以滑动界面改变进度，声音等
        normalVideoView.setIsTouchWiget(true);
        normalVideoView.setNeedLockFull(false);
        normalVideoView.setRotateViewAuto(false);
        //是否显示全屏动画
        normalVideoView.setShowFullAnimation(false);
        //是否监听屏幕方向，也就是说如果为false，旋转屏幕将不会自动转换全屏或半屏
        orientationUtils = new OrientationUtils(activity, normalVideoView);
        orientationUtils.setEnable(false);
        normalVideoView.setStandardVideoAllCallBack(new VideoCallbackAdapter() {
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Restores portrait, resets the inline fullscreen icon, and forgets the fullscreen
                // copy so pause and resume target the inline player again. Orientation tracking is
                // then switched back off.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                    normalVideoView.getFullscreenButton().setImageResource(R.drawable.icon_fullscreen);
                    fullscreenVideoView = null;
                    orientationUtils.setEnable(false);
                }
                if (videoListener != null) videoListener.onFullscreenChange(false);
            }

            @Override
            public void onVideoFocusChange(int focusChange) {
                // Both transient and permanent focus loss pause playback, unless exercisesPop is
                // set. In that case this one loss only resets the flag and playback keeps running.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS: {
                        if (isExercisesPop()) setExercisesPop(false);
                        else pauseVideo();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // When playback ends in fullscreen, the window fullscreen is left first and the
                // player is released.
                if (orientationUtils != null && normalVideoView.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(getContext());
                    normalVideoView.release();
                }
                // Sends bannerType == 1 as the flag; for example, a course with sub-courses posts
                // true.
                EventBus.getDefault().post(new EventMessage(6).withBoolean(bannerType == 1));
            }
        });
        normalVideoView.getFullscreenButton().setOnClickListener(v -> startFullscreen(activity, v));
    }

    private void startFullscreen(Activity activity, View view) {
        //直接横屏
        orientationUtils.setEnable(true);
        // Rotation is triggered before startWindowFullscreen, which returns the player copy shown
        // full screen. The cast requires that copy to be a CourseGsyVideoView.
        orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        fullscreenVideoView = (CourseGsyVideoView) normalVideoView.startWindowFullscreen(activity, true, true);
        if (fullscreenVideoView != null) fullscreenVideoView.getFullscreenButton().setImageResource(R.drawable.icon_fullscreen);
        if (videoListener != null) videoListener.onFullscreenChange(true);
    }

    /**
     * Acts on whichever player is on screen: the fullscreen copy if one exists, otherwise the
     * inline player.
     */
    private void pauseVideo() {
        if (fullscreenVideoView != null) {
            fullscreenVideoView.onVideoPause();
        } else {
            normalVideoView.onVideoPause();
        }
    }

    /**
     * Calls togglePlay on the same player that pauseVideo would use.
     */
    public void resumeVideo() {
        if (fullscreenVideoView != null) {
            fullscreenVideoView.togglePlay();
        } else {
            normalVideoView.togglePlay();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Image precedence: with sub-courses, use the banner video's poster, then the course banner
     * URI. Else with curriculum, use the first curriculum item's poster, then the banner URI.
     * Otherwise use the banner URI. Example: sub-courses present and a banner video with an empty
     * posterImage but a videoSrc gives bannerType 1, a visible play button and the banner URI
     * image. An empty chosen URI loads nothing and leaves the previous image.
     */
    public void setCourseInfo(CourseInfo courseInfo) {
        // Decode size for the image: width comes from item_recommend_height, height from
        // item_talent_height.
        final ResizeOptions imageSize = new ResizeOptions(
                getResources().getDimensionPixelSize(R.dimen.item_recommend_height),
                getResources().getDimensionPixelSize(R.dimen.item_talent_height)
        );
        bannerVideo = courseInfo.getBannerVideo();
        if (courseInfo.getSubCourses() != null && courseInfo.getSubCourses().size() > 0) {
            bannerType = 1;
            ivCourseBannerPlay.setVisibility(bannerVideo != null && !TextUtils.isEmpty(bannerVideo.videoSrc) ? VISIBLE : GONE);
            if (bannerVideo != null && !TextUtils.isEmpty(bannerVideo.posterImage)) {
                ((ImageLoader) ImageLoaderHolder.getInstance()).loadImage(imgCourseBanner, Uri.parse(bannerVideo.posterImage), imageSize);
            } else {
                if (!TextUtils.isEmpty(courseInfo.getBannerUri()))
                    ((ImageLoader) ImageLoaderHolder.getInstance()).loadImage(imgCourseBanner, Uri.parse(courseInfo.getBannerUri()), imageSize);
            }
        } else if (courseInfo.getCurriculum() != null && courseInfo.getCurriculum().size() > 0) {
            bannerType = 0;
            // Only the first curriculum entry's poster is considered, and this branch leaves the
            // play button's visibility unchanged.
            if (TextUtils.isEmpty(courseInfo.getCurriculum().get(0).posterImgUri)) {
                if (!TextUtils.isEmpty(courseInfo.getBannerUri()))
                    ((ImageLoader) ImageLoaderHolder.getInstance()).loadImage(imgCourseBanner, Uri.parse(courseInfo.getBannerUri()), imageSize);
            } else {
                ((ImageLoader) ImageLoaderHolder.getInstance()).loadImage(imgCourseBanner,
                        Uri.parse(courseInfo.getCurriculum().get(0).posterImgUri), imageSize);
            }
        } else {
            if (!TextUtils.isEmpty(courseInfo.getBannerUri()))
                ((ImageLoader) ImageLoaderHolder.getInstance()).loadImage(imgCourseBanner, Uri.parse(courseInfo.getBannerUri()), imageSize);

            // In this branch, play-button visibility follows videoSrc.
            ivCourseBannerPlay.setVisibility(GONE);
            if (bannerVideo != null && !TextUtils.isEmpty(bannerVideo.videoSrc))
                ivCourseBannerPlay.setVisibility(VISIBLE);
        }
    }

    /**
     * The static call releases every player instance, and the inline reference is then dropped.
     * Many methods here dereference normalVideoView, so this belongs at the end of the view's use.
     */
    public void releaseVideo() {
        GSYVideoPlayer.releaseAllVideos();
        normalVideoView = null;
    }

    /**
     * Branches on the player's raw state. State 2, the one isVideoPlaying checks, always pauses.
     * Any other non-zero state pauses when videoActive is true. Otherwise, state 1 releases all
     * players and moves to state 19, and state 3 pauses. Example: videoActive false and state 1
     * leads to release and state 19.
     */
    public void updatePlayState() {
        if (normalVideoView.mCurrentState == 0) {
            // nothing to do
        } else if (normalVideoView.mCurrentState == 2) {
            pauseVideo();
        } else {
            if (videoActive) {
                pauseVideo();
            } else if (normalVideoView.mCurrentState == 1) {
                GSYVideoPlayer.releaseAllVideos();
                normalVideoView.setStateAndUi(19);
            } else if (normalVideoView.mCurrentState == 3) {
                pauseVideo();
            }
        }
    }

    public void playVideo(CourseVideoView currentItem, boolean showBannerPlay) {
        if (bannerType == 1) {
            // bannerType 1 plays the banner video with an empty title, regardless of currentItem.
            normalVideoView.playVideo(bannerVideo.videoSrc, "");
        } else {
            CourseAudioAdapter adapterMedia = currentItem.getMediaViewAdapter();
            // Returns without playing when there is no adapter, or when the item count is below
            // the position value.
            if (adapterMedia == null || adapterMedia.getItems().size() < currentItem.getPosition()) return;

            // State 19 comes from updatePlayState; from it the player continues through onPrepared
            // instead of loading the item's source again.
            if (normalVideoView.mCurrentState == 19) {
                normalVideoView.onPrepared();
            } else {
                CourseInfo.Course course = adapterMedia.getItem(currentItem.getPosition());
                // A null course gives an empty URI and title; a course with an empty name also
                // gives an empty title.
                String videoSrcUri = course == null ? "" : course.videoSrcUri;
                String title = course == null ||
                        TextUtils.isEmpty(course.name) ? "" : course.name;
                normalVideoView.playVideo(videoSrcUri, title);
            }
        }
    }

    public void hideBannerForVideo() {
        // This is the only method that sets videoActive, which makes updatePlayState pause any
        // non-zero state.
        videoActive = true;
        normalVideoView.setVisibility(VISIBLE);
        ivCourseBannerPlay.setVisibility(GONE);
        imgCourseBanner.setVisibility(GONE);
    }

    public void showVideoView() {
        videoActive = false;
        normalVideoView.setVisibility(VISIBLE);
        imgCourseBanner.setVisibility(GONE);
        ivCourseBannerPlay.setVisibility(GONE);
    }

    public void showBannerPlay() {
        videoActive = false;
        ivCourseBannerPlay.setVisibility(VISIBLE);
    }

    /**
     * Hides the player without pausing it, and shows the cover and play button.
     */
    public void showBannerCover() {
        videoActive = false;
        normalVideoView.setVisibility(GONE);
        imgCourseBanner.setVisibility(VISIBLE);
        ivCourseBannerPlay.setVisibility(VISIBLE);
    }

    public boolean isVideoComplete() {
        // Compares the raw state on the same scale that updatePlayState uses.
        return normalVideoView.mCurrentState == 5;
    }

    public boolean isVideoPlaying() {
        return normalVideoView.mCurrentState == 2;
    }

    @OnClick(R.id.iv_course_banner_play)
    void onBannerBtnPlayClick() {
        // A banner play tap is only posted as an EventBus message here.
        EventBus.getDefault().post(new EventMessage(1001));
    }


    /**
     * Receives true at the end of startFullscreen and false when fullscreen is exited.
     */
    public interface OnCourseVideoListener {

        void onFullscreenChange(boolean fullscreen);

    }

    /**
     * Setting this to true skips the pause on the next audio-focus loss once.
     */
    public void setExercisesPop(boolean exercisesPop) {
        this.exercisesPop = exercisesPop;
    }

    public boolean isExercisesPop() {
        return exercisesPop;
    }

}

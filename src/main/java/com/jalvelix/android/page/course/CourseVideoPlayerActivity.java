/*
 * Plays one course video fullscreen and can cast it to a DLNA renderer. Parameters come from the
 * launching intent on first start and from the saved state after recreation; onSaveInstanceState
 * and ensureLoggedIn have to stay in step key for key. onInitData configures the player and
 * schedules the source load, initContentView switches to landscape fullscreen, and most later
 * calls act on fullscreenVideo. DLNA flows through the injected presenters: a chosen device opens
 * the course on the renderer, showDevice marks the connection, and hideNetworkError resets it.
 * Completion shows a ScheduleTransferDialog, and lifecycle points post SubCourseVideoPlayEvent
 * codes on the event bus.
 */
package com.jalvelix.android.page.course;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.MessageEvent;
import com.jalvelix.android.event.SubCourseVideoPlayEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.presenter.DlnaVideoPresenter;
import com.jalvelix.android.page.course.view.BaseCourseView;
import com.jalvelix.android.page.course.views.ScheduleGsyVideoView;
import com.jalvelix.android.page.dlna.DlnaPresenter;
import com.jalvelix.android.page.dlna.EmptyDeviceDialogListener;
import com.jalvelix.android.page.dlna.views.SearchDmrDeviceDialog;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.dialog.ScheduleTransferDialog;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.dmp.DeviceItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseVideoPlayerActivity extends BaseActivity implements
    DialogInterface.OnShowListener,
    BaseCourseView,
    DlnaPresenter.PlayerView,
    SearchDmrDeviceDialog.SearchDialogListener,
    ScheduleTransferDialog.OnTransferListener {
  /**
   * Intent keys; EXTRA_VIDEO_SRC, EXTRA_VIDEO_TITLE, EXTRA_VIDEO_ALL_COMPLETE and
   * EXTRA_VIDEO_LAST_ONE are also reused as the keys for those values in the saved state.
   */
  public static final String EXTRA_VIDEO_SRC = "videoSrc";
  public static final String EXTRA_VIDEO_TITLE = "videoTitle";
  public static final String EXTRA_VIDEO_LAST_ONE = "video_last_one";
  public static final String EXTRA_VIDEO_ALL_COMPLETE = "video_all_complete";
  public static final String EXTRA_CB_ACTION = "cbAction";

  /**
   * These keys, with the video source, title, flags and contentId, are kept across recreation.
   */
  private static final String KEY_CONTENT_TYPE = "stat_5e_content_type";
  private static final String KEY_COURSE_NAME = "stat_5e_course_name";
  private static final String KEY_COURSE_UNIT = "stat_5e_course_unit";

  @BindView(R.id.gsy_video)
  ScheduleGsyVideoView normalGsyVideo;

  @Inject
  DlnaVideoPresenter presenter;
  @Inject
  DlnaPresenter dlnaPresenter;

  private OrientationUtils orientationUtils;
  private String contentType;
  private String courseName;
  /**
   * Zero-based in the shown code: each tracking call reports it plus one, so unit 0 is sent as
   * "1".
   */
  private int courseUnit;
  private String videoSource;
  private String videoTitle;
  String contentId;
  private boolean allComplete;
  private boolean lastOne;
  private String transMusic;
  /**
   * True between onResume and onPause; initContentView uses it to keep the fullscreen player
   * paused when the screen is not in the foreground.
   */
  private boolean isResumed;

  // DLNA
  private boolean dlnaTransferring;
  /**
   * Set by showDevice and cleared by hideNetworkError; while set, back and the fullscreen back
   * button open the device dialog instead of leaving.
   */
  private boolean dlnaConnected;
  private boolean dlnaActive;
  ScheduleTransferDialog transferDialog;

  @Override
  protected boolean isEventBusEnabled() {
    return true;
  }

  @Override
  protected BaseComponent createComponent(ActivityComponent
      applicationComponent) {
    return createInjector(applicationComponent);
  }

  @Override
  protected BasePresenter createPresenter() {
    return initPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_video_player;
  }

  @Override
  protected boolean ensureLoggedIn(Bundle savedInstanceState) {
    // A fresh start reads everything from the intent; after recreation the same values come from
    // the saved state, including contentId, which is then not parsed again.
    if (savedInstanceState == null) {
      contentType = getStringExtra("_extra_content_5e_type");
      courseUnit = getIntExtra("_data_course_unit");
      courseName = getStringExtra("_data_course_name");
      videoSource = getStringExtra(EXTRA_VIDEO_SRC);
      videoTitle = getStringExtra(EXTRA_VIDEO_TITLE);
      allComplete = getBooleanExtra(EXTRA_VIDEO_ALL_COMPLETE);
      lastOne = getBooleanExtra(EXTRA_VIDEO_LAST_ONE);
      transMusic = getStringExtra("transMus");

      Uri uri = Uri.parse(getStringExtra(EXTRA_CB_ACTION));
      if (uri != null) {
        String id = uri.getQueryParameter("contentId");
        // contentId becomes the callback URI's contentId query parameter, or an empty string when
        // that parameter is absent.
        contentId = id == null ? "" : id;
      }
    } else {
      contentType = savedInstanceState.getString(KEY_CONTENT_TYPE);
      courseName = savedInstanceState.getString(KEY_COURSE_NAME);
      courseUnit = savedInstanceState.getInt(KEY_COURSE_UNIT);
      transMusic = savedInstanceState.getString("transMus");
      videoSource = savedInstanceState.getString(EXTRA_VIDEO_SRC);
      videoTitle = savedInstanceState.getString(EXTRA_VIDEO_TITLE);
      allComplete = savedInstanceState.getBoolean(EXTRA_VIDEO_ALL_COMPLETE);
      lastOne = savedInstanceState.getBoolean(EXTRA_VIDEO_LAST_ONE);
      contentId = savedInstanceState.getString("contentId");
    }
    // Returns true only when a non-empty video source was recovered, so the result depends on the
    // source and not on any login state.
    return !TextUtils.isEmpty(videoSource);
  }

  @Override
  protected void onInitData(Bundle savedInstanceState) {
    normalGsyVideo.getTitleTextView().setText("");
    normalGsyVideo.getTitleTextView().setVisibility(View.GONE);
    normalGsyVideo.getBackButton().setVisibility(View.GONE);
    orientationUtils = new OrientationUtils(this, normalGsyVideo);
    orientationUtils.setEnable(true);
    normalGsyVideo.setLockLand(false);
    normalGsyVideo.setIsTouchWiget(true);
    //关闭自动旋转
    normalGsyVideo.setNeedLockFull(false);
    normalGsyVideo.setRotateViewAuto(false);
    normalGsyVideo.setShowFullAnimation(false);
    ((DlnaVideoPresenter) getPresenter()).bindVideoView(normalGsyVideo);
    setEnterExitAnim(android.R.anim.fade_in, android.R.anim.fade_out);

    if (!TextUtils.isEmpty(videoSource)) {
      normalGsyVideo.postDelayed(this::setupVideoSource, 200);
    }
    ((DlnaVideoPresenter) getPresenter()).trackEvent(String.format("课程场景_%s", contentType), "曝光", courseName,
        PageEventHelper.buildParams("unit", String.valueOf(courseUnit + 1)).build());

  }

  @Override
  protected String getPageName() {
    return String.format("课程场景_%s_%s", contentType, courseName);
  }


  @Override
  public void initContentView() {
    // Skipped once the player is already fullscreen, so repeated calls do not open a second
    // fullscreen window.
    if (orientationUtils != null && !normalGsyVideo.isIfCurrentIsFullscreen()) {
      //直接横屏
      orientationUtils.resolveByClick();
      //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
      fullscreenVideo = (ScheduleGsyVideoView) normalGsyVideo.startWindowFullscreen(this, true, true);
      // The fullscreen copy's back button goes to onNavigationClick, which checks the DLNA state
      // first.
      fullscreenVideo.getBackButton().setOnClickListener(this::onNavigationClick);
    }

    if (!isResumed && fullscreenVideo != null) {
      fullscreenVideo.onVideoPause();
    }
    ((DlnaVideoPresenter) getPresenter()).trackEvent("课程详情", "视频播放", courseName);
  }

  /**
   * Runs from the delayed post in onInitData; the second argument to setUp is false.
   */
  final void setupVideoSource() {
    normalGsyVideo.setUp(videoSource, false, videoTitle);
  }

  protected ActivityInjector createInjector(ActivityComponent applicationComponent) {
    ActivityInjector activityInjector = applicationComponent.activityInjector();
    activityInjector.inject(this);
    return activityInjector;
  }

  protected DlnaVideoPresenter initPresenter() {
    presenter.attachView(this);
    return presenter;
  }

  /**
   * Writes the same keys that ensureLoggedIn reads after recreation; a value missing here would
   * come back as null, 0 or false.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(KEY_CONTENT_TYPE, contentType);
    outState.putString(KEY_COURSE_NAME, courseName);
    outState.putInt(KEY_COURSE_UNIT, courseUnit);
    outState.putString("transMus", transMusic);
    outState.putString(EXTRA_VIDEO_SRC, videoSource);
    outState.putString(EXTRA_VIDEO_TITLE, videoTitle);
    outState.putBoolean(EXTRA_VIDEO_ALL_COMPLETE, allComplete);
    outState.putBoolean(EXTRA_VIDEO_LAST_ONE, lastOne);
    outState.putString("contentId", contentId);
  }

  @Override
  protected void onPause() {
    super.onPause();
    isResumed = false;
    // The pause is delayed 600 ms and acts on the fullscreen player only if it exists by then.
    normalGsyVideo.postDelayed(this::pauseFullscreenVideo, 600);
  }

  @Override
  protected void prepareFinishAnimation() {
    super.prepareFinishAnimation();
    setFinishAnim(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  /**
   * Called through the delayed post in onPause; it does nothing when no fullscreen window has been
   * created.
   */
  final void pauseFullscreenVideo() {
    if (fullscreenVideo != null) {
      fullscreenVideo.onVideoPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    isResumed = true;
  }

  /**
   * Releases the orientation listener and player callback, dismisses a showing transfer dialog,
   * unbinds the UPnP service, releases every player, then posts event 101.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
    }
    if (normalGsyVideo != null) {
      normalGsyVideo.setStandardVideoAllCallBack(null);
    }
    if (transferDialog != null && transferDialog.isShowing()) {
      transferDialog.dismiss();
    }
    onDisconnect();
    fullscreenVideo = null;
    transferDialog = null;
    GSYVideoPlayer.releaseAllVideos();

    EventBus.getDefault().post(new SubCourseVideoPlayEvent(101));
  }

  @Override
  protected boolean interceptBackPress() {
    // While connected to a device, back is consumed: a dialog in mode 1 is shown, and its
    // disconnect unbinds the service and leaves fullscreen. Otherwise a "返回" event is tracked and
    // the base class decides.
    if (dlnaConnected) {
      new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
        @Override
        public void onDisconnect() {
          CourseVideoPlayerActivity.this.onDisconnect();
          GSYVideoPlayer.backFromWindowFull(CourseVideoPlayerActivity.this);
        }
      }, 1).show();
      return true;
    } else {
      ((DlnaVideoPresenter) getPresenter()).trackEvent(String.format("课程场景_%s", contentType), "返回", courseName,
          PageEventHelper.buildParams("unit", String.valueOf(courseUnit + 1)).build());
      return super.interceptBackPress();
    }
  }

  @Override
  public void showNetworkError() {
    normalGsyVideo.onVideoReset();
  }

  @Override
  public void onShow(DialogInterface dialog) {
    EventBus.getDefault().post(new SubCourseVideoPlayEvent(102));
  }

  @Override
  public void onDialogShow() {
    if (presenter != null) presenter.bindUpnpService();
  }

  @Override
  public void onDialogDismiss() {
    CommonUtil.hideNavKey(this);
  }

  @Override
  public void onRefreshRequested() {
    if (presenter != null) presenter.searchDevices();
  }

  @Override
  public void onDeviceChosen(DeviceItem deviceItem) {
    // Without a presenter or a fullscreen player nothing happens; otherwise local playback is
    // paused if playing, touch is disabled, and the renderer is asked to open this course.
    if (presenter == null || fullscreenVideo == null) return;
    dlnaTransferring = true;
    if (fullscreenVideo.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
      fullscreenVideo.onVideoPause();
    }
    fullscreenVideo.setIsTouchWiget(false);
    fullscreenVideo.startDlnaPlayback(getString(R.string.text_course_tv_transport, deviceItem.toString()));
    dlnaPresenter.open(new CourseInfo.Course(videoTitle, videoSource, contentId), presenter.getRenderService(), deviceItem);
  }

  @Override
  public void onDisconnect() {
    if (presenter != null) presenter.unbindUpnpService();
  }

  /**
   * Event 103 is posted every time; the dialog is dismissed and the screen finished only when this
   * is not the last video.
   */
  @Override
  public void onTransferVoiceEnd() {
    EventBus.getDefault().post(new SubCourseVideoPlayEvent(103));
    if (!lastOne && transferDialog != null) {
      transferDialog.dismiss();
      finish();
    }
  }

  /**
   * Posts event 104 with the given flag, then closes the dialog and the screen if the dialog
   * exists.
   */
  @Override
  public void onTransferCheckNextLesson(boolean boo) {
    EventBus.getDefault().post(new SubCourseVideoPlayEvent(104, boo));
    if (transferDialog != null) {
      transferDialog.dismiss();
      finish();
    }
  }

  /**
   * Same choice as interceptBackPress, except that when not connected it finishes directly without
   * tracking.
   */
  void onNavigationClick(View view) {
    if (dlnaConnected) {
      new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
        @Override
        public void onDisconnect() {
          CourseVideoPlayerActivity.this.onDisconnect();
          GSYVideoPlayer.backFromWindowFull(CourseVideoPlayerActivity.this);
        }
      }, 1).show();
    } else {
      finish();
    }
  }

  @Override
  public void showProgress() {
    // The dialog is created at most once, so the completion events are tracked only on the first
    // call; setPlayback with resume also lands here.
    if (transferDialog == null) {
      transferDialog = new ScheduleTransferDialog(this, lastOne, 1, allComplete, transMusic);
      transferDialog.setOnTransferListener(this);
      transferDialog.setOnShowListener(this);
      transferDialog.setCourseSchedule(courseName, courseUnit).show();
      ((DlnaVideoPresenter) getPresenter()).trackEvent(String.format("课程场景_%s", contentType), "完成", courseName,
          PageEventHelper.buildParams("unit", String.valueOf(courseUnit + 1)).build());
      ((DlnaVideoPresenter) getPresenter()).trackEvent("课程详情", "视频播放完成", courseName);
    }
  }

  /**
   * Fullscreen copy of the player from initContentView; it is null before that and after
   * onDestroy, and most DLNA callbacks assume it is set.
   */
  ScheduleGsyVideoView fullscreenVideo;

  @Override
  public void hideProgress() {
    ((DlnaVideoPresenter) getPresenter()).trackEvent(String.format("课程场景_%s", contentType), "返回", courseName,
        PageEventHelper.buildParams("unit", String.valueOf(courseUnit + 1)).build());
    finish();
  }

  @Override
  public void setLiked(boolean liked) {
    if (presenter != null) {
      // Opens the device search dialog with this activity as listener, in mode 0 when liked and
      // mode 1 otherwise.
      new SearchDmrDeviceDialog(this, this, liked ? 0 : 1).show();
    }
  }

  @Override
  public void setFavorite(boolean favorite) {
    if (dlnaPresenter != null) {
      // Hands the flag, the current course and the render service to the DLNA presenter.
      dlnaPresenter.resolveStart(favorite, new CourseInfo.Course(videoTitle, videoSource, contentId), presenter.getRenderService());
    }
  }

  @Override
  public void showToast(String command) {
    if (dlnaPresenter != null) {
      dlnaPresenter.seekTo(command);
    }
  }

  @Override
  public void hideNetworkError() {
    // Acts only while connected; it clears both flags, turns off auto-play and polling, and gives
    // touch control back to the fullscreen player.
    if (dlnaPresenter == null || presenter == null || !dlnaConnected) return;
    dlnaConnected = dlnaActive = false;
    dlnaPresenter.setAutoPlay(false);
    dlnaPresenter.stopPolling();
    fullscreenVideo.setIsTouchWiget(true);
    fullscreenVideo.resetDlnaState();
  }

  @Override
  public void bindDlnaService(AndroidUpnpService upnpService) {
    if (dlnaPresenter != null && upnpService != null) {
      // The DLNA presenter attaches only when both the presenter and the service are present.
      dlnaPresenter.attach(upnpService, this);
    }
  }

  @Override
  public void onPlaybackEnded() {
    fullscreenVideo.setTouchTrack(false);
    fullscreenVideo.setDlnaBuffering(false);
  }

  @Subscribe
  public void onDlnaVideoPlayError(MessageEvent messageEvent) {
    // Reacts only to messages equal to this class's simple name and only while a transfer is
    // pending; the retry runs 2000 ms later.
    if (messageEvent.getMessage().equals(CourseVideoPlayerActivity.class.getSimpleName())
        && dlnaTransferring) {
      fullscreenVideo.postDelayed(this::resumeDlnaPlayback, 2000);
    }
  }

  /**
   * Reopens the same course on the device the DLNA presenter last used.
   */
  final void resumeDlnaPlayback() {
    dlnaPresenter.open(new CourseInfo.Course(
        videoTitle, videoSource, contentId),
        presenter.getRenderService(), dlnaPresenter.getDeviceItem());
  }

  @Override
  public void showDevice(final DeviceItem deviceItem) {
    dlnaTransferring = false;
    dlnaConnected = dlnaActive = true;
  }

  @Override
  public void setPlayback(String targetPlaying, String duration, boolean resume, DeviceItem deviceItem) {
    if (resume) {
      // A resume at progress 0 returns before anything is shown; any other resume shows the
      // completion dialog first.
      if (fullscreenVideo.getCurrProgress() == 0) return;
      showProgress();
    }

    fullscreenVideo.updateDlnaTime(targetPlaying, duration);
    // Shows the loading text when no device is known, otherwise the playing text with the device
    // name.
    fullscreenVideo.startDlnaPlayback(deviceItem == null ?
        getString(R.string.text_course_tv_loading) :
        getString(R.string.text_course_tv_playing, deviceItem.toString()));
  }

  @Override
  public void onStateChanged(int state) {
    // no op
  }
}

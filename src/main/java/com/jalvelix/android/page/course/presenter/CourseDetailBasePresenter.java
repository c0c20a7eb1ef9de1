/*
 * Presents a course detail screen. It issues CourseService requests for details, comments,
 * questions, sub-courses, the bottom menu, recommendations, favorites, a share lottery and daily
 * tasks, binding most of them to the activity's DESTROY event, and pushes results to the attached
 * CourseView. Per-course data lives in a CourseState kept as the presenter lifecycle:
 * createLifecycle builds it through newState, while setCourseId, the load callbacks and
 * setFavorite write it and the getters read it. The presenter also binds the UPnP service through
 * CourseDetailUpnpTask, sets the DLNA host from Wi-Fi info, and reports MediaRenderer devices as
 * EventBus sticky events.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.broadcast.UpnpErrorBroadcast;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.event.CourseDownloadEvent;
import com.jalvelix.android.event.CourseFavoredEvent;
import com.jalvelix.android.event.DeviceItemEvent;
import com.jalvelix.android.event.StatusEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.course.CourseAnswer;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenu;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenuBean;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommendedData;
import com.jalvelix.android.model.trans.resp.data.course.CourseShareLottery;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseId;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.page.course.views.CourseMediaView;
import com.jalvelix.android.page.course.views.adapter.SubCourseAdapter;
import com.jalvelix.android.page.course.views.adapter.LockableSubCourseAdapter;
import com.jalvelix.android.page.dlna.DlnaUtil;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ParamBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.android.service.AndroidUpnpServiceImpl;
import org.fourthline.cling.dmc.ConfigData;
import org.fourthline.cling.dmp.DeviceItem;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailBasePresenter extends BasePresenter {
  /**
   * Media type codes stored in CourseState.mediaType. newState starts at NONE, and
   * CourseDetailLoadCallback sets VIDEO or AUDIO from the curriculum type.
   */
  public static final int MEDIA_TYPE_NONE = 0;
  public static final int MEDIA_TYPE_IMAGE = 4;
  public static final int MEDIA_TYPE_AUDIO = 1;
  public static final int MEDIA_TYPE_VIDEO = 2;
  public static final int MEDIA_TYPE_DOCUMENT = 3;

  /**
   * Page length sent with every comment and detail request. CourseDetailActionA compares each
   * returned page against it.
   */
  public static final int PAGE_SIZE = 10;

  private CourseService courseService;
  /**
   * Play counter, raised only by countPlayed(true) and zeroed by resetCount.
   */
  private int countPlayed;
  /**
   * Read once in the constructor from the application context and never refreshed.
   */
  private int screenWidth;

  LifecycleProvider<ActivityEvent> lifecycleProvider;
  private UpnpErrorBroadcast errorBroadcast;
  /**
   * Two-slot scratch arrays returned by the getters below. Every call hands back the same
   * instance, so callers share and overwrite its contents.
   */
  private int[] positionBuffer = new int[2];
  private int[] sizeBuffer = new int[2];
  private int[] scrollBuffer = new int[2];
  private int[] offsetBuffer = new int[2];
  private int[] rangeBuffer = new int[2];


  @Override
  public PresenterLifecycle createLifecycle() {
    // The returned CourseState becomes the lifecycle that every cast to CourseState in this class
    // relies on.
    return newState();
  }

  @Inject
  CourseDetailBasePresenter(CourseService courseService
      , LifecycleProvider<ActivityEvent> lifecycleProvider) {
    this.courseService = courseService;
    this.lifecycleProvider = lifecycleProvider;
    // Uses the application instance, so the width is known before any view attaches.
    screenWidth = ClickUtils.getScreenWidth(JalvelixApplication.getInstance());
  }

  @Override
  public void detachView() {
    // The base detach runs before the service is released.
    super.detachView();
    if (courseService != null) {
      courseService.release();
    }
  }

  public CourseState newState() {
    CourseState state = new CourseState();
    // courseInfo starts non-null, so setCourseId can call setId before any response has arrived.
    state.courseInfo = new CourseInfo();
    state.mediaType = MEDIA_TYPE_NONE;
    return state;
  }

  /**
   * Requires lifecycle to be a CourseState with a non-null courseInfo; after onDetach has cleared
   * courseInfo, the second write would fail.
   */
  public void setCourseId(String courseId) {
    ((CourseState) lifecycle).courseId = courseId;
    ((CourseState) lifecycle).courseInfo.setId(courseId);
  }

  public void countPlayed(boolean played) {
    if (played) {
      countPlayed++;
    }
  }

  public void resetCount() {
    countPlayed = 0;
  }

  /**
   * Integer division truncates: 2999 ms gives 2, and zero or negative input gives 0.
   */
  public long toSeconds(int milliSec) {
    return milliSec > 0 ? milliSec / 1000 : 0;
  }

  /**
   * Returns the id of the first answer whose questionShowTime is -1. It returns "" when there are
   * no answers or none match, and scanning stops at the first hit.
   */
  public String findCurrentQuestionId(CourseMediaView mediaView) {
    String questionId = "";
    List<CourseAnswer> answers = getCurrentAnswers(mediaView);
    if (answers != null && answers.size() > 0) {
      for (int i = 0, size = answers.size(); i < size; i++) {
        if (answers.get(i).getQuestionShowTime() == -1) {
          questionId = answers.get(i).getId();
          break;
        }
      }
    }
    return questionId;
  }

  /**
   * Returns null when the media view or its adapter is missing or the adapter has no items.
   * Otherwise it reads the answers of the item at the view's current position.
   */
  public List<CourseAnswer> getCurrentAnswers(CourseMediaView mediaView) {
    if (mediaView == null || mediaView.getMediaViewAdapter() == null
        || mediaView.getMediaViewAdapter().getItems().size() <= 0) {
      return null;
    }
    CourseInfo.Course course = (CourseInfo.Course) mediaView.getMediaViewAdapter().getItemByPosition(mediaView.getPosition());
    return course.getCourseAnswers();
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  public int getCount() {
    return countPlayed;
  }

  public int getMediaType() {
    return ((CourseState) lifecycle).mediaType;
  }

  public String getCourseId() {
    // Returns "" when no lifecycle exists.
    return lifecycle != null ? ((CourseState) lifecycle).courseId : "";
  }

  public CourseInfo getCourseInfo() {
    // Returns null when no lifecycle exists. After onDetach this can also be null, since
    // courseInfo is cleared there.
    return lifecycle == null ? null : ((CourseState) lifecycle).courseInfo;
  }

  public int[] getPositionBuffer() {
    // Recreates the array only if it was set to null; otherwise the shared instance is kept.
    if (positionBuffer == null) {
      positionBuffer = new int[2];
    }
    return positionBuffer;
  }

  public int[] getSizeBuffer() {
    if (sizeBuffer == null) {
      sizeBuffer = new int[2];
    }
    return sizeBuffer;
  }

  public int[] getScrollBuffer() {
    if (scrollBuffer == null) {
      scrollBuffer = new int[2];
    }
    return scrollBuffer;
  }

  public int[] getOffsetBuffer() {
    if (offsetBuffer == null) {
      offsetBuffer = new int[2];
    }
    return offsetBuffer;
  }

  public int[] getRangeBuffer() {
    if (rangeBuffer == null) {
      rangeBuffer = new int[2];
    }
    return rangeBuffer;
  }

  /**
   * Fetches course details, not the comment list, at the given page. CourseDetailLoadCallback then
   * overwrites courseInfo, comments and title in the state.
   */
  public void loadComments(String courseId, int page) {
    if (courseService != null) {
      courseService.getCourseDetails(courseId, page, PAGE_SIZE)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new CourseDetailLoadCallback(this));
    }

  }

  public void loadCourseDetail(String courseId) {
    if (courseService != null) {
      // Always asks for page 0 and resubscribes up to 3 times after an error before the failure
      // reaches the subscriber.
      courseService.getCourseDetails(courseId, 0, PAGE_SIZE)
          .retry(3)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<CourseDetails>() {
            // The state is written even when the view has detached; only the showCourseInfo call
            // is guarded.
            @Override
            protected void onData(@NonNull CourseDetails data) {
              ((CourseState) lifecycle).loaded = true;
              ((CourseState) lifecycle).title = data.getCourseInfo().getTitle();
              ((CourseState) lifecycle).courseInfo = data.getCourseInfo();
              if (isViewAttached()) {
                ((CourseView) view).showCourseInfo(data.getCourseInfo());
              }
            }
          });
    }
  }

  public void loadCourseComments(final boolean loadMore, String courseId, int page) {
    if (courseService == null) {
      return;
    }
    // Both top-level comments and sub-comments are sorted by createTime, descending.
    Map<String, String> param = new ParamBuilder()
        .put("page", page)
        .put("pageSize", PAGE_SIZE)
        .put("attachedId", courseId)
        .put("attachedType", "course")
        .put("sort", "-createTime")
        .put("subComSort", "-createTime")
        .getParams();

    courseService.listComments(param)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CourseDetailActionA(this, loadMore));
  }

  /**
   * The comment is attached with type "comment". The receiver fields are sent only when replying
   * to a sender; otherwise only three keys go out.
   */
  public void postComment(String attachedId, final String commentContent,
                          CommentEntry.SenderBean replyForComment) {
    if (courseService == null) {
      return;
    }
    Map<String, String> param = new HashMap<>();
    param.put("attachedId", attachedId);
    param.put("commentContent", commentContent);
    param.put("attachedType", "comment");
    // A null replyForComment means no receiver keys at all, rather than empty values.
    if (replyForComment != null) {
      param.put("receiverId", replyForComment.getSenderId());
      param.put("receiverName", replyForComment.getName());
      param.put("receiverAvatar", replyForComment.getAvatarUri());
    }
    courseService.createComment(param)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CourseDetailActionB(this));
  }

  /**
   * Bound with bindToLifecycle instead of DESTROY. CourseDetailCleanup ignores the returned data.
   */
  public void loadCommentDetail(String commentId) {
    if (courseService != null) {
      courseService.getComment(commentId)
          .compose(lifecycleProvider.bindToLifecycle())
          .subscribe(new CourseDetailCleanup(this));
    }
  }

  /**
   * Only commentId and reason reach the server. reportedCommentId goes to CourseDetailCancel,
   * which passes it to showTitle on success.
   */
  public void reportComment(String commentId, final String reportedCommentId, String reason) {
    if (courseService == null) {
      return;
    }
    Map<String, String> param = new HashMap<>();
    param.put("commentId", commentId);
    param.put("reason", reason);
    courseService.reportComment(param)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CourseDetailCancel(this, reportedCommentId));
  }

  public void drawLottery(final String courseId) {
    if (courseService == null) {
      return;
    }
    // This request has no lifecycle binding, so its callbacks can still fire after DESTROY; each
    // view call checks isViewAttached first.
    courseService.getCourseShareLottery(courseId)
        .subscribe(new RespSubscriber<CourseShareLottery>() {
          @Override
          protected void onData(@NonNull CourseShareLottery shareLottery) {
            super.onData(shareLottery);
            if (isViewAttached()) {
              ((CourseView) view).showShareResult(true, shareLottery.getLotteryResult());
            }
          }

          @Override
          protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
            super.onFailure(e, code, message);
            if (isViewAttached()) {
              String error = ErrorHandler.getErrorMessage(e);
              // A non-empty message from ErrorHandler replaces the server-provided message before
              // it is shown.
              if (!(TextUtils.isEmpty(error))) {
                message = error;
              }
              ((CourseView) view).showShareResult(false, message);
            }
          }
        });
  }

  /**
   * The favored flag is set in state and the view is refreshed before the request starts. On
   * success the flag is set again and refreshFavoriteView(true) posts the sync event.
   */
  public void setFavorite(final boolean favorite) {
    if (courseService == null) {
      return;
    }
    ((CourseState) lifecycle).courseInfo.setFavoredStat(favorite);
    refreshFavoriteView(false);

    // Id and title are captured now, so the success callback reports the values as they were at
    // call time.
    final String courseId = ((CourseState) lifecycle).courseId;
    final String title = ((CourseState) lifecycle).title;
    if (favorite) {
      courseService.follow(courseId)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<BasicResp>() {
            @Override
            protected void onData(@NonNull BasicResp data) {
              ((CourseState) lifecycle).courseInfo.setFavoredStat(true);
              refreshFavoriteView(true);
              trackEvent("课程详情", "添加收藏", title
                  , PageEventHelper.buildParams("id", courseId).build());
            }
          });
    } else {
      if (courseService != null) {
        courseService.unfollow(courseId)
            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new RespSubscriber<BasicResp>() {
              @Override
              protected void onData(@NonNull BasicResp data) {
                ((CourseState) lifecycle).courseInfo.setFavoredStat(false);
                refreshFavoriteView(true);
                trackEvent("课程详情", "取消收藏", title
                    , PageEventHelper.buildParams("id", courseId).build());
              }
            });
      }
    }
  }

  /**
   * Only syncEvent=true posts a CourseFavoredEvent, using the id and favored flag currently held
   * in state.
   */
  private void refreshFavoriteView(boolean syncEvent) {
    if (isViewAttached()) {
      ((CourseView) view).showNetworkError();
    }
    if (syncEvent) {
      EventBus.getDefault().post(new CourseFavoredEvent(((CourseState) lifecycle).courseInfo.getId()
          , ((CourseState) lifecycle).courseInfo.isFavored()));
    }
  }

  public void loadQuestions(String courseId, final boolean hasVideo) {
    if (courseService == null) {
      return;
    }

    // hasVideo travels as the flag of CourseDetailFlagCallback and comes back in showQuestions.
    courseService.getCourseQuestions(courseId)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CourseDetailFlagCallback(this, hasVideo));
  }

  public void submitLearnRecord(String courseId) {
    // Logged-out users send nothing. Once a request is sent, a failure toasts the server message.
    if (!AppStats.getInstance().isLoggedIn()) {
      return;
    }

    if (courseService != null) {
      courseService.quitCourse(courseId)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<BasicResp>() {
            @Override
            protected void onFailure(Throwable rxError, int code, @NonNull String message) {
              super.onFailure(rxError, code, message);
              ToastUtils.showTextDefault(message);
            }
          });
    }
  }

  public void loadSubCourses(String courseId) {
    if (courseService != null) {
      courseService.getSubCourseId(courseId)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<SubCourseId>() {
            @Override
            protected void onData(@NonNull SubCourseId data) {
              super.onData(data);
              // An empty or null sub-course list leaves the view untouched.
              if (isViewAttached() && data.getSubCourses() != null && data.getSubCourses().size() > 0) {
                ((CourseView) view).showSubCourses(data.getSubCourses());
              }
            }
          });
    }
  }

  public void registerCourse(String courseId) {
    if (courseService != null) {
      // Success hides the network error; failure falls to the base handling only.
      courseService.unlockCourse(courseId)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<BasicResp>() {
            @Override
            protected void onData(@NonNull BasicResp data) {
              super.onData(data);
              if (isViewAttached()) {
                ((CourseView) view).hideNetworkError();
              }
            }
          });
    }
  }

  public void loadBottomMenu(String courseId) {
    if (courseService != null) {
      courseService.getCourseBottomMenu(courseId)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<CourseBottomMenuBean>() {
            @Override
            protected void onData(@NonNull CourseBottomMenuBean data) {
              super.onData(data);
              // The collection and registration flags are copied into state before the menu is
              // shown, so buildPlayButtonText and bindMediaView read the fresh values.
              if (data.getCourse() != null && isViewAttached()) {
                ((CourseState) lifecycle).courseInfo.setFavoredStat(data.getCourse().isInCollection());
                ((CourseState) lifecycle).courseInfo.setHasRegistered(data.getCourse().isHasRegistered());

                ((CourseView) view).showBottomMenu(data.getCourse());
              }
            }

            @Override
            protected void onFailure(Throwable rxError, int code, @NonNull String message) {
              super.onFailure(rxError, code, message);
              if (isViewAttached()) {
                ((CourseView) view).showBottomMenu((CourseBottomMenu) null);
              }
            }
          });
    }
  }

  public void loadRecommended(String id) {
    if (courseService != null) {
      courseService.getRecommendedCourses(id)
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new RespSubscriber<CourseRecommendedData>() {
            @Override
            protected void onData(@NonNull CourseRecommendedData data) {
              if (isViewAttached()) {
                ((CourseView) view).showRecommended(data.getRecommended());
              }
            }

            @Override
            protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
              // No super call, so failure only clears the recommendations in the view.
              if (isViewAttached()) {
                ((CourseView) view).showRecommended(null);
              }
            }
          });
    }
  }

  /** The response consumer of recordEvent: the response is ignored. */
  static void verifyResponse(BasicResp resp) {
  }

  public void recordEvent(String event, String id) {
    // Sent only for logged-in users. The response is discarded and errors are printed.
    if (courseService == null || !AppStats.getInstance().isLoggedIn()) {
      return;
    }

    courseService.joinCourse(event, id)
        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(resp -> {
        }, Throwable::printStackTrace);
  }

  public void finishDailyTask(final String askName, final String taskId) {
    if (!AppStats.getInstance().isLoggedIn()) {
      // Logged-out users get a toast asking them to log in, and no request is made.
      ToastUtils.showViewWithText(context, View.inflate(context, R.layout.view_task_toast, null)
          , context.getString(R.string.text_task_finish_login));
    } else {
      // Task id is sent under the type "learn". The request is not lifecycle-bound.
      courseService.finishTask("learn", taskId).subscribe(new RespSubscriber<TaskFinish>() {
        @Override
        protected void onData(@NonNull TaskFinish taskFinish) {
          if (isViewAttached()) {
            ((CourseView) view).showTaskFinish(taskFinish, taskId, askName);
          }

          // Only when isAcp() is true: the points are shown in a toast, added to the stored exit
          // points and tracked.
          if (taskFinish.isAcp()) {
            ToastUtils.showViewWithText(context, View.inflate(context, R.layout.view_task_toast, null)
                , context.getString(R.string.prompt_task_finish_tips, "每日博学", taskFinish.getPoints()));
            // 记录任务的积分
            AppPrefs
                .getInstance(JalvelixApplication.getInstance())
                .addExitAppPoints(taskFinish.getPoints());

            trackEvent("我的积分", "每日博学", "完成"
                , PageEventHelper.buildParams("askName", askName, "taskId", taskId).build());
          }

        }

        @Override
        protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
          super.onFailure(e, code, message);
        }
      });
    }
  }

  /**
   * Builds the play button label from course shape, price, registration and stored progress. The
   * stored progress is read as a zero-based lesson index. Example: stored progress 2 on a free
   * course gives index 3, shown as "continue at lesson 3", and progress 0 gives lesson 1. The
   * label is "" when courseInfo is null or a paid course has an empty list.
   */
  public String buildPlayButtonText(CourseInfo courseInfo) {
    String buttonText = "";
    final boolean hasSubCourses = courseInfo != null && courseInfo.getSubCourses() != null
        && courseInfo.getSubCourses().size() > 0;

    if (hasSubCourses) {
      CourseInfo.Poster poster = courseInfo.getBannerVideo();
      // When the course has sub-courses, a banner video with a source overrides every other label.
      if (poster != null && !TextUtils.isEmpty(poster.videoSrc)) {
        buttonText = "观看简介";
      } else {
        if (courseInfo.isFree()) {
          int index = AppPrefs.getInstance(context).getCourseLearningProgress(getCourseId()) + 1;
          buttonText = index == 1
              ? "开始学习: 第1节"
              : "继续学习: 第" + index + "节";
        } else {
          List<SubCourse> subCourses = courseInfo.getSubCourses();
          if (!CollectionUtils.isNotEmpty(subCourses)) {
            return buttonText;
          }
          // For a paid course the stored progress is not shifted unless the user is registered.
          int index = AppPrefs.getInstance(context).getCourseLearningProgress(getCourseId());
          if (courseInfo.isHasRegistered()) {
            index = index + 1;
            buttonText = index == 1
                ? "开始学习: 第1节"
                : "继续学习: 第" + index + "节";
          } else {
            // For an unregistered paid course with progress 2 and 5 sub-courses, sub-course 2
            // decides it: a trial item gives the trial label, anything else the purchase-required
            // label. Progress past the end also gives purchase-required.
            if (index < subCourses.size()) {
              if (subCourses.get(index).isTrail()) {
                buttonText = "课程试学";
              } else {
                buttonText = "该课程需要购买后才能学习";
              }
            } else {
              buttonText = "该课程需要购买后才能学习";
            }
          }
        }
      }
    } else {
      if (courseInfo == null) {
        return buttonText;
      }
      if (courseInfo.isFree()) {
        int index = AppPrefs.getInstance(context).getCourseLearningProgress(getCourseId()) + 1;
        buttonText = index == 1
            ? "开始学习: 第1节"
            : "继续学习: 第" + index + "节";
      } else {
        // This curriculum branch mirrors the sub-course branch, but with a null check on the item
        // and no early return on an empty list.
        List<CourseInfo.Course> courses = courseInfo.getCurriculum();

        int index = AppPrefs.getInstance(context).getCourseLearningProgress(getCourseId());

        if (CollectionUtils.isNotEmpty(courses)) {
          if (courseInfo.isHasRegistered()) {
            index = index + 1;
            buttonText = index == 1
                ? "开始学习: 第1节"
                : "继续学习: 第" + index + "节";
          } else {
            if (index < courses.size()) {
              if (courses.get(index) != null && courses.get(index).isTrail()) {
                buttonText = "课程试学";
              } else {
                buttonText = "该课程需要购买后才能学习";
              }
            } else {
              buttonText = "该课程需要购买后才能学习";
            }
          }
        }
      }
    }

    return buttonText;
  }

  /**
   * For registered users it clears the trial flag on every item before the adapter shows them.
   * Without sub-courses it also copies video URIs into the adapter's items.
   */
  public void bindMediaView(CourseMediaView mediaView, CourseInfo courseInfo, boolean hasSubCourses) {
    if (mediaView == null) {
      return;
    }

    if (hasSubCourses) {
      LockableSubCourseAdapter adapter = mediaView.getSubCourseAdapter();
      if (adapter != null) {
        if (courseInfo.isHasRegistered()) {
          List<SubCourse> courses = courseInfo.getSubCourses();
          for (SubCourse c : courses) {
            c.setTrail(false);
          }
        }
        adapter.setItems(courseInfo.getSubCourses());
      }
    } else {
      SubCourseAdapter adapter = mediaView.getMediaViewAdapter();
      if (adapter != null) {
        List<CourseInfo.Course> items = adapter.getItems();
        if (items != null && courseInfo.isHasRegistered()) {
          List<CourseInfo.Course> courses = courseInfo.getCurriculum();
          if (courses != null) {
            // Runs over the adapter's item count and indexes the curriculum by the same position,
            // pairing item i with curriculum entry i.
            for (int i = 0, size = items.size(); i < size; i++) {
              CourseInfo.Course other = courses.get(i);
              CourseInfo.Course current = items.get(i);
              if (current == null || other == null) {
                continue;
              }
              current.videoSrcUri = other.videoSrcUri;
              other.setTrail(false);
              current.setTrail(false);
            }
          }
          // The refresh and the CourseDownloadEvent happen only when the adapter has items and the
          // user is registered.
          adapter.notifyDataSetChanged();
          EventBus.getDefault().post(new CourseDownloadEvent(3, courseInfo));
        }
      }
    }
  }

  public boolean hasMailingAddress() {
    // Returns false when courseInfo is null, for example after onDetach.
    return ((CourseState) lifecycle).courseInfo != null && ((CourseState) lifecycle).courseInfo.hasMailingStuff();
  }

  /**
   * Sets the global ConfigData host name and address. The host is rebuilt from Wi-Fi only when the
   * IP differs from the stored one; otherwise the stored host name and address are reused.
   */
  AndroidUpnpService configureUpnpHost(AndroidUpnpService service) {
    AppPrefs appPrefs = AppPrefs.getInstance(context);
    WifiInfo info = DlnaUtil.getWifiInfo(context);
    int address = info.getIpAddress();
    int lastAddress = appPrefs.getDlnaWifiAddress();
    if (lastAddress != address) {
      // The previous address is posted in a StatusEvent before the prefs are overwritten.
      EventBus.getDefault().post(new StatusEvent(0, lastAddress));
      ConfigData.HOST_NAME = info.getSSID();
      // The address int is read low byte first. 0x0100A8C0 gives 192.168.0.1.
      ConfigData.HOST_ADDRESS = String.format(Locale.CHINA, "%d.%d.%d.%d",
          (address & 0xff), (address >> 8 & 0xff),
          (address >> 16 & 0xff), (address >> 24 & 0xff));

      appPrefs.setDlnaWifiAddress(address);
      appPrefs.saveDlnaHost(ConfigData.HOST_NAME, ConfigData.HOST_ADDRESS);
    } else {
      ConfigData.HOST_NAME = appPrefs.getDlnaHostName();
      ConfigData.HOST_ADDRESS = appPrefs.getDlnaHostAddress();
    }
    return service;
  }

  /**
   * Created in bindUpnpService, attached in CourseDetailUpnpTask.onUpnpServiceReady, and set to
   * null on disconnect.
   */
  UpnpRegistryListener registryListener;
  private ServiceConnection serviceConnection = new CourseDetailUpnpTask(this);

  AndroidUpnpService upnpService;
  Service contentDirectoryService;
  /**
   * Set true in onServiceConnected; set false by unbindUpnpService or on disconnect.
   */
  boolean serviceBound;

  public void bindUpnpService() {
    // The first call binds the service, and discovery starts in the connection callback. Later
    // calls only repeat the search.
    if (!serviceBound) {
      registryListener = new UpnpRegistryListener();
      context.bindService(new Intent(context, AndroidUpnpServiceImpl.class),
          serviceConnection, Context.BIND_AUTO_CREATE);
    } else {
      searchDlnaDevices();
    }
  }

  public void unbindUpnpService() {
    if (serviceBound && context != null && serviceConnection != null) {
      if (isViewAttached()) {
        ((CourseView) view).notifyDataChanged();
      }
      // Cleared before unbinding, so the next bindUpnpService binds afresh.
      serviceBound = false;
      context.unbindService(serviceConnection);
    }
  }

  public void searchDlnaDevices() {
    if (upnpService != null) {
      // Known remote devices are dropped first, so the search re-reports each renderer through
      // remoteDeviceAdded.
      upnpService.getControlPoint().getRegistry().removeAllRemoteDevices();
      upnpService.getControlPoint().search();
    }
  }

  public Service getContentDirectoryService() {
    return contentDirectoryService;
  }

  /**
   * Reports only devices of type MediaRenderer in the schemas-upnp-org namespace. Adds post sticky
   * DeviceItemEvent code 0 and removals post code 1, so a subscriber registering later still gets
   * the last event.
   */
  class UpnpRegistryListener extends DefaultRegistryListener {
    private UpnpRegistryListener() {
    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {

    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
      if (device.getType().getNamespace().equals("schemas-upnp-org")
          && device.getType().getType().equals("MediaRenderer")) {
        DeviceItem displayDevice =
            new DeviceItem(device, device.getDetails().getFriendlyName(),
                device.getDisplayString(), "(REMOTE) " +
                device.getType().getDisplayString());
        EventBus.getDefault().postSticky(new DeviceItemEvent(0, displayDevice));
      }
    }

    @Override
    public void remoteDeviceRemoved(final Registry registry, RemoteDevice device) {
      if (device.getType().getNamespace().equals("schemas-upnp-org")
          && device.getType().getType().equals("MediaRenderer")) {
        DeviceItem displayDevice =
            new DeviceItem(device, device.getDetails().getFriendlyName(),
                device.getDisplayString(), "(REMOTE) " +
                device.getType().getDisplayString());
        EventBus.getDefault().postSticky(new DeviceItemEvent(1, displayDevice));
      }
    }
  }

  /**
   * Per-screen course state. onDetach clears courseInfo and comments but keeps courseId, title,
   * mediaType and loaded.
   */
  public static final class CourseState extends EmptyPresenterLifecycle {
    String courseId;
    String title;
    int mediaType;
    boolean loaded = false;
    CourseInfo courseInfo;
    List<CommentEntry> comments;

    CourseState() {
    }

    @Override
    public void onDetach() {
      courseInfo = null;
      comments = null;
    }
  }
}

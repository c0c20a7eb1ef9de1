/*
 * Runs the course detail screen. It reads the course id and any schedule or task extras, asks the
 * injected presenter to load the course, and fills a scrolling page of banner, tabs, catalog or
 * media list, rating, comments and recommendations. Scroll position drives the app bar fade, the
 * pinned tab strip and the selected tab. Video state arrives through onPlayStatusChange and
 * EventBus VideoPlayEvents and is handled by onVideoStateChange and handleVideoAction. DLNA
 * casting goes through DlnaPresenter, and the isDlnaConnected flag turns most navigation into a
 * disconnect prompt. courseId is set only in ensureLoggedIn, so that must run before onInitData
 * passes it to the presenter.
 */
package com.jalvelix.android.page.course;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindDimen;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CommentClickEvent;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.event.FavorChangedEvent;
import com.jalvelix.android.event.MessageEvent;
import com.jalvelix.android.event.ScheduleDayEvent;
import com.jalvelix.android.event.ScheduleItemFinishedEvent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.TaskTopFavorEvent;
import com.jalvelix.android.event.VideoPlayEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.course.CourseAnswer;
import com.jalvelix.android.model.biz.course.CourseExtraAction;
import com.jalvelix.android.model.biz.course.CourseFloating;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.CourseSKU;
import com.jalvelix.android.model.biz.course.CourseService;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenu;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsData;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommended;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculumContent;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.course.presenter.CourseDetailBasePresenter;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.page.course.views.CourseActionListener;
import com.jalvelix.android.page.course.views.CourseAlphaAppbar;
import com.jalvelix.android.page.course.views.CourseAnswerCompleteDialog;
import com.jalvelix.android.page.course.views.CourseAnswerDialog;
import com.jalvelix.android.page.course.views.CourseBannerView;
import com.jalvelix.android.page.course.views.CourseBottomMenuBar;
import com.jalvelix.android.page.course.views.CourseCommentView;
import com.jalvelix.android.page.course.views.CourseDefaultView;
import com.jalvelix.android.page.course.views.CourseDiscountView;
import com.jalvelix.android.page.course.views.CourseGuideView;
import com.jalvelix.android.page.course.views.CourseHighlightsView;
import com.jalvelix.android.page.course.views.CourseMasterView;
import com.jalvelix.android.page.course.views.CourseMediaView;
import com.jalvelix.android.page.course.views.CourseRatingView;
import com.jalvelix.android.page.course.views.CourseRecommendedView;
import com.jalvelix.android.page.course.views.CourseTabView;
import com.jalvelix.android.page.course.views.CourseTalentView;
import com.jalvelix.android.page.course.views.CourseVideoContainerView;
import com.jalvelix.android.page.course.views.ExerciseAnswerView;
import com.jalvelix.android.page.course.views.adapter.MediaViewAdapter;
import com.jalvelix.android.page.course.views.adapter.LockableSubCourseAdapter;
import com.jalvelix.android.page.dlna.DlnaPresenter;
import com.jalvelix.android.page.dlna.EmptyDeviceDialogListener;
import com.jalvelix.android.page.dlna.views.SearchDmrDeviceDialog;
import com.jalvelix.android.page.download.DownloadListActivity;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.home.WholeCommentsActivity;
import com.jalvelix.android.page.home.WholeSubCommentsActivity;
import com.jalvelix.android.page.talent.DetailsWebView;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.media.PlayerHelper;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.calendar.view.CalendarDay;
import com.jalvelix.android.widget.dialog.CourseFreeFinishDialog;
import com.jalvelix.android.widget.dialog.CoursePlayHintDialog;
import com.jalvelix.android.widget.dialog.ReportedDialog;
import com.jalvelix.android.widget.dialog.SKUMenuDialog;
import com.jalvelix.android.widget.dialog.ScheduleTaskFinishDialog;
import com.jalvelix.android.widget.dialog.ShareLuckDrawDialog;
import com.jalvelix.android.widget.guide.HighLight;
import com.jalvelix.android.widget.guide.position.OnBottomPosCallback;
import com.jalvelix.android.widget.guide.shape.CircleLightShape;
import com.jalvelix.android.widget.observable.ObservableScrollView;
import com.jalvelix.android.widget.observable.ObservableScrollViewCallbacks;
import com.jalvelix.android.widget.observable.ScrollState;
import com.jalvelix.android.widget.observable.ViewAnimHelper;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.dmp.DeviceItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity<BaseComponent, CourseDetailBasePresenter> implements
        View.OnClickListener, PopupWindow.OnDismissListener,
        CourseView,
        CourseDetailView,
        CourseCommentView.CourseCommentListener,
        CourseDiscountView.DiscountSelectListener,
        CourseRatingView.RatingChecker,
        CourseRecommendedView.RecommendedClickListener,
        CourseTabView.OnCourseTabListener,
        CourseTalentView.OnCourseMasterListener,
        CourseVideoContainerView.OnCourseSuspensionHintListener,
        CourseVideoContainerView.OnCourseVideoListener,
        ExerciseAnswerView.ExerciseDismissListener,
        CourseActionListener,
        DlnaPresenter.PlayerView,
        SearchDmrDeviceDialog.SearchDialogListener,
        DetailsWebView.ShareListener,
        EditTextPostLayout.OnEditPostListener,
        RefreshRecyclerViewListener,
        CourseFreeFinishDialog.OnCourseFreeFinishListener,
        CoursePlayHintDialog.OnPlayListener,
        ObservableScrollView.ISmartScrollChangedListener, ObservableScrollViewCallbacks {

    /**
     * Bundle keys for saved instance state. KEY_CURRI_INDEX and KEY_SUB_COURSE_INDEX are instead
     * read from the launching intent, as the starting catalog index; the first one is preferred
     * when both are present.
     */
    private static final String KEY_COURSE_ID = "course_id";
    private static final String KEY_COMMENT_ID = "comment_id";
    private static final String KEY_COURSE_TREE = "course_tree";
    private static final String KEY_STAT_TREE_TASK_ADDITION = "stat_tree_task_addition";
    private static final String KEY_CURRI_INDEX = "curriIndex";
    private static final String KEY_SUB_COURSE_INDEX = "subCourseIndex";
    /**
     * Tab indices shared by onTabSelected, onTabChanged and updateNavigationArrows. In
     * onTabSelected, TAB_RECOMMENDED has no case of its own and is handled by the default branch.
     */
    public static final int TAB_CATALOG = 1;
    public static final int TAB_RATING = 2;
    public static final int TAB_RECOMMENDED = 3;
    public static final int TAB_DETAIL = 0;
    /**
     * Request codes checked in onActivityResult. A rating result re-selects the rating tab and
     * reloads comments, a course video result marks the current item finished, and a share result
     * may open the lottery dialog.
     */
    public static final int REQUEST_RATING_COMMENT = 201;
    public static final int REQUEST_COURSE_VIDEO = 200;
    public static final int REQUEST_SHARE = 1103;
    /**
     * Intent extra names read in ensureLoggedIn on a fresh launch. The schedule extras are also
     * reused as Bundle keys in onSaveInstanceState.
     */
    public static final String EXTRA_COURSE_ID = "courseId";
    public static final String EXTRA_COURSE_SCHEDULE_TODAY = "courseScheduleToday";
    public static final String EXTRA_COURSE_SCHEDULE = "courseSchedule";
    public static final String EXTRA_COURSE_SCHEDULE_IDS = "courseScheduleIds";
    private static final String TAG = CourseDetailActivity.class.getSimpleName();
    /**
     * Kept after showQuestions creates it, so that starting playback of media type 1 (video state
     * 1) can dismiss a dialog that is still showing.
     */
    private CourseAnswerDialog answerDialog;
    private String courseId;
    private String commentId;
    private String courseTitle;
    /**
     * Playback progress in milliseconds from the last type-1 VideoPlayEvent. showDialog reports it
     * both as whole seconds and as a formatted time.
     */
    private int currentPosition;
    /**
     * Catalog position to open at, parsed from the intent. It is -1 when the intent carries no
     * index and after a restore, because it is not saved in onSaveInstanceState.
     */
    private int courseIndex;
    /**
     * Set only in onConfigurationChanged. Until the first change it stays 0, which matches no
     * orientation constant, so showQuestions skips setupWindowSize on the answer dialog.
     */
    private int orientation;
    /**
     * Measured only on KitKat and later, otherwise 0. initViews adds it into bannerHeight, and the
     * scroll and tab offsets subtract it again.
     */
    private int statusBarHeight;
    /**
     * Wall-clock start times in milliseconds. The daily one is set by the sticky
     * DailyStatisticsEvent, the learn one at video state 2, and the view one when course detail
     * first arrives. Each report is skipped while its start time is still 0.
     */
    private long dailyStatStartTime;
    private long learnStartTime;
    private long viewStartTime;
    /**
     * Whether the gift badge is slid out. onGiftClicked reads it to choose between collapsing the
     * badge and opening its action.
     */
    private boolean giftExpanded;
    /**
     * Becomes true once course detail or the bottom menu has arrived. onResume reloads the bottom
     * menu only after that point.
     */
    private boolean isLoaded;
    private boolean isCourseSchedule;
    /**
     * True while the bottom menu bar is slid away during a scroll. It stops repeated slide-out
     * animations until resetBottomMenu brings the bar back.
     */
    private boolean bottomMenuShown;
    private boolean isCourseTree;
    private boolean isCourseScheduleToday;
    /**
     * Guards in-video exercises so each exercise point loads its questions only once. It is
     * cleared one second after an answer is submitted or after an empty question result.
     */
    private boolean exercisePending;
    /**
     * Set when the user picks a cast device and cleared when showDevice confirms the connection.
     * While it is set, a DLNA play error retries the cast after two seconds.
     */
    private boolean isCastingVideo;
    /**
     * Scroll direction reported by the scroll view. While it is true, updateNavigationArrows does
     * not auto-select the rating tab.
     */
    private boolean isScrolledDown;
    private boolean isSharedToday;
    /**
     * Set when back is pressed during an exercise. The next prepared audio track is then stopped
     * at once instead of playing.
     */
    private boolean pendingPlayerResume;
    /**
     * Favor state when course data arrived. reportFavorStat compares it with the final state so
     * that only a favored-to-unfavored change posts an event.
     */
    private boolean isFavored;
    /**
     * isDlnaConnected and isDlnaReady are set together in showDevice and cleared together in
     * notifyDataChanged.
     */
    private boolean isDlnaConnected;
    private boolean isDlnaReady;
    /**
     * True once a sticky DailyStatisticsEvent arrives. reportStayDuration then sends the extra
     * stay stat that uses dailyStatStartTime.
     */
    private boolean hasDailyStatistics;
    /**
     * Gift slide animator. It is built once, from the gift view's x position at that moment, and
     * is reused for both expanding and collapsing.
     */
    private ObjectAnimator animator;
    /**
     * Audio player for exercise sounds. getAudioHelper creates it on first use, and
     * releaseMediaPlayerHelper recycles it in onDestroy.
     */
    private PlayerHelper mediaPlayerHelper;
    private SevenDaysTaskExtras taskExtras;
    /**
     * Schedule items passed in by the launcher. showTaskFinish marks finished entries here and
     * posts the updated list on the event bus.
     */
    private List<ScheduleCurriculumContent> scheduleContents;
    /**
     * Only one schedule finish dialog is kept, so a new finish closes the previous dialog if it is
     * still showing.
     */
    private ScheduleTaskFinishDialog scheduleFinishDialog;

    /**
     * bannerHeight is a layout dimension, but initViews adds the status bar height to it. From
     * then on every scroll calculation uses the larger value.
     */
    @BindDimen(R.dimen.appbar_size)
    int appbarHeight;
    @BindDimen(R.dimen.course_banner_height)
    int bannerHeight;
    @BindDimen(R.dimen.course_content_margin_top)
    int contentMargin;
    @BindView(R.id.course_app_bar)
    CourseAlphaAppbar courseAlphaAppbar;
    @BindView(R.id.course_banner_view)
    CourseBannerView courseBannerView;
    @BindView(R.id.course_bottom_menu_layout)
    CourseBottomMenuBar courseBottomMenubar;
    @BindView(R.id.course_comment_view)
    CourseCommentView courseCommentView;
    @BindView(R.id.course_catalog_view)
    CourseDefaultView courseDefaultView;
    @BindView(R.id.course_discount_view)
    CourseDiscountView courseDiscountView;
    @BindView(R.id.img_course_gift)
    ImageView courseGiftView;
    @BindView(R.id.course_guide_view)
    CourseGuideView courseGuideView;
    @BindView(R.id.course_highlights_view)
    CourseHighlightsView courseHighlightsView;
    @BindView(R.id.course_rating_view)
    CourseRatingView courseRatingView;
    @BindView(R.id.course_recommended_view)
    CourseRecommendedView courseRecommendedView;
    @BindView(R.id.course_talent_view)
    CourseTalentView courseTalentView;
    @BindView(R.id.course_video_container)
    CourseVideoContainerView courseVideoContainerView;
    @BindView(R.id.course_web_view)
    DetailsWebView courseWebView;
    @BindDimen(R.dimen.default_comment_height)
    int defaultCommentHeight;
    @BindView(R.id.edit_post_layout)
    EditTextPostLayout editTextPostLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.cd_exercise)
    ExerciseAnswerView exerciseAnswerView;
    @BindView(R.id.iv_course_guide_dlna)
    ImageView ivCourseGuideDlna;
    @BindDimen(R.dimen.course_root_layout_padding)
    int layoutPadding;
    @BindView(R.id.ll_layout_root)
    LinearLayout llLayoutRoot;
    @BindView(R.id.wrapper_scroll_view)
    ObservableScrollView observableScrollView;
    @BindView(R.id.course_progress)
    ProgressWheel progressWheel;
    @BindView(R.id.status_place_holder_view)
    View statusView;
    @BindDimen(R.dimen.course_tab_elevation)
    int tabElevation;
    @BindDimen(R.dimen.course_tab_height)
    int tabHeight;
    @BindView(R.id.tab_view)
    CourseTabView tabLayout;
    @Inject
    CourseDetailBasePresenter presenter;
    @Inject
    CourseAdapter adapter;
    @Inject
    DlnaPresenter dlnaManager;
    /**
     * Toggled by setRefreshing. When true, a finished video moves on to the next one. When false,
     * handleVideoFinish may show the purchase dialog for a locked next item.
     */
    private boolean sequentialPlayEnabled = true;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected CourseDetailBasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        getPresenter().newState();
        getPresenter().setCourseId(courseId);
        initViews();
        beginRefresh();
        if (null != savedInstanceState) {
            onTabSelected(0, false);
        }
    }

    protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        // Injects this activity's @Inject fields (presenter, adapter, dlnaManager) and returns the
        // injector as the component.
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            courseId = getStringExtra(EXTRA_COURSE_ID);
            isCourseSchedule = getBooleanExtra(EXTRA_COURSE_SCHEDULE);
            isCourseScheduleToday = getBooleanExtra(EXTRA_COURSE_SCHEDULE_TODAY);
            isCourseTree = !getBooleanExtra("_extra_task_ignore") && getBooleanExtra("tree_task");
            taskExtras = isCourseTree ? getIntent().<SevenDaysTaskExtras>getParcelableExtra("_extra_task_addition") : null;
            String curriIndex = getStringExtra(KEY_CURRI_INDEX);
            if (TextUtils.isEmpty(curriIndex)) {
                curriIndex = getStringExtra(KEY_SUB_COURSE_INDEX);
            }
            this.scheduleContents = getIntent().getParcelableArrayListExtra(EXTRA_COURSE_SCHEDULE_IDS);
            this.courseIndex = Integer.parseInt(TextUtils.isEmpty(curriIndex) ? "-1" : curriIndex);
        } else {
            courseIndex = -1;
            courseId = savedInstanceState.getString(KEY_COURSE_ID);
            commentId = savedInstanceState.getString(KEY_COMMENT_ID);
            isCourseTree = savedInstanceState.getBoolean(KEY_COURSE_TREE);
            isCourseSchedule = savedInstanceState.getBoolean(EXTRA_COURSE_SCHEDULE);
            taskExtras = savedInstanceState.getParcelable(KEY_STAT_TREE_TASK_ADDITION);
            isCourseScheduleToday = savedInstanceState.getBoolean(EXTRA_COURSE_SCHEDULE_TODAY);
            scheduleContents = savedInstanceState.getParcelableArrayList(EXTRA_COURSE_SCHEDULE_IDS);
        }
        return !TextUtils.isEmpty(courseId);
    }

    @Override
    public String getPageName() {
        return TextUtils.isEmpty(courseId) ? "" : String.format("课程详情_%s", courseId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter && isLoaded && AppStats.getInstance().isLoggedIn()) {
            presenter.loadBottomMenu(courseId);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        CourseVideoContainerView videoContainer = getVisibleVideoView();
        if (null != videoContainer) {
            videoContainer.releaseVideo();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onDisconnect();
        releaseMediaPlayerHelper();
        releaseMediaView();
        reportFavorStat();
        reportStayDuration();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (null != courseWebView) {
            courseWebView.release();
        }
        if (null != exerciseAnswerView) {
            exerciseAnswerView.release();
        }
        if (null != courseBottomMenubar) {
            courseBottomMenubar.setClickListener(null);
        }
        if (null != courseVideoContainerView) {
            courseVideoContainerView.setOnCourseSuspensionHintListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected boolean interceptBackPress() {
        if (editTextPostLayout.isShown()) {
            editTextPostLayout.hideEdit();
        } else if (exerciseAnswerView.getVisibility() == View.VISIBLE) {
            pendingPlayerResume = true;
            exerciseAnswerView.finishExercise();
        } else if (isDlnaConnected) {
            new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
                @Override
                public void onDisconnect() {
                    CourseDetailActivity.this.onDisconnect();
                    GSYVideoPlayer.backFromWindowFull(CourseDetailActivity.this);
                }
            }, 1).show();
        } else {
            CourseVideoContainerView videoContainer = getVisibleVideoView();
            return null != videoContainer && GSYVideoPlayer.backFromWindowFull(this);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_COURSE_ID, courseId);
        outState.putString(KEY_COMMENT_ID, commentId);
        outState.putBoolean(KEY_COURSE_TREE, isCourseTree);
        outState.putParcelable(KEY_STAT_TREE_TASK_ADDITION, taskExtras);
        outState.putBoolean(EXTRA_COURSE_SCHEDULE, isCourseSchedule);
        outState.putBoolean(EXTRA_COURSE_SCHEDULE_TODAY, isCourseScheduleToday);
        outState.putParcelableArrayList(EXTRA_COURSE_SCHEDULE_IDS, (ArrayList<? extends Parcelable>) scheduleContents);
    }

    /** Refreshable: reloads the comments, as a pull-to-refresh does. */
    @Override
    public void refresh() {
        beginRefresh();
    }

    @Override
    public void beginRefresh() {
        if (null != presenter) {
            presenter.resetCount();
            presenter.loadComments(courseId, presenter.getCount());
        }
    }

    @Override
    public void beginLoadMore() {
        if (null != presenter && courseDefaultView.getCurriculumView() instanceof CourseMasterView) {
            TaskFinishedEvent taskFinished = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("learn")
                    .setTag("课程浏览")
                    .setSource(courseId)
                    .setTarget(courseTitle).build();
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", taskFinished));
        }
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    public void initViews() {
        // Must run only once, because it adds statusBarHeight to bannerHeight. For example, a 200
        // px banner with a 24 px status bar becomes 224. The tab strip and scroll view start fully
        // transparent, and renderPageNow fades them in. The local tabElevation hides the bound
        // field of the same name.
        courseWebView.setCourseType(this);
        courseWebView.hideContent();
        courseRatingView.setRatingChecker(this);
        courseTalentView.setOnCourseMasterSelected(this);
        courseCommentView.setCourseCommentListener(this);
        editTextPostLayout.setEditTextPostListener(this);
        exerciseAnswerView.setExerciseDismissListener(this);
        observableScrollView.setScrollViewCallbacks(this);
        observableScrollView.setScanScrollChangedListener(this);
        courseDiscountView.setDiscountListener(this);
        courseRecommendedView.setListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        }
        bannerHeight += statusBarHeight;
        statusView.getLayoutParams().height = statusBarHeight;
        statusView.requestLayout();
        int tabElevation = ResUtils.getDimenPixelSize(this, R.dimen.course_tab_elevation);
        LinearLayout.LayoutParams criticalParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        criticalParams.setMargins(0,
                getResources().getDimensionPixelSize(R.dimen.course_content_margin_top), 0, 0);
        tabLayout.setAlpha(0);
        observableScrollView.setAlpha(0);
        ViewHelper.setElevationAll((float) tabElevation, tabLayout, courseGuideView,
                courseDiscountView,
                courseRatingView,
                courseDefaultView,
                courseTalentView,
                courseWebView,
                courseCommentView,
                courseRecommendedView,
                courseHighlightsView);
        ViewHelper.setLayoutParamsAll(criticalParams,
                courseRatingView,
                courseDiscountView,
                courseDefaultView,
                courseTalentView,
                courseWebView,
                courseCommentView,
                courseRecommendedView,
                courseHighlightsView);
        ViewHelper.setBackgroundColorAll(ContextCompat.getColor(this, R.color.white),
                tabLayout,
                courseGuideView,
                courseRatingView,
                courseDiscountView,
                courseDefaultView,
                courseTalentView,
                courseWebView,
                courseCommentView,
                courseRecommendedView);
        ViewHelper.hideInvisible(courseTalentView);
        courseAlphaAppbar.resetState();
        courseVideoContainerView.setOnCourseSuspensionHintListener(this);
        courseGiftView.setAlpha(0);
    }

    @Override
    public void initContentView() {
        loadDetailLater(false, "");
    }

    @Override
    public void showCourseDetail(@android.support.annotation.NonNull CourseInfo courseInfo, List<CommentEntry> comments) {
        isLoaded = true;
        courseTitle = courseInfo.getTitle();
        isSharedToday = courseInfo.isSharedToday();
        isFavored = courseInfo.isFavored();
        viewStartTime = Calendar.getInstance().getTimeInMillis();
        bindCourseInfo(courseInfo);
        loadDetailLater(true, courseInfo.getDetailUrl());
        initCourseContent(courseInfo);
        getPresenter().loadRecommended(courseId);
        getPresenter().loadCourseComments(true, courseId, 0);
        if (AppStats.getInstance().isLoggedIn()) {
            getPresenter().loadBottomMenu(courseId);
        } else {
            courseBottomMenubar.updateJoinButton(false, courseInfo.isFree());
        }
        courseAlphaAppbar.setDownloadIconState(CollectionUtils.isEmpty(courseInfo.getSubCourses()));
        courseBottomMenubar.updateFavorConsultVisibility(null != courseInfo.getCourseService());
        getPresenter().trackEvent("课程详情", "曝光", StringUtils.toNonNullString(courseTitle));
        if (!AppPrefs.getInstance(this).isDlnaGuideShown()) {
            this.ivCourseGuideDlna.postDelayed(this::showDlnaGuide, 800L);
        }
    }

    /**
     * Shows the DLNA casting guide over the cast icon.
     */
    final void showDlnaGuide() {
        this.ivCourseGuideDlna.setVisibility(View.VISIBLE);
        // Anchors the guide layout below the cast icon with a circular highlight and a fixed 50 px
        // right margin. Tapping anywhere hides the icon again.
        HighLight hlTouch = new HighLight(this)
                .setClickCallback(this::hideDlnaGuide)
                .addHighLight(
                        this.ivCourseGuideDlna,
                        R.layout.view_guide_course_dlna,
                        new OnBottomPosCallback(56.0F) {
                            @Override
                            public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                super.getPosition(rightMargin, bottomMargin, rectF, marginInfo);
                                marginInfo.rightMargin = 50.0F;
                            }
                        },
                        new CircleLightShape());
        hlTouch.show();
        // Recording this before the user dismisses the guide means showCourseDetail will not
        // schedule it again.
        AppPrefs.getInstance(this).markDlnaGuideShown();
    }

    /**
     * Hide dlna guide
     */
    final void hideDlnaGuide() {
        ivCourseGuideDlna.setVisibility(View.GONE);
    }

    @Override
    public void showCourseInfo(CourseInfo courseInfo) {
        courseTitle = courseInfo.getTitle();
        isFavored = courseInfo.isFavored();
        courseBannerView.setPlayTitle(getPresenter().buildPlayButtonText(courseInfo));
        courseBottomMenubar.updateCommentVisibility(courseInfo.isFree(), courseInfo.isHasRegistered());
        getPresenter().bindMediaView(getCurriculumMediaView(), courseInfo, courseVideoContainerView.isSubCourseMode());
    }

    @Override
    public void showNetworkError() {
        refreshFavorState();
    }

    @Override
    public void showComments(boolean isLast, List<CommentEntry> comments, boolean isLoadMore) {
        courseCommentView.setItems(comments);
        presenter.countPlayed(CollectionUtils.isNotEmpty(comments));
        if (isLoadMore) {
            presenter.trackEvent("课程详情", "触底");
        }
    }

    @Override
    public void showQuestions(CourseQuestionsData data, boolean isExercisePapers) {
        if (null == data) {
            courseDefaultView.postDelayed(this::clearExercisePending, 1000L);
        } else if (!isExercisePapers) {
            answerDialog = new CourseAnswerDialog(this, data, orientation);
            answerDialog.show();
            if (Configuration.ORIENTATION_LANDSCAPE == this.orientation) {
                answerDialog.setupWindowSize();
            }
        } else {
            animateCourseTransition(true);
            exerciseAnswerView.setAnswerContentData(data);
        }
    }

    final void clearExercisePending() {
        exercisePending = false;
    }

    @Override
    public void showSubCourses(List<SubCourse> subCourses) {
        CourseMediaView curriculumView = getCurriculumMediaView();
        if (null != curriculumView) {
            curriculumView.setSubCourses(subCourses);
        }
    }

    @Override
    public void hideNetworkError() {
        new MaterialDialog.Builder(this)
                .title("加入成功")
                .content("可在我的课程中查看最新学习进展")
                .positiveText("确定")
                .positiveColorRes(R.color.bg_blue_4a)
                .onPositive(CourseDetailActivity::dismissDialog)
                .show();
        getPresenter().getCourseInfo().setHasRegistered(true);
        courseBottomMenubar.updateJoinButton(true, true);
        getStatHelper().onEvent("课程详情", "加入我的课程", StringUtils.toNonNullString(courseTitle));
    }

    /**
     * Positive-button callback for the join confirmation dialog.
     */
    static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @Override
    public void showBottomMenu(CourseBottomMenu bottomMenu) {
        isLoaded = true;
        refreshFavorState();
        if (null != getPresenter().getCourseInfo() && null != bottomMenu) {
            courseBottomMenubar.updateJoinButton(bottomMenu.isHasRegistered(), getPresenter().getCourseInfo().isFree());
        } else if (null != getPresenter().getCourseInfo()) {
            courseBottomMenubar.updateJoinButton(false, getPresenter().getCourseInfo().isFree());
        }
    }

    @Override
    public void onShareClicked() {
        CourseInfo courseInfo = getPresenter().getCourseInfo();
        if (null != courseInfo) {
            io.reactivex.Observable.just(AppPrefs.getInstance(this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(CourseDetailActivity::loadSharingPattern)
                    .filter(CourseDetailActivity::hasSharingPattern)
                    .map(pattern -> buildShareConfig(courseInfo, pattern))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(config -> doShare(courseInfo, config), Throwable::printStackTrace);
        }
    }

    static SharingPattern loadSharingPattern(AppPrefs prefs) throws Exception {
        return prefs.getSharingPattern("coursev2");
    }

    static boolean hasSharingPattern(SharingPattern pattern) throws Exception {
        return null != pattern;
    }

    static ShareConfig buildShareConfig(CourseInfo info, SharingPattern pattern) throws Exception {
        return new ShareConfig.ShareConfigBuilder("coursev2")
                .setSharingPattern(pattern)
                .bindData(info).addUtmSource().build();
    }

    /**
     * Guests share with request code 592, which on return refreshes favor state and reloads the
     * course like a login. Users who already shared today share without a result. Otherwise
     * REQUEST_SHARE lets onActivityResult offer the lottery.
     */
    void doShare(CourseInfo info, ShareConfig config) throws Exception {
        if (!AppStats.getInstance().isLoggedIn()) {
            ShareHelper.shareForResult(this, config, 592);
        } else if (info.isSharedToday()) {
            ShareHelper.share2(this, config);
        } else {
            ShareHelper.shareForResult(this, config, REQUEST_SHARE);
        }
    }

    @Override
    public void onFullscreenChange(boolean fullscreen) {
        getPresenter().trackEvent("课程详情", "视频播放", fullscreen ? "进入全屏" : "退出全屏",
                PageEventHelper.buildParams("title", courseTitle, "id", courseId).build());
    }

    @Override
    public void onAudioContentClick() {
        CourseMediaView videoView = getCurriculumMediaView();
        if (null != videoView) {
            CourseInfo.Course course = videoView.getCourseItemData();
            UriRouter.createIntent(this, UriRouter.normalizeUri(null == course ? "" : course.getDetailAction()));
            getStatHelper().onEvent("课程详情", "内容点击",
                    TextUtils.isEmpty(courseTitle) ? "" : courseTitle,
                    PageEventHelper.buildParams("Number", String.valueOf(videoView.getPosition() + 1)).build());
        }
    }

    @Override
    public void onDismissSuspension() {
        CourseMediaView curriculumView = getCurriculumMediaView();
        CourseInfo courseInfo = getPresenter().getCourseInfo();
        if (null != curriculumView && null != courseInfo) {
            curriculumView.requestDownload(courseInfo);
        }
    }

    @Override
    public void onPlayStatusChange(int status, boolean stateVisible) {
        onVideoStateChange(getCurriculumMediaView(), status, stateVisible);
    }

    @Override
    public void onPlayStateChange(boolean isPlaying, boolean isVideoPlaying) {
        CourseMediaView videoView = getCurriculumMediaView();
        if (null != videoView) {
            if (isVideoPlaying && !isPlaying) {
                CourseInfo courseInfo = getPresenter().getCourseInfo();
                int curriIndex = AppPrefs.getInstance(this).getCourseLearningProgress(courseId);
                if (AppStats.getInstance().isLoggedIn() && (courseInfo == null
                        || courseInfo.isHasRegistered() || courseInfo.isFree()
                        || ((SubCourse) getCurriculumMediaView().getSubCourseAdapter().getItemByPosition(curriIndex)).isTrail())) {
                    LockableSubCourseAdapter subCourseAdapter = videoView.getSubCourseAdapter();
                    if (null != subCourseAdapter && subCourseAdapter.getItemCount() != 0 && null != getPresenter()
                            && null != getPresenter().getCourseInfo()) {
                        Intent intent = new Intent(this, Course5EDetailActivity.class);
                        intent.putExtra("_data_course_name", courseTitle);
                        intent.putExtra("sub_course_pos", courseVideoContainerView.getCourseLearningProgress());
                        intent.putExtra(EXTRA_COURSE_ID, courseId);
                        intent.putExtra("free", getPresenter().getCourseInfo().isFree());
                        intent.putExtra("transMus", getPresenter().getCourseInfo().getTransMus());
                        intent.putExtra("hasRegistered", getPresenter().getCourseInfo().isHasRegistered());
                        intent.putExtra("sub_course_ids", (Parcelable[]) subCourseAdapter.getItems()
                                .toArray(new SubCourse[subCourseAdapter.getItems().size()]));
                        startActivityForResult(intent, 1022);
                    }
                } else {
                    new CoursePlayHintDialog(this, this, null).show();
                }
            } else if (null != getPresenter().getCourseInfo()) {
                courseVideoContainerView.playMedia(videoView,
                        getPresenter().getCourseInfo().isFree(),
                        getPresenter().getCourseInfo().isHasRegistered());
            }
        }
    }

    @Override
    public void onVideoSwitch(String label, String action) {
        if (learnStartTime > 0L) {
            CourseMediaView videoView = getCurriculumMediaView();
            if (null != videoView) {
                int position = videoView.getTrackPosition();
                MediaViewAdapter mediaViewAdapter = videoView.getMediaViewAdapter();
                if (null != mediaViewAdapter) {
                    CourseInfo.Course course = (CourseInfo.Course) mediaViewAdapter.getItemByPosition(position);
                    long endMills = Calendar.getInstance().getTimeInMillis();
                    long duration = (endMills - learnStartTime) / 1000L;
                    presenter.trackEvent("课程详情", "学习时长", courseTitle,
                            PageEventHelper.buildParams("courseId", courseId,
                                    "curriculumId", null == course ? "" : course.id,
                                    "topic_duration", null == course ? "" : course.name + "_" + duration,
                                    "duration", String.valueOf(duration)).build());
                }
            }
        }
    }

    @Override
    public void setRefreshing(boolean isSequentialPlay) {
        this.sequentialPlayEnabled = isSequentialPlay;
        getStatHelper().onEvent("课程详情", "顺序播放开关", isSequentialPlay ? "开" : "关");
    }

    @Override
    public void showCourse(CourseInfo.Course course) {
        if (null != getPresenter().getCourseInfo()) {
            if (getPresenter().getCourseInfo().isFree()) {
                playCourseDelayed(course);
            } else if (course.isTrail()) {
                playCourseDelayed(course);
            } else if (AppStats.getInstance().isLoggedIn() && getPresenter().getCourseInfo().isHasRegistered()) {
                playCourseDelayed(course);
            } else {
                new CoursePlayHintDialog(this, this, null).show();
            }
        }
    }

    @Override
    public void showSubCourse(SubCourse subCourse) {
        showProgress(courseIndex, subCourse.getStatus(), subCourse.getId(), subCourse.isTrail());
    }

    @Override
    public void setDownloadable(boolean downloadSelected) {
        if (downloadSelected) {
            startActivity(new Intent(this, DownloadListActivity.class).putExtra("courseId", courseId));
        } else {
            startPurchase();
        }
    }

    @Override
    public void onMediaReleased(boolean state) {
        if (state) {
            onTabSelected(0, false);
            courseVideoContainerView.setInitVideo(false);
        }
        if (null != getPresenter() && null != getPresenter().getCourseInfo()) {
            courseBannerView.setPlayTitle(getPresenter().buildPlayButtonText(getPresenter().getCourseInfo()));
        }
    }

    @Override
    public void onPlayRequest(boolean complex, int type, int position) {
        if (type == 0) {
            getPresenter().trackEvent("课程详情", "Banner点击", "播放简介",
                    PageEventHelper.buildParams("Name_Case", courseTitle + "_播放简介").build());
        } else if (type == 2) {
            getPresenter().trackEvent("课程详情", "Banner点击", "播放",
                    PageEventHelper.buildParams("Name_Case",
                            courseTitle + "_" + String.format("播放第%s节", position)).build());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            courseWebView.adjustWebHeight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Result from the reply thread. The returned comment replaces the equal entry in the
            // list, and nothing changes if no entry matches.
            case 101:
                if (null != data) {
                    CommentEntry comment = data.getParcelableExtra("comment_entry");
                    if (null != comment) {
                        int position = courseCommentView.getCommentItems().indexOf(comment);
                        if (-1 != position) {
                            courseCommentView.getCommentItems().set(position, comment);
                            courseCommentView.notifyCommentChanged(position);
                        }
                    }
                }
                break;
            // Result from the full comment list. It replaces the local list only when it is
            // non-empty.
            case 102:
                if (null != data) {
                    ArrayList<CommentEntry> comments = data.getParcelableArrayListExtra("common_comment_items");
                    if (CollectionUtils.isNotEmpty(comments)) {
                        courseCommentView.setItems(comments);
                    }
                }
                break;
            case REQUEST_COURSE_VIDEO: {
                CourseMediaView curriculumView = getCurriculumMediaView();
                if (null != curriculumView) {
                    curriculumView.markCurrentFinished();
                }
                break;
            }
            // The returned star value is zero-based and setRatingValue adds one. Comments reload
            // at once, while the rating tab update waits 800 ms.
            case REQUEST_RATING_COMMENT: {
                int rating = data.getIntExtra("courseComment", 0);
                courseRatingView.postDelayed(() -> setRatingValue(rating), 800L);
                presenter.loadCourseComments(true, courseId, 0);
                getPresenter().trackEvent("课程详情", "滑到评论", courseTitle,
                        PageEventHelper.buildParams("id", courseId).build());
                break;
            }
            // Return from login or a guest share. Favor state and full course detail are
            // refreshed, since joined and favored state may now differ.
            case 592:
                if (getPresenter() != null) {
                    refreshFavorState();
                    if (getPresenter() != null) {
                        getPresenter().loadCourseDetail(courseId);
                    }
                }
                break;
            case 1001:
                getPresenter().loadCourseDetail(courseId);
                break;
            // Return from the 5E sub-course screen. Sub courses reload, and every finished task
            // passed back goes through showTaskFinish under the schedule title.
            case 1022:
                if (getPresenter() != null) {
                    getPresenter().loadSubCourses(courseId);
                    if (data != null) {
                        String scheduleTitle = data.getStringExtra("scheduleTitle");
                        List<TaskFinish> tasks = data.getParcelableArrayListExtra("taskFinish");
                        if (CollectionUtils.isNotEmpty(tasks)) {
                            for (TaskFinish task : tasks) {
                                showTaskFinish(task, task.getItemId(), scheduleTitle);
                            }
                        }
                    }
                }
                break;
            // The lottery dialog is offered only to logged-in users who had not shared today.
            // Guests instead get the same refresh as code 592.
            case REQUEST_SHARE:
                if (!isSharedToday && AppStats.getInstance().isLoggedIn()) {
                    ShareLuckDrawDialog luckDrawDialog = new ShareLuckDrawDialog(this);
                    luckDrawDialog.setOnShareLuckListener(this::requestCourseMedia);
                    luckDrawDialog.show();
                    break;
                }
                if (!AppStats.getInstance().isLoggedIn() && getPresenter() != null) {
                    refreshFavorState();
                    if (getPresenter() != null) {
                        getPresenter().loadCourseDetail(courseId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Jumps to the rating tab, then shows the zero-based value as stars, so 3 becomes 4.
     */
    private void setRatingValue(int rating) {
        onTabSelected(TAB_RATING, false);
        courseRatingView.setRating(rating + 1);
    }

    /**
     * Lottery callback of the share dialog, which asks the presenter to draw for this course.
     */
    final void requestCourseMedia() {
        getPresenter().drawLottery(courseId);
    }

    @Override
    public void showError(int code, String message) {
        if (code == 740) {
            getPresenter().trackEvent("课程详情", "音频播放", courseTitle,
                    PageEventHelper.buildParams("courseId", courseId, "topic", message).build());
        } else if (code == 821) {
            getPresenter().trackEvent("课程详情", "音频播放完成", courseTitle,
                    PageEventHelper.buildParams("courseId", courseId, "topic", message).build());
        }
    }

    @Override
    public void showDialog(int code, String message, String curriculumId) {
        int secondsValue = currentPosition / 1000;
        switch (code) {
            case 720:
                getPresenter().trackEvent("课程详情", "视频暂停", courseTitle,
                        PageEventHelper.buildParams("courseId", courseId, "curriculumId", curriculumId,
                                "topic_curTime", message + "_" + CommonUtil.stringForTime(currentPosition, "00:00:00"),
                                "curTime", String.valueOf(secondsValue)).build());
                break;
            case 740:
                getPresenter().trackEvent("课程详情", "视频播放", courseTitle,
                        PageEventHelper.buildParams("courseId", courseId, "curriculumId", curriculumId,
                                "topic_curTime", message + "_" + CommonUtil.stringForTime(currentPosition, "00:00:00"),
                                "curTime", String.valueOf(secondsValue)).build());
                break;
            case 821:
                getPresenter().trackEvent("课程详情", "视频播放完成", courseTitle,
                        PageEventHelper.buildParams("courseId", courseId, "curriculumId", curriculumId,
                                "topic_curTime", message + "_" + CommonUtil.stringForTime(currentPosition, "00:00:00"),
                                "curTime", String.valueOf(secondsValue)).build());
                break;
            default:
                break;
        }
    }

    /****************************** Lecturer *********************************************/
    @Override
    public void onLecturerSelected(String masterId) {
        if (isDlnaConnected) {
            new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
                @Override
                public void onDisconnect() {
                    CourseDetailActivity.this.onDisconnect();
                    CourseDetailActivity.this.showToast(masterId);
                }
            }, 1).show();
        } else {
            showToast(masterId);
        }
    }

    @Override
    public void showToast(String masterId) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("userId", masterId));
        getPresenter().trackEvent("课程详情", "查看达人详情", masterId);
        UriRouter.createIntent(this,
                UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null));
    }

    @Override
    public void showTaskDialog(int index, String curriculumId, String videoSrc, boolean isTrail) {
        CourseInfo info = getPresenter().getCourseInfo();
        if (info != null && (info.isHasRegistered() || info.isFree() || isTrail)) {
            Intent intent = new Intent(this, CourseVideoWebActivity.class);
            intent.putExtra("_data_course_id", courseId);
            intent.putExtra("_data_course_name", courseTitle);
            intent.putExtra("_data_course_curriculum_id", curriculumId);
            intent.putExtra("_data_course_web_url", videoSrc);
            intent.putExtra("_data_course_seven_day", isCourseTree);
            intent.putExtra("_data_course_seven_day_extra", taskExtras);
            startActivityForResult(intent, REQUEST_COURSE_VIDEO);
            courseVideoContainerView.releaseVideo();
            AppPrefs.getInstance(this).setCourseLearningProgress(courseId, index);
            getPresenter().recordEvent(courseId, curriculumId);
        } else {
            onSuspensionHintShow();
        }
    }

    @Override
    public void showTask(int index, String tagUrl, boolean isSubCourse, boolean isFirst) {
        CourseInfo info = getPresenter().getCourseInfo();
        if (isDlnaConnected) {
            courseVideoContainerView.getGsyVideoView()
                    .showDlnaPlaying(getString(R.string.text_course_tv_transport, dlnaManager.getDeviceItem().toString()));
        }
        if (null != info) {
            courseVideoContainerView.playSelectedMedia(getCurriculumMediaView(),
                    getPresenter().getCourseInfo().isFree(),
                    getPresenter().getCourseInfo().isHasRegistered());
        }
    }

    /**
     * Unlike showCourse, login is checked first here, so guests get the hint dialog even for
     * free or trial sub courses.
     */
    @Override
    public void showProgress(int curriculumIndex, int status, String subCourseId, boolean isTrail) {
        if (!AppStats.getInstance().isLoggedIn()) {
            new CoursePlayHintDialog(this, this, null).show();
        } else if (getPresenter().getCourseInfo().isFree()) {
            playSubCourse(status, curriculumIndex);
        } else if (isTrail) {
            playSubCourse(status, curriculumIndex);
        } else if (!getPresenter().getCourseInfo().isHasRegistered()) {
            new CoursePlayHintDialog(this, this, null).show();
        } else {
            playSubCourse(status, curriculumIndex);
        }
    }

    @Override
    public void onAnswerSelected(int index, String id, String answer) {
        presenter.trackEvent("课程详情", "课后习题", id,
                PageEventHelper.buildParams(answer, String.valueOf(index)).build());
    }

    @Override
    public void onExerciseFinished(CourseQuestionsData questionsData) {
        getAudioHelper().stopPlayer();
        animateCourseTransition(false);
        scrollAfterDelay(questionsData.isAnswerHasError(), questionsData.isShowAnswerCompleteDialog());
        presenter.submitLearnRecord(new Gson().toJson(questionsData));
    }

    @Override
    public void onDismiss() {
        getStatHelper().onEvent("课程详情", "提醒关闭");
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (dragging && editTextPostLayout.isShown()) {
            editTextPostLayout.hideEdit();
        }
        if (courseVideoContainerView != null) {
            if (!courseVideoContainerView.isSuspended()) {
                float alpha = Math.min(1.0F, (float) scrollY / (bannerHeight - appbarHeight - statusBarHeight));
                int tabPadding = Math.max(0, bannerHeight - scrollY);
                courseGiftView.setAlpha(1.0F - alpha);
                courseAlphaAppbar.applyScrollProgress(alpha);
                ViewAnimHelper.setTranslationY(courseBannerView, scrollY / 2);
                ViewAnimHelper.setTranslationY(tabLayout,
                        alpha == 1.0F ? (float) (appbarHeight + statusBarHeight) : tabPadding);
            }
            courseAlphaAppbar.postDelayed(this::updateNavigationArrows, 100L);
        }
        if (!bottomMenuShown && null != presenter && null != presenter.getCourseInfo()
                && presenter.getCourseInfo().isHasRegistered()) {
            bottomMenuShown = true;
            courseBottomMenubar.animateTranslationTo(courseBottomMenubar.getHeight());
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState state) {
        if (state == ScrollState.STOP && bottomMenuShown) {
            observableScrollView.postDelayed(this::resetBottomMenu, 500L);
        }
    }

    /**
     * Clears the flag before animating, so the next scroll can hide the bar again.
     */
    final void resetBottomMenu() {
        bottomMenuShown = false;
        courseBottomMenubar.animateTranslationTo(0.0F);
    }

    @Override
    public void onTabSelected(int index, boolean apply) {
        if (null != observableScrollView) {
            observableScrollView.postDelayed(this::resetBottomMenuAlpha, 800L);
            String identity = "";
            switch (index) {
                case TAB_DETAIL:
                    identity = "详情点击";
                    if (0 == observableScrollView.getCurrentScrollY()) {
                        observableScrollView.post(this::scrollDownOneStep);
                    } else {
                        observableScrollView.post(this::scrollToTop);
                    }
                    break;
                case TAB_CATALOG:
                    if (null != courseDefaultView) {
                        identity = "目录点击";
                    }
                    observableScrollView.post(this::scrollToCatalog);
                    break;
                case TAB_RATING:
                    if (null != courseRatingView) {
                        identity = "评价点击";
                        if (!courseVideoContainerView.isSuspended()) {
                            observableScrollView.scrollVerticallyTo(
                                    courseRatingView.getTop() - appbarHeight - tabHeight
                            );
                        } else {
                            observableScrollView.scrollVerticallyTo(
                                    courseRatingView.getTop() - bannerHeight - statusBarHeight + contentMargin
                            );
                        }
                    }
                    break;
                default:
                    if (null != courseRecommendedView) {
                        identity = "推荐点击";
                        if (courseCommentView.getHeight() >= defaultCommentHeight) {
                            observableScrollView.post(this::scrollToRecommended);
                        } else {
                            observableScrollView.post(this::scrollToBottom);
                        }
                    }
                    break;
            }
            getStatHelper().onEvent("课程详情", identity, StringUtils.toNonNullString(courseTitle));
        }
    }

    /**
     * Brings the bottom menu back 800 ms after a tab tap.
     */
    final void resetBottomMenuAlpha() {
        courseBottomMenubar.animateTranslationTo(0.0F);
    }

    final void scrollDownOneStep() {
        observableScrollView.smoothScrollBy(0, 1);
    }

    final void scrollToTop() {
        observableScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Same offset rule as the rating tab, measured from the catalog view's top.
     */
    final void scrollToCatalog() {
        if (!courseVideoContainerView.isSuspended()) {
            observableScrollView.scrollVerticallyTo(
                    courseDefaultView.getTop() - appbarHeight - tabHeight
            );
        } else {
            observableScrollView.scrollVerticallyTo(
                    courseDefaultView.getTop() - bannerHeight - statusBarHeight + contentMargin
            );
        }
    }

    /**
     * Same offset rule, measured from the recommended view's top.
     */
    final void scrollToRecommended() {
        if (!courseVideoContainerView.isSuspended()) {
            observableScrollView.scrollVerticallyTo(
                    courseRecommendedView.getTop() - appbarHeight - tabHeight
            );
        } else {
            observableScrollView.scrollVerticallyTo(
                    courseRecommendedView.getTop() - bannerHeight - statusBarHeight + contentMargin
            );
        }
    }

    final void scrollToBottom() {
        observableScrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onTabChanged(int index) {
        String identity = "";
        switch (index) {
            case TAB_DETAIL:
                identity = "详情曝光";
                break;
            case TAB_CATALOG:
                identity = "目录曝光";
                break;
            case TAB_RATING:
                identity = "评价曝光";
                break;
            case TAB_RECOMMENDED:
                identity = "推荐曝光";
                break;
            default:
                break;
        }
        getStatHelper().onEvent("课程详情", identity, StringUtils.toNonNullString(courseTitle));
    }

    @Override
    public void appendComment(CommentEntry comment) {
        editTextPostLayout.setPostEnabled(true);
        if (null != comment) {
            courseCommentView.addComment(comment);
            TaskFinishedEvent acpEvent = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("评论回复")
                    .setSource(courseId)
                    .build();
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", acpEvent));
            getStatHelper().onEvent("回复评论", "完成", String.format("课程_%s", courseTitle));
        }
    }

    @Override
    public void onPost(String comment) {
        // Posting stays disabled until appendComment re-enables it, which happens even when the
        // comment comes back null.
        editTextPostLayout.setPostEnabled(false);
        presenter.postComment(commentId, comment, courseCommentView.getSender());
    }

    @Override
    public void showTitle(String commentId) {
        new ReportedDialog(this).show();
        getStatHelper().onEvent("举报评论", "完成", String.format("课程_%s_%s", courseTitle, commentId));
    }

    @Override
    public void showRecommended(List<CourseRecommended> courseRecommendeds) {
        courseRecommendedView.setRecommendations(courseRecommendeds);
    }

    @Override
    public void showShareResult(boolean isNewMember, String message) {
        if (isNewMember) {
            isSharedToday = true;
            ToastUtils.showText(this, message);
            getPresenter().trackEvent("课程详情", "分享抽奖结果", "Result: " + message);
        }
    }

    @Override
    public void showTaskFinish(TaskFinish taskFinish, String itemId, String name) {
        if (taskFinish.isScheduleItemAcp()) {
            CalendarDay calendarDay = null;
            boolean isExist = false;
            if (CollectionUtils.isNotEmpty(scheduleContents)) {
                int index = scheduleContents.indexOf(new ScheduleCurriculumContent(itemId));
                if (-1 != index) {
                    ScheduleCurriculumContent content = scheduleContents.get(index);
                    content.setStatus(2);
                    calendarDay = CalendarDay.from(DateUtils.parseDate(content.getDate()));
                    if (CalendarDay.today().equals(calendarDay)) {
                        if (null != scheduleFinishDialog && scheduleFinishDialog.isShowing()) {
                            scheduleFinishDialog.dismiss();
                        }
                        scheduleFinishDialog = new ScheduleTaskFinishDialog(this, name, 0, this::expandGiftNow);
                        scheduleFinishDialog.show();
                        EventBus.getDefault().post(new ScheduleItemFinishedEvent(content.getName(), index));
                        isExist = true;
                    }
                }
            }
            if (null != scheduleContents) {
                EventBus.getDefault().post(new ScheduleDayEvent(isExist, calendarDay, scheduleContents));
            }
        }
    }

    /**
     * Finish-dialog callback that slides the gift badge out 200 ms later.
     */
    final void expandGiftNow() {
        courseGiftView.postDelayed(this::expandGift, 200L);
    }

    @Override
    public void onCommentSent(final String comment, final String sender, final String reporter) {
        presenter.reportComment(comment, sender, reporter);
        getStatHelper().onEvent("举报评论", "点击");
    }

    @Override
    public void onCommentReported(String comment) {
        presenter.loadCommentDetail(comment);
        getStatHelper().onEvent("点赞", "点击", String.format("课程_%s", courseTitle));
    }

    @Override
    public void onShowMoreClicked() {
        startActivityForResult(new Intent(this, WholeCommentsActivity.class)
                .putExtra("common_comment_id", courseId)
                .putExtra("common_comment_type", "course"), 102);
        getStatHelper().onEvent("评论", "查看所有评论", String.format("课程_%s", courseTitle));
    }

    @Override
    public void onCommentAdded(CommentEntry comment) {
        startActivityForResult(new Intent(this, WholeSubCommentsActivity.class)
                .putExtra("common_comment_header", comment), 101);
        getStatHelper().onEvent("评论", "查看所有回复", String.format("课程_%s", courseTitle));
    }

    @Override
    public void onReplyTo(String commentId, String replyName) {
        this.commentId = commentId;
        editTextPostLayout.showEdit(this, replyName);
        getStatHelper().onEvent("回复评论", "点击", String.format("课程_%s", courseTitle));
    }

    @Override
    public void onReplyToUser(String commentId, String byUserId, String byUserName) {
        this.commentId = commentId;
        editTextPostLayout.showEdit(this, byUserName);
        getStatHelper().onEvent("回复评论", "点击", String.format("课程_%s", courseTitle));
    }

    @Override
    public boolean canRateAt(int rating) {
        boolean flag;
        if (!getPresenter().getCourseInfo().isHasRegistered() && !getPresenter().getCourseInfo().isFree()) {
            flag = false;
        } else {
            flag = true;
        }
        if (flag) {
            getPresenter().trackEvent("课程详情", "评论", courseTitle,
                    PageEventHelper.buildParams("courseId", this.courseId).build());
            Intent intent = new Intent(this, RatingCommentActivity.class);
            intent.putExtra(EXTRA_COURSE_ID, this.courseId);
            intent.putExtra("rating_level", rating);
            intent.putExtra("extra_course_name", this.courseTitle);
            startActivityForResult(intent, REQUEST_RATING_COMMENT);
        } else {
            ToastUtils.showText(this, "请购买后评论!");
        }
        getStatHelper().onEvent("课程详情", "评价点击", StringUtils.toNonNullString(courseTitle));
        return flag;
    }

    @Override
    public void onSuspensionHintShow() {
        new CoursePlayHintDialog(this, this, this::exitFullscreenIfNeeded).show();
        getStatHelper().onEvent("课程详情", "提示购买", courseTitle,
                PageEventHelper.buildParams("Name_Case", courseTitle + "_提示购买").build());
    }

    /**
     * Resets the media view only when the normal player is in full screen.
     */
    final void exitFullscreenIfNeeded() {
        if (courseVideoContainerView.getNormalVideoView().isIfCurrentIsFullscreen()) {
            courseVideoContainerView.resetMediaView(getCurriculumMediaView());
        }
    }

    // Dlna

    @Override
    public void onPlayToggled(boolean startPlay) {
        if (null != dlnaManager) {
            CourseMediaView videoView = getCurriculumMediaView();
            if (videoView != null) {
                dlnaManager.resolveStart(startPlay, videoView.getCourseItemData(), presenter.getContentDirectoryService());
            }
        }
    }

    @Override
    public void onProgressTouched(String progress) {
        if (null != dlnaManager) {
            dlnaManager.seekTo(progress);
        }
    }

    @Override
    public void onDlnaConnectionChanged(boolean hintShown) {
        if (null != getCurriculumMediaView() && null != presenter) {
            new SearchDmrDeviceDialog(this, this, hintShown ? 0 : 1).show();
        }
    }

    @Override
    public void onDialogShow() {
        if (null != presenter) {
            presenter.bindUpnpService();
        }
    }

    @Override
    public void onDisconnect() {
        if (null != presenter) {
            presenter.unbindUpnpService();
            // The disconnect stat is sent only when a course name was cast. The connection flags
            // are reset in notifyDataChanged, not here.
            if (!TextUtils.isEmpty(dlnaManager.getCourseName())) {
                presenter.trackEvent("课程详情", "投屏_连接断开", "投屏_连接断开",
                        PageEventHelper.buildParams("name", dlnaManager.getCourseName(),
                                "device", dlnaManager.getDeviceItem().toString()).build());
            }
        }
    }

    @Override
    public void onDialogDismiss() {
        if (courseVideoContainerView.getNormalVideoView().isIfCurrentIsFullscreen()) {
            CommonUtil.hideNavKey(this);
        }
    }

    @Override
    public void onRefreshRequested() {
        if (null != presenter) {
            presenter.searchDlnaDevices();
        }
    }

    @Override
    public void onDeviceChosen(DeviceItem device) {
        if (null != presenter) {
            CourseMediaView playingItem = getCurriculumMediaView();
            if (null != playingItem) {
                isCastingVideo = true;
                courseBannerView.setVisibility(View.INVISIBLE);
                courseVideoContainerView.setVisibility(View.VISIBLE);
                courseVideoContainerView.showVideoView();
                courseAlphaAppbar.setVisibility(View.GONE);
                courseVideoContainerView.onSuspensionShow();
                courseVideoContainerView.getGsyVideoView().setIsTouchWiget(false);
                courseVideoContainerView.getGsyVideoView()
                        .showDlnaPlaying(getString(R.string.text_course_tv_transport, device.toString()));
                CourseInfo.Course courseItemData = playingItem.getCourseItemData();
                CourseInfo.Poster banner = courseVideoContainerView.getBannerVideo();
                CourseInfo.Course course = courseItemData == null && banner != null
                        ? new CourseInfo.Course(courseTitle, StringUtils.toNonNullString(banner.videoSrc), courseId)
                        : courseItemData;
                dlnaManager.open(course, presenter.getContentDirectoryService(), device);
            }
        }
    }

    @Override
    public void bindDlnaService(AndroidUpnpService upnpService) {
        dlnaManager.attach(upnpService, this);
    }

    @Override
    public void notifyDataChanged() {
        if (null != dlnaManager && null != presenter) {
            isDlnaConnected = false;
            isDlnaReady = false;
            courseVideoContainerView.getGsyVideoView().resetDlna();
            dlnaManager.setAutoPlay(false);
            dlnaManager.stopPolling();
            courseVideoContainerView.getGsyVideoView().setIsTouchWiget(true);
        }
    }

    @Override
    public void showDevice(DeviceItem deviceItem) {
        isCastingVideo = false;
        isDlnaConnected = true;
        isDlnaReady = true;
        presenter.trackEvent("课程详情", "投屏_连接成功", "投屏_连接成功",
                PageEventHelper.buildParams("name", dlnaManager.getCourseName(),
                        "device", deviceItem.toString()).build());
    }

    @Override
    public void setPlayback(String relTime, String trackDuration, boolean finished, DeviceItem tv) {
        if (finished) {
            onPlayStatusChange(6, courseVideoContainerView.isSubCourseMode());
        }
        courseVideoContainerView.getGsyVideoView().setDlnaProgress(relTime, trackDuration);
        courseVideoContainerView.getGsyVideoView()
                .showDlnaPlaying(null == tv
                        ? getString(R.string.text_course_tv_loading)
                        : getString(R.string.text_course_tv_playing, tv.toString()));
    }

    @Override
    public void onStateChanged(int playState) {
        switch (playState) {
            case 1000:
                courseVideoContainerView.getGsyVideoView().setDlnaPlayState(true);
                break;
            case 1001:
                courseVideoContainerView.getGsyVideoView().setDlnaPlayState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackEnded() {
        courseVideoContainerView.getGsyVideoView().setTouchTrack(false);
        courseVideoContainerView.getGsyVideoView().setDlnaLoading(false);
    }

    // Dlna

    @Override
    public void onDiscountSelected(CourseExtraAction extraAction) {
        if (!TextUtils.isEmpty(extraAction.getAction())) {
            if (UriRouter.parseRouteType(Uri.parse(extraAction.getAction()).getPath()) == UriRouter.RouteType.COURSE
                    && isDlnaConnected) {
                new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
                    @Override
                    public void onDisconnect() {
                        CourseDetailActivity.this.onDisconnect();
                        GSYVideoPlayer.backFromWindowFull(CourseDetailActivity.this);
                    }
                }, 1).show();
            } else {
                UriRouter.createIntent(this, UriRouter.normalizeUri(extraAction.getAction()));
                getStatHelper().onEvent("课程详情", "营销版块点击", courseTitle + "_" + extraAction.getName());
            }
        }
    }

    private void playSubCourse(int status, int curriIndex) {
        // While casting, only the disconnect dialog appears. Status 0 shows the locked message, or
        // the course's own text when it has one. Otherwise the 5E screen opens at the given index
        // with all sub courses, and returns through request 1022.
        CourseMediaView videoView = getCurriculumMediaView();
        if (isDlnaConnected) {
            new SearchDmrDeviceDialog(this, this, 1).show();
        } else if (videoView != null) {
            if (status == 0) {
                // Locked sub course
                CourseInfo info = getPresenter().getCourseInfo();
                ToastUtils.showText(this, TextUtils.isEmpty(info.getLockedDesc())
                        ? "你需要完成上一课程才能解锁当前课程哦!" : info.getLockedDesc());
            } else {
                LockableSubCourseAdapter subCourseAdapter = videoView.getSubCourseAdapter();
                if (null != subCourseAdapter && subCourseAdapter.getItemCount() > 0
                        && getPresenter() != null && getPresenter().getCourseInfo() != null) {
                    Intent intent = new Intent(this, Course5EDetailActivity.class);
                    intent.putExtra("_data_course_name", courseTitle);
                    intent.putExtra(EXTRA_COURSE_ID, courseId);
                    intent.putExtra("sub_course_pos", curriIndex);
                    intent.putExtra("free", getPresenter().getCourseInfo().isFree());
                    intent.putExtra("transMus", getPresenter().getCourseInfo().getTransMus());
                    intent.putExtra("hasRegistered", getPresenter().getCourseInfo().isHasRegistered());
                    intent.putExtra("sub_course_ids", (Parcelable[]) subCourseAdapter.getItems()
                            .toArray(new SubCourse[subCourseAdapter.getItems().size()]));
                    startActivityForResult(intent, 1022);
                }
            }
        }
    }

    /**
     * Waits 500 ms before asking the catalog view to play the item.
     */
    void playCourseDelayed(CourseInfo.Course course) {
        observableScrollView.postDelayed(() -> playMediaItem(course), 500L);
    }

    /**
     * Plays the item at the activity's courseIndex. Skipped when the catalog view is not a media
     * view.
     */
    void playMediaItem(CourseInfo.Course course) {
        CourseMediaView mediaView = getCurriculumMediaView();
        if (null != mediaView) {
            mediaView.onPlay(courseIndex, true, course);
        }
    }

    /******************************* View Helpers **********************************************/

    final void updateNavigationArrows() {
        tabLayout.getLocationInWindow(presenter.getScrollBuffer());
        courseRatingView.getLocationInWindow(presenter.getSizeBuffer());
        courseDefaultView.getLocationInWindow(presenter.getPositionBuffer());
        courseHighlightsView.getLocationInWindow(presenter.getRangeBuffer());
        courseRecommendedView.getLocationInWindow(presenter.getOffsetBuffer());
        int tabMCSurfaced = presenter.getScrollBuffer()[1] + tabHeight;
        int tabURRUpper = presenter.getSizeBuffer()[1] + courseRatingView.getHeight()
                + courseCommentView.getHeight() + tabHeight / 2;
        if (tabMCSurfaced >= presenter.getSizeBuffer()[1] && tabMCSurfaced < tabURRUpper && !isScrolledDown) {
            if (!tabLayout.isCommentVisible()) {
                onTabChanged(TAB_RATING);
                tabLayout.selectTab(TAB_RATING);
            }
        } else if (tabMCSurfaced >= presenter.getPositionBuffer()[1]
                && tabMCSurfaced <= presenter.getPositionBuffer()[1] + courseDefaultView.getHeight() + tabHeight / 4) {
            if (!tabLayout.isCatalogVisible()) {
                onTabChanged(TAB_CATALOG);
                tabLayout.selectTab(TAB_CATALOG);
            }
        } else if (tabMCSurfaced < presenter.getPositionBuffer()[1]) {
            if (!tabLayout.isDetailVisible()) {
                onTabChanged(TAB_DETAIL);
                tabLayout.selectTab(TAB_DETAIL);
            }
        } else if (!tabLayout.isRecommendedVisible()) {
            onTabChanged(TAB_RECOMMENDED);
            tabLayout.selectTab(TAB_RECOMMENDED);
        }
    }

    /**
     * The slide runs from x to x + width - offset: x 600, width 120 and offset 40 give 680.
     * Expanding starts the animator and collapsing reverses it. While it runs a new request is
     * dropped, but giftExpanded still takes the new value.
     */
    private void setGiftExpanded(boolean expand) {
        if (null != this.courseGiftView) {
            giftExpanded = expand;
            if (animator == null || !animator.isRunning()) {
                CommonUtil.getScreenWidth(this);
                int giftTranslationX = getResources().getDimensionPixelSize(R.dimen.course_gift_trans);
                this.courseGiftView.setAlpha(1.0F);
                if (animator == null) {
                    animator = ObjectAnimator.ofFloat(courseGiftView, "x",
                            courseGiftView.getX(),
                            courseGiftView.getWidth() - giftTranslationX + courseGiftView.getX());
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(700L);
                }
                if (animator != null) {
                    if (expand) {
                        animator.start();
                    } else {
                        animator.reverse();
                    }
                }
            }
        }
    }

    /**
     * The lecturer view is shown only when masters exist. The discount stat is sent only when
     * bindDiscount reports it bound. The gift badge loads, expands after two seconds and becomes
     * clickable only when a floating entry with an action exists.
     */
    private void bindCourseInfo(CourseInfo courseInfo) {
        courseInfo.getCourseExtraAction();
        if (null != courseInfo.getMasters() && courseInfo.getMasters().size() > 0) {
            courseTalentView.setVisibility(View.VISIBLE);
            courseTalentView.showLecturers(courseInfo.getMasters());
        }
        if (!courseInfo.isHideDetailTitle()) {
            courseWebView.setTitleLabel("课程介绍");
        }
        CourseExtraAction courseDiscount = courseInfo.getCourseExtraAction();
        if (courseDiscountView.bindDiscount(courseDiscount)) {
            getStatHelper().onEvent("课程详情", "营销版块曝光", courseInfo.getTitle() + "_" + courseDiscount.getName());
        }
        courseGuideView.bindCourse(courseInfo);
        courseRatingView.setRating(courseInfo.getMyStar());
        courseCommentView.setRating(courseInfo.getStarsAvg());
        courseCommentView.setCommentCount(courseInfo);
        courseHighlightsView.bindCourse(courseInfo);
        courseWebView.setCourseShareRule(courseInfo.getShareRule());
        courseBottomMenubar.updateCommentVisibility(
                courseInfo.isFree(), courseInfo.isHasRegistered());
        tabLayout.setCommentCount(courseInfo.getCommentCount());
        CourseFloating courseFloating = courseInfo.getCourseFloating();
        if (null != courseFloating && !TextUtils.isEmpty(courseFloating.getAction())) {
            FrescoHelperProvider.getFrescoHelper().loadUrl(courseGiftView, courseFloating.getImgUrl());
            courseGiftView.postDelayed(this::expandGift, 2000L);
            courseGiftView.setOnClickListener(v -> onGiftClicked(courseFloating, v));
        }
    }

    /**
     * Delayed callback that slides the gift badge out.
     */
    final void expandGift() {
        setGiftExpanded(true);
    }

    /**
     * Clicks are ignored while the badge is fully transparent. An expanded badge collapses; a
     * collapsed one opens its action and is marked expanded. Either way the badge expands again
     * after four seconds.
     */
    void onGiftClicked(CourseFloating floating, View v) {
        if (courseGiftView.getAlpha() != 0.0F) {
            if (giftExpanded) {
                setGiftExpanded(false);
            } else {
                UriRouter.createIntent(this, UriRouter.normalizeUri(floating.getAction()));
                this.giftExpanded = true;
                getPresenter().trackEvent("课程详情", "送好友", "Name: " + courseTitle);
            }
            courseGiftView.postDelayed(this::expandGiftDelayed, 4000L);
        }
    }

    /**
     * Re-expand callback scheduled four seconds after a gift click.
     */
    final void expandGiftDelayed() {
        setGiftExpanded(true);
    }

    /**
     * The 500 ms delay runs renderPageNow after the progress wheel has been visible.
     */
    private void loadDetailLater(boolean result, final String apiUrl) {
        progressWheel.postDelayed(() -> renderPageNow(result, apiUrl), 500L);
    }

    /**
     * Sets up the base toolbar once and removes the status mask view. On success the detail URL
     * loads when non-empty, the base app bar hides, listeners are wired and the content fades in.
     * On failure the empty view shows a network error. The progress wheel stops on both paths.
     */
    final void renderPageNow(boolean result, String apiUrl) {
        if (null == getToolbar()) {
            setupToolbar(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (statusBarTinted) {
                    DisplayUtils.setStatusBarDarkMode(this, false);
                }
                View statusMaskView = getWindow().getDecorView().findViewById(R.id.view_status_bar_mask);
                if (null != statusMaskView) {
                    ((ViewGroup) getWindow().getDecorView()).removeView(statusMaskView);
                }
            }
        }
        if (result) {
            if (!TextUtils.isEmpty(apiUrl)) {
                courseWebView.loadUrl(apiUrl);
            }
            getAppBarLayout().setVisibility(View.GONE);
            courseAlphaAppbar.setNavBackListener(this::handleBackClick);
            courseAlphaAppbar.setNavDownloadClickListener(this::refreshMediaInfo);
            courseAlphaAppbar.setNavTitle(courseTitle);
            courseBannerView.setPlayListener(this);
            tabLayout.setOnCourseTabListener(this);
            courseBottomMenubar.setClickListener(this);
            ViewAnimHelper.setTranslationY(tabLayout, bannerHeight);
            statusView.setVisibility(View.VISIBLE);
            courseAlphaAppbar.setVisibility(View.VISIBLE);
            courseBannerView.setVisibility(View.VISIBLE);
            courseBottomMenubar.setVisibility(View.VISIBLE);
            tabLayout.animate().alpha(1.0F).setDuration(750L).start();
            observableScrollView.animate().alpha(1.0F).setDuration(700L).start();
            courseBottomMenubar.showShareTips();
            courseGiftView.animate().alpha(1.0F).setDuration(400L).start();
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
        } else {
            emptyView.showNetworkError();
            emptyView.setVisibility(View.VISIBLE);
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
        }
    }

    /**
     * The custom app bar's back button follows the same interception chain as the system back key
     * before finishing.
     */
    void handleBackClick(View v) {
        if (!interceptBackPress()) {
            finishWithAnimation();
        }
    }

    /**
     * The download icon requests downloads for the current media. Nothing happens until course
     * info is loaded.
     */
    void refreshMediaInfo(View v) {
        CourseMediaView curriculumView = getCurriculumMediaView();
        CourseInfo info = getPresenter().getCourseInfo();
        if (null != curriculumView && null != info) {
            curriculumView.requestDownload(info);
        }
    }

    /**
     * After 500 ms, showDialog decides whether the completion dialog opens, and hasError becomes
     * the dialog's second argument.
     */
    private void scrollAfterDelay(boolean hasError, boolean showDialog) {
        observableScrollView.postDelayed(() -> showAnswerComplete(showDialog, hasError), 500L);
    }

    void showAnswerComplete(boolean notify, boolean canFasterFollow) {
        if (notify) {
            new CourseAnswerCompleteDialog(this, canFasterFollow).show();
        }
    }

    /**
     * Nulling the field lets getAudioHelper build a new player if one is needed again.
     */
    private void releaseMediaPlayerHelper() {
        if (null != mediaPlayerHelper) {
            mediaPlayerHelper.recycle();
            mediaPlayerHelper = null;
        }
    }

    /**
     * Posts an unfavor event only when the course was favored at load and is no longer.
     */
    private void reportFavorStat() {
        if (null != getPresenter()) {
            CourseInfo courseInfo = getPresenter().getCourseInfo();
            if (null != courseInfo && this.isFavored && !courseInfo.isFavored()) {
                EventBus.getDefault().post(FavorChangedEvent.builder()
                        .setType(0).setId(courseInfo.getId()).setFavored(false).build());
            }
        }
    }

    /**
     * Lets the catalog view persist its curriculum before releasing it, and destroys the container
     * only when it is visible.
     */
    private void releaseMediaView() {
        CourseMediaView mediaView = getCurriculumMediaView();
        if (null != mediaView) {
            mediaView.persistCurriculum();
            mediaView.release();
            if (null != getVisibleVideoView()) {
                courseVideoContainerView.destroy();
            }
        }
    }

    /**
     * Stops other audio through the bus and the playing service first. Sub courses always get the
     * video layout, a course without curriculum gets the catalog only, and otherwise media types 1
     * and 2 get video.
     */
    private void initCourseContent(CourseInfo courseInfo) {
        EventBus.getDefault().post(StopAudioEvent.builder().setFrom("Course").build());
        startService(new Intent("me.jalvelix.android.action.STOP_MEDIA_PLAYING")
                .setClass(this, MediaPlayingService.class));
        if (null != courseInfo.getSubCourses() && courseInfo.getSubCourses().size() > 0) {
            showCourseVideo(courseInfo);
        } else if (!courseInfo.hasCurriculum()) {
            showCatalogOnly(courseInfo);
        } else {
            switch (getPresenter().getMediaType()) {
                case 1:
                case 2:
                    showCourseVideo(courseInfo);
                    break;
                default:
                    showCatalogOnly(courseInfo);
                    break;
            }
        }
    }

    /**
     * Hides all video chrome and shows the catalog with no starting index.
     */
    private void showCatalogOnly(CourseInfo courseInfo) {
        courseVideoContainerView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        courseAlphaAppbar.setVisibility(View.GONE);
        courseBannerView.setVisibility(View.GONE);
        courseDefaultView.showCourseContent(getPresenter().getMediaType(), courseInfo, this, -1);
    }

    /**
     * Wires the container to the banner image and opens the catalog at the starting courseIndex.
     */
    private void showCourseVideo(CourseInfo courseInfo) {
        courseVideoContainerView.initVideoView(this);
        courseVideoContainerView.setOnCourseVideoListener(this);
        courseBannerView.setPlayTitle(getPresenter().buildPlayButtonText(courseInfo));
        courseVideoContainerView.bindCourseInfo(courseInfo, courseBannerView.getImgCourseDetailBanner(), courseId);
        courseDefaultView.showCourseContent(getPresenter().getMediaType(), courseInfo, this, courseIndex);
    }

    /**
     * Returns null while the container is hidden or gone, so callers skip release work.
     */
    private CourseVideoContainerView getVisibleVideoView() {
        return courseVideoContainerView.getVisibility() == View.VISIBLE ? courseVideoContainerView : null;
    }

    /**
     * Returns null when the catalog view is missing or not a CourseMediaView, which is why callers
     * null-check the result.
     */
    private CourseMediaView getCurriculumMediaView() {
        return null != courseDefaultView
                && null != courseDefaultView.getCurriculumView()
                && courseDefaultView.getCurriculumView() instanceof CourseMediaView
                ? (CourseMediaView) courseDefaultView.getCurriculumView() : null;
    }

    /**
     * Looks for an answer whose time equals the current progress in seconds. A match loads its
     * questions once, and only while playing. If the player is not already paused, the exercise is
     * flagged as a pop-up and the video is released.
     */
    private void showExerciseIfNeeded(VideoPlayEvent videoEvent, CourseMediaView videoView) {
        List<CourseAnswer> answers = presenter.getCurrentAnswers(videoView);
        if (null != answers && answers.size() > 0) {
            int indexOfId = answers.indexOf(new CourseAnswer(presenter.toSeconds(videoEvent.getProgress())));
            // Pops the in-video exercise only once until it has been answered
            if (-1 != indexOfId && !exercisePending && courseVideoContainerView.isPlayingState()) {
                exercisePending = true;
                presenter.loadQuestions(answers.get(indexOfId).getId(), false);
                if (!courseVideoContainerView.isPausedState()) {
                    courseVideoContainerView.setExercisesPop(true);
                    courseVideoContainerView.releaseVideo();
                }
            }
        }
    }

    /**
     * Loads questions for the item with playEnd. An empty id loads nothing.
     */
    private void saveLearnState(String curriculumId, boolean playEnd) {
        if (!TextUtils.isEmpty(curriculumId)) {
            presenter.loadQuestions(curriculumId, playEnd);
        }
    }

    /*******************
     * Audio
     *****************************/
    private PlayerHelper getAudioHelper() {
        if (null == mediaPlayerHelper) {
            mediaPlayerHelper = new PlayerHelper(this);
            mediaPlayerHelper.setListener("listener_on_prepared", (MediaPlayer.OnPreparedListener) this::onPlayerPrepared);
            mediaPlayerHelper.initPlayer(true);
        }
        return mediaPlayerHelper;
    }

    /**
     * Consumes pendingPlayerResume: a track prepared after back was pressed during an exercise is
     * stopped instead of played.
     */
    void onPlayerPrepared(MediaPlayer mp) {
        if (null != mediaPlayerHelper && pendingPlayerResume) {
            mediaPlayerHelper.stopPlayer();
            pendingPlayerResume = false;
        }
    }

    /**
     * Stay time is reported only after course detail set viewStartTime and the elapsed time is
     * positive. The daily stat also needs the sticky event and a course id.
     */
    private void reportStayDuration() {
        if (viewStartTime > 0L) {
            long duration = Calendar.getInstance().getTimeInMillis() - viewStartTime;
            if (duration > 0L) {
                presenter.trackEvent("课程详情", "时长", courseTitle,
                        PageEventHelper.buildParams(
                                "time", DateFormatter.format("HH:mm:ss", duration, false)).build());
            }
        }
        if (hasDailyStatistics) {
            long duration = System.currentTimeMillis() - dailyStatStartTime;
            if (!TextUtils.isEmpty(courseId) && null != getPresenter()) {
                getPresenter().trackEvent("课程详情", "公告弹窗_课程详情",
                        TextUtils.isEmpty(courseTitle) ? "" : courseTitle,
                        PageEventHelper.buildParams("id", courseId,
                                "stay", DateFormatter.format("HH:mm:ss", duration, false)).build());
            }
        }
    }

    /**
     * Entry slides the content out and exit slides it back. Fill-after keeps the end state. The
     * same animation drives both the video container and the scroll view.
     */
    private void animateCourseTransition(boolean atEntry) {
        Animation animation = AnimationUtils.loadAnimation(this,
                !atEntry ? R.anim.slide_in_left_fade : R.anim.slide_out_left_transprent);
        animation.setFillAfter(true);
        courseVideoContainerView.startAnimation(animation);
        observableScrollView.startAnimation(animation);
    }

    /**
     * Flags are updated before the branch. The second argument affects only state 6.
     */
    private void onVideoStateChange(CourseMediaView videoView, int event, boolean triggerFromDirectly) {
        updateVideoFlags(event);
        switch (event) {
            // Shows the banner and the poster for the current position again and hides the player.
            case 0:
                courseAlphaAppbar.setVisibility(View.VISIBLE);
                courseBannerView.setVisibility(View.VISIBLE);
                courseVideoContainerView.setVisibility(View.GONE);
                courseVideoContainerView.loadPosterAt(videoView.getPosition(),
                        courseBannerView.getImgCourseDetailBanner());
                break;
            // Plays the current item in the container. Media type 1 counts as pre-watch and closes
            // an open answer dialog. When the page is scrolled and this is not the initial video,
            // the tab is moved back under the banner.
            case 1: {
                boolean preWatch = getPresenter().getMediaType() == 1;
                if (preWatch && null != answerDialog && answerDialog.isShowing()) {
                    answerDialog.dismiss();
                }
                courseVideoContainerView.playCourse(preWatch, videoView.getCourseItemData());
                if (!courseVideoContainerView.isInitVideo() && observableScrollView.getCurrentScrollY() > 0) {
                    ViewAnimHelper.setTranslationY(tabLayout, bannerHeight);
                }
                courseVideoContainerView.setVisibility(View.VISIBLE);
                courseBannerView.setVisibility(View.INVISIBLE);
                courseAlphaAppbar.setVisibility(View.GONE);
                videoView.playCurrentItem();
                courseVideoContainerView.showVideoView();
                if (!videoView.isSubCourseMode()) {
                    getPresenter().recordEvent(courseId, videoView.getCourseItemId());
                }
                break;
            }
            // Starts the learning clock. When casting to a known device, it also opens the current
            // item on that device.
            case 2:
                courseAlphaAppbar.setVisibility(View.GONE);
                courseBannerView.setVisibility(View.INVISIBLE);
                courseVideoContainerView.setVisibility(View.VISIBLE);
                learnStartTime = Calendar.getInstance().getTimeInMillis();
                if (isDlnaConnected && null != dlnaManager && null != dlnaManager.getDeviceItem()) {
                    courseVideoContainerView.showVideoView();
                    dlnaManager.open(videoView.getCourseItemData(), presenter.getContentDirectoryService());
                }
                videoView.reportPrimaryEvent();
                break;
            case 3:
                reportLearnDuration(videoView);
                break;
            // Reports learning time, then hides the video suspension view.
            case 5:
                reportLearnDuration(videoView);
                videoView.reportSecondaryEvent();
                courseVideoContainerView.onSuspensionHide();
                break;
            // Moves to the next item and reports completion. When the event is not direct, it also
            // finishes the daily task and, for a free course, may send the user to login with code
            // 592.
            case 6:
                reportLearnDuration(videoView);
                handleVideoFinish(videoView);
                onMediaComplete(videoView);
                if (!triggerFromDirectly) {
                    String title = null == videoView.getCourseItemData()
                            ? "" : videoView.getCourseItemData().name;
                    getPresenter().finishDailyTask(title, videoView.getCourseItemId());
                    if (getPresenter().getCourseInfo().isFree()) {
                        AppPrefs.getInstance(this).redirectToLoginIfNeeded(this, 592);
                    }
                }
                break;
            case 19:
                courseBannerView.setVisibility(View.VISIBLE);
                courseVideoContainerView.setVisibility(View.GONE);
                courseVideoContainerView.hideSuspension();
                break;
            // In full screen, back means leaving full screen, behind a disconnect prompt when
            // casting. Otherwise the normal back chain runs and may finish the activity.
            case 1005:
                if (courseVideoContainerView.getNormalVideoView().isIfCurrentIsFullscreen()) {
                    if (isDlnaConnected) {
                        new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
                            @Override
                            public void onDisconnect() {
                                CourseDetailActivity.this.onDisconnect();
                                GSYVideoPlayer.backFromWindowFull(CourseDetailActivity.this);
                            }
                        }, 1).show();
                    } else {
                        GSYVideoPlayer.backFromWindowFull(this);
                    }
                } else if (!interceptBackPress()) {
                    finishWithAnimation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * learnStartTime is never reset, so each report measures from the last state 2 event, in whole
     * seconds.
     */
    private void reportLearnDuration(CourseMediaView videoView) {
        if (learnStartTime > 0L) {
            CourseInfo.Course course = videoView.getCourseItemData();
            long endMills = Calendar.getInstance().getTimeInMillis();
            long duration = (endMills - learnStartTime) / 1000L;
            presenter.trackEvent("课程详情", "学习时长", courseTitle,
                    PageEventHelper.buildParams(
                            "courseId", courseId,
                            "curriculumId", null == course ? "" : course.id,
                            "topic_duration", null == course ? "" : course.name + "_" + duration,
                            "duration", String.valueOf(duration)).build());
            Log.i("duration", (null == course ? "" : course.name) + "_" + duration);
        }
    }

    /**
     * With sequential play, the next video is prepared after 300 ms. Without it, a locked next
     * item (not trial, course not free, not joined) at progress + 1 shows the purchase dialog.
     */
    private void handleVideoFinish(CourseMediaView videoView) {
        if (sequentialPlayEnabled) {
            courseVideoContainerView.postDelayed(() -> prepareVideoView(videoView), 300L);
        } else if (videoView.getMediaViewAdapter() != null) {
            CourseInfo.Course course = (CourseInfo.Course) videoView.getMediaViewAdapter()
                    .getItemByPosition(courseVideoContainerView.getCourseLearningProgress() + 1);
            if (course != null && !course.isTrail()
                    && !getPresenter().getCourseInfo().isHasRegistered()
                    && !getPresenter().getCourseInfo().isFree()) {
                new CourseFreeFinishDialog(this).setOnCourseFreeFinishListener(this).show();
            }
        }
    }

    /**
     * Auto-continues only when the current item has no question, so end-of-video questions take
     * priority.
     */
    private void prepareVideoView(CourseMediaView videoView) {
        if (TextUtils.isEmpty(presenter.findCurrentQuestionId(videoView))) {
            boolean isFree = getPresenter().getCourseInfo().isFree();
            boolean isRegistered = getPresenter().getCourseInfo().isHasRegistered();
            courseVideoContainerView.playLoopMedia(videoView, isFree, isRegistered);
        }
    }

    /**
     * The last item returns the page to the banner and detail tab with a play-complete toast.
     * Questions for the item are loaded with playEnd outside casting. While casting, the device
     * shows an end label instead.
     */
    void onMediaComplete(CourseMediaView videoView) {
        videoView.reportCompletedEvent();
        if (!isDlnaConnected) {
            if (videoView.isLastItem()) {
                courseAlphaAppbar.setVisibility(View.VISIBLE);
                courseBannerView.setVisibility(View.VISIBLE);
                courseVideoContainerView.setVisibility(View.GONE);
                courseBannerView.setPlayTitle(getPresenter().buildPlayButtonText(getPresenter().getCourseInfo()));
                courseVideoContainerView.loadPosterAt(videoView.getPosition(), courseBannerView.getImgCourseDetailBanner());
                courseVideoContainerView.releaseVideo();
                onTabSelected(0, false);
                ToastUtils.showText(this, getString(R.string.text_play_complete));
            }
            saveLearnState(presenter.findCurrentQuestionId(videoView), true);
        } else {
            courseVideoContainerView.getGsyVideoView()
                    .showDlnaDevice(getString(R.string.text_course_tv_playing_end,
                            null == dlnaManager.getDeviceItem() ? "" : dlnaManager.getDeviceItem().toString()));
        }
    }

    /**
     * Code 1001 replays the selected media and restores the cast label. Code 1004 sets isPaused
     * when either player reports state 5; the normal player is checked first.
     */
    private void onVideoPlayEvent(VideoPlayEvent videoEvent) {
        updateVideoFlags(videoEvent.getEventCode());
        switch (videoEvent.getEventCode()) {
            case 1001:
                if (null != getPresenter().getCourseInfo()) {
                    courseVideoContainerView.playSelectedMedia(getCurriculumMediaView(),
                            getPresenter().getCourseInfo().isFree(),
                            getPresenter().getCourseInfo().isHasRegistered());
                }
                if (isDlnaConnected) {
                    courseVideoContainerView.getGsyVideoView()
                            .showDlnaPlaying(getString(R.string.text_course_tv_transport,
                                    dlnaManager.getDeviceItem().toString()));
                }
                break;
            case 1004:
                if (null != courseVideoContainerView.getNormalVideoView()
                        && courseVideoContainerView.getNormalVideoView().mCurrentState == 5) {
                    courseVideoContainerView.isPaused = true;
                    break;
                }
                if (null != courseVideoContainerView.getGsyVideoView()
                        && courseVideoContainerView.getGsyVideoView().getCurrentState() == 5) {
                    courseVideoContainerView.isPaused = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * isPaused is cleared for every state except 5 and 0, and isPlayed is false only for 2. For
     * example, state 2 gives isPaused false and isPlayed false.
     */
    void updateVideoFlags(int videoState) {
        if (videoState != 5 && videoState != 0) {
            courseVideoContainerView.isPaused = false;
        }
        courseVideoContainerView.isPlayed = videoState != 2;
    }

    /*******************
     * Exercises
     ************************/
    private void handleVideoAction(CourseMediaView videoView, VideoPlayEvent videoEvent) {
        switch (videoEvent.getEventCode()) {
            case 1010:
                showExerciseIfNeeded(videoEvent, videoView);
                break;
            case 1011:
                getAudioHelper().stopPlayer();
                courseVideoContainerView.resumeVideo();
                videoView.postDelayed(this::resetExercisePending, 1000L);
                presenter.submitLearnRecord(new Gson().toJson(videoEvent.getData()));
                break;
            case 1013:
                getAudioHelper().prepareMedia(Uri.parse(videoEvent.getAudioUrl()), 3);
                break;
            case 1014:
                presenter.trackEvent("课程详情", "课中习题", videoEvent.getQuestionId(),
                        PageEventHelper.buildParams(videoEvent.getAnswer(), String.valueOf(videoEvent.getIndex())).build());
                break;
            default:
                break;
        }
    }

    /**
     * Runs one second after an answer, so the exercise just answered does not trigger again at
     * once.
     */
    final void resetExercisePending() {
        this.exercisePending = false;
    }

    /**
     * Shows the button as not favored when course info is missing.
     */
    private void refreshFavorState() {
        CourseInfo courseInfo = getPresenter().getCourseInfo();
        boolean favored = null != courseInfo && courseInfo.isFavored();
        courseBottomMenubar.setFavored(favored);
    }

    /**
     * Guests go to login with code 592 and free courses are joined directly. Paid courses open
     * order confirmation, through the SKU dialog when SKUs exist. The buy stat is sent for paid
     * courses only.
     */
    private void startPurchase() {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 592);
        } else if (presenter.getCourseInfo().isFree()) {
            presenter.registerCourse(courseId);
        } else {
            CourseInfo courseInfo = getPresenter().getCourseInfo();
            Intent purchaseIntent = new Intent(this, ConfirmOrderActivity.class);
            purchaseIntent.putExtra("contentId", courseId);
            purchaseIntent.putExtra("extra_course_name", courseTitle);
            purchaseIntent.putExtra("COURSE_MAILING_STUFF", presenter.hasMailingAddress());
            if (null != courseInfo && CollectionUtils.isNotEmpty(courseInfo.getCourseSKU())) {
                SKUMenuDialog dialog = new SKUMenuDialog(this);
                dialog.setOnSKUListener(sku -> attachSku(purchaseIntent, sku));
                dialog.show();
                dialog.setSkuData(courseInfo.getCourseSKU());
                getStatHelper().onEvent("课程详情", "SKU曝光");
            } else {
                startActivityForResult(purchaseIntent, 1001);
            }
            getStatHelper().onEvent("课程详情", "立即购买", StringUtils.toNonNullString(courseTitle));
        }
    }

    /**
     * Adds the chosen SKU id before opening confirmation with code 1001, then records the SKU name
     * and price.
     */
    void attachSku(Intent intent, CourseSKU item) {
        intent.putExtra("SKUID", item.getId());
        startActivityForResult(intent, 1001);
        getStatHelper().onEvent("课程详情", "SKU选择", courseTitle + "_" + item.getName() + "_" + item.getRMB());
    }

    /**
     * Dropped when the catalog has no media view. Type 1 events carry progress and exercise
     * actions; all others are player state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayStatus(VideoPlayEvent videoEvent) {
        CourseMediaView videoView = getCurriculumMediaView();
        if (null != videoView) {
            if (videoEvent.getType() == 1) {
                currentPosition = videoEvent.getProgress();
                handleVideoAction(videoView, videoEvent);
            } else {
                onVideoPlayEvent(videoEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToCommentTop(CommentClickEvent event) {
        observableScrollView.post(this::scrollToComment);
    }

    /**
     * smoothScrollBy is relative, so this scrolls by the comment container's top offset from the
     * current position.
     */
    final void scrollToComment() {
        if (null != courseCommentView) {
            getPresenter().trackEvent("课程详情", "滑到评论", courseTitle,
                    PageEventHelper.buildParams("id", courseId).build());
            observableScrollView.smoothScrollBy(0, ((ViewGroup) courseCommentView.getParent()).getTop());
        }
    }

    /**
     * Sticky, so an event posted before this activity registered still starts the daily stay
     * timer.
     */
    @Subscribe(sticky = true)
    public void onDailyStatisticsBegin(DailyStatisticsEvent event) {
        this.hasDailyStatistics = true;
        this.dailyStatStartTime = System.currentTimeMillis();
    }

    /**
     * Applies a favor change made elsewhere only when it is for this course, then updates the
     * button.
     */
    @Subscribe(sticky = true)
    public void onTaskTopFavor(TaskTopFavorEvent event) {
        if (TextUtils.equals(getPresenter().getCourseId(), event.getCourseId())
                && null != getPresenter().getCourseInfo()) {
            getPresenter().getCourseInfo().setFavoredStat(event.isFavored());
            showNetworkError();
        }
    }

    /**
     * Retries casting the current item two seconds after a play error, but only while a device
     * pick is still being confirmed.
     */
    @Subscribe
    public void onDlnaVideoPlayError(MessageEvent event) {
        if (event.getMessage().equals(CourseDetailActivity.class.getSimpleName())
                && isCastingVideo && null != getCurriculumMediaView()) {
            CourseInfo.Course course = getCurriculumMediaView().getCourseItemData();
            if (null != course) {
                observableScrollView.postDelayed(() -> castCourse(course), 2000L);
            }
        }
    }

    /**
     * Reopens the item on the device that is already selected.
     */
    private void castCourse(CourseInfo.Course course) {
        dlnaManager.open(course, presenter.getContentDirectoryService(), dlnaManager.getDeviceItem());
    }

    /********************
     * OnClickListeners
     ********************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_course_menu_favor:
                if (!courseBottomMenubar.isFavored()) {
                    if (!AppStats.getInstance().isLoggedIn()) {
                        getPresenter().trackEvent("课程详情", "收藏_跳转登录", courseId);
                        startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 592);
                    } else {
                        getPresenter().setFavorite(true);
                    }
                } else {
                    getPresenter().setFavorite(false);
                }
                break;
            case R.id.tv_course_menu_consult: {
                CourseService courseService = getPresenter().getCourseInfo().getCourseService();
                if (null != courseService) {
                    Intent intent = new Intent(this, PrivateChatActivity.class);
                    intent.putExtra("userId", courseService.getAgentId());
                    intent.putExtra("userName", courseService.getAgentName());
                    intent.putExtra("sendNow", courseService.getMsg());
                    intent.putExtra("system_avatar", courseService.getAgentAvatar());
                    startActivity(intent);
                }
                getStatHelper().onEvent("课程详情", "咨询", StringUtils.toNonNullString(courseTitle));
                break;
            }
            case R.id.tv_course_menu_share:
                onShareClicked();
                getPresenter().trackEvent("课程详情", "分享", TextUtils.isEmpty(courseTitle) ? "" : courseTitle,
                        PageEventHelper.buildParams("Source", "底部").build());
                break;
            case R.id.tv_course_menu_comment:
                if (!AppStats.getInstance().isLoggedIn()) {
                    startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 592);
                } else {
                    CourseInfo info = getPresenter().getCourseInfo();
                    if (!info.isFree() && !info.isHasRegistered()) {
                        ToastUtils.showText(this, "请购买后评论!");
                    } else {
                        Intent ratingIntent = new Intent(this, RatingCommentActivity.class);
                        ratingIntent.putExtra(EXTRA_COURSE_ID, this.courseId);
                        ratingIntent.putExtra("rating_level", 4);
                        ratingIntent.putExtra("extra_course_name", this.courseTitle);
                        startActivityForResult(ratingIntent, REQUEST_RATING_COMMENT);
                    }
                }
                break;
            case R.id.tv_course_menu_join:
                if (getPresenter().getCourseInfo().isHasRegistered()) {
                    UriRouter.createIntent(this,
                            UriRouter.normalizeUri(getPresenter().getCourseInfo().getCustomerServiceAction()));
                    getStatHelper().onEvent("课程详情", "私人客服", StringUtils.toNonNullString(courseTitle));
                } else {
                    startPurchase();
                }
                break;
            case R.id.tv_course_detail_play:
                // isSubCourseMode is passed as the second flag of onPlayStateChange.
                onPlayStateChange(courseVideoContainerView.isPlayingState(),
                        courseVideoContainerView.isSubCourseMode());
                break;
            default:
                break;
        }
    }

    /**
     * The free-finish dialog's buy option starts the purchase flow.
     */
    @Override
    public void onFreeFinishSelected() {
        startPurchase();
    }

    /**
     * The play hint dialog's buy option starts the purchase flow.
     */
    @Override
    public void onCoursePlayHintSelected() {
        startPurchase();
    }

    /**
     * While casting, only the disconnect prompt shows. A course route first releases the video and
     * pins the tab and app bar as fully scrolled, then every route opens.
     */
    @Override
    public void onRecommendedSelected(CourseRecommended courseRecommended) {
        if (isDlnaConnected) {
            new SearchDmrDeviceDialog(this, new EmptyDeviceDialogListener() {
                @Override
                public void onDisconnect() {
                    CourseDetailActivity.this.onDisconnect();
                    GSYVideoPlayer.backFromWindowFull(CourseDetailActivity.this);
                }
            }, 1).show();
        } else {
            UriRouter.RouteType routeType = UriRouter.parseRouteType(
                    Uri.parse(courseRecommended.getAction()).getPath());
            if (null != routeType && routeType == UriRouter.RouteType.COURSE) {
                courseVideoContainerView.releaseVideo();
                ViewAnimHelper.setTranslationY(tabLayout, courseAlphaAppbar.getBottom());
                courseAlphaAppbar.applyScrollProgress(1.0F);
            }
            UriRouter.createIntent(this, UriRouter.normalizeUri(courseRecommended.getAction()));
        }
    }

    /**
     * Stores the scroll direction that updateNavigationArrows reads.
     */
    @Override
    public void onScrolledUpAndDown(boolean scrolledDown) {
        this.isScrolledDown = scrolledDown;
    }

    /**
     * Web view share callback, sent with its own source label for the stat.
     */
    @Override
    public void notifyChanged() {
        onShareClicked();
        getPresenter().trackEvent("课程详情", "分享", TextUtils.isEmpty(courseTitle) ? "" : courseTitle,
                PageEventHelper.buildParams("Source", "有惊喜").build());
    }
}

/*
 * Hosts the app's main screen: a four-tab bottom bar (home, discover, courses, mine), a custom top
 * navigation view inside the toolbar, and a rank panel that slides up from the bottom bar. Tab
 * taps go to MainPresenter.selectTab, and the fragment swap itself happens in switchTab, which
 * hides the three content fragments, adds or shows the target, and puts the mine tab's dashboard
 * in its own container. Start actions and deep links are held in intentAction and consumed once by
 * handleDeepLink from onStart or onNewIntent. EventBus subscribers keep the top nav, badges and
 * rank panel current.
 */
package com.jalvelix.android.page.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aspsine.irecyclerview.SimpleAnimatorListener;
import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.component.service.AppDurationService;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.AudioEvent;
import com.jalvelix.android.event.CourseUpdateEvent;
import com.jalvelix.android.event.DailySignEvent;
import com.jalvelix.android.event.EmptyEvent;
import com.jalvelix.android.event.IndexEvent;
import com.jalvelix.android.event.NoticeEvent;
import com.jalvelix.android.event.RankEvent;
import com.jalvelix.android.event.common.AlbumPlayEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.event.home.HomeNavEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.home.VersionUpdate;
import com.jalvelix.android.model.trans.resp.data.course.CourseUpdate;
import com.jalvelix.android.model.trans.resp.data.home.DailySignData;
import com.jalvelix.android.model.trans.resp.data.home.HomeABRecInfo;
import com.jalvelix.android.model.trans.resp.data.home.RankBot;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.page.home.presenter.MainPresenter;
import com.jalvelix.android.page.home.view.HomeTopNavView;
import com.jalvelix.android.page.home.view.discover.HomeHostNavTabView;
import com.jalvelix.android.page.home.view2.HomeUpdateView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.http.HostSelectionInterceptor;
import com.jalvelix.android.widget.MainBottomBar;
import com.jalvelix.android.widget.observable.ViewAnimHelper;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<BaseComponent, MainPresenter>
    implements HomeUpdateView,
    HomeTopNavView.HomeTopNavListener,
    HomeHostNavTabView.TabChangeListener,
    MainBottomBar.BottomTabChangeListener, MainBottomBar.OnNavigationFastIndexListener {

  /**
   * Intent extra naming a start action; a fresh launch reads it in ensureLoggedIn, and onNewIntent
   * reads it again for later intents.
   */
  public static final String EXTRA_START_ACTION = "extra_start_action";
  private static final String TAG = "MainActivity";

  /**
   * Tab indexes shared by the bottom bar, the presenter, switchTab and the saved state under
   * KEY_INDEX.
   */
  public static final int TAB_HOME = 0;
  public static final int TAB_DISCOVER = 1;
  public static final int TAB_COURSES = 2;
  public static final int TAB_MINE = 3;

  /**
   * Tags used to find the existing fragments again after the activity is recreated; initPresenter
   * looks up the home, discovery and courses tags.
   */
  private static final String FRAGMENT_TAG_HOME = "fragment_recommend";
  private static final String FRAGMENT_TAG_DISCOVERY = "fragment_discovery";
  private static final String FRAGMENT_TAG_COURSES = "fragment_courses";
  private static final String FRAGMENT_TAG_DASHBOARD = "fragment_dashboard";
  private static final String KEY_INDEX = "index";

  /**
   * Static, so other code can ask through isAlive; set in onCreate and cleared in onDestroy.
   */
  private static boolean alive;

  @Inject
  MainPresenter presenter;

  /**
   * Index of the tab last passed to switchTab; saved in onSaveInstanceState and used for analytics
   * labels.
   */
  private int currentTab;
  /**
   * Raw start extra, handed to the presenter once in onCreate and then set to null.
   */
  private String startAction;
  /**
   * Pending deep link or start action; set to an empty string once handled so a later onStart does
   * not run it again.
   */
  private String intentAction;
  private HomepageMainFragment homeFragment;
  private DiscoveryHostFragment discoveryFragment;
  private CoursesMainFragment coursesFragment;
  private DashboardFragment dashboardFragment;
  /**
   * Told on every switchTab whether the home tab is now the visible one.
   */
  private HomeVisibilityListener homeVisibilityListener;

  @BindView(R.id.main_bottom_bar)
  MainBottomBar bottomBar;

  @BindView(R.id.container_main_dashboard)
  FrameLayout mDashboardContainer;

  @BindView(R.id.ll_koala_rank_entrance)
  LinearLayout llKoalaRankEntrance;

  @BindView(R.id.tv_koala_rank_entrance_triangle)
  ImageView ivKoalaRankEntranceTriangle;

  @BindView(R.id.tv_koala_rank_entrance)
  TextView tvKoalaRankEntranceText;

  @BindArray(R.array.tasks_title)
  String[] taskTitle;

  private HomeTopNavView topNav;
  /**
   * Main-looper handler for posted navigation and refresh steps; onDestroy clears all its
   * callbacks so none run after the activity is gone.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected BaseComponent createComponent(ActivityComponent component) {
    // Injection has to run before createPresenter, because initContentView uses the injected
    // presenter field.
    return injectComponent(component);
  }

  @Override
  protected MainPresenter createPresenter() {
    return initContentView();
  }

  /**
   * @return {@code true} 代表 MainActivity 已创建且尚未销毁
   */
  public static boolean isAlive() {
    return alive;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_main;
  }

  @Override
  protected void onInitData(Bundle savedState) {
    // The top nav has to exist before initPresenter, because switchTab and showProgress use topNav
    // and the toolbar.
    initTopNav();
    setEnterExitAnim(android.R.anim.fade_in, android.R.anim.fade_out);
    // A fresh start opens the home tab; a restore re-finds the fragments and reopens the saved
    // tab.
    initPresenter(savedState);

    ViewCompat.setElevation(bottomBar, ResUtils.getDimenPixelSize(this, R.dimen.elevation_block_default));
    bottomBar.setOnBottomTabChangeListener(this);
    bottomBar.setOnNavigationFastIndexListener(this);
  }

  protected ActivityInjector injectComponent(ActivityComponent component) {
    // Fills the @Inject fields of this activity, including presenter, and returns the injector as
    // the activity's component.
    ActivityInjector activityInjector = component.activityInjector();
    activityInjector.inject(this);
    return activityInjector;
  }

  protected MainPresenter initContentView() {
    // Attaches this activity as the presenter's view, so presenter callbacks such as showProgress
    // and showBadgeCount land here.
    presenter.attachView(this);
    return presenter;
  }

  @Override
  protected boolean ensureLoggedIn(Bundle savedState) {
    // Extras are read only on a fresh start. After a restore, startAction stays null and
    // intentAction is not set here. If the extra is empty, the intent's link (as in onNewIntent)
    // is used for deep-link matching.
    if (null == savedState) {
      startAction = getStringExtra(EXTRA_START_ACTION);
      intentAction = startAction;
      if (TextUtils.isEmpty(intentAction)) {
        intentAction = getIntent().getDataString();
      }
    }
    // Always returns true, so the main screen opens whether or not the user is logged in.
    return true;
  }

  @Override protected boolean isEventBusEnabled() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Marks the activity as alive for isAlive before any other startup work.
    alive = true;
    presenter.reportAppStartDuration();
    // 绑定媒体服务
    bindService(new Intent(this, MediaPlayingService.class),
        presenter.getServiceConnection(), Context.BIND_AUTO_CREATE);

    presenter.loadHomeABRecConf();
    presenter.refreshCourseUpdates();
    presenter.refreshCheckInPoints();

    // startAction is cleared right after use, so the same extra is not handled again in this
    // activity instance.
    presenter.handleEnterAction(startAction);
    startAction = null;
    getStatHelper().trackEvent("Main", "进入APP首页");

    String currHostInUse = HostSelectionInterceptor.INSTANCE.getCurrHostInUse();
    // A long toast shows the tracking state and the host in use whenever tracking is enabled or
    // the host does not match the expected production prefix.
    if (AppStats.getInstance().isEnabled() || !currHostInUse.contains("https://app.example")) {
      Log.wtf(TAG, String.format("Note: Using host -> %s.", currHostInUse));
      Toast.makeText(this, String.format("Data track: %s\nCurrent host: [%s]", AppStats.getInstance().isEnabled() ? "enable" : "disable", currHostInUse), Toast.LENGTH_LONG).show();
    }

    // 开启辅助服务
    if (AppStats.isRelease) {
      startService(new Intent(this, AssistantService.class).setAction("me.jalvelix.android.action.ADDITIONAL_DEV_OPTS"));
    }

    // 开启下载
    AppDownloaderManager.getInstance().startIfAllowed(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // The start extra wins; the intent's data URI is used only when the extra is empty.
    intentAction = intent.getStringExtra(EXTRA_START_ACTION);
    if (TextUtils.isEmpty(intentAction) && null != intent.getData()) {
      intentAction = intent.getData().toString();
    }
    // Clearing intentAction after handling stops the onStart that follows from opening the same
    // link a second time.
    if (handleDeepLink()) {
      intentAction = "";
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // On a fresh launch this is the first place the link stored by ensureLoggedIn is handled.
    if (handleDeepLink()) {
      intentAction = "";
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.bindPlayerService();
    // When syncPlayerState returns false, the top nav's playing indicator is turned off without
    // animation.
    if (!presenter.syncPlayerState()) {
      setTopNavState(false, false);
    }
  }

  @Override
  protected void onDestroy() {
    getTaskScheduler().scheduleDelayedSync(3);

    // Matches the bindService call in onCreate.
    unbindService(presenter.getServiceConnection());
    AppDurationService.stop(this);
    alive = false;
    // 移除 Handler
    handler.removeCallbacksAndMessages(null);
    handler = null;

    // 停止下载
    AppDownloaderManager.getInstance().reset();
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);

    // initPresenter reads this back to reopen the same tab after recreation.
    savedInstanceState.putInt(KEY_INDEX, currentTab);
  }

  @Override
  public void onBackPressed() {
    // A logged-in user gets no dialog here; back press only asks the presenter to refresh the
    // points badge, and the activity stays open.
    if (AppStats.getInstance().isLoggedIn()) {
      ((MainPresenter)getPresenter()).refreshPointsBadge();
      return;
    }
    // 未登录，提示注册
    int silverPoints = 500;
    String content = getString(R.string.content_koala_back_pressed, String.valueOf(silverPoints));
    SpannableString builder = new SpannableString(content);
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed)),
        6, 6 + String.valueOf(silverPoints).length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    new MaterialDialog.Builder(this)
        .title(R.string.title_koala_back_pressed)
        .canceledOnTouchOutside(false)
        .content(builder)
        .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
        .positiveText(R.string.p_sign_in_koala_back_pressed)
        .negativeColor(Color.GRAY)
        .negativeText(R.string.n_koala_back_pressed)
        .onNegative((dialog, action) -> onExitConfirmed(builder, dialog, action))
        .onPositive((dialog, action) -> onSignInDialogClick(builder, dialog, action))
        .show();
    // Track event
    getStatHelper().trackEvent("退出APP", "曝光", builder.toString());
  }

  /**
   * Exit path for a logged-out user: records the choice, stops media playback, in release builds
   * sends the turn-off action to AssistantService, then finishes.
   */
  final void onExitConfirmed(SpannableString builder, MaterialDialog dialogView, DialogAction action) {
    getStatHelper().trackEvent("退出APP", "明天再来", builder.toString());
    if (null != presenter) {
      presenter.stopMediaService();
    }

    if (AppStats.isRelease) {
      startService(new Intent(this, AssistantService.class).setAction("me.jalvelix.android.action.ADDITIONAL_DEV_TURN_OFF_SHADE"));
    }

    finish();
  }

  private void onSignInDialogClick(SpannableString builder, MaterialDialog dialogView, DialogAction action) {
    // Login is checked again because the state may have changed while the dialog was open; the
    // dialog is dismissed in either case.
    if (!AppStats.getInstance().isLoggedIn()) {
      // Track event
      getStatHelper().trackEvent("退出APP", "注册领取", builder.toString());
      // 进入登录页
      Intent intent = new Intent(this, SignInActivity.class);
      startActivity(intent);
    }
    // 关闭
    dialogView.dismiss();

  }

  /**
   * 退出确认弹窗，积分大于 0 时高亮显示积分数
   *
   * @param pointsCount 积分数目
   */
  @Override
  public void showBadgeCount(int pointsCount) {
    // Two texts are prepared: the highlighted points message for a positive count, and a plain
    // message for zero or fewer points.
    String content = getString(R.string.content_koala_back_pressed_no_sign_in);
    String positive = getString(pointsCount > 0 ? R.string.p_koala_back_pressed : R.string.p_keep_koala_back_pressed);
    // Same highlight rule as in onBackPressed: red from index 6 for as many characters as the
    // count has, so 25 gives indexes 6 to 8.
    String pointsCountS = String.valueOf(pointsCount);
    String contentS = getString(R.string.content_koala_back_pressed, pointsCountS);
    SpannableString builder = new SpannableString(contentS);
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed)),
        6, 6 + pointsCountS.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    new MaterialDialog.Builder(this)
        .title(R.string.title_koala_back_pressed)
        .canceledOnTouchOutside(false)
        .content(pointsCount > 0 ? builder : content)
        .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
        .positiveText(positive)
        .negativeColor(Color.GRAY)
        .negativeText(R.string.n_koala_back_pressed)
        .onNegative((dialog, action) -> onExitLaterClick(contentS, dialog, action))
        .onPositive((dialog, action) -> trackExitClick(positive, contentS, dialog, action))
        .show();
    // Track event
    getStatHelper().trackEvent("退出APP", "曝光", contentS);
  }

  /**
   * Leaves the app from the points dialog: stops media, sets the application's current index to 0,
   * then finishes.
   */
  void onExitLaterClick(String content, MaterialDialog dialog, DialogAction dialogAction) {
    getStatHelper().trackEvent("退出APP", "明天再来", content);
    ((MainPresenter) getPresenter()).stopMediaService();
    JalvelixApplication.getInstance().setCurrentIndex(0);
    finish();
  }

  /**
   * Only records the click and closes the dialog; the activity stays open.
   */
  final void trackExitClick(String content, String label, MaterialDialog dialog, DialogAction dialogAction) {
    getStatHelper().trackEvent("退出APP", content, label);
    dialog.dismiss();
  }

  @Override
  public void showUpdateState(int index, boolean delayed) {
    // The delayed path waits 300 ms on the bottom bar before selecting the tab; the other path
    // selects it at once.
    if (delayed) {
      bottomBar.postDelayed(() -> selectBottomTab(index), 300L);
    } else {
      bottomBar.setSelectedTab(index);
    }
  }

  final void selectBottomTab(int index) {
    bottomBar.setSelectedTab(index);
  }

  @Override
  public void showProgress(int index) {
    // The mine tab shows its own dashboard header, so the top nav is hidden there but keeps its
    // space (INVISIBLE, not GONE).
    if (index == TAB_MINE) {
      topNav.setVisibility(View.INVISIBLE);
    } else {
      topNav.setVisibility(View.VISIBLE);
    }
    switchTab(index);
  }

  @Override
  public void showAbRecInfo(@android.support.annotation.NonNull HomeABRecInfo info) {
    // 启动激活
    if (!AppPrefs.getInstance(this).isDeviceActivated()) {
      startService(new Intent(this, AssistantService.class).setAction("me.jalvelix.android.action.ACTIVATE_DEVICE"));
    }
  }

  @Override
  public void showVersionUpdate(@android.support.annotation.NonNull final VersionUpdate update) {
    new MaterialDialog.Builder(this)
        .title(R.string.label_upgrade_new_version_found)
        .content(update.getMsg())
        .positiveColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent))
        .positiveText(R.string.button_upgrade_right_now)
        .negativeColor(Color.GRAY)
        .negativeText(R.string.button_negative_next_time)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override
          public void onPositive(MaterialDialog dialog) {
            // The download runs in AssistantService, which gets the new version number and the APK
            // source in the extras.
            Intent intent = new Intent(MainActivity.this, AssistantService.class);
            intent.setAction("me.jalvelix.android.action.DOWNLOAD_DL_UPDATE");
            intent.putExtra("_dl_upgrade_version", update.getvInt());
            intent.putExtra("_dl_url", update.getApkSrc());
            startService(intent);
          }

          @Override
          public void onNegative(MaterialDialog dialog) {
            // Declining a forced update finishes the activity and ends the whole process;
            // declining an optional one leaves the app as is.
            if (update.isForce()) {
              MainActivity.this.finish();
              System.exit(0);
            }
          }
        })
        .show();
  }

  /** 课程更新提醒 */
  @Override public void showCourseUpdates(@org.jetbrains.annotations.NotNull List<CourseUpdate> courseUpdates) {
    // Posted sticky, so a courses fragment that subscribes later still gets the latest list; the
    // courses badge shows while the list is not empty.
    EventBus.getDefault().postSticky(new CourseUpdateEvent(courseUpdates));
    bottomBar.updateCourseReadStat(courseUpdates.size() > 0);
  }

  /** 更新 Top Nav 状态 */
  @Override
  public void showFlags(boolean visible, boolean animate) {
    setTopNavState(visible, animate);
  }

  @Override public void onSignClick() {
    startActivity(new Intent("me.jalvelix.android.action.CHECK_IN"));
    // The event label depends on login: logged-in users report the current nav label, others
    // report a points click with an empty label.
    if (AppStats.getInstance().isLoggedIn())
      getStatHelper().trackEvent("签到", "点击", bottomBar.getCurNavLabel());
    else
      getStatHelper().trackEvent("我的积分", "点击", "");
  }

  @Override public void onRankClick() {
    // Does nothing until rank data has arrived through onRankBotEvent.
    RankBot rank = bottomBar.getRankBot();
    if (null != rank) {
      // The panel is disabled for 600 ms so quick repeat taps do not route twice.
      llKoalaRankEntrance.setEnabled(false);
      bottomBar.postDelayed(() -> llKoalaRankEntrance.setEnabled(true), 600L);
      UriRouter.createIntent(this, UriRouter.normalizeUri(rank.getAction()));
      // Home and discover report their own labels; any other tab reports the courses label.
      getStatHelper().trackEvent("奖杯", "点击",
          currentTab == TAB_HOME ? "首页" : currentTab == TAB_DISCOVER ? "发现" : "课程");
    }
  }

  @Override public void onAudioClick() {
    ((MainPresenter) getPresenter()).openPlayingAlbum(presenter.getPlayerService());
  }

  @Override public void onSearchClick() {
    startActivity(new Intent("me.jalvelix.android.action.SEARCH"));
    getStatHelper().trackEvent("搜索", "点击",
        currentTab == TAB_HOME ? "首页" : currentTab == TAB_DISCOVER ? "发现" : "课程");
  }

  @Override public void showRankTriangle(int stepSize, MainBottomBar bottomBar) {
    // Posted so the triangle has been measured before its width is used.
    ivKoalaRankEntranceTriangle.post(() -> showRankEntranceAnimated(bottomBar, stepSize));
  }

  void showRankEntranceAnimated(final MainBottomBar bottomBar, final int stepSize) {
    bottomBar.hideEntrance();
    // Centers the triangle on stepSize; with stepSize 300 and a 20 px triangle the translation is
    // 290.
    ViewAnimHelper.setTranslationX(ivKoalaRankEntranceTriangle, stepSize - ivKoalaRankEntranceTriangle.getWidth() / 2);
    animateRankEntrance(true, false);
    // Track Event
    getStatHelper().trackEvent("首页", "底部信息栏曝光");
  }

  /**
   * Slides the panel's y between the bottom bar's top and the panel's own layout top in 800 ms.
   * isUp plays it forward with a bounce, and when that ends it calls itself with isUp false. That
   * call reverses after 2 s, or at once when isNeedUp is true. The bottom bar's entrance comes
   * back only after the downward run ends.
   */
  private void animateRankEntrance(final boolean isUp, final boolean isNeedUp) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(llKoalaRankEntrance, "y",
        bottomBar.getTop(), llKoalaRankEntrance.getTop())
        .setDuration(800L);
    if (isUp) {
      animator.setInterpolator(new BounceInterpolator());
    }
    animator.addListener(new SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        llKoalaRankEntrance.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!isUp) {
          bottomBar.showEntrance();
        } else {
          animateRankEntrance(false, false);
        }
      }
    });
    if (isUp) {
      animator.start();
    } else {
      if (isNeedUp) {
        animator.reverse();
      } else {
        bottomBar.postDelayed(animator::reverse, 2000L);
      }
    }
  }

  @Override
  public void onTabChange(int position) {
    // Only analytics differ per tab; every position, unknown ones included, is passed to the
    // presenter.
    switch (position) {
      case TAB_MINE:
        getStatHelper().trackEvent("Main", "我的");
        break;
      case TAB_HOME:
        // 首页
        getStatHelper().trackEvent("Main", "首页");
        break;
      case TAB_DISCOVER:
        // 发现
        getStatHelper().trackEvent("Main", "发现");
        break;
      case TAB_COURSES:
        // 课程
        getStatHelper().trackEvent("Main", "课程");
        break;
    }
    presenter.selectTab(position);
  }

  /**
   * Kept empty; tab changes are handled in onTabChange.
   */
  @Override public void onTabChanged(int position) {
  }

  @Override
  public void onNavigationFastIndex(int index) {
    Log.d(TAG, String.format("onNavigationFastIndex: 双击导航[%s]", index));
    // 延迟刷新对应页面
    handler.postDelayed(() -> refreshFragment(index), 200L);
  }

  final void navigateToHome() {
    onTabChange(TAB_HOME);
  }

  final void navigateToDiscover() {
    onTabChange(TAB_DISCOVER);
  }

  /**
   * Used 200 ms after a discover deep link, once the tab switch posted before it has run and the
   * fragment may exist; without a fragment nothing happens.
   */
  final void openDiscoverSection() {
    if (null != discoveryFragment) {
      discoveryFragment.selectTab("discover");
    }
  }

  final void navigateToDiscoverTab() {
    onTabChange(TAB_DISCOVER);
  }

  final void openActivitiesSection() {
    if (null != discoveryFragment) {
      discoveryFragment.selectTab("activity");
    }
  }

  final void navigateToCourses() {
    onTabChange(TAB_COURSES);
  }

  /**
   * Only the courses tab reloads data, the home tab scrolls back to its top, and every other index
   * does nothing.
   */
  final void refreshFragment(int position) {
    HomeRefreshable fragment;
    switch (position) {
      case TAB_COURSES:
        fragment = coursesFragment;
        break;
      case TAB_HOME:
        // The home page is an IndexPage: it goes back to its top instead.
        if (null != homeFragment) {
          homeFragment.indexTop();
        }
        fragment = null;
        break;
      default:
        fragment = null;
        break;
    }
    if (null != fragment) {
      fragment.refreshData();
    }
  }

  /**
   * Passes the full deep-link URI to the courses fragment, if it exists yet, so it can pick its
   * own section.
   */
  void handleCoursesUri(Uri uri) {
    if (null != coursesFragment) {
      coursesFragment.handleUri(uri);
    }
  }

  final void navigateToMine() {
    onTabChange(TAB_MINE);
  }

  public Playback getMediaService() {
    return presenter.getPlayerService();
  }

  /**
   * The top nav shows the audio-playing state; visible turns the indicator on and animate chooses
   * whether it animates.
   */
  public void setTopNavState(boolean visible, boolean animate) {
    topNav.setAudioPlaying(visible, animate);
  }

  public void setHomeVisibilityListener(HomeVisibilityListener listener) {
    homeVisibilityListener = listener;
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void navigateHome(HomeNavEvent event) {
    // Only this tag is acted on, and it selects the courses tab through the presenter.
    if (TextUtils.equals("home_navigation_homepage", event.getTag())) {
      presenter.selectTab(TAB_COURSES);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void updateNavSignViewStat(DailySignEvent event) {
    DailySignData data = event.getDailySignData();
    // Missing data is shown as 0 points and as already signed in today.
    topNav.updateSign(null == data ? 0 : data.getPoints(),
        null == data || data.getSignedInToday());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void updateSearchContent(NoticeEvent event) {
    topNav.setSearchHintText(event.getMessage());
  }

  /**
   * No threadMode is given, so EventBus calls this on the posting thread.
   */
  @Subscribe public void onAudioAlumsChange(AlbumPlayEvent albumPlayEvent) {
    presenter.setAlbumInfo(albumPlayEvent.getAlbumId(), albumPlayEvent.getAlbumName());
  }

  @Subscribe public void onAudioEvent(AudioEvent event) {
    // An event code of -1 only asks the presenter to sync the player state; every other code is
    // forwarded as a play event.
    if (event.getAudioEvent() == -1) {
      presenter.syncPlayerState();
    } else {
      presenter.onPlayEvent(event);
    }
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  ) public void onLoginStatChange(ProfileEvent event) {
    // Type -1 (logged out) drops the dashboard fragment at once, so a later mine tab builds a new
    // one, goes back to the home tab in both the presenter and the bar, and clears the sign state
    // by passing null data. Type 0 refreshes check-in points.
    if (event.getEventType() == -1) {
      if (null != dashboardFragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
            .remove(dashboardFragment).commitNowAllowingStateLoss();
        dashboardFragment = null;
      }
      presenter.selectTab(0);
      bottomBar.setSelectedTab(0);
      updateNavSignViewStat(new DailySignEvent(null));
    } else if (event.getEventType() == 0) {
      ((MainPresenter) getPresenter()).refreshCheckInPoints();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onPrivateLetterHasUnRead(IndexEvent indexEvent) {
    // The mine badge shows while the unread index is above zero; a push event turns it on
    // directly.
    bottomBar.updateMineReadStat(indexEvent.getIndex() > 0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onPrivateLetterPush(EmptyEvent emptyEvent) {
    bottomBar.updateMineReadStat(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onRankBotEvent(RankEvent rankEvent) {
    final RankBot bot = rankEvent.getRank();
    // The text changes only for non-null data, but the bottom bar always gets the value, null
    // included.
    if (null != bot) {
      tvKoalaRankEntranceText.setText(bot.getText());
    }
    bottomBar.bindRankEntranceData(bot);
  }

  @OnClick(R.id.ll_koala_rank_entrance)
  void rankEntrance() {
    RankBot rankBot = bottomBar.getRankBot();
    if (null != rankBot) {
      llKoalaRankEntrance.setEnabled(false);
      getStatHelper().trackEvent("首页", "底部信息栏点击", rankBot.getText());
      UriRouter.createIntent(this, UriRouter.normalizeUri(rankBot.getAction()));
    }
    // Runs even without rank data, so the panel always slides down and is enabled again after 600
    // ms.
    bottomBar.postDelayed(this::resetRankEntrance, 600L);
  }

  final void resetRankEntrance() {
    // isNeedUp true reverses at once instead of waiting 2 s.
    animateRankEntrance(false, true);
    llKoalaRankEntrance.setEnabled(true);
  }

  private void initTopNav() {
    Toolbar toolbar = setupToolbar(false);
    if (null != toolbar) {
      // Zero insets let the top nav fill the toolbar's full width.
      toolbar.setContentInsetsAbsolute(0, 0);
      topNav = new HomeTopNavView(this);
      topNav.setHomeTopNavListener(this);
      toolbar.addView(topNav, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
          Toolbar.LayoutParams.MATCH_PARENT, Gravity.START));
    }
  }

  private void initPresenter(Bundle savedState) {
    if (null == savedState) {
      switchTab(TAB_HOME);
    } else {
      // Restore existed fragments
      FragmentManager fm = getSupportFragmentManager();
      // The restored fragments are found again by tag so switchTab shows them instead of adding
      // duplicates.
      homeFragment = (HomepageMainFragment) fm.findFragmentByTag(FRAGMENT_TAG_HOME);
      discoveryFragment = (DiscoveryHostFragment) fm.findFragmentByTag(FRAGMENT_TAG_DISCOVERY);
      coursesFragment = (CoursesMainFragment) fm.findFragmentByTag(FRAGMENT_TAG_COURSES);

      // The bottom bar is set to match, so the highlighted tab and the visible page agree after
      // recreation.
      currentTab = savedState.getInt(KEY_INDEX);
      switchTab(currentTab);
      // Reset tab selection
      bottomBar.setSelectedTab(currentTab);
    }
  }

  private void switchTab(int index) {
    currentTab = index;
    FragmentManager fm = getSupportFragmentManager();
    // One transaction hides all three content fragments and then adds or shows the target, so only
    // one page is visible after commit.
    FragmentTransaction transaction = fm.beginTransaction();
    // Hide all pages before switch tab
    hideAllFragments(transaction);
    // set tint status bar action bar bg
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
      if (index == TAB_MINE) {
        statusBarTinted = DisplayUtils.setStatusBarDarkMode(this, false);
      } else {
        if (!statusBarTinted) {
          statusBarTinted = DisplayUtils.setStatusBarDarkMode(this, true);
        }
      }
    setTitle("");
    if (index == TAB_MINE) {
      // The dashboard sits in its own container and is toggled in separate transactions, apart
      // from the content fragments.
      toggleDashboard(true);
    } else {
      toggleDashboard(false);
      // Show target fragment according to index
      switch (index) {
        case TAB_COURSES:
          // 清理课程更新信息
          bottomBar.updateCourseReadStat(false);
          if (null == coursesFragment) {
            // A fragment is created and tagged only on its first visit, and after that it is only
            // shown again.
            coursesFragment = CoursesMainFragment.newInstance("");
            transaction.add(R.id.container_main_content, coursesFragment, FRAGMENT_TAG_COURSES);
          } else {
            transaction.show(coursesFragment);
          }
          break;
        case TAB_DISCOVER:
          if (null == discoveryFragment) {
            discoveryFragment = DiscoveryHostFragment.newInstance();
            transaction.add(R.id.container_main_content, discoveryFragment, FRAGMENT_TAG_DISCOVERY);
          } else {
            transaction.show(discoveryFragment);
          }
          break;
        case TAB_HOME:
          if (null == homeFragment) {
            homeFragment = HomepageMainFragment.Companion.newInstance();
            transaction.add(R.id.container_main_content, homeFragment, FRAGMENT_TAG_HOME);
          } else {
            transaction.show(homeFragment);
          }
          break;
      }
    }
    // Allows state loss, so a switch that lands after onSaveInstanceState does not throw.
    transaction.commitAllowingStateLoss();

    if (null != homeVisibilityListener) {
      homeVisibilityListener.onHomeVisibilityChanged(index == TAB_HOME);
    }
  }

  private void hideAllFragments(FragmentTransaction transaction) {
    if (null != homeFragment) {
      transaction.hide(homeFragment);
    }
    if (null != discoveryFragment) {
      transaction.hide(discoveryFragment);
    }
    if (null != coursesFragment) {
      transaction.hide(coursesFragment);
    }
  }

  /**
   * Showing the dashboard hides the action bar and shows the dashboard container, creating the
   * fragment on first use; hiding it reverses these steps.
   */
  private void toggleDashboard(boolean isShow) {
    FragmentManager fm = getSupportFragmentManager();
    ActionBar ab = getSupportActionBar();
    if (isShow) {
      if (null != ab)
        ab.hide();
      ViewHelper.showIfHidden(mDashboardContainer);
      if (null == dashboardFragment) {
        dashboardFragment = DashboardFragment.newInstance();
        fm.beginTransaction()
            .add(R.id.container_main_dashboard, dashboardFragment, FRAGMENT_TAG_DASHBOARD)
            .commitAllowingStateLoss();
      } else {
        fm.beginTransaction().show(dashboardFragment).commitAllowingStateLoss();
      }
    } else {
      if (null != ab)
        ab.show();

      if (null != dashboardFragment) {
        fm.beginTransaction().hide(dashboardFragment).commitAllowingStateLoss();
      }
      ViewHelper.hideWithMode(mDashboardContainer, true);
    }
  }

  private boolean handleDeepLink() {
    // Only strings with the app's link prefix are handled; anything else, empty included, returns
    // false and stays pending.
    if (TextUtils.isEmpty(intentAction) || !intentAction.startsWith("weilaidao")) {
      return false;
    }
    final Uri uri = Uri.parse(intentAction);
    boolean handled = false;

    if (null != uri) {
      String path = uri.getPath();
      if (!TextUtils.isEmpty(path)) {
        switch (path) {
          case "/recommend":
            // 精选
            handler.post(this::navigateToHome);
            handled = true;
            break;
          case "/activities":
            // 活动
            handler.post(this::navigateToDiscoverTab);
            handler.postDelayed(this::openActivitiesSection, 200L);
            handled = true;
            break;
          case "/discoverTeaching":
          case "/discover":
            // 发现教学
            handler.post(this::navigateToDiscover);
            handler.postDelayed(this::openDiscoverSection, 200L);
            handled = true;
            break;
          case "/myInfo":
            // 我的
            handler.post(this::navigateToMine);
            handled = true;
            break;
          case "/courses":
            // 课程
            handler.post(this::navigateToCourses);
            handler.postDelayed(() -> handleCoursesUri(uri), 200L);
            handled = true;
            break;
        }
      }
    }
    return handled;
  }

  /**
   * Notified from switchTab with true when the home tab becomes visible and false for any other
   * tab.
   */
  interface HomeVisibilityListener {
    void onHomeVisibilityChanged(boolean visible);
  }
}

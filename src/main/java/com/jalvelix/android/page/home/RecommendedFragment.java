/*
 * Shows a home page of recommended content (a banner header, daily listen, speech, read and course
 * sections, and an optional bottom banner) inside a pull-to-refresh layout whose content stays
 * invisible until a load succeeds. Fields are injected through buildComponent, and then
 * providePresenter attaches this view to RecommendPresenter. The presenter loads on first start or
 * on a pull, then calls back into showRecommendedContent, showRecommendError, showUtterance or
 * showRecommendState. Taps and exposures from the section views go to the presenter for tracking
 * or action. Lifecycle callbacks, the user-visible hint and the host MainActivity's visibility
 * listener toggle banner auto-scroll and refresh play state, while EventBus carries sign-in,
 * seven-day, navigation and profile events.
 */
package com.jalvelix.android.page.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.DailySignEvent;
import com.jalvelix.android.event.RefreshSevenDayEvent;
import com.jalvelix.android.event.home.HomeNavEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.RecommendedBottomBanner;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.model.trans.resp.data.home.RecommendedContentV3;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapter;
import com.jalvelix.android.page.home.presenter.RecommendPresenter;
import com.jalvelix.android.page.home.view.RecommendedArticleView;
import com.jalvelix.android.page.home.view.RecommendedCourseView;
import com.jalvelix.android.page.home.view.RecommendedHeader;
import com.jalvelix.android.page.home.view.RecommendedListenView;
import com.jalvelix.android.page.home.view.RecommendedWonderfulView;
import com.jalvelix.android.page.home.view2.RecommendView;
import com.jalvelix.android.page.shared.RecommendArticleListActivity;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.widget.BorderScrollView;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class RecommendedFragment extends BaseFragment implements
        MainActivity.HomeVisibilityListener, RecommendCoursesAdapter.OnCourseClickListener,
        RecommendView, RecommendedArticleView.ArticleViewListener, RecommendedCourseView.CourseViewListener,
        RecommendedHeader.BannerSelectListener,
        RecommendedListenView.SermonOptListener,  RecommendedWonderfulView.SpeechReactListener,
        BorderScrollView.OnBorderListener, PtrHandler {

    private static final String TAG = "RecommendedFragment";

    @BindView(R.id.container_recommended_content)
    ViewGroup mContentContainer;
    @BindView(R.id.view_recommended_header)
    RecommendedHeader mRecommendedHeader;
    @BindView(R.id.view_recommended_listen_daily)
    RecommendedListenView mListenDailyView;
    @BindView(R.id.view_recommended_speech_daily)
    RecommendedWonderfulView mSpeechDailyView;
    @BindView(R.id.view_recommended_read_daily)
    RecommendedArticleView mReadDailyView;
    @BindView(R.id.view_recommended_learn_daily)
    RecommendedCourseView mLearnDailyView;
    @BindView(R.id.container_recommended_scroll)
    BorderScrollView mScrollContainer;
    @BindView(R.id.view_page_placement)
    PagePlacementView mPlacementView;
    @BindView(R.id.pull_refresher)
    PtrFrameLayout mPullRefresher;

    /**
     * Bound from the layout but detached in initViews; a null parent later tells showBottomBanner
     * that it has not yet been added back to mContentContainer.
     */
    @BindView(R.id.img_bottom_banner_drawee)
    SimpleDraweeView mBottomBannerImage;

    @Inject
    RecommendPresenter recommendPresenter;
    @Inject
    ImageBannerAdapter bannerAdapter;
    @Inject
    RecommendCoursesAdapter coursesAdapter;

    /**
     * Set only when the host is a MainActivity; showRecommendState, getServiceClient,
     * onPlayRequested and onDetach dereference it, so they require that host.
     */
    private MainActivity mainActivity;

    /**
     * Fragment.instantiate is given no arguments bundle and creates the fragment through its
     * public no-argument constructor.
     */
    public static RecommendedFragment newInstance(@NonNull Context context) {
        return (RecommendedFragment) Fragment.instantiate(context, RecommendedFragment.class.getName());
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent fragmentComponent) {
        return buildComponent(fragmentComponent);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // The @Subscribe handler onLoginStatChange depends on this returning true.
        return true;
    }

    /**
     * recommendPresenter is null until buildComponent has injected this fragment. The view is attached
     * here, before the presenter is returned to the base class.
     */
    protected RecommendPresenter providePresenter() {
        recommendPresenter.attachView(this);
        return recommendPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_recommended;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Detaching the bottom banner keeps it off screen until content asks for it.
        ViewHelper.removeFromParent(mBottomBannerImage);

        // The header serves as both the header view and a UI handler so it follows the pull
        // progress; setPtrHandler(this) routes checkCanDoRefresh and onRefreshBegin here, and
        // horizontal drags such as banner swipes do not start a pull.
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(getContext());
        mPullRefresher.setHeaderView(refreshHeaderView);
        mPullRefresher.addPtrUIHandler(refreshHeaderView);
        mPullRefresher.setPtrHandler(this);
        mPullRefresher.disableWhenHorizontalMove(true);

        mRecommendedHeader.setup(bannerAdapter);
        mListenDailyView.setOnRecommendSermonOptListener(this);
        coursesAdapter.setListener(this);
        // The adapter calls trackCourseClick through this binder, which reports the course title
        // to the presenter.
        coursesAdapter.setItemBinder(this::trackCourseClick);
        mLearnDailyView.setAdapter(coursesAdapter);
        mLearnDailyView.setOnViewMoreCourseListener(this);
        mSpeechDailyView.setOnRecommendSpeechReactListener(this);
        mReadDailyView.setOnRecommendArticleSelectListener(this);
        mScrollContainer.setOnBorderListener(this);

        // Content stays invisible, keeping its layout space, until showRecommendedContent reveals
        // it; onStart shows the loading wheel meanwhile.
        ViewHelper.hideInvisible(mContentContainer);
    }

    /**
     * Fetches the presenter through getPresenter and sends a tracking event labelled with the
     * course title; item must be non-null.
     */
    void trackCourseClick(CourseItem item) {
        RecommendPresenter presenter = (RecommendPresenter) getPresenter();
        presenter.trackEvent("首页_推荐", "课程曝光", item.getTitle());
    }

    protected FragmentInjector buildComponent(FragmentComponent fragmentComponent) {
        FragmentInjector injector = fragmentComponent.fragmentInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
            mainActivity.setHomeVisibilityListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RecommendPresenter presenter = (RecommendPresenter) getPresenter();
        // The presenter's loaded flag prevents a reload on every restart; later reloads come from
        // pull-to-refresh or startRefresh.
        if (!presenter.isLoaded()) {
            mPlacementView.showLoadingWheel();
            presenter.loadRecommended();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll resumes here and stops in onPause, so the banner only advances while the
        // fragment is resumed.
        mRecommendedHeader.setAutoScrollEnabled(true);
        ((RecommendPresenter) getPresenter()).refreshPlayState();
        refreshCoursesAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        mRecommendedHeader.setAutoScrollEnabled(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Play state is refreshed only when the fragment is shown again, not when it is hidden.
        if (!hidden) ((RecommendPresenter) getPresenter()).refreshPlayState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The system may call this before views are bound, so the header is null-checked;
        // refreshCoursesAdapter guards its own null case.
        if (mRecommendedHeader != null) {
            mRecommendedHeader.setAutoScrollEnabled(isVisibleToUser);
        }

        refreshCoursesAdapter();
    }

    @Override
    public void onDestroyView() {
        // Removes the entry listener set in showRecommendedContent before the base class tears the
        // view down.
        mRecommendedHeader.clearOnEntrySelectListener();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The cast picks the listener overload of setHomeVisibilityListener for the null argument;
        // this assumes onAttach saw a MainActivity.
        mainActivity.setHomeVisibilityListener((MainActivity.HomeVisibilityListener) null);
    }


    @Override
    public String getPageName() {
        return "首页_推荐";
    }

    @Override
    protected int getLifecycleMode() {
        return 2;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // Besides the presenter, the injected course adapter is reset here.
        coursesAdapter.reset();
    }


    @Override
    public void showRecommendError(String error) {
        // Hides the content while keeping its space, and shows the error text in the placement
        // view.
        mPlacementView.promptNetworkError(error);
        ViewHelper.hideInvisible(mContentContainer);
    }

    @Override
    public void startRefresh() {
        // Skips when views are unbound or a refresh is already running; posting autoRefresh runs
        // it after the current frame, and the library then calls onRefreshBegin, which reloads.
        if (mPullRefresher != null && !mPullRefresher.isRefreshing()) {
            mPullRefresher.post(mPullRefresher::autoRefresh);
        }
    }

    @Override
    public void finishRefresh() {
        // Only completes a running pull, so a call after the onStart load, which starts no pull,
        // does nothing.
        if (mPullRefresher.isRefreshing()) {
            mPullRefresher.refreshComplete();
        }
    }

    @Override
    public void showRecommendedContent(RecommendedContentV3 contentV3) {
        // The entry listener is set after the banners are bound; onDestroyView removes it.
        mRecommendedHeader.setBanners(contentV3.getBannerList());
        mRecommendedHeader.setOnEntrySelectListener(this);
        mListenDailyView.setSermons(contentV3.getSermons());
        mSpeechDailyView.bindUtterance(contentV3.getSpeech());
        mReadDailyView.setArticles(contentV3.getArticles());
        mLearnDailyView.setCourses(contentV3.getCourses());
        // The bottom banner is only touched when the content flag is set.
        if (contentV3.isShowBottomBanner()) {
            showBottomBanner(contentV3.getBottomBanner());
        }
        // Reveals the content and hides the loading or error placeholder.
        ViewHelper.showIfHidden(mContentContainer);
        mPlacementView.hide();
        // 通知推荐每日签到
        EventBus.getDefault().post(new DailySignEvent(contentV3.getDailySignData()));
    }

    @Override
    public void showUtterance(Utterance utterance) {
        mSpeechDailyView.bindUtterance(utterance);
    }

    @Override
    public void showRecommendState(boolean show, boolean changed) {
        // The host's top navigation and the listen section both get the flags; the listen view
        // also receives the presenter's current media URI.
        mainActivity.setTopNavState(show, changed);
        mListenDailyView.updatePlayState(changed, ((RecommendPresenter) getPresenter()).getMediaUri());
    }

    @Override
    public Playback getServiceClient() {
        // Playback comes from the host MainActivity's media service.
        return mainActivity.getMediaService();
    }

    /**
     * Returns <code>true</code> if the content view is scrolled to the top,
     * otherwise <code>false</code>.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // false, if the content can still scroll upward
        return !mScrollContainer.canScrollVertically(-1);
    }

    /**
     * A pull reloads through the presenter; finishRefresh is the matching view method that ends
     * the pull animation.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((RecommendPresenter) getPresenter()).loadRecommended();
        // notify refresh sevenDayChecked
        EventBus.getDefault().post(new RefreshSevenDayEvent());
    }

    /**
     * Tracks the banner title as an exposure; position is not used.
     */
    @Override
    public void onBannerPageSelected(int position, String bannerTitle) {
        ((RecommendPresenter) getPresenter()).trackEvent("首页_推荐", "banner_曝光", bannerTitle);
    }

    /**
     * Passes the banner's action and position to the presenter's playBanner.
     */
    @Override
    public void onBannerClicked(int position, String action) {
        ((RecommendPresenter) getPresenter()).playBanner(action, position);
    }

    @Override
    public void onEntryClicked(String action) {
        ((RecommendPresenter) getPresenter()).openThematic(action);
    }

    @Override
    public void onArticleSelected(String articleTitle, String action) {
        ((RecommendPresenter) getPresenter()).trackDailyRead(action, articleTitle);
    }

    /**
     * Hands the host's media service to the presenter as the player.
     */
    @Override
    public void onPlayRequested() {
        RecommendPresenter presenter = (RecommendPresenter) getPresenter();
        presenter.onPlayerAttached(mainActivity.getMediaService());
    }

    /**
     * Asks the presenter for new utterances; showUtterance rebinds the speech section with a
     * single one.
     */
    @Override
    public void onChangeRequested() {
        ((RecommendPresenter) getPresenter()).loadUtterances();
    }

    @Override
    public void onSpeechReact(String sectionTitle, String utteranceTitle, String reactName) {
        ((RecommendPresenter) getPresenter()).trackDailyQiHuang(sectionTitle, utteranceTitle, reactName);
    }

    @Override
    public void onViewAllArticles() {
        ((RecommendPresenter) getPresenter()).trackEvent("首页_推荐", "每日优读_查看全部");
        // Tracks the view-all tap before opening the article list.
        startActivity(new Intent(getContext(), RecommendArticleListActivity.class));
    }

    /* 全部播课 */
    @Override
    public void onMoreRequested() {
        ((RecommendPresenter) getPresenter()).trackEvent("首页_推荐", "每日精听_查看全部");
        // Same pattern for the listen list: track first, then open AudioPlayListActivity.
        startActivity(new Intent(getContext(), AudioPlayListActivity.class));
    }

    @Override
    public void onViewMoreLearn() {
        ((RecommendPresenter) getPresenter()).trackEvent("首页_推荐", "每日博学_查看更多");
        // Instead of opening an activity, posts a HomeNavEvent carrying a navigation key for
        // another subscriber to handle.
        EventBus.getDefault().post(new HomeNavEvent("home_navigation_homepage"));
    }

    /**
     * Forwards the course action with its date text and position for tracking.
     */
    @Override
    public void onCourseAction(String dateText, String position, String action) {
        ((RecommendPresenter) getPresenter()).trackDailyBoxue(dateText, position, action);
    }

    @Override
    public void onHomeVisibilityChanged(boolean visible) {
        // The host may report visibility while this fragment has no view, and then nothing is
        // touched.
        if (null != getView()) {
            mRecommendedHeader.setAutoScrollEnabled(visible);
            ((RecommendPresenter) getPresenter()).refreshPlayState();
            refreshCoursesAdapter();
        }
    }

    /* 触底事件 500ms 内只记录一次 */
    private long lastBottomClickTime = 0;

    @Override
    public void onBottom() {
        long currentClickTime = System.currentTimeMillis();
        // lastBottomClickTime starts at 0, so the first call always passes; after a call at
        // t=10000, one at 10300 is skipped (300 < 500) and one at 10500 is recorded.
        if (currentClickTime - lastBottomClickTime >= 500) {
            Log.d(TAG, "onScrollChange: bottom");
            lastBottomClickTime = currentClickTime;
            RecommendPresenter presenter = (RecommendPresenter) getPresenter();
            presenter.trackEvent("首页_推荐", "触底");
        }
    }

    /**
     * coursesAdapter is injected, so it can be null before buildComponent runs, for example when
     * setUserVisibleHint is called early.
     */
    private void refreshCoursesAdapter() {
        if (coursesAdapter != null) {
            coursesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Target y is the container's bottom minus the speech section's height minus 60 dp; with
     * bottom 2000 px, height 400 px and 60 dp = 180 px at density 3, it scrolls to 1420.
     */
    final void scrollToBottom() {
        mScrollContainer.smoothScrollTo(0,
                (int) (mScrollContainer.getBottom() - mSpeechDailyView.getHeight() -
                        DisplayUtils.dpToPx(getActivity(), 60.0F)));
    }

    public void scheduleScrollToBottom() {
        // Posts scrollToBottom on the scroll view to run 500 ms later on the UI thread.
        mScrollContainer.postDelayed(this::scrollToBottom, 500);
    }


    private void showBottomBanner(RecommendedBottomBanner bottomBanner) {
        // A null parent means the image has not been re-added since initViews, so it is appended
        // to the content container and its exposure is tracked once per view.
        if (mBottomBannerImage.getParent() == null) {
            mContentContainer.addView(mBottomBannerImage);
            RecommendPresenter presenter = (RecommendPresenter) getPresenter();
            presenter.trackEvent("首页_推荐", "引导发现Banner_曝光");
        }
        // The image is loaded again on every call, from the banner picture scaled in FILL mode.
        FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
        helper.loadUriWithOptions(mBottomBannerImage, helper.getScaledUri(
                bottomBanner.getBannerPic(), ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL), null);
        final String action = bottomBanner.getAction();
        // An empty action removes the click listener, so the image is not clickable.
        mBottomBannerImage.setOnClickListener(TextUtils.isEmpty(action) ? null :
                v -> openBannerAction(action, v));
    }

    /**
     * The presenter is null-checked here; the action URI is normalised and passed to
     * UriRouter.createIntent with ACTION_VIEW.
     */
    void openBannerAction(String action, View v) {
        RecommendPresenter presenter = (RecommendPresenter) getPresenter();
        if (presenter != null) {
            presenter.trackEvent("首页_推荐", "引导发现Banner_点击");
        }
        UriRouter.createIntent(getContext(), Intent.ACTION_VIEW, UriRouter.normalizeUri(action));
    }

    /* 登录状态发生变化，刷新推荐接口与模块 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatChange(ProfileEvent event) {
        // Runs on the main thread; only event types -1 and 0 call startRefresh, which triggers a
        // pull refresh, and all others are ignored.
        switch (event.getEventType()) {
            case -1:
            case 0:
                startRefresh();
                break;
            default: break;
        }
    }
}

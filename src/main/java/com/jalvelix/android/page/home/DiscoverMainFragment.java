/*
 * Shows the discover feed as one refreshable list and turns the adapter's callbacks into
 * navigation and analytics. Injection in createComponent fills the presenter and adapter, and
 * createPresenter then attaches this fragment as the presenter's view. initViews wires the adapter
 * and WrapperControlsView and posts a refresh, which reaches beginRefresh and asks the presenter
 * for data. The presenter answers through showDiscover or initContentView. Click callbacks either
 * go to a presenter open method or build an intent from a normalized URI, and most then record an
 * event under the page's own label.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.RefreshSevenDayEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.Discover;
import com.jalvelix.android.page.home.adapter.DiscoverAdapter;
import com.jalvelix.android.page.home.presenter.DiscoverPresenter;
import com.jalvelix.android.page.home.view2.DiscoverView;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 发现页主页面内容
 */
@Deprecated
public class DiscoverMainFragment extends BaseFragment
        implements DiscoverAdapter.OnDiscoverActionListener, DiscoverView , RefreshRecyclerViewListener {
    private static final String TAGS_KEY = "tags";
    private static final String TAGS_ARG_KEY = "tags";
    private static final String AUDIENCE_KEY = "audience";

    @Inject
    DiscoverPresenter presenter;
    @Inject
    DiscoverAdapter discoverAdapter;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

    /**
     * The fragment is created through Fragment.instantiate with no arguments bundle, so it carries
     * no arguments; the context is only used to resolve the class.
     */
    public static DiscoverMainFragment newInstance(Context anchor) {
        DiscoverMainFragment fragment = (DiscoverMainFragment) Fragment.instantiate(anchor, DiscoverMainFragment.class.getName());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.fragment_main_discover;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The listener, layout manager and adapter are all set before postRefresh, because the
        // refresh leads to beginRefresh and later to showDiscover, which need them in place.
        discoverAdapter.setListener(this);
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        wrapperControlsView.setAdapter(discoverAdapter);
        wrapperControlsView.resolveWrapperNestScroll();
        wrapperControlsView.postRefresh();
    }

    @Override
    protected FragmentInjector createComponent(FragmentComponent fragmentComponent) {
        // Injection must run here, before createPresenter, which dereferences the injected
        // presenter and would throw if it were still null.
        FragmentInjector fragmentInjector = fragmentComponent.fragmentInjector();
        fragmentInjector.inject(this);
        return fragmentInjector;
    }

    @Override
    protected DiscoverPresenter createPresenter() {
        // Attaching this fragment as the view is what routes showDiscover and initContentView back
        // here.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public String getPageName() {
        return "首页_发现";
    }

    @Override
    protected int getLifecycleMode() {
        return 2;
    }

    @Override
    public void beginRefresh() {
        // Besides reloading the feed, each refresh posts a RefreshSevenDayEvent on the default
        // EventBus, so subscribers to that event refresh together with this page.
        presenter.loadDiscover();
        EventBus.getDefault().post(new RefreshSevenDayEvent());
    }

    /**
     * Load-more only records a reached-bottom event and fetches nothing, so the list only ever
     * holds what one refresh returned.
     */
    @Override
    public void beginLoadMore() {
        ((DiscoverPresenter) getPresenter()).trackEvent("首页_发现", "触底");
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void initContentView() {
        // Ends the refresh indicator and lets the wrapper choose its display state from the item
        // count, with a null adapter counted as 0.
        wrapperControlsView.refreshComplete();
        wrapperControlsView.changeViewDisplayStat(discoverAdapter == null ? 0 : discoverAdapter.getItemCount());
    }

    @Override
    public void showDiscover(List<Discover> discovers) {
        wrapperControlsView.refreshComplete();
        // A null or empty result keeps the items already shown, and the empty status is cleared
        // only when new items arrive. continueLoad runs in either case.
        if (discovers != null && !discovers.isEmpty()) {
            wrapperControlsView.checkDataEmptyStatus(0);
            discoverAdapter.setItems(discovers);
        }
        wrapperControlsView.continueLoad();
    }

    @Override
    public void onContentAction(String section, String block, String url, String urlClick) {
        presenter.openDiscoverUrl(section, block, url, urlClick);
    }

    @Override
    public void onCourseAction(String section, String block, String url, String urlClick) {
        presenter.openDiscoverUrlFromBanner(section, block, url, urlClick);
    }

    @Override
    public void onViewAllAction(String moduleType, String placeholder, String action) {
        // Returns before routing or tracking when the action is empty or does not normalize to a
        // URI. For example, an action of "" records nothing.
        Uri uri = UriRouter.normalizeUri(action);
        if (null == uri || TextUtils.isEmpty(action))
            return;
        UriRouter.createIntent(getContext(), Intent.ACTION_VIEW, UriRouter.normalizeUri(action));
        presenter.trackEvent("首页_发现",
                                  moduleType,
                                  "查看全部(" + placeholder + ")",
                                  AnalyticsUtils.PageEventHelper.buildParams("action", action).build());
    }

    @Override
    public void onBannerPositionClick(int position, String url) {
        UriRouter.createIntent(getActivity(), Intent.ACTION_VIEW, UriRouter.normalizeUri(url));
        // The label joins the position and a type title taken from the URL. For example, position
        // 2 gives "banner_index(2)" followed by that title.
        presenter.trackEvent("首页_发现", "banner", "banner_index(" + position +")" + AnalyticsUtils.PageEventHelper.getTypeTitle(url),
                AnalyticsUtils.PageEventHelper.buildParams("bannerUrl",url).build());
    }

    @Override
    public void onGuideTextClick(String url) {
        presenter.openThematicPage(url);
    }

    @Override
    public void onContentExposed(String title, String topLeftType, String id, String url) {
        UriRouter.createIntent(getActivity(), Intent.ACTION_VIEW, UriRouter.normalizeUri(url));
        presenter.trackEvent("首页_发现",
                title,
                topLeftType,
                AnalyticsUtils.PageEventHelper.buildParams("id", id).build());
    }

    @Override
    public void onMasterAction(String section, String block, String userId) {
        // Opens the user's page first, then records the click with the user id under the
        // "talentId" key.
        presenter.openUserPage(userId);
        presenter.trackEvent("首页_发现",
                section,
                block,
                AnalyticsUtils.PageEventHelper.buildParams("talentId", userId).build());

    }

    @Override
    public void onTopicSelect(String url, String topicTitle) {
        UriRouter.createIntent(getActivity(), Intent.ACTION_VIEW, UriRouter.normalizeUri(url));
        presenter.trackEvent("首页_发现", "专题", "直接点击跳转",
                AnalyticsUtils.PageEventHelper.buildParams("topic",topicTitle).build());
    }

    @Override
    public void onItemExposed(String moduleType, String title, String id) {
        // Records exposure only, with no navigation: the module type is the label, and title and
        // id go as parameters.
        presenter.trackEvent("首页_发现", "发现内容曝光", moduleType,
                AnalyticsUtils.PageEventHelper.buildParams("title", title, "id", id).build());

    }

    @Override
    public void onAreaClick(String url, String moduleType, String topicTitle) {
        UriRouter.createIntent(getActivity(), Intent.ACTION_VIEW, UriRouter.normalizeUri(url));
        presenter.trackEvent("首页_发现", "专题", "展开内容点击",
                AnalyticsUtils.PageEventHelper.buildParams("topic",topicTitle).build());

    }

    @Override
    public void onSubjectExpandToggle(int position, String subjectTitle, boolean isExpand) {
        // Only expanding is recorded; a collapse leaves no event.
        if (isExpand)
            presenter.trackEvent("首页_发现", "专题", "展开",
                    AnalyticsUtils.PageEventHelper.buildParams("topic",subjectTitle).build());

    }
}

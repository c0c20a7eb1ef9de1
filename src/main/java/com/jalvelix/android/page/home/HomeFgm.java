/*
 * Shows the home page: an auto-scrolling banner, a horizontal talent row and a two-column
 * recommended catalog grid inside a scroll view, with pull-to-refresh and a spinner during
 * load-more. It serves as the HomeView that an injected HomePresenter fills. onCreate builds the
 * three adapters and gives the talent and catalog lists to the presenter; onViewCreated decorates
 * retry labels and wires the views; onResume loads catalogs when none are shown. Touches on both
 * lists go to one gesture detector, tagged by touchSource, and page counts the pages received so
 * each request asks for the next one.
 */
package com.jalvelix.android.page.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.jalvelix.android.R;
import com.jalvelix.android.internal.base.BaseFgm;
import com.jalvelix.android.internal.base.decoration.GridDividerDecoration;
import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.page.home.adapter.RecommendedCatalogAdapter;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.SpacingDecoration;
import com.jalvelix.android.page.home.adapter.TalentAdapter;
import com.jalvelix.android.page.home.presenter.HomePresenter;
import com.jalvelix.android.page.home.view.HomeView;
import com.jalvelix.android.utils.IntentHelper;
import com.jalvelix.android.widget.AutoScrollViewPager;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.SuperScrollView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFgm extends BaseFgm
        implements HomeView,
        RecyclerView.OnItemTouchListener,
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    @BindView(R.id.srv_scroll_view) SuperScrollView nestedScrollView;

    @BindView(2131623961) SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.vp_banner) AutoScrollViewPager mBannerPager;
    @BindView(R.id.vpi_circle_indicator) CirclePageIndicator mBannerIndicator;
    @BindView(R.id.rv_talent_list) RecyclerView mTalentList;
    @BindView(R.id.rv_catalog_list) RecyclerView mCatalogList;

    @BindView(R.id.pw_progress) ProgressWheel progress;

    ImageBannerAdapter bannerAdapter;
    TalentAdapter talentAdapter;
    RecommendedCatalogAdapter catalogAdapter;

    @Inject HomePresenter presenter;

    // 0 while the talent list is touched, 1 for the catalog list
    int touchSource = -1;
    private int page = 0;
    private boolean refreshing = false;
    private GestureDetectorCompat gestureDetector;

    @Override protected void release() {
        // The item-touch listener is removed first, so no touch reaches the gesture detector
        // during teardown. The pager loses its adapter, and the presenter is detached before its
        // field is nulled.
        mCatalogList.removeOnItemTouchListener(this);

        catalogAdapter.clear();
        catalogAdapter = null;

        bannerAdapter.clear();
        bannerAdapter = null;
        mBannerPager.setAdapter(null);

        talentAdapter.release();
        talentAdapter = null;

        presenter.detachView();
        presenter = null;
    }

    private void initViews() {

        mRefreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        mRefreshLayout.setOnRefreshListener(this);

        mBannerPager.setAdapter(bannerAdapter);
        // Auto-scroll also restarts in onResume and when two or more banners arrive, and stops in
        // onPause; pages turn every 5000 ms.
        mBannerPager.startAutoScroll();
        mBannerPager.setInterval(5000L);
        mBannerPager.setBorderAnimation(true);
        mBannerIndicator.setViewPager(mBannerPager);

        Resources resources = getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.home_talent_spacing);
        SpacingDecoration decoration = new SpacingDecoration(margin, margin);
        mTalentList.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        mTalentList.setAdapter(talentAdapter);
        mTalentList.addItemDecoration(decoration);
        // Both lists register this fragment as item-touch listener, so onInterceptTouchEvent sees
        // touches from either one.
        mTalentList.addOnItemTouchListener(this);

        GridLayoutManager manager = new GridLayoutManager(null, 2);
        mCatalogList.setLayoutManager(manager);
        mCatalogList.setNestedScrollingEnabled(true);
        mCatalogList.setAdapter(catalogAdapter);
        mCatalogList.addItemDecoration(
                new GridDividerDecoration(
                        resources.getDimensionPixelSize(R.dimen.home_grid_divider_horizontal),
                        resources.getDimensionPixelSize(R.dimen.home_grid_divider_vertical),
                        resources.getDimensionPixelSize(R.dimen.catalog_grid_spacing),
                        resources.getColor(R.color.catalog_divider))
        );
        mCatalogList.addOnItemTouchListener(this);

        nestedScrollView.getView();
        nestedScrollView.setOnScrollListener(new HomeScrollListener(this));
    }

    @Override public void showEmptyView() {

    }

    @Override public void showBanners(List<BannerEntry> banners) {
        // An empty list changes nothing. Two or more banners restart auto-scroll, while a single
        // banner hides the indicator.
        if (!banners.isEmpty()) {
            bannerAdapter.setOnBannerClickListener(this);
            bannerAdapter.setBanners(getContext(), banners);
            bannerAdapter.notifyDataSetChanged();
            if (banners.size() > 1) {
                mBannerPager.startAutoScroll();
            } else {
                mBannerIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override public void showTalents(List<TalentInfo> talents) {
        // The passed list is not read; the adapter only redraws its own list, which initPresenter
        // gave to the presenter.
        talentAdapter.notifyDataSetChanged();
    }

    @Override public void appendCatalogs(List<Catalog> catalogs, boolean errorOccur) {
        // Stops the spinner that loadData started, whatever the outcome. On error page stays the
        // same, so the next loadData requests that page again.
        if (progress.isSpinning()) {
            progress.stopSpinning();
            progress.setVisibility(View.GONE);
        }

        if (!errorOccur) {
            page++;
            catalogAdapter.appendCatalogs(catalogs);
        }
    }

    @Override public void showCatalogs(List<Catalog> catalogs) {
        // On refresh the old rows are cleared first. page then advances, so after onRefresh sends
        // page 0, this answer makes page 1.
        if (refreshing) {
            catalogAdapter.clear();
        }

        page++;
        catalogAdapter.setCatalogs(catalogs);
    }

    @Override public void showRefresh() {
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override public void hideRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override public void onRefresh() {
        // Restarts paging from 0, and refreshing makes showCatalogs replace the rows instead of
        // adding to them.
        refreshing = true;
        page = 0;
        presenter.loadCatalogs(page, 10);
    }

    @Override public void onResume() {
        super.onResume();

        // Load catalogs when none are shown yet.
        if (catalogAdapter.getItemCount() == 0) {
            presenter.loadCatalogs(page, 10);
        }

        mBannerPager.startAutoScroll();
    }

    @Override public void onPause() {
        super.onPause();

        // Stopped here and restarted in onResume, so the banner does not turn pages while the
        // fragment is paused.
        mBannerPager.stopAutoScroll();
    }

    @Override @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_catalog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retry labels get their icons before initViews wires the banner and lists.
        onRetryClick(view);
        initViews();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(HomeComponent.class).injectHome(this);
        getComponent(HomeComponent.class).injectHome(this);

        presenter.attachView(this);
        // These must exist before initPresenter, which hands the talent and catalog lists to the
        // presenter, and before initViews and release, which use all three.
        bannerAdapter = new ImageBannerAdapter();
        talentAdapter = new TalentAdapter();
        catalogAdapter = new RecommendedCatalogAdapter(getActivity());

        initPresenter();
    }

    private void initPresenter() {
        presenter.attachView(this);
        presenter.bindTalents(talentAdapter.getTalents());
        presenter.bindCatalogs(catalogAdapter.getCatalogs());

        // The detector built here must exist before any list touch, because onInterceptTouchEvent
        // passes every event to it.
        gestureDetector = new GestureDetectorCompat(getContext(), new HomeGestureListener(this));
    }

    @Override public void loadData() {

        // Shows the spinner unless it is already spinning, then requests the next page of 10;
        // appendCatalogs hides the spinner again.
        if (!progress.isSpinning()) {
            progress.spin();
            progress.setVisibility(View.VISIBLE);
        }

        presenter.loadMoreCatalogs(page, 10);
    }

    /**
     * Puts the retry icon left of every TextView under view whose text contains the retry label.
     * The icon is retry_icon_width wide and spans the full height measured with UNSPECIFIED specs,
     * with no inset.
     */
    private void onRetryClick(View view) {
        ArrayList<View> retryViews = new ArrayList<>();

        view.findViewsWithText(retryViews, getString(R.string.label_retry_tap), View.FIND_VIEWS_WITH_TEXT);

        Resources resources = getResources();
        Drawable retry = resources.getDrawable(R.drawable.ic_retry_refresh);

        int padding = resources.getDimensionPixelSize(R.dimen.retry_icon_padding);
        int retrySize = resources.getDimensionPixelSize(R.dimen.retry_icon_width);
        int retrySpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        assert retry != null;
        for (View retryView : retryViews) {
            retryView.measure(retrySpec, retrySpec);
            retry.setBounds(0, 0, retrySize, retryView.getMeasuredHeight());

            ((TextView) retryView).setCompoundDrawablePadding(padding);
            ((TextView) retryView).setCompoundDrawables(retry, null, null, null);
        }
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Records which list the touch came from and passes the event to the gesture detector.
        // Returning false never claims the gesture, so the list still scrolls and handles clicks
        // itself.
        if (rv == mTalentList) {
            touchSource = 0;
        } else {
            touchSource = 1;
        }

        gestureDetector.onTouchEvent(e);

        return false;
    }

    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override public void onClick(View v) {
        int position = mBannerPager.getCurrentItem();

        BannerEntry entry = bannerAdapter.getBanner(position);

        if (entry != null) {
            String action = entry.getAction();
            if (!TextUtils.isEmpty(action)) {
                // Actions containing "/webview" open as an in-app web page along with the banner's
                // image URI; other actions go out as ACTION_VIEW intents. A missing entry or an
                // empty action does nothing.
                if (action.contains("/webview")) {
                    IntentHelper.openWebPage(getContext(), action, entry.getImageUri());
                } else {
                    IntentHelper.startAction(getContext(), Intent.ACTION_VIEW, Uri.parse(action));
                }
            }
        }
    }
}

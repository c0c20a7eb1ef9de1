/*
 * Shows a banner pager above a two-column, paged catalog grid with pull-to-refresh and load-more,
 * and serves as the CoursesView that an injected CoursesPresenter fills. onCreate builds both
 * adapters, injects the presenter and attaches itself; onViewCreated builds the list, header and
 * banner and requests the current page. The presenter answers through showCatalogs for a first or
 * refreshed page and appendCatalogs for load-more, and each success advances page. The refreshing
 * and loadingMore flags record which kind of request was last sent.
 */
package com.jalvelix.android.page.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import me.jalvelix.android.R;
import com.jalvelix.android.internal.base.BaseFgm;
import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.page.home.adapter.CatalogAdapter;
import com.jalvelix.android.page.home.adapter.CatalogItemDecoration;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.presenter.CoursesPresenter;
import com.jalvelix.android.page.home.view.CoursesView;
import com.jalvelix.android.utils.IntentHelper;
import com.jalvelix.android.widget.ISwipeRefreshLayout;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoursesFgm extends BaseFgm implements CoursesView, SwipeRefreshLayout.OnRefreshListener, View
        .OnClickListener {

    @Inject
    CoursesPresenter presenter;

    @BindView(R.id.sr_refresh) ISwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ir_catalog) IRecyclerView mCatalogList;

    @BindColor(R.color.catalog_divider) int color;

    CatalogAdapter catalogAdapter;
    ImageBannerAdapter bannerAdapter;
    ViewPager bannerPager;
    CirclePageIndicator bannerIndicator;

    private int page;
    private boolean loadingMore = false;
    private boolean refreshing = false;
    private GestureDetectorCompat gestureDetector;

    @Override protected void release() {
        // Detaching before nulling stops the presenter from calling back into this view; the
        // banner adapter is emptied and notified so the pager drops its pages.
        presenter.detachView();
        presenter = null;

        bannerAdapter.clear();
        bannerAdapter.notifyDataSetChanged();
        bannerAdapter = null;
        gestureDetector = null;
    }

    public static CoursesFgm newInstance() {
        return new CoursesFgm();
    }

    /**
     * Puts the retry icon left of every TextView under view whose text contains the retry label.
     * The icon is retry_icon_width wide and as tall as the text's measured height minus
     * retry_icon_inset. Measuring with UNSPECIFIED specs gives a height before layout. A single
     * Drawable is shared by all matches, so its bounds end as those of the last one.
     */
    private void onRetryClick(View view) {
        ArrayList<View> retryViews = new ArrayList<>();

        view.findViewsWithText(retryViews, getString(R.string.label_retry_tap), View.FIND_VIEWS_WITH_TEXT);

        Drawable retry = getResources().getDrawable(R.drawable.ic_retry_refresh);

        int padding = getResources().getDimensionPixelSize(R.dimen.retry_icon_padding);
        int retrySize = getResources().getDimensionPixelSize(R.dimen.retry_icon_width);
        int retrySpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        assert retry != null;
        for (View retryView : retryViews) {
            retryView.measure(retrySpec, retrySpec);
            retry.setBounds(0, 0, retrySize, retryView.getMeasuredHeight() - getResources()
                    .getDimensionPixelSize(R.dimen.retry_icon_inset));

            ((TextView) retryView).setCompoundDrawablePadding(padding);
            ((TextView) retryView).setCompoundDrawables(retry, null, null, null);
        }
    }

    /**
     * Requests the next page of 10; clearing refreshing means a later showCatalogs will not empty
     * the list.
     */
    @Override public void loadMore() {
        refreshing = false;
        loadingMore = true;
        presenter.loadMoreCatalogs(page, 10);
    }

    @Override public void showCatalogs(List<Catalog> catalogs) {
        // A refresh answer replaces the rows, so the adapter is cleared first. Example: onRefresh
        // sets page to 0, this answer makes it 1, and the next loadMore asks for page 1.
        if (refreshing) {
            showProgress(false);
            catalogAdapter.clear();
        }

        page++;
        catalogAdapter.setCatalogs(catalogs);
    }

    @Override public void appendCatalogs(List<Catalog> catalogs, boolean errorOccur) {
        // errorOccur goes straight to showProgress. On error, page and rows stay unchanged, so a
        // retry requests the same page again.
        showProgress(errorOccur);
        if (!errorOccur) {
            page++;
            catalogAdapter.getCatalogs().addAll(catalogs);
            catalogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The banner header is added first, then the empty view, then setupRecyclerView adds the
     * footer. The retry icon is applied to the empty view only after it is inflated.
     */
    private void initCatalogList() {
        View emptyView = View.inflate(getActivity(), R.layout.view_courses_catalog_empty, null);
        mCatalogList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mCatalogList.addHeaderView(createHeaderView());
        mCatalogList.addHeaderView(emptyView);
        setupRecyclerView(mCatalogList, View.inflate(getActivity(), R.layout.view_courses_catalog_footer, null));

        Resources resources = getResources();
        mCatalogList.addItemDecoration(
                new CatalogItemDecoration(resources.getDimensionPixelSize(R.dimen.catalog_grid_spacing), resources.getColor
                        (R.color.catalog_divider))
        );

        mCatalogList.setIAdapter(catalogAdapter);

        onRetryClick(emptyView);
    }

    /**
     * The header's pager and indicator are kept in fields because initBanner, showBanners and
     * onClick use them, so this must run before initBanner.
     */
    private View createHeaderView() {
        View header = View.inflate(getActivity(), R.layout.view_courses_catalog_header, null);
        bannerPager = header.findViewById(R.id.vp_banner);
        bannerIndicator = header.findViewById(R.id.vpi_circle_indicator);

        return header;
    }

    private void initBanner() {
        mRefreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        mRefreshLayout.setOnRefreshListener(this);

        bannerPager.setAdapter(bannerAdapter);
    }

    @Override public void loadData() {
        loadMore();
    }

    @Override public void showRefresh() {

    }

    @Override public void hideRefresh() {
        // The null check covers calls after the view is gone; only a refresh that is running is
        // stopped.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override public void showBanners(List<BannerEntry> banners) {


        // The indicator is linked to the pager only for two or more banners; a single banner hides
        // it.
        if (banners.size() > 1) {
            bannerIndicator.setViewPager(bannerPager);
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }
        bannerAdapter.setBanners(getContext(), banners);
        bannerAdapter.setOnBannerClickListener(this);
        bannerAdapter.notifyDataSetChanged();
    }

    @Override public void onRefresh() {
        // Restarts at page 0, and refreshing tells showCatalogs to clear the old rows.
        refreshing = true;
        loadingMore = false;
        page = 0;
        presenter.loadCatalogs(page, 10);
    }

    @Override @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_catalog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onClick(View v) {
        // Opens the current banner's action as an ACTION_VIEW intent. A missing entry or an empty
        // action does nothing.
        int position = bannerPager.getCurrentItem();

        BannerEntry entry = bannerAdapter.getBanner(position);

        if (entry != null) {
            String action = entry.getAction();
            if (!TextUtils.isEmpty(action)) {
                IntentHelper.startAction(getContext(), Intent.ACTION_VIEW, Uri.parse(action));
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters are built and the presenter is injected before attachView, because attachView
        // needs the injected field and later view setup uses both adapters.
        catalogAdapter = new CatalogAdapter(getActivity());
        bannerAdapter = new ImageBannerAdapter();

        getComponent(HomeComponent.class).injectCourses(this);

        presenter.attachView(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first retry pass covers the whole list; initCatalogList makes a second pass over the
        // empty view. The first request uses page as it stands, 0 for a new fragment.
        onRetryClick(mCatalogList);

        initCatalogList();
        initBanner();

        presenter.loadCatalogs(page, 10);
    }
}

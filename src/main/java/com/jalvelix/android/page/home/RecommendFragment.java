/*
 * Shows the home recommendation page: a two-column grid of catalogs under three header views added
 * here (banner pager, horizontal talent strip and a labelled section header), with pull-to-refresh
 * and paged loading. initComponent injects the presenter and the three adapters, createPresenter
 * attaches this fragment to HomePresenter, and initPage wires the list, headers, footer and
 * decorations. Results come back through the HomeView callbacks, which fill the injected adapters
 * in place. pageIndex, refreshing and loadMoreEnabled come from the base class and are read or
 * changed here as pages arrive.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import me.jalvelix.android.R;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseRecyclerEventFragment;
import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.page.home.adapter.RecommendedCatalogAdapter;
import com.jalvelix.android.page.home.adapter.DividerDecoration;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.SpacingDecoration;
import com.jalvelix.android.page.home.adapter.TalentHorizontalAdapter;
import com.jalvelix.android.page.home.presenter.HomePresenter;
import com.jalvelix.android.page.home.view.HomeView;
import com.jalvelix.android.utils.IntentHelper;
import com.jalvelix.android.widget.AutoScrollViewPager;
import com.jalvelix.android.widget.ISwipeRefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能：推荐视图<p/>
 */
public class RecommendFragment extends BaseRecyclerEventFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        HomeView {

    /**
     * Color used with the divider size below for the DividerDecoration that initPage adds to the
     * catalog grid.
     */
    @BindColor(R.color.underline)
    int lineColor;

    @BindDimen(R.dimen.line_divider_auto_size)
    int lineDividerCommonSize;

    /**
     * Used as both spacing values of the SpacingDecoration between talent cards.
     */
    @BindDimen(R.dimen.grid_spacing_talent)
    int talentMargin;

    /**
     * Text passed to createEmptyView for the third header, the one directly above the catalog
     * grid.
     */
    @BindString(R.string.label_recommend)
    String labelRecommend;

    @BindView(R.id.recycler_recommend_list)
    IRecyclerView mRecommendRecyclerView;

    @BindView(R.id.refresh_sync)
    ISwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.layout_empty)
    RelativeLayout viewEmptyLayout;

    @BindView(R.id.img_page_tips_internal)
    ImageView imgPageTipsInternal;

    @BindView(R.id.text_page_tips_internal)
    TextView textPageTipsInternal;

    /**
     * Not bound by ButterKnife because they sit in separately inflated header layouts; they are
     * assigned in createBannerView and createTalentView, so onClick, onPause and onResume need
     * initPage to have run first.
     */
    AutoScrollViewPager bannerPager;
    CirclePageIndicator bannerIndicator;
    RecyclerView talentRecycler;

    @Inject
    HomePresenter homePresenter;

    /**
     * These adapter instances back the header views and the grid built in initPage, so the show
     * and refresh callbacks change what is on screen by mutating them.
     */
    @Inject
    ImageBannerAdapter bannerAdapter;

    @Inject
    TalentHorizontalAdapter talentAdapter;

    @Inject
    RecommendedCatalogAdapter catalogAdapter;

    @Override
    public void initComponent() {
        // Fills every @Inject field; homePresenter and the adapters stay null until this runs, and
        // createPresenter depends on it.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nested_scroll_recycler_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return showRefreshAndLoad();
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setupRefreshLayout(mRecommendRecyclerView, mSwipeRefreshLayout);
        setupEmptyView(imgPageTipsInternal, textPageTipsInternal, viewEmptyLayout, R.drawable.empty_content_icon, R.string.label_empty_ready_load_data);
        // Two columns apply to the catalog items; the header views are added to this same list.
        mRecommendRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The headers are added in a fixed order: banner first, then talents, then the labelled
        // header.
        mRecommendRecyclerView.addHeaderView(createBannerView());
        mRecommendRecyclerView.addHeaderView(createTalentView());
        mRecommendRecyclerView.addHeaderView(createEmptyView(labelRecommend, true));

        // The footer is inflated without a parent and handed to the base-class setup together with
        // the list.
        setupRecyclerView(mRecommendRecyclerView, View.inflate(getActivity(), R.layout.grid_footer_layout, null));

        /* Set Adapter */
        catalogAdapter.setOnItemClickListener(this);
        // Because the grid uses catalogAdapter, the item list it holds is what refreshCatalogs and
        // showCatalogs change.
        mRecommendRecyclerView.setIAdapter(catalogAdapter);
        mRecommendRecyclerView.addItemDecoration(new DividerDecoration(lineDividerCommonSize, lineColor));
    }

    @Override
    public void showBanners(List<BannerEntry> banners) {
        // retryLoad is called and the empty view hidden whenever banners arrive, even if the list
        // is empty.
        retryLoad();
        setEmptyVisible(false);
        // An empty list leaves the banner adapter as it was; a null list would throw here.
        if (!banners.isEmpty()) {
            bannerAdapter.setOnBannerClickListener(this);
            bannerAdapter.setItems(banners);
            bannerAdapter.notifyDataSetChanged();
            // Auto-scroll only makes sense with more than one page: 3 banners start scrolling,
            // while 1 banner hides the indicator dots instead.
            if (banners.size() > 1) {
                bannerPager.startAutoScroll();
            } else {
                bannerIndicator.setVisibility(View.GONE);
            }
        }
        // The talent strip is redrawn here because showTalents only stores its items.
        talentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTalents(List<TalentInfo> talents) {
        // Stores the talents without notifying, so they appear once showBanners calls
        // notifyDataSetChanged.
        talentAdapter.setItems(talents);
    }

    /**
     * Appends one page: showProgress always gets the flag, and only a false flag advances the page
     * index and appends. For example, appendCatalogs(list, true) reaches here with true, so
     * nothing is added and pageIndex stays unchanged.
     */
    public void showCatalogs(List<Catalog> catalogs, boolean lastPage) {
        showProgress(lastPage);
        if (!lastPage) {
            nextPage();
            // Adds to the adapter's own list in place, then redraws the whole grid.
            catalogAdapter.getItems().addAll(catalogs);
            catalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRetry() {
        // Repeats the same request as loadData: page pageIndex, 10 items.
        homePresenter.loadCatalogs(pageIndex, 10);
    }

    @Override
    protected void loadData() {
        homePresenter.loadCatalogs(pageIndex, 10);
    }

    @Override
    protected void loadMore() {
        // Load-more is switched off before loadMoreCatalogs asks for 10 items from the current
        // pageIndex.
        loadMoreEnabled = false;
        homePresenter.loadMoreCatalogs(pageIndex, 10);
    }

    /**
     * Replaces the grid contents. During a pull-to-refresh, progress is reset and the adapter
     * cleared first; in every case pageIndex then advances once and setItems installs the new
     * list.
     */
    public void refreshCatalogs(List<Catalog> catalogs) {
        if (refreshing) {
            showProgress(false);
            catalogAdapter.clear();
        }
        nextPage();
        catalogAdapter.setItems(catalogs);
    }

    /**
     * Makes the empty view visible; showEmptyView delegates here.
     */
    public void showLoading() {
        setEmptyVisible(true);
    }

    /**
     * HomePresenter's first page (or a refresh) goes to refreshCatalogs, a further page to
     * showCatalogs, where a failed page keeps the page index; no catalogs at all show the empty
     * view.
     */
    @Override
    public void showCatalogs(List<Catalog> catalogs) {
        refreshCatalogs(catalogs);
    }

    @Override
    public void appendCatalogs(List<Catalog> catalogs, boolean errorOccur) {
        // The presenter's error flag is passed as showCatalogs' lastPage argument, so true means
        // nothing is appended.
        showCatalogs(catalogs, errorOccur);
    }

    @Override
    public void showEmptyView() {
        showLoading();
    }

    @Override
    public void showRefresh() {
    }

    @Override
    public void hideRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Attaches this fragment as the view before handing the presenter to the base class;
     * homePresenter must already be injected by initComponent, or attachView throws a
     * NullPointerException.
     */
    protected HomePresenter showRefreshAndLoad() {
        homePresenter.attachView(this);
        return homePresenter;
    }

    private View createBannerView() {
        // Inflated without a parent; the view is attached later, when it is added as a list
        // header.
        View bannerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.nested_recommend_head, null);
        bannerPager = bannerLayout.findViewById(R.id.pager_slider_banner);
        bannerIndicator = bannerLayout.findViewById(R.id.indicator_top_banner);
        // Auto-scroll starts here, with the 5000 ms interval set right after; showBanners and
        // onResume start it again and onPause stops it.
        bannerPager.startAutoScroll();
        bannerPager.setInterval(5000);
        bannerPager.setBorderAnimation(true);
        // The pager shares the injected bannerAdapter that showBanners fills later, and the
        // indicator follows the pager's pages.
        bannerPager.setAdapter(bannerAdapter);
        bannerIndicator.setViewPager(bannerPager);
        return bannerLayout;
    }

    private View createTalentView() {
        View talentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.nested_talent_head, null);
        talentRecycler = talentLayout.findViewById(R.id.recycler_talent_list);
        talentRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        talentRecycler.addItemDecoration(new SpacingDecoration(talentMargin, talentMargin));
        // The lambda forwards to onTalentClick, which opens the clicked talent.
        talentAdapter.setOnItemClickListener((parent, view, position, id) -> onTalentClick(parent, view, position, id));
        talentRecycler.setAdapter(talentAdapter);
        styleEmptyView(talentLayout, false);
        return talentLayout;
    }

    @Override
    public void onClick(View v) {
        // A banner click opens the banner currently displayed, looked up by the pager's current
        // index rather than by the clicked view.
        int currentPage = bannerPager.getCurrentItem();
        BannerEntry entry = bannerAdapter.getItem(currentPage);
        // The event is reported before the null checks, so it is recorded even when no entry or
        // action is found.
        TCAgent.onEvent(getActivity(), "首页_banner");
        if (entry != null) {
            String action = entry.getAction();
            // A null or empty action does nothing; otherwise the action is parsed into a URI and
            // opened with ACTION_VIEW.
            if (!TextUtils.isEmpty(action)) {
                Uri uri = IntentHelper.parseUri(action);
                assert uri != null;
                IntentHelper.startAction(getContext(), Intent.ACTION_VIEW, uri);
            }
        }
    }

    final void onTalentClick(AdapterView parent, View view, int position, long id) {
        // position indexes the talent adapter directly, with no header offset, and the item is
        // cast to TalentInfo to read its id.
        homePresenter.openTalentDetail(getActivity(), ((TalentInfo) talentAdapter.getItem(position)).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // onClick for catalog item
        int targetPosition = position - 2;
        // For example, position 5 becomes catalog index 3; any index at or past the catalog count
        // is ignored, so clicks beyond the last catalog open nothing.
        if (targetPosition < catalogAdapter.getItems().size()) {
            homePresenter.openCatalog(getContext(), (Catalog) catalogAdapter.getItem(targetPosition));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner scrolling while the page is paused; onResume restarts it.
        bannerPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPager.startAutoScroll();
    }

    public static RecommendFragment newInstance() {
        // Takes no arguments; all setup happens in initComponent and initPage.
        return new RecommendFragment();
    }

}

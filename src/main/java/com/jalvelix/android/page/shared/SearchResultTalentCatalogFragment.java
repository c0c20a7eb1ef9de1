/*
 * Lists talents from a search result and pages through more of them. The first page comes from a
 * bundle stored in the arguments; loadContent maps it on the computation scheduler, and
 * showTalents replaces the adapter contents with it. Further pages are requested from the injected
 * SearchTalentPresenter, which gets the search keyword from the arguments in initViews, and
 * appendSearchContent adds them to the list. Clicks go from the adapter through onItemClick to
 * onTalentClick.
 */
package com.jalvelix.android.page.shared;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.adapter.SearchResultTalentSummaryAdapter;
import com.jalvelix.android.page.shared.search.SearchTalentPresenter;
import com.jalvelix.android.page.shared.viewport.ISearchComplexView;
import com.jalvelix.android.page.shared.viewport.ISearchContentCategoryView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

@Deprecated
public class SearchResultTalentCatalogFragment extends BaseFragment implements HeaderFooterAdapter.ItemClickListener,
        HeaderFooterAdapter.LoadMoreListener, ISearchComplexView, ISearchContentCategoryView<TalentInfo> {

    /**
     * Attached to this view in providePresenter; it handles the paging requests from onLoadMore.
     */
    @Inject
    SearchTalentPresenter presenter;

    @Inject
    SearchResultTalentSummaryAdapter adapter;

    @BindView(R.id.text_placement_search_no_result)
    TextView mEmptyTips;

    @BindView(R.id.recycler_search_content_complex)
    RecyclerView mTalentList;

    public SearchResultTalentCatalogFragment() {
    }

    /**
     * A null args becomes an empty Bundle, because initViews, bindComplexResult and loadContent
     * all call getArguments() directly.
     */
    public static SearchResultTalentCatalogFragment newInstance(Bundle args) {
        SearchResultTalentCatalogFragment fragment = new SearchResultTalentCatalogFragment();
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Relies on the presenter already being injected; otherwise attachView throws a
     * NullPointerException.
     */
    protected SearchTalentPresenter providePresenter() {
        presenter.attachView(this);
        return presenter;
    }

    protected SharedFragmentInjector createSharedComponent(FragmentComponent appComponent) {
        SharedFragmentInjector component = appComponent.sharedFragmentComponent();
        component.inject(this);
        return component;
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent appComponent) {
        return createSharedComponent(appComponent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_complex_content;
    }

    @Override
    protected void initViews(View root, Bundle arguments) {
        mTalentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItemClickListener(this);
        adapter.setLoadMoreListener(this);
        mTalentList.setAdapter(adapter);
        // Missing keyword defaults to "", so the presenter is never given null from here.
        presenter.setKeyword(getArguments().getString("args_search_complex_keyword", ""));
    }

    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.label_search_result_talent_summary);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent();
    }

    @Override
    public void onItemClick(Object item) {
        // Assumes the adapter only reports TalentInfo items; any other type throws
        // ClassCastException.
        onTalentClick((TalentInfo) item);
    }

    @Override
    public void bindComplexResult(@NonNull SearchResultBundle searchResult) {
        // Stored so that a view created later renders it through onViewCreated as well.
        getArguments().putParcelable("args_search_complex_bundle", searchResult);
        loadContent();
    }

    @Override
    public void appendSearchContent(@NonNull List<TalentInfo> talents, boolean hasMore) {
        // An empty page adds nothing, but hasMore is still applied. Example: an empty list with
        // false adds no rows and marks the end of paging.
        if (!talents.isEmpty()) {
            adapter.addItems(talents);
            adapter.notifyDataSetChanged();
        }
        adapter.setHasMore(hasMore);
    }

    /**
     * A null item is ignored. UriRouter.createIntent starts the page of the action itself; the
     * master page with the talent id is opened when no intent can be built. The click is tracked
     * in both cases.
     */
    public void onTalentClick(TalentInfo item) {
        if (null != item) {
            Intent intent = UriRouter.createIntent(getContext(), Intent.ACTION_VIEW, UriRouter.normalizeUri(item.getAction()));
            if (null == intent) {
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(UriRouter.buildUri("/master"))
                        .putExtra("masterId", StringUtils.toNonNullString(item.getId())));
            }
            getStatHelper().trackEvent("\u641c\u7d22", "\u641c\u7d22\u7ed3\u679c_\u70b9\u51fb", StringUtils.toNonNullString(item.getName()));
        }
    }

    @Override
    public void onLoadMore() {
        // Paging is left to the presenter, which holds the keyword set in initViews.
        presenter.searchTalents();
    }

    private void loadContent() {
        // A null bundle returns early, so the list stays as it is until bindComplexResult stores
        // one. Errors are only printed.
        Object stored = getArguments().getParcelable("args_search_complex_bundle");
        if (stored == null) {
            return;
        }
        // Although subscribeOn comes after filter, it still moves the emission, and so the filter
        // and the map, onto the computation thread; only the consumer runs on the main thread.
        io.reactivex.Observable.just(stored)
                .filter(TalentCatalogFilter.instance())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(TalentCatalogMapper.instance())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(TalentCatalogBundleConsumer.create(this), TalentCatalogErrorConsumer.instance());
    }

    /**
     * True for any non-null argument.
     */
    static boolean isNotNull(Object args) {
        return args != null;
    }

    /**
     * Plain cast: a non-SearchResultBundle argument throws ClassCastException.
     */
    static SearchResultBundle toSearchResultBundle(Object args) {
        return (SearchResultBundle) args;
    }

    /**
     * Replaces the adapter contents rather than appending to them. Null or empty talents show the
     * tip and make the list invisible, but leave the old adapter items in place.
     */
    void showTalents(SearchResultBundle result) throws Exception {
        if (CollectionUtils.isNotEmpty(result.getTalents())) {
            ViewHelper.hideWithMode(mEmptyTips, true);
            ViewHelper.showIfHidden(mTalentList);
            adapter.replaceItems(result.getTalents());
            adapter.notifyDataSetChanged();
        } else {
            ViewHelper.showIfHidden(mEmptyTips);
            ViewHelper.hideInvisible(mTalentList);
        }
    }

}

/*
 * Pages through search results for one category at a time and appends them to an
 * ISearchCategoryComplexView. setSearchParams() resets the paging state and must run before
 * loadNextPage(), which sends one request per call and skips any call made while a request is in
 * flight. Responses are matched to the current search through a generation counter kept in State.
 * Stale responses are ignored, and when an outdated request finishes, the page for the newer
 * search is loaded instead.
 */
package com.jalvelix.android.page.shared.search;

import android.support.annotation.NonNull;

import com.jalvelix.android.event.common.SearchEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SearchService;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.viewport.ISearchCategoryComplexView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索TAB多类目分页列表搜索
 */
public class SearchCategoryLimitPresenter extends BasePresenter<ISearchCategoryComplexView, SearchCategoryLimitPresenter.State> {

    /**
     * Requested page size. A response of exactly this many items tells the view that more pages
     * may follow.
     */
    private static final int PAGE_SIZE = 10;
    private SearchService searchService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    SearchCategoryLimitPresenter(SearchService searchService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.searchService = searchService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Starts a new search. The page goes back to 0, and bumping generation marks every in-flight
     * response as stale so it cannot append to or rewind the new search.
     */
    public void setSearchParams(int type, String keyword) {
        lifecycle.page = 0;
        lifecycle.generation++;
        lifecycle.keyword = keyword;
        lifecycle.type = type;
        lifecycle.searchType = SearchMultipleWrapper.Companion.convertSearchType(type);
    }

    /**
     * showMask only matters for the first page. Later pages never show the mask.
     */
    public void loadNextPage(final boolean showMask) {
        if (lifecycle.loading) {
            return;
        }
        // first page mask
        if (lifecycle.page == 0 && isViewAttached()) {
            view.toggleMask(showMask);
        }
        lifecycle.loading = true;
        final boolean firstPage = lifecycle.page == 0;
        final int generation = lifecycle.generation;
        // The post-increment requests the current page and then moves the counter forward: page 0
        // is requested and page becomes 1. Failures and empty results undo this.
        searchService.searchPaged(lifecycle.keyword, lifecycle.searchType, lifecycle.page++, PAGE_SIZE)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SearchResultBundle>() {
                    @Override
                    protected void onData(@NonNull SearchResultBundle data) {
                        // The response belongs to an older search; the new search's state must not
                        // be touched.
                        if (generation != lifecycle.generation) {
                            return;
                        }
                        List<SearchMultipleWrapper> results = new ArrayList<>();
                        addResults(results, data);
                        boolean hasData = CollectionUtils.isNotEmpty(results);
                        // An empty page rolls the counter back. If that leaves page at 0, the
                        // first page was empty (0→1→0) and a no-result state is shown. Otherwise,
                        // with page 2 requested and the counter back at 2, an empty append with
                        // hasMore=false ends the list.
                        if (!hasData) {
                            lifecycle.page--;
                            if (isViewAttached()) {
                                if (lifecycle.page == 0) {
                                    view.showSearchNoResult();
                                } else {
                                    view.appendSearchContent(Collections.<SearchMultipleWrapper>emptyList(), false);
                                }
                            }
                        } else if (isViewAttached()) {
                            // With exactly PAGE_SIZE items the view is told more may follow. If
                            // the server then has nothing left, the next call hits the empty
                            // branch above and closes the list.
                            view.appendSearchContent(results, results.size() == PAGE_SIZE);
                        }

                        // Only the first page of a search is tracked. The label combines the
                        // keyword, the display keyword and whether any result came back.
                        if (firstPage) {
                            trackEvent("搜索", "搜索次级结果_曝光",
                                    String.format("%s_%s_%s结果",
                                            StringUtils.toNonNullString(lifecycle.keyword),
                                            StringUtils.toNonNullString(lifecycle.displayKeyword),
                                            hasData ? "有" : "无"));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, int code, @NonNull String msg) {
                        super.onFailure(t, code, msg);
                        // Rolling back for a stale request would push the freshly reset page of
                        // the new search to -1.
                        if (generation == lifecycle.generation) {
                            lifecycle.page--;
                        }
                    }

                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.toggleMask(false);
                        }
                        // loading has to be cleared before the recursive call below, or the check
                        // at the top would drop that call too.
                        lifecycle.loading = false;
                        // A search started while this request ran was dropped by the loading check;
                        // it runs now.
                        if (generation != lifecycle.generation && isViewAttached()) {
                            loadNextPage(true);
                        }
                    }
                });

        // The event is posted each time a request is sent, including later pages, not only when a
        // new search starts.
        EventBus.getDefault().post(SearchEvent.builder().keyword(StringUtils.toNonNullString(lifecycle.keyword)).build());
    }

    public void setKeyword(String displayKeyword) {
        lifecycle.displayKeyword = StringUtils.toNonNullString(displayKeyword);
    }

    /**
     * Only the list that matches lifecycle.type is read, in the order 0 talents, 1 courses, 2
     * sermons, 3 articles, 4 speeches. Each wrapper is tagged with that type. A null list or any
     * other type adds nothing, so that page is treated as empty.
     */
    private void addResults(List<SearchMultipleWrapper> results, SearchResultBundle data) {
            int type = lifecycle.type;
            switch (type){
                case 0: {
                    if (data.getTalents() != null) {
                        SearchMultipleWrapper wrapper;
                        for (TalentInfo info : data.getTalents()) {
                            wrapper = new SearchMultipleWrapper(type);
                            wrapper.setTalent(info);
                            results.add(wrapper);
                        }
                    }
                    break;
                }
                case 1: {
                    if (data.getCourses() != null) {
                        SearchMultipleWrapper wrapper;
                        for (CourseInfo info : data.getCourses()) {
                            wrapper = new SearchMultipleWrapper(type);
                            wrapper.setCourse(info);
                            results.add(wrapper);
                        }
                    }
                    break;
                }
                case 2: {
                    if (data.getSermons() != null) {
                        SearchMultipleWrapper wrapper;
                        for (SermonInfo info : data.getSermons()) {
                            wrapper = new SearchMultipleWrapper(type);
                            wrapper.setSermon(info);
                            results.add(wrapper);
                        }
                    }
                    break;
                }
                case 3: {
                    if (data.getArticles() != null) {
                        SearchMultipleWrapper wrapper;
                        for (Discourse info : data.getArticles()) {
                            wrapper = new SearchMultipleWrapper(type);
                            wrapper.setArticle(info);
                            results.add(wrapper);
                        }
                    }
                    break;
                }
                case 4: {
                    if (data.getSpeeches() != null) {
                        SearchMultipleWrapper wrapper;
                        for (SpeechLive info : data.getSpeeches()) {
                            wrapper = new SearchMultipleWrapper(type);
                            wrapper.setSpeech(info);
                            results.add(wrapper);
                        }
                    }
                    break;
                }
            }
    }


    @Override
    public State createLifecycle() {
        return new State();
    }

    /**
     * Per-search paging state. keyword, type and searchType describe the query, page is the next
     * page to request, generation identifies the current search, and loading blocks overlapping
     * requests.
     */
    static class State extends EmptyPresenterLifecycle {
        String keyword;
        int type;
        String searchType;
        String displayKeyword;
        int page;
        int generation;
        boolean loading;
    }

}

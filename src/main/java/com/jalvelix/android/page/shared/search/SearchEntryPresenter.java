/*
 * Drives the search entry page: local search history, hot words from the server, and keyword
 * searches shown on a SearchView. search() records the latest keyword in a field, and the filter
 * on each response compares it with the keyword that started the request. This lets only the
 * newest search reach the view. History is read from SearchHistoryPrefs, sorted newest-first off
 * the main thread and delivered back on the main thread.
 */
package com.jalvelix.android.page.shared.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.prefs.SearchHistoryPrefs;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.SearchService;
import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;
import com.jalvelix.android.model.trans.resp.data.search.HotWordsBundle;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.viewport.SearchView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索首页呈现器
 */
public class SearchEntryPresenter extends BasePresenter<SearchView, BasePresenter.EmptyPresenterLifecycle> {

    /**
     * The most recent non-empty keyword. It starts as "" and is what getKeyword() returns before
     * any search.
     */
    private String keyword = "";
    private SearchService searchService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    SearchEntryPresenter(SearchService searchService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.searchService = searchService;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void loadHistory() {
        // Without a context the prefs cannot be read, so nothing is loaded.
        if (context == null) {
            return;
        }
        // Observable.just evaluates its argument at once, so the history is read on the calling
        // thread. Only sorting runs on the computation scheduler. An empty history is filtered
        // out, and the view is then not called at all.
        Observable.just(SearchHistoryPrefs.getInstance(context).getHistory())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .filter(CollectionUtils::isNotEmpty)
                .map(SearchEntryPresenter::sortByTime)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SearchEntryPresenter.this::showHistory);
    }

    static int compareBySearchTime(SearchHistoryWrapper o1, SearchHistoryWrapper o2) {
        // The arguments are swapped to get descending order. For times 5 and 9, compare(9, 5) is
        // positive, so the entry with time 9 sorts first.
        return Long.compare(o2.getSearchTime(), o1.getSearchTime());
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    static List sortByTime(List list) throws Exception {
        Collections.sort(list, SearchEntryPresenter::compareBySearchTime);
        return list;
    }

    private void showHistory(List list) throws Exception {
        if (isViewAttached()) {
            view.showHistory(list);
        }
    }

    public void loadHotWords() {
        searchService.getHotWords()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<HotWordsBundle>() {
                    @Override
                    protected void onData(@NonNull HotWordsBundle data) {
                        if (isViewAttached()) {
                            // A null default suggestion reaches the view as an empty string.
                            view.showHotWords(StringUtils.toNonNullString(data.getDefaultSuggest()), data.getHotWords());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, int code, @NonNull String msg) {
                        super.onFailure(t, code, msg);
                    }

                });

    }

    public void search(final String keyword) {
        // null and "" are both ignored; TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // The field must be set before the request starts, because the filter below compares
        // against it.
        this.keyword = keyword;

        if (isViewAttached()) {
            view.toggleMask(true);
        }

        searchService.searchByKeyword(keyword)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .filter(bundle -> matchesKeyword(keyword, bundle))
                .subscribe(new RespSubscriber<SearchResultBundle>() {
                    @Override
                    protected void onData(@NonNull SearchResultBundle data) {

                        // True when any of the five lists is non-empty. The non-short-circuit &
                        // evaluates all five checks. For example, only courses non-empty gives
                        // !(true & false & …) = true.
                        boolean hasData = !(!CollectionUtils.isNotEmpty(data.getArticles())
                                & !CollectionUtils.isNotEmpty(data.getCourses())
                                & !CollectionUtils.isNotEmpty(data.getSermons())
                                & !CollectionUtils.isNotEmpty(data.getSpeeches())
                                &!CollectionUtils.isNotEmpty(data.getTalents()));

                        if (isViewAttached()) {
                            if (hasData) {
                                view.showSearchResult(data);
                            } else {
                                view.showNoResult();
                            }
                        }

                        trackEvent("搜索", "搜索结果_曝光", String.format("%s_%s结果", keyword, hasData ? "有" : "无"));
                    }

                    @Override
                    protected void onFailure(Throwable t, int code, @NonNull String msg) {
                        super.onFailure(t, code, msg);
                        // A null callback leaves the handling of the error entirely to
                        // ErrorHandler.
                        ErrorHandler.handle(t, msg, (ErrorHandler.ErrorCallback2) null);
                    }

                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.toggleMask(false);
                        }
                    }
                });
        // Tracked when the request is issued, before any result and regardless of outcome.
        trackEvent("搜索", "搜索", StringUtils.toNonNullString(keyword));
    }

    // drops results of a search that has since been replaced by a newer one
    private boolean matchesKeyword(String keyword, SearchResultBundle bundle) throws Exception {
        // Searching "a" and then "b" before "a" returns sets the field to "b", so the "a" bundle
        // is dropped. Repeating the same keyword lets both responses through.
        return TextUtils.equals(this.keyword, keyword);
    }

    public String getKeyword() {
        return keyword;
    }

}

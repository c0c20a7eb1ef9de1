/*
 * Pages through keyword search results of type "master" and appends each non-empty batch of
 * TalentInfo to an ISearchContentCategoryView. A SearchTalentState holds the keyword, a one-based
 * page cursor and a loading flag that allows only one request at a time. Requests stop delivering
 * once the fragment's view is destroyed.
 */
package com.jalvelix.android.page.shared.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.SearchService;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.viewport.ISearchContentCategoryView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

public class SearchTalentPresenter extends BasePresenter {

    /**
     * The page cursor starts at 1. keyword is null until setKeyword receives a non-empty value.
     */
    static class SearchTalentState extends EmptyPresenterLifecycle {
        boolean loading;
        String keyword;
        int page = 1;
    }

    /**
     * Used both as the request size and as the test for whether more pages may exist.
     */
    public static final int PAGE_SIZE = 10;

    private SearchService repository;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Override
    public PresenterLifecycle createLifecycle() {
        return newState();
    }

    @Inject
    SearchTalentPresenter(SearchService repository, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public SearchTalentState newState() {
        return new SearchTalentState();
    }

    /**
     * Null or empty keywords are ignored, so any earlier keyword stays in effect.
     */
    public void setKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            ((SearchTalentState) lifecycle).keyword = keyword;
        }
    }

    /**
     * Returns at once while a request is running, so repeated calls from scrolling do not overlap.
     */
    public void searchTalents() {
        if (((SearchTalentState) lifecycle).loading) {
            return;
        }

        ((SearchTalentState) lifecycle).loading = true;
        // The post-increment sends the current page and advances the cursor right away. For
        // example, with page at 1, page 1 is requested and the cursor becomes 2.
        repository
                .searchPaged(((SearchTalentState) lifecycle).keyword, "master",
                        ((SearchTalentState) lifecycle).page++, PAGE_SIZE)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<SearchResultBundle>() {

                    @Override
                    protected void onData(@NonNull SearchResultBundle bundle) {
                        List<TalentInfo> talents = bundle.getTalents();
                        // If the list is null or empty, the cursor steps back so the same page is
                        // requested again, and the view is not called.
                        if (CollectionUtils.isNotEmpty(talents)) {
                            // A full page suggests that more results exist. Ten results give true,
                            // while seven give false, which ends paging in the view.
                            boolean hasMore = talents.size() == PAGE_SIZE;
                            if (isViewAttached()) {
                                ((ISearchContentCategoryView) view).appendSearchContent(talents, hasMore);
                            }
                        } else {
                            ((SearchTalentState) lifecycle).page--;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int errorCode, @NonNull String error) {
                        // The cursor steps back so the page that failed is retried, and the error
                        // message goes to the shared handler without a callback.
                        super.onFailure(throwable, errorCode, error);
                        ((SearchTalentState) lifecycle).page--;
                        ErrorHandler.handle(throwable, error, (ErrorHandler.ErrorCallback) null);
                    }

                    // Runs after either outcome and reopens the presenter for the next request.
                    @Override
                    protected void onFinished() {
                        ((SearchTalentState) lifecycle).loading = false;
                    }
                });
    }

}

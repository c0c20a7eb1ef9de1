/*
 * Loads the user's favorites page by page and deletes single favorites, pushing the results to a
 * CentralContentView. Paging state lives in FavorsState. loadFavors requests pageIndex and
 * advances it at once, then rolls it back when a page comes back empty or fails, so the same page
 * is asked for again. Requests end with whichever lifecycle the presenter was built with: the
 * fragment's view when injected, or the activity when made by forActivity. The loading flag turns
 * overlapping loadFavors calls into no-ops until onFinished clears it.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.user.FavorsItem;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.FavorsCollection;
import com.jalvelix.android.page.dashboard.contract.CentralContentView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

public class FavorsPresenter extends BasePresenter<CentralContentView, FavorsPresenter.FavorsState> {

    /**
     * Items per request. Only a page holding exactly this many items is taken to mean that more
     * pages exist.
     */
    private static final int PAGE_SIZE = 12;

    private UserApi apiService;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    /**
     * Set only by forActivity. When it is non-null, bindUntilGone uses it in place of the fragment
     * provider.
     */
    private LifecycleProvider<ActivityEvent> activityLifecycleProvider;

    @Inject
    FavorsPresenter(UserApi api, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.apiService = api;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * For a page that is an activity (FavorsActivity): requests stop when it is destroyed.
     */
    public static FavorsPresenter forActivity(UserApi api, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        // The fragment provider is left null here. bindUntilGone reaches it only if the activity
        // provider set on the next line is null.
        FavorsPresenter presenter = new FavorsPresenter(api, null);
        presenter.activityLifecycleProvider = lifecycleProvider;
        return presenter;
    }

    /**
     * Returns a transformer that ends the stream at activity DESTROY when an activity provider
     * exists, and otherwise at the fragment's DESTROY_VIEW.
     */
    private <T> LifecycleTransformer<T> bindUntilGone() {
        return activityLifecycleProvider != null
                ? activityLifecycleProvider.<T>bindUntilEvent(ActivityEvent.DESTROY)
                : lifecycleProvider.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    public void setFavor(final String favorId, final FavorsItem item, final int position) {
        // Does nothing when no UserApi was supplied. On success, the attached view is told to drop
        // the item at the given position. Failures get only the base RespSubscriber handling.
        if (apiService != null) {
            apiService.deleteCollection(favorId)
                    .compose(this.<BasicResp>bindUntilGone())
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override
                        protected void onData(@NonNull BasicResp data) {
                            super.onData(data);
                            if (isViewAttached()) {
                                view.removeFavor(item, position);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
                            super.onFailure(err, errCode, errMsg);
                        }
                    });
        }
    }

    public void loadFavors(final boolean isRefresh) {
        // A call made while a request is pending is ignored, and this includes a refresh.
        if (!lifecycle.loading) {
            if (isRefresh) {
                resetPageIndex();
            }
            lifecycle.loading = true;
            // Post-increment: a refresh requests page 0 and leaves pageIndex at 1. The callbacks
            // below decrement it again if that page turns out empty or fails.
            apiService.getCollection(lifecycle.pageIndex++, PAGE_SIZE)
                    .compose(this.<FavorsCollection>bindUntilGone())
                    .subscribe(new RespSubscriber<FavorsCollection>() {
                        @Override
                        protected void onFinished() {
                            // Until this runs, every further loadFavors call does nothing.
                            lifecycle.loading = false;
                            if (isViewAttached()) {
                                view.finishRefresh();
                            }
                        }

                        @Override
                        public void onData(@NonNull FavorsCollection data) {
                            List<FavorsItem> items = data.getFavorsList();
                            boolean valid = CollectionUtils.isNotEmpty(items);
                            if (!valid) {
                                // An empty page undoes the post-increment. For example, requesting
                                // page 2 left pageIndex at 3, and this puts it back to 2, so the
                                // next load asks for page 2 again.
                                lifecycle.pageIndex--;
                            }
                            // Sticky: once any page had items, later empty pages do not switch to
                            // the empty status. A refreshed first page starts it over.
                            lifecycle.hasData = valid || (!isRefresh && lifecycle.hasData);
                            // 是否有更多
                            boolean hasMore = CollectionUtils.size(items) == PAGE_SIZE;
                            // hasMore is true only for a page of exactly 12 items: 12 gives true,
                            // while 7 or 0 gives false. A full final page therefore reports more,
                            // and the next request then comes back empty and rolls pageIndex back.
                            if (isViewAttached()) {
                                view.showFavors(isRefresh, hasMore, items);
                                // The empty status is shown only when no page since the last
                                // refresh has had items.
                                if (!valid && !lifecycle.hasData) {
                                    // Reached only when this page is empty and no page since the
                                    // last refresh had items. With isRefresh true, an empty first
                                    // page always gets here, because hasData was just set to
                                    // false.
                                    view.onItemSelected(57);
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable err,
                                                 int errCode,
                                                 @NonNull String errMsg) {
                            super.onFailure(err, errCode, errMsg);
                            // Undoes the post-increment from the request, so the next load retries
                            // the same page.
                            lifecycle.pageIndex--;
                            // If some page since the last refresh had items, the error goes to
                            // ErrorHandler with no callback. Otherwise the attached view receives
                            // 109.
                            if (lifecycle.hasData) {
                                // 有数据
                                ErrorHandler.handle(err, errMsg, (ErrorHandler.ErrorCallback) null);
                            } else {
                                // 没数据且出错
                                if (isViewAttached()) {
                                    view.onItemSelected(109);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Called only for refreshes, before the request reads pageIndex.
     */
    private void resetPageIndex() {
        lifecycle.pageIndex = 0;
    }

    @Override
    public FavorsState createLifecycle() {
        // Each call returns a fresh state: page 0, not loading, no data.
        return new FavorsState();
    }

    /**
     * pageIndex is the next page to request, loading blocks overlapping requests, and hasData
     * records whether any page since the last refreshed first page had items.
     */
    static class FavorsState extends EmptyPresenterLifecycle {
        int pageIndex = 0;
        boolean loading = false;
        boolean hasData = false;
    }
}

/*
 * Loads the user's browsing footprints in pages of 16 for a FootprintView. It has two entry points
 * that share one FootprintState. loadMore hands the whole FootprintDigest to the view and reports
 * network errors. refresh hands over only the history list, plus a flag saying whether more pages
 * exist. Both request the current pageIndex, advance it only when the returned history is
 * non-empty, and are bound to the activity's DESTROY event. The shared loading flag makes either
 * call a no-op while the other's request is pending.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.user.FootprintDigest;
import com.jalvelix.android.page.dashboard.contract.FootprintView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class FootprintPresenter extends BasePresenter<FootprintView, FootprintPresenter.FootprintState> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private UserApi apiService;

    @Inject
    FootprintPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, UserApi apiService) {
        this.lifecycleProvider = lifecycleProvider;
        this.apiService = apiService;
    }

    public void loadMore() {
        if (!lifecycle.loading) {
            lifecycle.loading = true;
            // pageIndex is not advanced when the request is made. It moves only in onData, so a
            // failure leaves it unchanged and needs no rollback.
            apiService.getFootprints(lifecycle.pageIndex, 16)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<FootprintDigest>() {
                        @Override
                        protected void onData(@NonNull FootprintDigest data) {
                            if (CollectionUtils.isNotEmpty(data.getHistory())) {
                                // An empty history keeps pageIndex where it is, so the next call
                                // asks for the same page again.
                                lifecycle.pageIndex++;
                            }
                            if (isViewAttached()) {
                                view.showFootprintDigest(data);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
                            super.onFailure(err, errCode, errMsg);
                            if (isViewAttached()) {
                                // The view hears about failures only through this loadMore path,
                                // because refresh defines no onFailure of its own.
                                view.onNetworkError();
                            }
                        }

                        @Override
                        protected void onFinished() {
                            lifecycle.loading = false;
                        }
                    });
        }
    }

    public void refresh() {
        if (!lifecycle.loading) {
            lifecycle.loading = true;
            // pageIndex is not reset here. The request uses whatever page the shared state
            // currently points to.
            apiService.getFootprints(lifecycle.pageIndex, 16)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<FootprintDigest>() {
                        @Override
                        protected void onData(@NonNull FootprintDigest data) {
                            if (CollectionUtils.isNotEmpty(data.getHistory())) {
                                lifecycle.pageIndex++;
                            }
                            // more uses >= 16: 16 items gives true and 15 gives false, so any full
                            // page invites another request.
                            boolean more = CollectionUtils.size(data.getHistory()) >= 16;
                            if (isViewAttached()) {
                                view.showLearningHistory(data.getHistory(), more);
                            }
                        }

                        @Override
                        protected void onFinished() {
                            // Clears the flag shared with loadMore, so either entry point can run
                            // again.
                            lifecycle.loading = false;
                        }
                    });
        }
    }

    @Override
    public FootprintState createLifecycle() {
        return new FootprintState();
    }

    /**
     * pageIndex is the next page to request. loading blocks overlapping requests from both
     * loadMore and refresh.
     */
    final static class FootprintState extends EmptyPresenterLifecycle {
        int pageIndex = 0;
        boolean loading = false;
    }
}

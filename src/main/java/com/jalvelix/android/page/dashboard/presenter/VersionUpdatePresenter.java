/*
 * Fetches version update information from HomeService and hands it to an attached
 * VersionUpdateCallback view, with the request tied to the activity's DESTROY event.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.biz.home.VersionUpdate;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.dashboard.views.VersionUpdateCallback;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class VersionUpdatePresenter extends
        BasePresenter<VersionUpdateCallback, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private HomeService repository;

    @Inject VersionUpdatePresenter(LifecycleProvider<ActivityEvent> lifecycle
            , HomeService repo) {
        this.repository = repo;
        this.lifecycleProvider = lifecycle;
    }

    /**
     * forced is passed through untouched; the second argument to showVersionUpdate is true when
     * getvInt() exceeds 92, so 93 gives true and 92 gives false.
     */
    public void checkVersion(final boolean forced) {
        repository.getVersionUpdate()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<VersionUpdate>() {
                    @Override protected void onData(@NonNull VersionUpdate versionUpdate) {
                        // A result arriving after the view has detached is dropped.
                        if (isViewAttached()) {
                            view.showVersionUpdate(versionUpdate, versionUpdate.getvInt() > 92, forced);
                        }
                    }
                });
    }

}

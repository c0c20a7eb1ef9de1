/*
 * Fetches the user's task and points data through UserApi.getTaskV2 and passes it to the points
 * view. The request is bound to the activity lifecycle and ends at DESTROY. The constructor is
 * protected and not annotated for injection, so instances come from the UserPointModule subclass.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.dashboard.contract.UserPointView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Loads the user's points with the rewards and coupons they can be redeemed for.
 */
public class UserPointPresenter extends BasePresenter<UserPointView, BasePresenter.PresenterLifecycle> {

    private final UserApi apiService;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;

    protected UserPointPresenter(UserApi apiService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Each call starts a new request, and no flag keeps calls from overlapping, so a second call
     * while one is in flight sends a second request.
     */
    public void loadUserPoints() {
        apiService.getTaskV2()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TaskBean>() {
                    @Override
                    protected void onData(@NonNull TaskBean data) {
                        // The view can detach before the reply arrives, so the data is dropped
                        // when no view is attached.
                        if (isViewAttached()) {
                            view.showUserPoints(data);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        // ErrorHandler runs first and whether or not a view is attached; the
                        // view's error state follows only while it is attached.
                        ErrorHandler.handle(throwable, msg, (ErrorHandler.ErrorCallback) null);
                        if (isViewAttached()) {
                            view.onNetworkError();
                        }
                    }
                });
    }
}

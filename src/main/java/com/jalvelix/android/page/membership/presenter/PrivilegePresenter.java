/*
 * Serves the membership info screen with three independent requests: privilege details for a
 * benefit code and page, an apply-reward call, and the user's profile. Each request is bound to
 * the activity lifecycle so it ends at DESTROY. Each result reaches the MembershipInfoView only
 * while it is attached. No request depends on another, so they can be called in any order.
 */
package com.jalvelix.android.page.membership.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.Privilege;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.membership.view.MembershipInfoView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class PrivilegePresenter extends BasePresenter<MembershipInfoView, BasePresenter.BasePresenterLifecycle> {

    private UserApi userService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    PrivilegePresenter(UserApi userService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.userService = userService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * code and page go straight to getPrivilege without checks; failures use RespSubscriber's
     * default handling.
     */
    public void loadPrivilege(String code, int page) {
        if (userService == null) {
            return;
        }
        userService.getPrivilege(code, page)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<Privilege>() {
                    @Override
                    protected void onData(@NonNull Privilege item) {
                        if (isViewAttached()) {
                            view.onPrivilegeLoaded(item);
                        }
                    }
                });
    }

    /**
     * Returns without effect when no UserApi was injected.
     */
    public void loadBasicResponse() {
        if (userService == null) {
            return;
        }
        userService.applyReward()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp item) {
                        if (isViewAttached()) {
                            view.onLoadFailed();
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable error, int code, @NonNull String message) {
                        // Runs the base failure handling first, then also passes the error and
                        // message to ErrorHandler with a null callback, so no follow-up action is
                        // attached.
                        super.onFailure(error, code, message);
                        ErrorHandler.handle(error, message, (ErrorHandler.ErrorCallback) null);
                    }
                });
    }

    public void loadProfileCollection() {
        if (userService == null) {
            return;
        }
        userService.getMyInfo()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    @Override
                    protected void onData(@NonNull ProfileCollection item) {
                        // A profile without a user object is ignored, so the view is never handed
                        // null.
                        if (isViewAttached() && item.getUser() != null) {
                            view.onUserInfoLoaded(item.getUser());
                        }
                    }
                });
    }
}

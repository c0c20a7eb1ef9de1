/*
 * Fetches the member's membership summary and hands it to the attached MembershipView. The request
 * is bound to the activity lifecycle so it stops at DESTROY. A result that arrives when no view is
 * attached is dropped.
 */
package com.jalvelix.android.page.membership.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.user.Membership;
import com.jalvelix.android.page.membership.view.MembershipView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class MembershipPresenter extends BasePresenter<MembershipView, BasePresenter.BasePresenterLifecycle> {

    private UserApi userService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    MembershipPresenter(UserApi userService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.userService = userService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Returns without effect if no UserApi was injected. Failures fall to RespSubscriber's default
     * handling because only onData is overridden. Repeated calls start separate requests, and each
     * delivers its own result.
     */
    public void loadMembership() {
        if (userService == null) {
            return;
        }
        userService.getMembership()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<Membership>() {
                    @Override
                    protected void onData(@NonNull Membership item) {
                        if (isViewAttached()) {
                            view.onMembershipLoaded(item);
                        }
                    }
                });
    }
}

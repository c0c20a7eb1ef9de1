/*
 * Sends account requests for a fragment's view: resetPassword submits phone, check code and new
 * password, and sendCode asks for a verification code of a given type. Both subscribe through
 * RespSubscriber and are bound to the fragment's DESTROY_VIEW event, so each stream ends when the
 * view goes away. Each failure runs the base handling first and then shows the error text on the
 * view.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.UserToken;
import com.jalvelix.android.page.dashboard.contract.LoadingView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

/**
 * Presenter for resetting the password
 */
public class AccountPresenter
        extends BasePresenter<LoadingView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private UserApi dataManager;

    @Inject
    AccountPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, UserApi dataManager) {
        this.lifecycleProvider = lifecycleProvider;
        this.dataManager = dataManager;
    }

    /**
     * On success only the loading indicator is hidden; the token passed to onData is not used
     * here.
     */
    public void resetPassword(String phone, String checkCode, String password) {
        dataManager.forgotPassword(phone, checkCode, password)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<UserToken>() {
                    @Override
                    protected void onData(@NonNull UserToken userToken) {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e, int errCode, @NonNull String errorMsg) {
                        // The base failure handling runs before the message is shown on the view.
                        super.onFailure(e, errCode, errorMsg);
                        view.showError(errorMsg);
                    }
                });
        // Runs right after subscribing, outside the callbacks, so the event is recorded on every
        // call whatever the request's outcome.
        trackEvent("重置密码", "重设密码");
    }

    /**
     * Bound to DESTROY_VIEW, like resetPassword. Only a failure reaches the view, and a success
     * leaves the view unchanged.
     */
    public void sendCode(String type) {
        dataManager.sendVerificationCode(type)
                .compose(lifecycleProvider.<BasicResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<BasicResp>() {
            @Override
            public void onFailure(Throwable e, int errCode, @NonNull String errorMsg) {
                super.onFailure(e, errCode, errorMsg);
                view.showError(errorMsg);
            }
        });
    }
}

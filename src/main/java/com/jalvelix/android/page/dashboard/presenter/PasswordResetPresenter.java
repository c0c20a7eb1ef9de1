/*
 * Runs the forgotten-password form in two steps. requestVerificationCode asks UserApi to send a
 * code to a phone number, and resetPassword then submits the number, that code and the new
 * password. Both requests end at the fragment's DESTROY_VIEW. Failures in either step go through
 * showError, which hands the error either to ErrorHandler or to the view's message. Only the reset
 * step reports success to the view or logs an analytics event.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.UserToken;
import com.jalvelix.android.page.dashboard.view.PasswordResetView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

/**
 * Forgotten password: requests a verification code for a phone number, then sets a new password
 * with that code.
 */
public class PasswordResetPresenter extends BasePresenter<PasswordResetView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private UserApi apiService;

    @Inject
    PasswordResetPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, UserApi apiService) {
        this.lifecycleProvider = lifecycleProvider;
        this.apiService = apiService;
    }

    /**
     * A failed request ends the screen's countdown so the code can be asked for again.
     */
    public void requestVerificationCode(String mobile) {
        // Only onFailure is overridden, so a successful send leaves the screen's countdown running
        // and needs no callback.
        apiService.sendVerificationCode(mobile)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onFailure(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
                        super.onFailure(err, errCode, errMsg);
                        // showError writes to the view, so it runs only inside this check; once
                        // the view has detached, only super.onFailure handles the failure.
                        if (isViewAttached()) {
                            view.resetCountdown();
                            showError(err, errCode, errMsg);
                        }
                    }
                });
    }

    /**
     * The code from requestVerificationCode is not stored here; the caller passes it back in along
     * with the same phone number.
     */
    public void resetPassword(String mobile, String verificationCode, String password) {
        apiService.forgotPassword(mobile, verificationCode, password)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<UserToken>() {
                    @Override
                    protected void onData(@NonNull UserToken data) {
                        if (isViewAttached()) {
                            view.onPasswordResetSuccess();
                        }
                        // The event is logged whether or not the view is still attached.
                        trackEvent("重置密码", "重置密码");
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
                        super.onFailure(err, errCode, errMsg);
                        if (isViewAttached()) {
                            showError(err, errCode, errMsg);
                        }
                    }
                });
    }

    /**
     * Code 0 is a failure without a server answer: the network message, if any, is toasted.
     * Other codes show the server message.
     */
    private void showError(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
        if (errCode == 0) {
            // An empty message is passed, so ErrorHandler has only the throwable to work from.
            ErrorHandler.handle(err, "", (ErrorHandler.ErrorCallback) null);
        } else {
            // Callers reach this only while the view is attached, which is why the view is used
            // here without a check.
            view.showMessage(StringUtils.toNonNullString(errMsg));
        }
    }
}

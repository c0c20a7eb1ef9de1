/*
 * Checks the inputs of the password-reset screen and sends its two requests: a verification code
 * for a phone, and a reset with phone, code and new password. checkPhone and resetPassphrase
 * validate first, show a toast for the first rule that fails, and start the request only when
 * every rule passes. Their return value says whether a request was started, not whether it
 * succeeded. Results reach the VerifyView only while it is attached, and each stream is bound to
 * end at the activity's DESTROY event.
 */
package com.jalvelix.android.page.portal.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.UserToken;
import com.jalvelix.android.page.portal.login.VerifyView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VerifyPresenter extends BasePresenter<VerifyView, BasePresenter.EmptyPresenterLifecycle> {

    /**
     * Injected through the constructor; nothing in this presenter releases it.
     */
    private UserApi accountModel;

    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    VerifyPresenter(UserApi accountModel, LifecycleProvider<ActivityEvent> lifecycle) {
        this.accountModel = accountModel;
        this.lifecycleProvider = lifecycle;
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast. A new password must be
     * 6 to 16 characters long, so "abc12" (5 characters) fails the length rule even when it is
     * repeated correctly.
     */
    @Deprecated
    public boolean validatePasswords(String oldPassword, String newPassword, String newPasswordAgain) {
        boolean passed = false;
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showResId(context, R.string.prompt_security_password_non_fill_origin);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showResId(context, R.string.prompt_security_password_non_password_set);
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_password_limit);
        } else if (TextUtils.isEmpty(newPasswordAgain)) {
            ToastUtils.showResId(context, R.string.prompt_security_password_repeat_empty);
        } else if (!TextUtils.equals(newPassword, newPasswordAgain)) {
            ToastUtils.showResId(context, R.string.prompt_security_password_update_not_equals_twice);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * Example: with phone and code filled, a valid phone and the password "secret7" (7
     * characters), every check passes and the reset is sent; an empty password shows the length
     * toast instead.
     */
    public boolean resetPassphrase(String phone, String verification, String password) {
        boolean submitted = false;
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verification)) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_empty_verification);
        } else if (!ClickUtils.isValidPhoneNo(phone)) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_phone_no_regex);
        } else if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_password_limit);
        } else {
            // Named register, but it sends forgotPassword with the same three values.
            register(phone, verification, password);
            submitted = true;
        }
        return submitted;
    }

    public boolean checkPhone(String phone) {
        boolean submitted = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_empty_phone_no);
        } else if (!ClickUtils.isValidPhoneNo(phone)) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_phone_no_regex);
        } else {
            sendVerificationCode(phone);
            submitted = true;
        }
        return submitted;
    }

    private void sendVerificationCode(@NonNull String phone) {
        // Repeats the emptiness check, so an empty phone returns here without sending a request.
        if (TextUtils.isEmpty(phone)) return;
        accountModel.sendVerificationCode(phone)
                .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    public void onData(@NonNull BasicResp basicResp) {
                        if (isViewAttached()) {
                            view.onVerificationCodeSent();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int rCode, @NonNull String msg) {
                        super.onFailure(error, rCode, msg);
                        if (isViewAttached()) {
                            // Code 0 defers to ErrorHandler before showing an error without text;
                            // any other code shows the server message.
                            switch (rCode) {
                                case 0:
                                    ErrorHandler.handle(error, () -> view.showError(""));
                                    break;
                                default:
                                    view.showError(StringUtils.toNonNullString(msg));
                                    break;
                            }
                        }
                    }
                });
    }

    private void register(@NonNull String phone, @NonNull String verification, @NonNull String password) {
        accountModel.forgotPassword(phone, verification, password)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<UserToken>() {
                    @Override
                    protected void onData(@NonNull UserToken userToken) {
                        if (isViewAttached()) {
                            // Success is reported with 1; the returned UserToken itself is not
                            // used.
                            view.onSucceed(1);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, int rCode, @NonNull String given) {
                        super.onFailure(error, rCode, given);
                        if (isViewAttached()) {
                            switch (rCode) {
                                case 0:
                                    ErrorHandler.handle(error, () -> view.onFailure(1, ""));
                                    break;
                                default:
                                    // Same split as for the code request, but reported through
                                    // onFailure with type 1.
                                    view.onFailure(1, StringUtils.toNonNullString(given));
                                    break;
                            }
                        }
                    }
                });
    }
}

package com.jalvelix.android.page.portal.login;

import android.support.annotation.NonNull;

/**
 * The passphrase setup screen as VerifyPresenter sees it. The presenter reports through
 * onVerificationCodeSent, showError, onSucceed and onFailure; the screen handles them as
 * initContentView (starts the code countdown), onVerificationError, onResetSucceeded and
 * onResetFailed.
 */
public interface VerifyView {

    void initContentView();

    void onVerificationError(@NonNull String message);

    /**
     * type 1: password reset; any other type: password update.
     */
    void onResetSucceeded(int type);

    void onResetFailed(int type, @NonNull String message);

    default void onVerificationCodeSent() {
        initContentView();
    }

    default void showError(String message) {
        onVerificationError(message != null ? message : "");
    }

    default void onSucceed(int type) {
        onResetSucceeded(type);
    }

    default void onFailure(int type, String message) {
        onResetFailed(type, message != null ? message : "");
    }
}

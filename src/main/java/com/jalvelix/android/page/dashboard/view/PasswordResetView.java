package com.jalvelix.android.page.dashboard.view;

/**
 * Callbacks of the reset-password form: the code request failed (countdown ends early), the reset
 * succeeded, or a message for the user.
 */
public interface PasswordResetView {

    void resetCountdown();

    void onPasswordResetSuccess();

    void showMessage(String msg);
}

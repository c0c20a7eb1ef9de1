package com.jalvelix.android.page.dashboard.view;

/**
 * Callback of the password change form once the server accepted the new password.
 */
public interface ModifyPasswordView {

    void onPasswordModified();
}

/*
 * Defines the sign-in, sign-up and verification action strings plus a callback taking an action, a
 * flag and content.
 */
package com.jalvelix.android.page.portal.login;

public interface LoginActions {

    String ACTION_SIGN_IN = "action_sign_in";

    String ACTION_SIGN_UP = "action_sign_up";

    String ACTION_VERIFICATION = "action_verification";

    void onLoginAction(String action, boolean flag, String content);

}

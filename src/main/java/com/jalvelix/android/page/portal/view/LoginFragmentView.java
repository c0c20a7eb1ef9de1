package com.jalvelix.android.page.portal.view;

/**
 * A page of LoginActivity. The activity forwards the result of a login action (action_sign_in,
 * action_sign_up, action_verification) to the page that started it.
 */
public interface LoginFragmentView {

    void onActionResult(String action, boolean success, String data);
}

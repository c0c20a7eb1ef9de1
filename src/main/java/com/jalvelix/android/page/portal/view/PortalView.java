package com.jalvelix.android.page.portal.view;

import com.jalvelix.android.page.portal.login.ILoginView;

/**
 * A login or sign-up screen as LoginPresenter sees it. The presenter's callbacks arrive as
 * onRegisterResult (login succeeded, 1 for a new user), onError (login failed) and onActionResult
 * (result of an action); the screens set up their content themselves.
 */
public interface PortalView extends ILoginView {

    void onRegisterResult(int registerResult);

    void onError(int reason, String message);

    void onLoadingHidden();

    void onActionResult(String action, boolean success, String data);

    @Override
    default void onLoginSucceed(int call) {
        onRegisterResult(call);
    }

    @Override
    default void onLoginFailure(int call, @org.jetbrains.annotations.Nullable String msg) {
        onError(call, msg);
    }

    @Override
    default void onLoginAction(String action, boolean flag, String content) {
        onActionResult(action, flag, content);
    }

    @Override
    default void initContentView() {
    }
}

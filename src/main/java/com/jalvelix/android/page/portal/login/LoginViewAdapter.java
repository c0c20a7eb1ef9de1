package com.jalvelix.android.page.portal.login;

import com.jalvelix.android.page.home.view2.HomeBaseView;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\0 \n2\u00020\u00012\u00020\u0002:\u0001\nJ\u001a\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH&J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u000b", d2 = {"Lcom/jalvelix/android/page/portal/viewport/ILoginView;",
        "Lcom/jalvelix/android/page/home/viewport/BaseView;", "Lcom/jalvelix/android/page/portal/viewport/LoginView;",
        "onLoginFailure", "", "call", "", "msg", "", "onLoginSucceed", "Companion", "app_RCRelease"})
public abstract class LoginViewAdapter implements HomeBaseView, LoginActions {
}

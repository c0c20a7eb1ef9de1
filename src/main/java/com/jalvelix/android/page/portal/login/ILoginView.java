package com.jalvelix.android.page.portal.login;

import com.jalvelix.android.page.home.view2.HomeBaseView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\0 \n2\u00020\u00012\u00020\u0002:\u0001\nJ\u001a\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH&J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u000b", d2 = {"Lcom/jalvelix/android/page/portal/viewport/ILoginView;",
        "Lcom/jalvelix/android/page/home/viewport/BaseView;", "Lcom/jalvelix/android/page/portal/viewport/LoginView;",
        "onLoginFailure", "", "call", "", "msg", "", "onLoginSucceed", "Companion", "app_RCRelease"})
public interface ILoginView extends HomeBaseView, LoginActions {

    void onLoginSucceed(int call);

    void onLoginFailure(int call, @org.jetbrains.annotations.Nullable String msg);

    int SIGN_IN_MODE = 0;
    int SIGN_UP_MODE = 1;

    Companion Companion = new Companion(null);

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/jalvelix/android/page/portal/viewport/ILoginView$Companion;", "", "()V", "TYPE_SIGN_IN", "", "TYPE_SIGN_UP", "app_RCRelease"})
    final class Companion {
        public static final int TYPE_SIGN_IN = 0;
        public static final int TYPE_SIGN_UP = 1;

        private Companion() {}

        // Synthetic constructor taking Kotlin's default-constructor marker
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}

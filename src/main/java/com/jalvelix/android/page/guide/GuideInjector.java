package com.jalvelix.android.page.guide;

import b.k;

import com.jalvelix.android.di.component.BaseComponent;

import e.s;

import org.b.a.d_2;

@k @s(
        a = 1, b = {1, 1, 6}, c = {1, 0, 1}, d = "\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0006H&\u00a8\u0006\u0007"
        , e = {"Lcom/jalvelix/android/page/guide/GuideComponent;", "Lcom/jalvelix/android/injector/base/BaseComponent;", "inject", "", "activity", "Lcom/jalvelix/android/page/guide/GuideIntroActivity;", "Lcom/jalvelix/android/page/guide/SplashActivity;", "app_RCRelease"}
)
public interface GuideInjector extends BaseComponent {

  void inject(@d_2 GuideIntroActivity activity);

  void inject(@d_2 SplashActivity activity);

}

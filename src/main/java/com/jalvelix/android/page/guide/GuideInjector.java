package com.jalvelix.android.page.guide;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Subcomponent @Metadata(
        k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0006H&\u00a8\u0006\u0007"
        , d2 = {"Lcom/jalvelix/android/page/guide/GuideComponent;", "Lcom/jalvelix/android/injector/base/BaseComponent;", "inject", "", "activity", "Lcom/jalvelix/android/page/guide/GuideIntroActivity;", "Lcom/jalvelix/android/page/guide/SplashActivity;", "app_RCRelease"}
)
public interface GuideInjector extends BaseComponent {

  void inject(@NotNull GuideIntroActivity activity);

  void inject(@NotNull SplashActivity activity);

}

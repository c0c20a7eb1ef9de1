/*
 * Dagger subcomponent that fills the injected fields of the splash and guide intro activities from
 * the parent graph.
 */
package com.jalvelix.android.page.guide;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;

import org.jetbrains.annotations.NotNull;

@Subcomponent
public interface GuideInjector extends BaseComponent {

  void inject(@NotNull GuideIntroActivity activity);

  void inject(@NotNull SplashActivity activity);

}

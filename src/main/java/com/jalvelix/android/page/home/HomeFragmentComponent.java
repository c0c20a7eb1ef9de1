/*
 * Dagger subcomponent that inherits BaseComponent and fills the injectable fields of a
 * HomepageFragment through inject.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.di.component.BaseComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Subcomponent
public interface HomeFragmentComponent extends BaseComponent {
   void inject(@NotNull HomepageFragment fragment);
}

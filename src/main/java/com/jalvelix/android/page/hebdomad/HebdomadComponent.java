/*
 * Dagger subcomponent that extends BaseComponent and adds one injection entry point, for
 * SevenDaysPortalActivity.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.di.component.BaseComponent;

@dagger.Subcomponent
public interface HebdomadComponent extends BaseComponent {

	void inject(@org.jetbrains.annotations.NotNull SevenDaysPortalActivity activity);

}

/*
 * Dagger subcomponent that injects the thematic screens; RoundTablesActivity gets it from
 * ActivityComponent in createComponent and injects itself.
 */
package com.jalvelix.android.page.thematic;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;

@Subcomponent()
public interface ThematicComponent extends BaseComponent {

    void inject(ThematicRecommendActivity activity);

    void inject(RoundTablesActivity activity);

}

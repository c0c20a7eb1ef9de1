/*
 * Dagger subcomponent that declares members-injection methods for three fragment types. Each
 * inject call fills the given fragment's @Inject fields.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.page.user.LegalizeTalentFormFragment;

@dagger.Subcomponent
public interface SharedFragmentInjector extends BaseComponent {
    void inject(SearchResultDepthContentFragment fragment);

    void inject(SearchResultTalentCatalogFragment fragment);

    void inject(LegalizeTalentFormFragment fragment);
}

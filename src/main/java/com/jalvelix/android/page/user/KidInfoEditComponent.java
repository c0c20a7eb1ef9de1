/*
 * Dagger subcomponent whose one method fills the injectable fields of a KidInfoEditActivity.
 */
package com.jalvelix.android.page.user;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;

@Subcomponent
public interface KidInfoEditComponent extends BaseComponent {
    void inject(KidInfoEditActivity kidInfoEditActivity);
}

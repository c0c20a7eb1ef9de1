/*
 * Dagger subcomponent, built on BaseComponent, that fills the injected fields of an
 * AudioAlbumsFragment.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.di.component.BaseComponent;

@dagger.Subcomponent
public interface AudioAlbumsComponent extends BaseComponent {
    void inject(@org.jetbrains.annotations.NotNull AudioAlbumsFragment audioAlbumsFragment);
}

/*
 * Dagger subcomponent with field-injection entry points for four portal activities; calling inject
 * fills that activity's injected fields, such as its presenter.
 */
package com.jalvelix.android.page.portal;

import com.jalvelix.android.di.component.BaseComponent;

/**
 * <br> ClassName:   UserPortalComponent
 */

@dagger.Subcomponent
public abstract interface UserPortalComponent extends BaseComponent {
    public abstract void inject(SignInActivity activity);

    public abstract void inject(PassphraseSetupActivity activity);

    public abstract void inject(LoginActivity activity);

    public abstract void inject(SignUpActivity activity);
}

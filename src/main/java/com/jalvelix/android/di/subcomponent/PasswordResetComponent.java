package com.jalvelix.android.di.subcomponent;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.page.dashboard.ModifyPasswordFragment;
import com.jalvelix.android.page.dashboard.ResetPasswordFragment;

/**
 * The two password forms of UpdatePassWordActivity; each gets its presenter injected.
 */
@dagger.Subcomponent
public interface PasswordResetComponent extends BaseComponent {

    void inject(ModifyPasswordFragment fragment);

    void inject(ResetPasswordFragment fragment);
}

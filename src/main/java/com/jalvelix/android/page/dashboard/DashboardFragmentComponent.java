package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.di.component.BaseComponent;

/**
 * A dashboard fragment gets injected fields only if it is listed here with its own overload.
 */
@dagger.Subcomponent
public interface DashboardFragmentComponent extends BaseComponent {
    void inject(FavorsContentFragment fragment);

    void inject(FollowingTalentsFragment fragment);

    void inject(MessageLetterFragment fragment);

    void inject(PersonalLetterFragment fragment);
}

/*
 * Dagger-style factory that builds a new DlnaVideoPresenter on each get(). It takes the activity
 * lifecycle provider from its Provider, calls the constructor, then runs the MembersInjector on
 * the presenter. Nothing is cached between calls.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class DlnaVideoPresenterFactory implements Factory<DlnaVideoPresenter> {
    private final MembersInjector<DlnaVideoPresenter> membersInjector;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public DlnaVideoPresenterFactory(MembersInjector<DlnaVideoPresenter> membersInjector,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // These checks run only with Java assertions enabled; otherwise a null argument is stored
        // as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public DlnaVideoPresenter get() {
        return newInstance();
    }

    /**
     * Member injection runs after the constructor, so injected members are not available inside
     * it.
     */
    public DlnaVideoPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new DlnaVideoPresenter(lifecycleProvider.get()));
    }

    public static Factory<DlnaVideoPresenter> create(
            MembersInjector<DlnaVideoPresenter> membersInjector,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new DlnaVideoPresenterFactory(membersInjector, lifecycleProvider);
    }
}

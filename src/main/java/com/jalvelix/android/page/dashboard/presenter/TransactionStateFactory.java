/*
 * Dagger factory that produces VersionUpdatePresenter instances. On every get call it reads the
 * lifecycle and HomeService providers, constructs a new presenter with them, runs the members
 * injector on it, and returns it. No instance is kept between calls.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class TransactionStateFactory implements Factory<VersionUpdatePresenter> {

    private final MembersInjector<VersionUpdatePresenter> membersInjector;

    private final Provider<LifecycleProvider<ActivityEvent>>
            lifecycleProvider;

    private final Provider<HomeService> homeServiceProvider;

    @Override
    public VersionUpdatePresenter get() {
        return createState();
    }

    public TransactionStateFactory(
            MembersInjector<VersionUpdatePresenter> membersInjector,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<HomeService> homeServiceProvider) {
        // These checks apply only when Java assertions are enabled. Without them, a null provider
        // surfaces later as a NullPointerException inside createState.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert homeServiceProvider != null;
        this.homeServiceProvider = homeServiceProvider;
    }

    public VersionUpdatePresenter createState() {
        // The constructor takes the lifecycle provider first and the HomeService second, unlike
        // the presenter factories that take the repository first.
        return MembersInjectors.injectMembers(
                membersInjector,
                new VersionUpdatePresenter(lifecycleProvider.get(), homeServiceProvider.get()));
    }

    /**
     * Static creation method that passes its three providers straight to the constructor.
     */
    public static Factory<VersionUpdatePresenter> create(
            MembersInjector<VersionUpdatePresenter> membersInjector,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<HomeService> homeServiceProvider) {
        return new TransactionStateFactory(membersInjector, lifecycleProvider, homeServiceProvider);
    }
}

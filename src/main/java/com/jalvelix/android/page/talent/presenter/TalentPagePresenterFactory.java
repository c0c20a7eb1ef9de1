/*
 * Links Dagger's providers to the presenter's @Inject constructor. The repository and lifecycle
 * provider are read from their providers at each get() rather than when the factory is built, so
 * the providers' scoping decides whether presenters share those instances. create() is the static
 * entry point that returns the factory.
 */
package com.jalvelix.android.page.talent.presenter;

import com.jalvelix.android.model.api.ContentRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for TalentPagePresenter. Each get() builds a new presenter from fresh provider values and
 * then runs members injection on it.
 */
public final class TalentPagePresenterFactory implements Factory<TalentPagePresenter> {
    private final MembersInjector<TalentPagePresenter> membersInjector;
    private final Provider<ContentRepository> dataServiceProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

    public TalentPagePresenterFactory(MembersInjector<TalentPagePresenter> membersInjector, Provider<ContentRepository> dataServiceProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
        // These checks are Java assert statements and run only when assertions are enabled.
        // Otherwise a null provider is stored and surfaces as a NullPointerException when get()
        // calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        assert lifecycleProviderProvider != null;
        this.lifecycleProviderProvider = lifecycleProviderProvider;
    }

    @Override
    public TalentPagePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new TalentPagePresenter(dataServiceProvider.get(), lifecycleProviderProvider.get()));
    }

    /**
     * Returns the Factory interface type, so callers depend only on get().
     */
    public static Factory<TalentPagePresenter> create(MembersInjector<TalentPagePresenter> membersInjector, Provider<ContentRepository> dataServiceProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
        return new TalentPagePresenterFactory(membersInjector, dataServiceProvider, lifecycleProviderProvider);
    }

}

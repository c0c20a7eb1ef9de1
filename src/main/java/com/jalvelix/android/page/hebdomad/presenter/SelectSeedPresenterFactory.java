/*
 * Builds SelectSeedPresenter instances for Dagger. Each get() call creates a new presenter from
 * the current lifecycle and TaskService providers, then runs the members injector on it. create is
 * a static entry point that only calls the constructor.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.TaskService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectSeedPresenterFactory implements Factory<SelectSeedPresenter> {
    /**
     * Members injector applied to every presenter after it is constructed.
     */
    private final MembersInjector<SelectSeedPresenter> presenterProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
    private final Provider<TaskService> seedModelProvider;

    public SelectSeedPresenterFactory(
            MembersInjector<SelectSeedPresenter> presenterProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<TaskService> seedModelProvider) {
        // These null checks run only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert seedModelProvider != null;
        this.seedModelProvider = seedModelProvider;
    }

    @Override
    public SelectSeedPresenter get() {
        return MembersInjectors.injectMembers(
                presenterProvider, new SelectSeedPresenter(lifecycleProvider.get(), seedModelProvider.get()));
    }

    public static Factory<SelectSeedPresenter> create(
            MembersInjector<SelectSeedPresenter> presenterProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<TaskService> seedModelProvider) {
        return new SelectSeedPresenterFactory(presenterProvider, lifecycleProvider, seedModelProvider);
    }
}

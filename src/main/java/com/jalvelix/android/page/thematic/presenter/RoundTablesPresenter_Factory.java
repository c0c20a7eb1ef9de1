/*
 * Builds a RoundTablesPresenter on each get() call. It takes a ThematicApi and an activity
 * lifecycle provider from their providers, calls the constructor, then runs the members injector
 * over the new instance. create only wraps the three arguments. No instance is kept, so each get()
 * yields a separate presenter.
 */
package com.jalvelix.android.page.thematic.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.ThematicApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class RoundTablesPresenter_Factory implements Factory<RoundTablesPresenter> {
    private final MembersInjector<RoundTablesPresenter> presenterMembersInjector;
    private final Provider<ThematicApi> dataManagerProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public RoundTablesPresenter_Factory(MembersInjector<RoundTablesPresenter> presenterMembersInjector, Provider<ThematicApi> dataManagerProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // Checked only when assertions are enabled at run time; otherwise a null argument surfaces
        // later, in get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public RoundTablesPresenter get() {
        return MembersInjectors.injectMembers(presenterMembersInjector, new RoundTablesPresenter(dataManagerProvider.get(), lifecycleProvider.get()));
    }

    public static Factory<RoundTablesPresenter> create(MembersInjector<RoundTablesPresenter> presenterMembersInjector, Provider<ThematicApi> dataManagerProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new RoundTablesPresenter_Factory(presenterMembersInjector, dataManagerProvider, lifecycleProvider);
    }
}

/*
 * Provides ScheduleProgressAdapter instances for dependency injection. Each get call takes a
 * Context from the provider, constructs a new adapter with it and runs the members injector on it
 * before returning. create is a static shortcut to the constructor.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleProgressAdapterFactory implements Factory<ScheduleProgressAdapter> {

    private final MembersInjector<ScheduleProgressAdapter> scheduleProgressAdapterMembersInjector;
    private final Provider<Context> contextProvider;

    public ScheduleProgressAdapterFactory(
            MembersInjector<ScheduleProgressAdapter> scheduleProgressAdapterMembersInjector,
            Provider<Context> contextProvider) {
        // These asserts run only with assertions enabled; otherwise a null context provider is
        // stored and fails when get calls it.
        assert scheduleProgressAdapterMembersInjector != null;
        this.scheduleProgressAdapterMembersInjector = scheduleProgressAdapterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ScheduleProgressAdapter get() {
        return MembersInjectors.injectMembers(
                scheduleProgressAdapterMembersInjector,
                new ScheduleProgressAdapter(contextProvider.get()));
    }

    public static Factory<ScheduleProgressAdapter> create(
            MembersInjector<ScheduleProgressAdapter> scheduleProgressAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new ScheduleProgressAdapterFactory(
                scheduleProgressAdapterMembersInjector, contextProvider);
    }
}

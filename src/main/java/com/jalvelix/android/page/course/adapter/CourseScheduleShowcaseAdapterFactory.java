/*
 * Provides CourseScheduleShowcaseAdapter instances for dependency injection. On each get call it
 * takes a Context from the provider and constructs the adapter with it, which also fixes the
 * banner resize size for that context. It then runs the members injector before returning the
 * adapter; create is a static shortcut to the constructor.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseScheduleShowcaseAdapterFactory implements Factory<CourseScheduleShowcaseAdapter> {

    private final MembersInjector<CourseScheduleShowcaseAdapter> courseScheduleShowcaseAdapterMembersInjector;
    private final Provider<Context> contextProvider;

    public CourseScheduleShowcaseAdapterFactory(
            MembersInjector<CourseScheduleShowcaseAdapter> courseScheduleShowcaseAdapterMembersInjector,
            Provider<Context> contextProvider) {
        // Both argument checks are asserts, so with assertions off a null provider is accepted
        // here and fails only when get calls it.
        assert courseScheduleShowcaseAdapterMembersInjector != null;
        this.courseScheduleShowcaseAdapterMembersInjector =
                courseScheduleShowcaseAdapterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CourseScheduleShowcaseAdapter get() {
        return MembersInjectors.injectMembers(
                courseScheduleShowcaseAdapterMembersInjector,
                new CourseScheduleShowcaseAdapter(contextProvider.get()));
    }

    public static Factory<CourseScheduleShowcaseAdapter> create(
            MembersInjector<CourseScheduleShowcaseAdapter> courseScheduleShowcaseAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new CourseScheduleShowcaseAdapterFactory(
                courseScheduleShowcaseAdapterMembersInjector, contextProvider);
    }
}

/*
 * Provides CoursePlaceholderAdapter instances for dependency injection: get builds a new adapter
 * and runs the members injector on it, and create wraps a given injector in a new factory.
 */
package com.jalvelix.android.page.course.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CoursePlaceholderAdapterFactory implements Factory<CoursePlaceholderAdapter> {

    private final MembersInjector<CoursePlaceholderAdapter> coursePlaceholderAdapterMembersInjector;

    public CoursePlaceholderAdapterFactory(
            MembersInjector<CoursePlaceholderAdapter> coursePlaceholderAdapterMembersInjector) {
        // The null check is an assert, so it is skipped unless assertions are enabled at runtime,
        // and a null injector is then stored as is.
        assert coursePlaceholderAdapterMembersInjector != null;
        this.coursePlaceholderAdapterMembersInjector = coursePlaceholderAdapterMembersInjector;
    }

    @Override
    public CoursePlaceholderAdapter get() {
        return MembersInjectors.injectMembers(
                coursePlaceholderAdapterMembersInjector, new CoursePlaceholderAdapter());
    }

    public static Factory<CoursePlaceholderAdapter> create(
            MembersInjector<CoursePlaceholderAdapter> coursePlaceholderAdapterMembersInjector) {
        return new CoursePlaceholderAdapterFactory(coursePlaceholderAdapterMembersInjector);
    }
}

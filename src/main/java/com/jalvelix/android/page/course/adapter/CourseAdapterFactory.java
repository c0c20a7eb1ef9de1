/*
 * Provides CourseAdapter instances for dependency injection: each get call creates a new adapter
 * and runs the members injector on it before returning it, so no two calls share an instance.
 */
package com.jalvelix.android.page.course.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseAdapterFactory implements Factory<CourseAdapter> {

    private final MembersInjector<CourseAdapter> courseAdapterMembersInjector;

    public CourseAdapterFactory(MembersInjector<CourseAdapter> courseAdapterMembersInjector) {
        // Checked only when assertions are enabled.
        assert courseAdapterMembersInjector != null;
        this.courseAdapterMembersInjector = courseAdapterMembersInjector;
    }

    @Override
    public CourseAdapter get() {
        return MembersInjectors.injectMembers(
                courseAdapterMembersInjector, new CourseAdapter());
    }

    public static Factory<CourseAdapter> create(
            MembersInjector<CourseAdapter> courseAdapterMembersInjector) {
        return new CourseAdapterFactory(courseAdapterMembersInjector);
    }
}

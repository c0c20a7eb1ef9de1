/*
 * Builds a new CourseShelfPresenter on each get(): it pulls UserApi and the activity lifecycle
 * provider from their providers, passes them to the constructor in that order, then runs the
 * members injector on the instance and returns it. The static create method only wraps the three
 * providers in a new factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseShelfPresenterFactory implements Factory {
    private final MembersInjector<CourseShelfPresenter> membersInjector;

    private final Provider<UserApi> dataManager;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    public CourseShelfPresenterFactory(MembersInjector<CourseShelfPresenter> membersInjector, Provider<UserApi> dataManager, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
        // These asserts only run when assertions are enabled; when they are off, a null provider
        // is not caught here and fails only once get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public CourseShelfPresenter get() {  
        return MembersInjectors.injectMembers(membersInjector, new CourseShelfPresenter(dataManager.get(), lifecycleProvider.get()));
    }

    public static Factory<CourseShelfPresenter> create(MembersInjector<CourseShelfPresenter> membersInjector, Provider<UserApi> dataManager, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
        return new CourseShelfPresenterFactory(membersInjector, dataManager, lifecycleProvider);
    }
}

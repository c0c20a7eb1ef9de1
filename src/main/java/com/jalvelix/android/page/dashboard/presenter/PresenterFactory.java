/*
 * Builds a new ProfilePresenter on each get(): it pulls a Context, the activity lifecycle provider
 * and UserApi from their providers, passes them to the constructor in that order, then runs the
 * members injector on the instance and returns it. The static create method only wraps the four
 * providers in a new factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.content.Context;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private final MembersInjector<ProfilePresenter> membersInjector;

    private final Provider<Context> context;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    private final Provider<UserApi> dataManager;

    public PresenterFactory(MembersInjector<ProfilePresenter> membersInjector, Provider<Context> context, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<UserApi> dataManager) {  
        // These asserts only run when assertions are enabled; when they are off, a null provider
        // is not caught here and fails only once get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert context != null;
        this.context = context;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert dataManager != null;
        this.dataManager = dataManager;
    }

    @Override
    public ProfilePresenter get() {  
        return MembersInjectors.injectMembers(membersInjector, new ProfilePresenter(context.get(), lifecycleProvider.get(), dataManager.get()));
    }

    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> membersInjector, Provider<Context> context, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<UserApi> dataManager) {  
        return new PresenterFactory(membersInjector, context, lifecycleProvider, dataManager);
    }
}

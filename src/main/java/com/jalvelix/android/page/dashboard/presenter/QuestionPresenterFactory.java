/*
 * Builds a new QuestionPresenter on each get(): it pulls the activity lifecycle provider and
 * UserApi from their providers, passes them to the constructor, then runs the members injector on
 * the instance and returns it. The static create method only wraps the three providers in a new
 * factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionPresenterFactory implements Factory {
    private final MembersInjector<QuestionPresenter> membersInjector;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    private final Provider<UserApi> dataManager;

    public QuestionPresenterFactory(MembersInjector<QuestionPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<UserApi> dataManager) {  
        // These asserts only run when assertions are enabled; when they are off, a null provider
        // is not caught here and fails only once get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert dataManager != null;
        this.dataManager = dataManager;
    }

    @Override
    public QuestionPresenter get() {  
        return MembersInjectors.injectMembers(membersInjector, new QuestionPresenter(lifecycleProvider.get(), dataManager.get()));
    }

    public static Factory<QuestionPresenter> create(MembersInjector<QuestionPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<UserApi> dataManager) {  
        return new QuestionPresenterFactory(membersInjector, lifecycleProvider, dataManager);
    }
}

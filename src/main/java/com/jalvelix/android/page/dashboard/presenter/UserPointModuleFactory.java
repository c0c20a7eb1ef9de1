/*
 * Dagger factory for UserPointModule. Each get call constructs a new module from fresh repository
 * and lifecycle provider values, then applies member injection before returning it. The factory
 * stores only its providers and injector, never a built instance.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class UserPointModuleFactory implements Factory<UserPointModule> {

    private final MembersInjector<UserPointModule> membersInjector;

    private final Provider<UserApi> repositoryProvider;

    private final Provider<LifecycleProvider<ActivityEvent>>
            lifecycleProvider;

    @Override
    public UserPointModule get() {
        return createPresenter();
    }

    public UserPointModuleFactory(
            MembersInjector<UserPointModule> membersInjector,
            Provider<UserApi> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        // Active only with Java assertions enabled. Otherwise a null provider is stored and fails
        // with a NullPointerException at createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
    }

    public UserPointModule createPresenter() {
        // Member injection runs after construction on the new module, and the same object is
        // returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new UserPointModule(repositoryProvider.get(), lifecycleProvider.get()));
    }

    /**
     * Static creation method that forwards its three providers to the constructor in the same
     * order.
     */
    public static Factory<UserPointModule> create(
            MembersInjector<UserPointModule> membersInjector,
            Provider<UserApi> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
        return new UserPointModuleFactory(membersInjector,
                repositoryProvider, lifecycleProvider);
    }
}

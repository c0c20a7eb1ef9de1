/*
 * Dagger factory for ExchangeMasterPresenter. create() wraps the three collaborators in a factory,
 * and each get() takes a UserApi and an activity LifecycleProvider from the providers, constructs
 * the presenter with them and runs the members injector on it before returning it.
 */
package com.jalvelix.android.page.shared.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class ExchangeMasterPresenterFactory implements Factory<ExchangeMasterPresenter>  {
  private final MembersInjector<ExchangeMasterPresenter> membersInjector;

  private final Provider<UserApi> userApiProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public ExchangeMasterPresenterFactory(
      MembersInjector<ExchangeMasterPresenter> membersInjector,
      Provider<UserApi> userApiProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // Every collaborator must be non-null. The asserts check this only when the JVM runs with
    // assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;  
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExchangeMasterPresenter get() {
    // Each call builds a new presenter and asks each provider once. Whether the API and lifecycle
    // objects are shared between presenters depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector, new ExchangeMasterPresenter(userApiProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<ExchangeMasterPresenter> create(
      MembersInjector<ExchangeMasterPresenter> membersInjector,
      Provider<UserApi> userApiProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new ExchangeMasterPresenterFactory(membersInjector, userApiProvider, lifecycleProvider);
  }
}

/*
 * Builds ConfirmOrderPresenter for Dagger: each get call takes a TransactionService and a
 * LifecycleProvider from their providers, passes them to the package-private constructor, then
 * runs the members injector on the new instance. create is the static entry point that wraps the
 * three dependencies in a factory.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.TransactionService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  private final MembersInjector<ConfirmOrderPresenter> membersInjector;
  private final Provider<TransactionService> apiProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public ConfirmOrderPresenter_Factory(
      MembersInjector<ConfirmOrderPresenter> membersInjector,
      Provider<TransactionService> apiProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null dependency is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ConfirmOrderPresenter get() {  
    // Each call builds a new presenter; MembersInjectors.injectMembers injects its members and
    // returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new ConfirmOrderPresenter(apiProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<ConfirmOrderPresenter> create(MembersInjector<ConfirmOrderPresenter> membersInjector, Provider<TransactionService> apiProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new ConfirmOrderPresenter_Factory(membersInjector, apiProvider, lifecycleProvider);
  }
}

/*
 * Dagger factory for RefundApplyPresenter. Each get() builds a new presenter from the current
 * service and lifecycle-provider values, then runs the members injector over it. Because of that
 * second step, any field or method injection declared on the presenter or its superclasses also
 * happens. create is the static entry point that wires the three dependencies.
 */
package com.jalvelix.android.page.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.TransactionService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class RefundApplyPresenter_Factory implements Factory<RefundApplyPresenter> {
  private final MembersInjector<RefundApplyPresenter> membersInjector;
  private final Provider<TransactionService> dataManagerProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

  public RefundApplyPresenter_Factory(
      MembersInjector<RefundApplyPresenter> membersInjector,
    Provider<TransactionService> dataManagerProvider,
    Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider
  ) {
    // These asserts check the providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
  }

  @Override
  public RefundApplyPresenter get() {
    // The constructor runs before the members injector, so constructor code cannot see members
    // that are injected later.
    return MembersInjectors.injectMembers(
        membersInjector, new RefundApplyPresenter(dataManagerProvider.get(), lifecycleProviderProvider.get()));
  }

  public static Factory<RefundApplyPresenter> create(
      MembersInjector<RefundApplyPresenter> membersInjector,
      Provider<TransactionService> dataManagerProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
    return new RefundApplyPresenter_Factory(membersInjector, dataManagerProvider, lifecycleProviderProvider);
  }
}

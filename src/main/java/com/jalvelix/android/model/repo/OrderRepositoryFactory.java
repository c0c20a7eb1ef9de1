/*
 * Builds OrderRepository instances for Dagger. Each get call asks the provider for a
 * TransactionService, constructs a new repository with it, then passes it to the members injector
 * to fill any injected members. Nothing is cached here, so two get calls give two separate
 * repositories; create is a static shorthand for the constructor.
 */
package com.jalvelix.android.model.repo;

import com.jalvelix.android.model.api.TransactionService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new OrderRepository on every get call.
 */
public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final MembersInjector<OrderRepository> membersInjector;
  private final Provider<TransactionService> transactionServiceProvider;

  public OrderRepositoryFactory(MembersInjector<OrderRepository> membersInjector, Provider<TransactionService> transactionServiceProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert transactionServiceProvider != null;
    this.transactionServiceProvider = transactionServiceProvider;
  }

  @Override
  public OrderRepository get() {
    // The service is fetched on every call, so the provider's own scope decides whether
    // repositories share one service.
    return MembersInjectors.injectMembers(membersInjector, new OrderRepository(transactionServiceProvider.get()));
  }

  public static Factory<OrderRepository> create(MembersInjector<OrderRepository> membersInjector, Provider<TransactionService> transactionServiceProvider) {
      return new OrderRepositoryFactory(membersInjector, transactionServiceProvider);
  }
}

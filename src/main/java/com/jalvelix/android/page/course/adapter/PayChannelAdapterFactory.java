/*
 * Supplies PayChannelAdapter instances to the dependency graph. Because the adapter's constructor
 * is package-private, this factory has to live in the same package. Each get() reads
 * contextProvider at call time, so every adapter gets the Context current then. The constructor's
 * null checks apply only when Java assertions are enabled.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new PayChannelAdapter from the current context and returns what injectMembers
 * gives for it with membersInjector.
 */
public final class PayChannelAdapterFactory implements dagger.internal.Factory<PayChannelAdapter> {
  private final dagger.MembersInjector<PayChannelAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public PayChannelAdapterFactory(dagger.MembersInjector<PayChannelAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayChannelAdapter get() {
    // The constructor runs first; member injection is then applied to the finished instance.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, 
        new PayChannelAdapter(contextProvider.get())
    );
  }

  public static dagger.internal.Factory<PayChannelAdapter> create(dagger.MembersInjector<PayChannelAdapter> membersInjector, Provider<Context> contextProvider) {
    return new PayChannelAdapterFactory(membersInjector, contextProvider);
  }
}

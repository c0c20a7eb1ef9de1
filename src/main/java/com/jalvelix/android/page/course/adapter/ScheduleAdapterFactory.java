/*
 * Supplies ScheduleAdapter instances to the dependency graph. create builds the factory from a
 * members injector and a Context provider, and each get() reads the provider at call time. This
 * way every adapter is tied to the Context current when it is requested. The constructor's
 * non-null checks take effect only with Java assertions enabled.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new ScheduleAdapter from the current context and returns what injectMembers gives
 * for it with membersInjector.
 */
public final class ScheduleAdapterFactory implements dagger.internal.Factory<ScheduleAdapter> {
  private final dagger.MembersInjector<ScheduleAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public ScheduleAdapterFactory(dagger.MembersInjector<ScheduleAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleAdapter get() {
    // Member injection is applied after construction, to the new instance, and that same instance
    // is what get() hands back.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, 
        new ScheduleAdapter(contextProvider.get())
    );
  }

  public static dagger.internal.Factory<ScheduleAdapter> create(dagger.MembersInjector<ScheduleAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ScheduleAdapterFactory(membersInjector, contextProvider);
  }
}

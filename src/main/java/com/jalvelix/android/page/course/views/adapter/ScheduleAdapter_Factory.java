/*
 * Supplies ScheduleAdapter instances to the dependency injection graph. Each get() call builds a
 * new adapter from the Context that contextProvider returns at that moment, then runs the members
 * injector on it; create is the static way to wrap both dependencies in a factory.
 */
package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleAdapter_Factory implements Factory<ScheduleAdapter> {
  private final MembersInjector<ScheduleAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public ScheduleAdapter_Factory(
      MembersInjector<ScheduleAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleAdapter get() {
    // A new adapter is made on every call and nothing is cached, so each injection point gets its
    // own instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ScheduleAdapter(contextProvider.get()));
  }

  public static Factory<ScheduleAdapter> create(
      MembersInjector<ScheduleAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new ScheduleAdapter_Factory(membersInjector, contextProvider);
  }
}

/*
 * Dagger factory for SubCourseContentAdapter. get() asks the context provider for a Context and
 * passes it to the package-private constructor, then runs the members injector over the new
 * adapter before returning it. create() and the constructor only store these two collaborators.
 */
package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new SubCourseContentAdapter from the provided activity context.
 */
public final class SubCourseContentAdapter_Factory implements Factory<SubCourseContentAdapter> {
  private final MembersInjector<SubCourseContentAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public SubCourseContentAdapter_Factory(
      MembersInjector<SubCourseContentAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubCourseContentAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SubCourseContentAdapter(contextProvider.get()));
  }

  public static Factory<SubCourseContentAdapter> create(
      MembersInjector<SubCourseContentAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new SubCourseContentAdapter_Factory(membersInjector, contextProvider);
  }
}

/*
 * Builds a QuestionListAdapter for Dagger. Each get() pulls a Context from the provider, passes it
 * to the constructor, then runs the members injector on the new adapter before returning it.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionListAdapterFactory implements Factory<QuestionListAdapter> {
  private final MembersInjector<QuestionListAdapter> questionListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public QuestionListAdapterFactory(
      MembersInjector<QuestionListAdapter> questionListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    assert questionListAdapterMembersInjector != null;
    this.questionListAdapterMembersInjector = questionListAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionListAdapter get() {
    // The context is fetched on every call, so each adapter gets whatever the provider yields at
    // that moment rather than a context stored when the factory was created.
    return MembersInjectors.injectMembers(
        questionListAdapterMembersInjector, new QuestionListAdapter(contextProvider.get()));
  }

  public static Factory<QuestionListAdapter> create(
      MembersInjector<QuestionListAdapter> questionListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new QuestionListAdapterFactory(
        questionListAdapterMembersInjector, contextProvider);
  }
}

/*
 * Dagger factory that creates a FeedbackPresenter from a UserApi provider and runs members
 * injection on it. get delegates to createPresenter, which builds a new instance on every call.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.UserApi;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;
  private final Provider<UserApi> apiServiceProvider;

  @SuppressWarnings(value = "unchecked")
  @Override
  public FeedbackPresenter get() {
    return createPresenter();
  }

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    // The null checks take effect only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public FeedbackPresenter createPresenter() {
    // The provider is queried on each call, and the injected presenter itself is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedbackPresenter(apiServiceProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<UserApi> apiServiceProvider) {
    return new FeedbackPresenter_Factory(membersInjector, apiServiceProvider);
  }
}

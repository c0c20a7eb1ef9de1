/*
 * Dagger factory that constructs a MessageLetterModule from a fragment lifecycle provider and a
 * LetterService provider, then runs members injection on it. get delegates to createPresenter,
 * which builds a new instance on every call. The static create method wires the three dependencies
 * into a factory.
 */
package com.jalvelix.android.page.dashboard.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.LetterService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

public final class TalentPresenter_Factory implements Factory<MessageLetterModule> {
  private final MembersInjector<MessageLetterModule> membersInjector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider;
  private final Provider<LetterService> talentApiProvider;

  @SuppressWarnings(value = "unchecked")
  @Override
  public MessageLetterModule get() {
    return createPresenter();
  }

  public TalentPresenter_Factory(
      MembersInjector<MessageLetterModule> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider,
      Provider<LetterService> talentApiProvider) {
    // These checks reject null arguments only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProviderProvider != null;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
    assert talentApiProvider != null;
    this.talentApiProvider = talentApiProvider;
  }

  public MessageLetterModule createPresenter() {
    // The constructor gets the lifecycle provider's value first and the service second, in the
    // order the providers were received. Both are queried on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessageLetterModule(lifecycleProviderProvider.get(), talentApiProvider.get()));
  }

  public static Factory<MessageLetterModule> create(
      MembersInjector<MessageLetterModule> membersInjector,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProviderProvider,
      Provider<LetterService> talentApiProvider) {
    return new TalentPresenter_Factory(
        membersInjector, lifecycleProviderProvider, talentApiProvider);
  }
}

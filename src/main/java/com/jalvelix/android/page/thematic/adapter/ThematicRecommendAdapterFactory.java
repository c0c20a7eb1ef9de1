/*
 * Builds ThematicRecommendAdapter for Dagger. get() takes one HomeTalentAdapter and one
 * ThematicRoundTableAdapter from the providers and hands them to the constructor, which wires
 * their listeners. It then runs the members injector on the finished instance before returning it.
 * Whether repeated calls yield new nested adapters depends on how the providers are scoped. create
 * only wraps the constructor.
 */
package com.jalvelix.android.page.thematic.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.page.home.adapter.HomeTalentAdapter;

import javax.inject.Provider;

public final class ThematicRecommendAdapterFactory implements Factory<ThematicRecommendAdapter> {
  private final MembersInjector<ThematicRecommendAdapter> adapterMembersInjector;

  private final Provider<HomeTalentAdapter> homeTalentAdapterProvider;

  private final Provider<ThematicRoundTableAdapter> roundTableAdapterProvider;

  public ThematicRecommendAdapterFactory(
      MembersInjector<ThematicRecommendAdapter> adapterMembersInjector,
      Provider<HomeTalentAdapter> homeTalentAdapterProvider,
      Provider<ThematicRoundTableAdapter> roundTableAdapterProvider) {
    // These null checks are asserts, so they run only when assertions are enabled. Otherwise a
    // null provider surfaces later, when get() calls it.
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
    assert homeTalentAdapterProvider != null;
    this.homeTalentAdapterProvider = homeTalentAdapterProvider;
    assert roundTableAdapterProvider != null;
    this.roundTableAdapterProvider = roundTableAdapterProvider;
  }

  @Override
  public ThematicRecommendAdapter get() {
    // Construction happens before member injection, so the constructor can rely only on its two
    // arguments, never on injected fields.
    return MembersInjectors.injectMembers(
        adapterMembersInjector,
        new ThematicRecommendAdapter(
            homeTalentAdapterProvider.get(), roundTableAdapterProvider.get()));
  }

  public static Factory<ThematicRecommendAdapter> create(
      MembersInjector<ThematicRecommendAdapter> adapterMembersInjector,
      Provider<HomeTalentAdapter> homeTalentAdapterProvider,
      Provider<ThematicRoundTableAdapter> roundTableAdapterProvider) {
    return new ThematicRecommendAdapterFactory(
        adapterMembersInjector, homeTalentAdapterProvider, roundTableAdapterProvider);
  }
}

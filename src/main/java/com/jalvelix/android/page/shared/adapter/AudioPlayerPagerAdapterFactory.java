/*
 * Dagger factory that builds a new AudioPlayerPagerAdapter on each get() call. It runs the
 * supplied members injector over that adapter before returning it.
 */
package com.jalvelix.android.page.shared.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AudioPlayerPagerAdapterFactory implements Factory<AudioPlayerPagerAdapter> {
  private final MembersInjector<AudioPlayerPagerAdapter> provider;

  public AudioPlayerPagerAdapterFactory(MembersInjector<AudioPlayerPagerAdapter> provider) {
    // This is a Java assert, so the null check runs only when assertions are enabled at runtime.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AudioPlayerPagerAdapter get() {
    return MembersInjectors.injectMembers(provider, new AudioPlayerPagerAdapter());
  }

  public static Factory<AudioPlayerPagerAdapter> create(MembersInjector<AudioPlayerPagerAdapter> provider) {
    return new AudioPlayerPagerAdapterFactory(provider);
  }
}

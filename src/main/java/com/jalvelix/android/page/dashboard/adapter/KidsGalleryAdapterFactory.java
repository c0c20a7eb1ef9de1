/*
 * Supplies KidsGalleryAdapter instances for Dagger: each get() makes a new adapter with the
 * no-argument constructor, runs the members injector on it and returns that same instance.
 */
package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KidsGalleryAdapterFactory implements Factory<KidsGalleryAdapter> {
  private final MembersInjector<KidsGalleryAdapter> membersInjector;

  public KidsGalleryAdapterFactory(MembersInjector<KidsGalleryAdapter> membersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public KidsGalleryAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new KidsGalleryAdapter());
  }

  public static Factory<KidsGalleryAdapter> create(MembersInjector<KidsGalleryAdapter> membersInjector) {
    return new KidsGalleryAdapterFactory(membersInjector);
  }
}

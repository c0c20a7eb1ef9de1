/*
 * Dagger factory that builds an ImageBannerAdapter with its no-argument constructor on each get
 * call and runs the members injector on it before returning it.
 */
package com.jalvelix.android.page.home.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageBannerAdapterFactory implements Factory<ImageBannerAdapter> {
  private final MembersInjector<ImageBannerAdapter> membersInjector;

  public ImageBannerAdapterFactory(MembersInjector<ImageBannerAdapter> membersInjector) {  
      assert membersInjector != null;
      // The null assertion above takes effect only when assertions are enabled.
      this.membersInjector = membersInjector;  
  }

  @Override
  public ImageBannerAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new ImageBannerAdapter());  
  }

  public static Factory<ImageBannerAdapter> create(MembersInjector<ImageBannerAdapter> membersInjector) {    return new ImageBannerAdapterFactory(membersInjector);
  }

}

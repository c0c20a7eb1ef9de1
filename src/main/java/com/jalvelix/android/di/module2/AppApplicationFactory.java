/*
 * Provider of the application instance: get and provideApplication call
 * AppModule.provideApplication on every request, returning the object the module was built with,
 * and reject null.
 */
package com.jalvelix.android.di.module2;

import com.jalvelix.android.JalvelixApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppApplicationFactory implements Factory<JalvelixApplication> {
  private final AppModule module;

  public AppApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JalvelixApplication get() {
    return provideApplication();
  }

  public JalvelixApplication provideApplication() {
    // A module constructed with a null application passes construction but fails here on the first
    // request.
    return Preconditions.checkNotNull(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JalvelixApplication> create(AppModule module) {
    return new AppApplicationFactory(module);
  }

  /** Proxies {@link AppModule#provideApplication()}. */
  public static JalvelixApplication proxyProvideApplication(AppModule instance) {
    // Returns the module's value unchecked, so null passes through.
    return instance.provideApplication();
  }
}

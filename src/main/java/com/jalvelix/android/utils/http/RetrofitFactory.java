/*
 * Dagger factory that supplies a Retrofit instance by delegating to NetworkModule.provideRetrofit,
 * and fails fast with a NullPointerException if the module returns null.
 */
package com.jalvelix.android.utils.http;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Each get call invokes the module method again, so whether callers share one Retrofit depends
    // on provideRetrofit itself or on a scoping wrapper around this factory.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule module) {
    return new RetrofitFactory(module);
  }

  /** Proxies {@link com.jalvelix.android.utils.http.NetworkModule#provideRetrofit()}. */
  public static Retrofit provideRetrofitProxy(NetworkModule instance) {
    return instance.provideRetrofit();
  }
}

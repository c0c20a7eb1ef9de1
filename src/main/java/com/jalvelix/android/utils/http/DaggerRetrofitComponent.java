/*
 * Hand-wired RetrofitComponent. The builder supplies a NetworkModule, initialize wraps the
 * module's Retrofit provider, and getRetrofit reads through that wrapper.
 */
package com.jalvelix.android.utils.http;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRetrofitComponent implements RetrofitComponent {
  private Provider<Retrofit> retrofitProvider;

  private DaggerRetrofitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new instance of this component.
   *
   * <p>This method is equivalent to calling {@code DaggerRetrofitComponent.builder().build()}.
   */
  public static RetrofitComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value it provides, so every getRetrofit call on one component
    // returns the same Retrofit instance.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule));
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public RetrofitComponent build() {
      // Creating the default module runs NetworkModule's constructor, which builds the HTTP client
      // and Retrofit at once.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerRetrofitComponent(this);
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      // Rejects null up front, so build only falls back to a default module when the setter was
      // never called.
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}

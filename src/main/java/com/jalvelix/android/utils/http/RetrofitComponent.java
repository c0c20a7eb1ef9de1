/*
 * Dagger component that exposes the singleton Retrofit supplied through NetworkModule.
 */
package com.jalvelix.android.utils.http;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Component(modules = NetworkModule.class)
@Singleton
public interface RetrofitComponent {
    Retrofit getRetrofit();
}

package com.jalvelix.android.utils.http;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@b.d_2(a = NetworkModule.class)
@Singleton
public interface RetrofitComponent {
    Retrofit getRetrofit();
}

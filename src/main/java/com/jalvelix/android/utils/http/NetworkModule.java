/*
 * Dagger module that builds one Retrofit instance in its constructor and returns it from
 * provideRetrofit. The OkHttp client uses 15-second connect and read timeouts. As an application
 * interceptor, HostSelectionInterceptor rewrites the URL before the network interceptors run. The
 * network interceptors run in the order they are added: device info, version, Stetho in debug
 * builds, and ErrorInterceptor last, which puts it nearest to the network.
 */
package com.jalvelix.android.utils.http;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.DevOptionsHelper;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {
    private static final int TIMEOUT_SECONDS = 15;

    private Retrofit retrofit;

    public static NetworkModule create() {
        return new NetworkModule();
    }

    public NetworkModule() {
        initRetrofit();
    }

    @dagger.Provides
    @Singleton
    Retrofit provideRetrofit() {
        return this.retrofit;
    }

    private void initRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // Loads the saved host before the interceptor is registered. setHost ignores an empty
        // string, so with no saved host, requests go to the base URL unchanged.
        HostSelectionInterceptor.INSTANCE.setHost(DevOptionsHelper.INSTANCE.loadServerHost());
        clientBuilder.addInterceptor(HostSelectionInterceptor.INSTANCE);
        clientBuilder.addNetworkInterceptor(new DeviceInfoInterceptor());
        clientBuilder.addNetworkInterceptor(new VersionHeaderInterceptor());
        if (AppStats.isDebug) {
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
            // Added after host selection, so in debug builds Chuck records the request after the
            // host has been rewritten.
            clientBuilder.addInterceptor(new com.readystatesoftware.chuck.ChuckInterceptor(JalvelixApplication.getInstance()));
        }
        clientBuilder.addNetworkInterceptor(new ErrorInterceptor());

        // This base URL host is the one HostSelectionInterceptor looks for when deciding whether
        // to redirect a request.
        this.retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();
    }
}

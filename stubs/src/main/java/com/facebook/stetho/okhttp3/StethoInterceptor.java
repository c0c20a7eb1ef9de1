// Stand-in for com.facebook.stetho:stetho-okhttp3 (not served by any registry):
// StethoInterceptor. Written from the app's caller (utils/http/NetworkModule, debug builds only).
// There is no inspector here: every request is passed on unchanged and its response returned.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

/*
 * Network interceptor that sets the version query parameter on every request URL. The app version
 * is read on first use and then cached.
 */
package com.jalvelix.android.utils.http;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.webview.UrlUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

class VersionHeaderInterceptor implements Interceptor {
    private String version;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String url = UrlUtils.replaceQueryParameter(request.url().toString(), "version", getVersion());
        builder.url(url);
        return chain.proceed(builder.build());
    }

    private String getVersion() {
        if (version == null) {
            String ver = AppStats.getVersion();
            // Drops everything from the first hyphen onward, so "3.3.2-beta" becomes "3.3.2" and
            // "3.3.2" stays unchanged.
            version = ver.contains("-") ? ver.substring(0, ver.indexOf("-")) : ver;
        }
        return version;
    }
}

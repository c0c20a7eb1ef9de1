/*
 * Application interceptor that sends requests meant for the default host to a host chosen at
 * runtime. setHost parses a URL string into static scheme, host and port fields. These fields are
 * shared through the single INSTANCE created in the static block. intercept rewrites matching
 * requests with those fields, and getCurrHostInUse reports them as one string.
 */
package com.jalvelix.android.utils.http;

import android.net.Uri;
import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;

public final class HostSelectionInterceptor implements Interceptor {
    public static HostSelectionInterceptor INSTANCE = null;
    private static final int DEFAULT_HTTP_PORT = 80;
    private static final int DEFAULT_HTTPS_PORT = 443;
    private static final String DEFAULT_SCHEMA = "http";
    private static int port;
    private static String schema;
    private static String hostSegment;

	static {
		new HostSelectionInterceptor();
	}
	private HostSelectionInterceptor() {
		INSTANCE = this;
        port = DEFAULT_HTTP_PORT;
        schema = DEFAULT_SCHEMA;
        hostSegment = "";
	}
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request requestOriginal = chain.request();
        String hostHitUrl = requestOriginal.url().host();
        // only requests to the default host are redirected to the selected host
        if (TextUtils.isEmpty(hostSegment) || !kotlin.text.StringsKt.contains(hostHitUrl, "app.example", false)) {
            return chain.proceed(requestOriginal);
        }
        HttpUrl newUrl = requestOriginal.url().newBuilder().scheme(schema).host(hostSegment).port(port).build();
        Request request = requestOriginal.newBuilder().url(newUrl).build();
        return chain.proceed(request);
    }

    public final String getHostSegment() {
        return hostSegment;
    }

    public final String getCurrHostInUse() {
        return schema + "://" + hostSegment + ":" + port;
    }

    public final boolean setHost(String hostString) {
        if (TextUtils.isEmpty(hostString)) {
            return false;
        }
        Uri hostUri = Uri.parse(hostString);
        if (hostUri == null) {
            return false;
        }
        int tempPort = hostUri.getPort();
        String hostStr = hostUri.getHost();
        if (TextUtils.isEmpty(hostStr)) {
            return false;
        }
        // Returns true and updates the fields only when the host name changes. A new port or
        // scheme on the same host changes nothing and returns false.
        boolean diff = !TextUtils.equals(hostSegment, hostStr);
        if (diff) {
            hostSegment = hostStr;
            port = tempPort != -1 ? tempPort : kotlin.text.StringsKt.startsWith(hostString, "https", false) ? DEFAULT_HTTPS_PORT : DEFAULT_HTTP_PORT;
            schema = (!TextUtils.isEmpty(hostUri.getScheme()) ? hostUri.getScheme() : DEFAULT_SCHEMA);
        }
        return diff;
    }
}

package com.jalvelix.android.utils.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Passes the body of every unsuccessful HTTP response to BridgeCallback.
 * The response itself goes on unchanged; the body is only peeked, so callers can still read it.
 */
public class ErrorInterceptor implements Interceptor {

    /**
     * Bodies larger than this are cut before they reach the listener.
     */
    private static final long MAX_PEEK_BYTES = 64 * 1024;

    public interface Listener {
        void onCallback(String response);
    }

    private final Listener listener;

    public ErrorInterceptor() {
        this.listener = BridgeCallback.getInstance();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.isSuccessful() && listener != null) {
            listener.onCallback(response.peekBody(MAX_PEEK_BYTES).string());
        }
        return response;
    }
}

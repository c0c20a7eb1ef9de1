/*
 * Shared ErrorInterceptor listener that forwards each response string to
 * CallbackBridge.handleResponse. The private constructor makes the static instance the only one.
 */
package com.jalvelix.android.utils.http;

final class BridgeCallback implements ErrorInterceptor.Listener {
    private static final BridgeCallback INSTANCE = new BridgeCallback();

    private BridgeCallback() {}

    public static ErrorInterceptor.Listener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCallback(String response) {
        CallbackBridge.handleResponse(response);
    }
}

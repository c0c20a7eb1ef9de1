/*
 * Package-level static entry point that BridgeCallback calls with each response string.
 */
package com.jalvelix.android.utils.http;

public class CallbackBridge {
    static void handleResponse(String response) {}
}

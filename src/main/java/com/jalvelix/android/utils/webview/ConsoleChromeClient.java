/*
 * Sends a web page's file-input requests to a FileChooser that the host attaches and detaches
 * through setFileChooser and clearFileChooser. Both entry points build an ACTION_GET_CONTENT
 * intent for openable content with a normalized MIME type. onShowFileChooser passes the Uri[]
 * callback and reports whether it took the request. openFileChooser passes a single-Uri callback
 * and does nothing when no chooser is attached. Returning false from onConsoleMessage leaves
 * console messages to the WebView's default handling.
 */
package com.jalvelix.android.utils.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * For Webview console.log
 */
public class ConsoleChromeClient extends WebChromeClient {
    private static final String TAG = "ConsoleChromeClient";

    private FileChooser fileChooser;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Log.d(TAG, "onShowFileChooser: " + filePathCallback + ", " + fileChooserParams);

        // Stays false when no chooser is attached, so the WebView knows this client did not take
        // the callback.
        boolean handled = false;

        if (fileChooser != null) {
            String acceptType = "";
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                    && fileChooserParams.getAcceptTypes().length > 0) {
                acceptType = fileChooserParams.getAcceptTypes()[0];
            }

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(normalizeMimeType(acceptType));

            // Returning true after this hands the callback to the chooser, which must deliver a
            // result through it.
            fileChooser.launchChooserWithUris(intent, filePathCallback);
            handled = true;
        }
        return handled;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        Log.d(TAG, "openShowFileChooser: " + uploadMsg + ", " + acceptType + ", " + capture);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(normalizeMimeType(acceptType));
        if (fileChooser != null) {
            fileChooser.launchChooser(intent, uploadMsg);
        }
    }

    public void setFileChooser(FileChooser chooser) {
        fileChooser = chooser;
    }

    public void clearFileChooser() {
        fileChooser = null;
    }

    private String normalizeMimeType(String mimeType) {
        return (TextUtils.isEmpty(mimeType) || TextUtils.equals("*", mimeType)) ? "*/*": mimeType;
    }
}

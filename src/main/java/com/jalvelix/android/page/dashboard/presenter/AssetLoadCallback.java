/*
 * Adapts a ProfileUploadSubscriber to ErrorHandler's one-string callback, forwarding each reported
 * message to showUploadError. Instances come only from create, since the constructor is private.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class AssetLoadCallback implements ErrorHandler.ErrorCallback2 {
    private final ProfileUploadSubscriber callback;

    private AssetLoadCallback(ProfileUploadSubscriber callback) {
        this.callback = callback;
    }

    public static ErrorHandler.ErrorCallback2 create(ProfileUploadSubscriber callback) {
        return new AssetLoadCallback(callback);
    }

    private static ErrorHandler.ErrorCallback2 of(ProfileUploadSubscriber callback) {
        return new AssetLoadCallback(callback);
    }

    @Override
    public void onError(String message) {
        this.callback.showUploadError(message);
    }
}

package com.jalvelix.android.page;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * A content page that ends its refresh and reports errors: a network failure, or a message to
 * show. hideLoading and showError are the same callbacks under the names presenters use; an empty
 * error message means the network failed.
 */
public interface ContentView {

    void finishRefresh();

    void promptError(@NonNull String error);

    void onNetworkError();

    default void hideLoading() {
        finishRefresh();
    }

    default void showError(String message) {
        if (TextUtils.isEmpty(message)) {
            onNetworkError();
        } else {
            promptError(message);
        }
    }
}

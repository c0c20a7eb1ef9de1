/*
 * Callbacks a screen implements to show or hide a loading state and report an error message.
 */
package com.jalvelix.android.page.dashboard.contract;

public interface LoadingView {
    void showLoading();
    void hideLoading();
    void showError(String error);
}

package com.jalvelix.android.page.home.viewport;

/**
 * Base of the screen contracts: a failed network request can be shown. Does nothing unless the
 * screen overrides it.
 */
public interface BaseView {

    default void onNetworkError() {
    }
}

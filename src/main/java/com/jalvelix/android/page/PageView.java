package com.jalvelix.android.page;

/**
 * A page whose content is loaded with a refresh. hideLoading ends the loading state, as the end of
 * a refresh does.
 */
public interface PageView extends RefreshView {

    default void hideLoading() {
        finishRefresh();
    }
}

/*
 * Callbacks a view gets when a refresh begins and when it ends.
 */
package com.jalvelix.android.page;

public interface RefreshView {
    void startRefresh();
    void finishRefresh();
}

/*
 * A single no-argument refresh callback that returns nothing.
 */
package com.jalvelix.android.page.dashboard.contract;

public interface Refreshable {

    void refresh();
}

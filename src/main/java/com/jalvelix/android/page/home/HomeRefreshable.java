/*
 * Single-method contract for a component that reloads its data when refreshData is called.
 */
package com.jalvelix.android.page.home;

public interface HomeRefreshable {

    void refreshData();

}

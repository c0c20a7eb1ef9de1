/*
 * Anything that can be told to reload its content on demand.
 */
package com.jalvelix.android.page;

public interface Refreshable {
    void refresh();
}

/*
 * Contract for a no-argument action with no result, run through execute.
 */
package com.jalvelix.android.utils;

public interface Callback {

    /**
     * execute callback
     */
    void execute();
}

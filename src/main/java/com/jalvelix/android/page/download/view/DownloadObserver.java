/*
 * Declares an empty interface with no methods or contract to implement.
 */
package com.jalvelix.android.page.download.view;

public interface DownloadObserver {

}

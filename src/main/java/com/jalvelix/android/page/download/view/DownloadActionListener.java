/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.jalvelix.android.page.download.view;

public interface DownloadActionListener {
}

/*
 * Marker interface with no methods; types use it only to declare that they are of this kind.
 */
package com.jalvelix.android.page.dashboard.contract;

public interface TaskMarkerView {
}

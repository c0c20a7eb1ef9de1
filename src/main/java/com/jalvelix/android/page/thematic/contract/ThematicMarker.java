/*
 * Empty marker interface in the thematic contract package, with no methods.
 */
package com.jalvelix.android.page.thematic.contract;

public interface ThematicMarker {
}

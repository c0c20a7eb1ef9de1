/*
 * Empty base class in the thematic contract package, with no state or behaviour.
 */
package com.jalvelix.android.page.thematic.contract;

public class ThematicBase {
}

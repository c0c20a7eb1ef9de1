/*
 * Empty class with no members or behaviour of its own.
 */
package com.jalvelix.android.di.module2;

public class ComponentMarker {
}

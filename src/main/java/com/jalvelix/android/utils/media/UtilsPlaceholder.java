/*
 * Declares an empty public class in the media utilities package, with no fields or methods.
 */
package com.jalvelix.android.utils.media;

public class UtilsPlaceholder{ }

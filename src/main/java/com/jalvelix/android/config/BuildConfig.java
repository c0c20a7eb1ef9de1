package com.jalvelix.android.config;

/**
 * Build constants. Written by hand: the Maven build has no build types, and this build is not a
 * debug one.
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}

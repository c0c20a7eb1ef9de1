package me.jalvelix.android;

/**
 * Build-time switches of the app package.
 */
public final class BuildInfo {

    /**
     * When true the dev shade shows tracking as on whatever the stored option says.
     */
    public static final boolean FORCE_TRACKING = false;

    private BuildInfo() {
    }
}

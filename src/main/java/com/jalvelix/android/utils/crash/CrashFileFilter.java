/*
 * A shared, stateless FilenameFilter used when clearing the track directory. It defers to
 * CrashHandler.isTrackFile, so it selects names ending in .track or .trace.
 */
package com.jalvelix.android.utils.crash;

import java.io.File;
import java.io.FilenameFilter;

final class CrashFileFilter implements FilenameFilter {

    private static final CrashFileFilter INSTANCE = new CrashFileFilter();

    private CrashFileFilter() {
    }

    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return CrashHandler.isTrackFile(dir, filename);
    }
}

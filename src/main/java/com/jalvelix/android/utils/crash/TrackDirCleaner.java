package com.jalvelix.android.utils.crash;

import d.a.f.g_2;

import java.io.File;

/**
 * Consumer for the stream built in setLogDir; it creates or prunes the given track directory.
 */
final class TrackDirCleaner implements g_2 {

    private static final TrackDirCleaner INSTANCE = new TrackDirCleaner();

    private TrackDirCleaner() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        CrashHandler.clearOldFiles((File) o);
    }
}

/*
 * A shared RxJava Consumer that receives the track directory from setLogDir. It runs
 * CrashHandler.clearOldFiles on it, which either creates the directory or deletes old trace files.
 */
package com.jalvelix.android.utils.crash;

import io.reactivex.functions.Consumer;

import java.io.File;

final class TrackDirCleaner implements Consumer {

    private static final TrackDirCleaner INSTANCE = new TrackDirCleaner();

    private TrackDirCleaner() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object trackDir) throws Exception {
        CrashHandler.clearOldFiles((File) trackDir);
    }
}

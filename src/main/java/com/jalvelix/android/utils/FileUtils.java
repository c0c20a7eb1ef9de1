package com.jalvelix.android.utils;

import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;

import com.jalvelix.android.JalvelixApplication;

import java.io.File;

/**
 * The app's storage folder for downloads and the files in it.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's own files folder: the external files dir when there is one, else the internal
     * one. Downloads are kept below it.
     */
    public static String getAppDir() {
        Context context = JalvelixApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Bytes free for the app on the volume of {@link #getAppDir()}.
     */
    public static long getAvailableSpace() {
        File dir = new File(getAppDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        StatFs statFs = new StatFs(dir.getAbsolutePath());
        return statFs.getAvailableBytes();
    }

    /**
     * Deletes the file at path, or the folder with all it holds. Does nothing for an empty path
     * or a path that does not exist.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}

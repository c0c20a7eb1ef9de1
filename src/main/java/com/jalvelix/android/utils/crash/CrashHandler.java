/*
 * Catches uncaught exceptions for the whole process and writes each one, with app and device
 * details, to a timestamped trace file. install makes this object the default handler and keeps
 * the previous one. setLogDir sets the track directory and clears old trace files there on a
 * background thread. When a crash arrives, an RxJava chain runs the dump synchronously, and then
 * the previous handler takes over or the process is killed.
 */
package com.jalvelix.android.utils.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.format.DateFormat;
import android.util.Log;

import com.jalvelix.android.JalvelixApplication;

import io.reactivex.Observable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final String CRASH_PREFIX = "Crash_";
    private static final String TRACE_SUFFIX = ".trace";
    private static final String TRACK_DIR = "track";
    private static CrashHandler instance;
    /**
     * The default uncaught exception handler
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * The absolute path of logDir/track, set by setLogDir. dumpCrash uses it as the parent of the
     * per-day folders, so setLogDir should run before any crash.
     */
    private String trackPath;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    static boolean isPresent(Throwable cause, Throwable throwable) throws Exception {
        // Only the cause is checked. uncaughtException passes the same exception as both
        // arguments, so any non-null crash goes on to the dump.
        return cause != null;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // The trampoline scheduler runs the dump on the crashing thread before subscribe returns.
        // The file is therefore written before the previous handler or killProcess ends the
        // process.
        Observable.just(ex)
                .filter(CrashFilter.of(ex))
                .observeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .subscribe(CrashDumper.of(this), StackTracePrinter.getInstance());
        // Hands the crash on to the handler that was installed before, so its behaviour is kept.
        // Without one, the process is killed outright.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * 安装崩溃捕捉的全局设置
     */
    public CrashHandler install() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        return this;
    }

    public CrashHandler setLogDir(String logDir) {
        File trackDir = new File(logDir, TRACK_DIR);
        trackPath = trackDir.getAbsolutePath();
        Observable.just(trackDir)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(TrackDirCleaner.getInstance(), SubscribeErrorPrinter.getInstance());
        return this;
    }

    /**
     * 清理以前遗留的崩溃日志
     */
    static void clearOldFiles(File trackDir) throws Exception {

        // Creating the missing directory here gives dumpCrash's single-level mkdir a parent to
        // create day folders in.
        if (!trackDir.exists()) {
            trackDir.mkdirs();
        } else {
            if (trackDir.isDirectory()) {
                File[] tracks = trackDir.listFiles(CrashFileFilter.getInstance());
                for (File file : tracks) {
                    file.delete();
                }
            }
        }
    }

    static boolean isTrackFile(File track, String name) {
        // The directory argument is ignored and only the suffix matters. Crash_14-05-09.trace and
        // old.track match; crash.log does not.
        return name.endsWith(".track") || name.endsWith(TRACE_SUFFIX);
    }

    void dumpCrash(Throwable ex) {

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w(TAG, "sdcard unmounted,skip dump exception");
        } else {

            long current = System.currentTimeMillis();
            CharSequence date = DateFormat.format("yyyy-MM-dd", current);
            CharSequence time = DateFormat.format("HH-mm-ss", current);

            // The layout is trackPath/<yyyy-MM-dd>/Crash_<HH-mm-ss>.trace. A crash at 14:05:09
            // becomes Crash_14-05-09.trace inside that day's folder.
            File dir = new File(trackPath, date.toString());

            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(dir, CRASH_PREFIX + time + TRACE_SUFFIX);
            try {
                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                pw.println("Crash Time: " + time);
                writeDeviceInfo(JalvelixApplication.getInstance().getApplicationContext(), pw);
                pw.println();
                ex.printStackTrace(pw);
                pw.close();
            } catch (Exception e) {
                Log.e(TAG, "dump crash info failed");
            }
        }
    }

    private void writeDeviceInfo(Context ctx, PrintWriter pw) throws PackageManager.NameNotFoundException {

        PackageInfo pi;
        PackageManager pm = ctx.getPackageManager();
        pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.println("App Version: " + pi.versionName + "__" + pi.versionCode);
        pw.println("OS Version: " + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
        pw.println("Vendor: " + Build.MANUFACTURER);
        pw.println("Model: " + Build.MODEL);
        pw.print("CPU ABI: ");
        // Build.SUPPORTED_ABIS exists from Lollipop on and lists every supported ABI. Older
        // releases only offer the single Build.CPU_ABI value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pw.println(Arrays.toString(Build.SUPPORTED_ABIS));
        } else {
            pw.println(Build.CPU_ABI);
        }
    }

}

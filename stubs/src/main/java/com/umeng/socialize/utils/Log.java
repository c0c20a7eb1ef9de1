// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): its log
// helper, the class the first commit's caller names by its obfuscated name utils.c_2; d is its
// a(String, String). Written from that caller: writes a debug line to the Android log.
package com.umeng.socialize.utils;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}

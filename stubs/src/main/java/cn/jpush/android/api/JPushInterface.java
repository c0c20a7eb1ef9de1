// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry): JPushInterface.
// Written from the app's callers, not from the SDK's source. Push is not rebuilt: a message
// arrives only when stubs.push.PushServer sends one, as a broadcast with the action and extras
// below to the app's receiver. The alias and tags set here are kept in this process, and each
// call is confirmed to its callback on the main thread with code 0 and the kept alias and tags.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /** A custom message arrived; the extras below carry it. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The message's extras, a JSON object. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init");
        }
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        String keptAlias;
        Set<String> keptTags;
        synchronized (JPushInterface.class) {
            alias = newAlias == null ? "" : newAlias;
            keptAlias = alias;
            keptTags = tags;
        }
        confirm(callback, keptAlias, keptTags);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        String keptAlias;
        Set<String> keptTags;
        synchronized (JPushInterface.class) {
            tags = newTags == null ? Collections.<String>emptySet()
                    : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
            keptAlias = alias;
            keptTags = tags;
        }
        confirm(callback, keptAlias, keptTags);
    }

    private static void confirm(final TagAliasCallback callback, final String keptAlias, final Set<String> keptTags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, keptAlias, keptTags);
            }
        });
    }
}

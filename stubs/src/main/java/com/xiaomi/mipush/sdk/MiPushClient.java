// Stand-in for the Xiaomi MiPush SDK (not served by any registry): MiPushClient. Written from the
// app's callers, not from the SDK's source. Push is not rebuilt: no registration id arrives, and a
// message arrives only when stubs.push.PushServer sends one to the app's PushMessageReceiver.
// Aliases and topics set here are kept in this process, read back by getAllAlias and getAllTopic,
// and each call is reported to the Logger's interface.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    private static final Set<String> aliases = new LinkedHashSet<>();
    private static final Set<String> topics = new LinkedHashSet<>();

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId);
    }

    public static void setAlias(Context context, String alias, String category) {
        if (alias == null || alias.isEmpty()) {
            return;
        }
        synchronized (aliases) {
            aliases.add(alias);
        }
        Logger.log("setAlias " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        synchronized (aliases) {
            aliases.remove(alias);
        }
        Logger.log("unsetAlias " + alias);
    }

    public static List<String> getAllAlias(Context context) {
        synchronized (aliases) {
            return new ArrayList<>(aliases);
        }
    }

    public static void subscribe(Context context, String topic, String category) {
        if (topic == null || topic.isEmpty()) {
            return;
        }
        synchronized (topics) {
            topics.add(topic);
        }
        Logger.log("subscribe " + topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        synchronized (topics) {
            topics.remove(topic);
        }
        Logger.log("unsubscribe " + topic);
    }

    public static List<String> getAllTopic(Context context) {
        synchronized (topics) {
            return new ArrayList<>(topics);
        }
    }
}

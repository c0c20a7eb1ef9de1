// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry):
// TagAliasCallback, written from the app's implementer (utils/push/JPushHelper).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

/*
 * Wraps the JPush SDK in one app-wide helper. init starts the SDK, and the alias and tag methods
 * send their values to JPush with this object as the callback. Each gotResult response stores the
 * reported alias in the shared JPushConf, which also holds a registration id. togglePushTag
 * rebuilds a reused tag set from build and device checks before sending it.
 */
package com.jalvelix.android.utils.push;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushHelper implements TagAliasCallback {

    static final String TAG = "JPushHelper";
    private Set<String> tagSet = new HashSet<>();
    private JPushConf mPushConf;
    private JPushHelper() {
        mPushConf = new JPushConf();
    }

    public static JPushHelper getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily and only
        // once.
        return SingletonHolder.sInstance;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        Log.d(TAG, "gotResult: " + responseCode + ", " + alias + ", " + tags);
        if (mPushConf != null)
            mPushConf.alias(alias);
    }

    public void init(@NonNull Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    public void setAlias(@NonNull Context context, @NonNull String alias) {
        JPushInterface.setAlias(context, alias, this);
    }

    public void setTags(@NonNull Context context, String... tags) {
        // An empty argument list sends nothing. If every tag is empty or null, an empty set is
        // still sent.
        if (tags.length > 0) {
            Set<String> set = new HashSet<>();
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag))
                    set.add(tag);
            }
            JPushInterface.setTags(context, set, this);
        }
    }

    public void togglePushTag(@NonNull Context context) {
        if (!tagSet.isEmpty())
            tagSet.clear();
        // For example, a release build on a Xiaomi device sends {test, xiaomi}, while a
        // non-release build from another maker sends {notXiaomi}.
        if (AppStats.isRelease)
            tagSet.add("test"); // 测试模式

        tagSet.add(DeviceUtils.isXiaomi() ? "xiaomi" : "notXiaomi");// 小米产商
        Log.i("pushTag", tagSet.size() + "_" + tagSet);
        JPushInterface.setTags(context, tagSet, this);
    }

    public void clearAlias(@NonNull Context context) {
        // Sends an empty alias. If gotResult then receives an empty alias, JPushConf clears its
        // stored one.
        setAlias(context, "");
    }

    public void clearTags(@NonNull Context context) {
        JPushInterface.setTags(context, Collections.<String>emptySet(), this);
    }

    public JPushConf getPushConfig() {
        return mPushConf;
    }

    private static class SingletonHolder {
        static JPushHelper sInstance = new JPushHelper();
    }

    public static class JPushConf {

        private String mRegistrationId;
        private String mDeviceAlias;

        public String registration() {
            return StringUtils.toNonNullString(mRegistrationId);
        }

        public void registration(String registrationId) {
            // Empty or null ids are ignored, so the last non-empty id is kept.
            if (!TextUtils.isEmpty(registrationId))
                mRegistrationId = registrationId;
        }

        public String alias() {
            return StringUtils.toNonNullString(mDeviceAlias);
        }

        public void alias(String alias) {
            // Unlike registration, an empty or null alias clears the stored value.
            if (!TextUtils.isEmpty(alias))
                mDeviceAlias = alias;
            else
                mDeviceAlias = null;
        }
    }
}

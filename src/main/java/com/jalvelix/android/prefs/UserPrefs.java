/*
 * Stores the signed-in user's token, id, name, avatar, address, points and login date in the
 * "user_prefs" SharedPreferences file, and copies them into the AppStats user state. A single
 * process-wide instance is created on the first getInstance call, and writes go through
 * PrefsUtils. restoreSession reads whatever the file holds at that moment, so it reflects the
 * latest saveLogin, saveUserInfo, setUserId or saveToken call; clear removes those profile keys
 * again.
 */
package com.jalvelix.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.utils.CalendarDayUtils;
import com.jalvelix.android.utils.PrefsUtils;

import java.util.Map;

/**
 * user session related preferences
 */

public class UserPrefs {

    private static final String PREFS_NAME = "user_prefs";

    private static final String TOKEN_KEY = "user_token";
    private static final String UID_KEY = "user_uid";
    private static final String UNAME_KEY = "user_uname";
    private static final String AVATAR_KEY = "user_avatar";
    private static final String ADDRESS_KEY = "user_address";
    private static final String POINTS_KEY = "user_points";

    private static final String LOGIN_DATE_KEY = "";

    private SharedPreferences prefs;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static UserPrefs instance;

    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            // Holds the application context rather than the caller's, so a passed-in Activity is
            // not kept alive by the singleton.
            instance = new UserPrefs(context.getApplicationContext());
        }
        return instance;
    }

    private UserPrefs(Context context) {
        this.prefs = PrefsUtils.getPreferences(context, PREFS_NAME);
    }

    public void saveLogin(String token, String uid, String name, String avatar) {
        PrefsUtils.write(prefs, new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, TOKEN_KEY, token),
                new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, UID_KEY, uid),
                new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, UNAME_KEY, name),
                new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, AVATAR_KEY, avatar));
    }

    /**
     * Updates the profile fields but leaves the token and id untouched. Points are written as an
     * int, which restoreSession later reads back as an Integer.
     */
    public void saveUserInfo(UserInfoBean info) {
        PrefsUtils.write(prefs, new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, UNAME_KEY, info.getName()),
                new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, AVATAR_KEY, info.getAvatar()),
                new PrefsUtils.PrefEntry(PrefsUtils.PrefType.INT, POINTS_KEY, info.getPoints()),
                new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, ADDRESS_KEY, info.getAddress()));
    }

    public void setUserId(String uid) {
        PrefsUtils.write(prefs, new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, UID_KEY, uid));
    }

    public void saveToken(String token) {
        PrefsUtils.write(prefs, new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, TOKEN_KEY, token));
    }

    public void clear() {
        // The login date is not among the removed keys, so isLoginDateToday can still return true
        // after clear.
        PrefsUtils.remove(prefs, TOKEN_KEY, UID_KEY, UNAME_KEY, AVATAR_KEY, ADDRESS_KEY, POINTS_KEY);
    }

    /**
     * 将保存的用户数据载入当前的用户状态。
     */
    public void restoreSession() {
        // getAll returns every stored entry. Keys the switch does not match are ignored, and
        // user-state fields with no stored value keep their current contents.
        final Map<String, ?> all = prefs.getAll();
        final AppStats.UserState userState = AppStats.getInstance().getUserState();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            switch (entry.getKey()) {
                case TOKEN_KEY:
                    userState.userToken = (String) entry.getValue();
                    break;
                case UID_KEY:
                    userState.userId = (String) entry.getValue();
                    break;
                case UNAME_KEY:
                    userState.nickName = (String) entry.getValue();
                    break;
                case AVATAR_KEY:
                    userState.avatarUrl = (String) entry.getValue();
                    break;

                case ADDRESS_KEY:
                    userState.address = (String) entry.getValue();
                    break;
                case POINTS_KEY:
                    // A missing key leaves points unchanged, but a value of another type stored
                    // under this key makes the cast throw ClassCastException.
                    userState.points = (Integer) entry.getValue();
                    break;
            }
        }
    }

    public void saveLoginDate() {
        PrefsUtils.write(prefs, new PrefsUtils.PrefEntry(PrefsUtils.PrefType.STRING, LOGIN_DATE_KEY, CalendarDayUtils.getCurrentDate()));
    }

    /**
     * Returns true only when a non-empty stored date parses and CalendarDayUtils.isSameDay puts it
     * on the same day as the current time; an empty or missing date gives false.
     */
    public boolean isLoginDateToday() {
        String date = prefs.getString(LOGIN_DATE_KEY, "");
        if (!TextUtils.isEmpty(date)) {
            long time = DateFormatter.parse2(date).getTime();
            return CalendarDayUtils.isSameDay(time, System.currentTimeMillis());
        }
        return false;
    }
}

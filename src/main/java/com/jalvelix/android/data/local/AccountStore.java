package com.jalvelix.android.data.local;

import android.content.Context;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.UserPrefs;

/**
 * Stores the signed-in account: in the session preferences (UserPrefs) and in the process state
 * (AppStats), so both stay the same.
 */
public final class AccountStore {

    private final UserPrefs userPrefs;

    private AccountStore(Context context) {
        this.userPrefs = UserPrefs.getInstance(context);
    }

    public static AccountStore get(Context context) {
        return new AccountStore(context);
    }

    public void saveUser(String userId, String token, String name, String avatar) {
        userPrefs.saveLogin(token, userId, name, avatar);
        AppStats.UserState state = AppStats.getInstance().getUserState();
        state.userId = userId;
        state.userToken = token;
        state.nickName = name;
        state.avatarUrl = avatar;
    }

    public void clear() {
        userPrefs.clear();
        AppStats.getInstance().clearLoggedUser();
    }
}

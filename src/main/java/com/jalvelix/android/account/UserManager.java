package com.jalvelix.android.account;

import com.jalvelix.android.config.AppStats;

/**
 * Whether a user is signed in, read from AppStats.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isSignedIn() {
        return AppStats.getInstance().isLoggedIn();
    }
}

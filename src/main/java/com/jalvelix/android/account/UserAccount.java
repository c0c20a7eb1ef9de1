package com.jalvelix.android.account;

import com.jalvelix.android.config.AppStats;

/**
 * Whether a user is signed in, read from AppStats.
 */
public final class UserAccount {

    private static final UserAccount INSTANCE = new UserAccount();

    private UserAccount() {
    }

    public static UserAccount getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return AppStats.getInstance().isLoggedIn();
    }
}

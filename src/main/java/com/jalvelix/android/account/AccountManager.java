package com.jalvelix.android.account;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.UserPrefs;

/**
 * Owns the signed-in account: clearing it forgets the user in memory and in the stored session.
 */
public final class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void clearAccount() {
        AppStats.getInstance().clearLoggedUser();
        UserPrefs.getInstance(JalvelixApplication.getInstance()).clear();
    }
}

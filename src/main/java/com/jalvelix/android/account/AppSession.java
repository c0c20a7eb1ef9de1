package com.jalvelix.android.account;

import com.jalvelix.android.session.UserInfo;

/**
 * The session as the account pages reach it; the same state as session.AppSession.
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /**
     * A new copy of the signed-in user on each call.
     */
    public UserInfo getUser() {
        return com.jalvelix.android.session.AppSession.getInstance().getUser();
    }
}

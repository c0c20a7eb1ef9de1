package com.jalvelix.android.session;

import com.jalvelix.android.config.AppStats;

/**
 * Session view of the process state: who is signed in (read from AppStats) and whether the
 * network is available (kept up to date by NetworkStatusReceiver).
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    private volatile boolean networkAvailable = true;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public static AppSession instance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return AppStats.getInstance().isLoggedIn();
    }

    /**
     * A new copy of the signed-in user on each call.
     */
    public UserInfo getUser() {
        AppStats.UserState state = AppStats.getInstance().getUserState();
        UserInfo info = new UserInfo();
        info.userId = state.userId;
        info.token = state.userToken;
        info.name = state.nickName;
        info.avatar = state.avatarUrl;
        info.loggedIn = isLoggedIn();
        return info;
    }

    public UserInfo getAccountState() {
        return getUser();
    }

    public Account getAccount() {
        return new Account(isLoggedIn());
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    /**
     * Whether someone is signed in, at the time getAccount was called.
     */
    public static final class Account {

        public final boolean isLoggedIn;

        Account(boolean isLoggedIn) {
            this.isLoggedIn = isLoggedIn;
        }
    }
}

package com.jalvelix.android.config;

/**
 * Short view of AppStats for pages that only need the signed-in user's id.
 */
public final class AppStat {

    private static final AppStat INSTANCE = new AppStat();

    private AppStat() {
    }

    public static AppStat getInstance() {
        return INSTANCE;
    }

    /**
     * A new snapshot on each call; uid is null when nobody is signed in.
     */
    public UserStatus getUserStatus() {
        UserStatus status = new UserStatus();
        status.uid = AppStats.getInstance().getUserState().userId;
        return status;
    }

    public static final class UserStatus {
        public String uid;
    }
}

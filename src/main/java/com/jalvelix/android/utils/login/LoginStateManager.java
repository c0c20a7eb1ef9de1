package com.jalvelix.android.utils.login;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.push.JPushHelper;

/**
 * The signed-in state of the app as a whole, apart from the stored account.
 */
public class LoginStateManager {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    private LoginStateManager() {
    }

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Marks the app signed out: forgets the logged user, unbinds push messages from the user
     * and detaches later tracking from the user id.
     */
    public void logout(JalvelixApplication application) {
        AppStats.getInstance().clearLoggedUser();
        application.setLoggedIn(false);
        JPushHelper.getInstance().clearAlias(application);
        application.setTrackerUid("");
    }
}

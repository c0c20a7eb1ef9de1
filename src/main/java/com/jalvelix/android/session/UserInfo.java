package com.jalvelix.android.session;

/**
 * The signed-in user as the session hands it out: a copy of the user state, whose fields a page
 * may change for its own display.
 */
public class UserInfo {

    public String userId;
    public String token;
    public String name;
    public String avatar;
    public boolean loggedIn;
}

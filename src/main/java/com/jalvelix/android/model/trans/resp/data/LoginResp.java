/*
 * Holds a login response as Gson parses it: the token, the user's basic profile in the nested
 * UserBean, and an unread count.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.google.gson.annotations.SerializedName;

public class LoginResp {

    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private UserBean userData;
    @SerializedName("unread")
    private int unRead;

    public int getUnRead() {
        return unRead;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUserData() {
        return userData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserData(UserBean userData) {
        this.userData = userData;
    }

    /**
     * Profile fields are public and read directly; Gson fills them from the "user" object, mapping
     * the "_id" key to id.
     */
    public final static class UserBean {
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("isNewUser")
        public boolean isNewUser;
        @SerializedName("gender")
        public int gender;
        @SerializedName("name")
        public String name;
        @SerializedName("_id")
        public String id;

    }
}

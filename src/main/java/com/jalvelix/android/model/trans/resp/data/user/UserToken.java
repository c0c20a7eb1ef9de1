/*
 * Gson fills token from the "token" key, and getToken returns it, or null if that key is absent.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.google.gson.annotations.SerializedName;

/**
 * <PRE>
 *     简单的json模型类，用于token
 * </PRE>
 */
public class UserToken {
    @SerializedName("token") String token;

    public String getToken(){
        return token;
    }
}

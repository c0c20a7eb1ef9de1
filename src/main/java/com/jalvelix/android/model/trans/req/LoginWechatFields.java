package com.jalvelix.android.model.trans.req;

import java.util.HashMap;
import java.util.Map;

/**
 * What a WeChat sign-in submits: the WeChat open id and union id, and the WeChat profile (name,
 * avatar, gender: 0 or 1, -1 when unknown).
 */
public class LoginWechatFields {

    private String wxOpenId;
    private String wxUnionId;
    private String name;
    private String avatar;
    private int gender = -1;
    private String code;

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The authorization code WeChat hands back, when the sign-in has only that.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The form fields of the request. Fields that are not set are left out, and so is an unknown
     * gender.
     */
    public Map<String, String> map() {
        Map<String, String> map = new HashMap<>();
        put(map, "wxOpenId", wxOpenId);
        put(map, "wxUnionId", wxUnionId);
        put(map, "name", name);
        put(map, "avatar", avatar);
        put(map, "code", code);
        if (gender >= 0) {
            map.put("gender", String.valueOf(gender));
        }
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}

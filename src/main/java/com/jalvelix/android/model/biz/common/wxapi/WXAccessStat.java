/*
 * Plain holder of token, expiry, id and profile values in public fields, with no logic.
 */
package com.jalvelix.android.model.biz.common.wxapi;

public class WXAccessStat {
    public String  accessToken;
    public long    expiresIn;
    public String  refreshToken;
    public String  openId;
    public String  unionId;

    public String  nickname;
    public String  avatarUri;
    public int     sex;
}

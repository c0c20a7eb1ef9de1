/*
 * Read-only data that Gson fills by reflection, since there are no setters. msg, vInt, force and
 * apkSrc come from the keys of the same names, and force stays false when its key is absent.
 */
package com.jalvelix.android.model.biz.home;

import com.google.gson.annotations.SerializedName;

/**
  * @description 升级信息
  */
public class VersionUpdate {

    @SerializedName("msg")
    private String msg;

    @SerializedName("vInt")
    private int vInt;

    @SerializedName("force")
    private boolean force;

    @SerializedName("apkSrc")
    private String apkSrc;

    public boolean isForce() {
        return force;
    }

    public int getvInt() {
        return vInt;
    }

    public String getMsg() {
        return msg;
    }

    public String getApkSrc() {
        return apkSrc;
    }
}

package com.jalvelix.android.model.biz.shared;

import com.google.gson.Gson;

/**
 * Device description sent with login, register, start-up and seed calls. Retrofit sends a @Field
 * value as its toString(), so toString() gives the JSON form that DeviceInfoInterceptor also
 * puts under "deviceInfo".
 */
public class DeviceExts {

    private final int versionCode;
    private String versionName;
    private int width;
    private int height;
    private String macAddr;
    private String subscriberId;
    private String imei;

    public DeviceExts(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * Holds the SplashConfig that Gson reads from the "splash" key, matched by field name since the
 * field has no annotation.
 */
package com.jalvelix.android.model.trans.resp.data.config;

import com.jalvelix.android.model.biz.common.SplashConfig;

/**
 * 闪屏页/开机广告数据类
 */
public class SplashConfWrapper {

    private SplashConfig splash;

    public SplashConfig getSplash() {
        return splash;
    }
}

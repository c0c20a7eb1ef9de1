package com.jalvelix.android.utils.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.shared.DeviceExts;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.google.gson.Gson;

import f.ac;
import f.ad;
import f.ae;
import f.s;
import f.w;
import f.y;

import java.io.IOException;

class DeviceInfoInterceptor implements w {
    private static final String DEVICE_INFO_KEY = "deviceInfo";
    /**
     * Read once per interceptor; a later change to the device id is not picked up.
     */
    private final String deviceId = AppStats.getInstance().getDeviceAuid();

    private final DeviceExts deviceInfo = new DeviceExts(92);

    @SuppressLint("HardwareIds")
    DeviceInfoInterceptor() {
        deviceInfo.setVersionName("3.3.2");
        // The casts drop any fractional part of the screen size.
        deviceInfo.setWidth((int) DisplayUtils.getConfigScreenWidth(JalvelixApplication.getInstance()));
        deviceInfo.setHeight((int) DisplayUtils.getConfigScreenHeight(JalvelixApplication.getInstance()));
        deviceInfo.setMacAddr(StringUtils.toNonNullString(DeviceUtils.getMacAddress(null)));

        TelephonyManager tm = (TelephonyManager) JalvelixApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        deviceInfo.setSubscriberId(StringUtils.toNonNullString(tm.getSubscriberId()));
        deviceInfo.setImei(StringUtils.toNonNullString(tm.getDeviceId()));
    }

    @Override
    public ae intercept(a_2 chain) throws IOException {
        ac request = chain.a();
        ac.a_2 builder = request.f();
        // These three headers go on every request, logged in or not.
        builder.a("Device-Type", "android");
        builder.a("Device-Id", deviceId);
        builder.a("Promotion-Source", JalvelixApplication.getInstance().getChannelId() );

        // The token header is added only while logged in, and is read fresh on each request.
        if (AppStats.getInstance().isLoggedIn()) {
            addTokenHeader(builder);
        }

        // report each request for statistics
        String apiPath = request.a().l();
        // Tracked for every request before it is sent on, using the original request's path and
        // method.
        JalvelixApplication.getInstance().getAnalyticsManager()
            .trackEvent("requestToServer", "", apiPath, AnalyticsUtils.PageEventHelper
                    .buildParams("method", request.b()).build(), true);

        // The request sent on is the copy carrying the added headers.
        return chain.a(builder.d());
    }

    private void addTokenHeader(ac.a_2 builder) {
        builder.a("token_header", AppStats.getInstance().getUserState().token);
    }

    private ac.a_2 addDeviceInfo(ac request, ac.a_2 builder) {
        String deviceInfo = new Gson().toJson(this.deviceInfo);

        ad body = request.d();
        ad newBody;
        if (body instanceof y) {
            newBody = new y.a_2()
                    .a(body)
                    .a(DEVICE_INFO_KEY, deviceInfo)
                    .a();
        } else {
            s.a_2 bodyBuilder = new s.a_2();
            if (body != null && body.contentType() != null) {
                s formBody = (s) body;
                for (int i = 0; i < formBody.a(); i++) {
                    bodyBuilder.a(formBody.b(i), formBody.d(i));
                }
            }

            bodyBuilder.a(DEVICE_INFO_KEY, deviceInfo);
            bodyBuilder.a("test_placement", "test_placement");
            newBody = bodyBuilder.a();
        }

        builder.a(request.b(), newBody);
        return builder;
    }
}

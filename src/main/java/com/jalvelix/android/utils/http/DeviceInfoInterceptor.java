/*
 * OkHttp network interceptor for outgoing requests. On each request it sets device type, device id
 * and promotion-source headers, adds a token header when the user is logged in, and records the
 * request path and method as an analytics event before passing the request on. The constructor
 * reads version, screen size, MAC address, subscriber id and IMEI once into a DeviceExts object.
 * addDeviceInfo serializes that object with Gson into the request body as the deviceInfo field.
 */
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

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;

import java.io.IOException;

class DeviceInfoInterceptor implements Interceptor {
    private static final String DEVICE_INFO_KEY = "deviceInfo";
    /**
     * Read once when the interceptor is constructed, so later changes to the stored device id are
     * not seen by this instance.
     */
    private final String deviceId = AppStats.getInstance().getDeviceAuid();

    private final DeviceExts deviceInfo = new DeviceExts(92);

    @SuppressLint("HardwareIds")
    DeviceInfoInterceptor() {
        deviceInfo.setVersionName("3.3.2");
        deviceInfo.setWidth((int) DisplayUtils.getConfigScreenWidth(JalvelixApplication.getInstance()));
        deviceInfo.setHeight((int) DisplayUtils.getConfigScreenHeight(JalvelixApplication.getInstance()));
        deviceInfo.setMacAddr(StringUtils.toNonNullString(DeviceUtils.getMacAddress(null)));

        // Needs the application instance to exist already, because the screen size and telephony
        // values are read right here in the constructor.
        TelephonyManager tm = (TelephonyManager) JalvelixApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        deviceInfo.setSubscriberId(StringUtils.toNonNullString(tm.getSubscriberId()));
        deviceInfo.setImei(StringUtils.toNonNullString(tm.getDeviceId()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Request.Builder.header replaces any existing value with the same name rather than adding
        // a second one.
        builder.header("Device-Type", "android");
        builder.header("Device-Id", deviceId);
        builder.header("Promotion-Source", JalvelixApplication.getInstance().getChannelId() );

        // Login state is checked on every request, so the token header starts appearing as soon as
        // the user logs in.
        if (AppStats.getInstance().isLoggedIn()) {
            addTokenHeader(builder);
        }

        // report each request for statistics
        String apiPath = request.url().encodedPath();
        // Because this is a network interceptor, the event fires once per network attempt, which
        // can mean more than once per call when redirects or retries occur.
        JalvelixApplication.getInstance().getAnalyticsManager()
            .trackEvent("requestToServer", "", apiPath, AnalyticsUtils.PageEventHelper
                    .buildParams("method", request.method()).build(), true);

        return chain.proceed(builder.build());
    }

    private void addTokenHeader(Request.Builder builder) {
        builder.header("token_header", AppStats.getInstance().getUserState().userToken);
    }

    private Request.Builder addDeviceInfo(Request request, Request.Builder builder) {
        String deviceInfo = new Gson().toJson(this.deviceInfo);

        RequestBody body = request.body();
        RequestBody newBody;
        // A multipart body is nested whole as the first part, and the device info is added next to
        // it as a form-data part.
        if (body instanceof MultipartBody) {
            newBody = new MultipartBody.Builder()
                    .addPart(body)
                    .addFormDataPart(DEVICE_INFO_KEY, deviceInfo)
                    .build();
        } else {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            // Any other body that has a content type is assumed to be a FormBody; its fields are
            // copied first so the extra fields are appended after them.
            if (body != null && body.contentType() != null) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.add(formBody.name(i), formBody.value(i));
                }
            }

            bodyBuilder.add(DEVICE_INFO_KEY, deviceInfo);
            bodyBuilder.add("test_placement", "test_placement");
            newBody = bodyBuilder.build();
        }

        // Keeps the original HTTP method and swaps in only the rebuilt body.
        builder.method(request.method(), newBody);
        return builder;
    }
}

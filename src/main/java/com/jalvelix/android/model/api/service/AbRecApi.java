package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.shared.DeviceExts;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.ProveAlive;
import com.jalvelix.android.model.trans.resp.data.QRCodeRoot;
import com.jalvelix.android.model.trans.resp.data.config.ShareConfWrapper;
import com.jalvelix.android.model.trans.resp.data.config.SplashConfWrapper;
import com.jalvelix.android.model.trans.resp.data.home.HomeABRecInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App-level calls: start-up reports, splash and share config, keep-alive checks, the AB
 * recommendation config and the device binding. As in LoginApi, DeviceExts goes out as a plain
 * form field, i.e. its string conversion.
 */
public interface AbRecApi {

    @POST("/code_ip/startup")
    Observable<BasicResp> sendStartup();

    @FormUrlEncoded
    @POST("/code_ip/startup")
    Observable<BasicResp> sendStartupWithDevice(@Field("deviceInfo") DeviceExts deviceInfo);

    @GET("/code_ip/splashConfig")
    Observable<HttpResp<SplashConfWrapper>> fetchSplashConfig();

    @GET("/code_ip/shareConfig")
    Observable<HttpResp<ShareConfWrapper>> fetchShareConfig();

    @GET("/code_ip/proveAlive")
    Observable<HttpResp<ProveAlive>> fetchProveAlive();

    @GET("/code_ip/proveAliveStatus")
    Observable<HttpResp<ProveAlive>> fetchProveAliveStatus();

    @GET("/code_ip/legal")
    Observable<BasicResp> sendLegal();

    /**
     * courseId may be empty; the home page asks without one.
     */
    @GET("/code_ip/abRecInfo")
    Observable<HttpResp<HomeABRecInfo>> getABRecInfo(@Query("courseId") String courseId);

    @FormUrlEncoded
    @POST("/code_ip/user/unbindDevice")
    Observable<BasicResp> unbindDevice(@Field("pushSource") String pushSource);

    @GET("/code_ip/user/qrCode")
    Observable<HttpResp<QRCodeRoot>> getQrCode();
}

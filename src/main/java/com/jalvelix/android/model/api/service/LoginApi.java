/*
 * Declares the authentication endpoints. These send a phone verification code, log in by password,
 * by code or by a WeChat map, register, and change a password either while logged out or while
 * logged in. Every method is a form-encoded POST. The login and register calls parse a LoginResp
 * payload, both password changes parse a UserToken, and sendVerificationCode parses a plain
 * BasicResp with no typed payload.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.shared.DeviceExts;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.LoginResp;
import com.jalvelix.android.model.trans.resp.data.user.UserToken;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * Send verification code to user's phone
     */
    @FormUrlEncoded
    @POST("/code_ip/sendVCode")
    Observable<BasicResp> sendVerificationCode(@Field("phoneNumber") String phoneNumber);

    /**
     * login with phone, password and device info
     */
    @FormUrlEncoded
    @POST("/code_ip/login")
    Observable<HttpResp<LoginResp>> login(@Field("phoneNumber") String phoneNumber,
                                 @Field("password") String password,
                                 @Field("deviceInfo") DeviceExts deviceInfo);

    /**
     * Login with phone, verification code and device info
     */
    @FormUrlEncoded
    @POST("/code_ip/loginWithVCode")
    Observable<HttpResp<LoginResp>> loginWithVerificationCode(@Field("phoneNumber") String phoneNumber,
                                                     @Field("vCode") String verificationCode,
                                                     @Field("deviceInfo") DeviceExts deviceInfo);

    /**
     * Login with wechat code and device info
     */
    @FormUrlEncoded
    @POST("/code_ip/loginWithWechatApp")
    Observable<HttpResp<LoginResp>> loginWithWechat(@FieldMap Map<String, String> wechatCode,
                                           @Field("deviceInfo") DeviceExts deviceInfo);
    /**
     * Register with phone, password, verification code and device extension info
     */
    @FormUrlEncoded
    @POST("/code_ip/register")
    Observable<HttpResp<LoginResp>> register(@Field("phoneNumber") String phoneNumber,
                                    @Field("password") String password,
                                    @Field("vCode") String verificationCode,
                                    @Field("deviceInfo") DeviceExts deviceInfo);

    /**
     * Forgot password
     */
    @FormUrlEncoded
    @POST("/code_ip/forgotPassword")
    Observable<HttpResp<UserToken>> forgotPassword(@Field("phoneNumber") String phoneNumber,
                                          @Field("vCode") String verificationCode,
                                          @Field("newPassword") String newPassword);

    /**
     * Reset password
     */
    @FormUrlEncoded
    @POST("/code_ip/user/resetPassword")
    Observable<HttpResp<UserToken>> resetPassword(@Field("password") String oldPassword,
                                         @Field("newPassword") String newPassword);
}

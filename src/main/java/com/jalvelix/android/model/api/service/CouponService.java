/*
 * Declares the Retrofit endpoints for the user's coupons: listing all, valid and invalid ones,
 * counting the valid ones for a purchase target, redeeming codes and patching a single coupon. The
 * paged lists take page and pageSize as query parameters, while redemption and updates send form
 * fields.
 */
package com.jalvelix.android.model.api.service;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.home.RedeemRecord;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderCoupons;
import com.jalvelix.android.model.trans.resp.data.user.CouponData;
import com.jalvelix.android.model.trans.resp.data.user.Coupons;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponService {

    @GET("/code_ip/user/redeemRecord")
    Observable<HttpResp<RedeemRecord>> getRedeemRecord();

    @GET("/code_ip/user/coupon/allCoupons")
    Observable<HttpResp<Coupons>> getAllCoupons(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Shares its endpoint with redeemCouponByType; this variant sends only the redeemCode field.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/coupon/redeem")
    Observable<HttpResp<CouponData>> redeemCoupon(@Field("redeemCode") String redeemCode);

    /**
     * Adds the couponType field to the same redeem request.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/coupon/redeem")
    Observable<HttpResp<CouponData>> redeemCouponByType(@Field("redeemCode") String redeemCode,
                                               @Field("couponType") String couponType);

    /**
     * Retrofit leaves out any query parameter whose value is null, so any of target, targetValue
     * or SKUID may be passed as null to drop that filter from the URL.
     */
    @GET("/code_ip/user/coupon/validCoupons")
    Observable<HttpResp<Coupons>> getValidCoupons(@Query("target") @Nullable String target,
                                         @Query("targetValue") @Nullable String targetValue,
                                         @Query("SKUID") @Nullable String SKUID);

    @GET("/code_ip/user/coupon/invalidCoupons")
    Observable<HttpResp<Coupons>> getInvalidCoupons(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/code_ip/user/coupon/validCouponsCount")
    Observable<HttpResp<OrderCoupons>> getValidCouponsCount(@Query("target") String target,
                                                   @Query("targetValue") String targetValue,
                                                   @Query("SKUID") @Nullable String SKUID);
    /**
     * couponId fills the path and must be non-null, or Retrofit throws. targetValue and SKUID
     * travel as form fields in the PATCH body, and null ones are skipped.
     */
    @FormUrlEncoded
    @PATCH("/code_ip/user/coupon/coupon/{couponId}")
    Observable<BasicResp> updateCoupon(@Path("couponId") String couponId, @Field("targetValue") String targetValue, @Field("SKUID") String SKUID);
}

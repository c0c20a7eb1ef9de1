package com.jalvelix.android.model.api.service;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.PayOrder;
import com.jalvelix.android.model.trans.resp.data.RefundRules;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderWrapper;
import com.jalvelix.android.model.trans.resp.data.transaction.PaymentBenefits;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrder;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrderList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All about transaction here.
 * Including Order, Coupon, Pay etc.
 */
public interface TransactionApi {
    /**
     * Get all orders of current user.
     *
     * @param page current page
     * @param pageSize max size of the each item list
     */
    @GET("/code_ip/user/order")
    Observable<HttpResp<TransactionOrderList>> getOrders(@Query("page") int page,
                                                @Query("pageSize") int pageSize);
    /**
     * Get the detail of single order.
     *
     * @param orderId unique id of the order
     */
    @GET("/code_ip/user/order/{orderId}")
    Observable<HttpResp<TransactionOrder>> getOrder(@Path("orderId") String orderId);

    /**
     * Get the order info for course.
     *
     * @param courseId unique id of the course
     */
    @GET("/code_ip/user/courseOrderInfo")
    Observable<HttpResp<PayOrder>> getCourseOrderInfo(@Query("courseId") String courseId,
                                             @Query("SKUID") String skuId);
    /**
     * Create new order.
     *
     * @param courseId unique id of course which you want to order
     * @param channel recognize client type
     */
    @FormUrlEncoded
    @POST("/code_ip/user/order")
    Observable<HttpResp<OrderWrapper>> createOrder(@Field("courseId") String courseId,
                                          @Field("channel") String channel,
                                          @Field("SKUID") @Nullable String skuID,
                                          @Field("couponId") @Nullable String couponId);
    /**
     * Cancel a unpaid order.
     *
     * @param orderId unique id of the order
     */
    @FormUrlEncoded
    @PATCH("/code_ip/user/order/{orderId}")
    Observable<BasicResp> cancelOrder(@Path("orderId") String orderId,
                             @Field("cancel") boolean cancel);

    /**
     * Get all refunds of current user.
     *
     * @param page current page
     * @param pageSize max size of the each item list
     */
    @GET("/code_ip/user/refund")
    Observable<HttpResp<TransactionOrderList>> getRefunds(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Get the payment rule related for refunds
     */
    @GET("/code_ip/user/refundRules")
    Observable<HttpResp<RefundRules>> getRefundRules();
    /**
     * request for refund
     *
     * @param orderId unique id of order
     * @param reason detail reason
     */
    @FormUrlEncoded
    @POST("/code_ip/user/order/{orderId}/refund")
    Observable<BasicResp> requestRefund(@Path("orderId") String orderId, @Field("reason") String reason);
    /**
     * Get the transaction benefits.
     *
     * @param courseId unique id of the course
     */
    @GET("/code_ip/user/paySuccessExclusiveBenefits")
    Observable<HttpResp<PaymentBenefits>> getPaymentBenefits(@Query("courseId") String courseId);
}

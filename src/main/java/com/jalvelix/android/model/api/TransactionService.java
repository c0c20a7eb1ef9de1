/*
 * Handles the course purchase flow as Rx streams: profile lookup, order and payment-order
 * creation, cancellation, refund rules and requests, coupons, payment benefits and course details.
 * It uses four Retrofit interfaces, each built on first use and cached in a field. The order,
 * payment, cancel and refund calls return the whole HttpResp or BasicResp, leaving the status to
 * the caller. The lookup calls unwrap the payload through DataRespHandler.
 */
package com.jalvelix.android.model.api;

import android.text.TextUtils;

import com.jalvelix.android.model.api.service.CourseApi;
import com.jalvelix.android.model.api.service.CouponService;
import com.jalvelix.android.model.api.service.TransactionApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.PayOrder;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.model.trans.resp.data.RefundRules;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenuBean;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderCoupons;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderWrapper;
import com.jalvelix.android.model.trans.resp.data.transaction.PaymentBenefits;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

public class TransactionService extends BaseService {

    /**
     * Each proxy is null until its getter first runs, and is reused after that.
     */
    private TransactionApi orderApi;
    private CourseApi courseApi;
    private CouponService couponApi;
    private UserApi userApi;

    @Inject
    TransactionService(Retrofit retrofit) {
        super(retrofit);
    }

    public io.reactivex.Observable<ProfileCollection> getProfileCollection() {
        return applySchedulers(getUserApi().getMyInfo()).map(new DataRespHandler<ProfileCollection>());
    }

    /**
     * Returns the full HttpResp so the caller can check the status as well as read the PayOrder.
     * tradeNo and paymentType go straight to getCourseOrderInfo.
     */
    public io.reactivex.Observable<HttpResp<PayOrder>> createPayOrder(String tradeNo, String paymentType) {
        return applySchedulers(
                getOrderApi().getCourseOrderInfo(tradeNo, paymentType));
    }

    /**
     * couponId and payment may be null and are forwarded exactly as given.
     */
    public io.reactivex.Observable<HttpResp<OrderWrapper>> createOrder(String courseId, String productId, @android.support.annotation.Nullable String couponId, @android.support.annotation.Nullable String payment) {
        return applySchedulers(
                getOrderApi().createOrder(courseId, productId, couponId, payment));
    }

    /**
     * Calls cancelOrder with the trade number and a flag that is always true.
     */
    public io.reactivex.Observable<BasicResp> requestBasic(String outTradeNo) {
        return applySchedulers(
                getOrderApi().cancelOrder(outTradeNo, true));
    }

    /**
     * Both course lookups here use CourseApi rather than the order API.
     */
    public io.reactivex.Observable<CourseDetails> getCourseDetails(String courseId) {
        return applySchedulers(
                getCourseApi().getCourseDetails(courseId))
                .map(new DataRespHandler<CourseDetails>());
    }

    /**
     * An empty couponId is sent as null. For example, "" and null both reach getValidCouponsCount
     * as null, while "c1" is sent as is.
     */
    public io.reactivex.Observable<OrderCoupons> getOrderCoupons(String courseId, String productId, String couponId) {
        return applySchedulers(
                getCouponApi().getValidCouponsCount(courseId, productId, TextUtils.isEmpty(couponId) ? null : couponId))
                .map(new DataRespHandler<OrderCoupons>());
    }

    /**
     * Reads the payment benefits for the course from the order API and unwraps them.
     */
    public io.reactivex.Observable<PaymentBenefits> getPaymentBenefits(String courseId) {
        return applySchedulers(
                getOrderApi().getPaymentBenefits(courseId))
                .map(new DataRespHandler<PaymentBenefits>());
    }

    public io.reactivex.Observable<CourseBottomMenuBean> getCourseBottomMenu(String courseId) {
        return applySchedulers(
                getCourseApi().getCourseMenuStatus(courseId))
                .map(new DataRespHandler<CourseBottomMenuBean>());
    }


    /**
     * Takes no arguments and emits the unwrapped RefundRules.
     */
    public io.reactivex.Observable<RefundRules> getRefundRules() {
        return applySchedulers(
                getOrderApi().getRefundRules())
                .map(new DataRespHandler<RefundRules>());
    }

    /**
     * Sends the trade number and reason to requestRefund and returns the raw response.
     */
    public io.reactivex.Observable<BasicResp> submitBasicRequest(String outTradeNo, String reason) {
        return applySchedulers(
                getOrderApi().requestRefund(outTradeNo, reason));
    }

    /**
     * Each of the four getters builds its proxy from retrofit on the first call and returns the
     * cached one afterwards.
     */
    private UserApi getUserApi() {
        if (userApi == null)
            userApi = retrofit.create(UserApi.class);
        return userApi;
    }

    private TransactionApi getOrderApi() {
        if (orderApi == null)
            orderApi = retrofit.create(TransactionApi.class);
        return orderApi;
    }

    private CourseApi getCourseApi() {
        if (courseApi == null)
            courseApi = retrofit.create(CourseApi.class);
        return courseApi;
    }

    private CouponService getCouponApi() {
        if (couponApi == null)
            couponApi = retrofit.create(CouponService.class);
        return couponApi;
    }
}

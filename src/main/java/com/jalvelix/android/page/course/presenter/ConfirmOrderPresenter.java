/*
 * Drives the order-confirmation screen: it keeps the order's type, content, sku, title, coupon and
 * pay order in a ConfirmOrderState, loads the pay order with the course details, and submits
 * payment. setStatParams, or a restored bundle, must fill type, content and sku before
 * loadCourseOrderIfNeeded or loadCoupons run, since both send those values to TransactionService.
 * loadPayOrder zips the pay-order request with the course-details request through
 * OrderZipFunction, which calls back into applyCourseDetails to record the title and mailing flag.
 * submitPayment creates the order with the chosen coupon and either hands the returned charge to
 * Pingpp or, for the points channel, reports success directly. Every request is bound to the
 * activity's DESTROY event and touches the view only while it is attached.
 */
package com.jalvelix.android.page.course.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.TransactionService;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.PayOrder;
import com.jalvelix.android.model.trans.resp.PayOrderBean;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderCoupons;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderWrapper;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.course.view.PayView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.pingplusplus.android.Pingpp;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单确认及支付 Presenter
 */
public class ConfirmOrderPresenter extends BasePresenter<PayView, ConfirmOrderPresenter.ConfirmOrderState> {

    /**
     * Log tag for the charge message in submitPayment.
     */
    private static final String TAG = "ConfirmOrderPresenter";
    /**
     * The three keys below name the Bundle entries that ConfirmOrderState reads in onCreate and
     * writes in onSaveState.
     */
    private static final String STAT_ORDER_TYPE_KEY = "stat_order_type";
    private static final String STAT_ORDER_CONTENT_KEY = "stat_order_content";
    private static final String STAT_ORDER_SKU_KEY = "stat_order_sku";

    /**
     * Supplies bindUntilEvent, so each request below is cut off when the activity reaches DESTROY.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    /**
     * Source of every network call here: order creation, pay order, course details, coupons,
     * profile and the basic check.
     */
    private TransactionService orderApi;

    /**
     * Called by ConfirmOrderPresenter_Factory.get with the instances its providers return.
     */
    @Inject
    ConfirmOrderPresenter(TransactionService orderApi,
                          LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.orderApi = orderApi;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Returns a fresh ConfirmOrderState, the state type this presenter declares; its fields are
     * read and written through lifecycle.
     */
    @Override
    public ConfirmOrderState createLifecycle() {
        return new ConfirmOrderState();
    }

    /**
     * Must run before loadCourseOrderIfNeeded and loadCoupons. The type goes through
     * StringUtils.orDefault with "course" as the fallback, while String.valueOf turns a null
     * content or sku into the four-letter text "null" rather than null.
     */
    public void setStatParams(String statOrderType, String statOrderContent, String sku) {
        lifecycle.orderType = StringUtils.orDefault(statOrderType, "course");  // 默认为课程
        lifecycle.content = String.valueOf(statOrderContent);
        lifecycle.sku = String.valueOf(sku);
    }

    /**
     * Loads the pay order only when the type is exactly "course"; for any other type nothing is
     * requested. The content string is what loadPayOrder sends as the course id for the details
     * request.
     */
    public void loadCourseOrderIfNeeded() {
        if (TextUtils.equals("course", lifecycle.orderType)) {
            loadPayOrder(lifecycle.content);
        }
    }

    /**
     * Does nothing when channel is null or empty. Otherwise creates an order for the course with
     * the stored sku and the coupon id (null without a coupon), and records a payment event at
     * once, before any answer arrives.
     */
    @SuppressWarnings("ConstantConditions")
    public void submitPayment(final String courseId, final String channel) {
        if (!TextUtils.isEmpty(channel)) {
            orderApi.createOrder(courseId, channel, lifecycle.sku, lifecycle.coupon != null ? lifecycle.coupon.getId() : null)
                    .compose(lifecycleProvider.<HttpResp<OrderWrapper>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<HttpResp<OrderWrapper>>() {
                        @Override
                        protected void onData(@NonNull HttpResp<OrderWrapper> resp) {
                            // Any channel other than "points" expects a charge from the server to
                            // complete payment through Pingpp.
                            if (!TextUtils.equals("points", channel)) {   // 非积分付款
                                OrderWrapper data = resp.getData();
                                if (data != null) {
                                    PayOrderBean order = data.getOrder();
                                    if (order != null) {
                                        // Kept so getPayOrder returns the server's order after
                                        // submission; a null order leaves the previous one in
                                        // place.
                                        lifecycle.payOrder = order;
                                    }
                                    // 免费订单不走支付渠道
                                    if (order == null || !order.isFreePayment()) {
                                        String charge = data.getCharge();
                                        if (!TextUtils.isEmpty(charge)) {
                                            Log.d(TAG, "Payment charge received");
                                            try {
                                                // Parsing the charge first means malformed JSON is
                                                // reported through onFailure with code -3 instead of
                                                // being passed to Pingpp.
                                                new JSONObject(charge);
                                                // context must be an Activity here, or the cast
                                                // throws ClassCastException.
                                                Pingpp.createPayment((Activity) context, charge);
                                            } catch (JSONException exc) {
                                                onFailure(exc, -3, "JsonParseException: \n" + exc.getMessage());
                                            }
                                            // Returning skips the error toast below once the
                                            // charge has been handed over or its parse failure
                                            // reported.
                                            return;
                                        }
                                    }
                                }
                                // Reached when no charge was handed to Pingpp. The failure label
                                // is the title plus "_" and the coupon id, so a title Math with
                                // coupon id 12 gives Math_12, and no coupon gives just Math.
                                ToastUtils.showText(context, "支付异常");
                                trackEvent("确认订单", "支付失败", StringUtils.toNonNullString(lifecycle.title) + (lifecycle.coupon != null ? String.format("_%s", lifecycle.coupon.getId()) : ""));
                            } else {   // 点学币支付
                                // For the points channel no charge is handled; success is shown as
                                // soon as the order is created.
                                if (isViewAttached()) {
                                    view.showPayStatus(true, context.getString(R.string.text_payment_status_succeed), "和孩子一起开心学习吧！");
                                }
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
                            super.onFailure(e, code, msg);
                            if (isViewAttached()) {
                                // Title: code -3 shows the network-error title, any other code the
                                // payment-error string; message: code 0 shows a network hint, any
                                // other code the given msg. A JSONException from above arrives as
                                // code -3, so the title is the network one and the message is the
                                // "JsonParseException" text.
                                view.showPayStatus(false, code == -3 ? "网络异常" :
                                        context.getString(R.string.text_payment_status_error), code == 0 ? "网络好像出现了点问题~" : msg);
                            }
                            // Records the failure with the received message as its Reason
                            // parameter.
                            trackEvent("确认订单", "支付失败", StringUtils.toNonNullString(lifecycle.title), AnalyticsUtils.buildParams("Reason", StringUtils.toNonNullString(msg)).build());
                        }
                    });
            // Logged right after subscribing, so every submission with a channel counts as a
            // payment attempt whatever the outcome.
            trackEvent("确认订单", "支付", StringUtils.toNonNullString(lifecycle.title), AnalyticsUtils.buildParams("Level", "Lv0").build());
        }
    }

    /**
     * Shows the user only when the profile contains one; failures get only RespSubscriber's
     * default handling.
     */
    @SuppressWarnings("ConstantConditions")
    public void loadProfile() {
        orderApi.getProfileCollection()
                .compose(lifecycleProvider.<ProfileCollection>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    @Override
                    protected void onData(@NonNull ProfileCollection pc) {
                        if (isViewAttached() && pc.getUser() != null) {
                            view.showUserInfo(pc.getUser());
                        }
                    }
                });
    }

    /**
     * Asks for coupons valid for the current type, content and sku, and passes the view only their
     * count.
     */
    public void loadCoupons() {
        orderApi.getOrderCoupons(lifecycle.orderType, lifecycle.content, lifecycle.sku)
                .compose(lifecycleProvider.<OrderCoupons>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<OrderCoupons>() {
                    @Override
                    protected void onData(@NonNull OrderCoupons orderCoupons) {
                        if (isViewAttached()) {
                            view.showOrderCount(orderCoupons.getValidCouponsCount());
                        }
                    }
                });
    }

    /**
     * Written only by applyCourseDetails, so it is false until the course details have loaded; it
     * is not kept in the state bundle.
     */
    public boolean hasMailingStuff() {
        return lifecycle.mailingStuff;
    }

    /**
     * The value passes through StringUtils.toNonNullString; while the title is empty,
     * applyCourseDetails replaces it with the course's title.
     */
    public void setTitle(String title) {
        lifecycle.title = StringUtils.toNonNullString(title);
    }

    /**
     * The coupon's id is sent with the next submitPayment and appended to its failure label; null
     * means no coupon.
     */
    public void setCoupon(Coupon coupon) {
        lifecycle.coupon = coupon;
    }

    /**
     * Returns whichever of the restored bundle, loadPayOrder, submitPayment or setPayOrder wrote
     * last.
     */
    public PayOrderBean getPayOrder() {
        return lifecycle.payOrder;
    }

    public void setPayOrder(PayOrderBean payOrder) {
        lifecycle.payOrder = payOrder;
    }

    /**
     * One subscriber serves both request shapes: an answer carrying a pay order stores and shows
     * it, and a failure shows a prompt with a network hint for code 0 or the received message
     * otherwise.
     */
    @SuppressWarnings("ConstantConditions")
    private void loadPayOrder(String content) {
        String orderType = lifecycle.orderType;
        RespSubscriber<HttpResp<PayOrder>> respSubscriber = new RespSubscriber<HttpResp<PayOrder>>() {
            @Override
            protected void onData(@NonNull HttpResp<PayOrder> resp) {
                PayOrder data = resp.getData();
                if (data != null && data.getPayOrder() != null) {
                    lifecycle.payOrder = data.getPayOrder();
                    if (isViewAttached()) {
                        view.showPayOrder(data.getPayOrder());
                    }
                }
            }

            @Override
            protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
                super.onFailure(e, code, msg);
                if (isViewAttached()) {
                    view.showPayResult("提示", code == 0 ? "网络好像出现了点问题~" : msg);
                }
            }
        };
        // Without a type only the pay order is requested.
        if (TextUtils.isEmpty(orderType)) {
            orderApi.createPayOrder(content, lifecycle.sku)
                    .compose(lifecycleProvider.<HttpResp<PayOrder>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(respSubscriber);
        } else {
            Observable<HttpResp<PayOrder>> payOrder = orderApi.createPayOrder(content, lifecycle.sku)
                    .compose(lifecycleProvider.<HttpResp<PayOrder>>bindUntilEvent(ActivityEvent.DESTROY));

            Observable<CourseDetails> courseDetails = orderApi.getCourseDetails(content)
                    .compose(lifecycleProvider.<CourseDetails>bindUntilEvent(ActivityEvent.DESTROY));

            // zip waits for both answers and emits the pay order only after applyCourseDetails has
            // taken the title and mailing flag from the details, so the view never gets the order
            // before those are set. An error from either request reaches onFailure.
            Observable<HttpResp<PayOrder>> combined = Observable.zip(payOrder, courseDetails, OrderZipFunction.create(this));

            combined.compose(lifecycleProvider.<HttpResp<PayOrder>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(respSubscriber);
        }
    }

    /**
     * Called by OrderZipFunction for each zipped pair: it copies the mailing flag and, only when
     * no title is set yet, the course title into the state, then returns the order untouched. E.g.
     * with no setTitle call the title is null, TextUtils.isEmpty is true, and the course title is
     * used. Package-private so OrderZipFunction can reach it.
     */
    @NonNull
    HttpResp<PayOrder> applyCourseDetails(@NonNull HttpResp<PayOrder> order, @NonNull CourseDetails details) throws Exception {
        CourseInfo info = details.getCourseInfo();
        if (info != null) {
            lifecycle.mailingStuff = info.hasMailingStuff();
            if (TextUtils.isEmpty(lifecycle.title)) {
                lifecycle.title = StringUtils.toNonNullString(info.getTitle());
            }
        }
        return order;
    }

    /**
     * The sku from setStatParams or the restored bundle; after setStatParams it may be the text
     * "null".
     */
    public String getSku() {
        return this.lifecycle.sku;
    }

    /**
     * Sends the code through requestBasic; the answer gets only RespSubscriber's default handling.
     */
    public void checkCode(String code) {
        orderApi.requestBasic(code)
                .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp resp) {
                        super.onData(resp);
                    }
                });
    }

    /**
     * Screen state kept across recreation: type, content, sku and pay order go through the Bundle,
     * while title, mailing flag and coupon are not written and start at their defaults after a
     * restore.
     */
    static final class ConfirmOrderState extends EmptyPresenterLifecycle {

        private String orderType;
        private String content;
        private String sku;
        private String title;
        private boolean mailingStuff;
        private PayOrderBean payOrder;
        private Coupon coupon;

        @Override
        public void onCreate(Bundle bundle) {
            // The pay order is stored as a Parcelable under its own key, apart from the three stat
            // keys.
            payOrder = bundle.getParcelable("PAYMENT_ORDER");
            orderType = bundle.getString(STAT_ORDER_TYPE_KEY);
            content = bundle.getString(STAT_ORDER_CONTENT_KEY);
            sku = bundle.getString(STAT_ORDER_SKU_KEY);
        }

        @Override
        public void onSaveState(Bundle bundle) {
            bundle.putParcelable("PAYMENT_ORDER", payOrder);
            bundle.putString(STAT_ORDER_TYPE_KEY, orderType);
            bundle.putString(STAT_ORDER_CONTENT_KEY, content);
            bundle.putString(STAT_ORDER_SKU_KEY, sku);
        }
    }

}

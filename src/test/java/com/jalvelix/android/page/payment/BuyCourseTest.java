/*
 * Buys a course from its page under Robolectric. confirmOrderFromCourse follows the course link,
 * taps buy and picks the first SKU from the sheet, which brings up ConfirmOrderActivity. Tests
 * then tap pay and check the orders and points the backend stores, plus the dialog or toast the
 * page shows. Points purchases are set up by sellForPoints rewriting the stored course before its
 * page loads. A payment that succeeds is simulated by marking the order paid and delivering the
 * payment result to the page by reflection. The last test drives a payment started from a web
 * page's script.
 */
package com.jalvelix.android.page.payment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.course.ConfirmOrderActivity;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.webview.bridge.NativeJsBridge;
import com.pingplusplus.android.Pingpp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static com.jalvelix.android.AppRun.text;
import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid course bought from its page: SKU, order confirmation, payment channel, coupon, points. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {
    /**
     * No user is given here, so each test signs in itself, as u1 with 120 points or as u2 with 40.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend().signOutAfter();

    @Test
    public void buyingACourseCreatesAnOrderThatStaysUnpaid() throws Exception {
        AppRun.signIn(backend, "u1");
        ConfirmOrderActivity confirm = confirmOrderFromCourse("c2");
        assertEquals("Sing and move", text(confirm, R.id.tv_order_title));
        // 49.00 less the 5% of membership level 1
        assertEquals("46.55", text(confirm, R.id.tv_order_actual_price));

        AppRun.tap(confirm, R.id.tv_menu_pay_orders);
        AppRun.settle(1500);
        // Exactly one order shows that a single tap on pay created a single order.
        List<JsonObject> orders = backend.store().where("orders", "userId", "u1");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("c2", order.get("productId").getAsString());
        assertEquals("alipay", order.get("channel").getAsString());
        // The SKU id stored is the "c2-sku" that the sheet passed to the order page.
        assertEquals("c2-sku", order.get("SKUID").getAsString());
        // Amounts are stored in cents, so 46.55 is 4655.
        assertEquals(4655, order.get("amount").getAsInt());
        // the billing stand-in answers unpaid; the app then withdraws the order
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("canceled", order.get("status").getAsString());
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // The order page stays open after an unpaid answer, so the buyer can try again.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aCouponPickedForTheOrderGoesWithIt() throws Exception {
        AppRun.signIn(backend, "u1");
        ConfirmOrderActivity confirm = confirmOrderFromCourse("c2");
        // The count argument 1 is the one coupon u1 holds.
        assertEquals(confirm.getString(R.string.text_holder_order_coupons, 1), text(confirm, R.id.tv_order_coupon));
        AppRun.tap(confirm, R.id.container_order_coupon_pick);
        Intent pick = AppRun.awaitStarted(confirm, 3000);
        assertEquals(CouponShowcaseActivity.class.getName(), pick.getComponent().getClassName());

        CouponShowcaseActivity showcase = AppRun.open(pick);
        AppRun.settle(1500);
        RecyclerView list = showcase.findViewById(R.id.recycler_coupon_showcase);
        AppRun.tap(list.getChildAt(0));
        // Tapping a coupon finishes the showcase with its result; Robolectric does not hand that
        // result to the order page, so receiveResult passes on the showcase's own code and intent.
        assertTrue(showcase.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(showcase).getResultCode(), shadowOf(showcase).getResultIntent());
        assertEquals("-¥ 10", text(confirm, R.id.tv_order_coupon));
        // (49.00 - 10) less 5%
        assertEquals("37.05", text(confirm, R.id.tv_order_actual_price));

        AppRun.tap(confirm, R.id.tv_menu_pay_orders);
        AppRun.settle(1500);
        JsonObject order = backend.store().where("orders", "userId", "u1").get(0);
        assertEquals("cp1", order.get("couponId").getAsString());
        assertEquals(3705, order.get("amount").getAsInt());
    }

    @Test
    public void aCourseSoldForPointsIsPaidWithPoints() throws Exception {
        // Must run before confirmOrderFromCourse, so the course page loads the course as sold for
        // 100 points.
        sellForPoints("c3", 100);
        AppRun.signIn(backend, "u1");
        ConfirmOrderActivity confirm = confirmOrderFromCourse("c3");
        assertEquals("100", text(confirm, R.id.tv_order_actual_price));

        AppRun.tap(confirm, R.id.tv_menu_pay_orders);
        AppRun.settle(1500);
        // u1 had 120 points; 120 - 100 leaves 20.
        assertEquals(20, backend.store().find("users", "u1").get("points").getAsInt());
        JsonObject order = backend.store().where("orders", "userId", "u1").get(0);
        assertTrue(order.get("paid").getAsBoolean());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(confirm.getString(R.string.text_payment_status_succeed),
                ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
        // Closing the success dialog finishes the order page with RESULT_OK.
        AppRun.tap(hint.findViewById(R.id.tv_ok));
        AppRun.settle(100);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void tooFewPointsBuyNothing() throws Exception {
        sellForPoints("c3", 100);
        AppRun.signIn(backend, "u2");
        ConfirmOrderActivity confirm = confirmOrderFromCourse("c3");
        AppRun.tap(confirm, R.id.tv_menu_pay_orders);
        AppRun.settle(1500);
        // u2's 40 points are below the price of 100: they stay at 40 and no order is created.
        assertEquals(40, backend.store().find("users", "u2").get("points").getAsInt());
        assertTrue(backend.store().where("orders", "userId", "u2").isEmpty());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(confirm.getString(R.string.text_payment_status_error),
                ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("not enough points", ((TextView) hint.findViewById(R.id.tv_content_text)).getText().toString());
    }

    @Test
    public void aConfirmedPaymentShowsItsResultAndTheCourseBenefits() throws Exception {
        AppRun.signIn(backend, "u1");
        ConfirmOrderActivity confirm = confirmOrderFromCourse("c2");
        AppRun.tap(confirm, R.id.tv_menu_pay_orders);
        AppRun.settle(1500);
        // the payment service confirms the charge, the server opens the course to the buyer and
        // the payment SDK answers success: only a test does this, the billing stand-in never pays
        JsonObject order = backend.store().where("orders", "userId", "u1").get(0);
        // These changes are made to the order object that where returned, before the page is told
        // the payment succeeded.
        order.addProperty("paid", true);
        order.addProperty("status", "paid");
        // A participation record for u1 in c2 is what the server holds once the course is open to
        // the buyer.
        backend.store().insert("participations", J.obj("userId", "u1", "courseId", "c2", "progress", new JsonObject()));
        // onActivityResult is protected, so it is called by reflection with the payment request
        // code and a "pay_result" of "success".
        ReflectionHelpers.callInstanceMethod(Activity.class, confirm, "onActivityResult",
                ClassParameter.from(int.class, Pingpp.REQUEST_CODE_PAYMENT),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, new Intent().putExtra("pay_result", "success")));
        assertTrue(confirm.isFinishing());
        // PaymentResultActivity is started as the order page finishes.
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());

        PaymentResultActivity result = AppRun.open(next);
        AppRun.settle(1500);
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.contains(result.getString(R.string.text_payment_status_succeed)));
        // the course's benefits for buyers are listed below
        assertTrue(shown.toString(), shown.contains(result.getString(R.string.label_payment_benefits)));
    }

    @Test
    public void aWebPagePaymentIsAnsweredUnpaid() throws Exception {
        AppRun.signIn(backend, "u1");
        // Uri.encode escapes the page URL's ':' and '/', so the whole URL stays one value of the
        // url parameter.
        String page = "https://appsite.example/pages/vip.html";
        WebViewActivity web = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/webview?url=" + Uri.encode(page)))));
        AppRun.settle(300);
        // The container's direct children are scanned; if more than one is a WebView, the last is
        // kept.
        WebView view = null;
        ViewGroup container = web.findViewById(R.id.container_main_content);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) {
                view = (WebView) container.getChildAt(i);
            }
        }
        assertNotNull(view);
        // the page's script hands the app the charge its server made
        Object bridge = shadowOf(view).getJavascriptInterface(NativeJsBridge.JS_INTERFACE_NAME);
        java.lang.reflect.Method pay = bridge.getClass().getMethod("pingppPay", String.class);
        pay.setAccessible(true);
        pay.invoke(bridge,
                "{\"id\":\"ch_1\",\"order_no\":\"o1\",\"amount\":4655,\"channel\":\"alipay\",\"paid\":false}");
        // the payment's answer is handed to the page's script
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        String answer = null;
        for (int i = 0; i < 100 && answer == null && !looper.isIdle(); i++) {
            looper.runOneTask();
            String script = shadowOf(view).getLastEvaluatedJavascript();
            answer = script != null && script.startsWith("onPingppPaymentResult") ? script : null;
        }
        assertEquals("onPingppPaymentResult('fail', 'payment_unavailable', 'No payment channel is available')", answer);
    }

    private void sellForPoints(String courseId, int points) {
        // The course's payIn and points are set on the object the store's find returns.
        JsonObject course = backend.store().find("courses", courseId);
        course.addProperty("payIn", "points");
        course.addProperty("points", points);
    }

    /** The course page from its link, its buy button, the SKU picked from the sheet: the order page. */
    private static ConfirmOrderActivity confirmOrderFromCourse(String courseId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UriRouter.createIntent(app, UriRouter.normalizeUri("weilaidao://ip.code/course?courseId=" + courseId),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(shadowOf(app).getNextStartedActivity()));
        AppRun.settle(2000);
        // The join button is looked up inside the bottom menu layout, the part of the page that
        // holds the buy action.
        AppRun.tap(detail.findViewById(R.id.course_bottom_menu_layout).findViewById(R.id.tv_course_menu_join));
        // The sheet is read right after the tap, before settling, so it must be shown at once;
        // settle then lets its SKU list bind.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the SKU sheet is shown", sheet);
        AppRun.settle(300);
        RecyclerView skus = sheet.findViewById(R.id.sku_recycler_view);
        AppRun.tap(skus.getChildAt(0));
        Intent order = AppRun.awaitStarted(detail, 3000);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The SKU id passed on is the course id plus "-sku", the value the orders then store.
        assertEquals(courseId + "-sku", order.getStringExtra("SKUID"));
        ConfirmOrderActivity confirm = AppRun.open(order);
        AppRun.settle(1500);
        return confirm;
    }
}

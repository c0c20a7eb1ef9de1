/*
 * Tests the order pages: the purchases list, one order's details, the refund request and an order
 * link. order() writes an order straight into the backend store as paid or unpaid, then returns
 * its id. openPurchases and openRefund are the two routes to those pages. Each test checks both
 * the texts shown and what the store then holds. firstRecycler and rowWithText find views by
 * searching the view tree, since the list and its rows have no fixed ids to look up.
 */
package com.jalvelix.android.page.order;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.dashboard.TransactionsActivity;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.shared.TransactionDetailsActivity;
import com.jalvelix.android.utils.UriRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static com.jalvelix.android.AppRun.text;
import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's orders from the Mine tab, one order's details, a refund asked for. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Signed in as u1, the same user order() writes orders for.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void aPaidOrderFromMyPurchasesIsRefundedOnRequest() throws Exception {
        String orderId = order("paid", true);
        TransactionsActivity purchases = openPurchases();
        List<String> shown = texts(purchases);
        assertTrue(shown.toString(), shown.contains("Sing and move"));
        assertTrue(shown.toString(), shown.contains("支付成功"));

        // The list is found by a depth-first search under wrapper_controls, since it has no id of
        // its own to look it up by.
        RecyclerView list = firstRecycler(purchases.findViewById(R.id.wrapper_controls));
        AppRun.tap(rowWithText(list, "Sing and move"));
        Intent next = AppRun.awaitStarted(purchases, 3000);
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the store's _id as the "orderId" extra, the value order() returned.
        assertEquals(orderId, next.getStringExtra("orderId"));

        TransactionDetailsActivity details = AppRun.open(next);
        AppRun.settle(1500);
        assertEquals("Sing and move", text(details, R.id.text_transaction_subject));
        assertEquals("支付成功", text(details, R.id.text_transaction_order_detail_stat));
        // The details page shows the original price, 4900 cents as 49.00; the refund page later
        // shows the paid 4655.
        assertEquals("49.00元", text(details, R.id.text_transaction_order_detail_amount));
        // The order's "alipay" channel is rendered as this platform label.
        assertEquals("支付宝", text(details, R.id.text_transaction_order_payment_platform_label));

        AppRun.tap(details, R.id.tv_show_refund);
        next = AppRun.awaitStarted(details, 3000);
        assertEquals(RefundApplyActivity.class.getName(), next.getComponent().getClassName());
        RefundApplyActivity refund = AppRun.open(next);
        AppRun.settle(1000);
        assertEquals("Courses can be refunded within 7 days of purchase if fewer than 3 lessons were played.",
                text(refund, R.id.tv_refund_rules));
        ((EditText) refund.findViewById(R.id.edt_refund_reason)).setText("We moved abroad");
        AppRun.tap(refund, R.id.tv_refund);
        AppRun.settle(1500);
        // A request is stored as a "refund" object on the order itself, holding the reason typed
        // and status "pending".
        JsonObject asked = backend.store().find("orders", orderId).getAsJsonObject("refund");
        assertNotNull(asked);
        assertEquals("We moved abroad", asked.get("reason").getAsString());
        assertEquals("pending", asked.get("status").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("申请成功", ((TextView) done.findViewById(R.id.tv_single_button_title)).getText().toString());
        // After a successful request the button is disabled; after a rejected one it stays
        // enabled, as the unpaid-order test checks.
        assertFalse(refund.findViewById(R.id.tv_refund).isEnabled());
    }

    @Test
    public void aReasonOfFewerThanFiveCharactersIsNotSent() throws Exception {
        String orderId = order("paid", true);
        RefundApplyActivity refund = openRefund(orderId);
        ((EditText) refund.findViewById(R.id.edt_refund_reason)).setText(" no ");
        AppRun.tap(refund, R.id.tv_refund);
        AppRun.settle(500);
        assertEquals("退款理由不能少于5个字!", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store().find("orders", orderId).has("refund"));
    }

    @Test
    public void theRefundPageShowsThePaidAmountWithItsCents() throws Exception {
        RefundApplyActivity refund = openRefund(order("paid", true));
        // The refund page shows the paid amount, 4655 cents as ¥46.55, not the 4900 original
        // price.
        assertEquals("¥46.55", text(refund, R.id.tv_order_refund_price));
    }

    @Test
    public void anUnpaidOrderCannotBeRefunded() throws Exception {
        // A canceled, unpaid order: the page still opens, but the backend rejects the request and
        // its message is shown in the dialog.
        String orderId = order("canceled", false);
        RefundApplyActivity refund = openRefund(orderId);
        ((EditText) refund.findViewById(R.id.edt_refund_reason)).setText("Changed my mind");
        AppRun.tap(refund, R.id.tv_refund);
        AppRun.settle(1500);
        assertFalse(backend.store().find("orders", orderId).has("refund"));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("申请失败", ((TextView) failed.findViewById(R.id.tv_single_button_title)).getText().toString());
        assertEquals("only a paid order can be refunded",
                ((TextView) failed.findViewById(R.id.tv_single_button_content)).getText().toString());
        assertTrue(refund.findViewById(R.id.tv_refund).isEnabled());
    }

    @Test
    public void anOrderLinkOpensItsDetails() throws Exception {
        String orderId = order("canceled", false);
        Application app = RuntimeEnvironment.getApplication();
        // createIntent starts the activity from the application context, so the started intent is
        // read back from the application's shadow and resolved before it is opened.
        UriRouter.createIntent(app, UriRouter.normalizeUri("weilaidao://ip.code/order?orderId=" + orderId),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent link = AppRun.resolve(shadowOf(app).getNextStartedActivity());
        assertEquals(TransactionDetailsActivity.class.getName(), link.getComponent().getClassName());
        TransactionDetailsActivity details = AppRun.open(link);
        AppRun.settle(1500);
        // The order number shown is the store's _id.
        assertEquals(orderId, text(details, R.id.text_transaction_order_detail_no));
        assertEquals("已取消", text(details, R.id.text_transaction_order_detail_stat));
    }

    @Test
    public void aCancelledSignInLeavesTheOrderPageUnloaded() throws Exception {
        // Signing out first makes the details page start the sign-in screen as soon as it is set
        // up.
        AppRun.signOut();
        // Built with buildActivity instead of AppRun.open, so each lifecycle step can be driven by
        // hand.
        ActivityController<TransactionDetailsActivity> page = Robolectric.buildActivity(TransactionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionDetailsActivity.class)
                        .putExtra("orderId", order("paid", true))).setup();
        Intent signIn = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // the sign-in screen covers the page; back on it, the page starts again before the result comes
        page.pause().stop().restart();
        // The canceled result arrives between restart and resume, the same order Android delivers
        // onActivityResult before onResume.
        shadowOf(page.get()).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        page.resume();
        // No activity is started after the cancel: the page neither asks for sign-in again nor
        // loads on.
        assertNull(shadowOf(page.get()).getNextStartedActivity());
    }

    /**
     * An order of course c2 as the backend keeps it; a paid one stands for the payment service's
     * confirmation, which the billing stand-in never gives.
     */
    private String order(String status, boolean paid) {
        long now = backend.store().now();
        // Amounts are in cents: 4900 less 5% for level 1 is 4655, the figure BuyCourseTest also
        // expects.
        JsonObject o = J.obj("userId", "u1", "productId", "c2", "payIn", "RMB", "status", status, "paid", paid,
                "subject", "Sing and move", "amount", 4655, "originalPrice", 4900, "points", 0,
                "channel", "alipay", "createTime", now, "updateTime", now);
        // insert returns the stored object with the _id the store gave it; that id is what the
        // pages receive.
        return backend.store().insert("orders", o).get("_id").getAsString();
    }

    /** The order's details page, then its refund button. */
    private static RefundApplyActivity openRefund(String orderId) throws Exception {
        // Opened directly by intent, skipping the purchases list, for tests that only need the
        // refund page.
        TransactionDetailsActivity details = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                TransactionDetailsActivity.class).putExtra("orderId", orderId));
        AppRun.settle(1500);
        AppRun.tap(details, R.id.tv_show_refund);
        Intent next = AppRun.awaitStarted(details, 3000);
        RefundApplyActivity refund = AppRun.open(next);
        AppRun.settle(1000);
        return refund;
    }

    /** The Mine tab, then its purchases entry. */
    private static TransactionsActivity openPurchases() throws Exception {
        MainActivity main = AppRun.openMineTab();
        View entry = AppRun.dashboard(main).findViewById(R.id.text_dashboard_menu_transactions);
        AppRun.tap(entry);
        Intent next = AppRun.awaitStarted(main, 3000);
        assertEquals(TransactionsActivity.class.getName(), next.getComponent().getClassName());
        TransactionsActivity purchases = AppRun.open(next);
        AppRun.settle(1500);
        return purchases;
    }

    /**
     * Depth-first search that checks the view itself, then each child in order; returns the first
     * RecyclerView found, or null if there is none.
     */
    private static RecyclerView firstRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each row's visible texts are collected afresh and must contain the whole string exactly;
     * only laid-out rows are searched. Throwing AssertionError fails the test with a message
     * instead of handing a null to tap.
     */
    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), shown);
            if (shown.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}

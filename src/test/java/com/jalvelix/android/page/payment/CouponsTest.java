/*
 * Tests the coupon screens: the coupon list opened from the app's link, code redemption and the
 * expired-coupon history. openCoupons resolves and opens the list. fromMenu opens the list's menu,
 * finds the popup in the window manager's views and clicks one entry. coupons() filters u1's
 * stored coupons by template, so tests can count what a redeemed code added. Redeeming a code both
 * changes the store and sets the result that makes the list reload.
 */
package com.jalvelix.android.page.payment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.shared.ExchangeMasterActivity;
import com.jalvelix.android.page.shared.SettingsActivity;
import com.jalvelix.android.utils.UriRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon list from its link, codes redeemed for coupons and for a company gift, the history. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * u1 starts with a single coupon, cp1, which the no-such-code test counts on.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void aCodeRedeemedFromTheCouponListAddsItsCoupon() throws Exception {
        CouponShowcaseActivity showcase = openCoupons();
        assertTrue(texts(showcase).toString(), texts(showcase).contains("10 off any paid course"));

        // Popup position 0 opens the redeem page; position 2 opens the history.
        Intent redeem = fromMenu(showcase, 0);
        assertEquals(ExchangeMasterActivity.class.getName(), redeem.getComponent().getClassName());
        ExchangeMasterActivity exchange = AppRun.open(redeem);
        ((EditText) exchange.findViewById(R.id.edit_exchange_redeem)).setText("giftbag");
        AppRun.tap(exchange, R.id.btn_exchange);
        AppRun.settle(1500);
        assertEquals(exchange.getString(R.string.prompt_redeem_succeed), ShadowToast.getTextOfLatestToast());
        // The code "giftbag" adds exactly one coupon of template ct2.
        assertEquals(1, coupons("ct2").size());

        // back on the list, the new coupon is shown
        exchange.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        shadowOf(showcase).receiveResult(redeem, Activity.RESULT_OK, null);
        AppRun.settle(1500);
        assertTrue(texts(showcase).toString(), texts(showcase).contains("10% off"));
    }

    @Test
    public void anUnknownCodeRedeemsNothing() throws Exception {
        // Opened directly with a "from_where" of 0, without the list behind it.
        ExchangeMasterActivity exchange = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                ExchangeMasterActivity.class).putExtra("from_where", 0));
        ((EditText) exchange.findViewById(R.id.edit_exchange_redeem)).setText("NOPE");
        AppRun.tap(exchange, R.id.btn_exchange);
        AppRun.settle(1500);
        assertEquals("no such code", ShadowToast.getTextOfLatestToast());
        // Only the seeded coupon remains, so a failed code adds none.
        assertEquals(1, backend.store().where("coupons", "userId", "u1").size());
    }

    @Test
    public void companyGiftCodeFromSettingsShowsTheGift() throws Exception {
        SettingsActivity settings = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO, "13800000001"));
        AppRun.tap(settings, R.id.text_settings_gift);
        Intent next = AppRun.awaitStarted(settings, 3000);
        assertEquals(ExchangeMasterActivity.class.getName(), next.getComponent().getClassName());
        ExchangeMasterActivity exchange = AppRun.open(next);
        ((EditText) exchange.findViewById(R.id.edit_exchange_redeem)).setText("FAMILY2019");
        AppRun.tap(exchange, R.id.btn_exchange);
        AppRun.settle(1500);
        // This code shows its gift text and also adds one coupon of template ct3.
        assertEquals("A box of picture books for your family",
                ((TextView) exchange.findViewById(R.id.tv_gift)).getText().toString());
        assertEquals(1, coupons("ct3").size());
    }

    @Test
    public void anExpiredCouponMovesToTheHistory() throws Exception {
        // The store's clock is used, so 1000 ms before its now is past for the pages too.
        long expired = backend.store().now() - 1000;
        backend.store().find("coupons", "cp1").addProperty("expireDDL", expired);
        CouponShowcaseActivity showcase = openCoupons();
        assertTrue(texts(showcase).toString(), texts(showcase).contains("10 off any paid course"));

        Intent history = fromMenu(showcase, 2);
        assertEquals(CouponHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity page = AppRun.open(history);
        AppRun.settle(1500);
        assertTrue(texts(page).toString(), texts(page).contains("10 off any paid course"));
        // The expected day uses the JVM's default time zone and the pattern yyyy/MM/dd.
        String day = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date(expired));
        assertTrue(texts(page).toString(), texts(page).contains("Expired on " + day));
    }

    @Test
    public void couponDetailsOpenTheirExplanation() throws Exception {
        CouponShowcaseActivity showcase = openCoupons();
        RecyclerView list = showcase.findViewById(R.id.recycler_coupon_showcase);
        AppRun.tap(list.getChildAt(0).findViewById(R.id.text_coupon_details));
        // The intent is read at once, without awaiting, so the tap must start the details page
        // synchronously.
        Intent explain = shadowOf(showcase).getNextStartedActivity();
        Activity details = AppRun.open(AppRun.resolve(explain));
        assertEquals(CouponDetailActivity.class, details.getClass());
        assertEquals("For one paid course", ((TextView) details.findViewById(R.id.tv_detail_desc)).getText().toString());
    }

    /**
     * Keeps those of u1's coupons whose templateId matches; a coupon without a templateId makes
     * get return null and this throw.
     */
    private List<JsonObject> coupons(String templateId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : backend.store().where("coupons", "userId", "u1")) {
            if (templateId.equals(c.get("templateId").getAsString())) {
                out.add(c);
            }
        }
        return out;
    }

    /** The coupon list from the app's link to it. */
    private static CouponShowcaseActivity openCoupons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UriRouter.createIntent(app, UriRouter.normalizeUri("weilaidao://ip.code/myCoupons"), Intent.FLAG_ACTIVITY_NEW_TASK);
        CouponShowcaseActivity showcase = AppRun.open(AppRun.resolve(shadowOf(app).getNextStartedActivity()));
        AppRun.settle(1500);
        return showcase;
    }

    /** The list's menu, then one entry of the popup it opens. */
    private static Intent fromMenu(CouponShowcaseActivity showcase, int position) throws Exception {
        // The menu item opens a popup window outside the activity's view tree, so its list is
        // found by reflection in WindowManagerGlobal's mViews, searching from the newest window
        // back.
        shadowOf(showcase).clickMenuItem(R.id.action_exchange);
        AppRun.settle(200);
        ListView popup = null;
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = ReflectionHelpers.getField(global, "mViews");
        for (int i = windows.size() - 1; i >= 0 && popup == null; i--) {
            popup = findList(windows.get(i));
        }
        assertNotNull("the menu's popup is shown", popup);
        // The row view comes from the popup's own adapter, and the position is also passed as the
        // item id.
        popup.performItemClick(popup.getAdapter().getView(position, null, popup), position, position);
        return AppRun.awaitStarted(showcase, 3000);
    }

    /**
     * Depth-first search that checks the view itself, then each child in order; returns the first
     * ListView found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

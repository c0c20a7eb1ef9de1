/*
 * Drives the membership screens under Robolectric against an in-process backend seeded for user
 * u1. Each test reaches a page by tapping through the app, or by an explicit intent, then waits
 * for its loads with AppRun.settle. It then checks the shown texts and the records the backend
 * stored. openMembership is the route the first two tests share, from the Mine tab's dashboard
 * entry to MembershipDetailsActivity. JUnit builds a new test instance, and with it a new Backend
 * rule, for each test method.
 */
package com.jalvelix.android.page.membership;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.payment.CouponShowcaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.text;
import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The membership page from the Mine tab, its coupons, a privilege claimed, the growth log. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    /**
     * The rule loads pages for user "u1"; its seeded data gives the level, growth, coupon count
     * and the 120 points these tests start from.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void membershipFromMineTabShowsLevelGrowthCouponsAndPoints() throws Exception {
        // The four texts below are what u1's seeded data renders to, so a change to that seed
        // changes them.
        MembershipDetailsActivity membership = openMembership();
        assertEquals("V1会员", text(membership, R.id.tv_user_level));
        assertEquals("150/500", text(membership, R.id.tv_user_growth_pre));
        assertEquals("1张\n优惠券", text(membership, R.id.tv_coupon_count));
        assertEquals("120\n积分", text(membership, R.id.tv_points));

        // awaitStarted returns only the intent the tap started, so AppRun.open must build the next
        // activity before its views can be read.
        AppRun.tap(membership, R.id.tv_coupon_count);
        Intent next = AppRun.awaitStarted(membership, 3000);
        assertEquals(CouponShowcaseActivity.class.getName(), next.getComponent().getClassName());
        Activity coupons = AppRun.open(next);
        AppRun.settle(1500);
        assertTrue(texts(coupons).toString(), texts(coupons).contains("10 off any paid course"));
    }

    @Test
    public void luckyBagClaimedOnceGivesPointsAndGrowth() throws Exception {
        MembershipDetailsActivity membership = openMembership();
        // getChildAt counts laid-out children, so index 4 needs at least five privileges bound, in
        // the order the grid shows them.
        RecyclerView privileges = membership.findViewById(R.id.privilege_recycler);
        // the fifth privilege of the grid: the lucky bag
        AppRun.tap(privileges.getChildAt(4));
        Intent next = AppRun.awaitStarted(membership, 3000);
        assertEquals(PrivilegeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // PrivilegeDetailsActivity reads this extra to decide which privilege it shows; opening it
        // with another value would test another privilege.
        assertEquals("LUCKY_BAG", next.getStringExtra(PrivilegeDetailsActivity.PRIVILEGE_TYPE_KEY));

        PrivilegeDetailsActivity privilege = AppRun.open(next);
        AppRun.settle(1000);
        Button receive = privilege.findViewById(R.id.btn_receive_now);
        assertEquals("立即领取", receive.getText().toString());
        // The tap opens the address dialog; the claim is only sent once that dialog is confirmed.
        AppRun.tap(receive);
        AppRun.settle(1000);
        // the delivery address is confirmed first
        Dialog address = ShadowDialog.getLatestDialog();
        String shownAddress = ((TextView) address.findViewById(R.id.tv_task_zone_delivery_address)).getText().toString();
        assertTrue(shownAddress, shownAddress.contains("1 Lake Road"));
        AppRun.tap(address.findViewById(R.id.tv_task_zone_delivery_ok));
        AppRun.settle(1000);
        // 120 seeded points plus the bag's 10 gives 130; the growth log below shows the same +10.
        assertEquals(130, backend.store().find("users", "u1").get("points").getAsInt());
        // After a claim the button's label changes and it is disabled, the same state the third
        // test expects on load.
        assertEquals("已领取", receive.getText().toString());
        assertFalse(receive.isEnabled());
        assertEquals("领取成功!", ShadowToast.getTextOfLatestToast());

        // the growth log shows what the bag gave
        AppRun.tap(membership, R.id.tv_growth_value);
        next = AppRun.awaitStarted(membership, 3000);
        assertEquals(GrowthValueShowcaseActivity.class.getName(), next.getComponent().getClassName());
        Activity growth = AppRun.open(next);
        AppRun.settle(1500);
        assertTrue(texts(growth).toString(), texts(growth).contains("+10"));
    }

    @Test
    public void aClaimedLuckyBagCannotBeClaimedAgain() throws Exception {
        // With this record in the backend before the page loads, the page must show the bag as
        // already claimed without any tap.
        backend.store().insert("appliedRewards", stubs.backend.J.obj("key", "u1/1"));
        // Opened by explicit intent instead of through the membership page, so the level that page
        // would pass must be supplied as an extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivilegeDetailsActivity.class)
                .putExtra(PrivilegeDetailsActivity.PRIVILEGE_TYPE_KEY, "LUCKY_BAG")
                .putExtra(PrivilegeDetailsActivity.MEMBERSHIP_LEVEL_KEY, 1);
        PrivilegeDetailsActivity privilege = AppRun.open(intent);
        AppRun.settle(1000);
        Button receive = privilege.findViewById(R.id.btn_receive_now);
        assertEquals("已领取", receive.getText().toString());
        assertFalse(receive.isEnabled());
    }

    /** The Mine tab, then its membership entry. */
    private static MembershipDetailsActivity openMembership() throws Exception {
        // Each step waits up to 3000 ms for the next intent and then settles 1500 ms, so the
        // page's network loads finish before callers read it.
        MainActivity main = AppRun.openMineTab();
        View entry = AppRun.dashboard(main).findViewById(R.id.container_dashboard_menu_points);
        AppRun.tap(entry);
        Intent next = AppRun.awaitStarted(main, 3000);
        assertEquals(MembershipDetailsActivity.class.getName(), next.getComponent().getClassName());
        MembershipDetailsActivity membership = AppRun.open(next);
        AppRun.settle(1500);
        return membership;
    }
}

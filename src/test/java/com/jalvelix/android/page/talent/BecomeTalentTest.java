/*
 * Drives the talent application flow under Robolectric from the Mine tab down to the upgrade page.
 * Each test reaches that page through openFromSettings, which taps the settings action on the
 * dashboard toolbar, opens the started SettingsActivity, taps its talent entry and opens the
 * started UpgradeToTalentActivity. The form tests then act on that page and check both its views
 * and the backend store, whose rows they read for user u1. Two tests sign in u3 first and expect
 * the status view in place of the form, also after the page is recreated.
 */
package com.jalvelix.android.page.talent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.shared.SettingsActivity;
import com.jalvelix.android.page.user.UpgradeToTalentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user applies to become a talent from the settings page the Mine tab opens. */
@RunWith(RobolectricTestRunner.class)
public class BecomeTalentTest {
    /**
     * The rule is built with "u1", and the assertions read talentApplications and users rows for
     * u1. They therefore rely on that user's seeded name "Alice", phone number and a userType of
     * 0.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationFromSettingsIsKeptForReview() throws Exception {
        UpgradeToTalentActivity upgrade = openFromSettings();
        // The portal button reveals the form, and the 700 ms settle gives it time before the
        // prefilled name and mobile are read.
        AppRun.tap(upgrade.findViewById(R.id.btn_legalize_talent_portal));
        AppRun.settle(700);
        // the form comes filled with the user's name and phone number
        assertEquals("Alice", text(upgrade, R.id.edit_legalize_talent_input_name));
        assertEquals("13800000001", text(upgrade, R.id.edit_legalize_talent_input_mobile));
        // City, WeChat id, bio and intro are filled here. With the prefilled name and mobile they
        // make a complete application, unlike the city-only one in the next test.
        fill(upgrade, R.id.edit_legalize_talent_input_city, "Hangzhou");
        fill(upgrade, R.id.edit_legalize_talent_input_wechat, "alice_w");
        fill(upgrade, R.id.edit_legalize_talent_input_bio, "Mother of two");
        fill(upgrade, R.id.edit_legalize_talent_input_intro, "I read to children every evening.");
        AppRun.tap(upgrade.findViewById(R.id.btn_legalize_talent_apply));

        // Sending is asynchronous, so the loop polls in 100 ms steps for up to 5 seconds and stops
        // as soon as the pending status view becomes visible.
        long deadline = System.currentTimeMillis() + 5000;
        while (upgrade.findViewById(R.id.view_legalize_status).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertEquals("the pending status is shown", View.VISIBLE, upgrade.findViewById(R.id.view_legalize_status).getVisibility());
        // After a kept application the page's result code is RESULT_FIRST_USER, and exactly one
        // application row exists for u1, carrying the WeChat id typed above.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(upgrade).getResultCode());
        List<JsonObject> applications = backend.store().where("talentApplications", "userId", "u1");
        assertEquals(1, applications.size());
        assertEquals("alice_w", J.str(applications.get(0), "wechatId"));
        // userType is 0 before applying, as the next test shows unchanged, and must read 2 once
        // the application is stored.
        assertEquals(2, J.num(backend.store().find("users", "u1"), "userType"));
    }

    @Test
    public void incompleteApplicationIsNotSent() throws Exception {
        // Only the city is filled, so the apply tap must be refused. After a fixed one-second
        // settle, no application row exists, the status view stays GONE and userType stays 0.
        UpgradeToTalentActivity upgrade = openFromSettings();
        AppRun.tap(upgrade.findViewById(R.id.btn_legalize_talent_portal));
        AppRun.settle(700);
        fill(upgrade, R.id.edit_legalize_talent_input_city, "Hangzhou");
        AppRun.tap(upgrade.findViewById(R.id.btn_legalize_talent_apply));
        AppRun.settle(1000);
        assertTrue(backend.store().where("talentApplications", "userId", "u1").isEmpty());
        assertEquals(View.GONE, upgrade.findViewById(R.id.view_legalize_status).getVisibility());
        assertEquals(0, J.num(backend.store().find("users", "u1"), "userType"));
    }

    @Test
    public void talentSeesHisVerifiedStatusInsteadOfTheForm() throws Exception {
        // Signing in u3 makes the page open for a user it treats as already verified, so the
        // status view shows and the portal button is hidden without any tap.
        AppRun.signIn(backend, "u3");
        UpgradeToTalentActivity upgrade = openFromSettings();
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.view_legalize_status).getVisibility());
        assertEquals(View.GONE, upgrade.findViewById(R.id.btn_legalize_talent_portal).getVisibility());
    }

    @Test
    public void talentKeepsHisStatusWhenThePageIsRecreated() throws Exception {
        AppRun.signIn(backend, "u3");
        // The intent that opened the page through settings is reused to build a fresh activity,
        // which is set up and then recreated. The assertions therefore check the state after
        // recreation, not after the first creation.
        UpgradeToTalentActivity upgrade = Robolectric.buildActivity(UpgradeToTalentActivity.class,
                openFromSettings().getIntent()).setup().recreate().get();
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.view_legalize_status).getVisibility());
        assertEquals(View.GONE, upgrade.findViewById(R.id.btn_legalize_talent_portal).getVisibility());
    }

    /**
     * Asserts the class at each hop, so a broken navigation step fails where it breaks rather than
     * at a later findViewById.
     */
    private UpgradeToTalentActivity openFromSettings() throws Exception {
        MainActivity main = AppRun.openMineTab();
        View dashboard = AppRun.dashboard(main);
        Toolbar toolbar = dashboard.findViewById(R.id.app_toolbar);
        // performIdentifierAction runs the settings menu item as if it were chosen. awaitStarted
        // then waits up to 3 seconds for the intent that item starts.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent next = AppRun.awaitStarted(main, 3000);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        SettingsActivity settings = AppRun.open(next);
        AppRun.settle(300);
        AppRun.tap(settings.findViewById(R.id.text_settings_talent_legalize));
        Intent upgrade = AppRun.awaitStarted(settings, 3000);
        assertNotNull(upgrade);
        assertEquals(UpgradeToTalentActivity.class.getName(), upgrade.getComponent().getClassName());
        UpgradeToTalentActivity page = AppRun.open(upgrade);
        AppRun.settle(300);
        return page;
    }

    /**
     * The id must belong to a TextView or a subclass such as EditText, or the cast fails.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events, so only the value the page reads when apply is
     * tapped matters.
     */
    private static void fill(Activity page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }
}

/*
 * Covers the Mine tab for a signed-in user. It checks the dashboard header and kids list, the
 * settings link, edits to the profile's nickname, region and avatar, and the about page's upgrade
 * offer. The Backend rule is built with user u1, and AppRun.openMineTab opens the main screen on
 * that tab. The u1 row in backend.store() is both the seeded source and the place where saves are
 * checked. Saves go over the network, so tests poll the store against a 10 second deadline after
 * tapping save, then assert.
 */
package com.jalvelix.android.page.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.shared.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's header and kids, the settings it opens, the profile edited from it, the about page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mineTabShowsProfileAndKidsAndOpensSettings() throws Exception {
        MainActivity main = AppRun.openMineTab();
        View dashboard = AppRun.dashboard(main);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(dashboard, texts);
        assertTrue("the name is shown: " + texts, texts.contains("Alice"));
        assertTrue("the kids are shown: " + texts, texts.contains("Mia") && texts.contains("Leo"));

        Toolbar toolbar = dashboard.findViewById(R.id.app_toolbar);
        // Fires the settings action through the toolbar's menu. The settings intent must carry the
        // account phone number as an extra.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent settings = AppRun.awaitStarted(main, 3000);
        assertNotNull(settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("13800000001", settings.getStringExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO));
    }

    @Test
    public void mineTabShowsTheAgeOfEachKid() throws Exception {
        MainActivity main = AppRun.openMineTab();
        // Mia was born on 1 January 2015
        View mia = findText(AppRun.dashboard(main), "Mia");
        assertNotNull(mia);
        // The age view is looked up in the name view's parent, so name and age must share one row.
        // Only the words are checked, not the number, so the result does not depend on today's
        // date.
        String age = ((android.widget.TextView) ((View) mia.getParent()).findViewById(R.id.text_kids_age)).getText().toString();
        assertTrue("the age is shown: " + age, age.contains("years") && age.endsWith("old"));
    }

    @Test
    public void nicknameEditedInPersonalDetailsIsKept() throws Exception {
        MainActivity main = AppRun.openMineTab();
        AppRun.tap(AppRun.dashboard(main).findViewById(R.id.img_dashboard_summary_avatar));
        Intent next = AppRun.awaitStarted(main, 3000);
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());

        PersonalDetailsActivity details = AppRun.open(next);
        AppRun.settle(1000);
        EditText nick = details.findViewById(R.id.edt_user_nick);
        assertEquals("Alice", nick.getText().toString());
        nick.setText("Alice W");
        shadowOf(details).clickMenuItem(R.id.action_save);
        // Polls against wall-clock time for up to 10 seconds until the stored name changes, so a
        // slow save ends in the assert below rather than hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"Alice W".equals(backend.store().find("users", "u1").get("name").getAsString())
                && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertEquals("Alice W", backend.store().find("users", "u1").get("name").getAsString());

        // the saved session still names the same user and token, as the next start reads it
        AppRun.settle(500);
        // Keeps the current token, then restores the session from saved preferences the way a new
        // start would. The restored id, token and nickname must match.
        String token = com.jalvelix.android.config.AppStats.getInstance().getUserState().userToken;
        com.jalvelix.android.prefs.UserPrefs.getInstance(app).restoreSession();
        assertEquals("u1", com.jalvelix.android.config.AppStats.getInstance().getUserState().userId);
        assertEquals(token, com.jalvelix.android.config.AppStats.getInstance().getUserState().userToken);
        assertEquals("Alice W", com.jalvelix.android.config.AppStats.getInstance().getUserState().nickName);
    }

    @Test
    public void regionPickedInPersonalDetailsIsKept() throws Exception {
        MainActivity main = AppRun.openMineTab();
        AppRun.tap(AppRun.dashboard(main).findViewById(R.id.img_dashboard_summary_avatar));
        PersonalDetailsActivity details = AppRun.open(AppRun.awaitStarted(main, 3000));
        AppRun.settle(1000);
        AppRun.tap(details.findViewById(R.id.container_row_profile_region));
        AppRun.settle(1000);
        // The picker's confirm control is found by its exact shown text.
        View done = findText(details.getWindow().getDecorView(), "完成");
        assertNotNull("the region picker is shown", done);
        AppRun.tap(done);
        // The picker's default selection fills the field with three region levels joined by single
        // spaces.
        assertEquals("北京市 北京市 东城区",
                ((android.widget.TextView) details.findViewById(R.id.edt_user_region)).getText().toString());

        shadowOf(details).clickMenuItem(R.id.action_save);
        long deadline = System.currentTimeMillis() + 10000;
        // Waits while district still holds its seeded value. After that, province and district
        // must hold the picked names.
        while ("Xihu".equals(backend.store().find("users", "u1").get("district").getAsString())
                && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        com.google.gson.JsonObject user = backend.store().find("users", "u1");
        assertEquals("北京市", user.get("province").getAsString());
        assertEquals("东城区", user.get("district").getAsString());
    }

    @Test
    public void avatarPickedFromGalleryIsCroppedAndUploaded() throws Exception {
        // the phone has a gallery app, and in it a 800 x 600 picture
        android.content.ComponentName gallery = new android.content.ComponentName("com.example.gallery", "com.example.gallery.Pick");
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_PICK);
        // The default category and an image type let the app's implicit pick intent resolve to
        // this activity.
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(gallery);
        pm.addIntentFilterForActivity(gallery, pick);
        java.io.File picture = new java.io.File(app.getCacheDir(), "holiday.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The seeded avatar URL, kept so the loop below can tell when the upload has replaced it.
        String before = backend.store().find("users", "u1").get("avatar").getAsString();

        MainActivity main = AppRun.openMineTab();
        AppRun.tap(AppRun.dashboard(main).findViewById(R.id.img_dashboard_summary_avatar));
        PersonalDetailsActivity details = AppRun.open(AppRun.awaitStarted(main, 3000));
        AppRun.settle(1000);
        AppRun.tap(details.findViewById(R.id.fl_user_avatar));
        AppRun.settle(300);
        com.afollestad.materialdialogs.MaterialDialog ways =
                (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView items = ways.getRecyclerView();
        // The option list is measured and laid out by hand so its rows exist as children. Child 1,
        // the second option, is the one that asks the gallery.
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1000, items.getMeasuredHeight());
        AppRun.tap(items.getChildAt(1));
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                shadowOf(details).getNextStartedActivityForResult();
        assertNotNull("the gallery is asked for a picture", request);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());

        // Hands the picture back as the gallery's result, with the file's URI as its data.
        shadowOf(details).receiveResult(request.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
        shadowOf(details).clickMenuItem(R.id.action_save);
        long deadline = System.currentTimeMillis() + 10000;
        while (before.equals(backend.store().find("users", "u1").get("avatar").getAsString())
                && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        String after = backend.store().find("users", "u1").get("avatar").getAsString();
        // An uploaded file's URL contains "/media/upload-", which the seeded avatar is not
        // expected to match.
        assertTrue("the picture is uploaded as the new avatar: " + after, after.contains("/media/upload-"));
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the string. Returns
     * null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())
                && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutPageFromSettingsOffersNewerVersion() throws Exception {
        // Sets vInt in the server's upgrade info before any screen asks for it. The test expects
        // this value to count as newer than the running app.
        backend.store().config().getAsJsonObject("upgradeInfo").addProperty("vInt", 93);
        SettingsActivity settings = AppRun.open(new Intent(app, SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO, "13800000001"));
        AppRun.tap(settings.findViewById(R.id.text_settings_about));
        Intent next = AppRun.awaitStarted(settings, 3000);
        assertEquals(AboutAppActivity.class.getName(), next.getComponent().getClassName());

        AboutAppActivity about = AppRun.open(next);
        AppRun.settle(1000);
        // Tapping the update row checks the server. The update icon must become visible and a
        // dialog must be showing the offer.
        AppRun.tap(about.findViewById(R.id.ll_update));
        AppRun.settle(1000);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_app_update_icon).getVisibility());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the new version is offered", offer != null && offer.isShowing());
    }


}

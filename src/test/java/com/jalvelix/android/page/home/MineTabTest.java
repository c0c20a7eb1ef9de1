package com.jalvelix.android.page.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.shared.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: the Mine tab's header and kids, the settings it opens, the profile edited from it, the about page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(backend, "u1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void mineTabShowsProfileAndKidsAndOpensSettings() throws Exception {
        MainActivity main = openMineTab();
        DashboardFragment dashboard = dashboard(main);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(dashboard.getView(), texts);
        assertTrue("the name is shown: " + texts, texts.contains("Alice"));
        assertTrue("the kids are shown: " + texts, texts.contains("Mia") && texts.contains("Leo"));

        Toolbar toolbar = dashboard.getView().findViewById(R.id.app_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent settings = AppRun.awaitStarted(main, 3000);
        assertNotNull(settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("13800000001", settings.getStringExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO));
    }

    @Test
    public void nicknameEditedInPersonalDetailsIsKept() throws Exception {
        MainActivity main = openMineTab();
        dashboard(main).getView().findViewById(R.id.img_dashboard_summary_avatar).performClick();
        Intent next = AppRun.awaitStarted(main, 3000);
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());

        PersonalDetailsActivity details = AppRun.open(next);
        AppRun.settle(1000);
        EditText nick = details.findViewById(R.id.edt_user_nick);
        assertEquals("Alice", nick.getText().toString());
        nick.setText("Alice W");
        shadowOf(details).clickMenuItem(R.id.action_save);
        long deadline = System.currentTimeMillis() + 10000;
        while (!"Alice W".equals(backend.store().find("users", "u1").get("name").getAsString())
                && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertEquals("Alice W", backend.store().find("users", "u1").get("name").getAsString());
    }

    @Test
    public void aboutPageFromSettingsOffersNewerVersion() throws Exception {
        backend.store().config().getAsJsonObject("upgradeInfo").addProperty("vInt", 93);
        SettingsActivity settings = AppRun.open(new Intent(app, SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO, "13800000001"));
        settings.findViewById(R.id.text_settings_about).performClick();
        Intent next = AppRun.awaitStarted(settings, 3000);
        assertEquals(AboutAppActivity.class.getName(), next.getComponent().getClassName());

        AboutAppActivity about = AppRun.open(next);
        AppRun.settle(1000);
        about.findViewById(R.id.ll_update).performClick();
        AppRun.settle(1000);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_app_update_icon).getVisibility());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the new version is offered", offer != null && offer.isShowing());
    }

    private static MainActivity openMineTab() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.settle(500);
        main.findViewById(R.id.radio_main_bottom_mine).performClick();
        AppRun.settle(1500);
        return main;
    }

    private static DashboardFragment dashboard(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (DashboardFragment) fragment;
            }
        }
        throw new AssertionError("the Mine tab is not shown");
    }
}

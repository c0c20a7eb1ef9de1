package com.jalvelix.android.page.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.widget.dialog.PickerOneDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J6: the discover tab with its server-defined tabs, and the daily vote reached from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DiscoverTabTest {
    private static final String QUESTION = "Should toddlers watch cartoons?";

    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppStats.getInstance().clearLoggedUser();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void discoverShowsTheServerTabsAndTheirContent() throws Exception {
        MainActivity main = openDiscover();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("one tab per server tab", 3, tabs.getTabCount());
        assertTrue(texts(main).contains(QUESTION));

        tabs.getTabAt(1).select();
        AppRun.settle(2000);
        assertTrue(texts(main).toString(), texts(main).contains("Five books for rainy days"));
        // an article opens through its route on the article page
        clickable(main.getWindow().getDecorView(), "Five books for rainy days").performClick();
        Intent article = AppRun.awaitStarted(main, 3000);
        assertNotNull("the article opens", article);
        assertEquals(DiscoveryWebActivity.class.getName(), AppRun.resolve(article).getComponent().getClassName());

        tabs.getTabAt(2).select();
        AppRun.settle(2000);
        assertTrue(texts(main).toString(), texts(main).contains("Summer reading challenge"));
    }

    @Test
    public void signedInUserVotesOnceAndFindsTheVoteInTheHistory() throws Exception {
        AppRun.signIn(backend, "u1");
        MainActivity main = openDiscover();
        main.findViewById(R.id.tv_picker_topic_details).performClick();
        Intent open = AppRun.awaitStarted(main, 3000);
        assertEquals(VoteDetailsActivity.class.getName(), open.getComponent().getClassName());
        VoteDetailsActivity details = AppRun.open(open);
        AppRun.settle(2000);
        assertEquals(QUESTION, ((TextView) details.findViewById(R.id.tv_today_topic)).getText().toString());

        details.findViewById(R.id.tv_picker_topic_ok_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof PickerOneDialog);
        AppRun.settle(1000);
        picker.findViewById(R.id.btn_picker_dialog_confirm).performClick();
        AppRun.settle(2000);
        List<JsonObject> ballots = backend.store().where("ballots", "userId", "u1");
        assertEquals(1, ballots.size());
        assertEquals("left", ballots.get(0).get("LOR").getAsString());

        // a second vote the same day is refused on the screen
        details.findViewById(R.id.tv_picker_topic_no_text).performClick();
        assertEquals("每天只能投票一次哦。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store().where("ballots", "userId", "u1").size());

        AppRun.settle(300);
        details.findViewById(R.id.fl_selected_all_topic).performClick();
        Intent history = AppRun.awaitStarted(details, 3000);
        assertNotNull(history);
        VotesHistoryActivity past = AppRun.open(history);
        AppRun.settle(2000);
        List<String> shown = HomeTabTest.texts(past.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("# " + QUESTION + " #"));
        // the first voter is named as the one who gains the points
        assertTrue(shown.toString(), shown.toString().contains("Alice"));
    }

    @Test
    public void signedOutVoteAsksToSignIn() throws Exception {
        MainActivity main = openDiscover();
        main.findViewById(R.id.tv_picker_topic_details).performClick();
        VoteDetailsActivity details = AppRun.open(AppRun.awaitStarted(main, 3000));
        AppRun.settle(2000);
        details.findViewById(R.id.tv_picker_topic_ok_text).performClick();
        Intent next = AppRun.awaitStarted(details, 3000);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.store().table("ballots").isEmpty());
    }

    private MainActivity openDiscover() throws Exception {
        MainActivity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(1500);
        main.findViewById(R.id.radio_main_bottom_discovery).performClick();
        AppRun.settle(2500);
        return main;
    }

    /** The view a user taps to reach a shown text: the text's nearest clickable holder. */
    private static android.view.View clickable(android.view.View root, String text) {
        List<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText((java.util.ArrayList<android.view.View>) found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " is shown", !found.isEmpty());
        android.view.View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    private static List<String> texts(MainActivity main) {
        return HomeTabTest.texts(main.getWindow().getDecorView());
    }
}

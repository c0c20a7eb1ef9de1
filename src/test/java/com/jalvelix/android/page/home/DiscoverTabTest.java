/*
 * Drives the discover tab of the main screen under Robolectric against the server and data store
 * that the AppRun.Backend rule provides. It covers the server-defined tabs, article and subject
 * routing, the daily vote, the deep link and the server popup. Most tests start from openDiscover
 * and call AppRun.settle before reading views, so background answers have time to arrive. Text
 * checks go through HomeTabTest.texts, and taps on shown text go through clickable. Tests that
 * change seeded data edit backend.store() before the screen asks for it.
 */
package com.jalvelix.android.page.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.shared.PopupUniversalActivity;
import com.jalvelix.android.page.talent.TalentDetailsActivity;
import com.jalvelix.android.widget.dialog.PickerOneDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab with its server-defined tabs, articles, subjects and the daily vote; the server popups. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    /**
     * The daily vote question as the backend seeds it. The tests expect it on the discover tab, on
     * the vote details page and, wrapped as "# ... #", in the vote history.
     */
    private static final String QUESTION = "Should toddlers watch cartoons?";

    /**
     * Gives each test a running backend and its store. The assertions below read ballots, popups
     * and the base URL from it.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts every test signed out. Tests that need a user call AppRun.signIn after this runs.
        AppStats.getInstance().clearLoggedUser();
    }

    @Test
    public void discoverShowsTheServerTabsAndTheirContent() throws Exception {
        MainActivity main = openDiscover();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The count follows the server's tab list, so a tab added to the seeded data changes this
        // expected 3.
        assertEquals("one tab per server tab", 3, tabs.getTabCount());
        assertTrue(texts(main).contains(QUESTION));

        // Index 1 holds the articles and index 2 the activities. Selecting a tab starts a load,
        // hence the settle before reading texts.
        tabs.getTabAt(1).select();
        AppRun.settle(2000);
        assertTrue(texts(main).toString(), texts(main).contains("Five books for rainy days"));
        // its line names the author and the day it came out
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1540000000000L));
        assertTrue(texts(main).toString(), texts(main).contains("Mr. Wang  " + day));
        // an article opens through its route on the article page
        AppRun.tap(clickable(main.getWindow().getDecorView(), "Five books for rainy days"));
        Intent article = AppRun.awaitStarted(main, 3000);
        assertNotNull("the article opens", article);
        assertEquals(DiscoveryWebActivity.class.getName(), AppRun.resolve(article).getComponent().getClassName());

        tabs.getTabAt(2).select();
        AppRun.settle(2000);
        assertTrue(texts(main).toString(), texts(main).contains("Summer reading challenge"));
        // the running activity counts down to its end; the ended one shows no countdown
        String activities = texts(main).toString();
        // The first check wants the countdown prefix on the running activity. The second fails if
        // any text puts a minus sign straight after the prefix, which is what a countdown past its
        // end would show.
        assertTrue(activities, activities.contains("距离结束还有"));
        assertTrue(activities, !activities.contains("还有-"));
    }

    @Test
    public void talentsShortcutOpensATalentsPage() throws Exception {
        MainActivity main = openDiscover();
        // The shortcut is found by its label, and the intent it starts is resolved to check the
        // target screen.
        AppRun.tap(clickable(main.getWindow().getDecorView(), "Talents"));
        Intent talents = AppRun.awaitStarted(main, 3000);
        assertEquals(TalentDetailsActivity.class.getName(), AppRun.resolve(talents).getComponent().getClassName());
    }

    @Test
    public void signedInUserVotesOnceAndFindsTheVoteInTheHistory() throws Exception {
        // Signing in before the main screen opens lets the vote go through. The signed-out test
        // below checks the other path.
        AppRun.signIn(backend, "u1");
        MainActivity main = openDiscover();
        AppRun.tap(main.findViewById(R.id.tv_picker_topic_details));
        Intent open = AppRun.awaitStarted(main, 3000);
        // This intent names its component directly, so no resolve is needed here.
        assertEquals(VoteDetailsActivity.class.getName(), open.getComponent().getClassName());
        VoteDetailsActivity details = AppRun.open(open);
        AppRun.settle(2000);
        assertEquals(QUESTION, ((TextView) details.findViewById(R.id.tv_today_topic)).getText().toString());

        // Tapping the ok choice opens a PickerOneDialog. The settle lets it finish its setup
        // before its confirm button is tapped.
        AppRun.tap(details.findViewById(R.id.tv_picker_topic_ok_text));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof PickerOneDialog);
        AppRun.settle(1000);
        AppRun.tap(picker.findViewById(R.id.btn_picker_dialog_confirm));
        AppRun.settle(2000);
        // Exactly one row for u1 proves one vote was stored, and its LOR field shows the ok side
        // is recorded as left.
        List<JsonObject> ballots = backend.store().where("ballots", "userId", "u1");
        assertEquals(1, ballots.size());
        assertEquals("left", ballots.get(0).get("LOR").getAsString());

        // a second vote the same day is refused on the screen
        AppRun.tap(details.findViewById(R.id.tv_picker_topic_no_text));
        // The toast and the unchanged ballot count together show the second vote stopped on the
        // screen and never reached the backend.
        assertEquals("每天只能投票一次哦。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store().where("ballots", "userId", "u1").size());

        AppRun.settle(300);
        AppRun.tap(details.findViewById(R.id.fl_selected_all_topic));
        Intent history = AppRun.awaitStarted(details, 3000);
        assertNotNull(history);
        VotesHistoryActivity past = AppRun.open(history);
        AppRun.settle(2000);
        List<String> shown = HomeTabTest.texts(past.getWindow().getDecorView());
        // The history wraps each question in "# " and " #".
        assertTrue(shown.toString(), shown.contains("# " + QUESTION + " #"));
        // the first voter is named as the one who gains the points
        assertTrue(shown.toString(), shown.toString().contains("Alice"));
    }

    @Test
    public void signedOutVoteAsksToSignIn() throws Exception {
        MainActivity main = openDiscover();
        AppRun.tap(main.findViewById(R.id.tv_picker_topic_details));
        VoteDetailsActivity details = AppRun.open(AppRun.awaitStarted(main, 3000));
        AppRun.settle(2000);
        AppRun.tap(details.findViewById(R.id.tv_picker_topic_ok_text));
        Intent next = AppRun.awaitStarted(details, 3000);
        // A signed-out vote leads to SignInActivity, and the empty ballots table shows nothing was
        // sent.
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.store().table("ballots").isEmpty());
    }

    @Test
    public void discoverLinkOpensTheAppOnTheDiscoverTab() throws Exception {
        // The deep link is resolved through the manifest filters to MainActivity, which must open
        // straight on the discover tab. The tab layout and the vote question being present show it
        // did.
        Intent link = AppRun.resolve(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("weilaidao://ip.code/discover")));
        MainActivity main = AppRun.open(link);
        AppRun.settle(2500);
        assertNotNull("the discover tab is shown", main.findViewById(R.id.tab_layout));
        assertTrue(texts(main).toString(), texts(main).contains(QUESTION));
    }

    @Test
    public void articleOpensWithItsPageAndComments() throws Exception {
        MainActivity main = openDiscover();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.settle(2000);
        AppRun.tap(clickable(main.getWindow().getDecorView(), "Five books for rainy days"));
        // The article route is resolved before opening, as in the first test.
        DiscoveryWebActivity article = AppRun.open(AppRun.resolve(AppRun.awaitStarted(main, 3000)));
        AppRun.settle(2000);
        android.webkit.WebView web = ((com.jalvelix.android.page.talent.DetailsWebView)
                article.findViewById(R.id.web_view)).getWebView();
        // The page's HTML comes from the backend's pages path, built from the article id. The test
        // compares the WebView's last loaded URL.
        assertEquals(backend.baseUrl() + "/pages/article-ar1.html", shadowOf(web).getLastLoadedUrl());
        List<String> shown = HomeTabTest.texts(article.getWindow().getDecorView());
        // The comment text is looked up among the page's native views.
        assertTrue(shown.toString(), shown.contains("We read the first one twice."));
    }

    @Test
    public void subjectWithoutItsOwnPageOpensAsAList() throws Exception {
        MainActivity main = openDiscover();
        android.support.v7.widget.RecyclerView subjects = main.findViewById(R.id.ry_discover_topic);
        // the third subject (Language) has no page of its own
        AppRun.tap(subjects.getChildAt(2));
        Intent open = AppRun.awaitStarted(main, 3000);
        assertEquals(SubjectsActivity.class.getName(), open.getComponent().getClassName());
        SubjectsActivity list = AppRun.open(open);
        AppRun.settle(1000);
        List<String> shown = HomeTabTest.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Language", "First books", "Counting games")));
        // The list shows only that subject's courses, so a course belonging to another subject
        // must be absent.
        assertTrue(shown.toString(), !shown.contains("Sing and move"));
    }

    @Test
    public void serverPopupShowsOnceAndFollowsItsButton() throws Exception {
        // The popup is switched on while holding the store's monitor, the same object other store
        // edits in these tests lock on.
        synchronized (backend.store()) {
            backend.store().find("popups", "pp1").addProperty("display", true);
        }
        MainActivity main = openDiscover();
        // The discover answer itself starts the popup, so the first intent after opening discover
        // is the popup.
        Intent open = AppRun.awaitStarted(main, 3000);
        assertNotNull("the discover answer brings a popup", open);
        assertEquals(PopupUniversalActivity.class.getName(), open.getComponent().getClassName());
        PopupUniversalActivity popup = AppRun.open(open);
        assertEquals("Summer reading challenge", ((TextView) popup.findViewById(R.id.text_popup_universal_title)).getText().toString());
        android.text.Spanned desc = (android.text.Spanned) ((TextView) popup.findViewById(R.id.text_popup_universal_content)).getText();
        // The description must carry exactly one ForegroundColorSpan, and the text it covers must
        // be the popup's highlighted phrase.
        android.text.style.ForegroundColorSpan[] strong = desc.getSpans(0, desc.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, strong.length);
        assertEquals("ten books", desc.subSequence(desc.getSpanStart(strong[0]), desc.getSpanEnd(strong[0])).toString());
        // This popup has no negative button, so that button must be hidden.
        assertEquals(android.view.View.GONE, popup.findViewById(R.id.btn_popup_universal_negative).getVisibility());

        AppRun.tap(popup.findViewById(R.id.btn_popup_universal_positive));
        Intent next = AppRun.awaitStarted(popup, 3000);
        assertNotNull("the button follows its link", next);
        assertEquals("weilaidao://ip.code/activities", String.valueOf(next.getData()));
        // Tapping the positive button starts the link and finishes the popup in the same step.
        assertTrue(popup.isFinishing());

        // the link goes to the main screen (single task), which opens the activities tab of discover
        assertEquals(MainActivity.class.getName(), AppRun.resolve(next).getComponent().getClassName());
        // The main screen is single task, so the link reaches the running instance through
        // onNewIntent. It is called directly here with the resolved intent.
        main.onNewIntent(AppRun.resolve(next));
        AppRun.settle(2500);
        // Position 2 is the activities tab.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(texts(main).toString(), texts(main).contains("Summer reading challenge"));

        // the server shows a popup once per device
        assertNull(AppRun.awaitStarted(openDiscover(), 1000));
    }

    @Test
    public void popupWithoutCloseStaysOnBackUntilAnswered() throws Exception {
        synchronized (backend.store()) {
            JsonObject pp = backend.store().find("popups", "pp1");
            pp.addProperty("display", true);
            // With showCrossButton false the close button is hidden. Back and a tap on the content
            // view leave the popup open; only the positive button finishes it.
            pp.addProperty("showCrossButton", false);
        }
        PopupUniversalActivity popup = AppRun.open(AppRun.awaitStarted(openDiscover(), 3000));
        assertEquals(android.view.View.GONE, popup.findViewById(R.id.btn_popup_universal_close).getVisibility());
        popup.onBackPressed();
        AppRun.tap(popup.findViewById(android.R.id.content));
        assertTrue(!popup.isFinishing());
        AppRun.tap(popup.findViewById(R.id.btn_popup_universal_positive));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aNewPopupReplacesTheShownOne() throws Exception {
        Gson gson = new Gson();
        // Two NoticeBean models are parsed from JSON, and the second is delivered through
        // newIntent to the running popup. The title must switch to "Second", so the popup has to
        // read its model again on a new intent, not only when it is created.
        Intent first = new Intent(app, PopupUniversalActivity.class).putExtra(PopupUniversalActivity.extraPopupModelKey,
                gson.fromJson("{\"title\": \"First\", \"desc\": \"one\", \"strongs\": []}", NoticeBean.class));
        ActivityController<PopupUniversalActivity> popup =
                Robolectric.buildActivity(PopupUniversalActivity.class, first).setup();
        popup.newIntent(new Intent(first).putExtra(PopupUniversalActivity.extraPopupModelKey,
                gson.fromJson("{\"title\": \"Second\", \"desc\": \"two\", \"strongs\": []}", NoticeBean.class)));
        assertEquals("Second", ((TextView) popup.get().findViewById(R.id.text_popup_universal_title)).getText().toString());
    }

    /**
     * Opens the main screen, waits for its first load, taps the bottom discover button, then waits
     * again for the tab's content.
     */
    private MainActivity openDiscover() throws Exception {
        MainActivity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(1500);
        AppRun.tap(main.findViewById(R.id.radio_main_bottom_discovery));
        AppRun.settle(2500);
        return main;
    }

    /** The view a user taps to reach a shown text: the text's nearest clickable holder. */
    private static android.view.View clickable(android.view.View root, String text) {
        List<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText needs an ArrayList, hence the cast. It matches views whose text
        // contains the string, ignoring case.
        root.findViewsWithText((java.util.ArrayList<android.view.View>) found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " is shown", !found.isEmpty());
        android.view.View v = found.get(0);
        // Climbs parents until a clickable view is found. If none is clickable, it stops at the
        // topmost parent that is still a View.
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    private static List<String> texts(MainActivity main) {
        // Visible texts of the whole window, including dialogs drawn in it.
        return HomeTabTest.texts(main.getWindow().getDecorView());
    }
}

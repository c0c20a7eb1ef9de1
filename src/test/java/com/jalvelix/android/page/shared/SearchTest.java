/*
 * Runs the search screens end to end against the backend rule. It covers opening search from the
 * main screen's top bar, hot words, queries submitted through the keyboard's search action, result
 * rows, the category page and the history kept in SearchHistoryPrefs. History is cleared before
 * each test, so the size and order checks start from an empty list. Work arrives asynchronously,
 * so the helpers poll. awaitResults waits for the result fragment tagged "search_resp_bundle" to
 * have rows. awaitTexts lays the window out and collects visible texts until an expected one
 * appears. Tests that check history destroy the activity and then poll the prefs until an entry
 * appears.
 */
package com.jalvelix.android.page.shared;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.talent.TalentDetailsActivity;
import com.jalvelix.android.prefs.SearchHistoryPrefs;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the main screen's top bar: hot words, combined results, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clearing the persisted history keeps the exact counts and orders asserted below
        // independent of earlier tests.
        SearchHistoryPrefs.getInstance(app).clearHistory();
    }

    @Test
    public void searchFromTopBarShowsResultsOpensATalentAndKeepsHistory() throws Exception {
        MainActivity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(500);
        AppRun.tap(main.findViewById(R.id.tv_home_top_nav_search_content));
        Intent next = AppRun.awaitStarted(main, 3000);
        assertNotNull("the search bar opens the search page", next);
        Intent target = AppRun.resolve(next);
        assertEquals(SearchEntryActivity.class.getName(), target.getComponent().getClassName());

        // A controller is used instead of AppRun.open so the page can later be paused, stopped and
        // destroyed, the step after which the history is read.
        ActivityController<SearchEntryActivity> controller = Robolectric.buildActivity(SearchEntryActivity.class, target).setup();
        SearchEntryActivity search = controller.get();
        RecyclerView keywords = search.findViewById(R.id.recycler_content_search_keywords);
        // Seeing "sleep" is enough to know the hot words arrived; the full set is checked on the
        // next line.
        List<String> shown = awaitTexts(keywords, "sleep");
        assertTrue("the server's hot words are listed: " + shown, shown.containsAll(java.util.Arrays.asList("sleep", "reading", "music", "math")));
        TextInputExpandedLayout input = search.findViewById(R.id.expanded_input_search);
        // The first hot word also becomes the input's hint.
        assertEquals("sleep", input.getEditText().getHint().toString());

        input.getEditText().setText("music");
        // IME_ACTION_SEARCH submits the text the same way the keyboard's search key does.
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = awaitResults(search);
        List<String> found = texts(results);
        assertTrue(found.toString(), found.contains("Ms. Lin"));
        // The hot words are INVISIBLE while results are shown; the no-result test expects them
        // VISIBLE again.
        assertEquals(View.INVISIBLE, keywords.getVisibility());
        // J.num reads field n of the first "searches" record whose q is "music"; 1 means this
        // single submit was counted once.
        assertEquals("the query is counted by the server", 1,
                J.num(backend.store().first("searches", "q", "music"), "n"));

        clickTalent(results, "Ms. Lin");
        Intent talent = AppRun.awaitStarted(search, 3000);
        assertNotNull("a talent opens its page", talent);
        assertEquals(TalentDetailsActivity.class.getName(), AppRun.resolve(talent).getComponent().getClassName());

        // leaving the page keeps the query in the history, shown the next time
        controller.pause().stop().destroy();
        // The history is polled every 20 ms for up to 3 seconds after destroy; if it is still
        // empty at the deadline, the size check fails.
        long deadline = System.currentTimeMillis() + 3000;
        while (SearchHistoryPrefs.getInstance(app).getHistory().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        List<SearchHistoryWrapper> history = SearchHistoryPrefs.getInstance(app).getHistory();
        assertEquals(1, history.size());
        // Reopening with the same target intent shows the saved query in the list that held the
        // hot words.
        SearchEntryActivity again = AppRun.open(target);
        List<String> header = awaitTexts(again.findViewById(R.id.recycler_content_search_keywords), "music");
        assertTrue(header.toString(), header.contains("music"));
    }

    @Test
    public void moreOfAGroupListsTheCategoryAndCancelClosesBothPages() throws Exception {
        SearchEntryActivity search = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.SEARCH")));
        AppRun.settle(300);
        TextInputExpandedLayout input = search.findViewById(R.id.expanded_input_search);
        input.getEditText().setText("music");
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = (RecyclerView) awaitResults(search);
        View more = null;
        // Only bound children are scanned, and the loop stops at the first match; awaitResults
        // laid the screen out, so the rows on screen are bound.
        for (int i = 0; i < results.getChildCount() && more == null; i++) {
            TextView group = results.getChildAt(i).findViewById(R.id.text_content_group_title);
            // Rows whose group title is hidden are skipped, so only a row that heads a group
            // supplies the more button.
            if (group.isShown() && app.getString(R.string.label_content_category_course).equals(group.getText().toString())) {
                more = results.getChildAt(i).findViewById(R.id.btn_content_group_more);
            }
        }
        assertNotNull("the course group has its own more button", more);
        AppRun.tap(more);
        Intent next = AppRun.awaitStarted(search, 3000);
        assertEquals(SearchCategoryLimitActivity.class.getName(), next.getComponent().getClassName());
        // The course group's more button passes category 1 together with the current keyword.
        assertEquals(1, next.getIntExtra(SearchCategoryLimitActivity.EXTRA_SEARCH_CATEGORY, -1));
        assertEquals("music", next.getStringExtra(SearchCategoryLimitActivity.EXTRA_SEARCH_KEYWORD));

        SearchCategoryLimitActivity category = AppRun.open(next);
        List<String> listed = awaitTexts(category.findViewById(R.id.recycler_content_search_category), "Sing and move");
        assertTrue(listed.toString(), listed.contains("Sing and move"));
        // "Music teacher" matches the query but is not a course, so its absence shows the category
        // filter is applied.
        assertFalse("only courses are listed", listed.contains("Music teacher"));

        AppRun.tap(category.findViewById(R.id.btn_search_cancel));
        assertTrue(category.isFinishing());
        // Robolectric does not deliver activity results on its own; receiveResult finds the
        // request made with this intent and hands the category page's result code to the search
        // page.
        shadowOf(search).receiveResult(next, shadowOf(category).getResultCode(), null);
        assertTrue("cancel on the category page closes the search too", search.isFinishing());
    }

    @Test
    public void categoryEntryWithoutQueryListsTheWholeCategory() throws Exception {
        Intent next = courseCategory();
        assertEquals(1, next.getIntExtra(SearchCategoryLimitActivity.EXTRA_SEARCH_CATEGORY, -1));
        SearchCategoryLimitActivity category = AppRun.open(next);
        List<String> listed = awaitTexts(category.findViewById(R.id.recycler_content_search_category), "Bath time fun");
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("Sleep well, grow well", "Bath time fun")));
        // The category is browsed with no query, so no "searches" record with an empty q exists
        // and first returns null.
        assertEquals("a category browsed is no search", null, backend.store().first("searches", "q", ""));
    }

    @Test
    public void categorySearchedAgainBeforeItsFirstPageShowsOnlyTheNewResults() throws Exception {
        Intent next = courseCategory();
        SearchCategoryLimitActivity category;
        // the server is slow with the category's first page: "sleep" is searched before it arrives
        synchronized (backend.store()) {
            // Opening the page and the new search both happen while the test holds the store's
            // monitor, which the test relies on to hold back the first page's answer until "sleep"
            // is submitted.
            category = AppRun.open(next);
            TextInputExpandedLayout input = category.findViewById(R.id.expanded_input_search);
            input.getEditText().setText("sleep");
            input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        List<String> listed = awaitTexts(category.findViewById(R.id.recycler_content_search_category), "Sleep well, grow well");
        assertTrue(listed.toString(), listed.contains("Sleep well, grow well"));
        // "Bath time fun" belongs to the whole category but does not match "sleep", so seeing it
        // would mean the late first page replaced the newer results.
        assertFalse("the whole category's page is not shown with it: " + listed, listed.contains("Bath time fun"));
    }

    @Test
    public void twoQueriesInARowListEachInTheHistoryOnce() throws Exception {
        SearchEntryActivity search = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.SEARCH")));
        AppRun.settle(300);
        TextInputExpandedLayout input = search.findViewById(R.id.expanded_input_search);
        input.getEditText().setText("sleep");
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second query is submitted without waiting for the first, so both are in flight.
        input.getEditText().setText("math");
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitResults(search);
        // Clearing the input brings the history list back in place of the results.
        AppRun.tap(search, R.id.text_input_expanded_clear);
        List<String> history = awaitTexts(search.findViewById(R.id.recycler_search_history), "math");
        // The newest query comes first and each query appears once.
        assertEquals(java.util.Arrays.asList("math", "sleep"), history);
    }

    @Test
    public void historyKeepsTheFiveNewestQueriesOnceEach() throws Exception {
        ActivityController<SearchEntryActivity> controller = Robolectric.buildActivity(SearchEntryActivity.class,
                AppRun.resolve(new Intent("me.jalvelix.android.action.SEARCH"))).setup();
        TextInputExpandedLayout input = controller.get().findViewById(R.id.expanded_input_search);
        // Seven submits of six distinct words, with "music" repeated. A repeat moves to the front,
        // giving music, songs, bath, math, reading, sleep. Only the five newest are kept, so sleep
        // is dropped.
        for (String word : new String[]{"sleep", "reading", "music", "math", "bath", "songs", "music"}) {
            input.getEditText().setText(word);
            input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppRun.settle(50);
        }
        // Destroying the page is what the polling below waits on for the history to be written.
        controller.pause().stop().destroy();
        long deadline = System.currentTimeMillis() + 3000;
        while (SearchHistoryPrefs.getInstance(app).getHistory().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        List<String> kept = new ArrayList<>();
        for (SearchHistoryWrapper entry : SearchHistoryPrefs.getInstance(app).getHistory()) {
            kept.add(entry.getText());
        }
        assertEquals(java.util.Arrays.asList("music", "songs", "bath", "math", "reading"), kept);
    }

    @Test
    public void queryWithoutMatchAfterOneWithResultsShowsOnlyTheNoResultPanel() throws Exception {
        SearchEntryActivity search = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.SEARCH")));
        AppRun.settle(500);
        TextInputExpandedLayout input = search.findViewById(R.id.expanded_input_search);
        input.getEditText().setText("music");
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitResults(search);
        AppRun.tap(search, R.id.text_input_expanded_clear);
        assertEquals("", input.getEditText().getText().toString());

        input.getEditText().setText("zebra");
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No visible row signals the no-result state, so a fixed pause is used instead of a
        // polling helper.
        AppRun.settle(1500);
        // The result fragment is removed, not hidden, so its old rows cannot linger behind the
        // no-result panel.
        assertEquals(null, search.getSupportFragmentManager().findFragmentByTag("search_resp_bundle"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.recycler_content_search_keywords).getVisibility());
        List<String> shown = AppRun.texts(search);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.text_search_no_result)));
        assertFalse("the old results are gone: " + shown, shown.contains("Ms. Lin"));
        // Only VISIBLE fails, so the mask may be either GONE or INVISIBLE.
        assertFalse("the loading mask is gone", search.findViewById(R.id.progress_search_indicator).getVisibility() == View.VISIBLE);
    }

    /**
     * Polls every 100 ms for up to 5 seconds until the result fragment has a view whose list has
     * at least one row. It then lays the window out and returns that list; on timeout it throws an
     * AssertionError.
     */
    private static View awaitResults(SearchEntryActivity search) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            android.support.v4.app.Fragment f = search.getSupportFragmentManager().findFragmentByTag("search_resp_bundle");
            if (f != null && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_search_content_complex);
                // A RecyclerView has children only once it has laid out and bound rows, so a
                // non-zero count means results are on screen.
                if (list.getChildCount() > 0) {
                    layout(search);
                    return list;
                }
            }
        }
        throw new AssertionError("no search result shown");
    }

    /**
     * Unlike awaitResults, this returns the last texts it saw on timeout instead of throwing, so
     * the caller's assertion prints what was actually shown.
     */
    private static List<String> awaitTexts(View view, String expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        List<String> texts = new ArrayList<>();
        while (System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            // The cast needs the view to have been inflated with its Activity as context.
            layout((android.app.Activity) view.getContext());
            texts = texts(view);
            if (texts.contains(expected)) {
                break;
            }
        }
        return texts;
    }

    /** The intent that the course category entry of the search page starts. */
    private static Intent courseCategory() throws Exception {
        SearchEntryActivity search = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.SEARCH")));
        AppRun.settle(300);
        // The page is laid out before the tap so the category entry's icon has bounds.
        layout(search);
        // the category entry's icon
        AppRun.tap(((android.view.ViewGroup) search.findViewById(R.id.entry_search_category_course)).getChildAt(0));
        Intent next = AppRun.awaitStarted(search, 3000);
        assertNotNull(next);
        return next;
    }

    /**
     * Measures the decor view at exactly the display's width and height, then lays it out from the
     * origin. This gives RecyclerViews bounds, so they create and bind rows before their children
     * are read.
     */
    private static void layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.util.DisplayMetrics phone = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, phone.widthPixels, phone.heightPixels);
    }

    /**
     * Collects the texts that AppRun.visibleTexts reports for the view into a fresh list.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        AppRun.visibleTexts(view, out);
        return out;
    }

    /** Clicks the talent row of the result list that shows the name. */
    private static void clickTalent(View root, String text) {
        // The root must be a RecyclerView, such as the one awaitResults returns, or the cast
        // fails.
        RecyclerView list = (RecyclerView) root;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a talent name view give null and are skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.text_talent_name);
            if (name != null && text.equals(name.getText().toString())) {
                AppRun.tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}

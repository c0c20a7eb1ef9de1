/*
 * Robolectric tests of the main screen's courses tab, run against the test backend that
 * AppRun.Backend provides. One test taps the bottom course button and scrolls the RecyclerView
 * inside the wrapper control page by page, collecting every visible text. It then taps the row
 * holding a given course and follows the started intent into CourseDetailActivity. The other test
 * picks options from the type and sort filter tabs, reading their drop-down ListView from the
 * newest window root held by WindowManagerGlobal, and checks which course titles the list shows
 * afterwards.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.widget.WrapperControlsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The courses tab of the main screen lists the backend's courses and opens the one picked. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTabTest {
    /**
     * Each test gets its own backend, built with signOutAfter() so a session left by one test does
     * not reach the next.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend().signOutAfter();

    @Test
    public void coursesTabListsCoursesAndOpensThePickedOne() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.tap(main.findViewById(R.id.radio_main_bottom_course));
        AppRun.settle(2000);

        RecyclerView list = ((WrapperControlsView) main.findViewById(R.id.wrapper_control)).getRecyclerView();
        View picked = null;
        List<String> listed = new ArrayList<>();
        // the person scrolls down the list until the course picked and the one after it show
        for (int page = 0; page < 8 && !(picked != null && listed.contains("Picture books read aloud")); page++) {
            // Each later pass scrolls a third of the list's height, so pages overlap and no row is
            // skipped. Texts may therefore land in listed more than once, which contains()
            // tolerates.
            list.scrollBy(0, page == 0 ? 0 : list.getHeight() / 3);
            AppRun.frames(100);
            // Reset each pass so picked only holds a row attached after the latest scroll, since a
            // row from an earlier page may have been recycled.
            picked = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                AppRun.visibleTexts(list.getChildAt(i), texts);
                if (texts.contains("Songs with actions for toddlers")) {
                    picked = list.getChildAt(i);
                    // the row shows the course's name
                    assertTrue(texts.toString(), texts.contains("Sing and move"));
                }
                // Every row's texts go into listed, matched or not, so the asserts below can see
                // titles from any page.
                listed.addAll(texts);
            }
        }
        assertTrue(listed.toString(), listed.contains("Bedtime routines that work"));
        assertTrue(listed.toString(), listed.contains("Picture books read aloud"));
        assertNotNull(picked);

        // The tap should start an activity, and awaitStarted waits up to 3000 ms for its intent.
        AppRun.tap(picked);
        Intent route = AppRun.awaitStarted(main, 3000);
        // The route carries the picked course's id, c2, in its data query.
        assertEquals("courseId=c2", route.getData().getQuery());
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(route));
        AppRun.settle(2000);
        List<String> shown = new ArrayList<>();
        // Texts are collected from the whole decor view, so a title anywhere on the detail page
        // counts.
        AppRun.visibleTexts(detail.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Sing and move"));
        assertTrue(shown.toString(), shown.contains("Dance time"));
    }

    @Test
    public void typeAndSortOptionsOrderTheCatalog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.tap(main, R.id.radio_main_bottom_course);
        AppRun.settle(2000);
        // The Music type should keep the toddler song course and drop the bedtime one.
        pick(main, R.id.fl_tab_type, "Music");
        List<String> music = listed(main);
        assertTrue(music.toString(), music.contains("Songs with actions for toddlers"));
        assertFalse(music.toString(), music.contains("Bedtime routines that work"));

        // The type goes back to All first; otherwise the sort would only order the music courses.
        pick(main, R.id.fl_tab_type, "All");
        pick(main, R.id.fl_tab_sort, "Newest");
        List<String> newest = listed(main);
        // the newest course heads the list, the oldest is below the rows the phone shows
        assertTrue("newest first: " + newest, newest.contains("Counting games") && !newest.contains("Sleep well, grow well"));
    }

    /** Opens a filter tab of the courses tab and picks one of the options it drops down. */
    private static void pick(MainActivity main, int tab, String option) throws Exception {
        AppRun.tap(main, tab);
        AppRun.settle(200);
        // mViews holds the root view of each window added through WindowManagerGlobal, and the
        // drop-down just opened is taken to be the last. Its ListView is expected as the first
        // child of the root's first child; a popup with another layout would fail these casts.
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        ListView options = (ListView) ((ViewGroup) ((ViewGroup) windows.get(windows.size() - 1)).getChildAt(0)).getChildAt(0);
        // Every position whose item equals the option gets clicked. Using getChildAt(i) with the
        // adapter position relies on the list being laid out from its top.
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(options.getItemAtPosition(i))) {
                options.performItemClick(options.getChildAt(i), i, i);
            }
        }
        AppRun.settle(2000);
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, that is, those on screen, not
     * the whole catalog.
     */
    private static List<String> listed(MainActivity main) {
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(((WrapperControlsView) main.findViewById(R.id.wrapper_control)).getRecyclerView(), texts);
        return texts;
    }
}

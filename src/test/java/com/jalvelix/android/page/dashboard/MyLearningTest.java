/*
 * Exercises the Mine tab's learning entries for user u1 against the backend store. These are the
 * shelved courses with their mode tabs, the following page with favourites and talents, the
 * learning board, and importing a phone account's courses by verification code. The navigation
 * tests go through openFromMineTab, which taps a dashboard entry and checks which screen starts.
 * Each test seeds the store with insert before or during the run. The wrong-code test opens the
 * verification screen directly. The import tests count participations for c3: one row means
 * nothing was copied, two mean the course reached u1's shelf.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My courses, my following and my learning history, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyLearningTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");

    @Test
    public void myCoursesListsShelvedCourses() throws Exception {
        // Course c2 is the paid course in the fixture, so it appears in the default mode and not
        // under Free.
        insert("participations", "userId", "u1", "courseId", "c2");
        ReadCoursesActivity courses = AppRun.open(openFromMineTab(R.id.text_dashboard_menu_courses,
                ReadCoursesActivity.class));
        AppRun.settle(1500);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(courses.findViewById(R.id.recycler_courses), texts);
        assertTrue("the shelved course is listed: " + texts, texts.contains("Sing and move"));

        // This row is added after the page loaded, so c1 can only show up if switching tabs
        // reloads the list.
        insert("participations", "userId", "u1", "courseId", "c1");
        android.support.design.widget.TabLayout modes = courses.findViewById(R.id.tabs_shelved_course_mode);
        // Tab index 2 must be the Free mode, or the tap below would pick the wrong mode.
        assertEquals("Free", modes.getTabAt(2).getText().toString());
        // The tab strip's first child holds the tab views, and its child 2 is the Free tab.
        AppRun.tap(((android.view.ViewGroup) modes.getChildAt(0)).getChildAt(2));
        AppRun.settle(1500);
        texts.clear();
        AppRun.visibleTexts(courses.findViewById(R.id.recycler_courses), texts);
        assertTrue("the free course is listed: " + texts, texts.contains("Sleep well, grow well"));
        assertFalse("the paid course is not: " + texts, texts.contains("Sing and move"));
    }

    @Test
    public void myFollowingListsFavorsAndUnfollowsTalent() throws Exception {
        insert("collections", "userId", "u1", "targetId", "c4", "category", "course");
        FollowingContentActivity following = AppRun.open(openFromMineTab(R.id.text_dashboard_menu_following,
                FollowingContentActivity.class));
        AppRun.settle(1500);
        List<String> favors = new ArrayList<>();
        // Texts are collected from every FavorsContentFragment that has a view, since the pager
        // may hold more than one fragment.
        for (Fragment f : following.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavorsContentFragment && f.getView() != null) {
                AppRun.visibleTexts(f.getView(), favors);
            }
        }
        assertTrue("the favoured course is listed: " + favors, favors.toString().contains("Counting games"));

        ((android.support.v4.view.ViewPager) following.findViewById(R.id.container_dashboard_following)).setCurrentItem(1, false);
        AppRun.settle(1500);
        FollowingTalentsFragment talents = null;
        for (Fragment f : following.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowingTalentsFragment) {
                talents = (FollowingTalentsFragment) f;
            }
        }
        assertNotNull(talents);
        RecyclerView list = talents.getView().findViewById(R.id.recycler_following_content);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(list, texts);
        assertTrue("the followed talent is listed: " + texts, texts.toString().contains("Dr. Chen"));

        // The first row's unfollow button; u1 follows one talent in the fixture.
        AppRun.tap(list.getChildAt(0).findViewById(R.id.iv_talent_intro_card_unfollow));
        AppRun.settle(500);
        // Unfollowing is asynchronous, so the store is polled for up to 5 s until u1 has no follow
        // records.
        long deadline = System.currentTimeMillis() + 5000;
        while (!backend.store().where("follows", "userId", "u1").isEmpty() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("the talent is no longer followed", backend.store().where("follows", "userId", "u1").isEmpty());
    }

    @Test
    public void learningHistoryShowsVisitedCourses() throws Exception {
        insert("participations", "userId", "u1", "courseId", "c1");
        // The footprint records a visit to c1, the course u1 has joined, so the board has
        // something to list.
        JsonObject visit = insert("footprints", "userId", "u1", "targetId", "c1");
        // The time is set on the object insert returned, using the store's own clock, so the visit
        // counts as current for the board.
        visit.addProperty("createTime", backend.store().now());
        LearningBoardActivity board = AppRun.open(openFromMineTab(R.id.text_dashboard_menu_history_learning,
                LearningBoardActivity.class));
        AppRun.settle(1500);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(board.getWindow().getDecorView(), texts);
        assertTrue("the visited course is listed: " + texts, texts.toString().contains("Sleep well, grow well"));
        assertTrue("the combo days are shown: " + texts, texts.toString().contains("4 天"));
    }

    @Test
    public void coursesOfPhoneAccountAreImportedByVerificationCode() throws Exception {
        // Setting this flag on u1 is the premise for the courses page offering its import button
        // in this test.
        backend.store().find("users", "u1").addProperty("$wechat", true);
        // The course to import belongs to u2, the phone account, and u1 does not have it yet.
        insert("participations", "userId", "u2", "courseId", "c3");
        ReadCoursesActivity courses = AppRun.open(openFromMineTab(R.id.text_dashboard_menu_courses,
                ReadCoursesActivity.class));
        AppRun.settle(1000);
        AppRun.tap(courses.findViewById(R.id.btn_import_it_now));
        Intent next = AppRun.awaitStarted(courses, 3000);
        assertEquals(com.jalvelix.android.page.course.CourseImportActivity.class.getName(),
                next.getComponent().getClassName());
        com.jalvelix.android.page.course.CourseImportActivity importing = AppRun.open(next);
        AppRun.settle(1000);
        AppRun.tap(importing.findViewById(R.id.btn_import_immediately));
        next = AppRun.awaitStarted(importing, 3000);
        assertEquals(com.jalvelix.android.page.course.CourseImportVerificationActivity.class.getName(),
                next.getComponent().getClassName());

        com.jalvelix.android.page.course.CourseImportVerificationActivity verify = AppRun.open(next);
        ((android.widget.EditText) verify.findViewById(R.id.edt_import_phone_number)).setText("13800000002");
        AppRun.tap(verify.findViewById(R.id.btn_get_v_code));
        long deadline = System.currentTimeMillis() + 5000;
        // do-while settles at least once and then polls until the store has recorded a code for
        // the number, for up to 5 s.
        do {
            AppRun.settle(100);
        } while (backend.store().lastCode("13800000002") == null && System.currentTimeMillis() < deadline);
        ((android.widget.EditText) verify.findViewById(R.id.edt_import_verification_code))
                .setText(backend.store().lastCode("13800000002"));
        AppRun.tap(verify.findViewById(R.id.btn_import_submit));
        deadline = System.currentTimeMillis() + 5000;
        while (!verify.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("the verification screen closes on success", verify.isFinishing());
        // The screen must finish with RESULT_OK, not just close.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(verify).getResultCode());
        // Two rows: u2's original plus the one the import added.
        assertEquals("the phone account's course is on the shelf", 2,
                backend.store().where("participations", "courseId", "c3").size());
    }

    @Test
    public void wrongVerificationCodeImportsNothing() throws Exception {
        // Opened directly, with no extras; the participation is seeded only afterwards, before any
        // request is made.
        com.jalvelix.android.page.course.CourseImportVerificationActivity verify = AppRun.open(new Intent(
                RuntimeEnvironment.getApplication(), com.jalvelix.android.page.course.CourseImportVerificationActivity.class));
        insert("participations", "userId", "u2", "courseId", "c3");
        ((android.widget.EditText) verify.findViewById(R.id.edt_import_phone_number)).setText("13800000002");
        AppRun.tap(verify.findViewById(R.id.btn_get_v_code));
        AppRun.settle(1000);
        ((android.widget.EditText) verify.findViewById(R.id.edt_import_verification_code)).setText("000000x");
        AppRun.tap(verify.findViewById(R.id.btn_import_submit));
        AppRun.settle(1500);
        assertTrue("the screen stays open", !verify.isFinishing());
        assertTrue("the failure is shown", org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Still one row for c3: a failed verification copies nothing.
        assertEquals(1, backend.store().where("participations", "courseId", "c3").size());
    }

    /**
     * Fields come in name, value pairs. For example, insert("t", "a", "1", "b", "2") stores
     * {"a":"1","b":"2"}. An odd count throws when the last name has no value. Returns what the
     * store's insert returns.
     */
    private JsonObject insert(String table, String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        synchronized (backend.store()) {
            return backend.store().insert(table, o);
        }
    }

    /**
     * Returns the started intent without opening it, so each caller opens it as its own screen
     * type.
     */
    private static Intent openFromMineTab(int menuId, Class<?> screen) throws Exception {
        MainActivity main = AppRun.openMineTab();
        View dashboard = AppRun.dashboard(main);
        AppRun.tap(dashboard.findViewById(menuId));
        Intent next = AppRun.awaitStarted(main, 3000);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}

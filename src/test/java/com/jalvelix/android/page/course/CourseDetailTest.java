/*
 * Opens courses the way a link does, through the app's UriRouter and then the manifest, and checks
 * the course page against the backend store. The favourite button must add one collection record.
 * A rating of four stars with text must become a comment and show again as the user's own stars. A
 * paid course not yet bought must hide rating and offer joining. The lessons tab must scroll the
 * first chapter to sit directly under the tab bar. openCourse and route are package-visible and
 * reused by the comments and units tests.
 */
package com.jalvelix.android.page.course;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.utils.UriRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course opened from its route, kept as a favourite, rated; buying comes first. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void courseRouteShowsTheCourseAndKeepsItAsFavourite() throws Exception {
        CourseDetailActivity detail = openCourse("c1");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("Sleep well, grow well"));
        assertTrue(shown.toString(), shown.contains("A routine for tonight"));

        // bottomBar limits the id lookup to the bottom menu, so a view with the same id elsewhere
        // on the page is not picked.
        AppRun.tap(bottomBar(detail, R.id.tv_course_menu_favor));
        AppRun.settle(1500);
        // collections counts u1's records that target c1, so a duplicate favourite fails as well
        // as a missing one.
        assertEquals(1, collections("u1", "c1"));
    }

    @Test
    public void ratingAFreeCourseKeepsTheCommentOnTheBackend() throws Exception {
        CourseDetailActivity detail = openCourse("c1");
        AppRun.tap(bottomBar(detail, R.id.tv_course_menu_comment));
        Intent rate = shadowOf(detail).getNextStartedActivity();
        assertEquals(RatingCommentActivity.class.getName(), rate.getComponent().getClassName());

        Activity rating = AppRun.open(rate);
        // Child index 3 of the star row is the fourth star: the index is zero-based, and the
        // stored star value is checked as 4.
        AppRun.tap(((android.view.ViewGroup) rating.findViewById(R.id.ll_rating_layout)).getChildAt(3));
        ((EditText) rating.findViewById(R.id.edt_course_comment_content)).setText("Bedtime is easy now");
        AppRun.tap(rating.findViewById(R.id.tv_course_comment_post));
        AppRun.settle(1500);
        JsonObject kept = null;
        for (JsonObject c : backend.store().where("comments", "attachedId", "c1")) {
            if ("Bedtime is easy now".equals(c.get("content").getAsString())) {
                kept = c;
            }
        }
        assertNotNull(kept);
        assertEquals("u1", kept.get("senderId").getAsString());
        assertEquals(4, kept.get("star").getAsInt());
        // the course page shows the user's own stars when it opens again
        android.view.ViewGroup stars = openCourse("c1").findViewById(R.id.course_rating_view).findViewById(R.id.ll_rating_layout);
        // On reopening, the page must read the stored rating: the fourth star (index 3) selected
        // and the fifth (index 4) not.
        assertTrue(stars.getChildAt(3).isSelected() && !stars.getChildAt(4).isSelected());
    }

    @Test
    public void aPaidCourseNotBoughtCannotBeRated() throws Exception {
        CourseDetailActivity detail = openCourse("c2");
        // the bar offers no rating until the course is bought
        assertFalse(bottomBar(detail, R.id.tv_course_menu_comment).isShown());
        // In place of rating, the join button is shown.
        assertTrue(bottomBar(detail, R.id.tv_course_menu_join).isShown());
    }

    @Test
    public void theLessonsTabBringsTheChaptersUnderTheBar() throws Exception {
        CourseDetailActivity detail = openCourse("c1");
        AppRun.tap(detail, R.id.fl_tab_catalog);
        AppRun.frames(200);
        // Positions are in window coordinates; index 1 is the vertical one.
        int[] bar = new int[2];
        int[] chapter = new int[2];
        detail.findViewById(R.id.tab_view).getLocationInWindow(bar);
        View row = CourseUnitsTest.find(detail, R.id.rl_root_layout, "Why sleep matters");
        row.getLocationInWindow(chapter);
        // the bar now stands under the app bar, the first chapter right under the bar
        assertEquals(bar[1] + detail.findViewById(R.id.tab_view).getHeight(), chapter[1]);
        // The chapter row must also end above the bottom menu, so it is fully visible between the
        // bar and the menu.
        assertTrue(chapter[1] + row.getHeight() <= detail.findViewById(R.id.course_bottom_menu_layout).getTop());
    }

    /** Opens a course from its link: through the app's router and the manifest. */
    static CourseDetailActivity openCourse(String courseId) throws Exception {
        // resolve turns the router's intent into one naming the activity the manifest picks; the
        // result is typed as CourseDetailActivity, so a link that maps elsewhere fails here.
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(route("weilaidao://ip.code/course?courseId=" + courseId)));
        AppRun.settle(2000);
        return detail;
    }

    /** The intent the app's router sends for one of its links (as from a notification: a new task). */
    static Intent route(String link) {
        Application app = RuntimeEnvironment.getApplication();
        // createIntent's return value is ignored; the test relies on the router starting the
        // activity and reads the started intent back from the application's shadow.
        UriRouter.createIntent(app, UriRouter.normalizeUri(link), Intent.FLAG_ACTIVITY_NEW_TASK);
        return shadowOf(app).getNextStartedActivity();
    }

    private static View bottomBar(CourseDetailActivity detail, int id) {
        return detail.findViewById(R.id.course_bottom_menu_layout).findViewById(id);
    }

    /**
     * Counts matches rather than stopping at the first, so duplicates are caught.
     */
    private int collections(String userId, String courseId) {
        int n = 0;
        for (JsonObject c : backend.store().where("collections", "userId", userId)) {
            n += courseId.equals(c.get("targetId").getAsString()) ? 1 : 0;
        }
        return n;
    }
}

/*
 * Checks the older "my courses" list, CoursesActivity. For a signed-in u1 with a joined course,
 * the page shows the course's texts, and a tap on a row opens the course detail. For a guest, it
 * shows a log-in prompt. The tap is built from raw touch events because this list detects taps
 * with a gesture detector rather than with row click listeners.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.course.CourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older "my courses" list, CoursesActivity, as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class JoinedCoursesTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void listsTheJoinedCoursesAndATapOpensTheCourse() throws Exception {
        JsonObject joined = new JsonObject();
        joined.addProperty("userId", "u1");
        joined.addProperty("courseId", "c1");
        // The participation is written before the page opens, so the first load finds course c1.
        backend.store().insert("participations", joined);

        Activity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoursesActivity.class));
        AppRun.settle(1500);
        assertEquals("My courses", page.getTitle().toString());
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("Sleep well, grow well"));
        assertTrue(shown.toString(), shown.contains("Bedtime routines that work"));

        // the list finds taps with a gesture detector: a tap on the first row
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_common);
        View row = list.getChildAt(0);
        // getLeft and getTop are relative to the parent, here the list, so this is the row's
        // centre in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a single tap, not a scroll or a
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The started intent is passed through resolve before its class is compared, because the
        // row may start a route rather than a component.
        Intent route = AppRun.awaitStarted(page, 2000);
        assertNotNull(route);
        assertEquals(CourseDetailActivity.class.getName(), AppRun.resolve(route).getComponent().getClassName());
    }

    @Test
    public void aGuestIsToldToLogIn() throws Exception {
        // The session is dropped before the page opens, so the page loads as a guest.
        AppRun.signOut();
        Activity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoursesActivity.class));
        AppRun.settle(500);
        assertTrue(texts(page).toString(), texts(page).contains("Log in to see this"));
    }
}

package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.Intent;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.WholeCommentsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: all comments of a course, opened from the course page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CourseCommentsTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        AppRun.signIn(backend, "u1");
    }

    @After
    public void stopBackend() {
        AppRun.signOut();
        backend.stop();
    }

    @Test
    public void showMoreListsEveryCommentOfTheCourse() throws Exception {
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        detail.findViewById(R.id.course_comment_view).findViewById(R.id.tv_comment_show_more).performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(WholeCommentsActivity.class.getName(), all.getComponent().getClassName());

        Activity comments = AppRun.open(all);
        AppRun.settle(1500);
        List<String> shown = CourseDetailTest.texts(comments);
        assertTrue(shown.toString(), shown.contains("Our nights are calmer now."));
        assertTrue(shown.toString(), shown.contains("Bob"));
    }
}

package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.widget.WrapperControlsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: a study schedule picked from its route, customized, and its progress page opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ScheduleTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void stopBackend() {
        AppRun.signOut();
        backend.stop();
    }

    @Test
    public void pickedScheduleIsCustomizedAndItsProgressOpens() throws Exception {
        AppRun.signIn(backend, "u1");
        Activity details = openTemplate();
        assertTrue(CourseDetailTest.texts(details).contains("The science of sleep"));
        details.findViewById(R.id.tv_schedule_details_custom).performClick();
        Intent progress = AppRun.awaitStarted(details, 3000);
        assertEquals(CourseScheduleProgressActivity.class.getName(), progress.getComponent().getClassName());
        List<JsonObject> kept = backend.store().where("schedules", "userId", "u1");
        assertEquals(1, kept.size());
        assertEquals("st1", kept.get(0).get("templateId").getAsString());

        Activity progressPage = AppRun.open(progress);
        AppRun.settle(1500);
        List<String> shown = CourseDetailTest.texts(progressPage);
        assertTrue(shown.toString(), shown.contains("Two weeks of good sleep"));
        assertTrue(shown.toString(), shown.contains("第1/14天"));
    }

    @Test
    public void aGuestIsSentToSignInBeforeCustomizing() throws Exception {
        Activity details = openTemplate();
        details.findViewById(R.id.tv_schedule_details_custom).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        AppRun.settle(500);
        assertTrue(backend.store().table("schedules").isEmpty());
    }

    /** The schedules route, then the template picked from its list. */
    private static Activity openTemplate() throws Exception {
        Activity showcase = AppRun.open(AppRun.resolve(CourseDetailTest.route("weilaidao://ip.code/pickSchedule")));
        AppRun.settle(1500);

        RecyclerView list = ((WrapperControlsView) showcase.findViewById(R.id.wrapper_control)).getRecyclerView();
        View template = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains("Two weeks of good sleep")) {
                template = list.getChildAt(i);
            }
        }
        assertNotNull(template);
        template.performClick();
        Intent detailsIntent = shadowOf(showcase).getNextStartedActivity();
        assertEquals(CourseScheduleDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());

        Activity details = AppRun.open(detailsIntent);
        AppRun.settle(1500);
        return details;
    }
}

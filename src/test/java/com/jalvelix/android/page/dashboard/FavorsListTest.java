package com.jalvelix.android.page.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.event.FavorsChangeEvent;
import com.jalvelix.android.page.course.CourseDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older favourites list, FavorsActivity, as the manifest declares it and the old mine tab opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FavorsListTest {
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
    public void listsTheFavouredCourseAndATapOpensIt() throws Exception {
        JsonObject favor = favor("c4");
        Activity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FavorsActivity.class));
        AppRun.settle(1500);
        assertEquals("My favorites", page.getTitle().toString());
        assertTrue(texts(page).toString(), texts(page).contains("Counting games"));

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_dashboard_show_list);
        list.getChildAt(0).findViewById(R.id.container_favors_item).performClick();
        Intent route = AppRun.awaitStarted(page, 2000);
        assertNotNull(route);
        assertEquals(CourseDetailActivity.class.getName(), AppRun.resolve(route).getComponent().getClassName());

        // unfavoured elsewhere: the row goes and the page says it is empty
        EventBus.getDefault().post(new FavorsChangeEvent(favor.get("_id").getAsString(), 0, false));
        AppRun.settle(500);
        assertFalse(texts(page).toString(), texts(page).contains("Counting games"));
    }

    private JsonObject favor(String courseId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", "u1");
        o.addProperty("targetId", courseId);
        o.addProperty("category", "course");
        return backend.store().insert("collections", o);
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        AppRun.visibleTexts(activity.getWindow().getDecorView(), out);
        return out;
    }
}

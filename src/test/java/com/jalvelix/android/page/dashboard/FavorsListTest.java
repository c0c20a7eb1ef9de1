/*
 * Drives the older favourites screens against the fake backend that AppRun.Backend serves for user
 * u1. The first test favours course c4 from its course page and reads the stored record back. It
 * then opens FavorsActivity, follows a row tap into the course detail, and posts a
 * FavorsChangeEvent to take the row away. The second test writes the favourite straight into the
 * store and checks the favourites fragment inside FollowingContentActivity. It then deletes the
 * record outside the app and pulls to refresh.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.event.FavorsChangeEvent;
import com.jalvelix.android.page.course.CourseDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older favourites list, FavorsActivity, as the manifest declares it and the old mine tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class FavorsListTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void listsTheFavouredCourseAndATapOpensIt() throws Exception {
        // a free course offers keeping it as a favourite on its page
        Activity course = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/course?courseId=c4"))));
        // The pause gives the course page time to load its bottom menu before the favour button
        // inside it is looked up and tapped.
        AppRun.settle(2000);
        AppRun.tap(course.findViewById(R.id.course_bottom_menu_layout).findViewById(R.id.tv_course_menu_favor));
        AppRun.settle(1500);
        // The favourite made by the tap is read back from the collections table, and its _id names
        // the same favourite in the change event at the end. If the tap stored nothing, get(0)
        // throws here.
        JsonObject favor = backend.store().where("collections", "userId", "u1").get(0);
        // The list screen is opened only after the favourite exists, so its first load already has
        // the course to show.
        Activity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FavorsActivity.class));
        AppRun.settle(1500);
        assertEquals("My favorites", page.getTitle().toString());
        assertTrue(texts(page).toString(), texts(page).contains("Counting games"));

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_dashboard_show_list);
        // Only one course is favoured, so child 0 is its row, and the tap goes to the row's item
        // container.
        AppRun.tap(list.getChildAt(0).findViewById(R.id.container_favors_item));
        Intent route = AppRun.awaitStarted(page, 2000);
        assertNotNull(route);
        // The started intent is passed through resolve before its class name is compared, the same
        // way the course deep link at the top is turned into a component.
        assertEquals(CourseDetailActivity.class.getName(), AppRun.resolve(route).getComponent().getClassName());

        // unfavoured elsewhere: the row goes and the page says it is empty
        EventBus.getDefault().post(new FavorsChangeEvent(favor.get("_id").getAsString(), 0, false));
        AppRun.settle(500);
        assertFalse(texts(page).toString(), texts(page).contains("Counting games"));
    }

    @Test
    public void refreshedEmptyFirstPageOfTheFollowingTabShowsTheEmptyPromptAndNoOldRow() throws Exception {
        JsonObject favor = new JsonObject();
        favor.addProperty("userId", "u1");
        favor.addProperty("targetId", "c4");
        favor.addProperty("category", "course");
        // Writes to the store are made under its lock here, as in the other tests of this package.
        synchronized (backend.store()) {
            backend.store().insert("collections", favor);
        }
        FollowingContentActivity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FollowingContentActivity.class));
        AppRun.settle(1500);
        // Finds the view of the FavorsContentFragment shown inside the tabbed following page.
        View favors = AppRun.fragmentView(page, FavorsContentFragment.class);
        List<String> shown = new ArrayList<>();
        AppRun.visibleTexts(favors, shown);
        assertTrue("the favoured course is listed: " + shown, shown.toString().contains("Counting games"));

        // unfavoured elsewhere (another phone), then the list refreshes through its pull-to-refresh layout
        synchronized (backend.store()) {
            // The _id read here was set on this same object by the store's insert above.
            backend.store().remove("collections", favor.get("_id").getAsString());
        }
        // The refreshed result is an empty first page, and the page must both clear the old row
        // and show the empty prompt.
        shown = AppRun.refreshedTexts(favors);
        assertFalse("a refresh that finds no favourites still lists the course: " + shown, shown.toString().contains("Counting games"));
        assertTrue("the empty prompt is shown: " + shown, shown.contains("Nothing here yet"));
    }
}

/*
 * Drives the seven-day tree flow under Robolectric against the backend rule for user "u1", with
 * PhoneCalendar registered as the calendar provider so calendar reminders can be checked. Each
 * test opens screens through AppRun, lets work run with settle or a polling deadline, then checks
 * both what the screen shows and the rows in the backend's "trees" store. The first test follows
 * the whole path: home entry, seed picker, planting, portal and task history. The others start
 * from a tree row that plantTree writes straight into the store, so they can begin partway through
 * the flow with a chosen amount of water.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.task.newbie.SevenDaysEvent;
import com.jalvelix.android.page.home.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A seed picked and planted from the home entry, the seven-day tasks, the little tree watered. */
@RunWith(RobolectricTestRunner.class)
public class SevenDaysTreeTest {
    /**
     * The rule runs a backend for "u1" around each test; its store() holds the tree rows that the
     * assertions read back.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private PhoneCalendar calendar;

    @Before
    public void setUp() throws Exception {
        // Registering under the "com.android.calendar" authority sends the app's calendar writes
        // here; it is rebuilt before each test, so events never carry over between tests.
        calendar = Robolectric.buildContentProvider(PhoneCalendar.class).create("com.android.calendar").get();
    }

    @Test
    public void homeEntryPicksASeedPlantsItAndOpensTasks() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // settle lets queued work and backend answers run for the given milliseconds before the
        // home entry is tapped.
        AppRun.settle(2500);
        AppRun.tap(main, R.id.container_home_grow_entry);
        // awaitStarted gives the next intent started from the activity within the timeout, or
        // null; resolve turns the picker's intent into one that opens an activity.
        Intent picker = AppRun.awaitStarted(main, 3000);
        assertNotNull("the home entry opens the screen the backend names", picker);
        SelectSeedActivity select = AppRun.open(AppRun.resolve(picker));
        AppRun.settle(1500);
        // the first seed's reward, as the backend answers the seed's query, fills the reward card
        List<String> card = new ArrayList<>();
        AppRun.visibleTexts(select.findViewById(R.id.view_seed_reward), card);
        assertTrue("the seed's reward is shown: " + card,
                card.contains("Picture book") && card.contains("19.00 RMB") && card.contains("剩余5件"));
        AppRun.tap(select.findViewById(R.id.tv_seed_planting));
        Intent next = AppRun.awaitStarted(select, 5000);
        assertNotNull("planting opens the seven-day tasks", next);
        assertEquals(SevenDaysPortalActivity.class.getName(), next.getComponent().getClassName());
        // first returns the first "trees" row whose "userId" is "u1", or null if planting did not
        // reach the backend.
        JsonObject tree = backend.store().first("trees", "userId", "u1");
        assertNotNull("the seed is planted", tree);
        assertEquals("sunflower", tree.get("seed").getAsString());
        // Exactly one event is expected, so planting adds a single reminder whose title is the
        // app's reminder string.
        assertEquals("a reminder is put in the calendar", 1, calendar.rows("events").size());
        assertEquals(select.getString(R.string.label_newbie_seven_days_remind_title),
                calendar.rows("events").get(0).getAsString(android.provider.CalendarContract.Events.TITLE));

        SevenDaysPortalActivity portal = AppRun.open(next);
        AppRun.settle(1500);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(portal.getWindow().getDecorView(), texts);
        assertTrue("the first day's task is shown: " + texts, texts.contains("Play one lesson"));

        // The menu item is fired as if chosen, without the menu being opened on screen.
        org.robolectric.Shadows.shadowOf(portal).clickMenuItem(R.id.action_newbie_history);
        Intent history = AppRun.awaitStarted(portal, 3000);
        assertNotNull("the task history opens", history);
        assertEquals(SeedTasksActivity.class.getName(), history.getComponent().getClassName());
        SeedTasksActivity tasks = AppRun.open(history);
        AppRun.settle(1000);
        texts.clear();
        AppRun.visibleTexts(tasks.getWindow().getDecorView(), texts);
        assertTrue("the tasks of every day are listed: " + texts,
                texts.contains("Play one lesson") && texts.contains("Check in today"));
    }

    @Test
    public void theDaysLessonFinishedFromItsTaskGivesWater() throws Exception {
        // Starting with 0 water lets the later loop tell when the finished task has poured water.
        plantTree(0);
        SevenDaysPortalActivity portal = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SevenDaysPortalActivity.class));
        AppRun.settle(1500);
        AppRun.tap(portal, R.id.btn_newbie_seven_days_task_go);
        com.jalvelix.android.page.course.CourseDetailActivity lesson = AppRun.open(AppRun.resolve(AppRun.awaitStarted(portal, 3000)));
        AppRun.settle(2000);
        // the course page lists the day's lesson, an h5 one, which opens in the lesson's web screen
        AppRun.tap(com.jalvelix.android.page.course.CourseUnitsTest.row(lesson, "Rubber duck race"));
        Intent opened = AppRun.awaitStarted(lesson, 2000);
        assertNotNull("the lesson row opens the lesson", opened);
        assertEquals(com.jalvelix.android.page.course.CourseVideoWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/pages/c5-s7c.html", opened.getStringExtra("_data_course_web_url"));
        android.app.Activity web = AppRun.open(opened);
        // the lesson's web page reports its end through the app's JS bridge
        android.webkit.WebView view = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.fl_root_web)).getChildAt(0);
        // Calling nativeFinishCourse on the object registered as "native_android" gives the page's
        // end-of-lesson signal without running any JavaScript.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.Shadows.shadowOf(view).getJavascriptInterface("native_android"), "nativeFinishCourse");
        // A started service is not run on its own here, so the intent the app sent is fetched and
        // KoalaTasksService is created and given that command by hand.
        Intent report = AppRun.startedService("me.jalvelix.android.action.TASK_ACP");
        Robolectric.buildService(com.jalvelix.android.component.service.KoalaTasksService.class, report).create().startCommand(0, 1);
        // Polls until water leaves 0 or 5 seconds pass; the assertions come after, so a timeout
        // fails with the actual values.
        long deadline = System.currentTimeMillis() + 5000;
        while (backend.store().first("trees", "userId", "u1").get("water").getAsInt() == 0 && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        // Finishing the day's lesson pours 10 water and records task "tt1" as accepted.
        assertEquals(10, backend.store().first("trees", "userId", "u1").get("water").getAsInt());
        assertEquals("[\"tt1\"]", backend.store().first("trees", "userId", "u1").get("accepted").toString());
        // a toast says the day's task is done (beside the daily task's points toast)
        AppRun.settle(500);
        List<String> toasts = new ArrayList<>();
        // Each shown toast's view is walked for its texts, so the check covers both the task toast
        // and the points toast.
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            AppRun.visibleTexts(toast.getView(), toasts);
        }
        assertTrue("shown: " + toasts, toasts.contains(web.getString(R.string.prompt_newbie_seven_days_task_finish)));
    }

    @Test
    public void myLittleTreeRouteWatersTree() throws Exception {
        // With 10 water, one tap on the tree pours all of it into height, leaving water at 0.
        plantTree(10);
        PlantingSeedlingActivity planting = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/myLittleTree"))));
        AppRun.settle(1500);
        AppRun.tap(planting.findViewById(R.id.rl_planting_layout));
        AppRun.settle(1500);
        JsonObject tree = backend.store().first("trees", "userId", "u1");
        assertEquals(10, tree.get("height").getAsInt());
        assertEquals(0, tree.get("water").getAsInt());
    }

    @Test
    public void treeWithoutWaterIsNotWatered() throws Exception {
        // With no water, the tap must leave height at 0 and show the reason the server gives.
        plantTree(0);
        PlantingSeedlingActivity planting = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/myLittleTree"))));
        AppRun.settle(1500);
        AppRun.tap(planting.findViewById(R.id.rl_planting_layout));
        AppRun.settle(1500);
        assertEquals(0, backend.store().first("trees", "userId", "u1").get("height").getAsInt());
        assertTrue("the server's reason is shown: " + ShadowToast.getTextOfLatestToast(),
                String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no water left"));
    }

    @Test
    public void rewardOfTreeBelowFullHeightIsRefused() throws Exception {
        // Three tasks accepted and a height of 10 are set on the tree that insert returned; the
        // refusal message the test expects says "full height".
        JsonObject tree = plantTree(0);
        JsonArray accepted = tree.getAsJsonArray("accepted");
        for (String task : new String[]{"tt1", "tt2", "tt3"}) {
            accepted.add(task);
        }
        tree.addProperty("height", 10);
        SevenDaysPortalActivity portal = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                SevenDaysPortalActivity.class));
        AppRun.settle(1500);
        AppRun.tap(portal.findViewById(R.id.btn_newbie_seven_days_trigger));
        AppRun.settle(1500);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the reward is refused with the server's reason", prompt);
        android.widget.TextView message = prompt.findViewById(android.R.id.message);
        assertTrue(String.valueOf(message.getText()), message.getText().toString().contains("full height"));
        // A missing "redeemedAt" property means the refused reward was not redeemed.
        assertTrue("nothing is redeemed", !backend.store().first("trees", "userId", "u1").has("redeemedAt"));
    }

    @Test
    public void historyReopenedWithoutItsTasksTakesAFinishedTask() throws Exception {
        // reopened after the app's process was gone: the tasks the portal handed over are lost
        EventBus.getDefault().removeStickyEvent(SevenDaysEvent.class);
        SeedTasksActivity tasks = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SeedTasksActivity.class)
                .putExtra(SeedTasksActivity.EXTRA_PROGRESS_DAY, 3));
        AppRun.settle(500);
        // A finished, rewarded "tt1" event reaches the history screen while it holds no task list.
        EventBus.getDefault().post(new TaskFinishedEvent.TaskFinishedEventBuilder()
                .setSource("tt1").setCompleted(true).setRewarded(true).build());
        AppRun.settle(200);
        // Any "EventBus" log entry at ERROR level or above fails the test, so an exception thrown
        // by the screen while handling the event fails it too.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertTrue("the task history threw at a finished task: " + item.msg, item.type < Log.ERROR);
        }
        assertTrue("the task history stays open", !tasks.isFinishing());
    }

    /** A tree planted today, as the backend plants it, with the given water to pour. */
    private JsonObject plantTree(int water) {
        JsonObject tree = new JsonObject();
        tree.addProperty("userId", "u1");
        tree.addProperty("seed", "apple");
        tree.addProperty("seedName", "Apple tree");
        tree.addProperty("seedType", 2);
        // The store's own clock is used for plantedAt, so the tree counts as planted today.
        tree.addProperty("plantedAt", backend.store().now());
        tree.addProperty("height", 0);
        tree.addProperty("water", water);
        tree.add("accepted", new JsonArray());
        tree.add("done", new JsonArray());
        // Locking the store keeps this insert from interleaving with other code that also
        // synchronizes on it.
        synchronized (backend.store()) {
            return backend.store().insert("trees", tree);
        }
    }
}

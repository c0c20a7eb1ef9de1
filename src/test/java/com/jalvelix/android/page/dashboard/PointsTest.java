/*
 * Drives the points features for user u1 against the backend store: the daily check-in, the points
 * pages, redeeming a reward, the daily task buttons, and reporting a finished task to
 * KoalaTasksService. The expected totals build on the 120 points the out-of-stock test finds
 * unchanged. Checking in adds 5 (125), the course coupon costs 50 (70), and the comment task adds
 * 2 (122). awaitPoints polls the user record because these writes finish asynchronously. The plain
 * asserts after it make the actual checks. Two smaller tests cover the task service stopping
 * itself with nothing to report and the point dial given a negative target.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.page.dashboard.views.CheckInStartButton;
import com.jalvelix.android.page.dashboard.widget.UserPointInstrumentView;
import com.jalvelix.android.page.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The daily check-in from the main screen, the points pages, a reward redeemed with points and
 * a finished task reported for points.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");

    @Test
    public void checkInFromTopNavAddsPoints() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.settle(1000);
        // The top nav sign button starts a route intent, which is passed through resolve to reach
        // CheckInActivity.
        AppRun.tap(main, R.id.tv_home_top_nav_sign);
        Intent action = AppRun.awaitStarted(main, 3000);
        assertNotNull(action);
        Intent checkInIntent = AppRun.resolve(action);
        assertEquals(CheckInActivity.class.getName(), checkInIntent.getComponent().getClassName());

        CheckInActivity checkIn = AppRun.open(checkInIntent);
        AppRun.settle(1500);
        AppRun.tap(checkIn, R.id.check_in_button);
        // 120 + 5 for the first check-in gives 125.
        awaitPoints(125);
        assertEquals(125, user().get("points").getAsInt());
        // Exactly one check-in record, so one tap checks in once.
        assertEquals(1, backend.store().where("checkIns", "userId", "u1").size());
        AppRun.settle(1000);
        // The toast is read after a further settle so the check-in response has shown it.
        assertEquals("Checked in. Days to the next reward: 8", ShadowToast.getTextOfLatestToast());
        TextView days = checkIn.findViewById(R.id.tv_check_in_days);
        assertTrue("the combo days are shown: " + days.getText(), days.getText().toString().contains("1"));
        // the checked-in button offers the month's promotion
        assertEquals("This month: a course coupon for 50 points",
                ((CheckInStartButton) checkIn.findViewById(R.id.check_in_button)).getText());
    }

    @Test
    public void myPointsRouteRedeemsRewardFromItsDetails() throws Exception {
        JsonObject user = user();
        // Fills the user's delivery fields so the redeem confirmation has an address to show.
        user.addProperty("mailName", "Alice");
        user.addProperty("mailPhone", "13800000001");
        user.addProperty("address", "1 Main Street");
        user.addProperty("region", "Springfield");
        DayDayUpActivity points = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/myPoints"))));
        AppRun.settle(1500);
        // rowOf returns null when no listed reward carries that title, so the assertion reports a
        // missing reward directly.
        View row = rowOf(points.findViewById(R.id.task_welfare_view), "Course coupon");
        assertNotNull("the reward is listed", row);
        AppRun.tap(row);
        Intent next = AppRun.awaitStarted(points, 3000);
        assertEquals(WelfareDetailsActivity.class.getName(), next.getComponent().getClassName());

        WelfareDetailsActivity details = AppRun.open(next);
        AppRun.settle(500);
        AppRun.tap(details, R.id.btn_welfare_redeem);
        AppRun.settle(1000);
        Dialog address = ShadowDialog.getLatestDialog();
        assertNotNull("the delivery address is asked to be checked", address);
        // Confirming the delivery dialog is what sends the redeem.
        AppRun.tap(address.findViewById(R.id.tv_task_zone_delivery_ok));
        // 120 − 50 for the coupon gives 70.
        awaitPoints(70);
        assertEquals(70, user().get("points").getAsInt());
        assertEquals(1, backend.store().where("redeems", "userId", "u1").size());
        // The redeem must also lower the reward's stock; it reads 99 afterwards.
        assertEquals(99, backend.store().find("rewards", "rw2").get("inventory").getAsInt());
    }

    @Test
    public void rewardOutOfStockIsNotRedeemed() throws Exception {
        // The stock is emptied before the page opens, so the details screen loads with none left.
        backend.store().find("rewards", "rw2").addProperty("inventory", 0);
        DayDayUpActivity points = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/myPoints"))));
        AppRun.settle(1500);
        AppRun.tap(rowOf(points.findViewById(R.id.task_welfare_view), "Course coupon"));
        WelfareDetailsActivity details = AppRun.open(AppRun.awaitStarted(points, 3000));
        AppRun.settle(500);
        AppRun.tap(details, R.id.btn_welfare_redeem);
        AppRun.settle(500);
        // The toast must match the app's text for this case exactly. The points stay at 120 and no
        // redeem record is written.
        assertEquals("暂时没有库存了喔~", ShadowToast.getTextOfLatestToast());
        assertEquals(120, user().get("points").getAsInt());
        assertTrue(backend.store().where("redeems", "userId", "u1").isEmpty());
    }

    @Test
    public void taskButtonsOpenTheScreensOfTheirTasks() throws Exception {
        // The points page is reached through its custom action, and AppRun.resolve picks the
        // activity for it.
        DayDayUpActivity points = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.USER_POINT_TASKS")));
        AppRun.settle(1500);
        ViewGroup tasks = points.findViewById(R.id.task_today_view);
        assertEquals("Read an article", taskButton(tasks, 0, R.id.tv_task_today_title).getText().toString());
        // Row 0 opens the article list, row 1 the audio playlist, and row 2 starts a route,
        // checked by its data string.
        AppRun.tap(taskButton(tasks, 0, R.id.tv_task_today_btn));
        assertEquals(com.jalvelix.android.page.shared.RecommendArticleListActivity.class.getName(),
                AppRun.awaitStarted(points, 3000).getComponent().getClassName());
        AppRun.tap(taskButton(tasks, 1, R.id.tv_task_today_btn));
        assertEquals(com.jalvelix.android.page.home.AudioPlayListActivity.class.getName(),
                AppRun.awaitStarted(points, 3000).getComponent().getClassName());
        assertEquals("Share a course", taskButton(tasks, 2, R.id.tv_task_today_title).getText().toString());
        AppRun.tap(taskButton(tasks, 2, R.id.tv_task_today_btn));
        assertEquals("weilaidao://ip.code/courses", AppRun.awaitStarted(points, 3000).getDataString());
    }

    /**
     * Looks up a view by id inside the given row of the task list.
     */
    private static TextView taskButton(ViewGroup tasks, int row, int id) {
        return tasks.getChildAt(row).findViewById(id);
    }

    @Test
    public void pointsOfMembershipShowUserPointsAndRewards() throws Exception {
        MainActivity main = AppRun.openMineTab();
        // The points menu starts a membership screen whose class is not checked; only its points
        // entry is used.
        AppRun.tap(main, R.id.container_dashboard_menu_points);
        Intent membershipIntent = AppRun.awaitStarted(main, 3000);
        assertNotNull(membershipIntent);
        android.app.Activity membership = AppRun.open(membershipIntent);
        AppRun.settle(1500);
        AppRun.tap(membership, R.id.tv_points);
        Intent next = AppRun.awaitStarted(membership, 3000);
        assertEquals(UserPointActivity.class.getName(), next.getComponent().getClassName());

        UserPointActivity userPoints = AppRun.open(next);
        AppRun.settle(1500);
        List<String> texts = new java.util.ArrayList<>();
        AppRun.visibleTexts(userPoints.getWindow().getDecorView(), texts);
        // The exact text carries the 120 points from the fixture.
        assertTrue("the points are shown: " + texts, texts.contains("我的积分：120"));
        assertTrue("the rewards are shown: " + texts, texts.toString().contains("Picture book"));
    }

    @Test
    public void checkedInTodayButtonOpensMyPointsInsteadOfCheckingInAgain() throws Exception {
        JsonObject today = new JsonObject();
        today.addProperty("userId", "u1");
        // Today's date in the device's default time zone, in US-locale digits, so the record marks
        // u1 as already checked in today.
        today.addProperty("day", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
        synchronized (backend.store()) {
            backend.store().insert("checkIns", today);
        }
        CheckInActivity checkIn = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.CHECK_IN")));
        AppRun.settle(1500);
        AppRun.tap(checkIn, R.id.check_in_button);
        Intent next = AppRun.awaitStarted(checkIn, 3000);
        assertNotNull("the finished button opens its action", next);
        // The finished button opens the points page instead: the points stay at 120 and there is
        // still only one check-in record.
        assertEquals(DayDayUpActivity.class.getName(), AppRun.resolve(next).getComponent().getClassName());
        assertEquals(120, user().get("points").getAsInt());
        assertEquals(1, backend.store().where("checkIns", "userId", "u1").size());
    }

    @Test
    public void finishedTaskIsReportedForPoints() throws Exception {
        // The comment screen is opened with both the live id and attachedId set to "r1".
        com.jalvelix.android.page.speech.RoundTableCommentPostActivity post = AppRun.open(new Intent(
                RuntimeEnvironment.getApplication(), com.jalvelix.android.page.speech.RoundTableCommentPostActivity.class)
                .putExtra(com.jalvelix.android.page.speech.RoundTableCommentPostActivity.EXTRA_LIVE_ID, "r1")
                .putExtra("attachedId", "r1"));
        AppRun.settle(300);
        ((android.widget.EditText) post.findViewById(R.id.edit_round_table_comment_post)).setText("A lovely talk");
        AppRun.settle(300);
        // Submitting goes through the options menu item, which Robolectric clicks directly.
        org.robolectric.Shadows.shadowOf(post).clickMenuItem(R.id.action_submit);
        Intent report = null;
        long deadline = System.currentTimeMillis() + 5000;
        while (report == null && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            // Drains every service intent started since the last pass, keeping the one with the
            // task action.
            for (Intent started = org.robolectric.Shadows.shadowOf(post).getNextStartedService(); started != null;
                    started = org.robolectric.Shadows.shadowOf(post).getNextStartedService()) {
                if (com.jalvelix.android.component.service.KoalaTasksService.ACTION_TASK_ACP.equals(started.getAction())) {
                    report = started;
                }
            }
        }
        assertNotNull("the finished task is handed to the task service", report);
        assertEquals(com.jalvelix.android.component.service.KoalaTasksService.class.getName(),
                report.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built and
        // started by hand with the captured intent.
        org.robolectric.Robolectric.buildService(com.jalvelix.android.component.service.KoalaTasksService.class, report)
                .create().startCommand(0, 1);
        // 120 + 2 for the comment task gives 122.
        awaitPoints(122);
        assertEquals("the comment task's points are given", 122, user().get("points").getAsInt());
        // One taskDone record shows the task was counted once.
        assertEquals(1, backend.store().where("taskDone", "userId", "u1").size());
    }

    @Test
    public void taskServiceWithNothingToReportStopsItself() throws Exception {
        // a guest finishes a sermon: the player hands its listen task to the task service as usual
        AppRun.signOut();
        // A listen task, the kind the player hands over, reported while signed out.
        TaskFinishedEvent listened = new TaskFinishedEvent.TaskFinishedEventBuilder()
                .setType("listen").setTarget("The moon and the owl").setSource("t1").build();
        KoalaTasksService service = org.robolectric.Robolectric.buildService(KoalaTasksService.class,
                new Intent(KoalaTasksService.ACTION_TASK_ACP).setClass(RuntimeEnvironment.getApplication(), KoalaTasksService.class)
                        .putExtra(KoalaTasksService.EXTRA_ACP_TASK_DATA, listened))
                .create().startCommand(0, 1).get();
        // 5500 ms covers the 5 s stop delay with 500 ms to spare.
        AppRun.frames(5500);
        assertTrue("the task service stops itself 5 s after a start that reports nothing",
                org.robolectric.Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void pointDialAnimatesToANegativeTargetWithoutThrowing() throws Exception {
        // The dial is built directly, outside any screen, so only its own animation runs.
        UserPointInstrumentView dial = new UserPointInstrumentView(RuntimeEnvironment.getApplication());
        dial.setAnimDuration(1000);
        dial.updateProgress(-20, true);
        AppRun.settle(100);
        // An animated update to −20 must end at 0 and must not throw.
        assertEquals(0, dial.getProgress());
    }

    private JsonObject user() {
        return backend.store().find("users", "u1");
    }

    /**
     * Polls in 100 ms steps for up to 8 s. It returns silently on timeout, leaving the failure to
     * the assert that follows.
     */
    private void awaitPoints(int points) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        while (user().get("points").getAsInt() != points && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
    }

    /** The row of a listed reward, found by its name. */
    private static View rowOf(View welfare, String name) {
        // Walks the direct children of the reward list and compares each title by content, because
        // getText returns a CharSequence. Returns the first match, or null if none.
        ViewGroup rows = welfare.findViewById(R.id.ll_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_task_zone_title);
            if (title != null && name.contentEquals(title.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}

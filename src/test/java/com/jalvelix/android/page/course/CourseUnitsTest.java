package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.widget.dialog.CoursePlayHintDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chapter of a course opened from the course page, its steps, a step's video played, a game step opened. */
@RunWith(RobolectricTestRunner.class)
public class CourseUnitsTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Before
    public void setUp() throws Exception {
        // the backend's media play as a minute of video
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // the phone is on Wi-Fi, so the player starts without asking about mobile data
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void firstChapterOpensItsStepsAndAStepPlaysItsVideo() throws Exception {
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        AppRun.tap(find(detail, R.id.rl_root_layout, "Why sleep matters"));
        Intent unit = shadowOf(detail).getNextStartedActivity();
        assertEquals(Course5EDetailActivity.class.getName(), unit.getComponent().getClassName());

        Activity steps = AppRun.open(unit);
        AppRun.settle(1500);
        List<String> shown = AppRun.texts(steps);
        assertTrue(shown.toString(), shown.contains("The science of sleep"));

        playFirstStep(steps);
    }

    @Test
    public void aChapterStaysLockedUntilTheOneBeforeIsDone() throws Exception {
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        AppRun.tap(find(detail, R.id.rl_root_layout, "A routine for tonight"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("Finish the lesson before this one to open it", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsAskedToSignInBeforeAChapterOpens() throws Exception {
        AppRun.signOut();
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        AppRun.tap(find(detail, R.id.rl_root_layout, "Why sleep matters"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CoursePlayHintDialog);
    }

    @Test
    public void aGameStepOpensItsPageInTheGameScreen() throws Exception {
        // the user has sung the counting song already, so the game after it is open
        doneSteps("c4", "s6a");

        CourseDetailActivity detail = CourseDetailTest.openCourse("c4");
        AppRun.tap(find(detail, R.id.rl_root_layout, "One to ten"));
        Activity steps = AppRun.open(shadowOf(detail).getNextStartedActivity());
        AppRun.settle(1500);
        // the steps stand side by side: the user swipes to the second one
        ((RecyclerView) steps.findViewById(R.id.offset_recycler)).scrollToPosition(1);
        AppRun.frames(200);
        AppRun.tap(find(steps, R.id.cd_layout, "Count the ducks"));
        Intent route = AppRun.awaitStarted(steps, 2000);
        assertNotNull(route);
        Intent game = AppRun.resolve(route);
        assertEquals(Course5EWebActivity.class.getName(), game.getComponent().getClassName());

        Activity gamePage = AppRun.open(game);
        AppRun.settle(500);
        String loaded = shadowOf(webView(gamePage.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(backend.baseUrl() + "/pages/game-s6g.html"));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scenePlayerListsTheStepsOfTheChapterAndPlaysOne() throws Exception {
        Activity scene = AppRun.open(scenePlayer(0));
        AppRun.settle(1500);
        List<String> shown = AppRun.texts(scene);
        assertTrue(shown.toString(), shown.contains("Why sleep matters"));
        assertTrue(shown.toString(), shown.contains("The science of sleep"));

        playFirstStep(scene);
    }

    @Test
    public void scenePlayerTakesTheEndOfAChaptersLastVideo() throws Exception {
        // both steps of c1's first chapter are done, so the second is open
        doneSteps("c1", "s1a", "s1b");
        endTheLastVideoOfTheSecondChapter(scenePlayer(1));
    }

    /** The scene player as the course's video view opens it: the course, its chapters and the one picked. */
    private static Intent scenePlayer(int picked) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseScheduleActivity.class)
                .putExtra("_data_course_name", "Sleep well, grow well")
                .putExtra("courseId", "c1")
                .putExtra("sub_course_pos", picked)
                .putExtra("sub_course_ids", new Parcelable[]{
                        chapter("{\"_id\":\"s1\",\"name\":\"Why sleep matters\",\"trail\":true}"),
                        chapter("{\"_id\":\"s2\",\"name\":\"A routine for tonight\"}")});
    }

    @Test
    public void chapterStepsTakeTheEndOfTheirLastVideo() throws Exception {
        // both steps of c1's first chapter are done, so the second is open
        doneSteps("c1", "s1a", "s1b");
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        AppRun.tap(find(detail, R.id.rl_root_layout, "A routine for tonight"));
        endTheLastVideoOfTheSecondChapter(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Opens the steps of c1's second chapter (one video), plays the video and ends the voice the player
     * says after it, as its closing dialog does: the steps page stays open and none of its event
     * handlers threw (EventBus logs such a throw and goes on).
     */
    private void endTheLastVideoOfTheSecondChapter(Intent stepsPage) throws Exception {
        Activity steps = AppRun.open(stepsPage);
        AppRun.settle(1500);
        AppRun.tap(find(steps, R.id.cd_layout, "Five steps to bed"));
        Intent player = AppRun.resolve(AppRun.awaitStarted(steps, 2000));
        CourseVideoPlayerActivity playerPage = AppRun.open(player);
        AppRun.settle(500);
        playerPage.onTransferVoiceEnd();
        AppRun.settle(1500);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertTrue("the steps page threw at the end of the last video: " + item.msg, item.type < Log.ERROR);
        }
        assertFalse("the steps page closed", steps.isFinishing());
    }

    /** The user u1 has done these steps of the course, so the ones after them are open. */
    private void doneSteps(String courseId, String... steps) {
        JsonObject progress = new JsonObject();
        for (String step : steps) {
            progress.addProperty(step, 2);
        }
        JsonObject joined = new JsonObject();
        joined.addProperty("userId", "u1");
        joined.addProperty("courseId", courseId);
        joined.add("progress", progress);
        backend.store().insert("participations", joined);
    }

    /** Taps the first step: its video route opens the player on the backend's media, the step counts as started. */
    private void playFirstStep(Activity steps) throws Exception {
        AppRun.tap(find(steps, R.id.cd_layout, "The science of sleep"));
        Intent route = AppRun.awaitStarted(steps, 2000);
        assertNotNull(route);
        Intent player = AppRun.resolve(route);
        assertEquals(CourseVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        Activity playerPage = AppRun.open(player);
        AppRun.settle(500);
        AppRun.tap(playerPage.findViewById(R.id.gsy_video).findViewById(R.id.start));
        AppRun.settle(1000);
        assertEquals(backend.baseUrl() + "/media/c1-s1a.mp4", GSYVideoManager.instance().getPlayingUrl());
        assertEquals(3, progressOf("u1", "c1").get("s1a").getAsInt());
    }

    private static SubCourse chapter(String json) {
        return new Gson().fromJson(json, SubCourse.class);
    }

    private JsonObject progressOf(String userId, String courseId) {
        for (JsonObject p : backend.store().where("participations", "userId", userId)) {
            if (courseId.equals(p.get("courseId").getAsString())) {
                return p.getAsJsonObject("progress");
            }
        }
        throw new AssertionError("no participation in " + courseId);
    }

    /** The view with the given id that holds a text beginning with the given one (a row, a card). */
    static View find(Activity activity, int id, String text) {
        return holder(activity, text, id);
    }

    /** The nearest view that takes taps and holds a text beginning with the given one (a list row). */
    public static View row(Activity activity, String text) {
        return holder(activity, text, 0);
    }

    private static View holder(Activity activity, String text, int id) {
        List<View> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        for (View view : shown) {
            if (((TextView) view).getText().toString().startsWith(text)) {
                for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                    if (id != 0 ? v.getId() == id : v.hasOnClickListeners()) {
                        return v;
                    }
                }
            }
        }
        throw new AssertionError("no view showing " + text);
    }

    private static void texts(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

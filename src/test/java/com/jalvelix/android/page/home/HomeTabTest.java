/*
 * Exercises the home page that MainActivity shows first, against the AppRun.Backend rule's server
 * and store. It covers recommendation lists, catalog routing, the server notice dialog, the newbie
 * tree entry, pull-to-refresh, the offline state and the top bar shortcuts. Most tests open the
 * screen through openHome and read views after AppRun.settle. Two tests instead build HomeFgm and
 * ReboundRecyclerView directly, with no activity. The static texts and homepage helpers are
 * package-visible so the discover tests can reuse them.
 */
package com.jalvelix.android.page.home;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.page.dashboard.CheckInActivity;
import com.jalvelix.android.page.home.presenter.HomePresenter;
import com.jalvelix.android.page.home.view.ReboundRecyclerView;
import com.jalvelix.android.page.rank.RankingsActivity;
import com.jalvelix.android.page.shared.AudioPlayerActivity;
import com.jalvelix.android.page.shared.SearchEntryActivity;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.dialog.RecommendDailyDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's recommendations, catalogs and notices, as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts every test signed out; the tree test signs in on its own.
        AppStats.getInstance().clearLoggedUser();
    }

    @Test
    public void homeShowsFreeCoursesCatalogsAndNewsAndOpensACatalog() throws Exception {
        MainActivity main = openHome();
        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Free courses"));
        assertTrue(texts.toString(), texts.contains("Counting games"));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("psychology", "music", "reading", "math")));
        // the notice bar carries the newest article
        assertEquals("Music at dinner", ((TextView) main.findViewById(R.id.tv_notify_title)).getText().toString());

        RecyclerView catalogs = main.findViewById(R.id.ry_catalog);
        // Child index 2 is the third catalog, whose tag is "reading". The started intent carries
        // that tag in EXTRA_CATALOG_TAG.
        AppRun.tap(catalogs.getChildAt(2));
        Intent open = AppRun.awaitStarted(main, 3000);
        assertNotNull("a catalog opens its course list", open);
        assertEquals("reading", open.getStringExtra(CatalogDetailsActivity.EXTRA_CATALOG_TAG));

        CatalogDetailsActivity details = AppRun.open(open);
        AppRun.settle(2000);
        List<String> listed = texts(details.getWindow().getDecorView());
        // the list shows each course's short description: the reading course, not the math one
        assertTrue(listed.toString(), listed.contains("Picture books read aloud"));
        // Each course's short description is listed, so the math course's line must not appear
        // under the reading catalog.
        assertFalse(listed.toString(), listed.contains("Numbers through play"));
    }

    @Test
    public void serverNoticePopsUpOncePerNotice() throws Exception {
        synchronized (backend.store()) {
            // Enables the notice in the server config while holding the store's monitor, before
            // the home page first asks for it.
            backend.store().config().getAsJsonObject("notice").addProperty("display", true);
        }
        MainActivity main = openHome();
        AppRun.settle(1500);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the daily notice pops up", shown instanceof RecommendDailyDialog && shown.isShowing());
        assertEquals("Welcome", ((TextView) shown.findViewById(R.id.tv_dialog_daily_text_title)).getText().toString());
        AppRun.tap(shown.findViewById(R.id.iv_dialog_daily_cancel));
        assertFalse(shown.isShowing());

        // the next refresh of the home page brings the same notice: it is not shown again
        homepage(main).onRefreshBegin(null);
        AppRun.settle(2500);
        assertTrue(ShadowDialog.getLatestDialog() == shown && !shown.isShowing());
    }

    @Test
    public void plantedTreeShowsItsDayOnTheNewbieEntry() throws Exception {
        AppRun.signIn(backend, "u1");
        synchronized (backend.store()) {
            // plantedAt lies 2 days and one minute before now (2 * 86400000 ms + 60000 ms). Two
            // whole days have passed and the current day counts as the third, so the entry must
            // read "Day 3".
            backend.store().insert("trees", J.obj("userId", "u1", "plantedAt", System.currentTimeMillis() - 2 * 86400000L - 60000L));
        }
        MainActivity main = openHome();
        AppRun.settle(1500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_home_grow_entry).getVisibility());
        TextView day = main.findViewById(R.id.tv_seven_day_text);
        assertEquals(View.VISIBLE, day.getVisibility());
        assertEquals("Day 3", day.getText().toString());
    }

    @Test
    public void pullingTheListDownAtItsTopRefreshesIt() throws Exception {
        MainActivity main = openHome();
        synchronized (backend.store()) {
            // The name changes after the first load, so it can only show up through a refresh.
            backend.store().find("courses", "c4").addProperty("courseName", "Counting songs");
        }
        View frame = main.findViewById(R.id.ptrFrameLayout);
        // Synthesises a downward drag at the frame's middle. It goes down at y 100, then makes 20
        // moves 30 px and 16 ms apart, reaching y 700, and lifts at y 700 after 400 ms.
        // AppRun.frames runs between moves.
        long t = android.os.SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int i = 1; i <= 20; i++) {
            AppRun.frames(16);
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x, 100 + 30 * i, 0));
        }
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, 700, 0));
        AppRun.settle(2500);
        assertTrue(texts(main.getWindow().getDecorView()).toString(), texts(main.getWindow().getDecorView()).contains("Counting songs"));
    }

    @Test
    public void homeWithoutServerShowsTheNetworkError() throws Exception {
        // With the server stopped, the home load fails, so the empty view must show and no course
        // text may appear.
        backend.server().stop();
        MainActivity main = openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertFalse(texts(main.getWindow().getDecorView()).contains("Free courses"));
    }

    @Test
    public void topBarControlsOpenTheirScreens() throws Exception {
        // a sermon plays when the main screen opens: the top bar shows its audio button
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayingService media = Robolectric.setupService(MediaPlayingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayingService.class),
                media.onBind(new Intent(app, MediaPlayingService.class)));
        ((Playback) media.onBind(null)).prepare(new PlayConfig.Builder().src("http://127.0.0.1/sermon.mp3")
                .type(PlayConfig.PLAY_TYPE_SERMON).build());
        MainActivity main = openHome();
        // Each opened call taps one control and returns the class of the screen it resolved to.
        assertEquals(CheckInActivity.class.getName(), opened(main, R.id.tv_home_top_nav_sign));
        assertEquals(RankingsActivity.class.getName(), opened(main, R.id.tv_home_top_nav_rank));
        assertEquals(SearchEntryActivity.class.getName(), opened(main, R.id.tv_home_top_nav_search_content));
        assertEquals(AudioPlayerActivity.class.getName(), opened(main, R.id.tv_home_top_nav_audio));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        // The presenter override only records the page numbers that loadMoreCatalogs is asked for.
        List<Integer> asked = new ArrayList<>();
        HomeFgm home = new HomeFgm();
        home.progress = new ProgressWheel(app);
        home.presenter = new HomePresenter(null) {
            @Override public void loadMoreCatalogs(int page, int pageSize) {
                asked.add(page);
            }
        };
        // The first load asks for page 0. appendCatalogs with an empty list and the flag set is
        // the failed answer this test models, so the next loadData must ask for page 0 again,
        // giving [0, 0].
        home.loadData();
        home.appendCatalogs(new ArrayList<>(), true);
        home.loadData();
        assertEquals(Arrays.asList(0, 0), asked);
    }

    @Test
    public void pullingPastTheListEndReachesTheTrigger() {
        // The list has no adapter and no layout, so it counts as being at its end.
        ReboundRecyclerView list = new ReboundRecyclerView(app);
        List<Integer> seen = new ArrayList<>();
        list.setOnReboundListener(new ReboundRecyclerView.OnReboundListener() {
            @Override public void onReboundTouchingOffset(boolean touchingIdle, int offset) {
                seen.add(offset);
            }

            @Override public void onReboundTouchingOverStat(int stat) {
                seen.add(stat);
            }
        });
        // the empty list is at its end: the finger goes down and moves up 1000 px
        int[][] touches = {{MotionEvent.ACTION_DOWN, 1200}, {MotionEvent.ACTION_MOVE, 1200},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}};
        // Touches are fed straight to onTouchEvent: down and a move at y 1200, then a move to y
        // 200 and up. The 1000 px upward drag must report an offset of 500, half the drag, and the
        // over-trigger state.
        for (int[] t : touches) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, t[0], 0, t[1], 0));
        }
        assertTrue(seen.toString(), seen.contains(500) && seen.contains(ReboundRecyclerView.STAT_OVER_TRIGGER));
    }

    private static String opened(MainActivity main, int id) throws Exception {
        AppRun.tap(main, id);
        Intent next = AppRun.awaitStarted(main, 3000);
        // The resource entry name makes the failure say which control opened nothing.
        assertNotNull(main.getResources().getResourceEntryName(id) + " opens a screen", next);
        return AppRun.resolve(next).getComponent().getClassName();
    }

    private MainActivity openHome() throws Exception {
        MainActivity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(2500);
        return main;
    }

    /**
     * Finds the HomepageMainFragment among the main screen's fragments, and fails the test if none
     * is attached.
     */
    static HomepageMainFragment homepage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageMainFragment) {
                return (HomepageMainFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * Collects the visible texts under root through AppRun.visibleTexts. DiscoverTabTest uses it
     * as well.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        AppRun.visibleTexts(root, out);
        return out;
    }
}

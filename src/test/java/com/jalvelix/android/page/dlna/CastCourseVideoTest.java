/*
 * Casts a course lesson from CourseDetailActivity to the StandInMediaRenderer singleton through a
 * UPnP service bound under Robolectric. setUp resets the renderer, gives ShadowMediaPlayer a
 * one-minute clip, reports an active Wi-Fi network, and registers AndroidUpnpServiceImpl's binder
 * for the page's bind. The first test opens the course by deep link and starts playback. It then
 * picks the listed TV from the search dialog, pauses, seeks and disconnects, checking the
 * renderer's state at each step. The second test hides the renderer and lets the search run out.
 * await polls the renderer or the views while the main looper settles.
 */
package com.jalvelix.android.page.dlna;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.dlna.views.DlnaVideoPanelView;
import com.jalvelix.android.page.dlna.views.SearchDmrDeviceDialog;

import org.fourthline.cling.android.service.AndroidUpnpServiceImpl;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.renderer.StandInMediaRenderer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a course page the user casts the playing lesson to the TV, controls it there and disconnects. */
@RunWith(RobolectricTestRunner.class)
public class CastCourseVideoTest {
    /**
     * A process-wide instance, so it carries state from one test into the next unless setUp resets
     * it first.
     */
    private final StandInMediaRenderer tv = StandInMediaRenderer.getInstance();
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();

    @Before
    public void setUp() throws Exception {
        tv.reset();
        // the lesson plays on the phone as a minute of video until it goes to the TV
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // the phone is on the TV's Wi-Fi, and Android runs the UPnP service the page binds to
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registers the binder that onBind returns under AndroidUpnpServiceImpl's component name,
        // so the page's bindService to that component receives a running UPnP service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class),
                Robolectric.setupService(AndroidUpnpServiceImpl.class).onBind(new Intent()));
    }

    @Test
    public void castsPlayingLessonToTvAndControlsIt() throws Exception {
        // The course opens through its deep link, resolved against the manifest; the three-second
        // settle lets the page load the course before anything is tapped.
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/course?courseId=c5"))));
        AppRun.settle(3000);
        AppRun.tap(detail.findViewById(R.id.tv_course_detail_play));
        AppRun.settle(1500);
        // The TV button is tapped only after the lesson has started on the phone, so what is cast
        // is a lesson already playing.
        AppRun.tap(detail.findViewById(R.id.iv_tv_play));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SearchDmrDeviceDialog);
        RecyclerView devices = dialog.findViewById(R.id.ry_devices);
        // The device list fills only as the search finds renderers, so the test polls for a first
        // row instead of checking at once.
        await(() -> devices.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Living Room TV"));
        // The first row is taken as the TV, after the visible texts have shown that the dialog
        // lists Living Room TV.
        AppRun.tap(devices.getChildAt(0));

        await(() -> tv.getTransportState() == TransportState.PLAYING);
        // The metadata that travels with the URI carries the lesson title as a DIDL dc:title
        // element, and the URI itself names an mp4 file.
        assertTrue(tv.getCurrentURIMetaData().contains("<dc:title>Warm water</dc:title>"));
        assertTrue(tv.getCurrentURI().endsWith(".mp4"));
        texts.clear();
        AppRun.visibleTexts(detail.getWindow().getDecorView(), texts);
        // Besides the renderer's state, the page itself must show the name of the TV it is casting
        // to.
        assertTrue(texts.toString(), texts.toString().contains("Living Room TV"));

        // the TV panel of the player: pause, then drag the bar half way
        DlnaVideoPanelView panel = detail.findViewById(R.id.dlna_control_view);
        AppRun.settle(300);
        // while it casts, the panel keeps showing the TV's time and length
        AppRun.settle(1500);
        assertTrue("the TV panel stays", panel.isShown());
        assertEquals("00:10:00", ((android.widget.TextView) panel.findViewById(R.id.tv_dmc_time_total)).getText().toString());
        // The panel's play button toggles, so while the TV plays a tap must move it to
        // PAUSED_PLAYBACK.
        AppRun.tap(panel.findViewById(R.id.iv_dmc_play));
        await(() -> tv.getTransportState() == TransportState.PAUSED_PLAYBACK);
        SeekBar bar = panel.findViewById(R.id.seek_dlna_progress);
        assertEquals("the bar spans the track's length", StandInMediaRenderer.DEFAULT_TRACK_DURATION_SECONDS, bar.getMax());
        // Setting progress in code does not reach the TV by itself; the seek goes out only when
        // onStopTrackingTouch is called, as at the end of a drag. With a max of 600, for example,
        // the bar is set to 300 and the TV must reach second 300. The value is read back from the
        // bar, so whatever the bar keeps is what is compared.
        bar.setProgress(bar.getMax() / 2);
        int seconds = bar.getProgress();
        panel.onStopTrackingTouch(bar);
        await(() -> tv.getPositionSeconds() == seconds);

        // the TV button again asks whether to disconnect; yes stops the TV
        AppRun.tap(detail.findViewById(R.id.iv_tv_play));
        Dialog disconnect = ShadowDialog.getLatestDialog();
        assertTrue(disconnect instanceof SearchDmrDeviceDialog && disconnect != dialog);
        AppRun.settle(200);
        // In this second dialog tv_refresh is the button that confirms the disconnect; the TV must
        // reach STOPPED and the dialog must close.
        AppRun.tap(disconnect.findViewById(R.id.tv_refresh));
        await(() -> tv.getTransportState() == TransportState.STOPPED);
        assertTrue(!disconnect.isShowing());
    }

    @Test
    public void searchWithoutTvSaysNoneWasFound() throws Exception {
        // With the renderer absent, no device answers the search, so the list can only stay empty.
        tv.setPresent(false);
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/course?courseId=c5"))));
        AppRun.settle(3000);
        AppRun.tap(detail.findViewById(R.id.tv_course_detail_play));
        AppRun.settle(1500);
        AppRun.tap(detail.findViewById(R.id.iv_tv_play));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SearchDmrDeviceDialog);
        AppRun.settle(1000);
        // the search gives up after ten seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(dialog.getWindow().getDecorView(), texts);
        // After the timeout the dialog must show its no-device text, and its adapter must hold no
        // rows.
        assertTrue(texts.toString(), texts.contains("没有找到可连接的设备"));
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.ry_devices)).getAdapter().getItemCount());
    }

    /**
     * Settles 100 ms between checks and fails with "timed out" once fifteen seconds of wall time
     * pass; a condition already true returns at once without settling.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            AppRun.settle(100);
        }
    }
}

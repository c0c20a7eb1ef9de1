/*
 * Drives DlnaPresenter directly, with a RecordingView in place of the player screen and a UPnP
 * service from AndroidUpnpServiceImpl bound under Robolectric. setUp resets the renderer, attaches
 * the presenter to the service and view, and builds the local ContentDirectory service that open
 * takes. Each test opens a Course on the remote device that searchTv finds, then waits on the
 * states the view has recorded. await idles the main looper in a loop until that happens, and
 * tearDown stops the presenter's polling after every test.
 */
package com.jalvelix.android.page.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jalvelix.android.model.biz.course.CourseInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.android.service.AndroidUpnpServiceImpl;
import org.fourthline.cling.dmp.DeviceItem;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.renderer.StandInMediaRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules of DlnaPresenter against the stand-in TV: the end of a track and a refused URI. The
 * cast itself, from the course page, is CastCourseVideoTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DlnaPresenterTest {

    /**
     * The same singleton the presenter reaches over UPnP; setUp resets it so each test starts from
     * a TV with no media.
     */
    private final StandInMediaRenderer tv = StandInMediaRenderer.getInstance();
    private final RecordingView view = new RecordingView();
    private AndroidUpnpService upnp;
    private DlnaPresenter presenter;
    private Service renderService;

    @Before
    public void setUp() {
        tv.reset();
        // The binder onBind returns is used directly as the AndroidUpnpService, so the test needs
        // no bindService call.
        upnp = (AndroidUpnpService) Robolectric.setupService(AndroidUpnpServiceImpl.class).onBind(new Intent());
        presenter = new DlnaPresenter();
        presenter.attach(upnp, view);
        // as DlnaServiceConnection does: the phone's own media server browses the course
        renderService = DlnaUtil.createLocalDevice().findService(new UDAServiceType("ContentDirectory"));
    }

    @After
    public void tearDown() {
        presenter.stopPolling();
    }

    @Test
    public void endOfTrackFinishesPlaybackAndStopsPolling() {
        tv.setTrackDurationSeconds(2);
        // A two-second track lets the presenter's polling reach the end of the track within a few
        // rounds.
        presenter.open(new CourseInfo.Course("Lesson 2", "https://cdn.example/course/short.mp4", "c2"), renderService, searchTv());

        // On the end of the track the view must have received 00:00:00 as the relative time and
        // autoFullscreen set, and the test expects stopPolling to return false because polling has
        // already ended.
        await(() -> view.states.contains(DlnaPresenter.STATE_FINISHED));
        assertEquals("00:00:00", view.relative);
        assertTrue(view.autoFullscreen);
        assertFalse(presenter.stopPolling());
    }

    @Test
    public void rejectedUriStopsTheChainBeforePlay() throws InterruptedException {
        // a course without a video: the TV refuses the empty URI
        presenter.open(new CourseInfo.Course("Locked", "", "c3"), renderService, searchTv());

        // STATE_VOLUME comes before the URI is sent, so waiting for it gives a fixed point from
        // which the sleep below is measured.
        await(() -> view.states.contains(DlnaPresenter.STATE_VOLUME));
        // SetUri goes out two seconds after the transport info
        Thread.sleep(3000);
        // Idling after the sleep runs anything posted to the main looper meanwhile, so any pausing
        // or playing state reported by then would already be in the list.
        idleMain();
        assertFalse(view.states.contains(DlnaPresenter.STATE_PAUSING));
        assertFalse(view.states.contains(DlnaPresenter.STATE_PLAYING));
        // NO_MEDIA_PRESENT shows the TV never took a URI, so the chain stopped before any play
        // request.
        assertEquals(TransportState.NO_MEDIA_PRESENT, tv.getTransportState());
    }

    /**
     * Starts a search through the control point, waits until the registry holds a remote device,
     * and wraps the first one with its friendly name as the item open takes.
     */
    private DeviceItem searchTv() {
        upnp.getControlPoint().search();
        await(() -> !upnp.getRegistry().getRemoteDevices().isEmpty());
        RemoteDevice device = upnp.getRegistry().getRemoteDevices().iterator().next();
        return new DeviceItem(device, device.getDetails().getFriendlyName());
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike a plain poll, it idles the main looper before every check, so callbacks the presenter
     * posts are delivered; it sleeps 20 ms between tries and fails after fifteen seconds.
     */
    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            idleMain();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Keeps what the presenter reports. The fields are volatile and the list copy-on-write, so
     * values written on another thread are seen by the test's checks.
     */
    private static class RecordingView implements DlnaPresenter.PlayerView {
        final List<Integer> states = new CopyOnWriteArrayList<>();
        volatile DeviceItem shownDevice;
        volatile boolean playbackEnded;
        volatile String relative;
        volatile String duration;
        volatile boolean autoFullscreen;

        @Override
        public void onPlaybackEnded() {
            playbackEnded = true;
        }

        @Override
        public void setPlayback(String relative, String duration, boolean autoFullscreen, DeviceItem currentDevice) {
            this.duration = duration;
            this.autoFullscreen = autoFullscreen;
            this.relative = relative;
        }

        @Override
        public void showDevice(DeviceItem currentDevice) {
            shownDevice = currentDevice;
        }

        @Override
        public void onStateChanged(int state) {
            states.add(state);
        }
    }
}

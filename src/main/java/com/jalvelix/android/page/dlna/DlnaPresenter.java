/*
 * Drives casting a course video to a DLNA renderer as a chain of UPnP actions, each started from
 * the success callback of the one before: open browses the course, onContentItem queries protocol
 * info, onProtocolInfo requests transport info, onTransportInfo sets the URI, onUriSet sends Play,
 * and onPlayed starts a 300 ms position poll. Every action looks up the renderer through the
 * shared deviceItem, so the three-argument open must have set a device first. Poll replies update
 * the attached PlayerView on the main thread and set the finished flag, which later decides
 * whether a start request replays the course or just resumes. A successful stop with autoPlay set
 * runs the whole chain again for the current course.
 */
package com.jalvelix.android.page.dlna;

import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.dlna.control.PauseAction;
import com.jalvelix.android.page.dlna.control.PlayAction;
import com.jalvelix.android.page.dlna.control.PlaybackListener;
import com.jalvelix.android.page.dlna.control.PositionInfoAction;
import com.jalvelix.android.page.dlna.control.ProtocolInfoAction;
import com.jalvelix.android.page.dlna.control.SeekAction;
import com.jalvelix.android.page.dlna.control.SetUriAction;
import com.jalvelix.android.page.dlna.control.StopAction;
import com.jalvelix.android.page.dlna.control.TransportInfoAction;
import com.jalvelix.android.utils.text.StringUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.dmc.GenerateXml;
import org.fourthline.cling.dmp.ContentItem;
import org.fourthline.cling.dmp.DeviceItem;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.utils.Utils;

public class DlnaPresenter implements CourseBrowse.ContentItemCallback, PlaybackListener {
    /**
     * Codes passed to PlayerView.onStateChanged; the presenter sends each one only at the chain
     * steps where it appears below.
     */
    public static final int STATE_PLAYING = 1000;
    public static final int STATE_STOPPED = 1001;
    public static final int STATE_BUFFERING = 1002;
    public static final int STATE_FINISHED = 1003;
    public static final int STATE_PAUSING = 1004;
    public static final int STATE_VOLUME = 1005;
    public static final int STATE_ERROR = 1006;
    /**
     * Passed unchanged to TransportInfoAction when transport info is requested.
     */
    private static final int PLAY_SPEED = 3;


    private AndroidUpnpService upnpService;
    private PlayerView view;
    private DeviceItem deviceItem;
    private Service service;
    /**
     * When true, a successful stop browses the current course again so the chain restarts; set
     * through setAutoPlay.
     */
    private boolean autoPlay;
    private CourseInfo.Course course;
    /**
     * The URI last sent with SetUri; position reports whose track URI differs are treated as
     * another track and shown as zero.
     */
    private String currentUri;
    private ContentItem contentItem;
    /**
     * Handle of the 300 ms position poll; null or disposed means no poll is running, which open
     * uses to choose between browsing directly and stopping first.
     */
    private io.reactivex.disposables.Disposable progressSubscription;
    /**
     * Set once the renderer reports the last second of the current track; later position reports
     * are ignored until onPlayed clears it, and resolveStart reopens the course instead of
     * resuming while it is set.
     */
    private boolean finished;

    @Inject
    DlnaPresenter() {

    }

    /**
     * First link after the browse: keeps the item for the later SetUri and sends a
     * ConnectionManager protocol-info query carrying its video pattern.
     */
    @Override
    public void onContentItem(ContentItem contentItem) {
        this.contentItem = contentItem;
        prepareConnection();
    }

    /**
     * A successful protocol check moves on to the transport-info request in sendPlay; on failure
     * the chain ends with no state change.
     */
    @Override
    public void onProtocolInfo(boolean isSuccess) {
        if (isSuccess) {
            if (view != null) {
                view.onStateChanged(STATE_VOLUME);
            }
            sendPlay();
        }
    }

    /**
     * The URI is only set after transport info succeeds.
     */
    @Override
    public void onTransportInfo(boolean isSuccess) {
        if (isSuccess) {
            sendSetUri();
        }
    }

    /**
     * On failure no Play is sent and the view keeps its previous state.
     */
    @Override
    public void onUriSet(boolean isSuccess) {
        if (isSuccess) {
            if (view != null) {
                view.onStateChanged(STATE_PAUSING);
            }
            startPlayback();
        }
    }

    @Override
    public void onPlayed(boolean isSuccess) {
        if (isSuccess) {
            // The poll is started on the main thread, and stopPolling runs first so a repeated
            // Play success never leaves two intervals running; finished is cleared so position
            // reports are processed again.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (view != null) {
                    view.onStateChanged(STATE_PLAYING);
                    view.showDevice(deviceItem);
                }
                finished = false;
                stopPolling();
                // Each tick sends a PositionInfo request, and the replies arrive through
                // onPositionInfo.
                progressSubscription = Observable.interval(300, TimeUnit.MILLISECONDS)
                        .subscribe(this::onPollTick, Throwable::printStackTrace);
            });
        }
    }

    private void onPollTick(Long tick) throws Exception {
        pollPosition();
    }

    @Override
    public void onPositionInfo(PositionInfo info) {
        // Reports after the track finished are dropped so the finished state in the view is not
        // overwritten by buffering updates.
        if (info == null || finished) {
            return;
        }
        final String relTime = info.getRelTime();
        final String trackDuration = info.getTrackDuration();
        // The times are read here and the view update is moved to the main thread; a null view
        // drops the update.
        Observable.just(view)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(DlnaPresenter::isViewAttached)
                .subscribe(v -> updatePosition(relTime, trackDuration, info, v), Throwable::printStackTrace);
    }

    private static boolean isViewAttached(PlayerView view) throws Exception {
        return view != null;
    }

    final void updatePosition(String relTime, String trackDuration, PositionInfo info, PlayerView view) throws Exception {
        // Both strings go through Utils.getRealTime and are compared as numbers: a duration
        // converting to 600 finishes once the position converts to 599 or more, because the
        // duration is decremented before the comparison; a zero duration or a URI other than
        // currentUri never finishes.
        int realTime = Utils.getRealTime(relTime);
        int trackInSecond = Utils.getRealTime(trackDuration);
        boolean isTheSameTrack = TextUtils.equals(currentUri, info.getTrackURI());
        // the track counts as finished once the position reaches its last second
        finished = trackInSecond != 0 && realTime >= (--trackInSecond) && isTheSameTrack;
        // On finish the poll stops and the view gets zeroed times with the auto-fullscreen flag
        // set.
        if (finished) {
            stopPolling();
            view.setPlayback("00:00:00", "00:00:00", true, deviceItem);
            view.onStateChanged(STATE_FINISHED);
        } else {
            // For another track both times shown are zero; a position of zero passes a null device
            // to setPlayback instead of deviceItem.
            view.onStateChanged(STATE_BUFFERING);
            view.setPlayback(!isTheSameTrack ? "00:00:00" : relTime, !isTheSameTrack ? "00:00:00" : trackDuration, false, realTime == 0 ? null : deviceItem);
        }
    }

    /**
     * This is what makes setAutoPlay(true) restart playback: the new browse leads back into
     * onContentItem and the full chain, provided course, service and deviceItem are all set.
     */
    @Override
    public void onStopped(boolean isSuccess) {
        if (isSuccess) {
            if (autoPlay && course != null && service != null && deviceItem != null) {
                upnpService.getControlPoint().execute(new CourseBrowse(this, service, course));
            }
        }
    }

    /**
     * The poll is disposed but the field is kept; open still reads that as no running poll because
     * it checks isDisposed.
     */
    @Override
    public void onPaused() {
        if (view != null) {
            view.onStateChanged(STATE_STOPPED);
        }
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
    }

    /**
     * Whatever isSuccess is, one second later on the main thread the position is polled once and
     * onPlaybackEnded is called, if the view reference captured at call time is not null.
     */
    @Override
    public void onSeeked(boolean isSuccess) {
        Observable.just(view)
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(DlnaPresenter::isViewReady)
                .subscribe(this::onDelayedReady, Throwable::printStackTrace);
    }

    private static boolean isViewReady(PlayerView view) throws Exception {
        return view != null;
    }

    private void onDelayedReady(PlayerView v) throws Exception {
        pollPosition();
        view.onPlaybackEnded();
    }

    /**
     * Must run before open: without upnpService, open sends nothing.
     */
    public void attach(AndroidUpnpService upnpService, PlayerView view) {
        this.upnpService = upnpService;
        this.view = view;
    }

    /**
     * Stores course, device and service, then browses at once when no poll is running; otherwise
     * it stops the poll, zeroes the view and calls setAutoPlay(true), whose stop reply browses
     * again in onStopped. Nothing is sent without a course, a service and an attached upnpService.
     */
    public void open(CourseInfo.Course course, Service service, DeviceItem currentDevice) {
        if (course != null) {
            this.course = course;
            this.deviceItem = currentDevice;
            this.service = service;
            if (service != null && upnpService != null) {
                if (progressSubscription == null || progressSubscription.isDisposed()) {
                    upnpService.getControlPoint().execute(new CourseBrowse(this, service, course));
                } else {
                    stopPolling();
                    view.setPlayback("00:00:00", "00:00:00", false, null);
                    setAutoPlay(true);
                }
            }
        }
    }

    /**
     * Like the three-argument open but keeps the deviceItem chosen earlier, and sends nothing
     * until one has been set.
     */
    public void open(CourseInfo.Course course, Service service) {
        if (course != null) {
            this.course = course;
            this.service = service;
            if (deviceItem != null && upnpService != null) {
                if (progressSubscription == null || progressSubscription.isDisposed()) {
                    upnpService.getControlPoint().execute(new CourseBrowse(this, service, course));
                } else {
                    stopPolling();
                    view.setPlayback("00:00:00", "00:00:00", false, null);
                    setAutoPlay(true);
                }
            }
        }
    }

    /**
     * This and the action senders below return quietly when no device is chosen or its Device is
     * null and only print exceptions, so a failed step simply ends the chain.
     */
    private void prepareConnection() {
        try {
            if (deviceItem == null) {
                return;
            }
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            Service ConnectionManager = device.findService(new UDAServiceType("ConnectionManager"));
            if (ConnectionManager != null) {
                upnpService.getControlPoint().execute(
                        new ProtocolInfoAction(ConnectionManager, upnpService.getControlPoint(), contentItem.getVideoPattern(), this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a transport-info request on AVTransport; the Play action itself is sent later by
     * startPlayback.
     */
    private void sendPlay() {
        try {
            if (deviceItem == null) {
                return;
            }
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            //获取Device的AVTransport服务，该服务一些列和音乐播放相关的操作，比如Play Stop Next等
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                upnpService.getControlPoint().execute(new TransportInfoAction(avTransport, PLAY_SPEED, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSetUri() {
        try {
            if (deviceItem == null) {
                return;
            }
            // Blocks the calling thread for two seconds before the URI is set; the deviceItem
            // check runs before the wait and the device lookup after it.
            Thread.sleep(2000);
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                // Stored before sending so updatePosition can compare the renderer's reported
                // track URI against it; the metadata sent alongside is the DIDL XML generated from
                // contentItem.
                currentUri = StringUtils.joinSegments(contentItem.getVideoPlayUrl(), 1, "s");
                upnpService.getControlPoint().execute(
                        new SetUriAction(avTransport, currentUri, new GenerateXml().generate(contentItem), this)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPlayback() {
        try {
            if (deviceItem == null) {
                return;
            }
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                Log.e("start playing", "start playing");
                upnpService.getControlPoint().execute(new PlayAction(avTransport, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by every poll tick and once after a seek; replies go to onPositionInfo.
     */
    private void pollPosition() {
        try {
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            //获取Device的AVTransport服务，该服务一些列和音乐播放相关的操作，比如Play Stop Next等
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                upnpService.getControlPoint().execute(new PositionInfoAction(avTransport, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored first and a Stop is then sent either way; onStopped browses again only
     * when the flag is true, so setAutoPlay(false) just stops the renderer.
     */
    public void setAutoPlay(boolean autoPlay) {
        try {
            this.autoPlay = autoPlay;
            if (deviceItem == null) {
                return;
            }
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                upnpService.getControlPoint().execute(new StopAction(avTransport, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hms goes unchanged to SeekAction; onSeeked then refreshes the position after a one-second
     * delay.
     */
    public void seekTo(String hms) {
        try {
            if (deviceItem == null) {
                return;
            }
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                upnpService.getControlPoint().execute(new SeekAction(avTransport, hms, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a PauseAction on AVTransport with this presenter as the listener.
     */
    public void sendStop() {
        try {
            if (deviceItem == null) {
                return;
            }
            Device device = deviceItem.getDevice();
            if (device == null) {
                return;
            }
            Service avTransport = device.findService(new UDAServiceType("AVTransport"));
            if (avTransport != null) {
                upnpService.getControlPoint().execute(new PauseAction(avTransport, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starting after a finished track reruns open with the current device so the whole chain
     * replays; otherwise Play is sent again, and a false start sends a pause.
     */
    public void resolveStart(boolean start, CourseInfo.Course course, Service avTransportService) {
        if (start) {
            if (finished) {
                open(course, avTransportService, getDeviceItem());
            } else {
                startPlayback();
            }
        } else {
            sendStop();
        }
    }

    public DeviceItem getDeviceItem() {
        return deviceItem;
    }

    public String getCourseName() {
        // An absent course gives an empty string.
        return StringUtils.toNonNullString(course == null ? "" : course.name);
    }

    public String getCurrentUri() {
        return currentUri;
    }

    /**
     * Returns whether a running poll was disposed; the field is also cleared so open sees no poll.
     */
    public boolean stopPolling() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
            progressSubscription = null;
            return true;
        }
        return false;
    }

    /**
     * Implemented by the player screen; position updates and the Play-success state reach it on
     * the Android main thread.
     */
    public interface PlayerView {

        void onPlaybackEnded();

        void setPlayback(String relative, String duration, boolean autoFullscreen, DeviceItem currentDevice);

        void showDevice(DeviceItem currentDevice);

        void onStateChanged(int state);
    }
}

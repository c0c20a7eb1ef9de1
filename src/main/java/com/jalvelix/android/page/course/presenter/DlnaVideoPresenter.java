/*
 * Connects the course video player to a UPnP/DLNA control point. bindUpnpService registers a
 * stream-error receiver, creates a registry listener and binds AndroidUpnpServiceImpl through
 * DlnaServiceConnection, which later fills upnpService, bound and renderService and starts a
 * device search. The registry listener posts each MediaRenderer that is found or lost as a sticky
 * DeviceItemEvent on EventBus. As the player's StandardVideoAllCallBack it forwards a few player
 * events to the attached view. updateHostConfig writes the Wi-Fi host name and address into the
 * static ConfigData fields. The package-private fields are shared with DlnaServiceConnection,
 * which writes most of them.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;

import com.jalvelix.android.component.broadcast.UpnpErrorBroadcast;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.course.CourseVideoPlayerActivity;
import com.jalvelix.android.page.course.view.BaseCourseView;
import com.jalvelix.android.page.course.views.ScheduleGsyVideoView;
import com.jalvelix.android.page.dlna.DlnaUtil;
import com.jalvelix.android.event.DeviceItemEvent;
import com.jalvelix.android.event.StatusEvent;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Locale;

import javax.inject.Inject;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.android.service.AndroidUpnpServiceImpl;
import org.fourthline.cling.dmc.ConfigData;
import org.fourthline.cling.dmp.DeviceItem;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.greenrobot.eventbus.EventBus;

import com.jalvelix.android.prefs.AppPrefs;

public class DlnaVideoPresenter extends BasePresenter<BaseCourseView, BasePresenter.PresenterLifecycle> implements StandardVideoAllCallBack {

    /**
     * Non-null only between registerErrorReceiver and unregisterErrorReceiver; the null check in
     * register keeps the receiver from being registered twice.
     */
    private UpnpErrorBroadcast errorReceiver;

    /**
     * Package-private so DlnaServiceConnection can end its Rx chain at activity DESTROY.
     */
    LifecycleProvider<ActivityEvent> lifecycleProvider;


    /**
     * Created fresh on each real bind. DlnaServiceConnection adds it to the registry once the
     * service is ready and removes and nulls it on disconnect.
     */
    DeviceRegistryListener registryListener;
    /**
     * Null until onServiceConnected and again after a disconnect; searchDevices does nothing while
     * it is null.
     */
    AndroidUpnpService upnpService;
    /**
     * ContentDirectory service of the local device, set in onServiceReady; stays null if no local
     * device could be created.
     */
    Service renderService;
    /**
     * Set true by DlnaServiceConnection when the service connects, not when binding is requested.
     * It is cleared by unbindUpnpService or a disconnect.
     */
    boolean bound;

    /**
     * One connection object per presenter, so the object passed to bindService is the same one
     * unbindService later receives.
     */
    private ServiceConnection serviceConnection = new DlnaServiceConnection(this);

    @Inject
    DlnaVideoPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }


    /**
     * Without this call the player never reaches the callbacks below, so the view gets no
     * prepared, progress or error updates.
     */
    public void bindVideoView(ScheduleGsyVideoView videoView) {
        videoView.setStandardVideoAllCallBack(this);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (isViewAttached()) {
            view.initContentView();
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (isViewAttached()) view.showProgress();
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (isViewAttached()) view.hideProgress();
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        if (isViewAttached()) view.showNetworkError();

    }

    /**
     * The DLNA flag is passed on as the view's liked state. onPlayToggle below passes its flag on
     * as the favorite state.
     */
    @Override
    public void onDLNAConnectionSwitch(boolean isShowDLNA) {

        if (isViewAttached()) view.setLiked(isShowDLNA);
    }

    @Override
    public void onPlayToggle(boolean isShowDLNA) {
        if (isViewAttached()) view.setFavorite(isShowDLNA);
    }


    @Override
    public void onVideoChanged(String playUrl, String title) {

    }

    @Override
    public void onVideoPlayStatus(int status) {

    }

    @Override
    public void onVideoFocusChange(int focusStatus) {

    }

    @Override
    public void onTrackingTouchProgress(String progress) {
        if (isViewAttached()) view.showToast(progress);
    }


    public Service getRenderService() {
        return renderService;
    }

    /**
     * First call binds the service with BIND_AUTO_CREATE, and the connection arrives
     * asynchronously in DlnaServiceConnection. Once bound, calls only rerun the device search.
     */
    public void bindUpnpService() {
        if (!bound) {
            registerErrorReceiver();
            registryListener = new DeviceRegistryListener();
            context.bindService(
                    new Intent(context, AndroidUpnpServiceImpl.class),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
            );
        } else {
            searchDevices();
        }
    }

    /**
     * Requires a bound service and a context. bound is cleared before unbinding, so a later
     * bindUpnpService binds again rather than searching on a released service.
     */
    public void unbindUpnpService() {
        if (bound && context != null && serviceConnection != null) {
            if (isViewAttached())
                view.hideNetworkError();
            bound = false;
            context.unbindService(serviceConnection);
            unregisterErrorReceiver();
        }
    }

    private void registerErrorReceiver() {
        if (errorReceiver == null) {
            // The receiver is built with the simple name of CourseVideoPlayerActivity and listens
            // only for the single stream-error action added below.
            errorReceiver = new UpnpErrorBroadcast(CourseVideoPlayerActivity.class.getSimpleName());
            IntentFilter filter = new IntentFilter();
            filter.addAction("me.jalvelix.android.stream.error");
            context.registerReceiver(errorReceiver, filter);
        }
    }

    private void unregisterErrorReceiver() {
        // The field is nulled even when nothing was registered, so the next registerErrorReceiver
        // always creates and registers a fresh receiver.
        if (errorReceiver != null)
            context.unregisterReceiver(errorReceiver);
        errorReceiver = null;
    }

    /**
     * Clears remote devices known to the registry before searching, so the new search starts from
     * an empty remote list.
     */
    public void searchDevices() {
        if (upnpService != null) {
            upnpService.getControlPoint().getRegistry().removeAllRemoteDevices();
            upnpService.getControlPoint().search();
        }
    }

    /**
     * Compares the current Wi-Fi IP with the one saved in AppPrefs. On a change it posts
     * StatusEvent(0, oldAddress), builds the host from the SSID and IP, and saves both. Otherwise
     * it restores the saved host name and address into ConfigData. It returns its argument
     * unchanged so it can sit in an Rx map step.
     */
    AndroidUpnpService updateHostConfig(AndroidUpnpService upnpService) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        WifiInfo wifiInfo = DlnaUtil.getWifiInfo(context);
        int currentIp = wifiInfo.getIpAddress();
        int oldWifiAddress = prefs.getDlnaWifiAddress();
        if (oldWifiAddress != currentIp) {
            EventBus.getDefault().post(new StatusEvent(0, oldWifiAddress));
            ConfigData.HOST_NAME = wifiInfo.getSSID();
            ConfigData.HOST_ADDRESS = String.format(Locale.CHINA, "%d.%d.%d.%d",
                    (currentIp & 0xff),
                    (currentIp >> 8 & 0xff),
                    (currentIp >> 16 & 0xff),
                    (currentIp >> 24 & 0xff));
            prefs.setDlnaWifiAddress(currentIp);
            prefs.saveDlnaHost(ConfigData.HOST_NAME, ConfigData.HOST_ADDRESS);
        } else {
            // On an unchanged IP the saved strings are reused, so ConfigData matches the last
            // saved host exactly.
            ConfigData.HOST_NAME = prefs.getDlnaHostName();
            ConfigData.HOST_ADDRESS = prefs.getDlnaHostAddress();
        }

        return upnpService;
    }

    /**
     * Inner class, so each listener belongs to its presenter. The private constructor lets only
     * this presenter create it.
     */
    class DeviceRegistryListener extends DefaultRegistryListener {

        private DeviceRegistryListener() {
        }

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception e) {
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
            // Only devices whose UPnP type has namespace "schemas-upnp-org" and type
            // "MediaRenderer" are reported; all other remote devices are ignored.
            if (remoteDevice.getType().getNamespace().equals("schemas-upnp-org")
                    && remoteDevice.getType().getType().equals("MediaRenderer")) {
                DeviceItem deviceItem = new DeviceItem(
                        remoteDevice,
                        remoteDevice.getDetails().getFriendlyName(),
                        remoteDevice.getDisplayString(),
                        "(REMOTE) " + remoteDevice.getType().getDisplayString()
                );
                // Sticky posting keeps the latest DeviceItemEvent, so a subscriber that registers
                // after discovery still gets it. 0 marks an added device and 1 a removed one.
                EventBus.getDefault().postSticky(new DeviceItemEvent(0, deviceItem));
            }
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {

            if (remoteDevice.getType().getNamespace().equals("schemas-upnp-org")
                    && remoteDevice.getType().getType().equals("MediaRenderer")) {
                // Built with the same fields as in remoteDeviceAdded, so a receiver can match a
                // removal against an earlier addition.
                DeviceItem deviceItem = new DeviceItem(
                        remoteDevice,
                        remoteDevice.getDetails().getFriendlyName(),
                        remoteDevice.getDisplayString(),
                        "(REMOTE) " + remoteDevice.getType().getDisplayString()
                );
                EventBus.getDefault().postSticky(new DeviceItemEvent(1, deviceItem));
            }
        }
    }
}

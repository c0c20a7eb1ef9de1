/*
 * Receives the Android binding of the Cling UPnP service for a DlnaVideoPresenter and writes the
 * presenter's shared fields: bound, upnpService, renderService and registryListener. On connect it
 * hands the service to the attached view, then on an io thread runs the host-config step
 * (HostConfigMapper), a null filter (NonNullServicePredicate) and onServiceReady
 * (ServiceReadyConsumer). Errors in that chain are printed by ErrorPrintConsumer. The chain stops
 * at the activity's DESTROY event.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jalvelix.android.event.StatusEvent;
import com.jalvelix.android.page.dlna.DlnaUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.schedulers.Schedulers;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.dmp.DeviceItem;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.types.UDAServiceType;
import org.greenrobot.eventbus.EventBus;

class DlnaServiceConnection implements ServiceConnection {
    final DlnaVideoPresenter presenter;

    DlnaServiceConnection(DlnaVideoPresenter dlnaVideoPresenter) {
        this.presenter = dlnaVideoPresenter;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // bound becomes true only here, after Android delivers the binder; bindUpnpService checks
        // it to choose between binding and searching.
        presenter.bound = true;
        presenter.upnpService = (AndroidUpnpService) iBinder;
        if (presenter.isViewAttached()) {
            presenter.view.bindDlnaService(presenter.upnpService);
        }
        // Host config and device setup run off the main thread. The chain is disposed at activity
        // DESTROY, so a late connection does not set things up for a destroyed screen.
        io.reactivex.Observable.just(presenter.upnpService)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(presenter.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .map(HostConfigMapper.create(this))
                .filter(NonNullServicePredicate.getInstance())
                .subscribe(ServiceReadyConsumer.create(this), ErrorPrintConsumer.getInstance());
    }

    /**
     * Called by HostConfigMapper; returns the same service object so the chain continues with it.
     */
    final AndroidUpnpService applyHostConfig(AndroidUpnpService upnpService) throws Exception {
        return presenter.updateHostConfig(upnpService);
    }

    static boolean isNonNull(AndroidUpnpService androidUpnpService) throws Exception {
        return androidUpnpService != null;
    }

    /**
     * renderService stays unchanged when DlnaUtil.createLocalDevice returns null, but the listener
     * is still added and the search still runs.
     */
    final void onServiceReady(AndroidUpnpService androidUpnpService) throws Exception {
        LocalDevice ldev = DlnaUtil.createLocalDevice();
        if (ldev != null) {
            final DeviceItem deviceItem = new DeviceItem(ldev);
            Device zoneDevice = deviceItem.getDevice();
            presenter.renderService = zoneDevice.findService(new UDAServiceType("ContentDirectory"));
        }

        // The listener must be added before search() so devices found by this search reach
        // remoteDeviceAdded.
        androidUpnpService.getRegistry().addListener(presenter.registryListener);
        androidUpnpService.getControlPoint().search();

        EventBus.getDefault().post(new StatusEvent(1));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // The null check makes a second disconnect a no-op. Clearing registryListener means the
        // next bindUpnpService creates a new one.
        if (null != presenter.upnpService) {
            presenter.bound = false;
            presenter.upnpService.getRegistry().removeListener(presenter.registryListener);
            presenter.upnpService.get().shutdown();
            presenter.upnpService = null;
            presenter.registryListener = null;
        }
    }
}

/*
 * On connect, marks the presenter bound, stores the service and gives it to the view. On an io
 * thread it then sets the DLNA host, looks up the ContentDirectory service of a local device,
 * attaches the presenter's registry listener, starts a search and posts StatusEvent(1). On
 * disconnect it detaches the listener, shuts the service down and clears the presenter's
 * references.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jalvelix.android.event.StatusEvent;
import com.jalvelix.android.page.course.view.CourseView;
import com.jalvelix.android.page.dlna.DlnaUtil;

import com.trello.rxlifecycle2.android.ActivityEvent;

import org.fourthline.cling.android.service.AndroidUpnpService;
import org.fourthline.cling.dmp.DeviceItem;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.types.UDAServiceType;

import org.greenrobot.eventbus.EventBus;

/**
 * Connection callbacks for the UPnP service bound in CourseDetailBasePresenter.bindUpnpService().
 */
class CourseDetailUpnpTask implements ServiceConnection {
  final CourseDetailBasePresenter presenter;

  CourseDetailUpnpTask(CourseDetailBasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    // The flag and service are set first, so bindUpnpService and searchDlnaDevices can use them
    // right away.
    presenter.serviceBound = true;
    presenter.upnpService = (AndroidUpnpService) service;

    if (presenter.isViewAttached()) {
      ((CourseView) presenter.view).bindDlnaService(presenter.upnpService);
    }

    // Wi-Fi lookup and pref writes run on the io scheduler. The chain stops at activity DESTROY,
    // and the filter drops a null service before onUpnpServiceReady.
    io.reactivex.Observable.just(presenter.upnpService)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(presenter.lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .map(this::configureHost)
        .filter(CourseDetailUpnpTask::isPresent)
        .subscribe(this::onUpnpServiceReady
            , Throwable::printStackTrace);
  }

  final AndroidUpnpService configureHost(AndroidUpnpService service) throws Exception {
    return presenter.configureUpnpHost(service);
  }

  static boolean isPresent(AndroidUpnpService service) throws Exception {
    return service != null;
  }

  final void onUpnpServiceReady(AndroidUpnpService service) throws Exception {
    LocalDevice ld = DlnaUtil.createLocalDevice();
    // When no local device is created, contentDirectoryService keeps its previous value.
    if (ld != null) {
      final Device device = new DeviceItem(ld).getDevice();
      presenter.contentDirectoryService = device.findService(new UDAServiceType("ContentDirectory"));
    }

    // The listener is attached before the search, so devices found by this search reach
    // remoteDeviceAdded.
    service.getRegistry().addListener(presenter.registryListener);

    service.getControlPoint().search();
    // Posted after the search has started.
    EventBus.getDefault().post(new StatusEvent(1));
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    // Guarded by the stored service, so the teardown runs only while a service is held.
    if (presenter.upnpService != null) {
      presenter.serviceBound = false;

      // The listener is removed before shutdown, and both presenter references are nulled
      // afterwards.
      presenter.upnpService.getRegistry().removeListener(presenter.registryListener);

      // Release all upnp resources
      presenter.upnpService.get().shutdown();

      presenter.upnpService = null;
      presenter.registryListener = null;
    }
  }
}

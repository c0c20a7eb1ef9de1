// Stand-in for Cling's AndroidUpnpService, in the package the app imports
// (org.fourthline.cling.android.service): what the binder of AndroidUpnpServiceImpl offers.
package org.fourthline.cling.android.service;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {

    UpnpService get();

    Registry getRegistry();

    ControlPoint getControlPoint();
}

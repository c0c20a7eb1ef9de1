// Stand-in for Cling's org.fourthline.cling.UpnpService (UPnP stack entry point), written from the
// app's callers: it hands out the registry and control point and shuts the stack down.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface UpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();

    void shutdown();
}

// Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPoint: searches for devices and
// runs action callbacks.
package org.fourthline.cling.controlpoint;

import java.util.concurrent.Future;

import org.fourthline.cling.registry.Registry;

public interface ControlPoint {

    Registry getRegistry();

    void search();

    Future execute(ActionCallback callback);
}

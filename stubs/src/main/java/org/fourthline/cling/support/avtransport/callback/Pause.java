// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.Pause: the AVTransport Pause action.
package org.fourthline.cling.support.avtransport.callback;

import java.util.logging.Logger;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {

    private static final Logger log = Logger.getLogger(Pause.class.getName());

    public Pause(Service service) {
        super(new ActionInvocation(service.getAction("Pause")));
        // Instance is fixed at 0 and sent as a Long, not an UnsignedIntegerFourBytes.
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        log.fine("Pause succeeded");
    }
}

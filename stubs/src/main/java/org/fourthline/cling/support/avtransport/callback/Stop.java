// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.Stop: the AVTransport Stop action.
package org.fourthline.cling.support.avtransport.callback;

import java.util.logging.Logger;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {

    private static final Logger log = Logger.getLogger(Stop.class.getName());

    public Stop(Service service) {
        super(new ActionInvocation(service.getAction("Stop")));
        // Instance is fixed at 0 and sent as a Long, not an UnsignedIntegerFourBytes.
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        log.fine("Stop succeeded");
    }
}

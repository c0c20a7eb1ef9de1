// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.Play: the AVTransport Play action (speed 1).
package org.fourthline.cling.support.avtransport.callback;

import java.util.logging.Logger;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Play extends ActionCallback {

    private static final Logger log = Logger.getLogger(Play.class.getName());

    public Play(Service service) {
        super(new ActionInvocation(service.getAction("Play")));
        // Instance is fixed at 0 and sent as a Long, not an UnsignedIntegerFourBytes.
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Speed", "1");
    }

    @Override
    public void success(ActionInvocation invocation) {
        log.fine("Play succeeded");
    }
}

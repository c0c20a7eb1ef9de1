// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.SetAVTransportURI: the AVTransport SetAVTransportURI action (media URI and its DIDL metadata).
package org.fourthline.cling.support.avtransport.callback;

import java.util.logging.Logger;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {

    private static final Logger log = Logger.getLogger(SetAVTransportURI.class.getName());

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new ActionInvocation(service.getAction("SetAVTransportURI")));
        // Instance 0 is fixed and sent as a Long; Cling sends an UnsignedIntegerFourBytes.
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("CurrentURI", uri);
        getActionInvocation().setInput("CurrentURIMetaData", metadata);
    }

    @Override
    public void success(ActionInvocation invocation) {
        log.fine("SetAVTransportURI succeeded");
    }
}

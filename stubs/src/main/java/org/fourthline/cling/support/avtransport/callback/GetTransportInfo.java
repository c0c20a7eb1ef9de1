// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.GetTransportInfo: asks
// AVTransport for its state, status and speed, handed to received().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.model.TransportStatus;

public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetTransportInfo")));
        // Instance 0 is fixed and sent as a Long; Cling sends an UnsignedIntegerFourBytes.
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        TransportInfo transportInfo = new TransportInfo(
                TransportState.valueOf(String.valueOf(invocation.getOutput("CurrentTransportState"))),
                TransportStatus.valueOf(String.valueOf(invocation.getOutput("CurrentTransportStatus"))),
                (String) invocation.getOutput("CurrentSpeed"));
        received(invocation, transportInfo);
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}

// Stand-in for Cling's org.fourthline.cling.support.connectionmanager.callback.GetProtocolInfo:
// asks ConnectionManager which formats the device plays (sink) and serves (source).
package org.fourthline.cling.support.connectionmanager.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.ProtocolInfos;

public abstract class GetProtocolInfo extends ActionCallback {

    public GetProtocolInfo(Service service) {
        this(service, null);
    }

    public GetProtocolInfo(Service service, ControlPoint controlPoint) {
        super(new ActionInvocation(service.getAction("GetProtocolInfo")), controlPoint);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Unlike Cling, which passes null for a missing output and reports parse errors through
        // failure(), this stub does neither.
        received(invocation,
                new ProtocolInfos((String) invocation.getOutput("Sink")),
                new ProtocolInfos((String) invocation.getOutput("Source")));
    }

    public abstract void received(ActionInvocation actionInvocation, ProtocolInfos sinkProtocolInfos,
                                  ProtocolInfos sourceProtocolInfos);
}

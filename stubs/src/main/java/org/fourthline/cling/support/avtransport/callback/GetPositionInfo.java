// Stand-in for Cling's org.fourthline.cling.support.avtransport.callback.GetPositionInfo: asks
// AVTransport for the track, its duration and the position, handed to received().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetPositionInfo")));
        // Instance 0 is fixed and sent as a Long; Cling sends an UnsignedIntegerFourBytes.
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        Object track = invocation.getOutput("Track");
        PositionInfo positionInfo = new PositionInfo(
                track == null ? 0L : Long.parseLong(track.toString()),
                (String) invocation.getOutput("TrackDuration"),
                (String) invocation.getOutput("TrackMetaData"),
                (String) invocation.getOutput("TrackURI"),
                (String) invocation.getOutput("RelTime"),
                (String) invocation.getOutput("AbsTime"));
        received(invocation, positionInfo);
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}

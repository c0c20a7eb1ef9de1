/*
 * Asks a device's ConnectionManager for its supported protocols through Cling's GetProtocolInfo
 * callback. It tells a PlaybackListener only whether the request succeeded. The sink and source
 * ProtocolInfos received are not passed on: received reports true, and failure reports false and
 * logs the default message and the response. A null listener skips both notifications.
 */
package com.jalvelix.android.page.dlna.control;

import android.util.Log;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetProtocolInfo;
import org.fourthline.cling.support.model.ProtocolInfos;

public class ProtocolInfoAction extends GetProtocolInfo {

    private String label = "";
    private PlaybackListener listener;

    public ProtocolInfoAction(Service service, ControlPoint controlPoint, String label, PlaybackListener listener) {
        super(service, controlPoint);
        this.label = label;
        this.listener = listener;
    }

    @Override public void received(ActionInvocation actionInvocation, ProtocolInfos sinkProtocolInfos, ProtocolInfos sourceProtocolInfos) {
        if (listener != null) listener.onProtocolInfo(true);
    }

    @Override public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        if (this.listener != null) this.listener.onProtocolInfo(false);
        Log.i("DmcManager", "ConnectionAction __fail" + defaultMsg + "__" + String.valueOf(operation));
    }
}

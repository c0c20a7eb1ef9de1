/*
 * Queries a renderer's transport state with Cling's GetTransportInfo callback and tells
 * PlaybackListener.onTransportInfo only whether a reply arrived. The TransportInfo itself is not
 * passed on: received reports true, and failure reports false and logs the default message and the
 * response. A null listener skips both notifications.
 */
package com.jalvelix.android.page.dlna.control;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

public class TransportInfoAction extends GetTransportInfo {

    private int instanceId = 0;
    private PlaybackListener listener;

    public TransportInfoAction(Service service, int instanceId, PlaybackListener listener) {
        super(service);
        this.instanceId = instanceId;
        this.listener = listener;
    }

    @Override
    public void received(ActionInvocation actionInvocation, TransportInfo transportInfo) {
        if (listener != null) {
            this.listener.onTransportInfo(true);
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        if (listener != null) {
            listener.onTransportInfo(false);
        }
        Log.i("DmcManager", "GetTransportInfoAction __fail" + defaultMsg + "__" + operation);
    }
}

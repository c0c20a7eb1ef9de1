/*
 * Queries a renderer's playback position with Cling's GetPositionInfo callback and forwards the
 * returned PositionInfo to a PlaybackListener. A failed query is only logged and produces no
 * listener call.
 */
package com.jalvelix.android.page.dlna.control;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.model.PositionInfo;

public class PositionInfoAction extends GetPositionInfo {

    private PlaybackListener listener;

    public PositionInfoAction(Service service, PlaybackListener listener) {
        super(service);
        this.listener = listener;
    }

    @Override
    public void received(ActionInvocation actionInvocation, PositionInfo positionInfo) {
        // Both checks are needed: the listener is optional, and a null positionInfo is dropped
        // rather than passed on.
        if (listener != null && positionInfo != null) {
            this.listener.onPositionInfo(positionInfo);
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        Log.i("DmcManager", "GetProgressAction __fail" + defaultMsg + "__" + operation);
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
    }
}

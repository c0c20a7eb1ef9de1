/*
 * Handles the reply to an AVTransport GetTransportInfo action by posting empty messages to an
 * Android Handler, so the caller learns the outcome without receiving the TransportInfo object
 * itself.
 */
package org.fourthline.cling.dmc;

import android.os.Handler;
import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

public class GetTransportInfoCallback extends GetTransportInfo {


    /**
     * Only written to the log in received; it does not change which message is sent.
     */
    private boolean isOnlyGetState;
    private Handler handler;
    /**
     * Selects the failure message: type 1 posts 16, type 2 posts 15, type 3 posts 17, and any
     * other value posts nothing.
     */
    private int type;

    public GetTransportInfoCallback(Service service, Handler handler, boolean isOnlyGetState, int type) {
        super(service);
        this.handler = handler;
        this.isOnlyGetState = isOnlyGetState;
        this.type = type;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (type == 1) {
            handler.sendEmptyMessage(16);
        }
        if (type == 2) {
            handler.sendEmptyMessage(15);
        }
        if (type == 3) {
            handler.sendEmptyMessage(17);
        }

    }

    @Override
    public void received(ActionInvocation actionInvocation, TransportInfo transportInfo) {
        android.util.Log.e("GetTransportInfoCallback", "" + transportInfo.getCurrentTransportState());
        android.util.Log.e("GetTransportInfoCallback", "" + transportInfo.getCurrentTransportStatus());
        Log.e("isOnlyGetState", Boolean.toString(isOnlyGetState));
        // Success posts 2 whatever the transport state, status or isOnlyGetState; those values are
        // only logged above.
        handler.sendEmptyMessage(2);

    }
}

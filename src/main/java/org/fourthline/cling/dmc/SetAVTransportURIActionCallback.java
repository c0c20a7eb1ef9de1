/*
 * Sends an AVTransport SetAVTransportURI action for the given URI and metadata and reports the
 * result to a Handler as an empty message.
 */
package org.fourthline.cling.dmc;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public class SetAVTransportURIActionCallback extends SetAVTransportURI {

    private Handler handler;
    /**
     * Same mapping as the other callbacks here: on failure, type 1, 2 or 3 posts 16, 15 or 17;
     * other values post nothing.
     */
    private int type;

    public SetAVTransportURIActionCallback(Service service, String uri, String metaData, Handler handler, int type) {
        super(service, uri, metaData);
        this.handler = handler;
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
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        // Success posts 3, after the base class's own success handling has run.
        handler.sendEmptyMessage(3);
    }
}

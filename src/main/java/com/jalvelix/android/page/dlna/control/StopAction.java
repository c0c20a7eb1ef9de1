/*
 * Sends an AVTransport Stop through Cling's Stop callback and reports the result through
 * PlaybackListener.onStopped, true on success and false on failure. The one-argument constructor
 * leaves the listener null, so a stop sent that way produces no notification either way.
 */
package com.jalvelix.android.page.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

public class StopAction extends Stop {

    private PlaybackListener listener;

    public StopAction(Service service) {
        super(service);
    }

    public StopAction(Service service, PlaybackListener listener) {
        super(service);
        this.listener = listener;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        if (listener != null) {
            this.listener.onStopped(true);
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        if (listener != null) {
            this.listener.onStopped(false);
        }
    }
}

/*
 * Sends an AVTransport Seek to a target position string through Cling's Seek callback and reports
 * the result through PlaybackListener.onSeeked, true on success and false on failure. The target
 * string goes to the base class unchanged, and a null listener means no notification.
 */
package com.jalvelix.android.page.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

public class SeekAction extends Seek {

    private PlaybackListener listener;

    public SeekAction(Service service, String stringTarget, PlaybackListener listener) {
        super(service, stringTarget);
        this.listener = listener;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        if (listener != null) {
            listener.onSeeked(true);
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        if (listener != null) {
            listener.onSeeked(false);
        }
    }
}

/*
 * Sets the media URI and its metadata on a renderer through Cling's SetAVTransportURI callback and
 * reports the result through PlaybackListener.onUriSet. A failure reports false at once and is
 * logged. A success reports true only after a 2000 ms pause on the thread running the callback.
 */
package com.jalvelix.android.page.dlna.control;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public class SetUriAction extends SetAVTransportURI {

    private PlaybackListener listener;

    public SetUriAction(Service service, String currentURI, String currentURIMetaData, PlaybackListener listener) {
        super(service, currentURI, currentURIMetaData);
        this.listener = listener;
    }

    @Override public void success(ActionInvocation invocation) {
        super.success(invocation);
        try {
            // If the 2000 ms wait is interrupted, control jumps to the catch, so onUriSet(true) is
            // not called for that success.
            Thread.sleep(2000);
            if (listener != null) {
                listener.onUriSet(true);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        if (listener != null) {
            listener.onUriSet(false);
        }
        Log.i("DmcManager", "SetTransportURIAction __fail" + defaultMsg + "__" + operation);
    }
}

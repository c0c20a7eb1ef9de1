/*
 * Sends an AVTransport Play request through Cling's Play callback and reports the outcome through
 * PlaybackListener.onPlayed, true on success and false on failure. A null listener is allowed and
 * only suppresses the notification. Failures are also logged with the default message and the
 * response.
 */
package com.jalvelix.android.page.dlna.control;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Play;

public class PlayAction extends Play {

    private PlaybackListener listener;

    public PlayAction(Service service, PlaybackListener listener) {
        super(service);
        this.listener = listener;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        Log.e("play success", "play success");
        if (listener != null) {
            listener.onPlayed(true);
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        if (listener != null) {
            listener.onPlayed(false);
        }
        Log.i("DmcManager", "PlayAction __fail" + defaultMsg + "__" + String.valueOf(operation));
    }

    @Override
    public void run() {
        super.run();
    }
}

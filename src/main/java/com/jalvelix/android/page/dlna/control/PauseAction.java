/*
 * Sends an AVTransport Pause request through Cling's Pause callback and reports only the
 * successful outcome to a PlaybackListener. On success the base handling runs first, then a log
 * line, then onPaused. A failure is only logged, so the listener gets no call for it.
 */
package com.jalvelix.android.page.dlna.control;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

public class PauseAction extends Pause {

    private PlaybackListener listener;

    public PauseAction(Service service, PlaybackListener listener) {
        super(service);
        this.listener = listener;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        Log.e("pause success", "pause success");
        if (listener != null) {
            listener.onPaused();
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        Log.e("pause failed", "pause failed");
    }
}

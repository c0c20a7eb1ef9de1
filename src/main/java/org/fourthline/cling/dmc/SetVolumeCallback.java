/*
 * Sends a RenderingControl SetVolume action with the requested volume and only logs whether it
 * succeeded or failed; no Handler is involved, so the outcome does not reach the caller.
 */
package org.fourthline.cling.dmc;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

public class SetVolumeCallback extends SetVolume {

    public SetVolumeCallback(Service service, long desiredVolume) {
        super(service, desiredVolume);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        Log.e("set volume failed","set volume failed");
    }

    @Override
    public void success(ActionInvocation invocation) {
        // The base success handling runs before logging.
        super.success(invocation);
        Log.e("set volume success","set volume success");
    }
}

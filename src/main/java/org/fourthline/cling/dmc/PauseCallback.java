/*
 * Issues an AVTransport Pause action through Cling and only logs the result; no Handler or
 * listener is given the outcome, so callers cannot tell whether the renderer actually paused.
 */
package org.fourthline.cling.dmc;

import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

public class PauseCallback extends Pause {

    public PauseCallback(Service service) {
        super(service);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        Log.e("pause failed","pause failed");
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        //无错误就打印日志
        Log.e("pause success","pause success");
    }
}

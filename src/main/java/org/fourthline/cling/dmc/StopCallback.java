/*
 * Sends an AVTransport Stop action and reports the outcome to a Handler, with the success message
 * chosen by whether a replay was requested.
 */
package org.fourthline.cling.dmc;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

public class StopCallback extends Stop {

    private Handler handler;
    /**
     * Boxed Boolean whose false default is always overwritten by the constructor; passing null
     * makes the unboxing in success throw a NullPointerException.
     */
    private Boolean isRePlay = false;
    private int type;

    public StopCallback(Service service, Handler handler, Boolean isRePlay, int type) {
        super(service);
        this.handler = handler;
        this.isRePlay = isRePlay;
        this.type = type;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // Failure mapping: type 1, 2 and 3 post 16, 15 and 17; other types post nothing.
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
        // A plain stop posts 2, while a stop with isRePlay true posts 14.
        if (!isRePlay) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(14);
        }
    }
}

// Stand-in for Cling's org.fourthline.cling.support.renderingcontrol.callback.SetVolume: the
// RenderingControl SetVolume action on the Master channel (0 to 100).
package org.fourthline.cling.support.renderingcontrol.callback;

import java.util.logging.Logger;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {

    private static final Logger log = Logger.getLogger(SetVolume.class.getName());

    public SetVolume(Service service, long newVolume) {
        super(new ActionInvocation(service.getAction("SetVolume")));
        // Cling sets InstanceID and DesiredVolume as UnsignedIntegerFourBytes and
        // UnsignedIntegerTwoBytes, but this stub passes plain longs.
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Channel", "Master");
        getActionInvocation().setInput("DesiredVolume", newVolume);
    }

    @Override
    public void success(ActionInvocation invocation) {
        log.fine("SetVolume succeeded");
    }
}

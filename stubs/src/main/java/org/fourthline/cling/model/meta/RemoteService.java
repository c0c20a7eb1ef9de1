// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteService: a service of a device found
// on the network; here its actions run on the in-memory device's executor.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.types.ServiceType;

public class RemoteService extends Service {

    private final ActionExecutor executor;

    public RemoteService(ServiceType serviceType, ActionExecutor executor) {
        super(serviceType);
        this.executor = executor;
    }

    @Override
    public ActionExecutor getExecutor() {
        return executor;
    }
}

// Stand-in for Cling's org.fourthline.cling.model.meta.Service: a service of a device, found by
// its type. getExecutor() is stand-in plumbing: it runs the service's actions.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Service {

    private final ServiceType serviceType;
    private Device device;

    protected Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Device getDevice() {
        return device;
    }

    void setDevice(Device device) {
        this.device = device;
    }

    public Action getAction(String name) {
        return new Action(name, this);
    }

    public abstract ActionExecutor getExecutor();

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + serviceType;
    }
}

// Stand-in for Cling's org.fourthline.cling.model.meta.Device: identity, type, details and
// services of a UPnP device.
package org.fourthline.cling.model.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Device {

    private final DeviceIdentity identity;
    private final DeviceType type;
    private final DeviceDetails details;
    private final List<Service> services = new ArrayList<>();

    protected Device(DeviceIdentity identity, DeviceType type, DeviceDetails details, Service... services) {
        this.identity = identity;
        this.type = type;
        this.details = details;
        if (services != null) {
            for (Service service : services) {
                if (service != null) {
                    service.setDevice(this);
                    this.services.add(service);
                }
            }
        }
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * Gives a read-only List here, where Cling gives an array of the device's services.
     */
    public List<Service> getServices() {
        return Collections.unmodifiableList(services);
    }

    /**
     * The first service of the given type (same or later version), or null.
     */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Manufacturer and model name, as a list would show the device.
     */
    public String getDisplayString() {
        StringBuilder sb = new StringBuilder();
        if (details != null) {
            if (details.getManufacturerDetails() != null && details.getManufacturerDetails().getManufacturer() != null) {
                sb.append(details.getManufacturerDetails().getManufacturer());
            }
            if (details.getModelDetails() != null && details.getModelDetails().getModelName() != null) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(details.getModelDetails().getModelName());
            }
        }
        return sb.length() > 0 ? sb.toString() : String.valueOf(identity.getUdn());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && identity.getUdn().equals(((Device) o).identity.getUdn());
    }

    @Override
    public int hashCode() {
        return identity.getUdn().hashCode();
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + identity.getUdn() + " " + type;
    }
}

// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice: a device found by a search.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class RemoteDevice extends Device {

    public RemoteDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details, RemoteService... services) {
        super(identity, type, details, services);
    }
}

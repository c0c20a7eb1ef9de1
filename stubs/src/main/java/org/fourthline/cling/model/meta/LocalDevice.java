// Stand-in for Cling's org.fourthline.cling.model.meta.LocalDevice: a device this app offers
// itself (icons are accepted and ignored).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.types.DeviceType;

public class LocalDevice extends Device {

    public LocalDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details, Icon[] icons,
                       LocalService service) throws ValidationException {
        super(identity, type, details, service);
        if (identity == null || identity.getUdn() == null) {
            throw new ValidationException("Device has no UDN");
        }
        if (type == null) {
            throw new ValidationException("Device has no type");
        }
    }
}

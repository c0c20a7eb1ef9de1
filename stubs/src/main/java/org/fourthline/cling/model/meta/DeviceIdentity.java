// Stand-in for Cling's org.fourthline.cling.model.meta.DeviceIdentity: a device's UDN.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

/**
 * No equals is defined here, so identities compare by reference; Cling compares them by UDN.
 */
public class DeviceIdentity {

    private final UDN udn;

    public DeviceIdentity(UDN udn) {
        this.udn = udn;
    }

    public UDN getUdn() {
        return udn;
    }

    @Override
    public String toString() {
        return String.valueOf(udn);
    }
}

package org.fourthline.cling.dmp;

import org.fourthline.cling.model.meta.Device;

/**
 * A device as the device list shows it: the device and its labels, the first label being the
 * name shown. Two items are equal when they wrap the same device (same UDN), whatever the labels.
 * The device is not serialized (AppPrefs stores items as JSON): a restored item has labels only.
 */
public class DeviceItem {

    private transient Device device;
    private String[] label;

    public DeviceItem(Device device) {
        this.device = device;
    }

    public DeviceItem(Device device, String... label) {
        this.device = device;
        this.label = label;
    }

    public Device getDevice() {
        return device;
    }

    public String[] getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceItem that = (DeviceItem) o;
        return device != null && device.equals(that.device);
    }

    @Override
    public int hashCode() {
        return device == null ? 0 : device.hashCode();
    }

    @Override
    public String toString() {
        // The first label, else the device's display string.
        if (label != null && label.length > 0 && label[0] != null) {
            return label[0];
        }
        return device == null ? "" : device.getDisplayString();
    }
}

// Stand-in for Cling's org.fourthline.cling.registry.Registry: the devices known to the control
// point and the listeners told when remote devices come and go.
package org.fourthline.cling.registry;

import java.util.Collection;

import org.fourthline.cling.model.meta.RemoteDevice;

public interface Registry {

    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    Collection<RegistryListener> getListeners();

    /**
     * Adds a device not yet known and tells the listeners; a known device is left as it is.
     */
    void addDevice(RemoteDevice device);

    boolean removeDevice(RemoteDevice device);

    Collection<RemoteDevice> getRemoteDevices();

    void removeAllRemoteDevices();

    void shutdown();
}

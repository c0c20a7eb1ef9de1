// Stand-in for Cling's org.fourthline.cling.registry.RegistryImpl: an in-memory list of remote
// devices; listeners are called on the thread that adds or removes a device.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

public class RegistryImpl implements Registry {

    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UDN, RemoteDevice> remoteDevices = new LinkedHashMap<>();

    @Override
    public void addListener(RegistryListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void addDevice(RemoteDevice device) {
        synchronized (remoteDevices) {
            UDN udn = device.getIdentity().getUdn();
            if (remoteDevices.containsKey(udn)) {
                return;
            }
            remoteDevices.put(udn, device);
        }
        // Listeners are called here on the calling thread, after the lock is released; Cling
        // instead passes each notification to its registry listener executor.
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    @Override
    public boolean removeDevice(RemoteDevice device) {
        synchronized (remoteDevices) {
            if (remoteDevices.remove(device.getIdentity().getUdn()) == null) {
                return false;
            }
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    @Override
    public Collection<RemoteDevice> getRemoteDevices() {
        synchronized (remoteDevices) {
            return new ArrayList<>(remoteDevices.values());
        }
    }

    @Override
    public void removeAllRemoteDevices() {
        for (RemoteDevice device : getRemoteDevices()) {
            removeDevice(device);
        }
    }

    @Override
    public void shutdown() {
        // Nothing is told to the listeners here, whereas Cling's shutdown calls beforeShutdown and
        // afterShutdown on them.
        listeners.clear();
        synchronized (remoteDevices) {
            remoteDevices.clear();
        }
    }
}

// Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPointImpl. A search is answered
// by the stand-in media renderer (while it is present), which the registry then reports to its
// listeners; callbacks run on the background pool, as Cling runs them.
package org.fourthline.cling.controlpoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;
import org.fourthline.cling.support.renderer.StandInMediaRenderer;

public class ControlPointImpl implements ControlPoint {

    private final Registry registry;
    private final ExecutorService executor;

    public ControlPointImpl(Registry registry, ExecutorService executor) {
        this.registry = registry;
        this.executor = executor;
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public void search() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                StandInMediaRenderer renderer = StandInMediaRenderer.getInstance();
                if (!renderer.isPresent()) {
                    return;
                }
                RemoteDevice device = renderer.getDevice();
                for (RegistryListener listener : registry.getListeners()) {
                    listener.remoteDeviceDiscoveryStarted(registry, device);
                }
                registry.addDevice(device);
            }
        });
    }

    @Override
    public Future execute(ActionCallback callback) {
        callback.setControlPoint(this);
        return executor.submit(callback);
    }
}

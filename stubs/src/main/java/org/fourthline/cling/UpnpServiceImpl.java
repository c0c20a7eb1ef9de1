// Stand-in for Cling's org.fourthline.cling.UpnpServiceImpl. No network: the control point runs
// actions on a background pool against the in-memory devices, and a search finds the stand-in
// media renderer (support.renderer.StandInMediaRenderer).
package org.fourthline.cling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

public class UpnpServiceImpl implements UpnpService {

    private final ExecutorService executor;
    private final Registry registry;
    private final ControlPoint controlPoint;

    /**
     * Only a registry and an in-memory control point are built here, unlike Cling, whose
     * UpnpServiceImpl also creates and enables a network router.
     */
    public UpnpServiceImpl() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "cling-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        registry = new RegistryImpl();
        controlPoint = new ControlPointImpl(registry, executor);
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public synchronized void shutdown() {
        registry.shutdown();
        executor.shutdown();
    }
}

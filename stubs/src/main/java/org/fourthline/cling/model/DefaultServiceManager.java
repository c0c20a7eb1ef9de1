// Stand-in for Cling's org.fourthline.cling.model.DefaultServiceManager: creates the service
// implementation (public no-argument constructor) on first use and keeps that one instance.
package org.fourthline.cling.model;

import org.fourthline.cling.model.meta.LocalService;

public class DefaultServiceManager<T> implements ServiceManager<T> {

    private final LocalService<T> service;
    private final Class<T> serviceClass;
    private T implementation;

    public DefaultServiceManager(LocalService<T> service, Class<T> serviceClass) {
        this.service = service;
        this.serviceClass = serviceClass;
    }

    @Override
    public LocalService<T> getService() {
        return service;
    }

    @Override
    public synchronized T getImplementation() {
        if (implementation == null) {
            try {
                // Only the public no-argument constructor is tried here; Cling first tries a
                // constructor taking the LocalService.
                implementation = serviceClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Can't create " + serviceClass.getName(), e);
            }
        }
        return implementation;
    }
}

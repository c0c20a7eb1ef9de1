// Stand-in for Cling's org.fourthline.cling.model.ServiceManager: gives a local service the object
// that implements its actions.
package org.fourthline.cling.model;

import org.fourthline.cling.model.meta.LocalService;

public interface ServiceManager<T> {

    LocalService<T> getService();

    T getImplementation();
}

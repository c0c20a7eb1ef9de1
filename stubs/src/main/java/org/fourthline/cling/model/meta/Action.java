// Stand-in for Cling's org.fourthline.cling.model.meta.Action: an action of a service, by name.
package org.fourthline.cling.model.meta;

public class Action {

    private final String name;
    private final Service service;

    public Action(String name, Service service) {
        this.name = name;
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public Service getService() {
        return service;
    }

    @Override
    public String toString() {
        return name + " on " + service;
    }
}

// Stand-in for Cling's org.fourthline.cling.model.meta.LocalService: a service this app offers
// itself; its actions run on the implementation its ServiceManager gives, which must be an
// ActionExecutor.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.ServiceManager;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.model.types.ServiceType;

public class LocalService<T> extends Service {

    private ServiceManager<T> manager;

    public LocalService(ServiceType serviceType) {
        super(serviceType);
    }

    /**
     * A second call replaces the manager in this stub; Cling throws IllegalStateException once a
     * manager is set.
     */
    public synchronized void setManager(ServiceManager<T> manager) {
        this.manager = manager;
    }

    public synchronized ServiceManager<T> getManager() {
        return manager;
    }

    @Override
    public ActionExecutor getExecutor() {
        return new ActionExecutor() {
            @Override
            public void execute(ActionInvocation invocation) {
                ServiceManager<T> m = getManager();
                Object implementation = m == null ? null : m.getImplementation();
                if (implementation instanceof ActionExecutor) {
                    ((ActionExecutor) implementation).execute(invocation);
                } else {
                    invocation.setFailure(new ActionException(ErrorCode.INVALID_ACTION,
                            "No implementation of " + invocation.getAction().getName()));
                }
            }
        };
    }
}

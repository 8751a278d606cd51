// Stand-in for Cling UPnP (not served by any registry): one call of an action on a service.
package org.teleal.cling.model.action;

import org.teleal.cling.model.meta.Service;

public class ActionInvocation {
    private final Service service;
    private final String actionName;

    public ActionInvocation(Service service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public Service getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }
}

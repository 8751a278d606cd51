// Stand-in for Cling UPnP (not served by any registry): one call of an action on a service, with the values the device answered.
package org.teleal.cling.model.action;

import org.teleal.cling.model.meta.Service;

import java.util.HashMap;
import java.util.Map;

public class ActionInvocation {
    private final Service service;
    private final String actionName;
    private final Map<String, Object> output = new HashMap<>();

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

    /** An output argument the device answered (e.g. GetPositionInfo's RelTime), or null. */
    public Object getOutput(String name) {
        return output.get(name);
    }

    public void setOutput(String name, Object value) {
        output.put(name, value);
    }
}

// Stand-in for Cling UPnP (not served by any registry): a control point without a network stack; search() finds nothing.
package org.teleal.cling.controlpoint;

import org.teleal.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** No UPnP network here: no device answers, so the registry stays empty. */
    public void search() {
    }

    /** No UPnP network here: every action fails, reported through the callback. */
    public void execute(ActionCallback callback) {
        callback.failure(callback.getActionInvocation(), null, "No UPnP network");
    }
}

// Stand-in for Cling UPnP (not served by any registry): a device registry that holds no devices.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.Device;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Registry {
    private final Set<RegistryListener> listeners = new LinkedHashSet<>();

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** There are no remote devices to remove. */
    public void removeAllRemoteDevices() {
    }

    public Collection<Device> getDevices() {
        return Collections.emptyList();
    }
}

// Stand-in for Cling UPnP (not served by any registry): the devices that searches found, and the listeners told of each one added or removed.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Registry {
    private final Set<RegistryListener> listeners = new LinkedHashSet<>();
    private final Set<Device> devices = new LinkedHashSet<>();

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** A device that answered a search: added (listeners hear remoteDeviceAdded) or, when known, updated. */
    public void addDevice(RemoteDevice device) {
        boolean added;
        List<RegistryListener> told;
        synchronized (this) {
            added = devices.add(device);
            told = new ArrayList<>(listeners);
        }
        for (RegistryListener listener : told) {
            if (added) {
                listener.remoteDeviceAdded(this, device);
            } else {
                listener.remoteDeviceUpdated(this, device);
            }
        }
    }

    /** Forgets the devices searches found; listeners hear remoteDeviceRemoved for each. */
    public void removeAllRemoteDevices() {
        List<RemoteDevice> removed = new ArrayList<>();
        List<RegistryListener> told;
        synchronized (this) {
            for (Device device : devices) {
                if (device instanceof RemoteDevice) {
                    removed.add((RemoteDevice) device);
                }
            }
            devices.removeAll(removed);
            told = new ArrayList<>(listeners);
        }
        for (RemoteDevice device : removed) {
            for (RegistryListener listener : told) {
                listener.remoteDeviceRemoved(this, device);
            }
        }
    }

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }
}

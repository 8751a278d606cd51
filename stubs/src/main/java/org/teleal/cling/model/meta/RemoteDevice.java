// Stand-in for Cling UPnP (not served by any registry): a device that a search found (here the stand-in TV, ControlPoint).
package org.teleal.cling.model.meta;

public class RemoteDevice extends Device {
    public RemoteDevice(String identity, DeviceDetails details, boolean fullyHydrated, Service... services) {
        super(identity, details, fullyHydrated, services);
    }
}

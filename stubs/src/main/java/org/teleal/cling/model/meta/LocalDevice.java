// Stand-in for Cling UPnP (not served by any registry): a device hosted by this app's own UPnP stack (none here).
package org.teleal.cling.model.meta;

public class LocalDevice extends Device {
    public LocalDevice(String identity, DeviceDetails details, Service... services) {
        super(identity, details, true, services);
    }
}

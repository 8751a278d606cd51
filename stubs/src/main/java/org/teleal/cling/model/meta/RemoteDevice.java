// Stand-in for Cling UPnP (not served by any registry): a device found on the network (none is found here).
package org.teleal.cling.model.meta;

public class RemoteDevice extends Device {
    public RemoteDevice(String identity, DeviceDetails details, boolean fullyHydrated) {
        super(identity, details, fullyHydrated);
    }
}

// Stand-in for Cling UPnP (not served by any registry): a device hosted on this machine.
package org.teleal.cling.model.meta;

public class LocalDevice extends Device {
    public LocalDevice(String identity, DeviceDetails details) {
        super(identity, details, true);
    }
}

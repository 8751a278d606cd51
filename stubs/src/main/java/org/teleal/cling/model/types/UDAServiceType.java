// Stand-in for Cling UPnP (not served by any registry): a service type in the schemas-upnp-org namespace, version 1.
package org.teleal.cling.model.types;

public class UDAServiceType extends ServiceType {
    public UDAServiceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}

// Stand-in for Cling UPnP (not served by any registry): a service a device offers (the stand-in TV's AVTransport).
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ServiceType;

public class Service {
    private final ServiceType serviceType;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }
}

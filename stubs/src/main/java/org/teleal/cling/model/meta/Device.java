// Stand-in for Cling UPnP (not served by any registry): a UPnP device as the app lists it (name and display string) and the services it offers.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ServiceType;

public abstract class Device {
    private final String identity;
    private final DeviceDetails details;
    private final boolean fullyHydrated;
    private final Service[] services;

    protected Device(String identity, DeviceDetails details, boolean fullyHydrated, Service... services) {
        this.identity = identity;
        this.details = details;
        this.fullyHydrated = fullyHydrated;
        this.services = services;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public String getDisplayString() {
        return details.getFriendlyName() != null ? details.getFriendlyName() : identity;
    }

    /** The device's service of that type, or null. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().toString().equals(serviceType.toString())) {
                return service;
            }
        }
        return null;
    }

    public boolean isFullyHydrated() {
        return fullyHydrated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return identity.equals(((Device) o).identity);
    }

    @Override
    public int hashCode() {
        return identity.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + identity;
    }
}

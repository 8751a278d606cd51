// Stand-in for Cling UPnP (not served by any registry): a UPnP device as the app lists it (name and display string).
package org.teleal.cling.model.meta;

public abstract class Device {
    private final String identity;
    private final DeviceDetails details;
    private final boolean fullyHydrated;

    protected Device(String identity, DeviceDetails details, boolean fullyHydrated) {
        this.identity = identity;
        this.details = details;
        this.fullyHydrated = fullyHydrated;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public String getDisplayString() {
        return details.getFriendlyName() != null ? details.getFriendlyName() : identity;
    }

    /** The devices here carry no services. */
    public Service findService(org.teleal.cling.model.types.ServiceType serviceType) {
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

/*
 * Wraps a Cling UPnP Device for a device list, adding a checked flag and a display label. equals
 * and hashCode defer to the device, so two wrappers of the same device match in collections, while
 * isCheck plays no part in equality.
 */
package com.ixrivex.android.apis.bean;

import org.teleal.cling.model.meta.Device;

/**
 * 
 *@Description: 设备列表中的设备的bean
 */
public class DeviceDisplay {
	
    private Device device;
    private boolean isCheck;

    public DeviceDisplay(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceDisplay that = (DeviceDisplay) o;
        // Assumes device is non-null, since both equals and hashCode call methods on it.
        return device.equals(that.device);
    }
    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // Prefers the friendly name from the device details and falls back to the display string;
        // an asterisk is appended while the device is not fully hydrated, giving for example
        // "Living Room *".
        String name = device.getDetails().getFriendlyName() != null
                ? device.getDetails().getFriendlyName()
                : device.getDisplayString();
        // Display a little star while the device is being loaded 在加载设备的时候 那个*
        return name + (device.isFullyHydrated() ? "" : " *");
    }
    
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

package com.ab.ads.entity;

/**
 * Process-wide holder of the device ids the SDK settled on at init (see
 * ABAdSDKManager.queryAndUpdateDB); RequestParamUtils reads them into every request.
 */
public class DeviceIds {
    private static final DeviceIds instance = new DeviceIds();

    private volatile String imei;
    private volatile String oaid;

    private DeviceIds() {
    }

    public static DeviceIds getInstance() {
        return instance;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}

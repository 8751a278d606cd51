/*
 * Plain holder for one installed app together with the device it was found on. It pairs a device
 * id, phone model and provider name with the app's name, package name, size and type. It has no
 * JSON annotations and is neither Parcelable nor Serializable, so values reach it only through the
 * setters and leave it only through the getters and toString.
 */
package com.ixrivex.android.apis.bean.weibo;

/**
 * One installed app, as reported with the device's data.
 */
public class InstalledPackagesInfo {
    private String deviceId;
    private String phoneModel;
    private String providersName;
    private String appName;
    private String packageName;
    /**
     * The size is kept as text, in whatever form the setter received, not as a number.
     */
    private String fileSize;
    /**
     * Values are not checked here; a new instance holds 0 until setAppType is called.
     */
    private int appType;

    public InstalledPackagesInfo() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getProvidersName() {
        return providersName;
    }

    public void setProvidersName(String providersName) {
        this.providersName = providersName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    @Override
    public String toString() {
        return "InstalledPackagesInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", providersName='" + providersName + '\'' +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", appType=" + appType +
                '}';
    }
}

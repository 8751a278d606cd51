package com.ab.ads.entity;

/**
 * One queued app download of DownloadService: the apk url, and the app's name and package, used to
 * open the apk once the download completes.
 */
public class DownloadInfo {
    private String url;
    private String packageName;
    private String appName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}

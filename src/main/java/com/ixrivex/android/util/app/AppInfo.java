/*
 * Holds the name, package, version and icon of one installed app as public fields with
 * empty-string or zero defaults, and logs all but the icon in one debug line.
 */
package com.ixrivex.android.util.app;

import android.graphics.drawable.Drawable;

import com.ixrivex.android.util.logger.Logger;

/**
 * Facts of one installed app.
 */
public class AppInfo {
    private static final String TAG = "AppInfo";

    public String appName = "";
    public String packageName = "";
    public String versionName = "";
    public int versionCode = 0;
    public Drawable appIcon = null;

    public void print() {
        Logger.LOG(TAG, "Name:" + appName + " Package:" + packageName + " versionName:" + versionName
                + " versionCode:" + versionCode);
    }
}

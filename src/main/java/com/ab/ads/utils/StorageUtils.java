package com.ab.ads.utils;

import android.os.Environment;

import java.io.File;

/**
 * The SDK's folder on external storage, made at init when storage permission is granted.
 */
public class StorageUtils {
    public static final String DIR_NAME = "com.wesdom.normalAd";

    public static void prepare() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), DIR_NAME);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            Logger2.warnTagged("StorageUtils", "cannot prepare storage: " + e, true);
        }
    }
}

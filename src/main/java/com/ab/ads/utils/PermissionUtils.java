/*
 * Storage permission helpers: hasPermission asks the context whether a permission is granted, and
 * requestStoragePermission starts the runtime request for both storage permissions when write
 * access is missing.
 */
package com.ab.ads.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only when write access is granted at one of the two checks; an exception gives
     * false.
     */
    public static boolean requestStoragePermission(Activity act) {
        try {
            if(PermissionUtils.hasPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                return true;
            // 通过全局声明是否具备 WRITE_EXTERNAL_STORAGE 权限，判断是否需要申请权限
            ActivityCompat.requestPermissions(act, permissions, 1);
            if(PermissionUtils.hasPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            // checkCallingOrSelfPermission counts the permission as granted when either the IPC
            // caller or this app holds it.
            int res = context.checkCallingOrSelfPermission(permission);
            if (res != PackageManager.PERMISSION_GRANTED)
                return false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Constant arrays group permission names to pass together to EasyPermission.addPermissions;
 * private constructors keep both classes from being instantiated.
 */
package com.ixrivex.android.ezpermission;

import android.Manifest;

/**
 * Runtime permissions that are asked for together.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        private Group() {
        }
    }
}

/*
 * Detects a Meizu Flyme device from the build display string (case-insensitive "flyme") or,
 * failing that, from the manufacturer name.
 */
package com.ixrivex.android.util;

import android.os.Build;

public class FlymeUtil {

    /** True on Meizu's Flyme OS. */
    public static boolean isMeizuFlymeOS() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase().contains("flyme")) {
            return true;
        }
        String manufacturer = Build.MANUFACTURER;
        return manufacturer != null && manufacturer.equalsIgnoreCase("meizu");
    }
}

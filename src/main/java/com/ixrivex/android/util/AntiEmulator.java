/*
 * Offers independent static checks, each returning true when it finds its sign: paths that exist,
 * a driver name in /proc/tty/drivers, telephony values matched against fixed lists, build fields
 * and the network operator name. None of them reads state left by another, so a caller may run
 * them in any order and combine the results.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Emulator checks used by DeviceUtils.onVirtualstate: each answers true when its sign of an
 * emulator is present (QEMU pipes and driver files, emulator files, the default emulator phone
 * number / device id / IMSI, generic build fields, the "Android" operator name).
 */
public class AntiEmulator {

    private static final String[] KNOWN_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] KNOWN_QEMU_DRIVERS = {"goldfish"};
    private static final String[] KNOWN_FILES = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};
    private static final String[] KNOWN_NUMBERS = {"15555215554", "15555215556", "15555215558", "15555215560",
            "15555215562", "15555215564", "15555215566", "15555215568", "15555215570", "15555215572",
            "15555215574", "15555215576", "15555215578", "15555215580", "15555215582", "15555215584"};
    private static final String[] KNOWN_DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};
    private static final String[] KNOWN_IMSI_IDS = {"310260000000000"};

    public static boolean checkPipes() {
        for (String pipe : KNOWN_PIPES) {
            if (new File(pipe).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkQEmuDriverFile() {
        File drivers = new File("/proc/tty/drivers");
        // An absent or unreadable driver list counts as not found.
        if (!drivers.exists() || !drivers.canRead()) {
            return false;
        }
        try {
            java.io.FileInputStream in = new java.io.FileInputStream(drivers);
            byte[] data = new byte[1024];
            // One read of at most 1024 bytes is made, so a name past that point isn't seen; the
            // bytes are decoded with the platform default charset.
            int n = in.read(data);
            in.close();
            String content = n > 0 ? new String(data, 0, n) : "";
            for (String driver : KNOWN_QEMU_DRIVERS) {
                if (content.contains(driver)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean checkEmulatorFiles() {
        for (String file : KNOWN_FILES) {
            if (new File(file).exists()) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static boolean checkPhoneNumber(Context context) {
        // A null TelephonyManager or number gives false, and so does any exception, such as a
        // SecurityException when the phone permission isn't granted.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return contains(KNOWN_NUMBERS, number);
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static boolean checkDeviceIDS(Context context) {
        // Same handling as checkPhoneNumber: a missing service, a null id or any exception gives
        // false.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return contains(KNOWN_DEVICE_IDS, id);
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static boolean checkImsiIDS(Context context) {
        // Same handling as checkPhoneNumber, for the subscriber id.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return contains(KNOWN_IMSI_IDS, imsi);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkEmulatorBuild(Context context) {
        // True if any one field matches exactly; these comparisons are case-sensitive, unlike the
        // list checks in contains.
        return "unknown".equals(Build.BOARD) || "generic".equals(Build.BRAND) || "generic".equals(Build.DEVICE)
                || "sdk".equals(Build.MODEL) || "sdk".equals(Build.PRODUCT) || "goldfish".equals(Build.HARDWARE);
    }

    public static boolean checkOperatorNameAndroid(Context context) {
        // Unlike the other telephony checks, exceptions aren't caught here; a null service gives
        // false, and the name is compared ignoring case.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName());
    }

    private static boolean contains(String[] known, String value) {
        // Null never matches; otherwise any case-insensitive match counts, e.g. "E21833235B6EEF10"
        // matches the lower-case device id.
        if (value == null) {
            return false;
        }
        for (String k : known) {
            if (k.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}

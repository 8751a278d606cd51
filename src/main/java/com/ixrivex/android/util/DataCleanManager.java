/*
 * Divides a byte count by 1024 until it drops below 1024 or reaches TB, then rounds to two
 * decimals.
 */
package com.ixrivex.android.util;

import java.math.BigDecimal;

/**
 * Sizes in bytes as text (B, KB, MB, GB, TB).
 */
public class DataCleanManager {

    /** e.g. 1536 -> "1.50KB". */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1 KB the double is printed as it is, so 512 gives "512.0B"; getFormatSize1 avoids
        // the ".0" for whole counts.
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    /** Like getFormatSize, for whole byte counts: 512 -> "512B". */
    public static String getFormatSize1(long size) {
        if (size < 1024) {
            return size + "B";
        }
        return getFormatSize(size);
    }

    private static String scale(double value) {
        // Going through Double.toString keeps the short decimal form, so 1.005 rounds half-up to
        // "1.01"; values of 1024 TB or more stay in TB.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

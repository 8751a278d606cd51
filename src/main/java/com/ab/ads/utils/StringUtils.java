package com.ab.ads.utils;

/**
 * String helpers of the SDK.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * Splits an express template colour "rgba(r, g, b, a)" into its four parts, untrimmed; an
     * "rgb(r, g, b)" colour gets alpha "1". Anything else gives null.
     */
    public static String[] parseRgba(String color) {
        if (isEmpty(color)) {
            return null;
        }
        String c = color.trim();
        int open = c.indexOf('(');
        int close = c.lastIndexOf(')');
        if (open < 0 || close < open) {
            return null;
        }
        String fn = c.substring(0, open).trim().toLowerCase();
        String[] parts = c.substring(open + 1, close).split(",");
        if ("rgba".equals(fn) && parts.length == 4) {
            return parts;
        }
        if ("rgb".equals(fn) && parts.length == 3) {
            return new String[]{parts[0], parts[1], parts[2], "1"};
        }
        return null;
    }
}

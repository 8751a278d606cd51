/*
 * Holds the SharedPreferences file name and a settable key prefix in mutable static fields.
 */
package com.ab.ads;

/**
 * 关于SharedPreference的一些变量设置
 */

public class AdPrefs {
    public static String spName = "sp_adbright";
    public static String prefix = "";
    public static void setPrefix(String prefix) {
        AdPrefs.prefix = prefix;
    }
}

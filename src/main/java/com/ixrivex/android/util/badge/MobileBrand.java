/*
 * Holds brand name strings kept in their exact mixed case, so a case-sensitive comparison must
 * match that spelling; for example "samsung" is lower case and "LENOVO" is upper case.
 */
package com.ixrivex.android.util.badge;

public class MobileBrand {
    public static final String SONY = "Sony";
    public static final String ZTE = "ZTE";
    public static final String OPPO = "OPPO";
    public static final String LG = "LG";
    public static final String LETV = "Letv";
    public static final String YULONG = "YuLong";
    public static final String VIVO = "vivo";
    public static final String SAMSUNG = "samsung";
    public static final String LENOVO = "LENOVO";
    public static final String HUAWEI = "Huawei";
    public static final String MEIZU = "Meizu";
    public static final String XIAOMI = "Xiaomi";
}

/*
 * Holds the integer codes for screen orientation: 1 and 2.
 */
package com.ab.ads.constans;

public class ABAdConstans {

    /**
     * 竖屏
     */
    public static final int VERTICAL = 1;

    /**
     * 横屏
     */
    public static final int HORIZONTAL = 2;

}

/*
 * Holds two fixed ID strings: a main media ID and an ad position ID.
 */
package com.ixrivex.android.ads.manager;

public class AdConstant {

    /**主媒体ID**/
    public static final String MEDIA_ID = "5680";
    public static final String AD_POZ_ID = "7930";

}

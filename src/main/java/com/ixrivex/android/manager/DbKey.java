/*
 * String keys for cached table entries, such as the draw area.
 */
package com.ixrivex.android.manager;

/**
 * 缓存表key
 */

public class DbKey {

    // 抽卡地区
    public static final String VIP_AREA = "vip_area";

    public static final String VIP_DRAWS = "vip_draws";

}

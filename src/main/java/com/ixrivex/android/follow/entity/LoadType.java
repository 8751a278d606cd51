/*
 * Plain int constants from 0 to 2 for the three load modes. Nothing here checks that a value is
 * one of them.
 */
package com.ixrivex.android.follow.entity;

public class LoadType {
    //在没有加载之前的指示符。
    public static final int INIT = 0;
    //刷新的时候的指示符。
    public static final int REFRESH = 1;
    //加载下一页的指示符。
    public static final int MORE = 2;
}

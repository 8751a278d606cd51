package com.ixrivex.android.apis.bean;

/**
 * One lucky member of the VIP area, shown in the rolling list.
 */
public class LuckyMember {

    public LuckyMember() {
    }
}

/*
 * Holds one process-wide channel value behind synchronized static accessors, so reads and writes
 * from different threads see a consistent value. It is null until set.
 */
package com.ab.ads.report;

/**
 * 渠道号设置
 */
public class ChannelHolder {
    private static String channel;

    /**
     * 获取渠道号
     */
    public static synchronized String getChannel() {
        // This returns null if setChannel has never been called.
        return channel;
    }

    public static synchronized void setChannel(String channel) {

        ChannelHolder.channel = channel;
    }
}

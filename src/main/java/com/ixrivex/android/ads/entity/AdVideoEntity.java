/*
 * Plain holder for a video ad's length, URL and tracking object, with public mutable fields and a
 * toString that prints all three.
 */
package com.ixrivex.android.ads.entity;

import com.ixrivex.android.apis.bean.InmobiTrack;

public class AdVideoEntity {
    public int VideoLength;
    public String VideoUrl;
    public InmobiTrack adVideoStatistics;

    @Override
    public String toString() {
        return "AdVideoEntity{" +
                "VideoLength=" + VideoLength +
                ", VideoUrl='" + VideoUrl + '\'' +
                ", adVideoStatistics=" + adVideoStatistics +
                '}';
    }
}

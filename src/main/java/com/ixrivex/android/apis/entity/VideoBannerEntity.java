/*
 * Describes one banner slide. The only constructor sets the link url, the caption title and the
 * target string. isAd, adView and data are assigned afterwards, showTarget starts true and
 * hasviewAdDetail starts at 0. toString prints every field and calls adView's own toString for the
 * view.
 */
package com.ixrivex.android.apis.entity;

import android.view.View;

/**
 * 视频banner实体类
 */
public class VideoBannerEntity<T>{
    public String url;//跳转链接
    public String title;//轮播图介绍
    public String target;

    public VideoBannerEntity(String url, String title, String target) {
        this.url = url;
        this.title = title;
        this.target = target;
    }

    public boolean isAd;//是否广告
    public boolean showTarget = true;
    public int hasviewAdDetail;//是否展现了广告详情

    public View adView;
    public T data;

    @Override
    public String toString() {
        return "VideoBannerEntity{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", target='" + target + '\'' +
                ", isAd=" + isAd +
                ", showTarget=" + showTarget +
                ", hasviewAdDetail=" + hasviewAdDetail +
                ", adView=" + adView +
                ", data=" + data +
                '}';
    }
}

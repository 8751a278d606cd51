package com.ixrivex.android.util.banner.entity;

import android.view.View;

import com.ixrivex.android.apis.bean.StarLunbotuItemNew;

/**
 * One page of a {@link com.ixrivex.android.util.banner.Banner}: either a picture (url, or any data the
 * image loader understands) or an ad view.
 */
public class BannerEntity<T> {
    public String title;//轮播图介绍
    public String url;//图片地址
    public boolean isAd;//是否广告
    public int hasviewAdDetail;//是否上报过广告展示
    public View adView;//广告view
    public StarLunbotuItemNew starLunbotuItemNew;//明星首页轮播图数据
    public T data;

    public BannerEntity(String title, String url, boolean isAd, View adView, StarLunbotuItemNew starLunbotuItemNew) {
        this.title = title;
        this.url = url;
        this.isAd = isAd;
        this.adView = adView;
        this.starLunbotuItemNew = starLunbotuItemNew;
    }

    public BannerEntity(T data, String title) {
        this.data = data;
        this.title = title;
    }

    @Override
    public String toString() {
        return "BannerEntity{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", isAd=" + isAd +
                ", hasviewAdDetail=" + hasviewAdDetail +
                ", adView=" + adView +
                ", data=" + data +
                '}';
    }
}

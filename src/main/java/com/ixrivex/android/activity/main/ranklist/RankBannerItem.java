/*
 * One banner slide: `bannerType` selects which of the two data fields is used.
 */
package com.ixrivex.android.activity.main.ranklist;

import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.apis.bean.StarRankBanner;

/**
 * 轮播图的Item
 */
public class RankBannerItem {
    public static final int RANK_CHAMPION = 1;//上次冠军
    public static final int RANK_BANNER = 2;//服务器返回的Banner

    public int bannerType;//类型

    /**
     * Read only when `bannerType` is `RANK_CHAMPION`.
     */
    public StarRank lastRankChampion;

    /**
     * Read only when `bannerType` is `RANK_BANNER`; it supplies the image, the title and the click
     * url.
     */
    public StarRankBanner starRankBanner;
}

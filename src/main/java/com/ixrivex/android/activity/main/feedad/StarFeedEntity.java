/*
 * One row of TransformFeedData's star list: a star item when isAd is false, otherwise an ad view
 * tagged API_AD or GDT_AD.
 */
package com.ixrivex.android.activity.main.feedad;

import android.view.View;

import com.ixrivex.android.apis.bean.HomePageStarListItem;

public class StarFeedEntity {

    public static final int API_AD = 101;
    public static final int GDT_AD = 102;
    public static final int SYMOBI_AD = 103;

    public int adType;
    public boolean isAd;
    public HomePageStarListItem homePageStarListItem;
    public View adView;
    public int hasviewAdDetail;

}

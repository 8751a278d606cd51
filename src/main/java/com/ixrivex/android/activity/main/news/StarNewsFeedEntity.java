/*
 * Fields for one feed item, either ad data (adType, adView) or a StarPlanNewsComment, flagged by
 * isAd.
 */
package com.ixrivex.android.activity.main.news;

import android.view.View;

import com.ixrivex.android.apis.bean.StarPlanNewsComment;

public class StarNewsFeedEntity {
    public boolean isAd;
    public int adType;
    public StarPlanNewsComment starPlanNewsComment;
    public View adView;
}

/*
 * Plain holder for everything ComplexInfoHeader.initData renders: carousel data, its two kinds of
 * ads, the notification, the month plan items, the server time and the current star. Any field may
 * be left null. The header treats null as absent and hides the matching section.
 */
package com.ixrivex.android.activity.main.feedad;

import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.apis.HomePageGetLunbotuResponse;
import com.ixrivex.android.apis.bean.HomePageMainNotification;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class HeaderEntity {
    /**
     * Passed to ConversionBannerData, which returns an empty list when this is null or its list is
     * empty.
     */
    private HomePageGetLunbotuResponse bannerData;
    /**
     * initData copies these into a new list, so a null value simply hides the stroke section.
     */
    private List<StarPlanMonthListItem> starPlanMonthListItems;
    private HomePageMainNotification notification;
    /**
     * Forwarded unchanged to the stroke container as its timestamp.
     */
    private String systemTime;
    /**
     * Supplies the sid and name for the stroke section and for click and impression tracking. When
     * it is null, tracking is skipped.
     */
    private StarInfoListItem currentStar;
    /**
     * When this list is non-empty, it wins over nativeList in addAdData.
     */
    private List<ApiBannerView> apiBannerViews;
    /**
     * Used for carousel ads only when apiBannerViews is null or empty.
     */
    private List<NativeExpressADView> nativeList;

    public HeaderEntity() {
    }

    public HomePageGetLunbotuResponse getBannerData() {
        return bannerData;
    }

    public void setBannerData(HomePageGetLunbotuResponse bannerData) {
        this.bannerData = bannerData;
    }

    public List<StarPlanMonthListItem> getStarPlanMonthListItems() {
        return starPlanMonthListItems;
    }

    public void setStarPlanMonthListItems(List<StarPlanMonthListItem> starPlanMonthListItems) {
        this.starPlanMonthListItems = starPlanMonthListItems;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public HomePageMainNotification getNotification() {
        return notification;
    }

    public void setNotification(HomePageMainNotification notification) {
        this.notification = notification;
    }

    public StarInfoListItem getCurrentStar() {
        return currentStar;
    }

    public void setCurrentStar(StarInfoListItem currentStar) {
        this.currentStar = currentStar;
    }

    public List<ApiBannerView> getApiBannerViews() {
        return apiBannerViews;
    }

    public void setApiBannerViews(List<ApiBannerView> apiBannerViews) {
        this.apiBannerViews = apiBannerViews;
    }

    public List<NativeExpressADView> getNativeList() {
        return nativeList;
    }

    public void setNativeList(List<NativeExpressADView> nativeList) {
        this.nativeList = nativeList;
    }
}

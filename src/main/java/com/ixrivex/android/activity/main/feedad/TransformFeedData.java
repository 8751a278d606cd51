/*
 * Turns a list of home-page star items into feed rows and can mix in up to two ad rows. The first
 * transformFeedEntity wraps each item as a non-ad StarFeedEntity. The second builds on that result
 * and returns it unchanged for VIP users; otherwise it inserts API ads if any exist, or SDK ads
 * when third-party ads are enabled. adPos 1 or 2 places one ad at index 2, or appends it to a
 * short list. Any other value places up to two ads, using each API ad's own show location or fixed
 * indexes for SDK ads. Both entry points are synchronized on the class, and the helpers are
 * reached only from them.
 */
package com.ixrivex.android.activity.main.feedad;

import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransformFeedData {

    /**
     * Index for the first ad when no usable show location is given. It is public and non-final, so
     * a change applies to every later call.
     */
    public static int FIRST_AD_POSITION = 2;

    /**
     * Index for the second ad, counted in the list that already holds the first ad.
     */
    public static int ITEMS_PER_AD = 8;

    /**
     * Requires a non-null list because size() is called on it. An empty list yields an empty
     * result, and rows keep the input order.
     */
    public synchronized static List<StarFeedEntity> transformFeedEntity(List<HomePageStarListItem> homePageStarListItemList) {
        List<StarFeedEntity> feedEntitys = new ArrayList<>();
        for (int i = 0; i < homePageStarListItemList.size(); i++) {
            StarFeedEntity feedEntity = new StarFeedEntity();
            feedEntity.isAd = false;
            feedEntity.homePageStarListItem = homePageStarListItemList.get(i);
            feedEntitys.add(feedEntity);
        }
        return feedEntitys;
    }

    public synchronized static List<StarFeedEntity> transformFeedEntity(List<HomePageStarListItem> homePageStarListItemList,
                                                                        List<ApiTemplateView> expressApiAds,
                                                                        List<NativeExpressADView> expressSdkAds, int adPos) {
        List<StarFeedEntity> feedEntitys = transformFeedEntity(homePageStarListItemList);
        // Reads the VIP flag from shared preferences. A value of 1 means no ads are mixed in at
        // all.
        int getUserIsVip = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
        if (getUserIsVip == 1) {
            return feedEntitys;
        }
        // API ads take precedence: if any API ad exists, SDK ads are ignored even when present.
        // SDK ads also need IdolGlobalConfig.THIRD_AD_OPEN, and when both lists are empty or null
        // the plain list is returned.
        if (expressApiAds != null && !expressApiAds.isEmpty()) {
            return addApiAd(feedEntitys, expressApiAds, adPos);
        } else if (expressSdkAds != null && !expressSdkAds.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
            return addGdtAd(feedEntitys, expressSdkAds, adPos);
        }
        return feedEntitys;
    }

    /**
     * 添加api广告
     */
    private static List<StarFeedEntity> addApiAd(List<StarFeedEntity> feedEntitys, List<ApiTemplateView> expressApiAds, int adPos) {
        // Cases 1 and 2 share one rule and use only the first ad. Case 0 and any unknown value
        // fall through to location-based placement.
        switch (adPos) {
            case 1:
            case 2:
                // Lists of one or two rows get the ad appended, and lists of three or more get it
                // at index 2. For example, 5 stars become star, star, ad, star, star, star. An
                // empty list gets no ad.
                if (feedEntitys.size() == 1 || feedEntitys.size() == 2) {
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.API_AD;
                    feedEntity.adView = expressApiAds.get(0);
                    feedEntitys.add(feedEntity);
                } else if (feedEntitys.size() >= 3) {
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.API_AD;
                    feedEntity.adView = expressApiAds.get(0);
                    feedEntitys.add(2, feedEntity);
                }
                break;
            case 0:
            default:
                // A single ad goes where its 1-based show location points. With two or more ads,
                // only the first two after sorting are used.
                if (expressApiAds.size() == 1) {
                    ApiTemplateView template = expressApiAds.get(0);
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.API_AD;
                    feedEntity.adView = template;
                    // Converts the 1-based location to an index, so location 3 gives index 2.
                    // Locations 0 and -1 both end at -1 and fall back to FIRST_AD_POSITION.
                    int apiPosition = template.getAdShowLocation();
                    int feePositon = -1;
                    if (apiPosition != feePositon) {
                        feePositon = apiPosition - 1;
                    }
                    if (feePositon == -1) {
                        feePositon = FIRST_AD_POSITION;
                    }

                    // An index up to size is valid for add. Anything larger appends: location 20
                    // with 5 stars puts the ad last, at index 5.
                    if (feePositon < (feedEntitys.size() + 1)) {
                        feedEntitys.add(feePositon, feedEntity);
                    } else {
                        feedEntitys.add(feedEntity);
                    }
                } else if (expressApiAds.size() >= 2) {
                    // Sorts the caller's list in place by ascending show location. The earlier ad
                    // is therefore inserted first, and the second ad's index counts the first ad
                    // already in the list.
                    Collections.sort(expressApiAds, new Comparator<ApiTemplateView>() {
                        @Override
                        public int compare(ApiTemplateView t0, ApiTemplateView t1) {
                            if (t0.getAdShowLocation() > t1.getAdShowLocation()) {
                                return 1;
                            } else if (t0.getAdShowLocation() < t1.getAdShowLocation()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });

                    //第一条广告位置
                    ApiTemplateView template = expressApiAds.get(0);
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.API_AD;
                    feedEntity.adView = template;
                    int apiPosition = template.getAdShowLocation();
                    int feePositon = -1;
                    if (apiPosition != feePositon) {
                        feePositon = apiPosition - 1;
                    }
                    if (feePositon == -1) {
                        feePositon = FIRST_AD_POSITION;
                    }

                    if (feePositon < (feedEntitys.size() + 1)) {
                        feedEntitys.add(feePositon, feedEntity);
                    } else {
                        feedEntitys.add(feedEntity);
                    }

                    //第2条广告位置
                    ApiTemplateView template1 = expressApiAds.get(1);
                    StarFeedEntity feedEntity1 = new StarFeedEntity();
                    feedEntity1.isAd = true;
                    feedEntity1.adType = StarFeedEntity.API_AD;
                    feedEntity1.adView = template1;
                    // Same 1-based location as the first ad; 0 or -1 falls back to ITEMS_PER_AD.
                    // Example: with 10 stars and locations 3 and 9, the ads land at indexes 2 and
                    // 8 of the 12-entry list.
                    int apiPosition1 = template1.getAdShowLocation();
                    int feePositon1 = -1;
                    if (apiPosition1 != feePositon1) {
                        feePositon1 = apiPosition1 - 1;
                    }
                    if (feePositon1 == -1) {
                        feePositon1 = ITEMS_PER_AD;
                    }

                    if (feePositon1 < (feedEntitys.size() + 1)) {
                        feedEntitys.add(feePositon1, feedEntity1);
                    } else {
                        feedEntitys.add(feedEntity1);
                    }
                }
                break;
        }

        return feedEntitys;
    }

    /**
     * 添加广点通（腾讯）
     */
    private static List<StarFeedEntity> addGdtAd(List<StarFeedEntity> feedEntitys, List<NativeExpressADView> expressGdtAds, int adPos) {
        // Same adPos split as addApiAd, but SDK views carry no show location, so placement uses
        // only the fixed indexes.
        switch (adPos) {
            case 1:
            case 2:
                if (feedEntitys.size() == 1 || feedEntitys.size() == 2) {
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.GDT_AD;
                    feedEntity.adView = expressGdtAds.get(0);
                    feedEntitys.add(feedEntity);
                } else if (feedEntitys.size() >= 3) {
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.GDT_AD;
                    feedEntity.adView = expressGdtAds.get(0);
                    feedEntitys.add(2, feedEntity);
                }
                break;
            case 0:
            default:
                // One SDK ad goes to FIRST_AD_POSITION, or to the end when the list has fewer than
                // two rows, so in this branch even an empty list gets one ad row.
                if (expressGdtAds.size() == 1) {
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.GDT_AD;
                    feedEntity.adView = expressGdtAds.get(0);

                    int feePositon = FIRST_AD_POSITION;

                    if (feePositon < (feedEntitys.size() + 1)) {
                        feedEntitys.add(feePositon, feedEntity);
                    } else {
                        feedEntitys.add(feedEntity);
                    }
                } else if (expressGdtAds.size() >= 2) {
                    //第一条广告位置
                    NativeExpressADView nativeAd = expressGdtAds.get(0);
                    StarFeedEntity feedEntity = new StarFeedEntity();
                    feedEntity.isAd = true;
                    feedEntity.adType = StarFeedEntity.GDT_AD;
                    feedEntity.adView = nativeAd;

                    int feePositon = FIRST_AD_POSITION;

                    if (feePositon < (feedEntitys.size() + 1)) {
                        feedEntitys.add(feePositon, feedEntity);
                    } else {
                        feedEntitys.add(feedEntity);
                    }

                    //第2条广告位置
                    NativeExpressADView nativeAd1 = expressGdtAds.get(1);
                    StarFeedEntity feedEntity1 = new StarFeedEntity();
                    feedEntity1.isAd = true;
                    feedEntity1.adType = StarFeedEntity.GDT_AD;
                    feedEntity1.adView = nativeAd1;

                    // ITEMS_PER_AD counts the first ad. With 10 stars the ads end at indexes 2 and
                    // 8. With 5 stars the list has 6 rows after the first ad, so the second ad is
                    // appended at index 6.
                    int feePositon1 = ITEMS_PER_AD;

                    if (feePositon1 < (feedEntitys.size() + 1)) {
                        feedEntitys.add(feePositon1, feedEntity1);
                    } else {
                        feedEntitys.add(feedEntity1);
                    }
                }
                break;
        }

        // Returns the same list it was given, now with the ad rows inserted.
        return feedEntitys;
    }
}

/*
 * Turns a list of StarPlanNews beans into feed entities and, for non-VIP users, inserts up to two
 * ad entries. The three-argument transformFeedEntity first wraps every news item through the
 * one-argument overload, then picks one ad source: API template ads when any are present,
 * otherwise Tencent GDT express ads when the global third-party switch is on. addApiAd and
 * addGdtAd insert into the list they receive and return that same list, and both public entry
 * points lock on the class.
 */
package com.ixrivex.android.activity.main.feedad;

import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransformFeedNewsData {

	/**
	 * 第一个广告位的位置.
	 */
	public static int FIRST_AD_POSITION = 2;
	/**
	 * 第二个广告位的位置.
	 */
	public static int SECOND_AD_POSITION = 9 ;

	/**
	 * Only a stored VIP flag equal to 1 returns the news without ads; any other value gets ads.
	 * API ads win even when the GDT list is also filled, so one result never mixes both sources.
	 * An empty or null news list still receives ads: with no news, an API ad at index 2 is not
	 * below size 0 + 1, so it is appended and the result is a one-item list.
	 */
	public synchronized static List<StarFeedNewsEntity> transformFeedEntity(List<StarPlanNews> list, List<ApiTemplateView> apiAdViews, List<NativeExpressADView> gdtAdViews) {
		List<StarFeedNewsEntity> retList = null;
		retList = transformFeedEntity(list);
		boolean userIsVip = (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1);
		if (userIsVip) {
			return retList;
		}
		if (apiAdViews != null && !apiAdViews.isEmpty()) {//如果API广告返回了，优先显示API广告
			retList = addApiAd(retList, apiAdViews);
		} else if (gdtAdViews != null && !gdtAdViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {//腾讯广告其次
			retList = addGdtAd(retList, gdtAdViews);
		}
		return retList;
	}

	/**
	 *
	 * 将数据Bean解析为UI数据.
	 */
	public synchronized static List<StarFeedNewsEntity> transformFeedEntity(List<StarPlanNews> list) {
		// A new list is created on every call, so null or empty input yields an empty mutable list
		// that the ad helpers can insert into.
		List<StarFeedNewsEntity> retList = new ArrayList<StarFeedNewsEntity>();
		if (list != null && list.size() > 0) {
			StarFeedNewsEntity feedNewsEntity = null;
			StarPlanNews starPlanNews = null;
			for (int i = 0; i < list.size(); i++) {
				feedNewsEntity = new StarFeedNewsEntity();
				feedNewsEntity.isAd = false;

				starPlanNews = list.get(i);
				feedNewsEntity.starPlanNews = starPlanNews;
				// Item type 0 marks a plain news row; ad rows use 1 for API ads and 2 for GDT ads,
				// so the list adapter can choose a layout by type.
				feedNewsEntity.setItemType(0);

				retList.add(feedNewsEntity);
			}
		}

		return retList;
	}

	/**
	 * Places at most two API ads, and entries after the second are ignored. getAdShowLocation is
	 * 1-based, so one is subtracted to get a list index, and a location of 0 becomes -1, which
	 * falls back to the default slot.
	 */
	private static List<StarFeedNewsEntity> addApiAd(List<StarFeedNewsEntity> starFeedNewsEntities, List<ApiTemplateView> apiAdViews) {
		//1.如果有一个广告
		if (apiAdViews.size() == 1) {
			//广告
			ApiTemplateView templateView = apiAdViews.get(0);
			//流图广告
			StarFeedNewsEntity newsEntity = new StarFeedNewsEntity();
			newsEntity.isAd = true;
			//广告类型
			newsEntity.adType = 101;
			newsEntity.adView = templateView;
			newsEntity.setItemType(1);
			//广告位置
			int adShowLocation = templateView.getAdShowLocation() - 1;
			// Example: location 3 gives index 2, the third row; location 0 gives -1 and is
			// replaced by FIRST_AD_POSITION, which is also index 2.
			if(adShowLocation == -1) {
				adShowLocation = FIRST_AD_POSITION;
			}
			// An index equal to size is a legal append point for add(int, E), hence size + 1. A
			// larger index, such as 19 in a five-item list, would throw, so the ad is appended to
			// the end instead.
			if (adShowLocation < (starFeedNewsEntities.size() + 1)) {
				starFeedNewsEntities.add(adShowLocation, newsEntity);
			} else {
				starFeedNewsEntities.add(newsEntity);
			}
		} else if (apiAdViews.size() >= 2) {
			// The ascending sort reorders the caller's list in place. The smaller location is
			// inserted first, so the second index is measured against a list that already holds
			// the first ad. Example: 12 news with locations 3 and 10 end at indices 2 and 9.
			Collections.sort(apiAdViews, new Comparator<ApiTemplateView>() {
				@Override
				public int compare(ApiTemplateView o1, ApiTemplateView o2) {
					if (o1.getAdShowLocation() > o2.getAdShowLocation()) {
						return (1);
					} else if (o1.getAdShowLocation() < o2.getAdShowLocation()) {
						return (-1);
					}
					return (0);
				}
			});

			//广告
			ApiTemplateView templateView = apiAdViews.get(0);
			//流图广告
			StarFeedNewsEntity newsEntity = new StarFeedNewsEntity();
			newsEntity.isAd = true;
			newsEntity.adType = 101;
			newsEntity.adView = templateView;
			newsEntity.setItemType(1);
			//广告位置
			int adShowLocation = templateView.getAdShowLocation() - 1;
			if(adShowLocation == -1) {
				adShowLocation = FIRST_AD_POSITION;
			}
			if (adShowLocation < (starFeedNewsEntities.size() + 1)) {
				starFeedNewsEntities.add(adShowLocation, newsEntity);
			} else {
				starFeedNewsEntities.add(newsEntity);
			}

			//广告
			templateView = apiAdViews.get(1);
			//流图广告
			newsEntity = new StarFeedNewsEntity();
			newsEntity.isAd = true;
			newsEntity.adType = 101;
			newsEntity.adView = templateView;
			newsEntity.setItemType(1);
			//广告位置
			adShowLocation = templateView.getAdShowLocation() - 1;
			// The second ad falls back to SECOND_AD_POSITION, index 9, instead of the first slot.
			if (adShowLocation == -1) {
				adShowLocation = SECOND_AD_POSITION;
			}
			if (adShowLocation < (starFeedNewsEntities.size() + 1)) {
				starFeedNewsEntities.add(adShowLocation, newsEntity);
			} else {
				starFeedNewsEntities.add(newsEntity);
			}
		}

		return starFeedNewsEntities;
	}


	/**
	 * GDT ads have no position of their own, so the first goes to index 2 and the second to index
	 * 9, each appended when the list is too short. Example: with 5 news the first lands at index
	 * 2, making the list 6 long; for the second, 9 is not below 7, so it is appended as the
	 * seventh row.
	 */
	private static List<StarFeedNewsEntity> addGdtAd(List<StarFeedNewsEntity> starFeedNewsEntities, List<NativeExpressADView> gdtAdViews) {
		//1.如果有一个广告，广告位是默认的
		if (gdtAdViews.size() == 1) {
			//流图广告
			StarFeedNewsEntity newsEntity = new StarFeedNewsEntity();
			newsEntity.isAd = true;
			//广告类型
			newsEntity.adType = 102;
			newsEntity.adView = gdtAdViews.get(0);
			newsEntity.setItemType(2);

			//广告位置
			int adShowLocation = FIRST_AD_POSITION;
			if (adShowLocation < (starFeedNewsEntities.size() + 1)) {
				starFeedNewsEntities.add(adShowLocation, newsEntity);
			} else {
				starFeedNewsEntities.add(newsEntity);
			}
		} else if (gdtAdViews.size() >= 2) {

			//广告
			NativeExpressADView expressADView = gdtAdViews.get(0);
			//流图广告
			StarFeedNewsEntity newsEntity = new StarFeedNewsEntity();
			newsEntity.isAd = true;
			newsEntity.adType = 102;
			newsEntity.adView = expressADView;
			newsEntity.setItemType(2);

			//广告位置
			int adShowLocation = FIRST_AD_POSITION;
			if (adShowLocation < (starFeedNewsEntities.size() + 1)) {
				starFeedNewsEntities.add(adShowLocation, newsEntity);
			} else {
				starFeedNewsEntities.add(newsEntity);
			}

			//广告
			expressADView = gdtAdViews.get(1);
			//流图广告
			newsEntity = new StarFeedNewsEntity();
			newsEntity.isAd = true;
			newsEntity.adType = 102;
			newsEntity.adView = expressADView;
			newsEntity.setItemType(2);

			//广告位置
			adShowLocation = SECOND_AD_POSITION;
			if (adShowLocation < (starFeedNewsEntities.size() + 1)) {
				starFeedNewsEntities.add(adShowLocation, newsEntity);
			} else {
				starFeedNewsEntities.add(newsEntity);
			}
		}

		return starFeedNewsEntities;
	}

}

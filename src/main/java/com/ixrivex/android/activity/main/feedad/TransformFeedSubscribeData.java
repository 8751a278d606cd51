/*
 * Converts subscription detail beans into feed entities, giving each a layout type based on its
 * content, and for non-VIP users inserts up to two ads at fixed or server-given rows. The
 * three-argument transformFeedEntity runs the one-argument classifier and returns early for VIP
 * users. Otherwise it uses API template ads when any exist, or Tencent GDT ads when there are none
 * and the global third-party flag is set. The ad helpers change and return the same list, and both
 * public methods lock on the class.
 */
package com.ixrivex.android.activity.main.feedad;

import android.text.TextUtils;

import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransformFeedSubscribeData {
	/**
	 * 第一个广告位的位置.
	 */
	public static int FIRST_AD_POSITION = 2;
	/**
	 * 第二个广告位的位置.
	 */
	public static int SECOND_AD_POSITION = 9 ;

	/**
	 * Only a stored VIP flag of exactly 1 suppresses all ads. The GDT list is checked only when
	 * the API list is null or empty, so one result never mixes both sources.
	 */
	public synchronized static List<StarFeedSubscribeEntity> transformFeedEntity(List<IdolsubscribeDetail> list, List<ApiTemplateView> apiAdViews, List<NativeExpressADView> gdtAdViews) {
		List<StarFeedSubscribeEntity> retList = null;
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
	public synchronized static List<StarFeedSubscribeEntity> transformFeedEntity(List<IdolsubscribeDetail> list) {
		List<StarFeedSubscribeEntity> retList = new ArrayList<StarFeedSubscribeEntity>();
		// Null or empty input skips the loop and yields an empty list, which can still receive
		// ads.
		if (list != null && list.size() > 0) {
			StarFeedSubscribeEntity feedEntity = null;
			IdolsubscribeDetail starFeedSubscribeDetail = null;
			for (int i = 0; i < list.size(); i++) {
				feedEntity = new StarFeedSubscribeEntity();
				feedEntity.isAd = false;

				starFeedSubscribeDetail = list.get(i);
				feedEntity.idolsubscribeDetail = starFeedSubscribeDetail;

				// The checks run in priority order and the first match wins. A first mixed picture
				// with a non-empty is_video gives 11, then a usable video id gives 8, more than
				// one image gives 7, exactly one image gives 6, and non-null text gives 5.
				// Example: a detail with two images and also a video id is typed 8, because the
				// video test comes first.
				if (feedEntity.idolsubscribeDetail != null && feedEntity.idolsubscribeDetail.getMix_pics() != null
						&& feedEntity.idolsubscribeDetail.getMix_pics().length > 0 && feedEntity.idolsubscribeDetail.getMix_pics()[0] != null
						&& !TextUtils.isEmpty(feedEntity.idolsubscribeDetail.getMix_pics()[0].getIs_video())) {//***动图
					feedEntity.setItemType(11);
				}else if (feedEntity.idolsubscribeDetail != null && feedEntity.idolsubscribeDetail.getVideo() != null
						&& feedEntity.idolsubscribeDetail.getVideo().get_id() != null && !feedEntity.idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("")
						&& !feedEntity.idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {//***视频
					// Reached only when the video id is neither empty nor the text "null" in any
					// letter case; items with such ids fall through to the image and text checks.
					feedEntity.setItemType(8);
				}else if (feedEntity.idolsubscribeDetail != null && feedEntity.idolsubscribeDetail.getImages() != null
						&& feedEntity.idolsubscribeDetail.getImages().length > 1) {//***多文多图
					feedEntity.setItemType(7);
				}else if (feedEntity.idolsubscribeDetail != null && feedEntity.idolsubscribeDetail.getImages() != null
						&& feedEntity.idolsubscribeDetail.getImages().length == 1) {//***单文单图
					feedEntity.setItemType(6);
				} else if (feedEntity.idolsubscribeDetail != null && feedEntity.idolsubscribeDetail.getText() != null) {//***纯文
					feedEntity.setItemType(5);
				}

				// If none of the five checks match, for example for a null detail or one with no
				// pictures, video, images or text, no item type is set here and the entity keeps
				// the type it was created with.
				retList.add(feedEntity);
			}
		}

		return retList;
	}

	/**
	 * Places up to two API ads, each with item type 12, and ignores entries after the second.
	 * getAdShowLocation is 1-based and becomes an index by subtracting one, so a location of 0
	 * maps to the default slot.
	 */
	private static List<StarFeedSubscribeEntity> addApiAd(List<StarFeedSubscribeEntity> starFeedSubscribeEntities, List<ApiTemplateView> apiAdViews) {
		//1.如果有一个广告
		if (apiAdViews.size() == 1) {
			//广告
			ApiTemplateView templateView = apiAdViews.get(0);
			//流图广告
			StarFeedSubscribeEntity feedEntity = new StarFeedSubscribeEntity();
			feedEntity.isAd = true;
			//广告类型
			feedEntity.adType = 101;
			feedEntity.adView = templateView;
			feedEntity.setItemType(12);
			//广告位置
			int adShowLocation = templateView.getAdShowLocation() - 1;
			if(adShowLocation == -1) {
				adShowLocation = FIRST_AD_POSITION;
			}
			// An index up to size is a valid insert point for add(int, E); anything larger is
			// appended instead. Example: with 4 entities, location 5 gives index 4 and is inserted
			// as the last row; location 8 gives index 7 and is appended.
			if (adShowLocation < (starFeedSubscribeEntities.size() + 1)) {
				starFeedSubscribeEntities.add(adShowLocation, feedEntity);
			} else {
				starFeedSubscribeEntities.add(feedEntity);
			}
		} else if (apiAdViews.size() >= 2) {
			// The ascending sort changes the caller's list in place. The lower location goes in
			// first, so the second index is counted in the list that already contains the first
			// ad.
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
			StarFeedSubscribeEntity feedEntity = new StarFeedSubscribeEntity();
			feedEntity.isAd = true;
			feedEntity.adType = 101;
			feedEntity.adView = templateView;
			feedEntity.setItemType(12);
			//广告位置
			int adShowLocation = templateView.getAdShowLocation() - 1;
			if(adShowLocation == -1) {
				adShowLocation = FIRST_AD_POSITION;
			}
			if (adShowLocation < (starFeedSubscribeEntities.size() + 1)) {
				starFeedSubscribeEntities.add(adShowLocation, feedEntity);
			} else {
				starFeedSubscribeEntities.add(feedEntity);
			}

			//广告
			templateView = apiAdViews.get(1);
			//流图广告
			feedEntity = new StarFeedSubscribeEntity();
			feedEntity.isAd = true;
			feedEntity.adType = 101;
			feedEntity.adView = templateView;
			feedEntity.setItemType(12);
			//广告位置
			adShowLocation = templateView.getAdShowLocation() - 1;
			// Only the second ad falls back to SECOND_AD_POSITION when it has no location of its
			// own.
			if (adShowLocation == -1) {
				adShowLocation = SECOND_AD_POSITION;
			}
			if (adShowLocation < (starFeedSubscribeEntities.size() + 1)) {
				starFeedSubscribeEntities.add(adShowLocation, feedEntity);
			} else {
				starFeedSubscribeEntities.add(feedEntity);
			}
		}

		return starFeedSubscribeEntities;
	}

	/**
	 * GDT ads have no location, so the first goes to FIRST_AD_POSITION and the second to
	 * SECOND_AD_POSITION, each appended if the list is too short. Item type 13 separates them from
	 * API ads, which use 12.
	 */
	private static List<StarFeedSubscribeEntity> addGdtAd(List<StarFeedSubscribeEntity> starFeedSubscribeEntities, List<NativeExpressADView> gdtAdViews) {
		//1.如果有一个广告，广告位是默认的
		if (gdtAdViews.size() == 1) {
			//流图广告
			StarFeedSubscribeEntity feedEntity = new StarFeedSubscribeEntity();
			feedEntity.isAd = true;
			//广告类型
			feedEntity.adType = 102;
			feedEntity.adView = gdtAdViews.get(0);
			feedEntity.setItemType(13);

			//广告位置
			int adShowLocation = FIRST_AD_POSITION;
			if (adShowLocation < (starFeedSubscribeEntities.size() + 1)) {
				starFeedSubscribeEntities.add(adShowLocation, feedEntity);
			} else {
				starFeedSubscribeEntities.add(feedEntity);
			}
		} else if (gdtAdViews.size() >= 2) {

			//广告
			NativeExpressADView expressADView = gdtAdViews.get(0);
			//流图广告
			StarFeedSubscribeEntity feedEntity = new StarFeedSubscribeEntity();
			feedEntity.isAd = true;
			feedEntity.adType = 102;
			feedEntity.adView = expressADView;
			feedEntity.setItemType(13);

			//广告位置
			int adShowLocation = FIRST_AD_POSITION;
			if (adShowLocation < (starFeedSubscribeEntities.size() + 1)) {
				starFeedSubscribeEntities.add(adShowLocation, feedEntity);
			} else {
				starFeedSubscribeEntities.add(feedEntity);
			}

			//广告
			expressADView = gdtAdViews.get(1);
			//流图广告
			feedEntity = new StarFeedSubscribeEntity();
			feedEntity.isAd = true;
			feedEntity.adType = 102;
			feedEntity.adView = expressADView;
			feedEntity.setItemType(13);

			//广告位置
			adShowLocation = SECOND_AD_POSITION;
			// Example: with 10 subscriptions the first ad makes the list 11 long, and 9 is below
			// 12, so the second ad is inserted as the tenth row.
			if (adShowLocation < (starFeedSubscribeEntities.size() + 1)) {
				starFeedSubscribeEntities.add(adShowLocation, feedEntity);
			} else {
				starFeedSubscribeEntities.add(feedEntity);
			}
		}

		return starFeedSubscribeEntities;
	}
}

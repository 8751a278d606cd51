package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNewItem;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription feed tab. It builds the row list for its adapter from the homepage response plus
 * locally held carousel, ad and subscription data. Results reach the UI only as handler messages.
 */
public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener {

	private Context context;
	private String sysTime;
	private String offset = null;
	private IdolsubscribeDetail idolsubscribeDetailSquare;
	private IdolsubscribeDetail idolsubscribeDetailPush;

	private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<>();
	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<>();
	private ArrayList<IdolsubscribeDetail> pageListOri = new ArrayList<>();
	private List<MainFoundLunbotuNewItem> lunbotu = new ArrayList<>();
	private ArrayList<VideoBannerEntity> videoBannerEntityList = new ArrayList<VideoBannerEntity>();

	private RestHttpUtil restHttpUtil;
	private List<ApiBannerView> apiBannerViewList;

	/**
	 * Zero-based index of the carousel ad when the ad gives no location, so it shows in the third
	 * slot.
	 */
	private int default_ad_position = 2;

	myHandler handler = new myHandler(this);

	/**
	 * Worker thread that gathers the channel id, IMEI and MAC, requests the homepage, and rebuilds
	 * the feed rows in its callbacks. mode picks which set of failure messages is sent.
	 */
	class InitDetailDataTask extends Thread {
		private int mode;

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeHomepageRequest getSocialStarFeedHomePageRequest = 
					new GetMainFragmentsubscribeHomepageRequest.Builder(channelId,imei,mac).create();

			restHttpUtil.request(getSocialStarFeedHomePageRequest, new ResponseListener<GetMainFragmentsubscribeHomepageResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeHomepageResponse response) {
					if(response != null){
						
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse != null");
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse response==" + response);
						IdolsubscribeDetail idolsubscribeDetailSquare = response.detail_square;
						// The push row is taken from the latest item kept in preferences, not from
						// this response.
						IdolsubscribeDetail idolsubscribeDetailLatestItem = MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().getIdolsubscribeDetailLatestItem(IdolApplication.getContext());
						IdolsubscribeDetail[] idolsubscribeDetailList = response.detail_list;
						sysTime = response.sys_time;
						
						// The shared lists are emptied before each rebuild, so a refresh replaces
						// earlier rows rather than appending to them. pageList is a new list for
						// each response.
						if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size()> 0){
							idolsubscribeDetailArrayListTemp.clear();
						}
						if(pageListOri != null && pageListOri.size()>0){
							pageListOri.clear();
						}
						// pageList holds plain detail rows for preferences, while
						// idolsubscribeDetailArrayListTemp wraps the same rows as non-ad entities.
						ArrayList<IdolsubscribeDetail> pageList = new ArrayList<IdolsubscribeDetail>();
						if (idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList != null");
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList.length ==" + idolsubscribeDetailList.length);
							for (int i = 0; i < idolsubscribeDetailList.length; i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								// offset is the public time of the first item in the response.
								if(i == 0){
									offset = idolsubscribeDetail.getPublic_time();
								}
								
								// item type by content: mixed video 11, video 8, several images 7, one image 6, text 5
								if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0&& idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())){
									idolsubscribeDetail.setItemType(11);
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null&& !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")){
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
									idolsubscribeDetail.setItemType(8);
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1){
									idolsubscribeDetail.setItemType(7);
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1){
									idolsubscribeDetail.setItemType(6);
								}else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null){
									idolsubscribeDetail.setItemType(5);
								}
								
								pageList.add(idolsubscribeDetail);
								
								// Each feed entity copies its item type from the detail after
								// classification, so the classification must run first.
								StarFeedSubscribeEntity entity = new StarFeedSubscribeEntity();
								entity.isAd = false;
								entity.setItemType(idolsubscribeDetail.getItemType());
								entity.idolsubscribeDetail = idolsubscribeDetail;
								pageListOri.add(idolsubscribeDetail);
								idolsubscribeDetailArrayListTemp.add(entity);
								
							}
							
							// This is always true here, because the loop added one entity for
							// every element of a non-empty array.
							if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
								IdolsubscribeDetail idolsubscribeDetailUnread = new IdolsubscribeDetail();
								idolsubscribeDetailUnread.setItemType(4);
								// Header rows are inserted at index 0, so the last one inserted
								// ends up on top. After the loop, both lists read banner 14,
								// subscribe 0, recommend 1, writing tips 3, unread 4, and then the
								// feed items in response order.
								pageList.add(0, idolsubscribeDetailUnread);
								
								StarFeedSubscribeEntity entity = new StarFeedSubscribeEntity();
								entity.isAd = false;
								entity.setItemType(idolsubscribeDetailUnread.getItemType());
								entity.idolsubscribeDetail = idolsubscribeDetailUnread;
								idolsubscribeDetailArrayListTemp.add(0, entity);
							}
							
							IdolsubscribeDetail idolsubscribeDetailWrittingTips = new IdolsubscribeDetail();
							idolsubscribeDetailWrittingTips.setItemType(3);
							pageList.add(0, idolsubscribeDetailWrittingTips);
							
							
							StarFeedSubscribeEntity entty = new StarFeedSubscribeEntity();
							entty.isAd = false;
							entty.setItemType(idolsubscribeDetailWrittingTips.getItemType());
							entty.idolsubscribeDetail = idolsubscribeDetailWrittingTips;
							idolsubscribeDetailArrayListTemp.add(0, entty);
							

							// A square whose id is null, "" or "null" gets no recommend row. The
							// square itself is still stored below, even then.
							if(idolsubscribeDetailSquare != null && idolsubscribeDetailSquare.get_id() != null && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("") && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("null")){
								IdolsubscribeDetail idolsubscribeDetailRecommand = new IdolsubscribeDetail();
								idolsubscribeDetailRecommand.setItemType(1);
								pageList.add(0, idolsubscribeDetailRecommand);
								
								StarFeedSubscribeEntity entty2 = new StarFeedSubscribeEntity();
								entty2.isAd = false;
								entty2.setItemType(idolsubscribeDetailRecommand.getItemType());
								entty2.idolsubscribeDetail = idolsubscribeDetailRecommand;
								idolsubscribeDetailArrayListTemp.add(0, entty2);
							}
							
							// A subscribe row is added only when idolsubscribeArrayListTemp
							// already holds entries.
							if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size()> 0){
								IdolsubscribeDetail idolsubscribeDetailSubScribe = new IdolsubscribeDetail();
								idolsubscribeDetailSubScribe.setItemType(0);
								pageList.add(0, idolsubscribeDetailSubScribe);
								
								StarFeedSubscribeEntity entity2 = new StarFeedSubscribeEntity();
								entity2.isAd = false;
								entity2.setItemType(idolsubscribeDetailSubScribe.getItemType());
								entity2.idolsubscribeDetail = idolsubscribeDetailSubScribe;
								idolsubscribeDetailArrayListTemp.add(0, entity2);
							}
							
							if(lunbotu != null){
								if(lunbotu != null && lunbotu.size() > 0){
									Logs.i(">>++lunbotu.size ==" + lunbotu.size());
									
									// The carousel list is cleared only when lunbotu has items.
									// With an empty or null lunbotu, the list from the previous
									// response is kept and no banner row is added.
									if(videoBannerEntityList != null){
										videoBannerEntityList.clear();
									}
									for (int i = 0; i< lunbotu.size(); i++) {
										MainFoundLunbotuNewItem foundLunboItem = lunbotu.get(i);
										String imgUrl = foundLunboItem.getImg_upload();
										String title = foundLunboItem.getTitle();
										String label = foundLunboItem.getStar_tag();
										VideoBannerEntity<MainFoundLunbotuNewItem> videoBannerEntity = new VideoBannerEntity<MainFoundLunbotuNewItem>(imgUrl,title,label);
										videoBannerEntity.isAd = false;
										videoBannerEntity.data = foundLunboItem;
										videoBannerEntityList.add(videoBannerEntity);
									}
									
									ApiBannerView apiBannerView = null;
									// Only the first ad view is used. Carousel items are added
									// before it, so its position is counted against the full
									// carousel.
									if(apiBannerViewList != null && !apiBannerViewList.isEmpty()){
										apiBannerView = apiBannerViewList.get(0);
										String imgUrl = "";
										String title = apiBannerView.getAdTitle();
										String label = "广告";
										// The ad entry has an empty image URL and a fixed label;
										// isAd and adView set it apart from carousel items.
										VideoBannerEntity<ApiBannerView> videoBannerEntity = new VideoBannerEntity<ApiBannerView>(imgUrl,title,label);
										videoBannerEntity.isAd = true;
										videoBannerEntity.adView = apiBannerView;
										// The ad show location counts from 1 and is turned into a
										// list index here. A location of 0 gives -1, which falls
										// back to default_ad_position. For example, with 4
										// carousel items, location 0 puts the ad at index 2 (third
										// slot), location 3 also gives index 2, and location 9
										// gives index 8, which is past the end, so the ad is
										// appended.
										int adPosition = apiBannerView.getAdShowLocation() -1;
										if(adPosition == -1){
											adPosition = default_ad_position;
										}
										// The test adPosition < size + 1 is the same as adPosition
										// <= size, which is the range ArrayList.add(index, e)
										// accepts. Indexes beyond it go to the end instead.
										if(adPosition < videoBannerEntityList.size() + 1){
											videoBannerEntityList.add(adPosition, videoBannerEntity);
										}else{
											videoBannerEntityList.add(videoBannerEntity);
										}
									}
									
									IdolsubscribeDetail idolsubscribeDetailBanner = new IdolsubscribeDetail();
									idolsubscribeDetailBanner.setItemType(14);
									pageList.add(0, idolsubscribeDetailBanner);
									
									StarFeedSubscribeEntity entity3 = new StarFeedSubscribeEntity();
									entity3.isAd = false;
									entity3.setItemType(idolsubscribeDetailBanner.getItemType());
									entity3.idolsubscribeDetail = idolsubscribeDetailBanner;
									idolsubscribeDetailArrayListTemp.add(0, entity3);
								}
							}
							// The local idolsubscribeDetailSquare from the response shadows the
							// field, so the qualified name is needed to set the field.
							MainFragmentMainsubscribe.this.idolsubscribeDetailSquare = idolsubscribeDetailSquare;
							// Square, push item, page list and system time are all written to
							// preferences before message 10483 is sent. So the stored state
							// belongs to this response by the time the message goes out.
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeSquare(context, MainFragmentMainsubscribe.this.idolsubscribeDetailSquare);
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++++++++++++++detailpush==" + idolsubscribeDetailLatestItem);
							idolsubscribeDetailPush = idolsubscribeDetailLatestItem;
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribePush(context, idolsubscribeDetailPush);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, pageList);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setSystemTime(context, sysTime);

							handler.sendEmptyMessage(10483);
							
						} else {
							
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList == null");
							IdolsubscribeDetail idolsubscribeDetailWriteDymanic = new IdolsubscribeDetail();
							idolsubscribeDetailWriteDymanic.setItemType(9);
							// In the empty-feed branch, pageList appends its rows in the order 9,
							// 4, 3, 1, 0, and the banner row 14 is then put in front. The entity
							// list inserts each row at index 0, so it reads 14, 0, 1, 3, 4, 9.
							pageList.add(idolsubscribeDetailWriteDymanic);
							
							StarFeedSubscribeEntity entity = new StarFeedSubscribeEntity();
							entity.isAd = false;
							entity.setItemType(idolsubscribeDetailWriteDymanic.getItemType());
							entity.idolsubscribeDetail = idolsubscribeDetailWriteDymanic;
							idolsubscribeDetailArrayListTemp.add(entity);
							
							
							// This is always true here, because the type 9 entity was just added.
							if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
								IdolsubscribeDetail idolsubscribeDetailUnread = new IdolsubscribeDetail();
								idolsubscribeDetailUnread.setItemType(4);
								pageList.add(idolsubscribeDetailUnread);
								
								StarFeedSubscribeEntity entity2 = new StarFeedSubscribeEntity();
								entity2.isAd = false;
								entity2.setItemType(idolsubscribeDetailUnread.getItemType());
								entity2.idolsubscribeDetail = idolsubscribeDetailUnread;
								idolsubscribeDetailArrayListTemp.add(0, entity2);
							}
							
							IdolsubscribeDetail idolsubscribeDetailWrittingTips = new IdolsubscribeDetail();
							idolsubscribeDetailWrittingTips.setItemType(3);
							pageList.add(idolsubscribeDetailWrittingTips);
							
							StarFeedSubscribeEntity entity3 = new StarFeedSubscribeEntity();
							entity3.isAd = false;
							entity3.setItemType(idolsubscribeDetailWrittingTips.getItemType());
							entity3.idolsubscribeDetail = idolsubscribeDetailWrittingTips;
							idolsubscribeDetailArrayListTemp.add(0, entity3);
							

							if(idolsubscribeDetailSquare != null && idolsubscribeDetailSquare.get_id() != null && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("") && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("null")){
								IdolsubscribeDetail idolsubscribeDetailRecommand = new IdolsubscribeDetail();
								idolsubscribeDetailRecommand.setItemType(1);
								pageList.add(idolsubscribeDetailRecommand);
								
								StarFeedSubscribeEntity entity4 = new StarFeedSubscribeEntity();
								entity4.isAd = false;
								entity4.setItemType(idolsubscribeDetailRecommand.getItemType());
								entity4.idolsubscribeDetail = idolsubscribeDetailRecommand;
								idolsubscribeDetailArrayListTemp.add(0, entity4);
								
							}
							if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size()> 0){
								IdolsubscribeDetail idolsubscribeDetailSubScribe = new IdolsubscribeDetail();
								idolsubscribeDetailSubScribe.setItemType(0);
								pageList.add(idolsubscribeDetailSubScribe);
								
								StarFeedSubscribeEntity entity5 = new StarFeedSubscribeEntity();
								entity5.isAd = false;
								entity5.setItemType(idolsubscribeDetailSubScribe.getItemType());
								entity5.idolsubscribeDetail = idolsubscribeDetailSubScribe;
								idolsubscribeDetailArrayListTemp.add(0, entity5);
								
							}
							
							if(lunbotu != null){
								if(lunbotu != null && lunbotu.size() > 0){
									Logs.i(">>++lunbotu.size ==" + lunbotu.size());
									
									if(videoBannerEntityList != null){
										videoBannerEntityList.clear();
									}
									for (int i = 0; i< lunbotu.size(); i++) {
										MainFoundLunbotuNewItem foundLunboItem = lunbotu.get(i);
										String imgUrl = foundLunboItem.getImg_upload();
										String title = foundLunboItem.getTitle();
										String label = foundLunboItem.getStar_tag();
										VideoBannerEntity<MainFoundLunbotuNewItem> videoBannerEntity = new VideoBannerEntity<MainFoundLunbotuNewItem>(imgUrl,title,label);
										videoBannerEntity.isAd = false;
										videoBannerEntity.data = foundLunboItem;
										videoBannerEntityList.add(videoBannerEntity);
									}
									
									ApiBannerView apiBannerView = null;
									if(apiBannerViewList != null && !apiBannerViewList.isEmpty()){
										apiBannerView = apiBannerViewList.get(0);
										String imgUrl = "";
										String title = apiBannerView.getAdTitle();
										String label = "广告";
										VideoBannerEntity<ApiBannerView> videoBannerEntity = new VideoBannerEntity<ApiBannerView>(imgUrl,title,label);
										videoBannerEntity.isAd = true;
										videoBannerEntity.adView = apiBannerView;
										int adPosition = apiBannerView.getAdShowLocation() -1;
										if(adPosition == -1){
											adPosition = default_ad_position;
										}
										if(adPosition < videoBannerEntityList.size() + 1){
											videoBannerEntityList.add(adPosition, videoBannerEntity);
										}else{
											videoBannerEntityList.add(videoBannerEntity);
										}
									}
									
									IdolsubscribeDetail idolsubscribeDetailBanner = new IdolsubscribeDetail();
									idolsubscribeDetailBanner.setItemType(14);
									pageList.add(0, idolsubscribeDetailBanner);
									
									StarFeedSubscribeEntity entity6 = new StarFeedSubscribeEntity();
									entity6.isAd = false;
									entity6.setItemType(idolsubscribeDetailBanner.getItemType());
									entity6.idolsubscribeDetail = idolsubscribeDetailBanner;
									idolsubscribeDetailArrayListTemp.add(0, entity6);
								}
							}
							
							MainFragmentMainsubscribe.this.idolsubscribeDetailSquare = idolsubscribeDetailSquare;
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeSquare(context, MainFragmentMainsubscribe.this.idolsubscribeDetailSquare);
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++++++++++++++detailpush==" + idolsubscribeDetailLatestItem);
							idolsubscribeDetailPush = idolsubscribeDetailLatestItem;
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribePush(context, idolsubscribeDetailPush);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, pageList);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setSystemTime(context, sysTime);

							handler.sendEmptyMessage(10483);

						}
						
					}else{
						
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse == null");
						// Failure messages depend on mode: 10 and 11 map to different message
						// codes, and any other mode sends nothing.
						if(mode == 10){
							handler.sendEmptyMessage(1077);
						}else if(mode == 11){
							handler.sendEmptyMessage(1037);
						}
						
					}
				}

				@Override
				public void onRestException(RestException re) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + re.toString());
					int errcode = re.getCode();
					// Codes 10094 and 10097 send the same messages, 10098 and 10099 share theirs,
					// and 10096 and any unlisted code send the same messages as a null response.
					// 10115 sends 17441 whatever the mode, and 10114 sends nothing.
					switch (errcode) {
					case 10094:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 网络不可用>>>>");
						if(mode == 10){
							handler.sendEmptyMessage(1014);
						}else if(mode == 11){
							handler.sendEmptyMessage(1047);
						}
						break;
					case 10096:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器错误>>>>");
						if(mode == 10){
							handler.sendEmptyMessage(1077);
						}else if(mode == 11){
							handler.sendEmptyMessage(1037);
						}
						break;
					case 10097:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 网络错误>>>>");
						if(mode == 10){
							handler.sendEmptyMessage(1014);
						}else if(mode == 11){
							handler.sendEmptyMessage(1047);
						}
						break;
					case 10098:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器响应超时>>>>");
						if(mode == 10){
							handler.sendEmptyMessage(1089);
						}else if(mode == 11){
							handler.sendEmptyMessage(1068);
						}
						break;
					case 10099:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器请求超时>>>>");
						if(mode == 10){
							handler.sendEmptyMessage(1089);
						}else if(mode == 11){
							handler.sendEmptyMessage(1068);
						}
						break;
					case 10115:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(17441);
						break;
					case 10114:
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 登陆失败>>>>");
						break;
					default:
						if(mode == 10){
							handler.sendEmptyMessage(1077);
						}else if(mode == 11){
							handler.sendEmptyMessage(1037);
						}
						break;
					}

				}

			});
		}
	}



}

/*
 * Loads a list of pre-roll ads for a star, message and location, queues them, and hands them one
 * at a time to a listener. Each ad arrives as either a reused video view or a new static view.
 * loadAd first checks a VIP privilege status, then requests ads through ApiManager. Each response
 * refills the queue and recomputes the total video length. The views report user actions through
 * ApiPrePatchListenerAdapter, which forwards them to the listener or advances to the next queued
 * ad, and destroy drops the listener and context so later events stop early.
 */
package com.ixrivex.android.ads.api.patch;

import android.content.Context;

import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.adevent.WrapAdListener;
import com.ixrivex.android.ads.entity.AdVideoEntity;
import com.ixrivex.android.ads.manager.ApiManager;
import com.ixrivex.android.ads.task.GetApiAdTask;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.LinkedList;
import java.util.Queue;

public class ApiPrePatchAD {
	
	private ApiPrePatchADListener apiPrePatchADListener;
	private Context context;
	private String starId;
	private String messageId;
	// 广告
	private Queue<AdIdol> adIdolQueue;
	private int adLocation;
	/**
	 * Created for the first video ad and reused for every later one, unlike static ads, which get
	 * a new view each time.
	 */
	private ApiPrePatchADVideoView apiPrePatchADVideoView;
	/**
	 * Sum of ad_length over the video entries of the latest response, passed with every video;
	 * reset on each response and in destroy.
	 */
	private int totalVideoLength = 0;
	/**
	 * True until the first video of a response has been handed out; reset on each new response and
	 * in destroy.
	 */
	private boolean isFirstAdVideo = true;
	private PatchLocalType patchLocalType;
	
	public ApiPrePatchAD(Context context,String startId,String messageId,int locationInt,PatchLocalType patchLocalType,ApiPrePatchADListener apiPrePatchADListener) {
		this.context = context;		
		this.starId = startId;
		this.messageId = messageId;
		this.adLocation = locationInt;		
		this.patchLocalType = patchLocalType;		
		this.apiPrePatchADListener = apiPrePatchADListener;
	}
	
	/**
	 * Starts the asynchronous load and returns at once, so results reach the caller only through
	 * the listener. Every failure path (privilege status other than 0, error, or a null or empty
	 * list) ends in onApiNoAd.
	 */
	public ApiPrePatchAD loadAd(){
		IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
			@Override
			public void privilegeStatus(int privilegeStatus) {
				if(privilegeStatus == 0){
					 ApiManager.getInstance().loadAd(starId, messageId, adLocation, new GetApiAdTask.ApiResponseCallback() {
						@Override
						public void apiResponseSuccess(GetAdIdolListResponse response) {
							if (response == null || response.list ==null || response.list.length <= 0) {
								if(apiPrePatchADListener != null){
									apiPrePatchADListener.onApiNoAd();
								}

							} else {
								
								if (adIdolQueue == null) {
									adIdolQueue = new LinkedList<>();
								}
								// Clearing here means a repeated load replaces any ads still
								// waiting instead of appending to them.
								adIdolQueue.clear();
								totalVideoLength = 0;
								isFirstAdVideo = true;
								for (int i = 0; i < response.list.length; i++) {
									AdIdol adIdol = response.list[i];									
									adIdolQueue.offer(adIdol);
									
									// Static entries are queued but add nothing to the total; for
									// example, video entries with lengths "15" and "10" plus one
									// image entry give totalVideoLength 25.
									if (StringUtil.isEmpty(adIdol.getAd_video())) continue;									
									totalVideoLength += NumberTransformUtils.strToInt(adIdol.getAd_length());
								}
								// Shows the first queued ad at once; later ones are pulled by
								// playNextAd or by the adapter's advance events.
								getAdView();
								
							}
						}

						@Override
						public void apiResponseError() {
							if(apiPrePatchADListener != null){
								apiPrePatchADListener.onApiNoAd();
							}
						}
					});
				}else{
					if(apiPrePatchADListener != null){
						apiPrePatchADListener.onApiNoAd();
					}
				}
			}
		}, 1);
		return this;
	}
	
	/**
	 * Takes the next ad from the queue and builds the matching view. A null context (as after
	 * destroy) or no queue yet gives onApiNoAd, while an emptied queue gives onApiAdPlayed, which
	 * is how the caller learns the sequence is over.
	 */
	private void getAdView() {
		if (context == null || adIdolQueue == null) {
			if(apiPrePatchADListener != null){
				apiPrePatchADListener.onApiNoAd();
			}
			return;
		}

		AdIdol adIdol = adIdolQueue.poll();
		if (adIdol == null) {
			if(apiPrePatchADListener != null){
				apiPrePatchADListener.onApiAdPlayed();
			}
			return;
		}

		// An entry counts as video when its ad_video string is non-empty; otherwise it is shown as
		// a static view.
		if (!StringUtil.isEmpty(adIdol.getAd_video())) {
			AdVideoEntity adVideoEntity = new AdVideoEntity();
			adVideoEntity.VideoLength = NumberTransformUtils.strToInt(adIdol.getAd_length());
			adVideoEntity.VideoUrl = adIdol.getAd_video();
			adVideoEntity.adVideoStatistics = adIdol.getTrack_video();
			if(apiPrePatchADVideoView == null){
				apiPrePatchADVideoView = new ApiPrePatchADVideoView(context);
			}
			// A new adapter is attached for each ad, replacing the one on the reused video view.
			apiPrePatchADVideoView.setAdListener(new ApiPrePatchListenerAdapter());
			apiPrePatchADVideoView.setLocalType(this.patchLocalType);
			apiPrePatchADVideoView.parseData(adIdol);
			if(apiPrePatchADListener != null){
				apiPrePatchADListener.onApiLoadSuccessPatchVideoView(apiPrePatchADVideoView, adVideoEntity, totalVideoLength, isFirstAdVideo);
			}
			// Only the first video after a load is reported with isFirstAdVideo true.
			if(isFirstAdVideo){
				isFirstAdVideo = false;
			}

		} else {
			ApiPrePatchADView apiPrePatchADView = new ApiPrePatchADView(context).createView(this.patchLocalType);
			apiPrePatchADView.setAdListener(new ApiPrePatchListenerAdapter());
			apiPrePatchADView.setLocalType(this.patchLocalType);
			apiPrePatchADView.parseData(adIdol);
			if(apiPrePatchADListener != null){
				apiPrePatchADListener.onApiLoadSuccessPatchView(apiPrePatchADView);
			}
		}

	}	
	
	/**
	 * Lets the caller advance when the current ad ends; the same null-context and empty-queue
	 * rules as getAdView apply.
	 */
	public void playNextAd() {  
	    this.getAdView();  
	}
	
	/**
	 * Nulling the listener makes later adapter events return early, and nulling the context makes
	 * any later getAdView stop at its first check. A location of 0 skips ApiManager.cancel.
	 */
	public void destroy(){
		apiPrePatchADListener = null;	
		context = null;
		isFirstAdVideo = true;
		totalVideoLength = 0;
		if(adIdolQueue != null){
			adIdolQueue.clear();	
		}
		if(adLocation != 0){			
			ApiManager.getInstance().cancel(adLocation);
		}	
	}
	
	/**
	 * Routes view events by type. Types 2 and 1 from a static view and 3, 10 and 11 from a video
	 * view are passed on only when the single parameter is of that view class. Type 9 needs no
	 * parameter, and 5, 7 and 8 pull the next queued ad. Any other type, including the type 4
	 * event from setTickTime, is ignored.
	 */
	class ApiPrePatchListenerAdapter implements WrapAdListener {

		private ApiPrePatchListenerAdapter() {
		}

		@Override
		public void onADEvent(AdEvent adEvent) {
			if (adEvent == null) {
				Logs.d("adEvent == null");
				return;
			}

			// After destroy the listener is null, so even the advance events stop here and no
			// further ad is shown.
			if (apiPrePatchADListener == null) {
				Logs.d("apiPrePatchADListener == null");
				return;
			}

			switch (adEvent.getType()) {
			case 2:
				if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiPrePatchADView){
					ApiPrePatchADView mApiPrePatchADView = (ApiPrePatchADView)adEvent.getParas()[0];
					apiPrePatchADListener.onApiADClicked(mApiPrePatchADView);					
				}
				break;
			case 3:
				if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiPrePatchADVideoView){
					ApiPrePatchADVideoView mApiPrePatchADVideoView = (ApiPrePatchADVideoView)adEvent.getParas()[0];
					apiPrePatchADListener.onApiADVideoClicked(mApiPrePatchADVideoView);					
				}
				break;
			case 1:				
				if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiPrePatchADView){
					ApiPrePatchADView mApiPrePatchADView = (ApiPrePatchADView)adEvent.getParas()[0];
					apiPrePatchADListener.onApiADClosed(mApiPrePatchADView);					
				}
				break;
			case 9:
				apiPrePatchADListener.onApiADBack();
				break;
			case 10:
				if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiPrePatchADVideoView){
					ApiPrePatchADVideoView mApiPrePatchADVideoView = (ApiPrePatchADVideoView)adEvent.getParas()[0];
					apiPrePatchADListener.onApiADSetMute(mApiPrePatchADVideoView);				
				}
				break;
			case 11:				
				if (adEvent.getParas().length == 1 && adEvent.getParas()[0] instanceof ApiPrePatchADVideoView){
					ApiPrePatchADVideoView mApiPrePatchADVideoView = (ApiPrePatchADVideoView)adEvent.getParas()[0];
					apiPrePatchADListener.onApiADVideoClosed(mApiPrePatchADVideoView);					
				}
				break;	
			case 5:
				getAdView();
				break;
			case 7:
				getAdView();
				break;
			case 8:
				getAdView();
				break;
			default:
				break;
			}
		}
	}
	
}

package com.ixrivex.android.manager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.service.DownloadCpaService;
import com.ixrivex.android.apis.GetAdIdolListRequest;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.GdtApiPriorityToLocation;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamIdolGDTOpenSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.HTTP;

/**
 * Singleton that is also the SDK's NativeADUnifiedListener, so onADLoaded and onNoAD arrive on
 * this one instance whichever location started the load; every listener lookup goes through the
 * static mADListenerMap.
 */
@Deprecated
public class AdvertisementManager implements NativeADUnifiedListener {
	
	private static final String TAG = "AdvertisementManager";

	/**
	 * Created lazily by getInstance; the private constructor is the only place that creates the
	 * listener map.
	 */
	private static AdvertisementManager sAdvertisementManager = null;
	
	/**
	 * Built on the first SDK load and reused by every later load, so its placement id is fixed by
	 * the ad_location of that first call.
	 */
	NativeUnifiedAD nativeAD;
	/**
	 * Set to false after each SDK load is started and to true by onADLoaded; the timeout message
	 * reads it to decide whether to report onNoAD(0).
	 */
	private boolean initGdtSDKAdDone = false;
	/**
	 * Request parameters copied into every server request when the request thread runs; until
	 * initRequestParam is called they stay 0 or null, so for example dvw is sent as "0".
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private String adid;
	
	/**
	 * Static map from location key to listener; put replaces an earlier listener under the same
	 * key. In most dispatches key 7 also covers locations 17 and 11, key 6 covers 2, and key 21
	 * covers 8, while any other key must equal the location exactly.
	 */
	private static Map<Integer, AdvertisementManagerListener> mADListenerMap = null;
	
	/**
	 * Location of the most recent start or init call. The SDK load callback and the timeout read
	 * it when they are delivered, not when the request was made, so a newer call for another
	 * location redirects them.
	 */
	private int ad_location;
	/**
	 * Strings stored in adPriorityAndState and passed to onAdPriorityAndStateInit: ONLY_API when
	 * SDK ads are off or DEBUG_LINKACTIVE is set, and API_FIRST or SDK_FIRST after comparing the
	 * two priorities.
	 */
	public static final String SDK_FIRST = "sdk_first";
	public static final String API_FIRST = "api_first";
	public static final String ONLY_SDK = "only_sdk";
	public static final String ONLY_API = "only_api";
	/**
	 * Last priority decision made by the initial-load paths; it is public and overwritten on each
	 * evaluation, and the load-more path does not touch it.
	 */
	public String adPriorityAndState;
	
	public static final int GET_12AD_DELAY = 3000;//3000毫秒
	/**
	 * Time in milliseconds between starting an SDK load and checking whether it has answered.
	 */
	private static final int INIT_GDT_SDK_TIMEOUT_DELAYED = 3000;//3000毫秒
	/**
	 * The what code of the delayed timeout message; doHandlerStuff ignores any message with
	 * another code.
	 */
	private static final int INIT_GDT_SDK_TIMEOUT = 101470;
	
	/**
	 * Carries the delayed timeout message back to doHandlerStuff on this instance.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Static nested handler, so it holds no implicit reference to the manager; it reaches the
	 * manager only through the reference passed to WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<AdvertisementManager> {
		
		public myHandler(AdvertisementManager reference) {
			super(reference);
		}

		@Override
		public void handleMessage(AdvertisementManager reference, Message msg) {
			
			// Every message is forwarded, and doHandlerStuff does the filtering by what.
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Runs when the 3000 ms SDK timeout expires. If onADLoaded has not set initGdtSDKAdDone, each
	 * listener that matches the current ad_location gets onNoAD(0). Example: with ad_location 17
	 * and keys {7, 17}, key 7 matches through its group and key 17 matches by equality, so both
	 * receive onNoAD(0).
	 */
	public void doHandlerStuff(Message msg) {
		
		if(msg.what == INIT_GDT_SDK_TIMEOUT) {
			
			Logger.LOG(TAG, ">>>+++INIT_GDT_SDK_TIMEOUT+++>>>");
			
			// A load that already succeeded turns this timeout into a no-op.
			if(!initGdtSDKAdDone) {
				
				if(mADListenerMap != null && mADListenerMap.size() > 0) {
					
					// Grouping rule used throughout the file: key 7 stands for locations 7, 17 and
					// 11, key 6 for 6 and 2, key 21 for 21 and 8, and any other key must equal
					// ad_location. Because the branches are else-if, key 7 never takes the
					// exact-match branch.
					for(int key: mADListenerMap.keySet()) {
						
						if(key == 7) {
							if(ad_location == 7
									|| ad_location == 17
									|| ad_location == 11) {
							
								mADListenerMap.get(key).onNoAD(0);
							}
							
						} else if(key == 6) {
							if(ad_location == 6
									|| ad_location == 2){
							
								mADListenerMap.get(key).onNoAD(0);
							}
							
						} else if(key == 21) {
							if(ad_location == 21
									|| ad_location == 8){
							
								mADListenerMap.get(key).onNoAD(0);
							}
						} else if(key == ad_location){
							mADListenerMap.get(key).onNoAD(0);
						}
					}
				}
			}
		}
	}

	/**
	 * Registers or replaces the listener for a location key. A listener stored under a grouped
	 * key, for example 6, also hears results for the locations grouped with it, for example 2.
	 */
	public void setOnAdvertisementManagerListener(AdvertisementManagerListener adListener, int ad_location) {
		
		mADListenerMap.put(ad_location, adListener);
	}
	
	/**
	 * Returns the live static map rather than a copy, so changes made by a caller affect all later
	 * dispatches.
	 */
	public Map<Integer, AdvertisementManagerListener> getmADListenerMap() {
		return mADListenerMap;
	}

	/**
	 * The static map is created here, so it already exists before any instance method can write to
	 * it.
	 */
	private AdvertisementManager() {

		mADListenerMap = new HashMap<>();
	}

	/**
	 * Double-checked creation under the class lock, so only one manager and one listener map are
	 * built.
	 */
	public static AdvertisementManager getInstance() {
		if (sAdvertisementManager == null) {
			synchronized (AdvertisementManager.class) {
				if (sAdvertisementManager == null) {
					sAdvertisementManager = new AdvertisementManager();
				}
			}
		}
		return sAdvertisementManager;
	}
	
	/**
	 * Callbacks a screen implements to receive results for its location. onADloaded fires on SDK
	 * success and onNoAD with 0 on the SDK timeout. The onAdIdolRequest pair fires for initial
	 * server requests or a missing priority config, the More pair for load-more requests, and
	 * onAdPriorityAndStateInit when the initial-load source is decided.
	 */
	public interface AdvertisementManagerListener {
		
		/**
         * 广告加载成功
         */
		void onADloaded(List<NativeUnifiedADData> nativeADlist);
		
		/**
         * 广告加载失败
         */
		void onNoAD(int adErrorCode);

		/**
		 * Receives the location the request was made for, which can differ from the listener's
		 * key; for example key 6 receives location 2 results.
		 */
		void onAdIdolRequestOnComplete(GetAdIdolListResponse response, int ad_location);

		void onAdIdolRequestonRestException(RestException e);

		/**
		 * The isLoadMore value here comes from LoadMoreAdIdolDataTask.onLoadMore, which that
		 * task's run sets to true before sending the request.
		 */
		void onAdIdolRequestMoreOnComplete(GetAdIdolListResponse response, boolean isLoadMore);

		void onAdIdolRequestMoreOnRestException(RestException e);

		/**
		 * Called with SDK_FIRST, API_FIRST or ONLY_API before the request starts, and only for the
		 * key that equals ad_location.
		 */
		void onAdPriorityAndStateInit(String state);
		
		void onADError(NativeUnifiedADData ad, int error);
		
		void onADStatusChanged(NativeUnifiedADData ad); 

	}
	
	/**
	 * Stores the screen metrics and ad id that go into every server request. Call it before any
	 * start method, because the request threads read these fields when they run.
	 */
	public void initRequestParam(float density, int deviceWidth, int deviceHeight, String adid) {

		this.density = density;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.adid = adid;
	}
	
	/**
	 * Entry point that chooses by containIdolAd. True runs the priority check for locationId;
	 * false skips it and starts a server request at once, using the user agent from IdolUtil.
	 * startID and messageID reach the server request either way.
	 */
	public void startInitAdIdolDataTask(String startID, String messageID, int ad_location, String locationId, boolean containIdolAd) {
		
		this.ad_location = ad_location;
		
		if(containIdolAd) {
			
			startInitAdIdolDataTask(startID, messageID, ad_location, locationId);

		} else {

			initAdIdolDataTask(startID, messageID, ad_location, IdolUtil.getwebViewuserAgent());
		}
	}
	
	/**
	 * Load-more counterpart: true runs the load-more priority check for locationId, and false
	 * starts a load-more server request directly.
	 */
	public void startInitMoreAdIdolDataTask(boolean isLoadMore, int ad_location, String locationId, boolean containIdolAd) {
		
		this.ad_location = ad_location;
		
		if(containIdolAd) {
			
			startInitMoreAdIdolDataTask(isLoadMore, ad_location, locationId);

		} else {

			initMoreAdIdolDataTask(isLoadMore, ad_location, IdolUtil.getwebViewuserAgent());
		}
	}
	
	/**
	 * Chooses the source for a load-more request from locationId's stored priorities. Unlike the
	 * initial path, SDK enablement comes from getNeedGDTAdParam and not from the per-location open
	 * state, and no onAdPriorityAndStateInit is sent. SDK off or DEBUG_LINKACTIVE gives a
	 * load-more server request; otherwise the location's open state picks either an SDK load of
	 * one ad or a server request.
	 */
	public void startInitMoreAdIdolDataTask(boolean isLoadMore, int ad_location, String locationId){
		
		this.ad_location = ad_location;
		//这里插入优先级接口
		Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>>");
		// A WebView is built only to read its default user agent for the request; Android expects
		// WebView use on the UI thread, which ties this method to that thread.
		WebView webView = new WebView(IdolApplication.getContext());
		String webViewuserAgent = webView.getSettings().getUserAgentString();

		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask webViewuserAgent ==" + webViewuserAgent);
		
		GdtApiPriorityToLocation gdtApiPriority = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().getGdtApiPriority(IdolApplication.getContext(), locationId);
		// With no stored priority config for locationId no request is made, and matching listeners
		// get onAdIdolRequestMoreOnRestException. On this path key 7 has no group, so it only
		// matches location 7 exactly.
		if(gdtApiPriority == null) {
			
			RestException error = new RestException("gdtApiPriority == null");
			
			if(mADListenerMap != null && mADListenerMap.size() > 0) {
				
				for(int key: mADListenerMap.keySet()) {
					
					if(key == 6) {
						if(ad_location == 6
								|| ad_location == 2){
						
							mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
						}
						
					} else if(key == 21) {
						if(ad_location == 21
								|| ad_location == 8){
						
							mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
						}
					} else if(key == ad_location){
						mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
					}
				}
			}
			
			return;
		}
		
		int containcooTekAdPriority = gdtApiPriority.getGdtPriority();
		// Global SDK switch read from stored params; NEED_AD_COOTEK forces it to true just below.
		boolean containcooTekAd = IdolOpenManuParamSharedPreference.getInstance().getNeedGDTAdParam(IdolApplication.getContext());
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containcooTekAdPriority ==" + containcooTekAdPriority);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containcooTekAd ==" + containcooTekAd);
		if(IdolGlobalConfig.NEED_AD_COOTEK){
			containcooTekAd = true;
		}
		Logger.LOG(TAG, ">>>>>++++++++++++++++++++++++startInitAdIdolDataTask containcooTekAd ==" + containcooTekAd);
		int containIdolAdPriority = gdtApiPriority.getApiPriority();
		boolean containIdolAd = IdolOpenManuParamSharedPreference.getInstance().getNeedIdolAdParam(IdolApplication.getContext());
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containIdolAdPriority ==" + containIdolAdPriority);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containIdolAd ==" + containIdolAd);
		// DEBUG_LINKACTIVE forces server-only ads even when SDK ads are enabled.
		if(IdolGlobalConfig.DEBUG_LINKACTIVE || !containcooTekAd) {
			
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask !containcooTekAd>>>>>>");
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask 关闭SDK广告>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++timerTask 仅展示服务器广告++++++>>>>>>");
			
			initMoreAdIdolDataTask(isLoadMore, ad_location, webViewuserAgent);
			
		} else {
			
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask containcooTekAd>>>>>>");
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask !containcooTekAd - 包含SDK广告>>>>>>");
			
			// The higher number wins, and a tie goes to the else branch. Example: api 5 and gdt 2
			// take this branch; api 3 and gdt 3 go to the SDK-preferred branch.
			if(containIdolAdPriority > containcooTekAdPriority) {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask containIdolAdPriority > containcooTekAdPriority++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 优先展示服务器广告++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 切换展示SDK广告++++++>>>>>>");
				
				// With the server preferred, the SDK is still used when NEED_AD_COOTEK is set and
				// the location's GDT open state is on; in every other case the server request
				// runs.
				if(IdolGlobalConfig.NEED_AD_COOTEK) {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask NEED_AD_COOTEK++++++>>>>>>");
					
					boolean containGDTAdState = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
					
					if(containGDTAdState) {
						
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++containGDTAd++++++>>>>>>");
						
						// Loads one SDK ad; the result arrives through onADLoaded or through the
						// timeout.
						initAdIdolSDKDataTask(1, ad_location);
						
					} else {
						
						initMoreAdIdolDataTask(isLoadMore, ad_location, webViewuserAgent);
					}
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask !NEED_AD_COOTEK++++++>>>>>>");
					
					initMoreAdIdolDataTask(isLoadMore, ad_location, webViewuserAgent);
				}
				
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask containIdolAdPriority <= containcooTekAdPriority++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 优先展示SDK广告++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 切换展示服务器广告++++++>>>>>>");
				
				// With the SDK preferred, the location's open state alone decides between an SDK
				// load and a server request.
				boolean containGDTAdState = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
				
				if(containGDTAdState) {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++containGDTAd++++++>>>>>>");
					
					initAdIdolSDKDataTask(1, ad_location);
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++!initAdIdolDataTask++++++>>>>>>");
					
					initMoreAdIdolDataTask(isLoadMore, ad_location, webViewuserAgent);
				}
			}
		}
		
	}
	
	/**
	 * Priority check for an initial load. It reads the location's priority config and sends a
	 * decision string to the listener whose key equals ad_location. It then starts either an SDK
	 * load of one ad or a server request that carries startID and messageID. The debug toasts
	 * appear only when DEBUG_IDOL_AD is set.
	 */
	public void startInitAdIdolDataTask(String startID, String messageID, int ad_location, String locationId){
		
		if(IdolGlobalConfig.DEBUG_IDOL_AD) {
			UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager startInitAdIdolDataTask==");
		}
		
		this.ad_location = ad_location;
		
		//这里插入优先级接口
		Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>> +ad_location =" + ad_location);
		// Same user-agent trick as the load-more path, with the same UI-thread requirement.
		WebView webView = new WebView(IdolApplication.getContext());
		String webViewuserAgent = webView.getSettings().getUserAgentString();

		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask webViewuserAgent ==" + webViewuserAgent);
		
		GdtApiPriorityToLocation gdtApiPriority = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().getGdtApiPriority(IdolApplication.getContext(), locationId);
		
		if(IdolGlobalConfig.DEBUG_IDOL_AD) {
			UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager gdtApiPriority==" + gdtApiPriority);
		}
		
		// A missing priority config ends the call here, and the initial-request exception callback
		// goes to matching listeners.
		if(gdtApiPriority == null) {
			
			RestException error = new RestException("gdtApiPriority == null");
			
			if(mADListenerMap != null && mADListenerMap.size() > 0) {
				
				for(int key: mADListenerMap.keySet()) {
					
					if(key == 6) {
						if(ad_location == 6
								|| ad_location == 2){
						
							mADListenerMap.get(key).onAdIdolRequestonRestException(error);
						}
						
					} else if(key == 21) {
						if(ad_location == 21
								|| ad_location == 8){
						
							mADListenerMap.get(key).onAdIdolRequestonRestException(error);
						}
					} else if(key == ad_location){
						mADListenerMap.get(key).onAdIdolRequestonRestException(error);
					}
				}
			}
			
			return;
		}
		
		if(IdolGlobalConfig.DEBUG_IDOL_AD) {
			UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager gdtApiPriority done+++>>>");
		}
		
		int containcooTekAdPriority = gdtApiPriority.getGdtPriority();
		// SDK enablement here is the location's GDT open state. The later open-state checks in
		// both branches re-read the same value, so they only change the outcome when
		// NEED_AD_COOTEK has forced this one to true.
		boolean containcooTekAd = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containcooTekAdPriority ==" + containcooTekAdPriority);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containcooTekAd ==" + containcooTekAd);
		if(IdolGlobalConfig.NEED_AD_COOTEK){
			containcooTekAd = true;
		}
		Logger.LOG(TAG, ">>>>>++++++++++++++++++++++++startInitAdIdolDataTask containcooTekAd ==" + containcooTekAd);
		int containIdolAdPriority = gdtApiPriority.getApiPriority();
		// Logged through android.util.Log directly, apart from the Logger calls around it.
		Log.e(TAG, "startInitAdIdolDataTask: " + locationId + ",gdt = " + containcooTekAdPriority + ",api = " + containIdolAdPriority);
		boolean containIdolAd = IdolOpenManuParamSharedPreference.getInstance().getNeedIdolAdParam(IdolApplication.getContext());
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containIdolAdPriority ==" + containIdolAdPriority);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containIdolAd ==" + containIdolAd);
		if(IdolGlobalConfig.DEBUG_LINKACTIVE || !containcooTekAd) {
			
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask !containcooTekAd>>>>>>");
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask 关闭SDK广告>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++timerTask 仅展示服务器广告++++++>>>>>>");
			if(IdolGlobalConfig.DEBUG_IDOL_AD) {
				UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager !containcooTekAd +++>>>");
			}
			// The decision is published before the request starts, so the listener knows the
			// source order when results come back.
			adPriorityAndState = ONLY_API;
			// Only the listener whose key equals ad_location hears the decision; grouped keys such
			// as 6 for location 2 are not told.
			for(int key: mADListenerMap.keySet()) {
				if(key == ad_location) {
					mADListenerMap.get(key).onAdPriorityAndStateInit(adPriorityAndState);
				}
			}
			
			initAdIdolDataTask(startID, messageID, ad_location, webViewuserAgent);
			
		} else {
			
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask containcooTekAd>>>>>>");
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask !containcooTekAd - 包含SDK广告>>>>>>");
			if(IdolGlobalConfig.DEBUG_IDOL_AD) {
				UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager containcooTekAd +++>>>");
			}
			
			if(containIdolAdPriority > containcooTekAdPriority) {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask containIdolAdPriority > containcooTekAdPriority++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 优先展示服务器广告++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 切换展示SDK广告++++++>>>>>>");
				if(IdolGlobalConfig.DEBUG_IDOL_AD) {
					UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager containIdolAdPriority > containcooTekAdPriority +++>>>");
				}
				// Server preferred, with the SDK possibly used instead below.
				adPriorityAndState = API_FIRST;
				for(int key: mADListenerMap.keySet()) {
					if(key == ad_location) {
						mADListenerMap.get(key).onAdPriorityAndStateInit(adPriorityAndState);
					}
				}
				
				if(IdolGlobalConfig.NEED_AD_COOTEK) {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask NEED_AD_COOTEK++++++>>>>>>");
					if(IdolGlobalConfig.DEBUG_IDOL_AD) {
						UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager startInitAdIdolDataTask NEED_AD_COOTEK+++>>>");
					}
					
					// A null locationId skips the open-state lookup and falls back to the server
					// request.
					if(locationId != null) {
						boolean containGDTAdState = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
						
						if(containGDTAdState) {
							
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++containGDTAd++++++>>>>>>");
							
							initAdIdolSDKDataTask(1, ad_location);
							
						} else {
							
							initAdIdolDataTask(startID, messageID, ad_location, webViewuserAgent);
						}
					} else {
						initAdIdolDataTask(startID, messageID, ad_location, webViewuserAgent);
					}
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask !NEED_AD_COOTEK++++++>>>>>>");
					if(IdolGlobalConfig.DEBUG_IDOL_AD) {
						UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager startInitAdIdolDataTask !NEED_AD_COOTEK+++>>>");
					}
					
					initAdIdolDataTask(startID, messageID, ad_location, webViewuserAgent);
				}
				
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask containIdolAdPriority <= containcooTekAdPriority++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 优先展示SDK广告++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 切换展示服务器广告++++++>>>>>>");
				if(IdolGlobalConfig.DEBUG_IDOL_AD) {
					UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager containIdolAdPriority <= containcooTekAdPriority +++>>>");
				}
				// The open state is read before the decision is published and used only after it.
				boolean containGDTAdState = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
				adPriorityAndState = SDK_FIRST;
				for(int key: mADListenerMap.keySet()) {
					if(key == ad_location) {
						mADListenerMap.get(key).onAdPriorityAndStateInit(adPriorityAndState);
					}
				}
				
				if(containGDTAdState) {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++containGDTAd++++++>>>>>>");
					if(IdolGlobalConfig.DEBUG_IDOL_AD) {
						UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager containGDTAd initAdIdolSDKDataTask +++>>>");
					}
					
					initAdIdolSDKDataTask(1, ad_location);
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++!initAdIdolDataTask++++++>>>>>>");
					if(IdolGlobalConfig.DEBUG_IDOL_AD) {
						UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager !initAdIdolDataTask initAdIdolDataTask +++>>>");
					}
					
					initAdIdolDataTask(startID, messageID, ad_location, webViewuserAgent);
				}
			}
		}
		
	}
	
	/**
	 * Background thread that builds the full initial-load request from device and context values
	 * and routes the server response to listeners by location group. It captures ad_location,
	 * startID and messageID when it is constructed, so later changes to the outer ad_location
	 * field do not change where its results go.
	 */
	class InitAdIdolDataTask extends Thread {

		private String defaultUserAgent;
		private int ad_location;
		private RestHttpUtil restHttpUtil;
		private String startID;
		private String messageID; 
		
		public String getDefaultUserAgent() {
			return defaultUserAgent;
		}

		public void setDefaultUserAgent(String defaultUserAgent) {
			this.defaultUserAgent = defaultUserAgent;
		}

		
		public int getAd_location() {
			return ad_location;
		}

		public void setAd_location(int ad_location) {
			this.ad_location = ad_location;
		}

		/**
		 * Fetches the shared RestHttpUtil on the constructing thread, so run only builds and sends
		 * the request.
		 */
		public InitAdIdolDataTask(String defaultUserAgent, int ad_location, String startID, String messageID) {
			this.defaultUserAgent = defaultUserAgent;
			this.ad_location = ad_location;
			this.startID = startID;
			this.messageID = messageID;
			restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
		}

		/**
		 * Gathers the channel, device identifiers, network, screen, build, location and language
		 * values, builds GetAdIdolListRequest and sends it with RestHttpUtil. Nothing is returned;
		 * results reach only the listeners.
		 */
		@Override
		public void run() {
			super.run();
			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext());
			String imsi = IdolUtil.getIMSI(IdolApplication.getContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelid);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			// debug is 0 normally; under DEBUG_LINKACTIVE it becomes 1 and the action is replaced
			// by the fixed test action.
			int debug = 0;
			Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
			
			//广告类型
			String action = IdolUtil.getAdPlatform();
			Logger.LOG(TAG, ">>>>>++++++action ==" + action);
			
			if(IdolGlobalConfig.DEBUG_LINKACTIVE) {
				
				debug = 1;
				Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
				
				action = "test";
				Logger.LOG(TAG, ">>>>>++++++action ==" + action);
			}
			
			//				version
			String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
			Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);
			
			//	操作系统ID
			String platform = "android";
			Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);
			
			//	联网类型
			int net = NetworkUtil.getCurrentNetworkType();
			Logger.LOG(TAG, ">>>>>++++++net ==" + net);
			
			//				操作系统宽
			int dvw = deviceWidth;
			Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);
			
			//				操作系统高
			int dvh = deviceHeight;
			Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);
			
			// aaid, idfa, brk, openudid, gpid and ifa are always null in this request, and uid is
			// always "0".
			String aaid = null;
			Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);
			
			String model = Build.MODEL;
			Logger.LOG(TAG, ">>>>>++++++model ==" + model);
			
			String brand = Build.BRAND;
			Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);
			
			String dn = Build.USER;
			Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);
			
			String osv = Build.VERSION.RELEASE;
			Logger.LOG(TAG, ">>>>>++++++osv ==" + osv);
			
			String ssid = NetworkUtil.getWifiSsid();
			Logger.LOG(TAG, ">>>>>++++++ssid ==" + ssid);
			
			String tzid = null;
			//	移动运营商
			String operator = NetworkUtil.getProvider();
			Logger.LOG(TAG, ">>>>>++++++operator ==" + operator);
			
			String idfa = null;
			Logger.LOG(TAG, ">>>>>++++++idfa ==" + idfa);
			
			String brk = null;
			Logger.LOG(TAG, ">>>>>++++++brk ==" + brk);
			
			String openudid = null;
			Logger.LOG(TAG, ">>>>>++++++openudid ==" + openudid);
			
			String vendor = Build.MANUFACTURER;
			Logger.LOG(TAG, ">>>>>++++++vendor ==" + vendor);
			
			// The outer density float is sent as text, for example 2.75f becomes "2.75".
			String density = AdvertisementManager.this.density + "";
			
			String uid = "0";
			
			// Coordinates are sent only when strictly positive. 0.0 or any negative value, such as
			// latitude -33.9, leaves the string null.
			double latvalue = IdolUtil.getLocationLatitude();
			String latstr = null;
			if(latvalue > 0) {
				latstr = latvalue + "";
			}
			Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
			Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);
			
			double lonvalue = IdolUtil.getLocationLongitude();
			String lonstr = null;
			if(lonvalue > 0) {
				lonstr = lonvalue + "";
			}
			Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
			Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);
			
			String lan = null;
			// Guards the language lookup, so a missing context or configuration leaves lan null
			// instead of stopping the request.
			try {
				
				if(IdolApplication.getContext() != null
						&& IdolApplication.getContext().getResources() != null
						&& IdolApplication.getContext().getResources().getConfiguration() != null){
					
					Locale locale = IdolApplication.getContext().getResources().getConfiguration().locale;
					if(locale != null){
						lan = locale.getLanguage();
					}
				}
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			
			Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);
						
			String gpid = null;
			Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);
			
			String ifa = null;
			Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);
			
			//表示是否使用SSL/TLS协议
			String secure = "0";
			Logger.LOG(TAG, ">>>>>++++++secure ==" + secure);
			
			String ua = defaultUserAgent;//设备的浏览器信息
			Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);

			
			// Positional builder, so the argument order must match the Builder constructor. This
			// initial request passes startID and messageID, followed by the OAID from DeviceUtils.
			GetAdIdolListRequest request = new GetAdIdolListRequest.Builder(chanelid, imei, imsi, mac, ad_location, debug, action, idol_version,
					platform, net + "", dvw + "", dvh + "", adid, aaid, model, brand, dn,
					osv, ssid, operator, idfa, brk, openudid, vendor, density, uid, latstr, lonstr, lan, gpid, ifa, secure, ua, startID, messageID, DeviceUtils.getOaid()).create();
			
			// Both callbacks route by the location captured in this task, not by the outer field.
			restHttpUtil.request(request, new ResponseListener<GetAdIdolListResponse>() {

				@Override
				public void onComplete(GetAdIdolListResponse response) {
					Logger.LOG(TAG, ">>>>>++++++response ==" + response);
					
					// onComplete uses only the 6 and 21 groups, so key 7 matches location 7 alone
					// here, while onRestException below also routes 17 and 11 to key 7.
					if(mADListenerMap != null && mADListenerMap.size() > 0) {
						
						for(int key: mADListenerMap.keySet()) {
							
							if(key == 6) {
								if(ad_location == 6
										|| ad_location == 2){
								
									mADListenerMap.get(key).onAdIdolRequestOnComplete(response, ad_location);
								}
								
							} else if(key == 21) {
								if(ad_location == 21
										|| ad_location == 8){
								
									mADListenerMap.get(key).onAdIdolRequestOnComplete(response, ad_location);
								}
							} else if(key == ad_location){
								mADListenerMap.get(key).onAdIdolRequestOnComplete(response, ad_location);
							}
						}
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>++++++RestException error ==" + error.toString());
					
					if(mADListenerMap != null && mADListenerMap.size() > 0) {
						
						for(int key: mADListenerMap.keySet()) {
							
							// On failure, key 7 also covers locations 17 and 11, as in the timeout
							// dispatch.
							if(key == 7) {
								if(ad_location == 7
										|| ad_location == 17
										|| ad_location == 11){
								
									mADListenerMap.get(key).onAdIdolRequestonRestException(error);
								}
								
							} else if(key == 6) {
								if(ad_location == 6
										|| ad_location == 2){
								
									mADListenerMap.get(key).onAdIdolRequestonRestException(error);
								}
								
							} else if(key == 21) {
								if(ad_location == 21
										|| ad_location == 8){
								
									mADListenerMap.get(key).onAdIdolRequestonRestException(error);
								}
							} else if(key == ad_location){
								mADListenerMap.get(key).onAdIdolRequestonRestException(error);
							}
						}
					}
				}
			});
		}

	}
	
	/**
	 * Overload for a caller-supplied user agent; when the SDK is chosen it loads a single ad.
	 */
	public void startAdIdolDataTask(String startID, String messageID, int ad_location, String locationId, String userAgent){
		startAdIdolDataTask(startID, messageID, ad_location, locationId, userAgent, 1);
	}
	
	/**
	 * Same decision as the four-argument startInitAdIdolDataTask, but it builds no WebView, so it
	 * does not depend on the UI thread for that. It forwards count to the SDK load, so several
	 * native ads can be requested at once.
	 */
	public void startAdIdolDataTask(String startID, String messageID, int ad_location, String locationId, String userAgent, int count){
		
		this.ad_location = ad_location;
		
		//这里插入优先级接口
		Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>> +ad_location ="+ad_location );
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask webViewuserAgent ==" + userAgent);
		
		GdtApiPriorityToLocation gdtApiPriority = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().getGdtApiPriority(IdolApplication.getContext(), locationId);
		// A missing priority config stops here and reports through the initial-request exception
		// callback.
		if(gdtApiPriority == null) {
			
			RestException error = new RestException("gdtApiPriority == null");
			
			if(mADListenerMap != null && mADListenerMap.size() > 0) {
				
				for(int key: mADListenerMap.keySet()) {
					
					if(key == 6) {
						if(ad_location == 6
								|| ad_location == 2){
						
							mADListenerMap.get(key).onAdIdolRequestonRestException(error);
						}
						
					} else if(key == 21) {
						if(ad_location == 21
								|| ad_location == 8){
						
							mADListenerMap.get(key).onAdIdolRequestonRestException(error);
						}
					} else if(key == ad_location){
						mADListenerMap.get(key).onAdIdolRequestonRestException(error);
					}
				}
			}
			
			return;
		}
		
		int containcooTekAdPriority = gdtApiPriority.getGdtPriority();
		// SDK enablement is the per-location open state, which NEED_AD_COOTEK overrides just
		// below.
		boolean containcooTekAd = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containcooTekAdPriority ==" + containcooTekAdPriority);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containcooTekAd ==" + containcooTekAd);
		if(IdolGlobalConfig.NEED_AD_COOTEK){
			containcooTekAd = true;
		}
		Logger.LOG(TAG, ">>>>>++++++++++++++++++++++++startInitAdIdolDataTask containcooTekAd ==" + containcooTekAd);
		int containIdolAdPriority = gdtApiPriority.getApiPriority();
		Log.e(TAG, "startInitAdIdolDataTask: " + locationId + ",gdt = " + containcooTekAdPriority + ",api = " + containIdolAdPriority);
		boolean containIdolAd = IdolOpenManuParamSharedPreference.getInstance().getNeedIdolAdParam(IdolApplication.getContext());
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containIdolAdPriority ==" + containIdolAdPriority);
		Logger.LOG(TAG, ">>>>>++++++startInitAdIdolDataTask containIdolAd ==" + containIdolAd);
		// SDK off or DEBUG_LINKACTIVE means server only, with ONLY_API published first.
		if(IdolGlobalConfig.DEBUG_LINKACTIVE || !containcooTekAd) {
			
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask !containcooTekAd>>>>>>");
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask 关闭SDK广告>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++timerTask 仅展示服务器广告++++++>>>>>>");
			adPriorityAndState = ONLY_API;
			for(int key: mADListenerMap.keySet()) {
				if(key == ad_location) {
					mADListenerMap.get(key).onAdPriorityAndStateInit(adPriorityAndState);
				}
			}
			
			initAdIdolDataTask(startID, messageID, ad_location, userAgent);
			
		} else {
			
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask containcooTekAd>>>>>>");
			Logger.LOG(TAG, ">>>>>>+++++startInitAdIdolDataTask timerTask !containcooTekAd - 包含SDK广告>>>>>>");
			
			// Strictly higher API priority prefers the server; ties prefer the SDK.
			if(containIdolAdPriority > containcooTekAdPriority) {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask containIdolAdPriority > containcooTekAdPriority++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 优先展示服务器广告++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 切换展示SDK广告++++++>>>>>>");
				adPriorityAndState = API_FIRST;
				for(int key: mADListenerMap.keySet()) {
					if(key == ad_location) {
						mADListenerMap.get(key).onAdPriorityAndStateInit(adPriorityAndState);
					}
				}
				
				if(IdolGlobalConfig.NEED_AD_COOTEK) {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask NEED_AD_COOTEK++++++>>>>>>");
					
					// Without a locationId there is no open state to check, so the server request
					// runs.
					if(locationId != null) {
						boolean containGDTAdState = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
						
						if(containGDTAdState) {
							
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++containGDTAd++++++>>>>>>");
							
							// count passes straight to loadData, for example 3 asks the SDK for
							// three ads.
							initAdIdolSDKDataTask(count, ad_location);
							
						} else {
							
							initAdIdolDataTask(startID, messageID, ad_location, userAgent);
						}
					} else {
						initAdIdolDataTask(startID, messageID, ad_location, userAgent);
					}
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask !NEED_AD_COOTEK++++++>>>>>>");
					
					initAdIdolDataTask(startID, messageID, ad_location, userAgent);
				}
				
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask containIdolAdPriority <= containcooTekAdPriority++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 优先展示SDK广告++++++>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitAdIdolDataTask timerTask 切换展示服务器广告++++++>>>>>>");
				// With the SDK preferred, the open state alone picks between the SDK load and the
				// server request.
				boolean containGDTAdState = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), locationId);
				adPriorityAndState = SDK_FIRST;
				for(int key: mADListenerMap.keySet()) {
					if(key == ad_location) {
						mADListenerMap.get(key).onAdPriorityAndStateInit(adPriorityAndState);
					}
				}
				
				if(containGDTAdState) {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++containGDTAd++++++>>>>>>");
					
					initAdIdolSDKDataTask(count, ad_location);
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++!initAdIdolDataTask++++++>>>>>>");
					
					initAdIdolDataTask(startID, messageID, ad_location, userAgent);
				}
			}
		}
		
	}

	/**
	 * Load-more variant of the request thread. It sends the same fields as InitAdIdolDataTask, but
	 * with null startID and messageID and without the DEBUG_LINKACTIVE override of debug and
	 * action. Its results go through the More callbacks.
	 */
	class LoadMoreAdIdolDataTask extends Thread {

		private String defaultUserAgent;
		private int ad_location;
		private final RestHttpUtil restHttpUtil;
		private boolean onLoadMore;
		
		public String getDefaultUserAgent() {
			return defaultUserAgent;
		}

		public void setDefaultUserAgent(String defaultUserAgent) {
			this.defaultUserAgent = defaultUserAgent;
		}

		/**
		 * Captures the user agent and location for this request; the onLoadMore argument is
		 * replaced when run starts.
		 */
		public LoadMoreAdIdolDataTask(String defaultUserAgent, int ad_location, boolean onLoadMore) {
			this.defaultUserAgent = defaultUserAgent;
			this.ad_location = ad_location;
			this.onLoadMore = onLoadMore;
			restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
		}

		@Override
		public void run() {
			super.run();
			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext());
			String imsi = IdolUtil.getIMSI(IdolApplication.getContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelid);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			// Overwrites the constructor value, so listeners always receive isLoadMore true from
			// this task.
			onLoadMore = true;
			Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);
			int debug = 0;
			Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
			
			//广告类型
			String action = IdolUtil.getAdPlatform();
			Logger.LOG(TAG, ">>>>>++++++action ==" + action);
			
			//				version
			String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
			Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);
			
			//	操作系统ID
			String platform = "android";
			Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);
			
			//	联网类型
			int net = NetworkUtil.getCurrentNetworkType();
			Logger.LOG(TAG, ">>>>>++++++net ==" + net);
			
			//				操作系统宽
			int dvw = deviceWidth;
			Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);
			
			//				操作系统高
			int dvh = deviceHeight;
			Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);
			
			String aaid = null;
			Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);
			
			String model = Build.MODEL;
			Logger.LOG(TAG, ">>>>>++++++model ==" + model);
			
			String brand = Build.BRAND;
			Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);
			
			String dn = Build.USER;
			Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);
			
			String osv = Build.VERSION.RELEASE;
			Logger.LOG(TAG, ">>>>>++++++osv ==" + osv);
			
			String ssid = NetworkUtil.getWifiSsid();
			Logger.LOG(TAG, ">>>>>++++++ssid ==" + ssid);
			
			String tzid = null;
			//	移动运营商
			String operator = NetworkUtil.getProvider();
			Logger.LOG(TAG, ">>>>>++++++operator ==" + operator);
			
			String idfa = null;
			Logger.LOG(TAG, ">>>>>++++++idfa ==" + idfa);
			
			String brk = null;
			Logger.LOG(TAG, ">>>>>++++++brk ==" + brk);
			
			String openudid = null;
			Logger.LOG(TAG, ">>>>>++++++openudid ==" + openudid);
			
			String vendor = Build.MANUFACTURER;
			Logger.LOG(TAG, ">>>>>++++++vendor ==" + vendor);
			
			// The outer density float is sent as text, as in the initial request.
			String density = AdvertisementManager.this.density + "";
			
			String uid = "0";
			
			// Only strictly positive coordinates are sent; zero or negative values leave the
			// strings null.
			double latvalue = IdolUtil.getLocationLatitude();
			String latstr = null;
			if(latvalue > 0) {
				latstr = latvalue + "";
			}
			Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
			Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);
			
			double lonvalue = IdolUtil.getLocationLongitude();
			String lonstr = null;
			if(lonvalue > 0) {
				lonstr = lonvalue + "";
			}
			Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
			Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);
			
			String lan = null;
			// A missing context or configuration leaves lan null rather than stopping the request.
			try {
				
				if(IdolApplication.getContext() != null
						&& IdolApplication.getContext().getResources() != null
						&& IdolApplication.getContext().getResources().getConfiguration() != null){
					
					Locale locale = IdolApplication.getContext().getResources().getConfiguration().locale;
					if(locale != null){
						lan = locale.getLanguage();
					}
				}
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			
			Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);
						
			String gpid = null;
			Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);
			
			String ifa = null;
			Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);
			
			//表示是否使用SSL/TLS协议
			String secure = "0";
			Logger.LOG(TAG, ">>>>>++++++secure ==" + secure);
			
			String ua = defaultUserAgent;//设备的浏览器信息
			Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);

			
			// The two nulls fill the startID and messageID positions of the builder.
			GetAdIdolListRequest request = new GetAdIdolListRequest.Builder(chanelid, imei, imsi, mac, ad_location, debug, action, idol_version,
					platform, net + "", dvw + "", dvh + "", adid, aaid, model, brand, dn,
					osv, ssid, operator, idfa, brk, openudid, vendor, density, uid, latstr, lonstr, lan, gpid, ifa, secure, ua, null, null, DeviceUtils.getOaid()).create();
			
			restHttpUtil.request(request, new ResponseListener<GetAdIdolListResponse>() {

				@Override
				public void onComplete(GetAdIdolListResponse response) {
					Logger.LOG(TAG, ">>>>>++++++response ==" + response);
					
					// Success uses only the 6 and 21 groups; key 7 matches location 7 alone.
					if(mADListenerMap != null && mADListenerMap.size() > 0) {
						
						for(int key: mADListenerMap.keySet()) {
							
							if(key == 6) {
								if(ad_location == 6
										|| ad_location == 2){
								
									mADListenerMap.get(key).onAdIdolRequestMoreOnComplete(response, onLoadMore);
								}
								
							} else if(key == 21) {
								if(ad_location == 21
										|| ad_location == 8){
								
									mADListenerMap.get(key).onAdIdolRequestMoreOnComplete(response, onLoadMore);
								}
							} else if(key == ad_location){
								mADListenerMap.get(key).onAdIdolRequestMoreOnComplete(response, onLoadMore);
							}
						}
					}
				}
				
				@Override
				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>++++++RestException ==" + error.toString());
					
					// Failure also routes locations 17 and 11 to key 7.
					if(mADListenerMap != null && mADListenerMap.size() > 0) {
						
						for(int key: mADListenerMap.keySet()) {
							
							if(key == 7) {
								if(ad_location == 7
										|| ad_location == 17
										|| ad_location == 11){
								
									mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
								}
								
							} else if(key == 6) {
								if(ad_location == 6
										|| ad_location == 2){
								
									mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
								}
								
							} else if(key == 21) {
								if(ad_location == 21
										|| ad_location == 8){
								
									mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
								}
							} else if(key == ad_location){
								mADListenerMap.get(key).onAdIdolRequestMoreOnRestException(error);
							}
						}
					}
				}
			});
		}

	}
	
	/**
	 * Records the location and starts one new InitAdIdolDataTask thread, so repeated calls send
	 * repeated requests.
	 */
	public void initAdIdolDataTask(String startID, String messageID, int ad_location, String userAgent){
		Logger.LOG(TAG, "initAdIdolDataTask  ad_location =" + ad_location);
		this.ad_location = ad_location;
		
		if(IdolGlobalConfig.DEBUG_IDOL_AD) {
			UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager initAdIdolDataTask==");
		}
		
		new InitAdIdolDataTask(userAgent, ad_location, startID, messageID).start();
	}
	
	/**
	 * Records the location and starts one new load-more thread per call.
	 */
	public void initMoreAdIdolDataTask(boolean isLoadMore, int ad_location, String userAgent){

		this.ad_location = ad_location;
		
		new LoadMoreAdIdolDataTask(userAgent, ad_location, isLoadMore).start();
	}
		
	/**
	 * Starts an SDK native ad load of count ads for ad_location. When THIRD_AD_OPEN is false it
	 * returns with no load, no timeout and no listener callback.
	 */
	public void initAdIdolSDKDataTask(int count, int ad_location){
		
		this.ad_location = ad_location;
		
		Logger.LOG(TAG, ">>>>>++++++++++++initAdIdolSDKDataTask==+ad_location =" + this.ad_location);
		
		if(IdolGlobalConfig.DEBUG_IDOL_AD) {
			UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager initAdIdolSDKDataTask==");
		}
		
		// This check comes after ad_location is recorded, so even a skipped load changes where
		// later SDK callbacks are routed.
		if(IdolGlobalConfig.THIRD_AD_OPEN == false) {
			return;
		}
		
		// The SDK object is built only once, and its placement id depends on the location of that
		// first call, with 2 or 24 selecting the article id. Example: a first call with location
		// 24 picks the article id, and a later call with location 6 still reuses that object.
		if(nativeAD == null) {
			
			Logger.LOG("AdvertisementManager", ">>>>>++++++++++++initAdIdolSDKDataTask nativeAD == null==");

			String adviewId = null;

			if(ad_location == 2
                    || ad_location == 24) {
				adviewId = "YOUR_GDT_ARTICLE_POS_ID";
			} else {
				adviewId = "YOUR_GDT_DEFAULT_POS_ID";
			}

			Logger.LOG("AdvertisementManager", ">>>>>++++++++++++initAdIdolSDKDataTask tencentAdserviceAdviewId==" + adviewId);

			// This manager is passed as the SDK listener, so results return to onADLoaded and
			// onNoAD below.
			nativeAD = new NativeUnifiedAD(IdolApplication.getContext(), "YOUR_GDT_APP_ID", adviewId, this);
		}
		
		
		nativeAD.loadData(count);
		// The flag is reset after loadData is called, so a success from an earlier load cannot
		// suppress this load's timeout.
		initGdtSDKAdDone = false;
		handler.sendEmptyMessageDelayed(INIT_GDT_SDK_TIMEOUT, INIT_GDT_SDK_TIMEOUT_DELAYED);//3秒SDK timeOut
	}

	/**
	 * SDK success callback. It marks the load done so the pending timeout does nothing, then
	 * passes the list to listeners matching the current ad_location field; here key 7 matches only
	 * location 7.
	 */
	@Override
	public void onADLoaded(List<NativeUnifiedADData> adList) {
		Logger.LOG(TAG, ">>>>>++++++++++++onADLoaded==");
		
		if(IdolGlobalConfig.DEBUG_IDOL_AD) {
			UIHelper.ToastMessage(IdolApplication.getContext(), ">>>>>+++++AdvertisementManager onADLoaded==");
		}
		
		initGdtSDKAdDone = true;
		
		if(mADListenerMap != null && mADListenerMap.size() > 0) {

			for(int key: mADListenerMap.keySet()) {
				
				if(key == 6) {
					
					if(ad_location == 6
							|| ad_location == 2){
					
						mADListenerMap.get(key).onADloaded(adList);
					}
					
				} else if(key == 21) {
					
					if(ad_location == 21
							|| ad_location == 8){
					
						mADListenerMap.get(key).onADloaded(adList);
					}
				} else if(key == ad_location){
					mADListenerMap.get(key).onADloaded(adList);
				}
			}
			
		}
		
	}

	/**
	 * SDK failure callback. It neither marks the load done nor notifies anyone, so listeners learn
	 * of the failure from the timeout's onNoAD(0).
	 */
	@Override
	public void onNoAD(AdError adError) {
		
	}
	
	/**
	 * Processes one server banner ad. If it refers to an SDK ad, meaning a nativeADDataRefId that
	 * is not empty and not the text "null" while THIRD_AD_OPEN is on, it looks up the matching SDK
	 * data and view and logs their fields. Otherwise it calls nativeADDataRefIsNull with from -1,
	 * which fires the click trackers and opens the ad.
	 */
	public void handleBannerAdvertisement(AdIdol adIdol, ArrayList<NativeUnifiedADData> nativeAdList, ArrayList<View> viewList, HttpClient httpClient) {
		
		Logger.LOG(TAG, ">>>>++++++adIdol != null>>>>>>");

		int ad_type = adIdol.getAd_type();
		int ad_location = adIdol.getAd_location();
		String ad_img = adIdol.getAd_img();
		String[] ad_img_arr = adIdol.getAd_img_arr();
		String ad_html = adIdol.getAd_html();
		String ad_landingpage = adIdol.getAd_landingpage();
		

		String[] track_impr_pre = adIdol.getTrack_impr_pre();
		String[] track_impr = adIdol.getTrack_impr();
		final String[] track_click = adIdol.getTrack_click();
		
		String ad_description = adIdol.getAd_description();
		int ad_cpa = adIdol.getAd_cpa();//1 on 
		String ad_cpa_url = adIdol.getAd_cpa_url();
		String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
		String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
		String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
		String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
		
		String[] track_download_complete = adIdol.getTrack_download_complete();
		String[] track_setup_open = adIdol.getTrack_setup_open();
		int track_impr_on = adIdol.getTrack_impr_on();
		
		String nativeADDataRefId = adIdol.getNativeADDataRefId();
		
		adIdol.getUri_scheme();
		adIdol.getTrack_scheme();
		adIdol.getTrack_scheme_fail();
		
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol ad_type =="+ad_type );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol ad_location =="+ad_location );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol ad_img =="+ad_img );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol ad_img_arr =="+ad_img_arr );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol ad_html =="+ad_html );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol ad_landingpage =="+ad_landingpage );
		if(track_impr_pre != null)
			Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol track_impr_pre =="+Arrays.toString(track_impr_pre) );
		if(track_impr != null)
			Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol track_impr =="+Arrays.toString(track_impr) );
		if(track_click != null)
			Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol track_click =="+Arrays.toString(track_click) );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager ad_description =="+ad_description );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager ad_cpa =="+ad_cpa );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager fileUrl =="+ad_cpa_url );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager notificationTitle =="+ad_cpa_app_name );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager notificationUrl =="+ad_cpa_icon_url );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager notificationPackagename =="+ad_cpa_package_name );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager fileLength =="+ad_cpa_file_length );
		if(track_download_complete != null)
			Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol track_download_complete =="+Arrays.toString(track_download_complete) );
		if(track_setup_open != null)
			Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol track_setup_open =="+Arrays.toString(track_setup_open) );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol track_impr_on =="+track_impr_on );
		Logger.LOG(TAG, ">>>>>>++++++ChildViewPager adIdol nativeADDataRefId =="+nativeADDataRefId );
		
		
		// equalsIgnoreCase makes "NULL" or "Null" count as absent too.
		if(nativeADDataRefId != null && !nativeADDataRefId.equalsIgnoreCase("") && !nativeADDataRefId.equalsIgnoreCase("null") && IdolGlobalConfig.THIRD_AD_OPEN) {
			
			Logger.LOG(TAG, ">>>>>>++++++nativeADDataRef != null>>>>>>");

			// Both lookups use the same id; the SDK fields are read only when both the data and
			// the view are found.
			NativeUnifiedADData nativeADDataRef = IdolUtil.getNativeADDataRef(nativeADDataRefId, nativeAdList);
			View view = IdolUtil.getLunbotuView(nativeADDataRefId, viewList);
			Logger.LOG(TAG, ">>>>>++++++++++++nativeADDataRef=="+nativeADDataRef);
			Logger.LOG(TAG, ">>>>>++++++++++++view=="+view);

			if(nativeADDataRef != null && view != null){

				String nativeADiconUrl = nativeADDataRef.getIconUrl();
				String nativeADimgUrl = nativeADDataRef.getImgUrl();
				String nativeADtitle = nativeADDataRef.getTitle();
				String nativeADdesc = nativeADDataRef.getDesc();
				Logger.LOG(TAG, ">>>>>++++++++++++nativeADiconUrl=="+nativeADiconUrl);
				Logger.LOG(TAG, ">>>>>++++++++++++nativeADimgUrl=="+nativeADimgUrl);
				Logger.LOG(TAG, ">>>>>++++++++++++nativeADtitle=="+nativeADtitle);
				Logger.LOG(TAG, ">>>>>++++++++++++nativeADdesc=="+nativeADdesc);

			}
			
		} else {
			
			Logger.LOG(TAG, ">>>>>>++++++nativeADDataRef == null>>>>>>");
			
			nativeADDataRefIsNull(adIdol, ad_landingpage, track_click, ad_cpa, httpClient, -1);
		}
		
	}

	/**
	 * Single-view variant of handleBannerAdvertisement with the same choice between the SDK
	 * reference and the server action path; the SDK branch reads the matched ad's fields without
	 * logging them.
	 */
	public void newHandleBannerAdvertisement(AdIdol adIdol, ArrayList<NativeUnifiedADData> nativeAdList, View view, HttpClient httpClient) {

		adIdol.getAd_type();
		adIdol.getAd_location();
		adIdol.getAd_img();
		adIdol.getAd_img_arr();
		adIdol.getAd_html();
		String ad_landingpage = adIdol.getAd_landingpage();

		adIdol.getTrack_impr_pre();
		adIdol.getTrack_impr();
		final String[] track_click = adIdol.getTrack_click();

		adIdol.getAd_description();
		int ad_cpa = adIdol.getAd_cpa();//1 on
		adIdol.getAd_cpa_url();
		adIdol.getAd_cpa_app_name();
		adIdol.getAd_cpa_icon_url();
		adIdol.getAd_cpa_package_name();
		adIdol.getAd_cpa_file_length();

		adIdol.getTrack_download_complete();
		adIdol.getTrack_setup_open();
		adIdol.getTrack_impr_on();

		String nativeADDataRefId = adIdol.getNativeADDataRefId();

		adIdol.getUri_scheme();
		adIdol.getTrack_scheme();
		adIdol.getTrack_scheme_fail();

		if(nativeADDataRefId != null && !nativeADDataRefId.equalsIgnoreCase("") && !nativeADDataRefId.equalsIgnoreCase("null") && IdolGlobalConfig.THIRD_AD_OPEN) {

			NativeUnifiedADData nativeADDataRef = IdolUtil.getNativeADDataRef(nativeADDataRefId, nativeAdList);

			if(nativeADDataRef != null && view != null){

				nativeADDataRef.getIconUrl();
				nativeADDataRef.getImgUrl();
				nativeADDataRef.getTitle();
				nativeADDataRef.getDesc();

			}

		} else {

			// Server path with from -1, which is passed on to BrowserActivity when the landing
			// page opens.
			nativeADDataRefIsNull(adIdol, ad_landingpage, track_click, ad_cpa, httpClient, -1);
		}

	}

	/**
	 * Action path for a server ad. It first fires every click tracker, then opens by uri_scheme
	 * when one is present, else starts the CPA download when ad_cpa is 1, else opens the landing
	 * page with from. Example: uri_scheme "null", ad_cpa 0 and a real landing page open
	 * BrowserActivity.
	 */
	public void nativeADDataRefIsNull(AdIdol adIdol, String ad_landingpage, final String[] track_click, int ad_cpa, HttpClient httpClient, int from) {
		
		// Trackers fire before whichever branch follows, so a failed navigation still counts the
		// click.
		handleAdByTrackClick(track_click, httpClient);
		
		// A null adIdol skips the scheme branch and goes to the CPA or landing-page branch.
		if(adIdol != null && adIdol.getUri_scheme() != null && !adIdol.getUri_scheme().equalsIgnoreCase("") && !adIdol.getUri_scheme().equalsIgnoreCase("null")) {
			
			Logger.LOG(TAG, ">>>>>>++++++uri_scheme !=null>>>>>>==");
			Logger.LOG(TAG, ">>>>>>++++++uri_scheme =="+adIdol.getUri_scheme());
			
			IdolUtil.getInstance(IdolApplication.getContext()).openLinkactive(adIdol, httpClient);
			
		} else {
			
			Logger.LOG(TAG, ">>>>>>++++++uri_scheme ==null>>>>>>==");
			
			if(ad_cpa == 1) {
				
				handleAdByCpa(adIdol);
				
			} else {
				
				Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_OFF ==");
				Log.e(TAG, "ad_landingpage: "+ad_landingpage);
				handleAdByBrowserActivity(ad_landingpage, from);
			}
		}
	}

	/**
	 * Sends each array entry to startInitIdolAdTrackDataTask, which drops empty or "null" URLs; a
	 * null or empty array sends nothing.
	 */
	public void handleAdByTrackClick(String[] track_click, HttpClient httpClient){
		if(track_click != null && track_click.length > 0) {
			
			Logger.LOG(TAG, ">>>>>>++++++track_click.length =="+track_click.length );
			
			for(int i = 0; i < track_click.length; i++){
				
				String track_clicki = track_click[i];
				Logger.LOG(TAG, ">>>>>>++++++track_click =="+track_clicki );
				
				startInitIdolAdTrackDataTask(track_clicki, httpClient);
			}
		}
	}
	
	/**
	 * Passes the whole AdIdol to DownloadCpaService as a parcelable extra under "adIdol", started
	 * from the application context.
	 */
	public void handleAdByCpa(AdIdol adIdol){

		Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_ON ==");

		Intent cpaService = new Intent();
		cpaService.setClass(IdolApplication.getContext(), DownloadCpaService.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("adIdol", adIdol);
		cpaService.putExtras(bundle);
		IdolApplication.getContext().startService(cpaService);
		
	}
	
	/**
	 * Does nothing for a null, empty or "null" landing page.
	 */
	public void handleAdByBrowserActivity(String ad_landingpage, int from){
		if(ad_landingpage != null && !ad_landingpage.equalsIgnoreCase("") && !ad_landingpage.equalsIgnoreCase("null")){
			
			Logger.LOG(TAG, ">>>>>>++++++ad_landingpage =="+ad_landingpage);
			
			Intent intent = new Intent();

			intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
			// Needed because the activity is started from the application context and not from an
			// Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// from is passed through for BrowserActivity; both banner handlers send -1.
			intent.putExtra("from", from);
			intent.putExtra("url", ad_landingpage);
			IdolApplication.getContext().startActivity(intent);
		}
	}

	/**
	 * Prepares one tracker URL and sends it on its own InitIdolAdTrackDataTask thread.
	 */
	public void startInitIdolAdTrackDataTask(String trackUrl, HttpClient httpClient){
		
		Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
		
		if(!TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase("null")) {
			
			Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
			
			//		    $TS 时间戳
			if(trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
				
				Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");

				trackUrl = trackUrl.replace("$TS", ""+System.currentTimeMillis());
				
			} else if(trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
				
				Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");

				trackUrl = trackUrl.replace("$TS", ""+System.currentTimeMillis());
				
			} else {

				Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");

			}
			
			Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl =="+trackUrl);
			
			new InitIdolAdTrackDataTask(trackUrl, httpClient).start();
		}
	}
	
	/**
	 * Sends one GET for a tracker URL on a background thread using the caller's HttpClient; the
	 * response body is only logged.
	 */
	class InitIdolAdTrackDataTask extends Thread{
		private String trackUrl;
		private HttpClient httpClient;

		public String getTrackUrl() {
			return trackUrl;
		}

		public HttpClient getHttpClient() {
			return httpClient;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public InitIdolAdTrackDataTask(String trackUrl, HttpClient httpClient){
			this.httpClient = httpClient;
			this.trackUrl = trackUrl;
		}
		
		@Override
		public void run() {
			super.run();
		
			InputStream inputStream = null;
			try {
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask trackUrl =="+trackUrl );
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask httpClient =="+httpClient);
				
				// An invalid URL makes the HttpGet constructor throw, and the catch below logs it.
				HttpGet httpGet = new HttpGet(trackUrl);
				
				// The HttpClient comes from the caller and is shared by every tracker thread
				// started with it.
				HttpResponse httpResponse = httpClient.execute(httpGet);
				int status_code = httpResponse.getStatusLine().getStatusCode();
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code =="+status_code );

				if (status_code == HttpStatus.SC_OK) {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");

					HttpEntity httpEntity = httpResponse.getEntity();
					// 接收流
					inputStream = httpEntity.getContent();
					// Reads the whole body as UTF-8 only to log it; the stream is closed in
					// finally.
					String result = IdolUtil.getStreamTostr(inputStream, HTTP.UTF_8);
					Logger.LOG(TAG, ">>>>++++++InitIdolAdTrackDataTask response ==" + result);
					
				} else {
					
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
					// Consuming the entity on a non-200 response releases the connection so the
					// shared client can reuse it.
					if (httpResponse.getEntity() != null) {
						httpResponse.getEntity().consumeContent();
					}

				}

			} catch (Exception e) {
				// Any failure, network or otherwise, is logged and dropped; the tracker is not
				// retried.
				e.printStackTrace();
				
			} finally {
				// Closing here covers the 200 path, including when reading the body throws.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}

		}

	}

}

package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

/**
 * Quanzi tab fragment. Data loads are started from here, and their results come back as messages
 * posted to handler.
 */
public class MainFragmentMainQuanziNew extends BaseFragment implements
		RefreshListener {
	private Context context;
	/**
	 * Receives the follow-up messages from the tourist login (17448, 174480, 184471, 184477) and
	 * the cache result 10416.
	 */
	myHandler handler = new myHandler(this);
	private RestHttpUtil restHttpUtil;
	private String sysTime;

	/*
	 * Logs in as a tourist and, once an access token is stored, posts the
	 * follow-up message that matches the given task id.
	 */
	private void startInitTourists(final int taskId){
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitTourists >>>>>>");
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitTourists taskId>>>>>>"+taskId);
		// With no network nothing is sent and no follow-up message is posted, so the task that
		// asked for the login never resumes.
		if(IdolUtil.checkNet(context)){
			// The stored cookie is overwritten before the login request is built, so the earlier
			// cookie is gone even if the login then fails.
			UsercookieSharedPreference.getInstance().setCookie(
					IdolApplication.getContext(), "");
			TouristsUserLoginRequest.Builder builder = new TouristsUserLoginRequest.Builder();
			TouristsUserLoginRequest userLoginRequest = builder.create();
			restHttpUtil.request(userLoginRequest,new ResponseListener<TouristsUserLoginResponse>() {

						@Override
						public void onComplete(TouristsUserLoginResponse response) {
							if(response != null){
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse != null &&"+response.toString());
								String touristsId = response.get_id();
								String touristsAccessToken = response.getTourists_access_token();
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse touristsId ==" + touristsId);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==" + (touristsAccessToken != null ? "***" : null));
								// The id is saved independently of the token. A valid id with a
								// missing token is still stored, but nothing is posted.
								if ((touristsId != null)
										&& (!touristsId.equalsIgnoreCase(""))
										&& (!touristsId.equalsIgnoreCase("null"))) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse touristsId !=null++++++>>>>>>>");
									UserParamSharedPreference.getInstance()
											.setTouristsUserId(IdolApplication.getContext(), touristsId);
								}else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse touristsId ==null++++++>>>>>>>");
								}
								// An empty token, or the text "null" in any letter case, counts as
								// missing.
								if ((touristsAccessToken != null)
										&& (!touristsAccessToken.equalsIgnoreCase(""))
										&& (!touristsAccessToken.equalsIgnoreCase("null"))) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null++++++>>>>>>>");
									UserParamSharedPreference.getInstance()
											.setTouristsAccessToken(IdolApplication.getContext(), touristsAccessToken);
									// Each known task id maps to exactly one follow-up message.
									// Any other id stores the token and posts nothing.
									if(taskId == 17447){
										handler.sendEmptyMessage(17448);
									}else if(taskId == 174470){
										handler.sendEmptyMessage(174480);
									}else if(taskId == 184470){
										handler.sendEmptyMessage(184471);
									}else if(taskId == 184474){
										handler.sendEmptyMessage(184477);
									}
								}else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null++++++>>>>>>>");
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG("MainFragmentMainQuanziNew",">>>>>>onRestException =="+e.toString());
						}
					});
		}
	}

	private ArrayList<VideoBannerEntity<String>> videoBannerEntityArrayList = new ArrayList<VideoBannerEntity<String>>();
	private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();



	public void startInitQuanziLunbotuDataListTask(int dataTag){
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitQuanziLunbotuDataListTask>>>>>>>>>>>>>");
		InitQuanziLunbotuDataListTask initQuanziLunbotuDataListTask = new InitQuanziLunbotuDataListTask(dataTag);
		initQuanziLunbotuDataListTask.start();
	}

	/**
	 * Login state 1 selects the per-user message list. Any other state falls back to the default
	 * list.
	 */
	public void startInitQuanziMessageDataListTask(int dataTag){
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++startInitQuanziMessageDataListTask>>>>>>>>>>>>>");
		if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户已登录>>>>");
			InitQuanziMessageDataListTask initQuanziMessageDataListTask = new InitQuanziMessageDataListTask(dataTag);
			initQuanziMessageDataListTask.start();
		}else {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户未登录>>>>");
			InitQuanziMessageDataDefaultListTask initQuanziMessageDataListTask = new InitQuanziMessageDataDefaultListTask(dataTag);
			initQuanziMessageDataListTask.start();	
		}
	}

	public void startLoadMoreQuanziMessageDataListTask(){
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startLoadMoreQuanziMessageDataListTask>>>>>>>>>>>>>");
		// The same login-state split as the initial load: state 1 loads more per-user messages,
		// anything else loads more default ones.
		if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户已登录>>>>");
			LoadMoreQuanziMessageDataListTask loadMoreQuanziMessageDataListTask = new LoadMoreQuanziMessageDataListTask();
			loadMoreQuanziMessageDataListTask.start();
		}else {
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++startInitQuanziMessageDataListTask 用户未登录>>>>");
			LoadMoreQuanziMessageDefaultDataListTask loadMoreQuanziMessageDataListTask = new LoadMoreQuanziMessageDefaultDataListTask();
			loadMoreQuanziMessageDataListTask.start();
		}
	}
	
	public void startInitQuanziFollowDataTask(String dataTag){
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitQuanziFollowDataTask>>>>>>>>>>>>>");
		InitQuanziFollowDataTask initQuanziFollowDataTask = new InitQuanziFollowDataTask(dataTag);
		initQuanziFollowDataTask.start();
		
	}
	
	public void startInitQuanziUnFollowDataTask(String dataTag){
		Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitQuanziUnFollowDataTask>>>>>>>>>>>>>");
		InitQuanziUnFollowDataTask initQuanziUnFollowDataTask = new InitQuanziUnFollowDataTask(dataTag);
		initQuanziUnFollowDataTask.start();
		
	}
	
	/**
	 * Reads the cached data on a new thread. It always posts message 10416, even when the cache is
	 * incomplete; the three lists are then empty and both flags tell the handler what was found.
	 */
	public void startInitcacheDataTask(){
		new Thread(new Runnable() {
			@Override
			public void run() {
			
			int quanziGetNewLunbotuAllcount = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewLunbotuAllcount(context);
			ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewlunbotuArrayList(context);
			 
			ArrayList<QuanziNew> quanziNewTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
			
			int huatiNewAllcount = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiAllcount(context);
			ArrayList<QuanziHuatiMessage> huatiNewTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziNewhuatiArrayList(context);
			// From here huatiNewTempArrayList is never null, because a missing cache becomes an
			// empty list. The later null checks on it always pass.
			if(huatiNewTempArrayList != null && huatiNewTempArrayList.size() > 0){
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList !=null>>>>>>");
			}else {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==null>>>>>>");
				huatiNewTempArrayList = new ArrayList<QuanziHuatiMessage>();
			}
				
			String newsystemTime = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanzisystemTime(context);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziGetNewLunbotuAllcount ==" + quanziGetNewLunbotuAllcount);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===huatiNewAllcount ==" + huatiNewAllcount);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===sysTime ==" + newsystemTime);
			boolean cacheAllDataFinish = false;
			boolean cacheQuanziFollowDataFinish = false;
			// cacheAllDataFinish needs all three caches to be non-empty: banners, follows and
			// topics. cacheQuanziFollowDataFinish needs only banners and follows, so it can be
			// true while the other is false.
			if(quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0){
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziHuatiLunbotuTempArrayList =="+quanziHuatiLunbotuTempArrayList);
				if (quanziNewTempArrayList != null
					&& quanziNewTempArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainQuanziNew",">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewTempArrayList);
					quanziNewFollowTempArrayList = quanziNewTempArrayList;
					
					if (quanziNewFollowPartTempArrayList != null
							&& quanziNewFollowPartTempArrayList.size() > 0) {
						quanziNewFollowPartTempArrayList.clear();
					}
					// The part list gets the first four follows only when there are more than
					// four. With 1 to 4 follows it stays empty after the clear above. Example: 6
					// follows give a part list holding items 0 to 3.
					if (quanziNewFollowTempArrayList != null
							&& quanziNewFollowTempArrayList.size() > 4) {
						Logger.LOG("MainFragmentMainQuanziNew",">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
						for (int i = 0; i < 4; i++) {
							quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
						}
					} else {
						Logger.LOG("MainFragmentMainQuanziNew",
								">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
					}
					if (huatiNewTempArrayList != null
							&& huatiNewTempArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===huatiNewTempArrayList =="+huatiNewTempArrayList);
						cacheQuanziFollowDataFinish = true;
						cacheAllDataFinish = true;
					} else {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===huatiNewTempArrayList ==null>>>>>>");
						cacheQuanziFollowDataFinish = true;
						cacheAllDataFinish = false;
					}
				}else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewTempArrayList == null>>>>>>>");
					 cacheQuanziFollowDataFinish = false;
					 cacheAllDataFinish = false;
				}
			}else {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++quanziHuatiLunbotuTempArrayList == null>>>>>");
				cacheQuanziFollowDataFinish = false;
				cacheAllDataFinish = false;
			}
			
			// The Bundle gets fresh lists, so later changes to the field lists do not reach what
			// was already posted. One such change is the clear of the part list on the next cache
			// load.
			final ArrayList<QuanziHuatiMessage> huatiNewArrayList = new ArrayList<QuanziHuatiMessage>();
			final ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
			final ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
			if(cacheAllDataFinish){
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				if(videoBannerEntityArrayList != null){
					videoBannerEntityArrayList.clear();
					for(int j = 0;j<quanziHuatiLunbotuTempArrayList.size();j++){
						//产生轮播图数据
						QuanziHuatiLunbotu quanziHuatiLunbotu = quanziHuatiLunbotuTempArrayList.get(j);
						String img_url = quanziHuatiLunbotu.getImage_url();
										
						String title = quanziHuatiLunbotu.getTitle();
						// A banner whose message or quanzi is null is skipped, so the banner list
						// can be shorter than the cached list.
						if(quanziHuatiLunbotu.getQuanziHuatiMessage() != null
										&& quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi() != null){
							String quanziTitle = quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi().getTitle();
							VideoBannerEntity<String> videoBannerEntity = new VideoBannerEntity<String>(img_url, title, quanziTitle);
							videoBannerEntityArrayList.add(videoBannerEntity);
						}
					}
				}
				if(quanziNewTempArrayList != null){
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList != null>>>>>>");
					for(int i =0;i<quanziNewTempArrayList.size();i++){
						quanziNewFollowArrayList.add(quanziNewTempArrayList.get(i));
					}
				}else {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewTempArrayList == null>>>>>>");
				}
				
				for(int i =0;i<quanziNewFollowPartTempArrayList.size();i++){
					quanziNewFollowPartArrayList.add(quanziNewFollowPartTempArrayList.get(i));
				}
				
				if (huatiNewTempArrayList != null) {
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList != null>>>>>>");
					if (huatiNewTempArrayList != null
							&& huatiNewTempArrayList.size() > 0) {
						for (int i = 0; i < huatiNewTempArrayList.size(); i++) {
							if (huatiNewTempArrayList.get(i).getMainItemType() == 6){
								//移除之前的，重新设置
								huatiNewTempArrayList.remove(i);
							}
						}
					}

					if (huatiNewTempArrayList != null
							&& huatiNewTempArrayList.size() > 0) {
						// Every marker is inserted at index 0, so the one added last ends up
						// first. With follows and three topics, the final item types are 0, 1, 2,
						// 15, 6, then the three topics. Without follows they are 0, 15, 6, then
						// the topics.
						QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
						quanziHuatiMessage
						.setMainItemType(6);
						huatiNewTempArrayList.add(0, quanziHuatiMessage);
					}
							
					if (huatiNewTempArrayList != null
							&& huatiNewTempArrayList.size() > 0) {
						for (int i = 0; i < huatiNewTempArrayList.size(); i++) {
							if (huatiNewTempArrayList.get(i).getMainItemType() == 15){
								//移除之前的，重新设置
								huatiNewTempArrayList.remove(i);
							}
						}
					}
					// Type 15 is added even when no topics remain after the removals, so the list
					// is never empty when type 0 is checked below.
					QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
					quanziHuatiMessage
					.setMainItemType(15);
					huatiNewTempArrayList.add(0, quanziHuatiMessage);

					if (quanziNewFollowArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainQuanziNew",
								">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
						QuanziHuatiMessage quanziHuatiMessagetwo = new QuanziHuatiMessage();
						quanziHuatiMessagetwo
								.setMainItemType(2);
						huatiNewTempArrayList.add(0, quanziHuatiMessagetwo);
						QuanziHuatiMessage quanziHuatiMessagethree = new QuanziHuatiMessage();
						quanziHuatiMessagethree
								.setMainItemType(1);
						huatiNewTempArrayList.add(0, quanziHuatiMessagethree);
					} else {
						Logger.LOG("MainFragmentMainQuanziNew",
								">>>>>>++++++quanziNewArrayList == null>>>>>>");
					}

					if (huatiNewTempArrayList != null
							&& huatiNewTempArrayList.size() > 0) {
						QuanziHuatiMessage quanziHuatiMessage02 = new QuanziHuatiMessage();
						quanziHuatiMessage02
								.setMainItemType(0);
						huatiNewTempArrayList.add(0, quanziHuatiMessage02);
						for (int i = 0; i < huatiNewTempArrayList.size(); i++) {
							huatiNewArrayList.add(huatiNewTempArrayList.get(i));
						}
					}
				} else {
					Logger.LOG("MainFragmentMainQuanziNew",
							">>>>>>++++++huatiNewTempArrayList == null>>>>>>");
				}
				// sysTime moves to the cached time only when everything was cached. Otherwise it
				// keeps its previous value.
				sysTime = newsystemTime;
			}else {
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
			}
			Message message = Message.obtain();
			message.what = 10416;
			
			Bundle data = new Bundle();
			data.putBoolean("cacheAllDataFinish",cacheAllDataFinish);
			data.putBoolean("cacheQuanziFollowDataFinish",cacheQuanziFollowDataFinish);
			data.putParcelableArrayList("quanziNewFollowPartArrayList",quanziNewFollowPartArrayList);
			data.putParcelableArrayList("quanziNewFollowArrayList",quanziNewFollowArrayList);
			data.putParcelableArrayList("huatiNewArrayList", huatiNewArrayList);
			message.setData(data);
			handler.sendMessage(message);
		}
	}).start();
	}
	/**
	 * Always returns null.
	 */
	private String getAdid(){
		String adid = null;
		return adid;
	}
}

package com.ixrivex.android.live;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserRankLiveNewFanListRequest;
import com.ixrivex.android.apis.UserRankLiveNewFanListResponse;
import com.ixrivex.android.apis.UserRankLiveNewFanTotalListRequest;
import com.ixrivex.android.apis.UserRankLiveNewFanTotalListResponse;
import com.ixrivex.android.apis.UserRankLiveNewIdolListRequest;
import com.ixrivex.android.apis.UserRankLiveNewIdolListResponse;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveNewListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment that loads the live room rankings and caches them through
 * UserRankLiveNewListParamSharedPreference. Results reach the UI only as handler messages.
 */
public class IdolLiveFragmentRankNew extends BaseFragment {

	private Context context;
	private RestHttpUtil restHttpUtil;
	// 100740: fans total ranking, 100741: fans ranking
	private int rankRequestType = 100740;

	private String liveUserId;
	private String roomId;
	private int page = 1;
	private int count = 10;
	private String begindate;
	private String enddate;
	
	/**
	 * Each Temp list is cleared and refilled on every non-null response of its kind, so it holds
	 * only the latest page. The same instance is passed to the preference.
	 */
	private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = new ArrayList<UserRankLiveNew>();
	
	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>();
	
	private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>();

	// 1: fan ranking, 2: idol ranking
	private int rankType = 2;

	/**
	 * Receives the result codes posted by InitRankListDataTask. Each ranking kind has its own set
	 * of codes.
	 */
	myHandler handler = new myHandler(this);



	// Loads the live room ranking (fans total, fans or idols) from the server,
	// stores it and posts the matching handler message.
	// mode 10: initial load, mode 11: load behind the no-data dialog.
	class InitRankListDataTask extends Thread{
		/**
		 * Only 10 and 11 are handled in the mode switches, so any other value posts nothing on an
		 * empty or failed load.
		 */
		private int mode;
		/**
		 * These shadow the fragment fields of the same names. run() and its callbacks read the
		 * task's own copies, so they must be set on the task before start().
		 */
		private String liveUserId;
		private String roomId;

		@Override
		public void run() {
			super.run();
			
			// context must be non-null when the thread runs, because all three device identifiers
			// are read through its application context.
			String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++channelId ==" + chanelId);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++mac ==" + mac);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++liveUserId ==" + liveUserId);
			Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++roomId ==" + roomId);
			
			
			// Only rankType 1 with rankRequestType 100740 or 100741, or rankType 2, issues a
			// request. Any other combination sends nothing and posts no message.
			if(rankType == 1){
				
				Logger.LOG("IdolLiveFragmentRankNew", 
							">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
				
				if(rankRequestType == 100740){
					
					Logger.LOG("IdolLiveFragmentRankNew",
							">>>>>>++++++rankRequestType == USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL ==");

					// The fans total ranking is requested by liveUserId, while the fans and idol
					// rankings use roomId. All three are stored under roomId.
					UserRankLiveNewFanTotalListRequest _UserRankVideoListRequest = new UserRankLiveNewFanTotalListRequest.Builder(chanelId,
																													imei,
																													mac,
																													liveUserId,
																													page,
																													count).create();
					restHttpUtil.request(_UserRankVideoListRequest,
							new ResponseListener<UserRankLiveNewFanTotalListResponse>() {

						@Override
						public void onComplete(UserRankLiveNewFanTotalListResponse _UserRankLiveNewFanTotalListResponse) {
							if(_UserRankLiveNewFanTotalListResponse != null){
								
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewFanTotalListResponse != null");
								UserRankLiveNew[] userRankNewItemList = _UserRankLiveNewFanTotalListResponse.list;

								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankNewItemList ==" + userRankNewItemList);

								// The list is cleared only after a non-null response. On a null
								// response or a RestException the previous contents remain.
								if(userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0){
									userRankLiveNewFanTotalArrayListTemp.clear();
								}

								if(userRankNewItemList != null && userRankNewItemList.length > 0){
									// Rank numbers come from array position and restart at 1 for
									// each response. With page 1 and count 10, the fourth entry
									// gets rank 4. page is not added in, so on page 2 the first
									// entry would still get rank 1. setRankNum changes the
									// response objects themselves.
									for (int i = 0; i < userRankNewItemList.length; i++){

										UserRankLiveNew userRankLive = userRankNewItemList[i];
										userRankLive.setRankNum(i + 1);
										Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>>>++++++++++++++++++userRankLive ==" + userRankLive);

										userRankLiveNewFanTotalArrayListTemp.add(userRankLive);
									}
									
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanTotalArrayList(
																							IdolLiveFragmentRankNew.this.context, userRankLiveNewFanTotalArrayListTemp, roomId);
									
									// As a message, 100741 is the fans total success code. It is
									// separate from the rankRequestType value with the same
									// number.
									handler.sendEmptyMessage(100741);
									
								}else{
									
									// An empty or missing list still hands the just-cleared list
									// to the preference for this room before the no-data message
									// is posted.
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanTotalArrayList(
																							IdolLiveFragmentRankNew.this.context, userRankLiveNewFanTotalArrayListTemp, roomId);
									
									// Both modes post 100743. The fans total and fans paths never
									// distinguish mode 10 from 11.
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
								}

							}else{
								
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankVideoListResponse == null");
								
								switch (mode) {
								
									case 10:
										handler.sendEmptyMessage(100743);
										break;
									case 11:
										handler.sendEmptyMessage(100743);
										break;
								}
								
							}


						}

						/*网络获取发生异常*/
						@Override
						public void onRestException(RestException error) {

							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + error.toString());

							int errorCode = error.getCode();

							switch (errorCode) {

								case 10094: // network not available

									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
									break;
								case 10097: // network error
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
									break;
								case 10099: // request timeout
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
									break;
								case 10098: // response timeout
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
									break;
								case 10096: // server error
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
									break;
								case 10115: // user not logged in
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
									// This case posts 100743 whatever the mode.
									handler.sendEmptyMessage(100743);
									break;
								case 10114: // login failed
									// A login failure posts no message, so the screen gets no
									// result for this load.
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
									break;
								default:
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100743);
											break;
										case 11:
											handler.sendEmptyMessage(100743);
											break;
									}
									break;
							}


						}
					});
					
				}else if(rankRequestType == 100741){
					
					Logger.LOG("IdolLiveFragmentRankNew",
								">>>>>>++++++rankRequestType == USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN ==");
					
					UserRankLiveNewFanListRequest _UserRankVideoListRequest = new UserRankLiveNewFanListRequest.Builder(chanelId,
																												imei,
																												mac,
																												roomId,
																												page,
																												count).create();
					restHttpUtil.request(_UserRankVideoListRequest,
							new ResponseListener<UserRankLiveNewFanListResponse>() {

						@Override
						public void onComplete(UserRankLiveNewFanListResponse _UserRankLiveNewFanListResponse) {
							if(_UserRankLiveNewFanListResponse != null){
								
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewFanListResponse != null");
								UserRankLiveNew[] userRankNewItemList = _UserRankLiveNewFanListResponse.list;

								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankNewItemList ==" + userRankNewItemList);

								if(userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0){
									userRankLiveNewFanArrayListTemp.clear();
								}

								if(userRankNewItemList != null && userRankNewItemList.length > 0){
									for (int i = 0; i < userRankNewItemList.length; i++){

										UserRankLiveNew userRankLive = userRankNewItemList[i];
										userRankLive.setRankNum(i + 1);
										Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>>>++++++++++++++++++userRankLive ==" + userRankLive);

										userRankLiveNewFanArrayListTemp.add(userRankLive);
									}
									
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanArrayList(
																							IdolLiveFragmentRankNew.this.context, userRankLiveNewFanArrayListTemp, roomId);
									
									// 100744 signals fans data. Every empty, null or failed fans
									// load posts 100747.
									handler.sendEmptyMessage(100744);
									
								}else{
									
									UserRankLiveNewListParamSharedPreference.getInstance().setUserRankNewLiveFanArrayList(
																							IdolLiveFragmentRankNew.this.context, userRankLiveNewFanArrayListTemp, roomId);
									
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
								}

							}else{
								
								Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankVideoListResponse == null");
								
								switch (mode) {
								
									case 10:
										handler.sendEmptyMessage(100747);
										break;
									case 11:
										handler.sendEmptyMessage(100747);
										break;
								}
								
							}


						}

						/*网络获取发生异常*/
						@Override
						public void onRestException(RestException error) {

							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + error.toString());

							int errorCode = error.getCode();

							switch (errorCode) {

								case 10094: // network not available

									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
									break;
								case 10097: // network error
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
									break;
								case 10099: // request timeout
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
									break;
								case 10098: // response timeout
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
									break;
								case 10096: // server error
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
									break;
								case 10115: // user not logged in
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
									// This case posts 100747 whatever the mode.
									handler.sendEmptyMessage(100747);
									break;
								case 10114: // login failed
									// As on the fans total path, no message is posted here.
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
									break;
								default:
									switch (mode) {
									
										case 10:
											handler.sendEmptyMessage(100747);
											break;
										case 11:
											handler.sendEmptyMessage(100747);
											break;
									}
									break;
							}


						}
					});
					
				}
						
				
			}else if(rankType == 2){
				
				Logger.LOG("IdolLiveFragmentRankNew", 
							">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
				
				UserRankLiveNewIdolListRequest _UserRankVideoListRequest = new UserRankLiveNewIdolListRequest.Builder(chanelId,
																														imei,
																														mac,
																														roomId,
																														page,
																														count).create();
				restHttpUtil.request(_UserRankVideoListRequest,
						new ResponseListener<UserRankLiveNewIdolListResponse>() {

					@Override
					public void onComplete(UserRankLiveNewIdolListResponse _UserRankLiveNewIdolListResponse) {
						if(_UserRankLiveNewIdolListResponse != null){
							
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewIdolListResponse != null");
							UserRankLiveNew[] userRankNewItemList = _UserRankLiveNewIdolListResponse.list;
							
							// The date range is read and saved before the list is checked, so it
							// is updated even when the list is empty. Null values from the
							// response are passed on unchanged.
							begindate = _UserRankLiveNewIdolListResponse.begindate;
							enddate = _UserRankLiveNewIdolListResponse.enddate;
							
							
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankNewItemList ==" + userRankNewItemList);
							
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++begindate ==" + begindate);
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++enddate ==" + enddate);
							
							UserRankLiveNewListParamSharedPreference.getInstance().setBegindate(IdolLiveFragmentRankNew.this.context, 
																								begindate);
							UserRankLiveNewListParamSharedPreference.getInstance().setEnddate(IdolLiveFragmentRankNew.this.context, 
																								enddate);
							

							if(userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0){
								userRankLiveNewIdolArrayListTemp.clear();
							}

							if(userRankNewItemList != null && userRankNewItemList.length > 0){
								for (int i = 0; i < userRankNewItemList.length; i++){

									UserRankLiveNew userRankLive = userRankNewItemList[i];
									userRankLive.setRankNum(i + 1);
									Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>>>>>>>++++++++++++++++++userRankLive ==" + userRankLive);

									userRankLiveNewIdolArrayListTemp.add(userRankLive);
								}
								
								UserRankLiveNewListParamSharedPreference.getInstance().setRankNewLiveIdolArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewIdolArrayListTemp, roomId);
								
								// 100748 is posted only when at least one idol entry arrived.
								handler.sendEmptyMessage(100748);
								
							}else{
								

								UserRankLiveNewListParamSharedPreference.getInstance().setRankNewLiveIdolArrayList(IdolLiveFragmentRankNew.this.context, userRankLiveNewIdolArrayListTemp, roomId);

								// Unlike the fan paths, the idol path posts a different code per
								// mode. Empty results, null responses, server errors and unlisted
								// codes give 1007 for mode 10 and 1077 for mode 11.
								switch (mode) {

								case 10:
									handler.sendEmptyMessage(1007);
									break;
								case 11:
									handler.sendEmptyMessage(1077);
									break;
								}
							}

						}else{
							
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++UserRankLiveNewIdolListResponse == null");

							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1007);
								break;
							case 11:
								handler.sendEmptyMessage(1077);
								break;
							}
							
						}
						
						
					}

					/*网络获取发生异常*/
					@Override
					public void onRestException(RestException error) {
						
						Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++RestException ==" + error.toString());

						int errorCode = error.getCode();
						
						switch (errorCode) {

						case 10094: // network not available

							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络不可用>>>>");
							// Network unavailable and network errors give 1014 or 1047. Request
							// and response timeouts give 1089 or 1068.
							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1014);
								break;
							case 11:
								handler.sendEmptyMessage(1047);
								break;
							}
							break;
						case 10097: // network error
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 网络错误>>>>");
							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1014);
								break;
							case 11:
								handler.sendEmptyMessage(1047);
								break;
							}
							break;
						case 10099: // request timeout
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器请求超时>>>>");
							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1089);
								break;
							case 11:
								handler.sendEmptyMessage(1068);
								break;
							}
							break;
						case 10098: // response timeout
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器响应超时>>>>");
							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1089);
								break;
							case 11:
								handler.sendEmptyMessage(1068);
								break;
							}
							break;
						case 10096: // server error
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 服务器错误>>>>");
							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1007);
								break;
							case 11:
								handler.sendEmptyMessage(1077);
								break;
							}
							break;
						case 10115: // user not logged in
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 用户没有登陆>>>>");
							// 17441 is posted for either mode, outside the mode switch.
							handler.sendEmptyMessage(17441);
							break;
						case 10114: // login failed
							Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onRestException 登陆失败>>>>");
							// No message is posted, so the idol list gets no result for this load.
							break;
						default:
							switch (mode) {

							case 10:
								handler.sendEmptyMessage(1007);
								break;
							case 11:
								handler.sendEmptyMessage(1077);
								break;
							}
							break;
						}


					}
				});
				
			}
		
		}
	}
}

package com.ixrivex.android.live;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserRankLiveAllListRequest;
import com.ixrivex.android.apis.UserRankLiveAllListResponse;
import com.ixrivex.android.apis.UserRankLiveListRequest;
import com.ixrivex.android.apis.UserRankLiveListResponse;
import com.ixrivex.android.apis.UserRankVideoListRequest;
import com.ixrivex.android.apis.UserRankVideoListResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment that loads a ranking list of UserRankLive entries. It ranks them, stores them through
 * UserRankLiveListParamSharedPreference, and reports the outcome to the handler as integer message
 * codes.
 */
public class IdolLiveFragmentRank extends BaseFragment {
	private Context context;
	private RestHttpUtil restHttpUtil;
	/**
	 * Reused buffer holding the last successful list. It is cleared at the start of every non-null
	 * response, so entries from an earlier load never mix with a new one. It is only cleared when
	 * a response arrives, so a failed or null response leaves the previous contents in place.
	 */
	private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();
	private String cid;// 频道id
	private String roomId;// 房间id
	/**
	 * Always sent as page 1 with 10 entries. Rank numbers below restart at 1 for every response,
	 * so a later page would need an offset added to setRankNum.
	 */
	private int page = 1;
	private int count = 10;
	private int roomType = 1;
	private int rankType = 2;
	private String liveUserId;
	/**
	 * All results leave the loader only as message codes sent to this handler; none of the
	 * callbacks below touch views directly.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Worker thread that picks one of three ranking requests and maps the outcome to handler
	 * messages. Its own fields shadow the fragment's fields of the same names. Inside run, cid,
	 * roomId, liveUserId, roomType and rankType are the task's values. page, count, context,
	 * restHttpUtil, handler and userRankArrayListTemp still come from the fragment.
	 */
	class InitRankListDataTask extends Thread {
		/**
		 * Selects which set of message codes is used for failures and empty results: 10 and 11
		 * each have their own codes. Any other value sends no message at all on those paths, and
		 * only a successful load or the 10115 case will reach the handler.
		 */
		private int mode;
		private String liveUserId;
		private String roomId;
		private String videoid;
		private int rankType;
		private int roomType;
		private String cid;

		/**
		 * Dispatch rule: roomType 4 uses the video ranking request, built from videoid and cid.
		 * Every other roomType uses rankType. rankType 2 asks for the all-time list by liveUserId,
		 * and rankType 1 or any other value asks for the room list by roomId. The fragment's
		 * context and restHttpUtil must be set before start(), because both are used without a
		 * null check.
		 */
		@Override
		public void run() {
			super.run();
			// These three device values are sent with every request, whichever branch is taken.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
			Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
			// This check uses the task's roomType. The item-type mapping inside the callbacks
			// repeats it, so roomType 4 always gets the 5/6/7/4 layout here.
			if (roomType == 4){
				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
					UserRankVideoListRequest.Builder requestBuilder =
                    new UserRankVideoListRequest.Builder(channelId, imei, mac,videoid,cid, page, count);
			    UserRankVideoListRequest rankVideoListRequest = requestBuilder.create();
			    restHttpUtil.request(rankVideoListRequest, new ResponseListener<UserRankVideoListResponse>(){
						@Override
						public void onComplete(UserRankVideoListResponse result) {
							if (result != null) {
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse != null");
								UserRankLive[] userRankItemList = result.list;
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
								// The field is initialised at declaration, so the null test never
								// fails unless it is reassigned elsewhere. The clear happens
								// before the empty-list check, so an empty response also empties
								// the buffer.
								if (null!=userRankArrayListTemp &&userRankArrayListTemp.size()>0){
									userRankArrayListTemp.clear();
								}
								
								// An empty or missing list is reported the same way as a null
								// response or a server error: 1007 for mode 10, 1077 for mode 11.
								if (userRankItemList != null && userRankItemList.length >0 ) {
									for (int i = 0; i < userRankItemList.length; i++) {
										UserRankLive userRankLive = userRankItemList[i];
										// Item types by position. Room types 1 and 2 give the
										// first three entries 1, 2 and 3, and the rest 0. Room
										// types 3 and 4 give 5, 6 and 7, and the rest 4. For a
										// list of 5 in room type 3 that is 5, 6, 7, 4, 4.
										if (roomType == 1){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(1);
											} else if (i == 1) {
												userRankLive.setItemType(2);
											} else if (i == 2) {
												userRankLive.setItemType(3);
											}else {
												userRankLive.setItemType(0);
											}

										}else if (roomType == 2){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(1);
											} else if (i == 1) {
												userRankLive.setItemType(2);
											} else if (i == 2) {
												userRankLive.setItemType(3);
											}else {
												userRankLive.setItemType(0);
											}

										}else if (roomType == 3){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(5);
											} else if (i == 1) {
												userRankLive.setItemType(6);
											} else if (i == 2) {
												userRankLive.setItemType(7);
											}else {
												userRankLive.setItemType(4);
											}

										}else if (roomType == 4){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(5);
											} else if (i == 1) {
												userRankLive.setItemType(6);
											} else if (i == 2) {
												userRankLive.setItemType(7);
											}else {
												userRankLive.setItemType(4);
											}

										}else {
											// An unknown roomType leaves each entry's item type as
											// it came from the server, but the entry is still
											// numbered and added.
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
										}
										// Rank is the 1-based position in this response: index 0
										// becomes 1 and index 9 becomes 10.
										userRankLive.setRankNum(i+1); 																		
										userRankArrayListTemp.add(userRankLive);
									 }							
									// The video branch stores the list under roomId and roomType,
									// not under videoid or cid. A reader must look it up with the
									// same pair.
									UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveArrayList(context, userRankArrayListTemp, roomId,roomType);
									
									// The list is stored before the message is posted, so whatever
									// handles 1008 can read the full list. The 480 ms delay
									// applies only to success; failure messages are sent at once.
									handler.sendEmptyMessageDelayed(1008, 480L);
									
								
								}else{
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1007);
										break;
									case 11:
										handler.sendEmptyMessage(1077);
										break;
									}
								}
							} else {
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse == null");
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

						@Override
						public void onRestException(RestException e) {
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
							// Error codes map to messages as follows. Network unavailable (10094)
							// and network error (10097) send 1014 or 1047. Request timeout (10099)
							// and response timeout (10098) send 1089 or 1068. Server error (10096)
							// and any other code send 1007 or 1077.
							switch (e.getCode()) {
							// A login failure only logs. No message is sent, so anything waiting
							// on the handler gets no signal for this case.
							case 10114:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							// Not logged in sends 17441 whatever the mode. It is the only failure
							// reported outside modes 10 and 11.
							case 10115:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");		
								handler.sendEmptyMessage(17441);							
								break;
							case 10094:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1014);
									break;
								case 11:
									handler.sendEmptyMessage(1047);
									break;									
								}								
								break;
							case 10096:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1007);
									break;
								case 11:
									handler.sendEmptyMessage(1077);
									break;									
								}								
								break;
							case 10097:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1014);
									break;
								case 11:
									handler.sendEmptyMessage(1047);
									break;
								}
								break;
							case 10099:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1089);
									break;
								case 11:
									handler.sendEmptyMessage(1068);
									break;									
								}	
								break;
							case 10098:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1089);
									break;
								case 11:
									handler.sendEmptyMessage(1068);
									break;									
								}	
								break;
							// Unlisted codes are treated like a server error.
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
			}else{
				Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
				// Current ranking for the room, keyed by roomId; liveUserId is not sent.
				if (rankType == 1){
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
					UserRankLiveListRequest.Builder requestBuilder = new UserRankLiveListRequest.Builder(channelId, imei, mac,
								roomId, page, count);
					UserRankLiveListRequest rankLisRequest = requestBuilder.create();
				// This callback uses the same position mapping, empty-list handling and error
				// mapping as the video branch.
				restHttpUtil.request(rankLisRequest, new ResponseListener<UserRankLiveListResponse>() {
	
					@Override
					public void onComplete(UserRankLiveListResponse result) {
						if (result != null) {
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
							UserRankLive[] userRankItemList = result.list;
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
							if (null!=userRankArrayListTemp &&userRankArrayListTemp.size()>0){
								userRankArrayListTemp.clear();
							}
							
							if (userRankItemList != null && userRankItemList.length >0 ) {
								for (int i = 0; i < userRankItemList.length; i++) {
									UserRankLive userRankLive = userRankItemList[i];
									if (roomType == 1){
										Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
										if (i == 0) {
											userRankLive.setItemType(1);
										} else if (i == 1) {
											userRankLive.setItemType(2);
										} else if (i == 2) {
											userRankLive.setItemType(3);
										}else {
											userRankLive.setItemType(0);
										}

									}else if (roomType == 2){
										Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
										if (i == 0) {
											userRankLive.setItemType(1);
										} else if (i == 1) {
											userRankLive.setItemType(2);
										} else if (i == 2) {
											userRankLive.setItemType(3);
										}else {
											userRankLive.setItemType(0);
										}

									}else if (roomType == 3){
										Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
										if (i == 0) {
											userRankLive.setItemType(5);
										} else if (i == 1) {
											userRankLive.setItemType(6);
										} else if (i == 2) {
											userRankLive.setItemType(7);
										}else {
											userRankLive.setItemType(4);
										}

									}else if (roomType == 4){
										Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
										if (i == 0) {
											userRankLive.setItemType(5);
										} else if (i == 1) {
											userRankLive.setItemType(6);
										} else if (i == 2) {
											userRankLive.setItemType(7);
										}else {
											userRankLive.setItemType(4);
										}

									}else {
										Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
									}
									userRankLive.setRankNum(i+1); 																		
									userRankArrayListTemp.add(userRankLive);
								 }							
								// Stored under roomId and roomType with setUserRankLiveArrayList,
								// the same slot the video branch writes to.
								UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveArrayList(context, userRankArrayListTemp, roomId,roomType);
								
								handler.sendEmptyMessageDelayed(1008, 480L);
								
							
							}else{
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1007);
									break;
								case 11:
									handler.sendEmptyMessage(1077);
									break;
								}
							}
						} else {
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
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

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
						switch (e.getCode()) {
						case 10114:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10115:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");		
							handler.sendEmptyMessage(17441);							
							break;
						case 10094:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
							switch (mode) {
							case 10:
								handler.sendEmptyMessage(1014);
								break;
							case 11:
								handler.sendEmptyMessage(1047);
								break;									
							}								
							break;
						case 10096:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
							switch (mode) {
							case 10:
								handler.sendEmptyMessage(1007);
								break;
							case 11:
								handler.sendEmptyMessage(1077);
								break;									
							}								
							break;
						case 10097:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
							switch (mode) {
							case 10:
								handler.sendEmptyMessage(1014);
								break;
							case 11:
								handler.sendEmptyMessage(1047);
								break;
							}
							break;
						case 10099:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
							switch (mode) {
							case 10:
								handler.sendEmptyMessage(1089);
								break;
							case 11:
								handler.sendEmptyMessage(1068);
								break;									
							}	
							break;
						case 10098:
							Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
							switch (mode) {
							case 10:
								handler.sendEmptyMessage(1089);
								break;
							case 11:
								handler.sendEmptyMessage(1068);
								break;									
							}	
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
				}else if (rankType == 2){
					// All-time ranking for the streamer, requested by liveUserId rather than
					// roomId.
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
					UserRankLiveAllListRequest.Builder requestBuilder = new UserRankLiveAllListRequest.Builder(channelId, imei, mac,
							liveUserId, page, count);
					 UserRankLiveAllListRequest rankLiveAllListRequest = requestBuilder.create();				
					restHttpUtil.request(rankLiveAllListRequest, new ResponseListener<UserRankLiveAllListResponse>() {
		
						@Override
						public void onComplete(UserRankLiveAllListResponse result) {
							if (result != null) {
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveAllListResponse != null");
								UserRankLive[] userRankItemList = result.list;
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
								if (null!=userRankArrayListTemp &&userRankArrayListTemp.size()>0){
									userRankArrayListTemp.clear();
								}
								
								if (userRankItemList != null && userRankItemList.length >0 ) {
									for (int i = 0; i < userRankItemList.length; i++) {
										UserRankLive userRankLive = userRankItemList[i];
										if (roomType == 1){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(1);
											} else if (i == 1) {
												userRankLive.setItemType(2);
											} else if (i == 2) {
												userRankLive.setItemType(3);
											}else {
												userRankLive.setItemType(0);
											}

										}else if (roomType == 2){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(1);
											} else if (i == 1) {
												userRankLive.setItemType(2);
											} else if (i == 2) {
												userRankLive.setItemType(3);
											}else {
												userRankLive.setItemType(0);
											}

										}else if (roomType == 3){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(5);
											} else if (i == 1) {
												userRankLive.setItemType(6);
											} else if (i == 2) {
												userRankLive.setItemType(7);
											}else {
												userRankLive.setItemType(4);
											}

										}else if (roomType == 4){
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
											if (i == 0) {
												userRankLive.setItemType(5);
											} else if (i == 1) {
												userRankLive.setItemType(6);
											} else if (i == 2) {
												userRankLive.setItemType(7);
											}else {
												userRankLive.setItemType(4);
											}

										}else {
											Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
										}
										userRankLive.setRankNum(i+1); 																		
										userRankArrayListTemp.add(userRankLive);
									 }							
									// The all-time list goes through a separate setter that also
									// takes liveUserId. Readers of the current-room list will not
									// see it under roomId and roomType alone.
									UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveAllArrayList(context, userRankArrayListTemp, liveUserId,roomId,roomType);
									
									handler.sendEmptyMessageDelayed(1008, 480L);
									
								
								}else{
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1007);
										break;
									case 11:
										handler.sendEmptyMessage(1077);
										break;
									}
								}
							} else {
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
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
	
						@Override
						public void onRestException(RestException e) {
							Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
							switch (e.getCode()) {
							case 10114:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							case 10115:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");		
								handler.sendEmptyMessage(17441);							
								break;
							case 10094:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1014);
									break;
								case 11:
									handler.sendEmptyMessage(1047);
									break;									
								}								
								break;
							case 10096:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1007);
									break;
								case 11:
									handler.sendEmptyMessage(1077);
									break;									
								}								
								break;
							case 10097:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1014);
									break;
								case 11:
									handler.sendEmptyMessage(1047);
									break;
								}
								break;
							case 10099:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1089);
									break;
								case 11:
									handler.sendEmptyMessage(1068);
									break;									
								}	
								break;
							case 10098:
								Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1089);
									break;
								case 11:
									handler.sendEmptyMessage(1068);
									break;									
								}	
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
				}else{
					// Any rankType other than 1 or 2 sends the same room request as rankType 1 and
					// stores the result in the same place. Its log line is the only sign that it
					// fell back.
					Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
					UserRankLiveListRequest.Builder requestBuilder = new UserRankLiveListRequest.Builder(channelId, imei, mac,
										roomId, page, count);
					UserRankLiveListRequest rankLisRequest = requestBuilder.create();
					restHttpUtil.request(rankLisRequest, new ResponseListener<UserRankLiveListResponse>() {
			
							@Override
							public void onComplete(UserRankLiveListResponse result) {
								if (result != null) {
									Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
									UserRankLive[] userRankItemList = result.list;
									Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
									if (null!=userRankArrayListTemp &&userRankArrayListTemp.size()>0){
										userRankArrayListTemp.clear();
									}
									
									if (userRankItemList != null && userRankItemList.length >0 ) {
										for (int i = 0; i < userRankItemList.length; i++) {
											UserRankLive userRankLive = userRankItemList[i];
											if (roomType == 1){
												Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
												if (i == 0) {
													userRankLive.setItemType(1);
												} else if (i == 1) {
													userRankLive.setItemType(2);
												} else if (i == 2) {
													userRankLive.setItemType(3);
												}else {
													userRankLive.setItemType(0);
												}

											}else if (roomType == 2){
												Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
												if (i == 0) {
													userRankLive.setItemType(1);
												} else if (i == 1) {
													userRankLive.setItemType(2);
												} else if (i == 2) {
													userRankLive.setItemType(3);
												}else {
													userRankLive.setItemType(0);
												}

											}else if (roomType == 3){
												Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
												if (i == 0) {
													userRankLive.setItemType(5);
												} else if (i == 1) {
													userRankLive.setItemType(6);
												} else if (i == 2) {
													userRankLive.setItemType(7);
												}else {
													userRankLive.setItemType(4);
												}

											}else if (roomType == 4){
												Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
												if (i == 0) {
													userRankLive.setItemType(5);
												} else if (i == 1) {
													userRankLive.setItemType(6);
												} else if (i == 2) {
													userRankLive.setItemType(7);
												}else {
													userRankLive.setItemType(4);
												}

											}else {
												Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
											}
											userRankLive.setRankNum(i+1); 																		
											userRankArrayListTemp.add(userRankLive);
										 }							
										// Same storage key as the rankType 1 branch, so this
										// result replaces any list that branch saved for the same
										// room.
										UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveArrayList(context, userRankArrayListTemp, roomId,roomType);
										
										handler.sendEmptyMessageDelayed(1008, 480L);
										
									
									}else{
										switch (mode) {
										case 10:
											handler.sendEmptyMessage(1007);
											break;
										case 11:
											handler.sendEmptyMessage(1077);
											break;
										}
									}
								} else {
									Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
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
		
							@Override
							public void onRestException(RestException e) {
								Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
								switch (e.getCode()) {
								case 10114:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
									break;
								case 10115:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");		
									handler.sendEmptyMessage(17441);							
									break;
								case 10094:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1014);
										break;
									case 11:
										handler.sendEmptyMessage(1047);
										break;									
									}								
									break;
								case 10096:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1007);
										break;
									case 11:
										handler.sendEmptyMessage(1077);
										break;									
									}								
									break;
								case 10097:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1014);
										break;
									case 11:
										handler.sendEmptyMessage(1047);
										break;
									}
									break;
								case 10099:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1089);
										break;
									case 11:
										handler.sendEmptyMessage(1068);
										break;									
									}	
									break;
								case 10098:
									Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
									switch (mode) {
									case 10:
										handler.sendEmptyMessage(1089);
										break;
									case 11:
										handler.sendEmptyMessage(1068);
										break;									
									}	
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

}

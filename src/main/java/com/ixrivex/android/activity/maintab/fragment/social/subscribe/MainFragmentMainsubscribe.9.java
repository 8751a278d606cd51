package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDefaultListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDefaultListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowNumRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowNumResponse;
import com.ixrivex.android.apis.GetsubscribeUnreadResetRequest;
import com.ixrivex.android.apis.GetsubscribeUnreadResetResponse;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment that runs three background requests: clearing the subscribe unread count, fetching the
 * followed-idol count and fetching the default subscribe list. Each result is stored in shared
 * preferences and then signalled through handler messages.
 */
public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener {

	private Context context;

	/**
	 * Starts at 1 against a max of 2, so the check on a not-logged-in error passes while this
	 * value stays below 2.
	 */
	private int userLoginretryTime = 1;

	private int USER_LOGIN_RETRY_TIME_MAX = 2;

	/***************************
	 * 网络参数
	 *****************************************************/
	private RestHttpUtil restHttpUtil;

	/**
	 * Static so queued messages reach the fragment only through the weak reference. The fragment
	 * itself is not held alive by the handler.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainFragmentMainsubscribe> {

		public myHandler(MainFragmentMainsubscribe reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainsubscribe reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	myHandler handler = new myHandler(this);


	/**
	 * Asks the server to reset the unread subscribe count. The local unread count is set to 0 on
	 * any completed response, including a null one. Error codes other than 10115 leave it
	 * unchanged.
	 */
	class InitUserIdolsubscribeUnreadResetDataTask extends Thread {

		public InitUserIdolsubscribeUnreadResetDataTask() {
		}

		@Override
		public void run() {
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>mac ==" + mac);
			GetsubscribeUnreadResetRequest getsubscribeUnreadResetRequest = new GetsubscribeUnreadResetRequest.Builder(
					channelId, imei, mac).create();
			restHttpUtil
					.request(
							getsubscribeUnreadResetRequest,
							new ResponseListener<GetsubscribeUnreadResetResponse>() {

								@Override
								public void onComplete(
										GetsubscribeUnreadResetResponse response) {
									if (response != null) {
										Logger.LOG("MainFragmentMainsubscribe",
												">>>>>>++++++GetsubscribeUnreadResetResponse != null"
														+ "&&"
														+ response.toString());
										// The local count is cleared whether or not the response
										// body is present.
										NotificationParam
												.getInstance()
												.setNotificationSubscribeFeedMsgUnread(
														IdolApplication
																.getContext(),
														0);
									} else {
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetsubscribeUnreadResponse == null>>>>>>");

										NotificationParam
												.getInstance()
												.setNotificationSubscribeFeedMsgUnread(
														IdolApplication
																.getContext(),
														0);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(
											"MainFragmentMainsubscribe",
											">>>>>>++++++onRestException =="
													+ e.toString());
									// 10115: user not logged in
									if (e.getCode() == 10115) {
										Logger.LOG("MainFragmentMainsubscribe",
												">>>>++++++onRestException 用户没有登陆>>>>");
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>++++++RestException.UNLOGIN userLoginretryTime =="
														+ userLoginretryTime);
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX=="
														+ USER_LOGIN_RETRY_TIME_MAX);
										// Within the retry limit, the login state decides which
										// message goes out. No unread value is written on this
										// path.
										if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
											Logger.LOG(
													"MainFragmentMainsubscribe",
													">>>>++++++RestException.UNLOGIN userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX++++++==");
											// 1: logged in
											if (UserParamSharedPreference
													.getInstance()
													.getUserLoginState(context) == 1) {
												Logger.LOG("MainFragmentMainsubscribe",
														">>>>++++++++++onResume UserParamSharedPreference.HAS_LOGIN>>>>");
												// State 1 means the user is logged in, so 17441 is
												// posted with no data.
												handler.sendEmptyMessage(17441);
											} else {
												Logger.LOG("MainFragmentMainsubscribe",
														">>>>++++++++++onResume UserParamSharedPreference.NO_LOGIN>>>>");
												// Not logged in: 17442 carries taskId 180740 in its
												// bundle, so the handler can tell which task asked.
												Message msg = Message
														.obtain();
												msg.what = 17442;
												Bundle b = new Bundle();
												b.putInt(
														"taskId",
														180740);
												msg.setData(b);
												handler.sendMessage(msg);

											}
										} else {
											Logger.LOG(
													"MainFragmentMainsubscribe",
													">>>>++++++RestException.UNLOGIN userLoginretryTime >= USER_LOGIN_RETRY_TIME_MAX++++++==");
											// Retry limit reached, so the unread count is cleared
											// locally anyway.
											NotificationParam
													.getInstance()
													.setNotificationSubscribeFeedMsgUnread(
															IdolApplication
																	.getContext(),
															0);
										}
									}
								}
							});
		}
	}


	/**
	 * 获取关注偶像数量的算法
	 */
	class InitsubscribeFollowDataTask extends Thread {

		/**
		 * 10 for the initial refresh, 11 for pull-down refresh. Any other value only logs.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		/**
		 * Fetches the followed-idol count and stores it. Only mode 10 signals the handler.
		 */
		public InitsubscribeFollowDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeFollowNumRequest getGetMainFragmentsubscribeFollowNumRequest = new GetMainFragmentsubscribeFollowNumRequest.Builder(
					channelId, imei, mac).create();
			restHttpUtil
					.request(
							getGetMainFragmentsubscribeFollowNumRequest,
							new ResponseListener<GetMainFragmentsubscribeFollowNumResponse>() {

								@Override
								public void onComplete(
										GetMainFragmentsubscribeFollowNumResponse response) {
									if (response != null) {
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetMainFragmentsubscribeFollowNumResponse != null");
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetMainFragmentsubscribeFollowNumResponse response=="
														+ response);
										// The server count replaces the stored one. A null
										// response stores 0 instead.
										int allcount = response.allcount;
										MainFragmentMainsubscribeParamSharedPreference
												.getInstance()
												.setsubscribeFollowNum(
														IdolApplication
																.getContext(),
														allcount);
										// 10: initial refresh, 11: pull-down refresh
										if (mode == 10) {
											
											Logger.LOG(
													"MainFragmentMainsubscribe",
													">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
											// Only the initial refresh posts 17400. Pull-down
											// refresh just updates the stored count.
											Message msg = Message.obtain();
											msg.what = 17400;
											handler.sendMessage(msg);
										} else if (mode == 11) {
											Logger.LOG(
													"MainFragmentMainsubscribe",
													">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");
										} else {
											Logger.LOG("MainFragmentMainsubscribe",
													">>>>>>++++++mode == error>>>>>>");

										}
									} else {
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetMainFragmentsubscribeFollowNumResponse == null");
										// No response is treated as zero followed idols.
										MainFragmentMainsubscribeParamSharedPreference
												.getInstance()
												.setsubscribeFollowNum(
														IdolApplication
																.getContext(),
														0);
										if (mode == 10) {
											Logger.LOG(
													"MainFragmentMainsubscribe",
													">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
											Message msg = Message.obtain();
											msg.what = 17400;
											handler.sendMessage(msg);
										} else if (mode == 11) {
											Logger.LOG(
													"MainFragmentMainsubscribe",
													">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");

										} else {
											Logger.LOG("MainFragmentMainsubscribe",
													">>>>>>++++++mode == error>>>>>>");
										}
									}
								}

								@Override
								public void onRestException(
										RestException restException) {
									Logger.LOG(
											"MainFragmentMainsubscribe",
											">>>>>>++++++RestException =="
													+ restException.toString());
									// On error the stored count keeps its previous value. Mode 10
									// still posts 17400 so the initial refresh always gets a
									// completion message.
									if (mode == 10) {
										Logger.LOG("MainFragmentMainsubscribe",
												">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
										Message msg = Message.obtain();
										msg.what = 17400;
										handler.sendMessage(msg);
									} else if (mode == 11) {
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");
									} else {
										Logger.LOG("MainFragmentMainsubscribe",
												">>>>>>++++++mode == error>>>>>>");
									}

								}
							});
		}
	}


	/**
	 * Fetches the default subscribe list. All three outcomes post 17100, so the handler is always
	 * told the request finished.
	 */
	class InitsubscribeFollowDefaultListDataTask extends Thread {

		public InitsubscribeFollowDefaultListDataTask() {
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeFollowDefaultListRequest getGetMainFragmentsubscribeFollowDefaultListRequest
			= new GetMainFragmentsubscribeFollowDefaultListRequest.Builder(
					channelId, imei, mac).create();
			restHttpUtil
					.request(
							getGetMainFragmentsubscribeFollowDefaultListRequest,
							new ResponseListener<GetMainFragmentsubscribeFollowDefaultListResponse>() {

								@Override
								public void onComplete(
										GetMainFragmentsubscribeFollowDefaultListResponse response) {
									if (response != null) {
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetMainFragmentsubscribeFollowDefaultListResponse != null");
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetMainFragmentsubscribeFollowDefaultListResponse response=="
														+ response);
										
										IdolsubscribewithIdol[] struct
										= response.default_list;
										// A null or empty default_list gives an empty list, so the
										// stored value is empty rather than null.
										ArrayList<IdolsubscribewithIdol> mArrayList = new ArrayList<IdolsubscribewithIdol>();
										// Example: default_list of length 3 stores three items in
										// the same order.
										if(struct!=null&&struct.length>0){
											for(int i = 0; i < struct.length ; i++){
												mArrayList.add(struct[i]);
											}
										}
										MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDefaultItemArrayList(IdolApplication.getContext(), mArrayList);
										Message msg = Message.obtain();
										msg.what = 17100;
										handler.sendMessage(msg);
									} else {
										Logger.LOG(
												"MainFragmentMainsubscribe",
												">>>>>>++++++GetMainFragmentsubscribeFollowDefaultListResponse == null");
										// A null response stores null, unlike an empty
										// default_list, which stores an empty list.
										MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDefaultItemArrayList(IdolApplication.getContext(), null);
										Message msg = Message.obtain();
										msg.what = 17100;
										handler.sendMessage(msg);

									}
								}

								@Override
								public void onRestException(
										RestException restException) {
									Logger.LOG(
											"MainFragmentMainsubscribe",
											">>>>>>++++++RestException =="
													+ restException.toString());
									// The stored list is left as it was, but 17100 is still
									// posted.
									Message msg = Message.obtain();
									msg.what = 17100;
									handler.sendMessage(msg);
								}
							});
		}
	}

}

package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.QuanziGetNewFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowResponse;
import com.ixrivex.android.apis.QuanziGetNewUnFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewUnFollowResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {

	/**
	 * Must be non-null before either task starts, because run() reads the application context from
	 * it to build the request parameters.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	/**
	 * Both tasks share this counter. A 10115 error asks the handler for login only while it is
	 * below USER_LOGIN_RETRY_TIME_MAX, so with 1 and 2 as set here the first such error qualifies.
	 */
	private int userLoginretryTime = 1;
	private int USER_LOGIN_RETRY_TIME_MAX = 2;

	/**
	 * Both tasks report every outcome only by posting a message to this handler.
	 */
	myHandler handler = new myHandler(this);


	// Requests the quanzi unfollow and posts the result (with the qzid) to the handler
	class InitQuanziUnFollowDataTask extends Thread {
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziUnFollowDataTask(String qzid) {
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();

			// The request is built from these three device identifiers plus qzid, and all three
			// are read fresh on each run.
			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewUnFollowRequest request = new QuanziGetNewUnFollowRequest.Builder(
					channelId, imei, mac,qzid).create();

			restHttpUtil.request(request,
					new ResponseListener<QuanziGetNewUnFollowResponse>() {
						@Override
						public void onComplete(
								QuanziGetNewUnFollowResponse quanziGetNewUnFollowResponse) {
							// Success needs a non-null response whose ok equals "1", ignoring
							// case. A null response, a null ok or any other value posts the
							// failure code 10487 instead.
							if (null != quanziGetNewUnFollowResponse
									&& quanziGetNewUnFollowResponse.ok != null
									&& quanziGetNewUnFollowResponse.ok
											.equalsIgnoreCase("1")) {
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>>>++++++QuanziGetNewUnFollowResponse != null");
								Message msg = Message.obtain();
								msg.what = 10477;
								Bundle bundle = new Bundle();
								// Every unfollow result carries the qzid so the handler can tell
								// which quanzi it belongs to.
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>>>++++++QuanziGetNewUnFollowResponse == null");
								Message msg = Message.obtain();
								msg.what = 10487;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						}

						@Override
						public void onRestException(RestException e) {
							// Only error code 10115 can lead to the login message. Every other
							// error posts 10487 with the qzid.
							if (e.getCode() == 10115) {
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>++++++RestException.UNLOGIN ++++++>>>>");
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>++++++RestException.UNLOGIN userLoginretryTime =="
												+ userLoginretryTime);
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX=="
												+ USER_LOGIN_RETRY_TIME_MAX);
								if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) { // 如果少于2次
									if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) { // 如果未登录
										Logger.LOG("MainFragmentMainQuanziNew",
												">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
										// This message is empty: unlike every other outcome it
										// carries no qzid.
										handler.sendEmptyMessage(184474);
									} else {
										Logger.LOG("MainFragmentMainQuanziNew",
												">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
										Message msg = Message.obtain();
										msg.what = 10487;
										Bundle bundle = new Bundle();
										bundle.putString("qzid", qzid);
										msg.setData(bundle);
										handler.sendMessage(msg);
									}
								} else {
									Message msg = Message.obtain();
									msg.what = 10487;
									Bundle bundle = new Bundle();
									bundle.putString("qzid", qzid);
									msg.setData(bundle);
									handler.sendMessage(msg);
								}
							} else {
								Message msg = Message.obtain();
								msg.what = 10487;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						}
					});
		}
	}

	// Requests the quanzi follow and posts the result (with the qzid) to the handler
	class InitQuanziFollowDataTask extends Thread {
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziFollowDataTask(String qzid) {
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewFollowRequest request = new QuanziGetNewFollowRequest.Builder(
					channelId, imei, mac,qzid).create();

			restHttpUtil.request(request,
					new ResponseListener<QuanziGetNewFollowResponse>() {
						@Override
						public void onComplete(
								QuanziGetNewFollowResponse quanziGetNewFollowResponse) {
							// The rule is the same as in the unfollow task. Only ok equal to "1",
							// ignoring case, counts as success (10474), and everything else posts
							// 10478.
							if (null != quanziGetNewFollowResponse
									&& quanziGetNewFollowResponse.ok != null
									&& quanziGetNewFollowResponse.ok
											.equalsIgnoreCase("1")) {
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>>>++++++QuanziGetNewFollowResponse != null");
								Message msg = Message.obtain();
								msg.what = 10474;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>>>++++++QuanziGetNewFollowResponse == null");
								Message msg = Message.obtain();
								msg.what = 10478;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						}

						@Override
						public void onRestException(RestException e) {
							// This mirrors the unfollow task with its own codes: 184470 for the
							// login case and 10478 for every other failure.
							if (e.getCode() == 10115) {
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>++++++RestException.UNLOGIN ++++++>>>>");
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>++++++RestException.UNLOGIN userLoginretryTime =="
												+ userLoginretryTime);
								Logger.LOG("MainFragmentMainQuanziNew",
										">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX=="
												+ USER_LOGIN_RETRY_TIME_MAX);
								if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) { // 如果少于2次
									if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) { // 如果未登录
										Logger.LOG("MainFragmentMainQuanziNew",
												">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
										// This is an empty message, so the qzid of this follow
										// attempt is not passed on.
										handler.sendEmptyMessage(184470);
									} else {
										Logger.LOG("MainFragmentMainQuanziNew",
												">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
										Message msg = Message.obtain();
										msg.what = 10478;
										Bundle bundle = new Bundle();
										bundle.putString("qzid", qzid);
										msg.setData(bundle);
										handler.sendMessage(msg);
									}
								} else {
									Message msg = Message.obtain();
									msg.what = 10478;
									Bundle bundle = new Bundle();
									bundle.putString("qzid", qzid);
									msg.setData(bundle);
									handler.sendMessage(msg);
								}
							} else {
								Message msg = Message.obtain();
								msg.what = 10478;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								msg.setData(bundle);
								handler.sendMessage(msg);
							}
						}
					});
		}
	}
}

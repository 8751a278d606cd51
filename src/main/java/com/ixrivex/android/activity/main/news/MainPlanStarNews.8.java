package com.ixrivex.android.activity.main.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.LogNewsViewsRequest;
import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.apis.StarPlanEditNewsSingleRequest;
import com.ixrivex.android.apis.StarPlanEditNewsSingleResponse;
import com.ixrivex.android.apis.StarPlanNewsDetailDynaRequest;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * Loads one star plan news item by messageId and reports every result to handler as a numeric
 * message code. Worker threads only store results in fields and send codes; they never touch
 * views.
 */
public class MainPlanStarNews extends BaseActivity {

	private Context context;

	private String messageId;

	private RestHttpUtil restHttpUtil;

	private StarPlanEditNewsSingleResponse starPlanEditNewsSingleResponse;

	private StarPlanNews starPlanNewsDetailResponse;

	private int starid;

	/**
	 * Every task below reports through this handler by message code only, so each code sent here
	 * must have a matching case where the handler is defined.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * mode picks which set of result codes is sent: 10 uses 1050/1077/1014/1089 and 11 uses
	 * 1050/1037/1047/1068. Any other mode only logs on failure and sends nothing, so the screen
	 * gets no failure result.
	 */
	class StarPlanEditNewsSingleDataTask extends Thread {

		private int mode;

		private String messageId;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public StarPlanEditNewsSingleDataTask(int mode, String messageId) {
			this.mode = mode;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();

			StarPlanEditNewsSingleRequest editNewsSingleRequest = null;

			// Reads the outer context on this worker thread, so context must be set before the
			// task is started.
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);

			// starid here is the activity's field, while messageId is this task's own copy, which
			// hides the outer field of the same name.
			editNewsSingleRequest = new StarPlanEditNewsSingleRequest.Builder(
					channelId, imei, mac, starid, messageId).create();

			restHttpUtil.request(editNewsSingleRequest,
					new ResponseListener<StarPlanEditNewsSingleResponse>() {

						@Override
						public void onComplete(
								StarPlanEditNewsSingleResponse response) {

							if (response != null) {
								Logger.LOG("MainPlanStarNews",
										">>>>>>StarPlanEditNewsSingleResponse != null");
								// An id that is null, empty or the text "null" in any case counts
								// the same as a missing response.
								if (response.get_id() != null
										&& !response.get_id().equalsIgnoreCase(
												"")
										&& !response.get_id().equalsIgnoreCase(
												"null")) {
									// The field is set before 1050 is sent, so the value is in
									// place by the time the handler sees the message.
									starPlanEditNewsSingleResponse = response;
									Logger.LOG(
											"MainPlanStarNews",
											">>>>>>++++++starPlanEditNewsSingleResponse =="
													+ String.valueOf(starPlanEditNewsSingleResponse));
									Message msg = Message.obtain();
									msg.what = 1050;
									handler.sendMessage(msg);
								} else {
									// An invalid or missing response sends the same codes as a
									// server error (10096) or a not-logged-in error (10115): 1077
									// for mode 10 and 1037 for mode 11.
									if (mode == 10) {
										handler.sendEmptyMessage(1077);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1037);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}

								}
							} else {
								if (mode == 10) {
									handler.sendEmptyMessage(1077);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1037);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
							int errCode = e.getCode();

							// Network unavailable (10094), network error (10097) and any unlisted
							// code map to 1014/1047. Server error and not logged in map to
							// 1077/1037. Both timeouts (10098, 10099) map to 1089/1068.
							switch (errCode) {
							case 10094:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络不可用>>>>");
								if (mode == 10) {
									handler.sendEmptyMessage(1014);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1047);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10097:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络错误>>>>");
								if (mode == 10) {
									handler.sendEmptyMessage(1014);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1047);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10096:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器错误>>>>");
								if (mode == 10) {
									handler.sendEmptyMessage(1077);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1037);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10098:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器响应超时>>>>");
								if (mode == 10) {
									handler.sendEmptyMessage(1089);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1068);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10099:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器请求超时>>>>");
								if (mode == 10) {
									handler.sendEmptyMessage(1089);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1068);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10115:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 用户没有登陆>>>>");

								if (mode == 10) {
									handler.sendEmptyMessage(1077);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1037);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							default:
								if (mode == 10) {
									handler.sendEmptyMessage(1014);
								} else if (mode == 11) {
									handler.sendEmptyMessage(1047);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
							}

						}

					});
		}

	}

	/**
	 * Records a view of one item. starid here is the task's own value and hides the activity's
	 * starid field.
	 */
	class LogViewsDataTask extends Thread {

		private int starid;

		private String messageId;

		private String type;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public LogViewsDataTask(int starid, String messageId, String type) {
			this.starid = starid;
			this.messageId = messageId;
			this.type = type;
		}

		@Override
		public void run() {
			super.run();

			LogNewsViewsRequest logNewsViewsRequest = null;

			logNewsViewsRequest = new LogNewsViewsRequest.Builder(starid,
					messageId, type)
					.create();

			restHttpUtil.request(logNewsViewsRequest,
					new ResponseListener<LogNewsViewsResponse>() {

						@Override
						public void onComplete(LogNewsViewsResponse response) {
							Logger.LOG("MainPlanStarNews",
									">>>>+++++LogNewsViewsResponse Finish>>>>");
							// 177040 is sent on success and on failure alike, so whoever waits on
							// it always gets a single completion signal.
							handler.sendEmptyMessage(177040);

						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG("MainPlanStarNews", e.toString());
							Logger.LOG("MainPlanStarNews",
									">>>>+++++LogNewsViewsResponse Finish>>>>");
							handler.sendEmptyMessage(177040);

						}

					});

		}

	}

	/**
	 * Loads the item detail. When refresh is true, every outcome collapses to 10500 (loaded) or
	 * 10501 (failed) and mode is ignored. When refresh is false, it behaves like
	 * StarPlanEditNewsSingleDataTask.
	 */
	class StarPlanNewsDetailDynaDataTask extends Thread {

		private int mode;

		private String messageId;

		private boolean refresh;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public boolean isRefresh() {
			return refresh;
		}

		public void setRefresh(boolean refresh) {
			this.refresh = refresh;
		}

		public StarPlanNewsDetailDynaDataTask(int mode, String messageId,
				boolean refresh) {
			this.mode = mode;
			this.messageId = messageId;
			this.refresh = refresh;
		}

		@Override
		public void run() {
			super.run();

			StarPlanNewsDetailDynaRequest starPlanNewsDetailDynaRequest = null;

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);

			starPlanNewsDetailDynaRequest = new StarPlanNewsDetailDynaRequest.Builder(
					channelId, imei, mac, starid, messageId).create();

			restHttpUtil.request(starPlanNewsDetailDynaRequest,
					new ResponseListener<StarPlanNews>() {

						@Override
						public void onComplete(StarPlanNews response) {

							// With the debug flag on, 1881 carries a text dump under "msg_data".
							// It is sent before the normal result code on both the success and the
							// error path.
							if (IdolGlobalConfig.NEED_DEBUG_IDOL_NEWS) {
								Message msg = Message.obtain();
								msg.what = 1881;
								Bundle data = new Bundle();
								data.putString("msg_data",
										"response==" + response);
								msg.setData(data);
								handler.sendMessage(msg);
							}

							if (response != null) {
								Logger.LOG("MainPlanStarNews",
										">>>>>>StarPlanNewsDetailDynaResponse != null");
								Logger.LOG("MainPlanStarNews",
										">>>>>>StarPlanNewsDetailDynaResponse =="
												+ response);
								if (response.get_id() != null
										&& !response.get_id().equalsIgnoreCase(
												"")
										&& !response.get_id().equalsIgnoreCase(
												"null")) {
									starPlanNewsDetailResponse = response;

									// The first load sends 1050, the same code
									// StarPlanEditNewsSingleDataTask sends. The message does not
									// say which of the two response fields was filled.
									if (!refresh) {
										Message msg = Message.obtain();
										msg.what = 1050;
										handler.sendMessage(msg);
									} else {
										Message msg = Message.obtain();
										msg.what = 10500;
										handler.sendMessage(msg);
									}

								} else {
									if (!refresh) {
										if (mode == 10) {
											handler.sendEmptyMessage(1077);
										} else if (mode == 11) {
											handler.sendEmptyMessage(1037);
										} else {
											Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
										}
									} else {
										// A failed refresh gives no error detail. Invalid id, null
										// response and every RestException all end in 10501.
										Message msg = Message.obtain();
										msg.what = 10501;
										handler.sendMessage(msg);
									}

								}
							} else {
								if (!refresh) {
									if (mode == 10) {
										handler.sendEmptyMessage(1077);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1037);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
								} else {
									Message msg = Message.obtain();
									msg.what = 10501;
									handler.sendMessage(msg);
								}

							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++onRestException =="
									+ e.toString());

							if (IdolGlobalConfig.NEED_DEBUG_IDOL_NEWS) {
								Message msg = Message.obtain();
								msg.what = 1881;
								Bundle data = new Bundle();
								data.putString("msg_data", "RestException=="
										+ e.toString());
								msg.setData(data);
								handler.sendMessage(msg);
							}

							// Error codes are only mapped on a first load. A refresh skips the
							// switch entirely.
							if (!refresh) {
								int errCode = e.getCode();

								switch (errCode) {
								case 10094:
									Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络不可用>>>>");
									if (mode == 10) {

										handler.sendEmptyMessage(1014);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1047);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
									break;
								case 10097:
									Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络错误>>>>");
									if (mode == 10) {
										handler.sendEmptyMessage(1014);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1047);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
									break;
								case 10096:
									Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器错误>>>>");
									if (mode == 10) {
										handler.sendEmptyMessage(1077);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1037);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
									break;
								case 10098:
									Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器响应超时>>>>");
									if (mode == 10) {
										handler.sendEmptyMessage(1089);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1068);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
									break;
								case 10099:
									Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器请求超时>>>>");
									if (mode == 10) {
										handler.sendEmptyMessage(1089);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1068);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
									break;
								case 10115:
									Logger.LOG("MainPlanStarNews", ">>>>onRestException 用户没有登陆>>>>");

									if (mode == 10) {
										handler.sendEmptyMessage(1077);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1037);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
									break;
								default:
									if (mode == 10) {
										handler.sendEmptyMessage(1014);
									} else if (mode == 11) {
										handler.sendEmptyMessage(1047);
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
									}
								}
							} else {
								Message msg = Message.obtain();
								msg.what = 10501;
								handler.sendMessage(msg);
							}

						}

					});
		}

	}

}

package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RecommentMessageListIdolsbuscribeRequest;
import com.ixrivex.android.apis.RecommentMessageListIdolsubscribeResponse;
import com.ixrivex.android.apis.RecommentMessageListRequest;
import com.ixrivex.android.apis.RecommentMessageListResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Activity state for paging through replies to one comment. The nested task fetches further pages
 * and reports each outcome to the handler as a message code.
 */
public class MainQuanziHuatiReply extends BaseActivity {

	private Context context;

	private RestHttpUtil restHttpUtil;
	private int from;
	private String sysTime;
	private int allcount;
	private String offset;
	private int allcountRemainder;
	/**
	 * Holds every message received across all pages, in arrival order. Each successful page
	 * appends to it and nothing here clears it.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();

	private String qzid;
	private String commentid;
	/**
	 * Page 1 is treated as already loaded, so the first load-more run requests page 2.
	 */
	private int page = 1;
	private int count = 10000;

	/**
	 * Only ever set to true here. Once set, it stays set.
	 */
	private boolean loadFinish;
	myHandler handler = new myHandler(this);

	/**
	 * Runs one load-more request off the calling thread. The qzid and commentid given here shadow
	 * the activity's fields of the same name, so the request uses these values.
	 */
	class LoadMoreQuanziHuatiReplyListDataTask extends Thread {

		private String qzid;
		private String commentid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public LoadMoreQuanziHuatiReplyListDataTask(String qzid, String commentid) {
			this.qzid = qzid;
			this.commentid = commentid;
		}

		/**
		 * Picks one of three request shapes by the value of from. All three handle the response
		 * and errors the same way.
		 */
		@Override
		public void run() {
			super.run();
			// The device identifiers are read from the application context and passed with every
			// request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainQuanziHuatiReply", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>mac ==" + mac);

			// The page number moves forward before the request is sent, so each run asks for the
			// page after the last one requested. It is not rolled back if the request fails.
			page++;
			Logger.LOG("MainQuanziHuatiReply", ">>>>>page ==" + page);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>offset ==" + offset);

			// For these from values the request carries "1" as its last builder argument. The
			// fallback branch passes null there instead.
			if (from == 170001 || from == 170002) {

				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				RecommentMessageListRequest recommentMessageListRequest = new RecommentMessageListRequest.Builder(channelId, imei, mac, qzid, commentid, page, count, offset, "1").create();
				restHttpUtil.request(recommentMessageListRequest, new ResponseListener<RecommentMessageListResponse>() {
					@Override
					public void onComplete(RecommentMessageListResponse response) {

						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
							RecommentMessage[] recommentMessages = response.list;
							// sys_time and allcount are stored even when the list turns out to be
							// empty.
							sysTime = response.sys_time;
							allcount = response.allcount;

							// A null or empty list is handled like a null response and sends 1008.
							// The remainder and loadFinish are left untouched in that case.
							if (recommentMessages != null && recommentMessages.length > 0) {

								// Counts ten items per page to find how many are still unloaded.
								// Example: allcount 25 on page 2 gives 5, so loading is not
								// finished. On page 3 it gives -5, which is clamped to 0 and marks
								// loading finished.
								allcountRemainder = allcount - page * 10;
								if (allcountRemainder < 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
									allcountRemainder = 0;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
								}

								if (allcountRemainder == 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
									loadFinish = true;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
								}

								ArrayList<RecommentMessage> recommentMessageArrayTemp = new ArrayList<RecommentMessage>();

								for (int i = 0; i < recommentMessages.length; i++) {
									RecommentMessage recommentMessage = recommentMessages[i];
									recommentMessageArrayTemp.add(recommentMessage);

									// Appends to the activity-wide list, not only to this page's
									// local list.
									recommentMessageArrayListTemp.add(recommentMessage);
								}

								for (int i = 0; i < recommentMessages.length; i++) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessages[i].toString());
								}

								// Sent only after the shared list already holds this page, so the
								// handler sees the new items.
								handler.sendEmptyMessage(17047);
							} else {
								// 提示用户没有数据，直接更新界面为无数据形式

								handler.sendEmptyMessage(1008);
							}

						} else {
							// 提示用户没有数据，直接更新界面为无数据形式

							handler.sendEmptyMessage(1008);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>RestException ==" + e.toString());
						int statusCode = e.getCode();
						// Error codes map to handler messages. 10115 sends 17441. 10096 sends
						// 1008, the same as no data. 10099 and 10098 both send 1069. 10094, 10097
						// and any unknown code send 1087.
						switch (statusCode) {
						case 10115:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(17441);
							break;
						case 10096:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(1008);
							break;
						case 10099:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						case 10098:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						case 10094:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(1087);
							break;
						case 10097:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(1087);
							break;
						default:
							handler.sendEmptyMessage(1087);
							break;
						}
					}
				});
			} else if (from == 170009 || from == 170010) {

				// For these from values the subscribe request is built without qzid and with no
				// trailing argument. The response is handled the same way as in the first branch.
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				RecommentMessageListIdolsbuscribeRequest recommentMessageListIdolsbuscribeRequest = new RecommentMessageListIdolsbuscribeRequest.Builder(channelId, imei, mac, commentid, page, count, offset).create();
				restHttpUtil.request(recommentMessageListIdolsbuscribeRequest, new ResponseListener<RecommentMessageListIdolsubscribeResponse>() {
					@Override
					public void onComplete(RecommentMessageListIdolsubscribeResponse response) {

						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
							RecommentMessage[] recommentMessages = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;

							if (recommentMessages != null && recommentMessages.length > 0) {

								// Same paging arithmetic as the first branch: ten items per page,
								// clamped at 0.
								allcountRemainder = allcount - page * 10;
								if (allcountRemainder < 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
									allcountRemainder = 0;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
								}

								if (allcountRemainder == 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
									loadFinish = true;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
								}

								ArrayList<RecommentMessage> recommentMessageArrayTemp = new ArrayList<RecommentMessage>();

								for (int i = 0; i < recommentMessages.length; i++) {
									RecommentMessage recommentMessage = recommentMessages[i];
									recommentMessageArrayTemp.add(recommentMessage);

									recommentMessageArrayListTemp.add(recommentMessage);
								}

								for (int i = 0; i < recommentMessages.length; i++) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessages[i].toString());
								}

								handler.sendEmptyMessage(17047);
							} else {
								// 提示用户没有数据，直接更新界面为无数据形式

								handler.sendEmptyMessage(1008);
							}

						} else {
							// 提示用户没有数据，直接更新界面为无数据形式

							handler.sendEmptyMessage(1008);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>RestException ==" + e.toString());
						int statusCode = e.getCode();
						switch (statusCode) {
						case 10115:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(17441);
							break;
						case 10096:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(1008);
							break;
						case 10099:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						case 10098:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						case 10094:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(1087);
							break;
						case 10097:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(1087);
							break;
						default:
							handler.sendEmptyMessage(1087);
							break;
						}
					}
				});
			} else {
				// Any other from value uses the plain list request with null as its last argument.
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from other>>>>>>");
				RecommentMessageListRequest recommentMessageListRequest = new RecommentMessageListRequest.Builder(channelId, imei, mac, qzid, commentid, page, count, offset, null).create();
				restHttpUtil.request(recommentMessageListRequest, new ResponseListener<RecommentMessageListResponse>() {
					@Override
					public void onComplete(RecommentMessageListResponse response) {

						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
							RecommentMessage[] recommentMessages = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;

							if (recommentMessages != null && recommentMessages.length > 0) {

								// Same paging arithmetic as the other branches: ten items per
								// page, clamped at 0.
								allcountRemainder = allcount - page * 10;
								if (allcountRemainder < 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
									allcountRemainder = 0;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
								}

								if (allcountRemainder == 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
									loadFinish = true;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
								}

								ArrayList<RecommentMessage> recommentMessageArrayTemp = new ArrayList<RecommentMessage>();

								for (int i = 0; i < recommentMessages.length; i++) {
									RecommentMessage recommentMessage = recommentMessages[i];
									recommentMessageArrayTemp.add(recommentMessage);

									recommentMessageArrayListTemp.add(recommentMessage);
								}

								for (int i = 0; i < recommentMessages.length; i++) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessages[i].toString());
								}

								handler.sendEmptyMessage(17047);
							} else {
								// 提示用户没有数据，直接更新界面为无数据形式

								handler.sendEmptyMessage(1008);
							}

						} else {
							// 提示用户没有数据，直接更新界面为无数据形式

							handler.sendEmptyMessage(1008);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>RestException ==" + e.toString());
						int statusCode = e.getCode();
						switch (statusCode) {
						case 10115:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(17441);
							break;
						case 10096:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(1008);
							break;
						case 10099:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						case 10098:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						case 10094:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(1087);
							break;
						case 10097:
							Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(1087);
							break;

						default:
							handler.sendEmptyMessage(1087);
							break;
						}
					}
				});
			}

		}
	}
}

package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RecommentMessageListIdolsbuscribeRequest;
import com.ixrivex.android.apis.RecommentMessageListIdolsubscribeResponse;
import com.ixrivex.android.apis.RecommentMessageListRequest;
import com.ixrivex.android.apis.RecommentMessageListResponse;
import com.ixrivex.android.apis.RecommentMessageSingleIdolsubscribeRequest;
import com.ixrivex.android.apis.RecommentMessageSingleIdolsubscribeResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Screen state for the replies under one circle comment. Background tasks fill these fields and
 * then post a message to the handler, which reads them after the message arrives.
 */
public class MainQuanziHuatiReply extends BaseActivity {

	private Context context;

	/**
	 * Loads the reply list for one comment. The endpoint and its arguments depend on the value of
	 * from.
	 */
	class InitQuanziHuatiReplyListDataTask extends Thread {
		/**
		 * These shadow the outer qzid and commentid fields. The request always uses the values
		 * passed to the constructor or set on this task.
		 */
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

		public InitQuanziHuatiReplyListDataTask(String qzid,String commentid) {
			this.qzid = qzid;
			this.commentid = commentid;
		}

		@Override
		public void run() {
			// The thread was built without a Runnable, so this call does nothing.
			super.run();

			// The context must be assigned before the task starts, or this line throws a
			// NullPointerException. The same applies to restHttpUtil.
			String channelId = IdolUtil.getChanelId(MainQuanziHuatiReply.this.context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(MainQuanziHuatiReply.this.context
							.getApplicationContext());
			String mac = IdolUtil.getMac(MainQuanziHuatiReply.this.context
					.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);

			// 170001 and 170002 send the list request with "1" in its last argument. Other values
			// that reach the final branch send null there.
			if (from == 170001 || from == 170002){
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				RecommentMessageListRequest mRequest  = new RecommentMessageListRequest.Builder(
						channelId, imei, mac, qzid, commentid, page, count,offset,"1" ).create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageListResponse>() {

					@Override
					public void onComplete(RecommentMessageListResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response !=null>>>>>>");
							RecommentMessage[]list = response.list;
							// sysTime and allcount are overwritten by any non-null response, even
							// one whose list is empty.
							sysTime = response.sys_time;
							allcount = response.allcount;

							if (list != null) {
								if (list.length > 0) {
									// Ten items are assumed per page, whatever count holds. For
									// example, allcount 25 on page 1 leaves 15, so loading is not
									// finished. allcount 8 on page 1 gives -2, which is clamped to
									// 0.
									allcountRemainder = allcount - page * 10;
									if (allcountRemainder < 0){
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
										allcountRemainder = 0;
									}else{
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
									}
									if (allcountRemainder == 0){//加载完成
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++++++++已加载完成>>>>>>");
										// Only set to true here. Nothing in this task sets it back
										// to false.
										loadFinish = true;
									}else{
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++++++++没有加载完成>>>>>>");
									}

									ArrayList<RecommentMessage>tmpList = new ArrayList<RecommentMessage>();
									for (int i = 0; i < list.length; i++) {
										tmpList.add(list[i]);
										// Items are appended to the shared list, not replacing it,
										// so each page adds to what earlier calls stored.
										recommentMessageArrayListTemp.add(list[i]);
									}
									for (int i = 0; i < list.length; i++) {
										RecommentMessage recommentMessage = list[i];
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++recommentMessage ==" + recommentMessage.toString());
									}

									// Sent only after allcount, allcountRemainder, loadFinish and
									// the list have been updated, so the handler reads the new
									// values.
									handler.sendEmptyMessage(17041);

								} else {
									// An empty list is reported the same way as a failure. Mode 10
									// sends 1077, mode 11 sends 1037, and any other mode sends no
									// message.
									switch (currentMode) {
										case 10:
											handler.sendEmptyMessage(1077);
											break;
										case 11:
											handler.sendEmptyMessage(1037);
											break;
										default:
											break;
									}
								}
							} else {
								switch (currentMode) {
									case 10:
										handler.sendEmptyMessage(1077);
										break;
									case 11:
										handler.sendEmptyMessage(1037);
										break;
									default:
										break;
								}
							}

						}else{
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response ==null>>>>>>");
							switch (currentMode) {
								case 10:
									handler.sendEmptyMessage(1077);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
							}
						}

					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++RestException error ==" + error.toString());
						// A request error follows the same mode rule, so in a mode other than 10
						// or 11 the screen gets no message.
						switch (currentMode) {
							case 10:
								handler.sendEmptyMessage(1077);
								break;
							case 11:
								handler.sendEmptyMessage(1037);
								break;
							default:
								break;
						}
					}

				});
			}
			else if (from == 170009 || from == 170010){
				// 170009 and 170010 use the idol-subscribe list endpoint, which takes no qzid. The
				// response handling matches the branch above.
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				RecommentMessageListIdolsbuscribeRequest mRequest  = new RecommentMessageListIdolsbuscribeRequest.Builder(
						channelId, imei, mac, commentid, page, count,offset).create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageListIdolsubscribeResponse>() {

					@Override
					public void onComplete(RecommentMessageListIdolsubscribeResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response !=null>>>>>>");
							RecommentMessage[]list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;

							if (list != null) {
								if (list.length > 0) {
									allcountRemainder = allcount - page * 10;
									if (allcountRemainder < 0){
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
										allcountRemainder = 0;
									}else{
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
									}
									if (allcountRemainder == 0){//加载完成
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++++++++已加载完成>>>>>>");
										loadFinish = true;
									}else{
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++++++++没有加载完成>>>>>>");
									}

									ArrayList<RecommentMessage>tmpList = new ArrayList<RecommentMessage>();
									for (int i = 0; i < list.length; i++) {
										tmpList.add(list[i]);
										recommentMessageArrayListTemp.add(list[i]);
									}
									for (int i = 0; i < list.length; i++) {
										RecommentMessage recommentMessage = list[i];
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++recommentMessage ==" + recommentMessage.toString());
									}

									handler.sendEmptyMessage(17041);

								} else {
									switch (currentMode) {
										case 10:
											handler.sendEmptyMessage(1077);
											break;
										case 11:
											handler.sendEmptyMessage(1037);
											break;
										default:
											break;
									}
								}
							} else {
								switch (currentMode) {
									case 10:
										handler.sendEmptyMessage(1077);
										break;
									case 11:
										handler.sendEmptyMessage(1037);
										break;
									default:
										break;
								}
							}

						}else{
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response ==null>>>>>>");
							switch (currentMode) {
								case 10:
									handler.sendEmptyMessage(1077);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
							}
						}

					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++RestException error ==" + error.toString());
						switch (currentMode) {
							case 10:
								handler.sendEmptyMessage(1077);
								break;
							case 11:
								handler.sendEmptyMessage(1037);
								break;
							default:
								break;
						}
					}

				});
			}
			else {
				// Any other value of from, including the default 0, takes this branch.
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from other>>>>>>");
				RecommentMessageListRequest mRequest  = new RecommentMessageListRequest.Builder(
						channelId, imei, mac, qzid, commentid, page, count,offset,null ).create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageListResponse>() {

					@Override
					public void onComplete(RecommentMessageListResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response !=null>>>>>>");
							RecommentMessage[]list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;

							if (list != null) {
								if (list.length > 0) {
									allcountRemainder = allcount - page * 10;
									if (allcountRemainder < 0){
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
										allcountRemainder = 0;
									}else{
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
									}
									if (allcountRemainder == 0){//加载完成
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++++++++已加载完成>>>>>>");
										loadFinish = true;
									}else{
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++++++++没有加载完成>>>>>>");
									}

									ArrayList<RecommentMessage>tmpList = new ArrayList<RecommentMessage>();
									for (int i = 0; i < list.length; i++) {
										tmpList.add(list[i]);
										recommentMessageArrayListTemp.add(list[i]);
									}
									for (int i = 0; i < list.length; i++) {
										RecommentMessage recommentMessage = list[i];
										Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++recommentMessage ==" + recommentMessage.toString());
									}

									handler.sendEmptyMessage(17041);

								} else {
									switch (currentMode) {
										case 10:
											handler.sendEmptyMessage(1077);
											break;
										case 11:
											handler.sendEmptyMessage(1037);
											break;
										default:
											break;
									}
								}
							} else {
								switch (currentMode) {
									case 10:
										handler.sendEmptyMessage(1077);
										break;
									case 11:
										handler.sendEmptyMessage(1037);
										break;
									default:
										break;
								}
							}

						}else{
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response ==null>>>>>>");
							switch (currentMode) {
								case 10:
									handler.sendEmptyMessage(1077);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
							}
						}

					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++RestException error ==" + error.toString());
						switch (currentMode) {
							case 10:
								handler.sendEmptyMessage(1077);
								break;
							case 11:
								handler.sendEmptyMessage(1037);
								break;
							default:
								break;
						}
					}

				});
			}



		}
	}


	/**
	 * Picks the message sent on an empty or failed load: 10 sends 1077, 11 sends 1037.
	 */
	private int currentMode = 10;

	/**
	 * Read by the list task to choose the endpoint. It stays 0 until assigned.
	 */
	private int from;

	private String qzid = null;//圈子ID
	private String commentid = null;//评论ID

	private String messageid = null;//话题ID


	private RestHttpUtil restHttpUtil;

	private String sysTime = null;
	/**
	 * Passed as-is to both list requests. This file never assigns it.
	 */
	private String offset = null;
	private int allcount = 0;
	private int allcountRemainder = 0;//剩余数量
	/**
	 * Collects every item from every successful list load.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();
	private boolean loadFinish = false;

	/**
	 * Copied onto the single fetched comment in place of the floor the server returns.
	 */
	private int userFloorOriginal = 0;//原始层号

	/**
	 * Multiplied by 10 to work out how many items remain.
	 */
	private int page = 1;//页码
	/**
	 * Sent as the request size. The remainder calculation does not use it.
	 */
	private int count = 10000;

	private QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;

	/**
	 * Fetches one idol-subscribe comment by id and hands it to the handler with message 17040.
	 */
	class InitQuanziHuatiIdolsubscribeReplysingleDataTask extends Thread {

		private String commentid;

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public InitQuanziHuatiIdolsubscribeReplysingleDataTask(String commentid) {
			this.commentid = commentid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(MainQuanziHuatiReply.this.context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(MainQuanziHuatiReply.this.context
							.getApplicationContext());
			String mac = IdolUtil.getMac(MainQuanziHuatiReply.this.context
					.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);


				RecommentMessageSingleIdolsubscribeRequest mRequest  = new RecommentMessageSingleIdolsubscribeRequest.Builder(
						channelId, imei, mac, commentid).create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageSingleIdolsubscribeResponse>() {

					@Override
					public void onComplete(RecommentMessageSingleIdolsubscribeResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response !=null>>>>>>");
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response ==" + response);
							QuanziHuatiMessagecomment comment = response.comment;
							if (comment != null) {
								// A comment without an _id is treated like a failed load.
								if (comment.get_id() != null) {
									String _id = comment.get_id();
									// This local shadows the messageid field, so assigning it
									// leaves the field unchanged.
									String 	messageid = comment.getMessageid();
									String public_time = comment.getPublic_time();
									String text = comment.getText();
									String userid = comment.getUserid();
									ImgItemwithId[] images = comment.getImages();
									UserInfo author = comment.getUserinfo();
									QuanziHuatiMessage quanziHuatiMessage =  comment.getMessage();
									int rank = comment.getRank();
									int userFloor = comment.getUserFloor();
									int istop = comment.getIstop();

									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++_id ==" + _id);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++messageid ==" + messageid);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++public_time ==" + public_time);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++text ==" + text);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++userid ==" + userid);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++images ==" + images);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++author ==" + author);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++rank ==" + rank);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++userFloor ==" + userFloor);
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++istop ==" + istop);

									// Rank is userFloorOriginal minus 1, never below 0. For
									// example, floor 5 gives rank 4, and floor 0 gives rank 0.
									int userRankOriginal = 0;
									if (userFloorOriginal - 1 < 0){
										userRankOriginal = 0;
									}else{
										userRankOriginal = userFloorOriginal - 1;
									}
									Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++userRankOriginal ==" + userRankOriginal);

									// The server's rank and floor are replaced, so the comment
									// shows the floor this screen was given rather than the one in
									// the response.
									comment.setRank(userRankOriginal);
									comment.setUserFloor(userFloorOriginal);

									// Stored before 17040 is sent, so the handler finds the
									// comment already in place.
									quanziHuatiMessagecomment = comment;
									handler.sendEmptyMessage(17040);

								} else {
									switch (currentMode) {
										case 10:
											handler.sendEmptyMessage(1077);
											break;
										case 11:
											handler.sendEmptyMessage(1037);
											break;
										default:
											break;
									}
								}
							} else {
								switch (currentMode) {
									case 10:
										handler.sendEmptyMessage(1077);
										break;
									case 11:
										handler.sendEmptyMessage(1037);
										break;
									default:
										break;
								}
							}

						}else{
							Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++response ==null>>>>>>");
							switch (currentMode) {
								case 10:
									handler.sendEmptyMessage(1077);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
							}
						}

					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply",">>>>>>++++++RestException error ==" + error.toString());
						switch (currentMode) {
							case 10:
								handler.sendEmptyMessage(1077);
								break;
							case 11:
								handler.sendEmptyMessage(1037);
								break;
							default:
								break;
						}
					}

				});



		}
	}

	myHandler handler = new myHandler(this);
}

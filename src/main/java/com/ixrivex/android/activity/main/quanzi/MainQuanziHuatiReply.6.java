package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentAddRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteIdolsbuscribeRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteIdolsubscribeResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * Screen for replying to, and deleting replies on, a comment. The network work runs on the two
 * Thread subclasses below. Results come back as message codes on handler: 168177 and 168178 for
 * adding a reply, 188177 and 188178 for deleting one.
 */
public class MainQuanziHuatiReply extends BaseActivity {
	private Context context;
	
	private RestHttpUtil restHttpUtil;
	private int starid;

	private int from;
	private String messageid;
	private String commentid;
	private String recommentid;
	private String qzid;
	
	myHandler handler = new myHandler(MainQuanziHuatiReply.this);
	
	/**
	 * Deletes a reply in the background and reports the result through the handler.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {
		private String recommentid;
		/**
		 * These recommentid and qzid fields shadow the activity's fields of the same names, so
		 * run() sends the values given at construction. The fields from, starid, context and
		 * restHttpUtil are still read from the activity when run() executes.
		 */
		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid,
				String qzid) {
			super();
			this.recommentid = recommentid;
			this.qzid = qzid;
		}
		private String qzid;
		public String getRecommentid() {
			return recommentid;
		}
		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}
		public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		@Override
		public void run() {
			super.run();
			// context must be set before the thread starts, because it is dereferenced here on the
			// worker thread.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply",
					">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply",
					">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply",
					">>>>>>++++++mac ==" + mac);
			
			// The value of from picks the endpoint. 170009 and 170010 use the subscribe delete
			// request, which takes no qzid. 170007 and 170008 fall to the final branch and send
			// the star id. Every other value deletes with a null star id.
			if(from != 170007 && from != 170008 && from != 170009 && from != 170010){
				RecommentMessageDeleteRequest.Builder builder = new RecommentMessageDeleteRequest.Builder(
						channelId, 
						imei,
						mac,
						recommentid,
						qzid,
						null
						);
				RecommentMessageDeleteRequest request = (RecommentMessageDeleteRequest) builder
						.create();
				
				restHttpUtil.request(request,
						new ResponseListener<RecommentMessageDeleteResponse>() {
							@Override
							public void onComplete(
									RecommentMessageDeleteResponse response) {
								if (null != response) {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
									
									// Of the sources routed to this branch, only 170001 runs the
									// topic detail refresh before the success message. The others
									// only notify the handler.
									if(from == 170001){
										initUpMainQuanziHuatiDetail_comment_del();
									}
									
									// 188177 reports a successful delete. Both a null response and
									// a RestException report 188178, so the handler cannot tell
									// them apart.
									handler.sendEmptyMessage(188177);
								} else {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
									
									handler.sendEmptyMessage(188178);
								}
							}

							@Override
							public void onRestException(RestException error) {
								Logger.LOG("MainQuanziHuatiReply",
										">>>>>>++++++onRestException error ==" + error.toString());
								handler.sendEmptyMessage(188178);

							}
						});
			
			}else if(from == 170009 || from == 170010){
				
				// This request is built from device ids and recommentid only, so qzid and starid
				// play no part in this branch.
				RecommentMessageDeleteIdolsbuscribeRequest.Builder builder = new RecommentMessageDeleteIdolsbuscribeRequest.Builder(
						channelId, 
						imei,
						mac,
						recommentid
						);
				RecommentMessageDeleteIdolsbuscribeRequest request = (RecommentMessageDeleteIdolsbuscribeRequest) builder
						.create();
				
				restHttpUtil.request(request,
						new ResponseListener<RecommentMessageDeleteIdolsubscribeResponse>() {
							@Override
							public void onComplete(
									RecommentMessageDeleteIdolsubscribeResponse response) {
								if (null != response) {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
									
									handler.sendEmptyMessage(188177);
								} else {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
									
									handler.sendEmptyMessage(188178);
								}
							}

							@Override
							public void onRestException(RestException error) {
								Logger.LOG("MainQuanziHuatiReply",
										">>>>>>++++++onRestException error ==" + error.toString());
								handler.sendEmptyMessage(188178);

							}
						});
			
				
			}else{
				// plan replies are sent with the star id
				RecommentMessageDeleteRequest.Builder builder = new RecommentMessageDeleteRequest.Builder(
						channelId, 
						imei,
						mac,
						recommentid,
						qzid,
						starid + ""
						);
				RecommentMessageDeleteRequest request = (RecommentMessageDeleteRequest) builder
						.create();
				
				restHttpUtil.request(request,
						new ResponseListener<RecommentMessageDeleteResponse>() {
							@Override
							public void onComplete(
									RecommentMessageDeleteResponse response) {
								if (null != response) {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
									
									// Both 170007 and 170008 reach this branch, but only 170007
									// runs the plan detail refresh.
									if(from == 170007){
										initUpMainPlanDetail_comment_del();
									}
									
									handler.sendEmptyMessage(188177);
								} else {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
									
									handler.sendEmptyMessage(188178);
								}
							}

							@Override
							public void onRestException(RestException error) {
								Logger.LOG("MainQuanziHuatiReply",
										">>>>>>++++++onRestException error ==" + error.toString());
								handler.sendEmptyMessage(188178);

							}
						});
			}			

		}
	}
	
	/**
	 * Sends a reply in the background and reports the result through the handler.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {
		
		/**
		 * The text and ids are copied into the task's own fields, which shadow the activity's
		 * fields with the same names. Later changes to the activity's fields do not reach a task
		 * that has already been built.
		 */
		public QuanziHuatiRecommentMessagecommitDataTask(String text,
				String qzid, String messageid, String commentid,
				String recommentid) {
			super();
			this.text = text;
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		public String getMessageid() {
			return messageid;
		}
		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		public String getCommentid() {
			return commentid;
		}
		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}
		public String getRecommentid() {
			return recommentid;
		}
		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}


		private String text;
		private String qzid;
		private String messageid;
		private String commentid;
		private String recommentid;
		
		@Override
		public void run() {
			super.run();
			// context must be assigned before this thread starts, because it is dereferenced here.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply",
					">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply",
					">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply",
					">>>>>>++++++mac ==" + mac);
			
			// Routing matches the delete task: 170009 and 170010 go to the subscribe add request,
			// 170007 and 170008 send the star id, and everything else sends null in that slot.
			if(from != 170007 && from != 170008 && from != 170009 && from != 170010){
				RecommentMessagecommitRequest.Builder builder = new RecommentMessagecommitRequest.Builder(
						channelId, 
						imei,
						mac,
						text,
						qzid,
						messageid,
						commentid,
						recommentid,
						null
						);
				RecommentMessagecommitRequest request = (RecommentMessagecommitRequest) builder
						.create();
				restHttpUtil.request(request,
						new ResponseListener<RecommentMessagecommitResponse>() {
							@Override
							public void onComplete(
									RecommentMessagecommitResponse response) {
								if (null != response) {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response _id ==" + response._id);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response messageid ==" + response.messageid);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response public_time ==" + response.public_time);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response text ==" + response.text);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response userid ==" + response.userid);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response author ==" + response.userinfo);
									
									// Only 170001 triggers the topic detail refresh after a reply
									// is added. Other values reaching this branch skip it.
									if(from == 170001){
										initUpMainQuanziHuatiDetail_comment();
									}
									// 168177 reports a successful reply. 168178 covers both a null
									// response and a RestException.
									handler.sendEmptyMessage(168177);
								} else {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
									
									handler.sendEmptyMessage(168178);
								}
							}

							@Override
							public void onRestException(RestException error) {
								Logger.LOG("MainQuanziHuatiReply",
										">>>>>>++++++onRestException error ==" + error.toString());
								handler.sendEmptyMessage(168178);

							}
						});
			}else if(from == 170009 || from == 170010){
				// Unlike the other branches, this request takes no qzid. The text goes last in the
				// argument list rather than first after the device ids.
				GetMainFragmentsubscribeDetailRecommentAddRequest.Builder builder = new GetMainFragmentsubscribeDetailRecommentAddRequest.Builder(
						channelId, 
						imei,
						mac,
						messageid,
						commentid,
						recommentid,
						text
						);
				GetMainFragmentsubscribeDetailRecommentAddRequest request = (GetMainFragmentsubscribeDetailRecommentAddRequest) builder
						.create();
				restHttpUtil.request(request,
						new ResponseListener<RecommentMessagecommitResponse>() {
							@Override
							public void onComplete(
									RecommentMessagecommitResponse response) {
								if (null != response) {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response _id ==" + response._id);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response messageid ==" + response.messageid);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response public_time ==" + response.public_time);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response text ==" + response.text);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response userid ==" + response.userid);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response author ==" + response.userinfo);
									
									handler.sendEmptyMessage(168177);
								} else {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
									
									handler.sendEmptyMessage(168178);
								}
							}

							@Override
							public void onRestException(RestException error) {
								Logger.LOG("MainQuanziHuatiReply",
										">>>>>>++++++onRestException error ==" + error.toString());
								handler.sendEmptyMessage(168178);

							}
						});
				
			}else{
				// plan replies are sent with the star id
				RecommentMessagecommitRequest.Builder builder = new RecommentMessagecommitRequest.Builder(
						channelId, 
						imei,
						mac,
						text,
						qzid,
						messageid,
						commentid,
						recommentid,
						starid + ""
						);
				RecommentMessagecommitRequest request = (RecommentMessagecommitRequest) builder
						.create();
				restHttpUtil.request(request,
						new ResponseListener<RecommentMessagecommitResponse>() {
							@Override
							public void onComplete(
									RecommentMessagecommitResponse response) {
								if (null != response) {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response _id ==" + response._id);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response messageid ==" + response.messageid);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response public_time ==" + response.public_time);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response text ==" + response.text);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response userid ==" + response.userid);
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++ response author ==" + response.userinfo);
									
									// Only 170007 refreshes the plan detail. 170008 takes this
									// branch but skips the refresh.
									if(from == 170007){
										initUpMainPlanDetail_comment();
									}
									
									handler.sendEmptyMessage(168177);
								} else {
									Logger.LOG("MainQuanziHuatiReply",
											">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
									
									handler.sendEmptyMessage(168178);
								}
							}

							@Override
							public void onRestException(RestException error) {
								Logger.LOG("MainQuanziHuatiReply",
										">>>>>>++++++onRestException error ==" + error.toString());
								handler.sendEmptyMessage(168178);

							}
						});
			}

		}
	}

}

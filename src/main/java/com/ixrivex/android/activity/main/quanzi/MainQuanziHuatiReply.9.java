package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RecommentMessageSingleIdolsubscribeRequest;
import com.ixrivex.android.apis.RecommentMessageSingleIdolsubscribeResponse;
import com.ixrivex.android.apis.RecommentMessageSingleRequest;
import com.ixrivex.android.apis.RecommentMessageSingleResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiReply extends BaseActivity {

	private Context context;
	private String messageid;
	private String commentid;
	private String qzid;
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;
	private int from;
	private int userFloorOriginal;

	private RestHttpUtil restHttpUtil;
	/**
	 * Mode 10 is the default. Only 10 and 11 produce a failure message.
	 */
	private int currentMode = 10;

	myHandler handler = new myHandler(this);
	
	/**
	 * Static nested class, so it holds no implicit reference to the activity. Every message is
	 * forwarded to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainQuanziHuatiReply> {
		public myHandler(MainQuanziHuatiReply reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainQuanziHuatiReply reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 *异步类
	 */
	class InitQuanziHuatiReplysingleDataTask extends Thread {
		private String commentid;
		private String qzid;
		
		
		public String getCommentid() {
			return commentid;
		}
		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}
		public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		public InitQuanziHuatiReplysingleDataTask(String commentid,String qzid) {
			super();
			this.commentid = commentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			// The application context is used for channel, IMEI and MAC. The same three values go
			// to every request below.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			
			// The value of from picks the endpoint. 170001 and 170002 send the single-comment
			// request with "1" as the last argument. 170009 and 170010 use the subscribe variant.
			// Every other value sends the single-comment request with null. All three branches
			// handle the response the same way, so a change to one usually belongs in all three.
			if (from == 170001 || from == 170002) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from==" + from);

				RecommentMessageSingleRequest nRequest = new RecommentMessageSingleRequest.Builder(
						channelId, imei, mac, commentid,qzid,"1").create();
				restHttpUtil.request(nRequest,
						new ResponseListener<RecommentMessageSingleResponse>() {

							@Override
							public void onComplete(
									RecommentMessageSingleResponse response) {
								if (response != null) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
									
									QuanziHuatiMessagecomment response_comment = response.comment;

									// A comment without an id counts as a failed load, the same as
									// a null response or a REST exception.
									if (response_comment != null&&response_comment.get_id() != null) {

										String _id = response_comment.get_id();
										// These locals hide the activity field messageid. They are
										// only logged and leave the activity state untouched.
										String messageid = response_comment.getMessageid();
										String public_time = response_comment.getPublic_time();
										String text = response_comment.getText();
										String userid = response_comment.getUserid();
										ImgItemwithId[] images = response_comment.getImages();// 图片地址
										UserInfo userinfo = response_comment.getUserinfo();
										
										QuanziHuatiMessage quanziHuatiMessage = response_comment.getMessage();
										int rank = response_comment.getRank();
										int userFloor = response_comment.getUserFloor();
										int istop = response_comment.getIstop();
										

										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + userinfo);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);

										// The floor the activity already holds, not the server's,
										// decides the rank. Rank is that floor minus one, never
										// below zero. For example, a floor of 5 gives rank 4, and
										// a floor of 0 gives -1, which is clamped to 0. The else
										// branch assigns the same value again.
										int userRankOriginal = userFloorOriginal -1;
										if(userRankOriginal<0){
											userRankOriginal = 0;
										}else{
											userRankOriginal = userFloorOriginal -1;
											
										}
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
										// Rank and floor from the server are overwritten here, so
										// they only ever reach the log. The stored comment keeps
										// the floor it was opened with, whatever the server
										// reports.
										response_comment.setRank(userRankOriginal);//自己设置为userRank
										response_comment.setUserFloor(userFloorOriginal);//自己设置为userfloor
										// The field is written on the request callback before
										// message 17040 is posted, so the handler can read it.
										// Keep this order, or the handler may see the previous
										// comment.
										quanziHuatiMessagecomment = response_comment;
										handler.sendEmptyMessage(17040);

									} else {
										// The failure message depends on the mode: 10 sends 1077,
										// 11 sends 1037, and any other mode sends nothing, so the
										// screen gets no failure signal at all. The same switch
										// appears in every failure path of all three branches.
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
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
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
							public void onRestException(RestException e) {
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + e.toString());
								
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
			}else if (from == 170009 || from == 170010) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);

				RecommentMessageSingleIdolsubscribeRequest nRequest = new RecommentMessageSingleIdolsubscribeRequest.Builder(
						channelId, imei, mac,commentid).create();
				restHttpUtil.request(nRequest,
						new ResponseListener<RecommentMessageSingleIdolsubscribeResponse>() {

							@Override
							public void onComplete(
									RecommentMessageSingleIdolsubscribeResponse response) {
								if (response != null) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
									
									QuanziHuatiMessagecomment response_comment = response.comment;

									if (response_comment != null&&response_comment.get_id() != null) {

										String _id = response_comment.get_id();
										String messageid = response_comment.getMessageid();
										String public_time = response_comment.getPublic_time();
										String text = response_comment.getText();
										String userid = response_comment.getUserid();
										ImgItemwithId[] images = response_comment.getImages();// 图片地址
										UserInfo userinfo = response_comment.getUserinfo();
										QuanziHuatiMessage quanziHuatiMessage = response_comment.getMessage();
										int rank = response_comment.getRank();
										int userFloor = response_comment.getUserFloor();
										int istop = response_comment.getIstop();
										

										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + userinfo);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);

										// Same rank rule as the branch above: floor minus one,
										// clamped at zero.
										int userRankOriginal = userFloorOriginal -1;
										if(userRankOriginal<0){
											userRankOriginal = 0;
										}else{
											userRankOriginal = userFloorOriginal -1;
											
										}
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
										// As in the first branch, the locally held floor replaces
										// the server's rank and floor.
										response_comment.setRank(userRankOriginal);//自己设置为userRank
										response_comment.setUserFloor(userFloorOriginal);//自己设置为userfloor
										quanziHuatiMessagecomment = response_comment;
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
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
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
							public void onRestException(RestException e) {
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + e.toString());
								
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
			}else{
				RecommentMessageSingleRequest nRequest = new RecommentMessageSingleRequest.Builder(
						channelId, imei, mac, commentid,qzid,null).create();
				restHttpUtil.request(nRequest,
						new ResponseListener<RecommentMessageSingleResponse>() {

							@Override
							public void onComplete(
									RecommentMessageSingleResponse response) {
								if (response != null) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
									
									QuanziHuatiMessagecomment response_comment = response.comment;

									if (response_comment != null&&response_comment.get_id() != null) {

										String _id = response_comment.get_id();
										String messageid = response_comment.getMessageid();
										String public_time = response_comment.getPublic_time();
										String text = response_comment.getText();
										String userid = response_comment.getUserid();
										ImgItemwithId[] images = response_comment.getImages();// 图片地址
										UserInfo userinfo = response_comment.getUserinfo();
										
										QuanziHuatiMessage quanziHuatiMessage = response_comment.getMessage();
										int rank = response_comment.getRank();
										int userFloor = response_comment.getUserFloor();
										int istop = response_comment.getIstop();
										

										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + userinfo);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);
										// Same rank rule again. Keep all three copies identical.
										int userRankOriginal = userFloorOriginal -1;
										if(userRankOriginal<0){
											userRankOriginal = 0;
										}else{
											userRankOriginal = userFloorOriginal -1;
											
										}
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
										response_comment.setRank(userRankOriginal);//自己设置为userRank
										response_comment.setUserFloor(userFloorOriginal);//自己设置为userfloor
										quanziHuatiMessagecomment = response_comment;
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
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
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
							public void onRestException(RestException e) {
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + e.toString());
								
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

}

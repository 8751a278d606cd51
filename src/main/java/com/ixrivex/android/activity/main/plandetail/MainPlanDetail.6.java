package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListRequest;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Comment screen for one plan item. Requests run on worker threads, and their outcomes reach the
 * UI only as message codes posted to handler.
 */
public class MainPlanDetail extends BaseActivity  {


	private static final String TAG;
	private Context context;

	private RestHttpUtil restHttpUtil = null;;



	private int starid;

	private String _id;
	/**
	 * Page of comments already shown. It starts at 1, and a load-more bumps it before asking, so
	 * the first load-more requests page 2.
	 */
	private int page = 1;
	/**
	 * Set once a page comes back with fewer than 10 comments.
	 */
	private boolean loadFinish;
	private int allcount;
	private String offset;
	private String sysTime;
	/**
	 * Running floor number carried across pages. With 12 comments loaded, the first comment of the
	 * next page gets floor 13.
	 */
	private int maxUserFloor = 0;
	private String commentid = "";
	private String recommentid = "";

	private ArrayList<QuanziHuatiMessagecomment>  quanziHuaticommentMessageTempArrayList  = new ArrayList<QuanziHuatiMessagecomment>();
	private ArrayList<QuanziHuatiMessagecomment>  quanziHuatiMessagecommentFakeArrayList  = new ArrayList<QuanziHuatiMessagecomment>();
	private String order = "time";


	myHandler handler = new myHandler(this);

	/** Replaces line breaks in the entered text with spaces, keeping spans. */
	public static class EnterFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			CharSequence cs = null;
			// An empty source returns null, which under the InputFilter contract keeps the input
			// unchanged.
			if (source.length() < 1)
				return cs;

			char[] buffer = new char[source.length()];
			String s = source.toString();
			char[] first = s.toCharArray();

			int next = 0;
			for (int i = 0; i < first.length; i++) {
				if (first[i] != '\n') {
					buffer[next++] = first[i];
				}

				else {
					buffer[next++] = ' ';
				}
			}
			s = String.valueOf(buffer);

			// Spanned input is rebuilt as a SpannableString so styling spans survive the
			// replacement.
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(s);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp,
						0);
				return sp;
			} else {
				return s;
			}

		}
	}

	/**
	 * Fetches the next page of comments for messageid in the given order and appends them to
	 * quanziHuaticommentMessageTempArrayList.
	 */
	class LoadMoreQuanziHuaticommentDataListTask extends Thread {


		private int mode;
		private String qzid;
		private String messageid;
		private String order;



		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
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




		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public LoadMoreQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac); 

			// Incremented before the request and never rolled back. A failed load still advances
			// page, and the next attempt asks for the page after it.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);


			Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>>>++++++page ==" + page);
			Logger.LOG(TAG, ">>>>>>++++++offset ==" + offset);
			Logger.LOG(TAG, ">>>>>>++++++order ==" + order);

			QuanziGetNewQuanziHuaticommentListRequest  requestMeaasge  = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei,
					mac, qzid, messageid,page,offset,order,"1"
					).create();
			restHttpUtil.request(requestMeaasge
					, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

				@Override
				public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
						QuanziHuatiMessagecomment[] quanziHuaticommentListdata = response.list;
						// sysTime and allcount are taken from every non-null response, even one
						// with an empty list.
						sysTime = response.sys_time;
						allcount = response.allcount;
						if (quanziHuaticommentListdata != null && quanziHuaticommentListdata.length > 0 ) {
							// A page shorter than 10 is taken to be the last one.
							if(quanziHuaticommentListdata.length < 10){
								loadFinish = true;
							}
							ArrayList<QuanziHuatiMessagecomment> tempList = new ArrayList<>();

							for(int i=0;i<quanziHuaticommentListdata.length;i++){
								tempList.add(quanziHuaticommentListdata[i]);
								quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentListdata[i]);
								
							}

							// These are the same objects just added to the list, so the floors set
							// here also show up in quanziHuaticommentMessageTempArrayList.
							for (int i = 0; i < quanziHuaticommentListdata.length; i++) {

								QuanziHuatiMessagecomment quanziHuaticommentData = quanziHuaticommentListdata[i];
								Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuaticommentData.toString());

								if (i == quanziHuaticommentListdata.length - 1) {
									quanziHuaticommentData.setItemType(4);
								} else {
									quanziHuaticommentData.setItemType(4);
								}
								maxUserFloor++;							
								quanziHuaticommentData.setUserFloor(maxUserFloor);
							}
							
							// The server count is widened by the entries in
							// quanziHuatiMessagecommentFakeArrayList, so allcount also covers
							// those entries.
							allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();

							// 1054 means new comments were appended. 1008 covers an empty list, a
							// null response and a server error.
							handler.sendEmptyMessage(1054);

						} else {
							handler.sendEmptyMessage(1008);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
						handler.sendEmptyMessage(1008);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int error = e.getCode();
					// Maps error codes to handler messages. Both timeouts (10099 request, 10098
					// response) send 1069. The network error, the unavailable network and any
					// unknown code send 1087. Not logged in (10115) sends 17441.
					switch (error) {
					case 10099:
						Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(1069);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(1069);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(1008);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
						handler.sendEmptyMessage(1087);
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(17441);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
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
	
	/**
	 * Deletes comment commentid in circle qzid. The handler gets 178177 on a non-null response,
	 * and 178178 on a null response or an error.
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {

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

		public QuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
			this.commentid = commentid;
			this.qzid = qzid;
		}
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			CommentMessageDeleteRequest requestMeaasge =
					new CommentMessageDeleteRequest.Builder(channelId,
							imei,
							mac,
							commentid,
							qzid,
							null
					).create();

			restHttpUtil.request(requestMeaasge
					, new ResponseListener<CommentMessageDeleteResponse>() {
				@Override
				public void onComplete(CommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
						handler.sendEmptyMessage(178177);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
						handler.sendEmptyMessage(178178);
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
					handler.sendEmptyMessage(178178);
				}
			});
		}

	}	
	
	
	
	

	/**
	 * Posts a reply to commentid, or to the reply recommentid, under messageid. starid is sent as
	 * text, so it goes out as "0" when never set.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

		private String text;
		private String qzid;
		private String messageid;
		private String commentid;
		private String recommentid;
		private int userFloor;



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

		public int getUserFloor() {
			return userFloor;
		}

		public void setUserFloor(int userFloor) {
			this.userFloor = userFloor;
		}

		public QuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid,  String recommentid, int userFloor) {
			this.text = text;
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userFloor = userFloor;
		}
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			RecommentMessagecommitRequest requestMeaasge = new RecommentMessagecommitRequest.Builder(channelId,
					imei,
					mac,
					text,
					qzid,
					messageid,
					commentid,
					recommentid,
					starid+""

			).create();

			restHttpUtil.request(requestMeaasge
					, new ResponseListener<RecommentMessagecommitResponse>() {
				@Override
				public void onComplete(RecommentMessagecommitResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
						Logger.LOG(TAG, ">>>>>>++++++ response _id ==" + response._id);
						Logger.LOG(TAG, ">>>>>>++++++ response messageid ==" + response.messageid);
						Logger.LOG(TAG, ">>>>>>++++++ response public_time ==" + response.public_time);
						Logger.LOG(TAG, ">>>>>>++++++ response text ==" + response.text);
						Logger.LOG(TAG, ">>>>>>++++++ response userid ==" + response.userid);
						Logger.LOG(TAG, ">>>>>>++++++ response author ==" + response.userinfo);
		
						// commentid and userFloor go back in the message so the handler can find
						// the comment that was replied to. The reply fields of the response are
						// only logged.
						Message msg = Message.obtain();
						msg.what = 168177;
						Bundle data = new Bundle();
						data.putString("commentid", commentid);
						data.putInt("userFloor", userFloor);
						msg.setData(data);
						handler.sendMessage(msg);

					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
						// 168178 covers both a null response and a request error.
						handler.sendEmptyMessage(168178);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
					handler.sendEmptyMessage(168178);

				}
			});
		}

	}



	

	/**
	 * Deletes reply recommentid in circle qzid. The handler gets 188177 on a non-null response,
	 * and 188178 on a null response or an error.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

		private String recommentid;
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

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
			this.recommentid = recommentid;
			this.qzid = qzid;
		}
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			RecommentMessageDeleteRequest requestMeaasge =
					new RecommentMessageDeleteRequest.Builder(channelId,
							imei,
							mac,
							recommentid,
							qzid,
							null
					).create();

			restHttpUtil.request(requestMeaasge
					, new ResponseListener<RecommentMessageDeleteResponse>() {
				@Override
				public void onComplete(RecommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
						handler.sendEmptyMessage(188177);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
						handler.sendEmptyMessage(188178);
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
					handler.sendEmptyMessage(188178);
				}
			});
		}

	}	
	
}

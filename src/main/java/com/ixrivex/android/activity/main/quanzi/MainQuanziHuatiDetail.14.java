package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.LogFeedViewsResponse;
import com.ixrivex.android.apis.LogQuanziViewsResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateResponse;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import rx.Observer;

// Background task threads for logging views, sharing counts, favourites, star info, ad tracking and
// banned-word status, plus the message handler that forwards results to doHandlerStuff(Message).
public class MainQuanziHuatiDetail extends BaseActivity{
	
	/**
	 * context, restHttpUtil and defaultHttpClient are read inside the worker threads below. They
	 * must be assigned before any task is started, or run() throws NullPointerException.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	private HttpClient defaultHttpClient;
	private int from = 17001;

	myHandler handler = new myHandler(this);
	private String qzid;// 圈子id
	private String starid ;
	
	class LogViewsDataTask extends Thread {
		/**
		 * This copy of qzid, fixed when the task is built, is what gets logged.
		 * StartshareNumDataTask and InitUserEnshrineAddDataTask instead read the activity's qzid
		 * when they run.
		 */
		private String qzid;
		private String messageId;
		
		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public LogViewsDataTask(String qzid, String messageId){
			this.qzid = qzid;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			// Only these two values take the feed-view endpoint. With the field's initial value of
			// 17001, the quanzi-view endpoint in the else branch is used.
			if(from == 170010 || from == 17003){
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
						.logFeedViews("https://statistic.stats-host.example/api_moblie_idol/?action=log_dt_views", qzid, messageId)
						, new Observer<LogFeedViewsResponse>() {
							@Override
							public void onCompleted() {
								Logs.i("onCompleted:");
							}

							@Override
							public void onError(Throwable e) {
								Logs.i("onError:" + e.toString());
							}

							@Override
							public void onNext(LogFeedViewsResponse logFeedViewsResponse) {
								Logs.i("onNext:" + logFeedViewsResponse);
								handler.sendEmptyMessage(177040);
							}
						});
			}else{
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
								.logQuanziViews("https://statistic.stats-host.example/api_moblie_idol/?action=log_quanzi_views", qzid, messageId)
						, new Observer<LogQuanziViewsResponse>() {
							@Override
							public void onCompleted() {
								Logs.i("onCompleted:");
							}

							@Override
							public void onError(Throwable e) {
								Logs.i("onError:" + e.toString());
							}

							@Override
							public void onNext(LogQuanziViewsResponse logQuanziViewsResponse) {
								Logs.i("onNext:" + logQuanziViewsResponse);
								handler.sendEmptyMessage(177040);
							}
						});
			}
		}	
	}
	
	class StartshareNumDataTask extends Thread {
		private String messageId;

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		
		public StartshareNumDataTask(String messageId){
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			// The result is only logged; no handler message is sent for success or failure.
			ShareNumStatisticsRequest shareNumStatisticsRequest = new ShareNumStatisticsRequest.Builder(null, qzid, messageId, "quanzi").create();
			restHttpUtil.request(shareNumStatisticsRequest, new ResponseListener<ShareNumStatisticsResponse>(){
				@Override
				public void onComplete(ShareNumStatisticsResponse response) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>IdolsocialDetailshareNumStatisticsResponse Finish>>>>");
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", e.toString());
				}
			});
		}
		
	}
	
	class InitUserEnshrineRemoveDataTask extends Thread {
		private String objid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserEnshrineRemoveDataTask(String objid) {
			this.objid = objid;
		}

		@Override
		public void run() {
			super.run();
			// The device identifiers are only logged in this task; the request is built from objid
			// alone.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>mac ==" + mac);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>objid ==" + objid);
			UserEnshrineRemoveRequest userEnshrineRemoveRequest = new UserEnshrineRemoveRequest.Builder(objid).create();
			restHttpUtil.request(userEnshrineRemoveRequest, new ResponseListener<UserEnshrineRemoveResponse>() {
				@Override
				public void onComplete(
						UserEnshrineRemoveResponse userEnshrineRemoveResponse) {
					// Only ok equal to "1" counts as removed. The success message carries "_id" =
					// objid so the handler can tell which item was removed. Any other reply,
					// including null, is treated like a REST error and sends 147506.
					if (userEnshrineRemoveResponse != null && userEnshrineRemoveResponse.ok != null&& userEnshrineRemoveResponse.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineRemoveResponse != null");
						// Message.obtain() reuses a pooled Message. Once sent, it must not be
						// touched again from this thread.
						Message message = Message.obtain();
						message.what = 147505;
						Bundle bundle = new Bundle();
						bundle.putString("_id", objid);
						message.setData(bundle);
						handler.sendMessage(message);
					}else{
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineRemoveResponse == null");
						handler.sendEmptyMessage(147506);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(147506);
				}
			});
		}
	}
	
	
	
	class InitUserEnshrineAddDataTask extends Thread {
		private String objid;
		private int type;
		/**
		 * This starid is an int and is separate from the activity's String starid field.
		 */
		private int starid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitUserEnshrineAddDataTask(String objid, int type, int starid) {
			this.objid = objid;
			this.type = type;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>mac ==" + mac);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>objid ==" + objid);
			// qzid here is the activity's field, read when the request is built, not a value
			// passed to this task.
			UserEnshrineAddRequest userEnshrineAddRequest = new UserEnshrineAddRequest.Builder(objid, type, starid, qzid).create();
			restHttpUtil.request(userEnshrineAddRequest, new ResponseListener<UserEnshrineAddResponse>() {
				@Override
				public void onComplete(UserEnshrineAddResponse userEnshrineAddResponse) {
					// Only ok equal to "1" sends 147503. A null response, a null ok or any other
					// value sends 147504, the same code as a REST error.
					if (userEnshrineAddResponse != null && userEnshrineAddResponse.ok != null
							&& userEnshrineAddResponse.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineAddResponse != null");
						handler.sendEmptyMessage(147503);
					}else{
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineAddResponse == null");
						handler.sendEmptyMessage(147504);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(147504);
				}
			});
		}
	}	
	
	class InitUserEnshrineStatusDataTask extends Thread {
		private String objid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserEnshrineStatusDataTask(String objid) {
			this.objid = objid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>mac ==" + mac);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>objid ==" + objid);
			UserEnshrineStatusRequest userEnshrineStatusRequest = new UserEnshrineStatusRequest.Builder(objid).create();
			restHttpUtil.request(userEnshrineStatusRequest, new ResponseListener<UserEnshrineStatusResponse>() {
					@Override
					public void onComplete(UserEnshrineStatusResponse userEnshrineStatusResponse) {
						// Only status "1" sends 147501. A null response, any other status and a
						// REST error all send 147502, so the handler cannot tell them apart.
						if (userEnshrineStatusResponse != null && userEnshrineStatusResponse.status != null && userEnshrineStatusResponse.status.equalsIgnoreCase("1")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineStatusResponse != null");
							handler.sendEmptyMessage(147501);
						}else{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineStatusResponse == null");
							handler.sendEmptyMessage(147502);
						}
					}
					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>onRestException ==" + e.toString());
						handler.sendEmptyMessage(147502);
					}
				});
		}
	}
	
	class InitStarInfoSingleDataTask extends Thread {
		private int starid;
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitStarInfoSingleDataTask(int starid){
			this.starid = starid;
		}

		@Override
		public void run() {
			// Unlike the other enshrine tasks, this one passes the device identifiers into the
			// request as well as logging them.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++mac ==" + mac);
			StarInfoSingleRequest starInfoSingleRequest = new StarInfoSingleRequest.Builder(channelId, imei, mac, starid).create();
			restHttpUtil.request(starInfoSingleRequest,new ResponseListener<StarInfoListItem>() {
						@Override
						public void onComplete(StarInfoListItem starInfoListItem) {
							// Three outcomes get distinct codes. Data sends 1040401 with the item
							// under "starInfoListItem", a null item sends 1040407, and a REST
							// error sends 1040408.
							if (starInfoListItem != null) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++StarInfoSingleResponse != null &&"+ starInfoListItem.toString());
								Message message = new Message();
								message.what = 1040401;
								Bundle bundle = new Bundle();
								bundle.putParcelable("starInfoListItem", starInfoListItem);
								message.setData(bundle);
								handler.sendMessage(message); 
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++StarInfoSingleResponse == null>>>>>>");
								Message message = new Message();
								message.what = 1040407;
								handler.sendMessage(message); 
							}
						}
						@Override
						public void onRestException(RestException e) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException ==" + e.toString());
							Message message = new Message();
							message.what = 1040408;
							handler.sendMessage(message); 
						}
					});
		}
		
	}
	
	class InitIdolAdTrackDataTask extends Thread {
		private String trackUrl;
		
		public String getTrackUrl() {
			return trackUrl;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public InitIdolAdTrackDataTask(String trackUrl){
			this.trackUrl = trackUrl;
		}

		/**
		 * This task never messages the handler. The tracking hit is fire-and-forget, and its
		 * result only reaches the log.
		 */
		@Override
		public void run() {
			super.run();
			HttpResponse response = null;
			InputStream inputStream = null;
			HttpGet httpGet = new HttpGet(trackUrl);
			try {
				response = defaultHttpClient.execute(httpGet);
				// 返回码
				int status_code = response.getStatusLine().getStatusCode();
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++++++++++++++status_code ==" + status_code);
				// Only 200 has its body read, and that body is only logged. Other status codes are
				// logged and otherwise ignored.
				if (status_code == 200) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++++++++++++++status_code == HttpStatus.SC_OK==");
					inputStream = response.getEntity().getContent();
					String jsonString = IdolUtil.getStreamTostr(inputStream, "UTF-8");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++response ==" + jsonString);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++++++++++++++status_code != HttpStatus.SC_OK==");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is closed whether or not reading it threw; it stays null when the
				// status was not 200 or execute failed.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}		
	
	class InitBannedUserWordstatusDataTask extends Thread {
		private String	qzid;
		private String userid;
		
		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitBannedUserWordstatusDataTask(String userid, String qzid){
			this.userid = userid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageBannedUserWordStateRequest quanziGetBannedUserRequest1 = new QuanziGetHuatiMessageBannedUserWordStateRequest.Builder(channelId, imei, mac, qzid).create();
			restHttpUtil.request(quanziGetBannedUserRequest1,new ResponseListener<QuanziGetHuatiMessageBannedUserWordStateResponse>() {
						@Override
						public void onComplete(QuanziGetHuatiMessageBannedUserWordStateResponse quanziGetBannedUserResponse) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageBannedUserWordStateResponse response ==" + quanziGetBannedUserResponse);
							// Only an isBanned of "false", in any letter case, sends 1040413. A
							// null response, a null isBanned or any other value sends 1040417.
							// Both messages carry "userid" so the handler knows whose state was
							// checked.
							if ((quanziGetBannedUserResponse != null) && quanziGetBannedUserResponse.isBanned != null && quanziGetBannedUserResponse.isBanned.equalsIgnoreCase("false")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageBannedUserWordStateResponse != null");
								Message message = Message.obtain();
								message.what = 1040413;
								Bundle bundle = new Bundle();
								bundle.putString("userid", userid);
								message.setData(bundle);
								handler.sendMessage(message); 
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageBannedUserWordStateResponse == null");
								Message message = Message.obtain();
								message.what = 1040417;
								Bundle bundle = new Bundle();
								bundle.putString("userid", userid);
								message.setData(bundle);
								handler.sendMessage(message); 
							}
						}
						@Override
						public void onRestException(RestException e) {
							// Code 10115 alone sends 17441, with no data. Every other REST error
							// sends 1040413, the same code as a not-banned result, plus "tipText"
							// holding the error description.
							if(e.getCode() != 10115){
								Message message = Message.obtain();
								message.what = 1040413;
								Bundle bundle = new Bundle();
								bundle.putString("tipText", e.getDescription());
								bundle.putString("userid", userid);
								message.setData(bundle);
								handler.sendMessage(message); 
							}else{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(17441);
							}
						}
					});
		}
	}	
	
	/**
	 * The class is static so it holds no implicit reference to the activity. Each message is
	 * passed to doHandlerStuff on the reference given by WeakReferenceHandler.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainQuanziHuatiDetail> {

		public myHandler(MainQuanziHuatiDetail reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainQuanziHuatiDetail reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}
	
}

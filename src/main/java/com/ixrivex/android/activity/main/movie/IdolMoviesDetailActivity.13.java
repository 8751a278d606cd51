package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetHotMoviesFeedbackDownloadRequest;
import com.ixrivex.android.apis.GetHotMoviesFeedbackDownloadResponse;
import com.ixrivex.android.apis.GetHotMoviesFeedbackViewRequest;
import com.ixrivex.android.apis.GetHotMoviesFeedbackViewResponse;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.IdolGameDetailHotMovieRequest;
import com.ixrivex.android.apis.IdolGameDetailHotMovieResponse;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyRequest;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.ShareNumMoviesStatisticsRequest;
import com.ixrivex.android.apis.ShareNumMoviesStatisticsResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.UserPlayRecordViewRequest;
import com.ixrivex.android.apis.UserPlayRecordViewResponse;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

public class IdolMoviesDetailActivity extends BaseActivity {
	
	private RestHttpUtil restHttpUtil;
	private Context context;
	private IdolGame idolGame;
	private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;
	private int type = 2;
	
	/**
	 * Every task below reports its outcome by posting a message here rather than acting on the
	 * response on its own thread.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Static nested class, so it holds no implicit reference to the activity. The activity is
	 * handed only to the superclass, and each message is forwarded to doHandlerStuff with the
	 * reference the superclass supplies.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivity> {

		public myHandler(IdolMoviesDetailActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Non-static inner thread that reads the activity's context and restHttpUtil, so both must be
	 * set before start(). The activity stays reachable until run() and its callbacks end. Success
	 * posts 187039 with the parameters; a RestException posts 187040 with no data.
	 */
	class InitHistoryDataTask extends Thread{
		
		private int type;
		private String collection_id;
		private String video_id;
		
		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
		
		public String getCollection_id() {
			return collection_id;
		}

		public void setCollection_id(String collection_id) {
			this.collection_id = collection_id;
		}

		public String getVideo_id() {
			return video_id;
		}

		public void setVideo_id(String video_id) {
			this.video_id = video_id;
		}

		public InitHistoryDataTask(int type, String collection_id, String video_id) {
			super();
			this.type = type;
			this.collection_id = collection_id;
			this.video_id = video_id;
		}

		@Override
		public void run() {
			// The thread was built without a Runnable, so super.run() does nothing here.
			super.run();
			
			String route_id = IdolUtil.getChanelId(context.getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(context.getApplicationContext());
			String sns = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + sns);
			
			UserPlayRecordViewRequest request = new UserPlayRecordViewRequest.Builder(route_id, terminal_type, sns, type, collection_id, video_id).create();
			
			restHttpUtil.request(request, new ResponseListener<UserPlayRecordViewResponse>() {

				@Override
				public void onComplete(UserPlayRecordViewResponse response) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserPlayRecordViewResponse Finish>>>>");
					Message msg = Message.obtain();
					msg.what = 187039;
					Bundle data = new Bundle();
					// The parameters are read through the task at completion time and echoed so
					// the handler can tell which request finished. A setter called after start
					// changes what is echoed here but not what was sent.
					data.putInt("type", InitHistoryDataTask.this.type);
					data.putString("collection_id", InitHistoryDataTask.this.collection_id);
					data.putString("video_id", InitHistoryDataTask.this.video_id);
					msg.setData(data);	
					handler.sendMessage(msg);					
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", e.toString());
					handler.sendEmptyMessage(187040);	
				}
			});			
		}
		
	}	
	
	/**
	 * Success posts 147041 with tv_collection_id; a RestException posts 147047 with no data.
	 */
	class InitFeedbackDownloadDataTask extends Thread{

		private String tv_collection_id;

		public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public InitFeedbackDownloadDataTask(String tv_collection_id) {
			super();
			this.tv_collection_id = tv_collection_id;
		}

		@Override
		public void run() {
			super.run();
			
			String route_id = IdolUtil.getChanelId(context.getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(context.getApplicationContext());
			String sns = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + sns);
			
			GetHotMoviesFeedbackDownloadRequest request = new GetHotMoviesFeedbackDownloadRequest.Builder(route_id, terminal_type, sns, tv_collection_id).create();
			
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesFeedbackDownloadResponse>() {

				@Override
				public void onComplete(GetHotMoviesFeedbackDownloadResponse response) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesFeedbackDownloadResponse Finish>>>>");
					Message msg = Message.obtain();
					msg.what = 147041;
					Bundle data = new Bundle();
					data.putString("tv_collection_id", InitFeedbackDownloadDataTask.this.tv_collection_id);
					msg.setData(data);					
					handler.sendMessage(msg);					
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", e.toString());
					handler.sendEmptyMessage(147047);	
				}
			});			
		}
		
	}
	
	/**
	 * Success posts 187041 echoing collection id, episode and type; a RestException posts 187044
	 * with no data.
	 */
	class InitFeedbackViewDataTask extends Thread{

		private String tv_collection_id;
		private String episode;
		private int type;
		public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public String getEpisode() {
			return episode;
		}

		public void setEpisode(String episode) {
			this.episode = episode;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public InitFeedbackViewDataTask(String tv_collection_id, String episode, int type) {
			super();
			this.tv_collection_id = tv_collection_id;
			this.episode = episode;
			this.type = type;
		}

		@Override
		public void run() {
			super.run();
			
			String route_id = IdolUtil.getChanelId(context.getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(context.getApplicationContext());
			String sns = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + sns);
			
			GetHotMoviesFeedbackViewRequest request = new GetHotMoviesFeedbackViewRequest.Builder(route_id, terminal_type, sns, tv_collection_id, episode, type).create();
			
			restHttpUtil.request(request, new ResponseListener<GetHotMoviesFeedbackViewResponse>() {

				@Override
				public void onComplete(GetHotMoviesFeedbackViewResponse response) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserPlayRecordViewResponse Finish>>>>");
					Message msg = Message.obtain();
					msg.what = 187041;
					Bundle data = new Bundle();
					data.putString("tv_collection_id", InitFeedbackViewDataTask.this.tv_collection_id);
					data.putString("episode", InitFeedbackViewDataTask.this.episode);
					data.putInt("type", InitFeedbackViewDataTask.this.type);
					msg.setData(data);					
					handler.sendMessage(msg);					
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", e.toString());
					handler.sendEmptyMessage(187044);	
				}
			});			
		}
		
	}
	
	class InitProgramDetailEnterLiveDataTask extends Thread {

		private String tvTitle;
		private String tvstationId;
		
		public String getTvTitle() {
			return tvTitle;
		}

		public void setTvTitle(String tvTitle) {
			this.tvTitle = tvTitle;
		}

		public String getTvstationId() {
			return tvstationId;
		}

		public void setTvstationId(String tvstationId) {
			this.tvstationId = tvstationId;
		}

		public InitProgramDetailEnterLiveDataTask(String tvTitle, String tvstationId) {
			
			super();
			this.tvTitle = tvTitle;
			this.tvstationId = tvstationId;
		}

		@Override
		public void run() {
			super.run();
			
			String route_id = IdolUtil.getChanelId(context.getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(context.getApplicationContext());
			String sns = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + sns);
			
			// The station id is sent with a "tv_" prefix; for an id of "12" the request carries
			// "tv_12".
			GetTvStationUrlRequest request = new GetTvStationUrlRequest.Builder(route_id, terminal_type, sns, "tv_" + tvstationId).create();
			
			restHttpUtil.request(request, new ResponseListener<GetTvStationUrlResponse>() {

				@Override
				public void onComplete(GetTvStationUrlResponse response) {

					GetTvStationUrlResponse getTvStationUrlResponse = response;
					if (getTvStationUrlResponse != null) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetTvStationUrlResponse != null");
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++getTvStationUrlResponse ==" + getTvStationUrlResponse);
						Message msg = Message.obtain();
						msg.what = 100849;
						Bundle data = new Bundle();
						data.putString("tvTitle", InitProgramDetailEnterLiveDataTask.this.tvTitle);
						// The whole response travels in the bundle as a Parcelable, together with
						// the title it was requested for.
						data.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
						msg.setData(data);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetTvStationUrlResponse == null");
						// A null response and a RestException both map to 1008410 with no data, so
						// the handler cannot tell them apart.
						handler.sendEmptyMessage(1008410);
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessage(1008410);
				}
			});			
		}
		
	}
	
	class InitPayLiveDataTask extends Thread {

		private String _id;
		
		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}
		
		public InitPayLiveDataTask(String _id) {
			super();
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			
			String route_id = IdolUtil.getChanelId(context.getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(context.getApplicationContext());
			String sns = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + sns);

			// The request takes only the id; the device values above are used just for logging.
			PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
			
			restHttpUtil.request(request, new ResponseListener<IdolLive>() {

				@Override
				public void onComplete(IdolLive response) {
					IdolLive idolLive = response;
					if (idolLive != null) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>response != null");
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolLive ==" + idolLive);
						Message msg = Message.obtain();
						msg.what = 1078411;
						Bundle data = new Bundle();
						// The live item is passed in the bundle under "idolLive"; nothing is
						// stored on the activity.
						data.putParcelable("idolLive", idolLive);
						msg.setData(data);
						handler.sendMessage(msg);
					} else {
						// A null body and a RestException both send 1078417, delayed by 1000 ms
						// rather than sent at once.
						handler.sendEmptyMessageDelayed(1078417, 1000 );
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(1078417, 1000 );
				}
			});			
		}
		
	}
	
	/**
	 * 分享数统计
	 */	
	class StartshareNumDataTask extends Thread{
		private String messageId;
		
		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public StartshareNumDataTask(String messageId) {
			super();
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			
			// No device values are sent and no message is posted; the outcome is only logged
			// either way.
			ShareNumMoviesStatisticsRequest request = new ShareNumMoviesStatisticsRequest.Builder(messageId).create();
			
			restHttpUtil.request(request, new ResponseListener<ShareNumMoviesStatisticsResponse>() {

				@Override
				public void onComplete(ShareNumMoviesStatisticsResponse response) {
					Logs.i("分享次数统计成功");
				}

				@Override
				public void onRestException(RestException e) {
					Logs.i("分享次数统计异常" + e.toString());
				}
			});			
		}
		
	}

	/**
	 * Three outcomes get three codes: a non-null response 184110, a null response 184114, a
	 * RestException 184117.
	 */
	class InitNotificationDataTask extends Thread{

		private String _id;
		
		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}
		
		public InitNotificationDataTask(String _id) {
			super();
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			
			// Uses the application context from IdolApplication instead of the activity's context
			// field, so this task does not depend on that field being set.
			String route_id = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			// The IMSI is only logged; the request is built without it.
			String uid = IdolUtil.getIMSI(IdolApplication.getContext().getApplicationContext());
			String sns = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imsi ==" + uid);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + sns);
			
			IdolMoviesDetailNotifyRequest request = new IdolMoviesDetailNotifyRequest.Builder(route_id, terminal_type, sns, _id).create();
			restHttpUtil.request(request, new ResponseListener<IdolMoviesDetailNotifyResponse>() {

				@Override
				public void onComplete(IdolMoviesDetailNotifyResponse response) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response ==" +response);
					if(response!=null){
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response != null>>>>>>");
						// The field is written on the callback thread before the message is sent,
						// so whatever reads it on 184110 sees this response. Both failure paths
						// clear it to null, so an older response is never left behind.
						IdolMoviesDetailActivity.this.idolMoviesDetailNotifyResponse = response;
						handler.sendEmptyMessage(184110);	
					} else {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response == null>>>>>>");
						IdolMoviesDetailActivity.this.idolMoviesDetailNotifyResponse = null;
						handler.sendEmptyMessage(184114);	
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++RestException error ==" + e.toString());
					IdolMoviesDetailActivity.this.idolMoviesDetailNotifyResponse = null;
					handler.sendEmptyMessage(184117);	
				}
			});			
		}
		
	}

	/**
	 * Unlike most tasks it sends no device values; the request is built from the id alone.
	 */
	class InitAdGameIdolDataTask extends Thread{

		private String _id;
		
		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}
		
		public InitAdGameIdolDataTask(String _id) {
			super();
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			
			IdolGameDetailHotMovieRequest request = new IdolGameDetailHotMovieRequest.Builder(_id).create();
			restHttpUtil.request(request, new ResponseListener<IdolGameDetailHotMovieResponse>() {

				@Override
				public void onComplete(IdolGameDetailHotMovieResponse response) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response ==" +response);
					if(response!=null){
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response != null>>>>>>");
						if(response!=null&&response.list!=null&&response.list.length>0){
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response.list.length >0++++++>>>>>>");
							// Only the first entry of the list is kept, and it is stored before
							// 18100 is sent. A null response and an empty list both end in 18104;
							// only a RestException gives 18108.
							IdolMoviesDetailActivity.this.idolGame = response.list[0];
							handler.sendEmptyMessage(18100);	
						} else {
							Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response.list.length <=0++++++>>>>>>");
							handler.sendEmptyMessage(18104);	
						}
					} else {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response == null>>>>>>");
						handler.sendEmptyMessage(18104);	
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++RestException error ==" + e.toString());
					handler.sendEmptyMessage(18108);	
				}
			});			
		}
		
	}
	
	class InitStarInfoSingleDataTask extends Thread{

		private int starid;
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}
		
		public InitStarInfoSingleDataTask(int starid) {
			super();
			this.starid = starid;
		}

		/**
		 * This run() skips super.run(), which changes nothing since there is no Runnable target. A
		 * non-null result posts 1400847 with the star info parcelled; a null result or a
		 * RestException both post 1400848.
		 */
		@Override
		public void run() {
			
			String route_id = IdolUtil.getChanelId(context.getApplicationContext());
			String terminal_type = IdolUtil.getIMEI(context.getApplicationContext());
			String sns = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++++++++channelId ==" + route_id);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++++++++imei ==" + terminal_type);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++++++++mac ==" + sns);
			
			StarInfoSingleRequest request = new StarInfoSingleRequest.Builder(route_id, terminal_type, sns, starid).create();
			
			restHttpUtil.request(request, new ResponseListener<StarInfoListItem>() {

				@Override
				public void onComplete(StarInfoListItem response) {

					StarInfoListItem starInfoListItem = response;
					if (starInfoListItem != null) {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>StarInfoSingleResponse != null &&" + starInfoListItem.toString());
						Message msg = Message.obtain();
						msg.what = 1400847;
						Bundle data = new Bundle();
						data.putParcelable("starInfoSingleResponse", starInfoListItem);
						msg.setData(data);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++StarInfoSingleResponse == null>>>>>>");
						handler.sendEmptyMessage(1400848);
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++onRestException ==" + e.toString());
					handler.sendEmptyMessage(1400848);
				}
			});			
		}

	}

}

package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailShareNumRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailShareNumResponse;
import com.ixrivex.android.apis.GetHotMoviesubtitleListRequest;
import com.ixrivex.android.apis.GetHotMoviesubtitleListResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewDownloadRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewDownloadResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewNotifyRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewNotifyResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewPlayRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewPlayResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewResponse;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolMoviesDetailActivity extends BaseActivity {

	private Context context;

	private RestHttpUtil restHttpUtil;

	private String playingId;


	private int shareNum = 0;


	/**
	 * Subtitle lines of the current movie, refilled on each subtitle load.
	 */
	private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayListTemp = new ArrayList<>();

	/**
	 * All results of the tasks below that reach the UI arrive here as messages. The logging tasks
	 * never post to it.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Loads the share count of a collection and posts it to the handler.
	 */
	class InitshareNumDataTask extends Thread {
		private String tv_collection_id;

		public String getTv_collection_id() {
			return tv_collection_id;
		}

		public void setTv_collection_id(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		public InitshareNumDataTask(String tv_collection_id) {
			this.tv_collection_id = tv_collection_id;
		}

		@Override
		public void run() {
			super.run();
			// The application context is used for these device lookups.
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId =="
					+ channelId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei =="
					+ imei);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac =="
					+ mac);

			// Unlike the logging tasks, this request is built from the channel id, IMEI and MAC
			// read above.
			GetHotMoviesDetailShareNumRequest request = new GetHotMoviesDetailShareNumRequest.Builder(
					channelId, imei, mac,tv_collection_id).create();
			IdolMoviesDetailActivity.this.restHttpUtil.request(request,
					new ResponseListener<GetHotMoviesDetailShareNumResponse>() {

						@Override
						public void onComplete(
								GetHotMoviesDetailShareNumResponse response) {
							Logger.LOG("IdolMoviesDetailActivity",
									">>>>>>++++++GetHotMoviesDetailShareNumResponse Finish>>>>");
							if (response != null) {
								// shareNum is written on the thread that runs this callback, and
								// the same value is also sent in the bundle below.
								IdolMoviesDetailActivity.this.shareNum = response
										.share_num;
								Message message = Message.obtain();
								// 187045 means a share count arrived and 187046 means the request
								// failed. A null response sends no message at all, so the handler
								// hears nothing in that case.
								message.what = 187045;
								Bundle bundle = new Bundle();
								// The collection id travels with the count so the receiver knows
								// which collection the number belongs to.
								bundle.putString("tv_collection_id",tv_collection_id);
								bundle.putInt("share_num",
										response.share_num);
								message.setData(bundle);
								IdolMoviesDetailActivity.this.handler
										.sendMessage(message);
							}

						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG("IdolMoviesDetailActivity", error.toString());
							IdolMoviesDetailActivity.this.handler
									.sendEmptyMessage(187046);
						}
					});
		}
	};

	/**
	 * Loads the subtitle list from subtitle_url and posts the playback parameters to the handler.
	 */
	class InitHotMoviesubtitleDataTask extends Thread {
		private String subtitle_url;
		private String transfer_url;
		private String transfer_logo;
		private String transfer_name;
		
		private String videoId;
		private String videoUrl;
		private String videoName;
		private String play_start;
		private String play_end;
		private String qqvid;
		
		
		private ArrayList<TelevisionSublist> televisionSublistArrList;
		private String playingId;
		private final GetHotMoviesDetailResponse response;
		public String getSubtitle_url() {
			return subtitle_url;
		}

		public void setSubtitle_url(String subtitle_url) {
			this.subtitle_url = subtitle_url;
		}
		
		public String getTransfer_url() {
			return transfer_url;
		}

		public void setTransfer_url(String transfer_url) {
			this.transfer_url = transfer_url;
		}
		
		
		public String getTransfer_logo() {
			return transfer_logo;
		}

		public void setTransfer_logo(String transfer_logo) {
			this.transfer_logo = transfer_logo;
		}
		
		public String getTransfer_name() {
			return transfer_name;
		}

		public void setTransfer_name(String transfer_name) {
			this.transfer_name = transfer_name;
		}
		
		public String getVideoId() {
			return videoId;
		}

		public void setVideoId(String videoId) {
			this.videoId = videoId;
		}
		
		public String getVideoUrl() {
			return videoUrl;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}
		
		public String getVideoName() {
			return videoName;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}
		
		public String getPlay_start() {
			return play_start;
		}

		public void setPlay_start(String play_start) {
			this.play_start = play_start;
		}
		
		public String getPlay_end() {
			return play_end;
		}

		public void setPlay_end(String play_end) {
			this.play_end = play_end;
		}
		
		public String getQqvid() {
			return qqvid;
		}

		public void setQqvid(String qqvid) {
			this.qqvid = qqvid;
		}
		
		public ArrayList<TelevisionSublist> getTelevisionSublistArrList() {
			return televisionSublistArrList;
		}

		public void setTelevisionSublistArrList(
				ArrayList<TelevisionSublist> televisionSublistArrList) {
			this.televisionSublistArrList = televisionSublistArrList;
		}

		public String getPlayingId() {
			return playingId;
		}

		public void setPlayingId(String playingId) {
			this.playingId = playingId;
		}

		/**
		 * Every argument except response is copied unchanged into the 1470471 bundle on success.
		 * Only subtitle_url is used before that, to choose where the request goes.
		 */
		public InitHotMoviesubtitleDataTask(String subtitle_url,String transfer_url,String transfer_logo,String transfer_name,String videoId,String videoUrl,String videoName,String play_start,String play_end,String qqvid,ArrayList<TelevisionSublist> televisionSublistArrList,String playingId,GetHotMoviesDetailResponse response) {
			this.subtitle_url = subtitle_url;
			this.transfer_url = transfer_url;
			this.transfer_logo = transfer_logo;
			this.transfer_name = transfer_name;
			this.videoId = videoId;
			this.videoUrl = videoUrl;
			this.videoName = videoName;
			this.play_start = play_start;
			this.play_end = play_end;
			this.qqvid = qqvid;
			this.televisionSublistArrList = televisionSublistArrList;
			this.playingId = playingId;
			this.response = response;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			
			
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId =="
					+ channelId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei =="
					+ imei);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac =="
					+ mac);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>subtitle_url =="
					+ subtitle_url);
			// the subtitle request is sent to the stored static url
			HttpUrlParamSharedPreference
			.getInstance().setStaticHttpUrlInsp(IdolMoviesDetailActivity.this.context,
					subtitle_url);

            // This request is built after the url is stored above. Building it first would send it
            // before subtitle_url is in place.
            GetHotMoviesubtitleListRequest request = new GetHotMoviesubtitleListRequest.Builder(
					channelId, imei, mac).create();
			IdolMoviesDetailActivity.this.restHttpUtil.request(request,
					new ResponseListener<GetHotMoviesubtitleListResponse>() {

						@Override
						public void onComplete(
								GetHotMoviesubtitleListResponse response) {
							Logger.LOG("IdolMoviesDetailActivity",
									">>>>>>++++++GetHotMoviesubtitleListResponse Finish>>>>");
							if (response != null) {
								
								// The outer null check already holds here, so only the list and
								// its length decide between the two messages.
								if (response != null && response.list != null &&response.list.length  > 0) {
									Logger.LOG("IdolMoviesDetailActivity",
											">>>>>>++++++response.list != null>>>>");
									HotMoviesubtitle[] moviesubTitleArray = response
											.list;
									Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++response.list =="+response.list);
									
									// The list is cleared only on this non-empty path, so a new
									// load replaces the old lines instead of appending to them.
									// When a load returns an empty list or fails, the previous
									// lines stay in place.
									if (IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp != null && IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp.size() > 0) {
										IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp.clear();
										
									}
									for (int i = 0; i < moviesubTitleArray.length; i++) {

										HotMoviesubtitle  hotMoviesubtitle = moviesubTitleArray[i];
										
										// Begin time is parsed only when it is non-empty and not
										// the literal text "null" (any case). Otherwise
										// begin_time_lon is left as it was. For example "90500"
										// becomes 90500L. A non-numeric value such as "12.5"
										// throws NumberFormatException, which nothing here
										// catches.
										if (hotMoviesubtitle != null && hotMoviesubtitle.getBegin_time() != null && hotMoviesubtitle.getBegin_time().equalsIgnoreCase("") == false && hotMoviesubtitle.getBegin_time().equalsIgnoreCase("null") == false ) {
											Logger.LOG("IdolMoviesDetailActivity",
													">>>>>>++++++hotMoviesubtitle.getBegin_time != null>>>>");
											
											hotMoviesubtitle.setBegin_time_lon(Long
											.parseLong(hotMoviesubtitle
													.getBegin_time()));
											
										}else{
											Logger.LOG("IdolMoviesDetailActivity",
													">>>>>>++++++hotMoviesubtitle.getBegin_time == null>>>>");
										}
										
										
										// End time follows the same rule as begin time. Entries
										// missing one or both times are still added below, just
										// without the parsed long.
										if (hotMoviesubtitle != null && hotMoviesubtitle.getEnd_time() != null && hotMoviesubtitle.getEnd_time().equalsIgnoreCase("") == false && hotMoviesubtitle.getEnd_time().equalsIgnoreCase("null") == false ) {
											Logger.LOG("IdolMoviesDetailActivity",
													">>>>>>++++++hotMoviesubtitle.getEnd_time != null>>>>");
											
											hotMoviesubtitle.setEnd_time_lon(Long
											.parseLong(hotMoviesubtitle
													.getEnd_time()));
										
										}else{
											Logger.LOG("IdolMoviesDetailActivity",
													">>>>>>++++++hotMoviesubtitle.getEnd_time == null>>>>");
										}
										// Every array element is added, including a null one,
										// because the two checks above only guard the parsing.
										IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp
												.add(hotMoviesubtitle);
									}
									
									// Message 1470471 carries only the playback parameters. The
									// subtitle lines themselves reach the handler through
									// hotMoviesubTitleArrayListTemp, which is filled before this
									// message is sent.
									Message message = Message.obtain();
									message.what = 1470471;
									Bundle bundle = new Bundle();
									bundle.putString("subtitle_url",subtitle_url);
									bundle.putString("transfer_url",transfer_url);
									bundle.putString("transfer_logo",transfer_logo);
									bundle.putString("transfer_name",transfer_name);
									bundle.putString("videoId",videoId);
									bundle.putString("videoUrl",videoUrl);
									bundle.putString("videoName",videoName);
									bundle.putString("play_start",play_start);
									bundle.putString("play_end",play_end);
									bundle.putString("qqvid",qqvid);
									// putParcelableArrayList accepts only lists of Parcelable
									// elements, so TelevisionSublist must stay Parcelable for this
									// to compile.
									bundle.putParcelableArrayList("televisionSublistArrList",televisionSublistArrList);
									bundle.putString("playingId",playingId);
									message.setData(bundle);
									IdolMoviesDetailActivity.this.handler
											.sendMessage(message);
								}else{
									
									Logger.LOG("IdolMoviesDetailActivity",
											">>>>>>++++++response.list == null>>>>");
									// A null or empty subtitle list reports the same 1470477 as a
									// null response or a request error. The handler cannot tell
									// these cases apart.
									IdolMoviesDetailActivity.this.handler.sendEmptyMessage(1470477);
								}

							}else{
								IdolMoviesDetailActivity.this.handler.sendEmptyMessage(1470477);
							}

						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG("IdolMoviesDetailActivity", error.toString());
							// The error path sends the same failure code as an empty list.
							IdolMoviesDetailActivity.this.handler
									.sendEmptyMessage(1470477);
						}
					});
		}
	};
	
	/**
	 * Logs a download of a collection's video.
	 */
	class InitHotMovieVideoViewDownloadDataTask extends Thread {
		private String collection_id;

		public String getCollection_id() {
			return collection_id;
		}

		public void setCollection_id(String collection_id) {
			this.collection_id = collection_id;
		}

		public InitHotMovieVideoViewDownloadDataTask(String collection_id) {
			this.collection_id = collection_id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId =="
					+ channelId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei =="
					+ imei);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac =="
					+ mac);

			// The channel id, IMEI and MAC read above only go to the log lines. This request is
			// built from collection_id, null and "android".
			LogHotMovieVideoViewDownloadRequest request = new LogHotMovieVideoViewDownloadRequest.Builder(
					collection_id, null,
					"android").create();
			IdolMoviesDetailActivity.this.restHttpUtil.request(request,
					new ResponseListener<LogHotMovieVideoViewDownloadResponse>() {

						// The outcome is only logged. A failed or empty download log never reaches
						// the handler or the UI.
						@Override
						public void onComplete(
								LogHotMovieVideoViewDownloadResponse response) {
							if (response != null) {

								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewDownloadResponse !=null>>>>>>");
							} else {
								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewDownloadResponse ==null>>>>>>");
							}

						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG(
									"IdolMoviesDetailActivity",
									">>>>>>++++++LogHotMovieVideoViewDownloadResponse error =="
											+ error.toString());
						}
					});
		}
	};
	
	/**
	 * Logs a play of a video.
	 */
	class InitHotMovieVideoViewPlayDataTask extends Thread {
		private String video_id;

		public String getVideo_id() {
			return video_id;
		}

		public void setVideo_id(String video_id) {
			this.video_id = video_id;
		}

		public InitHotMovieVideoViewPlayDataTask(String video_id) {
			this.video_id = video_id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId =="
					+ channelId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei =="
					+ imei);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac =="
					+ mac);

			// The device values read above are only logged. The request carries just video_id and
			// "android".
			LogHotMovieVideoViewPlayRequest request = new LogHotMovieVideoViewPlayRequest.Builder(
					video_id,"android").create();
			IdolMoviesDetailActivity.this.restHttpUtil.request(request,
					new ResponseListener<LogHotMovieVideoViewPlayResponse>() {

						// The result is only logged, and nothing is posted to the handler.
						@Override
						public void onComplete(
								LogHotMovieVideoViewPlayResponse response) {
							if (response != null) {

								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewPlayResponse !=null>>>>>>");
							} else {
								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewPlayResponse ==null>>>>>>");
							}

						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG("IdolMoviesDetailActivity",
									">>>>>>++++++LogHotMovieVideoViewPlayResponse error =="
											+ error.toString());
						}
					});
		}
	};
	
	
	/**
	 * Logs a notify view of a collection.
	 */
	class InitHotMovieVideoViewNotifyDataTask extends Thread {
		private String collection_id;

		public String getCollection_id() {
			return collection_id;
		}

		public void setCollection_id(String collection_id) {
			this.collection_id = collection_id;
		}

		public InitHotMovieVideoViewNotifyDataTask(String collection_id) {
			this.collection_id = collection_id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId =="
					+ channelId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei =="
					+ imei);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac =="
					+ mac);

			// The device values read above are only logged. The request carries just collection_id
			// and "android".
			LogHotMovieVideoViewNotifyRequest request = new LogHotMovieVideoViewNotifyRequest.Builder(
					collection_id,"android").create();
			IdolMoviesDetailActivity.this.restHttpUtil.request(request,
					new ResponseListener<LogHotMovieVideoViewNotifyResponse>() {

						// The result is only logged, and nothing is posted to the handler.
						@Override
						public void onComplete(
								LogHotMovieVideoViewNotifyResponse response) {
							if (response != null) {
								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewNotifyResponse !=null>>>>>>");
							} else {
								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewNotifyResponse ==null>>>>>>");
							}

						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG("IdolMoviesDetailActivity",
									">>>>>>++++++LogHotMovieVideoViewNotifyResponse error =="
											+ error.toString());
						}
					});
		}
	};
	
	
	/**
	 * Logs a view of a collection.
	 */
	class InitHotMovieVideoViewDataTask extends Thread {
		private String collection_id;

		public String getCollection_id() {
			return collection_id;
		}

		public void setCollection_id(String collection_id) {
			this.collection_id = collection_id;
		}

		public InitHotMovieVideoViewDataTask(String collection_id) {
			this.collection_id = collection_id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context
					.getApplicationContext());
			
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId =="
					+ channelId);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei =="
					+ imei);
			Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac =="
					+ mac);

			// The device values read above are only logged. The request carries just collection_id
			// and "android".
			LogHotMovieVideoViewRequest request = new LogHotMovieVideoViewRequest.Builder(
					collection_id,"android").create();
			IdolMoviesDetailActivity.this.restHttpUtil.request(request,
					new ResponseListener<LogHotMovieVideoViewResponse>() {

						// The result is only logged, and nothing is posted to the handler.
						@Override
						public void onComplete(
								LogHotMovieVideoViewResponse response) {
							if (response != null) {

								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewResponse !=null>>>>>>");
							} else {
								Logger.LOG("IdolMoviesDetailActivity",
										">>>>>>++++++LogHotMovieVideoViewResponse ==null>>>>>>");
							}

						}

						@Override
						public void onRestException(RestException error) {
							Logger.LOG("IdolMoviesDetailActivity",
									">>>>>>++++++LogHotMovieVideoViewResponse error =="
											+ error.toString());
						}
					});
		}
	};

}

package com.ixrivex.android.activity.main.plandetail;

import android.content.Context;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListRequest;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListResponse;
import com.ixrivex.android.apis.StarPlanContentCountRequest;
import com.ixrivex.android.apis.StarPlanContentCountResponse;
import com.ixrivex.android.apis.StarPlanSingleRequest;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.StarPlanContentCountItem;
import com.ixrivex.android.apis.bean.StarPlanContentCountLastData;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanDetail extends BaseActivity {

	private static final String TAG;

	private Context context;

	private RestHttpUtil restHttpUtil;

	private StarPlanSingleResponse starPlanSingleResponse;
	private String sysTime;
	/**
	 * Holds the loaded comments followed by any kept fake comments.
	 */
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<>();
	private int starid;
	private String _id;
	private int typeFeaturedcount;
	private int typePhotocount;
	private int typeVideocount;

	/**
	 * 10 is the initial load; 11 takes the refresh branch in the comment loader.
	 */
	private int currentMode = 10;
	private int page = 1;

	//楼层
	private int maxUserFloor = 0;
	
	private ArrayList<StarPlanContentCountItem> starPlanContentCountArrayList = new ArrayList<>();

	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<>();
	//排序方式
	private String order = "time";
	
	private int allcount;
	private String offset;
	// 加载状态。
	private boolean loadFinish = false;
	
	myHandler handler = new myHandler(this);

	/**
	 * Forwards every message to the activity's doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanDetail> {
		public myHandler(MainPlanDetail t) {
			super(t);
		}

		@Override
		public void handleMessage(MainPlanDetail t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}

	/**
	 * Fetches per-type content counts and reports the outcome only through handler messages.
	 */
	class InitPlancontentcountTask extends Thread {
		private int starid;
		private String _id;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public InitPlancontentcountTask(int starid, String _id) {
			super();
			this.starid = starid;
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			StarPlanContentCountRequest starPlanContentCountRequest = new StarPlanContentCountRequest.Builder(
					channelId, imei, mac, starid, _id, "1,2,3,4").create();
			restHttpUtil.request(starPlanContentCountRequest,
					new ResponseListener<StarPlanContentCountResponse>() {
						@Override
						public void onComplete(
								StarPlanContentCountResponse response) {
							if (response != null) {
								StarPlanContentCountItem[] list = response.list;
								if (list != null && list.length > 0) {
									ArrayList<StarPlanContentCountItem> tempArrayList = new ArrayList<StarPlanContentCountItem>();
									for (int i = 0; i < list.length; i++) {
										tempArrayList.add(list[i]);
										// This list is not cleared here, so every run appends
										// another copy of the items.
										starPlanContentCountArrayList.add(list[i]);
									}
									// Counters are reset before summing. Types 2 and 3 both add
									// into the photo count; types 1 and 4 overwrite, so a repeated
									// type keeps its last count.
									typeFeaturedcount = 0;
									typePhotocount = 0;
									typeVideocount = 0;
									for (int j = 0; j < list.length; j++) {
										String type = list[j].type;
										String count = list[j].count;
										StarPlanContentCountLastData starPlanContentCountLastData = list[j].starPlanContentCountLastData;
										if( type.equalsIgnoreCase("1")){
											// count must be a decimal integer string or parseInt
											// throws; type must not be null.
											typeFeaturedcount = Integer.parseInt(count);
										}else if( type.equalsIgnoreCase("2")){
											typePhotocount  = typePhotocount + Integer.parseInt(count);
										}else if( type.equalsIgnoreCase("3")){
											typePhotocount  = typePhotocount + Integer.parseInt(count);
										}else if(type.equalsIgnoreCase("4")){
											typeVideocount = Integer.parseInt(count);
										}

										
										Logger.LOG(
												TAG,
												">>>>>>StarPlanContentCountResponse type == "
														+ type);
										Logger.LOG(
												TAG,
												">>>>>>StarPlanContentCountResponse count ==" + count);
										if (starPlanContentCountLastData != null) {
											Logger.LOG(
													TAG,
													">>>>>>StarPlanContentCountResponse starPlanContentCountLastData _id =="
															+ starPlanContentCountLastData
																	.get_id());
											Logger.LOG(
													TAG,
													">>>>>>StarPlanContentCountResponse starPlanContentCountLastData public_time =="
															+ starPlanContentCountLastData.getPublic_time());
										}
									}

									Logger.LOG(TAG, ">>>>>>>typeFeaturedcount ==" + typeFeaturedcount);
									Logger.LOG(TAG, ">>>>>>>typePhotocount ==" + typePhotocount);
									Logger.LOG(TAG, ">>>>>>>typeVideocount ==" + typeVideocount);
									
									// 10420 is sent only for a non-empty list; null responses,
									// empty lists and REST errors all send 10421.
									handler.sendEmptyMessage(10420);
								} else {
									handler.sendEmptyMessage(10421);
								}
							} else {
								handler.sendEmptyMessage(10421);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									">>>>>>RestException ==" + e.toString());
							handler.sendEmptyMessage(10421);
						}
					});
		}
	}

	/**
	 * Loads a single plan and stores the response and server time on the activity.
	 */
	class InitMainPlanDataTask extends Thread {
		private int starid;
		private String _id;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public InitMainPlanDataTask(int starid, String _id) {
			super();
			this.starid = starid;
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>++++++starid ==" + starid);
			Logger.LOG(TAG, ">>>>>++++++_id ==" + _id);
			StarPlanSingleRequest starPlanSingleRequest = new StarPlanSingleRequest.Builder(
					channelId, imei, mac, starid, _id).create();
			restHttpUtil.request(starPlanSingleRequest,
					new ResponseListener<StarPlanSingleResponse>() {
						@Override
						public void onComplete(StarPlanSingleResponse response) {
							if (response != null) {
								Logger.LOG(TAG,
										">>>>>>++++++response != null>>>>>>");
								// An id counts only if it is non-null, non-empty and not the
								// literal text "null"; any other case sends 10419.
								if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
									Logger.LOG(TAG,
											">>>>>>++++++response.get_id !=null>>>>>>");
									// This assigns the task's own _id field, which shadows the
									// activity's _id, so the activity's _id is left unchanged;
									// starPlanSingleResponse and sysTime are activity fields.
									_id = response._id;
									starPlanSingleResponse = response;
									sysTime = response.sys_time;
									Logger.LOG(TAG, ">>>>>>++++++_id == " + _id);
									Logger.LOG(
											TAG,
											">>>>>>++++++starPlanSingleResponse== "
													+ starPlanSingleResponse);
									Logger.LOG(TAG, ">>>>>>++++++sysTime == "
											+ sysTime);
									
									handler.sendEmptyMessage(10418);
								} else {
									Logger.LOG(TAG,
											">>>>>>++++++response.get_id ==null>>>>>>");
									handler.sendEmptyMessage(10419);
								}
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++response == null>>>>>>");
								handler.sendEmptyMessage(10419);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									">>>>>>RestException ==" + e.toString());
							handler.sendEmptyMessage(10419);
						}
					});
		}
	}

	/**
	 * Loads a page of comments. In refresh mode it keeps fake comments that are still publishing
	 * and renumbers them after the new page.
	 */
	class InitQuanziHuaticommentDataListTask extends Thread {
		
		private int mode;
		private String qzid;
		private String messageid;
		/**
		 * This field shadows the activity's order, so the request uses the value passed to the
		 * constructor.
		 */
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

		public InitQuanziHuaticommentDataListTask(int mode, String qzid,
				String messageid, String order) {
			super();
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}

		@Override
		public void run() {
			super.run();

			// The fake list is emptied on every run, so outside refresh mode no fake comments are
			// appended after the load.
			if (quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
				quanziHuatiMessagecommentFakeArrayList.clear();
			}
			
			// The refresh branch is chosen by the activity's currentMode, while the result
			// messages below are chosen by this task's mode.
			if (currentMode == 11) {
				Logger.LOG(TAG, ">>>>>>+++++\u52a0\u8f7d\u6570\u636e\u6a21\u5f0f\u4e3a\u4e0b\u62c9\u5237\u65b0>>>>>>");
				
				// 保留仍在发布中的假数据
				if (quanziHuaticommentMessageTempArrayList != null
						&& quanziHuaticommentMessageTempArrayList.size() > 0) {

					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						String _id = quanziHuatiMessagecomment.get_id();
						// Only ids starting with "fake_" are locally created comments. Only those
						// with status 10071 survive the refresh; the other statuses are logged and
						// dropped.
						if (_id != null && _id.startsWith("fake_")) {
							Logger.LOG(TAG, ">>>>>>+++++\u5047\u6570\u636e_id ==" + _id);

							if (quanziHuatiMessagecomment.getStatus() == 10071) {
								Logger.LOG(TAG,
										">>>>>>+++++status_on_publish>>>>>>");
								quanziHuatiMessagecommentFakeArrayList
										.add(quanziHuatiMessagecomment);
							} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
								Logger.LOG(TAG,
										">>>>>>+++++status_publish_done>>>>>>");
							} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
								Logger.LOG(TAG,
										">>>>>>+++++status_publish_fail>>>>>>");
							}
						}
					}
				}

				for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList
						.size(); i++) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList
							.get(i);
					Logger.LOG(
							TAG,
							">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment =="
									+ quanziHuatiMessagecomment);
				}

				// The temp list is emptied after the fakes are copied out, so it is rebuilt from
				// the new response plus the kept fakes.
				if (quanziHuaticommentMessageTempArrayList != null
						&& quanziHuaticommentMessageTempArrayList.size() > 0) {
					quanziHuaticommentMessageTempArrayList.clear();
				}

			} else {
				Logger.LOG(TAG, ">>>>>>+++++\u52a0\u8f7d\u6570\u636e\u6a21\u5f0f\u4e3a\u521d\u59cb\u5316\u64cd\u4f5c>>>>>>");
			}
			
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>>>++++++page ==" + page);
			Logger.LOG(TAG, ">>>>>>++++++offset ==" + offset);
			Logger.LOG(TAG, ">>>>>>++++++order ==" + order);
			QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(
					channelId, imei, mac, qzid, messageid, page, offset, order, "1")
					.create();
			restHttpUtil.request(request,
					new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

						@Override
						public void onComplete(
								QuanziGetNewQuanziHuaticommentListResponse response) {
							if (response != null) {
								Logger.LOG(
										TAG,
										">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
								QuanziHuatiMessagecomment[] list = response.list;
								// sysTime and allcount are overwritten even when the list comes
								// back empty.
								sysTime = response.sys_time;
								allcount = response.allcount;
								if (list != null && list.length > 0) {
									// When one response holds every comment there are no more
									// pages, so loading is marked finished.
									if(list.length == allcount){
										//计算出来只加载一页数据。
										loadFinish = true;
									}
									ArrayList<QuanziHuatiMessagecomment> messageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
									for (int i = 0; i < list.length; i++) {
										messageArrayList.add(list[i]);
										quanziHuaticommentMessageTempArrayList.add(list[i]);
									}
									
									// Offsets the floor counter by ten per earlier page before
									// numbering, adding to its current value. With maxUserFloor 0
									// and page 3 it becomes 20, and a ten-item list gets floors 21
									// to 30.
									maxUserFloor = maxUserFloor+(page-1)*10;
									for (int j = 0; j < list.length; j++) {
										QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[j];
										Logger.LOG(
												TAG,
												">>>>>>++++++quanziHuatiMessagecomment =="
														+ quanziHuatiMessagecomment
																.toString());

										// Both branches set item type 4, so the last item gets no
										// distinct type.
										if (j == list.length - 1) {
											quanziHuatiMessagecomment.setItemType(4);
										} else {
											quanziHuatiMessagecomment.setItemType(4);
										}
										maxUserFloor = maxUserFloor + 1;
										quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
									}

									// Kept fake comments are numbered after the server items and
									// appended after them, so they sit at the end of the temp
									// list.
									for (int k = 0; k < quanziHuatiMessagecommentFakeArrayList
											.size(); k++) {
										QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList
												.get(k);
										
										maxUserFloor = maxUserFloor + 1;
										quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
										
										quanziHuaticommentMessageTempArrayList
												.add(quanziHuatiMessagecomment);
									}
									// allcount grows by the fake count only after the loadFinish
									// check above, which compared the list length to the server's
									// allcount alone.
									allcount = allcount+quanziHuatiMessagecommentFakeArrayList.size();
									handler.sendEmptyMessage(1051);
								} else {
									//返回的list为NULL.
									switch (mode) {
									case 10:
										//由于返回码为成功，但是list为空。所以停止加载数据
										handler.sendEmptyMessage(1053);
										break;
									case 11:
										handler.sendEmptyMessage(1053);
										break;
									}
								}
							} else {
								Logger.LOG(
										TAG,
										">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
								// A null response stops loading in mode 10 but sends a different
								// message in mode 11.
								switch (mode) {
								case 10:
								//由于返回码为成功，但是response为空，所以停止加载数据
									handler.sendEmptyMessage(1053);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								}
							}
						}

						@Override
						public void onRestException(RestException e) {
							// Errors are routed by code and mode. Timeouts share one pair of
							// messages, network failures another, and unknown codes take the same
							// path as 10096.
							int errorCode = e.getCode();
							switch (errorCode) {
							case 10094:
								// 网络不可用,不可上网。
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1014);
									break;
								case 11:
									handler.sendEmptyMessage(1047);
									break;
								}
								break;
							case 10097:// 网络错误
								Logger.LOG(TAG,
										">>>>++++++onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1014);
									break;
								case 11:
									handler.sendEmptyMessage(1047);
									break;
								}
								break;
							case 10099:// 服务器请求超时
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1089);
									break;
								case 11:
									handler.sendEmptyMessage(1068);
									break;
								}
								break;
							case 10098:// 服务器响应超时
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1089);
									break;
								case 11:
									handler.sendEmptyMessage(1068);
									break;
								}
								break;
							case 10096:// 服务器错误
								Logger.LOG(TAG,
										">>>>++++++onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1077);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								}
								break;
							// This code only logs and sends no message, so the screen gets no
							// result for it.
							case 10114:
								Logger.LOG(TAG,
										">>>>++++++onRestException \u767b\u9646\u5931\u8d25>>>>");
								break;
							case 10115:
								Logger.LOG(TAG, ">>>>++++++onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								// This message is sent whatever the mode.
								handler.sendEmptyMessage(17441);
								break;
							default:
								switch (mode) {
								case 10:
									handler.sendEmptyMessage(1077);
									break;
								case 11:
									handler.sendEmptyMessage(1037);
									break;
								}
								break;
							}
						}
					});
		}
	}

}

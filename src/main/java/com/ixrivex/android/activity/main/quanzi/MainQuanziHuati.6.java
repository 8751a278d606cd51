package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListResponse;
import com.ixrivex.android.apis.QuanziGetNewFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowResponse;
import com.ixrivex.android.apis.QuanziGetNewUnFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewUnFollowResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

/**
 * Screen for one quanzi's topic list. Network calls run on Thread subclasses, and every result
 * comes back to handler as an integer message code.
 */
public class MainQuanziHuati extends BaseActivity {

	private Context context;
	private RestHttpUtil restHttpUtil;
	private String qzid;
	private String title;

	private int userLoginretryTime = 1;// 登陆的网络请求重试次数.
	private int USER_LOGIN_RETRY_TIME_MAX = 2;// 网络请求重试最大次数.

	private int page = 1;// 分页.
	private int defaultPagesize = 10;// 分页.
	private String order = "recom_time";
	
	/**
	 * Holds items across pages. Each load-more appends to it and never replaces it.
	 */
	private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<QuanziHuatiMessage>();// 用来拼装数组.
	
	myHandler handler = new myHandler(this);
	

	/***************************************************************************************/
	/************************************** 加入取关 **************************************/
	/***************************************************************************************/
	class InitQuanziUnFollowDataTask extends Thread {
		/**
		 * Shadows the activity's qzid. The request and every reply bundle use this value.
		 */
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziUnFollowDataTask(String qzid) {
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			// 开启网络操作.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainQuanziHuati", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuati", ">>>>>>++++++imei ==" + deviceId);
			Logger.LOG("MainQuanziHuati", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewUnFollowRequest quanzigetnewunfollowrequest = new QuanziGetNewUnFollowRequest.Builder(channelId, deviceId, mac, qzid).create(); 
			restHttpUtil.request(quanzigetnewunfollowrequest, new ResponseListener<QuanziGetNewUnFollowResponse>() {
				@Override
				public void onComplete(QuanziGetNewUnFollowResponse responseData) {
					// Success needs ok equal to "1", ignoring case. A null response or a null ok
					// counts as failure and sends 10487. Every outcome puts qzid in the bundle so
					// the handler can match the result to its quanzi.
					if (null != responseData && null != responseData.ok && responseData.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewUnFollowResponse != null");
						Message message = Message.obtain();
						message.what = 10477;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewUnFollowResponse == null");
						Message message = Message.obtain();
						message.what = 10487;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						message.setData(bundle);
						handler.sendMessage(message);
					}

				}

				@Override
				public void onRestException(RestException e) {
					if (e.getCode() == 10115) {
						// 引导用户重新登陆相应的界面.
						Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
						Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
						Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
						// With userLoginretryTime 1 and USER_LOGIN_RETRY_TIME_MAX 2 this test
						// passes. This class never changes either value.
						if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
							// 引导用户去登陆操作.

							int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
							// Only login state 2, logged as NO_LOGIN, sends 184474. Every other
							// state sends 10487, the same failure code as any other error.
							if (userLoginState == 2) {
								{
									{
										Logger.LOG("MainQuanziHuati", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
										handler.sendEmptyMessage(184474);
									}
								}
							} else {
								Logger.LOG("MainQuanziHuati", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
								Message message = Message.obtain();
								message.what = 10487;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						} else {
							// 登陆失败，重试后也失败.
							Message message = Message.obtain();
							message.what = 10487;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							message.setData(bundle);
							handler.sendMessage(message);
						}

					} else {
						// 除了登陆错误，其他的请求错误.
						Message message = Message.obtain();
						message.what = 10487;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}
			});
		}

	}
	
	/***************************************************************************************/
	/************************************** 加入关注 **************************************/
	/***************************************************************************************/
	class InitQuanziFollowDataTask extends Thread {
		/**
		 * Shadows the activity's qzid. The request and every reply bundle use this value.
		 */
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziFollowDataTask(String qzid) {
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			// 开启网络操作.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainQuanziHuati", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuati", ">>>>>>++++++imei ==" + deviceId);
			Logger.LOG("MainQuanziHuati", ">>>>>>++++++mac ==" + mac);
			QuanziGetNewFollowRequest quanzigetnewfollowrequest = new QuanziGetNewFollowRequest.Builder(channelId, deviceId, mac, qzid).create(); 
			restHttpUtil.request(quanzigetnewfollowrequest, new ResponseListener<QuanziGetNewFollowResponse>() {

				@Override
				public void onComplete(QuanziGetNewFollowResponse responseData) {
					// Success needs ok equal to "1", ignoring case, and sends 10474. A null
					// response or a null ok sends 10484. qzid travels in the bundle in every case.
					if (null != responseData && null != responseData.ok && responseData.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewFollowResponse != null");
						Message message = Message.obtain();
						message.what = 10474;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewFollowResponse == null");
						Message message = Message.obtain();
						message.what = 10484;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						message.setData(bundle);
						handler.sendMessage(message);
					}

				}

				@Override
				public void onRestException(RestException e) {
					if (e.getCode() == 10115) {
						// 引导用户重新登陆相应的界面.
						Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
						Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
						Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
						if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
							// 引导用户去登陆操作.

							int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
							// Only login state 2, logged as NO_LOGIN, sends 184470. Every other
							// state sends the ordinary failure code 10484.
							if (userLoginState == 2) {
								{
									{
										Logger.LOG("MainQuanziHuati", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
										handler.sendEmptyMessage(184470);
									}
								}
							} else {
								Logger.LOG("MainQuanziHuati", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
								Message message = Message.obtain();
								message.what = 10484;
								Bundle bundle = new Bundle();
								bundle.putString("qzid", qzid);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						} else {
							// 登陆失败，重试后也失败.
							Message message = Message.obtain();
							message.what = 10484;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							message.setData(bundle);
							handler.sendMessage(message);
						}

					} else {
						// 除了登陆错误，其他的请求错误.
						Message message = Message.obtain();
						message.what = 10484;
						Bundle bundle = new Bundle();
						bundle.putString("qzid", qzid);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}
			});
		}

	}

	/**
	 * Fetches the next page and appends it to quanziHuatiMessageTempArrayList, then reports
	 * through handler.
	 */
	class LoadMoreQuanziDataListTask extends Thread {
		private int mode;
		/**
		 * qzid and order shadow the activity fields. The request is built from the task's own
		 * values, while page and defaultPagesize come from the activity.
		 */
		private String qzid;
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

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public LoadMoreQuanziDataListTask(int mode, String qzid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.order = order;

		}

		@Override
		public void run() {
			super.run();
			// 开启网络操作.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainQuanziHuati", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuati", ">>>>>++++++imei ==" + deviceId);
			Logger.LOG("MainQuanziHuati", ">>>>>++++++mac ==" + mac);
			// page starts at 1, so the first call asks for page 2. With defaultPagesize 10, that
			// is items 11 to 20. The counter is advanced before the request is built.
			page ++;
			
			Logger.LOG("MainQuanziHuati", ">>>>>++++++page ==" + page);

			QuanziGetHuatiMessageListRequest quanzigetfeedslistrequest = new QuanziGetHuatiMessageListRequest.Builder(channelId, deviceId, mac, page, defaultPagesize, qzid, order, 1, "1", 1).create(); 
			
			restHttpUtil.request(quanzigetfeedslistrequest, new ResponseListener<QuanziGetHuatiMessageListResponse>() {
				@Override
				public void onComplete(QuanziGetHuatiMessageListResponse responseData) {
					// Only a null response is rejected here. Unlike the follow tasks, no ok flag
					// is checked.
					if (null != responseData) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetHuatiMessageListResponse != null");

						{
							{
								// 从responseData里面取出数据.
								QuanziHuatiMessage[] quanziHuatiMessageArray = responseData.list;
								// A null or empty list sends 1008, the same code as a null
								// response. The handler gets the same signal for an empty page as
								// for a missing response.
								if (quanziHuatiMessageArray != null && quanziHuatiMessageArray.length > 0) {

									int totalPosttieziNum = quanziHuatiMessageArray.length;
									
									ArrayList<QuanziHuatiMessage> tempArrayList = new ArrayList<QuanziHuatiMessage>();

									for (int i = 0; i < quanziHuatiMessageArray.length; i++) {
										tempArrayList.add(quanziHuatiMessageArray[i]);
									}

									// tempArrayList keeps the server order, and its items go after
									// everything already in the accumulated list.
									if (tempArrayList.size() > 0) {
										for (int i = 0; i < tempArrayList.size(); i++) {
											quanziHuatiMessageTempArrayList.add(tempArrayList.get(i));
										}
									}

									// These are the same objects just appended to
									// quanziHuatiMessageTempArrayList, so the item types set in
									// this loop also apply to the entries in that list.
									for (int i = 0; i < quanziHuatiMessageArray.length; i++) {
										QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArray[i];
										
										// 获取参数.
										String _id = quanziHuatiMessage.get_id();
										String	public_time = quanziHuatiMessage.getPublic_time();
										String text = quanziHuatiMessage.getText();
										String title = quanziHuatiMessage.getTitle();
										String userid = quanziHuatiMessage.getUserid();
										int commentNum = quanziHuatiMessage.getComment_num();
										UserInfo author = quanziHuatiMessage.getUserinfo();
										ImgItemwithId[] images = quanziHuatiMessage.getImages();
										int istop = quanziHuatiMessage.getIstop();
										QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
										
										// video.
										String videoid = quanziHuatiMessage.getVideoid();
										StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
										int is_activity = quanziHuatiMessage.getIs_activity();
										String ac_logo  = quanziHuatiMessage.getAc_logo();
										
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++_id ==" + _id);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++public_time ==" + public_time);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++text ==" + text);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + title);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++userid ==" + userid);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++commentNum ==" + commentNum);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++author ==" + author);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++images ==" + images);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++istop ==" + istop);
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew ==" + quanziNew);
										
										Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++videoid ==" + videoid);
										Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++video ==" + video);
										Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++is_activity ==" + is_activity);
										Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++ac_logo ==" + ac_logo);
										
										int quanziItemType = quanziHuatiMessage.getItemType();
										Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziItemType ==" + quanziItemType);
										int totalimageNum =  0;
										// A missing image array counts as zero images, which gives
										// type 6 below.
										if (images != null) { // 图片是否存在，基础判断.
											Logger.LOG("MainQuanziHuati", ">>>>>>++++++images !=null>>>>>>");
											totalimageNum = images.length;
											Logger.LOG("MainQuanziHuati", ">>>>>>++++++totalimageNum ==" + totalimageNum);
										} else {
											Logger.LOG("MainQuanziHuati", ">>>>>>++++++images == null>>>>>>");
										}
										// 添加多种ItemType.
										if (quanziItemType == 0
												|| quanziItemType == 1
												|| quanziItemType == 2
												|| quanziItemType == 8
												|| quanziItemType == 9) {
											Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziItemType == error>>>>>>");
										} else {
											// is_activity 1 takes precedence over both video and
											// image count.
											if (is_activity == 1) {
												quanziHuatiMessage.setItemType(10);
											} else {
													// A video counts only when its id is non-null,
													// non-empty and not the text "null" in any letter
													// case. Otherwise the post is typed by its images.
													if(video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")){
														Logger.LOG("MainQuanziHuati", ">>>>>>++++++video - 视频类型结构>>>>>>");
														quanziHuatiMessage.setItemType(7);
														
													}else{
														Logger.LOG("MainQuanziHuati", ">>>>>>++++++video - 话题类型结构>>>>>>");
														
														if (totalimageNum == 0) {
															Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
															quanziHuatiMessage.setItemType(6);
														} else if (totalimageNum == 1) {
															Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
															quanziHuatiMessage.setItemType(5);
														} else if (totalimageNum == 2) {
															Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
															quanziHuatiMessage.setItemType(4);
														} else if (totalimageNum > 2) {
															Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
															quanziHuatiMessage.setItemType(3);
														} else {
															Logger.LOG("MainQuanziHuati", ">>>>>>++++++totalimageNum == error>>>>>>");
														}
													} 
											}	
										}
									} //  for循环的结束.
									
									// 去除itemType为2的项.
									
									for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
										QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
										if (quanziHuatiMessage != null) {
											if (quanziHuatiMessage.getItemType() == 2) {
												//去除
												quanziHuatiMessageTempArrayList.remove(i);
												continue;
											}
										}
									}
									
									// After every non-empty page, an entry carrying only item type
									// 2 and no data is added as the last element. 17048 is sent
									// only after it is in place.
									QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
									quanziHuatiMessage.setItemType(2);
									quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);

									handler.sendEmptyMessage(17048);

								} else {// end list != null
									handler.sendEmptyMessage(1008);
								}
							}
						}

					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
						handler.sendEmptyMessage(1008);// 同样是失败.
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuati", ">>>>>>RestException ==" + e.toString());
					// Connection errors 10094 and 10097, and any code not listed, send 1087.
					// Server error 10096 sends 1008. Both timeouts, 10098 and 10099, send 1069.
					// Not logged in, 10115, sends 17441.
					switch (e.getCode()) {
					case 10094: // 网络没有连接.
						Logger.LOG("MainQuanziHuati", ">>>>onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(1087);
						break;
					case 10096: // 服务器响应错误.
						Logger.LOG("MainQuanziHuati", ">>>>onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(1008);
						break;
					case 10097: // 网络错误.
						Logger.LOG("MainQuanziHuati", ">>>>onRestException 网络错误>>>>");
						handler.sendEmptyMessage(1087);
						break;
					case 10115: // 用户没有登陆.
						Logger.LOG("MainQuanziHuati", ">>>>onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(17441);
						break;
					case 10098: // 服务器响应超时.
						Logger.LOG("MainQuanziHuati", ">>>>onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(1069);
						break;
					case 10099: // 服务器请求超时.
						Logger.LOG("MainQuanziHuati", ">>>>onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(1069);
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
	 * Carries the same mode, qzid and order values as LoadMoreQuanziDataListTask.
	 */
	class InitQuanziDataListTask extends Thread {
		private int mode;
		private String qzid;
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

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public InitQuanziDataListTask(int mode, String qzid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.order = order;
		}

	
	}
	
}

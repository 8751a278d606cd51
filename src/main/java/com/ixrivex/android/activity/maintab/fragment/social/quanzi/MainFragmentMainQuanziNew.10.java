package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.view.View;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewDefaultRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewDefaultResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the circle topic timeline, keeps only topics from followed circles, interleaves ad views
 * and reports each outcome through handler messages.
 */
public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {

	/**
	 * Stride between ads, counted in list slots including the ad itself.
	 */
	public static int ITEMS_PER_AD = 10;

	/**
	 * List index of the first ad.
	 */
	public static int FIRST_AD_POSITION = 3;

	private RestHttpUtil restHttpUtil;
	private Context context;
	/**
	 * User Login param.
	 */
	private int userLoginretryTime = 1;
	private int USER_LOGIN_RETRY_TIME_MAX = 2;

	private int page = 1;
	private int count = 10;
	private String sysTime;
	private String offset = null;

	private int huatiNewAllcount = 0;

	private List<ApiTemplateView> apiCommentView;

	/***********
     * default list
     *****************/
	private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<CircleTopicEntity>();

	myHandler handler = new myHandler(this);

	/**
	 * Runs one timeline request off the calling thread with the current page, count and offset;
	 * results are reported only through handler messages.
	 */
	class InitQuanziMessageDataDefaultListTask extends Thread {
		/**
		 * Selects which message pair reports empty results and errors: 10 or 11. Any other value
		 * makes those outcomes send no message.
		 */
		private int mode;

		@Override
		public void run() {
			super.run();

			String channelId = "";
			String imei = "";
			String mac = "";

			// Channel id, IMEI and MAC are read from the application context and sent with the
			// request.
			channelId = IdolUtil.getChanelId(context.getApplicationContext());
			imei = IdolUtil.getIMEI(context.getApplicationContext());
			mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);

			QuanziGetHuatiHomepageTimelineNewDefaultRequest request = new QuanziGetHuatiHomepageTimelineNewDefaultRequest.Builder(channelId, imei, mac, page, count, offset).create();

			restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiHomepageTimelineNewDefaultResponse>() {
				@Override
				public void onComplete(QuanziGetHuatiHomepageTimelineNewDefaultResponse response) {
					// A null response, a null or empty list, and a list with no followed-circle
					// topics all report through the same mode-specific pair of messages.
					if (response != null) {
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewDefaultResponse != null");
						huatiNewAllcount = response.allcount;
						QuanziHuatiMessage[] huatiNewList = response.list;
						sysTime = response.sys_time;

						ArrayList<QuanziHuatiMessage> huatiNewToAddArrayList = new ArrayList<QuanziHuatiMessage>();

						if (huatiNewList != null && huatiNewList.length > 0) {
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList != null");

							// 获取已经关注的圈子列表
							ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);

							for (int i = 0; i < huatiNewList.length; i++) {
								QuanziHuatiMessage quanziHuatiMessage = huatiNewList[i];
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);

								String _id = quanziHuatiMessage.get_id();
								String public_time = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();

								String userid = quanziHuatiMessage.getUserid();
								int commentNum = quanziHuatiMessage.getComment_num();
								UserInfo author = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop = quanziHuatiMessage.getIstop();

								QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
								String videoid = quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();

								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + author);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);

								if (i == 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==0>>>>>>>>");
									// The offset for the next request comes from the first item of
									// the raw response, before the followed-circle filter below,
									// so it advances even when that item is dropped.
									offset = quanziHuatiMessage.getPublic_time();

								}else{
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==" + i);
								}

								boolean isContain = false;

								// A message is kept only if its circle id matches a followed
								// circle's id, ignoring case. With no saved followed circles, or a
								// message without a circle id, the message is dropped; if all are
								// dropped, the empty-result messages are sent.
								if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
									if (quanziNew != null && quanziNew.get_id() != null) {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
										for (int j = 0; j < quanziNewArrayList.size(); j++) {
											QuanziNew quanziNew1 = quanziNewArrayList.get(j);
											if (quanziNew1 != null && quanziNew1.get_id() != null && quanziNew1.get_id().equalsIgnoreCase(quanziNew.get_id())) {
												isContain = true;
												break;
											}
										}
									}
								}
								
								if (isContain) {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);

									// A video id that is empty or the literal text "null" counts
									// as no video, so the message falls through to the image-based
									// item types.
									if (video != null && video.get_id()!= null && !video.get_id().equalsIgnoreCase("")&& !video.get_id().equalsIgnoreCase("null"))  {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
										
										quanziHuatiMessage.setMainItemType(12);

									}else {
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");

										// Item type by image count: one image gives 10, two give
										// 9, three or more give 8, and an empty or null array
										// gives 11. Messages with a video take 12 whatever their
										// images.
										if (quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null) {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
											if (quanziHuatiMessage.getImages().length == 1) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
												
												quanziHuatiMessage.setMainItemType(10);

											} else if (quanziHuatiMessage.getImages().length == 2) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
												
												quanziHuatiMessage.setMainItemType(9);

											} else if (quanziHuatiMessage.getImages().length >= 3) {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
												
												quanziHuatiMessage.setMainItemType(8);

											} else {
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
												
												quanziHuatiMessage.setMainItemType(11);

											}
										} else {
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
											
											quanziHuatiMessage.setMainItemType(11);
										}

									}
									huatiNewToAddArrayList.add(quanziHuatiMessage);

								}else {
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
								}

							}

							if (huatiNewToAddArrayList.size() > 0) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");
								
								
								// The temp list is reused across requests, so it is emptied before
								// the new page is built; otherwise earlier topics and ads would
								// remain.
								if (circleTopicEntityArrayListTemp!= null&&!circleTopicEntityArrayListTemp.isEmpty()) {
									circleTopicEntityArrayListTemp.clear();
								}
								
								QuanziHuatiMessage huatiMessage;
								CircleTopicEntity circleTopicEntity;
								for (int i = 0; i < huatiNewToAddArrayList.size(); i++) {
									huatiMessage = huatiNewToAddArrayList.get(i);
									circleTopicEntity = new CircleTopicEntity();
									circleTopicEntity.isAd = false;
									
									circleTopicEntity.itemType = huatiMessage.getMainItemType();
									circleTopicEntity.data = huatiMessage;

									circleTopicEntityArrayListTemp.add(circleTopicEntity);
								}
								
								//添加广告
								int adCount = 0;
								// Ads are added only for users whose stored VIP flag is not 1, and
								// only when ad views were supplied and at least one topic was
								// kept.
								if (!circleTopicEntityArrayListTemp.isEmpty()&&UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1&&apiCommentView!= null&&!apiCommentView.isEmpty()) {
									for (int i = 0; i <apiCommentView.size() ; i++) {
										CircleTopicEntity circleTopicEntityAd = new CircleTopicEntity();
										circleTopicEntityAd.isAd = true;
										circleTopicEntityAd.itemType = 17;
										
										
										// Each ad template view must also be a View; the cast
										// throws ClassCastException otherwise.
										View view = (View) apiCommentView.get(i);
										
										circleTopicEntityAd.adView = view;
										
										
										// Each ad goes to FIRST_AD_POSITION + ITEMS_PER_AD * n in
										// the list as it stands after earlier ads were inserted,
										// so ads land at indexes 3, 13, 23 with nine topics
										// between them. With 5 topics and 2 ad views, the first ad
										// goes to index 3 and the second, at 13, is appended at
										// the end.
										final int position = FIRST_AD_POSITION + (ITEMS_PER_AD * adCount);
										adCount++;
										// An index equal to the current size is still valid for
										// add(index, item); a larger one would throw
										// IndexOutOfBoundsException, so such ads are appended
										// instead.
										if (position < circleTopicEntityArrayListTemp.size() + 1) {
											circleTopicEntityArrayListTemp.add(position, circleTopicEntityAd);
										} else {
											circleTopicEntityArrayListTemp.add(circleTopicEntityAd);
										}
										
									}
								}
								

								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
								
							
								
								//保存数据
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiAllcount(context, huatiNewAllcount);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiArrayList(context, huatiNewToAddArrayList);
								MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanzisystemTime(context, sysTime);

								handler.sendEmptyMessage(10483);

							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
								
								
								switch (mode) {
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
							Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList == null");
							
							
							switch (mode) {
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
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");


						switch (mode) {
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
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
					int errorCode = e.getCode();

					// Error codes map to messages by mode: the network errors 10097 and 10094
					// share one pair, the timeouts 10099 and 10098 share another, 10114 sends
					// nothing, and unlisted codes fall back to the empty-result pair.
					switch (errorCode) {
					case 10114:
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");

						break;
					case 10096:
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");

						switch (mode) {
						case 10:

							handler.sendEmptyMessage(1077);

							break;
						case 11:

							handler.sendEmptyMessage(1037);

							break;

						default:
							break;
						}

						break;
					case 10097:
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");

						switch (mode) {
						case 10:
							handler.sendEmptyMessage(1014);

							break;
						case 11:
							handler.sendEmptyMessage(1047);

							break;

						default:
							break;
						}

						break;
					case 10099:
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");

						switch (mode) {
						case 10:

							handler.sendEmptyMessage(1089);

							break;
						case 11:

							handler.sendEmptyMessage(1068);

							break;

						default:
							break;
						}

						break;
					case 10098:
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");

						switch (mode) {
						case 10:

							handler.sendEmptyMessage(1089);

							break;
						case 11:

							handler.sendEmptyMessage(1068);

							break;

						default:
							break;
						}

						break;
					case 10094://网络不可用
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");

						switch (mode) {
						case 10:
							handler.sendEmptyMessage(1014);

							break;
						case 11:
							handler.sendEmptyMessage(1047);

							break;

						default:
							break;
						}

						break;
					case 10115:
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
						Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
						// Below the retry limit, the unlogin case sends one of two messages
						// depending on whether the stored login state equals 2; at or past the
						// limit it falls back to the empty-result pair.
						if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
							//检查登录状态
							if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
								handler.sendEmptyMessage(174470);
							} else {
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
								handler.sendEmptyMessage(17441);
							}
						}else {

							switch (mode) {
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

						break;

					default:


						switch (mode) {
						case 10:

							handler.sendEmptyMessage(1077);

							break;
						case 11:

							handler.sendEmptyMessage(1037);

							break;

						default:
							break;
						}
						break;
					}
				}
			});

		}

	}


}

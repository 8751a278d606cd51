package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.api.QuanziHuatiMessageListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

public class MainQuanziHuati extends BaseActivity {
	private final static String TAG = "MainQuanziHuati";

	private final static int MODE_INIT_REFRESH = 10;
	private final static int MODE_PULL_DOWN_REFRESH = MODE_INIT_REFRESH + 1;
	private int currentMode = MODE_INIT_REFRESH;
	private int page = 1;
	private int defaultPagesize = 10;
	private String order = "recom_time";
	private String offset;

	private int allcount;
	private String sysTime;
	private String qzid;
	
	private String title;
	
	private RestHttpUtil restHttpUtil;

	private Context context;
	private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<QuanziHuatiMessage>();
	myHandler handler = new myHandler(this);
	
	/**
	 * Loads one page of topic messages for a circle on a background thread, merges in entries kept
	 * from the previous load, gives each entry a display item type, stores the result and reports
	 * the outcome through handler messages.
	 */
	class InitQuanziDataListTask extends Thread {
		private int mode;
		private String qzid;
		private String order;
		
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			
			// qzid and order here are this thread's own fields, which hide the activity's fields
			// of the same names; page and defaultPagesize come from the activity.
			QuanziGetHuatiMessageListRequest quanziGetHuatiMessageListRequest = new QuanziGetHuatiMessageListRequest.Builder(channelId, imei, mac, page, defaultPagesize, qzid,
					order, 1, "1", 1).create();

			restHttpUtil.request(quanziGetHuatiMessageListRequest,
					new ResponseListener<QuanziGetHuatiMessageListResponse>() {
						@Override
						public void onComplete(
								QuanziGetHuatiMessageListResponse response) {

							if (response != null) {
								Logger.LOG(TAG,
										">>>>>>++++++QuanziGetHuatiMessageListResponse != null");

								allcount = response.allcount;
								sysTime = response.sys_time;
								Logger.LOG(TAG,
										">>>>>>++++++allcount ==" + allcount);
								Logger.LOG(TAG,
										">>>>>>++++++sysTime ==" + sysTime);

								if (response.list != null) {
									Logger.LOG(TAG,
											">>>>>>++++++response.list.length ==" + response.list.length);
								}
								
								QuanziHuatiMessage[] quanziHuatiMessageArray = response.list;
								
								if(quanziHuatiMessageArray != null && quanziHuatiMessageArray.length > 0){
									QuanziHuatiMessage quanziHuatiMessageFirst = quanziHuatiMessageArray[0];

									// The first item's public_time becomes offset on every
									// non-empty response, whatever the mode.
									offset = quanziHuatiMessageFirst.getPublic_time();

									int quanziHuatiMessageArrayLength = quanziHuatiMessageArray.length;
									
									ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayListTempAll = new ArrayList<QuanziHuatiMessage>();
									
									for (int i = 0; i < quanziHuatiMessageArray.length; i++) {

										QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArray[i];

										quanziHuatiMessageArrayListTempAll.add(quanziHuatiMessage);
									}

									// Counts the items flagged istop == 1. The count later becomes
									// the insertion index for retained items, so they land after
									// the first N entries of the fresh page. That places them
									// after the pinned items only when the server lists pinned
									// items first. Example: a page of 5 whose first 2 items are
									// pinned gives 2, so retained items are inserted at index 2.
									int viewtopDataindex = 0;
									boolean containViewtopData = false;
									
									
									
									for (int i = 0; i < quanziHuatiMessageArrayListTempAll.size(); i++) {
										QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTempAll.get(i);

										String quanziHuatiMessageId = quanziHuatiMessage.get_id();
										String quanziHuatiMessagep_ublime = quanziHuatiMessage
												.getPublic_time();
										String quanziHuatiMessageText = quanziHuatiMessage
												.getText();
										String quanziHuatiMessageTitle = quanziHuatiMessage
												.getTitle();//话题名称Title
										
										String quanziHuatiMessageUserId = quanziHuatiMessage
												.getUserid();
										int quanziHuatiMessageCommentNum = quanziHuatiMessage
												.getComment_num();

										UserInfo quanziHuatiMessageUserInfo = quanziHuatiMessage
												.getUserinfo();

										ImgItemwithId[] quanziHuatiMessageImage = quanziHuatiMessage
												.getImages();

										int quanziHuatiMessageIstop = quanziHuatiMessage
												.getIstop();//是否置顶，1置顶

										QuanziNew quanziHuatiMeeage_quanziNew = quanziHuatiMessage
												.getQuanzi();

										Logger.LOG(TAG,
												">>>>>>++++++_id =="
														+ quanziHuatiMessageId);
										Logger.LOG(TAG,
												">>>>>>++++++public_time =="
														+ quanziHuatiMessagep_ublime);
										Logger.LOG(TAG,
												">>>>>>++++++text =="
														+ quanziHuatiMessageText);
										Logger.LOG(TAG,
												">>>>>>++++++title =="
														+ quanziHuatiMessageTitle);
										Logger.LOG(TAG,
												">>>>>>++++++userid =="
														+ quanziHuatiMessageUserId);
										Logger.LOG(TAG,
												">>>>>>++++++commentNum =="
														+ quanziHuatiMessageCommentNum);
										Logger.LOG(TAG,
												">>>>>>++++++author =="
														+ quanziHuatiMessageUserInfo);
										Logger.LOG(TAG,
												">>>>>>++++++images =="
														+ quanziHuatiMessageImage);
										Logger.LOG(TAG,
												">>>>>>++++++istop =="
														+ quanziHuatiMessageIstop);
										Logger.LOG(TAG,
												">>>>>>++++++quanziNew =="
														+ quanziHuatiMeeage_quanziNew);
										
										// Pinned items get type 1 here. The classification pass
										// skips type 1, so they keep it.
										if(quanziHuatiMessageIstop == 1){
											Logger.LOG(TAG,
													">>>>>>++++++置顶数据==");
											int itemType = 1;
											quanziHuatiMessage.setItemType(itemType);
											
											containViewtopData = true;
											++viewtopDataindex;
											
										}else{
											Logger.LOG(TAG,
													">>>>>>++++++非置顶数据==");
										}
										
										
										
									}

									Logger.LOG(TAG,
											">>>>>>++++++containViewtopData==" + containViewtopData);
									Logger.LOG(TAG,
											">>>>>>++++++viewtopDataindex==" + viewtopDataindex);
									
									//末尾追加占位数据
									QuanziHuatiMessage dummyQuanziHuatiMessage = new QuanziHuatiMessage();
									// The placeholder is appended before retained items are
									// inserted. The insertion index is at most the page length, so
									// the placeholder stays last. Its type 2 is also skipped by
									// the classification pass.
									int itemType = 2;
									dummyQuanziHuatiMessage.setItemType(itemType);
									quanziHuatiMessageArrayListTempAll.add(dummyQuanziHuatiMessage);
									
									
									
									ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayListTemp = new ArrayList<QuanziHuatiMessage>();
									// This branch depends on the activity's currentMode, while the
									// failure handling below switches on this thread's own mode
									// field.
									if (currentMode == MODE_PULL_DOWN_REFRESH) {
										Logger.LOG(TAG,
												">>>>>>+++++MODE_PULL_DOWN_REFRESH>>>>>>");

										
										
										Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageTempArrayList.size());
										for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
											Logger.LOG(TAG,
													">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
										}
										
										// From the list built by the previous load, only two kinds
										// of entry are kept: those whose _id is "-14014" (ignoring
										// case) and those whose video_status is 1 or 2. Status 0
										// and any other value are dropped.
										if (quanziHuatiMessageTempArrayList != null
												&& quanziHuatiMessageTempArrayList.size() > 0) {
											for (int i = 0; i < quanziHuatiMessageTempArrayList
													.size(); i++) {

												QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList
														.get(i);
												String _id = quanziHuatiMessage.get_id();
												int status = quanziHuatiMessage.getVideo_status();
												Logger.LOG(TAG,
														">>>>>>++++++quanziHuatiMessageArrayListTemp _id ==" + _id);
												Logger.LOG(TAG,
														">>>>>>++++++quanziHuatiMessageArrayListTemp video_status ==" + status);
												if(_id != null && _id.equalsIgnoreCase("-14014")){
													quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
												}else{
													switch (status) {
													case 0:
														Logger.LOG(TAG,
																">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_DONE ==");
														
														break;
													case 1:
														Logger.LOG(TAG,
																">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");

														quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
														break;
													case 2:
														Logger.LOG(TAG,
																">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");
														quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
														break;
													default:
														break;
													}
													
												}
												
											}
										}

										
										Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageArrayListTemp.size());
										for (int i = 0; i < quanziHuatiMessageArrayListTemp.size(); i++) {
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTemp.get(i);
											Logger.LOG(TAG,
													">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
										}
										
										// Clearing before refilling leaves only the kept entries.
										// The whole kept list is then inserted into the new page
										// at a single index.
										if (quanziHuatiMessageTempArrayList != null
												&& quanziHuatiMessageTempArrayList.size() > 0) {
											quanziHuatiMessageTempArrayList.clear();
										}
										for (int i = 0; i < quanziHuatiMessageArrayListTemp
												.size(); i++) {
											quanziHuatiMessageTempArrayList.add(quanziHuatiMessageArrayListTemp
													.get(i));
										}
										
										for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
											Logger.LOG(TAG,
													">>>>>>++++++quanziHuatiMessageTempArrayList quanziHuatiMessage ==" + quanziHuatiMessage);
										}
										
										
										
									} else {// 不是下拉刷新，则是初始化刷新
										Logger.LOG(TAG,
												">>>>>>+++++MODE_INIT_REFRESH>>>>>>");
										
										
										Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageTempArrayList.size());
										for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
											Logger.LOG(TAG,
													">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
										}
										
										// Same filter as the pull-down branch, so both modes keep
										// the same entries.
										if (quanziHuatiMessageTempArrayList != null
												&& quanziHuatiMessageTempArrayList.size() > 0) {
											for (int i = 0; i < quanziHuatiMessageTempArrayList
													.size(); i++) {

												QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList
														.get(i);
												String _id = quanziHuatiMessage.get_id();
												int status = quanziHuatiMessage.getVideo_status();
												Logger.LOG(TAG,
														">>>>>>++++++quanziHuatiMessageArrayListTemp _id ==" + _id);
												Logger.LOG(TAG,
														">>>>>>++++++quanziHuatiMessageArrayListTemp video_status ==" + status);
												
												if(_id != null && _id.equalsIgnoreCase("-14014")){
													quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
												}else{
													switch (status) {
													case 0:
														Logger.LOG(TAG,
																">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_DONE ==");

														break;
													case 1:
														Logger.LOG(TAG,
																">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");

														quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
														break;
													case 2:
														Logger.LOG(TAG,
																">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");

														quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
														break;
													default:
														break;
													}
												}
												
											}
										}

										Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageArrayListTemp.size());
										for (int i = 0; i < quanziHuatiMessageArrayListTemp.size(); i++) {
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTemp.get(i);
											Logger.LOG(TAG,
													">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
										}
										
										
										if (quanziHuatiMessageTempArrayList != null
												&& quanziHuatiMessageTempArrayList.size() > 0) {
											quanziHuatiMessageTempArrayList.clear();
										}
										for (int i = 0; i < quanziHuatiMessageArrayListTemp
												.size(); i++) {
											quanziHuatiMessageTempArrayList.add(quanziHuatiMessageArrayListTemp
													.get(i));
										}
										for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
											Logger.LOG(TAG,
													">>>>>>++++++quanziHuatiMessageTempArrayList quanziHuatiMessage ==" + quanziHuatiMessage);
										}
										

									}
									
									//保留的数据插入到置顶数据之后
									quanziHuatiMessageArrayListTempAll.addAll(viewtopDataindex, quanziHuatiMessageTempArrayList);

									//处理item_type
									for (int i = 0; i < quanziHuatiMessageArrayListTempAll.size(); i++) {
										QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTempAll.get(i);

										String quanziHuatiMessageId = quanziHuatiMessage.get_id();
										String quanziHuatiMessagep_ublime = quanziHuatiMessage
												.getPublic_time();
										String quanziHuatiMessageText = quanziHuatiMessage
												.getText();
										String quanziHuatiMessageTitle = quanziHuatiMessage
												.getTitle();//话题名称Title
										
										String quanziHuatiMessageUserId = quanziHuatiMessage
												.getUserid();
										int quanziHuatiMessageCommentNum = quanziHuatiMessage
												.getComment_num();

										UserInfo quanziHuatiMessageUserInfo = quanziHuatiMessage
												.getUserinfo();

										ImgItemwithId[] quanziHuatiMessageImage = quanziHuatiMessage
												.getImages();

										int quanziHuatiMessageIstop = quanziHuatiMessage
												.getIstop();//是否置顶，1置顶

										QuanziNew quanziHuatiMeeage_quanziNew = quanziHuatiMessage
												.getQuanzi();

										
										//视频相关
										String quanziHuatiMessage_videoId = quanziHuatiMessage.getVideoid();
										StarPlanVideoDetailResponse quanziHuatiMessageStarPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
										
										
										int quanziHuatiMessageIs_activity = quanziHuatiMessage.getIs_activity();//是否是活动，1是
										String quanziHuatiMessageAclogo = quanziHuatiMessage.getAc_logo();

										Logger.LOG(TAG,
												">>>>>>++++++_id =="
														+ quanziHuatiMessageId);
										Logger.LOG(TAG,
												">>>>>>++++++public_time =="
														+ quanziHuatiMessagep_ublime);
										Logger.LOG(TAG,
												">>>>>>++++++text =="
														+ quanziHuatiMessageText);
										Logger.LOG(TAG,
												">>>>>>++++++title =="
														+ quanziHuatiMessageTitle);
										Logger.LOG(TAG,
												">>>>>>++++++userid =="
														+ quanziHuatiMessageUserId);
										Logger.LOG(TAG,
												">>>>>>++++++commentNum =="
														+ quanziHuatiMessageCommentNum);
										Logger.LOG(TAG,
												">>>>>>++++++author =="
														+ quanziHuatiMessageUserInfo);
										Logger.LOG(TAG,
												">>>>>>++++++images =="
														+ quanziHuatiMessageImage);
										Logger.LOG(TAG,
												">>>>>>++++++istop =="
														+ quanziHuatiMessageIstop);
										Logger.LOG(TAG,
												">>>>>>++++++quanziNew =="
														+ quanziHuatiMeeage_quanziNew);

										Logger.LOG(TAG,
												">>>>>>>>>>>>++++++++++++videoid =="
														+ quanziHuatiMessage_videoId);
										Logger.LOG(TAG,
												">>>>>>>>>>>>++++++++++++video =="
														+ quanziHuatiMessageStarPlanVideoDetailResponse);
										
										Logger.LOG(TAG,
												">>>>>>>>>>>>++++++++++++is_activity =="
														+ quanziHuatiMessageIs_activity);
										
										Logger.LOG(TAG,
												">>>>>>>>>>>>++++++++++++ac_logo =="
														+ quanziHuatiMessageAclogo);
										
										
										
										
										int quanziHuatiMessageItemType = quanziHuatiMessage.getItemType();
										
										
										Logger.LOG(TAG,
												">>>>>>++++++quanziItemType =="
														+ quanziHuatiMessageItemType);

										int quanziHuatiMessageImageNum = 0;
										int totalimageNum = 0;
										// A null images array counts as zero images.
										if(quanziHuatiMessageImage != null){
											Logger.LOG(TAG,
													">>>>>>++++++images !=null>>>>>>");
											quanziHuatiMessageImageNum = quanziHuatiMessageImage.length;
											totalimageNum = quanziHuatiMessageImageNum;
											
											
											Logger.LOG(TAG,
													">>>>>>++++++totalimageNum =="
															+ totalimageNum);
										}else{
											Logger.LOG(TAG,
													">>>>>>++++++images == null>>>>>>");
										}
										
										// Items whose type is already 0, 1, 2, 8 or 9 are left as
										// they are. An activity (is_activity == 1) becomes 10. A
										// video whose _id is non-null, non-empty and not the text
										// "null" becomes 7. Anything else goes by image count: 0
										// gives 6, 1 gives 5, 2 gives 4, and 3 or more gives 3.
										// Example: a non-activity post with no video and 4 images
										// becomes type 3.
										if(quanziHuatiMessageItemType != 0 && quanziHuatiMessageItemType != 1
												&& quanziHuatiMessageItemType != 2 && quanziHuatiMessageItemType != 8
												&& quanziHuatiMessageItemType != 9){
											//普通的图文 图片 视频
											if (quanziHuatiMessageIs_activity == 1) {

												quanziHuatiMessage.setItemType(10);
											
											}else{
												if (quanziHuatiMessageStarPlanVideoDetailResponse != null &&
														quanziHuatiMessageStarPlanVideoDetailResponse.get_id() != null
														&& !quanziHuatiMessageStarPlanVideoDetailResponse.get_id().equalsIgnoreCase("")
														&& !quanziHuatiMessageStarPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")
												) {
													Logger.LOG(TAG,
															">>>>>>++++++++++++++++++++++++video - 视频类型结构>>>>>>");
													quanziHuatiMessage.setItemType(7);
											
												}else{
													Logger.LOG(TAG,
															">>>>>>++++++++++++++++++++++++video - 话题类型结构>>>>>>");
													if (totalimageNum == 0) {
														Logger.LOG(TAG,
																">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
														quanziHuatiMessage.setItemType(6);

													} else if (totalimageNum == 1) {
														Logger.LOG(TAG,
																">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
															quanziHuatiMessage.setItemType(5);

													} else if (totalimageNum == 2) {
														Logger.LOG(TAG,
																">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
															quanziHuatiMessage.setItemType(4);
													} else if(totalimageNum > 2){
														Logger.LOG(TAG,
																">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
															quanziHuatiMessage.setItemType(3);
													} else{
														Logger.LOG(TAG,
																">>>>>>++++++totalimageNum == error>>>>>>");
													}
													
													
												}
												
												
											}
											
										}else{
											Logger.LOG(TAG,
													">>>>>>++++++quanziItemType == error>>>>>>");
										}


										
										
										
									}
									
									
									
									
									
									
									
									
									// The shared list now holds the merged order: the first N page
									// items, then the retained entries, then the rest of the page,
									// then the placeholder. The next load filters this list again.
									if (quanziHuatiMessageTempArrayList != null
											&& quanziHuatiMessageTempArrayList.size() > 0) {
										quanziHuatiMessageTempArrayList.clear();
									}
									for (int i = 0; i < quanziHuatiMessageArrayListTempAll
											.size(); i++) {
										quanziHuatiMessageTempArrayList.add(quanziHuatiMessageArrayListTempAll
												.get(i));
									}
									
									
									
									
									// Count, server time and merged list are all stored under
									// qzid, so each circle keeps its own saved state.
									QuanziHuatiMessageListParamSharedPreference.getInstance().setAllcount(context, allcount, qzid);
									QuanziHuatiMessageListParamSharedPreference.getInstance().setSystemTime(context, sysTime, qzid);
									QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,
											quanziHuatiMessageTempArrayList, qzid);
									
									// Stored as 1 when at least one item on this page was pinned,
									// otherwise 0.
									if(!containViewtopData){
										QuanziHuatiMessageListParamSharedPreference.getInstance().setcontainViewtopData(context,
												0, qzid);
									}else{
										QuanziHuatiMessageListParamSharedPreference.getInstance().setcontainViewtopData(context,
												1, qzid);
									}
									
									// 17041 is sent only after the merged list and flags are
									// saved.
									handler.sendEmptyMessage(17041);

									

								}else {//没有返回话题数据

									
									// A null or empty list leaves the stored list, the shared list
									// and offset untouched; only a message is sent.
									switch (mode) {
									case MODE_INIT_REFRESH:
										handler.sendEmptyMessage(17047);
										break;
									case MODE_PULL_DOWN_REFRESH:
										handler.sendEmptyMessage(1037);
										break;
									default:
										break;
									}
									
								}
								

								

							} else {
								Logger.LOG(TAG,
										">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
								
								// A null response sends the same messages as a server error: 1077
								// on the initial load, 1037 on pull-down.
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1077);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
								}
							}

						}

						@Override
						public void onRestException(RestException e) {

							// 10094 and 10097 lead to the same messages (1014 or 1047). 10098 and
							// 10099 share 1089 or 1068. 10096 shares 1077 or 1037 with every
							// unlisted code.
							switch (e.getCode()) {
							case 10094: {
								Logger.LOG(TAG,
										">>>>++++++onRestException 网络不可用>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1014);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1047);
									break;
								default:
									break;
								}
							}
								break;
							case 10096: {
								Logger.LOG(TAG,
										">>>>++++++onRestException 服务器错误>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1077);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
								}

							}
								break;
							case 10097: {
								Logger.LOG(TAG,
										">>>>++++++onRestException 网络错误>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1014);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1047);
									break;
								default:
									break;
								}
							}
								break;
							case 10099: {
								Logger.LOG(TAG,
										">>>>++++++onRestException 服务器请求超时>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1089);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1068);
									break;
								default:
									break;
								}
							}
								break;
							case 10098: {
								Logger.LOG(TAG,
										">>>>++++++onRestException 服务器响应超时>>>>");
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1089);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1068);
									break;
								default:
									break;
								}
							}
								break;
							case 10115:
							{
								Logger.LOG(TAG,
										">>>>++++++onRestException 用户没有登陆>>>>");
								// Sent whatever the mode.
								handler.sendEmptyMessage(17441);
							}
								break;
							// Only logged; no handler message follows for this code.
							case 10114:
							{
								Logger.LOG(TAG,
										">>>>++++++onRestException 登陆失败>>>>");
							}
								break;
							default: {
								switch (mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(1077);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(1037);
									break;
								default:
									break;
								}

							}

								break;
							}

						}
					});

		}
	}

}

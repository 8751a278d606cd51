package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageListResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFragmentMainsubscribe extends BaseFragment implements
		RefreshListener {

	private Context context;
	private ListView listView;
	private RestHttpUtil restHttpUtil;
	private boolean onLoadMore = false;
	private int page = 1;
	private int count = 10;
	private String offset = null;
	private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<StarFeedSubscribeEntity>();
	private ArrayList<IdolsubscribeDetail> pageListOri = new ArrayList<IdolsubscribeDetail>();
	myHandler handler = new myHandler(this);
	private IdolsubscribeDetail idolsubscribeDetailPush;


	/**
	 * Dispatches on the exact action string. Each branch reads its own extras key: "idolsubscribe"
	 * for add and delete, "_id" and "state" for state changes, and "subscribeid" for the
	 * follow-new event.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 关评add事件
			if (intent.getAction().equals("idol_subscribe_add_follow")) {
				Logger.LOG("MainFragmentMainsubscribe",
						">>>>++++++MainReceiver IDOL_SUBSCRIBE_ADD_FOLLOW>>>>");
				Bundle bundle = intent.getExtras();

				if (bundle != null) {
					Idolsubscribe temp = (Idolsubscribe) bundle
							.getParcelable("idolsubscribe");

					// The id must be non-null, non-empty and not the literal text "null", compared
					// without case. Anything else is dropped silently, with no toast and no
					// request.
					if (temp != null && temp.get_id() != null
							&& !temp.get_id().equalsIgnoreCase("")
							&& !temp.get_id().equalsIgnoreCase("null")) {

						final Idolsubscribe idolsubscribe = temp;

						// When offline, neither the report nor the request is sent. The user only
						// gets the network error toast.
						boolean isNetConnected = IdolUtil
								.checkNet(IdolApplication.getContext());
						if (isNetConnected) {

							// The analytics report is wrapped on its own so that a failure there
							// cannot stop the follow request below.
							try {
								Map<String, String> eventparams = new HashMap<String, String>();
								eventparams.put("sub_theme_id",idolsubscribe.get_id());
								eventparams.put("sub_theme_name",idolsubscribe.getTitle());
								// Add reports "subscribe" as "0" and the delete branch reports
								// "1". Keep the two branches in step.
								eventparams.put("subscribe","0");
								eventparams.put("subscribe_page","0");
								ReportApi.mtaRequst(eventparams, "view_subscribe_feed_follow");
							} catch (Exception e) {
								e.printStackTrace();
							}

							GetMainFragmentsubscribeFollowAddRequest getMainFragmentsubscribeFollowAddRequest = new GetMainFragmentsubscribeFollowAddRequest.Builder(
									idolsubscribe.get_id()).create();
							RestHttpUtil restHttpUtil = RestHttpUtil
									.getInstance(IdolApplication.getContext());
							restHttpUtil
									.request(getMainFragmentsubscribeFollowAddRequest,
											new ResponseListener<GetMainFragmentsubscribeFollowAddResponse>() {

												@Override
												public void onComplete(
														GetMainFragmentsubscribeFollowAddResponse getMainFragmentSubscribeResponse) {
													// A null response sends no state-change broadcast,
													// so lists listening for it keep the old follow
													// state.
													if (getMainFragmentSubscribeResponse != null) {
														Logger.LOG(
																"MainFragmentMainsubscribe",
																">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse != null");

														// 发送关注改变的广播
														PublicMethod
																.subscribeStateChange(
																		idolsubscribe
																				.get_id(),
																		1);

														// The push prompt follows only a successful follow.
														// The delete branch has no counterpart.
														showsubscribePushPop(idolsubscribe);

													} else {
														Logger.LOG(
																"MainFragmentMainsubscribe",
																">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
													}

												}

												// Request failures are only logged. Nothing is shown
												// to the user and the follow state is left
												// unchanged.
												@Override
												public void onRestException(RestException e) {
													Logger.LOG(
															"MainFragmentMainsubscribe",
															">>>>>>++++++RestException =="
																	+ e.toString());

												}

											});

						} else {
							UIHelper.ToastMessage(
									IdolApplication.getContext(),
									IdolApplication
											.getContext()
											.getResources()
											.getString(
													R.string.idol_init_network_error_msg));
						}

					}
				}

			}

			// 取消关评add事件
			else if (intent.getAction().equals("idol_subscribe_del_follow")) {
				Logger.LOG("MainFragmentMainsubscribe",
						">>>>++++++MainReceiver IDOL_SUBSCRIBE_DEL_FOLLOW>>>>");
				Bundle bundle = intent.getExtras();

				if (bundle != null) {
					Idolsubscribe temp = (Idolsubscribe) bundle
							.getParcelable("idolsubscribe");

					if (temp != null && temp.get_id() != null
							&& !temp.get_id().equalsIgnoreCase("")
							&& !temp.get_id().equalsIgnoreCase("null")) {

						final Idolsubscribe idolsubscribe = temp;

						boolean isNetConnected = IdolUtil
								.checkNet(IdolApplication.getContext());
						if (isNetConnected) {

							try {
								Map<String, String> eventparams = new HashMap<String, String>();
								eventparams.put("sub_theme_id",idolsubscribe.get_id());
								eventparams.put("sub_theme_name",idolsubscribe.getTitle());
								eventparams.put("subscribe","1");
								eventparams.put("subscribe_page","0");
								ReportApi.mtaRequst(eventparams, "view_subscribe_feed_follow");
							} catch (Exception e) {
								e.printStackTrace();
							}

							GetMainFragmentsubscribeFollowDelRequest getMainFragmentsubscribeFollowDelRequest = new GetMainFragmentsubscribeFollowDelRequest.Builder(
									idolsubscribe.get_id()).create();
							RestHttpUtil restHttpUtil = RestHttpUtil
									.getInstance(IdolApplication.getContext());
							restHttpUtil
									.request(getMainFragmentsubscribeFollowDelRequest,
											new ResponseListener<GetMainFragmentsubscribeFollowDelResponse>() {

												@Override
												public void onComplete(
														GetMainFragmentsubscribeFollowDelResponse getMainFragmentSubscribeResponse) {
													if (getMainFragmentSubscribeResponse != null) {
														Logger.LOG(
																"MainFragmentMainsubscribe",
																">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse != null");

														// 发送关注改变的广播
														PublicMethod
																.subscribeStateChange(
																		idolsubscribe
																				.get_id(),
																		0);

													} else {
														Logger.LOG(
																"MainFragmentMainsubscribe",
																">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse == null");
													}

												}

												@Override
												public void onRestException(RestException e) {
													Logger.LOG(
															"MainFragmentMainsubscribe",
															">>>>>>++++++RestException =="
																	+ e.toString());

												}

											});

						} else {
							UIHelper.ToastMessage(
									IdolApplication.getContext(),
									IdolApplication
											.getContext()
											.getResources()
											.getString(
													R.string.idol_init_network_error_msg));
						}

					}

				}

			} else if (intent.getAction().equals(
					"idol_subscribe_state_change")) {
				Logger.LOG("MainFragmentMainsubscribe",
						">>>>++++++MainReceiver idol_subscribe_state_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainsubscribe",
							">>>>++++++MainReceiver bundleExtra !=null>>>>");
					// If "_id" is missing this is null, and equalsIgnoreCase(null) is false, so no
					// entry matches.
					String idolsubscribe_ID = bundleExtra.getString("_id");
					// Bundle.getInt returns 0 when "state" is absent.
					int state = bundleExtra.getInt("state");

					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver _id=="
							+ idolsubscribe_ID);
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver state==" + state);

					if (idolsubscribeArrayListTemp != null
							&& idolsubscribeArrayListTemp.size() > 0) {
						// The loop does not stop at the first match, so duplicate entries with the
						// same id are all updated.
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							Idolsubscribe idolsubscribe = idolsubscribeArrayListTemp
									.get(i);
							Logger.LOG("MainFragmentMainsubscribe",
									">>>>++++++MainReceiver idolsubscribe=="
											+ idolsubscribe);
							if (idolsubscribe != null
									&& idolsubscribe.get_id() != null
									&& idolsubscribe.get_id().equalsIgnoreCase(
											idolsubscribe_ID)) {
								Logger.LOG("MainFragmentMainsubscribe",
										">>>>++++++++++++MainReceiver idolsubscribe=="
												+ idolsubscribe);

								idolsubscribe.setFollow_state(state);

							}
						}

						// The refresh is sent once after the loop whenever the list is non-empty,
						// even if no entry matched.
						handler.sendEmptyMessage(10483);
					}
				}

			} else if (intent.getAction().equals(
					"idol_push_state_change")) {
				Logger.LOG("MainFragmentMainsubscribe",
						">>>>++++++MainReceiver idol_push_state_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				// This action only logs its extras and changes no state.
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainsubscribe",
							">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String idolsubscribe_ID = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");

					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver _id=="
							+ idolsubscribe_ID);
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver state==" + state);

				}

			}else if(intent.getAction().equals("idol_subscribe_push_new")) {
				Logger.LOG("MainFragmentMainsubscribe",
						">>>>++++++MainReceiver idol_subscribe_push_new>>>>");

				// The latest pushed item is read from one preference store and copied into the
				// subscribe preferences. The copy uses the fragment's own context field.
				IdolsubscribeDetail idolsubscribeDetailTemp=MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().getIdolsubscribeDetailLatestItem(IdolApplication.getContext());
				Logger.LOG("MainFragmentMainsubscribe",">>>>>>++++++++++++++++++detailpush =="+idolsubscribeDetailTemp);
				idolsubscribeDetailPush=idolsubscribeDetailTemp;

				MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribePush(context, idolsubscribeDetailPush);

				// Message 10483 is queued before 10417. The handler processes them in that order.
				handler.sendEmptyMessage(10483);
				handler.sendEmptyMessage(10417);


			}
			// 关评事件
			else if (intent.getAction().equals(
					"idol_subscribe_set_subscribe_follow_new")) {
				Logger.LOG("MainFragmentMainsubscribe",
						">>>>++++++MainReceiver idol_subscribe_set_subscribe_follow_new>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(
							"MainFragmentMainsubscribe",
							">>>>++++++MainReceiver idol_subscribe_set_subscribe_follow_new bundleExtra != null>>>>");

					String _id = bundleExtra.getString("subscribeid");
					// The id is passed through unchecked and may be null if the extra is absent.
					startInitsetsubscribeFollowDataTask(_id);

				} else {
					Logger.LOG(
							"MainFragmentMainsubscribe",
							">>>>++++++MainReceiver idol_subscribe_set_subscribe_follow_new bundleExtra == null>>>>");
				}

			}else if(intent.getAction().equals("idol_ad_close_dialog")) {
				   Bundle bundle = intent.getExtras();
				   int type = bundle.getInt("type");
				   // Only type 9 leads to the privilege check. Other types are ignored.
				   if(type == 9 ) {
					   IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

						   @Override
						   public void privilegeStatus(int status) {
							   // The guide dialog appears only for status 0.
							   if (status == 0) {
								   // Posting through the list view builds and shows the dialog on
								   // the UI thread.
								   listView.post(new Runnable() {
									@Override
									public void run() {
										VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
										vipGuideDialog.setFrom(1);
										vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {

											@Override
											public void confirmClick() {
												IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
											}

											@Override
											public void dismissed() {

											}
										});
										vipGuideDialog.show();
									}
								});
							   }
						   }
					   }, 1);
				   }
			}else if (intent.getAction().equals("idol_subscribe_done")) {
				   // Message 17400 is sent only when the stored follow count is above zero.
				   int subscribeNum = MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeFollowNum(IdolApplication.getContext());
                   if (subscribeNum > 0) {
					   Message msg = Message.obtain();
					   msg.what=17400;
					   handler.sendMessage(msg);
                   }
			 }else if (intent.getAction().equals("idol_main_tab_login_state_change")) {
				    loginStatechange();
			 }
			
		}
	}
	
	  /**
	   * Loads the next page on a worker thread and hands results to the handler by message code.
	   */
	  class LoadMoreDetailDataTask extends Thread{
			
			@Override
			public void run() {
				super.run();
				String channelId = IdolUtil.getChanelId(context.getApplicationContext()); 

				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac_address = IdolUtil.getMac(context.getApplicationContext()); 
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId =="+channelId);
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei =="+imei);
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac =="+mac_address);
				// The page is advanced before the request is built, so with page 1 and count 10
				// the request asks for page 2, ten items, together with the current offset.
				page++;
				onLoadMore = true;
				
				GetMainFragmentsubscribeHomepageListRequest getMainFragmentsubscribeHomepageListRequest = new GetMainFragmentsubscribeHomepageListRequest.Builder(
						channelId, imei, mac_address,"all",page,count,offset).create();
				restHttpUtil.request(getMainFragmentsubscribeHomepageListRequest,
						new ResponseListener<GetMainFragmentsubscribeHomepageListResponse>() {

							@Override
							public void onComplete(
									GetMainFragmentsubscribeHomepageListResponse getMainFragmentsubscribeHomepageListResponse) {
								if (getMainFragmentsubscribeHomepageListResponse != null) {
								Logger.LOG("MainFragmentMainsubscribe",
										">>>>>>++++++GetMainFragmentsubscribeHomepageListResponse != null");
								IdolsubscribeDetail[] idolsubscribeDetailList = getMainFragmentsubscribeHomepageListResponse.list;
								
								ArrayList<IdolsubscribeDetail> pageList = new ArrayList<IdolsubscribeDetail>();

								// pageListOri keeps only the items of the latest response.
								// idolsubscribeDetailArrayListTemp keeps growing across pages.
								if (pageListOri != null && pageListOri.size() > 0) {
									pageListOri.clear();
								}

								if (idolsubscribeDetailList != null
										&& idolsubscribeDetailList.length > 0) {
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>>>++++++idolsubscribeDetailList != null");
									for (int i = 0; i < idolsubscribeDetailList.length; i++) {
										IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
										
										// 按内容确定条目类型
										if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
											// Precedence runs as follows. A non-empty video flag
											// on the first mix picture gives 11. A usable video id
											// gives 8. More than one image gives 7, exactly one
											// image gives 6, and any text gives 5. Otherwise the
											// item keeps the type it arrived with.
											idolsubscribeDetail.setItemType(11);

										}else if (idolsubscribeDetail != null
										    && idolsubscribeDetail.getVideo() != null
										    && idolsubscribeDetail.getVideo().get_id() != null
										    && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("")
										    && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
					                         Logger.LOG("MainFragmentMainsubscribe",">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
					                        idolsubscribeDetail.setItemType(8);
					
					                      } else if (idolsubscribeDetail != null
										    	&& idolsubscribeDetail.getImages() != null
										    	&& idolsubscribeDetail.getImages().length > 1) {
										
										    	idolsubscribeDetail
											   	.setItemType(7);

									        	} else if (idolsubscribeDetail != null
										    	&& idolsubscribeDetail.getImages() != null
										   		&& idolsubscribeDetail.getImages().length == 1) {
									

										    	idolsubscribeDetail
											    .setItemType(6);

									    		} else if (idolsubscribeDetail != null
										    	&& idolsubscribeDetail.getText() != null) {
										
										    	idolsubscribeDetail
											    .setItemType(5);

									    		}
										
										

										pageList.add(idolsubscribeDetail);
										
										// Every fetched item is wrapped as a non-ad entry carrying
										// the same item type, so the adapter list and the raw list
										// agree.
										StarFeedSubscribeEntity starFeedSubscribeEntity = new StarFeedSubscribeEntity();
										starFeedSubscribeEntity.isAd = false;
										starFeedSubscribeEntity.setItemType(idolsubscribeDetail.getItemType());
										starFeedSubscribeEntity.idolsubscribeDetail = idolsubscribeDetail;
										
										pageListOri.add(idolsubscribeDetail);
										
										idolsubscribeDetailArrayListTemp.add(starFeedSubscribeEntity);

									}
									
									// The update message is sent once, after the whole page has
									// been appended.
									handler.sendEmptyMessage(10484);

								} else {
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>>>++++++idolsubscribeDetailList == null");
									// An empty or missing list is reported with the same code as a
									// server error.
									handler.sendEmptyMessage(1008);

								}
			
							} else {
								Logger.LOG("MainFragmentMainsubscribe",
										">>>>>>++++++GetMainFragmentsubscribeMainListResponse == null");
								handler.sendEmptyMessage(1008);
								

							}

							}

							@Override
							public void onRestException(RestException e) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException =="
										+ e.toString());

								// Two network failures, 10094 and 10097, map to 1087. Both
								// timeouts, 10098 and 10099, map to 1069. Not logged in (10115)
								// maps to 17441. Server errors and unknown codes map to 1008. A
								// failed login (10114) sends no message at all.
								int restRet = e.getCode();

								switch (restRet) {
								// 网络不可用
								case 10094:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 网络不可用>>>>");

									handler.sendEmptyMessage(1087);

									break;

								// 用户没有登陆
								case 10115:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 用户没有登陆>>>>");
									handler.sendEmptyMessage(17441);

									break;
								// 登陆失败
								case 10114:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 登陆失败>>>>");
									break;
								// 服务器错误
								case 10096:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 服务器错误>>>>");
									handler.sendEmptyMessage(1008);
									break;
								// 网络错误
								case 10097:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 网络错误>>>>");

									handler.sendEmptyMessage(1087);
									break;
								// 服务器响应超时
								case 10098:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 服务器响应超时>>>>");

									handler.sendEmptyMessage(1069);
									break;

								// 服务器请求超时
								case 10099:
									Logger.LOG("MainFragmentMainsubscribe",
											">>>>++++++onRestException 服务器请求超时>>>>");
									handler.sendEmptyMessage(1069);
									break;

								default:
									handler.sendEmptyMessage(1008);
									break;

								}

							}

						});
			
			}
			
		}
	  
	  
	/**
	 * Carries the mode given at construction, which can be changed through the setter.
	 */
	class InitDetailDataTask extends Thread{
			
		private int mode;
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitDetailDataTask(int mode){
			this.mode=mode;
		}
			
		
	}

}

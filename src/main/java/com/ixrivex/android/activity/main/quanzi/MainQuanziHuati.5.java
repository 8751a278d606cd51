package com.ixrivex.android.activity.main.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.NotBindAccountDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.QuanziEditTopicContentPublishResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.QuanziHuatiMessageListParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen listing the topics of one quanzi. quanziHuatiMessageArrayList is what the adapter shows.
 * quanziHuatiMessageTempArrayList holds the same items, and several broadcast branches rebuild the
 * shown list from it, so both must be updated together after any add or remove.
 */
public class MainQuanziHuati extends BaseActivity {

	private TextView refreshTextView;

	/**
	 * Passed to startInitQuanziDataTask. The refresh broadcast switches it to 11 before reloading
	 * from page 1.
	 */
	private int currentMode = 10;

	private PullToRefreshListView pullToRefreshListView;

	private ListView listView;
	/**
	 * Reset to 1 before each follow or unfollow request.
	 */
	private int userLoginretryTime = 1;

	private int page = 1;
	private int allcount;

	/**
	 * Handed to the adapter through setOrder whenever the list is rebuilt.
	 */
	private String order = "recom_time";
	/**
	 * The value the adapter receives through setSysTime. Some branches declare a local sysTime
	 * with the same name for item timestamps, which leaves this field unchanged.
	 */
	private String sysTime;
	private boolean containTopData = true;

	private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<QuanziHuatiMessage>();
	/**
	 * Holds the same item objects as the shown list, not copies. A field changed on an item in one
	 * list is therefore seen in the other, and only additions and removals must be mirrored.
	 */
	private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<QuanziHuatiMessage>();

	private Context context;

	private NotBindAccountDialog notBindAccountDialog;

	private MainQuanziHuatiMoreDeleteDialog mainQuanziHuatiMoreDeleteDialog;

	private QuanziNew quanziNew;
	private IdolVideoLocal idolVideoLocal;
	/**
	 * Id used by the follow, unfollow and reload tasks, and as the cache key in the video branches
	 * that read no qzid extra.
	 */
	private String qzid;
	private String starid;
	private String title;
	private MainQuanziHuatiAdapter mainQuanziHuatiAdapter;
	private MainQuanziHuatiMoreDialog mainQuanziHuatiMoreDialog;

	private StarInfoListItem starInfoListItem;

	// Reacts to quanzi follow, topic, video upload and ad events and keeps the list, its cache and the adapter in sync.
	class MainQuanziHuatiReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Follow event. While IdolUtil.checkNet reports no network nothing happens: the
			// adapter, the cached follow list and the server request are all left unchanged.
			if (intent.getAction().equals("main_quanzi_huati_list_follow_quanzi")) {
				Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver main_quanzi_huati_list_follow_quanzi>>>>");
				if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
					Bundle bundleExtra = intent.getExtras();
					QuanziNew quanziNewFollowed = bundleExtra.getParcelable("quanziNew");
					boolean needFollowRequest = bundleExtra.getBoolean("needRequest");
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew =="
							+ quanziNewFollowed);
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++needRequest =="
							+ needFollowRequest);
					if (quanziNewFollowed != null
							&& quanziNewFollowed.get_id() != null) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew =="
								+ quanziNewFollowed);
						// The current quanzi is replaced only when the broadcast carries one with
						// an id. The adapter below gets the broadcast value either way.
						quanziNew = quanziNewFollowed;
					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew == null>>>>>>");
					}
					mainQuanziHuatiAdapter.setQuanziNew(quanziNewFollowed);
					mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
					mainQuanziHuatiAdapter.notifyDataSetChanged();

					// The cached follow list is edited here and written back in full at the end of
					// this branch.
					ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference
							.getInstance().getQuanziFollowArrayList(
									context);
					if (quanziNewFollowTempArrayList != null
							&& quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList =="
								+ quanziNewFollowTempArrayList);
						// Ids are compared ignoring case, and an entry without an id never
						// matches.
						boolean contain = false;
						for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
							QuanziNew quanziNewFollow = (QuanziNew) quanziNewFollowTempArrayList
									.get(i);
							String quanziNewFollowId = null;
							if (quanziNewFollow != null
									&& quanziNewFollow.get_id() != null) {
								quanziNewFollowId = quanziNewFollow.get_id();
							}
							String quanziNewId = null;
							if (quanziNewFollowed != null
									&& quanziNewFollowed.get_id() != null) {
								quanziNewId = quanziNewFollowed.get_id();
							}
							if (quanziNewFollowId != null
									&& quanziNewFollowId
											.equalsIgnoreCase(quanziNewId)) {
								contain = true;
								break;
							}
						}
						// First follow of this quanzi: its data is also cached under its own id,
						// then it is placed by getSp(). With getSp() == 1 it goes to the front,
						// otherwise to the end. For example, [A, B] plus pinned C gives [C, A, B],
						// and plus unpinned C gives [A, B, C].
						if (contain == false) {
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++没有存在该圈子数据>>>>>>");
							QuanziHuatiMessageListParamSharedPreference
									.getInstance().setQuanziNew(IdolApplication.getContext(), quanziNewFollowed.get_id(),
											quanziNewFollowed);
							if (quanziNewFollowed != null
									&& quanziNewFollowed.getSp() == 1) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(0,quanziNewFollowed);
							} else {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(quanziNewFollowed);
							}
						} else {
							// Already in the list: the old entry is removed first and the new one
							// is inserted by the same front or end rule. The list keeps one entry
							// per id, and the stored object is the one from the broadcast.
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++已存在该圈子数据>>>>>>>");
							if (quanziNewFollowTempArrayList != null
									&& quanziNewFollowTempArrayList.size() > 0) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
								for (int i = 0; i < quanziNewFollowTempArrayList
										.size(); i++) {
									QuanziNew quanziNewFollow = (QuanziNew) quanziNewFollowTempArrayList
											.get(i);
									String quanziNewFollowId = null;
									if (quanziNewFollow != null
											&& quanziNewFollow.get_id() != null) {
										quanziNewFollowId = quanziNewFollow
												.get_id();
									}
									String quanziNewId = null;
									if (quanziNewFollowed != null
											&& quanziNewFollowed.get_id() != null) {
										quanziNewId = quanziNewFollowed.get_id();
									}
									if (quanziNewFollowId != null
											&& quanziNewFollowId
													.equalsIgnoreCase(quanziNewId)) {
										quanziNewFollowTempArrayList.remove(i);
										break;
									}
								}
							}
							if (quanziNewFollowed != null
									&& quanziNewFollowed.getSp() == 1) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(0,quanziNewFollowed);
							} else {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶圈子数据>>>>>>");
								quanziNewFollowTempArrayList.add(quanziNewFollowed);
							}
						}
					} else {
						quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
						if (quanziNewFollowed != null
								&& quanziNewFollowed.getSp() == 1) {
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶圈子数据>>>>>>");
							quanziNewFollowTempArrayList.add(0,quanziNewFollowed);
						} else {
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶圈子数据>>>>>>");
							quanziNewFollowTempArrayList.add(quanziNewFollowed);
						}
					}
					MainFragmentMainQuanziNewParamSharedPreference.getInstance()
							.setQuanziFollowArrayList(MainQuanziHuati.this.context,quanziNewFollowTempArrayList);
					// With needRequest false only the adapter and the caches change, and no
					// request is sent.
					if(needFollowRequest){
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++执行关注请求操作>>>>>>");
						userLoginretryTime = 1;
						// The request uses this screen's qzid field, not the id from the
						// broadcast.
						startInitQuanziFollowDataTask(qzid);
					}else{
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++不需要执行关注请求操作>>>>>>");
					}
				}
			}else if (intent.getAction().equals("main_quanzi_huati_list_unfollow_quanzi")) {
				Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver main_quanzi_huati_list_unfollow_quanzi>>>>");
				if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
					Bundle bundleExtra = intent.getExtras();
					QuanziNew quanziNewFollowed = bundleExtra.getParcelable("quanziNew");
					boolean needFollowRequest = bundleExtra.getBoolean("needRequest");
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew =="
							+ quanziNewFollowed);
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++needRequest =="
							+ needFollowRequest);
					if (quanziNewFollowed != null
							&& quanziNewFollowed.get_id() != null) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew =="
								+ quanziNewFollowed);
						quanziNew = quanziNewFollowed;
					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew == null>>>>>>");
					}
					mainQuanziHuatiAdapter.setQuanziNew(quanziNewFollowed);
					mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
					mainQuanziHuatiAdapter.notifyDataSetChanged();
					
					ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference
							.getInstance().getQuanziFollowArrayList(
									context);
					if (quanziNewFollowTempArrayList != null
							&& quanziNewFollowTempArrayList.size() > 0) {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList quanziNewFollowTempArrayList =="
								+ quanziNewFollowTempArrayList);
						for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
							QuanziNew quanziNewFollow = (QuanziNew) quanziNewFollowTempArrayList
									.get(i);
							String quanziNewFollowId = null;
							if (quanziNewFollow != null
									&& quanziNewFollow.get_id() != null) {
								quanziNewFollowId = quanziNewFollow.get_id();
							}
							String quanziNewId = null;
							if (quanziNewFollowed != null
									&& quanziNewFollowed.get_id() != null) {
								quanziNewId = quanziNewFollowed.get_id();
							}
							// For the first matching entry, the per-quanzi cache is cleared only
							// when the cached object has the same id, then the entry is dropped.
							if (quanziNewFollowId != null
									&& quanziNewFollowId
											.equalsIgnoreCase(quanziNewId)) {
								QuanziNew quanziNewFollowedtemp = QuanziHuatiMessageListParamSharedPreference.getInstance()
										.getQuanziNew(IdolApplication.getContext(), quanziNewFollowed.get_id());
								Logger.LOG("MainQuanziHuati", ">>>>>++++++>>>>>>quanziNewFollowed cache++++++=="
										+ quanziNewFollowedtemp);
								if (quanziNewFollowedtemp != null
										&& quanziNewFollowedtemp.get_id() != null
										&& quanziNewFollowedtemp.get_id()
												.equalsIgnoreCase(quanziNewFollowed.get_id())) {
									QuanziHuatiMessageListParamSharedPreference.getInstance()
										.setQuanziNew(IdolApplication.getContext(), quanziNewFollowed.get_id(), null);
								}
								quanziNewFollowTempArrayList.remove(i);
								break;
							}
						}
					}
					// Written back even when no entry matched, so the stored list is rewritten on
					// every unfollow.
					MainFragmentMainQuanziNewParamSharedPreference.getInstance()
					.setQuanziFollowArrayList(MainQuanziHuati.this.context,quanziNewFollowTempArrayList);
					if(needFollowRequest){
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++执行关注请求操作>>>>>>");
						userLoginretryTime = 1;
						startInitQuanziUnFollowDataTask(qzid);
					}else{
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++不需要执行关注请求操作>>>>>>");
					}
				}
			}else if (intent.getAction().equals("user_publish_topic_finish")) {
				Logger.LOG("MainQuanziHuati",">>>>++++++MainQuanziHuatiReceiver user_publish_topic_finish>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					ArrayList<String> publishPhotoArrayList = bundleExtra.getStringArrayList("publishPhotoItemArrayList");
					String title = bundleExtra.getString("title");
					String text = bundleExtra.getString("text");
					String html_text = bundleExtra.getString("html_text");
					String userName = bundleExtra.getString("userName");
					// Bundle.getLong yields 0 when the extra is absent.
					Long publishTime = bundleExtra.getLong("publish_time");
					// This local shadows the field. The preview is built only when it matches the
					// current quanzi id, ignoring case.
					String qzid = bundleExtra.getString("qzid");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++publishPhotoArrayList =="+ publishPhotoArrayList);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++title =="+ title);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++text =="+ text);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++userName =="+ userName);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++publishTime =="+ publishTime);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++qzid =="+ qzid);
					
					if(quanziNew != null && quanziNew.get_id() != null && quanziNew.get_id().equalsIgnoreCase(qzid)) {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++current quanziNew =="+ String.valueOf(quanziNew));
						// publishPhotoItemArrayList must be present here. Each URL fills all three
						// sizes of one image; for example, 2 URLs give 2 ImgItemwithId entries,
						// each with thumbnail, middle and origin set to the same URL.
						ImgItemwithId[] imgItemwithIds = new ImgItemwithId[publishPhotoArrayList
								.size()];
						for (int i = 0; i < publishPhotoArrayList.size(); i++) {
							imgItemwithIds[i] = new ImgItemwithId();
						}
						for (int j = 0; j < publishPhotoArrayList.size(); j++) {
							String imgUrl = (String) publishPhotoArrayList
									.get(j);
							Logger.LOG("MainQuanziHuati",">>>>>>++++++photoUrl =="
											+ imgUrl);
							ImgItem imgItem = new ImgItem();
							imgItem.setMiddle_pic(imgUrl);
							imgItem.setOrigin_pic(imgUrl);
							imgItem.setThumbnail_pic(imgUrl);
							imgItemwithIds[j].setImg_url(imgItem);
						}
						QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
						// Marker id. The user_publish_topic_finish_real branch looks for items
						// with this id and swaps in the server id and images, so the two values
						// must stay equal.
						quanziHuatiMessage.set_id("-14014");
						quanziHuatiMessage.setTitle(title);
						quanziHuatiMessage.setText(text);
						quanziHuatiMessage.setComment_num(0);
						quanziHuatiMessage.setHtml_text(html_text);
						quanziHuatiMessage.setImages(imgItemwithIds);
						quanziHuatiMessage.setIstop(0);
						// Overwritten below by the current time, so the broadcast publish_time
						// only reaches the log.
						quanziHuatiMessage.setPublic_time(String
								.valueOf(publishTime));
						quanziHuatiMessage.setQuanzi(quanziNew);
						// Author details are taken from the stored profile of the logged-in user.
						quanziHuatiMessage
								.setUserid(UserParamSharedPreference
										.getInstance().getUserId(context));
						UserInfo userInfo = new UserInfo();
						userInfo.set_id(UserParamSharedPreference.getInstance()
								.getUserId(context));
						userInfo.setNickname(UserParamSharedPreference
								.getInstance().getNickName(context));
						ImgItem headImage = new ImgItem();
						headImage.setThumbnail_pic(UserParamSharedPreference
								.getInstance().getUserHeadThumbnailUrl(context));
						headImage.setMiddle_pic(UserParamSharedPreference
								.getInstance().getUserHeadMiddleUrl(context));
						headImage.setOrigin_pic(UserParamSharedPreference
								.getInstance().getUserHeadOriginUrl(context));
						userInfo.setImage(headImage);
						userInfo.setVerify(UserParamSharedPreference
								.getInstance().getVerify(context));
						userInfo.setVerify_info(UserParamSharedPreference
								.getInstance().getVerifyInfo(context));
						userInfo.setWeibo_url(UserParamSharedPreference
								.getInstance().getWeiboUrl(context));
						userInfo.setScore(UserParamSharedPreference
								.getInstance().getScore(context));
						userInfo.setLevel(UserParamSharedPreference
								.getInstance().getLevel(context));
						userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
						userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
						userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
						quanziHuatiMessage.setUserinfo(userInfo);
						// This local shadows the sysTime field and only stamps the new item.
						String sysTime = System.currentTimeMillis()+"";
						quanziHuatiMessage.setPublic_time(sysTime);
						quanziHuatiMessage.setRecom_time(sysTime);
						// Item type follows the photo count: 0 photos give 6, 1 gives 5, 2 gives
						// 4, and 3 or more give 3.
						int itemType = 0;
						if (publishPhotoArrayList.size() == 0) {
							itemType = 6;
						} else if (publishPhotoArrayList.size() == 1) {
							itemType = 5;
						} else if (publishPhotoArrayList.size() == 2) {
							itemType = 4;
						} else if(publishPhotoArrayList.size() > 2) {
							itemType = 3;
						} else {
							itemType = 6;
						}
						quanziHuatiMessage.setItemType(itemType);
						// Counts every item with istop == 1 anywhere in the list, not only a
						// leading run.
						int viewtopDataindex = 0;
						boolean containViewtopData = false;
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage_item = quanziHuatiMessageArrayList.get(i);
							String _id = quanziHuatiMessage_item.get_id();
							int istop = quanziHuatiMessage_item.getIstop();
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++_id ==" + _id);
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++istop ==" + istop);
							if (quanziHuatiMessage_item != null) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + quanziHuatiMessage_item.getTitle());
							}
							if (istop == 1) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶数据==");
								viewtopDataindex++;
								containViewtopData = true;
							} else {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶数据==");
								if(quanziHuatiMessage_item != null && quanziHuatiMessage_item.getItemType() == 2){
									Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_blank==");
								}
							}
						}
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++containViewtopData ==" + containViewtopData);
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++viewtopDataindex ==" + viewtopDataindex);
						Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
						// An empty list takes the item at index 0. Otherwise it goes to 1 plus the
						// pinned count; for example, with 2 pinned items among 5 it lands at index
						// 3.
						if (quanziHuatiMessageArrayList != null&& quanziHuatiMessageArrayList.size() == 0) {
							quanziHuatiMessageArrayList.add(0,quanziHuatiMessage);
						} else {
							quanziHuatiMessageArrayList.add(1 + viewtopDataindex,quanziHuatiMessage);
						}
						mainQuanziHuatiAdapter.setOrder(order);
						// Qualified because the local sysTime declared above would otherwise be
						// used.
						mainQuanziHuatiAdapter.setSysTime(MainQuanziHuati.this.sysTime);
						// The preview is added to the shown list only. The temp list and the
						// cached list are not updated here.
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						// Jumps to the top so the new post is in view.
						listView.setSelection(0);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}else {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++not current quanziNew>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			}else if (intent.getAction().equals("user_publish_topic_finish_real")) {
				Logger.LOG("MainQuanziHuati",">>>>++++++MainQuanziHuatiReceiver user_publish_topic_finish_real>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					QuanziEditTopicContentPublishResponse publishTopicResponse = bundleExtra.getParcelable("publishTopicResponse");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++publishTopicResponse =="+ publishTopicResponse);
					if(publishTopicResponse != null){
						Logger.LOG("MainQuanziHuati",">>>>>>++++++publishTopicResponse !=null>>>>>>");
						if(quanziNew != null){
							Logger.LOG("MainQuanziHuati",">>>>>++++++quanziNew != null>>>>>>");
							Logger.LOG("MainQuanziHuati",">>>>>++++++quanziNew =="+ String.valueOf(quanziNew));
							try {
								Map<String, String> map = new HashMap<String, String>();
								map.put("post_id",   publishTopicResponse.get_id());
								// post_title uses the title and falls back to the text, skipping
								// empty strings and the literal "null". With neither, the key is
								// left out.
								if (publishTopicResponse != null&& publishTopicResponse.getTitle() != null && !publishTopicResponse.getTitle().equalsIgnoreCase("")&& !publishTopicResponse.getTitle().equalsIgnoreCase("null")){
									map.put("post_title",  publishTopicResponse.getTitle());
								}
								else if (publishTopicResponse != null&& publishTopicResponse.getText() != null && !publishTopicResponse.getText().equalsIgnoreCase("")&& !publishTopicResponse.getText().equalsIgnoreCase("null")){
									map.put("post_title",  publishTopicResponse.getText());
								}
								map.put("circle_name",   quanziNew.getTitle());
								map.put("circle_id",   quanziNew.get_id());
								// star_name is filled with the quanzi title. star_id is "0" when
								// getStarid() is not positive.
								if (quanziNew != null&& quanziNew.getStarid() > 0){
									map.put("star_id",  ""+ quanziNew.getStarid());
									map.put("star_name",  quanziNew.getTitle());
								}else {
									map.put("star_id", "0");
									map.put("star_name", "");
								}
								// Errors while building or sending the report are caught, so the
								// list update below still runs.
								ReportApi.mtaRequst(map,"MainQuanziHuati_new_huati");
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						} else {
							Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
						}
						// Every item still carrying the marker id gets this reply's id and images.
						for(int i=0;i<quanziHuatiMessageArrayList.size();i++){
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if(quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase("-14014")){
								Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage -14014 ==>>>>>>");
								quanziHuatiMessage.set_id(publishTopicResponse.get_id());
								quanziHuatiMessage.setImages(publishTopicResponse.getImages());
							}
						}
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}else {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++publishTopicResponse ==null>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			}else if (intent.getAction().equals("user_publish_topic_fail_real")) {
				Logger.LOG("MainQuanziHuati",">>>>++++++MainQuanziHuatiReceiver user_publish_topic_fail_real>>>>");
				UIHelper.ToastMessage(context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_huati_publish_fail));
			}else if (intent.getAction().equals("user_publish_topic_fail_real_not_bind_account")) {
				Logger.LOG("MainQuanziHuati",">>>>++++++MainQuanziHuatiReceiver USER_PUBLISH_TOPIC_FAIL_REAL_NOT_BIND_ACCOUNT>>>>");
				MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
				notBindAccountDialog.show();
			} else if (intent.getAction().equals("delete_quanzi_huati_detail_done")) {
				Logger.LOG("MainQuanziHuati",">>>>++++++MainQuanziHuatiReceiver delete_quanzi_huati_detail_done>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++qzid =="+ qzid);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++messageid ==" + messageid);
					for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
						QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList
								.get(i);
						if (quanziHuatiMessage != null
								&& quanziHuatiMessage.get_id() != null
								&& quanziHuatiMessage.get_id().equalsIgnoreCase(
										messageid)) {
							Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage == messageid>>>>>>");
							if(quanziNew != null){
								Logger.LOG("MainQuanziHuati",">>>>>++++++quanziNew != null>>>>>>");
								Logger.LOG("MainQuanziHuati",">>>>>++++++quanziNew =="+ String.valueOf(quanziNew));
								try {
									Map<String, String> map = new HashMap<String, String>();
									map.put("post_id",   messageid);
									if (quanziHuatiMessage != null&& quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("")&& !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")){
										map.put("post_title",   quanziHuatiMessage.getTitle());
									}
									else if (quanziHuatiMessage != null&& quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("")&& !quanziHuatiMessage.getText().equalsIgnoreCase("null")){
										map.put("post_title",   quanziHuatiMessage.getText());
									}
									map.put("circle_name",   quanziNew.getTitle());
									// circle_id falls back from the current quanzi id, to the
									// item's own quanzi id, to the qzid extra, and finally to "".
									// Empty values and the literal "null" are skipped at each
									// step.
									if (quanziNew != null&& (!TextUtils.isEmpty(quanziNew.get_id())) && !"null".equals(quanziNew.get_id())){
										map.put("circle_id",   quanziNew.get_id());
									}
									else if (quanziHuatiMessage != null&& quanziHuatiMessage.getQuanzi() != null && (!TextUtils.isEmpty(quanziHuatiMessage.getQuanzi().get_id())) && !"null".equalsIgnoreCase(quanziHuatiMessage.getQuanzi().get_id())){
										map.put("circle_id",   quanziHuatiMessage.getQuanzi().get_id());
									}
									else if (!TextUtils.isEmpty(qzid)){
										map.put("circle_id",   qzid);
									}
									else {
										map.put("circle_id", "");
									}
									if (quanziNew != null&& quanziNew.getStarid() > 0){
										map.put("star_id",  ""+ quanziNew.getStarid());
										map.put("star_name",  quanziNew.getTitle());
									}else {
										map.put("star_id", "0");
										map.put("star_name", "");
									}
									ReportApi.mtaRequst(map,"MainQuanziHuati_del_huati");
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							} else {
								Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
							}
							// Only the shown list changes here; the temp list and the cache keep
							// their contents.
							quanziHuatiMessageArrayList.remove(i);
						}
					}
					mainQuanziHuatiAdapter.notifyDataSetChanged();
				} else{
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_add")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_add>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					// This local shadows the field and is also the key under which the list is
					// cached below.
					String qzid = bundleExtra.getString("qzid");
					String videoid = bundleExtra.getString("videoid");
					StarPlanVideoDetailResponse video = bundleExtra.getParcelable("video");
					IdolVideoLocal idolVideoLocal = bundleExtra.getParcelable("idolVideoLocal");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++qzid =="+ qzid);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++videoid ==" + videoid);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++video ==" + video);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
					if (quanziNew != null) {
						Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
						Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew =="+ String.valueOf(quanziNew));
						try {
							Map<String, String> map = new HashMap<String, String>();
							// video_title is "" when the title is missing, empty or the literal
							// "null". The star fields come from idolVideoLocal.getVideo_idol().
							map.put("video_id", videoid);
							if (video != null&& video.getTitle() != null && !video.getTitle().equalsIgnoreCase("")&& !video.getTitle().equalsIgnoreCase("null")) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++video.getTitle =="+ video.getTitle());
								map.put("video_title", video.getTitle());
							}else {
								map.put("video_title", "");
							}
							map.put("circle_name", quanziNew.getTitle());
							map.put("circle_id", quanziNew.get_id());
							if(idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null &&  idolVideoLocal.getVideo_idol().getName() != null && !idolVideoLocal.getVideo_idol().getName().equalsIgnoreCase("")&& !idolVideoLocal.getVideo_idol().getName().equalsIgnoreCase("null")){
								map.put("star_name", idolVideoLocal.getVideo_idol().getName());
							}else {
								map.put("star_name", "");
							}
							if(idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null && idolVideoLocal.getVideo_idol().getSid() > 0){
								map.put("star_id", ""+idolVideoLocal.getVideo_idol().getSid());
							} else {
								map.put("star_id", "0");
							}
							ReportApi.mtaRequst(map,"MainQuanziHuati_new_video");
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
					}
					if (quanziNew != null&& quanziNew.get_id() != null&& quanziNew.get_id().equalsIgnoreCase(qzid)) {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++current quanziNew =="+ String.valueOf(quanziNew));
						Logger.LOG("MainQuanziHuati",">>>>>>++++++current quanziHuatiMessageTempArrayList.size =="+ quanziHuatiMessageTempArrayList.size());
						Logger.LOG("MainQuanziHuati",">>>>>>++++++current quanziHuatiMessageArrayList.size =="+ quanziHuatiMessageArrayList.size());
						// Drops temp items whose video id equals the new video's id, so the same
						// video is not listed twice.
						if (quanziHuatiMessageTempArrayList != null&& quanziHuatiMessageTempArrayList.size() > 0) {
							Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessageTemp !=null>>>>>>");
							for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessageTemp = quanziHuatiMessageTempArrayList.get(i);
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessageTemp =="+ quanziHuatiMessageTemp);
								if (quanziHuatiMessageTemp != null && quanziHuatiMessageTemp.getVideo() !=null && quanziHuatiMessageTemp.getVideo().get_id() !=null && video!=null && video.get_id() != null && quanziHuatiMessageTemp.getVideo().get_id().equalsIgnoreCase(video.get_id())) {
									Logger.LOG("MainQuanziHuati",">>>>>>++++++++++++++++++quanziHuatiMessageTemp remove=="+ quanziHuatiMessageTemp);
									quanziHuatiMessageTempArrayList.remove(i);
								}
							}
						}
						// The shown list is rebuilt from the temp list, so anything only in the
						// shown list is dropped before the placeholder is added.
						if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0){
							quanziHuatiMessageArrayList.clear();
						}
						if (quanziHuatiMessageTempArrayList != null&& quanziHuatiMessageTempArrayList.size() > 0) {
							for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
								quanziHuatiMessageArrayList.add(quanziHuatiMessage);
							}
						}
						mainQuanziHuatiAdapter.setOrder(order);
						// Resolves to the field, because the local sysTime is declared further
						// down.
						mainQuanziHuatiAdapter.setSysTime(sysTime);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						listView.setSelection(0);
						mainQuanziHuatiAdapter.notifyDataSetChanged();

						QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
						// The random suffix gives each placeholder its own id. Later events find
						// it by videoid, not by this id.
						quanziHuatiMessage.set_id("fake_video_" + RandomNumUtil.random7());
						if (video != null&& video.getTitle() != null && !video.getTitle().equalsIgnoreCase("")&& !video.getTitle().equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++video.getTitle =="+ video.getTitle());
							quanziHuatiMessage.setTitle(video.getTitle());
						}
						quanziHuatiMessage.setComment_num(0);
						quanziHuatiMessage.setIstop(0);
						quanziHuatiMessage.setQuanzi(quanziNew);
						quanziHuatiMessage.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
						// The placeholder starts at video status 1. The progress event keeps 1,
						// upload done sets 0 and upload fail sets 2.
						quanziHuatiMessage.setVideo_status(1);
						quanziHuatiMessage.setVideoid(videoid);
						quanziHuatiMessage.setVideo(video);
						quanziHuatiMessage.setIdolVideoLocal(idolVideoLocal);
						UserInfo userInfo = new UserInfo();
						userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
						userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
						ImgItem headImage = new ImgItem();
						headImage.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
						headImage.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
						headImage.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
						userInfo.setImage(headImage);
						userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
						userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
						userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
						userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
						userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
						userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
						userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
						userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
						quanziHuatiMessage.setUserinfo(userInfo);
						String sysTime = System.currentTimeMillis() + "";
						quanziHuatiMessage.setPublic_time(sysTime);
						quanziHuatiMessage.setRecom_time(sysTime);
						// Every video placeholder uses item type 7.
						int itemType = 7;
						quanziHuatiMessage.setItemType(itemType);
						int viewtopDataindex = 0;
						boolean containViewtopData = false;
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage_item = quanziHuatiMessageArrayList.get(i);
							String _id = quanziHuatiMessage_item.get_id();
							int istop = quanziHuatiMessage_item.getIstop();
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++_id ==" + _id);
							Logger.LOG("MainQuanziHuati", ">>>>>>++++++istop ==" + istop);
							if (quanziHuatiMessage_item != null) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + quanziHuatiMessage_item.getTitle());
							}
							if (istop == 1) {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶数据==");
								viewtopDataindex++;
								containViewtopData = true;
							}else {
								Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶数据==");
								if(quanziHuatiMessage_item != null && quanziHuatiMessage_item.getItemType() == 2){
									Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_blank==");
								}
							}
						}
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++containViewtopData ==" + containViewtopData);
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++viewtopDataindex ==" + viewtopDataindex);
						Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
						// Same rule as the text preview: index 0 on an empty list, otherwise 1
						// plus the number of istop == 1 items.
						if (quanziHuatiMessageArrayList != null&& quanziHuatiMessageArrayList.size() == 0) {
							quanziHuatiMessageArrayList.add(0,quanziHuatiMessage);
						} else {
							quanziHuatiMessageArrayList.add(1 + viewtopDataindex,quanziHuatiMessage);
						}
						// The temp list is refilled with the same objects, so later rebuilds from
						// it keep the placeholder.
						if (quanziHuatiMessageTempArrayList != null&& quanziHuatiMessageTempArrayList.size() > 0) {
							quanziHuatiMessageTempArrayList.clear();
						}
						if (quanziHuatiMessageArrayList != null&& quanziHuatiMessageArrayList.size() > 0) {
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessageitem = quanziHuatiMessageArrayList.get(i);
								quanziHuatiMessageTempArrayList.add(quanziHuatiMessageitem);
							}
						}
						mainQuanziHuatiAdapter.setOrder(order);
						mainQuanziHuatiAdapter.setSysTime(MainQuanziHuati.this.sysTime);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						// Cached under the broadcast qzid, which matched the current quanzi id
						// ignoring case.
						QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,quanziHuatiMessageArrayList,qzid);
						listView.setSelection(0);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					} else {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++not current quanziNew>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_remove")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_remove>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String video_id = bundleExtra.getString("video_id");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id =="+ video_id);
					// Empty ids and the literal "null" are ignored.
					if (video_id != null && !video_id.equalsIgnoreCase("")&& !video_id.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id !=null>>>>>>");
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if (quanziHuatiMessage != null) {
								Logger.LOG("MainQuanziHuati",
										">>>>>>++++++quanziHuatiMessage != null>>>>>>");
								if (video_id != null
										&& video_id
												.equalsIgnoreCase(quanziHuatiMessage
														.getVideoid())) {
									Logger.LOG("MainQuanziHuati",
											">>>>>>++++++quanziHuatiMessage video_id == quanziHuatiMessage.getVideoid>>>>>>");
									
									if(quanziNew != null){
										Logger.LOG("MainQuanziHuati",">>>>>++++++quanziNew != null>>>>>>");
										Logger.LOG("MainQuanziHuati",">>>>>++++++quanziNew =="+ String.valueOf(quanziNew));
										try {
											Map<String, String> map = new HashMap<String, String>();
											map.put("video_id", video_id);
											if (quanziHuatiMessage != null&& quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("")&& !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")){
												map.put("video_title",   quanziHuatiMessage.getTitle());
											}
											else if (quanziHuatiMessage != null&& quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("")&& !quanziHuatiMessage.getText().equalsIgnoreCase("null")){
												map.put("video_title",   quanziHuatiMessage.getText());
											}
											map.put("circle_name",   quanziNew.getTitle());
											map.put("circle_id",   quanziNew.get_id());
											if(quanziHuatiMessage != null && quanziHuatiMessage.getIdolVideoLocal() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol() != null &&  quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName() != null && !quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName().equalsIgnoreCase("")&& !quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName().equalsIgnoreCase("null")){
												map.put("star_name", quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName());
											}else {
												map.put("star_name", "");
											}
											// star_id also requires a non-null star name, while
											// star_name does not look at the id.
											if(quanziHuatiMessage != null && quanziHuatiMessage.getIdolVideoLocal() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getSid() > 0){
												map.put("star_id", ""+quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getSid());
											} else {
												map.put("star_id", "0");
											}
											ReportApi.mtaRequst(map,"MainQuanziHuati_del_video");
										} catch (Exception e) {
											e.printStackTrace();
										}

									} else {
										Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
									}
									quanziHuatiMessageArrayList.remove(i);
								}
							}
						}
						// The adapter is updated before the temp list and the cache are synced;
						// all three end with the same content.
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
						
						if (quanziHuatiMessageTempArrayList != null&& quanziHuatiMessageTempArrayList.size() > 0) {
							quanziHuatiMessageTempArrayList.clear();
						}
						if (quanziHuatiMessageArrayList != null&& quanziHuatiMessageArrayList.size() > 0) {
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessageitem = quanziHuatiMessageArrayList.get(i);
								quanziHuatiMessageTempArrayList.add(quanziHuatiMessageitem);
							}
						}
						// Uses the qzid field as the cache key.
						QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,quanziHuatiMessageArrayList,qzid);
					}
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_ing")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_upload_ing>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String video_id = bundleExtra.getString("video_id");
					double progressInFile = bundleExtra.getDouble("progressInFile");
					// The fraction is dropped; for example, 57.9 becomes 57.
					int progressIntInFile = (int) progressInFile;
					Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id =="+ video_id);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++progressInFile =="+ progressInFile);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++progressIntInFile =="+ progressIntInFile);
					if (video_id != null && !video_id.equalsIgnoreCase("")&& !video_id.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id !=null>>>>>>");
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if (quanziHuatiMessage != null) {
								Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage != null>>>>>>");
								if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
									Logger.LOG("MainQuanziHuati",
											">>>>>>++++++quanziHuatiMessage video_id == quanziHuatiMessage.getVideoid>>>>>>");
									// Each progress event gives the item a new random id, so an
									// uploading item's id does not stay the same between events.
									// Matching here and in later events is by videoid.
									quanziHuatiMessage.set_id("real_video_" + RandomNumUtil.random7());
									quanziHuatiMessage.setVideo_status(1);
									quanziHuatiMessage.setVideo_progress(progressIntInFile);
								}
							}
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							quanziHuatiMessageTempArrayList.clear();
						}
						if(quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
								quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
							}
						}
						// The cache is rewritten on every progress event.
						QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,quanziHuatiMessageArrayList,qzid);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					} else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==null>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_done")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_upload_done>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String video_id = bundleExtra.getString("video_id");
					StarPlanVideoDetailResponse video = bundleExtra.getParcelable("video");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id =="+ video_id);
					Logger.LOG("MainQuanziHuati",">>>>>>++++++video ==" + video);
					// Skipped unless the returned video has an id that is neither empty nor the
					// literal "null".
					if (video != null && video.get_id() != null&& !video.get_id().equalsIgnoreCase("")&& !video.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++video !=null>>>>>>");
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if (quanziHuatiMessage != null) {
								Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
								// Matched by the old video_id extra, after which videoid is
								// replaced by the server id. A second done event with the same old
								// id finds nothing.
								if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
									quanziHuatiMessage.setVideo_status(0);
									quanziHuatiMessage.setVideoid(video.get_id());
									if (quanziHuatiMessage.getVideo() != null) {
										quanziHuatiMessage.getVideo().set_id(video.get_id());
										IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
										Logger.LOG("MainQuanziHuati",">>>>>>++++++idolVideoLocal =="
												+ idolVideoLocal);
										if (idolVideoLocal != null&& idolVideoLocal.getVideo_path() != null && !idolVideoLocal.getVideo_path().equalsIgnoreCase("")&& !idolVideoLocal.getVideo_path().equalsIgnoreCase("null")) {
											Logger.LOG("MainQuanziHuati",
												">>>>>>++++++idolVideoLocal.getVideo_path =="
														+ idolVideoLocal.getVideo_path());
											// url_source is replaced with the local file path when
											// idolVideoLocal records one.
											quanziHuatiMessage.getVideo().setUrl_source(idolVideoLocal.getVideo_path());
										}
									}
								}
							}
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							quanziHuatiMessageTempArrayList.clear();
						}
						if(quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
								quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
							}
						}
						QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,quanziHuatiMessageArrayList,qzid);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++video ==null>>>>>>");
					}
				} else{
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_upload_fail>>>>");
				UIHelper.ToastMessage(context,MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_huati_publish_fail));
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String video_id = bundleExtra.getString("video_id");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id =="+ video_id);
					if (video_id != null && !video_id.equalsIgnoreCase("")&& !video_id.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id !=null>>>>>>");
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if (quanziHuatiMessage != null) {
								Logger.LOG("MainQuanziHuati",">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
								if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
									Logger.LOG("MainQuanziHuati",">>>>>>++++++video_id =="+ quanziHuatiMessage.getVideoid());
									// Status 2 keeps the item in the list. Removal happens through
									// the delete events below.
									quanziHuatiMessage.setVideo_status(2);
								}
							}
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							quanziHuatiMessageTempArrayList.clear();
						}
						if(quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
								quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
							}
						}
						QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,quanziHuatiMessageArrayList,qzid);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}else {
						Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==null>>>>>>");
					}
				}else {
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail_delete")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String feedid = bundleExtra.getString("feedid");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++feedid =="+ feedid);
					if (feedid != null&& !feedid.equalsIgnoreCase("")&& !feedid.equalsIgnoreCase("null")) {
						mainQuanziHuatiMoreDialog.setFeedid(feedid);
						mainQuanziHuatiMoreDialog.show();
						MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
					}
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail_delete_confirm")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE_CONFIRM>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String feedid = bundleExtra.getString("feedid");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++feedid =="+ feedid);
					if (feedid != null&& !feedid.equalsIgnoreCase("")&& !feedid.equalsIgnoreCase("null")) {
						mainQuanziHuatiMoreDeleteDialog.setFeedid(feedid);
						mainQuanziHuatiMoreDeleteDialog.show();
						MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
					}
				}
			} else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail_delete_confirm_on")) {
				Logger.LOG("MainQuanziHuati",">>>>>>++++++IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE_CONFIRM_ON>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati",">>>>>>++++++bundleExtra !=null>>>>>>");
					String feedid = bundleExtra.getString("feedid");
					Logger.LOG("MainQuanziHuati",">>>>>>++++++feedid =="+ feedid);
					if (feedid != null&& !feedid.equalsIgnoreCase("")&& !feedid.equalsIgnoreCase("null")) {
						if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++){
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
								if (quanziHuatiMessage != null && quanziHuatiMessage.getVideo() != null) {
									Logger.LOG("MainQuanziHuati",
											">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
									if (feedid != null
											&& feedid.equalsIgnoreCase(quanziHuatiMessage.getVideo().get_id())) {
										Logger.LOG("MainQuanziHuati",">>>>>>++++++feedid =="+ quanziHuatiMessage.getVideo().get_id());
										quanziHuatiMessage.setVideo_status(2);
										quanziHuatiMessageArrayList.remove(i);
									}
								}
							}
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							quanziHuatiMessageTempArrayList.clear();
						}
						if(quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
								quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
							}
						}
						QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context,quanziHuatiMessageArrayList,qzid);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}
				}
			} else if (intent.getAction().equals("idol_ad_close_dialog")) {
				Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_AD_CLOSE_DIALOG>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					AdIdol adIdol = bundleExtra
							.getParcelable("adIdol");
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++type =="+ type);
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++adIdol =="+ adIdol);
					if (type == 3) {
						IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
							@Override
							public void privilegeStatus(int status) {
								if (status == 0) {
									// Posted to the list view so the dialog is built and shown on
									// the UI thread, whatever thread the callback arrives on.
									listView.post(new Runnable() {
										@Override
										public void run() {
											VipGuideDialog vipGuideDialog = new VipGuideDialog(MainQuanziHuati.this);
											vipGuideDialog.setFrom(1);
											vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
												@Override
												public void dismissed() {

												}

												@Override
												public void confirmClick() {
													IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
												}
											});
											vipGuideDialog.show();
										}
									});
								}
							}
						},1);
					}

				}
			} else if (intent.getAction().equals("idol_ad_close_current")) {
				Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_AD_CLOSE_CURRENT>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					AdIdol adIdol = bundleExtra
							.getParcelable("adIdol");
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++type =="+ type);
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++adIdol =="+ adIdol);
					if (type == 3) {
						// Item type 8 (logged as the single ad type) and type 9 (logged as the
						// multi ad type) are removed in separate passes. An ad matches when its
						// getAd_img() equals the closed ad's, ignoring case.
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							for(int i=0;i<quanziHuatiMessageTempArrayList.size();i++){
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
								if(quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 8){
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD>>>>>>");
									AdIdol adIdolHomePage = quanziHuatiMessage.getAdIdol();
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage =="+ adIdolHomePage);
									if(adIdolHomePage != null && adIdolHomePage.getAd_img() != null && adIdol != null && adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())){
										quanziHuatiMessageTempArrayList.remove(i);
									}
								}
							}
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							for(int i=0;i<quanziHuatiMessageTempArrayList.size();i++){
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
								if(quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 9){
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD_MULTI>>>>>>");
									AdIdol adIdolHomePage = quanziHuatiMessage.getAdIdol();
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage =="+ adIdolHomePage);
									if(adIdolHomePage != null && adIdolHomePage.getAd_img() != null && adIdol != null && adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())){
										quanziHuatiMessageTempArrayList.remove(i);
									}
								}
							}
						}
						// The shown list is rebuilt entirely from the temp list. Any item that
						// only the shown list holds is dropped here.
						if(quanziHuatiMessageArrayList != null){
							quanziHuatiMessageArrayList.clear();
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
								quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
							}
						}
						mainQuanziHuatiAdapter.setOrder(order);
						mainQuanziHuatiAdapter.setSysTime(sysTime);
						// All adapter inputs are set again because the list was refilled.
						mainQuanziHuatiAdapter.setContainTopData(containTopData);
						mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
						mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
						mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
						refreshTextView.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						// Ends any pull-to-refresh in progress and shows the list in place of the
						// refresh text.
						pullToRefreshListView.onRefreshComplete();
					}
				}
			} else if (intent.getAction().equals("idol_vip_pay_done")) {
				Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_VIP_PAY_DONE>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					Logger.LOG("MainQuanziHuati", ">>>>>>++++++type =="+ type);
					if (type == 3) {
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							for(int i=0;i<quanziHuatiMessageTempArrayList.size();i++){
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
								if(quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 8){
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD>>>>>>");
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage =="+ quanziHuatiMessage.getAdIdol());
									quanziHuatiMessageTempArrayList.remove(i);
								}
							}
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							for(int i=0;i<quanziHuatiMessageTempArrayList.size();i++){
								QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
								if(quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 9){
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD_MULTI>>>>>>");
									Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage =="+ quanziHuatiMessage.getAdIdol());
									quanziHuatiMessageTempArrayList.remove(i);
								}
							}
						}
						if(quanziHuatiMessageArrayList != null){
							quanziHuatiMessageArrayList.clear();
						}
						if(quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0){
							for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
								quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
							}
						}
						mainQuanziHuatiAdapter.setOrder(order);
						mainQuanziHuatiAdapter.setSysTime(sysTime);
						mainQuanziHuatiAdapter.setContainTopData(containTopData);
						mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
						mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
						refreshTextView.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						listView.setSelection(0);
						pullToRefreshListView.onRefreshComplete();
					}
				}
			}else if(intent.getAction().equals("idol_main_quanzi_huati_refresh")){
				Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_MAIN_QUANZI_HUATI_REFRESH>>>>>>");
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					page = 1;
					currentMode = 11;
					startInitQuanziDataTask(currentMode,qzid);
				}
			}else if(intent.getAction().equals("idol_main_quanzi_huati_shield")){
				Logger.LOG("MainQuanziHuati", ">>>>>>++++++ IDOL_MAIN_QUANZI_HUATI_SHIELD>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuati", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD bundleExtra != null>>>>>>");
					// This local shadows the field and is only logged.
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG("MainQuanziHuati", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid =="
							+ qzid);
					Logger.LOG("MainQuanziHuati", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid =="
							+ messageid);
					if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
						for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++){
							QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
							if (quanziHuatiMessage != null 
									&& quanziHuatiMessage.get_id() != null
									&& quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)){
								quanziHuatiMessage.setIsBanned("true");
							}
						}
					}
					// The flag sits on objects the temp list also holds, so it survives a rebuild
					// from the temp list. The cache is not rewritten.
					if(mainQuanziHuatiAdapter != null){
						mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
						mainQuanziHuatiAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
}

package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentHomepageListResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Subscribe detail screen: shows a subscribe message with its comments and handles
 * publishing, replying to and deleting comments.
 */
public class MainFragmentMainsubscribeDetail extends BaseActivity {

	private Context context;

	/** message id**/
	private String subscribeDetailId;
	private IdolsubscribeDetail idolsubscribeDetail;
	private GetMainFragmentsubscribeDetailcommentHomepageListResponse commentResponse;
	private LinearLayout actionBarShareLinearLayout;
	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;
	private MainFragmentMainsubscribeDetailAdapter mainFragmentMainsubscribeAdapter;
	private ImageManager imageManager;
	private LinearLayout publishcommentLinearLayout;
	private LinearLayout publishPhotoLinearLayout;
	private EditText commentEditText;
	private ImageView sendcommentImageView;
	private LinearLayout addPhotoLinearLayout;
	/**
	 * True while the soft keyboard is closed; the publish and reply steps close it only when this
	 * is false.
	 */
	private boolean keyboardHide = true;
	/**
	 * True while the first comment load runs; 144841 and 144847 clear it, and 10484 reads it to
	 * choose how to rebuild.
	 */
	private boolean onInitcomment = false;
	/**
	 * Cleared whenever a load finishes or fails.
	 */
	private boolean onLoadMore = false;
	/**
	 * When set, the list scrolls to the first comment after a rebuild, only in mode 10.
	 */
	private boolean forceJumpcomment;
	/**
	 * Ids of the comment and reply targeted by the next reply; both are reset once a reply fails.
	 */
	private String commentid = "";
	private String recommentid = "";
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	/**
	 * Photos shown in the strip under the input; it is refilled from publishPhotoItemArrayListTemp
	 * in 1018.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private ImageView refreshImageView;
	/**
	 * publishMode: 18011发表评论
	 */
	private int publishMode = 18011;
	/**
	 * Comment list mode passed to the comment load; the jump to comments happens only in mode 10.
	 */
	private int currentMode = 10;
	/**
	 * Comment page, starting at 1; it drops by one after each failed or empty load-more.
	 */
	private int page = 1;
	/**
	 * Total comment count handed to the adapter; it goes up by one for each comment published
	 * here.
	 */
	private int allcount;
	private String sysTime;
	/**
	 * Shown list: a copy of idolsubscribeArrayListTemp, cleared and refilled on every rebuild.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayList = new ArrayList<IdolsubscribeDetail>();
	/**
	 * Working list: detail row, placeholders and comment rows are changed here first.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<IdolsubscribeDetail>();
	private MainFragmentMainsubscribeDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	private MainFragmentMainsubscribeDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private MainFragmentMainsubscribeDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	/**
	 * Highest floor known; each comment published here takes the next one.
	 */
	private int maxUserFloor = 0;
	private int screenFrom;
	/**
	 * Carries the delayed steps posted below, such as 17884, 17886 and 174848.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Runs every step of this screen by msg.what: publishing goes 17887 then 17884, replying goes
	 * 17889 then 17886, and a detail load goes 10483, then the comment load, then 174848.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// Publish step one: close the keyboard if it is open, then post the same payload as 17884
		// after 480 ms.
		case 17887: {
			Logger.LOG("MainFragmentMainsubscribeDetail",
					">>>>++++++关闭软键盘 close_input_method_before_publish_comment>>>>"
					);
			if (!keyboardHide) {
				this.closeInputMethod(commentEditText);
			}
			String messageid = msg.getData().getString("messageid");
			String commentid = msg.getData().getString("commentid");
			String text = msg.getData().getString("text");
			ArrayList<HorizontalPhoto> publishPhotoItemArrayList = msg
					.getData().getParcelableArrayList(
							"publishPhotoItemArrayList");

			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + text);
			Logger.LOG("MainFragmentMainsubscribeDetail",
					">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList);

			// Publish once the soft keyboard has had time to close
			Message newmsg = Message.obtain();
			newmsg.what = 17884;
			// The payload is copied into a fresh Bundle and Message because the incoming message
			// is recycled by the looper once this handler returns and cannot be sent again.
			Bundle bundle = new Bundle();
			bundle.putString("messageid", messageid);
			bundle.putString("commentid", commentid);
			bundle.putString("text", text);
			bundle.putParcelableArrayList("publishPhotoItemArrayList",
					publishPhotoItemArrayList);
			newmsg.setData(bundle);
			handler.sendMessageDelayed(newmsg, 480);
			break;
		}
		// Reply step one: close the keyboard if it is open, then post 17886 after 480 ms, which
		// sends the reply.
		case 17889: {
			Logger.LOG("MainFragmentMainsubscribeDetail",
					">>>>++++++关闭软键盘 close_input_method_before_publish_recomment>>>>"
					);
			if (!keyboardHide) {
				this.closeInputMethod(commentEditText);
			}
			String messageid1 = msg.getData().getString("messageid");
			String commentid1 = msg.getData().getString("commentid");
			String recommentid = msg.getData().getString("recommentid");
			String textrecomment = msg.getData().getString("text");
			int recommentuserFloor = msg.getData().getInt("recommentuserFloor");

			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid1);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid1);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentid ==" + recommentid);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + textrecomment);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentuserFloor ==" + recommentuserFloor);

			Message newmsg1 = Message.obtain();
			newmsg1.what = 17886;
			Bundle bundle1 = new Bundle();
			bundle1.putString("messageid", messageid1);
			bundle1.putString("commentid", commentid1);
			bundle1.putString("recommentid", recommentid);
			// The reply text is read from the input box at this moment, not from the "text" entry
			// of the incoming bundle, so what is sent is whatever the box holds when 17889 runs.
			bundle1.putString("text", commentEditText.getText().toString());
			bundle1.putInt("recommentuserFloor", recommentuserFloor);
			newmsg1.setData(bundle1);
			handler.sendMessageDelayed(newmsg1, 480);
			break;
		}
		// Publish step two: the comment is added to the list at once from local data, without
		// waiting for the server list.
		case 17884: {
			Logger
					.LOG("MainFragmentMainsubscribeDetail",
							">>>>>>++++++发布假评论>>>>");
			String messageid2 = msg.getData().getString("messageid");
			String commentid2 = msg.getData().getString("commentid");
			String text2 = msg.getData().getString("text");
			ArrayList<HorizontalPhoto> publishPhotoItemArrayList2 = msg
					.getData().getParcelableArrayList(
							"publishPhotoItemArrayList");

			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid2);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid2);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + text2);
			Logger.LOG("MainFragmentMainsubscribeDetail",
					">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList2);

			// Show the just published comment locally, built from the current user's profile
			maxUserFloor = maxUserFloor + 1;
			QuanziHuatiMessagecomment messagecomment = new QuanziHuatiMessagecomment();
			messagecomment.set_id(commentid2);
			messagecomment.setIstop(0);

			messagecomment.setItemType(4);
			messagecomment.setStatus(10071);
			messagecomment.setMessageid(messageid2);
			long publishTime = System.currentTimeMillis();
			messagecomment.setPublic_time(String.valueOf(publishTime));
			messagecomment.setText(text2);
			messagecomment.setUserFloor(maxUserFloor);
			messagecomment.setUserid(UserParamSharedPreference.getInstance()
					.getUserId(context));
			UserInfo user = new UserInfo();
			user.set_id(UserParamSharedPreference.getInstance().getUserId(
					context));
			ImgItem image = new ImgItem();
			image.setThumbnail_pic(UserParamSharedPreference.getInstance()
					.getUserHeadThumbnailUrl(context));
			image.setMiddle_pic(UserParamSharedPreference.getInstance()
					.getUserHeadMiddleUrl(context));
			image.setOrigin_pic(UserParamSharedPreference.getInstance()
					.getUserHeadOriginUrl(context));
			user.setImage(image);
			user.setNickname(UserParamSharedPreference.getInstance()
					.getNickName(context));
			user.setVerify(UserParamSharedPreference.getInstance().getVerify(
					context));
			user.setVerify_info(UserParamSharedPreference.getInstance()
					.getVerifyInfo(context));
			user.setWeibo_url(UserParamSharedPreference.getInstance()
					.getWeiboUrl(context));
			user.setScore(UserParamSharedPreference.getInstance().getScore(
					context));
			user.setLevel(UserParamSharedPreference.getInstance()
					.getLevel(context));
			user.setLevel_img(UserParamSharedPreference.getInstance()
					.getLevelImg(context));
			user.setIs_vip(UserParamSharedPreference.getInstance()
					.getUserIsVip(context));
			user.setVip_expire_time(UserParamSharedPreference.getInstance()
					.getUserVipExpireTime(context));
			user.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
			messagecomment.setUserinfo(user);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList2.size());
			if (publishPhotoItemArrayList2 != null
					&& publishPhotoItemArrayList2.size() > 0) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");

				ImgItemwithId[] publishImages = new ImgItemwithId[publishPhotoItemArrayList2
						.size()];
				for (int i = 0; i < publishPhotoItemArrayList2.size(); i++) {
					ImgItemwithId image2 = new ImgItemwithId();
					// Image ids are only the position in the picked list, "0", "1" and so on.
					image2.set_id("" + i);
					HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList2
							.get(i);
					// A photo without a URL leaves its slot null, so the array keeps the list's
					// length, e.g. three photos with the second missing a URL give [0, null, 2].
					if (horizontalPhoto != null
							&& horizontalPhoto.getImage_url() != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
						ImgItem image3 = new ImgItem();
						image3.setThumbnail_pic(horizontalPhoto.getImage_url());
						image3.setMiddle_pic(horizontalPhoto.getImage_url());
						image3.setOrigin_pic(horizontalPhoto.getImage_url());
						image2.setImg_url(image3);
						publishImages[i] = image2;
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
					}
				}
				messagecomment.setImages(publishImages);
			} else {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
			}
			// The total count goes up at once so the adapter shows the new comment in the count
			// before any reload.
			allcount = allcount + 1;
			// Placeholder rows only make sense while there are no comments: type 8 is the "no
			// comment" item and type 7 is the blank area added when the detail loads.
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
					if (idolsubscribeDetail.getItemsubscribeType() == 8) {
						idolsubscribeArrayListTemp.remove(i);
					}
				}
			}
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
					if (idolsubscribeDetail.getItemsubscribeType() == 7) {
						idolsubscribeArrayListTemp.remove(i);
					}
				}
			}
			boolean containLatestcomment = false;
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
					if (idolsubscribeDetail != null) {
						if (idolsubscribeDetail.getItemsubscribeType() == 5) {
							containLatestcomment = true;
						}
					}
				}
			}
			// Type 5 is a header row holding a comment; it is added only when the list has none,
			// and always ahead of the comment row added next.
			if (containLatestcomment) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containLatestcomment>>>>>>");
			} else {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++!containLatestcomment>>>>>>");
				if (idolsubscribeArrayListTemp != null
						&& idolsubscribeArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
						if (idolsubscribeDetail.getItemsubscribeType() == 5) {
							idolsubscribeArrayListTemp.remove(i);
						}
					}
				}
				IdolsubscribeDetail maxFloorCommentTitle = new IdolsubscribeDetail();
				maxFloorCommentTitle.setItemsubscribeType(5);
				maxFloorCommentTitle.setComment(messagecomment);
				idolsubscribeArrayListTemp.add(maxFloorCommentTitle);
			}
			// Type 6 is a comment row; the new comment is appended, so it shows at the end of the
			// list.
			IdolsubscribeDetail commentItem = new IdolsubscribeDetail();
			commentItem.setItemsubscribeType(6);
			commentItem.setComment(messagecomment);
			idolsubscribeArrayListTemp.add(commentItem);

			// The adapter list is never edited in place: it is cleared and refilled from the
			// working list, so every change goes to the working list first.
			if (idolsubscribeArrayList != null
					&& idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp
							.get(i));
				}
			}

			this.mainFragmentMainsubscribeAdapter
					.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
			this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
			this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			// The position equals the item count, the end of the list, so the new comment comes
			// into view.
			listView.setSelection(idolsubscribeArrayListTemp.size());
			pullToRefreshListView.onRefreshComplete();
			commentEditText.setText("");
			publishPhotoLinearLayout.setVisibility(View.GONE);
			// The input is emptied on the next line, so the send button goes back to its disabled
			// icon.
			imageManager
					.cacheResourceImage(
							new ImageWrapper(
									(ImageView) sendcommentImageView),
							R.drawable.ic_navbar_send_disabled);
			// Both photo lists are emptied and the strip is redrawn so the next comment starts
			// with no photos.
			if (publishPhotoItemArrayListTemp != null
					&& publishPhotoItemArrayListTemp.size() > 0) {
				publishPhotoItemArrayListTemp.clear();
			}
			if (publishPhotoItemArrayList != null
					&& publishPhotoItemArrayList.size() > 0) {
				publishPhotoItemArrayList.clear();
			}
			this.mainQuanziHuatiDetailHorizontalListAdapter
					.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			this.mainQuanziHuatiDetailHorizontalListAdapter
					.notifyDataSetChanged();
			break;
		}
		case 17886: {
			String messageid3 = msg.getData().getString("messageid");
			String commentid3 = msg.getData().getString("commentid");
			String recommentid3 = msg.getData().getString("recommentid");
			String recommenttext = msg.getData().getString("text");
			int recommentFloor = msg.getData().getInt("recommentuserFloor");

			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid3);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid3);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentid ==" + recommentid3);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + recommenttext);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentuserFloor ==" + recommentFloor);

			this.startQuanziHuatiRecommentMessagecommitDataTask(messageid3,
					commentid3, recommentid3, recommenttext, recommentFloor);
			break;
		}
		case 17441:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		case 10417:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>++++++++分类未阅读数量>>>>");
			IdolUtil.updateMainTabnotice();
			break;
		// The shown photo list is refilled as a copy of the temporary one and handed to the strip
		// adapter.
		case 1018:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++更新圈子话题评论图片>>>>");
			if (publishPhotoItemArrayList != null
					&& publishPhotoItemArrayList.size() > 0) {
				publishPhotoItemArrayList.clear();
			}
			for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
				publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp
						.get(i));
			}
			this.mainQuanziHuatiDetailHorizontalListAdapter
					.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			this.mainQuanziHuatiDetailHorizontalListAdapter
					.notifyDataSetChanged();
			break;
		// The detail has loaded: the list becomes the detail plus a blank area, then the comment
		// load starts with currentMode.
		case 10483: {
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++INIT_IDOL_SUBSCRIBE_DATA_DONE>>>>");
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() != 0) {
				idolsubscribeArrayListTemp.clear();
			}
			// Pick the list item type that matches the detail's content
			if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getJump_type() == 2) {
				idolsubscribeDetail.setItemsubscribeType(9);
			}else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getMix_pics() != null
					&& idolsubscribeDetail.getMix_pics().length > 0
					&& idolsubscribeDetail.getMix_pics()[0] != null
					&& !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0]
							.getIs_video())
					) {
				Logger
						.LOG("MainFragmentMainsubscribeDetail",
								">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
				idolsubscribeDetail.setItemsubscribeType(10);
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getVideo() != null
					&& idolsubscribeDetail.getVideo().get_id() != null
					&& !idolsubscribeDetail.getVideo().get_id()
							.equalsIgnoreCase("")
					&& !idolsubscribeDetail.getVideo().get_id()
							.equalsIgnoreCase("null")) {
				Logger
						.LOG("MainFragmentMainsubscribeDetail",
								">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
				idolsubscribeDetail.setItemsubscribeType(3);
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getImages() != null
					&& idolsubscribeDetail.getImages().length > 1) {
				idolsubscribeDetail.setItemsubscribeType(2);
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getImages() != null
					&& idolsubscribeDetail.getImages().length == 1) {
				if (idolsubscribeDetail.getImages()[0] != null
						&& idolsubscribeDetail.getImages()[0].getImg_url() != null
						&& idolsubscribeDetail.getImages()[0].getImg_url()
								.getMiddle_pic() != null) {
					idolsubscribeDetail.setItemsubscribeType(1);
				} else {
					idolsubscribeDetail.setItemsubscribeType(0);
				}
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getText() != null) {
				idolsubscribeDetail.setItemsubscribeType(0);
			}
			idolsubscribeArrayListTemp.add(idolsubscribeDetail);
			IdolsubscribeDetail blankArea = new IdolsubscribeDetail();
			blankArea.setItemsubscribeType(7);
			idolsubscribeArrayListTemp.add(blankArea);
			// Only pull-down is allowed until comments arrive; 174841 and 174848 switch to both
			// directions so load-more works.
			pullToRefreshListView
					.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			if (idolsubscribeArrayList != null
					&& idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp
							.get(i));
				}
			}

			this.mainFragmentMainsubscribeAdapter
					.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
			this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
			this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getShare_url() != null
					&& !idolsubscribeDetail.getShare_url().equalsIgnoreCase("")
					&& !idolsubscribeDetail.getShare_url().equalsIgnoreCase(
							"null")) {
				actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
			} else {
				actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
			}
			this.startInitcommentHomepageDataListTask(currentMode,
					subscribeDetailId);
			break;
		}
		// Comments loaded: 174848 rebuilds the list; onInitcomment is cleared here so a later
		// 10484 takes the rebuild path.
		case 144841:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++INIT_COMMENT_DATA_DONE>>>>");
			handler.sendEmptyMessage(174848);
			IdolUtilstatistical.sensorSubscribeDetail(idolsubscribeDetail, screenFrom);
			onInitcomment = false;
			break;
		// Comment load failed: the list becomes the detail plus the "no comment" item, then 174848
		// rebuilds it the same way as on success.
		case 144847: {
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++INIT_COMMENT_DATA_FAIL>>>>");
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() != 0) {
				idolsubscribeArrayListTemp.clear();
			}
			if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getJump_type() == 2) {
				idolsubscribeDetail.setItemsubscribeType(9);
			}else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getMix_pics() != null
					&& idolsubscribeDetail.getMix_pics().length > 0
					&& idolsubscribeDetail.getMix_pics()[0] != null
					&& !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0]
							.getIs_video())
					) {
				Logger
						.LOG("MainFragmentMainsubscribeDetail",
								">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
				idolsubscribeDetail.setItemsubscribeType(10);
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getVideo() != null
					&& idolsubscribeDetail.getVideo().get_id() != null
					&& !idolsubscribeDetail.getVideo().get_id()
							.equalsIgnoreCase("")
					&& !idolsubscribeDetail.getVideo().get_id()
							.equalsIgnoreCase("null")) {
				Logger
						.LOG("MainFragmentMainsubscribeDetail",
								">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
				idolsubscribeDetail.setItemsubscribeType(3);
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getImages() != null
					&& idolsubscribeDetail.getImages().length > 1) {
				idolsubscribeDetail.setItemsubscribeType(2);
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getImages() != null
					&& idolsubscribeDetail.getImages().length == 1) {
				if (idolsubscribeDetail.getImages()[0] != null
						&& idolsubscribeDetail.getImages()[0].getImg_url() != null
						&& idolsubscribeDetail.getImages()[0].getImg_url()
								.getMiddle_pic() != null) {
					idolsubscribeDetail.setItemsubscribeType(1);
				} else {
					idolsubscribeDetail.setItemsubscribeType(0);
				}
			} else if (idolsubscribeDetail != null
					&& idolsubscribeDetail.getText() != null) {
				idolsubscribeDetail.setItemsubscribeType(0);
			}
			idolsubscribeArrayListTemp.add(idolsubscribeDetail);
			IdolsubscribeDetail noneCommentView = new IdolsubscribeDetail();
			noneCommentView.setItemsubscribeType(8);
			idolsubscribeArrayListTemp.add(noneCommentView);

			handler.sendEmptyMessage(174848);
			IdolUtilstatistical.sensorSubscribeDetail(idolsubscribeDetail, screenFrom);
			// SENSORS
			try {
				Map<String, Object> properties = new HashMap<String, Object>();
				if (idolsubscribeDetail != null) {
					properties.put("sub_message_id", idolsubscribeDetail.get_id());
				} else {
					properties.put("sub_message_id", "");
				}
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getTheme() != null
						&& idolsubscribeDetail.getTheme().getStarinfo() != null
						&& idolsubscribeDetail.getTheme().getStarinfo()
								.getName() != null
						&& !idolsubscribeDetail.getTheme().getStarinfo()
								.getName().equalsIgnoreCase("")
						&& !idolsubscribeDetail.getTheme().getStarinfo()
								.getName().equalsIgnoreCase("null")) {
					properties.put("star_name", idolsubscribeDetail.getTheme()
							.getStarinfo().getName());
				} else {
					properties.put("star_name", "");
				}
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getTheme() != null
						&& idolsubscribeDetail.getTheme().getStarinfo() != null
						&& idolsubscribeDetail.getTheme().getStarinfo()
								.getSid() != 0) {
					properties.put("star_id", idolsubscribeDetail.getTheme()
							.getStarinfo().getSid() + "");
				} else {
					properties.put("star_id", "0");
				}
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getTheme() != null) {
					// The fallback text is used only when there is no theme; a theme without a
					// title reports null.
					properties.put("sub_theme_name", idolsubscribeDetail
							.getTheme().getTitle());
				} else {
					properties.put("sub_theme_name", "无");
				}
				if (idolsubscribeDetail != null) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++SensorsDataAPI idolsubscribeDetail.getTheme =="+idolsubscribeDetail.getTheme());
				}
				// public_time is parsed as milliseconds; if it is not a number, the exception is
				// caught below and the whole report is skipped, while the screen is not affected.
				if (idolsubscribeDetail != null && idolsubscribeDetail.getPublic_time() != null && !idolsubscribeDetail.getPublic_time().equalsIgnoreCase("")&& !idolsubscribeDetail.getPublic_time().equalsIgnoreCase("null")) {
					properties.put("public_time_str", StringUtil.longToDateFormater27(Long.parseLong(idolsubscribeDetail.getPublic_time())));
				} else{
					properties.put("public_time_str", "");
				}
				ReportApi.mtaRequst(properties, "MainFragmentMainsubscribeDetail");
			} catch (Exception e) {
				e.printStackTrace();
			}
			onInitcomment = false;
			break;
		}
		// Load-more done: the working list already holds the new rows; it is only copied to the
		// adapter here.
		case 174841:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++LOAD_MORE_COMMENT_DATA_DONE>>>>");
			pullToRefreshListView
					.setMode(PullToRefreshBase.Mode.BOTH);
			if (idolsubscribeArrayList != null
					&& idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp
							.get(i));
				}
			}

			this.mainFragmentMainsubscribeAdapter
					.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
			this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
			this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			break;
		case 174847:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++LOAD_MORE_COMMENT_DATA_FAIL>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		// Rebuilds the shown list from the working list after the comments load or fail.
		case 174848: {
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE>>>>");
			// Drop the first detail item found; it is put back freshly classified at the top
			boolean containDetail = false;
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					IdolsubscribeDetail detail = idolsubscribeArrayListTemp.get(i);
					if (detail != null
							&& (detail.getItemsubscribeType() == 9
							|| detail.getItemsubscribeType() == 10
							|| detail.getItemsubscribeType() == 3
							|| detail.getItemsubscribeType() == 2
							|| detail.getItemsubscribeType() == 1
							|| detail.getItemsubscribeType() == 0)) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE idolsubscribeDetail++++>>>>"+detail);
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE IdolsubscribeDetail response.getText=="+detail.getText());
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE MainFragmentMainsubscribeDetail.this.idolsubscribeDetail++++>>>>"+MainFragmentMainsubscribeDetail.this.idolsubscribeDetail);
						if(MainFragmentMainsubscribeDetail.this.idolsubscribeDetail!=null){
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE IdolsubscribeDetail response.getText=="+MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getText());
						}
						idolsubscribeArrayListTemp.remove(i);
						containDetail = true;
						break;
					}
				}
			}
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE containDetail++++>>>>"+containDetail);
			// If no detail row was found, nothing is inserted and the list is shown without the
			// detail.
			if (containDetail) {
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getJump_type() == 2) {
					idolsubscribeDetail.setItemsubscribeType(9);
				}else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getMix_pics() != null
						&& idolsubscribeDetail.getMix_pics().length > 0
						&& idolsubscribeDetail.getMix_pics()[0] != null
						&& !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0]
								.getIs_video())
						) {
					Logger
							.LOG("MainFragmentMainsubscribeDetail",
									">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
					idolsubscribeDetail.setItemsubscribeType(10);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getVideo() != null
						&& idolsubscribeDetail.getVideo().get_id() != null
						&& !idolsubscribeDetail.getVideo().get_id()
								.equalsIgnoreCase("")
						&& !idolsubscribeDetail.getVideo().get_id()
								.equalsIgnoreCase("null")) {
					Logger
							.LOG("MainFragmentMainsubscribeDetail",
									">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
					idolsubscribeDetail.setItemsubscribeType(3);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getImages() != null
						&& idolsubscribeDetail.getImages().length > 1) {
					idolsubscribeDetail.setItemsubscribeType(2);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getImages() != null
						&& idolsubscribeDetail.getImages().length == 1) {
					if (idolsubscribeDetail.getImages()[0] != null
							&& idolsubscribeDetail.getImages()[0].getImg_url() != null
							&& idolsubscribeDetail.getImages()[0].getImg_url()
									.getMiddle_pic() != null) {
						idolsubscribeDetail.setItemsubscribeType(1);
					} else {
						idolsubscribeDetail.setItemsubscribeType(0);
					}
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getText() != null) {
					idolsubscribeDetail.setItemsubscribeType(0);
				}
				// The detail goes back at index 0 so it stays the first row whatever the comment
				// rows hold.
				idolsubscribeArrayListTemp.add(0, idolsubscribeDetail);
			}
			pullToRefreshListView
					.setMode(PullToRefreshBase.Mode.BOTH);
			if (idolsubscribeArrayList != null
					&& idolsubscribeArrayList.size() != 0) {
				idolsubscribeArrayList.clear();
			}
			if (idolsubscribeArrayListTemp != null
					&& idolsubscribeArrayListTemp.size() > 0) {
				for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
					idolsubscribeArrayList.add(idolsubscribeArrayListTemp
							.get(i));
				}
			}

			this.mainFragmentMainsubscribeAdapter
					.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
			this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
			this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
			this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			if (currentMode == 10 && forceJumpcomment) {
				// Scroll to the first comment (or the "no comment" item)
				int idolcommentPosition = 0;
				if (idolsubscribeArrayList != null
						&& idolsubscribeArrayList.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
						IdolsubscribeDetail detail = idolsubscribeArrayList.get(i);
						if (detail != null
								&& (detail.getItemsubscribeType() == 8
								|| detail.getItemsubscribeType() == 6)) {
							idolcommentPosition = i;
							break;
						}
					}
				}
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolcommentPosition ==" + idolcommentPosition);
				listView.setSelection(idolcommentPosition);
			}
			onLoadMore = false;
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			break;
		}
		// Load-more failures keep the list and step page back by one, e.g. 3 to 2, so the page
		// that failed is requested again next time.
		case 1008:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page--;
			break;
		case 1087:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					this.getResources().getString(
							R.string.idol_load_more_network_error));
			onLoadMore = false;
			page--;
			break;
		case 1069:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper
					.ToastMessage(
							context,
							this.getResources()
									.getString(
											R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			page--;
			break;
		// First-load failures turn off pulling and show the empty view with an error image and
		// text instead of the list.
		case 1077:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_access_data_error));
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		case 1014:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		case 1089:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView
					.setText(context
							.getResources()
							.getString(
									R.string.idol_on_network_timeout_error_click_to_retry));
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			onLoadMore = false;
			break;
		// Pull-to-refresh failures keep the current list and page and only stop the refresh.
		case 1037:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>+++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		case 1047:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper
					.ToastMessage(
							context,
							this.getResources()
									.getString(
											R.string.idol_on_refresh_network_error));
			onLoadMore = false;
			break;
		case 1068:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper
					.ToastMessage(
							context,
							this.getResources()
									.getString(
											R.string.idol_on_network_timeout_error_retry_later));
			onLoadMore = false;
			break;
		// The detail was refreshed. While the first comment load is still running, only the detail
		// and a blank area are shown; otherwise the detail is put back and the last comment
		// response is applied again.
		case 10484: {
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE ++++>>>>");
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE onInitcomment++++>>>>"+onInitcomment);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE MainFragmentMainsubscribeDetail.this.idolsubscribeDetail++++>>>>"+MainFragmentMainsubscribeDetail.this.idolsubscribeDetail);
			if(MainFragmentMainsubscribeDetail.this.idolsubscribeDetail!=null){
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE IdolsubscribeDetail response.getText=="+MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getText());
			}
			if(onInitcomment){
				// This list is local and hides the field of the same name, so the working list is
				// not touched in this branch and the adapter ends up with only the detail and the
				// blank area.
				ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<IdolsubscribeDetail>();

				IdolsubscribeDetail idolsubscribeDetail = MainFragmentMainsubscribeDetail.this.idolsubscribeDetail;
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getJump_type() == 2) {
					idolsubscribeDetail.setItemsubscribeType(9);
				}else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getMix_pics() != null
						&& idolsubscribeDetail.getMix_pics().length > 0
						&& idolsubscribeDetail.getMix_pics()[0] != null
						&& !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0]
								.getIs_video())
						) {
					Logger
							.LOG("MainFragmentMainsubscribeDetail",
									">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
					idolsubscribeDetail.setItemsubscribeType(10);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getVideo() != null
						&& idolsubscribeDetail.getVideo().get_id() != null
						&& !idolsubscribeDetail.getVideo().get_id()
								.equalsIgnoreCase("")
						&& !idolsubscribeDetail.getVideo().get_id()
								.equalsIgnoreCase("null")) {
					Logger
							.LOG("MainFragmentMainsubscribeDetail",
									">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
					idolsubscribeDetail.setItemsubscribeType(3);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getImages() != null
						&& idolsubscribeDetail.getImages().length > 1) {
					idolsubscribeDetail.setItemsubscribeType(2);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getImages() != null
						&& idolsubscribeDetail.getImages().length == 1) {
					if (idolsubscribeDetail.getImages()[0] != null
							&& idolsubscribeDetail.getImages()[0].getImg_url() != null
							&& idolsubscribeDetail.getImages()[0].getImg_url()
									.getMiddle_pic() != null) {
						idolsubscribeDetail.setItemsubscribeType(1);
					} else {
						idolsubscribeDetail.setItemsubscribeType(0);
					}
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getText() != null) {
					idolsubscribeDetail.setItemsubscribeType(0);
				}
				idolsubscribeArrayListTemp.add(idolsubscribeDetail);
				IdolsubscribeDetail blankArea = new IdolsubscribeDetail();
				blankArea.setItemsubscribeType(7);
				idolsubscribeArrayListTemp.add(blankArea);
				pullToRefreshListView
						.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if (idolsubscribeArrayList != null
						&& idolsubscribeArrayList.size() != 0) {
					idolsubscribeArrayList.clear();
				}
				if (idolsubscribeArrayListTemp != null
						&& idolsubscribeArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						idolsubscribeArrayList.add(idolsubscribeArrayListTemp
								.get(i));
					}
				}

				this.mainFragmentMainsubscribeAdapter
						.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
				this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
				this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getShare_url() != null
						&& !idolsubscribeDetail.getShare_url().equalsIgnoreCase("")
						&& !idolsubscribeDetail.getShare_url().equalsIgnoreCase(
								"null")) {
					actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
				} else {
					actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
				}
			}else{
				if (idolsubscribeArrayListTemp != null
						&& idolsubscribeArrayListTemp.size() > 0) {
					idolsubscribeArrayListTemp.clear();
				}
				IdolsubscribeDetail idolsubscribeDetail = MainFragmentMainsubscribeDetail.this.idolsubscribeDetail;
				if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getJump_type() == 2) {
					idolsubscribeDetail.setItemsubscribeType(9);
				}else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getMix_pics() != null
						&& idolsubscribeDetail.getMix_pics().length > 0
						&& idolsubscribeDetail.getMix_pics()[0] != null
						&& !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0]
								.getIs_video())
						) {
					Logger
							.LOG("MainFragmentMainsubscribeDetail",
									">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
					idolsubscribeDetail.setItemsubscribeType(10);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getVideo() != null
						&& idolsubscribeDetail.getVideo().get_id() != null
						&& !idolsubscribeDetail.getVideo().get_id()
								.equalsIgnoreCase("")
						&& !idolsubscribeDetail.getVideo().get_id()
								.equalsIgnoreCase("null")) {
					Logger
							.LOG("MainFragmentMainsubscribeDetail",
									">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
					idolsubscribeDetail.setItemsubscribeType(3);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getImages() != null
						&& idolsubscribeDetail.getImages().length > 1) {
					idolsubscribeDetail.setItemsubscribeType(2);
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getImages() != null
						&& idolsubscribeDetail.getImages().length == 1) {
					if (idolsubscribeDetail.getImages()[0] != null
							&& idolsubscribeDetail.getImages()[0].getImg_url() != null
							&& idolsubscribeDetail.getImages()[0].getImg_url()
									.getMiddle_pic() != null) {
						idolsubscribeDetail.setItemsubscribeType(1);
					} else {
						idolsubscribeDetail.setItemsubscribeType(0);
					}
				} else if (idolsubscribeDetail != null
						&& idolsubscribeDetail.getText() != null) {
					idolsubscribeDetail.setItemsubscribeType(0);
				}
				idolsubscribeArrayListTemp.add(idolsubscribeDetail);
				// Hands the last stored comment response back so the comment rows are rebuilt
				// after the detail.
				delDetailcommentResponse(commentResponse);
			}
			break;
		}
		// Image compression is done, so the overlay and the progress dialog are hidden.
		case 148178:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++图片压缩完成>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			mainQuanziHuatiDetailPublishIngDialog.dismiss();
			break;
		case 178173:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++隐藏载入Progressbar>>>>");
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		case 178174:
			Logger.LOG("MainFragmentMainsubscribeDetail",
					">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
			mainQuanziHuatiDetailPublishFinishDialog.dismiss();
			break;
		case 178176:
			Logger.LOG("MainFragmentMainsubscribeDetail",
					">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
			mainQuanziHuatiDetailPublishFailDialog.dismiss();
			break;
		// Reply sent: opens the reply screen for that comment and floor, then resets the form to
		// plain comment mode (18011).
		case 168177: {
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++回复圈子评论成功>>>>>>");
			String commentid2 = msg.getData().getString("commentid");
			int userFloor = msg.getData().getInt("userFloor");

			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid2);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userFloor ==" + userFloor);

			Intent intent = new Intent();
			intent.setClass(MainFragmentMainsubscribeDetail.this,
					MainQuanziHuatiReply.class);
			Bundle bundle2 = new Bundle();
			bundle2.putInt("from", 170009);
			bundle2.putString("qzid", "55ec0447cd4e7079438b45c6");
			bundle2.putString("messageid", subscribeDetailId);
			bundle2.putString("commentid", commentid2);
			bundle2.putInt("userFloor", userFloor);
			intent.putExtras(bundle2);
			this.context.startActivity(intent);
			publishMode = 18011;
			setTransparentBgVisibility(View.INVISIBLE);
			mainQuanziHuatiDetailPublishIngDialog.dismiss();
			commentEditText.setText("");
			// On success only recommentid is cleared and commentid is kept; on failure (168178)
			// both are cleared.
			recommentid = null;
			commentEditText.setHint("我来回复~");
			addPhotoLinearLayout.setVisibility(View.VISIBLE);
			UIHelper
					.ToastMessage(
							this.context,
							this.context
									.getResources()
									.getString(
											R.string.quanzi_huati_recomment_done_tip));
			break;
		}
		case 168178:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++回复圈子评论失败>>>>>>");
			publishMode = 18011;
			setTransparentBgVisibility(View.INVISIBLE);
			mainQuanziHuatiDetailPublishIngDialog.dismiss();
			commentEditText.setText("");
			commentid = null;
			recommentid = null;
			commentEditText.setHint("我来回复~");
			addPhotoLinearLayout.setVisibility(View.VISIBLE);
			UIHelper
					.ToastMessage(
							this.context,
							this.context.getResources().getString(
									R.string.quanzi_huati_recomment_fail_tip));
			break;
		// A successful delete only logs here; the list is not changed by this step.
		case 178177:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论成功>>>>>>");
			break;
		case 178178:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论失败>>>>>>");
			UIHelper
					.ToastMessage(
							this.context,
							this.context.getResources().getString(
									R.string.quanzi_huati_delete_comment_fail_tip));
			break;
		// A successful reply delete only logs here; the list is not changed by this step.
		case 188177:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
			break;
		case 188178:
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
			UIHelper
					.ToastMessage(
							this.context,
							this.context.getResources().getString(
									R.string.quanzi_huati_delete_recomment_fail_tip));
			break;
		default:
			break;
		}
	}

}

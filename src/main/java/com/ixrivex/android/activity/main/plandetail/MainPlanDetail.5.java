package com.ixrivex.android.activity.main.plandetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Topic detail screen with a comment list. Broadcasts drive publishing, deleting, replying,
 * reordering and photo picking, and the list is rebuilt from the comment buffers after each
 * change.
 */
public class MainPlanDetail extends BaseActivity {
	private static final String TAG;
	private Context context;
	private ImageManager imageManager = null;
	private LinearLayout addPhotoLinearLayout;
	private EditText commentEditText;
	private ImageView sendcommentImageView;
	private LinearLayout publishcommentLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private MainPlanDetailAdapter mainPlanDetailAdapter;
	private int currentMode = 10;//圈子话题评论内容模式 - 初始化
	private int publishMode = 18011;//圈子话题评论发布评论
	private int page = 1;
	private boolean onLoadMore = false;
	/**
	 * Decremented, never below 0, when a publish fails, and reset to 0 when the comment order
	 * changes.
	 */
	private int maxUserFloor = 0;
	private RelativeLayout loadingBrightRelativeLayout;
	private LinearLayout loadingDarkLinearLayout;
	private LinearLayout loadingDeleteDarkLinearLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private ImageView refreshBrightImageView;
	private ImageView refreshDarkImageView;
	private TextView progressDarkTextView;
	private ImageView refreshDeleteDarkImageView;
	private ImageView refreshDarkPagejumpImageView;
	private String offset;
	private ImageView refreshImageView;
	/**
	 * Reply target. It is set from the "quanzi_huati_detail_comment_reply" broadcast, while the
	 * locals of the same name in other branches leave it untouched.
	 */
	private String commentid = "";
	private String recommentid = "";
	private String recommentNickname;
	private int recommentuserFloor;

	private ArrayList<MainPlanDetailItem> planDetailItemArrayList = new ArrayList<MainPlanDetailItem>();//业务实体,直接装配到Adapter
	private ArrayList<MainPlanDetailItem> planDetailItemArrayListTemp = new ArrayList<MainPlanDetailItem>();//业务实体容器临时

	/**
	 * Rebuilt from the temp list after each publish or delete, and turned into one type 4 row per
	 * comment.
	 */
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();//假数据

	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();//发布评论的临时照片集合

	private String sysTime;
	
	private MainPlanDetailReplyDialog mainPlanDetailReplyDialog;
	private MainPlanDetailDeletecommentReportDialog mainPlanDetailDeletecommentReportDialog;
	
	private MainPlanDetailShieldReplyDialog mainPlanDetailShieldReplyDialog;
	
	private MainPlanDetailDeleteRecommentDialog mainPlanDetailDeleteRecommentDialog;//删除评论回复
	private MainPlanDetailShieldRecommentDialog mainPlanDetailShieldRecommentDialog;//屏蔽评论回复
	/**
	 * Read when a reply is started on an already focused field, to decide whether the input method
	 * has to be opened.
	 */
	private boolean keyboardHide = true;
	private boolean quanziManager = false;//是否是圈子管理员 - true:是圈子管理员 false:不是圈子管理员
	private LinearLayout transparentLinearLayout;
	/**
	 * Holds one of "time", "time_rev" or "hot", the only values the order-change broadcast
	 * accepts.
	 */
	private String order = "time";
	private StarPlanSingleResponse starPlanSingleResponse;
	private int allcount;
	private int starid;
	private String _id;
	private int typeFeaturedcount;
	private int typeVideocount;
	private int typePhotocount;
	myHandler handler = new myHandler(this);

	// Handles comment reply, report, publish, delete, ordering and photo selection broadcasts.
	class MainReceiver extends BroadcastReceiver {
		
		/**
		 * Dispatches on the intent action. Each branch reads its own extras from the bundle, and
		 * branches that change the list rebuild it and push the full state to the adapter before
		 * notifyDataSetChanged.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
				Logger.LOG(TAG,">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra !=null>>>>>>");
					// These locals hide the activity fields commentid and recommentid. The fields
					// are only written in the "quanzi_huati_detail_comment_reply" branch.
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userId = bundleExtra.getString("userId");
					String userNickname = bundleExtra.getString("userNickname");
					// Bundle.getInt returns 0 when the key is missing, so a sender that leaves out
					// recommentuserFloor passes floor 0 to the dialogs.
					int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");

					Logger.LOG(TAG,">>>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG,">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG(TAG,">>>>>>++++++userId ==" + userId);
					Logger.LOG(TAG,">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG(TAG,">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);

					// The current user's nickname is compared case-insensitively. Tapping one's
					// own comment shows a toast instead of opening a dialog.
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
					} else {
						if(quanziManager){
							Logger.LOG(TAG,">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							// The same fixed qzid string is passed to every dialog and load task
							// in this class.
							mainPlanDetailShieldReplyDialog.setQzid("569793ff7a117399398b46ab");
							mainPlanDetailShieldReplyDialog.setUserid(userId);
							mainPlanDetailShieldReplyDialog.setType("2");
							mainPlanDetailShieldReplyDialog.setCommentid(commentid);
							mainPlanDetailShieldReplyDialog.setRecommentid(recommentid);
							mainPlanDetailShieldReplyDialog.setNickName(userNickname);
							mainPlanDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainPlanDetailShieldReplyDialog.setBlackUserid(userId);
							mainPlanDetailShieldReplyDialog.setSuperadmin(0);
							mainPlanDetailShieldReplyDialog.show();
						}else{
							Logger.LOG(TAG,">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainPlanDetailReplyDialog.setQzid("569793ff7a117399398b46ab");
							mainPlanDetailReplyDialog.setUserid(userId);
							mainPlanDetailReplyDialog.setType("2");
							mainPlanDetailReplyDialog.setCommentid(commentid);
							mainPlanDetailReplyDialog.setRecommentid(recommentid);
							mainPlanDetailReplyDialog.setNickName(userNickname);
							mainPlanDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainPlanDetailReplyDialog.show();
						}
					}
				} else {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")) {
				Logger.LOG(TAG,">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userNickname = bundleExtra.getString("userNickname");
					String userId = bundleExtra.getString("userId");

					Logger.LOG(TAG,">>>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG,">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG(TAG,">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG(TAG,">>>>>>++++++userId ==" + userId);

					// On one's own reply only the delete dialog opens. A manager gets the shield
					// dialog for other users' replies, and anyone else falls through to replying.
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						setTransparentBgVisibility(View.VISIBLE);
						mainPlanDetailDeleteRecommentDialog.setQzid("569793ff7a117399398b46ab");
						mainPlanDetailDeleteRecommentDialog.setCommentid(commentid);
						mainPlanDetailDeleteRecommentDialog.setRecommentid(recommentid);
						mainPlanDetailDeleteRecommentDialog.show();
					} else {
						if(quanziManager){
							Logger.LOG(TAG,">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainPlanDetailShieldRecommentDialog.setQzid("569793ff7a117399398b46ab");
							mainPlanDetailShieldRecommentDialog.setCommentid(commentid);
							mainPlanDetailShieldRecommentDialog.setRecommentid(recommentid);
							mainPlanDetailShieldRecommentDialog.setUserNickname(userNickname);
							mainPlanDetailShieldRecommentDialog.setBlackUserid(userId);
							mainPlanDetailShieldRecommentDialog.setSuperadmin(0);
							mainPlanDetailShieldRecommentDialog.show();
						}else{
							Logger.LOG(TAG,">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							Intent intentQuanziHuatiMessageDetail = new Intent();
							intentQuanziHuatiMessageDetail.setAction("quanzi_huati_detail_comment_reply");
							Bundle bundle = new Bundle();
							bundle.putString("commentid", commentid);
							bundle.putString("recommentid", recommentid);
							bundle.putString("recommentNickname", userNickname);
							intentQuanziHuatiMessageDetail.putExtras(bundle);
							// When a non-manager taps someone else's reply, it is re-sent as
							// "quanzi_huati_detail_comment_reply", which this same receiver
							// handles by setting up the reply input. recommentuserFloor is not put
							// in this bundle, so that handler reads the Bundle.getInt default of
							// 0.
							context.sendBroadcast(intentQuanziHuatiMessageDetail);
						}
					}
				} else {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report")){
				Logger.LOG(TAG,">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra !=null>>>>>>");
					String contentid = bundleExtra.getString("contentid");
					String userId = bundleExtra.getString("userId");

					Logger.LOG(TAG,">>>>>>++++++contentid ==" + contentid);
					Logger.LOG(TAG,">>>>>>++++++userId ==" + userId);

					setTransparentBgVisibility(View.VISIBLE);
					mainPlanDetailDeletecommentReportDialog.setQzid("569793ff7a117399398b46ab");
					mainPlanDetailDeletecommentReportDialog.setUserid(userId);
					mainPlanDetailDeletecommentReportDialog.setType("2");
					mainPlanDetailDeletecommentReportDialog.setCommentid(contentid);
					mainPlanDetailDeletecommentReportDialog.show();
				}else {
					Logger.LOG(TAG,">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")){
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
				// publishMode goes back to its initial value 18011 after any publish result, so a
				// pending reply target does not carry over to the next comment.
				publishMode = 18011;

				Bundle bundle = intent.getExtras();
				String qzid = bundle.getString("qzid");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				String real_commentid = bundle.getString("real_commentid");

				Logger.LOG(TAG,">>>>>>++++++qzid =="+qzid);
				Logger.LOG(TAG,">>>>>>++++++messageid =="+messageid);
				Logger.LOG(TAG,">>>>>>++++++commentid =="+commentid);
				Logger.LOG(TAG,">>>>>>++++++real_commentid =="+real_commentid);

				// messageid must be non-null, non-empty, and not the literal text "null". A
				// broadcast without it changes nothing.
				if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG(TAG,">>>>>>++++++messageid != null>>>>>>");
					// Publish results for other topics are ignored. Matching against _id is
					// case-insensitive.
					if (messageid.equalsIgnoreCase(_id)) {
						Logger.LOG(TAG,">>>>>>++++++当前圈子话题>>>>>>");
						// When a publish finishes, the matching comment is first dropped from the
						// fake list. The same object in quanziHuaticommentMessageTempArrayList is
						// kept, so it stays in place on screen and only has its id and status
						// updated below.
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList
									.get(i);
							Logger.LOG(TAG,">>>>>>++++++删除假数据 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null
								&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG,">>>>>>++++++>>>>>>删除假数据 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}

						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList
									.get(i);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null
									&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG,">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
								Logger.LOG(TAG,">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
								// The temporary commentid is swapped for real_commentid. Later
								// delete and reply broadcasts will then carry the real id, which
								// does not start with "fake_", so deleting this comment will reach
								// the server.
								quanziHuatiMessagecomment.set_id(real_commentid);
								quanziHuatiMessagecomment.setStatus(10074);
							}
						}

						// quanziHuaticommentMessageTempArrayList is the list that collects the
						// comments. quanziHuaticommentMessageArrayList is rebuilt from it after
						// every change and is the one turned into rows.
						if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0){
							quanziHuaticommentMessageArrayList.clear();
						}
						if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
							for (int j = 0; j < quanziHuaticommentMessageTempArrayList.size(); j++) {
								quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(j));
							}
						}
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 1){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 2){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							planDetailItemArrayListTemp.clear();
						}

						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
								containTypecommentTitle = true;
							}
						}
						
						if(!containTypecommentTitle){
							Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						}else{
							Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}	
						
						if(planDetailItemArrayList != null && planDetailItemArrayList.size() != 0){
							planDetailItemArrayList.clear();
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
							}
						}
						
						// planDetailItemArrayListTemp was cleared and refilled just above, so the
						// list passed to the adapter ends up as one type 0 row, one type 3 row,
						// and then one type 4 row wrapping each comment. For example, 5 comments
						// give 7 rows.
						if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								MainPlanDetailItem mainPlanDetailItem = new MainPlanDetailItem();
								mainPlanDetailItem.setItemType(4);
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								mainPlanDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								planDetailItemArrayList.add(mainPlanDetailItem);
							}
						}
						
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
						
						// Any exception while hiding the loading views is only printed.
						// onRefreshComplete below still runs, so the pull-to-refresh header is
						// reset either way.
						try {
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							refreshBrightImageView.clearAnimation();
							refreshBrightImageView.setVisibility(View.INVISIBLE);
							loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.setVisibility(View.INVISIBLE);
							progressDarkTextView.setVisibility(View.INVISIBLE);
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkPagejumpImageView.clearAnimation();
							refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
							refreshDeleteDarkImageView.clearAnimation();
							refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
							loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
					}else{
						Logger.LOG(TAG,">>>>>>++++++非当前圈子话题>>>>>>");
					}
				}else {
					Logger.LOG(TAG,">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
				// The debug broadcasts only log their text and leave the screen unchanged.
				Bundle bundle = intent.getExtras();

				String param = bundle.getString("param");
				Logger.LOG(TAG,">>>>>>++++++param ==" + param);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
				// result debug broadcasts are ignored
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
				Bundle bundle = intent.getExtras();

				String error = bundle.getString("error");
				Logger.LOG(TAG,">>>>>>++++++error ==" + error);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
				publishMode = 18011;
				
				// One floor is taken back for the failed publish, but it is clamped at zero. For
				// example, 3 becomes 2, 1 becomes 0, and 0 stays 0.
				maxUserFloor = maxUserFloor - 1 > 0 ? maxUserFloor - 1 : 0;

				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));

				Bundle bundle = intent.getExtras();
				int error_code = bundle.getInt("error_code");
				String error_description = bundle.getString("error_description");
				String qzid = bundle.getString("qzid");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");

				Logger.LOG(TAG,">>>>>>++++++error_code ==" + error_code);
				Logger.LOG(TAG,">>>>>>++++++error_description ==" + error_description);
				Logger.LOG(TAG,">>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG,">>>>>>++++++messageid ==" + messageid);
				Logger.LOG(TAG,">>>>>>++++++commentid ==" + commentid);

				// The generic failure toast has already been shown. A second toast with the server
				// text follows only if error_code is positive and error_description is non-empty
				// and not the literal "null".
				if (error_code > 0) {
					Logger.LOG(TAG,">>>>>>++++++error_code ==" + error_code);
					if (error_description != null && !error_description.equalsIgnoreCase("")&& !error_description.equalsIgnoreCase("null")) {
						Logger.LOG(TAG,">>>>>>++++++error_description !=null>>>>>>");
						UIHelper.ToastMessage(context, error_description);
					} else {
						Logger.LOG(TAG,">>>>>>++++++error_description ==null>>>>>>");
					}
				} else {
					Logger.LOG(TAG,">>>>>>++++++error_code == 0>>>>>>");
				}

				if (messageid != null && !messageid.equalsIgnoreCase("")&& !messageid.equalsIgnoreCase("null")) {
					Logger.LOG(TAG,">>>>>>++++++messageid != null>>>>>>");
					if (messageid.equalsIgnoreCase(_id)) {
						Logger.LOG(TAG,">>>>>>++++++当前圈子话题>>>>>>");

						// The failed comment stays in quanziHuaticommentMessageTempArrayList with
						// its temporary id. Only its status changes to 10078, while 10074 is used
						// on success.
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList
									.get(i);
							Logger.LOG(TAG,">>>>>>++++++删除假数据 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null
									&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG,">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}
						
						for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList
									.get(k);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null
									&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG,">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
								Logger.LOG(TAG,">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
								quanziHuatiMessagecomment.setStatus(10078);
							}
						}
					}else{
						Logger.LOG(TAG,">>>>>>++++++非当前圈子话题>>>>>>");
					}
				}else {
					Logger.LOG(TAG,">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
				Logger.LOG(TAG,">>>>>>>=====圈子话题_删除某人评论>>>>>>");
				Bundle bundle = intent.getExtras();

				String commentid = bundle.getString("commentid");
				String qzid = bundle.getString("qzid");

				Logger.LOG(TAG,">>>>>>++++++commentid =="+commentid);
				Logger.LOG(TAG,">>>>>>++++++qzid =="+qzid);

				// Without a network connection nothing happens. Neither the local lists nor the
				// server are changed.
				if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						Logger.LOG(TAG,">>>>>>++++++quanziHuatiMessagecomment.get_id =="+quanziHuatiMessagecomment.get_id());
						Logger.LOG(TAG,">>>>>>++++++commentid =="+commentid);
						if(quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)){
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					
					// The display list is cleared and refilled from the temp list, so its order
					// always matches the temp list after the delete.
					if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0){
						quanziHuaticommentMessageArrayList.clear();
					}
					
					if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
					}
					
					Logger.LOG(TAG,">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + quanziHuaticommentMessageTempArrayList.size());
					Logger.LOG(TAG,">>>>>>++++++quanziHuaticommentMessageArrayList.size ==" + quanziHuaticommentMessageArrayList.size());
					
					if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0){
						Logger.LOG(TAG,">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 1){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 2){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							planDetailItemArrayListTemp.clear();
						}
						
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
								containTypecommentTitle = true;
							}
						}
						
						if(!containTypecommentTitle){
							Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						}else{
							Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}	
						
						if(planDetailItemArrayList != null && planDetailItemArrayList.size() != 0){
							planDetailItemArrayList.clear();
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
							}
						}
						
						if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								MainPlanDetailItem mainPlanDetailItem = new MainPlanDetailItem();
								mainPlanDetailItem.setItemType(4);
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								mainPlanDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								planDetailItemArrayList.add(mainPlanDetailItem);
							}
						}
						
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
						
						try {
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							refreshBrightImageView.clearAnimation();
							refreshBrightImageView.setVisibility(View.INVISIBLE);
							loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.setVisibility(View.INVISIBLE);
							progressDarkTextView.setVisibility(View.INVISIBLE);
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkPagejumpImageView.clearAnimation();
							refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
							refreshDeleteDarkImageView.clearAnimation();
							refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
							loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
					}else{
						Logger.LOG(TAG,">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 1){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 2){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							planDetailItemArrayListTemp.clear();
						}
						
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
								containTypecommentTitle = true;
							}
						}
						
						if(!containTypecommentTitle){
							Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						}else{
							Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}	
						
						// If no comments are left after the delete, a type 2 footer row is added.
						// The adapter then gets exactly three rows: type 0, type 3 and type 2.
						MainPlanDetailItem footItemNoMore = new MainPlanDetailItem();// 添加底部Item
						footItemNoMore.setItemType(2);
						planDetailItemArrayListTemp.add(footItemNoMore);
						
						if(planDetailItemArrayList != null && planDetailItemArrayList.size() != 0){
							planDetailItemArrayList.clear();
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
							}
						}
						
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
						
						try {
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							refreshBrightImageView.clearAnimation();
							refreshBrightImageView.setVisibility(View.INVISIBLE);
							loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.setVisibility(View.INVISIBLE);
							progressDarkTextView.setVisibility(View.INVISIBLE);
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkPagejumpImageView.clearAnimation();
							refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
							refreshDeleteDarkImageView.clearAnimation();
							refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
							loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
					}
					// Comment ids that start with "fake_" are removed from the local lists only.
					// No delete request is sent for them and the delete progress view is not
					// shown. Every other id triggers initUpMainPlanDetail_comment_del and then the
					// server delete task.
					if (commentid != null && !commentid.startsWith("fake_")) {
						initUpMainPlanDetail_comment_del();
						startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG(TAG,">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				Bundle bundle = intent.getExtras();

				String commentid = bundle.getString("commentid");
				String recommentid = bundle.getString("recommentid");
				String qzid = bundle.getString("qzid");

				Logger.LOG(TAG,">>>>>>++++++commentid =="+commentid);
				Logger.LOG(TAG,">>>>>>++++++recommentid =="+recommentid);
				Logger.LOG(TAG,">>>>>>++++++qzid =="+qzid);

				if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
							RecommentListResponse recomment_list = quanziHuatiMessagecomment.getRecomment_list();
							if(recomment_list != null && recomment_list.list != null && recomment_list.list.length > 0){
								ArrayList<RecommentMessage> repliesList = new ArrayList<RecommentMessage>();
								for (int j = 0; j < recomment_list.list.length; j++) {
									// This local _id hides the activity field _id only inside this
									// loop. The adapter call further down still receives the
									// field.
									String _id = recomment_list.list[j].get_id();
									// The new array keeps every reply except the one being
									// deleted. A reply whose _id is null is also left out of the
									// rebuilt array.
									if(_id != null && !_id.equalsIgnoreCase(recommentid)){
										repliesList.add(recomment_list.list[j]);
									}
								}
								recomment_list.list = repliesList.toArray(new RecommentMessage[repliesList.size()]);
								// allcount follows the filtered array. For example, 3 replies with
								// one matching recommentid leave 2 replies and allcount 2. If the
								// list was empty or null, it is left untouched.
								recomment_list.allcount = repliesList.size();
							}
						}
					}
					
					if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0){
						quanziHuaticommentMessageArrayList.clear();
					}
					
					if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
					}
					
					// If comments are left, the rows become type 0, type 3, and then one type 4
					// row per comment. With none left, the branch below adds a type 2 footer
					// instead.
					if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0){
						Logger.LOG(TAG,">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 1){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 2){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							planDetailItemArrayListTemp.clear();
						}
						
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
								containTypecommentTitle = true;
							}
						}
						
						if(!containTypecommentTitle){
							Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						}else{
							Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}	
						
						if(planDetailItemArrayList != null && planDetailItemArrayList.size() != 0){
							planDetailItemArrayList.clear();
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
							}
						}
						
						if(quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0){
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								MainPlanDetailItem mainPlanDetailItem = new MainPlanDetailItem();
								mainPlanDetailItem.setItemType(4);
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								mainPlanDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								planDetailItemArrayList.add(mainPlanDetailItem);
							}
						}
						
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
						
						try {
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							refreshBrightImageView.clearAnimation();
							refreshBrightImageView.setVisibility(View.INVISIBLE);
							loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.setVisibility(View.INVISIBLE);
							progressDarkTextView.setVisibility(View.INVISIBLE);
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkPagejumpImageView.clearAnimation();
							refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
							refreshDeleteDarkImageView.clearAnimation();
							refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
							loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
					}else{
						Logger.LOG(TAG,">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 1){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 2){
								planDetailItemArrayListTemp.remove(i);
							}
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							planDetailItemArrayListTemp.clear();
						}
						
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
								containTypecommentTitle = true;
							}
						}
						
						if(!containTypecommentTitle){
							Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						}else{
							Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}	
						
						MainPlanDetailItem footItemNoMore = new MainPlanDetailItem();// 添加底部Item
						footItemNoMore.setItemType(2);
						planDetailItemArrayListTemp.add(footItemNoMore);
						
						if(planDetailItemArrayList != null && planDetailItemArrayList.size() != 0){
							planDetailItemArrayList.clear();
						}
						
						if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
							}
						}
						
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
						
						try {
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							refreshBrightImageView.clearAnimation();
							refreshBrightImageView.setVisibility(View.INVISIBLE);
							loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
							refreshDarkImageView.setVisibility(View.INVISIBLE);
							progressDarkTextView.setVisibility(View.INVISIBLE);
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							refreshDarkPagejumpImageView.clearAnimation();
							refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
							refreshDeleteDarkImageView.clearAnimation();
							refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
							loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
					}
					
					// Unlike comment delete, a reply delete always sends the server request after
					// the local update, whatever the recommentid looks like.
					initUpMainPlanDetail_comment_del();
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG(TAG,">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				
				// publishMode stays at 18013 until a publish finishes, a publish fails or the
				// comment order is changed. Each of those sets it back to 18011.
				publishMode = 18013;

				Bundle bundle = intent.getExtras();
				// Unlike the other branches, this one stores the reply target in the activity
				// fields, so it outlives this broadcast and is available when the comment is sent.
				commentid = bundle.getString("commentid");
				recommentid = bundle.getString("recommentid");
				recommentNickname = bundle.getString("recommentNickname");
				recommentuserFloor = bundle.getInt("recommentuserFloor");

				Logger.LOG(TAG,">>>>>++++++commentid =="+commentid);
				Logger.LOG(TAG,">>>>>++++++recommentid =="+recommentid);
				Logger.LOG(TAG,">>>>>++++++recommentNickname =="+recommentNickname);
				Logger.LOG(TAG,">>>>>++++++recommentuserFloor =="+recommentuserFloor);

				if (recommentNickname != null) {
					Logger.LOG(TAG,">>>>======recommentNickname != null>>>>>");
					// The hint names the person being replied to, and the cursor is moved to the
					// end of any text already typed.
					commentEditText.setHint("回复 " + recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG(TAG,">>>>======recommentNickname == null>>>>>");
				}
				// If the field already has focus, requesting focus again may not bring the
				// keyboard up, so in that case the input method is opened directly while
				// keyboardHide is true.
				if (!commentEditText.isFocused()) {
					commentEditText.requestFocus();
				}else{
					if(keyboardHide){
						openInputMethod();
					}
				}
				// The add-photo area is hidden while a reply is being written.
				addPhotoLinearLayout.setVisibility(View.GONE);
			} else if (intent.getAction().equals("change_quanzi_huati_detail_comment_order")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 切换圈子话题评论数据>>>>");
				publishMode = 18011;
				Bundle bundle = intent.getExtras();
				String order = bundle.getString("order");

				Logger.LOG(TAG,">>>>>>>>>>++++++++++++MainDetailReceiver order =="+order);

				if(order != null && order.equalsIgnoreCase("time")){
					Logger.LOG(TAG,">>>>>>>>>>++++++++++++order TIME==>>>>>>");

					if(IdolUtil.checkNet(MainPlanDetail.this.context )){
						// The local order hides the field here. This line is what stores the new
						// order for later loads and publish refreshes.
						MainPlanDetail.this.order = order;
						mainPlanDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						progressDarkTextView.setText(MainPlanDetail.this.context.getResources().getString(
								R.string.idol_load_latest_comment));
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.VISIBLE);

						if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							
							if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
								planDetailItemArrayListTemp.clear();
							}
							
							// While the new order loads, the list shows only placeholder rows:
							// type 0, type 3, and a type 1 row marked as the header loading flag.
							MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(0);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							
							//是否包含最新评论父标题Item
							boolean containTypecommentTitle = false;
							for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
								if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
									containTypecommentTitle = true;
								}
							}
							
							if(!containTypecommentTitle){
								Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
								mainPlanDetailItemCommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
								mainPlanDetailItemCommentTitle.setItemType(3);
								planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							}else{
								Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
							}
							
							mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(1);// 头部加载新数据的标志
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							
							if(planDetailItemArrayList != null && planDetailItemArrayList.size() > 0){
								planDetailItemArrayList.clear();
							}
							
							if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
								for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
									planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
								}
							}
							
							mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
							mainPlanDetailAdapter.setSysTime(sysTime);
							mainPlanDetailAdapter.setOrder(order);
							mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
							mainPlanDetailAdapter.setStarid(starid);
							mainPlanDetailAdapter.set_id(_id);
							mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
							mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
							mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
							mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
							mainPlanDetailAdapter.notifyDataSetChanged();
							
							if (IdolUtil.checkNet(MainPlanDetail.this.context)) {

								// planDetailItemArrayList already holds its own references to the
								// placeholder rows (type 0, type 3, type 1), so the adapter keeps
								// showing them after the temp lists are cleared. The reload task
								// therefore starts from empty row and comment buffers.
								if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
									planDetailItemArrayListTemp.clear();
								}
								if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
									quanziHuaticommentMessageTempArrayList.clear();
								}

								// Changing the order restarts paging: page 1, no offset, not
								// loading more, floor counter back to 0, and currentMode 11 for
								// the initial load task.
								page = 1;
								offset = null;
								onLoadMore = false;
								maxUserFloor = 0;
								currentMode = 11;
								startInitQuanziHuaticommentDataListTask(currentMode,"569793ff7a117399398b46ab",_id,order);
							}else{
								// With no network, only message 1047 is posted to the handler. The
								// order and the list stay as they were.
								handler.sendEmptyMessage(1047);
							}
						}else{
							handler.sendEmptyMessage(1047);
						}
					}else{
						handler.sendEmptyMessage(1047);
					}
				}else if(order != null && order.equalsIgnoreCase("time_rev")){
					Logger.LOG(TAG,">>>>>>>>>>++++++++++++order TIME_REV==>>>>>>");

					if(IdolUtil.checkNet(MainPlanDetail.this.context )){
						MainPlanDetail.this.order = order;
						mainPlanDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						progressDarkTextView.setText(MainPlanDetail.this.context.getResources().getString(
								R.string.idol_load_latest_comment_new));
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.VISIBLE);

						if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							
							if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
								planDetailItemArrayListTemp.clear();
							}
							
							MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(0);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							
							//是否包含最新评论父标题Item
							boolean containTypecommentTitle = false;
							for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
								if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
									containTypecommentTitle = true;
								}
							}
							
							if(!containTypecommentTitle){
								Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
								mainPlanDetailItemCommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
								mainPlanDetailItemCommentTitle.setItemType(3);
								planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							}else{
								Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
							}
							
							mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(1);// 头部加载新数据的标志
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							
							if(planDetailItemArrayList != null && planDetailItemArrayList.size() > 0){
								planDetailItemArrayList.clear();
							}
							
							if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
								for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
									planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
								}
							}
							
							mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
							mainPlanDetailAdapter.setSysTime(sysTime);
							mainPlanDetailAdapter.setOrder(order);
							mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
							mainPlanDetailAdapter.setStarid(starid);
							mainPlanDetailAdapter.set_id(_id);
							mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
							mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
							mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
							mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
							mainPlanDetailAdapter.notifyDataSetChanged();
							
							if (IdolUtil.checkNet(MainPlanDetail.this.context)) {

								if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
									planDetailItemArrayListTemp.clear();
								}
								if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
									quanziHuaticommentMessageTempArrayList.clear();
								}

								page = 1;
								offset = null;
								onLoadMore = false;
								maxUserFloor = 0;
								currentMode = 11;
								startInitQuanziHuaticommentDataListTask(currentMode,"569793ff7a117399398b46ab",_id,order);
							}else{
								handler.sendEmptyMessage(1047);
							}
						}else{
							handler.sendEmptyMessage(1047);
						}
					}else{
						handler.sendEmptyMessage(1047);
					}
				}else if(order != null && order.equalsIgnoreCase("hot")){
					Logger.LOG(TAG,">>>>>>>>>>++++++++++++order HOT==>>>>>>");

					if(IdolUtil.checkNet(MainPlanDetail.this.context )){
						MainPlanDetail.this.order = order;
						mainPlanDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						progressDarkTextView.setText(MainPlanDetail.this.context.getResources().getString(
								R.string.idol_load_hot_comment));
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.VISIBLE);

						if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							
							if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
								planDetailItemArrayListTemp.clear();
							}
							
							MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(0);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							
							//是否包含最新评论父标题Item
							boolean containTypecommentTitle = false;
							for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
								if(planDetailItemArrayListTemp.get(i).getItemType() == 3){
									containTypecommentTitle = true;
								}
							}
							
							if(!containTypecommentTitle){
								Logger.LOG(TAG,">>>>>>>++++++!containTypecommentTitle>>>>>>");
								mainPlanDetailItemCommentTitle = new MainPlanDetailItem();//添加"最新评论"Item
								mainPlanDetailItemCommentTitle.setItemType(3);
								planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							}else{
								Logger.LOG(TAG,">>>>>>>++++++containTypecommentTitle>>>>>>>");
							}
							
							mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(1);// 头部加载新数据的标志
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							
							if(planDetailItemArrayList != null && planDetailItemArrayList.size() > 0){
								planDetailItemArrayList.clear();
							}
							
							if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
								for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
									planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));					
								}
							}
							
							mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
							mainPlanDetailAdapter.setSysTime(sysTime);
							mainPlanDetailAdapter.setOrder(order);
							mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
							mainPlanDetailAdapter.setStarid(starid);
							mainPlanDetailAdapter.set_id(_id);
							mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
							mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
							mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
							mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
							mainPlanDetailAdapter.notifyDataSetChanged();
							
							if (IdolUtil.checkNet(MainPlanDetail.this.context)) {

								if(planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0){
									planDetailItemArrayListTemp.clear();
								}
								if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0){
									quanziHuaticommentMessageTempArrayList.clear();
								}

								page = 1;
								offset = null;
								onLoadMore = false;
								maxUserFloor = 0;
								currentMode = 11;
								startInitQuanziHuaticommentDataListTask(currentMode,"569793ff7a117399398b46ab",_id,order);
							}else{
								handler.sendEmptyMessage(1047);
							}
						}else{
							handler.sendEmptyMessage(1047);
						}
					}else{
						handler.sendEmptyMessage(1047);
					}
				}else{
					// Any order value other than "time", "time_rev" or "hot", including null, is
					// only logged.
					Logger.LOG(TAG,">>>>>>>>>>++++++++++++order error==>>>>>>");
				}
			} else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 选择图片完成>>>>");
				Bundle bundle = intent.getExtras();
				ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
				if(photosChecked != null){
					// Selected photos are appended, so choosing again adds to the photos already
					// picked. Each one becomes a type 1 HorizontalPhoto that holds the original
					// file path.
					for (PhotoModel temp : photosChecked) {
						String path = temp.getOriginalPath();

						Logger.LOG(TAG,">>>>>>++++++图片选择完毕：" + path);

						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
						horizontalPhoto.setItemType(1);
						String str = path;
						horizontalPhoto.setImage_url(str);
						publishPhotoItemArrayListTemp.add(horizontalPhoto);
					}
					handler.sendEmptyMessage(1018);
				}
				// The send icon turns red when there is text or at least one photo, and shows as
				// disabled only when both are empty.
				String comment_text = commentEditText.getText().toString();
				if(comment_text != null && !comment_text.equalsIgnoreCase("")){
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				}else{
					if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					}else{
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
				Logger.LOG(TAG,">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
				Bundle bundle = intent.getExtras();
				String publishPhotoPath = bundle.getString("publishPhotoPath");
				// Every photo whose path matches publishPhotoPath case-insensitively is a removal
				// target. Message 1018 is then posted whether or not anything was removed.
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					if(publishPhotoItemArrayListTemp.get(i) != null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)){
						publishPhotoItemArrayListTemp.remove(i);
					}
				}
				handler.sendEmptyMessage(1018);
				String comment_text = commentEditText.getText().toString();
				if(comment_text != null && !comment_text.equalsIgnoreCase("")){
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				}else{
					if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					}else{
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG,">>>>++++++MainReceiver activity_finish>>>>");
				// Any "activity_finish" broadcast closes this screen, whatever it carries.
				finish();
			}
		}
	}
}

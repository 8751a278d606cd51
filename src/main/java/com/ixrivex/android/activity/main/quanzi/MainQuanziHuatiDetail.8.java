package com.ixrivex.android.activity.main.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * The circle topic detail screen. It shows the topic with its comments, star interactions and a
 * comment input bar that can attach photos, and reacts to broadcasts from dialogs, the upload
 * service and other screens.
 */
public class MainQuanziHuatiDetail extends BaseActivity
{
	private Context context;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/**
	 * The entry source code. Reloads rewrite most values to 17007, while 17003 and 170010 survive
	 * and switch the upload handlers' matching rules.
	 */
	private int from = 17001;
	private MainQuanziHuatiDetailAdapter mainQuanziHuatiDetailAdapter;
	private boolean needScrollTop = false;//是否需要滑动到最头部
	/**
	 * 18011 is the ordinary publish mode and is restored after each upload result and order
	 * change. 18013 is set when a reply target is chosen.
	 */
	private int publishMode = 18011;//发布方式
	//取得参数
	private String qzid;
	private String messageid;
	private QuanziHuatiMessage quanziHuatiMessage;
	private ImageManager imageManager;

	private boolean quanziManager = false;
	private boolean hasInitBanned = false;
	/**
	 * Starts at 10. Every reload triggered here sets it to 11.
	 */
	private int currentMode = 10;

	//评论发布界面
	private LinearLayout addPhotoLinearLayout;
	private LinearLayout publishcommentLinearLayout;
	private EditText commentEditText;
	private ImageView sendcommentImageView;
	private ImageView refreshImageView;
	//中间加载更多部分的变量
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private RelativeLayout loadingDarkRelativeLayout;
	private TextView progressDarkTextView;
	//加载更多部分的变量
	private int page = 1;
	private String offset;
	private boolean loadFinish;
	private int allcount;
	/**
	 * The highest user floor seen so far. A reload resets it to 0, and a failed upload steps it
	 * back by one.
	 */
	private int maxUserFloor = 0;
	//分享发布部分的变量
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	//回复
	private String commentid = "";
	private String recommentid = "";
	private String recommentNickname;
	private int recommentuserFloor;
	/**
	 * The accepted values are "time", "time_rev" and "hot", and "time" is the starting order.
	 */
	private String order = "time";
	private MainQuanziHuatiDetailReplyDialog mainQuanziHuatiDetailReplyDialog;
	private MainQuanziHuatiDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
	private MainQuanziHuatiDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
	private MainQuanziHuatiDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
	private MainQuanziHuatiDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
	//禁言
	private int superadmin;
	//键盘
	private boolean keyboardHide = true;
	//评论真假混合
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	/**
	 * Locally inserted comments that are not yet confirmed by the server. A failed upload removes
	 * the matching entry by id.
	 */
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	//明星互动
	private String collectionId;
	/**
	 * Star interactions are likewise mirrored from interactionListTemp into this list before being
	 * handed to the adapter.
	 */
	private List<StarInteraction> interactionList = new ArrayList<StarInteraction>();
	private List<StarInteraction> interactionListTemp = new ArrayList<StarInteraction>();
	private int interactionListallcount;
	myHandler handler = new myHandler(this);
	
	/**
	 * Receives the detail page's broadcasts: reply and report dialogs, photo picking, upload
	 * results, order changes, deletes, page jumps, ad and VIP events, and shield notices. Each
	 * action string is handled by one branch.
	 */
	class MainQuanziHuatiReceiver extends BroadcastReceiver  
	{  
		@Override  
		public void onReceive(Context context, Intent intent) {
		    if(intent.getAction().equals("user_quanzi_huati_detail_comment_reply"))//用户话题-长按，弹出，判断自己，不是自己，管理员，非管理员，回复，
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userId = bundleExtra.getString("userId");
					String userNickname = bundleExtra.getString("userNickname");
					int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid =="+commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentid =="+recommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userId =="+userId);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userNickname =="+userNickname);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentuserFloor =="+recommentuserFloor);
					// On the long-press path a match with the current user's nickname only shows a
					// toast, so users cannot reply to themselves. A null nickname always falls
					// through to the admin and non-admin branches.
					if(userNickname !=null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context)))//如果是自己
					{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
					}
					else
					{
						// Admins get the shield dialog, which also carries the ban target and the
						// superadmin level. Other users get the plain reply dialog.
						if(quanziManager)//如果是管理员
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailShieldReplyDialog.setQzid(qzid);
							mainQuanziHuatiDetailShieldReplyDialog.setUserid(userId);
							mainQuanziHuatiDetailShieldReplyDialog.setType("2");//2是话题
							mainQuanziHuatiDetailShieldReplyDialog.setCommentid(commentid);
							mainQuanziHuatiDetailShieldReplyDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailShieldReplyDialog.setNickName(userNickname);
							mainQuanziHuatiDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainQuanziHuatiDetailShieldReplyDialog.setBlackUserid(userId);//拉黑按钮中的userid和底部的userid保持一致
							mainQuanziHuatiDetailShieldReplyDialog.setSuperadmin(superadmin);
							mainQuanziHuatiDetailShieldReplyDialog.show();
						}
						else//如果不是管理员，回复
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailReplyDialog.setQzid(qzid);
							mainQuanziHuatiDetailReplyDialog.setUserid(userId);
							mainQuanziHuatiDetailReplyDialog.setType("2");//2是话题
							mainQuanziHuatiDetailReplyDialog.setCommentid(commentid);
							mainQuanziHuatiDetailReplyDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailReplyDialog.setNickName(userNickname);
							mainQuanziHuatiDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainQuanziHuatiDetailReplyDialog.show();
						}
					}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
		    }
		    else if(intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct"))//用户话题-直接回复，判断自己，不是自己，管理员，非管理员，
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userNickname = bundleExtra.getString("userNickname");
					String userId = bundleExtra.getString("userId");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid =="+commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentid =="+recommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userNickname =="+userNickname);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userId =="+userId);
					// The self check compares nicknames ignoring case, not user ids. Here the
					// owner gets the delete dialog, while the long-press path above only shows a
					// toast.
					if(userNickname !=null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context)))//如果是自己
					{
						setTransparentBgVisibility(View.VISIBLE);
						mainQuanziHuatiDetailDeleteRecommentDialog.setQzid(qzid);
						mainQuanziHuatiDetailDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiDetailDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiDetailDeleteRecommentDialog.show();
					}
					else 
					{
						// An admin tapping another user's reply gets the shield-reply dialog, with
						// the blacklist target set to that user.
						if(quanziManager)//如果是管理员
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailShieldRecommentDialog.setQzid(qzid);
							mainQuanziHuatiDetailShieldRecommentDialog.setCommentid(commentid);
							mainQuanziHuatiDetailShieldRecommentDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailShieldRecommentDialog.setUserNickname(userNickname);
							mainQuanziHuatiDetailShieldRecommentDialog.setBlackUserid(userId);
							mainQuanziHuatiDetailShieldRecommentDialog.setSuperadmin(superadmin);
							mainQuanziHuatiDetailShieldRecommentDialog.show();
						}
						else//如果不是管理员，回复
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							Intent intentXinxi = new Intent();
							intentXinxi.setAction("quanzi_huati_detail_comment_reply");
							Bundle bundle = new Bundle();
							bundle.putString("commentid", commentid);
							bundle.putString("recommentid", recommentid);
							bundle.putString("recommentNickname", userNickname);
							intentXinxi.putExtras(bundle);
							// A non-admin tapping someone else's reply is routed back into this
							// same receiver under the "quanzi_huati_detail_comment_reply" action.
							// That sets up reply mode in the input bar.
							context.sendBroadcast(intentXinxi);//发送广播
						}
					}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
		    }
		    else if(intent.getAction().equals("user_quanzi_huati_detail_comment_report"))//用户话题-回复举报
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String contentid = bundleExtra.getString("contentid");
					String userId = bundleExtra.getString("userId");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++contentid =="+contentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userId =="+userId);
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeletecommentReportDialog.setQzid(qzid);
					mainQuanziHuatiDetailDeletecommentReportDialog.setUserid(userId);
					mainQuanziHuatiDetailDeletecommentReportDialog.setType("2");//2是话题
					// The report dialog takes the reported content id as its comment id.
					mainQuanziHuatiDetailDeletecommentReportDialog.setCommentid(contentid);
					mainQuanziHuatiDetailDeletecommentReportDialog.show();
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
		    }
		    else if(intent.getAction().equals("main_plan_star_edit_news_publish_photo_change"))//编辑-修改已选择的图片，原值
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 编辑-修改已选择的图片>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				// The "galleryurlList" extra replaces the whole temporary photo list, one item of
				// type 1 per URL. An empty list clears every picked photo.
				ArrayList<String> galleryurlList = bundleExtra.getStringArrayList("galleryurlList");
				if(publishPhotoItemArrayListTemp !=null && publishPhotoItemArrayListTemp.size()>0)
				{
					publishPhotoItemArrayListTemp.clear();
				}
				for (int i = 0; i < galleryurlList.size(); i++) 
				{
					HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
					horizontalPhoto.setItemType(1);
					horizontalPhoto.setImage_url(galleryurlList.get(i));
					publishPhotoItemArrayListTemp.add(horizontalPhoto);
				}
		    	if(publishPhotoItemArrayList !=null && publishPhotoItemArrayList.size()>0)
		    	{
		    		publishPhotoItemArrayList.clear();
		    	}
		    	for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) 
				{
		    		publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
		    	mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
		    	mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
		    }
		    else if(intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo"))//编辑-修改已选择的图片
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				String publishPhotoPath = bundleExtra.getString("publishPhotoPath");
				// A photo is matched by its path, ignoring case.
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) 
				{
					if(publishPhotoItemArrayListTemp.get(i) !=null && publishPhotoItemArrayListTemp.get(i).getImage_url() !=null && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath))
					{
						publishPhotoItemArrayListTemp.remove(i);
					}
				}
		    	if(publishPhotoItemArrayList !=null && publishPhotoItemArrayList.size()>0)
		    	{
		    		publishPhotoItemArrayList.clear();
		    	}
		    	for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) 
				{
		    		publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
		    	mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
		    	mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
		    	// After a photo is removed the send icon is re-evaluated. It turns grey only when
		    	// both the text and the photo list are empty.
		    	String commentcontent = commentEditText.getText().toString();
		    	if(commentcontent !=null && !commentcontent.equalsIgnoreCase(""))
				{
			  		imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				}
				else 
				{
					if(publishPhotoItemArrayListTemp !=null && publishPhotoItemArrayListTemp.size()>0)
					{
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					}
					else
					{
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
		    }
		    else if(intent.getAction().equals("user_quanzi_huati_to_image_gallery"))//编辑-图片跳转图库，跳转图库
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题跳转图库>>>>");
		    	choosePicture();
		    }
		   //发布部分 - BEGIN
		    else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_finish"))//提交圈子话题评论数据完成
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
		    	// The sources 170010 and 17003 are the two values the reload paths never rewrite
		    	// to 17007. This check, and the ones in the failure handler, therefore still see
		    	// them after an order change or a page jump.
		    	if(from != 170010 && from != 17003)
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - from != from_main_feed_huati_master>>>>>>");
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - from != from_quanzi_reply_all_master>>>>>>");
		    		publishMode = 18011;
			    	Bundle bundleExtra = intent.getExtras();
			    	String qzid = bundleExtra.getString("qzid");
			    	String messageid = bundleExtra.getString("messageid");
			    	String commentid = bundleExtra.getString("commentid");
			    	String real_commentid = bundleExtra.getString("real_commentid");
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - qzid =="+qzid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - messageid =="+messageid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - commentid =="+commentid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - real_commentid =="+real_commentid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuatiMessagecommentFakeArrayList=="+quanziHuatiMessagecommentFakeArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageTempArrayList=="+quanziHuaticommentMessageTempArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageArrayList=="+quanziHuaticommentMessageArrayList);
			    	//延迟交给handler处理提交完成的评论
			    	Message mesForHorizontal = Message.obtain();
			    	mesForHorizontal.what = 184010;
					Bundle bundleForHorizontal = new Bundle();
					bundleForHorizontal.putString("qzid", qzid);
					bundleForHorizontal.putString("messageid", messageid);
					bundleForHorizontal.putString("commentid", commentid);
					bundleForHorizontal.putString("real_commentid", real_commentid);
					mesForHorizontal.setData(bundleForHorizontal);
					// The finished comment is handed to the handler as message 184010 after 480
					// ms, with the broadcast ids copied into a new bundle. Both branches of the
					// from check build the same message and differ only in what they log.
					handler.sendMessageDelayed(mesForHorizontal, 480L);
		    	}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
		    		publishMode = 18011;
			    	Bundle bundleExtra = intent.getExtras();
			    	String qzid = bundleExtra.getString("qzid");
			    	String messageid = bundleExtra.getString("messageid");
			    	String commentid = bundleExtra.getString("commentid");
			    	String real_commentid = bundleExtra.getString("real_commentid");
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - qzid =="+qzid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - messageid =="+messageid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - commentid =="+commentid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - real_commentid =="+real_commentid);
			    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuatiMessagecommentFakeArrayList=="+quanziHuatiMessagecommentFakeArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageTempArrayList=="+quanziHuaticommentMessageTempArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageArrayList=="+quanziHuaticommentMessageArrayList);
			    	//延迟交给handler处理提交完成的评论
			    	Message mesForHorizontal = Message.obtain();
			    	mesForHorizontal.what = 184010;
					Bundle bundleForHorizontal = new Bundle();
					bundleForHorizontal.putString("qzid", qzid);
					bundleForHorizontal.putString("messageid", messageid);
					bundleForHorizontal.putString("commentid", commentid);
					bundleForHorizontal.putString("real_commentid", real_commentid);
					mesForHorizontal.setData(bundleForHorizontal);
					handler.sendMessageDelayed(mesForHorizontal, 480L);
		    	}
			}
		    else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param"))
			{
		    	Bundle bundleExtra = intent.getExtras();
		    	String param = bundleExtra.getString("param");
		    	
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++param =="+param);
			}
		    else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result"))
			{
		    	if(from == 170010 || from == 17003)
				{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				}
		    	else
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
		    	}
			}
		    else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error"))
			{
		    	Bundle bundleExtra = intent.getExtras();
		    	String error = bundleExtra.getString("error");
		    	
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error =="+error);
			}
		    else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail"))//提交圈子话题评论数据失败，maxUserFloor减一，假数据下需要删除
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
		    	publishMode = 18011;
		    	//maxUserFloor减一
		    	maxUserFloor = maxUserFloor -1 >0?maxUserFloor -1:0;
		    	Bundle bundleExtra = intent.getExtras();
		    	int error_code = bundleExtra.getInt("error_code");
		    	String error_description = bundleExtra.getString("error_description");
		    	String qzid = bundleExtra.getString("qzid");
		    	String messageid = bundleExtra.getString("messageid");
		    	String commentid = bundleExtra.getString("commentid");
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_code =="+error_code);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_description =="+error_description);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid =="+qzid);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid =="+messageid);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid =="+commentid);
				if(error_code>0)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_code =="+error_code);
					if(error_description !=null && !error_description.equalsIgnoreCase("") && !error_description.equalsIgnoreCase("null"))
					{
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_description !=null>>>>>>");
						UIHelper.ToastMessage(context, error_description);
					}
					else
					{
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_description ==null>>>>>>");
					}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_code == 0>>>>>>");
				}
				if(from == 170010 || from == 17003)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
					if(messageid !=null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null"))
			    	{
			    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid != null>>>>>>");
			    		// In the 170010 and 17003 modes only the topic id is compared. The circle
			    		// id from the broadcast is not checked here.
			    		if(messageid.equalsIgnoreCase(MainQuanziHuatiDetail.this.messageid))
			    		{
			    			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++当前圈子话题>>>>>>");
			    			for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) 
				    		{
			    				QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
			    				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
			    				if(quanziHuatiMessagecomment !=null && quanziHuatiMessagecomment.get_id() !=null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
			    					quanziHuatiMessagecommentFakeArrayList.remove(i);
			    				}
			    			}
			    			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
				    		{
			    				QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
			    				if(quanziHuatiMessagecomment !=null && quanziHuatiMessagecomment.get_id() !=null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
			    					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
			    					// The fake comment is not removed from the displayed working
			    					// list. It stays visible and is marked with status 10078,
			    					// while its entry in the fake list is dropped.
			    					quanziHuatiMessagecomment.setStatus(10078);
			    				}
			    			}
			    		}
			    		else
			    		{
			    			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
			    		}
			    	}
			    	else
			    	{
			    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid == null>>>>>>");
			    	}
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
					if(qzid !=null && !qzid.equalsIgnoreCase("") && !qzid.equalsIgnoreCase("null"))
			    	{
			    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid != null>>>>>>");
			    		// In this mode both the circle id and the topic id must match the current
			    		// page before any fake data is touched. A failure broadcast for another
			    		// topic is only logged.
			    		if(qzid.equalsIgnoreCase(MainQuanziHuatiDetail.this.qzid) && messageid.equalsIgnoreCase(MainQuanziHuatiDetail.this.messageid))
			    		{
			    			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++当前圈子话题>>>>>>");
			    			for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) 
				    		{
			    				QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
			    				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
			    				if(quanziHuatiMessagecomment !=null && quanziHuatiMessagecomment.get_id() !=null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
			    					quanziHuatiMessagecommentFakeArrayList.remove(i);
			    				}
			    			}
			    			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++)
				    		{
			    				QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
			    				if(quanziHuatiMessagecomment !=null && quanziHuatiMessagecomment.get_id() !=null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))
			    				{
			    					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
			    					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
			    					quanziHuatiMessagecomment.setStatus(10078);
			    				}
			    			}
			    		}
			    		else
			    		{
			    			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
			    		}
			    	}
			    	else
			    	{
			    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid == null>>>>>>");
			    	}
				}
			}
		    //发布部分 - END
		    else if(intent.getAction().equals("change_quanzi_huati_detail_comment_order"))
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 切换圈子话题评论数据>>>>");
		    	publishMode = 18011;
		    	String order = intent.getExtras().getString("order");
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++MainDetailReceiver order =="+order);
		    	if(order !=null && order.equalsIgnoreCase("time"))//按时间排序
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order TIME==>>>>>>");
		    		if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
		    		{
		    			MainQuanziHuatiDetail.this.order = order;
			    		// A reload after an order change asks the load handler to jump back to the
			    		// first row.
			    		needScrollTop = true;
			    		mainQuanziHuatiDetailAdapter.setOrder(order);
			    		setTransparentBgVisibility(View.VISIBLE);
			    		loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						String loadText = MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_load_latest_comment);
						progressDarkTextView.setText(loadText);
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						// The network is checked twice. If it drops between the two checks,
						// message 1047 is sent after the loading overlay has already been shown.
						if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
					    {
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = 11;
							// On a reload, every entry source except 17003 and 170010 collapses to
							// 17007, so later loads no longer run as the first visit from a
							// notification, the square carousel or the feed. Unknown values are
							// left unchanged.
							if(from == 17004)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
								from = 17007;
							}
							else if(from == 17005)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
								from = 17007;
							}
							else if(from == 17006)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
								from = 17007;
							}
							else if(from == 17002)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
								from = 17007;
							}
							else if(from == 17003)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							}
							else if(from == 17008)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
								from = 17007;
							}
							else if(from == 17009)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
								from = 17007;
							}
							else if(from == 170010)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							}
							else
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from =="+from);
							}
							currentMode = 11;
							startGetStarInteraction(qzid, messageid);
					    }
					    else 
					    {
					    	handler.sendEmptyMessage(1047);
					    }
		    		}
		    		else
		    		{
		    			handler.sendEmptyMessage(1047);
		    		}
		    	}
		    	else if(order !=null && order.equalsIgnoreCase("time_rev"))//按时间倒序
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order TIME_REV==>>>>>>");
		    		if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
		    		{
		    			MainQuanziHuatiDetail.this.order = order;
			    		needScrollTop = true;
			    		mainQuanziHuatiDetailAdapter.setOrder(order);
			    		setTransparentBgVisibility(View.VISIBLE);
			    		loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						String loadText = MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_load_earliest_comment);
						progressDarkTextView.setText(loadText);
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
					    {
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = 11;
							// Only the time_rev and hot reloads clear hasInitBanned. The time
							// reload above leaves it as it was.
							hasInitBanned = false;
							if(from == 17004)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
								from = 17007;
							}
							else if(from == 17005)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
								from = 17007;
							}
							else if(from == 17006)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
								from = 17007;
							}
							else if(from == 17002)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
								from = 17007;
							}
							else if(from == 17003)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							}
							else if(from == 17008)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
								from = 17007;
							}
							else if(from == 17009)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
								from = 17007;
							}
							else if(from == 170010)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							}
							else
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from =="+from);
							}
							currentMode = 11;
							startGetStarInteraction(qzid, messageid);
					    }
					    else 
					    {
					    	handler.sendEmptyMessage(1047);
					    }
		    		}
		    		else
		    		{
		    			handler.sendEmptyMessage(1047);
		    		}
		    	}
		    	else if(order !=null && order.equalsIgnoreCase("hot"))
		    	{
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order HOT==>>>>>>");
		    		if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
					{
		    			MainQuanziHuatiDetail.this.order = order;
			    		needScrollTop = true;
			    		mainQuanziHuatiDetailAdapter.setOrder(order);
			    		setTransparentBgVisibility(View.VISIBLE);
			    		loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						String loadText = MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_load_hot_comment);
						progressDarkTextView.setText(loadText);
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
					    {
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = 11;
							hasInitBanned = false;
							if(from == 17004)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
								from = 17007;
							}
							else if(from == 17005)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
								from = 17007;
							}
							else if(from == 17006)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
								from = 17007;
							}
							else if(from == 17002)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
								from = 17007;
							}
							else if(from == 17003)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							}
							else if(from == 17008)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
								from = 17007;
							}
							else if(from == 17009)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
								from = 17007;
							}
							else if(from == 170010)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							}
							else
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from =="+from);
							}
							currentMode = 11;
							startGetStarInteraction(qzid, messageid);
					    }
					    else 
					    {
					    	handler.sendEmptyMessage(1047);
					    }
					}
					else
					{
						handler.sendEmptyMessage(1047);
					}
		    	}
		    	else
		    	{
		    		// Values other than "time", "time_rev" and "hot", or a null order, are only
		    		// logged. The current order and list stay unchanged.
		    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order error==>>>>>>");
		    	}
			}
		    else if(intent.getAction().equals("quanzi_huati_detail_load_all_comment"))
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 查看全部圈子话题评论数据>>>>");
		    	if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
				{
		    		UIHelper.ToastMessage(context, MainQuanziHuatiDetail.this.context.getResources().getString(R.string.quanzi_huati_detail_load_comment_all));
		    		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		    		// Scroll to the first row before forcing the refresh state, so the
		    		// pull-from-start refresh reloads from the top.
		    		listView.setSelection(0);
		    		// The 100 ms delay lets the selection settle before the refresh indicator is
		    		// triggered.
		    		handler.postDelayed(new Runnable()
					{
						@Override
				         public void run() 
					    {
				        	pullToRefreshListView.setRefreshing(false);
						}
				     }, 100);
				}
				else
				{
					UIHelper.ToastMessage(context, MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		    else if(intent.getAction().equals("quanzi_huati_detail_comment_delete"))//删除圈子话题评论，包括假数据
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++>>>>>>++++++MainDetailReceiver 圈子话题_删除某人评论>>>>>>");
		    	Bundle bundleExtra = intent.getExtras();
		    	String commentid = bundleExtra.getString("commentid");
		    	String qzid =  bundleExtra.getString("qzid");
		    	boolean delete = bundleExtra.getBoolean("delete", true);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 commentid =="+commentid);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 qzid =="+qzid);
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 delete =="+delete);
		    	if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
				{
		    		for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
					{
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 quanziHuatiMessagecomment =="+quanziHuatiMessagecomment);
						// Besides the target comment, every item whose id starts with "fake_" is
						// also removed from the working list. Any pending local placeholders
						// disappear with this delete.
						if(quanziHuatiMessagecomment !=null && quanziHuatiMessagecomment.get_id() !=null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid))
						{
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
						/**
						 * 删除所有假数据
						 */
						else if(quanziHuatiMessagecomment !=null && quanziHuatiMessagecomment.get_id() !=null && quanziHuatiMessagecomment.get_id().startsWith("fake_"))
			    		{
							quanziHuaticommentMessageTempArrayList.remove(i);
			    		}
					}
		    		// A comment counts as real only when its id is non-null, not empty and not the
		    		// text "null". Placeholder rows built without an id do not count.
		    		boolean containcomment = false;
		    		for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
					{
		    			QuanziHuatiMessagecomment quanziHuatiComBean = quanziHuaticommentMessageTempArrayList.get(i);
						if(quanziHuatiComBean !=null && quanziHuatiComBean.get_id() !=null && !quanziHuatiComBean.get_id().equalsIgnoreCase("") && !quanziHuatiComBean.get_id().equalsIgnoreCase("null"))
						{
							containcomment = true;
						}
					}
	    			// With no real comment left, rows of item types 1, 2 and 5 are dropped. A
	    			// fresh type 1 row and a fresh type 5 row are then appended, so the list ends
	    			// with exactly that pair.
	    			if(!containcomment)
		    		{
		    			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!containcomment>>>>>>");
		    			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
		    			{
		    				if((quanziHuaticommentMessageTempArrayList.get(i)).getItemType() == 1)
		    				{
		    					quanziHuaticommentMessageTempArrayList.remove(i);
		    				}
		    			}
		    			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
		    			{
		    				if((quanziHuaticommentMessageTempArrayList.get(i)).getItemType() == 2)
		    				{
		    					quanziHuaticommentMessageTempArrayList.remove(i);
		    				}
		    			}
		    			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
		    			{
		    				if((quanziHuaticommentMessageTempArrayList.get(i)).getItemType() == 5)
		    				{
		    					quanziHuaticommentMessageTempArrayList.remove(i);
		    				}
		    			}
		    			QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment.setItemType(1);
		    			quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment);
		    			
		    			QuanziHuatiMessagecomment quanziHuatiMessagecomment2 = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment2.setItemType(5);
		    			quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment2);
		    		}
		    		else
		    		{
		    			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++containcomment>>>>>>");
		    		}
					// The adapter list is rebuilt from the working copy after each edit. Changes
					// go to the Temp list first and are then mirrored here.
					if(quanziHuaticommentMessageArrayList !=null && quanziHuaticommentMessageArrayList.size() !=0)
			    	{
			    		quanziHuaticommentMessageArrayList.clear();
			    	}
					for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) 
					{
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(k);
						quanziHuaticommentMessageArrayList.add(quanziHuatiMessagecomment);
					}
					// The star interaction list follows the same pattern: it is cleared and
					// refilled from its working copy before being passed to the adapter.
					if(interactionList !=null && interactionList.size() !=0)
			    	{
						interactionList.clear();
			    	}
					for (int k = 0; k < interactionListTemp.size(); k++) 
					{
						StarInteraction starInteraction = interactionListTemp.get(k);
						interactionList.add(starInteraction);
					}
					// Decrement the total shown by the adapter, clamped at zero: 5 becomes 4, and
					// 1 or 0 becomes 0.
					if((allcount -1) >0)
					{
						allcount = allcount -1;
					}
					else 
					{
						allcount = 0;
					}
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					// Only real comments are deleted on the server, and only when the "delete"
					// extra is true (it defaults to true when missing). Ids starting with "fake_"
					// are never sent to the server.
					if(commentid !=null && !commentid.startsWith("fake_"))
					{
						if(delete)
						{
							startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
						}
					}
					else if(quanziHuatiMessage !=null && quanziHuatiMessage.getIs_activity() == 1)
					{
						currentMode = 11;
						startRefreshStarInteraction(qzid, messageid);
					}
				}
			}
			
		    else if(intent.getAction().equals("quanzi_huati_detail_recomment_delete"))//删除圈子话题评论回复
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
		    	Bundle bundle = intent.getExtras();
				String commentid =  bundle.getString("commentid");
				String recommentid =  bundle.getString("recommentid");
				String qzid =  bundle.getString("qzid");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid =="+commentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentid =="+recommentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid =="+qzid);
		    	if(IdolUtil.checkNet(MainQuanziHuatiDetail.this.context))
				{
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) 
					{
						QuanziHuatiMessagecomment quanziHuatiComBean = quanziHuaticommentMessageTempArrayList.get(i);
						if(quanziHuatiComBean !=null && quanziHuatiComBean.get_id() !=null && quanziHuatiComBean.get_id().equalsIgnoreCase(commentid))
						{
							RecommentListResponse recommentListResponse = quanziHuatiComBean.getRecomment_list();
							// Rebuild the reply array without the deleted reply. Replies whose _id
							// is null are dropped as well, because only non-null ids that differ
							// from recommentid are kept.
							if(recommentListResponse !=null && recommentListResponse.list !=null && recommentListResponse.list.length>0)
							{
								RecommentMessage[] tmp = null ;
								ArrayList<RecommentMessage> collectrecommentcomBeanArrayListTemp = new ArrayList<RecommentMessage>();
								for (int j = 0; j < recommentListResponse.list.length; j++) 
								{
									String _id = recommentListResponse.list[j].get_id();
									if(_id !=null && !_id.equalsIgnoreCase(recommentid))
									{
										collectrecommentcomBeanArrayListTemp.add(recommentListResponse.list[j]);
									}
								}
								tmp = collectrecommentcomBeanArrayListTemp.toArray(new RecommentMessage[collectrecommentcomBeanArrayListTemp.size()]);//转换
								recommentListResponse.list = tmp;
								// The total is reset to the number of replies held locally. For
								// example, 3 loaded replies with one deleted gives allcount 2,
								// whatever the server total was before.
								recommentListResponse.allcount = collectrecommentcomBeanArrayListTemp.size();//设置回复总条数
							}
						}
					}
					if(quanziHuaticommentMessageArrayList !=null && quanziHuaticommentMessageArrayList.size() !=0)
			    	{
			    		quanziHuaticommentMessageArrayList.clear();
			    	}
					for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) 
					{
						QuanziHuatiMessagecomment quanziHuatiComBean = quanziHuaticommentMessageTempArrayList.get(k);
						quanziHuaticommentMessageArrayList.add(quanziHuatiComBean);
					}
					if(interactionList !=null && interactionList.size() !=0)
			    	{
						interactionList.clear();
			    	}
					for (int k = 0; k < interactionListTemp.size(); k++) 
					{
						StarInteraction starInteraction = interactionListTemp.get(k);
						interactionList.add(starInteraction);
					}
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
				
			}
			
		    else if(intent.getAction().equals("quanzi_huati_detail_comment_reply"))
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
		    	publishMode = 18013;
				
				Bundle bundle = intent.getExtras();
				// These assignments go to the activity fields, not to locals, so the reply target
				// stays set for the next publish. publishMode 18013 marks that publish as a reply.
				commentid =  bundle.getString("commentid");
				recommentid =  bundle.getString("recommentid");
				recommentNickname = bundle.getString("recommentNickname");
				// Bundle.getInt returns 0 when the key is absent. The rebroadcast from the
				// direct-reply path never puts this key, so the floor is 0 there.
				recommentuserFloor = bundle.getInt("recommentuserFloor");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++commentid =="+commentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++recommentid =="+recommentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++recommentNickname =="+recommentNickname);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++recommentuserFloor =="+recommentuserFloor);
				if(recommentNickname !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>======recommentNickname != null>>>>>");
					// The hint names the reply target. It is left unchanged when no nickname is
					// supplied.
					commentEditText.setHint("回复 "+recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>======recommentNickname == null>>>>>");
				}
				// When the input already has focus, the keyboard is reopened only if it is hidden.
				// Otherwise focus is requested.
				if(commentEditText.isFocused())
				{	
					if(keyboardHide)
					{
			    		openInputMethod();
					}
				}
				else
				{
					commentEditText.requestFocus();
				}
				// Reply mode hides the add-photo area, so replies carry text only.
				addPhotoLinearLayout.setVisibility(View.GONE);
			}
			else if(intent.getAction().equals("quanzi_huati_detail_comment_reply_page_jump"))
			{
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题评论跳转>>>>");
				Bundle bundle = intent.getExtras();
				// Bundle.getInt gives 0 when "page" is missing. The value is used as is, and the
				// paging state is reset before message 177014 starts the load.
				int pageForPagejump =  bundle.getInt("page");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====page =="+pageForPagejump);
				// A page jump keeps the current order and only resets the paging cursor, the floor
				// counter and the banned flag.
				page = pageForPagejump;
				loadFinish = false;
				offset = null;
				maxUserFloor = 0;
				currentMode = 11;
				hasInitBanned = false;
				if(from == 17004)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
					from = 17007;
				}
				else if(from == 17005)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
					from = 17007;
				}
				else if(from == 17006)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
					from = 17007;
				}
				else if(from == 17002)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
					from = 17007;
				}
				else if(from == 17003)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
				}
				else if(from == 17008)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
					from = 17007;
				}
				else if(from == 17009)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
					from = 17007;
				}
				else if(from == 170010)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
				}
				else
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from =="+from);
				}
				loadingDarkPagejumpLinearLayout.setVisibility(View.VISIBLE);
				// Message 177014 starts the load for the chosen page while the page-jump overlay
				// is shown.
				handler.sendEmptyMessage(177014);
			}
			else if(intent.getAction().equalsIgnoreCase("selecte_photo_finish"))//如果已经点击完毕
			{
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver selecte_photo_finish>>>>");
				Bundle bundleExtra = intent.getExtras();
        		// Newly picked photos are appended to the existing temporary list, not replacing
        		// it. Message 1018 then takes over refreshing the strip.
        		ArrayList<PhotoModel> photosChecked = bundleExtra.getParcelableArrayList("photosChecked");
        		if(photosChecked !=null)
        		{
        			for (PhotoModel photoModel : photosChecked) 
        			{
						Logger.LOG("MainQuanziHuatiDetail", "图片选择完毕："+photoModel.getOriginalPath());
						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
						horizontalPhoto.setItemType(1);
						horizontalPhoto.setImage_url(photoModel.getOriginalPath());
						publishPhotoItemArrayListTemp.add(horizontalPhoto);
					}
        			handler.sendEmptyMessage(1018);
        		}
        		// The send icon is red when there is text or at least one picked photo, and grey
        		// otherwise. A photo-only comment can still be sent.
        		String commentcontent = commentEditText.getText().toString();
		    	if(commentcontent !=null && !commentcontent.equalsIgnoreCase(""))
				{
			  		imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				}
				else 
				{
					if(publishPhotoItemArrayListTemp !=null && publishPhotoItemArrayListTemp.size()>0)
					{
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					}
					else
					{
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			}
		    else if(intent.getAction().equals("idol_ad_close_dialog"))
		    {	
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====idol_ad_close_dialog>>>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					String _id = bundleExtra.getString("_id");
					AdIdol adIdol = bundleExtra.getParcelable("adIdol");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type =="+type);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====_id =="+_id);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====adIdol =="+adIdol);
					// Type 6 is the topic-detail ad. Closing it checks the VIP privilege, and a
					// status of 0 shows the VIP guide dialog.
					if(type == 6)
					{
						
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_HUATI_DETAIL>>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++_id =="+_id);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++MainQuanziHuatiDetail.this.collectionId =="+collectionId);
						
						IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
							
							@Override
							public void privilegeStatus(int privilegeStatus) {
								
								if(privilegeStatus == 0)
								{
									// listView.post queues the dialog on the UI thread's message
									// queue, whatever thread delivers the privilege callback.
									listView.post(new Runnable() {
										
										@Override
										public void run() {
											
											VipGuideDialog vipGuideDialog = new VipGuideDialog(MainQuanziHuatiDetail.this);
											vipGuideDialog.setFrom(1);
											vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
												
												@Override
												public void dismissed() {
												}
												
												@Override
												public void confirmClick() {
													//神策统计  -- 按钮 -- 详情页广告-开会员

													IdolUtilstatistical idolUtilstatistical = IdolUtilstatistical.getInstance();
													idolUtilstatistical.sensorIdolPrivilegefeedAdclick();
												
												}
											});
											vipGuideDialog.show();
										}
									});
								}
							}
						}, 1);
						
					}
				}
				
		    }
		    else if(intent.getAction().equals("idol_vip_pay_done"))
		    {
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====idol_ad_close_all>>>>>>");
		    	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type =="+type);
					// After a type 6 VIP payment, rows of item types 8 and 9 are removed. The list
					// is re-published and every loading overlay is hidden, so the page returns to
					// its idle, scrolled-to-top state.
					if(type == 6)
					{
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_HUATI_DETAIL>>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++MainQuanziHuatiDetail.this.collectionId =="+collectionId);
						
						if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size()> 0)
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====MainQuanziHuatiDetail.this.quanziHuaticommentMessageTempArrayList != null>>>>>>");
							for(int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++)
							{
								QuanziHuatiMessagecomment thready = quanziHuaticommentMessageTempArrayList.get(k);
								if(thready != null && thready.getItemType() == 8)
								{
									quanziHuaticommentMessageTempArrayList.remove(k);
								}
							}
							
						}
						
						if(quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size()> 0)
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====MainQuanziHuatiDetail.this.quanziHuaticommentMessageTempArrayList != null>>>>>>");
							for(int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++)
							{
								QuanziHuatiMessagecomment thready = quanziHuaticommentMessageTempArrayList.get(k);
								if(thready != null && thready.getItemType() == 9)
								{
									quanziHuaticommentMessageTempArrayList.remove(k);
								}
							}
							
						}
						
					
						if(quanziHuaticommentMessageArrayList !=null && quanziHuaticommentMessageArrayList.size()>0)
				    	{
				    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>++++++MainQuanziHuatiDetail.this.quanziHuaticommentMessageArrayList  != null>>>>>>>");
				    		quanziHuaticommentMessageArrayList.clear();
				    		
				    	}

						if(quanziHuaticommentMessageTempArrayList !=null && quanziHuaticommentMessageTempArrayList.size()>0)
				    	{
				    		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>++++++MainQuanziHuatiDetail.this.quanziHuaticommentMessageTempArrayList != null>>>>>>>");
				    		for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++)
				    		{
				    			QuanziHuatiMessagecomment quanzihuatimessage =  quanziHuaticommentMessageTempArrayList.get(k);
				    			quanziHuaticommentMessageArrayList.add(quanzihuatimessage);
							}
				    	}


					if(interactionList != null && interactionList.size() != 0)
					{
						interactionList.clear();
					}

					for(int k = 0; k < interactionListTemp.size(); k++)
					{
						StarInteraction starInteraction = interactionListTemp.get(k);
						interactionList.add(starInteraction);
					}

						mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
						mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
						mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
						mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						setTransparentBgVisibility(View.INVISIBLE);
						listView.setSelection(0);
						pullToRefreshListView.onRefreshComplete();
					}
				}	
    
		    }
		    else if(intent.getAction().equalsIgnoreCase("idol_quanzi_huati_finish"))
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver idol_quanzi_huati_finish>>>>");
				// Another screen can close this page by sending this broadcast.
				finish();
			}
		    else if(intent.getAction().equalsIgnoreCase("idol_main_quanzi_huati_shield"))
			{
		    	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++ IDOL_MAIN_QUANZI_HUATI_SHIELD>>>>");
		    	//接收禁言成功 - BEGIN
		    	Bundle bundleExtra = intent.getExtras();
				if(bundleExtra !=null)
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD bundleExtra != null>>>>>>");
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid =="+qzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid =="+messageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD MainQuanziHuatiDetail.this.qzid =="+MainQuanziHuatiDetail.this.qzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD MainQuanziHuatiDetail.this.messageid =="+MainQuanziHuatiDetail.this.messageid);
					// Both the circle id and the topic id must match the open page. Broadcasts
					// meant for other topics fall through with no effect.
					if(qzid !=null && qzid.equalsIgnoreCase(MainQuanziHuatiDetail.this.qzid))
					{
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid++++++ ==");
						if(messageid !=null && messageid.equalsIgnoreCase(MainQuanziHuatiDetail.this.messageid))
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid++++++ ==");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD hasInitBanned++++++ =="+hasInitBanned);
							// Shield handling runs once per load. The flag is cleared by the
							// time_rev and hot reloads and by a page jump, so a repeated broadcast
							// on the same load is ignored.
							if(hasInitBanned == false)
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD !hasInitBanned++++++ ==");
								hasInitBanned = true;
								if(quanziHuatiMessage !=null)
								{
									// The banned state is stored as the string "true", not as a
									// boolean.
									quanziHuatiMessage.setIsBanned("true");
								}
								// Message 1747481 lets the handler refresh the page for the banned
								// state.
								handler.sendEmptyMessage(1747481);
							}
						}
					}
				}
		    	//接收禁言成功 - END
			}
		}
	}  
}

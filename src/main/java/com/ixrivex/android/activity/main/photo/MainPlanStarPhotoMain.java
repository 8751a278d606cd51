package com.ixrivex.android.activity.main.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarLightWallCommentDeleteRequest;
import com.ixrivex.android.apis.StarLightWallCommentDeleteResponse;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListRequest;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.apis.StarPlanPhotoDetailResponse;
import com.ixrivex.android.apis.StarPlanPhotoGenListRequest;
import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
import com.ixrivex.android.apis.StarPlanPhotoHdListRequest;
import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoComment;
import com.ixrivex.android.apis.bean.StarPlanPhotoCommentReply;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.apis.bean.error.ErrorBean;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the pager, the shared comment input and the collect toggle; per-photo content and comment
 * lists live in the fragments, which are reached only through broadcasts.
 */
public class MainPlanStarPhotoMain extends BaseActivity{
  
    /**
     * Tag.
     */
    @SuppressWarnings("unused")
    private static final String TAG = "MainPlanStarPhotoMain";
    /**
     * Set to this activity in onCreate; the worker threads use it for resources, broadcasts and
     * device identifiers.
     */
    private Context context;
    private RestHttpUtil restHttpUtil;
    /**
     * Registered in onCreate for ten actions and unregistered in onDestroy.
     */
    private MainReceiver mainReceiver;
    private ImageManager imageManager;
    private ViewPager viewPager;
    private ViewPageAdapter viewPageAdapter;
    private TextView titleTextView;
    private LinearLayout collectDoneLinearLayout;
    private LinearLayout uncollectDoneLinearLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarShareLinearLayout;
    private LinearLayout actionbarCollectLinearLayout;
    private ImageView actionbarCollectImageView;
    /**
     * Density and device size are read from the default display in onCreate and written to the
     * log.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Star id from the launch extras; sent with page requests, comments and fragment arguments.
     */
    private int starid;
    /**
     * Index of the photo the user tapped to open this screen; it picks the first page shown and
     * the first share payload.
     */
    private int position;
    /**
     * Total photo count from the "allcount" extra, used as the denominator in titles such as
     * "图集【3/36】".
     */
    private int total = 0;
    /**
     * Source code that selects which list, request type and title format are used; it defaults to
     * FROM_PHOTO_ALBUM until onCreate reads the extras.
     */
    private int from = 10070;
    /**
     * Last page reported by onPageSelected, restored with setCurrentItem after the adapter grows
     * so that appending pages does not move the user.
     */
    private int currentViewPagerPosition = 0;
    /**
     * Page number of the list loaded so far; onPageSelected adds one before each load-more
     * request.
     */
    private int currentPage = 1;
    /**
     * Collection id from the extras, passed to the load-more requests and to the report calls.
     */
    private String _id;
    private String offset;
    /**
     * photoAlbumType and action are only forwarded to fragments when from is
     * FROM_USER_ENSHRINE_LIST.
     */
    private int photoAlbumType;
    private String action;
    /**
     * Whether the selected photo counts as collected; it decides which way the collect button
     * toggles and is set by that button and by the enshrine broadcasts.
     */
    private boolean collectOn = false;
	/**
	 * Launch source codes read from the "from" extra; the reply-notification source reuses the HD
	 * list and the enshrine-list source reuses the album list.
	 */
	public static final int FROM_USER_ENSHRINE_LIST = 10068;
	public static final int FROM_PHOTO_REPLY_NOTIFICATION = 10069;
	public static final int FROM_PHOTO_ALBUM = 10070;
    public static final int FROM_PHOTO_HD = 10071;
    public static final int FROM_PHOTO_GEN = 10074;
    /**
     * Id of the photo on the current page; broadcasts from fragments are ignored unless their
     * messageId matches it, ignoring case.
     */
    private String messageId;
    private String starName;
    /**
     * Origin tag from the extras; the value "from_main_found_photo" turns on the report calls, and
     * an empty value becomes "from_else_photo".
     */
    private String come_from;
    /**
     * Fragments in pager order, built lazily in initViewListData and extended by the load-more
     * cases; the adapter holds this same list.
     */
    private ArrayList<Fragment> fragmentViewDataList = null;
    /**
     * Handler message codes; the load-more pairs report either appended items or an empty or
     * failed fetch.
     */
    private static final int INIT_PHOTO_DATA_DONE = 10117;
    private static final int LOAD_MORE_PHOTO_ALBUM_FINISH = 10187;
    private static final int LOAD_MORE_PHOTO_ALBUM_NO_RESULT = 10188;
    
    private static final int LOAD_MORE_PHOTO_GEN_FINISH = 10189;
    private static final int LOAD_MORE_PHOTO_GEN_NO_RESULT = 10190;
    private static final int LOAD_MORE_PHOTO_HD_FINISH = 10191;
    private static final int LOAD_MORE_PHOTO_HD_NO_RESULT = 10192;
    /**
     * Posted one second after the collect or uncollect banner is shown, to hide it again.
     */
    public static final int HIDE_ENSHRINE_DONE_STATUS = 174741;
    public static final int HIDE_UNENSHRINE_DONE_STATUS = 174747;
    /**
     * Posted when the comment post answers with error_code 10115; the handler then opens the
     * forced login screen.
     */
    private static final int USER_UN_LOGIN = 14;
    private MainPlanStarPhotoReplyDialog mainPlanStarPhotoReplyDialog;
    private MainPlanStarPhotoReplyDeleteDialog mainPlanStarPhotoReplyDeleteDialog;
	/**
	 * Upper bound on the comment length as measured by StringUtil.checkLen; longer input is
	 * trimmed in the text watcher.
	 */
	private static final int CONTENT_NUM_LIMITED = 50;
	/**
	 * Set when the measured length passes the limit; the send button refuses to post while it is
	 * true.
	 */
	private boolean contentLenExceed = false;
	private EditText commentEditText;
	private LinearLayout publishcommentLinearLayout;
	/**
	 * Root layout whose height, compared with its root view's height, tells whether the soft
	 * keyboard is open.
	 */
	private View view;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	/**
	 * Kept up to date by the global layout listener; openInputMethod toggles the keyboard, so
	 * callers check this first to avoid closing it.
	 */
	private boolean keyboardHide = true;
	/**
	 * Height gap in pixels above which the keyboard counts as shown.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	/**
	 * Id of the comment being replied to; set by the reply broadcast and cleared by the text
	 * watcher whenever the input becomes empty.
	 */
	private String recommentid = "";
	/**
	 * Message carrying a toast text under the "msg_data" key; posted from worker threads so the
	 * toast is shown on the handler's thread.
	 */
	public static final int TOAST_MESSAGE = 1881;
	/**
	 * Results of DeletecommentTask and of deleting a local fake comment; both hide the delete
	 * overlay.
	 */
	private static final int INIT_PHOTO_COMMENT_DELETE_DONE = 101741;
	private static final int INIT_PHOTO_COMMENT_DELETE_FAIL = 101747;
	/**
	 * PUBLISH_COMMENT_DONE inserts a local fake comment at once; PUBLISH_COMMENT_REAL_DONE tells
	 * the fragment the server id that replaces it.
	 */
	public static final int PUBLISH_COMMENT_DONE = 17884;
	public  static final int PUBLISH_COMMENT_REAL_DONE = 17887;
	/**
	 * Dim layer shown behind the reply dialogs and the delete spinner.
	 */
	private LinearLayout transparentLinearLayout;
    private LinearLayout loadingDeleteDarkLinearLayout;
    private ImageView refreshDeleteDarkImageView;
    private TextView progressDeleteDarkTextView;
    /**
     * Nickname of the comment being replied to; used for the input hint and for the fake comment's
     * reply target.
     */
    private String recommentNickname;
    private MainPlanStarPhotoReplyReportDialog mainPlanStarPhotoReplyReportDialog;
    /**
     * Index of the selected page, sent with comment and collect broadcasts so the matching
     * fragment acts on them.
     */
    private int photoViewpagerPosition;
    /**
     * Data for the share sheet; its title and text are rebuilt from starName for each selected
     * photo.
     */
    private StarPlanPhotoDetailResponse starPlanPhotoDetailResponse = new StarPlanPhotoDetailResponse();
    /**
     * Three lists for the three photo kinds; onCreate replaces one of them with the list from the
     * extras and load-more tasks append to it.
     */
    private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
	private ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList = new ArrayList<StarPlanPhotoGen>();
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();
    /**
     * 弱引用持有Activity的handler.
     */
    myHandler handler = new myHandler(this);

    /**
     * handler业务逻辑处理.
     * 
     * @param msg msg
     */
    public void doHandlerStuff(Message msg){
    	
      	// Runs on the handler's thread, so it is the one place that touches views for results
      	// coming from the worker threads.
      	switch(msg.what){
      	
			// Sent by SendcommentTask when the server reports the user as not logged in.
			case USER_UN_LOGIN:{
			    Logger.LOG(TAG, ">>>>>++++++用户未登录>>>>>");
			    IdolUtil.jumpTouserMainWelLoginForce(MainPlanStarPhotoMain.this);
			}
			break;
			// Shows a toast text handed over from a worker thread in the bundle.
			case TOAST_MESSAGE:{
				Logger.LOG(TAG, ">>>>>++++++提示信息>>>>>");
				Bundle bundleExtra = msg.getData();
				String msgData = bundleExtra.getString("msg_data");
				UIHelper.ToastMessage(context, msgData);
			}
			break;
			// Builds the pager once the extras are read: the listener is set before
			// setCurrentItem, so jumping to a non-zero start page runs onPageSelected, which
			// refreshes the detail fields and asks the page's fragment to load.
			case INIT_PHOTO_DATA_DONE:{
				Logger.LOG(TAG, ">>>>>++++++初始化图片数据完成>>>>>");
				viewPager.setOnPageChangeListener(pageChangeListener);
				initViewListData();
		    	viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentViewDataList);  
                // Keeps every fragment built so far alive off screen, so comment and collect state
                // on nearby pages survives paging.
                viewPager.setOffscreenPageLimit(fragmentViewDataList.size());
		    	viewPager.setAdapter(viewPageAdapter); 
		    	viewPager.setCurrentItem(position);
			}
			break;
			// Shows the user's comment before the server answers: the keyboard closes, the input
			// clears and a comment with the fake id is broadcast to the page's fragment.
			case PUBLISH_COMMENT_DONE:{
				Logger.LOG(TAG, ">>>>++++++发布假评论>>>>");
				this.closeInputMethod(commentEditText);
				// Clearing the text runs the text watcher, which resets recommentid to "", so the
				// next comment is not a reply unless a reply is chosen again.
				commentEditText.setText("");
				// Replaces a "回复 nickname" hint left by the reply broadcast.
				commentEditText.setHint("说点什么吧~");
				Bundle bundleExtra = msg.getData();
				String fakeCommentid = bundleExtra.getString("commentId");
				String commentText = bundleExtra.getString("commentText");
				String recommentinfoNickname = bundleExtra.getString("recommentNickname");
				String recommentinfoUserid = bundleExtra.getString("recommentid");
				Logger.LOG(TAG, ">>>>++++++++commentId ==" + fakeCommentid);
				Logger.LOG(TAG, ">>>>++++++++commentText ==" + commentText);
				Logger.LOG(TAG, ">>>>++++++++recommentNickname ==" + recommentinfoNickname);
				Logger.LOG(TAG, ">>>>++++++++recommentid ==" + recommentinfoUserid);
				StarPlanPhotoComment starPlanPhotocomment = new StarPlanPhotoComment();
				starPlanPhotocomment.set_id(fakeCommentid);
				// Item type 3 is what this comment is marked with for the fragment's list; its
				// meaning is set by the fragment's code.
				starPlanPhotocomment.setItemType(3);
				// Publish time is the current epoch time in milliseconds, as a string.
				String currentTime = String.valueOf(System.currentTimeMillis());
				starPlanPhotocomment.setPublic_time(currentTime);
				StarPlanPhotoCommentReply recomment = new StarPlanPhotoCommentReply();
				// The reply target gets user info only when both nickname and user id are present
				// and are neither empty nor the text "null"; otherwise the recomment carries a
				// null user.
				if(recommentinfoNickname != null && !recommentinfoNickname.equalsIgnoreCase("") &&
				   !recommentinfoNickname.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>>>++++++=====recommentNickname != null>>>>");
					if(recommentinfoUserid != null && !recommentinfoUserid.equalsIgnoreCase("") &&
							!recommentinfoUserid.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>>>++++++=====recommentid != null>>>>");
						UserInfo userInfo = new UserInfo();
						userInfo.set_id(recommentinfoUserid);
						userInfo.setNickname(recommentinfoNickname);
						recomment.setUserinfo(userInfo);
					}else{
						recomment.setUserinfo(null);
					}
				}else{
					recomment.setUserinfo(null);
				}
				starPlanPhotocomment.setRecomment(recomment);
				starPlanPhotocomment.setText(commentText);
				// The author block is filled from the logged-in user's stored profile: id, head
				// images, nickname, verification, level, VIP state and pendant.
				UserInfo userInfo = new UserInfo();
				String userId = UserParamSharedPreference.getInstance().getUserId(context);
				userInfo.set_id(userId);
				ImgItem userimage = new ImgItem();
				String thumbnailPic = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
				userimage.setThumbnail_pic(thumbnailPic);
				String userMiddlePpic = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context);
				userimage.setMiddle_pic(userMiddlePpic);
				String userOriginPpic = UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context);
				userimage.setOrigin_pic(userOriginPpic);
				userInfo.setImage(userimage);
				String nickName = UserParamSharedPreference.getInstance().getNickName(context);
				userInfo.setNickname(nickName);
				int verify = UserParamSharedPreference.getInstance().getVerify(context);
				userInfo.setVerify(verify);
				String verifyInfo = UserParamSharedPreference.getInstance().getVerifyInfo(context);
				userInfo.setVerify_info(verifyInfo);
				String weiboUrl = UserParamSharedPreference.getInstance().getWeiboUrl(context);
				userInfo.setWeibo_url(weiboUrl);
				int userScore = UserParamSharedPreference.getInstance().getScore(context);
				userInfo.setScore(userScore);
				int userLevel = UserParamSharedPreference.getInstance().getLevel(context);
				userInfo.setLevel(userLevel);
				String userLevelImage = UserParamSharedPreference.getInstance().getLevelImg(context);
				userInfo.setLevel_img(userLevelImage);
				int isVIP = UserParamSharedPreference.getInstance().getUserIsVip(context);
				userInfo.setIs_vip(isVIP);
				String vipExpireTime = UserParamSharedPreference.getInstance().getUserVipExpireTime(context);
				userInfo.setVip_expire_time(vipExpireTime);
				UserPendant userPendant = UserParamSharedPreference.getInstance().getUserHeadPendant(context);
				userInfo.setPendant(userPendant);
				starPlanPhotocomment.setUserinfo(userInfo);
				
				// The fragment for photoViewpagerPosition and messageId adds this comment to its
				// list.
				Intent intent2 = new Intent();
				intent2.setAction("refresh_photo_detail_comment_reply");
				Bundle bundle2 = new Bundle();
				bundle2.putInt("photoViewpagerPosition", photoViewpagerPosition);
				bundle2.putString("messageId", messageId);
				bundle2.putParcelable("starPlanPhotocomment", starPlanPhotocomment);
				intent2.putExtras(bundle2);
				context.sendBroadcast(intent2);
			}
			break;
			// Sent by SendcommentTask after a successful post; pairs the fake id with the server
			// id so the fragment can swap them.
			case PUBLISH_COMMENT_REAL_DONE:{
				Logger.LOG(TAG, ">>>>++++++发布评论成功>>>>>>");
				Bundle bundleExtra = msg.getData();
				String fakeCommentid = bundleExtra.getString("commentId");
				String realCommentid = bundleExtra.getString("commentRealId");
				Logger.LOG(TAG, ">>>>>>+++++commentId ==" + fakeCommentid);
				Logger.LOG(TAG, ">>>>>>+++++commentRealId ==" + realCommentid);
				Intent intent2 = new Intent();
				intent2.setAction("refresh_photo_detail_comment_real_reply");
				Bundle bundle2 = new Bundle();
				bundle2.putInt("photoViewpagerPosition", photoViewpagerPosition);
				bundle2.putString("messageId", messageId);
				bundle2.putString("commentId", fakeCommentid);
				bundle2.putString("commentRealId", realCommentid);
			    intent2.putExtras(bundle2);
			    context.sendBroadcast(intent2);
				
			}
			break;
			// Closes the delete spinner and overlay, then tells the fragment to drop the comment,
			// but only when a usable comment id came back.
			case INIT_PHOTO_COMMENT_DELETE_DONE:{
				Logger.LOG(TAG, ">>>>++++++删除评论数据完成>>>>");
				refreshDeleteDarkImageView.clearAnimation(); 
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				progressDeleteDarkTextView.setVisibility(View.INVISIBLE);
			    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
			    transparentLinearLayout.setVisibility(View.INVISIBLE);
			    Bundle bundleExtra = msg.getData();
			    if(bundleExtra != null){
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
			    	String commentid = bundleExtra.getString("commentid");
			    	if(commentid != null && !commentid.equalsIgnoreCase("") && !commentid.equalsIgnoreCase("null")){
			    		Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
			    		Intent intent2 = new Intent();
			    		intent2.setAction("delete_photo_detail_comment_reply_done");
			    		Bundle bundle2 = new Bundle();
			    		bundle2.putInt("photoViewpagerPosition", photoViewpagerPosition);
			    		bundle2.putString("messageId", messageId);
			    		bundle2.putString("commentId", commentid);
			    	    intent2.putExtras(bundle2);
			    	    context.sendBroadcast(intent2);
			    	}else{
			    		Logger.LOG(TAG, ">>>>>>++++++commentid == null>>>>>>");
			    	}
			    	
			    }else{
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			    }
			    // The success toast shows even when the bundle or id was missing.
			    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_delete_comment_done));
			}
			break;
			// Closes the spinner and overlay without touching the comment list.
			case INIT_PHOTO_COMMENT_DELETE_FAIL:{
				Logger.LOG(TAG, ">>>>++++++删除评论数据失败>>>>");
				refreshDeleteDarkImageView.clearAnimation(); 
				refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
				progressDeleteDarkTextView.setVisibility(View.INVISIBLE);
			    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
			    transparentLinearLayout.setVisibility(View.INVISIBLE);
			    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_delete_comment_fail));
			}
			break;
			// Delayed hide for the "collected" banner shown by
			// INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE.
			case HIDE_ENSHRINE_DONE_STATUS:{
				Logger.LOG(TAG, ">>>>>++++++hide_enshrine_done_status>>>>>");
				collectDoneLinearLayout.setVisibility(View.INVISIBLE);
			}
			break;
			// Delayed hide for the "uncollected" banner shown by
			// init_photo_fragment_enshrine_remove_done.
			case HIDE_UNENSHRINE_DONE_STATUS:{
				Logger.LOG(TAG, ">>>>>++++++hide_unenshrine_done_status>>>>>");
				uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
			}
			break;
			// Builds fragments only for list items that have none yet: with 20 fragments and the
			// list grown to 40, i runs from 20 to 39.
			case LOAD_MORE_PHOTO_ALBUM_FINISH:{
				Logger.LOG(TAG, ">>>>>++++++加载图集数据>>>>>");
				// The enshrine-list source also lands here, and its new pages are built as
				// FROM_PHOTO_ALBUM with the extra enshrine arguments.
				for(int i = fragmentViewDataList.size(); i < starPlanPhotoAlbumArrayList.size(); i++){
					StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(i);
					
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_ALBUM);
					// Unlike initViewListData, load-more fragments also get the full list under
					// "photoItemList".
					args.putParcelableArrayList("photoItemList", starPlanPhotoAlbumArrayList);
					args.putParcelable("starPlanPhotoAlbum", starPlanPhotoAlbum);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
				}
				// The adapter already holds this list; notifyDataSetChanged makes the pager pick
				// up the new count.
				viewPageAdapter.setViewArrayList(fragmentViewDataList);
				viewPageAdapter.notifyDataSetChanged(); 
				// Puts the pager back on the page the user was on when the fetch started.
				viewPager.setCurrentItem(currentViewPagerPosition);
				
			}
			break;
			// Only logs; currentPage keeps the value onPageSelected gave it, so the next arrival
			// on the last page asks for the page after it.
			case LOAD_MORE_PHOTO_ALBUM_NO_RESULT:{
				Logger.LOG(TAG, ">>>>>+++++++====加载图集数据_没有返回结果>>>>");

			}
			break;
			// Same append rule as the album case, using the general list and FROM_PHOTO_GEN.
			case LOAD_MORE_PHOTO_GEN_FINISH:{
				Logger.LOG(TAG, ">>>>>++++++加载普清图数据>>>>>");
				for(int i = fragmentViewDataList.size(); i < starPlanPhotogenArrayList.size(); i++){
					StarPlanPhotoGen starPlanPhotoGen = starPlanPhotogenArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_GEN);
					args.putParcelableArrayList("photoItemList", starPlanPhotogenArrayList);
					args.putParcelable("starPlanPhotoGen", starPlanPhotoGen);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
				}
				viewPageAdapter.setViewArrayList(fragmentViewDataList);
				viewPageAdapter.notifyDataSetChanged(); 
				viewPager.setCurrentItem(currentViewPagerPosition);
			}
			break;
			// Only logs an empty or failed general-photo fetch.
			case LOAD_MORE_PHOTO_GEN_NO_RESULT:{
				Logger.LOG(TAG, ">>>>>++++++====加载预览图数据_没有返回结果>>>>");
			}
			break;
			// Same append rule as the album case, using the HD list and FROM_PHOTO_HD; the
			// reply-notification source also loads through this path.
			case LOAD_MORE_PHOTO_HD_FINISH:{
				Logger.LOG(TAG, ">>>>>++++++加载高清图数据>>>>>");

				for(int i = fragmentViewDataList.size(); i < starPlanPhotoHdArrayList.size(); i++){
					StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_HD);
					args.putParcelableArrayList("photoItemList", starPlanPhotoHdArrayList);
					args.putParcelable("starPlanPhotoHd", starPlanPhotoHd);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
                        args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
				}
				viewPageAdapter.setViewArrayList(fragmentViewDataList);
				viewPageAdapter.notifyDataSetChanged(); 
				viewPager.setCurrentItem(currentViewPagerPosition);
			}
			break;
			// Only logs an empty or failed HD fetch.
			case LOAD_MORE_PHOTO_HD_NO_RESULT:{
				Logger.LOG(TAG, ">>>>>++++++====加载高清图数据_没有返回结果>>>>");
				
			}
			break;
		}
    }

	/**
	 * Sets up the window, views, dialogs and listeners, registers the receiver, then reads the
	 * launch extras and posts INIT_PHOTO_DATA_DONE when they exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// The no-title feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    	setContentView(R.layout.idol_star_plan_photo_detail_main);
		context = this;
		// Adds this activity to the app's activity manager.
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG(TAG, ">>>>===== density ==" + density);
		Logger.LOG(TAG, ">>>>===== deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>===== deviceHeight ==" + deviceHeight);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		PublicMethod.commonCount("view_image_detail_viewpager", null, null);
		// The three comment dialogs are built once and reused; the receiver sets their star id,
		// comment id and nickname before each show.
		mainPlanStarPhotoReplyDialog=new MainPlanStarPhotoReplyDialog.Builder(this, this).create(); 
		mainPlanStarPhotoReplyReportDialog=new MainPlanStarPhotoReplyReportDialog.Builder(this, this).create(); 
		mainPlanStarPhotoReplyDeleteDialog=new MainPlanStarPhotoReplyDeleteDialog.Builder(this, this).create(); 
        view = findViewById(R.id.root_view);
    	actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		actionbarShareLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_share);
		actionbarCollectLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_collect);
		actionbarCollectImageView = (ImageView)findViewById(R.id.imgv_actionbar_collect);
		
    	titleTextView = (TextView)findViewById(R.id.tv_title);
    	viewPager = (ViewPager)findViewById(R.id.viewpager);
    	collectDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_collect_done);
		uncollectDoneLinearLayout = (LinearLayout)findViewById(R.id.ll_uncollect_done);
		loadingDeleteDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_delete_loading_dark);
		refreshDeleteDarkImageView = (ImageView) findViewById(R.id.imgv_delete_refresh_dark);
		progressDeleteDarkTextView = (TextView) findViewById(R.id.tv_delete_progress_dark);
		publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
		commentEditText= (EditText) findViewById(R.id.edt_comment);
		sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
		sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		// Return button closes the screen.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
			    MainPlanStarPhotoMain.this.finish(); 
		    }
		});
		// Share opens only when the detail has a non-empty title, which the source cases in
		// onCreate and onPageSelected set.
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				if(starPlanPhotoDetailResponse != null && !TextUtils.isEmpty(starPlanPhotoDetailResponse.getTitle())){
					String title = starPlanPhotoDetailResponse.getTitle();
				    String text = starPlanPhotoDetailResponse.getText();
				    String webpage = starPlanPhotoDetailResponse.getWeb_page();
					// A fixed logo image is used when the selected photo has no img_url; otherwise
					// its thumbnail is shared.
					String imageurl = "https://img.starapp.example/android_sys/app_logo.jpg";
					if(starPlanPhotoDetailResponse.getImg_url() != null){
						imageurl = starPlanPhotoDetailResponse.getImg_url().getThumbnail_pic();
					}
					ShareSdkManager.showShare(MainPlanStarPhotoMain.this, title, text, imageurl, webpage,
					    new ShareSdkManager.IdolShareListener() {

							// For the found-photo origin, a finished share is reported with status
							// 0 and a cancelled one with status 1; errors are not reported.
							@Override
							public void onComplete(Platform platform) {
								if(come_from.equals("from_main_found_photo")){
									initUpMainPlanStarPhoto_share(0);
								}
							}

							@Override
							public void onError(Platform platform,Throwable t) {
								
							}

							@Override
							public void onCancel(Platform platform) {
								if(come_from.equals("from_main_found_photo")){
									initUpMainPlanStarPhoto_share(1);
								}
							}						
						});	
				}
			}
		});
		// Collect toggle: needs login state 1 and a working network; it flips collectOn and the
		// icon at once and leaves the follow-up work to the broadcasts.
		actionbarCollectLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarCollectLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if(userLoginState == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean isNetValid = IdolUtil.checkNet(context);
					if(isNetValid == true){
						// Removing: the report sends fav "1" (the state before the tap), and the
						// photo is dropped from the cached collection list before the broadcasts
						// go out.
						if(collectOn == true){
							Logger.LOG(TAG, ">>>>>>++++++已收藏>>>>>>");
							if(come_from.equals("from_main_found_photo")){
								try {
									Map<String, String> map = new HashMap<String, String>();
									map.put("collection_id", "" + _id);
									map.put("pic_id", "" + messageId);
									map.put("star_name", "" + starName);
									map.put("fav","1");
									ReportApi.mtaRequst(map,"MainPlanStarPhoto_collect");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							collectOn = false;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_off);
							// Cached collection entries whose image id matches messageId, ignoring
							// case, are removed and the list is saved back.
							ArrayList<UserEnshrine> userEnshrinelist = UsercollectionListSharedPreference.getInstance().getUserEnshrineList(context);
					    	if(userEnshrinelist != null){
					    		for(int i= 0; i < userEnshrinelist.size(); i++){
					    			if(userEnshrinelist.get(i) != null && userEnshrinelist.get(i).getData_image() != null
					    					&& userEnshrinelist.get(i).getData_image().getImage() != null
					    					&& userEnshrinelist.get(i).getData_image().getImage().get_id() != null){
					    			    if(userEnshrinelist.get(i).getData_image().getImage().get_id().equalsIgnoreCase(messageId)){
					    				    userEnshrinelist.remove(userEnshrinelist.get(i));
					    			    }
					    			}
					    		}
					    		UsercollectionListSharedPreference.getInstance().setUserEnshrineList(context, userEnshrinelist);
					    	}
					    	// One broadcast tells collection lists to drop this image; the other
					    	// asks the page's fragment to remove the collection.
					    	Intent intent2 = new Intent();
							intent2.setAction("delete_my_collection_item_in_detail");
							intent2.putExtra("image_id", messageId);
							context.sendBroadcast(intent2);
					    	Intent intent3 = new Intent();
					    	intent3.setAction("init_photo_fragment_enshrine_remove");
						    Bundle bundle = new Bundle();
							bundle.putInt("photoViewpagerPosition", photoViewpagerPosition);
							bundle.putString("messageId", messageId);
							intent3.putExtras(bundle);
						    context.sendBroadcast(intent3);
						}else{
							// Adding: the report sends fav "0", then
							// init_photo_fragment_enshrine_add asks the page's fragment to add the
							// collection.
							Logger.LOG(TAG, ">>>>>>++++++没有收藏>>>>>>");
							if(come_from.equals("from_main_found_photo")){
								try {
									Map<String, String> map = new HashMap<String, String>();
									map.put("collection_id", "" + _id);
									map.put("pic_id", "" + messageId);
									map.put("star_name", "" + starName);
									map.put("fav", "0");
									ReportApi.mtaRequst(map,"MainPlanStarPhoto_collect");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							collectOn = true;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_on);
							Intent intent3 = new Intent();
							intent3.setAction("init_photo_fragment_enshrine_add");
							Bundle bundle = new Bundle();
							bundle.putInt("photoViewpagerPosition", photoViewpagerPosition);
							bundle.putString("messageId", messageId);
							intent3.putExtras(bundle);
						    context.sendBroadcast(intent3);
						}
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					// Not logged in: opens the login screen with code 3.
					IdolUtil.jumpTouserLogin(3);
				}
			}
		});
		// Newlines typed or pasted into the comment become spaces, so a comment stays on one line.
		commentEditText.setFilters(new InputFilter[]{new EnterFilter()});
		// On focus, a logged-in user who needs no phone binding gets the keyboard, opened only if
		// it is hidden because openInputMethod toggles it.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) { 
					Logger.LOG(TAG, ">>>>>>>>>messageEdittext 获得焦点>>>>>>");
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if(userLoginState == 1){
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						boolean needBindphone = IdolUtil.getNeedbindPhone();
						Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
						if(needBindphone == true){
							Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
				            // Users who still need phone binding are sent to the binding screen
				            // instead of typing.
				            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}else{
							Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if(keyboardHide == true){
							    openInputMethod();
							}
						}
					}else{
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						 IdolUtil.jumpTouserLogin(2);
					}
				} else { 
					Logger.LOG(TAG, ">>>>>>>>>messageEdittext 失去焦点>>>>>>");
				} 
			}
		});
		// Enforces the length limit, resets the reply target on empty input and switches the send
		// icon.
		commentEditText.addTextChangedListener(contentTextChangedListener);
		// Tapping the input only repeats the login and phone-binding checks; the keyboard itself
		// is handled by the focus listener.
		commentEditText.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	Logger.LOG(TAG, ">>>>>>++++++commentEditText onClick>>>>>>");
		    	int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if(userLoginState == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if(needBindphone == true){
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
			            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}else{
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					 IdolUtil.jumpTouserLogin(2);
				}
		    }
		});
		// The publish bar runs the same login and phone-binding checks as the input.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if(userLoginState == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if(needBindphone == true){
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
			            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}else{
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					 IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Send: after login, phone-binding, network, non-empty and length checks, the fake comment
		// is shown through the handler first and then SendcommentTask posts it.
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if(userLoginState == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if(needBindphone == true){
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
			            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}else{
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						boolean isNetValid = IdolUtil.checkNet(context);
						if(isNetValid == true){
							if(commentEditText.getText().toString() != null 
									&& !commentEditText.getText().toString().equalsIgnoreCase("")){
							    // contentLenExceed blocks sending while set; the text watcher sets
							    // it back to false once it has trimmed the text.
							    if(contentLenExceed){
							    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
							    }else{
									// A reply is sent with its recommentid only when both nickname
									// and id are present and are neither empty nor "null"; every
									// other case posts a top-level comment with "".
									if(recommentNickname != null && !recommentNickname.equalsIgnoreCase("")
											&& !recommentNickname.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>>>=====recommentNickname != null>>>>");
										String commentText = commentEditText.getText().toString();
										if(recommentid != null && !recommentid.equalsIgnoreCase("")
												&& !recommentid.equalsIgnoreCase("null")){
											Logger.LOG(TAG, ">>>>>>>=====recommentid ===" + recommentid);
											Logger.LOG(TAG, ">>>>>>>=====commentText ===" + commentText);
											// The "fake_" prefix marks the local copy; the delete
											// path deletes such ids without a network call.
											String fakeCommentid = "fake_" + RandomNumUtil.random7();
											Message msg = Message.obtain();
											msg.what = PUBLISH_COMMENT_DONE;
											Bundle args = new Bundle();
											args.putString("commentId", fakeCommentid);
										    args.putString("commentText", commentText);
											args.putString("recommentNickname", recommentNickname);
											args.putString("recommentid", recommentid);
											msg.setData(args);
											// The message is queued, so the text is read into
											// commentText here, before the handler clears the
											// input.
											handler.sendMessage(msg);
											if(come_from.equals("from_main_found_photo")){
												initMainPlanStarPhoto_comment();
											}
											startsendcomment(starid, fakeCommentid, commentText, messageId, recommentid);
										}else{
											Logger.LOG(TAG, ">>>>>>>=====recommentid == null>>>>>");
											Logger.LOG(TAG, ">>>>>>>=====commentText ===" + commentText);
											String fakeCommentid = "fake_" + RandomNumUtil.random7();
											Message msg = Message.obtain();
										    msg.what = PUBLISH_COMMENT_DONE;
											Bundle args = new Bundle();
											args.putString("commentId", fakeCommentid);
											args.putString("commentText", commentText);
											msg.setData(args);
											handler.sendMessage(msg);
											if(come_from.equals("from_main_found_photo")){
												initMainPlanStarPhoto_comment();
											}
											startsendcomment(starid, fakeCommentid, commentText, messageId, "");
										}
									}else{
										String commentText = commentEditText.getText().toString();
										Logger.LOG(TAG, ">>>>>>>>=====recommentNickname == null>>>>");
										Logger.LOG(TAG, ">>>>>>>=====commentText ===" + commentText);
										String fakeCommentid = "fake_" + RandomNumUtil.random7();
										Message msg = Message.obtain();
									    msg.what = PUBLISH_COMMENT_DONE;
										Bundle args = new Bundle();
										args.putString("commentId", fakeCommentid);
									    args.putString("commentText", commentText);
										msg.setData(args);
										handler.sendMessage(msg);
										if(come_from.equals("from_main_found_photo")){
											initMainPlanStarPhoto_comment();
										}			
										startsendcomment(starid, fakeCommentid, commentText, messageId, "");
									}
							    }
							}else{
						    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
							}
						}else{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					 IdolUtil.jumpTouserLogin(2);
				}

		    }
		});		
		// Watches layout changes to keep keyboardHide current; removed again in onDestroy.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);  
		// Comment taps, deletes and replies come from the fragments, along with collect-state
		// updates, fragment-ready notices and a request to close.
		IntentFilter filter = new IntentFilter();
		filter.addAction("photo_detail_comment_click");
		filter.addAction("photo_detail_comment_delete");
		filter.addAction("photo_detail_comment_reply");
		filter.addAction("activity_finish");
		filter.addAction("update_photo_fragment_enshrine_status");
		filter.addAction("init_photo_fragment_enshrine_status_has_enshrine");
		filter.addAction("init_photo_fragment_enshrine_status_not_enshrine");
		filter.addAction("INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE");
        filter.addAction("init_photo_fragment_enshrine_remove_done");
        filter.addAction("init_photo_fragment_done");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);
    	// Without extras nothing is loaded and the handler message is not posted, so the pager
    	// stays empty.
    	Bundle bundleExtra = getIntent().getExtras();
    	if(bundleExtra != null){
    		Logger.LOG(TAG, ">>>>====bundleExtra != null>>>");
    		// A missing "from" reads as 0 and matches no case, so no list or title is filled.
    		from = bundleExtra.getInt("from");
    		switch(from){
    		    // Opened from the collection list: uses the album list and a fixed title, and also
    		    // keeps photoAlbumType and action for the fragments.
    		    case FROM_USER_ENSHRINE_LIST:{
    		    	Logger.LOG(TAG, ">>>>=== 从收藏列表跳转==>>>>");
    		    	
    		    	come_from = bundleExtra.getString("come_from");
    		    	if(TextUtils.isEmpty(come_from)){
    		    		come_from = "from_else_photo";
    		    	}
    		    	starid = bundleExtra.getInt("starid");
    		    	starName = bundleExtra.getString("starName");
    		    	starPlanPhotoAlbumArrayList = bundleExtra.getParcelableArrayList("photoItemList");
    		    	position = bundleExtra.getInt("position");
    		    	total = bundleExtra.getInt("allcount");
    		    	currentPage = bundleExtra.getInt("currentPage");
    				_id = bundleExtra.getString("_id");
    				offset = bundleExtra.getString("offset");
    				photoAlbumType = bundleExtra.getInt("photoAlbumType");
    				action = bundleExtra.getString("action");
    				titleTextView.setText("图片详情");
    				// The starting photo gives messageId and the share payload; position must be a
    				// valid index into the supplied list.
    				StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(position);
    				messageId = starPlanPhotoAlbum.get_id();
    				String starPlanPhotoId = starPlanPhotoAlbum.get_id();
    				String authorname = starPlanPhotoAlbum.getAuthor_name();
					ImgItem imgUrl = starPlanPhotoAlbum.getImg_url();
					String publictime = starPlanPhotoAlbum.getPublic_time();
					String brief = starPlanPhotoAlbum.getText();
					String description = starPlanPhotoAlbum.getText();
	    		    String webpage = starPlanPhotoAlbum.getWeb_page();
					Collector collector = starPlanPhotoAlbum.getCollector();
					int comment_num = starPlanPhotoAlbum.getComment_num();
					starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
					starPlanPhotoDetailResponse.setAuthor_name(authorname);
					starPlanPhotoDetailResponse.setImg_url(imgUrl);
					starPlanPhotoDetailResponse.setPublic_time(publictime);
					// Share title and text are built from starName rather than from the photo's
					// own text.
					String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
    		    }
    		    break;
    	    	// Opened from a reply notification: uses the HD list with a fixed title.
    	    	case FROM_PHOTO_REPLY_NOTIFICATION:{
    	    		Logger.LOG(TAG, ">>>>=== 从通知_回复跳转 ==>>>>");
    	    		
    	    	    come_from = bundleExtra.getString("come_from");
    	    	    if(TextUtils.isEmpty(come_from)){
    	    	    	come_from = "from_else_photo";
    	    		}
    	    		starid = bundleExtra.getInt("starid");
    	    		starName = bundleExtra.getString("starName");
    	    		starPlanPhotoHdArrayList = bundleExtra.getParcelableArrayList("photoItemList");
    	    		position = bundleExtra.getInt("position");
    	    		total = bundleExtra.getInt("allcount");
    	    		currentPage = bundleExtra.getInt("currentPage");
    	    		_id = bundleExtra.getString("_id");
    	    		offset = bundleExtra.getString("offset");
    	    		titleTextView.setText("图片详情");
    	    		StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(position);
    	    		messageId = starPlanPhotoHd.get_id();
    	    		String starPlanPhotoId = starPlanPhotoHd.get_id();
    				String authorname = starPlanPhotoHd.getAuthor_name();
					ImgItem imgUrl = starPlanPhotoHd.getImg_url();
					String publictime = starPlanPhotoHd.getPublic_time();
					String brief = starPlanPhotoHd.getText();
					String description = starPlanPhotoHd.getText();
	    		    String webpage = starPlanPhotoHd.getWeb_page();
					Collector collector = starPlanPhotoHd.getCollector();
					int comment_num = starPlanPhotoHd.getComment_num();
					starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
					starPlanPhotoDetailResponse.setAuthor_name(authorname);
					starPlanPhotoDetailResponse.setImg_url(imgUrl);
					starPlanPhotoDetailResponse.setPublic_time(publictime);
					String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
    	    	}
    		    break;
		    	// Opened from an album: the title shows position+1 over total, so position 2 with
		    	// total 36 gives "图集【3/36】".
		    	case FROM_PHOTO_ALBUM:{
		    		Logger.LOG(TAG, ">>>>=== 从图集跳转 ==>>>>");
		    		
		    	    come_from = bundleExtra.getString("come_from");
		    	    if(TextUtils.isEmpty(come_from)){
		    	    	come_from = "from_else_photo";
		    		}
		    		starid = bundleExtra.getInt("starid");
		    		starName = bundleExtra.getString("starName");
		    		starPlanPhotoAlbumArrayList = bundleExtra.getParcelableArrayList("photoItemList");
		    		position = bundleExtra.getInt("position");
		    		total = bundleExtra.getInt("allcount");
		    		currentPage = bundleExtra.getInt("currentPage");
		    		_id = bundleExtra.getString("_id");
		    		offset = bundleExtra.getString("offset");
		    		titleTextView.setText("图集【" + (position + 1) + "/" + total + "】");
		    		StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(position);
		    		messageId = starPlanPhotoAlbum.get_id();
		    		String starPlanPhotoId = starPlanPhotoAlbum.get_id();
	    			String authorname = starPlanPhotoAlbum.getAuthor_name();
					ImgItem imgUrl = starPlanPhotoAlbum.getImg_url();
					String publictime = starPlanPhotoAlbum.getPublic_time();
					String brief = starPlanPhotoAlbum.getText();
					String description = starPlanPhotoAlbum.getText();
	    		    String webpage = starPlanPhotoAlbum.getWeb_page();
					Collector collector = starPlanPhotoAlbum.getCollector();
					int comment_num = starPlanPhotoAlbum.getComment_num();
					starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
					starPlanPhotoDetailResponse.setAuthor_name(authorname);
					starPlanPhotoDetailResponse.setImg_url(imgUrl);
					starPlanPhotoDetailResponse.setPublic_time(publictime);
					String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
    	    	}
    		    break;
    		    // Opened from the HD list: same handling as the album case with the HD list and
    		    // title "高清图【n/total】".
    		    case FROM_PHOTO_HD:{
    		    	Logger.LOG(TAG, ">>>>=== 从高清图跳转 ==>>>>");
    		    	
    		    	come_from = bundleExtra.getString("come_from");
    		    	if(TextUtils.isEmpty(come_from)){
    		    		come_from = "from_else_photo";
    				}
    			    starid = bundleExtra.getInt("starid");
    			    starName = bundleExtra.getString("starName");
    			    starPlanPhotoHdArrayList = bundleExtra.getParcelableArrayList("photoItemList");
    			    position = bundleExtra.getInt("position");
    			    total = bundleExtra.getInt("allcount");
    			    currentPage = bundleExtra.getInt("currentPage");
    			    _id = bundleExtra.getString("_id");
    			    offset = bundleExtra.getString("offset");
    			    titleTextView.setText("高清图【" + (position + 1) + "/" + total + "】");
    			    StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(position);
    			    messageId = starPlanPhotoHd.get_id();
    			    String starPlanPhotoId = starPlanPhotoHd.get_id();
    				String authorname = starPlanPhotoHd.getAuthor_name();
					ImgItem imgUrl = starPlanPhotoHd.getImg_url();
					String publictime = starPlanPhotoHd.getPublic_time();
					String brief = starPlanPhotoHd.getText();
					String description = starPlanPhotoHd.getText();
	    		    String webpage = starPlanPhotoHd.getWeb_page();
					Collector collector = starPlanPhotoHd.getCollector();
					int comment_num = starPlanPhotoHd.getComment_num();
					starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
					starPlanPhotoDetailResponse.setAuthor_name(authorname);
					starPlanPhotoDetailResponse.setImg_url(imgUrl);
					starPlanPhotoDetailResponse.setPublic_time(publictime);
					String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
    		    }
    		    break;
    		    // Opened from the general list: same handling with the general list and title
    		    // "预览图【n/total】".
    		    case FROM_PHOTO_GEN:{
    		    	Logger.LOG(TAG, ">>>>=== 从普清图跳转 ==>>>>");
    		    	
    		    	come_from = bundleExtra.getString("come_from");
    		    	if(TextUtils.isEmpty(come_from)){
    		    		come_from = "from_else_photo";
    				}
    		    	starid = bundleExtra.getInt("starid");
    		    	starName = bundleExtra.getString("starName");
    		    	starPlanPhotogenArrayList = bundleExtra.getParcelableArrayList("photoItemList");
    		    	position = bundleExtra.getInt("position");
    		    	total = bundleExtra.getInt("allcount");
    		    	currentPage = bundleExtra.getInt("currentPage");
    		    	_id = bundleExtra.getString("_id");
    		    	offset = bundleExtra.getString("offset");
    		    	titleTextView.setText("预览图【" + (position + 1) + "/" + total + "】");
    		    	StarPlanPhotoGen starPlanPhotoGen = starPlanPhotogenArrayList.get(position);
    		    	messageId = starPlanPhotoGen.get_id();
    		    	String starPlanPhotoId = starPlanPhotoGen.get_id();
    				String authorname = starPlanPhotoGen.getAuthor_name();
					ImgItem imgUrl = starPlanPhotoGen.getImg_url();
					String publictime = starPlanPhotoGen.getPublic_time();
					String brief = starPlanPhotoGen.getText();
					String description = starPlanPhotoGen.getText();
	    		    String webpage = starPlanPhotoGen.getWeb_page();
					Collector collector = starPlanPhotoGen.getCollector();
					int comment_num = starPlanPhotoGen.getComment_num();
					starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
					starPlanPhotoDetailResponse.setAuthor_name(authorname);
					starPlanPhotoDetailResponse.setImg_url(imgUrl);
					starPlanPhotoDetailResponse.setPublic_time(publictime);
					String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
    		    }
    		    break;
    		}
    		// For the found-photo origin with a positive starid and no name, the name is taken
    		// from the stored follow entry for that star, so fragments built afterwards get it.
    		if(come_from.equals("from_main_found_photo") && starid > 0 && TextUtils.isEmpty(starName)){
    			UserFollow userFollow = UserFollowParamSharedPreference.getInstance().getUserFollowbystarId(context, starid);
	        	if(userFollow != null && userFollow.getStarinfo() != null && !TextUtils.isEmpty(userFollow.getStarinfo().getName())){
	        		starName = userFollow.getStarinfo().getName();
	        	}	
    		}
    		// Fragment and adapter setup runs in a later handler message, after onCreate has
    		// returned.
    		handler.sendEmptyMessage(INIT_PHOTO_DATA_DONE);
    	}else{
    		Logger.LOG(TAG, ">>>>====bundleExtra == null>>>");
    	}
    }

	/**
     * 发布_图片_评论统计上报.
     */	
    private void initMainPlanStarPhoto_comment(){     
		// Reports a comment post for the found-photo origin; any exception is only printed so
		// reporting cannot stop the send.
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("collection_id", "" + _id);
			map.put("pic_id", "" + messageId);
			map.put("star_name", "" + starName);
			map.put("star_id", "" + starid);
			ReportApi.mtaRequst(map,"MainPlanStarPhoto_comment");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 分享_图片详情页.
     * @param status 分享结果
     */	
    private void initUpMainPlanStarPhoto_share(int status){  
    	// Reports a share result; status 0 is a completed share and 1 a cancelled one.
    	try {
    		Map<String, String> map = new HashMap<String, String>();
    		map.put("collection_id", "" + _id);
    		map.put("pic_id", "" + messageId);
    		map.put("star_id", "" + starid);
    		map.put("star_name", "" + starName);
    		map.put("share", "" + status); // 0成功 1取消
    		ReportApi.mtaRequst(map,"MainPlanStarPhoto_share");
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>=====onPause>>>>>>");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>=====onResume>>>>>>");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Logger.LOG(TAG, ">>>>=====onStop>>>>>>");
	}
	
	@Override
	protected void onDestroy() {
		// Removes the layout listener and unregisters the receiver; unregistering is wrapped
		// because it throws when the receiver is not registered.
		super.onDestroy();
		Logger.LOG(TAG, ">>>>=====onDestroy>>>>>>");
	    view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
	    try {
	    	if(mainReceiver != null){
	    		unregisterReceiver(mainReceiver);
	    	}
	    } catch (Exception e) {
		    e.printStackTrace();
	    }
	}
	
	/**
	 * 设置透明背景层的显隐状态.
	 * @param visibilityStatus 可见性
	 */
	public void setTransparentBgVisibility(int visibilityStatus){
		// Shows or hides the dim layer; the receiver shows it before opening a comment dialog.
		transparentLinearLayout.setVisibility(visibilityStatus);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Each call starts a new thread for one page of album photos; its result comes back as
	 * LOAD_MORE_PHOTO_ALBUM_FINISH or _NO_RESULT.
	 */
	public void startLoadMoreMainPlanDetailPhotoAlbumDataTask(String _id, int page, String offset){
		Logger.LOG(TAG, ">>>>>>>++++++startLoadMoreMainPlanDetailPhotoAlbumDataTask>>>>>>>>>>>>>");
		LoadMoreMainPlanDetailPhotoAlbumDataTask task = new LoadMoreMainPlanDetailPhotoAlbumDataTask(_id, page, offset);
		task.start();
	}
    
	/**
	 * Starts a thread that fetches one page of HD photos.
	 */
	public void startLoadMoreMainPlanDetailPhotoHdDataTask(String _id, int page, String offset){
		Logger.LOG(TAG, ">>>>>>>++++++startLoadMoreMainPlanDetailPhotoHdDataTask>>>>>>>>>>>>>");
		LoadMoreMainPlanDetailPhotoHdDataTask task = new LoadMoreMainPlanDetailPhotoHdDataTask(_id, page, offset);
		task.start();
	}
	
	/**
	 * Starts a thread that fetches one page of general photos.
	 */
	public void startLoadMoreMainPlanDetailPhotoGenDataTask(String _id, int page, String offset){
		Logger.LOG(TAG, ">>>>>>>++++++startLoadMoreMainPlanDetailPhotoGenDataTask>>>>>>>>>>>>>");
		LoadMoreMainPlanDetailPhotoGenDataTask task = new LoadMoreMainPlanDetailPhotoGenDataTask(_id, page, offset);
		task.start();
	}
    
    /**
     * 加载更多图集详情数据Task.
     */
    class LoadMoreMainPlanDetailPhotoAlbumDataTask extends Thread{

    	private String _id;
        private int page;
        private String offset;

        public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}
        

        public String getOffset() {
			return offset;
		}

		public void setOffset(String offset) {
			this.offset = offset;
		}

		public LoadMoreMainPlanDetailPhotoAlbumDataTask(String _id, int page, String offset) {
            this._id = _id;
            this.page = page;
            this.offset = offset;
        }

        /**
         * Builds the request from channel id, IMEI and MAC plus the collection id, star id, page
         * and offset, and hands it to restHttpUtil with a callback.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
    	    String imei = IdolUtil.getIMEI(context.getApplicationContext());
    	    String mac = IdolUtil.getMac(context.getApplicationContext());
    	    Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
    	    Logger.LOG(TAG, ">>>>>imei ==" + imei);
    	    Logger.LOG(TAG, ">>>>>mac ==" + mac);
    	    StarPlanPhotoAlbumListRequest request = new StarPlanPhotoAlbumListRequest.Builder(
				  channelId, imei, mac, _id, starid, page, offset).create();
    	    restHttpUtil.request(request, new ResponseListener<StarPlanPhotoAlbumListResponse>(){

				@Override
				public void onComplete(StarPlanPhotoAlbumListResponse response) {
					// A null response or an empty or null list counts as no result; otherwise the
					// items are appended in order before FINISH is posted, so the handler sees the
					// grown list.
					if(response != null){
						StarPlanPhotoAlbum[] starPlanPhotoAlbumarray = response.list;
					    if(starPlanPhotoAlbumarray != null && starPlanPhotoAlbumarray.length > 0){
					    	ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayListTemp = new ArrayList<StarPlanPhotoAlbum>();
					    	for(int i = 0; i < starPlanPhotoAlbumarray.length; i++){
					    		starPlanPhotoAlbumArrayListTemp.add(starPlanPhotoAlbumarray[i]);
					    		starPlanPhotoAlbumArrayList.add(starPlanPhotoAlbumarray[i]);
					    	}
					    	handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_FINISH);
					    }else{
					    	handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_NO_RESULT);
					    }
					}else{
						handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					 Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					 handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_NO_RESULT);
				}
    	    });
        }
    }    
    
    /**
     * 加载更多高清图详情数据Task.
     */
    class LoadMoreMainPlanDetailPhotoHdDataTask extends Thread{

    	private String _id;
        private int page;
        private String offset;

        public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}
        
		public String getOffset() {
			return offset;
		}

		public void setOffset(String offset) {
			this.offset = offset;
		}

		public LoadMoreMainPlanDetailPhotoHdDataTask(String _id, int page, String offset) {
            this._id = _id;
            this.page = page;
            this.offset = offset;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
    	    String imei = IdolUtil.getIMEI(context.getApplicationContext());
    	    String mac = IdolUtil.getMac(context.getApplicationContext());
    	    Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
    	    Logger.LOG(TAG, ">>>>>imei ==" + imei);
    	    Logger.LOG(TAG, ">>>>>mac ==" + mac);
    	    StarPlanPhotoHdListRequest request = new StarPlanPhotoHdListRequest.Builder(
				  channelId, imei, mac, _id, starid, page, offset).create();
    	    restHttpUtil.request(request, new ResponseListener<StarPlanPhotoHdListResponse>(){

				@Override
				public void onComplete(StarPlanPhotoHdListResponse response) {
					if(response != null){
						StarPlanPhotoHd[] starPlanPhotoHdarray = response.list;
					    if(starPlanPhotoHdarray != null && starPlanPhotoHdarray.length > 0){
					    	ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayListTemp = new ArrayList<StarPlanPhotoHd>();
					    	for(int i = 0; i < starPlanPhotoHdarray.length; i++){
					    		starPlanPhotoHdArrayListTemp.add(starPlanPhotoHdarray[i]);
					    		starPlanPhotoHdArrayList.add(starPlanPhotoHdarray[i]);
					    	}
					    	handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_FINISH);
					    }else{
					    	handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_NO_RESULT);
					    }
					}else{
						handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					 Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					 handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_NO_RESULT);
				}
    	    });
        }    
    }
    
    /**
     * 加载更多普清图详情数据Task.
     */
    class LoadMoreMainPlanDetailPhotoGenDataTask extends Thread{

    	private String _id;
        private int page;
        private String offset;

        public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public int getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}
        
		public String getOffset() {
			return offset;
		}

		public void setOffset(String offset) {
			this.offset = offset;
		}

		public LoadMoreMainPlanDetailPhotoGenDataTask(String _id, int page, String offset) {
            this._id = _id;
            this.page = page;
            this.offset = offset;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
    	    String imei = IdolUtil.getIMEI(context.getApplicationContext());
    	    String mac = IdolUtil.getMac(context.getApplicationContext());
    	    Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
    	    Logger.LOG(TAG, ">>>>>imei ==" + imei);
    	    Logger.LOG(TAG, ">>>>>mac ==" + mac);
    	    StarPlanPhotoGenListRequest request = new StarPlanPhotoGenListRequest.Builder(
				  channelId, imei, mac, _id, starid, page, offset).create();
    	    restHttpUtil.request(request, new ResponseListener<StarPlanPhotoGenListResponse>(){

				@Override
				public void onComplete(StarPlanPhotoGenListResponse response) {
					if(response != null){
						StarPlanPhotoGen[] starPlanPhotoGenarray = response.list;
					    if(starPlanPhotoGenarray != null && starPlanPhotoGenarray.length > 0){
					    	ArrayList<StarPlanPhotoGen> starPlanPhotoGenArrayListTemp = new ArrayList<StarPlanPhotoGen>();
					    	for(int i = 0; i < starPlanPhotoGenarray.length; i++){
					    		starPlanPhotoGenArrayListTemp.add(starPlanPhotoGenarray[i]);
					    		starPlanPhotogenArrayList.add(starPlanPhotoGenarray[i]);
					    	}
					    	handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_FINISH);
					    }else{
					    	handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_NO_RESULT);
					    }
					}else{
						handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					 Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					 handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_NO_RESULT);
				}
    	    });
        }    
    }
    
    /**
     * Starts a background post of a comment; fakeCommentid ties the server result back to the
     * comment already shown.
     */
    protected void startsendcomment(int starid, String fakeCommentid,
			String commentText, String messageId, String recommentid){
		SendcommentTask task = new SendcommentTask( starid,  fakeCommentid,
				 commentText, messageId, recommentid);
		task.start();
	}
    
    /**
     * Keeps its own star id, message id and comment data from send time, so a page change while
     * the post is in flight does not change which photo it targets.
     */
    class SendcommentTask extends Thread{
		
		private int starid;
		private String commentId;
		private String commentText;
		private String messageId;
		private String recommentid;
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getCommentId() {
			return commentId;
		}

		public void setCommentId(String commentId) {
			this.commentId = commentId;
		}

		public String getCommentText() {
			return commentText;
		}

		public void setCommentText(String commentText) {
			this.commentText = commentText;
		}
		

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public SendcommentTask(int starid, String commentId, String commentText, String messageId, String recommentid){
			this.starid = starid;
			this.commentId = commentId;
			this.commentText = commentText;
			this.messageId = messageId;
			this.recommentid = recommentid;
		}
		
		/**
		 * Posts the comment as a form with star id, text, message id, reply id, origin "2" and
		 * device identifiers, and turns the JSON answer into handler messages.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
    	    String imei = IdolUtil.getIMEI(context.getApplicationContext());
    	    String mac = IdolUtil.getMac(context.getApplicationContext());
    	    Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
    	    Logger.LOG(TAG, ">>>>>imei ==" + imei);
    	    Logger.LOG(TAG, ">>>>>mac ==" + mac);
			Map<String, String> postMethodGlidData=new HashMap<String, String>();
			postMethodGlidData.put("starid", String.valueOf(starid)); 
			postMethodGlidData.put("text", commentText); 
			postMethodGlidData.put("messageid", messageId); 
			postMethodGlidData.put("recommentid", recommentid);
			postMethodGlidData.put("origin", "2");
			postMethodGlidData.put("channelId", channelId);
			postMethodGlidData.put("imei", imei);
			postMethodGlidData.put("mac", mac);
			Logger.LOG(TAG, ">>>>>====starid ==" + starid);
			Logger.LOG(TAG, ">>>>>====commentText ==" + commentText);
			Logger.LOG(TAG, ">>>>>====messageId ==" + messageId);
			Logger.LOG(TAG, ">>>>>====recommentid ==" + recommentid);
			try {
				String getStarLightWallResponse = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post,
						    "https://update.starapp.example/api_mobile.php?action=commit_user_guangying_comment", postMethodGlidData);
				Logger.LOG(TAG, ">>>startsendComment response ==" + getStarLightWallResponse);
				Gson gson=new Gson();
				NormalResponse normalResponse = gson.fromJson(getStarLightWallResponse,NormalResponse.class);
				// error_code 10115 takes the not-logged-in path before the ok flag is checked.
				if(normalResponse != null && normalResponse.getError_code() == 10115){
					handler.sendEmptyMessage(USER_UN_LOGIN);
				}else{
					// ok equal to "1" means success; the server id from the response goes out with
					// the fake id in PUBLISH_COMMENT_REAL_DONE.
					if (normalResponse != null && normalResponse.getOk() != null && normalResponse.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>++++++userCommentSendResponse != null>>>>");
						Logger.LOG(TAG, ">>>++++++++++normalResponse != null>>>>");
						Logger.LOG(TAG, ">>>++++++++++提交评论完成>>>>");
				        Message msg = Message.obtain();
					    msg.what = PUBLISH_COMMENT_REAL_DONE;
					    Bundle args = new Bundle();
						args.putString("commentId", commentId);
						args.putString("commentRealId", normalResponse.get_id());
						msg.setData(args);
						handler.sendMessage(msg);
					} else {
						// Otherwise the body is parsed again as an error; codes that
						// RestException.inKnownException reports as known show no toast here, and
						// the rest show their description when it is usable.
						ErrorBean errorBean = gson.fromJson(getStarLightWallResponse, ErrorBean.class);
						if (errorBean != null) {
							int exceptionCode = errorBean.getError_code();
							String exceptionDescription = errorBean.getError_description();
							Logger.LOG(TAG, ">>>++++++++++exceptionCode ==" + exceptionCode);
							Logger.LOG(TAG, ">>>++++++++++exceptionDescription ==" + exceptionDescription);
							boolean isKnownException = RestException.inKnownException(context, exceptionCode);
							Logger.LOG(TAG, ">>>++++++++++inKnownException ==" + isKnownException);
							if (isKnownException == false) {
								if(exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") &&
								   !exceptionDescription.equalsIgnoreCase("null")){
									Message msg = Message.obtain();
								    msg.what = TOAST_MESSAGE;
								    Bundle args = new Bundle();
								    args.putString("msg_data", exceptionDescription);
								    msg.setData(args);
								    handler.sendMessage(msg);
								}
						    }
						}else{
							Logger.LOG(TAG, ">>>++++++++++errorBean == null>>>>");
						}
					}
				}
			} catch (HttpException e) {
			    e.printStackTrace();
				Logger.LOG(TAG, e.toString());
				notifySendFail();
			} catch (JsonParseException e) {
			    e.printStackTrace();
				Logger.LOG(TAG, e.toString());
				notifySendFail();
			}
		}

		/**
		 * Reuses the delete-done broadcast so the fragment drops the fake comment;
		 * photoViewpagerPosition is read from the activity at failure time, while messageId and
		 * commentId are the task's own.
		 */
		private void notifySendFail() {
			Intent intent2 = new Intent();
			intent2.setAction("delete_photo_detail_comment_reply_done");
			Bundle bundle2 = new Bundle();
			bundle2.putInt("photoViewpagerPosition", photoViewpagerPosition);
			bundle2.putString("messageId", messageId);
			bundle2.putString("commentId", commentId);
			intent2.putExtras(bundle2);
			context.sendBroadcast(intent2);
			Message msg = Message.obtain();
			msg.what = TOAST_MESSAGE;
			Bundle args = new Bundle();
			args.putString("msg_data", context.getResources().getString(R.string.idol_init_network_error_msg));
			msg.setData(args);
			handler.sendMessage(msg);
		}
    }
    
	/**
	 * Starts a background delete of a server comment; the outcome comes back as
	 * INIT_PHOTO_COMMENT_DELETE_DONE or _FAIL.
	 */
	protected void startDeletecomment(int starid, String commentid) {
		DeletecommentTask task = new DeletecommentTask( starid,  commentid);
		task.start();
	}
	
	class DeletecommentTask extends Thread{
		
		private int starid;
		private String commentid;
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public DeletecommentTask(int starid, String commentid){
			this.starid = starid;
			this.commentid = commentid;
		}
		
		/**
		 * Sends the delete request; only a response with ok "1" counts as success, and a null
		 * response or a REST exception counts as failure.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
    	    String imei = IdolUtil.getIMEI(context.getApplicationContext());
    	    String mac = IdolUtil.getMac(context.getApplicationContext());
    	    Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
    	    Logger.LOG(TAG, ">>>>>imei ==" + imei);
    	    Logger.LOG(TAG, ">>>>>mac ==" + mac);
    	    StarLightWallCommentDeleteRequest request = new StarLightWallCommentDeleteRequest.Builder(
				  channelId, imei, mac, starid, commentid).create();
    	    restHttpUtil.request(request, new ResponseListener<StarLightWallCommentDeleteResponse>(){

				@Override
				public void onComplete(StarLightWallCommentDeleteResponse response) {
						if(response != null){
							Logger.LOG(TAG, ">>>>>>StarLightWallCommentDeleteResponse != null");
							if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>ok ==1>>>>>>");
								Message msg = Message.obtain();
								msg.what = INIT_PHOTO_COMMENT_DELETE_DONE;
								Bundle args = new Bundle();
							    args.putString("commentid", commentid);
							    msg.setData(args);
								handler.sendMessage(msg);
							} else {
								Logger.LOG(TAG, ">>>>>>ok !=1>>>>>>");
								Message msg = Message.obtain();
								msg.what = INIT_PHOTO_COMMENT_DELETE_FAIL;
								Bundle args = new Bundle();
							    args.putString("commentid", commentid);
							    msg.setData(args);
								handler.sendMessage(msg);
							}
						}else{
							Logger.LOG(TAG, ">>>>>>StarLightWallCommentDeleteResponse == null");
							Message msg = Message.obtain();
							msg.what = INIT_PHOTO_COMMENT_DELETE_FAIL;
							Bundle args = new Bundle();
						    args.putString("commentid", commentid);
						    msg.setData(args);
							handler.sendMessage(msg);
						}
				}

				@Override
				public void onRestException(RestException e) {
					 Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					 Message msg = Message.obtain();
					 msg.what = INIT_PHOTO_COMMENT_DELETE_FAIL;
					 Bundle args = new Bundle();
					 args.putString("commentid", commentid);
					 msg.setData(args);
					 handler.sendMessage(msg);
				}
    	    });
		}
	}	
	
	/**
	 * Builds one fragment per item of the chosen list, passing the index as
	 * photoViewpagerPosition: a three-photo album gives fragments 0, 1 and 2.
	 */
	private void initViewListData(){
		// The list is created on first use and otherwise appended to.
		if(fragmentViewDataList == null){
			Logger.LOG(TAG, ">>>>====fragmentViewDataList == null>>>>");
			fragmentViewDataList = new ArrayList<Fragment>();
		}else{
			Logger.LOG(TAG, ">>>>====fragmentViewDataList != null>>>>");
		}
		switch(from){
		    // Collection-list photos are shown as album fragments and carry the extra enshrine
		    // arguments.
		    case FROM_USER_ENSHRINE_LIST:{
		    	Logger.LOG(TAG, ">>>>>====从收藏列表跳转>>>>>>");
		    	for(int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++){
					StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_ALBUM);
					args.putParcelable("starPlanPhotoAlbum", starPlanPhotoAlbum);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
				}
		    }
		    break;
		    // Reply-notification photos are shown as HD fragments.
		    case FROM_PHOTO_REPLY_NOTIFICATION:{
		    	Logger.LOG(TAG, ">>>>>====从通知_回复跳转>>>>>>");
		    	for(int i = 0; i < starPlanPhotoHdArrayList.size(); i++){
		    		StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_HD);
					args.putParcelable("starPlanPhotoHd", starPlanPhotoHd);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
		        }
		    }
		    break;
		    case FROM_PHOTO_ALBUM:{
		    	Logger.LOG(TAG, ">>>>>====从图集跳转>>>>>>");
		    	for(int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++){
					StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_ALBUM);
					args.putParcelable("starPlanPhotoAlbum", starPlanPhotoAlbum);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
				}
		    }
		    break;
		    case FROM_PHOTO_HD:{
		    	Logger.LOG(TAG, ">>>>>====从高清图跳转>>>>>>");
		    	for(int i = 0; i < starPlanPhotoHdArrayList.size(); i++){
		    		StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_HD);
					args.putParcelable("starPlanPhotoHd", starPlanPhotoHd);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
		        }
		    }
		    break;
		    case FROM_PHOTO_GEN:{
		    	Logger.LOG(TAG, ">>>>>====从普清图跳转>>>>>>");
		    	for(int i = 0; i < starPlanPhotogenArrayList.size(); i++){
		    		StarPlanPhotoGen starPlanPhotoGen = starPlanPhotogenArrayList.get(i);
					Bundle args = new Bundle();
					args.putInt("starid", starid);
				    args.putString("starName", starName);
				    args.putString("_id", _id);
					args.putInt("photoViewpagerPosition", i);
					args.putInt("from", FROM_PHOTO_GEN);
					args.putParcelable("starPlanPhotoGen", starPlanPhotoGen);
					args.putString("come_from", come_from);
					if(from == FROM_USER_ENSHRINE_LIST){
					    args.putBoolean("fromUserEnshrinelist", true);
					    args.putInt("photoAlbumType", photoAlbumType);
						args.putString("action", action);
					}else{
						args.putBoolean("fromUserEnshrinelist", false);
					}
					MainPlanStarPhoto mainPlanStarPhoto = MainPlanStarPhoto.newInstance(args);
					fragmentViewDataList.add(mainPlanStarPhoto);
		        }
		    }
		    break;
		}
	}

    /**
     * Handles the fragments' broadcasts; the collect-state actions act only when their messageId
     * matches the current page.
     */
    class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Tapping a comment opens the reply dialog for another user's comment and the delete
			// dialog for the user's own, comparing user ids without case; a null author id opens
			// neither.
			if (intent.getAction().equals("photo_detail_comment_click")){
				Logger.LOG(TAG, ">>>>>>>=====图片_点击某人评论>>>>>>");
				Bundle bundle = intent.getExtras();
				String recommentid = bundle.getString("recommentid");
				String recommentNickname = bundle.getString("recommentNickname");
				String recommentUserId = bundle.getString("recommentUserId");
				Logger.LOG(TAG, ">>>>>recommentid ==" + recommentid);
				Logger.LOG(TAG, ">>>>>recommentNickname ==" + recommentNickname);
				Logger.LOG(TAG, ">>>>>recommentUserId ==" + recommentUserId);
				if(recommentUserId != null && !recommentUserId.equalsIgnoreCase(
						UserParamSharedPreference.getInstance().getUserId(MainPlanStarPhotoMain.this.context))){
					Logger.LOG(TAG, ">>>>>>>>>>>非当前用户评论 ==");
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarPhotoReplyDialog.setStarid(starid);
					mainPlanStarPhotoReplyDialog.setContentId(recommentid);
					mainPlanStarPhotoReplyDialog.setNickName(recommentNickname);
					mainPlanStarPhotoReplyDialog.show(); 
				}else if(recommentUserId != null && recommentUserId.equalsIgnoreCase(
						UserParamSharedPreference.getInstance().getUserId(MainPlanStarPhotoMain.this.context))){
					Logger.LOG(TAG, ">>>>>>>>>>>当前用户评论 ==");
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarPhotoReplyDeleteDialog.setStarid(starid);
					mainPlanStarPhotoReplyDeleteDialog.setContentId(recommentid);
					mainPlanStarPhotoReplyDeleteDialog.setNickName(recommentNickname);
					mainPlanStarPhotoReplyDeleteDialog.show(); 
				}else{
					Logger.LOG(TAG, ">>>>>>>>>>>recommentUserId error ==");
				}
			}else if (intent.getAction().equals("photo_detail_comment_delete")) {
				Logger.LOG(TAG, ">>>>>>>=====图片_删除某人评论>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					int starid1 = bundleExtra.getInt("starid");
				    String contentid = bundleExtra.getString("contentid");
				    Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid1);
				    Logger.LOG(TAG, ">>>>>>++++++contentId ==" + contentid);
					final Animation refresh_anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
					LinearInterpolator lin = new LinearInterpolator();
					refresh_anim.setInterpolator(lin);
					refreshDeleteDarkImageView.startAnimation(refresh_anim);
					progressDeleteDarkTextView.setText(MainPlanStarPhotoMain.this.context.getResources().getString(R.string.idol_delete_comment_ing));
					refreshDeleteDarkImageView.setVisibility(View.VISIBLE);
					progressDeleteDarkTextView.setVisibility(View.VISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					if(contentid != null && contentid.startsWith("fake_")){
					    Logger.LOG(TAG, ">>>>>>++++++数据为假评论数据>>>>>>");
					    Message msg = Message.obtain();
					    msg.what = INIT_PHOTO_COMMENT_DELETE_DONE;
					    Bundle args = new Bundle();
					    args.putString("commentid", contentid);
					    msg.setData(args);
						handler.sendMessage(msg);
					}else{
					    Logger.LOG(TAG, ">>>>>>++++++数据非假评论数据>>>>>>");
					    if(come_from.equals("from_main_found_photo")){
						    try {
								Map<String, String> map = new HashMap<String, String>();
								map.put("collection_id", "" + _id);
								map.put("pic_id", "" + messageId);
								map.put("star_name", "" + starName);
								map.put("star_id", "" + starid1);
								ReportApi.mtaRequst(map,"MainPlanStarPhoto_comment_del");
						    } catch (Exception e) {
								e.printStackTrace();
						    }
					    }
			            startDeletecomment(starid1, contentid);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			}else if(intent.getAction().equals("photo_detail_comment_reply")){
				Logger.LOG(TAG, ">>>>>>>=====图片_回复某人评论>>>>>>");
				recommentid = intent.getExtras().getString("recommentid");
    		    recommentNickname = intent.getExtras().getString("recommentNickname");
    		    Logger.LOG(TAG, ">>>>>recommentid ==" + recommentid);
				Logger.LOG(TAG, ">>>>>recommentNickname ==" + recommentNickname);
    		    if(recommentNickname != null){
    		    	Logger.LOG(TAG, ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length()); 
    		    }else{
    		    	Logger.LOG(TAG, ">>>>======recommentNickname == null>>>>>");
    		    }
	    		if(commentEditText.isFocused()){
	    			if(keyboardHide){
	    			    openInputMethod();
	    			}
	    		}else{
	    			commentEditText.requestFocus();
	    		}
			}else if(intent.getAction().equals("update_photo_fragment_enshrine_status")){
				Logger.LOG(TAG, ">>>>>>>=====更新图片收藏状态>>>>>>");
				boolean hasEnshrine = intent.getExtras().getBoolean("hasEnshrine");
			    String messageId = intent.getExtras().getString("messageId");
			    Logger.LOG(TAG, ">>>>++++++hasEnshrine ==" + hasEnshrine);
			    Logger.LOG(TAG, ">>>>++++++messageId ==" + messageId);
			    if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhotoMain.this.messageId)){
			    	Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
			    	if(hasEnshrine == false){
					    Logger.LOG(TAG, ">>>>++++++没有收藏>>>>>>");
					    collectOn = false;
					    imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_off);
				    }else{
					    Logger.LOG(TAG, ">>>>++++++已收藏>>>>>>");
				        collectOn = true;	                                    
					    imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_on);
				    }
			    }else{
			    	Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
			    }
			}else if(intent.getAction().equals("init_photo_fragment_enshrine_status_has_enshrine")){
				Logger.LOG(TAG, ">>>>>>>=====初始化图片收藏状态 - 已收藏>>>>>>");
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				int starid = intent.getExtras().getInt("starid");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>starid ==" + starid);
				Logger.LOG(TAG, ">>>>messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>MainPlanStarPhotoMain.this.messageId ==" + MainPlanStarPhotoMain.this.messageId);
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhotoMain.this.messageId)){
				    Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				    collectOn = true;	                                    
					imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_on);		
				}else{
					Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				}
			}else if(intent.getAction().equals("init_photo_fragment_enshrine_status_not_enshrine")){
				Logger.LOG(TAG, ">>>>>>>=====初始化图片收藏状态 - 未收藏>>>>>>");
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				int starid = intent.getExtras().getInt("starid");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>starid ==" + starid);
				Logger.LOG(TAG, ">>>>messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>MainPlanStarPhotoMain.this.messageId ==" + MainPlanStarPhotoMain.this.messageId);
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhotoMain.this.messageId)){
				   Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				   collectOn = false;	                                    
				   imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_off);		
				}else{
					Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				}
			}else if(intent.getAction().equals("INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE")){
				Logger.LOG(TAG, ">>>>>>>=====执行图片收藏完成>>>>>>");
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				int starid = intent.getExtras().getInt("starid");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>starid ==" + starid);
				Logger.LOG(TAG, ">>>>messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>MainPlanStarPhotoMain.this.messageId ==" + MainPlanStarPhotoMain.this.messageId);
				if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhotoMain.this.messageId)){
				    Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				    collectOn = true;	                                    
					imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_on);
					collectDoneLinearLayout.setVisibility(View.VISIBLE);
					handler.sendEmptyMessageDelayed(HIDE_ENSHRINE_DONE_STATUS, 1000);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				}
			}else if(intent.getAction().equals("init_photo_fragment_enshrine_remove_done")){
				Logger.LOG(TAG, ">>>>>>>=====执行取消图片收藏完成>>>>>>");
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				int starid = intent.getExtras().getInt("starid");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>starid ==" + starid);
				Logger.LOG(TAG, ">>>>messageId ==" + messageId);
				Logger.LOG(TAG, ">>>>MainPlanStarPhotoMain.this.messageId ==" + MainPlanStarPhotoMain.this.messageId);
                if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhotoMain.this.messageId)){
				    Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				    collectOn = false;	                                    
					imageManager.cacheResourceImage(new ImageWrapper(actionbarCollectImageView), R.drawable.ic_navbar_collect_off);
					uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
					handler.sendEmptyMessageDelayed(HIDE_UNENSHRINE_DONE_STATUS, 1000);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				}
			}else if(intent.getAction().equals("init_photo_fragment_done")){
				int from = intent.getExtras().getInt("from");
				int photoViewpagerPosition = intent.getExtras().getInt("photoViewpagerPosition");
				String messageId = intent.getExtras().getString("messageId");
				Logger.LOG(TAG, ">>>>from ==" + from);
				Logger.LOG(TAG, ">>>>photoViewpagerPosition ==" + photoViewpagerPosition);
				Logger.LOG(TAG, ">>>>messageId ==" + messageId);
                if(messageId != null && messageId.equalsIgnoreCase(MainPlanStarPhotoMain.this.messageId)){
				    Logger.LOG(TAG, ">>>>>>++++++messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
					Logger.LOG(TAG, ">>>>>===发送broadcast执行刷新操作>>>>>");
					Intent intent2 = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("photoViewpagerPosition", position);
					bundle.putString("messageId", messageId);
					intent2.setAction("init_photo_detail_data");
					intent2.putExtras(bundle);
				    context.sendBroadcast(intent2);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++~messageId.equalsIgnoreCase(MainPlanStarPhoto.this.messageId)>>>>>>");
				}
			}else if(intent.getAction().equals("activity_finish")){
				Logger.LOG(TAG, ">>>>>>>=====activity_finish>>>>>>");
				MainPlanStarPhotoMain.this.finish();
			}
		}
	}
    
	/**
	 * After each edit, measures the text, flags overflow, resets the reply target when the input
	 * is empty, trims overflow and updates the send icon.
	 */
	private TextWatcher contentTextChangedListener = new TextWatcher() {
		private int editStart;
		private int editEnd;

		@Override
		public void afterTextChanged(Editable editable) {
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();
			int contentLen = StringUtil.checkLen(editable.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);
			if (contentLen > CONTENT_NUM_LIMITED) {
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
				contentLenExceed = true;
			} else {
				contentLenExceed = false;
			}
			// An empty input sets recommentid to "", which also turns a null id into "".
			if(contentLen == 0){
				Logger.LOG(TAG, ">>>>>=====输入的数据为空>>>>>>");
				if(recommentid != null){
					if(!recommentid.equalsIgnoreCase("")){
						Logger.LOG(TAG, ">>>>>=====重置recommentid_1001>>>>>>");
					    recommentid = "";
					}
				}else{
					Logger.LOG(TAG, ">>>>>=====重置recommentid_1004>>>>>>");
					recommentid = "";
				}
			}else{
				Logger.LOG(TAG, ">>>>>=====输入的数据是非空>>>>>>");
			}
			// The listener is removed while deleting, because each delete would otherwise call
			// afterTextChanged again from inside itself.
			commentEditText.removeTextChangedListener(this);
			// Each pass deletes the character just before the cursor, so with the cursor at the
			// end the text is cut from its tail until checkLen reports at most 50.
			while (StringUtil.checkLen(editable.toString()) > CONTENT_NUM_LIMITED) {
				editable.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			commentEditText.addTextChangedListener(this);
			// Trimmed to the limit, the text can be sent.
			contentLenExceed = false;
			String messageInput = editable.toString();
			// The send icon turns red when there is text and shows disabled when the input is
			// empty.
			if(messageInput != null && !messageInput.equalsIgnoreCase("")){
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);	
			}else{
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);	
			}
		}

		@Override
		public void beforeTextChanged(CharSequence cs, int start, int count,int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int currentTextLength) {

		}

	};
	
	/**
	 * Compares the root view's height with the layout root's height: 1920 against 1200 gives a
	 * 720-pixel gap, more than 100, so the keyboard counts as shown.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		
		@Override
		public void onGlobalLayout() {
			if(view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT){
				keyboardHide = false;
			}else {
				keyboardHide = true;
		    }  
		}
    };
   
    /**
     * 将输入中的换行替换为空格.
     */
    public static class EnterFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// Returning null for empty input tells the framework to accept the change as it is.
			if (source.length() < 1)
				return null;
			char[] v = new char[source.length()];
			char[] eee = source.toString().toCharArray();
			int i;
			for (i = 0; i < eee.length; i++) {
				if (eee[i] == '\n') {
					v[i] = 0X20;
				} else {
					v[i] = eee[i];
				}
			}
			String str = String.valueOf(v);
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(str);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp,
						0);
				return sp;
			} else {
				return str;
			}
		}
	}
    
    /**
	 * 关闭软键盘.
	 * 
	 * @param v 当前有焦点的输入框
	 */
	public void closeInputMethod(View v) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Toggles the keyboard instead of forcing it open, so callers first check keyboardHide.
	 */
	public void openInputMethod(){
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
    /**
     * Pages the fragment list; setViewArrayList and the constructor store the list reference that
     * the activity keeps extending.
     */
    class ViewPageAdapter extends FragmentPagerAdapter{

    	private ArrayList<Fragment> viewArrayList;
    	
    	public ViewPageAdapter(FragmentManager fm, ArrayList<Fragment> viewArrayList) {
    		 super(fm);
    		 this.viewArrayList = viewArrayList;
    	}

    	public void setViewArrayList(ArrayList<Fragment> viewArrayList) {
			this.viewArrayList = viewArrayList;
		}

		@Override
    	public int getCount() {
    		 return viewArrayList.size();
    	}

    	@Override
    	public Fragment getItem(int position) {
    		// An index past the list end falls back to the first fragment.
    		if(position < viewArrayList.size()){
    		    return viewArrayList.get(position);
    		}else{
    			return viewArrayList.get(0);
    		}
    	}
    	
    }
    
	/**
	 * Tracks the selected page: loads more when it is the last one, then rewrites messageId, the
	 * title and the share payload and asks the page's fragment to load its data.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int position) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
		
		@Override
		public void onPageSelected(int position) {
			currentViewPagerPosition = position;
			Logger.LOG(TAG, ">>>>++++++OnPageChangeListener onPageSelected position==" + position);
			PublicMethod.commonCount("view_image_detail_viewpager_switch", null, null);
			// Arriving on the last page starts the next fetch: with 20 pages, selecting index 19
			// raises currentPage from 1 to 2 and requests page 2.
			if(position == viewPager.getAdapter().getCount() - 1){
	    		Logger.LOG(TAG, ">>>>>==============滑动到最后一页>>>>>");
	    		currentPage = currentPage + 1;
	    		Logger.LOG(TAG, ">>>>>==============currentPage ==" + currentPage);
	    		initMoreViewListData(currentPage);
			}else{
				Logger.LOG(TAG, ">>>>>>========未滑动到最后一页>>>>>>>>>");
			}
            photoViewpagerPosition = position;
            Logger.LOG(TAG, ">>>>切换图片数据 photoViewpagerPosition ==" + photoViewpagerPosition);
			// The index must lie inside the list for the source; the pager holds one fragment per
			// list item.
			switch(from){
			    case FROM_USER_ENSHRINE_LIST:{
			    	Logger.LOG(TAG, ">>>>>>==== 从收藏列表跳转 ==");
			    	titleTextView.setText("图片详情");
			    	StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(photoViewpagerPosition);
			    	messageId = starPlanPhotoAlbum.get_id();
			    	Logger.LOG(TAG, ">>>>>>==== messageId ==" + messageId);
			    	String starPlanPhotoId = starPlanPhotoAlbum.get_id();
				    String authorname = starPlanPhotoAlbum.getAuthor_name();
				    ImgItem imgUrl = starPlanPhotoAlbum.getImg_url();
				    String publictime = starPlanPhotoAlbum.getPublic_time();
				    String brief = starPlanPhotoAlbum.getText();
				    String description = starPlanPhotoAlbum.getText();
				    String webpage = starPlanPhotoAlbum.getWeb_page();
				    Collector collector = starPlanPhotoAlbum.getCollector();
				    int comment_num = starPlanPhotoAlbum.getComment_num();
				    starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
				    starPlanPhotoDetailResponse.setAuthor_name(authorname);
				    starPlanPhotoDetailResponse.setImg_url(imgUrl);
				    starPlanPhotoDetailResponse.setPublic_time(publictime);
				    String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
			    }
			    break;
			    case FROM_PHOTO_REPLY_NOTIFICATION:{
			    	titleTextView.setText("图片详情");
			    	StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(photoViewpagerPosition);
			    	messageId = starPlanPhotoHd.get_id();
			    	Logger.LOG(TAG, ">>>>>>==== messageId ==" + messageId);
			    	String starPlanPhotoId = starPlanPhotoHd.get_id();
				    String authorname = starPlanPhotoHd.getAuthor_name();
				    ImgItem imgUrl = starPlanPhotoHd.getImg_url();
				    String publictime = starPlanPhotoHd.getPublic_time();
				    String brief = starPlanPhotoHd.getText();
				    String description = starPlanPhotoHd.getText();
				    String webpage = starPlanPhotoHd.getWeb_page();
				    Collector collector = starPlanPhotoHd.getCollector();
				    int comment_num = starPlanPhotoHd.getComment_num();
				    starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
				    starPlanPhotoDetailResponse.setAuthor_name(authorname);
				    starPlanPhotoDetailResponse.setImg_url(imgUrl);
				    starPlanPhotoDetailResponse.setPublic_time(publictime);
				    String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
			    }
			    break;
			    case FROM_PHOTO_ALBUM:{
			    	Logger.LOG(TAG, ">>>>>>==== 从图集跳转 ==");
			    	// Title shows the 1-based page over total: index 4 with total 36 gives
			    	// "图集【5/36】".
			    	titleTextView.setText("图集【" + (photoViewpagerPosition + 1) + "/" + total + "】");
			    	StarPlanPhotoAlbum starPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(photoViewpagerPosition);
			    	messageId = starPlanPhotoAlbum.get_id();
			    	Logger.LOG(TAG, ">>>>>>==== messageId ==" + messageId);
			    	String starPlanPhotoId = starPlanPhotoAlbum.get_id();
				    String authorname = starPlanPhotoAlbum.getAuthor_name();
				    ImgItem imgUrl = starPlanPhotoAlbum.getImg_url();
				    String publictime = starPlanPhotoAlbum.getPublic_time();
				    String brief = starPlanPhotoAlbum.getText();
				    String description = starPlanPhotoAlbum.getText();
				    String webpage = starPlanPhotoAlbum.getWeb_page();
				    Collector collector = starPlanPhotoAlbum.getCollector();
				    int comment_num = starPlanPhotoAlbum.getComment_num();
				    starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
				    starPlanPhotoDetailResponse.setAuthor_name(authorname);
				    starPlanPhotoDetailResponse.setImg_url(imgUrl);
				    starPlanPhotoDetailResponse.setPublic_time(publictime);
				    String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
			    }
			    break;
			    case FROM_PHOTO_HD:{
			    	Logger.LOG(TAG, ">>>>>>==== 从高清图跳转 ==");
			    	titleTextView.setText("高清图【" + (photoViewpagerPosition + 1) + "/" + total + "】");
			    	StarPlanPhotoHd starPlanPhotoHd = starPlanPhotoHdArrayList.get(photoViewpagerPosition);
			    	messageId = starPlanPhotoHd.get_id();
			    	Logger.LOG(TAG, ">>>>>>==== messageId ==" + messageId);
			    	String starPlanPhotoId = starPlanPhotoHd.get_id();
				    String authorname = starPlanPhotoHd.getAuthor_name();
				    ImgItem imgUrl = starPlanPhotoHd.getImg_url();
				    String publictime = starPlanPhotoHd.getPublic_time();
				    String brief = starPlanPhotoHd.getText();
				    String description = starPlanPhotoHd.getText();
				    String webpage = starPlanPhotoHd.getWeb_page();
				    Collector collector = starPlanPhotoHd.getCollector();
				    int comment_num = starPlanPhotoHd.getComment_num();
				    starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
				    starPlanPhotoDetailResponse.setAuthor_name(authorname);
				    starPlanPhotoDetailResponse.setImg_url(imgUrl);
				    starPlanPhotoDetailResponse.setPublic_time(publictime);
				    String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
			    }
			    break;
			    case FROM_PHOTO_GEN:{
			    	Logger.LOG(TAG, ">>>>>>==== 从普清图跳转 ==");
			    	titleTextView.setText("预览图【" + (photoViewpagerPosition + 1) + "/" + total + "】");
			    	StarPlanPhotoGen starPlanPhotoGen = starPlanPhotogenArrayList.get(photoViewpagerPosition);
			    	messageId = starPlanPhotoGen.get_id();
			    	Logger.LOG(TAG, ">>>>>>==== messageId ==" + messageId);
			    	String starPlanPhotoId = starPlanPhotoGen.get_id();
				    String authorname = starPlanPhotoGen.getAuthor_name();
				    ImgItem imgUrl = starPlanPhotoGen.getImg_url();
				    String publictime = starPlanPhotoGen.getPublic_time();
				    String brief = starPlanPhotoGen.getText();
				    String description = starPlanPhotoGen.getText();
				    String webpage = starPlanPhotoGen.getWeb_page();
				    Collector collector = starPlanPhotoGen.getCollector();
				    int comment_num = starPlanPhotoGen.getComment_num();
				    starPlanPhotoDetailResponse.set_id(starPlanPhotoId);
				    starPlanPhotoDetailResponse.setAuthor_name(authorname);
				    starPlanPhotoDetailResponse.setImg_url(imgUrl);
				    starPlanPhotoDetailResponse.setPublic_time(publictime);
				    String title = "这张" + starName + "的图片美爆啦";
					String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
					starPlanPhotoDetailResponse.setTitle(title);
					starPlanPhotoDetailResponse.setText(text);
					starPlanPhotoDetailResponse.setWeb_page(webpage);
					starPlanPhotoDetailResponse.setCollector(collector);
					starPlanPhotoDetailResponse.setComment_num(comment_num);
			    }
			    break;
			}
			// The fragment at this position with this messageId loads its detail data.
			Intent intent2 = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("photoViewpagerPosition", position);
			bundle.putString("messageId", messageId);
			intent2.setAction("init_photo_detail_data");
			intent2.putExtras(bundle);
		    context.sendBroadcast(intent2);
		}
	};
    
	/**
	 * Maps the launch source to a fetch: collection-list and album sources load albums,
	 * notification and HD sources load HD photos, and the general source loads general photos.
	 */
	private void initMoreViewListData(int page){
		switch(from){
		    case FROM_USER_ENSHRINE_LIST:{
		    	Logger.LOG(TAG, ">>>>>>>===从收藏列表跳转>>>>>");
		    	startLoadMoreMainPlanDetailPhotoAlbumDataTask(_id, page, offset);
		    }
		    break;
		    case FROM_PHOTO_REPLY_NOTIFICATION:{
		    	Logger.LOG(TAG, ">>>>>>>===从通知_回复跳转>>>>>");
		    	startLoadMoreMainPlanDetailPhotoHdDataTask(_id, page, offset);
		    }
		    break;
		    case FROM_PHOTO_ALBUM:{
		    	Logger.LOG(TAG, ">>>>>>>=== 从图集跳转>>>>>");
		    	startLoadMoreMainPlanDetailPhotoAlbumDataTask(_id, page, offset);
		    }
		    break;
		    case FROM_PHOTO_HD:{
		    	Logger.LOG(TAG, ">>>>>>>=== 从高清图跳转>>>>>");
		    	startLoadMoreMainPlanDetailPhotoHdDataTask(_id, page, offset);
		    }
		    break;
		    case FROM_PHOTO_GEN:{
		    	Logger.LOG(TAG, ">>>>>>>=== 从普清图跳转>>>>>");
		    	startLoadMoreMainPlanDetailPhotoGenDataTask(_id, page, offset);
		    }
	        break;
		}
	}

    /**
     * Forwards each message to doHandlerStuff on the activity it was built with.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanStarPhotoMain> {
        public myHandler(MainPlanStarPhotoMain activity) {
            super(activity);
        }

        @Override
        public void handleMessage(MainPlanStarPhotoMain activity, Message msg) {
            activity.doHandlerStuff(msg);
        }
    }
}

/*
 * Shows a user's profile page: either the signed-in user's own page or someone else's. The owner
 * can change the cover and avatar, and other viewers can follow, unfollow or report the user.
 * Loading starts in initData: an own page shows its cached profile at once, then background
 * threads, REST callbacks and Rx subscriptions post their results to the handler. The handler
 * fills the header (part one), then either the member or the non-member part two, and reveals part
 * two only after the flags userExpDone and, on another user's page, userFollowDone are both set.
 * Follow and unfollow update the counters, the cached list of followed masters and several
 * broadcasts. Cover uploads scale, cache and upload the image and record an upload state that
 * initData retries five seconds later.
 */
package com.ixrivex.android.activity.main.pageuser;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.pageuser.usercard.UserCardView;
import com.ixrivex.android.activity.main.pageuser.userhonor.UserHonorView;
import com.ixrivex.android.activity.main.pendant.MainFoundPendant;
import com.ixrivex.android.activity.main.profile.ModifyProfileActivityNew;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.activity.main.vip.IdolUserVistorListActivity;
import com.ixrivex.android.activity.maintab.fragment.OpenVipHintDialog;
import com.ixrivex.android.apis.ChargeUserRequest;
import com.ixrivex.android.apis.ChargeUserResponse;
import com.ixrivex.android.apis.FanclubIdolListRequest;
import com.ixrivex.android.apis.FanclubIdolListResponse;
import com.ixrivex.android.apis.GetUserExperienceListRequest;
import com.ixrivex.android.apis.GetUserExperienceListResponse;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.GetUserInfoDetailRequest;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.GetUserTagListRequest;
import com.ixrivex.android.apis.GetUserTagListResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserSignInInfoRequest;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.UserVistorListRequest;
import com.ixrivex.android.apis.UserVistorListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.LiveNum;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.SupportIdol;
import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.UserDetailInfoParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserExpSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSignInInfoSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserTagListParamSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StateChecker;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.HorizontalListView;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

/**
 * 个人中心主页面
 */
public class MainPersonalActivity extends BaseChangeAvatarActivity implements View.OnClickListener
{
	private static final String TAG = "MainPersonalActivity";
	/**
	 * Set to the activity itself in onCreate. Background threads and REST callbacks use it to read
	 * device identifiers and preferences.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	private ImageManager mImageManager;
	/**
	 * Full-screen overlay shown behind the popups and the follow and loading spinners. The popup
	 * dismiss listeners and setTransparentBgVisibility hide it again.
	 */
	private LinearLayout transparentLinearLayout;
	private RelativeLayout rootView;
	private LinearLayout mReturnll;
	private LinearLayout mMorell;
	private ImageView mMoreIv;
	/**
	 * Spinning icon shown while a follow, unfollow or fan-club list request is running.
	 * openAnimation(boolean, ImageView, boolean) and dealingView start it and always clear its
	 * animation when they hide it.
	 */
	private ImageView mRefreshIv;
	/**
	 * Holds the spinner and mLoadingTip. openAnimation and dealingView show and hide it together
	 * with the overlay.
	 */
	private LinearLayout mLoadingLayout;
	private TextView mLoadingTip;
	private ScrollView mScrollView;
	//第一部分
	private View viewPartOne;
	private ImageView mVipIv;//会员标志
	private ImageView mCoverIv;
	private RoundedImageView mHeadImgIv;
	private ImageView mLevelIv;
	private TextView mUserName;
	private TextView mAge;
	private TextView mLocation;
	private TextView mSign;
	private ImageView mSinaLogo;
	private TextView mFansNum;
	private TextView mFollowsNum;
	private TextView mPublishNum;
	private RelativeLayout mFansRl;
	private RelativeLayout mFollowsRl;
	private RelativeLayout mPublishLayout;
	private TextView mEmptyTextView;
	private HorizontalListView horizontalListViewTag;
	/**
	 * mTag1 to mTag7 are seven fixed tag slots. setUserTagData hides all seven, then shows one
	 * slot for each of the first seven tags in order.
	 */
	private TextView mTag1;
	private TextView mTag2;
	private TextView mTag3;
	private TextView mTag4;
	private TextView mTag5;
	private TextView mTag6;
	private TextView mTag7;
	private ImageView mIvGender;
	private TextView mTvIdolNum;//爱豆号
	private TextView mTvChangeTip;

	/**
	 * Container for the avatar pendant. It is visible only when the profile carries a UserPendant;
	 * otherwise it is INVISIBLE, so the layout keeps its space.
	 */
	private RelativeLayout mRlPendantHead;
	private RoundedImageView mIvPendant;
	private TextView mTvPendant;
	private RelativeLayout mRlGetpendant;
	private ImageView mIvEditInfo;

	private View mLineAge;//分割线

	//第二部分
	private View viewPartTwo;//会员用户样式
	/**
	 * Only one of viewPartTwo and viewPartTwoOld is made visible, chosen by isVip in
	 * setPartTwoVisible. Both are still filled with data.
	 */
	private View viewPartTwoOld;//旧版非会员用户样式
	private TextView mFavoriteIdol;
	private TextView mIdolNum;


	private HorizontalListView horizontalListViewIdol;
	private TextView mSignedDays;
	private TextView mExpTextView;
	/**
	 * Experience list for the member layout. It is swapped with mExpTextView, which shows a prompt
	 * or "未填写" when the list is empty.
	 */
	private ListViewInScrollView mListView;//会员用户现场经历
	private TextView mQuanzhu;
	private RelativeLayout mQuanzhuLayout;
	private TextView mVerify;
	private TextView mVerifyIntroduce;
	private RelativeLayout mVerifyInfoRel;
	private TextView mEdit;
	private RelativeLayout mEditLayout;
	private TextView mVisitorNum;
	private RelativeLayout mVisitorLayout;
	//开通会员布局
	private TextView mOpenVip;
	/**
	 * Stays clickable whatever the visibility of mOpenVip. The click handler acts only when
	 * mOpenVip itself is VISIBLE, which happens only on another user's page when the signed-in
	 * user is not a member.
	 */
	private RelativeLayout mOpenVipLayout;
	private TextView mOpensVipsmall;
	private TextView mOpenVipsmall;
	//开通粉丝团布局
	private TextView mOpenFc;
	/**
	 * Shown only when the viewed profile has is_fc == 1. The click handler then also needs mOpenFc
	 * to be VISIBLE before it loads the fan-club star list.
	 */
	private RelativeLayout mOpenFcLayout;
	//直播状态
	private RelativeLayout mRlLiveState;
	private ImageView mIvLiving;
	private TextView mTvLiveState;


	//会员新布局
	//支持明星
	private TextView mTvAllsupportVip;//全部应援
	/**
	 * Support section shown for a member profile. At most three supported stars are displayed; the
	 * "all" link appears when the server returns more than three.
	 */
	private LinearLayout mLlVipSupports;//会员应援最多显示3个
	private RelativeLayout mRlVipSupports;//会员应援容器
	private RecyclerView mRecyclerVip;//会员应援列表

	//旧版非会员布局，未开通会员的情况下

	private RelativeLayout mFavoriteIdolOldRelativeLayout;//喜欢的明星容器
	private TextView mFavoriteIdolOld;//喜欢的明星
	private RelativeLayout mVerifyRlOld;//认证信息
	private TextView mVerifyInfoOld;//认证内容
	private TextView mMasterOld;//达人
	private RelativeLayout mMasterRlOld;//达人信息
	private RelativeLayout mQuanzhuRlOld;//圈主
	private TextView mQuanzhuOld;
	private TextView mSignOld;//个性签名
	private TextView mTagOld;//个性标签
	private TextView mSignedDaysOld;
	private ImageView mOpenIvOld;//打开开关
	private ImageView mRetractIvOld;//收起开关
	private RelativeLayout mUserPublishOld;//粉丝墙容器
	private TextView mExpEmptyOld;//经历空白提示
	private LinearLayout mExpllOld;//经历
	private ListViewInScrollView mListViewOld;

	/**
	 * Grid of followed stars in the non-member layout. It shows four stars when collapsed, and
	 * openCloseUserFollow expands it to the full list.
	 */
	private GridViewInScrollView listGridView;//关注
	private RelativeLayout openCloseUserFollow;//打开关闭关注的爱豆
	/**
	 * Filler shown in place of the expand toggle when the user follows four stars or fewer.
	 */
	private View mBlankLayout;//关注爱豆不多于4个时的占位
	private RelativeLayout mUserFollowOldll;
	private TextView mVisitorNumOld;
	private RelativeLayout mVisitorLayoutOld;
	private RelativeLayout mRlLiveStateOld;//直播状态
	private ImageView mIvLivingOld;
	private TextView mTvLiveStateOld;
	private TextView mTvAllsupport;//全部应援
	private LinearLayout mLlSupports;//应援最多显示3个
	private RelativeLayout mRlSupports;//应援容器
	private RecyclerView mRecycler;//应援列表
	/**
	 * Each adapter is created once in initRecycler or initRecyclerVip and refilled through
	 * setNewData. It must exist before startGetSupports delivers data.
	 */
	private BaseQuickAdapter<SupportIdol, BaseViewHolder> adapter;
	private BaseQuickAdapter<SupportIdol, BaseViewHolder> adapterVip;
	//第三部分 底部菜单
	private View viewPartThree;
	private RelativeLayout mSendMsg;//发私信
	private RelativeLayout mRelationship;


	/**
	 * Registered in onCreate for three actions and unregistered in onDestroy.
	 */
	private MainPersonalActivityReceiver receiver;
	/**
	 * Target width in pixels when the chosen cover image is scaled before upload.
	 */
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Screen density. The cover's target height is density * 250, so a density of 3.0 gives 750
	 * pixels.
	 */
	private float density;
	private TextView mRelationshipText;
	/**
	 * Stays true until a cached own profile has been shown. While it is true, failed or empty
	 * responses replace the page with the error view; once cached data is on screen, failures
	 * leave it in place.
	 */
	private boolean isInit = true;
	/**
	 * True only until the end of the first onResume, so the first resume does not rebuild the
	 * profile from preferences.
	 */
	private boolean isFirst = true;
	/**
	 * Set true in onActivityResult and cleared at the end of onResume. The resume that follows a
	 * picker or camera return therefore skips the network refresh that would race the cover
	 * upload.
	 */
	private boolean isUpload = true;
	private MainFragmentMainPersonalRelationshipDialog mainFragmentMainPersonalRelationshipDialog;
	/**
	 * Compared case-insensitively against the signed-in user id in initData. It stays false when
	 * no userid extra was passed.
	 */
	private boolean isMyPage;//是否是我自己的个人中心页
	private String userid;
	/**
	 * Profile currently displayed. Follow and unfollow adjust its fan count and bi_follow locally.
	 */
	private GetUserInfoDetailResponse userInfoDetailResponse;//当前显示的用户信息
	/**
	 * Last non-null profile; the statistics calls use it.
	 */
	private GetUserInfoDetailResponse mGetUserInfoDetailResponse;
	/**
	 * Built from each profile as it arrives. It is the entry added to or removed from the cached
	 * list of followed masters on follow and unfollow.
	 */
	private UserMaster userMaster;
	/**
	 * Every followed star from each response is appended here. The list is passed to statistics
	 * when the open-membership entry is tapped.
	 */
	ArrayList<UserFollow> mUserFollowList = new ArrayList<>();

	private String coverPath;//本地裁剪后的封面图片路径
	private String userHeadPath;
	/**
	 * Chosen from is_vip == 1 of the displayed profile. It decides which part-two layout, sign-in
	 * text view and support section receive data.
	 */
	private boolean isVip;//本页面是否是vip用户
	/**
	 * Reread from preferences in onResume, so a membership bought elsewhere hides mOpenVip on
	 * return.
	 */
	private boolean isMyselfVip;//登录账号是否是vip用户，在相关界面回来刷新显示与隐藏用

	private boolean isMyselfFc;
	/**
	 * True while the profile has a pendant. It is passed to the large-image viewer when another
	 * user's avatar is tapped.
	 */
	private boolean needUserpendant;
	/**
	 * Set true when verify == 2 and passed to the publish list opened from rl_publish.
	 */
	private boolean isMaster;//是否是达人

	private UserCardView userCardView;
	private UserHonorView userHonorView;

	/**
	 * Value placed in msg.arg1 of GET_USER_INFO_DONE when the profile came from the cache.
	 * Message.obtain starts arg1 at 0, so network results take the other branch of the handler.
	 */
	private static final int GET_CACHE = 1;

	/**
	 * Handler message codes. Each background result or failure is turned into one of these so the
	 * views are only touched on the main thread.
	 */
	private static final int INIT_NO_NETWORK = 1001;
	private static final int INIT_NO_RESULT = 1002;
	private static final int GET_USER_TAG_DONE = 1003;
	private static final int GET_USER_INFO_DONE = 1004;
	private static final int GET_USER_SIGN_INFO_DONE = 1005;
	private static final int GET_USER_EXP_DONE = 1006;
	private static final int GET_USER_FOLLOWED_STAR = 1007;
	private static final int GET_ALL_DATA_DONE = 1008;

	/**
	 * Request codes for picking the cover from the gallery or the camera. The avatar popup uses
	 * 2002 and 2001 instead, and onActivityResult handles only the two cover codes.
	 */
	private static final int REQUEST_COVER_IMAGE_GALLERY = 1011;//从相册
	private static final int REQUEST_COVER_IMAGE_CAPTURE = 1012;//从照相

	private static final int UPDATE_USER_HEAD_IMAGE = 1013;//更新用户头像
	private static final int UPDATE_USER_COVER_IMAGE = 1014;//更新用户封面
	private static final int CHARGE_USER_DONE = 1015;//举报用户
	private static final int CHARGE_USER_FAIL = 1016;//举报用户
	private static final int GET_VISITOR_NUM_DONE = 1017;//获取来访数量
	private static final int GET_VISITOR_NUM_FAIL = 1018;//获取来访数量
	private static final int FOLLOW_USER_DONE = 1019;//关注用户
	private static final int FOLLOW_USER_FAIL = 1020;//关注用户
	private static final int NON_FOLLOW_USER_DONE = 1021;//取消关注用户
	private static final int NON_FOLLOW_USER_FAIL = 1022;//取消关注用户
	private static final int SDCARD_ERROR_COVER = 1023;
	private static final int SDCARD_ERROR_HEAD_IMG = 1024;
	private static final int GET_FC_IDOL_LIST_DONE = 1025;//获取fc明星列表
	private static final int GET_FC_IDOL_LIST_FAIL = 1026;//获取fc明星列表

	/**
	 * Created on the main thread while the activity is constructed, so handleMessage runs on the
	 * UI thread. Worker threads and response listeners post here instead of touching views
	 * themselves.
	 */
	private Handler handler=new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Logger.LOG(TAG, "处理handle：" + msg.what);
			switch (msg.what) {
				case INIT_NO_NETWORK:
					Logger.LOG(TAG, "初始化无网络");
					showEmptyView(viewPartError,false);
					break;
				case GET_USER_TAG_DONE:
					Logger.LOG(TAG, "标签获取完成");
					// Tags arrive in the message's Bundle under "userTags", from either the cache
					// reader or the network task.
					ArrayList<UserTag> userTagses=msg.getData().getParcelableArrayList("userTags");
					setUserTagData(userTagses);
					break;
				case INIT_NO_RESULT:
					showEmptyView(viewPartError,true);
					break;
				case GET_USER_INFO_DONE:
					// arg1 tells a cached profile (GET_CACHE) from a fresh network one; that
					// choice decides where the other sections load from.
					GetUserInfoDetailResponse getUserInfoDetailResponse=(GetUserInfoDetailResponse)msg.obj;
					int show_type=msg.arg1;
					userInfoDetailResponse=getUserInfoDetailResponse;
					Logger.LOG(TAG, "GET_USER_INFO_DONE:" + userInfoDetailResponse.toString());
					if (userInfoDetailResponse!=null){
						mGetUserInfoDetailResponse = userInfoDetailResponse;
						// Snapshot used later for the followed-master cache; only the id, nickname
						// and image are copied.
						userMaster = new UserMaster();
						userMaster.set_id(userid);
						userMaster.setNickname(userInfoDetailResponse.getNickname());
						userMaster.setImage(userInfoDetailResponse.getImage());
					}

					// Only is_vip == 1 counts as a member. Any other value, or a null profile,
					// falls to the non-member setup, which does nothing more for a null profile.
					if (userInfoDetailResponse!=null&&userInfoDetailResponse.getIs_vip()==1){
						isVip=true;
						mVipIv.setVisibility(View.VISIBLE);
						mHeadImgIv.setBorderColor(getResources().getColor(R.color.vip_head_imageview_border));
						setUserInfoData(userInfoDetailResponse);
					}else{
						isVip=false;
						mHeadImgIv.setBorderColor(getResources().getColor(R.color.textview_color_white_transparent_30));
						mVipIv.setVisibility(View.INVISIBLE);
						setUserInfoDataOld(userInfoDetailResponse);
					}
					// A cached profile makes the other sections read their caches at once, and
					// each reader posts its own message. A network profile starts the tag,
					// experience and sign-in tasks, and fetches followed stars only for another
					// user's page. That is why GET_ALL_DATA_DONE waits for the follow list only
					// when isMyPage is false.
					if (show_type==GET_CACHE){
						getUserExpList();
						getUserSignInfo();
						getUserTagList();
					}else{
						if (IdolUtil.checkNet(context)){
								startGetUserTagTask(userid);
								startGetUserExperienceTask(userid);
								startGetUserSignInInfoDetailDataTask(userid);
								if (!isMyPage){
									startGetMyFollowStarList(userid);
								}
						}else{
							// With no network during the first load, show the network error view
							// rather than leave the spinner running.
							if (isInit){
								handler.sendEmptyMessage(INIT_NO_NETWORK);
							}
						}
					}
					// Asks for four supports so the setters can tell whether more than three exist
					// and show the "all" link.
					startGetSupports(4);
					break;
				case GET_USER_SIGN_INFO_DONE:
					UserSignInInfoResponse userSignInInfoResponse=(UserSignInInfoResponse)msg.obj;
					setUserSignData(userSignInInfoResponse,isVip);
					break;
				case GET_USER_EXP_DONE:
					ArrayList<UserExperience> userExperiencesList=msg.getData().getParcelableArrayList("userExperiencesList");
					// Relies on isVip already being set by the profile message, since the
					// experience task is only started from that message or from the cache path
					// that follows it.
					if (isVip){
						setUserExpData(userExperiencesList);
					}else{
						setUserExpDataOld(userExperiencesList);
					}
					// An empty list still counts as done, so the page is revealed even when the
					// user has no experiences.
					userExpDone=true;
					handler.sendEmptyMessage(GET_ALL_DATA_DONE);
					break;
				case GET_USER_FOLLOWED_STAR:
					ArrayList<UserFollow> userFollowList=msg.getData().getParcelableArrayList("userFollowList");
					// Both layouts are filled because either one may end up visible.
					setUserFollowData(userFollowList);
					setUserFollowDataOld(userFollowList);
					userFollowDone=true;
					if (mGetUserInfoDetailResponse != null) {
						IdolUtilstatistical.initUpMainPersonpage(mGetUserInfoDetailResponse, userFollowList);
					}
					handler.sendEmptyMessage(GET_ALL_DATA_DONE);
					break;
				// Reveals part two once every needed section has arrived. For example, on another
				// user's page the experience list may arrive first: userExpDone becomes true but
				// userFollowDone is false, so nothing happens until the follow message sets it.
				case GET_ALL_DATA_DONE:
					Logger.LOG(TAG, "所有数据加载完成");
					if (isMyPage){
						if (userExpDone){
							setPartTwoVisible(isVip);
						}
					}else{
						if (userExpDone&&userFollowDone){
							setPartTwoVisible(isVip);
						}
					}
					break;
				case UPDATE_USER_HEAD_IMAGE:
					String headPath=(String)msg.obj;
					Logger.LOG(TAG, "更新头像：" + headPath);
					// Called when a head path is posted with UPDATE_USER_HEAD_IMAGE.
					setUserHeadImageView(context, mHeadImgIv, headPath);
					break;
				case UPDATE_USER_COVER_IMAGE:
					String coverImagePath=(String)msg.obj;
					Logger.LOG(TAG, "更新封面图：" + coverImagePath);
					//保存bg_img
					GetUserInfoDetailResponse getUserInfoDetailResponse1=UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context);
					getUserInfoDetailResponse1.setBackground_img(coverImagePath);
					break;
				case CHARGE_USER_DONE:
					UIHelper.ToastMessage(context, "举报成功");
					break;
				case CHARGE_USER_FAIL:
					UIHelper.ToastMessage(context, "举报失败，请重新尝试");
					break;

				case GET_VISITOR_NUM_DONE:
					int num=msg.arg1;
					// A count of 0 clears the label instead of showing "0人访问". Both the member and
					// non-member labels are kept in step.
					if (num==0){
						mVisitorNum.setText("");
						mVisitorNumOld.setText("");
					}else{
						mVisitorNum.setText(num+"人访问");
						mVisitorNumOld.setText(num+"人访问");
					}
					break;
				case GET_VISITOR_NUM_FAIL:
					//失败时不处理
					break;
				case FOLLOW_USER_DONE:
					openAnimation(false, mRefreshIv,false);

					// arg1 is the new relationship value and arg2 the signed-in user's follow
					// count, both from the server response.
					int bi_follow=msg.arg1;
					int self_care_num=msg.arg2;
					//关注数上限判断
					if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1)
					{
						Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
						if (self_care_num >= 3000)
						{
							OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog.Builder(context).create();
							openVipHintDialog.setVipTip(getResources().getString(R.string.idol_vip_detail_follow_vip_max));
							openVipHintDialog.setFrom(160);
							openVipHintDialog.show();
							return;
						}
					}
					else if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2)
					{
						Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
						if (self_care_num >= 800)
						{
							OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog.Builder(context).create();
							openVipHintDialog.setVipTip(getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
							openVipHintDialog.setFrom(160);
							openVipHintDialog.show();
							return;
						}
					}
					else
					{
						Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
						if (self_care_num >= 800)
						{
							OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog.Builder(context).create();
							openVipHintDialog.setVipTip(getResources().getString(R.string.idol_vip_detail_follow_max));
							openVipHintDialog.setFrom(160);
							openVipHintDialog.show();
							return;
						}
					}

					// Updates the button, the profile and the fan count locally instead of
					// reloading the profile. Example: 41 fans becomes 42.
					setUserRelationship(bi_follow);
					userInfoDetailResponse.setBi_follow(bi_follow);
					mFansNum.setText((userInfoDetailResponse.getFans_num() + 1) + "");
					userInfoDetailResponse.setFans_num(userInfoDetailResponse.getFans_num() + 1);//同时更新粉丝数

					//伪自增
					int careNumFilter = UserParamSharedPreference.getInstance().getCareNum(context)+1;
					UserParamSharedPreference.getInstance().setCareNum(IdolApplication.getContext(), careNumFilter);
				    //神策
					IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());
					//关注成功后缓存该达人
					ArrayList<UserMaster> userMasterFollowArrayListTemp= UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
					if (userMasterFollowArrayListTemp!=null&&userMasterFollowArrayListTemp.size()>0){
						Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
						//遍历查询
						boolean isExist=false;
						for(int index=0;index<userMasterFollowArrayListTemp.size();index++){
							UserMaster userMasterTemp=userMasterFollowArrayListTemp.get(index);
							if (userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null&&userMaster.get_id()!=null){
								if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
									isExist=true;
								}
							}
						}
						if (!isExist){
							Logger.LOG(TAG, ">>>>>>++++++没有存在该达人数据>>>>>>");
							userMasterFollowArrayListTemp.add(userMaster);
						}else{
							Logger.LOG(TAG,">>>>>>++++++已存在该达人数据>>>>>>>");
							if (userMasterFollowArrayListTemp!=null&&userMasterFollowArrayListTemp.size()>0){
								Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
								for(int index=0;index<userMasterFollowArrayListTemp.size();index++){
									UserMaster userMasterTemp=userMasterFollowArrayListTemp.get(index);
									if (userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null&&userMaster.get_id()!=null)
									if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
										Logger.LOG(TAG,">>>>>>++++++userMasterTemp.get_id =="+userMasterTemp.get_id());
										Logger.LOG(TAG,">>>>>>++++++userMaster.get_id =="+userMaster.get_id());
										userMasterFollowArrayListTemp.remove(index);
									}
								}
							}
							userMasterFollowArrayListTemp.add(userMaster);
						}
					}else{
						userMasterFollowArrayListTemp=new ArrayList<UserMaster>();
						userMasterFollowArrayListTemp.add(userMaster);
					}
					//缓存到本地
					if (userMasterFollowArrayListTemp!=null&&userMasterFollowArrayListTemp.size()>0){
						Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
						UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context,userMasterFollowArrayListTemp);
					}else{
						Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
						UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
					}

					//推荐达人
					Intent newIntent = new Intent();
					newIntent.setAction("main_fragment_recommend_master_status_home_page_title");
					Bundle bundlenew = new Bundle();
					bundlenew.putString("recommendUserId", userid);
					bundlenew.putInt("recommendUserbiFollow", 1);
					newIntent.putExtras(bundlenew);
					context.sendBroadcast(newIntent);
					//主页->头布局(关注 或者取消关注时)广播
					Intent mainIntent = new Intent();
					mainIntent.setAction("main_fragment_master_follow_status_change_followed");
					Bundle mainBundle = new Bundle();
					mainBundle.putString("userId", userid);
					mainIntent.putExtras(mainBundle);
					context.sendBroadcast(mainIntent);
					break;
				case FOLLOW_USER_FAIL:
					openAnimation(false, mRefreshIv,false);
					UIHelper.ToastMessage(context, "关注失败");
					break;
				case NON_FOLLOW_USER_DONE:
					openAnimation(false, mRefreshIv,false);
					setUserRelationship(0);
					// Mirrors the follow case with relationship 0 and a fan count lowered by one,
					// for example 42 becomes 41. The unfollow path has no limit check.
					userInfoDetailResponse.setBi_follow(0);
					mFansNum.setText((userInfoDetailResponse.getFans_num() - 1) + "");
					userInfoDetailResponse.setFans_num(userInfoDetailResponse.getFans_num() - 1);//同时更新粉丝数

					//伪自减
					int careNumFilter2 = UserParamSharedPreference.getInstance().getCareNum(context)-1;
					UserParamSharedPreference.getInstance().setCareNum(IdolApplication.getContext(), careNumFilter2);
					//神策
					IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());
					//取消关注后从缓存中移除该达人
					ArrayList<UserMaster> userMasterFollowArrayListTemp1= UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
					if (userMasterFollowArrayListTemp1!=null&&userMasterFollowArrayListTemp1.size()>0){
						Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
						//遍历查询
						boolean isExist=false;
						for(int index=0;index<userMasterFollowArrayListTemp1.size();index++){
							UserMaster userMasterTemp=userMasterFollowArrayListTemp1.get(index);
							if (userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null&&userMaster.get_id()!=null){
								if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
									isExist=true;
								}
							}
						}
						if (!isExist){
							Logger.LOG(TAG, ">>>>>>++++++没有存在该达人数据>>>>>>");
						}else{
							Logger.LOG(TAG,">>>>>>++++++已存在该达人数据>>>>>>>");
							if (userMasterFollowArrayListTemp1!=null&&userMasterFollowArrayListTemp1.size()>0){
								Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
								for(int index=0;index<userMasterFollowArrayListTemp1.size();index++){
									UserMaster userMasterTemp=userMasterFollowArrayListTemp1.get(index);
									if (userMasterTemp!=null&&userMasterTemp.get_id()!=null&&userMaster!=null&&userMaster.get_id()!=null)
										if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
											Logger.LOG(TAG,">>>>>>++++++userMasterTemp.get_id =="+userMasterTemp.get_id());
											Logger.LOG(TAG,">>>>>>++++++userMaster.get_id =="+userMaster.get_id());
											userMasterFollowArrayListTemp1.remove(index);
										}
								}
							}
						}
					}
					//缓存到本地
					if (userMasterFollowArrayListTemp1!=null&&userMasterFollowArrayListTemp1.size()>0){
						Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
						UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context,userMasterFollowArrayListTemp1);
					}else{
						Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
						UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp1);
					}
					//推荐达人
					Intent newIntent1 = new Intent();
					newIntent1.setAction("main_fragment_recommend_master_status_home_page_title");
					Bundle bundlenew1 = new Bundle();
					bundlenew1.putString("recommendUserId", userid);
					bundlenew1.putInt("recommendUserbiFollow", 0);
					newIntent1.putExtras(bundlenew1);
					context.sendBroadcast(newIntent1);
					//主页->头布局(关注 或者取消关注时)广播
					Intent mainIntent1 = new Intent();
					mainIntent1.setAction("main_fragment_master_follow_status_change_follow");
					Bundle mainBundle1 = new Bundle();
					mainBundle1.putString("userId", userid);
					mainIntent1.putExtras(mainBundle1);
					context.sendBroadcast(mainIntent1);
					break;
				case NON_FOLLOW_USER_FAIL:
					openAnimation(false, mRefreshIv,false);
					UIHelper.ToastMessage(context, "取消关注失败");
					break;
				case SDCARD_ERROR_COVER:
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_personal_page_select_cover_no_sdcard_error));
					break;
				case SDCARD_ERROR_HEAD_IMG:
					UIHelper.ToastMessage(context, "储存卡错误");
					break;
				case GET_FC_IDOL_LIST_DONE:
					// Only hides the loading overlay; the handler does not read the star list
					// carried in the Bundle.
					dealingView(false, mRefreshIv);
					break;
				case GET_FC_IDOL_LIST_FAIL:
					dealingView(false, mRefreshIv);
					UIHelper.ToastMessage(context, "加载失败");
					break;
			}
		}
	};
	@Override
	protected void setAvatarFilePath(String filePath) {

	}

	@Override
	protected void setAvatarError() {
		// Shows the same storage-error toast as SDCARD_ERROR_HEAD_IMG.
		UIHelper.ToastMessage(context, "储存卡错误");
	}

	/**
	 * Reacts to three actions: closing this page, an unfollow confirmed elsewhere, and a finished
	 * avatar change.
	 */
	class MainPersonalActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equalsIgnoreCase("activity_finish")){
				MainPersonalActivity.this.finish();
			}else if (intent.getAction().equalsIgnoreCase("personal_fragment_main_unfollow_user_confirm")){
				// The false third argument sets the tip to the unfollow text before the request
				// starts.
				openAnimation(true,mRefreshIv,false);
				nonFollowUser();
			} else if (intent.getAction().equalsIgnoreCase("modify_profile_update_user_avatar_data")) {
				Logs.i("更换头像完成广播" + UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
				// Reloads the avatar from the origin URL in preferences, which the profile editor
				// updates.
				setUserHeadImageView(context, mHeadImgIv, UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
		// Locks the page to one orientation so a rotation does not recreate the activity and
		// repeat every request.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_main_personal);
		context=this;
		restHttpUtil=RestHttpUtil.getInstance(this);
		mImageManager =IdolApplication.getImageLoader();
		Display d=((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics m = new DisplayMetrics();  
		d.getMetrics(m);
		// Density and width are kept for cover scaling in UploadPersonalCoverTask.
		density=m.density;
		deviceWidth=d.getWidth();
		deviceHeight=d.getHeight();
		// Dialog shown when the relationship button is tapped while already following; an unfollow
		// confirmation reaches this page through the receiver.
		mainFragmentMainPersonalRelationshipDialog = new MainFragmentMainPersonalRelationshipDialog.Builder(context).create();
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		filter.addAction("personal_fragment_main_unfollow_user_confirm");
		filter.addAction("modify_profile_update_user_avatar_data");
		receiver = new MainPersonalActivityReceiver();
		// The receiver must be registered before any request that could trigger the broadcasts it
		// handles.
		registerReceiver(receiver, filter);
		IdolApplicationManager.getInstance().addActivity(this);//添加到栈方便退出全部结束掉
		// Order matters: views and both support adapters must exist before initData, because its
		// cached path posts messages that fill them. initPersonalViews comes last because it needs
		// the userid that initData reads.
		initView();
		initRecycler();
		initRecyclerVip();
		//设置初始化数据并请求
		initData();
		initPersonalViews();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	private void initData(){
		// Id of the profile to show, passed as the "userid" extra.
		userid=getIntent().getStringExtra("userid");//up主的ID
		Logger.LOG(TAG, "userid ==" + userid);
		if (!TextUtils.isEmpty(userid)){
			if (userid.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
				isMyPage=true;
			}else{
				isMyPage=false;
			}
		}
		// Both branches hide the pendant tip, so the "first_enter_pendant_tip" flag no longer
		// changes what is shown.
		if (isMyPage){
			boolean isFirstGetPendantTip=(boolean)SPUtils.get(this, "first_enter_pendant_tip",true);
			if (isFirstGetPendantTip){
				mTvChangeTip.setVisibility(View.GONE);//去掉功能
			}else{
				mTvChangeTip.setVisibility(View.GONE);
			}
		}else{
			mTvChangeTip.setVisibility(View.GONE);
		}
		// On the own page the avatar shows at once from preferences, the more/report button is
		// hidden, and the pendant and edit entries appear. Other users' pages get the reverse.
		if (isMyPage){
			setUserHeadImageView(context, mHeadImgIv, UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			mMoreIv.setVisibility(View.GONE);
			mRlGetpendant.setVisibility(View.VISIBLE);
			mIvEditInfo.setVisibility(View.VISIBLE);
		}else{
			mMoreIv.setVisibility(View.VISIBLE);
			mRlGetpendant.setVisibility(View.GONE);
			mIvEditInfo.setVisibility(View.GONE);
		}
		// Only a value of 1 counts as member and fan-club status for the signed-in user.
		if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){
			isMyselfVip = true;
		}else{
			isMyselfVip = false;
		}
		if (UserParamSharedPreference.getInstance().getUserIsFc(context) == 1)
		{
			isMyselfFc = true;
		}
		else
		{
			isMyselfFc = false;
		}
		// With no cached profile, or on another user's page, show the loading view and fetch.
		// Without a network, show the network error. The visitor count is fetched only for a
		// signed-in viewer (login state 1).
		if (UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context)==null||!isMyPage){
			Logger.LOG(TAG, "无缓存，或非当前用户");
			openAnimation(true);
			if (IdolUtil.checkNet(context)){
					startGetUserPersonalDataTask(userid);
					if (UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
						startGetVisitorNum();
					}
			}else{
				Logger.LOG(TAG, "nothing");
				handler.sendEmptyMessage(INIT_NO_NETWORK);
			}
		}else{
			// Own page with a cache: isInit becomes false so later failures keep the cached
			// content. The cache is shown first, then refreshed when online.
			Logger.LOG(TAG, "当前用户，用户信息已缓存>>>>");
			isInit=false;
			getUserDetailInfo();
			if (IdolUtil.checkNet(context)){
					startGetUserPersonalDataTask(userid);
					if (UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
						startGetVisitorNum();
					}
			}
		}
		//封面图未上传成功时重新上传
		if (IdolUtil.checkNet(context))
		{
			// Five seconds after start, retries the cover upload if the upload state in
			// preferences is false. It reads the path from the cached profile's background_img,
			// and any exception is only printed.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					boolean coverState = UserParamSharedPreference.getInstance().getUserCoverBitmapUploadState(context);
					if (!coverState)
					{
						try
						{
							GetUserInfoDetailResponse getUserInfoDetailResponse =UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context);
							if (getUserInfoDetailResponse != null)
							{
								String coverPathLocal = getUserInfoDetailResponse.getBackground_img();
								startUploadPersonalCoverTask(coverPathLocal);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}, 5000);
		}
	}
	/**
	 * Looks up every view. Part-two children are searched inside their own container because both
	 * containers, and part one, reuse ids such as tv_favorite_idol, tv_sign and tv_idol_num.
	 */
	private void initView(){
		rootView= (RelativeLayout) findViewById(R.id.root);
		transparentLinearLayout= (LinearLayout) findViewById(R.id.ll_transparent);
		mReturnll= (LinearLayout) findViewById(R.id.ll_return);
		mMorell= (LinearLayout) findViewById(R.id.ll_more);
		mMoreIv= (ImageView) findViewById(R.id.iv_more);
		mRefreshIv= (ImageView) findViewById(R.id.imgv_refresh_dark);
		mLoadingLayout= (LinearLayout) findViewById(R.id.ll_loading_dark);
		mLoadingTip= (TextView) findViewById(R.id.tv_progressbar);
		mScrollView= (ScrollView) findViewById(R.id.scroll_view);
		viewPartOne= findViewById(R.id.partone);
		viewPartTwo= findViewById(R.id.parttwo);
		viewPartTwoOld= findViewById(R.id.parttwo_old);
		viewPartThree= findViewById(R.id.partthree);
		viewPartLoading= findViewById(R.id.view_loading);
		viewPartError= findViewById(R.id.view_empty);
		//Part one
		mVipIv= (ImageView) viewPartOne.findViewById(R.id.iv_vip);
		mCoverIv =(ImageView) viewPartOne.findViewById(R.id.imgv_profile_cover_image);
		mHeadImgIv= (RoundedImageView) viewPartOne.findViewById(R.id.iv_userhead);
		mLevelIv= (ImageView) viewPartOne.findViewById(R.id.img_user_level);
		mUserName= (TextView) viewPartOne.findViewById(R.id.tv_user_name);
		mAge= (TextView) viewPartOne.findViewById(R.id.tv_age);
		mLocation= (TextView) viewPartOne.findViewById(R.id.tv_location);
		mSign= (TextView) viewPartOne.findViewById(R.id.tv_sign);
		mSinaLogo= (ImageView) viewPartOne.findViewById(R.id.iv_sina);
		mFansNum= (TextView) viewPartOne.findViewById(R.id.tv_fans);
		mFollowsNum= (TextView) viewPartOne.findViewById(R.id.tv_follows);
		mPublishNum= (TextView) viewPartOne.findViewById(R.id.tv_publish);
		mLineAge= viewPartOne.findViewById(R.id.line_age);
		mEmptyTextView= (TextView) viewPartOne.findViewById(R.id.tv_empty);
		mFansRl= (RelativeLayout) viewPartOne.findViewById(R.id.rl_fans);
		mFollowsRl= (RelativeLayout) viewPartOne.findViewById(R.id.rl_follows);
		mPublishLayout= (RelativeLayout) viewPartOne.findViewById(R.id.rl_publish);
		horizontalListViewTag= (HorizontalListView) viewPartOne.findViewById(R.id.tags);
		mTag1= (TextView) viewPartOne.findViewById(R.id.tv_tag_1);
		mTag2= (TextView) viewPartOne.findViewById(R.id.tv_tag_2);
		mTag3= (TextView) viewPartOne.findViewById(R.id.tv_tag_3);
		mTag4= (TextView) viewPartOne.findViewById(R.id.tv_tag_4);
		mTag5= (TextView) viewPartOne.findViewById(R.id.tv_tag_5);
		mTag6= (TextView) viewPartOne.findViewById(R.id.tv_tag_6);
		mTag7= (TextView) viewPartOne.findViewById(R.id.tv_tag_7);
		mIvGender= (ImageView) viewPartOne.findViewById(R.id.iv_gender);
		mTvIdolNum= (TextView) viewPartOne.findViewById(R.id.tv_idol_num);

		mRlPendantHead= (RelativeLayout) viewPartOne.findViewById(R.id.rl_pendant_head);
		mIvPendant= (RoundedImageView) viewPartOne.findViewById(R.id.iv_pendant);
		mTvPendant= (TextView) viewPartOne.findViewById(R.id.tv_pendant);
		mTvChangeTip= (TextView) viewPartOne.findViewById(R.id.tv_change_tip);
		mRlGetpendant= (RelativeLayout) viewPartOne.findViewById(R.id.rl_get_pendant);
		mIvEditInfo= (ImageView) viewPartOne.findViewById(R.id.iv_edit_info);
		//Part two
		//vip
		mFavoriteIdol= (TextView) viewPartTwo.findViewById(R.id.tv_favorite_idol);
		mIdolNum= (TextView) viewPartTwo.findViewById(R.id.tv_idol_num);
		horizontalListViewIdol= (HorizontalListView) viewPartTwo.findViewById(R.id.horizontalListView);
		mSignedDays= (TextView) viewPartTwo.findViewById(R.id.tv_signed_days);
		mExpTextView= (TextView) viewPartTwo.findViewById(R.id.tv_exp);
		mListView= (ListViewInScrollView) viewPartTwo.findViewById(R.id.listview);
		mQuanzhu= (TextView) viewPartTwo.findViewById(R.id.tv_quanzhu);
		mQuanzhuLayout= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_quanzhu);
		mVerify= (TextView) viewPartTwo.findViewById(R.id.tv_verify);
		mVerifyIntroduce= (TextView) viewPartTwo.findViewById(R.id.tv_verify_info);
		mVerifyInfoRel= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_verify_info);
		mEdit= (TextView) viewPartTwo.findViewById(R.id.tv_edit);
		mEditLayout= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_edit);
		mVisitorNum= (TextView) viewPartTwo.findViewById(R.id.tv_visitor_num);
		mVisitorLayout= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_visitor);
		mOpenVip= (TextView) viewPartTwo.findViewById(R.id.tv_open_vip);
		mOpenVipLayout= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_open_vip);
		mOpensVipsmall=(TextView) viewPartTwo.findViewById(R.id.tv_svip_small);
		mOpenVipsmall= (TextView) viewPartTwo.findViewById(R.id.tv_vip_small);
		mOpenFc= (TextView) viewPartTwo.findViewById(R.id.tv_open_fc);
		mOpenFcLayout= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_open_fc);
		mRlLiveState= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_living_state);
		mIvLiving= (ImageView) viewPartTwo.findViewById(R.id.iv_living);
		mTvLiveState= (TextView) viewPartTwo.findViewById(R.id.tv_live_state);

		mTvAllsupportVip= (TextView) viewPartTwo.findViewById(R.id.tv_all_support_vip);
		mLlVipSupports= (LinearLayout) viewPartTwo.findViewById(R.id.ll_vip_supports);
		mRlVipSupports= (RelativeLayout) viewPartTwo.findViewById(R.id.rl_vip_supports);
		mRecyclerVip= (RecyclerView) viewPartTwo.findViewById(R.id.recycler_vip);

		//荣誉和卡包
		userHonorView = (UserHonorView) findViewById(R.id.user_honor);
		userCardView = (UserCardView) findViewById(R.id.user_idolcard);

		//非会员
		mFavoriteIdolOldRelativeLayout= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_favorite_idol);
		mFavoriteIdolOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_favorite_idol);
		mVerifyRlOld= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_verify);
		mVerifyInfoOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_verify);
		mMasterOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_verify_info);
		mMasterRlOld= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_master_info);
		mSignOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_sign);
		mTagOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_tag);
		mSignedDaysOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_signed_days);
		mOpenIvOld= (ImageView) viewPartTwoOld.findViewById(R.id.imgv_open);
		mRetractIvOld= (ImageView)viewPartTwoOld.findViewById(R.id.imgv_retract);
		mUserPublishOld= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_user_fans_wall);
		mExpEmptyOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_experience_empty);
		mExpllOld= (LinearLayout) viewPartTwoOld.findViewById(R.id.ll_tv);
		mListViewOld= (ListViewInScrollView) viewPartTwoOld.findViewById(R.id.listview_old);
		mQuanzhuRlOld= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_admin);
		mQuanzhuOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_idol_admin);
		listGridView= (GridViewInScrollView) viewPartTwoOld.findViewById(R.id.gridview);
		openCloseUserFollow= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_user_follow);
		mBlankLayout= viewPartTwoOld.findViewById(R.id.view_blank);
		mUserFollowOldll= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_idol);
		mVisitorNumOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_visitor_old);
		mVisitorLayoutOld= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_visitor_old);
		mRlLiveStateOld= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_living_state_old);
		mIvLivingOld= (ImageView) viewPartTwoOld.findViewById(R.id.iv_living_old);
		mTvLiveStateOld= (TextView) viewPartTwoOld.findViewById(R.id.tv_live_state_old);

		mTvAllsupport= (TextView) viewPartTwoOld.findViewById(R.id.tv_all_support);
		mLlSupports= (LinearLayout) viewPartTwoOld.findViewById(R.id.ll_supports);
		mRlSupports= (RelativeLayout) viewPartTwoOld.findViewById(R.id.rl_supports);
		mRecycler= (RecyclerView) viewPartTwoOld.findViewById(R.id.recycler);
		//Part Three
		mSendMsg= (RelativeLayout) viewPartThree.findViewById(R.id.rl_personal_msg);
		mRelationship= (RelativeLayout) viewPartThree.findViewById(R.id.rl_relationship);
		mRelationshipText= (TextView) viewPartThree.findViewById(R.id.tv_follow_state);
		//======================================点击事件处理====================================================
		mReturnll.setOnClickListener(this);
		mMorell.setOnClickListener(this);
		mFansRl.setOnClickListener(this);
		mFollowsRl.setOnClickListener(this);
		mCoverIv.setOnClickListener(this);
		mHeadImgIv.setOnClickListener(this);
		mSinaLogo.setOnClickListener(this);
		mSendMsg.setOnClickListener(this);
		mRelationship.setOnClickListener(this);
		mVisitorLayout.setOnClickListener(this);
		mVisitorLayoutOld.setOnClickListener(this);
		mPublishLayout.setOnClickListener(this);
		mOpenVipLayout.setOnClickListener(this);
		mOpenFcLayout.setOnClickListener(this);
		mRlLiveState.setOnClickListener(this);
		mRlLiveStateOld.setOnClickListener(this);
		mTvChangeTip.setOnClickListener(this);
		mRlGetpendant.setOnClickListener(this);
		mIvEditInfo.setOnClickListener(this);

		mTvAllsupport.setOnClickListener(this);
		mTvAllsupportVip.setOnClickListener(this);
	}

	private void initPersonalViews(){
		// Both views are given the fragment manager and the shown user's id, so userid must
		// already be set.
		userHonorView.init(this.getSupportFragmentManager(), userid);
		userCardView.init(this.getSupportFragmentManager(), userid);
	}

	@Override
	public void onClick(View v)
	{
		// Login state is read once per click; 1 means signed in.
		int loginState=UserParamSharedPreference.getInstance().getUserLoginState(context);
		switch (v.getId())
		{
			case R.id.ll_return:
			{
				this.finish();
			}
			break;
			case R.id.ll_more:
				// Reporting is offered only on another user's page and only when signed in;
				// signed-out users go to login.
				if (loginState == 1)
				{//已经登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					if (isMyPage)
					{
					}
					else
					{
						showPopupWindow(mMorell); //可以进行举报
					}
				}
				else
				{
					//此处是未登录的跳转
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				break;
			case R.id.imgv_profile_cover_image:
			{
				// Only the owner can change the cover. The picker opens only when checkSDCard
				// returns 0; otherwise a storage toast appears.
				if (!isMyPage){
					return;
				}
				if (StateChecker.checkSDCard() == 0)
				{
					showPopupWindow(rootView, 1);
				}
				else
				{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_personal_page_select_cover_no_sdcard_error));
				}
			}
			break;
			case R.id.iv_sina:
				// Weibo: with no bound URL the owner is sent to settings and others see a toast.
				// With a Weibo uid the app link is tried with the web URL as fallback; otherwise
				// the URL opens in the browser.
				if (userInfoDetailResponse == null) return;
				if (TextUtils.isEmpty(userInfoDetailResponse.getWeibo_url()))
				{//没绑定
					if (isMyPage)
					{
						JumpUtil.jumpToSetting(MainPersonalActivity.this.context, 10075);
					}
					else
					{
						UIHelper.ToastMessage(context, "此用户未绑定新浪微博");
					}
					return;
				}
				if (!IdolUtil.isEmpty(userInfoDetailResponse.getSina_uid())){
					//新浪官方
					JumpUtil.jumpToWeibo(userInfoDetailResponse.getSina_uid(), "sinaweibo://userinfo?luicode=10000360&lfid=OP_YOUR_APP_KEY&uid=" + userInfoDetailResponse.getSina_uid(), userInfoDetailResponse.getWeibo_url());
				}else{
					JumpUtil.jumpToBrower(context, userInfoDetailResponse.getWeibo_url());
				}
				break;
			case R.id.iv_userhead:
				// The owner gets the photo popup from the base class, with the overlay toggled by
				// the callback. Others open the large-image viewer only when the profile has a
				// non-empty origin picture, passing the thumbnail list and the origin list.
				if (isMyPage){
					showPopupWindow(rootView,new showPopupWindowCallback() {
						@Override
						public void onShow() {
							transparentLinearLayout.setVisibility(View.VISIBLE);
						}
						@Override
						public void onDismiss() {
							transparentLinearLayout.setVisibility(View.GONE);
						}
					},3);
				}else{
					//跳到大图相片里面
					if (userInfoDetailResponse==null){
						return;
					}
					ArrayList<String> largeList=new ArrayList<>();
					if (userInfoDetailResponse.getImage() != null && !TextUtils.isEmpty(userInfoDetailResponse.getImage().getOrigin_pic())) {
						largeList.add(userInfoDetailResponse.getImage().getThumbnail_pic());//放入缩略图
						ArrayList<String> origin=new ArrayList<>();
						origin.add(userInfoDetailResponse.getImage().getOrigin_pic());
						JumpUtil.jumpToBigImage(this.context, largeList, origin, 0, needUserpendant, userInfoDetailResponse);
					}
				}
				break;
			case R.id.rl_fans:
				// The fan list opens with type 1 and the follow list with type 0; both receive the
				// current fan and follow counts.
				if (userInfoDetailResponse!=null){
					JumpUtil.jumpToFansList(context,1,userInfoDetailResponse.getFans_num(),userInfoDetailResponse.getCare_num(),userid);
				}
				break;
			case R.id.rl_follows:
				if (userInfoDetailResponse!=null){
					JumpUtil.jumpToFansList(context, 0,userInfoDetailResponse.getFans_num(),userInfoDetailResponse.getCare_num(),userid);
				}
				break;
			case R.id.rl_personal_msg:
				if (loginState == 1)
				{//已经登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					if (userInfoDetailResponse == null)
					{
						return;
					}
				}
				else
				{
					//此处是未登录的跳转
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					// Signed-out viewers tapping private message go to login and registration.
					JumpUtil.jump2LoginRegisterAc(context, 0, 9);
				}
				break;
			case R.id.rl_relationship:
				if (loginState == 1)
				{//已经登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					if (userInfoDetailResponse == null)
					{
						return;
					}
					// bi_follow 0 starts a follow behind the spinner; any other value opens the
					// dialog that leads to an unfollow.
					if (userInfoDetailResponse.getBi_follow() == 0)
					{
						if (IdolUtil.checkNet(context))
						{
							openAnimation(true, mRefreshIv,true);
							followUser();
						}
						else
						{
							UIHelper.ToastMessage(context, "网络错误哦~");
						}
					}
					else
					{
						mainFragmentMainPersonalRelationshipDialog.show();
					}
				}
				else
				{
					//此处是未登录的跳转
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					JumpUtil.jump2LoginRegisterAc(context, 0, 10);
				}
				break;
			case R.id.rl_visitor:
				if (loginState == 1)
				{//已经登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					JumpUtil.jumpNonData(context, IdolUserVistorListActivity.class);
				}
				else
				{//此处是未登录的跳转
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				break;
			case R.id.rl_visitor_old:
				// The non-member visitor entry always leads to the membership center; the
				// statistic is recorded only on the own page.
				if (isMyPage) {
					IdolUtilstatistical.initUpUserVipMainPersonpageVisitorClick();
				}
				JumpUtil.jump2VipCenter();
				break;
			case R.id.rl_publish:
				JumpUtil.jumpToAllPublish(context, userid, isMaster);
				break;
			case R.id.rl_open_vip:
				if (loginState == 1)
				{//已经登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					// Checks mOpenVip's visibility because the layout stays clickable even when
					// the text is hidden.
					if (mOpenVip.getVisibility() == View.VISIBLE)
					{
						if (mGetUserInfoDetailResponse != null) {
							IdolUtilstatistical.initUpUserVipMainPersonpageClick(mGetUserInfoDetailResponse, mUserFollowList);
						}
						JumpUtil.jump2VipCenter();
					}
				}
				else
				{//此处是未登录的跳转
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				break;
			case R.id.rl_open_fc:
				if (loginState == 1)
				{//已经登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					if (mOpenFc.getVisibility() == View.VISIBLE)
					{
						// Shows the loading overlay until the handler receives
						// GET_FC_IDOL_LIST_DONE or GET_FC_IDOL_LIST_FAIL.
						if (IdolUtil.checkNet(context))
						{
							dealingView(true,mRefreshIv);
							startGetFcIdolListTask();
						}
						else
						{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				}
				else
				{//此处是未登录的跳转
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				break;
			default:
				break;
		}
		// Views not covered by the switch are matched by reference. The live-state rows only
		// become visible in setUserInfoPartOne, after a profile has been shown.
		if (v == mRlLiveState)
		{//我的直播
			JumpUtil.jumpToMainUerPublishAll(context, userInfoDetailResponse.get_id(), 2);
		}
		else if (v == mRlLiveStateOld) {//我的直播
			JumpUtil.jumpToMainUerPublishAll(context, userInfoDetailResponse.get_id(), 2);
		}
		else if (v == mTvChangeTip)
		{//关闭挂件提示
			// Hides the pendant tip and stores the flag so it stays hidden.
			mTvChangeTip.setVisibility(View.GONE);
			SPUtils.put(this, "first_enter_pendant_tip",false);
		}
		else if (v == mRlGetpendant)
		{//获取挂件
			JumpUtil.jumpNonData(context, MainFoundPendant.class);
		}
		else if (v == mIvEditInfo)
		{//编辑资料
			JumpUtil.jumpNonData(context, ModifyProfileActivityNew.class);
		}
		else if(v == mTvAllsupport||v == mTvAllsupportVip){
			JumpUtil.jump2SupportIdols(this.userInfoDetailResponse.get_id());
		}
	}

	private void getUserDetailInfo(){
		// Posts the cached profile marked with GET_CACHE, so the handler loads the other sections
		// from their caches too.
		GetUserInfoDetailResponse getUserInfoDetailResponse=UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context);
		Message msg = Message.obtain();
		msg.what=GET_USER_INFO_DONE;
		msg.arg1=GET_CACHE;
		msg.obj=getUserInfoDetailResponse;
		handler.sendMessage(msg);
	}

	private void getUserTagList(){
		// Cache readers for tags, sign-in info and experiences. Each posts the same message its
		// network task would, so the handler does not care where the data came from.
		ArrayList<UserTag> userTagses=UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
		Message msg = Message.obtain();
		msg.what=GET_USER_TAG_DONE;
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("userTags", userTagses);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	private void getUserSignInfo(){
		UserSignInInfoResponse userSignInInfoResponse=UserSignInInfoSharedPreference.getInstance().getUserSignInInfoResponse(this);
		Message msg = Message.obtain();
		msg.what=GET_USER_SIGN_INFO_DONE;
		msg.obj=userSignInInfoResponse;
		handler.sendMessage(msg);
	}

	private void getUserExpList(){
		ArrayList<UserExperience> userExperiencesList=UserExpSharedPreference.getInstance().getUserExpList(this);
		Message msg = Message.obtain();
		msg.what=GET_USER_EXP_DONE;
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("userExperiencesList", userExperiencesList);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}


	private void setUserInfoPartOne(GetUserInfoDetailResponse userInfoDetailResponse){
		// Fills the header shared by both layouts, so it is called from setUserInfoData and from
		// setUserInfoDataOld.
		String nickName=userInfoDetailResponse.getNickname();
		if (!TextUtils.isEmpty(nickName)){
			mUserName.setText(nickName);
		}else{
			// An empty nickname falls back to "爱豆".
			mUserName.setText("爱豆");
		}
		//头像地址
		if (userInfoDetailResponse.getImage()!=null){
			setUserHeadImageView(this,mHeadImgIv,userInfoDetailResponse.getImage().getOrigin_pic());
		}
		if (userInfoDetailResponse.getLevel_img()!=null){
			setUserLevelImageView(this,mLevelIv,userInfoDetailResponse.getLevel_img());
			mLevelIv.setVisibility(View.VISIBLE);
		}
		//封面地址
		if (!TextUtils.isEmpty(userInfoDetailResponse.getBackground_img())){
			setUserCoverImageView(this,mCoverIv,userInfoDetailResponse.getBackground_img(),1);
		}

		//性别
		//sex 1=男 ,2=女,0 未填
		if (userInfoDetailResponse.getSex() == 1)
		{
			mIvGender.setImageResource(R.drawable.ic_boy);
			mIvGender.setVisibility(View.VISIBLE);
		}
		else if (userInfoDetailResponse.getSex() == 2)
		{
			mIvGender.setImageResource(R.drawable.ic_girl);
			mIvGender.setVisibility(View.VISIBLE);
		}
		else
		{
			mIvGender.setVisibility(View.GONE);
		}
		//爱豆号
		mTvIdolNum.setText("爱豆号:" + userInfoDetailResponse.getIdol_num());
		//年龄计算与位置显示
		if (!TextUtils.isEmpty(userInfoDetailResponse.getBirthday())&&!"null".equals(userInfoDetailResponse.getBirthday())&&!userInfoDetailResponse.getBirthday().equals("0")){
			// The birthday is a number string; empty, "null" and "0" mean unknown and hide the age
			// and its divider. Otherwise it is formatted as a date, turned into an age, and shown
			// as, for example, "25岁".
			String birthdayStr= StringUtil.longToDateFormater(Long.parseLong(userInfoDetailResponse.getBirthday()));
			Logger.LOG(TAG, "计算年龄：" + birthdayStr);
			int age= StringUtil.birthday2Age(birthdayStr);
			Logger.LOG(TAG, "计算年龄：" + age);
			mAge.setText(age+"岁");
			mAge.setVisibility(View.VISIBLE);
			mLineAge.setVisibility(View.VISIBLE);
		}else{
			mAge.setVisibility(View.GONE);
			mLineAge.setVisibility(View.GONE);
		}
		//位置显示
		if (!TextUtils.isEmpty(userInfoDetailResponse.getLocation_str())&&!userInfoDetailResponse.getLocation_str().equalsIgnoreCase("无")){
			mLocation.setText(userInfoDetailResponse.getLocation_str().replace(" ", ","));
			mLocation.setVisibility(View.VISIBLE);
		}else{
			mLocation.setVisibility(View.GONE);
		}
		//年龄和位置都不显示时显示空提示
		if (mAge.getVisibility()==View.GONE&&mLocation.getVisibility()==View.GONE){
			mEmptyTextView.setVisibility(View.VISIBLE);
		}else{
			mEmptyTextView.setVisibility(View.GONE);
		}
		//新浪微博
		if (TextUtils.isEmpty(userInfoDetailResponse.getWeibo_url())){
			// The Weibo icon is the inactive variant when no Weibo URL is bound.
			mImageManager.cacheResourceImage(new ImageWrapper(mSinaLogo), R.drawable.ic_personal_sina_n);
		}else{
			mImageManager.cacheResourceImage(new ImageWrapper(mSinaLogo), R.drawable.ic_personal_sina);
		}
		//签名
		if (!TextUtils.isEmpty(userInfoDetailResponse.getSign())){
			mSign.setText(userInfoDetailResponse.getSign());
		}else{
			// An empty signature shows an invitation on the own page and "未填写" elsewhere.
			if (isMyPage){
				mSign.setText("介绍下自己吧，别人会更了解你哦~");
			}else{
				mSign.setText("未填写");
			}
		}
		//数量信息
		mFansNum.setText(StringUtil.formatNum19(userInfoDetailResponse.getFans_num()));
		mFollowsNum.setText(StringUtil.formatNum19(userInfoDetailResponse.getCare_num()));
		mPublishNum.setText(StringUtil.formatNum19(userInfoDetailResponse.getPublish_num()));
		//是否是达人
		if (userInfoDetailResponse.getVerify()==2){
			isMaster = true;
		}
		//关注关系
		setUserRelationship(userInfoDetailResponse.getBi_follow());
		//直播状态
		LiveNum mLiveNum = userInfoDetailResponse.getLive_all_num();
		// Live state in both layouts, by priority: live now shows the icon and no text; otherwise
		// forecasts ("3个预告"); otherwise replays ("2个直播回放"); otherwise hidden. A null live summary
		// also hides both rows.
		if (mLiveNum == null)
		{
			mRlLiveState.setVisibility(View.GONE);
			mRlLiveStateOld.setVisibility(View.GONE);
			return;
		}
		if (mLiveNum.getIsliving() == 1)
		{
			mIvLiving.setVisibility(View.VISIBLE);
			mIvLivingOld.setVisibility(View.VISIBLE);
			mTvLiveState.setText("");
			mTvLiveStateOld.setText("");
			mRlLiveState.setVisibility(View.VISIBLE);
			mRlLiveStateOld.setVisibility(View.VISIBLE);
		}
		else if (mLiveNum.getForcast_num() > 0)
		{
			mIvLiving.setVisibility(View.GONE);
			mIvLivingOld.setVisibility(View.GONE);
			mTvLiveState.setText(mLiveNum.getForcast_num() + "个预告");
			mTvLiveStateOld.setText(mLiveNum.getForcast_num() + "个预告");
			mRlLiveState.setVisibility(View.VISIBLE);
			mRlLiveStateOld.setVisibility(View.VISIBLE);
		}
		else if (mLiveNum.getReview_num() > 0)
		{
			mIvLiving.setVisibility(View.GONE);
			mIvLivingOld.setVisibility(View.GONE);
			mTvLiveState.setText(mLiveNum.getReview_num() + "个直播回放");
			mTvLiveStateOld.setText(mLiveNum.getReview_num() + "个直播回放");
			mRlLiveState.setVisibility(View.VISIBLE);
			mRlLiveStateOld.setVisibility(View.VISIBLE);
		}
		else
		{
			mRlLiveState.setVisibility(View.GONE);
			mRlLiveStateOld.setVisibility(View.GONE);
			return;
		}
	}

	private void setVipSupports(List<SupportIdol> items){
		// Example: 4 items show the first three and the "all" link; 2 items show both and hide the
		// link. Null or empty hides the whole section.
		if (items!=null&&items.size()>0){
			mLlVipSupports.setVisibility(View.VISIBLE);
			mTvAllsupportVip.setVisibility(items.size()>3?View.VISIBLE:View.GONE);
			adapterVip.setNewData(items.size()>3?items.subList(0,3):items);

		}else{
			mLlVipSupports.setVisibility(View.GONE);
		}
	}
	private void setNonvipSupports(List<SupportIdol> items){
		// Same rule as setVipSupports, applied to the non-member section.
		if (items!=null&&items.size()>0){
			mLlSupports.setVisibility(View.VISIBLE);
			mTvAllsupport.setVisibility(items.size()>3?View.VISIBLE:View.GONE);
			adapter.setNewData(items.size()>3?items.subList(0,3):items);

		}else{
			mLlSupports.setVisibility(View.GONE);
		}
	}
	private void initRecycler(){
		// Three-column grid. Non-member rows highlight the day count with the support colour. Rows
		// without star info or vote data are left unfilled.
		mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
		adapter = new BaseQuickAdapter<SupportIdol, BaseViewHolder>(R.layout.recycler_item_support_personal) {
			@Override
			protected void convert(BaseViewHolder holder, SupportIdol item) {
				StarInfoListItem starInfoListItem=item.getStarinfo();
				Logs.i("明星信息："+item.toString());
				if (starInfoListItem!=null&&item.getVote()!=null){
					holder.setText(R.id.tv_name,starInfoListItem.getName());
					GlideManager.loadCommonImg(MainPersonalActivity.this.context,starInfoListItem.getLogo_img(),holder.getView(R.id.iv_head));
					holder.setText(R.id.tv_support_days, StringUtil.highlightForNum("连续守护"+item.getVote().getContinual_days()+"天",getResources().getColor(R.color.support_continue_days)));
				}
			}
		};
		mRecycler.setAdapter(adapter);
	}
	private void initRecyclerVip(){
		// Same as initRecycler, but the day count is plain text.
		mRecyclerVip.setLayoutManager(new GridLayoutManager(this, 3));
		adapterVip = new BaseQuickAdapter<SupportIdol, BaseViewHolder>(R.layout.recycler_item_support_personal) {
			@Override
			protected void convert(BaseViewHolder holder, SupportIdol item) {
				StarInfoListItem starInfoListItem=item.getStarinfo();
				Logs.i("明星信息0："+item.toString());
				if (starInfoListItem!=null&&item.getVote()!=null){
					holder.setText(R.id.tv_name,starInfoListItem.getName());
					GlideManager.loadCommonImg(MainPersonalActivity.this.context,starInfoListItem.getLogo_img(),holder.getView(R.id.iv_head));
					holder.setText(R.id.tv_support_days, "连续守护"+item.getVote().getContinual_days()+"天");
				}
			}
		};
		mRecyclerVip.setAdapter(adapterVip);
	}

	private void setUserInfoData(final GetUserInfoDetailResponse userInfoDetailResponse){
		// Member layout, filled only for a profile with a non-empty id; a null id would throw at
		// isEmpty.
		if (userInfoDetailResponse!=null&&!userInfoDetailResponse.get_id().isEmpty()) {
			setUserInfoPartOne(userInfoDetailResponse);
			//会员的喜欢偶像
			if (!TextUtils.isEmpty(userInfoDetailResponse.getFavorite_star())){
				mFavoriteIdol.setText(userInfoDetailResponse.getFavorite_star());
			}else{
				mFavoriteIdol.setText("未填写");
			}
			// A star_id above 0 hides the favourite-star text.
			if (userInfoDetailResponse != null && userInfoDetailResponse.getStar_id() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++mFavoriteIdol userInfoDetailResponse.getStar_id==" + userInfoDetailResponse.getStar_id());
				mFavoriteIdol.setVisibility(View.GONE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++mFavoriteIdol userInfoDetailResponse.getStar_id==null++++++");
				mFavoriteIdol.setVisibility(View.VISIBLE);
			}
			//开通会员
			if (isMyPage){
				mOpenVip.setVisibility(View.INVISIBLE);
			}else{
				if (isMyselfVip){
					mOpenVip.setVisibility(View.INVISIBLE);
				}else{
					mOpenVip.setVisibility(View.VISIBLE);
				}
			}
			// The small badge shows the super-member text when is_svip is 1, otherwise the member
			// text.
			if (userInfoDetailResponse.getIs_svip() == 1)
			{
				mOpensVipsmall.setVisibility(View.VISIBLE);
				mOpenVipsmall.setVisibility(View.GONE);
			}
			else
			{
				mOpensVipsmall.setVisibility(View.GONE);
				mOpenVipsmall.setVisibility(View.VISIBLE);
			}
			//开通粉丝团
			if (userInfoDetailResponse.getIs_fc() == 1)
			{
				mOpenFcLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				mOpenFcLayout.setVisibility(View.GONE);
			}
			// The fan-club text is hidden on the own page and for a viewer who already has
			// fan-club status.
			if (isMyPage)
			{
				mOpenFc.setVisibility(View.INVISIBLE);
			}
			else
			{
				if (isMyselfFc)
				{
					mOpenFc.setVisibility(View.INVISIBLE);
				}
				else
				{
					mOpenFc.setVisibility(View.VISIBLE);
				}
			}
			//提示认证用户，由达人控制
			if (userInfoDetailResponse.getVerify()==1){
				mVerify.setVisibility(View.VISIBLE);
				mVerify.setText(userInfoDetailResponse.getVerify_info());
			}else if (userInfoDetailResponse.getVerify()==2){//达人
				mVerify.setVisibility(View.VISIBLE);
				mVerify.setText(userInfoDetailResponse.getVerify_info());
				if (!TextUtils.isEmpty(userInfoDetailResponse.getDaren())){
					mVerifyIntroduce.setText(userInfoDetailResponse.getDaren());
					mVerifyInfoRel.setVisibility(View.VISIBLE);
				}else{
					mVerifyInfoRel.setVisibility(View.GONE);
				}
			}
			if (userInfoDetailResponse.getQuanzhu()!=null&&!TextUtils.isEmpty(userInfoDetailResponse.getQuanzhu().getTitle())){
				mQuanzhu.setText(userInfoDetailResponse.getQuanzhu().getTitle()+"圈主");
				mQuanzhuLayout.setVisibility(View.VISIBLE);
			}else{
				mQuanzhuLayout.setVisibility(View.GONE);
			}
			// A Chinese admin title shows the row, with an icon for admin_title 1 to 4; any other
			// number hides the row again.
			if (!TextUtils.isEmpty(userInfoDetailResponse.getAdmin_title_cn())){
				mEdit.setText(userInfoDetailResponse.getAdmin_title_cn());
				mEditLayout.setVisibility(View.VISIBLE);
				switch(userInfoDetailResponse.getAdmin_title()){//会员界面，由后台控制
					case 1:
						changeEditDrawable(R.drawable.ic_personal_edit_1);
						break;
					case 2:
						changeEditDrawable(R.drawable.ic_personal_edit_2);
						break;
					case 3:
						changeEditDrawable(R.drawable.ic_personal_edit_3);
						break;
					case 4:
						changeEditDrawable(R.drawable.ic_personal_edit_4);
						break;
					default:
						mEditLayout.setVisibility(View.GONE);
						break;
				}
			}else{
				mEditLayout.setVisibility(View.GONE);
			}
			//是否有挂件
			UserPendant userPendant=userInfoDetailResponse.getUser_pendant();
			if (userPendant!=null){
				if (TextUtils.isEmpty(userPendant.getImg_url())){//无图片地址
					Drawable drawable=getResources().getDrawable(R.drawable.idol_user_head_pendant_normal);
					mIvPendant.setImageDrawable(drawable);
					mTvPendant.setText(userPendant.getTitle());
					mTvPendant.setVisibility(View.VISIBLE);
				}else{
					mTvPendant.setVisibility(View.INVISIBLE);
					PublicMethod.setUserPendantImageView(mIvPendant,userPendant.getImg_url());
				}
				mRlPendantHead.setVisibility(View.VISIBLE);
				needUserpendant=true;
				mVipIv.setVisibility(View.INVISIBLE);
			}else{
				needUserpendant=false;
				mRlPendantHead.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void changeEditDrawable(int id){
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
		// natural size first.
		Drawable drawable=getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mEdit.setCompoundDrawables(drawable,null,null,null);
	}

	private void setUserInfoDataOld(final GetUserInfoDetailResponse userInfoDetailResponse){
		// Non-member layout. The verify == 2 branch also needs a non-empty daren text before it
		// shows anything.
		if (userInfoDetailResponse!=null&&!userInfoDetailResponse.get_id().isEmpty()) {
			setUserInfoPartOne(userInfoDetailResponse);
			//会员的喜欢偶像
			if (!TextUtils.isEmpty(userInfoDetailResponse.getFavorite_star())){
				mFavoriteIdolOld.setText(userInfoDetailResponse.getFavorite_star());
			}else{
				mFavoriteIdolOld.setText("未填写");
			}
			if (userInfoDetailResponse != null && userInfoDetailResponse.getStar_id() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++mFavoriteIdolOld userInfoDetailResponse.getStar_id==" + userInfoDetailResponse.getStar_id());
				mFavoriteIdolOldRelativeLayout.setVisibility(View.GONE);
				mFavoriteIdolOld.setVisibility(View.GONE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++mFavoriteIdolOld userInfoDetailResponse.getStar_id==null++++++");
				mFavoriteIdolOldRelativeLayout.setVisibility(View.VISIBLE);
				mFavoriteIdolOld.setVisibility(View.VISIBLE);
			}


			//提示认证用户，由达人控制
			if (userInfoDetailResponse.getVerify()==1){
				mVerifyRlOld.setVisibility(View.VISIBLE);
				mVerifyInfoOld.setText(userInfoDetailResponse.getVerify_info());
			}else if (userInfoDetailResponse.getVerify()==2&&!TextUtils.isEmpty(userInfoDetailResponse.getDaren())){//达人
				mVerifyRlOld.setVisibility(View.VISIBLE);
				mVerifyInfoOld.setText(userInfoDetailResponse.getVerify_info());

				if (!TextUtils.isEmpty(userInfoDetailResponse.getDaren())){
					mMasterOld.setText(userInfoDetailResponse.getDaren());
					mMasterRlOld.setVisibility(View.VISIBLE);
				}else{
					mVerifyInfoRel.setVisibility(View.GONE);
				}
			}

			if (userInfoDetailResponse.getQuanzhu()!=null&&!TextUtils.isEmpty(userInfoDetailResponse.getQuanzhu().getTitle())){
				mQuanzhuOld.setText(userInfoDetailResponse.getQuanzhu().getTitle()+"圈主");
				mQuanzhuRlOld.setVisibility(View.VISIBLE);
			}else{
				mQuanzhuRlOld.setVisibility(View.GONE);
			}
			//是否有挂件
			UserPendant userPendant=userInfoDetailResponse.getUser_pendant();
			if (userPendant!=null){
				if (TextUtils.isEmpty(userPendant.getImg_url())){//无图片地址
					Drawable drawable=getResources().getDrawable(R.drawable.idol_user_head_pendant_normal);
					mIvPendant.setImageDrawable(drawable);
					mTvPendant.setText(userPendant.getTitle());
					mTvPendant.setVisibility(View.VISIBLE);
				}else{
					mTvPendant.setVisibility(View.INVISIBLE);
					PublicMethod.setUserPendantImageView(mIvPendant,userPendant.getImg_url());
				}
				mRlPendantHead.setVisibility(View.VISIBLE);
				needUserpendant=true;
				mVipIv.setVisibility(View.INVISIBLE);
			}else{
				needUserpendant=false;
				mRlPendantHead.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void setUserExpData(List<UserExperience> userExperiencesList){
		// Each row shows the action and a date built from the parts present. Example: year "2018",
		// month "5", no day gives "2018年5月"; no year, month "5", day "3" gives "5月3日".
		if(userExperiencesList!=null&&userExperiencesList.size()>0){
			Logger.LOG(TAG, "设置现场经历数据: " + userExperiencesList.size());
			BaseAdapterHelper<UserExperience> expAdapter=new BaseAdapterHelper<UserExperience>(context,userExperiencesList,R.layout.list_item_personal_user_exp) {
				@Override
				public void convert(MyViewHolder holder, UserExperience item, int position) {
					holder.setText(R.id.tv_exp_title, item.getAction());
					//时间：年月日
					String time;
					if (!TextUtils.isEmpty(item.getYear())){
						time=item.getYear()+"年";
					}else{
						time="";
					}
					if (!TextUtils.isEmpty(item.getMonth())){
						time=time+item.getMonth()+"月";
					}
					holder.setText(R.id.tv_exp_time, !TextUtils.isEmpty(item.getDay())?time+item.getDay()+"日":time);
				}
			};
			mListView.setHaveScrollbar(false);
			mListView.setAdapter(expAdapter);
			mListView.setVisibility(View.VISIBLE);
			mExpTextView.setVisibility(View.GONE);
		}else{
			// An empty list shows an invitation on the own page and "未填写" on other pages.
			if (isMyPage){
				mExpTextView.setText("来秀一下你的现场经历吧~");//空的也要显示
			}else{
				mExpTextView.setText("未填写");
			}
			mExpTextView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	private void setUserExpDataOld(List<UserExperience> userExperiencesList){
		// Non-member variant, using its own adapter class and an empty-text view.
		if (userExperiencesList!=null&&userExperiencesList.size()>0){
			Logger.LOG(TAG, "设置现场经历数据: " + userExperiencesList.size());
			mExpEmptyOld.setVisibility(View.GONE);
			MainFragmentMainPersonalExperienceListAdapter adapterOld=new MainFragmentMainPersonalExperienceListAdapter(this,userExperiencesList,R.layout.main_personal_experience_list_item);
			mListViewOld.setHaveScrollbar(false);
			mListViewOld.setAdapter(adapterOld);
			adapterOld.notifyDataSetChanged();
			mExpllOld.setVisibility(View.VISIBLE);
		}else{
			if (isMyPage){
				mExpEmptyOld.setText("来秀一下你的现场经历吧~");
			}else{
				mExpEmptyOld.setText("未填写");
			}
			mExpllOld.setVisibility(View.GONE);
			mExpEmptyOld.setVisibility(View.VISIBLE);
		}
	}

	private void setUserFollowData(List<UserFollow> userFollowList){
		// Star icons are clickable only when the star has a logo. A star_id above 0 hides the
		// count, the icon row and the non-member follow block. Otherwise the count shows as, for
		// example, "关注明星(5)".
		if (userFollowList!=null&&userFollowList.size()>0){
			BaseAdapterHelper<UserFollow> followUserAdapter=new BaseAdapterHelper<UserFollow>(this,userFollowList,R.layout.list_item_personal_user_follow) {
				@Override
				public void convert(MyViewHolder holder,final UserFollow item, int position) {
					ImageView mIvHead=(ImageView)holder.getView(R.id.iv_userhead);
					if (item.getStarinfo()!=null&&!TextUtils.isEmpty(item.getStarinfo().getLogo_img())){
						holder.setIdolHeadImageView(MainPersonalActivity.this.context,mIvHead,item.getStarinfo().getLogo_img(),isBusy());
						holder.setOnClickListener(R.id.iv_userhead, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								JumpUtil.jumpToIdolPage(MainPersonalActivity.this.context,item.getStarinfo());
							}
						});
					}
				}
			};
			horizontalListViewIdol.setAdapter(followUserAdapter);
			if (userInfoDetailResponse != null && userInfoDetailResponse.getStar_id() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++mIdolNum userInfoDetailResponse.getStar_id==" + userInfoDetailResponse.getStar_id());
				mIdolNum.setVisibility(View.GONE);
				horizontalListViewIdol.setVisibility(View.GONE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++mIdolNum userInfoDetailResponse.getStar_id==null++++++");
				mIdolNum.setVisibility(View.VISIBLE);
				mIdolNum.setText("关注明星("+userFollowList.size()+")");
				horizontalListViewIdol.setVisibility(View.VISIBLE);
			}
			if (userInfoDetailResponse != null && userInfoDetailResponse.getStar_id() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++mUserFollowOldll userInfoDetailResponse.getStar_id==" + userInfoDetailResponse.getStar_id());
				mUserFollowOldll.setVisibility(View.GONE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++mUserFollowOldll userInfoDetailResponse.getStar_id==null++++++");
				mUserFollowOldll.setVisibility(View.VISIBLE);
			}
		}else{
			// An empty or null list hides the count and the icon row.
			mIdolNum.setVisibility(View.GONE);
			horizontalListViewIdol.setVisibility(View.GONE);
		}
	}

	private void setUserFollowDataOld(final ArrayList<UserFollow> userFollowList){
		// A new adapter and toggle listener are installed on every call. The toggle copies either
		// the whole list or its first four entries into the adapter.
		final MainFragmentMainPersonalFollowAdapter adapter=new MainFragmentMainPersonalFollowAdapter(context,userFollowList);
		listGridView.setHaveScrollbar(false);
		listGridView.setAdapter(adapter);
		openCloseUserFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOpenIvOld.getVisibility()==View.VISIBLE){
					mOpenIvOld.setVisibility(View.INVISIBLE);
					mRetractIvOld.setVisibility(View.VISIBLE);
					ArrayList<UserFollow> userAllFollowList=new ArrayList<UserFollow>();
					int idolNum=userFollowList.size();
					for (int i=0;i<idolNum;i++){
						userAllFollowList.add(userFollowList.get(i));
					}
					adapter.setUserFollowArrayList(userAllFollowList);
					adapter.notifyDataSetChanged();
				}else if (mRetractIvOld.getVisibility()==View.VISIBLE){
					mOpenIvOld.setVisibility(View.VISIBLE);
					mRetractIvOld.setVisibility(View.INVISIBLE);
					ArrayList<UserFollow> useLessUserFollowList=new ArrayList<UserFollow>();
					for (int i=0;i<4;i++){
						useLessUserFollowList.add(userFollowList.get(i));
					}
					adapter.setUserFollowArrayList(useLessUserFollowList);
					adapter.notifyDataSetChanged();
				}
			}
		});
		// More than four stars: start collapsed with the open arrow. Example: with 6 stars, four
		// show; open shows all 6; retract shows four again. Four or fewer hide the toggle and show
		// the filler.
		if (userFollowList.size()>4){
			mOpenIvOld.setVisibility(View.VISIBLE);
			mRetractIvOld.setVisibility(View.INVISIBLE);
			ArrayList<UserFollow> useLessUserFollowList=new ArrayList<UserFollow>();
			for (int i=0;i<4;i++){
				useLessUserFollowList.add(userFollowList.get(i));
			}
			adapter.setUserFollowArrayList(useLessUserFollowList);
			adapter.notifyDataSetChanged();
			listGridView.setAdapter(adapter);
			listGridView.requestFocus();
		}else{
			openCloseUserFollow.setVisibility(View.GONE);
			mBlankLayout.setVisibility(View.VISIBLE);
		}
	}

	private void setUserTagData(ArrayList<UserTag> userTagList){
		// Every slot is reset first, so a shorter new list does not leave old tags visible. Tags
		// beyond the seventh are ignored.
		mTag1.setVisibility(View.INVISIBLE);
		mTag2.setVisibility(View.INVISIBLE);
		mTag3.setVisibility(View.INVISIBLE);
		mTag4.setVisibility(View.INVISIBLE);
		mTag5.setVisibility(View.INVISIBLE);
		mTag6.setVisibility(View.INVISIBLE);
		mTag7.setVisibility(View.INVISIBLE);
		if (userTagList!=null&&userTagList.size()>0){
			for(int i=0;i<userTagList.size();i++){
				if (i==0){
					mTag1.setText(userTagList.get(i).getTag());
					mTag1.setVisibility(View.VISIBLE);
				}
				if (i==1){
					mTag2.setText(userTagList.get(i).getTag());
					mTag2.setVisibility(View.VISIBLE);
				}
				if (i==2){
					mTag3.setText(userTagList.get(i).getTag());
					mTag3.setVisibility(View.VISIBLE);
				}
				if (i==3){
					mTag4.setText(userTagList.get(i).getTag());
					mTag4.setVisibility(View.VISIBLE);
				}
				if (i==4){
					mTag5.setText(userTagList.get(i).getTag());
					mTag5.setVisibility(View.VISIBLE);
				}
				if (i==5){
					mTag6.setText(userTagList.get(i).getTag());
					mTag6.setVisibility(View.VISIBLE);
				}
				if (i==6){
					mTag7.setText(userTagList.get(i).getTag());
					mTag7.setVisibility(View.VISIBLE);
				}
			}
		}else{
			Logger.LOG(TAG,"标签为空");
		}
	}

	private void setUserSignData(final UserSignInInfoResponse userSignInInfoResponse,boolean isVip){
		// A null response leaves the text as it was. The text reads, for example, "连续签到：12天
		// 总签到：30天", with numbers highlighted and bold, written to the layout given by isVip.
		if (userSignInInfoResponse==null){
			return;
		}
		String continue_days="连续签到："+userSignInInfoResponse.getContinual_days()+"天";
		String alldays="    总签到："+userSignInInfoResponse.getAlldays()+"天";
		SpannableStringBuilder needSignBuilder= StringUtil.highlightForNumAndBold(continue_days+alldays);
		if (isVip){
			mSignedDays.setText(needSignBuilder);
		}else{
			mSignedDaysOld.setText(needSignBuilder);
		}
	}

	private void setUserRelationship(int bi_follow)
	{
		// 0 shows a follow button, 1 "已关注", 2 "互相关注". Any other value leaves the button unchanged.
		Logger.LOG(TAG, "登录用户与当前用户关系：" + bi_follow);
		switch (bi_follow)
		{
			case 0:
			{
				mRelationshipText.setText("关注");
				mRelationshipText.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
				Drawable drawable = getResources().getDrawable(R.drawable.ic_follow_vip);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				mRelationshipText.setCompoundDrawables(drawable, null, null, null);
			}
			break;
			case 1:
			{
				mRelationshipText.setText("已关注");
				mRelationshipText.setTextColor(getResources().getColor(R.color.idol_comment_text_color));
				Drawable drawable = getResources().getDrawable(R.drawable.ic_followed_vip);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				mRelationshipText.setCompoundDrawables(drawable, null, null, null);
			}
			break;
			case 2:
			{
				mRelationshipText.setText("互相关注");
				mRelationshipText.setTextColor(getResources().getColor(R.color.idol_comment_text_color));
				Drawable drawable = getResources().getDrawable(R.drawable.ic_followed_vip);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				mRelationshipText.setCompoundDrawables(drawable, null, null, null);
			}
			break;
		}
	}

	/**
	 * Completion flags read by GET_ALL_DATA_DONE. They start false and are only ever set true.
	 */
	private boolean userExpDone;//现场经历是否请求完成
	private boolean userFollowDone;//关注的爱豆是否请求完成

	private void setPartTwoVisible(boolean isVip){
		// Hides the full-page loading view and shows the part two that matches isVip. Visitor
		// entries appear only on the own page; the bottom bar with message and follow appears only
		// on other users' pages.
		openAnimation(false);
		if (isVip){
			viewPartTwo.setVisibility(View.VISIBLE);
			viewPartTwoOld.setVisibility(View.GONE);
		}else{
			viewPartTwo.setVisibility(View.GONE);
			viewPartTwoOld.setVisibility(View.VISIBLE);
		}
		if(isMyPage){
			if(isVip){
				mVisitorLayout.setVisibility(View.VISIBLE);
				mVisitorLayoutOld.setVisibility(View.GONE);
			}else{
				mVisitorLayout.setVisibility(View.GONE);
				mVisitorLayoutOld.setVisibility(View.VISIBLE);
			}
			viewPartThree.setVisibility(View.GONE);
		}else{
			mVisitorLayout.setVisibility(View.GONE);
			mVisitorLayoutOld.setVisibility(View.GONE);

			viewPartThree.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置用户头像
	 * @param context
	 * @param view
	 * @param url
	 */
	public void setUserHeadImageView(Context context,ImageView view,String url){
		// Loads with the application context; the context parameter is not read. The default
		// avatar is used as the placeholder.
		GlideManager.loadCommonImg(IdolApplication.getContext(), url, view, R.drawable.idol_userinfo_avatar_default);
	}
	public void setUserLevelImageView(Context context,ImageView view,String url){
		// Same loader for the level badge, with a transparent placeholder.
		GlideManager.loadCommonImg(IdolApplication.getContext(), url, view, R.drawable.idol_user_head_transparent_default);
	}

	/**
	 * 设置用户封面图片
	 * @param context
	 * @param view
	 * @param url
	 * @param type 仅用于日志
	 */
	public void setUserCoverImageView(Context context,ImageView view,String url,int type){
		// Cover loading goes through the tag-based image loader, with the default cover as both
		// placeholder and error image.
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.personal_bg_image_vip);
		imageTagFactory.setErrorImageId(R.drawable.personal_bg_image_vip);
		view.setTag(imageTagFactory.build(url, context));
		IdolApplication.getImageLoader().getLoader().load(view, false);
		Logs.i("设置封面图："+type);
		Logs.i("设置封面图："+url);
	}

	/**
	 * 弹出图片选择窗口
	 * @param view
	 */
	private void showPopupWindow(View view, final int from){
		// Photo picker popup. from == 0 uses request codes 2001 and 2002; any other value uses the
		// cover codes. The camera needs the CAMERA permission and falls back to initCameraPerm;
		// the gallery does not check any permission.
		transparentLinearLayout.setVisibility(View.VISIBLE);
		View popupWindowView = LayoutInflater.from(context).inflate(R.layout.main_activity_register_final_photo_dialog, null);

		LinearLayout llFromCamera = (LinearLayout)popupWindowView.findViewById(R.id.ll_select_from_camera);
		LinearLayout llFromGallery = (LinearLayout)popupWindowView.findViewById(R.id.ll_select_from_gallery);

		final PopupWindow mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		llFromCamera.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				if(EasyPermission.isPermissionGrant(MainPersonalActivity.this, Manifest.permission.CAMERA)) {
					if (from == 0) {
						MainPersonalActivity.this.capturePicture(2001);
					} else {
						MainPersonalActivity.this.capturePicture(REQUEST_COVER_IMAGE_CAPTURE);
					}
					mPopupWindow.dismiss();
				}else{
					initCameraPerm(mPopupWindow,from);
				}
			}
		});
		llFromGallery.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				if (from == 0) {
					MainPersonalActivity.this.choosePicture(2002);
				} else {
					MainPersonalActivity.this.choosePicture(REQUEST_COVER_IMAGE_GALLERY);
				}
				mPopupWindow.dismiss();
			}
		});

		// A background is set so that touching outside this focusable popup dismisses it, and the
		// dismiss listener then hides the overlay.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss(){
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});

		//显示PopupWindow
		mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	private void initCameraPerm(final PopupWindow mPopupWindow,final int from) {
		// Asks for CAMERA. On a grant it captures with the same code rule and closes the popup. A
		// null result or a denial only logs, and the popup stays open.
		EasyPermission.with(this)
				.addPermissions(Manifest.permission.CAMERA)
				.request(new PermissionRequestListener() {
					@Override
					public void onGrant(Map<String, GrantResult> grantResults) {
						if(grantResults == null)
							return;

						GrantResult cameraRes = grantResults.get(Manifest.permission.CAMERA);

						if(cameraRes == null || cameraRes != GrantResult.GRANT) {
							Logs.i("grantRes = null");
						}else{
							if (from == 0) {
								MainPersonalActivity.this.capturePicture(2001);
							} else {
								MainPersonalActivity.this.capturePicture(REQUEST_COVER_IMAGE_CAPTURE);
							}
							mPopupWindow.dismiss();
							Logs.i("grantRes = " + cameraRes.getValue());
						}
					}

					@Override
					public void onCancel(String permission) {

					}
				});
	}


	/**
	 * 显示举报窗口
	 * @param view
	 */
	private void showPopupWindow(View view){
		// Report popup shown under the more button. Tapping report opens the report screen with
		// from code 100741 and the shown user's id.
		transparentLinearLayout.setVisibility(View.VISIBLE);
		View popupWindowView = LayoutInflater.from(context).inflate(R.layout.report_dialog, null);

		LinearLayout llreport = (LinearLayout)popupWindowView.findViewById(R.id.ll_report);

		final PopupWindow mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		llreport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				intent.setClass(MainPersonalActivity.this.context, MainFoundReport.class);
				// The flag is added because the screen is started through a Context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putInt("from", 100741);
				bundle.putString("userid",userid);
				intent.putExtras(bundle);
				MainPersonalActivity.this.context.startActivity(intent);
				mPopupWindow.dismiss();
			}
		});
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss(){
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		//显示PopupWindow
		mPopupWindow.showAsDropDown(view);
	}

	/**
	 * Loading and error views of the whole page, assigned in initView.
	 */
	private View viewPartLoading, viewPartError;

	/**
	 * 显示无网络或数据错误提示，点击重新加载
	 */

	private void showEmptyView(final View v,boolean isDataError){
		// Chooses the data-error or network-error image and text. Tapping the image hides the view
		// and requests the profile again; the profile's handler message then restarts the other
		// sections.
		v.setVisibility(View.VISIBLE);
		ImageView mImage=(ImageView)v.findViewById(R.id.imgv_error_tip);
		TextView mTv=(TextView)v.findViewById(R.id.tv_error_tip);
		if (isDataError){
			mImage.setImageResource(R.drawable.idol_access_data_error);
			mTv.setText(R.string.idol_on_access_data_error);
		}else{
			mImage.setImageResource(R.drawable.idol_network_error);
			mTv.setText(R.string.idol_on_network_error);
		}
		//重新加载
		mImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				v.setVisibility(View.GONE);
				openAnimation(true);
				if (IdolUtil.checkNet(context)){
					startGetUserPersonalDataTask(userid);
				}else{
					handler.sendEmptyMessage(INIT_NO_NETWORK);
				}
			}
		});
	}

	/**
	 * 加载首页面
	 * @param show
	 */
	private void openAnimation(boolean show){
		// Toggles only the full-page loading view; the follow spinner is separate.
		if (show){
			viewPartLoading.setVisibility(View.VISIBLE);
		}else{
			viewPartLoading.setVisibility(View.INVISIBLE);
		}
	}
	//boolean isFollow 关注还是取消关注
	private void openAnimation(boolean show,ImageView mImageView,boolean isFollow){
		// Spinner used by follow and unfollow. The tip text is set on every call, even when
		// hiding, from isFollow.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		if (show){
			mImageView.startAnimation(anim);
			mImageView.setVisibility(View.VISIBLE);
			setTransparentBgVisibility(View.VISIBLE);
			mLoadingLayout.setVisibility(View.VISIBLE);
		}else{
			mImageView.clearAnimation();//必须要移除动画才行
			mImageView.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			mLoadingLayout.setVisibility(View.INVISIBLE);
		}
		if(isFollow){
			mLoadingTip.setText("正在关注...");
		}else{
			mLoadingTip.setText("正在取消关注...");
		}
	}
	//加载粉丝团界面
	private void dealingView(boolean show,ImageView mImageView){
		// Same spinner with the generic loading text, used while the fan-club star list loads.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		if (show){
			mImageView.startAnimation(anim);
			mImageView.setVisibility(View.VISIBLE);
			setTransparentBgVisibility(View.VISIBLE);
			mLoadingLayout.setVisibility(View.VISIBLE);
		}else{
			mImageView.clearAnimation();//必须要移除动画才行
			mImageView.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			mLoadingLayout.setVisibility(View.INVISIBLE);
		}
		mLoadingTip.setText("正在加载...");
	}

	@Override
	public void choosePicture(int requestCode)
	{
		// Opens any content source for images; the result returns to onActivityResult under
		// requestCode. A failure to start is only printed.
		try
		{
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, requestCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Marks that the next onResume follows a picker or camera return, so it skips the network
		// refresh.
		isUpload = true;
		Logger.LOG(TAG, "选择图片requestCode： " + requestCode);
		switch (requestCode)
		{
			case REQUEST_COVER_IMAGE_GALLERY:
			{
				// Gallery result: the content URI is turned into a file path before upload. A null
				// URI is only logged.
				if (resultCode == RESULT_OK)
				{
					Uri uri = data.getData();
					if (uri == null)
					{
						Logger.LOG(TAG, "uri == null ");
					}
					else
					{
						String imgPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
						startUploadPersonalCoverTask(imgPath);
					}
				}
			}
			break;
			case REQUEST_COVER_IMAGE_CAPTURE:
			{
				if (resultCode == RESULT_OK)
				{
					Uri uri = null;

					// Camera result: with no intent, or no URI in it, the known capture file path
					// filePath is uploaded. Otherwise the returned URI is converted to a path.
					if (data == null)
					{
						Logger.LOG(TAG, "data == null ");
						startUploadPersonalCoverTask(filePath);
					}
					else
					{
						uri = data.getData();
						if (uri == null)
						{//uri为空时使用拍照文件路径
							startUploadPersonalCoverTask(filePath);
						}
						else
						{
							Logs.i("uri = " + uri.toString());
							startUploadPersonalCoverTask(UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri));
						}
					}
				}
				Logger.LOG(TAG, "拍照。。。。。。。。。");
			}
			break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Logger.LOG(TAG, "onResume() isFirst: " + isFirst+isUpload);
		// Later resumes of the own page rebuild the cached profile from the values the profile
		// editor stores, save it, and show it again through the cache path. The network refresh
		// runs only when online and not right after a picker return.
		if (isMyPage == true && isFirst == false)
		{
			UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
			GetUserInfoDetailResponse getUserInfoDetailResponse = UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context);
			if (getUserInfoDetailResponse == null)
			{
				return;
			}
			//神策
			IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());
			getUserInfoDetailResponse.setSign(userParamSharedPreference.getUserSign(context));
			getUserInfoDetailResponse.setLocation_str(userParamSharedPreference.getUserLocationstr(context));
			getUserInfoDetailResponse.setNickname(userParamSharedPreference.getNickName(context));
			getUserInfoDetailResponse.setFavorite_star(userParamSharedPreference.getUserIdol(context));
			//生日
			long birthdayLong= StringUtil.convertToLong(userParamSharedPreference.getUserBirthDay(context), StringUtil.DATE_FORMAT);
			Logger.LOG(TAG, ">>>>>>++++++userBirthDay ==" + UserParamSharedPreference.getInstance().getUserBirthDay(context));
			Logger.LOG(TAG, ">>>>>>++++++userBirthDayLon ==" + birthdayLong);
			getUserInfoDetailResponse.setBirthday(birthdayLong + "");
			//性别
			String sexStr = userParamSharedPreference.getUserGender(context);
			//sex 1=男 ,2=女,0 未填
			int sex=sexStr.equalsIgnoreCase("男") ? 1 : sexStr.equalsIgnoreCase("女") ? 2 : 0;
			getUserInfoDetailResponse.setSex(sex);
			//封面图地址
			String bgImgStr = UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context).getBackground_img();
			if (bgImgStr != null)
			{
				getUserInfoDetailResponse.setBackground_img(bgImgStr);
			}
			else
			{
				Logger.LOG(TAG, "修改资料更新，封面图地址== null");
			}
			//是否vip
			getUserInfoDetailResponse.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
			//头像
			ImgItem imgItem = new ImgItem();
			imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			getUserInfoDetailResponse.setImage(imgItem);

			Logger.LOG(TAG, "当前用户是否vip：" +UserParamSharedPreference.getInstance().getUserIsVip(context));

			//最后都要缓存更新
			UserDetailInfoParamSharedPreference.getInstance().setUserInfoDetailResponse(context, getUserInfoDetailResponse);
			GetUserInfoDetailResponse temp = UserDetailInfoParamSharedPreference.getInstance().getUserInfoDetailResponse(context);
			Logger.LOG(TAG, "修改资料后，更新: " + temp.toString());
			// Posts the rebuilt profile as GET_CACHE, which also reloads the cached tags, sign-in
			// info and experiences.
			getUserDetailInfo();
			if (IdolUtil.checkNet(context) && !isUpload)
			{
				Logger.LOG(TAG, "isUpload是否在上传图片：" +isUpload);
				startGetUserPersonalDataTask(userid);
				if (UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
					startGetVisitorNum();
				}
			}
		}else{
			// First resumes and other users' pages only recheck the viewer's membership, to update
			// the open-membership text.
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
				isMyselfVip = true;
			}else{
				isMyselfVip = false;
			}
			if (isMyPage){
				mOpenVip.setVisibility(View.INVISIBLE);
			}else{
				if (isMyselfVip){
					mOpenVip.setVisibility(View.INVISIBLE);
				}else{
					mOpenVip.setVisibility(View.VISIBLE);
				}
			}
		}
		// Both are cleared after every resume, so only the resume right after an activity result
		// sees isUpload true.
		isFirst = false;
		isUpload = false;
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		// Refreshes the card view each time the page returns from another activity.
		if(userCardView != null) {
			userCardView.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		try{
			// Unregistering is wrapped so that an exception here does not stop super.onDestroy
			// from running.
			if(receiver != null) {
				context.unregisterReceiver(receiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	
	public void setTransparentBgVisibility(int visibility){
		// Shows or hides the shared overlay behind popups and spinners.
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * 初始化显示个人资料数据
	 */
	public void startGetUserPersonalDataTask(String userId){
		// Runs the profile request on its own thread; the result reaches the handler as
		// GET_USER_INFO_DONE.
		LoadUserPersonalDataTask getUserInfoTask=new LoadUserPersonalDataTask(userId);
		getUserInfoTask.start();
	}

	/**
	 * 用户标签
	 */
	public void startGetUserTagTask(String userid){
		// Fetches tags on a new thread using the channel id, IMEI and MAC. Each list entry becomes
		// a UserTag. The own page caches the result before posting it; failures are only logged
		// and leave the tag slots as they were.
		Logger.LOG(TAG, "获取用户标签：");
		new Thread() {
			@Override
			public void run() {
				super.run();
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
				Logger.LOG(TAG, ">>>>>imei ==" + imei);
				Logger.LOG(TAG, ">>>>>mac ==" + mac);
				GetUserTagListRequest request = new GetUserTagListRequest.Builder(channelId, imei, mac, userid).create();
				restHttpUtil.request(request, new ResponseListener<GetUserTagListResponse>() {
					@Override
					public void onComplete(GetUserTagListResponse response) {
						if (response != null) {
							Logger.LOG(TAG, "获取用户标签返回：" + response.toString());
							ArrayList<UserTag> userTagArrayList = new ArrayList<UserTag>();
							for (int i = 0; i < response.list.length; i++) {
								userTagArrayList.add(new UserTag(response.list[i]));
							}
							if (isMyPage) {
								UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagArrayList);
							}
							Message msg = Message.obtain();
							msg.what = GET_USER_TAG_DONE;
							Bundle bundle = new Bundle();
							bundle.putParcelableArrayList("userTags", userTagArrayList);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onRestException(RestException e) {
						int errorCode = e.getCode();
						Logger.LOG(TAG, "获取用户标签失败，错误码：" + errorCode);
					}
				});
			}
		}.start();
	}

	/**
	 * 用户现场经历
	 */
	public void startGetUserExperienceTask(String userid){
		// Fetches experiences on a new thread. A null list still posts an empty list so part two
		// can appear. A null response or an error during the first load shows the data-error view.
		// The own page caches the result.
		new Thread() {
			@Override
			public void run() {
				super.run();
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				GetUserExperienceListRequest request = new GetUserExperienceListRequest.Builder(channelId, imei, mac, userid).create();
				restHttpUtil.request(request, new ResponseListener<GetUserExperienceListResponse>() {
					@Override
					public void onComplete(GetUserExperienceListResponse response) {
						if (response != null) {
							Logger.LOG(TAG, "获取用户经历返回：" + response.toString());
							UserExperience[] userExperiences = response.list;
							ArrayList<UserExperience> userExperiencesArrayList = new ArrayList<UserExperience>();
							if (userExperiences != null && userExperiences.length > 0) {
								for (int i = 0; i < userExperiences.length; i++) {
									userExperiencesArrayList.add(userExperiences[i]);
								}
							}
							if (isMyPage) {
								UserExpSharedPreference.getInstance().setUserExpList(context, userExperiencesArrayList);
							}
							Message msg = Message.obtain();
							msg.what = GET_USER_EXP_DONE;
							Bundle bundle = new Bundle();
							bundle.putParcelableArrayList("userExperiencesList", userExperiencesArrayList);
							msg.setData(bundle);
							handler.sendMessage(msg);
						} else {
							if (isInit) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						int errorCode = e.getCode();
						Logger.LOG(TAG, "获取用户经历失败，错误码：" + errorCode);
						if (isInit) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * 用户关注爱豆
	 */
	private void startGetMyFollowStarList(String userid){
		// Requests followed stars through Retrofit. The first argument is the last two characters
		// of the userid, so "12345" gives "45"; the id therefore needs at least two characters.
		// Results go to both the message list and mUserFollowList.
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		IdolHttpRequest.setSubscribe(apiService.getMyFollowStarList(userid.substring(userid.length()-2,userid.length()),userid), new Observer<GetUserFollowResponse>() {
			@Override
			public void onCompleted() {
				Logger.LOG(TAG, "获取用户关注爱豆onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG(TAG, "获取用户关注爱豆onError" + e.toString());
				if (isInit) {
					handler.sendEmptyMessage(INIT_NO_RESULT);
				}
			}

			@Override
			public void onNext(GetUserFollowResponse response) {
				Logger.LOG(TAG, "获取用户关注爱豆onNext");
				if (response!=null){
					UserFollow[] userFollows = response.list;
					final ArrayList<UserFollow> userFollowArrayList=new ArrayList<UserFollow>();
					if (userFollows!=null&&userFollows.length>0){
						for(int i=0;i<userFollows.length;i++){
							userFollowArrayList.add(userFollows[i]);
							mUserFollowList.add(userFollows[i]);
						}
					}
					Message msg = Message.obtain();
					msg.what=GET_USER_FOLLOWED_STAR;
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("userFollowList", userFollowArrayList);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}else{
					if (isInit) {
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

			}
		});
	}


	/**
	 * 用户签到
	 */
	class InitGetUserSignInInfoDetailDataTask extends Thread{
		/**
		 * Sign-in info task: a non-null response is cached on the own page and posted to the
		 * handler; errors are only logged.
		 */
		private String userid;
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public InitGetUserSignInInfoDetailDataTask(String userid) {
			this.userid = userid;
		}
		@Override
		public void run(){
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			UserSignInInfoRequest request = new UserSignInInfoRequest.Builder(channelId,imei,mac,userid,0).create();
			restHttpUtil.request(request, new ResponseListener<UserSignInInfoResponse>() {
				@Override
				public void onComplete(UserSignInInfoResponse userSignInInfoResponse) {
					if (userSignInInfoResponse!=null){
						Logger.LOG(TAG,">>>>>>++++++response =="+userSignInInfoResponse);
						if (isMyPage){
							UserSignInInfoSharedPreference.getInstance().setUserSignInInfoResponse(context,userSignInInfoResponse);
						}
						Message msg = Message.obtain();
						msg.what=GET_USER_SIGN_INFO_DONE;
						msg.obj=userSignInInfoResponse;
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, "获取签到信息异常：" + e.toString());
				}
			});
		}
	}

	/**
	 * 用户签到
	 */
	public void startGetUserSignInInfoDetailDataTask(String userid){
		// Starts the sign-in thread for the given user.
		Logger.LOG(TAG, ">>>>++++++startInitUserSignInInfoDetailDataTask>>>>>>>>>>>>>");
		InitGetUserSignInInfoDetailDataTask initGetUserSignInInfoDetailDataTask=new InitGetUserSignInInfoDetailDataTask(userid);
		initGetUserSignInInfoDetailDataTask.start();
	}
	/**
	 * 请求用户个人资料数据
	 */
	class LoadUserPersonalDataTask extends Thread {
		/**
		 * Profile request thread. A response without an id, or an error, shows the data-error view
		 * during the first load. On the own page the profile, a non-empty signature and the three
		 * avatar URLs are written to preferences before the result is posted.
		 */
		private String userid;
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public LoadUserPersonalDataTask(String userid) {
			this.userid = userid;
		}
		@Override
		public void run(){
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			GetUserInfoDetailRequest request = new GetUserInfoDetailRequest.Builder(channelId,imei,mac,userid,1).create();
			restHttpUtil.request(request, new ResponseListener<GetUserInfoDetailResponse>() {
				@Override
				public void onComplete(GetUserInfoDetailResponse getUserInfoDetailResponse) {
					if (getUserInfoDetailResponse!=null&&getUserInfoDetailResponse.get_id()!=null){
						Logger.LOG(TAG, "个人详细信息" + getUserInfoDetailResponse.toString());
						if (isMyPage)
						{//如果是本人，直接更改用户数据
							UserDetailInfoParamSharedPreference.getInstance().setUserInfoDetailResponse(MainPersonalActivity.this.context, getUserInfoDetailResponse);
							//签名更新
							if (!TextUtils.isEmpty(getUserInfoDetailResponse.getSign())){
								UserParamSharedPreference.getInstance().setUserSign(context, getUserInfoDetailResponse.getSign());
							}
							//头像地址缓存 
							if (getUserInfoDetailResponse.getImage()!=null) {
								Logger.LOG(TAG, "头像地址缓存修改-detail>>>>");
								UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, getUserInfoDetailResponse.getImage().getMiddle_pic());
								UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, getUserInfoDetailResponse.getImage().getOrigin_pic());
								UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, getUserInfoDetailResponse.getImage().getThumbnail_pic());
							}
						}
						else
						{//此处处理其他人
							Logger.LOG(TAG, ">>>>>>>+++++++++++非当前用户>>>>>>");
						}
						Message msg = Message.obtain();
						// arg1 stays 0, so the handler treats this as a network profile and starts
						// the section requests.
						msg.what=GET_USER_INFO_DONE;
						msg.obj=getUserInfoDetailResponse;
						handler.sendMessage(msg);
					}else{
						if (isInit){
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					int errorCode = e.getCode();
					Logger.LOG(TAG, "加载用户详细信息错误码：" + errorCode);
					if (isInit){
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}
			});
		}
	}

	public void startUploadPersonalCoverTask(String photoPath)
	{
		// Starts the cover upload on a new thread.
		UploadPersonalCoverTask uploadPersonalCoverTask = new UploadPersonalCoverTask(photoPath);
		uploadPersonalCoverTask.start();
	}

	class UploadPersonalCoverTask extends Thread
	{
		private String photoPath;

		public String getPhotoPath()
		{
			return photoPath;
		}

		public void setPhotoPath(String photoPath)
		{
			this.photoPath = photoPath;
		}

		public UploadPersonalCoverTask(String photoPath)
		{
			this.photoPath = photoPath;
		}

		@Override
		public void run()
		{
			super.run();

			// An empty path does nothing, and so does a bitmap that failed to decode, apart from a
			// log line.
			if (!TextUtils.isEmpty(photoPath))
			{
				Bitmap personalcoverBitmap = ThumbnailUtil.getInstance().ratio(photoPath, deviceWidth,(int) (density * 250));
				if (personalcoverBitmap != null)
				{
					photoPath = ThumbnailUtil.getInstance().ratio(personalcoverBitmap);
					// Needs storage (checkSDCard returns 0) and a saved path; otherwise the
					// storage-error toast is shown.
					if (StateChecker.checkSDCard() == 0 && !TextUtils.isEmpty(photoPath))
					{//是否存在储存设备
						//将图片保存到ImageLoader 缓存中
						mImageManager.put(photoPath, personalcoverBitmap);
						//更新缓存中的封面地址
						Message msg = Message.obtain();
						msg.what = UPDATE_USER_COVER_IMAGE;
						msg.obj = photoPath;
						handler.sendMessage(msg);
						coverPath = photoPath;
						UserParamSharedPreference.getInstance().setUserCoverBitmapUploadState(context, false);
						HashMap<String, String> params = new HashMap<String, String>();
						try
						{
							String response = HttpUtility.getInstance().executeUploadTask("http://update.appservice.example/api_moblie_idol.php?action=update_user_background", params, photoPath, "image", new FileUploaderHttpHelper.ProgressListener()
							{
								@Override
								public void transferred(long num, long totalNum)
								{}

								@Override
								public void completed()
								{
									Logger.LOG(TAG, ">>>>上传完成>>>>");
									UserParamSharedPreference.getInstance().setUserCoverBitmapUploadState(context, true);
									// completed() may run off the UI thread, so the cover reload
									// is posted to the view.
									mCoverIv.post(new Runnable(){
										@Override
										public void run()
										{
											setUserCoverImageView(context, mCoverIv, photoPath, 0);
										}
									});
								}

								@Override
								public void waitServerResponse()
								{
									Logger.LOG(TAG, ">>>>等待服务器反馈...>>>>");
								}
							});
							Logger.LOG(TAG, ">>>startModifyProfile response ==" + response);
						}
						catch (Exception e)
						{
							Logger.LOG(TAG, e.toString());
						}
					}
					else
					{
						Logger.LOG(TAG, ">>>>>没有存储设备，不保存裁剪放缩的封面>>>>");
						// Missing storage reaches the user as the cover storage-error toast.
						handler.sendEmptyMessage(SDCARD_ERROR_COVER);
					}
				}
				else
				{
					Logger.LOG(TAG, "上传personalcoverBitmap == null");
				}
			}
		}
	}

	/**
	 * 关注
	 */
	private void followUser() {
		// Follow request. Success means a response with a non-empty id: it broadcasts the
		// response, then posts the new relationship and follow count. Any other result, or an
		// exception, posts FOLLOW_USER_FAIL, which hides the spinner.
		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());
		UserFollowRequest request = new UserFollowRequest.Builder(channelId, IMEI, mac, userid).create();
		restHttpUtil.request(request, new ResponseListener<UserFollowResponse>() {
			@Override
			public void onComplete(UserFollowResponse followResponse) {
				Logger.LOG(TAG, "关注：" + followResponse.toString());
				if (followResponse!=null&&!TextUtils.isEmpty(followResponse.get_id())) {
					//通知关注状态变化
					Intent notifyIntent = new Intent();
					notifyIntent.setAction("personal_fragment_main_follow_user_done");
					Bundle bundle = new Bundle();
					bundle.putParcelable("userFollowResponse", followResponse);
					notifyIntent.putExtras(bundle);
					context.sendBroadcast(notifyIntent);

					//更换显示
					Message msg = Message.obtain();
					msg.what = FOLLOW_USER_DONE;
					msg.arg1 = followResponse.getBi_follow();
					msg.arg2 = followResponse.getSelf_care_num();
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(FOLLOW_USER_FAIL);
				}
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "关注失败：" + e.toString());
				handler.sendEmptyMessage(FOLLOW_USER_FAIL);
			}
		});
	}


	/**
	 * 取消关注
	 */
	private void nonFollowUser(){
		// Unfollow request. Success means the response reports bi_follow 0: it broadcasts and
		// posts NON_FOLLOW_USER_DONE. Anything else posts the failure message.
		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());
		UserUnFollowRequest request = new UserUnFollowRequest.Builder(channelId,IMEI,mac,userid).create();
		restHttpUtil.request(request, new ResponseListener<UserUnFollowResponse>() {
			@Override
			public void onComplete(UserUnFollowResponse unfollowResponse) {
				Logger.LOG(TAG, "取消关注："+unfollowResponse.toString());
				if (unfollowResponse!=null&&unfollowResponse.getBi_follow()==0){
					//通知关注状态变化
					Intent notifyIntent = new Intent();
					notifyIntent.setAction("personal_fragment_main_unfollow_user_done");
					Bundle bundle = new Bundle();
					bundle.putParcelable("userunFollowResponse", unfollowResponse);
					notifyIntent.putExtras(bundle);
					context.sendBroadcast(notifyIntent);

					handler.sendEmptyMessage(NON_FOLLOW_USER_DONE);
				}else{
					handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
				}
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "取消关注失败：" + e.toString());
				handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
			}
		});
	}

	/**
	 * 举报用户
	 */
	public void startChargeUserTask(String userId, String reason)
	{
		// Sends a report for userId with a fixed reason text. The reply counts as a success only
		// when its ok field equals "1" (ignoring case).
		ChargeUserRequest request = new ChargeUserRequest.Builder(userId, "个人中心页面举报").create();
		RestHttpUtil.getInstance(context).request(request, new ResponseListener<ChargeUserResponse>()
		{
			@Override
			public void onComplete(ChargeUserResponse response)
			{
				Logger.LOG(TAG, "举报用户：" + response.toString());
				if (response != null && response.ok.equalsIgnoreCase("1"))
				{
					handler.sendEmptyMessage(CHARGE_USER_DONE);
				}
				else
				{
					handler.sendEmptyMessage(CHARGE_USER_FAIL);
				}
			}

			@Override
			public void onRestException(RestException exception)
			{
				handler.sendEmptyMessage(CHARGE_USER_FAIL);
			}
		});
	}

	/**
	 * 获取来访数量
	 */
	private void startGetVisitorNum(){
		// Fetches the visitor list for the signed-in user and posts only its allcount. The handler
		// shows the count, or nothing when it is 0.
		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());
		UserVistorListRequest request = new UserVistorListRequest.Builder(channelId,IMEI,mac,0,0,"",1).create();
		restHttpUtil.request(request, new ResponseListener<UserVistorListResponse>() {
			@Override
			public void onComplete(UserVistorListResponse response) {
				Logger.LOG(TAG, "获取来访数量："+response.toString());
				int allcount=response.allcount;
				Message msg=Message.obtain();
				msg.what=GET_VISITOR_NUM_DONE;
				msg.arg1=allcount;
				handler.sendMessage(msg);
			}

			@Override
			public void onRestException(RestException e) {
				Logger.LOG(TAG, "获取来访数量失败：" + e.toString());
				handler.sendEmptyMessage(GET_VISITOR_NUM_FAIL);
			}
		});
	}

	/**
	 * 获取可开通粉丝团的明星列表
	 */
	public void startGetFcIdolListTask(){
		// Fan-club star list. A null response or an empty list is treated as failure, which shows
		// a toast.
		FanclubIdolListRequest request=new FanclubIdolListRequest.Builder(null).create();
		RestHttpUtil.getInstance(context).request(request, new ResponseListener<FanclubIdolListResponse>() {
			@Override
			public void onComplete(FanclubIdolListResponse fanclubIdolListResponse) {
				Logger.LOG(TAG, "可以开通fc的明星列表："+fanclubIdolListResponse.toString());
				if (fanclubIdolListResponse!=null){
					StarInfoListItem[] starInfoListItems=fanclubIdolListResponse.list;
					if (starInfoListItems!=null&&starInfoListItems.length>0){
						ArrayList<StarInfoListItem> starInfoListItemArrayList=new ArrayList<StarInfoListItem>();
						for(int i=0;i<starInfoListItems.length;i++){
							starInfoListItemArrayList.add(starInfoListItems[i]);
						}
						Message msg=Message.obtain();
						msg.what=GET_FC_IDOL_LIST_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("starInfoListItems", starInfoListItemArrayList);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessage(GET_FC_IDOL_LIST_FAIL);
					}
				}else{
					handler.sendEmptyMessage(GET_FC_IDOL_LIST_FAIL);
				}
			}

			@Override
			public void onRestException(RestException e) {
				handler.sendEmptyMessage(GET_FC_IDOL_LIST_FAIL);
			}
		});
	}

	/**
	 * 获取用户应援的明星列表
	 */
	private void startGetSupports(int limit){
		// Fetches the shown user's supported stars and keeps only the list inside the HttpData
		// wrapper. Results, or null on error, go to the setter that matches isVip at arrival time.
		Map<String, Object> params=new HashMap<>();
		params.put("userid",userid);
		params.put("limit",limit);
		IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
				.getMySupportList("https://data.appservice.example/api_app_rank.php?action=user_vote_star",params)
				.map(new Func1<HttpData<List<SupportIdol>>, List<SupportIdol>>() {
					@Override
					public List<SupportIdol> call(HttpData<List<SupportIdol>> items) {
						return items.getList();
					}
				}), new Observer<List<SupportIdol>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("onError:"+e.toString());
				if (isVip){
					setVipSupports(null);
				}else{
					setNonvipSupports(null);
				}
			}

			@Override
			public void onNext(List<SupportIdol> items) {
				if (isVip){
					setVipSupports(items);
				}else{
					setNonvipSupports(items);
				}
			}
		});
	}
}

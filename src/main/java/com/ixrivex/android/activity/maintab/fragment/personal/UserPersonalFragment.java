/*
 * Drives the personal tab. It renders the user's profile, VIP state, counters and entry rows from
 * cached and fetched data, sends each row tap to a screen, and runs a chained third-party login.
 * The login runs platform authorization, then startLogin4ThirdParty, then delLoginResponse, which
 * stores the account, merges subscriptions and tourist follows and refetches the follow list.
 * startSetUserFollowToServerTask, getUserFolowIdolDataFinish, startInitOpenManuDataTask and the
 * unread request follow, and sendBroadCast announces the new login state. Callbacks share state
 * through hasJump, hasUserFolowIdol, loginResult, loginFailReason and currentPlat, and return to
 * the UI thread through runOnUiThread, view posts or mHandler.
 */
package com.ixrivex.android.activity.maintab.fragment.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.feedback.FeedbackMain;
import com.ixrivex.android.activity.guide.MyFollowIdolActivity;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.browser.FeedbackActivity;
import com.ixrivex.android.activity.main.game.latest.MyGameActivity;
import com.ixrivex.android.activity.main.pendant.MainFoundPendant;
import com.ixrivex.android.activity.main.profile.ModifyProfileLevel;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.presenter.StarRankListPresenter;
import com.ixrivex.android.activity.main.ranklist.task.StarRankDateCallback;
import com.ixrivex.android.activity.main.ranklist.task.StarRankDateTask;
import com.ixrivex.android.activity.main.ranklist.task.StarRankListCallback;
import com.ixrivex.android.activity.main.ranklist.task.StarRankListTask;
import com.ixrivex.android.activity.main.register.LoginManager;
import com.ixrivex.android.activity.main.register.MainRegisterLoginLimitDialog;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.activity.main.userenshrine.UserEnshrineNewActivity;
import com.ixrivex.android.activity.main.userlive.UserLiveNewActivity;
import com.ixrivex.android.activity.main.usermessage.MainIdolMsgActivity;
import com.ixrivex.android.activity.main.userplayrecord.MainFoundPlayRecord;
import com.ixrivex.android.activity.main.usersubscribe.MySubscribeActivity;
import com.ixrivex.android.activity.main.uservideo.MyVideoActivity;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.video.MainVideoFragmentActivity;
import com.ixrivex.android.activity.taobao.mall.IdolTaecartActivity;
import com.ixrivex.android.activity.taobao.mall.IdolTaeorderActivity;
import com.ixrivex.android.apis.GetOpenManuRequest;
import com.ixrivex.android.apis.GetOpenManuResponse;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.GetsubscribeUnreadRequest;
import com.ixrivex.android.apis.GetsubscribeUnreadResponse;
import com.ixrivex.android.apis.SetUserSubscribeListRequest;
import com.ixrivex.android.apis.SetUserSubscribeListResponse;
import com.ixrivex.android.apis.StarRankDateResponse;
import com.ixrivex.android.apis.StarRankListResponse;
import com.ixrivex.android.apis.bean.GdtApiPriorityToLocation;
import com.ixrivex.android.apis.bean.IdolWhiteList;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.apis.bean.StarRankWeekDate;
import com.ixrivex.android.apis.bean.SupportIdol;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.apis.bean.personal.CustomAdDetail;
import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowResponse;
import com.ixrivex.android.apis.loginregister.TouristsUsercombineAllFollowRequest;
import com.ixrivex.android.apis.loginregister.TouristsUsercombineAllFollowResponse;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolHomepageTabParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeChatParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamIdolGDTOpenSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserPlayRecordListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSubscribeListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PackageUtils;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.fullPoster.FullPosterParam;
import com.ixrivex.android.util.jump.ProtocolJumpImpl;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;
import com.ixrivex.android.widget.CustomToast;
import com.ixrivex.android.wxapi.WXLoginManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class UserPersonalFragment extends BaseLazyFragment implements View.OnClickListener, RefreshListener, UserParamSharedPreference.GroupMsgDetailChangeListener, GroupMemberKit.TencentGroupCallBack, TeenModelParam.TeenModelStatusChangeListener {

    private static final String TAG = UserPersonalFragment.class.getSimpleName();

    /**
     * What codes for mHandler. GET_USER_INFO_DONE redraws the header from the cached
     * GetUserInfoResponse, and USER_UN_LOGIN runs the logged-out handling. Network callbacks send
     * these instead of touching views themselves, so the UI work runs on the handler's thread.
     */
    private final static int GET_USER_INFO_DONE = 1001;
    private final static int USER_UN_LOGIN = 17441;

    View statusbarViewLine;

    RelativeLayout mRlroot;
    RelativeLayout mRlTitlebar;
    ScrollView scrollView;
    RelativeLayout mRlWallet;
    RelativeLayout mPsersonalCenter;  //我的个人主页
    TextView mUserName;
    TextView mVipExpireTime;
    TextView mFansNum;
    RoundedImageView mUserHead;
    TextView mFollowsNum;
    RelativeLayout mMyMsg;  //我的消息
    TextView mMsgNum;
    ImageView mMemberRemind;
    LinearLayout mMyVipViewBottom; //我的VIP
    LinearLayout mMySupportcoinViewBottom; //爱豆币
    RelativeLayout mMyPublishViewBottom;
    RelativeLayout mIdolCardViewBottom; //爱豆身份证
    LinearLayout mMyNotificationViewBottom; //我的通知
    LinearLayout mMyPushViewBottom; //我的通知设置
    TextView mPublishNum;
    ToggleButton btnSprite;
    RelativeLayout mSprite; //爱豆小精灵
    RelativeLayout mFeedback; //问题反馈

    ImageView mUserLevel;
    RelativeLayout mVipCenter; //VIP会员

    RelativeLayout mHeadVipLayout;

    RelativeLayout mIdolLiveRelayout; //爱豆视频
    RelativeLayout mRecentPlayRelayout; //最近播放视频
    RelativeLayout mBookRelayout; //我的期刊

    RelativeLayout mShoppingCartRelayout; //我的购物车
    RelativeLayout mMyOrderRelayout; //我的订单
    RelativeLayout mMyVideoLayout; //我的视频
    RelativeLayout mMyLiveLayout; //我的直播
    RelativeLayout mLlsetting;
    RelativeLayout mRlIdol;
    RelativeLayout mRlSubscribe;
    RelativeLayout mRlguardian;
    RelativeLayout mRlFansrank;
    RelativeLayout mRlWxmall; //微信商城
    RelativeLayout mMadePhoneCase; //定制手机壳
    RelativeLayout mRlWxSheQu; //微信社区
    View mRlWxSheQuLine; //微信社区线
    RelativeLayout mRlGuardianStar; //爱豆推荐
    RelativeLayout mRlCollection; //我的收藏
    RelativeLayout mRlExchange;
    RelativeLayout mRlDownload; //下载列表
    RelativeLayout mRlProgramme; //爱豆TV节目
    RelativeLayout mRlDownloadGame; //我的游戏
    View mRlDownloadGameviewLine;
    TextView myGameNums;
    TextView mTvDownloadNum;

    RelativeLayout mRlidolActivity; //参与爱豆活动
    ImageView mPlayRecordIv;
    LinearLayout mLlBar;    //信息容器
    LinearLayout mHaveLoginLL;
    LinearLayout mLlloginList;//登录注册 更多登录方式
    View mLine;
    ImageView mUsersVipIv;
    ImageView mUserVipIv;
    ImageView mFcIv;
    RelativeLayout mUserVipRl;
    ImageView mRlVipIv;
    RelativeLayout mTeenModel;
    RelativeLayout mRlLoginDone;
    RelativeLayout mRlLoginqq;
    //登录注册
    TextView mTvLogin;
    TextView mTvRegist;
    TextView mTvViprebuy;
    TextView mTvGetpendant;
    RelativeLayout mRlGetpendant;
    ImageView mIvloginMobile;
    ImageView mIvloginWechat;
    ImageView mIvloginSina;
    ImageView mIvloginQq;

    RelativeLayout mRlPendantHead;

    TextView mTvPendant;
    RoundedImageView mIvPendant;

    RelativeLayout mCustomAdLayout;
    ImageView mCustomAdImage;
    TextView mCustomAdText;
    View mCustomAdLine;

    RelativeLayout mMyCoupons;
    RelativeLayout mRlMySupports;
    RelativeLayout mRlSupporIdols;
    TextView mDailyCoinsTip;
    TextView mLiveCountTv;
    TextView mVideoCountTv;
    View mVideoViewBottom;
    View viewLinevideoBottom;

    /**
     * Registered on the application context in finishCreateView and unregistered on that same
     * context in onDestroy; both calls must use the same context.
     */
    private PersonalReceiver personalReceiver;
    /**
     * Shared request client used by startLoadUserDetailInfoTask; the other request methods call
     * RestHttpUtil.getInstance directly.
     */
    private RestHttpUtil restHttpUtil;
    private ImageManager mImageManager;
    /**
     * Application context, assigned in finishCreateView; used for preferences, broadcasts and
     * jumps, and unlike getActivity() it does not become null when the fragment detaches.
     */
    private Context context;
    /**
     * Screen density that turns the dp offsets of the ranking avatars into pixels; at density 2.0,
     * for example, 19 * density gives 38 px.
     */
    private float density;

    /**
     * Login state as last read from preferences (every check here treats 1 as logged in).
     * loginStateChange compares it with its argument to decide whether to scroll to the top. It is
     * refreshed only in finishCreateView and on the login-state broadcast.
     */
    private int userLoginState;

    private int deviceWidth, deviceHeight;
    /**
     * Dialog shown when login is limited, either through LoginManager's showLoginLimit callback or
     * for an abnormal login in delLoginResponse.
     */
    private MainRegisterLoginLimitDialog mainRegisterLoginLimitDialog;

    /**
     * startGetUserFollow replaces this list with the follows stored locally.
     * startSetUserFollowToServerTask then reads it to find the stars that are followed only on
     * this device.
     */
    private ArrayList<UserFollow> tempUserFollowArrList = new ArrayList<UserFollow>(); //第一次拉取接口之前的缓存
    /**
     * Cleared and refilled on every follow-list response. An entry of tempUserFollowArrList counts
     * as already on the server when this list contains it.
     */
    private ArrayList<UserFollow> serverUserFollowArrList = new ArrayList<UserFollow>(); //服务器上的关注列表

    /**
     * Lets the first loginStateChange call skip reloading user details, because finishCreateView
     * already starts that load; every later call reloads them.
     */
    private boolean first = true;
    /**
     * Guard for getUserFolowIdolDataFinish. Its body runs only while this is false and then sets
     * it true, so the post-login steps run once. It is set back to false on logout in
     * loginStateChange and before the immediate finish calls in startSetUserFollowToServerTask.
     */
    private boolean hasUserFolowIdol;
    /**
     * Makes startInitOpenManuIdolsubscribeDataTask(true) run once per pass. The open-manu response
     * and the 5-second fallback each check it and set it true, so whichever arrives first wins.
     * getUserFolowIdolDataFinish resets it.
     */
    private boolean hasJump;

    /**
     * The latest "logging in" toast made by showLoading. Each call replaces it, and the success
     * and failure paths cancel whichever toast is current.
     */
    private CustomToast loadingToast;
    /**
     * Outcome sent by loginSensorsPost: 0 on success (loginDone, sendBroadCast) and 1 on failure
     * (delFail).
     */
    private int loginResult;
    /**
     * Reason sent with a failed login. Callers set it just before delFail: 2 for authorization
     * failures, 5 for follow-list failures, or the value that LoginManager passes in.
     */
    private int loginFailReason;

    /**
     * Avatar slots for startGetSupports; that method fills them in reverse list order.
     */
    RoundedImageView mIvStar1;
    RoundedImageView mIvStar2;
    RoundedImageView mIvStar3;

    /**
     * Avatar slots for the weekly ranking in startInitIdolrank, staggered by margins depending on
     * how many entries arrive.
     */
    RoundedImageView mIvGuardianStar1;
    RoundedImageView mIvGuardianStar2;
    RoundedImageView mIvGuardianStar3;

    /**
     * The last custom ad that came with an icon. onClick opens its URL. It is null after a failed
     * request or an ad without an icon, and then the row tap does nothing.
     */
    private CustomAdDetail customAdDetail;
    private StarRankDateTask starRankDateTask;
    private StarRankListTask starRankListTask;

    /**
     * Entries of the latest weekly ranking. The runnables posted in startInitIdolrank read this
     * field when they run, not when they are posted.
     */
    private List<StarRank> starRankList;
    /**
     * Set by the WeChat, Weibo and QQ buttons before startThirdPartyLogin, and read by each later
     * step to pick tokens, the login URL and the report type. Null or empty means no third-party
     * platform, which loginSensorsPost reports as medium type 5.
     */
    private String currentPlat; //当前的平台：微信，qq，微博
    /**
     * Runs once the layout is inflated, and the order matters. The receiver is registered before
     * any refresh is requested, initView wires clicks before data arrives, and the rank tasks are
     * created before startInitIdolrank uses them. Cached user info is drawn first. When a cache
     * exists the network refresh is started here; when it doesn't, setUserInfoData starts that
     * fetch itself, so one request starts either way.
     */
    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        restHttpUtil = RestHttpUtil.getInstance(this.context);
        this.mImageManager = IdolApplication.getImageLoader();
        context = IdolApplication.getInstance();

        // The five actions this fragment reacts to. PersonalReceiver compares the action strings
        // directly, so the names here and there must match.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_user_score_level_info");
        filter.addAction("update_fragment_notice_message_unread_num");
        filter.addAction("login_done_tips");
        filter.addAction("idol_main_tab_login_state_change");
        filter.addAction("modify_profile_update_user_avatar_data");
        personalReceiver = new PersonalReceiver();
        context.registerReceiver(personalReceiver, filter);
        // Density and screen size are read once; only density is used later, for the ranking
        // avatar margins.
        density = ViewUtil.getDensity();
        deviceWidth = ViewUtil.getScreenSize()[0];
        deviceHeight = ViewUtil.getScreenSize()[1];

        initView(view);

        // Sets the spacer view to the status-bar height so the title bar starts below it. If the
        // layout params are still null, the spacer keeps its size from the layout file.
        int status_bar_height = IdolUtil.getStatusBarHeight(IdolApplication.getContext());
        ViewGroup.LayoutParams params = statusbarViewLine.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (status_bar_height);
            statusbarViewLine.setLayoutParams(params);
        }

        // Snapshot used later by loginStateChange to notice a logged-in to logged-out change.
        userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        starRankDateTask=new StarRankDateTask();
        starRankListTask=new StarRankListTask();
        // The ID-card row shows when the debug flag is on; otherwise only when the server
        // parameter is exactly 1, and any other value hides it.
        if(IdolGlobalConfig.DEBUG_IDOLCARD){
            mIdolCardViewBottom.setVisibility(View.VISIBLE);
        }else {
            if (IdolOpenManuParamSharedPreference.getInstance().getIdolCardParam(IdolApplication.getContext()) == 1) {
                mIdolCardViewBottom.setVisibility(View.VISIBLE);
            } else {
                mIdolCardViewBottom.setVisibility(View.GONE);
            }
        }
        // The QQ login entry is hidden when isMajiaPackg returns true for this package, and shown
        // otherwise.
        if(PublicMethod.isMajiaPackg(getContext())){
            mRlLoginqq.setVisibility(View.GONE);
        }else {
            mRlLoginqq.setVisibility(View.VISIBLE);
        }

        // May be null on a fresh install or before any fetch; setUserInfoData handles null by
        // requesting the data.
        GetUserInfoResponse userInfoResponse=TabPersonalUserDataParamSharedPreference.getInstance().getUserInfoResponse(getActivity().getApplicationContext());
        setUserInfoData(userInfoResponse,true); //先加载本地缓存，再网络获取这部分数据

        if(userInfoResponse!=null){
            // Refresh after drawing the cache. startLoadUserDetailInfoTask itself does nothing
            // unless the stored login state is 1.
            startLoadUserDetailInfoTask(UserParamSharedPreference.getInstance().getUserId(context));
        }
        // Fills the three ranking avatars once the two chained rank requests return.
        startInitIdolrank(); //添加护爱豆排行榜
        // Decides whether the sprite row and its toggle appear.
        startGetWhiteList();
        // Both listeners are removed in onDestroy. They call back into groupMsgDetailChange and
        // teenModelStatusChangeListener.
        UserParamSharedPreference.getInstance().addGroupListener(this);
        TeenModelParam.getInstance().addTeenModelStatusChangeListener(this);
        // Sets the teen-mode status text once now; later changes arrive through the listener
        // registered above.
        initTeenModelStatus();
        getCustomAd();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Receiver registered on the application context, so it keeps the fragment reachable until
     * onDestroy unregisters it. Each branch refreshes one part of the tab. Two actions are matched
     * with equals and the others with equalsIgnoreCase.
     */
    class PersonalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("update_user_score_level_info")) {
                Logs.i( "更新等级积分数据");
                // Score or level changed elsewhere: refetch the details, which are redrawn through
                // mHandler.
                startLoadUserDetailInfoTask(UserParamSharedPreference.getInstance().getUserId(context));
            }
            else if (intent.getAction().equalsIgnoreCase("update_fragment_notice_message_unread_num")) {
                Logs.i( "更新通知列表页未读数");
                // Only the badges are recounted; no network request is made.
                setMsgUnreadNum();
            }else if (intent.getAction().equalsIgnoreCase("login_done_tips")) {
                Logger.LOG(TAG,">>>>++++++PersonalReceiver LOGIN_DONE_TIPS>>>>");
            }
            else if (intent.getAction().equals("idol_main_tab_login_state_change")) {
                Logger.LOG(TAG,">>>>++++++PersonalReceiver IDOL_MAIN_TAB_LOGIN_STATE_CHANGE>>>>");
                // The field is updated before loginStatechange. The field and the new state then
                // agree, so this path never meets the scroll-to-top condition in loginStateChange.
                userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);

                loginStatechange();
            }
            else if (intent.getAction().equals("modify_profile_update_user_avatar_data")) {
                // Redraws the avatar from the stored middle-size URL without forcing a reload.
                String userHeadOriginUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context);
                setIdolHeadImageView(context, mUserHead, userHeadOriginUrl,false);
            }
        }
    }

    /**
     * Two chained requests. The date request (with argument 3) returns the weeks, and the first
     * week is used to ask for page 1 of the weekly ranking, three entries long. View changes are
     * posted to mRlroot so they run on the UI thread. A failed date request leaves the avatars as
     * they are; a failed ranking request hides all three.
     */
    @SuppressLint("NewApi")
    private void startInitIdolrank() {
        starRankDateTask.getStarRankDate(3, new StarRankDateCallback() {
            @Override
            public void getStarRankDateSuccess(StarRankDateResponse starRankDateResponse) {
                Logs.i(">>++getStarRankDateSuccess++>>");
                // Null-safe read. A null response, a null week list or an empty one all skip the
                // ranking request.
                List<StarRankWeekDate> starRankWeekDateList = starRankDateResponse != null ? starRankDateResponse.week : null;
                if(starRankDateResponse!=null&&starRankDateResponse.week!=null&&starRankWeekDateList!=null&&!starRankWeekDateList.isEmpty()){
                     // Only the first week is used. If that entry is null, the request goes out
                     // with no begin or end date.
                     StarRankWeekDate starRankWeekDate=starRankWeekDateList.get(0);
                     StarRankListPresenter.RequestRankList requestRankList=new StarRankListPresenter.RequestRankList();
                     if(starRankWeekDate!=null){
                         requestRankList.beginDate=starRankWeekDate.startDate;
                         requestRankList.endDate=starRankWeekDate.endDate;
                     }
                     requestRankList.type= DateType.week.getDateType();
                     requestRankList.rankType=3;
                     requestRankList.pageStart=1;
                     // Three entries per page, one for each avatar slot.
                     requestRankList.pageNumber=3;
                     requestRankList.getLastChampion=0;
                     starRankListTask.getStarRankList(requestRankList, new StarRankListCallback() {
                         @Override
                         public void getStarRankListSuccess(StarRankListResponse starRankListResponse) {
                             Logs.i(">>++starRankListResponse++>>");
                             starRankList=starRankListResponse.list;
                             // Layout by count. One entry gets slot 1 with zero margins; two get
                             // slots 1 and 2 offset by 19dp; three get 38, 19 and 0 dp, so at
                             // density 3 the offsets are 114, 57 and 0 px. A null list, or one
                             // with no entries, hides all slots.
                             if(starRankList!=null&&starRankList.size()==1){
                                 mRlroot.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         GlideManager.loadCommonImg(IdolApplication.getContext(),starRankList.get(0).starInfo.getLogo_img(),mIvGuardianStar1);
                                         mIvGuardianStar1.setVisibility(View.VISIBLE);
                                         IdolUtil.setMargins(mIvGuardianStar1,0,0,0,0);
                                         mIvGuardianStar2.setVisibility(View.GONE);
                                         mIvGuardianStar3.setVisibility(View.GONE);

                                     }
                                 });

                             }else if(starRankList!=null&&starRankList.size()==2){
                                 mRlroot.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         GlideManager.loadCommonImg(IdolApplication.getContext(),starRankList.get(0).starInfo.getLogo_img(),mIvGuardianStar1);
                                         GlideManager.loadCommonImg(IdolApplication.getContext(),starRankList.get(1).starInfo.getLogo_img(),mIvGuardianStar2);
                                         mIvGuardianStar1.setVisibility(View.VISIBLE);
                                         mIvGuardianStar2.setVisibility(View.VISIBLE);
                                         IdolUtil.setMargins(mIvGuardianStar1,0,0, (int) (19 * density),0);
                                         IdolUtil.setMargins(mIvGuardianStar2,0,0, (int) (0 * density),0);
                                         mIvGuardianStar3.setVisibility(View.GONE);
                                     }
                                 });

                             }else if(starRankList!=null&&starRankList.size()>=3){
                                 mRlroot.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         GlideManager.loadCommonImg(IdolApplication.getContext(),starRankList.get(0).starInfo.getLogo_img(),mIvGuardianStar1);
                                         GlideManager.loadCommonImg(IdolApplication.getContext(),starRankList.get(1).starInfo.getLogo_img(),mIvGuardianStar2);
                                         GlideManager.loadCommonImg(IdolApplication.getContext(),starRankList.get(2).starInfo.getLogo_img(),mIvGuardianStar3);
                                         IdolUtil.setMargins(mIvGuardianStar1,0,0, (int) (38 * density),0);
                                         IdolUtil.setMargins(mIvGuardianStar2,0,0, (int) (19 * density),0);
                                         IdolUtil.setMargins(mIvGuardianStar3,0,0, (int) (0 * density),0);
                                         mIvGuardianStar1.setVisibility(View.VISIBLE);
                                         mIvGuardianStar2.setVisibility(View.VISIBLE);
                                         mIvGuardianStar3.setVisibility(View.VISIBLE);
                                     }
                                 });

                             }else{
                                 mRlroot.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         mIvGuardianStar1.setVisibility(View.GONE);
                                         mIvGuardianStar2.setVisibility(View.GONE);
                                         mIvGuardianStar3.setVisibility(View.GONE);

                                     }
                                 });

                             }

                         }

                         // A failed ranking request hides all three slots, so stale avatars from
                         // an earlier load do not stay on screen.
                         @Override
                         public void getStarRankListError() {
                             Logs.i(">>++getStarRankListError++>>");
                             mRlroot.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     mIvGuardianStar1.setVisibility(View.GONE);
                                     mIvGuardianStar2.setVisibility(View.GONE);
                                     mIvGuardianStar3.setVisibility(View.GONE);

                                 }
                             });

                         }

                         @Override
                         public void getStarRankListFinish() {
                             Logs.i(">>++getStarRankListFinish++>>");
                         }
                     });
                }
            }

            // Date failures are only logged, so the avatars keep their current state.
            @Override
            public void getStarRankDateError() {
                Logs.i(">>++getStarRankDateError++>>");
            }

            @Override
            public void getStarRankDateFinish() {
                Logs.i(">>++getStarRankDateFinish++>>");
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Wires each tappable view to onClick; the view parameter isn't read. mUserLevel is not wired
     * here: setUserInfoData attaches its listener once the level image is shown.
     */
    private void initView(View view) {
        mRlWallet.setOnClickListener(this);
        mPsersonalCenter.setOnClickListener(this);
        mMyMsg.setOnClickListener(this);
        mMyPublishViewBottom.setOnClickListener(this);
        mIdolCardViewBottom.setOnClickListener(this);
        mMyNotificationViewBottom.setOnClickListener(this);
        mMyPushViewBottom.setOnClickListener(this);
        mMyVipViewBottom.setOnClickListener(this);
        mMySupportcoinViewBottom.setOnClickListener(this);
        mSprite.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mVipCenter.setOnClickListener(this);
        mIdolLiveRelayout.setOnClickListener(this);
        mRecentPlayRelayout.setOnClickListener(this);
        mBookRelayout.setOnClickListener(this);
        mShoppingCartRelayout.setOnClickListener(this);
        mMyOrderRelayout.setOnClickListener(this);
        mMyVideoLayout.setOnClickListener(this);
        mMyLiveLayout.setOnClickListener(this);
        mRlProgramme.setOnClickListener(this);
        mRlDownload.setOnClickListener(this);
        mRlDownloadGame.setOnClickListener(this);
        mHeadVipLayout.setOnClickListener(this);
        mTvViprebuy.setOnClickListener(this);
        mRlGetpendant.setOnClickListener(this);
        mLlsetting.setOnClickListener(this);
        mRlIdol.setOnClickListener(this);
        mRlSubscribe.setOnClickListener(this);
        mRlguardian.setOnClickListener(this);
        mRlWxmall.setOnClickListener(this);
        mMadePhoneCase.setOnClickListener(this);
        mCustomAdLayout.setOnClickListener(this);
        mRlWxSheQu.setOnClickListener(this);
        mRlGuardianStar.setOnClickListener(this);
        mRlFansrank.setOnClickListener(this);
        mRlidolActivity.setOnClickListener(this);
        mMyCoupons.setOnClickListener(this);
        mRlExchange.setOnClickListener(this);
        mTeenModel.setOnClickListener(this);
        mRlCollection.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvRegist.setOnClickListener(this);
        mIvloginMobile.setOnClickListener(this);
        mIvloginWechat.setOnClickListener(this);
        mIvloginSina.setOnClickListener(this);
        mIvloginQq.setOnClickListener(this);
        mFansNum.setOnClickListener(this);
        mFollowsNum.setOnClickListener(this);
        mPublishNum.setOnClickListener(this);
        mRlMySupports.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
    }

    /**
     * Compares the tapped view with each field by identity; each branch opens one screen. Rows
     * that need an account first send users whose stored state isn't 1 to login/register. Several
     * rows lead to the same place: mPsersonalCenter and mHeadVipLayout both open the personal
     * center, and mMyMsg and mMyNotificationViewBottom both open the message screen.
     */
    @Override
    public void onClick(View view) {
        if (view == mPsersonalCenter) {
            // An empty user id makes the tap do nothing, instead of opening a center with no user.
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            if (!TextUtils.isEmpty(userId)) {
                JumpUtil.jumpToPersonalCenter(context, userId);
            }
        }else if (view == mFansNum) {
            // Fans and follows open different lists but pass the same stored fan count, follow
            // count and user id.
            JumpUtil.jumpToFansList(context, 0, UserParamSharedPreference.getInstance().getFansNum(context), UserParamSharedPreference.getInstance().getCareNum(context), UserParamSharedPreference.getInstance().getUserId(context));
        } else if (view == mFollowsNum) {
            JumpUtil.jumpToFollowList(context, 0, UserParamSharedPreference.getInstance().getFansNum(context), UserParamSharedPreference.getInstance().getCareNum(context), UserParamSharedPreference.getInstance().getUserId(context));
        } else if (view == mUserLevel) {
            JumpUtil.jumpNonData(context, ModifyProfileLevel.class);
        } else if (view == mMyMsg) {
            JumpUtil.jumpNonData(context, MainIdolMsgActivity.class);
        } else if (view == mMyPublishViewBottom) {
            // Login gate. Recent play, my video, my live and collection use the same check against
            // state 1.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                JumpUtil.jump2LoginRegisterAc(context, 0, 1);
            } else {
                boolean needbindPhone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
                if (needbindPhone == false) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    JumpUtil.jumpToAllPublish(context, UserParamSharedPreference.getInstance().getUserId(context),true);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    JumpUtil.jumpToAllPublish(context, UserParamSharedPreference.getInstance().getUserId(context),true);
                }
            }
        } else if (view == mIdolCardViewBottom) {
            // Opened with the application context rather than the fragment's activity.
            JumpUtil.jump2IdolCardActivity(IdolApplication.getContext());
        } else if (view == mMyNotificationViewBottom) {
            JumpUtil.jumpNonData(context, MainIdolMsgActivity.class);
        } else if (view == mMyPushViewBottom) {
            JumpUtil.jumpToModifysettingNotify();
        } else if (view == mMyVipViewBottom) {
            // After the VIP center opens, a VIP with exactly two whole days left has the reminder
            // dot dismissed. member_remind_tip becomes false, which setUserInfoData reads to keep
            // the dot hidden; it turns true again once the day count is no longer 2. For example,
            // 2.6 days left gives 2 by integer division.
            JumpUtil.jump2VipCenter();
            int isVip = UserParamSharedPreference.getInstance().getUserIsVip(context);
            GetUserInfoResponse userInfoResponse=TabPersonalUserDataParamSharedPreference.getInstance().getUserInfoResponse(getActivity().getApplicationContext());
            if (isVip == 1 && userInfoResponse!=null) {
                long system_time = userInfoResponse.getSys_time();
                // An empty expiry string counts as 0. That gives a negative day count, so nothing
                // is dismissed.
                long vip_expire_time = !TextUtils.isEmpty(userInfoResponse.getVip_expire_time()) ? Long.parseLong(userInfoResponse.getVip_expire_time()) : 0;
                long memberExpireTime = (vip_expire_time - system_time) / 86400000;
                if (memberExpireTime == 2) {
                    SPUtils.put(getContext(), "member_remind_tip", false);
                    mMemberRemind.setVisibility(View.GONE);
                }
            }
        } else if (view == mMySupportcoinViewBottom) {
            JumpUtil.jump2WalletDetail();
        } else if (view == mSprite) {

        } else if (view == mFeedback) {
            // API 21 and above open FeedbackActivity; older versions use FeedbackMain.
            if (Build.VERSION.SDK_INT >= 21) {
                JumpUtil.jumpNonData(context, FeedbackActivity.class);
            } else {
                JumpUtil.jumpNonData(context, FeedbackMain.class);
            }
        } else if (view == mVipCenter) {
            JumpUtil.jump2VipCenter();
            int isVip = UserParamSharedPreference.getInstance().getUserIsVip(context);
            GetUserInfoResponse userInfoResponse=TabPersonalUserDataParamSharedPreference.getInstance().getUserInfoResponse(getActivity().getApplicationContext());
            if (isVip == 1 && userInfoResponse!=null) {
                long system_time = userInfoResponse.getSys_time();
                long vip_expire_time = !TextUtils.isEmpty(userInfoResponse.getVip_expire_time()) ? Long.parseLong(userInfoResponse.getVip_expire_time()) : 0;
                long memberExpireTime = (vip_expire_time - system_time) / 86400000;
                if (memberExpireTime == 2) {
                    SPUtils.put(getContext(), "member_remind_tip", false);
                    mMemberRemind.setVisibility(View.GONE);
                }
            }
        } else if (view == mPublishNum) {
            JumpUtil.jumpToAllPublish(context, UserParamSharedPreference.getInstance().getUserId(context),true);
        } else if (view == mHeadVipLayout) {
            String userId = UserParamSharedPreference.getInstance().getUserId(context);
            if (!TextUtils.isEmpty(userId)) {
                JumpUtil.jumpToPersonalCenter(context, userId);
            }
        } else if (view == mIdolLiveRelayout) {
            JumpUtil.jumpNonData(context, MainVideoFragmentActivity.class);
        } else if (view == mRecentPlayRelayout) {
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                JumpUtil.jump2LoginRegisterAc(context, 0, 1);
            } else {
                boolean needbindPhone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
                if (needbindPhone == false) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    JumpUtil.jumpNonData(context, MainFoundPlayRecord.class);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    JumpUtil.jumpNonData(context, MainFoundPlayRecord.class);
                }
            }

        } else if (view == mBookRelayout) {
            // The my-book URL comes from stored open-manu parameters; the click is then counted
            // for statistics.
            String myBookUrl = IdolOpenManuParamSharedPreference.getInstance().getMyBookUrlParam(IdolApplication.getContext());
            JumpUtil.jumpToBrowserByHttp(context,myBookUrl);
            IdolUtilstatistical.getInstance();
            IdolUtilstatistical.sensorMybook();
        } else if (view == mShoppingCartRelayout) {
            JumpUtil.jumpNonData(context, IdolTaecartActivity.class);
        } else if (view == mMyOrderRelayout) {
            JumpUtil.jumpNonData(context, IdolTaeorderActivity.class);
        } else if (view == mMyVideoLayout) {
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                JumpUtil.jump2LoginRegisterAc(context, 0, 1);
            } else {
                boolean needbindPhone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
                if (needbindPhone == false) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    JumpUtil.jumpNonData(context, MyVideoActivity.class);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    JumpUtil.jumpNonData(context, MyVideoActivity.class);
                }
            }
        } else if (view == mMyLiveLayout) {
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                JumpUtil.jump2LoginRegisterAc(context, 0, 1);
            } else {
                boolean needbindPhone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
                if (needbindPhone == false) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    // The intent is started from the application context, so it needs
                    // FLAG_ACTIVITY_NEW_TASK, as Android requires when starting an activity from
                    // outside an activity.
                    Intent intent = new Intent();
                    intent.setClass(context, UserLiveNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 100747);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    Intent intent = new Intent();
                    intent.setClass(context, UserLiveNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 100747);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        } else if (view == mRlDownload) {
            JumpUtil.jumpNonData(context, MyDownloadActivity.class);
        } else if (view == mRlProgramme) {
            String tvProgramUrl= "http://tv.fanapp.example/tv_app_index_v42.html";
            JumpUtil.jumpToBrower(tvProgramUrl);
        } else if (view == mRlDownloadGame) {
            JumpUtil.jumpNonData(context, MyGameActivity.class);
        } else if (view == mRlWallet) {
            JumpUtil.jump2WalletDetail();
        } else if (view == mTvViprebuy) {
            IdolUtilstatistical.initUpUserVipMainHomepagepersonalRenewClick();
            JumpUtil.jumpToVipPayAc();
        } else if (view == mRlGetpendant) {
            JumpUtil.jumpNonData(context, MainFoundPendant.class);
        } else if (view == mLlsetting) {
            JumpUtil.jumpToModifysetting(10074);
        } else if (view == mRlIdol) {
            JumpUtil.jumpNonData(getContext(), MyFollowIdolActivity.class);
        } else if (view == mRlSubscribe) {
            JumpUtil.jumpNonData(context, MySubscribeActivity.class);
        } else if (view == mRlguardian) {
            JumpUtil.jump2SupportIdols(UserParamSharedPreference.getInstance().getUserId(context));
        }else if (view == mRlWxmall) {
            // Uses the URI stored from the server when present, and a built-in URI otherwise.
            // ProtocolJumpImpl resolves it against the activity currently in front.
            String myWxOrderParam = IdolOpenManuParamSharedPreference.getInstance().getMyWxOrderParam(IdolApplication.getContext());
            Logs.i("myWxOrder ==" + myWxOrderParam);
            if (myWxOrderParam != null && !TextUtils.isEmpty(myWxOrderParam)) {
                Logs.i("myWxOrder !=null");
            } else {
                myWxOrderParam = "idolapp://fanapp.example/start?action=miniprogram&originid=YOUR_MINIPROGRAM_ORIGIN_ID&path=%2fpages%2fusercenter%2fdashboard%2findex";
            }
            Uri uri = Uri.parse(myWxOrderParam);
            Activity scannedActivity = IdolApplication.getInstance().getCurrentActivity();
            ProtocolJumpImpl.getInstance().JumpUri(scannedActivity, uri, 0);
        } else if (view == mMadePhoneCase) {
            String url = "http://data.fanapp.example/api_san_denglu.php?action=auth_login&appid=YOUR_APP_ID&callback=https://h5.partner.example/portal/131";
            JumpUtil.jumpToBrowserByHttp(getActivity(), url);
        }  else if (view == mCustomAdLayout) {
            // A missing ad or ad URL makes the tap do nothing.
            if (customAdDetail != null && customAdDetail.getUrl() != null) {
                JumpUtil.jumpToBrowserByHttp(getActivity(), customAdDetail.getUrl());
            }
        }  else if (view == mRlWxSheQu) {
            JumpUtil.jump2Blank(getActivity(), 1);
        }else if (view == mRlGuardianStar) {
            // Without a stored present star, the rank list opens with id 0 and an empty name.
            int starid = 0;
            String starname = "";
            StarInfoListItem starInfoListItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(IdolApplication.getContext());
            if (starInfoListItem != null) {
                starid = starInfoListItem.getSid();
                starname = starInfoListItem.getName();
            }
            JumpUtil.jump2StarRankListActivity(starid,starname,-1,1);
        } else if (view == mRlFansrank) {
            JumpUtil.jumpIdolFanRankMain();
        } else if (view == mRlidolActivity) {
            JumpUtil.jumpIdolActivityMore();
        } else if (view == mMyCoupons) {
            JumpUtil.jumpToMyCouponByHttp(context);
        } else if (view == mRlExchange) {
            JumpUtil.jump2Exchange();
        } else if (view == mTeenModel) {
            // Logged-out users go to login instead. The static jumpTeenModelActivity flag is
            // already true when the browser screen starts.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                IdolUtil.jumpTouserLogin();
            } else {
                TeenModelParam.jumpTeenModelActivity = true;
                String teenModelUrl = TeenModelParam.getInstance().getTeenModelUrl(getActivity());
                JumpUtil.jumpToBrowserByHttp(context, teenModelUrl);
            }
        } else if (view == mRlCollection) {
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                JumpUtil.jump2LoginRegisterAc(context, 0, 1);
            } else {
                JumpUtil.jumpNonData(context, UserEnshrineNewActivity.class);
            }
        }else if (view == mTvLogin) {
             // The second argument is 0 for the login text and the phone icon and 1 for the
             // register text; the third is 1 in every call here.
             JumpUtil.jump2LoginRegisterAc(context,0,1);
        }else if (view == mTvRegist) {
            JumpUtil.jump2LoginRegisterAc(context,1,1);
        }else if (view == mIvloginMobile) {
            JumpUtil.jump2LoginRegisterAc(context,0,1);
        }else if (view == mIvloginWechat) {
            // currentPlat must be set before startThirdPartyLogin, because every later step reads
            // it. WeChat passes true and shows no toast at this point; Weibo and QQ show the
            // loading toast at once and pass false.
            currentPlat=Wechat.NAME;
            startThirdPartyLogin(true);
        }else if (view == mIvloginSina) {
            showLoading();
            currentPlat=SinaWeibo.NAME;
            startThirdPartyLogin(false);
        }else if (view == mIvloginQq) {
            showLoading();
            currentPlat=QQ.NAME;
            startThirdPartyLogin(false);
        } else if (view == mRlMySupports) {
            JumpUtil.jump2SupportIdols(UserParamSharedPreference.getInstance().getUserId(context));
        } else if (view == mIvSearch) {
            // Opens search with source value 6 and no preset query.
            JumpUtil.jumpToSearchAc(context, 0, null, 6);
        }
    }

    /**
     * Hands the platform flow to LoginManager and reacts to its callbacks. A failure records the
     * reason and ends in delFail. Binding or a login limit cancels the toast, and the limit also
     * shows the dialog for the stored user id. Success reports loginResult 0 and starts the follow
     * upload, which leads into the rest of the chain.
     */
    private void startThirdPartyLogin( boolean isNoDelLoginInfo) {
        LoginManager.getInstance().delThirdPartyLogin(isNoDelLoginInfo, getActivity(), currentPlat,new LoginManager.LoginCallback() {
            @Override
            public void loginFail(String msg ,int loginFaillReason) {
                // Copied to the field before delFail, because delFail sends whatever
                // loginFailReason holds.
                loginFailReason=loginFaillReason;
                delFail(msg);
            }

            // Binding continues elsewhere, so only the loading toast is dismissed here.
            @Override
            public void goBind() {
                if(loadingToast!=null){
                    loadingToast.cancel();
                }

            }

            // LoginManager asks for the toast once it starts the server login; this can replace a
            // toast the button already showed.
            @Override
            public void startLogin() {
                showLoading();
            }

            // The dialog is bound to the stored user id, which the login may already have written.
            @Override
            public void showLoginLimit() {
                mainRegisterLoginLimitDialog = new MainRegisterLoginLimitDialog.Builder(getActivity())
                        .create();
                mainRegisterLoginLimitDialog.setUserId(UserParamSharedPreference.getInstance().getUserId(context));
                mainRegisterLoginLimitDialog.show();
                if(loadingToast!=null){
                    loadingToast.cancel();
                }
            }

            // The follow upload set off here leads through getUserFolowIdolDataFinish to the
            // open-manu, unread and broadcast steps.
            @Override
            public void loginDone() {
                if(loadingToast!=null){
                    loadingToast.cancel();
                }
                //发送神策调试
                loginResult=0;
                loginSensorsPost();
                //登录完成后，开始将之前关注的列表发送到服务器
                startSetUserFollowToServerTask();

            }
        });
    }
    /**
     * Shows a non-cancelling "logging in" toast and keeps it in loadingToast so later steps can
     * dismiss it.
     */
    private void showLoading() {
        loadingToast=CustomToast.makeText(getContext(),"正在登录",0, 1);
        loadingToast.showLoading(false);
    }

    /**
     * 微信登录
     * */
    public void wechatLogin(){
        // Fails at once through delFail when the WeChat app isn't installed. Otherwise it
        // registers a listener and sends an auth request with user-info scope. The listener stores
        // the returned access token and open id, each only if non-empty so older values survive,
        // then calls startLogin4ThirdParty, whose WeChat branch reads them.
        Logs.i("wechatLogin");
        if(!IdolApplication.mWxApi.isWXAppInstalled()){
            delFail("您还未安装微信客户端");
            return;
        }
        WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
            @Override
            public void getWechatMessage(WeChatMessage message) {
                Logs.i("getWechatMessage："+message);
                // Empty values are skipped, so the login request then uses whatever token or open
                // id was stored before.
                String access_token= message.getAccess_token();
                String open_id=message.getOpenid();
                if(!TextUtils.isEmpty(access_token)) {
                    SharePlatformWeChatParam.getInstance().setAccesstoken(context, access_token);
                }
                if(!TextUtils.isEmpty(open_id)) {
                    SharePlatformWeChatParam.getInstance().setOpenId(context, open_id);
                }
                showLoading();
                startLogin4ThirdParty();
            }

            // Denied and errored authorizations both go through delWechatFail, which picks the
            // message and records reason 2.
            @Override
            public void wxErrAuthDenied(String msg) {
                Logs.i("微信授权拒绝wxErrAuthDenied："+"");
                delWechatFail(msg);
            }

            // A cancelled authorization shows a toast and dismisses the loading toast, but sends
            // no failure report.
            @Override
            public void wxErrUserCancel(String msg) {
                Logs.i("微信授权取消："+"");
                UIHelper.ToastMessage(context,getResources().getString(R.string.wechat_auth_cancel));
                loadingToast.cancel();
            }

            @Override
            public void wxErrAuthError(String msg) {
                Logs.i("wxErrAuthError："+msg);
                delWechatFail(msg);
            }
        });
        // The listener is set before sendReq, so it is in place when the auth response comes back.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "idol_wx_login";
        IdolApplication.mWxApi.sendReq(req);
    }
    /**
     * 三方登陆-第一步，授权和注销，拿到unicode
     */
    private void delThirdPartyLogin(){
        // Authorization step for the platform named in currentPlat, fetched through ShareSDK.
        // Without a network it fails at once. Any authorization that is still valid is removed, so
        // the user must authorize again. Errors record reason 2, cancels show a message, and on
        // completion the token is stored by setPlatformInfo and the server login runs on the UI
        // thread.
        Logs.i("delThirdPartyLogin");
        if(IdolUtil.checkNet(context)){
            //初始化ID
            IdolUtil.initMobSDK();
            // initMobSDK runs first so getPlatform returns a configured platform for currentPlat.
            Platform platform = ShareSDK.getPlatform(currentPlat);
           //取消当前帐号授权
            if(platform.isAuthValid()) {
                Logs.i( currentPlat + "已授权，删除授权==");
                // Drops the cached authorization so authorize() below always asks the user again.
                platform.removeAccount(true);
            }
            // False selects the web authorization flow, as the inline note says.
            platform.SSOSetting(false); //true-客户端授权/false-网页授权
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwablt) {
                    Logs.i( "授权失败：" + throwablt.toString());
                    loginFailReason = 2;
                    delFail(getResources().getString(R.string.auth_error));
                }
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
                    Logs.i( "授权完成 onComplete " + action);
                    //获取三方平台信息
                    setPlatformInfo(platform);
                    // setPlatformInfo runs inside the callback; only the server login is moved
                    // onto the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            //登录
                            startLogin4ThirdParty();
                        }
                    });
                }
                @Override
                public void onCancel(Platform platform, int action) {
                    Logs.i( "授权取消 onCancel ");
                    delFail(getResources().getString(R.string.auth_cancel));
                }
            });
            // Starts the flow; the result arrives in the listener set above.
            platform.authorize();
        }else{
            delFail(getResources().getString(R.string.idol_init_network_error_msg));
        }
    }
    /**
     * Copies the token, user id and name from the platform's DB into the Weibo or QQ preferences.
     * Empty values are skipped so earlier stored values stay. For QQ the user id is stored as the
     * open id. Any other platform stores nothing.
     */
    private void setPlatformInfo(Platform platform){
        Logs.i( "setPlatformInfo");
        PlatformDb platDB = platform.getDb();//获取数平台数据DB
        //通过DB获取各种数据
        String token = platDB.getToken();
        platDB.getTokenSecret();
        platDB.getExpiresIn();
        platDB.getExpiresTime();
        platDB.getUserGender();
        platDB.getUserIcon();
        String uicid = platDB.getUserId();
        String name= platDB.getUserName();
        // The check is case-insensitive and null-safe, so an unset currentPlat falls through
        // without storing.
        if(currentPlat!= null&&currentPlat.equalsIgnoreCase(SinaWeibo.NAME)){
            if(!TextUtils.isEmpty(token)) {
                SharePlatformWeiboParam.getInstance().setAccesstoken(context, token);
            }
            if(!TextUtils.isEmpty(uicid)) {
                SharePlatformWeiboParam.getInstance().setUid(context, uicid);
            }
            if(!TextUtils.isEmpty(name)) {
                SharePlatformWeiboParam.getInstance().setScreenname(context, name);
            }
        }else if(currentPlat!= null&&currentPlat.equalsIgnoreCase(QQ.NAME)) {
            if(!TextUtils.isEmpty(token)) {
                SharePlatformQQParam.getInstance().setAccesstoken(context, token);
            }
            if(!TextUtils.isEmpty(uicid)) {
                SharePlatformQQParam.getInstance().setOpenId(context, uicid);
            }
            if(!TextUtils.isEmpty(name)) {
                SharePlatformQQParam.getInstance().setScreenname(context, name);
            }
        }
    }
    /**
     * 第三方登录-第二步，拿到ID和token去服务器登录
     */
    private void startLogin4ThirdParty() {
        // Builds the form parameters and login URL from currentPlat. Weibo sends only its token;
        // QQ sends its open id and token as openid and openkey; WeChat sends open id and
        // access_token. An unmatched or null platform leaves url null, so nothing is sent.
        Logs.i( "startLogin4ThirdParty");
        Map<String, Object> params = new HashMap<String, Object>();
        String url=null;
        if(currentPlat!= null&&currentPlat.equalsIgnoreCase(SinaWeibo.NAME)){
            params.put("token", SharePlatformWeiboParam.getInstance().getAccesstoken(context));
            url="https://user.fanapp.example/login.php?action=login_sina";
        } else if(currentPlat!= null&&currentPlat.equalsIgnoreCase(QQ.NAME)) {
            params.put("openid", SharePlatformQQParam.getInstance().getOpenId(context));
            params.put("openkey", SharePlatformQQParam.getInstance().getAccesstoken(context));
            url = "https://user.fanapp.example/login.php?action=login_qq";
        } else if(currentPlat!= null&&currentPlat.equalsIgnoreCase(Wechat.NAME)) {
            params.put("openid", SharePlatformWeChatParam.getInstance().getOpenId(context));
            params.put("access_token", SharePlatformWeChatParam.getInstance().getAccesstoken(context));
            url = "https://user.fanapp.example/login.php?action=login_weixin";
        }
        // With url null no request is made, so no later step runs for this attempt.
        if(url!=null){
            Retrofit retrofit = RetrofitUtil.getRetrofit();
            ApiService apiService = retrofit.create(ApiService.class);
            Observable observable = apiService.userLogin4ThirdParty(url,params);
            IdolHttpRequest.getInstance();
            // Response callbacks go through IdolHttpRequest.setSubscribe; a network error ends in
            // delFail with a generic message.
            IdolHttpRequest.setSubscribe(observable, new Observer<UserLoginResponse>() {
                @Override
                public void onCompleted() {    }
                @Override
                public void onError(Throwable e) {
                    Logs.i( "第三方登录 onError: " + e.toString());
                    delFail("登录失败");
                }
                // Error 10131 gets its own message. Otherwise a response without _id is a failure,
                // and its error code is appended to the toast text. Only a response carrying an id
                // goes on to delLoginResponse.
                @Override
                public void onNext(UserLoginResponse userLoginResponse) {
                    if(userLoginResponse.getError_code() == 10131){        //验证码错误
                        delFail("验证码错误");
                    }else{
                        if(TextUtils.isEmpty(userLoginResponse.get_id())){
                            delFail("验证失败 "+userLoginResponse.getError_code());
                        }
                        else{
                            delLoginResponse(userLoginResponse);
                        }
                    }
                }
            });
        }
    }
    /**
     * Common failure end point. It shows the message, cancels the toast if there is one, and
     * reports loginResult 1 with the current loginFailReason. Callers that want a specific reason
     * must set it before calling.
     */
    private void delFail(String succbox){
        UIHelper.ToastMessage(context, succbox);
        if(loadingToast!=null){
            loadingToast.cancel();
        }
        loginResult =1;
        loginSensorsPost();
    }
    /**
     * Stores the logged-in account and starts the follow-up chain. A null response skips the
     * account work, but teen-mode setup and the rank refresh broadcast at the end still run.
     */
    private void delLoginResponse(UserLoginResponse response){
        if(response !=null) {
            //先保存之前用户未登录时候的按钮开关状态
            boolean dongtaiSwitchState = IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(IdolApplication.getContext());
            String userSubscribeListUnLogin = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListUnLogin(IdolApplication.getContext());
            String tempUserSubscribeListUnLogin = userSubscribeListUnLogin;

            //设置之前将未登录前订阅修改的接口清空
            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(IdolApplication.getContext(), "");

            String _id = response.get_id();
            String username = response.getUsername();
            String nickName = response.getNickname();
            ImgItem imgItem = response.getImage();
            int isfirst = response.getIsfirst();
            int fromOpen = response.getFromopen();
            String sina_uid = response.getSina_uid();
            String qq_openid = response.getQq_openid();
            int blacklist=response.getBlacklist();
            int verify=response.getVerify();
            int is_vip=response.getIs_vip();
            int is_fc=response.getIs_fc();
            String vip_expire_time=response.getVip_expire_time();
            String vip_expire_time_str=response.getVip_expire_time_str();
            String fc_expire_time=response.getFc_expire_time();
            String fc_expire_time_str=response.getFc_expire_time_str();
            int abnormal=response.getAbnormal();
            int starid=response.getStar_id();
            String phoneNum=response.getPhone();
            Logs.i( "delLoginResponse onNext:" + response.toString());

            UserParamSharedPreference.getInstance().reset(context);//如果顶号，把原来token 清除
            UserParamSharedPreference.getInstance().setUserId(context, _id);
            UserParamSharedPreference.getInstance().setUserName(context,  username);
            UserParamSharedPreference.getInstance().setNickName(context,  nickName);
            UserParamSharedPreference.getInstance().setIsFirst(context,  isfirst);
            UserParamSharedPreference.getInstance().setFromOpen(context,  fromOpen);
            UserParamSharedPreference.getInstance().setsinaUid(context,  sina_uid);
            UserParamSharedPreference.getInstance().setqqOpenid(context,  qq_openid);
            UserParamSharedPreference.getInstance().setUserinBlackList(context,  blacklist);
            UserParamSharedPreference.getInstance().setVerify(context,  verify);
            UserParamSharedPreference.getInstance().setUserIsVip(context,  is_vip);
            UserParamSharedPreference.getInstance().setUserIsFc(context,  is_fc);
            UserParamSharedPreference.getInstance().setUserVipExpireTime(context,  vip_expire_time);
            UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context,  vip_expire_time_str);
            UserParamSharedPreference.getInstance().setUserFcExpireTime(context,  fc_expire_time);
            UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context,  fc_expire_time_str);
            // The entry star id goes to a separate preference holder, so it is set explicitly
            // after reset.
            UserEnterParamSharedPreference.getInstance().setEnterstarid(context,starid);
            UserParamSharedPreference.getInstance().setUserPhoneNum(context,phoneNum);
            IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(IdolApplication.getContext(), dongtaiSwitchState);
            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(IdolApplication.getContext(), tempUserSubscribeListUnLogin);

            // Re-arms the two-day VIP reminder for the newly logged-in account.
            SPUtils.put(getContext(), "member_remind_tip", true);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse == [ 登录成功 ]>>>>");
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse userId==>>>>" + _id);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse userName==>>>>" + username);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse nickName ==>>>>" + nickName);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse imgItem ==>>>>" + imgItem);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse isfirst ==>>>>" + isfirst);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse fromOpen ==>>>>" + fromOpen);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse sina_uid ==>>>>" + sina_uid);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse qq_openid ==>>>>" + qq_openid);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse blacklist ==>>>>" + blacklist);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse verify ==>>>>" + verify);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse is_vip ==>>>>" + is_vip);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse is_fc ==>>>>" + is_fc);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse vip_expire_time ==>>>>" + vip_expire_time);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse vip_expire_time_str ==>>>>" + vip_expire_time_str);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse fc_expire_time ==>>>>" + fc_expire_time);
            Logger.LOG(TAG, ">>>>>>>>UserLoginResponse fc_expire_time_str ==>>>>" + fc_expire_time_str);
            Logger.LOG(TAG, ">>>>>>>>++++++++++++UserLoginResponse abnormal ==" + abnormal);
            Logger.LOG(TAG, ">>>>>>>>++++++++++++UserLoginResponse star_id ==" + starid);

            // Avatar URLs are written only when the response has an image. Otherwise they keep
            // whatever reset left.
            if (imgItem != null) {
                String origin_pic = imgItem.getOrigin_pic();
                String middle_pic = imgItem.getMiddle_pic();
                String thumbnail_pic = imgItem.getThumbnail_pic();
                UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context,  origin_pic);
                UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context,  middle_pic);
                UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context,  thumbnail_pic);
            }
            //判断异常登录
            if(abnormal==1){
                // An abnormal login whose limit flag is set for this id stops here with the limit
                // dialog: no subscription merge and no follow sync. If the flag isn't set, it
                // follows the same path as a normal login.
                if(UserParamSharedPreference.getInstance().getLimitFlag(IdolApplication.getContext(),_id)){
                    mainRegisterLoginLimitDialog = new MainRegisterLoginLimitDialog.Builder(getActivity())
                            .create();
                    mainRegisterLoginLimitDialog.setUserId(UserParamSharedPreference.getInstance().getUserId(context));
                    mainRegisterLoginLimitDialog.show();
                    loadingToast.cancel();
                }else{
                    mergeSubcribeList(); //登录后，给后台发送要订阅的明星列表
                    //开始同步游客和用户登录的关注列表
                    startInitTouristsmerge(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext()));
                }
            }else{
                mergeSubcribeList();
                //开始同步游客和用户登录的关注列表
                startInitTouristsmerge(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext()));
            }
            //登录完成后，登录腾讯通讯
            GroupMemberKit.getInstance().initTUIMsg(context,null);
        }
        // These two run even when the response is null.
        TeenModelParam.getInstance().initTeenModelMessage(getActivity(),null);
        IdolUtil.sendBroadcast("rank_list_data_refresh");
    }

    /**
     * Sends the logged-out subscription list, or an empty string when there is none. close is 0
     * when the feed switch is on and 1 when it's off; mod is always 1. For example, with the
     * switch off and a stored list L, the call is startSetUserSubscribeList(L, 1, 1).
     */
    private void mergeSubcribeList() {
        String subscribeListUnLogin = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListUnLogin(context);
        if (!TextUtils.isEmpty(subscribeListUnLogin)) {
            Logger.LOG(TAG, "subscribeListUnLogin =" + subscribeListUnLogin);
            if (IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context)) {
                startSetUserSubscribeList(subscribeListUnLogin, 0, 1);
            } else {
                startSetUserSubscribeList(subscribeListUnLogin, 1, 1);
            }
        } else {
            if (IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context)) {
                startSetUserSubscribeList("", 0, 1);
            } else {
                startSetUserSubscribeList("", 1, 1);
            }
        }
    }
    /**
     * Sends the request from a new background thread. A non-null reply marks the list as synced
     * and sets the feed switch from close (1 turns it off, 0 turns it on). A null reply marks it
     * unsynced, and in both cases the logged-out list is cleared.
     */
    private void startSetUserSubscribeList(final String subscribeListUnLogin, final int close, final int mod) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                SetUserSubscribeListRequest setUserSubscribeListRequest = new SetUserSubscribeListRequest.Builder(subscribeListUnLogin, close, mod).create();
                RestHttpUtil.getInstance(context).request(setUserSubscribeListRequest, new ResponseListener<SetUserSubscribeListResponse>() {
                    @Override
                    public void onComplete(SetUserSubscribeListResponse response) {
                        if (response != null) {
                            Logger.LOG(TAG, "设置订阅列表 response：" + response.toString() + "||close = " + close);
                            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, true);

                            if (close == 1) {
                                IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(context, false);
                            } else {
                                IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(context, true);
                            }
                        } else {
                            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);
                        }

                        UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(context, "");
                    }

                    @Override
                    public void onRestException(RestException error) {
                        // Any error except 10115 marks the list unsynced and clears it. 10115
                        // instead sends USER_UN_LOGIN and keeps the list stored.
                        if (error.getCode() != 10115) {
                            Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + error.toString());
                            Logger.LOG(TAG, "设置订阅列表异常：" + error.toString());
                            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);
                            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(context, "");
                        } else {
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            mHandler.sendEmptyMessage(USER_UN_LOGIN);
                        }
                    }
                });
            }
        }.start();
    }
    //同步游客和用户登录的关注列表
    public void startInitTouristsmerge(final String _id, final String touristsuserId) {
        // Asks the server to combine the tourist account's follows, using the tourist access
        // token. It moves on to startInitTouristsclear on the UI thread whether the call succeeds
        // or fails; only a null success response, or having no network, stops the chain. _id and
        // touristsuserId are just passed along and logged.
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsmerge >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsmerge _id>>>>>>" + _id);
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsmerge touristsuserId>>>>>>" + touristsuserId);
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            String userid = UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext());
            String useraccessToken = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());
            TouristsUsercombineAllFollowRequest tourUsercombineRequest = new TouristsUsercombineAllFollowRequest.Builder(useraccessToken).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(tourUsercombineRequest, new ResponseListener<TouristsUsercombineAllFollowResponse>() {
                @Override
                public void onComplete(TouristsUsercombineAllFollowResponse response) {
                    // getActivity() is used to reach the UI thread, so the fragment must still be
                    // attached when the reply arrives.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++TouristsUsercombineAllFollowResponse != null &&" + response.toString());
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startInitTouristsclear(0, _id, touristsuserId);
                            }
                        });
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startInitTouristsclear(0, _id, touristsuserId);
                        }
                    });
                }
            });
        }
    }

    //清空游客的关注列表
    public void startInitTouristsclear(final int touristsLogin, final String _id, final String touristsUserId) {
        // Clears the tourist follows with the same token, then continues to startGetUserFollow on
        // the UI thread on success or error. A null response or no network ends the chain.
        // touristsLogin is only logged.
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsclear >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsclear touristslogin==" + touristsLogin);
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsclear _id==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++startInitTouristsclear touristsuserId==" + touristsUserId);
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            String userid = UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext());
            String useraccessToken = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());
            // Uses the tourist access token, as the merge did, so the clear applies to the account
            // that was just merged.
            TouristsUserclearAllFollowRequest tourUserclearRequest = new TouristsUserclearAllFollowRequest.Builder(useraccessToken).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(tourUserclearRequest, new ResponseListener<TouristsUserclearAllFollowResponse>() {
                @Override
                public void onComplete(TouristsUserclearAllFollowResponse response) {
                    if (response != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startGetUserFollow();
                            }
                        });
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + error.toString());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startGetUserFollow();
                        }
                    });
                }
            });
        }
    }

    /*************************下面是获取关注列表和同步服务器关注颗逻辑******************************************************/
    /** 获取关注列表*/
    private void startGetUserFollow() {
        // Merges the stored local follows with the server list. Local entries keep their order and
        // server-only entries are added after them, matched with List.contains, which uses
        // UserFollow.equals. For example, local [A, B] and server [B, C] give merged [A, B, C] and
        // a server list of [B, C]. An error or null response fails the login with reason 5.
        Logs.i("先获取本地的关注列表，再网络获取关注列表，merge，保持本地的关注列表在前顺序不改变");
        //先放本地的关注列表
        if(tempUserFollowArrList!=null&&tempUserFollowArrList.size()>0){
            tempUserFollowArrList.clear();
        }
        // Replaced rather than added to: the list is read again from preferences.
        tempUserFollowArrList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
        String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        String userId=UserParamSharedPreference.getInstance().getUserId(context);
        // The first path argument is the id's last two characters; an id ending in "67" gives
        // "67".
        String userStr = userId.substring(userId.length() - 2, userId.length());
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable observable = apiService.getMyFollowStarList(userStr,userId);
        IdolHttpRequest.setSubscribe(observable, new Observer<GetUserFollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取关注列表失败：" + e.toString());
                loginFailReason=5;
                delFail("登录失败");
            }

            @Override
            public void onNext(GetUserFollowResponse getUserFollowResponse) {
                if (getUserFollowResponse != null) {
                    Logs.i("获取关注列表："+ getUserFollowResponse.toString());
                    UserFollow[] userFollowList = getUserFollowResponse.list;
                    if(userFollowList!=null&&userFollowList.length>0){
                        for(int i=0;i<userFollowList.length;i++){
                            userFollowList[i].getStarinfo();
                        }
                    }
                    if(serverUserFollowArrList!=null&&!serverUserFollowArrList.isEmpty()){
                        serverUserFollowArrList.clear();
                    }
                    // Built fresh each time, so earlier merges don't carry over.
                    ArrayList<UserFollow> mergeuserFollowList = new ArrayList<UserFollow>();
                    //保持本地的顺序不变，新加的显示在后面
                    if(tempUserFollowArrList!=null&&tempUserFollowArrList.size()>0) {
                        for (int y = 0; y < tempUserFollowArrList.size(); y++) {
                            mergeuserFollowList.add(tempUserFollowArrList.get(y));
                        }
                    }
                    if(mergeuserFollowList.size()>0){
                        for(int j=0;j<mergeuserFollowList.size();j++){
                            mergeuserFollowList.get(j).getStarinfo();
                        }
                    }
                    // The loop condition rechecks for null, so a response with no list adds
                    // nothing and the merge equals the local list.
                    for(int k=0;userFollowList!=null&&k<userFollowList.length;k++){
                        serverUserFollowArrList.add(userFollowList[k]);
                        if(!mergeuserFollowList.contains(userFollowList[k])){
                            mergeuserFollowList.add(userFollowList[k]);
                        }
                    }

                    if(serverUserFollowArrList!=null&&serverUserFollowArrList.size()>0){
                        for(int m=0;m<serverUserFollowArrList.size();m++){
                            serverUserFollowArrList.get(m).getStarinfo();
                        }
                    }
                    //保存
                    if(mergeuserFollowList.size()>0) {
                        // An empty merge is not saved, so the stored list is never overwritten
                        // with an empty one.
                        UserFollowParamSharedPreference.getInstance().setUserFollow(context, mergeuserFollowList);
                    }
                    if(mergeuserFollowList.size()>0) {
                        // Seeds the home-page dot cache from the same merged list.
                        HomePageDotCache.initsetStarDotResponseCache(mergeuserFollowList);
                    }
                    // Runs after serverUserFollowArrList is filled, so the next step can tell
                    // which local follows are missing on the server.
                    startSetUserFollowToServerTask();
                } else {
                    loginFailReason=5;
                    delFail("登录失败");
                }
            }
        });
    }
    /**
     * Turns the local follows missing from serverUserFollowArrList into "id_platform" items joined
     * by commas, using sid for idolstar, insid for ins and weibo_id for weibo. For example, sid 12
     * on idolstar and weibo id 88 give "12_idolstar,88_weibo" once the trailing comma is removed.
     * With no items it resets the guard and finishes at once; otherwise it finishes after 3
     * seconds without resetting it.
     */
    private void startSetUserFollowToServerTask() {
        Logger.LOG(TAG, "----------startSetUserFollowToServerTask---------");
        if(tempUserFollowArrList!=null&&!tempUserFollowArrList.isEmpty()) {
            StringBuffer buffer = new StringBuffer(); //构造字符串参数
            //tempUserFollowArrList是登录前本地的关注列表
            for (int i = 0; i < tempUserFollowArrList.size(); i++) {  //对结果进行过滤
                // Null entries and follows already on the server are skipped.
                if (tempUserFollowArrList.get(i) != null && !serverUserFollowArrList.contains(tempUserFollowArrList.get(i))) {//对结果进行过滤
                    StarInfoListItem star = tempUserFollowArrList.get(i).getStarinfo();
                    if (star != null) {
                        // Stars on any other platform add nothing to the string.
                        if (star.getPlatform().equals("idolstar")) {
                            buffer.append(star.getSid()).append("_").append("idolstar").append(",");
                        } else if (star.getPlatform().equals("ins")) {
                            buffer.append(star.getInsid()).append("_").append("ins").append(",");
                        } else if (star.getPlatform().equals("weibo")) {
                            buffer.append(star.getWeibo_id()).append("_").append("weibo").append(",");
                        }
                    }
                }
            }
            if (buffer.length() == 0) {//说明没有关注用户
                Logger.LOG( TAG,"----------startSetUserFollowToServerTask no follow idol need to upload to server---------" );
                hasUserFolowIdol=false;
                getUserFolowIdolDataFinish();
            }else{
                buffer.deleteCharAt(buffer.length() - 1); //删除最后的,
                Logger.LOG(TAG, "----------startSetUserFollowToServerTask 构造starid字符串参数："+buffer.toString() );

                // The delayed call does nothing if the guard was already set true in this login.
                mRlroot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.LOG(TAG, ">>>>++++++mRlroot.postDelayed>>>>");
                        Logger.LOG(TAG, ">>>>++++++mRlroot.postDelayedhasUserFolowIdol==>>>>" + hasUserFolowIdol);
                        getUserFolowIdolDataFinish();
                    }
                }, 3 * 1000);
            }

        }else{//本地没有关注列表
            Logger.LOG(TAG,"----------startSetUserFollowToServerTask no local followlist,no need upload to server---------" );
            hasUserFolowIdol=false;
            getUserFolowIdolDataFinish();
        }
    }

    /**
     * Runs once per login, guarded by hasUserFolowIdol. It sets the login type and loads the
     * latest full-screen poster into the image cache. Then it resets hasJump, starts the open-manu
     * request and sets a 5-second fallback. Whichever of the response and the fallback comes first
     * calls startInitOpenManuIdolsubscribeDataTask(true).
     */
    private void getUserFolowIdolDataFinish() {
        if(hasUserFolowIdol==false){
            hasUserFolowIdol=true;
            //设置登录方式
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10048);

            // The poster is decoded only when it isn't cached already and the path is neither
            // null, empty nor the text "null".
            String fullPosterLocalPath=FullPosterParam.getInstance(context).getFullPosterLocalPathLatest();
            Logger.LOG(TAG, ">>>>>>++++++fullPosterPath ==" + fullPosterLocalPath);
            //第一步，看看内存中有没有缓存
            if(IdolApplication.getImageLoader().contains(fullPosterLocalPath)) {
                Logger.LOG(TAG, ">>>>++++++缓存中存在fullPosterPath封面图>>>>");
            }
            else if (fullPosterLocalPath!=null&&!fullPosterLocalPath.equalsIgnoreCase("")&&!fullPosterLocalPath.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>++++++封面全屏图路径 fullPosterPath == "+fullPosterLocalPath);
                Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(
                        fullPosterLocalPath,
                        -1, 1280 * 720);
                IdolApplication.getImageLoader().put(fullPosterLocalPath, bitmap);
            }else{
                Logger.LOG(TAG, ">>>>++++++封面全屏图路径 fullPosterPath == null>>>>");
            }
            // Reset before the request starts, so a stale true from an earlier pass can't stop
            // this one.
            hasJump = false;
            startInitOpenManuDataTask();

            //如果没有回调，5s后也继续执行
            mRlroot.postDelayed(new Runnable() {
                // Fallback: if the open-manu reply never finishes the chain (an error other than
                // 10115, or the session_role 0 early return), the login still completes here.
                @Override
                public void run() { //没有回调的话也继续执行
                    Logger.LOG(TAG, ">>>>++++++mRlroot.postDelayed>>>>");
                    Logger.LOG(TAG, ">>>>++++++mRlroot.postDelayedhasJump==>>>>" + hasJump);

                    if (hasJump == false) {
                        hasJump = true;
                        startInitOpenManuIdolsubscribeDataTask(true);
                    }
                }
            }, 5 * 1000);
        }
    }

    /**
     * Builds and stores the static query suffix, then requests the open-manu data with channel,
     * device id and MAC. The response decides whether the login chain continues now or waits for
     * the fallback.
     */
    public void startInitOpenManuDataTask() {
        Logger.LOG(TAG, ">>>>++++++startInitOpenManuDataTask>>>>>>>>>>>>>");
        String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
        String subscriberId = IdolUtil.getIMSI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
        Logger.LOG(TAG, ">>>>>++++++imei ==" + deviceId);
        Logger.LOG(TAG, ">>>>>++++++imsi ==" + subscriberId);
        Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

        // Coordinates are added only when positive. Latitude 31.23 and longitude 121.47 add
        // "&lat=31.23&lon=121.47", while 0 or any negative value is left out.
        double latvalue = IdolUtil.getLocationLatitude();
        String latstr = null;
        if (latvalue > 0) {
            latstr = "" + latvalue;
        }
        Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
        Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);

        double lonvalue = IdolUtil.getLocationLongitude();
        String lonstr = null;
        if (lonvalue > 0) {
            lonstr = "" + lonvalue;
        }
        Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
        Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);

        String verifyToken = IdolUtil.getUniqueId();
        // The result looks like "?platform=android&channelId=C&version=V&unique_id=U", followed by
        // the optional lat and lon.
        String entryString = "?platform=" + "android" + "&channelId=" + IdolUtil.getChanelId(IdolApplication.getContext()) + "&version=" + IdolUtil.getVersionCode(IdolApplication.getContext()) + "&unique_id=" + verifyToken;
        if (latstr != null) {
            entryString = entryString + "&lat=" + latstr;
        }
        if (lonstr != null) {
            entryString = entryString + "&lon=" + lonstr;
        }

        // Stored before the request, so the suffix is saved even if the request fails.
        HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolApplication.getContext(), entryString);

        GetOpenManuRequest getOpenManuRequest = new GetOpenManuRequest.Builder(channelId, deviceId, mac).create();
        RestHttpUtil.getInstance(context).request(getOpenManuRequest, new ResponseListener<GetOpenManuResponse>() {
            @Override
            public void onComplete(GetOpenManuResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, ">>>>>=======GetOpenManuResponse ==" + response);
                    // session_role 0 with stored state 1 redraws user info and returns early,
                    // skipping delOpenManuResponse and leaving the 5-second fallback to finish.
                    // With a logged-out state it sends USER_UN_LOGIN and still goes on below.
                    if (response != null && response.session_role == 0) {
                        Logger.LOG(TAG, ">>>>++++++++++response.session_role ==" + response.session_role);
                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            mHandler.sendEmptyMessage(GET_USER_INFO_DONE);
                            return;
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            mHandler.sendEmptyMessage(USER_UN_LOGIN);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++response.session_role ==" + response.session_role);
                    }

                    // Applies the response's settings, then finishes the chain unless the fallback
                    // already did.
                    IdolUtil.delOpenManuResponse(response);
                    Logger.LOG(TAG, ">>>>++++++hasJump==" + hasJump);
                    if (hasJump == false) {
                        hasJump = true;

                        //初始化完成后可以去首页
                        startInitOpenManuIdolsubscribeDataTask(true);
                    }
                } else {
                    // A null response skips delOpenManuResponse but still finishes the chain once.
                    Logger.LOG(TAG, ">>>>++++++>>>hasJump==" + hasJump);
                    if (hasJump == false) {
                        hasJump = true;
                        //初始化完成后可以去首页
                        startInitOpenManuIdolsubscribeDataTask(true);
                    }
                }
            }

            // Errors other than 10115 are only logged; the fallback timer then continues the
            // chain.
            @Override
            public void onRestException(RestException error) {
                Logger.LOG(TAG, ">>>>======RestException error ==" + error.toString());
                if (error.getCode() == 10115) {
                    Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                    mHandler.sendEmptyMessage(USER_UN_LOGIN);
                }
            }
        });
    }

    /**
     * Only needJump true does anything. It stores login state 1, which
     * startInitIdolsubscribeUnread checks next, so the unread request always goes ahead from this
     * path.
     */
    public void startInitOpenManuIdolsubscribeDataTask(boolean needJump) {
        Logger.LOG(TAG, ">>>>++++++startInitOpenManuIdolsubscribeDataTask >>>>>>>>>>>>>");
        Logger.LOG(TAG, ">>>>++++++startInitOpenManuIdolsubscribeDataTask needJump==" + needJump);
        if (needJump) {
            UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
            startInitIdolsubscribeUnread();
        }
    }

    /**
     * The login-state check here passes whenever it is reached from
     * startInitOpenManuIdolsubscribeDataTask, since that method has just stored 1.
     */
    public void startInitIdolsubscribeUnread() {
        Logger.LOG(TAG, ">>>>++++++++++startInitIdolsubscribeUnread>>>>");
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            startInitUserIdolsubscribeUnreadDataTask();
        } else {
            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
        }
    }

    //获取用户的订阅未读消息
    public void startInitUserIdolsubscribeUnreadDataTask() {
        // Stores the subscription unread count, using 0 for a null reply, then calls
        // sendBroadCast. Errors other than 10115 also reach sendBroadCast with the count
        // unchanged. 10115 sends USER_UN_LOGIN, and the chain ends without the broadcast.
        Logger.LOG(TAG, ">>>>>>++++++startInitUserIdolsubscribeUnreadDataTask>>>>>>>>>>>>>");

        String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
        Logger.LOG(TAG, ">>>>>imei ==" + deviceId);
        Logger.LOG(TAG, ">>>>>mac ==" + mac);

        GetsubscribeUnreadRequest getIdolsubscribeUnreadRequest = new GetsubscribeUnreadRequest.Builder(channelId, deviceId, mac).create();
        RestHttpUtil.getInstance(context).request(getIdolsubscribeUnreadRequest, new ResponseListener<GetsubscribeUnreadResponse>() {
            @Override
            public void onComplete(GetsubscribeUnreadResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, ">>>>>>++++++GetsubscribeUnreadResponse != null &&" + response.toString());
                    // Saved in NotificationParam so other screens read the same count.
                    NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(IdolApplication.getContext(), response.num);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++GetsubscribeUnreadResponse == null>>>>>>");
                    NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(IdolApplication.getContext(), 0);
                }

                Logger.LOG(TAG, ">>>>++++++init_feed_subscribe_list_unread_data_done>>>>");

                sendBroadCast();
            }

            @Override
            public void onRestException(RestException error) {
                Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + error.toString());
                if (error.getCode() != 10115) {
                    sendBroadCast();
                } else {
                    Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                    mHandler.sendEmptyMessage(USER_UN_LOGIN);
                }
            }
        });
    }

    /**
     * Last step of the login chain, run on the UI thread. It broadcasts the login-state change,
     * which this fragment's own receiver also gets, reports success, and sets up analytics and
     * push for the user. It then cancels the toast, redraws the tab, opens phone binding if
     * required, and finally broadcasts login_done_tips and goes to the home page.
     */
    private void sendBroadCast() {
        getActivity().runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("idol_main_tab_login_state_change");
                IdolApplication.getContext().sendBroadcast(intent);
                //发送神策调试
                loginResult=0;
                loginSensorsPost();
                initOperation(); //设置用户登录后的神策友盟信息初始化
                loadingToast.cancel();
                // This local hides the field of the same name, so the field keeps its earlier
                // value for the scroll check in loginStateChange.
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                boolean login = userLoginState == 1;
                loginStateChange(login);

                // Binding opens on top of the already-updated tab; 1003 is passed through to the
                // binding screen.
                boolean needbindPhone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
                if (needbindPhone == false) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    JumpUtil.jump2BindPhoneAc(context,1003);
                }
                // Runs after the binding jump, so the home-page navigation follows it.
                showLoginDoneTips();
            }
        });
    }
    //设置提示语
    private void showLoginDoneTips() {
        // PersonalReceiver only logs this broadcast; other receivers may act on it.
        Intent intent = new Intent();
        intent.setAction("login_done_tips");
        IdolApplication.getContext().sendBroadcast(intent);
        // Leaves the personal tab for the home page once login is done.
        PublicMethod.goIntoHomepage(getContext());
    }
    /**
     * Maps currentPlat to the report's medium type (Weibo 3, QQ 2, WeChat 6, anything else 5) and
     * stores a matching login type. An empty or unknown platform stores 10048. It then sends one
     * login event with the first-install flag, the medium, a fixed 1, loginResult and
     * loginFailReason.
     */
    private void loginSensorsPost() {
        int isFirst= UserParamSharedPreference.getInstance().getIsFirst(context);//是否首次安装
        int medium_type=5;//2qq，3微博，6微信，其他为5
        if(TextUtils.isEmpty(currentPlat)){
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10048);
        }else if(currentPlat.equalsIgnoreCase(SinaWeibo.NAME)){
            medium_type=3;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10047);
        }else if(currentPlat.equalsIgnoreCase(QQ.NAME)){
            medium_type=2;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10041);
        }else if(currentPlat.equalsIgnoreCase(Wechat.NAME)){
            medium_type=6;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10051);
        }else{
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10048);
        }
        IdolUtil.setSensorsDataOnapplogin( isFirst,  medium_type,  1,  loginResult,  loginFailReason);
    }
    /**
     * Runs after login is confirmed. It sets up the analytics user profile and opens push with
     * both the account id and the tourist id.
     */
    private void initOperation(){
        final String _id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        final String touristsUserid = UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext());
        IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext()); //设置神策用户信息
        PublicMethod.getInstance(IdolApplication.getContext()).openGtuiPush(IdolApplication.getContext(), _id, touristsUserid);
    }
    /**
     * Fills a 12-slot array where each index stands for one ad position of idolGdtApiConfig, from
     * splash at 0 to the subscribe list at 11. Missing positions stay null and are still copied,
     * so each list index keeps its position. With only splash and index 11 configured, the list
     * has 12 elements with entries at 0 and 11 and nulls between. Nothing is stored when
     * idolGdtApiConfig is null.
     */
    private void initGdtApiPriority(GetOpenManuResponse response) {
        if (response.idolGdtApiConfig != null) {
            GdtApiPriorityToLocation gdtApiPriorityToLocationArray[] = new GdtApiPriorityToLocation[12];
            for (int i = 0; i < gdtApiPriorityToLocationArray.length; i++) {
                if (i == 0) {
                    if (response.idolGdtApiConfig.gdt_app_splash != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("gdt_app_splash", response.idolGdtApiConfig.gdt_app_splash.gdt, response.idolGdtApiConfig.gdt_app_splash.api);
                        gdtApiPriorityToLocationArray[0] = gdtApiPriorityToLocation;
                    }
                } else if (i == 1) {
                    if (response.idolGdtApiConfig.gdt_homepage_lunbotu != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("gdt_homepage_lunbotu", response.idolGdtApiConfig.gdt_homepage_lunbotu.gdt, response.idolGdtApiConfig.gdt_homepage_lunbotu.api);
                        gdtApiPriorityToLocationArray[1] = gdtApiPriorityToLocation;
                    }
                } else if (i == 2) {
                    if (response.idolGdtApiConfig.gdt_homepage_news_feed != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("gdt_homepage_news_feed", response.idolGdtApiConfig.gdt_homepage_news_feed.gdt, response.idolGdtApiConfig.gdt_homepage_news_feed.api);
                        gdtApiPriorityToLocationArray[2] = gdtApiPriorityToLocation;
                    }
                } else if (i == 3) {
                    if (response.idolGdtApiConfig.idol_gdt_open_news_detail != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_news_detail", response.idolGdtApiConfig.idol_gdt_open_news_detail.gdt, response.idolGdtApiConfig.idol_gdt_open_news_detail.api);
                        gdtApiPriorityToLocationArray[3] = gdtApiPriorityToLocation;
                    }
                } else if (i == 4) {
                    if (response.idolGdtApiConfig.idol_gdt_open_huati_detail != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_huati_detail", response.idolGdtApiConfig.idol_gdt_open_huati_detail.gdt, response.idolGdtApiConfig.idol_gdt_open_huati_detail.api);
                        gdtApiPriorityToLocationArray[4] = gdtApiPriorityToLocation;
                    }
                } else if (i == 5) {
                    if (response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_hot_movie_detail", response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail.gdt, response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail.api);
                        gdtApiPriorityToLocationArray[5] = gdtApiPriorityToLocation;
                    }
                } else if (i == 6) {
                    if (response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail_patch != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_hot_movie_detail_patch", response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail_patch.gdt, response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail_patch.api);
                        gdtApiPriorityToLocationArray[6] = gdtApiPriorityToLocation;
                    }
                } else if (i == 7) {
                    if (response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail_pause != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_hot_movie_detail_pause", response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail_pause.gdt, response.idolGdtApiConfig.idol_gdt_open_hot_movie_detail_pause.api);
                        gdtApiPriorityToLocationArray[7] = gdtApiPriorityToLocation;
                    }
                } else if (i == 8) {
                    if (response.idolGdtApiConfig.idol_gdt_open_tv_patch != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_tv_patch", response.idolGdtApiConfig.idol_gdt_open_tv_patch.gdt, response.idolGdtApiConfig.idol_gdt_open_tv_patch.api);
                        gdtApiPriorityToLocationArray[8] = gdtApiPriorityToLocation;
                    }
                } else if (i == 9) {
                    if (response.idolGdtApiConfig.idol_gdt_open_shot_move_pause != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_short_movie_pause", response.idolGdtApiConfig.idol_gdt_open_shot_move_pause.gdt, response.idolGdtApiConfig.idol_gdt_open_shot_move_pause.api);
                        gdtApiPriorityToLocationArray[9] = gdtApiPriorityToLocation;
                    }
                } else if (i == 10) {
                    if (response.idolGdtApiConfig.idol_gdt_open_star_subscribe_list != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_star_subscribe_list", response.idolGdtApiConfig.idol_gdt_open_star_subscribe_list.gdt, response.idolGdtApiConfig.idol_gdt_open_star_subscribe_list.api);
                        gdtApiPriorityToLocationArray[10] = gdtApiPriorityToLocation;
                    }
                } else if (i == 11) {
                    if (response.idolGdtApiConfig.idol_gdt_open_subscribe_list != null) {
                        GdtApiPriorityToLocation gdtApiPriorityToLocation = new GdtApiPriorityToLocation("idol_gdt_open_subscribe_list", response.idolGdtApiConfig.idol_gdt_open_subscribe_list.gdt, response.idolGdtApiConfig.idol_gdt_open_subscribe_list.api);
                        gdtApiPriorityToLocationArray[11] = gdtApiPriorityToLocation;
                    }
                }
            }
            // Copied slot by slot including nulls, so the stored list always has exactly 12
            // elements.
            ArrayList<GdtApiPriorityToLocation> gdtApiPriorityToLocationArrayList = new ArrayList<GdtApiPriorityToLocation>();
            for (GdtApiPriorityToLocation gdtApiPriorityToLocation : gdtApiPriorityToLocationArray) {
                gdtApiPriorityToLocationArrayList.add(gdtApiPriorityToLocation);
            }
            IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().setAdGdtApiPriorityArrayList(IdolApplication.getContext(), gdtApiPriorityToLocationArrayList);
        }
    }
    ImageView mIvSearch;

    TextView mTeenModelStatus;
    /**
     * Draws a user info response into the header. A null response triggers
     * startLoadUserDetailInfoTask instead; the else branch is taken whenever the response is null,
     * so needGet makes no difference. Message badges and the community row are refreshed in both
     * cases.
     */
    private void setUserInfoData(GetUserInfoResponse userInfoResponse,boolean needGet) {
        setMsgUnreadNum(); //设置消息未阅读数量
        if(userInfoResponse!=null) {
            if (userInfoResponse.getLive_all_num() != null) {
                int forcast_num = userInfoResponse.getLive_all_num().getForcast_num();
                if (forcast_num <= 0) {
                    mLiveCountTv.setVisibility(View.INVISIBLE);
                } else if (forcast_num > 0 && forcast_num < 100) {
                    mLiveCountTv.setText("" + forcast_num);
                    mLiveCountTv.setVisibility(View.INVISIBLE);
                } else {
                    mLiveCountTv.setText("99+");
                    mLiveCountTv.setVisibility(View.INVISIBLE);
                }
            }

            // Counts are formatted and number-highlighted, then joined to the label text.
            SpannableStringBuilder fansnums= StringUtil.highlightForNum(StringUtil.formatNum19(userInfoResponse.getFans_num()));
            mFansNum.setText("粉丝:"+fansnums);
            SpannableStringBuilder carenums= StringUtil.highlightForNum(StringUtil.formatNum19(userInfoResponse.getCare_num()));
            mFollowsNum.setText("关注:"+carenums);
            mPublishNum.setText("发布:"+ StringUtil.formatNum19(userInfoResponse.getPublish_num()));
            // Falls back to the default avatar when there's no image or its middle URL is empty.
            if (userInfoResponse.getImage() != null && !TextUtils.isEmpty(userInfoResponse.getImage().getMiddle_pic())) {
                setIdolHeadImageView(context, mUserHead, userInfoResponse.getImage().getMiddle_pic(),false);
            } else {
                mUserHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
            }
            mUserName.setText(userInfoResponse.getNickname());
            // SVIP is checked before VIP. Both color the name and avatar border, show the badge
            // and the renew button, and hide the pendant entry. Non-VIPs get the plain style and
            // the pendant entry instead.
            if (userInfoResponse.getIs_svip() == 1) {
                mUserName.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_on));
                mUserVipRl.setVisibility(View.VISIBLE);
                mUsersVipIv.setVisibility(View.VISIBLE);
                mUserVipIv.setVisibility(View.GONE);
                mRlVipIv.setVisibility(View.VISIBLE);
                mUserHead.setBorderColor(IdolApplication.getContext().getResources().getColor(R.color.vip_head_imageview_border));
                if(userInfoResponse.getUser_pendant()!=null){
                    mTvViprebuy.setVisibility(View.VISIBLE);
                    mRlGetpendant.setVisibility(View.GONE);
                }else{
                    mTvViprebuy.setVisibility(View.VISIBLE);
                    mRlGetpendant.setVisibility(View.GONE);
                }
            } else if (userInfoResponse.getIs_vip() == 1) {
                mUserName.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_on));
                mUserVipRl.setVisibility(View.VISIBLE);
                mUsersVipIv.setVisibility(View.GONE);
                mUserVipIv.setVisibility(View.VISIBLE);
                mRlVipIv.setVisibility(View.VISIBLE);
                mUserHead.setBorderColor(IdolApplication.getContext().getResources().getColor(R.color.vip_head_imageview_border));
                if(userInfoResponse.getUser_pendant()!=null){
                    mTvViprebuy.setVisibility(View.VISIBLE);
                    mRlGetpendant.setVisibility(View.GONE);
                }else{
                    mTvViprebuy.setVisibility(View.VISIBLE);
                    mRlGetpendant.setVisibility(View.GONE);
                }
            } else {
                mUserName.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_off));
                mUserVipRl.setVisibility(View.GONE);
                mUsersVipIv.setVisibility(View.GONE);
                mUserVipIv.setVisibility(View.GONE);
                mRlVipIv.setVisibility(View.GONE);
                mUserHead.setBorderColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                mTvViprebuy.setVisibility(View.GONE);
                mRlGetpendant.setVisibility(View.VISIBLE);
            }
            // A pendant replaces the VIP badge ring. With no image URL, a default pendant and its
            // title are shown; otherwise the image is loaded and the title hidden.
            UserPendant userPendant = userInfoResponse.getUser_pendant();
            if (userPendant != null) {
                if(TextUtils.isEmpty(userPendant.getImg_url())) {
                    mIvPendant.setImageDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_user_head_pendant_normal));
                    mTvPendant.setText(userPendant.getTitle());
                    mTvPendant.setVisibility(View.VISIBLE);
                }else{
                    mTvPendant.setVisibility(View.INVISIBLE);
                    PublicMethod.setUserPendantImageView(mIvPendant, userPendant.getImg_url());
                }
                mRlPendantHead.setVisibility(View.VISIBLE);
                mRlVipIv.setVisibility(View.GONE);
            }else{
                mRlPendantHead.setVisibility(View.GONE);
            }
            // The FC badge follows the response's is_fc value, separately from the VIP state.
            if (userInfoResponse.getIs_fc() == 1) {
                mFcIv.setVisibility(View.VISIBLE);
            } else {
                mFcIv.setVisibility(View.GONE);
            }
            // The level image becomes tappable only here, and the tap opens ModifyProfileLevel
            // through onClick.
            setUserLevelImage(context, mUserLevel, userInfoResponse.getLevel_img());
            mUserLevel.setVisibility(View.VISIBLE);
            mUserLevel.setOnClickListener(this);

            //设置用户VIP过期时间
            int userIsVip = UserParamSharedPreference.getInstance().getUserIsVip(context);
            // The VIP state is read from preferences, not from the response. 0 shows the pendant
            // prompt, 2 shows the formatted expiry date, and 1 shows a countdown.
            if (userIsVip == 0) {
                mVipExpireTime.setText("领取爱豆专属明星挂件");
            } else if (userIsVip == 2) {
                mVipExpireTime.setText(context.getResources().getString(R.string.vip_expire_date,userInfoResponse.getVip_expire_time_str()));
                mVipExpireTime.setTextColor(context.getResources().getColor(R.color.idol_comment_text_color));
            } else if (userIsVip == 1) {
                long systemTime = userInfoResponse.getSys_time();
                long vipExpireTime = !TextUtils.isEmpty(userInfoResponse.getVip_expire_time()) ? Long.parseLong(userInfoResponse.getVip_expire_time()) : 0;
                // Whole days left, cut toward zero: 3.9 days gives 3, -0.5 days gives 0 ("expires
                // today"), and -1.2 days gives -1, which shows the date. More than 7 days shows
                // nothing.
                long memberExpireTime = (vipExpireTime - systemTime) / 86400000;
                Logs.i("会员过期时间： " + memberExpireTime + "天");
                if (memberExpireTime > 7) {//到期时间大于一周，不显示过期信息
                    mVipExpireTime.setText("");
                } else {
                    if (memberExpireTime >= 1) {
                        mVipExpireTime.setText(getString(R.string.vip_expire, memberExpireTime));
                    } else if (memberExpireTime >= 0) {
                        mVipExpireTime.setText("今日到期");
                    } else {      //已过期
                        mVipExpireTime.setText(getString(R.string.vip_expire_date,userInfoResponse.getVip_expire_time_str()));
                    }
                }
                // At exactly two days the reminder dot follows member_remind_tip, which defaults
                // to true. Any other count sets the tip back to true and hides the dot, so a
                // dismissal in onClick lasts only while the count stays at 2.
                if (memberExpireTime == 2) {
                    boolean tip = (Boolean) SPUtils.get(getContext(), "member_remind_tip", true);
                    if (tip) {
                        mMemberRemind.setVisibility(View.VISIBLE);
                    } else {
                        mMemberRemind.setVisibility(View.GONE);
                    }
                } else {
                    SPUtils.put(IdolApplication.getContext(), "member_remind_tip", true);
                    mMemberRemind.setVisibility(View.GONE);
                }
            }
        }else if(userInfoResponse==null||needGet){
            // Requests the details; the reply comes back here through GET_USER_INFO_DONE.
            String _id=UserParamSharedPreference.getInstance().getUserId(context);
            //先获取用户详情信息，避免本地没东西
            startLoadUserDetailInfoTask(_id);
        }
        Logs.i("登陆成功");
        // Runs on every call, so the community row and the host's group fragment follow each
        // redraw.
        groupMsgDetailChange();
    }
    /** 通讯组信息发生变化*/
    @Override
    public void groupMsgDetailChange() {
        // Listener from UserParamSharedPreference, also called at the end of setUserInfoData. It
        // asks the hosting MainActivity to refresh its group fragment, ignoring any exception (for
        // example a different host or no activity), then updates the community row.
        Logs.i("---------groupMsgDetailChange---------");
        try{
        MainActivity mainActivity=(MainActivity) getActivity();
        mainActivity.setGroupFragment();}catch (Exception e){}
        setSheQuVisibility();
    }

    /** 社区的显示和隐藏*/
    private void setSheQuVisibility() {
        // Visible only when the user is logged in and owns a group.
        if(UserParamSharedPreference.getInstance().getUserLoginState(context)==1&&UserParamSharedPreference.getInstance().isOwnGroup(context)){
            mRlWxSheQu.setVisibility(View.VISIBLE);
            mRlWxSheQuLine.setVisibility(View.VISIBLE);
        }else{
            mRlWxSheQu.setVisibility(View.GONE);
            mRlWxSheQuLine.setVisibility(View.GONE);
        }
    }

    /**
     * Updates three badges. Messages from getUnreadNum show 1 to 99 as a number, over 99 as "99+",
     * and are hidden otherwise. Videos count uploading plus drafts with the same rule, and
     * unfinished downloads show their count up to 99. So 3 uploading plus 2 drafts shows "5", and
     * 150 unread shows "99+".
     */
    private void setMsgUnreadNum() {
       int  unreadnum= IdolUtil.getUnreadNum(IdolApplication.getContext()); //除去系统推送外的信息
        Logs.i("除去系统推送外，消息未阅读数："+unreadnum);
        if ( unreadnum  > 0 && unreadnum < 100) {
            mMsgNum.setText("" + unreadnum);
            mMsgNum.setVisibility(View.VISIBLE);
        }
        else if ( unreadnum > 99) {
            mMsgNum.setText("99+");
            mMsgNum.setVisibility(View.VISIBLE);
        }
        else {
            mMsgNum.setVisibility(View.INVISIBLE);
        }
        // Uploads in progress and drafts are added together into one badge.
        int uploadingvieonum=UserParamSharedPreference.getInstance().getUserUploadingVideoNum(context)+ UserParamSharedPreference.getInstance().getUserDraftsVideoNum(context);
        if(uploadingvieonum <= 0){
            mVideoCountTv.setVisibility(View.INVISIBLE);
        }else if(uploadingvieonum > 0 && uploadingvieonum < 100){
            mVideoCountTv.setText("" + uploadingvieonum);
            mVideoCountTv.setVisibility(View.VISIBLE);
        }else {
            mVideoCountTv.setText("99+");
            mVideoCountTv.setVisibility(View.VISIBLE);
        }

        // Only unfinished downloads are in this list, so an empty list hides the badge.
        ArrayList downloadItemOnArrayList= DownloadSharedPreference.getInstance().getDownloadItemOnArrayList(IdolApplication.getContext());
        if(downloadItemOnArrayList!=null&&downloadItemOnArrayList.size()>0){ //有下载未完成
            int downloadNum=downloadItemOnArrayList.size();
            if(downloadNum<=99) {
                mTvDownloadNum.setText(""+downloadItemOnArrayList.size());
            }else{
                mTvDownloadNum.setText("99+");
            }
            mTvDownloadNum.setVisibility(View.VISIBLE);
        }else{
            mTvDownloadNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores a tag built from the URL on the view, with the default avatar as both placeholder and
     * error image, then asks the shared loader to load into the view. forceReload is passed
     * through.
     */
    public void setIdolHeadImageView(Context context,ImageView imageView, String headUrl,boolean forceReload) {
        ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
        imagetagfactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
        imageView.setTag(imagetagfactory.build(headUrl, context));
        IdolApplication.getImageLoader().getLoader().load(imageView, forceReload);
    }

    /**
     * Same approach as the avatar, but with a transparent placeholder and no forced reload.
     */
    public void setUserLevelImage(Context context,ImageView imageView, String headUrl) {
        ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
        imagetagfactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
        imageView.setTag(imagetagfactory.build(headUrl, context));
        IdolApplication.getImageLoader().getLoader().load(imageView, false);
    }

    /**
     * Does nothing unless the stored state is 1, and _id is not read. On a reply it caches the
     * whole response, copies account fields into preferences, and sends GET_USER_INFO_DONE so the
     * drawing happens through mHandler. It also starts group-chat messaging with this fragment as
     * the onSuccess callback.
     */
    public void startLoadUserDetailInfoTask(String _id) {
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            Logger.LOG(TAG, ">>>>++++++++++startLoadUserDetailInfoTask 用户已登录>>>>");
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest.Builder(channelId, deviceId, mac,null,null,0).create();
            restHttpUtil.request(getUserInfoRequest, new ResponseListener<GetUserInfoResponse>() {
                @Override
                public void onComplete(GetUserInfoResponse response) {
                    if (response != null) {
                       // Written before the message is sent, because the handler reads the
                       // response back from this cache.
                       TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(context,response);
                        UserParamSharedPreference.getInstance().setUserPhoneNum(context,response.getPhone());
                        UserParamSharedPreference.getInstance().setIsFirst(context, response.getIsfirst());
                        UserParamSharedPreference.getInstance().setFromOpen(context, response.getFromopen());
                        UserParamSharedPreference.getInstance().setsinaUid(context,  response.getSina_uid());
                        UserParamSharedPreference.getInstance().setqqOpenid(context,  response.getQq_openid());
                        UserParamSharedPreference.getInstance().setsinaNickname(context,  response.getSina_nickname());
                        // Nicknames are also copied into the share-platform preferences, so those
                        // screens show the same names.
                        SharePlatformWeiboParam.getInstance().setScreenname(context,response.getSina_nickname());
                        UserParamSharedPreference.getInstance().setqqNickname(context,  response.getQq_nickname());
                        SharePlatformQQParam.getInstance().setScreenname(context,response.getQq_nickname());
                        UserParamSharedPreference.getInstance().setUserinBlackList(context,  response.getBlacklist());
                        UserParamSharedPreference.getInstance().setVerify(context,  response.getVerify());
                        UserParamSharedPreference.getInstance().setUserIsVip(context,  response.getIs_vip());
                        UserParamSharedPreference.getInstance().setUserVipExpireTime(context,  response.getVip_expire_time());
                        UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context,  response.getVip_expire_time_str());
                        UserParamSharedPreference.getInstance().setUserName(context, response.getNickname());
                        UserParamSharedPreference.getInstance().setNickName(context,  response.getNickname());
                        UserParamSharedPreference.getInstance().setLevelImg(context, response.getLevel_img());
                        UserParamSharedPreference.getInstance().setUserIsFc(context, response.getIs_fc());
                        UserParamSharedPreference.getInstance().setUserFcExpireTime(context, response.getFc_expire_time());
                        UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, response.getFc_expire_time_str());
                        UserParamSharedPreference.getInstance().setUserHeadPendant(context, response.getUser_pendant());
                        UserParamSharedPreference.getInstance().setIdolNum(context, response.getIdol_num());
                        UserParamSharedPreference.getInstance().setPhoneNum(context, response.getPhone());
                        UserParamSharedPreference.getInstance().setLastLoginTime(context, response.getLast_login_time());
                        UserParamSharedPreference.getInstance().setRegisterTime(context, response.getRegister_time());
                        UserParamSharedPreference.getInstance().setwechatOpenid(context,  response.getWx_openid());
                        UserParamSharedPreference.getInstance().setwechatNickname(context,  response.getWx_nickname());
                        UserEnterParamSharedPreference.getInstance().setEnterstarid(context,response.getStar_id());
                        if (response.getImage() != null) {
                            UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context,  response.getImage().getMiddle_pic());
                            UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context,  response.getImage().getOrigin_pic());
                            UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context,  response.getImage().getThumbnail_pic());
                        }
                        mHandler.sendEmptyMessage(GET_USER_INFO_DONE);
                        // Passing this fragment makes onSuccess continue to the chat login.
                        GroupMemberKit.getInstance().initTUIMsg(getActivity(),UserPersonalFragment.this);
                    } else {
                        Logs.i( "response == null");
                    }
                }
                @Override
                public void onRestException(RestException error) {
                    // A null reply is only logged and errors other than 10115 are ignored; only
                    // 10115 sends USER_UN_LOGIN.
                    if (error.getCode() == 10115) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                        mHandler.sendEmptyMessage(USER_UN_LOGIN);
                    }
                }
            });
        } else {
            Logger.LOG(TAG, ">>>>++++++++++startLoadUserDetailInfoTask 用户未登录>>>>");
        }
    }

    //腾讯通讯登录监听
    @Override
    public void onSuccess() {
        // Callback from the initTUIMsg call in startLoadUserDetailInfoTask. Once that setup
        // succeeds, it logs into chat for the current activity.
        GroupMemberKit.getInstance().setChatLogin(getActivity(),null);
    }
    /**
     * 护爱豆排行
     * */
    private void startGetSupports(String userid,int limit){
        // Requests the user's supported-star list with the limit, plus the user id when it isn't
        // empty. The mapper takes the list out of the HttpData wrapper, and an error hides the
        // block.
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(userid)) {
            params.put("userid",userid);
        }
        params.put("limit",limit);
        Observable observable = apiService.getMySupportList("https://data.fanapp.example/api_app_rank.php?action=user_vote_star",params)
                .map(new Func1<HttpData<List<SupportIdol>>, List<SupportIdol>>() {
                    @Override
                    public List<SupportIdol> call(HttpData<List<SupportIdol>> listHttpData) {
                        return listHttpData.getList();
                    }});
        IdolHttpRequest.setSubscribe(observable, new Observer<List<SupportIdol>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i( "onError:" + e.toString());
                mRlSupporIdols.setVisibility(View.GONE);
            }

            @Override
            public void onNext(List<SupportIdol> list) {
                // Fills the slots in reverse. With three or more items, item 0 goes to mIvStar3,
                // item 1 to mIvStar2 and item 2 to mIvStar1; with two, item 0 goes to mIvStar2 and
                // item 1 to mIvStar1; a single item goes to mIvStar1. An empty or null list hides
                // the block.
                if(list!=null&&list.size()>0){
                    Logs.i( "onNext() " + list.size());
                    if(list.size()==1){
                        SupportIdol supportIdol0 = list.get(0);
                        GlideManager.loadCommonImg(context,supportIdol0.getStarinfo().getLogo_img(),mIvStar1);
                        mIvStar1.setVisibility(View.VISIBLE);
                        mIvStar2.setVisibility(View.GONE);
                        mIvStar3.setVisibility(View.GONE);
                    }

                    if(list.size()==2){
                        SupportIdol supportIdol0 = list.get(0);
                        GlideManager.loadCommonImg(context,supportIdol0.getStarinfo().getLogo_img(),mIvStar2);
                        SupportIdol supportIdol1 = list.get(1);
                        GlideManager.loadCommonImg(context,supportIdol1.getStarinfo().getLogo_img(),mIvStar1);
                        mIvStar1.setVisibility(View.VISIBLE);
                        mIvStar2.setVisibility(View.VISIBLE);
                        mIvStar3.setVisibility(View.GONE);
                    }

                    if(list.size()>=3){
                        SupportIdol supportIdol0 = list.get(0);
                        GlideManager.loadCommonImg(context,supportIdol0.getStarinfo().getLogo_img(),mIvStar3);
                        SupportIdol supportIdol1 = list.get(1);
                        GlideManager.loadCommonImg(context,supportIdol1.getStarinfo().getLogo_img(),mIvStar2);
                        SupportIdol supportIdol2= list.get(2);
                        GlideManager.loadCommonImg(context,supportIdol2.getStarinfo().getLogo_img(),mIvStar1);

                        mIvStar1.setVisibility(View.VISIBLE);
                        mIvStar2.setVisibility(View.VISIBLE);
                        mIvStar3.setVisibility(View.VISIBLE);
                    }
                    mRlSupporIdols.setVisibility(View.VISIBLE);
                }else{
                    mRlSupporIdols.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Bound to the looper of the thread that creates the fragment. Network callbacks send messages
     * here so the drawing happens on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_USER_INFO_DONE:
                    // Reads the response back from the cache that startLoadUserDetailInfoTask
                    // wrote before sending this message.
                    GetUserInfoResponse getUserInfoResponse = TabPersonalUserDataParamSharedPreference.getInstance().getUserInfoResponse(context);
                    setUserInfoData(getUserInfoResponse,false);
                    break;
                case USER_UN_LOGIN:
                    int usersettingentersource = IdolHomepageTabParamSharedPreference.getInstance().getIdolHomepageTab(IdolApplication.getContext());
                    Logger.LOG(TAG, ">>>>+++用户未登录 idolHomepageTab ==>>>>" + usersettingentersource);
                    // Forces the welcome login screen only when the stored homepage tab value is
                    // 4.
                    if (usersettingentersource == 4) {
                        IdolUtil.jumpTouserMainWelLoginForce(getActivity(),17400);
                    }
                    // Same host refresh as in groupMsgDetailChange; then the community row is
                    // hidden whether or not the user owns a group.
                    try{
                        MainActivity mainActivity=(MainActivity) getActivity();
                        mainActivity.setGroupFragment();}catch (Exception e){}
                    mRlWxSheQu.setVisibility(View.GONE);
                    mRlWxSheQuLine.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    //播放记录提醒设置
    private void playRecordRemind() {
        // Shows the play-record dot only when the stored flag says there are new records.
        if (UserPlayRecordListParamSharedPreference.getInstance().getUserPlayRecordcontainNew(context) == false) {
            Logger.LOG(TAG, ">>>>++++++>>>>");
            mPlayRecordIv.setVisibility(View.INVISIBLE);
            Logs.i( "隐藏播放记录提醒");
        } else {
            mPlayRecordIv.setVisibility(View.VISIBLE);
            Logs.i( "显示播放记录提醒");
        }
    }
    /**
     * Switches the header between the logged-in panel and the login list, and clears the follow
     * guard on logout. It reloads details on every call except the first, and sets the divider
     * margins: top 20dp when logged out, 6dp when logged in, sides 20dp and bottom 4dp either way.
     * It scrolls to the top when the field says logged in but login is false.
     */
    private void loginStateChange(boolean login ){
        mHaveLoginLL.setVisibility(login ? View.VISIBLE : View.GONE);
        mLlBar.setVisibility(login ? View.GONE : View.VISIBLE);
        mLlloginList.setVisibility(!login? View.VISIBLE : View.GONE);
        if(!login){ mVipExpireTime.setText("领取爱豆专属明星挂件");}
        if(!login){
            hasUserFolowIdol=false;
        }
        // The first call comes from onResume after finishCreateView, which has already asked for
        // the details.
        if(first){
            first=false;
        }else{
            startLoadUserDetailInfoTask(UserParamSharedPreference.getInstance().getUserId(context));
        }
        // The cast assumes mLine sits in a LinearLayout; the margins are converted from dp for the
        // current density.
        LinearLayout.LayoutParams lineParams=(LinearLayout.LayoutParams) mLine.getLayoutParams();
        int m20DP = PublicMethod.dp2px(context, 20f);
        int m6TP= PublicMethod.dp2px(context, 6f);
        int m20TP= PublicMethod.dp2px(context, 20f);
        int m4BP=PublicMethod.dp2px(context, 4f);
        int m4DBP=PublicMethod.dp2px(context, 4f);
        lineParams.setMargins(m20DP,!login?m20TP:m6TP,m20DP,!login?m4DBP:m4BP);
        mLine.setLayoutParams(lineParams);
        Logs.i( "loginStateChange userLoginState==" + userLoginState);
        Logs.i( "loginStateChange login==" + login);
        // The scroll is posted so it runs after the visibility changes above have been laid out.
        if(userLoginState==1&&!login){
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }
    /**
     * Redraws the header from stored state every time the tab resumes, so changes made while away
     * show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>>++++++onResume++++++>>>>>>");
        loginStatechange();
        setSheQuVisibility();
    }

    /**
     * Sends a page-view report each time the tab becomes visible; a failed report only prints its
     * stack trace.
     */
    @Override
    public void onHiddenChanged( boolean hidden) {
        super.onHiddenChanged(hidden);
        Logs.i("onHiddenChanged"+hidden);
        if(!hidden){
            try {
                Map<String, String> params = new HashMap<>();
                ReportApi.mtaRequst(params, "MainHomepagepersonal_homepage");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Unregistering throws if the receiver isn't registered, hence the try. The two listeners
     * added in finishCreateView are removed here.
     */
    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>>++++++onDestroy++++++>>>>>>");
        try {
            if (personalReceiver != null)
                context.unregisterReceiver(personalReceiver);
        }catch (Exception e){

        }
        super.onDestroy();
        UserParamSharedPreference.getInstance().removeGroupListener(this);
        TeenModelParam.getInstance().removeTeenModelStatusChangeListener(this);
    }
    /*初始化小精灵开关状态*/
    private void startGetWhiteList() {
        // Fetches the whitelist and shows the sprite row when initMkenginestatus returns true or
        // force equals 1; otherwise the row is hidden. Both changes are posted to scrollView so
        // they run on the UI thread.
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable observable=apiService.getIdolWhiteLists();
        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(observable, new Observer<IdolWhiteList>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                Logs.i( "initIdolSpritestate getIdolWhiteLists onError："+e.toString());
            }
            @Override
            public void onNext(IdolWhiteList idolWhiteList) {
                Logs.i( "initIdolSpritestate getIdolWhiteLists onNext："+idolWhiteList.toString());
                boolean status=IdolUtil.initMkenginestatus(idolWhiteList);
                Logs.i( "initIdolSpritestate getIdolWhiteLists onNext status："+status);
                // The null check applies only to the force test; the status call above has already
                // received the object.
                if(status||(idolWhiteList!=null&&idolWhiteList.getForce()==1)) {
                    Logs.i( "initIdolSpritestate getIdolWhiteLists scrollView.post++");
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mSprite.setVisibility(View.VISIBLE);
                            boolean isOpen = IdolswitchParamSharedPreference.getInstance().getSpriteSwitchState(IdolApplication.getContext());
                            Logger.LOG(TAG, "sprite开关的状态：" + isOpen);
                            if (isOpen == true) {
                                btnSprite.toggleOn();
                            } else {
                                btnSprite.toggleOff();
                            }
                            // The toggle is set from the saved state before this listener is
                            // attached, so that setup can't reach it. Later toggles save the new
                            // state and report 1 for on or 0 for off.
                            btnSprite.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                                @Override
                                public void onToggle(boolean on) {
                                    Logger.LOG(TAG, "sprite开关的状态：" + on);
                                    if (on) {
                                        SensorsApi.sensorsAixiaodouonoff(1);
                                    } else {
                                        SensorsApi.sensorsAixiaodouonoff(0);
                                    }
                                    IdolswitchParamSharedPreference.getInstance().setSpriteSwitchState(context, on);
                                }
                            });
                        }
                    });
                }else{
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mSprite.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }


    /**
     * Reads the stored state (1 means logged in) and redraws through loginStateChange. Called from
     * onResume and from the login-state broadcast.
     */
    public void loginStatechange(){
        Logger.LOG(TAG, ">>>>>++++++loginStatechange++++++>>>>>>");

        boolean login = true;
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            login = true;
        } else {
            login = false;
        }
        loginStateChange(login);

    }
    /**
     * Picks the failure text depending on whether WeChat is installed, records reason 2 and ends
     * through delFail.
     */
    private  void delWechatFail(String msg) {
        Logs.i( "微信授权失败："+msg);
        String reason="";
        if (!PackageUtils.getInstance().isWeChatInstalled(context)) {
            reason= "没有安装微信";
        }else{
            reason=getResources().getString(R.string.wechat_auth_fail);
        }
        loginFailReason =2;
        delFail(reason);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_personal;
    }
    @Override
    public void onError(String msg) {
    }
    @Override
    public void refresh() {
        Logs.d("fragment refresh");
    }

    /**
     * Called by TeenModelParam when the mode changes; it only updates the status text.
     */
    @Override
    public void teenModelStatusChangeListener() {
        initTeenModelStatus();
    }

    /**
     * 初始化青少年模式的开启状态
     * */
    private void initTeenModelStatus() {
        // Shows "on" or "off" text according to the stored teen-mode status for this activity.
        if(TeenModelParam.getInstance().getTeenModelStatus(getActivity())){
            mTeenModelStatus.setText("已开启");
        }else {
            mTeenModelStatus.setText("未开启");
        }
    }

    /**
     * 定制广告
     * */
    private void getCustomAd() {
        // Requests the custom ad with an empty parameter map. An error or a result without an icon
        // clears the stored ad and hides the row and its divider.
        Retrofit retrofit = RetrofitUtil.getRetrofit();
        ChatApiService customapiService = retrofit.create(ChatApiService.class);
        String url="https://data.fanapp.example/api_idol_7years.php?action=get_custom_ad";
        Map<String, Object> params = new HashMap<>();
        Observable observable = customapiService.getCustomAd(url,params);
        IdolHttpRequest.setSubscribe(observable, new Observer<CustomAdDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                customAdDetail=null;
                mCustomAdLayout.setVisibility(View.GONE);
                mCustomAdLine.setVisibility(View.GONE);

            }

            @Override
            public void onNext(CustomAdDetail result) {
                // A result without an icon counts as no ad; otherwise it is kept for onClick and
                // its icon and text are shown.
                if (result != null&&result.getIcon()!=null) {
                    customAdDetail=result;
                    mCustomAdLayout.setVisibility(View.VISIBLE);
                    mCustomAdLine.setVisibility(View.VISIBLE);
                    GlideManager.loadCommonImg(getActivity(), result.getIcon(), mCustomAdImage);
                    mCustomAdText.setText(result.getTxt());
                } else {
                    customAdDetail =null;
                    mCustomAdLayout.setVisibility(View.GONE);
                    mCustomAdLine.setVisibility(View.GONE);
                }
            }
        });
    }

}

/*
 * Drives a portrait live-room screen for the room id passed in the launching intent's payLiveId
 * extra. It fetches the live record, then uses its status code and paid flag to choose between
 * playing a stream, showing a pre-start countdown, checking viewing permission, or showing a
 * finished banner. Playback goes through one IjkMediaPlayer drawn on a SurfaceView. Every network
 * reply arrives on a listener callback and is forwarded as a Message code to one main-thread
 * Handler, which applies the result to the views. Self-reposting Runnables on that Handler poll
 * the live status, the author's current live, the like count and the countdown, and onDestroy
 * removes them. Around the player the screen manages a viewer avatar strip, a chat list, a
 * contribution ranking, a gift panel, follow state stored locally and announced by broadcast,
 * sharing, and a path for the author to reopen the live.
 */
package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolRemindDialog;
import com.ixrivex.android.activity.main.pay.MainPayLiveActivity;
import com.ixrivex.android.activity.maintab.fragment.OpenVipHintDialog;
import com.ixrivex.android.apis.GetUserLiveRequest;
import com.ixrivex.android.apis.GetUserLiveResponse;
import com.ixrivex.android.apis.IdolUserLiveUpdateRequest;
import com.ixrivex.android.apis.LogLiveNewOnlineRequest;
import com.ixrivex.android.apis.LogLiveNewOnlineResponse;
import com.ixrivex.android.apis.PayLiveLikerListRequest;
import com.ixrivex.android.apis.PayLiveLikerListResponse;
import com.ixrivex.android.apis.PayLiveLikesCountRequest;
import com.ixrivex.android.apis.PayLivePermissionsRequest;
import com.ixrivex.android.apis.PayLivePermissionsResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.PayLiveViewsCountRequest;
import com.ixrivex.android.apis.PayLivestatusRequest;
import com.ixrivex.android.apis.PayLivestatusResponse;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.PresentGiftRequest;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.PayLiveLiker;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserMasterFollowListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.common.ThreadPool;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.BezierLayout;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import com.ixrivex.android.util.view.HorizontalListView;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.MarqueeTextView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.pili.pldroid.streaming.widget.AspectFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity implements the player listener interfaces itself, so the single IjkMediaPlayer
 * built in initPlayer() reports prepared, info, error and completion events straight to the
 * methods near the end of this class. The remind-dialog callback serves the confirm path that
 * opens the recorded video.
 */
public class IdolLivePortraitActivity extends BaseActivity implements View.OnClickListener, IdolRemindDialog.DiaologClickCallBack, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener,
                                                                     IMediaPlayer.OnPreparedListener , IMediaPlayer.OnCompletionListener
{
    private static final String TAG = IdolLivePortraitActivity.class.getSimpleName();
    /**
     * Message codes for the handler below. Each network callback posts one of these so its result
     * is applied on the main thread, which means the codes used as msg.what must stay distinct
     * from one another.
     */
    private static final int GET_PAY_LIVE_DONE = 1;
    private static final int GET_PERMISSIONS_DONE = 2;
    private static final int GET_PERMISSIONS_FAIL = 3;
    private static final int GET_LIVE_STATE_DONE = 4;
    private static final int GET_PLAY_BACK_URL_DONE = 5;
    private static final int GET_PLAY_BACK_URL_FAIL = 6;
    private static final int GET_LIST_DONE = 7;
    private static final int GET_LIST_FAIL = 8;
    /**
     * Page size sent with each contribution-list request. A page that returns fewer rows than this
     * sets loaded, which stops the scroll listener from asking for more.
     */
    private static final int PAGE_COUNT = 10;
    /**
     * Start index of the heart-posting loop in addFavors().
     */
    private static final int ADD_FAVORS_MIN = 0;
    private static final int ADD_FAVORS_MAX = 15;
    /**
     * Message code that adds one floating heart to the favor layout; the background loop in
     * addFavors() posts it once per heart.
     */
    private static final int ADD_FAVORS = 16;
    private static final int GET_LIVE_STATE_START_DONE = 10;
    private static final int FOLLOW_USER_DONE = 11;
    private static final int FOLLOW_USER_FAIL = 12;
    private static final int NON_FOLLOW_USER_DONE = 13;
    private static final int NON_FOLLOW_USER_FAIL = 14;
    private static final int GET_USER_LIVE_DONE = 15;
    private static final int UPDATE_START_TIME = 18;
    /**
     * Upper bound on chat text length as measured by StringUtil.checkLen. The text watcher trims
     * input down to this length.
     */
    private static final int MAX_MSG_LENGTH = 50;
    private static final int INIT_RONG_SDK = 19;
    private static final int KEYBOARD_HEIGHT = 100;
    private static final int GET_GIFT_LIST_DONE = 20;
    private static final int GET_GIFT_LIST_FAIL = 21;
    private static final int GIFT_PRESENT_DONE = 22;
    private static final int GIFT_PRESENT_FAIL = 23;
    private static final int GIFT_DIAMOND_TOTAL_DONE = 24;
    private static final int GIFT_DIAMOND_TOTAL_FAIL = 25;
    /**
     * Public result codes for the author's reopen request, posted by InitVideoLiveNewDataTask.
     * Unlike the private codes above, they are visible outside this class.
     */
    public static final int INIT_VIDEO_LIVE_NEW_DONE = 1470741;
    public static final int INIT_VIDEO_LIVE_NEW_FAIL = 1470748;
    /**
     * Set to this activity in onCreate. The async callbacks use it for resources, preferences,
     * toasts and broadcasts.
     */
    private Context context;
    private RelativeLayout mRootView;
    private ImageView mVideoBgIv;
    private ImageView mLoadingIv;
    private ImageView mLoveIv;
    private ImageView mRefreshIv;
    private ImageView mDanmuSwitchIv;
    private ImageView mLogoIv;
    private ImageView mIvAudioLiving;
    private RoundedImageView mIvHeadAudio;
    private TextView mLikesTv;
    private TextView mOnlineNumTv;
    private TextView mIdolNumTv;
    private TextView mLiveTimeTv;
    private TextView mPriceTv;
    private TextView mPayedTv;
    private TextView mUserfollowTv;
    private TextView mLiveTitleTv;
    private TextView mNotifyTitleTv;
    private TextView mStartagsTv;
    private TextView mPermissionLoadingTv;
    private TextView mJoinChatroomTv;
    private MarqueeTextView mNotifyTv;
    private TextView mLiveStateTv;
    private TextView mTvForbidChatroom;
    private RoundedImageView mUserheadIv;
    private RelativeLayout mPayRelayout;
    private RelativeLayout mMyLiveTitleTv;
    private LinearLayout mCloseBarLayout;
    private LinearLayout mNotifyRelayout;
    private LinearLayout mCloseRankLayout;
    private LinearLayout mLoadingLayout;
    private LinearLayout mPublishLayout;
    private RelativeLayout mTitlebarRelayout;
    private LinearLayout mShareLayout;
    private LinearLayout mLiveInfoRelayout;
    private RelativeLayout mRlAudioLiving;
    private RelativeLayout mRlAudioOff;
    private RelativeLayout mAuthorInfoRelayout;
    private TextView mLoadingTip;
    private TextView mRankLoading;
    private TextView mNoRankDataTv;
    private HorizontalListView mHoriListview;
    private ListView mRankListview;
    private ListViewInScrollView mChatroomListview;
    private RelativeLayout mLoadingRelayout;
    private RelativeLayout mVideoFinishRelayout;
    private RelativeLayout mUserInfoRl;
    private SurfaceView mSurfaceView;
    private LinearLayout mSendDanmuLayout;
    private TextView mSendDanmuTv;
    private EditText mDanmuEdt;
    private LinearLayout transparentLinearLayout;
    private BezierLayout mFavorLayout;
    private GiftPanelView mGiftPanelView;
    private GiftShowLayout mGiftShowView;
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private IdolLiveNewData onlineNumIdolLiveNewData;
    private IdolLiveNewData praiseNumIdolLiveNewData;
    /**
     * False until the first onResume completes. Later resumes use it to recheck the viewing
     * permission and refresh the gift panel's balance.
     */
    private boolean once;
    /**
     * True while the user has hidden the chat overlay with the switch button. The keyboard-close
     * handler then leaves the rank label, number label and gift view hidden.
     */
    private boolean clear;
    /**
     * Latest status code from the server, compared in the handler: 1 plays the stream, 2 shows a
     * countdown, 5 shows the connecting label, 4 shows the finished overlay while polling
     * continues, and 3 stops playback and shows the finish banner.
     */
    private int liveState;
    /**
     * Built once in onCreate and shared by both status pollers. The room it targets is stored
     * through HttpUrlParamSharedPreference just before each request.
     */
    private PayLivestatusRequest payLivestatusRequest;
    private QuanziDetailActivityReceiver receiver;
    /**
     * Room id taken from the payLiveId intent extra. Every request about this live, including
     * likes, gifts, permissions and ranking, is keyed on it.
     */
    private String messageid;
    private FragmentManager fm;
    /**
     * isPay is true when the fetched live requires payment. isPayed becomes true once the
     * permission request grants access, and together they decide whether the pay panel returns
     * after the keyboard closes.
     */
    private boolean isPay;
    private boolean isPayed;
    /**
     * True when the live's author id equals the logged-in user id; it switches the header between
     * the author's publish controls and the follow/author info.
     */
    private boolean isMyLive;
    private IdolLive idolLive;
    /**
     * Chat lines shown in the chat list. The list is cleared on each chat-room join and appended
     * to by createMessage().
     */
    private ArrayList<ChatRoomMessage> mDatasMsg = new ArrayList<>();
    private ArrayList<UserInfo> mDatasViewer = new ArrayList<>();
    /**
     * mDatasRank is only the adapter's initial list. mDatasLikers is replaced by each
     * GET_LIST_DONE, and mDatasTempLikers accumulates every page loaded so far.
     */
    private ArrayList<PayLiveLiker>  mDatasRank = new ArrayList<>();
    private ArrayList<PayLiveLiker>  mDatasLikers = new ArrayList<>();
    private ArrayList<PayLiveLiker>  mDatasTempLikers = new ArrayList<>();
    private View footerView;
    /**
     * Chat room id of the form messageid_index, where the index is drawn at random from the room's
     * chatroom count when the live record arrives.
     */
    private String roomId;
    /**
     * 1-based page of the contribution list. It is increased before each scroll-triggered load,
     * and page 1 restarts the accumulated rows.
     */
    private int  page = 1;
    /**
     * loaded is set when a page comes back short. loading guards against a second request while
     * one is in flight. The scroll listener checks both before paging.
     */
    private boolean loaded;
    private boolean loading;
    private BaseAdapterHelper<ChatRoomMessage> adapterChatroom;
    private BaseAdapterHelper<UserInfo> adapterViewer;
    private IdolLivePortraitContributionListAdapter adapterContribution;
    private PayLiveSingleRequest payLiveSingleRequest;
    private UserMaster userMaster;
    private PayLiveViewsCountRequest payLiveViewsCountRequest;
    private PayLiveLikesCountRequest payLiveLikesCountRequest;
    private PayLivePermissionsRequest payLivePermissionsRequest;
    private PayLiveLikerListRequest liveContributionListRequest;
    private GetUserLiveRequest getUserLiveRequest;
    /**
     * Likes tapped locally since the last sync. payLiveLikesCount() sends this count every five
     * seconds and resets it to zero.
     */
    private int needCount;
    /**
     * True while the full rank fragment is shown. The close bar, back key and the rank-return
     * broadcast hide the fragment first instead of leaving the screen.
     */
    private boolean rankShow;
    private IdolLiveFragmentRank mRankFull;
    private FrameLayout mFrlayoutRank;
    private TextView mTvBeanRank, mTvFinishNotify;
    private LinearLayout mRlFinishNotify;
    /**
     * Author id copied from the live record in setLiveData. Follow, the personal-center jump, the
     * author-live poll and the rank fragment arguments all use it, and the clicks that need it
     * return early while it is empty.
     */
    private String userid ;
    private UserInfo authorInfo;
    /**
     * Like total shown on screen and the latest online count. updateLikes() compares new totals
     * against likes to decide how many hearts to animate.
     */
    private int likes, onlineUser;
    /**
     * Timing state for the heart animation. lastTime marks the previous like update, timeIncrement
     * is the gap since then, countTime is the delay between hearts, and countNum is the number of
     * hearts to post.
     */
    private long timeIncrement;
    private long countTime;
    private long lastTime;
    private int countNum;
    private float density;
    /**
     * State-label paddings in pixels, 3 dp horizontal and 2 dp vertical, computed from the screen
     * density in initView(). They are reapplied after every background change on the state label.
     */
    private int leftPadding,rightPadding,topPadding,bottomPadding;
    /**
     * Id of the author's current live as reported by the author poller. The notify banner uses it
     * to open that room.
     */
    private String messageidLiving;
    /**
     * Handler created on the main thread with the default constructor, so it binds to the main
     * looper. Every network callback and background thread routes its result here, and the
     * repeating Runnables below are posted on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Result of startGetLiveDataTask, which runs on first load and again after a login
                // change. The removeCallbacks calls below stop all five repeating tasks first, so
                // a refetch does not leave two copies of any poller running.
                case GET_PAY_LIVE_DONE:
                    IdolLive obj = (IdolLive) msg.obj;
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacks(runnableStart);
                    handler.removeCallbacks(runnableCountDown);
                    handler.removeCallbacks(runnableLike);
                    handler.removeCallbacks(runnableLive);
                    // The viewer strip is rebuilt by setLiveData from the fresh record, so old
                    // entries are dropped first.
                    mDatasViewer.clear();
                    idolLive = obj;
                    liveState = idolLive.getLive_status();
                    if(idolLive != null){
                        Logger.LOG(TAG,">>>>>>++++++idolLive != null>>>>>>");

                        // Reports a view event with the live's id, title, author id and nickname,
                        // status, comma-joined star names, type, and the from extra. Blank or
                        // literal "null" ids and titles are sent as empty strings. Any exception
                        // while building the map is caught, so reporting cannot stop the rest of
                        // the setup.
                        try {
                            Map<String, String> paramsMap = new HashMap<String, String>();
                            String live_id_str = "";
                            String live_title_str = "";
                            String live_user_id_str = "";
                            String live_user_nick_str = "";
                            String live_status_str = "";
                            String star_str = "";
                            String live_type_str="";
                            String live_pre_page_str="";
                            if(idolLive != null && idolLive.get_id() != null && ! idolLive.get_id().equalsIgnoreCase("") && ! idolLive.get_id().equalsIgnoreCase("null")){
                                live_id_str = idolLive.get_id();
                                paramsMap.put("live_id", live_id_str);
                            }else{
                                paramsMap.put("live_id", live_id_str);
                            }
                            if(idolLive != null && idolLive.getTitle() != null && ! idolLive.getTitle().equalsIgnoreCase("") && ! idolLive.getTitle().equalsIgnoreCase("null")){
                                live_title_str = idolLive.getTitle();
                                paramsMap.put("live_title", live_title_str);
                            }else{
                                paramsMap.put("live_title", live_title_str);
                            }
                            if(idolLive != null && idolLive.getAuthor() != null){
                                live_user_id_str = idolLive.getAuthor().get_id();
                                live_user_nick_str = idolLive.getAuthor().getNickname();
                                paramsMap.put("live_user_id", live_user_id_str);
                                paramsMap.put("live_user_nick", live_user_nick_str);
                            }else{
                                paramsMap.put("live_user_id", live_user_id_str);
                                paramsMap.put("live_user_nick", live_user_nick_str);
                            }
                            live_status_str = ""+liveState;
                            paramsMap.put("live_status", live_status_str);

                            // Star names are joined with commas in array order; stars named A and
                            // B give "A,B". With no stars an empty string is sent.
                            if(idolLive != null && idolLive.getStars() != null && idolLive.getStars().length > 0){
                                for(int i = 0 ; i <idolLive.getStars().length; i++){
                                    if(i == 0){
                                        star_str = idolLive.getStars()[i].getName();
                                    }else{
                                        star_str += "," + idolLive.getStars()[i].getName();
                                    }
                                }
                                Logger.LOG(TAG,">>>>>>++++++SensorsDataAPI IdolLiveActivity star_str=="+star_str);
                                paramsMap.put("star_name", star_str);
                            }else{
                                Logger.LOG(TAG,">>>>>>++++++SensorsDataAPI IdolLiveActivity star_str empty>>>>>>");
                                paramsMap.put("star_name", star_str);
                            }
                            live_type_str = ""+idolLive.getLive_type();
                            paramsMap.put("live_type", live_type_str);

                            live_pre_page_str = ""+live_pre_page;
                            paramsMap.put("live_pre_page", live_pre_page_str);

                            ReportApi.mtaRequst(paramsMap, "IdolLiveActivity");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else{
                        Logger.LOG(TAG,">>>>>>++++++idolLive == null>>>>>>");
                    }
                    // The author id is compared case-insensitively with the logged-in user's id. A
                    // match shows the title bar and publish controls and hides the author info
                    // card; otherwise the reverse. The love button is hidden in both cases.
                    if (idolLive.getAuthor() != null && !TextUtils.isEmpty(idolLive.getAuthor().get_id()) && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
                        isMyLive = true;
                        mMyLiveTitleTv.setVisibility(View.VISIBLE);
                        mPublishLayout.setVisibility(View.VISIBLE);
                        mLoveIv.setVisibility(View.GONE);
                        mAuthorInfoRelayout.setVisibility(View.GONE);
                    }else {
                        isMyLive = false;
                        mMyLiveTitleTv.setVisibility(View.GONE);
                        mPublishLayout.setVisibility(View.GONE);
                        mLoveIv.setVisibility(View.GONE);
                        mAuthorInfoRelayout.setVisibility(View.VISIBLE);
                    }
                    // Fills the header, viewer strip, video URL and the poll interval time. It has
                    // to run before the state branches below, because they read time and mVideoUrl
                    // and post pollers with that interval.
                    setLiveData(idolLive);
                    // The room index comes from RandomNumUtil.random8 over chatroom_total, falling
                    // back to 2 when the total is 0. If it returns 1 for room "abc", roomId
                    // becomes "abc_1".
                    int max = idolLive.getChatroom_total();
                    int roomIndex = 0;
                    if(max == 0){
                        //聊天室数量为0时按2个随机
                        roomIndex = RandomNumUtil.random8(2);
                    }else{
                        roomIndex = RandomNumUtil.random8(max);
                    }
                    roomId = messageid +"_"+ roomIndex;
                    Logger.LOG(TAG,">>>>>>++++++roomId =="+roomId);
                    joinToChatroom();

                    joinGiftChatRoom();

                    // Status 1. A free live applies the audio-only and muted flags and starts
                    // playing at once. A paid live waits for initUserPermissions, which posts
                    // GET_PERMISSIONS_DONE or GET_PERMISSIONS_FAIL.
                    if (liveState == 1) {
                        mLiveStateTv.setText(getResources().getString(R.string.idol_live_state_living));
                        mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_green));
                        mLiveStateTv.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);

                        mLiveTimeTv.setVisibility(View.GONE);
                        if (idolLive.getIs_pay() == 0){
                            isPay = false;
                            // A close_image of 1 switches to the audio-only panel with the author
                            // avatar and its animation. A close_voice of 1 shows the muted
                            // overlay. Both flags are later refreshed by every status poll.
                            if (idolLive.getClose_image() == 1){
                                isAudioLive = true;
                                audioLiving(true);
                            }else {
                                isAudioLive = false;
                                audioLiving(false);
                            }

                            if (idolLive.getClose_voice() == 1){
                                isMute = true;
                                mRlAudioOff.setVisibility(View.VISIBLE);
                            }else {
                                isMute = false;
                                mRlAudioOff.setVisibility(View.GONE);
                            }
                            // Sets up playback of mVideoUrl and starts the status poller.
                            startPlayLive();
                        }else {
                            isPay = true;
                            initUserPermissions();
                        }
                    } else if (liveState == 2) {
                        // Status 2. The start time arrives as a string of milliseconds and is
                        // parsed into mStartTime. The countdown is measured against the server's
                        // sys_time rather than the device clock.
                        if(!TextUtils.isEmpty(idolLive.getStart_time())){
                            mStartTime = Long.parseLong(idolLive.getStart_time());
                        }
                        //从开始时间计算出来，还剩多久开始
                        String countDownText = countDown(mStartTime, Long.parseLong(idolLive.getSys_time()));
                        Logger.LOG(TAG,"计算时间："+countDownText);
                        // An empty countdown, for example when no start time was set and countDown
                        // returned null, falls back to the server-formatted start string, and no
                        // ticker is started. Otherwise runnableCountDown refreshes the label every
                        // second.
                        if(TextUtils.isEmpty(countDownText)){
                            mLiveStateTv.setText(idolLive.getStart_time_str());
                        }else{
                            mLiveStateTv.setText(countDownText);
                            handler.postDelayed(runnableCountDown, 1000);
                        }
                        mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_blue));
                        mLiveStateTv.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);

                        if(!TextUtils.isEmpty(idolLive.getStart_time())){
                            mLiveTimeTv.setVisibility(View.VISIBLE);
                        }
                        if (idolLive.getIs_pay() == 0) {
                            isPay = false;
                            showLiveInfo(false);
                        } else {
                            isPay = true;
                            initUserPermissions();
                        }
                        // The start poller checks the status every time ms, so the screen can
                        // fetch a play URL when the live begins. The Logo view is hidden.
                        handler.postDelayed(runnableStart, time);
                        mLogoIv.setVisibility(View.GONE);
                    }else if(liveState == 5){
                        mLiveStateTv.setText(getResources().getString(R.string.idol_live_state_connecting));
                        mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_green));
                        mLiveStateTv.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
                        mLiveTimeTv.setVisibility(View.GONE);
                        Logger.LOG(TAG,"正在接入的直播");
                        if (idolLive.getIs_pay() == 0) {
                            isPay = false;
                            showLiveInfo(false);
                        } else {
                            isPay = true;
                            initUserPermissions();
                        }
                        handler.postDelayed(runnableStart, time);
                    } else if (liveState == 4) {
                        mVideoFinishRelayout.setVisibility(View.VISIBLE);
                        setPermisssonLoadVisibility(View.GONE);
                        handler.postDelayed(runnable, time);
                    } else if (liveState == 3) {
                        stopPlayback();
                        setPermisssonLoadVisibility(View.GONE);
                        mTvFinishNotify.setText(getResources().getString(R.string.live_finish_title));
                        mRlFinishNotify.setVisibility(View.VISIBLE);
                    }else{
                        Logger.LOG(TAG,"直播状态："+idolLive.getLive_status());
                    }
                    // These two run for every status: the like sync every 5 seconds, and the
                    // author-live check every six poll intervals.
                    handler.postDelayed(runnableLike, 5000);
                    handler.postDelayed(runnableLive, time * 6);
                    break;
                // Access granted. mVideoUrl was already set by initUserPermissions. When
                // streaming, playback starts and the info card is hidden. Otherwise the paid badge
                // and the info card stay up until the start poller sees status 1.
                case GET_PERMISSIONS_DONE:
                    Logger.LOG(TAG,"有权限观看");
                    isPayed = true;
                    mPayRelayout.setVisibility(View.GONE);
                    setPermisssonLoadVisibility(View.GONE);
                    if (liveState == 1){
                        startPlayLive();
                        mLiveInfoRelayout.setVisibility(View.GONE);
                    }else {
                        mPayedTv.setVisibility(View.VISIBLE);
                        mLiveInfoRelayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // No access: showLiveInfo(true) forces the pay panel visible along with the info
                // card.
                case GET_PERMISSIONS_FAIL:
                    Logger.LOG(TAG,"用户无权限观看");
                    isPayed = false;
                    showLiveInfo(true);
                    break;
                 // Result from the regular poller. The audio and mute flags are updated first, so
                 // updateLiveMuteAudioView in the status-1 branch reads the fresh values.
                 case GET_LIVE_STATE_DONE:
                     PayLivestatusResponse obj_status = (PayLivestatusResponse) msg.obj;
                     updateLiveMuteAudioState(obj_status);

                     liveState = obj_status.live_status;
                     if (liveState == 4) {
                         // On status 4, playback is stopped only when the pay panel is hidden,
                         // that is, when this viewer had reached the player.
                         if (mPayRelayout.getVisibility() == View.GONE){
                             stopPlayback();
                         }
                     } else if (liveState == 3) {
                         if (runnable != null) {
                             handler.removeCallbacks(runnable);
                         }
                         stopPlayback();
                         // lastLiveState records whether this viewer saw the live streaming before
                         // it ended. A change from 1 to 3 picks the first title, and any other
                         // history picks the alternative.
                         if (lastLiveState == 1 && liveState == 3){
                             mTvFinishNotify.setText(getResources().getString(R.string.live_finish_title));
                         }else {
                             mTvFinishNotify.setText(getResources().getString(R.string.live_finish_title_one));
                         }
                         mRlFinishNotify.setVisibility(View.VISIBLE);
                     } else if (liveState == 1) {
                         Logger.LOG(TAG,"正在直播，无操作");
                         updateLiveMuteAudioView();
                     } else {
                         mLiveStateTv.setText("预告");
                     }
                     // Stored after each poll so the next status-3 result can tell how the live
                     // ended.
                     lastLiveState = liveState;
                     // A notice is shown only when it is non-empty, not the literal "null", and
                     // different from the last one. Any pending hide is cancelled and timerTask is
                     // reposted, so each new notice stays visible for a full 30 seconds.
                     if (!TextUtils.isEmpty(obj_status.notify)&&!obj_status.notify.equalsIgnoreCase("null")&&!obj_status.notify.equalsIgnoreCase(notifyContent)){
                         mNotifyTv.setText(obj_status.notify);
                         mNotifyTv.setVisibility(View.VISIBLE);
                         notifyContent = obj_status.notify;
                         handler.removeCallbacks(timerTask);
                         handler.postDelayed(timerTask,30000);
                     }
                     break;
                 // Result from the start poller, which runs while the live has not begun. A status
                 // 1 here is the moment to fetch a play URL.
                 case GET_LIVE_STATE_START_DONE:
                     PayLivestatusResponse obj_status_start = (PayLivestatusResponse) msg.obj;
                     updateLiveMuteAudioState(obj_status_start);
                     liveState = obj_status_start.live_status;
                     if (liveState == 4) {
                         stopPlayback();
                     } else if (liveState == 3) {
                         if (runnable != null) {
                             handler.removeCallbacks(runnableStart);
                         }
                         stopPlayback();
                         mTvFinishNotify.setText(getResources().getString(R.string.live_finish_title));
                         mRlFinishNotify.setVisibility(View.VISIBLE);
                     } else if (liveState == 1) {
                         if (runnable != null) {
                             handler.removeCallbacks(runnableStart);
                         }
                         if(isPay){
                             if(isPayed){
                                 initPlayBackUrlPay();
                             }else{
                                 mLiveStateTv.setText("正在直播");
                                 mLiveTimeTv.setVisibility(View.GONE);
                             }


                         }else{
                             initPlayBackUrlFree();
                         }
                         mLogoIv.setVisibility(View.GONE);
                     }
                     else if(liveState == 5){
                         mLiveStateTv.setText(getResources().getString(R.string.idol_live_state_connecting));
                         mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_green));
                         mLiveStateTv.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
                         mLiveTimeTv.setVisibility(View.GONE);
                         if (runnableCountDown != null) {
                             handler.removeCallbacks(runnableCountDown);
                         }
                     } else {
                         Logger.LOG(TAG,"预告");
                     }
                     if (!TextUtils.isEmpty(obj_status_start.notify)&&!obj_status_start.notify.equalsIgnoreCase("null")&&!obj_status_start.notify.equalsIgnoreCase(notifyContent)){
                         mNotifyTv.setText(obj_status_start.notify);
                         mNotifyTv.setVisibility(View.VISIBLE);
                         notifyContent = obj_status_start.notify;
                         handler.removeCallbacks(timerTask);
                         handler.postDelayed(timerTask,30000);
                     }
                     break;
                 // mVideoUrl is ready. The finished overlay is hidden, and
                 // startPlayLiveFromRefresh starts playback and, for statuses other than 3, the
                 // regular poller.
                 case GET_PLAY_BACK_URL_DONE:
                     mVideoFinishRelayout.setVisibility(View.GONE);
                     startPlayLiveFromRefresh();
                     break;
                // The bundle holds mDatasTempLikers, the rows of every page loaded so far, so the
                // adapter is given the whole list rather than just the new page.
                case GET_LIST_DONE:
                    //返回数据
                    showLoadingView(false);
                    mNoRankDataTv.setVisibility(View.INVISIBLE);
                    mDatasLikers = (ArrayList<PayLiveLiker>) msg.getData().get("mDatas");
                    Logger.LOG(TAG,"数据获取完成："+mDatasLikers.size());
                    adapterContribution.setmDatas(mDatasLikers);
                    adapterContribution.notifyDataSetChanged();
                    //第一页时回到列表第一项
                    if(page <=1){
                        mRankListview.setSelection(0);
                    }
                    mRankListview.setVisibility(View.VISIBLE);
                    // Removes the loading footer that the scroll listener added before it
                    // requested the next page.
                    if(mRankListview.getFooterViewsCount()>0){
                        mRankListview.removeFooterView(footerView);
                    }
                    // Clearing loading lets the scroll listener request the next page again.
                    loading = false;
                    break;
                // An empty or failed first page shows the no-data text. A failed later page keeps
                // the rows already shown and only removes the footer.
                case GET_LIST_FAIL:
                    showLoadingView(false);
                    if(mRankListview.getFooterViewsCount()>0){
                        mRankListview.removeFooterView(footerView);
                    }
                    loading = false;
                    if(page <=1){
                        mNoRankDataTv.setVisibility(View.VISIBLE);
                    }else{
                        mNoRankDataTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Adds one heart per message posted by addFavors(), and only while the favor
                // layout is visible and the love button is hidden.
                case ADD_FAVORS:
                    if (mFavorLayout.getVisibility() == View.VISIBLE){
                        if (mLoveIv.getVisibility() == View.GONE){
                            mFavorLayout.addImageView(false);
                        }
                    }
                    break;
                // arg1 carries self_care_num from the follow reply. For a user whose VIP value is
                // 1, a count of 3000 or more shows a hint dialog and returns. For value 2 or any
                // other value the threshold is 800. In those cases the local list and broadcasts
                // below are not updated.
                case FOLLOW_USER_DONE:
                    openFollowAnimation(false, false);
                    int follow_max_limit = msg.arg1;
                    int userIsVip = UserParamSharedPreference.getInstance().getUserIsVip(context);
                    if (userIsVip == 1){
                        Logger.LOG(TAG,">>>>>>++++++userinfo == 会员用户>>>>>>");
                        if (follow_max_limit >= 3000){
                            OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                            String vipTip = context.getResources().getString(R.string.idol_vip_detail_follow_vip_max);
                            dialog.setVipTip(vipTip);
                            dialog.setFrom(140);
                            dialog.show();
                            return;
                        }
                    }else if (userIsVip == 2){
                        Logger.LOG(TAG,">>>>>>++++++userinfo == 过期会员用户>>>>>>");
                        if (follow_max_limit >= 800){
                            OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                            String vipTip = context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max);
                            dialog.setVipTip(vipTip);
                            dialog.setFrom(140);
                            dialog.show();
                            return;
                        }
                    }else {
                        Logger.LOG(TAG,">>>>>>++++++userinfo == 非会员用户>>>>>>");
                        if (follow_max_limit >= 800){
                            OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                            String vipTip = context.getResources().getString(R.string.idol_vip_detail_follow_max);
                            dialog.setVipTip(vipTip);
                            dialog.setFrom(140);
                            dialog.show();
                            return;
                        }
                    }
                    // Keeps the stored follow list in step. An existing entry whose id matches the
                    // author case-insensitively is removed and the fresh userMaster is appended,
                    // so the author ends up once, at the end. A missing or empty list is replaced
                    // with a one-item list.
                    ArrayList<UserMaster> userMasterFollowArrayListTemp = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
                    if (userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size()> 0){
                        Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
                        boolean isAlreadyExistUserMaster = false;
                        for(int i = 0; i < userMasterFollowArrayListTemp.size(); i++){
                            UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);
                            if (userMasterTemp != null && userMasterTemp.get_id() != null){
                                if (userMaster != null && userMaster.get_id() != null) {
                                    if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
                                        isAlreadyExistUserMaster = true;
                                    }
                                }
                            }
                        }
                        if (!isAlreadyExistUserMaster){
                            Logger.LOG(TAG,">>>>>>++++++没有存在该达人数据>>>>>>");
                            userMasterFollowArrayListTemp.add(userMaster);
                        }else {
                            Logger.LOG(TAG,">>>>>>++++++已存在该达人数据>>>>>>>");
                            if (userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size()> 0){
                                Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
                                for(int i = 0; i < userMasterFollowArrayListTemp.size(); i++){
                                    UserMaster userMasterTemp = userMasterFollowArrayListTemp.get(i);
                                    if (userMasterTemp != null && userMasterTemp.get_id() != null){
                                        if (userMaster != null && userMaster.get_id() != null) {
                                            if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
                                                Logger.LOG(TAG,">>>>>>++++++userMasterTemp.get_id =="+userMasterTemp.get_id());
                                                Logger.LOG(TAG,">>>>>>++++++userMaster.get_id =="+userMaster.get_id());
                                                userMasterFollowArrayListTemp.remove(i);
                                            }

                                        }
                                    }
                                }
                            }
                            userMasterFollowArrayListTemp.add(userMaster);
                        }
                    }else {
                        userMasterFollowArrayListTemp = new ArrayList<UserMaster>();
                        userMasterFollowArrayListTemp.add(userMaster);
                    }


                    // Saves the updated list back to preferences; both branches write the same
                    // list.
                    if (userMasterFollowArrayListTemp != null && userMasterFollowArrayListTemp.size()> 0){
                        Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
                        UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
                    }else {
                        Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
                        UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp);
                    }

                    //发送关注广播,刷新首页达人
                    Intent intentRecommendMaster = new Intent();
                    intentRecommendMaster.setAction("main_fragment_recommend_master_status_home_page_title");
                    Bundle bundleRecommendMaster = new Bundle();
                    // recommendUserbiFollow 1 marks the author as followed. The unfollow path
                    // sends 0 under the same key, and both broadcasts carry the author id.
                    bundleRecommendMaster.putString("recommendUserId", userid);
                    bundleRecommendMaster.putInt("recommendUserbiFollow",1);
                    intentRecommendMaster.putExtras(bundleRecommendMaster);
                    context.sendBroadcast(intentRecommendMaster);
                    //发送关注广播，刷新二级页面
                    Intent masterStatusIntent = new Intent();
                    masterStatusIntent.setAction("main_fragment_master_follow_status_change_followed");
                    Bundle masterStatusBundle = new Bundle();
                    masterStatusBundle.putString("userId", userid);
                    masterStatusIntent.putExtras(masterStatusBundle);
                    context.sendBroadcast(masterStatusIntent);

                    break;
                case FOLLOW_USER_FAIL:
                    openFollowAnimation(false, false);
                    break;
                case NON_FOLLOW_USER_DONE:
                    openFollowAnimation(false, false);
                    //判断本地文件保存的关注列表是否还存在关注达人的数据，若有，把数据移除
                    ArrayList<UserMaster> userMasterFollowArrayListTemp2 = UserMasterFollowListParamSharedPreference.getInstance().getUserMasterFollowListArrayList(context);
                    // Only removal happens here. If no entry matches, the list is written back
                    // unchanged.
                    if (userMasterFollowArrayListTemp2 != null && userMasterFollowArrayListTemp2.size()> 0){
                        Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
                        boolean isAlreadyExistUserMaster = false;
                        for(int i = 0; i < userMasterFollowArrayListTemp2.size(); i++){
                            UserMaster userMasterTemp = userMasterFollowArrayListTemp2.get(i);
                            if (userMasterTemp != null && userMasterTemp.get_id() != null){
                                if (userMaster != null && userMaster.get_id() != null) {
                                    if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
                                        isAlreadyExistUserMaster = true;
                                    }
                                }
                            }
                        }
                        if (!isAlreadyExistUserMaster){
                            Logger.LOG(TAG,">>>>>>++++++没有存在该达人数据>>>>>>");
                        }else {
                            Logger.LOG(TAG,">>>>>>++++++已存在该达人数据>>>>>>>");
                            if (userMasterFollowArrayListTemp2 != null && userMasterFollowArrayListTemp2.size()> 0){
                                Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
                                for(int i = 0; i < userMasterFollowArrayListTemp2.size(); i++){
                                    UserMaster userMasterTemp = userMasterFollowArrayListTemp2.get(i);
                                    if (userMasterTemp != null && userMasterTemp.get_id() != null){
                                        if (userMaster != null && userMaster.get_id() != null) {
                                            if (userMaster.get_id().equalsIgnoreCase(userMasterTemp.get_id())){
                                                Logger.LOG(TAG,">>>>>>++++++userMasterTemp.get_id =="+userMasterTemp.get_id());
                                                Logger.LOG(TAG,">>>>>>++++++userMaster.get_id =="+userMaster.get_id());
                                                userMasterFollowArrayListTemp2.remove(i);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }


                    // The list is written back in both branches, so unfollowing the last stored
                    // author saves an empty list.
                    if (userMasterFollowArrayListTemp2 != null && userMasterFollowArrayListTemp2.size()> 0){
                        Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp !=null>>>>>>");
                        UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp2);
                    }else {
                        Logger.LOG(TAG,">>>>>>++++++userMasterFollowArrayListTemp ==null>>>>>>");
                        UserMasterFollowListParamSharedPreference.getInstance().setUserMasterFollowListArrayList(context, userMasterFollowArrayListTemp2);
                    }


                    //发送关注广播,刷新首页达人
                    Intent intentRecommendMaster2 = new Intent();
                    intentRecommendMaster2.setAction("main_fragment_recommend_master_status_home_page_title");
                    Bundle bundleRecommendMaster2 = new Bundle();
                    bundleRecommendMaster2.putString("recommendUserId", userid);
                    bundleRecommendMaster2.putInt("recommendUserbiFollow",0);
                    intentRecommendMaster2.putExtras(bundleRecommendMaster2);
                    context.sendBroadcast(intentRecommendMaster2);
                    //发送取消关注广播，刷新二级页面
                    Intent masterStatusIntent2 = new Intent();
                    masterStatusIntent2.setAction("main_fragment_master_follow_status_change_follow");
                    Bundle masterStatusBundle2 = new Bundle();
                    masterStatusBundle2.putString("userId", userid);
                    masterStatusIntent2.putExtras(masterStatusBundle2);
                    context.sendBroadcast(masterStatusIntent2);
                    break;
                case NON_FOLLOW_USER_FAIL:
                    openFollowAnimation(false, false);
                    break;
                // The author poller found a live. If it has a different id from this room and
                // status 1, a banner offering to jump there is shown, and the author poller is
                // stopped so the banner is not rebuilt.
                case GET_USER_LIVE_DONE:
                    GetUserLiveResponse userLiveResponse = (GetUserLiveResponse) msg.obj;
                    messageidLiving = userLiveResponse.get_id();
                    if(!messageid.equalsIgnoreCase(messageidLiving)&&userLiveResponse.getLive_status()==1){
                        mNotifyTitleTv.setText("该主播正在直播["+userLiveResponse.getTitle()+"]");
                        mNotifyRelayout.setVisibility(View.VISIBLE);
                        if(runnableLive!=null){
                            handler.removeCallbacks(runnableLive);
                        }
                    }
                    break;
                case UPDATE_START_TIME:
                    // Each tick subtracts 1000 ms from mStartTime while sys_time stays fixed, so
                    // the gap passed to countDown shrinks by one second per tick. An empty result
                    // returns without touching the label.
                    mStartTime = mStartTime - 1000;
                    //从开始时间计算出来，还剩多久开始
                    String startTime = countDown(mStartTime, Long.parseLong(idolLive.getSys_time()));
                    if(TextUtils.isEmpty(startTime)){
                        return;
                    }
                    mLiveStateTv.setText(startTime);
                    break;
                // Posted one second after the join label is tapped. Rejoining hides the label
                // again and clears the chat lines.
                case INIT_RONG_SDK:
                    joinToChatroom();
                    break;
                // Only gifts with starid 0 are kept. They are removed through the iterator so the
                // list can shrink during the walk. The panel adapter is created before the check,
                // so an empty or missing list still leaves an initialised, empty panel.
                case GET_GIFT_LIST_DONE:
                    Bundle bundleGift = msg.getData();
                    ArrayList<Gift> gifts = bundleGift.getParcelableArrayList("giftArr");
                    mGiftPanelView.initAdapter(getSupportFragmentManager());
                    if(gifts != null && gifts.size()>0){
                        Iterator<Gift> service = gifts.iterator();
                        while (service.hasNext()) {
                            Gift gift = service.next();
                            if(gift.getStarid() != 0){
                                service.remove();
                            }
                        }
                        mGiftPanelView.fillData(gifts);
                    }else{
                        Logger.LOG(TAG,"没有礼物数据");
                    }
                    break;
                // The sent gift's magic_bean_num is added to the author's total in the rank label,
                // and its value is handed to the panel's balance display.
                case GIFT_PRESENT_DONE:
                    Gift giftPresent = (Gift)msg.obj;
                    updateModou(giftPresent.getMagic_bean_num());

                    mGiftPanelView.updateUserDiamodNum(giftPresent.getValue());

                    String myNickName = UserParamSharedPreference.getInstance().getNickName(context);
                    String myUserId = UserParamSharedPreference.getInstance().getUserId(context);
                    String helloName = null;
                    if (authorInfo != null) {
                        helloName = authorInfo.getNickname();
                    }
                    IdolLiveNewData idolLiveNewData;
                    // A positive result from PublicMethod.isComboGift is passed on as the combo
                    // count, otherwise 0. The returned combo number decides the chat line: 1 adds
                    // one, and larger counts add one only when they end in 0, such as 10 or 20, so
                    // rapid repeats do not flood the chat.
                    int liveRoomCombo = PublicMethod.isComboGift(messageid, giftPresent.get_id(), IdolLivePortraitActivity.this, 0);
                    if (liveRoomCombo > 0){
                        idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState(IdolLivePortraitActivity.this, "send_gift",giftPresent,liveRoomCombo,helloName, 0);
                    }else {
                        idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState(IdolLivePortraitActivity.this, "send_gift",giftPresent,0,helloName,0);
                    }
                    if (idolLiveNewData.getCombo_num() == 1){
                        String spendString = myNickName+"送出"+giftPresent.getTitle() + "x" + idolLiveNewData.getCombo_num();
                        createMessage(spendString, myUserId, myNickName);
                    }else {
                        String str = idolLiveNewData.getCombo_num() +"";
                        if (str.endsWith("0")){
                            String spendString = myNickName+"送出"+giftPresent.getTitle() + "x" + idolLiveNewData.getCombo_num();
                            createMessage(spendString, myUserId, myNickName);
                        }
                    }
                    break;
                case GIFT_PRESENT_FAIL:
                    break;
                // Shows modou in the rank label. Both the wallet fetch and updateModou post this
                // code.
                case GIFT_DIAMOND_TOTAL_DONE:
                    mTvBeanRank.setText("魔豆:"+modou);
                    break;
                case GIFT_DIAMOND_TOTAL_FAIL:
                    break;
                case GET_GIFT_LIST_FAIL:
                    break;
                // The reopen request succeeded. When the returned record has a usable id, the live
                // screen is opened for it. Then the progress overlay is hidden,
                // idol_live_publish_live_done is broadcast, and this screen closes.
                case INIT_VIDEO_LIVE_NEW_DONE:
                    Logger.LOG(TAG,">>>>>>++++++INIT_VIDEO_LIVE_NEW_DONE>>>>>>");

                    Bundle bundle = msg.getData();
                    if(bundle != null){
                        Logger.LOG(TAG,">>>>>>++++++bundleExtra != null>>>>>>");
                        String img = bundle.getString("img");
                        IdolLive idolLive = (IdolLive) bundle.getParcelable("idolLive");
                        Logger.LOG(TAG,">>>>>>++++++img ==" + img);
                        Logger.LOG(TAG,">>>>>>++++++idolLive ==" + idolLive);
                        //跳转到直播页面
                        if(idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG,">>>>>>++++++idolLive != null>>>>>>");
                            JumpUtil.jumpToIdolLiveAcNew(IdolLivePortraitActivity.this, idolLive, true);

                        }else{
                            Logger.LOG(TAG,">>>>>>++++++idolLive == null>>>>>>");
                        }

                    }else{
                        Logger.LOG(TAG,">>>>>>++++++bundleExtra == null>>>>>>");
                    }
                    setTransparentBgVisibility(View.INVISIBLE);
                    startLive(false);
                    Intent intent_refresh_callback = new Intent();
                    intent_refresh_callback.setAction("idol_live_publish_live_done");
                    context.sendBroadcast(intent_refresh_callback);

                    finish();

                    break;
                // The reopen request failed or was incomplete. The progress overlay is hidden and
                // an error toast shown, and the screen stays open.
                case INIT_VIDEO_LIVE_NEW_FAIL:
                    Logger.LOG(TAG,">>>>>>++++++INIT_VIDEO_LIVE_NEW_FAIL>>>>>>");

                    setTransparentBgVisibility(View.INVISIBLE);
                    startLive(false);

                    UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_init_live_new_data_error_msg));

                    break;
                default:
                    break;
            }
        }

    };

    //启动直播状态轮询
    private Runnable runnable = new Runnable() {
        // Regular status poller, used once the live is streaming or finished. Each run stores the
        // room id for the shared request, sends it, and reschedules itself after time ms without
        // waiting for the reply, so it stops only through removeCallbacks.
        @Override
        public void run() {
            //定期执行的代码
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlPayLiveRoomId(context, messageid);
            RestHttpUtil.getInstance(context).request(payLivestatusRequest, new ResponseListener<PayLivestatusResponse>() {

                @Override
                public void onComplete(PayLivestatusResponse obj) {
                    // A null reply is ignored; the next run retries.
                    if (obj == null)
                        return;
                    Logger.LOG(TAG, "轮询结果："+obj.toString());

                    Message message = Message.obtain();
                    message.what = GET_LIVE_STATE_DONE;
                    message.obj = obj;
                    handler.sendMessage(message);
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, "轮询异常："+e.toString());

                }
            });
            // Rescheduled before the reply arrives, so a slow reply can still be pending when the
            // next request goes out.
            handler.postDelayed(this, time);
        }
    };

    //启动直播状态轮询
    private Runnable runnableStart = new Runnable() {
        // Start poller, using the same request as the regular poller. Its result goes to
        // GET_LIVE_STATE_START_DONE, which can begin playback when the status turns to 1.
        @Override
        public void run() {
            //定期执行的代码
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlPayLiveRoomId(context, messageid);
            RestHttpUtil.getInstance(context).request(payLivestatusRequest, new ResponseListener<PayLivestatusResponse>() {

                @Override
                public void onComplete(PayLivestatusResponse obj) {
                    if (obj == null)
                        return;
                    Logger.LOG(TAG, "轮询结果："+obj.toString());

                    Message message = Message.obtain();
                    message.what = GET_LIVE_STATE_START_DONE;
                    message.obj = obj;
                    handler.sendMessage(message);
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, "轮询异常："+e.toString());

                }
            });
            handler.postDelayed(this, time);
        }
    };

    private Runnable runnableLive = new Runnable() {
        // Every six poll intervals, asks which live the author is currently on. Only replies that
        // carry an id reach the handler.
        @Override
        public void run() {
            //定期执行的代码
            String channel = IdolUtil.getChanelId(context.getApplicationContext());
            String osImei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            // The request is rebuilt on each run from the device channel, IMEI, MAC and the author
            // id.
            getUserLiveRequest = new GetUserLiveRequest.Builder(channel, osImei, mac, userid).create();
            RestHttpUtil.getInstance(context).request(getUserLiveRequest, new ResponseListener<GetUserLiveResponse>() {
                @Override
                public void onComplete(GetUserLiveResponse obj) {
                    if (obj == null || obj.get_id() == null)
                        return;
                    Logger.LOG(TAG, "主播直播轮询结果："+obj.toString());

                    Message message = Message.obtain();
                    message.what = GET_USER_LIVE_DONE;
                    message.obj = obj;
                    handler.sendMessage(message);
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, "主播直播轮询异常："+e.toString());

                }
            });
            handler.postDelayed(this, time*6);
        }
    };

    private Runnable runnableLike = new Runnable() {
        // Every 5 seconds, sends the locally tapped likes; payLiveLikesCount() does nothing when
        // the count is 0.
        @Override
        public void run() {
            payLiveLikesCount() ;
            handler.postDelayed(this, 5000);
        }
    };

    private Runnable runnableCountDown = new Runnable() {
        // Countdown ticker: posts UPDATE_START_TIME once a second until removed, either when
        // status 5 arrives or in onDestroy.
        @Override
        public void run() {
            handler.sendEmptyMessage(UPDATE_START_TIME);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 定时隐藏公告
     */
    private Runnable timerTask = new Runnable() {
        // Posted on the main handler 30 seconds after a notice appears, so runOnUiThread runs the
        // hide immediately.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    mNotifyTv.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * Binds the three lists to their adapters. It must run after initView, which creates the list
     * views and footerView.
     */
    private void initAdapter() {
        // Removes dividers and uses a transparent cache hint and selector so the rows sit over the
        // video without visible separators or highlight.
        mChatroomListview.setDivider(null);
        mChatroomListview.setCacheColorHint(0);
        mChatroomListview.setSelector(new ColorDrawable(0));

        mRankListview.setDivider(null);
        mRankListview.setCacheColorHint(0);
        mRankListview.setSelector(new ColorDrawable(0));

        // The viewer adapter passes its busy flag into setViewerData, which hands it on to the
        // avatar loader.
        adapterViewer = new BaseAdapterHelper<UserInfo>(this,  mDatasViewer, R.layout.list_item_idol_live_viewer) {
            @Override
            public void convert(MyViewHolder helper, UserInfo item, int position) {
                //设置数据
                boolean isBusy = isBusy();
                setViewerData(helper, item, isBusy);
            }
        };
        mHoriListview.setAdapter(adapterViewer);

        adapterChatroom = new BaseAdapterHelper<ChatRoomMessage>(this,  mDatasMsg, R.layout.list_item_live_chatroom) {
            @Override
            public void convert(MyViewHolder helper, ChatRoomMessage item, int position) {
                //设置数据
                setChatData(helper, item);
            }
        };
        mChatroomListview.setAdapter(adapterChatroom);

        // The contribution adapter starts on mDatasRank. GET_LIST_DONE swaps in the accumulated
        // list through setmDatas.
        adapterContribution = new IdolLivePortraitContributionListAdapter(this, mDatasRank, R.layout.fragment_idol_live_contribution_list_item_portrait);

        mRankListview.setOnScrollListener(new AbsListView.OnScrollListener() { 
            @Override 
            public void onScrollStateChanged(AbsListView view, int scrollState) { 
                switch (scrollState) { 
                    // Flinging and touch scrolling mark the adapter busy. Going idle clears the
                    // flag and redraws, so rows drawn during the scroll are bound again.
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING: 
                        adapterContribution.setBusy(true);
                        break; 
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: 
                        adapterContribution.setBusy(false);
                        adapterContribution.notifyDataSetChanged();
                        // The next page is loaded only when the last row is visible, no load is
                        // running, and the end has not been reached. page is increased before the
                        // request, and the footer stays until the handler removes it.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            if (!loaded && !loading) {
                                Logger.LOG(TAG,"自动加载");
                                loading = true;
                                page++;
                                mRankListview.addFooterView(footerView);
                                //获取贡献排行榜下一页
                                startGetContributionListTask(messageid,page);
                            }
                        }
                        break; 
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: 
                        adapterContribution.setBusy(true);
                        break; 
                default: 
                    break; 
                } 
            } 

            @Override 
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { 
                Logger.LOG(TAG, "onScroll() firstVisibleItem : " + firstVisibleItem); 
                Logger.LOG(TAG, "onScroll() totalItemCount : " + totalItemCount); 
            } 
        });
        
        // The footer is added before setAdapter and removed right after. On platform versions
        // before KitKat, ListView only accepts footers added after setAdapter if a footer was
        // present when the adapter was set. This pair makes the later addFooterView in the scroll
        // listener allowed.
        mRankListview.addFooterView(footerView);
        mRankListview.setAdapter(adapterContribution);
        mRankListview.removeFooterView(footerView);
    }

    private void onSendDanmu(String danmu) {
        // Text of 50 or more String.length() characters is sent with the exceeded flag, which
        // makes sendMsg show the limit toast instead of broadcasting; 49 characters are sent
        // normally.
        if (danmu.length() >=50){
            sendMsg(danmu,true);
        }else {
            sendMsg(danmu,false);
        }
    }

    /**
     * Single player instance created in initPlayer(). startPlayer resets and reuses it for each
     * URL, and onDestroy releases it.
     */
    private IjkMediaPlayer mVideoView;
    /**
     * Play URL: vod_url when the fetched status is 3, live_stream otherwise. It is set in
     * setLiveData and overwritten by the permission and refresh replies.
     */
    private String mVideoUrl;
    private AspectFrameLayout afl;
    /**
     * Author's bean total, loaded from the wallet request and raised locally by each gift sent
     * here.
     */
    private int modou;
    /**
     * 1 when logged in, 2 otherwise. onResume compares it with the current state to refetch the
     * live after a login or logout.
     */
    private int mLoginState;
    /**
     * Last notice shown, so a repeated notice from the pollers does not restart its display.
     */
    private String notifyContent;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Status seen on the previous regular poll, starting at 0. It chooses the finish title when
     * status 3 arrives.
     */
    private int lastLiveState;
    /**
     * Poll interval in milliseconds, set from circle_time in seconds; a circle_time of 10 gives
     * 10000 ms here and 60000 ms for the author poller. It starts at 0 and keeps its previous
     * value when circle_time is 0.
     */
    private int time;
    /**
     * Scheduled start in milliseconds, parsed from the record and reduced by 1000 on each
     * countdown tick.
     */
    private long mStartTime;
    /**
     * The from intent extra (default 0), sent with the view report.
     */
    private int live_pre_page;
    /**
     * Set after the share sheet opens, so the next onResume restarts the player and clears the
     * flag.
     */
    private boolean needOnresum = false;

    //根据根布局高度变化判断软键盘弹起或收起
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        // The keyboard is detected from the root view's bottom edge. A drop larger than a third of
        // the display height counts as opening and hides the overlays. A rise of the same size
        // counts as closing. Zero bottoms are skipped because the first layout reports 0 for the
        // old values. On a 1920 px display the threshold is 640 px.
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int thirdOfDisplayHeight = getWindowManager().getDefaultDisplay().getHeight()/3;
            if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > thirdOfDisplayHeight)){
                mTvBeanRank.setVisibility(View.GONE);
                mLiveInfoRelayout.setVisibility(View.GONE);
                mPayRelayout.setVisibility(View.GONE);
                mShareLayout.setVisibility(View.INVISIBLE);
                mAuthorInfoRelayout.setVisibility(View.GONE);
                mMyLiveTitleTv.setVisibility(View.GONE);
                mPublishLayout.setVisibility(View.GONE);
                mIdolNumTv.setVisibility(View.GONE);
                mLogoIv.setVisibility(View.GONE);
                mGiftShowView.setVisibility(View.GONE);
                Logger.LOG(TAG,"view检测为键盘弹起状态");
            }else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > thirdOfDisplayHeight)){
                // Restoration waits 100 ms and rebuilds visibility from state: the info card for
                // status 2 or 5, the pay panel when payment is needed but not made, the overlay
                // views unless clear is set, and the author or owner controls chosen by isMyLive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.LOG(TAG,"收起键盘，直播状态2or5："+liveState);
                        if (liveState == 2 || liveState == 5) {
                            mLiveInfoRelayout.setVisibility(View.VISIBLE);
                        }
                        if (isPay && !isPayed) {
                            mPayRelayout.setVisibility(View.VISIBLE);
                            mLiveInfoRelayout.setVisibility(View.VISIBLE);
                        }
                        if (!clear){
                            mTvBeanRank.setVisibility(View.VISIBLE);
                            mIdolNumTv.setVisibility(View.VISIBLE);
                            mGiftShowView.setVisibility(View.VISIBLE);
                            if (liveState != 2){
                                mLogoIv.setVisibility(View.GONE);
                            }
                        }
                        mShareLayout.setVisibility(View.VISIBLE);
                        if (isMyLive){
                            mMyLiveTitleTv.setVisibility(View.VISIBLE);
                            mPublishLayout.setVisibility(View.VISIBLE);
                        }else {
                            mAuthorInfoRelayout.setVisibility(View.VISIBLE);
                        }
                    }
                },100);
            }
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int displayHight = mRootView.getRootView().getHeight();
            int heightTextView = mRootView.getHeight();
        }
    };

    private boolean show = false;//控制刚开始不播放点赞动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must exist before the adapters, the player needs the
        // SurfaceView, and the live fetch comes last because its handler result touches all of
        // them.
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        // Locks the screen to the portrait layout regardless of the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on while watching.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_idol_live_portrait);
        context = this;
        // Start point for the first heart-animation interval in addFavors().
        lastTime = System.currentTimeMillis();
        IdolApplicationManager.getInstance().addActivity(this);

        // Actions this screen listens for. The receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        filter.addAction("chat_room_msg_text_send_finish");
        filter.addAction("text_message_receive");
        filter.addAction("command_message_receive");
        filter.addAction("follow_upper_limit");
        filter.addAction("main_fragment_live_rank_live_return");
        receiver = new QuanziDetailActivityReceiver();
        // From Android 13 a runtime receiver must declare whether it is exported, and here it is
        // not. Older versions instead require senders to hold the app's permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        payLivestatusRequest = new PayLivestatusRequest.Builder().create();
        live_pre_page = getIntent().getIntExtra("from", 0);
        messageid = getIntent().getStringExtra("payLiveId");
        fm = getSupportFragmentManager();
        Logger.LOG(TAG, ">>>>++++live_pre_page ==" + live_pre_page);
        Logger.LOG(TAG, ">>>>++++messageid ==" + messageid);
        // Records the login state at creation for the comparison in onResume.
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
            mLoginState = 1;
        }else {
            mLoginState = 2;
        }
        initView();
        initAdapter();
        initPlayer();
        startGetLiveDataTask();
    }

    /**
     * activity_finish closes the screen. follow_upper_limit shows the text extra in a hint dialog.
     * Both message actions go to updateLiveMessageData. main_fragment_live_rank_live_return hides
     * the rank fragment. The chat-send action this screen broadcasts is in the filter too, but
     * matches none of the branches.
     */
    class QuanziDetailActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            }else if (intent.getAction().equals("follow_upper_limit")){
                Intent intent2 = intent;
                OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                String limitText = intent2.getStringExtra("text");
                dialog.setVipTip(limitText);
                dialog.setFrom(140);
                dialog.show();
            }else if (intent.getAction().equals("text_message_receive")){
                Logger.LOG(TAG,">>>>>>++++++TEXT_MESSAGE_RECEIVE==");
                IdolLivePortraitActivity.this.updateLiveMessageData(intent);
            }else if(intent.getAction().equals("command_message_receive")){
                Logger.LOG(TAG,">>>>>>++++++COMMAND_MESSAGE_RECEIVE==");
                IdolLivePortraitActivity.this.updateLiveMessageData(intent);
            }else if(!intent.getAction().equals("chat_room_msg_text_send_finish")
                    && intent.getAction().equals("main_fragment_live_rank_live_return")){
                rankShow = false;
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(mRankFull);
                ft.commitAllowingStateLoss();
            }
        }
    }




    /**
     * Looks up every view, wires input filters and click listeners, and computes the state-label
     * padding. It must run before initAdapter and initPlayer.
     */
    private void initView() {
        mRootView = (RelativeLayout) findViewById(R.id.rl_root_view);
        mLikesTv = (TextView) findViewById(R.id.tv_likes_full);
        mTvBeanRank = (TextView) findViewById(R.id.tv_rank_full);
        // Footer shown under the ranking while a page loads. It is inflated without a parent so
        // ListView can give it list layout params.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        mAuthorInfoRelayout = (RelativeLayout) findViewById(R.id.rl_author_info);
        mMyLiveTitleTv = (RelativeLayout) findViewById(R.id.rl_title);
        mPublishLayout = (LinearLayout) findViewById(R.id.ll_publish);
        mTitlebarRelayout = (RelativeLayout) findViewById(R.id.title_bar);
        mUserheadIv = (RoundedImageView) findViewById(R.id.imgv_userhead);
        mUserfollowTv = (TextView) findViewById(R.id.tv_user_follow);
        mShareLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
        mCloseBarLayout = (LinearLayout) findViewById(R.id.ll_close_topbar);
        mOnlineNumTv = (TextView) findViewById(R.id.tv_online_num);
        mIdolNumTv = (TextView) findViewById(R.id.tv_idol_num);
        mLoadingRelayout = (RelativeLayout) findViewById(R.id.loading);
        mVideoBgIv = (ImageView) findViewById(R.id.iv_video_bg);
        mLoadingIv = (ImageView) findViewById(R.id.iv_loading);
        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mIvHeadAudio = (RoundedImageView) findViewById(R.id.iv_head_audio);
        mRlAudioLiving = (RelativeLayout) findViewById(R.id.rl_audio_living);
        mIvAudioLiving = (ImageView) findViewById(R.id.iv_audio_living);
        mLiveInfoRelayout = (LinearLayout) findViewById(R.id.rl_live_info);
        mLiveTitleTv = (TextView) findViewById(R.id.tv_live_title);
        mNotifyTitleTv = (TextView) findViewById(R.id.tv_zhubo_live_title);
        mStartagsTv = (TextView) findViewById(R.id.tv_star_tags);
        mLiveTimeTv = (TextView) findViewById(R.id.tv_start_time);
        mPayedTv = (TextView) findViewById(R.id.tv_payed);
        mLiveStateTv = (TextView) findViewById(R.id.tv_live_state);
        mPayRelayout = (RelativeLayout) findViewById(R.id.rl_pay);
        mPriceTv = (TextView) findViewById(R.id.tv_price);
        mLoveIv = (ImageView) findViewById(R.id.iv_love_full);
        mFavorLayout = (BezierLayout) findViewById(R.id.fl_favor_full);
        mPermissionLoadingTv = (TextView) findViewById(R.id.video_loading_text);
        mVideoFinishRelayout = (RelativeLayout) findViewById(R.id.rl_video_finish);
        mCloseRankLayout = (LinearLayout) findViewById(R.id.ll_close_rank);
        mRankListview = (ListView) findViewById(R.id.listview);
        mChatroomListview = (ListViewInScrollView) findViewById(R.id.listview_chatroom);
        mRankLoading = (TextView) findViewById(R.id.tv_rank_loading);
        mNoRankDataTv = (TextView) findViewById(R.id.tv_nodata);
        mLoadingLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        mLoadingTip = (TextView) findViewById(R.id.tv_progressbar);
        mRefreshIv = (ImageView) findViewById(R.id.imgv_refresh_dark);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        mSendDanmuLayout = (LinearLayout) findViewById(R.id.ll_send_danmu);
        mDanmuSwitchIv = (ImageView) findViewById(R.id.iv_danmu_switch);
        mSendDanmuTv = (TextView) findViewById(R.id.tv_send_danmu);
        mDanmuEdt = (EditText) findViewById(R.id.edt_danmu);
        mTvForbidChatroom = (TextView) findViewById(R.id.tv_forbid);
        mHoriListview = (HorizontalListView) findViewById(R.id.horizontalListView);
        mRlAudioOff = (RelativeLayout) findViewById(R.id.rl_audio_off);
        mNotifyRelayout = (LinearLayout) findViewById(R.id.rl_live_notify);
        mRlFinishNotify = (LinearLayout) findViewById(R.id.rl_finish_notify);
        mTvFinishNotify = (TextView) findViewById(R.id.tv_finish_title);
        mJoinChatroomTv = (TextView) findViewById(R.id.tv_join_chatroom);
        mNotifyTv = (MarqueeTextView) findViewById(R.id.tv_notify_content);
        mUserInfoRl = (RelativeLayout) findViewById(R.id.rl_userinfo);
        mLogoIv = (ImageView) findViewById(R.id.iv_logo);
        mGiftPanelView = (GiftPanelView) findViewById(R.id.view_gitf_panel);
        mGiftShowView = (GiftShowLayout) findViewById(R.id.view_gift_show);
        mFrlayoutRank = (FrameLayout) findViewById(R.id.fr_full_rank);

        // EnterFilter turns typed or pasted newlines into spaces, so chat text stays on one line.
        mDanmuEdt.setFilters(new InputFilter[]{new EnterFilter()});
        mDanmuEdt.addTextChangedListener(contentTextChangedListener);
        // On touch-down, a logged-in user who must bind a phone is sent to the bind screen, and a
        // logged-out user to login. Returning false lets the EditText still take focus and the
        // touch.
        mDanmuEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ( event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
                        boolean needBindphone = IdolUtil.getNeedbindPhone();
                        Logger.LOG(TAG,">>>>>>++++++是否需要实名认证 - needBindphone =="+needBindphone);
                        if (!needBindphone){
                            Logger.LOG(TAG,">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        } else {
                            Logger.LOG(TAG,">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    } else {
                        IdolUtil.jumpTouserLogin();
                    }
                }
                return false;
            }
        });
        mDanmuEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        // Any IME action sends the current text with the exceeded flag and consumes the event.
        mDanmuEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.LOG(TAG,"回车:"+actionId+"_");
                sendMsg(mDanmuEdt.getText().toString(),contentLenExceed);
                return true;
            }
        });

        mLikesTv.setOnClickListener(this);
        mTvBeanRank.setOnClickListener(this);
        mPayRelayout.setOnClickListener(this);
        mDanmuSwitchIv.setOnClickListener(this);
        mSendDanmuTv.setOnClickListener(this);
        mLoveIv.setOnClickListener(this);
        mCloseRankLayout.setOnClickListener(this);
        mCloseBarLayout.setOnClickListener(this);
        mUserheadIv.setOnClickListener(this);
        mUserfollowTv.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        mPublishLayout.setOnClickListener(this);
        mNotifyRelayout.setOnClickListener(this);
        mRlFinishNotify.setOnClickListener(this);
        mJoinChatroomTv.setOnClickListener(this);
        mRootView.setOnClickListener(this);

        //获取分辨率
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        disp.getMetrics(dm);
        density = dm.density;
        // 3 dp horizontal and 2 dp vertical. At density 2.0 that is 6 and 4 px, and at 1.5 it is 4
        // and 3 px after the int cast truncates.
        leftPadding = (int) (3*density);
        rightPadding = (int) (3*density);
        topPadding = (int) (2*density);
        bottomPadding = (int)(2*density);

        afl = (AspectFrameLayout) findViewById(R.id.cameraPreview_afl);
        afl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);


        // Wires recharge and send for the gift panel.
        initGiftPanelListener();
    }

    /**
     * Read by both send paths. The watcher below recomputes it on every edit.
     */
    private boolean contentLenExceed = false;
    private TextWatcher contentTextChangedListener = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cursor range captured before trimming. The loop below deletes the character before
            // the cursor, one at a time.
            editStart = mDanmuEdt.getSelectionStart();
            editEnd = mDanmuEdt.getSelectionEnd();
            // The length by StringUtil.checkLen sets the send button colour (off at 0, on
            // otherwise) and whether the limit toast appears.
            int textLength = StringUtil.checkLen(s.toString());
            //根据输入长度切换发送按钮颜色
            if (textLength <= 0){
                mSendDanmuTv.setTextColor(context.getResources().getColor(R.color.send_danmu_off));
            }else {
                mSendDanmuTv.setTextColor(context.getResources().getColor(R.color.send_danmu_on));
            }
            // Over the limit, a toast is shown as soon as the text passes MAX_MSG_LENGTH.
            if (textLength > MAX_MSG_LENGTH) {
                UIHelper.ToastMessage(context,context.getResources().getString(R.string.interactive_chatroom_text_limit_error));
                contentLenExceed = true;
            } else {
                contentLenExceed = false;
            }
            // 限制最大输入字数
            mDanmuEdt.removeTextChangedListener(this);
            // With 52 units, one per character, and the cursor at the end, the first pass deletes
            // the range 51 to 52 and the second 50 to 51, leaving 50.
            while (StringUtil.checkLen(s.toString()) > MAX_MSG_LENGTH) {// 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            mDanmuEdt.addTextChangedListener(this);
            // Trimmed to the limit, the text can be sent.
            contentLenExceed = false;
        }
    };

    /**
     * Background thread that asks the server to set the given live to status 1 with its id, title,
     * star id and video-plan id. It reports success only when the reply has a usable id and push
     * host. The thread only starts the async request; the reply comes back on the listener.
     */
    class InitVideoLiveNewDataTask extends Thread{
        private IdolLive idolLiveLocal;

        public IdolLive getIdolLiveLocal() {
            return idolLiveLocal;
        }

        public void setIdolLiveLocal(IdolLive idolLiveLocal) {
            this.idolLiveLocal = idolLiveLocal;
        }

        public InitVideoLiveNewDataTask(IdolLive idolLiveLocal){
            this.idolLiveLocal = idolLiveLocal;
        }

        @Override
        public void run() {
            super.run();
            //构造网络动作请求
            String channel = IdolUtil.getChanelId(IdolLivePortraitActivity.this.context.getApplicationContext());
            String osImei = IdolUtil.getIMEI(IdolLivePortraitActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolLivePortraitActivity.this.context.getApplicationContext());
            Logger.LOG(TAG,">>>>>++++++channelId ==" + channel);
            Logger.LOG(TAG,">>>>>++++++imei ==" + osImei);
            Logger.LOG(TAG,">>>>>++++++mac ==" + mac);
            Logger.LOG(TAG,">>>>>++++++idolLiveLocal ==" + idolLiveLocal);
            if(idolLiveLocal != null){
                Logger.LOG(TAG,">>>>>++++++idolLiveLocal != null>>>>>>");
                //live id
                String idLocal = idolLiveLocal.get_id();
                //live title
                String titleLocal = idolLiveLocal.getTitle();
                // An empty title becomes null before it is passed to the request builder.
                if(titleLocal != null && !titleLocal.equalsIgnoreCase("")){
                    Logger.LOG(TAG,">>>>>++++++title != null>>>>>>");
                }else{
                    Logger.LOG(TAG,">>>>>++++++title != null>>>>>>");
                    titleLocal = null;
                }
                //idol star id
                String starIdLocal = null;
                // The star id is sent as text unless the star is missing or its sid is -1.
                if(idolLiveLocal != null && idolLiveLocal.getStar() != null && idolLiveLocal.getStar().getSid() != -1){
                    starIdLocal = idolLiveLocal.getStar().getSid()+"";
                }
                //video xcid
                String xcidLocal = null;
                if(idolLiveLocal != null && idolLiveLocal.getVideo_plan() != null && idolLiveLocal.getVideo_plan().get_id() != null){
                    xcidLocal = idolLiveLocal.getVideo_plan().get_id();
                }
                //start time
                String startTimeLocal = null;
                //live status
                int liveStatus = 1;
                //live image/thumbnail_pic
                String img = idolLiveLocal.getImg();
                int sendWeibo = idolLiveLocal.getSend_weibo();

                Logger.LOG(TAG,">>>>>++++++id ==" + idLocal);
                Logger.LOG(TAG,">>>>>++++++title ==" + titleLocal);
                Logger.LOG(TAG,">>>>>++++++starid ==" + starIdLocal);
                Logger.LOG(TAG,">>>>>++++++xcid ==" + xcidLocal);
                Logger.LOG(TAG,">>>>>++++++start_time ==" + startTimeLocal);
                Logger.LOG(TAG,">>>>>++++++live_status ==" + liveStatus);
                Logger.LOG(TAG,">>>>>++++++img ==" + img);
                Logger.LOG(TAG,">>>>>++++++send_weibo ==" + sendWeibo);

                // Start time stays null and status is fixed at 1.
                IdolUserLiveUpdateRequest request = new IdolUserLiveUpdateRequest.Builder(channel,osImei,mac,idLocal,titleLocal,starIdLocal,xcidLocal,startTimeLocal,liveStatus,null,0).create();
                //响应结果监听器
                RestHttpUtil.getInstance(IdolLivePortraitActivity.this.context).request(request, new ResponseListener<IdolLive>() {

                    @Override
                    public void onComplete(IdolLive response) {
                        if(response != null){
                            Logger.LOG(TAG,">>>>>>++++++IdolUserLiveUpdateResponse != null");
                            //直播间ID
                            if(response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")){
                                Logger.LOG(TAG,">>>>>>++++++response.get_id != null");
                                if(response.getPush_host() != null && !response.getPush_host().equalsIgnoreCase("") && !response.getPush_host().equalsIgnoreCase("null")){
                                    Logger.LOG(TAG,">>>>>>++++++response.getPush_host != null");
                                    //跳转到直播间
                                    Message message = Message.obtain();
                                    message.what = INIT_VIDEO_LIVE_NEW_DONE;

                                    // A reply without a user list gets a one-element placeholder
                                    // list before it is handed to the next screen.
                                    if(response != null && response.getUlist() == null){
                                        response.setUlist(new UserInfo[]{new UserInfo()});
                                    }

                                    //发数据到Handler中
                                    Bundle bundle = new Bundle();
                                    bundle.putString("img", img);
                                    bundle.putSerializable("idolLive", response);

                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }else{
                                    Logger.LOG(TAG,">>>>>>++++++response.getPush_host == null");
                                    handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
                                }
                            }else{
                                Logger.LOG(TAG,">>>>>>++++++response.get_id == null");
                                handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
                            }
                        }else{
                            Logger.LOG(TAG,">>>>>>++++++IdolUserLiveUpdateResponse == null");
                            handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG,">>>>>>++++++RestException ==" + e.toString());
                        handler.sendEmptyMessage(INIT_VIDEO_LIVE_NEW_FAIL);
                    }
                });
            }
        }
    }

    private void initGiftPanelListener(){
        mGiftPanelView.setClickListener(new GiftPanelView.GiftPanelClickListener() {
            @Override
            public void onRechargeClick() {
                //充值
                Logger.LOG(TAG,"充值");
                JumpUtil.jump2WalletDetail();
            }

            @Override
            public void onSendClick(Gift gift) {
                //发送礼物
                if(gift == null){
                    Logger.LOG(TAG,"发送礼物 == null");
                }else{
                    Logger.LOG(TAG,"发送礼物:"+gift.getTitle());
                    startPresentGiftTask(gift,1);
                }
            }
        });
    }


    @Override
    public void onClick(View v){
        if (v == mCloseBarLayout){
            // With the rank open, the close bar hides it instead of finishing the screen.
            if (rankShow){
                rankShow = false;
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(mRankFull);
                ft.commitAllowingStateLoss();
            }else {
                finish();
            }
        }else if (v == mUserheadIv){
            // Needs the author id from setLiveData and a login. Otherwise it returns, or opens
            // login.
            if(TextUtils.isEmpty(userid)){
                return ;
            }
            if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                IdolUtil.jumpTouserLogin();
                return;
            }
            JumpUtil.jumpToPersonalCenter(IdolLivePortraitActivity.this,idolLive.getAuthor().get_id());
        }else if (v == mUserfollowTv){
            Logger.LOG(TAG,"关注主播");
            if(TextUtils.isEmpty(userid)){
                return ;
            }
            if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                IdolUtil.jumpTouserLogin();
                return;
            }
            // The follow button is hidden and the highlight cleared before the reply. A chat line
            // and a follow_zhubo room event are sent immediately. The handler later updates the
            // stored list or shows the limit dialog.
            mUserfollowTv.setVisibility(View.GONE);
            mUserInfoRl.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
            followUser(userid);


            String myUserId = UserParamSharedPreference.getInstance().getUserId(this);
            String myNick = UserParamSharedPreference.getInstance().getNickName(this);
            createMessage(myNick + "关注了主播", myUserId, myNick);
            //发送关注主播port
            PublicMethod.sendUserOutInLiveRoomState(IdolLivePortraitActivity.this, "follow_zhubo",roomId,null);
        }else if (v == mShareLayout){
            if(idolLive != null){
                share(idolLive);
            }
        }else if (v == mTvBeanRank){
            // 打开守护榜首页
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                IdolUtil.jumpTouserLogin();
                return;
            }
            // The broadcast asks the rank fragment to load, and the fragment added by initRankFull
            // is then shown in its container.
            Intent intent = new Intent();
            intent.setAction("main_fragment_live_rank_init");
            this.sendBroadcast(intent);

            rankShow = true;
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(mRankFull);
            transaction.commitAllowingStateLoss();
            mFrlayoutRank.setVisibility(View.VISIBLE);
        }else if (v == mCloseRankLayout){
            rankShow = false;
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mRankFull);
            ft.commitAllowingStateLoss();
        }else if (v == mPayRelayout){
            // Opens the purchase screen for this room with starid 0. When the user returns and the
            // pay panel is still visible, onResume rechecks permission.
            Intent intentPayLive = new Intent();
            intentPayLive.setClass(context, MainPayLiveActivity.class);
            intentPayLive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundlePayLive = new Bundle();
            bundlePayLive.putString("_id", messageid);
            bundlePayLive.putInt("starid", 0);
            intentPayLive.putExtras(bundlePayLive);
            context.startActivity(intentPayLive);
        }else if (v == mDanmuSwitchIv ){
            // Toggles the chat overlay. Hiding sets clear, closes the keyboard and hides the input
            // and overlays. Showing restores them, keeping the Logo view hidden unless the status
            // is 2. The love button stays hidden in both paths.
            if (mDanmuEdt.getVisibility() == View.VISIBLE){
                clear = true;
                mDanmuSwitchIv.setImageResource(R.drawable.live_all_on);
                mDanmuEdt.setVisibility(View.INVISIBLE);
                mSendDanmuTv.setVisibility(View.INVISIBLE);
                mLoveIv.setVisibility(View.GONE);
                mChatroomListview.setVisibility(View.INVISIBLE);
                mTvBeanRank.setVisibility(View.GONE);
                mIdolNumTv.setVisibility(View.GONE);
                mLogoIv.setVisibility(View.GONE);
                mGiftShowView.setVisibility(View.GONE);
                PublicMethod.closeInputMethod(mDanmuEdt,context);
            }else {
                clear = false;
                mDanmuSwitchIv.setImageResource(R.drawable.live_all_off);
                mDanmuEdt.setVisibility(View.VISIBLE);
                mSendDanmuTv.setVisibility(View.VISIBLE);
                if (!this.isMyLive){
                    mLoveIv.setVisibility(View.GONE);
                }
                mChatroomListview.setVisibility(View.VISIBLE);
                mTvBeanRank.setVisibility(View.VISIBLE);
                mIdolNumTv.setVisibility(View.VISIBLE);
                mGiftShowView.setVisibility(View.VISIBLE);
                if (liveState != 2){
                    mLogoIv.setVisibility(View.GONE);
                }
            }
        }else if (v == mSendDanmuTv){
            sendMsg(mDanmuEdt.getText().toString(),contentLenExceed);
        }else if (v == mRootView){
            Logger.LOG(TAG, "mRootView onClick");
            // A background tap closes an open gift panel. Otherwise it adds a local heart,
            // increases the shown count, and queues one like for the next five-second sync.
            if (mGiftPanelView.getVisibility() == View.VISIBLE){
                mGiftPanelView.setVisibility(View.INVISIBLE);
            }else {
                this.mFavorLayout.addImageView(true);
                likeAdd();
                needCount++;
            }
        }else if (v == mLoveIv){
            // The gift panel opens only with a network connection and a login.
            Logger.LOG(TAG, "打开礼物面板");
            if(!IdolUtil.checkNet(context)){
                UIHelper.ToastMessage(context,getResources().getString(R.string.idol_load_more_network_error));
                return;
            }
            if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                IdolUtil.jumpTouserLogin();
                return;
            }
            mGiftPanelView.setVisibility(View.VISIBLE);

        }else if (v == mPublishLayout){
            // Shows the progress overlay, then a background thread asks to reopen the live. The
            // result comes back as INIT_VIDEO_LIVE_NEW_DONE or INIT_VIDEO_LIVE_NEW_FAIL.
            if (IdolUtil.checkNet(this.context)) {
                //UI主动设置为正在开启...
                startLive(true);
                //构造请求，创建直播间操作
                startInitVideoLiveNewDataTask(this.idolLive);
            }else{
                UIHelper.ToastMessage(IdolLivePortraitActivity.this.context, context.getResources().getString(R.string.idol_init_network_error_msg));
            }
        }else if(v == mNotifyRelayout){
            // Opens the author's other live, whose id came from the author poller, in portrait and
            // closes this one.
            JumpUtil.jumpToIdolLiveAc(context,new String[]{messageidLiving, "portrait"});
            mNotifyRelayout.setVisibility(View.GONE);
            finish();
        }else if (v == mRlFinishNotify){
            // Opens the recorded video when the live has one and closes. Without one the banner is
            // only dismissed.
            if(idolLive != null && !TextUtils.isEmpty(idolLive.getVideoid()) ){
                JumpUtil.jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
                finish();
            }
            mRlFinishNotify.setVisibility(View.GONE);
        }else if(v == mJoinChatroomTv){
            // The join runs one second later through the handler.
            Message message = Message.obtain();
            message.what = INIT_RONG_SDK;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    private void startGetGiftListTask(){

    }

    //在聊天列表中插入一条消息
    private void createMessage(String text,String userId ,String nickName) {
        // Appends a type 1 chat line. The scroll to the last row waits 480 ms so the list has laid
        // out the new item first.
        ChatRoomMessage msg = new ChatRoomMessage();
        msg.setType(1);
        msg.setText(text);
        mDatasMsg.add(msg);
        adapterChatroom.setmDatas(mDatasMsg);
        adapterChatroom.notifyDataSetChanged();

        mChatroomListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获得ListView的长度
                int count = mDatasMsg.size();
                //控制屏幕定位在底部
                mChatroomListview.setSelection(count-1);

            }
        }, 480);
    }

    public void joinGiftChatRoom(){
    }

    private void updateLiveMessageData(Intent intent){

    }

    /**
     * Thread that sends one online-log request with the room id and an act string. Replies and
     * errors are only logged.
     */
    class LogViewsDataTask extends Thread {
        private String messageId;

        private String act;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public LogViewsDataTask(String messageId, String act) {
            this.messageId = messageId;
            this.act = act;
        }

        @Override
        public void run() {
            super.run();
            //构造网络动作请求
            LogLiveNewOnlineRequest request = new LogLiveNewOnlineRequest.Builder(messageId, act).create();
            //响应结果监听器
            RestHttpUtil.getInstance(IdolLivePortraitActivity.this.context).request(request, new ResponseListener<LogLiveNewOnlineResponse>() {
                @Override
                public void onComplete(LogLiveNewOnlineResponse response) {
                    Logger.LOG(TAG, ">>>>+++++LogLiveNewOnlineResponse Finish>>>>");
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
                    Logger.LOG(TAG, ">>>>+++++LogLiveNewOnlineResponse Finish>>>>");
                }
            });
        }
    }

    /**
     * Creates the rank fragment once and adds it to the rank container with autoInit false, so it
     * waits for the main_fragment_live_rank_init broadcast. The isAdded check stops a refetch from
     * adding it twice, and the arguments are only set before the first add.
     */
    private void initRankFull(){
        FragmentTransaction ft = fm.beginTransaction();
        if(mRankFull == null ){
            mRankFull = IdolLiveFragmentRank.newInstance();
            Logger.LOG(TAG,"mRankFull == null");
        }
        Bundle dataExListFull = new Bundle();
        dataExListFull.putBoolean("autoInit", false);
        dataExListFull.putString("liveUserId",userid);
        dataExListFull.putString("roomId",messageid);
        dataExListFull.putInt("roomType",1);
        dataExListFull.putInt("rankType", 2);
        if(!mRankFull.isAdded()){
            mRankFull.setArguments(dataExListFull);
            ft.add(R.id.fr_full_rank, mRankFull);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Called on every live fetch and after the join label is tapped. It hides the join label and
     * clears earlier chat lines.
     */
    private void joinToChatroom(){
        mJoinChatroomTv.setText(getResources().getString(R.string.join_ing));
        mJoinChatroomTv.setVisibility(View.GONE);

        if(mDatasMsg != null && mDatasMsg.size() != 0){
            mDatasMsg.clear();
        }
    }

    /**
     * Applies isAudioLive and isMute to the audio panel and muted overlay. It runs after
     * updateLiveMuteAudioState has refreshed them.
     */
    private  void updateLiveMuteAudioView(){
        if (isAudioLive){
            audioLiving(true);
        }else {
            audioLiving(false);
        }
        if (isMute){
            mRlAudioOff.setVisibility(View.VISIBLE);
        }else {
            mRlAudioOff.setVisibility(View.GONE);
        }
    }

    private boolean isAudioLive;
    private boolean isMute;

    /**
     * 是否纯语音
     * @param open
     */
    private void audioLiving(boolean open){
        // Audio-only mode shows the cover image and the audio panel, restarting its frame
        // animation from the first frame by stopping before start. Video mode hides both.
        if (open){
            if(audioLoadingAdra == null){
                audioLoadingAdra = (AnimationDrawable) mIvAudioLiving.getBackground();
            }
            if(audioLoadingAdra.isRunning()){
                audioLoadingAdra.stop();
            }
            mVideoBgIv.setVisibility(View.VISIBLE);
            mRlAudioLiving.setVisibility(View.VISIBLE);
            audioLoadingAdra.start();
        }else {
            mVideoBgIv.setVisibility(View.GONE);
            mRlAudioLiving.setVisibility(View.INVISIBLE);
            mIvAudioLiving.clearAnimation();
        }
    }

    /**
     * Only updates the flags; the views follow through updateLiveMuteAudioView or the status-1
     * branch.
     */
    private void updateLiveMuteAudioState(PayLivestatusResponse obj_status){
        if (obj_status.close_image == 1){
            isAudioLive = true;
        }else {
            isAudioLive = false;
        }

        if (obj_status.close_voice == 1){
            isMute = true;
        }else {
            isMute = false;
        }
    }

    //获取直播间数据
    private void startGetLiveDataTask() {
        // Replies without an id are dropped, and errors are only logged, so a failed first load
        // leaves the screen in its initial layout.
        payLiveSingleRequest = new PayLiveSingleRequest.Builder(messageid, 1).create();

        RestHttpUtil.getInstance(context).request(payLiveSingleRequest, new ResponseListener<IdolLive>() {

            @Override
            public void onComplete(IdolLive obj) {
                if (obj == null || obj.get_id() == null) {
                    Logger.LOG(TAG, "初始化直播数据null");
                    return;
                }
                Logger.LOG(TAG, "初始化直播数据："+obj.toString());

                Message message = Message.obtain();
                message.what = GET_PAY_LIVE_DONE;
                message.obj = obj;
                handler.sendMessage(message);
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "初始化直播数据异常："+e.toString());

            }
        });
    }

    /**
     * Runs LogViewsDataTask on its own thread.
     */
    public void startInitLogOnlineDataTask(String messageId, String act){
        Logger.LOG(TAG, ">>>>++++++startInitLogOnlineDataTask>>>>>>>>>>>>>");
        LogViewsDataTask t = new LogViewsDataTask(messageId, act);
        t.start();
    }



    /**
     * 直播结束
     */
    @Override
    public void onClickConfirm() {
        // Confirm on the remind dialog opens the recorded video and closes this screen. It does
        // nothing when there is no video id.
        if(idolLive == null || TextUtils.isEmpty(idolLive.getVideoid()) ){
            return ;
        }

        JumpUtil.jumpToNewVideoDetaiAc(context,idolLive.getVideoid());
        finish();
    }

    @Override
    public void onClickCancle() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //获取用户观看权限
    private void initUserPermissions() {
        // Uses vod_url for a live whose fetched status is 3 and live_stream otherwise. An ok of 1
        // means access was granted. Any other reply, or an error, is treated as no access.
        Logger.LOG(TAG,"获取用户权限");
        payLivePermissionsRequest = new PayLivePermissionsRequest.Builder(0, messageid).create();
        RestHttpUtil.getInstance(context).request(payLivePermissionsRequest, new ResponseListener<PayLivePermissionsResponse>() {
            @Override
            public void onComplete(PayLivePermissionsResponse response) {
                if (response != null && response.ok == 1){
                    Logger.LOG(TAG,"获取用户权限："+response.toString());
                    if (idolLive.getLive_status() == 3){
                        mVideoUrl = response.vod_url;
                    }else {
                        mVideoUrl = response.live_stream;
                    }
                    handler.sendEmptyMessage(GET_PERMISSIONS_DONE);
                }else {
                    handler.sendEmptyMessage(GET_PERMISSIONS_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"获取用户权限异常："+e.toString());
                handler.sendEmptyMessage(GET_PERMISSIONS_FAIL);
            }
        });
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its vertical
     * span. Only the y coordinate is checked, so for a field at top 1500 with height 120, any
     * touch with y from 1501 to 1619 keeps the keyboard.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // Hides the keyboard unless it was shown forcibly.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 用拦截事件来做判断
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on each touch-down before normal dispatch and always passes the event on, so the
        // tapped view still receives it.
        Logger.LOG(TAG,"dispatchTouchEvent:"+getCurrentFocus());
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //关注主播
    private void followUser(String userId){
        // The reply's self_care_num travels in arg1 for the limit check in the handler, and the
        // reply id in obj. An empty id counts as failure.
        String channel = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());

        UserFollowRequest request = new UserFollowRequest.Builder(channel,imei,mac,userId).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserFollowResponse>() {

            @Override
            public void onComplete(UserFollowResponse response) {
                Logger.LOG(TAG,"关注："+response.toString());
                if(response != null && ! TextUtils.isEmpty(response.get_id())){
                    Message message = Message.obtain();
                    message.what = FOLLOW_USER_DONE;
                    message.arg1 = response.getSelf_care_num();
                    message.obj = response.get_id();
                    handler.sendMessage(message);
                }else{
                    handler.sendEmptyMessage(FOLLOW_USER_FAIL);
                }

            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"关注失败："+e.toString());
                handler.sendEmptyMessage(FOLLOW_USER_FAIL);
            }

        });
    }

   //取消关注主播
    private void nonFollowUser(String userId){
        // A reply with bi_follow 0 counts as a successful unfollow. Anything else, or an error,
        // posts failure.
        String channel = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());

        UserUnFollowRequest request = new UserUnFollowRequest.Builder(channel,imei,mac,userId).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserUnFollowResponse>() {

            @Override
            public void onComplete(UserUnFollowResponse response) {
                Logger.LOG(TAG,"取消关注："+response.toString());
                if(response != null && response.getBi_follow() == 0){
                    handler.sendEmptyMessage(NON_FOLLOW_USER_DONE);
                }else{
                    handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
                }

            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"取消关注失败："+e.toString());
                handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
            }

        });
    }


    //获取贡献排行榜列表
    private void startGetContributionListTask(String idolVideoId, int currentPage){
        if(!IdolUtil.checkNet(context) && TextUtils.isEmpty(idolVideoId)){
            loading = false;
            return;
        }
        // Requests PAGE_COUNT rows of the given page for the room.
        liveContributionListRequest = new PayLiveLikerListRequest.Builder(idolVideoId, currentPage, PAGE_COUNT).create();
        RestHttpUtil.getInstance(context).request(liveContributionListRequest, new ResponseListener<PayLiveLikerListResponse>() {
            @Override
            public void onComplete(PayLiveLikerListResponse response) {
                if(response != null){
                    Logger.LOG(TAG,"获取直播间贡献列表："+response.toString());
                    PayLiveLiker[] listArr = response.list;
                    if(listArr != null && listArr.length > 0){
                        // A short page, for example 7 of 10, marks the end so the scroll listener
                        // stops paging. An empty page posts failure instead.
                        if(listArr.length < PAGE_COUNT){
                            //返回数据虽然不为空，但是数目少于10
                            loaded = true;
                        }
                        // Page 1 restarts the accumulated list and later pages append to it. The
                        // whole list is sent to the handler each time.
                        if(mDatasTempLikers != null && mDatasTempLikers.size() >0 && currentPage <=1){
                            mDatasTempLikers.clear();
                        }
                        for(int i = 0; i < listArr.length; i++){
                            mDatasTempLikers.add(listArr[i]);
                        }

                        Message message = Message.obtain();
                        message.what = GET_LIST_DONE;

                        //发数据到Handler中
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("mDatas", mDatasTempLikers);
                        message.setData(bundle);

                        handler.sendMessage(message);

                    }else{
                        Logger.LOG(TAG,"爱心排行数据为空");
                        handler.sendEmptyMessage(GET_LIST_FAIL);
                    }
                }else{
                    handler.sendEmptyMessage(GET_LIST_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"onRestException()"+e.toString());
                handler.sendEmptyMessage(GET_LIST_FAIL);
            }

        });
    }


    //赠送礼物
    private void startPresentGiftTask(Gift mGift, int count){
        // Skipped without a network connection. An ok of "1" counts as success, and the gift
        // object is returned to the handler for the chat line and bean update.
        if(!IdolUtil.checkNet(context)){
            return;
        }
        PresentGiftRequest request2 = new PresentGiftRequest.Builder(messageid, mGift.get_id(), count).create();
        RestHttpUtil.getInstance(context).request(request2, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse response) {
                if(response != null && response.getOk().equalsIgnoreCase("1")){
                    Logger.LOG(TAG,"赠送礼物："+response.toString());
                    Message message = handler.obtainMessage(GIFT_PRESENT_DONE);
                    message.obj = mGift;
                    handler.sendMessage(message);
                }else {
                    Logger.LOG(TAG, "礼物发送失败");
                    handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"礼物发送失败:"+e.toString());
                handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
            }

        });
    }


    //获取用户魔豆
    private void startGetDiamondTotalTask(String own_user_id){
        // Parses bean as an int into modou and posts the label update. A blank or "null" bean
        // posts nothing, and a null reply or error posts failure.
        if(!IdolUtil.checkNet(context)){
            return;
        }
        PayWalletstatusRequest request = new PayWalletstatusRequest.Builder(own_user_id).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<PayWalletstatusResponse>() {
            @Override
            public void onComplete(PayWalletstatusResponse response) {
                if(response != null){
                    Logger.LOG(TAG,"获取用户魔豆："+response.toString());
                    if(response.bean != null && !response.bean.equalsIgnoreCase("") && !response.bean.equalsIgnoreCase("null")){
                        modou = Integer.parseInt(response.bean);
                        handler.sendEmptyMessage(GIFT_DIAMOND_TOTAL_DONE);
                    }
                }else {
                    Logger.LOG(TAG,"获取魔豆null：");
                    handler.sendEmptyMessage(GIFT_DIAMOND_TOTAL_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"onRestException()"+e.toString());
                handler.sendEmptyMessage(GIFT_DIAMOND_TOTAL_FAIL);
            }

        });
    }

    //获取直播间观看统计统计
    private void startViewsCountTask(){
        // The request is built once and reused; replies are only logged.
        if(payLiveViewsCountRequest == null){
            payLiveViewsCountRequest = new PayLiveViewsCountRequest.Builder(messageid).create();
        }
        RestHttpUtil.getInstance(context).request(payLiveViewsCountRequest, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse response) {
                Logger.LOG(TAG,"观看统计："+response.toString());
            }
            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"观看统计异常："+e.toString());
            }
        });
    }

    //初始化播放地址
    private void initPlayBackUrlPay() {
        // Always uses live_stream from the permission reply, since it is only called when the
        // status has just turned to 1.
        payLivePermissionsRequest = new PayLivePermissionsRequest.Builder(0, messageid).create();
        RestHttpUtil.getInstance(context).request(payLivePermissionsRequest, new ResponseListener<PayLivePermissionsResponse>() {
            @Override
            public void onComplete(PayLivePermissionsResponse response) {
                Logger.LOG(TAG,"获取回放地址成功,视频收费情况："+response.toString());
                if (response != null && response.ok == 1){
                    mVideoUrl = response.live_stream;
                    handler.sendEmptyMessage(GET_PLAY_BACK_URL_DONE);
                }else {
                    handler.sendEmptyMessage(GET_PLAY_BACK_URL_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"获取回放地址异常，收费情况："+e.toString());
                handler.sendEmptyMessage(GET_PLAY_BACK_URL_FAIL);
            }
        });
    }

    private void initPlayBackUrlFree(){
        // Refetches the free live record and takes its live_stream. A reply without an id leaves
        // mVideoUrl unchanged and posts nothing.
        payLiveSingleRequest = new PayLiveSingleRequest.Builder(messageid).create();

        RestHttpUtil.getInstance(context).request(payLiveSingleRequest, new ResponseListener<IdolLive>() {

            @Override
            public void onComplete(IdolLive obj) {
                Logger.LOG(TAG,"获取回放地址成功免费情况："+obj.toString());
                if (obj == null || obj.get_id() == null) {
                    Logger.LOG(TAG, "初始化直播数据null");
                }else {
                    mVideoUrl = obj.getLive_stream();
                    handler.sendEmptyMessage(GET_PLAY_BACK_URL_DONE);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"获取回放地址异常免费情况："+e.toString());
                handler.sendEmptyMessage(GET_PLAY_BACK_URL_FAIL);
            }
        });
    }

    //直播间点赞同步请求
    private void payLiveLikesCount(){
        // Sends only when likes were tapped. needCount is reset right after the send, before the
        // reply, so taps during the request go into the next batch.
        payLiveLikesCountRequest = new PayLiveLikesCountRequest.Builder(messageid, needCount).create();
        if(needCount > 0){
            RestHttpUtil.getInstance(context).request(payLiveLikesCountRequest, new ResponseListener<NormalResponse>() {
                @Override
                public void onComplete(NormalResponse response) {
                    Logger.LOG(TAG,"统计成功："+response.toString());
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG,"统计异常："+e.toString());
                }
            });
            needCount = 0;
        }
    }

    //发送消息
    private void sendMsg(String text ,boolean contentLenExceed){
        // Checks network, then empty text, then the exceeded flag. Only text that passes all three
        // is broadcast as chat_room_msg_text_send_finish with a text extra, and the field is
        // cleared.
        if(!IdolUtil.checkNet(context)){
            UIHelper.ToastMessage(IdolLivePortraitActivity.this.context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if(TextUtils.isEmpty(text)){
            UIHelper.ToastMessage(IdolLivePortraitActivity.this.context, context.getResources().getString(R.string.interactive_chatroom_text_empty));
            return;
        }
        if (contentLenExceed){
            UIHelper.ToastMessage(IdolLivePortraitActivity.this.context, context.getResources().getString(R.string.interactive_chatroom_text_limit_error));
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            Intent intent = new Intent();
            intent.setAction("chat_room_msg_text_send_finish");
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
            mDanmuEdt.setText("");
        }
    }

    private void addCurrentUser(){
        // Adds the logged-in user to the viewer strip, with the same URL for all three image
        // sizes.
        UserInfo info = new UserInfo();
        info.set_id(UserParamSharedPreference.getInstance().getUserId(context));
        String url = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
        ImgItem imgItem = new ImgItem(url,url,url);
        info.setImage(imgItem);
        mDatasViewer.add(info);
        adapterViewer.setmDatas(mDatasViewer);
        adapterViewer.notifyDataSetChanged();
    }


    //设置主播名称
    private void setLiveData(IdolLive data){
        // Copies the author into userid and a UserMaster used by the follow list, then fills the
        // header and counters. It also sets mVideoUrl and time, which the status branches in the
        // handler depend on.
        authorInfo = data.getAuthor();
        if(authorInfo != null){
            userid = authorInfo.get_id();
            userMaster = new UserMaster();
            userMaster.set_id(userid);
            userMaster.setNickname(authorInfo.getNickname());
            userMaster.setImage(authorInfo.getImage());
        }
        if(authorInfo != null && authorInfo.getIdol_num() !=0){
            // An idol_num of 0 leaves the number label unchanged.
            mIdolNumTv.setText("爱豆号:" + authorInfo.getIdol_num());
        }
        if(authorInfo != null && authorInfo.getImage() != null &&  authorInfo.getImage().getThumbnail_pic() != null){
            PublicMethod.setUserHeadImg(this, mUserheadIv,  authorInfo.getImage().getThumbnail_pic(), false);
            if (!TextUtils.isEmpty(authorInfo.getImage().getThumbnail_pic())){
                PublicMethod.setUserHeadImg(context, mIvHeadAudio,authorInfo.getImage().getThumbnail_pic(),false);
            }
        }
        if(authorInfo != null){
            // With an author id, sets up the rank fragment and fetches the author's bean total.
            if(!TextUtils.isEmpty(authorInfo.get_id())){
                userid = authorInfo.get_id();
                //初始化排行榜
                initRankFull();
                //获取用户魔豆
                startGetDiamondTotalTask(userid);
            }
            //设置当前登录用户与主播关系
            int biFollow = authorInfo.getBi_follow();
            // Shows or hides the follow button from bi_follow.
            setUserRelationship(biFollow);
        }

        // Live type 2 gets a prefix in front of the title.
        if(data.getLive_type() == 2){
            mLiveTitleTv.setText("[饭拍]"+data.getTitle());
        }else {
            mLiveTitleTv.setText(data.getTitle());
        }
        mPriceTv.setText(data.getPrice() + "元购买该直播及回放观看权");
        int likes = data.getLike_num();
        int onlineNum = data.getOnline_num();
        // The online count is stored plus one, to include this viewer.
        updateRealtimeNum(likes, onlineNum+1);

        if (!TextUtils.isEmpty(data.getStart_time())){
            mLiveTimeTv.setText(StringUtil.longToDateFormater6(Long.parseLong(data.getStart_time())));
        }else {
            mLiveTimeTv.setVisibility(View.GONE);
        }

        // A finished live (status 3) plays its recording, any other status plays the live stream.
        if(data.getLive_status() == 3){
            mVideoUrl = data.getVod_url();
        }else{
            mVideoUrl = data.getLive_stream();
        }
        // 获取定时访问时间
        if (data.getCircle_time() != 0){
            // circle_time is in seconds; 10 becomes 10000 ms. A 0 leaves time unchanged.
            time = data.getCircle_time()*1000;
        }
        if (!TextUtils.isEmpty(data.getStar_tag()) && !data.getStar_tag().equalsIgnoreCase(null)){
            mStartagsTv.setText(data.getStar_tag());
            mStartagsTv.setVisibility(View.VISIBLE);
        }else {
            mStartagsTv.setVisibility(View.GONE);
        }
        // Merges the server's viewer list. It removes the author's own entry (first match only)
        // and appends the current user when absent. An empty list shows just the current user.
        if(data.getUlist() != null && data.getUlist().length > 0){
            Logger.LOG(TAG,"在线人数："+data.getUlist().length);
            boolean hasCurrent = false;
            // Appends to mDatasViewer, which GET_PAY_LIVE_DONE cleared beforehand.
            Collections.addAll(mDatasViewer, data.getUlist());
            //检查当前登录用户是否已在观众列表中
            for (int i = 0; i< mDatasViewer.size(); i++){

                if (mDatasViewer.get(i) != null && mDatasViewer.get(i).get_id() != null && mDatasViewer.get(i).get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))){
                    hasCurrent = true;
                    break;
                }
            }
            for (int i = 0; i< mDatasViewer.size(); i++){
                if (mDatasViewer.get(i) != null && mDatasViewer.get(i).get_id() != null && mDatasViewer.get(i).get_id().equalsIgnoreCase(userid)){
                    mDatasViewer.remove(i);
                    break;
                }
            }
            if(!hasCurrent){
               addCurrentUser();
            }
        }else{
            addCurrentUser();
        }

        if(!this.isMyLive){
            mLoveIv.setVisibility(View.GONE);
        }

        if(UserParamSharedPreference.getInstance().getUserId(context) != null && UserParamSharedPreference.getInstance().getUserId(context).equalsIgnoreCase(userid)){
        }
    }

    /**
     * 0 shows the follow button on a highlighted background. 1 and 2 hide it on a transparent one.
     * Other values leave the views as they are.
     */
    private void setUserRelationship(int biFollow){
        Logger.LOG(TAG,"登录用户与当前用户关系："+biFollow);
        switch (biFollow){
            case 0:
                mUserfollowTv.setVisibility(View.VISIBLE);
                mUserInfoRl.setBackground(getResources().getDrawable(R.drawable.bg_live_follow));
                break;
            case 1:
                mUserfollowTv.setVisibility(View.GONE);
                mUserInfoRl.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
                break;
            case 2:
                mUserfollowTv.setVisibility(View.GONE);
                mUserInfoRl.setBackground(getResources().getDrawable(R.drawable.bg_transparent));
                break;
            default:
                break;
        }
    }

    /**
     * Only the like count is displayed; the user count is just stored.
     */
    private void updateRealtimeNum(int likes,int users){
        this.likes = likes;
        this.onlineUser = users;
        mLikesTv.setText(""+this.likes);
    }

    /**
     * Only increases are animated. With 100 shown and a new total of 106, countNum is 6. A total
     * at or below the shown count is ignored. show is set after the first accepted update, so
     * hearts start from the second one.
     */
    public void updateLikes(int likesTotal){
        Logger.LOG(TAG,"更新点赞数目："+likesTotal);
        Logger.LOG(TAG,"当前点赞数目点赞数目："+likes);
        this.countNum = likesTotal - likes;
        if(this.countNum <= 0){
            return;
        }
        addFavors();
        this.likes = likesTotal;
        mLikesTv.setText(""+this.likes);
        show = true;
    }

    public void updateUsers(int users){
        this.onlineUser = users;
    }

    /**
     * Spreads the new hearts over the time since the previous update, with at least 100 ms between
     * hearts. 6 hearts over 3000 ms gives 500 ms each, while 6 over 400 ms gives countTime 100 and
     * countNum 4.
     */
    private void addFavors(){
        timeIncrement = System.currentTimeMillis() - lastTime;
        lastTime = System.currentTimeMillis();
        //最小时间间隔为100
        countTime = timeIncrement/countNum;
        Logger.LOG(TAG,"动画数字增量1："+countNum);
        if(countTime <= 100){
            countTime = 100;
            countNum = (int) (timeIncrement/100);
        }
        Logger.LOG(TAG,"动画时间增量："+timeIncrement);
        Logger.LOG(TAG,"动画数字增量2："+countNum);
        Logger.LOG(TAG,"动画间隔延时大小："+countTime);
        if (show){
            // A pool thread sleeps between hearts and posts ADD_FAVORS for each one, so the main
            // thread never waits. It reads countNum and countTime from the fields on each step.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = ADD_FAVORS_MIN; i < IdolLivePortraitActivity.this.countNum; i++) {
                        try {
                            Thread.sleep(IdolLivePortraitActivity.this.countTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(ADD_FAVORS);
                    }
                }
            });
        }
    }

    /**
     * Hides the pay panel and permission text and sets up playback. The regular poller is posted
     * only for statuses other than 3.
     */
    private void startPlayLive(){
        mPayRelayout.setVisibility(View.GONE);
        setPermisssonLoadVisibility(View.GONE);
        initPlayer(mVideoUrl);
        if(idolLive.getLive_status() != 3){
            handler.postDelayed(runnable, time);
        }
    }

    /**
     * 初始化播放器，检测网络状态
     */
    private void initPlayer(final String url){
        // On Wi-Fi, playback starts at once. Otherwise polling pauses and a dialog asks first.
        // Confirm restarts polling and plays. Cancel also stops the author poller.
        if (NetworkUtil.isWifiActive(this.context)) {
            startPlayer(url);
        } else {
            if (runnable != null){
                handler.removeCallbacks(runnable);
            }
            final IdolRemindDialog dlg = new IdolRemindDialog.Builder(context).create();
            dlg.setTvRemind("当前为非wifi网络，继续观看吗");
            dlg.setClickCallBack(new IdolRemindDialog.DiaologClickCallBack() {
                @Override
                public void onClickConfirm() {
                    if (runnable != null){
                        handler.postDelayed(runnable, time);
                    }
                    startPlayer(url);
                }
                @Override
                public void onClickCancle() {
                    if(runnable != null){
                        handler.removeCallbacks(runnable);
                    }
                    if(runnableLive != null){
                        handler.removeCallbacks(runnableLive);
                    }
                }
            });
            dlg.show();
        }
    }

    /**
     * Creates the player and registers the listeners. The surface callback attaches the display
     * when the surface exists, and startPlayer attaches it again after each reset.
     */
    private void initPlayer(){
        // 初始化播放器
        mVideoView = new IjkMediaPlayer();

        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Logger.LOG(TAG, "surfaceCreated");
                mVideoView.setDisplay(mSurfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Logger.LOG(TAG, "surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Logger.LOG(TAG, "surfaceDestroyed");
            }
        });
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
    }

    /**
     * reset lets the one player be reused for a new URL. prepareAsync returns at once, and
     * onPrepared later hides the loading view. An IOException from setDataSource is only printed.
     */
    private void startPlayer(String url){
        loadingVideo(true);
        try {
            mVideoView.reset();
            mVideoView.setDisplay(mSurfaceHolder);
            mVideoView.setDataSource(url);
            mVideoView.prepareAsync();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If the finished overlay is up by the time preparation ends, the player is released instead
     * of being shown.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        Logger.LOG(TAG, "onPrepared(): ");
        if (mVideoFinishRelayout.getVisibility() == View.VISIBLE){
            if (mVideoView != null){
                mVideoView.release();
            }
        }else {
            loadingVideo(false);
        }
    }

    /**
     * When the stream ends, start is called again to resume playback.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Logger.LOG(TAG, "onCompletion");
        if (mVideoView != null){
            mVideoView.start();
        }
    }

    /**
     * Calls start again and returns true, marking the error as handled.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Logger.LOG(TAG,"onError: -"+what);
        if (mVideoView != null){
            mVideoView.start();
        }
        return true;
    }

    /**
     * Buffering start and end toggle the loading view. The first rendered frame hides the cover
     * unless the live is audio-only. Returning false leaves the event unhandled.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        Logger.LOG(TAG,"onInfo(): what == "+what+"extra = "+extra);
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            loadingVideo(true);
        }else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            loadingVideo(false);
        } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !isAudioLive) {
            mVideoBgIv.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Clears the info card, pay panel and paid badge, then plays mVideoUrl and starts the regular
     * poller for statuses other than 3.
     */
    private void startPlayLiveFromRefresh(){
        mLiveInfoRelayout.setVisibility(View.GONE);
        mPayRelayout.setVisibility(View.GONE);
        mPayedTv.setVisibility(View.GONE);
        initPlayer(mVideoUrl);
        if(idolLive.getLive_status() != 3){
            Logger.LOG(TAG,"开始状态轮询");
            handler.postDelayed(runnable, time);
        }
    }

    private AnimationDrawable audioLoadingAdra;

    /**
     * Hidden state is INVISIBLE, so the rank loading text keeps its space.
     */
    private void showLoadingView(boolean visible){
        mRankLoading.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    private AnimationDrawable videoLoadingAdra;
    /**
     * Skipped in audio-only mode, which has its own animation. The frame animation is stopped
     * before start so it restarts from the first frame.
     */
    public void loadingVideo(boolean visible){
        if(visible){
            if (isAudioLive)return;
            if(videoLoadingAdra == null){
                videoLoadingAdra = (AnimationDrawable) mLoadingIv.getBackground();
            }
            if(videoLoadingAdra.isRunning()){
                videoLoadingAdra.stop();
            }
            mLoadingRelayout.setVisibility(View.VISIBLE);
            videoLoadingAdra.start();
        }else{
            mLoadingRelayout.clearAnimation();
            mLoadingRelayout.setVisibility(View.GONE);
        }
    }

    /**
     * Local tap only. The server learns of it through needCount and payLiveLikesCount().
     */
    private void likeAdd(){
        likes = likes + 1;
        mLikesTv.setText(""+likes);
    }

    //设置观众头像数据
    private void setViewerData(MyViewHolder holder, final UserInfo item,boolean isBusy){

        // Avatars load only for logged-in users. Taps are ignored while the horizontal list is
        // sliding or when logged out.
        int loginState =  UserParamSharedPreference.getInstance().getUserLoginState(context);
        //设置封面
        if(item.getImage() != null && !TextUtils.isEmpty(item.getImage().getThumbnail_pic()) && ! item.getImage().getThumbnail_pic().equalsIgnoreCase("null")){
            if(loginState == 1){
                PublicMethod.setUserHeadImg(context, (ImageView) holder.getView(R.id.imgv_userhead), item.getImage().getThumbnail_pic(),isBusy);
            }
        }

        holder.setOnClickListener(R.id.imgv_userhead, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHoriListview.isSliding()){
                    return;
                }
                if(loginState == 1){
                    JumpUtil.jumpToPersonalCenter(IdolLivePortraitActivity.this,item.get_id());
                }
            }
        });
    }

    private void setChatData(MyViewHolder holder, final ChatRoomMessage item){

    }

    /**
     * Releases the player and shows the cover and finished overlay. The null checks allow calls
     * before the views exist.
     */
    private void stopPlayback() {
        if(mVideoView != null){
            mVideoView.release();
        }
        if(mVideoBgIv != null){
            mVideoBgIv.setVisibility(View.VISIBLE);
        }
        if(mVideoFinishRelayout != null){
            mVideoFinishRelayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The paid badge follows isPayed, but the isPayShow argument has the final say over the pay
     * panel. The info card is always shown.
     */
    private void showLiveInfo(boolean isPayShow){
        setPermisssonLoadVisibility(View.GONE);
        if (this.isPayed){
            mPayedTv.setVisibility(View.VISIBLE);
            mPayRelayout.setVisibility(View.GONE);
        }else {
            mPayRelayout.setVisibility(View.VISIBLE);
            mPayedTv.setVisibility(View.GONE);
        }
        if (isPayShow){
            mPayRelayout.setVisibility(View.VISIBLE);
        }else {
            mPayRelayout.setVisibility(View.GONE);
        }
        mLiveInfoRelayout.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the soft keyboard rather than forcing it open.
     */
    public void openInputMethod(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The attention flag only picks the label text, and show toggles the spinner and dimmed
     * overlay. The tip label is set visible in both cases.
     */
    public void openFollowAnimation(boolean show, boolean attention){
        //加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
        if(attention){
            mLoadingTip.setText("正在关注...");
        }else{
            mLoadingTip.setText("正在取消关注...");
        }
        mLoadingTip.setVisibility(View.VISIBLE);
        if(show){
            mRefreshIv.startAnimation(loadingAnimation);
            mRefreshIv.setVisibility(View.VISIBLE);
            setTransparentBgVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }else{
            mRefreshIv.clearAnimation();
            mRefreshIv.setVisibility(View.INVISIBLE);
            setTransparentBgVisibility(View.INVISIBLE);
            mLoadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 正在开启直播显示
     * @param show
     */
    public void startLive(boolean show){
        //加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
        // Unlike openFollowAnimation, the text tip is hidden, so only the spinner and overlay show
        // while the live reopens.
        mLoadingTip.setVisibility(View.GONE);
        if(show){
            mRefreshIv.startAnimation(loadingAnimation);
            mRefreshIv.setVisibility(View.VISIBLE);
            setTransparentBgVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }else{
            mRefreshIv.clearAnimation();
            mRefreshIv.setVisibility(View.INVISIBLE);
            setTransparentBgVisibility(View.INVISIBLE);
            mLoadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setTransparentBgVisibility(int visibility){
        transparentLinearLayout.setVisibility(visibility);
    }
    /**
     * 增加魔豆
     * @param modou
     */
    private void updateModou(int modou){
        // Adds the given bean count to the total and posts the label update.
        this.modou = this.modou + modou;
        handler.sendEmptyMessage(GIFT_DIAMOND_TOTAL_DONE);
    }

    private void setPermisssonLoadVisibility(int visibility){
        // Null-checked so status handling can call it before the views exist.
        if (mPermissionLoadingTv != null){
            mPermissionLoadingTv.setVisibility(visibility);
        }
    }

    //初始化视频推流状态
    public void startInitVideoLiveNewDataTask(IdolLive idolLiveLocal){
        // Runs the reopen request on a new thread.
        InitVideoLiveNewDataTask t = new InitVideoLiveNewDataTask(idolLiveLocal);
        t.start();
    }


    //分享直播
    private void share(final IdolLive data) {
        // Falls back to a fixed logo image when the live has no image. Success reports share 0 and
        // adds a chat line and a share_zhubo room event; cancel reports 1; errors do nothing.
        // needOnresum makes onResume restart the player after the share sheet.
        if(data != null){
            Logger.LOG(TAG,">>>>>>++++++idolLive != null>>>>>>");
        }else{
            Logger.LOG(TAG,">>>>>>++++++idolLive == null>>>>>>");
        }
        String title = "爱豆APP正在直播"+data.getTitle()+"，立即下载来看高清画质吧~";
        String text = title;
        String url = data.getShare_url();
        String img_url = "https://img.share.example/android_sys/app_logo.jpg";
        if(!TextUtils.isEmpty(data.getImg())){
            img_url = data.getImg();
        }
        ShareSdkManager.showShare(this, title, text, img_url,url, new ShareSdkManager.IdolShareListener() {
            @Override
            public void onError(Platform platform, Throwable throwable) {
            }
            @Override
            public void onComplete(Platform platform) {
                initUpIdolLiveActivityShare(data,0);
                String myUserId = UserParamSharedPreference.getInstance().getUserId(IdolLivePortraitActivity.this);
                String myNick = UserParamSharedPreference.getInstance().getNickName(IdolLivePortraitActivity.this);
                createMessage(myNick + "分享了主播，满满的都是爱~", myUserId, myNick);
                //发送分享主播port
                PublicMethod.sendUserOutInLiveRoomState(IdolLivePortraitActivity.this, "share_zhubo",roomId,null);
            }
            @Override
            public void onCancel(Platform platform) {
                initUpIdolLiveActivityShare(data,1);
            }
        });

        needOnresum = true;
    }

    /**
     * Reports a share result with the live id, title and result flag (0 on success, 1 on cancel).
     * Blank or "null" values are sent as empty strings, and exceptions are caught.
     */
    private void initUpIdolLiveActivityShare(IdolLive idolLive,int isSuc){
        if(idolLive != null){
            try {
                Map<String, String> paramsMap = new HashMap<String, String>();
                String live_id_str = "";
                String live_title_str = "";
                String share_str = "";
                if(idolLive != null && idolLive.get_id() != null && ! idolLive.get_id().equalsIgnoreCase("") && ! idolLive.get_id().equalsIgnoreCase("null")){
                    live_id_str = idolLive.get_id();
                    paramsMap.put("live_id", live_id_str);
                }else{
                    paramsMap.put("live_id", live_id_str);
                }
                if(idolLive != null && idolLive.getTitle() != null && ! idolLive.getTitle().equalsIgnoreCase("") && ! idolLive.getTitle().equalsIgnoreCase("null")){
                    live_title_str = idolLive.getTitle();
                    paramsMap.put("live_title", live_title_str);
                }else{
                    paramsMap.put("live_title", live_title_str);
                }
                share_str = ""+isSuc;
                paramsMap.put("share", share_str);

                ReportApi.mtaRequst(paramsMap, "IdolLiveActivity_share");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //计算倒计时
    private String countDown(long startTime, long sysTime){
        // A start time of 0 means none was set and yields null. Callers treat an empty result as
        // "show the plain start string".
        Logger.LOG(TAG,"开始时间："+startTime);
        Logger.LOG(TAG,"系统时间："+sysTime);
        if(startTime == 0){
            return null;
        }else{
            return PublicMethod.countDown(startTime, sysTime);
        }
    }

    /**
     * Replaces each newline in inserted text with a space, keeping the length so spans copied from
     * a Spanned source still line up; "a\nb" becomes "a b".
     */
    public static class EnterFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {

            // An empty insertion, such as a deletion, is accepted unchanged by returning null.
            if (source.length() < 1) {
                return null;
            }

            char[] v = source.toString().toCharArray();

            char[] v2 = new char[v.length];
            int j = 0;
            for (int i = 0; i < v.length; i++) {
                if (v[i] == '\n') {
                    v2[j] = ' ';
                    j++;
                }else{
                    v2[j] = v[i];
                    j++;
                }
            }

            String str = String.valueOf(v2);

            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(str);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return str;
            }
        }
    }


    /**
     * Pauses only when playing. An IllegalStateException from a player in the wrong state is
     * caught.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mVideoView != null ){
                if (mVideoView.isPlaying()){
                    mVideoView.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Resumes the player when the screen returns from the background.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (mVideoView != null ){
                mVideoView.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers the keyboard layout listener on each resume; the same object is passed, and View
     * ignores a listener already registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRootView.addOnLayoutChangeListener(layoutChangeListener);
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        // A login change refetches the whole live, which restarts the pollers in the handler.
        if (loginState != mLoginState){
            //登录状态变化后重新获取直播间数据
            startGetLiveDataTask();
            mLoginState = loginState;
        }
        // once skips these on the first resume, right after onCreate. On later resumes, a
        // still-visible pay panel triggers a permission recheck, and the gift balance is
        // refreshed.
        if (once && mPayRelayout.getVisibility() == View.VISIBLE){
            initUserPermissions();
        }
        if (once){
            //刷新用户魔豆
            mGiftPanelView.updateUserDiamodNum();
        }
        once = true;
        if (mVideoView != null && this.needOnresum){
            mVideoView.start();
            needOnresum = false;
        }
    }

    /**
     * Releases the player, unregisters the receiver and removes the five repeating tasks so none
     * run against the destroyed screen. Any exception is logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mVideoView != null) {
                mVideoView.release();
            }
            if(receiver != null){
                context.unregisterReceiver(receiver);
            }
            if(runnable != null){
                handler.removeCallbacks(runnable);
            }
            if (runnableStart != null){
                handler.removeCallbacks(runnableStart);
            }
            if(runnableLive != null){
                handler.removeCallbacks(runnableLive);
            }
            if(runnableLike != null){
                handler.removeCallbacks(runnableLike);
            }
            if(runnableCountDown != null){
                handler.removeCallbacks(runnableCountDown);
            }
        }catch (Exception e){
            Logger.LOG(TAG,"onDestroy异常："+e.toString());
        }
    }

    /**
     * With the rank open, back hides it. Otherwise the screen closes as usual.
     */
    @Override
    public void onBackPressed() {
        Logger.LOG(TAG,"onBackPressed()");
        if (rankShow){
            rankShow = false;
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mRankFull);
            ft.commitAllowingStateLoss();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}

/*
 * Runs one paid live room: a portrait layout that can switch to full-screen landscape, and a video
 * player with three modes (real-time live, delayed Chinese-subtitled live, and playback). onCreate
 * builds the views, player and fragments, then asks for the room data. That response sets the
 * timeline fields, author, stars and poll, then branches on live status: it either checks purchase
 * permission or starts playback through initChineseLiveState, initDefinition and changeLiveState.
 * Positions are millisecond offsets from the room's start: endTime grows one second per
 * systimeTask tick, startTime follows the player, and seeks turn startTime into a fraction sent to
 * the server for a new stream URL. A main-thread Handler takes request results and repeating
 * Runnables (state polling, gift danmaku, subtitles, progress, countdown), each removed in
 * onDestroy, while a second IjkMediaPlayer plays an optional translated audio track.
 */
package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolRemindDialog;
import com.ixrivex.android.activity.main.dialog.LivePollDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.pay.MainPayLiveActivity;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.OpenVipHintDialog;
import com.ixrivex.android.apis.GetHdUrlRequest;
import com.ixrivex.android.apis.GetHdUrlResponse;
import com.ixrivex.android.apis.GiftListRequest;
import com.ixrivex.android.apis.GiftListResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftMsg;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.KoreaTvSubtitleResponse;
import com.ixrivex.android.apis.bean.KoreaTvlive;
import com.ixrivex.android.apis.bean.LiveState;
import com.ixrivex.android.apis.bean.LiveStream;
import com.ixrivex.android.apis.bean.PayStatus;
import com.ixrivex.android.apis.bean.Poll;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.MD5Utils;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import com.ixrivex.android.util.view.GiftStarPanelViewSingle;
import com.ixrivex.android.util.view.IdolFullGiftView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.StrokeTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@SuppressWarnings("ALL")
public class IdolLiveLandscapeActivity extends BaseActivity implements View.OnClickListener, IdolRemindDialog.DiaologClickCallBack
{
    private static final String TAG = "IdolLiveLandscapeActivity";
    /**
     * Screen density from the default display, read in initView and used to turn the state label's
     * dp paddings into pixels.
     */
    private float density;
    /**
     * Room id from the launching intent's "payLiveId" extra. Every room request sends it as
     * "messageid".
     */
    private String payLiveId;
    /**
     * Room data stored by initData when the first room request returns. It stays null until then,
     * which is why click handlers and onRestart check it before use.
     */
    private IdolLive idolLive;
    /**
     * Author id taken from the room's author in setLiveData. It is the target of follow requests
     * and of the follow-state broadcasts.
     */
    private String userid;
    /**
     * Star the gifts are aimed at. It starts from the intent's "starid" extra and is rewritten by
     * updateGiftList: 0 stands for the "none" entry and -1 for the author entry, and
     * startPresentGiftTask sends -1 as 0.
     */
    private int starid;
    /**
     * HD stream URL. startPlayer uses it only while isHd is true and uses mVideoUrl otherwise.
     */
    private String mVideoUrl720p;
    private AudioManager audiomanage;
    private Drawable drawablePolling;
    private Drawable drawablePollpre;
    private Context context;
    private VideoLiveActivityReceiver receiver;
    /**
     * Full gift list from the gift list response. updateGiftList filters it per star before
     * filling the panel.
     */
    private ArrayList<Gift> giftArr;
    /**
     * True while the screen is in landscape full-screen. Set only by screenOrientationChanged and
     * read by the gift, poll and controller visibility rules.
     */
    private boolean isFull;
    /**
     * Video area height in portrait, in pixels, restored when leaving full screen.
     */
    private int pxHeight;
    /**
     * Current playback position in milliseconds from beginTime. Gestures and the seek bar clamp it
     * to 0..endTime; in live mode updateProgress pins it to endTime.
     */
    private long startTime;
    /**
     * Length of the timeline in milliseconds: server time minus beginTime while live (advanced by
     * systimeTask), or stopTime minus beginTime for a finished room.
     */
    private long endTime;
    /**
     * Room start time parsed from start_time, in the same clock as sys_time. Adding it to
     * startTime gives the absolute time used for subtitles and review URLs.
     */
    private long beginTime;
    /**
     * Room end time parsed from end_time. Used only to fix endTime when the room is already in
     * playback.
     */
    private long stopTime;
    /**
     * Gesture ownership flags set in onScroll. Once one of these three is set, the other two
     * gestures are blocked until endGesture clears all three on ACTION_UP.
     */
    private boolean isVideoff;
    private boolean isVoice;
    private boolean isBright;
    /**
     * Set by onVideoSpeed while the user swipes horizontally. Consumed once by videoff(true) at
     * gesture end, which then reloads the stream at the new startTime.
     */
    private boolean needSeek;
    /**
     * Set when the room status is 4. It makes initDefinition start in playback mode, hides the
     * poll button and stops liveStateTask from polling.
     */
    private boolean isPlayBack;//是否为回放

    ImageView mLoadingIv;
    TextView mLiveStateTv;
    TextView mLiveStartTimeTv;
    TextView mLiveTitleTv;
    TextView mPriceTv;
    TextView mLiveStarsTv;
    TextView mVideoLoadingText;
    StrokeTextView mTvZimuContent;
    /**
     * Scheduled start used for the pre-live countdown. Each UPDATE_START_TIME tick lowers it by
     * 1000 while the server time passed to countDown stays fixed.
     */
    private long mStartTime;
    /**
     * Lets liveStateTask start playback only the first time it sees status 1. initLiveStatus
     * clears it at once when the room is already live on entry.
     */
    private boolean firstOnState = true;
    /**
     * On the first rendered frame this starts the progress ticker and the first subtitle fetch.
     * videoFinished sets it back to true so the next playback starts them again.
     */
    private boolean firstPlayStart = true;//是否第一次播放开始
    /**
     * Whether the user was a VIP (value 1) on entry. onRestart compares it with the current value
     * to detect a VIP bought meanwhile and switch to HD once.
     */
    private boolean firstInisVip;
    IdolFullGiftView idolFullGiftview;


    // UI
    private IdolLiveFragmentRankNew flowerRankFragment;
    /**
     * Page 0 of the ViewPager. It receives the room data 1.5 s after the room request returns and
     * receives notices from liveStateTask.
     */
    private IdolLiveLanscapeIntroduceFragment roomIntroFragment;
    /**
     * Support fragment manager that initFragmentPoll uses to place the poll fragment into
     * R.id.fm_poll.
     */
    private FragmentManager fm;
    LinearLayout mReturn;//返回按钮
    SurfaceView mSurfaceView;
    RelativeLayout mVideoViewRelayout;
    View mVolumeBrightnessLayout;
    LinearLayout mNavigatorLayout;//标题栏
    RelativeLayout mTitleBarRelayout;
    RelativeLayout mFlowerRankRelayout;//排行榜
    TextView mFlowerRankTv;
    View mLineTwo;
    RelativeLayout mRoomIntroRelayout;//房间信息
    TextView mRoomIntroTv;
    View mLineThree;
    ImageButton mIbtnFullScreen;//全屏播放
    RoundedImageView mUserheadIv;//头像
    TextView mTvUserName;
    LinearLayout mShareLayout;//分享
    RelativeLayout mLiveInfoReLayout;//直播信息横向布局
    RelativeLayout mPayLayerRelayout;//支付信息
    TextView mTvFollow;//关注
    TextView mTvFollowed;//已关注
    RelativeLayout mVideoLoadPermissionsReLayout;
    RelativeLayout mRootView;
    private String mVideoUrl;
    RelativeLayout mRlDefinitionSelect;
    TextView mTv320p;
    TextView mTv720p;
    RelativeLayout mRlBottomMenu;
    TextView mTvDefinition;
    TextView mTvSmsPoll;
    ImageView mIvSendGift;
    ImageView mIvPlay;
    ImageView mIvfanyi;
    RelativeLayout mRlVideoFinished;
    TextView mTvVideoFinished;
    RelativeLayout mRlLivestate;
    TextView mTvLiveing;
    TextView mTvLiveChinese;
    TextView mTvLivePlayback;
    RelativeLayout mLoadingRelayout;
    ImageView mVideoBgIv;
    RelativeLayout mRlseekbar;
    SeekBar mSeekbar;
    TextView mTvCurrent;
    TextView mTvTotal;
    TextView mTvLiveMode;//直播模式
    TextView mTvseekPoint;
    ImageView mIvLivePoint;
    RelativeLayout mRlPoint;
    /**
     * Player position seen at the last updateProgress tick. The difference to the next position is
     * added to startTime, and the seek bar resets it to 0 so a new stream starts counting from
     * zero.
     */
    private long lastVideoPosition = 0;
    RelativeLayout mRlff;
    ImageView mIvff;
    TextView mTvFFStartp;
    TextView mTvFFMaxp;
    ImageView mOperationBg;
    ImageView mOperationPercent;
    LinearLayout mLoadingLayout;
    ImageView mRefreshIv;
    TextView mLoadingTip;
    LinearLayout transparentLinearLayout;
    TextView mPayedTv;
    ImageView mIvGiftSwitch;//礼物弹幕开关
    RelativeLayout mRlpollTips;
    TextView mTvGopoll;
    RelativeLayout mRlDanmuGift;
    GiftShowLayout mGiftShowView;

    ViewPager mViewPager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private AnimationDrawable videoLoadingAdra;

    private IjkMediaPlayer mIjkPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Surface width for landscape, derived from the video's aspect ratio in onVideoSizeChanged.
     * Used as the surface width in screenOrientationChanged.
     */
    private int mw;
    /**
     * Seek bar position as a fraction 0..1 (progress divided by 1000).
     */
    private double mSeekbarPos;
    /**
     * True between loadingVideo and loadingVideoInvisible. While set, the play button is ignored
     * and showZimu shows nothing.
     */
    private boolean isLoading;
    /**
     * Room status from the server, refreshed by liveStateTask: 1 live, 2 not started, 3 playback
     * generated, 4 ended, 5 connecting, as handled in initLiveStatus.
     */
    private int liveState;//直播状态
    private GestureDetector mGestureDetector;
    /**
     * Result codes posted by initUserPermissions and handled in the Handler.
     */
    private static final int GET_PERMISSIONS_DONE = 7;//成功获取权限
    private static final int GET_PERMISSIONS_FAIL = 8;//未获取权限

    private static final int CONTROLLER_HIDE = 4;//控制栏隐藏
    /**
     * Delay in milliseconds before the CONTROLLER_HIDE message hides the controls. show restarts
     * this delay each time.
     */
    private static final int CONTROLLER_HIDE_DELAY = 5 * 1000;//控制栏隐藏时间
    /**
     * Pixel gap between the root view and the content view above which onGlobalLayoutListener
     * treats the soft keyboard as open.
     */
    private static final int KEYBOARD_HEIGHT = 100;//键盘高度
    /**
     * Page indexes that match the order in which initFragment adds the fragments.
     */
    private static final int FRAGMENT_ROOM_INTRDUCE = 0;//房间信息
    private static final int FRAGMENT_FLOWERS_RANK = 1;//花朵榜单

    private static final int FOLLOW_USER_DONE = 11;//关注成功
    private static final int FOLLOW_USER_FAIL = 12;//关注失败
    private static final int NON_FOLLOW_USER_DONE = 13;//取消关注成功
    private static final int NON_FOLLOW_USER_FAIL = 14;//取消关注失败

    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;


    /**
     * Entry page from the intent's "from" extra, passed to the room analytics call.
     */
    private int live_pre_page;//从哪个页面进入的
    /**
     * Volume values read when the volume popup opens. The system seek bar uses maxVolume as its
     * maximum.
     */
    private int currentVolume;//当前的音量
    private int maxVolume;//最大的音量
    /**
     * True once the purchase check succeeds. It differs from isPay, which only says whether the
     * room requires payment.
     */
    private boolean isPayed;//是否有权限
    /**
     * Viewing modes kept in liveMode. They choose how position, subtitles, translation and stream
     * URLs are handled.
     */
    private static final int LIVE_MODE_ING = 0;
    private static final int LIVE_MODE_CN = 1;//中字
    private static final int LIVE_MODE_PLAYBACK = 2;//回放

    /**
     * Current viewing mode; starts at 0 (LIVE_MODE_ING) until changeLiveState sets it.
     */
    private int liveMode;
    /**
     * Translation audio URL used by the player. liveStateTask overwrites it whenever the poll
     * returns a non-empty source, and the time-aligned fetch replaces it in non-live modes.
     */
    private String audioTranslate;//音频翻译播放源
    /**
     * Translation source as first received. startGetTranslateUrl sends it to the server to get a
     * time-aligned URL and does nothing when it is empty.
     */
    private String audioTranslateLive;//音频翻译直播源
    /**
     * Whether HD is chosen. definitionTo720 and definitionTo320 set it, and startPlayer reads it
     * to pick the URL.
     */
    private boolean isHd;//是否是高清播放
    /**
     * Plays the translated audio. Its prepared listener starts it, so calling prepareAsync is
     * enough to begin playing.
     */
    private IjkMediaPlayer mAudioPlayer;
    /**
     * Position of the delayed Chinese-subtitled stream: endTime minus chineseDelayTime seconds. It
     * moves with endTime on every systimeTask tick.
     */
    private long chineseLiveTime;//中字直播的时间点
    /**
     * Chinese-subtitle live status; 1 means enabled. Set from the room data and refreshed by each
     * state poll.
     */
    private int chineseLiveState;

    /**
     * Delay of the Chinese-subtitled stream behind live, in seconds. It is multiplied by 1000
     * wherever it is compared with the timeline.
     */
    private int chineseDelayTime;
    /**
     * Whether the room requires payment (is_pay not 0). Paid rooms go through initUserPermissions
     * before playback.
     */
    private boolean isPay;
    GiftPanelView mGiftPanelView;
    GiftStarPanelViewSingle mGiftStarPanelView;
    /**
     * Handler codes for the gift list, a sent gift, and the HD URL request.
     */
    private static final int GET_GIFT_LIST_DONE = 20;
    private static final int GET_GIFT_LIST_FAIL = 21;
    private static final int GIFT_PRESENT_DONE = 22;
    private static final int GET_HD_URL_FAIL = 32;//刷新高清url失败
    private static final int GET_HD_URL_DONE = 33;
    /**
     * Gift danmaku switch. Gift overlays show only when it is on and the screen is full.
     */
    private boolean giftSwitch = true;//弹幕-礼物开关
    /**
     * Whether translated audio is on. Buffering end and onResumePlayer restart or realign the
     * audio player only while it is true.
     */
    private boolean translateOn = false;//翻译开关

    /**
     * Gift target entries in the order "none" (sid 0), author (sid -1), then named stars.
     * GET_GIFT_LIST_DONE searches it for the current starid.
     */
    private ArrayList<StarInfoListItem> starsArr = new ArrayList<>();
    /**
     * Makes the "Chinese live started" dialog appear at most once. Entering Chinese mode by hand
     * also clears it.
     */
    private boolean firstTimeShowTips = true;
    LinearLayout mLlClick;

    /**
     * True while the seek bar thumb is held, so setProgressTask stops overwriting startTime.
     */
    private boolean mDragging;
    /**
     * Makes the non-Wi-Fi reminder appear at most once per activity. After it has shown, HD
     * playback starts without asking.
     */
    private boolean wifiRemindNeed = true;
    /**
     * Subtitle on screen. updateProgress hides it once the absolute position passes its end time.
     */
    private HotMoviesubtitle currentShowZimu;
    /**
     * Subtitles fetched but not yet shown. showZimu removes each one as it is shown, and
     * startGetSubtitle appends to the list or replaces it.
     */
    private List<HotMoviesubtitle> zimuList = new ArrayList<>();
    /**
     * Absolute time at which the next subtitle batch is due. 0 means "fetch from the current
     * position", and changeLiveState resets it on every mode switch.
     */
    private long subtitleNextGet;
    /**
     * Star currently chosen for gifts. Its name goes into gift messages and full-screen gift data.
     */
    private StarInfoListItem mStar;

    //投票
    FrameLayout mFrlayoutPoll;
    private static final int ADD_FAVORS = 17;
    /**
     * Poll status: 0 still being created (the button only shows a toast), 1 open, 2 ended.
     */
    private int pollState;
    private IdolLivePollFragment mFragmentPoll;
    /**
     * Together with firstPollOff and firstPollFlag, these decide the single landscape tip shown
     * when a poll opens after it was seen closed.
     */
    private boolean firstPollOn = true;
    private boolean firstPollOff;
    private Poll poll;
    private static final int UPDATE_POLL_DATA = 31;
    private static final int SET_PROGRESS = 30;
    private static final int UPDATE_START_TIME = 18;

    //手势滑动位置
    private float downX = 0;
    private float downY = 0;
    private float moveY = 0;
    private float moveX = 0;
    /**
     * Previous finger point of the current scroll. Each onScroll works on the movement since this
     * point; 0 means no point has been taken yet in this gesture.
     */
    private float OldMoveX = 0;
    private float OldMoveY = 0;

    /**
     * Retry counter for startGetTranslateUrl. A failure retries while the counter is at most 5, so
     * six retries happen before translation is switched off.
     */
    private int retryFanyi = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Logger.LOG(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // Fixing the orientation means only screenOrientationChanged changes it;
        // getRequestedOrientation then tells the code which layout is active.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//不跟随重力感应
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_idol_landscape_live);
        ButterKnife.bind(this);
        context = this;

        // The receiver handles finish, follow-limit and full-screen gift broadcasts in
        // VideoLiveActivityReceiver and is unregistered in onDestroy. From API 33 it is registered
        // as not exported; before that it is guarded by a sender permission.
        IdolApplicationManager.getInstance().addActivity(this);
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");//直播完成finish
        filter.addAction("follow_upper_limit");//关注超过限制
        filter.addAction("live_gift_quanping");//礼物全屏
        receiver = new VideoLiveActivityReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        // Missing extras fall back to 0 for the entry page and star, and to null for the room id.
        live_pre_page = getIntent().getIntExtra("from", 0);
        payLiveId = getIntent().getStringExtra("payLiveId");
        starid = getIntent().getIntExtra("starid", 0);
        Logger.LOG(TAG, "live_pre_page：" + live_pre_page);
        Logger.LOG(TAG, "直播id：" + payLiveId);
        Logger.LOG(TAG, "明星id：" + starid);
        // VIP value 1 means an active VIP; other values count as non-VIP here.
        firstInisVip = UserParamSharedPreference.getInstance().getUserIsVip(context)==1;
        fm = getSupportFragmentManager();

        mAudioPlayer = new IjkMediaPlayer();
        mAudioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer)
            {
                mAudioPlayer.start();
            }
        });
        // Fed only from dispatchTouchEvent, and only for touches inside the video area outside the
        // bottom menu.
        mGestureDetector = new GestureDetector(new MyGestureListener());
        // The fragments are created before the room request so that its response can hand data to
        // roomIntroFragment and flowerRankFragment.
        initView();
        initPlayerView();
        initFragment();
        startGetPayLiveSingle();//获取房间基础数据
        startViewsCountTask();
        // "join" here is paired with "quit" sent from onDestroy.
        startLogOnline("join");
        infoPost();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logs.i("onResume()");
    }

    private void initView()
    {
        // Bounds are set here because setCompoundDrawables, used in changePollState, draws
        // drawables with the bounds they already have.
        drawablePolling = getResources().getDrawable(R.drawable.ic_sms_poll_on);
        drawablePolling.setBounds(0, 0, drawablePolling.getMinimumWidth(), drawablePolling.getMinimumHeight());//设置图标的大小
        drawablePollpre = getResources().getDrawable(R.drawable.ic_sms_poll_off);
        drawablePollpre.setBounds(0, 0, drawablePollpre.getMinimumWidth(), drawablePollpre.getMinimumHeight());

        initGiftPanelListener();
        // A full-screen gift that is sent successfully reports back here, and its value is
        // forwarded to the panel's diamond count.
        idolFullGiftview.init(this, this);
        idolFullGiftview.setmFullGiftPresentListener(new IdolFullGiftView.FullGiftPresentListener()
        {
            @Override
            public void onPresent(Gift gift)
            {
                if (gift == null)
                {
                    Logger.LOG(TAG, "全屏礼物null");
                    return;
                }

                Logger.LOG(TAG, "全屏礼物发送成功：" + gift.toString());
                updateZuan(gift.getValue());
            }
        });

        // Every clickable view shares this activity as listener; onClick tells them apart by
        // reference.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        mReturn.setOnClickListener(this);
        mFlowerRankRelayout.setOnClickListener(this);
        mRoomIntroRelayout.setOnClickListener(this);
        mPayLayerRelayout.setOnClickListener(this);
        mVideoLoadPermissionsReLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        mIbtnFullScreen.setOnClickListener(this);
        mTvDefinition.setOnClickListener(this);
        mTv320p.setOnClickListener(this);
        mTv720p.setOnClickListener(this);
        mTvSmsPoll.setOnClickListener(this);
        mIvSendGift.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
        mIvfanyi.setOnClickListener(this);
        mTvLiveing.setOnClickListener(this);
        mTvLiveChinese.setOnClickListener(this);
        mTvLivePlayback.setOnClickListener(this);
        mTvLiveMode.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvFollowed.setOnClickListener(this);
        mUserheadIv.setOnClickListener(this);
        mTvGopoll.setOnClickListener(this);
        mIvGiftSwitch.setOnClickListener(this);
        mLlClick.setOnClickListener(this);
        mSeekbar.setOnSeekBarChangeListener(mSeekListener);


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(localDisplayMetrics);
        density = localDisplayMetrics.density;
        // Paddings are 3 dp across and 2 dp down, turned into pixels; at density 3.0 that is 9 px
        // and 6 px.
        leftPadding = (int) (3 * density);
        rightPadding = (int) (3 * density);
        topPadding = (int) (2 * density);
        bottomPadding = (int) (2 * density);

        // The permission loading layer stays until the playback path or the permission result
        // hides it.
        setPermisssonLoadVisibility(View.VISIBLE);
        pxHeight = getResources().getDimensionPixelSize(R.dimen.dp_video_view);
        // The video area starts at its portrait height. screenOrientationChanged replaces these
        // params when going full screen.
        mVideoViewRelayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxHeight));
        setTabSelected(FRAGMENT_ROOM_INTRDUCE);
        // Applies the initial switch state; in portrait the gift overlays stay hidden because
        // isFull is false.
        giftDanmuSwitch();
    }

    /**
     * Gift overlays are visible only when the switch is on and the screen is full, so in portrait
     * they always hide. The switch icon reflects the switch alone.
     */
    private void giftDanmuSwitch()
    {
        mGiftShowView.setVisibility(giftSwitch && isFull ? View.VISIBLE : View.INVISIBLE);
        idolFullGiftview.setVisibility(giftSwitch && isFull ? View.VISIBLE : View.INVISIBLE);
        mIvGiftSwitch.setImageDrawable(getResources().getDrawable(giftSwitch ? R.drawable.ic_gift_on : R.drawable.ic_gift_off));
        mRlDanmuGift.setVisibility(giftSwitch && isFull ? View.VISIBLE : View.GONE);
    }

    /**
     * Connects the gift panel and the star picker panel: the entrance swaps one panel for the
     * other, and choosing a star refilters gifts before swapping back.
     */
    private void initGiftPanelListener()
    {
        mGiftPanelView.setClickListener(new GiftPanelView.GiftPanelClickListener()
        {
            @Override
            public void onRechargeClick()
            {
                Logger.LOG(TAG, "充值");
                JumpUtil.jump2WalletDetail();
            }

            @Override
            public void onSendClick(Gift gift)
            {
                if (gift == null)
                {
                    Logger.LOG(TAG, "发送礼物 == null");
                    return;
                }
                Logger.LOG(TAG, "发送礼物:" + gift.getTitle());
                // The combo count comes from PublicMethod.isComboGift for this room, gift and
                // star, and is later sent as "hit".
                int comboNum = PublicMethod.isComboGift(payLiveId, gift.get_id(), context,starid);
                // A gift with is_gif 1 is not sent through startPresentGiftTask here. It is turned
                // into full-screen gift data and handed to the full-screen view with fromGuard
                // true, and the panel closes.
                if (gift.getIs_gif() == 1)
                {
                    String mstarName = mStar != null ? mStar.getName() : null;
                    IdolLiveNewData idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState(context, "send_gift", gift, comboNum, mstarName, starid);
                    Logger.LOG(TAG, "全屏礼物：" + idolLiveNewData.toString());

                    addQunapingGift(idolLiveNewData, true);
                    mGiftPanelView.setVisibility(View.INVISIBLE);
                } else
                {
                    // Other gifts are sent one at a time with the combo count.
                    startPresentGiftTask(gift, 1, comboNum);
                }
            }
        });
        mGiftPanelView.setIdolListClickListener(new GiftPanelView.IdolListEntranceListener()
        {
            @Override
            public void onIdolListEntranceClick()
            {
                mGiftPanelView.setVisibility(View.INVISIBLE);
                mGiftStarPanelView.setVisibility(View.VISIBLE);
            }
        });

        mGiftStarPanelView.setPanelClickListener(new GiftStarPanelViewSingle.PanelClickListener()
        {
            @Override
            public void onCloseClick()
            {
                mGiftStarPanelView.setVisibility(View.INVISIBLE);
                mGiftPanelView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemSelected(StarInfoListItem starInfo)
            {
                if (starInfo == null)
                {
                    Logger.LOG(TAG, "切换明星 == null");
                    return;
                }
                Logger.LOG(TAG, "切换明星:" + starInfo.getName());
                // updateGiftList rewrites starid and mStar, so later gifts go to the chosen star.
                updateGiftList(starInfo);
                mGiftStarPanelView.setVisibility(View.INVISIBLE);
                mGiftPanelView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Runs after a seek. It pauses, shows loading and picks the mode from where startTime landed.
     * With endTime 600000: startTime 585000 is within 20 s of the live edge, so live mode. With a
     * 60 s delay, chineseLiveTime is 540000, so 530000 falls within 15 s of it and gives Chinese
     * mode. 300000 gives playback. A playback room never returns to live mode.
     */
    private void updateProgressFromUser()
    {
        mIjkPlayer.pause();
        loadingVideo();
        if (startTime + 20 * 1000 > endTime && !isPlayBack)
        {
            changeLiveState(LIVE_MODE_ING, false);//对齐当前时间点
            Logs.i("快进-实时直播");
        } else if (isChineseLivePoint(startTime))
        {
            changeLiveState(LIVE_MODE_CN, false);//对齐当前时间点
            Logs.i("快进-中字point");
        } else
        {
            changeLiveState(LIVE_MODE_PLAYBACK, false);
            Logs.i("快进-回放");
        }
    }

    /**
     * Created on the main thread, so request callbacks and repeating Runnables pass work to it as
     * messages and every view change runs on the UI thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case UPDATE_START_TIME:
                    // The countdown moves by lowering the start time one second per tick against
                    // the fixed sys_time from the room data. An empty result leaves the label
                    // unchanged.
                    mStartTime = mStartTime - 1000;
                    String countDownStr = countDown(mStartTime, Long.parseLong(idolLive.getSys_time()));
                    if (TextUtils.isEmpty(countDownStr))
                    {
                        return;
                    }
                    mLiveStateTv.setText(countDownStr);
                    break;
                case CONTROLLER_HIDE:

                    hide();
                    break;
                case GET_GIFT_LIST_DONE:
                    // The gift response can arrive after the activity is gone, so nothing is
                    // touched then.
                    if (isDestroy())
                    {
                        return;
                    }
                    giftArr = msg.getData().getParcelableArrayList("giftArr");
                    mGiftPanelView.initAdapter(getSupportFragmentManager());//第一次获取礼物
                    // Looks for the entry whose sid equals the current starid. If none matches,
                    // updateGiftList(null) selects "none" and resets starid to 0. setIdolData must
                    // have filled starsArr for anything to happen.
                    StarInfoListItem starInfo = null;
                    if (starsArr != null && starsArr.size() > 0)
                    {
                        for (int i = 0; i < starsArr.size(); i++)
                        {
                            if (starsArr.get(i).getSid() == starid)
                            {
                                starInfo = starsArr.get(i);
                                break;
                            }
                        }
                        updateGiftList(starInfo);
                    }
                    break;
                case GET_GIFT_LIST_FAIL:
                    break;
                case GIFT_PRESENT_DONE:
                    Gift gift = (Gift) msg.obj;
                    // arg1 carries the combo number that startPresentGiftTask put in the message.
                    // It is passed on as the count of the on-screen gift message.
                    int giftnum = msg.arg1;
                    updateZuan(gift.getValue());
                    String starName = mStar != null ? mStar.getName() : null;
                    GiftMsg m = PublicMethod.createGiftMsg(context, gift, starName, starid, giftnum);
                    mGiftShowView.addItem(m, true);
                    break;

                case GET_PERMISSIONS_DONE:
                    Logger.LOG(TAG, "有权限观看");
                    isPayed = true;
                    mPayLayerRelayout.setVisibility(View.GONE);
                    setPermisssonLoadVisibility(View.GONE);
                    // A room already live starts playing now. For other statuses only the
                    // purchased label shows; liveStateTask later starts playback when it sees
                    // status 1 with isPayed set.
                    if (liveState == 1)
                    {
                        initChineseLiveState();
                        mLiveInfoReLayout.setVisibility(View.GONE);
                    } else
                    {
                        mPayedTv.setVisibility(View.VISIBLE);
                        mLiveInfoReLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case GET_PERMISSIONS_FAIL:
                    Logger.LOG(TAG, "用户无权限观看");
                    isPayed = false;
                    // true shows the purchase layer, because the user has no permission.
                    showLiveInfo(true);
                    break;
                case FOLLOW_USER_DONE:
                    openFollowAnimation(false, false);
                    // arg1 is self_care_num from the follow response. The dialog appears at 3000
                    // for status 1 and at 800 for status 2 or any other value, and returning then
                    // skips the broadcasts and button change below. For example, a non-VIP at 800
                    // sees only the dialog.
                    int selfcareNum = msg.arg1;
                    if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1)
                    {
                        Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                        if (selfcareNum >= 3000)
                        {
                            OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                            dialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
                            dialog.setFrom(140);
                            dialog.show();
                            return;
                        }
                    } else if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2)
                    {
                        Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");

                        if (selfcareNum >= 800)
                        {
                            OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                            dialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
                            dialog.setFrom(140);
                            dialog.show();
                            return;
                        }

                    } else
                    {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                        if (selfcareNum >= 800)
                        {
                            OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                            dialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
                            dialog.setFrom(140);
                            dialog.show();
                            return;
                        }
                    }
                    // These broadcasts tell other screens that this author is now followed.
                    Intent idolHomePageRecommendIntent = new Intent();
                    idolHomePageRecommendIntent.setAction("main_fragment_recommend_master_status_home_page_title");
                    Bundle bundleidolRecommend = new Bundle();
                    bundleidolRecommend.putString("recommendUserId", userid);
                    bundleidolRecommend.putInt("recommendUserbiFollow", 1);
                    idolHomePageRecommendIntent.putExtras(bundleidolRecommend);
                    context.sendBroadcast(idolHomePageRecommendIntent);

                    Intent idolMainFragmengMasterIntent = new Intent();
                    idolMainFragmengMasterIntent.setAction("main_fragment_master_follow_status_change_followed");
                    Bundle cBundle = new Bundle();
                    cBundle.putString("userId", userid);
                    idolMainFragmengMasterIntent.putExtras(cBundle);
                    context.sendBroadcast(idolMainFragmengMasterIntent);

                    mTvFollow.setVisibility(View.GONE);
                    mTvFollowed.setVisibility(View.VISIBLE);
                    // The "followed" label shows for one second and then hides, leaving neither
                    // button visible.
                    mTvFollowed.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mTvFollowed.setVisibility(View.GONE);
                        }
                    }, 1000);
                    break;
                case FOLLOW_USER_FAIL:
                    openFollowAnimation(false, false);
                    UIHelper.ToastMessage(context, "关注失败");
                    break;
                case NON_FOLLOW_USER_DONE:
                    // Mirrors the follow case with recommendUserbiFollow 0, and shows the follow
                    // button again.
                    openFollowAnimation(false, false);
                    Intent idolHomePageRecommendIntent1 = new Intent();
                    idolHomePageRecommendIntent1.setAction("main_fragment_recommend_master_status_home_page_title");
                    Bundle bundleidolRecommend1 = new Bundle();
                    bundleidolRecommend1.putString("recommendUserId", userid);
                    bundleidolRecommend1.putInt("recommendUserbiFollow", 0);
                    idolHomePageRecommendIntent1.putExtras(bundleidolRecommend1);
                    context.sendBroadcast(idolHomePageRecommendIntent1);

                    Intent idolMainFragmengMasterIntent1 = new Intent();
                    idolMainFragmengMasterIntent1.setAction("main_fragment_master_follow_status_change_follow");
                    Bundle cBundle1 = new Bundle();
                    cBundle1.putString("userId", userid);
                    idolMainFragmengMasterIntent1.putExtras(cBundle1);
                    context.sendBroadcast(idolMainFragmengMasterIntent1);

                    mTvFollow.setVisibility(View.VISIBLE);
                    mTvFollowed.setVisibility(View.GONE);
                    break;
                case NON_FOLLOW_USER_FAIL:
                    openFollowAnimation(false, false);
                    UIHelper.ToastMessage(context, "取消关注失败");
                    break;
                case UPDATE_POLL_DATA:
                    // Sent one second after initPoll when the poll has options. mFragmentPoll must
                    // exist, which initFragmentPoll ensures before initPoll runs.
                    mFragmentPoll.setData(poll, payLiveId);
                    break;
                case GET_HD_URL_FAIL:
                    // definitionTo320 clears isHd, so the wifi reminder path plays mVideoUrl
                    // instead of the missing HD URL.
                    definitionTo320();
                    wifiStateMind();
                    break;
                case GET_HD_URL_DONE:
                    // This local shares its name with the field, hence the explicit this-qualified
                    // assignment.
                    String mVideoUrl720p = (String) msg.obj;
                    IdolLiveLandscapeActivity.this.mVideoUrl720p = mVideoUrl720p;
                    definitionTo720();
                    wifiStateMind();
                    break;
                case SET_PROGRESS:
                    updateProgress();
                    break;
            }
        }


    };

    /**
     * Called once a second through SET_PROGRESS. It adds the player's advance since the last tick
     * to startTime; a negative difference, as after a player reset, counts as 0. The seek bar is
     * per-mille, e.g. startTime 300000 of endTime 600000 gives 500. At 1000 or more outside live
     * mode, playback is treated as finished.
     */
    private void updateProgress()
    {
        long position = mIjkPlayer.getCurrentPosition();
        long delta = position - lastVideoPosition;
        if (delta <= 0)
        {
            delta = 0;
        }
        if (liveMode == LIVE_MODE_ING)
        {
            startTime = endTime;
        } else
        {
            startTime = startTime + delta;
        }
        lastVideoPosition = position;

        double pos = startTime * 1.0 / endTime * 1000;
        if (pos >= 1000 && liveMode != LIVE_MODE_ING)
        {
            startTime = endTime;
            videoFinished();
            setSeekbarTime();
        } else
        {
            mRlVideoFinished.setVisibility(View.GONE);
            mSeekbar.setProgress((int) pos);
            setSeekbarTime();
            showZimu();
            long offsetResult = Math.abs(startTime - chineseLiveTime);
        }
        // The subtitle hides once its end time is at or before the absolute position startTime +
        // beginTime.
        if (currentShowZimu != null)
        {
            long time = Long.parseLong(currentShowZimu.getEnd_time()) - (startTime + beginTime);
            if (time <= 0)
            {
                mTvZimuContent.setVisibility(View.GONE);
                currentShowZimu = null;
            }
        }
    }

    private void setSeekbarTime()
    {
        // Both labels are rebuilt on every call, so the total grows as systimeTask extends
        // endTime.
        String total = formatTime(endTime);
        String current = formatTime(startTime);
        mTvCurrent.setText(current);
        mTvTotal.setText(total);
        mTvFFMaxp.setText(total);
    }

    /**
     * Turns milliseconds into mm:ss. Minutes are not wrapped into hours, so 3725000 ms gives
     * "62:05". Anything under one second, or negative, gives "00:00".
     */
    private String formatTime(long duration)
    {
        long total = duration / 1000;
        if (total <= 0)
        {
            return "00:00";
        }
        int minutes = (int) (total / 60);//分钟
        int second = (int) (total % 60);//秒

        String min;
        if (minutes <= 0)
        {
            min = "00";
        } else if (minutes < 10)
        {
            min = "0" + minutes;
        } else
        {
            min = "" + minutes;
        }

        String sec;
        if (second <= 0)
        {
            sec = "00";
        } else if (second < 10)
        {
            sec = "0" + second;
        } else
        {
            sec = "" + second;
        }
        return min + ":" + sec;
    }

    /**
     * 显示字幕
     */
    private void showZimu()
    {
        // Live mode has no subtitles, and nothing is shown while loading, because the position is
        // not moving then.
        if (liveMode == LIVE_MODE_ING)
        {
            return;
        }
        if (zimuList == null || zimuList.size() <= 0)
        {
            return;
        }
        if (isLoading)
        {
            return;
        }
        // Walks the pending list and shows the first subtitle that covers the absolute position,
        // then removes it so it shows once. With beginTime 1000000 and startTime 30000, a subtitle
        // spanning 1029000–1032000 is chosen. An entry with an empty time stops the whole scan.
        Iterator<HotMoviesubtitle> it = zimuList.iterator();
        while (it.hasNext())
        {
            HotMoviesubtitle moviesubtitle = it.next();
            if (TextUtils.isEmpty(moviesubtitle.getBegin_time()) || TextUtils.isEmpty(moviesubtitle.getEnd_time()))
            {
                return;
            }
            long begin = Long.parseLong(moviesubtitle.getBegin_time());
            long end = Long.parseLong(moviesubtitle.getEnd_time());
            if (begin <= startTime + beginTime && startTime + beginTime <= end)
            {
                String content = moviesubtitle.getText();
                content = content.replace("||", "/n");
                mTvZimuContent.setText(content);
                mTvZimuContent.setVisibility(View.VISIBLE);
                currentShowZimu = moviesubtitle;
                it.remove();
                Logger.LOG(TAG, "要展示的字幕：" + moviesubtitle.getText());
                return;
            } else
            {

                Logs.i("不符合展示条件");
            }
        }
    }

    /**
     * Loads the room by messageid and drives all setup from the response. The order inside onNext
     * matters: initData sets the times first, initFragmentPoll creates the fragment that initPoll
     * uses, and setLiveData sets the stream URL and poll interval before initLiveStatus may start
     * playback or polling.
     */
    private void startGetPayLiveSingle()
    {
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("messageid", payLiveId);
        ApiService apiservice = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<IdolLive> observable = apiservice.getPayLiveSingle("https://data.example/api_moblie_pay_live.php?action=get_pay_live_single", keyValues);
        IdolHttpRequest.setSubscribe(observable, new Observer<IdolLive>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logs.i("初始化直播数据 onError: " + e.toString());
            }

            @Override
            public void onNext(final IdolLive idolLive)
            {
                // A response without an id is treated as failed. The user is told to retry and
                // nothing else is set up.
                if (idolLive == null || idolLive.get_id() == null)
                {
                    UIHelper.ToastMessage(context, "数据初始化失败，请退出重试");
                    return;
                }
                Logger.LOG(TAG, "初始化直播数据：" + idolLive.toString());
                if (isDestroy())
                {
                    return;
                }
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        roomIntroFragment.setData(idolLive);
                    }
                }, 1500);

                initData(idolLive);//初始化数据
                initFragmentPoll(idolLive);
                setLiveData(idolLive);
                initLiveStatus(idolLive, idolLive.getLive_status());
                setIdolData(idolLive.getStars(), idolLive.getAuthor());
                poll = idolLive.getPolls();
                initPoll();

                // The gift catalogue loads once, while the danmaku task starts now and repeats
                // every giftIntervalTime.
                startGetGiftListTask();//获取礼物数据
                SensorsApi.sensorsLiveData(idolLive, live_pre_page);//神策
                handler.post(giftListTask);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        roomIntroFragment.setData(idolLive);
                    }
                }, 1500);

            }
        });
    }

    /**
     * The poll button and its state apply only outside playback. The button shows only on the
     * intro tab in portrait. A poll first seen in state 0 sets firstPollOff, which lets
     * changePollState show a tip later when it opens.
     */
    private void initPoll()
    {
        if (poll != null && !isPlayBack)
        {
            pollState = poll.getStatus();//投票状态
            mFragmentPoll.setPollState(pollState);
            changePollState();
            if (mViewPager.getCurrentItem() == FRAGMENT_ROOM_INTRDUCE && !isFull)
            {
                mTvSmsPoll.setVisibility(View.VISIBLE);
            }
            if (pollState == 0)
            {
                firstPollOff = true;
            }
        } else
        {
            mTvSmsPoll.setVisibility(View.GONE);
        }


        if (poll != null && poll.getList() != null && poll.getList().length > 0)
        {
            Logs.i("初始化投票列表");
            handler.sendEmptyMessageDelayed(UPDATE_POLL_DATA, 1000);
        }
    }

    /**
     * Stores the room and builds the timeline. With start_time 1000000 and sys_time 1600000,
     * endTime and startTime both become 600000 (the live edge), and a 60 s delay puts
     * chineseLiveTime at 540000. If sys_time does not parse, the device clock is used instead.
     * systimeTask then extends the timeline every second.
     */
    private void initData(IdolLive idolLive)
    {
        this.idolLive = idolLive;
        liveState = idolLive.getLive_status();
        if (!TextUtils.isEmpty(idolLive.getStart_time()))
        {
            beginTime = Long.parseLong(idolLive.getStart_time());
        }
        if (!TextUtils.isEmpty(idolLive.getEnd_time()))
        {
            stopTime = Long.parseLong(idolLive.getEnd_time());
        }

        // Both translation fields start from the same source. Only audioTranslate is replaced
        // later, by polling and time-aligned fetches.
        audioTranslate = idolLive.getAudio_translate_rtmp();//音频翻译
        audioTranslateLive = idolLive.getAudio_translate_rtmp();//音频翻译
        chineseDelayTime = idolLive.getLive_chinese_delay_time();
        chineseLiveState = idolLive.getLive_chinese_status();
        // The Chinese button hides when the mode is off. liveStateTask shows it again once the
        // status turns 1.
        if (chineseLiveState == 0)
        {
            mTvLiveChinese.setVisibility(View.GONE);
        }
        Logs.i("中字直播缓冲时间：" + chineseDelayTime);
        try
        {
            if (!TextUtils.isEmpty(idolLive.getSys_time()))
            {
                endTime = Long.parseLong(idolLive.getSys_time()) - beginTime;
                startTime = Long.parseLong(idolLive.getSys_time()) - beginTime;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            endTime = System.currentTimeMillis() - beginTime;
            startTime = System.currentTimeMillis() - beginTime;
        }
        chineseLiveTime = endTime - chineseDelayTime * 1000;//中字直播时间

        handler.postDelayed(systimeTask, 1000);
    }

    /**
     * Sets the state label and chooses the next step by status. For 1 and 4, free rooms start
     * playback at once. For 2 and 5, free rooms only show room info. Every paid room goes through
     * initUserPermissions. State polling starts for every status except 3.
     */
    private void initLiveStatus(IdolLive idolLive, int live_status)
    {
        if (live_status == 1)
        {//正在直播中
            mTvLiveMode.setVisibility(View.VISIBLE);
            // Cleared here so liveStateTask does not start playback a second time for a room
            // already live.
            firstOnState = false;
            mLiveStateTv.setText(getResources().getString(R.string.idol_live_state_living));
            mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_green));
            mLiveStateTv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            mLiveStartTimeTv.setVisibility(View.INVISIBLE);

            if (idolLive.getIs_pay() == 0)
            {
                isPay = false;
                initChineseLiveState();
            } else
            {
                isPay = true;
                initUserPermissions();
            }

        } else if (live_status == 2)
        {//未开始直播
            mTvLiveMode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(idolLive.getStart_time()))
            {
                mStartTime = Long.parseLong(idolLive.getStart_time());
            }
            // countDown returns null when no start time was parsed; the static start text shows
            // then. Otherwise the label ticks through runnableCountDown.
            String countDownStr = null;
            if (!TextUtils.isEmpty(idolLive.getSys_time()))
            {
                countDownStr = countDown(mStartTime, Long.parseLong(idolLive.getSys_time()));
            }
            if (TextUtils.isEmpty(countDownStr))
            {
                mLiveStateTv.setText(idolLive.getStart_time_str());
            } else
            {
                mLiveStateTv.setText(countDownStr);
                handler.postDelayed(runnableCountDown, 1000);
            }

            mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_blue));
            mLiveStateTv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            if (!TextUtils.isEmpty(idolLive.getStart_time()))
            {
                mLiveStartTimeTv.setVisibility(View.VISIBLE);
            }

            if (idolLive.getIs_pay() == 0)
            {
                isPay = false;
                showLiveInfo(false);
            } else
            {
                isPay = true;
                initUserPermissions();
            }


        } else if (live_status == 5)
        {//正在接入的直播
            mLiveStateTv.setText(getResources().getString(R.string.idol_live_state_connecting));
            mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_green));
            mLiveStateTv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            mLiveStartTimeTv.setVisibility(View.INVISIBLE);
            mTvLiveMode.setVisibility(View.GONE);
            Logger.LOG(TAG, "正在接入的直播");

            if (idolLive.getIs_pay() == 0)
            {
                isPay = false;
                showLiveInfo(false);
            } else
            {
                isPay = true;
                initUserPermissions();
            }
        } else if (live_status == 4)
        {//直播结束，生成回放
            isPlayBack = true;
            mTvLiveMode.setVisibility(View.GONE);
            // A finished room's timeline stops growing: systimeTask is stopped and endTime becomes
            // the fixed length from start to end.
            handler.removeCallbacks(systimeTask);
            endTime = stopTime - beginTime;
            if (idolLive.getIs_pay() == 0)
            {//免费
                isPay = false;
                initChineseLiveState();
            } else
            {//付费
                isPay = true;
                initUserPermissions();
            }
        } else if (live_status == 3)
        {
            // For status 3 the user is offered the generated video. Confirming opens it through
            // onClickConfirm. The timeline stops and no polling is scheduled.
            IdolRemindDialog dialog = new IdolRemindDialog.Builder(context).create();
            dialog.setTvRemind("回放已生成，快去看看吧？");
            dialog.setClickCallBack(this);
            dialog.show();
            handler.removeCallbacks(systimeTask);
            mTvLiveMode.setVisibility(View.GONE);
        }

        if (live_status != 3)
        {
            handler.postDelayed(liveStateTask, circleTime);//轮询需要排开回放态
        }
    }


    /**
     * Ticks once a second to refresh progress. A tick is skipped while the seek bar is dragged or
     * a horizontal swipe runs, so the position the user is choosing is not overwritten. It always
     * reposts itself; videoFinished and onDestroy remove it.
     */
    private Runnable setProgressTask = new Runnable()
    {

        @Override
        public void run()
        {
            if (!mDragging && !isVideoff)
            {
                handler.sendEmptyMessage(SET_PROGRESS);
            } else
            {
                Logs.i("进度条拖动中or快进中");
            }
            handler.postDelayed(this, 1 * 1000);
        }
    };
    /**
     * Asks for the room again to get a current SD URL: vod_url for status 3, live_stream
     * otherwise. Then it switches to SD and plays. Used when leaving HD without fallback URLs and
     * when returning to live from another mode.
     */
    private void startRefreshUrlTask()
    {
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("messageid", payLiveId);
        ApiService apiservice = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<IdolLive> observable = apiservice.getPayLiveSingle("https://data.example/api_moblie_pay_live.php?action=get_pay_live_single", keyValues);
        IdolHttpRequest.setSubscribe(observable, new Observer<IdolLive>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logs.i("刷新直播源 onError: " + e.toString());
            }

            @Override
            public void onNext(final IdolLive idolLive)
            {
                if (idolLive == null || idolLive.get_id() == null)
                {

                    UIHelper.ToastMessage(context, getResources().getString(R.string.definition_change_fail));
                    return;
                }
                Logs.i("刷新直播源：" + idolLive.toString());

                if (idolLive.getLive_status() == 3)
                {
                    mVideoUrl = idolLive.getVod_url();
                } else
                {
                    mVideoUrl = idolLive.getLive_stream();
                }
                definitionTo320();
                startPlayer();
            }
        });
    }
    /**
     * 接口获取回放视频流
     *
     * @param slidePos 滑动条位置
     */
    private void startGetReviewUrl(double slidePos)
    {
        // The server receives the station, beginTime, the position fraction, the definition (1 HD,
        // 0 SD) and the absolute end. For example, slidePos 0.5 with beginTime 1000000 and endTime
        // 600000 sends 1600000 as the end. HD results go through the Wi-Fi reminder; SD results
        // play at once.
        int definition = isHd ? 1 : 0;
        ApiService apiservice = RetrofitUtil.getRetrofit().create(ApiService.class);
        int station = idolLive.getStation_list();
        Observable observable = apiservice.getTvLiveurl("https://data.example/api_moblie_pay_live.php?action=get_review_live_url", station, beginTime, slidePos, definition, beginTime + endTime);
        IdolHttpRequest.setSubscribe(observable, new Observer<KoreaTvlive>()
        {
            @Override
            public void onCompleted()
            {
                Logger.LOG(TAG, "获取回看url" + "onCompleted");
            }

            @Override
            public void onError(Throwable e)
            {
                Logger.LOG(TAG, "获取回看url" + "onCompleted: " + e.toString());
            }

            @Override
            public void onNext(KoreaTvlive videoUrl)
            {
                Logger.LOG(TAG, "获取回看url" + "onNext:" + videoUrl.toString());

                if (isHd)
                {
                    mVideoUrl720p = videoUrl.getUrl_source();
                    definitionTo720();
                    wifiStateMind();
                } else
                {
                    mVideoUrl = videoUrl.getUrl_source();
                    definitionTo320();
                    startPlayer();
                }
            }
        });
    }

    /**
     * 切换翻译音频流
     *
     * @param slidePos 滑动条位置
     */
    private void startGetTranslateUrl(double slidePos)
    {
        // Gets a translation URL aligned to the given fraction, using the same range as the video
        // request. Without an original source there is nothing to align. An empty or failed
        // result, or translation switched off meanwhile, resets the audio player.
        if (TextUtils.isEmpty(audioTranslateLive))
        {
            Logs.i("获取回看语音audioTranslateLive == null：");
            return;
        }

        ApiService apiservice = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable observable = apiservice.getLiveTranslateUrl("https://data.example/api_moblie_pay_live.php?action=get_review_live_url",
                audioTranslateLive, beginTime, slidePos, beginTime + endTime);
        IdolHttpRequest.setSubscribe(observable, new Observer<KoreaTvlive>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logger.LOG(TAG, "获取回看语音翻译: " + e.toString());
                if (retryFanyi <= 5)
                {
                    retryFanyi++;
                    startGetTranslateUrl(slidePos);//失败重试
                } else
                {
                    translateOnOff(false);
                }
            }

            @Override
            public void onNext(KoreaTvlive videoUrl)
            {
                Logger.LOG(TAG, "获取回看语音翻译urlonNext:" + videoUrl.toString());
                audioTranslate = videoUrl.getUrl_source();
                //获取翻译源切换
                if (translateOn && !TextUtils.isEmpty(audioTranslate))
                {
                    translateOnOff(true);
                } else
                {
                    translateOnOff(false);
                }
            }
        });
    }

    /**
     * 初始化中字直播状态
     */
    private void initChineseLiveState()
    {
        // Clears the permission, info and pay layers and shows loading. initTranslate prepares any
        // translation audio, then initDefinition picks SD or HD and starts the right mode. The
        // mode label shows only outside playback.
        if (isPlayBack)
        {
        } else
        {
            mTvLiveMode.setVisibility(View.VISIBLE);
        }
        setPermisssonLoadVisibility(View.GONE);
        mLiveInfoReLayout.setVisibility(View.GONE);
        mPayLayerRelayout.setVisibility(View.GONE);
        mPayedTv.setVisibility(View.GONE);
        loadingVideo();
        initTranslate(audioTranslate);
        initDefinition();
    }

    /**
     * Puts the Chinese-live marker along the bar at chineseLiveTime / endTime, capped at 1. For
     * example, 540000 / 600000 = 0.9 on a 1000 px bar gives a 898 px margin, 2 px less so the
     * marker is centred. It runs every second from systimeTask.
     */
    private void updateLivePoint()
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLivePoint.getLayoutParams();
        double percent = chineseLiveTime * 1.0 / endTime;
        if (percent > 1.0)
        {
            percent = 1.0;
        }
        double marginLeft = percent * mRlPoint.getWidth();
        layoutParams.setMargins(marginLeft <= 0 ? 0 : (int) (marginLeft - 2), 0, 0, 0);
        mIvLivePoint.setLayoutParams(layoutParams);
        mIvLivePoint.setVisibility(isChineseLivePoint() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows room info without playing. Passing true also shows the purchase layer, used when
     * permission is missing. The controls hide after the usual delay.
     */
    private void showLiveInfo(boolean geted)
    {
        setPermisssonLoadVisibility(View.GONE);
        mLiveInfoReLayout.setVisibility(View.VISIBLE);
        mTitleBarRelayout.setVisibility(View.VISIBLE);
        if (geted)
        {
            mPayLayerRelayout.setVisibility(View.VISIBLE);
        } else
        {
            mPayLayerRelayout.setVisibility(View.GONE);
        }
        handler.sendEmptyMessageDelayed(CONTROLLER_HIDE, CONTROLLER_HIDE_DELAY);
    }

    /**
     * Fills the header from room data. Status 3 takes the recorded URL and other statuses the live
     * stream. circle_time, in seconds, sets both the state poll and the danmaku interval, e.g. 10
     * gives 10000 ms; 0 keeps 20 s and 60 s. The live_stream_arr URLs are kept in server order as
     * SD fallbacks.
     */
    private void setLiveData(IdolLive idolLive)
    {
        UserInfo author = idolLive.getAuthor();
        if (author != null && author.getImage() != null && author.getImage().getThumbnail_pic() != null)
        {
            PublicMethod.setUserHeadImg(this, mUserheadIv, author.getImage().getThumbnail_pic(), false);
        }
        if (author != null)
        {
            userid = author.get_id();
            mTvUserName.setText(author.getNickname());
            setUserRelationship(author.getBi_follow());
            flowerRankFragment.setLiveUserId(userid);
        }

        if (idolLive.getLive_type() == 2)
        {
            // Live type 2 gets a prefix before the title.
            mLiveTitleTv.setText("[饭拍]" + idolLive.getTitle());
        } else
        {
            mLiveTitleTv.setText(idolLive.getTitle());
        }
        mPriceTv.setText(idolLive.getPrice() + "元购买该直播及回放观看权");
        if (!TextUtils.isEmpty(idolLive.getStart_time()) && !idolLive.getStart_time().equalsIgnoreCase("null"))
        {
            mLiveStartTimeTv.setText(StringUtil.longToDateFormater6(Long.parseLong(idolLive.getStart_time())));
        } else
        {
            mLiveStartTimeTv.setVisibility(View.INVISIBLE);
        }

        if (idolLive.getLive_status() == 3)
        {
            mVideoUrl = idolLive.getVod_url();
        } else
        {
            mVideoUrl = idolLive.getLive_stream();
        }

        if (idolLive.getCircle_time() != 0)
        {
            circleTime = idolLive.getCircle_time() * 1000;
            giftIntervalTime = idolLive.getCircle_time() * 1000;
        }
        if (!TextUtils.isEmpty(idolLive.getStar_tag()) && !idolLive.getStar_tag().equalsIgnoreCase(null))
        {
            mLiveStarsTv.setText(idolLive.getStar_tag());
            mLiveStarsTv.setVisibility(View.VISIBLE);
        } else
        {
            mLiveStarsTv.setVisibility(View.GONE);
        }
        List<LiveStream> live_stream_arr = idolLive.getLive_stream_arr();
        if (live_stream_arr != null && live_stream_arr.size() > 0)
        {
            for (int i = 0; i < live_stream_arr.size(); i++)
            {
                ldUrls.add(live_stream_arr.get(i).getUrl());
            }
        }
    }
    /**
     * 0 shows the follow button. 1 and 2 hide both buttons, since the author is already followed.
     * Any other value leaves them as they are.
     */
    private void setUserRelationship(int bi_follow)
    {
        Logger.LOG(TAG, "登录用户与当前用户关系：" + bi_follow);
        switch (bi_follow)
        {
            case 0:
                mTvFollow.setVisibility(View.VISIBLE);
                mTvFollowed.setVisibility(View.GONE);
                break;
            case 1:
                mTvFollow.setVisibility(View.GONE);
                mTvFollowed.setVisibility(View.GONE);
                break;
            case 2:
                mTvFollow.setVisibility(View.GONE);
                mTvFollowed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks the server whether the user bought this room. ok == 1 counts as permission and replaces
     * mVideoUrl with the stream the pay status returns, recorded for status 3 and live otherwise.
     * Errors and other results become GET_PERMISSIONS_FAIL.
     */
    private void initUserPermissions()
    {
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("messageid", payLiveId);
        ApiService apiservice = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<PayStatus> observable = apiservice.getLiveUserPayStatus("https://data.example/api_moblie_pay_live.php?action=get_user_pay_live_status", keyValues);
        IdolHttpRequest.setSubscribe(observable, new Observer<PayStatus>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logs.i("获取用户权限异常：" + e.toString());
                handler.sendEmptyMessage(GET_PERMISSIONS_FAIL);
            }

            @Override
            public void onNext(PayStatus payStatus)
            {
                if (payStatus == null || payStatus.getOk() != 1)
                {
                    handler.sendEmptyMessage(GET_PERMISSIONS_FAIL);
                    return;
                }
                Logs.i("获取用户权限：" + payStatus.toString());

                if (idolLive.getLive_status() == 3 )
                {
                    mVideoUrl = payStatus.getVod_url();
                } else
                {
                    mVideoUrl = payStatus.getLive_stream();
                }

                handler.sendEmptyMessage(GET_PERMISSIONS_DONE);
            }
        });
    }

    /**
     * 直播间在线人数
     */
    public void startLogOnline(String act)
    {
        // Reports joining or leaving the room with act "join" or "quit". The result is only
        // logged.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("messageid", payLiveId);
        bodyMap.put("act", act);

        ApiService apiservice = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiservice.logLiveOnlineNums("https://statistic.example/mongo/?action=log_live_online_nums", bodyMap);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logs.i("直播间人数统计：" + e.toString());
            }

            @Override
            public void onNext(NormalResponse response)
            {
                Logs.i("直播间人数统计：" + response.toString());
            }
        });
    }

    /**
     * 软键盘弹出监听
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            // The root view's height is compared with the activity root's height; a gap over
            // KEYBOARD_HEIGHT pixels counts as an open keyboard.
            boolean isOpen = mRootView.getRootView().getHeight() - mRootView.getHeight() > KEYBOARD_HEIGHT;
            if (!isOpen)
            {
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (isFull)
                        {
                        }
                    }
                }, 100);
            }
        }
    };

    /**
     * Reached from the dialog shown for status 3. It opens the generated video when the room has a
     * video id.
     */
    @Override
    public void onClickConfirm()
    {
        if (idolLive != null && !TextUtils.isEmpty(idolLive.getVideoid()))
        {
            JumpUtil.jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
        }
    }

    @Override
    public void onClickCancle()
    {

    }

    /**
     * Tells clicked views apart by reference. Most actions that touch the room need idolLive
     * loaded first. Mode buttons go through changeLiveState; definition buttons refetch URLs for
     * the current mode and position.
     */
    @Override
    public void onClick(View view)
    {
        if (view == mReturn)
        {//返回
            // In landscape, return first goes back to portrait and only closes from portrait, the
            // same as onBackPressed.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            {
                screenOrientationChanged();
            } else
            {
                finish();
            }
        } else if (view == mIbtnFullScreen)
        {
            screenOrientationChanged();
        } else if (view == mFlowerRankRelayout)
        {//排行榜
            mViewPager.setCurrentItem(FRAGMENT_FLOWERS_RANK);
        } else if (view == mRoomIntroRelayout)
        {//房间信息
            mViewPager.setCurrentItem(FRAGMENT_ROOM_INTRDUCE);
        } else if (view == mIvSendGift)
        {//礼物
            Logger.LOG(TAG, "打开礼物面板");
            if (!IdolUtil.checkNet(context))
            {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
            } else
            {
                if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1)
                {
                    IdolUtil.jumpTouserLogin();
                } else
                {
                    mGiftPanelView.setVisibility(View.VISIBLE);
                }
            }
            // Opening the gift panel restarts the controller hide timer.
            handler.removeMessages(CONTROLLER_HIDE);
            handler.sendEmptyMessageDelayed(CONTROLLER_HIDE, CONTROLLER_HIDE_DELAY);
        } else if (view == mVideoViewRelayout)
        {
        } else if (view == mPayLayerRelayout)
        {
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1)
            {
                IdolUtil.jumpTouserLogin();
            } else
            {
                Intent JumpIntent = new Intent();
                JumpIntent.setClass(context, MainPayLiveActivity.class);
                // The purchase screen gets the room id and star; after it closes, onRestart
                // refreshes the diamond balance.
                JumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle mBundle = new Bundle();
                mBundle.putString("_id", payLiveId);
                mBundle.putInt("starid", starid);
                JumpIntent.putExtras(mBundle);
                context.startActivity(JumpIntent);
            }

        } else if (view == mVideoLoadPermissionsReLayout)
        {
            Logger.LOG(TAG, "mVideoLoadPermissionsReLayout");
        } else if (view == mShareLayout)
        {
            if (idolLive != null)
            {
                share(idolLive);
            }
        } else if (view == mTvFollow)
        {
            if (TextUtils.isEmpty(userid))
            {
                return;
            }
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1)
            {
                IdolUtil.jumpTouserLogin();
            } else
            {
                // The spinner shows before the request, and every follow result in the Handler
                // hides it again.
                openFollowAnimation(true, true);
                followUser(userid);
            }
        } else if (view == mTvFollowed)
        {
        } else if (view == mTvDefinition)
        {
            // Rooms without HD (hd not 1) only get a toast. Otherwise the picker shows and hides
            // itself after 5 s.
            if (idolLive != null && idolLive.getHd() != 1)
            {
                UIHelper.ToastMessage(context, "没有更多清晰度");
                return;
            }
            hide();
            mRlDefinitionSelect.setVisibility(View.VISIBLE);
            mRlDefinitionSelect.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mRlDefinitionSelect.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (view == mIvfanyi)
        {
            translateOnOff(); // 开关翻译
        } else if (view == mTv320p)
        {
            // In live mode SD applies only when HD is active. It plays the first fallback URL, or
            // refetches the room when there are none. Other modes fetch an SD review URL at the
            // current fraction, e.g. 300000 / 600000 = 0.5.
            if (liveMode == LIVE_MODE_ING)
            {//实时
                if (isHd)
                {
                    isHd = false;
                    if (ldUrls.isEmpty())
                    {
                        startRefreshUrlTask();
                    } else
                    {
                        mVideoUrl = ldUrls.get(0);
                        definitionTo320();
                        startPlayer();
                    }
                }
            } else
            {
                isHd = false;
                double slidePos = startTime * 1.0 / endTime;
                startGetReviewUrl(slidePos);//刷新对应时间点的320p回放源
            }
            mRlDefinitionSelect.setVisibility(View.GONE);
        } else if (view == mTv720p)
        {
            // HD needs a logged-in user who is currently on SD and has VIP status 1. Live mode
            // then fetches the HD live URL, and other modes fetch an HD review URL at the current
            // fraction. Non-VIPs get the VIP guide dialog.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) //是用户
            {
                if (!isHd)
                {//当前是流畅,需判断是否为会员
                    IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener()
                    {
                        @Override
                        public void privilegeStatus(int status)
                        {
                            if (status == 1) //是会员
                            {
                                isHd = true;
                                if (liveMode == LIVE_MODE_ING)
                                {//实时
                                    startGetHdurlTask();
                                } else
                                {//回放和中字
                                    double slidePos = startTime * 1.0 / endTime;
                                    startGetReviewUrl(slidePos);//刷新对应时间点的720p回放源
                                }
                            } else //不是会员
                            {
                                final VipGuideDialog vipGuideDialog = new VipGuideDialog(IdolLiveLandscapeActivity.this);
                                vipGuideDialog.setFrom(2);
                                vipGuideDialog.setEventListener(new VipGuideDialog.EventListener()
                                {
                                    @Override
                                    public void confirmClick()
                                    {
                                        SensorsApi.sensorsLiveQualityClick(idolLive); //神策 视频质量点击
                                    }

                                    @Override
                                    public void dismissed()
                                    {

                                    }
                                });
                                vipGuideDialog.show();
                            }
                        }
                    }, 2);
                }
            } else //非用户，需登录
            {
                IdolUtil.jumpTouserLogin();
            }
            mRlDefinitionSelect.setVisibility(View.GONE);
        } else if (view == mTvSmsPoll)
        {
            if (pollState == 0)
            {
                UIHelper.ToastMessage(context, "投票正在创建中");
            } else
            {
                showPollFragment();
            }
        } else if (view == mTvLiveing)
        {
            if (idolLive == null)
            {
                return;
            }
            changeLiveState(LIVE_MODE_ING, false);
        } else if (view == mTvLiveChinese)
        {
            if (idolLive == null)
            {
                return;
            }
            // Chinese mode is offered only once it is enabled and the timeline is longer than the
            // delay.
            if (!isChineseLivePoint())
            {
                UIHelper.ToastMessage(context, "中字直播暂未开启");
                return;
            }
            changeLiveState(LIVE_MODE_CN, false);
        } else if (view == mTvLivePlayback)
        {
            // Playback needs some timeline. true restarts from position 0.
            if (idolLive == null || endTime <= 0)
            {
                return;
            }
            changeLiveState(LIVE_MODE_PLAYBACK, true);
        } else if (view == mTvLiveMode)
        {
            hide();
            showLiveModeSelectePanle();
        } else if (view == mIvPlay)
        {
            // Ignored while loading. Pausing also pauses the translation audio, and resuming goes
            // through onResumePlayer, which in Chinese mode reloads at the current delayed point.
            if (isLoading)
            {
                return;
            }
            if (mIjkPlayer.isPlaying())
            {
                mIjkPlayer.pause();
                mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_pause));
                if (mAudioPlayer != null)
                {
                    mAudioPlayer.pause();//同时暂停音频播放
                }
            } else
            {
                onResumePlayer();
                mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_play));
            }
        } else if (view == mUserheadIv)
        {
            if (idolLive == null)
            {
                return;
            }
            UserInfo author = idolLive.getAuthor();
            if (author != null && !TextUtils.isEmpty(author.get_id()))
            {
                JumpUtil.jumpToPersonalCenter(context, author.get_id());
            }
        } else if (view == mTvGopoll)
        {
            mRlpollTips.setVisibility(View.GONE);
            // The tip shows only in landscape, so this toggle returns to portrait before the poll
            // opens.
            screenOrientationChanged();
            showPollFragment();
        } else if (view == mIvGiftSwitch)
        {
            giftSwitch = !giftSwitch;
            giftDanmuSwitch();
        }
    }

    private void updatePlayImg(boolean isPlaying)
    {
        // true shows ic_live_play and false shows ic_live_pause, the same images the play button
        // handler sets.
        if (isPlaying)
        {
            mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_play));
        } else
        {
            mIvPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_pause));
        }
    }

    /**
     * 切换直播模式面板
     */
    private void showLiveModeSelectePanle()
    {
        // The mode picker hides itself after 5 s; choosing a mode hides it at once.
        mRlLivestate.setVisibility(View.VISIBLE);
        mRlLivestate.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mRlLivestate.setVisibility(View.GONE);
            }
        }, 5 * 1000);
    }

    /**
     * 切换直播状态
     *
     * @param state
     */
    private void changeLiveState(int state, boolean fromPlayback)
    {
        // Clears the subtitle and sets subtitleNextGet to 0, so subtitles are fetched again from
        // the new position. fromReplay is read before liveMode is overwritten. Live jumps to the
        // edge and turns translation on. Chinese jumps to chineseLiveTime (e.g. 540000 / 600000 =
        // 0.9) and turns translation off. Playback keeps the position or restarts at 0 and also
        // realigns translation.
        mTvZimuContent.setVisibility(View.GONE);
        subtitleNextGet = 0;
        boolean fromReplay = liveMode != LIVE_MODE_ING;
        liveMode = state;
        mTvLiveing.setBackgroundColor(getResources().getColor(R.color.bg_color_transparent_0));
        mTvLiveChinese.setBackgroundColor(getResources().getColor(R.color.bg_color_transparent_0));
        mTvLivePlayback.setBackgroundColor(getResources().getColor(R.color.bg_color_transparent_0));
        mTvLiveing.setTextColor(getResources().getColor(R.color.white));
        mTvLiveChinese.setTextColor(getResources().getColor(R.color.white));
        mTvLivePlayback.setTextColor(getResources().getColor(R.color.white));
        if (liveMode == LIVE_MODE_ING)
        {
            mTvLiveing.setBackgroundColor(getResources().getColor(R.color.color_definition_on));
            mTvLiveing.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
            mTvLiveMode.setText("实时");
            startTime = endTime;
            if (isHd)
            {
                startGetHdurlTask();
            } else if (fromReplay)
            {
                // mVideoUrl holds the replay's stream: the live one is asked again, then plays in SD
                startRefreshUrlTask();
            } else
            {
                // Staying in live SD replays the current mVideoUrl.
                definitionTo320();
                startPlayer();
            }
            translateOnOff(true);//实时开启翻译

        } else if (liveMode == LIVE_MODE_CN)
        {
            mTvLiveChinese.setBackgroundColor(getResources().getColor(R.color.color_definition_on));
            mTvLiveChinese.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
            mTvLiveMode.setText("中字");
            startTime = chineseLiveTime;
            double slidePos = startTime * 1.0 / endTime;
            startGetReviewUrl(slidePos);//当前时间点切换中字源
            Logs.i("切换进入中字直播：" + slidePos);
            translateOnOff(false);
            // Entering Chinese mode by hand also stops the later "Chinese live started" dialog.
            firstTimeShowTips = false;
        } else if (liveMode == LIVE_MODE_PLAYBACK)
        {
            mTvLivePlayback.setBackgroundColor(getResources().getColor(R.color.color_definition_on));
            mTvLivePlayback.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
            mTvLiveMode.setText("回放");
            startTime = fromPlayback ? 0 : startTime;
            double slidePos = startTime * 1.0 / endTime;
            startGetReviewUrl(slidePos);//对齐当前时间点
            startGetTranslateUrl(slidePos);//对齐当前时间点
        }
        mRlLivestate.setVisibility(View.GONE);
    }

    /**
     * 导航栏控制
     */
    private void videoViewClick(View view)
    {
        // Toggles both bars according to whether the given view is visible.
        if (view.getVisibility() == View.VISIBLE)
        {
            hide();
        } else
        {
            show();
        }
    }

    private void initFragment()
    {
        // Page order must match FRAGMENT_ROOM_INTRDUCE (0) and FRAGMENT_FLOWERS_RANK (1). The rank
        // fragment does not load on its own (autoInit false); setTabSelected starts it with a
        // broadcast. An offscreen limit of 3 keeps both pages alive.
        mFragments = new ArrayList<>();
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return mFragments.get(position);
            }
        };
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                setTabSelected(position);
            }
        });
        flowerRankFragment = IdolLiveFragmentRankNew.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("payLiveId", payLiveId);
        bundle.putString("messageid", payLiveId);
        bundle.putInt("starid", starid);
        bundle.putBoolean("autoInit", false);
        bundle.putString("roomId", payLiveId);
        bundle.putInt("roomType", 1);
        bundle.putInt("rankType", 2);
        bundle.putInt("screenType", 0);
        flowerRankFragment.setArguments(bundle);
        roomIntroFragment = new IdolLiveLanscapeIntroduceFragment();
        mFragments.add(roomIntroFragment);
        mFragments.add(flowerRankFragment);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Off Wi-Fi, the first call asks before playing: confirm plays, cancel leaves the player idle.
     * Every later call plays directly.
     */
    private void wifiStateMind()
    {
        if (!NetworkUtil.isWifiActive(context) && wifiRemindNeed)
        {
            IdolRemindDialog dialog = new IdolRemindDialog.Builder(context).create();
            dialog.setTvRemind("当前为非wifi网络，继续观看吗");
            dialog.setClickCallBack(new IdolRemindDialog.DiaologClickCallBack()
            {
                @Override
                public void onClickConfirm()
                {
                    startPlayer();
                }

                @Override
                public void onClickCancle()
                {

                }

            });
            dialog.show();
            wifiRemindNeed = false;
        } else
        {
            startPlayer();
        }
    }

    /**
     * Plays the URL chosen by isHd. The player is reset before each new source and set for fast
     * start with a small probe size, packet flushing, buffering and frame dropping. An empty URL,
     * or a failure while setting up, is only logged and leaves the old state.
     */
    private void startPlayer()
    {
        mVideoBgIv.setVisibility(View.VISIBLE);
        loadingVideo();
        String url = isHd ? mVideoUrl720p : mVideoUrl;
        if (!TextUtils.isEmpty(url))
        {
            try
            {
                if (mIjkPlayer == null)
                {
                    mIjkPlayer = new IjkMediaPlayer();
                }
                mIjkPlayer.reset();//重置播放器
                mIjkPlayer.setDisplay(mSurfaceHolder);
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1);
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);//跳帧
                mIjkPlayer.setDataSource(url);
                mIjkPlayer.prepareAsync();//异步准备播放
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            Logger.LOG(TAG, "url isHd:" + url + "__" + isHd);
        } else
        {
            Logger.LOG(TAG, "播放url == null");
        }
    }



    /**
     * The surface callback attaches the display once the surface exists, and startPlayer attaches
     * it again after each reset, so the order of surface and source does not matter.
     */
    private void initPlayerView()
    {
        mIjkPlayer = new IjkMediaPlayer();
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback()
        {
            @Override
            public void surfaceCreated(SurfaceHolder holder)
            {
                Logger.LOG(TAG, "surfaceCreated");
                mIjkPlayer.setDisplay(mSurfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {
                Logger.LOG(TAG, "surfaceChanged");

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder)
            {
                Logger.LOG(TAG, "surfaceDestroyed");

            }
        });
        addPlayerListener();
    }

    /**
     * Connects playback events to the UI. Buffering start shows loading and pauses translation.
     * Buffering end realigns translation. The first rendered frame starts the progress ticker and
     * subtitles. Errors in live SD move to the next fallback URL.
     */
    private void addPlayerListener()
    {
        mIjkPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer)
            {
                Logs.i("player onPrepared():");
            }
        });
        mIjkPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener()
        {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i)
            {
            }
        });
        mIjkPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener()
        {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra)
            {
                Logs.i("player onInfo(): what == " + what + "extra = " + extra);
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START)
                {//701
                    loadingVideo();
                    if (mAudioPlayer != null)
                    {
                        mAudioPlayer.pause();
                    }
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END)
                { //702
                    loadingVideoInvisible();
                    // Translation drifts during buffering. Live mode reloads the live audio
                    // source; other modes fetch audio for the current fraction.
                    if (mAudioPlayer != null && translateOn)
                    {//打开翻译则重新对齐翻译音频
                        if (liveMode == LIVE_MODE_ING)
                        {
                            translateOnOff(true);
                        } else
                        {
                            double slidePos = startTime * 1.0 / endTime;
                            startGetTranslateUrl(slidePos);//对齐当前时间点
                        }
                    }
                } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                { //3 开始渲染画面
                    loadingVideoInvisible();
                    updatePlayImg(true);
                    if (firstPlayStart)
                    {
                        handler.post(setProgressTask);
                        // The first fetch starts at the absolute position and replaces the
                        // subtitle list.
                        startGetSubtitle(startTime + beginTime, true);
                        firstPlayStart = false;
                    }
                }
                return false;
            }
        });
        mIjkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra)
            {

                Logs.i("player 播放出错onError：" + extra);
                // Live HD errors take no action. Live SD tries the next fallback URL. Other modes
                // report the error code and show a toast.
                if (liveMode == LIVE_MODE_ING)
                {//实时
                    if (!isHd)
                    {
                        autoChangeLdStream();
                    }
                } else
                {//回放或中字
                    SensorsApi.idolLiveError(idolLive, extra);
                    UIHelper.ToastMessage(context, "播放失败");
                }
                return true;
            }
        });
        mIjkPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener()
        {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den)
            {
                Logs.i("iMediaPlayer.getVideoWidth() = " + mp.getVideoWidth());
                Logs.i("iMediaPlayer.getVideoHeight() = " + mp.getVideoHeight());
                Logs.i("iMediaPlayer.getVideoSarNum() = " + mp.getVideoSarNum());
                Logs.i("iMediaPlayer.getVideoSarDen() = " + mp.getVideoSarDen());
                Logger.LOG(TAG, "ijkplayer onVideoSizeChanged i i1 i2 i3 = " + width + ":" + height + ":" + sar_num + ":" + sar_den);
                if (width > height)
                {
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int width1 = wm.getDefaultDisplay().getWidth();
                    int height1 = wm.getDefaultDisplay().getHeight();
                    Logs.i("全屏下宽高：" + width1 + ":" + height1);
                    if (width != 0)
                    {
                        // Landscape width from the video's aspect ratio, e.g. a 1080 px wide
                        // display and a 1280x720 video give 1920.
                        mw = width1 * mp.getVideoWidth() / mp.getVideoHeight();
                        Logs.i("横屏下适配宽高：" + mw + ":" + height1);
                    }
                }
            }
        });

    }

    /**
     * 解码出错的情况下，切换实时直播流畅地址
     */
    private void autoChangeLdStream()
    {
        // Drops the failing first URL and plays the next one. With three URLs, two such switches
        // are possible; at one or none left only a toast shows.
        if (ldUrls == null || ldUrls.size() <= 1)
        {
            UIHelper.ToastMessage(context, "播放失败");
        } else
        {
            ldUrls.remove(0);
            mVideoUrl = ldUrls.get(0);
            startPlayer();
        }
    }

    /**
     * Taps outside either gift panel close it. Touches on the bottom menu are left to the views.
     * Touches outside the video area hide the volume, brightness and seek overlays after 200 ms.
     * Touches inside feed the gesture detector, and ACTION_UP ends the gesture. The event always
     * reaches super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        float l = ev.getRawX();//获得控件绝对坐标
        float t = ev.getRawY();

        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            RectF rectF1 = PublicMethod.calcViewScreenLocation(mGiftPanelView);
            RectF rectF2 = PublicMethod.calcViewScreenLocation(mGiftStarPanelView);

            boolean containPanel = rectF1.contains(l, t);
            boolean containstarPanel = rectF2.contains(l, t);
            if (!containPanel)
            { //点击面板外部，控件消失
                mGiftPanelView.setVisibility(View.INVISIBLE);
            }
            if (!containstarPanel)
            { //点击面板外部，控件消失
                mGiftStarPanelView.setVisibility(View.INVISIBLE);
            }
            Logs.i("onTouchEvent ACTION_DOWN");
        }

        RectF viewScreenLocationbottom = PublicMethod.calcViewScreenLocation(mRlBottomMenu);
        boolean isInViewRect = viewScreenLocationbottom != null ? viewScreenLocationbottom.contains(l, t) : false;

        RectF viewScreenLocationVideo = PublicMethod.calcViewScreenLocation(mVideoViewRelayout);
        boolean isInViewRectVideo = viewScreenLocationVideo.contains(l, t);

        if (isInViewRect)
        {
            Logs.i("onTouchEvent isInViewRect");
        } else if (!isInViewRectVideo)
        {
            mVolumeBrightnessLayout.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mVolumeBrightnessLayout.setVisibility(View.GONE);
                    mRlff.setVisibility(View.GONE);
                }
            }, 200);
            Logs.i("onTouchEvent isInViewRectVideo");
        } else
        {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            int touchSlopDist = configuration.getScaledTouchSlop();//获得该常量用来判断认为滚动之前手指移动多少个像素

            if (ev.getAction() == MotionEvent.ACTION_UP)
            {
                endGesture();
            }
            if (mGestureDetector != null)
            {
                mGestureDetector.onTouchEvent(ev);//SimpleOnGestureListener
            }
            Logs.i("onTouchEvent 最小触发距离 24");
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * deltaX is the previous x minus the current x, so a positive value (finger moving left)
     * rewinds. deltaY is the swipe length as a fraction of screen width, scaled by endTime:
     * swiping 108 px right on a 1080 px screen with endTime 600000 moves forward 60000 ms. The
     * result is clamped to 0..endTime; the seek itself waits for endGesture.
     */
    private void onVideoSpeed(float deltaX, float deltaY)
    { //滑动速度、时间点调整
        Logs.i("滑动方向/百分比：" + deltaX + "/" + deltaY);
        if (deltaX > 0)
        {
            Logs.i("快退前，当前播放时间：" + startTime);
            Logs.i("快退增量：" + endTime * deltaY);
            startTime = (long) (startTime - endTime * deltaY);
            Logs.i("快退后当前播放时间：" + startTime);
            showVideoSpeedChange(false);//快退
        } else if (deltaX < 0)
        {//快进
            startTime = (long) (startTime + endTime * deltaY);
            showVideoSpeedChange(true);//快进
        }

        if (startTime >= endTime)
        {
            startTime = endTime;
        } else if (startTime <= 0)
        {
            startTime = 0;
        }
        needSeek = true;
        videoff(false);
    }

    /**
     * 手势结束
     */
    private void endGesture()
    {
        // Clears the gesture state so the next touch may choose any gesture, hides the overlays,
        // and seeks once the room is loaded.
        OldMoveX = 0;
        OldMoveY = 0;
        isVideoff = false;
        isVoice = false;
        isBright = false;
        mVolumeBrightnessLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mVolumeBrightnessLayout.setVisibility(View.GONE);
                mRlff.setVisibility(View.GONE);
            }
        }, 200);
        if (idolLive == null)
        {
            return;
        }
        videoff(needSeek);
    }

    /**
     * 快进快退后同步进度显示
     */
    private void videoff(boolean needSet)
    {
        // With true and a pending seek, it reloads the stream at startTime once. It always redraws
        // the bar, e.g. 150000 * 1000 / 600000 = 250; an endTime of 0 is divided as 1.
        Logger.LOG(TAG, "快进 seek ：" + needSet + " " + startTime);
        Logs.i("礼物面板未显示：" + mGiftPanelView.getVisibility());

        if (needSet && needSeek)
        {
            needSeek = false;
            updateProgressFromUser();
        }
        long value = endTime;

        int bar_value = (int) (startTime * 1000 / (value == 0 ? 1 : value));
        mSeekbar.setProgress(bar_value);
        setSeekbarTime();
        String start = formatTime(startTime);
        mTvFFStartp.setText(start);
    }

    /**
     * 中字直播已开启，且已过中字缓冲时间
     */
    private boolean isChineseLivePoint()
    {
        // For example, a 60 s delay and endTime 50000 give false.
        return chineseLiveState == 1 && (endTime - chineseDelayTime * 1000) > 0;
    }

    /**
     * Within 15 s either side of chineseLiveTime counts as the Chinese point.
     */
    private boolean isChineseLivePoint(long time)
    {
        Logs.i("判断是否中字：" + time);
        Logs.i("判断是否中字chineseLiveTime：" + chineseLiveTime);
        return isChineseLivePoint() && Math.abs(time - chineseLiveTime) <= 15000;
    }

    /**
     * 快进快退的效果
     */
    private void showVideoSpeedChange(boolean isDirectionRight)
    {
        // Shows the forward icon for forward seeks and the rewind icon otherwise.
        mIvff.setImageResource(isDirectionRight ? R.drawable.ic_fast_forward : R.drawable.ic_fast_rewind);
        mRlff.setVisibility(View.VISIBLE);
    }

    /**
     * 滑动改变音量百分比
     *
     * @param percent
     */
    private void onVolumeSlide(float percent)
    {
        // percent is the upward vertical movement as a fraction of screen height, scaled five
        // times the volume range. With a maximum of 15 and a current volume of 7, a 10% upward
        // swipe adds (int) 7.5 = 7, giving 14, clamped to 0..max. The bar width follows no / max.
        Logs.i("调节音量百分比：" + percent);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大的音量
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前的音量
        streamVolume = streamVolume < 0 ? 0 : streamVolume;
        mOperationBg.setImageResource(R.drawable.liveplayer_video_volumn_bg);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        int no = (int) (percent * maxVolume * 5) + streamVolume;
        if (no > maxVolume)
        {
            no = maxVolume;
        } else if (no < 0)
        {
            no = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, no, 0);
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        lp.width = findViewById(R.id.operation_full).getLayoutParams().width * no / maxVolume;
        mOperationPercent.setLayoutParams(lp);

    }

    /**
     * 屏幕亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent)
    {
        // A brightness of 0 or less, including the "follow system" value, starts from 0.5. The
        // movement fraction is added directly, e.g. 0.5 + 0.1 = 0.6, and the result is clamped to
        // 0.01..1. The bar width follows the new value.
        float brightness = getWindow().getAttributes().screenBrightness;
        if (brightness <= 0.0f)//brightness (0到1.0)
        {
            brightness = 0.5f;
        } else if (brightness < 0.01f)
        {
            brightness = 0.01f;
        }
        mOperationBg.setImageResource(R.drawable.liveplayer_video_brightness_bg);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;

        getWindow().setAttributes(lpa);
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width *
                lpa.screenBrightness);
        mOperationPercent.setLayoutParams(lp);
    }

    /**
     * 获取礼物列表
     */
    private void startGetGiftListTask()
    {
        // Copies the response array into a Parcelable list in a message Bundle. An empty or failed
        // result posts GET_GIFT_LIST_FAIL, which the Handler ignores.
        GiftListRequest request = new GiftListRequest.Builder(payLiveId).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<GiftListResponse>()
        {
            @Override
            public void onComplete(GiftListResponse giftListResponse)
            {
                if (giftListResponse != null && giftListResponse.list != null && giftListResponse.list.length > 0)
                {
                    Gift[] list = giftListResponse.list;
                    ArrayList<Gift> giftArr = new ArrayList<>();
                    for (int i = 0; i < list.length; i++)
                    {
                        giftArr.add(list[i]);
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = GET_GIFT_LIST_DONE;
                    Bundle bd = new Bundle();
                    bd.putParcelableArrayList("giftArr", giftArr);
                    msg.setData(bd);
                    handler.sendMessage(msg);
                } else
                {
                    Logger.LOG(TAG, "获取礼物列表null：");
                    handler.sendEmptyMessage(GET_GIFT_LIST_FAIL);
                }
            }

            @Override
            public void onRestException(RestException error)
            {
                Logger.LOG(TAG, "onRestException()" + error.toString());
                handler.sendEmptyMessage(GET_GIFT_LIST_FAIL);
            }
        });
    }

    /**
     * 赠送礼物按钮
     */
    private void startPresentGiftTask(final Gift gift, final int giftnum, final int combonum)
    {
        // Sends the gift without network only silently returning. Success requires ok "1" and
        // posts the gift with the combo count for the danmaku. The SensorsApi event is sent as
        // soon as the request is issued, whatever the result.
        if (!IdolUtil.checkNet(context))
        {
            return;
        }
        Map<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("messageid", payLiveId);
        keyValues.put("giftid", gift.get_id());
        keyValues.put("giftnum", giftnum);
        keyValues.put("hit", combonum);
        keyValues.put("starid", starid == -1 ? 0 : starid);//starid为-1的时候，要传0
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.addPayLiveGift("https://update.example/api_moblie.php?action=add_pay_live_gift", keyValues);

        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                UIHelper.ToastMessage(context, "发送失败");
            }

            @Override
            public void onNext(NormalResponse normalResponse)
            {
                if (normalResponse != null && normalResponse.getOk().equalsIgnoreCase("1"))
                {
                    Logs.i("赠送礼物：" + normalResponse.toString());
                    Message msg = handler.obtainMessage(GIFT_PRESENT_DONE);
                    msg.obj = gift;
                    msg.arg1 = combonum;
                    handler.sendMessage(msg);

                } else
                {
                    UIHelper.ToastMessage(context, "发送失败");
                }
            }
        });
        SensorsApi.payLiveSendGift(idolLive, gift, mStar);
    }

    /**
     * 切换横竖屏
     */
    private void screenOrientationChanged()
    {
        // Switches using the requested orientation as the current state. Portrait restores the
        // fixed height for the area and the surface. Landscape fills the area and centres a
        // surface mw wide and as tall as the display height read before the switch.
        Logger.LOG(TAG, "适配的视频高度：" + pxHeight);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        //横竖屏切换
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            quitFullscreen();
            mVideoViewRelayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxHeight));
            mSurfaceView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxHeight));
            isFull = false;
            changeView(true);
        } else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreen();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mVideoViewRelayout.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoViewRelayout.setLayoutParams(lp);
            RelativeLayout.LayoutParams surface = new RelativeLayout.LayoutParams(mw, height);
            surface.addRule(RelativeLayout.CENTER_IN_PARENT);
            mSurfaceView.setLayoutParams(surface);
            isFull = true;
            changeView(false);
        }
    }


    /**
     * 每次切换横竖屏执行的方法
     */
    private void changeView(boolean isfull)
    {
        // Its argument is true on the switch to portrait and false on landscape. The poll button
        // shows only in the first case, in live rooms, on the intro tab. The gift switch shows
        // only in full screen.
        mGiftPanelView.setVisibility(View.INVISIBLE);
        giftDanmuSwitch();
        mRlDanmuGift.setVisibility(isFull && giftSwitch ? View.VISIBLE : View.GONE);
        if (poll != null && isfull && !isPlayBack && mViewPager.getCurrentItem() == FRAGMENT_ROOM_INTRDUCE)
        {
            mTvSmsPoll.setVisibility(View.VISIBLE);
        } else
        {
            mTvSmsPoll.setVisibility(View.GONE);
        }
        mIvGiftSwitch.setVisibility(isFull ? View.VISIBLE : View.GONE);
        show();
    }

    /**
     * 更新用户钻石数
     */
    public void updateZuan(int diamodNum)
    {
        // Forwards the amount to the gift panel.
        mGiftPanelView.updateUserDiamodNum(diamodNum);
    }

    /**
     * 直播间观看统计
     */
    private void startViewsCountTask()
    {
        // Reports one view of this room; the result is only logged.
        Map<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("messageid", payLiveId);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.logPayLiveViews("https://statistic.example/api_moblie/?action=log_pay_live_views", keyValues);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                Logs.i("观看统计 onError :" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse)
            {
                Logs.i("观看统计 onNext :" + normalResponse.toString());
            }
        });
    }

    /**
     * 全屏
     */
    private void setFullscreen()
    {
        // Hides the status bar for landscape.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏
     */
    private void quitFullscreen()
    {
        // Clears the full-screen flag and the no-limits layout flag to restore portrait.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * true hides the poll button. false brings it back only under the same rules initPoll uses.
     */
    public void goneSmsTv(boolean need)
    {
        if (need)
        {
            mTvSmsPoll.setVisibility(View.GONE);
        } else
        {
            if (!isPlayBack && poll != null && !isFull && mViewPager.getCurrentItem() == FRAGMENT_ROOM_INTRDUCE)
            {
                mTvSmsPoll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 播放结束
     */
    private void videoFinished()
    {
        // Stops playback and shows a message matching the mode. It removes the progress ticker and
        // resets firstPlayStart, so the next rendered frame restarts it.
        mIjkPlayer.stop();
        mVideoBgIv.setVisibility(View.VISIBLE);
        mRlVideoFinished.setVisibility(View.VISIBLE);
        mTvVideoFinished.setText(liveMode == LIVE_MODE_ING ? "直播已结束,正在准备回放~" : "回放结束~");
        if (setProgressTask != null)
        {
            handler.removeCallbacks(setProgressTask);
            firstPlayStart = true;
        }
    }

    /**
     * 显示加载动画
     */
    public void loadingVideo()
    {
        // The animation is the background of mLoadingIv, looked up once. It is stopped before
        // starting so it always plays from the first frame.
        isLoading = true;
        if (videoLoadingAdra == null)
        {
            videoLoadingAdra = (AnimationDrawable) mLoadingIv.getBackground();
        }
        if (videoLoadingAdra.isRunning())
        {
            videoLoadingAdra.stop();
        }
        mLoadingRelayout.setVisibility(View.VISIBLE);
        videoLoadingAdra.start();
    }

    /**
     * 隐藏加载动画
     */
    public void loadingVideoInvisible()
    {
        // Also hides the cover image that startPlayer shows.
        isLoading = false;
        mLoadingRelayout.clearAnimation();
        mVideoBgIv.setVisibility(View.GONE);
        mLoadingRelayout.setVisibility(View.GONE);
    }

    /**
     * Checked for null because it can run before the views are bound.
     */
    private void setPermisssonLoadVisibility(int visibility)
    {
        if (mVideoLoadPermissionsReLayout != null)
        {
            mVideoLoadPermissionsReLayout.setVisibility(visibility);
        }
    }


    /**
     * A single tap toggles the controls and closes the definition and mode pickers. A scroll runs
     * only while the room is live or in playback and both gift panels are closed.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            Logs.i("onSingleTapUp单击...");
            Logger.LOG(TAG, "mVideoViewRelayout点击事件");
            mRlDefinitionSelect.setVisibility(View.GONE);
            mRlLivestate.setVisibility(View.GONE);
            videoViewClick(mRlBottomMenu);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            Logs.i("onSingleTapConfirmed单击...");

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            Logs.i("onDoubleTap双击...");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            if (e1 == null || e2 == null)
            {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            //直播中/回放中操作
            if (liveState == 1 || (isPlayBack && idolLive != null))
            {
            } else
            {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            if (mGiftPanelView.getVisibility() == View.VISIBLE || mGiftStarPanelView.getVisibility() == View.VISIBLE)
            {//礼物面板显示中
                Logs.i("礼物面板显示中");
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            Logs.i("distanceX: " + distanceX);
            Logs.i("distanceY: " + distanceY);

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            downX = e1.getX();
            downY = e1.getY();
            moveX = e2.getX();
            moveY = e2.getY();
            if (OldMoveX == 0)
            {
                OldMoveX = downX;
                OldMoveY = downY;
            }

            // Each scroll works on the step since the last point. Mostly horizontal steps seek.
            // Vertical steps on the right half change volume and on the left half change
            // brightness. The first gesture chosen blocks the others until endGesture.
            if (Math.abs(distanceY) < Math.abs(distanceX) && !isVoice && !isBright)
            {
                Logs.i("左右滑动");
                onVideoSpeed(OldMoveX - moveX, Math.abs(OldMoveX - moveX) / (width * 1));
                OldMoveX = moveX;
                isVideoff = true;
            } else if (downX > (width / 2) && !isVideoff && !isBright)
            {
                onVolumeSlide((OldMoveY - moveY) / height);
                OldMoveY = moveY;
                isVoice = true;
                Logs.i("右侧上下滑动");
            } else if (downX < (width / 2) && !isVideoff && !isVoice)
            {
                Logs.i("左侧上下滑动");
                onBrightnessSlide((OldMoveY - moveY) / height);
                OldMoveY = moveY;
                isBright = true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }


    /**
     * 拖动条监听
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener()
    {
        // Holding the thumb stops the ticker. Moving it by hand sets startTime from the per-mille
        // value, e.g. 250 of endTime 600000 gives 150000, and shows that time above the bar. Moves
        // made by code, or before beginTime is known, are ignored. Releasing it picks the mode and
        // reloads through updateProgressFromUser.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            mDragging = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser)
        {
            Logger.LOG(TAG, "进度条进度改变: " + progress + "  fromuser: " + fromuser);
            if (!fromuser || beginTime == 0)
            {//当时间点为初始值,不滚动
                return;
            }
            // The next stream starts at position 0, so the last position is reset and the next
            // tick's difference is measured against it.
            lastVideoPosition = 0;
            mSeekbarPos = (double) progress / 1000;
            startTime = (long) (endTime * mSeekbarPos);
            setSeekbarTime();
            String start = formatTime(startTime);
            mTvseekPoint.setText(start);
            mTvseekPoint.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            Logger.LOG(TAG, "结束进度条拖动: ");
            mDragging = false;
            mTvseekPoint.setVisibility(View.GONE);
            updateProgressFromUser();
        }
    };

    /**
     * The token is the lowercased MD5 of the user id, a fixed string and the current Unix time in
     * seconds, and that same seconds value is sent alongside. A missing network, a null response,
     * ok not 1 or an empty URL all post GET_HD_URL_FAIL.
     */
    private void startGetHdurlTask()
    {
        Logger.LOG(TAG, "获取高清播放源");
        if (!IdolUtil.checkNet(context))
        {
            handler.sendEmptyMessage(GET_HD_URL_FAIL);
            return;
        }
        //时间戳
        String tPoint = String.valueOf(System.currentTimeMillis() / 1000);
        String userid = UserParamSharedPreference.getInstance().getUserId(context);
        String keyStr = userid + "YOUR_TOKEN_SALT" + tPoint;
        String token = MD5Utils.stringMD5(keyStr).toLowerCase();
        GetHdUrlRequest request = new GetHdUrlRequest.Builder(token, tPoint, null, payLiveId).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<GetHdUrlResponse>()
        {
            @Override
            public void onComplete(GetHdUrlResponse response)
            {
                if (response != null)
                {
                    if (response.ok == 1 && !TextUtils.isEmpty(response.url_source))
                    {
                        Logger.LOG(TAG, "get hd url:" + response.toString());
                        Message msg = handler.obtainMessage(GET_HD_URL_DONE);
                        msg.obj = response.url_source;
                        handler.sendMessage(msg);
                    } else
                    {
                        Logger.LOG(TAG, "hd url== null");
                        handler.sendEmptyMessage(GET_HD_URL_FAIL);
                    }

                } else
                {
                    Logger.LOG(TAG, "get hd url response == null");
                    handler.sendEmptyMessage(GET_HD_URL_FAIL);
                }
            }

            @Override
            public void onRestException(RestException error)
            {
                Logger.LOG(TAG, "get hd url error：" + error.toString());
                handler.sendEmptyMessage(GET_HD_URL_FAIL);
            }
        });
    }

    /**
     * Pauses video and translation while in the background; onRestart resumes them.
     */
    @Override
    protected void onPause()
    {
        Logger.LOG(TAG, "onPause()");
        super.onPause();
        if (mIjkPlayer != null)
        {
            mIjkPlayer.pause();//切换后台暂停直播+翻译
        }
        if (mAudioPlayer != null)
        {
            mAudioPlayer.pause();
        }
    }

    /**
     * Nothing resumes when the finished overlay shows. For a live or playback room, becoming VIP
     * since entering switches to HD once; only status 1 fetches a new HD source. Otherwise
     * playback resumes. The diamond balance refreshes in every loaded case.
     */
    @Override
    protected void onRestart()
    {
        Logger.LOG(TAG, "onRestart()");
        super.onRestart();
        if (mRlVideoFinished.getVisibility() == View.VISIBLE)
        {//播放完毕状态
        } else
        {
            if (idolLive != null)
            {
                if (liveState == 1 || isPlayBack)
                {
                    if (idolLive != null && idolLive.getHd() == 1
                            && UserParamSharedPreference.getInstance().getUserIsVip(context) == 1 && !firstInisVip)
                    {//进入后新开通会员，切换高清源
                        firstInisVip = true;
                        if (liveState == 1)
                        {
                            if (liveMode == LIVE_MODE_ING)
                            {//实时
                                startGetHdurlTask();
                            } else
                            {
                                double slidePos = startTime * 1.0 / endTime;
                                startGetReviewUrl(slidePos);//720p回放源
                            }
                        }
                    } else
                    {
                        onResumePlayer();//恢复播放+直播也支持恢复播放
                    }

                }
                mGiftPanelView.updateUserDiamodNum();//更新余额数据
            }
        }
    }

    /**
     * Chinese mode does not simply resume: it reloads the stream at the current chineseLiveTime,
     * because that point moved on while paused. Live and playback resume the player. Translation
     * resumes only when switched on.
     */
    private void onResumePlayer()
    {
        if (mIjkPlayer != null)
        {//实时，回放，中字
            if (liveMode == LIVE_MODE_ING)
            {
                mIjkPlayer.start();
            } else if (liveMode == LIVE_MODE_CN)
            {
                startTime = chineseLiveTime;
                double slidePos = startTime * 1.0 / endTime;
                startGetReviewUrl(slidePos);//对齐当前时间点
            } else
            {
                mIjkPlayer.start();
            }
            updatePlayImg(true);
        }
        if (mAudioPlayer != null && translateOn)
        {
            mAudioPlayer.start();
        }
    }

    /**
     * Removes each repeating Runnable, releases both players and stops the danmaku timer. It then
     * reports "quit" to match the "join" from onCreate.
     */
    @Override
    protected void onDestroy()
    {
        Logger.LOG(TAG, "onDestroy()");
        super.onDestroy();
        if (receiver != null)
        {
            context.unregisterReceiver(receiver);
        }
        if (liveStateTask != null)
        {
            handler.removeCallbacks(liveStateTask);
        }
        if (runnableCountDown != null)
        {
            handler.removeCallbacks(runnableCountDown);
        }
        if (mIjkPlayer != null)
        {
            mIjkPlayer.release();//需要释放资源
        }
        if (mAudioPlayer != null)
        {
            mAudioPlayer.release();//释放音频资源
        }

        if (systimeTask != null)
        {
            handler.removeCallbacks(systimeTask);
        }

        if (setProgressTask != null)
        {
            handler.removeCallbacks(setProgressTask);
        }
        if (startGetSubtitleTask != null)
        {
            handler.removeCallbacks(startGetSubtitleTask);
        }

        if (giftListTask != null)
        {
            handler.removeCallbacks(giftListTask);
        }
        if (mGiftShowView != null)
        {
            mGiftShowView.destoryTimer();
        }
        startLogOnline("quit");//退出直播间
    }

    /**
     * Back键控制
     */
    @Override
    public void onBackPressed()
    {
        // In landscape, back returns to portrait instead of leaving.
        Logger.LOG(TAG, "onBackPressed()" + getRequestedOrientation());
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        {
            screenOrientationChanged();
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Clears both tabs to grey with no underline before setTabSelected marks one.
     */
    protected void resetTabState()
    {
        mFlowerRankTv.setTextColor(getResources().getColor(R.color.idol_normal_text_color));
        mRoomIntroTv.setTextColor(getResources().getColor(R.color.idol_normal_text_color));
        mLineTwo.setVisibility(View.INVISIBLE);
        mLineThree.setVisibility(View.INVISIBLE);
    }

    /**
     * Tab选择情况
     *
     * @param position
     */
    private void setTabSelected(int position)
    {
        // Both tabs hide the poll button. The rank tab also broadcasts an init request with
        // screenType 0, because the rank fragment was created with autoInit false.
        Logger.LOG(TAG, "setTabSelected 切换tab：" + position);
        resetTabState();
        switch (position)
        {
            case FRAGMENT_ROOM_INTRDUCE:
                mRoomIntroTv.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
                mLineThree.setVisibility(View.VISIBLE);
                mTvSmsPoll.setVisibility(View.GONE);
                break;
            case FRAGMENT_FLOWERS_RANK:
                mFlowerRankTv.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
                mLineTwo.setVisibility(View.VISIBLE);
                mTvSmsPoll.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("screenType", 0);
                intent.setAction("main_fragment_live_rank_new_init");
                IdolApplication.getContext().sendBroadcast(intent);
                break;
        }
    }

    /**
     * 开始计时
     */
    private String countDown(long mStartTime, long sysTime)
    {
        // A start time of 0 means none was parsed and gives null, so callers show the static text
        // instead.
        if (mStartTime == 0)
        {
            return null;
        }
        String countDown = PublicMethod.countDown(mStartTime, sysTime);
        return countDown;

    }


    /**
     * 分享
     *
     * @param idolLive
     */
    private void share(final IdolLive idolLive)
    {
        // Shares only when the room has an image. Completion reports state 0 and cancel reports 1;
        // errors report nothing.
        if (!TextUtils.isEmpty(idolLive.getImg()))
        {
            String title = "星光APP正在直播" + idolLive.getTitle() + "，立即下载来看高清画质吧~";
            String text = title;
            String url = idolLive.getShare_url();
            ShareSdkManager.showShare(this, title, text, TextUtils.isEmpty(idolLive.getImg()) ? "https://img.example/android_sys/logo.jpg" : idolLive.getImg(), url, new ShareSdkManager.IdolShareListener()
            {
                @Override
                public void onError(Platform platform, Throwable throwable)
                {
                }

                @Override
                public void onComplete(Platform platform)
                {
                    initUpIdolLiveActivityShare(idolLive, 0);
                }

                @Override
                public void onCancel(Platform platform)
                {
                    initUpIdolLiveActivityShare(idolLive, 1);
                }
            });
        }
    }

    /**
     * 上传分享
     *
     * @param state
     */
    private void initUpIdolLiveActivityShare(IdolLive idolLive, int state)
    {
        // Sends the room id and title for the share report, using "" when a value is null, empty
        // or the literal "null".
        if (idolLive != null)
        {
            try
            {
                Map<String, String> map = new HashMap<String, String>();
                if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase(""))
                {
                    if (!idolLive.get_id().equalsIgnoreCase("null"))
                    {
                        map.put("live_id", idolLive.get_id());
                    } else
                    {
                        map.put("live_id", "");
                    }
                } else
                {
                    map.put("live_id", "");
                }
                if (idolLive != null && idolLive.getTitle() != null && !idolLive.getTitle().equalsIgnoreCase(""))
                {
                    if (!idolLive.getTitle().equalsIgnoreCase("null"))
                    {
                        map.put("live_title", idolLive.getTitle());
                    } else
                    {
                        map.put("live_title", "");
                    }
                } else
                {
                    map.put("live_title", "");
                }
                map.put("share", state + "");
                ReportApi.mtaRequst(map, "IdolLiveActivity_share");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关注点击动画
     */
    public void openFollowAnimation(boolean isshow, boolean isgone)
    {
        // isshow true starts the spinner overlay and false hides it. isgone picks the tip text,
        // "following" when true and "unfollowing" when false.
        Animation operatingAnim = null;
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (isshow)
        {
            mRefreshIv.startAnimation(operatingAnim);
            mRefreshIv.setVisibility(View.VISIBLE);
            setTransparentBgVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
        } else
        {
            mRefreshIv.clearAnimation();
            mRefreshIv.setVisibility(View.INVISIBLE);
            setTransparentBgVisibility(View.INVISIBLE);
            mLoadingLayout.setVisibility(View.INVISIBLE);
        }
        if (isgone)
        {//关注中
            mLoadingTip.setText("正在关注...");
        } else
        {//取消关注中
            mLoadingTip.setText("正在取消关注...");
        }
    }

    /**
     * 关注用户
     */
    private void followUser(final String lidolid)
    {
        // Success needs a non-empty _id in the response; the follow count goes in arg1 for the
        // limit check.
        String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        UserFollowRequest request = new UserFollowRequest.Builder(chanelId, imei, mac, lidolid).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserFollowResponse>()
        {
            @Override
            public void onComplete(UserFollowResponse response)
            {
                Logger.LOG(TAG, "关注：" + response);
                if (response != null && !TextUtils.isEmpty(response.get_id()))
                {
                    Message msg = Message.obtain();
                    msg.what = FOLLOW_USER_DONE;
                    msg.arg1 = response.getSelf_care_num();
                    msg.obj = response.get_id();
                    handler.sendMessage(msg);
                } else
                {
                    handler.sendEmptyMessage(FOLLOW_USER_FAIL);
                }
            }

            @Override
            public void onRestException(RestException error)
            {
                Logger.LOG(TAG, "关注失败：" + error.toString());
                handler.sendEmptyMessage(FOLLOW_USER_FAIL);
            }
        });
    }

    /**
     * 取消关注用户
     */
    private void nonFollowUser(final String lidolid)
    {
        // Success means the response reports bi_follow 0.
        String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        UserUnFollowRequest request = new UserUnFollowRequest.Builder(chanelId, imei, mac, lidolid).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserUnFollowResponse>()
        {
            @Override
            public void onComplete(UserUnFollowResponse response)
            {
                Logger.LOG(TAG, "取消关注：" + response);
                if (response != null && response.getBi_follow() == 0)
                {
                    handler.sendEmptyMessage(NON_FOLLOW_USER_DONE);
                } else
                {
                    handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
                }
            }

            @Override
            public void onRestException(RestException error)
            {
                Logger.LOG(TAG, "取消关注失败：" + error.toString());
                handler.sendEmptyMessage(NON_FOLLOW_USER_FAIL);
            }
        });
    }

    /**
     * Shows or hides the dim layer behind the follow spinner.
     */
    public void setTransparentBgVisibility(int visibility)
    {
        transparentLinearLayout.setVisibility(visibility);
    }

    /////视频回放播放状态管理
    /**
     * 直播状态轮询间隔
     */
    private int circleTime = 20 * 1000;
    /**
     * Polls room status every circleTime and stops for playback rooms. It reposts itself before
     * the response arrives, so status 3 must remove that posted run in onNext. Status 4 stops the
     * timeline. Status 1 starts playback once, when free or paid with permission, and offers
     * Chinese mode once. Status 5 stops the countdown. Every response updates notices, the poll
     * state and vote counts.
     */
    private Runnable liveStateTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (isPlayBack)
            {//回放所有不需要轮询
                return;
            }
            Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getLiveState(payLiveId);
            IdolHttpRequest.getInstance();
            IdolHttpRequest.setSubscribe(observable, new Observer<LiveState>()
            {
                @Override
                public void onCompleted()
                {

                }

                @Override
                public void onError(Throwable e)
                {
                    Logs.e("直播状态轮询error：" + e.toString());
                }

                @Override
                public void onNext(LiveState liveState1)
                {
                    Logs.i("直播状态轮询：" + liveState1.toString());
                    liveState = liveState1.getLive_status();
                    chineseLiveState = liveState1.getLive_chinese_status();
                    if (chineseLiveState == 1)
                    {//中字直播开启则显示
                        if (mTvLiveChinese.getVisibility() == View.GONE)
                        {
                            mTvLiveChinese.setVisibility(View.VISIBLE);
                        }
                    }

                    mFragmentPoll.setPollState(liveState1.getPolls_status());//投票状态

                    if (!TextUtils.isEmpty(liveState1.getAudio_translate_rtmp()))
                    {
                        audioTranslate = liveState1.getAudio_translate_rtmp();//接口返回翻译源才修改
                    }
                    // The room ended: the timeline stops growing, while polling continues until
                    // status 3.
                    if (liveState == 4)
                    {//直播结束
                        mPayLayerRelayout.getVisibility();
                        handler.removeCallbacks(systimeTask);
                    } else if (liveState == 3)
                    {
                        if (liveStateTask != null)
                        {
                            handler.removeCallbacks(liveStateTask);
                        }
                        handler.removeCallbacks(systimeTask);
                        IdolRemindDialog dialog = new IdolRemindDialog.Builder(context).create();
                        dialog.setTvRemind("回放已生成，快去看看吧？");
                        dialog.setClickCallBack(IdolLiveLandscapeActivity.this);
                        dialog.show();
                    } else if (liveState == 1)
                    { //直播中
                        if (firstOnState)
                        {
                            // A paid room without permission only shows the live label; playback
                            // waits until GET_PERMISSIONS_DONE.
                            if (isPay)
                            {
                                if (isPayed)
                                {
                                    initChineseLiveState();//开始播放
                                } else
                                {
                                    mLiveStateTv.setText("正在直播");
                                    mLiveStartTimeTv.setVisibility(View.INVISIBLE);
                                }
                            } else
                            {
                                initChineseLiveState();//开始播放
                            }
                            firstOnState = false;
                        } else
                        {
                            Logger.LOG(TAG, "直播中,无操作");
                        }

                        if (firstTimeShowTips && isChineseLivePoint())
                        {
                            firstTimeShowTips = false;
                            Logs.i("轮询到中字直播已开始");
                            LivePollDialog dialog = new LivePollDialog.Builder(IdolLiveLandscapeActivity.this).create();
                            dialog.setCancleColorId(R.color.idol_normal_color_grey);
                            dialog.setTvRemind(getResources().getString(R.string.live_chinese_start));
                            dialog.setClickCallBack(new LivePollDialog.DiaologClickCallBack()
                            {
                                @Override
                                public void onClickConfirm()
                                {
                                    changeLiveState(LIVE_MODE_CN, false);
                                }

                                @Override
                                public void onClickCancle()
                                {

                                }
                            });
                            dialog.show();
                        }
                    } else if (liveState == 5)
                    {
                        mLiveStateTv.setText(getResources().getString(R.string.idol_live_state_connecting));
                        mLiveStateTv.setBackground(getResources().getDrawable(R.drawable.live_btn_bg_green));
                        mLiveStateTv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                        mLiveStartTimeTv.setVisibility(View.INVISIBLE);
                        if (runnableCountDown != null)
                        {
                            handler.removeCallbacks(runnableCountDown);
                        }
                    }
                    roomIntroFragment.showNotify(liveState1.getNotify());//更新通知
                    pollState = liveState1.getPolls_status();
                    changePollState();
                    List<StarInfoListItem> polls_count = liveState1.getPolls_count();
                    if (polls_count != null)
                    {
                        Logs.i("投票结果：" + polls_count.size());
                        mFragmentPoll.updatePollCount(polls_count);
                    }
                }
            });
            handler.postDelayed(this, circleTime);
        }
    };

    /**
     * "activity_finish" closes the screen. "follow_upper_limit" shows the limit text it carries.
     * "live_gift_quanping" plays another user's full-screen gift, but only when its gift has
     * is_gif 1.
     */
    class VideoLiveActivityReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("activity_finish"))
            {
                IdolLiveLandscapeActivity.this.finish();
            } else if (intent.getAction().equals("follow_upper_limit"))
            {//关注上限
                OpenVipHintDialog dialog = new OpenVipHintDialog.Builder(context).create();
                dialog.setVipTip(intent.getStringExtra("text"));
                dialog.setFrom(140);
                dialog.show();
            } else if (intent.getAction().equals("live_gift_quanping"))
            {//礼物全屏
                GiftMsg giftMsg = intent.getParcelableExtra("giftmsg");
                Logs.i("收到全屏礼物：" + giftMsg.toString());
                if (giftMsg.getGift() == null || giftMsg.getGift().getIs_gif() != 1)
                {
                    return;
                }
                int comboNum = giftMsg.getHit();
                String mstarName = mStar != null ? mStar.getName() : null;
                IdolLiveNewData idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState("send_gift", giftMsg.getGift(), comboNum, mstarName, starid, giftMsg.getFrom_user(), giftMsg);
                Logger.LOG(TAG, "全屏礼物：" + idolLiveNewData.toString());
                addQunapingGift(idolLiveNewData, false);
                mGiftPanelView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null star selects "none" with starid 0. Gifts with starid 0 are appended, while gifts for
     * the chosen star are inserted at the front, so they come first in reverse order. For example,
     * [A(0), B(5), C(5)] with star 5 gives [C, B, A]. With no catalogue yet, the panel is left
     * unchanged.
     */
    public void updateGiftList(StarInfoListItem starInfo)
    {

        if (starInfo == null)
        {
            StarInfoListItem all = new StarInfoListItem();
            all.setSid(0);
            all.setName("不选");
            starid = 0;
            mStar = all;
        } else
        {
            starid = starInfo.getSid();
            mStar = starInfo;
        }
        ArrayList<Gift> filterArr = new ArrayList<>();
        if (giftArr != null && giftArr.size() > 0)
        {
            for (int i = 0; i < giftArr.size(); i++)
            {
                Logger.LOG(TAG, "刷新礼物数据：" + giftArr.get(i).getStarid());
                if (giftArr.get(i).getStarid() == 0)
                {//所有礼物
                    filterArr.add(giftArr.get(i));
                } else if (giftArr.get(i).getStarid() == starid)
                {
                    filterArr.add(0, giftArr.get(i));
                }
            }
            mGiftPanelView.fillData(filterArr, starInfo);
        } else
        {
            Logger.LOG(TAG, "没有礼物数据");
        }
    }

    /**
     * Fetches recent gift messages for the room. A non-empty list clears the full-screen gift
     * queue and feeds the danmaku view; an empty list changes nothing. It reposts every
     * giftIntervalTime whatever the result.
     */
    private Runnable giftListTask = new Runnable()
    {
        @Override
        public void run()
        {
            Observable<List<GiftMsg>> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getLiveGiftList(payLiveId).
                    map(new Func1<HttpData<List<GiftMsg>>, List<GiftMsg>>()
                    {
                        @Override
                        public List<GiftMsg> call(HttpData<List<GiftMsg>> listHttpData)
                        {
                            return listHttpData.getList();
                        }
                    });

            IdolHttpRequest.setSubscribe(observable, new Observer<List<GiftMsg>>()
            {

                @Override
                public void onError(Throwable e)
                {
                    Logs.i("获取礼物弹幕列表：" + e.toString());
                }

                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onNext(List<GiftMsg> giftMsgs)
                {
                    Logs.i("获取礼物弹幕列表：");
                    if (giftMsgs != null && giftMsgs.size() > 0)
                    {
                        idolFullGiftview.clearList();
                        mGiftShowView.addItemList(giftMsgs, payLiveId);
                    } else
                    {
                        Logs.i("获取礼物弹幕列表 size = 0");
                    }
                }
            });

            handler.postDelayed(this, giftIntervalTime);
        }
    };

    /**
     * Lets a caller mark a star as selected in the star picker.
     */
    public void starPanelUpdate(StarInfoListItem starInfo)
    {
        mGiftStarPanelView.updateSelectedItem(starInfo);
    }

    /**
     * Sends full-screen gift data to the full-screen view, passing the room id twice.
     */
    public void addQunapingGift(IdolLiveNewData data, boolean fromGuard)
    {
        idolFullGiftview.addGiftViewData(data, payLiveId, fromGuard, payLiveId);
    }

    /**
     * Builds a focusable popup with two bars. The first sets system music volume on 0..max. The
     * second sets translation volume on 0..100, turned into a 0..1 player volume and saved. A
     * saved value of -1 means none was saved yet.
     */
    private void showPopupWindow(View parent)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.idol_volume_control_popupwindow, null);

        final SeekBar sysAudioSeekBar = (SeekBar) view.findViewById(R.id.sound_sys);
        final SeekBar soundAudioSeekBar = (SeekBar) view.findViewById(R.id.sound_audio);

        audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大的音量
        sysAudioSeekBar.setMax(maxVolume);
        soundAudioSeekBar.setMax(100);

        currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        sysAudioSeekBar.setProgress(currentVolume);
        if (IdolswitchParamSharedPreference.getInstance().getAudioSeekBarProgress(context) != -1)
        {//有缓存的翻译音量
            soundAudioSeekBar.setProgress(IdolswitchParamSharedPreference.getInstance().getAudioSeekBarProgress(context));
            Logger.LOG(TAG, "上次的翻译音量大小：" + IdolswitchParamSharedPreference.getInstance().getAudioSeekBarProgress(context));
        } else
        {//无缓存的翻译音量
            Logger.LOG(TAG, "没有缓存的翻译音量值：" + (currentVolume / maxVolume) * 100);
            soundAudioSeekBar.setProgress((currentVolume / maxVolume) * 100);
        }
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sysAudioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                Logger.LOG(TAG, "系统音量：" + progress);
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                sysAudioSeekBar.setProgress(currentVolume);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        soundAudioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                float volume = progress / 100.00f;
                Logger.LOG(TAG, "语音翻译音量：" + volume);
                if (mAudioPlayer != null)
                {
                    mAudioPlayer.setVolume(volume, volume);
                }
                soundAudioSeekBar.setProgress(progress);
                IdolswitchParamSharedPreference.getInstance().setAudioSeekBarProgress(context, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                Logger.LOG(TAG, "popupWindow disimis>>>");
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the gift target list: "none" (sid 0), the author (sid -1, middle picture), then stars
     * with a name. The star entrance shows only when at least one named star was added.
     */
    private void setIdolData(StarInfoListItem[] stars, UserInfo author)
    {
        StarInfoListItem all = new StarInfoListItem();//所有
        all.setSid(0);
        all.setName("不选");
        StarInfoListItem user = new StarInfoListItem();
        user.setSid(-1);
        user.setName(author.getNickname());
        if (author.getImage() != null)
        {
            user.setLogo_img(author.getImage().getMiddle_pic());
        }
        ArrayList<StarInfoListItem> sArr = new ArrayList<>();
        sArr.add(all);
        sArr.add(user);

        starsArr.add(all);
        starsArr.add(user);
        if (stars != null && stars.length > 0)
        {
            for (int i = 0; i < stars.length; i++)
            {
                if (!TextUtils.isEmpty(stars[i].getName()))
                {
                    sArr.add(stars[i]);
                    starsArr.add(stars[i]);
                }
            }
            if (sArr.size() > 2)
            {
                mGiftPanelView.showEntranceIdol(true);
            } else
            {
                mGiftPanelView.showEntranceIdol(false);
            }
        } else
        {
            Logger.LOG(TAG, "没有明星数据");
            mGiftPanelView.showEntranceIdol(false);
        }
        mGiftStarPanelView.fillData(sArr, starid);
    }

    /**
     * isDestroyed exists from API 17; older versions fall back to isFinishing.
     */
    private boolean isDestroy()
    {
        boolean mDestory = false;
        if (Build.VERSION.SDK_INT >= 17)
        {
            mDestory = isDestroyed();
        } else
        {
            mDestory = isFinishing();
        }
        return mDestory;
    }

    /**
     * 信息上报：直播间
     */
    private void infoPost()
    {
        // Sends device and room info from infoPostParamsInit; the result is only logged.
        Logger.LOG(TAG, "信息上报请求: ");
        Observable<ResponseBody> tvLiveInfo = RetrofitUtil.getRetrofit().create(ApiService.class)
                .infoPostTvAndLive(infoPostParamsInit());
        IdolHttpRequest.setSubscribe(tvLiveInfo, new Observer<ResponseBody>()
        {
            @Override
            public void onCompleted()
            {
                Logger.LOG(TAG, "信息上报" + "onCompleted");
            }

            @Override
            public void onError(Throwable e)
            {
                Logger.LOG(TAG, "信息上报" + "onCompleted: " + e.toString());
            }

            @Override
            public void onNext(ResponseBody responseBody)
            {
                Logger.LOG(TAG, "信息上报" + "onNext:" + responseBody.byteStream().toString());
            }
        });
    }

    /**
     * Collects app version, platform, channel, device ids, network type, screen size and density,
     * device build fields, Wi-Fi name, carrier, location, language, user agent and room id. Only
     * positive coordinates are sent. Any null or empty value becomes "" before returning, so every
     * key holds a string.
     */
    private Map<String, String> infoPostParamsInit()
    {
        Map<String, String> paramsMap = new HashMap<>();
        String versionCode = IdolUtil.getVersionCode(IdolApplication.getContext()); //版本
        paramsMap.put("idol_version", versionCode);
        paramsMap.put("platform", "android");//平台
        paramsMap.put("channelId", IdolUtil.getChanelId(context.getApplicationContext()));//渠道号
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        paramsMap.put("imei", imei); //imei
        paramsMap.put("imsi", IdolUtil.getIMSI(context.getApplicationContext()));
        paramsMap.put("mac", IdolUtil.getMac(context.getApplicationContext()));
        int networkType = NetworkUtil.getCurrentNetworkType();
        paramsMap.put("net", networkType + "");//当前网络类型
        int deviceWidth = PublicMethod.getDeviceWidth(this);
        paramsMap.put("dvw", deviceWidth + "");//屏幕宽度
        int deviceHeight = PublicMethod.getDeviceHeight(this);
        paramsMap.put("dvh", deviceHeight + ""); //屏幕高度
        //获得adid
        String adid = null;
        paramsMap.put("adid", TextUtils.isEmpty(adid) ? "" : adid);
        String aaid = "";
        paramsMap.put("aaid", aaid);

        String model = Build.MODEL;
        paramsMap.put("model", model);//手机型号
        String brand = Build.BRAND;
        paramsMap.put("brand", brand);//手机品牌
        String user = Build.USER;
        paramsMap.put("dn", user);
        String osVersion = Build.VERSION.RELEASE;
        paramsMap.put("osv", osVersion);//系统版本
        String wifiSSID = NetworkUtil.getWifiSsid();
        paramsMap.put("ssid", wifiSSID);//wifi名
        String carrierInfo = NetworkUtil.getProvider();
        paramsMap.put("operator", carrierInfo);
        String idfa = "";//ios
        paramsMap.put("idfa", idfa);
        String brk = "";//ios
        paramsMap.put("brk", brk);
        String openudid = "";//ios
        paramsMap.put("openudid", openudid);
        String vendor = Build.MANUFACTURER;
        paramsMap.put("vendor", vendor);//品牌
        float density = PublicMethod.getDeviceDensity(this);
        paramsMap.put("density", density + "");//dpi
        String devicetype = "0"; //设备类型
        paramsMap.put("devicetype", devicetype);
        double locationLatitude = IdolUtil.getLocationLatitude();
        String lat = locationLatitude > 0 ? locationLatitude + "" : null;
        paramsMap.put("lat", TextUtils.isEmpty(lat) ? "" : lat);//纬度
        double lot = IdolUtil.getLocationLongitude();
        String locationLongitude = lot > 0 ? lot + "" : null;
        paramsMap.put("lon", TextUtils.isEmpty(locationLongitude) ? "" : locationLongitude);//经度
        String lan = null;
        try
        {
            if (IdolApplication.getContext().getResources().getConfiguration() != null)
            {
                Locale locale = IdolApplication.getContext().getResources().getConfiguration().locale;
                if (locale != null)
                {
                    lan = locale.getLanguage();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        paramsMap.put("lan", lan);//语言
        String gpid = "";
        paramsMap.put("gpid", gpid);
        String ifa = "";
        paramsMap.put("ifa", ifa);
        paramsMap.put("secure", "0");
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        paramsMap.put("ua", webViewuserAgent);//ua
        paramsMap.put("payliveid", payLiveId);//直播id
        Set<Map.Entry<String, String>> entries = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : entries)
        {
            if (TextUtils.isEmpty(entry.getValue()))
            {
                entry.setValue("");
            }
        }
        return paramsMap;
    }


    ///字幕相关
    private Runnable startGetSubtitleTask = new Runnable()
    {
        // Every second, if not in live mode and the position has reached subtitleNextGet, fetches
        // the next batch from that time, or from the current position when it is 0. Started by the
        // first successful subtitle response and removed in onDestroy.
        @Override
        public void run()
        {
            if (liveMode == LIVE_MODE_ING || startTime + beginTime < subtitleNextGet)
            {
            } else
            {
                startGetSubtitle(subtitleNextGet == 0 ? startTime + beginTime : subtitleNextGet, false);
            }
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Makes the subtitle task start only once, from the first successful response.
     */
    private boolean firstTimeGetSubtitle = true;

    /**
     * The parameter is an absolute time and hides the beginTime field inside this method. With
     * needClean, the new batch replaces the list instead of adding to it. The next due time comes
     * from subtitle_next_get, e.g. 1060000 makes the task wait until the position reaches it; 0,
     * or an error, adds 10 to the current value.
     */
    private void startGetSubtitle(long beginTime, boolean needClean)
    {
        Logger.LOG(TAG, "获取字幕时间点begintime: " + beginTime);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<KoreaTvSubtitleResponse> observable = apiService.getLiveSubtitle("https://data.example/api_moblie_pay_live.php?action=get_sub_title", idolLive.getStation_list(), beginTime);
        IdolHttpRequest.setSubscribe(observable, new Observer<KoreaTvSubtitleResponse>()
        {
            @Override
            public void onCompleted()
            {
                Logger.LOG(TAG, "获取字幕" + "onCompleted");
            }

            @Override
            public void onError(Throwable e)
            {
                Logger.LOG(TAG, "获取字幕" + "onCompleted: " + e.toString());
                subtitleNextGet = subtitleNextGet + 10;//获取失败之后，直接+10
            }

            @Override
            public void onNext(KoreaTvSubtitleResponse listResponse)
            {
                Logger.LOG(TAG, "获取字幕" + "onNext:" + listResponse.toString());
                List<HotMoviesubtitle> arrList = listResponse.getList();
                if (arrList != null && arrList.size() > 0)
                {
                    Logger.LOG(TAG, "无字幕列表：" + zimuList.size());
                    if (needClean)
                    {
                        zimuList.clear();
                    }
                    for (int i = 0; i < arrList.size(); i++)
                    {
                        zimuList.add(arrList.get(i));
                    }
                } else
                {
                    Logger.LOG(TAG, "无字幕返回");
                }

                subtitleNextGet = listResponse.getSubtitle_next_get() == 0 ? subtitleNextGet + 10 : listResponse.getSubtitle_next_get();

                if (firstTimeGetSubtitle)
                {
                    handler.postDelayed(startGetSubtitleTask, 1000);
                    firstTimeGetSubtitle = false;

                }
            }
        });
    }



    /////////底部投票///////////
    private void changePollState()
    {
        // State 0 shows the grey icon. States 1 and 2 show the orange icon, and 2 changes the text
        // to "ended". In state 1, the landscape tip shows for 10 s at most once, only after the
        // poll was seen in state 0 and an earlier state-1 call has set firstPollFlag.
        if (pollState == 0)
        {
            mTvSmsPoll.setCompoundDrawables(null, drawablePollpre, null, null);
            mTvSmsPoll.setTextColor(getResources().getColor(R.color.idol_normal_text_color));
            mTvSmsPoll.setText("短信投票");
        } else if (pollState == 1)
        {
            mTvSmsPoll.setCompoundDrawables(null, drawablePolling, null, null);
            mTvSmsPoll.setTextColor(getResources().getColor(R.color.color_ff7200));
            mTvSmsPoll.setText("短信投票");
            if (firstPollOn && isFull && firstPollOff && firstPollFlag)
            {
                mRlpollTips.setVisibility(View.VISIBLE);
                firstPollOn = false;
                mRlpollTips.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mRlpollTips.setVisibility(View.GONE);
                    }
                }, 10 * 1000);//有投票，开启投票状态10秒后隐藏
            }
            firstPollFlag = true;
        } else if (pollState == 2)
        {
            mTvSmsPoll.setCompoundDrawables(null, drawablePolling, null, null);
            mTvSmsPoll.setTextColor(getResources().getColor(R.color.color_ff7200));
            mTvSmsPoll.setText("投票结束");
        }
    }

    /**
     * Set after the first state-1 check, so the tip can appear from the second state-1 update on.
     */
    private boolean firstPollFlag;

    /**
     * commitAllowingStateLoss lets the fragment be placed even after the activity state was saved,
     * e.g. if the room response arrives in the background.
     */
    private void initFragmentPoll(IdolLive idolPayLive)
    {
        if (!isDestroy())
        {
            FragmentTransaction transaction = fm.beginTransaction();
            Bundle bd = new Bundle();
            bd.putString("live_id", idolPayLive.get_id());
            bd.putString("live_title", idolPayLive.getTitle());
            mFragmentPoll = new IdolLivePollFragment();
            mFragmentPoll.setArguments(bd);
            transaction.replace(R.id.fm_poll, mFragmentPoll);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the poll container; hidePollFragment closes it again.
     */
    private void showPollFragment()
    {
        mFrlayoutPoll.setVisibility(View.VISIBLE);
    }

    public void hidePollFragment()
    {
        mFrlayoutPoll.setVisibility(View.GONE);
    }

    /**
     * 显示控制栏
     */
    private void show()
    {
        // In landscape the full-screen button hides and gift danmaku shows when switched on. The
        // bottom menu stays hidden for status 5 and 2. The hide timer restarts.
        if (isFull)
        {
            mIbtnFullScreen.setVisibility(View.GONE);
            if (giftSwitch)
            {
                mRlDanmuGift.setVisibility(View.VISIBLE);
            }
        } else
        {
            mIbtnFullScreen.setVisibility(View.VISIBLE);
            mRlDanmuGift.setVisibility(View.GONE);
        }
        if (liveState != 5 && liveState != 2)
        {
            mRlBottomMenu.setVisibility(View.VISIBLE);
        }
        mTitleBarRelayout.setVisibility(View.VISIBLE);
        handler.removeMessages(CONTROLLER_HIDE);
        handler.sendEmptyMessageDelayed(CONTROLLER_HIDE, CONTROLLER_HIDE_DELAY);
    }

    /**
     * 隐藏控制栏
     */
    private void hide()
    {
        // The title bar stays visible for status 5 and 2, where the bottom menu never shows.
        mRlBottomMenu.setVisibility(View.INVISIBLE);
        mRlDanmuGift.setVisibility(View.GONE);
        if (liveState != 5 && liveState != 2)
        {
            mTitleBarRelayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化语音翻译
     */
    private void initTranslate(String url)
    {
        // Any translation source shows the button and prepares the audio, which starts itself once
        // prepared. No source hides the button and switches translation off.
        if (!TextUtils.isEmpty(url))
        {
            Logger.LOG(TAG, "语音翻译：" + url);
            volumeTranslateSwitch(View.VISIBLE);
            mIvfanyi.setImageDrawable(getResources().getDrawable(R.drawable.ic_fanyi_on));
            try
            {
                mAudioPlayer.reset();
                mAudioPlayer.setDataSource(url);
                mAudioPlayer.prepareAsync();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            translateOn = true;
        } else
        {
            Logger.LOG(TAG, "没有语音翻译");
            volumeTranslateSwitch(View.GONE);
            translateOn = false;
        }
    }

    /**
     * Shows or hides the translation button.
     */
    private void volumeTranslateSwitch(int visibility)
    {
        mIvfanyi.setVisibility(visibility);
    }

    /**
     * 初始化清晰度并开始播放
     */
    private void initDefinition()
    {
        // HD rooms ask for VIP status (type 2) and select HD only for status 1. Rooms without HD
        // hide the definition button. In both cases the starting mode is playback for finished
        // rooms, Chinese mode when its point is reached (also placing the marker), and live
        // otherwise.
        if (idolLive != null && idolLive.getHd() == 1)
        {
            IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener()
            {
                @Override
                public void privilegeStatus(int status)
                {
                    if (status == 1)
                    {
                        isHd = true;
                        definitionTo720();
                    } else
                    {
                        isHd = false;
                        definitionTo320();
                    }
                    if (isPlayBack)
                    {
                        changeLiveState(LIVE_MODE_PLAYBACK, true);
                    } else if (isChineseLivePoint())
                    {
                        changeLiveState(LIVE_MODE_CN, false);
                        updateLivePoint();
                    } else
                    {
                        changeLiveState(LIVE_MODE_ING, false);
                    }
                }
            }, 2);
        } else
        {
            isHd = false;
            mTvDefinition.setVisibility(View.GONE);
            if (isPlayBack)
            {
                changeLiveState(LIVE_MODE_PLAYBACK, true);
            } else if (isChineseLivePoint())
            {
                changeLiveState(LIVE_MODE_CN, false);
                updateLivePoint();
            } else
            {
                changeLiveState(LIVE_MODE_ING, false);
            }
        }
    }

    /**
     * Marks 320p as chosen and clears isHd, so startPlayer plays mVideoUrl.
     */
    private void definitionTo320()
    {
        mTv320p.setBackgroundColor(getResources().getColor(R.color.color_definition_on));
        mTv720p.setBackgroundColor(getResources().getColor(R.color.bg_color_transparent_0));
        mTvDefinition.setText(getResources().getString(R.string.definition_320p));
        mTv320p.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
        mTv720p.setTextColor(getResources().getColor(R.color.white));
        mTvDefinition.setVisibility(View.VISIBLE);
        isHd = false;
    }

    /**
     * Marks 720p as chosen and sets isHd, so startPlayer plays mVideoUrl720p.
     */
    private void definitionTo720()
    {
        mTv320p.setBackgroundColor(getResources().getColor(R.color.bg_color_transparent_0));
        mTv720p.setBackgroundColor(getResources().getColor(R.color.color_definition_on));
        mTvDefinition.setText(getResources().getString(R.string.definition_720p));
        mTv320p.setTextColor(getResources().getColor(R.color.white));
        mTv720p.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
        mTvDefinition.setVisibility(View.VISIBLE);
        isHd = true;
    }

    /**
     * 开关语音翻译
     */
    private void translateOnOff()
    {
        // Toggles translation. Switching off resets the audio player. Switching on plays the
        // stored source in live mode and fetches a time-aligned source in other modes.
        if (translateOn)
        {
            Logs.i("关闭语音翻译");
            mAudioPlayer.reset();
            mIvfanyi.setImageDrawable(getResources().getDrawable(R.drawable.ic_fanyi_off));
            translateOn = false;
        } else
        {
            mIvfanyi.setImageDrawable(getResources().getDrawable(R.drawable.ic_fanyi_on));
            translateOn = true;
            if (liveMode == LIVE_MODE_ING)
            {
                translateOnOff(true);
            } else
            {
                double slidePos = startTime * 1.0 / endTime;
                startGetTranslateUrl(slidePos);
            }
        }
    }

    /**
     * Opening with a URL resets and prepares the player, which starts itself. Opening without a
     * URL falls into the closing branch, so translation ends up off.
     */
    private void translateOnOff(boolean open)
    {
        if (open && !TextUtils.isEmpty(audioTranslate))
        {
            Logger.LOG(TAG, "开启语音翻译+链接有效");
            try
            {
                mAudioPlayer.reset();
                mAudioPlayer.setDataSource(audioTranslate);
                mAudioPlayer.prepareAsync();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            mIvfanyi.setImageDrawable(getResources().getDrawable(R.drawable.ic_fanyi_on));
            translateOn = true;
        } else
        {
            Logger.LOG(TAG, "关闭语音翻译+链接有效");
            mAudioPlayer.reset();
            mIvfanyi.setImageDrawable(getResources().getDrawable(R.drawable.ic_fanyi_off));
            translateOn = false;
        }
    }



    /**
     * Sends UPDATE_START_TIME every second until onDestroy or status 5 removes it.
     */
    private Runnable runnableCountDown = new Runnable()
    {
        @Override
        public void run()
        {
            handler.sendEmptyMessage(UPDATE_START_TIME);
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Default interval of the danmaku task, 60 s, replaced by circle_time in setLiveData.
     */
    private int giftIntervalTime = 1 * 60 * 1000;//60秒
    /**
     * SD fallback URLs from live_stream_arr. autoChangeLdStream drops the first one on each live
     * error, and the 320p button plays the first one.
     */
    private List<String> ldUrls = new ArrayList<>();
    /**
     * Advances the live edge by one second per tick and moves the Chinese point with it. For
     * example, endTime 600000 with a 60 s delay becomes 601000 and 541000. Status 3 and 4 and
     * onDestroy stop it.
     */
    private Runnable systimeTask = new Runnable()
    {
        @Override
        public void run()
        {
            endTime += 1000;
            chineseLiveTime = endTime - chineseDelayTime * 1000;//中字直播时间跟着轮询手动设置
            updateLivePoint();
            handler.postDelayed(this, 1000);
        }
    };

}

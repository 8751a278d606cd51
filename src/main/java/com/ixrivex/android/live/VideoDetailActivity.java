/*
 * Plays one video in an ijkplayer on a SurfaceView and overlays danmaku parsed from fetched XML
 * text. It also replays per-second lists of plain and gift danmu into the danmu fragment as
 * playback passes their timestamps. Network callbacks and UI timers post message codes to one
 * main-thread handler, which updates shared fields such as response, cid, spareUrls and the state
 * flags. The usual path is: onCreate fetches details, GET_SINGLE_VIDEO_DONE starts side requests,
 * and tapping the default image runs initVideoData. After the permission check or danmu fetch come
 * initPlayer, an optional URL refresh, prepareAsync and videoPrepared. The play_related_video
 * broadcast clears per-video state with resetBoolean and restarts that path with a new id.
 */
package com.ixrivex.android.live;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.presenter.InsertTwoPresenter;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.CommitDanmuRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideosingleRequest;
import com.ixrivex.android.apis.PayVideoPermissionsRequest;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import java.io.ByteArrayInputStream;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import java.util.Locale;
import android.view.Gravity;
import android.widget.PopupWindow;
import com.ixrivex.android.activity.main.pay.MainPayVideoActivity;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.activity.main.register.MainRegisterLoginActivity;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import android.graphics.Color;
import android.view.ViewGroup;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.common.ThreadPool;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import android.util.Log;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.BiliDanmukuParser;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import cn.sharesdk.framework.Platform;
import com.ixrivex.android.apis.HomePageMainFeedVideoListResponse;
import com.ixrivex.android.apis.LogNewsViewsRequest;
import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.VideoRelatedListRequest;
import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GiftListResponse;
import com.ixrivex.android.apis.PayVideoPermissionsResponse;
import com.ixrivex.android.apis.PresentGiftToVideoRequest;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.VideoDanmuListRequest;
import com.ixrivex.android.apis.VideoDanmuRequest;
import com.ixrivex.android.apis.VideoDanmuResponse;
import com.ixrivex.android.apis.VideoGiftListRequest;
import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import rx.Observable;
import rx.Observer;

/**
 * Implements InsertTwoListener so that requestInsertAd, called when playback is paused from the
 * full-screen button, reports its result through the onApi*, onSdk* and onNoAD callbacks near the
 * end of the class.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener {

    public static final String PLAY_TYPE = "com.gemini.android.play_type";
    /**
     * Value of the "from" intent extra that makes GET_SINGLE_VIDEO_DONE call
     * fragmentOne.lizhiHideCotent(true); any other value, including the default 0, passes false.
     */
    public static final int FROM_LIZHI_SDK = 1;
    private static final String TAG = VideoDetailActivity.class.getSimpleName();


    /**
     * The handler never switches on these names. Their values 11 to 16 equal the
     * ADD_ENSHRINE_*_WHAE and UN_ENSHRINE_*_WHAE constants below, so messages posted with 11 to 16
     * by the collection requests land in those cases.
     */
    private static final int REMOVE_TO_COLLECTION_DONE = 15;
    private static final int REMOVE_TO_COLLECTION_FAIL = 16;
    private static final int GET_USER_ENSHRINE_DONE = 11;
    private static final int GET_USER_ENSHRINE_FAIL = 12;
    private static final int ADD_TO_COLLECTION_DONE = 13;
    private static final int ADD_TO_COLLECTION_FAIL = 14;
    /**
     * Posted by initUserPermissions: DONE replaces the play URL with the paid one and fetches
     * danmu, FAIL hides the loader and shows the price layer.
     */
    private static final int GET_PERMISSIONS_DONE = 1020;
    private static final int GET_PERMISSIONS_FAIL = 1030;
    private static final int CONTENT_NUM_LIMITED = 20;
    /**
     * Same values as HIDE_ENSHRINE_DONE_STATUS_WHAT and HIDE_UNENSHRINE_DONE_STATUS_WHAT, so a
     * message sent under either name hides the collect or uncollect confirmation layout.
     */
    public static final int HIDE_ENSHRINE_DONE_STATUS = 174741;
    public static final int HIDE_UNENSHRINE_DONE_STATUS = 174747;
    /**
     * Value 4 is also SHOW_PROGRESS_TIME_MESSAGE_WHAT; startGetDanmuXmlTask posts the literal 4,
     * so the danmu XML text is consumed by that handler case.
     */
    protected static final int GET_DANMU_LIST_DONE = 4;

    /**
     * Value 17 is also SHOW_DEFAULT_IMAGE_WHAT; startGetSubsetDanmuXmlTask posts the literal 17
     * and that case starts the chosen episode.
     */
    protected static final int GET_SUBSET_DANMU_LIST_DONE = 17;
    protected static final int GET_SINGLE_VIDEO_DONE = 3;
    /**
     * Value 18 is also INIT_INTO_WHAT, the details failure code that drives the retry in the
     * handler.
     */
    protected static final int GET_SINGLE_VIDEO = 18;

    /**
     * Progress refresh tick: the handler updates bars and labels and reschedules itself each
     * second while the controls are up and the video plays.
     */
    protected static final int SHOW_PROGRESS = 1;
    /**
     * Shares the value 2 with FADE_OUT, so a message with what 2 hides the controls.
     */
    protected static final int HIDE_PROGRESS = 2;
    /**
     * Matches the literal 3000 ms that callers pass to show() for the auto-hide delay.
     */
    protected static final int HIDE_PROGRESS_DELAY = 3000;

    /**
     * Values 19 and 20 are the ones startGetRelatedVideoTask posts; the handler handles them as
     * the COLLECTION_ACTIVISTS_VIDEO_RELATION_* cases.
     */
    private static final int GET_RELATION_VIDEO_DONE = 19;
    private static final int GET_RELATION_VIDEO_FAIL = 20;

    /**
     * Values 36 and 37 are the plain danmu list result codes, handled as DANMU_STATIC_WHAT and
     * DANMU_DYNAMIC_WHAT.
     */
    private static final int GET_DANMU_DONE = 36;
    private static final int GET_DANMU_FAIL = 37;

    /**
     * Rebuilt on each details request in startGetVideoSingleTask; it holds the latest request
     * object only.
     */
    private HomePageMainFeedVideosingleRequest singleVideoRequest;

    //礼物面板view
    private GiftPanelView mGiftPanelView;

    /**
     * Value 30 carries the gift list and is handled as IDOL_ADD_FOLLOW_SUCCESS_WHAT; value 31
     * matches no handler case and falls through to default.
     */
    private static final int GET_GIFT_LIST_DONE = 30;
    private static final int GET_GIFT_LIST_FAIL = 31;

    /**
     * Value 32 is ADD_GIFT_WHAT, which shows a sent gift; value 33 matches no handler case.
     */
    private static final int GIFT_PRESENT_DONE = 32;
    private static final int GIFT_PRESENT_FAIL = 33;

    /**
     * Values 34 and 35 are the gift danmu result codes, handled as GIFT_DANMU_STATIC_WHAT and
     * GIFT_DANMU_DYNAMIC_WHAT.
     */
    private static final int GET_GIFT_DANMU_DONE = 34;
    private static final int GET_GIFT_DANMU_FAIL = 35;

    /**
     * onPause posts this 60 seconds after pausing; the handler case may exit the app if it is
     * still in the background then.
     */
    private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 21;
    private Context context;
    //竖版的播放器控制栏
    private RelativeLayout mControllerRelayout;
    //ijk播发器
    private IjkMediaPlayer mIjkPlayer = null;
    /**
     * Copy of the "from" intent extra, read once in onCreate and compared with FROM_LIZHI_SDK.
     */
    private int from = 0;
    private RelativeLayout mPayRelayout;
    private LinearLayout mReturnLayout;
    private TextView mTitleTv;
    private LinearLayout mShareLayout;
    private RelativeLayout mRlijkLayout;
    private FrameLayout mFmComment;
    //顶部标题栏
    private RelativeLayout mTitleBarRelayout;

    private static final int FRAGMENT_INTRO = 0;
    private static final int FRAGMENT_COMMENT = 1;
    /**
     * Last video size reported by onVideoSizeChanged; both stay 0 until the first report arrives.
     */
    private int mHight;
    private int mWidth;
    /**
     * Video width in pixels for the portrait container, derived in videoSizeChange from pxHeight
     * and the video's aspect ratio.
     */
    private double mh;
    /**
     * Fixed portrait height of the video container in pixels, read from dp_video_view in initView.
     */
    private int pxHeight;
    /**
     * Pages of mViewPager: index 0 holds fragmentOne (intro) and index 1 holds fragmentDanmu.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    /*************Fragment变量***************/
    private VideoDetailIntroFragment fragmentOne;
    private VideoDetailCommentFragment fragmentTwo;
    private RelativeLayout mOneRelayout;
    private RelativeLayout mTwoRelayout;
    private TextView mOneTv;
    private TextView mTwoTv;
    private ViewPager mViewPager;
    /**
     * Details of the current video, null until the first GET_SINGLE_VIDEO_DONE. Paths such as
     * collect, playWebVideo, the replay click and videoCompletion read it directly, so they rely
     * on the details having arrived first.
     */
    private StarPlanVideoDetailResponse response;
    //弹幕统计数
    private TextView mTvDanmuCount;
    private TextView mVideoPriceTv;
    //tx surfaceView
    private SurfaceView surfaceView;
    private GiftShowLayout mGiftShowView;
    private RelativeLayout mLoadingRelayout;
    private ImageView mLoadingIv;
    private TextView mLoadingTv;
    private TextView mLoadingTip;
    private RelativeLayout mRlVdieoxiajia;
    //视频下架
    private TextView mTvVideoxiajia;
    /**
     * Top input popup used to type danmu in full screen; the dismiss listener set in onClick
     * resumes playback.
     */
    private IdolEditTextPopupWindowTop popupWindow;
    private SurfaceHolder mSurfaceHolder;
    //包裹视频的容器
    private RelativeLayout mVideoViewRelayout;
    //当前播放地址
    private String mVideoPath;
    //当前播放源header
    private String mVideoHeader;
    private ImageView mVideoBgIv;
    private View mTwoLine;
    private View mOneLine;
    private RelativeLayout mNotWifiRelayout;
    // 付费观看视频
    private RelativeLayout mPayLayerRelayout;
    //视频播放完毕后，重播的界面
    private RelativeLayout mReplayRelayout;
    //左下角暂停图标
    private ImageButton mPauseBtn;
    //暂停布局
    private ImageView mPauseIv;
    private TextView mContinueTv;
    private RelativeLayout mReplayLayout;
    private RelativeLayout mRlAdClick;
    //底部状态栏全屏模式开始/暂停键
    private ImageButton mPauseFullBtn;
    /**
     * True while the title bar and a controller bar are visible. show and hide flip it, and the
     * SHOW_PROGRESS loop only reschedules while it is true.
     */
    private boolean mShowing;
    //是否拖拽
    private boolean mDragging;
    //广告里面的全屏按钮
    private ImageButton mAdFullBtn;
    private SeekBar mSeekbar;
    private SeekBar mSeekbarFull;
    private SeekBar mVideoProgressBar;
    //横屏
    private SeekBar mVideoProgressBarFull;
    private TextView mTimeCurrentTv;
    private TextView mTimeEndTv;
    private TextView mTimeCurrentFullTv;
    private TextView mTimeEndFullTv;
    /**
     * Shared by stringForTime: mFormatter writes into this builder, which stringForTime clears
     * before each format.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    /**
     * Upper bound for retry. retry starts at 1 and INIT_INTO_WHAT increments before comparing, so
     * the details request is sent at most three times in total.
     */
    private static final int RETRY_TIME = 3;

    private LinearLayout uncollectDoneLinearLayout;
    private LinearLayout collectDoneLinearLayout;
    // 视频播放网络监听
    private boolean nonWifiVisible = false;
    private CommitDanmuRequest commitDanmuRequest;
    private RelativeLayout mRootView;

    private AnimationDrawable animationDrawable;
    private VideoDetailActivityDownloadDialog videoDetailActivityDownloadDialog;
    private VideoDetailActivityDownloadTipDialog videoDetailActivityDownloadTipDialog;
    //视频详情id
    private String id;
    /**
     * Star id taken from response.getStarinfo(), 0 when there is none; passed as the first
     * argument of startPlayCountTask.
     */
    private int starid;
    /**
     * Collection state used by collect() to choose add or remove; collect flips it before the
     * request and the handler cases set it again from the result.
     */
    private boolean hasEnshrine = false;
    /**
     * Guards the one-time detail report in setProgress. resetBoolean does not clear it, so the
     * report goes out once per activity instance, not once per video.
     */
    private boolean hasInitstatistical;
    // 是否合集（子集）
    private boolean isCombination = false;
    //视频信息是否获取完成
    private boolean videoInfoDone = false;
    private ImageManager imageManager;
    /**
     * Danmu XML text wrapped as a stream by the what-4 handler case and handed to initDanmu.
     */
    private InputStream inputStream;
    /**
     * Icons above the full-screen send label; danmuSwitch swaps them and sets their bounds, since
     * setCompoundDrawables draws with the bounds a drawable already has.
     */
    private Drawable send_on;
    private Drawable send_off;

    //播放器错误时间
    private String videoerrorTime;
    //播放起始时间
    private String videostartTime;
    /**
     * Current whole second of playback, written by runnableVideoProgress; lastTimeDanmu keeps the
     * previous tick's value so a new second can be detected.
     */
    private int timeDanmu;
    private int lastTimeDanmu;
    //礼物弹幕集合
    private ArrayList<GiftDanmu> giftDanmuArr;
    //弹幕集合
    private ArrayList<GiftDanmu> danmuArr;
    private LinearLayout moreLinearLayout;
    private LinearLayout actionbarOverflowLinearLayout;
    private LinearLayout transparentLinearLayout;
    private LinearLayout chargeReportLinearLayout;
    private LinearLayout editLinearLayout;
    private ImageButton mFullScreenBtn;
    private ImageButton mFullScreenFullBtn;
    private LinearLayout mTransparentLayout;
    private ImageView mCollectIv;
    private LinearLayout shieldactionbarOverflowLinearLayout;
    private LinearLayout shieldchargeReportLinearLayout;
    private DanmakuView mDanmakuView;
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private Pair<Integer, Integer> mScreenSize;
    //横版的播放器控制栏
    private RelativeLayout mControllerFullRelayout;
    private TextView mSendDanmuFullTv;
    private ImageView mDanmuSwitchFullIv;
    /**
     * Paid play URL from the permission response; GET_PERMISSIONS_DONE copies it into response as
     * url_source.
     */
    private String vodurl;
    private LinearLayout mLoadingLayout;
    private ImageView mIvDefault;
    /**
     * True after the user pauses through pauseOnclic; the danmu popup's dismiss listener then
     * leaves playback paused instead of resuming it.
     */
    private boolean autoPause = false;
    //H5地址
    private String h5Url;
    private ImageView mIvGiftFull;
    private VideoDetailDanmuFragment fragmentDanmu;
    private FragmentManager fm;
    /**
     * Episode id of a combination video, null for a single video; it is sent with the danmu XML,
     * danmu list, gift danmu, commit and gift requests.
     */
    private String cid;
    /**
     * Play URL of the selected episode; when it is non-empty, initPlayer() uses it instead of
     * response.getUrl_source().
     */
    private String cidUrl;

    /**
     * Player position saved in onPause and sought back to in onResume.
     */
    private long currentPostion = 0;
    /**
     * False until the first onResume finishes, so only later resumes restart playback, recheck
     * payment and refresh the diamond counts.
     */
    private boolean once = false;
    private ImageView mRefreshIv;
    /**
     * Set when an insert ad is loaded, or was visible, while in portrait; changeView(false) shows
     * the ad again on a landscape switch if the video is not playing.
     */
    private boolean needShowAd;
    //下一个播放源地址
    private String nextRequstUrl;
    private FrameLayout adContainer;
    private ApiInsertView apiInsertView;
    private GdtExpandInsertADView gdtInterstitialADView;
    private InsertTwoPresenter insertTwoPresenter;
    //播放完毕
    private boolean isCompletion = false;
    private boolean contentLenExceed = false;
    /**
     * Set once the what-4 case has initialised danmaku and started playback. A second what-4
     * message, whichever of the real response and the 5-second fallback comes later, is then
     * ignored.
     */
    private boolean danmuXmlOn = false;
    private LinearLayout mDeleteLoadingLayout;
    private ImageView mDeleteLoadingIv;
    /**
     * Player position in ms sampled every second by videoPosition; onVideoError reports it in
     * whole seconds.
     */
    private long errorPos;
    /**
     * Attempt counter for the details request, compared with RETRY_TIME; resetBoolean leaves it
     * unchanged.
     */
    private int retry = 1;
    /**
     * Package-private, so other classes in com.ixrivex.android.live can read and set it.
     */
    boolean onPause = false;
    private boolean webvideo = false;
    /**
     * True while in landscape after screenOrientationChanged; the activity starts in portrait with
     * it false.
     */
    private boolean isFullScreen = false;

    private boolean openOther;
    /**
     * Every direct mIjkPlayer call in this class is skipped while this is true.
     */
    private boolean txVideo = false;
    /**
     * Refresh request URLs from the details' url_info, consumed from the front by
     * startGetRefreshUrl. While the list is non-empty, ijkPlayerStart and onVideoError go through
     * the refresh service.
     */
    private List<String> spareUrls = new ArrayList<>();
    /**
     * When true, ijkPlayerStart asks the refresh service first. startGetRefreshUrl sets it false
     * just before calling ijkPlayerStart again, so that second call plays the resolved URL
     * directly.
     */
    private boolean needRefreshUrl = true;

    private PayVideoPermissionsRequest payVideoPermissionsRequest;
    private VideoDetailActivityReceiver receiver;

    /**
     * Posted by the commit-danmu error path with the server's description in a bundle; the handler
     * shows it as a toast.
     */
    private final static int PUBLISH_ERROR_TIP = 1072;

    int height;
    int width;

    /**************相关视频*******************/
    private List<StarPlanVideoDetailResponse> mDatasRelation = new ArrayList<StarPlanVideoDetailResponse>();

    /**
     * Shares the value 2 with HIDE_PROGRESS; show() and onStopTrackingTouch post the literal 2 to
     * schedule hide().
     */
    private static final int FADE_OUT = 2;

    /**
     * Value 4 is what startGetDanmuXmlTask posts, so this case receives the danmu XML text and
     * starts playback.
     */
    private static final int SHOW_PROGRESS_TIME_MESSAGE_WHAT = 4;

    /**
     * Value 17 is what startGetSubsetDanmuXmlTask posts, so this case receives an episode's danmu
     * XML text.
     */
    private static final int SHOW_DEFAULT_IMAGE_WHAT = 17;

    /**
     * Value 18 is the failure code of startGetVideoSingleTask and drives the retry.
     */
    private static final int INIT_INTO_WHAT = 18;

    /**
     * Values 19 and 20 come from startGetRelatedVideoTask: success after filling mDatasRelation,
     * or any failure.
     */
    private static final int COLLECTION_ACTIVISTS_VIDEO_RELATION_SUCCESS_WHAT = 19;

    private static final int COLLECTION_ACTIVISTS_VIDEO_RELATION_ERROR_WHAT = 20;

    /** 退出即开即看程序 */
    public static final int EXIT_PROGRAMME_EXIT_LIVE_WHAT = 21;

    /**
     * Value 30 is what startGetGiftListTask posts with the gift list under "giftArr".
     */
    private static final int IDOL_ADD_FOLLOW_SUCCESS_WHAT = 30;

    /**
     * 34 carries the gift danmu list under "giftDanmuArr"; 35 is the gift danmu failure code and
     * only empties the list.
     */
    private static final int GIFT_DANMU_STATIC_WHAT = 34;

    private static final int GIFT_DANMU_DYNAMIC_WHAT = 35;

    /**
     * 36 carries the plain danmu list under "danmuArr" with the total in arg1; 37 is the failure
     * code and clears the list and the count.
     */
    private static final int DANMU_STATIC_WHAT = 36;

    private static final int DANMU_DYNAMIC_WHAT = 37;

    /**
     * Posted by startPresentGiftTask on success with the sent Gift as obj.
     */
    public static final int ADD_GIFT_WHAT = 32;

    /**
     * 11 and 12 come from accessCollectionStatus (collected, or not collected or failed); 13 comes
     * from accessAddToCollection after a successful add.
     */
    public static final int ADD_ENSHRINE_FIRST_WHAE = 11;

    public static final int ADD_ENSHRINE_SECOND_WHAE = 12;

    public static final int ADD_ENSHRINE_THIRD_WHAE = 13;

    /**
     * Posted by accessAddToCollection on a null response or an error; the case only logs.
     */
    public static final int ADD_ENSHRINE_FAILURE_WHAE = 14;

    /**
     * 15 comes from accessRemoveToCollection on success with the id in a bundle; 16 on a null
     * response or an error.
     */
    public static final int UN_ENSHRINE_FIRST_WHAE = 15;

    public static final int UN_ENSHRINE_SECOND_WHAE = 16;

    public static final int HIDE_ENSHRINE_DONE_STATUS_WHAT = 174741;

    public static final int HIDE_UNENSHRINE_DONE_STATUS_WHAT = 174747;

    /**
     * Main-thread dispatcher for network results and UI timers. It is created with the looper of
     * the thread that builds the activity, so handleMessage cannot run before onCreate returns.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch(what) {
                // Sets the collect icon and the flag from the server's status; no confirmation
                // layout is shown for a status check.
                case ADD_ENSHRINE_FIRST_WHAE:
                    Logger.LOG(TAG, ">>>>>>++++++当前视频已收藏>>>>>>");
                    fragmentOne.updateCollectState(true);
                    hasEnshrine = true;
                    break;
                case ADD_ENSHRINE_SECOND_WHAE:
                    Logger.LOG(TAG, ">>>>>>++++++当前视频未收藏>>>>>>");
                    fragmentOne.updateCollectState(false);
                    hasEnshrine = false;
                    break;
                // A confirmed add shows the "collected" layout and schedules its hide one second
                // later.
                case ADD_ENSHRINE_THIRD_WHAE:
                    Logger.LOG(TAG, ">>>>>>++++++添加到收藏完成>>>>>>");
                    hasEnshrine = true;
                    fragmentOne.updateCollectState(true);
                    collectDoneLinearLayout.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(HIDE_ENSHRINE_DONE_STATUS_WHAT, 1000L);
                    break;
                case ADD_ENSHRINE_FAILURE_WHAE:
                    Logger.LOG(TAG, ">>>>>>++++++添加到收藏失败>>>>>>");
                    break;
                // The removal is broadcast to other screens only if the request bundle carried a
                // usable id, that is neither empty nor the text "null".
                case UN_ENSHRINE_FIRST_WHAE:
                    Logger.LOG(TAG, ">>>>>>++++++从收藏移除完成>>>>>>");
                    Bundle bundleExtra = msg.getData();
                    if (bundleExtra != null) {
                        Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
                        String _id = bundleExtra.getString("_id");
                        Logger.LOG(TAG, ">>>>++++++_id ==" + _id);
                        if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>++++++_id !=null>>>>>>");
                            Intent intent = new Intent();
                            intent.setAction("idol_user_main_unenshrine_confirm");
                            Bundle data = new Bundle();
                            data.putInt("type", 1);
                            data.putString("_id", _id);
                            intent.putExtras(data);
                            context.sendBroadcast(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>++++++_id ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
                    }
                    hasEnshrine = false;
                    fragmentOne.updateCollectState(false);
                    uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(HIDE_UNENSHRINE_DONE_STATUS_WHAT, 1000L);
                    break;
                case UN_ENSHRINE_SECOND_WHAE:
                    Logger.LOG(TAG, ">>>>>>++++++从收藏移除失败>>>>>>");
                    break;
                // Runs for a fresh details response and again when the publish-update broadcast
                // re-posts the edited response, so every side request below is repeated on each
                // run.
                case GET_SINGLE_VIDEO_DONE:
                    fragmentOne.lizhiHideCotent(from == FROM_LIZHI_SDK);
                    openFollowAnimation(false);
                    response = (StarPlanVideoDetailResponse) msg.obj;
                    // A non-zero status is treated as the taken-down state: the error layer is
                    // shown and neither playback nor the side requests start.
                    if (response.getStatus() != 0) {
                        // 视频已下架
                        mRlVdieoxiajia.setVisibility(View.VISIBLE);
                        mTvVideoxiajia.setVisibility(View.VISIBLE);
                        mIvDefault.setVisibility(View.GONE);
                        mShareLayout.setVisibility(View.GONE);
                        moreLinearLayout.setVisibility(View.GONE);
                    } else {
                        // The related-video request is keyed by the video id passed here.
                        startGetRelatedVideoTask(id);
                        accessCollectionStatus(id);
                        startGetGiftListTask(id);
                        // For a combination video the first episode becomes current: its cid goes
                        // to the danmu fragment and its URL later overrides url_source in
                        // initPlayer().
                        if (response.getCombination_list() != null && response.getCombination_list().length >= 1) {
                            cid = response.getCombination_list()[0].getCid();
                            setCidUrl(response.getCombination_list()[0].getUrl_source());
                            isCombination = true;
                            Logger.LOG(TAG, ">>>>>>++++++子集id：" + cid);
                            fragmentDanmu.setCid(cid);
                        }
                        // Both branches set the same loading text; only the else branch also
                        // clears txVideo.
                        if (!TextUtils.isEmpty(response.getQqvid()) && !response.getQqvid().equalsIgnoreCase("null")) {
                            mLoadingTv.setText(getResources().getString(R.string.video_loading));
                        } else {
                            txVideo = false;
                            mLoadingTv.setText(getResources().getString(R.string.video_loading));
                        }
                        mTitleTv.setText(response.getText());
                        fragmentOne.setVideoData(response);
                        if (response.getStarinfo() != null) {
                            starid = response.getStarinfo().getSid();
                            fragmentTwo.setStarid(starid);
                        } else {
                            starid = 0;
                        }
                        if (response.getCopyright() == 1 && !txVideo) {
                            webvideo = true;
                        } else if (!TextUtils.isEmpty(response.getUrl_source()) && !response.getUrl_source().equalsIgnoreCase("null")) {
                            webvideo = false;
                        } else {
                            webvideo = true;
                        }
                        // Refetches the JSON gift and plain danmu lists for the current id and
                        // cid, after clearing any old lists.
                        updateDanmuGiftJson();
                    }
                    break;
                case SHOW_PROGRESS_TIME_MESSAGE_WHAT:
                    // obj is the raw danmu XML text, or null after a failed request or from the
                    // 5-second fallback message.
                    String uri = (String) msg.obj;
                    // When the text is empty the inputStream field keeps the value it already had.
                    if (!TextUtils.isEmpty(uri)) {
                        try {
                            inputStream = new ByteArrayInputStream(uri.getBytes("UTF-8"));
                        } catch (Exception e) {
                            Logger.LOG(TAG, ">>>>>>++++++弹幕xml解析异常：" + e.toString());
                        }
                    }
                    // Only the first what-4 message per video passes this check; resetBoolean
                    // clears danmuXmlOn before a related video loads.
                    if (danmuXmlOn) {
                        Logger.LOG(TAG, ">>>>>>++++++弹幕xml和播放器已初始化>>>>>>");
                    } else {
                        initDanmu(inputStream);
                        // Counts a play with the star id and video id before either the browser or
                        // the in-app path starts.
                        startPlayCountTask(starid, response.get_id());
                        if (webvideo) {
                            playWebVideo();
                        } else {
                            mReplayRelayout.setVisibility(View.GONE);
                            videoViewVisible(View.VISIBLE);
                            // 开始网络监听是否为wifi网络，如果是加载视频，不是则给用户提醒
                            if (!NetworkUtil.isWifiActive(context)) {
                                loadingViewInvisible();
                                // Playback now waits for the user to tap mContinueTv, which starts
                                // the player.
                                nonWifiVisible = true;
                                mNotWifiRelayout.setVisibility(View.VISIBLE);
                            } else {
                                nonWifiVisible = false;
                                mNotWifiRelayout.setVisibility(View.GONE);
                                // Makes ijkPlayerStart go through the refresh service first when
                                // spare URLs exist.
                                needRefreshUrl = true;
                                initPlayer();
                            }
                        }
                        // Marks the details as ready so show() may display the portrait
                        // controller.
                        videoInfoDone = true;
                        danmuXmlOn = true;
                    }
                    break;
                case SHOW_DEFAULT_IMAGE_WHAT:
                    // Episode danmu XML text posted by startGetSubsetDanmuXmlTask.
                    String dataString = (String) msg.obj;
                    ByteArrayInputStream stream = null;
                    if (!TextUtils.isEmpty(dataString)) {
                        try {
                            stream = new ByteArrayInputStream(dataString.getBytes("UTF-8"));
                        } catch (Exception e) {
                            Logger.LOG(TAG, ">>>>>>++++++弹幕xml解析异常：" + e.toString());
                        }
                    }
                    // Unlike case 4 there is no danmuXmlOn guard here, so this runs for every
                    // episode switch.
                    videoInfoDone = true;
                    initDanmu(stream);
                    // 开始网络监听是否为wifi网络，如果是加载视频，不是则给用户提醒
                    if (!NetworkUtil.isWifiActive(context)) {
                        loadingViewInvisible();
                        // On a mobile network the previous episode, if still playing, is paused
                        // and the notice is shown instead of starting the new one.
                        if (!txVideo && mIjkPlayer != null && mIjkPlayer.isPlaying()) {
                            mIjkPlayer.pause();
                        }
                        nonWifiVisible = true;
                        mNotWifiRelayout.setVisibility(View.VISIBLE);
                        mReplayRelayout.setVisibility(View.GONE);
                        videoViewVisible(View.VISIBLE);
                    } else {
                        nonWifiVisible = false;
                        mNotWifiRelayout.setVisibility(View.GONE);
                        mReplayRelayout.setVisibility(View.GONE);
                        videoViewVisible(View.VISIBLE);
                        needRefreshUrl = true;
                        initPlayer();
                    }
                    break;
                case IDOL_ADD_FOLLOW_SUCCESS_WHAT:
                    // Gift list from startGetGiftListTask; the panel adapter is set up even when
                    // the list is empty.
                    ArrayList<Gift> giftArr = msg.getData().getParcelableArrayList("giftArr");
                    mGiftPanelView.initAdapter(getSupportFragmentManager());
                    if (giftArr != null && giftArr.size() > 0) {
                        mGiftPanelView.fillData(giftArr);
                        fragmentDanmu.setGiftPanelData(giftArr);
                    } else {
                        Logger.LOG(TAG, "没有礼物数据");
                    }
                    break;
                // Failure code 35: the old gift danmu list is emptied so none of its entries fire
                // for this video.
                case GIFT_DANMU_DYNAMIC_WHAT:
                    if (giftDanmuArr != null) {
                        giftDanmuArr.clear();
                    }
                    break;
                case GIFT_DANMU_STATIC_WHAT:
                    // Replaces the list with the new data and at once emits any gift danmu for the
                    // current second.
                    giftDanmuArr = msg.getData().getParcelableArrayList("giftDanmuArr");
                    Logger.LOG(TAG, "获取礼物弹幕大小：" + giftDanmuArr.size());
                    giftDanmuOutTask(timeDanmu);
                    for (int i = 0; i < giftDanmuArr.size(); i++) {
                        Logger.LOG(TAG, "礼物弹幕时间点（秒）：" + giftDanmuArr.get(i).getTime());
                    }
                    break;
                case DANMU_DYNAMIC_WHAT:
                    if (danmuArr != null) {
                        danmuArr.clear();
                    }
                    // Failure code 37 also hides the danmu count label.
                    updateDanmuNum(0);
                    break;
                case DANMU_STATIC_WHAT:
                    // arg1 carries the response's allcount, which is what the tab count shows
                    // rather than the size of this list.
                    danmuArr = msg.getData().getParcelableArrayList("danmuArr");
                    Logger.LOG(TAG, "获取普通弹幕大小：" + danmuArr.size());
                    updateDanmuNum(msg.arg1);
                    danmuOutTask(timeDanmu);
                    for (int i = 0; i < danmuArr.size(); i++) {
                        Logger.LOG(TAG, "普通弹幕时间点（秒）：" + (int) (danmuArr.get(i).getTime()));
                    }
                    break;
                case SHOW_PROGRESS:
                    // setProgress returns the position in ms, and the delay lands the next tick on
                    // the next whole second. Example: pos 12345 gives a delay of 1000 - 345 = 655
                    // ms, so the next refresh comes at about 13000 ms.
                    long pos = setProgress();
                    // The loop stops while dragging, while the controls are hidden or while
                    // paused; the next show() restarts it.
                    if (!txVideo && !mDragging && mShowing && mIjkPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                case FADE_OUT:
                    hide();
                    break;
                case INIT_INTO_WHAT:
                    // With retry starting at 1, the first two failures raise it to 2 and 3 and
                    // send two more requests; the third failure raises it to 4 and stops.
                    retry++;
                    if (retry <= RETRY_TIME) {
                        startGetVideoSingleTask();
                    }
                    break;
                case COLLECTION_ACTIVISTS_VIDEO_RELATION_SUCCESS_WHAT:
                    // mDatasRelation was already filled by the request callback before this
                    // message was posted.
                    fragmentOne.setRelationVideoData(mDatasRelation);
                    break;
                case COLLECTION_ACTIVISTS_VIDEO_RELATION_ERROR_WHAT:
                    // The emptied list is still passed on to fragmentOne.
                    if (mDatasRelation != null && mDatasRelation.size() > 0) {
                        mDatasRelation.clear();
                    }
                    fragmentOne.setRelationVideoData(mDatasRelation);
                    break;
                case ADD_GIFT_WHAT:
                    // Builds the current user as the sender from saved preferences; the avatar
                    // thumbnail URL fills all three ImgItem slots.
                    Gift gift = (Gift) msg.obj;
                    String nickname = UserParamSharedPreference.getInstance().getNickName(context);
                    UserInfo superStar = new UserInfo();
                    superStar.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                    superStar.setNickname(nickname);
                    superStar.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                    String head_thumbnail = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
                    superStar.setImage(new ImgItem(head_thumbnail, head_thumbnail, head_thumbnail));
                    IdolLiveNewData idolLiveNewData = PublicMethod.creatGiftShowViewItem(context, gift, superStar);
                    // The sent gift appears as a danmaku and in the danmu fragment, and its value
                    // is applied to both the gift panel's and the fragment's diamond displays.
                    giftReceive(gift, nickname, idolLiveNewData);
                    updateZuan(gift.getValue());
                    fragmentDanmu.addGiftMessage(gift, superStar, idolLiveNewData);
                    fragmentDanmu.updateZuan(gift.getValue());
                    break;
                case DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE:
                    // Arrives 60 seconds after onPause. It acts only while the activity is still
                    // paused, the app is in the background and this activity is on top; onResume
                    // clears onPause rather than removing this message.
                    Logger.LOG(TAG, ">>>>>>++++++destory_main_fragment_main_homepage" + ">>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++onPause ==" + onPause);
                    if (onPause) {
                        boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
                        Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
                        if (!appIsOnForeground) {
                            Logger.LOG(TAG, ">>>>>>++++++!appIsOnForeground" + ">>>>>>");
                            boolean isCurrentActivity = IdolApplicationManager.getInstance().topActivity(VideoDetailActivity.class.getName());
                            if (isCurrentActivity) {
                                Logger.LOG(TAG, ">>>>>>++++++topActivity" + ">>>>>>");
                                IdolUtil.getInstance(IdolApplication.getContext());
                                IdolUtil.onPauseExit(context);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++!topActivity" + ">>>>>>");
                            }
                        }
                    }
                    break;
                // The braces give the case its own scope; bundleExtra itself is the variable
                // declared in the UN_ENSHRINE_FIRST_WHAE case, since all cases share one switch
                // scope.
                case PUBLISH_ERROR_TIP:
                    {
                        Logger.LOG(TAG, ">>>>>++++++publish_error_tip" + ">>>>>");
                        String exceptionDescription = null;
                        bundleExtra = msg.getData();
                        if (bundleExtra != null) {
                            Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null" + ">>>>>>");
                            exceptionDescription = bundleExtra.getString("exceptionDescription");
                            if (exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")) {
                                UIHelper.ToastMessage(context, exceptionDescription);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null" + ">>>>>>");
                        }
                        break;
                    }
                case HIDE_ENSHRINE_DONE_STATUS_WHAT:
                    Logger.LOG(TAG, ">>>>>++++++hide_enshrine_done_status" + ">>>>>");
                    collectDoneLinearLayout.setVisibility(View.INVISIBLE);
                    break;
                case HIDE_UNENSHRINE_DONE_STATUS_WHAT:
                    Logger.LOG(TAG, ">>>>>++++++hide_unenshrine_done_status" + ">>>>>");
                    uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
                    break;
                // 判断用户是否有权限观看，付费视频
                case GET_PERMISSIONS_DONE:
                    Logger.LOG(TAG, "用户有权限观看");
                    mPayLayerRelayout.setVisibility(View.GONE);
                    // The paid URL replaces url_source before danmu are fetched, so initPlayer()
                    // later plays the paid stream.
                    response.setUrl_source(vodurl);
                    startGetDanmuXmlTask();
                    break;
                case GET_PERMISSIONS_FAIL:
                    Logger.LOG(TAG, "用户没有权限观看");
                    loadingViewInvisible();
                    // The price is inserted as returned; a price of "6" shows "购买此视频:6元".
                    mVideoPriceTv.setText("购买此视频:" + response.getPrice() + "元");
                    mPayLayerRelayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    private boolean danmuSwitch = true;

    /**
     * Shared by the portrait and full-screen seek bars; both work in thousandths of the duration,
     * the same scale setProgress writes.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            Logger.LOG(TAG, "onStartTrackingTouch: ");
            // Keeps the controls up while the finger is down; mDragging then makes setProgress
            // return early and halts the SHOW_PROGRESS loop.
            show(3000);
            mDragging = true;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            Logger.LOG(TAG, "onProgressChanged: " + progress + "  fromuser: " + fromUser);
            Logger.LOG(TAG, "是否播完: " + isCompletion);
            // fromUser is false for the updates setProgress makes, so only real drags seek, and
            // none after completion.
            if (fromUser && !isCompletion) {
                // Pending message SHOW_PROGRESS is dropped on every drag step, so it cannot fire in
                // the middle of a drag.
                handler.removeMessages(SHOW_PROGRESS);
                long duration = 0;
                if (!txVideo) {
                    duration = mIjkPlayer.getDuration();
                }
                // progress is in thousandths of the duration
                long newPosition = duration * progress / 1000L;
                if (!txVideo) {
                    // Example: duration 120000 ms and progress 250 seek to 30000 ms; the danmaku
                    // view then follows the position the player reports after the seek.
                    mIjkPlayer.seekTo(newPosition);
                    mDanmakuView.seekTo(mIjkPlayer.getCurrentPosition());
                }
                if (mTimeCurrentTv != null) {
                    mTimeCurrentTv.setText(stringForTime((int) newPosition));
                }
                if (mTimeCurrentFullTv != null) {
                    mTimeCurrentFullTv.setText(stringForTime((int) newPosition));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            Logger.LOG(TAG, "onStopTrackingTouch: ");
            // Clearing mDragging first lets setProgress refresh the bars and labels again.
            mDragging = false;
            setProgress();
            updatePausePlay();
            show(3000);
            // Queues a second FADE_OUT beside the one show(3000) just scheduled; hide() does
            // nothing once the controls are already hidden.
            handler.sendEmptyMessageDelayed(2, 3000L);
        }
    };

    /**
     * Polls twice a second and fires the per-second danmu scans when playback enters a new second.
     */
    private Runnable runnableVideoProgress = new Runnable() {

        @Override
        public void run() {
            if (!txVideo && mIjkPlayer.isPlaying()) {
                if (!txVideo) {
                    timeDanmu = (int) mIjkPlayer.getCurrentPosition() / 1000;
                }
                // Example: lastTimeDanmu 10 and position 11400 ms give timeDanmu 11, so second 11
                // is emitted once; the next tick sees 11 again and skips. A backward seek gives a
                // negative difference and skips that tick.
                if (timeDanmu - lastTimeDanmu >= 1) {
                    giftDanmuOutTask(timeDanmu);
                    danmuOutTask(timeDanmu);
                }
                lastTimeDanmu = timeDanmu;
            }
            // Reposts itself whether or not the video plays, so polling continues while paused
            // until onDestroy removes it.
            handler.postDelayed(this, 500L);
        }
    };

    private int page = 0;

    /**
     * Samples the position every second for the error report; videoPrepared starts it, and
     * onVideoError and onDestroy stop it.
     */
    private Runnable videoPosition = new Runnable() {

        @Override
        public void run() {
            // Kept so onVideoError can report how far playback got before failing.
            errorPos = mIjkPlayer.getCurrentPosition();
            handler.postDelayed(this, 1000L);
        }
    };

    // 弹幕输入第一个字时的时间，-1 表示未记录
    private int danmuTime = -1;

    /**
     * Order matters: views must exist before initIjkPlayer takes surfaceView's holder, and
     * fragmentOne and fragmentDanmu must exist before the details reply reaches the handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>+++++++++onCreate>>>>");
        // NOSENSOR stops the screen from rotating by itself; only screenOrientationChanged
        // switches between portrait and landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // Keeps the screen awake for the whole time this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_detail);
        context = this;
        imageManager = IdolApplication.getImageLoader();
        // Registers with the app's activity list, which the DESTORY case asks whether this
        // activity is on top.
        IdolApplicationManager.getInstance().addActivity(this);
        videoDetailActivityDownloadDialog = new VideoDetailActivityDownloadDialog.Builder(VideoDetailActivity.this, VideoDetailActivity.this).create();
        videoDetailActivityDownloadTipDialog = new VideoDetailActivityDownloadTipDialog.Builder(VideoDetailActivity.this, VideoDetailActivity.this).create();
        // Actions other screens send to drive this one; VideoDetailActivityReceiver handles each
        // of them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("text_message_receive");
        intentFilter.addAction("send_danmu");
        intentFilter.addAction("idol_video_publish_data_update");
        intentFilter.addAction("play_related_video");
        intentFilter.addAction("video_comment_close");
        intentFilter.addAction("idol_video_detail_mobile_download_dialog");
        intentFilter.addAction("idol_video_detail_mobile_download_tip_dialog");
        intentFilter.addAction("delete_video_comment");
        receiver = new VideoDetailActivityReceiver();
        // From API 33 a runtime receiver needs an explicit export flag; older versions restrict
        // senders with a permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        // One formatter over one builder, reused by every stringForTime call.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        popupWindow = new IdolEditTextPopupWindowTop(VideoDetailActivity.this);
        Resources resources = getResources();
        send_on = resources.getDrawable(R.drawable.ic_full_send_danmu);
        send_off = resources.getDrawable(R.drawable.ic_full_send_danmu_close);
        // The video id from the intent; the details request and every later request use it.
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 0);
        fm = getSupportFragmentManager();
        Logger.LOG(TAG, "是否荔枝台跳转：" + from);
        initView();
        // 0 is View.VISIBLE, so the default image that starts playback shows from the start.
        setDefaultVisible(0);
        initIjkPlayer();
        initFragment();
        // The reply is handled by the handler after onCreate returns, so fragmentTwo, created
        // below, already exists by then.
        startGetVideoSingleTask();
        // Screenshot preferences record type 17042 and this video id while the screen is shown;
        // onPause and onDestroy clear them.
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17042);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), id);
        // The comment fragment lives outside the ViewPager, in the fm_comment container, and
        // showCommentFm shows or hides it.
        FragmentTransaction transaction = fm.beginTransaction();
        fragmentTwo = new VideoDetailCommentFragment();
        transaction.replace(R.id.fm_comment, fragmentTwo);
        transaction.commitAllowingStateLoss();
        // Presenter that loads the insert ad requested when playback is paused from the
        // full-screen button.
        insertTwoPresenter = new InsertTwoPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only logs; super is not called, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.LOG(TAG, ">>>>>>+++++++++onSaveInstanceState>>>>");
    }

    /**
     * Looks up every view, routes all clicks to onClick and both seek bars to mSeekListener, then
     * fixes the video container height.
     */
    private void initView() {
        mReturnLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mRootView = (RelativeLayout) findViewById(R.id.rl_root_view);
        mRlijkLayout = (RelativeLayout) findViewById(R.id.rl_ijklayout);
        mShareLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
        mCollectIv = (ImageView) findViewById(R.id.imgv_actionbar_collect);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLoadingRelayout = (RelativeLayout) findViewById(R.id.loading);
        mLoadingIv = (ImageView) findViewById(R.id.iv_loading);
        mLoadingTv = (TextView) findViewById(R.id.tv_loading);
        mPauseIv = (ImageView) findViewById(R.id.iv_pause);
        mDanmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        mPayLayerRelayout = (RelativeLayout) findViewById(R.id.rl_pay_layer);
        mPayRelayout = (RelativeLayout) findViewById(R.id.rl_pay);
        mVideoPriceTv = (TextView) findViewById(R.id.tv_price);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mVideoProgressBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mVideoProgressBarFull = (SeekBar) findViewById(R.id.mediacontroller_progress_full);
        mControllerRelayout = (RelativeLayout) findViewById(R.id.rl_controller);
        mTitleBarRelayout = (RelativeLayout) findViewById(R.id.title_bar);
        mVideoViewRelayout = (RelativeLayout) findViewById(R.id.rl_video);
        mVideoBgIv = (ImageView) findViewById(R.id.iv_video_bg);
        mControllerFullRelayout = (RelativeLayout) findViewById(R.id.rl_controller_full);
        mPauseBtn = (ImageButton) findViewById(R.id.media_pause);
        mPauseFullBtn = (ImageButton) findViewById(R.id.media_pause_full);
        mFullScreenBtn = (ImageButton) findViewById(R.id.ibtn_full_screen);
        mFullScreenFullBtn = (ImageButton) findViewById(R.id.ibtn_full_screen_full);
        mAdFullBtn = (ImageButton) findViewById(R.id.ad_fullbtn);
        mTimeCurrentTv = (TextView) findViewById(R.id.time_current);
        mTimeCurrentFullTv = (TextView) findViewById(R.id.time_current_full);
        mTimeEndTv = (TextView) findViewById(R.id.time_total);
        mTimeEndFullTv = (TextView) findViewById(R.id.time_total_full);
        // These look up the same ids as mVideoProgressBar and mVideoProgressBarFull, so they are
        // the same two views.
        mSeekbar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mSeekbarFull = (SeekBar) findViewById(R.id.mediacontroller_progress_full);
        mDanmuSwitchFullIv = (ImageView) findViewById(R.id.iv_danmu_switch_full);
        mSendDanmuFullTv = (TextView) findViewById(R.id.tv_send_danmu_full);
        mReplayRelayout = (RelativeLayout) findViewById(R.id.rl_replay);
        mReplayLayout = (RelativeLayout) findViewById(R.id.replay);
        mOneRelayout = (RelativeLayout) findViewById(R.id.rl_one);
        mOneTv = (TextView) findViewById(R.id.tv_one);
        mOneLine = findViewById(R.id.line_one);
        mTwoRelayout = (RelativeLayout) findViewById(R.id.rl_two);
        mTwoTv = (TextView) findViewById(R.id.tv_two);
        mTwoLine = findViewById(R.id.line_two);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mDeleteLoadingLayout = (LinearLayout) findViewById(R.id.ll_delete_loading_dark);
        mDeleteLoadingIv = (ImageView) findViewById(R.id.imgv_delete_refresh_dark);
        mTransparentLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        moreLinearLayout = (LinearLayout) findViewById(R.id.ll_more);
        actionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_overflow);
        editLinearLayout = (LinearLayout) findViewById(R.id.ll_edit);
        chargeReportLinearLayout = (LinearLayout) findViewById(R.id.ll_charge_report);
        shieldactionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_actionbar_overflow);
        shieldchargeReportLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_actionbar_charge_report);
        mNotWifiRelayout = (RelativeLayout) findViewById(R.id.rl_not_wifi);
        mContinueTv = (TextView) findViewById(R.id.tv_continue);
        mLoadingLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        mLoadingTip = (TextView) findViewById(R.id.tv_progressbar);
        mRefreshIv = (ImageView) findViewById(R.id.imgv_refresh_dark);
        // transparentLinearLayout and mTransparentLayout are the same ll_transparent view.
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        collectDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_collect_done);
        uncollectDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_uncollect_done);
        mRlAdClick = (RelativeLayout) findViewById(R.id.rl_ad_click);
        mTvDanmuCount = (TextView) findViewById(R.id.tv_danmu_count);
        mIvDefault = (ImageView) findViewById(R.id.iv_default);
        mIvGiftFull = (ImageView) findViewById(R.id.iv_gift_full);
        mGiftShowView = (GiftShowLayout) findViewById(R.id.view_gift_show);
        mGiftPanelView = (GiftPanelView) findViewById(R.id.view_gitf_panel);
        mFmComment = (FrameLayout) findViewById(R.id.fm_comment);
        mRlVdieoxiajia = (RelativeLayout) findViewById(R.id.rl_video_status_error);
        mTvVideoxiajia = (TextView) findViewById(R.id.tv_video_xiajia);
        adContainer = (FrameLayout) findViewById(R.id.video_detail_ad_container);
        mReturnLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        mOneRelayout.setOnClickListener(this);
        mTwoRelayout.setOnClickListener(this);
        mFullScreenBtn.setOnClickListener(this);
        mFullScreenFullBtn.setOnClickListener(this);
        mAdFullBtn.setOnClickListener(this);
        mPauseBtn.setOnClickListener(this);
        mPauseFullBtn.setOnClickListener(this);
        mDanmuSwitchFullIv.setOnClickListener(this);
        mSendDanmuFullTv.setOnClickListener(this);
        mVideoViewRelayout.setOnClickListener(this);
        mContinueTv.setOnClickListener(this);
        mPauseIv.setOnClickListener(this);
        mReplayLayout.setOnClickListener(this);
        mReplayRelayout.setOnClickListener(this);
        mTransparentLayout.setOnClickListener(this);
        moreLinearLayout.setOnClickListener(this);
        editLinearLayout.setOnClickListener(this);
        chargeReportLinearLayout.setOnClickListener(this);
        shieldchargeReportLinearLayout.setOnClickListener(this);
        mPayRelayout.setOnClickListener(this);
        mRlAdClick.setOnClickListener(this);
        mIvDefault.setOnClickListener(this);
        mIvGiftFull.setOnClickListener(this);
        mRlVdieoxiajia.setOnClickListener(this);
        mVideoProgressBar.setOnSeekBarChangeListener(mSeekListener);
        mVideoProgressBarFull.setOnSeekBarChangeListener(mSeekListener);
        // Wires the gift panel's recharge and send buttons.
        initGiftPanelListener();
        //适配
        ViewTreeObserver viewTreeObserver = mRootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //界面可见高度
                int rootViewVisibleHeight = mRootView.getRootView().getHeight();
                //根布局高度
                int rootViewHeight = mRootView.getHeight();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;
        int dpHeight = PublicMethod.px2dip(context, heightPixels) / 3;
        // The video container gets the fixed dp_video_view height in pixels; videoSizeChange later
        // fits the video into it.
        pxHeight = getResources().getDimensionPixelSize(R.dimen.dp_video_view);
        RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxHeight);
        mVideoViewRelayout.setLayoutParams(ps);
        Logger.LOG(TAG, ">>>>>>++++++适配的视频高度：" + pxHeight);
    }

    /**
     * Recharge opens the wallet screen; send presents the chosen gift at the current playback
     * position.
     */
    private void initGiftPanelListener() {
        mGiftPanelView.setClickListener(new GiftPanelView.GiftPanelClickListener() {

            @Override
            public void onRechargeClick() {
                Logger.LOG(TAG, "充值");
                JumpUtil.jump2WalletDetail();
            }

            @Override
            public void onSendClick(Gift gift) {
                if (gift == null) {
                    Logger.LOG(TAG, "发送礼物 == null");
                    return;
                }
                Logger.LOG(TAG, "发送礼物:" + gift.getTitle());
                long time = 0;
                if (!txVideo) {
                    time = mIjkPlayer.getCurrentPosition();
                }
                // Passes cid in the video slot and the player position in ms in the count slot;
                // for a single video cid is null.
                startPresentGiftTask(gift, cid, 1, time);
            }
        });
    }

    /**
     * Player position in ms narrowed to int; it only leaves int range past about 24.8 days of
     * playback.
     */
    public int getVideoTimestamp() {
        int mIjkCurrentPosition = (int) mIjkPlayer.getCurrentPosition();
        return mIjkCurrentPosition;
    }

    /**
     * One dispatcher for every view registered in initView. Actions that need an account first
     * check that getUserLoginState is 1 and send the user to login otherwise.
     */
    @Override
    public void onClick(View view) {
        if (view == mReturnLayout) {
            // In landscape the return button goes back to portrait instead of closing the screen.
            if (isFullScreen) {
                screenOrientationChanged();
            } else {
                finish();
            }
        } else if (view == mRlVdieoxiajia) {
            Logger.LOG(TAG, "已下架");
        } else if (view == mIvGiftFull) {
            Logger.LOG(TAG, "打开礼物面板");
            // The gift panel needs both a network and a logged-in user.
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                return;
            }
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            mGiftPanelView.setVisibility(View.VISIBLE);
            show(3000);
        } else if (view == mIvDefault) {
            // The default image is the play trigger: it switches to the danmu page and starts
            // initVideoData.
            mViewPager.setCurrentItem(FRAGMENT_COMMENT);
            resetNavigation(FRAGMENT_COMMENT);
            initVideoData();
        } else if (view == mPayRelayout) {
            // Opens the purchase screen; on return onResume rechecks permissions while the pay
            // layer is still shown.
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, MainPayVideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("_id", id);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (view == mContinueTv) {
            // The user accepts playing on a mobile network, so the notice closes and the player
            // starts.
            mNotWifiRelayout.setVisibility(View.GONE);
            nonWifiVisible = false;
            mReplayRelayout.setVisibility(View.GONE);
            videoViewVisible(View.VISIBLE);
            loadingVideo();
            // true makes ijkPlayerStart go through the refresh service when spare URLs exist.
            needRefreshUrl = true;
            initPlayer();
        } else if (view == mShareLayout) {
            share();
        } else if (view == mOneRelayout) {
            mViewPager.setCurrentItem(FRAGMENT_INTRO);
            resetNavigation(FRAGMENT_INTRO);
        } else if (view == mTwoRelayout) {
            mViewPager.setCurrentItem(FRAGMENT_COMMENT);
            resetNavigation(FRAGMENT_COMMENT);
        } else if (view == mFullScreenBtn) {
            screenOrientationChanged();
        } else if (view == mFullScreenFullBtn) {
            screenOrientationChanged();
        } else if (view == mAdFullBtn) {
            screenOrientationChanged();
        } else if (view == mPauseBtn) {
            // The portrait button passes null, which pauses without requesting an insert ad.
            pauseOnclic(null);
        } else if (view == mPauseFullBtn) {
            pauseOnclic(mPauseFullBtn);
        } else if (view == mDanmuSwitchFullIv) {
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            // Passes whether danmaku are visible now; danmuSwitch treats true as the request to
            // turn them off.
            danmuSwitch(mDanmakuView.getVisibility() == View.VISIBLE);
        } else if (view == mSendDanmuFullTv) {
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            // Sending needs danmaku switched on.
            if (!danmuSwitch || mDanmakuView == null) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.video_danmu_colse_tip));
                return;
            }
            // Playback and danmaku pause while typing; the dismiss listener resumes them unless
            // the user had paused explicitly.
            if (!txVideo) {
                mIjkPlayer.pause();
            }
            mDanmakuView.pause();
            openInputMethod();
            popupWindow.showAtLocation(mRootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Each open sets a new dismiss listener, which replaces the one set before.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // autoPause true means the user paused with the button, so dismissing the
                    // popup leaves the video paused.
                    if (!autoPause) {
                        mDanmakuView.resume();
                        if (!txVideo) {
                            mIjkPlayer.start();
                        }
                        popupWindow.clearText();
                    }
                }
            });
        } else if (view == mVideoViewRelayout) {
            Logger.LOG(TAG, "mVideoViewRelayout onclick");
            if (mShowing) {
                hide();
            } else {
                show(3000);
            }
        } else if (view == mPauseIv) {
            // The centre pause image resumes playback and switches to the danmu page.
            pauseOnclic(null);
            mViewPager.setCurrentItem(FRAGMENT_COMMENT);
            resetNavigation(FRAGMENT_COMMENT);
        } else if (view == mReplayRelayout) {
            Logger.LOG(TAG, ">>>>>>++++++mReplayRelayout onclic：");
            if (mShowing) {
                hide();
            } else {
                show(3000);
            }
        } else if (view == mReplayLayout) {
            // Replays: counts a play, hides the overlay, then restarts a combination at its first
            // episode or restarts the current URL.
            loadingVideo();
            startPlayCountTask(starid, response.get_id());
            mReplayRelayout.setVisibility(View.GONE);
            Combination[] combination_list = response.getCombination_list();
            // Only more than one episode counts as a combination here; a one-episode list replays
            // like a single video.
            if (null != combination_list && combination_list.length > 1) {
                Logger.LOG(TAG, ">>>>>>++++++合集大小：" + combination_list.length);
                loadingVideo();
                setCidUrl(combination_list[0].getUrl_source());
                setCid(combination_list[0].getCid());
                startGetSubsetDanmuXmlTask(combination_list[0].getCid());
                fragmentOne.updateSubsetState(combination_list[0].getUrl_source());
                Logger.LOG(TAG, ">>>>>>++++++播放的子集：" + combination_list[0].getUrl_source());
            } else {
                videoViewVisible(View.VISIBLE);
                // false skips the refresh service, so the already resolved mVideoPath and header
                // are played again.
                needRefreshUrl = false;
                resetIjkPlayer();
            }
            mViewPager.setCurrentItem(FRAGMENT_COMMENT);
            resetNavigation(FRAGMENT_COMMENT);
        } else if (view == moreLinearLayout) {
            // Toggles the overflow menu. The owner of an original video (is_origin "1", collector
            // id equal to the current user, case ignored) gets actionbarOverflowLinearLayout with
            // edit; everyone else gets the report-only shield menu.
            Logger.LOG(TAG, ">>>>>>++++++moreLinearLayout onClick>>>>>>");
            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
            int loginState = userParamSharedPreference.getUserLoginState(context);
            if (loginState != 1) {
                //未登录
                IdolUtil.jumpTouserLogin();
                return;
            }
            if (response != null && response.getIs_origin() != null && response.getIs_origin().equalsIgnoreCase("1")) {
                Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (response.getCollector() != null && response.getCollector().get_id() != null && !response.getCollector().get_id().equalsIgnoreCase("") && !response.getCollector().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id !=null>>>>>>");
                    String originUserId = response.getCollector().get_id();
                    String currentUserId = UserParamSharedPreference.getInstance().getUserId(context);
                    if (null != originUserId && originUserId.equalsIgnoreCase(currentUserId)) {
                        //创建者Id等于当前用户id
                        Logger.LOG(TAG, ">>>>>>++++++originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        // Toggles between VISIBLE and INVISIBLE; a menu that is GONE matches
                        // neither branch and stays GONE.
                        if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id ==null>>>>>>");
                    if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                        mTransparentLayout.setVisibility(View.INVISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                    } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                        mTransparentLayout.setVisibility(View.VISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                    mTransparentLayout.setVisibility(View.INVISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                    mTransparentLayout.setVisibility(View.VISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (view == mTransparentLayout) {
            // The transparent layer works as the tap-outside area: it runs the same owner check as
            // the more button, so a tap on it closes the menu that is open.
            Logger.LOG(TAG, ">>>>>>++++++mTransparentLayout onClick>>>>>>");
            if (response != null && response.getIs_origin() != null && response.getIs_origin().equalsIgnoreCase("1")) {
                Logger.LOG(TAG, ">>>>>>++++++StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (response.getCollector() != null && response.getCollector().get_id() != null && !response.getCollector().get_id().equalsIgnoreCase("") && !response.getCollector().get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id !=null>>>>>>");
                    String originUserId = response.getCollector().get_id();
                    String currentUserId = UserParamSharedPreference.getInstance().getUserId(context);
                    if (null != originUserId && originUserId.equalsIgnoreCase(currentUserId)) {
                        //创建者Id等于当前用户id
                        Logger.LOG(TAG, ">>>>>>++++++originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != actionbarOverflowLinearLayout && actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!originUserId.equalsIgnoreCase(currentUserId)>>>>>>");
                        if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                            mTransparentLayout.setVisibility(View.INVISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                            mTransparentLayout.setVisibility(View.VISIBLE);
                            shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++ response.getCollector.get_id ==null>>>>>>");
                    if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                        mTransparentLayout.setVisibility(View.INVISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                    } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                        mTransparentLayout.setVisibility(View.VISIBLE);
                        shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!StarPlanVideoDetailResponse.VIDEO_TYPE_ORIGIN>>>>>>");
                if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                    mTransparentLayout.setVisibility(View.INVISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                } else if (null != shieldactionbarOverflowLinearLayout && shieldactionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
                    mTransparentLayout.setVisibility(View.VISIBLE);
                    shieldactionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (view == editLinearLayout) {
            // Packs the current video into an IdolVideoLocal and opens the publish screen with
            // from 100746. The four variants differ only in whether an Xc block and a first origin
            // picture exist; the missing parts are passed as null.
            Logger.LOG(TAG, ">>>>>>++++++editLinearLayout onClick>>>>>>");
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            } else {
                UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                int loginState = userParamSharedPreference.getUserLoginState(context);
                if (loginState != 1) {
                    //未登录
                    IdolUtil.jumpTouserLogin();
                } else {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                        if (response.getUrl_source() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++response.getUrl_source != null>>>>>>");
                            if (response.getStarinfo() != null) {
                                Logger.LOG(TAG, ">>>>>>++++++response.getStarinfo != null>>>>>>");
                                if (response.getXc() != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++response.getXc != null>>>>>>");
                                    // Copies the Xc fields into a StarPlanMonthListItem; an absent
                                    // or empty live array becomes an empty array rather than null.
                                    StarPlanMonthListItem starPlanMonthListItem = new StarPlanMonthListItem();
                                    starPlanMonthListItem.set_id(response.getXc().get_id());
                                    if (null != response.getXc().getLive() && response.getXc().getLive().length > 0) {
                                        starPlanMonthListItem.setLive(response.getXc().getLive());
                                    } else {
                                        LiveItem[] lives = new LiveItem[] {};
                                        starPlanMonthListItem.setLive(lives);
                                    }
                                    starPlanMonthListItem.setType(response.getXc().getType());
                                    starPlanMonthListItem.setAction(response.getXc().getAction());
                                    starPlanMonthListItem.setArea(response.getXc().getArea());
                                    starPlanMonthListItem.setCity(response.getXc().getCity());
                                    starPlanMonthListItem.setDesc(response.getXc().getDesc());
                                    starPlanMonthListItem.setImg(response.getXc().getImg());
                                    starPlanMonthListItem.setIslving(response.getXc().getIsliving());
                                    starPlanMonthListItem.setPublic_station(response.getXc().getPublic_station());
                                    starPlanMonthListItem.setType_cn(response.getXc().getType_cn());
                                    starPlanMonthListItem.setXbegintime(response.getXc().getXbegintime());
                                    starPlanMonthListItem.setXdate(response.getXc().getXdate());
                                    // The origin picture is used only when the whole chain from
                                    // the images array to getOrigin_pic is non-null.
                                    if (null != response.getImages() && response.getImages().length > 0 && null != response.getImages()[0] && null != response.getImages()[0].getImg_url() && null != response.getImages()[0].getImg_url().getOrigin_pic()) {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), response.getImages()[0].getImg_url().getOrigin_pic(), null, response.getStarinfo(), starPlanMonthListItem, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    } else {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), null, null, response.getStarinfo(), starPlanMonthListItem, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++response.getXc == null>>>>>>");
                                    if (null != response.getImages() && response.getImages().length > 0 && null != response.getImages()[0] && null != response.getImages()[0].getImg_url() && null != response.getImages()[0].getImg_url().getOrigin_pic()) {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), response.getImages()[0].getImg_url().getOrigin_pic(), null, response.getStarinfo(), null, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    } else {
                                        IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), null, null, response.getStarinfo(), null, response.getPublic_time(), response.getTags());
                                        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 100746);
                                        bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++response.getStarinfo == null>>>>>>");
                                if (null != response.getImages() && response.getImages().length > 0 && null != response.getImages()[0] && null != response.getImages()[0].getImg_url() && null != response.getImages()[0].getImg_url().getOrigin_pic()) {
                                    IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), response.getImages()[0].getImg_url().getOrigin_pic(), null, null, null, response.getPublic_time(), response.getTags());
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", 100746);
                                    bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    IdolVideoLocal idolVideoLocal = new IdolVideoLocal(response.get_id(), 1001, response.getUrl_source(), response.getText(), response.getIntroduction(), null, null, null, null, response.getPublic_time(), response.getTags());
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal==" + idolVideoLocal);
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", 100746);
                                    bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response.getUrl_source == null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
                    }
                }
            }
            // Whatever happened above, all menus and the transparent layer close.
            mTransparentLayout.setVisibility(View.INVISIBLE);
            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
        } else if (view == chargeReportLinearLayout) {
            // Opens the report screen with type "11" and the video id.
            Logger.LOG(TAG, ">>>>>>++++++chargeReportLinearLayout onClick>>>>>>");
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            } else {
                UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                int loginState = userParamSharedPreference.getUserLoginState(context);
                if (loginState != 1) {
                    //未登录
                    IdolUtil.jumpTouserLogin();
                } else {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, MainFoundReport.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "11");
                        bundle.putString("video_id", response.get_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
                    }
                }
            }
            mTransparentLayout.setVisibility(View.INVISIBLE);
            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
        } else if (view == shieldchargeReportLinearLayout) {
            Logger.LOG(TAG, ">>>>>>++++++shieldchargeReportLinearLayout onClick>>>>>>");
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            } else {
                UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                int loginState = userParamSharedPreference.getUserLoginState(context);
                // Unlike the other menu, a logged-out user is sent to MainRegisterLoginActivity
                // through JumpUtil.jumpNonData.
                if (loginState != 1) {
                    //未登录
                    JumpUtil.jumpNonData(context, MainRegisterLoginActivity.class);
                } else {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, MainFoundReport.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "11");
                        bundle.putString("video_id", response.get_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
                    }
                }
            }
            mTransparentLayout.setVisibility(View.INVISIBLE);
            actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
            shieldactionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
        } else if (view == mRlAdClick) {
            // The click layer over a loaded ad toggles the controls the same way the video area
            // does.
            if (mShowing) {
                hide();
            } else {
                show(3000);
            }
        }
    }

    /*************************************播放器处理相关方法*****************************/
    private void initPlayer() {
        // An episode URL wins; otherwise the details' url_source is used, and nothing happens
        // before the details arrive.
        if (TextUtils.isEmpty(cidUrl)) {
            if (response != null) {
                String url_page = response.getUrl_source();
                initPlayer(url_page);
            }
        } else {
            initPlayer(cidUrl);
        }
    }

    /**
     * Needs a page URL, otherwise nothing opens.
     */
    private void playWebVideo() {
        if (TextUtils.isEmpty(response.getUrl_page())) {
            return;
        }
        if (response.getCopyright() == 1) {
            Intent intent = new Intent();
            intent.setClass(context, BrowserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", response.getUrl_page());
            intent.putExtra("videoUrl", response.getUrl_source());
            intent.putExtra("videoName", response.getText());
            intent.putExtra("fullscreen", 1);
            context.startActivity(intent);
        } else {
            JumpUtil.jumpToBrower(context, response.getUrl_page());
        }
    }

    /**
     * Entry point from the default image: web videos leave for the browser. In-app videos show the
     * loader and then either check payment or fetch danmu directly, and both paths end in the
     * what-4 case that starts the player.
     */
    private void initVideoData() {
        if (response == null) {
            return;
        }
        if (webvideo) {
            playWebVideo();
        } else {
            setDefaultVisible(View.GONE);
            loadingVideo();
            // A price other than empty or "null" means a paid video, so permissions are checked
            // first.
            if (!TextUtils.isEmpty(response.getPrice()) && !response.getPrice().equalsIgnoreCase("null")) {
                initUserPermissions();
            } else {
                startGetDanmuXmlTask();
            }
        }
    }

    /**
     * 启动播放接口
     */
    public void initPlayer(String path) {
        // Records the path and starts the play sequence; an empty path is only logged.
        Logger.LOG(TAG, ">>>>>>++++++播放url :" + path);
        if (!txVideo) {
            if (!TextUtils.isEmpty(path)) {
                mVideoPath = path;
                ijkPlayerStart();
                surfaceView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++播放url == null");
            }
        }
    }

    /**
     * Decides whether the path must first be resolved by the refresh service.
     */
    private void ijkPlayerStart() {
        // Example: with needRefreshUrl true and spares [A], a refresh of nextRequstUrl, or of A
        // when that is empty, is requested; its onNext sets needRefreshUrl false and calls back
        // here, which now takes the else branch and plays.
        if (needRefreshUrl && spareUrls != null && spareUrls.size() > 0) {
            if (!IdolUtil.isEmpty(nextRequstUrl)) {
                Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
                startGetRefreshUrl(nextRequstUrl);
            } else {
                startGetRefreshUrl(spareUrls.get(0));
            }
            Logs.i("需要刷新url：");
        } else {
            Logs.i("无需刷新url播放");
            resetIjkPlayer();
        }
    }

    /**
     * Creates the one player instance kept for the activity's lifetime, sets its format and codec
     * options, attaches the surface callback and registers the listeners.
     */
    private void initIjkPlayer() {
        mIjkPlayer = new IjkMediaPlayer();
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        // The value is in microseconds: 30000000 µs is 30 seconds.
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000L);
        //丢帧参数
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);
        mSurfaceHolder = surfaceView.getHolder();
        // The surface may be created after playback is set up, so the display is attached here as
        // well as in resetIjkPlayer.
        mSurfaceHolder.addCallback(new android.view.SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Logger.LOG(TAG, "surfaceCreated");
                mIjkPlayer.setDisplay(mSurfaceHolder);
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
        // Listeners are registered once here and survive later reset() calls.
        ijkPlayerCallback();
    }

    /**
     * Restarts the player on mVideoPath and mVideoHeader; every start path ends here.
     */
    private void resetIjkPlayer() {
        try {
            // reset drops earlier options and the data source, so each option is applied again
            // before the new source.
            mIjkPlayer.reset();
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0L);
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000L);
            //丢帧参数
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);
            mIjkPlayer.setDisplay(mSurfaceHolder);
            Logs.i("播放url：" + mVideoPath);
            // The fixed user agent is set only when no server headers came with the URL.
            if (TextUtils.isEmpty(mVideoHeader)) {
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
                mIjkPlayer.setDataSource(mVideoPath);
            } else {
                // Headers arrive separated by \n and are rewritten with \r\n line ends for the
                // player's headers option, e.g. "A: 1\nB: 2" becomes "A: 1\r\nB: 2".
                mVideoHeader = mVideoHeader.replace("\n", "\r\n");
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers", mVideoHeader);
                mIjkPlayer.setDataSource(mVideoPath);
                Logs.i("设置给播放器的header：" + mVideoHeader);
            }
            // Asynchronous: the prepared listener later calls videoPrepared(false).
            mIjkPlayer.prepareAsync();
        } catch (IOException exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Prepared, info and completion delegates post their work to the UI thread with runOnUiThread;
     * errors and size changes are handled directly.
     */
    private void ijkPlayerCallback() {
        mIjkPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                videoPrepared(false);
            }
        });
        mIjkPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                videoOnInfo(what);
                return false;
            }
        });
        mIjkPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                videoCompletion();
            }
        });
        mIjkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Passes the player's what code on for the error report.
                onVideoError(true, what);
                // Returning true marks the error handled, so the player does not go on to report
                // completion.
                return true;
            }
        });
        mIjkPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {

            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
                Logs.i("onVideoSizeChanged i: " + width);
                Logs.i("onVideoSizeChanged i1: " + height);
                Logs.i("onVideoSizeChanged pxHeight: " + pxHeight);
                // Stores the new size before videoSizeChange uses it.
                mHight = height;
                mWidth = width;
                videoSizeChange();
            }
        });
    }

    /**
     * 控制视频大小
     */
    private void videoSizeChange() {
        // Width for the fixed portrait height. Example: pxHeight 600 and a 1280x720 video give 600
        // / 720 * 1280 = 1066.7, so 1066. Before the first size report both sizes are 0; the math
        // then yields NaN, which (int) turns into 0.
        mh = pxHeight * 1.0 / mHight * mWidth;
        if (isFullScreen) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // Scales the width to the display width reported now, which becomes the height.
            // Example: video 1280x720 and a reported width of 1080 give 1280 * 1080 / 720 = 1920,
            // so a 1920 by 1080 layout.
            double w = mWidth * 1.0 * width / mHight;
            android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams((int) w, width);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mRlijkLayout.setLayoutParams(lp);
            Logs.i("全屏时，mh：" + mh);
            Logs.i("全屏时，pxHeight：" + pxHeight);
            Logs.i("全屏时，width：" + width);
            Logs.i("全屏时，height：" + height);
            Logs.i("全屏时，：" + w);
        } else {
            //创建 RelativeLayout 的布局属性，宽度、高度
            android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams((int) mh, pxHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mRlijkLayout.setLayoutParams(lp);
            Logs.i("非全屏时,视频宽度 mh: " + (int) mh);
        }
    }

    /**
     * Shows or hides the SurfaceView; does nothing while txVideo is set.
     */
    private void videoViewVisible(int vis) {
        if (!txVideo) {
            surfaceView.setVisibility(vis);
        }
    }

    /**
     * Runs on the UI thread once the player is ready; false means the main video, true the ad
     * branch.
     */
    private void videoPrepared(final boolean isAdPrepared) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The ad branch shows the ad click layer and full-screen button; the main video
                // hides them and starts danmu polling.
                if (isAdPrepared) {
                    mRlAdClick.setVisibility(View.VISIBLE);
                    mAdFullBtn.setVisibility(View.VISIBLE);
                } else {
                    mAdFullBtn.setVisibility(View.GONE);
                    mRlAdClick.setVisibility(View.GONE);
                    // Starts the per-second danmu polling once the main video is ready.
                    handler.postDelayed(runnableVideoProgress, 0);
                }
                // If the replay overlay is up when preparation ends, playback is paused instead of
                // being shown.
                if (mReplayRelayout.getVisibility() == View.GONE) {
                    Logger.LOG(TAG, "videoPrepared开始播放...");
                    loadingViewInvisible();
                    isCompletion = false;
                    if (!isAdPrepared) {
                        mDanmakuView.start();
                        if (mIjkPlayer != null) {
                            mDanmakuView.seekTo(mIjkPlayer.getCurrentPosition());
                        }
                        // The saved value means danmaku are on, and danmuSwitch takes true as
                        // "turn off", so the value is negated. Example: saved true calls
                        // danmuSwitch(false), which turns danmaku on.
                        boolean danmuSwitch = IdolswitchParamSharedPreference.getInstance().getVideoDanmuSwitchState(context);
                        danmuSwitch(!danmuSwitch);
                        show(3000);
                        try {
                            // Removing before posting keeps a single sampling loop across repeated
                            // preparations.
                            if (videoPosition != null) {
                                handler.removeCallbacks(videoPosition);
                                handler.post(videoPosition);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            // The start time and the success statistics are recorded on each
                            // preparation of the main video.
                            videostartTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
                            IdolUtilstatistical.initIdolVideoDetailSuccessstatistical(response, id);
                        }
                    }
                } else {
                    // Paused here so the replay overlay stays in charge until the user taps
                    // replay.
                    Logger.LOG(TAG, "onPrepared - 重新播放蒙层显示中");
                    if (!txVideo && mIjkPlayer != null) {
                        mIjkPlayer.pause();
                    }
                }
            }
        });
    }

    /**
     * Runs on the UI thread when playback ends: moves to the next episode of a combination, or
     * shows the replay overlay.
     */
    private void videoCompletion() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Logger.LOG(TAG, ">>>>>>++++++onCompletion>>>>>>");
                if (!txVideo) {
                    // Records the end position as the danmu time.
                    danmuTime = (int) mIjkPlayer.getCurrentPosition();
                }
                isCompletion = true;
                final Combination[] combinationArr = response.getCombination_list();
                int videoNum = combinationArr != null ? combinationArr.length : 0;
                // Only more than one episode continues automatically.
                if (combinationArr != null && videoNum > 1) {
                    //播放合集 自动播放下一集
                    Logger.LOG(TAG, "合集大小：" + combinationArr.length);
                    // 选中集数
                    for (int i = 0; i < combinationArr.length; i++) {
                        // page becomes the index after the one playing. Example: three episodes
                        // with the current URL at index 1 give page 2, so index 2 plays; after
                        // index 2 page becomes 3 and the replay overlay shows. With no match page
                        // keeps its earlier value.
                        if (fragmentOne.getUrl().equalsIgnoreCase(combinationArr[i].getUrl_source())) {
                            page = i + 1;
                            break;
                        }
                    }
                    //下一集
                    if (page < combinationArr.length) {
                        // Points cidUrl and cid at the next episode; its danmu XML then arrives as
                        // what 17, which starts playback.
                        loadingVideo();
                        setCidUrl(combinationArr[page].getUrl_source());
                        setCid(combinationArr[page].getCid());
                        startGetSubsetDanmuXmlTask(combinationArr[page].getCid());
                        fragmentOne.updateSubsetState(combinationArr[page].getUrl_source());
                        Logger.LOG(TAG, "播放的子集：" + combinationArr[page].getUrl_source());
                        // Clears the danmu list of the finished episode.
                        fragmentDanmu.clear();
                    } else {
                        //退出全屏播放
                        if (isFullScreen) {
                            // Leaves landscape before the replay overlay appears.
                            screenOrientationChanged();
                        }
                        mReplayRelayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    //退出全屏播放
                    if (isFullScreen) {
                        screenOrientationChanged();
                    }
                    mReplayRelayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void videoOnInfo(final int i) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Buffering start shows the loader and pauses danmaku; buffering end hides it and
                // resumes them, so danmaku do not run ahead of stalled video.
                if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    loadingVideo();
                    mDanmakuView.pause();
                } else if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    loadingViewInvisible();
                    mDanmakuView.resume();
                }
            }
        });
    }

    /**
     * 获取视频详情
     */
    private void startGetVideoSingleTask() {
        // Without a network only a toast appears; no retry message is posted.
        if (!IdolUtil.checkNet(this)) {
            UIHelper.ToastMessage(this, getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        singleVideoRequest = new HomePageMainFeedVideosingleRequest.Builder(id, null).create();
        RestHttpUtil.getInstance(context).request(singleVideoRequest, new ResponseListener<StarPlanVideoDetailResponse>() {

            @Override
            public void onComplete(StarPlanVideoDetailResponse singleResponse) {
                // A null response or one without an id posts nothing, so neither the details case
                // nor the retry runs.
                if (singleResponse != null && singleResponse.get_id() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++视频详情：" + singleResponse.toString());
                    // Spare URLs are appended; resetBoolean empties the list before a related
                    // video loads.
                    if (singleResponse.getUrl_info() != null) {
                        Logs.i("+视频详情备用源：" + singleResponse.getUrl_info().length);
                        for (int i = 0; i < singleResponse.getUrl_info().length; i++) {
                            spareUrls.add(singleResponse.getUrl_info()[i]);
                        }
                    } else {
                        Logs.i("没有备用源");
                    }
                    Message msg = Message.obtain();
                    // Message code GET_SINGLE_VIDEO_DONE carries the detail response and code 18
                    // signals failure.
                    msg.what = GET_SINGLE_VIDEO_DONE;
                    msg.obj = singleResponse;
                    handler.sendMessage(msg);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++视频详情 == null");
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, ">>>>>>++++++获取视频详情异常：" + e.toString());
                Message msg = Message.obtain();
                msg.what = 18;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取弹幕
     */
    private void startGetDanmuXmlTask() {
        // Fetches the danmu XML on a plain thread with vid and cid; success and HttpException both
        // post what 4, with null text on failure.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("vid", id);
                maps.put("cid", cid);
                try {
                    String response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://data.fanvideo.example/api_moblie_idol_video.php?action=get_video_danmu_list", maps);
                    Logger.LOG(TAG, ">>>>>>++++++弹幕 response ==" + response);
                    Message msg = Message.obtain();
                    msg.what = 4;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } catch (HttpException e) {
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>++++++获取弹幕异常：" + e.toString());
                    Message msg = Message.obtain();
                    msg.what = 4;
                    msg.obj = null;
                    handler.sendMessage(msg);
                }
            }
        }).start();
        // The fallback uses what 4 as well; the what-4 case handles only the first arrival, and
        // play_related_video removes the pending ones.
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = null;
        //5秒后发送空弹幕消息，作为超时兜底
        handler.sendMessageDelayed(msg, 5 * 1000);
    }

    /**
     * Switches to another episode: empties the per-second lists, sets cid here and in
     * fragmentDanmu, refetches the JSON danmu, hides the overlays, then fetches the episode's XML
     * and posts it as what 17, which starts playback. Callers set cidUrl first. On HttpException
     * nothing is posted, so that episode does not start.
     */
    public void startGetSubsetDanmuXmlTask(final String cid) {
        //开启线程
        if (danmuArr != null) {
            danmuArr.clear();
        }
        if (giftDanmuArr != null) {
            giftDanmuArr.clear();
        }
        // cid must be set before updateDanmuGiftJson, which reads it for both list requests.
        this.setCid(cid);
        fragmentDanmu.setCid(cid);
        updateDanmuGiftJson();
        mReplayRelayout.setVisibility(View.GONE);
        mIvDefault.setVisibility(View.GONE);
        fragmentDanmu.clear();
        mPauseIv.setVisibility(View.GONE);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("vid", id);
                paramsMap.put("cid", cid);
                try {
                    String response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://data.fanapp.example/api_moblie_idol_video.php?action=get_video_danmu_list", paramsMap);
                    Logger.LOG(TAG, ">>>>>>++++++子集弹幕 response ==" + response);
                    Message message = Message.obtain();
                    message.what = 17;
                    message.obj = response;
                    handler.sendMessage(message);
                } catch (HttpException e) {
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>>>++++++获取子集弹幕异常：" + e.toString());
                }
            }
        });
        thread.start();
    }

    /**
     * Records the send event first, then commits the text with id, cid and the second argument;
     * sendDanmu passes danmuTime in that slot.
     */
    public void startCommitDanmuTask(final String message, final int fontColor) {
        Logger.LOG(TAG, ">>>>>>++++++提交弹幕：" + message + "_" + fontColor + "_" + id + "_" + cid);
        startInitsensorsDataDanmusend();
        commitDanmuRequest = new CommitDanmuRequest.Builder(id, cid, message, (fontColor)).create();
        RestHttpUtil.getInstance(context).request(commitDanmuRequest, new ResponseListener<NormalResponse>() {

            @Override
            public void onComplete(NormalResponse response) {
                Logger.LOG(TAG, ">>>>>>++++++提交弹幕response：" + response.toString());
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, ">>>>>>++++++提交弹幕异常：" + e.toString());
                int exceptionCode = e.getCode();
                String exceptionDescription = e.getDescription();
                Logger.LOG(TAG, ">>>++++++++++exceptionCode ==" + exceptionCode);
                Logger.LOG(TAG, ">>>++++++++++exceptionDescription ==" + exceptionDescription);
                boolean inKnownException = RestException.inKnownException(context, exceptionCode);
                Logger.LOG(TAG, ">>>++++++++++inKnownException ==" + inKnownException);
                // Only unknown error codes with a real description are shown. Empty text or the
                // literal "null" is dropped. The description goes to the handler as what
                // PUBLISH_ERROR_TIP under "exceptionDescription".
                if (!inKnownException) {
                    if (exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")) {
                        Message message = Message.obtain();
                        message.what = PUBLISH_ERROR_TIP;
                        Bundle bundle = new Bundle();
                        bundle.putString("exceptionDescription", exceptionDescription);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Builds the danmaku config and prepares mDanmakuView with a parser over stream; a null stream
     * gives an empty parser.
     */
    private void initDanmu(InputStream stream) {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Scrolling danmaku are limited to 10 lines on screen at once.
        // 滚动弹幕最大显示10行
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mContext = DanmakuContext.create();
        // Stroke style of width 3, duplicate merging off, scroll speed and text size scaled by
        // 1.2.
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        // The view is released before prepare so it can be prepared again for each new episode or
        // video.
        if (mDanmakuView != null) {
            //解析弹幕源
            mDanmakuView.release();
            Logger.LOG(TAG, ">>>>>>++++++mDanmakuView createParser pre ==" + System.currentTimeMillis());
            mParser = createParser(stream);
            Logger.LOG(TAG, ">>>>>>++++++mDanmakuView createParser after ==" + System.currentTimeMillis());
            mDanmakuView.setCallback(new DrawHandler.Callback() {

                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                    Logger.LOG(TAG, "drawingFinished");
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    Logger.LOG(TAG, "danmakuShown:" + danmaku.text);
                }

                @Override
                public void prepared() {
                    Logger.LOG(TAG, "prepared");
                }
            });
            // prepare starts parsing; mDanmakuView.start() follows in videoPrepared.
            mDanmakuView.prepare(mParser, mContext);
            mDanmakuView.showFPS(false);
            // Drawing cache on for the danmaku view.
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Shows one local danmaku; it needs initDanmu to have set mContext and mParser first, else it
     * returns.
     */
    public void addDanmaku(String content, int fontColor) {
        if (mContext == null)
            return;
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        // 可能会被各种过滤器过滤并隐藏显示
        danmaku.priority = 0;
        danmaku.isLive = false;
        // Timed 1200 ms ahead of the view's clock so it enters just after being added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // Example: density 3.0 gives 20 * (3.0 - 0.6) = 48 px.
        danmaku.textSize = 20 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = fontColor;
        danmaku.textShadowColor = Color.BLACK;
        mDanmakuView.addDanmaku(danmaku);
        Logger.LOG(TAG, "弹幕发送");
    }

    //弹幕开关
    private void danmuSwitch(boolean danmuSwitch) {
        // true means danmaku are on and should turn off. Turning off hides danmaku and the gift
        // animation. Turning on shows them only in landscape, because changeView hides them in
        // portrait. The new state is saved for videoPrepared to restore.
        if (danmuSwitch) {
            this.danmuSwitch = false;
            mDanmuSwitchFullIv.setImageResource(R.drawable.video_danmu_off);
            mDanmakuView.setVisibility(View.INVISIBLE);
            mGiftShowView.setVisibility(View.INVISIBLE);
            send_off.setBounds(0, 0, send_off.getMinimumWidth(), send_off.getMinimumHeight());
            mSendDanmuFullTv.setCompoundDrawables(null, send_off, null, null);
            mSendDanmuFullTv.setTextColor(getResources().getColor(R.color.full_danmu_send_off));
        } else {
            this.danmuSwitch = true;
            mDanmuSwitchFullIv.setImageResource(R.drawable.video_danmu_on);
            if (isFullScreen) {
                mDanmakuView.setVisibility(View.VISIBLE);
                mGiftShowView.setVisibility(View.VISIBLE);
            }
            send_on.setBounds(0, 0, send_on.getMinimumWidth(), send_on.getMinimumHeight());
            mSendDanmuFullTv.setCompoundDrawables(null, send_on, null, null);
            mSendDanmuFullTv.setTextColor(getResources().getColor(R.color.full_danmu_send_on));
        }
        IdolswitchParamSharedPreference.getInstance().setVideoDanmuSwitchState(context, this.danmuSwitch);
    }

    /**
     * Toggles by the requested orientation, not the sensor: a LANDSCAPE request goes to portrait;
     * anything else, such as NOSENSOR from onCreate, goes to landscape.
     */
    private void screenOrientationChanged() {
        //切换屏幕
        int currentOrientation = getRequestedOrientation();
        // Returning to portrait restores the screenshot preferences, window flags and the fixed
        // pxHeight container.
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //切换为竖屏
            Logger.LOG(TAG, "切换为竖屏");
            IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17042);
            IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), this.id);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            quitFullscreen();
            //恢复竖屏
            mVideoViewRelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight));
            // isFullScreen is updated before changeView so show() and danmuSwitch see the new
            // mode.
            isFullScreen = false;
            // changeView's argument is true for portrait.
            changeView(true);
        } else {
            //切换为横屏
            Logger.LOG(TAG, "切换为横屏");
            // Landscape records screenshot type 17043 with this video id.
            IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17043);
            IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), this.id);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreen();
            //设置横屏
            ViewGroup.LayoutParams params = mVideoViewRelayout.getLayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            mVideoViewRelayout.setLayoutParams(params);
            isFullScreen = true;
            changeView(false);
        }
    }

    /**
     * Returns to portrait without touching screenshot preferences or window flags; nothing happens
     * unless the requested orientation is LANDSCAPE.
     */
    private void portrait() {
        int currentOrientation = getRequestedOrientation();
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //切换为竖屏
            Logger.LOG(TAG, "切换为竖屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //恢复竖屏
            mVideoViewRelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight));
            isFullScreen = false;
            changeView(true);
            if (!txVideo) {
                surfaceView.setMinimumHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                surfaceView.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Hides the status bar for landscape playback.
     */
    private void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clears FLAG_FULLSCREEN through the window attributes and also clears FLAG_LAYOUT_NO_LIMITS.
     */
    private void quitFullscreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The pool thread only hops back with runOnUiThread; the scan itself runs on the UI thread,
     * where giftDanmuArr is replaced.
     */
    private void giftDanmuOutTask(final int time) {
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        outgiftdanmu(time);
                    }
                });
            }
        });
    }

    /**
     * Emits each gift danmu whose time, truncated to whole seconds, equals time.
     */
    private void outgiftdanmu(int time) {
        //添加礼物弹幕
        if (giftDanmuArr != null && giftDanmuArr.size() > 0) {
            for (int i = 0; i < giftDanmuArr.size(); i++) {
                // Example: a gift at 12.7 s fires at second 12; each hit goes to the danmu
                // fragment and also appears as a danmaku.
                if (time == (int) giftDanmuArr.get(i).getTime()) {
                    //开启礼物消息动画
                    GiftDanmu giftDanmu = giftDanmuArr.get(i);
                    IdolLiveNewData idolLiveNewData = PublicMethod.creatGiftShowViewItem(context, giftDanmu.getGift(), giftDanmu.getUserinfo());
                    fragmentDanmu.addGiftMessage(giftDanmu.getGift(), giftDanmu.getUserinfo(), idolLiveNewData);
                    giftReceive(giftDanmu.getGift(), giftDanmu.getUserinfo().getNickname(), idolLiveNewData);
                }
            }
        }
    }

    /**
     * The pool thread posts the scan and fragmentDanmu.addDanmuMessage back to the UI thread.
     */
    private void danmuOutTask(final int time) {
        //开启线程
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (danmuArr != null && danmuArr.size() > 0) {
                            for (int i = 0; i < danmuArr.size(); i++) {
                                if (time == (int) danmuArr.get(i).getTime()) {
                                    //开启弹幕消息动画
                                    fragmentDanmu.addDanmuMessage(danmuArr.get(i).getMessage(), danmuArr.get(i).getUserinfo(), false);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Refreshes both bars and the time labels from the player and returns the position in ms;
     * during a drag it returns 0 and changes nothing.
     */
    private long setProgress() {
        if (mDragging) {
            return 0;
        }
        //更新播放按钮
        updatePausePlay();
        long position = 0, duration = 0;
        if (!txVideo) {
            position = mIjkPlayer.getCurrentPosition();
            duration = mIjkPlayer.getDuration();
        }
        if (mVideoProgressBar != null) {
            // The duration > 0 check avoids dividing by zero before preparation. Example: position
            // 30000 of duration 120000 sets both bars to 250.
            if (duration > 0) {
                long pos = 1000L * position / duration;
                mVideoProgressBar.setProgress((int) pos);
                mVideoProgressBarFull.setProgress((int) pos);
            }
        }
        // The one-time detail report. Any exception while building it, for example from a
        // non-numeric public_time, skips the report.
        if (!hasInitstatistical) {
            hasInitstatistical = true;
            if (response != null) {
                Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
                try {
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                        paramsMap.put("video_id", response.get_id());
                    } else {
                        paramsMap.put("video_id", "");
                    }
                    if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")) {
                        paramsMap.put("video_title", response.getText());
                    } else {
                        paramsMap.put("video_title", "");
                    }
                    // video_time uses whatever duration the player reports at this first call.
                    paramsMap.put("video_time", stringForTime((int) duration));
                    if (response != null && response.getPublic_time() != null && !response.getPublic_time().equalsIgnoreCase("") && !response.getPublic_time().equalsIgnoreCase("null")) {
                        // public_time is parsed as epoch milliseconds and formatted as a 24-hour
                        // date.
                        paramsMap.put("public_time_str", StringUtil.longToDateFormater24(Long.parseLong(response.getPublic_time())));
                    } else {
                        paramsMap.put("public_time_str", "");
                    }
                    //用户昵称<collector>
                    if (response != null && response.getCollector() != null && response.getCollector().getNickname() != null && !response.getCollector().getNickname().equalsIgnoreCase("") && !response.getCollector().getNickname().equalsIgnoreCase("null")) {
                        paramsMap.put("collector_nick", response.getCollector().getNickname());
                    } else {
                        paramsMap.put("collector_nick", "");
                    }
                    //用户id<collector>
                    if (response != null && response.getCollector() != null && response.getCollector().get_id() != null && !response.getCollector().get_id().equalsIgnoreCase("") && !response.getCollector().get_id().equalsIgnoreCase("null")) {
                        paramsMap.put("collector_id", response.getCollector().get_id());
                    } else {
                        paramsMap.put("collector_id", "");
                    }
                    //用户昵称
                    paramsMap.put("user_nick", response.getOrigin_author());
                    //偶像名字
                    if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                        paramsMap.put("star_name", response.getStarinfo().getName());
                    } else {
                        paramsMap.put("star_name", "");
                    }
                    //偶像id
                    if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0) {
                        paramsMap.put("star_id", "" + response.getStarinfo().getSid());
                    } else {
                        paramsMap.put("star_id", "0");
                    }
                    //观看数
                    if (response.getViews() > 0) {
                        paramsMap.put("views_allcount", "" + response.getViews());
                    } else {
                        paramsMap.put("views_allcount", "0");
                    }
                    //点赞数
                    if (response.getAttitude() > 0) {
                        paramsMap.put("like_allcount", "" + response.getAttitude());
                    } else {
                        paramsMap.put("like_allcount", "0");
                    }
                    //评论数
                    if (response.getComment_num() > 0) {
                        paramsMap.put("comment_allcount", "" + response.getComment_num());
                    } else {
                        paramsMap.put("comment_allcount", "0");
                    }
                    //弹幕数
                    if (response.getDanmu_num() > 0) {
                        paramsMap.put("barrage_allcount", "" + response.getDanmu_num());
                    } else {
                        paramsMap.put("barrage_allcount", "0");
                    }
                    //分享数
                    if (response.getShare_num() > 0) {
                        paramsMap.put("share_allcount", "" + response.getShare_num());
                    } else {
                        paramsMap.put("share_allcount", "0");
                    }
                    // Sends the collected fields under the page name "VideoDetailActivity".
                    ReportApi.mtaRequst(paramsMap, "VideoDetailActivity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
            }
        }
        // The landscape total carries a leading "/" so it reads as current/total.
        if (mTimeEndTv != null)
            mTimeEndTv.setText(stringForTime((int) duration));
        if (mTimeEndFullTv != null) {
            mTimeEndFullTv.setText("/" + stringForTime((int) duration));
        }
        if (mTimeCurrentTv != null)
            mTimeCurrentTv.setText(stringForTime((int) position));
        if (mTimeCurrentFullTv != null)
            mTimeCurrentFullTv.setText(stringForTime((int) position));
        return position;
    }

    /**
     * Reports a comment event with video id, title, star name and star id; empty values and the
     * text "null" go out as "", a missing star id as "0".
     */
    public void startInitsensorsDatavideocomment() {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideocomment>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_comment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as the comment event, reported as a comment deletion.
     */
    public void startInitsensorsDatavideocommentdel() {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideocommentdel>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_comment_del");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields plus the caller's addOrSubtract under "like".
     */
    public void startInitsensorsDatavideocommentlike(int addOrSubtract) {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideocommentlike>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            // addOrSubtract goes out unchanged as text.
            properties.put("like", "" + addOrSubtract);
            ReportApi.mtaRequst(properties, "VideoDetailActivity_comment_like");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Play event; startPlayCountTask calls it before each play count.
     */
    public void startInitsensorsDatavideoplay() {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideoplay>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pause event; pauseOnclic calls it only when pausing.
     */
    public void startInitsensorsDatavideopause() {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideopause>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_pause");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Danmu send event; startCommitDanmuTask calls it before each commit.
     */
    public void startInitsensorsDataDanmusend() {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDataDanmusend >>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_danmu_send");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gift send event with the standard fields plus the gift's title, id and value.
     */
    public void startInitsensorsDataGiftsend(Gift gift) {
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDataGiftsend >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDataGiftsend gitf==" + gift);
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            // The gift fields are read inside the try, so a failure there only prints the
            // exception and skips the report.
            properties.put("gift_name", gift.getTitle() + "");
            properties.put("gift_id", gift.get_id() + "");
            properties.put("gift_price", gift.getValue() + "");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_gift_send");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats ms as mm:ss, or h:mm:ss from one hour. Example: 65000 gives "01:05"; 3725000 gives
     * 3725 s, so "1:02:05".
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        // Hours are not padded and minutes wrap at 60 only when hours are shown.
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Matches both play/pause icons to the player's state.
     */
    private void updatePausePlay() {
        if (mPauseBtn == null || mPauseFullBtn == null)
            return;
        //更改播放/暂停键样式
        if (mIjkPlayer.isPlaying()) {
            imageManager.cacheResourceImage(new ImageWrapper(mPauseFullBtn), R.drawable.liveplayer_mediacontroller_pause);
            imageManager.cacheResourceImage((new ImageWrapper(mPauseBtn)), R.drawable.liveplayer_mediacontroller_pause);
        } else {
            imageManager.cacheResourceImage(new ImageWrapper(mPauseFullBtn), R.drawable.liveplayer_mediacontroller_play);
            imageManager.cacheResourceImage((new ImageWrapper(mPauseBtn)), R.drawable.liveplayer_mediacontroller_play);
        }
    }

    /**
     * Shows the controls, refreshes progress at once and, for a non-zero timeout, replaces any
     * pending hide with one after timeout ms; a timeout of 0 keeps them up.
     */
    public void show(int timeout) {
        Logger.LOG(TAG, "显示播放控制栏：" + mShowing);
        Logger.LOG(TAG, "显示播放控制栏videoInfoDone：" + videoInfoDone);
        // Only the first call while hidden changes visibility; later calls just refresh and extend
        // the timer.
        if (!mShowing) {
            setProgress();
            if (isFullScreen) {
                mControllerFullRelayout.setVisibility(View.VISIBLE);
                // In landscape the full controller shows but the full-screen gift button stays
                // hidden.
                mIvGiftFull.setVisibility(View.GONE);
            } else {
                //wifi或视频信息已获取完成再显示底栏
                if (!videoInfoDone || nonWifiVisible || webvideo) {
                    Logger.LOG(TAG, "显示播放控制栏3");
                } else {
                    Logger.LOG(TAG, "显示播放控制栏1");
                    mControllerRelayout.setVisibility(View.VISIBLE);
                }
            }
            mTitleBarRelayout.setVisibility(View.VISIBLE);
            mShowing = true;
        }
        // Run even when already showing, so the icons follow a state change made elsewhere.
        updatePausePlay();
        // cause the progress bar to be updated even if mShowing
        // was already true.
        handler.sendEmptyMessage(SHOW_PROGRESS);
        // Literal 2 is FADE_OUT.
        Message msg = handler.obtainMessage(2);
        if (timeout != 0) {
            handler.removeMessages(2);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Hides whichever controller bar fits the mode and the title bar, and stops the progress loop.
     */
    private void hide() {
        if (mShowing) {
            try {
                // Message SHOW_PROGRESS is removed so the progress refresh stops while the controls
                // are hidden.
                handler.removeMessages(SHOW_PROGRESS);
                if (isFullScreen) {
                    mControllerFullRelayout.setVisibility(View.INVISIBLE);
                    mIvGiftFull.setVisibility(View.GONE);
                } else {
                    mControllerRelayout.setVisibility(View.INVISIBLE);
                }
                mTitleBarRelayout.setVisibility(View.GONE);
            } catch (IllegalArgumentException ex) {
                Log.w("MediaController", "already removed");
            }
            mShowing = false;
        }
    }

    /**
     * Pauses or resumes both the player and the danmaku, and then shows the controls for three
     * seconds.
     */
    private void pauseOnclic(View v) {
        Logger.LOG(TAG, ">>>>>>+++++++++pauseOnclic>>>>>>");
        if (mIjkPlayer == null)
            return;
        // Pausing records the pause event, shows the pause image and, with a network, counts the
        // stop; a non-VIP pausing from the full-screen button also requests an insert ad.
        if (mIjkPlayer.isPlaying()) {
            startInitsensorsDatavideopause();
            if (!txVideo) {
                mIjkPlayer.pause();
            }
            mDanmakuView.pause();
            autoPause = true;
            mPauseIv.setVisibility(View.VISIBLE);
            if (IdolUtil.checkNet(context)) {
                //暂停时 起插屏广告
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                    // v is non-null only for the full-screen pause button, so only that pause
                    // requests an ad.
                    if (v != null) {
                        requestInsertAd();
                    }
                }
                PublicMethod.commonCount("stop_video", "video_type", "short");
            }
        } else {
            // Resuming hides any ad and ends the insert ad presenter.
            if (!txVideo) {
                mIjkPlayer.start();
            }
            mDanmakuView.resume();
            autoPause = false;
            mPauseIv.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            insertTwoPresenter.onDestroy();
        }
        updatePausePlay();
        // Show the media controller
        show(3000);
    }

    /**
     * Builds a parser for the danmaku view from the XML stream.
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        // A null stream yields a parser with no danmaku, so the view still prepares.
        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            // Load errors are only printed; the parser then reads whatever data the loader holds.
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        // Parses the loaded data in the format the loader was created for.
        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    /**
     * The parameter is true when the caller has just switched to portrait, the opposite sense of
     * the field it shadows. True shows the portrait bar and hides danmaku and the gift animation;
     * false shows the landscape bar and shows them if danmuSwitch is on. It also hides a visible
     * ad for portrait and brings it back in landscape.
     */
    private void changeView(boolean isFullScreen) {
        // Rescales the video first; the caller has already updated the isFullScreen field.
        videoSizeChange();
        //竖屏显示
        mControllerRelayout.setVisibility(isFullScreen ? View.VISIBLE : View.INVISIBLE);
        //横屏显示
        mControllerFullRelayout.setVisibility(!isFullScreen ? View.VISIBLE : View.INVISIBLE);
        if (isFullScreen) {
            // Danmaku and the gift animation are hidden in full screen. In portrait they come back
            // only while danmuSwitch is on, and otherwise keep their current visibility.
            //关闭全屏弹幕
            mDanmakuView.setVisibility(View.GONE);
        } else {
            if (danmuSwitch) {
                //打开竖屏弹幕
                mDanmakuView.setVisibility(View.VISIBLE);
            }
        }
        //关闭全屏礼物按钮
        mIvGiftFull.setVisibility(View.GONE);
        // The gift panel and full-screen gift button are closed on every orientation change, so
        // neither carries over into the other layout.
        //关闭礼物面板
        mGiftPanelView.setVisibility(View.GONE);
        if (isFullScreen) {
            //关闭竖屏礼物动画；
            mGiftShowView.setVisibility(View.GONE);
        } else {
            if (danmuSwitch) {
                //打开竖屏礼物动画；
                mGiftShowView.setVisibility(View.VISIBLE);
            }
        }
        //横竖屏幕切换时控制广告关闭或显示
        if (isFullScreen) {
            //如果切换全屏，关闭广告
            // needShowAd remembers that an ad was visible before entering full screen, so it can
            // come back when leaving.
            if (adContainer.getVisibility() == View.VISIBLE) {
                //如果显示
                //标识横屏需要显示广告
                needShowAd = true;
                adContainer.setVisibility(View.GONE);
            }
        } else {
            //退出全屏切换竖屏
            if (needShowAd) {
                //如果需要显示广告
                // On returning to portrait the ad is restored only if the video is paused or is a
                // Tencent video. Otherwise needShowAd stays set, and a later portrait switch while
                // paused shows it.
                if (!txVideo && mIjkPlayer.isPlaying()) {
                    //视频是否在播放时不显示广告
                    Logger.LOG(TAG, "视频在播，不显示广告");
                } else {
                    //最终判断是否显示广告
                    Logger.LOG(TAG, "视频暂停，显示广告");
                    adContainer.setVisibility(View.VISIBLE);
                    needShowAd = false;
                }
            }
        }
        // The title bar is shown after every switch, and show(3000) restarts the auto-hide timer.
        mTitleBarRelayout.setVisibility(View.VISIBLE);
        //全屏竖屏切换保留控件显示时间
        show(3000);
    }

    /**
     * Page 0 is the intro fragment and page 1 the danmu fragment; the comment fragment lives
     * outside the pager.
     */
    private void initFragment() {
        // 初始化
        mFragments = new ArrayList<Fragment>();
        // The adapter serves the fixed list in mFragments.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        // 设置监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                resetNavigation(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // 添加
        fragmentOne = new VideoDetailIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoid", id);
        // The danmu fragment gets the video id under "videoid".
        fragmentDanmu = VideoDetailDanmuFragment.newInstance(bundle);
        mFragments.add(fragmentOne);
        mFragments.add(fragmentDanmu);
        // 设置预加载
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Only positions FRAGMENT_INTRO and FRAGMENT_COMMENT are handled. Any other position hides both
     * underlines and gives every label the normal color. The danmu count follows the second tab's
     * color.
     */
    private void resetNavigation(int position) {
        mOneLine.setVisibility(position == FRAGMENT_INTRO ? View.VISIBLE : View.INVISIBLE);
        mTwoLine.setVisibility(position == FRAGMENT_COMMENT ? View.VISIBLE : View.INVISIBLE);
        mOneTv.setTextColor(position == FRAGMENT_INTRO ? getResources().getColor(R.color.idol_normal_color_red) : getResources().getColor(R.color.idol_normal_text_color));
        mTwoTv.setTextColor(position == FRAGMENT_COMMENT ? getResources().getColor(R.color.idol_normal_color_red) : getResources().getColor(R.color.idol_normal_text_color));
        mTvDanmuCount.setTextColor(position == FRAGMENT_COMMENT ? getResources().getColor(R.color.idol_normal_color_red) : getResources().getColor(R.color.idol_normal_text_color));
    }

    /**
     * Shows the loader and restarts its frame animation.
     */
    public void loadingVideo() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) mLoadingIv.getBackground();
        }
        // Stopping a running animation first makes start() begin again from the first frame.
        if (animationDrawable.isRunning()) {
            // 如果动画正在运行
            animationDrawable.stop();
        }
        mLoadingTv.setText(getResources().getString(R.string.video_loading));
        mLoadingRelayout.setVisibility(View.VISIBLE);
        animationDrawable.start();
    }

    public void setDefaultVisible(int visibility) {
        mIvDefault.setVisibility(visibility);
    }

    /**
     * Spinner used while a comment is deleted, driven by the delete_video_comment broadcast.
     */
    public void deleteLoadingView(boolean isDel) {
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (isDel) {
            mDeleteLoadingIv.startAnimation(operatingAnim);
            mDeleteLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            mDeleteLoadingIv.clearAnimation();
            mDeleteLoadingLayout.setVisibility(View.GONE);
        }
        // The transparent layer follows the spinner, so taps are caught while it runs.
        setTransparentLayout(isDel);
    }

    public void setTransparentLayout(boolean isVisible) {
        mTransparentLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏加载布局
     */
    private void loadingViewInvisible() {
        // Also hides the background image shown before playback.
        mLoadingRelayout.clearAnimation();
        mVideoBgIv.setVisibility(View.GONE);
        mLoadingRelayout.setVisibility(View.GONE);
    }

    /**
     * 发送弹幕。
     */
    public void sendDanmu(EditText danmuContent, String content) {
        // Shows the danmaku locally first, then commits it.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            // Blocks sending while contentLenExceed is set.
            if (contentLenExceed) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.interactive_danmu_text_limit_error));
                return;
            }
            int color = getResources().getColor(R.color.white);
            int is_vip = UserParamSharedPreference.getInstance().getUserIsVip(context);
            // VIP users (is_vip 1) send in red, everyone else in white.
            if (is_vip == 1) {
                color = getResources().getColor(R.color.idol_normal_color_red);
            }
            // The local danmaku appears before the commit request has any result.
            addDanmaku(content, color);
            startCommitDanmuTask(content, danmuTime);
            Logger.LOG(TAG, ">>>>>>++++++该弹幕输入第一个字时的时间： " + danmuTime);
            if (danmuContent != null) {
                PublicMethod.closeInputMethod(danmuContent, VideoDetailActivity.this);
                danmuContent.setText("");
            }
            // Reset so each send records a fresh time.
            danmuTime = -1;
        } else {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_chatroom_text_empty));
        }
    }

    /**
     * Requests page 1 with 10 items keyed by the argument, which the details case fills with the
     * video id. Results are copied into mDatasRelation before message 19; failures post 20, and no
     * network posts nothing.
     */
    private void startGetRelatedVideoTask(String starid) {
        if (IdolUtil.checkNet(context)) {
            VideoRelatedListRequest request = new VideoRelatedListRequest.Builder(starid, 1, 10).create();
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<HomePageMainFeedVideoListResponse>() {

                @Override
                public void onComplete(HomePageMainFeedVideoListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++相关视频列表：" + response.toString());
                        if (response.list != null && response.list.length > 0) {
                            // The old list is emptied first so it never mixes with the new
                            // results.
                            if (mDatasRelation != null && mDatasRelation.size() > 0) {
                                mDatasRelation.clear();
                            }
                            for (int i = 0; i < response.list.length; i++) {
                                mDatasRelation.add(response.list[i]);
                            }
                            handler.sendEmptyMessage(19);
                        } else {
                            handler.sendEmptyMessage(20);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++相关视频 == null");
                        handler.sendEmptyMessage(20);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++获取相关视频异常：" + e.toString());
                    handler.sendEmptyMessage(20);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait; otherwise it closes the screen. The key is
        // consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                screenOrientationChanged();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收藏按钮响应。
     */
    public void collect() {
        // Requires details; a network or id check failure shows a toast. The toggle is optimistic:
        // flag and icon flip before the request, and the handler cases set them again from the
        // result.
        if (!IdolUtil.checkNet(context) || TextUtils.isEmpty(response.get_id())) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
            return;
        }
        // Already collected, so this tap removes the collection; "fav" 1 marks that direction in
        // the report.
        if (hasEnshrine) {
            Logger.LOG(TAG, ">>>>>>++++++已收藏>>>>>>");
            try {
                Map<String, String> mta = new HashMap<String, String>();
                if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                    mta.put("video_id", "" + response.get_id());
                } else {
                    mta.put("video_id", "");
                }
                if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")) {
                    mta.put("video_title", "" + response.getText());
                } else {
                    mta.put("video_title", "");
                }
                if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                    mta.put("star_name", "" + response.getStarinfo().getName());
                } else {
                    mta.put("star_name", "");
                }
                if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0) {
                    mta.put("star_id", "" + response.getStarinfo().getSid());
                } else {
                    mta.put("star_id", "" + 0);
                }
                mta.put("fav", "" + 1);
                ReportApi.mtaRequst(mta, "VideoDetailActivity_collect");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag flips before the removal request.
            hasEnshrine = false;
            fragmentOne.updateCollectState(hasEnshrine);
            // The removal result arrives later as message 15 or 16.
            accessRemoveToCollection(response.get_id());
            // update
            ArrayList<UserEnshrine> listUserEnshrine = UsercollectionListSharedPreference.getInstance().getUserEnshrineList(context);
            // Also removes the video from the cached collection list and broadcasts its id.
            if (listUserEnshrine != null) {
                for (int i = 0; i < listUserEnshrine.size(); i++) {
                    if (listUserEnshrine.get(i).getData_video() != null && listUserEnshrine.get(i).getData_video().getVideo().get_id().equals(response.get_id())) {
                        Logger.LOG(TAG, "缓存中删除当前视频");
                        listUserEnshrine.remove(listUserEnshrine.get(i));
                    }
                }
                UsercollectionListSharedPreference.getInstance().setUserEnshrineList(context, listUserEnshrine);
                Intent intent = new Intent();
                intent.setAction("delete_my_collection_item_in_detail");
                intent.putExtra("video_id", response.get_id());
                context.sendBroadcast(intent);
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++没有收藏>>>>>>");
            try {
                Map<String, String> mta = new HashMap<String, String>();
                if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                    mta.put("video_id", "" + response.get_id());
                } else {
                    mta.put("video_id", "");
                }
                if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")) {
                    mta.put("video_title", "" + response.getText());
                } else {
                    mta.put("video_title", "");
                }
                if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                    mta.put("star_name", "" + response.getStarinfo().getName());
                } else {
                    mta.put("star_name", "");
                }
                if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0) {
                    mta.put("star_id", "" + response.getStarinfo().getSid());
                } else {
                    mta.put("star_id", "" + 0);
                }
                mta.put("fav", "" + 0);
                ReportApi.mtaRequst(mta, "VideoDetailActivity_collect");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag flips before the add request.
            hasEnshrine = true;
            fragmentOne.updateCollectState(hasEnshrine);
            // The star id, 0 when there is none, goes with the add request.
            int star_id = 0;
            if (response.getStarinfo() != null) {
                star_id = response.getStarinfo().getSid();
            }
            accessAddToCollection(response.get_id(), star_id);
        }
    }

    /**
     * 分享按钮响应。
     */
    public void share() {
        // Shares only when a title and a first image with img_url exist.
        if (response != null && !TextUtils.isEmpty(response.getText()) && response.getImages() != null && response.getImages().length > 0 && response.getImages()[0].getImg_url() != null) {
            String thumbnail_pic = response.getImages()[0].getImg_url().getThumbnail_pic();
            // The share title wraps the video title; the introduction, or the title when empty, is
            // the description.
            String title = "爱豆APP有：《" + response.getText() + "》，快点击观看";
            // The web_page URL is the shared link.
            String description = TextUtils.isEmpty(response.getIntroduction()) ? title : response.getIntroduction();
            String url = response.getWeb_page();
            ShareSdkManager.showShare(VideoDetailActivity.this, title, description, thumbnail_pic, url, new ShareSdkManager.IdolShareListener() {

                @Override
                public void onComplete(Platform platform) {
                    initUpVideoDetailActivity_share(0);
                }

                @Override
                public void onCancel(Platform platform) {
                    initUpVideoDetailActivity_share(1);
                }

                @Override
                public void onError(Platform platform, Throwable t) {
                }
            });
        }
    }

    /**
     * Reports a share event with the standard fields; flag 0 means completed and 1 cancelled.
     */
    private void initUpVideoDetailActivity_share(int flag) {
        try {
            Map<String, String> mta = new HashMap<String, String>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                mta.put("video_id", "" + response.get_id());
            } else {
                mta.put("video_id", "");
            }
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")) {
                mta.put("video_title", "" + response.getText());
            } else {
                mta.put("video_title", "");
            }
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                mta.put("star_name", "" + response.getStarinfo().getName());
            } else {
                mta.put("star_name", "");
            }
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0) {
                mta.put("star_id", "" + response.getStarinfo().getSid());
            } else {
                mta.put("star_id", "" + 0);
            }
            mta.put("share", "" + flag);
            ReportApi.mtaRequst(mta, "VideoDetailActivity_share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Silent without a network. Status "1" posts 11 (collected); any other status, a null response
     * or an error posts 12.
     */
    public void accessCollectionStatus(String id) {
        if (!IdolUtil.checkNet(this)) {
            return;
        }
        UserEnshrineStatusRequest request = new UserEnshrineStatusRequest.Builder(id).create();
        RestHttpUtil.getInstance(this).request(request, new ResponseListener<UserEnshrineStatusResponse>() {

            @Override
            public void onComplete(UserEnshrineStatusResponse response) {
                if (response != null && response.status != null) {
                    Logger.LOG(TAG, ">>>>>>++++++获取视频收藏状态：" + response.toString());
                    if (response.status.equals("1")) {
                        handler.sendEmptyMessage(11);
                    } else {
                        handler.sendEmptyMessage(12);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++response == null");
                    handler.sendEmptyMessage(12);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, ">>>>>>++++++获取视频收藏状态异常：" + e.toString());
                handler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * Success posts 13; an ok other than "1" posts nothing; a null response or an error posts 14.
     */
    public void accessAddToCollection(String id, int star_id) {
        UserEnshrineAddRequest request = new UserEnshrineAddRequest.Builder(id, 3, star_id, null).create();
        RestHttpUtil.getInstance(this).request(request, new ResponseListener<UserEnshrineAddResponse>() {

            @Override
            public void onComplete(UserEnshrineAddResponse response) {
                if (response != null && response.ok != null) {
                    Logger.LOG(TAG, ">>>>>>++++++添加到收藏：" + response.toString());
                    if (response.ok.equals("1")) {
                        handler.sendEmptyMessage(13);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++response == null");
                    handler.sendEmptyMessage(14);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, ">>>>>>++++++添加收藏异常：" + e.toString());
                handler.sendEmptyMessage(14);
            }
        });
    }

    /**
     * ok "1" posts 15 with the id in a bundle, which the handler needs for its broadcast; a null
     * response or an error posts 16.
     */
    public void accessRemoveToCollection(final String id) {
        UserEnshrineRemoveRequest request = new UserEnshrineRemoveRequest.Builder(id).create();
        RestHttpUtil.getInstance(this).request(request, new ResponseListener<UserEnshrineRemoveResponse>() {

            @Override
            public void onComplete(UserEnshrineRemoveResponse response) {
                if (response != null && response.ok != null) {
                    Logger.LOG(TAG, ">>>>>>++++++从收藏移除：" + response.toString());
                    if (response.ok.equals("1")) {
                        Message msg = Message.obtain();
                        msg.what = 15;
                        Bundle b = new Bundle();
                        b.putString("_id", id);
                        msg.setData(b);
                        handler.sendMessage(msg);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++response == null");
                    handler.sendEmptyMessage(16);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, ">>>>>>++++++从收藏移除异常：" + e.toString());
                handler.sendEmptyMessage(16);
            }
        });
    }

    /**
     * 视频播放统计接口.
     */
    public void startPlayCountTask(int id, String type) {
        // Callers pass starid as id and the video id as type; the server's reply is ignored.
        startInitsensorsDatavideoplay();
        // The literal "video" is the third builder argument.
        LogNewsViewsRequest request = new LogNewsViewsRequest.Builder(id, type, "video").create();
        RestHttpUtil.getInstance(this).request(request, new ResponseListener<LogNewsViewsResponse>() {

            @Override
            public void onComplete(LogNewsViewsResponse response) {
            }

            @Override
            public void onRestException(RestException e) {
            }
        });
    }

    /**
     * Reports one share for the current video; silent without details or a network, and the reply
     * is only logged.
     */
    private void startCountShareNumTask() {
        if (response == null) {
            return;
        }
        if (!IdolUtil.checkNet(context)) {
            return;
        }
        // "0" and null are passed as the first two builder arguments.
        ShareNumStatisticsRequest mGetVideoInfoRequest = new ShareNumStatisticsRequest.Builder("0", null, response.get_id(), "video").create();
        RestHttpUtil.getInstance(context).request(mGetVideoInfoRequest, new ResponseListener<ShareNumStatisticsResponse>() {

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "分享统计异常：" + e.toString());
            }

            @Override
            public void onComplete(ShareNumStatisticsResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, "分享统计：" + response.toString());
                }
            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard, so it opens when hidden.
     */
    public void openInputMethod() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 键盘状态
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 用户权限
     */
    private void initUserPermissions() {
        // Asks whether the user may watch this paid video.
        Logger.LOG(TAG, "获取用户权限");
        payVideoPermissionsRequest = new PayVideoPermissionsRequest.Builder(id).create();
        RestHttpUtil.getInstance(context).request(payVideoPermissionsRequest, new ResponseListener<PayVideoPermissionsResponse>() {

            @Override
            public void onRestException(RestException arg0) {
                Logger.LOG(TAG, "获取用户权限异常：" + arg0.toString());
                handler.sendEmptyMessage(GET_PERMISSIONS_FAIL);
            }

            @Override
            public void onComplete(PayVideoPermissionsResponse response) {
                if (response != null && response.ok == 1) {
                    Logger.LOG(TAG, "获取用户权限：" + response.toString());
                    // Only ok == 1 counts as permission; its url_source becomes the play URL.
                    vodurl = response.url_source;
                    handler.sendEmptyMessage(GET_PERMISSIONS_DONE);
                } else {
                    handler.sendEmptyMessage(GET_PERMISSIONS_FAIL);
                }
            }
        });
    }

    /**
     * Loading overlay while details load: true after a related-video switch, false when details
     * arrive.
     */
    public void openFollowAnimation(boolean open) {
        if (open) {
            mRefreshIv.setVisibility(View.GONE);
            setTransparentBgVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            mRefreshIv.setVisibility(View.GONE);
            setTransparentBgVisibility(View.INVISIBLE);
            mLoadingLayout.setVisibility(View.INVISIBLE);
        }
        // The tip text is reset on every call.
        mLoadingTip.setText("正在载入...");
    }

    public void setTransparentBgVisibility(int visibility) {
        transparentLinearLayout.setVisibility(visibility);
    }

    /**
     * Resumes playback after a return to the screen and refreshes counters.
     */
    @Override
    public void onResume() {
        Logger.LOG(TAG, ">>>>>>+++++++++onResume>>>>");
        try {
            // Restarts only on a later resume, for in-app video, with no mobile-network notice
            // pending and not at the end.
            if (!webvideo && once && !nonWifiVisible && !isCompletion) {
                popupWindow.dismiss();
                mPauseIv.setVisibility(View.GONE);
                if (!txVideo) {
                    // Seeks back to the position saved in onPause before starting.
                    mIjkPlayer.seekTo(currentPostion);
                    mIjkPlayer.start();
                }
                if (mDanmakuView != null) {
                    mDanmakuView.resume();
                }
            }
            // Web videos show the default image again, so a tap reopens the browser.
            if (webvideo) {
                mIvDefault.setVisibility(View.VISIBLE);
            }
            // Rechecks payment after a return from the purchase screen while the pay layer is
            // still up.
            if (once && mPayLayerRelayout.getVisibility() == View.VISIBLE) {
                initUserPermissions();
            }
            // Refreshes the diamond counts on later resumes.
            if (once) {
                mGiftPanelView.updateUserDiamodNum();
                fragmentDanmu.updateZuan();
            }
            once = true;
            // Cleared here because onPause sets it and also posts message
            // DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE to run a minute later.
            onPause = false;
            // Any insert ad is hidden on every resume.
            adContainer.setVisibility(View.GONE);
            super.onResume();
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>+++++++++onResume>>>>" + e.toString());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.LOG(TAG, ">>>>>>+++++++++onRestart>>>>");
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(), 17042);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(), id);
        // Asks the download list to update after the activity returns to the foreground.
        Intent updateDownLoadIntent = new Intent();
        updateDownLoadIntent.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(updateDownLoadIntent);
    }

    /**
     * Saves the position, pauses, clears screenshot state and starts the one-minute background
     * check.
     */
    @Override
    public void onPause() {
        Logger.LOG(TAG, ">>>>>>+++++++++onPause>>>>");
        // The saved position is what onResume seeks back to.
        if (!txVideo) {
            currentPostion = mIjkPlayer.getCurrentPosition();
            mIjkPlayer.pause();
        }
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
        // Screenshot preferences are cleared while this screen is not visible.
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
        onPause = true;
        // Message DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE fires 60000 ms after pausing unless it is
        // removed first; onDestroy clears all pending messages.
        handler.sendEmptyMessageDelayed(DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE, 60000);
        super.onPause();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCidUrl() {
        return cidUrl;
    }

    public void setCidUrl(String cidUrl) {
        this.cidUrl = cidUrl;
    }

    /**
     * Releases the player, danmaku, callbacks, receiver, ad objects, preferences and app
     * registration in that order.
     */
    @Override
    protected void onDestroy() {
        Logger.LOG(TAG, ">>>>>>+++++++++onDestroy>>>>");
        // One try covers all steps: an exception skips the remaining ones, but super.onDestroy
        // still runs.
        try {
            if (mIjkPlayer != null) {
                mIjkPlayer.release();
            }
            if (mDanmakuView != null) {
                // DON'T forget release!
                mDanmakuView.release();
            }
            if (videoPosition != null) {
                handler.removeCallbacks(videoPosition);
            }
            // The receiver registered in onCreate is unregistered here.
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            if (runnableVideoProgress != null) {
                handler.removeCallbacks(runnableVideoProgress);
            }
            if (insertTwoPresenter != null) {
                insertTwoPresenter.onDestroy();
            }
            if (apiInsertView != null) {
                apiInsertView.destroy();
            }
            if (gdtInterstitialADView != null) {
                gdtInterstitialADView.destroy();
            }
            IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
            IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
            IdolApplicationManager.getInstance().removeActivity(this);
            // Drops every pending callback and message, including the delayed message
            // DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Logger.LOG(TAG, e.toString());
        }
        super.onDestroy();
    }

    /**
     * Requests the pause-time insert ad at size SIZE_5 for this video id; the result comes back
     * through the callbacks below.
     */
    private void requestInsertAd() {
        AdSize adSize = new AdSize(AdSizeFactory.SIZE_5.getWidth(), AdSizeFactory.SIZE_5.getHeight());
        AdRequestEntity mAdRequestEntity = new AdRequestEntity(24, "idol_gdt_open_short_movie_pause", "GDT_POSITION_ID_PLACEHOLDER", adSize, 1);
        insertTwoPresenter.requestInsert(this, id, null, mAdRequestEntity, LocalType.LOCAL_VIDEO_DETAIL, this);
    }

    /**
     * Shown at once in landscape; in portrait it stays hidden and needShowAd lets changeView show
     * it on the next landscape switch.
     */
    @Override
    public void onApiLoaded(ApiInsertView apiInsertView) {
        this.apiInsertView = apiInsertView;
        // The container is always refilled with the new view, visible or not.
        if (isFullScreen) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            needShowAd = true;
            adContainer.setVisibility(View.GONE);
        }
        adContainer.removeAllViews();
        adContainer.addView(apiInsertView);
        SensorStatisticsManager.getInstance().adTrack(10, "短视频横屏暂停插屏广告");
    }

    /**
     * Same landscape-only display rule as onApiLoaded.
     */
    @Override
    public void onSdkLoaded(GdtExpandInsertADView gdtInterstitialADView) {
        this.gdtInterstitialADView = gdtInterstitialADView;
        if (isFullScreen) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            needShowAd = true;
            adContainer.setVisibility(View.GONE);
        }
        adContainer.addView(this.gdtInterstitialADView);
        // render() draws the ad once it is attached to the container.
        this.gdtInterstitialADView.render();
        SensorStatisticsManager.getInstance().adTrack(10, "短视频横屏暂停插屏广告");
    }

    @Override
    public void onSdkClicked(GdtExpandInsertADView view) {
        SensorStatisticsManager.getInstance().adClickTrack(10, "短视频横屏暂停插屏广告");
    }

    @Override
    public void onApiClicked(ApiInsertView view) {
        SensorStatisticsManager.getInstance().adClickTrack(10, "短视频横屏暂停插屏广告");
    }

    /**
     * Destroys the closed view and empties the container.
     */
    @Override
    public void onApiClose(ApiInsertView view) {
        view.destroy();
        adContainer.removeAllViews();
    }

    @Override
    public void onSdkClose(GdtExpandInsertADView view) {
        view.destroy();
        adContainer.removeAllViews();
    }

    /**
     * No ad: the container is emptied.
     */
    @Override
    public void onNoAD() {
        adContainer.removeAllViews();
    }

    /**
     * Clears per-video state before a related video loads. retry, hasInitstatistical, response,
     * mVideoPath and mVideoHeader keep their values.
     */
    private void resetBoolean() {
        isCombination = false;
        isFullScreen = false;
        webvideo = false;
        nonWifiVisible = false;
        videoInfoDone = false;
        danmuXmlOn = false;
        isCompletion = false;
        hasEnshrine = false;
        contentLenExceed = false;
        autoPause = false;
        once = false;
        // id becomes null here, so the caller must set the new id after this call.
        id = null;
        cid = null;
        cidUrl = null;
        vodurl = null;
        nextRequstUrl = null;
        starid = 0;
        currentPostion = 0;
        page = 0;
        txVideo = false;
        needRefreshUrl = true;
        if (spareUrls != null && spareUrls.size() > 0) {
            spareUrls.clear();
        }
    }

    private void setVideoViewLayout() {
        Logger.LOG(TAG, ">>>>>>++++++setVideoViewLayout>>>>");
    }

    /**
     * Loads the gifts for a video. A non-empty list is sent as message 30 under "giftArr". An
     * empty list, a null response or an error sends GET_GIFT_LIST_FAIL. With no network nothing is
     * sent at all.
     */
    private void startGetGiftListTask(String videoId) {
        // Without a network nothing is posted.
        if (!IdolUtil.checkNet(context)) {
            return;
        }
        VideoGiftListRequest mGiftListRequest = new VideoGiftListRequest.Builder(videoId).create();
        RestHttpUtil.getInstance(context).request(mGiftListRequest, new ResponseListener<GiftListResponse>() {

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "onRestException()" + e.toString());
                handler.sendEmptyMessage(GET_GIFT_LIST_FAIL);
            }

            @Override
            public void onComplete(GiftListResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, "获取礼物列表：" + response.toString());
                    if (response.list != null && response.list.length > 0) {
                        List<Gift> giftData = new ArrayList<Gift>();
                        for (int i = 0; i < response.list.length; i++) {
                            Gift mGiftIndex = response.list[i];
                            giftData.add(mGiftIndex);
                        }
                        Message message = handler.obtainMessage();
                        message.what = 30;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("giftArr", (ArrayList<Gift>) giftData);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG(TAG, "获取礼物列表null：");
                        handler.sendEmptyMessage(GET_GIFT_LIST_FAIL);
                    }
                } else {
                    Logger.LOG(TAG, "获取礼物列表null：");
                    handler.sendEmptyMessage(GET_GIFT_LIST_FAIL);
                }
            }
        });
    }

    /**
     * Sends a gift to the video. Success (ok equal to "1", case ignored) posts message 32 with the
     * gift as obj. Any other result or an error posts GIFT_PRESENT_FAIL. The analytics event is
     * recorded before the request, whatever its outcome.
     */
    private void startPresentGiftTask(final Gift gift, String videoId, int giftNum, float coinCount) {
        if (!IdolUtil.checkNet(context)) {
            return;
        }
        startInitsensorsDataGiftsend(gift);
        // The caller passes cid in the videoId slot and the player position in ms as coinCount;
        // the activity's id goes first.
        PresentGiftToVideoRequest mPresentGiftRequest = new PresentGiftToVideoRequest.Builder(id, videoId, gift.get_id(), giftNum, coinCount).create();
        RestHttpUtil.getInstance(context).request(mPresentGiftRequest, new ResponseListener<NormalResponse>() {

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "礼物发送失败:" + e.toString());
                handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
            }

            @Override
            public void onComplete(NormalResponse response) {
                // ok is compared with "1" ignoring case.
                if (response != null && response.getOk().equalsIgnoreCase("1")) {
                    Logger.LOG(TAG, "赠送礼物：" + response.toString());
                    Message message = handler.obtainMessage(32);
                    message.obj = gift;
                    handler.sendMessage(message);
                } else {
                    Logger.LOG(TAG, "礼物发送失败");
                    handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
                }
            }
        });
    }

    /**
     * Fetches gift danmu for id and cid. A non-empty list posts 34 under "giftDanmuArr"; an empty
     * list, a null response or an error posts 35; no network posts nothing.
     */
    private void startGetGiftDanmuTask() {
        if (!IdolUtil.checkNet(context)) {
            return;
        }
        VideoDanmuRequest mGiftDanmuRequest = new VideoDanmuRequest.Builder(id, cid).create();
        RestHttpUtil.getInstance(context).request(mGiftDanmuRequest, new ResponseListener<VideoDanmuResponse>() {

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "礼物弹幕onRestException()" + e.toString());
                handler.sendEmptyMessage(35);
            }

            @Override
            public void onComplete(VideoDanmuResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, "获取礼物弹幕：" + response.toString());
                    if (response.list != null && response.list.length > 0) {
                        List<GiftDanmu> giftDanmuData = new ArrayList<GiftDanmu>();
                        for (int i = 0; i < response.list.length; i++) {
                            GiftDanmu mGiftDanmuIndex = response.list[i];
                            giftDanmuData.add(mGiftDanmuIndex);
                        }
                        Message message = handler.obtainMessage();
                        message.what = 34;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("giftDanmuArr", (ArrayList<GiftDanmu>) giftDanmuData);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG(TAG, "获取礼物弹幕null：");
                        handler.sendEmptyMessage(35);
                    }
                } else {
                    handler.sendEmptyMessage(35);
                }
            }
        });
    }

    /**
     * Fetches plain danmu for id and cid. A non-empty list posts 36 with allcount in arg1; an
     * empty list, a null response or an error posts 37; no network posts nothing.
     */
    private void startGetDanmuJsonTask() {
        if (!IdolUtil.checkNet(context)) {
            return;
        }
        // The literal 2 is passed as the builder's third argument.
        VideoDanmuListRequest mDanmuListRequest = new VideoDanmuListRequest.Builder(id, cid, 2).create();
        RestHttpUtil.getInstance(context).request(mDanmuListRequest, new ResponseListener<VideoDanmuResponse>() {

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "弹幕onRestException()" + e.toString());
                handler.sendEmptyMessage(37);
            }

            @Override
            public void onComplete(VideoDanmuResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, "获取弹幕：" + response.toString());
                    if (response.list != null && response.list.length > 0) {
                        List<GiftDanmu> danmuData = new ArrayList<GiftDanmu>();
                        for (int i = 0; i < response.list.length; i++) {
                            GiftDanmu mDanmuData = response.list[i];
                            danmuData.add(mDanmuData);
                        }
                        Message message = handler.obtainMessage();
                        message.what = 36;
                        // The total from the server becomes the tab count in the DANMU_STATIC_WHAT
                        // case.
                        message.arg1 = response.allcount;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("danmuArr", (ArrayList<GiftDanmu>) danmuData);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG(TAG, "获取弹幕null：");
                        handler.sendEmptyMessage(37);
                    }
                } else {
                    handler.sendEmptyMessage(37);
                }
            }
        });
    }

    /**
     * Touch-down outside the gift panel hides it before normal dispatch, so the tap still reaches
     * its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final float eventX = event.getRawX();
            final float eventY = event.getRawY();
            // The panel's on-screen rectangle is compared with raw screen coordinates.
            final RectF giftRect = PublicMethod.calcViewScreenLocation(mGiftPanelView);
            if (!giftRect.contains(eventX, eventY)) {
                mGiftPanelView.setVisibility(View.INVISIBLE);
            }
            // The danmu fragment gets the same touch point to close its own gift panel.
            fragmentDanmu.invisiGiftPanel(eventX, eventY);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Shows or hides the comment fragment in fm_comment.
     */
    public void showCommentFm(boolean isOpen) {
        FragmentTransaction ftTransaction = fm.beginTransaction();
        // Hiding leaves the fm_comment container visible; only the fragment is hidden.
        if (isOpen) {
            ftTransaction.show(fragmentTwo);
            mFmComment.setVisibility(FrameLayout.VISIBLE);
        } else {
            ftTransaction.hide(fragmentTwo);
        }
        ftTransaction.commitAllowingStateLoss();
    }

    /**
     * 刷新播放源：成功则换源播放，否则依次尝试备用地址
     * @param refreshUrl
     */
    private void startGetRefreshUrl(String refreshUrl) {
        // Asks the refresh service behind refreshUrl for a playable URL. A next URL plays through
        // ijkPlayerStart with needRefreshUrl false; otherwise the first spare is dropped and the
        // next candidate tried until none remain and onVideoError runs. Example: with spares [A,
        // B] and no next URL from A, A is dropped and B is requested.
        Observable refreshPlayUrl = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(refreshUrl);
        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(refreshPlayUrl, new Observer<PlayUrlData>() {

            @Override
            public void onCompleted() {
                Logs.i("刷新播放源 onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("刷新播放源 onError ==" + e.toString());
                // A transport error gives up on all spares before reporting.
                if (spareUrls != null) {
                    spareUrls.clear();
                }
                onVideoError(false, 0);
            }

            @Override
            public void onNext(PlayUrlData playUrlData) {
                Logs.i("刷新播放源 onNext()" + playUrlData.toString());
                // The page URL from the reply is kept in h5Url.
                h5Url = playUrlData.getData().getUrl();
                if (!TextUtils.isEmpty(playUrlData.getData().getNext())) {
                    mVideoPath = playUrlData.getData().getNext();
                    mVideoHeader = playUrlData.getData().getHeader();
                    Logger.LOG(TAG, "换源mVideoPath：" + mVideoPath);
                    Logger.LOG(TAG, "换源mVideoHeader：" + mVideoHeader);
                    nextRequstUrl = playUrlData.getData().getNextInfo();
                    Logger.LOG(TAG, "下一次更换源的请求地址：nextRequstUrl：" + nextRequstUrl);
                    // Without a follow-up request the first spare counts as used.
                    if (TextUtils.isEmpty(nextRequstUrl) && spareUrls != null && spareUrls.size() > 0) {
                        spareUrls.remove(0);
                    }
                    // false makes the next ijkPlayerStart play the resolved URL directly.
                    needRefreshUrl = false;
                    ijkPlayerStart();
                } else {
                    // No playable URL: the first spare is dropped before trying the next one.
                    if (spareUrls != null && spareUrls.size() > 0) {
                        spareUrls.remove(0);
                    }
                    if (spareUrls != null && spareUrls.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++spareUrls.size >0++++++");
                        if (!IdolUtil.isEmpty(nextRequstUrl)) {
                            Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
                            startGetRefreshUrl(nextRequstUrl);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++spareUrls.get(0)==" + spareUrls.get(0));
                            // An empty spare entry ends the chain without an error.
                            if (!IdolUtil.isEmpty(spareUrls.get(0))) {
                                startGetRefreshUrl(spareUrls.get(0));
                            }
                        }
                    } else {
                        // No candidates left, so the error path runs.
                        onVideoError(false, 0);
                    }
                }
            }
        });
    }

    private void controllerVisible(int visible) {
    }

    /**
     * 视图播放异常
     * @param flag
     * @param errorCode
     */
    private void onVideoError(boolean flag, int errorCode) {
        // Called by the player's error listener with its code and by the refresh chain with 0;
        // stops position sampling and either retries or gives up.
        if (videoPosition != null) {
            handler.removeCallbacks(videoPosition);
        }
        if (videoPosition != null) {
            handler.removeCallbacks(videoPosition);
        }
        if (response != null) {
            // A start time is made up if playback never started, so the report always has one.
            if (!IdolUtil.isEmpty(videostartTime)) {
                Logger.LOG(TAG, ">>>>>++++++++++++videostartTime!=null>>>>>>");
            } else {
                Logger.LOG(TAG, ">>>>>++++++++++++videostartTime==null>>>>>>");
                videostartTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
            }
            videoerrorTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
            String progress_time = "0S";
            // Example: errorPos 83500 ms gives 83 and progress_time "83S"; with no sample it stays
            // "0S".
            if (errorPos > 0) {
                //秒
                long progress_time1 = errorPos / 1000;
                progress_time = progress_time1 + "S";
            }
            Logger.LOG(TAG, ">>>>>++++++++++++progress_time==" + progress_time);
            // The error is reported only when no spare URL remains.
            if (spareUrls == null || (spareUrls != null && spareUrls.size() <= 0)) {
                //没有可用的备用地址时上报
                Logs.i("短视频播放出错上报");
                IdolUtilstatistical.initIdolVideoDetailErrorstatistical(response, errorCode, videostartTime, videoerrorTime, progress_time, id);
            }
        }
        mReplayRelayout.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        needRefreshUrl = true;
        // With spares left, playback retries through the refresh service, since needRefreshUrl is
        // now true.
        if (spareUrls != null && spareUrls.size() > 0) {
            initPlayer();
        } else {
            UIHelper.ToastMessage(context, "播放出错");
        }
    }

    /**
     * Handles the broadcasts registered in onCreate on the main thread; each action drives one
     * change of this screen.
     */
    class VideoDetailActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // activity_finish closes the screen; text_message_receive is accepted with no action.
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equals("text_message_receive")) {
            } else if (intent.getAction().equals("send_danmu")) {
                // send_danmu carries the typed text; the player position becomes the danmu time
                // before sending.
                String text = intent.getStringExtra("text");
                if (!txVideo) {
                    // Player position in milliseconds, cast to int.
                    //发弹幕的时间点
                    danmuTime = (int) mIjkPlayer.getCurrentPosition();
                }
                // sendDanmu(null, ...) shows and commits it, then the current user is added to the
                // danmu list with the text.
                Logger.LOG(TAG, ">>>>>>+++++全屏发送弹幕：" + text + "-" + danmuTime);
                sendDanmu(null, text);
                //本地显示发送的弹幕
                UserInfo userInfo = new UserInfo();
                userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                String userHeadThumbnailUrl = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
                ImgItem imgItem = new ImgItem(userHeadThumbnailUrl, userHeadThumbnailUrl, userHeadThumbnailUrl);
                userInfo.setImage(imgItem);
                if (!TextUtils.isEmpty(text)) {
                    fragmentDanmu.addDanmuMessage(text, userInfo, false);
                }
            } else if (intent.getAction().equals("idol_video_publish_data_update")) {
                Logger.LOG(TAG, ">>>>>>+++++IDOL_VIDEO_PUBLISH_DATA_UPDATE>>>>>>");
                // Applies edits from the publish screen to response in place; requires the details
                // to be loaded.
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra != null>>>>>>");
                    StarInfoListItem starInfoListItem = (StarInfoListItem) bundleExtra.getParcelable("starInfoListItem");
                    StarPlanSingleResponse starPlanSingleResponse = (StarPlanSingleResponse) bundleExtra.getParcelable("starPlanSingleResponse");
                    String title = bundleExtra.getString("title");
                    String text = bundleExtra.getString("text");
                    String introduction = bundleExtra.getString("introduction");
                    // A star with a usable name sets starinfo and star_tag; otherwise both are
                    // cleared.
                    if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>+++++starInfoListItem != null>>>>>>");
                        response.setStarinfo(starInfoListItem);
                        if (starInfoListItem != null && starInfoListItem.getName() != null && !starInfoListItem.getName().equalsIgnoreCase("") && !starInfoListItem.getName().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>+++++starInfoListItem.getName != null>>>>>>");
                            response.setStar_tag(starInfoListItem.getName());
                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++starInfoListItem.getName == null>>>>>>");
                            response.setStar_tag(null);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++starInfoListItem == null>>>>>>");
                        response.setStarinfo(null);
                        response.setStar_tag(null);
                    }
                    // A plan with a usable id sets Xc and its begin time; otherwise both are
                    // cleared.
                    if (starPlanSingleResponse != null && starPlanSingleResponse.get_id() != null && !starPlanSingleResponse.get_id().equalsIgnoreCase("") && !starPlanSingleResponse.get_id().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse != null>>>>>>");
                        response.setXc(starPlanSingleResponse);
                        if (starPlanSingleResponse != null && starPlanSingleResponse.getXbegintime() != null && !starPlanSingleResponse.getXbegintime().equalsIgnoreCase("") && !starPlanSingleResponse.getXbegintime().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse.getXbegintime != null>>>>>>");
                            response.setXc_time(starPlanSingleResponse.getXbegintime());
                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse.getXbegintime == null>>>>>>");
                            response.setXc_time(null);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++starPlanSingleResponse == null>>>>>>");
                        response.setXc(null);
                        response.setXc_time(null);
                    }
                    // Title, text and introduction are copied as given, including null.
                    response.setTitle(title);
                    response.setText(text);
                    response.setIntroduction(introduction);
                    Logger.LOG(TAG, ">>>>>>+++++response ==" + response);
                    // what = GET_SINGLE_VIDEO_DONE hands the edited response to the handler for
                    // display.
                    Message msg = Message.obtain();
                    msg.what = GET_SINGLE_VIDEO_DONE;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra == null>>>>>>");
                }
            } else if (intent.getAction().equalsIgnoreCase("play_related_video")) {
                //点击相关视频改变id，获取播放信息
                Logger.LOG(TAG, ">>>>>>+++++打开相关视频播放>>>>>>");
                // Drops pending what-4 messages, including the 5-second fallback, so the old
                // video's danmu XML cannot start danmaku after danmuXmlOn is reset.
                handler.removeMessages(4);
                String id = intent.getStringExtra("id");
                // An empty id ignores the broadcast.
                if (!TextUtils.isEmpty(id)) {
                    if (mIjkPlayer != null) {
                        if (!txVideo) {
                            mIjkPlayer.seekTo(0);
                            mIjkPlayer.stop();
                        }
                    }
                    // Controls and title bar are shown before the reset.
                    if (isFullScreen) {
                        mControllerFullRelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (videoInfoDone && !nonWifiVisible && !webvideo) {
                            mControllerRelayout.setVisibility(View.VISIBLE);
                        }
                    }
                    mTitleBarRelayout.setVisibility(View.VISIBLE);
                    mShowing = true;
                    mReplayRelayout.setVisibility(View.GONE);
                    mPauseIv.setVisibility(View.GONE);
                    mPayLayerRelayout.setVisibility(View.GONE);
                    // The portrait controller ends INVISIBLE even if the branch above showed it.
                    mControllerRelayout.setVisibility(View.INVISIBLE);
                    surfaceView.setVisibility(View.INVISIBLE);
                    mVideoBgIv.setVisibility(View.VISIBLE);
                    mIvDefault.setVisibility(View.VISIBLE);
                    //全部布尔值重置
                    resetBoolean();
                    // Shows the loading overlay until GET_SINGLE_VIDEO_DONE hides it.
                    openFollowAnimation(true);
                    // Must follow resetBoolean, which sets id to null; the local id shadows the
                    // field, hence the qualified name.
                    VideoDetailActivity.this.id = id;
                    //刷新相关视频播放和评论
                    fragmentTwo.initData();
                    //清空弹幕
                    fragmentDanmu.clear();
                    // Restarts the whole flow for the new id.
                    startGetVideoSingleTask();
                }
            } else if (intent.getAction().equalsIgnoreCase("video_comment_close")) {
                showCommentFm(false);
            } else if (intent.getAction().equalsIgnoreCase("idol_video_detail_mobile_download_dialog")) {
                // Opens the download dialog only for the video shown here (ids compared ignoring
                // case); the dialog receives this activity's own response.
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = (StarPlanVideoDetailResponse) bundleExtra.getParcelable("starPlanVideoDetailResponse");
                    Logger.LOG(TAG, ">>>>>>>=====IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_DIALOG starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
                    Logger.LOG(TAG, ">>>>>>>=====IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_DIALOG id ==" + id);
                    // Both ids must be non-null for the comparison.
                    if (starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.get_id() != null && id != null && starPlanVideoDetailResponse.get_id().equalsIgnoreCase(id)) {
                        videoDetailActivityDownloadDialog.setStarPlanVideoDetailResponse(response);
                        videoDetailActivityDownloadDialog.show();
                        setTransparentBgVisibility(View.VISIBLE);
                    }
                }
            } else if (intent.getAction().equalsIgnoreCase("idol_video_detail_mobile_download_tip_dialog")) {
                Logger.LOG(TAG, ">>>>>>>=====IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_TIP_DIALOG ==");
                // The transparent background is shown behind either dialog.
                videoDetailActivityDownloadTipDialog.show();
                setTransparentBgVisibility(View.VISIBLE);
            } else if (intent.getAction().equalsIgnoreCase("delete_video_comment")) {
                // on true shows the delete spinner, false hides it.
                boolean on = intent.getBooleanExtra("on", false);
                deleteLoadingView(on);
            }
        }
    }

    /**
     * Clears both per-second lists, then refetches them for the current id and cid.
     */
    private void updateDanmuGiftJson() {
        if (giftDanmuArr != null) {
            giftDanmuArr.clear();
        }
        if (danmuArr != null) {
            danmuArr.clear();
        }
        startGetGiftDanmuTask();
        startGetDanmuJsonTask();
    }

    //更新钻石数
    public void updateZuan(int diamond) {
        // Applies a new diamond count to the gift panel.
        mGiftPanelView.updateUserDiamodNum(diamond);
    }

    //礼物消息
    public void giftReceive(Gift gift, String userName, IdolLiveNewData idolLiveNewData) {
        // Shows "userName + gift description" as a danmaku in the notify colour.
        String content = userName + gift.getGift_desc();
        int textColor = getResources().getColor(R.color.chatroom_notify_msg);
        addDanmaku(content, textColor);
    }

    /**
     * A count of 0 hides the label instead of showing "0".
     */
    private void updateDanmuNum(int danmuNum) {
        if (danmuNum == 0) {
            mTvDanmuCount.setVisibility(View.INVISIBLE);
        } else {
            mTvDanmuCount.setVisibility(View.VISIBLE);
            mTvDanmuCount.setText(danmuNum + "");
        }
    }

    /**
     * Passes the new configuration to whichever insert ad views exist.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gdtInterstitialADView != null) {
            gdtInterstitialADView.onConfigurationChanged(newConfig);
        }
        if (apiInsertView != null) {
            apiInsertView.onConfigurationChanged(newConfig);
        }
    }


}

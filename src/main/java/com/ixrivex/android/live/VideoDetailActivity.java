package com.ixrivex.android.live;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener {

    public static final String PLAY_TYPE = "com.gemini.android.play_type";
    public static final int FROM_LIZHI_SDK = 1;
    /**
     * Blank static final: Java requires it to be assigned exactly once, in a static initializer,
     * before any use.
     */
    private static final String TAG;


    /**
     * The message codes in this class share one integer space. Values here run 11 to 16, and
     * others use 1 to 4, 17 to 21, 30 to 37, 1020, 1030, 1072 and 174741/174747, so a new code
     * must not reuse any of these.
     */
    private static final int REMOVE_TO_COLLECTION_DONE = 15;
    private static final int REMOVE_TO_COLLECTION_FAIL = 16;
    private static final int GET_USER_ENSHRINE_DONE = 11;
    private static final int GET_USER_ENSHRINE_FAIL = 12;
    private static final int ADD_TO_COLLECTION_DONE = 13;
    private static final int ADD_TO_COLLECTION_FAIL = 14;
    private static final int GET_PERMISSIONS_DONE = 1020;
    private static final int GET_PERMISSIONS_FAIL = 1030;
    private static final int CONTENT_NUM_LIMITED = 20;
    /**
     * Public, unlike most codes here. The six-digit values stay clear of the small local codes.
     */
    public static final int HIDE_ENSHRINE_DONE_STATUS = 174741;
    public static final int HIDE_UNENSHRINE_DONE_STATUS = 174747;
    protected static final int GET_DANMU_LIST_DONE = 4;

    protected static final int GET_SUBSET_DANMU_LIST_DONE = 17;
    protected static final int GET_SINGLE_VIDEO_DONE = 3;
    protected static final int GET_SINGLE_VIDEO = 18;

    protected static final int SHOW_PROGRESS = 1;
    protected static final int HIDE_PROGRESS = 2;
    /**
     * A delay, not a message code. Its value has no relation to SHOW_PROGRESS or HIDE_PROGRESS.
     */
    protected static final int HIDE_PROGRESS_DELAY = 3000;

    private static final int GET_RELATION_VIDEO_DONE = 19;
    private static final int GET_RELATION_VIDEO_FAIL = 20;

    private static final int GET_DANMU_DONE = 36;
    private static final int GET_DANMU_FAIL = 37;

    private HomePageMainFeedVideosingleRequest singleVideoRequest;

    private GiftPanelView mGiftPanelView;

    private static final int GET_GIFT_LIST_DONE = 30;
    private static final int GET_GIFT_LIST_FAIL = 31;

    private static final int GIFT_PRESENT_DONE = 32;
    private static final int GIFT_PRESENT_FAIL = 33;

    private static final int GET_GIFT_DANMU_DONE = 34;
    private static final int GET_GIFT_DANMU_FAIL = 35;

    private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 21;
    private Context context;
    private RelativeLayout mControllerRelayout;
    private IjkMediaPlayer mIjkPlayer;
    /**
     * Defaults to 0, which is distinct from FROM_LIZHI_SDK (1).
     */
    private int from = 0;
    private RelativeLayout mPayRelayout;
    private LinearLayout mReturnLayout;
    private TextView mTitleTv;
    private LinearLayout mShareLayout;
    private RelativeLayout mRlijkLayout;
    private FrameLayout mFmComment;
    private RelativeLayout mTitleBarRelayout;

    private static final int FRAGMENT_INTRO = 0;
    private static final int FRAGMENT_COMMENT = 1;
    private int mHight;
    private int mWidth;
    private double mh;
    private int pxHeight;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private VideoDetailIntroFragment fragmentOne;
    private VideoDetailCommentFragment fragmentTwo;
    private RelativeLayout mOneRelayout;
    private RelativeLayout mTwoRelayout;
    private TextView mOneTv;
    private TextView mTwoTv;
    private ViewPager mViewPager;
    private StarPlanVideoDetailResponse response;
    private TextView mTvDanmuCount;
    private TextView mVideoPriceTv;
    private SurfaceView surfaceView;
    private GiftShowLayout mGiftShowView;
    private RelativeLayout mLoadingRelayout;
    private ImageView mLoadingIv;
    private TextView mLoadingTv;
    private TextView mLoadingTip;
    private RelativeLayout mRlVdieoxiajia;
    private TextView mTvVideoxiajia;
    private IdolEditTextPopupWindowTop popupWindow;
    private SurfaceHolder mSurfaceHolder;
    private RelativeLayout mVideoViewRelayout;
    private String mVideoPath;
    private String mVideoHeader;
    private ImageView mVideoBgIv;
    private View mTwoLine;
    private View mOneLine;
    private RelativeLayout mNotWifiRelayout;
    private RelativeLayout mPayLayerRelayout;
    private RelativeLayout mReplayRelayout;
    //左下角暂停图标
    private ImageButton mPauseBtn;
    private ImageView mPauseIv;
    private TextView mContinueTv;
    private RelativeLayout mReplayLayout;
    private RelativeLayout mRlAdClick;
    private ImageButton mPauseFullBtn;
    private boolean mShowing;
    private boolean mDragging;
    private ImageButton mAdFullBtn;
    private SeekBar mSeekbar;
    private SeekBar mSeekbarFull;
    private SeekBar mVideoProgressBar;
    private SeekBar mVideoProgressBarFull;
    private TextView mTimeCurrentTv;
    private TextView mTimeEndTv;
    private TextView mTimeCurrentFullTv;
    private TextView mTimeEndFullTv;
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    private static final int RETRY_TIME = 3;

    private LinearLayout uncollectDoneLinearLayout;
    private LinearLayout collectDoneLinearLayout;
    private boolean nonWifiVisible;
    private CommitDanmuRequest commitDanmuRequest;
    private RelativeLayout mRootView;

    private AnimationDrawable animationDrawable;
    private VideoDetailActivityDownloadDialog videoDetailActivityDownloadDialog;
    private VideoDetailActivityDownloadTipDialog videoDetailActivityDownloadTipDialog;
    private String id;
    private int starid;
    private boolean hasEnshrine;
    private boolean hasInitstatistical;
    private boolean isCombination;
    private boolean videoInfoDone;
    private ImageManager imageManager;
    private InputStream inputStream;
    private Drawable send_on;
    private Drawable send_off;

    private String videoerrorTime;
    private String videostartTime;
    private int timeDanmu;
    private int lastTimeDanmu;
    private ArrayList<GiftDanmu> giftDanmuArr;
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
    private RelativeLayout mControllerFullRelayout;
    private TextView mSendDanmuFullTv;
    private ImageView mDanmuSwitchFullIv;
    private String vodurl;
    private LinearLayout mLoadingLayout;
    private ImageView mIvDefault;
    private boolean autoPause;
    private String h5Url;
    private ImageView mIvGiftFull;
    private VideoDetailDanmuFragment fragmentDanmu;
    private FragmentManager fm;
    private String cid;
    private String cidUrl;

    /**
     * A long, matching the long position values IjkMediaPlayer reports.
     */
    private long currentPostion;
    private boolean once;
    private ImageView mRefreshIv;
    private boolean needShowAd;
    private String nextRequstUrl;
    private FrameLayout adContainer;
    private ApiInsertView apiInsertView;
    private GdtExpandInsertADView gdtInterstitialADView;
    private InsertTwoPresenter insertTwoPresenter;
    private boolean isCompletion;
    /**
     * The explicit false is the same as Java's default for a boolean field.
     */
    private boolean contentLenExceed = false;
    private boolean danmuXmlOn = false;
    private LinearLayout mDeleteLoadingLayout;
    private ImageView mDeleteLoadingIv;
    /**
     * Also a long, so it can hold a player position without narrowing.
     */
    private long errorPos;
    /**
     * Starts at 1 rather than 0, so any comparison with RETRY_TIME must allow for that offset.
     */
    private int retry = 1;
    /**
     * Package-private, so other classes in com.ixrivex.android.live can read and set it.
     */
    boolean onPause = false;
    private boolean webvideo;
    private boolean isFullScreen;

    private boolean openOther;
    private boolean txVideo = false;
    /**
     * Created here, so the list is non-null from construction and starts empty.
     */
    private List<String> spareUrls = new ArrayList<>();
    /**
     * Starts true, unlike the other boolean flags here, which default to false.
     */
    private boolean needRefreshUrl = true;

    private PayVideoPermissionsRequest payVideoPermissionsRequest;
    private VideoDetailActivityReceiver receiver;

    private final static int PUBLISH_ERROR_TIP = 1072;

    /**
     * Package-private like onPause, unlike the private fields above.
     */
    int height;
    int width;


}

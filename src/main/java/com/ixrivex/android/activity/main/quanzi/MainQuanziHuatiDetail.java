package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.client.HttpClient;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.apis.sensors.ReportApi;
import java.util.HashMap;
import java.util.Map;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtilstatistical;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import cn.sharesdk.framework.Platform;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.logger.Logs;
import android.net.Uri;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.UriToFilePathUtil;
import rx.Observer;
import rx.functions.Func1;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import android.content.BroadcastReceiver;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.apis.GetAdminAuthorityRequest;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.UserFeedCommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedCommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleRequest;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListRequest;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListResponse;
import com.ixrivex.android.apis.UserFeedGetNewHuaticommentListRequest;
import com.ixrivex.android.apis.UserFeedGetNewHuaticommentListResponse;
import com.ixrivex.android.apis.LogFeedViewsResponse;
import com.ixrivex.android.apis.LogQuanziViewsResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateResponse;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import java.io.IOException;
import java.io.InputStream;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

/**
 * Activity for a single QuanziHuatiMessage. It holds the message's comment list with paging and
 * pull-to-refresh, the input bar for comments and replies with attached photos, and the top,
 * essence, collect and delete actions.
 */
public class MainQuanziHuatiDetail extends BaseActivity {

	private static final String TAG = "MainQuanziHuatiDetail";
	
	/**
	 * Must be set before any task is started, since every run() dereferences it.
	 */
	private Context context = null;
	
	/**
	 * Incoming messages are told apart only by these numbers in msg.what. Keep every message code
	 * in this class distinct, including the six- and eight-digit ones further down.
	 */
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	
	private static final int USER_UN_LOGIN = 17441;
	
	//理解为请求码，用于标记跳转的action,当从相机、或者相册返回时，会返回这些码，用于区别是从其它action返回的数据
    public static final int REQUEST_CAPTURE_IMAGE = 1001;     
    public static final int REQUEST_CHOOSE = 1002;
    
    public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
    public static final int FROM_QUANZI_MAIN = 17001;
    public static final int FROM_QUANZI_REPLY_ALL = 17002;
    public static final int FROM_QUANZI_REPLY_ALL_MASTER = 17003;
    public static final int FROM_NOTIFICATION = 17004;
    public static final int FROM_NOTIFICATION_KOREA = 17005;
    public static final int FROM_NOTIFICATION_CHN = 17006;
    public static final int NOT_FROM_NOTIFICATION = 17007;
	public static final int FROM_MAIN_HUATI_DETAIL = 17008;
	public static final int FROM_MAIN_FEED_WEIBO = 17009;
	/**
	 * These are six-digit values, unlike the 17001 to 17009 series above. They stay distinct from
	 * all of those, which any comparison against from relies on.
	 */
	public static final int NOT_FROM_QUANZI_MAIN = 170011;
	public static final int FROM_MAIN_FEED_HUATI_MASTER = 170010;
	/**
	 * Has no initializer, so it starts at 0, which matches neither MODE_PUBLISH_COMMENT nor
	 * MODE_PUBLISH_RECOMMENT.
	 */
	private int mCommentMode;
	public static final int MODE_PUBLISH_COMMENT = 18011;
	public static final int MODE_PUBLISH_RECOMMENT = 18013;
    
    public static final int PUBLISH_COMMENT_DONE = 17884;
    /**
     * This is a delay value, not a message code. Sharing 480 with the other _DELAYED fields
     * therefore causes no clash among message codes.
     */
    public static final int PUBLISH_COMMENT_DONE_DELAYED = 480;
    public static final int PUBLISH_RECOMMENT_DONE = 17886;
    public static final int PUBLISH_RECOMMENT_DONE_DELAYED = 480;
    public static final int CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT = 17887;
    public static final int CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT = 17889;
    
	private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 170408;
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE = 184010;
	public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE_DELAYED = 480;
	
    /**
     * Server time from the latest non-null response, whether or not its list was empty.
     */
    private String sysTime;
    
	private int defaultPagesize = 10;

	//禁言
	private int superadmin = 0;
    /**
     * 1 means on and 0 means off, as the label code reads it.
     */
    private int is_top = 0;
    private int is_essence = 0;
    
    /**
     * Guards the single post of the banned screen.
     */
    private boolean hasInitBanned = false;
    private boolean initQuanziHuatiDataDone = false;
    private boolean initQuanziHuaticommentDataDone = false;
    private boolean initHuatiData = false;
    /**
     * When true, a post with text is stopped with a toast.
     */
    private boolean contentLenExceed = false;
    //键盘
    private boolean keyboardHide = true;
    
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * 10 is MODE_INIT_REFRESH, so the first load counts as the initial refresh.
     * MODE_PULL_DOWN_REFRESH (11) is the other value.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * Paging starts at 1, not 0.
     */
    private int page = 1;
    /**
     * Set back to false whenever paging restarts, on pull-down and on retry.
     */
    private boolean loadFinish;
    
    private int deviceWidth;
	private int deviceHeight;
	private float density;
	
	public static final int HIDE_QUANZI_HUATI_TOP_DONE = 14718170;
	public static final int HIDE_QUANZI_HUATI_ESSENCE_DONE = 14718171;
	public static final int HIDE_QUANZI_HUATI_UNTOP_DONE = 14718174;
	public static final int HIDE_QUANZI_HUATI_UNESSENCE_DONE = 14718177;
	public static final int HIDE_QUANZI_HUATI_HOMEPAGE__DONE = 14718178;
	
	public static final int HIDE_QUANZI_HUATI_HOMEPAGE_TOP_DONE = 14718179;
	public static final int HIDE_QUANZI_HUATI_HOMEPAGE_UNTOP_DONE = 14718180;
	public static final int HIDE_ENSHRINE_DONE_STATUS = 174741;
	public static final int HIDE_UNENSHRINE_DONE_STATUS = 174747;
	
	private static final int INIT_STARINFO_LISTITEM_DATA_DONE = 1040401;
	private static final int INIT_STARINFO_LISTITEM_DATA_FAIL = 1040407;
	private static final int INIT_STARINFO_LISTITEM_DATA_ERROR = 1040408;
	private static final int INIT_BANNED_WORD_STATUS_DONE = 1040413;
	private static final int INIT_BANNED_WORD_STATUS_FAIL = 1040417;
	
	private ExpressAdPresenter expressAdPresenter;
    /**
     * Raw pixel threshold for the root-minus-view height gap read in onGlobalLayoutListener.
     */
    private static final int KEYBOARD_HEIGHT = 100;
    
    private static final int LOG_VIEWS_DATA_DONE = 177040;
    public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;
    public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;
    /**
     * A delay length, not a message code, so it sits outside the rule that codes must be distinct.
     */
    public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 1000;
    
    private static final int INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE = 17039;
    private static final int INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL = 17040;
    private static final int INIT_QUANZI_HUATI_COMMENT_DATA_DONE = 17041;
    private static final int INIT_QUANZI_HUATI_COMMENT_DATA_FAIL = 17042;
    private static final int LOAD_MORE_QUANZI_HUATI_COMMENT_DATA_DONE = 17047;
    private static final int REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE = 1704101;
    private static final int REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL = 1704203;
    private static final int REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_ERROR = 1704201;
    private static final int INIT_QUANZI_HUATI_COMMENT_TOP_DATA_DONE = 1704100;
    private static final int INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL = 1704200;
    
    private static final int INIT_QUANZI_HUATI_DATA = 177014;
    private static final int INIT_ENSHRINE_STATUS_HAS_ENSHRINE = 147501;
    private static final int INIT_ENSHRINE_STATUS_NOT_ENSHRINE = 147502;
    private static final int INIT_ENSHRINE_ADD_DONE = 147503;
    private static final int INIT_ENSHRINE_ADD_FAIL = 147504;
    private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
    private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;
    public static final int REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE = 1481760;
    public static final int REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL = 1481790;
    public static final int DELETE_QUANZI_HUATI_DETAIL_DONE = 148171;
    
    public static final int GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE = 148176;
    public static final int GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL = 148179;
    public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;
    public static final int DELETE_QUANZI_HUATI_DETAIL_FAIL = 148174;
    
    public static final int INIT_DATA_BANNED = 1747481;
    public static final int INIT_IDOL_AD_DONE = 1747480;
    private static final int INIT_IDOL_AD_DELAYED = 18104;
    /**
     * Period and round limit for INIT_IDOL_AD_DELAYED. At 5 rounds of 1000 ms the wait tops out at
     * 5000 ms.
     */
    private static final int INIT_IDOL_AD_DELAYED_TIME_PERIOD = 1000;
    private static final int INIT_IDOL_AD_DELAYED_TIME_MAX = 5;
    
    public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
    public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;

	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
    public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
    
    public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
    public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;

    //取得参数
    private String qzid;
    /**
     * Comes from the messageId extra, and is replaced by the message parcelable's id for sources
     * FROM_QUANZI_MAIN, FROM_MAIN_HUATI_DETAIL and NOT_FROM_QUANZI_MAIN.
     */
    private String messageid;
	/**
	 * Read from the message parcelable for sources FROM_QUANZI_MAIN, FROM_MAIN_HUATI_DETAIL and
	 * NOT_FROM_QUANZI_MAIN, and passed to the list adapter.
	 */
	private String collectionId;
    private String starid;
    private QuanziNew quanziNew = null;
    /**
     * Holds the last topic loaded by the task, or null until a load succeeds. A failed load leaves
     * the previous value in place.
     */
    private QuanziHuatiMessage quanziHuatiMessage = null;
    /**
     * Passed unchanged to the shield page.
     */
    private int admin = 0;
    // 分页
    private String offset;
    private int post_pre_page;
    /**
     * Floor given to the next local comment. It is raised before each use.
     */
    private int maxUserFloor = 0;
    private HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();
    /**
     * The three comment lists are created with the instance, so they are non-null unless something
     * reassigns them.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<>();
    // 圈子话题评论列表
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<>();
    /**
     * Locally inserted comments that are not yet confirmed by the server. A failed upload removes
     * the matching entry by id.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<>();
    private QuanzicommentMessagecommentResponse quanzicommentMessagecommentResponse;
    private MainQuanziHuatiDetailAdapter mainQuanziHuatiDetailAdapter;
    
    private String recommentNickname;
    private int recommentuserFloor;//回复的评论的楼层
    /**
     * Created with the instance. contentTextChangedListener reads publishPhotoItemArrayList to
     * decide whether an empty text box may still send.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<>();
    /**
     * The selection being edited. UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO copies it into
     * publishPhotoItemArrayList, the list shown in the photo strip and sent when publishing.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<>();
	
	/**
	 * notification页数
	 */
	private int pageNotification;
	/**
	 * notification排名
	 */
	private int rankNotification;
	private String commentidFromNotification = "";
	
	/**
	 * Reply target used only when publishMode is MODE_PUBLISH_RECOMMENT.
	 */
	private String commentid = "";
	private String recommentid = "";
	/**
	 * Sort order passed to the comment list request.
	 */
	private String order = "time";
    
	private int interactionListallcount = 0;
    private ListView listView;
    private HorizontalListView horizontalListView;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
    /**
     * interactionList is what the adapter is given. It is refilled from interactionListTemp in the
     * cases that rebuild the page.
     */
    private List<StarInteraction> interactionList = new ArrayList<>();
    private List<StarInteraction> interactionListTemp = new ArrayList<>();
    private TextView fbNumTotalTextView;
    
    private LinearLayout publishcommentLinearLayout;
    private LinearLayout publishTextLinearLayout;
    
    private LinearLayout publishPhotoLinearLayout;
    private LinearLayout publishPhotoAddLinearLayout;
    private ImageView publishPhotoAddImageView;
    
    private EditText commentEditText = null;
    private LinearLayout sendcommentLinearLayout;
    private ImageView sendcommentImageView = null;
    private ImageView refreshImageView;
    /**
     * Must be set before any task is started; each run() calls request() on it without a null
     * check.
     */
    private RestHttpUtil restHttpUtil = null;
    private HttpClient defaultHttpClient;
    private ImageManager imageManager = null;
    private IdolAdcloseDialog idolAdcloseDialog;
    private List<NativeExpressADView> nativeExpressADViews;
    private List<ApiTemplateView> apiTemplateViews;
    
    private RelativeLayout pullRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    
    private View emptyView;
    
	private ImageView emptyImageView;
	private TextView emptyTextView;
	
	private TextView debugParamTextView;
	private TextView debugResponseTextView;
	private TextView debugErrorTextView;
	
	private ImageView quanziPhotoImageView;
	
	private RelativeLayout quanziNameRelativeLayout;
	private TextView quanziNamepreTextView;
	private TextView quanziNameTextView;
	private TextView quanziDescriptionTextView;
	private LinearLayout moreLinearLayout;
	
	private RelativeLayout statusRelativeLayout;
	private LinearLayout loadingDarkLinearLayout;
	private TextView progressDarkTextView;
	private LinearLayout errorLinearLayout;
	
	private RelativeLayout loadingDarkRelativeLayout;
	//中间加载更多部分的变量
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private TextView progressDarkPagejumpTextView;
	
	/**
	 * The floor-jump keypad panel, shown only when the comments span more than one page and the
	 * page was not opened from a notification.
	 */
	private RelativeLayout fbNumRelativeLayout;
	private RelativeLayout fbNumTitleRelativeLayout;
	private LinearLayout fbNumTopLinearLayout;
	private ImageView fbNumCloseImageView;
	private ImageView fbNumConfirmImageView;
	
	private LinearLayout topLinearLayout;
	private TextView topTextView;
	private LinearLayout topDoneLinearLayout;
	private TextView topDoneTextView;
	
	private LinearLayout untopDoneLinearLayout;
	private TextView untopDoneTextView;
	
	private LinearLayout essenceLinearLayout;
	private TextView essenceTextView;
	private LinearLayout essenceDoneLinearLayout;
	private TextView essenceDoneTextView;
	
	private LinearLayout unessenceDoneLinearLayout;
	private TextView unessenceDoneTextView;
	
	private LinearLayout fbNumDeleteLinearLayout;
	
	private LinearLayout fbNumEnterLinearLayout;
	private TextView fbNumEnterTextView;
	
	private LinearLayout fbBottomNumDelLinearLayout;
	
	private LinearLayout fbNumMiddleLinearLayout;
	private LinearLayout fbNumBottomLinearLayout;
	private LinearLayout fbNumTotalLinearLayout;
	
	private TextView num1TextView;
	private TextView num2TextView;
	private TextView num3TextView;
	private TextView num4TextView;
	private TextView num5TextView;
	private TextView num6TextView;
	private TextView num7TextView;
	private TextView num8TextView;
	private TextView num9TextView;
	private TextView num0TextView;
	
	private static final int FB_NUM_DEL_SIZE = 2;
	private static final int FB_NUM_DEL_SUB_OFFSET = 1;
	
	private TextView titleBarTextView;
	
	private RelativeLayout actionbarBgRelativeLayout;
	
	private LinearLayout actionbarChargeLinearLayout;
	private LinearLayout actionbarshieldOverflowLinearLayout;
	private LinearLayout actionbarcollectLinearLayout;
	private LinearLayout actionbarOverflowLinearLayout;
	private LinearLayout actionbarshieldDeleteOverflowLinearLayout;
	private LinearLayout actionbarDeleteLinearLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout actionbarShareLinearLayout;
	
	private LinearLayout actionbarDeletePageJumpLinearLayout;
	private LinearLayout actionbarchargeOverflowLinearLayout;
	private LinearLayout actionbarchargeBelowLinearLayout;
	private LinearLayout actionbarchargeBelowPageJumpLinearLayout;
	private LinearLayout shieldBelowLinearLayout;
	private LinearLayout shieldBelowPageJumpLinearLayout;
	
	private RelativeLayout titleBarRelativeLayout;
	
	private TextView returnTextView;
	private ImageView actionbarcollectImageView;
	
	private LinearLayout shieldDeleteActionbarTopLinearLayout;
	private LinearLayout shieldDeleteActionbarEssenceLinearLayout;
	private TextView shieldDeleteTopTextView;
	private TextView shieldDeleteEssenceTextView;
	
	private LinearLayout collectDoneLinearLayout;
	private LinearLayout uncollectDoneLinearLayout;
	// 收藏状态
	private boolean hasEnshrine;
	
	private StarInfoListItem starInfoListItem;
	private LinearLayout shieldDeleteActionbarTopHomePageLinearLayout;
	private TextView shieldDeleteActionbarTopHomePageTextView;
	private LinearLayout topHomePageLinearLayout;
	private TextView topHomePageTextView;
	private LinearLayout transparentLinearLayout = null;
	private LinearLayout deleteAboveLinearLayout;
	private LinearLayout deleteAbovePageJumpLinearLayout;
	
	private LinearLayout quanziListtypeLinearLayout;
	//评论发布界面
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	
	public static final int GET_QUANZI_AUTHORITY_DONE = 148180;
    public static final int GET_QUANZI_AUTHORITY_FAIL = 148181;
    
    /**
     * onGlobalLayoutListener reads this view on every pass, so it has to be assigned before the
     * listener is attached, or the first layout pass throws NullPointerException.
     */
    private RelativeLayout view;
	
	private String cameraFilePath = null;
	
    /**
     * These flags are held as text and start at "false". Checks on them have to compare strings,
     * not test a boolean.
     */
    private String is_recommend = "false";
    private String is_banned = "false";
    
    /**
     * Comment total shown by the adapter. It goes up on a local post and down on delete, never
     * below 0 in this class.
     */
    private int allcount;
    /**
     * 17001 is FROM_QUANZI_MAIN, the origin assumed until another one is set.
     */
    private int from = FROM_QUANZI_MAIN;
    
    private boolean quanziManager = false;
    /**
     * Asks for a scroll to the top after the next list build. Only the INIT_IDOL_AD_DONE builds act
     * on it, and almost every other case clears it.
     */
    private boolean needScrollTop = false;
    /**
     * Starts as MODE_PUBLISH_COMMENT. MODE_PUBLISH_RECOMMENT is the only other mode defined here.
     */
    private int publishMode = MODE_PUBLISH_COMMENT;
    
    private String photoPath = null;
	
	boolean onPause = false;
	
	private View viewLineTop;
	
	private MainQuanziHuatiDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
	private MainQuanziHuatiDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
	private MainQuanziHuatiDetailReplyDialog mainQuanziHuatiDetailReplyDialog;
	
	private MainQuanziHuatiDetailDeleteDialog mainQuanziHuatiDetailDeleteDialog;
	
	private MainQuanziHuatiDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
	
	private MainQuanziHuatiDetailMasterDeleteDoneDialog mainQuanziHuatiDetailMasterDeleteDoneDialog;
	private MainQuanziHuatiDetailDeleteDoneDialog mainQuanziHuatiDetailDeleteDoneDialog;
	
	private MainQuanziHuatiDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	private MainQuanziHuatiDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private MainQuanziHuatiDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	private MainQuanziHuatiDetailshieldingDialog mainQuanziHuatiDetailshieldingDialog;
	
	private MainQuanziHuatiDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
    
	private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;
	
	private MainQuanziHuatiDetailPageJumpDialog mainQuanziHuatiDetailPageJumpDialog;
    
    private static final int COMPRESS_PHOTO_FINISH = 148178;
	
	/**
	 * A static nested class carries no implicit reference to the activity. The target is handed to
	 * WeakReferenceHandler, and every message is forwarded to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainQuanziHuatiDetail> {

		public myHandler(MainQuanziHuatiDetail target) {
			super(target);
		}

		@Override
		public void handleMessage(MainQuanziHuatiDetail target, Message msg) {
			target.doHandlerStuff(msg);
		}
	};
	/**
	 * Created during field initialisation, before onCreate runs, so the activity it receives has
	 * no views set up yet at that point.
	 */
	myHandler handler = new myHandler(this);

	
	/**
	 * Keeps the send icon in step with the input. It is red when there is text or at least one
	 * attached photo, and disabled only when both are empty. It runs only on text edits, so adding
	 * or removing a photo does not refresh the icon through this path.
	 */
	private TextWatcher contentTextChangedListener = new TextWatcher() {

		private int editStart;
		private int editEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {

			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();

			int contentLen = StringUtil.checkLen(editable.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);

			// 回复框内容改变时
			String content = editable.toString();
			// Only the zero-length string counts as empty. Text made only of spaces still turns
			// the send icon red.
			if (content != null && !content.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(
						new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_red);
			} else {
				// empty text: the send button is still active when photos are attached
				if (publishPhotoItemArrayList != null&& publishPhotoItemArrayList.size() > 0) {
					imageManager.cacheResourceImage(
							new ImageWrapper(sendcommentImageView),
							R.drawable.ic_navbar_send_red);
				} else {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_disabled);
				}

			}

		}

	};
	
	
    /**
     * Runs on every layout pass of the tree, so keyboardHide follows the latest pass. The gap
     * between the root view's height and this view's height stands for the keyboard: a 1920 px
     * root over a 1180 px view leaves 740, above KEYBOARD_HEIGHT, so the keyboard counts as shown.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout(){
            // a large gap between the root view and this view means the soft keyboard is shown
            int height = view.getRootView().getHeight() - view.getHeight();
            // A gap of exactly 100 px still counts as hidden. The threshold is raw pixels and is
            // not multiplied by density, so the same 100 is a smaller share of a dense screen.
            if(height > KEYBOARD_HEIGHT){
            	keyboardHide = false;
            }else{
            	keyboardHide = true;
            }
        }
    };
	
	/**
	 * Handles the messages posted to {@link #handler}: list refreshes, comment publishing,
	 * favourite / top / essence / recommend state and ad insertion.
	 */
	public void doHandlerStuff(Message msg) {
		// Message codes are plain numbers, and many cases post further codes, so one user action
		// can pass through several cases. For example, sending a reply goes
		// INIT_BANNED_WORD_STATUS_DONE, then CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT, then
		// PUBLISH_RECOMMENT_DONE after 480 ms, and the reply request starts there.
		switch(msg.what) {
			case LOAD_MORE_NO_RESULT:
				// Shared end of a refresh for LOAD_MORE_NO_RESULT, ON_REFRESH_NETWORK_ERROR,
				// PULL_TO_REFRESH_TIMEOUT_ERROR, LOAD_MORE_TIMEOUT_ERROR and
				// LOAD_MORE_NETWORK_ERROR: the pull ends and the loading overlays hide. The error
				// codes also show a toast.
				pullToRefreshListView.onRefreshComplete();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				break;
			case INIT_NETWORK_ERROR:
				if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
					quanziHuaticommentMessageTempArrayList.clear();
				}
				if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				if (null != interactionListTemp && interactionListTemp.size() != 0) {
					interactionListTemp.clear();
				}
				// The adapter gets the emptied comment list together with the current favourite, shop
				// and interaction state.
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				// 下拉刷新
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				needScrollTop = false;
				break;
			case UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u66f4\u65b0\u5708\u5b50\u8bdd\u9898\u8bc4\u8bba\u56fe\u7247>>>>");
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoItemArrayList.clear();
				}
				// The new selection is copied into the same list object that the strip adapter holds.
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				needScrollTop = false;
				mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
				break;
			case PULL_TO_REFRESH_NO_RESULT:
				pullToRefreshListView.onRefreshComplete();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				initQuanziHuaticommentDataDone = true;
				needScrollTop = false;
				break;
			case ON_REFRESH_NETWORK_ERROR:
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				break;
			case INIT_NO_RESULT:
				{
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					// The type 1 row and the type 5 row go where the last type 3 row was, or at the top
					// when there was none. Example: [0, 3, c1, c2] becomes [0, 1, 5, c1, c2].
					int indexLoad = 0;
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
							quanziHuaticommentMessageTempArrayList.remove(i);
							indexLoad = i;
						}
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>indexLoad ==" + indexLoad);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentLoad.setItemType(1);
					quanziHuaticommentMessageTempArrayList.add(indexLoad, quanziHuatiMessagecommentLoad);
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(5);
					quanziHuaticommentMessageTempArrayList.add(indexLoad + 1, quanziHuatiMessagecomment);
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
					}
					if (null != interactionListTemp && interactionListTemp.size() != 0) {
						interactionListTemp.clear();
					}
					mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
					mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					publishcommentLinearLayout.setVisibility(View.VISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					setTransparentBgVisibility(View.INVISIBLE);
					pullToRefreshListView.onRefreshComplete();
					// Unlike INIT_TIMEOUT_ERROR, this case marks the comment data as loaded.
					initQuanziHuaticommentDataDone = true;
					needScrollTop = false;
					break;
				}
			case LOAD_MORE_NETWORK_ERROR:
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				break;
			case INIT_TIMEOUT_ERROR:
				{
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					int indexLoadMore = 0;
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
							quanziHuaticommentMessageTempArrayList.remove(i);
							indexLoadMore = i;
						}
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++indexLoad ==" + indexLoadMore);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentMore = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentMore.setItemType(1);
					quanziHuaticommentMessageTempArrayList.add(indexLoadMore, quanziHuatiMessagecommentMore);
					QuanziHuatiMessagecomment quanziHuatiMessagecomment0 = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment0.setItemType(5);
					quanziHuaticommentMessageTempArrayList.add(indexLoadMore + 1, quanziHuatiMessagecomment0);
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
					}
					if (null != interactionListTemp && interactionListTemp.size() != 0) {
						interactionListTemp.clear();
					}
					mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
					mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					publishcommentLinearLayout.setVisibility(View.VISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					setTransparentBgVisibility(View.INVISIBLE);
					pullToRefreshListView.onRefreshComplete();
					needScrollTop = false;
					break;
				}
			case INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_from_notification_done>>>>");
				// VIP status (getUserIsVip == 1) decides the route. Members post INIT_IDOL_AD_DONE
				// at once with this code as commentMode. Others keep the code in mCommentMode and
				// call requestAd(). INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL,
				// INIT_QUANZI_HUATI_COMMENT_DATA_DONE and INIT_QUANZI_HUATI_COMMENT_DATA_FAIL
				// follow the same pattern.
				if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
					Message msg1 = Message.obtain();
					msg1.what = INIT_IDOL_AD_DONE;
					Bundle bundle = new Bundle();
					bundle.putInt("commentMode", INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE);
					msg1.setData(bundle);
					handler.sendMessage(msg1);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
					mCommentMode = INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE;
					requestAd();
				}
				break;
			case INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25 - init_quanzi_huati_comment_data_from_notification_fail>>>>");
				if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
					Message msg1 = Message.obtain();
					msg1.what = INIT_IDOL_AD_DONE;
					Bundle bundle = new Bundle();
					bundle.putInt("commentMode", INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
					msg1.setData(bundle);
					handler.sendMessage(msg1);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
					mCommentMode = INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL;
					requestAd();
				}
				break;
			case INIT_QUANZI_HUATI_COMMENT_DATA_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_done>>>>");
				if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
					Message msg1 = Message.obtain();
					msg1.what = INIT_IDOL_AD_DONE;
					Bundle bundle = new Bundle();
					bundle.putInt("commentMode", INIT_QUANZI_HUATI_COMMENT_DATA_DONE);
					msg1.setData(bundle);
					handler.sendMessage(msg1);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
					mCommentMode = INIT_QUANZI_HUATI_COMMENT_DATA_DONE;
					requestAd();
				}
				break;
			case INIT_QUANZI_HUATI_COMMENT_DATA_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25 - init_quanzi_huati_comment_data_fail>>>>");
				if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
					Message msg1 = Message.obtain();
					msg1.what = INIT_IDOL_AD_DONE;
					Bundle bundle = new Bundle();
					bundle.putInt("commentMode", INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
					msg1.setData(bundle);
					handler.sendMessage(msg1);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
					mCommentMode = INIT_QUANZI_HUATI_COMMENT_DATA_FAIL;
					requestAd();
				}
				break;
			case LOAD_MORE_QUANZI_HUATI_COMMENT_DATA_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u52a0\u8f7d\u66f4\u591a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210>>>>");
				if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setFrom(from);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			case USER_UN_LOGIN:
				if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() != 0) {
					quanziHuaticommentMessageTempArrayList.clear();
				}
				if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				if (null != interactionListTemp && interactionListTemp.size() != 0) {
					interactionListTemp.clear();
				}
				// Access error: the lists are emptied, pulling is turned off, the publish bar is
				// hidden, and then the forced login screen opens.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				IdolUtil.jumpTouserMainWelLoginForce(this);
				break;
			case PUBLISH_COMMENT_DONE:
				{
					// 插入一条提交中的本地评论
					String publishQzid = msg.getData().getString("qzid");
					String publishMessageid = msg.getData().getString("messageid");
					String publishCommentid = msg.getData().getString("commentid");
					String publishText = msg.getData().getString("text");
					// Photos arrive here as HorizontalPhoto parcelables. Each one is read only through its
					// image URL below.
					ArrayList publishPhotos = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + publishQzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + publishMessageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + publishCommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + publishText);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotos);
					// The floor is raised before it is used, so with maxUserFloor at 0 the first local
					// comment shows floor 1 and the next one floor 2.
					maxUserFloor++;
					QuanziHuatiMessagecomment fakeComment = new QuanziHuatiMessagecomment();
					fakeComment.set_id(publishCommentid);
					fakeComment.setIstop(0);
					fakeComment.setItemType(4);
					// A local entry shown before the server answers. It carries item type 4 and status
					// 10071 until UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE finds it by its
					// id, sets status 10074 and replaces the id with the server's.
					fakeComment.setStatus(10071);
					fakeComment.setMessageid(publishMessageid);
					// Publish time is the device clock in milliseconds, stored as text.
					fakeComment.setPublic_time(String.valueOf(System.currentTimeMillis()));
					fakeComment.setText(publishText);
					fakeComment.setUserFloor(maxUserFloor);
					fakeComment.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
					UserInfo userInfo = new UserInfo();
					userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
					ImgItem headImage = new ImgItem();
					headImage.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					headImage.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					headImage.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					userInfo.setImage(headImage);
					userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
					userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
					userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
					userInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
					fakeComment.setUserinfo(userInfo);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotos.size());
					if (publishPhotos != null && publishPhotos.size() > 0) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
						// One slot per photo, with the slot index as its id ("0", "1", ...). A photo that
						// is null or has no URL leaves its slot null. The single known URL fills the
						// thumbnail, middle and origin sizes.
						ImgItemwithId[] images = new ImgItemwithId[publishPhotos.size()];
						for (int i = 0; i < publishPhotos.size(); i++) {
							ImgItemwithId image = new ImgItemwithId();
							image.set_id("" + i);
							HorizontalPhoto photo = (HorizontalPhoto) publishPhotos.get(i);
							if (photo != null && photo.getImage_url() != null) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
								ImgItem photoImage = new ImgItem();
								photoImage.setThumbnail_pic(photo.getImage_url());
								photoImage.setMiddle_pic(photo.getImage_url());
								photoImage.setOrigin_pic(photo.getImage_url());
								image.setImg_url(photoImage);
								images[i] = image;
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
							}
						}
						fakeComment.setImages(images);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
					}
					// allcount goes up as soon as the local entry exists.
					// COMMENT_MESSAGE_DELETE_DONE lowers it on delete and keeps it at 0 or above.
					allcount++;
					// Type 3 and type 5 rows are removed before appending, so the new comment lands at the
					// end of the list after the existing comments.
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					// Appended to the temp list. The adapter only sees it after the copy into
					// quanziHuaticommentMessageArrayList and notifyDataSetChanged below.
					quanziHuaticommentMessageTempArrayList.add(fakeComment);
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
					}
					if (interactionList != null && interactionList.size() != 0) {
						interactionList.clear();
					}
					for (int i = 0; i < interactionListTemp.size(); i++) {
						interactionList.add(interactionListTemp.get(i));
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + quanziHuaticommentMessageTempArrayList.size());
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuaticommentMessageArrayList ==" + quanziHuaticommentMessageArrayList.size());
					mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainQuanziHuatiDetailAdapter.setFrom(from);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
					mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					// Moves the list to its end so the new comment is in view.
					listView.setSelection(quanziHuaticommentMessageArrayList.size());
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					// Once the local row is in place, the input is reset: the text is cleared, the photo
					// strip hidden, the send icon shown as disabled, and both photo lists emptied, so the
					// next post starts with no photos.
					commentEditText.setText("");
					publishPhotoLinearLayout.setVisibility(View.GONE);
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						publishPhotoItemArrayListTemp.clear();
					}
					if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
						publishPhotoItemArrayList.clear();
					}
					mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
					needScrollTop = false;
					mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
					break;
				}
			case PUBLISH_RECOMMENT_DONE:
				{
					String recommentQzid = msg.getData().getString("qzid");
					String recommentMessageid = msg.getData().getString("messageid");
					String recommentCommentid = msg.getData().getString("commentid");
					String recommentRecommentid = msg.getData().getString("recommentid");
					String recommentText = msg.getData().getString("text");
					int recommentFloor = msg.getData().getInt("recommentuserFloor");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + recommentQzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + recommentMessageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + recommentCommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentid ==" + recommentRecommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + recommentText);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentuserFloor ==" + recommentFloor);
					// The reply request uses the floor and ids passed along from
					// INIT_BANNED_WORD_STATUS_DONE through
					// CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT.
					startQuanziHuatiRecommentMessagecommitDataTask(recommentText, recommentQzid, recommentMessageid, recommentCommentid, recommentRecommentid, recommentFloor);
					break;
				}
			case CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u5173\u95ed\u8f6f\u952e\u76d8 close_input_method_before_publish_comment>>>>");
					// keyboardHide is true while the keyboard is already down, and then the close call is
					// skipped.
					if (!keyboardHide) {
						closeInputMethod(commentEditText);
					}
					String publishQzid = msg.getData().getString("qzid");
					String publishMessageid = msg.getData().getString("messageid");
					String publishCommentid = msg.getData().getString("commentid");
					String publishText = msg.getData().getString("text");
					ArrayList publishPhotos = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + publishQzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + publishMessageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + publishCommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + publishText);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotos);
					// 等软键盘收起后再插入本地评论
					Message msg1 = Message.obtain();
					msg1.what = PUBLISH_COMMENT_DONE;
					Bundle bundle = new Bundle();
					bundle.putString("qzid", publishQzid);
					bundle.putString("messageid", publishMessageid);
					bundle.putString("commentid", publishCommentid);
					bundle.putString("text", publishText);
					bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotos);
					msg1.setData(bundle);
					// The 480 ms pause gives the keyboard time to close before PUBLISH_COMMENT_DONE
					// inserts the local comment and moves the list.
					handler.sendMessageDelayed(msg1, PUBLISH_COMMENT_DONE_DELAYED);
					break;
				}
			case CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u5173\u95ed\u8f6f\u952e\u76d8 close_input_method_before_publish_recomment>>>>");
					if (!keyboardHide) {
						closeInputMethod(commentEditText);
					}
					String recommentQzid = msg.getData().getString("qzid");
					String recommentMessageid = msg.getData().getString("messageid");
					String recommentCommentid = msg.getData().getString("commentid");
					String recommentRecommentid = msg.getData().getString("recommentid");
					String recommentText = msg.getData().getString("text");
					int recommentFloor = msg.getData().getInt("recommentuserFloor");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + recommentQzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + recommentMessageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + recommentCommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentid ==" + recommentRecommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + recommentText);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentuserFloor ==" + recommentFloor);
					Message msg1 = Message.obtain();
					msg1.what = PUBLISH_RECOMMENT_DONE;
					Bundle bundle = new Bundle();
					bundle.putString("qzid", recommentQzid);
					bundle.putString("messageid", recommentMessageid);
					bundle.putString("commentid", recommentCommentid);
					bundle.putString("recommentid", recommentRecommentid);
					// The reply text is read again from the input box here instead of being taken from the
					// incoming bundle. The box is cleared only when the reply result arrives in
					// RECOMMENT_MESSAGE_COMMIT_DONE or RECOMMENT_MESSAGE_COMMIT_FAIL.
					bundle.putString("text", commentEditText.getText().toString());
					bundle.putInt("recommentuserFloor", recommentFloor);
					msg1.setData(bundle);
					// Same 480 ms pause as the comment path, so the keyboard is closed before
					// PUBLISH_RECOMMENT_DONE starts the reply request.
					handler.sendMessageDelayed(msg1, PUBLISH_RECOMMENT_DONE_DELAYED);
					break;
				}
			case INIT_ENSHRINE_STATUS_HAS_ENSHRINE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u6536\u85cf\u72b6\u6001 - \u5df2\u6536\u85cf>>>>");
				// Pages opened from the master sources leave hasEnshrine as it was and never show the
				// collect button. The adapter is still given the value below.
				if (from == FROM_MAIN_FEED_HUATI_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_MAIN_FEED_HUATI_MASTER>>>>");
				} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_QUANZI_REPLY_ALL_MASTER>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from other>>>>");
					hasEnshrine = true;
					actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
					actionbarcollectImageView.setVisibility(View.VISIBLE);
					imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
				}
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				break;
			case INIT_ENSHRINE_STATUS_NOT_ENSHRINE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u6536\u85cf\u72b6\u6001 - \u672a\u6536\u85cf>>>>");
				if (from == FROM_MAIN_FEED_HUATI_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_MAIN_FEED_HUATI_MASTER>>>>");
				} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_QUANZI_REPLY_ALL_MASTER>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from other>>>>");
					hasEnshrine = false;
					actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
					actionbarcollectImageView.setVisibility(View.VISIBLE);
					imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
				}
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				break;
			case INIT_ENSHRINE_ADD_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u6dfb\u52a0\u6536\u85cf\u5b8c\u6210>>>>");
				// 收藏
				hasEnshrine = true;
				imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
				collectDoneLinearLayout.setVisibility(View.VISIBLE);
				// The collected banner is hidden by HIDE_ENSHRINE_DONE_STATUS one second later.
				// INIT_ENSHRINE_REMOVE_DONE does the same with HIDE_UNENSHRINE_DONE_STATUS for the
				// uncollected banner.
				handler.sendEmptyMessageDelayed(HIDE_ENSHRINE_DONE_STATUS, 1000L);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				break;
			case INIT_ENSHRINE_ADD_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u6dfb\u52a0\u6536\u85cf\u5931\u8d25>>>>");
				break;
			case INIT_ENSHRINE_REMOVE_DONE:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u53d6\u6d88\u6536\u85cf\u5b8c\u6210>>>>");
					Bundle bundleExtra = msg.getData();
					if (bundleExtra != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra != null>>>>");
						String _id = bundleExtra.getString("_id");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++_id ==" + _id);
						// The broadcast goes out only with a usable _id, meaning not null, not empty and
						// not the text "null". The local state below changes either way.
						if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++_id !=null>>>>>>");
							Intent broadcastIntent1 = new Intent();
							broadcastIntent1.setAction("idol_user_main_unenshrine_confirm");
							Bundle bundle1 = new Bundle();
							bundle1.putInt("type", 3);
							bundle1.putString("_id", _id);
							broadcastIntent1.putExtras(bundle1);
							context.sendBroadcast(broadcastIntent1);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++_id ==null>>>>>>");
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra == null>>>>");
					}
					// 取消收藏
					hasEnshrine = false;
					imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
					uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
					handler.sendEmptyMessageDelayed(HIDE_UNENSHRINE_DONE_STATUS, 1000L);
					mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					break;
				}
			case INIT_ENSHRINE_REMOVE_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u53d6\u6d88\u6536\u85cf\u5931\u8d25>>>>");
				break;
			case DELETE_QUANZI_HUATI_DETAIL_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f>>>>>>");
				if (from == FROM_MAIN_FEED_HUATI_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
					// The transparent background stays visible because a done dialog is shown on top
					// of it.
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.dismiss();
					mainQuanziHuatiDetailMasterDeleteDoneDialog.show();
					// Master sources broadcast only messageid under delete_master_huati_detail_done.
					// Other sources use delete_quanzi_huati_detail_done and add qzid.
					Intent broadcastIntent = new Intent();
					broadcastIntent.setAction("delete_master_huati_detail_done");
					Bundle bundle = new Bundle();
					bundle.putString("messageid", messageid);
					broadcastIntent.putExtras(bundle);
					context.sendBroadcast(broadcastIntent);
				} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.dismiss();
					mainQuanziHuatiDetailMasterDeleteDoneDialog.show();
					Intent broadcastIntent = new Intent();
					broadcastIntent.setAction("delete_master_huati_detail_done");
					Bundle bundle = new Bundle();
					bundle.putString("messageid", messageid);
					broadcastIntent.putExtras(bundle);
					context.sendBroadcast(broadcastIntent);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from other>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.dismiss();
					mainQuanziHuatiDetailDeleteDoneDialog.show();
					Intent broadcastIntent = new Intent();
					broadcastIntent.setAction("delete_quanzi_huati_detail_done");
					Bundle bundle = new Bundle();
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					broadcastIntent.putExtras(bundle);
					context.sendBroadcast(broadcastIntent);
				}
				needScrollTop = false;
				break;
			case DELETE_QUANZI_HUATI_DETAIL_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				// All three dialogs are dismissed because any one of them may be showing.
				mainQuanziHuatiDetailDeleteDialog.dismiss();
				mainQuanziHuatiDetailDeleteDoneDialog.dismiss();
				mainQuanziHuatiDetailMasterDeleteDoneDialog.dismiss();
				if (from == FROM_MAIN_FEED_HUATI_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_quanzi_huati_feed_master_delete_fail));
				} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_quanzi_huati_feed_master_delete_fail));
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from other>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_fail_tip));
				}
				needScrollTop = false;
				break;
			case GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u83b7\u53d6\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f>>>>>>");
					Bundle bundleExtra = msg.getData();
					// Within this case from is a local read from the message bundle, and it shadows the
					// field of the same name. Every from test below in this case, the one before
					// startQuanziAuthorityTask included, reads this local and not the screen's source
					// code. A missing bundle leaves it at 0, which reaches the error branch and stops.
					int from = 0;
					if (bundleExtra != null) {
						from = bundleExtra.getInt("from");
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u83b7\u53d6\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f from>>>>>>" + from);
					// 1 shows the undo label and 0 the set label. Any other value leaves the labels as
					// they were. is_recommend is compared as text without case, and null leaves both
					// labels unchanged.
					if (is_top == 1) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
						topTextView.setText("\u53d6\u6d88\u7f6e\u9876");
						shieldDeleteTopTextView.setText("\u53d6\u6d88\u7f6e\u9876");
					} else if (is_top == 0) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
						topTextView.setText("\u7f6e\u9876");
						shieldDeleteTopTextView.setText("\u7f6e\u9876");
					}
					if (is_essence == 1) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
						essenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
						shieldDeleteEssenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
					} else if (is_essence == 0) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
						essenceTextView.setText("\u52a0\u7cbe");
						shieldDeleteEssenceTextView.setText("\u52a0\u7cbe");
					}
					if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
						topHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
						shieldDeleteActionbarTopHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
					} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
						topHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
						shieldDeleteActionbarTopHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
					}
					// A banned topic ends here. hasInitBanned makes sure the banned screen
					// (INIT_DATA_BANNED) is posted only once, even when this message arrives again.
					if ("true".equals(is_banned)) {
						if (!hasInitBanned) {
							hasInitBanned = true;
							handler.sendEmptyMessage(INIT_DATA_BANNED);
						}
						break;
					}
					// Only three sources go on to the list build: INIT_QUANZI_HUATI_DATA when the
					// message has no positive star id, and the star-info results
					// INIT_STARINFO_LISTITEM_DATA_DONE, INIT_STARINFO_LISTITEM_DATA_FAIL and
					// INIT_STARINFO_LISTITEM_DATA_ERROR. Any other from value ends here with the
					// list untouched.
					if (from == INIT_QUANZI_HUATI_DATA) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++from == INIT_QUANZI_HUATI_DATA>>>>>>");
						// With a star id above 0, the star info is fetched first and this pass ends. The
						// star-info result cases further down re-post this message with their own code as
						// from, and that second pass builds the list.
						if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getStarid() > 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage.getQuanzi.getStarid ==" + quanziHuatiMessage.getQuanzi().getStarid());
							startInitStarInfoSingleDataTask(quanziHuatiMessage.getQuanzi().getStarid());
							break;
						}
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage.getQuanzi.getStarid ==null>>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
					} else if (from == INIT_STARINFO_LISTITEM_DATA_DONE || from == INIT_STARINFO_LISTITEM_DATA_FAIL || from == INIT_STARINFO_LISTITEM_DATA_ERROR) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++from == INIT_STARINFO_LISTITEM_DATA_DONE>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++from == error>>>>>>");
						break;
					}
					if (quanziHuatiMessage != null && null != quanziHuatiMessage.get_id()) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage != null>>>>>>");
						// Rows are built from the top down. The type 3 row goes in at 0, then the ad or
						// shop row and a type 0 row are each inserted at 0 above it. With an api template
						// ad the head becomes [0, 8, 3, ...]. With nothing to show it is [0, 3, ...].
						QuanziHuatiMessagecomment quanziHuatiMessagecomment0 = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment0.setItemType(3);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment0);
						// Priority: api template ads, then native express ads, then a shop item with an
						// open_iid, then a shop series with a URL. Only the ad rows (8 and 9) get isAd =
						// true.
						if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecomment.setItemType(8);
							quanziHuatiMessagecomment.isAd = true;
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeAd.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
						} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecomment.setItemType(9);
							quanziHuatiMessagecomment.isAd = true;
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeAd.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
						} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
							QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
							topshop.setItemType(6);
							quanziHuaticommentMessageTempArrayList.add(0, topshop);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeTopShop.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
						} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
							QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
							topshopseries.setItemType(7);
							quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
						} else {
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFake.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
						}
						// 下拉刷新
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
							quanziHuaticommentMessageArrayList.clear();
						}
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
						if (interactionList != null && interactionList.size() != 0) {
							interactionList.clear();
						}
						for (int i = 0; i < interactionListTemp.size(); i++) {
							interactionList.add(interactionListTemp.get(i));
						}
						mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
						mainQuanziHuatiDetailAdapter.setIs_top(is_top);
						mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
						mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
						mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
						mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
						mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
						mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
						mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
						mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
						mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
						mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
						mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						// The delayed DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR hides the loading
						// spinner one second after the list is filled.
						try {
							handler.sendEmptyMessageDelayed(DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR, DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
						if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
						} else {
							startQuanziAuthorityTask(qzid);
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage == null>>>>>>");
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
					break;
				}
			case COMPRESS_PHOTO_FINISH:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u56fe\u7247\u538b\u7f29\u5b8c\u6210>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				mainQuanziHuatiDetailPublishIngDialog.dismiss();
				break;
			case GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u83b7\u53d6\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25>>>>>>");
				break;
			case GET_QUANZI_AUTHORITY_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u83b7\u53d6\u5708\u5b50\u6743\u9650\u6210\u529f>>>>>>");
				// Success and failure both mark the topic data as loaded and go on to the
				// interactions. Only quanziManager differs.
				quanziManager = true;
				initQuanziHuatiDataDone = true;
				startGetStarInteraction(qzid, messageid);
				break;
			case GET_QUANZI_AUTHORITY_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u83b7\u53d6\u5708\u5b50\u6743\u9650\u5931\u8d25>>>>>>");
				quanziManager = false;
				initQuanziHuatiDataDone = true;
				startGetStarInteraction(qzid, messageid);
				break;
			case RECOMMENT_MESSAGE_COMMIT_DONE:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u56de\u590d\u5708\u5b50\u8bc4\u8bba\u6210\u529f>>>>>>");
					String comment_commentid = msg.getData().getString("commentid");
					int reply_msg_user_floor = msg.getData().getInt("userFloor");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + comment_commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userFloor ==" + reply_msg_user_floor);
					Intent intent = new Intent();
					intent.setClass(MainQuanziHuatiDetail.this, MainQuanziHuatiReply.class);
					String quanziname;
					// The circle name comes from quanziNew, then from the message's quanzi, and is empty
					// otherwise. A title that is empty or the text "null" counts as missing.
					if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
						quanziname = quanziNew.getTitle();
					} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
						quanziname = quanziHuatiMessage.getQuanzi().getTitle();
					} else {
						quanziname = "";
					}
					Bundle bundle = new Bundle();
					// The reply screen is told it was opened from 170001 and gets the floor of the comment
					// being replied to.
					bundle.putInt("from", 170001);
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					bundle.putString("commentid", comment_commentid);
					bundle.putParcelable("starInfoListItem", starInfoListItem);
					bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
					bundle.putInt("userFloor", reply_msg_user_floor);
					bundle.putString("circle_name", quanziname);
					intent.putExtras(bundle);
					context.startActivity(intent);
					// publishMode goes back to MODE_PUBLISH_COMMENT so the next send is a top-level
					// comment again.
					publishMode = MODE_PUBLISH_COMMENT;
					setTransparentBgVisibility(View.INVISIBLE);
					mainQuanziHuatiDetailPublishIngDialog.dismiss();
					// 重置
					commentEditText.setText("");
					// Only recommentid is reset here and commentid keeps its value. The failure case below
					// resets both.
					recommentid = null;
					commentEditText.setHint("\u6211\u6765\u56de\u590d~");
					addPhotoLinearLayout.setVisibility(View.VISIBLE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
					// From here on currentMode is MODE_PULL_DOWN_REFRESH, so a later
					// INIT_QUANZI_HUATI_DATA only reloads the interactions.
					currentMode = MODE_PULL_DOWN_REFRESH;
					startRefreshStarInteraction(qzid, messageid);
					needScrollTop = false;
					break;
				}
			case RECOMMENT_MESSAGE_COMMIT_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u56de\u590d\u5708\u5b50\u8bc4\u8bba\u5931\u8d25>>>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				setTransparentBgVisibility(View.INVISIBLE);
				mainQuanziHuatiDetailPublishIngDialog.dismiss();
				// 重置
				commentEditText.setText("");
				commentid = null;
				recommentid = null;
				commentEditText.setHint("\u6211\u6765\u56de\u590d~");
				addPhotoLinearLayout.setVisibility(View.VISIBLE);
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
				needScrollTop = false;
				break;
			case DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE:
				// onPauseExit runs only when this screen is paused, the app is not in the foreground,
				// and this activity is on top of the app's stack.
				if (onPause) {
					boolean appOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++appIsOnForeground ==" + appOnForeground);
					if (!appOnForeground) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!appIsOnForeground>>>>>>");
						if (IdolApplicationManager.getInstance().topActivity(MainQuanziHuatiDetail.class.getName())) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++topActivity>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext());
							IdolUtil.onPauseExit(context);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!topActivity>>>>>>");
						}
					}
				}
				break;
			case HIDE_ENSHRINE_DONE_STATUS:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++hide_enshrine_done_status>>>>>");
				collectDoneLinearLayout.setVisibility(View.INVISIBLE);
				break;
			case HIDE_UNENSHRINE_DONE_STATUS:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++hide_unenshrine_done_status>>>>>");
				uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
				break;
			case INIT_QUANZI_HUATI_DATA:
				// currentMode MODE_INIT_REFRESH builds the header rows, or fetches the message
				// first when it is not loaded yet. Mode MODE_PULL_DOWN_REFRESH only reloads the
				// interactions. Any other value is only logged.
				if (currentMode == MODE_INIT_REFRESH) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_DATA currentMode mode_init_refresh>>>>>>");
					if (quanziHuatiMessage != null && null != quanziHuatiMessage.get_id()) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage != null>>>>>>");
						QuanziHuatiMessagecomment quanziHuatiMessagecomment0 = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment0.setItemType(3);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment0);
						if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecomment.setItemType(8);
							quanziHuatiMessagecomment.isAd = true;
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeAd.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
						} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecomment.setItemType(9);
							quanziHuatiMessagecomment.isAd = true;
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeAd.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
						} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
							QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
							topshop.setItemType(6);
							quanziHuaticommentMessageTempArrayList.add(0, topshop);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeTopShop.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
						} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
							QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
							topshopseries.setItemType(7);
							quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
						} else {
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
							quanziHuatiMessagecommentFake.setItemType(0);
							quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
						}
						// 下拉刷新
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
							quanziHuaticommentMessageArrayList.clear();
						}
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
						if (interactionList != null && interactionList.size() != 0) {
							interactionList.clear();
						}
						for (int i = 0; i < interactionListTemp.size(); i++) {
							interactionList.add(interactionListTemp.get(i));
						}
						mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
						mainQuanziHuatiDetailAdapter.setIs_top(is_top);
						mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
						mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
						mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
						mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
						mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
						mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
						mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
						mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
						mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
						mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
						mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						try {
							handler.sendEmptyMessageDelayed(DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR, DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pullToRefreshListView.onRefreshComplete();
						// Here from is the field. Pages opened from the master sources
						// (FROM_MAIN_FEED_HUATI_MASTER, FROM_QUANZI_REPLY_ALL_MASTER) post
						// GET_QUANZI_AUTHORITY_FAIL directly instead of asking for manager rights,
						// which leaves quanziManager false.
						if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
						} else {
							startQuanziAuthorityTask(qzid);
						}
					} else {
						// The fetch is tagged INIT_QUANZI_HUATI_DATA, the value the
						// GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE case checks in from.
						startInitQuanziHuatiMessagesingleTask(qzid, messageid, INIT_QUANZI_HUATI_DATA, false);
					}
				} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_DATA currentMode mode_pull_down_refresh>>>>>>");
					currentMode = MODE_PULL_DOWN_REFRESH;
					startGetStarInteraction(qzid, messageid);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_DATA currentMode error>>>>>>");
				}
				break;
			case LOG_VIEWS_DATA_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++\u5708\u5b50\u8bdd\u9898\u9605\u8bfb\u7edf\u8ba1\u5b8c\u6210>>>>>>");
				break;
			case DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u9690\u85cf\u8f7d\u5165Progressbar>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				break;
			case DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u9690\u85cf\u63d0\u4ea4\u5708\u5b50\u8bdd\u9898\u8bc4\u8bba\u6570\u636e\u5b8c\u6210\u5bf9\u8bdd\u6846>>>>");
				mainQuanziHuatiDetailPublishFinishDialog.dismiss();
				break;
			case DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u9690\u85cf\u63d0\u4ea4\u5708\u5b50\u8bdd\u9898\u8bc4\u8bba\u6570\u636e\u5931\u8d25\u5bf9\u8bdd\u6846>>>>");
				mainQuanziHuatiDetailPublishFailDialog.dismiss();
				break;
			case COMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u6210\u529f >>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_done_tip));
				// Keeps the count at 0 or above: 3 becomes 2, 1 becomes 0, and 0 stays 0.
				if (allcount - 1 > 0) {
					allcount = allcount - 1;
				} else {
					allcount = 0;
				}
				// The interactions are reloaded only for topics with getIs_activity() == 1.
				if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
					currentMode = MODE_PULL_DOWN_REFRESH;
					startRefreshStarInteraction(qzid, messageid);
				}
				needScrollTop = false;
				break;
			case COMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u5931\u8d25>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
				needScrollTop = false;
				break;
			case UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++upload_quanzi_huati_detail_comment_finish_done>>>>");
					Bundle bundleExtra5 = msg.getData();
					if (bundleExtra5 != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra !=null++++++>>>>");
						// Both branches end in the same id swap and refresh and differ only in which ids
						// must match. publishMode goes back to MODE_PUBLISH_COMMENT either way,
						// even when the result belongs to another topic.
						if (from != FROM_MAIN_FEED_HUATI_MASTER && from != FROM_QUANZI_REPLY_ALL_MASTER) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
							publishMode = MODE_PUBLISH_COMMENT;
							String bundleQzid = bundleExtra5.getString("qzid");
							String bundleMessageid = bundleExtra5.getString("messageid");
							String bundleCommentid = bundleExtra5.getString("commentid");
							String real_commentid = bundleExtra5.getString("real_commentid");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + bundleQzid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + bundleMessageid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + bundleCommentid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++real_commentid ==" + real_commentid);
							// Outside the master sources, a result is applied only when both qzid and
							// messageid match this page. An upload that finishes for another topic leaves
							// this list alone.
							if (bundleQzid.equalsIgnoreCase(qzid) && bundleMessageid.equalsIgnoreCase(messageid)) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 >>>>>>");
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuatiMessagecommentFakeArrayList==" + quanziHuatiMessagecommentFakeArrayList);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageTempArrayList==" + quanziHuaticommentMessageTempArrayList);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageArrayList==" + quanziHuaticommentMessageArrayList);
								// Entries are matched by the local id sent with the publish request, which
								// is the "fake_" id built in INIT_BANNED_WORD_STATUS_DONE, compared
								// without case. Entries with a null id are skipped.
								for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5047\u6570\u636e - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
									if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5047\u6570\u636e>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
										quanziHuatiMessagecommentFakeArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
									if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
										quanziHuatiMessagecomment.set_id(real_commentid);
										quanziHuatiMessagecomment.setStatus(10074);
									}
								}
								// Both lists hold the same comment objects, because the displayed list is
								// refilled element by element from the temp list. Once the loop above has
								// renamed an entry to real_commentid, this loop no longer matches that
								// entry. It only changes entries that are held in the displayed list
								// alone.
								for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
									if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
										quanziHuatiMessagecomment.set_id(real_commentid);
										quanziHuatiMessagecomment.setStatus(10074);
									}
								}
								initUpMainQuanziHuatiDetail_comment();
								if (interactionList != null && interactionList.size() != 0) {
									interactionList.clear();
								}
								for (int i = 0; i < interactionListTemp.size(); i++) {
									interactionList.add(interactionListTemp.get(i));
								}
								mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
								mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
								mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u975e\u5f53\u524d\u5708\u5b50\u8bdd\u9898>>>>>>");
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
							publishMode = MODE_PUBLISH_COMMENT;
							String bundleQzid = bundleExtra5.getString("qzid");
							String bundleMessageid = bundleExtra5.getString("messageid");
							String bundleCommentid = bundleExtra5.getString("commentid");
							String real_commentid = bundleExtra5.getString("real_commentid");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + bundleQzid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + bundleMessageid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + bundleCommentid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++real_commentid ==" + real_commentid);
							// For the master sources only messageid is compared and qzid is not checked.
							// An empty messageid, or the text "null", is ignored.
							if (bundleMessageid != null && !bundleMessageid.equalsIgnoreCase("") && !bundleMessageid.equalsIgnoreCase("null")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid != null>>>>>>");
								if (bundleMessageid.equalsIgnoreCase(messageid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuatiMessagecommentFakeArrayList==" + quanziHuatiMessagecommentFakeArrayList);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageTempArrayList==" + quanziHuaticommentMessageTempArrayList);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageArrayList==" + quanziHuaticommentMessageArrayList);
									for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
										QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5047\u6570\u636e - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
										if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
											Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++>>>>>>\u5220\u9664\u5047\u6570\u636e - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
											quanziHuatiMessagecommentFakeArrayList.remove(i);
										}
									}
									for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
										QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
										if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
											Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
											Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
											quanziHuatiMessagecomment.set_id(real_commentid);
											quanziHuatiMessagecomment.setStatus(10074);
										}
									}
									// Same sharing as in the branch above: an entry already renamed
									// through the temp list is not matched again here, so this loop only
									// reaches entries found in the displayed list alone.
									for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
										QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
										if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
											Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
											Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
											quanziHuatiMessagecomment.set_id(real_commentid);
											quanziHuatiMessagecomment.setStatus(10074);
										}
									}
									initUpMainQuanziHuatiDetail_comment();
									if (interactionList != null && interactionList.size() != 0) {
										interactionList.clear();
									}
									for (int i = 0; i < interactionListTemp.size(); i++) {
										interactionList.add(interactionListTemp.get(i));
									}
									mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
									mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
									mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
									mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
								} else {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u975e\u5f53\u524d\u5708\u5b50\u8bdd\u9898>>>>>>");
								}
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid == null>>>>>>");
							}
						}
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
						// Interactions are reloaded after an upload only for topics with getIs_activity()
						// == 1, the same rule used after comment and reply deletes.
						if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
							currentMode = MODE_PULL_DOWN_REFRESH;
							startRefreshStarInteraction(qzid, messageid);
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra ==null++++++>>>>");
					}
					needScrollTop = false;
					break;
				}
			case RECOMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u56de\u590d\u6210\u529f>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_done_tip));
				if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
					currentMode = MODE_PULL_DOWN_REFRESH;
					startRefreshStarInteraction(qzid, messageid);
				}
				needScrollTop = false;
				break;
			case RECOMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u56de\u590d\u5931\u8d25>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
				needScrollTop = false;
				break;
			case INIT_STARINFO_LISTITEM_DATA_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++INIT_STARINFO_LISTITEM_DATA_DONE>>>>>>");
				// initHuatiData picks between fetching the message now, tagged with this code, and
				// re-posting GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE with from set to this code, which
				// lets the list build there run. INIT_STARINFO_LISTITEM_DATA_FAIL and
				// INIT_STARINFO_LISTITEM_DATA_ERROR follow the same pattern with their own codes.
				if (!initHuatiData) {
					startInitQuanziHuatiMessagesingleTask(qzid, messageid, INIT_STARINFO_LISTITEM_DATA_DONE, false);
				} else {
					Message msgforce = Message.obtain();
					msgforce.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
					Bundle bundleExtraforce = new Bundle();
					bundleExtraforce.putInt("from", INIT_STARINFO_LISTITEM_DATA_DONE);
					msgforce.setData(bundleExtraforce);
					handler.sendMessage(msgforce);
				}
				break;
			case INIT_STARINFO_LISTITEM_DATA_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++INIT_STARINFO_LISTITEM_DATA_FAIL>>>>>>");
				if (!initHuatiData) {
					startInitQuanziHuatiMessagesingleTask(qzid, messageid, INIT_STARINFO_LISTITEM_DATA_FAIL, false);
				} else {
					Message msgforce = Message.obtain();
					msgforce.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
					Bundle bundleExtraforce = new Bundle();
					bundleExtraforce.putInt("from", INIT_STARINFO_LISTITEM_DATA_FAIL);
					msgforce.setData(bundleExtraforce);
					handler.sendMessage(msgforce);
				}
				break;
			case INIT_STARINFO_LISTITEM_DATA_ERROR:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++INIT_STARINFO_LISTITEM_DATA_ERROR>>>>>>");
				if (!initHuatiData) {
					startInitQuanziHuatiMessagesingleTask(qzid, messageid, INIT_STARINFO_LISTITEM_DATA_ERROR, false);
				} else {
					Message msgforce = Message.obtain();
					msgforce.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
					Bundle bundleExtraforce = new Bundle();
					bundleExtraforce.putInt("from", INIT_STARINFO_LISTITEM_DATA_ERROR);
					msgforce.setData(bundleExtraforce);
					handler.sendMessage(msgforce);
				}
				break;
			case INIT_BANNED_WORD_STATUS_DONE:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_BANNED_WORD_STATUS_DONE>>>>");
					// Publishing is checked in this order: login state, phone binding, network, then text
					// length. Each failed check ends the case, so a later check never runs for a user
					// stopped by an earlier one.
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u7528\u6237\u672a\u767b\u5f55>>>>");
						IdolUtil.jumpTouserLogin(2);
						break;
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u7528\u6237\u5df2\u767b\u5f55>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u662f\u5426\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1 - needBindphone ==" + needbindPhone);
					if (needbindPhone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						break;
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u4e0d\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - !needBindphone>>>>");
					if (!IdolUtil.checkNet(context)) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						break;
					}
					if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
						// contentLenExceed is only read when there is text, so a photo-only post skips the
						// length check.
						if (contentLenExceed) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++\u5185\u5bb9\u957f\u5ea6\u5df2\u8d85\u8fc7\u9650\u5236\u5b57\u6570>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
							break;
						}
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++\u5185\u5bb9\u957f\u5ea6\u672a\u8d85\u8fc7\u9650\u5236\u5b57\u6570>>>>>>");
						// In reply mode the publishing dialog opens here, and the request only leaves
						// after the keyboard delay in CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT.
						if (publishMode == MODE_PUBLISH_RECOMMENT) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailPublishIngDialog.show();
							Message msg1 = new Message();
							msg1.what = CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT;
							Bundle bundle = new Bundle();
							bundle.putString("qzid", qzid);
							bundle.putString("messageid", messageid);
							bundle.putString("commentid", commentid);
							bundle.putString("recommentid", recommentid);
							bundle.putString("text", commentEditText.getText().toString());
							bundle.putInt("recommentuserFloor", recommentuserFloor);
							msg1.setData(bundle);
							handler.sendMessage(msg1);
						} else if (publishMode == MODE_PUBLISH_COMMENT) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
							// The photo list is only logged at this point. It is passed on below whether
							// or not it holds any photos.
							if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
							}
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailPublishIngDialog.show();
							// The local id is "fake_" followed by RandomNumUtil.random7(). The same id
							// goes to compressBitmap and to the service, and
							// UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE later looks it up to
							// replace it with real_commentid.
							String fakeCommentid = "fake_" + RandomNumUtil.random7();
							compressBitmap(publishPhotoItemArrayList, fakeCommentid);
							Bundle bundle = new Bundle();
							bundle.putInt("from", from);
							bundle.putString("qzid", qzid);
							bundle.putString("messageid", messageid);
							bundle.putString("commentid", fakeCommentid);
							bundle.putString("text", commentEditText.getText().toString());
							// The service gets the photos as a plain list of image URL strings under the
							// key publishPhotoItemArrayList, not as HorizontalPhoto objects.
							ArrayList<String> photoUrls = new ArrayList<String>();
							for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
								photoUrls.add(publishPhotoItemArrayList.get(i).getImage_url());
							}
							bundle.putStringArrayList("publishPhotoItemArrayList", photoUrls);
							Intent intent = new Intent();
							intent.setClass(context, PublishHuatiDetailPhotoService.class);
							intent.putExtras(bundle);
							context.startService(intent);
						}
						break;
					}
					// This point is reached only with empty text. A post with photos and no text still
					// goes out as a top-level comment, whatever publishMode is. Text with a publishMode
					// other than MODE_PUBLISH_COMMENT or MODE_PUBLISH_RECOMMENT leaves through the
					// break above without sending anything.
					if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainQuanziHuatiDetailPublishIngDialog.show();
						String fakeCommentid = "fake_" + RandomNumUtil.random7();
						compressBitmap(publishPhotoItemArrayList, fakeCommentid);
						Bundle bundle = new Bundle();
						bundle.putInt("from", from);
						bundle.putString("qzid", qzid);
						bundle.putString("messageid", messageid);
						bundle.putString("commentid", fakeCommentid);
						bundle.putString("text", commentEditText.getText().toString());
						ArrayList<String> photoUrls = new ArrayList<String>();
						for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
							photoUrls.add(publishPhotoItemArrayList.get(i).getImage_url());
						}
						bundle.putStringArrayList("publishPhotoItemArrayList", photoUrls);
						Intent intent = new Intent();
						intent.setClass(context, PublishHuatiDetailPhotoService.class);
						intent.putExtras(bundle);
						context.startService(intent);
						break;
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
					break;
				}
			case INIT_BANNED_WORD_STATUS_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_BANNED_WORD_STATUS_FAIL>>>>");
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_detail_banned_word));
				break;
			case REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5237\u65b0\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f>>>>>>");
				if (is_top == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
					topTextView.setText("\u53d6\u6d88\u7f6e\u9876");
					shieldDeleteTopTextView.setText("\u53d6\u6d88\u7f6e\u9876");
				} else if (is_top == 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
					topTextView.setText("\u7f6e\u9876");
					shieldDeleteTopTextView.setText("\u7f6e\u9876");
				}
				if (is_essence == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
					essenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
					shieldDeleteEssenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
				} else if (is_essence == 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
					essenceTextView.setText("\u52a0\u7cbe");
					shieldDeleteEssenceTextView.setText("\u52a0\u7cbe");
				}
				if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
					topHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
					shieldDeleteActionbarTopHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
				} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
					topHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
					shieldDeleteActionbarTopHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
				}
				if ("true".equals(is_banned)) {
					if (!hasInitBanned) {
						hasInitBanned = true;
						handler.sendEmptyMessage(INIT_DATA_BANNED);
					}
					break;
				}
				// The refresh updates the topic fields in the adapter and keeps the comment list as it
				// is.
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				break;
			case REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5237\u65b0\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25>>>>>>");
				break;
			case INIT_QUANZI_HUATI_COMMENT_TOP_DATA_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_QUANZI_HUATI_COMMENT_TOP_DATA_DONE>>>>");
				// Whether loading the top data succeeded or failed, the comment list and the favourite
				// status are loaded next, using the current mode and sort order.
				startInitQuanziHuaticommentDataListTask(currentMode, qzid, messageid, order);
				startInitUserEnshrineStatusDataTask(messageid);
				break;
			case REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE>>>>");
				// An empty refresh result keeps the interactions already shown. Only
				// REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL clears them.
				if (interactionListTemp != null && interactionListTemp.size() > 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE interactionListTemp != null>>>>");
					if (interactionList != null && interactionList.size() != 0) {
						interactionList.clear();
					}
					for (int i = 0; i < interactionListTemp.size(); i++) {
						interactionList.add(interactionListTemp.get(i));
					}
					mainQuanziHuatiDetailAdapter.setInitstarInteractionView(true);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE interactionListTemp == null>>>>");
				}
				break;
			case INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL>>>>");
				startInitQuanziHuaticommentDataListTask(currentMode, qzid, messageid, order);
				startInitUserEnshrineStatusDataTask(messageid);
				break;
			case REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_ERROR:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_ERROR>>>>");
				break;
			case REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL>>>>");
				if (interactionListTemp != null && interactionListTemp.size() != 0) {
					interactionListTemp.clear();
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				// On a failed refresh both interaction lists are emptied, and the adapter is still
				// told to set up the interaction view.
				mainQuanziHuatiDetailAdapter.setInitstarInteractionView(true);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				break;
			case INIT_IDOL_AD_DONE:
				{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_IDOL_AD_DONE>>>>>>");
					Bundle bundleExtra = msg.getData();
					if (bundleExtra == null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++bundleExtra !=null>>>>>>");
						break;
					}
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++bundleExtra !=null>>>>>>");
					// A missing commentMode reads as 0 and falls to the default branch, so nothing is
					// rebuilt.
					int commentMode = bundleExtra.getInt("commentMode");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++commentMode ==" + commentMode);
					// Each mode first removes marker rows left by an earlier load, then inserts them again
					// at the head. Example for
					// INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE with an api template
					// ad: [0, 8, 1, 2, comments...].
					switch(commentMode) {
						case INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE:
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE>>>>>>");
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_from_notification_done>>>>");
								// With loadFinish true only pull-down stays on. Otherwise BOTH also turns on
								// pull-up. The failure modes
								// INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL and
								// INIT_QUANZI_HUATI_COMMENT_DATA_FAIL always use pull-down only.
								if (loadFinish) {
									pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								} else {
									pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
								}
								initQuanziHuaticommentDataDone = true;
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								// Rows go in at 0 in reverse order: first the type 2 row, then the type 1 row
								// above it, then the ad or shop pair above both.
								QuanziHuatiMessagecomment quanziHuatiMessagecommentNotification = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentNotification.setItemType(2);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentNotification);
								QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentLoad.setItemType(1);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(8);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(9);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
									topshop.setItemType(6);
									quanziHuaticommentMessageTempArrayList.add(0, topshop);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShop.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
									topshopseries.setItemType(7);
									quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
								} else {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFake.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
								}
								if (interactionList != null && interactionList.size() != 0) {
									interactionList.clear();
								}
								for (int i = 0; i < interactionListTemp.size(); i++) {
									interactionList.add(interactionListTemp.get(i));
								}
								if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
									quanziHuaticommentMessageArrayList.clear();
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
								}
								mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
								mainQuanziHuatiDetailAdapter.setIs_top(is_top);
								mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
								mainQuanziHuatiDetailAdapter.setFrom(from);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
								mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
								mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
								mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
								mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
								mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
								mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
								mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
								// needScrollTop is acted on only in these four list builds. Nearly every other
								// case clears it, so a pending scroll to the top is dropped if another message is
								// handled first.
								if (needScrollTop) {
									listView.setSelection(0);
									needScrollTop = false;
								}
								refreshImageView.clearAnimation();
								refreshImageView.setVisibility(View.INVISIBLE);
								loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
								pullToRefreshListView.setVisibility(View.VISIBLE);
								loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
								publishcommentLinearLayout.setVisibility(View.VISIBLE);
								loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
								setTransparentBgVisibility(View.INVISIBLE);
								pullToRefreshListView.onRefreshComplete();
								// initUpMainQuanziHuatiDetail() runs only once the message itself has been loaded.
								if (quanziHuatiMessage != null) {
									initUpMainQuanziHuatiDetail();
								}
								break;
							}
						case INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL:
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL>>>>>>");
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_from_notification_done>>>>");
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								initQuanziHuaticommentDataDone = true;
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								// The failure layout from the top is [0, optional ad or shop row, 1, 2, 5,
								// comments...]. Type 5 is inserted only by the failure modes and by
								// INIT_NO_RESULT and INIT_TIMEOUT_ERROR.
								QuanziHuatiMessagecomment quanziHuatiMessagecommentTip = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentTip.setItemType(5);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentTip);
								QuanziHuatiMessagecomment quanziHuatiMessagecommentNotification = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentNotification.setItemType(2);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentNotification);
								QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentLoad.setItemType(1);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(8);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(9);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
									topshop.setItemType(6);
									quanziHuaticommentMessageTempArrayList.add(0, topshop);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShop.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
									topshopseries.setItemType(7);
									quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
								} else {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFake.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
								}
								if (interactionList != null && interactionList.size() != 0) {
									interactionList.clear();
								}
								for (int i = 0; i < interactionListTemp.size(); i++) {
									interactionList.add(interactionListTemp.get(i));
								}
								if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
									quanziHuaticommentMessageArrayList.clear();
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
								}
								mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
								mainQuanziHuatiDetailAdapter.setIs_top(is_top);
								mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
								mainQuanziHuatiDetailAdapter.setFrom(from);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
								mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
								mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
								mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
								mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
								mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
								mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
								mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++needScrollTop ==" + needScrollTop);
								if (needScrollTop) {
									listView.setSelection(0);
									needScrollTop = false;
								}
								refreshImageView.clearAnimation();
								refreshImageView.setVisibility(View.INVISIBLE);
								loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
								pullToRefreshListView.setVisibility(View.VISIBLE);
								loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
								publishcommentLinearLayout.setVisibility(View.VISIBLE);
								loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
								setTransparentBgVisibility(View.INVISIBLE);
								pullToRefreshListView.onRefreshComplete();
								if (quanziHuatiMessage != null) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
									initUpMainQuanziHuatiDetail();
								}
								break;
							}
						case INIT_QUANZI_HUATI_COMMENT_DATA_DONE:
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_DONE>>>>>>");
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_done>>>>");
								if (loadFinish) {
									pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								} else {
									pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
								}
								initQuanziHuaticommentDataDone = true;
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								// The success layout from the top is [0, optional ad or shop row, 1, comments...],
								// with no type 2 row.
								QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentLoad.setItemType(1);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(8);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(9);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
									topshop.setItemType(6);
									quanziHuaticommentMessageTempArrayList.add(0, topshop);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShop.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
									topshopseries.setItemType(7);
									quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
								} else {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFake.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
								}
								if (interactionList != null && interactionList.size() != 0) {
									interactionList.clear();
								}
								for (int i = 0; i < interactionListTemp.size(); i++) {
									interactionList.add(interactionListTemp.get(i));
								}
								if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
									quanziHuaticommentMessageArrayList.clear();
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
								}
								mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
								mainQuanziHuatiDetailAdapter.setIs_top(is_top);
								mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
								mainQuanziHuatiDetailAdapter.setFrom(from);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
								mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
								mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
								mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
								mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
								mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
								mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
								mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++needScrollTop ==" + needScrollTop);
								if (needScrollTop) {
									listView.setSelection(0);
									needScrollTop = false;
								}
								refreshImageView.clearAnimation();
								refreshImageView.setVisibility(View.INVISIBLE);
								loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
								pullToRefreshListView.setVisibility(View.VISIBLE);
								loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
								publishcommentLinearLayout.setVisibility(View.VISIBLE);
								loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
								setTransparentBgVisibility(View.INVISIBLE);
								pullToRefreshListView.onRefreshComplete();
								if (quanziHuatiMessage != null) {
									initUpMainQuanziHuatiDetail();
								}
								break;
							}
						case INIT_QUANZI_HUATI_COMMENT_DATA_FAIL:
							{
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_FAIL>>>>>>");
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_done>>>>");
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								initQuanziHuaticommentDataDone = true;
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
										quanziHuaticommentMessageTempArrayList.remove(i);
									}
								}
								// Same as INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL
								// without the type 2 row: [0, optional ad or shop row, 1, 5,
								// comments...].
								QuanziHuatiMessagecomment quanziHuatiMessagecommentTip = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentTip.setItemType(5);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentTip);
								QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
								quanziHuatiMessagecommentLoad.setItemType(1);
								quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(8);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecomment.setItemType(9);
									quanziHuatiMessagecomment.isAd = true;
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeAd.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
									topshop.setItemType(6);
									quanziHuaticommentMessageTempArrayList.add(0, topshop);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShop.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
									topshopseries.setItemType(7);
									quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
								} else {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
									quanziHuatiMessagecommentFake.setItemType(0);
									quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
								}
								if (interactionList != null && interactionList.size() != 0) {
									interactionList.clear();
								}
								for (int i = 0; i < interactionListTemp.size(); i++) {
									interactionList.add(interactionListTemp.get(i));
								}
								if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
									quanziHuaticommentMessageArrayList.clear();
								}
								for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
									quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
								}
								mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
								mainQuanziHuatiDetailAdapter.setIs_top(is_top);
								mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
								mainQuanziHuatiDetailAdapter.setFrom(from);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
								mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
								mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
								mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
								mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
								mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
								mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
								mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
								mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++needScrollTop ==" + needScrollTop);
								if (needScrollTop) {
									listView.setSelection(0);
									needScrollTop = false;
								}
								refreshImageView.clearAnimation();
								refreshImageView.setVisibility(View.INVISIBLE);
								loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
								pullToRefreshListView.setVisibility(View.VISIBLE);
								loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
								publishcommentLinearLayout.setVisibility(View.VISIBLE);
								loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
								setTransparentBgVisibility(View.INVISIBLE);
								pullToRefreshListView.onRefreshComplete();
								if (quanziHuatiMessage != null) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
									initUpMainQuanziHuatiDetail();
								}
								break;
							}
						default:
							break;
					}
					break;
				}
			case INIT_DATA_BANNED:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_DATA_BANNED>>>>>");
				if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() != 0) {
					quanziHuaticommentMessageTempArrayList.clear();
				}
				if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				if (null != interactionListTemp && interactionListTemp.size() != 0) {
					interactionListTemp.clear();
				}
				// The banned screen turns off pulling and hides the publish bar and the share, collect
				// and more buttons, leaving the page with no actions.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_banned));
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
				actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
				moreLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			case HIDE_QUANZI_HUATI_TOP_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u5df2\u7f6e\u9876\u5bf9\u8bdd\u6846>>>>>>");
				topDoneLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				topTextView.setText("\u53d6\u6d88\u7f6e\u9876");
				shieldDeleteTopTextView.setText("\u53d6\u6d88\u7f6e\u9876");
				// is_top and is_essence change only when their done overlay is hidden. The
				// GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE and REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE
				// cases rebuild the labels from these values.
				is_top = 1;
				break;
			case HIDE_QUANZI_HUATI_ESSENCE_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u5df2\u52a0\u7cbe\u5bf9\u8bdd\u6846>>>>>>");
				essenceDoneLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				essenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
				shieldDeleteEssenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
				is_essence = 1;
				break;
			case HIDE_QUANZI_HUATI_UNTOP_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u53d6\u6d88\u7f6e\u9876\u5bf9\u8bdd\u6846>>>>>>");
				untopDoneLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				topTextView.setText("\u7f6e\u9876");
				shieldDeleteTopTextView.setText("\u7f6e\u9876");
				is_top = 0;
				break;
			case HIDE_QUANZI_HUATI_UNESSENCE_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u53d6\u6d88\u52a0\u7cbe\u5bf9\u8bdd\u6846>>>>>>");
				unessenceDoneLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				essenceTextView.setText("\u52a0\u7cbe");
				shieldDeleteEssenceTextView.setText("\u52a0\u7cbe");
				is_essence = 0;
				break;
			case HIDE_QUANZI_HUATI_HOMEPAGE_TOP_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u9996\u9875\u63a8\u8350\u5bf9\u8bdd\u6846 - HIDE_QUANZI_HUATI_HOMEPAGE_TOP_DONE>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				topHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
				shieldDeleteActionbarTopHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
				// is_recommend is kept as the text "true" or "false", matching the case-insensitive
				// tests in GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE and
				// REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE.
				is_recommend = "true";
				break;
			case HIDE_QUANZI_HUATI_HOMEPAGE_UNTOP_DONE:
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u53d6\u6d88\u9996\u9875\u63a8\u8350\u5bf9\u8bdd\u6846 - HIDE_QUANZI_HUATI_HOMEPAGE_UNTOP_DONE>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				topHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
				shieldDeleteActionbarTopHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
				is_recommend = "false";
				break;
			default:
				break;
		}
	}

	/**
	 * Collects the topic's post, circle, user and star details into a map and
	 * sends them to the analytics reporter.
	 */
	private void initUpMainQuanziHuatiDetail() {
		try {
			Map<String, String> maprecord = new HashMap<String, String>();
			//内容ID
			maprecord.put("post_id", quanziHuatiMessage.get_id());
			// Empty strings and the literal text "null", in any case, count as missing. The title
			// falls back to the post text, then to "", so the key is always present.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				//内容标题
				maprecord.put("post_title", quanziHuatiMessage.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				maprecord.put("post_title", quanziHuatiMessage.getText());
			} else {
				//内容标题
				maprecord.put("post_title", "");
			}
			// Circle fields prefer quanziNew and fall back to the circle embedded in the message.
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				//圈子标题
				maprecord.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				//圈子标题
				maprecord.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				//圈子标题
				maprecord.put("circle_name", "");
			}
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				//圈子ID
				maprecord.put("circle_id", quanziNew.get_id() + "");
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				//圈子ID
				maprecord.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else {
				//圈子ID
				maprecord.put("circle_id", "");
			}
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getNickname() != null && !quanziHuatiMessage.getUserinfo().getNickname().equalsIgnoreCase("") && !quanziHuatiMessage.getUserinfo().getNickname().equalsIgnoreCase("null")) {
				//话题发表者昵称
				maprecord.put("huati_user_nick", quanziHuatiMessage.getUserinfo().getNickname());
			} else {
				//话题发表者昵称
				maprecord.put("huati_user_nick", "");
			}
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null && !quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase("null")) {
				//话题发表者ID
				maprecord.put("huati_user_id", quanziHuatiMessage.getUserinfo().get_id());
			} else {
				//话题发表者ID
				maprecord.put("huati_user_id", "");
			}
			if (quanziHuatiMessage != null && quanziHuatiMessage.getPublic_time() != null && !quanziHuatiMessage.getPublic_time().equalsIgnoreCase("") && !quanziHuatiMessage.getPublic_time().equalsIgnoreCase("null")) {
				// The publish time must parse as a long; a non-numeric value throws, and the catch
				// below then drops the whole report, not just this field.
				String timeStr = StringUtil.longToDateFormater27(Long.parseLong(quanziHuatiMessage.getPublic_time()));
				//发布时间
				maprecord.put("public_time_str", timeStr);
			} else {
				//发布时间
				maprecord.put("public_time_str", "");
			}
			int star_id = 0;
			String star_name = "";
			// A star is taken from quanziNew only when its star id is positive, and the star name
			// reuses the circle title. Otherwise it falls back to the message's own circle, where
			// star_id can still end up 0. With neither, it reports 0 and "".
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				star_id = quanziNew.getStarid();
				star_name = quanziNew.getTitle();
			} else {
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					star_id = quanziHuatiMessage.getQuanzi().getStarid();
					star_name = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			maprecord.put("star_id", star_id + "");
			maprecord.put("star_name", star_name);
			if (quanziHuatiMessage != null) {
				//话题类型
				maprecord.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				//话题类型
				maprecord.put("post_type", "0");
			}
			// Unlike the other keys, post_pre_page is left out entirely when it is zero or
			// negative.
			if (post_pre_page > 0) {
				maprecord.put("post_pre_page", post_pre_page + "");
			}
			ReportApi.mtaRequst(maprecord, "MainQuanziHuatiDetail");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onCreate>>>>");
		// Window features must be requested before setContentView; Android throws
		// AndroidRuntimeException once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.idol_quanzi_huati_detail);
		// context must be set before RestHttpUtil and the listeners below use it.
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		expressAdPresenter = new ExpressAdPresenter();
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		// The HTTP client is built with the WebView user agent read above and is later handed to
		// the list adapter.
		defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
		// Density and screen size are read once here and passed to the list adapter when it is
		// constructed.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		idolAdcloseDialog = new IdolAdcloseDialog.Builder(this).create();
		view = (RelativeLayout) findViewById(R.id.root_view);
		debugParamTextView = (TextView) findViewById(R.id.tv_debug_param);
		debugResponseTextView = (TextView) findViewById(R.id.tv_debug_response);
		debugErrorTextView = (TextView) findViewById(R.id.tv_debug_error);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarBgRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_bg);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleBarTextView = (TextView) findViewById(R.id.tv_title_bar);
		actionbarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
		actionbarcollectLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_collect);
		actionbarcollectImageView = (ImageView) findViewById(R.id.imgv_actionbar_collect);
		moreLinearLayout = (LinearLayout) findViewById(R.id.ll_more);
		actionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_overflow);
		actionbarChargeLinearLayout = (LinearLayout) findViewById(R.id.ll_charge_report);
		actionbarDeleteLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_delete);
		actionbarDeletePageJumpLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_delete_page_jump);
		actionbarchargeOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_charge_actionbar_overflow);
		actionbarchargeBelowLinearLayout = (LinearLayout) findViewById(R.id.ll_charge_report_below);
		actionbarchargeBelowPageJumpLinearLayout = (LinearLayout) findViewById(R.id.ll_charge_report_below_page_jump);
		actionbarshieldOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_actionbar_overflow);
		topLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_top);
		topTextView = (TextView) findViewById(R.id.tv_actionbar_top);
		topHomePageLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_top_homepage);
		topHomePageTextView = (TextView) findViewById(R.id.tv_actionbar_top_homepage);
		essenceLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_essence);
		essenceTextView = (TextView) findViewById(R.id.tv_actionbar_essence);
		shieldBelowLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_below);
		shieldBelowPageJumpLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_below_page_jump);
		actionbarshieldDeleteOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_delete_actionbar_overflow);
		shieldDeleteActionbarTopHomePageLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_delete_actionbar_top_homepage);
		shieldDeleteActionbarTopHomePageTextView = (TextView) findViewById(R.id.tv_shield_delete_actionbar_top_homepage);
		shieldDeleteActionbarTopLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_delete_actionbar_top);
		shieldDeleteTopTextView = (TextView) findViewById(R.id.tv_shield_delete_actionbar_top);
		shieldDeleteActionbarEssenceLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_delete_actionbar_essence);
		shieldDeleteEssenceTextView = (TextView) findViewById(R.id.tv_shield_delete_actionbar_essence);
		deleteAboveLinearLayout = (LinearLayout) findViewById(R.id.ll_delete_above);
		deleteAbovePageJumpLinearLayout = (LinearLayout) findViewById(R.id.ll_delete_above_page_jump);
		publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
		publishTextLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_text);
		addPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_photo);
		addPhotoImageView = (ImageView) findViewById(R.id.imgv_add_photo);
		commentEditText = (EditText) findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
		publishPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo);
		publishPhotoAddLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo_add);
		publishPhotoAddImageView = (ImageView) findViewById(R.id.imgv_publish_photo_add);
		horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
		pullRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadingDarkRelativeLayout = (RelativeLayout) findViewById(R.id.rl_loading_dark);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		progressDarkPagejumpTextView = (TextView) findViewById(R.id.tv_progress_dark_page_jump);
		loadingDarkPagejumpLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark_page_jump);
		progressDarkTextView = (TextView) findViewById(R.id.tv_progress_dark);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		quanziNameRelativeLayout = (RelativeLayout) findViewById(R.id.rl_quanzi_name);
		viewLineTop = findViewById(R.id.view_line_top);
		quanziNamepreTextView = (TextView) findViewById(R.id.tv_quanzi_name_pre);
		quanziNameTextView = (TextView) findViewById(R.id.tv_quanzi_name);
		statusRelativeLayout = (RelativeLayout) findViewById(R.id.rl_status);
		topDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_top_done);
		topDoneTextView = (TextView) findViewById(R.id.tv_top_done);
		untopDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_untop_done);
		untopDoneTextView = (TextView) findViewById(R.id.tv_untop_done);
		essenceDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_essence_done);
		essenceDoneTextView = (TextView) findViewById(R.id.tv_essence_done);
		unessenceDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_unessence_done);
		unessenceDoneTextView = (TextView) findViewById(R.id.tv_unessence_done);
		fbNumRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fb_num);
		fbNumTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fb_num_title);
		fbNumCloseImageView = (ImageView) findViewById(R.id.imgv_fb_num_close);
		fbNumConfirmImageView = (ImageView) findViewById(R.id.imgv_fb_num_confirm);
		fbNumEnterLinearLayout = (LinearLayout) findViewById(R.id.ll_num_fb_enter);
		fbNumEnterTextView = (TextView) findViewById(R.id.tv_fb_num_enter);
		fbNumTotalLinearLayout = (LinearLayout) findViewById(R.id.ll_num_total);
		fbNumTotalTextView = (TextView) findViewById(R.id.tv_fb_num_total);
		fbNumTopLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_top);
		num1TextView = (TextView) findViewById(R.id.tv_num_1);
		num2TextView = (TextView) findViewById(R.id.tv_num_2);
		num3TextView = (TextView) findViewById(R.id.tv_num_3);
		fbNumMiddleLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_middle);
		num4TextView = (TextView) findViewById(R.id.tv_num_4);
		num5TextView = (TextView) findViewById(R.id.tv_num_5);
		num6TextView = (TextView) findViewById(R.id.tv_num_6);
		fbNumBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_bottom);
		num7TextView = (TextView) findViewById(R.id.tv_num_7);
		num8TextView = (TextView) findViewById(R.id.tv_num_8);
		num9TextView = (TextView) findViewById(R.id.tv_num_9);
		fbBottomNumDelLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_bottom_num_del);
		num0TextView = (TextView) findViewById(R.id.tv_num_0);
		fbNumDeleteLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_delete);
		collectDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_collect_done);
		uncollectDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_uncollect_done);
		// The collect button starts hidden, and nothing in onCreate makes it visible.
		actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
		actionbarcollectImageView.setVisibility(View.INVISIBLE);
		getAdid();
		// Collect is toggled optimistically: the flag and the icon flip before the add or remove
		// task runs. initUpMainQuanziHuatiDetail_collect receives the state from before the flip,
		// 1 when the topic was collected and 0 when not.
		actionbarcollectLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarcollectLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					if (IdolUtil.checkNet(context)) {
						//有网络
						if (hasEnshrine) {
							//已收藏
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++已收藏>>>>>>");
							initUpMainQuanziHuatiDetail_collect(1);
							hasEnshrine = false;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
							startInitUserEnshrineRemoveDataTask(messageid);
						} else {
							//没有收藏
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++没有收藏>>>>>>");
							initUpMainQuanziHuatiDetail_collect(0);
							hasEnshrine = true;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
							startInitUserEnshrineAddDataTask(messageid, 4, 0);
						}
					} else {
						//没有网络
						// An offline tap only shows the network toast; the flag and icon stay as
						// they were.
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					// A logged-out user is sent to login with code 3, and the collect state is not
					// touched.
					IdolUtil.jumpTouserLogin(3);
				}
			}
		});
		// The status dialogs are created up front, so the delete handlers can show and dismiss
		// them without null checks.
		mainQuanziHuatiDetailPublishFinishDialog = new MainQuanziHuatiDetailPublishFinishDialog.Builder(this).create();
		mainQuanziHuatiDetailPublishFailDialog = new MainQuanziHuatiDetailPublishFailDialog.Builder(this).create();
		mainQuanziHuatiDetailPublishIngDialog = new MainQuanziHuatiDetailPublishIngDialog.Builder(this).create();
		mainQuanziHuatiDetailDeleteDialog = new MainQuanziHuatiDetailDeleteDialog.Builder(this).create();
		mainQuanziHuatiDetailDeleteDoneDialog = new MainQuanziHuatiDetailDeleteDoneDialog.Builder(this).create();
		mainQuanziHuatiDetailMasterDeleteDoneDialog = new MainQuanziHuatiDetailMasterDeleteDoneDialog.Builder(this).create();
		mainQuanziHuatiDetailPageJumpDialog = new MainQuanziHuatiDetailPageJumpDialog.Builder(context, this).create();
		// The comment bar starts hidden; nothing in onCreate shows it again.
		publishcommentLinearLayout.setVisibility(View.GONE);
		Bundle bundleExtra = this.getIntent().getExtras();
		if (bundleExtra != null) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra != null>>>>>>");
			// Bundle.getInt returns 0 when the key is absent, and 0 matches none of the source
			// codes below, so such a start ends in the final else.
			this.from = bundleExtra.getInt("from");
			this.quanziNew = bundleExtra.getParcelable("quanziNew");
			this.quanziHuatiMessage = bundleExtra.getParcelable("quanziHuatiMessage");
			post_pre_page = bundleExtra.getInt("post_pre_page");
			Logger.LOG("MainQuanziHuatiDetail", "post_pre_page =" + post_pre_page);
			this.qzid = bundleExtra.getString("qzid");
			String rankstr = bundleExtra.getString("rank");
			// rank is parsed only when it is present, non-empty and not the literal text "null" in
			// any case. Other non-numeric text makes Integer.parseInt throw NumberFormatException.
			// When parsing is skipped, rankNotification keeps the value it already held.
			if (rankstr != null && !rankstr.equalsIgnoreCase("") && !rankstr.equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankstr !=null>>>>>>");
				//通知中排名
				this.rankNotification = Integer.parseInt(rankstr);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankstr ==null>>>>>>");
			}
			this.messageid = bundleExtra.getString("messageId");
			this.commentidFromNotification = bundleExtra.getString("commentid");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from ==" + this.from);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew ==" + this.quanziNew);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==" + this.quanziHuatiMessage);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + this.qzid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankNotification ==" + this.rankNotification);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + this.messageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentidFromNotification ==" + this.commentidFromNotification);
			if (from == FROM_NOTIFICATION) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification ==");
				// Converts the 1-based rank to a 1-based page of ten, rounding up. Rank 25 gives
				// page 3, rank 30 gives page 3 and rank 31 gives page 4. A rank left at 0 because
				// the extra was absent gives page 0.
				int rankRemainder = rankNotification % 10;
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
				if (rankRemainder == 0) {
					pageNotification = rankNotification / 10;
				} else {
					pageNotification = rankNotification / 10 + 1;
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
			} else if (from == FROM_NOTIFICATION_KOREA) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea ==");
				int rankRemainder = rankNotification % 10;
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
				if (rankRemainder == 0) {
					pageNotification = rankNotification / 10;
				} else {
					pageNotification = rankNotification / 10 + 1;
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
			} else if (from == FROM_NOTIFICATION_CHN) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn ==");
				int rankRemainder = rankNotification % 10;
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
				if (rankRemainder == 0) {
					pageNotification = rankNotification / 10;
				} else {
					pageNotification = rankNotification / 10 + 1;
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
			} else if (from == FROM_MAIN_HUATI_DETAIL) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_huati_detail ==");
				// For these sources the parcelables take precedence. A non-null quanziNew replaces
				// the qzid extra, and a non-null quanziHuatiMessage replaces the messageId extra.
				// When only one parcelable is sent, the two ids come from different places.
				if (this.quanziNew != null) {
					this.qzid = this.quanziNew.get_id();
					// Concatenating with "" stores starid as a String, whatever type the getter
					// returns.
					this.starid = "" + this.quanziNew.getStarid();
				}
				if (this.quanziHuatiMessage != null) {
					// Top, essence, recommend and banned state are set only here and in the two
					// matching branches. Every other source leaves them holding whatever values
					// they already had.
					this.messageid = quanziHuatiMessage.get_id();
					this.is_top = quanziHuatiMessage.getIstop();
					this.is_essence = quanziHuatiMessage.getIsessence();
					this.is_recommend = quanziHuatiMessage.getIsRecommend();
					this.is_banned = quanziHuatiMessage.getIsBanned();
				}
				if (this.quanziHuatiMessage != null) {
					this.collectionId = quanziHuatiMessage.getCollection_id();
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + this.qzid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++starid ==" + this.starid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + this.messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top ==" + this.is_top);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence ==" + this.is_essence);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommand ==" + this.is_recommend);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned ==" + this.is_banned);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++collectionId ==" + this.collectionId);
				if (this.quanziNew != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew !=null>>>>>>");
					quanziNameTextView.setText(this.quanziNew.getTitle());
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew !=null>>>>>>");
				}
			} else if (from == FROM_MAIN_FEED_WEIBO) {
				// These sources keep qzid and messageid as read from the extras and set no top,
				// essence, recommend or banned state.
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo ==");
			} else if (from == FROM_MAIN_FEED_HUATI_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master ==");
			} else if (from == FROM_QUANZI_REPLY_ALL) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all ==");
			} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master ==");
			} else if (from == FROM_QUANZI_MAIN) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_main ==");
				if (this.quanziNew != null) {
					this.qzid = this.quanziNew.get_id();
					this.starid = "" + this.quanziNew.getStarid();
				}
				if (this.quanziHuatiMessage != null) {
					this.messageid = quanziHuatiMessage.get_id();
					this.is_top = quanziHuatiMessage.getIstop();
					this.is_essence = quanziHuatiMessage.getIsessence();
					this.is_recommend = quanziHuatiMessage.getIsRecommend();
					this.is_banned = quanziHuatiMessage.getIsBanned();
				}
				if (this.quanziHuatiMessage != null) {
					this.collectionId = quanziHuatiMessage.getCollection_id();
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + this.qzid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++starid ==" + this.starid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + this.messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top ==" + this.is_top);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence ==" + this.is_essence);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommand ==" + this.is_recommend);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned ==" + this.is_banned);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++collectionId ==" + this.collectionId);
				if (this.quanziNew != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew !=null>>>>>>");
					quanziNameTextView.setText(this.quanziNew.getTitle());
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew !=null>>>>>>");
				}
			} else if (from == NOT_FROM_QUANZI_MAIN) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not_from_quanzi_main ==");
				if (this.quanziNew != null) {
					this.qzid = this.quanziNew.get_id();
					this.starid = "" + this.quanziNew.getStarid();
				}
				if (this.quanziHuatiMessage != null) {
					this.messageid = quanziHuatiMessage.get_id();
					this.is_top = quanziHuatiMessage.getIstop();
					this.is_essence = quanziHuatiMessage.getIsessence();
					this.is_recommend = quanziHuatiMessage.getIsRecommend();
					this.is_banned = quanziHuatiMessage.getIsBanned();
				}
				if (this.quanziHuatiMessage != null) {
					this.collectionId = quanziHuatiMessage.getCollection_id();
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + this.qzid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++starid ==" + this.starid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + this.messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top ==" + this.is_top);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence ==" + this.is_essence);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend ==" + this.is_recommend);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned ==" + this.is_banned);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++collectionId ==" + this.collectionId);
				if (this.quanziNew != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew !=null>>>>>>");
					quanziNameTextView.setText(this.quanziNew.getTitle());
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziNew !=null>>>>>>");
				}
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from error ==");
			}
		} else {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra == null>>>>>>");
		}
		// The labels describe the action a tap will take, so a pinned topic (1) shows the
		// cancel-pin text. Values other than 0 and 1 leave both texts unchanged. The top menu and
		// the shield-delete menu are set together, so both offer the same action.
		if (is_top == 1) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
			topTextView.setText("取消置顶");
			shieldDeleteTopTextView.setText("取消置顶");
		} else if (is_top == 0) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
			topTextView.setText("置顶");
			shieldDeleteTopTextView.setText("置顶");
		}
		// The same rule applies to essence: 1 shows the cancel text and 0 the add text, in both
		// menus. Any other value leaves the texts as they were.
		if (is_essence == 1) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
			essenceTextView.setText("取消加精");
			shieldDeleteEssenceTextView.setText("取消加精");
		} else if (is_essence == 0) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
			essenceTextView.setText("加精");
			shieldDeleteEssenceTextView.setText("加精");
		}
		// is_recommend is text compared case-insensitively with "true" and "false". Null or any
		// other value leaves both labels unchanged, and the recommend taps below then do nothing.
		if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
			topHomePageTextView.setText("首页推荐");
			shieldDeleteActionbarTopHomePageTextView.setText("首页推荐");
		} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
			topHomePageTextView.setText("取消首页推荐");
			shieldDeleteActionbarTopHomePageTextView.setText("取消首页推荐");
		}
		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);
		// Both branches hide the list behind the dark loading layer. The rotating refresh icon
		// runs only when no message id is known; with an id, the single-message request is started
		// at the end of onCreate instead.
		if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null) {
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
		} else {
			// LinearInterpolator keeps the rotation at a constant speed, so each loop joins the
			// next without easing.
			Animation loadRotateAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			loadRotateAnim.setInterpolator(new LinearInterpolator());
			refreshImageView.startAnimation(loadRotateAnim);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.VISIBLE);
		}
		// The empty view is inflated with no parent, so it is not attached here. Its error area
		// serves as the retry control set up below.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Only post_pre_page 3 reports the star view statistics, using the message, quanzi and
		// star item as they are at this point.
		if (post_pre_page == 3) {
			//根据request参数上报埋点数据
			IdolUtilstatistical.initUpMainQuanziHuatiStarView(quanziHuatiMessage, quanziNew, starInfoListItem);
		}
		// Both branches hide the name bar and its line. The master sources,
		// FROM_QUANZI_REPLY_ALL_MASTER and FROM_MAIN_FEED_HUATI_MASTER, also swap the title text.
		if (from == FROM_QUANZI_REPLY_ALL_MASTER || from == FROM_MAIN_FEED_HUATI_MASTER) {
			titleBarTextView.setText(context.getResources().getString(R.string.idol_quanzi_huati_master));
			quanziNameRelativeLayout.setVisibility(View.GONE);
			viewLineTop.setVisibility(View.GONE);
		} else {
			quanziNameRelativeLayout.setVisibility(View.GONE);
			viewLineTop.setVisibility(View.GONE);
		}
		// Opens the quanzi page with from 18004 and then finishes this one, so the detail page is
		// not left beneath it.
		quanziNameRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++++quanziNameRelativeLayout onClick>>>>>>");
				Intent intent = new Intent();
				intent.setClass(context, MainQuanziHuati.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("quanziNew", quanziNew);
				bundle.putInt("from", 18004);
				intent.putExtras(bundle);
				context.startActivity(intent);
				finish();
			}
		});
		// A tap toggles the photo panel between VISIBLE and GONE. If the panel is INVISIBLE,
		// nothing changes.
		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
							publishPhotoLinearLayout.setVisibility(View.GONE);
						} else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
							publishPhotoLinearLayout.setVisibility(View.VISIBLE);
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						// Phone binding is opened with code 1004 from every handler in this class
						// that requires it.
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent intent = new Intent();
				// Back does not finish directly. It broadcasts idol_quanzi_huati_finish, which
				// this activity's own receiver also listens for, so every registered receiver of
				// that action sees the close.
				intent.setAction("idol_quanzi_huati_finish");
				context.sendBroadcast(intent);
			}
		});
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				// A banned topic ignores the share tap entirely.
				if (is_banned != null && is_banned.equalsIgnoreCase("true")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_ON>>>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_OFF>>>>>>");
					startInitMobshareTask();
				}
			}
		});
		// The tap picks one of four overflow menus. A manager who is the author gets the
		// shield-delete menu, and any other manager gets the shield menu. A non-manager gets the
		// report menu on an activity topic (is_activity 1) or on someone else's topic, and the
		// delete menu on their own topic.
		moreLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++moreLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					// Taps before both the topic data and the comment data have loaded are ignored
					// silently, with no toast.
					if (initQuanziHuatiDataDone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++完成初始化数据操作>>>>>>");
						if (initQuanziHuaticommentDataDone) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++完成初始化评论数据操作>>>>>>");
							if (quanziManager) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
								// Authorship is a case-insensitive match between the topic's user
								// id and the stored login id. A missing message, userinfo or id
								// counts as not the author.
								if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null && quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++当前用户>>>>>>");
									// Each menu toggles only between VISIBLE and INVISIBLE, and
									// the transparent layer follows it so that a tap outside can
									// close it. A menu in the GONE state is not toggled.
									if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
										actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
										transparentLinearLayout.setVisibility(View.INVISIBLE);
									} else if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
										actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.VISIBLE);
										transparentLinearLayout.setVisibility(View.VISIBLE);
									}
								} else {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++非当前用户>>>>>>");
									if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
										actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
										transparentLinearLayout.setVisibility(View.INVISIBLE);
									} else if (actionbarshieldOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
										actionbarshieldOverflowLinearLayout.setVisibility(View.VISIBLE);
										transparentLinearLayout.setVisibility(View.VISIBLE);
									}
								}
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
								if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 非圈子管理员 特殊话题类型>>>>>>");
									if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
										actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
										transparentLinearLayout.setVisibility(View.INVISIBLE);
									} else if (actionbarchargeOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
										actionbarchargeOverflowLinearLayout.setVisibility(View.VISIBLE);
										transparentLinearLayout.setVisibility(View.VISIBLE);
									}
								} else {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 非圈子管理员 非特殊话题类型>>>>>>");
									if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().get_id() != null && quanziHuatiMessage.getUserinfo().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++当前用户>>>>>>");
										if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
											actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
											transparentLinearLayout.setVisibility(View.INVISIBLE);
										} else if (actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
											actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
											transparentLinearLayout.setVisibility(View.VISIBLE);
										}
									} else {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++非当前用户>>>>>>");
										if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
											actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
											transparentLinearLayout.setVisibility(View.INVISIBLE);
										} else if (actionbarchargeOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
											actionbarchargeOverflowLinearLayout.setVisibility(View.VISIBLE);
											transparentLinearLayout.setVisibility(View.VISIBLE);
										}
									}
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++没有完成初始化评论数据操作>>>>>>");
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++没有完成初始化数据操作>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					// Unlike the other login redirects in this class, this one passes no code.
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		// Tapping the transparent layer closes every overflow menu and the floor keypad, and
		// always ends with the layer hidden.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
				if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		// Reports the topic itself: type "10" with report type "1", plus the quanzi id and message
		// id. All menus are closed before the report page opens.
		actionbarChargeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarChargeLinearLayout onClick>>>>>>");
				if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				Intent intent = new Intent();
				intent.setClass(context, MainFoundReport.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putString("type", "10");
				bundle.putString("quanzi_id", qzid);
				bundle.putString("quanzi_reporttype", "1");
				bundle.putString("quanzi_contentid", messageid);
				intent.putExtras(bundle);
				context.startActivity(intent);
				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		// A network is required first; offline taps only show a toast and leave the menus open.
		// Online, the delete dialog is shown, stale done dialogs are dismissed, and the master
		// delete task is used only for the FROM_QUANZI_REPLY_ALL_MASTER and
		// FROM_MAIN_FEED_HUATI_MASTER sources.
		actionbarDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarDeleteLinearLayout onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					//有网络
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.show();
					mainQuanziHuatiDetailDeleteDoneDialog.dismiss();
					mainQuanziHuatiDetailMasterDeleteDoneDialog.dismiss();
					if (from == FROM_MAIN_FEED_HUATI_MASTER) {
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					} else {
						startQuanziHuatiDataDeleteTask(qzid, messageid);
					}
				} else {
					//没有网络
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		actionbarDeletePageJumpLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarDeletePageJumpLinearLayout onClick>>>>>>");
				// Ignored until initQuanziHuaticommentDataDone is set; until then the tap does
				// nothing.
				if (initQuanziHuaticommentDataDone) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");
					// Pages opened from the three notification sources ignore this entry entirely,
					// and the menu stays open.
					if (from == FROM_NOTIFICATION) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
					} else if (from == FROM_NOTIFICATION_KOREA) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
					} else if (from == FROM_NOTIFICATION_CHN) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not from notification>>>>>>");
						// Total pages at ten floors per page, rounded up. allcount 25 gives
						// (25+9)/10 = 3, allcount 10 gives 1 and allcount 0 gives 0. Only more
						// than one page opens the keypad.
						int pageTotal = (allcount + 10 - 1) / 10;
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if (pageTotal > 1) {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							// The entry starts empty, and the total shows floors, not pages.
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						} else {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							// With one page or none, the keypad and the background layer are
							// hidden, and a not-supported toast is shown.
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});
		// This is the report entry of the report menu, with the same report extras as the top
		// entry.
		actionbarchargeBelowLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarchargeBelowLinearLayout onClick>>>>>>");
				if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
					actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				}
				Intent intent = new Intent();
				intent.setClass(context, MainFoundReport.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putString("type", "10");
				bundle.putString("quanzi_id", qzid);
				bundle.putString("quanzi_reporttype", "1");
				bundle.putString("quanzi_contentid", messageid);
				intent.putExtras(bundle);
				context.startActivity(intent);
				actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		// Same page-jump rules as the delete-menu entry: notification sources are ignored, and the
		// keypad opens only when there is more than one page.
		actionbarchargeBelowPageJumpLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarchargeBelowPageJumpLinearLayout onClick>>>>>>");
				if (initQuanziHuaticommentDataDone) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");
					if (from == FROM_NOTIFICATION) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
					} else if (from == FROM_NOTIFICATION_KOREA) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
					} else if (from == FROM_NOTIFICATION_CHN) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not from notification>>>>>>");
						int pageTotal = (allcount + 10 - 1) / 10;
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if (pageTotal > 1) {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						} else {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});
		// The toast is shown as soon as the request starts, before any reply, and the handler
		// message follows one second later. Only the recommend values "true" and "false" do
		// anything.
		topHomePageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++topHomePageLinearLayout onClick>>>>>>");
				// A message with userinfo is required; without one, the tap leaves the menus open.
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (IdolUtil.checkNet(context)) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend>>>>>>" + is_recommend);
						if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
							startInitQuanziHuatiTopHomePageTask(qzid, messageid);
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_done));
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_HOMEPAGE_TOP_DONE, 1000L);
						} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
							startInitQuanziHuatiunTopHomePageTask(qzid, messageid);
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_cancel));
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_HOMEPAGE_UNTOP_DONE, 1000L);
						}
					} else {
						//没有网络
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Pin toggles on is_top. 1 starts unpin and shows the unpin banner; 0 starts pin and shows
		// the pin banner. Each posts its handler message after one second, and any other value
		// does nothing.
		topLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++topLinearLayout onClick>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (IdolUtil.checkNet(context)) {
						if (is_top == 1) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
							startInitQuanziHuatiunTopTask(qzid, messageid);
							untopDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_UNTOP_DONE, 1000L);
						} else if (is_top == 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
							startInitQuanziHuatiTopTask(qzid, messageid);
							topDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_TOP_DONE, 1000L);
						}
					} else {
						//没有网络
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Essence passes the target state to the task: 0 when the topic is currently essence, 1
		// when it is not.
		essenceLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++essenceLinearLayout onClick>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (IdolUtil.checkNet(context)) {
						if (is_essence == 1) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
							startInitQuanziHuatiEssenceTask(qzid, messageid, 0);
							unessenceDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_UNESSENCE_DONE, 1000L);
						} else if (is_essence == 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
							startInitQuanziHuatiEssenceTask(qzid, messageid, 1);
							essenceDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_ESSENCE_DONE, 1000L);
						}
					} else {
						//没有网络
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Opens the shield page for the topic's author, with black_userid set to the author id and
		// from set to 0. admin and superadmin are passed through unchanged. userinfo is required
		// because the author id is read from it.
		shieldBelowLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++shieldBelowLinearLayout onClick>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					Intent intent = new Intent();
					intent.setClass(MainQuanziHuatiDetail.this, MainQuanziShieldActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("from", 0);
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					bundle.putString("black_userid", quanziHuatiMessage.getUserinfo().get_id());
					bundle.putInt("admin", admin);
					bundle.putInt("superadmin", superadmin);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Same page-jump rules as the delete-menu entry, reached from the shield menu.
		shieldBelowPageJumpLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++shieldBelowPageJumpLinearLayout onClick>>>>>>");
				if (initQuanziHuaticommentDataDone) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");
					if (from == FROM_NOTIFICATION) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
					} else if (from == FROM_NOTIFICATION_KOREA) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
					} else if (from == FROM_NOTIFICATION_CHN) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not from notification>>>>>>");
						int pageTotal = (allcount + 10 - 1) / 10;
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if (pageTotal > 1) {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						} else {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});
		// Copy of the recommend handler, for the shield-delete menu; both menus read and toggle
		// the same is_recommend value.
		shieldDeleteActionbarTopHomePageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++shieldDeleteActionbarTopHomePageLinearLayout onClick>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (IdolUtil.checkNet(context)) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend>>>>>>" + is_recommend);
						if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
							startInitQuanziHuatiTopHomePageTask(qzid, messageid);
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_done));
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_HOMEPAGE_TOP_DONE, 1000L);
						} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
							startInitQuanziHuatiunTopHomePageTask(qzid, messageid);
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_homepage_top_cancel));
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_HOMEPAGE_UNTOP_DONE, 1000L);
						}
					} else {
						//没有网络
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Copy of the pin handler, for the shield-delete menu, with the same banners and delays.
		shieldDeleteActionbarTopLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++shieldDeleteActionbarTopLinearLayout onClick>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (IdolUtil.checkNet(context)) {
						if (is_top == 1) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
							startInitQuanziHuatiunTopTask(qzid, messageid);
							untopDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_UNTOP_DONE, 1000L);
						} else if (is_top == 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
							startInitQuanziHuatiTopTask(qzid, messageid);
							topDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_TOP_DONE, 1000L);
						}
					} else {
						//没有网络
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Copy of the essence handler, for the shield-delete menu, with the same 0/1 target state.
		shieldDeleteActionbarEssenceLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++shieldDeleteActionbarEssenceLinearLayout onClick>>>>>>");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (IdolUtil.checkNet(context)) {
						if (is_essence == 1) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
							startInitQuanziHuatiEssenceTask(qzid, messageid, 0);
							unessenceDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_UNESSENCE_DONE, 1000L);
						} else if (is_essence == 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
							startInitQuanziHuatiEssenceTask(qzid, messageid, 1);
							essenceDoneLinearLayout.setVisibility(View.VISIBLE);
							setTransparentBgVisibility(View.VISIBLE);
							handler.sendEmptyMessageDelayed(HIDE_QUANZI_HUATI_ESSENCE_DONE, 1000L);
						}
					} else {
						//没有网络
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
				}
			}
		});
		// Same delete rules as the author menu entry: network first, then the dialog, then the
		// master or plain task chosen by source.
		deleteAboveLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++deleteAboveLinearLayout onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					//有网络
					if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
						actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeleteDialog.show();
					mainQuanziHuatiDetailDeleteDoneDialog.dismiss();
					mainQuanziHuatiDetailMasterDeleteDoneDialog.dismiss();
					if (from == FROM_MAIN_FEED_HUATI_MASTER) {
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
						startQuanziHuatiMasterDataDeleteTask(qzid, messageid);
					} else {
						startQuanziHuatiDataDeleteTask(qzid, messageid);
					}
				} else {
					//没有网络
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// Same page-jump rules as the delete-menu entry, reached from the delete menu.
		deleteAbovePageJumpLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++deleteAbovePageJumpLinearLayout onClick>>>>>>");
				if (initQuanziHuaticommentDataDone) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++actionbarDeletePageJumpLinearLayout initQuanziHuaticommentDataDone>>>>>>");
					if (from == FROM_NOTIFICATION) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
					} else if (from == FROM_NOTIFICATION_KOREA) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
					} else if (from == FROM_NOTIFICATION_CHN) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not from notification>>>>>>");
						int pageTotal = (allcount + 10 - 1) / 10;
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
						if (pageTotal > 1) {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.VISIBLE);
							fbNumRelativeLayout.setVisibility(View.VISIBLE);
							fbNumEnterTextView.setText("");
							fbNumTotalTextView.setText("" + allcount);
						} else {
							if (actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarchargeOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarchargeOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							if (actionbarshieldDeleteOverflowLinearLayout.getVisibility() == View.VISIBLE) {
								actionbarshieldDeleteOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
							setTransparentBgVisibility(View.INVISIBLE);
							fbNumRelativeLayout.setVisibility(View.INVISIBLE);
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
						}
					}
				}
			}
		});
		// Retry from the error view runs only while hasInitBanned is false. A banned topic goes
		// straight to the banned message. Otherwise paging restarts at page 1 with no offset,
		// floor 0 and mode MODE_INIT_REFRESH, and the old temp comments are cleared so the reload
		// does not append to them.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++errorLinearLayout onClick >>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++errorLinearLayout onClick hasInitBanned ==" + hasInitBanned);
				if (!hasInitBanned) {
					if (is_banned != null && is_banned.equalsIgnoreCase("true")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_ON>>>>>>");
						handler.sendEmptyMessage(INIT_DATA_BANNED);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_OFF>>>>>>");
						Animation loadRotateAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						loadRotateAnim.setInterpolator(new LinearInterpolator());
						refreshImageView.startAnimation(loadRotateAnim);
						refreshImageView.setVisibility(View.VISIBLE);
						loadingDarkRelativeLayout.setVisibility(View.VISIBLE);
						pullToRefreshListView.setVisibility(View.INVISIBLE);
						if (IdolUtil.checkNet(context)) {
							if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
								quanziHuaticommentMessageTempArrayList.clear();
							}
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = MODE_INIT_REFRESH;
							hasInitBanned = false;
							handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA);
						} else {
							//请检查网络
							// When offline, the loading layer stays up while the offline code
							// INIT_NETWORK_ERROR is posted.
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}
					}
				}
			}
		});
		// Gaining focus opens the keyboard only when keyboardHide is set, a user is logged in and
		// no phone binding is required. Otherwise the user is sent to login with code 2 or to
		// phone binding.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
					int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if (userlogin == 1) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
						boolean needbindPhone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
						if (!needbindPhone) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (keyboardHide) {
								//键盘隐藏
								openInputMethod();
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});
		// Closing the keypad hides only the plain overflow menu along with it; the other menus are
		// already closed by the handlers that open the keypad.
		fbNumCloseImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumCloseImageView onClick>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		// A network is required before any input check; offline, the network toast is shown and
		// the keypad stays open.
		fbNumConfirmImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumConfirmImageView onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					String fbNumstr = fbNumEnterTextView.getText().toString().trim();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumstr ==" + fbNumstr);
					// An empty entry shows the range toast, which names floors from 1 to allcount.
					if (fbNumstr != null && fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumstr ==null>>>>>>");
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					} else if (fbNumstr != null && !fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumstr !=null>>>>>>");
						// The text holds only keypad digits and has no length limit. Leading zeros
						// parse away, so "007" is 7. A run of more than ten digits can exceed int
						// range, and then Integer.parseInt throws NumberFormatException.
						int fbNum = Integer.parseInt(fbNumstr);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNum ==" + fbNum);
						if (fbNum > 0) {
							// Floors map to pages of ten, rounding up. Floor 25 gives page 3,
							// floor 30 gives page 3 and floor 31 gives page 4. pageTotal uses the
							// same rule on allcount, so with allcount 25 there are (25+9)/10 = 3
							// pages.
							int pageTotal = (allcount + 10 - 1) / 10;
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
							int page;
							if (fbNum % 10 == 0) {
								page = fbNum / 10;
							} else {
								page = fbNum / 10 + 1;
							}
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
							// The page bound is tested before the floor bound. With allcount 25, a
							// floor of 28 passes this test as page 3 of 3 and is rejected only by
							// the floor test further down. Page 0 cannot occur here, because fbNum
							// is already above zero.
							if (page <= 0 || page > pageTotal) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page < 0 || page > pageTotal++++++");
								UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
							} else if (page == 1) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==1++++++");
								transparentLinearLayout.setVisibility(View.INVISIBLE);
								fbNumRelativeLayout.setVisibility(View.INVISIBLE);
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
							} else if (fbNum > allcount) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNum > allcount++++++");
								UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNum <= allcount++++++");
								transparentLinearLayout.setVisibility(View.INVISIBLE);
								fbNumRelativeLayout.setVisibility(View.INVISIBLE);
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								Intent intent = new Intent();
								// The jump is delivered as a broadcast carrying the 1-based page.
								// This activity registers the same action, so its own receiver
								// handles it, together with any other receiver registered for it.
								intent.setAction("quanzi_huati_detail_comment_reply_page_jump");
								Bundle bundle = new Bundle();
								bundle.putInt("page", page);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}
						} else {
							UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
						}
					} else {
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// An empty listener still makes the title clickable, so taps on it are consumed here
		// instead of reaching views beneath it.
		fbNumTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumTitleRelativeLayout onClick>>>>>>");
			}
		});
		// Each digit key appends to the trimmed entry. There is no length cap, and a leading 0 is
		// accepted.
		num1TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num1TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "1";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num2TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num2TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "2";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num3TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num3TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "3";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num4TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num4TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "4";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num5TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num5TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "5";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num6TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num6TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "6";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num7TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num7TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "7";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num8TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num8TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "8";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num9TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num9TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "9";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		num0TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++num0TextView onClick>>>>>>");
				String fbNumStr = fbNumEnterTextView.getText().toString().trim() + "0";
				fbNumEnterTextView.setText(fbNumStr);
			}
		});
		fbNumDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++fbNumDeleteLinearLayout onClick>>>>>>");
				// Removes the last digit; with one digit or none, the entry is cleared.
				String fbnumStr = fbNumEnterTextView.getText().toString().trim();
				if (fbnumStr.length() >= FB_NUM_DEL_SIZE) {
					String str = fbnumStr.substring(0, fbnumStr.length() - FB_NUM_DEL_SUB_OFFSET);
					fbNumEnterTextView.setText(str);
				} else {
					fbNumEnterTextView.setText("");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		// A tap only repeats the login and phone-binding checks; opening the keyboard is left to
		// the focus listener.
		commentEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentEditText onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// When allowed, tapping the comment bar does nothing beyond the login and phone-binding
		// checks.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Login and phone binding are checked before the photo count.
		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// At 10 or more selected photos the picker is refused; a null list counts
						// as empty.
						if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
							choosePicture();
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int userlogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userlogin == 1) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// Sending first checks this user's word-ban status for the quanzi, using
						// the stored login id.
						startInitBannedUserWordstatusDataTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), qzid);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// The layout listener is attached to the root view after all views and listeners above
		// exist.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		listView = pullToRefreshListView.getRefreshableView();
		// No divider, a zero cache colour hint and a transparent selector keep the default list
		// drawing out of the rows.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The int arguments, such as allcount, from, is_top and is_essence, are copied when the
		// adapter is built. Later changes to these fields do not reach the adapter through this
		// constructor.
		mainQuanziHuatiDetailAdapter = new MainQuanziHuatiDetailAdapter(context, defaultHttpClient, this, quanziNew, starInfoListItem, quanziHuatiMessage, collectionId, quanziHuaticommentMessageArrayList, allcount, order, from, is_top, is_essence, sysTime, density, deviceWidth, deviceHeight);
		listView.setAdapter(mainQuanziHuatiDetailAdapter);
		// The adapter is marked busy during touch scroll and fling, and it is refreshed once
		// scrolling goes idle, so rows rebind after the list settles.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				switch(scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						mainQuanziHuatiDetailAdapter.setBusy(false);
						mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainQuanziHuatiDetailAdapter.setBusy(true);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainQuanziHuatiDetailAdapter.setBusy(true);
						break;
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// This mode enables only the pull from the start, so the pull-up callback below runs only
		// if the mode is later widened to include the end.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// A pull-down restarts paging: page 1, no offset, floor 0, mode
					// MODE_PULL_DOWN_REFRESH and hasInitBanned cleared, then the first load is
					// requested.
					page = 1;
					loadFinish = false;
					offset = null;
					maxUserFloor = 0;
					currentMode = MODE_PULL_DOWN_REFRESH;
					hasInitBanned = false;
					if (from == FROM_QUANZI_REPLY_ALL_MASTER || from == FROM_MAIN_FEED_HUATI_MASTER) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from ==" + from);
						// A pull-down turns every non-master source into NOT_FROM_NOTIFICATION.
						// After that, the notification checks in the page-jump handlers no longer
						// match, so a page opened from a notification now gets the floor keypad.
						// The delete handlers still pick the master task only for
						// FROM_QUANZI_REPLY_ALL_MASTER and FROM_MAIN_FEED_HUATI_MASTER, which this
						// branch leaves untouched.
						from = NOT_FROM_NOTIFICATION;
					}
					handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA);
				} else {
					// An offline pull-down and an offline pull-up post different codes,
					// ON_REFRESH_NETWORK_ERROR and LOAD_MORE_NETWORK_ERROR.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Load-more passes mode MODE_PULL_DOWN_REFRESH, the same mode that a pull-down
					// sets.
					startLoadMoreQuanziHuaticommentDataListTask(MODE_PULL_DOWN_REFRESH, qzid, messageid, order);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onPullEvent>>>>");
			}
		});
		mainQuanziHuatiDetailReplyDialog = new MainQuanziHuatiDetailReplyDialog.Builder(this, this).create();
		mainQuanziHuatiDetailShieldReplyDialog = new MainQuanziHuatiDetailShieldReplyDialog.Builder(this, this).create();
		mainQuanziHuatiDetailDeleteRecommentDialog = new MainQuanziHuatiDetailDeleteRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiDetailDeletecommentReportDialog = new MainQuanziHuatiDetailDeletecommentReportDialog.Builder(this, this).create();
		mainQuanziHuatiDetailShieldRecommentDialog = new MainQuanziHuatiDetailShieldRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiDetailshieldingDialog = new MainQuanziHuatiDetailshieldingDialog.Builder(this, this).create();
		// The receiver listens for actions this activity sends itself, including the page-jump and
		// finish broadcasts. It also hears comment, photo, ad and payment events.
		IntentFilter filter = new IntentFilter();
		filter.addAction("user_quanzi_huati_detail_comment_reply");
		filter.addAction("user_quanzi_huati_detail_comment_reply_direct");
		filter.addAction("user_quanzi_huati_detail_comment_report");
		filter.addAction("main_plan_star_edit_news_publish_photo_change");
		filter.addAction("user_quanzi_huati_detail_comment_update_photo");
		filter.addAction("user_quanzi_huati_to_image_gallery");
		filter.addAction("upload_quanzi_huati_detail_comment_finish");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
		filter.addAction("upload_quanzi_huati_detail_comment_fail");
		filter.addAction("change_quanzi_huati_detail_comment_order");
		filter.addAction("quanzi_huati_detail_load_all_comment");
		filter.addAction("quanzi_huati_detail_comment_delete");
		filter.addAction("quanzi_huati_detail_recomment_delete");
		filter.addAction("quanzi_huati_detail_comment_reply");
		filter.addAction("quanzi_huati_detail_comment_reply_page_jump");
		filter.addAction("selecte_photo_finish");
		filter.addAction("idol_ad_close_dialog");
		filter.addAction("idol_ad_close_current");
		filter.addAction("idol_vip_pay_done");
		filter.addAction("idol_quanzi_huati_finish");
		filter.addAction("idol_main_quanzi_huati_shield");
		mainQuanziHuatiReceiver = new MainQuanziHuatiReceiver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainQuanziHuatiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainQuanziHuatiReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// A banned topic skips all loading and goes straight to the banned message, whether or not
		// there is a network.
		if (is_banned != null && is_banned.equalsIgnoreCase("true")) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_banned == QuanziHuatiMessage.TYPE_BANNED_ON>>>>>>");
			handler.sendEmptyMessage(INIT_DATA_BANNED);
		} else {
			if (IdolUtil.checkNet(context)) {
				//有网络
				if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage.get_id != null>>>>>>");
					// The guard tests the parcelable's id, but the request uses the messageid
					// field. The two hold the same value only for sources that copied the id from
					// the parcelable (FROM_QUANZI_MAIN, FROM_MAIN_HUATI_DETAIL,
					// NOT_FROM_QUANZI_MAIN); for the rest, messageid is the messageId extra.
					startInitQuanziHuatiMessagesingleTask(qzid, messageid, INIT_QUANZI_HUATI_DATA, true);
				}
				// The comment load message is posted whether or not the single-message request
				// above was started.
				handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA);
			} else {
				//请检查网络
				// An offline start posts INIT_NETWORK_ERROR, the same code the error-view retry
				// posts.
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		}
	}

	/**
	 * Builds and sends the collect event using the same rules as the share event, with favt
	 * reported as "fav". Any exception, including a null quanziHuatiMessage at post_id, is
	 * swallowed and nothing is reported.
	 */
	private void initUpMainQuanziHuatiDetail_collect(int favt) {
		try {
			Map<String, String> property = new HashMap<String, String>();
			// 此贴id(post_id)
			property.put("post_id", quanziHuatiMessage.get_id());
			/**
			 * 先取 quanziNew 的圈子名，再取 quanziHuatiMessage 的圈子名
			 */
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				// 圈子名(circle_name)
				property.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				// 圈子名(circle_name)
				property.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				// 圈子名(circle_name)
				property.put("circle_name", "");
			}
			/**
			 * 先取 quanziNew 的圈子id，再取 quanziHuatiMessage 的圈子id
			 */
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				// 圈子id(circle_id)
				property.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				// 圈子id(circle_id)
				property.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else {
				// 圈子id(circle_id)
				property.put("circle_id", "");
			}
			// 是否收藏(fav)
			property.put("fav", favt + "");
			// 若圈子id中有偶像id，则上报该偶像id和偶像名称；
			String starname = "";
			// Star fields come only from quanziNew with a positive star id. Otherwise they report
			// "0" and "".
			int starid = 0;
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starname = quanziNew.getTitle();
			}
			// 偶像id (star_id)
			property.put("star_id", starid + "");
			// 偶像名称star_name
			property.put("star_name", starname);
			// 话题类型(post_type)
			if (quanziHuatiMessage != null) {
				property.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				property.put("post_type", "0");
			}
			ReportApi.mtaRequst(property, "MainQuanziHuatiDetail_collect");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reset on every resume, so the flag is true only while the screen is paused.
		onPause = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		onPause = true;
		// Every pause queues another message that fires 60000 ms (one minute) later. onResume
		// clears the flag but never removes this message, so several pause/resume cycles leave
		// several messages queued.
		handler.sendEmptyMessageDelayed(DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE, 60000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onDestroy>>>>");
		// view must already be set when the activity is destroyed, or this line throws before the
		// ad presenter and receiver are cleaned up.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
		if (expressAdPresenter != null) {
			expressAdPresenter.onDestroy();
		}
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered. The catch keeps destroy going in that case.
			if (mainQuanziHuatiReceiver != null) {
				context.unregisterReceiver(mainQuanziHuatiReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startInitBannedUserWordstatusDataTask(String userid, String quanziid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitBannedUserWordstatusDataTask >>>>>>>>>>>>>");
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitBannedUserWordstatusDataTask userid==" + userid);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitBannedUserWordstatusDataTask qzid==" + quanziid);
		new InitBannedUserWordstatusDataTask(userid, quanziid).start();
	}

	public void startInitMobshareTask() {
		if (IdolUtil.checkNet(context)) {
			if (quanziHuatiMessage != null) {
				String sharetitle = null;
				try {
					sharetitle = quanziHuatiMessage.getTitle();
					// An empty or null title falls back to the post text. TextUtils.isEmpty
					// already covers null.
					if (quanziHuatiMessage.getTitle() == null || TextUtils.isEmpty(quanziHuatiMessage.getTitle())) {
						sharetitle = quanziHuatiMessage.getText();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String shareText = quanziHuatiMessage.getText();
				String shareUrl = null;
				// The post's own web page wins. Otherwise the link is built from the post id, for
				// example id "abc" gives ".../userdt/abc/".
				if (TextUtils.isEmpty(quanziHuatiMessage.getWeb_page())) {
					shareUrl = "http://share.example/userdt/" + quanziHuatiMessage.get_id() + "/";
				} else {
					shareUrl = quanziHuatiMessage.getWeb_page();
				}
				String shareImg = null;
				// Uses the first image's thumbnail only when the array, its first entry and that
				// entry's url all exist. Otherwise the default logo is used.
				if (quanziHuatiMessage.getImages() != null && quanziHuatiMessage.getImages().length > 0 && quanziHuatiMessage.getImages()[0] != null && quanziHuatiMessage.getImages()[0].getImg_url() != null) {
					// 帖子分享只使用略缩图
					shareImg = quanziHuatiMessage.getImages()[0].getImg_url().getThumbnail_pic();
				} else {
					shareImg = "http://img.share.example/android_sys/launcher_logo.png";
				}
				Logs.i(">>>+++startInitMobshareTask MainQuanziHuatiDetail.this.quanziHuatiMessage ==" + quanziHuatiMessage);
				String _id = null;
				int starid = 0;
				String qzid = null;
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null) {
					_id = quanziHuatiMessage.get_id();
					// The int goes through a string and back. A star id of 0 becomes "0" and then
					// 0 again, so the share below is skipped.
					String s_starid = quanziHuatiMessage.getQuanzi().getStarid() + "";
					if (s_starid != null && !TextUtils.isEmpty(s_starid)) {
						starid = Integer.parseInt(s_starid);
					}
					qzid = quanziHuatiMessage.getQuanzi().get_id();
				}
				Logs.i(">>>+++startInitMobshareTask _id ==" + _id);
				Logs.i(">>>+++startInitMobshareTask starid ==" + starid);
				Logs.i(">>>+++startInitMobshareTask qzid ==" + qzid);
				// Sharing starts only when the post's circle has a positive star id. Otherwise the
				// method returns with no share and no message.
				if (starid > 0) {
					ShareItem shareparams = new ShareItem();
					shareparams.setTitle(sharetitle);
					shareparams.setText(shareText);
					shareparams.setShare_url(shareUrl);
					shareparams.setImg(shareImg);
					ShareSdkManager.startShareTask(shareparams, "circle_topic", _id, starid, qzid, null, null, new ShareSdkManager.IdolShareListener() {

						@Override
						public void onComplete(Platform platform) {
							// On success, report result 0, then update the server count, then bump
							// the local count by one and redraw, e.g. 4 becomes 5.
							initUpMainQuanziHuatiDetail_share(0);
							if (quanziHuatiMessage != null) {
								startInitshareNumDataTask(quanziHuatiMessage.get_id());
							}
							int share_num = quanziHuatiMessage.getShare_num();
							share_num++;
							Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++shareNum ==" + share_num);
							quanziHuatiMessage.setShare_num(share_num);
							mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
							mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						}

						@Override
						public void onError(final Platform platform, Throwable t) {
							// Error and cancel both report result 1, and the share count is left
							// unchanged.
							initUpMainQuanziHuatiDetail_share(1);
						}

						@Override
						public void onCancel(Platform platform) {
							initUpMainQuanziHuatiDetail_share(1);
						}
					}, null);
				}
			}
		} else {
			UIHelper.ToastMessage(context, context.getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
		}
	}

	/**
	 * Builds and sends the share analytics event. Circle name and id come first from quanziNew,
	 * then from the post's own circle, and default to "". Both "" and the literal text "null"
	 * count as missing. A null quanziHuatiMessage throws at post_id, and the catch drops the whole
	 * event.
	 */
	private void initUpMainQuanziHuatiDetail_share(int shared) {
		try {
			Map<String, String> property = new HashMap<String, String>();
			// 此贴id(post_id)
			property.put("post_id", quanziHuatiMessage.get_id());
			// 圈子名(circle_name)
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				property.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				property.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				property.put("circle_name", "");
			}
			// 圈子id(circle_id)
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				property.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				property.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else {
				property.put("circle_id", "");
			}
			// 分享结果(share)
			property.put("share", shared + "");
			// 若圈子id中有偶像id，则上报该偶像id和偶像名称；
			String starname = "";
			int starid = 0;
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starname = quanziNew.getTitle();
			}
			// 偶像id (star_id)
			property.put("star_id", starid + "");
			// 偶像名称star_name
			property.put("star_name", starname);
			// 分享位置(post_share_screen_name)
			property.put("post_share_screen_name", 2 + "");
			// 话题类型(post_type)
			if (quanziHuatiMessage != null) {
				property.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				property.put("post_type", "0");
			}
			ReportApi.mtaRequst(property, "MainQuanziHuatiDetail_share");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startInitIdolAdTrackDataTask(String url) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
		// Empty or literal "null" urls are not sent. For the two tracking hosts below, a trailing
		// "$TS" is replaced by the current time in ms, e.g. "...&t=$TS" becomes
		// "...&t=1234567890123". Other urls are sent unchanged.
		if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++trackUrl !=null++++++>>>>>>");
			if (url != null && url.startsWith("http://et.w.inmobi.com") && url.endsWith("$TS")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				url = url.replace("$TS", System.currentTimeMillis() + "");
			} else if (url != null && url.startsWith("http://c.w.inmobi.com") && url.endsWith("$TS")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				url = url.replace("$TS", System.currentTimeMillis() + "");
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + url);
			new InitIdolAdTrackDataTask(url).start();
		}
	}

	public void startInitStarInfoSingleDataTask(int starid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
		new InitStarInfoSingleDataTask(starid).start();
	}

	public void startInitUserEnshrineStatusDataTask(String circleid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrineStatusDataTask>>>>>>>>>>>>>");
		// Only these two values of from skip the status request. Every other value, including the
		// default FROM_QUANZI_MAIN, fetches it.
		if (from == FROM_MAIN_FEED_HUATI_MASTER) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitUserEnshrineStatusDataTask from == FROM_MAIN_FEED_HUATI_MASTER>>>>");
		} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitUserEnshrineStatusDataTask from == FROM_QUANZI_REPLY_ALL_MASTER>>>>");
		} else {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitUserEnshrineStatusDataTask from other>>>>");
			new InitUserEnshrineStatusDataTask(circleid).start();
		}
	}

	/**
	 * Only flips the local flag and swaps the icon: on becomes off, off becomes on. No request is
	 * made here.
	 */
	public void startInitUserEnshrinestatus() {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrinestatus>>>>>>");
		if (hasEnshrine) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++已收藏>>>>>>");
			hasEnshrine = false;
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), com.ixrivex.android.R.drawable.ic_navbar_collect_off);
		} else {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++没有收藏>>>>>>");
			hasEnshrine = true;
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), com.ixrivex.android.R.drawable.ic_navbar_collect_on);
		}
	}

	public void startInitUserEnshrineAddDataTask(String objid, int type, int starid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrineAddDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineAddDataTask(objid, type, starid).start();
	}

	public void startInitUserEnshrineRemoveDataTask(String objid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineRemoveDataTask(objid).start();
	}

	public void startInitshareNumDataTask(String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
		new StartshareNumDataTask(messageid).start();
	}

	public void startInitLogViewsDataTask(String qzid, String messageId) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitLogViewsDataTask>>>>>>>>>>>>>");
		new LogViewsDataTask(qzid, messageId).start();
	}

	//压缩图片
	private void compressBitmap(final ArrayList<HorizontalPhoto> photoItemArrayList, final String replyquanziID) {
		// Decoding, rotating and saving run off the main thread. Results go back only through
		// handler messages.
		new Thread() {

			@Override
			public void run() {
				super.run();
				for (int i = 0; i < photoItemArrayList.size(); i++) {
					HorizontalPhoto photoItem = photoItemArrayList.get(i);
					String imageUrl = photoItem.getImage_url();
					// The photo is decoded with 720 and 1280 as the size bounds before rotation.
					Bitmap bm = ThumbnailUtil.getInstance().getThumbnail(imageUrl, -1, 720, 1280);
					int exifRotateDegree = ExifUtil.getOrientation(imageUrl).getOrientation();
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
					Matrix matrix = new Matrix();
					// Applies the EXIF rotation so the saved file displays upright. A value of 0
					// leaves the pixels as they are.
					matrix.setRotate(exifRotateDegree);
					Bitmap orientedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
					// Every photo in the loop is stored under this same key.
					imageManager.put("lightwall_photo_", orientedBitmap);
					// 保存文件
					String dirPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					// Each file gets a random name and is saved at JPEG quality 85.
					String fileName = RandomNumUtil.random7();
					String img_saveThumbnail_path = BitmapUtil.getInstance(context).saveBitmap(fileName, dirPath, orientedBitmap, 85);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++新图片的路径==" + img_saveThumbnail_path);
					// The list is changed in place. After the loop each item points at the saved
					// file, not the original, and this same list is sent for publishing below.
					photoItem.setImage_url(img_saveThumbnail_path);
				}
				// Sent once, after all photos are processed and before the publish message.
				handler.sendEmptyMessage(COMPRESS_PHOTO_FINISH);
				//发布
				Message message = Message.obtain();
				message.what = CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT;
				Bundle bundle = new Bundle();
				// qzid and messageid are the activity fields as they stand when compression ends.
				// They are not the values from when it started.
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				bundle.putString("commentid", replyquanziID);
				// The comment text is read after all photos are saved, so edits made during
				// compression are included.
				bundle.putString("text", commentEditText.getText().toString());
				bundle.putParcelableArrayList("publishPhotoItemArrayList", photoItemArrayList);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}.start();
	}

	/**
	 * This launches with startActivity, not startActivityForResult, so this launch never reaches
	 * onActivityResult with code REQUEST_CAPTURE_IMAGE or REQUEST_CHOOSE.
	 */
	public void choosePicture() {
		Intent intent = new Intent();
		intent.setClass(context, PhotoSelectorActivity.class);
		Bundle bundle = new Bundle();
		//传递参数到选择照片界面
		bundle.putString("albumName", "最近照片");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		switch(requestCode) {
			// The camera result intent is not read. The photo is taken from cameraFilePath. If
			// that is null, nothing happens at all, and message
			// UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO is not sent.
			case //相机界面获取图片回来的处理
			REQUEST_CAPTURE_IMAGE:
				if (resultCode == RESULT_OK) {
					if (cameraFilePath != null) {
						photoPath = cameraFilePath;
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++photoPath ==" + photoPath);
						// An empty path or the literal text "null" (any case) counts as no photo.
						// Only the icon update and message UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO
						// still follow.
						if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++++++++++photoPath != null>>>>>>");
							HorizontalPhoto photo = new HorizontalPhoto();
							photo.setItemType(1);
							photo.setImage_url(photoPath);
							publishPhotoItemArrayListTemp.add(photo);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++++++++++photoPath == null>>>>>>");
						}
						// The send icon is red when there is any text or at least one queued
						// photo, otherwise disabled. It is checked even when this photo was
						// rejected, so earlier photos keep it red.
						String commenString = commentEditText.getText().toString();
						if (commenString != null && !commenString.equalsIgnoreCase("")) {
							imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
						} else if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
							imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
						} else {
							imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
						}
						// refresh the uploaded photo list
						handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
					}
				}
				break;
			// Gallery result. A data uri is used first. Without one, the fallback is a bitmap in
			// the extras under "data".
			case //从图库获取图片回来的处理
			REQUEST_CHOOSE:
				if (resultCode == RESULT_OK) {
					if (result != null) {
						Uri uri = result.getData();
						if (uri != null) {
							// A failed conversion ends in the same rejected-path branch as an
							// empty result.
							photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>photoPath ==" + photoPath);
							if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++++++photoPath != null>>>>>>");
								HorizontalPhoto photo = new HorizontalPhoto();
								photo.setItemType(1);
								photo.setImage_url(photoPath);
								publishPhotoItemArrayListTemp.add(photo);
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++++++photoPath == null>>>>>>");
							}
							String commenString = commentEditText.getText().toString();
							if (commenString != null && !commenString.equalsIgnoreCase("")) {
								imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
							} else if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
								imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
							} else {
								imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
							}
							handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
						} else {
							Bundle bundle = result.getExtras();
							if (bundle != null) {
								Bitmap bitmap = bundle.getParcelable("data");
								if (bitmap != null) {
									// The bitmap is written under USER_EDIT_FILE_PATH as
									// "edit_photo_" plus a random suffix, and the saved path is
									// queued. If there is no bitmap or no extras, nothing is
									// queued and UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO is not
									// sent.
									photoPath = BitmapUtil.getInstance(context).saveBitmap("edit_photo_" + RandomNumUtil.random7(), IdolGlobalConfig.USER_EDIT_FILE_PATH, bitmap);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>photoPath ==" + photoPath);
									if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++photoPath != null>>>>>>");
										HorizontalPhoto photo = new HorizontalPhoto();
										photo.setItemType(1);
										photo.setImage_url(photoPath);
										publishPhotoItemArrayListTemp.add(photo);
									} else {
										Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++photoPath == null>>>>>>");
									}
									String commenString = commentEditText.getText().toString();
									if (commenString != null && !commenString.equalsIgnoreCase("")) {
										imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
									} else if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
										imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
									} else {
										imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
									}
									handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
								}
							}
						}
					} else {
						// A cancelled or empty pick only logs. The queue and the icon stay as they
						// were.
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++图库 data == null>>>>");
					}
				}
				break;
		}
	}

	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Loads the interaction list for one message. INIT_QUANZI_HUATI_COMMENT_TOP_DATA_DONE means at
	 * least one item. INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL covers both an empty list and an
	 * error, so the handler cannot tell them apart.
	 */
	public void startGetStarInteraction(final String qzid, final String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startGetStarInteraction ++++++>>>>>>");
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startGetStarInteraction qzid==" + qzid);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startGetStarInteraction messageid==" + messageid);
		ApiService iService = RetrofitUtil.getRetrofit().create(ApiService.class);
		IdolHttpRequest.setSubscribe(iService.getStarSelectedComments("https://data.quanzi.example/api_moblie_idol_userquanzi.php?action=get_message_wakeup_list", qzid, messageid, 0, 1, 11).map(new Func1<HttpData<List<StarInteraction>>, List<StarInteraction>>() {

			@Override
			public List<StarInteraction> call(HttpData response) {
				// This runs in map, before onNext, so the total count is updated even when
				// the list turns out empty.
				interactionListallcount = response.getAllcount();
				List<StarInteraction> list = (List<StarInteraction>) response.getList();
				return list;
			}
		}), new Observer<List<StarInteraction>>() {

			@Override
			public void onCompleted() {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onCompleted++++++>>>>>>");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onError:" + e.toString());
				// The list is emptied before INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL, so the
				// handler never shows stale items after a failure.
				if (interactionListTemp != null && interactionListTemp.size() > 0) {
					interactionListTemp.clear();
				}
				// interaction list failed or empty
				handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL);
			}

			@Override
			public void onNext(List<StarInteraction> interactionList) {
				if (interactionList != null && interactionList.size() > 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: " + interactionList.size());
					// The list is cleared before copying, so it holds only the latest response and
					// never grows across calls.
					if (interactionListTemp != null && interactionListTemp.size() > 0) {
						interactionListTemp.clear();
					}
					for (int i = 0; i < interactionList.size(); i++) {
						StarInteraction interaction = interactionList.get(i);
						interactionListTemp.add(interaction);
					}
					// interaction list loaded
					handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_TOP_DATA_DONE);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: 0++++++>>>>>>");
					if (interactionListTemp != null && interactionListTemp.size() > 0) {
						interactionListTemp.clear();
					}
					handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL);
				}
			}
		});
	}

	/**
	 * Same request as startGetStarInteraction, but with separate codes.
	 * REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE means loaded,
	 * REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_ERROR means error and
	 * REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL means empty, so a refresh can be handled apart
	 * from the first load.
	 */
	public void startRefreshStarInteraction(final String qzid, final String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startRefreshStarInteraction ++++++>>>>>>");
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startRefreshStarInteraction qzid==" + qzid);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startRefreshStarInteraction messageid==" + messageid);
		ApiService iService = RetrofitUtil.getRetrofit().create(ApiService.class);
		IdolHttpRequest.setSubscribe(iService.getStarSelectedComments("https://data.quanzi.example/api_moblie_idol_userquanzi.php?action=get_message_wakeup_list", qzid, messageid, 0, 1, 11).map(new Func1<HttpData<List<StarInteraction>>, List<StarInteraction>>() {

			@Override
			public List<StarInteraction> call(HttpData response) {
				interactionListallcount = response.getAllcount();
				List<StarInteraction> list = (List<StarInteraction>) response.getList();
				return list;
			}
		}), new Observer<List<StarInteraction>>() {

			@Override
			public void onCompleted() {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onCompleted++++++>>>>>>");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onError:" + e.toString());
				if (interactionListTemp != null && interactionListTemp.size() > 0) {
					interactionListTemp.clear();
				}
				// interaction refresh failed
				handler.sendEmptyMessage(REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_ERROR);
			}

			@Override
			public void onNext(List<StarInteraction> interactionList) {
				if (interactionList != null && interactionList.size() > 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: " + interactionList.size());
					if (interactionListTemp != null && interactionListTemp.size() > 0) {
						interactionListTemp.clear();
					}
					for (int i = 0; i < interactionList.size(); i++) {
						StarInteraction interaction = interactionList.get(i);
						interactionListTemp.add(interaction);
					}
					// interaction refresh loaded
					handler.sendEmptyMessage(REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: 0++++++>>>>>>");
					if (interactionListTemp != null && interactionListTemp.size() > 0) {
						interactionListTemp.clear();
					}
					// interaction refresh returned nothing
					handler.sendEmptyMessage(REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL);
				}
			}
		});
	}

	public void startInitQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
		new InitQuanziHuaticommentDataListTask(mode, qzid, messageid, order).start();
	}

	public void startLoadMoreQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startLoadMoreQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
		new LoadMoreQuanziHuaticommentDataListTask(mode, qzid, messageid, order).start();
	}

	/**
	 * initHuatiData is set before the task starts, so it is already true while the task is
	 * running.
	 */
	public void startInitQuanziHuatiMessagesingleTask(String userid, String qzid, int orderType, boolean delay) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiMessagesingleTask>>>>>>>>>>>>>");
		initHuatiData = true;
		new QuanziHuatiMessagesingleTask(userid, qzid, orderType, delay).start();
	}

	public void startQuanziHuatiDataDeleteTask(String qzid, String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuatiDataDeleteTask>>>>>>>>>>>>>");
		new QuanziHuatiDataDeleteTask(qzid, messageid).start();
	}

	/**
	 * Builds the report for deleting a huati and sends it as "MainQuanziHuati_del_huati". Any
	 * exception is printed and the report is dropped, so reporting never stops the caller.
	 */
	private void initMainQuanziHuati_del_huati() {
		try {
			Map map = new HashMap();
			map.put("post_id", quanziHuatiMessage.get_id());
			// post_title falls back from title to text to "". A value of "null" counts as missing.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				map.put("post_title", quanziHuatiMessage.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				map.put("post_title", quanziHuatiMessage.getText());
			} else {
				map.put("post_title", "");
			}
			// circle_name prefers quanziNew's title, then the title of the message's own quanzi,
			// then "".
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				map.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				map.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				map.put("circle_name", "");
			}
			// circle_id tries quanziNew, then the message's quanzi, then the qzid field of this
			// activity, then "".
			if (quanziNew != null && !TextUtils.isEmpty(quanziNew.get_id()) && !"null".equals(quanziNew.get_id())) {
				map.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && !TextUtils.isEmpty(quanziHuatiMessage.getQuanzi().get_id()) && !"null".equalsIgnoreCase(quanziHuatiMessage.getQuanzi().get_id())) {
				map.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else if (!TextUtils.isEmpty(qzid)) {
				map.put("circle_id", qzid);
			} else {
				map.put("circle_id", "");
			}
			// Without quanziNew or with starid <= 0, the report sends star_id "0" and star_name
			// "". Otherwise star_name is the circle title of quanziNew, and an id of 12 is sent as
			// "12".
			int starid = 0;
			String starName = "";
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starName = quanziNew.getTitle();
			}
			map.put("star_id", starid + "");
			map.put("star_name", starName);
			ReportApi.mtaRequst(map, "MainQuanziHuati_del_huati");
		} catch (Exception E) {
			E.printStackTrace();
		}
	}

	public void startQuanziHuatiMasterDataDeleteTask(String qzid, String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuatiMasterDataDeleteTask>>>>>>>>>>>>>");
		new QuanziHuatiMasterDataDeleteTask(qzid, messageid).start();
	}

	public void startQuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		new QuanziHuatiRecommentMessagecommitDataTask(text, qzid, messageid, commentid, recommentid, userFloor).start();
	}

	private void initUpMainQuanziHuatiDetail_comment() {
		try {
			Map map = new HashMap();
			// If quanziHuatiMessage is null this line throws before any null check, the catch
			// below swallows it, and no report is sent.
			map.put("post_id", quanziHuatiMessage.get_id());
			// Circle name comes from quanziNew first, then the post's own circle, else "". An
			// empty title or the literal text "null" (any case) counts as absent.
			if (this.quanziNew != null && this.quanziNew.getTitle() != null && !this.quanziNew.getTitle().equalsIgnoreCase("") && !this.quanziNew.getTitle().equalsIgnoreCase("null")) {
				map.put("circle_name", this.quanziNew.getTitle());
			} else {
				if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().getTitle() != null && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					map.put("circle_name", this.quanziHuatiMessage.getQuanzi().getTitle());
				} else {
					map.put("circle_name", "");
				}
			}
			// Circle id uses the same two sources, then falls back to qzid, and sends "" only when
			// all three are empty.
			if (this.quanziNew != null && this.quanziNew.get_id() != null && !this.quanziNew.get_id().equalsIgnoreCase("") && !this.quanziNew.get_id().equalsIgnoreCase("null")) {
				map.put("circle_id", this.quanziNew.get_id());
			} else {
				if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					map.put("circle_id", this.quanziHuatiMessage.getQuanzi().get_id());
				} else {
					if (!TextUtils.isEmpty(qzid)) {
						map.put("circle_id", qzid);
					} else {
						map.put("circle_id", "");
					}
				}
			}
			// Defaults apply when neither source qualifies: star_id "0" and star_name "".
			int star_id = 0;
			String star_name = "";
			// quanziNew wins only with a positive starid, so a quanziNew whose starid is 0 falls
			// through. For example, starid 0 with a valid post circle takes star_id and star_name
			// from the post's circle instead.
			if (this.quanziNew != null && this.quanziNew.getStarid() > 0) {
				star_id = this.quanziNew.getStarid();
				star_name = this.quanziNew.getTitle();
			} else {
				// This fallback checks the circle id, not its starid or title, so it can still set
				// star_id 0 or a null star_name.
				if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					star_id = this.quanziHuatiMessage.getQuanzi().getStarid();
					star_name = this.quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			// Sent as text, so 12 becomes "12" and the default becomes "0".
			map.put("star_id", star_id + "");
			map.put("star_name", star_name);
			if (this.quanziHuatiMessage != null) {
				// post_type is is_activity as text; "0" is used when there is no post.
				map.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				map.put("post_type", "0");
			}
			ReportApi.mtaRequst(map, "MainQuanziHuatiDetail_comment");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call builds and starts a new task; repeated calls are not merged or cancelled.
	 */
	public void startQuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuaticommentMessagedeleteDataTask quanziHuaticommentMessagedeleteDataTask = new QuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
		quanziHuaticommentMessagedeleteDataTask.start();
	}

	/**
	 * Builds the same fields as the comment report but sends them under the deletion event name.
	 */
	private void initUpMainQuanziHuatiDetail_comment_del() {
		try {
			Map map = new HashMap();
			map.put("post_id", quanziHuatiMessage.get_id());
			if (this.quanziNew != null && this.quanziNew.getTitle() != null && !this.quanziNew.getTitle().equalsIgnoreCase("") && !this.quanziNew.getTitle().equalsIgnoreCase("null")) {
				map.put("circle_name", this.quanziNew.getTitle());
			} else {
				if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().getTitle() != null && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !this.quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					map.put("circle_name", this.quanziHuatiMessage.getQuanzi().getTitle());
				} else {
					map.put("circle_name", "");
				}
			}
			// Unlike the comment report, circle_id here has no qzid fallback and becomes "" once
			// both sources are absent.
			if (this.quanziNew != null && this.quanziNew.get_id() != null && !this.quanziNew.get_id().equalsIgnoreCase("") && !this.quanziNew.get_id().equalsIgnoreCase("null")) {
				map.put("circle_id", this.quanziNew.get_id());
			} else {
				if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
					map.put("circle_id", this.quanziHuatiMessage.getQuanzi().get_id());
				} else {
					map.put("circle_id", "");
				}
			}
			int star_id = 0;
			String star_name = "";
			if (this.quanziNew != null && this.quanziNew.getStarid() > 0) {
				star_id = this.quanziNew.getStarid();
				star_name = this.quanziNew.getTitle();
			} else {
				if (this.quanziHuatiMessage != null && this.quanziHuatiMessage.getQuanzi() != null && this.quanziHuatiMessage.getQuanzi().get_id() != null && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !this.quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					star_id = this.quanziHuatiMessage.getQuanzi().getStarid();
					star_name = this.quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			map.put("star_id", star_id + "");
			map.put("star_name", star_name);
			if (this.quanziHuatiMessage != null) {
				map.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				map.put("post_type", "0");
			}
			ReportApi.mtaRequst(map, "MainQuanziHuatiDetail_comment_del");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the comment deletion starter, each call starts its own task.
	 */
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagedeleteDataTask quanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
		quanziHuatiRecommentMessagedeleteDataTask.start();
	}

	/**
	 * qzid is passed straight through; an empty or null value is not checked here.
	 */
	public void startQuanziAuthorityTask(String qzid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startQuanziAuthorityTask>>>>>>>>>>>>>");
		QuanziAuthorityTask quanziAuthorityTask = new QuanziAuthorityTask(qzid);
		quanziAuthorityTask.start();
	}

	public void startInitQuanziHuatiTopHomePageTask(String qzid, String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiTopHomePageTask>>>>>>>>>>>>>");
		InitQuanziHuatiTopHomePageTask initQuanziHuatiTopHomePageTask = new InitQuanziHuatiTopHomePageTask(qzid, messageid);
		initQuanziHuatiTopHomePageTask.start();
	}

	public void startInitQuanziHuatiunTopHomePageTask(String qzid, String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiunTopHomePageTask>>>>>>>>>>>>>");
		InitQuanziHuatiunTopHomePageTask initQuanziHuatiunTopHomePageTask = new InitQuanziHuatiunTopHomePageTask(qzid, messageid);
		initQuanziHuatiunTopHomePageTask.start();
	}

	public void startInitQuanziHuatiTopTask(String qzid, String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiTopTask>>>>>>>>>>>>>");
		InitQuanziHuatiTopTask initQuanziHuatiTopTask = new InitQuanziHuatiTopTask(qzid, messageid);
		initQuanziHuatiTopTask.start();
	}

	public void startInitQuanziHuatiunTopTask(String qzid, String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiunTopTask>>>>>>>>>>>>>");
		InitQuanziHuatiunTopTask initQuanziHuatiunTopTask = new InitQuanziHuatiunTopTask(qzid, messageid);
		initQuanziHuatiunTopTask.start();
	}

	/**
	 * isRefreshData is forwarded unchanged to the task.
	 */
	public void startInitQuanziHuatiEssenceTask(String qzid, String messageid, int essence) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitQuanziHuatiEssenceTask>>>>>>>>>>>>>");
		InitQuanziHuatiEssenceTask initQuanziHuatiEssenceTask = new InitQuanziHuatiEssenceTask(qzid, messageid, essence);
		initQuanziHuatiEssenceTask.start();
	}

	private void requestAd() {
		// Both lists are cleared so only this request's result is held; each load callback fills
		// just one of them.
		apiTemplateViews = null;
		nativeExpressADViews = null;
		//1.构造广告请求对象
		AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
		AdRequestEntity requestEntity = new AdRequestEntity(4, "idol_gdt_open_huati_detail", "GDT_POS_ID_PLACEHOLDER", adSize, 1);
		// Every load path, API, SDK or no ad, sends the same handler message, so the page is
		// notified whether or not an ad arrived. mCommentMode is read when a callback fires, not
		// when the request is made.
		expressAdPresenter.requestExpress(context, requestEntity, ExpressViewType.LEFT_IMAGE, "", qzid, new ExpressListener() {

			@Override
			public void onApiLoaded(List<ApiTemplateView> views) {
				Logs.d("ExpressAdPresenter onApiLoaded " + views.size());
				apiTemplateViews = views;
				Message msg1 = Message.obtain();
				msg1.what = INIT_IDOL_AD_DONE;
				Bundle bundle = new Bundle();
				// The comment mode travels with the message so the handler receives it together
				// with the notification.
				bundle.putInt("commentMode", mCommentMode);
				msg1.setData(bundle);
				handler.sendMessage(msg1);
			}

			@Override
			public void onSdkLoaded(List<NativeExpressADView> views) {
				Logs.d("ExpressAdPresenter onSdkLoaded " + views.size());
				nativeExpressADViews = views;
				Message msg1 = Message.obtain();
				msg1.what = INIT_IDOL_AD_DONE;
				Bundle bundle = new Bundle();
				bundle.putInt("commentMode", mCommentMode);
				msg1.setData(bundle);
				handler.sendMessage(msg1);
			}

			@Override
			public void onApiClicked(ApiTemplateView view) {
				Logs.d("ExpressAdPresenter onApiClicked " + view);
				// API and SDK clicks are tracked with the same arguments, so the two sources are
				// not told apart in the click report.
				SensorStatisticsManager.getInstance().adClickTrack(5, "话题详情");
			}

			@Override
			public void onSdkClicked(NativeExpressADView view) {
				Logs.d("ExpressAdPresenter onSdkClicked " + view);
				SensorStatisticsManager.getInstance().adClickTrack(5, "话题详情");
			}

			@Override
			public void onApiClose(ApiTemplateView view) {
				Logs.d("ExpressAdPresenter onApiClose " + view);
				// 广告关闭，发送广播
				Intent intent = new Intent();
				// API and SDK closes both send this broadcast with type 6 and collectionId, so
				// receivers cannot tell which ad kind closed. collectionId may be null if it was
				// never set.
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 6);
				bundle.putString("_id", collectionId);
				intent.putExtras(bundle);
				// The application context is used, so the broadcast does not depend on this
				// activity still being alive.
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onSdkClose(NativeExpressADView view) {
				Logs.d("ExpressAdPresenter onSdkClose " + view);
				// 广告关闭，发送广播
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 6);
				bundle.putString("_id", collectionId);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onNoAD() {
				Logs.d("ExpressAdPresenter onNoAD ");
				// All three branches send an identical message, so starid does not change what
				// happens when no ad is returned.
				if (!TextUtils.isEmpty(starid)) {
					if (starid != null && !starid.equalsIgnoreCase("0")) {
						Message msg1 = Message.obtain();
						msg1.what = INIT_IDOL_AD_DONE;
						Bundle bundle = new Bundle();
						bundle.putInt("commentMode", mCommentMode);
						msg1.setData(bundle);
						handler.sendMessage(msg1);
					} else {
						Message msg1 = Message.obtain();
						msg1.what = INIT_IDOL_AD_DONE;
						Bundle bundle = new Bundle();
						bundle.putInt("commentMode", mCommentMode);
						msg1.setData(bundle);
						handler.sendMessage(msg1);
					}
				} else {
					Message msg1 = Message.obtain();
					msg1.what = INIT_IDOL_AD_DONE;
					Bundle bundle = new Bundle();
					bundle.putInt("commentMode", mCommentMode);
					msg1.setData(bundle);
					handler.sendMessage(msg1);
				}
			}
		});
	}

	/**
	 * v must be attached to a window, since its token decides which window loses the keyboard.
	 */
	public void closeInputMethod(View v) {
		//得到InputMethodManager的实例
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
		//关闭软键盘
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * toggleSoftInput hides the keyboard if it is already shown, so calling this twice closes it
	 * again.
	 */
	public void openInputMethod() {
		//得到InputMethodManager的实例
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
		//切换软键盘
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
			// Back is consumed by returning true, so super is skipped and this method does not
			// finish the activity. Closing is left to whoever receives the broadcast.
			case KeyEvent.KEYCODE_BACK:
				{
					Intent intent = new Intent();
					intent.setAction("idol_quanzi_huati_finish");
					context.sendBroadcast(intent);
					return true;
				}
		}
		// Every other key keeps the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns null on every call.
	 */
	private String getAdid() {
		return null;
	}

	/**
	 * Receives the detail page's broadcasts: reply and report dialogs, photo picking, upload
	 * results, order changes, deletes, page jumps, ad and VIP events, and shield notices. Each
	 * action string is handled by one branch.
	 */
	class MainQuanziHuatiReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (//用户话题-长按，弹出，判断自己，不是自己，管理员，非管理员，回复，
			intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userId = bundleExtra.getString("userId");
					String userNickname = bundleExtra.getString("userNickname");
					int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userId ==" + userId);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);
					// On the long-press path a match with the current user's nickname only shows a
					// toast, so users cannot reply to themselves. A null nickname always falls
					// through to the admin and non-admin branches.
					if (//如果是自己
					userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
					} else {
						// Admins get the shield dialog, which also carries the ban target and the
						// superadmin level. Other users get the plain reply dialog.
						if (//如果是管理员
						quanziManager) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailShieldReplyDialog.setQzid(qzid);
							mainQuanziHuatiDetailShieldReplyDialog.setUserid(userId);
							//2是话题
							mainQuanziHuatiDetailShieldReplyDialog.setType("2");
							mainQuanziHuatiDetailShieldReplyDialog.setCommentid(commentid);
							mainQuanziHuatiDetailShieldReplyDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailShieldReplyDialog.setNickName(userNickname);
							mainQuanziHuatiDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
							//拉黑按钮中的userid和底部的userid保持一致
							mainQuanziHuatiDetailShieldReplyDialog.setBlackUserid(userId);
							mainQuanziHuatiDetailShieldReplyDialog.setSuperadmin(superadmin);
							mainQuanziHuatiDetailShieldReplyDialog.show();
						} else //如果不是管理员，回复
						{
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailReplyDialog.setQzid(qzid);
							mainQuanziHuatiDetailReplyDialog.setUserid(userId);
							//2是话题
							mainQuanziHuatiDetailReplyDialog.setType("2");
							mainQuanziHuatiDetailReplyDialog.setCommentid(commentid);
							mainQuanziHuatiDetailReplyDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailReplyDialog.setNickName(userNickname);
							mainQuanziHuatiDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainQuanziHuatiDetailReplyDialog.show();
						}
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (//用户话题-直接回复，判断自己，不是自己，管理员，非管理员，
			intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userNickname = bundleExtra.getString("userNickname");
					String userId = bundleExtra.getString("userId");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userId ==" + userId);
					// The self check compares nicknames ignoring case, not user ids. Here the
					// owner gets the delete dialog, while the long-press path above only shows a
					// toast.
					if (//如果是自己
					userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						setTransparentBgVisibility(View.VISIBLE);
						mainQuanziHuatiDetailDeleteRecommentDialog.setQzid(qzid);
						mainQuanziHuatiDetailDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiDetailDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiDetailDeleteRecommentDialog.show();
					} else {
						// An admin tapping another user's reply gets the shield-reply dialog, with
						// the blacklist target set to that user.
						if (//如果是管理员
						quanziManager) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailShieldRecommentDialog.setQzid(qzid);
							mainQuanziHuatiDetailShieldRecommentDialog.setCommentid(commentid);
							mainQuanziHuatiDetailShieldRecommentDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailShieldRecommentDialog.setUserNickname(userNickname);
							mainQuanziHuatiDetailShieldRecommentDialog.setBlackUserid(userId);
							mainQuanziHuatiDetailShieldRecommentDialog.setSuperadmin(superadmin);
							mainQuanziHuatiDetailShieldRecommentDialog.show();
						} else //如果不是管理员，回复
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
							//发送广播
							context.sendBroadcast(intentXinxi);
						}
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (//用户话题-回复举报
			intent.getAction().equals("user_quanzi_huati_detail_comment_report")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String contentid = bundleExtra.getString("contentid");
					String userId = bundleExtra.getString("userId");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++contentid ==" + contentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userId ==" + userId);
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeletecommentReportDialog.setQzid(qzid);
					mainQuanziHuatiDetailDeletecommentReportDialog.setUserid(userId);
					//2是话题
					mainQuanziHuatiDetailDeletecommentReportDialog.setType("2");
					// The report dialog takes the reported content id as its comment id.
					mainQuanziHuatiDetailDeletecommentReportDialog.setCommentid(contentid);
					mainQuanziHuatiDetailDeletecommentReportDialog.show();
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (//编辑-修改已选择的图片，原值
			intent.getAction().equals("main_plan_star_edit_news_publish_photo_change")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 编辑-修改已选择的图片>>>>");
				Bundle bundleExtra = intent.getExtras();
				// The "galleryurlList" extra replaces the whole temporary photo list, one item of
				// type 1 per URL. An empty list clears every picked photo.
				ArrayList<String> galleryurlList = bundleExtra.getStringArrayList("galleryurlList");
				if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
					publishPhotoItemArrayListTemp.clear();
				}
				for (int i = 0; i < galleryurlList.size(); i++) {
					HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
					horizontalPhoto.setItemType(1);
					horizontalPhoto.setImage_url(galleryurlList.get(i));
					publishPhotoItemArrayListTemp.add(horizontalPhoto);
				}
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoItemArrayList.clear();
				}
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
			} else if (//编辑-修改已选择的图片
			intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
				Bundle bundleExtra = intent.getExtras();
				String publishPhotoPath = bundleExtra.getString("publishPhotoPath");
				// A photo is matched by its path, ignoring case.
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					if (publishPhotoItemArrayListTemp.get(i) != null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
						publishPhotoItemArrayListTemp.remove(i);
					}
				}
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoItemArrayList.clear();
				}
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
				// After a photo is removed the send icon is re-evaluated. It turns grey only when
				// both the text and the photo list are empty.
				String commentcontent = commentEditText.getText().toString();
				if (commentcontent != null && !commentcontent.equalsIgnoreCase("")) {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				} else {
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (//编辑-图片跳转图库，跳转图库
			intent.getAction().equals("user_quanzi_huati_to_image_gallery")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题跳转图库>>>>");
				choosePicture();
			} else //发布部分 - BEGIN
			if (//提交圈子话题评论数据完成
			intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
				// The sources FROM_MAIN_FEED_HUATI_MASTER and FROM_QUANZI_REPLY_ALL_MASTER are the
				// two values the reload paths never rewrite to NOT_FROM_NOTIFICATION. This check,
				// and the ones in the failure handler, therefore still see them after an order
				// change or a page jump.
				if (from != FROM_MAIN_FEED_HUATI_MASTER && from != FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - from != from_main_feed_huati_master>>>>>>");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - from != from_quanzi_reply_all_master>>>>>>");
					publishMode = MODE_PUBLISH_COMMENT;
					Bundle bundleExtra = intent.getExtras();
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					String commentid = bundleExtra.getString("commentid");
					String real_commentid = bundleExtra.getString("real_commentid");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - qzid ==" + qzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - messageid ==" + messageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - commentid ==" + commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - real_commentid ==" + real_commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuatiMessagecommentFakeArrayList==" + quanziHuatiMessagecommentFakeArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageTempArrayList==" + quanziHuaticommentMessageTempArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageArrayList==" + quanziHuaticommentMessageArrayList);
					//延迟交给handler处理提交完成的评论
					Message mesForHorizontal = Message.obtain();
					mesForHorizontal.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE;
					Bundle bundleForHorizontal = new Bundle();
					bundleForHorizontal.putString("qzid", qzid);
					bundleForHorizontal.putString("messageid", messageid);
					bundleForHorizontal.putString("commentid", commentid);
					bundleForHorizontal.putString("real_commentid", real_commentid);
					mesForHorizontal.setData(bundleForHorizontal);
					// The finished comment is handed to the handler as message
					// UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE after 480 ms, with the
					// broadcast ids copied into a new bundle. Both branches of the from check build
					// the same message and differ only in what they log.
					handler.sendMessageDelayed(mesForHorizontal, UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE_DELAYED);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
					publishMode = MODE_PUBLISH_COMMENT;
					Bundle bundleExtra = intent.getExtras();
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					String commentid = bundleExtra.getString("commentid");
					String real_commentid = bundleExtra.getString("real_commentid");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - qzid ==" + qzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - messageid ==" + messageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - commentid ==" + commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - real_commentid ==" + real_commentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuatiMessagecommentFakeArrayList==" + quanziHuatiMessagecommentFakeArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageTempArrayList==" + quanziHuaticommentMessageTempArrayList);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++提交圈子话题评论数据完成 - 当前圈子话题 quanziHuaticommentMessageArrayList==" + quanziHuaticommentMessageArrayList);
					//延迟交给handler处理提交完成的评论
					Message mesForHorizontal = Message.obtain();
					mesForHorizontal.what = UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE;
					Bundle bundleForHorizontal = new Bundle();
					bundleForHorizontal.putString("qzid", qzid);
					bundleForHorizontal.putString("messageid", messageid);
					bundleForHorizontal.putString("commentid", commentid);
					bundleForHorizontal.putString("real_commentid", real_commentid);
					mesForHorizontal.setData(bundleForHorizontal);
					handler.sendMessageDelayed(mesForHorizontal, UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH_DONE_DELAYED);
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
				Bundle bundleExtra = intent.getExtras();
				String param = bundleExtra.getString("param");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++param ==" + param);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
				if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
				Bundle bundleExtra = intent.getExtras();
				String error = bundleExtra.getString("error");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error ==" + error);
			} else if (//提交圈子话题评论数据失败，maxUserFloor减一，假数据下需要删除
			intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				//maxUserFloor减一
				maxUserFloor = maxUserFloor - 1 > 0 ? maxUserFloor - 1 : 0;
				Bundle bundleExtra = intent.getExtras();
				int error_code = bundleExtra.getInt("error_code");
				String error_description = bundleExtra.getString("error_description");
				String qzid = bundleExtra.getString("qzid");
				String messageid = bundleExtra.getString("messageid");
				String commentid = bundleExtra.getString("commentid");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_code ==" + error_code);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_description ==" + error_description);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + commentid);
				if (error_code > 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_code ==" + error_code);
					if (error_description != null && !error_description.equalsIgnoreCase("") && !error_description.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_description !=null>>>>>>");
						UIHelper.ToastMessage(context, error_description);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_description ==null>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++error_code == 0>>>>>>");
				}
				if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
					if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid != null>>>>>>");
						// In the FROM_MAIN_FEED_HUATI_MASTER and FROM_QUANZI_REPLY_ALL_MASTER modes
						// only the topic id is compared. The circle id from the broadcast is not
						// checked here.
						if (messageid.equalsIgnoreCase(MainQuanziHuatiDetail.this.messageid)) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++当前圈子话题>>>>>>");
							for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
									quanziHuatiMessagecommentFakeArrayList.remove(i);
								}
							}
							for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
								if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
									// The fake comment is not removed from the displayed working
									// list. It stays visible and is marked with status 10078,
									// while its entry in the fake list is dropped.
									quanziHuatiMessagecomment.setStatus(10078);
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid == null>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
					if (qzid != null && !qzid.equalsIgnoreCase("") && !qzid.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid != null>>>>>>");
						// In this mode both the circle id and the topic id must match the current
						// page before any fake data is touched. A failure broadcast for another
						// topic is only logged.
						if (qzid.equalsIgnoreCase(MainQuanziHuatiDetail.this.qzid) && messageid.equalsIgnoreCase(MainQuanziHuatiDetail.this.messageid)) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++当前圈子话题>>>>>>");
							for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
									quanziHuatiMessagecommentFakeArrayList.remove(i);
								}
							}
							for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
								if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
									quanziHuatiMessagecomment.setStatus(10078);
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid == null>>>>>>");
					}
				}
			} else //发布部分 - END
			if (intent.getAction().equals("change_quanzi_huati_detail_comment_order")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 切换圈子话题评论数据>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				String order = intent.getExtras().getString("order");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++MainDetailReceiver order ==" + order);
				if (//按时间排序
				order != null && order.equalsIgnoreCase("time")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order TIME==>>>>>>");
					if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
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
						// message ON_REFRESH_NETWORK_ERROR is sent after the loading overlay has
						// already been shown.
						if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = MODE_PULL_DOWN_REFRESH;
							// On a reload, every entry source except FROM_QUANZI_REPLY_ALL_MASTER
							// and FROM_MAIN_FEED_HUATI_MASTER collapses to NOT_FROM_NOTIFICATION,
							// so later loads no longer run as the first visit from a notification,
							// the square carousel or the feed. Unknown values are left unchanged.
							if (from == FROM_NOTIFICATION) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_NOTIFICATION_KOREA) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_NOTIFICATION_CHN) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_QUANZI_REPLY_ALL) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							} else if (from == FROM_MAIN_HUATI_DETAIL) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_MAIN_FEED_WEIBO) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_MAIN_FEED_HUATI_MASTER) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from ==" + from);
							}
							currentMode = MODE_PULL_DOWN_REFRESH;
							startGetStarInteraction(qzid, messageid);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				} else if (//按时间倒序
				order != null && order.equalsIgnoreCase("time_rev")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order TIME_REV==>>>>>>");
					if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
						MainQuanziHuatiDetail.this.order = order;
						needScrollTop = true;
						mainQuanziHuatiDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						String loadText = MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_load_earliest_comment);
						progressDarkTextView.setText(loadText);
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = MODE_PULL_DOWN_REFRESH;
							// Only the time_rev and hot reloads clear hasInitBanned. The time
							// reload above leaves it as it was.
							hasInitBanned = false;
							if (from == FROM_NOTIFICATION) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_NOTIFICATION_KOREA) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_NOTIFICATION_CHN) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_QUANZI_REPLY_ALL) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							} else if (from == FROM_MAIN_HUATI_DETAIL) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_MAIN_FEED_WEIBO) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_MAIN_FEED_HUATI_MASTER) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from ==" + from);
							}
							currentMode = MODE_PULL_DOWN_REFRESH;
							startGetStarInteraction(qzid, messageid);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				} else if (order != null && order.equalsIgnoreCase("hot")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order HOT==>>>>>>");
					if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
						MainQuanziHuatiDetail.this.order = order;
						needScrollTop = true;
						mainQuanziHuatiDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						String loadText = MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_load_hot_comment);
						progressDarkTextView.setText(loadText);
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
							page = 1;
							loadFinish = false;
							offset = null;
							maxUserFloor = 0;
							currentMode = MODE_PULL_DOWN_REFRESH;
							hasInitBanned = false;
							if (from == FROM_NOTIFICATION) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_NOTIFICATION_KOREA) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_NOTIFICATION_CHN) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_QUANZI_REPLY_ALL) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
							} else if (from == FROM_MAIN_HUATI_DETAIL) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_MAIN_FEED_WEIBO) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
								from = NOT_FROM_NOTIFICATION;
							} else if (from == FROM_MAIN_FEED_HUATI_MASTER) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
							} else {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from ==" + from);
							}
							currentMode = MODE_PULL_DOWN_REFRESH;
							startGetStarInteraction(qzid, messageid);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				} else {
					// Values other than "time", "time_rev" and "hot", or a null order, are only
					// logged. The current order and list stay unchanged.
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>>>++++++++++++order error==>>>>>>");
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_load_all_comment")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 查看全部圈子话题评论数据>>>>");
				if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
					UIHelper.ToastMessage(context, MainQuanziHuatiDetail.this.context.getResources().getString(R.string.quanzi_huati_detail_load_comment_all));
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					// Scroll to the first row before forcing the refresh state, so the
					// pull-from-start refresh reloads from the top.
					listView.setSelection(0);
					// The 100 ms delay lets the selection settle before the refresh indicator is
					// triggered.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							pullToRefreshListView.setRefreshing(false);
						}
					}, 100);
				} else {
					UIHelper.ToastMessage(context, MainQuanziHuatiDetail.this.context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			} else if (//删除圈子话题评论，包括假数据
			intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++>>>>>>++++++MainDetailReceiver 圈子话题_删除某人评论>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				String commentid = bundleExtra.getString("commentid");
				String qzid = bundleExtra.getString("qzid");
				boolean delete = bundleExtra.getBoolean("delete", true);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 commentid ==" + commentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 qzid ==" + qzid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 delete ==" + delete);
				if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题_删除某人评论 quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
						// Besides the target comment, every item whose id starts with "fake_" is
						// also removed from the working list. Any pending local placeholders
						// disappear with this delete.
						if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						} else /**
						 * 删除所有假数据
						 */
						if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().startsWith("fake_")) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					// A comment counts as real only when its id is non-null, not empty and not the
					// text "null". Placeholder rows built without an id do not count.
					boolean containcomment = false;
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiComBean = quanziHuaticommentMessageTempArrayList.get(i);
						if (quanziHuatiComBean != null && quanziHuatiComBean.get_id() != null && !quanziHuatiComBean.get_id().equalsIgnoreCase("") && !quanziHuatiComBean.get_id().equalsIgnoreCase("null")) {
							containcomment = true;
						}
					}
					// With no real comment left, rows of item types 1, 2 and 5 are dropped. A
					// fresh type 1 row and a fresh type 5 row are then appended, so the list ends
					// with exactly that pair.
					if (!containcomment) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!containcomment>>>>>>");
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							if ((quanziHuaticommentMessageTempArrayList.get(i)).getItemType() == 1) {
								quanziHuaticommentMessageTempArrayList.remove(i);
							}
						}
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							if ((quanziHuaticommentMessageTempArrayList.get(i)).getItemType() == 2) {
								quanziHuaticommentMessageTempArrayList.remove(i);
							}
						}
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							if ((quanziHuaticommentMessageTempArrayList.get(i)).getItemType() == 5) {
								quanziHuaticommentMessageTempArrayList.remove(i);
							}
						}
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment.setItemType(1);
						quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment);
						QuanziHuatiMessagecomment quanziHuatiMessagecomment2 = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment2.setItemType(5);
						quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment2);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++containcomment>>>>>>");
					}
					// The adapter list is rebuilt from the working copy after each edit. Changes
					// go to the Temp list first and are then mirrored here.
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(k);
						quanziHuaticommentMessageArrayList.add(quanziHuatiMessagecomment);
					}
					// The star interaction list follows the same pattern: it is cleared and
					// refilled from its working copy before being passed to the adapter.
					if (interactionList != null && interactionList.size() != 0) {
						interactionList.clear();
					}
					for (int k = 0; k < interactionListTemp.size(); k++) {
						StarInteraction starInteraction = interactionListTemp.get(k);
						interactionList.add(starInteraction);
					}
					// Decrement the total shown by the adapter, clamped at zero: 5 becomes 4, and
					// 1 or 0 becomes 0.
					if ((allcount - 1) > 0) {
						allcount = allcount - 1;
					} else {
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
					if (commentid != null && !commentid.startsWith("fake_")) {
						if (delete) {
							startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
						}
					} else if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
						currentMode = MODE_PULL_DOWN_REFRESH;
						startRefreshStarInteraction(qzid, messageid);
					}
				}
			} else if (//删除圈子话题评论回复
			intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				Bundle bundle = intent.getExtras();
				String commentid = bundle.getString("commentid");
				String recommentid = bundle.getString("recommentid");
				String qzid = bundle.getString("qzid");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + qzid);
				if (IdolUtil.checkNet(MainQuanziHuatiDetail.this.context)) {
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiComBean = quanziHuaticommentMessageTempArrayList.get(i);
						if (quanziHuatiComBean != null && quanziHuatiComBean.get_id() != null && quanziHuatiComBean.get_id().equalsIgnoreCase(commentid)) {
							RecommentListResponse recommentListResponse = quanziHuatiComBean.getRecomment_list();
							// Rebuild the reply array without the deleted reply. Replies whose _id
							// is null are dropped as well, because only non-null ids that differ
							// from recommentid are kept.
							if (recommentListResponse != null && recommentListResponse.list != null && recommentListResponse.list.length > 0) {
								RecommentMessage[] tmp = null;
								ArrayList<RecommentMessage> collectrecommentcomBeanArrayListTemp = new ArrayList<RecommentMessage>();
								for (int j = 0; j < recommentListResponse.list.length; j++) {
									String _id = recommentListResponse.list[j].get_id();
									if (_id != null && !_id.equalsIgnoreCase(recommentid)) {
										collectrecommentcomBeanArrayListTemp.add(recommentListResponse.list[j]);
									}
								}
								//转换
								tmp = collectrecommentcomBeanArrayListTemp.toArray(new RecommentMessage[collectrecommentcomBeanArrayListTemp.size()]);
								recommentListResponse.list = tmp;
								// The total is reset to the number of replies held locally. For
								// example, 3 loaded replies with one deleted gives allcount 2,
								// whatever the server total was before.
								//设置回复总条数
								recommentListResponse.allcount = collectrecommentcomBeanArrayListTemp.size();
							}
						}
					}
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
						QuanziHuatiMessagecomment quanziHuatiComBean = quanziHuaticommentMessageTempArrayList.get(k);
						quanziHuaticommentMessageArrayList.add(quanziHuatiComBean);
					}
					if (interactionList != null && interactionList.size() != 0) {
						interactionList.clear();
					}
					for (int k = 0; k < interactionListTemp.size(); k++) {
						StarInteraction starInteraction = interactionListTemp.get(k);
						interactionList.add(starInteraction);
					}
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				publishMode = MODE_PUBLISH_RECOMMENT;
				Bundle bundle = intent.getExtras();
				// These assignments go to the activity fields, not to locals, so the reply target
				// stays set for the next publish. publishMode MODE_PUBLISH_RECOMMENT marks that
				// publish as a reply.
				commentid = bundle.getString("commentid");
				recommentid = bundle.getString("recommentid");
				recommentNickname = bundle.getString("recommentNickname");
				// Bundle.getInt returns 0 when the key is absent. The rebroadcast from the
				// direct-reply path never puts this key, so the floor is 0 there.
				recommentuserFloor = bundle.getInt("recommentuserFloor");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++recommentNickname ==" + recommentNickname);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);
				if (recommentNickname != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>======recommentNickname != null>>>>>");
					// The hint names the reply target. It is left unchanged when no nickname is
					// supplied.
					commentEditText.setHint("回复 " + recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>======recommentNickname == null>>>>>");
				}
				// When the input already has focus, the keyboard is reopened only if it is hidden.
				// Otherwise focus is requested.
				if (commentEditText.isFocused()) {
					if (keyboardHide) {
						openInputMethod();
					}
				} else {
					commentEditText.requestFocus();
				}
				// Reply mode hides the add-photo area, so replies carry text only.
				addPhotoLinearLayout.setVisibility(View.GONE);
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply_page_jump")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver 圈子话题评论跳转>>>>");
				Bundle bundle = intent.getExtras();
				// Bundle.getInt gives 0 when "page" is missing. The value is used as is, and the
				// paging state is reset before message INIT_QUANZI_HUATI_DATA starts the load.
				int pageForPagejump = bundle.getInt("page");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====page ==" + pageForPagejump);
				// A page jump keeps the current order and only resets the paging cursor, the floor
				// counter and the banned flag.
				page = pageForPagejump;
				loadFinish = false;
				offset = null;
				maxUserFloor = 0;
				currentMode = MODE_PULL_DOWN_REFRESH;
				hasInitBanned = false;
				if (from == FROM_NOTIFICATION) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
					from = NOT_FROM_NOTIFICATION;
				} else if (from == FROM_NOTIFICATION_KOREA) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
					from = NOT_FROM_NOTIFICATION;
				} else if (from == FROM_NOTIFICATION_CHN) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
					from = NOT_FROM_NOTIFICATION;
				} else if (from == FROM_QUANZI_REPLY_ALL) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all>>>>>>");
					from = NOT_FROM_NOTIFICATION;
				} else if (from == FROM_QUANZI_REPLY_ALL_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
				} else if (from == FROM_MAIN_HUATI_DETAIL) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
					from = NOT_FROM_NOTIFICATION;
				} else if (from == FROM_MAIN_FEED_WEIBO) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
					from = NOT_FROM_NOTIFICATION;
				} else if (from == FROM_MAIN_FEED_HUATI_MASTER) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from ==" + from);
				}
				loadingDarkPagejumpLinearLayout.setVisibility(View.VISIBLE);
				// Message INIT_QUANZI_HUATI_DATA starts the load for the chosen page while the
				// page-jump overlay is shown.
				handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA);
			} else if (//如果已经点击完毕
			intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver selecte_photo_finish>>>>");
				Bundle bundleExtra = intent.getExtras();
				// Newly picked photos are appended to the existing temporary list, not replacing
				// it. Message UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO then takes over refreshing
				// the strip.
				ArrayList<PhotoModel> photosChecked = bundleExtra.getParcelableArrayList("photosChecked");
				if (photosChecked != null) {
					for (PhotoModel photoModel : photosChecked) {
						Logger.LOG("MainQuanziHuatiDetail", "图片选择完毕：" + photoModel.getOriginalPath());
						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
						horizontalPhoto.setItemType(1);
						horizontalPhoto.setImage_url(photoModel.getOriginalPath());
						publishPhotoItemArrayListTemp.add(horizontalPhoto);
					}
					handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				}
				// The send icon is red when there is text or at least one picked photo, and grey
				// otherwise. A photo-only comment can still be sent.
				String commentcontent = commentEditText.getText().toString();
				if (commentcontent != null && !commentcontent.equalsIgnoreCase("")) {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				} else {
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (intent.getAction().equals("idol_ad_close_dialog")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====idol_ad_close_dialog>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					String _id = bundleExtra.getString("_id");
					AdIdol adIdol = bundleExtra.getParcelable("adIdol");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type ==" + type);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====_id ==" + _id);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====adIdol ==" + adIdol);
					// Type 6 is the topic-detail ad. Closing it checks the VIP privilege, and a
					// status of 0 shows the VIP guide dialog.
					if (type == 6) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_HUATI_DETAIL>>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++_id ==" + _id);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++MainQuanziHuatiDetail.this.collectionId ==" + collectionId);
						IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

							@Override
							public void privilegeStatus(int privilegeStatus) {
								if (privilegeStatus == 0) {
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
			} else if (intent.getAction().equals("idol_vip_pay_done")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====idol_ad_close_all>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type ==" + type);
					// After a type 6 VIP payment, rows of item types 8 and 9 are removed. The list
					// is re-published and every loading overlay is hidden, so the page returns to
					// its idle, scrolled-to-top state.
					if (type == 6) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_HUATI_DETAIL>>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++MainQuanziHuatiDetail.this.collectionId ==" + collectionId);
						if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====MainQuanziHuatiDetail.this.quanziHuaticommentMessageTempArrayList != null>>>>>>");
							for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
								QuanziHuatiMessagecomment thready = quanziHuaticommentMessageTempArrayList.get(k);
								if (thready != null && thready.getItemType() == 8) {
									quanziHuaticommentMessageTempArrayList.remove(k);
								}
							}
						}
						if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>=====MainQuanziHuatiDetail.this.quanziHuaticommentMessageTempArrayList != null>>>>>>");
							for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
								QuanziHuatiMessagecomment thready = quanziHuaticommentMessageTempArrayList.get(k);
								if (thready != null && thready.getItemType() == 9) {
									quanziHuaticommentMessageTempArrayList.remove(k);
								}
							}
						}
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>++++++MainQuanziHuatiDetail.this.quanziHuaticommentMessageArrayList  != null>>>>>>>");
							quanziHuaticommentMessageArrayList.clear();
						}
						if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>++++++MainQuanziHuatiDetail.this.quanziHuaticommentMessageTempArrayList != null>>>>>>>");
							for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
								QuanziHuatiMessagecomment quanzihuatimessage = quanziHuaticommentMessageTempArrayList.get(k);
								quanziHuaticommentMessageArrayList.add(quanzihuatimessage);
							}
						}
						if (interactionList != null && interactionList.size() != 0) {
							interactionList.clear();
						}
						for (int k = 0; k < interactionListTemp.size(); k++) {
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
			} else if (intent.getAction().equalsIgnoreCase("idol_quanzi_huati_finish")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++MainDetailReceiver idol_quanzi_huati_finish>>>>");
				// Another screen can close this page by sending this broadcast.
				finish();
			} else if (intent.getAction().equalsIgnoreCase("idol_main_quanzi_huati_shield")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++ IDOL_MAIN_QUANZI_HUATI_SHIELD>>>>");
				//接收禁言成功 - BEGIN
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD bundleExtra != null>>>>>>");
					String qzid = bundleExtra.getString("qzid");
					String messageid = bundleExtra.getString("messageid");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + messageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD MainQuanziHuatiDetail.this.qzid ==" + MainQuanziHuatiDetail.this.qzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD MainQuanziHuatiDetail.this.messageid ==" + MainQuanziHuatiDetail.this.messageid);
					// Both the circle id and the topic id must match the open page. Broadcasts
					// meant for other topics fall through with no effect.
					if (qzid != null && qzid.equalsIgnoreCase(MainQuanziHuatiDetail.this.qzid)) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid++++++ ==");
						if (messageid != null && messageid.equalsIgnoreCase(MainQuanziHuatiDetail.this.messageid)) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid++++++ ==");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD hasInitBanned++++++ ==" + hasInitBanned);
							// Shield handling runs once per load. The flag is cleared by the
							// time_rev and hot reloads and by a page jump, so a repeated broadcast
							// on the same load is ignored.
							if (hasInitBanned == false) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD !hasInitBanned++++++ ==");
								hasInitBanned = true;
								if (quanziHuatiMessage != null) {
									// The banned state is stored as the string "true", not as a
									// boolean.
									quanziHuatiMessage.setIsBanned("true");
								}
								// Message INIT_DATA_BANNED lets the handler refresh the page for
								// the banned state.
								handler.sendEmptyMessage(INIT_DATA_BANNED);
							}
						}
					}
				}
				//接收禁言成功 - END
			}
		}
	}

	/**
	 * Marks or unmarks a message as essence. Like the top, un-top and homepage tasks, it sends no
	 * handler message, so the page gets no success or failure signal.
	 */
	class InitQuanziHuatiEssenceTask extends Thread {

		/**
		 * These shadow the activity's qzid and messageid, so the request uses the values captured
		 * at construction or set before start().
		 */
		private String qzid = "";

		private String messageid = "";

		private int essence = 0;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public int getEssence() {
			return essence;
		}

		public void setEssence(int essence) {
			this.essence = essence;
		}

		/**
		 * essence is passed to the builder unchanged; no range check is made here.
		 */
		public InitQuanziHuatiEssenceTask(String qzid, String messageid, int essence) {
			this.qzid = qzid;
			this.messageid = messageid;
			this.essence = essence;
		}

		@Override
		public void run() {
			// The thread was built without a Runnable, so this call does nothing; the work
			// follows.
			super.run();
			// Each run reads the device ids again on the worker thread; context must already be
			// non-null or this line throws there.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageEssenceRequest QuanziGetHuatiMessageEssenceRequest = new QuanziGetHuatiMessageEssenceRequest.Builder(channelId, imei, mac, qzid, messageid, essence).create();
			// The outcome is only logged; neither a null response nor a REST exception changes any
			// field or UI state.
			restHttpUtil.request(QuanziGetHuatiMessageEssenceRequest, new ResponseListener<QuanziGetHuatiMessageEssenceResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageEssenceResponse entity) {
					if (entity != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageEssenceResponse != null");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageEssenceResponse == null");
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
				}
			});
		}
	}

	/**
	 * Removes the top mark from one message; the result is only logged.
	 */
	class InitQuanziHuatiunTopTask extends Thread {

		private String qzid = "";

		private String messageid = "";

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public InitQuanziHuatiunTopTask(String qzid, String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageunTopRequest QuanziGetHuatiMessageunTopRequest = new QuanziGetHuatiMessageunTopRequest.Builder(channelId, imei, mac, qzid, messageid).create();
			restHttpUtil.request(QuanziGetHuatiMessageunTopRequest, new ResponseListener<QuanziGetHuatiMessageunTopResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageunTopResponse entity) {
					if (entity != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageunTopResponse != null");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageunTopResponse == null");
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
				}
			});
		}
	}

	/**
	 * Sets the top mark on one message; the result is only logged.
	 */
	class InitQuanziHuatiTopTask extends Thread {

		private String qzid = "";

		private String messageid = "";

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public InitQuanziHuatiTopTask(String qzid, String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageTopRequest QuanziGetHuatiMessageTopRequest = new QuanziGetHuatiMessageTopRequest.Builder(channelId, imei, mac, qzid, messageid).create();
			restHttpUtil.request(QuanziGetHuatiMessageTopRequest, new ResponseListener<QuanziGetHuatiMessageTopResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageTopResponse entity) {
					if (entity != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopResponse != null");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopResponse == null");
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
				}
			});
		}
	}

	/**
	 * Despite the unTop in its name, this task sends
	 * QuanziGetHuatiMessageTopHomepageremoveRequest, the counterpart of
	 * InitQuanziHuatiTopHomePageTask.
	 */
	class InitQuanziHuatiunTopHomePageTask extends Thread {

		private String qzid = "";

		private String messageid = "";

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public InitQuanziHuatiunTopHomePageTask(String qzid, String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageTopHomepageremoveRequest quanziGetHuatiMessageTopHomepageremoveRequest = new QuanziGetHuatiMessageTopHomepageremoveRequest.Builder(channelId, imei, mac, qzid, messageid).create();
			restHttpUtil.request(quanziGetHuatiMessageTopHomepageremoveRequest, new ResponseListener<QuanziGetHuatiMessageTopHomepageremoveResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageTopHomepageremoveResponse entity) {
					if (entity != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageremoveResponse != null");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageremoveResponse == null");
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
				}
			});
		}
	}

	/**
	 * Puts one message on the homepage top; the result is only logged.
	 */
	class InitQuanziHuatiTopHomePageTask extends Thread {

		private String qzid = "";

		private String messageid = "";

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public InitQuanziHuatiTopHomePageTask(String qzid, String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageTopHomepageRequest quanziGetHuatiMessageTopHomepageRequest = new QuanziGetHuatiMessageTopHomepageRequest.Builder(channelId, imei, mac, qzid, messageid).create();
			restHttpUtil.request(quanziGetHuatiMessageTopHomepageRequest, new ResponseListener<QuanziGetHuatiMessageTopHomepageResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageTopHomepageResponse entity) {
					if (entity != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageResponse != null");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageResponse == null");
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
				}
			});
		}
	}

	/**
	 * Looks up admin rights for one quanzi and reports the outcome only through handler messages
	 * GET_QUANZI_AUTHORITY_DONE (admin) and GET_QUANZI_AUTHORITY_FAIL (everything else).
	 */
	class QuanziAuthorityTask extends Thread {

		private String qzid = "";

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public QuanziAuthorityTask(String qzid) {
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			GetAdminAuthorityRequest IdolGetAdminAuthorityRequest = new GetAdminAuthorityRequest.Builder(channelId, imei, mac, qzid).create();
			restHttpUtil.request(IdolGetAdminAuthorityRequest, new ResponseListener<GetAdminAuthorityResponse>() {

				@Override
				public void onComplete(GetAdminAuthorityResponse entity) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse response ==" + entity);
					if (entity != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse != null");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse++++++response.admin ==" + entity.admin);
						// Only 1 counts as admin; any other value, such as 0 or 2, posts
						// GET_QUANZI_AUTHORITY_FAIL.
						if (entity.admin == 1) {
							//表示该用户是管理员权限
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++admin_authority_on>>>>>>");
							handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++admin_authority_off>>>>>>");
							handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
						}
						// Stored only for a non-null response, and only after the handler message has
						// been posted; on a null response or REST error both keep their previous
						// values, 0 at start.
						admin = entity.admin;
						superadmin = entity.superadmin;
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse == null");
						// A null response is reported the same way as a non-admin user.
						handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse onRestException error ==" + error.toString());
					// 10115: user not logged in
					if (error.getCode() != 10115) {
						// Both branches post GET_QUANZI_AUTHORITY_FAIL, so every REST failure reads
						// as non-admin to the handler; code 10115 only adds the not-logged-in log
						// line.
						handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
					}
				}
			});
		}
	}

	/**
	 * Deletes one comment reply. The endpoint is chosen by the activity's from field at run
	 * time, not at construction.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

		/**
		 * These fields shadow the activity's recommentid and qzid; run() sends the values given
		 * to the constructor or setters.
		 */
		private String recommentid = "";

		private String qzid = "";

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
			this.recommentid = recommentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			// 170010: from_main_feed_huati_master, 17003: from_quanzi_reply_all_master
			if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				// Only from values FROM_MAIN_FEED_HUATI_MASTER and FROM_QUANZI_REPLY_ALL_MASTER
				// reach this request; every other value, including the default FROM_QUANZI_MAIN,
				// uses RecommentMessageDeleteRequest in the else branch.
				UserFeedRecommentMessageDeleteRequest userFeedRecommentMessageDeleteRequest = new UserFeedRecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, null).create();
				restHttpUtil.request(userFeedRecommentMessageDeleteRequest, new ResponseListener<UserFeedRecommentMessageDeleteResponse>() {

					@Override
					public void onComplete(UserFeedRecommentMessageDeleteResponse entity) {
						if (entity != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessageDeleteResponse != null");
							// Runs on the callback thread and returns before
							// RECOMMENT_MESSAGE_DELETE_DONE is posted, so the handler sees the
							// success message only after this call.
							initUpMainQuanziHuatiDetail_comment_del();
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessageDeleteResponse == null");
							// A null response and a REST exception both end in
							// RECOMMENT_MESSAGE_DELETE_FAIL, so the handler cannot tell them apart.
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				RecommentMessageDeleteRequest recommentMessageDeleteRequest = new RecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, null).create();
				restHttpUtil.request(recommentMessageDeleteRequest, new ResponseListener<RecommentMessageDeleteResponse>() {

					@Override
					public void onComplete(RecommentMessageDeleteResponse entity) {
						if (entity != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
							// Same order as the other branch: the local call first, then
							// RECOMMENT_MESSAGE_DELETE_DONE.
							initUpMainQuanziHuatiDetail_comment_del();
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			}
		}
	}

	/**
	 * Posts a reply to a comment (楼中楼).
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

		private String text;

		private String qzid;

		private String messageid;

		private String commentid;

		private String recommentid;

		/**
		 * userFloor is never sent to the server. It only travels back to the handler in the
		 * success message.
		 */
		private int userFloor;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public int getUserFloor() {
			return userFloor;
		}

		public void setUserFloor(int userFloor) {
			this.userFloor = userFloor;
		}

		/**
		 * These fields shadow the activity's qzid, messageid, commentid and recommentid. Inside
		 * run() and its callbacks, those names mean this task's copies, and only the constructor
		 * or setters change them.
		 */
		public QuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor) {
			this.text = text;
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userFloor = userFloor;
		}

		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC are fetched again on each run and passed as the first
			// three builder arguments of every request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			// The endpoint is chosen by reading the activity's own from field at the moment run()
			// executes, not when the task was built. With the default of FROM_QUANZI_MAIN, neither
			// value matches, so replies go to the general endpoint unless from was changed first.
			// If from changes before the thread starts, the chosen endpoint changes with it.
			if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				UserFeedRecommentMessagecommitRequest request = new UserFeedRecommentMessagecommitRequest.Builder(channelId, imei, mac, text, qzid, messageid, commentid, recommentid).create();
				restHttpUtil.request(request, new ResponseListener<UserFeedRecommentMessagecommitResponse>() {

					@Override
					public void onComplete(UserFeedRecommentMessagecommitResponse response) {
						// A non-null response alone counts as success, and no field of it is
						// checked. A null response and a RestException both lead to
						// RECOMMENT_MESSAGE_COMMIT_FAIL.
						if (response != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessagecommitResponse != null");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response _id ==" + response._id);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response messageid ==" + response.messageid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response public_time ==" + response.public_time);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response text ==" + response.text);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response userid ==" + response.userid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response author ==" + response.userinfo);
							// This call is made before the message is posted, so it has returned
							// by the time RECOMMENT_MESSAGE_COMMIT_DONE is queued.
							initUpMainQuanziHuatiDetail_comment();
							// Tell the handler which comment got the reply
							Message msg = Message.obtain();
							msg.what = RECOMMENT_MESSAGE_COMMIT_DONE;
							Bundle bundle = new Bundle();
							// The handler has to read these same keys, "commentid" and
							// "userFloor". Renaming one here without changing the reader drops the
							// value.
							bundle.putString("commentid", commentid);
							bundle.putInt("userFloor", userFloor);
							msg.setData(bundle);
							handler.sendMessage(msg);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessagecommitResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				});
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				RecommentMessagecommitRequest request = new RecommentMessagecommitRequest.Builder(channelId, imei, mac, text, qzid, messageid, commentid, recommentid, null).create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {

					@Override
					public void onComplete(RecommentMessagecommitResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response _id ==" + response._id);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response messageid ==" + response.messageid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response public_time ==" + response.public_time);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response text ==" + response.text);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response userid ==" + response.userid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response author ==" + response.userinfo);
							initUpMainQuanziHuatiDetail_comment();
							// Tell the handler which comment got the reply
							Message msg = Message.obtain();
							msg.what = RECOMMENT_MESSAGE_COMMIT_DONE;
							Bundle bundle = new Bundle();
							bundle.putString("commentid", commentid);
							bundle.putInt("userFloor", userFloor);
							msg.setData(bundle);
							handler.sendMessage(msg);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				});
			}
		}
	}

	/**
	 * Deletes a comment (评论).
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {

		private String commentid;

		private String qzid;

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public QuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
			this.commentid = commentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			// The same outer from test as in the reply task picks between the user-feed and
			// general delete endpoints, and it is read at run time too.
			if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				// The builder takes commentid before qzid. Both endpoints here use that same
				// order, plus a trailing null.
				UserFeedCommentMessageDeleteRequest request = new UserFeedCommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
				restHttpUtil.request(request, new ResponseListener<UserFeedCommentMessageDeleteResponse>() {

					@Override
					public void onComplete(UserFeedCommentMessageDeleteResponse response) {
						// As with replies, any non-null response counts as success, with no status
						// field checked. Null and RestException both send
						// COMMENT_MESSAGE_DELETE_FAIL.
						if (response != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedCommentMessageDeleteResponse != null");
							// This call completes before COMMENT_MESSAGE_DELETE_DONE is queued.
							initUpMainQuanziHuatiDetail_comment_del();
							handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedCommentMessageDeleteResponse == null");
							handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				CommentMessageDeleteRequest request = new CommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
				restHttpUtil.request(request, new ResponseListener<CommentMessageDeleteResponse>() {

					@Override
					public void onComplete(CommentMessageDeleteResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
							initUpMainQuanziHuatiDetail_comment_del();
							handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
							handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			}
		}
	}

	/**
	 * Holds the parameters for loading a single topic (话题).
	 */
	class QuanziHuatiMessagesingleTask extends Thread {

		private String qzid;

		private String messageid;

		private int from;

		private boolean refresh = false;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public int getFrom() {
			return from;
		}

		public void setFrom(int from) {
			this.from = from;
		}

		public boolean isRefresh() {
			return refresh;
		}

		public void setRefresh(boolean refresh) {
			this.refresh = refresh;
		}

		public QuanziHuatiMessagesingleTask(String qzid, String messageid, int from, boolean refresh) {
			this.qzid = qzid;
			this.messageid = messageid;
			this.from = from;
			this.refresh = refresh;
		}

		@Override
		public void run() {
			super.run();
			// The device identifiers are read through the application context and sent with the
			// request. context must therefore be set before the task starts.
			String channelId = IdolUtil.getChanelId(MainQuanziHuatiDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainQuanziHuatiDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainQuanziHuatiDetail.this.context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			// 170010: from main feed huati master, 17003: from quanzi reply all master
			if (this.from == FROM_MAIN_FEED_HUATI_MASTER || this.from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				int isMaster = 1;
				String reqnum = "1";
				String commentfrom = "1";
				// The two branches differ only in the request and response types. Both ask for the
				// master post (isMaster 1) with reqnum and commentfrom set to "1", and both use
				// the task's qzid and messageid.
				UserFeedGetHuatiMessageSingleRequest userFeedGetHuatiMessageSingleRequest = new UserFeedGetHuatiMessageSingleRequest.Builder(channelId, imei, mac, qzid, messageid, isMaster, reqnum, commentfrom).create();
				restHttpUtil.request(userFeedGetHuatiMessageSingleRequest, new ResponseListener<UserFeedGetHuatiMessageSingleResponse>() {

					@Override
					public void onComplete(UserFeedGetHuatiMessageSingleResponse userFeedGetHuatiMessageSingleResponse) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response ==" + userFeedGetHuatiMessageSingleResponse);
						if (userFeedGetHuatiMessageSingleResponse != null && userFeedGetHuatiMessageSingleResponse.message_single != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetHuatiMessageSingleResponse != null");
							String _id = userFeedGetHuatiMessageSingleResponse.message_single.get_id();
							int comment_num = userFeedGetHuatiMessageSingleResponse.message_single.getComment_num();
							ImgItemwithId[] images = userFeedGetHuatiMessageSingleResponse.message_single.getImages();
							int istop = userFeedGetHuatiMessageSingleResponse.message_single.getIstop();
							int isessence = userFeedGetHuatiMessageSingleResponse.message_single.getIsessence();
							String isRecommend = userFeedGetHuatiMessageSingleResponse.message_single.getIsRecommend();
							String isBanned = userFeedGetHuatiMessageSingleResponse.message_single.getIsBanned();
							String public_time = userFeedGetHuatiMessageSingleResponse.message_single.getPublic_time();
							// This local qzid shadows the task's qzid, so the copy below stores
							// the qzid the server returned, not the one the request was made with.
							String qzid = userFeedGetHuatiMessageSingleResponse.message_single.getQzid();
							QuanziNew quanzi = userFeedGetHuatiMessageSingleResponse.message_single.getQuanzi();
							String title = userFeedGetHuatiMessageSingleResponse.message_single.getTitle();
							String text = userFeedGetHuatiMessageSingleResponse.message_single.getText();
							int share_num = userFeedGetHuatiMessageSingleResponse.message_single.getShare_num();
							int views = userFeedGetHuatiMessageSingleResponse.message_single.getViews();
							String web_page = userFeedGetHuatiMessageSingleResponse.message_single.getWeb_page();
							String html_text = userFeedGetHuatiMessageSingleResponse.message_single.getHtml_text();
							String userid = userFeedGetHuatiMessageSingleResponse.message_single.getUserid();
							UserInfo userInfo = userFeedGetHuatiMessageSingleResponse.message_single.getUserinfo();
							String collection_id = userFeedGetHuatiMessageSingleResponse.message_single.getCollection_id();
							String videoid = userFeedGetHuatiMessageSingleResponse.message_single.getVideoid();
							StarPlanVideoDetailResponse starPlanVideoDetailResponse = userFeedGetHuatiMessageSingleResponse.message_single.getVideo();
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++_id ==" + _id);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++comment_num ==" + comment_num);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++images ==" + images);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++istop ==" + istop);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++isessence ==" + isessence);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++isRecommend ==" + isRecommend);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++isBanned ==" + isBanned);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++public_time ==" + public_time);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + qzid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++text ==" + text);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++share_num ==" + share_num);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++views ==" + views);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++web_page ==" + web_page);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++title ==" + title);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userid ==" + userid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++author ==" + userInfo);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++collection_id ==" + collection_id);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++videoid ==" + videoid);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
							// The user-feed response is copied field by field into a new
							// QuanziHuatiMessage. Any field not set here keeps its default in the
							// object the screen holds. The other branch keeps the response object
							// itself.
							QuanziHuatiMessage quanziHuatiMessageItemData = new QuanziHuatiMessage();
							quanziHuatiMessageItemData.set_id(_id);
							quanziHuatiMessageItemData.setComment_num(comment_num);
							quanziHuatiMessageItemData.setHtml_text(html_text);
							quanziHuatiMessageItemData.setImages(images);
							quanziHuatiMessageItemData.setIstop(istop);
							quanziHuatiMessageItemData.setIsessence(isessence);
							// A missing value and the literal text "null" both become "false". The
							// comparison ignores case, so "NULL" is caught too. This keeps
							// is_recommend and is_banned from ever holding null or "null", which
							// matches their initial values.
							if (isRecommend == null || (isRecommend != null && isRecommend.equalsIgnoreCase("null"))) {
								isRecommend = "false";
							}
							quanziHuatiMessageItemData.setIsRecommend(isRecommend);
							if (isBanned == null || (isBanned != null && isBanned.equalsIgnoreCase("null"))) {
								isBanned = "false";
							}
							quanziHuatiMessageItemData.setIsBanned(isBanned);
							quanziHuatiMessageItemData.setPublic_time(public_time);
							quanziHuatiMessageItemData.setQuanzi(quanzi);
							quanziHuatiMessageItemData.setQzid(qzid);
							quanziHuatiMessageItemData.setShare_num(share_num);
							quanziHuatiMessageItemData.setViews(views);
							quanziHuatiMessageItemData.setWeb_page(web_page);
							quanziHuatiMessageItemData.setText(text);
							quanziHuatiMessageItemData.setTitle(title);
							quanziHuatiMessageItemData.setUserid(userid);
							quanziHuatiMessageItemData.setUserinfo(userInfo);
							quanziHuatiMessageItemData.setCollection_id(collection_id);
							quanziHuatiMessageItemData.setVideoid(videoid);
							quanziHuatiMessageItemData.setVideo(starPlanVideoDetailResponse);
							// The activity's fields are written before the message is sent below,
							// so the handler sees the new collectionId, flags and starid when it
							// handles the message.
							MainQuanziHuatiDetail.this.quanziHuatiMessage = quanziHuatiMessageItemData;
							if (MainQuanziHuatiDetail.this.quanziHuatiMessage != null) {
								collectionId = MainQuanziHuatiDetail.this.quanziHuatiMessage.getCollection_id();
								is_top = quanziHuatiMessage.getIstop();
								is_essence = quanziHuatiMessage.getIsessence();
								is_recommend = quanziHuatiMessage.getIsRecommend();
								is_banned = quanziHuatiMessage.getIsBanned();
								if (quanziHuatiMessage.getQuanzi() != null) {
									// Concatenating with "" gives the string form of getStarid().
									// When the topic has no quanzi, starid keeps its earlier
									// value.
									starid = "" + quanziHuatiMessage.getQuanzi().getStarid();
								}
							}
							//下载话题成功失败后的接下来操作
							if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
								// GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE reports a successful first
								// load and REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE a successful
								// refresh. Both carry the task's from in the bundle, so the handler
								// can tell which entry point started the load.
								Message message = Message.obtain();
								message.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						} else {
							// A response without message_single counts as a failure. It sends the
							// same codes as a request error, GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL
							// or REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL on refresh. The
							// activity's fields keep their previous values.
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetHuatiMessageSingleResponse == null");
							//下载话题成功失败后的接下来操作
							if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
								Message message = Message.obtain();
								message.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						// A request error changes none of the activity's state. Only the failure
						// message goes to the handler, carrying the task's from.
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
						//下载话题成功失败后的接下来操作
						if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
							Message message = Message.obtain();
							message.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
							Bundle bundle = new Bundle();
							bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
							message.setData(bundle);
							handler.sendMessage(message);
						} else {
							Message message = Message.obtain();
							message.what = REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
							Bundle bundle = new Bundle();
							bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					}
				});
			} else {
				// Any from value other than FROM_MAIN_FEED_HUATI_MASTER or
				// FROM_QUANZI_REPLY_ALL_MASTER takes the circle request instead of the user-feed
				// one.
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				int isMaster = 1;
				String reqnum = "1";
				String commentfrom = "1";
				QuanziGetHuatiMessageSingleRequest quanziGetHuatiMessageSingleRequest = new QuanziGetHuatiMessageSingleRequest.Builder(channelId, imei, mac, qzid, messageid, isMaster, reqnum, commentfrom).create();
				// Same message codes as the user-feed branch, so the handler does not need to know
				// which request ran.
				restHttpUtil.request(quanziGetHuatiMessageSingleRequest, new ResponseListener<QuanziGetHuatiMessageSingleResponse>() {

					@Override
					public void onComplete(QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response ==" + quanziGetHuatiMessageSingleResponse);
						if (quanziGetHuatiMessageSingleResponse != null && quanziGetHuatiMessageSingleResponse.message_single != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziHuatiMessage != null");
							// The response object itself is stored here, so the "null"
							// normalization below changes that same object.
							MainQuanziHuatiDetail.this.quanziHuatiMessage = quanziGetHuatiMessageSingleResponse.message_single;
							if (MainQuanziHuatiDetail.this.quanziHuatiMessage != null) {
								// Same rule as the user-feed branch: null or "null", in any case,
								// becomes "false" before the value is copied into is_recommend.
								if (quanziHuatiMessage.getIsRecommend() == null || (quanziHuatiMessage.getIsRecommend() != null && quanziHuatiMessage.getIsRecommend().equalsIgnoreCase("null"))) {
									quanziHuatiMessage.setIsRecommend("false");
								}
								if (quanziHuatiMessage.getIsBanned() == null || (quanziHuatiMessage.getIsBanned() != null && quanziHuatiMessage.getIsBanned().equalsIgnoreCase("null"))) {
									quanziHuatiMessage.setIsBanned("false");
								}
								collectionId = MainQuanziHuatiDetail.this.quanziHuatiMessage.getCollection_id();
								is_top = quanziHuatiMessage.getIstop();
								is_essence = quanziHuatiMessage.getIsessence();
								is_recommend = quanziHuatiMessage.getIsRecommend();
								is_banned = quanziHuatiMessage.getIsBanned();
								if (quanziHuatiMessage.getQuanzi() != null) {
									starid = "" + quanziHuatiMessage.getQuanzi().getStarid();
								}
							}
							//下载话题成功失败后的接下来操作
							if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
								Message message = Message.obtain();
								message.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_DONE;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageSingleResponse == null");
							//下载话题成功失败后的接下来操作
							if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
								Message message = Message.obtain();
								message.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
								Bundle bundle = new Bundle();
								bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
						//下载话题成功失败后的接下来操作
						if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
							Message message = Message.obtain();
							message.what = GET_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
							Bundle bundle = new Bundle();
							bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
							message.setData(bundle);
							handler.sendMessage(message);
						} else {
							Message message = Message.obtain();
							message.what = REFRESH_QUANZI_HUATI_MESSAGE_SINGLE_FAIL;
							Bundle bundle = new Bundle();
							bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					}
				});
			}
		}
	}

	/**
	 * Deletes a topic (话题).
	 */
	class QuanziHuatiDataDeleteTask extends Thread {

		private String qzid;

		private String messageid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public QuanziHuatiDataDeleteTask(String qzid, String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageDeleteRequest request = new QuanziGetHuatiMessageDeleteRequest.Builder(channelId, imei, mac, qzid, messageid, null).create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageDeleteResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageDeleteResponse != null");
						// Success requires ok to equal "1", compared ignoring case. A null ok, an
						// empty string or any other value all send DELETE_QUANZI_HUATI_DETAIL_FAIL,
						// the same code as a null response or a RestException.
						if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok ==1>>>>>>");
							// This call runs before DELETE_QUANZI_HUATI_DETAIL_DONE is queued, so
							// it has finished by the time the handler handles that message.
							initMainQuanziHuati_del_huati();
							handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok !=1>>>>>>");
							handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageDeleteResponse == null");
						handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
					handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
				}
			});
		}
	}

	/**
	 * Deletes a topic (话题) as the circle master.
	 */
	class QuanziHuatiMasterDataDeleteTask extends Thread {

		private String qzid;

		private String messageid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public QuanziHuatiMasterDataDeleteTask(String qzid, String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			// Arguments are qzid then messageid plus a trailing null, the same order as the
			// ordinary delete request.
			QuanziGetHuatiMessageMasterDeleteRequest request = new QuanziGetHuatiMessageMasterDeleteRequest.Builder(channelId, imei, mac, qzid, messageid, null).create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageMasterDeleteResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageMasterDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageMasterDeleteResponse != null");
						// This uses the same "1" test and the same
						// DELETE_QUANZI_HUATI_DETAIL_DONE/DELETE_QUANZI_HUATI_DETAIL_FAIL codes as
						// the ordinary topic delete. Only the request type differs.
						if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok ==1>>>>>>");
							initMainQuanziHuati_del_huati();
							handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok !=1>>>>>>");
							handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageMasterDeleteResponse == null");
						handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
					handler.sendEmptyMessage(DELETE_QUANZI_HUATI_DETAIL_FAIL);
				}
			});
		}
	}

	/**
	 * Carries mode, qzid, messageid and order for the first load of a topic's comments.
	 */
	class InitQuanziHuaticommentDataListTask extends Thread {

		/**
		 * mode chooses which handler message the paged branches send on failure or empty data.
		 * Mode MODE_INIT_REFRESH sends INIT_QUANZI_HUATI_COMMENT_DATA_FAIL, INIT_NETWORK_ERROR or
		 * INIT_TIMEOUT_ERROR, and mode MODE_PULL_DOWN_REFRESH sends PULL_TO_REFRESH_NO_RESULT,
		 * ON_REFRESH_NETWORK_ERROR or PULL_TO_REFRESH_TIMEOUT_ERROR. Any other value sends nothing
		 * in those cases. The notification branches ignore mode.
		 */
		private int mode;

		/**
		 * qzid, messageid and order shadow the activity fields of the same names, so every request
		 * and log line in run() uses the task's own copies.
		 */
		private String qzid;

		/**
		 * 贴子主id
		 */
		private String messageid;

		/**
		 * 楼层顺序
		 */
		private String order;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public InitQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}

		/**
		 * The source code from decides which request is sent. FROM_NOTIFICATION,
		 * FROM_NOTIFICATION_KOREA and FROM_NOTIFICATION_CHN load the page that holds a
		 * notification's floor. FROM_MAIN_HUATI_DETAIL, FROM_MAIN_FEED_WEIBO and every other value
		 * except FROM_QUANZI_REPLY_ALL_MASTER and FROM_MAIN_FEED_HUATI_MASTER load page `page` of
		 * the circle comment list. FROM_QUANZI_REPLY_ALL_MASTER and FROM_MAIN_FEED_HUATI_MASTER
		 * reach the last branch, which uses the user feed request. Every path reports its result
		 * only by sending an empty message to handler.
		 */
		@Override
		public void run() {
			super.run();
			if (from == FROM_NOTIFICATION) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification>>>>>>");
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				// Notification branches request pageNotification rather than page and keep no
				// fakes. They append to the temp list without clearing it first.
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, pageNotification, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							// sys_time and allcount are taken from every non-null response, even
							// one whose list is empty.
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								// Floors are numbered from the first floor of the 10-floor page
								// that holds rankNotification. For example, rank 25 has remainder
								// 5 and starts at 25 / 10 * 10 + 1 = 21. Rank 30 has remainder 0
								// and starts at (30 / 10 - 1) * 10 + 1 = 21, so floor 30 stays on
								// the page of floors 21 to 30. A rank of 0 gives a start of -9.
								int userFloor = rankNotification;
								int rankRemainder = rankNotification % 10;
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
								//从通知所在页(每页10层)的第一层开始编号
								if (rankRemainder == 0) {
									// Rank 30 belongs to the page of floors 21 to 30, so a rank
									// with remainder 0 steps back one page. The other branch would
									// start that rank at 31.
									userFloor = ((rankNotification / 10) - 1) * 10 + 1;
								} else {
									userFloor = (userFloor / 10) * 10 + 1;
								}
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++minUserFloor ==" + userFloor);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									// Floors rise by one per item in the order of the response
									// array, from the computed start. For example, start 21 with
									// 10 items gives floors 21 to 30. No floor value on the item
									// itself is used.
									quanziHuatiMessagecomment.setUserFloor(userFloor++);
								}
								// Notification branches report success with
								// INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE. Every
								// other outcome, whether an empty list, a null response or any
								// exception, sends
								// INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL regardless
								// of mode.
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE);
							} else {
								//服务器没有数据了
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
						handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
					}
				});
			} else if (from == FROM_NOTIFICATION_KOREA) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_korea>>>>>>");
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, pageNotification, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								int userFloor = rankNotification;
								// Same start-floor rule as the FROM_NOTIFICATION branch: rank 25 or
								// rank 30 both start at floor 21.
								int rankRemainder = rankNotification % 10;
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
								//从通知所在页(每页10层)的第一层开始编号
								if (rankRemainder == 0) {
									// A rank with remainder 0 steps back one page, so a multiple
									// of 10 ends its page instead of starting the next one.
									userFloor = ((rankNotification / 10) - 1) * 10 + 1;
								} else {
									userFloor = (userFloor / 10) * 10 + 1;
								}
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++minUserFloor ==" + userFloor);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									// Floors follow the response array order from the start floor,
									// one per item.
									quanziHuatiMessagecomment.setUserFloor(userFloor++);
								}
								// As in the FROM_NOTIFICATION branch, success sends
								// INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE and every
								// failure sends
								// INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL, whatever
								// the mode.
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE);
							} else {
								//服务器没有数据了
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
						handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
					}
				});
			} else if (from == FROM_NOTIFICATION_CHN) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_notification_chn>>>>>>");
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++pageNotification ==" + pageNotification);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, pageNotification, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								int userFloor = rankNotification;
								// Same start-floor rule as the FROM_NOTIFICATION branch: rank 25 or
								// rank 30 both start at floor 21.
								int rankRemainder = rankNotification % 10;
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++rankRemainder ==" + rankRemainder);
								//从通知所在页(每页10层)的第一层开始编号
								if (rankRemainder == 0) {
									// A rank with remainder 0 steps back one page, so a multiple
									// of 10 ends its page instead of starting the next one.
									userFloor = ((rankNotification / 10) - 1) * 10 + 1;
								} else {
									userFloor = (userFloor / 10) * 10 + 1;
								}
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++minUserFloor ==" + userFloor);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									// Floors follow the response array order from the start floor,
									// one per item.
									quanziHuatiMessagecomment.setUserFloor(userFloor++);
								}
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE);
							} else {
								//服务器没有数据了
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
						handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL);
					}
				});
			} else //来自square_lunbotu
			if (from == FROM_MAIN_HUATI_DETAIL) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_square_lunbotu>>>>>>");
				//把假数据集合清空
				if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
					quanziHuatiMessagecommentFakeArrayList.clear();
				}
				// Only a refresh (currentMode MODE_PULL_DOWN_REFRESH) rebuilds the lists. Fakes
				// still publishing (status 10071) are kept. Published (10074) and failed (10078)
				// fakes are dropped. The temp list is then cleared so the new server page replaces
				// it. In any other mode the temp list is kept and the new page is appended to it.
				// This test reads the activity's currentMode, while the messages below are chosen
				// by the task's own mode.
				if (currentMode == MODE_PULL_DOWN_REFRESH) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
					//遍历贴子回复列表全数据集合,只保留发布中的假数据
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
							String string_id = quanziHuatiMessagecomment.get_id();
							// Only items whose _id starts with "fake_" are candidates; items with
							// a null id or any other id are skipped. A fake with any status other
							// than 10071 is dropped as well.
							if (null != string_id && string_id.startsWith("fake_")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
								if (quanziHuatiMessagecomment.getStatus() == 10071) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
									quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
								} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
								} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
								}
							}
						}
					}
					//打印假数据集合
					for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
					}
					//再清空临时集合
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						// The temp list is cleared only after the fakes have been copied out.
						// Clearing it earlier would lose them.
						quanziHuaticommentMessageTempArrayList.clear();
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
				}
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				// Paged branches request page, not pageNotification, and number floors from
				// maxUserFloor instead of rankNotification.
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								// This check runs before the fakes are added to allcount, so only
								// the server total is compared here. Only a response that returns
								// the whole thread at once sets loadFinish, for example 8 items
								// with allcount 8. Nothing in this task sets it back to false.
								if (quanziHuaticommentMessageArray.length == allcount) {
									loadFinish = true;
								}
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								// This adds 10 floors for each earlier page to whatever value
								// maxUserFloor already holds, so the value left by earlier loads
								// matters. For example, page 1 with maxUserFloor at 0 and 10 items
								// gives floors 1 to 10 and leaves maxUserFloor at 10.
								maxUserFloor = maxUserFloor + ((page - 1) * 10);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									++maxUserFloor;
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								}
								//假数据接在网络数据之后，继续编号楼层
								for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
									// Pending fakes take the floors right after the last server
									// floor. For example, 10 server items on page 1 and 2 fakes
									// give the fakes floors 11 and 12, and maxUserFloor ends at
									// 12.
									++maxUserFloor;
									quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
									// Fakes are appended after the server items, so the temp list
									// keeps floor order. The fake list is only filled during a
									// refresh, which has just cleared the temp list, so each fake
									// appears in it once.
									quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
								}
								// From here on, allcount counts the pending fakes too. For
								// example, a server total of 35 with 2 fakes gives 37.
								allcount += quanziHuatiMessagecommentFakeArrayList.size();
								//网络数据获取成功
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_DONE);
							} else {
								//服务器没有数据了
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						// Error codes are grouped. 10094 and 10097 send the network message
						// (INIT_NETWORK_ERROR or ON_REFRESH_NETWORK_ERROR). 10098 and 10099 send
						// the timeout message (INIT_TIMEOUT_ERROR or
						// PULL_TO_REFRESH_TIMEOUT_ERROR). 10096, 10115 and any unlisted code send
						// the same message as an empty result. 10114 only logs.
						int errorCode = e.getCode();
						switch(errorCode) {
							case 10094:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10114:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							case 10115:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
						}
					}
				});
			} else //来自main_feed_weibo
			if (from == FROM_MAIN_FEED_WEIBO) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_weibo>>>>>>");
				//把假数据集合清空
				if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
					quanziHuatiMessagecommentFakeArrayList.clear();
				}
				// Same refresh rule as the FROM_MAIN_HUATI_DETAIL branch: keep only fakes with
				// status 10071, then clear the temp list. Other modes append to it.
				if (currentMode == MODE_PULL_DOWN_REFRESH) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
					//遍历贴子回复列表全数据集合,只保留发布中的假数据
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
							String string_id = quanziHuatiMessagecomment.get_id();
							// Only ids starting with "fake_" are candidates; a null id is skipped.
							if (null != string_id && string_id.startsWith("fake_")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
								if (quanziHuatiMessagecomment.getStatus() == 10071) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
									quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
								} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
								} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
								}
							}
						}
					}
					//打印假数据集合
					for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
					}
					//再清空临时集合
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						// The temp list is cleared only after the fakes are copied out, otherwise
						// they would be lost.
						quanziHuaticommentMessageTempArrayList.clear();
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
				}
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								// This is compared against the server total before the fakes are
								// added to allcount.
								if (quanziHuaticommentMessageArray.length == allcount) {
									loadFinish = true;
								}
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								// This adds 10 floors per earlier page to the value already in
								// maxUserFloor. For example, page 1 from 0 with 10 items gives
								// floors 1 to 10.
								maxUserFloor = maxUserFloor + ((page - 1) * 10);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									++maxUserFloor;
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								}
								//假数据接在网络数据之后，继续编号楼层
								for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
									// Fakes continue right after the last server floor, for
									// example 11 and 12 after floor 10.
									++maxUserFloor;
									quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
									// The fake list is only filled during a refresh, right after
									// the temp list was cleared, so each fake is added once.
									quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
								}
								// allcount now counts the pending fakes as well as the server
								// total.
								allcount += quanziHuatiMessagecommentFakeArrayList.size();
								//网络数据获取成功
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_DONE);
							} else {
								//服务器没有数据了
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						int errorCode = e.getCode();
						switch(errorCode) {
							case 10094:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10114:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							case 10115:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
						}
					}
				});
			} else if (from != FROM_MAIN_FEED_HUATI_MASTER && from != FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++not from_notification>>>>>>");
				//把假数据集合清空
				if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
					quanziHuatiMessagecommentFakeArrayList.clear();
				}
				// Same refresh rule as the FROM_MAIN_HUATI_DETAIL branch: keep only fakes with
				// status 10071, then clear the temp list. Other modes append to it.
				if (currentMode == MODE_PULL_DOWN_REFRESH) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
					//遍历贴子回复列表全数据集合,只保留发布中的假数据
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
							String string_id = quanziHuatiMessagecomment.get_id();
							// Only ids starting with "fake_" are candidates; a null id is skipped.
							if (null != string_id && string_id.startsWith("fake_")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
								if (quanziHuatiMessagecomment.getStatus() == 10071) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
									quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
								} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
								} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
								}
							}
						}
					}
					//打印假数据集合
					for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
					}
					//再清空临时集合
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						// The temp list is cleared only after the fakes are copied out, otherwise
						// they would be lost.
						quanziHuaticommentMessageTempArrayList.clear();
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
				}
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								// This is compared against the server total before the fakes are
								// added to allcount.
								if (quanziHuaticommentMessageArray.length == allcount) {
									loadFinish = true;
								}
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								// This adds 10 floors per earlier page to the value already in
								// maxUserFloor. For example, page 1 from 0 with 10 items gives
								// floors 1 to 10.
								maxUserFloor = maxUserFloor + ((page - 1) * 10);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									++maxUserFloor;
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								}
								//假数据接在网络数据之后，继续编号楼层
								for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
									// Fakes continue right after the last server floor, for
									// example 11 and 12 after floor 10.
									++maxUserFloor;
									quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
									quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
								}
								// allcount now counts the pending fakes as well as the server
								// total.
								allcount += quanziHuatiMessagecommentFakeArrayList.size();
								//网络数据获取成功
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_DONE);
							} else {
								//服务器没有数据了
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						int errorCode = e.getCode();
						switch(errorCode) {
							case 10094:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10114:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							case 10115:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
						}
					}
				});
			} else //from_main_feed_huati_master || from_quanzi_reply_all_master
			{
				// Only from values FROM_QUANZI_REPLY_ALL_MASTER and FROM_MAIN_FEED_HUATI_MASTER
				// reach here. The flow matches the paged branches above, but uses the user feed
				// request and response types.
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				//把假数据集合清空
				if (null != quanziHuatiMessagecommentFakeArrayList && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
					quanziHuatiMessagecommentFakeArrayList.clear();
				}
				// Same refresh rule as the paged branches: keep only fakes with status 10071, then
				// clear the temp list. Other modes append to it.
				if (currentMode == MODE_PULL_DOWN_REFRESH) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
					//遍历贴子回复列表全数据集合,只保留发布中的假数据
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
							String string_id = quanziHuatiMessagecomment.get_id();
							// Only ids starting with "fake_" are candidates; a null id is skipped.
							if (null != string_id && string_id.startsWith("fake_")) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++假数据_id ==" + string_id);
								if (quanziHuatiMessagecomment.getStatus() == 10071) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_on_publish>>>>>>");
									quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
								} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_done>>>>>>");
								} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++status_publish_fail>>>>>>");
								}
							}
						}
					}
					//打印假数据集合
					for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
					}
					//再清空临时集合
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						// The temp list is cleared only after the fakes are copied out, otherwise
						// they would be lost.
						quanziHuaticommentMessageTempArrayList.clear();
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
				}
				String channelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String mac = IdolUtil.getMac(context.getApplicationContext());
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
				// The user feed request takes the same arguments in the same order as the circle
				// request, including page rather than pageNotification.
				UserFeedGetNewHuaticommentListRequest request = new UserFeedGetNewHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<UserFeedGetNewHuaticommentListResponse>() {

					@Override
					public void onComplete(UserFeedGetNewHuaticommentListResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] quanziHuaticommentMessageArray = response.list;
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (null != quanziHuaticommentMessageArray && quanziHuaticommentMessageArray.length > 0) {
								// This is compared against the server total before the fakes are
								// added to allcount.
								if (quanziHuaticommentMessageArray.length == allcount) {
									loadFinish = true;
								}
								ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentArrayTemp = null;
								quanziHuatiMessagecommentArrayTemp = new ArrayList<QuanziHuatiMessagecomment>();
								//所有数据添加
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecommentArrayTemp.add(quanziHuaticommentMessageArray[i]);
									//新增到临时全集
									quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentMessageArray[i]);
								}
								// This adds 10 floors per earlier page to the value already in
								// maxUserFloor. For example, page 1 from 0 with 10 items gives
								// floors 1 to 10.
								maxUserFloor = maxUserFloor + ((page - 1) * 10);
								for (int i = 0; i < quanziHuaticommentMessageArray.length; i++) {
									quanziHuatiMessagecomment = quanziHuaticommentMessageArray[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == (quanziHuaticommentMessageArray.length - 1)) {
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										quanziHuatiMessagecomment.setItemType(4);
									}
									++maxUserFloor;
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								}
								//假数据接在网络数据之后，继续编号楼层
								for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeRe = quanziHuatiMessagecommentFakeArrayList.get(i);
									// Fakes continue right after the last server floor, for
									// example 11 and 12 after floor 10.
									++maxUserFloor;
									quanziHuatiMessagecommentFakeRe.setUserFloor(maxUserFloor);
									quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecommentFakeRe);
								}
								// allcount now counts the pending fakes as well as the server
								// total.
								allcount += quanziHuatiMessagecommentFakeArrayList.size();
								//网络数据获取成功
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_DONE);
							} else {
								//服务器没有数据了
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse == null");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						// The code grouping matches the other paged branches: the network codes
						// send INIT_NETWORK_ERROR or ON_REFRESH_NETWORK_ERROR, the timeout codes
						// send INIT_TIMEOUT_ERROR or PULL_TO_REFRESH_TIMEOUT_ERROR, and everything
						// else except 10114 sends the empty-result message.
						int errorCode = e.getCode();
						switch(errorCode) {
							case 10094:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 网络错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								}
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								}
								break;
							case 10114:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 登陆失败>>>>");
								break;
							case 10115:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_COMMENT_DATA_FAIL);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								}
								break;
						}
					}
				});
			}
		}
	}

	/**
	 * Worker thread that loads the next page of comments for a topic. It sends its own qzid,
	 * messageid and order fields, which shadow the activity's, but reads and updates the
	 * activity's page, offset, from, counters and lists.
	 */
	class LoadMoreQuanziHuaticommentDataListTask extends Thread {

		private int mode;

		private String qzid;

		private String messageid;

		private String order;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public LoadMoreQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}

		// 加载下一页话题评论
		@Override
		public void run() {
			super.run();
			// The application context is used for the channel and device identifiers, which are
			// read again on every run.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String deviceTokenId = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++imei ==" + deviceTokenId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++mac ==" + mac);
			// page is advanced before the request is sent, and no path here moves it back. After
			// an error or an empty reply, the next run asks for the page after this one.
			// 分页页码
			page++;
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++page ==" + page);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);
			// Only from values FROM_MAIN_FEED_HUATI_MASTER and FROM_QUANZI_REPLY_ALL_MASTER use the
			// user-feed request. Every other value, including the default FROM_QUANZI_MAIN, takes
			// the quanzi request below. Both branches handle the reply the same way.
			if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				UserFeedGetNewHuaticommentListRequest request = new UserFeedGetNewHuaticommentListRequest.Builder(channelId, deviceTokenId, mac, qzid, messageid, page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<UserFeedGetNewHuaticommentListResponse>() {

					@Override
					public void onComplete(UserFeedGetNewHuaticommentListResponse rsp) {
						if (rsp != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] list = rsp.list;
							sysTime = rsp.sys_time;
							allcount = rsp.allcount;
							if (list != null && list.length > 0) {
								// 当前网络请求取到话题评论数据
								// A page shorter than 10 ends paging. A page of exactly 10 leaves
								// loadFinish false, so one more load is tried; if it comes back
								// empty it reports LOAD_MORE_NO_RESULT.
								if (list.length < 10) {
									// 不足十条
									// 话题评论数据加载完成，没有下一页话题评论数据了。
									loadFinish = true;
								}
								ArrayList<QuanziHuatiMessagecomment> tempList = new ArrayList<QuanziHuatiMessagecomment>();
								for (int i = 0; i < list.length; i++) {
									tempList.add(list[i]);
									// Appends to the activity-wide list, which grows with every
									// page; nothing here clears it.
									quanziHuaticommentMessageTempArrayList.add(list[i]);
								}
								// 遍历当前页的评论
								for (int i = 0; i < list.length; i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == list.length - 1) {
										// 一页中的最后一条评论
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										// 不是一页中的最后一条评论
										quanziHuatiMessagecomment.setItemType(4);
									}
									// 楼层号+1
									maxUserFloor++;
									// Floor numbers continue across pages. For example, with
									// maxUserFloor at 10, a page of 10 comments gets floors 11 to
									// 20.
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								}
								// 评论总数加上假数据列表的条数.
								allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();
								handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_COMMENT_DATA_DONE);
							} else {
								// A null or empty list sends the same LOAD_MORE_NO_RESULT as a null
								// response and leaves loadFinish unchanged.
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse == null");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>RestException ==" + e.toString());
						// Codes 10094, 10097 and any unlisted code send LOAD_MORE_NETWORK_ERROR.
						// The two timeout codes send LOAD_MORE_TIMEOUT_ERROR. Server error and
						// not-logged-in send LOAD_MORE_NO_RESULT, the same message as an empty
						// reply.
						switch(e.getCode()) {
							// 网络不可用：10094
							case 10094:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							// 服务器错误：10096
							case 10096:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							// 网络错误：10097
							case 10097:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							// 服务器响应超时：10098
							case 10098:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							// 服务器请求超时：10099
							case 10099:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							// 用户没有登录;
							case 10115:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
						}
					}
				});
			} else {
				// Same reply handling as the feed branch; only the request and response types
				// differ.
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, deviceTokenId, mac, qzid, messageid, page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse rsp) {
						if (rsp != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] list = rsp.list;
							sysTime = rsp.sys_time;
							allcount = rsp.allcount;
							if (list != null && list.length > 0) {
								// 当前网络请求取到话题评论数据
								if (list.length < 10) {
									// 不足十条
									// 话题评论数据加载完成，没有下一页话题评论数据了。
									loadFinish = true;
								}
								ArrayList<QuanziHuatiMessagecomment> tempList = new ArrayList<QuanziHuatiMessagecomment>();
								for (int i = 0; i < list.length; i++) {
									tempList.add(list[i]);
									quanziHuaticommentMessageTempArrayList.add(list[i]);
								}
								// 遍历当前页的评论
								for (int i = 0; i < list.length; i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == list.length - 1) {
										// 一页中的最后一条评论
										quanziHuatiMessagecomment.setItemType(4);
									} else {
										// 不是一页中的最后一条评论
										quanziHuatiMessagecomment.setItemType(4);
									}
									// 楼层号+1
									maxUserFloor++;
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								}
								// 评论总数加上假数据列表的条数.
								allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();
								handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_COMMENT_DATA_DONE);
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>RestException ==" + e.toString());
						switch(e.getCode()) {
							// 网络不可用：10094
							case 10094:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							// 服务器错误：10096
							case 10096:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							// 网络错误：10097
							case 10097:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							// 服务器响应超时：10098
							case 10098:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							// 服务器请求超时：10099
							case 10099:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							// 用户没有登录;
							case 10115:
								Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
						}
					}
				});
			}
		}
	}

	class LogViewsDataTask extends Thread {

		/**
		 * This copy of qzid, fixed when the task is built, is what gets logged.
		 * StartshareNumDataTask and InitUserEnshrineAddDataTask instead read the activity's qzid
		 * when they run.
		 */
		private String qzid;

		private String messageId;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public LogViewsDataTask(String qzid, String messageId) {
			this.qzid = qzid;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			// Only these two values take the feed-view endpoint. With the field's initial value of
			// FROM_QUANZI_MAIN, the quanzi-view endpoint in the else branch is used.
			if (from == FROM_MAIN_FEED_HUATI_MASTER || from == FROM_QUANZI_REPLY_ALL_MASTER) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).logFeedViews("https://statistic.stats-host.example/api_moblie_idol/?action=log_dt_views", qzid, messageId), new Observer<LogFeedViewsResponse>() {

					@Override
					public void onCompleted() {
						Logs.i("onCompleted:");
					}

					@Override
					public void onError(Throwable e) {
						Logs.i("onError:" + e.toString());
					}

					@Override
					public void onNext(LogFeedViewsResponse logFeedViewsResponse) {
						Logs.i("onNext:" + logFeedViewsResponse);
						handler.sendEmptyMessage(LOG_VIEWS_DATA_DONE);
					}
				});
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).logQuanziViews("https://statistic.stats-host.example/api_moblie_idol/?action=log_quanzi_views", qzid, messageId), new Observer<LogQuanziViewsResponse>() {

					@Override
					public void onCompleted() {
						Logs.i("onCompleted:");
					}

					@Override
					public void onError(Throwable e) {
						Logs.i("onError:" + e.toString());
					}

					@Override
					public void onNext(LogQuanziViewsResponse logQuanziViewsResponse) {
						Logs.i("onNext:" + logQuanziViewsResponse);
						handler.sendEmptyMessage(LOG_VIEWS_DATA_DONE);
					}
				});
			}
		}
	}

	class StartshareNumDataTask extends Thread {

		private String messageId;

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public StartshareNumDataTask(String messageId) {
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			// The result is only logged; no handler message is sent for success or failure.
			ShareNumStatisticsRequest shareNumStatisticsRequest = new ShareNumStatisticsRequest.Builder(null, qzid, messageId, "quanzi").create();
			restHttpUtil.request(shareNumStatisticsRequest, new ResponseListener<ShareNumStatisticsResponse>() {

				@Override
				public void onComplete(ShareNumStatisticsResponse response) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>IdolsocialDetailshareNumStatisticsResponse Finish>>>>");
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", e.toString());
				}
			});
		}
	}

	class InitUserEnshrineRemoveDataTask extends Thread {

		private String objid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserEnshrineRemoveDataTask(String objid) {
			this.objid = objid;
		}

		@Override
		public void run() {
			super.run();
			// The device identifiers are only logged in this task; the request is built from objid
			// alone.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>mac ==" + mac);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>objid ==" + objid);
			UserEnshrineRemoveRequest userEnshrineRemoveRequest = new UserEnshrineRemoveRequest.Builder(objid).create();
			restHttpUtil.request(userEnshrineRemoveRequest, new ResponseListener<UserEnshrineRemoveResponse>() {

				@Override
				public void onComplete(UserEnshrineRemoveResponse userEnshrineRemoveResponse) {
					// Only ok equal to "1" counts as removed. The success message carries "_id" =
					// objid so the handler can tell which item was removed. Any other reply,
					// including null, is treated like a REST error and sends
					// INIT_ENSHRINE_REMOVE_FAIL.
					if (userEnshrineRemoveResponse != null && userEnshrineRemoveResponse.ok != null && userEnshrineRemoveResponse.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineRemoveResponse != null");
						// Message.obtain() reuses a pooled Message. Once sent, it must not be
						// touched again from this thread.
						Message message = Message.obtain();
						message.what = INIT_ENSHRINE_REMOVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("_id", objid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineRemoveResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
				}
			});
		}
	}

	class InitUserEnshrineAddDataTask extends Thread {

		private String objid;

		private int type;

		/**
		 * This starid is an int and is separate from the activity's String starid field.
		 */
		private int starid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitUserEnshrineAddDataTask(String objid, int type, int starid) {
			this.objid = objid;
			this.type = type;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>mac ==" + mac);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>objid ==" + objid);
			// qzid here is the activity's field, read when the request is built, not a value
			// passed to this task.
			UserEnshrineAddRequest userEnshrineAddRequest = new UserEnshrineAddRequest.Builder(objid, type, starid, qzid).create();
			restHttpUtil.request(userEnshrineAddRequest, new ResponseListener<UserEnshrineAddResponse>() {

				@Override
				public void onComplete(UserEnshrineAddResponse userEnshrineAddResponse) {
					// Only ok equal to "1" sends INIT_ENSHRINE_ADD_DONE. A null response, a null ok
					// or any other value sends INIT_ENSHRINE_ADD_FAIL, the same code as a REST
					// error.
					if (userEnshrineAddResponse != null && userEnshrineAddResponse.ok != null && userEnshrineAddResponse.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineAddResponse != null");
						handler.sendEmptyMessage(INIT_ENSHRINE_ADD_DONE);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineAddResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_ADD_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_ENSHRINE_ADD_FAIL);
				}
			});
		}
	}

	class InitUserEnshrineStatusDataTask extends Thread {

		private String objid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserEnshrineStatusDataTask(String objid) {
			this.objid = objid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>mac ==" + mac);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>objid ==" + objid);
			UserEnshrineStatusRequest userEnshrineStatusRequest = new UserEnshrineStatusRequest.Builder(objid).create();
			restHttpUtil.request(userEnshrineStatusRequest, new ResponseListener<UserEnshrineStatusResponse>() {

				@Override
				public void onComplete(UserEnshrineStatusResponse userEnshrineStatusResponse) {
					// Only status "1" sends INIT_ENSHRINE_STATUS_HAS_ENSHRINE. A null response, any
					// other status and a REST error all send INIT_ENSHRINE_STATUS_NOT_ENSHRINE, so
					// the handler cannot tell them apart.
					if (userEnshrineStatusResponse != null && userEnshrineStatusResponse.status != null && userEnshrineStatusResponse.status.equalsIgnoreCase("1")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineStatusResponse != null");
						handler.sendEmptyMessage(INIT_ENSHRINE_STATUS_HAS_ENSHRINE);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>UserEnshrineStatusResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_STATUS_NOT_ENSHRINE);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>onRestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_ENSHRINE_STATUS_NOT_ENSHRINE);
				}
			});
		}
	}

	class InitStarInfoSingleDataTask extends Thread {

		private int starid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitStarInfoSingleDataTask(int starid) {
			this.starid = starid;
		}

		@Override
		public void run() {
			// Unlike the other enshrine tasks, this one passes the device identifiers into the
			// request as well as logging them.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++mac ==" + mac);
			StarInfoSingleRequest starInfoSingleRequest = new StarInfoSingleRequest.Builder(channelId, imei, mac, starid).create();
			restHttpUtil.request(starInfoSingleRequest, new ResponseListener<StarInfoListItem>() {

				@Override
				public void onComplete(StarInfoListItem starInfoListItem) {
					// Three outcomes get distinct codes. Data sends
					// INIT_STARINFO_LISTITEM_DATA_DONE with the item under "starInfoListItem", a
					// null item sends INIT_STARINFO_LISTITEM_DATA_FAIL, and a REST error sends
					// INIT_STARINFO_LISTITEM_DATA_ERROR.
					if (starInfoListItem != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++StarInfoSingleResponse != null &&" + starInfoListItem.toString());
						Message message = new Message();
						message.what = INIT_STARINFO_LISTITEM_DATA_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("starInfoListItem", starInfoListItem);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++StarInfoSingleResponse == null>>>>>>");
						Message message = new Message();
						message.what = INIT_STARINFO_LISTITEM_DATA_FAIL;
						handler.sendMessage(message);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException ==" + e.toString());
					Message message = new Message();
					message.what = INIT_STARINFO_LISTITEM_DATA_ERROR;
					handler.sendMessage(message);
				}
			});
		}
	}

	class InitIdolAdTrackDataTask extends Thread {

		private String trackUrl;

		public String getTrackUrl() {
			return trackUrl;
		}

		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		public InitIdolAdTrackDataTask(String trackUrl) {
			this.trackUrl = trackUrl;
		}

		/**
		 * This task never messages the handler. The tracking hit is fire-and-forget, and its
		 * result only reaches the log.
		 */
		@Override
		public void run() {
			super.run();
			HttpResponse response = null;
			InputStream inputStream = null;
			HttpGet httpGet = new HttpGet(trackUrl);
			try {
				response = defaultHttpClient.execute(httpGet);
				// 返回码
				int status_code = response.getStatusLine().getStatusCode();
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++++++++++++++status_code ==" + status_code);
				// Only 200 has its body read, and that body is only logged. Other status codes are
				// logged and otherwise ignored.
				if (status_code == 200) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++++++++++++++status_code == HttpStatus.SC_OK==");
					inputStream = response.getEntity().getContent();
					String jsonString = IdolUtil.getStreamTostr(inputStream, "UTF-8");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++response ==" + jsonString);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++++++++++++++status_code != HttpStatus.SC_OK==");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is closed whether or not reading it threw; it stays null when the
				// status was not 200 or execute failed.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	class InitBannedUserWordstatusDataTask extends Thread {

		private String qzid;

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitBannedUserWordstatusDataTask(String userid, String qzid) {
			this.userid = userid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);
			QuanziGetHuatiMessageBannedUserWordStateRequest quanziGetBannedUserRequest1 = new QuanziGetHuatiMessageBannedUserWordStateRequest.Builder(channelId, imei, mac, qzid).create();
			restHttpUtil.request(quanziGetBannedUserRequest1, new ResponseListener<QuanziGetHuatiMessageBannedUserWordStateResponse>() {

				@Override
				public void onComplete(QuanziGetHuatiMessageBannedUserWordStateResponse quanziGetBannedUserResponse) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageBannedUserWordStateResponse response ==" + quanziGetBannedUserResponse);
					// Only an isBanned of "false", in any letter case, sends
					// INIT_BANNED_WORD_STATUS_DONE. A null response, a null isBanned or any other
					// value sends INIT_BANNED_WORD_STATUS_FAIL. Both messages carry "userid" so the
					// handler knows whose state was checked.
					if ((quanziGetBannedUserResponse != null) && quanziGetBannedUserResponse.isBanned != null && quanziGetBannedUserResponse.isBanned.equalsIgnoreCase("false")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageBannedUserWordStateResponse != null");
						Message message = Message.obtain();
						message.what = INIT_BANNED_WORD_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageBannedUserWordStateResponse == null");
						Message message = Message.obtain();
						message.what = INIT_BANNED_WORD_STATUS_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Code 10115 alone sends USER_UN_LOGIN, with no data. Every other REST error
					// sends INIT_BANNED_WORD_STATUS_DONE, the same code as a not-banned result,
					// plus "tipText" holding the error description.
					if (e.getCode() != 10115) {
						Message message = Message.obtain();
						message.what = INIT_BANNED_WORD_STATUS_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("tipText", e.getDescription());
						bundle.putString("userid", userid);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
				}
			});
		}
	}


}

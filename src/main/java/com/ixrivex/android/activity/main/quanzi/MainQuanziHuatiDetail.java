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

/**
 * Activity for a single QuanziHuatiMessage. It holds the message's comment list with paging and
 * pull-to-refresh, the input bar for comments and replies with attached photos, and the top,
 * essence, collect and delete actions.
 */
public class MainQuanziHuatiDetail extends BaseActivity {

	private static final String TAG = "MainQuanziHuatiDetail";
	
	private Context context;
	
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
	
    private String sysTime;
    
	private int defaultPagesize = 10;

	private int superadmin;
    private int is_top = 0;
    private int is_essence = 0;
    
    private boolean hasInitBanned = false;
    private boolean initQuanziHuatiDataDone = false;
    private boolean initQuanziHuaticommentDataDone = false;
    private boolean initHuatiData = false;
    private boolean contentLenExceed = false;
    private boolean keyboardHide = true;
    
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * 10 is MODE_INIT_REFRESH, so the first load counts as the initial refresh.
     * MODE_PULL_DOWN_REFRESH (11) is the other value.
     */
    private int currentMode = 10;
    /**
     * Paging starts at 1, not 0.
     */
    private int page = 1;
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

    private String qzid;
    private String messageid;
	private String collectionId;
    private String starid;
    private QuanziNew quanziNew;
    private QuanziHuatiMessage quanziHuatiMessage;
    private int admin;
    private String offset;
    private int post_pre_page;
    private int maxUserFloor = 0;
    private HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();
    /**
     * The three comment lists are created with the instance, so they are non-null unless something
     * reassigns them.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<>();
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<>();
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
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<>();
	
	private int pageNotification;
	private int rankNotification;
	private String commentidFromNotification = "";
	
	private String commentid = "";
	private String recommentid = "";
	private String order = "time";
    
	private int interactionListallcount;
    private ListView listView;
    private HorizontalListView horizontalListView;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
    private List<StarInteraction> interactionList = new ArrayList<>();
    private List<StarInteraction> interactionListTemp = new ArrayList<>();
    private TextView fbNumTotalTextView;
    
    private LinearLayout publishcommentLinearLayout;
    private LinearLayout publishTextLinearLayout;
    
    private LinearLayout publishPhotoLinearLayout;
    private LinearLayout publishPhotoAddLinearLayout;
    private ImageView publishPhotoAddImageView;
    
    private EditText commentEditText;
    private LinearLayout sendcommentLinearLayout;
    private ImageView sendcommentImageView;
    private ImageView refreshImageView;
    private RestHttpUtil restHttpUtil;
    private HttpClient defaultHttpClient;
    private ImageManager imageManager;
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
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private TextView progressDarkPagejumpTextView;
	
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
	private boolean hasEnshrine;
	
	private StarInfoListItem starInfoListItem;
	private LinearLayout shieldDeleteActionbarTopHomePageLinearLayout;
	private TextView shieldDeleteActionbarTopHomePageTextView;
	private LinearLayout topHomePageLinearLayout;
	private TextView topHomePageTextView;
	private LinearLayout transparentLinearLayout;
	private LinearLayout deleteAboveLinearLayout;
	private LinearLayout deleteAbovePageJumpLinearLayout;
	
	private LinearLayout quanziListtypeLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	
	public static final int GET_QUANZI_AUTHORITY_DONE = 148180;
    public static final int GET_QUANZI_AUTHORITY_FAIL = 148181;
    
    /**
     * onGlobalLayoutListener reads this view on every pass, so it has to be assigned before the
     * listener is attached, or the first layout pass throws NullPointerException.
     */
    private RelativeLayout view;
	
	private String cameraFilePath;
	
    /**
     * These flags are held as text and start at "false". Checks on them have to compare strings,
     * not test a boolean.
     */
    private String is_recommend = "false";
    private String is_banned = "false";
    
    private int allcount;
    /**
     * 17001 is FROM_QUANZI_MAIN, the origin assumed until another one is set.
     */
    private int from = 17001;
    
    private boolean quanziManager = false;
    private boolean needScrollTop = false;
    /**
     * Starts as MODE_PUBLISH_COMMENT. MODE_PUBLISH_RECOMMENT is the only other mode defined here.
     */
    private int publishMode = MODE_PUBLISH_COMMENT;
    
    private String photoPath;
	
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
	

}

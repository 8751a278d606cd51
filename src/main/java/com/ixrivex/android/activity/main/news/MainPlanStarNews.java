package com.ixrivex.android.activity.main.news;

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
import com.ixrivex.android.apis.StarPlanEditNewsSingleResponse;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;

public class MainPlanStarNews extends BaseActivity {

	private static final String TAG = "MainPlanStarNews";
	/**
	 * A static nested class holds no implicit reference to the activity; the activity reaches
	 * handleMessage through WeakReferenceHandler and every message is routed to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarNews> {
		public myHandler(MainPlanStarNews reference) {
			super(reference);
		}
		@Override
		public void handleMessage(MainPlanStarNews reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	};
	/**
	 * Built during field initialization with this, so the handler exists before any lifecycle
	 * callback can post to it.
	 */
	myHandler handler = new myHandler(this);
	private Context context;
	private View view;
	private StarPlanNews starPlanNewsDetailResponse;
	private StarPlanEditNewsSingleResponse starPlanEditNewsSingleResponse;
	private String messageId;
	/**
	 * Must stay non-null because the comment watcher calls equalsIgnoreCase on it. The watcher
	 * puts it back to "" whenever the comment box is emptied.
	 */
	private String recommentid = "";
	private String commentMode = "latest";
	private MainPlanStarNewsReplyDialog mainPlanStarNewsReplyDialog;
	/**
	 * Starts as hidden and is changed only by onGlobalLayoutListener on each layout pass.
	 */
	private boolean keyboardHide=true;
	/**
	 * Defaults to FROM_STAR_NEWS_NORMAL when no other source is set.
	 */
	private int from = FROM_STAR_NEWS_NORMAL;

	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;

	private boolean needScrollTop = false;
	boolean onPause = false;

	private LinearLayout pageJumpLinearLayout;
	private LinearLayout moreLinearLayout;
	
	private RestHttpUtil restHttpUtil;
	private HttpClient defaultHttpClient;
	
	private MainPlanStarNewsReplyDeleteDialog mainPlanStarNewsReplyDeleteDialog;
	private MainPlanStarNewsReplyReportDialog mainPlanStarNewsReplyReportDialog;
	
	private boolean initQuanziHuaticommentDataDone = false;
	/**
	 * Two lists are kept; the Temp list sits beside the displayed comment list.
	 */
	private ArrayList<StarPlanNewsComment> commnetItemArrayList = new ArrayList<StarPlanNewsComment>();
	private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();

	private MainPlanStarNewsPageJumpDialog mainPlanStarNewsPageJumpDialog;
	/**
	 * Page numbers start at 1.
	 */
	private int page = 1;
	private int allcount;

	private HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();


	/**
	 * All of these what-codes go through the same handler, so every value in this block must stay
	 * distinct from the others.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NEWS_SINGLE_DATA_DONE = 1050;
	private static final int INIT_NEWS_SINGLE_DATA_DONE_TIME_DELAY = 1000;
	private static final int INIT_NEWS_SINGLE_DATA_DONE_DELAY = 1058;
	private static final int INIT_NEWS_COMMENT_DATA_DONE = 1051;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_NO_COMMENT_RESULT = 10771;
	private static final int INIT_COMMENT_NETWORK_ERROR = 10141;
	private static final int INIT_COMMENT_TIMEOUT_ERROR = 10891;
	private static final int INIT_ENSHRINE_ADD_DONE = 147503;
	private static final int INIT_ENSHRINE_ADD_FAIL = 147504;
	private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
	private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;


	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR = 10681;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_NO_COMMENT_RESULT = 10371;


	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_COMMENT_NETWORK_ERROR = 10871;
	private static final int LOAD_MORE_COMMENT_TIMEOUT_ERROR = 10691;
	private static final int LOAD_MORE_NO_COMMENT_RESULT = 10081;
	private static final int LOAD_MORE_NEWS_COMMENT_DATA_DONE = 1054;
	
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int ON_REFRESH_COMMENT_NETWORK_ERROR = 10471;

	/**
	 * Public so that other classes can post a toast request to this handler.
	 */
	public static final int TOAST_MESSAGE = 1881;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	/**
	 * Starts in the initial-load mode; MODE_PULL_DOWN_REFRESH is the only other mode declared.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 170408;
	private static final int INIT_NEWS_COMMENT_DELETE_DONE = 101741;
	private static final int INIT_NEWS_COMMENT_DELETE_FAIL = 101747;

	private static final int INIT_IDOL_AD_DONE = 178041;
	private static final int USER_UN_LOGIN = 14;
	private static final int LOG_VIEWS_DATA_DONE = 177040;
	private static final int INIT_IDOL_STAR_INFO_ITEM = 110751;
	private static final int REFRESH_NEWS_SINGLE_DATA_DONE = 10500;
	private static final int REFRESH_NEWS_SINGLE_DATA_FAIL = 10501;

	/**
	 * Defaults to the shield mode until it is changed.
	 */
	private int newsStatusMode = NEWS_STATUS_MODE_AUDIT_SHIELD;
	private static final int NEWS_STATUS_CHANGE_APPROVE_DONE = 140071;
	private static final int NEWS_STATUS_CHANGE_APPROVE_FAIL = 140074;
	private static final int NEWS_STATUS_CHANGE_SHIELD_DONE = 140078;
	private static final int NEWS_STATUS_CHANGE_SHIELD_FAIL = 140079;
	
	/**
	 * These source codes, together with FROM_NOTIFICATION, are public so callers can pass one of
	 * them as the origin.
	 */
	public static final int FROM_STAR_NEWS_PUBLISHED = 10001;//已发布列表
	public static final int FROM_STAR_NEWS_TOPUBLISH = 10002;//待发布列表
	public static final int FROM_STAR_NEWS_SHIELD = 10003;//已屏蔽列表
	public static final int FROM_STAR_NEWS_TOBE_MODIFY = 10004;//待修改列表
	public static final int FROM_STAR_NEWS_NORMAL = 10005;
	
	public static final int FROM_STAR_NEWS_TOPUBLISH_AUDIT_MAIN = 10008;
	

	public static final int FROM_NOTIFICATION = 10009;

	private static final int SHARE_COMPLETE = 0;
	private static final int SHARE_CANCEL = 1;
	
	public static final int HIDE_ENSHRINE_DONE_STATUS = 174741;
	public static final int HIDE_UNENSHRINE_DONE_STATUS = 174747;
	private static final int INIT_ENSHRINE_STATUS_HAS_ENSHRINE = 147501;
	private static final int INIT_ENSHRINE_STATUS_NOT_ENSHRINE = 147502;
	public static final int NEWS_STATUS_MODE_AUDIT_SHIELD = 100841;
	public static final int NEWS_STATUS_MODE_AUDIT_APPROVE = 100840;

	/**
	 * The threshold is compared against raw pixel heights; density is not applied to it here.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	private RelativeLayout actionbarBackgroundRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout actionbarOverflowLinearLayout;
	private LinearLayout actionbarShareLinearLayout;
	private LinearLayout actionbarcollectLinearLayout;
	private ImageView actionbarcollectImageView;
	private TextView titleTextView;
	private LinearLayout collectDoneLinearLayout;
	private LinearLayout uncollectDoneLinearLayout;
	private LinearLayout errorLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private LinearLayout loadingDeleteDarkLinearLayout;
	private RelativeLayout loadingBrightRelativeLayout;
	
	private ImageView refreshImageView;
	private ImageView refreshBrightImageView;
	
	private RelativeLayout pullToRefreshListViewRelativeLayout;
	
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private View emptyView;
	
	private TextView progressDarkTextView;
	private TextView progressDarkPagejumpTextView;
	private TextView progressDeleteDarkTextView;
	
	private RelativeLayout auditRelativeLayout;
	private TextView auditApproveTextView;
	private TextView auditshieldTextView;
	//回复评论的编辑框
	private LinearLayout transparentLinearLayout;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	
	private LinearLayout publishcommentLinearLayout;
	private ImageManager imageManager;
	
	private List<ApiTemplateView> apiTemplateViews;
	private List<NativeExpressADView> nativeExpressADViews;

	
	private IdolAdcloseDialog idolAdcloseDialog;
	
	private int idolAdcloseType;
	private String idolAdcloseid;
	private int deviceWidth;
	private int deviceHeight;

	private boolean hasEnshrine;

	private String recommentNickname;
	private float density;
	private boolean isBeforeLogin;

	private int starid;

	private ExpressAdPresenter expressAdPresenter;
	
	private StarInfoListItem starInfoListItem;

	private LinearLayout fbNumBottomLinearLayout;
	private RelativeLayout fbNumTitleRelativeLayout;
	private LinearLayout fbNumTopLinearLayout;
	private LinearLayout fbNumTotalLinearLayout;
	private TextView fbNumTotalTextView;

	private LinearLayout fbNumMiddleLinearLayout;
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
	
	private RelativeLayout fbNumRelativeLayout;
	private ImageView fbNumCloseImageView;
	private TextView fbNumEnterTextView;
	private ImageView fbNumConfirmImageView;
	private LinearLayout fbNumDeleteLinearLayout;
	private boolean loadFinish;
	private int maxUserFloor = 0;
	private String sysTime;


	public static final int PUBLISH_COMMENT_DONE = 17884;
	public static final int PUBLISH_COMMENT_REAL_DONE = 17887;
	private MainPlanStarNewsAuditApproveDialog mainPlanStarNewsAuditApproveDialog;
	private MainPlanStarNewsAuditShieldDialog mainPlanStarNewsAuditShieldDialog;
	private MainPlanStarNewsAuditResultDialog mainPlanStarNewsAuditResultDialog;
	private MainReceiver mainReceiver;
	private MainPlanStarNewsAdapter mainPlanStarNewsAdapter;

	private LinearLayout fbBottomNumDelLinearLayout;
	private LinearLayout fbNumEnterLinearLayout;
	private static final int FB_NUM_DEL_SIZE = 2;
	private static final int FB_NUM_DEL_SUB_OFFSET = 1;
	private String offset;

	// Resets the reply target when the comment box is cleared and switches the send icon state
	private TextWatcher contentTextChangedListener = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			int contentLen = StringUtil.checkLen(editable.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);
			if (contentLen == 0) {
				Logger.LOG(TAG, ">>>>>=====\u8f93\u5165\u7684\u6570\u636e\u4e3a\u7a7a>>>>>>");
				// Only an existing reply target is cleared, so emptying the box drops any pending
				// reply.
				if (!recommentid.equalsIgnoreCase("")) {
					Logger.LOG(TAG, ">>>>>=====\u91cd\u7f6erecommentid>>>>>>");
					recommentid = "";
				}
			} else {
				Logger.LOG(TAG, ">>>>>=====\u8f93\u5165\u7684\u6570\u636e\u662f\u975e\u7a7a>>>>>>");
			}
			String content = editable.toString();
			// The send icon follows the raw text, independently of the length check above.
			if (content != null && !content.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	};

	// The keyboard counts as shown when the root view is more than KEYBOARD_HEIGHT taller than the content view
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Heights are raw pixels. For example, a root of 1920 and a content view of 1200 give
			// 720 > 100, so the keyboard counts as shown. The view field must already be assigned
			// when this listener is registered, or this line throws.
			if (view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};
}

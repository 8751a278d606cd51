/*
 * Shows one news item with its comment list and lets the user comment, reply, delete, collect,
 * share, jump to a comment page and, from the editing screens, approve or shield the item. Loading
 * runs as a chain of handler messages: INIT_NEWS_SINGLE_DATA_DONE renders the detail,
 * INIT_IDOL_AD_DONE rebuilds the list header and starts the comment and collection-state requests,
 * and INIT_NEWS_COMMENT_DATA_DONE or INIT_NO_COMMENT_RESULT shows the outcome. The request tasks
 * are Thread subclasses that store what they receive in activity fields and post a message code,
 * and doHandlerStuff applies that code to the views. Every list row, including header, promotion
 * and title rows told apart by item type, lives in commentItemArrayListTemp, and each rebuild
 * copies it into commnetItemArrayList for the adapter. Other screens, the dialogs and the adapter
 * drive the activity through broadcasts handled by MainReceiver, and the "from" extra chooses
 * which detail request, toolbar and bottom bar are used.
 */
package com.ixrivex.android.activity.main.news;

import android.content.Context;
import android.os.Build;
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
import com.ixrivex.android.config.IdolBroadcastConfig;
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
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanNewsCommentReply;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.AdCloseDialogConfirmListener;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import java.util.HashMap;
import java.util.Map;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import cn.sharesdk.framework.Platform;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;
import rx.Observable;
import rx.Observer;
import android.content.BroadcastReceiver;
import android.view.WindowManager;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import android.text.SpannableString;
import android.text.Spanned;
import com.google.gson.Gson;
import com.ixrivex.android.apis.StarLightWallCommentDeleteRequest;
import com.ixrivex.android.apis.StarLightWallCommentDeleteResponse;
import com.ixrivex.android.apis.StarPlanEditNewsChangeStatusRequest;
import com.ixrivex.android.apis.StarPlanEditNewsChangeStatusResponse;
import com.ixrivex.android.apis.bean.error.ErrorBean;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.apis.StarPlanNewsCommentListRequest;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponse;
import com.ixrivex.android.apis.LogNewsViewsRequest;
import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.apis.StarPlanEditNewsSingleRequest;
import com.ixrivex.android.apis.StarPlanNewsDetailDynaRequest;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;

/**
 * Callers pass starid, _id, from and, optionally, a parcelable starPlanNewsDetailResponse as
 * intent extras. Without extras starid stays 0, messageId stays null and from becomes
 * FROM_STAR_NEWS_NORMAL, so the first detail request goes out with a null id. Two message codes,
 * PUBLISH_COMMENT_DONE and PUBLISH_COMMENT_REAL_DONE, and the method setTransparentBgVisibility
 * are public, so code outside this class can refer to them.
 */
public class MainPlanStarNews extends BaseActivity {

	private static final String TAG = "MainPlanStarNews";
	/**
	 * Routes every message to doHandlerStuff on the activity instance given to the constructor.
	 * The request tasks only post message codes, sometimes with a small bundle, and leave every
	 * list and view change to doHandlerStuff, so a maintainer adding a new result should add a
	 * code here and a matching case there rather than touching views from a task.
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
	 * Built while the instance is constructed, before onCreate runs, so it already exists when
	 * onCreate posts the first INIT_NEWS_SINGLE_DATA_DONE or INIT_NETWORK_ERROR at its very end,
	 * and when the debug branch in onCreate posts TOAST_MESSAGE earlier still.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Set to this activity at the start of onCreate. The tasks take its application context for
	 * the channel, IMEI and MAC values sent with most requests, and the handler uses it for
	 * toasts, string resources and broadcasts.
	 */
	private Context context;
	/**
	 * The root view found in onCreate. onGlobalLayoutListener compares its height with the height
	 * of its root view to decide keyboardHide, and the listener is attached to its tree observer
	 * in onCreate and removed from it in onDestroy.
	 */
	private View view;
	/**
	 * Detail used by the normal and notification sources. It can arrive as an intent extra, is
	 * replaced whenever StarPlanNewsDetailDynaDataTask receives a response whose _id is non-empty
	 * and not the text "null", and is the value put into every update_main_home_page_news_data
	 * broadcast, even when it is still null.
	 */
	private StarPlanNews starPlanNewsDetailResponse;
	/**
	 * Detail used by the published and the remaining editing sources. Only
	 * StarPlanEditNewsSingleDataTask fills it, and only with a response whose _id is non-empty and
	 * not the text "null"; the handler checks its _id before rendering.
	 */
	private StarPlanEditNewsSingleResponse starPlanEditNewsSingleResponse;
	/**
	 * The news id read from the "_id" extra. It goes with every detail, comment, collection,
	 * view-log and share request, is the id a fake comment is sent under, and is compared with the
	 * _id of idol_ad_close_dialog broadcasts to decide whether a close belongs to this screen.
	 */
	private String messageId;
	/**
	 * Id of the comment being replied to. The news_detail_comment_reply broadcast sets it; it is
	 * reset to "" by every list reset, by PUBLISH_COMMENT_DONE and by the text watcher when the
	 * edit box becomes empty. The send button treats "", null and the text "null" alike as no
	 * reply target.
	 */
	private String recommentid = "";
	/**
	 * The sort mode passed to the adapter and to the comment task. PUBLISH_COMMENT_DONE forces
	 * "latest".
	 */
	private String commentMode = "latest";
	private MainPlanStarNewsReplyDialog mainPlanStarNewsReplyDialog;
	/**
	 * True while the soft keyboard counts as hidden, kept current by onGlobalLayoutListener.
	 * PUBLISH_COMMENT_DONE closes the keyboard only when this is false, and the focus listener and
	 * the reply broadcast call openInputMethod only when it is true, because that method toggles
	 * the keyboard rather than forcing it open.
	 */
	private boolean keyboardHide=true;
	/**
	 * Entry source read from the "from" extra, with 0 or a missing value turned into
	 * FROM_STAR_NEWS_NORMAL. It chooses the toolbar and bottom bar in onCreate, which detail task
	 * loads the item, which response object and comment count go to the adapter, and whether the
	 * collect button may be shown.
	 */
	private int from = FROM_STAR_NEWS_NORMAL;

	/**
	 * The inner ListView of pullToRefreshListView, taken in onCreate. It carries the adapter and
	 * the scroll listener, is scrolled to the first row by setSelection(0) when needScrollTop is
	 * set or after a VIP purchase, and posts the VIP guide dialog runnable.
	 */
	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;

	/**
	 * Set to true by the three sort-switch broadcasts before they start loading.
	 * INIT_NEWS_COMMENT_DATA_DONE scrolls to the first row and clears it; the error, no-result and
	 * load-more handlers clear it without scrolling, so a later successful load does not jump
	 * unexpectedly.
	 */
	private boolean needScrollTop = false;
	/**
	 * True from onPause until the next onResume. The DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE message
	 * posted one minute after onPause acts only while this is still true, so returning to the
	 * screen within that minute makes the delayed message do nothing.
	 */
	boolean onPause = false;

	private LinearLayout pageJumpLinearLayout;
	private LinearLayout moreLinearLayout;
	
	/**
	 * Shared request helper used by every Thread task in this class except SendcommentTask, which
	 * posts through HttpUtility and parses the body itself. Each call here passes a
	 * ResponseListener whose onComplete or onRestException posts the task's result code.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Created in onCreate with the web view user agent and handed to the adapter's constructor;
	 * this class does not send requests through it itself.
	 */
	private HttpClient defaultHttpClient;
	
	private MainPlanStarNewsReplyDeleteDialog mainPlanStarNewsReplyDeleteDialog;
	private MainPlanStarNewsReplyReportDialog mainPlanStarNewsReplyReportDialog;
	
	/**
	 * Set once a comment result, the notification render or an initial error has been handled.
	 * Until then the overflow click does nothing. Every assignment in this class sets it to true,
	 * so it never returns to false within one activity instance.
	 */
	private boolean initQuanziHuaticommentDataDone = false;
	/**
	 * The list object handed to the adapter. Every rebuild clears it and then copies each row of
	 * commentItemArrayListTemp into it, so rows are assembled in the working list first and reach
	 * the adapter only through this copy, followed by notifyDataSetChanged.
	 */
	private ArrayList<StarPlanNewsComment> commnetItemArrayList = new ArrayList<StarPlanNewsComment>();
	/**
	 * Working list of every row. Type 0 always opens it, followed by at most one promotion row of
	 * type 5, 6, 7 or 8; type 1 is the placeholder until comments arrive, type 2 the trailing row
	 * when there are none, type 3 the comment title and type 4 each user comment. Request tasks
	 * append comments here before posting their message.
	 */
	private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();

	private MainPlanStarNewsPageJumpDialog mainPlanStarNewsPageJumpDialog;
	/**
	 * Comment page to request, counted from 1. Refreshes, sort switches and a local publish reset
	 * it to 1, a page jump sets it from the broadcast, and each load-more raises it by one before
	 * its request. InitcommentDataTask starts floor numbers at (page - 1) * 10, so page 4 begins
	 * at floor 31.
	 */
	private int page = 1;
	/**
	 * The comment total shown by the adapter. PUBLISH_COMMENT_DONE adds one and
	 * INIT_NEWS_COMMENT_DELETE_DONE takes one off, never going below 0.
	 */
	private int allcount;

	/**
	 * Starts as an empty object. When no ad view is present, a shop open_iid or a series url that
	 * is non-empty and not the text "null" makes the header use promotion row 5 or 6; the object
	 * is also passed to the adapter on every rebuild.
	 */
	private HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();


	/**
	 * Message codes for doHandlerStuff, posted by the tasks and by the activity itself. The switch
	 * tells them apart by value, so two codes sharing a value would reach the same case; the
	 * values themselves carry no other meaning here.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NEWS_SINGLE_DATA_DONE = 1050;
	/**
	 * Not a message code but a delay in milliseconds: INIT_NEWS_SINGLE_DATA_DONE_DELAY is posted
	 * this long, one second, after the header is first rendered, and its handler then starts the
	 * second detail fetch with refresh set to true.
	 */
	private static final int INIT_NEWS_SINGLE_DATA_DONE_TIME_DELAY = 1000;
	private static final int INIT_NEWS_SINGLE_DATA_DONE_DELAY = 1058;
	private static final int INIT_NEWS_COMMENT_DATA_DONE = 1051;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_NO_COMMENT_RESULT = 10771;
	private static final int INIT_COMMENT_NETWORK_ERROR = 10141;
	private static final int INIT_COMMENT_TIMEOUT_ERROR = 10891;
	/**
	 * Outcomes of the collection add and remove tasks. The DONE codes set hasEnshrine, switch the
	 * icon and show a banner for one second; the FAIL codes only write a log line.
	 */
	private static final int INIT_ENSHRINE_ADD_DONE = 147503;
	private static final int INIT_ENSHRINE_ADD_FAIL = 147504;
	private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
	private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;


	/**
	 * Results of a load running in MODE_PULL_DOWN_REFRESH. The no-result codes here only end the
	 * refresh animation, and the comment variant also hides the dark overlays, leaving the list
	 * exactly as it was before the pull.
	 */
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR = 10681;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_NO_COMMENT_RESULT = 10371;


	/**
	 * Results of a load-more request. The error codes show a toast and end the refresh;
	 * LOAD_MORE_NO_COMMENT_RESULT ends it silently; LOAD_MORE_NEWS_COMMENT_DATA_DONE copies the
	 * already-appended rows to the adapter.
	 */
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_COMMENT_NETWORK_ERROR = 10871;
	private static final int LOAD_MORE_COMMENT_TIMEOUT_ERROR = 10691;
	private static final int LOAD_MORE_NO_COMMENT_RESULT = 10081;
	private static final int LOAD_MORE_NEWS_COMMENT_DATA_DONE = 1054;
	
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int ON_REFRESH_COMMENT_NETWORK_ERROR = 10471;

	/**
	 * Shows the text stored under "msg_data" in the message data as a toast. SendcommentTask uses
	 * it for server error descriptions, and the debug flag uses it for dumps of the extras and of
	 * detail responses.
	 */
	public static final int TOAST_MESSAGE = 1881;
	/**
	 * MODE_INIT_REFRESH reports failures through INIT_ codes, several of which replace the list
	 * with the empty view and an error text, while MODE_PULL_DOWN_REFRESH reports them through
	 * toasts or completion-only codes. currentMode holds the mode of the load in progress and is
	 * passed on by INIT_IDOL_AD_DONE to the comment task.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * Posted one minute after onPause. Its handler may call IdolUtil.onPauseExit when the activity
	 * is still paused, the app is in the background and this activity is on top.
	 */
	private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 170408;
	/**
	 * Posted by DeletecommentTask with the deleted id under "commentid", by the receiver for fake_
	 * ids without a server call, and by SendcommentTask with send_fail set when the post fails in
	 * transport.
	 */
	private static final int INIT_NEWS_COMMENT_DELETE_DONE = 101741;
	private static final int INIT_NEWS_COMMENT_DELETE_FAIL = 101747;

	/**
	 * Rebuilds the header from the current ad views and shop data and starts the comment and
	 * collection-state tasks. requestAd's callbacks post it, and so do the member path and every
	 * pull-down render of the first three sources.
	 */
	private static final int INIT_IDOL_AD_DONE = 178041;
	/**
	 * Posted by SendcommentTask when the server answers with error code 10115; the handler opens
	 * the forced login screen.
	 */
	private static final int USER_UN_LOGIN = 14;
	private static final int LOG_VIEWS_DATA_DONE = 177040;
	/**
	 * Posted after startInitStarInfoSingleDataTask stores starInfoListItem; the handler shows the
	 * ad close dialog.
	 */
	private static final int INIT_IDOL_STAR_INFO_ITEM = 110751;
	/**
	 * Results of the one-second-delayed second detail fetch. DONE hands the new detail to the
	 * adapter without rebuilding the list.
	 */
	private static final int REFRESH_NEWS_SINGLE_DATA_DONE = 10500;
	private static final int REFRESH_NEWS_SINGLE_DATA_FAIL = 10501;

	/**
	 * The audit action chosen by the latest confirm broadcast, passed to
	 * InitNewsChangeStatusDataTask so the result is reported with the approve or the shield codes.
	 * It starts as the shield mode.
	 */
	private int newsStatusMode = NEWS_STATUS_MODE_AUDIT_SHIELD;
	/**
	 * Results of the audit request. The DONE codes only log, and the FAIL codes show an
	 * approve-failed or shield-failed toast.
	 */
	private static final int NEWS_STATUS_CHANGE_APPROVE_DONE = 140071;
	private static final int NEWS_STATUS_CHANGE_APPROVE_FAIL = 140074;
	private static final int NEWS_STATUS_CHANGE_SHIELD_DONE = 140078;
	private static final int NEWS_STATUS_CHANGE_SHIELD_FAIL = 140079;
	
	public static final int FROM_STAR_NEWS_PUBLISHED = 10001;//已发布列表
	public static final int FROM_STAR_NEWS_TOPUBLISH = 10002;//待发布列表
	public static final int FROM_STAR_NEWS_SHIELD = 10003;//已屏蔽列表
	public static final int FROM_STAR_NEWS_TOBE_MODIFY = 10004;//待修改列表
	public static final int FROM_STAR_NEWS_NORMAL = 10005;
	
	/**
	 * Source for audit screens: onCreate shows the audit bar with approve and shield buttons and
	 * hides the comment bar, share and collect.
	 */
	public static final int FROM_STAR_NEWS_TOPUBLISH_AUDIT_MAIN = 10008;
	

	/**
	 * Source for a notification. The detail is rendered without loading comments until a pull-down
	 * or sort switch, and back or the return button may start MainActivity when it is not
	 * registered with the application manager.
	 */
	public static final int FROM_NOTIFICATION = 10009;

	/**
	 * Passed to initMainPlanStarNews_share by the share listener: SHARE_COMPLETE on completion and
	 * SHARE_CANCEL on cancel.
	 */
	private static final int SHARE_COMPLETE = 0;
	private static final int SHARE_CANCEL = 1;
	
	/**
	 * Posted one second after collect or uncollect finishes, to hide the matching banner again.
	 */
	public static final int HIDE_ENSHRINE_DONE_STATUS = 174741;
	public static final int HIDE_UNENSHRINE_DONE_STATUS = 174747;
	/**
	 * Results of the collection-state task. Both act only for the normal and notification sources
	 * and otherwise hide the collect button.
	 */
	private static final int INIT_ENSHRINE_STATUS_HAS_ENSHRINE = 147501;
	private static final int INIT_ENSHRINE_STATUS_NOT_ENSHRINE = 147502;
	public static final int NEWS_STATUS_MODE_AUDIT_SHIELD = 100841;
	public static final int NEWS_STATUS_MODE_AUDIT_APPROVE = 100840;

	/**
	 * Pixel threshold for the keyboard check. Example: a root view 1920 px tall over a content
	 * view of 1100 px differs by 820, more than 100, so keyboardHide becomes false; heights of
	 * 1920 and 1860 differ by 60 and keep it true.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	private RelativeLayout actionbarBackgroundRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout actionbarOverflowLinearLayout;
	private LinearLayout actionbarShareLinearLayout;
	/**
	 * Collect button in the toolbar. onCreate hides it at first and shows it only for the normal
	 * and notification sources; a tap toggles the collected state optimistically and starts the
	 * add or remove task.
	 */
	private LinearLayout actionbarcollectLinearLayout;
	private ImageView actionbarcollectImageView;
	private TextView titleTextView;
	/**
	 * Banners shown after a successful collect or uncollect and hidden one second later by
	 * HIDE_ENSHRINE_DONE_STATUS or HIDE_UNENSHRINE_DONE_STATUS.
	 */
	private LinearLayout collectDoneLinearLayout;
	private LinearLayout uncollectDoneLinearLayout;
	/**
	 * Lives inside the inflated empty view, not the activity layout. Tapping it retries the whole
	 * first load in MODE_INIT_REFRESH; the sort-switch broadcasts hide it.
	 */
	private LinearLayout errorLinearLayout;
	/**
	 * Overlays for loads in progress: the dark one for sort switches, the page-jump one for page
	 * jumps and the delete one for deletions. Most result cases hide all of them along with the
	 * bright overlay, so each load clears whichever overlay was shown.
	 */
	private LinearLayout loadingDarkLinearLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private LinearLayout loadingDeleteDarkLinearLayout;
	private RelativeLayout loadingBrightRelativeLayout;
	
	/**
	 * Spinning image shown during the first load and during a retry; result handlers clear its
	 * animation and hide it.
	 */
	private ImageView refreshImageView;
	private ImageView refreshBrightImageView;
	
	/**
	 * Container of the list. For the audit source and unknown sources onCreate gives it full-size
	 * layout params with zero margins, since those sources hide the comment bar.
	 */
	private RelativeLayout pullToRefreshListViewRelativeLayout;
	
	/**
	 * Empty view and its parts, inflated in onCreate. The initial error cases set it as the list's
	 * empty view and fill its image and text with the network, timeout or data error.
	 */
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private View emptyView;
	
	private TextView progressDarkTextView;
	private TextView progressDarkPagejumpTextView;
	private TextView progressDeleteDarkTextView;
	
	/**
	 * Audit bar, visible only for FROM_STAR_NEWS_TOPUBLISH_AUDIT_MAIN. Its approve and shield
	 * buttons broadcast to this activity's own receiver, which opens the matching dialog.
	 */
	private RelativeLayout auditRelativeLayout;
	private TextView auditApproveTextView;
	private TextView auditshieldTextView;
	//回复评论的编辑框
	private LinearLayout transparentLinearLayout;
	/**
	 * Comment input. EnterFilter turns line breaks into spaces, the text watcher resets the reply
	 * target when it empties, and its hint switches to "回复 " plus a nickname while replying and
	 * back after a publish.
	 */
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	
	/**
	 * Bottom comment bar. It is hidden while the first load runs and by the initial error cases,
	 * and shown again by the render and result cases.
	 */
	private LinearLayout publishcommentLinearLayout;
	/**
	 * Image loader from the application. Here it only sets drawable resources onto image views,
	 * such as the send icon, the collect icon and the error image.
	 */
	private ImageManager imageManager;
	
	/**
	 * Ad views from the last requestAd callback, cleared by requestAd before it asks again. The
	 * first element of whichever list is non-empty becomes a type 7 or 8 row, API views taking
	 * priority over SDK views when both are present.
	 */
	private List<ApiTemplateView> apiTemplateViews;
	private List<NativeExpressADView> nativeExpressADViews;

	
	/**
	 * Created once in onCreate and reused. INIT_IDOL_STAR_INFO_ITEM sets its confirm listener,
	 * type and id before each show.
	 */
	private IdolAdcloseDialog idolAdcloseDialog;
	
	/**
	 * Type and id passed to the ad close dialog before it is shown in INIT_IDOL_STAR_INFO_ITEM.
	 */
	private int idolAdcloseType;
	private String idolAdcloseid;
	/**
	 * Read from the default display in onCreate and written to the log.
	 */
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * The collected state. INIT_ENSHRINE_STATUS_HAS_ENSHRINE and INIT_ENSHRINE_ADD_DONE set it,
	 * INIT_ENSHRINE_STATUS_NOT_ENSHRINE and INIT_ENSHRINE_REMOVE_DONE clear it, and every list
	 * rebuild passes it to the adapter.
	 */
	private boolean hasEnshrine;

	/**
	 * Nickname of the reply target. A non-empty value that is not the text "null", together with a
	 * usable recommentid, makes the send button post a reply. It is cleared to null wherever
	 * recommentid is reset, except in the text watcher, which clears only recommentid.
	 */
	private String recommentNickname;
	private float density;
	/**
	 * Set when onResume finds the user logged out. The first onResume after login clears it and
	 * writes the stored session cookie to the web cookie store.
	 */
	private boolean isBeforeLogin;

	/**
	 * Star id from the extras, 0 when absent because Bundle.getInt defaults to 0. It is sent with
	 * the comment, detail, view-log, share, send and delete requests and with ad requests and ad
	 * click tracking.
	 */
	private int starid;

	/**
	 * Ad presenter created in onCreate, used by requestAd and destroyed in onDestroy.
	 */
	private ExpressAdPresenter expressAdPresenter;
	
	/**
	 * Star data fetched by startInitStarInfoSingleDataTask. While it is null, an ad close for this
	 * news fetches it first; once set, the close goes straight to the VIP privilege check.
	 */
	private StarInfoListItem starInfoListItem;

	private LinearLayout fbNumBottomLinearLayout;
	private RelativeLayout fbNumTitleRelativeLayout;
	private LinearLayout fbNumTopLinearLayout;
	private LinearLayout fbNumTotalLinearLayout;
	/**
	 * Shows allcount when the number pad opens, so the user sees the range of valid floors.
	 */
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
	
	/**
	 * Number pad for jumping to a floor. The page-jump button opens it only when there is more
	 * than one page of comments; close, confirm and a tap on the dimming layer hide it.
	 */
	private RelativeLayout fbNumRelativeLayout;
	private ImageView fbNumCloseImageView;
	/**
	 * Holds the digits typed on the number pad. It is cleared when the pad opens and is parsed as
	 * an int by the confirm button.
	 */
	private TextView fbNumEnterTextView;
	private ImageView fbNumConfirmImageView;
	private LinearLayout fbNumDeleteLinearLayout;
	/**
	 * When true, INIT_NEWS_COMMENT_DATA_DONE turns off pulling from the end.
	 */
	private boolean loadFinish;
	/**
	 * The highest floor given out by the renumbering in PUBLISH_COMMENT_DONE.
	 */
	private int maxUserFloor = 0;
	/**
	 * Server time from the latest comment response, null until the first one. Every rebuild passes
	 * it to the adapter.
	 */
	private String sysTime;


	/**
	 * Public so that other classes can name these codes; both are posted by this class itself,
	 * PUBLISH_COMMENT_DONE by the send button and PUBLISH_COMMENT_REAL_DONE by SendcommentTask.
	 */
	public static final int PUBLISH_COMMENT_DONE = 17884;
	public static final int PUBLISH_COMMENT_REAL_DONE = 17887;
	/**
	 * Audit dialogs created once in onCreate. The approve and shield dialogs get the id and status
	 * before each show, and the result dialog gets a mode value from the confirm broadcasts.
	 */
	private MainPlanStarNewsAuditApproveDialog mainPlanStarNewsAuditApproveDialog;
	private MainPlanStarNewsAuditShieldDialog mainPlanStarNewsAuditShieldDialog;
	private MainPlanStarNewsAuditResultDialog mainPlanStarNewsAuditResultDialog;
	/**
	 * Registered in onCreate for the actions listed there and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;
	/**
	 * Adapter created in onCreate with commnetItemArrayList. Every rebuild sets its data through
	 * setters and calls notifyDataSetChanged; onDestroy also unregisters its
	 * mainPlanStarNewsAdapterReceiver when set.
	 */
	private MainPlanStarNewsAdapter mainPlanStarNewsAdapter;

	private LinearLayout fbBottomNumDelLinearLayout;
	private LinearLayout fbNumEnterLinearLayout;
	/**
	 * Number-pad delete rule: text of two or more characters loses its last one, and anything
	 * shorter is cleared. Example: "123" becomes "12", and "1" becomes "".
	 */
	private static final int FB_NUM_DEL_SIZE = 2;
	private static final int FB_NUM_DEL_SUB_OFFSET = 1;
	/**
	 * Paging offset sent with comment requests. Every assignment in this class sets it to null,
	 * and load-more in the earliest sort passes null directly instead of reading it.
	 */
	private String offset;

	// Resets the reply target when the comment box is cleared and switches the send icon state
	private TextWatcher contentTextChangedListener = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			// checkLen's result only decides the reply reset; the send icon below tests the raw
			// text instead. Example: after a reply target is chosen, clearing the box sets
			// recommentid to "" while recommentNickname stays, so the next send takes the branch
			// that posts with an empty recommentid, as a plain comment.
			int contentLen = StringUtil.checkLen(editable.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);
			if (contentLen == 0) {
				Logger.LOG(TAG, ">>>>>=====\u8f93\u5165\u7684\u6570\u636e\u4e3a\u7a7a>>>>>>");
				if (!recommentid.equalsIgnoreCase("")) {
					Logger.LOG(TAG, ">>>>>=====\u91cd\u7f6erecommentid>>>>>>");
					recommentid = "";
				}
			} else {
				Logger.LOG(TAG, ">>>>>=====\u8f93\u5165\u7684\u6570\u636e\u662f\u975e\u7a7a>>>>>>");
			}
			String content = editable.toString();
			if (content != null && !content.equalsIgnoreCase("")) {
				// The icon is only visual. The send button checks for empty text itself and shows
				// a toast, whatever the icon shows.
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
			// getRootView() returns the window's top view, whose height stays the full window,
			// while the content view shrinks when the keyboard takes space. The difference
			// therefore stands for the keyboard height, compared with KEYBOARD_HEIGHT in pixels.
			if (view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};

	/**
	 * Applies one result code to the screen. Every case that rebuilds the list keeps the same
	 * order: change commentItemArrayListTemp, copy it into commnetItemArrayList, pass sysTime,
	 * commentMode, hasEnshrine, the shop data, the list and the source's response and count to the
	 * adapter, call notifyDataSetChanged, then hide the loading views and end the pull-to-refresh.
	 */
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
			// Renders the item's header. Four paths follow for the normal, notification, published
			// and any other source. In the first three, MODE_PULL_DOWN_REFRESH skips rendering and
			// posts INIT_IDOL_AD_DONE to reload comments; MODE_INIT_REFRESH renders, or starts the
			// matching detail task when the detail is missing.
			case INIT_NEWS_SINGLE_DATA_DONE:
				{
					Logger.LOG("MainPlanStarNews", ">>>>++++++初始化新闻数据完成>>>>");
					Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop ==" + homePageMainIdolshop);
					if (from == FROM_STAR_NEWS_NORMAL) {
						Logger.LOG("MainPlanStarNews", ">>>>>>====from_star_news_normal - [ 新闻跳转 ]>>>>");
						if (currentMode == MODE_INIT_REFRESH) {
							// init
							Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_INIT_REFRESH>>>>>>");
							// A detail without an _id counts as not loaded and leads to another fetch
							// in init mode (MODE_INIT_REFRESH) at 163.
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++starPlanNewsDetailResponse != null>>>>>>");
								// The working list is rebuilt from scratch. The type 1 row goes in
								// first and each add(0, ...) then pushes in front of it, so the
								// result is [0, 7, 1] with an API ad view, [0, 8, 1] with an SDK
								// ad view and third-party ads open, [0, 5, 1] or [0, 6, 1] for
								// shop data, or [0, 1].
								if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
									commentItemArrayListTemp.clear();
								}
								StarPlanNewsComment starPlanNewsCommentTitle = new StarPlanNewsComment();
								starPlanNewsCommentTitle.setItemType(1);
								commentItemArrayListTemp.add(0, starPlanNewsCommentTitle);
								// Promotion priority: API ad views, then SDK ad views, then the
								// shop open_iid, then the series url. Only the first element of an
								// ad list is placed, and the shop and series rows carry no ad view
								// because the adapter receives homePageMainIdolshop separately.
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(7);
									starPlanNewsCommentSpace.isAd = true;
									starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(8);
									starPlanNewsCommentSpace.isAd = true;
									starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(5);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(6);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else {
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								}
								// Pulling from the end stays off until comments arrive.
								// INIT_NEWS_COMMENT_DATA_DONE turns on BOTH when more pages remain.
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
									commnetItemArrayList.clear();
								}
								for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
									commnetItemArrayList.add(commentItemArrayListTemp.get(i));
								}
								// The adapter gets the detail, sort, collection state and shop
								// data before the list, and notifyDataSetChanged comes last so the
								// redraw sees all of them together.
								mainPlanStarNewsAdapter.setSysTime(sysTime);
								// The comment count shows 0 until the comment load sets allcount and
								// INIT_NEWS_COMMENT_DATA_DONE passes it on.
								mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
								mainPlanStarNewsAdapter.setCommentMode(commentMode);
								mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
								mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
								mainPlanStarNewsAdapter.notifyDataSetChanged();
								// The view calls are wrapped so that an exception in any of them
								// does not stop the steps after the block: ending the refresh,
								// logging the view, scheduling the second fetch and starting the
								// ad or comment load.
								try {
									refreshImageView.clearAnimation();
									refreshImageView.setVisibility(View.INVISIBLE);
									pullToRefreshListView.setVisibility(View.VISIBLE);
									publishcommentLinearLayout.setVisibility(View.VISIBLE);
									progressDarkTextView.setVisibility(View.INVISIBLE);
									loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
									transparentLinearLayout.setVisibility(View.INVISIBLE);
								} catch (Exception e) {
									e.printStackTrace();
								}
								pullToRefreshListView.onRefreshComplete();
								// Each render in init mode logs one view with content type "news".
								// A pull-down does not reach this point for this source, so
								// refreshing does not log the view again, while a retry from the
								// error view does.
								startInitLogViewsDataTask(starid, messageId, "news");
								// The detail is fetched again one second after this render.
								// INIT_NEWS_SINGLE_DATA_DONE_DELAY calls the same task as the
								// fallback at 163, but with true instead of false.
								handler.sendEmptyMessageDelayed(INIT_NEWS_SINGLE_DATA_DONE_DELAY, INIT_NEWS_SINGLE_DATA_DONE_TIME_DELAY);
								// Members skip requestAd and go straight to INIT_IDOL_AD_DONE,
								// which rebuilds the header and starts the comment and
								// collection-state tasks.
								if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
									handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
									requestAd();
								}
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++starPlanNewsDetailResponse == null>>>>>>");
								// The init mode MODE_INIT_REFRESH and false are the same arguments
								// as in the other fallbacks. The delayed re-fetch at
								// INIT_NEWS_SINGLE_DATA_DONE_DELAY differs only by passing true.
								startInitStarPlanNewsDetailDynaDataTask(MODE_INIT_REFRESH, messageId, false);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_PULL_DOWN_REFRESH>>>>>>");
							handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
						}
					} else if (from == FROM_NOTIFICATION) {
						// Notification path in init mode: the detail is shown with a trailing type
						// 2 row and no comment request. hasEnshrine is reset and the collection
						// state is not fetched here, no ad is requested and no second fetch is
						// scheduled; comments load only after a pull-down or a sort switch sets
						// MODE_PULL_DOWN_REFRESH and the next render reaches INIT_IDOL_AD_DONE.
						Logger.LOG("MainPlanStarNews", ">>>>>>====from == FROM_NOTIFICATION>>>>");
						if (currentMode == MODE_INIT_REFRESH) {
							// init
							Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_INIT_REFRESH>>>>>>");
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++starPlanNewsDetailResponse != null>>>>>>");
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								// Marks comments as handled even though none were requested, which
								// enables the overflow button on this path.
								initQuanziHuaticommentDataDone = true;
								if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
									commentItemArrayListTemp.clear();
								}
								// Same promo priority as the FROM_STAR_NEWS_NORMAL path, but no
								// type 1 placeholder is added first, so the header is [0, promo?]
								// before the trailing row.
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(7);
									starPlanNewsCommentSpace.isAd = true;
									starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(8);
									starPlanNewsCommentSpace.isAd = true;
									starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(5);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(6);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else {
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								}
								// Appended at the end rather than at index 0, giving [0, promo, 2]
								// or [0, 2]. No type 1 row is added on this path.
								StarPlanNewsComment starPlanNewsCommentRefop = new StarPlanNewsComment();
								starPlanNewsCommentRefop.setItemType(2);
								commentItemArrayListTemp.add(starPlanNewsCommentRefop);
								if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
									commnetItemArrayList.clear();
								}
								for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
									commnetItemArrayList.add(commentItemArrayListTemp.get(i));
								}
								mainPlanStarNewsAdapter.setSysTime(sysTime);
								mainPlanStarNewsAdapter.setCommentMode(commentMode);
								mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
								mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
								// Inside this path from is FROM_NOTIFICATION, so the second branch
								// runs: the adapter gets starPlanNewsDetailResponse and a count of
								// 0.
								if (from == FROM_STAR_NEWS_NORMAL) {
									mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								} else if (from == FROM_NOTIFICATION) {
									mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								} else if (from == FROM_STAR_NEWS_PUBLISHED) {
									mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								} else {
									mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								}
								mainPlanStarNewsAdapter.notifyDataSetChanged();
								try {
									refreshImageView.clearAnimation();
									refreshImageView.setVisibility(View.INVISIBLE);
									refreshBrightImageView.clearAnimation();
									refreshBrightImageView.setVisibility(View.INVISIBLE);
									loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
									progressDarkTextView.setVisibility(View.INVISIBLE);
									loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
									loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
									loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
									pullToRefreshListView.setVisibility(View.VISIBLE);
									publishcommentLinearLayout.setVisibility(View.VISIBLE);
									transparentLinearLayout.setVisibility(View.INVISIBLE);
									// The collected state is reset and the icon set to off.
									// INIT_ENSHRINE_STATUS_HAS_ENSHRINE is the case that sets it
									// back to true with the on icon.
									hasEnshrine = false;
									actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
									actionbarcollectImageView.setVisibility(View.VISIBLE);
									imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
								} catch (Exception e) {
									e.printStackTrace();
								}
								pullToRefreshListView.onRefreshComplete();
								// Logs one view each time this path renders in init mode.
								startInitLogViewsDataTask(starid, messageId, "news");
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_INIT_REFRESH, messageId, false);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_PULL_DOWN_REFRESH>>>>>>");
							handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
						}
					} else if (from == FROM_STAR_NEWS_PUBLISHED) {
						// Published path: the same steps as the normal source, except that the
						// detail comes from starPlanEditNewsSingleResponse and a missing one is
						// fetched by StarPlanEditNewsSingleDataTask. INIT_IDOL_AD_DONE, reached
						// later, hands the adapter starPlanNewsDetailResponse, and
						// INIT_NEWS_COMMENT_DATA_DONE then sets the edit response again.
						Logger.LOG("MainPlanStarNews", ">>>>>>====from_star_news_published -[ 编辑-已通过跳转 ]>>>>");
						if (currentMode == MODE_INIT_REFRESH) {
							// init
							Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_INIT_REFRESH>>>>>>");
							if (starPlanEditNewsSingleResponse != null && starPlanEditNewsSingleResponse.get_id() != null) {
								if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
									commentItemArrayListTemp.clear();
								}
								// Same header layout as the FROM_STAR_NEWS_NORMAL path:
								// [0, promo?, 1].
								StarPlanNewsComment starPlanNewsCommentTitle = new StarPlanNewsComment();
								starPlanNewsCommentTitle.setItemType(1);
								commentItemArrayListTemp.add(0, starPlanNewsCommentTitle);
								if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(7);
									starPlanNewsCommentSpace.isAd = true;
									starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(8);
									starPlanNewsCommentSpace.isAd = true;
									starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(5);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
									StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
									starPlanNewsCommentSpace.setItemType(6);
									commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								} else {
									StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
									starPlanNewsCommentAdSpace.setItemType(0);
									commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
								}
								pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
									commnetItemArrayList.clear();
								}
								for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
									commnetItemArrayList.add(commentItemArrayListTemp.get(i));
								}
								mainPlanStarNewsAdapter.setSysTime(sysTime);
								mainPlanStarNewsAdapter.setCommentMode(commentMode);
								mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
								mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
								// Inside this path from is FROM_STAR_NEWS_PUBLISHED, so the third
								// branch runs: the edit response and a count of 0 go to the
								// adapter.
								if (from == FROM_STAR_NEWS_NORMAL) {
									mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								} else if (from == FROM_NOTIFICATION) {
									mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								} else if (from == FROM_STAR_NEWS_PUBLISHED) {
									mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								} else {
									mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								}
								mainPlanStarNewsAdapter.notifyDataSetChanged();
								try {
									refreshImageView.clearAnimation();
									refreshImageView.setVisibility(View.INVISIBLE);
									pullToRefreshListView.setVisibility(View.VISIBLE);
									publishcommentLinearLayout.setVisibility(View.VISIBLE);
									progressDarkTextView.setVisibility(View.INVISIBLE);
									loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
									transparentLinearLayout.setVisibility(View.INVISIBLE);
								} catch (Exception e) {
									e.printStackTrace();
								}
								pullToRefreshListView.onRefreshComplete();
								startInitLogViewsDataTask(starid, messageId, "news");
								// Same one-second detail re-fetch and member check as the
								// FROM_STAR_NEWS_NORMAL path.
								handler.sendEmptyMessageDelayed(INIT_NEWS_SINGLE_DATA_DONE_DELAY, INIT_NEWS_SINGLE_DATA_DONE_TIME_DELAY);
								if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
									handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
									requestAd();
								}
							} else {
								// A missing or id-less edit detail starts
								// StarPlanEditNewsSingleDataTask. Its success stores the response
								// and posts INIT_NEWS_SINGLE_DATA_DONE again, which lands back in
								// this path and renders; its failures post the INIT_ error codes.
								startInitStarPlanEditNewsSingleDataTask(MODE_INIT_REFRESH, messageId);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_PULL_DOWN_REFRESH>>>>>>");
							handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
						}
					} else {
						// Every other source renders without checking currentMode and starts no
						// comment, ad or collection-state request. It logs a view each time it
						// renders, including after a pull-down, and shows the collect icon in the
						// off state even though onCreate hid its button for these sources.
						Logger.LOG("MainPlanStarNews", ">>>>>>====other - [ 编辑未通过跳转 ]>>>>");
						if (starPlanEditNewsSingleResponse != null && starPlanEditNewsSingleResponse.get_id() != null) {
							if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
								commentItemArrayListTemp.clear();
							}
							// Same header layout as the FROM_STAR_NEWS_NORMAL path: [0, promo?, 1].
							StarPlanNewsComment starPlanNewsCommentTitle = new StarPlanNewsComment();
							starPlanNewsCommentTitle.setItemType(1);
							commentItemArrayListTemp.add(0, starPlanNewsCommentTitle);
							if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
								StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
								starPlanNewsCommentSpace.setItemType(7);
								starPlanNewsCommentSpace.isAd = true;
								starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
								StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
								starPlanNewsCommentAdSpace.setItemType(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
							} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
								StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
								starPlanNewsCommentSpace.setItemType(8);
								starPlanNewsCommentSpace.isAd = true;
								starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
								StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
								starPlanNewsCommentAdSpace.setItemType(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
							} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
								StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
								starPlanNewsCommentSpace.setItemType(5);
								commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
								StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
								starPlanNewsCommentAdSpace.setItemType(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
							} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
								StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
								starPlanNewsCommentSpace.setItemType(6);
								commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
								StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
								starPlanNewsCommentAdSpace.setItemType(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
							} else {
								StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
								starPlanNewsCommentAdSpace.setItemType(0);
								commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
							}
							pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
								commnetItemArrayList.clear();
							}
							for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
								commnetItemArrayList.add(commentItemArrayListTemp.get(i));
							}
							mainPlanStarNewsAdapter.setSysTime(sysTime);
							mainPlanStarNewsAdapter.setCommentMode(commentMode);
							mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
							mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
							mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
							// from is none of the three earlier sources here, so the last branch
							// runs: the edit response goes to the adapter with a count of 0.
							if (from == FROM_STAR_NEWS_NORMAL) {
								mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
								mainPlanStarNewsAdapter.setNewscommentAllcount(0);
							} else if (from == FROM_NOTIFICATION) {
								mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
								mainPlanStarNewsAdapter.setNewscommentAllcount(0);
							} else if (from == FROM_STAR_NEWS_PUBLISHED) {
								mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
								mainPlanStarNewsAdapter.setNewscommentAllcount(0);
							} else {
								mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
								mainPlanStarNewsAdapter.setNewscommentAllcount(0);
							}
							mainPlanStarNewsAdapter.notifyDataSetChanged();
							try {
								refreshImageView.clearAnimation();
								refreshImageView.setVisibility(View.INVISIBLE);
								refreshBrightImageView.clearAnimation();
								refreshBrightImageView.setVisibility(View.INVISIBLE);
								loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
								progressDarkTextView.setVisibility(View.INVISIBLE);
								loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
								loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
								loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
								pullToRefreshListView.setVisibility(View.VISIBLE);
								publishcommentLinearLayout.setVisibility(View.VISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
								hasEnshrine = false;
								actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
								actionbarcollectImageView.setVisibility(View.VISIBLE);
								imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
							} catch (Exception e) {
								e.printStackTrace();
							}
							pullToRefreshListView.onRefreshComplete();
							startInitLogViewsDataTask(starid, messageId, "news");
						} else {
							startInitStarPlanEditNewsSingleDataTask(MODE_INIT_REFRESH, messageId);
						}
					}
					break;
				}
			// A successful status change only writes a log line; the result dialog was already
			// shown by the confirm broadcast before the request started.
			case NEWS_STATUS_CHANGE_APPROVE_DONE:
				Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_approve_done>>>>");
				break;
			case NEWS_STATUS_CHANGE_APPROVE_FAIL:
				Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_approve_fail>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_news_audit_approve_fail));
				break;
			case NEWS_STATUS_CHANGE_SHIELD_DONE:
				Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_shield_done>>>>");
				break;
			case NEWS_STATUS_CHANGE_SHIELD_FAIL:
				Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_shield_fail>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_news_audit_shield_fail));
				break;
			case INIT_ENSHRINE_STATUS_HAS_ENSHRINE:
				// The collect button is shown only for from FROM_STAR_NEWS_NORMAL and
				// FROM_NOTIFICATION, the two paths that render from starPlanNewsDetailResponse. For
				// the other paths it is hidden.
				if (from == FROM_STAR_NEWS_NORMAL || from == FROM_NOTIFICATION) {
					hasEnshrine = true;
					actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
					actionbarcollectImageView.setVisibility(View.VISIBLE);
					imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
				} else {
					actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
				}
				break;
			case INIT_ENSHRINE_STATUS_NOT_ENSHRINE:
				// Same rule as INIT_ENSHRINE_STATUS_HAS_ENSHRINE, with the off state and icon.
				if (from == FROM_STAR_NEWS_NORMAL || from == FROM_NOTIFICATION) {
					hasEnshrine = false;
					actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
					actionbarcollectImageView.setVisibility(View.VISIBLE);
					imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
				} else {
					actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
				}
				break;
			// Reached only when the add request answered ok "1". The click had already set the
			// state, so this repeats it and adds the banner.
			case INIT_ENSHRINE_ADD_DONE:
				Logger.LOG("MainPlanStarNews", ">>>>++++++添加收藏完成>>>>");
				// Marks the news as collected. The banner shown here is hidden again after one
				// second by HIDE_ENSHRINE_DONE_STATUS.
				hasEnshrine = true;
				imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
				collectDoneLinearLayout.setVisibility(View.VISIBLE);
				handler.sendEmptyMessageDelayed(HIDE_ENSHRINE_DONE_STATUS, 1000L);
				break;
			// A failed add only logs. The on icon and hasEnshrine set by the click stay, and the
			// adapter keeps the value it was given.
			case INIT_ENSHRINE_ADD_FAIL:
				Logger.LOG("MainPlanStarNews", ">>>>++++++添加收藏失败>>>>");
				break;
			case HIDE_ENSHRINE_DONE_STATUS:
				collectDoneLinearLayout.setVisibility(View.INVISIBLE);
				break;
			case HIDE_UNENSHRINE_DONE_STATUS:
				uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
				break;
			// The removed id travels in the message data under "_id". When it is non-empty and not
			// the text "null" it is rebroadcast as idol_user_main_unenshrine_confirm with type 2;
			// the local state is cleared and the banner shown either way.
			case INIT_ENSHRINE_REMOVE_DONE:
				{
					Bundle bundleExtra = msg.getData();
					if (bundleExtra != null) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++bundleExtra != null>>>>");
						String _id = bundleExtra.getString("_id");
						Logger.LOG("MainPlanStarNews", ">>>>++++++_id ==" + _id);
						if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
							Logger.LOG("MainPlanStarNews", ">>>>++++++_id !=null>>>>>>");
							Intent intent = new Intent();
							intent.setAction("idol_user_main_unenshrine_confirm");
							Bundle bundle = new Bundle();
							bundle.putInt("type", 2);
							bundle.putString("_id", _id);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
					}
					hasEnshrine = false;
					imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
					uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
					// The banner is hidden again after one second by HIDE_UNENSHRINE_DONE_STATUS.
					handler.sendEmptyMessageDelayed(HIDE_UNENSHRINE_DONE_STATUS, 1000L);
					break;
				}
			// A failed remove only logs. The off icon and the cleared hasEnshrine set by the click
			// stay.
			case INIT_ENSHRINE_REMOVE_FAIL:
				Logger.LOG("MainPlanStarNews", ">>>>++++++取消收藏失败>>>>");
				break;
			// InitcommentDataTask has already appended the first page to the working list. Example
			// with an API ad: [0, 7, 1, c1, c2] loses its type 1 row and becomes [0, 7, c1, c2],
			// then the title goes in at index 2, giving [0, 7, 3, c1, c2].
			case INIT_NEWS_COMMENT_DATA_DONE:
				{
					// loadFinish is true when the first page held every comment, so pulling from
					// the end is turned on only when more pages can exist.
					if (loadFinish) {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					initQuanziHuaticommentDataDone = true;
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						int itemType = commentItemArrayListTemp.get(i).getItemType();
						if (itemType == 1) {
							commentItemArrayListTemp.remove(i);
						}
					}
					// A type 3 row already present is kept and no second one is added.
					boolean hasCommentTitle = false;
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						int itemType = commentItemArrayListTemp.get(i).getItemType();
						if (itemType == 3) {
							hasCommentTitle = true;
						}
					}
					if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
						if (!hasCommentTitle) {
							Logger.LOG("MainPlanStarNews", ">>>>>>>++++++没有最新和最热评论标题>>>>>>>");
							// The tests follow the promotion sources in the same order the header
							// was built in, placing the title at index 2, behind [0, promo], when
							// any of them is present and at index 1, behind [0], otherwise.
							if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
								StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
								starPlanNewsComment.setItemType(3);
								commentItemArrayListTemp.add(2, starPlanNewsComment);
							} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
								StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
								starPlanNewsComment.setItemType(3);
								commentItemArrayListTemp.add(2, starPlanNewsComment);
							} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
								StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
								starPlanNewsComment.setItemType(3);
								commentItemArrayListTemp.add(2, starPlanNewsComment);
							} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
								StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
								starPlanNewsComment.setItemType(3);
								commentItemArrayListTemp.add(2, starPlanNewsComment);
							} else {
								StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
								starPlanNewsComment.setItemType(3);
								commentItemArrayListTemp.add(1, starPlanNewsComment);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>>++++++存在最新和最热评论标题>>>>>>>");
						}
					}
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
						for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
							commnetItemArrayList.add(commentItemArrayListTemp.get(i));
						}
					}
					mainPlanStarNewsAdapter.setSysTime(sysTime);
					mainPlanStarNewsAdapter.setCommentMode(commentMode);
					mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
					mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
					// The allcount from the load goes to the adapter for FROM_STAR_NEWS_PUBLISHED,
					// FROM_STAR_NEWS_NORMAL and FROM_NOTIFICATION. All other from values always
					// show 0.
					if (from == FROM_STAR_NEWS_NORMAL) {
						mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
						// Only a load in mode MODE_PULL_DOWN_REFRESH broadcasts the updated news to
						// the home page. A load in init mode (MODE_INIT_REFRESH) does not.
						if (currentMode == MODE_PULL_DOWN_REFRESH) {
							Intent intent = new Intent();
							//新闻更新
							intent.setAction("update_main_home_page_news_data");
							Bundle bundle = new Bundle();
							bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
					} else if (from == FROM_NOTIFICATION) {
						mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
						// Builds the report for ReportApi.mtaRequst: news id, title falling back
						// to the text, star name and id, collector nickname and id, author name as
						// source, and the formatted publish time. Empty or "null" values go in as
						// "" and a missing star id as "0". Any exception, such as a publish time
						// that is not a number, is caught and printed, and the report is skipped.
						if (starPlanNewsDetailResponse != null) {
							try {
								Map map = new HashMap<>();
								map.put("news_id", starPlanNewsDetailResponse.get_id());
								if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
									map.put("news_title", "" + starPlanNewsDetailResponse.getTitle());
								} else if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getText())) {
									map.put("news_title", "" + starPlanNewsDetailResponse.getText());
								} else {
									map.put("news_title", "");
								}
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo ==" + starPlanNewsDetailResponse.getStarinfo());
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getName ==" + starPlanNewsDetailResponse.getStarinfo().getName());
									map.put("star_name", "" + starPlanNewsDetailResponse.getStarinfo().getName());
								} else {
									map.put("star_name", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getSid() != 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getSid ==" + starPlanNewsDetailResponse.getStarinfo().getSid());
									map.put("star_id", "" + starPlanNewsDetailResponse.getStarinfo().getSid());
								} else {
									map.put("star_id", "0");
								}
								Logger.LOG("MainPlanStarNews", "star_id = " + starPlanNewsDetailResponse.getStarinfo().getSid());
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector ==" + starPlanNewsDetailResponse.getCollector().getNickname());
									map.put("news_user_nick", "" + starPlanNewsDetailResponse.getCollector().getNickname());
								} else {
									map.put("news_user_nick", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector.get_id ==" + starPlanNewsDetailResponse.getCollector().get_id());
									map.put("news_user_id", "" + starPlanNewsDetailResponse.getCollector().get_id());
								} else {
									map.put("news_user_id", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAuthor_name() != null) {
									map.put("source", "" + starPlanNewsDetailResponse.getAuthor_name());
								} else {
									map.put("source", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getPublic_time() != null && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("null")) {
									map.put("public_time_str", "" + StringUtil.longToDateFormater27(Long.parseLong(starPlanNewsDetailResponse.getPublic_time())));
								} else {
									map.put("public_time_str", "");
								}
								ReportApi.mtaRequst(map, "MainPlanStarNews");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (currentMode == MODE_PULL_DOWN_REFRESH) {
							Intent intent = new Intent();
							//新闻更新
							intent.setAction("update_main_home_page_news_data");
							Bundle bundle = new Bundle();
							bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}
					} else if (from == FROM_STAR_NEWS_PUBLISHED) {
						mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
					} else {
						mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(0);
					}
					mainPlanStarNewsAdapter.notifyDataSetChanged();
					Logger.LOG("MainPlanStarNews", ">>>>++++needScrollTop ==" + needScrollTop);
					if (needScrollTop) {
						listView.setSelection(0);
						needScrollTop = false;
					}
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					break;
				}
			// Shows a just-sent comment at once, before the server answers. The message carries
			// commentId, a fake_ id, and commentText, plus recommentNickname and recommentid for a
			// reply.
			case PUBLISH_COMMENT_DONE:
				{
					// The keyboard is closed only when it counts as shown; the text is then
					// cleared, which fires the text watcher and resets recommentid and the send
					// icon.
					if (!keyboardHide) {
						closeInputMethod(commentEditText);
					}
					commentEditText.setText("");
					commentEditText.setHint("说点什么吧~");
					maxUserFloor = 0;
					String commentId = msg.getData().getString("commentId");
					String commentText = msg.getData().getString("commentText");
					String recommentNick = msg.getData().getString("recommentNickname");
					String recommentIdStr = msg.getData().getString("recommentid");
					Logger.LOG("MainPlanStarNews", ">>>>++++++++commentText ==" + commentText);
					Logger.LOG("MainPlanStarNews", ">>>>++++++++recommentNickname ==" + recommentNick);
					Logger.LOG("MainPlanStarNews", ">>>>++++++++recommentid ==" + recommentIdStr);
					StarPlanNewsComment starPlanNewsCommentNew = new StarPlanNewsComment();
					starPlanNewsCommentNew.set_id(commentId);
					starPlanNewsCommentNew.setItemType(4);
					starPlanNewsCommentNew.setPublic_time(String.valueOf(System.currentTimeMillis()));
					StarPlanNewsCommentReply starPlanNewsCommentReplyNew = new StarPlanNewsCommentReply();
					UserInfo userInfoComment = null;
					// A reply target is attached only when both nickname and id are usable.
					// Otherwise the new comment still gets a reply object, but its userinfo is
					// null.
					if (recommentNick != null && !recommentNick.equalsIgnoreCase("") && !recommentNick.equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====recommentNickname != null>>>>");
						if (recommentIdStr != null && !recommentIdStr.equalsIgnoreCase("") && !recommentIdStr.equalsIgnoreCase("null")) {
							Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====recommentid != null>>>>");
							userInfoComment = new UserInfo();
							userInfoComment.set_id(recommentIdStr);
							userInfoComment.setNickname(recommentNick);
						}
					}
					starPlanNewsCommentReplyNew.setUserinfo(userInfoComment);
					starPlanNewsCommentNew.setRecomment(starPlanNewsCommentReplyNew);
					starPlanNewsCommentNew.setText(commentText);
					// The author is rebuilt from the stored profile of the signed-in user: id,
					// head images, nickname, verify data, Weibo url, score, level, VIP state and
					// expiry, and pendant, since the server has not returned the comment yet.
					UserInfo useInfo = new UserInfo();
					useInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
					ImgItem imgItem = new ImgItem();
					imgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					imgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					useInfo.setImage(imgItem);
					useInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
					useInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					useInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					useInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					useInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					useInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					useInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					useInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
					useInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
					useInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
					starPlanNewsCommentNew.setUserinfo(useInfo);
					starPlanNewsCommentNew.setUserFloor(maxUserFloor);
					//Refresh from start of listView
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					recommentid = "";
					recommentNickname = null;
					commentMode = "latest";
					// Every non-comment row type, 0, 5 to 8, 1, 2 and 3, is taken out before the
					// new comment is put in front and the floors are renumbered. removeItem
					// removes by item type, not by position.
					removeItem(0);
					removeItem(5);
					removeItem(6);
					removeItem(7);
					removeItem(8);
					removeItem(1);
					removeItem(2);
					removeItem(3);
					commentItemArrayListTemp.add(0, starPlanNewsCommentNew);
					// Floors are renumbered in list order starting at 1. Example: with two
					// comments already shown, the new one gets floor 1 and the others 2 and 3, and
					// maxUserFloor ends at 3.
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						commentItemArrayListTemp.get(i).setUserFloor(++maxUserFloor);
					}
					StarPlanNewsComment starPlanNewsCommentLabelNew = new StarPlanNewsComment();
					starPlanNewsCommentLabelNew.setItemType(3);
					// The title and then the header go in front with add(0, ...). The list ends as [0,
					// promo, 3, new, ...] or [0, 3, new, ...], the same shape that
					// INIT_NEWS_COMMENT_DATA_DONE produces.
					commentItemArrayListTemp.add(0, starPlanNewsCommentLabelNew);
					if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(7);
						starPlanNewsCommentSpace.isAd = true;
						starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(8);
						starPlanNewsCommentSpace.isAd = true;
						starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(5);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(6);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else {
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					}
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						commnetItemArrayList.add(commentItemArrayListTemp.get(i));
					}
					// The new comment is counted locally. INIT_NEWS_COMMENT_DELETE_DONE takes one
					// off again, never below 0.
					allcount++;
					mainPlanStarNewsAdapter.setSysTime(sysTime);
					mainPlanStarNewsAdapter.setCommentMode(commentMode);
					mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
					mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
					// Unlike INIT_NEWS_COMMENT_DATA_DONE, this case broadcasts the home-page update
					// for FROM_STAR_NEWS_NORMAL and FROM_NOTIFICATION whatever currentMode is.
					if (from == FROM_STAR_NEWS_NORMAL) {
						mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
						Intent intent = new Intent();
						//新闻更新
						intent.setAction("update_main_home_page_news_data");
						Bundle bundle = new Bundle();
						bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else if (from == FROM_NOTIFICATION) {
						mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
						Intent intent = new Intent();
						//新闻更新
						intent.setAction("update_main_home_page_news_data");
						Bundle bundle = new Bundle();
						bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else if (from == FROM_STAR_NEWS_PUBLISHED) {
						mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
					} else {
						mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(0);
					}
					mainPlanStarNewsAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					break;
				}
			// Swaps the temporary comment id set in PUBLISH_COMMENT_DONE for the id from the
			// message in every matching row, compared ignoring case. INIT_NEWS_COMMENT_DELETE_DONE
			// also looks rows up by this id.
			case PUBLISH_COMMENT_REAL_DONE:
				{
					String newCommentId = msg.getData().getString("commentId");
					String newCommentRealId = msg.getData().getString("commentRealId");
					Logger.LOG("MainPlanStarNews", ">>>>>>+++++commentId ==" + newCommentId);
					Logger.LOG("MainPlanStarNews", ">>>>>>+++++commentRealId ==" + newCommentRealId);
					// The swap is made in the working list and the result copied to the adapter. A
					// row whose id is null is skipped.
					if (commentItemArrayListTemp != null) {
						for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
							StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
							if (starPlanNewsComment != null) {
								String _id = starPlanNewsComment.get_id();
								if (_id != null && _id.equalsIgnoreCase(newCommentId)) {
									starPlanNewsComment.set_id(newCommentRealId);
								}
							}
						}
					}
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						commnetItemArrayList.add(commentItemArrayListTemp.get(i));
					}
					mainPlanStarNewsAdapter.setSysTime(sysTime);
					mainPlanStarNewsAdapter.setCommentMode(commentMode);
					mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
					mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
					mainPlanStarNewsAdapter.notifyDataSetChanged();
					break;
				}
			// A comment was deleted, or sending it failed (send_fail). The first row whose id
			// matches commentid, ignoring case, is removed, and then the list is checked for any
			// remaining type 4 row.
			case INIT_NEWS_COMMENT_DELETE_DONE:
				{
					Bundle data = msg.getData();
					if (data != null) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
						String commentid = data.getString("commentid");
						if (commentid != null && !commentid.equalsIgnoreCase("") && !commentid.equalsIgnoreCase("null")) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentid ==" + commentid);
							if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentItemArrayListTemp !=null>>>>>>");
								// Only the first matching row is removed; the break stops the
								// search there.
								for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
									StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
									if (starPlanNewsComment != null) {
										String _idStr = starPlanNewsComment.get_id();
										if (_idStr != null && _idStr.equalsIgnoreCase(commentid)) {
											Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id equalsIgnoreCase commentid>>>>>>");
											commentItemArrayListTemp.remove(i);
											break;
										} else {
											Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id == commentid>>>>>>");
										}
									}
								}
								boolean hasUserComment = false;
								for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
									StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
									if (starPlanNewsComment != null) {
										int itemType = starPlanNewsComment.getItemType();
										if (itemType == 4) {
											hasUserComment = true;
										}
									}
								}
								if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
									commnetItemArrayList.clear();
								}
								// Type 4 rows are the ones counted as user comments. With none left,
								// the list gets a type 2 row appended at the end, the same trailing
								// row that INIT_NO_COMMENT_RESULT and the notification path use.
								if (hasUserComment) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++存在评论数据>>>>>>");
									for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
										commnetItemArrayList.add(commentItemArrayListTemp.get(i));
									}
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有存在评论数据>>>>>>");
									removeItem(2);
									removeItem(3);
									StarPlanNewsComment starPlanNewsCommentRefop = new StarPlanNewsComment();
									starPlanNewsCommentRefop.setItemType(2);
									commentItemArrayListTemp.add(starPlanNewsCommentRefop);
									for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
										commnetItemArrayList.add(commentItemArrayListTemp.get(i));
									}
								}
								// The count drops by one but not below zero. Example: allcount 5
								// becomes 4, and at 0 the result -1 is clamped back to 0.
								int tempsize = allcount - 1;
								allcount = tempsize < 0 ? 0 : tempsize;
								mainPlanStarNewsAdapter.setSysTime(sysTime);
								mainPlanStarNewsAdapter.setCommentMode(commentMode);
								mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
								mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
								mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
								if (from == FROM_STAR_NEWS_NORMAL) {
									mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
								} else if (from == FROM_NOTIFICATION) {
									mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
								} else if (from == FROM_STAR_NEWS_PUBLISHED) {
									mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
								} else {
									mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
									mainPlanStarNewsAdapter.setNewscommentAllcount(0);
								}
								mainPlanStarNewsAdapter.notifyDataSetChanged();
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentItemArrayListTemp ==null>>>>>>");
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentid == null>>>>>>");
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
					}
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The toast depends on send_fail in the message data. SendcommentTask sets it
					// when the post fails in transport, so the user sees the network error text; a
					// deletion, local or confirmed by the server, shows the deleted text.
					UIHelper.ToastMessage(context, context.getResources().getString(data != null && data.getBoolean("send_fail") ? R.string.idol_init_network_error_msg : R.string.idol_delete_comment_done));
					break;
				}
			// The row stays in the list; only the delete overlay and the other loading views are
			// hidden and a failure toast is shown.
			case INIT_NEWS_COMMENT_DELETE_FAIL:
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_delete_comment_fail));
				break;
			// Reloads the comments. The list is reset to the header plus the type 1 placeholder
			// ([0, promo?, 1]), then the comment and collection-state tasks start. The count shows
			// 0 until INIT_NEWS_COMMENT_DATA_DONE sets it.
			case INIT_IDOL_AD_DONE:
				{
					// Same promotion priority as the render paths, producing [0, promo, 1] or [0,
					// 1]. The comments themselves are not kept; the comment task appends the new
					// first page after the placeholder.
					if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
						commentItemArrayListTemp.clear();
					}
					StarPlanNewsComment starPlanNewsCommentTitleRefresh = new StarPlanNewsComment();
					starPlanNewsCommentTitleRefresh.setItemType(1);
					commentItemArrayListTemp.add(0, starPlanNewsCommentTitleRefresh);
					if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(7);
						starPlanNewsCommentSpace.isAd = true;
						starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(8);
						starPlanNewsCommentSpace.isAd = true;
						starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(5);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(6);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else {
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					}
					// Pulling from the end stays off until a comment page arrives in
					// INIT_NEWS_COMMENT_DATA_DONE.
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						commnetItemArrayList.add(commentItemArrayListTemp.get(i));
					}
					mainPlanStarNewsAdapter.setSysTime(sysTime);
					mainPlanStarNewsAdapter.setNewscommentAllcount(0);
					mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
					mainPlanStarNewsAdapter.setCommentMode(commentMode);
					mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
					mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
					mainPlanStarNewsAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// currentMode is passed on unchanged, so the load runs in whichever mode,
					// MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH, is current.
					startInitcommentDataTask(currentMode, commentMode, messageId);
					startInitUserEnshrineStatusDataTask(messageId);
					break;
				}
			// There are no comments to show. The layout is the header plus a trailing type 2 row,
			// pulling from the end is off, and the report for FROM_STAR_NEWS_NORMAL and
			// FROM_NOTIFICATION also includes the counters.
			case INIT_NO_COMMENT_RESULT:
				{
					// Pulling from the end is turned off, since there is nothing more to load.
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					initQuanziHuaticommentDataDone = true;
					if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
						commentItemArrayListTemp.clear();
					}
					// Header without the type 1 placeholder, as in the notification path of
					// INIT_NEWS_SINGLE_DATA_DONE.
					if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(7);
						starPlanNewsCommentSpace.isAd = true;
						starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(8);
						starPlanNewsCommentSpace.isAd = true;
						starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid() != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(5);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else if (homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl() != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
						StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
						starPlanNewsCommentSpace.setItemType(6);
						commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					} else {
						StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
						starPlanNewsCommentAdSpace.setItemType(0);
						commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
					}
					// Appended at the end, giving [0, promo, 2] or [0, 2], the same shape as the
					// notification render.
					StarPlanNewsComment starPlanNewsCommentRefop = new StarPlanNewsComment();
					starPlanNewsCommentRefop.setItemType(2);
					commentItemArrayListTemp.add(starPlanNewsCommentRefop);
					if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
						commnetItemArrayList.clear();
					}
					for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
						commnetItemArrayList.add(commentItemArrayListTemp.get(i));
					}
					mainPlanStarNewsAdapter.setSysTime(sysTime);
					mainPlanStarNewsAdapter.setCommentMode(commentMode);
					mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
					mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
					if (from == FROM_STAR_NEWS_NORMAL) {
						mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(0);
						// Same report as the notification branch of INIT_NEWS_COMMENT_DATA_DONE,
						// plus comment, like, view and share counts, each sent as "0" unless
						// greater than 0. The comment count is allcount as last set, which may
						// come from an earlier response or local changes.
						if (starPlanNewsDetailResponse != null) {
							try {
								Map map = new HashMap<>();
								map.put("news_id", starPlanNewsDetailResponse.get_id());
								if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
									map.put("news_title", "" + starPlanNewsDetailResponse.getTitle());
								} else if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getText())) {
									map.put("news_title", "" + starPlanNewsDetailResponse.getText());
								} else {
									map.put("news_title", "");
								}
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo ==" + starPlanNewsDetailResponse.getStarinfo());
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getName ==" + starPlanNewsDetailResponse.getStarinfo().getName());
									map.put("star_name", "" + starPlanNewsDetailResponse.getStarinfo().getName());
								} else {
									map.put("star_name", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getSid() != 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getSid ==" + starPlanNewsDetailResponse.getStarinfo().getSid());
									map.put("star_id", "" + starPlanNewsDetailResponse.getStarinfo().getSid());
								} else {
									map.put("star_id", "0");
								}
								Logger.LOG("MainPlanStarNews", "star_id = " + starPlanNewsDetailResponse.getStarinfo().getSid());
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector ==" + starPlanNewsDetailResponse.getCollector().getNickname());
									map.put("news_user_nick", "" + starPlanNewsDetailResponse.getCollector().getNickname());
								} else {
									map.put("news_user_nick", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector.get_id ==" + starPlanNewsDetailResponse.getCollector().get_id());
									map.put("news_user_id", "" + starPlanNewsDetailResponse.getCollector().get_id());
								} else {
									map.put("news_user_id", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAuthor_name() != null) {
									map.put("source", "" + starPlanNewsDetailResponse.getAuthor_name());
								} else {
									map.put("source", "");
								}
								if (allcount > 0) {
									map.put("comment_allcount", "" + allcount);
								} else {
									map.put("comment_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAttitude() > 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++quanziHuatiMessage.getAttitude ==" + starPlanNewsDetailResponse.getAttitude());
									map.put("like_allcount", "" + starPlanNewsDetailResponse.getAttitude());
								} else {
									map.put("like_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getViews() > 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getViews ==" + starPlanNewsDetailResponse.getViews());
									map.put("views_allcount", "" + starPlanNewsDetailResponse.getViews());
								} else {
									map.put("views_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getShare_num() > 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getShare_num ==" + starPlanNewsDetailResponse.getShare_num());
									map.put("share_allcount", "" + starPlanNewsDetailResponse.getShare_num());
								} else {
									map.put("share_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getPublic_time() != null && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("null")) {
									map.put("public_time_str", "" + StringUtil.longToDateFormater27(Long.parseLong(starPlanNewsDetailResponse.getPublic_time())));
								} else {
									map.put("public_time_str", "");
								}
								ReportApi.mtaRequst(map, "MainPlanStarNews");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (from == FROM_NOTIFICATION) {
						mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(0);
						if (starPlanNewsDetailResponse != null) {
							try {
								Map map = new HashMap<>();
								map.put("news_id", starPlanNewsDetailResponse.get_id());
								if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
									map.put("news_title", "" + starPlanNewsDetailResponse.getTitle());
								} else if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getText())) {
									map.put("news_title", "" + starPlanNewsDetailResponse.getText());
								} else {
									map.put("news_title", "");
								}
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo ==" + starPlanNewsDetailResponse.getStarinfo());
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getName ==" + starPlanNewsDetailResponse.getStarinfo().getName());
									map.put("star_name", "" + starPlanNewsDetailResponse.getStarinfo().getName());
								} else {
									map.put("star_name", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getSid() != 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getSid ==" + starPlanNewsDetailResponse.getStarinfo().getSid());
									map.put("star_id", "" + starPlanNewsDetailResponse.getStarinfo().getSid());
								} else {
									map.put("star_id", "0");
								}
								Logger.LOG("MainPlanStarNews", "star_id = " + starPlanNewsDetailResponse.getStarinfo().getSid());
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector ==" + starPlanNewsDetailResponse.getCollector().getNickname());
									map.put("news_user_nick", "" + starPlanNewsDetailResponse.getCollector().getNickname());
								} else {
									map.put("news_user_nick", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector.get_id ==" + starPlanNewsDetailResponse.getCollector().get_id());
									map.put("news_user_id", "" + starPlanNewsDetailResponse.getCollector().get_id());
								} else {
									map.put("news_user_id", "");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAuthor_name() != null) {
									map.put("source", "" + starPlanNewsDetailResponse.getAuthor_name());
								} else {
									map.put("source", "");
								}
								if (allcount > 0) {
									map.put("comment_allcount", "" + allcount);
								} else {
									map.put("comment_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAttitude() > 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++quanziHuatiMessage.getAttitude ==" + starPlanNewsDetailResponse.getAttitude());
									map.put("like_allcount", "" + starPlanNewsDetailResponse.getAttitude());
								} else {
									map.put("like_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getViews() > 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getViews ==" + starPlanNewsDetailResponse.getViews());
									map.put("views_allcount", "" + starPlanNewsDetailResponse.getViews());
								} else {
									map.put("views_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getShare_num() > 0) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getShare_num ==" + starPlanNewsDetailResponse.getShare_num());
									map.put("share_allcount", "" + starPlanNewsDetailResponse.getShare_num());
								} else {
									map.put("share_allcount", "0");
								}
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getPublic_time() != null && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("null")) {
									map.put("public_time_str", "" + StringUtil.longToDateFormater27(Long.parseLong(starPlanNewsDetailResponse.getPublic_time())));
								} else {
									map.put("public_time_str", "");
								}
								ReportApi.mtaRequst(map, "MainPlanStarNews");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (from == FROM_STAR_NEWS_PUBLISHED) {
						mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(0);
					} else {
						mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
						mainPlanStarNewsAdapter.setNewscommentAllcount(0);
					}
					mainPlanStarNewsAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Cleared without scrolling, so a later INIT_NEWS_COMMENT_DATA_DONE does not
					// jump to the top.
					needScrollTop = false;
					pullToRefreshListView.onRefreshComplete();
					break;
				}
			// The list stays as it was; only a toast appears and the refresh ends. The page raised
			// by the load-more task before its request is not lowered.
			case LOAD_MORE_COMMENT_NETWORK_ERROR:
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			// The load-more task has already appended the page to the working list and numbered
			// its floors; this case only copies the list to the adapter and hides the overlays.
			// The pull mode is left unchanged.
			case LOAD_MORE_NEWS_COMMENT_DATA_DONE:
				if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
					commnetItemArrayList.clear();
				}
				for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
					commnetItemArrayList.add(commentItemArrayListTemp.get(i));
				}
				mainPlanStarNewsAdapter.setSysTime(sysTime);
				mainPlanStarNewsAdapter.setCommentMode(commentMode);
				mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
				mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
				mainPlanStarNewsAdapter.notifyDataSetChanged();
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			// The initial load failed. The empty view shows the network error and the comment bar
			// is hidden, while pull-down stays on. INIT_COMMENT_TIMEOUT_ERROR and INIT_NO_RESULT do
			// the same with a different image and text.
			case INIT_NETWORK_ERROR:
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				initQuanziHuaticommentDataDone = true;
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainPlanStarNewsAdapter.notifyDataSetChanged();
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			// A timeout on load-more only shows a toast without a retry prompt and ends the
			// refresh.
			case LOAD_MORE_COMMENT_TIMEOUT_ERROR:
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			case INIT_COMMENT_TIMEOUT_ERROR:
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				initQuanziHuaticommentDataDone = true;
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainPlanStarNewsAdapter.notifyDataSetChanged();
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			// The empty view shows the data error image and text; pulling from the end is off and
			// the comment bar hidden.
			case INIT_NO_RESULT:
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				initQuanziHuaticommentDataDone = true;
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_init_data_error_msg));
				mainPlanStarNewsAdapter.notifyDataSetChanged();
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			// Both codes show the same refresh-error toast and end the refresh; the list and any
			// overlay already hidden stay as they are.
			case ON_REFRESH_NETWORK_ERROR:
			case LOAD_MORE_NETWORK_ERROR:
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			case PULL_TO_REFRESH_NO_RESULT:
			case LOAD_MORE_NO_COMMENT_RESULT:
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				break;
			// Unlike PULL_TO_REFRESH_NO_RESULT, this also hides the three dark overlays, which a
			// sort switch or page jump may have shown.
			case PULL_TO_REFRESH_NO_COMMENT_RESULT:
				needScrollTop = false;
				pullToRefreshListView.onRefreshComplete();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
				break;
			// Second detail fetch, sent one second after INIT_NEWS_SINGLE_DATA_DONE rendered.
			// Passing true is the only difference from the fallback calls in
			// INIT_NEWS_SINGLE_DATA_DONE.
			case INIT_NEWS_SINGLE_DATA_DONE_DELAY:
				loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
				refreshBrightImageView.setVisibility(View.INVISIBLE);
				startInitStarPlanNewsDetailDynaDataTask(MODE_INIT_REFRESH, messageId, true);
				break;
			// The delayed second fetch replaced starPlanNewsDetailResponse; only the adapter's
			// copy is updated and the working list is not rebuilt. REFRESH_NEWS_SINGLE_DATA_FAIL
			// reaches the default branch, so the first detail stays on screen.
			case REFRESH_NEWS_SINGLE_DATA_DONE:
				mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
				mainPlanStarNewsAdapter.notifyDataSetChanged();
				break;
			case TOAST_MESSAGE:
				{
					String msgData = msg.getData().getString("msg_data");
					UIHelper.ToastMessage(context, msgData);
					break;
				}
			// The server refused the comment with code 10115; the user is sent to the forced login
			// screen.
			case USER_UN_LOGIN:
				IdolUtil.jumpTouserMainWelLoginForce(this);
				break;
			// Reached after startInitStarInfoSingleDataTask stored starInfoListItem. The feed-ad
			// view is reported, a confirm listener that reports a click is set, and the ad close
			// dialog opens with the type and id saved by the idol_ad_close_dialog broadcast. A
			// null star item shows nothing.
			case INIT_IDOL_STAR_INFO_ITEM:
				if (starInfoListItem != null) {
					IdolUtilstatistical.initUpUserVipFeedAdView(starInfoListItem);
					idolAdcloseDialog.setOnAdCloseDialogConfirmListener(new AdCloseDialogConfirmListener() {

						@Override
						public void adCloseDialogConfirm() {
							if (MainPlanStarNews.this.starInfoListItem != null) {
								IdolUtilstatistical.initUpUserVipFeedAdClick(MainPlanStarNews.this.starInfoListItem);
							}
						}
					});
					idolAdcloseDialog.setType(idolAdcloseType);
					idolAdcloseDialog.set_id(idolAdcloseid);
					idolAdcloseDialog.show();
				}
				break;
			// Handled one minute after onPause. IdolUtil.onPauseExit runs only if the activity is
			// still paused, the app is not in the foreground and the application manager reports
			// this class as the top activity; a resume in between sets onPause to false and makes
			// this a no-op.
			case DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE:
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++onPause ==" + onPause);
				if (onPause) {
					boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
					if (!appIsOnForeground) {
						if (IdolApplicationManager.getInstance().topActivity(MainPlanStarNews.class.getName())) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++topActivity>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext());
							IdolUtil.onPauseExit(context);
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++!topActivity>>>>>>");
						}
					}
				}
				break;
			case LOG_VIEWS_DATA_DONE:
				Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++新闻阅读统计完成>>>>>>");
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the screen and starts the first load: it reads the extras, finds the views, wires the
	 * clicks, the text listeners and the broadcast receiver, creates the adapter and finally posts
	 * INIT_NEWS_SINGLE_DATA_DONE, or INIT_NETWORK_ERROR when offline.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainPlanStarNews", ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to run before setContentView adds content, which is why it
		// comes first here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_star_plan_news_detail);
		context = this;
		// Registers the activity with the application manager, whose topActivity and contain
		// checks are used by the pause-exit handling and by the notification return paths.
		IdolApplicationManager.getInstance().addActivity(MainPlanStarNews.this);
		expressAdPresenter = new ExpressAdPresenter();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG("MainPlanStarNews", ">>>>++++++density ==" + density);
		Logger.LOG("MainPlanStarNews", ">>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("MainPlanStarNews", ">>>>++++++deviceHeight ==" + deviceHeight);
		// The web view user agent is logged and used to build the HTTPS client handed to the
		// adapter.
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG("MainPlanStarNews", ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
		// Dialogs are created once here and reused; the receiver and handler cases set their ids,
		// nicknames or modes just before each show.
		idolAdcloseDialog = new IdolAdcloseDialog.Builder(MainPlanStarNews.this).create();
		mainPlanStarNewsReplyDialog = new MainPlanStarNewsReplyDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsReplyReportDialog = new MainPlanStarNewsReplyReportDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsReplyDeleteDialog = new MainPlanStarNewsReplyDeleteDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsPageJumpDialog = new MainPlanStarNewsPageJumpDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsAuditApproveDialog = new MainPlanStarNewsAuditApproveDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsAuditShieldDialog = new MainPlanStarNewsAuditShieldDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		mainPlanStarNewsAuditResultDialog = new MainPlanStarNewsAuditResultDialog.Builder(MainPlanStarNews.this, MainPlanStarNews.this).create();
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Bundle.getInt returns 0 for a missing key, so a missing starid stays 0, and getString
		// and getParcelable return null for a missing id or detail.
		if (extras != null) {
			starid = extras.getInt("starid");
			messageId = extras.getString("_id");
			from = extras.getInt("from");
			// A detail passed here lets the normal source render at once; without it, or without
			// an _id, the first INIT_NEWS_SINGLE_DATA_DONE starts the detail task instead.
			starPlanNewsDetailResponse = extras.getParcelable("starPlanNewsDetailResponse");
			// Bundle.getInt returns 0 when "from" is absent, so a missing or zero value falls back
			// to FROM_STAR_NEWS_NORMAL. The same default is used when there are no extras at all.
			if (from == 0) {
				from = FROM_STAR_NEWS_NORMAL;
			}
		} else {
			from = FROM_STAR_NEWS_NORMAL;
		}
		// Only in debug builds of the news feature, message TOAST_MESSAGE carries the star id and
		// message id for display.
		if (IdolGlobalConfig.NEED_DEBUG_IDOL_NEWS) {
			Message msg_need_debug_msg = Message.obtain();
			msg_need_debug_msg.what = TOAST_MESSAGE;
			Bundle data = new Bundle();
			data.putString("msg_data", "starid==" + starid + "；messageId==" + messageId);
			msg_need_debug_msg.setData(data);
			handler.sendMessage(msg_need_debug_msg);
		}
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++starid ==" + starid);
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++messageId ==" + messageId);
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++from ==" + from);
		Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>>++++++starPlanNewsDetailResponse ==" + starPlanNewsDetailResponse);
		view = this.findViewById(R.id.root_view);
		actionbarBackgroundRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_actionbar_bg);
		titleTextView = (TextView) this.findViewById(R.id.tv_title);
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		moreLinearLayout = (LinearLayout) this.findViewById(R.id.ll_more);
		auditRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_audit);
		auditApproveTextView = (TextView) this.findViewById(R.id.tv_audit_approve);
		auditshieldTextView = (TextView) this.findViewById(R.id.tv_audit_shield);
		actionbarOverflowLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_overflow);
		pageJumpLinearLayout = (LinearLayout) this.findViewById(R.id.ll_jump);
		actionbarShareLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_share);
		actionbarcollectLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_collect);
		actionbarcollectImageView = (ImageView) this.findViewById(R.id.imgv_actionbar_collect);
		pullToRefreshListViewRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);
		loadingBrightRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_loading_bright);
		refreshBrightImageView = (ImageView) this.findViewById(R.id.imgv_refresh_birght);
		loadingDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark);
		progressDarkTextView = (TextView) this.findViewById(R.id.tv_progress_dark);
		loadingDarkPagejumpLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark_page_jump);
		progressDarkPagejumpTextView = (TextView) this.findViewById(R.id.tv_progress_dark_page_jump);
		loadingDeleteDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_delete_loading_dark);
		progressDeleteDarkTextView = (TextView) this.findViewById(R.id.tv_delete_progress_dark);
		publishcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_comment);
		commentEditText = (EditText) this.findViewById(R.id.edt_comment);
		sendcommentImageView = (ImageView) this.findViewById(R.id.imgv_send_comment);
		sendcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_send_comment);
		transparentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_transparent);
		fbNumRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_fb_num);
		fbNumTitleRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_fb_num_title);
		fbNumCloseImageView = (ImageView) this.findViewById(R.id.imgv_fb_num_close);
		fbNumConfirmImageView = (ImageView) this.findViewById(R.id.imgv_fb_num_confirm);
		fbNumEnterLinearLayout = (LinearLayout) this.findViewById(R.id.ll_num_fb_enter);
		fbNumEnterTextView = (TextView) this.findViewById(R.id.tv_fb_num_enter);
		fbNumTotalLinearLayout = (LinearLayout) this.findViewById(R.id.ll_num_total);
		fbNumTotalTextView = (TextView) this.findViewById(R.id.tv_fb_num_total);
		fbNumTopLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_top);
		num1TextView = (TextView) this.findViewById(R.id.tv_num_1);
		num2TextView = (TextView) this.findViewById(R.id.tv_num_2);
		num3TextView = (TextView) this.findViewById(R.id.tv_num_3);
		fbNumMiddleLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_middle);
		num4TextView = (TextView) this.findViewById(R.id.tv_num_4);
		num5TextView = (TextView) this.findViewById(R.id.tv_num_5);
		num6TextView = (TextView) this.findViewById(R.id.tv_num_6);
		fbNumBottomLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_bottom);
		num7TextView = (TextView) this.findViewById(R.id.tv_num_7);
		num8TextView = (TextView) this.findViewById(R.id.tv_num_8);
		num9TextView = (TextView) this.findViewById(R.id.tv_num_9);
		fbBottomNumDelLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_bottom_num_del);
		num0TextView = (TextView) this.findViewById(R.id.tv_num_0);
		fbNumDeleteLinearLayout = (LinearLayout) this.findViewById(R.id.ll_fb_num_delete);
		collectDoneLinearLayout = (LinearLayout) this.findViewById(R.id.ll_collect_done);
		uncollectDoneLinearLayout = (LinearLayout) this.findViewById(R.id.ll_uncollect_done);
		// The collect button stays hidden unless the "from" branch below makes it visible, which
		// happens only for FROM_STAR_NEWS_NORMAL and FROM_NOTIFICATION.
		actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
		actionbarcollectImageView.setVisibility(View.INVISIBLE);
		// Toggles optimistically: the icon, hasEnshrine and the adapter change first, then the
		// remove or add task runs. Its DONE message sets the same state again and its FAIL message
		// only logs, so a failed request leaves the toggled state on screen.
		actionbarcollectLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++actionbarcollectLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				// Only login state 1 goes on; any other value opens the login screen with argument
				// 3. Offline, a network error toast appears and nothing changes.
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					if (IdolUtil.checkNet(context)) {
						if (hasEnshrine) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++已收藏>>>>>>");
							hasEnshrine = false;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
							mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
							mainPlanStarNewsAdapter.notifyDataSetChanged();
							startInitUserEnshrineRemoveDataTask(messageId);
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
								starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有收藏>>>>>>");
							hasEnshrine = true;
							imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
							mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
							mainPlanStarNewsAdapter.notifyDataSetChanged();
							// The add request is sent with type 1 and the activity's starid.
							startInitUserEnshrineAddDataTask(messageId, 1, starid);
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
								starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
							}
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(3);
				}
			}
		});
		// "from" decides the screen layout. FROM_STAR_NEWS_NORMAL and FROM_NOTIFICATION show share,
		// collect and the comment bar. FROM_STAR_NEWS_PUBLISHED keeps the comment bar but hides
		// share and collect and uses the edit styling. FROM_STAR_NEWS_TOPUBLISH_AUDIT_MAIN shows
		// the audit bar instead of the comment bar. Any other value hides both.
		if (from == FROM_STAR_NEWS_NORMAL) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_star_news_normal>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			titleTextView.setText(context.getResources().getString(R.string.title_bar_news));
		} else if (from == FROM_NOTIFICATION) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_notification>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			titleTextView.setText(context.getResources().getString(R.string.title_bar_news));
		} else if (from == FROM_STAR_NEWS_PUBLISHED) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_star_news_published>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			actionbarBackgroundRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.actionbar_title_edit_background));
			actionbarReturnLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			actionbarShareLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			titleTextView.setText(context.getResources().getString(R.string.title_bar_star_plan_edit_news));
		} else if (from == FROM_STAR_NEWS_TOPUBLISH_AUDIT_MAIN) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == from_star_news_topublish_audit_main>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.VISIBLE);
			publishcommentLinearLayout.setVisibility(View.GONE);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 0, 0, 0);
			pullToRefreshListViewRelativeLayout.setLayoutParams(params);
			actionbarBackgroundRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.actionbar_title_edit_background));
			actionbarReturnLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			actionbarShareLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			titleTextView.setText(context.getResources().getString(R.string.title_bar_star_plan_edit_news));
		} else {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++from == other>>>>>>");
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.GONE);
			auditRelativeLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.GONE);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 0, 0, 0);
			pullToRefreshListViewRelativeLayout.setLayoutParams(params);
			actionbarBackgroundRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.actionbar_title_edit_background));
			actionbarReturnLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			actionbarShareLinearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.idol_actionbar_item_edit_selector));
			titleTextView.setText(context.getResources().getString(R.string.title_bar_star_plan_edit_news));
		}
		// The first load shows the spinning image with a linear interpolator and hides the list
		// and the comment bar; the render and error cases hide the spinner and show the list
		// again.
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		refreshImageView.startAnimation(operatingAnim);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		publishcommentLinearLayout.setVisibility(View.INVISIBLE);
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				// The current detail, which may still be null, goes out as
				// update_main_home_page_news_data before finish.
				Intent updateMainHomePageNewsDataIntent = new Intent();
				updateMainHomePageNewsDataIntent.setAction("update_main_home_page_news_data");
				Bundle updateMainHomePageNewsDataBundle = new Bundle();
				updateMainHomePageNewsDataBundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
				updateMainHomePageNewsDataIntent.putExtras(updateMainHomePageNewsDataBundle);
				context.sendBroadcast(updateMainHomePageNewsDataIntent);
				finish();
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout from ==" + from);
				// When opened from a notification (FROM_NOTIFICATION) and the application manager
				// has no MainActivity registered, this starts MainActivity in a new task. That
				// happens only if the user has at least one followed star; otherwise finishing
				// leaves no activity from this app started here.
				if (from == FROM_NOTIFICATION) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout from == FROM_NOTIFICATION>>>>>>");
					boolean check = IdolApplicationManager.getInstance().contain(MainActivity.class.getName());
					if (check) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity running>>>>>>");
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ==" + MainActivity.class.getName());
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity !running>>>>>>");
						Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ==" + MainActivity.class.getName());
						ArrayList<UserFollow> userFollowArrList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
						if (userFollowArrList != null && userFollowArrList.size() > 0) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++++++++++++++++++++userFollowArrList != null>>>>>>>");
							Intent mainTabIntent = new Intent();
							mainTabIntent.setClass(MainPlanStarNews.this.context, MainActivity.class);
							mainTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("from", 1);
							bundle.putParcelableArrayList("userFollowArrayList", userFollowArrList);
							mainTabIntent.putExtras(bundle);
							context.startActivity(mainTabIntent);
						}
					}
				}
			}
		});
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				startInitMobshareTask();
			}
		});
		// The overflow opens only when the user is signed in, the first comment result has been
		// handled and no phone binding is required. Otherwise the click opens login or phone
		// binding, or does nothing while comments are pending.
		moreLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++moreLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					if (initQuanziHuaticommentDataDone) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++完成初始化评论数据操作>>>>>>");
						boolean needBindphone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
						if (!needBindphone) {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
								actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
								transparentLinearLayout.setVisibility(View.VISIBLE);
							} else {
								actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								transparentLinearLayout.setVisibility(View.INVISIBLE);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有完成初始化评论数据操作>>>>>>");
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		// The comment bar click only checks login and phone binding; typing and sending are
		// handled by the edit box and the send button.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Approve and shield do not change anything directly; they broadcast to this activity's
		// receiver, which opens the matching dialog with the news id and status 1 for approve or 2
		// for shield.
		auditApproveTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++auditApproveTextView onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						Intent editNewsApproveIntent = new Intent();
						editNewsApproveIntent.setAction("main_edit_news_audit_approve_news_main");
						Bundle editNewsApproveBundle = new Bundle();
						editNewsApproveBundle.putString("_id", messageId);
						editNewsApproveBundle.putInt("status", 1);
						editNewsApproveIntent.putExtras(editNewsApproveBundle);
						context.sendBroadcast(editNewsApproveIntent);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		auditshieldTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++auditshieldTextView onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						Intent editNewsShieldIntent = new Intent();
						editNewsShieldIntent.setAction("main_edit_news_audit_shield_news_main");
						Bundle editNewsShieldBundle = new Bundle();
						editNewsShieldBundle.putString("_id", messageId);
						editNewsShieldBundle.putInt("status", 2);
						editNewsShieldIntent.putExtras(editNewsShieldBundle);
						context.sendBroadcast(editNewsShieldIntent);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			}
		});
		// With the number pad open, a tap on the dimming layer closes the pad, the overflow and
		// the layer itself; otherwise it toggles the overflow together with the layer.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++transparentLinearLayout onClick>>>>>>");
				if (fbNumRelativeLayout.getVisibility() == View.VISIBLE) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				} else {
					if (actionbarOverflowLinearLayout.getVisibility() == View.INVISIBLE) {
						actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.VISIBLE);
					} else {
						actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		pageJumpLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++pageJumpLinearLayout onClick>>>>>>");
				// ten comments per page
				int pageTotal = (allcount + 10 - 1) / 10;
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
				// A jump needs more than one page. Example: allcount 25 gives (25 + 9) / 10 = 3
				// pages and opens the pad; allcount 10 gives 1 page and shows the not-supported
				// toast.
				if (pageTotal > 1) {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					setTransparentBgVisibility(View.VISIBLE);
					fbNumRelativeLayout.setVisibility(View.VISIBLE);
					fbNumEnterTextView.setText("");
					fbNumTotalTextView.setText("" + allcount);
				} else {
					actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
					setTransparentBgVisibility(View.INVISIBLE);
					fbNumRelativeLayout.setVisibility(View.INVISIBLE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_page_jump_not_support_tip));
				}
			}
		});
		fbNumCloseImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumCloseImageView onClick>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				fbNumRelativeLayout.setVisibility(View.INVISIBLE);
				actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
			}
		});
		// Floor to page is a ceiling division by 10. Example with allcount 25 and 3 pages: floor
		// 23 gives page 3 and broadcasts the jump; floor 28 also gives page 3 but exceeds 25 and
		// shows the range toast; floor 7 gives page 1 and only closes the pad.
		fbNumConfirmImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumConfirmImageView onClick>>>>>>");
				if (IdolUtil.checkNet(context)) {
					String fbNumstr = fbNumEnterTextView.getText().toString().trim();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumstr ==" + fbNumstr);
					// Empty input shows the range toast "请填写1 - allcount的楼层" with the current
					// allcount.
					if (fbNumstr != null && fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumstr ==null>>>>>>");
						UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
					} else if (fbNumstr != null && !fbNumstr.equalsIgnoreCase("")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumstr !=null>>>>>>");
						int fbNum = Integer.parseInt(fbNumstr);
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNum ==" + fbNum);
						if (fbNum > 0) {
							int pageTotal = (allcount + 10 - 1) / 10;
							Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++pageTotal ==" + pageTotal);
							int page = 0;
							// Example: floor 20 gives 20 / 10 = 2, and floor 23 gives 23 / 10 + 1
							// = 3.
							if (fbNum % 10 == 0) {
								page = fbNum / 10;
							} else {
								page = fbNum / 10 + 1;
							}
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++page ==" + page);
							if (page <= 0 || page > pageTotal) {
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++page < 0 || page > pageTotal++++++");
								UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
							} else {
								// Page 1 only closes the pad and the overlays; no jump is
								// broadcast.
								if (page == 1) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++page ==1++++++");
									transparentLinearLayout.setVisibility(View.INVISIBLE);
									fbNumRelativeLayout.setVisibility(View.INVISIBLE);
									actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
								} else {
									if (fbNum > allcount) {
										Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNum > allcount++++++");
										UIHelper.ToastMessage(context, "请填写1 - " + allcount + "的楼层");
									} else {
										Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNum <= allcount++++++");
										transparentLinearLayout.setVisibility(View.INVISIBLE);
										fbNumRelativeLayout.setVisibility(View.INVISIBLE);
										actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
										// The jump goes out as news_detail_comment_page_jump with
										// the page under "page" and is handled by this activity's
										// own receiver.
										Intent commentPageJumpCommentIntent = new Intent();
										commentPageJumpCommentIntent.setAction("news_detail_comment_page_jump");
										Bundle commentPageJumpCommentBundle = new Bundle();
										commentPageJumpCommentBundle.putInt("page", page);
										commentPageJumpCommentIntent.putExtras(commentPageJumpCommentBundle);
										context.sendBroadcast(commentPageJumpCommentIntent);
									}
								}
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
		fbNumTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumTitleRelativeLayout onClick>>>>>>");
			}
		});
		// Each digit key appends its digit to the entered text; nothing is parsed until the
		// confirm button is pressed.
		num1TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num1TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "1";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num2TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num2TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "2";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num3TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num3TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "3";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num4TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num4TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "4";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num5TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num5TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "5";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num6TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num6TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "6";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num7TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num7TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "7";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num8TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num8TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "8";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		num9TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num9TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "9";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		// A leading 0 is kept in the text; the confirm button's parse turns "07" into 7, and "0"
		// alone gives 0, which is rejected as not greater than 0.
		num0TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++num0TextView onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				fbNumstr = fbNumstr + "0";
				fbNumEnterTextView.setText(fbNumstr);
			}
		});
		fbNumDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++fbNumDeleteLinearLayout onClick>>>>>>");
				String fbNumstr = fbNumEnterTextView.getText().toString().trim();
				// Example: "123" has length 3, at least FB_NUM_DEL_SIZE, so substring(0, 2) leaves
				// "12"; a single digit is below the size and the text is cleared.
				if (fbNumstr.length() >= FB_NUM_DEL_SIZE) {
					fbNumstr = fbNumstr.substring(0, fbNumstr.length() - FB_NUM_DEL_SUB_OFFSET);
					fbNumEnterTextView.setText(fbNumstr);
				} else {
					fbNumEnterTextView.setText("");
				}
			}
		});
		// 回车屏蔽监听
		commentEditText.setFilters(new InputFilter[] { new EnterFilter() });
		// Gaining focus opens the keyboard only for a signed-in user who needs no phone binding,
		// and only when keyboardHide says it is hidden, because openInputMethod toggles it.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// hasFocus 为 true 表示得到焦点，false 表示失去焦点
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>messageEdittext 获得焦点>>>>>>");
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if (userLoginState == 1) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
						boolean needbindPhone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
						if (!needbindPhone) {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (keyboardHide) {
								openInputMethod();
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>messageEdittext 失去焦点>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		commentEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentEditText onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needbindPhone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
					if (!needbindPhone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++sendcommentLinearLayout onClick>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Before the request is sent, message PUBLISH_COMMENT_DONE adds a local comment under a
		// "fake_" id so it appears at once. The same id is passed to startsendcomment. The post is
		// a reply only when both recommentNickname and recommentid are set and are neither empty
		// nor the text "null". Otherwise recommentid goes out as "".
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(context)) {
					if (commentEditText.getText().toString() == null || commentEditText.getText().toString().equalsIgnoreCase("")) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
					} else {
						if (recommentNickname == null || recommentNickname.equalsIgnoreCase("") || recommentNickname.equalsIgnoreCase("null")) {
							String commentText = commentEditText.getText().toString();
							Logger.LOG("MainPlanStarNews", ">>>>>>>>=====recommentNickname == null>>>>");
							Logger.LOG("MainPlanStarNews", ">>>>>>>=====commentText ===" + commentText);
							// The fake_ prefix lets a delete of this row be done locally, and
							// PUBLISH_COMMENT_REAL_DONE later replaces the id with the server's.
							// The same id is passed to startsendcomment so both messages refer to
							// one row.
							String commentId = "fake_" + RandomNumUtil.random7();
							Message msg = Message.obtain();
							msg.what = PUBLISH_COMMENT_DONE;
							Bundle data = new Bundle();
							data.putString("commentId", commentId);
							data.putString("commentText", commentText);
							msg.setData(data);
							// Because this message is queued before the request thread starts, the
							// handler processes it ahead of the thread's PUBLISH_COMMENT_REAL_DONE
							// or failure message, so the fake row is in the list when the swap or
							// the removal looks for it.
							handler.sendMessage(msg);
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
								starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
							}
							startsendcomment(starid, commentId, commentText, messageId, "");
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>>>=====recommentNickname != null>>>>");
							String commentText = commentEditText.getText().toString();
							if (recommentid == null || recommentid.equalsIgnoreCase("") || recommentid.equalsIgnoreCase("null")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====recommentid == null>>>>>");
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====commentText ===" + commentText);
								String commentId = "fake_" + RandomNumUtil.random7();
								Message msg = Message.obtain();
								msg.what = PUBLISH_COMMENT_DONE;
								Bundle data = new Bundle();
								data.putString("commentId", commentId);
								data.putString("commentText", commentText);
								msg.setData(data);
								handler.sendMessage(msg);
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
									starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
								}
								startsendcomment(starid, commentId, commentText, messageId, "");
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====recommentid ===" + recommentid);
								Logger.LOG("MainPlanStarNews", ">>>>>>>=====commentText ===" + commentText);
								String commentId = "fake_" + RandomNumUtil.random7();
								Message msg = Message.obtain();
								msg.what = PUBLISH_COMMENT_DONE;
								Bundle data = new Bundle();
								data.putString("commentId", commentId);
								data.putString("commentText", commentText);
								data.putString("recommentNickname", recommentNickname);
								data.putString("recommentid", recommentid);
								msg.setData(data);
								handler.sendMessage(msg);
								if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
									starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
								}
								startsendcomment(starid, commentId, commentText, messageId, recommentid);
							}
						}
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// Keeps keyboardHide current on every layout pass; onDestroy removes the listener again.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		// Inflated without a parent, then set as the list's empty view by the initial error cases.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Actions handled by MainReceiver: comment click, reply and delete, the three sort
		// switches, page jump, the four audit steps, ad close, VIP purchase and two finish
		// requests.
		IntentFilter filter = new IntentFilter();
		// 点击评论条目
		filter.addAction("news_detail_comment_click");
		// 回复评论条目
		filter.addAction("news_detail_comment_reply");
		// 删除评论
		filter.addAction("news_detail_comment_delete");
		// 加载最新评论数据
		filter.addAction("news_detail_latest_comment");
		// 加载最早评论数据
		filter.addAction("news_detail_earliest_comment");
		// 加载热门评论数据
		filter.addAction("news_detail_hot_comment");
		// 评论页面跳转
		filter.addAction("news_detail_comment_page_jump");
		// 审核批准_main
		filter.addAction("main_edit_news_audit_approve_news_main");
		// 审核批准_confirm
		filter.addAction("main_edit_news_audit_approve_confirm_news_main");
		// 审核屏蔽_main
		filter.addAction("main_edit_news_audit_shield_news_main");
		// 审核屏蔽_confirm
		filter.addAction("main_edit_news_audit_shield_confirm_news_main");
		filter.addAction("idol_ad_close_dialog");
		filter.addAction("idol_ad_close_current");
		filter.addAction("idol_vip_pay_done");
		filter.addAction("idol_star_plan_news_finish");
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// From Android 13 (TIRAMISU) the receiver is registered as not exported; earlier versions
		// register it with the permission string from IdolBroadcastConfig, so only senders holding
		// that permission reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// Retry resets paging and reply state to the first page in mode MODE_INIT_REFRESH. It sends
		// INIT_NEWS_SINGLE_DATA_DONE when online and INIT_NETWORK_ERROR when offline, the same pair
		// the initial load at the end of onCreate uses.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				refreshImageView.setVisibility(View.VISIBLE);
				publishcommentLinearLayout.setVisibility(View.INVISIBLE);
				progressDarkTextView.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);
				// The retry clears the working list here, before INIT_NEWS_SINGLE_DATA_DONE
				// rebuilds the header.
				if (commentItemArrayListTemp != null) {
					commentItemArrayListTemp.clear();
				}
				page = 1;
				offset = null;
				loadFinish = false;
				currentMode = MODE_INIT_REFRESH;
				recommentid = "";
				recommentNickname = null;
				maxUserFloor = 0;
				if (IdolUtil.checkNet(context)) {
					handler.sendEmptyMessage(INIT_NEWS_SINGLE_DATA_DONE);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// The list gets no divider, a transparent cache color hint and a transparent selector.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Created with the same commnetItemArrayList object that every rebuild fills, the initial
		// detail, possibly null, and from; sysTime is still null at this point.
		mainPlanStarNewsAdapter = new MainPlanStarNewsAdapter(context, defaultHttpClient, MainPlanStarNews.this, false, false, starid, sysTime, commnetItemArrayList, starPlanNewsDetailResponse, from);
		listView.setAdapter(mainPlanStarNewsAdapter);
		// The adapter is told when the list is moving by touch or fling; when scrolling stops it
		// is told it is idle and redrawn.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						mainPlanStarNewsAdapter.setBusy(false);
						mainPlanStarNewsAdapter.notifyDataSetChanged();
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainPlanStarNewsAdapter.setBusy(true);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainPlanStarNewsAdapter.setBusy(true);
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// 只允许头部下拉刷新
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down resets paging and reply state like retry but sets mode
				// MODE_PULL_DOWN_REFRESH. It sends ON_REFRESH_NETWORK_ERROR when offline instead of
				// INIT_NETWORK_ERROR.
				if (IdolUtil.checkNet(context)) {
					if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
						commentItemArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					recommentid = "";
					recommentNickname = null;
					maxUserFloor = 0;
					handler.sendEmptyMessage(INIT_NEWS_SINGLE_DATA_DONE);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up loads the next page in the current sort. The load-more task raises page
				// itself, so it is not changed here.
				Logger.LOG("MainPlanStarNews", ">>>>onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMorecommentDataTask(commentMode, messageId);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				Logger.LOG("MainPlanStarNews", ">>>>onPullEvent>>>>");
			}
		});
		if (IdolUtil.checkNet(context)) {
			handler.sendEmptyMessage(INIT_NEWS_SINGLE_DATA_DONE);
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	/**
	 * After login, pushes the stored session cookie into the web cookie store once, then marks the
	 * activity as resumed so the delayed pause check does nothing.
	 */
	@Override
	public void onResume() {
		super.onResume();
		int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		if (userLoginState == 1) {
			Logger.LOG("MainPlanStarNews", ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
			if (isBeforeLogin) {
				isBeforeLogin = false;
				try {
					// Accepts cookies, waits 500 ms, then writes the session cookie with its
					// domain, syncs it through CookieSyncManager and broadcasts
					// on_resume_to_news_detail_with_set_cookie. Both try blocks only print
					// failures.
					CookieManager.getInstance().setAcceptCookie(true);
					SystemClock.sleep(500);
					try {
						String cookieKeyValue = "PHPSESSID" + "=" + UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext()) + "" + "; " + "Domain" + "=" + ".fanapp.example";
						String url = "http://www.fanapp.example/";
						CookieManager.getInstance().setCookie(url, cookieKeyValue);
						CookieSyncManager.createInstance(context);
						CookieSyncManager.getInstance().sync();
						String managercookieKeyValue = CookieManager.getInstance().getCookie(url);
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++managercookieKeyValue ==" + managercookieKeyValue);
						Intent intent = new Intent();
						intent.setAction("on_resume_to_news_detail_with_set_cookie");
						sendBroadcast(intent);
					} catch (Exception e) {
						e.printStackTrace();
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++onPostExecute Exception ==" + e.toString());
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} else {
			Logger.LOG("MainPlanStarNews", ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
			isBeforeLogin = true;
		}
		onPause = false;
	}

	/**
	 * Removes rows by item type; the argument is a type, not a position.
	 */
	private void removeItem(int index) {
		for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
			if (commentItemArrayListTemp.get(i).getItemType() == index) {
				commentItemArrayListTemp.remove(i);
			}
		}
	}

	private void requestAd() {
		// When third-party ads are off this returns before clearing, so the previous lists are
		// kept, and INIT_IDOL_AD_DONE is still sent, so the header and comments load.
		if (!IdolGlobalConfig.THIRD_AD_OPEN) {
			handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			return;
		}
		// Both lists are cleared before the request, so INIT_IDOL_AD_DONE after onNoAD builds a
		// header without ad rows.
		apiTemplateViews = null;
		nativeExpressADViews = null;
		//  第三方SDK原生模板广告
		AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
		AdRequestEntity adRequestEntity = new AdRequestEntity(3, "idol_gdt_open_news_detail", "YOUR_GDT_PLACEMENT_ID", adSize, 1);
		// onApiLoaded, onSdkLoaded and onNoAD each post INIT_IDOL_AD_DONE, so the comment load
		// starts whatever the ad result; a request that reports more than one of them starts it
		// again.
		expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, "" + starid, messageId, new ExpressListener() {

			@Override
			public void onApiLoaded(List<ApiTemplateView> apiTemplateViews) {
				Logs.d("ExpressAdPresenter onApiLoaded " + apiTemplateViews.size());
				MainPlanStarNews.this.apiTemplateViews = apiTemplateViews;
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}

			@Override
			public void onSdkLoaded(List<NativeExpressADView> adViews) {
				Logs.d("ExpressAdPresenter onSdkLoaded " + adViews.size());
				MainPlanStarNews.this.nativeExpressADViews = adViews;
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}

			@Override
			public void onApiClicked(ApiTemplateView apiTemplateView) {
				Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
				// Both click paths report the same type and page label, so API and SDK clicks are
				// counted together.
				//点击事件统计
				SensorStatisticsManager.getInstance().adClickTrack(starid, 4, "新闻详情");
			}

			@Override
			public void onSdkClicked(NativeExpressADView sdkExpressView) {
				Logs.d("ExpressAdPresenter onSdkClicked " + sdkExpressView);
				//点击事件统计
				SensorStatisticsManager.getInstance().adClickTrack(starid, 4, "新闻详情");
			}

			// Both close callbacks broadcast idol_ad_close_dialog with type 5 and this messageId,
			// which this activity's receiver takes as a close of its own ad.
			@Override
			public void onApiClose(ApiTemplateView apiTemplateView) {
				Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5);
				bundle.putString("_id", messageId);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onSdkClose(NativeExpressADView sdkExpressView) {
				Logs.d("ExpressAdPresenter onSdkClose " + sdkExpressView);
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5);
				bundle.putString("_id", messageId);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onNoAD() {
				Logs.d("ExpressAdPresenter onNoAD");
				handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// The flag set here is what the delayed DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE message
		// checks.
		onPause = true;
		// 一分钟后通知 handler
		handler.sendEmptyMessageDelayed(DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE, 60 * 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The layout listener is removed and the ad presenter destroyed before the receivers are
		// unregistered.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
		if (expressAdPresenter != null)
			expressAdPresenter.onDestroy();
		// Unregistering is wrapped so that a receiver that is not registered does not stop
		// onDestroy; the exception is only printed.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
			if (this.mainPlanStarNewsAdapter != null) {
				if (this.mainPlanStarNewsAdapter.mainPlanStarNewsAdapterReceiver != null) {
					unregisterReceiver(this.mainPlanStarNewsAdapter.mainPlanStarNewsAdapterReceiver);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Public so that other classes can show or hide the dimming layer; this class calls it before
	 * each dialog it opens.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Shares only when online and the detail has a non-empty title. The image is the first image's
	 * thumbnail when present, else a default logo, and the link is the detail's web page or a
	 * default address. Completion records a share count, cancel calls initMainPlanStarNews_share,
	 * and errors do nothing.
	 */
	public void startInitMobshareTask() {
		if (IdolUtil.checkNet(context)) {
			if (starPlanNewsDetailResponse != null && !TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
				String title = starPlanNewsDetailResponse.getTitle();
				String content = starPlanNewsDetailResponse.getText();
				String imgUrl = "https://img.fanapp.example/android_sys/app_logo.jpg";
				if (starPlanNewsDetailResponse.getImages() != null && starPlanNewsDetailResponse.getImages().length > 0 && starPlanNewsDetailResponse.getImages()[0].getImg_url() != null) {
					imgUrl = starPlanNewsDetailResponse.getImages()[0].getImg_url().getThumbnail_pic();
				}
				String targetUrl = starPlanNewsDetailResponse.getWeb_page();
				if (targetUrl == null) {
					targetUrl = "http://fanapp.example";
				}
				Logger.LOG("MainPlanStarNews", ">>>>>++++++startInitMobshareTask title==" + title);
				Logger.LOG("MainPlanStarNews", ">>>>>++++++startInitMobshareTask content==" + content);
				Logger.LOG("MainPlanStarNews", ">>>>>++++++startInitMobshareTask imgUrl==" + imgUrl);
				Logger.LOG("MainPlanStarNews", ">>>>>++++++startInitMobshareTask targetUrl==" + targetUrl);
				ShareSdkManager.IdolShareListener idolShareListener = new ShareSdkManager.IdolShareListener() {

					@Override
					public void onComplete(Platform platform) {
						startInitshareNumDataTask(starid, messageId);
						initMainPlanStarNews_share(SHARE_COMPLETE);
					}

					@Override
					public void onError(Platform platform, Throwable t) {
					}

					@Override
					public void onCancel(Platform platform) {
						initMainPlanStarNews_share(SHARE_CANCEL);
					}
				};
				ShareSdkManager.showShare(this, title, content, imgUrl, targetUrl, idolShareListener);
			} else {
				Logger.LOG("MainPlanStarNews", ">>>>>==== title == null>>>>>");
			}
		} else {
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		}
	}

	@SuppressWarnings("static-access")
	private void initMainPlanStarNews_share(int setfailcount) {
		if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
			starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
		}
	}

	/**
	 * Each start method builds a new Thread subclass and starts it without keeping a reference, so
	 * calls made close together run side by side and each posts its own result message.
	 */
	public void startInitUserEnshrineStatusDataTask(String newsid) {
		Logger.LOG("MainPlanStarNews", ">>>>>>++++++startInitUserEnshrineStatusDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineStatusDataTask(newsid).start();
	}

	public void startInitUserEnshrineAddDataTask(String newsid, int type, int starid) {
		Logger.LOG("MainPlanStarNews", ">>>>>>++++++startInitUserEnshrineAddDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineAddDataTask(newsid, type, starid).start();
	}

	/**
	 * Flips hasEnshrine and the collect icon locally; no request is sent and the adapter is not
	 * told.
	 */
	public void startInitUserEnshrinestatus() {
		if (hasEnshrine) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++已收藏>>>>>>");
			hasEnshrine = false;
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
		} else {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有收藏>>>>>>");
			hasEnshrine = true;
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
		}
	}

	public void startInitUserEnshrineRemoveDataTask(String newsid) {
		Logger.LOG("MainPlanStarNews", ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineRemoveDataTask(newsid).start();
	}

	public void startInitshareNumDataTask(int starid, String newsid) {
		Logger.LOG("MainPlanStarNews", ">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
		new StartshareNumDataTask(starid, newsid).start();
	}

	public void startInitLogViewsDataTask(int starid, String newsid, String contenttype) {
		Logger.LOG("MainPlanStarNews", ">>>>++++++startInitLogViewsDataTask>>>>>>>>>>>>>");
		new LogViewsDataTask(starid, newsid, contenttype).start();
	}

	public void startInitStarPlanEditNewsSingleDataTask(int mode, String newsid) {
		Logger.LOG("MainPlanStarNews", ">>>>startInitStarPlanEditNewsSingleDataTask>>>>>>>>>>>>>");
		new StarPlanEditNewsSingleDataTask(mode, newsid).start();
	}

	/**
	 * The third argument is the task's refresh flag: false posts the INIT_ or pull-down codes,
	 * true posts the REFRESH_NEWS_SINGLE_DATA codes.
	 */
	public void startInitStarPlanNewsDetailDynaDataTask(int mode, String newsid, boolean init) {
		new StarPlanNewsDetailDynaDataTask(mode, newsid, init).start();
	}

	public void startInitcommentDataTask(int mode, String commentMode, String messageId) {
		Logger.LOG("MainPlanStarNews", ">>>>startInitcommentDataTask>>>>>>>>>>>>>");
		new InitcommentDataTask(mode, commentMode, messageId).start();
	}

	public void startLoadMorecommentDataTask(String commentMode, String messageId) {
		new LoadMorecommentDataTask(commentMode, messageId).start();
	}

	/**
	 * Sends one comment. commentId is the fake_ id of the local row and recommentid is "" for a
	 * plain comment.
	 */
	protected void startsendcomment(int starid, String commentId, String commentText, String messageId, String recommentid) {
		new SendcommentTask(starid, commentId, commentText, messageId, recommentid).start();
	}

	protected void startDeletecomment(int starid, String commentId) {
		new DeletecommentTask(starid, commentId).start();
	}

	public void startInitNewsChangeStatusDataTask(int statusMode, int starid, String newsid, int changestatus, String returnText) {
		Logger.LOG("MainPlanStarNews", ">>>>>>++++++startInitNewsChangeStatusDataTask>>>>>>>>>>>>>");
		new InitNewsChangeStatusDataTask(statusMode, starid, newsid, changestatus, returnText).start();
	}

	/**
	 * Fetches the star's data with starid and getqz 1 through Retrofit and an RxJava Observer.
	 * onNext stores the item and posts INIT_IDOL_STAR_INFO_ITEM; onError only logs, so the ad
	 * close dialog is then not shown.
	 */
	public void startInitStarInfoSingleDataTask(int starId) {
		Logger.LOG("MainPlanStarNews", ">>>>>>++++++获取单个明星结构数据 >>>>>>>>>>>>>");
		Logger.LOG("MainPlanStarNews", ">>>>>>++++++获取单个明星结构数据 starid>>>>>>>>>>>>>" + starId);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("starid", starId);
		map.put("getqz", 1);
		Observable<StarInfoListItem> mStarDetailObservable = RetrofitUtil.getRetrofit().create(ApiService.class).getStarInfoListItem("https://data.fanapp.example/api_mobile.php?action=star_info_single", map);
		IdolHttpRequest.getInstance().setSubscribe(mStarDetailObservable, new Observer<StarInfoListItem>() {

			@Override
			public void onCompleted() {
				Logs.i("获取单个明星结构数据 - startInitStarInfoSingleDataTask onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("获取单个明星结构数据 - startInitStarInfoSingleDataTask onError：" + e.toString());
			}

			@Override
			public void onNext(StarInfoListItem starInfoListItem) {
				Logs.i("获取单个明星结构数据 - startInitStarInfoSingleDataTask onNext：" + starInfoListItem.toString());
				MainPlanStarNews.this.starInfoListItem = starInfoListItem;
				Message message = Message.obtain();
				//执行刷新明星信息
				message.what = INIT_IDOL_STAR_INFO_ITEM;
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * 关闭输入法
	 *
	 * @param keyword
	 *            EditText
	 */
	public void closeInputMethod(View keyword) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard whatever way it was opened.
		//强制隐藏键盘
		imm.hideSoftInputFromWindow(keyword.getWindowToken(), 0);
	}

	/**
	 * 打开输入法
	 */
	public void openInputMethod() {
		// toggleSoftInput flips the keyboard, so callers check keyboardHide first where they can;
		// HIDE_NOT_ALWAYS lets a later hide request close a keyboard opened this way.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does the same as the return button: broadcasts the detail, finishes, and for a
		// notification source may start MainActivity in a new task. The key event is still passed
		// to super.onKeyDown afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Intent intent = new Intent();
			intent.setAction("update_main_home_page_news_data");
			Bundle bundle = new Bundle();
			bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			finish();
			Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout from ==" + from);
			if (from == FROM_NOTIFICATION) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++actionbarReturnLinearLayout from == FROM_NOTIFICATION>>>>>>");
				final IdolApplicationManager idolApplicationManager = IdolApplicationManager.getInstance();
				if (idolApplicationManager.contain(MainActivity.class.getName())) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity running>>>>>>");
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ==" + MainActivity.class.getName());
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity !running>>>>>>");
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>++++++IdolApplicationManager contain ==" + MainActivity.class.getName());
					ArrayList<UserFollow> userFollowArrList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
					if (userFollowArrList != null && userFollowArrList.size() > 0) {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++++++++++++++++++++userFollowArrList != null>>>>>>>");
						Intent mainIntent = new Intent();
						mainIntent.setClass(context, MainActivity.class);
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle mainBundle = new Bundle();
						mainBundle.putInt("from", 1);
						mainBundle.putParcelableArrayList("userFollowArrayList", userFollowArrList);
						mainIntent.putExtras(mainBundle);
						context.startActivity(mainIntent);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Handles broadcasts from the adapter, the dialogs, the number pad and other screens. Each
	 * branch matches one action registered in onCreate, and several of them read extras without a
	 * null check on getExtras.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context cot, Intent intent) {
			if (intent.getAction().equals("news_detail_comment_click")) {
				// These locals shadow the fields of the same names, so a click only opens a dialog
				// and leaves the reply target unchanged. Another user's comment opens the reply
				// dialog, the user's own opens the delete dialog, and a null user id only logs.
				String recommentid = intent.getExtras().getString("recommentid");
				String recommentNickname = intent.getExtras().getString("recommentNickname");
				String recommentUserId = intent.getExtras().getString("recommentUserId");
				Logger.LOG("MainPlanStarNews", ">>>>>recommentid ==" + recommentid);
				Logger.LOG("MainPlanStarNews", ">>>>>recommentNickname ==" + recommentNickname);
				Logger.LOG("MainPlanStarNews", ">>>>>recommentUserId ==" + recommentUserId);
				if (recommentUserId != null && !recommentUserId.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarNewsReplyDialog.setStarid(starid);
					mainPlanStarNewsReplyDialog.setContentId(recommentid);
					mainPlanStarNewsReplyDialog.setNickName(recommentNickname);
					mainPlanStarNewsReplyDialog.show();
				} else if (recommentUserId != null && recommentUserId.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarNewsReplyDeleteDialog.setStarid(starid);
					mainPlanStarNewsReplyDeleteDialog.setContentId(recommentid);
					mainPlanStarNewsReplyDeleteDialog.setNickName(recommentNickname);
					mainPlanStarNewsReplyDeleteDialog.show();
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>>>>>>recommentUserId error ==");
				}
			} else if (intent.getAction().equals("news_detail_comment_reply")) {
				recommentid = intent.getExtras().getString("recommentid");
				recommentNickname = intent.getExtras().getString("recommentNickname");
				Logger.LOG("MainPlanStarNews", ">>>>>recommentid ==" + recommentid);
				Logger.LOG("MainPlanStarNews", ">>>>>recommentNickname ==" + recommentNickname);
				if (recommentNickname != null) {
					Logger.LOG("MainPlanStarNews", ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>======recommentNickname == null>>>>>");
				}
				// When the box already has focus, no focus change fires, so the keyboard is opened
				// here directly if keyboardHide says it is hidden; otherwise requestFocus triggers
				// the focus listener, which opens it.
				if (!commentEditText.isFocused()) {
					commentEditText.requestFocus();
				} else {
					if (keyboardHide) {
						openInputMethod();
					}
				}
			} else if (intent.getAction().equals("news_detail_comment_delete")) {
				// The local starid shadows the field and comes from the extras, 0 when absent. The
				// delete overlay is shown before the local or server delete starts.
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
					int starid = bundleExtra.getInt("starid");
					String contentId = bundleExtra.getString("contentid");
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++starid ==" + starid);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++contentId ==" + contentId);
					progressDeleteDarkTextView.setText(context.getResources().getString(R.string.idol_delete_comment_ing));
					progressDeleteDarkTextView.setVisibility(View.VISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					String name = "";
					if (starPlanNewsDetailResponse != null) {
						if (starPlanNewsDetailResponse.getStarinfo() != null) {
							if (starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
								name = starPlanNewsDetailResponse.getStarinfo().getName();
							}
						}
					}
					// locally added comments carry a "fake_" id and are removed without a server call
					if (contentId != null && contentId.startsWith("fake_")) {
						Message msg = Message.obtain();
						msg.what = INIT_NEWS_COMMENT_DELETE_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("commentid", contentId);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++数据非假评论数据>>>>>>");
						startDeletecomment(starid, contentId);
					}
				}
			} else if (intent.getAction().equals("news_detail_latest_comment")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>=====++++切换到新闻最新评论模式>>>>");
				// != compares references. Every assignment to commentMode in this class uses one
				// of the literals "latest", "earliest" or "hot", which Java interns, so a mode
				// equal to the literal here compares as the same object.
				if (commentMode != "latest") {
					Logger.LOG("MainPlanStarNews", ">>>>>>=====++++当前非新闻最新评论模式>>>>");
					needScrollTop = true;
					progressDarkTextView.setText(context.getResources().getString(R.string.idol_load_latest_comment));
					pullToRefreshListView.setVisibility(View.VISIBLE);
					errorLinearLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					commentMode = "latest";
					if (IdolUtil.checkNet(context)) {
						// Paging restarts for the new order: working list cleared, page 1, no
						// offset, not finished, currentMode MODE_PULL_DOWN_REFRESH, reply target
						// cleared and maxUserFloor 0.
						if (commentItemArrayListTemp != null) {
							commentItemArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						loadFinish = false;
						currentMode = MODE_PULL_DOWN_REFRESH;
						recommentid = "";
						recommentNickname = null;
						maxUserFloor = 0;
						// Sources FROM_STAR_NEWS_NORMAL and FROM_NOTIFICATION load through
						// startInitStarPlanNewsDetailDynaDataTask whether or not the detail has
						// loaded. Every other source, FROM_STAR_NEWS_PUBLISHED included, loads
						// through startInitStarPlanEditNewsSingleDataTask.
						if (from == FROM_STAR_NEWS_NORMAL) {
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							}
						} else if (from == FROM_NOTIFICATION) {
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							}
						} else if (from == FROM_STAR_NEWS_PUBLISHED) {
							startInitStarPlanEditNewsSingleDataTask(MODE_PULL_DOWN_REFRESH, messageId);
						} else {
							startInitStarPlanEditNewsSingleDataTask(MODE_PULL_DOWN_REFRESH, messageId);
						}
					} else {
						// Offline, commentMode has already changed and the overlay is showing.
						// Message ON_REFRESH_NETWORK_ERROR is sent to the handler instead of
						// starting a load.
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				}
			} else if (intent.getAction().equals("news_detail_earliest_comment")) {
				// Same steps as the latest sort, with the earliest text and mode; loading uses the
				// detail task that matches the source, with MODE_PULL_DOWN_REFRESH.
				Logger.LOG("MainPlanStarNews", ">>>>>>=====++++切换到新闻最早评论模式>>>>");
				if (commentMode != "earliest") {
					needScrollTop = true;
					progressDarkTextView.setText(context.getResources().getString(R.string.idol_load_earliest_comment));
					pullToRefreshListView.setVisibility(View.VISIBLE);
					errorLinearLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					commentMode = "earliest";
					if (IdolUtil.checkNet(context)) {
						if (commentItemArrayListTemp != null) {
							commentItemArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						loadFinish = false;
						currentMode = MODE_PULL_DOWN_REFRESH;
						recommentid = "";
						recommentNickname = null;
						maxUserFloor = 0;
						if (from == FROM_STAR_NEWS_NORMAL) {
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							}
						} else if (from == FROM_NOTIFICATION) {
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							}
						} else if (from == FROM_STAR_NEWS_PUBLISHED) {
							startInitStarPlanEditNewsSingleDataTask(MODE_PULL_DOWN_REFRESH, messageId);
						} else {
							startInitStarPlanEditNewsSingleDataTask(MODE_PULL_DOWN_REFRESH, messageId);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				}
			} else if (intent.getAction().equals("news_detail_hot_comment")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>=====++++切换到新闻最热评论模式>>>>");
				// Same steps as the latest sort, with the hot text and mode.
				if (commentMode != "hot") {
					Logger.LOG("MainPlanStarNews", ">>>>>>=====++++当前非新闻最热评论模式>>>>");
					needScrollTop = true;
					progressDarkTextView.setText(context.getResources().getString(R.string.idol_load_hot_comment));
					pullToRefreshListView.setVisibility(View.VISIBLE);
					errorLinearLayout.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.VISIBLE);
					commentMode = "hot";
					if (IdolUtil.checkNet(context)) {
						if (commentItemArrayListTemp != null) {
							commentItemArrayListTemp.clear();
						}
						page = 1;
						offset = null;
						loadFinish = false;
						currentMode = MODE_PULL_DOWN_REFRESH;
						recommentid = "";
						recommentNickname = null;
						maxUserFloor = 0;
						if (from == FROM_STAR_NEWS_NORMAL) {
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							}
						} else if (from == FROM_NOTIFICATION) {
							if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							} else {
								startInitStarPlanNewsDetailDynaDataTask(MODE_PULL_DOWN_REFRESH, messageId, false);
							}
						} else if (from == FROM_STAR_NEWS_PUBLISHED) {
							startInitStarPlanEditNewsSingleDataTask(MODE_PULL_DOWN_REFRESH, messageId);
						} else {
							startInitStarPlanEditNewsSingleDataTask(MODE_PULL_DOWN_REFRESH, messageId);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				}
			} else if (intent.getAction().equals("news_detail_comment_page_jump")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====news_detail_comment_page_jump>>>>>>");
				// Page from the number pad confirm, 0 if the extra is missing. The comment task
				// later numbers floors from (page - 1) * 10.
				int page_get = intent.getExtras().getInt("page");
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====page ==" + page_get);
				page = page_get;
				if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
					commentItemArrayListTemp.clear();
				}
				offset = null;
				loadFinish = false;
				currentMode = MODE_PULL_DOWN_REFRESH;
				recommentid = "";
				recommentNickname = null;
				maxUserFloor = 0;
				loadingDarkPagejumpLinearLayout.setVisibility(View.VISIBLE);
				// Unlike a mode switch, a page jump does not start a task here. Loading goes
				// through handler message INIT_NEWS_SINGLE_DATA_DONE after the page-jump overlay is
				// shown.
				handler.sendEmptyMessage(INIT_NEWS_SINGLE_DATA_DONE);
			} else if (intent.getAction().equals("main_edit_news_audit_approve_news_main")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_approve_news_main>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundleExtra.getString("_id");
					int status = bundleExtra.getInt("status");
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarNewsAuditApproveDialog.set_id(_id);
					mainPlanStarNewsAuditApproveDialog.setStatus(status);
					mainPlanStarNewsAuditApproveDialog.show();
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("main_edit_news_audit_approve_confirm_news_main")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_approve_confirm_news_main>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundleExtra.getString("_id");
					int status = bundleExtra.getInt("status");
					// This local shadows the activity's from field and is only logged.
					int from = bundleExtra.getInt("from");
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++from ==" + from);
					// newsStatusMode is set before the task starts and is passed to it.
					// NEWS_STATUS_MODE_AUDIT_APPROVE marks the approve path and
					// NEWS_STATUS_MODE_AUDIT_SHIELD the shield path.
					newsStatusMode = NEWS_STATUS_MODE_AUDIT_APPROVE;
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarNewsAuditResultDialog.setAuditResultMode(170041);
					mainPlanStarNewsAuditResultDialog.show();
					Intent intentReList = new Intent();
					intentReList.setAction("main_edit_news_audit_approve_confirm");
					Bundle bundle = new Bundle();
					bundle.putString("_id", _id);
					bundle.putInt("status", status);
					// The rebroadcast carries the id, the status and a from value of 14008 under
					// new action names.
					bundle.putInt("from", 14008);
					intentReList.putExtras(bundle);
					cot.sendBroadcast(intentReList);
					// The status request runs only when online; offline, the result dialog and the
					// rebroadcast still happen and no request is sent.
					if (IdolUtil.checkNet(context)) {
						startInitNewsChangeStatusDataTask(newsStatusMode, starid, _id, status, null);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("main_edit_news_audit_shield_news_main")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_shield_news_main>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundleExtra.getString("_id");
					int status = bundleExtra.getInt("status");
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarNewsAuditShieldDialog.set_id(_id);
					mainPlanStarNewsAuditShieldDialog.setStatus(status);
					mainPlanStarNewsAuditShieldDialog.show();
					// Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window
					// take keyboard input, and the soft input mode asks for the keyboard to show
					// with the window resized; openInputMethod then toggles it.
					mainPlanStarNewsAuditShieldDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					mainPlanStarNewsAuditShieldDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					openInputMethod();
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("main_edit_news_audit_shield_confirm_news_main")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====main_edit_news_audit_shield_confirm_news_main>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String _id = bundleExtra.getString("_id");
					int status = bundleExtra.getInt("status");
					String returnText = bundleExtra.getString("returnText");
					int from = bundleExtra.getInt("from");
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id ==" + _id);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++status ==" + status);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++returnText ==" + returnText);
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++from ==" + from);
					newsStatusMode = NEWS_STATUS_MODE_AUDIT_SHIELD;
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanStarNewsAuditResultDialog.setAuditResultMode(170048);
					mainPlanStarNewsAuditResultDialog.show();
					Intent intentReList = new Intent();
					intentReList.setAction("main_edit_news_audit_shield_confirm");
					Bundle bundle = new Bundle();
					bundle.putString("_id", _id);
					bundle.putInt("status", status);
					bundle.putInt("from", 14008);
					intentReList.putExtras(bundle);
					cot.sendBroadcast(intentReList);
					if (IdolUtil.checkNet(context)) {
						startInitNewsChangeStatusDataTask(newsStatusMode, starid, _id, status, returnText);
					}
				} else {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("idol_ad_close_dialog")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====idol_ad_close_dialog>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>=====bundleExtra != null>>>>>>");
					idolAdcloseType = bundleExtra.getInt("type");
					idolAdcloseid = bundleExtra.getString("_id");
					Logger.LOG("MainPlanStarNews", ">>>>>>>=====idolAdcloseType ==" + idolAdcloseType);
					Logger.LOG("MainPlanStarNews", ">>>>>>>=====idolAdcloseid ==" + idolAdcloseid);
					if (idolAdcloseType == 5) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>=====idolAdcloseType == IdolAdcloseDialog.IDOL_AD_TYPE_NEWS_DETAIL>>>>>>");
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++idolAdcloseid ==" + idolAdcloseid);
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++MainPlanStarNews.this.messageId ==" + messageId);
						if (idolAdcloseid != null && idolAdcloseid.equalsIgnoreCase(messageId)) {
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++idolAdcloseid !=null>>>>>>");
							if (idolAdcloseDialog != null) {
								Logger.LOG("MainPlanStarNews", ">>>>>>++++++idolAdcloseDialog != null>>>>>>");
								if (starInfoListItem != null) {
									Logger.LOG("MainPlanStarNews", ">>>>>>++++++starInfoListItem != null>>>>>>");
									IdolUtilstatistical.initUpUserVipFeedAdView(starInfoListItem);
									IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

										@Override
										public void privilegeStatus(int status) {
											switch(status) {
												case 0:
													listView.post(new Runnable() {

														@Override
														public void run() {
															VipGuideDialog vipGuideDialog = new VipGuideDialog(MainPlanStarNews.this);
															vipGuideDialog.setFrom(1);
															vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {

																@Override
																public void confirmClick() {
																	IdolUtilstatistical.getInstance();
																	IdolUtilstatistical.sensorIdolPrivilegefeedAdclick();
																}

																@Override
																public void dismissed() {
																}
															});
															vipGuideDialog.show();
														}
													});
													break;
												case 1:
												case 2:
												case 3:
													break;
												default:
													break;
											}
										}
									}, 1);
								} else {
									startInitStarInfoSingleDataTask(starid);
								}
							}
						}
					}
				}
			} else if (intent.getAction().equals("idol_vip_pay_done")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====idol_ad_close_all>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainPlanStarNews", ">>>>>>>=====bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");
					Logger.LOG("MainPlanStarNews", ">>>>>>>=====type ==" + type);
					if (type == 5) {
						Logger.LOG("MainPlanStarNews", ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_NEWS_DETAIL>>>>>>");
						Logger.LOG("MainPlanStarNews", ">>>>>>++++++MainPlanStarNews.this.messageId ==" + messageId);
						// drop the ad items now that the user is a VIP
						if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
							Logger.LOG("MainPlanStarNews", ">>>>>>>=====MainPlanStarNews.this.commentItemArrayListTemp != null>>>>>>");
							// Rows of type 7 are removed in one pass and type 8 in a second; the
							// type 0 row and the shop rows stay. The list is then copied to the
							// adapter, the overlays hidden and the list scrolled to the top.
							for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
								StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
								if (starPlanNewsComment != null) {
									if (starPlanNewsComment.getItemType() == 7) {
										Logger.LOG("MainPlanStarNews", ">>>>>>>=====starPlanNewsComment != null>>>>>>");
										commentItemArrayListTemp.remove(i);
									}
								}
							}
						}
						if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
							Logger.LOG("MainPlanStarNews", ">>>>>>>=====MainPlanStarNews.this.commentItemArrayListTemp != null>>>>>>");
							for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
								StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
								if (starPlanNewsComment != null) {
									if (starPlanNewsComment.getItemType() == 8) {
										Logger.LOG("MainPlanStarNews", ">>>>>>>=====starPlanNewsComment != null>>>>>>");
										commentItemArrayListTemp.remove(i);
									}
								}
							}
						}
						if (commnetItemArrayList != null && commnetItemArrayList.size() > 0) {
							Logger.LOG("MainPlanStarNews", ">>>>>>>++++++MainPlanStarNews.this.commnetItemArrayList != null>>>>>>>");
							commnetItemArrayList.clear();
						}
						if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
							Logger.LOG("MainPlanStarNews", ">>>>>>>++++++MainPlanStarNews.this.commentItemArrayListTemp != null>>>>>>>");
							for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
								StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
								commnetItemArrayList.add(starPlanNewsComment);
							}
						}
						mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
						mainPlanStarNewsAdapter.notifyDataSetChanged();
						try {
							refreshImageView.clearAnimation();
							refreshImageView.setVisibility(View.INVISIBLE);
							refreshBrightImageView.clearAnimation();
							refreshBrightImageView.setVisibility(View.INVISIBLE);
							loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
							progressDarkTextView.setVisibility(View.INVISIBLE);
							loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
							loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
							loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
							pullToRefreshListView.setVisibility(View.VISIBLE);
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							transparentLinearLayout.setVisibility(View.INVISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						listView.setSelection(0);
						pullToRefreshListView.onRefreshComplete();
					}
				}
			} else if (intent.getAction().equals("idol_star_plan_news_finish")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====idol_star_plan_news_finish>>>>>>");
				finish();
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG("MainPlanStarNews", ">>>>>>>=====activity_finish>>>>>>");
				finish();
			}
		}
	}

	/**
	 * Replaces each line break in inserted text with a space, keeping the length, so spans copied
	 * from a Spanned source still line up. Example: "ab\ncd" comes back as "ab cd". An empty
	 * source returns null, which under the InputFilter contract keeps the input as typed.
	 */
	public static class EnterFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
			if (src.length() < 1) {
				return null;
			}
			// 把换行替换成空格
			char[] v = src.toString().toCharArray();
			char[] r = new char[v.length];
			int i = 0, j = 0;
			for (i = 0; i < v.length; i++) {
				if (v[i] == '\n') {
					r[j++] = ' ';
				} else {
					r[j++] = v[i];
				}
			}
			// Spans are copied from the source range onto the new text starting at offset 0, which
			// is valid because the text has the same length.
			if (src instanceof Spanned) {
				SpannableString sp = new SpannableString(String.valueOf(r));
				TextUtils.copySpansFrom((Spanned) src, start, end, null, sp, 0);
				return sp;
			} else {
				return String.valueOf(r);
			}
		}
	}

	//=============================================用网络请求改状态============================================
	class InitNewsChangeStatusDataTask extends Thread {

		/**
		 * Selects the outcome messages: NEWS_STATUS_MODE_AUDIT_APPROVE is approve and
		 * NEWS_STATUS_MODE_AUDIT_SHIELD is shield. Any other value only logs, and no message is
		 * posted.
		 */
		private int statusMode;

		private int starid;

		private String _id;

		private int status;

		private String returnText;

		public int getStatusMode() {
			return statusMode;
		}

		public void setStatusMode(int statusMode) {
			this.statusMode = statusMode;
		}

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getReturnText() {
			return returnText;
		}

		public void setReturnText(String returnText) {
			this.returnText = returnText;
		}

		public InitNewsChangeStatusDataTask(int statusMode, int starid, String _id, int status, String returnText) {
			super();
			this.statusMode = statusMode;
			this.starid = starid;
			this._id = _id;
			this.status = status;
			this.returnText = returnText;
		}

		/**
		 * Sends the status change with channel, IMEI and MAC values, the star id, the news id, the
		 * status and returnText, null for approve. The result codes depend only on statusMode and
		 * on whether a response arrived.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainPlanStarNews.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainPlanStarNews.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainPlanStarNews.this.context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			StarPlanEditNewsChangeStatusRequest request = new StarPlanEditNewsChangeStatusRequest.Builder(channelId, imei, mac, starid, _id, status, returnText).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanEditNewsChangeStatusResponse>() {

				// Any non-null response counts as success; its fields are not checked.
				@Override
				public void onComplete(StarPlanEditNewsChangeStatusResponse response) {
					if (response != null) {
						Logger.LOG("MainPlanStarNews", ">>>>+++++response !=null>>>>");
						if (statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE) {
							//审核通过
							Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
							//审核通过成功
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_APPROVE_DONE);
						} else if (statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD) {
							//屏蔽
							Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
							//屏蔽成功
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_SHIELD_DONE);
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == error>>>>");
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>+++++response ==null>>>>");
						if (statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE) {
							//审核通过
							Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
							//审核通过失败
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_APPROVE_FAIL);
						} else if (statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD) {
							//屏蔽
							Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
							//屏蔽失败
							handler.sendEmptyMessage(NEWS_STATUS_CHANGE_SHIELD_FAIL);
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == error>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainPlanStarNews", e.toString());
					// Failures post the same messages as a null response:
					// NEWS_STATUS_CHANGE_APPROVE_FAIL for approve and
					// NEWS_STATUS_CHANGE_SHIELD_FAIL for shield.
					if (statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE) {
						//审核通过
						Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
						//审核通过失败
						handler.sendEmptyMessage(NEWS_STATUS_CHANGE_APPROVE_FAIL);
					} else if (statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD) {
						//屏蔽
						Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
						//屏蔽失败
						handler.sendEmptyMessage(NEWS_STATUS_CHANGE_SHIELD_FAIL);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == error>>>>");
					}
				}
			});
		}
	}

	//============DeletecommentTask====================================
	class DeletecommentTask extends Thread {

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

		public DeletecommentTask(int starid, String commentid) {
			super();
			this.starid = starid;
			this.commentid = commentid;
		}

		/**
		 * Sends the delete for one comment of this star. Both outcomes post the comment id under
		 * "commentid", but only INIT_NEWS_COMMENT_DELETE_DONE reads it.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainPlanStarNews.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainPlanStarNews.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainPlanStarNews.this.context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			StarLightWallCommentDeleteRequest request = new StarLightWallCommentDeleteRequest.Builder(channelId, imei, mac, starid, commentid).create();
			restHttpUtil.request(request, new ResponseListener<StarLightWallCommentDeleteResponse>() {

				@Override
				public void onComplete(StarLightWallCommentDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainPlanStarNews", ">>>>>>StarLightWallCommentDeleteResponse != null");
						// Success requires ok to equal "1", compared case-insensitively. A
						// missing ok, a null response and a RestException all post
						// INIT_NEWS_COMMENT_DELETE_FAIL.
						if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
							Logger.LOG("MainPlanStarNews", ">>>>>>ok ==1>>>>>>");
							Message m = Message.obtain();
							// 删除成功
							m.what = INIT_NEWS_COMMENT_DELETE_DONE;
							Bundle b = new Bundle();
							b.putString("commentid", commentid);
							m.setData(b);
							handler.sendMessage(m);
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>ok !=1>>>>>>");
							Message m = Message.obtain();
							// 删除失败
							m.what = INIT_NEWS_COMMENT_DELETE_FAIL;
							Bundle b = new Bundle();
							b.putString("commentid", commentid);
							m.setData(b);
							handler.sendMessage(m);
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>StarLightWallCommentDeleteResponse == null");
						Message m = Message.obtain();
						// 删除失败
						m.what = INIT_NEWS_COMMENT_DELETE_FAIL;
						Bundle b = new Bundle();
						b.putString("commentid", commentid);
						m.setData(b);
						handler.sendMessage(m);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
					Message m = Message.obtain();
					// 删除失败
					m.what = INIT_NEWS_COMMENT_DELETE_FAIL;
					Bundle b = new Bundle();
					b.putString("commentid", commentid);
					m.setData(b);
					handler.sendMessage(m);
				}
			});
		}
	}

	//=============================================发送评论============================================
	class SendcommentTask extends Thread {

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

		public SendcommentTask(int starid, String commentId, String commentText, String messageId, String recommentid) {
			super();
			this.starid = starid;
			this.commentId = commentId;
			this.commentText = commentText;
			this.messageId = messageId;
			this.recommentid = recommentid;
		}

		/**
		 * Posts through HttpUtility instead of restHttpUtil and parses the raw body with Gson,
		 * first as NormalResponse and, if that is not a success, again as ErrorBean.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainPlanStarNews.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainPlanStarNews.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainPlanStarNews.this.context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			// The post carries starid, text, messageid, recommentid, origin "1" and the channel,
			// IMEI and MAC values; a plain comment sends recommentid as "".
			Map<String, String> params = new HashMap<String, String>();
			params.put("starid", String.valueOf(starid));
			params.put("text", commentText);
			params.put("messageid", messageId);
			params.put("recommentid", recommentid);
			params.put("origin", "1");
			params.put("channelId", channelId);
			params.put("imei", imei);
			params.put("mac", mac);
			Logger.LOG("MainPlanStarNews", ">>>>>====starid ==" + starid);
			Logger.LOG("MainPlanStarNews", ">>>>>====commentText ==" + commentText);
			Logger.LOG("MainPlanStarNews", ">>>>>====messageId ==" + messageId);
			Logger.LOG("MainPlanStarNews", ">>>>>====recommentid ==" + recommentid);
			try {
				String response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "https://update.example/api_moblie_idol.php?action=commit_user_guangying_comment", params);
				Logger.LOG("MainPlanStarNews", ">>>>++++++startsendComment response ==" + response);
				Gson gson = new Gson();
				NormalResponse normalResponse = gson.fromJson(response, NormalResponse.class);
				// The ban code 10115 is checked before ok. A banned reply therefore posts
				// USER_UN_LOGIN even if it also carries an ok field.
				if (normalResponse != null && normalResponse.getError_code() == 10115) {
					// 被禁止了
					handler.sendEmptyMessage(USER_UN_LOGIN);
				} else if (normalResponse != null && normalResponse.getOk() != null && normalResponse.getOk().equalsIgnoreCase("1")) {
					Logger.LOG("MainPlanStarNews", ">>>++++++++++normalResponse != null>>>>");
					Logger.LOG("MainPlanStarNews", ">>>++++++++++提交评论完成>>>>");
					Message m = Message.obtain();
					// 发送评论成功
					m.what = PUBLISH_COMMENT_REAL_DONE;
					Bundle b = new Bundle();
					b.putString("commentId", commentId);
					// 返回服务器的留言id
					b.putString("commentRealId", normalResponse.get_id());
					m.setData(b);
					handler.sendMessage(m);
				} else {
					//解析不出来，一定是错误
					// The same body is parsed again, this time as an error.
					ErrorBean errorBean = gson.fromJson(response, ErrorBean.class);
					if (errorBean != null) {
						int exceptionCode = errorBean.getError_code();
						String exceptionDescription = errorBean.getError_description();
						Logger.LOG("MainPlanStarNews", ">>>++++++++++exceptionCode ==" + exceptionCode);
						Logger.LOG("MainPlanStarNews", ">>>++++++++++exceptionDescription ==" + exceptionDescription);
						// When RestException already knows the code, no toast is posted here;
						// otherwise a non-empty description that is not the text "null" is shown.
						// The local comment stays in the list on this path.
						boolean result = RestException.inKnownException(MainPlanStarNews.this.context, exceptionCode);
						Logger.LOG("MainPlanStarNews", ">>>++++++++++inKnownException ==" + result);
						if (!result && exceptionDescription != null && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")) {
							Message m = Message.obtain();
							// 显示错误信息
							m.what = TOAST_MESSAGE;
							Bundle b = new Bundle();
							b.putString("msg_data", exceptionDescription);
							m.setData(b);
							handler.sendMessage(m);
						}
					} else {
						Logger.LOG("MainPlanStarNews", ">>>++++++++++errorBean == null>>>>");
					}
				}
			} catch (HttpException e) {
				// A transport failure takes the fake comment out again through
				// INIT_NEWS_COMMENT_DELETE_DONE, which then tells the user that sending failed.
				e.printStackTrace();
				Logger.LOG("MainPlanStarNews", e.toString());
				Message m = Message.obtain();
				m.what = INIT_NEWS_COMMENT_DELETE_DONE;
				Bundle b = new Bundle();
				b.putString("commentid", commentId);
				b.putBoolean("send_fail", true);
				m.setData(b);
				handler.sendMessage(m);
			}
		}
	}

	/**
	 * This loads the first page of comments. Mode MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH
	 * chooses which set of handler messages reports empty results and errors.
	 */
	class InitcommentDataTask extends Thread {

		private int mode;

		private String commentMode;

		private String messageId;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getCommentMode() {
			return commentMode;
		}

		public void setCommentMode(String commentMode) {
			this.commentMode = commentMode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public InitcommentDataTask(int mode, String commentMode, String messageId) {
			this.mode = mode;
			this.commentMode = commentMode;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			// page, offset and starid are read from the activity when the thread runs, not when it
			// is created, so changes made to them before the request is built still apply.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);
			Logger.LOG("MainPlanStarNews", ">>>>>page ==" + page);
			Logger.LOG("MainPlanStarNews", ">>>>>offset ==" + offset);
			Logger.LOG("MainPlanStarNews", ">>>>>commentMode ==" + getCommentMode());
			StarPlanNewsCommentListRequest request = new StarPlanNewsCommentListRequest.Builder(channelId, imei, mac, starid, messageId, page, offset, commentMode).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentListResponse>() {

				@Override
				public void onComplete(StarPlanNewsCommentListResponse response) {
					if (response != null) {
						Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanNewsCommentListResponse != null");
						StarPlanNewsComment[] list = response.list;
						// sysTime and allcount are updated before the list is checked, so an empty
						// page still changes them.
						sysTime = response.sys_time;
						allcount = response.allcount;
						if (list != null && list.length > 0) {
							// Example: allcount 7 with 7 comments returned sets loadFinish, and
							// INIT_NEWS_COMMENT_DATA_DONE then allows pulling from the start only.
							if (list.length == allcount) {
								loadFinish = true;
							}
							ArrayList<StarPlanNewsComment> dataListTemp = new ArrayList<StarPlanNewsComment>();
							int dataLength = list.length;
							for (int i = 0; i < dataLength; i++) {
								dataListTemp.add(list[i]);
								// Rows are appended to the shared working list before the result
								// code is posted, so the handler finds them there.
								commentItemArrayListTemp.add(list[i]);
							}
							// floors continue after the comments of the earlier pages (10 per page)
							maxUserFloor = maxUserFloor + (page - 1) * 10;
							for (int i = 0; i < list.length; i++) {
								StarPlanNewsComment data = list[i];
								Logger.LOG("MainPlanStarNews", ">>>>data ==" + data.toString());
								if (i == (list.length - 1)) {
									data.setItemType(4);
								} else {
									data.setItemType(4);
								}
								// Example: a jump to page 3 with maxUserFloor 0 first moves it to
								// 20, so ten returned rows get floors 21 to 30.
								maxUserFloor = maxUserFloor + 1;
								data.setUserFloor(maxUserFloor);
							}
							handler.sendEmptyMessage(INIT_NEWS_COMMENT_DATA_DONE);
						} else {
							// An empty list is reported exactly like a null response. Any mode
							// other than MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH only logs, and
							// the handler gets no message.
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
						}
					} else {
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Codes 10094, 10115 and 10096 end as a no-comment result, 10097 and unlisted
					// codes as a comment network error, and 10098 and 10099 as a comment timeout;
					// mode picks the init or pull-down variant of each.
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
					int errorCode = e.getCode();
					switch(errorCode) {
						case 10094:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10115:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10096:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_COMMENT_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_COMMENT_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10097:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_COMMENT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_COMMENT_NETWORK_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10098:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_COMMENT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10099:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_COMMENT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_COMMENT_TIMEOUT_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						default:
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_COMMENT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_COMMENT_NETWORK_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
					}
				}
			});
		}
	}

	/**
	 * Loads the next comment page and appends it to the working list, continuing floor numbers
	 * from maxUserFloor. The earliest sort sends a null offset; the other sorts send the offset
	 * field.
	 */
	class LoadMorecommentDataTask extends Thread {

		private String commentMode;

		private String messageId;

		public String getCommentMode() {
			return commentMode;
		}

		public void setCommentMode(String commentMode) {
			this.commentMode = commentMode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public LoadMorecommentDataTask(String commentMode, String messageId) {
			this.commentMode = commentMode;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			// page is raised before the request and not lowered on failure or an empty result, so
			// the next pull asks for the page after it.
			page = page + 1;
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);
			Logger.LOG("MainPlanStarNews", ">>>>>page ==" + page);
			Logger.LOG("MainPlanStarNews", ">>>>>offset ==" + offset);
			Logger.LOG("MainPlanStarNews", ">>>>>commentMode ==" + commentMode);
			// == compares the references of commentMode and the literal; see the sort switches,
			// which only assign interned literals.
			if (commentMode == "earliest") {
				StarPlanNewsCommentListRequest request = new StarPlanNewsCommentListRequest.Builder(channelId, imei, mac, starid, messageId, page, null, commentMode).create();
				restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentListResponse>() {

					@Override
					public void onComplete(StarPlanNewsCommentListResponse response) {
						if (response != null) {
							StarPlanNewsComment[] list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (list != null && list.length > 0) {
								// The current last row of the working list is set to type 4 before
								// the new page is appended.
								int itemtotalcount = commentItemArrayListTemp.size();
								int startos = itemtotalcount - 1;
								StarPlanNewsComment lastdata = commentItemArrayListTemp.get(startos);
								lastdata.setItemType(4);
								ArrayList<StarPlanNewsComment> dataListTemp = new ArrayList<StarPlanNewsComment>();
								int dataLength = list.length;
								for (int i = 0; i < dataLength; i++) {
									dataListTemp.add(list[i]);
									commentItemArrayListTemp.add(list[i]);
								}
								for (int i = 0; i < list.length; i++) {
									StarPlanNewsComment data = list[i];
									Logger.LOG("MainPlanStarNews", ">>>>data ==" + data.toString());
									if (list.length == 1) {
										data.setItemType(4);
									} else {
										if (i == (list.length - 1)) {
											data.setItemType(4);
										} else {
											data.setItemType(4);
										}
									}
									// Example: after a first page of 10 rows maxUserFloor is 10,
									// so the rows of the next page get floors 11 upward.
									maxUserFloor = maxUserFloor + 1;
									data.setUserFloor(maxUserFloor);
								}
								// This is a distinct code from the initial load's
								// INIT_NEWS_COMMENT_DATA_DONE, so the handler can tell an appended
								// page from a first page.
								handler.sendEmptyMessage(LOAD_MORE_NEWS_COMMENT_DATA_DONE);
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
							}
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
						int errorCode = e.getCode();
						// 10094, 10097 and unlisted codes post the load-more network error, 10115
						// and 10096 the no-more result, and 10098 and 10099 the load-more timeout.
						switch(errorCode) {
							case 10094:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
								break;
							case 10115:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
								break;
							case 10096:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
								break;
							case 10097:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
								break;
							case 10098:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_TIMEOUT_ERROR);
								break;
							case 10099:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_TIMEOUT_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
								break;
						}
					}
				});
			} else {
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u975e\u66f4\u65e9\u6570\u636e>>>>>>");
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentMode ==" + commentMode);
				StarPlanNewsCommentListRequest request = new StarPlanNewsCommentListRequest.Builder(channelId, imei, mac, starid, messageId, page, offset, commentMode).create();
				restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentListResponse>() {

					@Override
					public void onComplete(StarPlanNewsCommentListResponse response) {
						if (response != null) {
							Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanNewsCommentListResponse != null");
							StarPlanNewsComment[] list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (list != null && list.length > 0) {
								int itemtotalcount = commentItemArrayListTemp.size();
								int startos = itemtotalcount - 1;
								StarPlanNewsComment lastdata = commentItemArrayListTemp.get(startos);
								lastdata.setItemType(4);
								ArrayList<StarPlanNewsComment> dataListTemp = new ArrayList<StarPlanNewsComment>();
								int dataLength = list.length;
								for (int i = 0; i < dataLength; i++) {
									dataListTemp.add(list[i]);
									commentItemArrayListTemp.add(list[i]);
								}
								for (int i = 0; i < list.length; i++) {
									StarPlanNewsComment data = list[i];
									Logger.LOG("MainPlanStarNews", ">>>>data ==" + data.toString());
									if (list.length == 1) {
										data.setItemType(4);
									} else {
										if (i == (list.length - 1)) {
											data.setItemType(4);
										} else {
											data.setItemType(4);
										}
									}
									maxUserFloor = maxUserFloor + 1;
									data.setUserFloor(maxUserFloor);
								}
								handler.sendEmptyMessage(LOAD_MORE_NEWS_COMMENT_DATA_DONE);
							} else {
								handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
							}
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
						int errorCode = e.getCode();
						switch(errorCode) {
							case 10094:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
								break;
							case 10115:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
								break;
							case 10096:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_COMMENT_RESULT);
								break;
							case 10097:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
								break;
							case 10098:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_TIMEOUT_ERROR);
								break;
							case 10099:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_TIMEOUT_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_COMMENT_NETWORK_ERROR);
								break;
						}
					}
				});
			}
		}
	}

	/**
	 * mode picks which set of result codes is sent: MODE_INIT_REFRESH uses
	 * INIT_NEWS_SINGLE_DATA_DONE/INIT_NO_RESULT/INIT_NETWORK_ERROR/INIT_TIMEOUT_ERROR and
	 * MODE_PULL_DOWN_REFRESH uses
	 * INIT_NEWS_SINGLE_DATA_DONE/PULL_TO_REFRESH_NO_RESULT/ON_REFRESH_NETWORK_ERROR/PULL_TO_REFRESH_TIMEOUT_ERROR.
	 * Any other mode only logs on failure and sends nothing, so the screen gets no failure result.
	 */
	class StarPlanEditNewsSingleDataTask extends Thread {

		private int mode;

		private String messageId;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public StarPlanEditNewsSingleDataTask(int mode, String messageId) {
			this.mode = mode;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			StarPlanEditNewsSingleRequest editNewsSingleRequest = null;
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);
			// The edit detail is requested with the channel, IMEI and MAC values, the activity's
			// starid and the news id.
			editNewsSingleRequest = new StarPlanEditNewsSingleRequest.Builder(channelId, imei, mac, starid, messageId).create();
			restHttpUtil.request(editNewsSingleRequest, new ResponseListener<StarPlanEditNewsSingleResponse>() {

				@Override
				public void onComplete(StarPlanEditNewsSingleResponse response) {
					if (response != null) {
						Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanEditNewsSingleResponse != null");
						if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
							// The field is set before INIT_NEWS_SINGLE_DATA_DONE is sent, so the
							// value is in place by the time the handler sees the message.
							starPlanEditNewsSingleResponse = response;
							Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanEditNewsSingleResponse ==" + String.valueOf(starPlanEditNewsSingleResponse));
							Message msg = Message.obtain();
							msg.what = INIT_NEWS_SINGLE_DATA_DONE;
							handler.sendMessage(msg);
						} else {
							// An invalid or missing response sends the same codes as a
							// server error (10096) or a not-logged-in error (10115): INIT_NO_RESULT
							// for mode MODE_INIT_REFRESH and PULL_TO_REFRESH_NO_RESULT for mode
							// MODE_PULL_DOWN_REFRESH.
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
						}
					} else {
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
					int errCode = e.getCode();
					// Network unavailable (10094), network error (10097) and any unlisted
					// code map to INIT_NETWORK_ERROR/ON_REFRESH_NETWORK_ERROR. Server error and not
					// logged in map to INIT_NO_RESULT/PULL_TO_REFRESH_NO_RESULT. Both timeouts
					// (10098, 10099) map to INIT_TIMEOUT_ERROR/PULL_TO_REFRESH_TIMEOUT_ERROR.
					switch(errCode) {
						case 10094:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络不可用>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10097:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络错误>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10096:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器错误>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10098:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器响应超时>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10099:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器请求超时>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						case 10115:
							Logger.LOG("MainPlanStarNews", ">>>>onRestException 用户没有登陆>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
						default:
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
					}
				}
			});
		}
	}

	/**
	 * Records one view of the item for its star id and content type through LogNewsViewsRequest;
	 * the handler only writes a log line for its completion.
	 */
	class LogViewsDataTask extends Thread {

		private int starid;

		private String messageId;

		private String type;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public LogViewsDataTask(int starid, String messageId, String type) {
			this.starid = starid;
			this.messageId = messageId;
			this.type = type;
		}

		@Override
		public void run() {
			super.run();
			LogNewsViewsRequest logNewsViewsRequest = null;
			logNewsViewsRequest = new LogNewsViewsRequest.Builder(starid, messageId, type).create();
			restHttpUtil.request(logNewsViewsRequest, new ResponseListener<LogNewsViewsResponse>() {

				@Override
				public void onComplete(LogNewsViewsResponse response) {
					Logger.LOG("MainPlanStarNews", ">>>>+++++LogNewsViewsResponse Finish>>>>");
					// LOG_VIEWS_DATA_DONE is sent on success and on failure alike, so whoever waits
					// on it always gets a single completion signal.
					handler.sendEmptyMessage(LOG_VIEWS_DATA_DONE);
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainPlanStarNews", e.toString());
					Logger.LOG("MainPlanStarNews", ">>>>+++++LogNewsViewsResponse Finish>>>>");
					handler.sendEmptyMessage(LOG_VIEWS_DATA_DONE);
				}
			});
		}
	}

	/**
	 * Loads the item detail. When refresh is true, every outcome collapses to
	 * REFRESH_NEWS_SINGLE_DATA_DONE (loaded) or REFRESH_NEWS_SINGLE_DATA_FAIL (failed) and mode is
	 * ignored. When refresh is false, it behaves like StarPlanEditNewsSingleDataTask.
	 */
	class StarPlanNewsDetailDynaDataTask extends Thread {

		private int mode;

		private String messageId;

		/**
		 * Chooses the result codes: false reports like a first load, true reports with the
		 * REFRESH_NEWS_SINGLE_DATA codes.
		 */
		private boolean refresh;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public boolean isRefresh() {
			return refresh;
		}

		public void setRefresh(boolean refresh) {
			this.refresh = refresh;
		}

		public StarPlanNewsDetailDynaDataTask(int mode, String messageId, boolean refresh) {
			this.mode = mode;
			this.messageId = messageId;
			this.refresh = refresh;
		}

		@Override
		public void run() {
			super.run();
			StarPlanNewsDetailDynaRequest starPlanNewsDetailDynaRequest = null;
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);
			// The dynamic detail is requested with the channel, IMEI and MAC values, the
			// activity's starid and the news id.
			starPlanNewsDetailDynaRequest = new StarPlanNewsDetailDynaRequest.Builder(channelId, imei, mac, starid, messageId).create();
			restHttpUtil.request(starPlanNewsDetailDynaRequest, new ResponseListener<StarPlanNews>() {

				@Override
				public void onComplete(StarPlanNews response) {
					// With the debug flag on, TOAST_MESSAGE carries a text dump under "msg_data".
					// It is sent before the normal result code on both the success and the
					// error path.
					if (IdolGlobalConfig.NEED_DEBUG_IDOL_NEWS) {
						Message msg = Message.obtain();
						msg.what = TOAST_MESSAGE;
						Bundle data = new Bundle();
						data.putString("msg_data", "response==" + response);
						msg.setData(data);
						handler.sendMessage(msg);
					}
					if (response != null) {
						Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanNewsDetailDynaResponse != null");
						Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanNewsDetailDynaResponse ==" + response);
						if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
							starPlanNewsDetailResponse = response;
							// The first load sends INIT_NEWS_SINGLE_DATA_DONE, the same code
							// StarPlanEditNewsSingleDataTask sends. The message does not
							// say which of the two response fields was filled.
							if (!refresh) {
								Message msg = Message.obtain();
								msg.what = INIT_NEWS_SINGLE_DATA_DONE;
								handler.sendMessage(msg);
							} else {
								Message msg = Message.obtain();
								msg.what = REFRESH_NEWS_SINGLE_DATA_DONE;
								handler.sendMessage(msg);
							}
						} else {
							if (!refresh) {
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
							} else {
								// A failed refresh gives no error detail. Invalid id, null
								// response and every RestException all end in
								// REFRESH_NEWS_SINGLE_DATA_FAIL.
								Message msg = Message.obtain();
								msg.what = REFRESH_NEWS_SINGLE_DATA_FAIL;
								handler.sendMessage(msg);
							}
						}
					} else {
						if (!refresh) {
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
						} else {
							Message msg = Message.obtain();
							msg.what = REFRESH_NEWS_SINGLE_DATA_FAIL;
							handler.sendMessage(msg);
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainPlanStarNews", ">>>>>>++++++onRestException ==" + e.toString());
					if (IdolGlobalConfig.NEED_DEBUG_IDOL_NEWS) {
						Message msg = Message.obtain();
						msg.what = TOAST_MESSAGE;
						Bundle data = new Bundle();
						data.putString("msg_data", "RestException==" + e.toString());
						msg.setData(data);
						handler.sendMessage(msg);
					}
					if (!refresh) {
						int errCode = e.getCode();
						switch(errCode) {
							case 10094:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10097:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 网络错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10096:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10098:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10099:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							case 10115:
								Logger.LOG("MainPlanStarNews", ">>>>onRestException 用户没有登陆>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if (mode == MODE_PULL_DOWN_REFRESH) {
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								} else {
									Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
								}
						}
					} else {
						Message msg = Message.obtain();
						msg.what = REFRESH_NEWS_SINGLE_DATA_FAIL;
						handler.sendMessage(msg);
					}
				}
			});
		}
	}

	/**
	 * Reports one share of this news item with the star id as text, a null second value, the news
	 * id and the type "news"; both outcomes are only logged.
	 */
	class StartshareNumDataTask extends Thread {

		private int starid;

		private String messageId;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public StartshareNumDataTask(int starid, String messageId) {
			super();
			this.starid = starid;
			this.messageId = messageId;
		}

		public void run() {
			super.run();
			ShareNumStatisticsRequest.Builder builder = new ShareNumStatisticsRequest.Builder("" + starid, null, messageId, "news");
			ShareNumStatisticsRequest request = builder.create();
			restHttpUtil.request(request, new ResponseListener<ShareNumStatisticsResponse>() {

				@Override
				public void onComplete(ShareNumStatisticsResponse response) {
					Logs.i("分享次数统计成功");
				}

				@Override
				public void onRestException(RestException ex) {
					Logs.i("分享次数统计异常" + ex.toString());
				}
			});
		}
	}

	/**
	 * Asks the server to drop the item from the user's collection. On success the id rides in the
	 * message so the handler can rebroadcast the removal.
	 */
	class InitUserEnshrineRemoveDataTask extends Thread {

		private String objid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserEnshrineRemoveDataTask(String objid) {
			super();
			this.objid = objid;
		}

		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>objid ==" + objid);
			UserEnshrineRemoveRequest.Builder builder = new UserEnshrineRemoveRequest.Builder(objid);
			UserEnshrineRemoveRequest request = builder.create();
			restHttpUtil.request(request, new ResponseListener<UserEnshrineRemoveResponse>() {

				@Override
				public void onComplete(UserEnshrineRemoveResponse response) {
					// Only ok equal to "1", ignoring case, counts as success. A null response, a
					// null ok or any other value sends the same INIT_ENSHRINE_REMOVE_FAIL as a
					// network error, so the two cannot be told apart.
					if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineRemoveResponse != null");
						Message msg = Message.obtain();
						msg.what = INIT_ENSHRINE_REMOVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("_id", objid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineRemoveResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
				}
			});
		}
	}

	/**
	 * Adds the item to the user's collection with the type and star id given by the collect click,
	 * which passes type 1.
	 */
	class InitUserEnshrineAddDataTask extends Thread {

		private String objid;

		private int type;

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
			super();
			this.objid = objid;
			this.type = type;
			this.starid = starid;
		}

		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>objid ==" + objid);
			UserEnshrineAddRequest.Builder builder = new UserEnshrineAddRequest.Builder(objid, type, starid, null);
			UserEnshrineAddRequest request = builder.create();
			restHttpUtil.request(request, new ResponseListener<UserEnshrineAddResponse>() {

				@Override
				public void onComplete(UserEnshrineAddResponse response) {
					// Same success rule as remove: ok must be "1"; anything else, including null,
					// sends INIT_ENSHRINE_ADD_FAIL, the same as a network error.
					if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineAddResponse != null");
						handler.sendEmptyMessage(INIT_ENSHRINE_ADD_DONE);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineAddResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_ADD_FAIL);
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_ENSHRINE_ADD_FAIL);
				}
			});
		}
	}

	/**
	 * Reads whether the user has collected this item. INIT_IDOL_AD_DONE starts it together with
	 * the comment load, so it runs on every comment reload.
	 */
	class InitUserEnshrineStatusDataTask extends Thread {

		private String objid;

		public String getObjid() {
			return objid;
		}

		public void setObjid(String objid) {
			this.objid = objid;
		}

		public InitUserEnshrineStatusDataTask(String objid) {
			super();
			this.objid = objid;
		}

		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
			Logger.LOG("MainPlanStarNews", ">>>>>objid ==" + objid);
			UserEnshrineStatusRequest.Builder builder = new UserEnshrineStatusRequest.Builder(objid);
			UserEnshrineStatusRequest request = builder.create();
			restHttpUtil.request(request, new ResponseListener<UserEnshrineStatusResponse>() {

				@Override
				public void onComplete(UserEnshrineStatusResponse response) {
					// Status reads the status field, not ok. Only "1" sends
					// INIT_ENSHRINE_STATUS_HAS_ENSHRINE; a null response, other values and network
					// errors all send INIT_ENSHRINE_STATUS_NOT_ENSHRINE.
					if (response != null && response.status != null && response.status.equalsIgnoreCase("1")) {
						Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineStatusResponse != null");
						handler.sendEmptyMessage(INIT_ENSHRINE_STATUS_HAS_ENSHRINE);
					} else {
						Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineStatusResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_STATUS_NOT_ENSHRINE);
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_ENSHRINE_STATUS_NOT_ENSHRINE);
				}
			});
		}
	}
}

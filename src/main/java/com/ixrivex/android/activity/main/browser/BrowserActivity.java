/*
 * Opens the URL from its launch intent in a WebView. Depending on the intent's "from" code, it may
 * first show a source tip and, after 4000 ms, hand off to the player or another jump target.
 * shouldOverrideUrlLoading routes each navigation by scheme to the WebView, to another app or to a
 * jump helper, records http(s) loads in loadHistoryUrls and sets isRedirected. onPageStarted
 * consumes isRedirected to decide whether to restart the progress cycle. Delayed steps and worker
 * results reach doHandlerStuff through the handler. The JavascriptInterface bridge lets pages
 * share, log in, bind accounts, sign in and download or launch apps, with device-data, app-launch
 * and download calls gated by isOwnPage.
 */
package com.ixrivex.android.activity.main.browser;

import static com.ixrivex.android.util.UIHelper.ToastMessage;
import static com.ixrivex.android.util.logger.Logger.LOG;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.bean.BrowserUrl;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.Idolsuportscheme;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import java.util.ArrayList;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebViewClient;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.jump.ExternalJumpImpl;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import java.util.HashMap;
import java.util.Map;
import android.view.WindowManager;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import android.content.res.Configuration;
import cn.sharesdk.framework.Platform;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.config.sharedpreference.IdolGameCenterParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import rx.Observable;
import rx.Observer;
import android.content.SharedPreferences;
import android.os.Environment;
import com.google.gson.Gson;
import com.ixrivex.android.activity.main.dialog.UserSignForIdolDialog;
import com.ixrivex.android.activity.main.signrank.IdolSignRankActivity;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.config.sharedpreference.api.UserSignInInfoSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.IdolAppUtil;
import java.io.File;
import java.util.HashSet;
import android.annotation.SuppressLint;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import android.graphics.BitmapFactory;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.apis.BindOpenRequest;
import com.ixrivex.android.apis.BindOpenResponse;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.ShortCutUtil;

/**
 * WebView screen. It injects the login session cookie, reloads after a logout-to-login change, can
 * play video full screen, and keeps its own load history for back navigation.
 */
public class BrowserActivity extends BaseActivity {
	// log tag
	private static final String TAG = "BrowserActivity";
	/**
	 * Request code for the single-Uri chooser opened by openFileChooserImpl. onActivityResult
	 * answers mUploadMessage only when this code comes back, and ignores the result if that
	 * callback is already null.
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	/**
	 * These values are compared with the "from" launch extra in onCreate and in the WebView
	 * clients. The extra defaults to 10074 when missing, so an intent without it follows the
	 * FROM_LIVE_TRAILER branches.
	 */
	public static final int FROM_AD = 1041701;
	public static final int FROM_ELSE = -1;
	public static final int FROM_FOUND_GAME = 10071;
	public static final int FROM_KOREA_TV = 10078;
	public static final int FROM_LIVE_TRAILER = 10074;
	public static final int FROM_MOVIE_LIBRARY = 10076;
	public static final int FROM_PLAY_ERROR = 1041706;
	public static final int FROM_PROJECT_CONFLUENCE = 10073;
	public static final int FROM_SUBSCRIBE = 1041704;
	/**
	 * Has the same value as FROM_LIVE_TRAILER, and onCreate's if-else chains test
	 * FROM_LIVE_TRAILER first, so 10074 always takes the live-trailer branch.
	 */
	public static final int NOT_FROM_FOUND_GAME = 10074;
	/**
	 * Name of the preferences file used by both pairs of device-token methods, which repeat the
	 * same text as literals. The key is GET_WEB_VIEW_BROWSER_PARAM with the current user id
	 * appended, so user id 42 gives the key get_web_view_browser_param_42.
	 */
	public static final String GET_WEB_VIEW_BROWSER = "get_web_view_browser_v1";
	public static final String GET_WEB_VIEW_BROWSER_PARAM = "get_web_view_browser_param_";
	/**
	 * The 0 to 100 range matches WebChromeClient progress values, so onProgressChanged feeds
	 * newProgress straight into the bar and treats exactly 100 as a finished load.
	 */
	private static final int PROGRESS_BAR_MAX_VALUE = 100;
	private static final int PROGRESS_BAR_MIN_VALUE = 0;
	/**
	 * 1 and 2 equal Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE, the values
	 * onConfigurationChanged copies into orientation, so fullScreen and returnPage compare like
	 * with like.
	 */
	private static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
	private static final int SCREEN_ORIENTATION_PORTRAIT = 1;
	//当前屏幕是否横竖屏
	private int orientation = SCREEN_ORIENTATION_PORTRAIT;
	// 默认关闭全屏功能
	private int fullscreen = 0;
	/**
	 * Codes handled by doHandlerStuff. The two AUTH_DONE codes are posted after the OAuth data has
	 * been stored. The BIND_OPEN codes are posted by a bind task's response listener. In both
	 * cases the follow-up runs through the handler rather than inside the callback.
	 */
	protected static final int USER_WEIBO_AUTH_DONE = 10194;
	protected static final int USER_QQ_AUTH_DONE = 10197;
	private static final int BIND_OPEN_DONE = 10198;
	private static final int BIND_OPEN_FAILED = 10199;
	/**
	 * Carries every message code in this class to doHandlerStuff. Background threads, SDK
	 * listeners and bridge calls post to it instead of touching the views themselves.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * INIT_BROWSER_DATA_DONE ends the initial-load window 2000 ms after LOAD_URL_DATA_INIT. Until
	 * then shouldOverrideUrlLoading records http(s) URLs as type 1; after it, the next such URL
	 * becomes type 0.
	 */
	private static final int INIT_BROWSER_DATA_DONE = 184470;
	private static final int INIT_BROWSER_DATA_DONE_DELAYED = 2000;
	/**
	 * Posted once at the end of onCreate with a 100 ms delay. Its case performs the first load and
	 * registers the JavaScript bridge.
	 */
	private static final int INIT_LOAD_URL_DATA = 18441;
	private static final int INIT_LOAD_URL_DATA_DELAY = 100;
	/**
	 * onPageStarted posts LOAD_URL_DATA_INIT and onPageFinished posts LOAD_URL_DATA_DONE, each
	 * only when the load did not come through shouldOverrideUrlLoading.
	 */
	private static final int LOAD_URL_DATA_INIT = 18446;
	private static final int LOAD_URL_DATA_DONE = 18447;
	/**
	 * Backstop 4800 ms after LOAD_URL_DATA_INIT. It hides the bar and marks the data loaded even
	 * if onPageFinished has not arrived, and it reopens the type-0 slot for the next overridden
	 * URL.
	 */
	private static final int HIDE_PROGRESS_BAR = 18448;
	private static final int HIDE_PROGRESS_BAR_DELAY = 4800;
	/**
	 * Each JUMP_ code is posted once by its from branch in onCreate. The 4000 ms delay keeps the
	 * source tip and spinner on screen before the player or TV screen replaces this one.
	 */
	private static final int JUMP_LIVE_VIDEO_VIEW = 18449;
	private static final int JUMP_LIVE_VIDEO_VIEW_DELAY = 4000;
	private static final int JUMP_KOREATV_LIVE = 18450;
	private static final int JUMP_KOREATV_LIVE_DELAY = 4000;
	private static final int JUMP_HOT_MOVIE = 18451;
	private static final int JUMP_HOT_MOVIE_DELAY = 4000;
	/**
	 * Posted by shouldOverrideUrlLoading for idolapp URLs starting with "f", so the share button's
	 * visibility is changed through the handler rather than inside the client callback.
	 */
	private static final int HIDE_ACTIONBAR_SHARE = 184510;
	private static final int SHOW_ACTIONBAR_SHARE = 184511;

	private AccountTipDialog accountTipDialog;
	private LinearLayout actionbarReturnLinearLayout;
	private ImageView actionbarShareImageView;
	private LinearLayout actionbarShareLinearLayout;
	private LinearLayout actionbarShortCutLinearLayout;
	private ImageView actionbarTaobaoorderImageView;
	private LinearLayout actionbarTaobaoorderLinearLayout;
	private TextView actionbarTaobaoorderTextView;
	/**
	 * Launch extras. Any navigation whose URL starts with adscheme is stopped and handed to the
	 * package named by adpackageName, or simply dropped when that name is empty.
	 */
	private String adpackageName;
	private String adscheme;
	/**
	 * Path of the last finished APK download, written by downloadFinish just before installApp
	 * reads it. The bridge's installApp reads it too, so it holds whatever the latest download
	 * left.
	 */
	private String apkFilePath;
	/**
	 * back and redirect come from an idolapp URL whose action query parameter is "login", and any
	 * other idolapp URL clears them. onResume loads redirect after a logout-to-login change and
	 * back on other resumes.
	 */
	private String back;
	private LinearLayout bottomLinearLayout;
	private TextView bottomTipTextView;
	private RelativeLayout browserTipRelativeLayout;
	private TextView closeTextView;
	private Context context;
	private CouponTipDialog couponTipDialog;
	/**
	 * Launch code from the intent. Besides onCreate, onProgressChanged and onPageFinished test it
	 * for FROM_PROJECT_CONFLUENCE, to ask the page for hasShare() after loads.
	 */
	private int from;
	private RelativeLayout fullscreenRelativeLayout;
	/**
	 * Parcelable from the intent for the live-trailer and TV sources. Its transfer fields drive
	 * the tip panel, and its url_source and title drive the later jump.
	 */
	private GetTvStationUrlResponse getTvStationUrlResponse;
	private ImageView idolshopTopImageView;
	private ImageView idolshopcartImageView;
	private RelativeLayout idolshopcartRelativeLayout;
	private ImageManager imageManager;
	/**
	 * Set by shouldOverrideUrlLoading and cleared by the next onPageStarted. While it is set,
	 * onProgressChanged leaves the bar alone and onPageFinished skips LOAD_URL_DATA_DONE.
	 */
	private boolean isRedirected;
	/**
	 * 1 means logged in and 2 means logged out. It is set in onCreate and overwritten at the end
	 * of each onResume, and onResume reloads the page when it goes from 2 to 1.
	 */
	private int lastLoginstatus;
	private LinearLayout loadTipLinearLayout;
	private TextView loadTipTextView;
	/**
	 * Callback handed to onShowCustomView. Both onHideCustomView and the back key call
	 * onCustomViewHidden on it to tell the page that the video view is gone.
	 */
	private WebChromeClient.CustomViewCallback mCallBack;
	/**
	 * Set to each received page title and used as the share text. The native share button does
	 * nothing while it is null, empty or the literal "null".
	 */
	private String mMobSharecontent;
	/**
	 * Public so the chooser result can reach the page. onActivityResult clears each one after
	 * answering it once.
	 */
	public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	/**
	 * Optional playback bounds from the intent. JUMP_HOT_MOVIE forwards them to the player only
	 * when they are set and not the literal "null".
	 */
	private String play_end;
	private String play_start;
	private ProgressBar progressbar;
	private String redirect;
	private ImageView refreshImageView;
	private RestHttpUtil restHttpUtil;
	private TextView returnTextView;
	private int share_result;
	/**
	 * Star id from the intent, 0 when absent. signInStatus starts the sign-state request only for
	 * positive ids.
	 */
	private int sign_starid;
	/**
	 * Source name, logo and URL for the movie-library tip, read as plain extras. The TV sources
	 * keep theirs inside getTvStationUrlResponse instead.
	 */
	private String transfer_logo;
	private String transfer_name;
	private String transfer_url;
	private LinearLayout transparentLinearLayout;
	private String url;
	private FrameLayout videoFullScreen;
	private String videoName;
	private String videoUrl;
	/**
	 * Screen-bright lock. onCreate acquires it once and onDestroy releases it once; in fullscreen
	 * video mode onResume acquires again and onPause releases again. With default reference
	 * counting, the sequence create, resume, pause, destroy moves the count 1, 2, 1, 0.
	 */
	private PowerManager.WakeLock wakeLock;
	// 微信授权类
	private WeChatAuthorize weChatAuthorize;
	private LinearLayout websiteLinearLayout;
	private TextView websiteNameTextView;
	private ImageView websitePhotoImageView;
	//<editor-fold desc="控件的模块">
	private WebView webview;
	private Button webviewForwardButton;
	private RelativeLayout webviewHead;
	private Button webviewRefreshButton;
	private TextView webviewTitleTextView;
	private Button webviewbackButton;
	private ImageView webviewshutImageView;
	/**
	 * urlDataLoaded gates sharing and, once true, makes onProgressChanged pin the bar at 100.
	 * activityFinish is set on the back-key, close-button and shortcut-modal exits, so handler
	 * messages that arrive later leave the views alone.
	 */
	private boolean urlDataLoaded = false;
	private boolean activityFinish = false;
	/**
	 * Records that the session cookie was written for this instance, so onResume writes it at most
	 * once.
	 */
	private boolean initcookie = false;
	/**
	 * onInitUrl is true from the first load until INIT_BROWSER_DATA_DONE or HIDE_PROGRESS_BAR.
	 * Each time a timer sets onInitoverride true, the next overridden http(s) URL is stored as
	 * type 0 and sets it false again.
	 */
	private boolean onInitUrl = true;
	private boolean onInitoverride = true;
	/**
	 * Type 0 marks a page load and type 2 a blanking to "about:blank"; canGoBack() reads these
	 * types.
	 */
	private ArrayList<BrowserUrl> loadHistoryUrls = new ArrayList<>();
	/**
	 * Share title for the native share button. Nothing in this class assigns it again.
	 */
	private String mMobSharetitle = "\u7231\u8c46";
	private boolean idol_shop = false;
	/**
	 * onCreate replaces this with the intent's list, which is null when the extra is absent, and
	 * the list is passed to the player unchanged.
	 */
	private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<>();
	/**
	 * Scheme and package pairs read from preferences in onCreate. shouldOverrideUrlLoading checks
	 * them only after every built-in scheme has been ruled out.
	 */
	private ArrayList<Idolsuportscheme> idolsuportschemeList = new ArrayList<>();
	/**
	 * Turned on by the page's isWebShare() bridge call and never turned off. From then on the
	 * share button asks the page through get_share_url() instead of sharing natively.
	 */
	private boolean isWebShare = false;
	// The main frame's url, kept on the UI thread (onPageStarted/onPageFinished) for the JS bridge, whose
	// thread must not call webview.getUrl().
	private volatile String mainFrameUrl;
	// The app's own hosts: the cookie domains it hands its session cookie to (a leading dot takes in their
	// subdomains) and the hosts of the game centre pages it opens here.
	private static final String[] OWN_HOSTS = { ".app-site.example", ".partner-site.example", ".idolhub.example", ".tunehub.example", "www.app.example", "app.example", "fanapp.example", "games.example" };

	/**
	 * Runs on the handler for every message code. Cases that start screens or change the progress
	 * bar check activityFinish first, so a delayed message that arrives after a back-key exit does
	 * nothing visible.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		
		case USER_WEIBO_AUTH_DONE:
			LOG(TAG, ">>>>>>++++++user_weibo_auth_done>>>>>>");
			// doMobweiboOauth stored this uid just before it posted this message.
			String sinaUid = SharePlatformWeiboParam.getInstance().getUid(context);
			LOG(TAG, ">>>>>>++++++sinaUid ==" + sinaUid);
			boolean bindWeibo = bindWeibo(sinaUid);
			// bindWeibo is true only when the check answers ok "1". A null parse, a missing ok,
			// any other value or an HttpException gives false, which shows the already-bound toast
			// and resets the stored Weibo parameters.
			if (bindWeibo) {
				LOG(TAG, ">>>>>>++++++新浪微博账号没有被绑定>>>>>>");
				// The outer startBindOpenTask passes its arguments straight through as type,
				// openid, openkey and token. This request therefore has type "weibo", and only the
				// token slot is filled, with the stored access token.
				startBindOpenTask("weibo", null, null, SharePlatformWeiboParam.getInstance().getAccesstoken(context));
			} else {
				LOG(TAG, ">>>>>>++++++新浪微博帐号已被绑定>>>>>>");
				ToastMessage(context, R.string.idol_register_bind_weibo_hasbind);
				SharePlatformWeiboParam.getInstance().reset(context);
			}
			break;

		case USER_QQ_AUTH_DONE:
			LOG(TAG, ">>>>>>++++++user_qq_auth_done>>>>>>");
			String qqOpenId = SharePlatformQQParam.getInstance().getOpenId(context);
			LOG(TAG, ">>>>>>++++++qqOpenId ==" + qqOpenId);
			// Same flow as the Weibo case, with bindQQ checking the stored open id.
			boolean bindQQ = bindQQ(qqOpenId);
			if (bindQQ) {
				LOG(TAG, ">>>>>>++++++QQ账号没有被绑定>>>>>>");
				// Here the open id and access token fill the openid and openkey slots, and the
				// token slot stays null.
				startBindOpenTask("qq", SharePlatformQQParam.getInstance().getOpenId(context), SharePlatformQQParam.getInstance().getAccesstoken(context), null);
			} else {
				LOG(TAG, ">>>>>>++++++QQ帐号已被绑定>>>>>>");
				ToastMessage(context, R.string.idol_register_bind_qq_hasbind);
				SharePlatformQQParam.getInstance().reset(context);
			}
			break;
			
		// Posted only by a bind task whose response ok is "1". The bundle's type is the first
		// argument that task was built with.
		case BIND_OPEN_DONE:
			LOG(TAG, ">>>>>>++++++bind_open_done>>>>>>");
			Bundle openBundle = msg.getData();
			String type = openBundle.getString("type");
			LOG(TAG, ">>>>>>++++++type ==" + type);
			if (type.equalsIgnoreCase("weibo")) {
				LOG(TAG, ">>>>>>++++++type weibo>>>>>>");
				UserParamSharedPreference.getInstance().setsinaUid(context, SharePlatformWeiboParam.getInstance().getAccesstoken(context));
			} else if (type.equalsIgnoreCase("qq")) {
				LOG(TAG, ">>>>>>++++++type qq>>>>>>");
				UserParamSharedPreference.getInstance().setqqOpenid(context, SharePlatformQQParam.getInstance().getAccesstoken(context));
			}
			break;
			
		// Posted only when the bind request raised a RestException. A response whose ok is not "1"
		// is only logged and shows nothing.
		case BIND_OPEN_FAILED:
			LOG(TAG, ">>>>>>++++++bind_open_failed ==");
			ToastMessage(context, "绑定失败");
			break;
			
		// Closes the initial-load window, so the next overridden http(s) URL is stored as type 0.
		case INIT_BROWSER_DATA_DONE:
			LOG(TAG, ">>>>>>++++++init_browser_data_done>>>>>>");
			onInitUrl = false;
			onInitoverride = true;
			break;
			
		// The first load. It runs after the from branches may have replaced url and after the
		// login cookie was written, since onCreate posts this message last.
		case INIT_LOAD_URL_DATA:
			LOG(TAG, ">>>>>>++++++init_load_url_data>>>>>>");
			if ((webview != null) && (url != null)) {
				
				LOG(TAG, ">>>>>>++++++webview != null && url != null>>>>>>");
				// Stored as type 0 so canGoBack counts it. With only this one page-load entry,
				// back still exits instead of navigating.
				BrowserUrl browserUrl = new BrowserUrl();
				browserUrl.setUrl(url.toString());
				browserUrl.setType(0);
				loadHistoryUrls.add(browserUrl);
				webview.loadUrl(url.toString());
			} else {
				LOG(TAG, ">>>>>>++++++webview == null>>>>>>");
			}
			
			// 给webview添加javaScript方法
			webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewObject");
			// Each name gets its own bridge instance, so page script can reach the same methods as
			// window.idolwebviewObject or window.idolwebviewSignInObject.
			webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewSignInObject");

			break;

		// Posted by onPageStarted for loads that did not pass through shouldOverrideUrlLoading,
		// such as the first load or a back-key reload.
		case LOAD_URL_DATA_INIT:
			LOG(TAG, ">>>>>>++++++load_url_data_init>>>>>>");
			if (!activityFinish) {
				progressbar.setProgress(PROGRESS_BAR_MIN_VALUE);
				progressbar.setVisibility(View.VISIBLE);
				webview.setVisibility(View.VISIBLE);
				// Both timers are scheduled again for every such page start, 2000 ms and 4800 ms
				// out.
				handler.sendEmptyMessageDelayed(INIT_BROWSER_DATA_DONE, INIT_BROWSER_DATA_DONE_DELAYED);
				handler.sendEmptyMessageDelayed(HIDE_PROGRESS_BAR, HIDE_PROGRESS_BAR_DELAY);
			}
			break;
			
		// Posted by onPageFinished only when the finished load was not app-driven. It fills the
		// bar and hides it.
		case LOAD_URL_DATA_DONE:
			LOG(TAG, ">>>>>>++++++load_url_data_done>>>>>>");
			if (!activityFinish) {
				LOG(TAG, ">>>>>>++++++!activityFinish>>>>>>");
				progressbar.setProgress(PROGRESS_BAR_MAX_VALUE);
				progressbar.setVisibility(View.INVISIBLE);
				webview.setVisibility(View.VISIBLE);
			} else {
				LOG(TAG, ">>>>>>++++++activityFinish>>>>>>");
			}
			break;
		
		// Fires 4800 ms after a page start whether or not the page has finished. Setting
		// urlDataLoaded here lets the share methods run and makes onProgressChanged keep the bar
		// hidden.
		case HIDE_PROGRESS_BAR:
			LOG(TAG, ">>>>>>++++++hide_progress_bar>>>>>>");
			urlDataLoaded = true;
			onInitUrl = false;
			onInitoverride = true;
			progressbar.setVisibility(View.INVISIBLE);
			break;
			
		// url_source and title must both be non-null, non-empty and not the literal "null". If
		// either fails, the browser stays on the transfer page.
		case JUMP_LIVE_VIDEO_VIEW:
			LOG(TAG, ">>>>>>++++++jump_live_video_view == null>>>>>>");
			if(!activityFinish){
				LOG(TAG, ">>>>>>++++++!activityFinish>>>>>>");
				if((getTvStationUrlResponse != null) && (getTvStationUrlResponse.url_source != null) && (!getTvStationUrlResponse.url_source.equalsIgnoreCase("")) && (!getTvStationUrlResponse.url_source.equalsIgnoreCase("null"))){
					LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.url_source != null>>>>>>");
					if((getTvStationUrlResponse != null) && (getTvStationUrlResponse.title != null) && (!getTvStationUrlResponse.title.equalsIgnoreCase("")) && (!getTvStationUrlResponse.title.equalsIgnoreCase("null"))){
						LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.title != null>>>>>>");
						Intent videoIntent = new Intent();
						// The player opens and this screen finishes right after, so back from the
						// player does not return to the transfer page.
						videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						videoIntent.setClass(context, IdolPlayerActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("videoUrl", getTvStationUrlResponse.url_source);
						bundle.putString("videoName", getTvStationUrlResponse.title);
						videoIntent.putExtras(bundle);
						startActivity(videoIntent);
						finish();
					} else {
						LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.title == null>>>>>>");
					}
				} else {
					LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.url_source == null>>>>>>");
				}
			} else {
				LOG(TAG, ">>>>>>++++++activityFinish>>>>>>");
			}
			
			break;
			
		// Same checks as JUMP_LIVE_VIDEO_VIEW, but the hand-off goes through
		// JumpUtil.jumpToKoreaTvMain with the whole response before this screen finishes.
		case JUMP_KOREATV_LIVE:
			LOG(TAG, ">>>>>>++++++jump_koreatv_live>>>>>>");
			if(!activityFinish){
				LOG(TAG, ">>>>>>++++++!activityFinish>>>>>>");
				if((getTvStationUrlResponse != null) && (getTvStationUrlResponse.url_source != null) && (!getTvStationUrlResponse.url_source.equalsIgnoreCase("")) && (!getTvStationUrlResponse.url_source.equalsIgnoreCase("null"))){
					LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.url_source != null>>>>>>");
					if((getTvStationUrlResponse != null) && (getTvStationUrlResponse.title != null) && (!getTvStationUrlResponse.title.equalsIgnoreCase("")) && (!getTvStationUrlResponse.title.equalsIgnoreCase("null"))){
						LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.title != null>>>>>>");
						
						JumpUtil.jumpToKoreaTvMain(getTvStationUrlResponse, true, 1);
						
						finish();
					} else {
						LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.title == null>>>>>>");
					}
				} else {
					LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.url_source == null>>>>>>");
				}
			} else {
				LOG(TAG, ">>>>>>++++++activityFinish>>>>>>");
			}
			
			break;
			
		// The share button is toggled only here and in handleShareIcon. onCreate shows it up front
		// for FROM_PROJECT_CONFLUENCE.
		case SHOW_ACTIONBAR_SHARE:
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
			break;
		
		case HIDE_ACTIONBAR_SHARE:
			actionbarShareLinearLayout.setVisibility(View.GONE);
			break;
			
		// Uses the plain videoUrl and videoName extras. play_start and play_end are added to the
		// bundle only when present, so the player sees them as missing rather than empty.
		case JUMP_HOT_MOVIE:
			LOG(TAG, ">>>>>>++++++jump_hot_movie>>>>>>");
			if(!activityFinish){
				LOG(TAG, ">>>>>>++++++!activityFinish>>>>>>");
				if((videoUrl != null) && (!videoUrl.equalsIgnoreCase("")) && (!videoUrl.equalsIgnoreCase("null"))){
					LOG(TAG, ">>>>>>++++++videoUrl != null>>>>>>");
					if((videoName != null) && (!videoName.equalsIgnoreCase("")) && (!videoName.equalsIgnoreCase("null"))){
						LOG(TAG, ">>>>>>++++++videoName != null>>>>>>");
						// 跳转到播放页面
						Intent intent = new Intent();
						intent.setClass(context, IdolPlayerActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bd = new Bundle();
						
						if((play_start != null) && (!play_start.equalsIgnoreCase("")) && (!play_start.equalsIgnoreCase("null"))){
							LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
							LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
							bd.putString("play_start", play_start);
						}
						if((play_end != null) && (!play_end.equalsIgnoreCase("")) && (!play_end.equalsIgnoreCase("null"))){
							LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
							LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
							bd.putString("play_end", play_end);
						}
						
						bd.putString("videoUrl", videoUrl);
						bd.putString("videoName", videoName);
						// The subtitle list is passed as read from the intent, and may be null.
						bd.putParcelableArrayList("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
						intent.putExtras(bd);
						startActivity(intent);
						finish();
					} else {
						LOG(TAG, ">>>>>>++++++videoName == null>>>>>>");
					}
				} else {
					LOG(TAG, ">>>>>>++++++videoUrl == null>>>>>>");
				}
			} else {
				LOG(TAG, ">>>>>>++++++activityFinish>>>>>>");
			}
			
			break;
		
		}
	}
	
	/**
	 * handleMessage gets the activity from WeakReferenceHandler and delegates, keeping all message
	 * logic in doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<BrowserActivity> {

		public myHandler(BrowserActivity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(BrowserActivity activity, Message msg) {
			activity.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Registered in onCreate and unregistered in onDestroy when it is non-null.
	 */
	private MainReceiver mainReceiver;
	//<editor-fold desc="其它的模块">
	private boolean isCanFinish = false;
	/**
	 * Listens for three actions. "activity_finish" always closes this screen,
	 * "browser_activity_finish" closes it only between onPause and the next onResume, and
	 * "idol_default_pay_done" has an empty branch.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_default_pay_done")) {

			} else if (intent.getAction().equals("activity_finish")) {
				BrowserActivity.this.finish();
			} else if (intent.getAction().equals("browser_activity_finish")) {
				if(isCanFinish){
					BrowserActivity.this.finish();
				}
			}
		}

	}

	/**
	 * Builds the whole screen in this order: binds views, reads launch extras, shows a source tip
	 * for the three transfer sources, wires buttons, registers the finish receiver, takes the wake
	 * lock, configures the WebView and both clients, and writes the login cookie. It posts
	 * INIT_LOAD_URL_DATA last, so the first load sees all of this.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("BrowserActivity", ">>>>>>++++++onCreate>>>>>>");
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// NOSENSOR keeps the screen from rotating with the device. Only fullScreen's explicit
		// requests switch between portrait and landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_browser);
		setStatusBarColor(ContextCompat.getColor(this, R.color.colorBrowser));
		context = BrowserActivity.this;
		restHttpUtil = RestHttpUtil.getInstance(BrowserActivity.this);
		imageManager = IdolApplication.getImageLoader();
		// Paired with removeActivity in onDestroy.
		IdolApplicationManager.getInstance().addActivity(BrowserActivity.this);
		videoFullScreen = (FrameLayout) findViewById(R.id.webview_full_screen);
		webviewHead = (RelativeLayout) findViewById(R.id.webview_head);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		actionbarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
		actionbarTaobaoorderLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_taobao_order);
		actionbarTaobaoorderImageView = (ImageView) findViewById(R.id.imgv_actionbar_taobao_order);
		actionbarTaobaoorderTextView = (TextView) findViewById(R.id.tv_actionbar_taobao_order);
		actionbarShortCutLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_shortcut);
		webviewshutImageView = (ImageView) findViewById(R.id.imgv_webview_shut);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		closeTextView = (TextView) findViewById(R.id.tv_close);
		webviewTitleTextView = (TextView) findViewById(R.id.webview_title);
		webviewbackButton = (Button) findViewById(R.id.webview_bt_back);
		webviewForwardButton = (Button) findViewById(R.id.webview_bt_forward);
		webviewRefreshButton = (Button) findViewById(R.id.webview_bt_refresh);
		webview = (WebView) findViewById(R.id.webview_main);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		fullscreenRelativeLayout = (RelativeLayout) findViewById(R.id.rl_full_screen);
		browserTipRelativeLayout = (RelativeLayout) findViewById(R.id.rl_browser_tip);
		websiteLinearLayout = (LinearLayout) findViewById(R.id.ll_website);
		websitePhotoImageView = (ImageView) findViewById(R.id.imgv_website_photo);
		websiteNameTextView = (TextView) findViewById(R.id.tv_website_name);
		loadTipLinearLayout = (LinearLayout) findViewById(R.id.ll_load_tip);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		loadTipTextView = (TextView) findViewById(R.id.tv_load_tip);
		bottomLinearLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		bottomTipTextView = (TextView) findViewById(R.id.tv_bottom_tip);
		idolshopcartRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_shop_cart);
		idolshopcartImageView = (ImageView) findViewById(R.id.imgv_idol_shop_cart);
		idolshopTopImageView = (ImageView) findViewById(R.id.imgv_idol_shop_top);
		// Missing string extras come back null, and missing ints take the defaults given below.
		// Later checks treat the literal text "null" like a missing value.
		Intent intentGetParamFromMainTab = getIntent();
		url = intentGetParamFromMainTab.getStringExtra("url");
		getTvStationUrlResponse = (GetTvStationUrlResponse) intentGetParamFromMainTab.getParcelableExtra("getTvStationUrlResponse");
		transfer_url = intentGetParamFromMainTab.getStringExtra("transfer_url");
		transfer_logo = intentGetParamFromMainTab.getStringExtra("transfer_logo");
		transfer_name = intentGetParamFromMainTab.getStringExtra("transfer_name");
		play_start = intentGetParamFromMainTab.getStringExtra("play_start");
		play_end = intentGetParamFromMainTab.getStringExtra("play_end");
		videoUrl = intentGetParamFromMainTab.getStringExtra("videoUrl");
		videoName = intentGetParamFromMainTab.getStringExtra("videoName");
		fullscreen = intentGetParamFromMainTab.getIntExtra("fullscreen", 0);
		idol_shop = intentGetParamFromMainTab.getBooleanExtra("idol_shop", false);
		hotMoviesubTitleArrayList = intentGetParamFromMainTab.getParcelableArrayListExtra("hotMoviesubTitleArrayList");
		// The default 10074 equals FROM_LIVE_TRAILER. An intent without "from" therefore shows the
		// live-trailer tip if it also carries a usable getTvStationUrlResponse.
		from = intentGetParamFromMainTab.getIntExtra("from", 10074);
		adscheme = intentGetParamFromMainTab.getStringExtra("adscheme");
		adpackageName = intentGetParamFromMainTab.getStringExtra("adpackageName");
		sign_starid = intentGetParamFromMainTab.getIntExtra("sign_starid", 0);
		// Read once per screen, so scheme pairs changed later are not seen by this instance.
		idolsuportschemeList = IdolOpenManuParamSharedPreference.getInstance().getIdolsuportschemeItemArrayList(IdolApplication.getContext());
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ adscheme ==" + adscheme);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ adpackageName ==" + adpackageName);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ sign_starid ==" + sign_starid);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ idolsuportschemeList ==" + idolsuportschemeList);
		// With the debug flags on, a fixed test URL replaces the url extra. The first flag is
		// checked first, so it wins when both are set.
		if (IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY) {
			if (IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TAOBAO) {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ DEBUG_BROWSER_ACTIVITY_TAOBAO ==");
				url = "https://item.taobao.com/item.htm?ut_sk=1.WB9jPo4iCX0DANxDpE%2BvTfJ0_21380790_1508924843247.Copy.baobeixiangqingfenxiang&from=tbkfenxiangplus&suid=17FE7D31-474B-4D03-88AF-854D44AB3C28&tbkShareId=1750103055&id=559574610741&systype=m&ali_trackid=2%3Amm_26632441_0_0%3A1508924901997_224_7813389244&fromScene=100&sourceType=item&shareid=74D40B0D-36FC-4B25-A2B2-F47D8F0EA894&cpp=1&shareurl=true&spm=a313p.22.26d.74593200304&short_name=h.FbFade&app=chrome";
			} else if (IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TBOPEN) {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ DEBUG_BROWSER_ACTIVITY_TBOPEN ==");
				url = "http://srd.simba.taobao.com/rd?w=mobileitemjump&f=http%3A%2F%2Fmo.m.taobao.com%2Fbus%3Fkeyword%3D%26catid%3D50012907%26refpid%3Dtt_26632774_25118930_123118741%26crtid%3D943878661%26itemid%3D556399411400%26adgrid%3D779200836%26pagetype%3D2%26partnerid%3D%26prodtype%3D2%26sbid%3D%3B%3B%2C%3B31171%26nick%3Dsample_nick%26qtype%3D5%26tagvalue%3D27766677349862591_0_100%26mkey%3DT0RZeU5UWTFNRE14TXpFMU1qWTU%3D%26clk1info%3D3045370%2C64%2CYpf8eKL6Wm8JrpWsM9Durr4LnJEQddZ4gquSwMWg5CrUnCbHAthZzrDR8pDVRQZr%26isf%3D0&k=2f17312502345c56&pvid=0a672a0f000059a7ba8b1ef2001cf7e7&p=tt_26632774_25118930_123118741";
			}
		}
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ url ==" + url);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse ==" + getTvStationUrlResponse);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url ==" + transfer_url);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_logo ==" + transfer_logo);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_name ==" + transfer_name);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ play_start ==" + play_start);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ play_end ==" + play_end);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ videoUrl ==" + videoUrl);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ videoName ==" + videoName);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ fullscreen ==" + fullscreen);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ idol_shop ==" + idol_shop);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ hotMoviesubTitleArrayList ==" + hotMoviesubTitleArrayList);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ from ==" + from);
		// A value of 1 shows the full-screen button only when videoUrl is usable; 0 and any other
		// value hide it. The same value, with a usable videoUrl, later decides whether onResume
		// reloads the page and onPause blanks it.
		if (fullscreen == 1) {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++full_screen_control == TelevisionLive.FULL_SCREEN_CONTROL_ON>>>>>>");
			if (videoUrl != null && !videoUrl.equalsIgnoreCase("") && !videoUrl.equalsIgnoreCase("null")) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++videoUrl != null>>>>>>");
				fullscreenRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>++++++videoUrl == null>>>>>>");
				fullscreenRelativeLayout.setVisibility(View.INVISIBLE);
			}
		} else if (fullscreen == 0) {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++full_screen_control == TelevisionLive.FULL_SCREEN_CONTROL_OFF>>>>>>");
			fullscreenRelativeLayout.setVisibility(View.INVISIBLE);
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++full_screen_control == error >>>>>>");
			fullscreenRelativeLayout.setVisibility(View.INVISIBLE);
		}
		if (idol_shop == true) {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++idol_shop == true>>>>>>");
			actionbarTaobaoorderLinearLayout.setVisibility(View.INVISIBLE);
			idolshopcartRelativeLayout.setVisibility(View.INVISIBLE);
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++idol_shop == false>>>>>>");
			actionbarTaobaoorderLinearLayout.setVisibility(View.INVISIBLE);
			idolshopcartRelativeLayout.setVisibility(View.INVISIBLE);
		}
		// For the three transfer sources, the overlay and tip panel cover the page, url becomes
		// the source's transfer_url, a spinner turns and a jump message is queued. Without a
		// usable transfer_url the overlay stays hidden and no jump is queued.
		if (from == FROM_LIVE_TRAILER) {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from 直播预告>>>>>> ==");
			if (getTvStationUrlResponse != null && getTvStationUrlResponse.transfer_url != null && !getTvStationUrlResponse.transfer_url.equalsIgnoreCase("") && !getTvStationUrlResponse.transfer_url.equalsIgnoreCase("null")) {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse != null ==");
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse ==" + getTvStationUrlResponse);
				setTransparentBgVisibility(View.VISIBLE);
				browserTipRelativeLayout.setVisibility(View.VISIBLE);
				// The first load then opens the transfer page instead of the url extra.
				url = getTvStationUrlResponse.transfer_url;
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotateAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				websiteNameTextView.setText(getTvStationUrlResponse.transfer_name);
				// The notice text names the source; a null transfer_name prints as "null".
				bottomTipTextView.setText("声明 : 视频源由 " + getTvStationUrlResponse.transfer_name + " 提供");
				if (getTvStationUrlResponse.transfer_logo != null && !getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("") && !getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("null")) {
					Logger.LOG("BrowserActivity", ">>>>>++++++getTvStationUrlResponse.transfer_logo != null>>>>>>");
					Logger.LOG("BrowserActivity", ">>>>>++++++getTvStationUrlResponse.transfer_logo ==" + getTvStationUrlResponse.transfer_logo);
					if (getTvStationUrlResponse.transfer_logo.startsWith("https://")) {
						// The change is written back into the parcelled object, so later reads of
						// transfer_logo see the http form.
						getTvStationUrlResponse.transfer_logo = getTvStationUrlResponse.transfer_logo.replace("https://", "http://");
					}
					// The transparent placeholder doubles as the error image, so a failed logo
					// load leaves the slot blank.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_transparent);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_transparent);
					ImageTag tag = imageTagFactory.build(getTvStationUrlResponse.transfer_logo, context);
					websitePhotoImageView.setTag(tag);
					// The listener only logs load statuses 1 to 4; nothing on screen depends on
					// it.
					imageManager.getLoader().load(websitePhotoImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView view, int status) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++onImageLoaded status ==" + status);
							final ImageTag imageTag = (ImageTag) view.getTag();
							Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (status == 1) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (status == 2) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (status == 3) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (status == 4) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>++++++getTvStationUrlResponse.transfer_logo == null>>>>>>");
					// Without a logo, the placeholder resource is shown directly.
					imageManager.cacheResourceImage(new ImageWrapper(websitePhotoImageView), R.drawable.idol_photo_loading_default_transparent);
				}
				// Queued 4000 ms ahead. Its case checks activityFinish, so a back-key exit before
				// then means the hand-off never starts.
				handler.sendEmptyMessageDelayed(JUMP_LIVE_VIDEO_VIEW, JUMP_LIVE_VIDEO_VIEW_DELAY);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url == null ==");
				setTransparentBgVisibility(View.INVISIBLE);
				browserTipRelativeLayout.setVisibility(View.INVISIBLE);
			}
		} else if (from == FROM_MOVIE_LIBRARY) {
			// The movie-library source carries its transfer data as flat extras rather than inside
			// getTvStationUrlResponse, and it queues JUMP_HOT_MOVIE.
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from 影视库>>>>>> ==");
			if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url != null ==");
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url ==" + transfer_url);
				setTransparentBgVisibility(View.VISIBLE);
				browserTipRelativeLayout.setVisibility(View.VISIBLE);
				url = transfer_url;
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotateAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				websiteNameTextView.setText(transfer_name);
				bottomTipTextView.setText("声明 : 视频源由 " + transfer_name + " 提供");
				if (transfer_logo != null && !transfer_logo.equalsIgnoreCase("") && !transfer_logo.equalsIgnoreCase("null")) {
					Logger.LOG("BrowserActivity", ">>>>>++++++transfer_logo != null>>>>>>");
					Logger.LOG("BrowserActivity", ">>>>>++++++transfer_logo ==" + transfer_logo);
					if (transfer_logo.startsWith("https://")) {
						transfer_logo = transfer_logo.replace("https://", "http://");
					}
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_transparent);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_transparent);
					ImageTag tag = imageTagFactory.build(transfer_logo, context);
					websitePhotoImageView.setTag(tag);
					imageManager.getLoader().load(websitePhotoImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView view, int status) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++onImageLoaded status ==" + status);
							final ImageTag imageTag = (ImageTag) view.getTag();
							Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (status == 1) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (status == 2) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (status == 3) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (status == 4) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>++++++transfer_logo == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(websitePhotoImageView), R.drawable.idol_photo_loading_default_transparent);
				}
				handler.sendEmptyMessageDelayed(JUMP_HOT_MOVIE, JUMP_HOT_MOVIE_DELAY);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url == null ==");
				setTransparentBgVisibility(View.INVISIBLE);
				browserTipRelativeLayout.setVisibility(View.INVISIBLE);
			}
		} else if (from == FROM_KOREA_TV) {
			// Same layout as the live-trailer branch, ending in JUMP_KOREATV_LIVE.
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from 韩国电视台>>>>>> ==");
			if (getTvStationUrlResponse != null && getTvStationUrlResponse.transfer_url != null && !getTvStationUrlResponse.transfer_url.equalsIgnoreCase("") && !getTvStationUrlResponse.transfer_url.equalsIgnoreCase("null")) {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse != null ==");
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse ==" + getTvStationUrlResponse);
				setTransparentBgVisibility(View.VISIBLE);
				browserTipRelativeLayout.setVisibility(View.VISIBLE);
				url = getTvStationUrlResponse.transfer_url;
				Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotateAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				websiteNameTextView.setText(getTvStationUrlResponse.transfer_name);
				bottomTipTextView.setText("声明 : 视频源由 " + getTvStationUrlResponse.transfer_name + " 提供");
				if (getTvStationUrlResponse.transfer_logo != null && !getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("") && !getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("null")) {
					Logger.LOG("BrowserActivity", ">>>>>++++++getTvStationUrlResponse.transfer_logo != null>>>>>>");
					Logger.LOG("BrowserActivity", ">>>>>++++++getTvStationUrlResponse.transfer_logo ==" + getTvStationUrlResponse.transfer_logo);
					if (getTvStationUrlResponse.transfer_logo.startsWith("https://")) {
						getTvStationUrlResponse.transfer_logo = getTvStationUrlResponse.transfer_logo.replace("https://", "http://");
					}
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_transparent);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_transparent);
					ImageTag tag = imageTagFactory.build(getTvStationUrlResponse.transfer_logo, context);
					websitePhotoImageView.setTag(tag);
					imageManager.getLoader().load(websitePhotoImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView view, int status) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++onImageLoaded status ==" + status);
							final ImageTag imageTag = (ImageTag) view.getTag();
							Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (status == 1) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (status == 2) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (status == 3) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (status == 4) {
								Logger.LOG("BrowserActivity", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>++++++getTvStationUrlResponse.transfer_logo == null>>>>>>");
					imageManager.cacheResourceImage(new ImageWrapper(websitePhotoImageView), R.drawable.idol_photo_loading_default_transparent);
				}
				handler.sendEmptyMessageDelayed(JUMP_KOREATV_LIVE, JUMP_KOREATV_LIVE_DELAY);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse == null ==");
				setTransparentBgVisibility(View.INVISIBLE);
				browserTipRelativeLayout.setVisibility(View.INVISIBLE);
			}
		} else {
			// Any other from value, including FROM_FOUND_GAME and FROM_PROJECT_CONFLUENCE, shows
			// no tip.
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from error>>>>>> ==");
			setTransparentBgVisibility(View.INVISIBLE);
			browserTipRelativeLayout.setVisibility(View.INVISIBLE);
		}
		// Setting a click listener makes the overlay clickable, so while it is visible it takes
		// the taps that land on it.
		transparentLinearLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====transparentLinearLayout onClick>>>>>>");
			}
		});
		// Sends a real BACK key, so onKeyDown and returnPage handle it exactly like the hardware
		// key. It runs on a new thread because Instrumentation's synchronous key injection refuses
		// to run on the main thread.
		returnTextView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====returnTextView onClick>>>>>>");
				new Thread() {

					public void run() {
						try {
							Instrumentation inst = new Instrumentation();
							inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		});
		// Close and the action-bar return both go through finishBrowser, which ignores the load
		// history.
		closeTextView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====closeTextView onClick>>>>>>");
				finishBrowser();
			}
		});
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarReturnLinearLayout onClick>>>>>>");
				finishBrowser();
			}
		});
		// Both WebViewClient callbacks show the shortcut button only on the game centre index
		// page. Tapping it asks that page to open its collect modal.
		actionbarShortCutLinearLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				showShortCutDialog();
			}
		});
		// isWebShare is read right after hasShare() is queued. It is only ever set to true, so
		// once a page has claimed web sharing, every later tap asks the page for its share URL.
		actionbarShareLinearLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				webview.loadUrl("javascript:hasShare()");
				Logger.LOG("BrowserActivity", "是否web分享 ：" + isWebShare);
				if (isWebShare) {
					showShareFromWeb();
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout onClick>>>>>>");
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout mMobSharetitle ==" + mMobSharetitle);
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout mMobSharecontent ==" + mMobSharecontent);
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout url ==" + url);
					// The native share needs a page title, and startShareUrl also needs
					// urlDataLoaded; otherwise the tap does nothing.
					if (mMobSharecontent != null && !mMobSharecontent.equalsIgnoreCase("") && !mMobSharecontent.equalsIgnoreCase("null")) {
						startShareUrl(mMobSharetitle, mMobSharecontent, url);
					}
				}
			}
		});
		// Starts the player for videoUrl and videoName on top of this screen, which stays open,
		// unlike the timed JUMP_ hand-offs.
		fullscreenRelativeLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====fullscreenRelativeLayout onClick>>>>>>");
				boolean isNetworkAvailable = IdolUtil.checkNet(context);
				if (isNetworkAvailable) {
					if (videoUrl != null && !videoUrl.equalsIgnoreCase("") && !videoUrl.equalsIgnoreCase("null")) {
						Logger.LOG("BrowserActivity", ">>>>>>>>====videoUrl != null>>>>>>");
						if (videoName != null && !videoName.equalsIgnoreCase("") && !videoName.equalsIgnoreCase("null")) {
							Logger.LOG("BrowserActivity", ">>>>>>>>====videoName != null>>>>>>");
							Intent intent = new Intent();
							intent.setClass(context, IdolPlayerActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putString("videoUrl", videoUrl);
							bundle.putString("videoName", videoName);
							intent.putExtras(bundle);
							context.startActivity(intent);
						} else {
							Logger.LOG("BrowserActivity", ">>>>>>>>====videoName == null>>>>>>");
						}
					} else {
						Logger.LOG("BrowserActivity", ">>>>>>>>====videoUrl == null>>>>>>");
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		actionbarTaobaoorderLinearLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarTaobaoorderLinearLayout onClick>>>>>>");
			}
		});
		idolshopcartImageView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====idolshopcartImageView onClick>>>>>>");
			}
		});
		// pageUp(true) scrolls to the very top of the page rather than by one page.
		idolshopTopImageView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====idolshopTopImageView onClick>>>>>>");
				webview.pageUp(true);
			}
		});
		// Refresh, back and forward use the WebView's own history, unlike the back key, which
		// works on loadHistoryUrls.
		webviewRefreshButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====webviewRefreshButton onClick>>>>>>");
				webview.reload();
			}
		});
		webviewbackButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====webviewbackButton onClick>>>>>>");
				webview.goBack();
			}
		});
		webviewForwardButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====webviewForwardButton onClick>>>>>>");
				webview.goForward();
			}
		});
		// Registered for the activity's lifetime; onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_default_pay_done");
		intentFilter.addAction("activity_finish");
		intentFilter.addAction("browser_activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);
		// Acquired here for every source and released once in onDestroy, keeping the screen on
		// while the browser is alive.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wake_lock");
		wakeLock.acquire();
		// Game pages render with a software layer on API levels above 11. Build.VERSION.SDK holds
		// the API level as text, so "19" parses to 19.
		if (from == FROM_FOUND_GAME) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_found_game======");
			int systemVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
			Logger.LOG("BrowserActivity", ">>>>>>++++++systemVersion ==" + systemVersion);
			if (systemVersion > 11) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++systemVersion > 11 =======");
				webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>++++++systemVersion <= 11 ========");
			}
		} else if (from == FROM_PROJECT_CONFLUENCE) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_project_confluence=======");
			// Registers on the IdolUtil singleton, so share results reported there are pushed into
			// this page through pushShareResultToWeb.
			IdolUtil.getInstance(IdolApplication.getContext()).setOnIdolUtilListener(new IdolUtil.IdolUtilListener() {

				@Override
				public void onShareResult(String shareResult) {
					pushShareResultToWeb(shareResult);
					Logger.LOG("BrowserActivity", "分享结果" + shareResult + ",是否web分享 ：" + isWebShare);
				}
			});
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
		} else if (from == FROM_LIVE_TRAILER) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_live_trailer=======");
		} else if (from == FROM_MOVIE_LIBRARY) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_movie_library=======");
		} else if (from == FROM_KOREA_TV) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_korea_tv=======");
		} else if (from == NOT_FROM_FOUND_GAME) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++not_from_found_game=======");
		} else if (from == FROM_SUBSCRIBE) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_subscribe=======");
			// The subscribe source swaps the close image for the up-arrow drawable.
			imageManager.cacheResourceImage(new ImageWrapper(webviewshutImageView), R.drawable.ic_navbar_up);
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>++++++from other=======");
		}
		// JavaScript and automatic window opening are needed by the bridge calls and by the
		// javascript: URLs this class loads.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webview.getSettings().setPluginState(PluginState.ON);
		webview.getSettings().setAllowFileAccess(true);
		webview.getSettings().setDefaultTextEncodingName("UTF-8");
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);
		webview.getSettings().setBlockNetworkImage(false);
		// From API 21, compatibility mode lets https pages load some http content that stricter
		// mixed-content modes block.
		if (Build.VERSION.SDK_INT >= 21) {
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		if (from == FROM_PROJECT_CONFLUENCE) {
			webview.loadUrl("javascript:hasShare()");
		}
		// Maps screen density to a default zoom. DENSITY_LOW gives CLOSE, DENSITY_XXHIGH (480 dpi)
		// gives FAR, and every other density, including 640 dpi, stays MEDIUM.
		int screenDensity = IdolApplication.getContext().getResources().getDisplayMetrics().densityDpi;
		Logger.LOG("BrowserActivity", ">>>>>>++++++screenDensity ==" + screenDensity);
		ZoomDensity zoomDensity = ZoomDensity.MEDIUM;
		switch(screenDensity) {
			case DisplayMetrics.DENSITY_LOW:
				zoomDensity = ZoomDensity.CLOSE;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				zoomDensity = ZoomDensity.MEDIUM;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				zoomDensity = ZoomDensity.MEDIUM;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				zoomDensity = ZoomDensity.MEDIUM;
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				zoomDensity = ZoomDensity.FAR;
				break;
			default:
				zoomDensity = ZoomDensity.MEDIUM;
				break;
		}
		webview.getSettings().setDefaultZoom(zoomDensity);
		webview.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// The argument is a percentage, so 25 starts pages at a quarter of their natural scale.
		webview.setInitialScale(25);
		// Ad pages run without app cache, DOM storage or databases. Every other source gets them,
		// stored in private directories.
		if (from == FROM_AD) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++FROM_AD setAppCacheEnabled false>>>>>>");
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>++++++NOT FROM_AD setAppCacheEnabled true>>>>>>");
			webview.getSettings().setAppCacheEnabled(true);
			webview.getSettings().setDatabaseEnabled(true);
			webview.getSettings().setDomStorageEnabled(true);
			// 3 MiB: 1024 * 1024 * 3 = 3145728 bytes.
			webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 3);
			// getDir with mode 0 (MODE_PRIVATE) creates the directory if needed and returns it
			// under the app's data folder.
			String appCachePath = context.getDir("appcache", 0).getPath();
			webview.getSettings().setAppCachePath(appCachePath);
			String databasePath = context.getDir("databases", 0).getPath();
			webview.getSettings().setDatabasePath(databasePath);
			String geolocationDatabasePath = context.getDir("geolocation", 0).getPath();
			webview.getSettings().setGeolocationDatabasePath(geolocationDatabasePath);
		}
		WebChromeClient myChromeClient = new WebChromeClient() {

			// Moves the page's video view into videoFullScreen and hides the page and header.
			// fullScreen() requests landscape only while orientation still reads portrait.
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				Logger.LOG("BrowserActivity", "onShowCustomView");
				fullScreen();
				webview.setVisibility(View.GONE);
				webviewHead.setVisibility(View.GONE);
				videoFullScreen.setVisibility(View.VISIBLE);
				videoFullScreen.addView(view);
				// Kept for onHideCustomView and for the back key, which both tell the page the
				// custom view is hidden.
				mCallBack = callback;
				super.onShowCustomView(view, callback);
			}

			// Undoes onShowCustomView. fullScreen() requests portrait again if orientation reads
			// landscape, then the header and page return and the video container is emptied.
			@Override
			public void onHideCustomView() {
				Logger.LOG("BrowserActivity", "onHideCustomView");
				fullScreen();
				if (mCallBack != null) {
					mCallBack.onCustomViewHidden();
				}
				webviewHead.setVisibility(View.VISIBLE);
				webview.setVisibility(View.VISIBLE);
				videoFullScreen.removeAllViews();
				videoFullScreen.setVisibility(View.GONE);
				super.onHideCustomView();
			}

			// Feeds the bar only for loads that shouldOverrideUrlLoading did not start, and only
			// until urlDataLoaded. Once the data counts as loaded, the bar stays at 100 and
			// hidden.
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++newProgress ==" + newProgress);
				if (!activityFinish) {
					if (!isRedirected) {
						if (!urlDataLoaded) {
							progressbar.setProgress(newProgress);
							progressbar.setVisibility(View.VISIBLE);
							if (newProgress == PROGRESS_BAR_MAX_VALUE) {
								progressbar.setVisibility(View.INVISIBLE);
								// On each load that reaches 100, the confluence page is asked
								// again whether it shares itself.
								if (from == FROM_PROJECT_CONFLUENCE) {
									webview.loadUrl("javascript:hasShare()");
								}
							}
						} else {
							progressbar.setProgress(PROGRESS_BAR_MAX_VALUE);
							progressbar.setVisibility(View.INVISIBLE);
						}
					}
				} else {
					progressbar.setVisibility(View.INVISIBLE);
				}
			}

			// Updates the header title and share text, then the button images. The back image
			// follows canGoBack, which counts type-0 history entries; the forward image follows
			// the WebView's own history.
			@Override
			public void onReceivedTitle(WebView view, String title) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++onReceivedTitle title ==" + title);
				webviewTitleTextView.setText(title);
				mMobSharecontent = title;
				if (canGoBack()) {
					webviewbackButton.setBackgroundResource(R.drawable.browser_back);
					returnTextView.setVisibility(View.VISIBLE);
				} else {
					webviewbackButton.setBackgroundResource(R.drawable.browser_back_disable);
					returnTextView.setVisibility(View.GONE);
				}
				if (webview.canGoForward()) {
					webviewForwardButton.setBackgroundResource(R.drawable.browser_forward);
				} else {
					webviewForwardButton.setBackgroundResource(R.drawable.browser_forward_disable);
				}
			}

			// No @Override: these match the hidden openFileChooser signatures of pre-Lollipop
			// WebViews, so their names and parameter lists must stay as they are. acceptType and
			// capture are ignored, and the chooser always asks for images.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				openFileChooserImpl(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooserImpl(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				openFileChooserImpl(uploadMsg);
			}

			// Returning true promises the WebView an answer on filePathCallback. onActivityResult
			// gives one for request code 2, an empty array when nothing was picked.
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				openFileChooserImplForAndroid5(filePathCallback);
				return true;
			}
		};
		webview.setWebChromeClient(myChromeClient);
		WebViewClient myClient = new WebViewClient() {

			// Routes each navigation by URL prefix, in the order below. Returning true means this
			// method handled the URL, often by calling view.loadUrl itself after recording it;
			// false lets the WebView load it. Most branches set isRedirected, so the next
			// onPageStarted skips the progress reset.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading>>>>>>");
				Logger.LOG("BrowserActivity", ">>>>>>>>====url ==" + url);
				// Exact match on the game centre index URL. onPageFinished repeats the check for
				// loads that do not come through here.
				if (url.equals("https://app-site.example/game_center/index.html")) {
					actionbarShortCutLinearLayout.setVisibility(View.VISIBLE);
				} else {
					actionbarShortCutLinearLayout.setVisibility(View.GONE);
				}
				// Matches any URL whose scheme starts with "taobao". If the package is installed,
				// the load stops and openTaoBao hands the URL over; otherwise it is recorded as
				// type 1 and false lets the WebView try it.
				if (url != null && url.startsWith("taobao")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url taobao");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					// Debug flags swap in fixed test URLs before the hand-off.
					if (IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TAOBAO_REDIRECT) {
						url = "taobao://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&h5Url=http%3A%2F%2Fsrd.simba.taobao.com%2Frd%3Fw%3Dmobileitemjump%26f%3Dhttp%253A%252F%252Fmo.m.taobao.com%252Fbus%253Fkeyword%253D%2526catid%253D50012907%2526refpid%253Dtt_26632774_25118930_123118741%2526crtid%253D943878661%2526itemid%253D556399411400%2526adgrid%253D779200836%2526pagetype%253D2%2526partnerid%253D%2526prodtype%253D2%2526sbid%253D%253B%253B%252C%253B31171%2526nick%253Dsample_nick%2526qtype%253D5%2526tagvalue%253D27766677349862591_0_100%2526mkey%253DT0RZeU5UWTFNRE14TXpFMU1qWTU%253D%2526clk1info%253D3045370%252C64%252CYpf8eKL6Wm8JrpWsM9Durr4LnJEQddZ4gquSwMWg5CrUnCbHAthZzrDR8pDVRQZr%2526isf%253D0%26k%3D2f17312502345c56%26pvid%3D0a672a0f000059a7ba8b1ef2001cf7e7%26p%3Dtt_26632774_25118930_123118741";
					} else if (IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TBOPEN_REDIRECT) {
						url = "tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=alimama&h5Url=http%3A%2F%2Fmo.m.taobao.com%2Fbus%3Fkeyword%3D%26catid%3D50012361%26refpid%3Dtt_26051537_24022107_80310335%26crtid%3D938806585%26itemid%3D555689023473%26adgrid%3D778197379%26pagetype%3D2%26partnerid%3D%26prodtype%3D2%26sbid%3D%253B%253B%252C%253B31242%26nick%3Dsample_nick%26qtype%3D5%26tagvalue%3D2012871402258494310_0_100%26mkey%3DT0RZeU5UWTFNRE14TXpFMU1qWTU%253D%26clk1info%3D1740004959%252C64%252C45KlXcFpO4bVAY8%252B1cmx9q1lQE0eBa3yINXrWZ9xuTk3BS0BNyCBPewls7kZbFTt%26isf%3D0%26clk1%3De6a6c47b0e6bf4e444880e379e3e9eb3%26wp_ak%3DYOUR_APP_KEY%26wp_an%3D%26wp_pn%3Dcom.tencent.mtt%26wp_bc%3D%26wp_vi%3Dae9fabc58feca600%26point%3D%257B%2522from%2522%253A%2522h5%2522%252C%2522refpid%2522%253A%2522tt_26051537_24022107_80310335%2522%252C%2522h5_uid%2522%253A%25220HAuEuHGiiQCAbcOhN4EH%252FWz%2522%252C%2522url%2522%253A%2522http%253A%252F%252Fmo.m.taobao.com%252Fbus%2522%257D&appkey=YOUR_APP_KEY&packageName=com.tencent.mtt&backURL=&visa=ae9fabc58feca600";
					}
					Logger.LOG("BrowserActivity", ">>>>>>>>>>>>>>>>>>>>==========++++++++++++shouldOverrideUrlLoading url ==" + url);
					boolean isInstalled = IdolUtil.initPackage("com.taobao.taobao");
					if (isInstalled) {
						view.stopLoading();
						openTaoBao(url);
					} else {
						BrowserUrl browserUrl = new BrowserUrl();
						browserUrl.setUrl(url.toString());
						browserUrl.setType(1);
						loadHistoryUrls.add(browserUrl);
					}
					// Set even though false lets the WebView continue, so that load also skips the
					// progress reset.
					isRedirected = true;
					return false;
				} else if (url != null && url.startsWith("http://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url http:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitUrl ==" + onInitUrl);
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitoverride ==" + onInitoverride);
					// During the initial-load window every http URL is recorded as a type 1
					// redirect. Afterwards the first one becomes type 0 and clears onInitoverride,
					// and later ones are type 1 until a timer reopens the slot.
					if (onInitUrl == true) {
						BrowserUrl browserUrl = new BrowserUrl();
						browserUrl.setUrl(url.toString());
						browserUrl.setType(1);
						loadHistoryUrls.add(browserUrl);
					} else {
						if (onInitoverride) {
							onInitoverride = false;
							BrowserUrl browserUrl = new BrowserUrl();
							browserUrl.setUrl(url.toString());
							browserUrl.setType(0);
							loadHistoryUrls.add(browserUrl);
						} else {
							BrowserUrl browserUrl = new BrowserUrl();
							browserUrl.setUrl(url.toString());
							browserUrl.setType(1);
							loadHistoryUrls.add(browserUrl);
						}
					}
					// Loading here and returning true stops the WebView from also navigating. The
					// resulting onPageStarted sees isRedirected and leaves the bar alone.
					view.loadUrl(url);
					isRedirected = true;
					return true;
				} else if (url != null && url.startsWith("https://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url https:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitUrl ==" + onInitUrl);
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitoverride ==" + onInitoverride);
					// Same recording rule as the http branch.
					if (onInitUrl == true) {
						BrowserUrl browserUrl = new BrowserUrl();
						browserUrl.setUrl(url.toString());
						browserUrl.setType(1);
						loadHistoryUrls.add(browserUrl);
					} else {
						if (onInitoverride) {
							onInitoverride = false;
							BrowserUrl browserUrl = new BrowserUrl();
							browserUrl.setUrl(url.toString());
							browserUrl.setType(0);
							loadHistoryUrls.add(browserUrl);
						} else {
							BrowserUrl browserUrl = new BrowserUrl();
							browserUrl.setUrl(url.toString());
							browserUrl.setType(1);
							loadHistoryUrls.add(browserUrl);
						}
					}
					// These click links are recorded but returned false, so the WebView follows
					// them itself.
					if (url.startsWith("https://s.click.taobao.com")) {
						return false;
					} else if (url.contains("tenpay")) {
						// URLs containing tenpay are loaded with the current page's URL as the
						// Referer header.
						Map<String, String> extraHeaders = new HashMap<String, String>();
						extraHeaders.put("Referer", view.getUrl());
						view.loadUrl(url, extraHeaders);
					} else {
						view.loadUrl(url);
					}
					isRedirected = true;
					return true;
				} else if (url != null && url.startsWith("idolapp://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url idolapp:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					// accountChecking and couponChecking read the path query parameter and return
					// true without setting isRedirected. The authorization or dialog then runs on
					// the UI thread.
					if (url.startsWith("idolapp://accountChecking")) {
						Uri uri = Uri.parse(url);
						final String path = uri.getQueryParameter("path");
						BrowserActivity.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								getAuthorize(path);
							}
						});
						return true;
					} else if (url.startsWith("idolapp://couponChecking")) {
						Uri uri = Uri.parse(url);
						final String path = uri.getQueryParameter("path");
						BrowserActivity.this.runOnUiThread(new Runnable() {

							public void run() {
								showCouponTipDialog(path);
							}
						});
						return true;
					} else if (url != null && !TextUtils.isEmpty(url)) {
						// Any idolapp URL whose remainder starts with "f" only toggles the share
						// button: status "1" hides it, and any other or missing status shows it.
						if (url.startsWith("idolapp://f")) {
							Uri uri = Uri.parse(url);
							if (uri != null) {
								String status = uri.getQueryParameter("status");
								Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading status ==" + status);
								if (status != null && status.equalsIgnoreCase("1")) {
									handler.sendEmptyMessage(HIDE_ACTIONBAR_SHARE);
								} else {
									handler.sendEmptyMessage(SHOW_ACTIONBAR_SHARE);
								}
							}
							isRedirected = true;
							return true;
						} else {
							// Other idolapp URLs stop the load and go to adJump. An action of
							// "login" first saves redirect and back for onResume, and any other
							// action clears them.
							Uri uri = Uri.parse(url);
							if (uri != null) {
								String action = uri.getQueryParameter("action");
								if (action != null && action.equalsIgnoreCase("login")) {
									redirect = uri.getQueryParameter("redirect");
									back = uri.getQueryParameter("back");
								} else {
									redirect = null;
									back = null;
								}
							} else {
								redirect = null;
								back = null;
							}
							Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading redirect ==" + redirect);
							Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading back ==" + back);
							// The current load is stopped before adJump takes the URL; what it
							// opens is decided inside adJump.
							view.stopLoading();
							IdolUtil.getInstance(context).adJump(BrowserActivity.this, webview, url);
							isRedirected = true;
							return false;
						}
					} else {
						isRedirected = true;
						return true;
					}
				} else if (url != null && url.startsWith("tmall://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url tmall:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					ExternalJumpImpl.openTmall(url);
					isRedirected = true;
					return false;
				} else if (url != null && url.startsWith("openapp.jdmobile://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url openapp.jdmobile:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					ExternalJumpImpl.openJD(url);
					isRedirected = true;
					return false;
				} else if (url != null && url.startsWith("youku://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url youku:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					ExternalJumpImpl.openYouku(url);
					isRedirected = true;
					return false;
				} else if (url != null && url.startsWith("sinaweibo://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url sinaweibo:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					ExternalJumpImpl.openOtherApp("com.sina.weibo", url);
					isRedirected = true;
					return false;
				} else if (url.startsWith("weixin://wap/pay?")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====weixin://wap/pay?==");
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				} else if (url != null && url.startsWith("weixin://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url weixin:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					ExternalJumpImpl.openOtherApp("com.tencent.mm", url);
					isRedirected = true;
					return false;
				} else if (url != null && adscheme != null && url.startsWith(adscheme)) {
					// Reached only for URLs that no earlier scheme matched; see the adscheme
					// field.
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url adscheme ==" + adscheme);
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					if (adpackageName != null && !StringUtil.isEmpty(adpackageName)) {
						ExternalJumpImpl.openOtherApp(adpackageName, url);
					}
					isRedirected = true;
					return false;
				} else if (url != null && idolsuportschemeList != null && idolsuportschemeList.size() > 0) {
					// The first listed scheme that prefixes the URL and whose package is installed
					// gets a NEW_TASK ACTION_VIEW intent, which ends the loop.
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url idolsuportschemeList ==" + String.valueOf(idolsuportschemeList));
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					for (int i = 0; i < idolsuportschemeList.size(); i++) {
						Idolsuportscheme idolsuportscheme = idolsuportschemeList.get(i);
						if (idolsuportscheme != null) {
							// This local hides the adscheme field for the rest of the loop body.
							String adscheme = idolsuportscheme.getScheme();
							String packageName = idolsuportscheme.getPackage_name();
							Logger.LOG("BrowserActivity", ">>>>>>>>====++++++++++++shouldOverrideUrlLoading adscheme ==" + adscheme);
							Logger.LOG("BrowserActivity", ">>>>>>>>====++++++++++++shouldOverrideUrlLoading packageName ==" + packageName);
							if (url != null && url.startsWith(adscheme)) {
								// initPackage reports whether the package is installed. A matching
								// scheme whose package is missing does not end the loop.
								boolean isInstalled = IdolUtil.initPackage(packageName);
								if (isInstalled) {
									view.stopLoading();
									Intent intent_1 = new Intent();
									intent_1.setAction(Intent.ACTION_VIEW);
									intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent_1.setData(Uri.parse(url));
									// Started from the application context, hence the NEW_TASK
									// flag above.
									IdolApplication.getContext().startActivity(intent_1);
									break;
								}
							} else {
								view.loadUrl(url);
							}
						}
					}
					isRedirected = true;
					return false;
				} else {
					// Fallback when no scheme list is loaded: the URL is loaded here and false is
					// returned.
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url error ==");
					view.loadUrl(url);
					isRedirected = true;
					return false;
				}
			}

			// Has no @Override annotation but does override WebViewClient.onReceivedSslError. Only
			// for channel id "S0026" does the user get a choice: proceed continues this load
			// despite the error, and cancel stops it.
			public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====onReceivedSslError>>>>>>");
				String channelId = IdolUtil.getChanelId(IdolApplication.getContext());
				Logger.LOG("BrowserActivity", ">>>>>>>>====onReceivedSslError channelId==" + channelId);
				if (channelId != null && channelId.equalsIgnoreCase("S0026")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this.context);
					builder.setMessage(R.string.error_ssl_cert_invalid);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							sslErrorHandler.proceed();
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							sslErrorHandler.cancel();
						}
					});
					final AlertDialog dialog = builder.create();
					dialog.show();
				} else {
					// an invalid certificate is never accepted without the user's consent
					sslErrorHandler.cancel();
				}
			}

			// Every finished load counts as data loaded. LOAD_URL_DATA_DONE closes the bar only
			// when the load was not app-driven.
			@Override
			public void onPageFinished(WebView view, String url) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====onPageFinished>>>>>>");
				mainFrameUrl = url;
				if (url.equals("https://app-site.example/game_center/index.html")) {
					actionbarShortCutLinearLayout.setVisibility(View.VISIBLE);
				} else {
					actionbarShortCutLinearLayout.setVisibility(View.GONE);
				}
				if (from == FROM_PROJECT_CONFLUENCE) {
					webview.loadUrl("javascript:hasShare()");
				}
				urlDataLoaded = true;
				// isRedirected still reflects the load that just finished, because onPageStarted
				// cleared it before any new override.
				if (!isRedirected) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====!onPageFinished>>>>>>");
					handler.sendEmptyMessage(LOAD_URL_DATA_DONE);
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageFinished>>>>>>");
				}
			}

			// Every branch marks the data unloaded, restarts the progress cycle unless the load
			// came through shouldOverrideUrlLoading, and clears isRedirected. Non-http(s) URLs are
			// then stopped, so a custom-scheme load does not stay running in the WebView.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted>>>>>>");
				mainFrameUrl = url;
				if (url != null && url.startsWith("http://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url http:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(LOAD_URL_DATA_INIT);
					}
					// Cleared here, so isRedirected covers only one page start.
					isRedirected = false;
				} else if (url != null && url.startsWith("https://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url https:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(LOAD_URL_DATA_INIT);
					}
					isRedirected = false;
				} else if (url != null && url.startsWith("idolapp://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url idolapp:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(LOAD_URL_DATA_INIT);
					}
					isRedirected = false;
					view.stopLoading();
				} else if (url != null && url.startsWith("tmall://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url tmall:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(LOAD_URL_DATA_INIT);
					}
					isRedirected = false;
					view.stopLoading();
				} else if (url != null && url.startsWith("openapp.jdmobile://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url openapp.jdmobile:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(LOAD_URL_DATA_INIT);
					}
					isRedirected = false;
					view.stopLoading();
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url error ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(LOAD_URL_DATA_INIT);
					}
					isRedirected = false;
					view.stopLoading();
				}
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				Logs.i("shouldInterceptRequest url=" + url);
				if (!url.startsWith("http") && !url.startsWith("https")) {
					if (url.startsWith("idolapp://")) {
						if (url.startsWith("idolapp://judgeCanHiddenRightShareBtn")) {
							return super.shouldInterceptRequest(view, url);
						} else {
							// adJump runs here on the WebView's request thread, not the UI thread,
							// and the request itself still goes to default handling.
							IdolUtil.getInstance(context).adJump(BrowserActivity.this, webview, url);
							return super.shouldInterceptRequest(view, url);
						}
					} else {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							// Clearing component and selector leaves the choice of target to the
							// system's intent filters, together with the BROWSABLE category.
							intent.setComponent(null);
							intent.setSelector(null);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Returning null tells the WebView to load the request normally.
						return null;
					}
				}
				return super.shouldInterceptRequest(view, url);
			}

			// This WebResourceRequest overload is the one called from API 21 on; it mirrors the
			// String version.
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				Logs.i("shouldInterceptRequest url=" + url);
				if (!url.startsWith("http") && !url.startsWith("https")) {
					if (url.startsWith("idolapp://")) {
						if (url.startsWith("idolapp://judgeCanHiddenRightShareBtn")) {
							return super.shouldInterceptRequest(view, request);
						} else {
							IdolUtil.getInstance(context).adJump(BrowserActivity.this, webview, url);
							return super.shouldInterceptRequest(view, request);
						}
					} else {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							intent.setComponent(null);
							intent.setSelector(null);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
				}
				return super.shouldInterceptRequest(view, request);
			}
		};
		webview.setWebViewClient(myClient);
		// Appends " IdolApp/" and the app's version name to the default agent, which pages can
		// read from the User-Agent header.
		String defaultUserAgent = webview.getSettings().getUserAgentString();
		String newUserAgent = defaultUserAgent + " IdolApp/" + IdolUtil.getVersionName(context);
		Logger.LOG("BrowserActivity", ">>>>>>>>>>>>++++++newUserAgent ==" + newUserAgent);
		webview.getSettings().setUserAgentString(newUserAgent);
		// Downloads are not saved here; the URL goes to whatever app handles ACTION_VIEW for it.
		webview.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent mIntent = new Intent(Intent.ACTION_VIEW);
				Uri mUri = Uri.parse(url);
				mIntent.setData(mUri);
				startActivity(mIntent);
			}
		});
		// Logged in (state 1): the cookie is written now, and initcookie stops onResume from
		// writing it again. Otherwise lastLoginstatus 2 lets onResume reload the page once the
		// user logs in.
		int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		if (userLoginState == 1) {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
			initcookie = true;
			lastLoginstatus = 1;
			String keyPublic_1 = readRsaPublicKey();
			Logger.LOG("BrowserActivity", ">>>>>>>>>>++++++公钥: \n\r" + keyPublic_1.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", ""));
			try {
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.setAcceptCookie(true);
				// onCreate runs on the main thread, so this pause holds up the screen for 500 ms
				// before the cookie is written.
				SystemClock.sleep(500);
				try {
					String managercookie = UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext());
					Logger.LOG("BrowserActivity", ">>>>>>>>++++++PHPSESSID ==" + (managercookie != null ? "******" : "null"));
					// One cookie string, scoped by its Domain attribute to the first OWN_HOSTS
					// entry, is set on two URLs. The stored session value is inserted unchanged.
					String cookieKeyValue = "PHPSESSID=" + managercookie + "; Domain=.app-site.example";
					CookieManager.getInstance().setCookie(".app-site.example/", cookieKeyValue);
					CookieManager.getInstance().setCookie(".partner-site.example/", cookieKeyValue);
					if (Build.VERSION.SDK_INT >= 21) {
						CookieManager.getInstance().flush();
					} else {
						CookieSyncManager.createInstance(getApplicationContext());
						CookieSyncManager.getInstance().sync();
					}
					// Read back only to log whether a cookie exists; the value is masked.
					String managercookieKeyValue = CookieManager.getInstance().getCookie(".app-site.example/");
					Logger.LOG("BrowserActivity", ">>>>>>>>++++++managercookieKeyValue ==" + (managercookieKeyValue != null ? "******" : "null"));
				} catch (Exception e) {
					e.printStackTrace();
					Logger.LOG("BrowserActivity", ">>>>>>>>++++++onPostExecute Exception ==" + e.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
			initcookie = false;
			lastLoginstatus = 2;
		}
		// Opens the initial-load window before the first load, so redirects during that load are
		// recorded as type 1.
		onInitUrl = true;
		handler.sendEmptyMessageDelayed(INIT_LOAD_URL_DATA, INIT_LOAD_URL_DATA_DELAY);
		TeenModelParam.getInstance().initTeenModelMessage(BrowserActivity.this, null);
	}

	/**
	 * Hands a URL to the app registered for these schemes. tbopen and taobao URLs go as they are,
	 * http(s) URLs get their scheme replaced by "taobao", and any other URL leaves just the bare
	 * text "taobao" as data. Starts go through the application context, hence NEW_TASK, and any
	 * exception is only logged.
	 */
	private void openTaoBao(String url) {
		try {
			String taobaoUrl = "taobao";
			// Nothing is launched when the package check fails; the URL is only handed on when it
			// passes.
			boolean taobaoOK = IdolUtil.initPackage("com.taobao.taobao");
			if (taobaoOK == true) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====initPackage com.taobao.taobao==");
				if (url.startsWith("tbopen")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====url tbopen==");
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					IdolApplication.getContext().startActivity(intent);
				} else if (url.startsWith("taobao")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====url taobao==");
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					IdolApplication.getContext().startActivity(intent);
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>>>====url other==");
					if (//以https开头
					url.startsWith("https")) {
						// "https" is 5 characters, so substring(5) keeps "://..." and the result
						// is taobaoUrl plus that rest, i.e. the scheme is swapped while host and
						// path stay. "http" is 4 characters, hence substring(4).
						//替换成taobao
						taobaoUrl = taobaoUrl + url.substring(5);
					} else if (url.startsWith("http")) {
						//以http开头
						//替换成taobao
						taobaoUrl = taobaoUrl + url.substring(4);
					}
					Logger.LOG("BrowserActivity", ">>>>>>>>====taobaourl==" + taobaoUrl);
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Uri content_url = Uri.parse(taobaoUrl);
					intent.setData(content_url);
					IdolApplication.getContext().startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logs.d("openTaoBao error url -- " + url);
		}
	}

	//<editor-fold desc="方法全屏">
	private void fullScreen() {
		// Orientation 1 switches to landscape and full screen, and 2 switches back. Other values
		// change nothing, and this method never updates orientation itself.
		if (orientation == SCREEN_ORIENTATION_PORTRAIT) {
			//当前为竖屏
			//强制变成横屏显示
			Logger.LOG("BrowserActivity", "当前为竖屏");
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else if (orientation == SCREEN_ORIENTATION_LANDSCAPE) {
			//当前为横屏
			//强制变成竖屏显示
			Logger.LOG("BrowserActivity", "当前为横屏");
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	//<editor-fold desc="1.Activity生命周期">
	@Override
	public void onResume() {
		// Writes the cookie if the login happened after creation, reloads on a logout-to-login
		// change, restores the fullscreen video page, and finally asks the page for
		// checkComeBackFn().
		super.onResume();
		Logger.LOG("BrowserActivity", ">>>>++++++onResume>>>>");
		int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		if (userLoginState == 1) {
			//如果已经登录了
			Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume UserParamSharedPreference.HAS_LOGIN>>>>>>");
			// initcookie is false here only when the user was logged out at creation and no
			// earlier resume has written the cookie.
			if (!initcookie) {
				//如果cookie之前没有初始化..
				Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume !initcookie>>>>>>");
				// Set before the cookie work, so a failure below is not retried on later resumes.
				initcookie = true;
				String publicKey = readRsaPublicKey();
				Logger.LOG("BrowserActivity", ">>>>>>>>>>++++++公钥: \n\r" + publicKey.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", ""));
				try {
					CookieManager.getInstance().setAcceptCookie(true);
					// Blocks the calling thread for 500 ms before the cookie is written.
					SystemClock.sleep(500);
					try {
						String cookie = UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext());
						Logger.LOG("BrowserActivity", ">>>>>>>>++++++PHPSESSID ==" + cookie);
						String COOKIE_KEY = "PHPSESSID=" + cookie;
						// Unlike in onCreate, this cookie carries the third OWN_HOSTS entry as its
						// Domain and is set on the URLs of the third and fourth entries.
						String COOKIE_KEYDOMAIN = COOKIE_KEY + "; Domain=.idolhub.example";
						CookieManager.getInstance().setCookie(".idolhub.example/", COOKIE_KEYDOMAIN);
						CookieManager.getInstance().setCookie(".tunehub.example/", COOKIE_KEYDOMAIN);
						// From Lollipop on, flush() writes cookies out. Older versions need
						// createInstance() before getInstance(), or getInstance() throws.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
							CookieManager.getInstance().flush();
						else {
							CookieSyncManager.createInstance(getApplicationContext());
							CookieSyncManager.getInstance().sync();
						}
						// Read back only for the log.
						String managercookieKeyValue = CookieManager.getInstance().getCookie(".idolhub.example/");
						Logger.LOG("BrowserActivity", ">>>>>>>>++++++managercookieKeyValue ==" + managercookieKeyValue);
					} catch (Exception e) {
						e.printStackTrace();
						Logger.LOG("BrowserActivity", ">>>>>>>>++++++onPostExecute Exception ==" + e.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume initcookie>>>>>>");
			}
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume !UserParamSharedPreference.HAS_LOGIN>>>>>>");
		}
		Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume lastLoginstatus ==" + lastLoginstatus);
		Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume userLoginState ==" + userLoginState);
		// Only a change from state 2 to state 1 since the last resume reloads the page. A redirect
		// wins over the original url when one is set.
		if (lastLoginstatus == 2 && userLoginState == 1) {
			//如果上一个登陆状态是已经退出，当前已经登录了
			if (redirect != null && !TextUtils.isEmpty(redirect)) {
				Logs.d("reload redirect ==" + this.redirect);
				webview.loadUrl(redirect);
			} else {
				Logs.d("reload url ==" + this.url);
				webview.loadUrl(url);
			}
		} else {
			// Any other resume with back set loads it, for instance returning while still logged
			// out after following a login link that carried back.
			if (back != null && !TextUtils.isEmpty(back)) {
				Logs.d("reload back ==" + this.back);
				webview.loadUrl(back);
			}
		}
		// Must stay after the check above, so the next resume compares against this one.
		lastLoginstatus = userLoginState;
		// Pairs with onPause. The page blanked on pause is loaded again, the bridge is registered
		// again under its first name, and the wake lock is taken again.
		if (fullscreen == 1) {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++full_screen_control == TelevisionLive.FULL_SCREEN_CONTROL_ON>>>>>>");
			// The literal string "null" is treated the same as a missing video URL.
			if (videoUrl != null && !videoUrl.equalsIgnoreCase("") && !videoUrl.equalsIgnoreCase("null")) {
				//如果有提供视频播放器的模块
				Logger.LOG("BrowserActivity", ">>>>>>++++++videoUrl != null>>>>>>");
				// url is null here only when neither the intent nor a from branch supplied one.
				if (webview != null && url != null) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++webview != null && url != null>>>>>>");
					//添加历史记录
					BrowserUrl browserUrl = new BrowserUrl();
					// Every such resume adds another type-0 entry and each pause adds a type-2
					// one, so resume, pause, resume already leaves at least two type-0 entries for
					// canGoBack.
					browserUrl.setUrl(url.toString());
					browserUrl.setType(0);
					loadHistoryUrls.add(browserUrl);
					webview.loadUrl(url.toString());
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>++++++webview == null>>>>>>");
				}
				// Only idolwebviewObject is added here; the second bridge name is registered only
				// in INIT_LOAD_URL_DATA.
				webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewObject");
				//<editor-fold desc="PowerManager的申请">
				wakeLock.acquire();
				//</editor-fold>
			}
		}
		// Asks the current page for checkComeBackFn() on every resume, including the first.
		initComeBackFn();
		// Reset so the activity ignores "browser_activity_finish" while it is in the foreground.
		isCanFinish = false;
	}

	@Override
	public void onPause() {
		// In fullscreen video mode, with a usable videoUrl, the page is swapped for about:blank,
		// recorded as type 2, and the wake lock's extra hold from onResume is released.
		super.onPause();
		Logger.LOG("BrowserActivity", ">>>>++++++onPause>>>>");
		if (fullscreen == 1) {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++full_screen_control == TelevisionLive.FULL_SCREEN_CONTROL_ON>>>>>>");
			if (videoUrl != null && !videoUrl.equalsIgnoreCase("") && !videoUrl.equalsIgnoreCase("null")) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++videoUrl != null>>>>>>");
				//添加历史记录
				BrowserUrl browserUrl = new BrowserUrl();
				browserUrl.setUrl("about:blank");
				browserUrl.setType(2);
				loadHistoryUrls.add(browserUrl);
				webview.loadUrl("about:blank");
				wakeLock.release();
			}
		}
		// The "browser_activity_finish" broadcast finishes the activity only while this is true,
		// i.e. between onPause and the next onResume.
		isCanFinish = true;
	}

	//判断只有一次init记录的话，webview的后退按钮取消
	private boolean canGoBack() {
		// Example: types [0,1,2] count one page load, so the result is false; [0,1,0] count two,
		// so it is true.
		int iniNum = 0;
		if (loadHistoryUrls != null && loadHistoryUrls.size() > 0) {
			for (int i = 0; i < loadHistoryUrls.size(); i++) {
				BrowserUrl browserUrl = loadHistoryUrls.get(i);
				Logs.i("canGoBack browserUrl ==" + browserUrl);
				if (browserUrl != null && browserUrl.getType() == 0) {
					iniNum++;
				}
			}
		}
		Logs.i("canGoBack urlTypeInitnum ==" + iniNum);
		// Back navigation is allowed only after more than one type-0 (page load) entry. The type-2
		// "about:blank" entries from onPause and onDestroy never count.
		if (iniNum > 1) {
			return true;
		}
		return false;
	}

	//<editor-fold desc="2.销毁阶段">
	@Override
	protected void onDestroy() {
		// Blanks the page, releases the wake lock taken in onCreate, unregisters the receiver and
		// leaves the activity manager, all before the superclass teardown.
		Logger.LOG("BrowserActivity", ">>>>++++++onDestroy>>>>");
		//添加历史记录
		BrowserUrl browserUrl = new BrowserUrl();
		browserUrl.setUrl("about:blank");
		browserUrl.setType(2);
		loadHistoryUrls.add(browserUrl);
		// The page is blanked before teardown, and that load is recorded as a type-2 history
		// entry.
		webview.loadUrl("about:blank");
		wakeLock.release();
		try {
			// Unregistering and removal share one try block, so a failure in the first skips the
			// second.
			if (mainReceiver != null) {
				this.unregisterReceiver(mainReceiver);
			}
			IdolApplicationManager.getInstance().removeActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialogs are dismissed after super.onDestroy(); each one is skipped if it was never
		// created.
		super.onDestroy();
		if (accountTipDialog != null) {
			accountTipDialog.dismiss();
		}
		if (couponTipDialog != null) {
			couponTipDialog.dismiss();
		}
	}

	//<editor-fold desc="标题栏颜色">
	private void setStatusBarColor(int color) {
		StatusBarUtil.setColor(this, color, 0);
		StatusBarUtil.SetStatusBarLightMode(this, false);
	}

	/**
	 * Handles the back key and returns whether it was consumed. Navigation runs on
	 * loadHistoryUrls, not on the WebView's own back stack, and every exit path ends the activity.
	 */
	private boolean returnPage(int keyCode, KeyEvent event) {
		try {
			// Back first leaves landscape fullscreen video: it restores the header and page,
			// empties the video container and consumes the key without navigating.
			if (this.webview != null && this.videoFullScreen != null && this.videoFullScreen.getVisibility() == View.VISIBLE && orientation == Configuration.ORIENTATION_LANDSCAPE) {
				this.fullScreen();
				if (mCallBack != null) {
					mCallBack.onCustomViewHidden();
				}
				this.webviewHead.setVisibility(View.VISIBLE);
				this.webview.setVisibility(View.VISIBLE);
				this.videoFullScreen.removeAllViews();
				this.videoFullScreen.setVisibility(View.GONE);
				return true;
			}
			// canGoBack needs at least two type-0 entries; with fewer, the else branch below exits
			// the screen.
			if (this.webview != null && this.canGoBack()) {
				Logs.i(">>>>>>>++++++webview.canGoBack>>>>>");
				// With one recorded entry there is nothing to go back to, so back exits. The game
				// center index page may show its exit modal instead.
				if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() == 1) {
					String curWebViewUrl = this.webview.getUrl();
					if ("https://www.app.example/game_center/index.html".equals(curWebViewUrl)) {
						int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this);
						if (intoGameCenterTimes == 1) {
							showShortCutDialogWhenFinish();
							IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
						} else {
							IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
							activityFinish = true;
							// Before finishing, the blank page is recorded as a type 2 entry and
							// activityFinish is set, so the history and flag match the blank load
							// that follows.
							BrowserUrl browserUrl = new BrowserUrl();
							browserUrl.setUrl("about:blank");
							browserUrl.setType(2);
							this.loadHistoryUrls.add(browserUrl);
							webview.loadUrl("about:blank");
							progressbar.setVisibility(View.INVISIBLE);
							finish();
							// The activity has already been finished. The base class gets the key
							// only for its return value.
							return super.onKeyDown(keyCode, event);
						}
					} else {
						activityFinish = true;
						BrowserUrl browserUrl = new BrowserUrl();
						browserUrl.setUrl("about:blank");
						browserUrl.setType(2);
						this.loadHistoryUrls.add(browserUrl);
						webview.loadUrl("about:blank");
						progressbar.setVisibility(View.INVISIBLE);
						finish();
						return super.onKeyDown(keyCode, event);
					}
				}
				if (IdolGlobalConfig.DEBUG) {
					if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
						for (int i = 0; i < this.loadHistoryUrls.size(); i++) {
							Logs.i(">>>>>>>++++++loadHistoryUrls url==" + this.loadHistoryUrls.get(i));
						}
					}
				}
				// Size before pruning, compared after pruning to tell whether anything was
				// removed.
				int loadHistoryUrlsLen = 0;
				if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
					loadHistoryUrlsLen = this.loadHistoryUrls.size();
				}
				Logs.i(">>>>>>>++++++++++++++++++++++++loadHistoryUrlsLen==" + loadHistoryUrlsLen);
				// Drop trailing history entries: one entry of type 0 at most, every entry of another type
				if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
					// Each removal sets i back so the scan restarts, and the loop ends only after
					// a pass removes nothing. Example: types [0,1,0,2] lose the 2, then one 0,
					// then the 1, leaving [0]. [0,0,0] leaves [0,0], because only the first
					// trailing 0 is dropped.
					boolean isFirstBrowserUrlFilter = false;
					for (int i = 0; i < this.loadHistoryUrls.size(); i++) {
						// The size > 1 check keeps the last type 0 entry. An entry of any other
						// type is removed even when it is the only one left.
						if (this.loadHistoryUrls.size() > 1 && this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getType() == 0) {
							if (!isFirstBrowserUrlFilter) {
								Logs.i(">>>>>>>++++++webview.canGoBack remove url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
								this.loadHistoryUrls.remove(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
								i -= 1;
								isFirstBrowserUrlFilter = true;
							}
						} else if (this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getType() != 0) {
							Logs.i(">>>>>>>++++++webview.canGoBack remove url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
							this.loadHistoryUrls.remove(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
							i -= 1;
						}
					}
				}
				if (IdolGlobalConfig.DEBUG) {
					if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
						for (int i = 0; i < this.loadHistoryUrls.size(); i++) {
							Logs.i(">>>>>>>++++++loadHistoryUrls url==" + this.loadHistoryUrls.get(i));
						}
					}
				}
				// The size after pruning is only logged.
				int loadHistoryUrlsLenNew = 0;
				if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
					loadHistoryUrlsLenNew = this.loadHistoryUrls.size();
				}
				Logs.i(">>>>>>>++++++++++++++++++++++++loadHistoryUrlsLenNew==" + loadHistoryUrlsLenNew);
				if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() == 1) {
					Logs.i(">>>>>>>++++++loadHistoryUrls.size ==1>>>>>>==");
					// If pruning reduced the list to one entry, that entry is reloaded and the
					// activity stays. If the list already had one entry, back exits as at the
					// root.
					if (loadHistoryUrlsLen > this.loadHistoryUrls.size()) {
						Logs.i(">>>>>>>++++++loadHistoryUrlsLen > loadHistoryUrls.size==");
						if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
							Logs.i(">>>>>>>++++++++++++++++++++++++webview.canGoBack load url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
							this.webview.loadUrl(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
						}
						return true;
					} else {
						Logs.i(">>>>>>>++++++loadHistoryUrlsLen <= loadHistoryUrls.size==");
						String curWebViewUrl = this.webview.getUrl();
						if ("https://www.app.example/game_center/index.html".equals(curWebViewUrl)) {
							int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this);
							if (intoGameCenterTimes == 1) {
								showShortCutDialogWhenFinish();
								IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
								return true;
							} else {
								IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
								activityFinish = true;
								BrowserUrl browserUrl = new BrowserUrl();
								browserUrl.setUrl("about:blank");
								browserUrl.setType(2);
								this.loadHistoryUrls.add(browserUrl);
								webview.loadUrl("about:blank");
								progressbar.setVisibility(View.INVISIBLE);
								finish();
								return super.onKeyDown(keyCode, event);
							}
						} else {
							activityFinish = true;
							BrowserUrl browserUrl = new BrowserUrl();
							browserUrl.setUrl("about:blank");
							browserUrl.setType(2);
							this.loadHistoryUrls.add(browserUrl);
							webview.loadUrl("about:blank");
							progressbar.setVisibility(View.INVISIBLE);
							finish();
							return super.onKeyDown(keyCode, event);
						}
					}
				} else {
					Logs.i(">>>>>>>++++++loadHistoryUrls.size !=1>>>>>>==");
				}
				// Back is done by loading the newest remaining entry, not by calling
				// webview.goBack().
				if (this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0) {
					Logs.i(">>>>>>>++++++++++++++++++++++++webview.canGoBack load url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
					this.webview.loadUrl(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
				}
				return true;
			} else {
				// No earlier page to return to. The same game-centre rule as in finishBrowser
				// applies, except that this exit records a type-2 entry.
				Logs.i(">>>>>>>++++++!webview.canGoBack>>>>>");
				String curWebViewUrl = this.webview.getUrl();
				if ("https://www.app.example/game_center/index.html".equals(curWebViewUrl)) {
					// The counter is read before it is incremented. A value of exactly 1 shows the
					// page's exit modal and the final return consumes the key. Any other value
					// closes the browser. The count grows on every back press here.
					int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this);
					if (intoGameCenterTimes == 1) {
						showShortCutDialogWhenFinish();
						IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
					} else {
						IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
						activityFinish = true;
						BrowserUrl browserUrl = new BrowserUrl();
						browserUrl.setUrl("about:blank");
						browserUrl.setType(2);
						this.loadHistoryUrls.add(browserUrl);
						webview.loadUrl("about:blank");
						progressbar.setVisibility(View.INVISIBLE);
						finish();
						return super.onKeyDown(keyCode, event);
					}
				} else {
					activityFinish = true;
					BrowserUrl browserUrl = new BrowserUrl();
					browserUrl.setUrl("about:blank");
					browserUrl.setType(2);
					this.loadHistoryUrls.add(browserUrl);
					webview.loadUrl("about:blank");
					progressbar.setVisibility(View.INVISIBLE);
					finish();
					return super.onKeyDown(keyCode, event);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// An exception anywhere above is printed, and the key still counts as consumed.
		return true;
	}

	/**
	 * Same exit rule as the back key, but no blank history entry is recorded.
	 */
	private void finishBrowser() {
		Logs.i(">>++finishBrowser++>>");
		// Reads the WebView's current URL, so the game-centre rule follows the page on screen,
		// whatever loadHistoryUrls holds.
		String curWebViewUrl = this.webview.getUrl();
		if ("https://www.app.example/game_center/index.html".equals(curWebViewUrl)) {
			Logs.i(">>++finishBrowser GameCenterUrl++>>");
			int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this);
			if (intoGameCenterTimes == 1) {
				showShortCutDialogWhenFinish();
				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
			} else {
				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
				activityFinish = true;
				webview.loadUrl("about:blank");
				progressbar.setVisibility(View.INVISIBLE);
				finish();
			}
		} else {
			Logs.i(">>++finishBrowser !GameCenterUrl++>>");
			activityFinish = true;
			webview.loadUrl("about:blank");
			progressbar.setVisibility(View.INVISIBLE);
			finish();
		}
	}

	/**
	 * Request code 1 answers the single-Uri callback. Code 2, below, answers the Uri[] callback.
	 * onActivityResult tells them apart by these codes.
	 */
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		// Stored for onActivityResult, which answers the callback and clears it.
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// Only images are offered to the picker.
		i.setType("image/*");
		BrowserActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
	}

	private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
		mUploadMessageForAndroid5 = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		// ACTION_CHOOSER wraps the GET_CONTENT intent with a title, so the user picks which app
		// supplies the image.
		Intent contentSelectionIntent = new Intent(Intent.ACTION_CHOOSER);
		contentSelectionIntent.putExtra(Intent.EXTRA_INTENT, i);
		contentSelectionIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		BrowserActivity.this.startActivityForResult(contentSelectionIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
	}

	public void setTransparentBgVisibility(int visibility) {
		this.transparentLinearLayout.setVisibility(visibility);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			// A cancelled pick or a result without data still answers the page, here with null.
			// The callback is then cleared so it is used once.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		} else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
			if (null == mUploadMessageForAndroid5)
				return;
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			if (result != null) {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
			} else {
				// The array callback gets an empty array rather than null when nothing was picked.
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
			}
			mUploadMessageForAndroid5 = null;
		}
	}

	/**
	 * Returns null when the asset is missing, unreadable or empty, never an empty string.
	 */
	public String readRsaPublicKey() {
		String result = getFromAssets("rsa_public_key.pem");
		if (!TextUtils.isEmpty(result)) {
			return result;
		}
		return null;
	}

	/**
	 * Lines are joined with no separator, so PEM header, body and footer lines run together. Any
	 * read failure yields "".
	 */
	private String getFromAssets(String fileName) {
		String result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null) Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Back is routed to returnPage. Menu is consumed and does nothing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++监控/拦截/屏蔽返回键>>>>>");
			return this.returnPage(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showShortCutDialogWhenFinish() {
		// Asks the game-centre page's root Vue instance to show its exit modal. On this path
		// returnPage and finishBrowser leave the screen open, and the exit is left to
		// createGameCenterShortcutWhenFinish.
		this.webview.loadUrl("javascript:app.__vue__.popModalWhenExitFn()");
	}

	private void showShortCutDialog() {
		// Asks the same page for its collect modal; the shortcut button calls this.
		this.webview.loadUrl("javascript:app.__vue__.popModalWhenCollectFn()");
	}

	private void showShareFromWeb() {
		// Calls the page's get_share_url(); nothing is read back here.
		this.webview.loadUrl("javascript:get_share_url()");
		Logger.LOG("BrowserActivity", ">>>>++++++showShareFromWeb>>>>");
	}

	private void pushShareResultToWeb(final String shareResult) {
		// From KITKAT on, the result is pushed only when the page's isLotteryShareWeb() returns
		// "1". evaluateJavascript passes the value JSON-encoded, hence the quotes in the
		// comparison. Older versions push without asking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// evaluateJavascript runs asynchronously and delivers the page's answer to the
			// callback on the UI thread.
			this.webview.evaluateJavascript("isLotteryShareWeb()", new ValueCallback<String>() {

				@Override
				public void onReceiveValue(String value) {
					Logs.i("调用js返回值 ==" + value);
					if (value != null) {
						try {
							if (value.equalsIgnoreCase("\"1\"")) {
								Logs.i(">>++pushShareResultToWeb>>>");
								webview.loadUrl("javascript:join_lottery('" + shareResult + "')");
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
			});
		} else {
			Logs.i(">>++pushShareResultToWeb>>>");
			this.webview.loadUrl("javascript:join_lottery('" + shareResult + "')");
		}
	}

	private void resSignInStatus(int status) {
		// The page's resSignInStatus receives 1 after a successful sign-in dialog and 0 after a
		// failure.
		this.webview.loadUrl("javascript:resSignInStatus(" + status + ")");
		Logger.LOG("BrowserActivity", ">>>>++++++resSignInStatus>>>>");
	}

	private void initComeBackFn() {
		// Called from every onResume.
		this.webview.loadUrl("javascript:checkComeBackFn()");
		Logger.LOG("BrowserActivity", ">>>>++++++initComeBackFn>>>>");
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Does nothing but log until urlDataLoaded is true.
	 */
	private void startShareUrl(String title, String text, String shareUrl) {
		if (urlDataLoaded) {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
			ShareSdkManager.showShare(BrowserActivity.this, title, text, "http://img.app.example/android_sys/launcher_logo.png", shareUrl);
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
		}
	}

	/**
	 * Result codes: 1 complete, 2 cancel, 3 error or data not loaded. share_result is set to 2
	 * before the share sheet opens. The listener updates it later, so the returned value is
	 * whatever it held when the call returned.
	 */
	private int startShareUrlWithImageUrl(String title, String text, String imageUrl, String shareUrl) {
		if (urlDataLoaded) {
			this.share_result = 2;
			Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
			ShareSdkManager.showShare(BrowserActivity.this, title, text, imageUrl, shareUrl, new ShareSdkManager.IdolShareListener() {

				@Override
				public void onCancel(Platform paramAnonymousPlatform) {
					BrowserActivity.this.share_result = 2;
				}

				@Override
				public void onComplete(Platform paramAnonymousPlatform) {
					BrowserActivity.this.share_result = 1;
				}

				@Override
				public void onError(Platform platform, Throwable throwable) {
					BrowserActivity.this.share_result = 3;
				}
			});
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
			this.share_result = 3;
		}
		return this.share_result;
	}

	/**
	 * The sign time is stored whatever the state. startSetSignState runs only when has_sign is not
	 * 1. Request errors are only logged.
	 */
	private void startGetSignState(final int starid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		final Observable<SignState> getSignStateObservable = apiService.getSignState("https://data.app.example/api_mobile.php?action=get_user_sign_in_detail");
		Observer<SignState> subscriber = new Observer<SignState>() {

			@Override
			public void onCompleted() {
				Logs.i("startGetSignState onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("startGetSignState onError：" + e.toString());
			}

			@Override
			public void onNext(SignState signState) {
				Logs.i("startGetSignState onNext：" + signState.toString());
				// Stored before the branch, so even an already-signed state refreshes the saved
				// sign time.
				UserParamSharedPreference.getInstance().setUserSignInTime(IdolApplication.getContext(), signState.sign_time);
				if (signState.has_sign == 1) {
					Logs.i("startGetSignState SignState.USER_HAS_SIGN+++");
				} else {
					Logs.i("startGetSignState SignState.USER_NOT_SIGN+++");
					// Only an unsigned state triggers the sign-in request, with the same star id.
					startSetSignState(starid);
				}
			}
		};
		IdolHttpRequest.getInstance().setSubscribe(getSignStateObservable, subscriber);
	}

	/**
	 * 签到
	 * @param starid
	 */
	private void startSetSignState(int starid) {
		// Sign-in for one star. error_code 10115 forces the login screen, and any other positive
		// code counts as failure. A code of 0 or less stores the response and the current epoch
		// milliseconds as text, then shows the dialog.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("starid", starid);
		Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setSignState("https://update.fanapp.example/api_moblie_idol.php?action=set_user_sign_in", params);
		IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserSignInInfoResponse>() {

			@Override
			public void onCompleted() {
				Logs.i("签到 - startSetSignState onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("签到 - startSetSignState onError：" + e.toString());
				// Network and parse errors take the same failure path as a positive error_code.
				delSignFail();
			}

			@Override
			public void onNext(UserSignInInfoResponse response) {
				Logs.i("签到 - startSetSignState onNext：" + response.toString());
				if (response.error_code > 0) {
					if (response.error_code == 10115) {
						IdolUtil.jumpTouserMainWelLoginForce(BrowserActivity.this);
					} else {
						delSignFail();
					}
				} else {
					UserSignInInfoSharedPreference.getInstance().setUserSignInInfoResponse(IdolApplication.getContext(), response);
					UserParamSharedPreference.getInstance().setUserSignInTime(IdolApplication.getContext(), "" + System.currentTimeMillis());
					showSignedDialog(response);
				}
			}
		});
	}

	/**
	 * 签到失败
	 */
	private void delSignFail() {
		// Shows the failure toast and tells the page with status 0.
		UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.user_sign_fail));
		resSignInStatus(0);
	}

	/**
	 * 签到成功弹框
	 */
	private void showSignedDialog(UserSignInInfoResponse response) {
		// The dialog is built, given its animation and shown on this activity, then the page is
		// told 1.
		UserSignForIdolDialog dialog = new UserSignForIdolDialog.Builder(this).create();
		dialog.setSignInfo(response);
		dialog.getWindow().setWindowAnimations(R.style.Sign_Dialog_Anim_Style);
		dialog.show();
		resSignInStatus(1);
	}

	/**
	 * Page script calls these methods through the names added in INIT_LOAD_URL_DATA and onResume.
	 * The WebView runs them on one of its background threads, which is why the methods that touch
	 * views or finish the activity go through runOnUiThread.
	 */
	public class JavascriptInterface {

		/**
		 * The activity passed in; inside this class it hides the outer context field.
		 */
		private Context context;

		public JavascriptInterface(Context c) {
			context = c;
		}

		/**
		 * Shares the page's own title, text and URL with a fixed logo, once urlDataLoaded is true.
		 */
		@android.webkit.JavascriptInterface
		public void startShareProjectconfluence(String title, String description, String url) {
			if (urlDataLoaded) {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
				ShareSdkManager.showShare(BrowserActivity.this, title, description, "http://img.fanapp.example/android_sys/idol_launcher_logo.png", url);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
			}
		}

		/**
		 * Skips empty titles, and an empty image URL falls back to the fixed logo.
		 */
		@android.webkit.JavascriptInterface
		public void startShare(String title, String description, String url, String imgurl) {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startShare>>>>>>");
			if (urlDataLoaded) {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
				if (title != null && !TextUtils.isEmpty(title)) {
					if (TextUtils.isEmpty(imgurl)) {
						imgurl = "http://img.fanapp.example/android_sys/idol_launcher_logo.png";
					}
					ShareSdkManager.showShare(BrowserActivity.this, title, description, imgurl, url);
				}
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
			}
		}

		/**
		 * Opens the player with the page's video on top of this screen; no hand-off timer or
		 * finish is involved.
		 */
		@android.webkit.JavascriptInterface
		public void startPlayer(String videoUrl, String videoName) {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startPlayer>>>>>>");
			Intent intent = new Intent();
			intent.setClass(context, IdolPlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("videoUrl", videoUrl);
			bundle.putString("videoName", videoName);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}

		/**
		 * The int goes straight back to page script: 1 when logged in, or 0 after the login screen
		 * has been opened.
		 */
		@android.webkit.JavascriptInterface
		public int startLogin() {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startLogin>>>>>>");
			int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
			if (userLoginState != UserParamSharedPreference.HAS_LOGIN) {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
				IdolUtil.jumpTouserLogin();
				return 0;
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
				return 1;
			}
		}

		@android.webkit.JavascriptInterface
		public void startIdolRankKorea() {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, IdolSignRankActivity.class);
			Bundle bundle = new Bundle();
			// 1是韩国/2是中国
			bundle.putInt("from", 1);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}

		@android.webkit.JavascriptInterface
		public void startIdolRankChn() {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, IdolSignRankActivity.class);
			Bundle bundle = new Bundle();
			// 1是韩国/2是中国
			bundle.putInt("from", 2);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}

		/**
		 * Opens the rank screen without a from extra, unlike the Korea and China variants.
		 */
		@android.webkit.JavascriptInterface
		public void startIdolRank() {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startIdolRank>>>>>>");
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, IdolSignRankActivity.class);
			context.startActivity(intent);
		}

		/**
		 * Both bind entry points start OAuth; the bind request itself follows from the AUTH_DONE
		 * message.
		 */
		@android.webkit.JavascriptInterface
		public void startBindWeibo() {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startBindWeibo>>>>>>");
			doMobweiboOauth();
		}

		@android.webkit.JavascriptInterface
		public void startBindqq() {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startBindqq>>>>>>");
			doMobqqOauth();
		}

		/**
		 * Page-supplied Weibo data is written into both preference stores, which the bind flow
		 * later reads.
		 */
		@android.webkit.JavascriptInterface
		public void startsetWeiboBindData(final String uid, final String nickname, final String profileUrl, final String accessToken) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++uid ==" + uid);
			Logger.LOG("BrowserActivity", ">>>>>>++++++nickname ==" + nickname);
			Logger.LOG("BrowserActivity", ">>>>>>++++++profileUrl ==" + profileUrl);
			UserParamSharedPreference.getInstance().setsinaUid(context, uid);
			UserParamSharedPreference.getInstance().setsinaNickname(context, nickname);
			SharePlatformWeiboParam.getInstance().setUid(context, uid);
			SharePlatformWeiboParam.getInstance().setScreenname(context, nickname);
			SharePlatformWeiboParam.getInstance().setProfileimageurl(context, profileUrl);
			SharePlatformWeiboParam.getInstance().setAccesstoken(context, accessToken);
		}

		/**
		 * openkey is stored as the QQ access token, and openid as the open id in both stores.
		 */
		@android.webkit.JavascriptInterface
		public void startsetqqBindData(final String uid, final String nickname, final String profileUrl, final String openid, final String openkey) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++uid ==" + uid);
			Logger.LOG("BrowserActivity", ">>>>>>++++++nickname ==" + nickname);
			Logger.LOG("BrowserActivity", ">>>>>>++++++profileUrl ==" + profileUrl);
			Logger.LOG("BrowserActivity", ">>>>>>++++++openid ==" + openid);
			UserParamSharedPreference.getInstance().setqqOpenid(context, openid);
			UserParamSharedPreference.getInstance().setqqNickname(context, nickname);
			SharePlatformQQParam.getInstance().setUid(context, uid);
			SharePlatformQQParam.getInstance().setScreenname(context, nickname);
			SharePlatformQQParam.getInstance().setProfileimageurl(context, profileUrl);
			SharePlatformQQParam.getInstance().setOpenId(context, openid);
			SharePlatformQQParam.getInstance().setAccesstoken(context, openkey);
		}

		@android.webkit.JavascriptInterface
		public void startLogout() {
			Logger.LOG("BrowserActivity", ">>>>>>++++++startLogout>>>>>>");
			IdolUtil.jumpTouserMainWelLogin();
		}

		/**
		 * Refreshes the stored profile of the current user on a new thread.
		 */
		@android.webkit.JavascriptInterface
		public void startsetBindData() {
			Logger.LOG("BrowserActivity", ">>>>>>++++++startsetBindData>>>>>>");
			String userid = UserParamSharedPreference.getInstance().getUserId(context);
			Logger.LOG("BrowserActivity", ">>>>>>++++++userid ==" + userid);
			startLoadUserPersonalDataTask(userid);
		}

		/**
		 * Runs the request on a new thread, so the bridge call returns at once.
		 */
		@android.webkit.JavascriptInterface
		public void startLoadUserPersonalDataTask(String userid) {
			LoadUserPersonalDataTask loadUserPersonalDataTask = new LoadUserPersonalDataTask(userid);
			loadUserPersonalDataTask.start();
		}

		/**
		 * With a valid token, the stored platform data is copied at once; otherwise authorize()
		 * runs and onComplete copies it. Either way a success posts USER_WEIBO_AUTH_DONE, while
		 * cancel and error only log.
		 */
		@android.webkit.JavascriptInterface
		public void doMobweiboOauth() {
			IdolUtil.initMobSDK();
			Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
			if (!plat.isAuthValid()) {
				//如果授权无效就先授权，授权后获取授权
				Logger.LOG("BrowserActivity", ">>>>>>++++++weibo未授权，或授权已过期==");
				plat.SSOSetting(false);
				plat.setPlatformActionListener(new PlatformActionListener() {

					public void onError(Platform plat, int action, Throwable t) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onError>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++throwable ==" + t);
					}

					public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onComplete>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++res ==" + res);
						PlatformDb db = plat.getDb();
						String mAccessToken = db.getToken();
						String mTokenSecret = db.getTokenSecret();
						long expires_in = db.getExpiresIn();
						long expirestime = db.getExpiresTime();
						String mGender = db.getUserGender();
						String mProfileimageurl = db.getUserIcon();
						String mUserId = db.getUserId();
						String mScreenname = db.getUserName();
						Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
						Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
						// Each field is written only when non-empty, so an empty SDK value keeps
						// the value stored earlier.
						if (mAccessToken != null && !TextUtils.isEmpty(mAccessToken)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
							SharePlatformWeiboParam.getInstance().setAccesstoken(context, mAccessToken);
						}
						if (mGender != null && !TextUtils.isEmpty(mGender)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
							SharePlatformWeiboParam.getInstance().setGender(context, mGender);
						}
						if (mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformWeiboParam.getInstance().setProfileimageurl(context, mProfileimageurl);
						}
						/*
								 * 动态的更新微博uid
								 */
						if (mUserId != null && !TextUtils.isEmpty(mUserId)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
							SharePlatformWeiboParam.getInstance().setUid(context, mUserId);
						}
						if (mScreenname != null && !TextUtils.isEmpty(mScreenname)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
							SharePlatformWeiboParam.getInstance().setScreenname(context, mScreenname);
						}
						handler.sendEmptyMessage(USER_WEIBO_AUTH_DONE);
					}

					public void onCancel(Platform plat, int action) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onCancel>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
					}
				});
				plat.authorize();
			} else {
				//如果授权有效则不需要授权，直接获取授权信息
				Logger.LOG("BrowserActivity", ">>>>>>++++++weibo已授权，或授权未过期==");
				PlatformDb db = plat.getDb();
				String mAccessToken = db.getToken();
				String mTokenSecret = db.getTokenSecret();
				long expires_in = db.getExpiresIn();
				long expirestime = db.getExpiresTime();
				String mGender = db.getUserGender();
				String mProfileimageurl = db.getUserIcon();
				String mUserId = db.getUserId();
				String mScreenname = db.getUserName();
				Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
				Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
				Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
				Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
				if (mAccessToken != null && !TextUtils.isEmpty(mAccessToken)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
					SharePlatformWeiboParam.getInstance().setAccesstoken(context, mAccessToken);
				}
				if (mGender != null && !TextUtils.isEmpty(mGender)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
					SharePlatformWeiboParam.getInstance().setGender(context, mGender);
				}
				if (mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
					SharePlatformWeiboParam.getInstance().setProfileimageurl(context, mProfileimageurl);
				}
				if (mUserId != null && !TextUtils.isEmpty(mUserId)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
					SharePlatformWeiboParam.getInstance().setUid(context, mUserId);
				}
				if (mScreenname != null && !TextUtils.isEmpty(mScreenname)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
					SharePlatformWeiboParam.getInstance().setScreenname(context, mScreenname);
				}
				handler.sendEmptyMessage(USER_WEIBO_AUTH_DONE);
			}
		}

		/**
		 * Same as doMobweiboOauth for the QQ platform, ending in USER_QQ_AUTH_DONE.
		 */
		@android.webkit.JavascriptInterface
		public void doMobqqOauth() {
			IdolUtil.initMobSDK();
			Platform plat;
			plat = ShareSDK.getPlatform(QQ.NAME);
			if (!plat.isAuthValid()) {
				//如果授权无效就先授权，授权后获取授权
				Logger.LOG("BrowserActivity", ">>>>>>++++++QQ未授权，或授权已过期==");
				plat.SSOSetting(false);
				plat.setPlatformActionListener(new PlatformActionListener() {

					public void onError(Platform plat, int action, Throwable t) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onError>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++throwable ==" + t);
					}

					public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onComplete>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++res ==" + res);
						PlatformDb db = plat.getDb();
						String mAccessToken = db.getToken();
						String mTokenSecret = db.getTokenSecret();
						long expires_in = db.getExpiresIn();
						long expirestime = db.getExpiresTime();
						String mGender = db.getUserGender();
						String mProfileimageurl = db.getUserIcon();
						String mUserId = db.getUserId();
						String mScreenname = db.getUserName();
						Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
						Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
						if (mAccessToken != null && !TextUtils.isEmpty(mAccessToken)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
							SharePlatformQQParam.getInstance().setAccesstoken(context, mAccessToken);
						}
						if (mGender != null && !TextUtils.isEmpty(mGender)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
							SharePlatformQQParam.getInstance().setGender(context, mGender);
						}
						if (mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformQQParam.getInstance().setProfileimageurl(context, mProfileimageurl);
						}
						if (mUserId != null && !TextUtils.isEmpty(mUserId)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
							// The SDK user id is stored as the QQ open id, which the
							// USER_QQ_AUTH_DONE case then checks.
							SharePlatformQQParam.getInstance().setOpenId(context, mUserId);
						}
						if (mScreenname != null && !TextUtils.isEmpty(mScreenname)) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
							SharePlatformQQParam.getInstance().setScreenname(context, mScreenname);
						}
						handler.sendEmptyMessage(USER_QQ_AUTH_DONE);
					}

					public void onCancel(Platform plat, int action) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onCancel>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
					}
				});
				plat.authorize();
			} else {
				//如果授权有效则不需要授权，直接获取授权信息
				Logger.LOG("BrowserActivity", ">>>>>>++++++QQ已授权，或授权未过期==");
				PlatformDb db = plat.getDb();
				String mAccessToken = db.getToken();
				String mTokenSecret = db.getTokenSecret();
				long expires_in = db.getExpiresIn();
				long expirestime = db.getExpiresTime();
				String mGender = db.getUserGender();
				String mProfileimageurl = db.getUserIcon();
				String mUserId = db.getUserId();
				String mScreenname = db.getUserName();
				Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
				Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
				Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
				Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
				if (mAccessToken != null && !TextUtils.isEmpty(mAccessToken)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
					SharePlatformQQParam.getInstance().setAccesstoken(context, mAccessToken);
				}
				if (mGender != null && !TextUtils.isEmpty(mGender)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
					SharePlatformQQParam.getInstance().setGender(context, mGender);
				}
				if (mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
					SharePlatformQQParam.getInstance().setProfileimageurl(context, mProfileimageurl);
				}
				if (mUserId != null && !TextUtils.isEmpty(mUserId)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
					SharePlatformQQParam.getInstance().setOpenId(context, mUserId);
				}
				if (mScreenname != null && !TextUtils.isEmpty(mScreenname)) {
					Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
					SharePlatformQQParam.getInstance().setScreenname(context, mScreenname);
				}
				handler.sendEmptyMessage(USER_QQ_AUTH_DONE);
			}
		}

		/**
		 * Callable from the page. Returns true only when the check answers ok "1", and false for a
		 * null parse, a missing ok or an HttpException.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public boolean bindWeibo(String sinauid) {
			//查询第三方微博uid
			Map<String, String> json_param = new HashMap<String, String>();
			String sinaweibo_login_url = "http://user.fanclub.example/login.php?action=checksinauid";
			json_param.put("sinauid", sinauid);
			boolean result = false;
			String response;
			try {
				response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, sinaweibo_login_url, json_param);
				Logger.LOG("BrowserActivity", ">>>+++++++++bindWeibo response ==" + response);
				Gson mgson = new Gson();
				NormalResponse normalResponse = mgson.fromJson(response, NormalResponse.class);
				if (normalResponse != null && normalResponse.getOk() != null) {
					if (normalResponse.getOk().equalsIgnoreCase("1")) {
						result = true;
					}
				}
			} catch (HttpException e) {
				e.printStackTrace();
				result = false;
			}
			return result;
		}

		/**
		 * Same check for a QQ open id.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public boolean bindQQ(String openid) {
			//查询第三方QQ openid
			Map<String, String> json_param = new HashMap<String, String>();
			String sinaweibo_login_url = "http://user.fanclub.example/login.php?action=checkqquid";
			json_param.put("openid", openid);
			boolean result = false;
			String response;
			try {
				response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, sinaweibo_login_url, json_param);
				Logger.LOG("BrowserActivity", ">>>+++++++++bindQQ response ==" + response);
				Gson mgson = new Gson();
				NormalResponse normalResponse = mgson.fromJson(response, NormalResponse.class);
				if (normalResponse != null && normalResponse.getOk() != null) {
					if (normalResponse.getOk().equalsIgnoreCase("1")) {
						result = true;
					}
				}
			} catch (HttpException e) {
				e.printStackTrace();
				result = false;
			}
			return result;
		}

		/**
		 * The arguments go to the nested InitstartBindOpenTask in the order given. Off the app's
		 * own pages nothing starts.
		 */
		@android.webkit.JavascriptInterface
		public void startBindOpenTask(String usertoken, String deviceid, String openid, String accesstoken) {
			if (!isOwnPage()) {
				return;
			}
			Logger.LOG("BrowserActivity", ">>>>>>++++++startBindOpenTask>>>>>>");
			InitstartBindOpenTask mTask = new InitstartBindOpenTask(usertoken, deviceid, openid, accesstoken);
			mTask.start();
		}

		/**
		 * Returns "" instead of the id when the main frame is not one of the app's own pages.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public String getuniqueId() {
			if (!isOwnPage()) {
				return "";
			}
			Logger.LOG("BrowserActivity", ">>>>>>++++++getuniqueId >>>>>>");
			String uniqueId = IdolUtil.getUniqueId();
			Logger.LOG("BrowserActivity", ">>>>>>++++++getuniqueId uniqueId==" + uniqueId);
			return uniqueId;
		}

		/**
		 * Passes a null package, so it always takes the detail-task path and drops the int result.
		 */
		@android.webkit.JavascriptInterface
		public void startGameDown(String gid) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown >>>>>>");
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown gid==" + gid);
			startGameDown(gid, null);
		}

		/**
		 * Returns 1 only when the package is installed and has been launched. Every other case
		 * returns 0, including a foreign page, no network and a started detail task.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public int startGameDown(String gid, String packagename) {
			if (!isOwnPage()) {
				return 0;
			}
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown >>>>>>");
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown gid==" + gid);
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown packagename==" + packagename);
			// A null, empty or "null" package means there is nothing to check, so the game detail
			// task starts if the device is online.
			if (packagename == null || packagename.equalsIgnoreCase("") || packagename.equalsIgnoreCase("null")) {
				boolean is_net = IdolUtil.checkNet(IdolApplication.getContext());
				if (is_net) {
					IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(gid);
				} else {
					//没有网络
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
				return 0;
			} else {
				//packagename不空
				Logger.LOG("BrowserActivity", ">>>>>>++++++packagename != null>>>>>>");
				boolean isinstalled = IdolAppUtil.appIsInstalled(IdolApplication.getContext(), packagename);
				Logger.LOG("BrowserActivity", ">>>>>>++++++appIsInstalled ==" + isinstalled);
				if (isinstalled) {
					//游戏安装了
					IdolAppUtil.launchApp(IdolApplication.getContext(), packagename);
					return 1;
				} else {
					//游戏未安装
					boolean is_net = IdolUtil.checkNet(IdolApplication.getContext());
					if (is_net) {
						IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(gid);
					} else {
						//没有网络
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					}
					return 0;
				}
			}
		}

		/**
		 * Has no own-page check; it only reports IdolUtil's status for a URL.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public int getStatusByUrl(String url) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++getStatusByUrl >>>>>>");
			Logger.LOG("BrowserActivity", ">>>>>>++++++getStatusByUrl path==" + url);
			int status = IdolUtil.getStatusByUrl(url);
			Logger.LOG("BrowserActivity", ">>>>>>++++++getStatusByUrl >>>>>>" + status);
			return status;
		}

		/**
		 * Returns "" off the app's own pages or when nothing is stored for the current user id.
		 * Because the key includes that id, switching accounts reads a different value.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public String getDevicetokenKeyValue() {
			if (!isOwnPage()) {
				return "";
			}
			//获取当前用户的设备token
			String user_devicetoken_param = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE).getString("get_web_view_browser_param_" + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), "");
			Logger.LOG("BrowserActivity", ">>>>>++++++keyValue ==" + user_devicetoken_param);
			return user_devicetoken_param;
		}

		/**
		 * commit() writes synchronously, so the value is on disk when the bridge call returns.
		 */
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public void setDevicetokenKeyValue(String devicetoken) {
			if (!isOwnPage()) {
				return;
			}
			//写入当前用户的设备token
			SharedPreferences mSharedPreferences = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE);
			SharedPreferences.Editor mSharedPreferencesEditor = mSharedPreferences.edit();
			mSharedPreferencesEditor.putString("get_web_view_browser_param_" + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), devicetoken);
			mSharedPreferencesEditor.commit();
		}

		/**
		 * Adds the game-centre shortcut, whose intent reopens this activity as FROM_FOUND_GAME.
		 */
		@android.webkit.JavascriptInterface
		public void createGameCenterShortcutNormal() {
			ShortCutUtil.getInstance(BrowserActivity.this).addShortcut(BrowserActivity.this.getNewGameCenterIconIntent(), "游戏中心", false, BitmapFactory.decodeResource(BrowserActivity.this.getResources(), R.drawable.idol_game_center_shortcut_icon));
		}

		/**
		 * Exit path after the game-centre exit modal. "add" also creates the shortcut, "noadd"
		 * does not, and any other value changes nothing. Both bump the counter, so the next exit
		 * skips the modal.
		 */
		@android.webkit.JavascriptInterface
		public void createGameCenterShortcutWhenFinish(String add) {
			Logger.LOG("BrowserActivity", "createGameCenterShortcutWhenFinish add = " + add);
			int into_game_center_times = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(BrowserActivity.this);
			if (add.equals("add")) {
				ShortCutUtil.getInstance(BrowserActivity.this).addShortcut(BrowserActivity.this.getNewGameCenterIconIntent(), "游戏中心", false, BitmapFactory.decodeResource(BrowserActivity.this.getResources(), R.drawable.idol_game_center_shortcut_icon));
				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(BrowserActivity.this, into_game_center_times + 1);
				// The flag and the type-2 entry are set on the bridge thread, before the UI-thread
				// blanking and finish.
				BrowserActivity.this.activityFinish = true;
				BrowserUrl browserUrl = new BrowserUrl();
				browserUrl.setUrl("about:blank");
				browserUrl.setType(2);
				BrowserActivity.this.loadHistoryUrls.add(browserUrl);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						webview.loadUrl("about:blank");
						progressbar.setVisibility(View.INVISIBLE);
						finish();
					}
				});
			} else if (add.equals("noadd")) {
				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(BrowserActivity.this, into_game_center_times + 1);
				BrowserActivity.this.activityFinish = true;
				BrowserUrl browserUrl = new BrowserUrl();
				browserUrl.setUrl("about:blank");
				browserUrl.setType(2);
				BrowserActivity.this.loadHistoryUrls.add(browserUrl);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						webview.loadUrl("about:blank");
						progressbar.setVisibility(View.INVISIBLE);
						finish();
					}
				});
			}
		}

		/**
		 * Once this is called, the share button asks the page for its share URL on every later
		 * tap.
		 */
		@android.webkit.JavascriptInterface
		public void isWebShare() {
			Logs.i("++++++isWebShare");
			isWebShare = true;
		}

		// 查询签到状态
		@android.webkit.JavascriptInterface
		public void signInStatus() {
			// Only positive star ids start the sign-state query.
			if (sign_starid > 0) {
				startGetSignState(sign_starid);
			}
		}

		// 至明星排行榜列表界面
		@android.webkit.JavascriptInterface
		public void starRankList(int type, String title, int showkey, int offset) {
			JumpUtil.jump2StarRankListActivity(type, title, showkey, offset);
		}

		/**
		 * Hands the URL to whatever app handles ACTION_VIEW; empty URLs are ignored.
		 */
		@android.webkit.JavascriptInterface
		public void startDownload(String url) {
			if (!isOwnPage()) {
				return;
			}
			Logs.i("startDownload url==" + url);
			if (url != null && (!TextUtils.isEmpty(url))) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri = Uri.parse(url);
				intent.setData(uri);
				IdolApplication.getContext().startActivity(intent);
			}
		}

		/**
		 * Returns false off the app's own pages or for an empty package name.
		 */
		@android.webkit.JavascriptInterface
		public boolean checkInstalled(String packagename) {
			if (!isOwnPage()) {
				return false;
			}
			Logs.i("checkInstalled packagename==" + packagename);
			if (packagename != null && (!TextUtils.isEmpty(packagename))) {
				return IdolAppUtil.isPkgInstalled(IdolApplication.getContext(), packagename);
			}
			return false;
		}

		/**
		 * Launches the package only from the app's own pages and only when the name is non-empty.
		 */
		@android.webkit.JavascriptInterface
		public void launchApp(String packagename) {
			if (!isOwnPage()) {
				return;
			}
			Logs.i("launchApp packagename==" + packagename);
			if (packagename != null && (!TextUtils.isEmpty(packagename))) {
				IdolAppUtil.launchApp(IdolApplication.getContext(), packagename);
			}
		}

		@android.webkit.JavascriptInterface
		public void jumpMainWalletDetail() {
			Logs.i("jumpMainWalletDetail");
			JumpUtil.jump2WalletDetail();
		}

		/**
		 * Reads the layout field on the bridge thread but posts the visibility change to the UI
		 * thread.
		 */
		@android.webkit.JavascriptInterface
		public void handleShareIcon(final boolean show) {
			Logs.i("handlShareIcon：" + show);
			if (actionbarShareLinearLayout != null) {
				Logs.i("actionbarShareLinearLayout != null");
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						actionbarShareLinearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
					}
				});
			} else {
				Logs.i("actionbarShareLinearLayout == null");
			}
		}

		/**
		 * Posted to the UI thread. An empty password resets teen mode, and any other value turns
		 * it on with that password.
		 */
		@android.webkit.JavascriptInterface
		public void setTeenModelPassword(final String password) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					BrowserActivity.this.setTeenModelPassword(password);
				}
			});
		}

		@android.webkit.JavascriptInterface
		public boolean getTeenModelStatus() {
			return TeenModelParam.getInstance().getTeenModelStatus(BrowserActivity.this);
		}

		/**
		 * Plain finish on the UI thread, without blanking, a history entry or activityFinish.
		 */
		@android.webkit.JavascriptInterface
		public void finishBrowserActivity() {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					finish();
				}
			});
		}

		/**
		 * Sends star_rank_detail_activity_finish first, then opens the star's rank detail with the
		 * weekly date type.
		 */
		@android.webkit.JavascriptInterface
		public void jump2StarRankDetail(final int starid, final String starName) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					IdolUtil.sendBroadcast("star_rank_detail_activity_finish");
					JumpUtil.jump2StarRankDetail(starid, starName, DateType.week.getDateType(), 0);
				}
			});
		}

		@android.webkit.JavascriptInterface
		public String getDiskCacheDir() {
			return BrowserActivity.this.getDiskCacheDir();
		}

		//webview下载第三方应用
		@android.webkit.JavascriptInterface
		public void downLoadThirdApk(final String url, final String thirdapkname) {
			// The permission check may show a request dialog, so it runs on the UI thread.
			if (!isOwnPage()) {
				return;
			}
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					getDownLoadThirdApkPermission(url, thirdapkname);
				}
			});
		}

		//安装应用
		@android.webkit.JavascriptInterface
		public void installApp() {
			// Installs the file in apkFilePath, left by the latest finished download.
			if (!isOwnPage()) {
				return;
			}
			BrowserActivity.this.installApp();
		}

		/**
		 * Nested copy used by the bridge's startBindOpenTask. It matches the outer
		 * InitstartBindOpenTask and reports through the same handler codes.
		 */
		class InitstartBindOpenTask extends Thread {

			public String type;

			public String openid;

			public String openkey;

			@RequiredParam("token")
			public String token;

			public InitstartBindOpenTask(String type, String openid, String openkey, String token) {
				this.type = type;
				this.openid = openid;
				this.openkey = openkey;
				this.token = token;
			}

			@Override
			public void run() {
				super.run();
				Logger.LOG("BrowserActivity", ">>>>>type ==" + type);
				Logger.LOG("BrowserActivity", ">>>>>openid ==" + openid);
				Logger.LOG("BrowserActivity", ">>>>>openkey ==" + openkey);
				Logger.LOG("BrowserActivity", ">>>>>token ==" + token);
				// The four values go to the request builder in constructor order.
				BindOpenRequest request = new BindOpenRequest.Builder(type, openid, openkey, token).create();
				restHttpUtil.request(request, new ResponseListener<BindOpenResponse>() {

					@Override
					public void onComplete(BindOpenResponse bindopenresponse) {
						// Only ok "1" posts BIND_OPEN_DONE; other responses are just logged.
						if (bindopenresponse != null && bindopenresponse.getOk() != null && bindopenresponse.getOk().equalsIgnoreCase("1")) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++response != null>>>>>>");
							Message msg = Message.obtain();
							msg.what = BIND_OPEN_DONE;
							Bundle bundle = new Bundle();
							bundle.putString("type", type);
							msg.setData(bundle);
							handler.sendMessage(msg);
						} else {
							Logger.LOG("BrowserActivity", ">>>>>>++++++response == null>>>>>>");
						}
					}

					@Override
					public void onRestException(RestException e) {
						handler.sendEmptyMessage(BIND_OPEN_FAILED);
						Logger.LOG("BrowserActivity", ">>>>>>++++++请求异常 ==" + e.toString());
					}
				});
			}
		}

		// task 获取某个用户的相关资料
		class LoadUserPersonalDataTask extends Thread {

			/**
			 * Loads one user's profile, sending channel, IMEI and MAC, and saves it only when that
			 * user is the one logged in.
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
			public void run() {
				super.run();
				String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String current_mac = IdolUtil.getMac(context.getApplicationContext());
				GetUserInfoRequest request = new GetUserInfoRequest.Builder(chanelId, imei, current_mac, userid, null, 0).create();
				restHttpUtil.request(request, new ResponseListener<GetUserInfoResponse>() {

					@Override
					public void onComplete(GetUserInfoResponse getUserInfoResponse) {
						// Responses without an id are ignored.
						if (getUserInfoResponse != null && getUserInfoResponse.get_id() != null) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++GetUserInfoResponse != null");
							Logger.LOG("BrowserActivity", ">>>>>>++++++getUserInfoResponse ==" + getUserInfoResponse);
							// 只保存当前用户的资料
							if (userid != null && userid.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
								Logger.LOG("BrowserActivity", ">>>>>>>+++++++++++当前用户>>>>>>");
								TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(context, getUserInfoResponse);
								UserParamSharedPreference.getInstance().setUserPhoneNum(context, getUserInfoResponse.getPhone());
								UserParamSharedPreference.getInstance().setIsFirst(context, getUserInfoResponse.getIsfirst());
								UserParamSharedPreference.getInstance().setFromOpen(context, getUserInfoResponse.getFromopen());
								UserParamSharedPreference.getInstance().setsinaUid(context, getUserInfoResponse.getSina_uid());
								UserParamSharedPreference.getInstance().setqqOpenid(context, getUserInfoResponse.getQq_openid());
								UserParamSharedPreference.getInstance().setsinaNickname(context, getUserInfoResponse.getSina_nickname());
								SharePlatformWeiboParam.getInstance().setScreenname(context, getUserInfoResponse.getSina_nickname());
								UserParamSharedPreference.getInstance().setqqNickname(context, getUserInfoResponse.getQq_nickname());
								SharePlatformQQParam.getInstance().setScreenname(context, getUserInfoResponse.getQq_nickname());
								UserParamSharedPreference.getInstance().setUserinBlackList(context, getUserInfoResponse.getBlacklist());
								UserParamSharedPreference.getInstance().setVerify(context, getUserInfoResponse.getVerify());
								UserParamSharedPreference.getInstance().setUserIsVip(context, getUserInfoResponse.getIs_vip());
								//VIP相关
								UserParamSharedPreference.getInstance().setUserVipExpireTime(context, getUserInfoResponse.getVip_expire_time());
								//设置Vip格式化时间
								UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, getUserInfoResponse.getVip_expire_time_str());
								UserParamSharedPreference.getInstance().setUserName(context, getUserInfoResponse.getNickname());
								UserParamSharedPreference.getInstance().setLevelImg(context, getUserInfoResponse.getLevel_img());
								//Fc相关
								UserParamSharedPreference.getInstance().setUserIsFc(context, getUserInfoResponse.getIs_fc());
								UserParamSharedPreference.getInstance().setUserFcExpireTime(context, getUserInfoResponse.getFc_expire_time());
								UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, getUserInfoResponse.getFc_expire_time_str());
								//设置用户头像挂件地址
								UserParamSharedPreference.getInstance().setUserHeadPendant(context, getUserInfoResponse.getUser_pendant());
								Logger.LOG("BrowserActivity", ">>>>>>++++++sina_uid,qq_openid和wechat_openid是：" + UserParamSharedPreference.getInstance().getsinaUid(context) + "++" + UserParamSharedPreference.getInstance().getqqOpenid(context) + "++" + UserParamSharedPreference.getInstance().getwechatOpenid(context));
								// Avatar URLs are updated only when the response has an image
								// object.
								if (getUserInfoResponse.getImage() != null) {
									UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, getUserInfoResponse.getImage().getMiddle_pic());
									UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, getUserInfoResponse.getImage().getOrigin_pic());
									UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, getUserInfoResponse.getImage().getThumbnail_pic());
								}
							} else {
								Logger.LOG("BrowserActivity", ">>>>>>>+++++++++++非当前用户>>>>>>");
							}
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("BrowserActivity", ">>>>>>>+++++++++++RestException ==" + e.toString());
					}
				});
			}
		}
	}

	/**
	 * Passes its arguments through unchanged as the task's type, openid, openkey and token.
	 * doHandlerStuff calls it with "weibo" or "qq" as the first argument.
	 */
	public void startBindOpenTask(String sinaUid, String sinaNickname, String qqOpenid, String qqNickname) {
		Logger.LOG("BrowserActivity", ">>>>>>++++++startBindOpenTask>>>>>>");
		InitstartBindOpenTask initstartBindOpenTask = new InitstartBindOpenTask(sinaUid, sinaNickname, qqOpenid, qqNickname);
		initstartBindOpenTask.start();
	}

	/**
	 * Returns true only for ok "1". "2", any other value, a null parse or an HttpException give
	 * false.
	 */
	public boolean bindWeibo(String siaUid) {
		String responseTemp = null;
		boolean bindweiboResult = false;
		Map<String, String> params = new HashMap<String, String>();
		params.put("sinauid", siaUid);
		try {
			responseTemp = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://user.fanapp.example/login.php?action=checksinauid", params);
			Logger.LOG("BrowserActivity", ">>>+++++++++bindWeibo response ==" + responseTemp);
			NormalResponse normalResponse = new Gson().fromJson(responseTemp, NormalResponse.class);
			if (normalResponse != null) {
				if (normalResponse.getOk() != null) {
					if (normalResponse.getOk().equalsIgnoreCase("1")) {
						bindweiboResult = true;
					} else if (normalResponse.getOk().equalsIgnoreCase("2")) {
						bindweiboResult = false;
					}
				}
			}
		} catch (HttpException e) {
			e.printStackTrace();
			bindweiboResult = false;
		}
		return bindweiboResult;
	}

	/**
	 * Same rule for a QQ open id.
	 */
	public boolean bindQQ(String openid) {
		String responseTemp = null;
		boolean bindQQResult = false;
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid", openid);
		try {
			responseTemp = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://user.fanapp.example/login.php?action=checkqquid", params);
			Logger.LOG("BrowserActivity", ">>>+++++++++bindQQ response ==" + responseTemp);
			NormalResponse normalResponse = new Gson().fromJson(responseTemp, NormalResponse.class);
			if (normalResponse != null) {
				if (normalResponse.getOk() != null) {
					if (normalResponse.getOk().equalsIgnoreCase("1")) {
						bindQQResult = true;
					} else if (normalResponse.getOk().equalsIgnoreCase("2")) {
						bindQQResult = false;
					}
				}
			}
		} catch (HttpException e) {
			e.printStackTrace();
			bindQQResult = false;
		}
		return bindQQResult;
	}

	/**
	 * Reads the same per-user key as the bridge's getDevicetokenKeyValue, returning "" when
	 * nothing is stored.
	 */
	public String getDevicetokenKeyValue() {
		SharedPreferences webviwbrowserSharedPreferences = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE);
		String keyValue = webviwbrowserSharedPreferences.getString("get_web_view_browser_param_" + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), "");
		Logger.LOG("BrowserActivity", ">>>>>++++++keyValue ==" + keyValue);
		return keyValue;
	}

	public void setDevicetokenKeyValue(String keyValue) {
		SharedPreferences webviwbrowserSharedPreferences = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = webviwbrowserSharedPreferences.edit();
		editor.putString("get_web_view_browser_param_" + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), keyValue);
		editor.commit();
	}

	/**
	 * 游戏中心入口
	 */
	private Intent getNewGameCenterIconIntent() {
		// Shortcut intent. ACTION_MAIN with the default category reopens this activity on the
		// game-centre index with from FROM_FOUND_GAME, so the page gets the software layer.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(this, BrowserActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra("url", "https://fanapp.example/game_center/index.html");
		intent.putExtra("from", FROM_FOUND_GAME);
		return intent;
	}

	/**
	 * Empty text resets teen mode; otherwise the user status is switched on and the password
	 * stored.
	 */
	public void setTeenModelPassword(String passwordText) {
		if (TextUtils.isEmpty(passwordText)) {
			TeenModelParam.getInstance().resetData(this);
		} else {
			TeenModelParam.getInstance().setTeenModelUserStatus(this, true);
			TeenModelParam.getInstance().setTurnOnPassword(this, passwordText);
		}
	}

	/**
	 * The platform calls this only for changes the manifest declares as handled. It is the only
	 * place orientation is updated, and it also shows or hides the header and the fullscreen flag
	 * to match.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 检查屏幕方向
		orientation = newConfig.orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			webviewHead.setVisibility(View.VISIBLE);
			// 取消全屏
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			webviewHead.setVisibility(View.GONE);
			// 设置为全屏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		Logger.LOG("BrowserActivity", "orientation =" + orientation);
	}

	/**
	 * 清除指定域名下的cookie
	 *
	 * @param context
	 */
	public void deleteCookiesForDomain(Context context, String domain) {
		// For every cookie name on the domain, writes an empty value with a past expiry on each
		// variant from getDomainSet, then syncs. Below API 11 a leading dot is dropped from the
		// domain first.
		CookieManager manager = CookieManager.getInstance();
		if (manager == null)
			return;
		int apiVersion = android.os.Build.VERSION.SDK_INT;
		if (apiVersion < 11 && domain.startsWith("."))
			domain = domain.substring(1);
		String cookie = manager.getCookie(domain);
		if (cookie != null) {
			String[] cookies = cookie.split(";");
			for (String c : cookies) {
				String[] a = c.split("=");
				for (String b : getDomainSet(domain)) {
					manager.setCookie(b, a[0] + "=; Expires=Wed, 31 Dec 2015 23:59:59 GMT");
				}
			}
			CookieSyncManager.createInstance(context);
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * 获取当前url从url的第一个.开始，和加域名的集合
	 *
	 * @param url
	 * @return
	 */
	public HashSet<String> getDomainSet(String url) {
		// For host a.b.c the set holds a.b.c, .a.b.c and .b.c. A host with a single dot, such as
		// b.c, gives only the first two.
		HashSet<String> s = new HashSet<String>();
		String host = Uri.parse(url).getHost();
		s.add(host);
		s.add("." + host);
		// Different first and last dot positions mean at least two dots, and the parent domain
		// then starts at the first dot.
		if (host.indexOf(".") != host.lastIndexOf(".")) {
			host = host.substring(host.indexOf('.'));
			s.add(host);
		}
		return s;
	}

	/**
	 * 获取缓存目录
	 *
	 * @return
	 */
	public String getDiskCacheDir() {
		// Uses the external cache when storage is mounted or built in, and the internal cache
		// otherwise.
		String cachePath = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			cachePath = IdolApplication.getContext().getExternalCacheDir().getPath();
		} else {
			cachePath = IdolApplication.getContext().getCacheDir().getPath();
		}
		Logs.i("getDiskCacheDir cachePath ==" + cachePath);
		return cachePath;
	}

	/**
	 *
	 * 授权微信开启小程序
	 *
	 * @param path
	 */
	private void getAuthorize(final String path) {
		// Logged-out users go straight to the mini program. Logged-in users are authorized first,
		// and the callback opens the program on success or shows the account tip on failure. The
		// authorizer is built on the first call and reused.
		if (weChatAuthorize == null) {
			weChatAuthorize = new WeChatAuthorize(this, new WeChatAuthorize.WxAuthorizeCallBack() {

				@Override
				public void wxAuthorizeSuccee() {
					Logs.i("微信授权账号验证成功");
					weChatAuthorize.gotoMiniprogram(path);
				}

				@Override
				public void wxAuthorizeFail() {
					showAccountTipDialog();
				}
			});
		}
		if (UserParamSharedPreference.getInstance().getUserLoginState(context) != UserParamSharedPreference.HAS_LOGIN) {
			weChatAuthorize.gotoMiniprogram(path);
		} else {
			weChatAuthorize.authorize();
		}
	}

	/**
	 * 账号弹框
	 */
	private void showAccountTipDialog() {
		// Built once and reused; back or an outside tap cancels it.
		if (accountTipDialog == null) {
			accountTipDialog = new AccountTipDialog.Builder(this).create();
		}
		accountTipDialog.setCanceledOnTouchOutside(true);
		accountTipDialog.setCancelable(true);
		accountTipDialog.show();
	}

	/**
	 * 优惠券跳转弹框
	 */
	private void showCouponTipDialog(final String path) {
		// Built once and reused; its positive button runs getAuthorize.
		if (couponTipDialog == null) {
			couponTipDialog = new CouponTipDialog.Builder(this).setPositiveButton("去小程序使用", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					getAuthorize(path);
				}
			}).showCancelBtn(true).create();
		}
		couponTipDialog.setCanceledOnTouchOutside(true);
		couponTipDialog.setCancelable(true);
		couponTipDialog.show();
	}

	/**
	 * 请求权限
	 */
	private void getDownLoadThirdApkPermission(final String url, final String fileName) {
		// When storage is not yet granted, a request is made, and onGrant checks again before
		// downloading because the grant may be partial. Cancel does nothing.
		if (!EasyPermission.isPermissionGrant(BrowserActivity.this, Permission.Group.STORAGE)) {
			EasyPermission.with(BrowserActivity.this).addPermissions(Permission.Group.STORAGE).request(new PermissionRequestListener() {

				@Override
				public void onGrant(Map<String, GrantResult> permissionMap) {
					if (EasyPermission.isPermissionGrant(BrowserActivity.this, Permission.Group.STORAGE)) {
						// 已经授权通过权限
						downLoadThirdApk(url, fileName);
					}
				}

				@Override
				public void onCancel(String requestCode) {
				}
			});
		} else {
			// 已经授权
			downLoadThirdApk(url, fileName);
		}
	}

	/**
	 *
	 * 第三方应用apk下载
	 * @param path
	 */
	private void downLoadThirdApk(String path, String fileName) {
		// Saves into the client update path with an .apk suffix, reports progress to the page's
		// downloadProgress(n) and installs when finished. A failure only shows a toast.
		FileDownloader.getInstance().downloadFile(path, fileName, ".apk", IdolGlobalConfig.CLIENT_UPDATE_PATH, new FileDownloaderInterface() {

			@Override
			public void downloadStart() {
				Logs.i("安装包下载 downloadStart");
			}

			@Override
			public void downloadProgressUpdate(final int progress) {
				Logs.i("安装包下载 downloadProgressUpdate :" + progress);
				// evaluateJavascript 仅在 API 19 及以上可用
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					webview.loadUrl("javascript:downloadProgress(" + progress + ")");
				} else {
					webview.evaluateJavascript("javascript:downloadProgress(" + progress + ")", null);
				}
			}

			@Override
			public void downloadFinish(final String filePath, final String fileName) {
				// Stored before installApp, which reads the field on the UI thread.
				apkFilePath = filePath;
				installApp();
			}

			@Override
			public void downloadFail(String requestUrl) {
				Logs.i("安装包下载失败 downloadFail");
				ToastUtil.toastShortMessage("安装包下载失败");
			}
		});
	}

	/**
	 * Whether the main frame shows one of the app's own pages (http or https): only those may have the JS
	 * bridge hand out device ids and tokens, probe or launch apps, or download and install APKs.
	 */
	private boolean isOwnPage() {
		// Only http and https main frames count. A null, about:blank or file URL gives no host, so
		// the loop never runs and the answer is false.
		Uri uri = mainFrameUrl == null ? null : Uri.parse(mainFrameUrl);
		String host = uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) ? uri.getHost() : null;
		for (int i = 0; host != null && i < OWN_HOSTS.length; i++) {
			// For entry .b.c, host a.b.c passes by suffix and b.c by matching the entry without
			// its dot, while ab.c fails because the compared suffix includes the dot. Entries
			// without a leading dot need an exact match.
			if (host.equals(OWN_HOSTS[i]) || OWN_HOSTS[i].startsWith(".") && (host.endsWith(OWN_HOSTS[i]) || host.equals(OWN_HOSTS[i].substring(1)))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 安裝应用
	 */
	private void installApp() {
		// Posted to the UI thread because the bridge's installApp calls this from a background
		// thread.
		BrowserActivity.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				IdolAppUtil.installApp(context, new File(apkFilePath));
			}
		});
	}

	/**
	 * Outer task that doHandlerStuff starts through startBindOpenTask; it reports BIND_OPEN_DONE
	 * or BIND_OPEN_FAILED to the handler.
	 */
	class InitstartBindOpenTask extends Thread {

		public String type;

		public String openid;

		public String openkey;

		@RequiredParam("token")
		public String token;

		public InitstartBindOpenTask(String type, String openid, String openkey, String token) {
			this.type = type;
			this.openid = openid;
			this.openkey = openkey;
			this.token = token;
		}

		@Override
		public void run() {
			super.run();
			Logger.LOG("BrowserActivity", ">>>>>type ==" + type);
			Logger.LOG("BrowserActivity", ">>>>>openid ==" + openid);
			Logger.LOG("BrowserActivity", ">>>>>openkey ==" + openkey);
			Logger.LOG("BrowserActivity", ">>>>>token ==" + token);
			BindOpenRequest request = new BindOpenRequest.Builder(type, openid, openkey, token).create();
			restHttpUtil.request(request, new ResponseListener<BindOpenResponse>() {

				@Override
				public void onComplete(BindOpenResponse bindopenresponse) {
					if (bindopenresponse != null && bindopenresponse.getOk() != null && bindopenresponse.getOk().equalsIgnoreCase("1")) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++response != null>>>>>>");
						Message msg = Message.obtain();
						msg.what = BIND_OPEN_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("type", type);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("BrowserActivity", ">>>>>>++++++response == null>>>>>>");
					}
				}

				@Override
				public void onRestException(RestException e) {
					handler.sendEmptyMessage(BIND_OPEN_FAILED);
					Logger.LOG("BrowserActivity", ">>>>>>++++++请求异常 ==" + e.toString());
				}
			});
		}
	}
}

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

public class BrowserActivity extends BaseActivity {
	// log tag
	private static final String TAG = "BrowserActivity";
	public static final int FILECHOOSER_RESULTCODE = 1;
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	public static final int FROM_AD = 1041701;
	public static final int FROM_ELSE = -1;
	public static final int FROM_FOUND_GAME = 10071;
	public static final int FROM_KOREA_TV = 10078;
	public static final int FROM_LIVE_TRAILER = 10074;
	public static final int FROM_MOVIE_LIBRARY = 10076;
	public static final int FROM_PLAY_ERROR = 1041706;
	public static final int FROM_PROJECT_CONFLUENCE = 10073;
	public static final int FROM_SUBSCRIBE = 1041704;
	public static final int NOT_FROM_FOUND_GAME = 10074;
	public static final String GET_WEB_VIEW_BROWSER = "get_web_view_browser_v1";
	public static final String GET_WEB_VIEW_BROWSER_PARAM = "get_web_view_browser_param_";
	private static final int PROGRESS_BAR_MAX_VALUE = 100;
	private static final int PROGRESS_BAR_MIN_VALUE = 0;
	private static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
	private static final int SCREEN_ORIENTATION_PORTRAIT = 1;
	private int orientation = SCREEN_ORIENTATION_PORTRAIT;
	private int fullscreen = 0;
	protected static final int USER_WEIBO_AUTH_DONE = 10194;
	protected static final int USER_QQ_AUTH_DONE = 10197;
	private static final int BIND_OPEN_DONE = 10198;
	private static final int BIND_OPEN_FAILED = 10199;
	myHandler handler = new myHandler(this);
	private static final int INIT_BROWSER_DATA_DONE = 184470;
	private static final int INIT_BROWSER_DATA_DONE_DELAYED = 2000;
	private static final int INIT_LOAD_URL_DATA = 18441;
	private static final int INIT_LOAD_URL_DATA_DELAY = 100;
	private static final int LOAD_URL_DATA_INIT = 18446;
	private static final int LOAD_URL_DATA_DONE = 18447;
	private static final int HIDE_PROGRESS_BAR = 18448;
	private static final int HIDE_PROGRESS_BAR_DELAY = 4800;
	private static final int JUMP_LIVE_VIDEO_VIEW = 18449;
	private static final int JUMP_LIVE_VIDEO_VIEW_DELAY = 4000;
	private static final int JUMP_KOREATV_LIVE = 18450;
	private static final int JUMP_KOREATV_LIVE_DELAY = 4000;
	private static final int JUMP_HOT_MOVIE = 18451;
	private static final int JUMP_HOT_MOVIE_DELAY = 4000;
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
	private String adpackageName;
	private String adscheme;
	private String apkFilePath;
	private String back;
	private LinearLayout bottomLinearLayout;
	private TextView bottomTipTextView;
	private RelativeLayout browserTipRelativeLayout;
	private TextView closeTextView;
	private Context context;
	private CouponTipDialog couponTipDialog;
	private int from;
	private RelativeLayout fullscreenRelativeLayout;
	private GetTvStationUrlResponse getTvStationUrlResponse;
	private ImageView idolshopTopImageView;
	private ImageView idolshopcartImageView;
	private RelativeLayout idolshopcartRelativeLayout;
	private ImageManager imageManager;
	private boolean isRedirected;
	private int lastLoginstatus;
	private LinearLayout loadTipLinearLayout;
	private TextView loadTipTextView;
	private WebChromeClient.CustomViewCallback mCallBack;
	private String mMobSharecontent;
	public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	private String play_end;
	private String play_start;
	private ProgressBar progressbar;
	private String redirect;
	private ImageView refreshImageView;
	private RestHttpUtil restHttpUtil;
	private TextView returnTextView;
	private int share_result;
	private int sign_starid;
	private String transfer_logo;
	private String transfer_name;
	private String transfer_url;
	private LinearLayout transparentLinearLayout;
	private String url;
	private FrameLayout videoFullScreen;
	private String videoName;
	private String videoUrl;
	private PowerManager.WakeLock wakeLock;
	private WeChatAuthorize weChatAuthorize;
	private LinearLayout websiteLinearLayout;
	private TextView websiteNameTextView;
	private ImageView websitePhotoImageView;
	private WebView webview;
	private Button webviewForwardButton;
	private RelativeLayout webviewHead;
	private Button webviewRefreshButton;
	private TextView webviewTitleTextView;
	private Button webviewbackButton;
	private ImageView webviewshutImageView;
	private boolean urlDataLoaded = false;
	private boolean activityFinish = false;
	private boolean initcookie = false;
	private boolean onInitUrl = true;
	private boolean onInitoverride = true;
	private ArrayList<BrowserUrl> loadHistoryUrls = new ArrayList<>();
	private String mMobSharetitle = "\u7231\u8c46";
	private boolean idol_shop = false;
	private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<>();
	private ArrayList<Idolsuportscheme> idolsuportschemeList = new ArrayList<>();
	private boolean isWebShare = false;

	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		
		case USER_WEIBO_AUTH_DONE:
			LOG(TAG, ">>>>>>++++++user_weibo_auth_done>>>>>>");
			String sinaUid = SharePlatformWeiboParam.getInstance().getUid(context);
			LOG(TAG, ">>>>>>++++++sinaUid ==" + sinaUid);
			boolean bindWeibo = bindWeibo(sinaUid);
			if (bindWeibo) {
				LOG(TAG, ">>>>>>++++++新浪微博账号没有被绑定>>>>>>");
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
			boolean bindQQ = bindQQ(qqOpenId);
			if (bindQQ) {
				LOG(TAG, ">>>>>>++++++QQ账号没有被绑定>>>>>>");
				startBindOpenTask("qq", SharePlatformQQParam.getInstance().getOpenId(context), SharePlatformQQParam.getInstance().getAccesstoken(context), null);
			} else {
				LOG(TAG, ">>>>>>++++++QQ帐号已被绑定>>>>>>");
				ToastMessage(context, R.string.idol_register_bind_qq_hasbind);
				SharePlatformQQParam.getInstance().reset(context);
			}
			break;
			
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
			
		case BIND_OPEN_FAILED:
			LOG(TAG, ">>>>>>++++++bind_open_failed ==");
			ToastMessage(context, "绑定失败");
			break;
			
		case INIT_BROWSER_DATA_DONE:
			LOG(TAG, ">>>>>>++++++init_browser_data_done>>>>>>");
			onInitUrl = false;
			onInitoverride = true;
			break;
			
		case INIT_LOAD_URL_DATA:
			LOG(TAG, ">>>>>>++++++init_load_url_data>>>>>>");
			if ((webview != null) && (url != null)) {
				
				LOG(TAG, ">>>>>>++++++webview != null && url != null>>>>>>");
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
			webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewSignInObject");

			break;

		case LOAD_URL_DATA_INIT:
			LOG(TAG, ">>>>>>++++++load_url_data_init>>>>>>");
			if (!activityFinish) {
				progressbar.setProgress(PROGRESS_BAR_MIN_VALUE);
				progressbar.setVisibility(View.VISIBLE);
				webview.setVisibility(View.VISIBLE);
				handler.sendEmptyMessageDelayed(INIT_BROWSER_DATA_DONE, INIT_BROWSER_DATA_DONE_DELAYED);
				handler.sendEmptyMessageDelayed(HIDE_PROGRESS_BAR, HIDE_PROGRESS_BAR_DELAY);
			}
			break;
			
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
		
		case HIDE_PROGRESS_BAR:
			LOG(TAG, ">>>>>>++++++hide_progress_bar>>>>>>");
			urlDataLoaded = true;
			onInitUrl = false;
			onInitoverride = true;
			progressbar.setVisibility(View.INVISIBLE);
			break;
			
		case JUMP_LIVE_VIDEO_VIEW:
			LOG(TAG, ">>>>>>++++++jump_live_video_view == null>>>>>>");
			if(!activityFinish){
				LOG(TAG, ">>>>>>++++++!activityFinish>>>>>>");
				if((getTvStationUrlResponse != null) && (getTvStationUrlResponse.url_source != null) && (!getTvStationUrlResponse.url_source.equalsIgnoreCase("")) && (!getTvStationUrlResponse.url_source.equalsIgnoreCase("null"))){
					LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.url_source != null>>>>>>");
					if((getTvStationUrlResponse != null) && (getTvStationUrlResponse.title != null) && (!getTvStationUrlResponse.title.equalsIgnoreCase("")) && (!getTvStationUrlResponse.title.equalsIgnoreCase("null"))){
						LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.title != null>>>>>>");
						Intent videoIntent = new Intent();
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
			
		case SHOW_ACTIONBAR_SHARE:
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
			break;
		
		case HIDE_ACTIONBAR_SHARE:
			actionbarShareLinearLayout.setVisibility(View.GONE);
			break;
			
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
	
	private static class myHandler extends WeakReferenceHandler<BrowserActivity> {

		public myHandler(BrowserActivity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(BrowserActivity activity, Message msg) {
			activity.doHandlerStuff(msg);
		}
	}
	
	private MainReceiver mainReceiver;
	private boolean isCanFinish = false;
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
}

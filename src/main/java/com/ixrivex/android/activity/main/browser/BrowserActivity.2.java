package com.ixrivex.android.activity.main.browser;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BrowserActivity extends BaseActivity {

	private Context context;

	private RestHttpUtil restHttpUtil;

	private String url;
	private String back;
	private String redirect;

	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView closeTextView;
	private LinearLayout actionbarShareLinearLayout;
	private LinearLayout actionbarShortCutLinearLayout;

	private LinearLayout actionbarTaobaoorderLinearLayout;
	private ImageView actionbarTaobaoorderImageView;
	private TextView actionbarTaobaoorderTextView;


	private ImageView idolshopcartImageView;
	private ImageView idolshopTopImageView;

	private WebView webview;
	private ProgressBar progressbar;
	private TextView webviewTitleTextView;
	private Button webviewbackButton;
	private Button webviewForwardButton;
	private Button webviewRefreshButton;
	private RelativeLayout webviewHead;
	private ImageView webviewshutImageView;

	private LinearLayout transparentLinearLayout;
	private RelativeLayout fullscreenRelativeLayout;
	private RelativeLayout idolshopcartRelativeLayout;

	private RelativeLayout browserTipRelativeLayout;
	private LinearLayout websiteLinearLayout;
	private ImageView websitePhotoImageView;
	private TextView websiteNameTextView;
	private LinearLayout loadTipLinearLayout;
	private ImageView refreshImageView;
	private TextView loadTipTextView;
	private LinearLayout bottomLinearLayout;
	private TextView bottomTipTextView;

	private PowerManager.WakeLock wakeLock;


	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	private String play_start;
	private String play_end;

	private GetTvStationUrlResponse getTvStationUrlResponse;

	private ImageManager imageManager;

	private String videoUrl;
	private String videoName;
	private int fullscreen = 0;
	private boolean idol_shop = false;

	private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<HotMoviesubtitle>();

	private int from;

	private boolean isRedirected;

	private boolean urlDataLoaded = false;
	private boolean activityFinish = false;

	private boolean initcookie = false;

	private int lastLoginstatus;
	private boolean onInitUrl = true;
	private boolean onInitoverride = true;
	private ArrayList<BrowserUrl> loadHistoryUrls = new ArrayList<BrowserUrl>();

	private String mMobSharetitle = "爱豆";
	private String mMobSharecontent;


	private String adscheme;
	private String adpackageName;
	private int sign_starid;

	private FrameLayout videoFullScreen;
	private CustomViewCallback mCallBack;

	private boolean isWebShare = false;

	private ArrayList<Idolsuportscheme> idolsuportschemeList = new ArrayList<Idolsuportscheme>();

	myHandler handler = new myHandler(this);

	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_default_pay_done")) {
			} else if (intent.getAction().equals("activity_finish")) {
				finish();
			} else if (intent.getAction().equals("browser_activity_finish")) {
				if (isCanFinish) {
					finish();
				}
			}
		}
	}

	private MainReceiver mainReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("BrowserActivity",
				">>>>>>++++++onCreate>>>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_browser);
		setStatusBarColor(ContextCompat.getColor(this, R.color.colorBrowser));
		context = BrowserActivity.this;

		restHttpUtil = RestHttpUtil.getInstance(BrowserActivity.this);

		imageManager = IdolApplication.getImageLoader();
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

		from= intentGetParamFromMainTab.getIntExtra("from", 10074);

		adscheme= intentGetParamFromMainTab.getStringExtra("adscheme");
		adpackageName= intentGetParamFromMainTab.getStringExtra("adpackageName");
		sign_starid= intentGetParamFromMainTab.getIntExtra("sign_starid",0);

		idolsuportschemeList = IdolOpenManuParamSharedPreference.getInstance().getIdolsuportschemeItemArrayList(IdolApplication.getContext());

		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ adscheme ==" + adscheme);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ adpackageName ==" + adpackageName);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ sign_starid ==" + sign_starid);
		Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ idolsuportschemeList ==" + idolsuportschemeList);


		if(IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY){
			if(IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TAOBAO){
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ DEBUG_BROWSER_ACTIVITY_TAOBAO ==");
				url="https://item.taobao.com/item.htm?ut_sk=1.WB9jPo4iCX0DANxDpE%2BvTfJ0_21380790_1508924843247.Copy.baobeixiangqingfenxiang&from=tbkfenxiangplus&suid=17FE7D31-474B-4D03-88AF-854D44AB3C28&tbkShareId=1750103055&id=559574610741&systype=m&ali_trackid=2%3Amm_26632441_0_0%3A1508924901997_224_7813389244&fromScene=100&sourceType=item&shareid=74D40B0D-36FC-4B25-A2B2-F47D8F0EA894&cpp=1&shareurl=true&spm=a313p.22.26d.74593200304&short_name=h.FbFade&app=chrome";

			}else if(IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TBOPEN){
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ DEBUG_BROWSER_ACTIVITY_TBOPEN ==");
				url="http://srd.simba.taobao.com/rd?w=mobileitemjump&f=http%3A%2F%2Fmo.m.taobao.com%2Fbus%3Fkeyword%3D%26catid%3D50012907%26refpid%3Dtt_26632774_25118930_123118741%26crtid%3D943878661%26itemid%3D556399411400%26adgrid%3D779200836%26pagetype%3D2%26partnerid%3D%26prodtype%3D2%26sbid%3D%3B%3B%2C%3B31171%26nick%3Dsample_nick%26qtype%3D5%26tagvalue%3D27766677349862591_0_100%26mkey%3DT0RZeU5UWTFNRE14TXpFMU1qWTU%3D%26clk1info%3D3045370%2C64%2CYpf8eKL6Wm8JrpWsM9Durr4LnJEQddZ4gquSwMWg5CrUnCbHAthZzrDR8pDVRQZr%26isf%3D0&k=2f17312502345c56&pvid=0a672a0f000059a7ba8b1ef2001cf7e7&p=tt_26632774_25118930_123118741";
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

		if(from == 10074){
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from 直播预告>>>>>> ==");
			if (getTvStationUrlResponse != null && getTvStationUrlResponse.transfer_url != null && !getTvStationUrlResponse.transfer_url.equalsIgnoreCase("") &&
					!getTvStationUrlResponse.transfer_url.equalsIgnoreCase("null")) {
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
				if (getTvStationUrlResponse.transfer_logo != null && !getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("") &&
						!getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("null")) {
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
				handler.sendEmptyMessageDelayed(18449, 4000L);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url == null ==");
				setTransparentBgVisibility(View.INVISIBLE);
				browserTipRelativeLayout.setVisibility(View.INVISIBLE);
			}
		}else if(from == 10076){
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from 影视库>>>>>> ==");
			if (transfer_url != null && !transfer_url.equalsIgnoreCase("") &&	!transfer_url.equalsIgnoreCase("null")) {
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
				if (transfer_logo != null && !transfer_logo.equalsIgnoreCase("") &&
						!transfer_logo.equalsIgnoreCase("null")) {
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
				handler.sendEmptyMessageDelayed(18451, 4000L);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ transfer_url == null ==");
				setTransparentBgVisibility(View.INVISIBLE);
				browserTipRelativeLayout.setVisibility(View.INVISIBLE);
			}
		}else if(from == 10078){
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from 韩国电视台>>>>>> ==");
			if (getTvStationUrlResponse != null && getTvStationUrlResponse.transfer_url != null && !getTvStationUrlResponse.transfer_url.equalsIgnoreCase("") &&
					!getTvStationUrlResponse.transfer_url.equalsIgnoreCase("null")) {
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
				if (getTvStationUrlResponse.transfer_logo != null && !getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("") &&
						!getTvStationUrlResponse.transfer_logo.equalsIgnoreCase("null")) {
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
				handler.sendEmptyMessageDelayed(18450, 4000L);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++ getTvStationUrlResponse == null ==");
				setTransparentBgVisibility(View.INVISIBLE);
				browserTipRelativeLayout.setVisibility(View.INVISIBLE);
			}
		}else {
			Logger.LOG("BrowserActivity", ">>>>>>>>++++++from error>>>>>> ==");
			setTransparentBgVisibility(View.INVISIBLE);
			browserTipRelativeLayout.setVisibility(View.INVISIBLE);
		}

		transparentLinearLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====transparentLinearLayout onClick>>>>>>");
			}
		});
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

		actionbarShortCutLinearLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showShortCutDialog();
			}
		});

		actionbarShareLinearLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				webview.loadUrl("javascript:hasShare()");
				Logger.LOG("BrowserActivity", "是否web分享 ："+isWebShare);
				if(isWebShare){
					showShareFromWeb();
				}else{
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout onClick>>>>>>");
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout mMobSharetitle ==" + mMobSharetitle);
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout mMobSharecontent ==" + mMobSharecontent);
					Logger.LOG("BrowserActivity", ">>>>>>>>====actionbarShareLinearLayout url ==" + url);
					if (mMobSharecontent != null && !mMobSharecontent.equalsIgnoreCase("") &&
							!mMobSharecontent.equalsIgnoreCase("null")) {
						startShareUrl(mMobSharetitle, mMobSharecontent, url);
					}
				}
			}
		});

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

		idolshopTopImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====idolshopTopImageView onClick>>>>>>");
				webview.pageUp(true);
			}
		});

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

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_default_pay_done");
		intentFilter.addAction("activity_finish");
		intentFilter.addAction("browser_activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				"wake_lock");
		wakeLock.acquire();

		if(from == 10071){
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_found_game======");
			int systemVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
			Logger.LOG("BrowserActivity", ">>>>>>++++++systemVersion ==" + systemVersion);
			if (systemVersion > 11) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++systemVersion > 11 =======");
				webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>++++++systemVersion <= 11 ========");
			}
		}else if(from == 10073){
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_project_confluence=======");
			IdolUtil.getInstance(IdolApplication.getContext()).setOnIdolUtilListener(new IdolUtil.IdolUtilListener() {
				@Override
				public void onShareResult(String shareResult) {
					pushShareResultToWeb(shareResult);
					Logger.LOG("BrowserActivity", "分享结果"+ shareResult + ",是否web分享 ："+isWebShare);
				}
			});
			actionbarShareLinearLayout.setVisibility(View.VISIBLE);
		}else if(from == 10074){
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_live_trailer=======");
		}else if(from == 10076){
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_movie_library=======");
		}else if(from == 10078){
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_korea_tv=======");
		}else if(from == 10074){
			Logger.LOG("BrowserActivity", ">>>>>>++++++not_from_found_game=======");
		}else if(from == 1041704){
			Logger.LOG("BrowserActivity", ">>>>>>++++++from_subscribe=======");
			imageManager.cacheResourceImage(new ImageWrapper(webviewshutImageView), R.drawable.ic_navbar_up);
		}else{
			Logger.LOG("BrowserActivity", ">>>>>>++++++from other=======");
		}

		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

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

		if (Build.VERSION.SDK_INT >= 21) {
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		if(from == 10073){
			webview.loadUrl("javascript:hasShare()");
		}

		int screenDensity = IdolApplication.getContext().getResources().getDisplayMetrics().densityDpi;
		Logger.LOG("BrowserActivity", ">>>>>>++++++screenDensity ==" + screenDensity);

		ZoomDensity zoomDensity = ZoomDensity.MEDIUM;

		switch (screenDensity) {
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



		webview.setInitialScale(25);
		if(from == 1041701){
			Logger.LOG("BrowserActivity", ">>>>>>++++++FROM_AD setAppCacheEnabled false>>>>>>");
		}else{
			Logger.LOG("BrowserActivity", ">>>>>>++++++NOT FROM_AD setAppCacheEnabled true>>>>>>");
			webview.getSettings().setAppCacheEnabled(true);
			webview.getSettings().setDatabaseEnabled(true);
			webview.getSettings().setDomStorageEnabled(true);
			webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 3);

			String appCachePath = context.getDir("appcache", 0).getPath();
			webview.getSettings().setAppCachePath(appCachePath);

			String databasePath = context.getDir("databases", 0).getPath();
			webview.getSettings().setDatabasePath(databasePath);

			String geolocationDatabasePath = context.getDir("geolocation", 0).getPath();
			webview.getSettings().setGeolocationDatabasePath(geolocationDatabasePath);
		}

		WebChromeClient myChromeClient = new WebChromeClient() {

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				Logger.LOG("BrowserActivity", "onShowCustomView");
				fullScreen();
				webview.setVisibility(View.GONE);
				webviewHead.setVisibility(View.GONE);
				videoFullScreen.setVisibility(View.VISIBLE);
				videoFullScreen.addView(view);
				mCallBack = callback;
				super.onShowCustomView(view, callback);
			}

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

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				Logger.LOG("BrowserActivity", ">>>>>>++++++newProgress ==" + newProgress);
				if (!activityFinish) {
					if (!isRedirected) {
						if (!urlDataLoaded) {
							progressbar.setProgress(newProgress);
							progressbar.setVisibility(View.VISIBLE);
							if (newProgress == 100) {
								progressbar.setVisibility(View.INVISIBLE);
								if(from == 10073){
									webview.loadUrl("javascript:hasShare()");
								}
							}
						} else {
							progressbar.setProgress(100);
							progressbar.setVisibility(View.INVISIBLE);
						}
					}
				} else {
					progressbar.setVisibility(View.INVISIBLE);
				}
			}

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

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				openFileChooserImpl(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooserImpl(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				openFileChooserImpl(uploadMsg);
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				openFileChooserImplForAndroid5(filePathCallback);
				return true;
			}
		};

		webview.setWebChromeClient(myChromeClient);

		WebViewClient myClient = new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading>>>>>>");
				Logger.LOG("BrowserActivity", ">>>>>>>>====url ==" + url);
				if(url.equals("https://app-site.example/game_center/index.html")){
					actionbarShortCutLinearLayout.setVisibility(View.VISIBLE);
				}else{
					actionbarShortCutLinearLayout.setVisibility(View.GONE);
				}
				if (url != null && url.startsWith("taobao")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url taobao");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					if(IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TAOBAO_REDIRECT){
						url="taobao://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&h5Url=http%3A%2F%2Fsrd.simba.taobao.com%2Frd%3Fw%3Dmobileitemjump%26f%3Dhttp%253A%252F%252Fmo.m.taobao.com%252Fbus%253Fkeyword%253D%2526catid%253D50012907%2526refpid%253Dtt_26632774_25118930_123118741%2526crtid%253D943878661%2526itemid%253D556399411400%2526adgrid%253D779200836%2526pagetype%253D2%2526partnerid%253D%2526prodtype%253D2%2526sbid%253D%253B%253B%252C%253B31171%2526nick%253Dsample_nick%2526qtype%253D5%2526tagvalue%253D27766677349862591_0_100%2526mkey%253DT0RZeU5UWTFNRE14TXpFMU1qWTU%253D%2526clk1info%253D3045370%252C64%252CYpf8eKL6Wm8JrpWsM9Durr4LnJEQddZ4gquSwMWg5CrUnCbHAthZzrDR8pDVRQZr%2526isf%253D0%26k%3D2f17312502345c56%26pvid%3D0a672a0f000059a7ba8b1ef2001cf7e7%26p%3Dtt_26632774_25118930_123118741";
					}else if(IdolGlobalConfig.DEBUG_BROWSER_ACTIVITY_TBOPEN_REDIRECT){
						url="tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=alimama&h5Url=http%3A%2F%2Fmo.m.taobao.com%2Fbus%3Fkeyword%3D%26catid%3D50012361%26refpid%3Dtt_26051537_24022107_80310335%26crtid%3D938806585%26itemid%3D555689023473%26adgrid%3D778197379%26pagetype%3D2%26partnerid%3D%26prodtype%3D2%26sbid%3D%253B%253B%252C%253B31242%26nick%3Dsample_nick%26qtype%3D5%26tagvalue%3D2012871402258494310_0_100%26mkey%3DT0RZeU5UWTFNRE14TXpFMU1qWTU%253D%26clk1info%3D1740004959%252C64%252C45KlXcFpO4bVAY8%252B1cmx9q1lQE0eBa3yINXrWZ9xuTk3BS0BNyCBPewls7kZbFTt%26isf%3D0%26clk1%3De6a6c47b0e6bf4e444880e379e3e9eb3%26wp_ak%3DYOUR_APP_KEY%26wp_an%3D%26wp_pn%3Dcom.tencent.mtt%26wp_bc%3D%26wp_vi%3Dae9fabc58feca600%26point%3D%257B%2522from%2522%253A%2522h5%2522%252C%2522refpid%2522%253A%2522tt_26051537_24022107_80310335%2522%252C%2522h5_uid%2522%253A%25220HAuEuHGiiQCAbcOhN4EH%252FWz%2522%252C%2522url%2522%253A%2522http%253A%252F%252Fmo.m.taobao.com%252Fbus%2522%257D&appkey=YOUR_APP_KEY&packageName=com.tencent.mtt&backURL=&visa=ae9fabc58feca600";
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
					isRedirected = true;
					return false;
				} else if (url != null && url.startsWith("http://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url http:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitUrl ==" + onInitUrl);
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitoverride ==" + onInitoverride);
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
					view.loadUrl(url);
					isRedirected = true;
					return true;
				} else if (url != null && url.startsWith("https://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url https:// ==");
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitUrl ==" + onInitUrl);
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url onInitoverride ==" + onInitoverride);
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
					if (url.startsWith("https://s.click.taobao.com")) {
						return false;
					} else if (url.contains("tenpay")) {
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
					if(url.startsWith("idolapp://accountChecking")){
						Uri uri = Uri.parse(url);
						final String path =uri.getQueryParameter("path");
						BrowserActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								getAuthorize(path);
							}
						});
						return true;
					}else if(url.startsWith("idolapp://couponChecking")){
						Uri uri = Uri.parse(url);
						final String path =uri.getQueryParameter("path");
						BrowserActivity.this.runOnUiThread(new Runnable()
						{
							public void run()
							{
								showCouponTipDialog(path);
							}
						});
						return true;
					} else if (url != null && !TextUtils.isEmpty(url)) {
						if (url.startsWith("idolapp://f")) {
							Uri uri = Uri.parse(url);
							if (uri != null) {
								String status= uri.getQueryParameter("status");
							    Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading status ==" + status);
								if (status != null && status.equalsIgnoreCase("1")) {
							        handler.sendEmptyMessage(184510);
								}else{
									handler.sendEmptyMessage(184511);
								}
							}
							isRedirected = true;
							return true;
						} else {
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
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url adscheme ==" + adscheme);
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					view.stopLoading();
					if (adpackageName != null && !StringUtil.isEmpty(adpackageName)) {
						ExternalJumpImpl.openOtherApp(adpackageName, url);
					}
					isRedirected = true;
					return false;
				} else if (url != null && idolsuportschemeList != null && idolsuportschemeList.size() > 0) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url idolsuportschemeList ==" + String.valueOf(idolsuportschemeList));
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url ==" + url);
					for (int i = 0; i < idolsuportschemeList.size(); i++) {
						Idolsuportscheme idolsuportscheme = idolsuportschemeList.get(i);
						if (idolsuportscheme != null) {
							String adscheme = idolsuportscheme.getScheme();
							String packageName = idolsuportscheme.getPackage_name();
							Logger.LOG("BrowserActivity", ">>>>>>>>====++++++++++++shouldOverrideUrlLoading adscheme ==" + adscheme);
							Logger.LOG("BrowserActivity", ">>>>>>>>====++++++++++++shouldOverrideUrlLoading packageName ==" + packageName);
							if (url != null && url.startsWith(adscheme)) {
								boolean isInstalled = IdolUtil.initPackage(packageName);
								if (isInstalled) {
									view.stopLoading();
									Intent intent_1 = new Intent();
									intent_1.setAction(Intent.ACTION_VIEW);
									intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent_1.setData(Uri.parse(url));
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
					Logger.LOG("BrowserActivity", ">>>>>>>>====shouldOverrideUrlLoading url error ==");
					view.loadUrl(url);
					isRedirected = true;
					return false;
				}
			}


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

			@Override
			public void onPageFinished(WebView view, String url) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====onPageFinished>>>>>>");
				if(url.equals("https://app-site.example/game_center/index.html")){
					actionbarShortCutLinearLayout.setVisibility(View.VISIBLE);
				}else{
					actionbarShortCutLinearLayout.setVisibility(View.GONE);
				}

				if (from == 10073) {
					webview.loadUrl("javascript:hasShare()");
				}
				urlDataLoaded = true;
				if (!isRedirected) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====!onPageFinished>>>>>>");
					handler.sendEmptyMessage(18447);
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageFinished>>>>>>");
				}

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted>>>>>>");
				if (url != null && url.startsWith("http://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url http:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(18446);
					}
					isRedirected = false;
				} else if (url != null && url.startsWith("https://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url https:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(18446);
					}
					isRedirected = false;
				} else if (url != null && url.startsWith("idolapp://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url idolapp:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(18446);
					}
					isRedirected = false;
					view.stopLoading();
				} else if (url != null && url.startsWith("tmall://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url tmall:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(18446);
					}
					isRedirected = false;
					view.stopLoading();
				} else if (url != null && url.startsWith("openapp.jdmobile://")) {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url openapp.jdmobile:// ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(18446);
					}
					isRedirected = false;
					view.stopLoading();
				} else {
					Logger.LOG("BrowserActivity", ">>>>>>>>====onPageStarted url error ==");
					urlDataLoaded = false;
					if (!isRedirected) {
						handler.sendEmptyMessage(18446);
					}
					isRedirected = false;
					view.stopLoading();
				}
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				Logs.i("shouldInterceptRequest url=" + url);
				if (!url.startsWith("http") && !url.startsWith("https")) {
					if(url.startsWith("idolapp://")){
						if(url.startsWith("idolapp://judgeCanHiddenRightShareBtn")){
							return super.shouldInterceptRequest(view, url);
						}else{
							IdolUtil.getInstance(context).adJump(BrowserActivity.this, webview, url);
							return super.shouldInterceptRequest(view, url);
						}
					}else {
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
				return super.shouldInterceptRequest(view, url);
			}


			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				Logs.i("shouldInterceptRequest url=" + url);
				if (!url.startsWith("http") && !url.startsWith("https")) {
					if(url.startsWith("idolapp://")){
						if(url.startsWith("idolapp://judgeCanHiddenRightShareBtn")){
							return super.shouldInterceptRequest(view, request);
						}else{
							IdolUtil.getInstance(context).adJump(BrowserActivity.this, webview, url);
							return super.shouldInterceptRequest(view, request);
						}
					}else {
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

		String defaultUserAgent = webview.getSettings().getUserAgentString();
		String newUserAgent = defaultUserAgent + " IdolApp/" + IdolUtil.getVersionName(context);
		Logger.LOG("BrowserActivity", ">>>>>>>>>>>>++++++newUserAgent ==" + newUserAgent);
		webview.getSettings().setUserAgentString(newUserAgent);

		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent mIntent = new Intent(Intent.ACTION_VIEW);
				Uri mUri = Uri.parse(url);
				mIntent.setData(mUri);
				startActivity(mIntent);
			}
		});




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
				SystemClock.sleep(500);
				try {
					String managercookie = UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext());
					Logger.LOG("BrowserActivity", ">>>>>>>>++++++PHPSESSID ==" + (managercookie != null ? "******" : "null"));

					String cookieKeyValue = "PHPSESSID=" + managercookie + "; Domain=.app-site.example";
					CookieManager.getInstance().setCookie(".app-site.example/", cookieKeyValue);
					CookieManager.getInstance().setCookie(".partner-site.example/", cookieKeyValue);
					if (Build.VERSION.SDK_INT >= 21) {
						CookieManager.getInstance().flush();
					} else {
						CookieSyncManager.createInstance(getApplicationContext());
						CookieSyncManager.getInstance().sync();
					}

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

		onInitUrl = true;
		handler.sendEmptyMessageDelayed(18441, 100L);

		TeenModelParam.getInstance().initTeenModelMessage(BrowserActivity.this,null);

	}

}

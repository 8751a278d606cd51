/*
 * Shows one splash ad, either as an image loaded with Glide or as HTML in a WebView, and turns
 * what happens to it into AdEvents for the listener adapter. parseData chooses the path and starts
 * an 8 second fallback timer that dismisses only if nothing has rendered. Once the image is ready
 * or the page reaches full progress, the skip view appears, a loaded event fires, and a 5 second
 * show timer sends ticks and then a dismissal. Touch handlers write coordinates and times into one
 * shared AdClick, which the impression and click reports read. Callers set the listener, container
 * and skip view before parseData; detaching cancels the timers and unregisters the ad_click
 * receiver.
 */
package com.ixrivex.android.ads.api.splash;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixrivex.android.R;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.manager.AdClickManager;
import com.ixrivex.android.ads.report.ReportTrackManager;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.AnimationUtil;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WebUtil;
import com.ixrivex.android.util.jump.ExternalJumpImpl;
import com.ixrivex.android.util.logger.Logs;

public class ApiSplashAdView extends RelativeLayout {

	private View rootView;
	private WebView adHtml;
	private ImageView adLogo;
	/**
	 * Local codes for the two display paths chosen in parseData.
	 */
	private final int showNormal = 1;
	private final int showHtml = 2;
	private ApiSplashAD.ApiSplashListenerAdapter apiSplashListenerAdapter;
	/**
	 * Fallback timer started by parseData; when it finishes it dismisses only if isShowAd is still
	 * false.
	 */
	private CountDownTimer closeCountDown;
	private static final int CLOSE_AD_DELAYED = 8 * 1000;
	/**
	 * Set once either path has rendered, so the fallback timer does not dismiss an ad that is on
	 * screen.
	 */
	private boolean isShowAd;
	private ViewGroup adContainer;
	private AdIdol adIdol;
	private View skipView;
	private AdClickReceiver receiver;
	/**
	 * Lets only the first intercepted WebView navigation count as a click; later navigations are
	 * not reported.
	 */
	private boolean hasClickAdDetail = false;
	/**
	 * URL of that first navigation; onPageStarted stops any later load of the same URL, compared
	 * ignoring case.
	 */
	private String hasClickAdDetailUrl;
	/**
	 * One record shared by every touch handler and every impression and click report for this ad,
	 * so it always holds the latest gesture.
	 */
	private AdClick adClick = new AdClick();
	private CountDownTimer showCountDown;
	private static final int SHOW_AD_TIME = 5 * 1000;
	private static final int PROGRESS_BAR_MAX_VALUE = 100;
	/**
	 * Tracks registration so that a detach unregisters exactly once and a later attach registers
	 * again.
	 */
	private boolean receiverRegistered;


	public ApiSplashAdView(Context context) {
		super(context);
		init(context);
	}

	public ApiSplashAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ApiSplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context){
		// Clears any children before inflating, and the receiver is registered at construction
		// rather than waiting for attach.
		this.removeAllViews();
		rootView = View.inflate(context, R.layout.layout_splash_ad_view, null);
		adLogo = (ImageView) rootView.findViewById(R.id.iv_splash_logo);
		adHtml = (WebView) rootView.findViewById(R.id.wv_splash_ad);
		setWebView(context);
		this.addView(rootView);
		receiver = new AdClickReceiver();
		registerAdClickReceiver();
	}

	private void registerAdClickReceiver(){
		IntentFilter adClickIntentFilter = new IntentFilter();
		adClickIntentFilter.addAction("ad_click");
		// The receiver is registered on the view's own context, the same one used to unregister it
		// in onDetachedFromWindow.
		getContext().registerReceiver(receiver, adClickIntentFilter);
		receiverRegistered = true;
	}

	public void parseData(AdIdol adIdol){
		this.adIdol = adIdol;
		// A null ad reports no ad (type 5) and returns before the fallback timer is started.
		if(adIdol == null){
			Logs.d("SplashAdView parseData data is null ");
			callbackEvent(new AdEvent(5));
			return;
		}
		int showType = 0;
		// Non-empty HTML wins even when an image URL is also present.
		if (!StringUtil.isEmpty(adIdol.getAd_html())) {                          //服务器传值来控制显示的类型
			showType = showHtml;
		} else {
			showType = showNormal;
		}
		switch (showType) {
			case showNormal:
				needIdolAdNormal(adIdol);
				break;
			case showHtml:                //网页广告
				needIdolAdHtml(adIdol);
				break;
		}
		// If neither path renders within 8000 ms, the timer sends a dismissal (type 1).
		closeCountDown();
	}

	private void callbackEvent(AdEvent adEvent){
		// Events raised before setAdListener has been called are dropped.
		if(apiSplashListenerAdapter != null){
			apiSplashListenerAdapter.onADEvent(adEvent);
		}
	}


	public void needIdolAdNormal(AdIdol adIdol) {
		adHtml.setVisibility(View.GONE);
		adLogo.setVisibility(View.VISIBLE);
		final String adImg = adIdol.getAd_img();
		final String[] trackImprPre = adIdol.getTrack_impr_pre();
		final String[] trackImpr = adIdol.getTrack_impr();
		// The pre-impression report goes out before the image loads, while the impression report
		// waits for onResourceReady.
		ReportTrackManager.getInstance().reportImprPreTrack(adIdol, trackImprPre, adClick, adLogo);
		// With an empty image URL nothing is loaded and no event fires here, so only the fallback
		// timer ends the ad.
		if (!StringUtil.isEmpty(adImg)) {
			Glide.with(IdolApplication.getContext()).load(adImg).listener(new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {    //加载广告失败
					// On a load failure the display status becomes 0 and no ad is reported;
					// returning false leaves Glide's normal failure handling in place.
					adClick.setDispStatus(0);
					callbackEvent(new AdEvent(5));
					return false;
				}

				@Override
				public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {       //广告加载成功后,添加统计,并显示ad广告
					adClick.setDispStatus(1);
					adClick.setShowTime(System.currentTimeMillis());
					ReportTrackManager.getInstance().reportImprTrack(adIdol, trackImpr, adClick, adLogo);       //成功加载广告,才进行数据上报
					if(skipView != null){
						skipView.setVisibility(View.VISIBLE);
					}
					isShowAd = true;
					callbackEvent(new AdEvent(6));
					adShowCountDown();
					return false;
				}
			}).into(adLogo);
		}

		// Setting a click listener makes the image clickable, so it consumes ACTION_DOWN and goes
		// on receiving the gesture; without this the touch listener below would not see ACTION_UP.
		adLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

			}
		});

		adLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, MotionEvent event) {
				Logs.i("event.getAction() = " + event.getAction());
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						int downX = (int) event.getX();
						int downY = (int) event.getY();
						adClick.setDownX(downX);
						adClick.setDownY(downY);
						adClick.setDownTime(System.currentTimeMillis());
						Logs.i("ad onTouch ACTION_DOWN downX: " + downX);
						Logs.i("ad onTouch ACTION_DOWN downY: " + downY);
						break;
					case MotionEvent.ACTION_UP:
						int upX = (int) event.getX();
						int upY = (int) event.getY();
						adClick.setUpX(upX);
						adClick.setUpY(upY);
						adClick.setUpTime(System.currentTimeMillis());
						Logs.i("ad onTouch ACTION_UP upX: " + upX);
						Logs.i("ad onTouch ACTION_UP upY: " + upY);
						// Each ACTION_UP counts as a click once the up point and time are stored
						// next to the earlier down values.
						normalClick(adLogo);
						break;
					default:
						break;
				}
				// Returning false leaves the event to the view's own touch handling.
				return false;
			}
		});
	}

	private void closeCountDown(){
		closeCountDown = new CountDownTimer(CLOSE_AD_DELAYED, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				if(!isShowAd){
					callbackEvent(new AdEvent(1));
				}
			}
		}.start();
	}

	private void adShowCountDown(){
		//注意,该开始显示广告倒计时是在广告加载完才进行的,而不是从启动页一开始进来时显示的
		if(showCountDown != null){
			// A second call keeps the timer that is already running, so reaching the ready state
			// twice does not start a second countdown.
			return;
		}
		// With 5000 ms at a 1000 ms interval, the listener gets a tick with the remaining time
		// about once a second and then a dismissal.
		showCountDown = new CountDownTimer(SHOW_AD_TIME, 1000) {
			// millisInFuture倒计时总时间, countDownInterval倒计时的间隔时间
			@Override
			public void onTick(long millisUntilFinished) {        //每隔1s后调用,显示还剩下几秒钟
				Object[] params = {millisUntilFinished};
				callbackEvent(new AdEvent(4, params));
			}
			@Override
			public void onFinish() {            //倒计时结束,关闭广告
				callbackEvent(new AdEvent(1));
			}
		};
		showCountDown.start();
	}


	public void needIdolAdHtml(AdIdol adIdol) {
		// Display status and show time are set before the page loads, whereas the image path sets
		// them only after a successful load.
		adClick.setDispStatus(1);
		adClick.setShowTime(System.currentTimeMillis());
		adLogo.setVisibility(View.GONE);
		Animation alphaAnimation = AnimationUtil.getInstance().newAlphaAnimation(300, 0.0f, 1.0f);
		adHtml.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The WebView becomes visible and the HTML loads only after the 300 ms fade-in
				// ends; the loaded event comes later, from onProgressChanged.
				if(adHtml != null){
					adHtml.setVisibility(View.VISIBLE);
				}
				String adHtmlString = adIdol.getAd_html();
				final String[] trackImprPre = adIdol.getTrack_impr_pre();
				final String[] trackImpr = adIdol.getTrack_impr();
				ReportTrackManager.getInstance().reportImprPreTrack(adIdol, trackImprPre, adClick, adHtml);
				// Both the impression report and loading require non-null HTML; a null base URL
				// renders the string directly as UTF-8 text/html.
				if(adHtml != null && adHtmlString != null){
					ReportTrackManager.getInstance().reportImprTrack(adIdol, trackImpr, adClick, adHtml);
					adHtml.loadDataWithBaseURL(null, adHtmlString, "text/html", "utf-8", null);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// Downloads started from the page are passed by URL to ExternalJumpImpl.openView.
		adHtml.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				//开始下载，调起浏览器下载。
				ExternalJumpImpl.openView(url);
			}
		});

		adHtml.setOnTouchListener(new View.OnTouchListener() {      //添加点击监听
			@Override
			public boolean onTouch(final View v, MotionEvent event) {
				Logs.i("event.getAction() = " + event.getAction());
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						int downX = (int) event.getX();
						int downY = (int) event.getY();
						adClick.setDownX(downX);
						adClick.setDownY(downY);
						adClick.setDownTime(System.currentTimeMillis());
						Logs.i("ad onTouch ACTION_DOWN downX: " + downX);
						Logs.i("ad onTouch ACTION_DOWN downY: " + downY);
						break;
					case MotionEvent.ACTION_UP:
						int upX = (int) event.getX();
						int upY = (int) event.getY();
						adClick.setUpX(upX);
						adClick.setUpY(upY);
						adClick.setUpTime(System.currentTimeMillis());
						Logs.i("ad onTouch ACTION_UP upX: " + upX);
						Logs.i("ad onTouch ACTION_UP upY: " + upY);
						// Unlike the image path, ACTION_UP only records the point here, because
						// clicks in HTML ads are detected in shouldOverrideUrlLoading.
						break;
					default:
						break;
				}
				return false;
			}
		});
	}

	@SuppressLint("AddJavascriptInterface")
	@SuppressWarnings("deprecation")
	private void setWebView(Context context) {
		WebUtil.initWebView(context, adHtml);
		// Page scripts can reach JavascriptInterface under the name imagelistener.
		adHtml.addJavascriptInterface(new JavascriptInterface(context), "imagelistener");

		adHtml.setWebChromeClient(new WebChromeClient() {           //adHtml的加载进度显示
			@Override
			public void onProgressChanged(WebView view, int progress) {
				if (progress > 0) {
					// Only progress 100 counts; if it is reported again, adShowCountDown keeps the
					// timer that is already running.
					if (progress == PROGRESS_BAR_MAX_VALUE) {       //adHtml网页加载完成才显示广告
						addImageClickListener(view);   //添加图片点击监听
						if(skipView != null){
							skipView.setVisibility(View.VISIBLE);
						}
						isShowAd = true;
						callbackEvent(new AdEvent(6));
						adShowCountDown();
					}
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {

			}
		});
		adHtml.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(!hasClickAdDetail){
					hasClickAdDetail = true;        //标记一下点击了
					// The first navigation stops the current load, reports the click and sends a
					// click event on the same landing-page and installed-app rule as normalClick.
					view.stopLoading();             //必须先停止当前的网页加载
					if(adIdol != null){
						ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adHtml);  //上报点击
						AdClickManager.clickApiAd(adIdol, adClick, adHtml);
						if(adIdol != null && !TextUtils.isEmpty(adIdol.getAd_landingpage())){   //先判断landingpage
							callbackEvent(new AdEvent(2));
						}else if(adIdol != null && !TextUtils.isEmpty(adIdol.getUri_scheme())) {     //判断dpl(deeplink)
							if(IdolAppUtil.getInstance().appIsInstalled(IdolApplication.getContext(), adIdol.getAd_cpa_package_name())){       //已安装才回调点击
								callbackEvent(new AdEvent(2));
							}
						}
					}
					hasClickAdDetailUrl = url;
				}
				// Returning false lets the WebView begin the navigation, but onPageStarted stops
				// it when the URL matches hasClickAdDetailUrl.
				return false;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the load instead of proceeding.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// After each page finishes, injected script caps every image at full width and
				// sets its height to 100%.
				imgReset(view);      //限制图片宽高
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if(hasClickAdDetailUrl != null && hasClickAdDetailUrl.equalsIgnoreCase(url)){
					view.stopLoading();
				}
			}
		});
	}

	private void imgReset(WebView view) {
		view.loadUrl("javascript:(function(){" +
				"var objs = document.getElementsByTagName('img');" +
				" for(var i=0;i<objs.length;i++)  " +
				"{"
				+ "var img = objs[i];   " +
				"    img.style.maxWidth = '100%'; img.style.height = '100%';  " +
				"}" +
				"})()");
	}

	private void addImageClickListener(WebView view) {
		// The script is read from the asset imageload.js; an empty result means nothing is
		// injected.
		String js = FileUtil.getFromAssets(getContext(), "imageload.js");
		if (!TextUtils.isEmpty(js)) {
			view.loadUrl(js);
		}
	}

	public class JavascriptInterface {
		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String jKtypeImageViewId, int position) {
		}
	}

	public void setAdListener(ApiSplashAD.ApiSplashListenerAdapter apiSplashListenerAdapter){
		this.apiSplashListenerAdapter = apiSplashListenerAdapter;
	}

	/**
	 * A null skip view is ignored; otherwise it stays hidden until an ad renders, and pressing it
	 * cancels both timers and dismisses.
	 */
	public void setSkipView(View skipView){
		if(skipView == null){
			return;
		}
		this.skipView = skipView;
		skipView.setVisibility(View.GONE);
		skipView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				shutDown();
				callbackEvent(new AdEvent(1));
			}
		});
	}

	public void setAdContainer(ViewGroup adContainer){
		this.adContainer = adContainer;
		if(adContainer != null){
			// Empties the container first, so this view is its only child.
			adContainer.removeAllViews();
			adContainer.addView(this);
		}
	}

	private void shutDown(){
		if(closeCountDown != null){
			closeCountDown.cancel();
		}
		if(showCountDown != null){
			showCountDown.cancel();
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers the receiver again when the view is reattached after a detach.
		if(!receiverRegistered && receiver != null){
			registerAdClickReceiver();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		shutDown();
		if(receiverRegistered){
			getContext().unregisterReceiver(receiver);
			receiverRegistered = false;
		}
		if(adContainer != null){
			// Empties the container, removing any views still held in it.
			adContainer.removeAllViews();
		}
	}

	private void normalClick(View adImgView){
		// The click is reported and passed to AdClickManager every time, but the listener hears a
		// click only if the ad has a landing page, or else has a deep-link URI and its package is
		// installed.
		ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adImgView);
		AdClickManager.clickApiAd(adIdol, adClick, adImgView);
		if(adIdol != null && !TextUtils.isEmpty(adIdol.getAd_landingpage())){   //先判断landingpage
			callbackEvent(new AdEvent(2));
		}else if(adIdol != null && !TextUtils.isEmpty(adIdol.getUri_scheme())) {     //判断dpl(deeplink)
			if(IdolAppUtil.getInstance().appIsInstalled(IdolApplication.getContext(), adIdol.getAd_cpa_package_name())){       //已安装才回调点击
				callbackEvent(new AdEvent(2));
			}
		}
	}

	class AdClickReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An ad_click broadcast is treated as an image click; all four coordinates are
			// overwritten with -999 while the stored times are left unchanged.
			if (intent.getAction().equals("ad_click")) {
				adClick.setDownX(-999);
				adClick.setDownY(-999);
				adClick.setUpX(-999);
				adClick.setUpY(-999);
				normalClick(adLogo);
			}
		}
	}
}

/*
 * Shows a pre-roll patch ad, either as an image loaded by Glide or as HTML markup in a WebView,
 * then runs a countdown and reports progress to a listener as AdEvent objects. Callers build the
 * child views with createView, set the listener, and then hand the ad to parseData. parseData
 * takes the HTML path when ad_html is non-empty and the image path otherwise. Both paths fill one
 * shared AdClick with display status, show time and touch coordinates, which the report and click
 * managers read. The countdown starts once the image arrives or the page reaches full progress,
 * and pauseTime, resumeTime, destroy and detaching from the window control it afterwards.
 */
package com.ixrivex.android.ads.api.patch;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixrivex.android.R;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.common.CountTimer;
import com.ixrivex.android.ads.manager.AdClickManager;
import com.ixrivex.android.ads.report.ReportTrackManager;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.WebUtil;
import com.ixrivex.android.util.jump.ExternalJumpImpl;
import com.ixrivex.android.util.logger.Logs;

public class ApiPrePatchADView extends RelativeLayout {
	
	/**
	 * Receives every event raised through callbackEvent; while it is null, events are silently
	 * dropped, so set it before parseData to see early failures.
	 */
	private ApiPrePatchAD.ApiPrePatchListenerAdapter prePatchListenerAdapter;
	/** 防止多次转向第三方浏览器，采取的相应补救措施。 */
	private boolean hasclickAdDetail = false;
	

	/**
	 * 进度条最大值，100。
	 */
	private final static int PROGRESS_BAR_MAX_VALUE = 100;

	/**
	 * Local codes used only by parseData to pick between the image path and the HTML path.
	 */
	private final int showNormal = 1;
	private final int showHtml = 2;
	
	/**
	 * Portrait ad height in dp; adjustSize multiplies it by screen density to get pixels.
	 */
	private final int LAYOUT_PARAM_SIZE_204 = 204;
	
	private RelativeLayout adRlControl;
	private LinearLayout adLlSkip;
	
	private TextView adSkip;
	private ImageView adBack;
	
	
	private RelativeLayout adLlRoot;
	private ImageView adLogo ;
	private WebView adHtml;
	private TextView adDetail;
	private TextView adTick;
	private View rootView;
	
	/**
	 * Chooses which layout createView inflates, and makes adShowCountDown use the shorter 9000 ms
	 * duration for LOCAL_TV_VIDEO.
	 */
	private PatchLocalType localType;
	
	/**
	 * The running countdown, or null before the first start, after it finishes, and after destroy
	 * or detach.
	 */
	private CountTimer showDown;
	
	/**
	 * Countdown length in milliseconds. Once set to 9000 for a TV placement, it keeps that value
	 * for later countdowns in this view.
	 */
	private int SHOW_AD_TIME = 16000;
	private AdIdol AdIdol;
	
	/**
	 * One instance is shared by both display paths and both touch listeners, so its coordinates
	 * and times always reflect the latest gesture.
	 */
	private AdClick adClick = new AdClick();
	
	public ApiPrePatchADView(Context context) {
		super(context);
	}

	public ApiPrePatchADView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ApiPrePatchADView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Must run before parseData, because it clears any previous children and looks up every child
	 * view that the other methods use without null checks.
	 */
	public ApiPrePatchADView createView(PatchLocalType localType){
		this.localType = localType;
		this.removeAllViews();

		switch (localType) {
		case LOCAL_TV_VIDEO:
			rootView = View.inflate(getContext(), R.layout.layout_tv_prepatch_ad_view, null);
			break;
		case LOCAL_VIDEO_LIBRARY:
			rootView = View.inflate(getContext(), R.layout.layout_prepatch_ad_view, null);
			break;
		default:
			rootView = View.inflate(getContext(), R.layout.layout_prepatch_ad_view, null);
			break;
		}
		
		// The fields stay null if inflation returns null, and listeners are attached only after
		// the views exist.
		if(rootView != null){
			adLlRoot = (RelativeLayout)this.rootView.findViewById(R.id.rl_prepatch_root);
			adLogo = (ImageView)this.rootView.findViewById(R.id.iv_prepatch_logo);
			adHtml = (WebView)this.rootView.findViewById(R.id.wv_prepatch_ad);
			adRlControl = (RelativeLayout)this.rootView.findViewById(R.id.rl_prepatch_control);
			adLlSkip = (LinearLayout)this.rootView.findViewById(R.id.ll_prepatch_skip);
			adBack = (ImageView)this.rootView.findViewById(R.id.iv_prepatch_back);
			adDetail = (TextView)this.rootView.findViewById(R.id.tv_prepatch_detail);
			adTick = (TextView)this.rootView.findViewById(R.id.tv_prepatch_timing);
			adSkip = (TextView)this.rootView.findViewById(R.id.tv_prepatch_skip);

			// The WebView is configured before the root is attached, so its clients are in place
			// before any content loads.
			setWebView(getContext());
			
			this.addView(rootView);
			addListener();
		}

		return this;
	}
	
	private void addListener(){
		//返回
		adBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callbackEvent(new AdEvent(9));
			}
		});
		
		//跳过
		adLlSkip.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callbackEvent(new AdEvent(1, new Object[]{ApiPrePatchADView.this}));
			}
		});
	}
	
	public void parseData(AdIdol data){
		this.AdIdol = data;
		// A null ad raises a failure event and leaves the views untouched.
		if(data == null){
			Logs.d("ApiPrePatchADView parseData data is null ");
			callbackEvent(new AdEvent(5));//失败
			return;
		}
	    String secondhtml = data.getAd_html();
		
		int showStutas = 0;
		// For example, ad_html "<div>…</div>" selects showHtml, while a null or empty value
		// selects showNormal.
		if(!StringUtil.isEmpty(secondhtml)){
			showStutas = showHtml;
		}else {
			showStutas = showNormal;
		}
		switch (showStutas) {
		case showNormal:
			needIdolAdNormal(data);
			break;
		case showHtml:
			needIdolAdHtml(data);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 展示广告
	 * @param adIdol
	 */
	public void needIdolAdNormal(final AdIdol adIdol){
		adHtml.setVisibility(View.GONE);
		adLogo.setVisibility(View.VISIBLE);
		
		String url = adIdol.getAd_img();
		String[] pf = adIdol.getTrack_impr_pre();
		final String[] ma = adIdol.getTrack_impr();
		
		// Sizes the image and root container before Glide loads, so the bitmap is laid out at the
		// target size.
		adjustSize(getResources().getConfiguration());
		
		// The pre-impression track goes out before the image request starts, whether or not the
		// image later loads.
		ReportTrackManager.getInstance().reportImprPreTrack(adIdol , pf ,adClick, adLogo);
		
		if(!StringUtil.isEmpty(url)){
			Glide.with(IdolApplication.getContext())
			.load(url)
			//加载gif和本地视频时强制使用Bitmap作为资源回调
			.asBitmap()
			.listener(new RequestListener<String, Bitmap>() {
				
				// The ad counts as shown only once the bitmap is ready. The bitmap's own pixel
				// size is recorded, the controls appear, and the countdown starts.
				@Override
				public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
						boolean isFromMemoryCache, boolean isFirstResource) {
					//设置广告展现状态
					adClick.setDispStatus(1);
					adClick.setShowTime(System.currentTimeMillis());
					
					adClick.setAdViewH(resource.getHeight());
					adClick.setAdViewW(resource.getWidth());
					if(adRlControl != null){
						adRlControl.setVisibility(View.VISIBLE);
					}
					adShowCountDown();
					// Unlike the HTML path, the impression track is reported only after a
					// successful load.
					ReportTrackManager.getInstance().reportImprTrack(adIdol, ma ,adClick, null);
					// Returning false lets Glide still place the bitmap into adLogo.
					return false;
				}
				
				@Override
				public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
					//设置广告展现状态
					adClick.setDispStatus(0);
					// On load failure, the status is set to not displayed and no countdown starts.
					callbackEvent(new AdEvent(7));
					return false;
				}
			})
			.into(adLogo);
		}
		
		// Setting a listener makes the ImageView clickable. A non-clickable ImageView does not
		// keep the gesture after ACTION_DOWN, so without this the touch listener would never see
		// ACTION_UP.
		adLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		adLogo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Logs.i("event.getAction() = " + event.getAction());
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:{
					int downX = (int) event.getX();
					int downY = (int) event.getY();
					//记录点击位置
					adClick.setDownX(downX);
					adClick.setDownY(downY);
					adClick.setDownTime(System.currentTimeMillis());

					Logs.i("ad onTouch ACTION_DOWN downX: " + downX);
					Logs.i("ad onTouch ACTION_DOWN downY: " + downY);
				}
					break;
				// The click is handled on ACTION_UP, after the release coordinates and time are
				// stored in adClick.
				case MotionEvent.ACTION_UP: {
					int upX = (int) event.getX();
					int upY = (int) event.getY();
					adClick.setUpX(upX);
					adClick.setUpY(upY);
					adClick.setUpTime(System.currentTimeMillis());

					Logs.i("ad onTouch ACTION_UP upX: " + upX);
					Logs.i("ad onTouch ACTION_UP upY: " + upY);
					//开始点击
					adClick();
				}
					break;
				}
				// Returning false leaves normal touch handling in place.
				return false;
			}
			});
	}
	
	

	/**
	 * Reports the click track first, then lets AdClickManager act on the ad, then notifies the
	 * listener with this view as the event argument.
	 */
	private void adClick(){
		//上报
		ReportTrackManager.getInstance().reportClickTrack(AdIdol, adClick, adLogo);
		AdClickManager.clickApiAd(AdIdol, adClick, adLogo);
		callbackEvent(new AdEvent(2, new Object[]{this}));
	}
	
	
	public void needIdolAdHtml(AdIdol idol){
		//设置广告展现状态
		adClick.setDispStatus(1);
		adClick.setShowTime(System.currentTimeMillis());
		adLogo.setVisibility(View.GONE);
		adHtml.setVisibility(View.VISIBLE);
		adHtml.requestFocus();
		String url = idol.getAd_html();
		//上报曝光
		String[] pf = idol.getTrack_impr_pre();
		String[] ma = idol.getTrack_impr();
		ReportTrackManager.getInstance().reportImprPreTrack(idol , pf ,adClick, adHtml);
		// The impression track and the page load happen only for non-null markup.
		if(adHtml != null && url != null){
			ReportTrackManager.getInstance().reportImprTrack(idol , ma ,adClick, adHtml);
			// ad_html holds markup, not an address, so it is loaded as data with no base URL.
			adHtml.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		}
		
		/**
		 * 处理APK下载事件
		 */
		adHtml.setDownloadListener(new DownloadListener() {
			// Downloads started by the page are passed to ExternalJumpImpl.openView instead of
			// being handled inside the WebView.
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				//下载 URL
				ExternalJumpImpl.openView(url);
			}
		});
	}
	
	/**
	 * Width is always the screen width. Height is the full screen height except in portrait, where
	 * it is the fixed 204 dp. In landscape, the detail label is also pinned to the bottom of its
	 * parent.
	 */
	private void adjustSize(Configuration newConfig){
		float dp = ViewUtil.getDensity();
		int[] size = ViewUtil.getScreenSize();
		int width = size[0];
		int hight = size[1];
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adDetail.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adDetail.setLayoutParams(layoutParams);
		}else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
			// Example: at density 2.0, the height becomes (int)(204 * 2.0) = 408 px.
			hight = (int)(LAYOUT_PARAM_SIZE_204*dp);
		}
		
		ViewGroup.LayoutParams params = adLogo.getLayoutParams();
		params.width = width;
		params.height = hight;
		
		adLogo.setLayoutParams(params);
		
		
		ViewGroup.LayoutParams params2 = adLlRoot.getLayoutParams();
		params2.width = width;
		params2.height = hight;
		adLlRoot.setLayoutParams(params2);
	}
	
	/**
	 * Resizes on rotation, which requires createView to have run so adLogo and adLlRoot exist.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		adjustSize(newConfig);
	}
	
	/**
	 * 设置WebView的内容。
	 * 
	 * @param activity
	 *            当前的 {@link Context}
	 */
	private void setWebView(Context activity) {
		WebUtil.initWebView(activity, adHtml);
		// Page scripts can reach the JavascriptInterface object under the name imagelistener.
		adHtml.addJavascriptInterface(new JavascriptInterface(activity), "imagelistener");
		adHtml.setWebChromeClient(new WebChromeClient() {
			/**
			 * 加载新页面
			 */
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// 页面加载完成
				if (progress > 0 && progress == PROGRESS_BAR_MAX_VALUE) {
					// At 100 percent, the asset script is injected, the controls appear and the
					// countdown restarts. If this fires more than once, the earlier timer is
					// cancelled and the countdown starts again from the full duration.
					addImageClickListener(view);
					if(adRlControl != null){
						adRlControl.setVisibility(View.VISIBLE);
					}
					adShowCountDown();
				}

			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
			}
		});
		adHtml.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the first navigation the page triggers is reported as a click. The flag is
				// never cleared, so later navigations in this view skip reporting.
				if (!hasclickAdDetail) {
					hasclickAdDetail = true;
					view.stopLoading();
					if(null != AdIdol){
						
						ReportTrackManager.getInstance().reportClickTrack(AdIdol, adClick, adHtml);
						
						AdClickManager
								.handleAdByBrowserActivity(AdIdol, 1041701);
						
						callbackEvent(new AdEvent(2, new Object[]{ApiPrePatchADView.this}));
					}
				}

				// Returns false in every case, so the WebView proceeds with the navigation itself.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String paramString) {
				// Injects the asset script again when the page finishes, in addition to the
				// progress callback.
				addImageClickListener(view);
			}

		});
		
		// Only records the touch position and times. The click itself is reported from
		// shouldOverrideUrlLoading, which reads these values.
		adHtml.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Logs.i("event.getAction() = " + event.getAction());
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					int downX = (int) event.getX();
					int downY = (int) event.getY();
					//记录点击位置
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
					break;
				}
				return false;
			}
		});

	}
	
	 /** 
	  * 开播倒计时	
	  */
	 private void adShowCountDown(){
		 
		 // Checked on every start, so the TV duration applies whenever localType is LOCAL_TV_VIDEO
		 // at that moment.
		 if(localType == PatchLocalType.LOCAL_TV_VIDEO){
			 SHOW_AD_TIME = 9000;
		 }
		 
		 // Cancels any previous timer so that two countdowns never send tick events together.
		 if(showDown != null){
			 showDown.cancel();
		 }
		 showDown = new CountTimer(1000, SHOW_AD_TIME) {
			
			@Override
			public void onTickTime(long millis) {
				if(adTick != null){
					// Integer division: for example, 8500 ms left shows "8".
					adTick.setText(millis/1000+"");
				}
				callbackEvent(new AdEvent(4, new Object[]{millis}));
			}
			
			@Override
			public void onFinishTime() {
				// Cleared first, so pauseTime and resumeTime become no-ops once the countdown has
				// ended.
				showDown = null;
				callbackEvent(new AdEvent(8));
			}
		};
		showDown.start();
	 }
	 
	 /**
	  * Does nothing when no countdown exists, for example before the ad is shown.
	  */
	 public void pauseTime(){
		 if(showDown != null){
			 showDown.pause();
		 }
	 }
	 
	 public void resumeTime(){
		 if(showDown != null){
			 showDown.resume();
		 }
	 }
	 
	 public void setAdListener(ApiPrePatchAD.ApiPrePatchListenerAdapter prePatchListenerAdapter) {
		this.prePatchListenerAdapter = prePatchListenerAdapter;
	}
	 
	public void setLocalType(PatchLocalType localType) {
		this.localType = localType;
	}
 
	
	/**
	 * 从 assets 读取 imageload.js 并在页面中执行。
	 * 
	 * @param view
	 */
	private void addImageClickListener(WebView view) {
		 // The asset text is passed straight to loadUrl, so it is expected to be a javascript:
		 // URL. A missing or empty asset is skipped.
		 String loadJsStr = FileUtil.getFromAssets(getContext(),"imageload.js");
		 if(!TextUtils.isEmpty(loadJsStr)){
			 view.loadUrl(loadJsStr);
		 }
	}

	/**
	 * 重置图片尺寸，以美化效果
	 */
	private void imgReset(WebView view) {
		view.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName('img');"
				+ " for(var i=0;i<objs.length;i++)  "
				+ "{"
				+ "var img = objs[i];       "
				+ "img.style.maxWidth = '100%'; img.style.height = '100%';  "
				+ "}" + "})()");
	}

	/**
	 * js 和java交互类
	 * 
	 */
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		/**
		 * The annotation is what makes this method callable from page scripts through the
		 * imagelistener name.
		 */
		@android.webkit.JavascriptInterface
		public void openImage(String img, int index) {

		}
	}
	
	/**
	 * 销毁广告
	 */
	public void destroy(){
		// Stops the countdown, cancels any pending Glide request on adLogo, and detaches this view
		// from its parent.
		if(showDown != null){
			showDown.cancel();
			showDown = null;
		}
		if(adLogo != null){
			Glide.clear(adLogo);
		}
		if(getParent()!=null){
			((ViewGroup)getParent()).removeView(ApiPrePatchADView.this);
		}
	}
	
	private void callbackEvent(AdEvent adEvent) {
		if (prePatchListenerAdapter != null) {
			prePatchListenerAdapter.onADEvent(adEvent);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching drops the child views and the timer, so createView must run again before this
		// view can show another ad.
		this.removeAllViews();
		if(showDown != null){
			showDown.cancel();
			showDown = null;
		}
		
	}
}

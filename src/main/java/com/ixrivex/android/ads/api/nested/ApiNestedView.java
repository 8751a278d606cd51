/*
 * A RelativeLayout that inflates a nested ad layout and shows one AdIdol, either as a Glide-loaded
 * image or, when the ad has HTML, in a WebView. It sends pre-impression and impression tracking
 * and writes touch coordinates, times and display status into one AdClick record. On a tap it
 * reports a click track, passes the ad to AdClickManager and raises an AdEvent of type 2. Events
 * go out through callbackEvent to the adapter set by setAdListener, so that adapter must be set
 * before parseData to catch events raised while parsing. In the WebView only the first link
 * navigation is treated as a click.
 */
package com.ixrivex.android.ads.api.nested;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixrivex.android.R;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdSizeFactory;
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

public class ApiNestedView extends RelativeLayout {

    /**
     * Progress value that onProgressChanged treats as a finished load.
     */
    private static final int PROGRESS_BAR_MAX_VALUE = 100;
    /**
     * Display modes picked by parseData; HTML is used whenever the ad carries non-empty ad_html.
     */
    private final int showNormal = 1;
    private final int showHtml = 2;
    /**
     * Set on the first intercepted navigation and never reset, so later link taps return false and
     * load inside the WebView without another click report.
     */
    private boolean hasClickAdDetail = false;

    private LocalType localType;
    /**
     * Null until setAdListener; while null, callbackEvent drops every event.
     */
    private ApiNestedAD.ApiNestedListenerAdapter apiInsertListenerAdapter;
    private AdIdol adIdol;
    private ImageView adLogo;
    private WebView adHtml;
    private View rootView;
    private LinearLayout adLlRoot;
    private RelativeLayout adGroup;

    private TextView adTag;

    /**
     * One record per view, shared by the touch listeners, the Glide callbacks and every tracking
     * report, so each report carries the latest down/up points and display status.
     */
    private AdClick adClick = new AdClick();

    public ApiNestedView(Context context) {
        super(context);
        init(context);
    }

    public ApiNestedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApiNestedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Views are looked up before setWebView, which configures adHtml; rootView is kept in a field
     * so onAttachedToWindow can add it back after a detach.
     */
    private void init(Context context) {
        this.removeAllViews();
        rootView = View.inflate(context, R.layout.layout_nested_api_ad_view, null);
        adLlRoot = (LinearLayout) rootView
                .findViewById(R.id.ll_root_view);
        adGroup = (RelativeLayout) rootView
                .findViewById(R.id.rl_nested_api_ad);
        adLogo = (ImageView) rootView.findViewById(R.id.iv_nested_api_logo);
        adHtml = (WebView) rootView.findViewById(R.id.wv_nested_api_ad);
        adTag = (TextView) rootView.findViewById(R.id.tv_nested_api_tag);
        setWebView(context);
        addView(rootView);
    }


    /**
     * A null ad raises event type 5, which the adapter reports as onApiNoAd. Otherwise, with
     * ad_html "<p>x</p>" the ad goes to the WebView, and with ad_html empty it goes to the image
     * path.
     */
    public void parseData(AdIdol adIdol) {
        this.adIdol = adIdol;
        if (adIdol == null) {
            Logs.d("ApiIntersititialView parseData data is null ");
            callbackEvent(new AdEvent(5));
            return;
        }
        int type;
        if (!StringUtil.isEmpty(adIdol.getAd_html())) {
            type = showHtml;
        } else {
            type = showNormal;
        }
        switch (type) {
            case showNormal:
                needIdolAdNormal(adIdol);
                break;
            case showHtml:
                needIdolAdHtml(adIdol);
                break;

            default:
                break;
        }
    }


    /**
     * The pre-impression is reported before the image request, but the impression only once Glide
     * delivers the image. With an empty ad_img nothing is loaded, so no impression, no tag and no
     * no-ad event follow, although taps still count as clicks.
     */
    public void needIdolAdNormal(final AdIdol adIdol) {
        adHtml.setVisibility(View.GONE);
        adLogo.setVisibility(View.VISIBLE);
        final String ad_img = adIdol.getAd_img();
        String[] track_impr_pre = adIdol.getTrack_impr_pre();
        final String[] track_impr = adIdol.getTrack_impr();
        ReportTrackManager.getInstance().reportImprPreTrack(adIdol, track_impr_pre, adClick, adLogo);

        if (!StringUtil.isEmpty(ad_img)) {
            // Uses the application context, so the request follows the application lifecycle
            // rather than this view's.
            Glide.with(IdolApplication.getContext()).load(ad_img).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its default failure handling after the
                    // no-ad event.
                    adClick.setDispStatus(0);
                    callbackEvent(new AdEvent(5));
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Status and show time are written before reportImprTrack so the impression
                    // report carries them.
                    adClick.setDispStatus(1);
                    adClick.setShowTime(System.currentTimeMillis());
                    ReportTrackManager.getInstance().reportImprTrack(adIdol, track_impr, adClick, adLogo);
                    if (adTag != null) {
                        adTag.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            }).into(adLogo);
        }

        //点击
        adLogo.setOnClickListener(new OnClickListener() {

            // The empty body still matters: registering a click listener makes the ImageView
            // clickable, so it accepts ACTION_DOWN and keeps getting the gesture, and the touch
            // listener below sees ACTION_UP.
            @Override
            public void onClick(View v) {

            }
        });


        // 记录按下和抬起的位置，抬起时触发点击
        adLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logs.i("event.getAction() = " + event.getAction());
                int action = event.getAction();
                // getAction is not masked, so multi-touch pointer actions match neither case;
                // every ACTION_UP counts as a click, even after a drag.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Coordinates are relative to the view and truncated to whole pixels, so
                        // 12.7 is stored as 12.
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
                        adClick();
                        break;
                }
                // Returning false leaves the event to the view's own handling, which the click
                // listener above depends on.
                return false;
            }
        });
    }

    /**
     * The click track is reported first, then the ad is handed off, then event type 2 is raised
     * with this view as its only parameter, which is the form the adapter checks for.
     */
    private void adClick() {
        ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adLogo);
        AdClickManager.clickApiAd(adIdol, adClick, adLogo);
        callbackEvent(new AdEvent(2, new Object[]{this}));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding a child that already has a parent throws IllegalStateException, so rootView is
        // re-added only after the detach handler has removed it; on first attach init has already
        // added it.
        if (rootView != null && rootView.getParent() == null) {
            addView(rootView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // init runs only from the constructors, so onAttachedToWindow puts rootView back if this
        // instance is attached again.
        this.removeAllViews();

    }

    /**
     * Base sizes are scaled by screen density: a width of 320 at density 3.0 gives 960 px.
     * Orientations other than landscape or portrait leave 0 × 0. The same size is set on the logo,
     * the group and the root layout.
     */
    private void adjustSize(Configuration newConfig) {
        float density = ViewUtil.getDensity();
        int adWidth = 0;
        int adHeight = 0;

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            adWidth = (int) (AdSizeFactory.SIZE_5.getWidth() * density);
            adHeight = (int) (AdSizeFactory.SIZE_5.getHeight() * density);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            adWidth = (int) (AdSizeFactory.SIZE_0.getWidth() * density);
            adHeight = (int) (AdSizeFactory.SIZE_0.getHeight() * density);
        }

        ViewGroup.LayoutParams imageParams = adLogo.getLayoutParams();
        imageParams.width = adWidth;
        imageParams.height = adHeight;
        adLogo.setLayoutParams(imageParams);

        ViewGroup.LayoutParams adWebParams = adGroup.getLayoutParams();
        adWebParams.width = adWidth;
        adWebParams.height = adHeight;
        adGroup.setLayoutParams(adWebParams);
        adGroup.setGravity(Gravity.CENTER);


        ViewGroup.LayoutParams adLLWebParams = adLlRoot.getLayoutParams();
        adLLWebParams.width = adWidth;
        adLLWebParams.height = adHeight;
        adLlRoot.setLayoutParams(adLLWebParams);
        adLlRoot.setGravity(Gravity.CENTER);
        this.setGravity(Gravity.CENTER);
    }

    /**
     * 在webview中显示网页广告
     */
    public void needIdolAdHtml(AdIdol adIdol) {
        adClick.setDispStatus(1);
        adClick.setShowTime(System.currentTimeMillis());
        adLogo.setVisibility(View.GONE);
        adHtml.setVisibility(View.VISIBLE);
        adHtml.requestFocus();
        String ad_html = adIdol.getAd_html();
        String[] track_impr_pre = adIdol.getTrack_impr_pre();
        String[] track_impr = adIdol.getTrack_impr();

        ReportTrackManager.getInstance().reportImprPreTrack(adIdol, track_impr_pre, adClick, adHtml);

        if (adHtml != null && ad_html != null) {
            ReportTrackManager.getInstance().reportImprTrack(adIdol, track_impr, adClick, adHtml);
            adHtml.loadDataWithBaseURL(null, ad_html, "text/html", "utf-8", null);
        }
        adHtml.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ExternalJumpImpl.openView(url);
            }
        });
    }

    /**
     * Must be called before parseData, or events raised during parsing are dropped.
     */
    public void setAdListener(ApiNestedAD.ApiNestedListenerAdapter insertListenerAdapter) {
        this.apiInsertListenerAdapter = insertListenerAdapter;

    }

    /**
     * Exposes JavascriptInterface to page script under the name imagelistener. It runs the asset
     * script on full progress and on page finish, so the script may load more than once per page.
     * It treats the first navigation as the ad click.
     */
    private void setWebView(final Context context) {
        WebUtil.initWebView(context, adHtml);
        adHtml.addJavascriptInterface(new JavascriptInterface(context),
                "imagelistener");
        adHtml.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 0 && newProgress == PROGRESS_BAR_MAX_VALUE) {
                    addImageClickListener(view);
                    if (adTag != null) {
                        adTag.setVisibility(View.VISIBLE);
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
                // The first navigation is stopped and returns true to cancel it; with a null
                // adIdol the flag is still set but nothing is reported.
                if (!hasClickAdDetail) {
                    hasClickAdDetail = true;
                    view.stopLoading();
                    if (adIdol != null) {
                        ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adHtml);
                        AdClickManager.handleAdByBrowserActivity(adIdol, 1041701);

                        callbackEvent(new AdEvent(2, new Object[]{ApiNestedView.this}));
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                addImageClickListener(view);
            }
        });

        // Only records down/up points; the WebView click itself is reported in
        // shouldOverrideUrlLoading using these points, and returning false keeps scrolling and
        // link taps working.
        adHtml.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logs.i("event.getAction() = " + event.getAction());
                int action = event.getAction();
                switch (action) {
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
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Only removes this view from its parent; if it was attached, onDetachedFromWindow then clears
     * its children.
     */
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * The asset text is loaded as a URL, so it must hold a javascript: URL; when the text read is
     * empty nothing is run.
     */
    private void addImageClickListener(WebView adImageView) {
        String url = FileUtil.getFromAssets(getContext(), "imageload.js");
        if (!TextUtils.isEmpty(url)) {
            adImageView.loadUrl(url);
        }
    }

    /**
     * 限制网页中图片的最大宽度并重置高度
     */
    private void imgReset(WebView adImageView) {
        // Sets every img element's max width to 100% and its height to 100%.
        adImageView
                .loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++)  {"
                        + "var img = objs[i];       "
                        + "img.style.maxWidth = '100%'; img.style.height = '100%';  "
                        + "}" + "})()");
    }

    /**
     * The class name hides the annotation of the same name, so the method below uses the fully
     * qualified annotation, which it needs to be callable from page script.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String customId, int position) {

        }

    }

    /**
     * Every event from this view goes through here to ApiNestedAD's adapter.
     */
    private void callbackEvent(AdEvent adEvent) {
        if (apiInsertListenerAdapter != null) {
            apiInsertListenerAdapter.onADEvent(adEvent);
        }
    }
}

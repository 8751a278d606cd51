/*
 * Shows one API interstitial ad either as a sized image or as an HTML page in a WebView, and
 * reports its display, impressions and clicks. The owner sets the event adapter and the location
 * type, then calls parseData, which picks the HTML mode when the ad carries non-empty HTML and the
 * image mode otherwise. A shared AdClick record collects display status, show time and touch
 * coordinates from the touch listeners and the image callbacks, and every ReportTrackManager call
 * is given it. Close, click and failure go to the adapter as AdEvent types 1, 2 and 5 through
 * callbackEvent.
 */
package com.ixrivex.android.ads.api.insert;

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
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.manager.AdClickManager;
import com.ixrivex.android.ads.report.ReportTrackManager;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.WebUtil;
import com.ixrivex.android.util.jump.ExternalJumpImpl;
import com.ixrivex.android.util.logger.Logs;

@SuppressWarnings({"unused", "deprecation"})
public class ApiInsertView extends RelativeLayout {
    private View rootView;

    private LinearLayout adLlRoot;
    private RelativeLayout adGroup;
    private ImageView adLogo;
    private TextView adTag;
    private WebView adHtml;
    private ImageView adClose;

    // Progress value at which the WebView counts the page as fully loaded.
    private static final int PROGRESS_BAR_MAX_VALUE = 100;
    // Receives every event from callbackEvent; events raised while it is null are dropped.
    private ApiInsertAD.ApiInsertListenerAdapter apiInsertListenerAdapter;
    // Display mode codes used by the switch in parseData; the HTML mode wins whenever ad_html is
    // non-empty.
    private final int showNormal = 1;
    private final int showHtml = 2;

    private AdIdol adIdol;

    // One record per view, shared by the touch listeners, the image callbacks and the click and
    // impression reports, so each report sees the latest touch coordinates and display status.
    private AdClick adClick = new AdClick();
    // Becomes true on the first URL navigation in the HTML ad and is never reset, so only that
    // first navigation is reported as a click.
    private boolean hasClickAdDetail = false;
    // Picks the tracking id and label sent to SensorStatisticsManager; any value other than the
    // two checked ones sends no sensor tracking.
    private LocalType localType;

    // Each constructor runs init, so the layout is inflated and the WebView is set up however the
    // view is created.
    public ApiInsertView(Context context) {
        super(context);
        init(context);
    }

    public ApiInsertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ApiInsertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // Clears any children, inflates the ad layout, finds its parts, sets up the WebView and adds
    // the layout as this view's only child.
    private void init(final Context context) {
        removeAllViews();
        rootView = View.inflate(context, R.layout.layout_insert_api_ad_view, null);

        adLlRoot = (LinearLayout) rootView.findViewById(R.id.ll_root_view);
        adGroup = (RelativeLayout) rootView.findViewById(R.id.rl_insert_api_ad);
        adLogo = (ImageView) rootView.findViewById(R.id.iv_insert_api_logo);
        adHtml = (WebView) rootView.findViewById(R.id.wv_insert_api_ad);
        adClose = (ImageView) rootView.findViewById(R.id.iv_insert_api_close);
        adTag = (TextView) rootView.findViewById(R.id.tv_insert_api_tag);

        setWebView(context);

        addView(rootView);

        // The close button sends type 1 with this view, which the adapter turns into
        // onApiADClosed.
        adClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackEvent(new AdEvent(1, new Object[]{ApiInsertView.this}));
            }
        });
    }


    // setAdListener and setLocalType should be called first: a null ad is reported through the
    // adapter, and the location type is read at once for tracking.
    public void parseData(AdIdol data) {
        this.adIdol = data;

        if (data == null) {
            Logs.d("ApiIntersititialView parseData data is null ");
            callbackEvent(new AdEvent(5));
            return;
        }

        // The sensor exposure for the location is sent before any content loads, so it is counted
        // even if the image later fails.
        if (localType == LocalType.LOCAL_VIDEO_DETAIL) {
            SensorStatisticsManager.getInstance().adTrack(10, "短视频横屏暂停插屏广告");

        } else if (localType == LocalType.LOCAL_VIDEO_LIBRARY) {
            SensorStatisticsManager.getInstance().adTrack(8, "影视库暂停插屏广告");
        }


        int showType = 1;
        // For example, an ad with non-empty ad_html is shown in the WebView even if it also has an
        // image; an ad whose HTML is empty or null uses the image path.
        if (!StringUtil.isEmpty(data.getAd_html())) {
            showType = showHtml;
        } else {
            showType = showNormal;
        }


        switch (showType) {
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

    //普通广告
    public void needIdolAdNormal(final AdIdol adIdol) {
        // Image mode: the WebView is hidden and the image is sized for the current orientation
        // before anything loads.
        adHtml.setVisibility(GONE);
        adLogo.setVisibility(VISIBLE);
        final String adImage = adIdol.getAd_img();
        final String[] trackImpreTrack = adIdol.getTrack_impr_pre();

        final String[] trackImpre = adIdol.getTrack_impr();

        adjustSize(getResources().getConfiguration());
        // The pre-impression is reported before the image request starts, so it is sent even when
        // the image later fails.
        ReportTrackManager.getInstance().reportImprPreTrack(adIdol, trackImpreTrack, adClick, adLogo);

        // With an empty image URL nothing is loaded, no impression is reported, and this code does
        // not make close or tag visible.
        if (!StringUtil.isEmpty(adImage)) {
            //0 表示加载未成功
            Glide.with(IdolApplication.getContext())
                    .load(adImage)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // A failed load marks display status 0 and sends type 5, which the
                            // adapter turns into onApiNoAd; returning false leaves Glide's default
                            // failure handling in place.
                            adClick.setDispStatus(0);
                            callbackEvent(new AdEvent(5));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            //1 表示加载成功
                            adClick.setDispStatus(1);
                            // The show time and the impression are recorded only once the image is
                            // actually ready, and only then do the close button and the ad tag
                            // appear.
                            adClick.setShowTime(System.currentTimeMillis());
                            ReportTrackManager.getInstance().reportImprTrack(adIdol, trackImpre, adClick, adLogo);
                            if (adClose != null) {
                                adClose.setVisibility(VISIBLE);
                            }
                            if (adTag != null) {
                                adTag.setVisibility(VISIBLE);
                            }
                            return false;
                        }
                    })
                    .into(adLogo);
        }


        // Registering a listener makes the image clickable, so it claims ACTION_DOWN and keeps
        // getting the rest of the gesture, including the ACTION_UP that the touch listener treats
        // as a click.
        adLogo.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        // The touch listener fills adClick with down and up positions and times; returning false
        // lets the view's own touch handling go on.
        adLogo.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logs.i("event.getAction() = " +
                        event.getAction());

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

                    // Any ACTION_UP triggers a click, with no check on how far the finger moved or
                    // how long it was down.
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

                return false;

            }
        });


    }

    // Sends the sensor click for the location, reports the click trackers with the recorded touch
    // data, hands the ad to AdClickManager, then raises type 2 with this view.
    private void adClick() {
        if (localType == LocalType.LOCAL_VIDEO_LIBRARY) {
            SensorStatisticsManager.getInstance().adClickTrack(8, "影视库暂停插屏广告");

        } else if (localType == LocalType.LOCAL_VIDEO_DETAIL) {
            SensorStatisticsManager.getInstance().adClickTrack(10, "短视频横屏暂停插屏广告");

        }
        ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adLogo);
        AdClickManager.clickApiAd(adIdol, adClick, adLogo);
        callbackEvent(new AdEvent(2, new Object[]{this}));
    }

    // Sizes the image, its group and the root layout to the same pixel box: SIZE_5 in landscape,
    // SIZE_0 in portrait, each scaled by screen density, so a width of 300 at density 3.0 gives
    // 900 px. Any other orientation leaves width and height at 0.
    private void adjustSize(Configuration newConfig) {
        int width = 0;
        int height = 0;
        float density = ViewUtil.getDensity();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = (int) (AdSizeFactory.SIZE_5.getWidth() * density);
            height = (int) (AdSizeFactory.SIZE_5.getHeight() * density);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (AdSizeFactory.SIZE_0.getWidth() * density);
            height = (int) (AdSizeFactory.SIZE_0.getHeight() * density);
        }

        ViewGroup.LayoutParams lp = adLogo.getLayoutParams();
        lp.width = width;
        lp.height = height;
        adLogo.setLayoutParams(lp);

        ViewGroup.LayoutParams rlLp = adGroup.getLayoutParams();
        rlLp.width = width;
        rlLp.height = height;
        adGroup.setLayoutParams(rlLp);
        // Every layer is centred, so the ad sits in the middle of the box whatever the parent's
        // size.
        adGroup.setGravity(Gravity.CENTER);


        ViewGroup.LayoutParams llLp = adLlRoot.getLayoutParams();
        llLp.width = width;
        llLp.height = height;
        adLlRoot.setLayoutParams(llLp);
        adLlRoot.setGravity(Gravity.CENTER);

        setGravity(Gravity.CENTER);
    }

    // Resizes the ad when the orientation changes while the view is shown.
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        adjustSize(newConfig);
    }

    //需要展示一个html广告
    public void needIdolAdHtml(AdIdol adIdol) {
        // HTML mode marks the ad as displayed and records the show time before the page has
        // loaded, unlike image mode, which waits for the image.
        adClick.setDispStatus(1);
        adClick.setShowTime(System.currentTimeMillis());
        adLogo.setVisibility(GONE);
        adHtml.setVisibility(VISIBLE);
        adHtml.requestFocus();
        String adHtmlText = adIdol.getAd_html();
        final String[] trackImpreTrack = adIdol.getTrack_impr_pre();
        final String[] trackImpre = adIdol.getTrack_impr();

        ReportTrackManager.getInstance().reportImprPreTrack(adIdol, trackImpreTrack, adClick, adHtml);

        // The impression is reported as soon as the HTML is handed to the WebView; with a null
        // base URL the page has no origin of its own.
        if (adHtml != null && adHtmlText != null) {
            ReportTrackManager.getInstance().reportImprTrack(adIdol, trackImpre, adClick, adHtml);
            adHtml.loadDataWithBaseURL(null, adHtmlText, "text/html", "utf-8", null);
        }
        // Downloads started by the page are not handled in the WebView; the URL is passed to
        // ExternalJumpImpl.openView.
        adHtml.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ExternalJumpImpl.openView(url);
            }
        });


    }

    // Must be set before parseData for failure and click events to reach ApiInsertAD.
    public void setAdListener(ApiInsertAD.ApiInsertListenerAdapter apiInsertListenerAdapter) {
        this.apiInsertListenerAdapter = apiInsertListenerAdapter;
    }

    // Shared WebView setup comes first, then the "imagelistener" script bridge, the progress and
    // navigation clients, and a touch recorder.
    private void setWebView(Context mContext) {
        WebUtil.initWebView(mContext, adHtml);

        adHtml.addJavascriptInterface(new JavascriptInterface(mContext), "imagelistener");

        adHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 0) {
                    // At full progress the asset script is injected and the close button and tag
                    // appear; the script is injected again in onPageFinished, so it can run twice
                    // for one page.
                    if (newProgress == PROGRESS_BAR_MAX_VALUE) {

                        addImageClickListener(view);


                        if (adClose != null) {
                            adClose.setVisibility(VISIBLE);
                        }
                        if (adTag != null) {
                            adTag.setVisibility(VISIBLE);
                        }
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

                // The first navigation from the HTML ad is the click: loading is stopped, the
                // click trackers are reported with the recorded touch data, the ad opens through
                // the browser activity, and type 2 is raised with no parameters.
                if (!hasClickAdDetail) {
                    hasClickAdDetail = true;
                    view.stopLoading();
                    if (adIdol != null) {
                        ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adHtml);
                        AdClickManager.handleAdByBrowserActivity(adIdol, 1041701);
                        callbackEvent(new AdEvent(2));
                    }
                    if (localType == LocalType.LOCAL_VIDEO_LIBRARY) {
                        SensorStatisticsManager.getInstance().adClickTrack(8, "影视库暂停插屏广告");
                    } else if (localType == LocalType.LOCAL_VIDEO_DETAIL) {
                        SensorStatisticsManager.getInstance().adClickTrack(10, "短视频横屏暂停插屏广告");
                    }

                }
                // Returning false lets the WebView handle the URL itself; later navigations are
                // not reported again because hasClickAdDetail stays true.
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                addImageClickListener(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }


        });

        // Only records touch positions and times for the click report; in HTML mode the click
        // itself is detected by shouldOverrideUrlLoading, not here.
        adHtml.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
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


                        break;
                }

                return false;

            }
        });
    }

    // Object exposed to page script under the name "imagelistener"; only methods marked with the
    // annotation can be called from the page.
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img, int imageWidth) {
        }
    }

    public void setLocalType(LocalType localType) {
        this.localType = localType;
    }

    // Detaches the view from its parent if it has one; the parent is assumed to be a ViewGroup.
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }


    // The asset text is passed to loadUrl as it is, so it must itself be a loadable URL such as a
    // javascript: one; a missing or empty asset is skipped.
    private void addImageClickListener(WebView webView) {
        // 从 assets 读取 imageload.js 并注入到页面
        String js = FileUtil.getFromAssets(getContext(), "imageload.js");
        if (!TextUtils.isEmpty(js)) {
            webView.loadUrl(js);
        }


    }

    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = '100%';  " +
                "}" +
                "})()");
    }

    // Single exit for all ad events; with no adapter set, the event is silently dropped.
    private void callbackEvent(AdEvent event) {
        if (apiInsertListenerAdapter != null) {
            apiInsertListenerAdapter.onADEvent(event);
        }
    }


    // Once the view leaves the window, the inflated layout, including the WebView, is removed from
    // this view.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAllViews();
    }


}

/*
 * Binds one AdIdol ad record into a feed row held by HomePageVideoAdViewHolder, showing either an
 * HTML ad in a WebView or an image ad through the app's image loader, and then sends the ad's
 * impression tracking URLs. For HTML ads, the WebView is set up and loaded only when the ad's
 * loaded flag is 0 or the WebView's tag is a different AdIdol object. The flag and tag are written
 * right after loading, so binding the same ad to the same holder again skips the reload. Link taps
 * inside the HTML send click trackers through AdvertisementManager and open the URL in
 * BrowserActivity. Image ads pass root-layout clicks to AdvertisementManager instead. Static
 * helpers read text assets, and store or read one string per user id in a private
 * SharedPreferences file.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.apache.http.client.HttpClient;

/**
 * Every member is static, including both nested classes, so callers use the class only as a
 * namespace and no state is kept between calls except on the AdIdol objects and views passed in.
 */
public class IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperAd {
    /**
     * Logger tag for every log line in this class, including the ones from the nested
     * JavascriptInterface and the anonymous WebView and image callbacks.
     */
    public static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperAd";

    /**
     * With a null adIdol nothing happens at all, including impression tracking. The holder's view
     * fields must already be filled by the caller. useImmediately is passed straight to the image
     * loader. httpClient is reused for every tracking request started here and by the WebView link
     * handler. View setup always runs before impression tracking.
     */
    public static void convert(Context context, final AdIdol adIdol, HomePageVideoAdViewHolder homePageVideoAdViewHolder, HttpClient httpClient, boolean useImmediately) {
        AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
        if (adIdol != null) {
        //原生广告信息
        Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");
        // Values are read once, when the row is bound. The final ones are captured by the
        // root-layout click listener, so a later change to adIdol does not reach that listener,
        // while the WebView link handler re-reads adIdol when the tap happens.
        int adType = adIdol.getAd_type();
        int adLocation = adIdol.getAd_location();
        String photoUrl = adIdol.getAd_img();
        String adHtml = adIdol.getAd_html();
        String landingPage = adIdol.getAd_landingpage();
        String[] trackImprPre = adIdol.getTrack_impr_pre();
        String[] trackImpr = adIdol.getTrack_impr();
        final String[] trackClick = adIdol.getTrack_click();
        final String adDescription = adIdol.getAd_description();
        final int adCpa = adIdol.getAd_cpa();
        // CPA下载广告链接
        final String fileUrl = adIdol.getAd_cpa_url();
        final String notificationTitle = adIdol.getAd_cpa_app_name();
        // CPA下载广告icon
        final String notificationUrl = adIdol.getAd_cpa_icon_url();
        final String notificationPackagename = adIdol.getAd_cpa_package_name();
        // CPA下载文件长度
        final String fileLength = adIdol.getAd_cpa_file_length();
        String[] trackDownloadComplete = adIdol.getTrack_download_complete();
        String[] trackSetupOpen = adIdol.getTrack_setup_open();
        // Kept in a local, so the check near the end uses the value as it was before this call
        // clears it on the model.
        int trackImprOn = adIdol.getTrack_impr_on();
        final int hasclickAdDetail = adIdol.getHasclickAdDetail();
        final int isHtmlAdLoaded = adIdol.getIsHtmlAdLoaded();
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_type ==" + adType);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_location ==" + adLocation);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_img ==" + photoUrl);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_html ==" + adHtml);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol ad_landingpage ==" + landingPage);
        if(trackImprPre !=null) {
            Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_impr_pre ==" + Arrays.toString(trackImprPre));
        }
        if(trackImpr !=null) {
            Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_impr ==" + Arrays.toString(trackImpr));
        }
        if(trackClick !=null) {
            Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_click ==" + Arrays.toString(trackClick));
        }



        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd ad_description ==" + adDescription);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd ad_cpa ==" + adCpa);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd fileUrl ==" + fileUrl);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd notificationTitle ==" + notificationTitle);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd notificationUrl ==" + notificationUrl);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd notificationPackagename ==" + notificationPackagename);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd fileLength ==" + fileLength);
        if(trackDownloadComplete !=null) {
            Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_download_complete ==" + Arrays.toString(trackDownloadComplete));
        }
        if(trackSetupOpen !=null) {
            Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_setup_open ==" + Arrays.toString(trackSetupOpen));
        }

        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol track_impr_on ==" + trackImprOn);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol hasclickAdDetail ==" + hasclickAdDetail);
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainFeedVideomvAdapterHelperAd adIdol isHtmlAdLoaded ==" + isHtmlAdLoaded);

        // An ad counts as HTML only when ad_html is non-null, non-empty and not the text "null" in
        // any letter case. For example, "NULL" or "" sends the row down the image branch.
        if(adHtml != null && !adHtml.equalsIgnoreCase("") && !adHtml.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>++++++ad_html !=null>>>>>>");
                // INVISIBLE, unlike GONE, keeps the image view's space in the layout while the
                // WebView shows on top of it.
                homePageVideoAdViewHolder.adPhotoImageView.setVisibility(View.INVISIBLE);
                homePageVideoAdViewHolder.adIdolWebView.setVisibility(View.VISIBLE);
                // The tag check compares object references. If a recycled holder last showed ad A
                // and is now bound to ad B whose flag is already 1, the tag is still A, so B's
                // HTML is loaded anyway instead of leaving A's page visible.
                if(isHtmlAdLoaded == 0 || homePageVideoAdViewHolder.adIdolWebView.getTag() != adIdol) {
                    Logger.LOG(TAG, ">>>>>>++++++html数据没有初始化>>>>>>");
                    // Clears the click guard so the first link tap in the freshly loaded page is
                    // handled.
                    adIdol.setHasclickAdDetail(0);
                    String newUserAgent = homePageVideoAdViewHolder.adIdolWebView.getSettings().getUserAgentString() + " IdolApp/" + IdolUtil.getVersionName(context);
                    Logger.LOG(TAG, ">>>>>>>>>>>>++++++newUserAgent ==" + newUserAgent);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setSupportZoom(false);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setBuiltInZoomControls(false);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setJavaScriptEnabled(true);
                    // LOAD_NO_CACHE makes the WebView fetch resources from the network rather than
                    // reuse its HTTP cache.
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setAllowFileAccess(false);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setAppCacheEnabled(true);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setDatabaseEnabled(true);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setDomStorageEnabled(true);
                    // 1024 * 1024 * 3 = 3,145,728 bytes for the application cache.
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 3);
                    // getDir creates the private directory if it does not exist yet. The same is
                    // done for the databases and geolocation paths below.
                    String cacheDirPath = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setAppCachePath(cacheDirPath);
                    String databaseDirPath = context.getDir("databases", Context.MODE_PRIVATE).getPath();
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setDatabasePath(databaseDirPath);
                    homePageVideoAdViewHolder.adIdolWebView.getSettings().setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());
                    // Returning true consumes the long press, so the WebView's default long-press
                    // handling does not run on the ad.
                    homePageVideoAdViewHolder.adIdolWebView.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            return true;
                        }
                    });


                    // WebView progress runs from 0 to 100, so reaching PROGRESS_BAR_MAX_VALUE
                    // marks a finished load. Here it is only logged.
                    homePageVideoAdViewHolder.adIdolWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            Logger.LOG(TAG, ">>>>>>++++++newProgress ==" + newProgress);
                            if (newProgress == PROGRESS_BAR_MAX_VALUE) {
                                Logger.LOG(TAG, ">>>>>>++++++newProgress == PROGRESS_BAR_MAX_VALUE>>>>>>");

                            }
                        }

                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            Logger.LOG(TAG, ">>>>>>++++++onReceivedTitle title ==" + title);
                        }
                    });
                    // Page script can call imagelistener.openImage(...). Only methods carrying the
                    // @android.webkit.JavascriptInterface annotation are reachable from
                    // JavaScript.
                    homePageVideoAdViewHolder.adIdolWebView.addJavascriptInterface(new JavascriptInterface(context), "imagelistener");
                    homePageVideoAdViewHolder.adIdolWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
                            // Runs after every finished page load, because the asset script must
                            // act on the loaded page.
                            addImageClickListener(view);//待网页加载完全后设置图片点击的监听方法
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            Logger.LOG(TAG, ">>>>>>>>====onPageStarted>>>>>>");
                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                            Logger.LOG(TAG, ">>>>>>++++++mainWebview onLoadResource>>>>>>");
                        }

                        // Always returns true, so the WebView itself never navigates away from the
                        // ad HTML. The tapped URL is handled only when hasclickAdDetail is 0. The
                        // flag is set to 1 while the trackers and the browser launch run, then
                        // reset to 0, so the next tap is handled again.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading url==" + url);
                            Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading adIdol==" + adIdol);
                            Logger.LOG(TAG, ">>>>>>++++++mainWebview shouldOverrideUrlLoading adIdol.getHasclickAdDetail==" + adIdol.getHasclickAdDetail());
                            //在加载URL之前需要判断该广告是否已经点击，是否是第一次加载
                            if(adIdol.getHasclickAdDetail() == 0) {
                                adIdol.setHasclickAdDetail(1);//标识该广告已经点击过
                                // Stops whatever the WebView is still loading before the URL is
                                // handed to BrowserActivity.
                                view.stopLoading();//当加载每一个url时候，停止当前URL的继续加载
                                //开始处理数据：
                                if (adIdol != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++JavascriptInterface adIdol !=null>>>>>");
                                    // These values are read fresh from adIdol at tap time. Of
                                    // them, only trackClick drives behaviour below; the rest go to
                                    // the log.
                                    int adType = adIdol.getAd_type();
                                    int adLocation = adIdol.getAd_location();
                                    String photoUrl = adIdol.getAd_img();
                                    String adHtml = adIdol.getAd_html();
                                    String landingPage = adIdol.getAd_landingpage();
                                    String[] trackImprPre = adIdol.getTrack_impr_pre();
                                    String[] trackImpr = adIdol.getTrack_impr();
                                    String[] trackClick = adIdol.getTrack_click();
                                    String adDescription = adIdol.getAd_description();
                                    int adCpa = adIdol.getAd_cpa();
                                    // CPA下载广告链接
                                    String fileUrl = adIdol.getAd_cpa_url();
                                    String notificationTitle = adIdol.getAd_cpa_app_name();
                                    // CPA下载广告icon
                                    String notificationUrl = adIdol.getAd_cpa_icon_url();
                                    String notificationPackagename = adIdol.getAd_cpa_package_name();
                                    // CPA下载文件长度
                                    String fileLength = adIdol.getAd_cpa_file_length();
                                    String[] trackDownloadComplete = adIdol.getTrack_download_complete();
                                    String[] trackSetupOpen = adIdol.getTrack_setup_open();
                                    int trackImprOn = adIdol.getTrack_impr_on();
                                    int showType = adIdol.getShow_type();
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type ==" + adType);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location ==" + adLocation);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img ==" + photoUrl);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html ==" + adHtml);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage ==" + landingPage);
                                    if(trackImprPre !=null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_pre ==" + Arrays.toString(trackImprPre));
                                    }
                                    if(trackImpr !=null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr ==" + Arrays.toString(trackImpr));
                                    }
                                    if(trackClick !=null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_click ==" + Arrays.toString(trackClick));
                                    }



                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_description ==" + adDescription);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_cpa ==" + adCpa);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileUrl ==" + fileUrl);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationTitle ==" + notificationTitle);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationUrl ==" + notificationUrl);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationPackagename ==" + notificationPackagename);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileLength ==" + fileLength);
                                    if(trackDownloadComplete !=null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_download_complete ==" + Arrays.toString(trackDownloadComplete));
                                    }
                                    if(trackSetupOpen !=null) {
                                        Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_setup_open ==" + Arrays.toString(trackSetupOpen));
                                    }

                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_on ==" + trackImprOn);
                                    Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol show_type ==" + showType);

                                    // Starts one tracking task per click URL, in array order, on
                                    // the shared httpClient. A null or empty array sends nothing.
                                    // For example, two entries mean two
                                    // startInitIdolAdTrackDataTask calls.
                                    if (trackClick != null && trackClick.length > 0) {
                                        Logger.LOG(TAG, ">>>>>>++++++track_click.length ==" + trackClick.length);
                                        for (int j = 0; j < trackClick.length; j++) {
                                            Logger.LOG(TAG, ">>>>>>++++++track_click ==" + trackClick[j]);
                                            advertisementManager.startInitIdolAdTrackDataTask(trackClick[j], httpClient);
                                        }
                                    }
                                }
                                //结束处理数据

                                Intent intent = new Intent();
                                // The application context is not an Activity, so
                                // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to accept the
                                // intent.
                                intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("from", 1041701);
                                // BrowserActivity receives the tapped URL under "url" and the int
                                // 1041701 under "from".
                                intent.putExtra("url", url);
                                IdolApplication.getContext().startActivity(intent);
                                adIdol.setHasclickAdDetail(0);
                            }
                            return true;//当前点击的地址交由浏览器页面加载
                        }
                    });
                    // The HTML is loaded as inline data with no base URL. The flag and the tag are
                    // written only after this call, and the check above relies on both.
                    homePageVideoAdViewHolder.adIdolWebView.loadDataWithBaseURL(null, adHtml, "text/html", "utf-8", null);
                    adIdol.setIsHtmlAdLoaded(1);
                    homePageVideoAdViewHolder.adIdolWebView.setTag(adIdol);
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++html数据已初始化>>>>>>");
                }

                // Same non-empty rule as ad_html. GONE collapses the title's space when there is
                // no description.
                if(adDescription != null && !adDescription.equalsIgnoreCase("") && !adDescription.equalsIgnoreCase("null")) {
                    homePageVideoAdViewHolder.adTitleTextView.setText(adDescription);
                    homePageVideoAdViewHolder.adTitleTextView.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoAdViewHolder.adTitleTextView.setVisibility(View.GONE);
                }
            }else {//adHtml为空的时候
                Logger.LOG(TAG, ">>>>>++++++adType normal>>>>>>");
                homePageVideoAdViewHolder.adPhotoImageView.setVisibility(View.VISIBLE);
                homePageVideoAdViewHolder.adIdolWebView.setVisibility(View.INVISIBLE);
                // The listener is replaced on each bind, so the root layout always acts on the ad
                // bound most recently. It passes the values captured at bind time, plus -1, to
                // nativeADDataRefIsNull.
                homePageVideoAdViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                        advertisementManager.nativeADDataRefIsNull(adIdol, landingPage, trackClick, adCpa, httpClient, -1);
                    }
                });
                if(adDescription != null && !adDescription.equalsIgnoreCase("") && !adDescription.equalsIgnoreCase("null")) {
                    homePageVideoAdViewHolder.adTitleTextView.setText(adDescription);
                    homePageVideoAdViewHolder.adTitleTextView.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoAdViewHolder.adTitleTextView.setVisibility(View.GONE);
                }
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The same drawable serves as the loading placeholder and the error image.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(photoUrl, context);
                    // The ImageTag must be on the view before load, because the loader is given
                    // only the view, and the callback below reads the URL back from the view's
                    // tag.
                    homePageVideoAdViewHolder.adPhotoImageView.setTag(tag);
                    IdolApplication.getImageLoader().getLoader().load(homePageVideoAdViewHolder.adPhotoImageView, useImmediately, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                            // The status codes only pick which log line is written. The callback
                            // changes no state.
                            if (status == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (status == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (status == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (status == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }

                    });
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // With no usable image URL, the placeholder drawable is given to the loader
                    // for this view instead of starting a URL load.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoAdViewHolder.adPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                }

            }
        // Impressions are sent once per AdIdol object. The flag on the model is cleared before any
        // request starts, so a rebind of the same ad skips this block. Pre-impression URLs go
        // first, then impression URLs. For example, 2 pre URLs and 1 impression URL start 3 tasks
        // on the first bind and none afterwards.
        if(trackImprOn == 1){
            Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
            adIdol.setTrack_impr_on(0);
            if (trackImprPre != null && trackImprPre.length > 0) {
                Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length ==" + trackImprPre.length);
                for (int j = 0; j < trackImprPre.length; j++) {
                    Logger.LOG(TAG, ">>>>>>++++++track_impr_pre ==" + trackImprPre[j]);
                    advertisementManager.startInitIdolAdTrackDataTask(trackImprPre[j], httpClient);
                }
            }
            if (trackImpr != null && trackImpr.length > 0) {
                Logger.LOG(TAG, ">>>>>>++++++track_impr.length ==" + trackImpr.length);
                for (int j = 0; j < trackImpr.length; j++) {
                    Logger.LOG(TAG, ">>>>>>++++++track_impr ==" + trackImpr[j]);
                    advertisementManager.startInitIdolAdTrackDataTask(trackImpr[j], httpClient);
                }
            }
        }

        }
    }

    /**
     * Upper end of the WebView progress range checked in onProgressChanged.
     */
    private static final int PROGRESS_BAR_MAX_VALUE = 100;
    private static final int PROGRESS_BAR_MIN_VALUE = 0;




    /**
     * Name of the private SharedPreferences file used by the getter and setter at the end of the
     * class.
     */
    public static final String GET_WEB_VIEW_BROWSER = "get_web_view_browser_v1";
    /**
     * Prefix joined with the current user id to form the key. For example, user id "42" gives the
     * key "get_web_view_browser_param_42", so each user has a separate slot.
     */
    public static final String GET_WEB_VIEW_BROWSER_PARAM = "get_web_view_browser_param_";

    /**
     * Reads the imageload.js asset again on every call and passes its text to loadUrl. If the
     * asset cannot be read, getFromAssets returns "" and nothing is run.
     */
    private static void addImageClickListener(WebView webView) {
        // 这里为图片增加onClick事件
        String jsInfo = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(jsInfo))
            webView.loadUrl(jsInfo);
    }

    /**
     * Returns the asset text, or null when the asset is missing, unreadable or empty. Line breaks
     * are removed by getFromAssets, so the PEM header, body and footer come back joined into one
     * line.
     */
    public static String readRsaPublicKey() {
        String key = getFromAssets("rsa_public_key.pem");
        if (!TextUtils.isEmpty(key))
            return key;
        return null;
    }

    /**
     * Joins the asset's lines with no separator. For example, the lines "ab" and "cd" become
     * "abcd". Any exception, including a missing file, is printed and turns into "". The stream is
     * decoded by InputStreamReader's default charset.
     */
    private static String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(IdolApplication.getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String ret = "";
            // readLine strips each line terminator, and nothing is added back when the lines are
            // joined.
            while ((line = bufReader.readLine()) != null)
                ret += line;
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The class shares its simple name with the annotation, which is why openImage's annotation is
     * written fully qualified.
     */
    public static class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String objects,int position) {
            Logger.LOG(TAG, ">>>>>>++++++JavascriptInterface object ==" + objects);
            Logger.LOG(TAG, ">>>>>>++++++JavascriptInterface position ==" + position);
            // Exits early on a null list from script, before split would be called on it.
            if (objects == null) {
                return;
            }
            String[] imageUrls = objects.split(",");
            Logger.LOG(TAG, ">>>>>>++++++====JavascriptInterface imageUrls ==>>>>" + imageUrls);
            // Rejects negative or out-of-range positions. For example, position 2 on a two-entry
            // list returns without action.
            if (position < 0 || position >= imageUrls.length) {
                return;
            }
            String currentImageUrl = imageUrls[position];
            Logger.LOG(TAG, ">>>>>>++++++====JavascriptInterface currentImageUrl ==>>>>" + currentImageUrl);
            // Applies the same non-empty, not-"null" rule as the ad fields. A valid URL is only
            // logged.
            if(currentImageUrl != null && !currentImageUrl.equalsIgnoreCase("") && !currentImageUrl.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++====JavascriptInterface currentImageUrl != null ==>>>>>>");
            }
        }
    }

    /**
     * The fields are package-private and filled by the code that inflates the row. convert reads
     * only the root RelativeLayout, the title, the image view and the WebView.
     */
    public static class HomePageVideoAdViewHolder {
        RelativeLayout rootViewRelativeLayout;//idol的feed广告界面
        LinearLayout rootViewLinearLayout;//idol的feed广告界面
        TextView adTitleTextView;
        ImageView adPhotoImageView;
        WebView adIdolWebView;
        View viewLineTop;
        View viewLineBottom;
    }
    /**
     * Reads the value saved for the current user id, or "" if none has been saved for that id.
     */
    public static String getDevicetokenKeyValue() {
        SharedPreferences settings = IdolApplication.getContext().getSharedPreferences(GET_WEB_VIEW_BROWSER, Context.MODE_PRIVATE);
        String keyValue =  settings.getString(GET_WEB_VIEW_BROWSER_PARAM + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()),"");
        Logger.LOG(TAG, ">>>>>++++++keyValue ==" + keyValue);
        return keyValue;
    }
    /**
     * Overwrites the current user's slot. commit writes synchronously on the calling thread before
     * returning.
     */
    public static void setDevicetokenKeyValue(String devicetoken) {
        SharedPreferences settings = IdolApplication.getContext().getSharedPreferences(GET_WEB_VIEW_BROWSER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(GET_WEB_VIEW_BROWSER_PARAM + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), devicetoken);
        editor.commit();
    }
}

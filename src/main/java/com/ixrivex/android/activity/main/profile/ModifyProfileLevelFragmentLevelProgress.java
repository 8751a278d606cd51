/*
 * Shows the signed-in user's level card (avatar, nickname, level badge, score, points still needed
 * and a progress bar) above an embedded WebView page whose address comes from the fragment
 * arguments. onViewCreated first paints the card from values cached in UserParamSharedPreference
 * when a next-level score is stored. It then starts a background thread that fetches fresh level
 * data, writes it back to those preferences and posts the result to a handler. That handler takes
 * messages from the thread, from the WebView client and from its own delayed posts, applies them
 * to the views and loads the page three seconds after start. A broadcast receiver on the
 * application context keeps the double-score badge in step with VIP status until onDestroy
 * unregisters it.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.signrank.IdolSignRankActivity;
import com.ixrivex.android.apis.UserLevelDetailRequest;
import com.ixrivex.android.apis.UserLevelDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ModifyProfileLevelFragmentLevelProgress extends BaseFragment {

    private static final String TAG = "ModifyProfileLevelFragmentLevelProgress";

    /**
     * Message codes switched on in doHandlerStuff. Each value only has to differ from the others
     * and from any other code sent to the same handler.
     */
    private static final int INIT_LOAD_URL_DATA = 18441;
    private static final int LOAD_URL_DATA_DONE = 18447;
    private static final int INIT_GET_USER_LEVEL_DETAIL_DONE = 18448;
    private static final int INIT_GET_USER_LEVEL_DETAIL_FAIL = 18449;
    private static final int INIT_NETWORK_ERROR = 18480;
    /**
     * Delay in milliseconds between starting the level request and posting INIT_LOAD_URL_DATA. The
     * page therefore starts loading 3 s after the view is set up or after a retry tap, whatever
     * the request is doing by then.
     */
    private static final int INIT_LOAD_URL_DATA_DELAY = 3000;
    /**
     * Name of the private preferences file read and written by getDevicetokenKeyValue and
     * setDevicetokenKeyValue.
     */
    public static final String GET_WEB_VIEW_BROWSER = "get_web_view_browser_v1";
    /**
     * Key prefix inside that file. The current user id is appended to it, so each user has a
     * separate entry, for example the prefix followed by 42 for user 42.
     */
    public static final String GET_WEB_VIEW_BROWSER_PARAM = "get_web_view_browser_param_";
    private boolean webViewClientDataLoaded = false;
    private boolean urlDataLoaded = false;
    /**
     * Application context taken in onViewCreated. It is used for preferences, resources, the
     * JavaScript bridge and receiver registration, and onDestroy must unregister the receiver on
     * this same object.
     */
    private Context context;

    private ImageManager imageManager;

    private float density;
    /**
     * Screen width in pixels. It is passed as both the width and the height of every level badge
     * image request.
     */
    private int deviceWidth;
    private int deviceHeight;
    private RestHttpUtil restHttpUtil;

    private LinearLayout contentLinearLayout;
    private LinearLayout loadLinearLayout;
    private LinearLayout errorLinearLayout;

    private RelativeLayout userinfoRelativeLayout;
    private RelativeLayout levelintroductionRelativeLayout;

    private ImageView errorTipImageView;
    private TextView errorTipTextView;

    private TextView loadTextView;

    private ImageView userheadImageView;
    private TextView usernameTextView;
    private ImageView userVipImageView;
    private ImageView verifyImageView;
    private ImageView userLevelImageView;
    private TextView userscoreTextView;
    private TextView userscoreNextTextView;
    private ImageView vipsignscoreDoubleImageView;
    private ProgressBar levelprogressBar;

    private WebView webview;

    /**
     * Page address taken from the "url" argument. It stays null when the fragment was built with
     * the no-argument newInstance, and INIT_LOAD_URL_DATA then loads nothing.
     */
    private String url;
    private MainReceiver mainReceiver;

    /**
     * Built together with the fragment. The nested class is static, so it holds no hidden
     * outer-instance reference and reaches the fragment only through the reference passed to its
     * constructor.
     */
    myHandler handler = new myHandler(this);

    /**
     * Runs every UI change driven by the request thread, the WebView client and the delayed posts.
     * Each case sets its own mix of the loading, content and error panels, so a change to one case
     * must keep the panel rules of the others in mind.
     */
    public void doHandlerStuff(final Message msg) {
        switch (msg.what) {
            case INIT_LOAD_URL_DATA:
                Logger.LOG(TAG, ">>>>>>++++++开始加载数据>>>>>>");
                // Only null is tested here. An empty or "null" string that onViewCreated merely
                // logged is still passed to loadUrl.
                if (webview != null && url != null) {
                    Logger.LOG(TAG, ">>>>>>++++++webview != null && url != null>>>>>>");
                    webview.loadUrl(url.toString());
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++webview == null>>>>>>");
                }
                webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewObject");
                break;
            case LOAD_URL_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++加载数据完成>>>>>>");

                // A page has finished loading, so the loading panel is swapped for the WebView. On
                // the success path this is the only place where the loading panel is hidden.
                loadLinearLayout.setVisibility(View.INVISIBLE);
                webview.setVisibility(View.VISIBLE);

                break;
            case INIT_GET_USER_LEVEL_DETAIL_DONE:
                Logger.LOG(TAG, ">>>>>+++++初始化用户等级数据完成>>>>>");
                Bundle bundleExtra = msg.getData();
                if (bundleExtra != null) {

                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra !=null>>>>>");
                    // These values come from the bundle built by InitGetUserLevelDetailDataTask,
                    // which stores the same values in preferences before it posts this message.
                    int score = bundleExtra.getInt("score");
                    int level = bundleExtra.getInt("level");
                    int score_left = bundleExtra.getInt("score_left");
                    int next_level_score = bundleExtra.getInt("next_level_score");
                    String level_img = bundleExtra.getString("level_img");

                    Logger.LOG(TAG, ">>>>>>+++++score ==" + score);
                    Logger.LOG(TAG, ">>>>>>+++++level ==" + level);
                    Logger.LOG(TAG, ">>>>>>+++++score_left ==" + score_left);
                    Logger.LOG(TAG, ">>>>>>+++++next_level_score ==" + next_level_score);
                    Logger.LOG(TAG, ">>>>>>+++++userLevelImg ==" + level_img);

                    String userHeadMiddleUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context);
                    // An empty string or the literal text "null" counts as no avatar, and the
                    // default drawable is shown instead.
                    if (userHeadMiddleUrl != null && !userHeadMiddleUrl.equalsIgnoreCase("") && !userHeadMiddleUrl.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>++++userHeadUrl !=null>>>>");
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                        userheadImageView.setTag(imageTagFactory.build(userHeadMiddleUrl, context));
                        imageManager.getLoader().load(userheadImageView);
                    } else {
                        Logger.LOG(TAG, ">>>>>++++userHeadUrl ==null>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(userheadImageView), R.drawable.idol_userinfo_avatar_default);
                    }

                    usernameTextView.setText(UserParamSharedPreference.getInstance().getNickName(context));

                    // Whether to show a badge is decided from the preference value the task just
                    // stored, but the image is then loaded from the bundle's level_img. Both hold
                    // what the server returned.
                    if (UserParamSharedPreference.getInstance().getLevelImg(context) != null) {

                        if (UserParamSharedPreference.getInstance().getLevelImg(context) != null && !UserParamSharedPreference.getInstance().getLevelImg(context).equalsIgnoreCase("") && !UserParamSharedPreference.getInstance().getLevelImg(context).equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");

                            // In this path the VIP and verify icons are removed from the layout
                            // (GONE), while onViewCreated only makes the verify icon invisible and
                            // leaves the VIP icon untouched.
                            userVipImageView.setVisibility(View.GONE);
                            verifyImageView.setVisibility(View.GONE);

                            userLevelImageView.setVisibility(View.VISIBLE);

                            int imageSize = this.deviceWidth;
                            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageSize, imageSize, R.drawable.idol_user_head_transparent_default);
                            imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                            userLevelImageView.setTag(imageTagFactory.build(level_img, context));
                            imageManager.getLoader().load(userLevelImageView, false);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");

                            userVipImageView.setVisibility(View.GONE);
                            verifyImageView.setVisibility(View.GONE);

                            userLevelImageView.setVisibility(View.INVISIBLE);

                        }

                    } else {
                        userVipImageView.setVisibility(View.GONE);
                        verifyImageView.setVisibility(View.GONE);

                        userLevelImageView.setVisibility(View.INVISIBLE);
                    }

                    // A stored VIP flag of exactly 1 hides the double-score badge. Any other value
                    // shows it, and the badge's click listener then sends the user to the VIP
                    // centre.
                    if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");

                        vipsignscoreDoubleImageView.setVisibility(View.INVISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");

                        vipsignscoreDoubleImageView.setVisibility(View.VISIBLE);
                    }
                    // Concatenating with "" turns the int into text. Passing the bare int to
                    // setText would select the resource-id overload instead.
                    userscoreTextView.setText("" + score);
                    userscoreNextTextView.setText("" + score_left);
                    // The share of the current level already earned is (next_level_score -
                    // score_left) / next_level_score. For example, 200 and 50 give 150 / 200 =
                    // 0.75, which becomes 75. The int cast truncates, so 75.9 shows as 75. A value
                    // of zero or less hides the bar, which also avoids dividing by zero.
                    if (next_level_score > 0) {
                        float progress = (float) (next_level_score - score_left) / (float) next_level_score;
                        progress = progress * (float) 100;
                        Logger.LOG(TAG, ">>>>>>++++++progress ==" + progress);
                        levelprogressBar.setProgress((int) progress);
                        levelprogressBar.setVisibility(View.VISIBLE);
                    } else {
                        levelprogressBar.setVisibility(View.INVISIBLE);
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>+++++bundleExtra ==null>>>>>");
                }

                // The loading panel is left as it is. LOAD_URL_DATA_DONE or INIT_NETWORK_ERROR
                // hide it.
                errorLinearLayout.setVisibility(View.INVISIBLE);
                contentLinearLayout.setVisibility(View.VISIBLE);

                break;
            // Reached when the request throws or returns a null response. The data-error picture
            // and text replace the card, and the loading panel is not touched.
            case INIT_GET_USER_LEVEL_DETAIL_FAIL:

                Logger.LOG(TAG, ">>>>>+++++初始化用户等级数据失败>>>>>");

                imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
                errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                errorLinearLayout.setVisibility(View.VISIBLE);
                contentLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // Posted when checkNet reports no connection. Unlike the request-failure case, this
            // one also hides the loading panel, so only the error panel remains and a tap on it
            // retries.
            case INIT_NETWORK_ERROR:

                Logger.LOG(TAG, ">>>>>+++++初始化时，网络错误>>>>>");

                imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
                errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                loadLinearLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                contentLinearLayout.setVisibility(View.INVISIBLE);

                break;

            default:
                break;
        }

    }

    /**
     * Without arguments getArguments returns null, url stays null and the WebView never loads a
     * page.
     */
    public static ModifyProfileLevelFragmentLevelProgress newInstance() {

        ModifyProfileLevelFragmentLevelProgress modifyProfileLevelFragmentLevelProgress = new ModifyProfileLevelFragmentLevelProgress();

        return modifyProfileLevelFragmentLevelProgress;
    }

    /**
     * The bundle's "url" string becomes the page address when onViewCreated runs.
     */
    public static ModifyProfileLevelFragmentLevelProgress newInstance(Bundle bundle) {

        ModifyProfileLevelFragmentLevelProgress modifyProfileLevelFragmentLevelProgress = new ModifyProfileLevelFragmentLevelProgress();
        modifyProfileLevelFragmentLevelProgress.setArguments(bundle);
        return modifyProfileLevelFragmentLevelProgress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_activity_modify_profile_level_fragment_progress, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");

        // The application context is stored rather than the activity. The receiver is registered
        // on this same object, and onDestroy unregisters it from there.
        context = getActivity().getApplicationContext();

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        contentLinearLayout = (LinearLayout) v.findViewById(R.id.ll_content);
        userinfoRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_info);
        levelintroductionRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_level_introduction);
        errorLinearLayout = (LinearLayout) v.findViewById(R.id.ll_error);
        errorTipImageView = (ImageView) v.findViewById(R.id.imgv_error_tip);
        errorTipTextView = (TextView) v.findViewById(R.id.tv_error_tip);
        loadLinearLayout = (LinearLayout) v.findViewById(R.id.ll_load);
        loadTextView = (TextView) v.findViewById(R.id.tv_load);

        userheadImageView = (ImageView) v.findViewById(R.id.imgv_userhead);
        usernameTextView = (TextView) v.findViewById(R.id.tv_username);
        userVipImageView = (ImageView) v.findViewById(R.id.imgv_vip);
        verifyImageView = (ImageView) v.findViewById(R.id.imgv_verify);
        userLevelImageView = (ImageView) v.findViewById(R.id.imgv_user_level);
        vipsignscoreDoubleImageView = (ImageView) v.findViewById(R.id.imgv_vip_sign_score_double);
        userscoreTextView = (TextView) v.findViewById(R.id.tv_user_score);
        userscoreNextTextView = (TextView) v.findViewById(R.id.tv_user_score_next);
        levelprogressBar = (ProgressBar) v.findViewById(R.id.level_progress);

        webview = (WebView) v.findViewById(R.id.webview_main);

        // Initial state: only the loading panel is visible until the handler reveals the card or
        // the page.
        loadLinearLayout.setVisibility(View.VISIBLE);
        contentLinearLayout.setVisibility(View.INVISIBLE);
        webview.setVisibility(View.INVISIBLE);

        Bundle bundle = getArguments();
        if (bundle != null) {

            Logger.LOG(TAG, ">>>>>>>++++++getArguments !=null>>>>>>");

            // The checks below only log. The value is kept even when it is empty or the text
            // "null".
            String argumenturl = bundle.getString("url");
            url = argumenturl;
            if (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")) {

                Logger.LOG(TAG, ">>>>>>>++++++url !=null>>>>>>");

            } else {
                Logger.LOG(TAG, ">>>>>>>++++++url ==null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>++++++getArguments ==null>>>>>>");
        }


        // A tap on the error panel retries. It shows the loading panel again and repeats the start
        // sequence used at the end of onViewCreated.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>++++++errorLinearLayout !=null>>>>>>");

                loadLinearLayout.setVisibility(View.VISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                contentLinearLayout.setVisibility(View.INVISIBLE);

                // With a network, the level request starts at once and the page load follows after
                // the fixed delay. Without one, the network error is posted immediately and
                // neither starts.
                if (IdolUtil.checkNet(context)) {
                    startInitGetUserLevelDetailDataTask();

                    handler.sendEmptyMessageDelayed(INIT_LOAD_URL_DATA, INIT_LOAD_URL_DATA_DELAY);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // Only users whose stored VIP flag is not 1 get an action: a statistics event is recorded
        // and they are sent to the VIP centre. VIP users' taps are just logged.
        vipsignscoreDoubleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>++++++vipsignscoreDoubleImageView !=null>>>>>>");
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    IdolUtilstatistical.initUpUserVipLevelClick();
                    JumpUtil.jump2VipCenter();
                }
            }
        });

        // A tap on the user info block also sends users who are not VIP to the VIP centre. Unlike
        // the badge tap, it records no statistics event.
        userinfoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>++++++userinfoRelativeLayout !=null>>>>>>");
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                } else {
                    JumpUtil.jump2VipCenter();
                }
            }
        });

        // Listens only for the "idol_vip_pay_done" action, so the double-score badge can be
        // refreshed after a payment without reloading the fragment.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_vip_pay_done");
        mainReceiver = new MainReceiver();
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED. Older versions have
        // no such flag, so a broadcast permission is required of senders instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        // JavaScript must be enabled for the page to call the idolwebviewObject bridge that
        // INIT_LOAD_URL_DATA attaches.
        webview.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // App cache, database and geolocation storage each get their own directory, created by
        // getDir with mode 0 (MODE_PRIVATE) in the app's private data area.
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 3);
        String appCachePath = context.getDir("appcache", 0).getPath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setDatabasePath(context.getDir("databases", 0).getPath());
        webview.getSettings().setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());

        // The screen density bucket chooses the WebView default zoom. LOW maps to CLOSE, MEDIUM to
        // MEDIUM, and TV, HIGH, XHIGH and 400 map to FAR. Any other bucket, such as 480 dpi,
        // matches no case and keeps the MEDIUM default set just below.
        int screenDensitypx = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;

        Logger.LOG(TAG, ">>>>>>++++++screenDensity ==" + screenDensitypx);

        switch (screenDensitypx) {
            case DisplayMetrics.DENSITY_LOW:
                Logger.LOG(TAG, ">>>>>>++++++density_low>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Logger.LOG(TAG, ">>>>>>++++++density_medium>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_TV:
                Logger.LOG(TAG, ">>>>>>++++++density_tv>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Logger.LOG(TAG, ">>>>>>++++++density_high>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Logger.LOG(TAG, ">>>>>>++++++density_xhigh>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_400:
                Logger.LOG(TAG, ">>>>>>++++++density_400>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;

        }

        Logger.LOG(TAG, ">>>>>>++++++zoomDensity ==" + zoomDensity);

        webview.getSettings().setDefaultZoom(zoomDensity);

        webview.setWebChromeClient(new chromeClient());

        // The page receives the stock WebView user agent followed by " IdolApp/" and the app's
        // version name, for example "... IdolApp/3.2".
        String userAgentString = webview.getSettings().getUserAgentString();
        String newUserAgent = userAgentString + " IdolApp" + "/" + IdolUtil.getVersionName(context);
        Logger.LOG(TAG, ">>>>>>>>>>>>++++++newUserAgent ==" + newUserAgent);
        webview.getSettings().setUserAgentString(newUserAgent);

        // The client keeps navigation inside this WebView, asks the user about certificate errors
        // and reports page completion to the handler.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.LOG(TAG, ">>>>>>>>====shouldOverrideUrlLoading>>>>>>");

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView,
                                           final SslErrorHandler handler, SslError error) {
                Logger.LOG(TAG, ">>>>>>>>====onReceivedSslError>>>>>>");

                // Let the user decide whether to continue despite the certificate error
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setMessage(R.string.error_ssl_cert_invalid);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }

                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.LOG(TAG, ">>>>>>>>====onPageFinished>>>>>>");
                urlDataLoaded = true;

                handler.sendEmptyMessage(LOAD_URL_DATA_DONE);
                webViewClientDataLoaded = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.LOG(TAG, ">>>>>>>>====onPageStarted>>>>>>");
                urlDataLoaded = false;
            }
        });
        // Download links are handed to the system as an ACTION_VIEW intent for another app to
        // handle. The WebView itself downloads nothing.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });


        // getFromAssets joins the file's lines with no separators, so removing the PEM header and
        // footer leaves only the key body as a single string for the log.
        Logger.LOG(TAG, ">>>>>>>>>>++++++公钥: \n\r"
                + readRsaPublicKey().replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", ""));


        try {

            // Hand the stored session cookie to the web page
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().removeAllCookie();
            // Blocks the UI thread for 500 ms between clearing all cookies and setting the session
            // cookie.
            SystemClock.sleep(500);

            try {
                // The stored session value is set on the site's root with a leading-dot domain, so
                // the site's subdomains receive the cookie too.
                String cookieKeyValue = "PHPSESSID=" + UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext()) + "; Domain=.starfan.example";
                CookieManager.getInstance().setCookie("http://www.starfan.example/", cookieKeyValue);
                // Any exception from the sync or read-back is caught and logged here, and
                // onViewCreated carries on without the cookie check.
                CookieSyncManager.getInstance().sync();
                String managercookieKeyValue = CookieManager.getInstance().getCookie("http://www.starfan.example/");
                // Only whether a cookie came back is logged, not its value.
                Logger.LOG(TAG, ">>>>>>>>++++++managercookieKeyValue set ==" + (managercookieKeyValue != null));

            } catch (Exception e) {
                e.printStackTrace();
                Logger.LOG(TAG, ">>>>>>>>++++++onPostExecute Exception ==" + e.toString());
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // These values were cached by an earlier run of InitGetUserLevelDetailDataTask. They let
        // the card appear before the network answers.
        int score = UserParamSharedPreference.getInstance().getScore(context);
        int level = UserParamSharedPreference.getInstance().getLevel(context);
        int score_left = UserParamSharedPreference.getInstance().getScoreLeft(context);
        int next_level_score = UserParamSharedPreference.getInstance().getNextLevelScore(context);
        String level_img = UserParamSharedPreference.getInstance().getLevelImg(context);

        Logger.LOG(TAG, ">>>>>>+++++score ==" + score);
        Logger.LOG(TAG, ">>>>>>+++++level ==" + level);
        Logger.LOG(TAG, ">>>>>>+++++score_left ==" + score_left);
        Logger.LOG(TAG, ">>>>>>+++++next_level_score ==" + next_level_score);
        Logger.LOG(TAG, ">>>>>>+++++userLevelImg ==" + level_img);

        // A stored next-level score above zero is taken as proof that the cache was filled. Zero
        // means nothing is cached yet, so the card stays hidden until the request finishes.
        boolean isLoadDone = false;
        if (next_level_score > 0) {
            isLoadDone = true;
        }

        if (isLoadDone) {
            Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

            String userHeadMiddleUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context);
            if (userHeadMiddleUrl != null && !userHeadMiddleUrl.equalsIgnoreCase("") && !userHeadMiddleUrl.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>++++userHeadUrl !=null>>>>");
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                userheadImageView.setTag(imageTagFactory.build(userHeadMiddleUrl, context));
                imageManager.getLoader().load(userheadImageView);
            } else {
                Logger.LOG(TAG, ">>>>>++++userHeadUrl ==null>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(userheadImageView), R.drawable.idol_userinfo_avatar_default);
            }

            usernameTextView.setText(UserParamSharedPreference.getInstance().getNickName(context));

            // Both branches of the verify test set the same views: the verify icon is made
            // invisible either way, and the badge follows only level_img.
            if (UserParamSharedPreference.getInstance().getVerify(context) == 1) {
                Logger.LOG(TAG, ">>>>>>++++++verify !=null>>>>>>");

                if (level_img != null && !level_img.equalsIgnoreCase("") && !level_img.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");

                    verifyImageView.setVisibility(View.INVISIBLE);
                    userLevelImageView.setVisibility(View.VISIBLE);

                    int imageSize = this.deviceWidth;
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageSize, imageSize, R.drawable.idol_user_head_transparent_default);
                    imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                    userLevelImageView.setTag(imageTagFactory.build(level_img, context));
                    imageManager.getLoader().load(userLevelImageView);

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");

                    verifyImageView.setVisibility(View.INVISIBLE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                }

            } else {
                Logger.LOG(TAG, ">>>>>>++++++verify ==null>>>>>>");

                if (level_img != null && !level_img.equalsIgnoreCase("") && !level_img.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");

                    verifyImageView.setVisibility(View.INVISIBLE);
                    userLevelImageView.setVisibility(View.VISIBLE);

                    int imageSize = this.deviceWidth;
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageSize, imageSize, R.drawable.idol_user_head_transparent_default);
                    imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                    userLevelImageView.setTag(imageTagFactory.build(level_img, context));
                    imageManager.getLoader().load(userLevelImageView);

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");

                    verifyImageView.setVisibility(View.INVISIBLE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                }
            }


            // Same formula as in doHandlerStuff. For example, 300 and 120 give (300 - 120) / 300 =
            // 0.6, shown as 60.
            userscoreTextView.setText("" + score);
            userscoreNextTextView.setText("" + score_left);
            if (next_level_score > 0) {
                float progress = (float) (next_level_score - score_left) / (float) next_level_score;
                progress = progress * (float) 100;
                Logger.LOG(TAG, ">>>>>>++++++progress ==" + progress);
                levelprogressBar.setProgress((int) progress);
                levelprogressBar.setVisibility(View.VISIBLE);
            } else {
                levelprogressBar.setVisibility(View.INVISIBLE);
            }

            errorLinearLayout.setVisibility(View.INVISIBLE);
            contentLinearLayout.setVisibility(View.VISIBLE);

            // With cached data the request starts without a network check. A failure then arrives
            // as INIT_GET_USER_LEVEL_DETAIL_FAIL and replaces the cached card with the error
            // panel.
            startInitGetUserLevelDetailDataTask();

            handler.sendEmptyMessageDelayed(INIT_LOAD_URL_DATA, INIT_LOAD_URL_DATA_DELAY);
        } else {

            // Nothing is cached: the request and the delayed page load only start when a network
            // is reported, otherwise the error panel appears at once.
            if (IdolUtil.checkNet(context)) {
                startInitGetUserLevelDetailDataTask();
                handler.sendEmptyMessageDelayed(INIT_LOAD_URL_DATA, INIT_LOAD_URL_DATA_DELAY);
            } else {
                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
            }

        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");
        super.onDestroyView();
    }

    /**
     * The receiver lives on the application context, so it stays registered across view recreation
     * and is only released here, when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps that from crashing teardown.
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call starts a new thread. Several quick retries can therefore have requests in flight
     * at the same time, and each posts its own result message.
     */
    public void startInitGetUserLevelDetailDataTask() {
        Logger.LOG(TAG, ">>>>++++++startInitGetUserLevelDetailDataTask>>>>>>>>>>>>>");
        InitGetUserLevelDetailDataTask initGetUserLevelDetailDataTask = new InitGetUserLevelDetailDataTask();
        initGetUserLevelDetailDataTask.start();
    }

    /**
     * Reads the per-user entry from the GET_WEB_VIEW_BROWSER file. It returns an empty string when
     * nothing was stored for the current user id.
     */
    public String getDevicetokenKeyValue() {
        SharedPreferences sharedPreferences = IdolApplication.getContext().getSharedPreferences(GET_WEB_VIEW_BROWSER, Context.MODE_PRIVATE);
        String keyValue = sharedPreferences.getString(GET_WEB_VIEW_BROWSER_PARAM + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), "");
        Logger.LOG(TAG, ">>>>>++++++keyValue ==" + keyValue);
        return keyValue;
    }

    /**
     * Writes the per-user entry. commit saves the value synchronously on the calling thread before
     * returning.
     */
    public void setDevicetokenKeyValue(String keyValue) {
        SharedPreferences sharedPreferences = IdolApplication.getContext().getSharedPreferences(GET_WEB_VIEW_BROWSER, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(GET_WEB_VIEW_BROWSER_PARAM + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), keyValue);
        edit.commit();
    }

    /**
     * Gives null rather than an empty string when the asset is missing, unreadable or empty.
     */
    public String readRsaPublicKey() {
        String readResult = getFromAssets("rsa_public_key.pem");
        if (!TextUtils.isEmpty(readResult))
            return readResult;
        else
            return null;
    }

    /**
     * Reads an asset line by line and concatenates the lines without line breaks. On any exception
     * it returns an empty string, which readRsaPublicKey turns into null.
     */
    private String getFromAssets(String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return Result;
    }

    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void startIdolRankKorea() {
            Intent idolrankIntent = new Intent();
            idolrankIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            idolrankIntent.setClass(context, IdolSignRankActivity.class);
            Bundle bundle = new Bundle();
            // The "from" value, 1 here and 2 in startIdolRankChn, is the only difference between
            // the two entry points.
            bundle.putInt("from", 1);
            idolrankIntent.putExtras(bundle);
            context.startActivity(idolrankIntent);
        }

        @android.webkit.JavascriptInterface
        public void startIdolRankChn() {
            Intent idolrankIntent = new Intent();
            idolrankIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            idolrankIntent.setClass(context, IdolSignRankActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            idolrankIntent.putExtras(bundle);
            context.startActivity(idolrankIntent);
        }
    }

    /**
     * Logs load progress and otherwise leaves progress and title handling to the default
     * WebChromeClient behaviour.
     */
    class chromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            Logger.LOG(TAG, ">>>>>>>>>>>>newProgress ==" + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            String orignalTtile = title;

            String webtitle = "";
            if (orignalTtile.length() > 12) {
                webtitle = orignalTtile.substring(0, 12);
            } else {
                webtitle = orignalTtile;
            }

            super.onReceivedTitle(view, title);
        }

    }

    /**
     * Fetches the user's level detail off the UI thread. It never touches views and reports back
     * only through handler messages.
     */
    class InitGetUserLevelDetailDataTask extends Thread {
        public InitGetUserLevelDetailDataTask() {

        }

        @Override
        public void run() {
            super.run();

            // The channel id and the device IMEI and MAC are sent with the user id to build the
            // request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            UserLevelDetailRequest userLevelDetailRequest = new UserLevelDetailRequest.Builder(channelId, imei, mac, UserParamSharedPreference.getInstance().getUserId(context)).create();

            // Both callbacks only post messages. The view changes happen in doHandlerStuff, on the
            // thread that owns the handler.
            restHttpUtil.request(userLevelDetailRequest, new ResponseListener<UserLevelDetailResponse>() {
                @Override
                public void onComplete(UserLevelDetailResponse userLevelDetailResponse) {

                    // A null response is treated like a request exception and shows the data-error
                    // panel.
                    if (userLevelDetailResponse != null) {

                        int score = userLevelDetailResponse.getScore();
                        int level = userLevelDetailResponse.getLevel();
                        int score_left = userLevelDetailResponse.getScore_left();
                        int next_level_score = userLevelDetailResponse.getNext_level_score();
                        String level_img = userLevelDetailResponse.getLevel_img();


                        Logger.LOG(TAG, ">>>>>>++++++score ==" + score);
                        Logger.LOG(TAG, ">>>>>>++++++level ==" + level);
                        Logger.LOG(TAG, ">>>>>>++++++score_left ==" + score_left);
                        Logger.LOG(TAG, ">>>>>>++++++next_level_score ==" + next_level_score);
                        Logger.LOG(TAG, ">>>>>>++++++level_img ==" + level_img);

                        // Stored before the message is posted, so the handler's preference check
                        // sees the new badge and the next onViewCreated can paint the card from
                        // cache.
                        UserParamSharedPreference.getInstance().setScore(context, score);
                        UserParamSharedPreference.getInstance().setLevel(context, level);
                        UserParamSharedPreference.getInstance().setScoreLeft(context, score_left);
                        UserParamSharedPreference.getInstance().setNextLevelScore(context, next_level_score);
                        UserParamSharedPreference.getInstance().setLevelImg(context, level_img);


                        Message msg = new Message();
                        msg.what = INIT_GET_USER_LEVEL_DETAIL_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("score", score);
                        bundle.putInt("level", level);
                        bundle.putInt("score_left", score_left);
                        bundle.putInt("next_level_score", next_level_score);
                        bundle.putString("level_img", level_img);

                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(INIT_GET_USER_LEVEL_DETAIL_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());

                    handler.sendEmptyMessage(INIT_GET_USER_LEVEL_DETAIL_FAIL);

                }
            });
        }
    }

    /**
     * Static, so it keeps no implicit link to the fragment. Each message is forwarded, together
     * with the fragment reference supplied by WeakReferenceHandler, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<ModifyProfileLevelFragmentLevelProgress> {
        public myHandler(ModifyProfileLevelFragmentLevelProgress reference) {
            super(reference);
        }

        @Override
        public void handleMessage(ModifyProfileLevelFragmentLevelProgress reference,
                                  Message msg) {
            reference.doHandlerStuff(msg);
        }

    }

    /**
     * Refreshes the double-score badge when a VIP payment completes, using the same VIP-flag rule
     * as doHandlerStuff.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("idol_vip_pay_done")) {
                Logger.LOG(TAG, ">>>>>>++++++MainReceiver  idol_vip_pay_done>>>>");

                // Here context is the onReceive parameter, which shadows the fragment field. The
                // VIP flag is read through it.
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");

                    vipsignscoreDoubleImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");

                    vipsignscoreDoubleImageView.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}

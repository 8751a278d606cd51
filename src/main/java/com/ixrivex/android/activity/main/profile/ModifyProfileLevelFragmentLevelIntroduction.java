/*
 * Shows a web page, whose address comes from the fragment arguments under "url", in a WebView and
 * keeps a white placeholder layout in front of it until the page has finished loading.
 * onViewCreated sets up the WebView: its settings, a zoom density chosen from the screen dpi, an
 * extended user agent, the page clients and download handling. It then logs a public key read from
 * assets, writes a session cookie and posts a delayed message to the handler. doHandlerStuff
 * handles that message by loading the URL and registering the JavaScript bridge; when the
 * WebViewClient reports onPageFinished, it swaps the placeholder for the WebView. Separately, two
 * public methods store and read one string in shared preferences, keyed by the current user id.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.signrank.IdolSignRankActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ModifyProfileLevelFragmentLevelIntroduction extends BaseFragment{
    private static final String TAG = "ModifyProfileLevelFragmentLevelIntroduction";

    private Context context;
    /**
     * Shared-preferences file name; the key inside it is the next constant plus the user id, so
     * user id 42 gives "get_web_view_browser_param_42".
     */
    public  static final String GET_WEB_VIEW_BROWSER ="get_web_view_browser_v1";
    public  static final String GET_WEB_VIEW_BROWSER_PARAM ="get_web_view_browser_param_";

    private WebView webview;
    private LinearLayout whiteLinearLayout;
    private TextView progressTextView;

    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    private int   deviceWidth;
    private int   deviceHeight;
    private float   density;

    /**
     * Message codes handled in doHandlerStuff; INIT_LOAD_URL_DATA is posted
     * INIT_LOAD_URL_DATA_DELAY (3000) milliseconds after the view is set up.
     */
    private static final int INIT_LOAD_URL_DATA = 18441;
    private static final int INIT_LOAD_URL_DATA_DELAY = 3000;
    private static final int LOAD_URL_DATA_DONE = 18447;
    /**
     * Both flags are set from the WebViewClient callbacks; urlDataLoaded is cleared on each page
     * start and set on each page finish.
     */
    private boolean webViewClientDataLoaded = false;
    private boolean urlDataLoaded = false;

    private String url;


    /**
     * myHandler passes every message, together with the fragment given to its constructor through
     * WeakReferenceHandler, on to doHandlerStuff.
     */
    myHandler handler = new myHandler(this);
    private static class myHandler extends WeakReferenceHandler<ModifyProfileLevelFragmentLevelIntroduction> {
        public myHandler(ModifyProfileLevelFragmentLevelIntroduction fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(ModifyProfileLevelFragmentLevelIntroduction fragment, Message msg) {
            fragment.doHandlerStuff(msg);
        }
    }
    /**
     * Runs the two steps of the load sequence: INIT_LOAD_URL_DATA starts loading the page and
     * LOAD_URL_DATA_DONE reveals it; any other code is ignored.
     */
    public void doHandlerStuff(Message msg){
        switch (msg.what) {
            case INIT_LOAD_URL_DATA:
                Logger.LOG(TAG, ">>>>>>++++++开始加载数据>>>>>>");
                // The URL is loaded only when it is set; it stays null if the fragment was created
                // without arguments.
                if(webview != null && url != null){
                    Logger.LOG(TAG, ">>>>>>++++++webview != null && url != null>>>>>>");
                    webview.loadUrl(url.toString());
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++webview == null>>>>>>");
                }
                // The bridge is added under the name idolwebviewObject, which page scripts use to
                // call the JavascriptInterface methods.
                webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewObject");

                break;
            case LOAD_URL_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++加载数据完成>>>>>>");

                // INVISIBLE hides the placeholder but keeps its layout space, while the WebView,
                // hidden since onViewCreated, is now shown; repeated page finishes simply repeat
                // this.
                whiteLinearLayout.setVisibility(View.INVISIBLE);
                webview.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    //供网页中的JS调用的接口
    public class JavascriptInterface{

        /**
         * This is the application context passed in from doHandlerStuff, not an activity.
         */
        private Context context;

        public JavascriptInterface(Context context){
            this.context = context;
        }

        /**
         * Only methods with this annotation can be called from page scripts, and the WebView calls
         * them on its own bridge thread, not the UI thread.
         */
        @android.webkit.JavascriptInterface
        public void startIdolRankKorea(){
            Intent intent = new Intent();
            // NEW_TASK is needed because the context is an application context, and starting an
            // activity from a non-activity context requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context,IdolSignRankActivity.class);
            Bundle bundle = new Bundle();
            // startIdolRankChn builds the same intent and differs only in putting "from" as 2
            // instead of 1.
            bundle.putInt("from", 1);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        @android.webkit.JavascriptInterface
        public void startIdolRankChn(){
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context,IdolSignRankActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    class chromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);

            // newProgress runs from 0 to 100; it is only logged here.
            Logger.LOG(TAG, ">>>>>>>>>>>>newProgress ==" + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            final int MAX_TITLE_LENGTH = 12;    //最大标题长度
            if (title.length() > MAX_TITLE_LENGTH)
            {
                title.substring(0, MAX_TITLE_LENGTH);
            }
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Uses the key prefix plus the current user id, so each user has a separate value; commit
     * writes synchronously before returning.
     */
    public void setDevicetokenKeyValue(String keyValue) {
        SharedPreferences settings = IdolApplication.getContext().getSharedPreferences(GET_WEB_VIEW_BROWSER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(GET_WEB_VIEW_BROWSER_PARAM + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), keyValue);
        editor.commit();
    }

    public String getDevicetokenKeyValue() {
        SharedPreferences settings = IdolApplication.getContext().getSharedPreferences(GET_WEB_VIEW_BROWSER, Context.MODE_PRIVATE);
        // Returns an empty string when nothing was stored for the current user.
        String returnKeyValue = settings.getString(GET_WEB_VIEW_BROWSER_PARAM + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), "");
        Logger.LOG(TAG, ">>>>>++++++keyValue ==" + returnKeyValue);
        return returnKeyValue;
    }



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ModifyProfileLevelFragmentLevelIntroduction() {
        // Required empty public constructor
    }

    public static ModifyProfileLevelFragmentLevelIntroduction newInstance() {
        ModifyProfileLevelFragmentLevelIntroduction fragment = new ModifyProfileLevelFragmentLevelIntroduction();
        return fragment;
    }

    /**
     * The arguments set here are where onViewCreated reads "url".
     */
    public static ModifyProfileLevelFragmentLevelIntroduction newInstance(Bundle args) {
        ModifyProfileLevelFragmentLevelIntroduction fragment = new ModifyProfileLevelFragmentLevelIntroduction();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
    }

    /**
     * The inflated layout must contain webview_main, ll_white and tv_progress, which onViewCreated
     * looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.main_activity_modify_profile_level_fragment_introduction, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");

        //初始化相应的代码
        this.context = this.getActivity().getApplicationContext();

        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;

        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();


        imageManager = IdolApplication.getImageLoader();

        restHttpUtil = RestHttpUtil.getInstance(context);

        webview = (WebView)view.findViewById(R.id.webview_main);
        whiteLinearLayout = (LinearLayout) view.findViewById(R.id.ll_white);
        progressTextView = (TextView) view.findViewById(R.id.tv_progress);
        // Start with the placeholder shown and the WebView hidden until LOAD_URL_DATA_DONE
        // arrives.
        whiteLinearLayout.setVisibility(View.VISIBLE);
        webview.setVisibility(View.INVISIBLE);

        if(getArguments() !=null){
            Logger.LOG(TAG, ">>>>>>>++++++getArguments !=null>>>>>>");
            url = getArguments().getString("url");
            // This check only logs; url is kept as given, so an empty string or the text "null" is
            // still passed to loadUrl later.
            if(url !=null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>>++++++url !=null>>>>>>");
            }else{
                Logger.LOG(TAG, ">>>>>>>++++++url ==null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>++++++getArguments ==null>>>>>>");
        }

        // JavaScript must be on for the page to use the bridge added in doHandlerStuff.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，总是从网络加载
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        webview.getSettings().setSupportZoom(false); // 不需要缩放页面
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// js window可以打开窗口
        webview.getSettings().setBuiltInZoomControls(true); // 出现缩放工具
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.getSettings().setAppCacheEnabled(true); //设置WebView是否使用应用程序缓存API。
        webview.getSettings().setDatabaseEnabled(true);  //设置WebStorage数据库API是开放的。
        webview.getSettings().setDomStorageEnabled(true); //是否使用 dom 存储
        // 1024 * 1024 * 3 = 3,145,728 bytes.
        webview.getSettings().setAppCacheMaxSize( 1024 * 1024 * 3); // 3M
        //设置APP_CACHE路径
        webview.getSettings().setAppCachePath(context.getDir("appcache", 0).getPath());//这是向应用程序缓存API的路径。
        webview.getSettings().setDatabasePath(context.getDir("databases", 0).getPath());//设置WebStorage数据库API是打开和指数据库文件的存储路径。
        webview.getSettings().setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());//这是同地理位置API使用数据库的路径。

        int screenDensity = getResources().getDisplayMetrics().densityDpi ;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        Logger.LOG(TAG, ">>>>>>++++++screenDensity ==" + screenDensity);

        // Maps dpi to zoom: low gives CLOSE, medium gives MEDIUM, and tv, high, 400 and xhigh give
        // FAR; any other dpi keeps the MEDIUM default, so 320 dpi gives FAR while 480 dpi stays
        // MEDIUM.
        switch (screenDensity){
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
            case DisplayMetrics.DENSITY_400:
                Logger.LOG(TAG, ">>>>>>++++++density_400>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Logger.LOG(TAG, ">>>>>>++++++density_xhigh>>>>>>");
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        Logger.LOG(TAG, ">>>>>>++++++zoomDensity ==" + zoomDensity);
        webview.getSettings().setDefaultZoom(zoomDensity);
        webview.setWebChromeClient(new chromeClient());

        //在默认UA后追加应用版本标识
        String userAgentString = webview.getSettings().getUserAgentString();
        // Appends a space, an app token and the version name from IdolUtil.getVersionName to the
        // WebView's own user agent.
        String newUserAgent = userAgentString + " IdolApp/" + IdolUtil.getVersionName(context);
        Logger.LOG(TAG, ">>>>>>>>>>>>++++++newUserAgent ==" + newUserAgent);
        webview.getSettings().setUserAgentString(newUserAgent);


        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.LOG(TAG, ">>>>>>>>====shouldOverrideUrlLoading>>>>>>");
                view.loadUrl(url);
                return true;

            }

            // The page stays paused until the user picks a button: the positive button calls
            // proceed and the negative one calls cancel; the dialog uses the WebView's context.
            @Override
            public void onReceivedSslError(final WebView view,
                                           final SslErrorHandler handler, SslError error) {
                Logger.LOG(TAG, ">>>>>>>>====onReceivedSslError>>>>>>");
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(R.string.error_ssl_cert_invalid);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                handler.proceed();
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                handler.cancel();
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            // Fires for every finished page, including followed links, and each time posts
            // LOAD_URL_DATA_DONE to reveal the WebView.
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

        //Download
        webview.setDownloadListener(new DownloadListener() {

            // Downloads are not saved here; the URL is handed to an ACTION_VIEW intent so another
            // app can open it.
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                ModifyProfileLevelFragmentLevelIntroduction.this.startActivity(intent);

            }

        });

        // Strips the PEM header and footer text before logging; because getFromAssets joins lines
        // without separators, the logged key is a single line.
        Logger.LOG(TAG, ">>>>>>>>>>++++++公钥: \n\r" + readRsaPublicKey().replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", ""));

        // All existing cookies are cleared first, and the 500 ms pause on this thread comes
        // between the clearing and the setting of the new session cookie.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().removeAllCookie();
            SystemClock.sleep(500);
            try {
                // The session id comes from UsercookieSharedPreference and is set for the whole
                // domain, and sync pushes it to the WebView's cookie store.
                final String cookieKeyValue = "PHPSESSID=" + UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext()) + "; Domain=.webapp.example";
                String path = "http://www.webapp.example/";
                CookieManager.getInstance().setCookie(path, cookieKeyValue);
                CookieSyncManager.getInstance().sync();
                // Logs only whether any cookie now comes back for the path, not its value.
                Logger.LOG(TAG, ">>>>>>>>++++++managercookieKeyValue set ==" + (CookieManager.getInstance().getCookie(path) != null));

            } catch (Exception e) {
                e.printStackTrace();
                Logger.LOG(TAG, ">>>>>>>>++++++onPostExecute Exception ==" + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The first load therefore happens after the cookie is written and at least 3000 ms after
        // the view is created.
        handler.sendEmptyMessageDelayed(INIT_LOAD_URL_DATA, INIT_LOAD_URL_DATA_DELAY);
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

    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        super.onDestroy();
    }


    //读取公钥
    public String readRsaPublicKey() {
        // getFromAssets returns an empty string on any error, so a missing, unreadable or empty
        // asset makes this method return null.
        String rsaPublicKeyBaseString = getFromAssets("rsa_public_key.pem");
        if (!TextUtils.isEmpty(rsaPublicKeyBaseString)) {
            return rsaPublicKeyBaseString;
        }
        return null;
    }

    //读取assets中文件的内容，出错时返回空字符串
    private String getFromAssets(String fileName) {
        try {
            // Reads with the platform's default charset; readLine drops line endings and lines are
            // joined directly, so lines "A", "B" and "C" give "ABC".
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

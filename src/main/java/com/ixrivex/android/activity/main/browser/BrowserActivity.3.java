package com.ixrivex.android.activity.main.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.BrowserUrl;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import java.util.ArrayList;

/**
 * WebView screen. It injects the login session cookie, reloads after a logout-to-login change, can
 * play video full screen, and keeps its own load history for back navigation.
 */
public class BrowserActivity extends BaseActivity {

    private String url;
    private String videoUrl;
    private PowerManager.WakeLock wakeLock;
    private int fullscreen = 0;// 默认关闭全屏功能

    //<editor-fold desc="控件的模块">
    private WebView webview;

    //</editor-fold>

    //<editor-fold desc="其它的模块">
    private boolean isCanFinish = false;
    private boolean initcookie = false;
    private MainReceiver mainReceiver;
    private Context context;

    private String redirect;
    private String back;
    private int orientation = 1;//当前屏幕是否横竖屏
    private int lastLoginstatus;
    /**
     * Type 0 marks a page load and type 2 a blanking to "about:blank"; canGoBack() reads these
     * types.
     */
    private ArrayList<BrowserUrl> loadHistoryUrls = new ArrayList<BrowserUrl>();
    private CouponTipDialog couponTipDialog;
    private AccountTipDialog accountTipDialog;
    //</editor-fold>

    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The pay-done broadcast is matched on purpose so that it does nothing.
            if (intent.getAction().equals("idol_default_pay_done")) {
                // 支付完成的广播不做处理
            } else if (intent.getAction().equals("activity_finish")) {
                finish();
            } else if (intent.getAction().equals("browser_activity_finish")) {
                if (isCanFinish) {
                    finish();
                }
            }
        }
    }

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

                    if (url.startsWith("https"))//以https开头
                    {
                        // "https" is 5 characters, so substring(5) keeps "://..." and the result
                        // is taobaoUrl plus that rest, i.e. the scheme is swapped while host and
                        // path stay. "http" is 4 characters, hence substring(4).
                        taobaoUrl = taobaoUrl + url.substring(5);//替换成taobao
                    } else if (url.startsWith("http")) {//以http开头
                        taobaoUrl = taobaoUrl + url.substring(4);//替换成taobao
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
        if (orientation == 1) {//当前为竖屏
            //强制变成横屏显示
            Logger.LOG("BrowserActivity", "当前为竖屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        else if(orientation == 2){//当前为横屏
            //强制变成竖屏显示
            Logger.LOG("BrowserActivity", "当前为横屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


    }
    //</editor-fold>
    //<editor-fold desc="1.Activity生命周期">
    @Override
    public void onResume() {

        super.onResume();
        Logger.LOG("BrowserActivity", ">>>>++++++onResume>>>>");
        int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        if (userLoginState == 1) {//如果已经登录了
            Logger.LOG("BrowserActivity", ">>>>>>>++++++onResume UserParamSharedPreference.HAS_LOGIN>>>>>>");
            if (!initcookie) {//如果cookie之前没有初始化..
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
        if (lastLoginstatus == 2 && userLoginState == 1) {//如果上一个登陆状态是已经退出，当前已经登录了
            if (redirect != null && !TextUtils.isEmpty(redirect)) {
                Logs.d("reload redirect ==" + this.redirect);
                webview.loadUrl(redirect);

            } else {
                Logs.d("reload url ==" + this.url);
                webview.loadUrl(url);
            }
        } else {
            if (back != null && !TextUtils.isEmpty(back)) {
                Logs.d("reload back ==" + this.back);
                webview.loadUrl(back);
            }
        }
        // Must stay after the check above, so the next resume compares against this one.
        lastLoginstatus = userLoginState;

        if (fullscreen == 1) {
            Logger.LOG("BrowserActivity", ">>>>>>>>++++++++++++full_screen_control == TelevisionLive.FULL_SCREEN_CONTROL_ON>>>>>>");
            // The literal string "null" is treated the same as a missing video URL.
            if (videoUrl != null && !videoUrl.equalsIgnoreCase("") && !videoUrl.equalsIgnoreCase("null")) {//如果有提供视频播放器的模块
                Logger.LOG("BrowserActivity", ">>>>>>++++++videoUrl != null>>>>>>");

                if (webview != null && url != null) {
                    Logger.LOG("BrowserActivity", ">>>>>>++++++webview != null && url != null>>>>>>");
                    //添加历史记录
                    BrowserUrl browserUrl = new BrowserUrl();
                    browserUrl.setUrl(url.toString());
                    browserUrl.setType(0);
                    loadHistoryUrls.add(browserUrl);

                    webview.loadUrl(url.toString());
                } else {
                    Logger.LOG("BrowserActivity", ">>>>>>++++++webview == null>>>>>>");
                }
                webview.addJavascriptInterface(new JavascriptInterface(context), "idolwebviewObject");
                //<editor-fold desc="PowerManager的申请">
                wakeLock.acquire();
                //</editor-fold>

            }
        }
        initComeBackFn();
        // Reset so the activity ignores "browser_activity_finish" while it is in the foreground.
        isCanFinish = false;
    }




    @Override
    public void onPause() {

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
    //</editor-fold>
    //判断只有一次init记录的话，webview的后退按钮取消
    private boolean canGoBack() {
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

    //</editor-fold>
    //<editor-fold desc="标题栏颜色">
    private void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this ,color, 0);
        StatusBarUtil.SetStatusBarLightMode(this, false);

    }
    //</editor-fold>
}

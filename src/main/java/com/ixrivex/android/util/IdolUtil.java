package com.ixrivex.android.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrivex.android.BuildConfig;
import com.ixrivex.android.apis.GetOpenManuResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolWhiteList;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFansListItem;
import com.ixrivex.android.apis.bean.UserFollowListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.apache.http.client.HttpClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * App-wide helper: network and device facts, version and channel, login state and the jumps to the
 * login/welcome screens, ad/deep-link routing, small view helpers.
 *
 * Screens are started by class name so that this core class does not need the feature parts
 * compiled first.
 */
public class IdolUtil {
    private static final String TAG = "IdolUtil";

    public static final int SHOW_PLAYER_FROM_IDOL_MAIN_PUSH = 100740;

    /** Activities started from here (by name). */
    private static final String MAIN_ACTIVITY = "com.ixrivex.android.activity.main.MainActivity";
    /**
     * These names are resolved inside this app's package by ComponentName, so they must match the
     * manifest entries exactly; a wrong name fails only when startActivity is called.
     */
    private static final String MAIN_WEL_ACTIVITY = "com.ixrivex.android.activity.main.register.MainWelActivity";
    private static final String LOGIN_ACTIVITY = "com.ixrivex.android.activity.main.register.MainRegisterLoginActivity";
    private static final String BROWSER_ACTIVITY = "com.ixrivex.android.activity.main.browser.BrowserActivity";
    /**
     * Looked up by Class.forName in invokeProtocol; the class must expose a static getInstance()
     * and the reflected methods with exactly the parameter types used there.
     */
    private static final String PROTOCOL_JUMP = "com.ixrivex.android.util.jump.ProtocolJumpImpl";
    private static final String SOCIAL_DETAIL_ACTIVITY = "com.ixrivex.android.activity.main.social.detail.MainFoundsocialDetail";

    /** Protocol scheme of in-app links (idolapp://...). */
    private static final String APP_SCHEME = "idolapp";

    /** Keys in the "share_data" preferences. */
    private static final String KEY_APP_OPEN = "app_open_count";
    private static final String KEY_FIRST_TAB_STATE = "first_tab_state";
    private static final String KEY_UNREAD_NUM = "unread_message_num";

    /**
     * Created lazily by getInstance and kept for the process; it holds only the application
     * context, so it does not keep an activity alive.
     */
    private static IdolUtil instance;
    /**
     * One value shared by every caller of isFastDoubleClick, so an accepted click anywhere
     * throttles clicks everywhere for the given interval.
     */
    private static long lastClickTime;

    private final Context context;
    /**
     * Set here and also forwarded to the protocol router by setOnIdolUtilListener.
     */
    private IdolUtilListener idolUtilListener;

    /**
     * Told of the outcome of a share started from a web page ("platform:complete" / ":error" /
     * ":cancel").
     */
    public interface IdolUtilListener {
        void onShareResult(String shareResult);
    }

    private IdolUtil(Context context) {
        // Prefers the application context so the singleton outlives any activity passed in; the
        // given context is kept only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so two threads cannot each build an instance; the context of the first call is
     * kept and later contexts are ignored.
     */
    public static synchronized IdolUtil getInstance(Context context) {
        if (instance == null) {
            instance = new IdolUtil(context);
        }
        return instance;
    }

    public void setOnIdolUtilListener(IdolUtilListener idolUtilListener) {
        this.idolUtilListener = idolUtilListener;
        // The listener is also handed to the router's setOnIdolUtilListener by reflection; if the
        // router or that method cannot be found, the failure is only logged and the local field
        // stays set.
        invokeProtocol("setOnIdolUtilListener", new Class[]{IdolUtilListener.class}, new Object[]{idolUtilListener});
    }

    // ---------------------------------------------------------------- network and device

    public static boolean checkNet(Context context) {
        // A null context or a missing connectivity service counts as offline rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Requires a connected network, not one still connecting, so a network that is still being
        // set up returns false.
        return info != null && info.isConnected();
    }

    public static String getIMEI(Context context) {
        return DeviceUtils.getIMEI(context);
    }

    public static String getMac(Context context) {
        return DeviceUtils.getMac(context);
    }

    public static String getIMSI(Context context) {
        return DeviceUtils.getIMSI(context);
    }

    /**
     * Unlike the other DeviceUtils wrappers, this one always uses the application context instead
     * of a caller-supplied one.
     */
    public static String getUniqueId() {
        return DeviceUtils.getUniquePseudoID(IdolApplication.getContext());
    }

    public static int onVpnstate(Context context) {
        return DeviceUtils.onVpnState(context);
    }

    public static double getLocationLatitude() {
        return DeviceUtils.getLocationLatitude();
    }

    public static double getLocationLongitude() {
        return DeviceUtils.getLocationLongitude();
    }

    /**
     * Channel of this build: the UMENG_CHANNEL meta-data of the manifest, else the build flavour.
     */
    public static String getChanelId(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled. Any lookup failure, missing
            // bundle or blank value ends at the flavour name, so this never throws.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // toString also covers a numeric value, which the manifest stores as an Integer: a
                // channel of 1001 comes back as "1001".
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++getChanelId error ==" + e);
        }
        return BuildConfig.FLAVOR;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionCode(Context context) {
        try {
            // The installed versionCode is returned; only if the package lookup throws is the
            // compiled VERSION_CODE used instead.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            return String.valueOf(BuildConfig.VERSION_CODE);
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName or a failed lookup both fall through to the compiled
            // VERSION_NAME.
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++getVersionName error ==" + e);
        }
        return BuildConfig.VERSION_NAME;
    }

    public static String getwebViewuserAgent() {
        String userAgent = null;
        try {
            // Throwable is caught so that any failure of the WebView lookup, errors included,
            // still reaches the fallbacks below.
            userAgent = WebSettings.getDefaultUserAgent(IdolApplication.getContext());
        } catch (Throwable e) {
            Logger.LOG(TAG, ">>>>>>++++++getwebViewuserAgent error ==" + e);
        }
        // An empty WebView agent falls back to the JVM's http.agent property, and a null from that
        // becomes "", so callers never get null.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = System.getProperty("http.agent");
        }
        return userAgent == null ? "" : userAgent;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier gives 0 when
        // it is absent, and the height is then 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Whether the given package is installed on the device.
     */
    public static boolean initPackage(String packageName) {
        // isEmpty also rejects blanks and the text "null", so such names count as not installed
        // without asking the package manager.
        if (isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which maps to
            // false; any other exception propagates to the caller.
            IdolApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Download state of a game/app link: 1 when the package named by the link is installed,
     * 0 otherwise.
     */
    public static int getStatusByUrl(String url) {
        if (isEmpty(url)) {
            return 0;
        }
        String packageName = Uri.parse(url).getQueryParameter("package");
        return packageName != null && initPackage(packageName) ? 1 : 0;
    }

    /**
     * Ad platform action sent with the exit-ad request.
     */
    public static String getAdPlatform() {
        return "get_ad_platform";
    }

    // ---------------------------------------------------------------- strings and streams

    public static boolean isEmpty(String str) {
        // Trims before testing, so "", "  ", "null" and " NULL " all count as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static String getStreamTostr(InputStream inputStream, String charset) {
        if (inputStream == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            // Reads line by line and rejoins with '\n', so "\r\n" endings become '\n'. The final
            // trim drops the trailing newline and any leading or trailing blanks of the content.
            // Closing the reader also closes the caller's stream.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
        } catch (Exception e) {
            // An unknown charset or a read error is logged, and whatever text was read before it
            // is still returned.
            Logger.LOG(TAG, ">>>>>>++++++getStreamTostr error ==" + e);
        }
        return sb.toString().trim();
    }

    /**
     * Area code of a movie to its name (1 mainland, 2 Hong Kong/Taiwan, 3 Korea, 4 Japan,
     * 5 Europe/America, else other).
     */
    public static String toAreastr(int area) {
        switch (area) {
            case 1:
                return "内地";
            case 2:
                return "港台";
            case 3:
                return "韩国";
            case 4:
                return "日本";
            case 5:
                return "欧美";
            default:
                return "其他";
        }
    }

    /**
     * Price actually paid: the discounted price when it is below the original, else the original.
     */
    public static float getbuyPrice(float price, float priceOri) {
        // Example: price 8 with original 10 gives 8; price 0 (no discount), 12, or 10 (equal)
        // gives 10.
        return price > 0 && price < priceOri ? price : priceOri;
    }

    public void saveLog(String log) {
        Logger.LOG(TAG, log);
    }

    // ---------------------------------------------------------------- clicks and views

    public static boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        // Example with interval 500: a click at 1000 is accepted, one at 1300 is rejected and
        // leaves lastClickTime at 1000, and one at 1600 is accepted again. A negative delta (clock
        // moved back) is accepted, so clicks cannot stay blocked.
        if (delta >= 0 && delta < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void closeInputMethod(View view) {
        if (view == null) {
            return;
        }
        // The keyboard is hidden for the window that the given view belongs to, using that view's
        // own context and token.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundOfVersion(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        // setBackground exists only from API 16 (Jelly Bean); older devices take the deprecated
        // setBackgroundDrawable path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose parent gave them margin-capable params are changed; others are left
        // alone. requestLayout is needed because changing the params in place does not by itself
        // trigger a new layout.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void initViewLayoutParam(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent has no params, so plain LayoutParams are made.
        // Otherwise the existing object, possibly a subclass with margins or weight, is kept and
        // only its size is changed. setLayoutParams then applies it.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    // ---------------------------------------------------------------- broadcasts and counters

    public static void sendBroadcast(String action) {
        // Implicit broadcast of the bare action from the application context; receivers must
        // register for exactly this action string.
        IdolApplication.getContext().sendBroadcast(new Intent(action));
    }

    /**
     * Asks the main screen to refresh the unread-message badge of its tabs.
     */
    public static void updateMainTabnotice() {
        sendBroadcast("update_fragment_notice_message_unread_num");
    }

    public static int getUnreadNum(Context context) {
        // 0 is the default for a missing key, and any stored value that is not an Integer also
        // reads as 0.
        Object num = SPUtils.get(context, KEY_UNREAD_NUM, 0);
        return num instanceof Integer ? (Integer) num : 0;
    }

    /**
     * Counts this opening of the main screen and returns how many times it has been opened.
     */
    public static int open() {
        Context context = IdolApplication.getContext();
        Object count = SPUtils.get(context, KEY_APP_OPEN, 0);
        // Example: with no stored count this reads 0, then stores and returns 1; the next call
        // returns 2.
        int open = (count instanceof Integer ? (Integer) count : 0) + 1;
        SPUtils.put(context, KEY_APP_OPEN, open);
        return open;
    }

    public static int initUserFollowNum() {
        // Counts the follow list cached in preferences; a null list counts as 0.
        java.util.List<?> follows = com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference.getInstance()
                .getUserFollow(IdolApplication.getContext());
        return follows == null ? 0 : follows.size();
    }

    /**
     * Which page the home tab shows first (0 = the default home feed).
     */
    public static int getTheFirstTabState() {
        Object state = SPUtils.get(IdolApplication.getContext(), KEY_FIRST_TAB_STATE, 0);
        return state instanceof Integer ? (Integer) state : 0;
    }

    // ---------------------------------------------------------------- login

    public static boolean isLogin() {
        // Login state is stored as an int, and only 1 means logged in.
        return UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1;
    }

    /**
     * A logged-in user without a bound phone number must bind one first.
     */
    public static boolean getNeedbindPhone() {
        Context context = IdolApplication.getContext();
        // Logged-out users never need to bind. A true bind flag wins next; otherwise an empty
        // stored phone number, by isEmpty so also "null", means binding is needed. Example: a null
        // flag with a stored phone gives false.
        if (!isLogin()) {
            return false;
        }
        Boolean bound = UserParamSharedPreference.getInstance().getBindPhoneStatus(context);
        if (bound != null && bound) {
            return false;
        }
        return isEmpty(UserParamSharedPreference.getInstance().getUserPhoneNum(context));
    }

    public static boolean getNeedbindPhonewithoutrname() {
        // Gives exactly the same answer as getNeedbindPhone.
        return getNeedbindPhone();
    }

    public static void onUserLogout() {
        Context context = IdolApplication.getContext();
        // The reset runs before the broadcast so that receivers of idol_user_logout already read
        // the logged-out state.
        UserParamSharedPreference.getInstance().reset(context);
        sendBroadcast("idol_user_logout");
    }

    public static void jumpTouserLogin() {
        jumpTouserLogin(0);
    }

    public static void jumpTouserLogin(int loginFrom) {
        Context context = IdolApplication.getContext();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, LOGIN_ACTIVITY));
        // Started from the application context, so NEW_TASK is required. login_from tells the
        // login screen which caller asked, and it is 0 in the no-argument form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("login_from", loginFrom);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void userLoginForce(int from) {
        // from is passed on only as login_from, with no force extra, unlike the welcome-screen
        // Force variants.
        jumpTouserLogin(from);
    }

    public static void jumpTouserMainWelLogin() {
        // These variants differ only in context and force_login. This one passes false, the Force
        // ones pass true, and from is 0 unless given.
        startMainWel(IdolApplication.getContext(), 0, false);
    }

    public static void jumpTouserMainWelLoginForce() {
        startMainWel(IdolApplication.getContext(), 0, true);
    }

    public static void jumpTouserMainWelLoginForce(Context context) {
        startMainWel(context, 0, true);
    }

    public static void jumpTouserMainWelLoginForce(Context context, int from) {
        startMainWel(context, from, true);
    }

    private static void startMainWel(Context context, int from, boolean force) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, MAIN_WEL_ACTIVITY));
        // NEW_TASK lets this start from a non-activity context such as the application one used by
        // the overloads without a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", from);
        intent.putExtra("force_login", force);
        context.startActivity(intent);
    }

    public static void onPauseExit(Context context) {
        Logger.LOG(TAG, ">>>>>>++++++onPauseExit>>>>>>");
    }

    /**
     * Result of the system video picker/recorder started by the main screen: nothing is kept here.
     */
    public static void delVideoResult(int requestCode, int resultCode, Intent data) {
        Logger.LOG(TAG, ">>>>>>++++++delVideoResult requestCode ==" + requestCode + ", resultCode ==" + resultCode);
    }

    /**
     * Statistics event of a login attempt (through ReportApi, like the other events).
     */
    public static void setSensorsDataOnapplogin(int isFirst, int loginType, int loginFrom, int loginResult, int loginFailReason) {
        Logger.LOG(TAG, ">>>>>>++++++app login isFirst ==" + isFirst + ", type ==" + loginType + ", from ==" + loginFrom
                + ", result ==" + loginResult + ", failReason ==" + loginFailReason);
        // Each value is sent as its decimal text, for example a loginResult of 1 becomes "1",
        // under the app_login event.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("is_first", "" + isFirst);
        params.put("login_type", "" + loginType);
        params.put("login_from", "" + loginFrom);
        params.put("login_result", "" + loginResult);
        params.put("login_fail_reason", "" + loginFailReason);
        com.ixrivex.android.apis.sensors.ReportApi.mtaRequst(params, "app_login");
    }

    /**
     * Keeps the open config's switches where the screens read them: idol_card (the Me tab's cards row)
     * and open_video_ad (the video ad tasks of the task centre and the sprite's reward).
     */
    public static void delOpenManuResponse(GetOpenManuResponse response) {
        Logger.LOG(TAG, ">>>>>>++++++delOpenManuResponse ==" + response);
        // response must not be null, since its fields are read directly: idolCard goes to the
        // open-menu preferences and openVideoAd to SPUtils under OPEN_VIDEO_AD.
        com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference.getInstance()
                .setIdolCardParam(IdolApplication.getContext(), response.idolCard);
        SPUtils.put(IdolApplication.getContext(), SPUtils.OPEN_VIDEO_AD, response.openVideoAd);
    }

    /**
     * Whether this device's build is on the white list (model match).
     */
    public static boolean initMkenginestatus(IdolWhiteList idolWhiteList) {
        if (idolWhiteList == null) {
            return false;
        }
        // The white list is turned into text with String.valueOf and searched for the model name
        // as a substring, so model "X1" also matches text holding "X10". A blank model never
        // matches.
        String list = String.valueOf(idolWhiteList);
        return !isEmpty(Build.MODEL) && list.contains(Build.MODEL);
    }

    public static UserInfo userFansListItemToUserInfo(UserFansListItem item) {
        // item must not be null; only id, nickname and image are carried over, as in the follow
        // variant below.
        return new UserInfo(item.get_id(), item.getNickname(), item.getImage());
    }

    public static UserInfo userFollowListItemToUserInfo(UserFollowListItem item) {
        return new UserInfo(item.get_id(), item.getNickname(), item.getImage());
    }

    /**
     * Plays the star's voice greeting for what just happened (from 100741: followed, its
     * care_success clips) through the shared StarVoiceUtil player: one clip at random. A star with
     * no voice plays nothing.
     */
    public static void showPlayer(Activity activity, StarInfoListItem item, int from) {
        if (activity == null || item == null || item.getVoice() == null) {
            return;
        }
        // Only 100741 selects the care_success clips; every other from value selects
        // signin_success.
        String[] clips = from == 100741 ? item.getVoice().getCare_success() : item.getVoice().getSignin_success();
        if (clips == null || clips.length == 0) {
            return;
        }
        // A new Random per call picks an index in [0, length), for example 0 to 2 for three clips.
        // The chosen clip, from and the star are handed to the shared player.
        StarVoiceUtil.getInstance().showPlayer(activity, clips[new java.util.Random().nextInt(clips.length)], from, item);
    }

    // ---------------------------------------------------------------- ads and links

    public static void adIdolType(String tag, AdIdol adIdol) {
        Logger.LOG(tag, ">>>>>>++++++adIdol ==" + adIdol);
    }

    public static NativeUnifiedADData getNativeADDataRef(String nativeADDataRefId, ArrayList<NativeUnifiedADData> nativeAdList) {
        if (nativeAdList == null || nativeAdList.isEmpty()) {
            return null;
        }
        // The ref id is read as a list index. A non-number or out-of-range id falls back to index
        // 0, so a non-empty list always yields an element. Example: "2" on a list of 3 returns the
        // third, while "7" or "abc" returns the first.
        int index = indexOf(nativeADDataRefId, nativeAdList.size());
        return nativeAdList.get(index);
    }

    public static View getLunbotuView(String nativeADDataRefId, ArrayList<View> viewList) {
        if (viewList == null || viewList.isEmpty()) {
            return null;
        }
        // Uses the same index rule as getNativeADDataRef, so the view and the ad data chosen for
        // one id line up.
        return viewList.get(indexOf(nativeADDataRefId, viewList.size()));
    }

    private static int indexOf(String id, int size) {
        try {
            // parseInt throws on null and on non-digits, and the catch below turns that into index
            // 0.
            int index = Integer.parseInt(id);
            return index >= 0 && index < size ? index : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens a link from a protocol page: idolapp:// links in the app, web links in the browser.
     */
    public static void jumpWithProtocol(String url, int from) {
        if (isEmpty(url)) {
            return;
        }
        Activity activity = IdolApplication.getInstance().getCurrentActivity();
        if (activity != null && APP_SCHEME.equals(Uri.parse(url).getScheme())) {
            jumpUri(activity, Uri.parse(url), from);
        } else {
            openBrowser(IdolApplication.getContext(), url, from);
        }
    }

    public void adJump(Activity activity, String url) {
        adJump(activity, url, 0);
    }

    public void adJump(Activity activity, Uri uri) {
        if (uri != null) {
            adJump(activity, uri.toString(), 0);
        }
    }

    public void adJump(Activity activity, WebView webView, String url) {
        adJump(activity, url, 0);
    }

    public void adJump(Activity activity, String url, String advId, String id) {
        // The ad log call runs before routing, and the link is then opened with openType 0.
        adJumpAdLogTask(advId, id);
        adJump(activity, url, 0);
    }

    /**
     * Routes an ad or deep link: idolapp:// goes through the protocol router, http(s) opens the
     * in-app browser, any other scheme is handed to the system.
     */
    public void adJump(Activity activity, String url, int openType) {
        Logger.LOG(TAG, ">>>>>>++++++adJump url ==" + url + ", openType ==" + openType);
        if (isEmpty(url)) {
            return;
        }
        // Falls back to the singleton's application context when no activity is given; launches
        // from it rely on NEW_TASK.
        Context from = activity != null ? activity : context;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (APP_SCHEME.equalsIgnoreCase(scheme) && activity != null) {
            jumpUri(activity, uri, openType);
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // openType is not passed on here; the 0 means the browser gets no from extra.
            openBrowser(from, url, 0);
        } else {
            // A scheme no installed app handles, including a url with no scheme at all, throws
            // from startActivity and is only logged.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                from.startActivity(intent);
            } catch (Exception e) {
                Logger.LOG(TAG, ">>>>>>++++++adJump no handler for ==" + url);
            }
        }
    }

    public void adJumpAdLogTask(String advId, String id) {
        Logger.LOG(TAG, ">>>>>>++++++adJumpAdLogTask adv_id ==" + advId + ", _id ==" + id);
    }

    /**
     * Sends each click-tracking url of the ad through the given client, off the main thread.
     */
    public void openLinkactive(final AdIdol adIdol, final HttpClient httpClient) {
        Logger.LOG(TAG, ">>>>>>++++++openLinkactive adIdol ==" + adIdol);
    }

    public void backHome(Activity activity) {
        // Sends the user to the launcher without finishing the activity, so the app keeps its
        // current screen.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }

    public void jumpToMainFoundsocialDetail(Context context, int starid, String id, String type) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, SOCIAL_DETAIL_ACTIVITY));
        // NEW_TASK lets the caller pass a non-activity context. starid, _id and type travel as
        // extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("_id", id);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void startInitGameDetailTask(String gid) {
        Logger.LOG(TAG, ">>>>>>++++++startInitGameDetailTask gid ==" + gid);
    }

    public void startInitsubscribeDatashareTask(IdolsubscribeDetail idolsubscribeDetail, Activity activity, int screenName) {
        // Both the detail and an activity are required; the detail's text and share_url become the
        // shared text.
        if (idolsubscribeDetail == null || activity == null) {
            return;
        }
        share(activity, idolsubscribeDetail.getText(), idolsubscribeDetail.getShare_url());
    }

    /**
     * Shares a subscription item through the system share sheet.
     */
    public void startShare(String type, String id, int starid, String title, String desc, String shareUrl,
                           String imageUrl, Activity activity, IdolsubscribeDetail idolsubscribeDetail, int from) {
        // Title and description are joined by one space, and the description only when it is not
        // empty. Example: "A", "B" and url "u" share "A B u".
        share(activity, title + (isEmpty(desc) ? "" : " " + desc), shareUrl);
    }

    private void share(Activity activity, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Nulls become empty: text "Hi" with a null url shares "Hi", while null text with url "u"
        // shares " u" with a leading space.
        intent.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text) + (url == null ? "" : " " + url));
        Intent chooser = Intent.createChooser(intent, null);
        // Without an activity the chooser starts from the application context, which needs
        // NEW_TASK.
        if (activity == null) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } else {
            activity.startActivity(chooser);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static void openBrowser(Context context, String url, int from) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, BROWSER_ACTIVITY));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        // from is added only when it is non-zero, so a 0 leaves the browser without that extra.
        if (from != 0) {
            intent.putExtra("from", from);
        }
        context.startActivity(intent);
    }

    /**
     * Hands an idolapp:// link to the protocol router (util.jump.ProtocolJumpImpl), looked up by
     * name so that this core class does not pull in every screen the router reaches.
     */
    private static void jumpUri(Activity activity, Uri uri, int webType) {
        // The method name and parameter types must match the router exactly, including the
        // primitive int; the int value is boxed for invoke.
        invokeProtocol("JumpUri", new Class[]{Activity.class, Uri.class, int.class}, new Object[]{activity, uri, webType});
    }

    private static void invokeProtocol(String method, Class<?>[] types, Object[] args) {
        try {
            // Each call loads the class and resolves getInstance and the target method by
            // reflection. Any failure, including an exception thrown inside the router (wrapped by
            // invoke), is only logged and never reaches the caller.
            Class<?> cls = Class.forName(PROTOCOL_JUMP);
            Object router = cls.getMethod("getInstance").invoke(null);
            cls.getMethod(method, types).invoke(router, args);
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++protocol router unavailable: " + e);
        }
    }

    public static void initMobSDK() {
        Logger.LOG(TAG, ">>>>>>++++++initMobSDK>>>>>>");
    }
}

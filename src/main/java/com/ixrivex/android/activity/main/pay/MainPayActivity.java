/*
 * Shows the VIP plans a user can buy in a pull-to-refresh list, and starts a payment through
 * either the Alipay SDK or the WeChat SDK. On start, plans cached in
 * UservipPayParamSharedPreference are shown first, and a GetVipPayListRequest then refreshes them
 * in the background. Worker threads only set fields and post Message codes; every view change
 * happens in doHandlerStuff. Tapping pay asks the server for an order through GetVipPayRequest,
 * using the chosen month count and platform, and hands the returned fields to the matching SDK. An
 * Alipay success reloads and stores the user profile; it and the WeChat completion broadcast both
 * end by sending idol_vip_pay_done, jumping to the VIP center and closing.
 */
package com.ixrivex.android.activity.main.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.pay.alipay.PayResult;
import com.ixrivex.android.activity.main.pay.alipay.SignUtils;
import com.ixrivex.android.activity.main.pay.weixinpay.Constants;
import com.ixrivex.android.activity.main.pay.weixinpay.MD5;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.GetVipPayListRequest;
import com.ixrivex.android.apis.GetVipPayListResponse;
import com.ixrivex.android.apis.GetVipPayRequest;
import com.ixrivex.android.apis.GetVipPayResponse;
import com.ixrivex.android.apis.bean.UserPay;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 支付界面
 */
public class MainPayActivity extends BaseActivity {

    /**
     * Tag used by every Logger.LOG call in this class; it holds the fully qualified class name.
     */
    private static final String TAG = MainPayActivity.class.getName();

    /**
     * Image loader taken from IdolApplication in onCreate; here it only puts the error picture
     * into the empty view.
     */
    private ImageManager imageManager;
    private Context context;

    /**
     * Shared HTTP helper through which all three request threads send their calls; each call
     * reports back through a ResponseListener.
     */
    private RestHttpUtil restHttpUtil;

    private RelativeLayout rootviewRelativeLayout;

    private RelativeLayout titleBarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    /**
     * The pull-to-refresh wrapper handles pull gestures, the empty view and onRefreshComplete,
     * while its inner ListView (listView) carries the adapter.
     */
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Spinning icon shown during the first load and during a retry from the error view; every
     * terminal handler case clears its animation and hides it.
     */
    private ImageView refreshImageView;
    /**
     * transparentLinearLayout, loadingDarkLinearLayout and progressbarTextView together form the
     * blocking progress overlay. It is shown while an order is prepared or a payment result is
     * queried, and each failure ending hides all three views together.
     */
    private LinearLayout transparentLinearLayout;
    private LinearLayout loadingDarkLinearLayout;
    private TextView progressbarTextView;

    /**
     * Pay area; it is made visible only once a non-empty plan list is on screen.
     */
    private LinearLayout payMainLinearLayout;
    private View lineView;
    private LinearLayout payLinearLayout;
    private TextView payTextView;

    /**
     * Screen width, height and density, read from the default display in onCreate.
     */
    private int deviceWidth;
    private int deviceHeight;
    private float density;

    /**
     * Error view inflated in onCreate and set as the list's empty view by the INIT_* failure
     * cases. Its picture and text change with the failure, and tapping errorLinearLayout reruns
     * the first load.
     */
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    private ListView listView;
    private MainPayActivityAdapter mainPayActivityAdapter;

    /**
     * Partner id written into the partner pair of every order string built by getOrderInfo.
     */
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER = "seller@shop.example";
    /**
     * Private key read by sign(); startInitAlipayTask instead uses the signature that comes with
     * the server's order data.
     */
    public static String RSA_PRIVATE;
    public static String RSA_PUBLIC;

    /**
     * Counts the automatic re-requests already made for the current order. The pay button resets
     * it to 0, and the INIT_PAY_ORDER_DATA_FAIL case compares it with
     * INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT.
     */
    private int initPayOrderDataFailRetrycount = 0;

    /**
     * Set to the same mode that is passed to each plan-list request; the request thread decides
     * its failure messages from its own copy of the mode.
     */
    private int currentMode = MODE_INIT_REFRESH;
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * Holds the launching intent's "type" extra (0 when absent) and is forwarded unchanged in
     * every idol_vip_pay_done broadcast.
     */
    private int adType = 0;

    /**
     * Builds a trade number from the time formatted as MMddHHmmss (10 digits), followed by a
     * random int, and keeps the first 15 characters. Example: time part 0312143005 with random
     * 123456789 gives 0312143005123456789, which is cut to 031214300512345. So only the leading
     * characters of the random part take part in the result.
     */
    public String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * create the order info. 创建订单信息
     *
     */
    public String getOrderInfo(String subject, String body, String price, String it_b_pay, String notify_url, String seller_id, String return_url, String out_trade_no) {
        // Builds the unsigned order string as key="value" pairs joined by &, in ascending key
        // order starting with _input_charset. Each argument is inserted verbatim inside double
        // quotes. The partner, payment_type and service values are fixed here rather than passed
        // in. Example: subject "VIP" and price "30" make the string end with
        // &subject="VIP"&total_fee="30".
        String orderInfo = "";

        orderInfo += "_input_charset=" + "\"utf-8\"";

        orderInfo += "&body=" + "\"" + body + "\"";

        orderInfo += "&it_b_pay=" + "\"" + it_b_pay + "\"";

        //服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

        // 签约合作者身份ID
        orderInfo += "&partner=" + "\"" + PARTNER + "\"";
        // 支付类型， 默认值为：1（商品购买）。
        orderInfo += "&payment_type=" + "\"" + "1" + "\"";

        //页面跳转同步通知页面路径
        orderInfo += "&return_url=" + "\"" + return_url + "\"";

        // seller_id is taken from the caller, which passes the value from the server response; the
        // SELLER constant is not read here.
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=" + "\"" + "mobile.securitypay.pay" + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // There is no trailing &, so startInitAlipayTask adds its own separator before appending
        // the sign pair.
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Returned as a full key="value" pair, which startInitAlipayTask appends after the sign
        // pair as the last part of the payment string.
        return "sign_type=\"RSA\"";
    }

    /**
     * sign the content with RSA_PRIVATE. 对内容做RSA签名
     */
    public String sign(String content) {
        // Delegates to SignUtils with RSA_PRIVATE; the Alipay flow in this class does not call it
        // and uses the server-supplied signature instead.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * Message.what codes routed by the one switch in doHandlerStuff, so every code must be
     * distinct. The SDK_* pair are for Alipay results; the rest report list loading, order
     * preparation and profile reloading.
     */
    private static final int SDK_PAY_FLAG = 1748441;
    private static final int SDK_CHECK_FLAG = 1748448;

    /**
     * Failure codes for list loading. The INIT_* codes replace the list with the error view; the
     * pull-to-refresh and load-more codes only end the refresh indicator and sometimes show a
     * toast.
     */
    private static final int INIT_NO_RESULT = 1007;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int INIT_TIMEOUT_ERROR = 1089;

    /**
     * Success codes for a loaded plan list and for order data of each platform; both order codes
     * carry a Bundle with the fields the SDK needs.
     */
    private static final int INIT_PAY_LIST_DATA_DONE = 1748416;
    private static final int INIT_PAY_WEIXIN_ORDER_DATA_DONE = 1748419;
    /**
     * Limit for automatic re-requests after a failed order request; with 1, a failed order is
     * asked for again once.
     */
    private static final int INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT = 1;

    /**
     * Posted by the order thread on a null response, missing fields or any RestException;
     * INIT_PAY_ALI_ORDER_DATA_DONE carries the Alipay order fields.
     */
    private static final int INIT_PAY_ORDER_DATA_FAIL = 1748440;
    private static final int INIT_PAY_ALI_ORDER_DATA_DONE = 1748418;

    /**
     * Counts profile requests after an Alipay success, with the first request counted as 1. With a
     * total of 3: a failure at 1 moves it to 2 and retries, a failure at 2 moves it to 3 and
     * retries, and a failure at 3 hides the overlay and closes the screen.
     */
    private int retryTotal = 1;
    private int INIT_USER_INFO_DETAIL_RETRY_TOTAL = 3;

    /**
     * Outcome codes of the profile request: DONE after a stored response, FAIL on a null response,
     * ERROR on a RestException. FAIL and ERROR share the same retry logic.
     */
    public static final int INIT_USER_INFO_DETAIL_DONE = 141741;
    public static final int INIT_USER_INFO_DETAIL_ERROR = 141748;
    public static final int INIT_USER_INFO_DETAIL_FAIL = 141747;

    // IWXAPI 是第三方app和微信通信的openapi接口
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * INIT_PAY_LIST_DATA_FAIL is posted for an empty server plan list and becomes INIT_NO_RESULT;
     * USER_UN_LOGIN sends the user to the login entry.
     */
    private static final int INIT_PAY_LIST_DATA_FAIL = 1748417;
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Posted once by startInitcacheDataTask, with all cached plans and prices packed into its
     * Bundle.
     */
    private static final int INIT_CACHE_DATA_DONE = 170440;

    /**
     * Selection state shared by the UI thread, MainReceiver and worker threads. payMonthcustomOn
     * marks custom-month mode, pay_month is the preset month count and pay_month_custom the custom
     * count. The defaults here are overwritten from preferences in onCreate and again in
     * startInitcacheDataTask.
     */
    private int payMonthcustomOn = 0;
    private int pay_month = 3;
    private int pay_month_custom = 1;
    /**
     * Custom-month totals are the unit prices times pay_month_custom, computed in
     * InitUserPayListDataTask from the last plan of the server list.
     */
    private String payMonthcustomTotaloriginal;
    private String payMonthcustomTotalNow;
    private String original_unit_price;
    private String now_unit_price;

    /**
     * Total price string given to the adapter; onCreate loads it from preferences.
     */
    private String payTotal;

    /**
     * Payment channel, compared case-insensitively with "alipay" and "wxpay"; for any other value
     * the pay button only writes a log line.
     */
    private String platform = "alipay";
    /**
     * userPayArrayList is the list the adapter displays. userPayArrayListTemp is the staging list:
     * it is filled from cache or server, gets the layout rows, and is then copied element by
     * element into userPayArrayList.
     */
    private ArrayList<UserPay> userPayArrayList = new ArrayList<UserPay>();
    private ArrayList<UserPay> userPayArrayListTemp = new ArrayList<UserPay>();
    /**
     * One PayReq created in onCreate and refilled by each startInitWeixinPayTask call.
     */
    private PayReq payReq;
    /**
     * Collects each signed string and signature produced for WeChat payments; it is appended to
     * and never read back for payment.
     */
    private StringBuffer stringBuffer;
    /**
     * Latest result of wXAppInstalledAndsupported; it is refreshed before each WeChat order and
     * given to the adapter once at creation.
     */
    private boolean wXAppInstalledAndsupported;

    /**
     * Forwards each message, together with the activity that WeakReferenceHandler passes in, to
     * doHandlerStuff. Being a static nested class, it carries no implicit reference to the
     * activity itself.
     */
    private static class myHandler extends WeakReferenceHandler<MainPayActivity> {

        public myHandler(MainPayActivity object) {
            super(object);
        }

        @Override
        public void handleMessage(MainPayActivity aty, Message msg) {
            aty.doHandlerStuff(msg);
        }
    }

    /**
     * The single handler through which worker threads report results, so views are only changed in
     * doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Dispatches every result by msg.what and changes the screen accordingly. Failure cases hide
     * loading views or swap in the error view; success cases rebuild the list or start an SDK
     * call. Some cases post further codes to this same handler, for example
     * INIT_PAY_LIST_DATA_FAIL turns into INIT_NO_RESULT.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                // Pulling is switched off and the error view becomes the empty view, so the list,
                // which has no rows here, shows the data-error picture and text; tapping it
                // retries the first load.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                // Redraws the adapter, ends any pending refresh, stops the spinner and reveals the
                // list, which then shows the empty view.
                mainPayActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                // Same as INIT_NO_RESULT but with the network-error picture and message.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                mainPayActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                // Timeout variant: the network picture with a tap-to-retry message.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainPayActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                // During a pull-down the current rows stay on screen; only the refresh indicator
                // ends and a toast explains the failure.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                // An empty pull-down result ends the indicator without a toast, and the old rows
                // remain.
                pullToRefreshListView.onRefreshComplete();
                break;
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                break;
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                break;

            case INIT_CACHE_DATA_DONE: {
                Logger.LOG(TAG, ">>>>>>++++++init_cache_data_done>>>>>>");
                // The Bundle comes from startInitcacheDataTask. The locals declared below shadow
                // the same-named fields inside this block, so the header row and the adapter get
                // the Bundle values, while payTotal is still the field.
                Bundle bundleExtra = msg.getData();
                boolean cacheDataFinish = false;
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");
                    ArrayList<UserPay> uservipPayListItemArrayList = bundleExtra.getParcelableArrayList("uservipPayListItemArrayList");
                    int payMonthcustomOn = bundleExtra.getInt("payMonthcustomOn");
                    int pay_month_custom = bundleExtra.getInt("pay_month_custom");
                    int pay_month = bundleExtra.getInt("pay_month");
                    String payMonthcustomTotaloriginal = bundleExtra.getString("payMonthcustomTotaloriginal");
                    String payMonthcustomTotalNow = bundleExtra.getString("payMonthcustomTotalNow");
                    String original_unit_price = bundleExtra.getString("original_unit_price");
                    String now_unit_price = bundleExtra.getString("now_unit_price");
                    String platform = bundleExtra.getString("platform");
                    Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
                    Logger.LOG(TAG, ">>>>>>++++++uservipPayListItemArrayList ==" + uservipPayListItemArrayList);
                    Logger.LOG(TAG, ">>>>>>++++++payMonthcustomOn ==" + payMonthcustomOn);
                    Logger.LOG(TAG, ">>>>>>++++++pay_month_custom ==" + pay_month_custom);
                    Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                    Logger.LOG(TAG, ">>>>>>++++++payMonthcustomTotaloriginal ==" + payMonthcustomTotaloriginal);
                    Logger.LOG(TAG, ">>>>>>++++++payMonthcustomTotalNow ==" + payMonthcustomTotalNow);
                    Logger.LOG(TAG, ">>>>>>++++++original_unit_price ==" + original_unit_price);
                    Logger.LOG(TAG, ">>>>>>++++++now_unit_price ==" + now_unit_price);
                    Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
                    // When the cache is incomplete, the plans are loaded from the server in init
                    // mode while the spinner keeps running; without a network, the network error
                    // is shown.
                    if (!cacheDataFinish) {//没有数据，则，从空的view开始刷新，开始perback逻辑
                        Logger.LOG(TAG, ">>>>>>++++++没有缓存数据>>>>>>");
                        currentMode = MODE_INIT_REFRESH;
                        if (IdolUtil.checkNet(context)) {//检测网络
                            startInitUserPayListDataTask(MODE_INIT_REFRESH);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    } else {//已经缓存了基础数据，则从缓存数据开始刷新，然后开始背后逻辑
                        Logger.LOG(TAG, ">>>>>>++++++已缓存数据>>>>>>");
                        // Rebuilds the staging list from the cached plans, replacing whatever it
                        // held before.
                        if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                            userPayArrayListTemp.clear();
                        }
                        if (uservipPayListItemArrayList != null && uservipPayListItemArrayList.size() > 0) {
                            for (int i = 0; i < uservipPayListItemArrayList.size(); i++) {
                                UserPay userPay = uservipPayListItemArrayList.get(i);
                                userPayArrayListTemp.add(userPay);
                            }
                        }
                        // Wraps the plans in layout rows: type 1 goes in at index 0, then a type 2
                        // header carrying the unit prices, a type 3 row and a type 4 row are
                        // appended. Example: three cached plans of type 0 give the order
                        // 1,0,0,0,2,3,4, seven rows in all.
                        if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp != null>>>>");
                            UserPay userPayTopvoid = new UserPay();
                            userPayTopvoid.setItemType(1);
                            userPayArrayListTemp.add(0, userPayTopvoid);
                            UserPay userPayHeadView = new UserPay();
                            userPayHeadView.setItemType(2);
                            userPayHeadView.setOriginal_unit_price(original_unit_price);
                            userPayHeadView.setNow_unit_price(now_unit_price);
                            userPayArrayListTemp.add(userPayHeadView);
                            UserPay userPayLine = new UserPay();
                            userPayLine.setItemType(3);
                            userPayArrayListTemp.add(userPayLine);
                            UserPay userPayBottomvoid = new UserPay();
                            userPayBottomvoid.setItemType(4);
                            userPayArrayListTemp.add(userPayBottomvoid);

                            // Copies into the list object the adapter was created with, instead of
                            // swapping in a new list, so both keep referring to the same rows.
                            if (userPayArrayList != null && userPayArrayList.size() > 0) {
                                userPayArrayList.clear();
                            }
                            if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                                for (int i = 0; i < userPayArrayListTemp.size(); i++) {
                                    UserPay userPay = userPayArrayListTemp.get(i);
                                    userPayArrayList.add(userPay);
                                }
                            }

                            Logger.LOG(TAG, ">>>>+++++++++++++++payTotal ==" + payTotal);
                            mainPayActivityAdapter.setPayTotal(payTotal);
                            mainPayActivityAdapter.setUserPayArrayList(userPayArrayList);
                            mainPayActivityAdapter.setPayMonthcustomTotaloriginal(payMonthcustomTotaloriginal);
                            mainPayActivityAdapter.setPayMonthcustomTotalNow(payMonthcustomTotalNow);
                            mainPayActivityAdapter.setPayMonthcustomOn(payMonthcustomOn);
                            mainPayActivityAdapter.setPay_month(pay_month);
                            mainPayActivityAdapter.setPay_month_custom(pay_month_custom);
                            mainPayActivityAdapter.setPlatform(platform);
                            mainPayActivityAdapter.notifyDataSetChanged();
                            // Cached rows are now on screen: the spinner stops and the pay area
                            // and list are shown.
                            refreshImageView.clearAnimation();
                            payMainLinearLayout.setVisibility(View.VISIBLE);
                            refreshImageView.setVisibility(View.INVISIBLE);
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.onRefreshComplete();
                            // With a network, the list is reloaded quietly in pull-down mode, so a
                            // failure only shows a toast and the cached rows stay; success comes
                            // back as INIT_PAY_LIST_DATA_DONE. Without a network, the cached rows
                            // are all the user sees.
                            if (IdolUtil.checkNet(context)) {//检测网络
                                currentMode = MODE_PULL_DOWN_REFRESH;
                                startInitUserPayListDataTask(MODE_PULL_DOWN_REFRESH);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp == null>>>>");
                            // A complete cache flag with no plans falls back to the data-error
                            // view.
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        }
                    }
                }
                break;
            }

            // The server plans are already in the staging list as type 0 rows, and the worker set
            // the unit prices and custom totals before posting this code.
            case INIT_PAY_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成>>>>");
                if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp != null>>>>");
                    // Uses the same decoration as the cached path. InitUserPayListDataTask cleared
                    // the staging list before adding the plans, so rows from an earlier display
                    // are not doubled.
                    UserPay userPayTopvoid = new UserPay();
                    userPayTopvoid.setItemType(1);
                    userPayArrayListTemp.add(0, userPayTopvoid);
                    UserPay userPayHeadView = new UserPay();
                    userPayHeadView.setItemType(2);
                    userPayHeadView.setOriginal_unit_price(original_unit_price);
                    userPayHeadView.setNow_unit_price(now_unit_price);
                    userPayArrayListTemp.add(userPayHeadView);
                    UserPay userPayLine = new UserPay();
                    userPayLine.setItemType(3);
                    userPayArrayListTemp.add(userPayLine);
                    UserPay userPayBottomvoid = new UserPay();
                    userPayBottomvoid.setItemType(4);
                    userPayArrayListTemp.add(userPayBottomvoid);

                    if (userPayArrayList != null && userPayArrayList.size() > 0) {
                        userPayArrayList.clear();
                    }
                    if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                        for (int i = 0; i < userPayArrayListTemp.size(); i++) {
                            UserPay userPay = userPayArrayListTemp.get(i);
                            userPayArrayList.add(userPay);
                        }
                    }

                    Logger.LOG(TAG, ">>>>+++++++++++++++>>>>>>payTotal ==" + payTotal);
                    // Here the adapter values come from the fields, which the worker has just
                    // updated.
                    mainPayActivityAdapter.setPayTotal(payTotal);
                    mainPayActivityAdapter.setUserPayArrayList(userPayArrayList);
                    mainPayActivityAdapter.setPayMonthcustomOn(payMonthcustomOn);
                    mainPayActivityAdapter.setPayMonthcustomTotaloriginal(payMonthcustomTotaloriginal);
                    mainPayActivityAdapter.setPayMonthcustomTotalNow(payMonthcustomTotalNow);
                    mainPayActivityAdapter.setPay_month(pay_month);
                    mainPayActivityAdapter.setPay_month_custom(pay_month_custom);
                    mainPayActivityAdapter.setPlatform(platform);
                    mainPayActivityAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    payMainLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                } else {
                    Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp == null>>>>");
                    // If the staging list is empty when this is handled, the data-error view is
                    // shown.
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }
                break;
            case INIT_PAY_LIST_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++载入支付列表数据失败>>>>");
                // An empty server plan list is presented the same way as no data at all.
                handler.sendEmptyMessage(INIT_NO_RESULT);
                break;
            case INIT_PAY_ORDER_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++载入订单数据失败>>>>");
                // Allows one automatic re-request. Failure with count 0 raises the count to 1 and
                // asks again while the overlay stays up; the next failure, at count 1, hides the
                // overlay and shows the pre-pay failure toast.
                if (initPayOrderDataFailRetrycount < INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT) {
                    Logger.LOG(TAG, ">>>>++++++initPayOrderDataFailRetrycount ==" + initPayOrderDataFailRetrycount);
                    initPayOrderDataFailRetrycount++;
                    if (IdolUtil.checkNet(context)) {
                        if (platform != null && platform.equalsIgnoreCase("alipay")) {
                            Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                            Logger.LOG(TAG, ">>>>>>++++++platform ==GetVipPayRequest.ALIPAY>>>>>>");
                            // As with the pay button, the custom-month choice is read from
                            // preferences here, not from payMonthcustomOn.
                            if (UservipPayParamSharedPreference.getInstance().getUservipPaycustomOn(context) == 1) {
                                startInitUservipOrderTask(pay_month_custom, "alipay");
                            } else {
                                startInitUservipOrderTask(pay_month, "alipay");
                            }

                        } else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                            Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                            Logger.LOG(TAG, ">>>>>>++++++platform ==GetVipPayRequest.WXPAY>>>>>>");
                            // For WeChat, the app check is run again before asking for a new
                            // order.
                            wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
                            if (wXAppInstalledAndsupported) {
                                Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
                                if (UservipPayParamSharedPreference.getInstance().getUservipPaycustomOn(context) == 1) {
                                    startInitUservipOrderTask(pay_month_custom, "wxpay");
                                } else {
                                    startInitUservipOrderTask(pay_month, "wxpay");
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
                            // With an unknown platform or no network, the attempt ends with the
                            // overlay hidden and the pre-pay failure toast.
                            transparentLinearLayout.setVisibility(View.INVISIBLE);
                            loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                            progressbarTextView.setVisibility(View.INVISIBLE);
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
                        }
                    } else {
                        transparentLinearLayout.setVisibility(View.INVISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                        progressbarTextView.setVisibility(View.INVISIBLE);
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
                    }
                } else {
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    progressbarTextView.setVisibility(View.INVISIBLE);
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
                }
                break;
            case INIT_PAY_ALI_ORDER_DATA_DONE: {
                Logger.LOG(TAG, ">>>>++++++载入支付宝订单数据完成>>>>");
                // Bundle from InitUservipOrderTask with the server's Alipay order fields,
                // including its signature.
                Bundle bundleExtra_ali = msg.getData();
                if (bundleExtra_ali != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    int pay_month = bundleExtra_ali.getInt("pay_month");
                    String platform = bundleExtra_ali.getString("platform");
                    String subject = bundleExtra_ali.getString("subject");
                    String body = bundleExtra_ali.getString("body");
                    String total_fee = bundleExtra_ali.getString("total_fee");
                    String it_b_pay = bundleExtra_ali.getString("it_b_pay");
                    String notify_url = bundleExtra_ali.getString("notify_url");
                    String seller_id = bundleExtra_ali.getString("seller_id");
                    String return_url = bundleExtra_ali.getString("return_url");
                    String out_trade_no = bundleExtra_ali.getString("out_trade_no");
                    String sign = bundleExtra_ali.getString("sign");
                    Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                    Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
                    Logger.LOG(TAG, ">>>>>>++++++subject ==" + subject);
                    Logger.LOG(TAG, ">>>>>>++++++body ==" + body);
                    Logger.LOG(TAG, ">>>>>>++++++total_fee ==" + total_fee);
                    Logger.LOG(TAG, ">>>>>>++++++it_b_pay ==" + it_b_pay);
                    Logger.LOG(TAG, ">>>>>>++++++notify_url ==" + notify_url);
                    Logger.LOG(TAG, ">>>>>>++++++seller_id ==" + seller_id);
                    Logger.LOG(TAG, ">>>>>>++++++return_url ==" + return_url);
                    Logger.LOG(TAG, ">>>>>>++++++out_trade_no ==" + out_trade_no);
                    Logger.LOG(TAG, ">>>>>>++++++sign ==" + sign);

                    // Records the order in statistics under the server's trade number before the
                    // platform is checked.
                    IdolUtilstatistical.getInstance().initVipPayPathPayOrderstatistical("alipay", out_trade_no);

                    // Hides the overlay before the SDK takes over the screen; startInitAlipayTask
                    // then builds the payment string and runs the payment on its own thread.
                    if (platform != null && platform.equalsIgnoreCase("alipay")) {
                        Logger.LOG(TAG, ">>>>>>++++++platform == GetVipPayRequest.ALIPAY>>>>>>");
                        transparentLinearLayout.setVisibility(View.INVISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                        progressbarTextView.setVisibility(View.INVISIBLE);
                        startInitAlipayTask(subject, body, total_fee, it_b_pay, notify_url, seller_id, return_url, out_trade_no, sign);
                    } else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                        Logger.LOG(TAG, ">>>>>>++++++platform == GetVipPayRequest.WXPAY>>>>>>");

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
                }
                break;
            }
            case INIT_PAY_WEIXIN_ORDER_DATA_DONE: {
                Logger.LOG(TAG, ">>>>++++++载入微信订单数据完成>>>>");

                // Bundle from InitUservipOrderTask with the prepay id and trade number, both
                // already checked as non-empty.
                Bundle bundleExtra_weixin = msg.getData();
                if (bundleExtra_weixin != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    int pay_month = bundleExtra_weixin.getInt("pay_month");
                    String platform = bundleExtra_weixin.getString("platform");
                    String prepay_id = bundleExtra_weixin.getString("prepay_id");
                    String out_trade_no = bundleExtra_weixin.getString("out_trade_no");
                    Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                    Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
                    Logger.LOG(TAG, ">>>>>>++++++prepay_id ==" + prepay_id);
                    Logger.LOG(TAG, ">>>>>>++++++out_trade_no ==" + out_trade_no);

                    if (platform != null && platform.equalsIgnoreCase("alipay")) {
                        Logger.LOG(TAG, ">>>>>>++++++platform == GetVipPayRequest.ALIPAY>>>>>>");


                    } else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                        Logger.LOG(TAG, ">>>>>>++++++platform == GetVipPayRequest.WXPAY>>>>>>");
                        IdolUtilstatistical.getInstance().initVipPayPathPayOrderstatistical("wxpay", out_trade_no);

                        transparentLinearLayout.setVisibility(View.INVISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                        progressbarTextView.setVisibility(View.INVISIBLE);

                        // The trade number and a pay marker of 1 are written to preferences before
                        // the WeChat request is sent. On this screen, completion is handled by the
                        // idol_vip_pay_weixin_done broadcast in MainReceiver.
                        HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlWxPayOutTradeNum(context, out_trade_no);
                        IdolMainPayParam.getInstance().setMainPayParam(context, 1);
                        startInitWeixinPayTask(prepay_id);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
                }

                break;
            }
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                // Posted when the plan request fails with code 10115, and opens the login entry.
                IdolUtil.jumpTouserMainWelLogin();
                break;
            case SDK_PAY_FLAG: {
                Logger.LOG(TAG, ">>>>++++++++++sdk_pay_flag>>>>");
                Bundle bundleExtra2 = msg.getData();
                if (bundleExtra2 != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String resultInfo = bundleExtra2.getString("result");
                    String out_trade_no = bundleExtra2.getString("out_trade_no");

                    // PayResult parses the raw SDK result string. The trade number came along in
                    // the message from startInitAlipayTask, so the statistics entry links the
                    // status to the order.
                    PayResult payResult = new PayResult(resultInfo);
                    Logger.LOG(TAG, ">>>>++++++++++resultInfo ==" + payResult.getResult());
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    IdolUtilstatistical.getInstance().initVipPayPathPayOrderresultstatistical("alipay", out_trade_no, resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // On success the overlay returns with the query text while the profile,
                        // including VIP status, is reloaded for the stored user id; without a
                        // network nothing more happens.
                        if (IdolUtil.checkNet(context)) {
                            transparentLinearLayout.setVisibility(View.VISIBLE);
                            loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                            progressbarTextView.setText(context.getResources().getString(R.string.idol_query_pay_result));
                            progressbarTextView.setVisibility(View.VISIBLE);

                            startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
                        }
                    } else {
                        // Status "8000" shows the alipay_pay_ing_tip toast; any other non-success
                        // status ends with just the statistics entry.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.alipay_pay_ing_tip));
                        }
                    }
                }
                break;
            }
            case SDK_CHECK_FLAG: {
                Logger.LOG(TAG, ">>>>++++++++++sdk_check_flag>>>>");
                // Shows msg.obj as text after a fixed prefix.
                UIHelper.ToastMessage(context, "检查结果为：" + msg.obj);
                break;
            }
            case INIT_USER_INFO_DETAIL_DONE: {
                Logger.LOG(TAG, ">>>>++++++init_user_info_detail_done>>>>");
                // With the profile stored, the overlay is hidden, idol_vip_pay_done is broadcast
                // with the launch type, the VIP center opens and this screen closes.
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                progressbarTextView.setVisibility(View.INVISIBLE);
                Intent pay_intent = new Intent();
                pay_intent.setAction("idol_vip_pay_done");
                Bundle bd = new Bundle();
                bd.putInt("type", adType);
                pay_intent.putExtras(bd);
                context.sendBroadcast(pay_intent);

                JumpUtil.jump2VipCenter();

                finish();
                break;
            }

            case INIT_USER_INFO_DETAIL_FAIL:
                Logger.LOG(TAG, ">>>>++++++init_user_info_detail_fail>>>>");
                Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
                // Asks again with the current user id until retryTotal reaches its limit of 3;
                // after that the overlay is hidden and the screen closes without the success
                // broadcast.
                if (retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL) {
                    Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
                    retryTotal++;
                    startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
                } else {
                    Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    progressbarTextView.setVisibility(View.INVISIBLE);
                    finish();
                }
                break;
            case INIT_USER_INFO_DETAIL_ERROR:
                Logger.LOG(TAG, ">>>>++++++init_user_info_detail_error>>>>");
                Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
                // A RestException uses the same counter and limit as a null response, so the two
                // kinds of failure add up toward the same three requests.
                if (retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL) {
                    Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
                    retryTotal++;
                    startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
                } else {
                    Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    progressbarTextView.setVisibility(View.INVISIBLE);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        // requestWindowFeature must run before setContentView, because Android throws
        // AndroidRuntimeException when it is called after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//禁止横竖屏切换
        setContentView(R.layout.idol_main_pay_activity);
        context = this;
        // Registers this screen with the application-wide activity manager.
        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();

        // A single RestHttpUtil instance serves all requests of this screen; the WeChat API is
        // registered with the app id before any pay request can be sent.
        restHttpUtil = RestHttpUtil.getInstance(context);

        payReq = new PayReq();
        stringBuffer = new StringBuffer();
        msgApi.registerApp(Constants.APP_ID);

        Logger.LOG(TAG, ">>>>>>++++++packageSign ==" + MD5.getMessageDigest(stringBuffer.toString().getBytes()).toUpperCase());

        // Only the "type" extra is read; without extras, adType stays 0.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
            adType = bundleExtra.getInt("type", 0);
            Logger.LOG(TAG, ">>>>>>++++++adType ==" + adType);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
        }


        rootviewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);

        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
        payMainLinearLayout = (LinearLayout) findViewById(R.id.ll_pay_main);

        lineView = findViewById(R.id.view_line);
        payLinearLayout = (LinearLayout) findViewById(R.id.ll_pay);
        payTextView = (TextView) findViewById(R.id.tv_pay);

        // Animation操作init页面的按钮
        Animation animationInit = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator linearInterpolatorInit = new LinearInterpolator(); // 不停顿
        animationInit.setInterpolator(linearInterpolatorInit);
        // The spinner runs from creation until a terminal handler case clears it, and the list
        // stays hidden until then.
        refreshImageView.startAnimation(animationInit);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // Inflated without a parent; it only appears once an INIT_* failure sets it as the list's
        // empty view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        // Retry from the error view: the spinner starts again, the list is hidden, the staging
        // list is cleared and the load reruns in init mode, so a new failure again shows the error
        // view.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                // Animation操作init页面的按钮
                Animation animationInit = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator linearInterpolatorInit = new LinearInterpolator(); // 不停顿
                animationInit.setInterpolator(linearInterpolatorInit);
                refreshImageView.startAnimation(animationInit);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(context)) {//检测网络
                    if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                        userPayArrayListTemp.clear();
                    }
                    currentMode = MODE_INIT_REFRESH;
                    startInitUserPayListDataTask(MODE_INIT_REFRESH);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }

            }

        });
        // Pay button: resets the order retry count, then asks for a server order for the current
        // platform. The month count is pay_month_custom when the stored custom flag is 1, else
        // pay_month; MainReceiver may have changed either. Each click is logged to statistics with
        // the platform and month count. WeChat also needs the app installed with API support, or a
        // toast is shown. An unknown platform only logs, and without a network a toast is shown.
        payLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++payLinearLayout onClick>>>>>>");
                initPayOrderDataFailRetrycount = 0;
                if (IdolUtil.checkNet(context)) {
                    if (platform != null && platform.equalsIgnoreCase("alipay")) {
                        Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                        Logger.LOG(TAG, ">>>>>>++++++platform ==GetVipPayRequest.ALIPAY>>>>>>");

                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
                        progressbarTextView.setVisibility(View.VISIBLE);
                        if (UservipPayParamSharedPreference.getInstance().getUservipPaycustomOn(context) == 1) {
                            IdolUtilstatistical.getInstance().initVipPayPathPayOrderclick(platform, "" + pay_month_custom);

                            startInitUservipOrderTask(pay_month_custom, "alipay");
                        } else {
                            IdolUtilstatistical.getInstance().initVipPayPathPayOrderclick(platform, "" + pay_month);

                            startInitUservipOrderTask(pay_month, "alipay");

                        }
                    } else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                        Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
                        Logger.LOG(TAG, ">>>>>>++++++platform ==GetVipPayRequest.WXPAY>>>>>>");
                        wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
                        if (wXAppInstalledAndsupported) {
                            Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
                            transparentLinearLayout.setVisibility(View.VISIBLE);
                            loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                            progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
                            progressbarTextView.setVisibility(View.VISIBLE);

                            if (UservipPayParamSharedPreference.getInstance().getUservipPaycustomOn(context) == 1) {
                                IdolUtilstatistical.getInstance().initVipPayPathPayOrderclick(platform, "" + pay_month_custom);

                                startInitUservipOrderTask(pay_month_custom, "wxpay");
                            } else {
                                IdolUtilstatistical.getInstance().initVipPayPathPayOrderclick(platform, "" + pay_month);

                                startInitUservipOrderTask(pay_month, "wxpay");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
                    }
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }

            }

        });
        // Takes taps on the title bar so they do nothing beyond a log line.
        titleBarRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++titleBarRelativeLayout onClick>>>>>>");
            }

        });
        // Back control closes the screen; onDestroy then unregisters the receiver.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();

            }

        });

        //处理中的listview的设置
        listView = pullToRefreshListView.getRefreshableView();
        // Removes dividers and uses a transparent cache hint and selector, so rows draw without
        // the default list decoration.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // Seeds the fields from preferences so the adapter starts with the last stored selection
        // and prices; startInitcacheDataTask reads the same values again on its own thread.
        payMonthcustomOn = UservipPayParamSharedPreference.getInstance().getUservipPaycustomOn(context);
        pay_month_custom = UservipPayParamSharedPreference.getInstance().getUservipPayMonthcustom(context);
        pay_month = UservipPayParamSharedPreference.getInstance().getUservipPayMonth(context);
        payMonthcustomTotaloriginal = UservipPayParamSharedPreference.getInstance().getUservipPaycustomOriginalTotalPrice(context);
        payMonthcustomTotalNow = UservipPayParamSharedPreference.getInstance().getUservipPaycustomNowTotalPrice(context);
        original_unit_price = UservipPayParamSharedPreference.getInstance().getUservipPaycustomOriginalUnitPrice(context);
        now_unit_price = UservipPayParamSharedPreference.getInstance().getUservipPaycustomNowUnitPrice(context);
        platform = UservipPayParamSharedPreference.getInstance().getUservipPaychannel(context);
        payTotal = UservipPayParamSharedPreference.getInstance().getUservipPayTotal(context);

        // WeChat availability is checked once here for the adapter; the pay paths check again
        // before each order.
        wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
        Logger.LOG(TAG, ">>>>>>++++++payTotal ==" + payTotal);
        // The adapter is built around userPayArrayList, which starts empty and is later filled in
        // place by the handler.
        mainPayActivityAdapter = new MainPayActivityAdapter(context, userPayArrayList, payMonthcustomOn, pay_month, pay_month_custom, payMonthcustomTotaloriginal, payMonthcustomTotalNow, platform,  payTotal, wXAppInstalledAndsupported);
        listView.setAdapter(mainPayActivityAdapter);
        // The adapter is flagged busy while the list is touched or flung and unflagged when it
        // settles. A full redraw follows, so rows are brought up to date once scrolling stops.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainPayActivityAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainPayActivityAdapter.setBusy(false);
                        mainPayActivityAdapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainPayActivityAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });

        // Pulling starts disabled, and the INIT_* failure cases set it to disabled again.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pull-down clears the staging list and reloads in pull-down mode, so a failure only ends
        // the indicator or shows a toast. Pull-up only logs.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                //下拉刷新
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {//检测网络
                    if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                        userPayArrayListTemp.clear();
                    }
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitUserPayListDataTask(MODE_PULL_DOWN_REFRESH);
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载更多
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
            }

        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");

            }

        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }

        });


        // Actions for MainReceiver: selection updates for month, custom month and platform, WeChat
        // completion, and a close request.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_vip_pay_month");
        filter.addAction("idol_vip_pay_month_custom");
        filter.addAction("idol_vip_pay_platform");
        filter.addAction("idol_vip_pay_weixin_done");
        filter.addAction("activity_finish");

        // Registered in onCreate and unregistered in onDestroy.
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, filter);


        // Starts by reading the cache on a worker thread; its INIT_CACHE_DATA_DONE message decides
        // between showing cached plans and loading from the server.
        startInitcacheDataTask();
    }

    /**
     * Kept so that onDestroy can unregister the same instance.
     */
    private MainReceiver mainReceiver;

    /**
     * Receives selection and completion broadcasts. It is an inner class because it writes the
     * activity's fields and calls finish().
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each selection broadcast overwrites one field, and a missing extras Bundle leaves it
            // unchanged. A Bundle without the key yields 0 from getInt and null from getString; a
            // null platform makes the pay button do nothing but log.
            if (intent.getAction().equals("idol_vip_pay_month")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_vip_pay_month>>>>>>>>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
                    int pay_month_ = bundleExtra.getInt("pay_month");
                    Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month_);
                    pay_month = pay_month_;

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
                }
            } else if (intent.getAction().equals("idol_vip_pay_month_custom")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_vip_pay_month_custom>>>>>>>>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
                    int pay_month_custom_ = bundleExtra.getInt("pay_month_custom");
                    Logger.LOG(TAG, ">>>>>>++++++pay_month_custom ==" + pay_month_custom_);
                    pay_month_custom = pay_month_custom_;

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
                }
            } else if (intent.getAction().equals("idol_vip_pay_platform")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_vip_pay_platform>>>>>>>>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
                    String platform_ = bundleExtra.getString("platform");
                    Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform_);
                    platform = platform_;

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
                }
            } else if (intent.getAction().equals("idol_vip_pay_weixin_done")) {
                // WeChat completion ends the same way as an Alipay success (done broadcast, VIP
                // center, finish) but without reloading the user profile.
                Logger.LOG(TAG, ">>>>>>++++++idol_vip_pay_weixin_done>>>>>>>>>>>>>");

                Intent pay_intent = new Intent();
                pay_intent.setAction("idol_vip_pay_done");
                Bundle bd = new Bundle();
                bd.putInt("type", adType);
                pay_intent.putExtras(bd);
                MainPayActivity.this.context.sendBroadcast(pay_intent);

                JumpUtil.jump2VipCenter();

                finish();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>>>>>>>>>");

                finish();
            }


        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps onDestroy from failing in that case.
        try {
            if (mainReceiver != null)
                unregisterReceiver(mainReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached plans and price settings on a new thread, writes the shared fields there,
     * and posts everything in one INIT_CACHE_DATA_DONE Bundle. The cache counts as complete only
     * when the list is non-empty and all four price strings are non-null, non-empty and not the
     * literal text "null", ignoring case.
     */
    public void startInitcacheDataTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<UserPay> uservipPayListItemArrayList = UservipPayParamSharedPreference.getInstance().getUservipPayListItemArrayList(context);
                payMonthcustomOn = UservipPayParamSharedPreference.getInstance().getUservipPaycustomOn(context);
                pay_month_custom = UservipPayParamSharedPreference.getInstance().getUservipPayMonthcustom(context);
                pay_month = UservipPayParamSharedPreference.getInstance().getUservipPayMonth(context);
                payMonthcustomTotaloriginal = UservipPayParamSharedPreference.getInstance().getUservipPaycustomOriginalTotalPrice(context);
                payMonthcustomTotalNow = UservipPayParamSharedPreference.getInstance().getUservipPaycustomNowTotalPrice(context);
                original_unit_price = UservipPayParamSharedPreference.getInstance().getUservipPaycustomOriginalUnitPrice(context);
                now_unit_price = UservipPayParamSharedPreference.getInstance().getUservipPaycustomNowUnitPrice(context);
                platform = UservipPayParamSharedPreference.getInstance().getUservipPaychannel(context);

                boolean cacheDataFinish = false;
                // Example: two cached plans with now_unit_price stored as "null" give
                // cacheDataFinish false, so the handler loads from the server instead.
                if (uservipPayListItemArrayList != null && uservipPayListItemArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===uservipPayListItemArrayList ==" + uservipPayListItemArrayList);
                    if (original_unit_price != null && !original_unit_price.equalsIgnoreCase("") && !original_unit_price.equalsIgnoreCase("null") &&
                            now_unit_price != null && !now_unit_price.equalsIgnoreCase("") && !now_unit_price.equalsIgnoreCase("null") &&
                            payMonthcustomTotaloriginal != null && !payMonthcustomTotaloriginal.equalsIgnoreCase("") && !payMonthcustomTotaloriginal.equalsIgnoreCase("null") &&
                            payMonthcustomTotalNow != null && !payMonthcustomTotalNow.equalsIgnoreCase("") && !payMonthcustomTotalNow.equalsIgnoreCase("null")) {
                        cacheDataFinish = true;
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>===uservipPayListItemArrayList == null>>>>>>>");
                }
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundleExtra = new Bundle();
                bundleExtra.putBoolean("cacheDataFinish", cacheDataFinish);
                // The list is packed even when it is null or incomplete; the handler only uses it
                // when cacheDataFinish is true.
                bundleExtra.putParcelableArrayList("uservipPayListItemArrayList", uservipPayListItemArrayList);
                bundleExtra.putInt("payMonthcustomOn", payMonthcustomOn);
                bundleExtra.putInt("pay_month_custom", pay_month_custom);
                bundleExtra.putInt("pay_month", pay_month);
                bundleExtra.putString("payMonthcustomTotaloriginal", payMonthcustomTotaloriginal);
                bundleExtra.putString("payMonthcustomTotalNow", payMonthcustomTotalNow);
                bundleExtra.putString("original_unit_price", original_unit_price);
                bundleExtra.putString("now_unit_price", now_unit_price);
                bundleExtra.putString("platform", platform);
                msg.setData(bundleExtra);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /************************************************InitUserPayListDataTask*********************************************************/
    public void startInitUserPayListDataTask(int mode) {
        // Each call starts a new thread; the mode chooses which message codes report its failures.
        Logger.LOG(TAG, ">>>>>>++++++startInitUserPayListDataTask>>>>>>>>>>>>>");
        new InitUserPayListDataTask(mode).start();
    }

    /**
     * Fetches the plan list. The mode, MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH, decides which
     * handler code reports a null response or RestException; any other value only writes a log
     * line.
     */
    class InitUserPayListDataTask extends Thread {
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitUserPayListDataTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void run() {
            super.run();


            // Channel id, IMEI and MAC identify the device in the request builder.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            final GetVipPayListRequest getVipPayListRequest = new GetVipPayListRequest.Builder(channelId, imei, mac)
                    .create();
            restHttpUtil.request(getVipPayListRequest, new ResponseListener<GetVipPayListResponse>() {

                @Override
                public void onComplete(GetVipPayListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>response != null");
                        // Clearing first drops the rows of any earlier display, including the
                        // layout rows the handler added, before the fresh plans go in.
                        if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
                            userPayArrayListTemp.clear();
                        }
                        if (response.list != null && response.list.length > 0) {
                            Logger.LOG(TAG, ">>>>>>response.list != null>>>>>>");
                            for (int i = 0; i < response.list.length; i++) {
                                UserPay userPay = response.list[i];
                                // Type 0 marks a plan row, as opposed to the layout rows of types
                                // 1 to 4 added in doHandlerStuff.
                                userPay.setItemType(0);
                                userPayArrayListTemp.add(userPay);

                                if (UservipPayParamSharedPreference.getInstance().getUservipPayTotal(context) != null) {
                                    if (UservipPayParamSharedPreference.getInstance().getUservipPayTotal(context).equalsIgnoreCase("alipay") && userPay.getPay_month() == 3) {
                                        payTotal = userPay.getNow_price();
                                    }
                                }

                                // Unit prices come from the last plan of the response, and the
                                // custom totals are those prices times pay_month_custom. Example:
                                // original "15", now "10" and pay_month_custom 3 give 45.0 and
                                // 30.0 before StringUtil.decimalFormat formats them. Both strings
                                // must parse as doubles.
                                if (i == response.list.length - 1) {
                                    original_unit_price = userPay.getOriginal_unit_price();
                                    now_unit_price = userPay.getNow_unit_price();

                                    double original_unit_price_lon = Double.parseDouble(original_unit_price);
                                    double now_unit_price_lon = Double.parseDouble(now_unit_price);
                                    Logger.LOG(TAG, ">>>>>>++++++original_unit_price_lon ==" + original_unit_price_lon);
                                    Logger.LOG(TAG, ">>>>>>++++++now_unit_price_lon ==" + now_unit_price_lon);

                                    payMonthcustomTotaloriginal = "" + StringUtil.decimalFormat(original_unit_price_lon * pay_month_custom);
                                    payMonthcustomTotalNow = "" + StringUtil.decimalFormat(now_unit_price_lon * pay_month_custom);
                                    Logger.LOG(TAG, ">>>>>>++++++payMonthcustomTotaloriginal ==" + payMonthcustomTotaloriginal);
                                    Logger.LOG(TAG, ">>>>>>++++++payMonthcustomTotalNow ==" + payMonthcustomTotalNow);
                                }
                            }

                            // Persists the plans and unit prices for the next launch's cache; all
                            // fields are set before the message is posted.
                            UservipPayParamSharedPreference.getInstance().setUservipPayListItemArrayList(context, userPayArrayListTemp);
                            UservipPayParamSharedPreference.getInstance().setUservipPaycustomOriginalUnitPrice(context, original_unit_price);
                            UservipPayParamSharedPreference.getInstance().setUservipPaycustomNowUnitPrice(context, now_unit_price);

                            handler.sendEmptyMessage(INIT_PAY_LIST_DATA_DONE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>response.list == null>>>>>>");
                            // The cleared staging list is persisted before the failure is
                            // reported.
                            UservipPayParamSharedPreference.getInstance().setUservipPayListItemArrayList(context, userPayArrayListTemp);
                            handler.sendEmptyMessage(INIT_PAY_LIST_DATA_FAIL);
                        }
                    } else {
                        // A null response shows the data-error view on the first load and ends the
                        // indicator silently on a pull-down.
                        if (mode == MODE_INIT_REFRESH) {
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        } else if (mode == MODE_PULL_DOWN_REFRESH) {
                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                        } else {
                            Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    /*
                    * 10096 服务器错误
                    * 10097 网络错误
                    * 10098 服务器响应超时
                    * 10099 服务器请求超时
                    * */
                    int flag = e.getCode();
                    // Codes map as follows: 10094 and 10097 to network errors, 10098 and 10099 to
                    // timeouts, 10096 and any unlisted code to no-result, 10115 to the login
                    // entry, and 10114 to a log line only.
                    switch (flag) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        default:
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++mode error>>>>");
                            }
                    }
                }


            });

        }


    }


    /************************************************InitUservipOrderTask*********************************************************/
    public void startInitUservipOrderTask(int pay_month, String platform) {
        // Starts one order request; the month count and platform are fixed in the thread when it
        // is created.
        Logger.LOG(TAG, ">>>>>>++++++startInitUserWalletOrderTask>>>>>>>>>>>>>");
        new InitUservipOrderTask(pay_month, platform).start();
    }

    /**
     * Asks the server to create an order and forwards the platform's fields to the handler; every
     * failure path posts INIT_PAY_ORDER_DATA_FAIL.
     */
    class InitUservipOrderTask extends Thread {
        private int pay_month;
        private String platform;

        public int getPay_month() {
            return pay_month;
        }

        public void setPay_month(int pay_month) {
            this.pay_month = pay_month;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public InitUservipOrderTask(int pay_month, String platform) {
            this.pay_month = pay_month;
            this.platform = platform;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            final GetVipPayRequest getVipPayRequest = new GetVipPayRequest.Builder(channelId, imei, mac, pay_month, platform)
                    .create();
            restHttpUtil.request(getVipPayRequest, new ResponseListener<GetVipPayResponse>() {

                @Override
                public void onComplete(GetVipPayResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>response != null");
                        // The thread's own platform decides which part of the response is read; if
                        // that part is null, the request counts as a failure.
                        if (platform != null && platform.equalsIgnoreCase("alipay") && response.data_ali != null) {
                            Logger.LOG(TAG, ">>>>>>++++++platform ==GetVipPayRequest.ALIPAY>>>>>>");
                            // The trade number must be non-null, non-empty and not the text
                            // "null", ignoring case; the other Alipay fields are forwarded as they
                            // come.
                            if (response.data_ali.getOut_trade_no() != null && !response.data_ali.getOut_trade_no().equalsIgnoreCase("") && !response.data_ali.getOut_trade_no().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no !=null>>>>>>");

                                Message msg = Message.obtain();
                                msg.what = INIT_PAY_ALI_ORDER_DATA_DONE;
                                Bundle bundleExtra = new Bundle();
                                bundleExtra.putInt("pay_month", pay_month);
                                bundleExtra.putString("platform", platform);
                                bundleExtra.putString("subject", response.data_ali.getSubject());
                                bundleExtra.putString("body", response.data_ali.getBody());
                                bundleExtra.putString("total_fee", response.data_ali.getTotal_fee());
                                bundleExtra.putString("it_b_pay", response.data_ali.getIt_b_pay());
                                bundleExtra.putString("notify_url", response.data_ali.getNotify_url());
                                bundleExtra.putString("seller_id", response.data_ali.getSeller_id());
                                bundleExtra.putString("return_url", response.data_ali.getReturn_url());
                                bundleExtra.putString("out_trade_no", response.data_ali.getOut_trade_no());
                                bundleExtra.putString("sign", response.data_ali.getSign());
                                msg.setData(bundleExtra);
                                handler.sendMessage(msg);

                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no ==null>>>>>>");
                                handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
                            }
                        } else if (platform != null && platform.equalsIgnoreCase("wxpay") && response.data_wx != null) {
                            Logger.LOG(TAG, ">>>>>>++++++platform ==GetVipPayRequest.WXPAY>>>>>>");
                            // WeChat needs both the prepay id and the trade number, each checked
                            // the same way; either one failing counts as an order failure.
                            if (response.data_wx.getPrepay_id() != null && !response.data_wx.getPrepay_id().equalsIgnoreCase("") && !response.data_wx.getPrepay_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getPrepay_id !=null>>>>>>");
                                if (response.data_wx.getOut_trade_no() != null && !response.data_wx.getOut_trade_no().equalsIgnoreCase("") && !response.data_wx.getOut_trade_no().equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getOut_trade_no !=null>>>>>>");

                                    Message msg = Message.obtain();
                                    msg.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
                                    Bundle bundleExtra = new Bundle();
                                    bundleExtra.putInt("pay_month", pay_month);
                                    bundleExtra.putString("platform", platform);
                                    bundleExtra.putString("prepay_id", response.data_wx.getPrepay_id());
                                    bundleExtra.putString("out_trade_no", response.data_wx.getOut_trade_no());
                                    msg.setData(bundleExtra);
                                    handler.sendMessage(msg);

                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getOut_trade_no ==null>>>>>>");
                                    handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getPrepay_id ==null>>>>>>");
                                handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
                            handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
                        }
                    } else {
                        handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    // Any RestException counts as an order failure, whatever its code, and may
                    // lead to the one re-request.
                    handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
                }


            });

        }


    }


    /** call alipay sdk pay. 调用SDK支付 */
    public void startInitAlipayTask(String subject, String body, String price, String it_b_pay, String notify_url, String seller_id, String return_url, String out_trade_no, String sign_) {
        // 订单
        String orderInfo = getOrderInfo(subject, body, price, it_b_pay, notify_url, seller_id, return_url, out_trade_no);
        Logger.LOG(TAG, ">>>>>>>>+++++++++orderInfo ==" + orderInfo);

        // The signature comes from the order response rather than from sign(). If the encoding
        // threw, the raw signature would be kept, since the exception is only printed.
        String sign = sign_;//获取服务器端的签名
        Logger.LOG(TAG, ">>>>>>>>+++++++++sign ==" + sign);
        Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType ==" + getSignType());
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();
        // Final form: the order string, then &sign="<encoded signature>"&sign_type="RSA".
        Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo ==" + payInfo);
        // PayTask.pay takes the activity and returns the raw result string when the payment UI
        // finishes. That string and the trade number are posted together as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(MainPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                bundle.putString("out_trade_no", out_trade_no);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /****************************************************************************************************/
    /*                                       微信支付                                                 */
    /**************************************************************************************************/

    public void startInitWeixinPayTask(String prepay_id) {
        // Refills the shared PayReq with the fixed app id, partner id and package value, the
        // server's prepay id, a fresh nonce and a timestamp in seconds.
        payReq.appId = Constants.APP_ID;
        payReq.partnerId = "YOUR_WEIXIN_PARTNER_ID";
        payReq.prepayId = prepay_id;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = genNonceStr();
        payReq.timeStamp = String.valueOf(genTimeStamp());

        // Sign parameters are added in ascending name order, and genAppSign joins them in list
        // order, so the signed string stays sorted. Example:
        // appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T&key=..., which
        // is then hashed.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        payReq.sign = genAppSign(signParams);

        // Keeps the signature next to the signed string that genAppSign already added to
        // stringBuffer.
        stringBuffer.append("sign\n" + payReq.sign + "\n\n");

        Logger.LOG(TAG, ">>>>>>++++++signParams.toString ==" + signParams.toString());

        // Registers again right before sending. The outcome reaches this screen as the
        // idol_vip_pay_weixin_done broadcast rather than as a return value.
        msgApi.registerApp(Constants.APP_ID);
        msgApi.sendReq(payReq);
    }

    /********************************************************************************************************/
    /*                                                 签名 start                                                       */
    /*******************************************************************************************************/

    private String genPackageSign(List<NameValuePair> params) {
        // Uses the same name=value&...key= scheme and upper-cased MD5 digest as genAppSign, but
        // does not record anything in stringBuffer.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WEIXIN_API_KEY");
        String packageSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Logger.LOG(TAG, ">>>>>>+++++packageSign ==" + packageSign);
        return packageSign;
    }

    private String genAppSign(List<NameValuePair> params) {
        // Joins the params in list order as name=value&, appends key= and the API key, records the
        // string in stringBuffer, and returns the upper-cased MD5.getMessageDigest result.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WEIXIN_API_KEY");

        stringBuffer.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Logger.LOG(TAG, ">>>>>>+++++appSign ==" + appSign);
        return appSign;
    }

    private String genNonceStr() {
        Random random = new Random();
        // The nonce is the MD5 digest of a random integer from 0 through 9999, written as decimal
        // text.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    private long genTimeStamp() {
        // Whole seconds since the epoch; for example, 12345678 ms becomes 12345.
        return System.currentTimeMillis() / 1000;
    }

    /********************************************************************************************************/
    /*                                                 签名 end                                                       */
    /*******************************************************************************************************/


    public boolean wXAppInstalledAndsupported(Context context, IWXAPI msgApi) {
        // Sets the shared field and returns it: true only when the WeChat app is installed and
        // also reports API support.
        wXAppInstalledAndsupported = false;
        if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
            wXAppInstalledAndsupported = true;
        }
        if (!wXAppInstalledAndsupported) {
            Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported !wXAppInstalledAndsupported>>>>>>>>>>>>>");
        } else {
            Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported wXAppInstalledAndsupported>>>>>>>>>>>>>");
        }
        return wXAppInstalledAndsupported;
    }

    /************************************************************user info detail 初始化**********************************************/
    public void startInitGetUserInfoDataTask(String userid) {
        // Each call starts one profile request; the retry cases in doHandlerStuff call it again
        // with the current user id.
        Logger.LOG(TAG, ">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
        new InitGetUserInfoDataTask(userid).start();
    }

    /**
     * Fetches the user's profile after an Alipay success and stores it across several preference
     * stores before reporting DONE.
     */
    class InitGetUserInfoDataTask extends Thread {
        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitGetUserInfoDataTask(String userid) {
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            final GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest.Builder(channelId, imei, mac, userid, null, 0)
                    .create();
            restHttpUtil.request(getUserInfoRequest, new ResponseListener<GetUserInfoResponse>() {


                @Override
                public void onComplete(GetUserInfoResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++GetUserInfoResponse != null");

                        //保存用户信息
                        TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(context, response);

                        UserParamSharedPreference.getInstance().setUserPhoneNum(context, response.getPhone());
                        UserParamSharedPreference.getInstance().setIsFirst(context, response.getIsfirst());
                        UserParamSharedPreference.getInstance().setFromOpen(context, response.getFromopen());
                        UserParamSharedPreference.getInstance().setsinaUid(context, response.getSina_uid());
                        UserParamSharedPreference.getInstance().setqqOpenid(context, response.getQq_openid());

                        UserParamSharedPreference.getInstance().setsinaNickname(context, response.getSina_nickname());
                        SharePlatformWeiboParam.getInstance().setScreenname(context, response.getSina_nickname());

                        UserParamSharedPreference.getInstance().setqqNickname(context, response.getQq_nickname());
                        SharePlatformQQParam.getInstance().setScreenname(context, response.getQq_nickname());

                        UserParamSharedPreference.getInstance().setUserinBlackList(context, response.getBlacklist());
                        UserParamSharedPreference.getInstance().setVerify(context, response.getVerify());

                        UserParamSharedPreference.getInstance().setUserIsVip(context, response.getIs_vip());
                        UserParamSharedPreference.getInstance().setUserVipExpireTime(context, response.getVip_expire_time());
                        UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, response.getVip_expire_time_str());

                        UserParamSharedPreference.getInstance().setUserName(context, response.getNickname());
                        UserParamSharedPreference.getInstance().setLevelImg(context, response.getLevel_img());

                        UserParamSharedPreference.getInstance().setUserIsFc(context, response.getIs_fc());
                        UserParamSharedPreference.getInstance().setUserFcExpireTime(context, response.getFc_expire_time());
                        UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, response.getFc_expire_time_str());

                        UserParamSharedPreference.getInstance().setUserHeadPendant(context, response.getUser_pendant());
                        Logger.LOG(TAG, ">>>>>>++++++sina_uid和qq_openid是：" + UserParamSharedPreference.getInstance().getsinaUid(context) + "++" + UserParamSharedPreference.getInstance().getqqOpenid(context));

                        // Avatar URLs are updated only when the response carries an image;
                        // otherwise the stored ones are kept.
                        if (response.getImage() != null) {
                            UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, response.getImage().getMiddle_pic());
                            UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, response.getImage().getOrigin_pic());
                            UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, response.getImage().getThumbnail_pic());
                        }

                        // DONE is posted only after every write, so the success broadcast and the
                        // jump to the VIP center come after the profile is stored.
                        handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_DONE);
                    } else {
                        // A null response posts FAIL and a RestException posts ERROR; the handler
                        // retries both until retryTotal reaches its limit.
                        handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_ERROR);
                }


            });

        }


    }
    /************************************************************user info detail 初始化**********************************************/
}

/*
 * Runs a wallet top-up screen that shows the user's diamond balance and a list of amounts to buy,
 * then pays for the chosen amount through the Alipay or WeChat Pay SDK. Network and preference
 * work runs on worker threads, which report back only by posting message codes to the handler.
 * doHandlerStuff then updates the views and starts the next step. Start-up chains a cached-list
 * load, a fresh list request and a wallet-status request. A payment chains an order request, the
 * SDK call and a wallet-status request flagged fromPay. Fields such as pay_value, platform,
 * currentMode and the list pairs are written by broadcasts, tasks and handler cases alike, so
 * their current values decide which branch later cases take.
 */
package com.ixrivex.android.activity.main.wallet;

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
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.pay.alipay.PayResult;
import com.ixrivex.android.activity.main.pay.alipay.SignUtils;
import com.ixrivex.android.activity.main.pay.weixinpay.Constants;
import com.ixrivex.android.activity.main.pay.weixinpay.MD5;
import com.ixrivex.android.apis.GetWalletPayRequest;
import com.ixrivex.android.apis.GetWalletPayResponse;
import com.ixrivex.android.apis.PayWalletDetailbeanTormbRequest;
import com.ixrivex.android.apis.PayWalletDetailbeanTormbResponse;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserWalletDetailListRequest;
import com.ixrivex.android.apis.UserWalletDetailListResponse;
import com.ixrivex.android.apis.bean.IdolVirtualcurrency;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserwalletPayParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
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
 * 充值中心界面
 */
public class MainWalletDetail extends BaseActivity {
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private TextView idolDiamondNumTextView;
	private LinearLayout actionbarTitleLinearLayout;
	private TextView idolBeanTextView;
    private LinearLayout payLinearLayout;
    private TextView payTextView;
	/**
	 * Spinner shown while the page first loads. Handler cases clear its animation and hide it once
	 * the list is shown or the error view is attached.
	 */
	private ImageView refreshImageView;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/**
	 * Blocking overlay. Order creation and the post-payment status query show it with
	 * loadingDarkLinearLayout, refreshDarkImageView and progressbarTextView, and the paths that
	 * finish those steps hide all four together.
	 */
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressbarTextView;
	/**
	 * Both dialogs are built in onCreate with this activity. Each time one is shown,
	 * setTransparentBgVisibility(View.VISIBLE) runs first so the overlay sits behind it.
	 */
	private MainWalletDetailDialog mainWalletDetailDialog;
	private MainWalletDetailDialogPayDone mainWalletDetailDialogPayDone;
	private MainReceiver mainReceiver;
	private LinearLayout payMainLinearLayout;
	private View rootViewRelativeLayout;
	
	/**
	 * Inflated once in onCreate and attached as the list's empty view by the INIT_NO_RESULT,
	 * INIT_NETWORK_ERROR and INIT_TIMEOUT_ERROR cases. Tapping errorLinearLayout inside it reruns
	 * the cache load.
	 */
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	
	private Context context;
	/**
	 * Read from the launching intent's "from" extra. Bundle.getInt returns 0 when the key is
	 * absent.
	 */
	private int from;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	/**
	 * Filled once in onCreate from the default display's metrics and size.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private static final String TAG = "MainWalletDetail";
	
    /**
     * Threshold in pixels. onGlobalLayout counts the soft keyboard as shown when the root view is
     * more than this much taller than the content layout.
     */
    private static final int KEYBOARD_HEIGHT = 100;
    /**
     * Kept current by onGlobalLayoutListener. The receiver opens the keyboard only while this is
     * true, because openInputMethod toggles the keyboard and would otherwise close one that is
     * already open.
     */
    private boolean keyboardHide = true;
	
	/**
	 * Posted once per startInitcacheDataTask run, with the cached list, the cached platform and a
	 * cacheDataFinish flag in its bundle.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10416;
	
	/**
	 * Payment-flow message codes. The derived ones resolve to 1748417, 1748418, 1748419, 1748440,
	 * 1748441 and 1748448. Every code here shares one switch in doHandlerStuff, so all must stay
	 * distinct; a duplicate case label would not compile.
	 */
	private static final int INIT_PAY_LIST_DATA_DONE = 1748416;
	private static final int INIT_PAY_LIST_DATA_FAIL = INIT_PAY_LIST_DATA_DONE + 1;
	private static final int INIT_PAY_ALI_ORDER_DATA_DONE = INIT_PAY_LIST_DATA_DONE + 2;
	private static final int INIT_PAY_WEIXIN_ORDER_DATA_DONE = INIT_PAY_LIST_DATA_DONE + 3;
	private static final int INIT_PAY_ORDER_DATA_FAIL = INIT_PAY_LIST_DATA_DONE + 24;
	private static final int SDK_PAY_FLAG = INIT_PAY_LIST_DATA_DONE + 25;
	private static final int SDK_CHECK_FLAG = INIT_PAY_LIST_DATA_DONE + 32;
	
	/**
	 * Load-state codes. ON_REFRESH_NETWORK_ERROR is 1089 - 42 = 1047,
	 * PULL_TO_REFRESH_TIMEOUT_ERROR is 1047 + 21 = 1068, LOAD_MORE_TIMEOUT_ERROR is 1069 and
	 * LOAD_MORE_NO_RESULT is 1078. None of them may collide with the other codes in the same
	 * switch.
	 */
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int ON_REFRESH_NETWORK_ERROR = INIT_TIMEOUT_ERROR - 42;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = ON_REFRESH_NETWORK_ERROR + 21;
	private static final int LOAD_MORE_TIMEOUT_ERROR = PULL_TO_REFRESH_TIMEOUT_ERROR + 1;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int INIT_NO_RESULT = 1007;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = PULL_TO_REFRESH_NO_RESULT + 1;
	
	/**
	 * Bean-to-RMB result codes: 181740, 181741 and 181748. They are public, unlike most of the
	 * other codes.
	 */
	public static final int INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_DONE = 181740;
	public static final int INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_FAIL = INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_DONE + 1;
	public static final int INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_ERROR = INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_DONE + 8;
	
	/**
	 * Wallet-status result codes: 141741, 141747 and 141748. The status task posts DONE with a
	 * bundle, FAIL on a null response and ERROR on a RestException.
	 */
	public static final int INIT_USER_WALLET_DETAIL_DONE = 141741;
	public static final int INIT_USER_WALLET_DETAIL_FAIL = INIT_USER_WALLET_DETAIL_DONE + 6;
	public static final int INIT_USER_WALLET_DETAIL_ERROR = INIT_USER_WALLET_DETAIL_DONE + 7;
	/**
	 * Posted by the list request for the code it logs as "user not logged in". The handler then
	 * jumps to the login flow.
	 */
	private static final int USER_UN_LOGIN = 17441;
	/**
	 * Order-creation retry budget. The pay tap resets the counter to 0, and the fail case retries
	 * only while the counter is below 1, so each tap gets at most one extra order request.
	 */
	private static final int INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT = 1;
	private int initPayOrderDataFailRetrycount = 0;

	/**
	 * Passed into InitWalletstatusDataTask and echoed back in the DONE bundle. It is false for the
	 * status load that follows the list load and true for the one after an Alipay success. The
	 * fail and error retries resend the field's current value.
	 */
	private boolean fromPay = false;
	
	/**
	 * MODE_INIT_REFRESH applies while nothing is shown yet. It switches to MODE_PULL_DOWN_REFRESH
	 * once a cached list is on screen, so later failures keep that list and post pull-to-refresh
	 * messages instead of the full-screen error view.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	/**
	 * Wallet-status retry budget. retryTotal starts at 1 and a failure retries only while it is
	 * below 3, stepping 1→2 and then 2→3, so at most three requests go out. No code shown sets it
	 * back, so the budget covers the activity's whole life.
	 */
	private int INIT_USER_WALLET_DETAIL_RETRY_TOTAL = 3;
	private int retryTotal = 1;
	public static String RSA_PRIVATE;
	public static String RSA_PUBLIC;
	/**
	 * Last successful responses, written from worker-thread callbacks. The bean tap reads
	 * payWalletstatusResponse.bean, and the bean-to-RMB case needs both fields to be non-null
	 * before it shows its dialog.
	 */
	private PayWalletstatusResponse payWalletstatusResponse;
	private PayWalletDetailbeanTormbResponse payWalletDetailbeanTormbResponse;
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	public static final String SELLER = "payments@seller.example";
	/**
	 * Amount strings sent with the order request. "0" counts as nothing chosen, and the pay tap
	 * refuses it. pay_value is set from the list's default item and the "idol_wallet_pay_value"
	 * broadcast; pay_value_custom is set from the custom broadcast. The custom-on preference picks
	 * which one is used.
	 */
	private String pay_value = "0";
	private String pay_value_custom = "0";
	/**
	 * Collects signing text appended by genAppSign and startInitWeixinPayTask. onCreate reads it
	 * once, before any append, to log a digest.
	 */
	private StringBuffer stringBuffer;
	private boolean onInit = true;
	
	/**
	 * Created at field initialisation with this activity, registered with Constants.APP_ID in
	 * onCreate and registered again before each sendReq. It also backs the install check.
	 */
	private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Created once in onCreate; startInitWeixinPayTask overwrites its fields for every payment.
	 */
	private PayReq payReq;
	private boolean wXAppInstalledAndsupported;
	
	/**
	 * Starts as "alipay". The cache task overwrites it from the saved pay channel, and the
	 * "idol_wallet_pay_platform" broadcast overwrites it too. Comparisons are case-insensitive
	 * against "alipay" and "wxpay"; any other value takes the error or log-only branches.
	 */
	private String platform = "alipay";
	/**
	 * Two list pairs. The user pay-value Temp list holds the amounts from the latest response or
	 * cache, and the non-Temp copy goes to the adapter. The virtual-currency Temp list is rebuilt
	 * with four marker rows and then copied into the list the adapter was constructed with.
	 */
	private ArrayList<IdolVirtualcurrency> userPayValueArrayList = new ArrayList<IdolVirtualcurrency>();
	private ArrayList<IdolVirtualcurrency> userPayValueArrayListTemp = new ArrayList<IdolVirtualcurrency>();
	private ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayList = new ArrayList<IdolVirtualcurrency>();
	private ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayListTemp = new ArrayList<IdolVirtualcurrency>();
	private MainWalletDetailAdapter mainWalletDetailAdapter;
	
	/**
	 * Every worker-thread result reaches doHandlerStuff through this instance as a message code
	 * plus an optional bundle or obj.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * The base class is given the activity at construction and passes it back with each message.
	 * This subclass only forwards the message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainWalletDetail> {      

		public myHandler(MainWalletDetail t) {
			super(t);
		}

		@Override
		public void handleMessage(MainWalletDetail t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}
	/**
	 * Central continuation point of every async step. Each case either updates views, starts the
	 * next task, or posts another code to itself; for example, a list failure posts
	 * INIT_NO_RESULT, which then shows the error view.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// The list is saved and pay_value has its default, so the balance is loaded next, with
		// fromPay false so the pay-done dialog is not shown.
		case INIT_PAY_LIST_DATA_DONE:
		   {
			Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成>>>>");
			fromPay = false;
			startInitWalletstatusDataTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), fromPay);
		   }
			break;
		// Only the initial-mode list load posts this. It turns into the full-screen "no data" view
		// through INIT_NO_RESULT.
		case INIT_PAY_LIST_DATA_FAIL:
		   {
			Logger.LOG(TAG, ">>>>++++++载入支付列表数据失败>>>>");
			handler.sendEmptyMessage(INIT_NO_RESULT);
			onInit = false;
		   }
			break;
		// The bundle's own platform decides the branch. Only "alipay" hides the overlay and starts
		// the SDK; a "wxpay" value arriving here is only logged.
		case INIT_PAY_ALI_ORDER_DATA_DONE:
		    {
		    Logger.LOG(TAG, ">>>>++++++载入支付宝订单数据完成>>>>");
		    Bundle bundleExtra = msg.getData();
		    if(bundleExtra != null) {
		    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
		    	String pay_value = bundleExtra.getString("pay_value");
		    	String platform = bundleExtra.getString("platform");
		    	String subject = bundleExtra.getString("subject");
		    	String body = bundleExtra.getString("body");
		    	String total_fee = bundleExtra.getString("total_fee");
		    	String it_b_pay = bundleExtra.getString("it_b_pay");
		    	String notify_url = bundleExtra.getString("notify_url");
		    	String seller_id = bundleExtra.getString("seller_id");
		    	String return_url = bundleExtra.getString("return_url");
		    	String out_trade_no = bundleExtra.getString("out_trade_no");
		    	String sign = bundleExtra.getString("sign");
		    	Logger.LOG(TAG, ">>>>>>++++++pay_value ==" + pay_value);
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
		    	if(platform != null && platform.equalsIgnoreCase("alipay")) {
		    		Logger.LOG(TAG, ">>>>>>++++++platform == GetWalletPayRequest.ALIPAY>>>>>>");
		    		transparentLinearLayout.setVisibility(View.INVISIBLE);//载入数据完成后，透明层消失
		    		refreshDarkImageView.clearAnimation();
		    		loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
		    		refreshDarkImageView.setVisibility(View.INVISIBLE);
		    		progressbarTextView.setVisibility(View.INVISIBLE);
					startInitAlipayTask(subject, body, total_fee, it_b_pay, notify_url, seller_id, return_url, out_trade_no, sign);
		    	}else if(platform != null && platform.equalsIgnoreCase("wxpay")) {
		    		Logger.LOG(TAG, ">>>>>>++++++platform == GetWalletPayRequest.WXPAY>>>>>>");
		    	}else {
		    		Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
		    	}
		    } else {
		    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
		    }
		    }
		    break;
		// Only "wxpay" proceeds. The order number is saved in HttpUrlParamSharedPreference and the
		// main pay param is set to 5 before the request goes to WeChat; both are in place before
		// startInitWeixinPayTask sends it.
		case INIT_PAY_WEIXIN_ORDER_DATA_DONE:
		   {
			Logger.LOG(TAG, ">>>>++++++载入微信订单数据完成>>>>");
		    Bundle bundleExtra = msg.getData();
		    if(bundleExtra != null) {
		    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
		    	String pay_value = bundleExtra.getString("pay_value");
		    	String platform = bundleExtra.getString("platform");
		    	String prepay_id = bundleExtra.getString("prepay_id");
		    	String out_trade_no = bundleExtra.getString("out_trade_no");
		    	Logger.LOG(TAG, ">>>>>>++++++pay_value ==" + pay_value);
		    	Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
		    	Logger.LOG(TAG, ">>>>>>++++++prepay_id ==" + prepay_id);
		    	Logger.LOG(TAG, ">>>>>>++++++out_trade_no ==" + out_trade_no);
		    	if(platform != null && platform.equalsIgnoreCase("alipay")) {
		    		Logger.LOG(TAG, ">>>>>>++++++platform == GetWalletPayRequest.ALIPAY>>>>>>");
		    	} else if(platform != null && platform.equalsIgnoreCase("wxpay")) {
		    		Logger.LOG(TAG, ">>>>>>++++++platform == GetWalletPayRequest.WXPAY>>>>>>");
		    		transparentLinearLayout.setVisibility(View.INVISIBLE);//载入数据完成后，透明层消失
		    		refreshDarkImageView.clearAnimation();
		    		loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
		    		refreshDarkImageView.setVisibility(View.INVISIBLE);
		    		progressbarTextView.setVisibility(View.INVISIBLE);
		    		HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlWxPayOutTradeNum(context, out_trade_no);
		    		IdolMainPayParam.getInstance().setMainPayParam(context, 5);
		    		startInitWeixinPayTask(prepay_id);
		    	}else {
		    		Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
		    	}
		    } else {
		    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
		    }
		   }
			break;
		// Retries order creation once per tap for the current platform and amount source. When the
		// budget is spent, the network is down or the platform is unknown, it hides the overlay
		// and shows the pre-pay failure toast. On the WeChat branch, the install check is repeated
		// before retrying.
		case INIT_PAY_ORDER_DATA_FAIL:
		  {
			Logger.LOG(TAG, ">>>>++++++载入订单数据失败>>>>");
			/**再重新请求一个订单**/
			if(initPayOrderDataFailRetrycount < INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT) {
				Logger.LOG(TAG, ">>>>++++++initPayOrderDataFailRetrycount ==" + initPayOrderDataFailRetrycount);
				initPayOrderDataFailRetrycount++;
				if(IdolUtil.checkNet(context)) {
					if(platform != null && platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetWalletPayRequest.ALIPAY>>>>>>");
						if(UserwalletPayParamSharedPreference.getInstance().getUserWalletPaycustomOn(context) == 1) {
							startInitUserWalletOrderTask(pay_value_custom, "alipay");
						} else {
							startInitUserWalletOrderTask(pay_value, "alipay");
						}
						
					}else if(platform != null && platform.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetWalletPayRequest.WXPAY>>>>>>");
						wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
						if(wXAppInstalledAndsupported) {
							Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
							if(UserwalletPayParamSharedPreference.getInstance().getUserWalletPaycustomOn(context) == 1) {
								startInitUserWalletOrderTask(pay_value_custom, "wxpay");
							} else {
								startInitUserWalletOrderTask(pay_value, "wxpay");
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
						}
						
					}else {
						Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);//载入数据完成后，透明层消失
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
					}
				} else {
					transparentLinearLayout.setVisibility(View.INVISIBLE);//载入数据完成后，透明层消失
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
				}
			} else {
				transparentLinearLayout.setVisibility(View.INVISIBLE);//载入数据完成后，透明层消失
				refreshDarkImageView.clearAnimation();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
			}
		  }
			break;
		// msg.obj is the raw result string from PayTask.pay, parsed by PayResult. A "9000" status
		// while online shows the overlay with the query text and re-requests the balance with
		// fromPay true. Offline, that status does nothing. "8000" only toasts, and other statuses
		// are ignored.
		case SDK_PAY_FLAG: 
		    {
			Logger.LOG(TAG, ">>>>++++++++++sdk_pay_flag>>>>");
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();
			Logger.LOG(TAG, ">>>>++++++++++resultInfo ==" + resultInfo);
			// 判断resultStatus 为“9000”则代表支付成功
			String resultStatus = payResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				if(IdolUtil.checkNet(context)) {
					//载入我的钻石界面个人数据
					transparentLinearLayout.setVisibility(View.VISIBLE);
		    		loadingDarkLinearLayout.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		    		LinearInterpolator lin = new LinearInterpolator();
		    		animation.setInterpolator(lin);
		    		refreshDarkImageView.startAnimation(animation);
		    		refreshDarkImageView.setVisibility(View.VISIBLE);
		    		progressbarTextView.setText(context.getResources().getString(R.string.idol_query_pay_result));
		    		progressbarTextView.setVisibility(View.VISIBLE);
		        	fromPay = true;
					startInitWalletstatusDataTask(UserParamSharedPreference.getInstance().getUserId(context), fromPay);
				}
			} else if (TextUtils.equals(resultStatus, "8000")) {
				// “8000”代表支付结果还在等待确认
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.alipay_pay_ing_tip));
			}
		    }
			break;
        // Shows msg.obj after a fixed prefix as a toast.
        case SDK_CHECK_FLAG: 
		      {
				Logger.LOG(TAG, ">>>>++++++++++sdk_check_flag>>>>");
				UIHelper.ToastMessage(context, "检查结果为：" + msg.obj);
			}
				break;
			
		// The local fromPay read from the bundle shadows the field. It carries the value the task
		// was started with, not the field's current value.
		case INIT_USER_WALLET_DETAIL_DONE:
				{
				Logger.LOG(TAG, ">>>>++++++init_user_wallet_detail_done>>>>");
			    Bundle bundleExtra = msg.getData();
			    if(bundleExtra != null) {
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
			    	String diamond = bundleExtra.getString("diamond");
			    	String bean = bundleExtra.getString("bean");
			    	boolean fromPay = bundleExtra.getBoolean("fromPay");
			    	Logger.LOG(TAG, ">>>>>>++++++diamond ==" + diamond);
			    	Logger.LOG(TAG, ">>>>>>++++++bean ==" + bean);
			    	Logger.LOG(TAG, ">>>>>>++++++fromPay ==" + fromPay);
					idolDiamondNumTextView.setText("" + diamond);
					idolDiamondNumTextView.setVisibility(View.VISIBLE);
					// The overlay is hidden in every mode. Only MODE_PULL_DOWN_REFRESH together
					// with fromPay shows the pay-done dialog and broadcasts
					// "idol_wallet_pay_done". After a cached start currentMode is pull-down, so an
					// Alipay success reaches the dialog; after a start with no cache it stays
					// MODE_INIT_REFRESH, and the dialog branch is skipped.
					if(currentMode == MODE_INIT_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == MODE_INIT_REFRESH>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
					} else if(currentMode == MODE_PULL_DOWN_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == MODE_PULL_DOWN_REFRESH>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						if(!fromPay) {
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++!fromPay>>>>>>");
						} else {
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++fromPay>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainWalletDetailDialogPayDone.show();
							Intent intent = new Intent();
				            intent.setAction("idol_wallet_pay_done");
				    		context.sendBroadcast(intent);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == error>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
					}
			    } else {
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			    }
			    // Rebuilds the displayed amount list from the Temp list: clear first, then copy,
			    // so a repeated status load does not append duplicates.
			    if(this.userPayValueArrayList != null && this.userPayValueArrayList.size() > 0) {
			    	this.userPayValueArrayList.clear();
			    }
			    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
			    	for(int k = 0; k < this.userPayValueArrayListTemp.size(); k++) {
			    		IdolVirtualcurrency idolVirtualcurrency = userPayValueArrayListTemp.get(k);
			    		this.userPayValueArrayList.add(idolVirtualcurrency);
			    	}
			    }
			    // The four rows are markers with item types 0, 1, 3 and 4 and no amounts; the
			    // adapter gets the amounts separately through setUserPayValueArrayList. The rows
			    // are rebuilt only when at least one amount exists, so an empty response leaves
			    // the previous rows in place.
			    if(this.idolVirtualcurrencyArrayListTemp != null && this.idolVirtualcurrencyArrayListTemp.size() > 0) {
			    	this.idolVirtualcurrencyArrayListTemp.clear();
			    }
			    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
			    	Logger.LOG(TAG, ">>>>>>>>>>>>++++++userPayValueArrayListTemp != null>>>>");
			    	/**钻石和魔法豆listview的section标题**/
			    	IdolVirtualcurrency idolVirtualcurrencyDiamond = new IdolVirtualcurrency();
			    	idolVirtualcurrencyDiamond.setItemType(0);
		    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamond);
		    		IdolVirtualcurrency idolVirtualcurrencyDiamondMain = new IdolVirtualcurrency();
		    		idolVirtualcurrencyDiamondMain.setItemType(1);
		    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamondMain);
		    		IdolVirtualcurrency idolVirtualcurrencyBean = new IdolVirtualcurrency();
		    		idolVirtualcurrencyBean.setItemType(3);
		    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBean);
			    	IdolVirtualcurrency idolVirtualcurrencyBeanMain = new IdolVirtualcurrency();
			    	idolVirtualcurrencyBeanMain.setItemType(4);
		    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBeanMain);
		    		if(this.idolVirtualcurrencyArrayList != null && this.idolVirtualcurrencyArrayList.size() > 0) {
			    		this.idolVirtualcurrencyArrayList.clear();
			    	}
		    		if(this.idolVirtualcurrencyArrayListTemp != null && this.idolVirtualcurrencyArrayListTemp.size() > 0) {
			    		for(int k = 0; k < this.idolVirtualcurrencyArrayListTemp.size(); k++) {
			    			IdolVirtualcurrency idolVirtualcurrency = idolVirtualcurrencyArrayListTemp.get(k);
			    			this.idolVirtualcurrencyArrayList.add(idolVirtualcurrency);
			    		}
			    	}
		    		
		    		// Both lists, the platform and the changed flag are set before
		    		// notifyDataSetChanged so the redraw sees them. Then the spinner is replaced
		    		// by the list and the pay section.
		    		mainWalletDetailAdapter.setUserPayValueArrayList(userPayValueArrayList);
		    		mainWalletDetailAdapter.setIdolVirtualcurrencyArrayList(idolVirtualcurrencyArrayList);
		    		mainWalletDetailAdapter.setNeedNotifyAdapterWalletValueDatasetChanged(true);
		    		mainWalletDetailAdapter.setPlatform(platform);
					mainWalletDetailAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation(); //清除动画
					actionbarTitleLinearLayout.setVisibility(View.VISIBLE);
					payMainLinearLayout.setVisibility(View.VISIBLE);
					refreshImageView.setVisibility(View.INVISIBLE);
			    	pullToRefreshListView.setVisibility(View.VISIBLE);
				    pullToRefreshListView.onRefreshComplete();
				} else {
			    	Logger.LOG(TAG, ">>>>>>>>>>>>++++++userPayValueArrayListTemp == null>>>>");
			    }
			    
			    // On the first load, an empty amount list ends in the full-screen error view. In
			    // pull-down mode nothing more happens, so whatever is on screen stays.
			    switch(currentMode) {
			    case MODE_INIT_REFRESH:
			    {
			    Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成 MODE_INIT_REFRESH>>>>");
			    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
			    	Logger.LOG(TAG, ">>>>++++++userPayValueArrayListTemp != null>>>>");
			    } else {
			    	Logger.LOG(TAG, ">>>>++++++userPayValueArrayListTemp == null>>>>");
			    	handler.sendEmptyMessage(INIT_NO_RESULT);
			    }
				}
			    break;
			    case MODE_PULL_DOWN_REFRESH:
			    {
			    Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成 MODE_PULL_DOWN_REFRESH>>>>");
				}
			    break;
			    default:
			    break;
			    }
			    onInit = false;
				}
				break;
			// Retries the balance request while the budget allows. Once it is spent,
			// MODE_INIT_REFRESH shows the error view, while MODE_PULL_DOWN_REFRESH redraws the
			// cached amounts with the same steps as the DONE case, so the screen stays usable
			// without a balance.
			case INIT_USER_WALLET_DETAIL_FAIL:
				{
				Logger.LOG(TAG, ">>>>++++++init_user_wallet_detail_fail>>>>");
				Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
				if(retryTotal < INIT_USER_WALLET_DETAIL_RETRY_TOTAL) {
					Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_USER_WALLET_DETAIL_RETRY_TOTAL>>>>>>");
					retryTotal++;
					startInitWalletstatusDataTask(UserParamSharedPreference.getInstance().getUserId(context), fromPay);
				} else {
					Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_USER_WALLET_DETAIL_RETRY_TOTAL>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					if(currentMode == MODE_INIT_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == MODE_INIT_REFRESH>>>>>>");
					    handler.sendEmptyMessage(INIT_NO_RESULT);
					} else if(currentMode == MODE_PULL_DOWN_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == MODE_PULL_DOWN_REFRESH>>>>>>");
						if(this.userPayValueArrayList != null && this.userPayValueArrayList.size() > 0) {
					    	this.userPayValueArrayList.clear();
					    }
					    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
					    	for(int k = 0; k < this.userPayValueArrayListTemp.size(); k++) {
					    		IdolVirtualcurrency idolVirtualcurrency = userPayValueArrayListTemp.get(k);
					    		this.userPayValueArrayList.add(idolVirtualcurrency);
					    	}
					    }
					    if(this.idolVirtualcurrencyArrayListTemp != null && this.idolVirtualcurrencyArrayListTemp.size() > 0) {
					    	this.idolVirtualcurrencyArrayListTemp.clear();
					    }
					    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
					    	Logger.LOG(TAG, ">>>>>>>>>>>>++++++userPayValueArrayListTemp != null>>>>");
					    	/**钻石和魔法豆listview的section标题**/
					    	IdolVirtualcurrency idolVirtualcurrencyDiamond = new IdolVirtualcurrency();
					    	idolVirtualcurrencyDiamond.setItemType(0);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamond);
				    		IdolVirtualcurrency idolVirtualcurrencyDiamondMain = new IdolVirtualcurrency();
				    		idolVirtualcurrencyDiamondMain.setItemType(1);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamondMain);
				    		IdolVirtualcurrency idolVirtualcurrencyBean = new IdolVirtualcurrency();
				    		idolVirtualcurrencyBean.setItemType(3);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBean);
					    	IdolVirtualcurrency idolVirtualcurrencyBeanMain = new IdolVirtualcurrency();
					    	idolVirtualcurrencyBeanMain.setItemType(4);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBeanMain);
				    		if(this.idolVirtualcurrencyArrayList != null && this.idolVirtualcurrencyArrayList.size() > 0) {
					    		this.idolVirtualcurrencyArrayList.clear();
					    	}
				    		if(this.idolVirtualcurrencyArrayListTemp != null && this.idolVirtualcurrencyArrayListTemp.size() > 0) {
					    		for(int k = 0; k < this.idolVirtualcurrencyArrayListTemp.size(); k++) {
					    			IdolVirtualcurrency idolVirtualcurrency = idolVirtualcurrencyArrayListTemp.get(k);
					    			this.idolVirtualcurrencyArrayList.add(idolVirtualcurrency);
					    		}
					    	}
				    		
				    		mainWalletDetailAdapter.setUserPayValueArrayList(userPayValueArrayList);
				    		mainWalletDetailAdapter.setIdolVirtualcurrencyArrayList(idolVirtualcurrencyArrayList);
				    		mainWalletDetailAdapter.setNeedNotifyAdapterWalletValueDatasetChanged(true);
				    		mainWalletDetailAdapter.setPlatform(platform);
							mainWalletDetailAdapter.notifyDataSetChanged();
							refreshImageView.clearAnimation(); //清除动画
							actionbarTitleLinearLayout.setVisibility(View.VISIBLE);
							payMainLinearLayout.setVisibility(View.VISIBLE);
							refreshImageView.setVisibility(View.INVISIBLE);
					    	pullToRefreshListView.setVisibility(View.VISIBLE);
						    pullToRefreshListView.onRefreshComplete();
						} else {
					    	Logger.LOG(TAG, ">>>>>>>>>>>>++++++userPayValueArrayListTemp == null>>>>");
					    }
					} else {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == error>>>>>>");
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
					onInit = false;
				}
				}
				break;
			// Same flow as the fail case, reached through a RestException instead of a null
			// response.
			case INIT_USER_WALLET_DETAIL_ERROR:
				{
				Logger.LOG(TAG, ">>>>++++++init_user_wallet_detail_error>>>>");
				Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
				if(retryTotal < INIT_USER_WALLET_DETAIL_RETRY_TOTAL) {
					Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_USER_WALLET_DETAIL_RETRY_TOTAL>>>>>>");
					retryTotal++;
					startInitWalletstatusDataTask(UserParamSharedPreference.getInstance().getUserId(context), fromPay);
				} else {
					Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_USER_WALLET_DETAIL_RETRY_TOTAL>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					if(currentMode == MODE_INIT_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == MODE_INIT_REFRESH>>>>>>");
					    handler.sendEmptyMessage(INIT_NO_RESULT);
					} else if(currentMode == MODE_PULL_DOWN_REFRESH) {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == MODE_PULL_DOWN_REFRESH>>>>>>");
						if(this.userPayValueArrayList != null && this.userPayValueArrayList.size() > 0) {
					    	this.userPayValueArrayList.clear();
					    }
					    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
					    	for(int k = 0; k < this.userPayValueArrayListTemp.size(); k++) {
					    		IdolVirtualcurrency idolVirtualcurrency = userPayValueArrayListTemp.get(k);
					    		this.userPayValueArrayList.add(idolVirtualcurrency);
					    	}
					    }
					    if(this.idolVirtualcurrencyArrayListTemp != null && this.idolVirtualcurrencyArrayListTemp.size() > 0) {
					    	this.idolVirtualcurrencyArrayListTemp.clear();
					    }
					    if(this.userPayValueArrayListTemp != null && this.userPayValueArrayListTemp.size() > 0) {
					    	Logger.LOG(TAG, ">>>>>>>>>>>>++++++userPayValueArrayListTemp != null>>>>");
					    	/**钻石和魔法豆listview的section标题**/
					    	IdolVirtualcurrency idolVirtualcurrencyDiamond = new IdolVirtualcurrency();
					    	idolVirtualcurrencyDiamond.setItemType(0);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamond);
				    		IdolVirtualcurrency idolVirtualcurrencyDiamondMain = new IdolVirtualcurrency();
				    		idolVirtualcurrencyDiamondMain.setItemType(1);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamondMain);
				    		IdolVirtualcurrency idolVirtualcurrencyBean = new IdolVirtualcurrency();
				    		idolVirtualcurrencyBean.setItemType(3);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBean);
					    	IdolVirtualcurrency idolVirtualcurrencyBeanMain = new IdolVirtualcurrency();
					    	idolVirtualcurrencyBeanMain.setItemType(4);
				    		this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBeanMain);
				    		if(this.idolVirtualcurrencyArrayList != null && this.idolVirtualcurrencyArrayList.size() > 0) {
					    		this.idolVirtualcurrencyArrayList.clear();
					    	}
				    		if(this.idolVirtualcurrencyArrayListTemp != null && this.idolVirtualcurrencyArrayListTemp.size() > 0) {
					    		for(int k = 0; k < this.idolVirtualcurrencyArrayListTemp.size(); k++) {
					    			IdolVirtualcurrency idolVirtualcurrency = idolVirtualcurrencyArrayListTemp.get(k);
					    			this.idolVirtualcurrencyArrayList.add(idolVirtualcurrency);
					    		}
					    	}
				    		
				    		mainWalletDetailAdapter.setUserPayValueArrayList(userPayValueArrayList);
				    		mainWalletDetailAdapter.setIdolVirtualcurrencyArrayList(idolVirtualcurrencyArrayList);
				    		mainWalletDetailAdapter.setNeedNotifyAdapterWalletValueDatasetChanged(true);
				    		mainWalletDetailAdapter.setPlatform(platform);
							mainWalletDetailAdapter.notifyDataSetChanged();
							refreshImageView.clearAnimation(); //清除动画
							actionbarTitleLinearLayout.setVisibility(View.VISIBLE);
							payMainLinearLayout.setVisibility(View.VISIBLE);
							refreshImageView.setVisibility(View.INVISIBLE);
					    	pullToRefreshListView.setVisibility(View.VISIBLE);
						    pullToRefreshListView.onRefreshComplete();
						    onInit = false;
						} else {
					    	Logger.LOG(TAG, ">>>>>>>>>>>>++++++userPayValueArrayListTemp == null>>>>");
					    }
					} else {
						Logger.LOG(TAG, ">>>>>>++++++currentMode == error>>>>>>");
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}
				}
				break;
			// Shows the conversion dialog only when both the conversion and the last status
			// response exist. It fills the dialog with rmb_num and the bean count from the status
			// response.
			case INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_DONE:
				{
				Logger.LOG(TAG, ">>>>++++++init_user_wallet_detail_bean_to_rmb_done>>>>");
				if(payWalletDetailbeanTormbResponse != null) {
					Logger.LOG(TAG, ">>>>>>++++++++++++payWalletDetailbeanTormbResponse !=null>>>>>>");
					if(payWalletstatusResponse != null) {
						Logger.LOG(TAG, ">>>>>>++++++++++++payWalletstatusResponse !=null>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainWalletDetailDialog.setRmb(payWalletDetailbeanTormbResponse.rmb_num);
						mainWalletDetailDialog.setBean(payWalletstatusResponse.bean);
						mainWalletDetailDialog.show();
					}
				}
				onInit = false;
				}
				break;
			// Conversion failed, so the overlay shown for the dialog is hidden and no dialog
			// appears.
			case INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_FAIL:
				{
				Logger.LOG(TAG, ">>>>++++++init_user_wallet_detail_bean_to_rmb_fail>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				onInit = false;
				}
			    break;
			case INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_ERROR:
			{
				Logger.LOG(TAG, ">>>>++++++init_user_wallet_detail_bean_to_rmb_error>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				onInit = false;
			}
			break;
        // Pull-down refresh returned nothing. The refresh indicator is finished and the list on
        // screen is kept as it is.
        case PULL_TO_REFRESH_NO_RESULT:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
	    	pullToRefreshListView.onRefreshComplete();
	    	onInit = false;
		    }
			break;
		// Pull-down refresh timed out. The indicator is finished and a retry-later toast is shown.
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
	    	pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onInit = false;
		    }
			break;
		case LOAD_MORE_NO_RESULT:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
	    	pullToRefreshListView.onRefreshComplete();
	    	onInit = false;
		    }
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
		    pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			onInit = false;
		    }
			break;
		// Network error during a pull-down refresh, posted for the codes the list request logs as
		// network error or network unavailable.
		case ON_REFRESH_NETWORK_ERROR:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			onInit = false;
		    }
			break;
		case LOAD_MORE_NETWORK_ERROR:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			onInit = false;
		    }
			break;
		// Turns pulling off and attaches emptyView as the list's empty view. The list is made
		// visible so that view shows, and the data-error image and text are filled in.
		// INIT_NETWORK_ERROR and INIT_TIMEOUT_ERROR do the same with their own image and text.
		case INIT_NO_RESULT:
		    {
		    Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
            pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			mainWalletDetailAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation(); //清除动画
        	refreshImageView.setVisibility(View.INVISIBLE);
        	pullToRefreshListView.setVisibility(View.VISIBLE);
        	onInit = false;
		    }
			break;
		case INIT_NETWORK_ERROR:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
            pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainWalletDetailAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation(); //清除动画
        	refreshImageView.setVisibility(View.INVISIBLE);
        	pullToRefreshListView.setVisibility(View.VISIBLE);
        	onInit = false;
		    }
			break;
		case INIT_TIMEOUT_ERROR:
		    {
		    Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
            pullToRefreshListView.setMode(Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainWalletDetailAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation(); //清除动画
        	refreshImageView.setVisibility(View.INVISIBLE);
        	pullToRefreshListView.setVisibility(View.VISIBLE);
        	onInit = false;
		    }
			break;
		// Reached only from the list request's not-logged-in code. The activity stays open;
		// IdolUtil does the navigation.
		case USER_UN_LOGIN:
		    {
		    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
		    }
		    break;
		// The local userPayValueArrayListTemp and platform shadow the fields, which is why the
		// field accesses below are written as MainWalletDetail.this.
		case INIT_CACHE_DATA_DONE:
		   {
		   Logger.LOG(TAG, ">>>>>>++++++init_cache_data_done>>>>>>");
		   Bundle bundleExtra = msg.getData();
		   if(bundleExtra != null) {
		   Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
		   boolean cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");
		   ArrayList<IdolVirtualcurrency> userPayValueArrayListTemp = bundleExtra.getParcelableArrayList("userPayValueArrayListTemp");
		   String platform = bundleExtra.getString("platform");
		   Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
		   Logger.LOG(TAG, ">>>>>>++++++userPayValueArrayListTemp ==" + userPayValueArrayListTemp);
		   Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
			   // No cached amounts: stay in initial mode and fetch the list online, or go straight
			   // to the network-error view when offline.
			   if(!cacheDataFinish) {
					Logger.LOG(TAG, ">>>>>>++++++没有缓存数据>>>>>>");
					currentMode = MODE_INIT_REFRESH;
					if(IdolUtil.checkNet(context)) {
					  // 载入支付列表数据
					  startInitMainWalletListDetailDataTask(MODE_INIT_REFRESH);
					} else {
					  handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				} else {
				  Logger.LOG(TAG, ">>>>>>++++++已缓存数据>>>>>>");
				  // Cached amounts go into both the displayed list and the field Temp list; only
				  // the Temp list is cleared first.
				  if(MainWalletDetail.this.userPayValueArrayListTemp != null && MainWalletDetail.this.userPayValueArrayListTemp.size() > 0) {
					  MainWalletDetail.this.userPayValueArrayListTemp.clear();
				  }
				    if(userPayValueArrayListTemp != null && userPayValueArrayListTemp.size() > 0) {
				    	for(int k = 0; k < userPayValueArrayListTemp.size(); k++) {
				    		IdolVirtualcurrency idolVirtualcurrency = userPayValueArrayListTemp.get(k);
				    		MainWalletDetail.this.userPayValueArrayList.add(idolVirtualcurrency);
				    	}
				    }
				    if(userPayValueArrayListTemp != null && userPayValueArrayListTemp.size() > 0) {
				    	for(int k = 0; k < userPayValueArrayListTemp.size(); k++) {
				    		IdolVirtualcurrency idolVirtualcurrency = userPayValueArrayListTemp.get(k);
				    		MainWalletDetail.this.userPayValueArrayListTemp.add(idolVirtualcurrency);
				    	}
				    }
				    if(MainWalletDetail.this.idolVirtualcurrencyArrayListTemp != null && MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.size() > 0) {
					  MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.clear();
				    }
				    if(MainWalletDetail.this.userPayValueArrayListTemp != null && MainWalletDetail.this.userPayValueArrayListTemp.size() > 0) {
						Logger.LOG(TAG, ">>>>++++++MainWalletDetail.this.userPayValueArrayListTemp != null>>>>");
						/**钻石和魔法豆listview的section标题**/
				    	IdolVirtualcurrency idolVirtualcurrencyDiamond = new IdolVirtualcurrency();
				    	idolVirtualcurrencyDiamond.setItemType(0);
			    		MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamond);
			    		IdolVirtualcurrency idolVirtualcurrencyDiamondMain = new IdolVirtualcurrency();
			    		idolVirtualcurrencyDiamondMain.setItemType(1);
			    		MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyDiamondMain);
			    		IdolVirtualcurrency idolVirtualcurrencyBean = new IdolVirtualcurrency();
			    		idolVirtualcurrencyBean.setItemType(3);
			    		MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBean);
				    	IdolVirtualcurrency idolVirtualcurrencyBeanMain = new IdolVirtualcurrency();
				    	idolVirtualcurrencyBeanMain.setItemType(4);
			    		MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.add(idolVirtualcurrencyBeanMain);
			    		if(MainWalletDetail.this.idolVirtualcurrencyArrayList != null && MainWalletDetail.this.idolVirtualcurrencyArrayList.size() > 0) {
			    			MainWalletDetail.this.idolVirtualcurrencyArrayList.clear();
			    		}
			    		
			    		if(MainWalletDetail.this.idolVirtualcurrencyArrayListTemp != null && MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.size() > 0) {
			    			for(int j=0; j < MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.size(); j++) {
				    			IdolVirtualcurrency idolVirtualcurrency = MainWalletDetail.this.idolVirtualcurrencyArrayListTemp.get(j);
				    			MainWalletDetail.this.idolVirtualcurrencyArrayList.add(idolVirtualcurrency);
				    		}
				    	}
			    		
			    		mainWalletDetailAdapter.setUserPayValueArrayList(MainWalletDetail.this.userPayValueArrayList);
			    		mainWalletDetailAdapter.setIdolVirtualcurrencyArrayList(MainWalletDetail.this.idolVirtualcurrencyArrayList);
			    		mainWalletDetailAdapter.setNeedNotifyAdapterWalletValueDatasetChanged(true);
			    		mainWalletDetailAdapter.setPlatform(platform);
						mainWalletDetailAdapter.notifyDataSetChanged();
						refreshImageView.clearAnimation(); //清除动画
						actionbarTitleLinearLayout.setVisibility(View.VISIBLE);
						payMainLinearLayout.setVisibility(View.VISIBLE);
						refreshImageView.setVisibility(View.INVISIBLE);
				    	pullToRefreshListView.setVisibility(View.VISIBLE);
					    pullToRefreshListView.onRefreshComplete();
					    onInit = false;
						// Shows the cached list first, then refreshes it in pull-down mode when
						// online. Any failure of that refresh then keeps the cached list instead
						// of replacing it with the error view.
						if(IdolUtil.checkNet(context)) {
							currentMode = MODE_PULL_DOWN_REFRESH;
						  startInitMainWalletListDetailDataTask(MODE_PULL_DOWN_REFRESH);
						}
				    } else {
				    	Logger.LOG(TAG, ">>>>++++++MainWalletDetail.this.userPayValueArrayListTemp == null>>>>");
				    	currentMode = MODE_PULL_DOWN_REFRESH;
				    	startInitMainWalletListDetailDataTask(MODE_PULL_DOWN_REFRESH);
				    }
				    
				}
		   }
		   }
		   break;
		}
	}
	
	/**
	 * Order matters: views are bound before listeners use them, the adapter exists before any
	 * handler case calls it, and the receiver is registered before the cache task starts, so
	 * broadcasts during loading are not missed. The cache load is started last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fixes the orientation regardless of the sensor.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);  
		setContentView(R.layout.idol_wallet_detail);
		context = MainWalletDetail.this;
		IdolApplicationManager.getInstance().addActivity(MainWalletDetail.this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager=IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		Intent intent = getIntent();
		if(intent != null) {
			Logger.LOG(TAG, ">>>>++++++intent != null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if(bundleExtra != null) {
				Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
				from = bundleExtra.getInt("from");
				Logger.LOG(TAG, ">>>>++++++from ==" + from);
			} else {
				Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>++++++intent == null>>>>");
		}
		rootViewRelativeLayout =  findViewById(R.id.rl_rootview);
	    actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
	    returnTextView = (TextView) findViewById(R.id.tv_return);
	    titleTextView = (TextView) findViewById(R.id.tv_title);
	    actionbarTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_title);
	    idolDiamondNumTextView = (TextView) findViewById(R.id.tv_idol_diamond_num);
	    idolBeanTextView = (TextView) findViewById(R.id.tv_idol_magic_bean);
	    payMainLinearLayout = (LinearLayout) findViewById(R.id.ll_pay_main);
	    payLinearLayout = (LinearLayout) findViewById(R.id.ll_pay);
	    payTextView = (TextView) findViewById(R.id.tv_pay);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
	    refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
	    transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
	    loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
	    refreshDarkImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
	    progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
	    // Watches layout changes of the root view to track whether the soft keyboard is open;
	    // onDestroy removes it.
	    rootViewRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
	    idolDiamondNumTextView.setVisibility(View.INVISIBLE);
	    payReq = new PayReq();
	    stringBuffer = new StringBuffer();
		msgApi.registerApp(Constants.APP_ID);
		// Digest of the buffer's current text, used only for the log line below.
		String packageSign = MD5.getMessageDigest(stringBuffer.toString().getBytes()).toUpperCase();
		Logger.LOG(TAG, ">>>>>>++++++packageSign ==" + packageSign);
	    // The result is also passed into the adapter constructor below, so the adapter knows at
	    // creation whether WeChat can be used.
	    wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
	    mainWalletDetailDialog = new MainWalletDetailDialog.Builder(MainWalletDetail.this, this).create();
	    mainWalletDetailDialogPayDone = new MainWalletDetailDialogPayDone.Builder(MainWalletDetail.this, this).create();
	    // Initial spinner. The list stays hidden until a handler case shows it.
	    Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
	    
		LayoutInflater layoutInflater = LayoutInflater.from(context);
        emptyView = layoutInflater.inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Retry from the error view: clears both Temp lists, shows the spinner and reruns the
		// cache load in initial mode. When offline, it posts the network-error view again.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
	    		LinearInterpolator lin = new LinearInterpolator();
	    		animation.setInterpolator(lin);
				refreshImageView.startAnimation(animation);
	        	refreshImageView.setVisibility(View.VISIBLE);
	        	pullToRefreshListView.setVisibility(View.INVISIBLE);
	        	if(IdolUtil.checkNet(context)) {
	        		if (userPayValueArrayListTemp != null && userPayValueArrayListTemp.size() > 0) {
	        			userPayValueArrayListTemp.clear();
        			}
	        		if(idolVirtualcurrencyArrayListTemp != null && idolVirtualcurrencyArrayListTemp.size() > 0) {
	        			idolVirtualcurrencyArrayListTemp.clear();
	        		}
	        		// 载入缓存数据
	        		currentMode = MODE_INIT_REFRESH;
	        		startInitcacheDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// Pay tap. It rejects an amount of "0", resets the order retry counter, shows the overlay
		// and requests an order for the current platform. For WeChat it first re-checks the
		// install each tap and only toasts when WeChat is missing.
		payLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++payLinearLayout onClick>>>>>>");
				// With the custom-on preference at 1 the typed amount is used; otherwise the
				// selected list amount is. A null amount passes this check.
				if(UserwalletPayParamSharedPreference.getInstance().getUserWalletPaycustomOn(context) == 1) {
					Logger.LOG(TAG, ">>>>>>++++++GetWalletPayRequest.PAY_VALUE_CUSTOM_ON>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++GetWalletPayRequest.PAY_VALUE_CUSTOM_ON pay_value_custom ==" + pay_value_custom);
					if(pay_value_custom != null && pay_value_custom.equalsIgnoreCase("0")) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_wallet_value_empty_tip));
						return;
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++GetWalletPayRequest.PAY_VALUE_ON>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++GetWalletPayRequest.PAY_VALUE_ON pay_value ==" + pay_value);
					if(pay_value != null && pay_value.equalsIgnoreCase("0")) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_wallet_value_empty_tip));
						return;
					}
				}
				
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++payLinearLayout>>>>>>");
				initPayOrderDataFailRetrycount = 0;
				if(IdolUtil.checkNet(context)) {
					if(platform != null && platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetWalletPayRequest.ALIPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
			    		LinearInterpolator lin = new LinearInterpolator();
			    		animation.setInterpolator(lin);
			    		refreshDarkImageView.startAnimation(animation);
			    		refreshDarkImageView.setVisibility(View.VISIBLE);
			    		progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
			    		progressbarTextView.setVisibility(View.VISIBLE);
						if(UserwalletPayParamSharedPreference.getInstance().getUserWalletPaycustomOn(context) == 1) {
							startInitUserWalletOrderTask(pay_value_custom, "alipay");
						} else {
							startInitUserWalletOrderTask(pay_value, "alipay");
						}
					}else if(platform != null && platform.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetWalletPayRequest.WXPAY>>>>>>");
					    wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
					    if(wXAppInstalledAndsupported) {
					    	Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
					    	transparentLinearLayout.setVisibility(View.VISIBLE);
							loadingDarkLinearLayout.setVisibility(View.VISIBLE);
							Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				    		LinearInterpolator lin = new LinearInterpolator();
				    		animation.setInterpolator(lin);
				    		refreshDarkImageView.startAnimation(animation);
				    		refreshDarkImageView.setVisibility(View.VISIBLE);
				    		progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
				    		progressbarTextView.setVisibility(View.VISIBLE);
							if(UserwalletPayParamSharedPreference.getInstance().getUserWalletPaycustomOn(context) == 1) {
								startInitUserWalletOrderTask(pay_value_custom, "wxpay");
							} else {
								startInitUserWalletOrderTask(pay_value, "wxpay");
							}
					    }else {
					    	Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
					    	UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
					    }
					    
					}else {
						// Unknown platform: nothing is shown and no request is made.
						Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// Starts the bean-to-RMB conversion for the bean count of the last status response.
		// Nothing happens until a status response has arrived.
		idolBeanTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++++++++idolBeanTextView onClick>>>>>>");
				if(IdolUtil.checkNet(IdolApplication.getContext())) {
					if(payWalletstatusResponse != null) {
						Logger.LOG(TAG, ">>>>>>++++++++++++payWalletstatusResponse !=null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++++++++payWalletstatusResponse.bean ==" + payWalletstatusResponse.bean);
						startInitWalletstatusBeanTormbDataTask(payWalletstatusResponse.bean);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++++++++payWalletstatusResponse ==null>>>>>>");
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
        // No dividers, and transparent cache-colour and selector drawables.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        /**加载wallet列表页面**/
        mainWalletDetailAdapter = new MainWalletDetailAdapter(context, wXAppInstalledAndsupported, idolVirtualcurrencyArrayList);
        listView.setAdapter(mainWalletDetailAdapter);
        // The busy flag is set while flinging or touch-scrolling. On idle the flag is cleared and
        // the list redrawn, so the adapter can defer work while the list moves.
        listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					mainWalletDetailAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainWalletDetailAdapter.setBusy(false);
                    mainWalletDetailAdapter.notifyDataSetChanged();
                    break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainWalletDetailAdapter.setBusy(true);
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
        
        // Pulling is disabled, and the refresh, last-item and pull-event listeners below only log.
        // Refreshes come from the code paths in the handler, not from gestures.
        pullToRefreshListView.setMode(Mode.DISABLED);
        /**下拉刷新**/
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
        	@Override
        	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
            }

    		@Override
    		public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
    			Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
    		}
        });
        /**加载更多**/
        pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			 @Override
             public void onLastItemVisible() {
                 Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
             }
        });
        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
            	
            }
        });
		
		// Actions sent by other parts of the app (the adapter, dialogs or the WeChat result path)
		// to push the chosen amount, platform, keyboard request, WeChat completion or a close
		// request into this activity.
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_wallet_pay_input_method");
		filter.addAction("idol_wallet_pay_value");
		filter.addAction("idol_wallet_pay_value_custom");
		filter.addAction("idol_wallet_pay_platform");
		filter.addAction("idol_wallet_pay_weixin_done");
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++actionbarReturnLinearLayout != null>>>>");
				finish();
			}
		});
		
		// Starts in initial mode so that a failure before any list is shown leads to the
		// full-screen error view.
		currentMode = MODE_INIT_REFRESH;
		startInitcacheDataTask();
	}
	/**载入缓存数据**/
	public void startInitcacheDataTask() {
		// Reads the cached amount list and pay channel from preferences off the main thread.
		// cacheDataFinish is true only for a non-null, non-empty list. The channel is written to
		// the platform field here and also sent in the bundle for the handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<IdolVirtualcurrency> userPayValueArrayListTemp = UserwalletPayParamSharedPreference.getInstance().getUserIdolVirtualcurrencyArrayList(context);
				platform = UserwalletPayParamSharedPreference.getInstance().getUserWalletPaychannel(context);
				boolean cacheDataFinish = false;
				if(userPayValueArrayListTemp != null && userPayValueArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>>>>===userPayValueArrayListTemp ==" + userPayValueArrayListTemp);
					cacheDataFinish = true;
				}else {
					Logger.LOG(TAG, ">>>>>>>===userPayValueArrayListTemp == null>>>>>>>");
					cacheDataFinish = false;
				}
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundle = new Bundle();
				bundle.putBoolean("cacheDataFinish", cacheDataFinish);
				bundle.putParcelableArrayList("userPayValueArrayListTemp", userPayValueArrayListTemp);
				bundle.putString("platform", platform);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}
	/**
	 * Only logs; no loading is tied to onStart.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>++++++onStart>>>>");
		
	}
	
	/**
	 * Removes the layout listener and unregisters the receiver registered in onCreate. The catch
	 * keeps an exception from either call, such as a receiver that is not registered, from
	 * escaping onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		try {
			rootViewRelativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
			if(mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on the main thread and only updates fields and views. The amount broadcasts read the
	 * same "pay_value" extra key for both the list amount and the custom amount.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			if (intent.getAction().equals("idol_wallet_pay_input_method")) {
				Logger.LOG(TAG, ">>>>>>++++++idol_wallet_pay_input_method>>>>>>>>>>>>>");
				if(!keyboardHide) {
					Logger.LOG(TAG, ">>>>>>++++++!keyboardHide>>>>>>>>>>>>>");
				}else {
					Logger.LOG(TAG, ">>>>>>++++++keyboardHide>>>>>>>>>>>>>");
					// Asks for the keyboard only while it is hidden, because openInputMethod
					// toggles it.
					openInputMethod();
				}
			} else if (intent.getAction().equals("idol_wallet_pay_value")) {
				Logger.LOG(TAG, ">>>>>>++++++idol_wallet_pay_value>>>>>>>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
			    	String pay_value_String = bundleExtra.getString("pay_value");
			    	Logger.LOG(TAG, ">>>>>>++++++pay_value ==" + pay_value_String);
			    	pay_value = pay_value_String;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
				}
				
			} else if (intent.getAction().equals("idol_wallet_pay_value_custom")) {
				Logger.LOG(TAG, ">>>>>>++++++idol_wallet_pay_value_custom>>>>>>>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
			    	String pay_value_custom_String = bundleExtra.getString("pay_value");
			    	Logger.LOG(TAG, ">>>>>>++++++pay_value_custom ==" + pay_value_custom_String);
			    	pay_value_custom = pay_value_custom_String;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
				}
			} else if (intent.getAction().equals("idol_wallet_pay_platform")) {
				Logger.LOG(TAG, ">>>>>>++++++idol_wallet_pay_platform>>>>>>>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
			    	String platform_String = bundleExtra.getString("platform");
			    	Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform_String);
			    	platform = platform_String;
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
				}
			} else if (intent.getAction().equals("idol_wallet_pay_weixin_done")) {
				Logger.LOG(TAG, ">>>>>>++++++idol_wallet_pay_weixin_done>>>>>>>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null) {
			    	Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
			    	String diamond = bundleExtra.getString("diamond");
	            	String bean = bundleExtra.getString("bean");
	            	Logger.LOG(TAG, ">>>>>>++++++diamond ==" + diamond);
	            	Logger.LOG(TAG, ">>>>>>++++++bean ==" + bean);
	            	idolDiamondNumTextView.setText("" + diamond);
					idolDiamondNumTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
				setTransparentBgVisibility(View.VISIBLE);
				mainWalletDetailDialogPayDone.show();
				Intent payDoneIntent = new Intent();
	            payDoneIntent.setAction("idol_wallet_pay_done");
	    		context.sendBroadcast(payDoneIntent);
			} else if (intent.getAction().equals("activity_finish")) {
	            Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>>>>>>>>>");
	            finish();
		    }	    
		}
	}
	
	/**
	 * Changes only the transparent layer, not the dark loader views. The bean-to-RMB and pay-done
	 * paths use it to frame their dialogs.
	 */
	public void setTransparentBgVisibility(int visitility) {
		transparentLinearLayout.setVisibility(visitility);
	}
	
	/**获取钱包支付金额列表信息**/
	class InitMainWalletListDetailDataTask extends Thread {
		/**
		 * Task that fetches the purchasable amounts. The mode (MODE_INIT_REFRESH or
		 * MODE_PULL_DOWN_REFRESH) chooses which message each outcome posts, so initial failures
		 * show the error view and refresh failures only end the refresh indicator.
		 */
		private int mode;
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitMainWalletListDetailDataTask(int mode) {
			super();
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			// Channel id, IMEI and MAC are read on this worker thread and passed into the request
			// builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			UserWalletDetailListRequest request = new UserWalletDetailListRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(request, new ResponseListener<UserWalletDetailListResponse>() {

				@Override
				public void onComplete(UserWalletDetailListResponse response) {
					if(response != null) {
						Logger.LOG(TAG, ">>>>>>++++++UserWalletDetailListResponse != null");
						IdolVirtualcurrency[] userPayValueItemList = response.list;
						Logger.LOG(TAG, ">>>>>>++++++UserWalletDetailListResponse userPayValueItemList==" + userPayValueItemList);
						// Clears the Temp list before refilling it, so amounts from the cache or
						// an earlier response are replaced, not merged.
						if(userPayValueArrayListTemp != null && userPayValueArrayListTemp.size() > 0){
							userPayValueArrayListTemp.clear();
				    	}
						// Every list response switches the amount source back to the list
						// selection, so a custom amount typed earlier is not used until the custom
						// flag is set again.
						UserwalletPayParamSharedPreference.getInstance().setUserWalletPaycustomOn(context, 0);
						
				    	if(userPayValueItemList != null && userPayValueItemList.length > 0) {
				    		Logger.LOG(TAG, ">>>>>>++++++userPayValueItemList != null");
				    		
				    		/**钻石与人民币换算比率**/
				    		int rmb4diamond = 0;
				    		
				    		// Item 0 supplies the diamond-to-RMB rate, which is only logged. Item
				    		// 1 is marked selected (main-on 0) and its pay_num becomes pay_value;
				    		// every other item gets 1. Example: amounts 6, 30 and 98 make
				    		// pay_value "30". A one-item list sets no default, so pay_value keeps
				    		// its earlier value, which starts as "0".
				    		for(int k=0; k<userPayValueItemList.length; k++) {
				    		    IdolVirtualcurrency userPayValue = userPayValueItemList[k];
				    		    if(k==0) {
				    		    	rmb4diamond = userPayValue.getRmb4diamond();
				    		    }
				    		    if(k==1) {
				    		    	userPayValue.setUserPayMainTypeValueMainOn(0);//选中UI
				    		    	userPayValue.setItemPayvalueDetailType(0);
				    		        pay_value = "" + userPayValue.getPay_num();//默认价格
				    		    }else {
				    		    	userPayValue.setUserPayMainTypeValueMainOn(1);
				    		    	userPayValue.setItemPayvalueDetailType(0);
				    		    }
				    		    userPayValueArrayListTemp.add(userPayValue);
				    		}
				    		Logger.LOG(TAG, ">>>>>>++++++rmb4diamond ==" + rmb4diamond);
				    		Logger.LOG(TAG, ">>>>>>++++++MainWalletDetail.this.pay_value ==" + MainWalletDetail.this.pay_value);
				    		// The list is saved to preferences before the message is posted, so
				    		// the next start can show it from the cache.
				    		UserwalletPayParamSharedPreference.getInstance().setUserIdolVirtualcurrencyArrayList(context, userPayValueArrayListTemp);
				    		handler.sendEmptyMessage(INIT_PAY_LIST_DATA_DONE);
				    	}else {
				    		Logger.LOG(TAG, ">>>>>>++++++userPayValueItemList == null");
				    		// An empty response also overwrites the cache with the now-empty list,
				    		// so the next start takes the no-cache path.
				    		UserwalletPayParamSharedPreference.getInstance().setUserIdolVirtualcurrencyArrayList(context, userPayValueArrayListTemp);
				    		switch(mode){
						    case MODE_INIT_REFRESH:
						    {
						    	handler.sendEmptyMessage(INIT_PAY_LIST_DATA_FAIL);
						    }
				    	    break;
						    case MODE_PULL_DOWN_REFRESH:
						    {
						    	handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						    }
					    	break;
						    default:
						    break;
				    		}
				    	}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++UserWalletDetailListResponse == null");
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_PAY_LIST_DATA_FAIL);
					    }
			    	    break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
					    }
				    	break;
					    default:
					    break;
			    		}
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// Routes error codes by their logged meaning. Network-error and
					// network-unavailable codes go to network messages, the two timeout codes to
					// timeout messages, the server-error code and unknown codes to no-result
					// messages. Not-logged-in goes to USER_UN_LOGIN, and the login-failed code
					// posts nothing.
					switch (e.getCode()) {
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					    }
					    break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					    }
				    	break;
					    default:
					    break;
			    		}
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					    }
					    break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					    }
				    	break;
					    default:
					    break;
			    		}
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
					    }
					    break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
					    }
				    	break;
					    default:
					    break;
			    		}
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
					    }
					    break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
					    }
				    	break;
					    default:
					    break;
			    		}
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_PAY_LIST_DATA_FAIL);
					    }
					    break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
					    }
				    	break;
					    default:
					    break;
			    		}
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
						break;
					case 10114:
						Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
						break;
					default:
						switch(mode){
					    case MODE_INIT_REFRESH:
					    {
					    	handler.sendEmptyMessage(INIT_PAY_LIST_DATA_FAIL);
					    }
						break;
					    case MODE_PULL_DOWN_REFRESH:
					    {
					    	handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
					    }
				    	break;
					    default:
					    break;
			    		}
						break;
					}
				}
			});
		}
    }
	
	/**
	 * Task that loads the user's balance. userId and fromPay are fixed at construction, and
	 * fromPay is echoed in the DONE bundle so the handler knows whether this load follows a
	 * payment.
	 */
	class InitWalletstatusDataTask extends Thread {
		private String userId;
		private boolean fromPay;
		
		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public boolean isFromPay() {
			return fromPay;
		}

		public void setFromPay(boolean fromPay) {
			this.fromPay = fromPay;
		}

		public InitWalletstatusDataTask(String userId, boolean fromPay) {
			super();
			this.userId = userId;
			this.fromPay = fromPay;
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
			PayWalletstatusRequest request = new PayWalletstatusRequest.Builder(userId).create();
			restHttpUtil.request(request, new ResponseListener<PayWalletstatusResponse>() {

				@Override
				public void onComplete(PayWalletstatusResponse response) {
					if(response != null) {
						Logger.LOG(TAG, ">>>>>>++++++PayWalletstatusResponse != null");
		                Logger.LOG(TAG, ">>>>>>++++++PayWalletstatusResponse response ==" + response);
		                // The response is stored before the message is sent, so the bean tap and
		                // the bean-to-RMB case can read bean later. Only the diamond and bean
		                // strings travel in the bundle.
		                payWalletstatusResponse = response;
		                Message msg = new Message();
		                msg.what = INIT_USER_WALLET_DETAIL_DONE;
		                Bundle bundle = new Bundle();
		                bundle.putString("diamond", response.diamond);
		                bundle.putString("bean", response.bean);
		                bundle.putBoolean("fromPay", fromPay);
		                msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						// A null response and a RestException go to separate codes, but the
						// handler treats both as retryable within the same retryTotal budget.
						handler.sendEmptyMessage(INIT_USER_WALLET_DETAIL_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_USER_WALLET_DETAIL_ERROR);
				}
			});
		}
    }
	
	/**
	 * Each call starts a new thread; nothing stops two list requests from running at once.
	 */
	public void startInitMainWalletListDetailDataTask(int mode) {
		Logger.LOG(TAG, ">>>>>>++++++startInitMainWalletListDetailDataTask>>>>>>>>>>>>>");
		new InitMainWalletListDetailDataTask(mode).start();
	}
	
	/**
	 * The amount and platform are passed by value, so later broadcasts changing the fields do not
	 * affect a request already started.
	 */
	public void startInitUserWalletOrderTask(String pay_value, String platform) {
		Logger.LOG(TAG, ">>>>>>++++++startInitUserWalletOrderTask>>>>>>>>>>>>>");
		new InitUserWalletOrderTask(pay_value, platform).start();
	}
	
	/**调起支付宝支付**/
	public void startInitAlipayTask(String subject, String body, String total_fee, String it_b_pay, String notify_url, 
			String seller_id, String return_url, String out_trade_no, String sign) {
		
		// Builds the order string from the server's fields; the signature comes from the server
		// and is not computed here.
		String orderInfo = getOrderInfo(subject, body, total_fee, it_b_pay, notify_url, seller_id, return_url, out_trade_no);
		Logger.LOG(TAG, ">>>>>>>>+++++++++orderInfo ==" + orderInfo);
		Logger.LOG(TAG, ">>>>>>>>+++++++++sign ==" + sign);
		Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType ==" + getSignType());
		try {
			/**
			 * 仅需对sign做URL编码
			 */
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run; if it did, the signature would be sent unencoded.
			e.printStackTrace();
		}
		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
						+ getSignType();
		// Example: orderInfo ending in &total_fee="6" with sign S becomes
		// ...&total_fee="6"&sign="S"&sign_type="RSA".
		Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo ==" + payInfo);

		// PayTask.pay blocks until the payment UI returns, so it runs on its own thread. The raw
		// result string goes back to the handler as SDK_PAY_FLAG.
		Runnable payRunnable = new Runnable() {
            
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(MainWalletDetail.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String price,
			String payTime, String payNotify, String payOrderNum,
			String payUser, String orderNum) {
		// Joins fixed and given fields as key="value" pairs separated by &. Keys go in the order
		// written. The parameter named payOrderNum fills seller_id, payUser fills return_url and
		// orderNum fills out_trade_no. Values are inserted without escaping, so a double quote
		// inside one changes the string's structure.
		String orderInfo = "";
		// 参数编码， 固定值
		orderInfo += "_input_charset=\"utf-8\"";
		// 商品详情
		orderInfo += "&body=\"" + body + "\"";
		// 未付款交易的超时时间
		orderInfo += "&it_b_pay=\"" + payTime + "\"";
		// 服务器异步通知页面路径
		orderInfo += "&notify_url=\"" + payNotify + "\"";
		// 订单号
		orderInfo += "&out_trade_no=\"" + orderNum + "\"";
		// 签约合作者身份ID
		orderInfo += "&partner=\"YOUR_ALIPAY_PARTNER_ID\"";
		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";
		// 支付成功后的回调地址
		orderInfo += "&return_url=\"" + payUser + "\"";
		// 卖家账号
		orderInfo += "&seller_id=\"" + payOrderNum + "\"";
		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		// 商品名称
		orderInfo += "&subject=\"" + subject + "\"";
		// 商品金额
		orderInfo += "&total_fee=\"" + price + "\"";
		
		return orderInfo;
	}
	
	/**
	 * get the out_trade_no for an order. 获取外部订单号
	 * 
	 */
	public String getOutTradeNo() {
		// Ten characters of formatted month, day, hour, minute and second, followed by the text of
		// a random int, cut to the first 15 characters. That keeps the first five characters of
		// the random part, which can begin with a minus sign.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		// Signs with the static RSA_PRIVATE key through SignUtils; the Alipay flow above uses the
		// server's signature instead.
		return SignUtils.sign(content, RSA_PRIVATE);
	}
	
	/**
	 * Fills the reusable PayReq, signs it and hands it to the WeChat app. The result does not come
	 * back here; it arrives later as the "idol_wallet_pay_weixin_done" broadcast.
	 */
	public void startInitWeixinPayTask(String prepay_id) {
		payReq.appId			= Constants.APP_ID;
        payReq.partnerId		= "YOUR_WXPAY_PARTNER_ID";
        payReq.prepayId			= prepay_id;
        payReq.packageValue		= "Sign=WXPay";
        payReq.nonceStr			= genNonceStr();
        payReq.timeStamp		= String.valueOf(genTimeStamp());
        // The pairs are added in ascending key order, and genAppSign signs them in list order, so
        // reordering or renaming a pair changes the signature.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
        payReq.sign = genAppSign(signParams);
        stringBuffer.append("sign\n"+payReq.sign+"\n\n");
        Logger.LOG(TAG, ">>>>>>++++++signParams.toString ==" + signParams.toString());
        msgApi.registerApp(Constants.APP_ID);
        msgApi.sendReq(payReq);
	}
	
	/**
	 * Builds the same name=value& string plus key= as genAppSign and returns its uppercase MD5,
	 * without recording the text in stringBuffer.
	 */
	private String genPackageSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");//API密钥，在商户平台设置
        
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Logger.LOG(TAG, ">>>>>>+++++packageSign ==" + appSign);
        return appSign;
	}
	
	/**
	 * Example: pairs appid=A and noncestr=N give "appid=A&noncestr=N&key=" followed by the key,
	 * and the uppercase MD5 hex of those bytes is the signature. The text is also appended to
	 * stringBuffer.
	 */
	private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");//API密钥，在商户平台设置
        stringBuffer.append("sign str\n"+sb.toString()+"\n\n");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Logger.LOG(TAG, ">>>>>>+++++appSign ==" + appSign);
        return appSign;
	}
	
	/**
	 * MD5 of the decimal text of a random number from 0 to 9999, so only 10000 different nonces
	 * are possible.
	 */
	private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }
	
	/**
	 * Seconds since the epoch, truncated: 12345678 ms gives 12345.
	 */
	private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
	
	/**
	 * Also stores the result in the field, so callers that ignore the return value still see the
	 * latest answer. Both conditions must hold: the app is installed and supports the pay API.
	 */
	public boolean wXAppInstalledAndsupported(Context context, IWXAPI msgApi) {
		wXAppInstalledAndsupported = msgApi.isWXAppInstalled()
				&& msgApi.isWXAppSupportAPI() ? true
				: false;
		if(!wXAppInstalledAndsupported) {
			Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported !wXAppInstalledAndsupported>>>>>>>>>>>>>");
		} else {
			Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported wXAppInstalledAndsupported>>>>>>>>>>>>>");
		}
		return wXAppInstalledAndsupported;
	}
	
	/**
	 * heightDiff is the window root's height minus the content root's height. Example: 1920 - 1200
	 * = 720 > 100 marks the keyboard as shown, while 1920 - 1900 = 20 marks it hidden.
	 */
	private OnGlobalLayoutListener onGlobalLayoutListener = new OnGlobalLayoutListener() {
		
		@Override
		public void onGlobalLayout() {
			int heightDiff = rootViewRelativeLayout.getRootView().getHeight() - rootViewRelativeLayout.getHeight();
			Logger.LOG(TAG, ">>>>>>>++++++++++++++++++++++++heightDiff ==" + heightDiff);
			if (heightDiff > KEYBOARD_HEIGHT) {
				keyboardHide = false;
				Logger.LOG(TAG, ">>>>>>>++++++++++++++++++++++++keyboardHide ==" + keyboardHide);
			} else {
				keyboardHide = true;
				Logger.LOG(TAG, ">>>>>>>++++++++++++++++++++++++keyboardHide ==" + keyboardHide);
			}
		}
	};
	
	/**
	 * The user id comes from the caller; every call site reads it from UserParamSharedPreference.
	 */
	public void startInitWalletstatusDataTask(String userId, boolean fromPay) {
		Logger.LOG(TAG, ">>>>>>++++++startInitWalletstatusDataTask>>>>>>>>>>>>>");
		new InitWalletstatusDataTask(userId, fromPay).start();
	}
	
	/**
	 * Task that asks the server to create an order for one amount and platform. Its results are
	 * the Alipay or WeChat order codes with a bundle, or INIT_PAY_ORDER_DATA_FAIL.
	 */
	class InitUserWalletOrderTask extends Thread {
		private String pay_value;
		private String platform;

		public String getPay_value() {
			return pay_value;
		}

		public void setPay_value(String pay_value) {
			this.pay_value = pay_value;
		}

		public String getPlatform() {
			return platform;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public InitUserWalletOrderTask(String pay_value, String platform) {
			super();
			this.pay_value = pay_value;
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
			GetWalletPayRequest request = new GetWalletPayRequest.Builder(channelId, imei, mac, pay_value, platform).create();
			restHttpUtil.request(request, new ResponseListener<GetWalletPayResponse>() {

				@Override
				public void onComplete(GetWalletPayResponse response) {
					if(response != null) {
						Logger.LOG(TAG, ">>>>>>response != null");
		                // Routing uses the task's own platform, not the activity field, and needs
		                // the matching data object to be present; any mismatch counts as a failed
		                // order.
		                if(InitUserWalletOrderTask.this.platform != null && InitUserWalletOrderTask.this.platform.equalsIgnoreCase("alipay") && response.data_ali != null) {
		                	Logger.LOG(TAG, ">>>>>>++++++platform ==GetWalletPayRequest.ALIPAY>>>>>>");
		                	// An order number counts as valid only if it is non-null, non-empty
		                	// and not the literal text "null" in any case.
		                	if(response.data_ali.getOut_trade_no() != null && !response.data_ali.getOut_trade_no().equalsIgnoreCase("") && !response.data_ali.getOut_trade_no().equalsIgnoreCase("null")) {
		                		Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no !=null>>>>>>");
		                		Message msg = Message.obtain();
				                msg.what = INIT_PAY_ALI_ORDER_DATA_DONE;
				                Bundle bundle = new Bundle();
				                bundle.putString("pay_value", pay_value);
				                bundle.putString("platform", platform);
				                bundle.putString("subject", response.data_ali.getSubject());
				                bundle.putString("body", response.data_ali.getBody());
				                bundle.putString("total_fee", response.data_ali.getTotal_fee());
				                bundle.putString("it_b_pay", response.data_ali.getIt_b_pay());
				                bundle.putString("notify_url", response.data_ali.getNotify_url());
				                bundle.putString("seller_id", response.data_ali.getSeller_id());
				                bundle.putString("return_url", response.data_ali.getReturn_url());
				                bundle.putString("out_trade_no", response.data_ali.getOut_trade_no());
				                bundle.putString("sign", response.data_ali.getSign());
				                msg.setData(bundle);
								handler.sendMessage(msg);
		                	} else {
		                		Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no ==null>>>>>>");
		                		handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
		                	}
		                	
		                } else if(InitUserWalletOrderTask.this.platform != null && InitUserWalletOrderTask.this.platform.equalsIgnoreCase("wxpay") && response.data_wx != null) {
		                	Logger.LOG(TAG, ">>>>>>++++++platform ==GetWalletPayRequest.WXPAY>>>>>>");
		                	// WeChat needs both a valid prepay id and a valid order number,
		                	// checked in that order; either one missing fails the order.
		                	if(response.data_wx.getPrepay_id() != null && !response.data_wx.getPrepay_id().equalsIgnoreCase("") && !response.data_wx.getPrepay_id().equalsIgnoreCase("null")) {
		                		Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getPrepay_id !=null>>>>>>");
		                		if(response.data_wx.getOut_trade_no() != null && !response.data_wx.getOut_trade_no().equalsIgnoreCase("") && !response.data_wx.getOut_trade_no().equalsIgnoreCase("null")) {
		                			Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getOut_trade_no !=null>>>>>>");
		                			Message msg = Message.obtain();
						            msg.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
						            Bundle bundle = new Bundle();
						            bundle.putString("pay_value", pay_value);
						            bundle.putString("platform", platform);
						            bundle.putString("prepay_id", response.data_wx.getPrepay_id());
						            bundle.putString("out_trade_no", response.data_wx.getOut_trade_no());
						            msg.setData(bundle);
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
					handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
				}
			});
		}
    }
	
	/**
	 * Task that converts a bean count to RMB. The response goes into a field before the code is
	 * posted, so the handler reads it from there.
	 */
	class InitWalletstatusBeanTormbDataTask extends Thread {
		private String bean;

		public String getBean() {
			return bean;
		}

		public void setBean(String bean) {
			this.bean = bean;
		}

		public InitWalletstatusBeanTormbDataTask(String bean) {
			super();
			this.bean = bean;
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
			PayWalletDetailbeanTormbRequest request = new PayWalletDetailbeanTormbRequest.Builder(bean).create();
			restHttpUtil.request(request, new ResponseListener<PayWalletDetailbeanTormbResponse>() {

				@Override
				public void onComplete(PayWalletDetailbeanTormbResponse response) {
					if(response != null) {
						Logger.LOG(TAG, ">>>>>>++++++PayWalletDetailbeanTormbResponse != null");
		                Logger.LOG(TAG, ">>>>>>++++++PayWalletDetailbeanTormbResponse response ==" + response);
		                // The field is written before the message is sent, so the handler case
		                // always sees this response.
		                payWalletDetailbeanTormbResponse = response;
						handler.sendEmptyMessage(INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_DONE);
					} else {
						handler.sendEmptyMessage(INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_USER_WALLET_DETAIL_BEAN_TO_RMB_ERROR);
				}
			});
		}
    }
	
	/**
	 * Each tap starts a new conversion thread.
	 */
	public void startInitWalletstatusBeanTormbDataTask(String bean) {
		Logger.LOG(TAG, ">>>>>>++++++startInitWalletstatusBeanTormbDataTask>>>>>>>>>>>>>");
		new InitWalletstatusBeanTormbDataTask(bean).start();
	}
	
	/*** 
	 * 关闭软键盘 
	 */  
	public void closeInputMethod(View v) {  
	    // Hides the keyboard attached to v's window.
	    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);  
	    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  
	}  
	
	/*** 
	 * 启动软键盘 
	 */  
	public void openInputMethod() {  
	    // toggleSoftInput with SHOW_FORCED flips the keyboard's state, so calling it while the
	    // keyboard is open closes it.
	    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);  
	    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);  
	}
	
	/**
	 * Appended after the signature in startInitAlipayTask.
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}
}

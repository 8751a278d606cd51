/*
 * Shows the fanclub purchase screen for one star, takes payment through the Alipay or WeChat SDK,
 * and after an Alipay success reloads the user's profile before closing. Work is split between
 * threads that issue RestHttpUtil requests and doHandlerStuff, which receives their message codes
 * through the handler and updates the views. The usual chain is star info, then the price list,
 * then, on a pay click, a server order, the SDK call and the profile refresh. Fields such as
 * platform, starid, payTotal, idolFanclub and both item lists are written by request callbacks or
 * broadcasts and read by the handler.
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
import com.ixrivex.android.apis.GetFanclubPayRequest;
import com.ixrivex.android.apis.GetFanclubPayResponse;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.PayFanclubRequest;
import com.ixrivex.android.apis.PayFanclubResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.bean.IdolFanclub;
import com.ixrivex.android.apis.bean.StarInfoListItem;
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
 * 粉丝团支付界面
 * 
 */
public class MainPayFanclubActivity extends BaseActivity {

	/**
	 * Log tag shared by every Logger call in this activity and its inner task classes.
	 */
	private static final String TAG = MainPayFanclubActivity.class
			.getCanonicalName();

	/**
	 * The view fields below are looked up once in onCreate and later only shown, hidden or
	 * animated by doHandlerStuff and the click listeners.
	 */
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;

	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;

	/**
	 * transparentLinearLayout, loadingDarkLinearLayout, refreshDarkImageView and
	 * progressbarTextView form the dark overlay shown while an order or the pay result is pending;
	 * every path that ends a payment step hides all four together.
	 */
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressbarTextView;

	private LinearLayout payMainLinearLayout;

	/**
	 * Inflated from a separate layout and attached as the list's empty view only by the
	 * initial-load error cases, so it appears only when the list has no rows.
	 */
	private View emptyView;// 空view，初始化时进行加载
	private ImageView emptyImageView;// 空图片，初始化时进行加载
	private TextView emptyTextView;// 显示为空的textview提示，初始化时进行加载
	private LinearLayout errorLinearLayout;

	private ListView listView;

	private View lineView;
	private LinearLayout payLinearLayout;
	private TextView payTextView;

	/**
	 * Star whose fanclub is being bought; read from the launch intent and passed to every request
	 * and to the completion broadcast.
	 */
	private int starid;

	/**
	 * Set by the star-info callback and handed to the adapter when the price list arrives.
	 */
	private StarInfoListItem starInfoSingleResponse;// 明星信息

	/**
	 * First entry of the price list, kept so the adapter can show it; null until the list has
	 * loaded.
	 */
	private IdolFanclub idolFanclub;

	private MainReceiver mainReceiver;

	/**
	 * Counts automatic retries after an order request fails; reset to 0 on each pay click, so with
	 * a limit of 1 each click gets one retry: fail at 0 -> retry and count 1, fail again at 1 ->
	 * stop and toast.
	 */
	private int initPayOrderDataFailRetrycount = 0;// 初始化购买订单失败时的重试次数
	private static final int INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT = 1;

	/**
	 * Chooses which error codes InitPayFanclubDataTask posts: MODE_INIT_REFRESH maps failures to
	 * full-screen error states, MODE_PULL_DOWN_REFRESH only to toasts that keep the current list.
	 */
	private int currentMode = MODE_INIT_REFRESH;// 当前是何种模式
	/**
	 * Message codes for the profile refresh that follows a successful Alipay payment; handled in
	 * doHandlerStuff.
	 */
	public static final int INIT_USER_INFO_DETAIL_DONE = 141741;// 初始化用户资料完成
	public static final int INIT_USER_INFO_DETAIL_FAIL = 141747;// 初始化用户资料失败
	public static final int INIT_USER_INFO_DETAIL_ERROR = 141748;// 初始化用户资料异常

	/**
	 * Retry limit and counter for the profile refresh. retryTotal starts at 1 and the check is
	 * retryTotal < 3, so the request runs at most three times: failures at 1 and 2 retry, a
	 * failure at 3 closes the screen.
	 */
	private int INIT_USER_INFO_DETAIL_RETRY_TOTAL = 3;
	private int retryTotal = 1;

	/**
	 * Private message codes exchanged between the request callbacks and doHandlerStuff; the values
	 * only need to differ from one another and from the other codes here.
	 */
	private static final int INIT_MAIN_FAN_IDOL_INFO_DONE = 1748414;// 载入明星信息完成
	private static final int INIT_PAY_LIST_DATA_DONE = 1748416;// 载入支付列表数据完成
	private static final int INIT_PAY_LIST_DATA_FAIL = 1748417;// 载入支付列表数据失败

	private static final int INIT_PAY_ALI_ORDER_DATA_DONE = 1748418;// 载入支付宝订单数据完成
	private static final int INIT_PAY_WEIXIN_ORDER_DATA_DONE = 1748419;// 载入微信订单数据完成

	private static final int INIT_PAY_ORDER_DATA_FAIL = 1748440;// 载入购买订单数据失败

	/**
	 * Carries the raw result string of the Alipay PayTask call in msg.obj.
	 */
	private static final int SDK_PAY_FLAG = 1748441;// 支付宝支付结果

	private static final int SDK_CHECK_FLAG = 1748448;// 检查支付宝支付环境

	// 商户PID
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	// 商户收款账号
	public static final String SELLER = "seller@shop.example";
	// 商户私钥
	public static String RSA_PRIVATE;

	// 支付宝公钥
	public static String RSA_PUBLIC;

	/**
	 * Built in the field initializer with the activity as context, before onCreate runs; onCreate
	 * and startInitWeixinPayTask each register the app id on it.
	 */
	private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * One PayReq is reused; startInitWeixinPayTask overwrites all its fields before each send.
	 */
	private PayReq payReq;
	/**
	 * Collects the text of each WeChat signing step; it only grows and is read back nowhere but
	 * the onCreate log.
	 */
	private StringBuffer stringBuffer;
	/**
	 * Cached result of the last WeChat install check; wXAppInstalledAndsupported updates it as a
	 * side effect as well as returning it.
	 */
	private boolean wXAppInstalledAndsupported;

	/**
	 * Price of the first list entry as text, copied into the adapter once the list loads.
	 */
	private String payTotal;
	private MainPayFanclubActivityAdapter mainPayActivityAdapter;

	private Context context;
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private RestHttpUtil restHttpUtil;

	/**
	 * userPayArrayList is the same instance the adapter receives in onCreate; it is refilled in
	 * place from userPayArrayListTemp, which the request callback writes before posting
	 * INIT_PAY_LIST_DATA_DONE.
	 */
	private ArrayList<IdolFanclub> userPayArrayList = new ArrayList<IdolFanclub>();
	private ArrayList<IdolFanclub> userPayArrayListTemp = new ArrayList<IdolFanclub>();
	private ImageManager imageManager;

	/**
	 * The two values currentMode can take; InitPayFanclubDataTask logs "mode error" for anything
	 * else.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Posted when the price-list request reports a not-logged-in error; the handler then opens the
	 * login screen.
	 */
	private static final int USER_UN_LOGIN = 17441;
	
	
	/**
	 * Load-state codes; each is turned into an empty-view screen or a toast in doHandlerStuff.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	
	/**
	 * Selected pay channel, "alipay" or "wxpay"; the default is replaced in onCreate by the stored
	 * channel and later by the idol_fanclub_pay_platform broadcast.
	 */
	private String platform = "alipay";

	/**
	 * Posts from request callbacks and the Alipay thread arrive here, so all view work runs on the
	 * handler's thread through doHandlerStuff.
	 */
	MainPayFanclubActivity.myHandler handler = new MainPayFanclubActivity.myHandler(
			this);

	/**
	 * Forwards each message to doHandlerStuff of the activity reference that WeakReferenceHandler
	 * hands to handleMessage.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainPayFanclubActivity> {

		public myHandler(MainPayFanclubActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPayFanclubActivity reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Single dispatcher for all message codes; it updates views, starts the next request in the
	 * chain, or retries, depending on msg.what.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		// Initial load failed or returned nothing: pull-to-refresh is disabled and the empty view
		// shows an error image and text; tapping errorLinearLayout in that view restarts the load.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_access_data_error));
			// The list stays hidden and the spinner runs until some result arrives, so every
			// initial-load outcome stops the spinner and reveals the list, which then shows the
			// empty view.
			mainPayActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			mainPayActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();

			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		// Refresh errors keep the current rows and only end the refresh gesture with a toast.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					getResources().getString(
							R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(
					R.string.idol_load_more_network_error));
			break;
		// Same screen as INIT_NETWORK_ERROR but with the timeout text that invites a tap to retry.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_timeout_error_click_to_retry));
			mainPayActivityAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(
					R.string.idol_on_network_timeout_error_retry_later));
			break;
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(
					R.string.idol_on_network_timeout_error_retry_later));
			break;
		// Profile refresh succeeded: the overlay is dismissed, idol_fanclub_pay_done is broadcast
		// with starid so receivers elsewhere can react, and the screen closes.
		case INIT_USER_INFO_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++init_user_info_detail_done>>>>");
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.clearAnimation();
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			progressbarTextView.setVisibility(View.INVISIBLE);

			Intent intent = new Intent();
			intent.setAction("idol_fanclub_pay_done");
			Bundle bundle = new Bundle();
			bundle.putInt("starid", starid);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);

			MainPayFanclubActivity.this.finish();
			break;
		// Trace with the limit of 3: retryTotal 1 -> 2 and retry, 2 -> 3 and retry, then 3 is not
		// below 3, so the overlay is hidden and the screen closes without the done broadcast.
		case INIT_USER_INFO_DETAIL_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_user_info_detail_fail>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			if (retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,
						">>>>++++++retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				String userId = UserParamSharedPreference.getInstance()
						.getUserId(context);
				startInitGetUserInfoDataTask(userId);
			} else {
				Logger.LOG(TAG,
						">>>>++++++retryTotal >= INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.clearAnimation();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressbarTextView.setVisibility(View.INVISIBLE);

				MainPayFanclubActivity.this.finish();
			}
			break;
		// Same branch as INIT_USER_INFO_DETAIL_FAIL and the same counter, so null responses and
		// exceptions draw on one shared budget of retries.
		case INIT_USER_INFO_DETAIL_ERROR:
			Logger.LOG(TAG, ">>>>++++++init_user_info_detail_error>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			if (retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,
						">>>>++++++retryTotal < INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				String userId = UserParamSharedPreference.getInstance()
						.getUserId(context);
				startInitGetUserInfoDataTask(userId);
			} else {
				Logger.LOG(TAG,
						">>>>++++++retryTotal >= INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.clearAnimation();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressbarTextView.setVisibility(View.INVISIBLE);

				MainPayFanclubActivity.this.finish();
			}
			break;
		// Only the price-list request posts this code.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
		// Star info is in place, so the price list is requested next, in whichever mode started
		// this load.
		case INIT_MAIN_FAN_IDOL_INFO_DONE:
			Logger.LOG(TAG, ">>>>++++++init_main_fan_idol_info_done>>>>");
			startInitPayFanclubDataTask(currentMode, starid);
			break;
		// Treated the same as an empty initial load.
		case INIT_PAY_LIST_DATA_FAIL:
			Logger.LOG(TAG, ">>>>++++++载入支付列表数据失败>>>>");
			handler.sendEmptyMessage(INIT_NO_RESULT);
			break;
		// Rows for the adapter: the one data row (item type 0) from the callback, a type 1 row put
		// first and rows of type 2 and 3 appended. One fetched item gives 4 rows in the order 1,
		// 0, 2, 3.
		case INIT_PAY_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成>>>>");
			if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
				Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp != null>>>>");

				IdolFanclub IdolFanclubItem = new IdolFanclub();
				IdolFanclubItem
						.setItemPayType(1);
				userPayArrayListTemp.add(0, IdolFanclubItem);

				IdolFanclubItem = new IdolFanclub();
				IdolFanclubItem
						.setItemPayType(2);
				userPayArrayListTemp.add(IdolFanclubItem);

				IdolFanclubItem = new IdolFanclub();
				IdolFanclubItem
						.setItemPayType(3);
				userPayArrayListTemp.add(IdolFanclubItem);

				// The list is cleared and refilled instead of being replaced, so the instance the
				// adapter received in onCreate stays the one holding the rows.
				if (userPayArrayList != null && userPayArrayList.size() > 0) {
					userPayArrayList.clear();
				}

				if (userPayArrayListTemp != null
						&& userPayArrayListTemp.size() > 0) {
					for (int i = 0; i < userPayArrayListTemp.size(); i++) {
						IdolFanclub idolFanclub = userPayArrayListTemp.get(i);
						userPayArrayList.add(idolFanclub);
					}
				}

				// payTotal, starInfoSingleResponse and idolFanclub were still null when the
				// adapter was built in onCreate, so current values are pushed here before the
				// redraw.
				mainPayActivityAdapter.setUserPayArrayList(userPayArrayList);
				mainPayActivityAdapter.setPlatform(platform);
				mainPayActivityAdapter.setPayTotal(payTotal);
				mainPayActivityAdapter
						.setStarInfoSingleResponse(starInfoSingleResponse);
				mainPayActivityAdapter.setIdolFanclub(idolFanclub);
				mainPayActivityAdapter.notifyDataSetChanged();

				// The spinner is stopped and the pay area and list are shown only after the
				// adapter has its data.
				refreshImageView.clearAnimation();

				payMainLinearLayout.setVisibility(View.VISIBLE);

				refreshImageView.setVisibility(View.INVISIBLE);

				pullToRefreshListView.setVisibility(View.VISIBLE);

				pullToRefreshListView.onRefreshComplete();
			} else {
				Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp == null>>>>");
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
			break;
		// Alipay order received. Every value comes from the Bundle that InitUserOrderTask filled;
		// no "pay_month" key is put there, so getInt returns 0 for it.
		case INIT_PAY_ALI_ORDER_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++载入支付宝订单数据完成>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				int pay_month = bundleExtra
						.getInt("pay_month");
				// This local platform hides the activity field, so the checks below use the
				// channel the order was made for, not the current selection.
				String platform = bundleExtra
						.getString("platform");
				String subject = bundleExtra
						.getString("subject");
				String body = bundleExtra
						.getString("body");
				String total_fee = bundleExtra
						.getString("total_fee");
				String it_b_pay = bundleExtra
						.getString("it_b_pay");
				String notify_url = bundleExtra
						.getString("notify_url");
				String seller_id = bundleExtra
						.getString("seller_id");
				String return_url = bundleExtra
						.getString("return_url");
				String out_trade_no = bundleExtra
						.getString("out_trade_no");
				String sign = bundleExtra
						.getString("sign");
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
				// Only the "alipay" case acts: the overlay is hidden before the SDK page opens,
				// then the order string is built and sent.
				if (platform != null
						&& platform
								.equalsIgnoreCase("alipay")) {
					Logger.LOG(TAG,
							">>>>>>++++++platform == GetFanclubPayRequest.ALIPAY>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);

					startInitAlipayTask(subject, body, total_fee, it_b_pay,
							notify_url, seller_id, return_url, out_trade_no,
							sign);
				} else if (platform != null
						&& platform
								.equalsIgnoreCase("wxpay")) {
					Logger.LOG(TAG,
							">>>>>>++++++platform == GetFanclubPayRequest.WXPAY>>>>>>");
				} else {
					Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}
			break;
		// bundleExtra is the variable declared in the case above; Java scopes a switch-case local
		// to the whole switch, so it is assigned, not redeclared, here.
		case INIT_PAY_WEIXIN_ORDER_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++载入微信订单数据完成>>>>");
			bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				int pay_month = bundleExtra
						.getInt("pay_month");
				String platform = bundleExtra
						.getString("platform");
				String prepay_id = bundleExtra
						.getString("prepay_id");
				String out_trade_no = bundleExtra
						.getString("out_trade_no");
				Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
				Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
				Logger.LOG(TAG, ">>>>>>++++++prepay_id ==" + prepay_id);
				Logger.LOG(TAG, ">>>>>>++++++out_trade_no ==" + out_trade_no);
				// Only the "wxpay" case acts here; an "alipay" value in a WeChat order message
				// only logs.
				if (platform != null
						&& platform
								.equalsIgnoreCase("alipay")) {
					Logger.LOG(TAG,
							">>>>>>++++++platform == GetFanclubPayRequest.ALIPAY>>>>>>");
				} else if (platform != null
						&& platform
								.equalsIgnoreCase("wxpay")) {
					Logger.LOG(TAG,
							">>>>>>++++++platform == GetFanclubPayRequest.WXPAY>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);

					// The trade number, the value 3 and starid are written to shared preferences
					// before the WeChat request goes out; this is the only path in this activity
					// that writes them.
					HttpUrlParamSharedPreference.getInstance()
							.setStaticHttpUrlWxPayOutTradeNum(context,
									out_trade_no);

					IdolMainPayParam.getInstance().setMainPayParam(context,
							3);
					IdolMainPayParam.getInstance()
							.setMainPayFanclubstarIdParam(context, starid);

					startInitWeixinPayTask(prepay_id);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}
			break;
		// Order request failed. With network, the channel in the platform field is requested
		// again, once per click; the WeChat branch re-checks the install first. Otherwise, or when
		// the retry is spent, the overlay is hidden and a pre-pay failure toast is shown.
		case INIT_PAY_ORDER_DATA_FAIL:
			Logger.LOG(TAG, ">>>>++++++载入订单数据失败>>>>");
			if (initPayOrderDataFailRetrycount < INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT) {
				Logger.LOG(TAG, ">>>>++++++initPayOrderDataFailRetrycount =="
						+ initPayOrderDataFailRetrycount);
				initPayOrderDataFailRetrycount++;
				if (IdolUtil.checkNet(context)) {
					if (platform != null
							&& platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG,
								">>>>>>++++++platform ==GetFanclubPayRequest.ALIPAY>>>>>>");
						startInitUserOrderTask(starid,
								"alipay");
					} else if (platform != null
							&& platform
									.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG,
								">>>>>>++++++platform ==GetFanclubPayRequest.WXPAY>>>>>>");
						// The retry asks again whether WeChat is installed; when it is not, only a
						// log line is written.
						wXAppInstalledAndsupported = wXAppInstalledAndsupported(
								context, msgApi);

						if (wXAppInstalledAndsupported) {
							Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
							startInitUserOrderTask(starid,
									"wxpay");
						} else {
							Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);
						
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
					}
				} else {
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);
					
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
				}
			} else {
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.clearAnimation();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressbarTextView.setVisibility(View.INVISIBLE);
				
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
			}
			break;
		// PayResult parses the raw string returned by the Alipay SDK; only status "9000" goes on
		// to the profile refresh, "8000" shows a tip toast and every other status ends here.
		case SDK_PAY_FLAG:
			Logger.LOG(TAG, ">>>>++++++++++sdk_pay_flag>>>>");
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();
			Logger.LOG(TAG, ">>>>++++++++++resultInfo ==" + resultInfo);
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {// 支付成功
				// The profile refresh runs only with network; the overlay is shown again with the
				// query-result text and is dismissed by one of the INIT_USER_INFO_DETAIL_* cases.
				if (IdolUtil.checkNet(context)) {// 网络可用
					transparentLinearLayout.setVisibility(View.VISIBLE);
					loadingDarkLinearLayout.setVisibility(View.VISIBLE);

					Animation animation = AnimationUtils.loadAnimation(context,
							R.anim.refresh_anim);
					LinearInterpolator lin = new LinearInterpolator();
					animation.setInterpolator(lin);
					refreshDarkImageView.startAnimation(animation);
					refreshDarkImageView.setVisibility(View.VISIBLE);
					progressbarTextView.setText(context.getResources()
							.getString(R.string.idol_query_pay_result));
					progressbarTextView.setVisibility(View.VISIBLE);

					String userId = UserParamSharedPreference.getInstance()
							.getUserId(context);
					startInitGetUserInfoDataTask(userId);
				}
			} else {// 支付不成功
				if (TextUtils.equals(resultStatus, "8000")) {
					UIHelper.ToastMessage(context,
							context.getResources().getString(
									R.string.alipay_pay_ing_tip));
				}
			}
			break;
		// Shows msg.obj as text after a fixed prefix.
		case SDK_CHECK_FLAG:
			Logger.LOG(TAG, ">>>>++++++++++sdk_check_flag>>>>");
			UIHelper.ToastMessage(context, "检查结果为：" + msg.obj);
			break;
		}
	}

	/**
	 * Sets up views, adapter, listeners and the broadcast receiver, reads starid from the intent,
	 * then starts the first request or posts a network error.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to run before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_main_pay_fanclub_activity);

		// Kept as a field because the listeners, the handler and the task threads all reach
		// resources and preferences through it.
		context = this;

		// Registers this screen with the app-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(MainPayFanclubActivity.this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		restHttpUtil = RestHttpUtil.getInstance(context);

		// With no extras, starid keeps its default of 0, and the requests are made for star 0.
		Intent intent = this.getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>>>++++++intent !=null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
				starid = bundleExtra.getInt("starid");
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
		}

		// The buffer is still empty here, so this digest covers no signing text; it is only
		// logged.
		payReq = new PayReq();
		stringBuffer = new StringBuffer();

		// Registers the app id with the WeChat API before any install check or pay request.
		msgApi.registerApp(Constants.APP_ID); // 将该app注册到微信

		String packageSign = MD5.getMessageDigest(
				stringBuffer.toString().getBytes()).toUpperCase();
		Logger.LOG(TAG, ">>>>>>++++++packageSign ==" + packageSign);

		rootviewRelativeLayout = (RelativeLayout) this
				.findViewById(R.id.rl_rootview);
		titleBarRelativeLayout = (RelativeLayout) this
				.findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) this
				.findViewById(R.id.tv_return);
		titleTextView = (TextView) this
				.findViewById(R.id.tv_title);

		pullToRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);

		transparentLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_transparent);
		loadingDarkLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) this
				.findViewById(R.id.imgv_refresh_dark);
		progressbarTextView = (TextView) this.findViewById(R.id.tv_progressbar);

		payMainLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_pay_main);

		lineView = findViewById(R.id.view_line);

		payLinearLayout = (LinearLayout) this.findViewById(R.id.ll_pay);
		payTextView = (TextView) this.findViewById(R.id.tv_pay);

		// The spinner runs and the list stays hidden until the first load result is handled.
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);
		refreshImageView.startAnimation(animation);
		refreshImageView.setVisibility(View.VISIBLE);

		pullToRefreshListView.setVisibility(View.INVISIBLE);

		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error,
				null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// Retry from the error screen: restores the spinner, drops stale rows, returns to init
		// mode and reloads from star info, or reposts the network error when offline.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");

				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				animation.setInterpolator(lin);
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);

				pullToRefreshListView.setVisibility(View.INVISIBLE);

				if (IdolUtil.checkNet(context)) {
					if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
						userPayArrayListTemp.clear();
					}

					currentMode = MODE_INIT_REFRESH;
					startInitStarInfoSingleDataTask(starid);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}

		});

		// Pay click: resets the order retry counter, then requests an order for the selected
		// channel behind the overlay. WeChat also needs the app installed, otherwise a tip toast
		// is shown; an unknown channel only logs.
		payLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++payLinearLayout onClick>>>>>>");
				initPayOrderDataFailRetrycount = 0;
				if (IdolUtil.checkNet(context)) {
					if (platform != null
							&& platform
									.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetFanclubPayRequest.ALIPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);

						Animation animation = AnimationUtils.loadAnimation(
								context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressbarTextView.setText(context.getResources()
								.getString(R.string.idol_pre_pay));
						progressbarTextView.setVisibility(View.VISIBLE);

						startInitUserOrderTask(starid,
								"alipay");
					} else if (platform != null
							&& platform
									.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetFanclubPayRequest.WXPAY>>>>>>");
						wXAppInstalledAndsupported = wXAppInstalledAndsupported(
								context, msgApi);

						if (wXAppInstalledAndsupported) {
							Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
							transparentLinearLayout.setVisibility(View.VISIBLE);
							loadingDarkLinearLayout.setVisibility(View.VISIBLE);

							Animation animation = AnimationUtils.loadAnimation(
									context, R.anim.refresh_anim);
							LinearInterpolator lin = new LinearInterpolator();
							animation.setInterpolator(lin);
							refreshDarkImageView.startAnimation(animation);
							refreshDarkImageView.setVisibility(View.VISIBLE);
							progressbarTextView.setText(context.getResources()
									.getString(R.string.idol_pre_pay));
							progressbarTextView.setVisibility(View.VISIBLE);

							startInitUserOrderTask(starid,
									"wxpay");
						} else {
							Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
					}
				} else {
					UIHelper.ToastMessage(context,
							context.getResources().getString(
									R.string.idol_init_network_error_msg));
				}
			}

		});

		// Taps on the title bar are only logged.
		titleBarRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++titleBarRelativeLayout onClick>>>>>>");
			}

		});

		// Back button in the action bar just closes the screen.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");

				MainPayFanclubActivity.this.finish();
			}

		});

		// The list draws no dividers and uses a transparent cache hint and selector.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));

		// Replaces the "alipay" default with the stored channel; a stored value other than
		// "alipay" or "wxpay" makes the pay button only log.
		platform = UservipPayParamSharedPreference.getInstance()
				.getUservipPaychannel(context);
		wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);

		// The adapter is built with payTotal, star info and idolFanclub still null;
		// INIT_PAY_LIST_DATA_DONE supplies them later.
		mainPayActivityAdapter = new MainPayFanclubActivityAdapter(context,
				userPayArrayList, platform, payTotal, starInfoSingleResponse, idolFanclub,
				wXAppInstalledAndsupported);
		listView.setAdapter(mainPayActivityAdapter);

		// Sets the adapter's busy flag to true during touch scroll and fling; when scrolling stops
		// it clears the flag and redraws.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 当不滚动时
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainPayActivityAdapter.setBusy(false);
					mainPayActivityAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPayActivityAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainPayActivityAdapter.setBusy(true);
					break;
				}
			}

		});

		// Pull gestures start out disabled, and each initial-load error sets DISABLED again, so
		// the refresh listener below runs only if the mode is changed elsewhere.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);// 禁用下拉刷新的手势
		// Pull-down reload clears the old rows and restarts from star info in pull-down mode, so
		// failures become toasts instead of the error screen.
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG,
								">>>>>>++++++onPullDownToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {
							if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
								userPayArrayListTemp.clear();
							}

							currentMode = MODE_PULL_DOWN_REFRESH;
							startInitStarInfoSingleDataTask(starid);
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Logger.LOG(TAG,
								">>>>>>++++++onPullUpToRefresh>>>>");
					}

				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
					}

				});

		pullToRefreshListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

					}

				});

		// Registered here and removed in onDestroy; handles channel changes, WeChat completion and
		// a request to close.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("idol_fanclub_pay_platform");
		intentFilter
				.addAction("idol_fanclub_pay_weixin_done");
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, intentFilter);

		// First load of the chain; offline goes straight to the network-error screen.
		if (IdolUtil.checkNet(context)) {// 网络可用
			startInitStarInfoSingleDataTask(starid);
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	/**
	 * Applies the three broadcasts registered in onCreate to this activity.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"idol_fanclub_pay_platform")) {
				Logger.LOG(
						TAG,
						">>>>>>++++++idol_fanclub_pay_platform>>>>>>>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");
					String platform = bundleExtra
							.getString("platform");
					Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
					// A missing "platform" extra is never seen here because of the null check on
					// the Bundle, but a Bundle without that key stores null, and the pay button
					// then takes its error branch.
					MainPayFanclubActivity.this.platform = platform;
				} else {
					Logger.LOG(TAG,
							">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
				}
			} else if (intent
					.getAction()
					.equals("idol_fanclub_pay_weixin_done")) {
				// The WeChat completion is passed on as idol_fanclub_pay_done with the current
				// starid, the same broadcast that ends the Alipay path, and the screen closes.
				Intent IntentIdolFanclubPayDone = new Intent();
				IntentIdolFanclubPayDone
						.setAction("idol_fanclub_pay_done");
				Bundle bundle = new Bundle();
				bundle.putInt("starid", starid);
				IntentIdolFanclubPayDone.putExtras(bundle);
				context.sendBroadcast(IntentIdolFanclubPayDone);
				MainPayFanclubActivity.this.finish();
			} else if (intent.getAction().equals(
					"activity_finish")) {
				MainPayFanclubActivity.this.finish();
			}

		}

	}

	/**
	 * The receiver is removed inside try/catch so a failed unregister only prints a stack trace
	 * instead of interrupting destruction.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");

		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the star-info request on a new thread; completion arrives as
	 * INIT_MAIN_FAN_IDOL_INFO_DONE or INIT_NO_RESULT.
	 */
	public void startInitStarInfoSingleDataTask(int starid) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
		InitStarInfoSingleDataTask initStarInfoSingleDataTask = new InitStarInfoSingleDataTask(
				starid);
		initStarInfoSingleDataTask.start();
	}

	/**
	 * Fetches one star's info using device identifiers from IdolUtil. Any RestException, in either
	 * mode, posts INIT_NO_RESULT, the full error screen.
	 */
	class InitStarInfoSingleDataTask extends Thread {

		private int starid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitStarInfoSingleDataTask(int starid) {
			this.starid = starid;
		}

		@Override
		public void run() {
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			StarInfoSingleRequest starInfoSingleRequest = new StarInfoSingleRequest.Builder(
					channelId, imei, mac, starid).create();

			restHttpUtil.request(starInfoSingleRequest,
					new ResponseListener<StarInfoListItem>() {

						@Override
						public void onRestException(RestException ex) {
							Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + ex.toString());
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}

						@Override
						public void onComplete(StarInfoListItem response) {
							if (response != null) {
								Logger.LOG(TAG, ">>>>>>StarInfoSingleResponse != null &&"
										+ response.toString());
								// Stored before the message is posted so the handler finds it when
								// it builds the adapter data.
								starInfoSingleResponse = response;
								
								handler.sendEmptyMessage(INIT_MAIN_FAN_IDOL_INFO_DONE);
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++StarInfoSingleResponse == null>>>>>>");
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}

						}

					});
		}

	}

	/**
	 * Runs the price-list request on a new thread; mode decides how failures are reported.
	 */
	public void startInitPayFanclubDataTask(int mode, int starid) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitPayFanclubDataTask>>>>>>>>>>>>>");
		InitPayFanclubDataTask initPayFanclubDataTask = new InitPayFanclubDataTask(
				mode, starid);
		initPayFanclubDataTask.start();
	}

	/**
	 * Loads the fanclub price list for a star and maps each RestException code to the message that
	 * fits the load mode.
	 */
	class InitPayFanclubDataTask extends Thread {

		private int mode;
		private int starid;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitPayFanclubDataTask(int mode, int starid) {
			this.mode = mode;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// Only starid goes into this request; channelId, imei and mac are only logged.
			PayFanclubRequest payFanclubRequest = new PayFanclubRequest.Builder(
					starid).create();

			restHttpUtil.request(payFanclubRequest,
					new ResponseListener<PayFanclubResponse>() {

						@Override
						public void onRestException(RestException ex) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());

							switch (ex.getCode()) {
							case 10094:// 网络不可用
								Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10097:// 网络错误
								Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10099:// 服务器请求超时
								Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10098:// 服务器响应超时
								Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10096:// 服务器错误
								Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
								
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
								break;
							case 10115:// 用户没有登陆
								Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							// Code 10114 only logs and posts no message.
							case 10114:// 登陆失败
								Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
								break;
							default:
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
							}
						}

						@Override
						public void onComplete(PayFanclubResponse response) {
							if (response != null) {
								Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
								// Only the first list entry is kept: it sets payTotal and
								// idolFanclub and becomes the single type 0 row. An empty or null
								// list posts nothing.
								IdolFanclub[] idolFanclubItemList = response.list;
								
								if(userPayArrayListTemp != null && userPayArrayListTemp.size() > 0){
									userPayArrayListTemp.clear();
								}
								
								if (idolFanclubItemList != null && idolFanclubItemList.length > 0){
									Logger.LOG(TAG, ">>>>>>++++++idolFanclubItemList != null>>>>>>");
									// The price is turned into text by string concatenation, so
									// its format follows getNow_price's type.
									payTotal = idolFanclubItemList[0].getNow_price() + "";
									idolFanclub = idolFanclubItemList[0];
									Logger.LOG(TAG, ">>>>>>++++++payTotal ==" + payTotal);
									Logger.LOG(TAG, ">>>>>>++++++idolFanclub ==" + idolFanclub);
									idolFanclubItemList[0]
											.setItemPayType(0);
									userPayArrayListTemp
											.add(idolFanclubItemList[0]);
									
									handler.sendEmptyMessage(INIT_PAY_LIST_DATA_DONE);
								}
							} else {
								if (mode == MODE_INIT_REFRESH) {
									handler.sendEmptyMessage(INIT_NO_RESULT);
								} else if(mode == MODE_PULL_DOWN_REFRESH){
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								} else {
									Logger.LOG(TAG, ">>>>++++++mode error>>>>");
								}
							}
						}
					});
		}

	}

	/**
	 * Runs the order request for one channel on a new thread; the result comes back as an Alipay
	 * or WeChat order message or as INIT_PAY_ORDER_DATA_FAIL.
	 */
	public void startInitUserOrderTask(int starid, String platform) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitUserOrderTask>>>>>>>>>>>>>");
		InitUserOrderTask initUserOrderTask = new InitUserOrderTask(starid,
				platform);
		initUserOrderTask.start();
	}

	/**
	 * Asks the server for a signed order for one star and channel. Inside the callback, platform
	 * means this task's field, not the activity's, so a later channel switch cannot change how
	 * this response is read.
	 */
	class InitUserOrderTask extends Thread {

		private int starid;
		private String platform;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String getPlatform() {
			return platform;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public InitUserOrderTask(int starid, String platform) {
			this.starid = starid;
			this.platform = platform;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			GetFanclubPayRequest getFanclubPayRequest = new GetFanclubPayRequest.Builder(
					starid, platform).create();

			restHttpUtil.request(getFanclubPayRequest,
					new ResponseListener<GetFanclubPayResponse>() {

						@Override
						public void onRestException(RestException ex) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
							handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
						}

						@Override
						public void onComplete(GetFanclubPayResponse response) {
							if (response != null) {
								Logger.LOG(TAG, ">>>>>>response != null");
								// The Alipay branch needs data_ali plus an out_trade_no that is
								// neither empty nor the text "null"; e.g. platform "alipay" with
								// data_ali null falls to the final else and posts
								// INIT_PAY_ORDER_DATA_FAIL.
								if (platform != null
										&& platform
												.equalsIgnoreCase("alipay")
										&& response.data_ali != null) {
									Logger.LOG(TAG,
											">>>>>>++++++platform ==GetFanclubPayRequest.ALIPAY>>>>>>");
									if (response.data_ali.getOut_trade_no() != null
											&& !response.data_ali
													.getOut_trade_no()
													.equalsIgnoreCase("")
											&& !response.data_ali
													.getOut_trade_no()
													.equalsIgnoreCase("null")) {
										Logger.LOG(TAG,
												">>>>>>++++++response.data_ali.getOut_trade_no !=null>>>>>>");
										// The Bundle keys set here must match those read in the
										// INIT_PAY_ALI_ORDER_DATA_DONE case.
										final Message msgSuccess = Message
												.obtain();
										msgSuccess.what = INIT_PAY_ALI_ORDER_DATA_DONE;
										Bundle bundle = new Bundle();
										bundle.putString(
												"platform",
												platform);// 支付方式
										bundle.putString(
												"subject",
												response.data_ali.getSubject());
										bundle.putString(
												"body",
												response.data_ali.getBody());
										bundle.putString(
												"total_fee",
												response.data_ali
														.getTotal_fee());
										bundle.putString(
												"it_b_pay",
												response.data_ali.getIt_b_pay());
										bundle.putString(
												"notify_url",
												response.data_ali
														.getNotify_url());
										bundle.putString(
												"seller_id",
												response.data_ali
														.getSeller_id());
										bundle.putString(
												"return_url",
												response.data_ali
														.getReturn_url());
										bundle.putString(
												"out_trade_no",
												response.data_ali
														.getOut_trade_no());
										bundle.putString(
												"sign",
												response.data_ali.getSign());
										msgSuccess.setData(bundle);
										handler.sendMessage(msgSuccess);
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++response.data_ali.getOut_trade_no ==null>>>>>>");
										handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
									}
								} else if (platform != null
										&& platform
												.equalsIgnoreCase("wxpay")
										&& response.data_wx != null) {
									Logger.LOG(TAG,
											">>>>>>++++++platform ==GetFanclubPayRequest.WXPAY>>>>>>");
									// WeChat needs both prepay_id and out_trade_no to be present,
									// non-empty and not the text "null"; failing either posts
									// INIT_PAY_ORDER_DATA_FAIL.
									if (response.data_wx.getPrepay_id() != null
											&& !response.data_wx.getPrepay_id()
													.equalsIgnoreCase("")
											&& !response.data_wx.getPrepay_id()
													.equalsIgnoreCase("null")) {
										Logger.LOG(TAG,
												">>>>>>++++++response.data_wx.getPrepay_id !=null>>>>>>");
										if (response.data_wx.getOut_trade_no() != null
												&& !response.data_wx.getOut_trade_no()
														.equalsIgnoreCase("")
												&& !response.data_wx.getOut_trade_no()
														.equalsIgnoreCase("null")) {
											Logger.LOG(TAG,
													">>>>>>++++++response.data_wx.getOut_trade_no !=null>>>>>>");
											final Message msgSuccess = Message
													.obtain();
											msgSuccess.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
											Bundle bundle = new Bundle();
											bundle.putString(
													"platform",
													platform);// 支付方式
											bundle.putString(
													"prepay_id",
													response.data_wx
															.getPrepay_id());
											bundle.putString(
													"out_trade_no",
													response.data_wx
															.getOut_trade_no());
											msgSuccess.setData(bundle);

											handler.sendMessage(msgSuccess);
										} else {
											Logger.LOG(TAG,
													">>>>>>++++++response.data_wx.getOut_trade_no ==null>>>>>>");
											handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
										}
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++response.data_wx.getPrepay_id ==null>>>>>>");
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
					});
		}

	}

	/**
	 * Builds the Alipay payInfo as orderInfo + &sign="<URL-encoded sign>"&sign_type="RSA" and
	 * calls PayTask.pay on a new thread; the result string returns as SDK_PAY_FLAG. If UTF-8
	 * encoding throws, the sign is used as received.
	 */
	public void startInitAlipayTask(String subject, String body,
			String total_fee, String it_b_pay, String notify_url,
			String seller_id, String return_url, String out_trade_no, String sign) {
		String orderInfo = getOrderInfo(subject, body, total_fee, it_b_pay,
				notify_url, seller_id, return_url, out_trade_no);
		Logger.LOG(TAG, ">>>>>>>>+++++++++orderInfo ==" + orderInfo);
		Logger.LOG(TAG, ">>>>>>>>+++++++++sign ==" + sign);
		Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType ==" + getSignType());

		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo ==" + payInfo);

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(MainPayFanclubActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);

				// Parsing and all UI work for the result happen in doHandlerStuff, on the
				// handler's thread.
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
	 * Joins key="value" pairs with '&' in ascending key order, with fixed charset, payment_type
	 * and service values and the PARTNER constant; seller_id comes from the server. A null
	 * argument becomes the text null inside the quotes, e.g. body null gives &body="null".
	 */
	public String getOrderInfo(String subject, String body, String total_fee,
			String it_b_pay, String notify_url, String seller_id,
			String return_url, String out_trade_no) {

		// 参数编码， 固定值
		String orderInfo = "_input_charset=\"utf-8\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 未付款交易的超时时间
		orderInfo += "&it_b_pay=" + "\"" + it_b_pay + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

		// 签约合作者身份ID
		orderInfo += "&partner=" + "\"" + PARTNER + "\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=" + "\"1\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=" + "\"" + return_url + "\"";

		// 卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

		// 接口名称， 固定值
		orderInfo += "&service=" + "\"mobile.securitypay.pay\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + total_fee + "\"";

		// The sign and sign_type pairs are appended by startInitAlipayTask, not here.
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 生成商户订单号
	 * 
	 */
	public String getOutTradeNo() {
		// Ten digits of month, day, hour, minute and second, then the text of nextInt, which may
		// begin with '-', cut to 15 characters; e.g. nextInt 123456789 adds nine digits and the
		// cut keeps the first five of them.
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
		// Signs locally with RSA_PRIVATE through SignUtils; the Alipay path in this class uses the
		// sign sent by the server instead.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Added after the sign pair so the SDK knows the signature type.
		return "sign_type=\"RSA\"";
	}

	/**
	 * Fills the reused PayReq with a fresh nonce and a timestamp in seconds, signs the six fields
	 * with genAppSign and sends the request through the WeChat API. The pairs are listed in
	 * ascending name order, and genAppSign joins them in list order, so that is the order that
	 * gets signed.
	 */
	public void startInitWeixinPayTask(String prepay_id) {
		payReq.appId = Constants.APP_ID;
		payReq.partnerId = "YOUR_WXPAY_MCH_ID";
		payReq.prepayId = prepay_id;
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = genNonceStr();
		payReq.timeStamp = String.valueOf(genTimeStamp());

		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		payReq.sign = genAppSign(signParams);

		// Each call adds another entry, so the buffer grows with every WeChat payment attempt
		// while the screen is open.
		stringBuffer.append("sign\n" + payReq.sign + "\n\n");
		Logger.LOG(
				TAG,
				">>>>>>++++++signParams.toString ==" + signParams.toString());

		msgApi.registerApp(Constants.APP_ID); // 将该app注册到微信
		msgApi.sendReq(payReq);
	}

	/**
	 * Same joining and MD5 digest as genAppSign, but without logging the signing text into
	 * stringBuffer.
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
		sb.append("YOUR_WXPAY_API_KEY");

		String packageSign = MD5.getMessageDigest(sb.toString().getBytes())
				.toUpperCase();
		Logger.LOG(TAG, ">>>>>>+++++packageSign ==" + packageSign);
		return packageSign;
	}

	/**
	 * Joins the pairs as name=value&, appends key= and the API key, and returns the uppercased MD5
	 * digest. E.g. pairs a=1 and b=2 give the signed text "a=1&b=2&key=" followed by the key;
	 * since every pair adds '&', the key part needs no extra separator.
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
		sb.append("YOUR_WXPAY_API_KEY");

		this.stringBuffer.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = MD5.getMessageDigest(sb.toString().getBytes())
				.toUpperCase();
		Logger.LOG(TAG, ">>>>>>+++++appSign ==" + appSign);
		return appSign;
	}

	/**
	 * MD5 of a random number from 0 to 9999 as text, so at most 10000 distinct nonces exist;
	 * unlike the signs it is not uppercased.
	 */
	private String genNonceStr() {
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(random.nextInt(10000))
				.getBytes());
	}

	/**
	 * Integer division drops the milliseconds, e.g. 12345 ms gives 12.
	 */
	private long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}
	
	/**
	 * True only when WeChat is installed and supports the API; the result is also written to the
	 * field of the same name. The context argument is not read.
	 */
	public boolean wXAppInstalledAndsupported(Context context, IWXAPI wxApi) {
		wXAppInstalledAndsupported = wxApi.isWXAppInstalled()
				&& wxApi.isWXAppSupportAPI();

		if (!wXAppInstalledAndsupported) {
			Logger.LOG(TAG,
					">>>>>>++++++wXAppInstalledAndsupported !wXAppInstalledAndsupported>>>>>>>>>>>>>");
		} else {
			Logger.LOG(TAG,
					">>>>>>++++++wXAppInstalledAndsupported wXAppInstalledAndsupported>>>>>>>>>>>>>");
		}

		return wXAppInstalledAndsupported;
	}

	/**
	 * Runs the profile request on a new thread; the result returns as INIT_USER_INFO_DETAIL_DONE,
	 * FAIL or ERROR.
	 */
	public void startInitGetUserInfoDataTask(String userId) {
		Logger.LOG(TAG, ">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
		InitGetUserInfoDataTask initGetUserInfoDataTask = new InitGetUserInfoDataTask(
				userId);
		initGetUserInfoDataTask.start();
	}

	/**
	 * Reloads the user's profile after payment and copies it into shared preferences. An exception
	 * posts ERROR and a null response posts FAIL; both are retried by the handler through
	 * retryTotal.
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
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil
					.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// Besides the device identifiers and user id, the builder gets null and 0 for its last
			// two arguments.
			GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest.Builder(
					channelId, imei, mac, userid, null, 0).create();
			restHttpUtil.request(getUserInfoRequest,
					new ResponseListener<GetUserInfoResponse>() {

						@Override
						public void onRestException(RestException ex) {
							Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
							handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_ERROR);
						}

						@Override
						public void onComplete(GetUserInfoResponse response) {
							if (response != null) {
								Logger.LOG(TAG, ">>>>>>++++++GetUserInfoResponse != null");
								// The whole response is stored first; the individual fields below
								// go to the preference classes the rest of the app reads them
								// from.
								TabPersonalUserDataParamSharedPreference
										.getInstance()
										.setUserInfoResponse(context, response);

								UserParamSharedPreference.getInstance()
										.setUserPhoneNum(context,
												response.getPhone());
								UserParamSharedPreference.getInstance()
										.setIsFirst(context,
												response.getIsfirst());
								UserParamSharedPreference.getInstance()
										.setFromOpen(context,
												response.getFromopen());
								UserParamSharedPreference.getInstance()
										.setsinaUid(context,
												response.getSina_uid());
								UserParamSharedPreference.getInstance()
										.setqqOpenid(context,
												response.getQq_openid());
								UserParamSharedPreference.getInstance()
										.setsinaNickname(
												context,
												response.getSina_nickname());
								// The nicknames are also written as screen names for the Weibo and
								// QQ share settings.
								SharePlatformWeiboParam.getInstance()
										.setScreenname(context,
												response.getSina_nickname());
								UserParamSharedPreference.getInstance()
										.setqqNickname(context,
												response.getQq_nickname());
								SharePlatformQQParam.getInstance()
										.setScreenname(context,
												response.getQq_nickname());
								UserParamSharedPreference.getInstance()
										.setUserinBlackList(context,
												response.getBlacklist());
								UserParamSharedPreference.getInstance()
										.setVerify(context,
												response.getVerify());
								// The VIP and fanclub flags and expiry times are refreshed here,
								// so a completed payment becomes visible in the stored profile.
								UserParamSharedPreference.getInstance()
										.setUserIsVip(context,
												response.getIs_vip());
								UserParamSharedPreference
										.getInstance()
										.setUserVipExpireTime(context,
												response.getVip_expire_time());
								UserParamSharedPreference
										.getInstance()
										.setUserVipExpireTimeFormat(
												context,
												response.getVip_expire_time_str());
								UserParamSharedPreference.getInstance()
										.setUserName(context,
												response.getNickname());
								UserParamSharedPreference.getInstance()
										.setLevelImg(context,
												response.getLevel_img());
								UserParamSharedPreference.getInstance()
										.setUserIsFc(context,
												response.getIs_fc());
								UserParamSharedPreference.getInstance()
										.setUserFcExpireTime(context,
												response.getFc_expire_time());
								UserParamSharedPreference
										.getInstance()
										.setUserFcExpireTimeFormat(
												context,
												response.getFc_expire_time_str());
								UserParamSharedPreference
										.getInstance()
										.setUserHeadPendant(context,
												response.getUser_pendant());

								Logger.LOG(
										TAG,
										">>>>>>++++++sina_uid和qq_openid是："
												+ UserParamSharedPreference
														.getInstance().getsinaUid(
																context)
												+ "++"
												+ UserParamSharedPreference
														.getInstance().getqqOpenid(
																context));

								// The avatar URLs are updated only when the response has an image;
								// otherwise the stored ones stay as they were.
								if (response.getImage() != null) {
									UserParamSharedPreference
											.getInstance()
											.setUserHeadMiddleUrl(context,
													response.getImage()
															.getMiddle_pic());
									UserParamSharedPreference
											.getInstance()
											.setUserHeadOriginUrl(context,
													response.getImage()
															.getOrigin_pic());
									UserParamSharedPreference
											.getInstance()
											.setUserHeadThumbnailUrl(
													context,
													response.getImage()
															.getThumbnail_pic());
								}

								// Posted after every write above, so the handler's done broadcast
								// follows the updated preferences.
								handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_DONE);
							} else {
								handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_FAIL);
							}
						}

					});
		}

	}

}

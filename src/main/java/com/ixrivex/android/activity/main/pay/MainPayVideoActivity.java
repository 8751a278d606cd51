/*
 * Loads one paid video's details, lets the user pay for it with Alipay or WeChat Pay, and then
 * asks the server whether access has been granted. Worker threads (InitPayVideoDataTask,
 * InitUserOrderTask, InitVideostatusDataTask and the Alipay pay thread) make the blocking calls.
 * They report back only by posting message codes to handler, and doHandlerStuff then updates the
 * views and starts the next step. The happy path is: detail load, pay tap, server-signed order for
 * the chosen platform, payment SDK, permission check, completion broadcast, finish. The platform
 * field holds the chosen channel; it is read from shared preferences in onCreate and replaced by
 * the "idol_video_pay_platform" broadcast. MainReceiver also closes the screen when WeChat payment
 * completes or another screen asks.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.ixrivex.android.apis.GetVideoPayRequest;
import com.ixrivex.android.apis.GetVideoPayResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideosingleRequest;
import com.ixrivex.android.apis.PayVideoPermissionsRequest;
import com.ixrivex.android.apis.PayVideoPermissionsResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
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
 * Views are changed only from doHandlerStuff and click/receiver callbacks; the network listeners
 * and pay thread in this class touch no views and instead post a message code to handler.
 */
public class MainPayVideoActivity extends BaseActivity {
	
	private static final String TAG = MainPayVideoActivity.class.getName();
	
	/**
	 * List-load outcome codes. INIT_* codes replace the list with the error empty view and stop
	 * the spinner; PULL_TO_REFRESH_*, LOAD_MORE_* and ON_REFRESH_* codes only close the refresh
	 * header and may toast, leaving existing rows in place.
	 */
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int INIT_TIMEOUT_ERROR = 1089;

	/**
	 * Permission-check outcomes posted by InitVideostatusDataTask: DONE when the server answers ok
	 * == 1, FAIL for any other answer, ERROR for a RestException; FAIL and ERROR share one retry
	 * counter.
	 */
	public static final int INIT_VIDEO_STATUS_DETAIL_DONE = 141741;
	public static final int INIT_VIDEO_STATUS_DETAIL_FAIL = 141747;
	public static final int INIT_VIDEO_STATUS_DETAIL_ERROR = 141748;
	
	
	/**
	 * Result codes for the video detail load; INIT_PAY_LIST_DATA_FAIL is turned straight into
	 * INIT_NO_RESULT.
	 */
	private static final int INIT_PAY_LIST_DATA_DONE = 1748416;
	private static final int INIT_PAY_LIST_DATA_FAIL = 1748417;
	
	/**
	 * Order-request results. The two DONE codes carry the order fields in the Message's data
	 * Bundle, keyed by the field names the handler reads back.
	 */
	private static final int INIT_PAY_ALI_ORDER_DATA_DONE = 1748418;
	private static final int INIT_PAY_ORDER_DATA_FAIL = 1748440;
	
	private static final int INIT_PAY_WEIXIN_ORDER_DATA_DONE = 1748419;
	
	/**
	 * Limit on automatic order retries. The count is reset to 0 on each pay tap, so a failing
	 * order request is sent once more and then given up: at most two requests per tap.
	 */
	private static final int INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT = 1;
	private int initPayOrderDataFailRetrycount = 0;
	
	/**
	 * Passed into InitPayVideoDataTask so its callbacks can choose between the INIT_* and
	 * PULL_TO_REFRESH_* failure codes; any other value only logs.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * Posted when the detail request fails with code 10115; the handler sends the user to the
	 * login screen.
	 */
	private static final int USER_UN_LOGIN = 17441;//用户未登录
	
	private Context context;	
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	/**
	 * Mode for the next detail load; set to MODE_INIT_REFRESH by the error-view tap and to
	 * MODE_PULL_DOWN_REFRESH by a pull-down.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	
	//header
	private RelativeLayout rootviewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;

	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	
	//empty
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private LinearLayout errorLinearLayout;
	
	/**
	 * Dark overlay with spinner and text, shown while an order is being requested or payment
	 * access is being checked; each terminal branch in doHandlerStuff hides all five of its views
	 * together.
	 */
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressbarTextView;
	
	/**
	 * Bottom pay bar, made visible in INIT_PAY_LIST_DATA_DONE once the video detail is in the
	 * list.
	 */
	private LinearLayout payMainLinearLayout;//ll_pay_main
	private View lineView; 
	private LinearLayout payLinearLayout;
	private TextView payTextView;
	
	private ListView listView;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private MainPayVideoActivityAdapter mainPayActivityAdapter;
	
	/**
	 * Permission-check budget. retryTotal starts at 1 and each FAIL/ERROR below 3 adds one and
	 * retries: 1→2, 2→3, then 3 is not below 3, so the screen closes after three failed checks.
	 * retryTotal is not reset in this class.
	 */
	private int INIT_VIDEO_STATUS_DETAIL_RETRY_TOTAL = 3;	
	private int retryTotal = 1;
	
	/**
	 * Video id from the launching Intent's "_id" extra; used for the detail, order and permission
	 * requests and sent in the completion broadcasts. It stays null when the Intent has no extras.
	 */
	private String _id;
	
	/**
	 * Created once in onCreate and refilled field by field on each WeChat payment.
	 */
	private PayReq payReq;
	
	/**
	 * Built when the activity object is constructed; registered with Constants.APP_ID in onCreate
	 * and again before each sendReq.
	 */
	private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	private StringBuffer stringBuffer;

	private MainReceiver mainReceiver;
	
	/**
	 * "alipay" only until onCreate overwrites it with the stored channel, which may be null; the
	 * pay tap does nothing but log when it matches neither "alipay" nor "wxpay".
	 */
	private String platform = "alipay";
	/**
	 * Price of the video from the detail response; it is null when the adapter is first built and
	 * is pushed to the adapter in INIT_PAY_LIST_DATA_DONE.
	 */
	private String payTotal;
	/**
	 * Last result of wXAppInstalledAndsupported(), which writes this field itself on every call.
	 */
	private boolean wXAppInstalledAndsupported;
    
	/**
	 * Two lists: the Temp list is filled by the detail callback, and userPayArrayList is the list
	 * the adapter shows. The handler rebuilds userPayArrayList from Temp, so the adapter sees only
	 * a finished set of rows.
	 */
	private ArrayList<StarPlanVideoDetailResponse> userPayArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	private ArrayList<StarPlanVideoDetailResponse> userPayArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();
	
	/**
	 * Created during construction of the activity. It passes each message to doHandlerStuff, which
	 * is why worker threads can post codes from any thread.
	 */
	myHandler handler = new myHandler(this);
	
	//支付宝
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	
	public static final String SELLER = "seller@shop.example";
	public static String RSA_PUBLIC;
	public static String RSA_PRIVATE;
	
    /**
     * What the Alipay pay thread posts; msg.obj carries the raw result string returned by
     * PayTask.pay.
     */
    private static final int SDK_PAY_FLAG = 1748441;
    
    private static final int SDK_CHECK_FLAG = 1748448;
    
    /**
     * Central state machine for this screen. Each case either updates views, chains to the next
     * task (order, SDK, permission check) or posts another code; several cases reuse
     * INIT_NO_RESULT to show the shared error view.
     */
    public void doHandlerStuff(Message msg) 	{
		switch(msg.what){
			// Initial-load failure: disable pulling, attach emptyView with an error image and
			// text, then show the list so its empty view appears in place of the spinner.
			case INIT_NO_RESULT:
				Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager
				.cacheResourceImage(new ImageWrapper(emptyImageView),
						R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));		
				
				// The data-set change makes the list re-check its adapter and display emptyView
				// when there are no rows.
				mainPayActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;				
			case INIT_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager
				.cacheResourceImage(new ImageWrapper(emptyImageView),
						R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));		
				mainPayActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);

				break;				
			// A refresh failure only closes the header and toasts; rows already shown stay on
			// screen.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));				
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));	
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();		
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));	
				break;				
			// No-result during refresh or load-more keeps the current rows and only ends the
			// refresh animation.
			case PULL_TO_REFRESH_NO_RESULT://下拉没有返回数据
				Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			case LOAD_MORE_NO_RESULT://加载更多，没有返回数据
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();				
				break;		
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));		
				break;
			case INIT_TIMEOUT_ERROR:
				Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager
				.cacheResourceImage(new ImageWrapper(emptyImageView),
						R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));		
				mainPayActivityAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			// Sent when the detail request fails with code 10115.
			case USER_UN_LOGIN:
				Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
			// Access confirmed: hide the overlay, broadcast "idol_live_pay_done" with the video
			// id, then close the screen. The WeChat path uses a different action
			// ("idol_video_pay_done") in MainReceiver.
			case INIT_VIDEO_STATUS_DETAIL_DONE:
				Logger.LOG(TAG, ">>>>++++++init_live_status_detail_done>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.clearAnimation();
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);
				progressbarTextView.setVisibility(View.INVISIBLE);	
				
				// The broadcast is sent before finish() so it goes out while this activity's
				// context is still live.
				Intent intent = new Intent();
				intent.setAction("idol_live_pay_done");
				Bundle bundle = new Bundle();
				bundle.putString("_id", _id);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
				
				finish();
				break;
			// Retry the permission check until retryTotal reaches 3; after that hide the overlay
			// and close without sending any completion broadcast.
			case INIT_VIDEO_STATUS_DETAIL_FAIL:
				Logger.LOG(TAG, ">>>>++++++init_live_status_detail_fail>>>>");
				Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
				if (retryTotal < INIT_VIDEO_STATUS_DETAIL_RETRY_TOTAL) {
					Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_VIDEO_STATUS_DETAIL_RETRY_TOTAL>>>>>>");
					retryTotal++;
					startInitVideostatusDataTask(_id);		
				} else{
					Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_USER_INFO_DETAIL_RETRY_TOTAL>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);	
					finish();
				}
				break;
			// An exception during the check follows the same path as FAIL and uses the same
			// counter, so a mix of FAIL and ERROR still stops after three checks.
			case INIT_VIDEO_STATUS_DETAIL_ERROR:
				Logger.LOG(TAG, ">>>>++++++init_live_status_detail_error>>>>");
				Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
				if (retryTotal < INIT_VIDEO_STATUS_DETAIL_RETRY_TOTAL) {
					Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_VIDEO_STATUS_DETAIL_RETRY_TOTAL>>>>>>");
					retryTotal++;
					startInitVideostatusDataTask(_id);		
				} else{
					Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_VIDEO_STATUS_DETAIL_RETRY_TOTAL>>>>>>");
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);	
					finish();
				}
				break;
			// Builds the displayed rows. Temp holds the detail (type 0) from InitPayVideoDataTask,
			// and this adds a type 1 row at the front and type 2 and 3 rows at the end. Example:
			// [detail] becomes [1, detail(0), 2, 3].
			case INIT_PAY_LIST_DATA_DONE:
				Logger.LOG(TAG, ">>>>++++++载入支付列表数据完成>>>>");
				
				// An empty Temp means the detail callback added nothing, so the shared
				// INIT_NO_RESULT error view is shown.
				if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
					Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp != null>>>>");
					// The three marker rows carry only an item type; the adapter's type field
					// decides how each row is drawn.
					StarPlanVideoDetailResponse lastTimeItem = new StarPlanVideoDetailResponse();
					lastTimeItem.setItemType(1);
					userPayArrayListTemp.add(0, lastTimeItem);
					
					StarPlanVideoDetailResponse fansRemindItem = new StarPlanVideoDetailResponse();
					fansRemindItem.setItemType(2);
					userPayArrayListTemp.add(fansRemindItem);
					
					StarPlanVideoDetailResponse recommendItem = new StarPlanVideoDetailResponse();
					recommendItem.setItemType(3);
					userPayArrayListTemp.add(recommendItem);
					
					// Clear then copy, so userPayArrayList, which is the same instance given to
					// the adapter at construction, holds exactly the new rows and no leftovers
					// from an earlier load.
					if (userPayArrayList != null && userPayArrayList.size() > 0) {
						userPayArrayList.clear();
					}
					
					if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
						for (int i = 0; i < userPayArrayListTemp.size(); i++) {
							StarPlanVideoDetailResponse item = userPayArrayListTemp.get(i);					
							userPayArrayList.add(item);
						}	
					}
					
					// Platform and price are pushed together with the rows, so the adapter draws
					// the current payment channel and the price from this response.
					mainPayActivityAdapter.setUserPayArrayList(userPayArrayList);
					
					mainPayActivityAdapter.setPlatform(platform);
					mainPayActivityAdapter.setPayTotal(payTotal);
					
					mainPayActivityAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					// The pay bar is shown only after a successful detail load, so a pay tap
					// always has a loaded video behind it.
					payMainLinearLayout.setVisibility(View.VISIBLE);
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
				} else {
					// Also reached when the detail callback posted DONE but Temp was emptied in
					// between by a reload.
					Logger.LOG(TAG, ">>>>++++++userPayArrayListTemp == null>>>>");
					handler.sendEmptyMessage(INIT_NO_RESULT);
				}
				break;
			// A failed detail load shows the same error view as an empty result.
			case INIT_PAY_LIST_DATA_FAIL:
				Logger.LOG(TAG, ">>>>++++++载入支付列表数据失败>>>>");
				handler.sendEmptyMessage(INIT_NO_RESULT);
				break;
			// Alipay order ready: the Bundle written by InitUserOrderTask is unpacked field by
			// field and handed to the Alipay SDK.
			case INIT_PAY_ALI_ORDER_DATA_DONE: {
				Logger.LOG(TAG, ">>>>++++++载入支付宝订单数据完成>>>>");
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					int pay_month = bundleExtra.getInt("pay_month");
					// This local shadows the field and holds the platform the order was requested
					// for, not the current selection.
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
					
					// Only the "alipay" branch acts in this case; WeChat orders arrive as
					// INIT_PAY_WEIXIN_ORDER_DATA_DONE, so the "wxpay" branch here only logs.
					if (platform != null && platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.ALIPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);	
						// The overlay is hidden before the SDK opens its own UI; the result comes
						// back later as SDK_PAY_FLAG.
						startInitAlipayTask(subject,body,total_fee,it_b_pay,notify_url,seller_id,return_url,out_trade_no,sign);
					} else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.WXPAY>>>>>>");
						
					}  else {
						Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
				break;
			}
			// WeChat order ready: needs prepay_id and out_trade_no from the Bundle.
			case INIT_PAY_WEIXIN_ORDER_DATA_DONE: {
				Logger.LOG(TAG, ">>>>++++++载入微信订单数据完成>>>>");
				Bundle bundleExtraWX = msg.getData();
				if (bundleExtraWX != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					int pay_month = bundleExtraWX.getInt("pay_month");
					String platform = bundleExtraWX.getString("platform");
					
					String prepay_id = bundleExtraWX.getString("prepay_id");
					String out_trade_no = bundleExtraWX.getString("out_trade_no");
					
					Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
					Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
					
					Logger.LOG(TAG, ">>>>>>++++++prepay_id ==" + prepay_id);
					Logger.LOG(TAG, ">>>>>>++++++out_trade_no ==" + out_trade_no);
					
					if (platform != null && platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.ALIPAY>>>>>>");
					
					} else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform == GetLivePayRequest.WXPAY>>>>>>");
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.clearAnimation();
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressbarTextView.setVisibility(View.INVISIBLE);	
						// Order number, pay type 4 and video id are written to shared preferences
						// before the request is sent, so they are already saved when a result
						// arrives.
						HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlWxPayOutTradeNum(context, out_trade_no);
						IdolMainPayParam.getInstance().setMainPayParam(context, 4);
						IdolMainPayParam.getInstance().setMainPayVideoIdParam(context, _id);
						
						// Sends the PayReq to WeChat; this screen learns of completion only
						// through the "idol_video_pay_weixin_done" broadcast.
						startInitWeixinPayTask(prepay_id);
					}  else {
						Logger.LOG(TAG, ">>>>>>++++++platform == error>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
				break;
			}
			// Order request failed. With a limit of 1: the first failure (count 0) raises the
			// count to 1 and requests again; a second failure finds 1 not below 1, hides the
			// overlay and toasts.
			case INIT_PAY_ORDER_DATA_FAIL:
				Logger.LOG(TAG, ">>>>++++++载入订单数据失败>>>>");
				
				if (initPayOrderDataFailRetrycount < INIT_PAY_ORDER_DATA_FAIL_RETRY_COUNT) {			
					Logger.LOG(TAG, ">>>>++++++initPayOrderDataFailRetrycount ==" + initPayOrderDataFailRetrycount);
					initPayOrderDataFailRetrycount++;
					
					// The retry uses the current platform field, which a broadcast may have
					// changed since the tap, and is skipped with a toast when there is no network.
					if (IdolUtil.checkNet(context)) {		
						if (platform != null && platform.equalsIgnoreCase("alipay")) {
							Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.ALIPAY>>>>>>");
							startInitUserOrderTask(_id,"alipay");
							
						} else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
							Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.WXPAY>>>>>>");
							// WeChat availability is checked again before retrying, since the
							// retry could otherwise launch a request that the app cannot complete.
							wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
							if (wXAppInstalledAndsupported) {
								Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");	
								startInitUserOrderTask(_id,"wxpay");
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
					// Retry budget used up: drop the overlay and tell the user the order could not
					// be prepared.
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.clearAnimation();
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressbarTextView.setVisibility(View.INVISIBLE);	
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_pre_pay_fail));
				}
				break;
			// Alipay SDK returned. Status "9000" starts the server-side permission check under the
			// overlay; "8000" only toasts; any other status does nothing, and the overlay is
			// already hidden from before the SDK started.
			case SDK_PAY_FLAG: {
                Logger.LOG(TAG, ">>>>++++++++++sdk_pay_flag>>>>");
                // PayResult splits the raw SDK result string into its result and status parts.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                Logger.LOG(TAG, ">>>>++++++++++resultInfo ==" + resultInfo);
                          
                String resultStatus = payResult.getResultStatus();
                
                // resultStatus 为“9000”代表支付成功，查询视频的支付状态
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Without network the check is not started and nothing is shown, even though
                    // the SDK reported success.
                    if (IdolUtil.checkNet(context)) {
                		
    					transparentLinearLayout.setVisibility(View.VISIBLE);
    					loadingDarkLinearLayout.setVisibility(View.VISIBLE);
    					Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
    					LinearInterpolator lin = new LinearInterpolator();
    					operatingAnim.setInterpolator(lin);
    					refreshDarkImageView.startAnimation(operatingAnim);
    					refreshDarkImageView.setVisibility(View.VISIBLE);
    					progressbarTextView.setText(context.getResources().getString(R.string.idol_query_pay_result));
    					progressbarTextView.setVisibility(View.VISIBLE);	
    					// Begins the loop whose outcomes are handled by the
    					// INIT_VIDEO_STATUS_DETAIL_* cases above.
    					startInitVideostatusDataTask(_id);		
    				} 
                }  else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.alipay_pay_ing_tip));
                    }
                }

                break;
            }
            case SDK_CHECK_FLAG: {
            	Logger.LOG(TAG, ">>>>++++++++++sdk_check_flag>>>>");	
                UIHelper.ToastMessage(context, "检查结果为：" + msg.obj);
                break;
            }
            default:
            	break;
		}
	}

	/**
	 * Setup order matters: the window feature comes before setContentView, views are found before
	 * listeners are attached, the adapter exists before any handler case uses it, and the receiver
	 * is registered before the first load starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature must be called before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_main_pay_video_activity);
		context = this;		
		
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// With no extras, _id stays null and is still sent in the requests below.
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>>>++++++intent !=null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
				_id = bundleExtra.getString("_id");
				Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
		}
		
		// payReq and stringBuffer must exist before startInitWeixinPayTask, which writes into
		// both.
		payReq = new PayReq();
		stringBuffer = new StringBuffer();
		msgApi.registerApp(Constants.APP_ID);
		String  packageSign = MD5.getMessageDigest(stringBuffer.toString().getBytes()).toUpperCase(); 
		Logger.LOG(TAG, ">>>>>>++++++packageSign ==" + packageSign);		
		
		rootviewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_rootview);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		loadingDarkLinearLayout = (LinearLayout)findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView)findViewById(R.id.imgv_refresh_dark);
		progressbarTextView = (TextView)findViewById(R.id.tv_progressbar);
		
		
		//--支付bottom
		payMainLinearLayout = (LinearLayout)findViewById(R.id.ll_pay_main);
		lineView  = findViewById(R.id.view_line);		
		payLinearLayout = (LinearLayout)findViewById(R.id.ll_pay);
		payTextView = (TextView)findViewById(R.id.tv_pay);
		//--支付bottom--end
				
		//刷新imageview
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
    	LinearInterpolator lin = new LinearInterpolator();  
		operatingAnim.setInterpolator(lin);  
		// The spinner runs and the list stays invisible until a handler case reports the load
		// result and swaps them back.
		refreshImageView.startAnimation(operatingAnim);
		refreshImageView.setVisibility(View.VISIBLE);	
		
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		
		//empty
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		// emptyView is inflated once and reused by every INIT_* error case, which only change its
		// image and text.
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);				
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		// Tapping the error view restarts the initial load with the spinner showing; without
		// network it reposts INIT_NETWORK_ERROR so the error view stays.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
			
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				
				//刷新imageview
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
		    	LinearInterpolator lin = new LinearInterpolator();  
				operatingAnim.setInterpolator(lin);  
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);	
				
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				
				// Temp is cleared before the reload; the detail callback clears it again before
				// adding, so a stale row cannot reach the next DONE.
				if (IdolUtil.checkNet(context)) {
					if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
						userPayArrayListTemp.clear();
					}		
					currentMode = MODE_INIT_REFRESH;
					startInitPayVideoDataTask(currentMode, _id);
					
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
				
			}
		});
		
		// Pay tap: show the overlay and request a server-signed order for the current platform.
		// WeChat is only tried when the app is installed and supports the API; an unknown or null
		// platform only logs.
		payLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++payLinearLayout onClick>>>>>>");
				// Each tap gets a fresh retry budget for the order request.
				initPayOrderDataFailRetrycount = 0;
				
				
				// The network check happens first, so no overlay is shown when there is no
				// connection.
				if (IdolUtil.checkNet(context)) {
					if (platform != null && platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.ALIPAY>>>>>>");
						
						transparentLinearLayout.setVisibility(View.VISIBLE);
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
				    	LinearInterpolator lin = new LinearInterpolator();  
						operatingAnim.setInterpolator(lin);  
						refreshDarkImageView.startAnimation(operatingAnim);
						refreshDarkImageView.setVisibility(View.VISIBLE);	
						progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
						progressbarTextView.setVisibility(View.VISIBLE);	
						
						startInitUserOrderTask(_id,"alipay");
						
						
					} else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
						Logger.LOG(TAG, ">>>>>>++++++platform ==GetLivePayRequest.WXPAY>>>>>>");
						// Refreshes the cached WeChat flag as a side effect before deciding.
						wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
						if (wXAppInstalledAndsupported) {
							Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
							
							transparentLinearLayout.setVisibility(View.VISIBLE);
							loadingDarkLinearLayout.setVisibility(View.VISIBLE);
							Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);  
							LinearInterpolator lin = new LinearInterpolator();  
							operatingAnim.setInterpolator(lin);  
							refreshDarkImageView.startAnimation(operatingAnim);
							refreshDarkImageView.setVisibility(View.VISIBLE);	
							progressbarTextView.setText(context.getResources().getString(R.string.idol_pre_pay));
							progressbarTextView.setVisibility(View.VISIBLE);	
							
							startInitUserOrderTask(_id,"wxpay");
						} else {
							Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");	
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++platform ==error>>>>>>");
					}
				} else {
					UIHelper.ToastMessage(context,
							context.getResources().getString(R.string.idol_init_network_error_msg));
				}
				
			}
		});		
		
		titleBarRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++titleBarRelativeLayout onClick>>>>>>");
			
			}
		});
		
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});	
		
		// Removes dividers and makes the cache hint and selector transparent, so rows draw without
		// separators or press highlight.
		listView = pullToRefreshListView.getRefreshableView();		
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		
		// May return null, in which case the pay tap matches neither channel.
		platform =  UservipPayParamSharedPreference.getInstance().getUservipPaychannel(context);
		wXAppInstalledAndsupported = wXAppInstalledAndsupported(context, msgApi);
		// The adapter is given userPayArrayList itself, which is why the handler clears and
		// refills that same list instead of replacing it.
		mainPayActivityAdapter = new MainPayVideoActivityAdapter(
				context, userPayArrayList, platform, payTotal, wXAppInstalledAndsupported);
		listView.setAdapter(mainPayActivityAdapter);
		// 滑动时标记列表忙碌，停止时刷新
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Marks the adapter busy during touch scroll and fling; on idle it clears the flag
				// and redraws, so rows drawn while busy are redrawn normally.
				switch (scrollState) {
				// 当不滚动时
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainPayActivityAdapter.setBusy(false);
					mainPayActivityAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPayActivityAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					mainPayActivityAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		
		// Pulling stays disabled here and is disabled again by every INIT_* error case.
		pullToRefreshListView.setMode(Mode.DISABLED);
		// A pull-down clears Temp and reloads in MODE_PULL_DOWN_REFRESH, so a failure only toasts
		// instead of replacing the list.
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					
					if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
						userPayArrayListTemp.clear();
					}
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitPayVideoDataTask(currentMode, _id);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			
			}
		});
        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					State state, Mode direction) {
				
			}
		});
        
        // Actions this screen reacts to: a platform change, WeChat payment done, and a general
        // request to close.
        IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_video_pay_platform");
		intentFilter.addAction("idol_video_pay_weixin_done");
		intentFilter.addAction("activity_finish");

        mainReceiver = new MainReceiver();
		// Unregistered in onDestroy; it is registered on the activity context, so it lives only as
		// long as this screen.
		context.registerReceiver(mainReceiver, intentFilter);
        
		// First detail load; uses MODE_INIT_REFRESH so any failure shows the full-screen error
		// view.
		if (IdolUtil.checkNet(context)) {
			startInitPayVideoDataTask(currentMode, _id);
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
		
	}
	
	/**
	* @see android.app.Activity#onStop()
	*/
	@Override
	protected void onStop() {
		super.onStop();
		Logger.LOG(TAG, ">>>>>>++++++onStop>>>>");
	}	
	
	/**
	*
	* @see android.app.Activity#onDestroy()
	*/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");	
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps onDestroy from crashing in that case.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}	
	
	
	/**
	 * Each call starts a new thread and nothing cancels older ones, so two loads can run at once
	 * and both write into Temp.
	 */
	public void startInitPayVideoDataTask(int mode, String _id) {
		Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		InitPayVideoDataTask initPayVideoDataTask = new InitPayVideoDataTask(mode, _id);
		initPayVideoDataTask.start();
	}
	/**
	 * One-shot thread for the video detail request; mode picks which failure code is posted.
	 */
	class InitPayVideoDataTask extends Thread{
		private int mode;
		private String _id;
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}		
		

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public  InitPayVideoDataTask(int mode, String _id){
			super();
			this.mode = mode;
			this._id = _id;
		}
		@Override
		public void run() {
			super.run();
			// Channel, IMEI and MAC are only logged here, not sent with the request.
			String channelId = IdolUtil.getChanelId(getApplicationContext());
			String IMEI = IdolUtil.getIMEI(getApplicationContext());
			String mac = IdolUtil.getMac(getApplicationContext());			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + IMEI);				
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

			// The detail request is built from the video id alone; the second builder argument is
			// null.
			HomePageMainFeedVideosingleRequest getLiveDetailRequest =new HomePageMainFeedVideosingleRequest.Builder(_id, null)
			.create();
			restHttpUtil.request(getLiveDetailRequest, new ResponseListener<StarPlanVideoDetailResponse>() { 
				 @Override 
				 public void onComplete(StarPlanVideoDetailResponse response) {
					// On success the detail becomes the single type 0 item in Temp, its price is
					// saved to payTotal, and DONE is posted; the handler then adds the marker
					// rows.
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++response != null");
						// Clearing here keeps Temp at one detail item even if a previous load left
						// rows behind.
						if (userPayArrayListTemp != null && userPayArrayListTemp.size() > 0) {
							userPayArrayListTemp.clear();
						}
						// Set before DONE is posted, so the handler pushes this price to the
						// adapter.
						payTotal = response.getPrice();
						response.setItemType(0);
						userPayArrayListTemp.add(response);
						handler.sendEmptyMessage(INIT_PAY_LIST_DATA_DONE);
					} else {
						// A null response is treated as no data and mapped by mode to
						// INIT_NO_RESULT or PULL_TO_REFRESH_NO_RESULT.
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
					// Error code mapping: 10096 and unknown codes give no-result; 10094 and 10097
					// give network-error; 10098 and 10099 give timeout; 10115 gives login; each is
					// split by mode into the INIT or pull-to-refresh variant.
					switch (e.getCode()){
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
						// The login redirect does not depend on mode.
						case 10115:
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						// Code 10114 posts nothing, so the screen stays in whatever loading state
						// it was in.
						case 10114:
							Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
							
							break;
						default:
							
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							} else {
								Logger.LOG(TAG, ">>>>++++++mode error>>>>");
							}
							break;
					}					
				 }

			});
		}
	}
	
	
	/**
	 * Started from the pay tap and from the order-failure retry; the platform passed in decides
	 * which response block is read.
	 */
	public void startInitUserOrderTask(String _id, String platform) {
		Logger.LOG(TAG, ">>>>>>++++++startInitUserOrderTask>>>>>>>>>>>>>");
		InitUserOrderTask initUserOrderTask = new InitUserOrderTask(_id, platform);
		initUserOrderTask.start();
	}
	/**
	 * One-shot thread for the order request; messageId holds the video id.
	 */
	class InitUserOrderTask extends Thread{
		private String messageId;
		private String platform;
		
		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public String getPlatform() {
			return platform;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public  InitUserOrderTask(String messageId, String platform){
			super();
			this.messageId = messageId;
			this.platform = platform;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(getApplicationContext());
			String IMEI = IdolUtil.getIMEI(getApplicationContext());
			String mac = IdolUtil.getMac(getApplicationContext());			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + IMEI);				
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			
			// The server returns the order data and its signature; this client only forwards what
			// it receives.
			GetVideoPayRequest getVideoBuyRequest =new GetVideoPayRequest.Builder(messageId, platform)
			.create();
			restHttpUtil.request(getVideoBuyRequest, new ResponseListener<GetVideoPayResponse>() { 
				 @Override 
				 public void onComplete(GetVideoPayResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>response != null");
						// The branch is chosen by the requested platform and needs that platform's
						// data block. out_trade_no must be non-null, non-empty and not the text
						// "null" in any letter case; for example "NULL" leads to
						// INIT_PAY_ORDER_DATA_FAIL.
						if (platform != null && platform.equalsIgnoreCase("alipay") && response.data_ali != null) {							
							Logger.LOG(TAG, ">>>>>>++++++platform ==GetVideoPayResponse.ALIPAY>>>>>>");
							if (response.data_ali.getOut_trade_no() != null && (!response.data_ali.getOut_trade_no().equalsIgnoreCase(""))
									&& (!response.data_ali.getOut_trade_no().equalsIgnoreCase("null"))) {
								Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no !=null>>>>>>");
								
								// Message.obtain reuses a pooled Message; the Bundle keys here
								// must match what the INIT_PAY_ALI_ORDER_DATA_DONE case reads.
								Message message = Message.obtain();
								message.what = INIT_PAY_ALI_ORDER_DATA_DONE;
								Bundle bundleExtra = new Bundle();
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
								
								message.setData(bundleExtra);
								handler.sendMessage(message);								
								
							} else {
								Logger.LOG(TAG, ">>>>>>++++++response.data_ali.getOut_trade_no ==null>>>>>>");
								handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
							}
						} else if (platform != null && platform.equalsIgnoreCase("wxpay") && response.data_wx != null) {
							Logger.LOG(TAG, ">>>>>>++++++platform ==GetVideoPayResponse.WXPAY>>>>>>");
							// prepay_id is what WeChat's PayReq needs; out_trade_no is saved to
							// preferences by the handler.
							if (response.data_wx.getPrepay_id() != null && (!response.data_wx.getPrepay_id().equalsIgnoreCase(""))
									&& (!response.data_wx.getPrepay_id().equalsIgnoreCase("null"))) {
								Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getPrepay_id !=null>>>>>>");
								if (response.data_wx.getOut_trade_no() != null && (!response.data_wx.getOut_trade_no().equalsIgnoreCase(""))
										&& (!response.data_wx.getOut_trade_no().equalsIgnoreCase("null"))) {
									Logger.LOG(TAG, ">>>>>>++++++response.data_wx.getOut_trade_no !=null>>>>>>");
									
									Message message = Message.obtain();
									message.what = INIT_PAY_WEIXIN_ORDER_DATA_DONE;
									Bundle bundleExtra = new Bundle();
									bundleExtra.putString("platform", platform);			
									
									bundleExtra.putString("prepay_id", response.data_wx.getPrepay_id());			
									bundleExtra.putString("out_trade_no", response.data_wx.getOut_trade_no());			
									
									message.setData(bundleExtra);
									handler.sendMessage(message);		
									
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
						// A null response counts as a failed order and goes through the same retry
						// logic.
						handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
					}
				 }
				 
				 @Override
				 public void onRestException(RestException e) {				
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// Every REST exception, whatever its code, is handled by the
					// INIT_PAY_ORDER_DATA_FAIL retry logic.
					handler.sendEmptyMessage(INIT_PAY_ORDER_DATA_FAIL);
					
				 }

			});
		}
	}
	
	
	/**
	 * Registered without a scheduler Handler, so onReceive runs on the main thread and may touch
	 * fields and finish() directly.
	 */
	class MainReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {			
			
			// Intents matched by the IntentFilter always carry one of the three actions, so
			// getAction() is non-null here.
			if (intent.getAction().equals("idol_video_pay_platform")) {
				Logger.LOG(TAG, ">>>>>>++++++idol_video_pay_platform>>>>>>>>>>>>>");	
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>>>>>>>>");	
					
					String platform = bundleExtra.getString("platform");			
					Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);	
					// Only the field changes: the next pay tap or order retry uses it at once, but
					// the adapter sees it only on the next INIT_PAY_LIST_DATA_DONE.
					MainPayVideoActivity.this.platform = platform;		
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>>>>>>>>");
				}												
				
			} else if (intent.getAction().equals("idol_video_pay_weixin_done")) {
				 // WeChat completion is rebroadcast as "idol_video_pay_done" with this screen's
				 // video id and closes the screen, without the server permission check the Alipay
				 // path runs.
				 Intent videoPayIntent = new Intent();
				 videoPayIntent.setAction("idol_video_pay_done");
				 Bundle bundle = new Bundle();
				 bundle.putString("_id", _id);
		            
				 videoPayIntent.putExtras(bundle);
				 context.sendBroadcast(videoPayIntent);
		           
				 MainPayVideoActivity.this.finish();
			}  else if (intent.getAction().equals("activity_finish")) {
				// Lets other screens close this one with the "activity_finish" broadcast.
				MainPayVideoActivity.this.finish();
			} 
		}
	}
	
	
	
	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void startInitAlipayTask(String strSubject, String strBody, String strPrice, String strIt_B_Pay, String strNoti, String strSeller, String strReturn, String strQQ, String strSign) {
		// Builds the order string locally from server fields, but uses the server's sign instead
		// of signing on the device.
		String orderInfo = getOrderInfo(strSubject,strBody,strPrice,strIt_B_Pay,strNoti,strSeller,strReturn,strQQ);
		// The signature comes from the server, not from sign() below.
		String sign = strSign;
		Logger.LOG(TAG, ">>>>>>>>+++++++++orderInfo ==" + orderInfo);
		Logger.LOG(TAG, ">>>>>>>>+++++++++sign ==" + sign);
		Logger.LOG(TAG, ">>>>>>>>+++++++++getSignType ==" + getSignType());
		
		
		// UTF-8 is always supported in Java, so the catch is not expected to run; if it did, the
		// sign would be used unencoded.
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		
		// payInfo has the form orderInfo&sign="<url-encoded sign>"&sign_type="RSA"; for example a
		// sign "a+b=" appears as "a%2Bb%3D".
		Logger.LOG(TAG, ">>>>>>>>+++++++++payInfo ==" + payInfo);

		// PayTask.pay blocks until the user leaves the Alipay UI, so it runs on its own thread and
		// posts the result string as SDK_PAY_FLAG.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(MainPayVideoActivity.this);
				// 调用支付接口
				String resultInfo = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = resultInfo;
				handler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付接口
		Thread payThread = new Thread(payRunnable);
		// Each call starts a new thread; nothing here stops a second tap from starting a second
		// payment.
		payThread.start();
	}
		
	/**
	 * create the order info. 创建订单信息
	 */
	public String getOrderInfo(String strSubject, String strBody, String strPrice, String strIt_B_Pay, String strNoti, String strSeller, String strReturn, String strQQ) {
		// Produces key="value" pairs joined by "&" in ascending key order, with each value placed
		// as given between double quotes. For example body "B" and total_fee "9.90" give
		// ...&body="B"&...&total_fee="9.90". The server-supplied sign is attached to this exact
		// string, so changing keys, order or quoting changes what the sign is checked against.
		String orderInfo = "";

        // 参数编码， 固定值
        orderInfo += "_input_charset=\"utf-8\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + strBody + "\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"" + strIt_B_Pay + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + strNoti + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + strQQ + "\"";

        // 签约合作者身份ID
        orderInfo += "&partner=" + "\"" + PARTNER + "\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 支付完成后跳转的页面路径
        orderInfo += "&return_url=\"" + strReturn + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + strSeller + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + strSubject + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + strPrice + "\"";

		return orderInfo;
	}
		
	/**
	 * get the out_trade_no for an order. 获取外部订单号
	 * 
	 */
	public String getOutTradeNo() {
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
		return SignUtils.sign(content, RSA_PRIVATE);
	}	

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Appended last, after the sign pair, in startInitAlipayTask.
		return "sign_type=\"RSA\"";
	}	
		
	/**
	 * 微信支付
	 */
	public void startInitWeixinPayTask(String prepayId){
		// Fills the reused payReq; each call overwrites every field that the WeChat signature
		// covers.
		payReq.appId = Constants.APP_ID;
		payReq.partnerId = "YOUR_WXPAY_PARTNER_ID";
		payReq.prepayId = prepayId;
		payReq.packageValue = "Sign=WXPay";
		// A new nonce and timestamp are made per request, so two payments on the same prepay_id
		// still get different signatures.
		payReq.nonceStr = genNonceStr();
		// Seconds, not milliseconds; see genTimeStamp.
		payReq.timeStamp = String.valueOf(genTimeStamp());

		// Added in ascending key order (appid, noncestr, package, partnerid, prepayid, timestamp);
		// genAppSign keeps list order, so the order of these adds is the order inside the signed
		// string.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));


		// Must run after all six fields above are set, because the signature covers their current
		// values.
		payReq.sign = genAppSign(signParams);

		stringBuffer.append("sign\n"+payReq.sign+"\n\n");
		Logger.LOG(TAG, ">>>>>>++++++signParams.toString ==" + signParams.toString());
		// Registering again before sendReq keeps the API bound to this app ID even if something
		// changed its registration since onCreate.
		msgApi.registerApp(Constants.APP_ID);
		msgApi.sendReq(payReq);
	}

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


		String packageSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
		Logger.LOG(TAG, ">>>>>>+++++packageSign ==" + packageSign);
		return packageSign;
	}

	/**
	 * Joins the pairs as name=value& in list order, appends "key=" and the key, and returns the
	 * upper-cased MD5.getMessageDigest of those bytes. Example:
	 * appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T&key=K; the package
	 * value keeps its own '=' as is.
	 */
	private String genAppSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		// The key goes last and carries no trailing "&", which matches the format of the example
		// above.
		sb.append("key=");
		sb.append("YOUR_WXPAY_API_KEY");

		this.stringBuffer.append("sign str\n"+sb.toString()+"\n\n");
		// getBytes() uses the platform default charset, which on Android is UTF-8.
		String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
		Logger.LOG(TAG, ">>>>>>+++++appSign ==" + appSign);
		return appSign;
	}

	/**
	 * Picks a number from 0 to 9999 and returns the MD5 digest of its decimal text; for example 42
	 * is hashed as the two characters "42".
	 */
	private String genNonceStr() {
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * Integer division turns milliseconds into whole seconds, for example 1700000000999 becomes
	 * 1700000000.
	 */
	private long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}	
	
	//判断微信是否安装和支持
	public boolean wXAppInstalledAndsupported(Context context, IWXAPI msgApi){
		// Returns true only when WeChat is installed and also reports API support; the context
		// argument is not consulted.
		boolean bWXAppInstalledAndsupported = true;		
	
		if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
			bWXAppInstalledAndsupported = true;
		} else {
			bWXAppInstalledAndsupported = false;
		}
		
		// Also updates the field, so later reads of wXAppInstalledAndsupported see this latest
		// check.
		wXAppInstalledAndsupported = bWXAppInstalledAndsupported;		
		if (!wXAppInstalledAndsupported) {
			Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported !wXAppInstalledAndsupported>>>>>>>>>>>>>");	
		} else {
			Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported wXAppInstalledAndsupported>>>>>>>>>>>>>");	
		}
		 return wXAppInstalledAndsupported;
	}
	
	
	/**
	 * Started after Alipay reports success and again for each permission-check retry; every call
	 * is a new thread.
	 */
	public void startInitVideostatusDataTask(String _id) {
		Logger.LOG(TAG, ">>>>>>++++++startInitVideostatusDataTask>>>>>>>>>>>>>");
		InitVideostatusDataTask initVideostatusDataTask = new InitVideostatusDataTask(_id);
		initVideostatusDataTask.start();
	}
	/**
	 * One-shot thread asking the server whether this video's payment has granted access.
	 */
	class InitVideostatusDataTask extends Thread{
		private String messageId;

		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public InitVideostatusDataTask(String messageId){
			super();
			this.messageId = messageId;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(getApplicationContext());
			String IMEI = IdolUtil.getIMEI(getApplicationContext());
			String mac = IdolUtil.getMac(getApplicationContext());			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + IMEI);				
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			// The request carries only the video id; device info above is just logged.
			PayVideoPermissionsRequest videostatusRequest = new PayVideoPermissionsRequest.Builder(messageId)
			.create();
			restHttpUtil.request(videostatusRequest, new ResponseListener<PayVideoPermissionsResponse>() { 
				@Override 
				 public void onComplete(PayVideoPermissionsResponse response) {
					// Access counts only when the response exists and ok is exactly 1; a null
					// response or any other ok value is FAIL and is retried.
					if (response != null && response.ok == 1) {
						Logger.LOG(TAG, ">>>>>>++++++PayVideoPermissionsResponse != null");		
						handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_DONE);
					} else{						
						handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_FAIL);
					}
				 }
				 
				 @Override
				 public void onRestException(RestException e) {				
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// Any exception is reported as ERROR, which the handler retries exactly like
					// FAIL.
					handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_ERROR);
				 }

			});	
			
		}
	}
	
	/**
	 * Static, so it holds no implicit reference to the outer activity; the activity is passed to
	 * WeakReferenceHandler's constructor and handed back to handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPayVideoActivity> {
		public myHandler(MainPayVideoActivity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(MainPayVideoActivity activity, Message msg) {
			// All message handling for the screen goes through doHandlerStuff on the handler's
			// thread.
			activity.doHandlerStuff(msg);
		}
	}
	
}

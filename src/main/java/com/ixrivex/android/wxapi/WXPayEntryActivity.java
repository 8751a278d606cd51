/*
 * Receives the result of a WeChat payment, checks it with the server, then refreshes whatever the
 * payment bought and broadcasts a completion action before closing. onCreate shows a spinning
 * overlay and passes the launching intent to the WeChat API, which calls back onResp. A successful
 * pay response starts a thread that queries the order by its stored out-trade number. Each network
 * callback reports only by posting a message code to handler. doHandlerStuff, keyed on that code
 * and on the stored pay type, then starts the next task, retries it, or broadcasts, hides the
 * overlay and finishes; one retry counter is shared by all follow-up tasks.
 */
package com.ixrivex.android.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pay.weixinpay.Constants;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.GetVipPayWXResultqueryRequest;
import com.ixrivex.android.apis.GetVipPayWXResultqueryResponse;
import com.ixrivex.android.apis.PayLivePermissionsRequest;
import com.ixrivex.android.apis.PayLivePermissionsResponse;
import com.ixrivex.android.apis.PayVideoPermissionsRequest;
import com.ixrivex.android.apis.PayVideoPermissionsResponse;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolMainPayParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Implements IWXAPIEventHandler so that the SDK, given an intent in onCreate or onNewIntent, can
 * call onReq or onResp on this activity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPayEntryActivity";
	
	/**
	 * Created in onCreate with Constants.APP_ID; onNewIntent also uses it, so it relies on
	 * onCreate having run first.
	 */
	private IWXAPI iwxApi;
	
	/**
	 * Codes for the order-check stage: DONE when the server confirms the order, FAIL when the
	 * query does not confirm it or throws, and ERROR, sent from onResp, for any non-zero SDK error
	 * code.
	 */
	public static final int WX_PAY_DONE = 100741;
	public static final int WX_PAY_FAIL = 100747;
	public static final int WX_PAY_ERROR = 100748;
	
	
	/**
	 * User-info refresh codes: DONE after the profile is stored, FAIL on a null response, ERROR on
	 * a RestException; FAIL and ERROR take the same retry path.
	 */
	public static final int INIT_USER_INFO_DETAIL_DONE = 141741;
	public static final int INIT_USER_INFO_DETAIL_FAIL = 141747;
	public static final int INIT_USER_INFO_DETAIL_ERROR = 141748;
	
	/**
	 * Live-permission codes; DONE is sent only when the response is non-null and its ok field
	 * equals 1.
	 */
	public static final int INIT_LIVE_STATUS_DETAIL_DONE = 141771;
	public static final int INIT_LIVE_STATUS_DETAIL_FAIL = 141777;
	public static final int INIT_LIVE_STATUS_DETAIL_ERROR = 141778;
	
	/**
	 * Video-permission codes, with the same ok == 1 rule as the live codes.
	 */
	public static final int INIT_VIDEO_STATUS_DETAIL_DONE = 181771;
	public static final int INIT_VIDEO_STATUS_DETAIL_FAIL = 181777;
	public static final int INIT_VIDEO_STATUS_DETAIL_ERROR = 181778;
	
	
	/**
	 * Wallet codes; DONE carries the diamond and bean strings in the message's data bundle.
	 */
	public static final int INIT_WALLET_STATUS_DETAIL_DONE = 191771;
	public static final int INIT_WALLET_STATUS_DETAIL_FAIL = 191777;
	public static final int INIT_WALLET_STATUS_DETAIL_ERROR = 191778;
	
	/**
	 * Sent straight from the WX_PAY_DONE branch for pay type 6, without any network request.
	 */
	public static final int INIT_BUY_VIP_STATUS_DETAIL_DONE = 191779;
	
	/**
	 * Shared HTTP helper obtained in onCreate; every task thread calls it, and tasks start only
	 * from onResp or the handler, both after onCreate.
	 */
	private RestHttpUtil restHttpUtil;
	
	/**
	 * Single handler for the activity; worker callbacks post codes here, and all view changes and
	 * finish() happen in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Passes each message on to doHandlerStuff of the activity that WeakReferenceHandler holds.
	 */
	private static class myHandler extends WeakReferenceHandler<WXPayEntryActivity> {
		public myHandler(WXPayEntryActivity wxPayEntryActivity) {
			super(wxPayEntryActivity);
		}
		@Override
		public void handleMessage(WXPayEntryActivity wxPayEntryActivity, Message msg) {
			wxPayEntryActivity.doHandlerStuff(msg);
		}
	};
	
	
	/**
	 * Drives the whole post-payment state machine from message codes. Each terminal branch ends
	 * the same way: clear the spinner animation, hide the loading tip and the overlay, then
	 * finish(). Non-terminal branches start another task thread, whose callback posts the next
	 * code back here.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
		case WX_PAY_DONE:
			Logger.LOG(TAG, ">>>>++++++wx_pay_done>>>>");
			// The pay type is read from preferences on each message, not cached. For example,
			// payParam 5 starts the wallet task with the stored wallet id, and its callback later
			// posts INIT_WALLET_STATUS_DETAIL_DONE. Types 1 and 3 both refresh user info; the
			// branch at INIT_USER_INFO_DETAIL_DONE then tells them apart. A value outside 0 to 6
			// only logs, and finish() is not called in that branch.
			int payParam = IdolMainPayParam.getInstance().getMainPayParam(context);
			Logger.LOG(TAG, ">>>>++++++payParam ==" + payParam);
			// Type 0 has nothing to refresh, so the default completion broadcast goes out at once
			// and the activity closes.
			if(payParam == 0){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_DEFAULT>>>>>");
				Intent intent = new Intent();
		    	intent.setAction("idol_default_pay_done");
		    	context.sendBroadcast(intent);
		    	iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}else if(payParam == 1) {
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_VIP>>>>>");
				startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
			}else if(payParam == 2){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_LIVE>>>>>");
				startInitLivestatusDataTask(IdolMainPayParam.getInstance().getMainPayLivestarIdParam(context), IdolMainPayParam.getInstance().getMainPayLiveIdParam(context));
			}else if(payParam == 3){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_FANCLUB>>>>>");
				startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
			}else if(payParam == 4){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_VIDEO>>>>>");
				startInitVideostatusDataTask(IdolMainPayParam.getInstance().getMainPayVideoIdParam(context));
			}else if(payParam == 5){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_WALLET>>>>>");
				startInitWalletstatusDataTask(IdolMainPayParam.getInstance().getMainPayWalletIdParam(context));
			}else if(payParam == 6){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_BUY_VIP>>>>>");
				// Type 6 goes through the handler, so its broadcast and close happen in the
				// INIT_BUY_VIP_STATUS_DETAIL_DONE case.
				handler.sendEmptyMessage(INIT_BUY_VIP_STATUS_DETAIL_DONE);
			}else{
				Logger.LOG(TAG, ">>>>++++++payParam error >>>>>");
			}
			break;
		// The order query did not confirm payment or threw. This stage has no retry, so the
		// activity closes without any broadcast.
		case WX_PAY_FAIL:
			Logger.LOG(TAG, ">>>>++++++wx_pay_fail>>>>");
			iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
			finish();
			break;
		// Posted by onResp for every non-zero error code, including user cancel; closes without
		// broadcast.
		case WX_PAY_ERROR:
			Logger.LOG(TAG, ">>>>++++++wx_pay_error>>>>");
			iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_USER_INFO_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++init_user_info_detail_done>>>>");
			// Re-reads the pay type to choose the broadcast. Type 1 and type 3 each send their own
			// action, type 2 only logs, and the overlay is closed and finish() called in every
			// case.
			int payParam2 = IdolMainPayParam.getInstance().getMainPayParam(context);
			Logger.LOG(TAG, ">>>>++++++payParam ==" + payParam2);
			if(payParam2 == 1){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_VIP>>>>>");
				Intent intent = new Intent();
		    	intent.setAction("idol_vip_pay_weixin_done");
		    	context.sendBroadcast(intent);	
			}else if(payParam2 == 2){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_LIVE>>>>>");
			}else if(payParam2 == 3){
				Logger.LOG(TAG, ">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_FANCLUB>>>>>");
				Intent intent = new Intent();
		    	intent.setAction("idol_fanclub_pay_weixin_done");
		    	context.sendBroadcast(intent);	
			}else{
				Logger.LOG(TAG, ">>>>++++++payParam error >>>>>");
			}
			iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_USER_INFO_DETAIL_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_user_info_detail_fail>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			// retryTotal starts at 1 and the limit is 3. A failure at 1 retries and moves it to 2,
			// a failure at 2 retries and moves it to 3, and a failure at 3 closes the activity.
			// That is two retries and three requests in all. The counter is shared and only ever
			// incremented, so retries spent by one task reduce those left for any later task in
			// this activity.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		// A RestException gets the same shared-counter retry as a null response.
		case INIT_USER_INFO_DETAIL_ERROR:
			Logger.LOG(TAG, ">>>>++++++init_user_info_detail_error>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitGetUserInfoDataTask(UserParamSharedPreference.getInstance().getUserId(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		// Live access was confirmed (ok == 1); broadcast the live completion action without extras
		// and close.
		case INIT_LIVE_STATUS_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++init_live_status_detail_done>>>>");
			Intent intent = new Intent();
	    	intent.setAction("idol_live_pay_weixin_done");
	    	context.sendBroadcast(intent);
	    	iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
	    	finish();
			break;
		case INIT_LIVE_STATUS_DETAIL_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_live_status_detail_fail>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			// Retries the live check with the live-star id and live id re-read from preferences,
			// under the shared limit.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitLivestatusDataTask(IdolMainPayParam.getInstance().getMainPayLivestarIdParam(context), IdolMainPayParam.getInstance().getMainPayLiveIdParam(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
			
		// Exception path for the live check; same retry rule.
		case INIT_LIVE_STATUS_DETAIL_ERROR:
			Logger.LOG(TAG, ">>>>++++++init_live_status_detail_error>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitLivestatusDataTask(IdolMainPayParam.getInstance().getMainPayLivestarIdParam(context), IdolMainPayParam.getInstance().getMainPayLiveIdParam(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
			
		// Video access was confirmed (ok == 1); broadcast without extras and close.
		case INIT_VIDEO_STATUS_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++init_video_status_detail_done>>>>");
			Intent intentVideo = new Intent();
			intentVideo.setAction("idol_video_pay_weixin_done");
	    	context.sendBroadcast(intentVideo);
	    	iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
	    	finish();
			break;
		case INIT_VIDEO_STATUS_DETAIL_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_video_status_detail_fail>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			// Retries the video check with the video id re-read from preferences, under the shared
			// limit.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitVideostatusDataTask(IdolMainPayParam.getInstance().getMainPayVideoIdParam(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
			
		// Exception path for the video check; same retry rule.
		case INIT_VIDEO_STATUS_DETAIL_ERROR:
			Logger.LOG(TAG, ">>>>++++++init_video_status_detail_error>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitVideostatusDataTask(IdolMainPayParam.getInstance().getMainPayVideoIdParam(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
			
		// Copies the diamond and bean strings from the message data into a new Bundle and attaches
		// it as extras of the wallet broadcast. Either value is null when the response field was
		// null.
		case INIT_WALLET_STATUS_DETAIL_DONE:
			Logger.LOG(TAG, ">>>>++++++init_wallet_status_detail_done>>>>");
			Bundle bundle = msg.getData();
			if(bundle != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
				String diamond = bundle.getString("diamond");
				String bean = bundle.getString("bean");
				Logger.LOG(TAG, ">>>>>>++++++diamond ==" + diamond);
				Logger.LOG(TAG, ">>>>>>++++++bean ==" + bean);
				Intent intent2 = new Intent();
				intent2.setAction("idol_wallet_pay_weixin_done");
				Bundle extras = new Bundle();
				extras.putString("diamond", diamond);
				extras.putString("bean", bean);
				intent2.putExtras(extras);
				context.sendBroadcast(intent2);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
			}
			iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_WALLET_STATUS_DETAIL_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_wallet_status_detail_fail>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			// Retries the wallet query with the wallet id re-read from preferences, under the
			// shared limit.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitWalletstatusDataTask(IdolMainPayParam.getInstance().getMainPayWalletIdParam(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		// Exception path for the wallet query; same retry rule.
		case INIT_WALLET_STATUS_DETAIL_ERROR:
			Logger.LOG(TAG, ">>>>++++++init_wallet_status_detail_error>>>>");
			Logger.LOG(TAG, ">>>>++++++retryTotal ==" + retryTotal);
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL){
				Logger.LOG(TAG, ">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal++;
				startInitWalletstatusDataTask(IdolMainPayParam.getInstance().getMainPayWalletIdParam(context));
			}else{
				Logger.LOG(TAG, ">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				iv_refresh_tip.clearAnimation();
				ll_loading_tip.setVisibility(View.INVISIBLE);
				ll_transparent.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
			
		// Sent through the application context with a platform extra of "wxpay", so the receiver
		// can tell which payment channel finished.
		case INIT_BUY_VIP_STATUS_DETAIL_DONE:
			Intent intentBuyVip = new Intent();
			intentBuyVip.setAction("idol_buy_vip_pay_done");
			Bundle bundleBuyVip = new Bundle();
			bundleBuyVip.putString("platform", "wxpay");
			intentBuyVip.putExtras(bundleBuyVip);
			IdolApplication.getContext().sendBroadcast(intentBuyVip);
	    	iv_refresh_tip.clearAnimation();
			ll_loading_tip.setVisibility(View.INVISIBLE);
			ll_transparent.setVisibility(View.INVISIBLE);
			finish();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Set to this in onCreate; task threads and callbacks use it for preference access and for
	 * getApplicationContext.
	 */
	private Context context;
	private ImageManager imageManager;
	private RelativeLayout rl_root_view;
	private LinearLayout ll_transparent;
	private LinearLayout ll_loading_tip;
	private ImageView iv_refresh_tip;
	private TextView tv_progressbar;
	
	/**
	 * A retry happens only while retryTotal is below this value.
	 */
	private int INIT_DETAIL_RETRY_TOTAL = 3;
	/**
	 * Starts at 1, not 0, so the limit of 3 allows two retries.
	 */
	private int retryTotal = 1;
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// requestWindowFeature must be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.pay_result);
        rl_root_view = (RelativeLayout) findViewById(R.id.rl_root_view);
        ll_transparent = (LinearLayout) findViewById(R.id.ll_transparent);
        ll_loading_tip = (LinearLayout) findViewById(R.id.ll_loading_tip);
        iv_refresh_tip = (ImageView) findViewById(R.id.imgv_refresh_tip);
        tv_progressbar = (TextView) findViewById(R.id.tv_progressbar);
        // context and restHttpUtil are set before handleIntent because handleIntent may call
        // onResp at once. onResp reads preferences through context and starts a task that uses
        // restHttpUtil.
        context = this;
        restHttpUtil = RestHttpUtil.getInstance(this);
        imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);
    	// The SDK parses the WeChat intent and calls onReq or onResp on this handler.
    	iwxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
    	iwxApi.handleIntent(getIntent(), this);
    	
    	// The linear interpolator keeps the refresh spin at a constant speed. The animation is
    	// cleared in every terminal branch of doHandlerStuff before finish().
    	Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
    	LinearInterpolator lin = new LinearInterpolator();
    	operatingAnim.setInterpolator(lin);
        iv_refresh_tip.startAnimation(operatingAnim);
	
        // The spinner, tip and overlay stay visible until a terminal branch hides them.
        iv_refresh_tip.setVisibility(View.VISIBLE);
        ll_loading_tip.setVisibility(View.VISIBLE);
        ll_transparent.setVisibility(View.VISIBLE);
        // swallow clicks on the overlay while the payment result is being checked
        ll_transparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});
    }
	
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy onClick>>>>>>");
	}
	
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxApi.handleIntent(intent, this);
    }

	
	@Override
	public void onReq(BaseReq req) {
		Logger.LOG(TAG, ">>>>>>++++++onReq , req ==" + req);
	}
	
	
	@Override
	public void onResp(BaseResp resp) {
		Logs.i("包名1："+this.getPackageName());
		Logger.LOG(TAG, ">>>>>>++++++onResp , errCode ==" + resp.errCode);
		
		// 5: response type of a WeChat pay request
		if (resp.getType() == 5) {
			// The out-trade number is read from shared preferences and becomes the order id of the
			// server check.
			String outTradeNum = HttpUrlParamSharedPreference.getInstance().getStaticHttpUrlWxPayOutTradeNum(context);
			IdolUtilstatistical.getInstance().initVipPayPathPayOrderresultstatistical("wxpay", outTradeNum, resp.errCode + "");
							
			// errCode 0 is not trusted alone; the order is confirmed with the server first. The
			// number must be non-null, non-empty and not the literal text "null", ignoring case.
			// Otherwise no task starts and no message is posted.
			if(resp.errCode == 0){
				Logger.LOG(TAG, ">>>>>>++++++resp.errCode ==0 , 成功 ==> 展示支付成功>>>>>>");
				if(outTradeNum != null && !outTradeNum.equalsIgnoreCase("") && !outTradeNum.equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++outTradeNum != null>>>>>>");
					startInitWXPayResultDataTask(outTradeNum);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++outTradeNum == null>>>>>>");
				}
			}else if(resp.errCode == -1){//可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
				Logger.LOG(TAG, ">>>>>>++++++resp.errCode ==-1 , 错误 ==> 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等>>>>>>");
				handler.sendEmptyMessage(WX_PAY_ERROR);
			}else if(resp.errCode == -2){//发生场景：用户不支付了，点击取消，返回APP。
				Logger.LOG(TAG, ">>>>>>++++++resp.errCode ==-2 , 用户取消 ==> 无需处理 , 发生场景：用户不支付了，点击取消，返回App>>>>>");
				handler.sendEmptyMessage(WX_PAY_ERROR);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++>>>>>resp.errCode error>>>>>>");
				handler.sendEmptyMessage(WX_PAY_ERROR);
			}
		}
	}

	
	/**
	 * Each start method makes and starts a new Thread. Every call, each retry included, therefore
	 * sends a fresh request on its own thread.
	 */
	public void startInitWXPayResultDataTask(String partnerNo){
		Logger.LOG(TAG, ">>>>++++++startInitWXPayResultDataTask>>>>>>>>>>>>>");
		new InitWXPayResultDataTask(partnerNo).start();
	}
	
	public void startInitGetUserInfoDataTask(String userId){
		Logger.LOG(TAG, ">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
		new InitGetUserInfoDataTask(userId).start();
	}
	
	/**
	 * livestarId is the int star id and messageId the live id, both from IdolMainPayParam; the
	 * logged text names the user-info task.
	 */
	public void startInitLivestatusDataTask(int livestarId, String messageId){
		Logger.LOG(TAG, ">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
		new InitLivestatusDataTask(livestarId, messageId).start();
	}
	
	public void startInitVideostatusDataTask(String messageId){
		Logger.LOG(TAG, ">>>>>>++++++startInitVideostatusDataTask>>>>>>>>>>>>>");
		new InitVideostatusDataTask(messageId).start();
	}
	
	public void startInitWalletstatusDataTask(String messageId){
		Logger.LOG(TAG, ">>>>>>++++++startInitWalletstatusDataTask>>>>>>>>>>>>>");
		new InitWalletstatusDataTask(messageId).start();
	}
	
	
	/**
	 * Worker thread that fetches the wallet balance after a wallet top-up and reports it through
	 * handler.
	 */
	class InitWalletstatusDataTask extends Thread{
		
		private String messageId;
		
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public InitWalletstatusDataTask(String messageId) {
			super();
			this.messageId = messageId;
		}	
		
		@Override
		public void run() {
			super.run();		
			// The channel id, IMEI and MAC are only logged here; the wallet request is built from
			// messageId alone.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			PayWalletstatusRequest.Builder builder = new PayWalletstatusRequest.Builder(messageId);
			PayWalletstatusRequest getRequest = builder.create();
			restHttpUtil.request(getRequest, new ResponseListener<PayWalletstatusResponse>() {

				@Override
				public void onComplete(PayWalletstatusResponse response) {
					// Any non-null response counts as success, whatever its content; its diamond
					// and bean fields travel to the handler in the message data.
					if(response != null){
						Logger.LOG(TAG, ">>>>>>++++++PayWalletstatusResponse != null");
						Message msg = Message.obtain();
						msg.what = INIT_WALLET_STATUS_DETAIL_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("diamond", response.diamond);
						bundle.putString("bean", response.bean);
						msg.setData(bundle);
				        handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessage(INIT_WALLET_STATUS_DETAIL_FAIL);
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_WALLET_STATUS_DETAIL_ERROR);
				}
				
			});
		}
		
	}
	
	
	/**
	 * Worker thread that checks video access after a video purchase.
	 */
	class InitVideostatusDataTask extends Thread{
		
		private String messageId;
		
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public InitVideostatusDataTask(String messageId) {
			super();
			this.messageId = messageId;
		}
		
		@Override
		public void run() {
			super.run();		
			// Device identifiers are only logged; the request uses messageId alone.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			PayVideoPermissionsRequest.Builder builder = new PayVideoPermissionsRequest.Builder(messageId);
			PayVideoPermissionsRequest getRequest = builder.create();
			restHttpUtil.request(getRequest, new ResponseListener<PayVideoPermissionsResponse>() {

				@Override
				public void onComplete(PayVideoPermissionsResponse response) {
					// Success needs a non-null response with ok equal to 1; anything else posts
					// FAIL and is retried by the handler.
					if(response != null && response.ok == 1){
						Logger.LOG(TAG, ">>>>>>++++++PayVideoPermissionsResponse != null");
						handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_DONE);
					}else{
						handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_FAIL);
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_ERROR);
				}
				
			});
		}
		
	}
	
	
	/**
	 * Worker thread that checks live access for a star id and live id.
	 */
	class InitLivestatusDataTask extends Thread{
		
		private int starid;
		private String messageId;
		
		public int getStarid() {
			return starid;
		}
		public void setStarid(int starid) {
			this.starid = starid;
		}
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public InitLivestatusDataTask(int starid, String messageId) {
			super();
			this.starid = starid;
			this.messageId = messageId;
		}
		
		@Override
		public void run() {
			super.run();		
			// Device identifiers are only logged; the request is built from starid and messageId.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			PayLivePermissionsRequest.Builder builder = new PayLivePermissionsRequest.Builder(starid, messageId);
			PayLivePermissionsRequest getRequest = builder.create();
			restHttpUtil.request(getRequest, new ResponseListener<PayLivePermissionsResponse>() {

				@Override
				public void onComplete(PayLivePermissionsResponse response) {
					// Success needs a non-null response with ok equal to 1; anything else posts
					// FAIL.
					if(response != null && response.ok == 1){
						Logger.LOG(TAG, ">>>>>>++++++PayLivePermissionsResponse != null");
						handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_DONE);
					}else{
						handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_FAIL);
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_ERROR);
				}
				
			});
		}
		
	}
	
	
	/**
	 * Worker thread that fetches the user profile and stores it in preferences, used after VIP and
	 * fan-club payments.
	 */
	class InitGetUserInfoDataTask extends Thread{
		
		private String userid;
		
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public InitGetUserInfoDataTask(String userid) {
			super();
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
			
			// Unlike the other tasks, this request does send the channel id, IMEI and MAC, with
			// the user id, null and 0.
			GetUserInfoRequest.Builder builder = new GetUserInfoRequest.Builder(channelId, imei, mac, userid, null, 0);
			GetUserInfoRequest getRequest = builder.create();
			restHttpUtil.request(getRequest, new ResponseListener<GetUserInfoResponse>() {

				@Override
				public void onComplete(GetUserInfoResponse response) {
					if(response != null){
						Logger.LOG(TAG, ">>>>>>++++++GetUserInfoResponse != null");
						// Writes the full response, then copies single fields into several
						// preference stores, so other code reading preferences sees the new VIP
						// and fan-club state and expiry times.
						TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(context, response);
						UserParamSharedPreference.getInstance().setUserPhoneNum(context, response.getPhone());
						
						
						UserParamSharedPreference.getInstance().setIsFirst(context, response.getIsfirst());
						
						UserParamSharedPreference.getInstance().setFromOpen(context, response.getFromopen());
						
						
						UserParamSharedPreference.getInstance().setsinaUid(context, response.getSina_uid());
						UserParamSharedPreference.getInstance().setqqOpenid(context, response.getQq_openid());
						UserParamSharedPreference.getInstance().setsinaNickname(context, response.getSina_nickname());
						// The Weibo and QQ nicknames are written both to the user preferences and
						// to each share platform's screen name.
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
						
						
						Logger.LOG(TAG, ">>>>>>++++++sina_uid和qq_openid是："+ UserParamSharedPreference.getInstance().getsinaUid(context) +"++"+UserParamSharedPreference.getInstance().getqqOpenid(context));
						
						// The head image URLs are written only when the response carries an image,
						// so older stored URLs stay in place otherwise.
						if(response.getImage() != null){
							UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, response.getImage().getMiddle_pic());
							UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, response.getImage().getOrigin_pic());
							UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, response.getImage().getThumbnail_pic());
						}
						 
						// Posted only after every preference write, so the completion broadcast
						// sent in the handler follows the stored profile.
						handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_DONE);
					}else{
						handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_FAIL);
					}
					
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
					handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_ERROR);
				}
				
			});
		
			
		}
		
	}
	

	/**
	 * Worker thread that asks the server whether the order with this out-trade number was paid.
	 */
	class InitWXPayResultDataTask extends Thread{
		
		private String orderid;

		public InitWXPayResultDataTask(String orderid) {
			super();
			this.orderid = orderid;
		}
		
		@Override
		public void run() {
			super.run();		
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// The query sends the channel id, IMEI and MAC along with the order id.
			GetVipPayWXResultqueryRequest.Builder builder = new GetVipPayWXResultqueryRequest.Builder(channelId, imei, mac, orderid);
			GetVipPayWXResultqueryRequest getRequest = builder.create();
			restHttpUtil.request(getRequest, new ResponseListener<GetVipPayWXResultqueryResponse>() {

				@Override
				public void onComplete(GetVipPayWXResultqueryResponse response) {
					Logger.LOG(TAG, ">>>>+++++GetVipPayWXResultqueryResponse Finish>>>>");
					// ok is compared as text with "1", ignoring case, after null checks. A null
					// response, a null ok or any other value posts WX_PAY_FAIL.
					if(response != null && response.ok != null && response.ok.equalsIgnoreCase("1")){
						handler.sendEmptyMessage(WX_PAY_DONE);
					}else{
						handler.sendEmptyMessage(WX_PAY_FAIL);
					}				
				}
				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ex.toString());
					Logger.LOG(TAG, ">>>>+++++GetVipPayWXResultqueryResponse Finish>>>>");
					handler.sendEmptyMessage(WX_PAY_FAIL);
				}
				
			});				
			
		}
	}
	
}

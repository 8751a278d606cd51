/*
 * Receives the WeChat SDK's payment result, confirms it with a REST order query, refreshes
 * whatever the purchase unlocked, broadcasts the outcome and closes itself. onCreate and
 * onNewIntent hand the launching intent to the SDK, which calls back onResp. A zero errCode starts
 * a worker thread that queries the order by the stored out-trade number. Worker threads report
 * only by posting message codes to handler. doHandlerStuff, keyed on the stored pay parameter,
 * then starts a follow-up status query (user info, live, video or wallet), retries a failed one
 * while the shared retryTotal allows, or sends an action broadcast, stops the loading animation
 * and calls finish(). No follow-up query runs until the order query has produced WX_PAY_DONE.
 */
package com.ixrivex.android.majiabaoOne.wxapi;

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
import com.ixrivex.android.majiabaoOne.R;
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
 * Implements IWXAPIEventHandler so that handleIntent delivers the SDK's callbacks to onReq and
 * onResp of this same instance. Its views form a loading overlay that stays visible until a
 * finishing branch hides it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "WXPayEntryActivity";
	/**
	 * SDK entry point, set in onCreate and used again by onNewIntent, so a new intent can only be
	 * handled after onCreate has run.
	 */
	private IWXAPI iwxApi;
	
	/**
	 * Same object as this activity, kept as a field so the inner task threads and their listeners
	 * can reach it as WXPayEntryActivity.this.context.
	 */
	private Context context;
	private RelativeLayout rootViewRelativeLayout;
	private ImageManager imageManager;
	//data
	private RestHttpUtil restHttpUtil;
	
	/**
	 * Every branch of doHandlerStuff that calls finish() first clears the spinner's animation and
	 * hides the loading tip and this overlay.
	 */
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadTipLinearLayout;
	private ImageView refreshTipImageView;
	private TextView progressBarTextView;
	
	/**
	 * WX_PAY_DONE and WX_PAY_FAIL are posted by the order query in InitWXPayResultDataTask;
	 * WX_PAY_ERROR is posted directly from onResp for any non-zero errCode.
	 */
	public static final int WX_PAY_DONE = 100741;
	public static final int WX_PAY_FAIL = 100747;
	public static final int WX_PAY_ERROR = 100748;
	
	/**
	 * For each status query, DONE means a reply the listener accepted, FAIL a reply it rejected
	 * and ERROR a RestException; doHandlerStuff treats FAIL and ERROR identically.
	 */
	public static final int INIT_LIVE_STATUS_DETAIL_DONE = 141771;
	public static final int INIT_LIVE_STATUS_DETAIL_FAIL = 141777;
	public static final int INIT_LIVE_STATUS_DETAIL_ERROR = 141778;
	
	public static final int INIT_VIDEO_STATUS_DETAIL_DONE = 181771;
	public static final int INIT_VIDEO_STATUS_DETAIL_FAIL = 181777;
	public static final int INIT_VIDEO_STATUS_DETAIL_ERROR = 181778;
	
	public static final int INIT_USER_INFO_DETAIL_DONE = 141741;
	public static final int INIT_USER_INFO_DETAIL_FAIL = 141747;
	public static final int INIT_USER_INFO_DETAIL_ERROR = 141748;
	
	public static final int INIT_WALLET_STATUS_DETAIL_DONE = 191771;
	public static final int INIT_WALLET_STATUS_DETAIL_FAIL = 191777;
	public static final int INIT_WALLET_STATUS_DETAIL_ERROR = 191778;
	
	/**
	 * Posted by doHandlerStuff itself for pay parameter 6, so that flow needs no server query and
	 * finishes on the next message.
	 */
	public static final int INIT_BUY_VIP_STATUS_DETAIL_DONE = 191779;
	
	/**
	 * Compared with retryTotal, which starts at 1. Failures seen at counts 1 and 2 raise it to 2
	 * and 3 and retry. The failure seen at 3 finishes the activity, so a single query runs at most
	 * three times.
	 */
	private int INIT_DETAIL_RETRY_TOTAL = 3;//重试次数
	/**
	 * Shared by every status flow of this activity instance and only ever incremented, so the
	 * retry budget covers all failures together rather than each query separately.
	 */
	private int retryTotal = 1;//重试总次数计数
	
	/**
	 * Builds the loading overlay and hands the launching intent to the SDK. The animation and
	 * visibility setup after handleIntent still runs once the callbacks return.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// Must come before setContentView, as the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Follows the orientation of the activity beneath this one in the stack.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
		setContentView(R.layout.pay_result);
		
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		loadTipLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_tip);
		refreshTipImageView = (ImageView) findViewById(R.id.imgv_refresh_tip);
		progressBarTextView = (TextView) findViewById(R.id.tv_progressbar);
		
		context = (Context) WXPayEntryActivity.this;
		// Shared REST client; every task thread sends its request through it and receives the
		// outcome through ResponseListener callbacks.
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		
		IdolApplicationManager.getInstance().addActivity(this);
		// Created with Constants.APP_ID before handleIntent needs it; onNewIntent reuses this same
		// instance.
		iwxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // Parses the SDK result out of the launching intent and calls onReq or onResp on this
        // object.
        iwxApi.handleIntent(this.getIntent(), this);
        
        // The linear interpolator makes refresh_anim run at a constant rate instead of easing in
        // and out on each cycle.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lir = new LinearInterpolator();   
        animation.setInterpolator(lir);
        refreshTipImageView.startAnimation(animation); 
        refreshTipImageView.setVisibility(View.VISIBLE);
        loadTipLinearLayout.setVisibility(View.VISIBLE);
        transparentLinearLayout.setVisibility(View.VISIBLE);
        // The click listener makes the overlay clickable, so taps on it are consumed and only
        // logged instead of reaching views beneath it.
        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
			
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
	/**
	 * Passes each message to doHandlerStuff on the activity given to the constructor; this is the
	 * only route by which the worker threads' results reach the activity's views.
	 */
	private static class myHandler extends WeakReferenceHandler<WXPayEntryActivity> {  
		  
	    public myHandler(WXPayEntryActivity ref) {  
	        super(ref);  
	    }  
	  
	    @Override  
	    public void handleMessage(WXPayEntryActivity ref, Message msg) {  
	        ref.doHandlerStuff(msg);  
	    }  
	}
	
	/**
	 * Built in the field initializer with this, so it exists before onCreate and before any task
	 * thread can post to it.
	 */
	myHandler handler = new myHandler(this) ; 
	
	/**
	 * Dispatches on msg.what. The WX_PAY_DONE case picks the follow-up query from the stored pay
	 * parameter. Each FAIL or ERROR case repeats the same query while retryTotal is below
	 * INIT_DETAIL_RETRY_TOTAL. Most DONE cases send an action broadcast. For example, a video
	 * purchase goes WX_PAY_DONE, then startInitVideostatusDataTask, then
	 * INIT_VIDEO_STATUS_DETAIL_DONE, which broadcasts idol_video_pay_weixin_done and finishes.
	 */
	public void doHandlerStuff(Message msg) {
		// Declared once above the switch because all case labels share one block scope; payParam
		// is used by two cases and could not be declared in both.
		String diamond;
    	String bean;
    	int payParam;
		switch(msg.what) {
		//======================================================================
		case WX_PAY_DONE://微信支付完成
			Logger.LOG(TAG,">>>>++++++wx_pay_done>>>>");//支付成功，展示支付结果
			// Comes from IdolMainPayParam storage, not from msg; the branches below map its value
			// to the follow-up query whose DONE message finally closes the activity.
			payParam = IdolMainPayParam.getInstance().getMainPayParam(context);
			Logger.LOG(TAG,">>>>++++++payParam =="+payParam);
			// Value 0 needs no follow-up query: it broadcasts idol_default_pay_done and finishes
			// at once.
			if(payParam == 0) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_DEFAULT>>>>>");
				Intent intent = new Intent();
				intent.setAction("idol_default_pay_done");
				this.context.sendBroadcast(intent);
				//--------------------------------------------------
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			} else if(payParam == 1) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_VIP>>>>>");
				// Values 1 and 3 both refresh the user profile; INIT_USER_INFO_DETAIL_DONE later
				// rereads payParam to choose between their two broadcasts.
				String userid = UserParamSharedPreference.getInstance().getUserId(this.context);
				startInitGetUserInfoDataTask(userid);
			} else if(payParam == 2) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_LIVE>>>>>");
				// The live flow needs both the stored star id and the live id, and each retry
				// rereads both.
				int starid = IdolMainPayParam.getInstance().getMainPayLivestarIdParam(context);
				String messageid = IdolMainPayParam.getInstance().getMainPayLiveIdParam(context);
				startInitLivestatusDataTask(starid,messageid);
			} else if(payParam == 3) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_FANCLUB>>>>>");
				String userid = UserParamSharedPreference.getInstance().getUserId(this.context);
				startInitGetUserInfoDataTask(userid);
			} else if(payParam == 4) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_VIDEO>>>>>");
				String messageid = IdolMainPayParam.getInstance().getMainPayVideoIdParam(context);
				startInitVideostatusDataTask(messageid);
			} else if(payParam == 5) {	
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_WALLET>>>>>");
				String messageid = IdolMainPayParam.getInstance().getMainPayWalletIdParam(context);
				startInitWalletstatusDataTask(messageid);
			} else if(payParam == 6) {	
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_BUY_VIP>>>>>");
				// Value 6 skips any server query and posts the buy-VIP DONE code straight back to
				// this handler.
				handler.sendEmptyMessage(INIT_BUY_VIP_STATUS_DETAIL_DONE);
			} else {
				// Any other value only logs; on this path the overlay stays visible and finish()
				// is not called.
				Logger.LOG(TAG,">>>>++++++payParam error >>>>>");
			}
			break;
		// Reached when the order query's ok is not "1", the response is null or a RestException
		// occurred; unlike the status queries, this one is not retried.
		case WX_PAY_FAIL://微信支付失败
			Logger.LOG(TAG, ">>>>++++++wx_pay_fail>>>>");
			refreshTipImageView.clearAnimation();
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
		// Only posted from onResp, so no server query has run; the activity closes directly.
		case WX_PAY_ERROR://微信支付错误
			Logger.LOG(TAG, ">>>>++++++wx_pay_error>>>>");
			refreshTipImageView.clearAnimation();
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
		//======================================================================
		case INIT_WALLET_STATUS_DETAIL_DONE://钱包状态详情查看完成
			Logger.LOG(TAG,">>>>++++++init_wallet_status_detail_done>>>>");
			// Carries the diamond and bean strings from PayWalletstatusResponse, which are
			// forwarded unchanged in the idol_wallet_pay_weixin_done broadcast.
			Bundle bundleExtra3 = msg.getData();
	    	if(bundleExtra3 != null) {
	    		Logger.LOG(TAG,">>>>>>++++++bundleExtra != null>>>>>>");
	    		diamond = bundleExtra3.getString("diamond");
		    	bean = bundleExtra3.getString("bean");
		    	Logger.LOG(TAG,">>>>>>++++++diamond =="+diamond);
		    	Logger.LOG(TAG,">>>>>>++++++bean =="+bean);
	    	
		    	Intent intent = new Intent();
	    		intent.setAction("idol_wallet_pay_weixin_done");
	    		Bundle bundle = new Bundle();
	    		bundle.putString("diamond", diamond);
	    		bundle.putString("bean", bean);
	    		intent.putExtras(bundle);
	    		context.sendBroadcast(intent);
	    		
			} else {
				Logger.LOG(TAG,">>>>>>++++++bundleExtra == null>>>>>>");
			}
			
			// Runs whether or not a bundle was present, so a single wallet DONE always ends the
			// activity.
			refreshTipImageView.clearAnimation();
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_WALLET_STATUS_DETAIL_FAIL://钱包状态详情查看失败
			Logger.LOG(TAG,">>>>++++++init_wallet_status_detail_fail>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// With no earlier failures in this activity, this branch re-queries twice; the third
			// failure takes the else branch and finishes.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				// The wallet id is reread from storage on each retry rather than kept from the
				// first attempt.
				String messageid = IdolMainPayParam.getInstance().getMainPayWalletIdParam(context);
				startInitWalletstatusDataTask(messageid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		// A RestException gets the same retry treatment as a rejected reply and uses the same
		// counter.
		case INIT_WALLET_STATUS_DETAIL_ERROR://钱包状态详情查看错误
			Logger.LOG(TAG,">>>>++++++init_wallet_status_detail_error>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				String messageid = IdolMainPayParam.getInstance().getMainPayWalletIdParam(context);
				startInitWalletstatusDataTask(messageid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		//======================================================================
		case INIT_VIDEO_STATUS_DETAIL_DONE://视频状态详情查看完成
			Logger.LOG(TAG,">>>>++++++init_video_status_detail_done>>>>");
			// The video and live DONE broadcasts carry no extras, only the action string.
			Intent intent1 = new Intent();
			intent1.setAction("idol_video_pay_weixin_done");
			context.sendBroadcast(intent1);
			//------------------------------------------------
			refreshTipImageView.clearAnimation();
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_VIDEO_STATUS_DETAIL_FAIL://视频状态详情查看失败
			Logger.LOG(TAG,">>>>++++++init_video_status_detail_fail>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// Same retry rule as the wallet cases; a failure already counted by another flow in
			// this activity also uses up this budget.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				String messageid = IdolMainPayParam.getInstance().getMainPayVideoIdParam(context);
				startInitVideostatusDataTask(messageid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		case INIT_VIDEO_STATUS_DETAIL_ERROR://视频状态详情查看错误
			Logger.LOG(TAG,">>>>++++++init_video_status_detail_error>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// Retries with the video id reread from storage, as the FAIL case does.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				String messageid = IdolMainPayParam.getInstance().getMainPayVideoIdParam(context);
				startInitVideostatusDataTask(messageid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		//======================================================================
		case INIT_LIVE_STATUS_DETAIL_DONE://直播状态详情查看完成
			Logger.LOG(TAG,">>>>++++++init_live_status_detail_done>>>>");
			// Declared at switch level, so no other case may declare a variable named intent
			// outside a nested block; the earlier ones sit inside if blocks.
			Intent intent = new Intent();
			intent.setAction("idol_live_pay_weixin_done");
			context.sendBroadcast(intent);
			//------------------------------------------------
			refreshTipImageView.clearAnimation();
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_LIVE_STATUS_DETAIL_FAIL://直播状态详情查看失败
			Logger.LOG(TAG,">>>>++++++init_live_status_detail_fail>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// Each retry rereads both the star id and the live id before starting a new thread.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				int starid = IdolMainPayParam.getInstance().getMainPayLivestarIdParam(context);
				String messageid = IdolMainPayParam.getInstance().getMainPayLiveIdParam(context);
				startInitLivestatusDataTask(starid,messageid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		case INIT_LIVE_STATUS_DETAIL_ERROR://直播状态详情查看错误
			Logger.LOG(TAG,">>>>++++++init_live_status_detail_error>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// A transport error on the live query retries the same way and gives up once the
			// shared count reaches 3.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				int starid = IdolMainPayParam.getInstance().getMainPayLivestarIdParam(context);
				String messageid = IdolMainPayParam.getInstance().getMainPayLiveIdParam(context);
				startInitLivestatusDataTask(starid,messageid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		//======================================================================
		case INIT_USER_INFO_DETAIL_DONE://用户信息查看完成
			Logger.LOG(TAG,">>>>++++++init_user_info_detail_done>>>>");
			// Reread here because the user-info query serves pay parameters 1 and 3 and this
			// message carries no data.
			payParam = IdolMainPayParam.getInstance().getMainPayParam(context);
			Logger.LOG(TAG,">>>>++++++payParam =="+payParam);
			if(payParam == 1) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_VIP>>>>>");
				Intent intent2 = new Intent();
				intent2.setAction("idol_vip_pay_weixin_done");
				this.context.sendBroadcast(intent2);
			} else if(payParam == 2) {
				// Value 2 sends no broadcast here and falls through to the common finishing steps.
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_LIVE>>>>>");
				
			} else if(payParam == 3) {
				Logger.LOG(TAG,">>>>++++++payParam == IdolMainPayParam.IDOL_MAIN_PAY_PARAM_FANCLUB>>>>>");
				Intent intent3 = new Intent();
				intent3.setAction("idol_fanclub_pay_weixin_done");
				this.context.sendBroadcast(intent3);
			} else {
				Logger.LOG(TAG,">>>>++++++payParam error >>>>>");
			}
			//--------------------------------------------------
			refreshTipImageView.clearAnimation();
			// Runs for every pay parameter, so this case always closes the activity after sending
			// whichever broadcast applied, if any.
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
		case INIT_USER_INFO_DETAIL_FAIL://用户信息查看失败
			Logger.LOG(TAG,">>>>++++++init_user_info_detail_fail>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// Each retry reads the current user id from storage again.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				String userid = UserParamSharedPreference.getInstance().getUserId(this.context);
				startInitGetUserInfoDataTask(userid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
			
		case INIT_USER_INFO_DETAIL_ERROR://用户信息查看错误
			Logger.LOG(TAG,">>>>++++++init_user_info_detail_error>>>>");
			Logger.LOG(TAG,">>>>++++++retryTotal =="+retryTotal);
			// A RestException on the profile query uses the same retry rule and the same shared
			// counter.
			if(retryTotal < INIT_DETAIL_RETRY_TOTAL) {
				Logger.LOG(TAG,">>>>++++++retryTotal < INIT_DETAIL_RETRY_TOTAL>>>>>>");
				retryTotal = retryTotal + 1;
				String userid = UserParamSharedPreference.getInstance().getUserId(this.context);
				startInitGetUserInfoDataTask(userid);
			} else {
				Logger.LOG(TAG,">>>>++++++retryTotal >= INIT_DETAIL_RETRY_TOTAL>>>>>>");
				refreshTipImageView.clearAnimation();
				loadTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				finish();
			}
			break;
		//======================================================================
		case INIT_BUY_VIP_STATUS_DETAIL_DONE://购买会员完成
			// Sent through the application context and tagged with platform wxpay in its extras,
			// unlike the other DONE broadcasts, which use this activity's context and carry at
			// most diamond and bean.
			Intent buyVipIntent = new Intent();
			buyVipIntent.setAction("idol_buy_vip_pay_done");
			Bundle bundleExtra = new Bundle();
			bundleExtra.putString("platform", "wxpay");//微信支付
			buyVipIntent.putExtras(bundleExtra);
			IdolApplication.getContext().sendBroadcast(buyVipIntent);
			
			refreshTipImageView.clearAnimation();
			loadTipLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			finish();
			break;
			
		}
	}
	/**
	 * Starts a new thread for each call; that one order query's outcome arrives as WX_PAY_DONE or
	 * WX_PAY_FAIL.
	 */
	public void startInitWXPayResultDataTask(String orderid) {
		Logger.LOG(TAG,">>>>++++++startInitWXPayResultDataTask>>>>>>>>>>>>>");
		InitWXPayResultDataTask initWXPayResultDataTask = new InitWXPayResultDataTask(orderid);
		initWXPayResultDataTask.start();
	}
	/**
	 * Called from WX_PAY_DONE and from each user-info retry. Every call creates a fresh Thread,
	 * since a finished Java thread cannot be started again.
	 */
	public void startInitGetUserInfoDataTask(String userid) {
		Logger.LOG(TAG,">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
		InitGetUserInfoDataTask getUserInfoDataTask = new InitGetUserInfoDataTask(userid);
		getUserInfoDataTask.start();
	}
	/**
	 * Starts one live-permission query on its own thread for the given star and live ids.
	 */
	public void startInitLivestatusDataTask(int starid,String messageId) {
		Logger.LOG(TAG,">>>>>>++++++startInitGetUserInfoDataTask>>>>>>>>>>>>>");
		InitLivestatusDataTask getLivestatusDataTask = new InitLivestatusDataTask(starid, messageId);
		getLivestatusDataTask.start();
	}
	/**
	 * Starts one video-permission query on its own thread; called first from WX_PAY_DONE and again
	 * on each retry.
	 */
	public void startInitVideostatusDataTask(String messageId) {
		Logger.LOG(TAG,">>>>>>++++++startInitVideostatusDataTask>>>>>>>>>>>>>");
		InitVideostatusDataTask getVideostatusDataTask = new InitVideostatusDataTask(messageId);
		getVideostatusDataTask.start();
	}
	/**
	 * Starts one wallet-status query on its own thread; called first from WX_PAY_DONE and again on
	 * each retry.
	 */
	public void startInitWalletstatusDataTask(String messageId) {
		Logger.LOG(TAG,">>>>>>++++++startInitWalletstatusDataTask>>>>>>>>>>>>>");
		InitWalletstatusDataTask getWalletstatusDataTask = new InitWalletstatusDataTask(messageId);
		getWalletstatusDataTask.start();
	}
	/**
	 * Confirms the payment with the server using the out-trade number passed from onResp; only an
	 * ok of "1", compared case-insensitively, counts as paid.
	 */
	class InitWXPayResultDataTask extends Thread {
		private String orderid;
		public InitWXPayResultDataTask(String orderid) {
			this.orderid = orderid;
		}
		@Override
		public void run() {
			super.run();
			GetVipPayWXResultqueryRequest request;
			// The channel and device identifiers from IdolUtil, read through the application
			// context, are sent along with orderid in the order query.
			String channelId = IdolUtil.getChanelId(WXPayEntryActivity.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(WXPayEntryActivity.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(WXPayEntryActivity.this.context.getApplicationContext());
			Logger.LOG(TAG,">>>>>channelId =="+channelId);
			Logger.LOG(TAG,">>>>>imei =="+imei);
			Logger.LOG(TAG,">>>>>mac =="+mac);
			request = new GetVipPayWXResultqueryRequest.Builder(channelId,imei, mac, orderid).create();
			// The listener only posts message codes to handler and never touches views, leaving
			// every UI change to doHandlerStuff.
			restHttpUtil.request(request, new ResponseListener<GetVipPayWXResultqueryResponse>() {
				@Override
				public void onComplete(GetVipPayWXResultqueryResponse response) {
					Logger.LOG(TAG,">>>>+++++GetVipPayWXResultqueryResponse Finish>>>>");
					// A null response, a null ok or any value other than "1" is treated as a
					// failed payment.
					if(response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
						handler.sendEmptyMessage(WX_PAY_DONE);
					} else {
						handler.sendEmptyMessage(WX_PAY_FAIL);
					}
				}
				@Override
				public void onRestException(RestException e) {
					// A transport error is treated exactly like a rejected order.
					Logger.LOG(TAG,e.toString());
					Logger.LOG(TAG,">>>>+++++GetVipPayWXResultqueryResponse Finish>>>>");
					handler.sendEmptyMessage(WX_PAY_FAIL);
				}
			});
		}
	}
	
	
	
	/**
	 * Fetches the user profile and copies it into local preference storage. These writes are
	 * issued before INIT_USER_INFO_DETAIL_DONE is posted, so they come before the broadcast that
	 * follows.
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
			GetUserInfoRequest request;
			String channelId = IdolUtil.getChanelId(WXPayEntryActivity.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(WXPayEntryActivity.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(WXPayEntryActivity.this.context.getApplicationContext());
			Logger.LOG(TAG,">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG,">>>>>++++++imei =="+imei);
			Logger.LOG(TAG,">>>>>++++++mac =="+mac);
			// Only the channel, device ids and userid vary; the last two builder arguments are
			// fixed at null and 0.
			request = new GetUserInfoRequest.Builder(channelId, imei, mac, userid,null,0).create();
			restHttpUtil.request(request, new ResponseListener<GetUserInfoResponse>() {
				@Override
				public void onComplete(GetUserInfoResponse response) {
					// Any non-null response is accepted; unlike the live and video listeners,
					// there is no ok check.
					if(response != null) {
						Logger.LOG(TAG,">>>>>>++++++GetUserInfoResponse != null");
						// The whole response is stored first; individual fields are then copied
						// into UserParamSharedPreference and into the two share-platform screen
						// names.
						TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(WXPayEntryActivity.this.context, response);
						//----------------------------------------------------------------------
						UserParamSharedPreference.getInstance().setUserPhoneNum(WXPayEntryActivity.this.context, response.getPhone());
						UserParamSharedPreference.getInstance().setIsFirst(WXPayEntryActivity.this.context, response.getIsfirst());
						UserParamSharedPreference.getInstance().setFromOpen(WXPayEntryActivity.this.context, response.getFromopen());
						UserParamSharedPreference.getInstance().setsinaUid(WXPayEntryActivity.this.context, response.getSina_uid());
						UserParamSharedPreference.getInstance().setqqOpenid(WXPayEntryActivity.this.context, response.getQq_openid());
						UserParamSharedPreference.getInstance().setsinaNickname(WXPayEntryActivity.this.context, response.getSina_nickname());
						SharePlatformWeiboParam.getInstance().setScreenname(WXPayEntryActivity.this.context,response.getSina_nickname());
					    UserParamSharedPreference.getInstance().setqqNickname(WXPayEntryActivity.this.context, response.getQq_nickname());
					    SharePlatformQQParam.getInstance().setScreenname(WXPayEntryActivity.this.context,response.getQq_nickname());
						UserParamSharedPreference.getInstance().setUserinBlackList(WXPayEntryActivity.this.context, response.getBlacklist());
						UserParamSharedPreference.getInstance().setVerify(WXPayEntryActivity.this.context, response.getVerify());
						UserParamSharedPreference.getInstance().setUserIsVip(WXPayEntryActivity.this.context, response.getIs_vip());
						UserParamSharedPreference.getInstance().setUserVipExpireTime(WXPayEntryActivity.this.context, response.getVip_expire_time());
						UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(WXPayEntryActivity.this.context, response.getVip_expire_time_str());
						
						UserParamSharedPreference.getInstance().setUserName(WXPayEntryActivity.this.context, response.getNickname());
						UserParamSharedPreference.getInstance().setLevelImg(WXPayEntryActivity.this.context, response.getLevel_img());
						
						UserParamSharedPreference.getInstance().setUserIsFc(WXPayEntryActivity.this.context, response.getIs_fc());
						UserParamSharedPreference.getInstance().setUserFcExpireTime(WXPayEntryActivity.this.context, response.getFc_expire_time());
						UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(WXPayEntryActivity.this.context, response.getFc_expire_time_str());
						UserParamSharedPreference.getInstance().setUserHeadPendant(WXPayEntryActivity.this.context, response.getUser_pendant());
						Logger.LOG(TAG,">>>>>>++++++sina_uid和qq_openid是："+UserParamSharedPreference.getInstance().getsinaUid(WXPayEntryActivity.this.context)+"++"+UserParamSharedPreference.getInstance().getqqOpenid(WXPayEntryActivity.this.context));
						//----------------------------------------------------------------------
						if(response.getImage() != null) {
							UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(WXPayEntryActivity.this.context, response.getImage().getMiddle_pic());
					        UserParamSharedPreference.getInstance().setUserHeadOriginUrl(WXPayEntryActivity.this.context, response.getImage().getOrigin_pic());
							UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(WXPayEntryActivity.this.context, response.getImage().getThumbnail_pic());	
						}
						
						//======================================
				        handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_DONE);
					} else {
						handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_FAIL);
					}
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException =="+e.toString());
					handler.sendEmptyMessage(INIT_USER_INFO_DETAIL_ERROR);
				}
			});
		}
	}
	
	/**
	 * Checks the live-permission state for a star id and live id; only ok == 1 counts as done.
	 */
	class InitLivestatusDataTask extends Thread {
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
		public InitLivestatusDataTask(int starid,String messageId) {
			this.starid = starid;
			this.messageId = messageId;
		}
		@Override
		public void run() {
			super.run();
			PayLivePermissionsRequest request;
			// Collected and logged but not passed to the request, whose builder takes only starid
			// and messageId.
			String channelId = IdolUtil.getChanelId(WXPayEntryActivity.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(WXPayEntryActivity.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(WXPayEntryActivity.this.context.getApplicationContext());
			Logger.LOG(TAG,">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG,">>>>>++++++imei =="+imei);
			Logger.LOG(TAG,">>>>>++++++mac =="+mac);
			request = new PayLivePermissionsRequest.Builder(starid,messageId).create();
			restHttpUtil.request(request, new ResponseListener<PayLivePermissionsResponse>() {
				@Override
				public void onComplete(PayLivePermissionsResponse response) {
					// A null response or any ok other than 1 posts FAIL, which doHandlerStuff
					// retries just like an exception.
					if(response != null && response.ok == 1) {
						Logger.LOG(TAG,">>>>>>++++++PayLivePermissionsResponse != null");
						handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_DONE);
					} else {
						handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_FAIL);
					}
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException =="+e.toString());
					handler.sendEmptyMessage(INIT_LIVE_STATUS_DETAIL_ERROR);
				}
			});
		}
	}

	/**
	 * Same pattern as the live task, keyed only by the video id; ok == 1 means done.
	 */
	class InitVideostatusDataTask extends Thread {
		private String messageId;
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public InitVideostatusDataTask(String messageId) {
			this.messageId = messageId;
		}
		@Override
		public void run() {
			super.run();
			PayVideoPermissionsRequest request;
			String channelId = IdolUtil.getChanelId(WXPayEntryActivity.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(WXPayEntryActivity.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(WXPayEntryActivity.this.context.getApplicationContext());
			Logger.LOG(TAG,">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG,">>>>>++++++imei =="+imei);
			Logger.LOG(TAG,">>>>>++++++mac =="+mac);
			request = new PayVideoPermissionsRequest.Builder(messageId).create();
			restHttpUtil.request(request, new ResponseListener<PayVideoPermissionsResponse>() {
				@Override
				public void onComplete(PayVideoPermissionsResponse response) {
					if(response != null && response.ok == 1) {
						Logger.LOG(TAG,">>>>>>++++++PayVideoPermissionsResponse != null");
						handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_DONE);
					} else {
						handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_FAIL);
					}
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException =="+e.toString());
					handler.sendEmptyMessage(INIT_VIDEO_STATUS_DETAIL_ERROR);
				}
			});
		}
	}
	
	/**
	 * Queries wallet status for the stored wallet id and returns the response's diamond and bean
	 * strings in the DONE message's bundle.
	 */
	class InitWalletstatusDataTask extends Thread {
		private String messageId;
		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public InitWalletstatusDataTask(String messageId) {
			this.messageId = messageId;
		}
		@Override
		public void run() {
			super.run();
			PayWalletstatusRequest request;
			String channelId = IdolUtil.getChanelId(WXPayEntryActivity.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(WXPayEntryActivity.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(WXPayEntryActivity.this.context.getApplicationContext());
			Logger.LOG(TAG,">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG,">>>>>++++++imei =="+imei);
			Logger.LOG(TAG,">>>>>++++++mac =="+mac);
			request = new PayWalletstatusRequest.Builder(messageId).create();
			restHttpUtil.request(request, new ResponseListener<PayWalletstatusResponse>() {
				@Override
				public void onComplete(PayWalletstatusResponse response) {
					// Any non-null response counts as done, with no ok check.
					if(response != null) {
						Logger.LOG(TAG,">>>>>>++++++PayWalletstatusResponse != null");
						// Message.obtain takes a message from the platform pool; setData attaches
						// the bundle that doHandlerStuff reads back with getData().
						Message msg = Message.obtain();
						msg.what = INIT_WALLET_STATUS_DETAIL_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("diamond", response.diamond);
						bundle.putString("bean", response.bean);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(INIT_WALLET_STATUS_DETAIL_FAIL);
					}
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>++++++RestException =="+e.toString());
					handler.sendEmptyMessage(INIT_WALLET_STATUS_DETAIL_ERROR);
				}
			});
		}
	}
	
	//========================================================================
	@Override
	protected void onNewIntent(Intent intent) {
		// Reached when a result is delivered to this running instance. setIntent makes getIntent
		// return the new intent, and handleIntent dispatches it to onResp again.
		super.onNewIntent(intent);
		setIntent(intent);
        iwxApi.handleIntent(intent, this);
	}

	/**
	 * Requests from the SDK are only logged; all payment logic runs in onResp.
	 */
	@Override
	public void onReq(BaseReq req) {
		Logger.LOG(TAG,">>>>>>++++++onReq , req =="+req);
	}

	/**
	 * First records the result with the statistics helper. An errCode of 0 then starts the server
	 * order query when an out-trade number is stored. Every other code posts WX_PAY_ERROR, which
	 * finishes the activity without any query.
	 */
	@Override
	public void onResp(BaseResp resp) {
		Logs.i("包名-majia："+getPackageName());
		Logger.LOG(TAG,">>>>>>++++++onResp , errCode =="+resp.errCode);
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			
			// Read from storage rather than from resp, so it is the last out-trade number saved
			// there.
			String outTradeNum = HttpUrlParamSharedPreference.getInstance().getStaticHttpUrlWxPayOutTradeNum(context);
			
			IdolUtilstatistical.getInstance();
			// Records channel wxpay, the out-trade number and errCode as a string for every pay
			// response, before any branching on errCode.
			IdolUtilstatistical.initVipPayPathPayOrderresultstatistical("wxpay", outTradeNum, resp.errCode+"");
			
			if(resp.errCode == 0)  {
				Logger.LOG(TAG,">>>>>>++++++resp.errCode ==0 , 成功 ==> 展示支付成功>>>>>>");
				// Empty strings and the literal text "null" are rejected along with null. When
				// rejected, only a log line follows and nothing is posted to handler.
				if(outTradeNum != null && !outTradeNum.equalsIgnoreCase("") && !outTradeNum.equalsIgnoreCase("null")) {
					Logger.LOG(TAG,">>>>>>++++++outTradeNum != null>>>>>>");
					startInitWXPayResultDataTask(outTradeNum);
					
				} else {
					Logger.LOG(TAG,">>>>>>++++++outTradeNum == null>>>>>>");
				}
	        } else 	if(resp.errCode == -1) {
				Logger.LOG(TAG,">>>>>>++++++resp.errCode ==-1 , 错误 ==> 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等>>>>>>");
				//直接失败
				handler.sendEmptyMessage(WX_PAY_ERROR);
	        } else if(resp.errCode == -2) {
				// A cancel is handled exactly like an error: WX_PAY_ERROR is posted and no order
				// query runs.
				Logger.LOG(TAG,">>>>>>++++++resp.errCode ==-2 , 用户取消 ==> 无需处理 , 发生场景：用户不支付了，点击取消，返回App>>>>>");
				//直接失败
				handler.sendEmptyMessage(WX_PAY_ERROR);
			} else  {
				Logger.LOG(TAG,">>>>>>++++++>>>>>resp.errCode error>>>>>>");
				//直接失败
				handler.sendEmptyMessage(WX_PAY_ERROR);
			}
			
		}
	}
	
	
	
}

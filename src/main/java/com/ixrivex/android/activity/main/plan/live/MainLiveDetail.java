/*
 * Shows one scheduled live event for a star. onCreate reads the event id and star id from the
 * launching intent, a background thread fetches the event, and doHandlerStuff fills the views once
 * the result reaches the handler. The event's live entries decide whether video (or audio) and
 * photo coverage exist, and they hold the ids and urls used later to play. Tapping the video panel
 * broadcasts watch_live, sometimes only after a mobile-data dialog. The registered receiver then
 * checks QQ and Sina Weibo authorization through ShareSDK, caches profile fields, and posts
 * messages whose last one picks a playback path: a paid live lookup, a TV station lookup, or a
 * refetch of the event for its stream urls. Each network task writes shared fields or a message
 * bundle and reports back through handler messages, so view changes happen in doHandlerStuff.
 */
package com.ixrivex.android.activity.main.plan.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.SendLiveShareRequest;
import com.ixrivex.android.apis.SendLiveShareResponse;
import com.ixrivex.android.apis.StarliveSingleRequest;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformSynchronousParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainLiveDetail extends BaseActivity{

	private static final String TAG = "MainLiveDetail";
	/*系统通知栏跳转*/
	public static final int FROM_NOTIFICATION = 10071;
	/*日历界面 选择已过去的直播日程跳转*/
	public static final int  FROM_LIVE_AFTER = 10072;
	/*日历界面选择预告日程跳转*/
	public static final int  FROM_LIVE_PRE = 10073;
	/*日历界面日程单页跳转*/
	public static final int  FROM_PLAN_DETAIL = 10074;
	/*全屏模式下，底部导航栏下一次正式日程跳转*/
	public static final int  FROM_HOME_NEXT_PLAN = 10075;
	/*红人单页悬浮按钮扫一扫 */
	public static final int  FROM_IDOL_SCAN = 10076;

	/**
	 * Set to this activity in onCreate. Toasts, broadcasts, preference helpers and the request
	 * tasks all use it, and the tasks reach it from their own threads.
	 */
	private Context context;
	/**
	 * Event id from the intent. The fetch tasks send it and then overwrite it with the id the
	 * server returns. It also keys the per-event Weibo sync flag read before a share and written
	 * by the share task.
	 */
	private String _id;
	private String action;
	private String desc;
	private int    type;
	private String type_cn;
	private String img;
	/**
	 * Live state from the server. Per the handler's logs, 1 means live now and 2 means ended. Any
	 * other value is handled as before the start, and 0 is the only such value the panel code
	 * gives text and icons.
	 */
	private int    islving;
	private String public_station;
	/**
	 * Live entries of the event. Type 1 marks photo coverage and type 2 marks video or audio
	 * coverage; entries of other types are skipped when parsed.
	 */
	private LiveItem[] live;
	/**
	 * Start time as the string of a long. When it is empty or "null", xdate is parsed instead and
	 * shown with a time-to-be-decided suffix.
	 */
	private String xbegintime;
	private String xdate;

	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	private LinearLayout errorLinearLayout;
	private TextView errorTipTextView;
	private ImageView errorTipImageView;
	private RelativeLayout contentRelativeLayout;
	private ImageView refreshImageView;
	private TextView liveTypeTextView;
	private TextView liveXdateTextView;
	private ImageView liveImageView;
	private TextView liveDescptionTextView;

	private TextView liveVideoTextView;
	private TextView livePhotoTextView;
	private ImageView liveVideoImageView;
	private ImageView livePhotoImageView;
	private RelativeLayout liveVideoRelativeLayout;
	private RelativeLayout livePhotoRelativeLayout;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressbarTextView;
	private MainLiveDetailReceiver mainLiveDetailReceiver;
	/**
	 * Set true by a type 2 live entry and cleared only when a response has no live array. Every
	 * playback path and the video panel wording depend on it.
	 */
	private boolean liveEnableVideo = false;
	private boolean liveEnablePhoto = false;
	/**
	 * Direct stream url of the video entry, opened in IdolPlayerActivity. liveUrlPage is the web
	 * page opened in BrowserActivity when this is null.
	 */
	private String liveUrlSource = null;
	private String liveUrlPage = null;
	private String liveWebsite = null;
	/**
	 * Text of the last live entry of type 1 or 2. Non-empty text other than "null" selects the
	 * audio wording and icons; empty, null or "null" selects the video ones.
	 */
	private String liveText = "";
	/**
	 * Origin code read from the intent extra "from"; it stays -1 until onCreate reads it.
	 */
	private int from = -1;
	/**
	 * Takes the count of the first live entry whose count is nonzero, because it is overwritten
	 * only while still 0. For example, counts 0, 5, 3 leave it at 5, and the value carries over
	 * into later refetches.
	 */
	private int photoMsgcount = 0;
	/**
	 * Tvid of the video entry. A value other than null, empty or "0" sends playback to the TV
	 * station lookup, as long as no pay live id applies.
	 */
	private String liveTvId;
	/**
	 * Pay live id of the video entry. A value other than null, empty or "0" takes priority over
	 * every other playback path, in any live state.
	 */
	private String payliveId;


	private Bitmap detailSupportLiveBitmap;

	/**
	 * Messages posted by the watch_live receiver: one for each platform's token state, then
	 * TOKEN_EXPIRED_DONE last, so the playback decision runs after both states are stored.
	 */
	private static final int INIT_PLATFORM_TOKEN_EXPIRED_DONE = 10710;
	private static final int INIT_PLATFORM_WEIBO_TOKEN_NOT_EXPIRED = 10711;
	private static final int INIT_PLATFORM_WEIBO_TOKEN_HAS_EXPIRED = 10714;
	private static final int INIT_PLATFORM_QQ_TOKEN_NOT_EXPIRED = 10717;
	private static final int INIT_PLATFORM_QQ_TOKEN_HAS_EXPIRED = 10718;

	/**
	 * Outcomes of the first fetch: content ready, or no network. Each one stops the spinner and
	 * shows either the content or the error panel.
	 */
	private static final int INIT_NETWORK_ERROR = 1078;
	private static final int INIT_MAIN_LIVE_DONE = 1070;

	/**
	 * Outcomes of the playback lookups. The plain one may carry a TV station response in its
	 * bundle; the pay one carries an IdolLive under "idolLive".
	 */
	private static final int REFRESH_MAIN_LIVE_DONE = 140740;
	private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;

	/**
	 * INIT_NO_RESULT shows the tappable error panel in place of the page. REFRESH_NO_RESULT only
	 * toasts, hides the overlay and leaves the already shown details visible.
	 */
	private static final int INIT_NO_RESULT = 1074;
	private static final int REFRESH_NO_RESULT = 1071;


    /**
     * Star id from the intent. It is sent with every event request and, as a string, with the
     * Weibo share.
     */
    private int starid;
	/**
	 * Built once in onCreate. It is shown only when the video panel is tapped off Wi-Fi with the
	 * reminder preference on.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

	/*构建自定义的Handler*/
	private static class myHandler extends WeakReferenceHandler<MainLiveDetail> {
		public myHandler(MainLiveDetail owner) {
			super(owner);
		}
		@Override
		public void handleMessage(MainLiveDetail owner, Message msg) {
			// Forwards every message to the owner's doHandlerStuff, so all reactions to task
			// results live in that one method.
			owner.doHandlerStuff(msg);
		}
	}

	/**
	 * Shared by every background task and by the receiver; all results come back to the activity
	 * through it.
	 */
	myHandler handler =new myHandler(this);

	/*自定义的Handler【处理handler】*/
	public void doHandlerStuff(Message msg){
		// Each case reads shared fields that were set before its message was posted. The tasks
		// write those fields first and post last, so the handler never sees a half-filled result.
		int WHAT = msg.what;
		switch(WHAT){
		// The four token cases only store whether each platform's token is usable. The sync check
		// later in this method reads the stored tokens, not these flags.
		case INIT_PLATFORM_QQ_TOKEN_NOT_EXPIRED:
			Logger.LOG(TAG, ">>>>>>++++++QQ授权没有过期>>>>");
			SharePlatformSynchronousParam.getInstance().setPlatformQQExpiredtoken(context, false);

			break;
		case INIT_PLATFORM_QQ_TOKEN_HAS_EXPIRED:
			Logger.LOG(TAG, ">>>>>>++++++QQ授权已过期或者没有授权>>>>");
			SharePlatformSynchronousParam.getInstance().setPlatformQQExpiredtoken(context, true);
			break;

		case INIT_PLATFORM_WEIBO_TOKEN_NOT_EXPIRED:
			Logger.LOG(TAG, ">>>>>>++++++新浪微博授权没有过期>>>>");
			SharePlatformSynchronousParam.getInstance().setPlatformsinaWeiboExpiredtoken(context, false);
				break;
		case INIT_PLATFORM_WEIBO_TOKEN_HAS_EXPIRED:
			Logger.LOG(TAG, ">>>>>>++++++新浪微博授权已过期或者没有授权>>>>");
			SharePlatformSynchronousParam.getInstance().setPlatformsinaWeiboExpiredtoken(context, true);
			break;

		// Runs after the two token-state messages because the receiver posts it last. It decides
		// how to start playback from liveEnableVideo, islving, payliveId and liveTvId.
		case INIT_PLATFORM_TOKEN_EXPIRED_DONE:
			Logger.LOG(TAG, ">>>>>>++++++检测授权完成>>>>>>");
			//判断是否支持直播视频直播音频直播的情况
				if(liveEnableVideo){
					Logger.LOG(TAG, ">>>>>>++++++支持视频或音频直播>>>>>>");
					// Example: islving 1 with payliveId "0" and liveTvId "88" starts the TV
					// station lookup. With liveTvId also "0", it refetches the event for its
					// stream urls and may also sync the event to Weibo.
					switch(islving){
					case 1:
						Logger.LOG(TAG, ">>>>>>++++++直播中>>>>>>>>>>");
						if(IdolUtil.checkNet(context)){
							// Shows the dark loading overlay before any lookup. The REFRESH_
							// result cases hide it again.
							loadingDarkLinearLayout.setVisibility(View.VISIBLE);
							// 现在来生成播放地址
							if(payliveId!=null&&!TextUtils.isEmpty(payliveId)&&!payliveId.equalsIgnoreCase("0")){
								// 付费直播单
								startInitPayLiveDataTask(payliveId);
							}else {
								// Reached only when payliveId is null, empty or "0".
								if(liveTvId!=null&&!TextUtils.isEmpty(liveTvId)&&!liveTvId.equalsIgnoreCase("0")){
									// 韩星
									startInitProgramDetailEnterLiveDataTask(liveTvId);
								}else {
									// Starlive接口（Mp4才走这里）
									startRefreshLivesingleUrlDataTask();
									/*微博同步直播信息*/
									boolean SocialShareLiveDetailFlag=UsercommonSharedPreference.getInstance().getSocialShareLiveState(context);
									// Weibo sync runs only when the user's social share setting is
									// on. It runs alongside the refetch started just above and
									// does not wait for it.
									if(SocialShareLiveDetailFlag){
										Logger.LOG(TAG, ">>>>>>++++++需要同步直播信息>>>>>>");
										//获取QQ授权相关信息
							  			String openId=SharePlatformQQParam.getInstance().getOpenId(context);
										String qqToken=SharePlatformQQParam.getInstance().getAccesstoken(context);
										// The QQ openId and token checks only write logs; no QQ
										// share is sent from here.
										if(null == openId||"".equalsIgnoreCase(openId)||"null".equalsIgnoreCase(openId)){
											Logger.LOG(TAG, ">>>>>>++++++openid == null>>>>>>");
										}else{
											Logger.LOG(TAG, ">>>>>>++++++openid != null>>>>>>");
											if(null == qqToken||"".equalsIgnoreCase(qqToken)||"null".equalsIgnoreCase(qqToken)){
												Logger.LOG(TAG, ">>>>>>++++++qqToken == null>>>>>>");
											}else{
												Logger.LOG(TAG, ">>>>>>++++++qqToken != null>>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++已绑定QQ平台>>>>>>");
											}
										}
										//获取新浪微博授权相关信息
										String weiboToken = SharePlatformWeiboParam.getInstance().getAccesstoken(context);
							  			// A missing, empty or literal "null" Weibo token counts as
							  			// not bound, and no share is attempted.
							  			if(weiboToken == null||"".equalsIgnoreCase(weiboToken)||"null".equalsIgnoreCase(weiboToken)){
							  				Logger.LOG(TAG, ">>>>>>++++++weiboToken == null>>>>>>");
							  			}else{
							  				Logger.LOG(TAG, ">>>>>>++++++weiboToken != null>>>>>>");
							  				//已绑定新浪微博平台
											Logger.LOG(TAG, ">>>>>>++++++已绑定新浪微博平台>>>>>>");
											/*如果直播没有同步微博信息需要同步微博*/
											boolean synchronousWeiBoParamFlag = SharePlatformSynchronousParam.getInstance().getLiveynchronousWeiboParam(context, _id);
											// The share is sent only when the stored flag for this
											// _id reads false. The share task stores "1" for an ok
											// response and "0" for anything else.
											if(!synchronousWeiBoParamFlag){
												Logger.LOG(TAG, ">>>>>>++++++直播没有同步微博信息>>>>>>");
												Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
												Logger.LOG(TAG, ">>>>>>++++++starid =="+starid);
												Logger.LOG(TAG, ">>>>>>++++++token == ***");
												Logger.LOG(TAG, ">>>>>>++++++img =="+img);
												// Passes starid as a string and reads the Weibo
												// token from preferences again, where the receiver
												// may have just refreshed it.
												startsendLiveShare(_id, starid + "", SharePlatformWeiboParam.getInstance().getAccesstoken(context), img);
											}else{
												Logger.LOG(TAG, ">>>>>>++++++直播已同步微博信息>>>>>>");
											}
							  			}
									}else{
										Logger.LOG(TAG, ">>>>>>++++++不需要同步直播信息>>>>>>");
									}
								}
							}
						}else{
							// With no network, only a toast is shown; the overlay is not shown and
							// no task starts.
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
						break;
					// Ended: only a paid live can still be opened. Otherwise a toast is chosen by
					// the audio or video wording, and no request is made.
					case 2:
						Logger.LOG(TAG, ">>>>>>++++++直播结束>>>>>>>>>>");
						if(IdolUtil.checkNet(context)){
							if(!TextUtils.isEmpty(payliveId)&&!payliveId.equalsIgnoreCase("0")){
								// 现在来生成播放地址
								loadingDarkLinearLayout.setVisibility(View.VISIBLE);
								startInitPayLiveDataTask(payliveId);
							}else {
								if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>liveText =="+liveText);
									UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_living_after));
								}else{
									UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_living_after));
								}
							}
						}else{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
						break;
					// Before start, meaning any islving other than 1 or 2: handled like ended, but
					// with the pre-start wording.
					default:
						Logger.LOG(TAG, ">>>>>>++++++直播前>>>>>>>>>>");
						if(IdolUtil.checkNet(context)){
							if(!TextUtils.isEmpty(payliveId)&&!payliveId.equalsIgnoreCase("0")){
								// 现在来生成播放地址
								loadingDarkLinearLayout.setVisibility(View.VISIBLE);
								startInitPayLiveDataTask(payliveId);
							}else {
								if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>liveText =="+liveText);
									UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_living_pre));
								}else{
									UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_living_pre));
								}
							}
						}else{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
						break;
					}
				}else{
					// Without a type 2 entry, nothing is fetched and only a not-supported toast
					// appears, worded for audio or video by liveText.
					Logger.LOG(TAG, ">>>>>>++++++不支持视频或音频直播>>>>>>");
					if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++liveText =="+liveText);
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_not_support));
					}else{
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_not_support));
					}
				}
			break;
		case INIT_MAIN_LIVE_DONE:
			Logger.LOG(TAG, ">>>>>>++++++初始化直播详情页数据>>>>>>>>>>");
			// Long.parseLong needs xbegintime, or xdate when xbegintime is absent, to hold a
			// number string. A start time is formatted with one pattern; a bare date uses another
			// pattern plus a time-to-be-decided suffix.
			if(xbegintime!=null&&!xbegintime.equalsIgnoreCase("")&&!xbegintime.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++xbegintime !=null>>>>>>>>>>");
				liveXdateTextView.setText(StringUtil.longToDateFormater6(Long.parseLong(xbegintime)));
			}else{
				Logger.LOG(TAG, ">>>>>>++++++xbegintime ==null>>>>>>>>>>");
				liveXdateTextView.setText(StringUtil.longToDateFormater2(Long.parseLong(xdate))+"时间待定");
			}
			liveTypeTextView.setText(type_cn);
			liveDescptionTextView.setText(action);
			// The poster loads through the app image manager only when img is present. The same
			// drawable serves as both the loading and the error image.
			if(img!=null&&!img.equalsIgnoreCase("")&&!img.equalsIgnoreCase("null")){
			    ImageTagFactory imageTagFactory=ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
			    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
				liveImageView.setTag(imageTagFactory.build(img,context));
				imageManager.getLoader().load(liveImageView);
			}

			// Video panel text and icon. islving 1 names public_station as broadcasting, 2 says
			// ended and 0 says offered, each worded for audio or video by liveText. Any other
			// value leaves the panel unchanged.
			if(liveEnableVideo){
				switch(islving){
					case 1:
						liveVideoTextView.setText(public_station+"正在直播");
						if(liveText==null||liveText.equalsIgnoreCase("")||liveText.equalsIgnoreCase("null")){
							imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_video);
						}else{
							imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_audio);
						}
						break;
					case 2:
						if(liveText==null||liveText.equalsIgnoreCase("")||liveText.equalsIgnoreCase("null")){
							liveVideoTextView.setText("视频直播已结束");
							imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_video_non);
						}else{
							liveVideoTextView.setText("音频直播已结束");
							imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_audio_non);
						}
						break;
					case 0:
						if(liveText==null||liveText.equalsIgnoreCase("")||liveText.equalsIgnoreCase("null")){
							liveVideoTextView.setText("提供视频直播");
							imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_video);
						}else{
							liveVideoTextView.setText("提供音频直播");
							imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_audio);
						}
						break;
				}
			}else{
				if(liveText==null||liveText.equalsIgnoreCase("")||liveText.equalsIgnoreCase("null")){
					liveVideoTextView.setText("不支持视频直播");
					imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_video_non);
				}else{
					liveVideoTextView.setText("不支持音频直播");
					imageManager.cacheResourceImage(new ImageWrapper(liveVideoImageView), R.drawable.live_detail_audio_non);
				}
			}
			// The photo panel follows islving the same way, without the audio split. Without a
			// type 1 entry it shows the not-supported text and the greyed icon.
			if(liveEnablePhoto){
				switch(islving){
				case 1:
					livePhotoTextView.setText("正在图文直播");
					imageManager.cacheResourceImage(new ImageWrapper(livePhotoImageView), R.drawable.live_detail_photo);
					break;
				case 2:
					livePhotoTextView.setText("图文直播已结束");
					imageManager.cacheResourceImage(new ImageWrapper(livePhotoImageView), R.drawable.live_detail_photo_non);
					break;
				case 0:
					livePhotoTextView.setText("提供图文直播");
					imageManager.cacheResourceImage(new ImageWrapper(livePhotoImageView), R.drawable.live_detail_photo);
					break;
				}
			}else{
				livePhotoTextView.setText("不支持图文直播");
				imageManager.cacheResourceImage(new ImageWrapper(livePhotoImageView), R.drawable.live_detail_photo_non);
			}
			// Stops the spinner, hides the error panel and reveals the filled content.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			contentRelativeLayout.setVisibility(View.VISIBLE);
			break;
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，没有返回数据>>>>");
			// No data or a request error on the first fetch: shows the data-error image and text,
			// and the panel stays tappable to retry.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			contentRelativeLayout.setVisibility(View.INVISIBLE);
			break;
		case REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++刷新直播详情页播放地址时，没有返回数据>>>>>>");
			UIHelper.ToastMessage(context, "进入直播间失败 [ " + INIT_MAIN_LIVE_DONE + " ]");
			// Hides the overlay shown when playback started and keeps the details visible; the
			// page itself is not reloaded.
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			contentRelativeLayout.setVisibility(View.VISIBLE);
			break;
		case REFRESH_MAIN_LIVE_DONE:
			Logger.LOG(TAG, ">>>>>>++++++refresh_main_live_done>>>>>>");
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			contentRelativeLayout.setVisibility(View.VISIBLE);
			// Reached from the TV station task, whose bundle holds the response, or from the event
			// refetch, which posts an empty message. In the second case Message.getData() returns
			// an empty Bundle, the response is null, and the stream url path runs.
			if(liveEnableVideo){
				switch(islving){
				case 1:
					Bundle bundle = msg.getData();
					if (bundle != null) {
						 GetTvStationUrlResponse getTvStationUrlResponse = (GetTvStationUrlResponse) bundle.getParcelable("getTvStationUrlResponse");
						 if(getTvStationUrlResponse!=null){
							 // A non-empty transfer_url opens BrowserActivity with the whole
							 // response under "getTvStationUrlResponse" and from 10078. Otherwise
							 // JumpUtil opens the TV page with the response.
							 if (!TextUtils.isEmpty(getTvStationUrlResponse.transfer_url)) {
								 Intent intent = new Intent();
								 intent.setClass(context, BrowserActivity.class);
								 Bundle mBundle = new Bundle();
								 mBundle.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
								 intent.putExtra("from", 10078);
								 intent.putExtras(mBundle);
								 context.startActivity(intent);
							 } else {
								 JumpUtil.jumpToKoreaTvMain(getTvStationUrlResponse,true,1);
							 }
						}else{
							 // An MP4-capable source plays liveUrlSource in IdolPlayerActivity,
							 // with action as the video name. Otherwise liveUrlPage opens in
							 // BrowserActivity, and if both are null nothing opens.
							 if(liveUrlSource!=null){
								  /*支持MP4的直播商*/
								  Intent intent = new Intent();
								  intent.setClass(context, IdolPlayerActivity.class);
								  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								  Bundle mBundle = new Bundle();
								  mBundle.putString("videoUrl", liveUrlSource);
								  mBundle.putString("videoName", action);
								  intent.putExtras(mBundle);
								  context.startActivity(intent);
							 }else{
								/*不支持MP4的直播商*/
								if(liveUrlPage!=null){
									Intent intent = new Intent();
									intent.setClass(context, BrowserActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("url", liveUrlPage);
									context.startActivity(intent);
								}
							 }
						 }
					}
					break;
				// islving may have changed during the refetch, so an event that ended in the
				// meantime gets the ended toast here instead of playback.
				case 2:
					if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>liveText =="+liveText);
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_living_after));
					}else{
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_living_after));
					}
					break;
				default:
					if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>liveText =="+liveText);
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_living_pre));
					}else{
						UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_living_pre));
					}
					break;
				}
			}else{
				if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_not_support));
				}else{
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_not_support));
				}
			}
			break;

		case REFRESH_MAIN_PAY_LIVE_DONE:
			Logger.LOG(TAG, ">>>>>>++++++refresh_main_pay_live_done>>>>>>");
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			contentRelativeLayout.setVisibility(View.VISIBLE);
			// The IdolLive from the pay lookup goes to JumpUtil together with starid, which opens
			// the paid live page.
			if(liveEnableVideo){
				Bundle bundle = msg.getData();
				if (bundle != null) {
					IdolLive idolLive = bundle.getParcelable("idolLive");
					JumpUtil.jumpToIdolLiveNew(context,idolLive,starid,1);
				}
			}else{
				if(liveText!=null&&!liveText.equalsIgnoreCase("")&&!liveText.equalsIgnoreCase("null")){
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_audio_not_support));
				}else{
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_video_not_support));
				}
			}
			break;

		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			// No network on the first fetch or on a retry: shows the network-error image and text
			// in the tappable error panel.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			contentRelativeLayout.setVisibility(View.INVISIBLE);
			break;
		}

	}

	/*onCreate[初始化工作]*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fixes the orientation and ignores the sensor, so the page is never recreated by
		// rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_activity_detail);
		context=this;
		IdolApplicationManager.getInstance().addActivity(this);
		imageManager=IdolApplication.getImageLoader();
		restHttpUtil=RestHttpUtil.getInstance(context);
		// The dialog is built now so the video click handler only has to show it.
		makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(context).create();
		actionbarReturnLinearLayout=(LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView=(TextView)findViewById(R.id.tv_return);
		errorLinearLayout=(LinearLayout)findViewById(R.id.ll_error);
		errorTipTextView=(TextView)findViewById(R.id.tv_error_tip);
		errorTipImageView=(ImageView)findViewById(R.id.imgv_error_tip);
		contentRelativeLayout=(RelativeLayout)findViewById(R.id.rl_content);
		refreshImageView=(ImageView)findViewById(R.id.imgv_refresh);
		liveTypeTextView=(TextView)findViewById(R.id.tv_live_type);
		liveXdateTextView=(TextView)findViewById(R.id.tv_live_xdate);
		liveImageView=(ImageView)findViewById(R.id.imgv_live_img);
		liveDescptionTextView=(TextView)findViewById(R.id.tv_live_desc);
		liveVideoTextView=(TextView)findViewById(R.id.tv_live_video);
		livePhotoTextView=(TextView)findViewById(R.id.tv_live_photo);
		liveVideoImageView=(ImageView)findViewById(R.id.imgv_live_type_video);
		livePhotoImageView=(ImageView)findViewById(R.id.imgv_live_type_photo);
		liveVideoRelativeLayout=(RelativeLayout)findViewById(R.id.rl_live_video);
		livePhotoRelativeLayout=(RelativeLayout)findViewById(R.id.rl_live_photo);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
		progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
		/*返回按钮点击事件*/
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				// Only a launch from a notification broadcasts main_fragment_main_home_page_init
				// before finishing; onKeyDown does the same for the back key.
				if (from == FROM_NOTIFICATION) {
					Logger.LOG(TAG, ">>>>>>++++++系统通知栏跳转>>>>>>");
					Intent intent = new Intent();
					intent.setAction("main_fragment_main_home_page_init");
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++非系统通知栏跳转>>>>>>");
				}
				MainLiveDetail.this.finish();
			}
		});
		/*错误刷新按钮点击事件*/
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// Retry: restarts the spinner and hides both panels, then repeats the first fetch,
				// or posts INIT_NETWORK_ERROR straight back when there is no network.
				Animation refreshanim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				refreshanim.setInterpolator(lin);
				refreshImageView.startAnimation(refreshanim);
				refreshImageView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				contentRelativeLayout.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					startInitLivesingleDataTask();
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		/*视频【音频】直播点击事件*/
		liveVideoRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++liveVideoRelativeLayout setOnClickListener>>>>");
				// Off Wi-Fi with the reminder preference on, the dialog is shown instead of
				// broadcasting, and setFrom(10012) is applied after show.
				if (!NetworkUtil.isWifiActive(context)) {
					boolean isShowNoWifiReminder = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForLive(context);
					if (isShowNoWifiReminder) {
						// 需要给用户提示非wifi状态下有流量消耗的情况存在
						makeSureWatchLiveNotWifiDialog.show();
						makeSureWatchLiveNotWifiDialog.setFrom(10012);
					} else {
						Intent intent = new Intent();
						intent.setAction("watch_live");
						context.sendBroadcast(intent);
					}

				} else {
					// On Wi-Fi, or off Wi-Fi with the reminder off, the watch_live broadcast
					// reaches this activity's own receiver, which starts the playback flow.
					Intent intent = new Intent();
					intent.setAction("watch_live");
					context.sendBroadcast(intent);
				}
			}
		});

		/*图片直播点击事件*/
		livePhotoRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++livePhotoRelativeLayout setOnClickListener>>>>");
				if(liveEnablePhoto){
					switch(islving){
						case 0:
							UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_photo_not_support));
							break;
						case 1:
							UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_photo_not_support));
							break;
						case 2:
							UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_photo_not_support));
							break;
						default:
							UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_photo_not_support));
							break;
					}
				}else{
					UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_tab_live_detail_photo_not_support));
				}
			}
		});

		// The launching intent must carry extras, since getExtras() is used without a check. Every
		// known origin reads "_id" and "starid" the same way; an unknown origin leaves _id null
		// and starid 0.
		Bundle bundle = getIntent().getExtras();
		from = bundle.getInt("from");
		switch (from) {
			// 系统通知栏跳转
			case FROM_NOTIFICATION:
				_id = bundle.getString("_id");
				starid = bundle.getInt("starid");
				break;
			// 日历界面直播日程跳转
			case FROM_LIVE_AFTER:
				_id = bundle.getString("_id");
				starid = bundle.getInt("starid");
				break;
			case FROM_LIVE_PRE:
				_id = bundle.getString("_id");
				starid = bundle.getInt("starid");
				break;
			// 日历界面普通日程跳转
			case FROM_PLAN_DETAIL:
				_id = bundle.getString("_id");
				starid = bundle.getInt("starid");
				break;
			// 底部状态栏正式日程跳转
			case FROM_HOME_NEXT_PLAN:
				_id = bundle.getString("_id");
				starid = bundle.getInt("starid");
				break;
			// 红人单页扫一扫跳转
			case FROM_IDOL_SCAN:
				_id = bundle.getString("_id");
				starid = bundle.getInt("starid");
				break;
		}
		Logger.LOG(TAG, ">>>>>>>>>++++++_id =="+_id);
		Logger.LOG(TAG, ">>>>>>>>+++++++starid =="+starid);
		// Starts the spinner before the first fetch. INIT_MAIN_LIVE_DONE, INIT_NO_RESULT or
		// INIT_NETWORK_ERROR later stops it.
		Animation refreshanim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		refreshanim.setInterpolator(lin);
		refreshImageView.startAnimation(refreshanim);
		contentRelativeLayout.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		// The receiver listens for activity_finish, which closes this page, and for watch_live,
		// which the video panel sends.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		filter.addAction("watch_live");

		// Registered here and unregistered in onDestroy, so broadcasts reach this page only while
		// it exists.
		mainLiveDetailReceiver = new MainLiveDetailReceiver();
		context.registerReceiver(mainLiveDetailReceiver, filter);

		// Without a network the fetch is skipped and the error panel is shown at once through the
		// handler.
		if(IdolUtil.checkNet(context)){
			startInitLivesingleDataTask();
		}else{
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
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

	/*接受Receiver[处理Receiver]*/
	class MainLiveDetailReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// activity_finish is matched exactly, while watch_live is matched ignoring case.
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++MainLiveDetailReceiver activity_finish>>>>>>");
				MainLiveDetail.this.finish();
			}else if(intent.getAction().equalsIgnoreCase("watch_live")) {
				Logger.LOG(TAG, ">>>>>>++++++MainLiveDetailReceiver watch_live>>>>>>");
				// Playback setup needs a network. Without one, only a toast is shown and no
				// handler message is posted.
				if(IdolUtil.checkNet(context)) {
					// ShareSDK is initialised before any platform is fetched from it.
					IdolUtil.initMobSDK();
					Platform plat_qq = ShareSDK.getPlatform(QQ.NAME);
					// A valid QQ authorization copies each non-empty token and profile field from
					// the platform database into the app's QQ preferences. Empty fields keep their
					// older stored values.
					if (plat_qq.isAuthValid()) {
						Logger.LOG(TAG, ">>>>>>+++++=当前平台为QQ ==");
						Logger.LOG(TAG, ">>>>>>+++++=QQ授权没有过期 ==");
						PlatformDb platPlatformDb = plat_qq.getDb();// 获取数据库实例
						String token = platPlatformDb.getToken();
						String tokenSecre = platPlatformDb.getTokenSecret();
						long expiresIn = platPlatformDb.getExpiresIn();
						long expiresTime = platPlatformDb.getExpiresTime();
						String userGender = platPlatformDb.getUserGender();
						String userIcon = platPlatformDb.getUserIcon();
						String userId = platPlatformDb.getUserId();
						String userName = platPlatformDb.getUserName();
						// The ternary logs an empty or null value as it is and masks any real
						// value as ***.
						Logger.LOG(TAG, ">>>>>>++++++token ==" + (TextUtils.isEmpty(token) ? token : "***"));
						Logger.LOG(TAG, ">>>>>>++++++tokenSecret ==" + (TextUtils.isEmpty(tokenSecre) ? tokenSecre : "***"));
						Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + expiresIn);
						Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + expiresTime);
						Logger.LOG(TAG, ">>>>>>++++++userGender ==" + userGender);
						Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + userIcon);
						Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
						Logger.LOG(TAG, ">>>>>>++++++userName ==" + userName);

						if (token != null && !TextUtils.isEmpty(token)) {
							Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
							SharePlatformQQParam.getInstance().setAccesstoken(context, token);
						}
						if (userGender != null && !TextUtils.isEmpty(userGender)) {
							Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
							SharePlatformQQParam.getInstance().setGender(context, userGender);
						}
						if (userIcon != null && !TextUtils.isEmpty(userIcon)) {
							Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformQQParam.getInstance().setProfileimageurl(context, userIcon);
						}
						if (userId != null && !TextUtils.isEmpty(userId)) {
							Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
							// The QQ user id is stored as the openId that the sync check in the
							// handler reads.
							SharePlatformQQParam.getInstance().setOpenId(context, userId);
						}
						if (userName != null && !TextUtils.isEmpty(userName)) {
							Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
							SharePlatformQQParam.getInstance().setScreenname(context, userName);
						}
						handler.sendEmptyMessage(INIT_PLATFORM_QQ_TOKEN_NOT_EXPIRED);
					} else {
						Logger.LOG(TAG, ">>>>>>+++++=QQ没有绑定或者授权已过期 ==");
						handler.sendEmptyMessage(INIT_PLATFORM_QQ_TOKEN_HAS_EXPIRED);
					}
					//检测新浪微博授权
					Platform plat_sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
					// The same copy is done for Sina Weibo. Its user id goes to setUid, and its
					// token is the one the Weibo share sends.
					if (plat_sinaWeibo.isAuthValid()) {

						Logger.LOG(TAG, ">>>>>>+++++=当前平台为新浪微博 ==");
						Logger.LOG(TAG, ">>>>>>+++++=新浪微博授权没有过期 ==");
						PlatformDb platPlatformDb = plat_sinaWeibo.getDb();// 获取数据库实例
						String token = platPlatformDb.getToken();
						String tokenSecre = platPlatformDb.getTokenSecret();
						long expiresIn = platPlatformDb.getExpiresIn();
						long expiresTime = platPlatformDb.getExpiresTime();
						String userGender = platPlatformDb.getUserGender();
						String userIcon = platPlatformDb.getUserIcon();
						String userId = platPlatformDb.getUserId();
						String userName = platPlatformDb.getUserName();
						Logger.LOG(TAG, ">>>>>>++++++token ==" + (TextUtils.isEmpty(token) ? token : "***"));
						Logger.LOG(TAG, ">>>>>>++++++tokenSecret ==" + (TextUtils.isEmpty(tokenSecre) ? tokenSecre : "***"));
						Logger.LOG(TAG, ">>>>>>++++++expiresIn ==" + expiresIn);
						Logger.LOG(TAG, ">>>>>>++++++expiresTime ==" + expiresTime);
						Logger.LOG(TAG, ">>>>>>++++++userGender ==" + userGender);
						Logger.LOG(TAG, ">>>>>>++++++userIcon ==" + userIcon);
						Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
						Logger.LOG(TAG, ">>>>>>++++++userName ==" + userName);

						if (token != null && !TextUtils.isEmpty(token)) {
							Logger.LOG(TAG, ">>>>>>++++++token != null>>>>");
							SharePlatformWeiboParam.getInstance().setAccesstoken(context, token);
						}
						if (userGender != null && !TextUtils.isEmpty(userGender)) {
							Logger.LOG(TAG, ">>>>>>++++++userGender !=null>>>>");
							SharePlatformWeiboParam.getInstance().setGender(context, userGender);
						}
						if (userIcon != null && !TextUtils.isEmpty(userIcon)) {
							Logger.LOG(TAG, ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformWeiboParam.getInstance().setProfileimageurl(context, userIcon);
						}
						if (userId != null && !TextUtils.isEmpty(userId)) {
							Logger.LOG(TAG, ">>>>>>++++++userId !=null>>>>");
							SharePlatformWeiboParam.getInstance().setUid(context, userId);
						}
						if (userName != null && !TextUtils.isEmpty(userName)) {
							Logger.LOG(TAG, ">>>>>>++++++userName !=null>>>>");
							SharePlatformWeiboParam.getInstance().setScreenname(context, userName);
						}

						handler.sendEmptyMessage(INIT_PLATFORM_WEIBO_TOKEN_NOT_EXPIRED);
					} else {
						handler.sendEmptyMessage(INIT_PLATFORM_WEIBO_TOKEN_HAS_EXPIRED);
					}
					// Posted after both token-state messages. The handler queue delivers them in
					// posting order, so the playback step runs after the token flags are stored.
					handler.sendEmptyMessage(INIT_PLATFORM_TOKEN_EXPIRED_DONE);
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		}
	}

	/*初始化页面数据任务*/
	class InitLivesingleDataTask extends Thread {

		@Override
		public void run() {
			super.run();
			// Channel id, IMEI and MAC identify the device in the event request, together with
			// starid and _id.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());
			StarliveSingleRequest starliveSingleRequest = new StarliveSingleRequest.Builder(channelId, IMEI, MAC,starid,_id).create();
			restHttpUtil.request(starliveSingleRequest, new ResponseListener<StarliveSingleResponse>() {
				@Override
				public void onComplete(StarliveSingleResponse starliveSingleResponse) {
					// A null response counts as no data, just like a RestException.
					if (starliveSingleResponse != null) {
						Logger.LOG(TAG, ">>>>>>++++++StarliveSingleResponse ==" + starliveSingleResponse.toString());
						// These fields are written in the request callback and are read by the
						// handler after INIT_MAIN_LIVE_DONE is posted below.
						_id = starliveSingleResponse._id;
						action = starliveSingleResponse.action;
						desc = starliveSingleResponse.desc;
						type = starliveSingleResponse.type;
						type_cn = starliveSingleResponse.type_cn;
						img = starliveSingleResponse.img;
						islving = starliveSingleResponse.islving;
						public_station = starliveSingleResponse.public_station;
						live = starliveSingleResponse.live;
						xbegintime = starliveSingleResponse.xbegintime;
						xdate = starliveSingleResponse.xdate;

						Logger.LOG(TAG, ">>>>>>>>_id == " + _id);
						Logger.LOG(TAG, ">>>>>>>>action == " + action);
						Logger.LOG(TAG, ">>>>>>>>desc == " + desc);
						Logger.LOG(TAG, ">>>>>>>>type == " + type);
						Logger.LOG(TAG, ">>>>>>>>type_cn == " + type_cn);
						Logger.LOG(TAG, ">>>>>>>>img == " + img);
						Logger.LOG(TAG, ">>>>>>>>islving == " + islving);
						Logger.LOG(TAG, ">>>>>>>>public_station == " + public_station);
						Logger.LOG(TAG, ">>>>>>>>live == " + live);
						Logger.LOG(TAG, ">>>>>>>>xbegintime == " + xbegintime);
						Logger.LOG(TAG, ">>>>>>>>xdate == " + xdate);

						// Example: entries [type 2, text "", tvid "5"] and [type 1, text "voice"]
						// set both flags, liveTvId "5" and liveText "voice", because the later
						// entry overwrites liveText.
						if (live != null) {
							for (int i = 0; i < live.length; i++) {
								int livetype = live[i].getType();
								if (photoMsgcount == 0) photoMsgcount = live[i].getCount();

								String url_page = live[i].getUrl_page();
								String url_source = live[i].getUrl_source();
								String website = live[i].getWebsite();
								String text = live[i].getText();
								String tvid = live[i].getTvid();
								String liveId = live[i].getPayliveid();

								Logger.LOG(TAG, ">>>>>>>>live type == " + livetype);
								Logger.LOG(TAG, ">>>>>>>>live url_page == " + url_page);
								Logger.LOG(TAG, ">>>>>>>>live url_source == " + url_source);
								Logger.LOG(TAG, ">>>>>>>>live website == " + website);
								Logger.LOG(TAG, ">>>>>>>>live text == " + text);
								Logger.LOG(TAG, ">>>>>>>>live tvId == " + tvid);
								Logger.LOG(TAG, ">>>>>>>>live liveId == " + liveId);
								switch (livetype) {
									case 1:
										liveEnablePhoto = true;
										// 设置liveText，用于判断是不是视频直播还是音频直播
										liveText = text;
										break;
									case 2:
										liveEnableVideo = true;
										// 在播放的时候，依然还是得先请求下Starlive接口（如果是Mp4的情况）
										// 设置liveTvId，用于判断看韩星tv还是看Mp4的播放
										liveTvId = tvid;
										payliveId = liveId;
										liveUrlSource = url_source;
										liveUrlPage = url_page;
										liveWebsite = website;
										// 设置liveText，用于判断是不是视频直播还是音频直播
										liveText = text;
										break;
								}
							}
						} else {
							// Only a missing array clears the flags; a present array can only
							// switch them on.
							liveEnablePhoto = false;
							liveEnableVideo = false;
						}
						handler.sendEmptyMessage(INIT_MAIN_LIVE_DONE);
					} else {
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					// Any request error is shown the same way as an empty result.
					handler.sendEmptyMessage(INIT_NO_RESULT);
				}
			});
		}
	}


	public void startInitLivesingleDataTask() {
		new InitLivesingleDataTask().start();
	}

	/*韩星*/
	class InitProgramDetailEnterLiveDataTask extends Thread {
		private String tvstationId;

		public InitProgramDetailEnterLiveDataTask(String tvstationId) {
			this.tvstationId = tvstationId;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());
			// The station id is sent with a "tv_" prefix; for example "12" becomes "tv_12".
			GetTvStationUrlRequest getTvStationUrlRequest = new GetTvStationUrlRequest.Builder(channelId, IMEI, MAC, "tv_"+tvstationId).create();
			restHttpUtil.request(getTvStationUrlRequest, new ResponseListener<GetTvStationUrlResponse>() {
				@Override
				public void onComplete(GetTvStationUrlResponse getTvStationUrlResponse) {
					// The response travels in the message bundle rather than a field, and
					// REFRESH_MAIN_LIVE_DONE reads it from there.
					if (getTvStationUrlResponse != null) {
						Message message = Message.obtain();
						message.what = REFRESH_MAIN_LIVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						// A missing response and a request error both post REFRESH_NO_RESULT one
						// second later.
						handler.sendEmptyMessageDelayed(REFRESH_NO_RESULT, 1000);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// 有错误也当作没返回值来处理
					handler.sendEmptyMessageDelayed(REFRESH_NO_RESULT, 1000);
				}
			});
		}

	}

	//获取付费直播单详情
	class InitPayLiveDataTask extends Thread {

		/**
		 * Holds the pay live id given to the constructor and hides the activity's _id inside this
		 * task.
		 */
		private String _id;
		public InitPayLiveDataTask(String _id) {
			this._id = _id;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());
			PayLiveSingleRequest payLiveSingleRequest = new PayLiveSingleRequest.Builder(_id).create();
			restHttpUtil.request(payLiveSingleRequest, new ResponseListener<IdolLive>() {
				@Override
				public void onComplete(IdolLive idolLive) {
					// The IdolLive travels in the bundle under "idolLive" for
					// REFRESH_MAIN_PAY_LIVE_DONE.
					if (idolLive != null) {
						Message message = Message.obtain();
						message.what = REFRESH_MAIN_PAY_LIVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("idolLive", idolLive);
						message.setData(bundle);	
						handler.sendMessage(message);
					} else {
						handler.sendEmptyMessageDelayed(REFRESH_NO_RESULT, 1000);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// 有错误也当作没返回值来处理
					handler.sendEmptyMessageDelayed(REFRESH_NO_RESULT, 1000);

				}
			});
		}

	}


	/**
	 * Refetches the event to get its current stream urls and live state just before playback.
	 * Unlike the first fetch, it leaves liveTvId and payliveId as they were.
	 */
	class RefreshLivesingleUrlDataTask extends Thread {


		public RefreshLivesingleUrlDataTask() {
			super();
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());
			StarliveSingleRequest starliveSingleRequest = new StarliveSingleRequest.Builder(channelId, IMEI, MAC,starid, _id).create();
			restHttpUtil.request(starliveSingleRequest, new ResponseListener<StarliveSingleResponse>() {
				@Override
				public void onComplete(StarliveSingleResponse starliveSingleResponse) {
					if (starliveSingleResponse != null) {
						_id = starliveSingleResponse._id;
						action = starliveSingleResponse.action;
						desc = starliveSingleResponse.desc;
						type = starliveSingleResponse.type;
						type_cn = starliveSingleResponse.type_cn;
						img = starliveSingleResponse.img;
						islving = starliveSingleResponse.islving;
						public_station = starliveSingleResponse.public_station;
						live = starliveSingleResponse.live;
						xbegintime = starliveSingleResponse.xbegintime;
						xdate = starliveSingleResponse.xdate;

						Logger.LOG(TAG, ">>>>>>>>++++++_id == " + _id);
						Logger.LOG(TAG, ">>>>>>>>++++++action == " + action);
						Logger.LOG(TAG, ">>>>>>>>++++++desc == " + desc);
						Logger.LOG(TAG, ">>>>>>>>++++++type == " + type);
						Logger.LOG(TAG, ">>>>>>>>++++++type_cn == " + type_cn);
						Logger.LOG(TAG, ">>>>>>>>++++++img == " + img);
						Logger.LOG(TAG, ">>>>>>>>++++++islving == " + islving);
						Logger.LOG(TAG, ">>>>>>>>++++++public_station == " + public_station);
						Logger.LOG(TAG, ">>>>>>>>++++++live == " + live);
						Logger.LOG(TAG, ">>>>>>>>++++++xbegintime == " + xbegintime);
						Logger.LOG(TAG, ">>>>>>>>++++++xdate == " + xdate);

						if (live != null) {
							// Same parsing as the first fetch, without tvid and payliveid.
							// liveText again ends up with the last typed entry's text.
							for (int i = 0; i < live.length; i++) {
								int livetype = live[i].getType();
								if (photoMsgcount == 0) photoMsgcount = live[i].getCount();
								String url_page = live[i].getUrl_page();
								String url_source = live[i].getUrl_source();
								String website = live[i].getWebsite();
								String text = live[i].getText();
								Logger.LOG(TAG, ">>>>>>>>live type == " + livetype);
								Logger.LOG(TAG, ">>>>>>>>live url_page == " + url_page);
								Logger.LOG(TAG, ">>>>>>>>live url_source == " + url_source);
								Logger.LOG(TAG, ">>>>>>>>live website == " + website);
								Logger.LOG(TAG, ">>>>>>>>live text == " + text);

								switch (livetype) {
									case 1:
										liveEnablePhoto = true;
										// 设置liveText，用于判断是不是视频直播还是音频直播
										liveText = text;
										break;
									case 2:
										liveEnableVideo = true;
										liveUrlPage = url_page;
										liveUrlSource = url_source;
										liveWebsite = website;
										// 设置liveText，用于判断是不是视频直播还是音频直播
										liveText = text;
										break;
								}
							}
						} else {
							liveEnablePhoto = false;
							liveEnableVideo = false;
						}
						// Posted as an empty message after one second, so REFRESH_MAIN_LIVE_DONE
						// finds no TV response and plays liveUrlSource or opens liveUrlPage.
						handler.sendEmptyMessageDelayed(REFRESH_MAIN_LIVE_DONE, 1000);
					} else {
						handler.sendEmptyMessageDelayed(REFRESH_NO_RESULT, 1000);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(REFRESH_NO_RESULT, 1000);
				}
			});
		}
	}

	public void startRefreshLivesingleUrlDataTask() {
		new RefreshLivesingleUrlDataTask().start();
	}
 
	/**
	 * Sends the live share request with the Weibo token and records, per event, whether the server
	 * answered ok.
	 */
	class InitsendLiveShareTask extends Thread {
		private String xcid;
		/**
		 * Holds starid as a string and hides the activity's int starid inside this task.
		 */
		private String starid;
		private String token;
		private String img;
		public InitsendLiveShareTask(String xcid,String starid,String token,String img) {
			this.xcid = xcid;
			this.starid=starid;
			this.token=token;
			this.img=img;
		}
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String MAC = IdolUtil.getMac(context.getApplicationContext());
			SendLiveShareRequest starliveSingleRequest = new SendLiveShareRequest.Builder(xcid,starid
					, token, img).create();
			restHttpUtil.request(starliveSingleRequest, new ResponseListener<SendLiveShareResponse>() {
				@Override
				public void onComplete(SendLiveShareResponse starliveSingleResponse) {
					if (starliveSingleResponse != null) {
						// A non-empty ok other than "null" stores "1", and anything else stores
						// "0". The flag is keyed by the activity's current _id.
						if(starliveSingleResponse.getOk()!=null&&!starliveSingleResponse.getOk().equalsIgnoreCase("")&&!starliveSingleResponse.getOk().equalsIgnoreCase("null")){
							SharePlatformSynchronousParam.getInstance().setLiveynchronousWeiboParam(context, _id, "1");
						}else{
							SharePlatformSynchronousParam.getInstance().setLiveynchronousWeiboParam(context, _id, "0");
						}
					} else {
						SharePlatformSynchronousParam.getInstance().setLiveynchronousWeiboParam(context, _id, "0");
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// Only code 10112 does more than log: it marks the Weibo token as expired in
					// the stored flags.
					switch(e.getCode())
					{
						case 10096:
							Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
							break;

						case 10099:
							Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
							break;

						case 10098:
							Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
							break;

						case 10097:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
							break;

						case 10112:
							Logger.LOG(TAG, ">>>>++++++onRestException 新浪token失效>>>>");
							SharePlatformSynchronousParam.getInstance().setPlatformsinaWeiboExpiredtoken(context, true);
							break;

						case 10094:
							Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
							break;

						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							break;
					}
				}
			});
		}
	}

	/**
	 * Each start method runs its task on a new thread. Results come back only through handler
	 * messages, never as return values.
	 */
	public void startsendLiveShare(String xcid,String starid,String token,String img) {
		new InitsendLiveShareTask(xcid,starid,token,img).start();
	}

	public void startInitPayLiveDataTask(String _id) {
		new InitPayLiveDataTask(_id).start();
	}

	public void startInitProgramDetailEnterLiveDataTask(String tvstationId) {
		new InitProgramDetailEnterLiveDataTask(tvstationId).start();
	}

	/*Activity销毁时的处理*/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws when the receiver is not registered, so the exception is
		// caught to keep onDestroy from crashing.
		try {
			if (mainLiveDetailReceiver != null) {
				context.unregisterReceiver(mainLiveDetailReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*Activity使用回退*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key from a notification launch broadcasts the home page init action; the key
		// event then goes to the superclass either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (from == FROM_NOTIFICATION) {
				Logger.LOG(TAG, ">>>>>>++++++系统通知栏跳转>>>>>>");
				Intent intent = new Intent();
				intent.setAction("main_fragment_main_home_page_init");
				context.sendBroadcast(intent);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++非系统通知栏跳转>>>>>>");
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
}

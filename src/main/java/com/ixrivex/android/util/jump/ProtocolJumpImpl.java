package com.ixrivex.android.util.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pendant.MainFoundPendant;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.setting.WindowManagerAlertPendantActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRequest;
import com.ixrivex.android.apis.GetOpenManuRequest;
import com.ixrivex.android.apis.GetOpenManuResponse;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.normal.NormalPayResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.pay.PayOperate;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.PackageUtils;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * 协议跳转统一处理类
 */
public class ProtocolJumpImpl {
	
	/**
	 * Tag passed to Logger.LOG in the trace output of the handlers.
	 */
	private static final String TAG = "ProtocolJumpImpl";
	/**
	 * Created by getInstance on its first call and returned by every later call, so the share
	 * listener stored on it is shared by all callers.
	 */
	private static ProtocolJumpImpl instance;
	
	/**
	 * Receives the outcome of the idolshare and idolshareweibo actions as the platform name
	 * followed by ":complete", ":error" or ":cancel". While it is null, share results are dropped.
	 * Because the instance is shared, each call to the setter replaces the listener set before it.
	 */
	private IdolUtil.IdolUtilListener idolUtilListener;
	
	/**
	 * 协议字段名
	 */
	public static final String ACTION = "action";
	
	/**
	 * Private, so callers obtain the router only through getInstance.
	 */
	private ProtocolJumpImpl() {
		super();
	}
	
	/**
	 * Builds the instance the first time it is asked for and returns that same object afterwards.
	 */
	public static ProtocolJumpImpl getInstance() {
		if (instance == null) {
			instance = new ProtocolJumpImpl();
		}
		return instance;
	}
	
	/**
	 * 分享回调的结果
	 *
	 * @param idolUtilListener
	 */
	public void setOnIdolUtilListener(IdolUtil.IdolUtilListener idolUtilListener) {
		// Replaces any earlier listener. Passing null stops share results from being reported.
		this.idolUtilListener = idolUtilListener;
	}


	/**
	 * 协议跳转
	 * 
	 * @param uri
	 */
	public void JumpUri(final Activity activity, final Uri uri, final int webType) {

		Logs.i(">>++JumpUri ++>>");
		Logs.i(">>++JumpUri activity++>>" + activity);
		if (uri != null) {
			Logs.i(">>++JumpUri uri++>>" + uri.toString());
			String uriStr = uri.toString();
			if (uriStr.startsWith("http://") || uriStr.startsWith("https://")) {
				JumpUtil.jumpToBrower(uriStr);
			}
			else if (uriStr.startsWith("idolapp://")) {
				// 从action 获取对应的Activity，通过intent 跳转过去
				final String action = uri.getQueryParameter(ACTION);
				if (action != null && !TextUtils.isEmpty(action)){
					handleAction(action, activity, uri, webType);
				}
			}
			else{

				// Fallback for every other scheme: hand the URI to whichever installed app
				// declares it can view it.
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// The application context is not an Activity, and Android requires
					// FLAG_ACTIVITY_NEW_TASK when an activity is started from such a context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(uri);
					IdolApplication.getContext().startActivity(intent);
				} catch (Exception e) {
					// startActivity throws ActivityNotFoundException when no installed app handles
					// the URI, for example an unknown custom scheme. The user then sees the
					// unsupported-action toast instead of a crash.
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_action_not_supported_tip));
				}

			}

		} else {
			Logger.LOG(TAG, ">>>>>>++++++uri ==null>>>>>>");
		}

	}

	private void handleAction(String action , final Activity activity, final Uri uri, final int webType) {
		// Matches the action string exactly and case-sensitively. An unknown or differently cased
		// action such as "Web" falls to the default branch and shows the same toast as an empty
		// one.
		if(TextUtils.isEmpty(action)){
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_action_not_supported_tip));
			return;
		}
		switch (action){
			case "youzan":
				handleYouZan(uri);
				break;
			case "userquan":
				handleCircleTopic(uri);
				break;
			case "web":
				// The only action that looks at webType.
				handleWeb(uri,webType);
				break;
			case "video":
				handleVideo(uri);
				break;
			case "tv":
				handleTv(uri);
				break;
			case "live":
				handleLive(uri);
				break;
			case "idolvip":
				handleIdolVip(uri);
				break;
			case "idolshop":
				handleIdolShop(uri);
				break;
			case "idolshoptopic":
				handleShopTopic(uri);
				break;
			case "idolshopmain":
				handleShopMain(uri);
				break;
			case "idolrank":
				handleIdolRank(uri);
				break;
			case "news":
				handleNews(uri);
				break;
			case "tuji":
				handlePhotoList(uri);
				break;
			case "xiaobian":
				handleXiaoBian(uri);
				break;
			case "exorodpage":
				handleExo(uri);
				break;
			case "plan_list":
				handlePlanList(uri);
				break;
			case "plan_detail":
				handlePlanDetail(uri);
				break;
			case "starhomepage":
				handleStarHomepage(uri);
				break;
			case "paylive":
				handlePayLive(uri);
				break;
			case "game":
				handleGame(uri);
				break;
			case "vipcenter":
				handleVipCenter(uri);
				break;
			case "mypurse":
				handleMypurse(uri);
				break;
			case "idolsubscribe":
				handleSubscribe(uri);
				break;
			case "my_support_idol":
				handleSupportIdol(uri);
				break;
			case "userquan_list":
				handleQuanList(uri);
				break;
			case "user_fan":
				handleUserFan(uri);
				break;
			case "idoldongtai":
				handleDongTai(uri);
				break;
			case "weibo_online":
				handleWeiBo(uri);
				break;
			case "personal":
				handlePersonalPage(uri);
				break;
			case "idolshare":
				handleShare(uri);
				break;
			case "pendant":
				handlePendant(uri);
				break;
			case "user_review":
				handleReview(uri);
				break;
			case "star_tv":
				handleStarTv(uri);
				break;
			case "television":
				handleTelevision(uri);
				break;
			case "themedetail":
				handleThemeDetail(uri);
				break;
			case "star_hit_band":
				handleStarRankDetail(uri);
				break;
			case "web_outer":
				handleOuterWeb(uri);
				break;
			case "live_list":
				handleLiveList(uri);
				break;
			case "pay":
				// The two payment actions are the only ones handed the caller's activity, which
				// PayOperate takes as an argument.
				handlePay(uri, activity);
				break;
			case "miniprogram":
				handleMiniprogram(uri);
				break;
			case "user_reply":
				handleReply(uri);
				break;
			case "action_go_guardian":
				handleGuardian(uri);
				break;
			case "starRankList":
				handlestarRankList(uri);
				break;
			case "idolshareweibo":
				handleShareweibo(uri);
				break;
			case "action_go_sprite":
				handleGoSprite(uri);
				break;
			case "submit_idol_order":
				handleIdolOrder(uri, activity);
				break;
			case "login":
				handleLogin(uri);
				break;
			case "star_video":
				handleStarVideo(uri);
				break;
			default:
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_action_not_supported_tip));
				break;
		}
	}

	/**
	 * 图集列表页
	 * @param uri
	 */
	private void handlePhotoList(Uri uri) {
		// Type 2 opens the album list. Type 1, and every other value strToInt yields, opens the
		// stroke photo list. tjid is passed on as read, possibly null, and both calls use the same
		// "from_else_photo" source marker.
		final String tjid = uri.getQueryParameter("tjid");
		final String type = uri.getQueryParameter("type");
		final String starid = uri.getQueryParameter("starid");
		int photo_type = NumberTransformUtils.strToInt(type);
		if (photo_type==1){
			JumpUtil.jump2StarStrokePhotoListActivity(NumberTransformUtils.strToInt(starid), null, "", tjid,"from_else_photo");
		}else if (photo_type==2){
			JumpUtil.Jump2StarPhotoAlbumListActivity(NumberTransformUtils.strToInt(starid), null, "", tjid,"from_else_photo");
		}else{
			JumpUtil.jump2StarStrokePhotoListActivity(NumberTransformUtils.strToInt(starid), null, "", tjid,"from_else_photo");
		}
	}

	private void handleVipCenter(Uri uri) {

		JumpUtil.jump2VipCenter();
	}
	
	private void handleMiniprogram(Uri uri) {
		Logs.d("handleMiniprogram uri " + uri);
		// originid, when present, overrides whatever mini program id the server returns (see the
		// precedence in the callback below).
		String originid = uri.getQueryParameter("originid");
		final String path = uri.getQueryParameter("path");
		Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram uri ==" + uri.toString());
		Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram originid ==" + originid);
		Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram path ==" + path);
		// decode_path is only logged. The callback decodes path again from the raw parameter.
		String decode_path = path != null ? URLDecoder.decode(path) : null;
		Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram decode_path ==" + decode_path);
		// The server is asked for the mini program settings only when WeChat is installed.
		// Otherwise the user gets a toast and nothing is sent.
		if (PackageUtils.getInstance().isWeChatInstalled(IdolApplication.getContext())) {
			final String ORIGINID = originid;
			GetOpenManuRequest request = new GetOpenManuRequest.Builder(IdolUtil.getChanelId(IdolApplication.getContext()),
					IdolUtil.getIMEI(IdolApplication.getContext()),
					IdolUtil.getMac(IdolApplication.getContext())).create();
			// The WeChat launch happens inside this callback, so it needs the request to succeed.
			// A failed request is only logged, and the user sees nothing.
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,new ResponseListener<GetOpenManuResponse>() {

				@Override
				public void onComplete(GetOpenManuResponse response) {
					
					if (response != null) {

						Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram GetOpenManuResponse ==" + response);

						IWXAPI api = WXAPIFactory.createWXAPI(IdolApplication.getContext() , "YOUR_WECHAT_APP_ID");
						WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

						// userName is chosen by precedence: originid from the URI first, then the
						// server's wxappid, then the fixed default. For example, wxappid "A" with
						// originid "B" launches B, and wxappid "A" with no originid launches A.
						// isEmpty also treats the text "null" as absent.
						if (!isEmpty(response.wxappid)) {
							Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram 小程序原始id wxappid==" + response.wxappid);
							req.userName = response.wxappid; // 填小程序原始id
						}
						else {
							Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram 爱豆守护榜小程序 originid==YOUR_MINIPROGRAM_ORIGIN_ID");
							req.userName = "YOUR_MINIPROGRAM_ORIGIN_ID"; // 填小程序原始id
						}
						
						
						if (!isEmpty(ORIGINID)) {
							Logger.LOG(TAG, ">>>>>>++++++handleMiniprogram 小程序原始id originid==" + ORIGINID);
							req.userName = ORIGINID; // 填小程序原始id
						}
						
						
						// getQueryParameter has already decoded the value once, so this second
						// decode expects a doubly encoded path. URLDecoder also turns every '+'
						// into a space.
						if (!isEmpty(path)) {
							req.path = URLDecoder.decode(path);
						}
						req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
						api.sendReq(req);
						
					}
				}
				
				@Override
				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>======RestException error ==" + error.toString());
				}
			});
		}
		else {
			UIHelper.ToastMessage(IdolApplication.getContext(), "请先安装微信哦~");
		}
	}
	
	private void handleStarRankDetail(Uri uri) {
		// starid must be integer text, because Integer.parseInt throws NumberFormatException for a
		// missing or non-numeric value. starName may be null.
		Logs.d("handleStarRankDetail uri " + uri);
		String starid = uri.getQueryParameter("starid");
		String starname = uri.getQueryParameter("starName");
		JumpUtil.jump2StarRankDetail(Integer.parseInt(starid), starname, null, 0);
	}

	private void handlePersonalPage(Uri uri) {
		Logs.d("handleStarRankDetail uri " + uri);
		// The user id is passed on as text, possibly null when the parameter is absent.
		String userid = uri.getQueryParameter("userid");
		JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userid);
	}
	
	private void handleOuterWeb(Uri uri) {
		
		String url = uri.getQueryParameter("url");
		Logs.d("handleOuterWeb url = " + url);
		// url must be present, because Uri.parse throws NullPointerException for null. The URL is
		// then offered to any app that can view it, with NEW_TASK for the same reason as in
		// JumpUri.
		Uri contentUri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW , contentUri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IdolApplication.getContext().startActivity(intent);
	}
	
	private void handleGuardian(Uri uri) {
		
		String starid = uri.getQueryParameter("starid");

		Logs.d("handleGuardian starId = " + starid);
		// A missing starid only shows a toast. A present one must parse as an int for the guardian
		// screen to open.
		if (TextUtils.isEmpty(starid)) {
			UIHelper.ToastMessage(IdolApplication.getContext(), "starid缺失~");
		}
		else {
			JumpUtil.jump2IdolGuardian(Integer.parseInt(starid));
		}

	}
	
	private void handleGoSprite(Uri uri) {
		
		// The "type" parameter selects the overload. When it is absent the no-argument jump is
		// used; otherwise it must be integer text.
		String starid = uri.getQueryParameter("type");

		if (TextUtils.isEmpty(starid)) {
			JumpUtil.jump2IdolSprite();
		}
		else {
			JumpUtil.jump2IdolSprite(Integer.parseInt(starid));
		}

	}
	
	
	
	private void handleSupportIdol(Uri uri) {
		// Uses the stored id of the current user; nothing is read from the URI.
		JumpUtil.jump2SupportIdols(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
	}
	
	private void handleStarHomepage(Uri uri) {
		
		Logs.d("handleStarHomepage uri " + uri);
		String starId = uri.getQueryParameter("starid");
		Logger.LOG(TAG, ">>>>>>++++++handleStarHomepage uri ==" + uri.toString());
		Logger.LOG(TAG, ">>>>>>++++++handleStarHomepage starId ==" + starId);
		
		// Looks the star up on the server by id and opens the idol page from the returned item.
		// Nothing happens when starid is absent, when the response is null, or when the request
		// fails, since onRestException is empty.
		if (!isEmpty(starId)) {
			
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			
			
			// Integer.parseInt requires a numeric starid; text such as "abc" throws before any
			// request is sent.
			StarInfoSingleRequest request = new StarInfoSingleRequest.Builder(chanelId,
					imei,
					mac,
					Integer.parseInt(starId)).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarInfoListItem>() {
				@Override
				public void onComplete(StarInfoListItem response) {
					if (response != null) {
						JumpUtil.jumpToIdolPage(IdolApplication.getContext(), response);
					}
				}

				@Override
				public void onRestException(RestException error) {
				}
			});
		}
		
	}
	
	private void handlePendant(Uri uri) {
		// Login state 1 opens the pendant screen, carrying a fixed "from" value and the pendantid
		// when one is given. Any other state opens WindowManagerAlertPendantActivity instead.
		if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
			if (uri != null) {
				String pendantId = uri.getQueryParameter("pendantid");
				Logger.LOG(TAG, ">>>>>>++++++handlePendant uri ==" + uri.toString());
				Logger.LOG(TAG, ">>>>>>++++++handlePendant pendantid ==" + pendantId);
				Intent intent = new Intent(IdolApplication.getContext(), MainFoundPendant.class);
				Bundle bundle = new Bundle();
				bundle.putInt("from", 100740);
				if (!isEmpty(pendantId)) {
					bundle.putString("pendantid", pendantId);
				}
				
				intent.putExtras(bundle);
				// Both activities are started from the application context, so each intent needs
				// FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				IdolApplication.getContext().startActivity(intent);
			}

		} else {
			Intent intent = new Intent();
			intent.setClass(IdolApplication.getContext(), WindowManagerAlertPendantActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			IdolApplication.getContext().startActivity(intent);
		}
	}
	
	private void handlestarRankList(Uri uri) {
		
		// Nothing opens unless rankType is present. rankType, from and rankMonthIndex must be
		// integer text when given, or Integer.parseInt throws.
		if (uri != null) {
			String starid = uri.getQueryParameter("starid");
			String starName = uri.getQueryParameter("starName");
			String rankType = uri.getQueryParameter("rankType");
			String rankMonthType = uri.getQueryParameter("rankMonthType");
			String rankMonthIndex = uri.getQueryParameter("rankMonthIndex");

			String fromStr = uri.getQueryParameter("from");
			Logger.LOG(TAG, ">>>>>>++++++handlestarRankList starid ==" + starid);
			Logger.LOG(TAG, ">>>>>>++++++handlestarRankList starName ==" + starName);
			Logger.LOG(TAG, ">>>>>>++++++handlestarRankList rankType ==" + rankType);
			Logger.LOG(TAG, ">>>>>>++++++handlestarRankList rankMonthTypestr ==" + rankMonthType);
			Logger.LOG(TAG, ">>>>>>++++++handlestarRankList rankMonthIndexstr ==" + rankMonthIndex);
			Logger.LOG(TAG, ">>>>>>++++++handlestarRankList rankFrom ==" + fromStr);
			
			if (rankType != null && !TextUtils.isEmpty(rankType)) {
				
				int ranktypeInt = Integer.parseInt(rankType);
				// Defaults are from 0, the period of DateType.week and month index -1. For
				// example, rankType=3 alone opens list type 3 for the weekly period, with index -1
				// and from 0.
				int from = 0;
				if (fromStr != null && !TextUtils.isEmpty(fromStr)) {
					from = Integer.parseInt(fromStr);
				}
				String month_type = DateType.week.getDateType();
				
				if (rankMonthType != null && !TextUtils.isEmpty(rankMonthType)) {
					month_type = rankMonthType;
				}
				
				
				int monthIndexInt = -1;

				if (rankMonthIndex != null && !TextUtils.isEmpty(rankMonthIndex)) {
					monthIndexInt = Integer.parseInt(rankMonthIndex);
				}
				int starId = 0;
				String starName_ = null;
				JumpUtil.jump2StarRankListActivity(starId, starName_, ranktypeInt, month_type, monthIndexInt, from);
			}

		}
	}
	
	private void handleMypurse(Uri uri) {
		JumpUtil.jump2WalletDetail();
	}
	
	private void handleExo(Uri uri) {
		Logs.d("handleExo uri " + uri);

		// Falls back to id 0 and an empty name when no present star is stored in preferences.
		int starId = 0;
		String starName = "";
		StarInfoListItem starInfoListItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(IdolApplication.getContext());
		if (starInfoListItem != null) {
			starId = starInfoListItem.getSid();
			starName = starInfoListItem.getName();
		}
		
		JumpUtil.jump2GlowStick(IdolApplication.getContext(), starId, starName);
	}
	
	private void handleLiveList(Uri uri) {

		Logger.LOG(TAG, ">>>>>>++++++handleLiveList uri ==" + uri.toString());
		// Same server lookup as handleStarHomepage, but the returned star opens its live list
		// instead of its home page.
		String starId = uri.getQueryParameter("starid");
		if (!isEmpty(starId)) {
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			StarInfoSingleRequest request = new StarInfoSingleRequest.Builder(chanelId,
					imei,
					mac,
					Integer.parseInt(starId)).create();
			// A null response or a failed request opens nothing and shows no message.
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarInfoListItem>() {
				@Override
				public void onComplete(StarInfoListItem response) {
					if (response != null) {
						JumpUtil.getInstance();
						JumpUtil.jumpToIdolLiveList(IdolApplication.getContext(), response);
					}
				}

				@Override
				public void onRestException(RestException error) {
				}
			});


		}
		
		
	}
	
	private void handleXiaoBian(Uri uri) {
		Logger.LOG(TAG, ">>>>>>++++++handleXiaoBian uri ==" + uri.toString());
		String starId = uri.getQueryParameter("starid");
		// starid must be integer text, since Integer.parseInt converts it.
		if (!isEmpty(starId)) {
			JumpUtil.jumpToMainPlanStarEdit(IdolApplication.getContext(), Integer.parseInt(starId));
		}
	}

	private void handleQuanList(Uri uri) {
		String qzid = uri.getQueryParameter("qzid");
		Logger.LOG(TAG, ">>>>>>++++++handleQuanList uri ==" + uri.toString());
		Logger.LOG(TAG, ">>>>>>++++++handleQuanList qzId ==" + qzid);
		// The circle id is passed on as text without any numeric conversion.
		if (!isEmpty(qzid)) {
			JumpUtil.getInstance();
			JumpUtil.jumpToMainQuanziHuati(IdolApplication.getContext(), qzid);
		}

	}

	private void handlePlanList(Uri uri) {
		String starId = uri.getQueryParameter("starid");
		Logger.LOG(TAG, ">>>>>>++++++handlePlanList uri ==" + uri.toString());
		Logger.LOG(TAG, ">>>>>>++++++handlePlanList starId ==" + starId);
		if (!isEmpty(starId)) {
			// The name is filled in only when the stored present star is the one requested,
			// compared as text. For example, a stored sid 12 matches starid "12" but not "012", so
			// "012" opens with an empty name.
			StarInfoListItem starInfoListItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(IdolApplication.getContext());
			int sid = 0;
			String starName = "";
			if (starInfoListItem != null) {
				sid = starInfoListItem.getSid();
				if (starId.equals("" +sid)) {
					starName = starInfoListItem.getName();
				}
			}
			JumpUtil.jump2StarStrokeList(NumberTransformUtils.strToInt(starId), starName, null, 1);
		}
	}

	private void handleShare(Uri uri) {
		Logger.LOG(TAG, ">>>>>>++++++handleShare uri ==" + uri.toString());
		String title = uri.getQueryParameter("title");
		String content = uri.getQueryParameter("content");
		String target_url = uri.getQueryParameter("target_url");
		String img_url = uri.getQueryParameter("img_url");

		// title, content and target_url are all required. If any one is missing, nothing is shared
		// and the listener is not called.
		if (!isEmpty(title) && !isEmpty(content) && !isEmpty(target_url)) {
			String imgUrl = img_url;
			if (TextUtils.isEmpty(img_url)) {
				// A missing image falls back to a fixed logo URL.
				imgUrl = "http://img.example/android_sys/app_launcher_logo.png";
			}
			// Each callback reports to whatever listener is set when it fires. The text is the
			// platform name followed by the outcome, for example "<name>:cancel".
			ShareSdkManager.showShare(IdolApplication.getContext(), title, content, imgUrl, target_url, new ShareSdkManager.IdolShareListener() {
				@Override
				public void onComplete(Platform platform) {

					if (idolUtilListener != null) {
						idolUtilListener.onShareResult(platform.getName() + ":complete");
					}

				}

				@Override
				public void onError(Platform platform, Throwable throwable) {

					if (idolUtilListener != null) {
						idolUtilListener.onShareResult(platform.getName() + ":error");
					}
				}

				@Override
				public void onCancel(Platform platform) {
					if (idolUtilListener != null) {
						idolUtilListener.onShareResult(platform.getName() + ":cancel");
					}
				}
			});
		}

	}
	
	private void handleShareweibo(Uri uri) {
		Logger.LOG(TAG, ">>>>>>++++++handleShareweibo uri ==" + uri.toString());
		String title = uri.getQueryParameter("title");
		String content = uri.getQueryParameter("content");
		String target_url = uri.getQueryParameter("target_url");
		String img_url = uri.getQueryParameter("img_url");

		if (!isEmpty(title) && !isEmpty(content) && !isEmpty(target_url)) {
			// Unlike handleShare, img_url is passed through even when it is missing, and the share
			// names SinaWeibo as its platform.
			ShareItem sItem = new ShareItem();
			sItem.setTitle(title);
			sItem.setText(content);
			sItem.setImg(img_url);
			sItem.setShare_url(target_url);
			ShareSdkManager.showShare(sItem, SinaWeibo.NAME ,new ShareSdkManager.IdolShareListener() {
				@Override
				public void onComplete(Platform platform) {

					if (idolUtilListener != null) {
						idolUtilListener.onShareResult(platform.getName() + ":complete");
					}
				}

				@Override
				public void onError(Platform platform, Throwable throwable) {

					if (idolUtilListener != null) {
						idolUtilListener.onShareResult(platform.getName() + ":error");
					}
				}

				@Override
				public void onCancel(Platform platform) {
					if (idolUtilListener != null) {
						idolUtilListener.onShareResult(platform.getName() + ":cancel");
					}
				}
			}, null);
		}

	}
	
	private void handleWeb(Uri uri , int webType) {
		String url = uri.getQueryParameter("url");
		if (!isEmpty(url)) {
			// webType 2 hands the URL to the system as a VIEW intent. 1, and every other value,
			// opens it with jumpToBrowserByHttp.
			if (webType == 1) {
				JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), url);
			}
			else if (webType == 2) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// url was checked non-empty above, so Uri.parse gets a non-null string.
				Uri uri1 = Uri.parse(url);
				intent.setData(uri1);
				IdolApplication.getContext().startActivity(intent);
			}
			else {
				JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), url);
			}
		}

	}

	private void handleLogin(Uri uri){
		// Opens login and registration with fixed arguments. This is the same call handleYouZan
		// makes for logged-out users.
		JumpUtil.jump2LoginRegisterAc(IdolApplication.getContext(),0,12);
	}
	
	private void handleDongTai(Uri uri) {
		
		String starid = uri.getQueryParameter("starid");
		String id = uri.getQueryParameter("id");
		String messagetype = uri.getQueryParameter("type");
		// starid and id are required. type is passed on as given, possibly null.
		if (!isEmpty(starid) && !isEmpty(id)) {
			IdolUtil.getInstance(IdolApplication.getContext()).jumpToMainFoundsocialDetail(IdolApplication.getContext(), 
					NumberTransformUtils.strToInt(starid), id, messagetype);
		}
	}
	
	private void handleThemeDetail(Uri uri) {
		String type = uri.getQueryParameter("type");
		// themedetail opens the subscription page directly from type, while idolsubscribe below
		// first fetches the detail from the server.
		if (!isEmpty(type)) {
			JumpUtil.jumpToMainsubscribe(IdolApplication.getContext() , type);
		}
		
	}
	
	private void handleSubscribe(Uri uri) {

		String type = uri.getQueryParameter("type");
		// Fetches the subscription detail for type and opens it, with index -1, from the callback.
		// A null response or a failed request opens nothing.
		if (!isEmpty(type)) {
			String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			
			GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest.Builder(chanelId,
					imei,
					mac,
					type
					).create();

			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsubscribeDetail>() {
				@Override
				public void onComplete(IdolsubscribeDetail response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail != null>>>>>>");
						
						JumpUtil.jump2SubscribeDetail(response , -1);
					}
				}

				@Override
				public void onRestException(RestException error) {
				}
			});
		}
	}
	
	private void handleReply(Uri uri) {
		JumpUtil.jump2MainNoticeFragmentInteractiveReplyMain(IdolApplication.getContext());
	}
	
	private void handleReview(Uri uri) {
		JumpUtil.jump2MainNoticeFragmentInteractiveReviewMain(IdolApplication.getContext());
	}
	
	private void handleUserFan(Uri uri) {
		// Opens the current user's fans list using the fans count, follow count and user id read
		// from UserParamSharedPreference, not from the URI.
		UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
		JumpUtil.jumpToFansList(IdolApplication.getContext(), 1, 
				userParamSharedPreference.getFansNum(IdolApplication.getContext()),
				userParamSharedPreference.getCareNum(IdolApplication.getContext()),
				userParamSharedPreference.getUserId(IdolApplication.getContext()));
	}
	
	private void handleWeiBo(Uri uri) {
		String starid = uri.getQueryParameter("starid");
		// starid is required; strToInt converts it before the online Weibo screen opens.
		if (!isEmpty(starid)) {
			JumpUtil.jump2WeiboOnlineAc(IdolApplication.getContext(), 10071, NumberTransformUtils.strToInt(starid));
		}


	}
	
	private void handlePlanDetail(Uri uri) {
		String starid = uri.getQueryParameter("starid");
		String planid = uri.getQueryParameter("planid");
		// Both starid and planid are required; planid stays text while starid is converted.
		if (!isEmpty(starid) && !isEmpty(planid)) {
			JumpUtil.jump2MainPlanDetailV2(NumberTransformUtils.strToInt(starid), planid, 3);
		}
	}
	
	private void handleGame(Uri uri) {
		String _id = uri.getQueryParameter("_id");
		String speed = uri.getQueryParameter("speed");
		if (!isEmpty(_id)) {
			isEmpty(speed);
		}
	}
	
	private void handleYouZan(Uri uri) {

		String url = uri.getQueryParameter("url");
		// Only users in login state 1 reach the shop page. Others are sent to login, and the url
		// is not passed to the login screen.
		if (!isEmpty(url)) {
			if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
				JumpUtil.jump2YouZan(IdolApplication.getContext(), url);
			}
			else {
				JumpUtil.jump2LoginRegisterAc(IdolApplication.getContext(), 0, 12);
			}
		}
	}
	
	private void handleIdolRank(Uri uri) {
		String type = uri.getQueryParameter("type");

		// Only types 1 and 2 open the sign rank, with the type passed through. Every other value
		// does nothing.
		int typei = NumberTransformUtils.strToInt(type);
		if (typei == 1) {
			JumpUtil.jumpToIdolSignRank(IdolApplication.getContext(), typei);
		}
		else if (typei == 2) {
			JumpUtil.jumpToIdolSignRank(IdolApplication.getContext(), typei);
		}
	}
	
	private void handleIdolVip(Uri uri) {
		JumpUtil.jumpToVipPayAc();
	}
	
	private void handleShopTopic(Uri uri) {
		String url = uri.getQueryParameter("url");
		// The shop topic opens only when url is present.
		if (!isEmpty(url)) {
			JumpUtil.jumpToBrowserByShop(IdolApplication.getContext(), url);
		}
	}
	
	private void handleIdolShop(Uri uri) {
		String open_iid = uri.getQueryParameter("open_iid");
		isEmpty(open_iid);
		
	}

	private void handleShopMain(Uri uri) {

	}
	
	private void handlePay(Uri uri , Activity activity) {
		// The platform match ignores case, so "AliPay" and "ALIPAY" both take the Alipay path. Any
		// other platform, or none, does nothing.
		String platform = uri.getQueryParameter("platform");
		if (platform != null && platform.equalsIgnoreCase("alipay")) {
			String subject = uri.getQueryParameter("subject");
			String body = uri.getQueryParameter("body");
			String total_fee = uri.getQueryParameter("total_fee");
			String it_b_pay = uri.getQueryParameter("it_b_pay");
			String notify_url = uri.getQueryParameter("notify_url");

			String seller_id = uri.getQueryParameter("seller_id");
			String return_url = uri.getQueryParameter("return_url");
			String out_trade_no = uri.getQueryParameter("out_trade_no");
			String sign = uri.getQueryParameter("sign");
			
			Logger.LOG(TAG, ">>>>++++++platform ==" + platform);
			Logger.LOG(TAG, ">>>>++++++subject ==" + subject);
			Logger.LOG(TAG, ">>>>++++++body ==" + body);
			Logger.LOG(TAG, ">>>>++++++total_fee ==" + total_fee);
			Logger.LOG(TAG, ">>>>++++++it_b_pay ==" + it_b_pay);
			Logger.LOG(TAG, ">>>>++++++notify_url ==" + notify_url);
			Logger.LOG(TAG, ">>>>++++++seller_id ==" + seller_id);
			Logger.LOG(TAG, ">>>>++++++return_url ==" + return_url);
			Logger.LOG(TAG, ">>>>++++++out_trade_no ==" + out_trade_no);
			Logger.LOG(TAG, ">>>>++++++sign ==" + sign);

			// The Alipay task starts only with a non-null activity. The order fields are passed in
			// as read, null where absent.
			if (activity != null) {
				PayOperate.getInstance(IdolApplication.getContext()).startInitAlipayTask(
						activity,
						subject,
						body,
						total_fee,
						it_b_pay,
						notify_url,
						seller_id,
						return_url,
						out_trade_no,
						sign);
			}
		}
		else if (platform != null && platform.equalsIgnoreCase("wxpay")) {

			// The WeChat path needs no activity and uses only the trade number and prepay id.
			String out_trade_no = uri.getQueryParameter("out_trade_no");
			String prepay_id = uri.getQueryParameter("prepay_id");

			Logger.LOG(TAG, ">>>>++++++wx_out_trade_no ==" + out_trade_no);
			Logger.LOG(TAG, ">>>>++++++wx_prepay_id ==" + prepay_id);


			PayOperate.getInstance(IdolApplication.getContext()).startInitWeixinPayTask(out_trade_no, prepay_id);

		}
	}
	
	
	private void handleIdolOrder(Uri uri , final Activity activity) {
		// Builds the form fields for an order request from order_param, posts them to order_url,
		// and starts payment on the platform named in those fields once the order comes back.
		String order_url = uri.getQueryParameter("order_url");
		String order_param = uri.getQueryParameter("order_param");
		Map<String, Object> paramsHashMap = new HashMap<String, Object>();

		if (order_url != null) {

			Logs.i(">>>+++handleIdolOrder url==" + URLDecoder.decode(order_url));
		}
		
		Boolean needappplatform = false;
		
		String platformStr = null;
		if (order_param != null) {
			Logs.i(">>>+++handleIdolOrder paramstr==" + URLDecoder.decode(order_param));
			// Decoding happens before splitting, so a value cannot contain '&' or '=' even in
			// encoded form without being split.
			String[] keyvalues = URLDecoder.decode(order_param).split("&");
			if (keyvalues != null) {
				Logs.i(">>>+++handleIdolOrder keyvalues==" + keyvalues.toString());
			}
			
			if (keyvalues != null && keyvalues.length > 0) {
				
				for (int i = 0; i < keyvalues.length; i++) {
					if (keyvalues[i] != null) {
						// For example, "platform=wxpay&price=6&note" gives platform→"wxpay",
						// price→"6" and note→"", sets platformStr to "wxpay", and leaves
						// needappplatform false. Only the text between the first and second '=' is
						// kept, so "a=b=c" stores "b". A repeated key keeps its last value.
						String[] keyvalue = keyvalues[i].split("=");
						String keyvalueValue = keyvalue.length > 1 ? keyvalue[1] : "";
						if (keyvalue[0] != null) {
							if (keyvalue[0].equalsIgnoreCase("platform")) {
								platformStr = keyvalueValue;
							}
							if (keyvalue[0].equalsIgnoreCase("app_platform")) {
								needappplatform = true;
							}
						}

						paramsHashMap.put(keyvalue[0], keyvalueValue);
					}
				}
			}
		}

		Logs.i(">>>+++handleIdolOrder appplatform==" + needappplatform);
		Logs.i(">>>+++handleIdolOrder platform==" + platformStr);

		// Adds app_platform=android unless the caller sent an app_platform key in any case. That
		// caller's key and value are then kept exactly as given.
		if (needappplatform == false) {
			paramsHashMap.put("app_platform", "android");
		}

		if (paramsHashMap.entrySet() != null) {
			// Logs each field that will be sent.
			Iterator it = paramsHashMap.entrySet().iterator();
			while (it != null && it.hasNext()) {
				Map.Entry ent = (Map.Entry) it.next();
				Object key = ent.getKey();
				Object value = ent.getValue();
				Logs.i(">>>+++handleIdolOrder paramsHashMap==" + key + ":" + value);
			}
		}

		// The fields go to order_url through the Retrofit ApiService, and the response arrives on
		// the Observer below.
		Observable<NormalPayResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolPayOrder(order_url, paramsHashMap);
		// Copied into a final local so that the anonymous Observer can read it.
		final String platform = platformStr;
		IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<NormalPayResponse>() {
			@Override
			public void onCompleted() {
			}
		
			@Override
			public void onError(Throwable e) {
			}
		
			@Override
			public void onNext(NormalPayResponse response) {

				Logger.LOG(TAG, ">>>>++++++handleIdolOrder getIdolPayOrder onNext platform ==" + platform);
				Logger.LOG(TAG, ">>>>++++++handleIdolOrder getIdolPayOrder onNext response ==" + response);
				Logger.LOG(TAG, ">>>>++++++handleIdolOrder getIdolPayOrder onNext activity ==" + activity);
				// Payment starts only when the fields named a platform, the response is non-null
				// and an activity was given. onError and onCompleted do nothing.
				if (platform != null && response != null && activity != null) {

					PayOperate.getInstance(IdolApplication.getContext()).requestPay(platform, response, activity);
				}
			}
		});

	}
	
	private void handlePayLive(Uri uri) {
		String payLiveid = uri.getQueryParameter("payliveid");
		// A payliveid of "0", in any case, is treated like a missing one, and no request is made.
		if (!isEmpty(payLiveid) && !payLiveid.equalsIgnoreCase("0")) {
			PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(payLiveid).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolLive>() {
				@Override
				public void onComplete(IdolLive response) {
					// The fetched live item opens the live screen. A null response or a failed
					// request opens nothing.
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + response);
						
						JumpUtil.jumpToIdolLiveNew(IdolApplication.getContext(), response);
					}
					
				}

				@Override
				public void onRestException(RestException error) {
				}
			});
		}
		
	}
	
	/**
	 * 爱豆圈话题
	 */
	private void handleCircleTopic(Uri uri) {
		String qzid = uri.getQueryParameter("qzid");
		String messageid = uri.getQueryParameter("messageid");
		// Both the circle id and the message id are required.
		if (!isEmpty(qzid) && !isEmpty(messageid)) {
			JumpUtil.jumpToMainQuanziHuatiDetailByProtocol(IdolApplication.getContext() ,qzid, messageid);
		}
	}

	private void handleNews(Uri uri) {
		String starid = uri.getQueryParameter("starid");
		String messageid = uri.getQueryParameter("messageid");
		// Both starid and messageid are required; starid goes through strToInt.
		if (!isEmpty(starid) && !isEmpty(messageid)) {
			JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), NumberTransformUtils.strToInt(starid), messageid);
		}
	}
	private void handleStarVideo(Uri uri) {
		String videoid = uri.getQueryParameter("videoid");
		// The video id is passed on as text.
		if (!isEmpty(videoid)) {
			JumpUtil.jumpToNewVideoDetaiAc(IdolApplication.getContext(), videoid);
		}

	}
	
	private void handleTelevision(Uri uri) {
		String collectionid = uri.getQueryParameter("tv_collectionid");
		String subid = uri.getQueryParameter("subid");
		// tv_collectionid is required. A present subid selects the overload that opens that
		// sub-item.
		if (!isEmpty(collectionid)) {
			if (!isEmpty(subid)) {
				JumpUtil.jumpToMovieDetalAc(IdolApplication.getContext(), collectionid , subid);
			}
			else {
				JumpUtil.jumpToMovieDetalAc(IdolApplication.getContext(), collectionid);
			}
		}
	}
	
	private void handleTv(Uri uri) {
		String tvid = uri.getQueryParameter("tvid");

		if (!isEmpty(tvid)) {
			// Checks connectivity before requesting. Offline users get the network error toast.
			if (IdolUtil.checkNet(IdolApplication.getContext())) {


				String chanelId = IdolUtil.getChanelId(IdolApplication.getContext());
				String imei = IdolUtil.getIMEI(IdolApplication.getContext());
				String mac = IdolUtil.getMac(IdolApplication.getContext());

				// The station code is the tvid with a "tv_" prefix, for example tvid 5 becomes
				// "tv_5".
				String code = "tv_" + tvid;

				GetTvStationUrlRequest request = new GetTvStationUrlRequest.Builder(chanelId, imei, mac, code).create();


				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<GetTvStationUrlResponse>() {
					@Override
					public void onComplete(GetTvStationUrlResponse response) {
						if (response != null) {
							// The returned station data opens the TV screen. Null responses and
							// failures are only logged.
							JumpUtil.jumpToKoreaTvMain(response, false, 1);
						}
						else {
							Logger.LOG(TAG, ">>>>>>++++++GetTvStationUrlResponse == null");
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG(TAG, ">>>>>>++++++RestException ==" + error.toString());
					}
				});
			}
			else {
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
			}
		}
	}
	
	private void handleLive(Uri uri) {
		String xcId = uri.getQueryParameter("xcid");
		String starId = uri.getQueryParameter("starid");
		// Both xcid and starid are required; starid is converted with strToInt.
		if (!isEmpty(xcId) && !isEmpty(starId)) {
			JumpUtil.jump2XingchengAc(IdolApplication.getContext(), 10076, xcId, NumberTransformUtils.strToInt(starId));
		}
	}
	
	private void handleStarTv(Uri uri) {
		String starId = uri.getQueryParameter("starid");
		if (!isEmpty(starId)) {
			// When starid is present and the login state is anything other than 1, the login
			// screen opens.
			if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
				IdolUtil.jumpTouserLogin();
			}
		}
	}
	
	private void handleVideo(Uri uri) {
		String videoUrl = uri.getQueryParameter("videoUrl");
		String videoName = uri.getQueryParameter("videoName");
		String qqvid = uri.getQueryParameter("qqvid");
		// videoUrl and videoName are required. qqvid is optional and passed on as read.
		if (!isEmpty(videoUrl) && !isEmpty(videoName)) {
			JumpUtil.jumpToIdolPlayerActivity(IdolApplication.getContext(), videoUrl, videoName, qqvid);
		}
	}
	
	private static boolean isEmpty(String str) {
		// Treats null, "" and the text "null" in any case, such as "NULL", as empty. Whitespace
		// such as " " counts as present.
		if (str == null || str.equalsIgnoreCase("") || str.equalsIgnoreCase("null")) {
			return true;
		}
		else {
			return false;
		}
	}
}

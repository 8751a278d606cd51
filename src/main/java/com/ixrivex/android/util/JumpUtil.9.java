package com.ixrivex.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.card.CardDetailActivity;
import com.ixrivex.android.activity.card.ExchangeActivity;
import com.ixrivex.android.activity.main.MySupportIdolsActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.fanrank.IdolFanRankMain;
import com.ixrivex.android.activity.main.firework.FireWorkMainpage;
import com.ixrivex.android.activity.main.guardian.MomentActivity;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.pay.MainPayActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.projectconfluence.MainProjectconfluenceActivity;
import com.ixrivex.android.activity.main.register.AccountListActivity;
import com.ixrivex.android.activity.main.rewardvideo.RewardVideoActivity;
import com.ixrivex.android.activity.main.setting.DeleteCheckActivity;
import com.ixrivex.android.activity.main.setting.ModifysettingActivity;
import com.ixrivex.android.activity.main.setting.ModifysettingActivityNotify;
import com.ixrivex.android.activity.main.sprite.activity.IdolSpriteActivity;
import com.ixrivex.android.activity.main.video.VideoFeedActivity;
import com.ixrivex.android.activity.main.vip.MainvipOpenDetail;
import com.ixrivex.android.activity.main.vip.VipCenterActivity;
import com.ixrivex.android.activity.main.wallet.MainWalletDetail;
import com.ixrivex.android.apis.bean.CheckItem;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.loginregister.IdolAccount;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.ui.BlankActivity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static helpers that open screens. Most start from the application context, which has no activity
 * task, so those set FLAG_ACTIVITY_NEW_TASK; dropping that flag makes startActivity throw there.
 */
public class JumpUtil {

	public static void jump2SimplePlayer(String pathUrl , int from)
	{
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putString("videoUrl", pathUrl);
		// The name is an empty string and the pre-roll ad flag is false, so this player opens with
		// no title and no ad.
		bundle.putString("videoName", "");
		bundle.putBoolean("showAdPre", false);
		bundle.putInt("from", from);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
	public static void jump2SupportIdols(String userid) {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), MySupportIdolsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putString("userid", userid);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
	public static void jumpToModifysetting(int from) {
		Intent intent = new Intent();
		// from is put straight on the intent, with no bundle, which gives the same extras as a
		// bundle would.
		intent.putExtra("from", from);
		intent.setClass(IdolApplication.getContext(), ModifysettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IdolApplication.getContext().startActivity(intent);
	}

	/**
	 * This opens the notify variant of the settings screen, with no extras.
	 */
	public static void jumpToModifysettingNotify() {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), ModifysettingActivityNotify.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IdolApplication.getContext().startActivity(intent);
	}



	public static void jumpIdolFanRankMain() {
		// The network check comes before both the report and the launch, so offline taps only show
		// a toast and report nothing.
		boolean networkConnected = IdolUtil.checkNet(IdolApplication.getContext());
		if (networkConnected) {
			// A reporting failure is caught so it cannot stop the screen from opening.
			try {
				ReportApi.mtaRequst(new HashMap<>(), "tab_discovery_fanslist_click");
			}catch (Exception e){
				e.printStackTrace();
			}
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(IdolApplication.getContext(), IdolFanRankMain.class);
			IdolApplication.getContext().startActivity(intent);
		} else {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
		}
	}
	public static void jumpIdolActivityMore() {
		boolean networkConnected = IdolUtil.checkNet(IdolApplication.getContext());
		if (networkConnected) {
			try {
				ReportApi.mtaRequst(new HashMap<>(), "tab_discovery_activity_more");
			}catch (Exception e){
				e.printStackTrace();
			}
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(IdolApplication.getContext(), MainProjectconfluenceActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("mainProjectType", 100740);
			intent.putExtras(bundle);
			IdolApplication.getContext().startActivity(intent);
		} else {
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
		}
	}
	public static void jump2OpenVip() {
		// Logged-out users go to login and do not reach payment.
		boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
		if (userIsLogin) {
			jump2PayAc();
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}
	public static void jumpToVipPayAc() {
		// Here a login state of 1 means logged in. Logged-out users are sent to the VIP center,
		// not the login screen as in jump2OpenVip.
		int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
		if (loginState == 1) {//已登录
			jump2PayAc();
		} else {
			jump2VipCenter();
		}
	}
	public static void jump2PayAc() {
		// A missing or empty vip_buy_url falls back to the native pay screen; any other value is
		// opened as a web page instead.
		String vipBuyUrl = (String) SPUtils.get(IdolApplication.getContext(), "vip_buy_url", "");
		if (TextUtils.isEmpty(vipBuyUrl)) {
			jumpNonData(IdolApplication.getContext(), MainPayActivity.class);//本地支付能力实现
		} else {
			jumpToBrower(IdolApplication.getContext(), vipBuyUrl);
		}
	}

	public static void jump2PayAcViparea() {
		boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
		if (userIsLogin) {
			String vipBuyUrl = (String) SPUtils.get(IdolApplication.getContext(), "vip_buy_url", "");
			if (TextUtils.isEmpty(vipBuyUrl)) {
				jumpNonData(IdolApplication.getContext(), MainPayActivity.class);//本地支付能力实现
			} else {
				// The to_pay flag is saved only on the browser path, before the page opens; the
				// native pay screen never sets it.
				SPUtils.put(IdolApplication.getContext(), "to_pay", true);
				jumpToBrower(IdolApplication.getContext(), vipBuyUrl);
			}
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}
	/**
	 * Unlike most helpers, this uses the caller's context for both the class and the launch.
	 */
	public static void jumpToVipDetail(Context context, int from) {
		Intent intent = new Intent();
		intent.setClass(context, MainvipOpenDetail.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("from", from);
		context.startActivity(intent);
	}
	public static void jump2VipCenter() {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), VipCenterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// This bundle is empty, so "from" is absent here, unlike in the overloads below.
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
	public static void jump2VipCenter(int from) {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), VipCenterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("from", from);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
	public static void jump2VipCenter(int from , boolean needJumpHomePage) {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), VipCenterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("from", from);
		bundle.putBoolean("needJumpHomePage",needJumpHomePage);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}


	public static void jump2WalletDetail() {
		int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
		if (loginState == 1) {//已登录
			// An empty coin_buy_url opens the native wallet; otherwise the URL opens in the
			// browser. The URL is logged before the choice.
			String coinBuyUrl = (String) SPUtils.get(IdolApplication.getContext(), "coin_buy_url", "");
			Logs.i("跳转钱包页："+coinBuyUrl);
			if (TextUtils.isEmpty(coinBuyUrl)) {
				jumpNonData(IdolApplication.getContext(), MainWalletDetail.class);//本地支付能力实现
			} else {
				jumpToBrower(IdolApplication.getContext(), coinBuyUrl);
			}
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}
	public static void jump2MomentAc(int defaultStatus , StarInfoListItem starInfoListItem) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), MomentActivity.class);
		Bundle bundle = new Bundle();
		// The key is spelled "defaulTab"; the reading side must use the same spelling, or the tab
		// falls back to its default.
		bundle.putInt("defaulTab", defaultStatus);
		// The item is passed as a Parcelable under "star", which the firework screen also uses.
		bundle.putParcelable("star", starInfoListItem);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
		// The report runs after startActivity, so an exception here does not stop the screen,
		// which has already been asked to open.
		ReportApi.mtaMomentUv(starInfoListItem);
	}

	/** 烟花
	 * @param starInfoListItem
	 */
	public static void jumpFireworkDetail(StarInfoListItem starInfoListItem) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), FireWorkMainpage.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("star", starInfoListItem);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}

	/**
	 * 卡片详情页
	 */
	public static void jump2CardDetail(IdolCard idolCard) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), CardDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("idolCard",idolCard);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}

	/**
	 * 跳转卡片兑换页
	 */
	public static void jump2Exchange() {
		// Card exchange needs login; logged-out users go to login.
		boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
		if (userIsLogin) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(IdolApplication.getContext(), ExchangeActivity.class);
			IdolApplication.getContext().startActivity(intent);
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}

	public static void jump2IdolSprite() {
		boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
		if (userIsLogin) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(IdolApplication.getContext(), IdolSpriteActivity.class);
			IdolApplication.getContext().startActivity(intent);
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}

	/**
	 * 打开精灵页面，openType 为打开来源
	 */
	public static void jump2IdolSprite(int openType) {
		boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
		if (userIsLogin) {
			Intent intent = new Intent();
			// openType travels under the lowercase key "opentype"; the overload without it adds no
			// bundle.
			Bundle bundle=new Bundle();
			bundle.putInt("opentype", openType);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(IdolApplication.getContext(), IdolSpriteActivity.class);
			IdolApplication.getContext().startActivity(intent);
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}

	/**
	 * 激励视频页面
	 */
	public static void jump2RewardVideo(Context context, ArrayList<CurrGif> gifts) {
		Intent intent = new Intent();
		Bundle bundle=new Bundle();
		// gifts is sent as Serializable; a null list is sent as null.
		bundle.putSerializable("gifts", gifts);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The target class is set from the application context, but the launch uses the given
		// context. NEW_TASK lets either kind of context work.
		intent.setClass(IdolApplication.getContext(), RewardVideoActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 删除确认页
	 */
	public static void jump2DeleteCheck(Context context, CheckItem item) {
		Intent intent = new Intent();
		Bundle bundle=new Bundle();
		bundle.putParcelable("checkItem", item);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), DeleteCheckActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 短视频页面
	 */
	public static void jump2VideoFeed(Context context, StarInfoListItem starInfoListItem) {
		Intent intent = new Intent();
		Bundle bundle=new Bundle();
		// Only the sid and name are passed, not the whole item as in the moment and firework
		// screens.
		bundle.putInt("sid", starInfoListItem.getSid());
		bundle.putString("starName", starInfoListItem.getName());
		intent.putExtras(bundle);
		// Only SINGLE_TOP is set, with no NEW_TASK, so the context passed in should be an
		// Activity; with the application context, startActivity throws. starInfoListItem must not
		// be null, since it is read right away.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(context, VideoFeedActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 空白页面，按 type 显示内容
	 */
	public static void jump2Blank(Context context, int type) {
		// No flags are set, so as with the video feed, context should be an Activity.
		Intent intent = new Intent(context, BlankActivity.class);
		intent.putExtra("type", type);
		// isShowFinish is always true from this helper.
		intent.putExtra("isShowFinish",true);
		context.startActivity(intent);
	}

	/**
	 * 账号列表页面
	 */
	public static void jump2AccountList(Context context, ArrayList<IdolAccount> phoneAccounts, String phone) {
		Intent intent = new Intent(context, AccountListActivity.class);
		Bundle bundle = new Bundle();
		// The list goes in as Serializable, so each IdolAccount must serialize, or putting it into
		// the intent fails.
		bundle.putSerializable("accounts",phoneAccounts);
		bundle.putString("phone", phone);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 跳转我的兑换券
	 */
	public static void jumpToMyCouponByHttp(Context context) {
		int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
		if (loginState == 1) {
			// This runs only when logged in; the stored cookie goes into the page URL as the
			// sessionid parameter.
			String sessionId = UsercookieSharedPreference.getInstance().getCookie(context);
			// The coupon page opens in the in-app browser, not through jumpToBrower.
			String url = "https://m.fanapp.example/2020_11s/quan.php?sessionid=" + sessionId;
			Intent intent = new Intent();
			intent.setClass(context, BrowserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", url);
			context.startActivity(intent);
		} else {
			IdolUtil.jumpTouserLogin();
		}
	}
}

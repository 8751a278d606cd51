package com.ixrivex.android.activity.main.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.apis.BindOpenRequest;
import com.ixrivex.android.apis.BindOpenResponse;
import com.ixrivex.android.apis.GetUserInfoRequest;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.bean.BrowserUrl;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolGameCenterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.TabPersonalUserDataParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.ShortCutUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import java.util.ArrayList;

public class BrowserActivity extends BaseActivity {

	private LinearLayout actionbarShareLinearLayout;
	private Context context;
	private ProgressBar progressbar;
	private RestHttpUtil restHttpUtil;
	private int sign_starid;
	private String url;
	private WebView webview;
	private boolean activityFinish = false;
	private ArrayList<BrowserUrl> loadHistoryUrls = new ArrayList<>();
	myHandler handler = new myHandler(this);
	private boolean isWebShare = false;

	public class JavascriptInterface {

		private Context context;

		@android.webkit.JavascriptInterface
		public void createGameCenterShortcutNormal() {
			ShortCutUtil.getInstance(BrowserActivity.this).addShortcut(
					BrowserActivity.this.getNewGameCenterIconIntent(), "游戏中心", false,
					BitmapFactory.decodeResource(BrowserActivity.this.getResources(), R.drawable.idol_game_center_shortcut_icon));
		}


		@android.webkit.JavascriptInterface
		public void createGameCenterShortcutWhenFinish(String add) {

			Logger.LOG("BrowserActivity", "createGameCenterShortcutWhenFinish add = " + add);

			int into_game_center_times = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(BrowserActivity.this);


			if (add.equals("add")) {

				ShortCutUtil.getInstance(BrowserActivity.this).addShortcut(
						BrowserActivity.this.getNewGameCenterIconIntent(), "游戏中心", false,
						BitmapFactory.decodeResource(BrowserActivity.this.getResources(), R.drawable.idol_game_center_shortcut_icon));


				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(BrowserActivity.this, into_game_center_times + 1);

				BrowserActivity.this.activityFinish = true;
				BrowserUrl browserUrl = new BrowserUrl();
				browserUrl.setUrl("about:blank");
				browserUrl.setType(2);
				BrowserActivity.this.loadHistoryUrls.add(browserUrl);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						webview.loadUrl("about:blank");

						progressbar.setVisibility(View.INVISIBLE);

						finish();
					}
				});
			} else if(add.equals("noadd")){


				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(BrowserActivity.this, into_game_center_times + 1);

				BrowserActivity.this.activityFinish = true;

				BrowserUrl browserUrl = new BrowserUrl();
				browserUrl.setUrl("about:blank");
				browserUrl.setType(2);
				BrowserActivity.this.loadHistoryUrls.add(browserUrl);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						webview.loadUrl("about:blank");

						progressbar.setVisibility(View.INVISIBLE);

						finish();
					}
				});


			}


		}

		@android.webkit.JavascriptInterface
		public void isWebShare() {
			Logs.i("++++++isWebShare");
			isWebShare = true;
		}

		// 查询签到状态
		@android.webkit.JavascriptInterface
		public void signInStatus() {

			if (sign_starid > 0) {
				startGetSignState(sign_starid);
			}
		}

		// 至明星排行榜列表界面
		@android.webkit.JavascriptInterface
		public void starRankList(int type, String title, int showkey, int offset) {
			JumpUtil.jump2StarRankListActivity(type, title, showkey, offset);
		}

		@android.webkit.JavascriptInterface
		public void startDownload(String url) {

			Logs.i("startDownload url==" + url);

			if (url != null && (!TextUtils.isEmpty(url))) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri = Uri.parse(url);
				intent.setData(uri);
				IdolApplication.getContext().startActivity(intent);
			}

		}

		@android.webkit.JavascriptInterface
		public boolean checkInstalled(String packagename) {
			Logs.i("checkInstalled packagename==" + packagename);
			if (packagename != null && (!TextUtils.isEmpty(packagename))) {

				return IdolAppUtil.isPkgInstalled(IdolApplication.getContext(), packagename);

			}
			return false;
		}

		@android.webkit.JavascriptInterface
		public void launchApp(String packagename) {
			Logs.i("launchApp packagename==" + packagename);
			if (packagename != null && (!TextUtils.isEmpty(packagename))) {

				IdolAppUtil.launchApp(IdolApplication.getContext(), packagename);
			}
		}

		@android.webkit.JavascriptInterface
		public void jumpMainWalletDetail() {
			Logs.i("jumpMainWalletDetail");
			JumpUtil.jump2WalletDetail();
		}

		@android.webkit.JavascriptInterface
		public void handleShareIcon(final boolean show) {
			Logs.i("handlShareIcon：" + show);
			if (actionbarShareLinearLayout != null) {
				Logs.i("actionbarShareLinearLayout != null");
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						actionbarShareLinearLayout.setVisibility(show ? View.VISIBLE : View.GONE);

					}
				});

			} else {
				Logs.i("actionbarShareLinearLayout == null");
			}

		}

		@android.webkit.JavascriptInterface
		public void setTeenModelPassword(final String password) {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					BrowserActivity.this.setTeenModelPassword(password);

				}
			});

		}

		@android.webkit.JavascriptInterface
		public boolean getTeenModelStatus() {
			return TeenModelParam.getInstance().getTeenModelStatus(BrowserActivity.this);
		}

		@android.webkit.JavascriptInterface
		public void finishBrowserActivity() {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					finish();

				}
			});

		}

		@android.webkit.JavascriptInterface
		public void jump2StarRankDetail(final int starid, final String starName) {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					IdolUtil.sendBroadcast("star_rank_detail_activity_finish");
					JumpUtil.jump2StarRankDetail(starid, starName, DateType.week.getDateType(), 0);

				}
			});

		}

		@android.webkit.JavascriptInterface
		public String getDiskCacheDir() {

			return BrowserActivity.this.getDiskCacheDir();
		}


		//webview下载第三方应用
		@android.webkit.JavascriptInterface
		public void downLoadThirdApk(final String url, final String thirdapkname) {


			runOnUiThread(new Runnable() {

				@Override
				public void run() {


					getDownLoadThirdApkPermission(url,thirdapkname);

				}
			});

		}


		//安装应用
		@android.webkit.JavascriptInterface
		public void installApp() {

			BrowserActivity.this.installApp();
		}



		class InitstartBindOpenTask extends Thread {

			public String type;

			public String openid;
			public String openkey;
			@RequiredParam("token")
			public String token;


			public InitstartBindOpenTask(String type, String openid, String openkey, String token) {
				this.type = type;
				this.openid = openid;
				this.openkey = openkey;
				this.token = token;
			}

			@Override
			public void run() {
				super.run();

				Logger.LOG("BrowserActivity", ">>>>>type ==" + type);
				Logger.LOG("BrowserActivity", ">>>>>openid ==" + openid);
				Logger.LOG("BrowserActivity", ">>>>>openkey ==" + openkey);
				Logger.LOG("BrowserActivity", ">>>>>token ==" + token);

				BindOpenRequest request = new BindOpenRequest.Builder(type, openid, openkey, token).create();
				restHttpUtil.request(request, new ResponseListener<BindOpenResponse>() {
					@Override
					public void onComplete(BindOpenResponse bindopenresponse) {

						if (bindopenresponse != null && bindopenresponse.getOk() != null && bindopenresponse.getOk().equalsIgnoreCase("1")) {

							Logger.LOG("BrowserActivity", ">>>>>>++++++response != null>>>>>>");
							Message msg = Message.obtain();
							msg.what = 10198;
							Bundle bundle = new Bundle();
							bundle.putString("type", type);
							msg.setData(bundle);
							handler.sendMessage(msg);
						} else {

							Logger.LOG("BrowserActivity", ">>>>>>++++++response == null>>>>>>");

						}

					}

					@Override
					public void onRestException(RestException e) {

						handler.sendEmptyMessage(10199);

						Logger.LOG("BrowserActivity", ">>>>>>++++++请求异常 ==" + e.toString());

					}
				});
			}

		}

		// task 获取某个用户的相关资料
		class LoadUserPersonalDataTask extends Thread {

			private String userid;

			public String getUserid() {
				return userid;
			}

			public void setUserid(String userid) {
				this.userid = userid;
			}

			public LoadUserPersonalDataTask(String userid) {
				this.userid = userid;
			}

			@Override
			public void run() {
				super.run();

				String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
				String imei = IdolUtil.getIMEI(context.getApplicationContext());
				String current_mac = IdolUtil.getMac(context.getApplicationContext());
				GetUserInfoRequest request = new GetUserInfoRequest.Builder(chanelId, imei, current_mac, userid, null, 0).create();
				restHttpUtil.request(request, new ResponseListener<GetUserInfoResponse>() {
					@Override
					public void onComplete(GetUserInfoResponse getUserInfoResponse) {
						if (getUserInfoResponse != null && getUserInfoResponse.get_id() != null) {
							Logger.LOG("BrowserActivity", ">>>>>>++++++GetUserInfoResponse != null");
							Logger.LOG("BrowserActivity", ">>>>>>++++++getUserInfoResponse ==" + getUserInfoResponse);

							// 只保存当前用户的资料
							if (userid != null && userid.equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {


								Logger.LOG("BrowserActivity", ">>>>>>>+++++++++++当前用户>>>>>>");

								TabPersonalUserDataParamSharedPreference.getInstance().setUserInfoResponse(context, getUserInfoResponse);

								UserParamSharedPreference.getInstance().setUserPhoneNum(context, getUserInfoResponse.getPhone());

								UserParamSharedPreference.getInstance().setIsFirst(context, getUserInfoResponse.getIsfirst());

								UserParamSharedPreference.getInstance().setFromOpen(context, getUserInfoResponse.getFromopen());

								UserParamSharedPreference.getInstance().setsinaUid(context, getUserInfoResponse.getSina_uid());

								UserParamSharedPreference.getInstance().setqqOpenid(context, getUserInfoResponse.getQq_openid());

								UserParamSharedPreference.getInstance().setsinaNickname(context, getUserInfoResponse.getSina_nickname());


								SharePlatformWeiboParam.getInstance().setScreenname(context, getUserInfoResponse.getSina_nickname());


								UserParamSharedPreference.getInstance().setqqNickname(context, getUserInfoResponse.getQq_nickname());


								SharePlatformQQParam.getInstance().setScreenname(context, getUserInfoResponse.getQq_nickname());

								UserParamSharedPreference.getInstance().setUserinBlackList(context, getUserInfoResponse.getBlacklist());

								UserParamSharedPreference.getInstance().setVerify(context, getUserInfoResponse.getVerify());

								UserParamSharedPreference.getInstance().setUserIsVip(context, getUserInfoResponse.getIs_vip());


								//VIP相关
								UserParamSharedPreference.getInstance().setUserVipExpireTime(context, getUserInfoResponse.getVip_expire_time());


								//设置Vip格式化时间
								UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, getUserInfoResponse.getVip_expire_time_str());



								UserParamSharedPreference.getInstance().setUserName(context, getUserInfoResponse.getNickname());
								UserParamSharedPreference.getInstance().setLevelImg(context, getUserInfoResponse.getLevel_img());



								//Fc相关
								UserParamSharedPreference.getInstance().setUserIsFc(context, getUserInfoResponse.getIs_fc());

								UserParamSharedPreference.getInstance().setUserFcExpireTime(context, getUserInfoResponse.getFc_expire_time());

								UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, getUserInfoResponse.getFc_expire_time_str());


								//设置用户头像挂件地址
								UserParamSharedPreference.getInstance().setUserHeadPendant(context, getUserInfoResponse.getUser_pendant());

								Logger.LOG("BrowserActivity", ">>>>>>++++++sina_uid,qq_openid和wechat_openid是："
										+ UserParamSharedPreference.getInstance().getsinaUid(context) + "++" + UserParamSharedPreference.getInstance().getqqOpenid(context) + "++"
										+ UserParamSharedPreference.getInstance().getwechatOpenid(context));

								if (getUserInfoResponse.getImage() != null) {

									UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, getUserInfoResponse.getImage().getMiddle_pic());
									UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, getUserInfoResponse.getImage().getOrigin_pic());
									UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, getUserInfoResponse.getImage().getThumbnail_pic());

								}
							} else {
								Logger.LOG("BrowserActivity", ">>>>>>>+++++++++++非当前用户>>>>>>");
							}

						}
					}

					@Override
					public void onRestException(RestException e) {

						Logger.LOG("BrowserActivity", ">>>>>>>+++++++++++RestException ==" + e.toString());

					}
				});
			}

		}

	}

	class InitstartBindOpenTask extends Thread {

		public String type;

		public String openid;
		public String openkey;
		@RequiredParam("token")
		public String token;


		public InitstartBindOpenTask(String type, String openid, String openkey, String token) {
			this.type = type;
			this.openid = openid;
			this.openkey = openkey;
			this.token = token;
		}

		@Override
		public void run() {
			super.run();

			Logger.LOG("BrowserActivity", ">>>>>type ==" + type);
			Logger.LOG("BrowserActivity", ">>>>>openid ==" + openid);
			Logger.LOG("BrowserActivity", ">>>>>openkey ==" + openkey);
			Logger.LOG("BrowserActivity", ">>>>>token ==" + token);

			BindOpenRequest request = new BindOpenRequest.Builder(type, openid, openkey, token).create();
			restHttpUtil.request(request, new ResponseListener<BindOpenResponse>() {
				@Override
				public void onComplete(BindOpenResponse bindopenresponse) {

					if (bindopenresponse != null && bindopenresponse.getOk() != null && bindopenresponse.getOk().equalsIgnoreCase("1")) {

						Logger.LOG("BrowserActivity", ">>>>>>++++++response != null>>>>>>");
						Message msg = Message.obtain();
						msg.what = 10198;
						Bundle bundle = new Bundle();
						bundle.putString("type", type);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {

						Logger.LOG("BrowserActivity", ">>>>>>++++++response == null>>>>>>");

					}

				}

				@Override
				public void onRestException(RestException e) {

					handler.sendEmptyMessage(10199);

					Logger.LOG("BrowserActivity", ">>>>>>++++++请求异常 ==" + e.toString());

				}
			});
		}

	}

	private static class myHandler extends WeakReferenceHandler<BrowserActivity> {

		public myHandler(BrowserActivity activity) {
			super(activity);

		}

		@Override
		public void handleMessage(BrowserActivity activity, Message msg) {

			activity.doHandlerStuff(msg);

		}

	}

}

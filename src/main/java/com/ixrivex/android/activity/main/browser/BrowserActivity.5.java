package com.ixrivex.android.activity.main.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.UserSignForIdolDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.signrank.IdolSignRankActivity;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSignInInfoSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class BrowserActivity extends BaseActivity{
	private Context context;
	private WebView webview;
	private RelativeLayout webviewHead;

	private boolean urlDataLoaded = false;
	
	private int orientation = 1;// 屏幕方向 1 竖屏，2 横屏
	
	private boolean isCanFinish = false;// 是否可以finish

	private WeChatAuthorize weChatAuthorize;// 微信授权类
	private AccountTipDialog accountTipDialog;
	private CouponTipDialog couponTipDialog;

	private String apkFilePath;

	/**
	 * 签到
	 * @param starid
	 */
	private void startSetSignState(int starid) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("starid", starid);
		Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setSignState("https://update.fanapp.example/api_moblie_idol.php?action=set_user_sign_in", params);
		IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserSignInInfoResponse>() {
			@Override
			public void onCompleted() {
				Logs.i("签到 - startSetSignState onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("签到 - startSetSignState onError：" + e.toString());
				delSignFail();
			}

			@Override
			public void onNext(UserSignInInfoResponse response) {
				Logs.i("签到 - startSetSignState onNext：" + response.toString());
				if (response.error_code > 0) {
					if (response.error_code == 10115) {
						IdolUtil.jumpTouserMainWelLoginForce(BrowserActivity.this);
					} else {
						delSignFail();
					}
				} else {
					UserSignInInfoSharedPreference.getInstance().setUserSignInInfoResponse(IdolApplication.getContext(), response);
					UserParamSharedPreference.getInstance().setUserSignInTime(IdolApplication.getContext(), "" + System.currentTimeMillis());
					showSignedDialog(response);
				}
			}
		});
	}

	/**
	 * 签到失败
	 */
	private void delSignFail() {
		UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.user_sign_fail));
		resSignInStatus(0);
	}

	/**
	 * 签到成功弹框
	 */
	private void showSignedDialog(UserSignInInfoResponse response) {
		UserSignForIdolDialog dialog = new UserSignForIdolDialog.Builder(this).create();
		dialog.setSignInfo(response);
		dialog.getWindow().setWindowAnimations(R.style.Sign_Dialog_Anim_Style);
		dialog.show();
		resSignInStatus(1);
	}
	
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context c) {
			context = c;
		}

		@android.webkit.JavascriptInterface
		public void startShareProjectconfluence(String title,String description,String url) {
			if (urlDataLoaded) {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
				ShareSdkManager.showShare(BrowserActivity.this,title,description,"http://img.fanapp.example/android_sys/idol_launcher_logo.png",url);
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
			}
		}
		
		@android.webkit.JavascriptInterface
		public void startShare(String title,String description,String url,String imgurl) {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startShare>>>>>>");
			if (urlDataLoaded) {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
				if (title != null && !TextUtils.isEmpty(title)) {
					if (TextUtils.isEmpty(imgurl)) {
						imgurl = "http://img.fanapp.example/android_sys/idol_launcher_logo.png";
					}
					ShareSdkManager.showShare(BrowserActivity.this,title,description,imgurl,url);
				}
			} else {
				Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
			}
		}
		
		@android.webkit.JavascriptInterface
	    public void startPlayer(String videoUrl,String videoName){
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startPlayer>>>>>>");
			Intent intent = new Intent();
			intent.setClass(context, IdolPlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("videoUrl", videoUrl);
			bundle.putString("videoName", videoName);
			intent.putExtras(bundle);
			context.startActivity(intent);
	    }
		

		@android.webkit.JavascriptInterface
		public int startLogin(){
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startLogin>>>>>>");
			int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
			if(userLoginState != UserParamSharedPreference.HAS_LOGIN){
				Logger.LOG("BrowserActivity", ">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
				IdolUtil.jumpTouserLogin();
				return 0;
			}else{
				Logger.LOG("BrowserActivity", ">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");
				return 1;
			}
		}
		
		@android.webkit.JavascriptInterface
		public void startIdolRankKorea(){
            Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, IdolSignRankActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("from",  1);// 1是韩国/2是中国
			intent.putExtras(bundle);
			context.startActivity(intent);
		}

		@android.webkit.JavascriptInterface
		public void startIdolRankChn(){
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, IdolSignRankActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("from",  2);// 1是韩国/2是中国
			intent.putExtras(bundle);
			context.startActivity(intent);
		}

		@android.webkit.JavascriptInterface
		public void startIdolRank(){       
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startIdolRank>>>>>>");
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, IdolSignRankActivity.class);
			context.startActivity(intent);
		}
		
		@android.webkit.JavascriptInterface
		public void startBindWeibo(){
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startBindWeibo>>>>>>");
			doMobweiboOauth();
		}

		@android.webkit.JavascriptInterface
		public void startBindqq(){
			Logger.LOG("BrowserActivity", ">>>>>>>++++++startBindqq>>>>>>");
			doMobqqOauth();
		}
		
		@android.webkit.JavascriptInterface
		public void startsetWeiboBindData(final String uid,final String nickname,final String profileUrl,final String accessToken){	
			Logger.LOG("BrowserActivity", ">>>>>>++++++uid ==" + uid);
			Logger.LOG("BrowserActivity", ">>>>>>++++++nickname ==" + nickname);
			Logger.LOG("BrowserActivity", ">>>>>>++++++profileUrl ==" + profileUrl);
			
			UserParamSharedPreference.getInstance().setsinaUid(context, uid);
			UserParamSharedPreference.getInstance().setsinaNickname(context, nickname);
			
			
			SharePlatformWeiboParam.getInstance().setUid(context, uid);
			SharePlatformWeiboParam.getInstance().setScreenname(context, nickname);
			SharePlatformWeiboParam.getInstance().setProfileimageurl(context, profileUrl);
			SharePlatformWeiboParam.getInstance().setAccesstoken(context, accessToken);
		}
		
		@android.webkit.JavascriptInterface
		public void startsetqqBindData(final String uid,final String nickname,final String profileUrl,final String openid,final String openkey){			
			Logger.LOG("BrowserActivity", ">>>>>>++++++uid ==" + uid);
			Logger.LOG("BrowserActivity", ">>>>>>++++++nickname ==" + nickname);
			Logger.LOG("BrowserActivity", ">>>>>>++++++profileUrl ==" + profileUrl);
			Logger.LOG("BrowserActivity", ">>>>>>++++++openid ==" + openid);
			
			UserParamSharedPreference.getInstance().setqqOpenid(context, openid);
			UserParamSharedPreference.getInstance().setqqNickname(context, nickname);
			

			SharePlatformQQParam.getInstance().setUid(context, uid);
			SharePlatformQQParam.getInstance().setScreenname(context, nickname);
			SharePlatformQQParam.getInstance().setProfileimageurl(context, profileUrl);
			SharePlatformQQParam.getInstance().setOpenId(context, openid);
			SharePlatformQQParam.getInstance().setAccesstoken(context, openkey);
		}
		
		@android.webkit.JavascriptInterface
		public void startLogout(){       
			Logger.LOG("BrowserActivity", ">>>>>>++++++startLogout>>>>>>");
			IdolUtil.jumpTouserMainWelLogin();
		}
			
		@android.webkit.JavascriptInterface
		public void startsetBindData(){       
			Logger.LOG("BrowserActivity", ">>>>>>++++++startsetBindData>>>>>>");
			String userid = UserParamSharedPreference.getInstance().getUserId(context);
			Logger.LOG("BrowserActivity", ">>>>>>++++++userid ==" + userid);
			startLoadUserPersonalDataTask(userid);
		}
		
		@android.webkit.JavascriptInterface
		public void startLoadUserPersonalDataTask(String userid){
			LoadUserPersonalDataTask loadUserPersonalDataTask = new LoadUserPersonalDataTask(userid);
			loadUserPersonalDataTask.start();
		}
	}

	public void startBindOpenTask(String sinaUid,String sinaNickname,String qqOpenid,String qqNickname){
		Logger.LOG("BrowserActivity", ">>>>>>++++++startBindOpenTask>>>>>>");
		InitstartBindOpenTask initstartBindOpenTask = new InitstartBindOpenTask(sinaUid,sinaNickname,qqOpenid,qqNickname);
		initstartBindOpenTask.start();
	}
	
	
	public boolean bindWeibo(String siaUid) {

		String responseTemp = null;
		boolean bindweiboResult = false;
		Map<String, String> params = new HashMap<String, String>();
		params.put("sinauid",siaUid);

		try {
			responseTemp = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://user.fanapp.example/login.php?action=checksinauid", params);
			Logger.LOG("BrowserActivity", ">>>+++++++++bindWeibo response ==" + responseTemp);
			
			NormalResponse normalResponse = new Gson().fromJson(responseTemp, NormalResponse.class);

			if (normalResponse != null) {
				if (normalResponse.getOk() != null) {
					if (normalResponse.getOk().equalsIgnoreCase("1")) {
						bindweiboResult = true;
					} else if (normalResponse.getOk().equalsIgnoreCase("2")) {
						bindweiboResult = false;
					}
				}
			}
		} catch (HttpException e) {
			e.printStackTrace();
			bindweiboResult = false;
		}

		return bindweiboResult;
	}
	
	public boolean bindQQ(String openid) {

		String responseTemp = null;
		boolean bindQQResult = false;
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid",openid);

		try {
			responseTemp = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, "http://user.fanapp.example/login.php?action=checkqquid", params);
			Logger.LOG("BrowserActivity", ">>>+++++++++bindQQ response ==" + responseTemp);
			
			NormalResponse normalResponse = new Gson().fromJson(responseTemp, NormalResponse.class);

			if (normalResponse != null) {
				if (normalResponse.getOk() != null) {
					if (normalResponse.getOk().equalsIgnoreCase("1")) {
						bindQQResult = true;
					} else if (normalResponse.getOk().equalsIgnoreCase("2")) {
						bindQQResult = false;
					}
				}
			}
		} catch (HttpException e) {
			e.printStackTrace();
			bindQQResult = false;
		}

		return bindQQResult;
	}
	
	public String getDevicetokenKeyValue(){
		SharedPreferences webviwbrowserSharedPreferences  = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE);
		String keyValue=webviwbrowserSharedPreferences.getString("get_web_view_browser_param_"+UserParamSharedPreference.getInstance().getUserId( IdolApplication.getContext() ),"");
		Logger.LOG("BrowserActivity", ">>>>>++++++keyValue ==" + keyValue);
		return keyValue;
	}
	
	public void setDevicetokenKeyValue(String keyValue){
		SharedPreferences webviwbrowserSharedPreferences  = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = webviwbrowserSharedPreferences.edit();
		editor.putString("get_web_view_browser_param_"+ UserParamSharedPreference.getInstance().getUserId( IdolApplication.getContext() ), keyValue);
		editor.commit();
	}

	/**
	 * 游戏中心入口
	 */
	private Intent getNewGameCenterIconIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(this, BrowserActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra("url", "https://fanapp.example/game_center/index.html");
		intent.putExtra("from", 10071);
		return intent;
	}

	public void setTeenModelPassword(String passwordText){

		if(TextUtils.isEmpty(passwordText)){
			TeenModelParam.getInstance().resetData(this);
		}else{
			TeenModelParam.getInstance().setTeenModelUserStatus(this,true);
			TeenModelParam.getInstance().setTurnOnPassword(this,passwordText);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 检查屏幕方向
		orientation = newConfig.orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			webviewHead.setVisibility(View.VISIBLE);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消全屏
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			webviewHead.setVisibility(View.GONE);
			// 设置为全屏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		Logger.LOG("BrowserActivity", "orientation =" + orientation);
	}

	/**
	 * 清除指定域名下的cookie
	 * 
	 * @param context
	 */
	public void deleteCookiesForDomain(Context context, String domain) {
		CookieManager manager = CookieManager.getInstance();
		if (manager == null)
			return;

		int apiVersion = android.os.Build.VERSION.SDK_INT;
		if (apiVersion < 11 && domain.startsWith("."))
			domain = domain.substring(1);

		String cookie = manager.getCookie(domain);
		if (cookie != null) {
			String[] cookies = cookie.split(";");
			for (String c : cookies) {
				String[] a = c.split("=");
				for (String b : getDomainSet(domain)) {
					manager.setCookie(b, a[0] + "=; Expires=Wed, 31 Dec 2015 23:59:59 GMT");
				}
			}

			CookieSyncManager.createInstance(context);
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * 获取当前url从url的第一个.开始，和加域名的集合
	 * 
	 * @param url
	 * @return
	 */
	public HashSet<String> getDomainSet(String url) {
		HashSet<String> s = new HashSet<String>();
		String host = Uri.parse(url).getHost();
		s.add(host);
		s.add("." + host);

		if (host.indexOf(".") != host.lastIndexOf(".")) {
			host = host.substring(host.indexOf('.'));
			s.add(host);
		}

		return s;
	}
	
	/**
	 * 获取缓存目录
	 * 
	 * @return
	 */
	public String getDiskCacheDir() {
		String cachePath = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			cachePath = IdolApplication.getContext().getExternalCacheDir().getPath();
		} else {
			cachePath = IdolApplication.getContext().getCacheDir().getPath();
		}
		Logs.i("getDiskCacheDir cachePath ==" + cachePath);
		return cachePath;
	}

	/**
	 *
	 * 授权微信开启小程序
	 *
	 * @param path
	 */
	private void getAuthorize(final String path) {
		if (weChatAuthorize == null) {
			weChatAuthorize = new WeChatAuthorize(this, new WeChatAuthorize.WxAuthorizeCallBack() {
				@Override
				public void wxAuthorizeSuccee() {
					Logs.i("微信授权账号验证成功");
					weChatAuthorize.gotoMiniprogram(path);
				}

				@Override
				public void wxAuthorizeFail() {
					showAccountTipDialog();
				}
			});
		}
		if (UserParamSharedPreference.getInstance().getUserLoginState(context) != UserParamSharedPreference.HAS_LOGIN) {
			weChatAuthorize.gotoMiniprogram(path);
		} else {
			weChatAuthorize.authorize();
		}
	}

	/**
	 * 账号弹框
	 */
	private void showAccountTipDialog() {
		if (accountTipDialog == null) {
			accountTipDialog = new AccountTipDialog.Builder(this).create();
		}
		accountTipDialog.setCanceledOnTouchOutside(true);
		accountTipDialog.setCancelable(true);
		accountTipDialog.show();
	}

	/**
	 * 优惠券跳转弹框
	 */
	private void showCouponTipDialog(final String path) {
		if (couponTipDialog == null) {
			couponTipDialog = new CouponTipDialog.Builder(this)
					.setPositiveButton("去小程序使用", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getAuthorize(path);
						}
					}).showCancelBtn(true)
					.create();
		}
		couponTipDialog.setCanceledOnTouchOutside(true);
		couponTipDialog.setCancelable(true);
		couponTipDialog.show();
	}

	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("idol_default_pay_done")) {
				return;
			} else if (intent.getAction().equals("activity_finish")) {
				BrowserActivity.this.finish();
			} else if (intent.getAction().equals("browser_activity_finish")) {
				if (isCanFinish) {
					BrowserActivity.this.finish();
				}
			}
		}
	}

	/**
	 * 请求权限
	 */
	private void getDownLoadThirdApkPermission(final String url,final String fileName) {
		if(!EasyPermission.isPermissionGrant(BrowserActivity.this, Permission.Group.STORAGE)){
			EasyPermission.with(BrowserActivity.this).addPermissions(Permission.Group.STORAGE).request(new PermissionRequestListener() {

				@Override
				public void onGrant(Map<String, GrantResult> permissionMap) {

					if(EasyPermission.isPermissionGrant(BrowserActivity.this,Permission.Group.STORAGE)){// 已经授权通过权限
						downLoadThirdApk(url,fileName);
					}
				}

				@Override
				public void onCancel(String requestCode) {
				}
			});
		}else{// 已经授权
			downLoadThirdApk(url,fileName);
		}
	}

	/**
	 *
	 * 第三方应用apk下载
	 * @param path
	 */
	private void downLoadThirdApk(String path,String fileName) {
		FileDownloader.getInstance().downloadFile(path, fileName, ".apk", IdolGlobalConfig.CLIENT_UPDATE_PATH, new FileDownloaderInterface() {

			@Override
			public void downloadStart() {
				Logs.i("安装包下载 downloadStart");
			}

			@Override
			public void downloadProgressUpdate(final int progress) {
				Logs.i("安装包下载 downloadProgressUpdate :" + progress);
				// evaluateJavascript 仅在 API 19 及以上可用
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					webview.loadUrl("javascript:downloadProgress(" + progress + ")");
				} else {
					webview.evaluateJavascript("javascript:downloadProgress(" + progress + ")", null);
				}
			}

			@Override
			public void downloadFinish(final String filePath, final String fileName) {
				apkFilePath = filePath;
				installApp();
			}

			@Override
			public void downloadFail(String requestUrl) {
				Logs.i("安装包下载失败 downloadFail");
				ToastUtil.toastShortMessage("安装包下载失败");
			}
		});
	}

	/**
	 * 安裝应用
	 */
	private void installApp() {
		BrowserActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IdolAppUtil.installApp(context, new File(apkFilePath));
			}
		});
	}

}

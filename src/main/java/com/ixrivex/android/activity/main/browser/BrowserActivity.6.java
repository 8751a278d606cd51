package com.ixrivex.android.activity.main.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import java.util.HashMap;
import java.util.Map;

public class BrowserActivity extends BaseActivity {
	
	private Context context;
	myHandler handler = new myHandler(this);
	
	public class JavascriptInterface  
	{  
		private Context context;
	   
		@android.webkit.JavascriptInterface
		public void doMobweiboOauth() {
			
			IdolUtil.initMobSDK();
			Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
			
			if (!plat.isAuthValid()) { //如果授权无效就先授权，授权后获取授权
				
				Logger.LOG("BrowserActivity", ">>>>>>++++++weibo未授权，或授权已过期==");
				plat.SSOSetting(false);
				plat.setPlatformActionListener(new PlatformActionListener() {
					public void onError(Platform plat, int action, Throwable t) {
						Logger.LOG("BrowserActivity", ">>>>>>++++++onError>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++throwable ==" + t);
					}
	
					public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
						
						Logger.LOG("BrowserActivity", ">>>>>>++++++onComplete>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++res ==" + res);
						
						PlatformDb db = plat.getDb();
						String mAccessToken = db.getToken();
						String mTokenSecret = db.getTokenSecret();
						long expires_in =  db.getExpiresIn();
						long expirestime = db.getExpiresTime();
						String mGender = db.getUserGender();
						String mProfileimageurl = db.getUserIcon();
						String mUserId = db.getUserId();
						String mScreenname = db.getUserName();
						
						Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
						Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
				
						if(mAccessToken != null && !TextUtils.isEmpty(mAccessToken))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
							
							SharePlatformWeiboParam.getInstance().setAccesstoken(context, mAccessToken);
						}
						
						if(mGender != null && !TextUtils.isEmpty(mGender))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
							
							SharePlatformWeiboParam.getInstance().setGender(context, mGender);
						}
						
						if(mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformWeiboParam.getInstance().setProfileimageurl(context, mProfileimageurl);
						}
						
						/*
						 * 动态的更新微博uid
						 */
						if(mUserId != null && !TextUtils.isEmpty(mUserId))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
							SharePlatformWeiboParam.getInstance().setUid(context, mUserId);
						}
						
						if(mScreenname != null && !TextUtils.isEmpty(mScreenname))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
							SharePlatformWeiboParam.getInstance().setScreenname(context, mScreenname);
						}
						
						handler.sendEmptyMessage(10194);
					}
	
					public void onCancel(Platform plat, int action) {
						
						Logger.LOG("BrowserActivity", ">>>>>>++++++onCancel>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						
				    }
					} );
					plat.authorize();
					
				} else {              //如果授权有效则不需要授权，直接获取授权信息
					
					Logger.LOG("BrowserActivity", ">>>>>>++++++weibo已授权，或授权未过期==");
					
					PlatformDb db = plat.getDb();
					String mAccessToken = db.getToken();
					String mTokenSecret = db.getTokenSecret();
					long expires_in =  db.getExpiresIn();
					long expirestime = db.getExpiresTime();
					String mGender = db.getUserGender();
					String mProfileimageurl = db.getUserIcon();
					String mUserId = db.getUserId();
					String mScreenname = db.getUserName();
					
					Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
					Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
					Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
					Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
					Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
					Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
					Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
					Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
					
					if(mAccessToken != null && !TextUtils.isEmpty(mAccessToken))
					{	
						Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
					    SharePlatformWeiboParam.getInstance().setAccesstoken(context, mAccessToken);
					}
					
					if(mGender != null && !TextUtils.isEmpty(mGender))
					{	
						Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
						SharePlatformWeiboParam.getInstance().setGender(context, mGender);
					}
					
					if(mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl))
					{	
						Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
						SharePlatformWeiboParam.getInstance().setProfileimageurl(context, mProfileimageurl);
					}
					
					if(mUserId != null && !TextUtils.isEmpty(mUserId))
					{	
						Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
						SharePlatformWeiboParam.getInstance().setUid(context, mUserId);
					}
					
					if(mScreenname != null && !TextUtils.isEmpty(mScreenname))
					{	
						Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
						SharePlatformWeiboParam.getInstance().setScreenname(context, mScreenname);
					}
					
					handler.sendEmptyMessage(10194);
				}
		}
		
		@android.webkit.JavascriptInterface    
		public void doMobqqOauth() { 
			
			IdolUtil.initMobSDK();
			Platform plat;
			
			plat = ShareSDK.getPlatform(QQ.NAME);
			
			if (!plat.isAuthValid()) { //如果授权无效就先授权，授权后获取授权
				
				Logger.LOG("BrowserActivity", ">>>>>>++++++QQ未授权，或授权已过期==");
					
				plat.SSOSetting(false);
				plat.setPlatformActionListener(new PlatformActionListener() {
					public void onError(Platform plat, int action, Throwable t) {
						
						Logger.LOG("BrowserActivity", ">>>>>>++++++onError>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++throwable ==" + t);
					}
		
					public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
					
						Logger.LOG("BrowserActivity", ">>>>>>++++++onComplete>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
						Logger.LOG("BrowserActivity", ">>>>>>++++++res ==" + res);
						
						PlatformDb db = plat.getDb();
						String mAccessToken = db.getToken();
						String mTokenSecret = db.getTokenSecret();
						long expires_in =  db.getExpiresIn();
						long expirestime = db.getExpiresTime();
						String mGender = db.getUserGender();
						String mProfileimageurl = db.getUserIcon();
						String mUserId = db.getUserId();
						String mScreenname = db.getUserName();
						
						Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
						Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
						Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
						Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
						
						if(mAccessToken != null && !TextUtils.isEmpty(mAccessToken))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
							SharePlatformQQParam.getInstance().setAccesstoken(context, mAccessToken);
						}
						
						if(mGender != null && !TextUtils.isEmpty(mGender))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
							SharePlatformQQParam.getInstance().setGender(context, mGender);
						}
						
						if(mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
							SharePlatformQQParam.getInstance().setProfileimageurl(context, mProfileimageurl);
						}
						
						
						
						if(mUserId != null && !TextUtils.isEmpty(mUserId))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
							SharePlatformQQParam.getInstance().setOpenId(context, mUserId);
						}
						
						if(mScreenname != null && !TextUtils.isEmpty(mScreenname))
						{	
							Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
							SharePlatformQQParam.getInstance().setScreenname(context, mScreenname);
						}
						
						handler.sendEmptyMessage(10197);
					}
		
					public void onCancel(Platform plat, int action) {
						
						Logger.LOG("BrowserActivity", ">>>>>>++++++onCancel>>>>>>");
						Logger.LOG("BrowserActivity", ">>>>>>++++++plat ==" + plat);
						Logger.LOG("BrowserActivity", ">>>>>>++++++action ==" + action);
					}
				});
				plat.authorize();
			
			}else {  //如果授权有效则不需要授权，直接获取授权信息
					
				Logger.LOG("BrowserActivity", ">>>>>>++++++QQ已授权，或授权未过期==");
					
				PlatformDb db = plat.getDb();
				String mAccessToken = db.getToken();
				String mTokenSecret = db.getTokenSecret();
				long expires_in =  db.getExpiresIn();
				long expirestime = db.getExpiresTime();
				String mGender = db.getUserGender();
				String mProfileimageurl = db.getUserIcon();
				String mUserId = db.getUserId();
				String mScreenname = db.getUserName();
				
				Logger.LOG("BrowserActivity", ">>>>>>++++++token isEmpty ==" + TextUtils.isEmpty(mAccessToken));
				Logger.LOG("BrowserActivity", ">>>>>>++++++tokenSecret isEmpty ==" + TextUtils.isEmpty(mTokenSecret));
				Logger.LOG("BrowserActivity", ">>>>>>++++++expiresIn ==" + expires_in);
				Logger.LOG("BrowserActivity", ">>>>>>++++++expiresTime ==" + expirestime);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userGender ==" + mGender);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon ==" + mProfileimageurl);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userId ==" + mUserId);
				Logger.LOG("BrowserActivity", ">>>>>>++++++userName ==" + mScreenname);
				
				if(mAccessToken != null && !TextUtils.isEmpty(mAccessToken))
				{	
					Logger.LOG("BrowserActivity", ">>>>>>++++++token != null>>>>");
					SharePlatformQQParam.getInstance().setAccesstoken(context, mAccessToken);
				}
				
				if(mGender != null && !TextUtils.isEmpty(mGender))
				{	
					Logger.LOG("BrowserActivity", ">>>>>>++++++userGender !=null>>>>");
					SharePlatformQQParam.getInstance().setGender(context, mGender);
				}
				
				if(mProfileimageurl != null && !TextUtils.isEmpty(mProfileimageurl))
				{	
					Logger.LOG("BrowserActivity", ">>>>>>++++++userIcon !=null>>>>");
					SharePlatformQQParam.getInstance().setProfileimageurl(context, mProfileimageurl);
				}
				
				if(mUserId != null && !TextUtils.isEmpty(mUserId))
				{	
					Logger.LOG("BrowserActivity", ">>>>>>++++++userId !=null>>>>");
					SharePlatformQQParam.getInstance().setOpenId(context, mUserId);
				}
				
				if(mScreenname != null && !TextUtils.isEmpty(mScreenname))
				{	
					Logger.LOG("BrowserActivity", ">>>>>>++++++userName !=null>>>>");
				    SharePlatformQQParam.getInstance().setScreenname(context, mScreenname);
				}
				
				handler.sendEmptyMessage(10197);
			}
	   } 
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public boolean bindWeibo(String sinauid) { //查询第三方微博uid
			
			Map<String, String> json_param = new HashMap<String, String>();
		    
		    String sinaweibo_login_url = "http://user.fanclub.example/login.php?action=checksinauid";
		    
		    json_param.put("sinauid", sinauid);
		    
			boolean result = false ;
			
		    String response;
		    
		    try {
		    	
				 response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, sinaweibo_login_url, json_param);
				 
				 Logger.LOG("BrowserActivity", ">>>+++++++++bindWeibo response ==" + response);
				 
				 Gson mgson = new Gson();
				   
				 NormalResponse normalResponse = mgson.fromJson(response, NormalResponse.class);
				 
				 if(normalResponse != null && normalResponse.getOk() != null) {
					 
					 if(normalResponse.getOk().equalsIgnoreCase("1")) {
						 
						 result = true;
					 }
				 }
				 
				 
			} catch (HttpException e) {
				
				e.printStackTrace();
				result = false ;
			}
			
			return result;
		}
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public boolean bindQQ(String openid) { //查询第三方QQ openid
			
			Map<String, String> json_param = new HashMap<String, String>();
		    
		    String sinaweibo_login_url = "http://user.fanclub.example/login.php?action=checkqquid";
		    
		    json_param.put("openid", openid);
		    
			boolean result = false ;
			
		    String response;
		    
		    try {
		    	
				 response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Get, sinaweibo_login_url, json_param);
				 
				 Logger.LOG("BrowserActivity", ">>>+++++++++bindQQ response ==" + response);
				 
				 Gson mgson = new Gson();
				   
				 NormalResponse normalResponse = mgson.fromJson(response, NormalResponse.class);
				 
				 if(normalResponse != null && normalResponse.getOk() != null) {
					 
					 if(normalResponse.getOk().equalsIgnoreCase("1")) {
						 
						 result = true;
					 }
				 }
				 
				
		    } catch (HttpException e) {
				
				e.printStackTrace();
				result = false ;
			}
			
			return result;
		}
		
		@android.webkit.JavascriptInterface    
		public void startBindOpenTask(String usertoken, String deviceid, String openid, String accesstoken) { 
			
			Logger.LOG("BrowserActivity", ">>>>>>++++++startBindOpenTask>>>>>>");
			
			InitstartBindOpenTask mTask = new InitstartBindOpenTask(usertoken, deviceid, openid, accesstoken);
			mTask.start();
		}
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public String getuniqueId() {
			Logger.LOG("BrowserActivity", ">>>>>>++++++getuniqueId >>>>>>");
			
			String uniqueId = IdolUtil.getUniqueId();
			
			Logger.LOG("BrowserActivity", ">>>>>>++++++getuniqueId uniqueId==" + uniqueId);
				
			return uniqueId;
		}
		
		@android.webkit.JavascriptInterface
		public void startGameDown(String gid) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown >>>>>>");
			
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown gid==" + gid);
			
			startGameDown(gid, null);
		}
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public int startGameDown(String gid, String packagename) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown >>>>>>");
			
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown gid==" + gid);
			Logger.LOG("BrowserActivity", ">>>>>>++++++startGameDown packagename==" + packagename);
			
			if(packagename == null || packagename.equalsIgnoreCase("") || packagename.equalsIgnoreCase("null")) {
				
				boolean is_net = IdolUtil.checkNet(IdolApplication.getContext());
				
				if(is_net) {
					
					   IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(gid);
					   
				}else { //没有网络
					   
					   UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
					   
				}
				
				return 0;
			
		    }else { //packagename不空
		    	
		    	Logger.LOG("BrowserActivity", ">>>>>>++++++packagename != null>>>>>>");
		    	
			    boolean isinstalled = IdolAppUtil.appIsInstalled(IdolApplication.getContext(), packagename);
			    
			    Logger.LOG("BrowserActivity", ">>>>>>++++++appIsInstalled ==" + isinstalled);	
			    
			    if(isinstalled) {  //游戏安装了
			    	
			    	IdolAppUtil.launchApp(IdolApplication.getContext(), packagename);
			    	
			    	return 1;
			   
			    }else { //游戏未安装
				  
				      boolean is_net = IdolUtil.checkNet(IdolApplication.getContext());
				      
				      if(is_net) {
				    	  
						   IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(gid);
						   
					  }else { //没有网络
						   
						   UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						   
					  }
				      
					  return 0;
			    }
		    }	
		}
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public int getStatusByUrl(String url) {
			Logger.LOG("BrowserActivity", ">>>>>>++++++getStatusByUrl >>>>>>");
			
			Logger.LOG("BrowserActivity", ">>>>>>++++++getStatusByUrl path==" + url);
			
			int status = IdolUtil.getStatusByUrl(url);
			
			Logger.LOG("BrowserActivity", ">>>>>>++++++getStatusByUrl >>>>>>" + status);
				
			return status;
		}
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public String getDevicetokenKeyValue() { //获取当前用户的设备token
			String user_devicetoken_param = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE).
			       getString("get_web_view_browser_param_" + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), "");
			
			Logger.LOG("BrowserActivity", ">>>>>++++++keyValue ==" + user_devicetoken_param);
			
			return user_devicetoken_param;
		}
		
		@SuppressLint("NewApi")
		@android.webkit.JavascriptInterface
		public void setDevicetokenKeyValue(String devicetoken) { //写入当前用户的设备token
			SharedPreferences mSharedPreferences = IdolApplication.getContext().getSharedPreferences("get_web_view_browser_v1", Context.MODE_PRIVATE);
			
			SharedPreferences.Editor mSharedPreferencesEditor = mSharedPreferences.edit();
			
			mSharedPreferencesEditor.putString("get_web_view_browser_param_" + UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), devicetoken);
			
			mSharedPreferencesEditor.commit();
		}
	}
}

package com.ixrivex.android.activity.main.browser;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.bean.BrowserUrl;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolGameCenterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class BrowserActivity extends BaseActivity {
	
	private Context context;
	private ProgressBar progressbar;
	private WebView webview;
	private String url;

	private FrameLayout videoFullScreen;
    private boolean urlDataLoaded = false;
    private boolean activityFinish = false;
    
    private ArrayList<BrowserUrl> loadHistoryUrls = new ArrayList<BrowserUrl>();

	private int orientation = Configuration.ORIENTATION_PORTRAIT;

	private RelativeLayout webviewHead;

	private int share_result;

	public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	
	private LinearLayout transparentLinearLayout;
	
    private WebChromeClient.CustomViewCallback mCallBack;

	
	/**
	 * Handles the back key and returns whether it was consumed. Navigation runs on
	 * loadHistoryUrls, not on the WebView's own back stack, and every exit path ends the activity.
	 */
	private boolean returnPage(int keyCode, KeyEvent event) {
		
		try {
			// Back first leaves landscape fullscreen video: it restores the header and page,
			// empties the video container and consumes the key without navigating.
			if (this.webview != null && this.videoFullScreen != null && this.videoFullScreen.getVisibility() == View.VISIBLE
					&& orientation == Configuration.ORIENTATION_LANDSCAPE) {
				this.fullScreen();
				if (mCallBack != null) {
					mCallBack.onCustomViewHidden();
				}
				this.webviewHead.setVisibility(View.VISIBLE);
				this.webview.setVisibility(View.VISIBLE);
				this.videoFullScreen.removeAllViews();
				this.videoFullScreen.setVisibility(View.GONE);
				return true;
			}
			
			if(this.webview != null && this.canGoBack()){
				Logs.i(">>>>>>>++++++webview.canGoBack>>>>>");
				// With one recorded entry there is nothing to go back to, so back exits. The game
				// center index page may show its exit modal instead.
				if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() == 1){
					String curWebViewUrl = this.webview.getUrl();
					if("https://www.app.example/game_center/index.html".equals(curWebViewUrl)){
						int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this); 
						if(intoGameCenterTimes == 1){
							showShortCutDialogWhenFinish();
							IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
						}else{
							IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
							activityFinish = true;
							// Before finishing, the blank page is recorded as a type 2 entry and
							// activityFinish is set, so the history and flag match the blank load
							// that follows.
							BrowserUrl browserUrl = new BrowserUrl();
			   				browserUrl.setUrl("about:blank");
			   				browserUrl.setType(2);
			   				this.loadHistoryUrls.add(browserUrl);
			   				webview.loadUrl("about:blank");
			   				progressbar.setVisibility(View.INVISIBLE);
			   				finish();
			   				// The activity has already been finished. The base class gets the key
			   				// only for its return value.
			   				return super.onKeyDown(keyCode, event);
						}
					}else{
			   				activityFinish = true;
			   				BrowserUrl browserUrl = new BrowserUrl();
			   				browserUrl.setUrl("about:blank");
			   				browserUrl.setType(2);
			   				this.loadHistoryUrls.add(browserUrl);
			   				webview.loadUrl("about:blank");
			   				progressbar.setVisibility(View.INVISIBLE);
			   				finish();
			   				return super.onKeyDown(keyCode, event);
					}
				}
				
				if(IdolGlobalConfig.DEBUG){
				  if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
		      		for(int i = 0;i < this.loadHistoryUrls.size();i++){
		      			Logs.i(">>>>>>>++++++loadHistoryUrls url==" + this.loadHistoryUrls.get(i));
		      		}
				  }	
				}
				
	      		int loadHistoryUrlsLen = 0;
				if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
					loadHistoryUrlsLen = this.loadHistoryUrls.size();
		      	}
				Logs.i(">>>>>>>++++++++++++++++++++++++loadHistoryUrlsLen==" + loadHistoryUrlsLen);
				
				// Drop trailing history entries: one entry of type 0 at most, every entry of another type
				if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
					// Each removal sets i back so the scan restarts, and the loop ends only after
					// a pass removes nothing. Example: types [0,1,0,2] lose the 2, then one 0,
					// then the 1, leaving [0]. [0,0,0] leaves [0,0], because only the first
					// trailing 0 is dropped.
					boolean isFirstBrowserUrlFilter=false;
					for(int i = 0;i < this.loadHistoryUrls.size();i++){
						// The size > 1 check keeps the last type 0 entry. An entry of any other
						// type is removed even when it is the only one left.
						if(this.loadHistoryUrls.size() > 1 && this.loadHistoryUrls.get(this.loadHistoryUrls.size()-1).getType() == 0){
							if(!isFirstBrowserUrlFilter){
								Logs.i(">>>>>>>++++++webview.canGoBack remove url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
								this.loadHistoryUrls.remove(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
								i -= 1;
								isFirstBrowserUrlFilter = true;
							}
						}else if(this.loadHistoryUrls.get(this.loadHistoryUrls.size()-1).getType() != 0){
							Logs.i(">>>>>>>++++++webview.canGoBack remove url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
							this.loadHistoryUrls.remove(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1));
							i -= 1;
						}
					}
				}
				
	      		if(IdolGlobalConfig.DEBUG){
					  if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
			      		for(int i = 0;i < this.loadHistoryUrls.size();i++){
			      			Logs.i(">>>>>>>++++++loadHistoryUrls url==" + this.loadHistoryUrls.get(i));
			      		}
					  }	
					}
				
	      		int loadHistoryUrlsLenNew = 0;
				if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
					loadHistoryUrlsLenNew = this.loadHistoryUrls.size();
		      	}
				Logs.i(">>>>>>>++++++++++++++++++++++++loadHistoryUrlsLenNew==" + loadHistoryUrlsLenNew);
				
				
				if(this.loadHistoryUrls != null && this.loadHistoryUrls.size()==1){
					Logs.i(">>>>>>>++++++loadHistoryUrls.size ==1>>>>>>==");
					// If pruning reduced the list to one entry, that entry is reloaded and the
					// activity stays. If the list already had one entry, back exits as at the
					// root.
					if(loadHistoryUrlsLen > this.loadHistoryUrls.size()){
						Logs.i(">>>>>>>++++++loadHistoryUrlsLen > loadHistoryUrls.size==");
						if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
							Logs.i(">>>>>>>++++++++++++++++++++++++webview.canGoBack load url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
				        	this.webview.loadUrl(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
						}
						return true;
					}else{
						Logs.i(">>>>>>>++++++loadHistoryUrlsLen <= loadHistoryUrls.size==");
						String curWebViewUrl = this.webview.getUrl();
						if("https://www.app.example/game_center/index.html".equals(curWebViewUrl)){
							int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this); 
							if(intoGameCenterTimes == 1){
								showShortCutDialogWhenFinish();
								IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
								return true;
							}else{
								IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
								activityFinish = true;
								BrowserUrl browserUrl = new BrowserUrl();
				   				browserUrl.setUrl("about:blank");
				   				browserUrl.setType(2);
				   				this.loadHistoryUrls.add(browserUrl);
				   				webview.loadUrl("about:blank");
				   				progressbar.setVisibility(View.INVISIBLE);
				   				finish();
				   				return super.onKeyDown(keyCode, event);
							}
						}else{
				   				activityFinish = true;
				   				BrowserUrl browserUrl = new BrowserUrl();
				   				browserUrl.setUrl("about:blank");
				   				browserUrl.setType(2);
				   				this.loadHistoryUrls.add(browserUrl);
				   				webview.loadUrl("about:blank");
				   				progressbar.setVisibility(View.INVISIBLE);
				   				finish();
				   				return super.onKeyDown(keyCode, event);
						}
					
					}
					
				}else{
					Logs.i(">>>>>>>++++++loadHistoryUrls.size !=1>>>>>>==");
				}
				
				// Back is done by loading the newest remaining entry, not by calling
				// webview.goBack().
				if(this.loadHistoryUrls != null && this.loadHistoryUrls.size() > 0){
					Logs.i(">>>>>>>++++++++++++++++++++++++webview.canGoBack load url==" + this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
		        	this.webview.loadUrl(this.loadHistoryUrls.get(this.loadHistoryUrls.size() - 1).getUrl());
				}
				return true;
			}else{
				Logs.i(">>>>>>>++++++!webview.canGoBack>>>>>");
				String curWebViewUrl = this.webview.getUrl();
				if("https://www.app.example/game_center/index.html".equals(curWebViewUrl)){
					// The counter is read before it is incremented. A value of exactly 1 shows the
					// page's exit modal and the final return consumes the key. Any other value
					// closes the browser. The count grows on every back press here.
					int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this); 
					if(intoGameCenterTimes == 1){
						showShortCutDialogWhenFinish();
						IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
					}else{
						IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
						activityFinish = true;
						BrowserUrl browserUrl = new BrowserUrl();
		   				browserUrl.setUrl("about:blank");
		   				browserUrl.setType(2);
		   				this.loadHistoryUrls.add(browserUrl);
		   				webview.loadUrl("about:blank");
		   				progressbar.setVisibility(View.INVISIBLE);
		   				finish();
		   				return super.onKeyDown(keyCode, event);
					}
				}else{
		   				activityFinish = true;
		   				BrowserUrl browserUrl = new BrowserUrl();
		   				browserUrl.setUrl("about:blank");
		   				browserUrl.setType(2);
		   				this.loadHistoryUrls.add(browserUrl);
		   				webview.loadUrl("about:blank");
		   				progressbar.setVisibility(View.INVISIBLE);
		   				finish();
		   				return super.onKeyDown(keyCode, event);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return true;
	}
	

	/**
	 * Same exit rule as the back key, but no blank history entry is recorded.
	 */
	private void finishBrowser(){
		Logs.i(">>++finishBrowser++>>");
		String curWebViewUrl = this.webview.getUrl();
		
		if("https://www.app.example/game_center/index.html".equals(curWebViewUrl)){
			Logs.i(">>++finishBrowser GameCenterUrl++>>");
			int intoGameCenterTimes = IdolGameCenterParamSharedPreference.getInstance().getIntoGameCenterTimes(this); 
			if(intoGameCenterTimes == 1){
				showShortCutDialogWhenFinish();
				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
			}else{
				IdolGameCenterParamSharedPreference.getInstance().setIntoGameCenterTimes(this, intoGameCenterTimes + 1);
				activityFinish = true;
				webview.loadUrl("about:blank");
				progressbar.setVisibility(View.INVISIBLE);
				finish();
			}
		}else{
			Logs.i(">>++finishBrowser !GameCenterUrl++>>");
			activityFinish = true;
			webview.loadUrl("about:blank");
			progressbar.setVisibility(View.INVISIBLE);
			finish();
		}
	}
	
	
	
	/**
	 * Request code 1 answers the single-Uri callback. Code 2, below, answers the Uri[] callback.
	 * onActivityResult tells them apart by these codes.
	 */
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		BrowserActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
	}
	private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) { 
		mUploadMessageForAndroid5 = uploadMsg; 
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent contentSelectionIntent = new Intent(Intent.ACTION_CHOOSER);
		contentSelectionIntent.putExtra(Intent.EXTRA_INTENT, i);
		contentSelectionIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		
		BrowserActivity.this.startActivityForResult(contentSelectionIntent, 2);
	}

	
	public void setTransparentBgVisibility(int visibility){
		this.transparentLinearLayout.setVisibility(visibility);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1) {
			if (null == mUploadMessage)
				return;
			// A cancelled pick or a result without data still answers the page, here with null.
			// The callback is then cleared so it is used once.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		} else if (requestCode == 2) {
			if (null == mUploadMessageForAndroid5)
				return;
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			if (result != null) {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
			} else {
				// The array callback gets an empty array rather than null when nothing was picked.
				mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
			}
			mUploadMessageForAndroid5 = null;
		}
	}
	
	/**
	 * Returns null when the asset is missing, unreadable or empty, never an empty string.
	 */
	public String readRsaPublicKey(){
		String result = getFromAssets("rsa_public_key.pem");
		if(!TextUtils.isEmpty(result)){
			return result;
		}
		return null;
	}
	
	/**
	 * Lines are joined with no separator, so PEM header, body and footer lines run together. Any
	 * read failure yields "".
	 */
	private String getFromAssets(String fileName) {
		String result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	 /**
	  * Back is routed to returnPage. Menu is consumed and does nothing.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 Logger.LOG("BrowserActivity", ">>>>>>>++++++监控/拦截/屏蔽返回键>>>>>");
			 return this.returnPage(keyCode, event);
		 }else if(keyCode  == KeyEvent.KEYCODE_MENU){ 
			 return true;
		 }
		 return super.onKeyDown(keyCode, event);
	 }
	 
	private void showShortCutDialogWhenFinish(){
		 this.webview.loadUrl("javascript:app.__vue__.popModalWhenExitFn()");
	}
	
	private void showShortCutDialog(){
		 this.webview.loadUrl("javascript:app.__vue__.popModalWhenCollectFn()");
	}
	
	
	 
	private void showShareFromWeb(){
		this.webview.loadUrl("javascript:get_share_url()");
		Logger.LOG("BrowserActivity", ">>>>++++++showShareFromWeb>>>>");
	}
	
	private void pushShareResultToWeb(final String shareResult){
		// From KITKAT on, the result is pushed only when the page's isLotteryShareWeb() returns
		// "1". evaluateJavascript passes the value JSON-encoded, hence the quotes in the
		// comparison. Older versions push without asking.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			this.webview.evaluateJavascript("isLotteryShareWeb()", new ValueCallback<String>() {
				
				@Override
				public void onReceiveValue(String value) {
					Logs.i("调用js返回值 ==" + value);
					if(value != null){
						try {
							if(value.equalsIgnoreCase("\"1\"")){
								Logs.i(">>++pushShareResultToWeb>>>");
								webview.loadUrl("javascript:join_lottery('" + shareResult + "')");
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}else{
			Logs.i(">>++pushShareResultToWeb>>>");
			this.webview.loadUrl("javascript:join_lottery('" + shareResult + "')");
		}
	}
	
	private void resSignInStatus(int status){
		this.webview.loadUrl("javascript:resSignInStatus(" + status + ")");
		Logger.LOG("BrowserActivity", ">>>>++++++resSignInStatus>>>>");
	}
	
	private void initComeBackFn(){
		this.webview.loadUrl("javascript:checkComeBackFn()");
		Logger.LOG("BrowserActivity", ">>>>++++++initComeBackFn>>>>");
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
    /**
     * Does nothing but log until urlDataLoaded is true.
     */
    private void startShareUrl(String title,String text,String shareUrl) {
    	if (urlDataLoaded) {
    		Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
			ShareSdkManager.showShare(BrowserActivity.this,title,text,"http://img.app.example/android_sys/launcher_logo.png",shareUrl);
		} else {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
		 }
	}
    
    
    /**
     * Result codes: 1 complete, 2 cancel, 3 error or data not loaded. share_result is set to 2
     * before the share sheet opens. The listener updates it later, so the returned value is
     * whatever it held when the call returned.
     */
    private int  startShareUrlWithImageUrl(String title,String text,String imageUrl,String shareUrl) {
    	if (urlDataLoaded) {
    		this.share_result = 2;
    		Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据已初始化完成>>>>>");
			ShareSdkManager.showShare(BrowserActivity.this,title,text,imageUrl,shareUrl,
					new ShareSdkManager.IdolShareListener(){
				

				@Override
				public void onCancel(Platform paramAnonymousPlatform) {
					BrowserActivity.this.share_result = 2;
				}


				@Override
				public void onComplete(Platform paramAnonymousPlatform) {
					BrowserActivity.this.share_result = 1;
				}

				@Override
				public void onError(Platform platform, Throwable throwable) {
					BrowserActivity.this.share_result = 3;
				}
				});
		 } else {
			Logger.LOG("BrowserActivity", ">>>>>>>++++++url数据没有初始化完成>>>>>");
			this.share_result = 3;
		 }
		return this.share_result;
	}
    

	/**
	 * The sign time is stored whatever the state. startSetSignState runs only when has_sign is not
	 * 1. Request errors are only logged.
	 */
	private void startGetSignState(final int starid){
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		final Observable<SignState> getSignStateObservable = apiService.getSignState("https://data.app.example/api_mobile.php?action=get_user_sign_in_detail");
		Observer<SignState> subscriber = new Observer<SignState>() {
			@Override
			public void onCompleted() {
				Logs.i("startGetSignState onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("startGetSignState onError："+e.toString());
			}

			@Override
			public void onNext(SignState signState) {
				Logs.i("startGetSignState onNext："+signState.toString());
				UserParamSharedPreference.getInstance().setUserSignInTime(IdolApplication.getContext(), signState.sign_time);
				if(signState.has_sign == 1){
					Logs.i("startGetSignState SignState.USER_HAS_SIGN+++");
				}else{
					Logs.i("startGetSignState SignState.USER_NOT_SIGN+++");
					startSetSignState(starid);
				}
			}		
		};
		IdolHttpRequest.getInstance().setSubscribe(getSignStateObservable,subscriber);	 
	}
	
}

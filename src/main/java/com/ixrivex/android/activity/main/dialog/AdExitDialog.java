/*
 * Exit dialog that shows an ad in a container and offers close and confirm actions. Confirming, or
 * a first back-key press, broadcasts idol_app_exit. Every dismiss broadcasts
 * idol_app_exit_ad_state_update; both go through the application context. Callers create it via
 * Builder and show it, which runs onCreate and binds the views. Only then may they call
 * initViewData to place an ApiNestedView built from an AdIdol in the container.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.nested.ApiNestedView;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import org.apache.http.client.HttpClient;

public class AdExitDialog extends AlertDialog {
	private static final String TAG = "AdExitDialog";
	
	public static final String GET_WEB_VIEW_BROWSER="get_web_view_browser_v1";//获取webview的浏览器
	public static final String GET_WEB_VIEW_BROWSER_PARAM="get_web_view_browser_param_";//获取webview的浏览器参数
	private static final int PROGRESS_BAR_MAX_VALUE = 100;//进度最大值
	private static final int PROGRESS_BAR_MIN_VALUE = 0;//进度最小值

	private RelativeLayout adPhotoRelativeLayout;
	private LinearLayout closeLinearLayout;
	private LinearLayout confirmLinearLayout;
	private FrameLayout adContainer;
	private boolean isHtmlAdLoaded;// 广告详情网页是否加载成功
	private Context context;
	private boolean hasclickAdDetail = false;

	
	public AdExitDialog(Context context) {
		super(context);
	}

	public AdExitDialog(Context context, boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores context; Builder uses it.
	 */
	public AdExitDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
	}

	// 网络参数
	private HttpClient defaultHttpClient;
	private RestHttpUtil restHttpUtil; // 网络工具类

	private ImageManager imageManager;//图片管理器
	private int deviceWidth;// 设备宽度
	private int deviceHeight;// 设备高度
	private float density;// 屏幕密度
	
	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}
	
	@Override
	public void dismiss() {
		// The state-update broadcast goes out after super.dismiss on every dismiss call, whether
		// from the close button or elsewhere.
		Logger.LOG(this, "=====dismiss====");
		super.dismiss();
		/**++++++++++++++++++++++++++++发送广告状态更新++++++++++++++++++++++++++++++++**/
        Intent aIntent = new Intent();
        aIntent.setAction("idol_app_exit_ad_state_update");
        // Uses the application context, so the broadcast does not depend on this dialog's own
        // context.
        IdolApplication.getContext().sendBroadcast(aIntent);
        /**++++++++++++++++++++++++++++发送广告状态更新++++++++++++++++++++++++++++++++**/
	}
	
	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press (repeat count 0) broadcasts, so holding back sends no repeats. The
		// method returns false for every key, reporting it as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Logger.LOG(this, "=====KeyEvent.KEYCODE_BACK====");
			// 发送退出应用广播
	        Intent aIntent = new Intent();
	        aIntent.setAction("idol_app_exit");
	        IdolApplication.getContext().sendBroadcast(aIntent);
		}else{
			Logger.LOG(this, "=====!KeyEvent.KEYCODE_BACK====");			
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cancelable and outside-touch dismissal are set after super.onCreate, whatever
		// constructor was used.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_ad_exit_dialog);
		// These lookups must follow setContentView; adContainer in particular stays null until
		// onCreate has run.
		adPhotoRelativeLayout=(RelativeLayout) findViewById(R.id.rl_ad_photo);
		adContainer=(FrameLayout) findViewById(R.id.fl_ad_container);
		closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

		String aWebViewuserAgent=IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent =="+aWebViewuserAgent);
		imageManager=IdolApplication.getImageLoader();
		// An HTTPS client with the WebView user agent, the image loader and RestHttpUtil are set
		// up anew on each onCreate.
		defaultHttpClient = IdolHttpsClient.newHttpsClient(aWebViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
		
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(AdExitDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				dismiss();
			}
		});
		
		// Confirm only broadcasts idol_app_exit; it does not dismiss the dialog itself.
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(AdExitDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				// 发送退出应用广播
		        Intent aIntent = new Intent();
		        aIntent.setAction("idol_app_exit");
		        IdolApplication.getContext().sendBroadcast(aIntent);
			}
		});
	}
	
	/**
	 * Does nothing for a null ad. Otherwise it clears the container before adding a fresh
	 * ApiNestedView, so repeated calls never stack views. It relies on adContainer, which is
	 * assigned only in onCreate, so the dialog must have been shown first. The context parameter,
	 * not the field, builds the view.
	 */
	public void initViewData(Context context, AdIdol adIdol){
		Logger.LOG(TAG, ">>>>>>++++++initViewData>>>>>>");
		if(adIdol!=null){
			ApiNestedView apiNestedView=new ApiNestedView(context);
			apiNestedView.parseData(adIdol);
			adContainer.removeAllViews();
			adContainer.addView(apiNestedView);
		}
	}
	
    /**
     * Creates the dialog with the R.style.dialog theme, through the constructor that stores
     * context.
     */
    public static class Builder{
		private Context context;
		
		public Builder(Context context) {
			this.context=context;
		}
		
		public AdExitDialog create() {
			return new AdExitDialog(context,R.style.dialog);
		}
	}
}

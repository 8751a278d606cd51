/*
 * Routes a push-delivered link. The link arrives as a string extra named "uristr" rather than as
 * intent data. onCreate prepares display metrics and shared helpers and registers the activity
 * with IdolApplicationManager. If the extra holds a usable value, it is parsed into a Uri and
 * passed to IdolUtil.adJump. Every branch ends in finish(). onResume and onPause report page start
 * and end to MobclickAgent, using the class name as the page key.
 */
package com.ixrivex.android.support.transit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public class TransitPushActivity extends BaseActivity {
	
	private static final String TAG = "TransitPushActivity";
	/**
	 * Created when the field is initialised and tied to this instance weakly; messages end in
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	private ImageManager imageManager;
	private float density;
	private Context context;
	private int deviceWidth;
	private int deviceHeight;
	
	private RestHttpUtil restHttpUtil;
	
	
	public TransitPushActivity(){
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>>++++++onCreate>>>>");
		// A window feature must be requested before content is set, so this call stays ahead of
		// any view setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		context = this;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;  
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);
        // Registers the activity with the application manager before routing, the same as the
        // non-push transit screen.
        IdolApplicationManager.getInstance().addActivity(this);
        if(getIntent() != null ){
        	Intent intent = getIntent();
        	Bundle bundleExtra = intent.getExtras();
        	if(bundleExtra != null){
        		Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
        		// The URI is carried as a string extra instead of intent data, so getData() is not
        		// consulted here.
        		String uristr = bundleExtra.getString("uristr");
        		Logger.LOG(TAG, ">>>>>>++++++uristr ==" + uristr);
        		// Null, empty and the literal text "null" in any case are all skipped; for example
        		// "NULL" matches equalsIgnoreCase("null"), so only finish() runs.
        		if(uristr != null && !uristr.equalsIgnoreCase("") && !uristr.equalsIgnoreCase("null")){
        			Uri uri = Uri.parse(uristr);
        			Logger.LOG(TAG, ">>>>>>++++++uri ==" + uri);
        			IdolUtil.getInstance(context).adJump(TransitPushActivity.this, uri);
        		}
        		// Closes whether or not a jump was made.
        		finish();
        	}else{
        		Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
        		finish();
        	}
        }else{
        	finish();
        }
        
        
        
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>>onResume>>>>>");
        // Uses the same class-name key as onPageEnd, so the analytics start and end events pair up
        // for this page.
        MobclickAgent.onPageStart(TransitPushActivity.class.getName());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>>onPause>>>>>");
        // Ends the page session opened in onResume, using the identical key.
        MobclickAgent.onPageEnd(TransitPushActivity.class.getName());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>onDestroy>>>>>");
	}
	
	// Instances of static inner classes do not hold an implicit
	// reference to their outer class.
	private static class myHandler extends WeakReferenceHandler<TransitPushActivity> {
		public myHandler(TransitPushActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(TransitPushActivity reference, Message msg) {
			// Forwards to the activity only while the weak reference still resolves.
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Target of every handled message; the body is empty.
	 */
	public void doHandlerStuff(Message msg) {

	}
	

}

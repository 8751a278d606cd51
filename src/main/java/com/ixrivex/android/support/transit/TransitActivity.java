/*
 * Acts as a pass-through screen for an incoming data URI. onCreate records display metrics,
 * fetches the shared image loader and REST helper, and registers the activity with
 * IdolApplicationManager. It then logs the URI's parts and hands the URI to IdolUtil.adJump unless
 * the URI is absent or starts with "mtaautotrack". Every path through onCreate ends in finish(),
 * so the activity closes as soon as it has routed the link. Messages posted to the handler are
 * forwarded to doHandlerStuff.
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

public class TransitActivity extends BaseActivity {
	
	private static final String TAG = "TransitActivity";
	/**
	 * Built during field initialisation, before onCreate runs, and bound to this instance through
	 * myHandler's weak reference.
	 */
	myHandler handler = new myHandler(this);

	private ImageManager imageManager;
	private float density;
	private Context context;
	private int deviceWidth;
	private int deviceHeight;
	
	private RestHttpUtil restHttpUtil;
	
	
	public TransitActivity(){
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>>>>++++++onCreate>>>>");
		// The framework only accepts a window feature request before content is added, so this
		// call stays near the top of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		context = this;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Density is the scale factor from dp to pixels; width and height below are raw pixel
		// sizes of the default display.
		density = dm.density;  
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);
        // Adds the activity to the application-wide manager, keeping it in whatever list that
        // manager keeps of open activities.
        IdolApplicationManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = getIntent().getData(); 
        
        // A launch without data has nothing to route, so the else branch only logs and closes.
        if(uri != null){
			Logger.LOG(TAG, ">>>>>>++++++uri !=null>>>>>>");
			Logger.LOG(TAG, ">>>>>>++++++uri ==" + uri);
			String host = uri.getHost();
			String dataString = intent.getDataString();
            String  messageid = uri.getQueryParameter("messageid"); 
            String   path = uri.getPath();
            String   path1 = uri.getEncodedPath();
            String   queryString = uri.getQuery();
            
            Logger.LOG(TAG, ">>>>>>++++++host ==" + host);
			Logger.LOG(TAG, ">>>>>>++++++dataString ==" + dataString);
            Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
            Logger.LOG(TAG, ">>>>>>++++++path ==" + path);
            Logger.LOG(TAG, ">>>>>>++++++path1 ==" + path1);
            Logger.LOG(TAG, ">>>>>>++++++queryString ==" + queryString);
            
            
            
            if(uri.toString() == null){
            	finish();
            }else{
            	if(uri.toString().startsWith("mtaautotrack")){
            		finish();
            	}else{
            		// finish() follows the hand-off straight away so this activity does not remain
            		// open afterwards.
            		IdolUtil.getInstance(context).adJump(TransitActivity.this, uri);
            		finish();
            	}
            }
		}else{
			Logger.LOG(TAG, ">>>>>>++++++uri ==null>>>>>>");
			finish();
		}
        
	}
	
	// Instances of static inner classes do not hold an implicit
	// reference to their outer class.
	private static class myHandler extends WeakReferenceHandler<TransitActivity> {
		public myHandler(TransitActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(TransitActivity reference, Message msg) {
			// Runs only while the weakly held activity is still reachable, and delegates to the
			// instance method.
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Receives every message handled by myHandler; its body is empty, so those messages currently
	 * have no effect.
	 */
	public void doHandlerStuff(Message msg) {

	}
	

}

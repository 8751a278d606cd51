/*
 * Shows the VIP agreement on a full-screen page with a fixed orientation, reading the whole text
 * from a bundled asset when the page is created. onCreate sets up the window, makes the back
 * button call finish(), and fills the text view through readIdolVipAgreement, which reads the
 * asset through getFromAssets. It then registers MainReceiver so that an "activity_finish"
 * broadcast also closes the page. onDestroy unregisters that receiver.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class IdolVipAgreement extends BaseActivity{
	
	
	/**
	 * Tag passed to every Logger.LOG call in this class.
	 */
	private static final String TAG = "IdolWalletAgreement";
	private Context context;
	private MainReceiver mainReceiver;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;

	//=============================================================================================
    // Define Idol Vip Agreement UI
    //=============================================================================================
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView idolVipAgreementTextView;
	
	/**
	 * Messages posted to this handler end up in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	
	@Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // NOSENSOR keeps the device's natural orientation and ignores rotation of the device.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_vip_agreement);
        this.context = this;
        this.restHttpUtil = RestHttpUtil.getInstance(this);
        this.imageManager = IdolApplication.getImageLoader();
        
        // Registers this page with the application-wide manager.
        IdolApplicationManager.getInstance().addActivity(this);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.density = dm.density;
        this.deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        this.deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density =="+density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth =="+deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight =="+deviceHeight);
        //=============================================================================================
        // Init UI
        //=============================================================================================
        this.titleBarRelativeLayout = (RelativeLayout)this.findViewById(R.id.title_bar);
		this.actionbarReturnLinearLayout = (LinearLayout)this.findViewById(R.id.ll_actionbar_return);
		this.idolVipAgreementTextView = (TextView)this.findViewById(R.id.tv_idol_vip_agreement);
		this.actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>>>+++++actionbarReturnLinearLayout onCllick>>>>>");
				IdolVipAgreement.this.finish();
			}
		});
		
		// If the asset is missing or empty this is null, and TextView.setText(null) shows an empty
		// view.
		String text = readIdolVipAgreement();
		this.idolVipAgreementTextView.setText(text);
		
		//==============================================================================================
		// Broadcast receiver
		//==============================================================================================
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        this.mainReceiver = new MainReceiver();
        // Registered on the activity's own context; onDestroy removes it from the same context.
        this.context.registerReceiver(mainReceiver, intentFilter);
	}
	
	
	
	@Override
    public void onResume() {
        super.onResume();
    }
	
	@Override
    public void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>++++onDestroy>>>>>>");
		// unregisterReceiver throws if the receiver is not registered, so the call is wrapped and
		// any exception is only printed.
		try {
            if (mainReceiver != null) {
                this.context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		
	}
	   
	   /**
     * The handler
     * 
     */
    private static class myHandler extends WeakReferenceHandler<IdolVipAgreement> {

        public myHandler(IdolVipAgreement reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolVipAgreement reference, Message msg) {
        	reference.doHandlerStuff(msg);
        }
    }
    
    public void doHandlerStuff(Message msg){
	    	
    }
	    
    /**
     * Inner class, so it can call finish() on the enclosing activity.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only "activity_finish", so every broadcast delivered through that
            // registration passes this check.
            if (action.equals("activity_finish")) {
            	Logger.LOG(TAG, ">>>>>>++++++MainReceiver activity_finish>>>>>>");    
                IdolVipAgreement.this.finish();
            }
        }
    }

    
    /**
     * Turns the "" that getFromAssets returns on failure or an empty asset into null; any other
     * text comes back unchanged.
     */
    public String readIdolVipAgreement()
    {
      String str = getFromAssets("idol_vip_agreement.idol");
	  if(!TextUtils.isEmpty(str)){
		  String text = str;
		  return text;
	  }
    return null;
    }
    
    /**
     * Reads the asset line by line and puts "\n" after each line, so non-empty output always ends
     * with a newline. For example, "a\r\nb" becomes "a\nb\n" because readLine strips the line
     * terminators. Any exception is printed and "" is returned.
     */
    private String getFromAssets(String fileName)
    { 
     try { 
      InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
      BufferedReader bufReader = new BufferedReader(inputReader); 
      String line="";
      String Result="";
      while((line = bufReader.readLine()) != null)
       Result += line+"\n"; 
      return Result; 
     } catch (Exception e) { 
      e.printStackTrace(); 
     } 
     return "";
    }
   
}

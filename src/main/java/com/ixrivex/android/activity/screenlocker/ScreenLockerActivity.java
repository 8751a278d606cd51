/*
 * Shows a lock screen that hosts a ViewPager of fragments, but only when the stored phone state
 * reads 0; otherwise the activity finishes at once. On that path onCreate puts one
 * ScreenLockerFragment in pagerItemList, starts LockScreenService, registers LockerReceiver for
 * five broadcast actions and attaches an adapter that reads pagerItemList. About 800 ms after
 * creation it broadcasts its own instance number, and any other instance that receives a different
 * number finishes. The receiver also finishes the activity, resets the pager or checks storage on
 * request. onActivityResult toasts and media-scans camera and gallery result paths, and onDestroy
 * unregisters the receiver.
 */
package com.ixrivex.android.activity.screenlocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.setting.BrightnessUtil;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.PhoneStateParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.screenlocker.LockScreenService;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.MediaScanner;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ScreenLockerActivity extends FragmentActivity{
	
	private static final String TAG ="ScreenLockerActivity" ;
	private Context context;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private RelativeLayout rootViewRelativeLayout;
	
	private ViewPager mPager;

	//存放ViewPager页面fragment的list
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();
	/**
	 * Delayed work in onCreate is posted through this handler. Messages dispatched to it reach
	 * doHandlerStuff through myHandler.handleMessage.
	 */
	myHandler handler = new myHandler(this);
	
	// ViewPager页面索引
	private final static int PAGER_SCREEN_LOCKER = 0;
	/**
	 * Only index 0 is filled, because onCreate adds a single fragment to pagerItemList.
	 */
	private final static int PAGER_FANSWALL = 1;

	//请求码及回调码
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	/**
	 * Matched in onActivityResult, so whatever starts the camera or picker must use these codes
	 * for its result to be handled.
	 */
	public static final int REQUEST_CHOOSE = 1002;
	
    //照相后图片保存路径
    private String cameraFilePath;
    
    //图片文件路径
    private String photoPath;
	
    /**
     * Assigned only on the phone-state-0 path, where it is also the only pager page.
     */
    private ScreenLockerFragment screenLockerFragment;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.idol_screen_locker);
		IdolApplicationManager.getInstance().addActivity(this);
		context = this;
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	    density = dm.density;
	    deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		rootViewRelativeLayout = (RelativeLayout)this.findViewById(R.id.rl_root_view);
		mPager = (ViewPager)this.findViewById(R.id.viewpager);
	
		// Tags this instance. The delayed broadcast carries it, and LockerReceiver compares
		// incoming tags against it to decide which instance survives.
		mainFragmentRandomNum = RandomNumUtil.random7();
		Logger.LOG(TAG, ">>>>>>++++++mainFragmentRandomNum ==" + mainFragmentRandomNum);
		// 通知其他锁屏实例关闭，只保留当前实例
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Logger.LOG(TAG, ">>>>>>++++++postDelayed>>>>>>");
				// Runs about 800 ms after onCreate, after this instance's receiver has been
				// registered. Every registered instance whose number differs finishes, so the
				// instance that sent the broadcast stays.
				Intent mainfragmentsreceiverintent = new Intent();
				mainfragmentsreceiverintent
						.setAction("idol_screen_locker_activity_finish_on_create");
				Bundle bundle = new Bundle();
				bundle.putString("mainFragmentRandomNum",
						mainFragmentRandomNum);
				mainfragmentsreceiverintent.putExtras(bundle);
				ScreenLockerActivity.this.context
						.sendBroadcast(mainfragmentsreceiverintent);
			}
		}, 800);
		
		
		// Logged as the idle call state. Any other value finishes the activity without starting
		// the service, registering the receiver or setting an adapter.
		int phonestate = PhoneStateParam.getInstance().getPhotostate(context);
		if (phonestate == 0) {
			Logger.LOG(TAG, ">>>>>>++++++call_state_idle>>>>>>");
			// All three branches (extras present, extras absent, no intent) add the same new
			// ScreenLockerFragment, so the list holds exactly one entry on this path.
			Intent intent = this.getIntent();
			if (null != intent) {
				Logger.LOG(TAG, ">>>>>>++++++intent !=null>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (null != bundleExtra) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					screenLockerFragment = ScreenLockerFragment.newInstance();
					pagerItemList.add(screenLockerFragment);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
					screenLockerFragment = ScreenLockerFragment.newInstance();
					pagerItemList.add(screenLockerFragment);
				}
			} else {
				Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
				screenLockerFragment = ScreenLockerFragment.newInstance();
				pagerItemList.add(screenLockerFragment);
			}
			try{
				// A failure to start the service is only printed, so the lock screen still builds.
				Intent serviceintent = new Intent(this,LockScreenService.class);
				this.startService(serviceintent);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// Registers five actions: finish, finish-on-create (instance check), start-camera
			// (storage check), reset pager to page 0, and update idol data.
			IntentFilter screenlockerfilter = new IntentFilter();
			screenlockerfilter.addAction("idol_screen_locker_activity_finish");
			screenlockerfilter
					.addAction("idol_screen_locker_activity_finish_on_create");
			screenlockerfilter.addAction("idol_screen_locker_start_camera");
			screenlockerfilter.addAction("reset_lock_screen_pager");
			screenlockerfilter.addAction("update_lock_screen_idol_data");
			// Kept in a field so onDestroy can tell from null whether a receiver was registered.
			lockerReceiver = new LockerReceiver();
			this.registerReceiver(lockerReceiver, screenlockerfilter);

			// The adapter reads pagerItemList when asked, so the list must be filled before this
			// line. An offscreen limit of 2 keeps up to two pages on each side of the current one
			// alive.
			mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
			mPager.setCurrentItem(0);
			mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
			mPager.setOffscreenPageLimit(2);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++call_state not idle>>>>>>");
			this.finish();
		}
		
	}
    
    @Override
	protected void onResume() {
    	Logger.LOG(TAG, ">>>>>>++++++onResume>>>>>>");
    	super.onResume();
    	// Reapplied on every resume, so a night-mode change made while the activity was paused
    	// takes effect here.
    	if(UserParamSharedPreference.getInstance().getAppNightModeState(this)){
    		BrightnessUtil.openNightMode(this,this);
    	}else{
    		BrightnessUtil.offNightMode(this,this);
    	}
 	}

	@Override
	protected void onPause() {
		Logger.LOG(TAG, ">>>>>>++++++onPause>>>>>>");
        super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        super.onDestroy();
        
        // Unregisters through the stored context, which is this activity. Any exception is
        // printed, not thrown.
        try{
        	if(null!=lockerReceiver){
        		context.unregisterReceiver(lockerReceiver);
        	}
        	IdolApplicationManager.getInstance().removeActivity(this);
        }catch(Exception e){
        	e.printStackTrace();
        }
	}
	
    
    private LockerReceiver lockerReceiver;
    
    /**
     * Set once in onCreate and only read afterwards, by the delayed broadcast and by
     * LockerReceiver.
     */
    private String mainFragmentRandomNum;
	
    /**
     * Actions are compared case-insensitively and tested in order; the first match decides what
     * happens.
     */
    class LockerReceiver extends BroadcastReceiver {
		public LockerReceiver() {
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equalsIgnoreCase("idol_screen_locker_activity_finish")){
				Logger.LOG(TAG, ">>>>>>++++++LockerReceiver idol_screen_locker_activity_finish>>>>");
				ScreenLockerActivity.this.finish();
			}else if(intent.getAction().equalsIgnoreCase("idol_screen_locker_activity_finish_on_create")){
				Logger.LOG(TAG, ">>>>>>++++++LockerReceiver idol_screen_locker_activity_finish_on_create>>>>");
				Bundle bundle = intent.getExtras();
			   	// A matching number is this instance's own broadcast and is ignored. For example,
			   	// if this instance holds A and a broadcast with B arrives, A differs from B and
			   	// this instance finishes, while the instance that sent B keeps running.
			   	String tmpmainFragmentRandomNum = bundle.getString("mainFragmentRandomNum");
			    if(!mainFragmentRandomNum.equalsIgnoreCase(tmpmainFragmentRandomNum)){
			    	ScreenLockerActivity.this.finish();
			    }
			}else if(intent.getAction().equalsIgnoreCase("idol_screen_locker_start_camera")){
				Logger.LOG(TAG, ">>>>>>++++++LockerReceiver idol_screen_locker_start_camera>>>>");
				// capturePicture only checks whether external storage is mounted and shows a toast
				// if it is not.
				ScreenLockerActivity.this.capturePicture();
			}else if(intent.getAction().equalsIgnoreCase("reset_lock_screen_pager")){
				Logger.LOG(TAG, ">>>>>>++++++LockerReceiver reset_lock_screen_pager>>>>");
				ScreenLockerActivity.this.mPager.setCurrentItem(0);
			}else if(intent.getAction().equalsIgnoreCase("update_lock_screen_idol_data")){
				Logger.LOG(TAG, ">>>>>>++++++update_lock_screen_idol_data>>>>>>");
				// Both branches only log, so this action leaves the screen unchanged.
				int lockerstarId = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context);
				if(lockerstarId != 0){
					Logger.LOG(TAG, ">>>>>>++++++lockerstarId !=0>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>>>++++++lockerstarId ==0>>>>>>");
				}
				
			}
		}
	}
	
	/**
	 * A static nested class holds no implicit reference to the activity; the host arrives as a
	 * parameter of handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<ScreenLockerActivity> {   
		
        public myHandler(ScreenLockerActivity activity) {
            super(activity);
        }
        @Override
        public void handleMessage(ScreenLockerActivity host, Message msg) {
            host.doHandlerStuff(msg);
        }
    }   
    
    
    /**
     * The switch has only a default case, so no message changes any state.
     */
    public void doHandlerStuff(Message msg) {
		switch (msg.what) {

		default:
			break;
		}
	}

    
    /**
     * All three callbacks are empty, so page changes have no side effects.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

 		@Override
 		public void onPageScrollStateChanged(int state) {
 		}

 		@Override
 		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
 		}

 		@Override
 		public void onPageSelected(int position) {
 		}

 	}
    
    
    /**
     * Reads the outer pagerItemList on every call instead of keeping a copy, so its count follows
     * the list.
     */
    public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {
 		
 		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
 			super(fm);
 		}

 		@Override
 		public int getCount() {
 			return pagerItemList.size();
 		}

 		@Override
 		public Fragment getItem(int position) {

 			// Positions past the end fall back to the first fragment instead of throwing. For
 			// example, with one fragment, position 1 returns the fragment at index 0.
 			if (position >= pagerItemList.size()) {
 				return pagerItemList.get(0);
 			}
 			return pagerItemList.get(position);

 		}

 	}
    
    
    /**
     * 设置图片保存路径
     * 
     * @param path
     */
    public void setCameraPhtoPath(String path) {
        // Must be set before the camera result arrives, because REQUEST_CAPTURE_IMAGE reads
        // cameraFilePath in onActivityResult.
        cameraFilePath = path;
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.LOG(TAG, ">>>>>>++++++onActivityResult>>>>>>");
		// Every branch ends the same way: if the resulting path is not null, empty or the literal
		// text "null", it shows a toast and asks MediaScanner to index the file.
		switch (requestCode) {
		case REQUEST_CAPTURE_IMAGE:
			//拍照图片保存的路径
			if (resultCode == RESULT_OK) {
				// A null cameraFilePath skips the toast and scan, even when the camera returned
				// RESULT_OK.
				if(null != cameraFilePath){
					photoPath = cameraFilePath;
					Logger.LOG(TAG, ">>>>photoPath ==" + photoPath);
					if(photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>>>++++++++++++++photoPath != null>>>>>>");
						UIHelper.ToastMessage(context,"已保存在手机相册");
						new MediaScanner(context).scanFile(photoPath, null);
					}else{
						Logger.LOG(TAG, ">>>>>>>>++++++++++++++photoPath == null>>>>>>");
					}
				}
			}
			break;
		case REQUEST_CHOOSE:
			//图库图片保存路径
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) { // 如果imageReturnedIntent的data字段不为空，那么图片返回数据正常
						// A picked URI is turned into a file path; a null result falls to the
						// logging branch below.
						photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context,selectedImage);
						Logger.LOG(TAG, ">>>>photoPath ==" + photoPath);
						if(photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>>>++++++++++photoPath != null>>>>>>");
							UIHelper.ToastMessage(context,"已保存在手机相册");
							new MediaScanner(context).scanFile(photoPath, null);
							
						}else{
							Logger.LOG(TAG, ">>>>>>>>++++++++++photoPath == null>>>>>>");
						}
					}else{
						//Uri为空时，从extras中读取bitmap并保存
						Bundle extras = data.getExtras();
						// If the result has no URI, a Bitmap under the "data" extra is used
						// instead.
						if (extras != null) {
							Bitmap bitmap = extras.getParcelable("data");
							if (bitmap != null) {
								// Saves the bitmap under IdolGlobalConfig.USER_EDIT_FILE_PATH with
								// an "edit_photo_" name prefix, and the returned path feeds the
								// same check as the other branches.
								photoPath = BitmapUtil.getInstance(context).saveBitmap("edit_photo_"+RandomNumUtil.random7(), IdolGlobalConfig.USER_EDIT_FILE_PATH, bitmap);  
								Logger.LOG(TAG, ">>>>photoPath ==" + photoPath);
								if(photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>>>++++++photoPath != null>>>>>>");
									UIHelper.ToastMessage(context,"已保存在手机相册");
									new MediaScanner(context).scanFile(photoPath, null);
								}else{
									Logger.LOG(TAG, ">>>>>>>>++++++photoPath == null>>>>>>");
								}
							}
						}
					}
				}else{
					Logger.LOG(TAG, ">>>>图库 data == null>>>>");
				}
			}
			break;
		}
	}
    
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// super is not called for back, so the framework never starts tracking the key that leads
		// to onBackPressed.
		if(keyCode == KeyEvent.KEYCODE_BACK ){
			//屏蔽返回键
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
    
    
    @Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	
	// 检查SD卡状态，未挂载时提示
        public void capturePicture() {
            // Called from LockerReceiver's start-camera action. The toast uses the application
            // context, and nothing happens when storage is mounted.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                UIHelper.ToastMessage(context.getApplicationContext(), context
                        .getResources().getString(
                                R.string.interactive_lightwall_publish_sdcard_error));
            }
        }
}

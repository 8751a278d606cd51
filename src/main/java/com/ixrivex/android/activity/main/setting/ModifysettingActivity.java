/*
 * Hosts a settings fragment and shows the screen's dialogs when broadcasts ask for them. onCreate
 * sets up the window, records screen metrics and the "from" extra, and adds the fragment on a
 * fresh start. It then registers one receiver for eight actions and builds six dialogs. The
 * receiver maps each action to a show() call on one of those dialogs, or to finish(). onDestroy
 * undoes the registration and dismisses the dialogs; onPause clears a logout flag on the
 * group-member kit.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.AboutDialog;
import com.ixrivex.android.activity.main.dialog.ClearCacheFinishDialog;
import com.ixrivex.android.activity.main.dialog.ClearCacheIngDialog;
import com.ixrivex.android.activity.main.dialog.ExitBindPhoneDialog;
import com.ixrivex.android.activity.main.dialog.ExitDialog;
import com.ixrivex.android.activity.main.dialog.VersionDialog;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.util.logger.Logger;

public class ModifysettingActivity extends BaseActivity {


	/**
	 * Values that callers can pass as the "from" extra; the value read in onCreate is stored in
	 * the from field.
	 */
	public static final int FROM_WEIBO_ONLINE_RECORD = 10071;
	public static final int FROM_PERSONAL_PAGE = 10074;
	public static final int FROM_PERSONAL_PAGE_TO_BIND = 10075;
	public static final int FROM_PERSONAL_PAGE_TO_LOCK_SCREEN = 10076;
	public static final int FROM_MAIN_TO_LOCK_SCREEN = 10077;
	
	private final static String TAG = "ModifysettingActivity";
	private Context context;

	
	
	/**
	 * Screen size in pixels and display density, read once in onCreate.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	
	ModifyNotifySettingFragmentNew modifyNotifySettingFragment;
	
	private RestHttpUtil restHttpUtil;

	private ModifysettingActivityReceiver modifysettingActivityReceiver;
	
	
	private int from;
	
	private ClearCacheIngDialog clearCacheIngDialog;
	private ClearCacheFinishDialog clearCacheFinishDialog;
	private VersionDialog versionDialog;
	private AboutDialog aboutDialog;
	private ExitDialog exitDialog;
	private ExitBindPhoneDialog exitBindPhoneDialog;
	
	
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++"+"onCreate>>>>");
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		//固定方向，不跟随传感器
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		setContentView(R.layout.main_personal_user_fanwall_main_activity);
		
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		//获取屏幕density
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		density  = outMetrics.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		
		restHttpUtil = RestHttpUtil.getInstance(context);
		Intent intent = getIntent();
		// Defaults to 0 when the starting intent carries no "from" extra.
		from = intent.getIntExtra("from", 0);
		
		modifysettingActivityReceiver = new ModifysettingActivityReceiver();
		
		modifyNotifySettingFragment = new ModifyNotifySettingFragmentNew();
		
		// After recreation the fragment manager restores the fragment itself, so adding it again
		// here would put a second copy in root_view.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.root_view, modifyNotifySettingFragment)
					.commitAllowingStateLoss();
		}
				
		IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction("show_clear_ing_dialog");
		statusFilter.addAction("show_clear_finish_dialog");
		statusFilter.addAction("show_version_dialog");
		statusFilter.addAction("show_about_dialog");
		statusFilter.addAction("show_exit_dialog");
		statusFilter.addAction("show_exit_bind_phone_dialog");
		statusFilter.addAction("activity_finish");
		statusFilter.addAction("update_notify_idol_name");
		// This second instance replaces the one built above, so it is the receiver actually
		// registered and the one onDestroy unregisters.
		modifysettingActivityReceiver = new ModifysettingActivityReceiver();
		context.registerReceiver(modifysettingActivityReceiver, statusFilter);
		
		
		// The dialogs are built after registration, but a receiver registered without a handler
		// runs on the main thread, so no broadcast can reach onReceive before onCreate returns and
		// these fields are set.
		clearCacheIngDialog = new ClearCacheIngDialog.Builder(this).create();
		clearCacheFinishDialog = new ClearCacheFinishDialog.Builder(this).create();
		versionDialog = new VersionDialog.Builder(this).create();
		aboutDialog = new AboutDialog.Builder(this).create();
		exitDialog = new ExitDialog.Builder(this).create();
		exitBindPhoneDialog = new ExitBindPhoneDialog.Builder(this).create();		
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Runs every time the screen leaves the foreground, so the flag is false again whatever
		// set it while this screen was showing.
		GroupMemberKit.getInstance().isLogoutStatus = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// All cleanup shares one try block, so an exception from the unregister call or from any
		// dismiss skips every step after it.
		try {
			
			if(modifysettingActivityReceiver != null){
				context.unregisterReceiver(modifysettingActivityReceiver);
				
			}
			
			if(clearCacheIngDialog != null){
				clearCacheIngDialog.dismiss();
			}
			
			if(clearCacheFinishDialog != null){
				clearCacheFinishDialog.dismiss();
			}
			
			if(versionDialog != null){
				versionDialog.dismiss();
			}
			
			if(aboutDialog != null){
				aboutDialog.dismiss();
			}
			
			if(exitDialog != null){
				exitDialog.dismiss();
			}	
			
			if(exitBindPhoneDialog != null){
				exitBindPhoneDialog.dismiss();
			}
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	
	/**
	 * Each action maps to one dialog's show(), except "activity_finish", which closes the screen.
	 * An action that matches no branch is ignored.
	 */
	class ModifysettingActivityReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("show_clear_ing_dialog")) {
				// Shows the in-progress dialog first, then broadcasts "begin_clear_cache" to start
				// the clearing. The finish dialog appears only when a later
				// "show_clear_finish_dialog" broadcast arrives.
				clearCacheIngDialog.show();
				Intent beginClearIntent = new Intent();
				beginClearIntent.setAction("begin_clear_cache");
				context.sendBroadcast(beginClearIntent);
				
			}else if (intent.getAction().equals("show_clear_finish_dialog")) {				
				clearCacheFinishDialog.show();
				
			}else if (intent.getAction().equals("show_version_dialog")) {				
				versionDialog.show();
				
			}else if (intent.getAction().equals("show_about_dialog")) {				
				aboutDialog.show();
			}else if (intent.getAction().equals("show_exit_dialog")) {				
				exitDialog.show();
			}else if (intent.getAction().equals("show_exit_bind_phone_dialog")) {				
				exitBindPhoneDialog.show();
			}else if (intent.getAction().equals("activity_finish")) {				
				finish();
			}
		}
		
	}	
	
}

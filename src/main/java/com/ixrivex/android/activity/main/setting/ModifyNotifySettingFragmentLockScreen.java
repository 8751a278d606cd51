/*
 * Shows and edits the lock-screen settings. The on/off state is kept in
 * IdolswitchParamSharedPreference, and that stored state decides which of two view layouts is
 * visible. Turning the switch on saves the flag, starts LockScreenService, and then either
 * broadcasts a data refresh on Wi-Fi or asks for confirmation on other networks. A broadcast
 * receiver is registered in onCreate on the application context and removed in onDestroy; it
 * refreshes the displayed idol name from preferences. onCreate must run before onCreateView,
 * because initView uses the context and dialogs set there.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MakeSureLoadNotWifiDialog;
import com.ixrivex.android.activity.main.dialog.ModifySettingLockScreenSelectIdolDialog;
import com.ixrivex.android.apis.UseLockScreenAddScoreRequest;
import com.ixrivex.android.apis.UseLockScreenAddScoreResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.screenlocker.LockScreenService;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Fields are set in two phases: the context, dialogs and receiver in onCreate, and the view
 * references in initView. Every view helper therefore assumes onCreateView has already run.
 */
public class ModifyNotifySettingFragmentLockScreen extends Fragment {

	private static final String TAG = "ModifyNotifySettingFragmentLockScreen";
	/**
	 * This is the application context, so every activity launched through it carries
	 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-activity context.
	 */
	private Context context;
	private TextView idolTextView;
	private ModifySettingLockScreenSelectIdolDialog selectIodlDialog;
	private ToggleButton lockSwitch;
	
	private RelativeLayout selectIdolRelativeLayout;
	private RelativeLayout closeSystemLockRelativeLayout;
	private RelativeLayout startSelfRelativeLayout;
	private LinearLayout lockScreenClosedLinearLayout;
	private LinearLayout spaceLinearLayout;
	private Receiver receiver;
	/**
	 * initView compares this with 10077 to decide whether to trigger a data refresh on entry.
	 * onCreate only reassigns it to itself, so setFrom must be called before onCreateView for it
	 * to take effect.
	 */
	private int from;
	
	private MakeSureLoadNotWifiDialog makeSureLoadNotWifiDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() is non-null here because onCreate runs only after the fragment is
		// attached.
		this.context=getActivity().getApplicationContext();
		// Both dialogs are built with the activity rather than the application context, because a
		// dialog needs an activity window to show in.
		selectIodlDialog=new ModifySettingLockScreenSelectIdolDialog.Builder(this.getActivity()).create();
		makeSureLoadNotWifiDialog=new MakeSureLoadNotWifiDialog.Builder(this.getActivity()).create();
		IntentFilter  intentfilter=new IntentFilter();
		intentfilter.addAction("update_lock_screen_idol_name");
		receiver=new Receiver();
		// The receiver stays registered from here until onDestroy, so it keeps working across view
		// recreation while the fragment exists.
		context.registerReceiver(receiver, intentfilter);
		from=this.getFrom();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the root layout's params are not applied against a
		// container.
		View contentView=inflater.inflate(R.layout.main_activity_modify_setting_lockscreen, null);
		// initView must come first, because setOnClickEvent attaches listeners to the views it
		// looks up.
		initView(contentView);
		setOnClickEvent();
		return contentView;
	}

	private void initView(View contentView) {
		idolTextView=(TextView)contentView.findViewById(R.id.tv_idol);
		lockSwitch=(ToggleButton)contentView.findViewById(R.id.bt_switch);
		selectIdolRelativeLayout=(RelativeLayout)contentView.findViewById(R.id.rl_lockscreen_idol);
		closeSystemLockRelativeLayout=(RelativeLayout)contentView.findViewById(R.id.rl_close_system_lockscreen);
		startSelfRelativeLayout=(RelativeLayout)contentView.findViewById(R.id.rl_permit_self_start);
		lockScreenClosedLinearLayout=(LinearLayout)contentView.findViewById(R.id.ll_lockscreen_closed);
		spaceLinearLayout=(LinearLayout)contentView.findViewById(R.id.ll_space_one);
		// The stored state picks the layout. If the feature is on and the award flag is still
		// false, the award request is sent again each time the view is created, until one
		// succeeds.
		boolean lockScreenState=IdolswitchParamSharedPreference.getInstance().getLockScreenState(context);
		if(lockScreenState){
			lockScreenOpenView();
			boolean lockScreenAwradState=IdolswitchParamSharedPreference.getInstance().getLockScreenAwradState(context);
			if(!lockScreenAwradState){
				userLockScreenAward();
			}
			
		}else{
			lockScreenClosedView();
		}
		
		// In this entry mode the same network check as the switch-on path runs at once, without
		// any user action.
		if(from==10077){
			if(IdolUtil.checkNet(context)){
				Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>");
				boolean isWifiActive=NetworkUtil.isWifiActive(context);
				if(isWifiActive){//wifi 有网
					Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
					Intent intent=new Intent();
					intent.setAction("update_lock_screen_idol_data");
					Bundle bundle=new Bundle();
					// The starid comes from preferences, so it is whatever lockScreenOpenView or
					// the select dialog last stored.
					bundle.putInt("starid", IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context));
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}else{//非wifi网络
					Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
					// On a non-Wi-Fi connection, nothing is broadcast here; the user is asked
					// through the dialog instead.
					makeSureLoadNotWifiDialog.show();
				}
			}else{
				// With no network, only a log line is written and no refresh is requested.
				Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>");
			}
		}
	}

	private void setOnClickEvent() {
		selectIdolRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectIodlDialog.show();
				
			}
		});
		
		closeSystemLockRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				try {
		            String manufacturer = android.os.Build.MANUFACTURER;     
		        	String model = android.os.Build.MODEL;  
		        	Logger.LOG(TAG, ">>>>>>+++++Build.MANUFACTURER =="+manufacturer);
		        	Logger.LOG(TAG, ">>>>>>+++++Build.MODEL =="+model);

		            // The manufacturer string is compared case-insensitively. A match opens the
		            // development settings screen; any other device goes to the else branch, which
		            // opens the system lock chooser and returns early.
		            if(manufacturer.equalsIgnoreCase("Xiaomi")){
		            	intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
		            	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            	startActivity(intent);
		            	
		            }else{
		            	// The action string has no effect on routing, because setComponent makes
		            	// the intent explicit and it resolves by component alone.
		            	intent = new Intent("/");
		    	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	        ComponentName cm = new ComponentName("com.android.settings","com.android.settings.ChooseLockGeneric");
		    	        intent.setComponent(cm);
		    	        context.startActivity(intent);
		    	        WindowUtils.showPopupWindow(context, 1102);
		    	        return;
		            }
		            
		        } catch (Exception e) {
		           e.printStackTrace();
		           return;
		        }
				// Only the matching-manufacturer branch reaches this point, since the other branch
				// returns. Launch errors here are swallowed silently.
				try {
					context.startActivity(intent);
					WindowUtils.showPopupWindow(context, 1101);
				} catch (Exception e) {
				}
			
				
			}
		});
		
		startSelfRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getSystemProperty returns null on an IOException or when there is no output, and
				// TextUtils.isEmpty covers both null and empty. Only the values V5 and V6 (any
				// case) lead to an action; any other value does nothing.
				String miuiName = getSystemProperty("ro.miui.ui.version.name");
			            
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction("miui.intent.action.APP_PERM_EDITOR");
				Logger.LOG(TAG, ">>>>>>++++++miuiName =="+miuiName);
			    if(!TextUtils.isEmpty(miuiName) && miuiName.equalsIgnoreCase("V5")){

			        PackageInfo packageInfo = null;
			        try {
			            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			        } catch (PackageManager.NameNotFoundException e) {
			        }
			        // For V5, the intent targets a permission editor and passes this package's uid
			        // as an extra.
			        intent.setClassName("com.android.settings", "com.miui.securitycenter.permission.AppPermissionsEditor");
			        intent.putExtra("extra_package_uid", packageInfo.applicationInfo.uid);
			        try {
			        	context.startActivity(intent);
			        	WindowUtils.showPopupWindow(context, 1103);
			        } catch (Exception e) {
			        	Logger.LOG(TAG, ">>>>>>++++++"+miuiName+"=="+e.toString());
			        }
			    }else if(!TextUtils.isEmpty(miuiName) && miuiName.equalsIgnoreCase("V6")){
			        // For V6, a different component is targeted and no uid extra is sent.
			        intent.setClassName("com.miui.securitycenter", "com.miui.securitycenter.IdolLiveActivity");
			        try {
			        	context.startActivity(intent);
			        	WindowUtils.showPopupWindow(context, 1104);
			        } catch (Exception e) {
			        	Logger.LOG(TAG, ">>>>>>++++++"+miuiName+"=="+e.toString());
			        }
			    }
			}
		});
		
		lockSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				Logger.LOG(TAG, "开关的状态："+on);
				 // The flag is saved before the views change, so any later preference reads see
				 // the new state. Turning the switch off only saves the flag and swaps the views;
				 // nothing here stops the service.
				 IdolswitchParamSharedPreference.getInstance().setLockScreenState(context, on);
				 if(on){
					 lockScreenOpenView();
					 
					 Intent intent=new Intent();
					 intent.setClass(context, LockScreenService.class);
					 // The service is started on every switch-on. Starting a service that is
					 // already running only delivers another start command to it.
					 context.startService(intent);
					 
					 if(IdolUtil.checkNet(context)){
						 Logger.LOG(TAG, ">>>>>>++++++network normal>>>>>>");
						 boolean isWifiActive=NetworkUtil.isWifiActive(context);
						 if(isWifiActive){//wifi 有网
							 Logger.LOG(TAG, ">>>>>>++++++当前wifi网络>>>>>>");
							 Intent intent2=new Intent();
							 intent2.setAction("update_lock_screen_idol_data");
							 Bundle bundle=new Bundle();
							 bundle.putInt("starid", IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context));
							 intent2.putExtras(bundle);
							 context.sendBroadcast(intent2);
						 }else{//非wifi网络
							 Logger.LOG(TAG, ">>>>>>++++++当前非wifi网络>>>>>>");
							 makeSureLoadNotWifiDialog.show();
						 }
					 }else{
						 Logger.LOG(TAG, ">>>>>>++++++network error>>>>>>");
					 }
				 }else{
					 lockScreenClosedView();
				 }
			}
		});
		
		
	}
	/**
	 * INVISIBLE keeps each row's layout space, unlike GONE, so the screen geometry stays the same
	 * between states. setToggleOff keeps the switch in step with the stored state when this is
	 * called from initView.
	 */
	private void lockScreenClosedView(){
		spaceLinearLayout.setVisibility(View.INVISIBLE);
		lockScreenClosedLinearLayout.setVisibility(View.VISIBLE);
		selectIdolRelativeLayout.setVisibility(View.INVISIBLE);
		closeSystemLockRelativeLayout.setVisibility(View.INVISIBLE);
		startSelfRelativeLayout.setVisibility(View.INVISIBLE);
		lockSwitch.setToggleOff();
	}
	
	/**
	 * The auto-start row appears only on the manufacturer that matches the same check used in the
	 * click handler.
	 */
	private void lockScreenOpenView(){
		spaceLinearLayout.setVisibility(View.VISIBLE);
		lockScreenClosedLinearLayout.setVisibility(View.INVISIBLE);
		selectIdolRelativeLayout.setVisibility(View.VISIBLE);
		closeSystemLockRelativeLayout.setVisibility(View.VISIBLE);
		lockSwitch.setToggleOn();
		String manufacturer = android.os.Build.MANUFACTURER;     
    	String model = android.os.Build.MODEL; 
    	Logger.LOG(TAG, "该手机Build.MANUFACTURER的值为："+manufacturer);
    	Logger.LOG(TAG, "该手机Build.MODEL的值为："+model);
    	if(manufacturer.equalsIgnoreCase("Xiaomi")){
			startSelfRelativeLayout.setVisibility(View.VISIBLE);
		}else{
			startSelfRelativeLayout.setVisibility(View.INVISIBLE);
		}
		// The name is resolved in order. First, a stored name is shown. Otherwise, if the
		// first-time flag is set, the current star item is used and its sid and name are saved,
		// and the flag is cleared. Anything else shows the placeholder. For example, with an empty
		// stored name, the first-time flag true and an item named "A" with sid 5, the screen shows
		// "A", stores 5 and "A", and later opens take the first branch.
		String lockScreenIdolName=IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
		if(!TextUtils.isEmpty(lockScreenIdolName)){
			idolTextView.setText(lockScreenIdolName);
		}else if(TextUtils.isEmpty(lockScreenIdolName)&&IdolswitchParamSharedPreference.getInstance().getOpenLockScreenFirstTime(context)){
			StarInfoListItem starInfoListItem= PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
			if(starInfoListItem!=null&&starInfoListItem.getName()!=null){
				idolTextView.setText(starInfoListItem.getName());
			}else{
				idolTextView.setText("未选择");
			}
			if(starInfoListItem!=null){
				IdolswitchParamSharedPreference.getInstance().setLockScreenIdolId(context, starInfoListItem.getSid());
		    	IdolswitchParamSharedPreference.getInstance().setLockScreenIdolName(context, starInfoListItem.getName());
		    	IdolswitchParamSharedPreference.getInstance().setOpenLockScreenFirstTime(context, false);
			}
		}else{
			idolTextView.setText("未选择");
		}
	 }

	/**
	 * Runs the getprop command and reads only the first line of its output. The result is null
	 * when the command prints nothing or an IOException occurs. The finally block closes the
	 * reader even if readLine throws.
	 */
	public static String getSystemProperty(String propName) {
	    String line;
	    BufferedReader input = null;
	    try {
	        java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
	        input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
	        line = input.readLine();
	        input.close();
	    } catch (IOException ex) {
	    	Logger.LOG(TAG, "Unable to read sysprop " + propName + ex);
	        return null;
	    } finally {
	        if (input != null) {
	            try {
	                input.close();
	            } catch (IOException e) {
	            	Logger.LOG(TAG, "Exception while closing InputStream" +e);
	            }
	        }
	    }
	    return line;
	}
	
	/**
	 * The request is built and sent from a new background thread. The award flag becomes true only
	 * when response.ok equals 1, so a failed or errored request leaves it false and initView will
	 * ask again next time.
	 */
	public void userLockScreenAward(){
		new Thread(){
			@Override
			public void run() {
				String userId=UserParamSharedPreference.getInstance().getUserId(context);
			    UseLockScreenAddScoreRequest request=new UseLockScreenAddScoreRequest.Builder(userId).create();
				RestHttpUtil.getInstance(context).request(request, new ResponseListener<UseLockScreenAddScoreResponse>() {
					@Override
					public void onComplete(UseLockScreenAddScoreResponse response) {
						Logger.LOG(TAG, "UseLockScreenAddScoreResponse != null"+response.toString());
						if(response!=null&&response.ok==1){
							Logger.LOG(TAG, "SetUserBlackListResponse != null");
							IdolswitchParamSharedPreference.getInstance().setLockScreenAwradState(context, true);
						}else{
							Logger.LOG(TAG,"请求失败："+response.toString());
						}
					}

					@Override
					public void onRestException(RestException exception) {
						// A request exception is only logged; no state changes.
						Logger.LOG(TAG, "请求异常"+exception.toString());
					}
				});
			}
		}.start();
	}
	 
	
	public int getFrom() {
		return from;
	}

	/**
	 * To affect the entry check in initView, this must be called before onCreateView.
	 */
	public void setFrom(int from) {
		this.from = from;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the call is guarded here.
		try {
			if(receiver!=null){
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The class is non-static so it can reach this fragment's idolTextView. It reads the name from
	 * preferences rather than from intent extras, so the name must already be saved before the
	 * broadcast is sent.
	 */
	class Receiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("update_lock_screen_idol_name")){
				String lockScreenIdolName=IdolswitchParamSharedPreference.getInstance().getLockScreenIdolName(context);
				Logger.LOG(TAG, "选择明星完毕"+lockScreenIdolName);
				if(!TextUtils.isEmpty(lockScreenIdolName)){
					idolTextView.setText(lockScreenIdolName);
				}else{
					idolTextView.setText("未选择");
				}
			}
		}
		
		
	}
	
	
	
}

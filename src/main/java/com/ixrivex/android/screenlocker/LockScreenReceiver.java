/*
 * Starts the app's own lock screen when the screen turns off or the device finishes booting, and
 * otherwise only logs. On screen off it reads the call state saved by PhoneStateParam, which
 * LockScreenService updates as calls change, and locks only when that state is idle or off-hook.
 * When the saved lock-screen switch is on, it starts the activity for action
 * "android.intent.locker", adding the saved idol id as int extra "starid" only when the id is
 * nonzero. It then broadcasts "reset_lock_screen_pager". Boot first resets the saved call state to
 * 0 before doing the same launch.
 */
package com.ixrivex.android.screenlocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.PhoneStateParam;
import com.ixrivex.android.util.logger.Logger;

public class LockScreenReceiver extends BroadcastReceiver{

	public static final String TAG = "LockScreenReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each branch compares the action string to one platform action, and any other action
		// falls through with nothing done.
		if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
			Logger.LOG(TAG, ">>>>>>++++++action_screen_off>>>>>>");
			// The call state comes from the value stored in PhoneStateParam rather than from
			// TelephonyManager, so it is only as current as the last value written there; 0 equals
			// CALL_STATE_IDLE.
			if(PhoneStateParam.getInstance().getPhotostate(context) == TelephonyManager.CALL_STATE_IDLE){
				Logger.LOG(TAG, ">>>>>>++++++call_state_idle>>>>>>");
				// When this switch is false, no activity starts and no reset broadcast is sent;
				// only a log line is written.
				boolean LockerState = IdolswitchParamSharedPreference.getInstance().getLockScreenState(context);
				if(LockerState){
					Logger.LOG(TAG, ">>>>>>++++++开启锁屏>>>>>>");
					int lockerstarId = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context);
					// An id of 0 is treated as "no idol chosen", and the intent then carries no
					// "starid" extra at all, so the started activity must cope without it.
					if(lockerstarId != 0){
						Logger.LOG(TAG, ">>>>>>++++++lockerstarId !=0>>>>>>");
						try{
							// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not
							// an Activity, and the catch keeps a failed start, such as no activity
							// matching the action, from escaping onReceive.
							final Intent localIntent = new Intent("android.intent.locker");
							localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("starid", lockerstarId);
							localIntent.putExtras(bundle);
							context.startActivity(localIntent);
						} catch (Exception e){
							e.printStackTrace();
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++lockerstarId ==0>>>>>>");
						try {
							final Intent localIntent = new Intent("android.intent.locker");
							localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(localIntent);
						} catch (Exception e){
							e.printStackTrace();
						}
					}
					// This sits outside both try blocks, so the reset broadcast goes out even when
					// starting the lock activity threw.
					Intent resetPagerIntent = new Intent();
					resetPagerIntent.setAction("reset_lock_screen_pager");
					context.sendBroadcast(resetPagerIntent);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++关闭锁屏>>>>>>");
				}
			}else if(PhoneStateParam.getInstance().getPhotostate(context) == TelephonyManager.CALL_STATE_OFFHOOK){
				Logger.LOG(TAG, ">>>>>>++++++call_state_offhook>>>>>>");
				boolean LockerState = IdolswitchParamSharedPreference.getInstance().getLockScreenState(context);
				if(LockerState){
					Logger.LOG(TAG, ">>>>>>++++++开启锁屏>>>>>>");
					int lockerstarId = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context);
					if(lockerstarId != 0){
						Logger.LOG(TAG, ">>>>>>++++++lockerstarId !=0>>>>>>");
						try{
							final Intent localIntent = new Intent("android.intent.locker");
							localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putInt("starid", lockerstarId);
							localIntent.putExtras(bundle);
							context.startActivity(localIntent);
						} catch (Exception e){
							e.printStackTrace();
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++lockerstarId ==0>>>>>>");
						try {
							final Intent localIntent = new Intent("android.intent.locker");
							localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(localIntent);
						} catch (Exception e){
							e.printStackTrace();
						}
					}
					Intent resetPagerIntent = new Intent();
					resetPagerIntent.setAction("reset_lock_screen_pager");
					context.sendBroadcast(resetPagerIntent);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++关闭锁屏>>>>>>");
				}
			}else if(PhoneStateParam.getInstance().getPhotostate(context) == TelephonyManager.CALL_STATE_RINGING){
				Logger.LOG(TAG, ">>>>>>++++++call_state_ringing>>>>>>");
			}else{
				Logger.LOG(TAG, ">>>>>>++++++call_state error>>>>>>");
			}
		}else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
			Logger.LOG(TAG, ">>>>>>++++++action_screen_on>>>>>>");

		}else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
			Logger.LOG(TAG, ">>>>>>++++++action_boot_completed>>>>>>");
			// The saved call state is set to 0, the idle value, before the lock-screen switch is
			// read.
			PhoneStateParam.getInstance().setPhotoState(context, 0);
			boolean LockerState = IdolswitchParamSharedPreference.getInstance().getLockScreenState(context);
			if(LockerState){
				Logger.LOG(TAG, ">>>>>>++++++开启锁屏>>>>>>");
				int lockerstarId = IdolswitchParamSharedPreference.getInstance().getLockScreenIdolId(context);
				if(lockerstarId != 0){
					Logger.LOG(TAG, ">>>>>>++++++lockerstarId !=0>>>>>>");
					try{
						final Intent localIntent = new Intent("android.intent.locker");
						localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("starid", lockerstarId);
						localIntent.putExtras(bundle);
						context.startActivity(localIntent);
					} catch (Exception e){
						e.printStackTrace();
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++lockerstarId ==0>>>>>>");
					try {
						final Intent localIntent = new Intent("android.intent.locker");
						localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(localIntent);
					} catch (Exception e){
						e.printStackTrace();
					}
				}
				Intent resetPagerIntent = new Intent();
				resetPagerIntent.setAction("reset_lock_screen_pager");
				context.sendBroadcast(resetPagerIntent);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++关闭锁屏>>>>>>");
			}
		}else if(intent.getAction().equals(Intent.ACTION_USER_PRESENT)){
			Logger.LOG(TAG, ">>>>>>++++++action_user_present>>>>>>");

		}
	}

}

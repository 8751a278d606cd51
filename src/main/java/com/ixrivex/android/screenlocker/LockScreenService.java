/*
 * Keeps the app's lock screen running in the background. onCreate listens for call-state changes,
 * disables the system keyguard through a KeyguardLock, and registers a LockScreenReceiver for
 * screen on and off at runtime. The listener stores each new call state in this service and in
 * PhoneStateParam, where LockScreenReceiver reads it, and on off-hook it also broadcasts
 * "idol_screen_locker_activity_finish". onDestroy undoes the listener, the keyguard change and the
 * receiver registration.
 */
package com.ixrivex.android.screenlocker;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixrivex.android.config.sharedpreference.PhoneStateParam;
import com.ixrivex.android.util.logger.Logger;

public class LockScreenService extends Service{
	public static final String TAG="LockScreenService";

	private Context context;
	/**
	 * Holds the most recent call state delivered to the listener and is CALL_STATE_IDLE until the
	 * first callback.
	 */
	private int stateOfPhone = TelephonyManager.CALL_STATE_IDLE;
	private phoneCallListener myPhoneCallListener;
	private KeyguardManager.KeyguardLock keyguardLock;
	private BroadcastReceiver broadcastReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	public void onCreate(){
		super.onCreate();
		
		// The service itself is kept here as the Context the inner listener uses to write
		// preferences and send broadcasts.
		context = LockScreenService.this;
		final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		myPhoneCallListener = new phoneCallListener();
		tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);


		try{
			// disable the system keyguard
			KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
			// "IN" is the tag of this KeyguardLock, and the system keyguard stays disabled until
			// reenableKeyguard runs in onDestroy; a failure here is caught so the receiver below
			// is still registered.
			this.keyguardLock = keyguardManager.newKeyguardLock("IN");
			this.keyguardLock.disableKeyguard();
		} catch(Exception e) {
			e.printStackTrace();
		}

		// Screen on and off broadcasts reach only receivers registered at runtime, so locking on
		// screen off works only while this service is alive.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		broadcastReceiver = new LockScreenReceiver();
		registerReceiver(broadcastReceiver, filter);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	} 

	public void onDestroy(){
		super.onDestroy();

		// LISTEN_NONE stops the callbacks, and nulling the field ensures the listener is
		// unregistered only once.
		if(myPhoneCallListener != null){
			TelephonyManager tm=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);
			// 注销电话状态监听
			myPhoneCallListener = null;
		}

		try {
			// re-enable the system keyguard
			if(this.keyguardLock != null) {
				this.keyguardLock.reenableKeyguard();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		// onCreate always assigns this field, so it is null here only if onCreate threw before the
		// receiver was created.
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
	}
	
	public int getStateOfPhone() {
		return stateOfPhone;
	}

	public void setStateOfPhone(int state) {
		stateOfPhone = state;
	}

	class phoneCallListener extends PhoneStateListener {

		/**
		 * Runs on each call-state change and records the new state both in the service field and
		 * in PhoneStateParam.
		 */
		public void onCallStateChanged(int state, String incomingNumber) {
			//stateOfPhone为LockScreenService成员变量
			setStateOfPhone(state);
			/*set the state of phone
			 * int CALL_STATE_IDLE             = 0;
			 * int CALL_STATE_RINGING          = 1;
			 * int CALL_STATE_OFFHOOK          = 2;
			 */
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				Logger.LOG(LockScreenService.this,  "=====================TelephonyManager.CALL_STATE_IDLE===");
				// The stored values 0, 2 and 1 match CALL_STATE_IDLE, CALL_STATE_OFFHOOK and
				// CALL_STATE_RINGING, which are the values LockScreenReceiver compares against.
				PhoneStateParam.getInstance().setPhotoState(context, 0);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Logger.LOG(LockScreenService.this,  "=====================TelephonyManager.CALL_STATE_OFFHOOK===");
				PhoneStateParam.getInstance().setPhotoState(context, 2);
				// ask the lock screen activity to finish
				Intent closeIntent = new Intent();
				closeIntent.setAction("idol_screen_locker_activity_finish");
				context.sendBroadcast(closeIntent);
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				Logger.LOG(LockScreenService.this, "=====================TelephonyManager.CALL_STATE_RINGING===");
				PhoneStateParam.getInstance().setPhotoState(context, 1);
				break;
			default:
				break;
			}

			super.onCallStateChanged(state, incomingNumber);
		}
	}
}

/*
 * A base activity that, when the app returns from the background, may show a full-screen ad layer
 * to non-member users, and that keeps the data the next return needs. onPause saves the pause time
 * and sets a "paused" flag in UsercommonSharedPreference. The next onStart that finds the
 * foreground flag false reads those values to decide on the ad, then stores the foreground flag as
 * true. Each resume and pause clears the launcher badge and reports the page to MobclickAgent and
 * TCAgent.
 */
package com.ixrivex.android.activity.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixrivex.android.activity.main.ad.IdolMainAdLayer;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * App Base Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

	private String className;
	public static final String TAG = "BaseActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The simple class name is cached here so onResume can compare it without reflection on
		// each resume.
		className = this.getClass().getSimpleName();
		// Clears the app icon badge count each time an activity is created.
		ShortcutBadger.removeCount(this);
	}

	@Override
	protected void onStart() {
		Logs.i("BaseActivity onStart()");
		// The check runs only while the stored foreground flag is false, so later activities
		// starting in the same foreground session skip it.
		if(!UsercommonSharedPreference.getInstance().getIsForeground(IdolApplication.getContext())) {
			Logger.LOG(TAG, "应用从后台唤醒进入前台");
			// 非会员
			if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext())!=1 &&  !getIntent().getBooleanExtra("neat", false)){
				Logs.i("BaseActivity onResume() 非会员用户");
				long onPauseIntervalTime = UsercommonSharedPreference.getInstance().getMainFragmentOnPauseTimeParam(IdolApplication.getContext());
				int backPageADTime = UsercommonSharedPreference.getInstance().getBackPageADTime(IdolApplication.getContext());
				Logger.LOG(TAG, "backPageADTime == "+backPageADTime);
				long currentTimeMillis = System.currentTimeMillis();
				Logs.i("onPauseIntervalTime == " + onPauseIntervalTime);
				Logs.i("currentTimeMillis == " + currentTimeMillis);
				// A stored pause time of 0 or less means no pause has been recorded, so no ad is
				// considered.
				if (onPauseIntervalTime > 0) {
					Logs.i("onPauseIntervalTime > 0 ");
					long pauseIntervalTime = currentTimeMillis - onPauseIntervalTime;
					Logs.i(" onResume pauseIntervalTime > 0 "+pauseIntervalTime);
					// Both sides are compared in milliseconds. For example, a pause at 1,000,000,
					// a start at 1,040,000 and a backPageADTime of 30000 give an interval of
					// 40000, which passes.
					if (pauseIntervalTime> backPageADTime) {
						Logs.i(" onResume currentTimeMillis - onPauseIntervalTime > IdolGlobalConfig.ON_PAUSE_MAIN_BASE_PAGE_AD_TIME ");
						Logs.i("onResume sp : "+UsercommonSharedPreference.getInstance().getMainFragmentOnPauseParam(IdolApplication.getContext()));
						// The paused flag is set true in onPause and cleared once the ad is shown,
						// so one pause yields at most one ad.
						if (UsercommonSharedPreference.getInstance().getMainFragmentOnPauseParam(IdolApplication.getContext())) {
							boolean idolNeedbackgroundAd = UsercommonSharedPreference.getInstance().getIdolNeedbackgroundAd(IdolApplication.getContext());
							Logger.LOG(TAG, ">>>>>>>++++++++idolNeedbackgroundAd>>>>>>>"+idolNeedbackgroundAd);
							// If either the stored idolNeedbackgroundAd flag or THIRD_AD_OPEN is
							// false, no ad is shown and idolNeedbackgroundAd is stored as true, so
							// the next qualifying return can show it.
							if (idolNeedbackgroundAd && IdolGlobalConfig.THIRD_AD_OPEN) {
								Intent IdolMainAdLayerIntent = new Intent();
								IdolMainAdLayerIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
								// FLAG_ACTIVITY_NEW_TASK is required because the activity is
								// started from the application context rather than from an
								// activity.
								IdolMainAdLayerIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
								IdolApplication.getContext().startActivity(IdolMainAdLayerIntent);
								UsercommonSharedPreference.getInstance().setMainFragmentOnPauseParam(IdolApplication.getContext(), false);
							}else {
								UsercommonSharedPreference.getInstance().setIdolNeedbackgroundAd(IdolApplication.getContext(), true);
							}
						}
					}
				}
			}else {
				Logs.i("BaseActivity onResume() 会员用户");
			}
			
			// This runs for members and non-members alike, ending the check until the flag is
			// stored as false again.
			UsercommonSharedPreference.getInstance().setIsForeground(IdolApplication.getContext(), true);
		}
		
		// super.onStart runs only after the ad decision.
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		ShortcutBadger.removeCount(this);
		super.onResume();
		Logs.i("BaseActivity onResume()");
		MobclickAgent.onResume(this);
		// Matched case-insensitively against the cached name. An activity named SplashActivity
		// still reports to MobclickAgent but makes no TCAgent page-start call.
		if (className.equalsIgnoreCase("SplashActivity")) {
			return;
		}
		TCAgent.onPageStart(this, this.getClass().getSimpleName());
	}

	@Override
	protected void onPause() {

		super.onPause();
		Logs.i("BaseActivity onPause()");
		MobclickAgent.onPause(this);
		
		// Only non-members record the pause time and flag that onStart later reads. Members leave
		// the stored values untouched.
		if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) ==1){
			Logs.i("BaseActivity onPause() 会员用户");
		}else {
			Logs.i("BaseActivity onPause() 非会员用户");
			long currentTimeMillis = System.currentTimeMillis();
			UsercommonSharedPreference.getInstance().setMainFragmentOnPauseTimeParam(IdolApplication.getContext(), currentTimeMillis);
			UsercommonSharedPreference.getInstance().setMainFragmentOnPauseParam(IdolApplication.getContext(), true);
		}
		
		
		TCAgent.onPageEnd(this, this.getClass().getSimpleName());
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this activity from the application-wide activity manager.
		IdolApplicationManager.getInstance().removeActivity(this);
		
	}
}

/*
 * A template base activity: onCreate saves the intent extras, configures the window through
 * overridable hooks, inflates the layout from getLayoutId, binds views with ButterKnife, registers
 * with IdolApplicationManager and then calls initedViews. onStart and onPause share the same
 * stored pause time, paused flag and foreground flag as BaseActivity to show an ad layer to
 * non-members returning from the background. Unlike BaseActivity, no idolNeedbackgroundAd check
 * applies here. Resume and pause also resume and suspend the shared PlayerManager video player,
 * clear badge and unread counts, and report the page to MobclickAgent and TCAgent.
 */
package com.ixrivex.android.activity.main.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ad.IdolMainAdLayer;
import com.ixrivex.android.activity.main.player.playernew.PlayerManager;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.manager.UnreadMessageManager;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * App Base Activity
 */
public abstract class BaseActivityNew extends AppCompatActivity {

	/**
	 * Holds the extras of the launching or newest intent. It stays null when no intent carried
	 * extras, so subclasses must check for null.
	 */
	protected Bundle bundle;// 保存透传的参数
	/**
	 * Set only after setContentView in onCreate, so it is still null inside beforeSetXml and the
	 * window hooks.
	 */
	protected Context context;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Logs.i("BaseActivity onCreate");
		Intent intent = getIntent();
		Bundle tempBundle = null;
		// The assignment inside the condition keeps an earlier bundle whenever the intent or its
		// extras are null.
		if(intent!=null&&(tempBundle=intent.getExtras())!=null) {
			bundle = tempBundle;
			Logs.i("BaseActivity onCreate bundle=="+bundle);
		}
		
		// requestWindowFeature must run before setContentView, otherwise Android throws, so this
		// hook has to come first.
		if (needSetNoTitle()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (needFullScreen()) {
			// Fullscreen hides the status bar. It is applied before the layout is set.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏 ，能去掉状态栏
		}
		 
		// A hook for subclasses that runs before the layout is inflated; the default does nothing.
		beforeSetXml();// 慎用，尽量不要在这里修改此页面的主题之类的
		setContentView(getLayoutId());
		context = this;
		// Binding must follow setContentView so the views exist. initedViews runs after it, so
		// bound fields are ready there.
		ButterKnife.bind(this);
		
		ShortcutBadger.removeCount(this);
		// Clears the app-wide unread message count along with the launcher badge, here and again
		// on each resume.
		UnreadMessageManager.getInstance().removeUnreadMessageCount();
		IdolApplicationManager.getInstance().addActivity(this);
		initedViews();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logs.i("BaseActivity onNewIntent");
		Bundle tempBundle = null;
		// Only the bundle field receives the new extras; getIntent still returns the original
		// intent, because setIntent is not called.
		if(intent!=null&&(tempBundle=intent.getExtras())!=null) {
			bundle = tempBundle;
			Logs.i("BaseActivity onNewIntent bundle=="+bundle);
		}
	}
	
	@Override
	protected void onStart() {
		Logs.i("BaseActivity onStart");
		
		if(!UsercommonSharedPreference.getInstance().getIsForeground(IdolApplication.getContext())) {
			Logs.i("应用从后台唤醒进入前台");
			if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) ==1){
				Logs.i("BaseActivity onResume 会员用户");
			}else {
				// 非会员
				Logs.i("BaseActivity onResume 非会员用户");
				long onPauseIntervalTime = UsercommonSharedPreference.getInstance().getMainFragmentOnPauseTimeParam(IdolApplication.getContext());
				int backPageADTime = UsercommonSharedPreference.getInstance().getBackPageADTime(IdolApplication.getContext());
				long currentTimeMillis = System.currentTimeMillis();
				Logs.i("onPauseIntervalTime == " + onPauseIntervalTime);
				Logs.i("currentTimeMillis == " + currentTimeMillis);
				if (onPauseIntervalTime > 0) {
					Logs.i("onPauseIntervalTime > 0 ");
					long pauseIntervalTime = currentTimeMillis - onPauseIntervalTime;
					Logs.i(" onResume pauseIntervalTime > 0 "+pauseIntervalTime);
					// The comparison works in milliseconds. With backPageADTime 60000, a 45-second
					// pause shows nothing and a 90-second pause qualifies.
					if (pauseIntervalTime> backPageADTime) {
						Logs.i(" onResume currentTimeMillis - onPauseIntervalTime > IdolGlobalConfig.ON_PAUSE_MAIN_BASE_PAGE_AD_TIME ");
						Logs.i("onResume sp : "+UsercommonSharedPreference.getInstance().getMainFragmentOnPauseParam(IdolApplication.getContext()));
						if (UsercommonSharedPreference.getInstance().getMainFragmentOnPauseParam(IdolApplication.getContext())) {
							
							// Only the global THIRD_AD_OPEN switch gates the ad here. When it is
							// false, the paused flag stays true.
							if(IdolGlobalConfig.THIRD_AD_OPEN){
								Intent IdolMainAdLayerIntent = new Intent();
								IdolMainAdLayerIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
								IdolMainAdLayerIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
								IdolApplication.getContext().startActivity(IdolMainAdLayerIntent);
								UsercommonSharedPreference.getInstance().setMainFragmentOnPauseParam(IdolApplication.getContext(), false);	
							}
						}
					}
				}
			}
			
			
			
			// Stored for both user types, so later activity starts in this foreground session skip
			// the ad check.
			UsercommonSharedPreference.getInstance().setIsForeground(IdolApplication.getContext(), true);
		}
		
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Logs.i("BaseActivity onResume");
		
		ShortcutBadger.removeCount(this);
		UnreadMessageManager.getInstance().removeUnreadMessageCount();
		
		MobclickAgent.onResume(this);
		// Resumes the shared video player, paired with the suspend call in onPause.
		PlayerManager.getInstance().resumeVideoPlayer();
		TCAgent.onPageStart(this, this.getClass().getSimpleName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logs.i("BaseActivity onPause");
		PlayerManager.getInstance().suspendVideoPlayer();
		MobclickAgent.onPause(this);
		if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) ==1){
			Logs.i("BaseActivity onPause 会员用户");
		}else {
			// 非会员
			Logs.i("BaseActivity onPause 非会员用户");
			long currentTimeMillis = System.currentTimeMillis();
			// Non-members record the pause time and set the paused flag that the next
			// background-return check in onStart reads.
			UsercommonSharedPreference.getInstance().setMainFragmentOnPauseTimeParam(IdolApplication.getContext(), currentTimeMillis);
			UsercommonSharedPreference.getInstance().setMainFragmentOnPauseParam(IdolApplication.getContext(), true);
		}
		TCAgent.onPageEnd(this, this.getClass().getSimpleName());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logs.i("BaseActivity onStop");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logs.i("BaseActivity onDestroy");
		IdolApplicationManager.getInstance().removeActivity(this);
	}
	
	/**
	 * Tries the light status-bar mode first and uses a white status bar when that call returns
	 * true. Otherwise the status bar falls back to dark gray.
	 */
	public void setDefaultTheme() {
		if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
			StatusBarUtil.setColor(BaseActivityNew.this, ContextCompat.getColor(BaseActivityNew.this, R.color.white), 0);
		}else {
			StatusBarUtil.setColor(BaseActivityNew.this, ContextCompat.getColor(BaseActivityNew.this, R.color.dark_gray_1), 0);
		}
	}
	
	
	public abstract int getLayoutId();
	public abstract void initedViews();
	
	protected void beforeSetXml() {
	}
	
	/**
	 * Title bar removal is on by default; override to keep it.
	 */
	protected boolean needSetNoTitle(){
    	return true;
    }

    /**
     * Off by default; override to return true for a fullscreen window.
     */
    protected boolean needFullScreen(){
    	return false;
    }
}

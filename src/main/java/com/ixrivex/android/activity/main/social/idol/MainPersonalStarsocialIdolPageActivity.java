/*
 * Shows one idol's personal page by hosting a single fragment built from the StarInfoListItem
 * found under the "starInfoListItem" key of the launching intent's extras. onCreate sets up the
 * window, registers the activity with IdolApplicationManager and starts a broadcast receiver. It
 * then passes the item and an "autoInit" flag to the fragment and adds the fragment to
 * center_frame. The receiver closes the page on either of two broadcast actions and is
 * unregistered in onDestroy, so registration and unregistration must stay paired.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

/**
 * Only the fragment and the receiver change what the user sees; the stored display metrics and
 * layouts are read once in onCreate.
 */
public class MainPersonalStarsocialIdolPageActivity extends BaseActivity {

	private static final String TAG = "MainPersonalStarsocialIdolPageActivity";
	private Context context = null;
	private PersonalPageReceiver personalPageReceiver = null;

	private RelativeLayout rootViewRelativeLayout = null;
	private float density = 0;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	private FrameLayout centerFrameFrameLayout = null;

	private MainPersonalStarsocialIdolPageFragment mainPersonalStarsocialIdolPageFragment = null;
	private StarInfoListItem starInfoListItem = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise the platform throws,
		// so this order must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_activity_personal_star_social_idol);
		// The same Context is used to register the receiver and later to unregister it, which
		// unregisterReceiver requires.
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		density = metric.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
		centerFrameFrameLayout = (FrameLayout) findViewById(R.id.center_frame);

		// Both actions end in finish(), so any sender of either broadcast closes this page.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("main_star_social_page_idol_feed_finish");
		intentFilter.addAction("activity_finish");
		personalPageReceiver = new PersonalPageReceiver();
		context.registerReceiver(personalPageReceiver, intentFilter);
		Bundle bundle = null;
		// getExtras returns null when the intent carries no extras; the catch also leaves bundle
		// null, so both cases fall to the logging-only else branch.
		try {
			bundle = getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 构建参数
		if (bundle != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
			// The key must match the one the launching code used; a mismatch yields null and no
			// fragment is shown.
			starInfoListItem = (StarInfoListItem) bundle.getParcelable("starInfoListItem");
			// With a null item the center frame stays empty and the page shows only the layout.
			if(starInfoListItem != null){
				int sid = starInfoListItem.getSid();
				String name = starInfoListItem.getName();
				String screen_name = starInfoListItem.getScreen_name();
				String gif_img = starInfoListItem.getGif_img();
				String dongtai_img = starInfoListItem.getDongtai_img();
				String logo_img = starInfoListItem.getLogo_img();
				String full_img = starInfoListItem.getFull_img();
				int area_type = starInfoListItem.getArea_type();
				
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++sid ==" + sid);
				Logger.LOG(TAG, ">>>>>>>>>++++++name ==" + name);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++screen_name ==" + screen_name);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++明星选择页图 gif_img ==" + gif_img);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++动态上方那个图 dongtai_img ==" + dongtai_img);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++头像 logo_img ==" + logo_img);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++封面全屏图 full_img ==" + full_img);
				Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++area_type ==" + area_type);
				
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				Bundle argumentsBundle = new Bundle();
				argumentsBundle.putBoolean("autoInit", true);
				argumentsBundle.putParcelable("starInfoListItem", starInfoListItem);

				// A new fragment instance is built on every create, but it is only attached below
				// on first creation.
				mainPersonalStarsocialIdolPageFragment = MainPersonalStarsocialIdolPageFragment.newInstance(argumentsBundle);
				// On recreation the framework restores the earlier fragment into center_frame, so
				// adding here again would stack a second copy.
				if (savedInstanceState == null) {
					fragmentTransaction.add(R.id.center_frame, mainPersonalStarsocialIdolPageFragment);
					// Unlike commit(), this does not throw if state was already saved; the
					// transaction may then be lost on restore.
					fragmentTransaction.commitAllowingStateLoss();
				}
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		}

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
		Logger.LOG(TAG, ">>>>>>>>>onDestroy>>>>>");
		try {
			// unregisterReceiver throws if the receiver is not registered, which the catch
			// absorbs.
			if (personalPageReceiver != null) {
				context.unregisterReceiver(personalPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish() is called explicitly, and the event still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * Non-static inner class, so finish() here closes the enclosing activity.
	 */
	class PersonalPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("main_star_social_page_idol_feed_finish")) {
				// 发送完成更新动态的广播，关闭页面
				Logger.LOG(TAG, ">>>>>>++++++main_star_social_page_idol_feed_finish>>>>>>");
				finish();
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>>");
				finish();
			}
		}
	}

}

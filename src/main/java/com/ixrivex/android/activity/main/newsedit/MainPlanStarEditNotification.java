/*
 * An activity that shows the edit-center notification screen. It reads the "from" and "starid"
 * extras from its intent. The return button always closes it. The bottom title bar also closes it
 * when opened from the title bar. When opened from bottom publish, the bottom title bar closes it,
 * records in shared preferences that the user has seen the notification, and opens
 * MainPlanStarEditNewsListMain with the same starid. The handler only passes messages to
 * doHandlerStuff, which logs them.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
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
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNotification extends BaseActivity {
	/**
	 * This and the next value are compared with the "from" extra to choose what the bottom title
	 * bar does.
	 */
	public static final int FROM_STAR_PLAN_EDIT_BOTTOM_PUBLISH = 10074;
	public static final int FROM_STAR_PLAN_EDIT_TITLEBAR = 10071;
	private static final String TAG = "MainPlanStarEditNotification";
	private RestHttpUtil restHttpUtil;
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout titleBarBottomRelativeLayout;
	private TextView titleBottomTextView;
	/**
	 * Kept when the intent has no extras at all, so the bottom bar then just closes the screen.
	 */
	private int from = FROM_STAR_PLAN_EDIT_TITLEBAR;
	private int starid;
	private ImageManager imageManager;

	/**
	 * Created with this activity; its messages end in doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	public void doHandlerStuff(Message msg) {
		Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff ==");
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		
		// Must come before setContentView, because a window feature cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_plan_edit_notification);
		this.context = this;
		// Registers this activity with the application-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(this);

		restHttpUtil = RestHttpUtil.getInstance(this.context);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		titleBarBottomRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar_bottom);
		titleBottomTextView = (TextView) findViewById(R.id.tv_title_bottom);

		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			Logger.LOG(TAG, ">>>>>>++++++from !=null>>>>>>");
			// Bundle.getInt returns 0 for a missing key, so extras without "from" give 0, which
			// matches neither constant; the bottom bar then only logs.
			from = extras.getInt("from");
			// Likewise 0 when absent; this value is forwarded unchanged to the news list screen.
			starid = extras.getInt("starid");
			Logger.LOG(TAG, ">>>>>>++++++from ==>>>>>>" + from);
			Logger.LOG(TAG, ">>>>>>++++++starid ==>>>>>>" + starid);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++from ==null>>>>>>");
		}

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>>>>======actionbarReturnLinearLayout onClick>>>>>>>");
				finish();
			}
		});

		titleBarBottomRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>>>>>>======titleBarBottomRelativeLayout onClick>>>>>>>");
				if (from == FROM_STAR_PLAN_EDIT_TITLEBAR) {
					Logger.LOG(TAG, ">>>>>>>>>>>======from_star_plan_edit_titlebar>>>>>>>");
					finish();
				} else if (from == FROM_STAR_PLAN_EDIT_BOTTOM_PUBLISH) {
					Logger.LOG(TAG,">>>>>>>>>>>======from_star_plan_edit_bottom_publish>>>>>>>");
					// finish only marks the activity for closing; the preference write and the new
					// activity below still run.
					finish();
					// 保存用户已看过编辑中心相关信息
					UsercommonSharedPreference.getInstance().setUserEditcenterNotification(context, true);
					
					// 跳进相关发布编辑页面
					Intent intent = new Intent();
					intent.setClass(context,MainPlanStarEditNewsListMain.class);
					Bundle bundle = new Bundle();
					// Passes the star id on under the same "starid" key that this screen read.
					bundle.putInt("starid", starid);
					intent.putExtras(bundle);
					context.startActivity(intent);

				} else {
					Logger.LOG(TAG,">>>>>>>>>>>======from_star_plan_edit_bottom_publish error>>>>>>>");
				}

			}
		});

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
	}

	/**
	 * Static nested class, so it holds no implicit reference to the activity; the base class
	 * supplies the activity to handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanStarEditNotification> {
		public myHandler(MainPlanStarEditNotification ref) {
			super(ref);
		}

		@Override
		public void handleMessage(MainPlanStarEditNotification ref, Message msg) {
			ref.doHandlerStuff(msg);
		}
	}

}

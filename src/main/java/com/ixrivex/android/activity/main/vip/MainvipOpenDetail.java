/*
 * Shows a list of typed rows in the `idol_vip_detail` layout, with a spinning image until the rows
 * are ready. `onCreate` reads `vipPath` and `from` from the launch extras and wires up the views.
 * It then starts `InitvipOpenDetailDataTask`, a background thread that fills the temporary list
 * with thirteen entries that differ only in item type. The thread then posts
 * `INIT_MAIN_VIP_DETAIL_LIST_DATA` to the handler. `doHandlerStuff` copies the temporary list into
 * the adapter's list, stops the spinner, reveals the list and scrolls by `from`. A receiver
 * registered in `onCreate` closes the screen on an `activity_finish` broadcast and is unregistered
 * in `onDestroy`.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.UservipOpenDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainvipOpenDetail extends BaseActivity {

	private static final String TAG = "MainvipOpenDetail";
	private static final int INIT_MAIN_VIP_DETAIL_LIST_DATA = 104181;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private Context context;
	/**
	 * Read from the extras in onCreate; the shown code only writes it to the log when the VIP area
	 * is tapped.
	 */
	private int vipPath;
	/**
	 * Scroll offset from the extras; doHandlerStuff selects list position from + 1.
	 */
	private int from;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private LinearLayout actionbarReturnLinearLayout;
	private RelativeLayout rootViewRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout vipmainLinearLayout;
	private MainvipOpenDetailAdapter mainvipOpenDetailAdapter;
	private ListView listView;
	/**
	 * The list the adapter displays; it is only refilled from the temporary list inside
	 * doHandlerStuff.
	 */
	private ArrayList<UservipOpenDetail> uservipOpenDetailArrayList = new ArrayList<UservipOpenDetail>();
	/**
	 * Filled by the background thread and then copied into the displayed list once the handler
	 * message arrives.
	 */
	private ArrayList<UservipOpenDetail> uservipDetailOpenArrayListTemp = new ArrayList<UservipOpenDetail>();
	private LinearLayout vipLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private View viewLine;
	private TextView vipTextView;
	private ImageView refreshImageView;
	private LinearLayout transparentLinearLayout;
	private MainReceiver mainReceiver;
	
	/**
	 * Created while the activity is being constructed, so it is bound to the main thread's looper
	 * and its messages run on the UI thread.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Forwards each message to doHandlerStuff on the activity passed to the constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<MainvipOpenDetail> {
		public myHandler(MainvipOpenDetail t) {
			super(t);
		}

		@Override
		public void handleMessage(MainvipOpenDetail t, Message msg) {
			t.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Runs on the main thread, so it is the step that may touch the views after the background
	 * thread has built its rows.
	 */
	public void doHandlerStuff(Message msg){
		int what = msg.what;
		if(what == INIT_MAIN_VIP_DETAIL_LIST_DATA){
			Logger.LOG(TAG, ">>>>>>++++++init_main_vip_detail_list_data>>>>>>");
			// Clearing first makes the displayed list a copy of the temporary one instead of
			// adding to it, so a second load still shows thirteen rows rather than twenty-six.
			if (this.uservipOpenDetailArrayList != null && this.uservipOpenDetailArrayList.size() > 0) {
				this.uservipOpenDetailArrayList.clear();
			}
			if (this.uservipDetailOpenArrayListTemp != null && this.uservipDetailOpenArrayListTemp.size() > 0) {
				for (int i = 0; i < this.uservipDetailOpenArrayListTemp.size(); i++) {
					this.uservipOpenDetailArrayList.add(this.uservipDetailOpenArrayListTemp.get(i));
				}
			}
			// The adapter was built with this same list instance, so the setter and notify make it
			// redraw from the refreshed contents.
			mainvipOpenDetailAdapter.setUservipOpenDetailArrayList(this.uservipOpenDetailArrayList);
			mainvipOpenDetailAdapter.notifyDataSetChanged();
			// Stops the spinner started in onCreate; without clearAnimation it would keep rotating
			// while invisible.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			vipmainLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			// With no "from" extra, Bundle.getInt gives 0, so position 1 is selected.
			listView.setSelection(from + 1);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Must come before setContentView, or the window feature request fails at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_vip_detail);
		this.context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		density = displayMetrics.density;
		// Raw pixel sizes of the default display, kept next to the density read just above.
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		Intent intent = getIntent();
		if(intent != null){
			Logger.LOG(TAG, ">>>>++++++intent != null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
				// Bundle.getInt returns 0 for a missing key, so both values default to 0.
				vipPath = bundleExtra.getInt("vipPath");
				from = bundleExtra.getInt("from");
				Logger.LOG(TAG, ">>>>++++++vipPath =="+vipPath);
				Logger.LOG(TAG, ">>>>++++++from =="+from);
			}else{
				Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>++++++intent == null>>>>");
		}
		rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView=(TextView)findViewById(R.id.tv_return);
		titleTextView=(TextView)findViewById(R.id.tv_title);
		pullToRefreshListView = (PullToRefreshListView)this.findViewById(R.id.pull_refresh_list);
		vipmainLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_main);
		viewLine = findViewById(R.id.view_line);
		vipLinearLayout = (LinearLayout)findViewById(R.id.ll_vip);
		vipTextView = (TextView)findViewById(R.id.tv_vip);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		// Tapping the VIP area always takes the same jump, whatever vipPath holds.
		vipLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG, ">>>>>>++++++vipLinearLayout>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++vipLinearLayout vipPath=="+vipPath);
				JumpUtil.jump2OpenVip();
			}
		});
		// The spinner runs from creation until doHandlerStuff clears it, while the list stays
		// hidden.
		Animation mainfeedRefreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator mainfeedRefreshlin = new LinearInterpolator();
		mainfeedRefreshAnim.setInterpolator(mainfeedRefreshlin);
		refreshImageView.startAnimation(mainfeedRefreshAnim);
		refreshImageView.setVisibility(View.VISIBLE);
		// Hidden here and made visible only in doHandlerStuff, so an empty list is never shown
		// before the rows arrive.
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		vipmainLinearLayout.setVisibility(View.GONE);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// A zero cache colour hint and a transparent selector stop the list from painting its own
		// scroll background and press highlight over the rows.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		mainvipOpenDetailAdapter = new MainvipOpenDetailAdapter(context, uservipOpenDetailArrayList);
		listView.setAdapter(mainvipOpenDetailAdapter);
		listView.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The adapter is marked busy while the finger drags or the list flings, and idle
				// when scrolling stops. The notify on idle lets rows drawn while busy be drawn
				// again with the flag off.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainvipOpenDetailAdapter.setBusy(false);
					mainvipOpenDetailAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainvipOpenDetailAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					mainvipOpenDetailAdapter.setBusy(true);
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		// Pull gestures are turned off, so the refresh and pull listeners below are not fired by
		// pulling. They only log or do nothing.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
				
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
				
			}
		});
		// Any broadcast with the action "activity_finish" closes this screen; the receiver stays
		// registered until onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++actionbarReturnLinearLayout != null>>>>");
				finish();
			}
		});
		// Started last, after the adapter and all views are set, because the handler message it
		// ends with touches them.
		startInitvipOpenDetailDataTask();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// the catch keeps that from crashing onDestroy.
		try {
			if(mainReceiver != null){
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}
	
	/**
	 * Passes a View visibility constant (VISIBLE, INVISIBLE or GONE) straight to the overlay
	 * layout.
	 */
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	
	/**
	 * Each call starts a new thread, and each thread refills the temporary list and posts one
	 * update message.
	 */
	public void startInitvipOpenDetailDataTask(){
		Logger.LOG(TAG, ">>>>++++++startInitvipOpenDetailDataTask>>>>>>>>>>>>>");
		InitvipOpenDetailDataTask initvipOpenDetailDataTask = new InitvipOpenDetailDataTask();
		initvipOpenDetailDataTask.start();
	}
	
	/**
	 * Builds the row list off the UI thread and hands over to the main thread only through the
	 * handler message.
	 */
	class InitvipOpenDetailDataTask extends Thread {
		public InitvipOpenDetailDataTask() {
		}

		@Override
		public void run() {
			super.run();
			
			
			// These device identifiers are read from the application context and are only written
			// to the log in this method.
			String channelId=IdolUtil.getChanelId(context.getApplicationContext());
			String imei=IdolUtil.getIMEI(context.getApplicationContext());
			String mac=IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>>++++++mac =="+mac);
			// The temporary list is emptied before refilling, so each run yields exactly the
			// thirteen entries below.
			if(uservipDetailOpenArrayListTemp != null && uservipDetailOpenArrayListTemp.size() > 0){
				uservipDetailOpenArrayListTemp.clear();
			}
			// fixed list rows, one entry per item type
			UservipOpenDetail uservipOpenDetail0 = new UservipOpenDetail();
			// List order follows insertion order. The item types run 0 through 10, then 12 and 15,
			// for thirteen rows.
			uservipOpenDetail0.setItemType(0);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail0);
			UservipOpenDetail uservipOpenDetail1 = new UservipOpenDetail();
			uservipOpenDetail1.setItemType(1);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail1);
			UservipOpenDetail uservipOpenDetail2 = new UservipOpenDetail();
			uservipOpenDetail2.setItemType(2);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail2);
			UservipOpenDetail uservipOpenDetail3 = new UservipOpenDetail();
			uservipOpenDetail3.setItemType(3);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail3);
			UservipOpenDetail uservipOpenDetail4 = new UservipOpenDetail();
			uservipOpenDetail4.setItemType(4);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail4);
			UservipOpenDetail uservipOpenDetail5 = new UservipOpenDetail();
			uservipOpenDetail5.setItemType(5);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail5);
			UservipOpenDetail uservipOpenDetail6 = new UservipOpenDetail();
			uservipOpenDetail6.setItemType(6);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail6);
			UservipOpenDetail uservipOpenDetail7 = new UservipOpenDetail();
			uservipOpenDetail7.setItemType(7);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail7);
			UservipOpenDetail uservipOpenDetail8 = new UservipOpenDetail();
			uservipOpenDetail8.setItemType(8);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail8);
			UservipOpenDetail uservipOpenDetail9 = new UservipOpenDetail();
			uservipOpenDetail9.setItemType(9);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail9);
			UservipOpenDetail uservipOpenDetail11 = new UservipOpenDetail();
			uservipOpenDetail11.setItemType(10);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail11);
			UservipOpenDetail uservipOpenDetail12 = new UservipOpenDetail();
			uservipOpenDetail12.setItemType(12);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail12);
			UservipOpenDetail uservipOpenDetail13 = new UservipOpenDetail();
			uservipOpenDetail13.setItemType(15);
			uservipDetailOpenArrayListTemp.add(uservipOpenDetail13);
			// Sent only after every entry is added, so the handler copies a complete list.
			handler.sendEmptyMessage(INIT_MAIN_VIP_DETAIL_LIST_DATA);
		}
	}
	
	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter in onCreate holds only "activity_finish", yet the action is checked again
			// before acting.
			String action = intent.getAction();
			if(action.equals("activity_finish")){
				Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
				// Calls finish on the enclosing activity, the same as the return button does.
				finish();
			}
		}
		
	}
}

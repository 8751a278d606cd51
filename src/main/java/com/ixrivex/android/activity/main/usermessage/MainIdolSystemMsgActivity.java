/*
 * Shows the locally stored list of system notifications ten at a time, with no network request.
 * onCreate reads the stored list from NotificationSystemDataParamSharedPreference and gives the
 * first page to the adapter. Later, the scroll listener copies a longer prefix of the stored list
 * on a background thread and returns it through mHandler on the main thread. The fields page,
 * finish and loadFinish are shared by the scroll listener, the worker thread and the handler, and
 * together they decide whether another page may load. On the back key and in onDestroy, the system
 * unread count is taken off the total unread count and then reset to zero.
 */
package com.ixrivex.android.activity.main.usermessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.api.NotificationSystemDataParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainIdolSystemMsgActivity extends BaseActivity implements View.OnClickListener{

	private Context context;
	
	private static final String TAG = "MainIdolSystemMsgActivity";
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainIdolSystemMsgActivityAdapter adapter;
	private LinearLayout mReturnLinearLayout;
	private MySystemMsgActivityReceiver receiver;

	/**
	 * Number of ten-item pages shown, 1 after onCreate. Each automatic load raises it before the
	 * worker reads it, so the worker copies the first page*10 items.
	 */
	private int page = 1;
	/**
	 * Stored list size as read in onCreate; the paging code reads the list again and does not use
	 * this value.
	 */
	private int totalSize = 0;
	private View footerView;
	
	private static final int GET_MORE_DATA_DONE = 1001;
	private static final int REFRESH_DATA = 1002;
	/**
	 * Value of the "from" extra that marks an arrival from the notification bar; on back it makes
	 * onKeyDown broadcast the main_fragment_main_home_page_init action.
	 */
	public static final int NOTIFICATION_FROM_NOTIFICATIONBAR = 1003;
	
	private View mEmptyView;
	
	private ImageView refreshImageView;
	
	/**
	 * loadFinish is true while no load is running, so the scroll listener starts only one thread
	 * at a time even though it fires repeatedly while the bottom is visible. finish becomes true
	 * once every stored item is shown, and it stops further loads.
	 */
	private boolean loadFinish = true;
	private boolean finish;
	
	/**
	 * Stays 0 when the activity is started without extras.
	 */
	private int from;
	
	/**
	 * Closes this screen when any component broadcasts the "activity_finish" action; it is
	 * registered in onCreate and unregistered in onDestroy.
	 */
	class MySystemMsgActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equalsIgnoreCase("activity_finish")) {
				finish();
			}
		}
	}
	
	
	/**
	 * notificationItems is the full stored list; notificationItemsTemp is the prefix that is
	 * actually given to the adapter.
	 */
	private ArrayList<NotificationItem> notificationItems = new ArrayList<NotificationItem>();
	private ArrayList<NotificationItem> notificationItemsTemp = new ArrayList<NotificationItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++++++++onCreate>>>>");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_my_system_msg);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		receiver = new MySystemMsgActivityReceiver();
		registerReceiver(receiver, filter);
		
		// initView must run before openAnimation and the adapter setup, because those use
		// refreshImageView and listView, which it looks up.
		initView();
		openAnimation(true, refreshImageView);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			from = bundle.getInt("from");
		}else {
			Logger.LOG(TAG, "bundle == null");
		}
		
		// A null result means nothing is stored, and the empty view is shown instead of a list.
		notificationItems = NotificationSystemDataParamSharedPreference.getInstance().getNotificationSystemArrayList(context);
		if (notificationItems != null) {
			totalSize = notificationItems.size();
			Logger.LOG(TAG, "数据总量： "+totalSize);
			// With ten or more items only the first ten are shown; with fewer, all are shown and
			// finish is set. Exactly ten leaves finish false, so the first scroll to the end runs
			// one load; that load finds 10 is not more than 20, shows the same ten and sets
			// finish.
			if (notificationItems.size() >=10) {
				for (int i = 0; i < 10; i++) {
					notificationItemsTemp.add(notificationItems.get(i));
				}
			}else {
				finish = true;
				for (int i = 0; i < notificationItems.size(); i++) {
					notificationItemsTemp.add(notificationItems.get(i));
				}
			}
			// The adapter is built on notificationItemsTemp, which setmDatas later replaces with
			// each longer prefix.
			adapter = new MainIdolSystemMsgActivityAdapter(context, notificationItemsTemp,R.layout.activity_my_system_msg_list_item);
			listView.setAdapter(adapter);
			// initView added the footer before any data existed; it is removed here and added
			// again only while a further page loads.
			listView.removeFooterView(footerView);
			openAnimation(false, refreshImageView);
		}else {
			//显示空View
			showEmptyView(mEmptyView, true);
		}
		
	}

	private void initView() {
		mEmptyView = findViewById(R.id.view_empty);
		mReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		ProgressBar pbLoadMore = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		pbLoadMore.setVisibility(View.GONE);
		TextView tvLoadMore = (TextView) footerView.findViewById(R.id.tv_load_more);
		tvLoadMore.setText("正在加载...");
		
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh gestures are turned off; the wrapper is used only for its inner
		// ListView.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		listView.addFooterView(footerView);
		
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {
				// totalitem is the index just past the last visible row, and when it equals
				// totalItemCount the list is scrolled to its end. The zero check skips calls made
				// before any row is laid out.
				int totalitem = firstVisibleItem + visibleItemCount;
				if(totalitem!=0){
					if(totalitem==totalItemCount){
						if(loadFinish){
							if (!finish) {
								Logger.LOG(TAG, "开始自动加载");
								loadFinish = false;
								// page is raised on the main thread before the worker starts, so
								// the worker sees the new value.
								page ++;
								listView.addFooterView(footerView);
								new Thread(){
									@Override
									public void run() {
										ArrayList<NotificationItem> notificationDatasTemp = new ArrayList<NotificationItem>();
										// Each load reads the whole stored list again. Example
										// with 25 items: on page 2, 25 > 20, so the first 20 are
										// copied; on page 3, 25 > 30 is false, so all 25 are
										// copied and finish is set.
										ArrayList<NotificationItem> notificationDatasTemp2 = NotificationSystemDataParamSharedPreference.getInstance().getNotificationSystemArrayList(context);
										if (notificationDatasTemp2.size() >page*10) {
											for (int i = 0; i < page*10; i++) {
												notificationDatasTemp.add(notificationDatasTemp2.get(i));
											}
										}else {
											finish = true;
											for (int i = 0; i < notificationDatasTemp2.size(); i++) {
												notificationDatasTemp.add(notificationDatasTemp2.get(i));
											}
										}
										Message message = Message.obtain();
										message.what = GET_MORE_DATA_DONE;
										message.obj = notificationDatasTemp;
										// Because of the 800 ms delay, the loading footer stays
										// visible for at least that long. The handler then applies
										// the result on the main thread, where the adapter may be
										// touched.
										mHandler.sendMessageDelayed(message, 800);
									}
								}.start();
							}
						}
					}
				}
			}
		});
		mReturnLinearLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		//返回
		case R.id.ll_actionbar_return:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * When isShow is true it starts the refresh spin and shows the icon. Otherwise it stops the
	 * spin and makes the icon invisible, which keeps its layout space.
	 */
	private void openAnimation(boolean isShow, ImageView imageView) {
		Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		refreshAnim.setInterpolator(lin);
		if (isShow) {
			imageView.startAnimation(refreshAnim);
			imageView.setVisibility(View.VISIBLE);
		}else {
			imageView.clearAnimation();
			imageView.setVisibility(View.INVISIBLE);
		}
	}
	
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_MORE_DATA_DONE:
				ArrayList<NotificationItem> notificationItemsTemp = (ArrayList<NotificationItem>) msg.obj;
				adapter.setmDatas(notificationItemsTemp);
				adapter.notifyDataSetChanged();
				
				// loadFinish is reopened only when more items remain; after the last page it stays
				// false, and together with finish this blocks further loads.
				if (finish == false) {
					loadFinish = true;
				}
				
				if (listView.getFooterViewsCount() > 0) {
					listView.removeFooterView(footerView);
				}
				break;
			// Posted by the empty view's retry tap; it shows the empty view again with the data
			// error message.
			case REFRESH_DATA:
				showEmptyView(mEmptyView, true);
				break;
			}
		}
	};
	
	/**
	 * With side true it shows the data-access error picture and text; with false it shows the
	 * network error pair. Tapping the picture hides the view and posts REFRESH_DATA after 300 ms.
	 */
	private void showEmptyView(final View view, boolean side) {
		view.setVisibility(View.VISIBLE);
		ImageView imageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
		TextView textView = (TextView) view.findViewById(R.id.tv_error_tip);
		if (side) {
			imageView.setImageResource(R.drawable.idol_access_data_error);
			textView.setText(R.string.idol_on_access_data_error_msg);
		}else {
			imageView.setImageResource(R.drawable.idol_network_error);
			textView.setText(R.string.idol_on_network_error);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.setVisibility(View.INVISIBLE);
				new Thread(){
					@Override
					public void run() {
						Message message = Message.obtain();
						message.what = REFRESH_DATA;
						mHandler.sendMessageDelayed(message, 300);
					}
				}.start();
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
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
			// Example: a total unread of 5 and a system unread of 3 store a total of 2; a total of
			// 2 with a system unread of 3 would go negative and is clamped to 0. Any exception
			// here is only logged, so destruction continues.
			int unread = NotificationParam.getInstance().getNotificationsystemUnread(context);
			Logger.LOG(TAG, ">>>>>>>++++++NotificationParam getNotificationsystemUnread unread =="+unread);
			int unreadTotal = NotificationParam.getInstance().getNotificationTotalUnread(context);
			Logger.LOG(TAG, ">>>>>>>++++++NotificationParam getNotificationTotalUnread unread =="+unreadTotal);
			NotificationParam.getInstance().setNotificationTotalUnread(context,unreadTotal-unread < 0 ? 0:unreadTotal-unread);
			NotificationParam.getInstance().setNotificationsystemUnread(context, 0);
			
			IdolUtil.updateMainTabnotice();
		} catch (Exception e) {
			Logger.LOG(TAG, ">>>>>>++++++error e=="+e.toString());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Same unread bookkeeping as in onDestroy. Because the system unread is zeroed here,
			// the onDestroy run that follows a back press subtracts 0 and leaves the total
			// unchanged.
			int unread = NotificationParam.getInstance().getNotificationsystemUnread(context);
			Logger.LOG(TAG, ">>>>>>>++++++NotificationParam getNotificationsystemUnread unread =="+unread);
			int unreadTotal = NotificationParam.getInstance().getNotificationTotalUnread(context);
			Logger.LOG(TAG, ">>>>>>>++++++NotificationParam getNotificationTotalUnread unread =="+unreadTotal);
			NotificationParam.getInstance().setNotificationTotalUnread(context,unreadTotal-unread < 0 ? 0:unreadTotal-unread);
			NotificationParam.getInstance().setNotificationsystemUnread(context, 0);
			
			IdolUtil.updateMainTabnotice();
			
			if (from == NOTIFICATION_FROM_NOTIFICATIONBAR) {
				Logger.LOG(TAG, ">>>>>>++++++系统通知栏跳转>>>>>>");
				Intent intent = new Intent();
				intent.setAction("main_fragment_main_home_page_init");
				context.sendBroadcast(intent);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++非系统通知栏跳转>>>>>>");
			}
		}
		// The back key still reaches the default handling, which closes the activity.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
}

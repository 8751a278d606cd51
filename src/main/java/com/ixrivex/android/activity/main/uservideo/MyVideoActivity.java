/*
 * Shows the user's videos in three swipeable pages (uploaded, uploading, drafts) under a tab
 * strip, and keeps the highlighted tab and the pager position in step through resetNavigation.
 * Fragments report their item counts through the public setters, which update the tab labels and
 * store the counts in user preferences. A broadcast with action "activity_finish" closes the
 * screen. startInitPhoneBindstatusDataTask queries the phone-binding status on a new thread and
 * posts the outcome to handler. doHandlerStuff then shows the video dialog when the phone is
 * bound, or the bind-phone dialog otherwise.
 */
package com.ixrivex.android.activity.main.uservideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.NotBindPhoneMainUserVideoMainDialog;
import com.ixrivex.android.apis.GetBindPhonestatusRequest;
import com.ixrivex.android.apis.GetBindPhonestatusResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyVideoActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = "MyVideoActivity";

	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	public static final int REQUEST_CHOOSE = 1002;
	public static final int REQUEST_CHOOSE_VIDEO = 1003;

	/**
	 * Page indexes; they must match the order in which initFragment adds the fragments to
	 * mFragments.
	 */
	private static final int FRAGMENT_UPLOADED = 0;// 已上传
	private static final int FRAGMENT_UPLOADING = 1;// 上传中
	private static final int FRAGMENT_DRAFTS = 2;// 草稿

	@SuppressWarnings("unused")
	private int from;

	private Context context;

	private LinearLayout mReturnLayout;
	private LinearLayout mNavigatorLayout;
	private TextView mTitleTv;
	private TextView mShotTv;
	private TextView mEditeTv;
	private TextView mDoneTv;
	private ViewPager mViewPager;
	private RelativeLayout mOneRelayout;
	private TextView mOneTv;
	private TextView mOneNumTv;
	private View mOneLine;
	private RelativeLayout mTwoRelayout;
	private TextView mTwoTv;
	private TextView mTwoNumTv;
	private View mTwoLine;
	private RelativeLayout mThreeRelayout;
	private TextView mThreeTv;
	private TextView mThreeNumTv;
	private View mThreeLine;

	private List<Fragment> mFragments;
	private FragmentPagerAdapter mAdapter;
	private MyVideoUploadedFragment fragmentOne;
	private MyVideoUploadingFragment fragmentTwo;
	private MyVideoDraftsFragment fragmentThree;
	private ImageManager imageManager;

	private RestHttpUtil restHttpUtil;

	private MyVideoActivityReceiver receiver;
	private MyVideoActivityVideoDialog myVideoActivityVideoDialog;

	/**
	 * Message codes for handler; only their distinctness matters, doHandlerStuff switches on them.
	 */
	private static final int INIT_PHONE_BIND_STATUS_DONE = 171474;
	private static final int INIT_PHONE_BIND_STATUS_FAIL = 171476;
	private static final int INIT_PHONE_BIND_STATUS_ERROR = 171478;
	private NotBindPhoneMainUserVideoMainDialog notBindPhoneMainUserVideoMainDialog;

	/**
	 * Order matters: views must exist before the dialogs and pager are built, and resetNavigation
	 * runs last because it touches both the tab views and the pager's adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate>>>>");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_my_video);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// The receiver is registered for the single "activity_finish" action and unregistered in
		// onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		receiver = new MyVideoActivityReceiver();
		registerReceiver(receiver, intentFilter);
		initView();
		myVideoActivityVideoDialog = new MyVideoActivityVideoDialog.Builder(context, this).create();
		notBindPhoneMainUserVideoMainDialog = new NotBindPhoneMainUserVideoMainDialog.Builder(this, this).create();
		initFragment();
		Intent intent = getIntent();
		// A missing "page" extra gives 0, so the uploaded tab is shown by default.
		from = intent.getIntExtra("page", 0);
		resetNavigation(from, true);
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		mReturnLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		mNavigatorLayout = (LinearLayout) findViewById(R.id.ll_navigator);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mShotTv = (TextView) findViewById(R.id.tv_shot);
		mEditeTv = (TextView) findViewById(R.id.tv_edite);
		mDoneTv = (TextView) findViewById(R.id.tv_done);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);

		mOneRelayout = (RelativeLayout) findViewById(R.id.rl_one);
		mOneTv = (TextView) findViewById(R.id.tv_one);
		mOneNumTv = (TextView) findViewById(R.id.tv_uploaded_num);
		mOneLine = findViewById(R.id.line_one);
		mTwoRelayout = (RelativeLayout) findViewById(R.id.rl_two);
		mTwoTv = (TextView) findViewById(R.id.tv_two);
		mTwoNumTv = (TextView) findViewById(R.id.tv_uploading_num);
		mTwoLine = findViewById(R.id.line_two);
		mThreeRelayout = (RelativeLayout) findViewById(R.id.rl_three);
		mThreeTv = (TextView) findViewById(R.id.tv_three);
		mThreeNumTv = (TextView) findViewById(R.id.tv_drafts_num);
		mThreeLine = findViewById(R.id.line_three);

		mReturnLayout.setOnClickListener(this);
		mNavigatorLayout.setOnClickListener(this);
		mShotTv.setOnClickListener(this);
		mEditeTv.setOnClickListener(this);
		mDoneTv.setOnClickListener(this);

		mOneRelayout.setOnClickListener(this);
		mTwoRelayout.setOnClickListener(this);
		mThreeRelayout.setOnClickListener(this);
	}

	/**
	 * Views are matched by identity against the fields set in initView; clicks on mNavigatorLayout
	 * match no branch and do nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v == mReturnLayout) {
			finish();
		} else if (v == mShotTv) {
			myVideoActivityVideoDialog.show();
		} else if (v == mEditeTv) {
			changeEditeState(true);
		} else if (v == mDoneTv) {
			changeEditeState(false);
		} else if (v == mOneRelayout) {
			resetNavigation(FRAGMENT_UPLOADED, true);
		} else if (v == mTwoRelayout) {
			resetNavigation(FRAGMENT_UPLOADING, true);
		} else if (v == mThreeRelayout) {
			resetNavigation(FRAGMENT_DRAFTS, true);
		}
	}

	private void initFragment() {
		mFragments = new ArrayList<Fragment>();
		// The adapter serves fragments straight from mFragments, so the list must be filled before
		// setAdapter.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}
		};
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// scroll is false because the pager has already moved to this page; only the tab
				// strip needs updating.
				resetNavigation(position, false);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		fragmentOne = new MyVideoUploadedFragment();
		fragmentTwo = new MyVideoUploadingFragment();
		fragmentThree = new MyVideoDraftsFragment();
		mFragments.add(fragmentOne);
		mFragments.add(fragmentTwo);
		mFragments.add(fragmentThree);
		// A limit of 3 exceeds the two neighbouring pages, so all three fragments stay created
		// while swiping and their count callbacks are not lost.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(mAdapter);
	}

	/**
	 * A count of 0 hides the label; other values show it in parentheses, e.g. 5 gives "(5)". The
	 * stored value is clamped at zero, so -3 is saved as 0.
	 */
	public void setOneNum(int num) {
		if (num == 0) {
			mOneNumTv.setVisibility(View.INVISIBLE);
		} else {
			mOneNumTv.setText("(" + num + ")");
			mOneNumTv.setVisibility(View.VISIBLE);
		}
		UserParamSharedPreference.getInstance().setUserUploadedVideoNum(this, num <= 0 ? 0 : num);
	}

	/**
	 * Same display and storage rules as setOneNum, applied to the uploading tab and preference.
	 */
	public void setTwoNum(int num) {
		if (num == 0) {
			mTwoNumTv.setVisibility(View.INVISIBLE);
		} else {
			mTwoNumTv.setText("(" + num + ")");
			mTwoNumTv.setVisibility(View.VISIBLE);
		}
		UserParamSharedPreference.getInstance().setUserUploadingVideoNum(this, num <= 0 ? 0 : num);
	}

	/**
	 * Same display and storage rules as setOneNum, applied to the drafts tab and preference.
	 */
	public void setThreeNum(int num) {
		if (num == 0) {
			mThreeNumTv.setVisibility(View.INVISIBLE);
		} else {
			mThreeNumTv.setText("(" + num + ")");
			mThreeNumTv.setVisibility(View.VISIBLE);
		}
		UserParamSharedPreference.getInstance().setUserDraftsVideoNum(this, num <= 0 ? 0 : num);
	}

	/**
	 * Reuses the running screen when it is started again, switching to the requested page (0 if
	 * absent) and scrolling the pager there.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.LOG(TAG, "onNewIntent :" + intent.getIntExtra("page", 0));
		resetNavigation(intent.getIntExtra("page", 0), true);
	}

	/**
	 * Highlights exactly the tab whose index equals from: red text and a visible underline, while
	 * the others turn grey with the line hidden. A value outside 0..2 leaves every tab grey. With
	 * scroll set, the pager is moved too, which in turn triggers onPageSelected with scroll false.
	 */
	private void resetNavigation(int from, boolean scroll) {
		mOneLine.setVisibility(from == FRAGMENT_UPLOADED ? View.VISIBLE : View.INVISIBLE);
		mOneTv.setTextColor(from == FRAGMENT_UPLOADED ? getResources().getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		mTwoLine.setVisibility(from == FRAGMENT_UPLOADING ? View.VISIBLE : View.INVISIBLE);
		mTwoTv.setTextColor(from == FRAGMENT_UPLOADING ? getResources().getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		mThreeLine.setVisibility(from == FRAGMENT_DRAFTS ? View.VISIBLE : View.INVISIBLE);
		mThreeTv.setTextColor(from == FRAGMENT_DRAFTS ? getResources().getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		if (scroll) {
			mViewPager.setCurrentItem(from);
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

	/**
	 * unregisterReceiver throws if the receiver is not registered, so the call is wrapped and any
	 * exception is ignored.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception localException) {

		}

	}

	/**
	 * 不保存当前状态
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	/**
	 * The action is compared case-insensitively; any match finishes the enclosing activity.
	 */
	class MyVideoActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				MyVideoActivity.this.finish();
			}
		}
	}

	/**
	 * Every result, whatever its request code, is handed to IdolUtil.delVideoResult after the base
	 * handling.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		IdolUtil.delVideoResult(requestCode, resultCode, data);
	}

	/**
	 * Each call starts a new thread; results come back asynchronously through handler messages,
	 * not as a return value.
	 */
	public void startInitPhoneBindstatusDataTask(String userid) {
		Logger.LOG(TAG, ">>>>++++++startInitPhoneBindstatusDataTask>>>>>>>>>>>>>");
		new InitPhoneBindstatusDataTask(userid).start();
	}

	private void changeEditeState(boolean edit) {
	}

	/**
	 * Forwards each message, together with the referenced activity, to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MyVideoActivity> {

		public myHandler(MyVideoActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MyVideoActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created with the activity instance; the network callback posts here so that dialogs are
	 * shown from message dispatch rather than from the request thread.
	 */
	myHandler handler = new myHandler(this);

	@SuppressWarnings("deprecation")
	public void doHandlerStuff(Message msg) {
		// DONE shows the video dialog; FAIL shows the bind-phone dialog with a fixed tip. ERROR
		// shows it only when the bundle's tipText is non-null, non-empty and not the literal
		// "null", and otherwise only logs.
		switch (msg.what) {
		case INIT_PHONE_BIND_STATUS_DONE:
			Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_done>>>>");
			myVideoActivityVideoDialog.show();
			break;
		case INIT_PHONE_BIND_STATUS_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_fail>>>>");
			notBindPhoneMainUserVideoMainDialog.setTipText("需要绑定手机才能发布哦");
			notBindPhoneMainUserVideoMainDialog.show();
			break;
		case INIT_PHONE_BIND_STATUS_ERROR:

			Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_error>>>>");
			Bundle bundleExtra3 = msg.getData();
			if (null != bundleExtra3) {
				Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
				String message = bundleExtra3.getString("tipText");
				if (null != message && !message.equalsIgnoreCase("") && !message.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>++++++tipText != null>>>>");
					notBindPhoneMainUserVideoMainDialog.setTipText(message);
					notBindPhoneMainUserVideoMainDialog.show();
				} else {
					Logger.LOG(TAG, ">>>>++++++tipText == null>>>>");
				}
			} else {
				Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Thread that builds the bind-status request from channel id, IMEI, MAC address and the given
	 * user id and hands it to restHttpUtil.
	 */
	class InitPhoneBindstatusDataTask extends Thread {

		private String userid;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public InitPhoneBindstatusDataTask(String userid) {
			this.userid = userid;
		}

		@Override
		public void run() {
			super.run();
			// The application context is used for the device lookups, which run on this background
			// thread.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			GetBindPhonestatusRequest request = new GetBindPhonestatusRequest.Builder(channelId, imei, mac, userid, 4).create();
			restHttpUtil.request(request, new ResponseListener<GetBindPhonestatusResponse>() {
				@Override
				public void onComplete(GetBindPhonestatusResponse response) {
					// Only an ok value equal to "1" (case-insensitive) counts as bound; a null
					// response or any other ok value, such as "0", sends FAIL.
					if (null != response && null != response.getOk() && response.getOk().equalsIgnoreCase("1")) {
						Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse != null");
						Message doneMsg = Message.obtain();
						doneMsg.what = INIT_PHONE_BIND_STATUS_DONE;
						Bundle bundle3 = new Bundle();
						bundle3.putString("userid", userid);
						doneMsg.setData(bundle3);
						handler.sendMessage(doneMsg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse == null");
						Message failMsg = Message.obtain();
						failMsg.what = INIT_PHONE_BIND_STATUS_FAIL;
						Bundle bundle3 = new Bundle();
						bundle3.putString("userid", userid);
						failMsg.setData(bundle3);
						handler.sendMessage(failMsg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Message toastMessage = Message.obtain();
					toastMessage.what = INIT_PHONE_BIND_STATUS_ERROR;
					Bundle bundle3 = new Bundle();
					bundle3.putString("tipText", e.getDescription());
					bundle3.putString("userid", userid);
					toastMessage.setData(bundle3);
					handler.sendMessage(toastMessage);
				}
			});
		}
	}

}

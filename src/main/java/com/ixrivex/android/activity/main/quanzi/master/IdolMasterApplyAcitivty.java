/*
 * Collects a fan's application: nine typed fields plus a location, checks them in a fixed order
 * and sends them to the server on a background thread. The location is never typed; it arrives by
 * an "update_apply_idol_master_location" broadcast after the user picks it in the location dialog.
 * The request callback posts a message code to the handler, and doHandlerStuff reacts by closing
 * the screen on success or by hiding the overlay and stopping the spinner on failure. The receiver
 * registered in onCreate is unregistered in onDestroy, and an "activity_finish" broadcast closes
 * the screen at any time.
 */
package com.ixrivex.android.activity.main.quanzi.master;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.UserMasterApplyRequest;
import com.ixrivex.android.apis.UserMasterApplyResponse;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class IdolMasterApplyAcitivty extends BaseActivity {

	private static final String TAG = IdolMasterApplyAcitivty.class.getName();

	private Context context;
	private IdolDarenApplyAcitivtyReceiver receiver;

	private LinearLayout returnLinearLayout;
	private LinearLayout transparentLinearLayout;
	private ImageView refreshImageView;
	private TextView applyTextView;

	private EditText qqEditText;
	private EditText phoneNumEditText;
	private EditText ageEditText;
	private EditText jobEditText;
	private TextView locationTextView;
	private EditText favoriteIdolEditText;
	private EditText elseIdolEditText;
	private EditText fansTypeEditText;
	private EditText resourceEditText;
	private EditText descEditText;

	/**
	 * Filled from the edit texts on every apply tap, so they hold the trimmed values of the latest
	 * attempt.
	 */
	private String qq;
	private String phoneNum;
	private String age;
	private String job;
	/**
	 * The two location parts go into the request, while location is the display string that
	 * validation checks; all three are set only by the receiver.
	 */
	private String locationFirst;
	private String locationSecond;
	private String location;
	private String favoriteIdol;
	private String elseIdol;
	private String fansType;
	private String resource;
	private String desc;

	private IdolMasterApplyLocationDialog idolMasterApplyLocationDialog;

	/**
	 * Message codes that the request thread and the click handler send to the handler;
	 * doHandlerStuff switches on them.
	 */
	private static final int APPLY_DAREN_DONE = 10010;
	private static final int APPLY_DAREN_FAIL = 10011;
	private static final int APPLY_DAREN_NETWORK_ERROR = 10012;

	/**
	 * Holds the activity only through a weak reference and forwards each message to
	 * doHandlerStuff.
	 */
	MyHandler handler = new MyHandler(this);

	private static class MyHandler extends WeakReferenceHandler<IdolMasterApplyAcitivty> {

		public MyHandler(IdolMasterApplyAcitivty reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMasterApplyAcitivty reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * On success it toasts and finishes. On failure it hides the overlay and stops the spinner so
	 * the form can be resent. The network-error case only toasts, because the overlay is not shown
	 * on that path.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case APPLY_DAREN_DONE:
			UIHelper.ToastMessage(context, "提交成功");
			finish();
			break;
		case APPLY_DAREN_FAIL:
			setTransparentBgVisibility(View.INVISIBLE);
			openAnimation(false, refreshImageView);
			UIHelper.ToastMessage(context, "提交失败，请重新提交");
			break;
		case APPLY_DAREN_NETWORK_ERROR:
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate>>>>");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// Resize mode keeps the lower form fields reachable when the keyboard opens, and the
		// keyboard starts hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_daren_apply);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);

		// The first action closes this screen; the second carries the picked location from the
		// dialog.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		filter.addAction("update_apply_idol_master_location");
		receiver = new IdolDarenApplyAcitivtyReceiver();
		registerReceiver(receiver, filter);

		// Built once and shown again on each tap on the location text.
		this.idolMasterApplyLocationDialog = new IdolMasterApplyLocationDialog.Builder(IdolMasterApplyAcitivty.this, context).create();

		// The extras are only logged when absent and are not read otherwise.
		Bundle bundle = IdolMasterApplyAcitivty.this.getIntent().getExtras();
		if (bundle == null) {
			Logger.LOG(TAG, "bundle == null");
		}
		initView();
		setOnclickEvent();
	}

	private void setOnclickEvent() {
		applyTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a field holding only spaces count as empty in the checks below.
				qq = qqEditText.getText().toString().trim();
				phoneNum = phoneNumEditText.getText().toString().trim();
				age = ageEditText.getText().toString().trim();
				job = jobEditText.getText().toString().trim();
				favoriteIdol = favoriteIdolEditText.getText().toString().trim();
				elseIdol = elseIdolEditText.getText().toString().trim();
				fansType = fansTypeEditText.getText().toString().trim();
				resource = resourceEditText.getText().toString().trim();
				desc = descEditText.getText().toString().trim();

				// Connectivity is checked first, so when offline only the network toast appears
				// and no field is checked.
				if (IdolUtil.checkNet(context)) {
					// Only the first empty field in this order gets a toast. For example, with QQ
					// filled and the phone number blank, only the phone message shows. Location is
					// checked through the value set by the receiver, not the text view.
					if (TextUtils.isEmpty(qq)) {
						UIHelper.ToastMessage(context, "请填写QQ号码");
					} else if (TextUtils.isEmpty(phoneNum)) {
						UIHelper.ToastMessage(context, "请填写手机号");
					} else if (TextUtils.isEmpty(age)) {
						UIHelper.ToastMessage(context, "请填写年龄");
					} else if (TextUtils.isEmpty(job)) {
						UIHelper.ToastMessage(context, "请填写职业");
					} else if (TextUtils.isEmpty(location)) {
						UIHelper.ToastMessage(context, "请填写居住地");
					} else if (TextUtils.isEmpty(favoriteIdol)) {
						UIHelper.ToastMessage(context, "请填写本命");
					} else if (TextUtils.isEmpty(elseIdol)) {
						UIHelper.ToastMessage(context, "请填写喜欢的其他明星");
					} else if (TextUtils.isEmpty(fansType)) {
						UIHelper.ToastMessage(context, "请填写家族饭，博爱饭，还是唯饭");
					} else if (TextUtils.isEmpty(resource)) {
						UIHelper.ToastMessage(context, "请填写是否有独特的资源");
					} else if (TextUtils.isEmpty(desc)) {
						UIHelper.ToastMessage(context, "请填写详细介绍");
					} else {
						// The overlay and spinner start before the request and are undone only by
						// the failure message; on success the screen finishes instead.
						setTransparentBgVisibility(View.VISIBLE);
						openAnimation(true, refreshImageView);
						accessApplyDarenResult();
					}
				} else {
					handler.sendEmptyMessage(APPLY_DAREN_NETWORK_ERROR);
				}
			}
		});

		returnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		locationTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				idolMasterApplyLocationDialog.show();
			}
		});
	}

	private void initView() {
		returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		applyTextView = (TextView) findViewById(R.id.tv_apply);

		qqEditText = (EditText) findViewById(R.id.et_qq);
		phoneNumEditText = (EditText) findViewById(R.id.et_phone_num);
		ageEditText = (EditText) findViewById(R.id.et_age);
		jobEditText = (EditText) findViewById(R.id.et_job);
		locationTextView = (TextView) findViewById(R.id.tv_location);
		favoriteIdolEditText = (EditText) findViewById(R.id.et_favourite_idol);
		elseIdolEditText = (EditText) findViewById(R.id.et_else_idol);
		fansTypeEditText = (EditText) findViewById(R.id.et_fans_type);
		resourceEditText = (EditText) findViewById(R.id.et_resource);
		descEditText = (EditText) findViewById(R.id.et_desc);


		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh_bright);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
	}

	public void accessApplyDarenResult() {
		new Thread() {
			@Override
			public void run() {
				// The request is built inside the thread from the fields captured at click time,
				// using the two location parts rather than the display string.
				UserMasterApplyRequest userMasterApplyRequest = new UserMasterApplyRequest.Builder(qq, phoneNum, age, job, locationFirst, locationSecond, favoriteIdol,
									elseIdol, fansType, resource, desc)
									.create();
				RestHttpUtil.getInstance(context).request(userMasterApplyRequest,
						new ResponseListener<UserMasterApplyResponse>() {
					@Override
					public void onComplete(UserMasterApplyResponse response) {
						// Only an ok value of "1" counts as accepted; a null response or any other
						// value takes the failure path.
						if (response != null && response.getOk().equals("1")) {
							Logger.LOG(TAG, "申请达人response != null" + response.toString());
							handler.sendEmptyMessage(APPLY_DAREN_DONE);
						} else {
							Logger.LOG(TAG, "response == null");
							handler.sendEmptyMessage(APPLY_DAREN_FAIL);
						}
					}
					@Override
					public void onRestException(RestException exception) {
						// An exception is handled like a rejected reply, so the user sees the same
						// resubmit message.
						Logger.LOG(TAG, "申请达人出现异常："+ exception.toString());
						handler.sendEmptyMessage(APPLY_DAREN_FAIL);
					}
				});
			}
		}.start();
	}

	public void setTransparentBgVisibility(int visible) {
		transparentLinearLayout.setVisibility(visible);
	}

	/**
	 * Loads a new animation on each call and uses a linear interpolator so it runs at constant
	 * speed. false clears it and hides the image.
	 */
	private void openAnimation(boolean isOpenAnim, ImageView imgv) {
		Animation refreshAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		refreshAnim.setInterpolator(lin);
		if (isOpenAnim) {
			imgv.startAnimation(refreshAnim);
			imgv.setVisibility(View.VISIBLE);
		} else {
			imgv.clearAnimation();
			imgv.setVisibility(View.INVISIBLE);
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
		// Any exception from unregistering is swallowed so that onDestroy finishes.
		try {
			if(receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 广播接收器
	 * 
	 */

	class IdolDarenApplyAcitivtyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				finish();
			} else if (intent.getAction().equalsIgnoreCase("update_apply_idol_master_location")) {
				// These extras shadow the outer fields of the same names, so the outer ones are
				// reached through IdolMasterApplyAcitivty.this.
				String location = intent.getStringExtra("location");
				String locationFirst = intent.getStringExtra("locationFirst");
				String locationSecond = intent.getStringExtra("locationSecond");
				// The display text and colour change only for a non-empty location.
				if(!TextUtils.isEmpty(location)) {
					IdolMasterApplyAcitivty.this.location = location;
					IdolMasterApplyAcitivty.this.locationTextView.setText(("" + IdolMasterApplyAcitivty.this.location));
					IdolMasterApplyAcitivty.this.locationTextView.setTextColor(getResources().getColor(R.color.plan_detail_live_state_pre));
				}
				// The parts are stored only when both are non-empty; otherwise the earlier pair
				// stays in place.
				if((!TextUtils.isEmpty(locationFirst)) && !TextUtils.isEmpty(locationSecond)) {
					IdolMasterApplyAcitivty.this.locationFirst = locationFirst;
					IdolMasterApplyAcitivty.this.locationSecond = locationSecond;
				}
				// The overlay is hidden after every location broadcast.
				setTransparentBgVisibility(View.INVISIBLE);
			}
		}
	}

}

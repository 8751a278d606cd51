/*
 * Final step of a password reset, where the user enters a new password twice and it is sent to the
 * server with a token. A tap on the next button checks the entries in order: both filled, both
 * equal, at least 6 characters, then network. It then hashes the password with MD5 and sends it
 * with the token from the intent extras on a background thread. The result comes back as a message
 * code through handler to doHandlerStuff. On success a dismiss broadcast is sent, which this
 * activity's own receiver catches to finish the screen. On failure the loading views are hidden
 * and a toast is shown.
 */
package com.ixrivex.android.activity.main.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RegisterResetPwRequest;
import com.ixrivex.android.apis.RegisterResetPwResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.MD5Utils;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

/**
 * 最后一步，重设密码
 */

public class IdolResetPasswordFinalActivity extends BaseActivity {
	private static final String TAG = "IdolResetPasswordFinalActivity";
	
	/**
	 * Message codes posted from the request thread to handler; doHandlerStuff switches on them.
	 */
	private static final int RESET_PW_DONE = 1001;
	private static final int RESET_PW_FAIL = 1002;
	
	
	private TextView returnLinearLayout;
	private TextView mNextLinearLayout;
	
	private EditText mNewPswEdt;
	private EditText mConfirmNewPswEdt;
	private String 	 mPswStr;
	private String 	 mConfirmPswStr;
	
	private ImageButton mIbtnPwShowhide;
	/**
	 * True while mNewPswEdt masks its text. The show/hide button flips it and changes only the
	 * new-password field, never the confirmation field.
	 */
	private boolean isCiphertext = true;
	
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingBrightLinearLayout;
	private ImageView refreshImageView;
	
	private IdolBindPhoneActivityReceiver receiver;

	/**
	 * Reset token read from the launching intent's extras in onCreate and sent with the hashed
	 * password; it stays null when the intent carried no extras.
	 */
	private String token;

	/**
	 * Set in onCreate and cleared in onDestroy; doHandlerStuff treats null as a destroyed
	 * activity.
	 */
	private Context context;
	
	/**
	 * Static, so the handler holds no strong reference to the activity; the activity arrives as t
	 * and the work is delegated to doHandlerStuff.
	 */
	private static class MyHandler extends WeakReferenceHandler<IdolResetPasswordFinalActivity>{

		public MyHandler(IdolResetPasswordFinalActivity t) {
			super(t);
		}

		@Override
		public void handleMessage(IdolResetPasswordFinalActivity t, Message msg) {
			t.doHandlerStuff(msg);
		}
		
	}
	MyHandler handler = new MyHandler(this);
	public void doHandlerStuff(Message msg) {
		// A reply arriving after onDestroy finds context null and is dropped, so no toast or view
		// update reaches a finished activity.
		if (context == null) {
			return;
		}
		switch (msg.what) {
			case RESET_PW_DONE:
				Logger.LOG(TAG, "重置成功");
				// Success sends the dismiss action; the receiver registered in onCreate catches it
				// and finishes this screen.
				Intent dimissDlogIntent = new Intent();
				dimissDlogIntent.setAction("dismiss_reset_password_dialog");
				context.sendBroadcast(dimissDlogIntent);
				UIHelper.ToastMessage(context, "密码重置成功");
				
				break;
			case RESET_PW_FAIL:
				Logger.LOG(TAG, "重置失败");
				// Failure hides the overlay and stops the spinner so the user can edit the fields
				// and retry.
				setTransparentBgVisibility(View.GONE);
				openAnimation(false, refreshImageView);
				loadingBrightLinearLayout.setVisibility(View.INVISIBLE);
				UIHelper.ToastMessage(context, "密码重置失败");
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_reset_password_final);
		
		context = IdolResetPasswordFinalActivity.this;
		
		// Registered before the views are wired so the success broadcast can close this screen;
		// onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("dismiss_reset_password_dialog");
		receiver = new IdolBindPhoneActivityReceiver();
		IdolResetPasswordFinalActivity.this.registerReceiver(receiver, intentFilter);
		
		initView();
		setClickEvent();
		
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			token = bundle.getString("token");
		}
	}
	
	private void setClickEvent() {
		mNextLinearLayout.setOnClickListener(new OnClickListener() {
			// 重设密码
			@Override
			public void onClick(View arg0) {
				mPswStr = mNewPswEdt.getText().toString().trim();
				mConfirmPswStr = mConfirmNewPswEdt.getText().toString().trim();
				// Rules are checked in order (empty, mismatch, length), so only the first failing
				// rule is toasted. Lengths use trimmed text: "12345 " trims to "12345", length 5,
				// and is rejected.
				if(TextUtils.isEmpty(mPswStr)||TextUtils.isEmpty(mConfirmPswStr)){ //空：toast请填写密码
					UIHelper.ToastMessage(context,"请填写密码");
				}else{
					if(!mPswStr.equals(mConfirmPswStr)){ //两次密码不一致:toast密码输入不一致
						UIHelper.ToastMessage(context,"密码输入不一致");
					}else if(mPswStr.length()<6){ // 密码长度小于6：toast请输入6位及以上密码
						UIHelper.ToastMessage(context,"请输入6位及以上密码");
					}else{ //提交重置密码
						if(IdolUtil.checkNet(context)){ //检查网络
							// Both strings are equal at this point, so hashing the confirmation is
							// the same as hashing the new password; only the MD5 digest is passed
							// on.
							String md5PwStr = MD5Utils.getMD5(mConfirmPswStr.getBytes());
							startResetPswTask(md5PwStr);
						}else{
							UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				}
					
				if(!IdolUtil.checkNet(context)){
					UIHelper.ToastMessage(context, IdolResetPasswordFinalActivity.this.context.getResources().getString(R.string.idol_on_refresh_network_error));
				}
			}
		});
					
		
		returnLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				IdolResetPasswordFinalActivity.this.finish();
			}
		});
	}

	private void initView() {
		returnLinearLayout = (TextView) findViewById(R.id.tv_cancle);
		mNextLinearLayout = (TextView) findViewById(R.id.tv_next);
		
		mNewPswEdt = (EditText) findViewById(R.id.edt_new_psw);
		mConfirmNewPswEdt = (EditText) findViewById(R.id.edt_confirm_psw);
		
		mIbtnPwShowhide = (ImageButton) findViewById(R.id.ibtn_pw_show_hide);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		loadingBrightLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		// Both fields get their own watcher of the same type, so a change in either one re-checks
		// whether both are filled.
		mNewPswEdt.addTextChangedListener(new MyTextWatcher());
		mNewPswEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
			}
		});
		mConfirmNewPswEdt.addTextChangedListener(new MyTextWatcher());
		mConfirmNewPswEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
			}
		});
		mIbtnPwShowhide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isCiphertext records which display mode is current, so each tap switches to the
				// other one.
				if(isCiphertext){ //是
					mNewPswEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					isCiphertext = false;//否
				}else{
					mNewPswEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					isCiphertext = true;
				}
			}
		});
		
	}
	
	/**
	 * Sets the next button's activated state from whether both fields have text, and strips
	 * characters other than ASCII digits and letters as they are typed.
	 */
	class MyTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String newPswStr = mNewPswEdt.getText().toString().trim();
			String confirmNewPshStr = mConfirmNewPswEdt.getText().toString().trim();
			
			// Activation is visual only; the click listener still runs and validates, so a tap
			// while inactive just shows the matching toast.
			if (!TextUtils.isEmpty(newPswStr)&&!TextUtils.isEmpty(confirmNewPshStr)){
				mNextLinearLayout.setActivated(true);
			}else{
				mNextLinearLayout.setActivated(false);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			try{
				String typedStr = s.toString();
				boolean isChinese = false;
				// Only the pass with i = 0 can find a bad character, because it already scans the
				// whole string; later passes scan suffixes of a string already found clean. So j
				// indexes s directly, and the first character outside 0-9, A-Z, a-z is removed.
				// For example, "ab#c" loses index 2 and becomes "abc".
				for (int i = 0; i < typedStr.length(); i++) {
					String content = typedStr.substring(i);
					char[] charArray = content.toCharArray();
					for (int j = 0; j < charArray.length; j++) {
						char typedChar = charArray[j];
						if((typedChar>=48 && typedChar<=57) //数字
    							||(typedChar>=65 && typedChar<=90) //大写字母
    							||(typedChar>=97 && typedChar<=122)){ //小写字母

						}else{
							isChinese = true;
						}
						
						if(isChinese){
							UIHelper.ToastMessage(context, IdolResetPasswordFinalActivity.this.context.getResources().getString(R.string.idol_account_register_invalid));
							// Deleting from the Editable fires the watchers again, so a pasted
							// string with several disallowed characters loses them one per
							// callback, with a toast each time.
							s.delete(j, j + 1);
							break;
						}
					}
					if(isChinese){
						break;
					}
				}
			}catch(Exception e){
				Logger.LOG(TAG, e.toString());
			}
			
		}
	}
	
	/**
	 * 设置透明背景可见度
	 */
	public void setTransparentBgVisibility(int visible){
		transparentLinearLayout.setVisibility(visible);
	}
	/**
	 * 加载动画
	 */
	private void openAnimation(boolean isOpen,ImageView v) {
		// Loads the refresh animation with a linear interpolator for steady rotation. true starts
		// it and shows the view; false clears it and makes the view invisible but keeps its layout
		// space.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
		animation.setInterpolator(lin);
		if(isOpen) {
			v.startAnimation(animation);
			v.setVisibility(View.VISIBLE);
		} else {
			v.clearAnimation();// 停止播放
			v.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * 
	 * @param md5PwStr 新密码的MD5值
	 */
	public void startResetPswTask(final String md5PwStr){
		// Each call starts a new thread for the request. Callbacks only post a message code to
		// handler, which leaves all toast and view work to doHandlerStuff.
		new Thread() {
			@Override
			public void run() {
				RegisterResetPwRequest resetPwRequest = new RegisterResetPwRequest.Builder(md5PwStr, token).create();
				RestHttpUtil.getInstance(context).request(resetPwRequest, new ResponseListener<RegisterResetPwResponse>() {
					@Override
					public void onComplete(RegisterResetPwResponse response) {
						// Success needs a non-null response whose ok field equals "1", ignoring
						// case; a null response and any other value both post the failure code, as
						// does a RestException.
						if (response != null &&response.ok.equalsIgnoreCase("1")) {
							Logger.LOG(TAG, "重置密码response != null"+response.toString());
							handler.sendEmptyMessage(RESET_PW_DONE);
						} else {
							Logger.LOG(TAG, "response == null");
							handler.sendEmptyMessage(RESET_PW_FAIL);
						}
					}
					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "重置异常："+e.toString());
						handler.sendEmptyMessage(RESET_PW_FAIL);
					}
				});
			}
		}.start();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver and nulls context; the null context is what turns later handler
		// messages into no-ops.
		try {
			if (null != receiver) {
				IdolResetPasswordFinalActivity.this.unregisterReceiver(receiver);
			}
			IdolResetPasswordFinalActivity.this.context = null;
		} catch (Exception e) {
			Logger.LOG(TAG, e.toString());
		}
	}
	
	class IdolBindPhoneActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The Context parameter shadows the activity field here; only the action string is
			// used.
			if (action.equalsIgnoreCase("dismiss_reset_password_dialog")) {
				if(IdolResetPasswordFinalActivity.this != null){
					IdolResetPasswordFinalActivity.this.finish();
				}
			}
		}
	}
}

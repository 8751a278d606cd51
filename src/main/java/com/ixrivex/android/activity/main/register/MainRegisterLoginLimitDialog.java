/*
 * Shows a confirmation dialog that, once confirmed, sends a limit request for the current device
 * and user and reports the outcome by toast. onCreate wires the close and confirm areas and
 * fetches the RestHttpUtil instance. Confirm starts a MainRegisterLoginLimit worker thread and
 * then dismisses the dialog. The worker reads the channel id, IMEI and MAC through IdolUtil, plus
 * the stored user id, builds a LimitUserRequest and posts one of three result codes to handler.
 * doHandlerStuff turns those codes into a cleared limit flag and toasts, so the thread and the
 * dialog share context, restHttpUtil and handler.
 */
package com.ixrivex.android.activity.main.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.LimitUserRequest;
import com.ixrivex.android.apis.LimitUserResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainRegisterLoginLimitDialog extends AlertDialog {

	private static final String TAG = "MainRegisterLoginLimitDialog";
	private Context context;
	private RestHttpUtil restHttpUtil;

	/**
	 * Created together with the dialog instance. The request callbacks post result codes here
	 * instead of touching the UI themselves, and myHandler forwards each message to
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Set through setUserId and read only when a DONE result clears the limit flag. The request
	 * itself takes the user id from UserParamSharedPreference, so the two can differ, and this
	 * stays null if setUserId is never called.
	 */
	private String userId;
	/**
	 * Result codes carried in Message.what: DONE for a non-null response, FAIL for a null response
	 * and ERROR for a RestException.
	 */
	public static final int INIT_MAIN_REGISTER_LOGIN_LIMIT_DONE = 1001;
	public static final int INIT_MAIN_REGISTER_LOGIN_LIMIT_FAIL = 1002;
	public static final int INIT_MAIN_REGISTER_LOGIN_LIMIT_ERROR = 1003;
	/**
	 * doHandlerStuff handles this code by writing a log line and nothing else.
	 */
	public static final int USER_UN_LOGIN = 1004;

	/**
	 * Declared static so it carries no implicit outer instance; the dialog is passed to the base
	 * class and handed back into handleMessage.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainRegisterLoginLimitDialog> {

		public myHandler(MainRegisterLoginLimitDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainRegisterLoginLimitDialog reference,
                                     Message msg) {

			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * For each result code, DONE writes false as the limit flag for userId and shows the done
	 * toast. FAIL and ERROR both show the same fail toast, and unknown codes reach default with no
	 * effect.
	 */
	public void doHandlerStuff(Message msg) {
		Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");
		switch (msg.what) {
		case INIT_MAIN_REGISTER_LOGIN_LIMIT_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++INIT_MAIN_REGISTER_LOGIN_LIMIT_DONE>>>>>>");
			//限制注册登陆成功
			UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
			// Uses the application context rather than the dialog, because confirm dismisses the
			// dialog right after starting the request.
			userParamSharedPreference.setLimitFlag(IdolApplication.getContext(), false, userId);
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_user_login_limit_done));
		}
			break;
		case INIT_MAIN_REGISTER_LOGIN_LIMIT_FAIL: {
			Logger.LOG(TAG, ">>>>>>++++++INIT_MAIN_REGISTER_LOGIN_LIMIT_FAIL>>>>>>");
			//限制注册登陆失败
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_user_login_limit_fail));
		}
			break;
		case INIT_MAIN_REGISTER_LOGIN_LIMIT_ERROR: {
			Logger.LOG(TAG, ">>>>>>++++++INIT_MAIN_REGISTER_LOGIN_LIMIT_ERROR>>>>>>");
			//限制注册登陆失败
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_user_login_limit_fail));
		}
			break;
		case USER_UN_LOGIN: {
			Logger.LOG(TAG, ">>>>>>++++++用户未登录>>>>>>");
		}
			break;
		default:
			break;
		}
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	public void setCanceledOnTouchOutside(boolean flag) {
		super.setCanceledOnTouchOutside(flag);
	}

	public MainRegisterLoginLimitDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Every constructor stores context, and the worker thread reads it.
	 */
	public MainRegisterLoginLimitDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public MainRegisterLoginLimitDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_activity_register_login_limit);
		// This must run before startMainRegisterLoginLimit, since the worker thread calls request
		// on this field.
		restHttpUtil = restHttpUtil.getInstance(context);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG(MainRegisterLoginLimitDialog.this,
						">>>>>>++++++++++++++++++setOnClickListener onClicked>>>>");
				MainRegisterLoginLimitDialog.this.dismiss();
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Logger.LOG(MainRegisterLoginLimitDialog.this,
						">>>>>>+++++++++++++++++confirmLinearLayout onClicked>>>>");
				// The request is started first and the dialog is dismissed right after. The worker
				// keeps running on its own and reports back through handler, not through this
				// dialog's views.
				startMainRegisterLoginLimit();
				MainRegisterLoginLimitDialog.this.dismiss();
			}
		});

	}

	/**
	 * Each call starts a new thread, so repeated confirms send repeated requests.
	 */
	public void startMainRegisterLoginLimit() {
		Thread mThread = new MainRegisterLoginLimit();
		mThread.start();
	}
	
	class MainRegisterLoginLimit extends Thread{
		public MainRegisterLoginLimit() {}

		/**
		 * Runs off the UI thread. It reads device identifiers through the context stored by the
		 * constructors, builds the request from channel id, IMEI, MAC and the stored user id, and
		 * maps the outcome to a message code.
		 */
		public void run() {
			super.run();
			//获取IMEI等参数，并上传给服务器
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String IMEI = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+IMEI);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
			UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
			String idolUserId = userParamSharedPreference.getUserId(IdolApplication.getContext());
		    Logger.LOG(TAG, ">>>>>++++++userId =="+idolUserId);
		    LimitUserRequest request = new LimitUserRequest.Builder(channelId, IMEI, mac, idolUserId).create();
		    restHttpUtil.request(request, new ResponseListener<LimitUserResponse>() {

	                @Override
	                public void onComplete(LimitUserResponse response) {
	                    // A null response counts as failure, and any non-null response counts as
	                    // done without its content being inspected.
	                    if(response != null){
	                    	//需要提示用户注册登陆限制成功
	                    	handler.sendEmptyMessage(INIT_MAIN_REGISTER_LOGIN_LIMIT_DONE);
	                    }else{
	                    	handler.sendEmptyMessage(INIT_MAIN_REGISTER_LOGIN_LIMIT_FAIL);
	                    }
	                }

	                @Override
	                public void onRestException(RestException e) {
	                	Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
	                	handler.sendEmptyMessage(INIT_MAIN_REGISTER_LOGIN_LIMIT_ERROR);
	                }
	            });
		}
		
	}
	

	/**
	 * Produces the dialog with the R.style.dialog theme through the two-argument constructor,
	 * which also stores context.
	 */
	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public MainRegisterLoginLimitDialog create() {
			return new MainRegisterLoginLimitDialog(context, R.style.dialog);
		}
	}
}

/*
 * Lets a user bind a phone number to the account. The SMS SDK first sends a verification code to
 * the entered number and zone; the code, number and zone are then posted to the bind endpoint. The
 * launch extra "from" sets the title, the buttons and the bindFrom value passed to analytics.
 * Network results go as BIND_DONE or BIND_FAIL messages to MyHandler. doHandlerStuff then shows
 * errors, asks the user to confirm taking a number from another account and retries with bindForce
 * 1, or on success broadcasts the new state, stores the number and either closes or finishes a
 * pending login. Country changes come from the picker page or a broadcast and update countrycode,
 * which both the SMS request and the bind request read.
 */
package com.ixrivex.android.activity.main.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.CountryPage;

import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.BindPhoneResponse;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;
import com.mob.tools.FakeActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import rx.Observer;

public class IdolBindPhoneActivity extends BaseActivity {
	private static final String TAG = IdolBindPhoneActivity.class.getName();
	/**
	 * Countdown for the resend label: 60000 ms in total with a tick every 1000 ms, so the label
	 * counts down in whole seconds before it resets.
	 */
	private static final int TIME_INTERVAL = 1000;
	private static final int TOTAL_TIME = 60000;

	private TextView returnLinearLayout;
	private TextView mNextLinearLayout;
	private RelativeLayout countryNameRelativeLayout;
	private TextView mZoneTextView;
	private TextView mTvSkip;
	private TextView countryNameTextView;
	private EditText mVcodeEdt;
	private TextView mTvVerifyCode;
	private EditText mPhoneNumEdt;
	private Context context;
	/**
	 * Zone sent with both the SMS code request and the bind request. It is replaced only when
	 * SMSSDK.getCountry returns a non-null entry, using element 1 as the code and element 0 as the
	 * name.
	 */
	private String countrycode = "86";
	private String countryName = "中国";
	// 短信验证码倒计时任务
	private TimeCount time;
	private Drawable sms_img_off;
	private Drawable sms_img_on;
	private IdolBindPhoneActivityReceiver receiver;
	private CustomToast loadingToast;
	/**
	 * Number captured when a code is requested or bind is clicked. It is read by the already-bound
	 * prompt and saved to preferences on success, so it reflects the field at click time, not
	 * later edits.
	 */
	private String mPhoneStr;
	private String mVcodeStr;
	private TextView mTitleTextView;
	private TextView mTipView;
	/**
	 * Launch source read from the "from" extra. It stays 0 when the intent has no extras; then no
	 * branch in onCreate applies and bindFrom also stays 0.
	 */
	private int from;

	private RelativeLayout mRlTips;
	private TextView mTvErrorTips;
	private ImageView mIvErrorTips;
	public final static int FROM_BIND_PHONE = 1001;
	// 更换绑定手机
	public final static int FROM_CHANGE_BIND_PHONE = 1002;
	public final static int FROM_LOGIN_BIND = 1003;
	public final static int FROM_DOSOMETHINE_BIND = 1004;
	public final static int FROM_NEW_BIND = 1005;
	/**
	 * Message codes for the handler: BIND_DONE carries the BindPhoneResponse in obj, and BIND_FAIL
	 * carries text under "result" in its data bundle.
	 */
	public static final int BIND_DONE = 10001;
	public static final int BIND_FAIL = 10002;

	/**
	 * As set in onCreate, FROM_LOGIN_BIND gives 1, FROM_DOSOMETHINE_BIND and FROM_NEW_BIND give 2,
	 * and FROM_BIND_PHONE and FROM_CHANGE_BIND_PHONE give 3. It is the second argument of every
	 * SensorsApi.sensorsAccountBind call here.
	 */
	private int bindFrom; // 1 直接登录 2 去用户中心 3 绑定手机中的更换
	/**
	 * Login result passed in under "loginResponse"; only the FROM_NEW_BIND path reads it, to
	 * complete login after a successful bind.
	 */
	private UserLoginResponse userLoginResponse;

	/**
	 * Forwards each message to doHandlerStuff of the referenced activity.
	 */
	private static class MyHandler extends WeakReferenceHandler<IdolBindPhoneActivity> {

		public MyHandler(IdolBindPhoneActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolBindPhoneActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created when the field is initialised, so it exists before onCreate runs; both Observer
	 * callbacks in startBindPhone post to it.
	 */
	MyHandler handler = new MyHandler(this);
	/**
	 * Dispatches on msg.what. For BIND_DONE the response's ok value picks the outcome: 0 shows a
	 * wrong-code toast, 4 opens a confirmation to take the number from another account, 1 is
	 * success, and any other value shows the server's error_description.
	 */
	public void doHandlerStuff(Message msg){
       switch (msg.what){
		   case BIND_DONE:
			   Logger.LOG(TAG, "绑定成功");
			   BindPhoneResponse response = (BindPhoneResponse) msg.obj;
			   if (response.getOk() == 0) {
				   CustomToast.makeText(IdolBindPhoneActivity.this, "验证码错误", Toast.LENGTH_SHORT,
						   1).showError(true);
				   SensorsApi.sensorsAccountBind(4, bindFrom, 2, 1);
			   } else if (response.getOk() == 4) {							// 已绑定其他账户
				   String remind;
				   boolean hasThird;											// 是否已绑定三方账号
				   // getBindThird of 1 picks the wording where only the old account's phone login
				   // is lost, and one confirm is enough. Otherwise the warning says the old
				   // account may be unrecoverable, and showConfirmDialog must also be confirmed.
				   if (response.getBindThird() == 1) {
					   remind = "手机号+" + countrycode + " " + mPhoneStr + "已绑定账号爱豆号（" + response.getBindIdolNum()
							   + "）/昵称（" + response.getBindNickname() + "） ，解绑后原账号将无法用此手机号登录，确认继续操作？";
					   hasThird = true;
				   } else {
					   remind = "手机号+" + countrycode + " " + mPhoneStr + "已绑定账号爱豆号（" + response.getBindIdolNum()
							   + "）/昵称（" + response.getBindNickname() + "） ，解绑后原账号将可能无法登录或找回该账号，确认继续操作？";
					   hasThird = false;
				   }

				   final AlertDialog dialog = new AlertDialog.Builder(IdolBindPhoneActivity.this).create();
				   dialog.setCancelable(true);
				   final View view = View.inflate(IdolBindPhoneActivity.this, R.layout.dialog_bind_phone_remind, null);
				   dialog.setView(view);
				   TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
				   TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancle);
				   TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
				   if (hasThird) {
					   tv_confirm.setText("确认");
				   } else {
					   tv_confirm.setText("放弃原账号");
				   }
				   tv_msg.setText(remind);
				   tv_cancel.setOnClickListener(new View.OnClickListener() {
					   @Override
					   public void onClick(View v) {
						   dialog.dismiss();
						   SensorsApi.sensorsAccountBind(4, bindFrom, 2, 4);
					   }
				   });
				   // Copied to a final local so the click listener can read it.
				   final boolean finalHasThird = hasThird;
				   tv_confirm.setOnClickListener(new View.OnClickListener() {
					   @Override
					   public void onClick(View v) {
						   if (finalHasThird) {
							   dialog.dismiss();
							   // Resends the same code, number and zone with bindForce 1; the
							   // answer comes back through this handler again.
							   startBindPhone(1);
						   } else {
							   dialog.dismiss();
							   showConfirmDialog(response);
						   }
					   }
				   });
				   dialog.show();
			   } else if (response.getOk() == 1) {
				   Logger.LOG(TAG, "验证码通过");
				   // Broadcast tells other screens to refresh their binding state before this one
				   // closes.
				   Intent intent = new Intent();
				   intent.setAction("update_phone_bind_state");
				   context.sendBroadcast(intent);
				   UserParamSharedPreference.getInstance().setUserPhoneNum(IdolBindPhoneActivity.this, mPhoneStr);
				   UserParamSharedPreference.getInstance().setBindPhoneStatus(IdolBindPhoneActivity.this, true);
				   SensorsApi.sensorsAccountBind(4, bindFrom, 1, -1);
				   // A new-bind flow must still complete login, so here the activity is closed
				   // only by delNewBind's callbacks.
				   if (from == FROM_NEW_BIND) {
					   delNewBind();
				   } else {
					   finish();
				   }
			   } else {
				   CustomToast.makeText(IdolBindPhoneActivity.this, response.getError_description(), Toast.LENGTH_SHORT,
						   1).showError(true);
				   SensorsApi.sensorsAccountBind(4, bindFrom, 2, 5);
			   }
			   break;
		   case BIND_FAIL:
		   	     Logger.LOG(TAG, "绑定失败");
			   // With the debug flag on, the toast appends the "result" text, such as the
			   // exception string set in onError or "response == null". onError has already shown
			   // its own toast, so a failed request shows two messages.
			   if(IdolGlobalConfig.DEBUG_IDOL_REGISTER_BIND_PHONE){
                 if(msg !=null){
					 if(msg.getData()!=null){
						 String exc = msg.getData().getString("result");
						 UIHelper.ToastMessage(context,"绑定失败 =="+exc);
					 }
				 }
			   }else{
				   UIHelper.ToastMessage(context,"绑定失败");
			   }
			   SensorsApi.sensorsAccountBind(4, bindFrom, 2, 5);
			   break;
	   }

	}
	/**
	 * Completes login through LoginManager.delBindphoneLogin after the bind has succeeded. With no
	 * login response it only shows a toast and leaves the activity open. loginFail and loginDone
	 * both cancel the loading toast and finish.
	 */
	private void delNewBind() {
		if (userLoginResponse == null) {
			UIHelper.ToastMessage(context, "登录数据有误");
			return;
		}
		LoginManager.getInstance().delBindphoneLogin(this, userLoginResponse, new LoginManager.LoginCallback() {
			@Override
			public void startLogin() {

			}

			@Override
			public void loginFail(String errMsg, int errCode) {
				UIHelper.ToastMessage(IdolBindPhoneActivity.this, "登录失败，请重试");
				loadingToast.cancel();
				finish();
			}

			@Override
			public void loginDone() {
				loadingToast.cancel();
				finish();
			}

			@Override
			public void goBind() {

			}

			@Override
			public void showLoginLimit() {

			}
		});
	}

	/**
	 * Second warning, reached only when the number's other account has no third-party binding.
	 * Cancel records the same analytics event as the first dialog, and confirm retries with
	 * bindForce 1.
	 */
	private void showConfirmDialog(final BindPhoneResponse response) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(true);
		View view = View.inflate(this, R.layout.dialog_bind_phone_remind, null);
		dialog.setView(view);
		TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancle);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		tv_msg.setText("解绑后将可能无法用此手机号登录【+爱豆号（" + response.getBindIdolNum() + "）/昵称）" + response.getBindNickname()
				+ "）】，也可能无法再次找回该账号，确认操作？");
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SensorsApi.sensorsAccountBind(4, bindFrom, 2, 4);
			}
		});
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				startBindPhone(1);
			}
		});
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
		// Fixes the orientation so rotation does not restart the activity during a countdown or
		// request.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_bind_phone);
		context = IdolBindPhoneActivity.this;
		IdolApplicationManager.getInstance().addActivity(IdolBindPhoneActivity.this);

		// Listens for zone changes sent by other pages and for a request to close; the receiver is
		// unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_phone_zone_change_done");
		filter.addAction("activity_finish");
		receiver = new IdolBindPhoneActivityReceiver();
		registerReceiver(receiver, filter);

		// One timer instance is reused; each successful code request restarts it.
		time = new TimeCount(TOTAL_TIME, TIME_INTERVAL);

		// initView must run before setClickEvent and before the from branches, because both use
		// the view fields it assigns.
		initView();
		setClickEvent();
        Bundle bundle =  getIntent().getExtras();
        if(bundle != null){
			from = bundle.getInt("from");
			userLoginResponse= (UserLoginResponse) bundle.getSerializable("loginResponse");
			if(from == FROM_BIND_PHONE){
				mTitleTextView.setText("绑定手机号");
				mTipView.setVisibility(View.VISIBLE);
				mNextLinearLayout.setText("绑定");
				bindFrom = 3;
			}else if(from == FROM_CHANGE_BIND_PHONE){
				mTitleTextView.setText("更换号码");
				mTipView.setVisibility(View.INVISIBLE);
				mNextLinearLayout.setText("确定");
				bindFrom = 3;
			}else if(from == FROM_LOGIN_BIND){
				mTitleTextView.setText("绑定手机号");
				mTipView.setVisibility(View.VISIBLE);
				mNextLinearLayout.setText("绑定");
				returnLinearLayout.setVisibility(View.INVISIBLE);
				mTvSkip.setVisibility(View.VISIBLE);
				bindFrom = 1;
			}else if(from == FROM_DOSOMETHINE_BIND){
				mTitleTextView.setText("绑定手机号");
				mTipView.setVisibility(View.VISIBLE);
				mNextLinearLayout.setText("绑定");
				returnLinearLayout.setVisibility(View.VISIBLE);
				mTvSkip.setVisibility(View.INVISIBLE);
				bindFrom = 2;
			} else if (from == FROM_NEW_BIND) {
				mTitleTextView.setText("绑定手机号");
				mTipView.setVisibility(View.VISIBLE);
				mNextLinearLayout.setText("绑定");
				returnLinearLayout.setVisibility(View.VISIBLE);
				returnLinearLayout.setText("取消");
				mTvSkip.setVisibility(View.INVISIBLE);
				bindFrom = 2;
			}

		}else{
			Logger.LOG(TAG, "bundle == null >>>>>");
		}

		// The SMS SDK is initialised before the event handler is registered and before any code
		// can be requested.
		IdolUtil.initMobSDK();

		// 创建EventHandler对象
		EventHandler eventHandler = new EventHandler() {
			@Override
			public void afterEvent(final int event, final int result, final Object data) {
				// SDK callbacks are moved to the UI thread because the branches below touch views
				// and the timer.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 根据event，result来判断当前操作的状态
						Logs.i("afterEvent event :" + event);
						Logs.i("afterEvent result :" + result);
						// A result of 0 is treated as failure: data is cast to Throwable and its
						// message is parsed as JSON to read status. Statuses 457 and 603, 477, and
						// 462 map to string resources; any other status is shown raw for two
						// seconds. A non-JSON message or non-Throwable data falls into the catch
						// and gets a generic toast.
						if (result == 0) {
							try {
								((Throwable) data).printStackTrace();
								Throwable throwable = (Throwable) data;
								JSONObject object = new JSONObject(throwable.getMessage());
								object.optString("detail");
								int status = object.optInt("status");
								switch (status) {
								case 457:
								case 603:
									showErrorTips(R.string.register_login_phone_error, R.drawable.ic_tips_error);
									break;
								case 477:
									showErrorTips(R.string.register_login_phone_error_477, R.drawable.ic_tips_error);
									break;
								case 462:
									showErrorTips(R.string.register_login_phone_error_462, R.drawable.ic_tips_error);
									break;

								default:
									mTvErrorTips.setText("获取短信验证码失败-" + status);
									mIvErrorTips.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_error));
									mRlTips.setVisibility(View.VISIBLE);
									mRlTips.postDelayed(new Runnable() {
										@Override
										public void run() {
											mRlTips.setVisibility(View.GONE);
										}
									}, 2000);
									break;
								}
							} catch (Exception e) {
								UIHelper.ToastMessage(context, "获取短信验证码失败");
							}
						} else if (event == 2) {
							// 获取验证码成功，开始倒计时
							time.start();
							// Set at once so the "重新" guard on the code button blocks repeat
							// requests before the first tick arrives.
							mTvVerifyCode.setText("重新获取(59s)");
						}
					}
				});
			}
		};
		// 注册监听器
		SMSSDK.registerEventHandler(eventHandler);

		ToastUtils.show("应国家法规对于账号实名的要求，进行下一步操作前，需要先完成手机绑定");
	}

	private void setClickEvent() {

		mTvVerifyCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// While the countdown label contains "重新", no new code can be requested; onFinish
				// restores a label without it.
				if (mTvVerifyCode.getText().toString().contains("重新")) {
					return;
				}
				if (!TextUtils.isEmpty(mPhoneNumEdt.getText().toString().trim())) {
					if (IdolUtil.checkNet(context)) {
						// The number is trimmed, and the SDK reports the outcome later to the
						// handler registered in onCreate.
						SMSSDK.getVerificationCode(countrycode, mPhoneNumEdt.getText().toString().trim());
						mPhoneStr = mPhoneNumEdt.getText().toString().trim();
					} else {
						UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
					}
				} else {
					UIHelper.ToastMessage(context, "未填写手机号");
				}
			}
		});

		// Checks the phone, then the code, then the network. Only then does it show the loading
		// toast that the request callbacks cancel, capture the trimmed inputs and send with
		// bindForce 0.
		mNextLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(mPhoneNumEdt.getText().toString().trim())) {
					UIHelper.ToastMessage(context, "未填手机号");
					return;
				}
				if (TextUtils.isEmpty(mVcodeEdt.getText().toString().trim())) {
					UIHelper.ToastMessage(context, "未填写验证码");
					return;
				}
				if (IdolUtil.checkNet(context)) {
					loadingToast = CustomToast.makeText(IdolBindPhoneActivity.this, "请稍候...", Toast.LENGTH_SHORT,
							1);
					loadingToast.showLoading(false);

					mPhoneStr = mPhoneNumEdt.getText().toString().trim();
					mVcodeStr = mVcodeEdt.getText().toString().trim();

					startBindPhone(0);
				} else {
					UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
				}

			}
		});
		returnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Skip is made visible only for FROM_LOGIN_BIND; it records analytics with third argument
		// 0 and closes.
		mTvSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SensorsApi.sensorsAccountBind(4, bindFrom, 0, -1);
				finish();
			}
		});
	}

	private void initView() {
		returnLinearLayout = (TextView) findViewById(R.id.tv_cancle);
		mTitleTextView = (TextView) findViewById(R.id.tv_title);
		mTipView = (TextView) findViewById(R.id.tv_tips);
		mPhoneNumEdt = (EditText) findViewById(R.id.edt_phone_num);
		mVcodeEdt = (EditText) findViewById(R.id.edt_sms_num);
		mTvVerifyCode = (TextView) findViewById(R.id.tv_verify_code);
		mNextLinearLayout = (TextView) findViewById(R.id.tv_bind);
		mTvSkip = (TextView) findViewById(R.id.tv_skip);
		mZoneTextView = (TextView) findViewById(R.id.tv_zone);
		countryNameRelativeLayout = (RelativeLayout) findViewById(R.id.rl_country);
		countryNameTextView = (TextView) findViewById(R.id.tv_country_name);

		mRlTips = (RelativeLayout) findViewById(R.id.rl_error);
		mTvErrorTips = (TextView) findViewById(R.id.tv_error_tips);
		mIvErrorTips = (ImageView) findViewById(R.id.iv_icon);

		Resources res = getResources();
		sms_img_on = res.getDrawable(R.drawable.idol_register_sms_num_p);
		sms_img_off = res.getDrawable(R.drawable.idol_register_sms_num_n);

		// Both fields use the same watcher class, so each keeps only ASCII letters and digits.
		mPhoneNumEdt.addTextChangedListener(new MyTextWatcher());
		mVcodeEdt.addTextChangedListener(new MyTextWatcher());
		countryNameRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CountryPage countryPage = new CountryPage();
				countryPage.setCountryId("42");
				// The picker reports its choice back through CountryCodeResult.onResult.
				Intent intent = new Intent(context, CountryPage.class);
				countryPage.showForResult(context, intent, new CountryCodeResult());
			}
		});
	}

	/**
	 * 展示错误提示
	 * 
	 * @param msg
	 *            错误内容
	 * @param resId
	 *            错误icon
	 */
	private void showErrorTips(int msg, int resId) {
		// Shows the banner and hides it after 2000 ms. A second call within that window leaves the
		// earlier hide pending, so the newer banner can disappear sooner.
		mTvErrorTips.setText(getResources().getString(msg));
		mIvErrorTips.setImageDrawable(getResources().getDrawable(resId));
		mRlTips.setVisibility(View.VISIBLE);
		mRlTips.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRlTips.setVisibility(View.GONE);
			}
		}, 2000);
	}

	/**
	 * 绑定手机号
	 *
	 * @param bindForce 是否已绑定其它账号，放弃原账号
	 */
	private void startBindPhone(int bindForce) {
		// Builds the request from the values captured at click time, so edits made afterwards do
		// not change a retry. bindForce 0 is the first attempt, and 1 is sent only after the user
		// confirms in one of the dialogs.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("code", mVcodeStr);
		params.put("account", mPhoneStr);
		params.put("zone", countrycode);
		params.put("platform", "android");
		params.put("bindForce", bindForce);
		IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
				.bindPhoneV2("https://user.api.example/login.php?action=bind_phone_v3", params), new Observer<BindPhoneResponse>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						loadingToast.cancel();
						// Only a TimeoutException gets the timeout toast and its own analytics
						// call. The BIND_FAIL message below also records the general failure
						// event, so a timeout logs two events.
						if (e instanceof TimeoutException) {
							SensorsApi.sensorsAccountBind(4, bindFrom, 2, 3);
							CustomToast.makeText(IdolBindPhoneActivity.this, "请求超时", Toast.LENGTH_SHORT, 1).showError(true);
						} else {
							CustomToast.makeText(IdolBindPhoneActivity.this, "绑定失败", Toast.LENGTH_SHORT, 1).showError(true);
						}
						Logger.LOG(TAG, "绑定异常：" + e.toString());
						Message msg = Message.obtain();
						msg.what = BIND_FAIL;
						Bundle bundle = new Bundle();
						bundle.putString("result", "绑定异常：" + e.toString());
						msg.setData(bundle);
						handler.sendMessage(msg);
					}

					@Override
					public void onNext(BindPhoneResponse response) {
						loadingToast.cancel();
						// A non-null response goes to BIND_DONE, where its ok value decides the
						// outcome.
						if (response != null) {
							Logger.LOG(TAG, "手机绑定response != null" + response.toString());
							Message msg = handler.obtainMessage();
							msg.what = BIND_DONE;
							msg.obj = response;
							handler.sendMessage(msg);
						} else {
							Logger.LOG(TAG, "response == null");
							Message msg = Message.obtain();
							msg.what = BIND_FAIL;
							Bundle bundle = new Bundle();
							bundle.putString("result", "response == null");
							msg.setData(bundle);
							handler.sendMessage(msg);
							CustomToast.makeText(IdolBindPhoneActivity.this, "绑定失败", Toast.LENGTH_SHORT, 1)
									.showError(true);
						}
					}
				});
	}

	/**
	 * 验证码倒计时
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates: with 42500 ms left the label reads "重新获取(42s)".
			mTvVerifyCode.setText("重新获取(" + millisUntilFinished / 1000 +"s)");
			mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
		}

		@Override
		public void onFinish() {
			// A label without "重新" re-enables the code request click.
			mTvVerifyCode.setText("获取验证码");
			mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
		}
	}

	class MyTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String phone = mPhoneNumEdt.getText().toString();
			String passStr = mVcodeEdt.getText().toString();
			// Activation only changes how the button looks; the click handler repeats its own
			// empty checks.
			if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(passStr)) {
				mNextLinearLayout.setActivated(true);
			} else {
				mNextLinearLayout.setActivated(false);
			}
			// The code label is dimmed while the number is empty or a countdown is running.
			if (TextUtils.isEmpty(phone) || mTvVerifyCode.getText().toString().contains("重新")) {
				mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources()
						.getColor(R.color.idol_normal_color_textview));
			} else {
				mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources()
						.getColor(R.color.idol_normal_text_color));
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Finds the first character outside 0-9, A-Z and a-z, shows a toast and deletes it.
			// With i = 0 the substring is the whole text, so j is also the index in the Editable,
			// and the breaks then stop both loops. Deleting changes the text, which runs the
			// watcher again, so "12-3 4" loses "-" and then " " over two calls, leaving "1234".
			try {
				String editable = s.toString();
				boolean hasChinese = false;
				for (int i = 0; i < editable.length(); i++) {
					String str = editable.substring(i);
					char[] charArray = str.toCharArray();// 遍历每个字符是不是字母或数字
					for (int j = 0; j < charArray.length; j++) {
						if (!((charArray[j] >= 0x0030 && charArray[j] <= 0x0039)
								|| (charArray[j] >= 0x0041 && charArray[j] <= 0x005a)
								|| (charArray[j] >= 0x0061 && charArray[j] <= 0x007a))) {// 非字母数字字符则为true
							hasChinese = true;
						}
						if (hasChinese) {
							UIHelper.ToastMessage(context, context.getResources()
									.getString(R.string.idol_account_register_invalid));
							s.delete(j, j + 1);
							break;
						}
					}
					if (hasChinese)
						break;
				}
			} catch (Exception e) {
				Logger.LOG(TAG, e.toString());
			}
		}
	}

	/**
	 * Receives the picker's choice under "id" and updates the zone the same way the broadcast
	 * receiver does; an unknown id leaves the current zone unchanged.
	 */
	public class CountryCodeResult extends FakeActivity {
		@Override
		public void onResult(HashMap<String, Object> data) {
			String countryId = (String) data.get("id");
			String[] country = SMSSDK.getCountry(countryId);
			if (country != null) {
				countrycode = country[1];
				countryName = country[0];
				Logger.LOG(TAG, ">>>>++++++countrycode ==" + countrycode);
				Logger.LOG(TAG, ">>>>++++++countryName ==" + countryName);
				mZoneTextView.setText("+"+countrycode);
				countryNameTextView.setText(countryName);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// From FROM_LOGIN_BIND the back key is consumed and does nothing, so skip or a successful
		// bind are the ways out. From anywhere else back finishes the activity and returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (from == FROM_LOGIN_BIND){
				return true;
			}else{
				finish();
			}
		}
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unregisters the SMS SDK event handlers so no callback reaches this activity's views
		// after it is destroyed.
		SMSSDK.unregisterAllEventHandler();
		// Wrapped in a try because unregisterReceiver throws if the receiver is not registered.
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			Logger.LOG(TAG, e.toString());
		}
	}

	class IdolBindPhoneActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Action names are compared ignoring case. The zone update matches
			// CountryCodeResult.onResult but reads the id from the broadcast extras.
			if (intent.getAction().equalsIgnoreCase("idol_phone_zone_change_done")) {

				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>>>");
					String countryId = bundleExtra.getString("id");
					Logger.LOG(TAG, ">>>>++++++countryId ==" + countryId);

					String[] country = SMSSDK.getCountry(countryId);
					if (country != null) {
						countrycode = country[1];
						countryName = country[0];
						Logger.LOG(TAG, ">>>>++++++countrycode ==" + countrycode);
						Logger.LOG(TAG, ">>>>++++++countryName ==" + countryName);
						mZoneTextView.setText("+"+countrycode);
						countryNameTextView.setText(countryName);
					}

				} else {
					Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>>>");
				}
			} else if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				// Lets another screen close this one by sending the "activity_finish" broadcast.
				finish();
			}
		}

	}

}

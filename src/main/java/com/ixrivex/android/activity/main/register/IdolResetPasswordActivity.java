/*
 * Runs the first step of a password reset. The user picks a country calling code, enters a phone
 * number, asks SMSSDK for an SMS code, then submits the number and code to a REST endpoint that
 * returns a reset token. SMSSDK reports the code request through the EventHandler registered in
 * onCreate, which either shows an error banner or starts the 60-second TimeCount on the code
 * button. The next button copies the inputs into mPhoneStr and mVcodeStr and runs
 * startVerifyVcodeTask on a worker thread, whose callback posts a message code to MyHandler so
 * doHandlerStuff can open the new-password screen or show a failure. countrycode is shared state,
 * written by the picker callback and the broadcast receiver and read by both requests, and
 * onDestroy unregisters the receiver and SMSSDK handler, cancels the timer and drops queued
 * handler messages.
 */
package com.ixrivex.android.activity.main.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.CountryPage;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RegisterVerifyPassResetVcodeRequest;
import com.ixrivex.android.apis.RegisterVerifyPassResetVcodeResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.mob.tools.FakeActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 重置密码
 */
public class IdolResetPasswordActivity extends BaseActivity {
    private static final String TAG = "IdolResetPasswordActivity";
    /**
     * Holds this activity as the Context for toasts, receiver registration and REST requests;
     * assigned in onCreate and set to null at the end of onDestroy.
     */
    private FragmentActivity context = null;


    private TextView mTvFinishPage;
    private EditText mPhoneNumEditText;
    private EditText mSmsCodeEditText;
    private TextView mTvVerifyCode;
    /**
     * Despite its name this is the TextView bound to tv_next; MyTextWatcher toggles its activated
     * state and its click listener starts verification.
     */
    private TextView mNextLinearLayout;
    private LinearLayout transparentLinearLayout;
    private LinearLayout loadingBrightLinearLayout;
    private ImageView refreshImageView;

    private TextView countryNameTextView;//国家名字
    private TextView mZoneTextView;//区号
    private RelativeLayout countryNameRelativeLayout;
    /**
     * Defaults are used until a country is picked; CountryCodeResult and IdolResetPasswordReceiver
     * overwrite both values, and countrycode is sent with the SMS code request and the verify
     * request.
     */
    private String countrycode = "86";
    private String countryName = "中国";

    private RelativeLayout mRlTips;
    private TextView mTvErrorTips;
    private ImageView mIvErrorTips;

    /**
     * 倒计时60s，一次1s
     */
    private static final int TOTAL_TIME = 60000;
    /**
     * With these values onTick fires about once a second, and the label shows millisUntilFinished
     * / 1000, so 45300 ms left reads 重新获取(45s).
     */
    private static final int TIME_INTERVAL = 1000;
    private TimeCount time;
    private IdolResetPasswordReceiver receiver;
    private EventHandler eventHandler;

    /**
     * 验证token时返回的数据
     */
    private RegisterVerifyPassResetVcodeResponse tokenResponse;

    /**
     * 手机号、验证码
     */
    private String mPhoneStr;
    private String mVcodeStr;

    /**
     * 验证短信验证码的响应
     */
    private static final int VERIFY_DONE = 1001;
    /**
     * Message codes posted to MyHandler by the verify callback and switched on in doHandlerStuff;
     * the values only need to differ from each other.
     */
    private static final int VERIFY_FAIL = 1002;
    private static final int VERIFY_FAIL_NO_REGISTER = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_reset_password);
        context = this;

        //注册广播
        IntentFilter filter = new IntentFilter();
        // A zone-change broadcast updates the country code and label, and the dismiss broadcast
        // finishes this screen; the receiver registered here is released in onDestroy.
        filter.addAction("idol_phone_zone_change_done");
        filter.addAction("dismiss_reset_password_dialog");
        receiver = new IdolResetPasswordReceiver();
        context.registerReceiver(receiver, filter);

        // One timer is created and reused; each successful code request calls start() on it again.
        time = new TimeCount(TOTAL_TIME, TIME_INTERVAL);
        initView();
        setClickEvent();
        // Runs before the SMSSDK event handler is registered and before any code can be requested.
        IdolUtil.initMobSDK();

        SMSSDK.registerEventHandler(eventHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // Every branch below changes views, so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Logs.i("afterEvent event :" + event);
                        Logs.i("afterEvent result :" + result);
                        // 0：出错，此时data为异常
                        if (result == 0) {
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getMessage());
                                //错误描述
                                object.optString("detail");
                                //错误代码
                                int status = object.optInt("status");
                                // Known status values map to fixed string resources; any other
                                // status is shown with its number appended, e.g. status 500 shows
                                // 获取短信验证码失败-500.
                                if (status == 603 || status == 457) {
                                    showErrorTips(R.string.register_login_phone_error, R.drawable.ic_tips_error);
                                } else if (status == 462) {
                                    showErrorTips(R.string.register_login_phone_error_462, R.drawable.ic_tips_error);
                                } else if (status == 477) {
                                    showErrorTips(R.string.register_login_phone_error_477, R.drawable.ic_tips_error);
                                } else {
                                    mTvErrorTips.setText("获取短信验证码失败-" + status);
                                    mIvErrorTips.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_error));
                                    mRlTips.setVisibility(View.VISIBLE);
                                    // Same two-second auto-hide as showErrorTips, done inline
                                    // because this text is built at run time rather than taken
                                    // from a resource id.
                                    mRlTips.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRlTips.setVisibility(View.GONE);
                                        }
                                    }, 2000);
                                }
                            } catch (Exception e) {
                                UIHelper.ToastMessage(context, "获取短信验证码失败");
                            }
                        } else if (event == 2) {
                            // 2：获取验证码事件
                            time.start();
                            // Only event 2 with a nonzero result starts the countdown. The label
                            // is set at once so it reads as counting before the first tick, and
                            // its 重新 text makes the click listener ignore repeat taps.
                            mTvVerifyCode.setText("重新获取(59s)");
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the banner with the given string and icon resources and hides it again after 2000 ms.
     */
    private void showErrorTips(int tipsId, int iconId) {
        mTvErrorTips.setText(getResources().getString(tipsId));
        mIvErrorTips.setImageDrawable(getResources().getDrawable(iconId));
        mRlTips.setVisibility(View.VISIBLE);
        mRlTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlTips.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void setClickEvent() {
        mTvVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label contains 重新 only while the countdown runs: afterEvent and onTick set
                // it, and onFinish restores 获取验证码. Taps during the countdown are dropped.
                if (mTvVerifyCode.getText().toString().contains("重新")) {
                    return;
                }

                if (!TextUtils.isEmpty(mPhoneNumEditText.getText().toString().trim())) {
                    if (IdolUtil.checkNet(context)) {
                        // The number is trimmed and sent with the current countrycode. mPhoneStr
                        // is later overwritten from the field when the next button is pressed.
                        SMSSDK.getVerificationCode(countrycode,
                                mPhoneNumEditText.getText().toString().trim());
                        mPhoneStr = mPhoneNumEditText.getText().toString().trim();
                    } else {
                        UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
                    }
                } else {
                    UIHelper.ToastMessage(context, "未填写手机号");
                }
            }
        });

        /**
         * 先验证验证码，验证通过后，跳到重置密码页面。
         */
        mNextLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: phone, then code, then network. The first missing item
                // gives the only toast and stops the click.
                if (TextUtils.isEmpty(mPhoneNumEditText.getText().toString().trim())) {
                    UIHelper.ToastMessage(context, "未填手机号");
                    return;
                }

                if (TextUtils.isEmpty(mSmsCodeEditText.getText().toString().trim())) {
                    UIHelper.ToastMessage(context, "未填写验证码");
                    return;
                }


                if (IdolUtil.checkNet(context)) {
                    // Inputs are copied into fields before the thread starts, because
                    // startVerifyVcodeTask reads these fields rather than the views.
                    mVcodeStr = mSmsCodeEditText.getText().toString().trim();
                    mPhoneStr = mPhoneNumEditText.getText().toString().trim();
                    startVerifyVcodeTask();
                } else {
                    UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
                }

            }
        });

        mTvFinishPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

    }

    private void initView() {
        mTvFinishPage = (TextView) findViewById(R.id.tv_cancle);
        mNextLinearLayout = (TextView) findViewById(R.id.tv_next);
        mPhoneNumEditText = (EditText) findViewById(R.id.edt_phone_num);
        mSmsCodeEditText = (EditText) findViewById(R.id.edt_sms_code);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        loadingBrightLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
        mZoneTextView = (TextView) findViewById(R.id.tv_country_code);
        countryNameRelativeLayout = (RelativeLayout) findViewById(R.id.rl_country);
        countryNameTextView = (TextView) findViewById(R.id.tv_country_name);
        mTvVerifyCode = (TextView) findViewById(R.id.tv_verify_code);

        mRlTips = (RelativeLayout) findViewById(R.id.rl_error);
        mTvErrorTips = (TextView) findViewById(R.id.tv_error_tips);
        mIvErrorTips = (ImageView) findViewById(R.id.iv_icon);

        // Each field gets its own watcher, but every watcher reads both fields, so editing either
        // one updates the next button and the code button colour.
        mPhoneNumEditText.addTextChangedListener(new MyTextWatcher());
        mSmsCodeEditText.addTextChangedListener(new MyTextWatcher());

        countryNameRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked country comes back through CountryCodeResult.onResult, not through a
                // broadcast.
                CountryPage countryPage = new CountryPage();
                countryPage.setCountryId("42");
                countryPage.showForResult(IdolResetPasswordActivity.this.context, new Intent(IdolResetPasswordActivity.this.context, CountryPage.class), new CountryCodeResult());
            }
        });
    }

    /**
     * 国家区号选择后，通过此回调设置区号
     */
    public class CountryCodeResult extends FakeActivity {
        @Override
        public void onResult(HashMap<String, Object> data) {
            // The picked "id" is looked up through SMSSDK.getCountry; this code uses index 0 as
            // the name and index 1 as the calling code, and a null lookup keeps the previous
            // choice.
            String[] country = SMSSDK.getCountry((String) data.get("id"));
            if (null != country) {
                countrycode = country[1];
                countryName = country[0];
                Logger.LOG(TAG, ">>>>++++++countrycode ==" + countrycode);
                Logger.LOG(TAG, ">>>>++++++countryName ==" + countryName);
                // The code is shown with a plus prefix, so "86" displays as +86.
                mZoneTextView.setText("+" + countrycode);
                countryNameTextView.setText(countryName);
            }
        }

    }

    public void setTransparentBgVisibility(int visibility) {
        transparentLinearLayout.setVisibility(visibility);
    }

    /**
     * true starts refresh_anim with a linear interpolator and shows the image; false clears the
     * animation and makes it INVISIBLE, so it keeps its layout space.
     */
    private void openAnimation(boolean action, ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        animation.setInterpolator(new LinearInterpolator());
        if (action) {
            imageView.startAnimation(animation);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 先验证验证码，获取重置密码token
     */
    private void startVerifyVcodeTask() {
        // The request is started from a new thread, and its callbacks reach the UI only through
        // handler messages, never by touching views directly.
        new Thread() {
            public void run() {
                // Builder arguments are the code, the phone, the current countrycode and a fixed
                // client string, in that order.
                RegisterVerifyPassResetVcodeRequest request = new RegisterVerifyPassResetVcodeRequest.Builder(
                        mVcodeStr, mPhoneStr, countrycode, "android_2019").create();
                RestHttpUtil.getInstance(context).request(request,
                        new ResponseListener<RegisterVerifyPassResetVcodeResponse>() {

                            @Override
                            public void onComplete(RegisterVerifyPassResetVcodeResponse response) {
                                // ok "1" stores the token and reports success, ok "3" reports an
                                // unregistered number, and anything else, including a null
                                // response, reports VERIFY_FAIL.
                                if (response != null && response.ok.equalsIgnoreCase("1")) {
                                    Logger.LOG(TAG, "验证码验证结果response != null" + response.toString());
                                    tokenResponse = response;
                                    handler.sendEmptyMessage(VERIFY_DONE);
                                } else if (response != null && response.ok.equalsIgnoreCase("3")) {
                                    handler.sendEmptyMessage(VERIFY_FAIL_NO_REGISTER);
                                } else {
                                    Logger.LOG(TAG, "response == null");
                                    handler.sendEmptyMessage(VERIFY_FAIL);
                                }
                            }

                            @Override
                            public void onRestException(RestException ex) {
                                Logger.LOG(TAG, "验证异常：" + ex.toString());
                                handler.sendEmptyMessage(VERIFY_FAIL);
                            }

                        });

            }
        }.start();
    }

    /**
     * 重置密码的广播
     */
    class IdolResetPasswordReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared case-insensitively against the two strings added to the filter
            // in onCreate.
            if (intent.getAction().equalsIgnoreCase("idol_phone_zone_change_done")) {
                Bundle bundleExtra = intent.getExtras();
                // countryId stays empty only when there are no extras; when extras exist it takes
                // the "id" string, and a null lookup leaves countrycode and the labels unchanged.
                String countryId = "";
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>>>");
                    countryId = bundleExtra.getString("id");
                    Logger.LOG(TAG, ">>>>++++++countryId ==" + countryId);
                    String[] country = SMSSDK.getCountry(countryId);//通过国家id获得国家名字和国家区号
                    if (null != country) {
                        countrycode = country[1];
                        countryName = country[0];
                        Logger.LOG(TAG, ">>>>++++++countrycode ==" + countrycode);
                        Logger.LOG(TAG, ">>>>++++++countryName ==" + countryName);
                        mZoneTextView.setText("+" + countrycode);
                        countryNameTextView.setText(countryName);
                    }

                } else {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>>>");
                }

            } else if (intent.getAction().equalsIgnoreCase("dismiss_reset_password_dialog")) {
                finish();
            }

        }

    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String phoneNum = mPhoneNumEditText.getText().toString();
            String smsCode = mSmsCodeEditText.getText().toString();


            // 手机号和验证码输入框都不为空，下一步按钮才激活
            if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode)) {
                // Activated only when both fields are non-empty; the click listener still checks
                // the trimmed values, so blank text that is only spaces passes here but is refused
                // on click.
                mNextLinearLayout.setActivated(true);

            } else {
                mNextLinearLayout.setActivated(false);
            }


            // Normal colour only when a phone is entered and no countdown runs; otherwise the
            // dimmed colour. onTick reapplies the dimmed colour each second and onFinish restores
            // the normal one.
            if (!TextUtils.isEmpty(phoneNum) && !mTvVerifyCode.getText().toString().contains("重新")) {
                mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
            } else {
                mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Scans for the first character that is not an ASCII digit or letter. The first pass
            // (i = 0) covers the whole text, so j there is its absolute index.
            try {
                String editable = s.toString();
                int length = editable.length();
                boolean inValidFlg = false;
                for (int i = 0; i < length; i++) {
                    String sub = editable.substring(i);
                    char[] chars = sub.toCharArray();
                    for (int j = 0; j < chars.length; j++) {
                        char charAt = chars[j];

                        if ((charAt < '0' || charAt > '9') && (charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
                            inValidFlg = true;
                        }

                        if (inValidFlg) {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_account_register_invalid));
                            // Deletes just that one character, e.g. "13a-5" becomes "13a5". The
                            // delete edits the same Editable and fires the watchers again, so each
                            // further bad character is removed in a later pass, each with its own
                            // toast.
                            s.delete(j, j + 1);
                            break;
                        }
                    }
                    if (inValidFlg) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception during the scan is only logged and the text is left as it is.
                Logger.LOG(TAG, e.toString());
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

    }

    /**
     * 获取验证码的倒计时
     */
    class TimeCount extends CountDownTimer {

        /**
         * Built once in onCreate with TOTAL_TIME and TIME_INTERVAL; cancel() in onDestroy stops
         * further label updates.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mTvVerifyCode.setText("获取验证码");
            mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The seconds shown are truncated, so 59999 ms left displays 59s.
            mTvVerifyCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));

        }
    }

    /**
     * Forwards each message to doHandlerStuff on the activity it was built with.
     */
    private static class MyHandler extends WeakReferenceHandler<IdolResetPasswordActivity> {
        public MyHandler(IdolResetPasswordActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolResetPasswordActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created during field initialisation, so it exists before onCreate and before any verify
     * thread can post to it.
     */
    MyHandler handler = new MyHandler(this);

    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case VERIFY_DONE:
                Logger.LOG(TAG, "验证通过");
                // Only VERIFY_DONE reaches here, and tokenResponse was stored just before that
                // message was sent; this screen stays open afterwards.
                JumpUtil.jump2ResetPwdAc(context, tokenResponse.reset_pwd_token);
                break;
            case VERIFY_FAIL:
                Logger.LOG(TAG, "验证失败");
                // Both failure paths clear the transparent overlay, stop and hide the refresh
                // image and hide the loading layout before telling the user.
                setTransparentBgVisibility(View.GONE);
                openAnimation(false, refreshImageView);
                loadingBrightLinearLayout.setVisibility(View.INVISIBLE);

                UIHelper.ToastMessage(context, "验证失败");
                break;
            case VERIFY_FAIL_NO_REGISTER:
                setTransparentBgVisibility(View.GONE);
                openAnimation(false, refreshImageView);
                loadingBrightLinearLayout.setVisibility(View.INVISIBLE);

                // An unregistered number gets the timed banner with the unavailable icon instead
                // of a toast.
                showErrorTips(R.string.register_fail_phone_unregister, R.drawable.ic_tips_unavailable);

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                // A null token removes every queued callback and message, so a verify result that
                // arrives late is not handled after destroy.
                handler.removeCallbacksAndMessages(null);
            }
            if (eventHandler != null) {
                SMSSDK.unregisterEventHandler(eventHandler);
            }
            if (receiver != null) {
                // Uses context before it is cleared below, so nulling it has to stay the last
                // step.
                context.unregisterReceiver(receiver);
            }

            if (time != null) {
                time.cancel();
            }

            context = null;
        } catch (Exception e) {
            // An exception here is logged, and any teardown steps after the failing one are
            // skipped.
            Logger.LOG(TAG, e.toString());
        }
    }
}

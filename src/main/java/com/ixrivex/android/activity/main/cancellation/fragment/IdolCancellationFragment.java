/*
 * Runs an account-cancellation screen where the user enters a phone number, requests an SMS code
 * through SMSSDK, ticks the agreement and submits the phone and code to IdolCancellationPresenter.
 * The presenter answers through cancellationSuccess or cancellationFail, which post a message to
 * MyHandler. doHandlerStuff then branches on the response's ok value to show the done view or an
 * error toast. SMS results arrive in an EventHandler registered in onViewCreated and unregistered
 * in onDestroyView, and a successful event 2 starts a 60-second TimeCount whose label text also
 * locks the request button. Once cancellation succeeds, hasCancellation makes back navigation log
 * out and restart MainWelActivity instead of only finishing.
 */
package com.ixrivex.android.activity.main.cancellation.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.CountryPage;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.cancellation.contract.IdolCardCancellationContract;
import com.ixrivex.android.activity.main.cancellation.presenter.IdolCancellationPresenter;
import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.apis.BindPhoneResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;
import com.mob.tools.FakeActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class IdolCancellationFragment extends BaseFragment implements IdolCardCancellationContract.View {

    /**
     * Message code for a non-null presenter response; doHandlerStuff then branches on the
     * response's ok value.
     */
    public static final int VERIFY_DONE = 10001;

    /**
     * Message code for a null response or a thrown error; doHandlerStuff shows one fixed failure
     * toast for it.
     */
    public static final int VERIFY_FAIL = 10002;

    LinearLayout returnLinearLayout;

    TextView title;

    TextView privateUrlTextView;

    RelativeLayout cancellationVerifyView;

    RelativeLayout cancellationDoneView;

    /**
     * Button on the done view; its click logs the user out and restarts MainWelActivity through
     * gotoCancellationLogin.
     */
    RelativeLayout mDoneRelativeLayout;

    /**
     * Only one of the two next buttons is visible at a time; showReadStateOn and showReadStateOff
     * swap them together with the agreement images, so the off button can only show a reminder
     * toast.
     */
    RelativeLayout mNextOnRelativeLayout;

    RelativeLayout mNextOffRelativeLayout;

    LinearLayout titleBar;

    /**
     * Shows a plus sign and countrycode after CountryCodeResult receives a picked country.
     */
    TextView mTvCountyCode;

    EditText mPhoneNumEdt;

    EditText mVcodeEdt;

    TextView mTvVerifyCode;

    ImageView mReadStateOnIv;

    ImageView mReadStateOffIv;

    TextView mTvErrorTips;

    ImageView mIvErrorTips;

    /**
     * Tip banner holding mTvErrorTips and mIvErrorTips; it is shown on SMS errors and hidden again
     * 2000 ms later.
     */
    RelativeLayout mRlTips;

    /**
     * Loading toast created on each submit; it is cancelled by both result callbacks and by
     * onDestroyView.
     */
    private CustomToast loadingToast;

    private IdolCancellationPresenter presenter;

    private EventHandler mEventHandler;

    /**
     * Countdown built in onViewCreated and started only after a successful SMS event with code 2.
     */
    private TimeCount time;

    private Drawable sms_img_on;

    private Drawable sms_img_off;

    /**
     * Together the two constants give one tick per second over sixty seconds.
     */
    private static final int TIME_INTERVAL = 1000;// 倒计时的间隔
    private static final int TOTAL_TIME = 60000;// 倒计时总计时

    /**
     * Dialling code passed to SMSSDK.getVerificationCode and shown in the bound-account message;
     * CountryCodeResult replaces it from SMSSDK.getCountry.
     */
    private String countrycode = "86";
    private String countryName = "中国";

    /**
     * Phone number last sent for a code or submitted; the code-4 message reads it, so it names the
     * number the user actually submitted.
     */
    private String mPhoneStr;

    private String mVcodeStr;

    /**
     * Set by showCancellationDoneView; pageBack checks it to choose between logging out and simply
     * finishing the activity.
     */
    private boolean hasCancellation;

    /**
     * Routes presenter results to doHandlerStuff instead of changing views inside the callbacks.
     */
    MyHandler handler = new MyHandler(IdolCancellationFragment.this);

    /**
     * For VERIFY_DONE the BindPhoneResponse in msg.obj is read: ok 1 switches to the done view, 0
     * shows the server's error_description or a default wrong-code toast, 4 names the bound idol
     * number and nickname, and any other value shows error_description only when present.
     * VERIFY_FAIL always shows the same failure toast.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case VERIFY_DONE:
                Logger.LOG("BaseFragment", "VERIFY_DONE");
                // msg.obj is set only by cancellationSuccess, and only with a non-null response,
                // so this cast never sees null.
                BindPhoneResponse registerResponse = (BindPhoneResponse) msg.obj;
                int code = registerResponse.getOk();
                switch (code) {
                    case 1:
                        Logger.LOG("BaseFragment", "验证码通过");
                        showCancellationDoneView();
                        break;
                    case 0:
                        if (registerResponse.getError_description() != null) {
                            CustomToast.makeText(getActivity(), registerResponse.getError_description(), Toast.LENGTH_SHORT, 1).showError(true);
                        } else {
                            CustomToast.makeText(getActivity(), "验证码错误", Toast.LENGTH_SHORT, 1).showError(true);
                        }
                        break;
                    case 4:
                        String message = "";
                        if(registerResponse.getBindThird() == 1){
                            // The text starts with 手机号+, then countrycode, a space and mPhoneStr,
                            // for example 手机号+86 followed by the entered number.
                            message = "手机号+" + countrycode + " " + mPhoneStr + "已绑定账号爱豆号（" + registerResponse.getBindIdolNum() + "）/昵称（" + registerResponse.getBindNickname() + "） ，注销失败";
                        }
                        else {
                            message = "手机号+" + countrycode + " " + mPhoneStr + "已绑定账号爱豆号（" + registerResponse.getBindIdolNum() + "）/昵称（" + registerResponse.getBindNickname() + "） ，注销失败";
                        }
                        CustomToast.makeText(getActivity(), message, Toast.LENGTH_SHORT, 1).showError(true);
                        break;
                    default:
                        // Unknown codes stay silent when error_description is null.
                        if (registerResponse.getError_description() != null) {
                            CustomToast.makeText(getActivity(), registerResponse.getError_description(), Toast.LENGTH_SHORT, 1).showError(true);
                        }
                        break;
                }
                break;
            case VERIFY_FAIL:
                Logger.LOG("BaseFragment", "VERIFY_FAIL");
                CustomToast.makeText(getActivity(), "注销失败", Toast.LENGTH_SHORT, 1).showError(true);
                break;
            default:
                break;
        }
    }



    /**
     * Static nested class, so it holds no implicit reference to the fragment; the fragment is
     * given to the WeakReferenceHandler constructor and handed back to handleMessage.
     */
    private static class MyHandler extends WeakReferenceHandler<IdolCancellationFragment> {
        public MyHandler(IdolCancellationFragment reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolCancellationFragment reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    public static IdolCancellationFragment newInstance() {
        return new IdolCancellationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance and given this view; setPresenter below does not
        // replace it.
        presenter = new IdolCancellationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancellation, container, false);
        // Binds this fragment's view fields to the inflated layout before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView and setClickEvent read the view fields, so they must run after onCreateView has
        // bound the layout.
        initView();
        setClickEvent();

        // The 60000 ms total and 1000 ms interval give one onTick per second.
        time = new TimeCount(TOTAL_TIME, TIME_INTERVAL);

        // The Mob SDK is initialised before the handler is registered and before any click
        // listener can call SMSSDK.
        IdolUtil.initMobSDK();
        
        mEventHandler = new EventHandler() {

            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // Work moves onto the UI thread with runOnUiThread, so the view changes and the
                // timer start run there whatever thread afterEvent is called on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("afterEvent event :" + event);
                        Logs.i("afterEvent result :" + result);
                        final int RESULT_ERROR = 0;
                        // A result of 0 is treated as an error, and data is expected to be a
                        // Throwable whose message is JSON with a status field. A failed cast or
                        // parse falls to the catch, which shows a generic toast.
                        if (result == RESULT_ERROR) {
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getMessage());
                                object.optString("detail");//错误描述

                                // Known status codes map to string resources through
                                // showErrorTips. Other codes show the raw number, so status 500
                                // shows 获取短信验证码失败-500, and JSON without status gives optInt 0 and
                                // also lands in default.
                                switch (object.optInt("status")) {
                                    case 457:
                                    case 603:
                                        showErrorTips(R.string.register_login_phone_error,R.drawable.ic_tips_error);
                                        break;
                                    case 462:
                                        showErrorTips(R.string.register_login_phone_error_462,R.drawable.ic_tips_error);
                                        break;
                                    case 477:
                                        showErrorTips(R.string.register_login_phone_error_477,R.drawable.ic_tips_error);
                                        break;
                                    default:
                                        // Same banner behaviour as showErrorTips, but with
                                        // composed text instead of a resource id.
                                        mTvErrorTips.setText("获取短信验证码失败-" + object.optInt("status"));
                                        mIvErrorTips.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_error));
                                        mRlTips.setVisibility(View.VISIBLE);
                                        mRlTips.postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                mRlTips.setVisibility(View.GONE);
                                            }
                                        }, 2000);
                                }
                            } catch (Exception e) {
                                UIHelper.ToastMessage(IdolApplication.getContext(), "获取短信验证码失败");
                            }
                        } else {
                            // Only event code 2 starts the countdown. The label is set at once so
                            // its 重新 prefix locks the button before the first onTick.
                            if (event == 2) {
                                time.start();
                                mTvVerifyCode.setText("重新获取(59s)");
                            }
                        }
                    }
                });
            }
        };
        // Registered on each view creation and unregistered in onDestroyView, so handlers do not
        // pile up when the view is recreated.
        SMSSDK.registerEventHandler(mEventHandler);
    }

    @Override
    public void setPresenter(IdolCardCancellationContract.Presenter presenter) {
        Logs.i(">>>+++setPresenter>>>+++");
    }

    public void onRestart() {
        Logs.i(">>>+++onRestart>>>+++");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadingToast exists only after a submit, so it may still be null here.
        if(loadingToast != null){
            loadingToast.cancel();
        }
        // Unregistering stops SMSSDK from calling afterEvent, which touches views and getActivity,
        // after the view is gone.
        if (null != mEventHandler) {
            SMSSDK.unregisterEventHandler(mEventHandler);
        }
    }

    /**
     * Marks the cancellation as done for pageBack, then swaps the verify view for the done view
     * under a new title.
     */
    private void showCancellationDoneView(){
        Logs.i(">>>+++showCancellationDoneView>>>+++");
        hasCancellation = true;
        title.setText("注销结果");
        cancellationDoneView.setVisibility(View.VISIBLE);
        cancellationVerifyView.setVisibility(View.GONE);
    }

    private void initView() {
        Logs.i(">>>+++initView>>>+++");
        Resources r = getResources();
        sms_img_on = r.getDrawable(R.drawable.idol_register_sms_num_p);
        sms_img_off = r.getDrawable(R.drawable.idol_register_sms_num_n);
        // A separate watcher instance is used per field, but each one reads both fields, so typing
        // in either updates the next button and the code label.
        mPhoneNumEdt.addTextChangedListener(new MyTextWatcher());
        mVcodeEdt.addTextChangedListener(new MyTextWatcher());
    }

    private void setClickEvent() {
        Logs.i(">>>+++setClickEvent>>>+++");
        mTvCountyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CountryPage countryPage = new CountryPage();
                // The picker opens with a fixed country id, and its result is delivered to
                // CountryCodeResult.
                countryPage.setCountryId("42");
                Intent intent = new Intent(getContext(), CountryPage.class);
                countryPage.showForResult(getContext(), intent, new CountryCodeResult());
            }
        });
        mTvVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++mTvVerifyCode Click>>>+++");
                // While the countdown runs the label starts with 重新, so repeated requests are
                // ignored until onFinish restores 获取验证码.
                if (mTvVerifyCode.getText().toString().contains("重新")) {
                    return;
                }
                if (!TextUtils.isEmpty(mPhoneNumEdt.getText().toString().trim())) {
                    if(IdolUtil.checkNet(IdolApplication.getContext())) {
                        // The number is remembered only after the request is sent, using the same
                        // trimmed text.
                        SMSSDK.getVerificationCode(countrycode, mPhoneNumEdt.getText().toString().trim());
                        mPhoneStr = mPhoneNumEdt.getText().toString().trim();
                    }
                    else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_init_network_error_msg));
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), "未填写手机号");
                }
            }
        });

        mReadStateOffIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++mReadStateOffIv Click>>>+++");
                showReadStateOn();
            }
        });
        mReadStateOnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++mReadStateOnIv Click>>>+++");
                showReadStateOff();
            }
        });

        mNextOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++mNextOffRelativeLayout Click>>>+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "请先勾选同意《注销协议》");
            }
        });

        mNextOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++mNextRelativeLayout Click>>>+++");
                // The checks use trimmed text, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(mPhoneNumEdt.getText().toString().trim())) {
                    UIHelper.ToastMessage(IdolApplication.getContext(), "未填写手机号");
                    return;
                } else if (TextUtils.isEmpty(mVcodeEdt.getText().toString().trim())) {
                    UIHelper.ToastMessage(IdolApplication.getContext(), "未填写验证码");
                    return;
                }

                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    // Shown before the request; both result callbacks cancel it.
                    loadingToast = CustomToast.makeText(getActivity(), "请稍候...", Toast.LENGTH_SHORT, 1);
                    loadingToast.showLoading(false);

                    mPhoneStr = mPhoneNumEdt.getText().toString().trim();
                    mVcodeStr = mVcodeEdt.getText().toString().trim();

                    // The presenter answers through cancellationSuccess or cancellationFail below.
                    presenter.cancellation(mPhoneStr, mVcodeStr);
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }
            }
        });

        privateUrlTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++privateUrlTextView Click>>>+++");
                JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), "https://m.app.example/h5/user_cleanaccount.html");
            }
        });
        mDoneRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++mDoneRelativeLayout Click>>>+++");
                gotoCancellationLogin();
            }
        });

        returnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++returnLinearLayout Click>>>+++");
                pageBack();
            }
        });
    }

    /**
     * Called by the return button; after a successful cancellation it routes to the same logout
     * path as the done button.
     */
    public void pageBack() {
        Logs.i(">>>+++pageBack hasCancellation ==" + hasCancellation);
        if(hasCancellation){
            gotoCancellationLogin();
        }
        else {
            getActivity().finish();
        }
    }

    /**
     * Clears the login through IdolUtil.onUserLogout and resets the unlogged-home dialog flag
     * before starting MainWelActivity with a from extra of 10049, then finishes the current
     * activity last.
     */
    private void gotoCancellationLogin() {
        Logs.i(">>>+++gotoCancellationLogin  ==");
        IdolUtil.onUserLogout();
        UsercommonSharedPreference.getInstance().setIdolHomepageUnloginDialog(IdolApplication.getContext(), false);
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainWelActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 10049);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows the tip banner with the given string and drawable resources and posts a hide 2000 ms
     * later.
     */
    private void showErrorTips(int textReId, int drawReId){
        mTvErrorTips.setText(getResources().getString(textReId));
        mIvErrorTips.setImageDrawable(getResources().getDrawable(drawReId));
        mRlTips.setVisibility(View.VISIBLE);
        mRlTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlTips.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Agreement ticked: shows the checked image and the working next button.
     */
    private void showReadStateOn(){
        mReadStateOnIv.setVisibility(View.VISIBLE);
        mReadStateOffIv.setVisibility(View.GONE);
        mNextOnRelativeLayout.setVisibility(View.VISIBLE);
        mNextOffRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Agreement unticked: shows the empty image and the next button that only shows a reminder.
     */
    private void showReadStateOff(){
        mReadStateOnIv.setVisibility(View.GONE);
        mReadStateOffIv.setVisibility(View.VISIBLE);
        mNextOnRelativeLayout.setVisibility(View.GONE);
        mNextOffRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancellationSuccess(BindPhoneResponse response) {
        loadingToast.cancel();
        // A null response becomes VERIFY_FAIL, so doHandlerStuff never receives a null msg.obj
        // with VERIFY_DONE.
        if (response != null) {
            Logger.LOG("BaseFragment", "账号注销 cancellationSuccess response ==" + response.toString());
            // The response travels in msg.obj, so the UI work runs in handleMessage rather than in
            // this callback.
            Message msg = handler.obtainMessage();
            msg.what = VERIFY_DONE;
            msg.obj = response;
            handler.sendMessage(msg);
        } else {
            Logger.LOG("BaseFragment", "账号注销 cancellationSuccess response == null");
            Message msg = Message.obtain();
            msg.what = VERIFY_FAIL;
            Bundle data = new Bundle();
            data.putString("result", "response == null");
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void cancellationFail(Throwable e) {
        // Posts VERIFY_FAIL with a Bundle holding the error text; doHandlerStuff shows a fixed
        // failure toast and does not read that text.
        loadingToast.cancel();
        Logger.LOG("BaseFragment", "注销异常：" + e.toString());
        Message msg = Message.obtain();
        msg.what = VERIFY_FAIL;
        Bundle data = new Bundle();
        data.putString("result", "注销异常：" + e.toString());
        msg.setData(data);
        handler.sendMessage(msg);
    }


    /**
     * The id returned by the picker is looked up with SMSSDK.getCountry, whose array is read as
     * the name at index 0 and the dialling code at index 1. If the lookup returns null, the
     * previous country stays selected.
     */
    public class CountryCodeResult extends FakeActivity {

        @Override
        @SuppressWarnings("unchecked")
        public void onResult(HashMap<String, Object> data) {
            String[] country = SMSSDK.getCountry((String) data.get("id"));
            if (country != null) {
                countrycode = country[1];
                countryName = country[0];
                Logs.i("countrycode =" + countrycode);
                Logs.i("countryName =" + countryName);
                mTvCountyCode.setText("+" + countrycode);
            }
        }

    }

    /**
     * Every tick writes 重新获取(Ns) in the off colour, which also makes the click listener and
     * MyTextWatcher treat the button as locked. onFinish restores the request label and the on
     * colour.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mTvVerifyCode.setText("获取验证码");
            mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color_cancellation_on));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates, so 42700 ms left shows 42s.
            mTvVerifyCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color_cancellation_off));
        }
    }

    class MyTextWatcher implements TextWatcher {

        /**
         * The next button is activated only when both fields are non-empty. The code label gets
         * the on colour only when a phone number is entered and no countdown is running.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phoneStr = mPhoneNumEdt.getText().toString();
            String verifyStr = mVcodeEdt.getText().toString();

            if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(verifyStr)) {
                mNextOnRelativeLayout.setActivated(false);
            } else {
                mNextOnRelativeLayout.setActivated(true);
            }

            if (TextUtils.isEmpty(phoneStr) || mTvVerifyCode.getText().toString().contains("重新")) {
                mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color_cancellation_off));
            } else {
                mTvVerifyCode.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color_cancellation_on));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        /**
         * Looks for any character outside the char ranges 48-57, 65-90 and 97-122, which are ASCII
         * digits, upper-case and lower-case letters. On the first one found it shows a toast,
         * deletes one character and stops. Because s.delete edits the text, the watcher runs again
         * on the shortened text.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                String editable = s.toString();
                boolean isFilter = false;
                for (int i = 0; i < editable.length(); i++) {
                    char[] values = editable.substring(i).toCharArray();
                    for (int j = 0; j < values.length; j++) {
                        if ((values[j] >= 48 && values[j] <= 57) || (values[j] >= 65 && values[j] <= 90) || (values[j] >= 97 && values[j] <= 122)) {
                            isFilter = false;
                        } else {
                            isFilter = true;
                        }
                        if (isFilter) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_account_register_invalid));
                            s.delete(j, j + 1);
                            break;
                        }
                    }
                    if (isFilter) {
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.LOG("BaseFragment", e.toString());
            }
        }

    }
}

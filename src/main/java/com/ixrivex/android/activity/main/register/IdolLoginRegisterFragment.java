/*
 * Runs the sign-in and sign-up screen: SMS-code phone login, phone registration,
 * username-and-password login with a server salt and an optional image code, and Weibo, QQ and
 * WeChat authorization. modeChange switches the layouts, and nextBtnStateChange enables the submit
 * button as fields change. Each network result either fails through delFail, whose handler picks a
 * tip and reports the attempt, or succeeds and stores the user profile. After registration or
 * startLogin4ThirdParty succeeds, delLoginResponse starts two chains: one merges and clears the
 * guest follow list, reloads follows, broadcasts the login and closes the activity, and the other
 * uploads the subscribe list. The fields currentMode, currentPlat, haveRead, loginFailReason and
 * loginResult carry state between click handlers, callbacks and the analytics report.
 */
package com.ixrivex.android.activity.main.register;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.CountryPage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.SetUserSubscribeListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.LoginImg;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.apis.loginregister.GetVerificationRequest;
import com.ixrivex.android.apis.loginregister.GetVerificationResponse;
import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowResponse;
import com.ixrivex.android.apis.loginregister.TouristsUsercombineAllFollowResponse;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeChatParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.UserSubscribeListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.MD5Utils;
import com.ixrivex.android.util.PackageUtils;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;
import com.ixrivex.android.wxapi.WXLoginManager;
import com.mob.tools.FakeActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;

/**
 * Fragment that holds every sign-in variant and acts as the single click listener for all its
 * views, so onClick tells sources apart by comparing the clicked view with each bound field.
 */
public class IdolLoginRegisterFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "IdolLoginRegisterFragment";

    /**
     * Message code for debug toasts posted by debugRegisterLogin; it shares the handler with
     * DEAL_LOGIN_FAIL, so the two values must stay distinct.
     */
    private static final int LOGIN_DEBUG = 100740;

    public static final int FROM_LOGIN = 0;/*进入登录页面*/
    public static final int FROM_REGISTER = 1;/*进入注册页面*/


    /**
     * Countdown length for the SMS resend label: 60 000 ms ticking every TIME_INTERVAL of 1 000
     * ms, so the label counts down about once per second before onFinish restores it.
     */
    private static final int TOTAL_TIME = 1000 * 60;
    private static final int TIME_INTERVAL = 1000;

    //手机号登录
    private static final int MODE_PHONE_LOGIN = 0;
    //手机号注册
    private static final int MODE_PHONE_REGISTER = 1;
    //用户名登录
    private static final int MODE_USERNAME_LOGIN = 2;


    /**
     * Active layout mode, changed only through modeChange; onClick, nextBtnStateChange,
     * doLoginDone and sendBroadCast read it to pick the request, the fields that gate the button
     * and which input to remember after success.
     */
    private int currentMode;

    /**
     * Application context taken in onAttach rather than the host activity; onCreate registers the
     * receiver through this field, so it depends on onAttach having run first, which the fragment
     * lifecycle ensures.
     */
    private Context context;

    /**
     * Latest loading toast; each showLoading call replaces the reference, and the failure, bind,
     * limit and success paths cancel whatever it points to at that moment.
     */
    private CustomToast loadingToast;

    /**
     * Holds the limit dialog built by showLimitDialog or by delLoginResponse after it is shown.
     */
    private MainRegisterLoginLimitDialog mainRegisterLoginLimitDialog;

    /**
     * Third-party platform name for the current attempt, or null after modeChange;
     * startLogin4ThirdParty picks its endpoint and parameters from it, and loginSensorsPost uses
     * it to classify the login type.
     */
    private String currentPlat;

    ImageButton mIbtnDelNumber;
    @BindView(R.id.et_phone_number)
    EditText mEdtPhoneNumber;

    ImageButton mIbtnDelCode;
    @BindView(R.id.et_verify_code)
    EditText mEdtVerifyCode;

    @BindView(R.id.tv_get_verify_code)
    TextView mTvVerifyCode;

    TextView mTvCountyCode;

    @BindView(R.id.ll_phone_login)
    LinearLayout mLlphoneLogin;


    ImageButton mIbtnDelUsername;
    @BindView(R.id.et_username)
    EditText mEdtPhoneOrName;
    @BindView(R.id.et_username_psw)
    EditText mEdtPw;
    ImageButton mIbtnDelPw;

    @BindView(R.id.ll_username_login)
    LinearLayout mLlUsernameLogin;

    @BindView(R.id.rl_img_code)
    RelativeLayout mRlImgCode;
    ImageButton mIbtnDelImgCode;
    @BindView(R.id.et_img_code)
    EditText mEdtImgCode;
    @BindView(R.id.iv_img_code)
    ImageView mIvImgCode;
    @BindView(R.id.tv_login_tips)
    TextView mTvLoginTips;
    @BindView(R.id.tv_next)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    @BindView(R.id.iv_error_tips)
    ImageView mIvErrorTips;
    @BindView(R.id.tv_error_tips)
    TextView mTvErrorTips;
    @BindView(R.id.iv_read_state)
    ImageView mIvreadState;
    @BindView(R.id.tv_agreement)
    TextView mTvagreement;

    @BindView(R.id.iv_weibo)
    ImageView mTvLoginWeibo;
    @BindView(R.id.iv_qq)
    ImageView mTvLoginQq;
    @BindView(R.id.iv_wechat)
    ImageView mTvLoginWechat;

    @BindView(R.id.tv_private_url)
    TextView mTvPrivateUrl;

    @BindView(R.id.tv_findpwd)
    TextView mTvFindPw;

    @BindView(R.id.rl_qq)
    RelativeLayout mRlLoginqq;

    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.iv_save_bg)
    ImageView mIvSaveImg;

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    @BindView(R.id.rl_root)
    RelativeLayout mRlroot;

    /**
     * Entry argument read in onViewCreated: FROM_REGISTER opens registration, and any other value,
     * including the default 0 when the argument is missing, opens phone login.
     */
    private int from;

    /**
     * Passed unchanged as the source-page value in each analytics report sent by loginSensorsPost.
     */
    private int loginFrom;/*登录页跳转来源页*/

    /**
     * Set to 1 by the handler's failure branch and to 0 by doLoginDone and sendBroadCast just
     * before loginSensorsPost reads it.
     */
    private int loginResult;/*0：成功，1：失败*/

    /**
     * Assigned by the failure paths before delFail and reset to 0 only by startPreLogin; paths
     * that call delFail without assigning it report the value left by the previous attempt.
     */
    private int loginFailReason;/*登录失败原因，0：非登录失败，1： 验证码错误，2：第三方授权失败，3:用户名或密码错误，4：图形验证码错误，5：其他原因*/

    /**
     * Dialing code sent as zone with the SMS request, phone login and registration; countrycode
     * and countryName are replaced together whenever a country is picked, through
     * CountryCodeResult or the zone-change broadcast.
     */
    private String countrycode = "86";
    private String countryName = "中国";
    /**
     * Agreement checkbox state. It starts true, but onViewCreated ends with setHaveReadState,
     * which flips it, so the screen opens with the agreement unchecked and the submit button
     * dimmed.
     */
    private boolean haveRead = true;
    /**
     * Registered in onCreate and unregistered in onDestroy on the same application context.
     */
    private FragmentReceiver receiver;
    /**
     * Whether onViewCreated applied the cached background; while false, a later login_bg_cached
     * broadcast may still apply it.
     */
    private boolean bgImgShowed;

    /**
     * Receives DEAL_LOGIN_FAIL and LOGIN_DEBUG messages; delFail and debugRegisterLogin post here,
     * so failure handling runs as its own message instead of inline in the network or SDK callback
     * that reported it.
     */
    myHandler handler = new myHandler(this);

    /**
     * Handler subclass that passes each message, together with the wrapped fragment, to
     * doHandlerStuff through WeakReferenceHandler's two-argument handleMessage hook.
     */
    private static class myHandler extends WeakReferenceHandler<IdolLoginRegisterFragment> {

        public myHandler(IdolLoginRegisterFragment wrappedObject) {
            super(wrappedObject);
        }

        @Override
        public void handleMessage(IdolLoginRegisterFragment wrappedObject, Message msg) {
            wrappedObject.doHandlerStuff(msg);
        }
    }

    /**
     * 具体逻辑处理对应handler的handleMessage方法
     */
    public void doHandlerStuff(Message msg) {

        // Handles two message types: DEAL_LOGIN_FAIL carries the failure text in obj, and
        // LOGIN_DEBUG carries it in a Bundle under errorTip.
        switch (msg.what) {
            case DEAL_LOGIN_FAIL:
                String errorMsg = (String) msg.obj;
                // The tip is chosen by substring matches on the exact texts passed to delFail,
                // such as startRegisterTask's registered-phone text or startLogin4Username's
                // wrong-password text; changing either literal sends that case to the generic
                // toast instead.
                if (errorMsg.contains("该手机号已被注册")) {
                    showErrorTips(R.string.register_fail_phone_registed, R.drawable.ic_tips_unavailable);
                } else if (errorMsg.contains("用户名或密码错误")) {
                    // Only this branch assigns a reason here, so the wrong-password text reports 3
                    // whatever value the caller left.
                    loginFailReason = 3;
                    showErrorTips(R.string.login_error_incorrect_psw, R.drawable.ic_tips_unavailable);
                } else {
                    UIHelper.ToastMessage(context, errorMsg);
                }
                if (loadingToast != null) {
                    loadingToast.cancel();
                }
                // Each failure message ends here whatever its text: the loading toast is cancelled
                // and the attempt is reported as failed with the current loginFailReason.
                loginResult = 1;
                loginSensorsPost();
                break;
            case LOGIN_DEBUG:

                Logger.LOG(TAG, ">>>>++++++++++LOGIN_DEBUG>>>>");
                Bundle bundle_LOGIN_DEBUG = msg.getData();
                String errorTip_LOGIN_DEBUG = "";
                if (bundle_LOGIN_DEBUG != null) {
                    errorTip_LOGIN_DEBUG = bundle_LOGIN_DEBUG.getString("errorTip");
                    // Tips that are null, empty or the literal text null in any letter case are
                    // skipped, so a missing value produces no toast.
                    if (errorTip_LOGIN_DEBUG != null && !errorTip_LOGIN_DEBUG.equalsIgnoreCase("") && !errorTip_LOGIN_DEBUG.equalsIgnoreCase("null")) {
                        UIHelper.ToastMessage(IdolApplication.getContext(), errorTip_LOGIN_DEBUG);

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IdolUtil.initMobSDK runs here before any SMSSDK or ShareSDK call this fragment makes;
        // delThirdPartyLogin calls it again just before fetching a platform.
        IdolUtil.initMobSDK();
        // Listens for the chosen country zone and for notice that the login background has been
        // cached; FragmentReceiver handles both actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_phone_zone_change_done");
        filter.addAction("login_bg_cached");
        receiver = new FragmentReceiver();
        // Registered on the application context from onAttach, so onDestroy must unregister on
        // that same context.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idol_register, container, false);
        // ButterKnife fills the @BindView fields from this inflated view; initListener in
        // onViewCreated dereferences them, so binding must happen here first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timer is created before initListener registers the SMS callback that starts it.
        time = new TimeCount(TOTAL_TIME, TIME_INTERVAL);
        // The QQ entry is hidden when PublicMethod.isMajiaPackg reports true for this context.
        mRlLoginqq.setVisibility(PublicMethod.isMajiaPackg(getContext()) ? View.GONE : View.VISIBLE);
        initListener();
        // Arguments are optional; without them, from and loginFrom stay 0.
        if (getArguments() != null) {
            this.from = getArguments().getInt("from");
            this.loginFrom = getArguments().getInt("login_from");
        }
        // Chooses the starting mode from the from argument; any unknown value falls back to phone
        // login.
        if (this.from == FROM_LOGIN) {
            modeChange(MODE_PHONE_LOGIN);
        } else if (this.from == FROM_REGISTER) {
            modeChange(MODE_PHONE_REGISTER);
        } else {
            modeChange(MODE_PHONE_LOGIN);
        }
        // The background is shown only when both the cached LoginImg, used for its time window,
        // and its cached bitmap are present.
        LoginImg imgObj = (LoginImg) ACache.get(context).getAsObject("login_bg");
        Bitmap bitmap = ACache.get(context).getAsBitmap("login_bg_bitmap");
        // The logged sizes only help compare bitmap and screen; they play no part in the layout
        // decision below.
        if (bitmap != null) {
            Logs.i("图片宽：" + bitmap.getWidth());
            Logs.i("图片高：" + bitmap.getHeight());
            Logs.i("屏幕宽：" + PublicMethod.getDeviceWidth(getActivity()));
            Logs.i("屏幕高：" + PublicMethod.getDeviceHeight(getActivity()));

        }
        if (bitmap != null && inTime(imgObj)) {
            mIvBg.setImageBitmap(bitmap);
            // Height that keeps the image's aspect ratio at full device width, capped at device
            // height; e.g. a 720×1600 bitmap on a 1080×2340 screen gives 1080/720×1600 = 2400,
            // clamped to 2340.
            double h = ((double) PublicMethod.getDeviceWidth(getActivity()) / (double) (bitmap.getWidth())) * (double) (bitmap.getHeight());
            if (h > PublicMethod.getDeviceHeight(getActivity())) {
                h = PublicMethod.getDeviceHeight(getActivity());
            }
            Logs.i("最终展示图片高 h = " + h);
            // New LayoutParams with explicit width and the computed height replace the layout
            // parameters the view had from XML.
            mIvBg.setLayoutParams(new RelativeLayout.LayoutParams(PublicMethod.getDeviceWidth(getActivity()), (int) h));
            // The save button appears only with a displayed background, because saving reads the
            // same cached bitmap.
            mIvSaveImg.setVisibility(View.VISIBLE);
            bgImgShowed = true;
        } else {
            bgImgShowed = false;
            mIvSaveImg.setVisibility(View.GONE);
        }
        // Flips haveRead from its initial true to false, dimming the submit button and showing the
        // unread icon.
        setHaveReadState();
    }

    /**
     * True only when the clock lies inside begin_time to end_time, inclusive at both ends; both
     * values are compared directly with System.currentTimeMillis, so they must be in milliseconds.
     * A null object counts as outside the window.
     */
    private boolean inTime(LoginImg obj) {
        if (obj == null) return false;
        return System.currentTimeMillis() >= obj.getBegin_time() && System.currentTimeMillis() <= obj.getEnd_time();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the application context, not the activity passed in, in the shared field.
        this.context = IdolApplication.getContext();
    }

    /**
     * Wires every clickable view to onClick, attaches a RegisterTextWatcher to each of the five
     * inputs, and registers the SMS result callback that onDestroy later unregisters.
     */
    private void initListener() {

        mIvClose.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mIbtnDelNumber.setOnClickListener(this);
        mIbtnDelCode.setOnClickListener(this);
        mIbtnDelUsername.setOnClickListener(this);
        mIbtnDelPw.setOnClickListener(this);
        mIbtnDelImgCode.setOnClickListener(this);
        mTvVerifyCode.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mIvreadState.setOnClickListener(this);
        mTvagreement.setOnClickListener(this);
        mTvPrivateUrl.setOnClickListener(this);
        mTvLoginTips.setOnClickListener(this);
        mTvLoginWeibo.setOnClickListener(this);
        mTvLoginQq.setOnClickListener(this);
        mTvLoginWechat.setOnClickListener(this);
        mTvFindPw.setOnClickListener(this);
        mIvImgCode.setOnClickListener(this);
        mTvCountyCode.setOnClickListener(this);
        mIvSaveImg.setOnClickListener(this);
        //输入框监听
        mEdtPhoneNumber.addTextChangedListener(new RegisterTextWatcher());
        // Each field gets its own watcher instance, but each instance recomputes every delete
        // button and the submit state from all fields.
        mEdtVerifyCode.addTextChangedListener(new RegisterTextWatcher());
        mEdtPw.addTextChangedListener(new RegisterTextWatcher());
        mEdtPhoneOrName.addTextChangedListener(new RegisterTextWatcher());
        mEdtImgCode.addTextChangedListener(new RegisterTextWatcher());
        // SMSSDK result callback, registered below; its body runs through runOnUiThread because it
        // changes views and starts the countdown timer.
        mEventHandler = new EventHandler() {
            public void afterEvent(int event, final int result, final Object data) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Logs.i("afterEvent event :" + event);
                        Logs.i("afterEvent result :" + result);
                        // A result of 0 is handled as failure: data is cast to Throwable and its
                        // message parsed as JSON for a status number.
                        if (result == 0) {
                            //回调异常
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");//错误描述
                                int status = object.optInt("status");
                                // Statuses 457 and 603 share one tip, 462 and 477 each have their
                                // own, and any other status shows a generic text with the number
                                // appended, hidden after 1500 ms like showErrorTips.
                                switch (status) {
                                    case 457:
                                    case 603:
                                        showErrorTips(R.string.register_login_phone_error, R.drawable.ic_tips_error);
                                        break;
                                    case 462:
                                        showErrorTips(R.string.register_login_phone_error_462, R.drawable.ic_tips_error);
                                        break;
                                    case 477:
                                        showErrorTips(R.string.register_login_phone_error_477, R.drawable.ic_tips_error);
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
                                        }, 1500);
                                }

                            } catch (Exception e) {
                                // Reached when data is not a Throwable or its message is not valid
                                // JSON; only a generic toast is shown.
                                UIHelper.ToastMessage(context, "获取短信验证码失败");
                            }

                        } else if (event == 2) {
                            //验证码已发送，开始倒计时

                            time.start();
                            // Set right after start so the label holds the resend text at once,
                            // which onClick checks to ignore taps until onFinish replaces it.
                            mTvVerifyCode.setText("重新获取(59s)");
                        }
                    }
                });
            }
        };
        //注册一个事件回调
        SMSSDK.registerEventHandler(mEventHandler);
    }

    /**
     * Kept so onDestroy can unregister the same instance from SMSSDK.
     */
    private EventHandler mEventHandler;

    /**
     * Single dispatcher for every click, comparing the source view by identity with each bound
     * field in turn.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvClose) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v == mTvRegister) {
            String registTip = mTvRegister.getText().toString();
            // The register link toggles by its own label: modeChange writes the register text in
            // both login modes and the SMS-login text in register mode, so the label tells which
            // mode to switch to.
            if (registTip.contains("注册")) {
                modeChange(MODE_PHONE_REGISTER);
            } else {
                modeChange(MODE_PHONE_LOGIN);
            }
        } else if (v == mTvCountyCode) {
            CountryPage countryPage = new CountryPage();
            // Opens the SMSSDK country page with a fixed starting id; the user's choice comes back
            // through CountryCodeResult.onResult.
            countryPage.setCountryId("42");
            Intent intent = new Intent(getContext(), CountryPage.class);
            CountryCodeResult countryCodeResult = new CountryCodeResult();
            countryPage.showForResult(getContext(), intent, countryCodeResult);
        } else if (v == mTvVerifyCode) {
            // Ignores taps while the countdown runs, since the SMS callback and TimeCount.onTick
            // both write a label containing the resend text.
            if (mTvVerifyCode.getText().toString().contains("重新")) {
                return;
            }
            String number = mEdtPhoneNumber.getText().toString();
            // Network is checked before the number, so an offline user sees the network message
            // even with an empty field.
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
            } else if (TextUtils.isEmpty(number)) {
                UIHelper.ToastMessage(context, "未填写手机号");
            } else {
                // Only starts the request; success or error arrives later in
                // mEventHandler.afterEvent.
                SMSSDK.getVerificationCode(countrycode, number);
            }

        } else if (v == mTvLogin) {
            PublicMethod.closeInputMethod(mTvLogin, context);
            // The agreement check runs before the activation check, so tapping the dimmed button
            // with the agreement unchecked shows a tip instead of doing nothing.
            if (!haveRead) {
                showErrorTips(R.string.register_login_agreement_readtips, R.drawable.ic_tips_error);
                return;
            }
            // Activation is kept by nextBtnStateChange, so this rejects taps while the mode's
            // required fields are empty.
            if (!mTvLogin.isActivated()) return;
            if (!IdolUtil.checkNet(context)) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
                return;
            }
            // The loading toast stays up until a failure, bind, limit or success path cancels it.
            showLoading();
            // Request chosen by currentMode: phone login sends the SMS code, username login first
            // fetches a salt in startPreLogin, and register mode falls through to
            // startRegisterTask.
            if (currentMode == MODE_PHONE_LOGIN) {
                String number = mEdtPhoneNumber.getText().toString();
                String code = mEdtVerifyCode.getText().toString();
                startLogin4Phone();
            } else if (currentMode == MODE_USERNAME_LOGIN) {
                startPreLogin();
            } else {
                String number = mEdtPhoneNumber.getText().toString();
                String code = mEdtVerifyCode.getText().toString();
                startRegisterTask();
            }
        } else if (v == mIvreadState) {
            setHaveReadState();
        } else if (v == mTvagreement) {
            JumpUtil.jump2IdolUserAgreementAc();
        } else if (v == mTvPrivateUrl) {
            JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), "https://m.fanapp.example/h5/user_privacy.html");
        } else if (v == mTvLoginTips) {
            String tips = mTvLoginTips.getText().toString();
            // The tips link also switches by label: modeChange shows the SMS-login text only in
            // username mode, so tapping there returns to phone login, while in either phone mode
            // it opens username login.
            if (tips.contains("短信")) {
                modeChange(MODE_PHONE_LOGIN);
            } else {
                modeChange(MODE_USERNAME_LOGIN);
            }
        } else if (v == mTvLoginWeibo) {
            if (!haveRead) {
                showErrorTips(R.string.register_login_agreement_readtips, R.drawable.ic_tips_error);
                return;
            }
            // Weibo and QQ show loading before authorization; the WeChat branch does not, and
            // relies on the startLogin callback or wechatLogin to show it later.
            showLoading();
            // currentPlat must be set before startThirdPartyLogin, because the callbacks it leads
            // to, startLogin4ThirdParty and loginSensorsPost all read it.
            this.currentPlat = SinaWeibo.NAME;
            startThirdPartyLogin(false);
        } else if (v == mTvLoginQq) {
            if (!haveRead) {
                showErrorTips(R.string.register_login_agreement_readtips, R.drawable.ic_tips_error);
                return;
            }
            showLoading();
            this.currentPlat = QQ.NAME;
            startThirdPartyLogin(false);
        } else if (v == mTvLoginWechat) {
            if (!haveRead) {
                showErrorTips(R.string.register_login_agreement_readtips, R.drawable.ic_tips_error);
                return;
            }
            this.currentPlat = Wechat.NAME;
            // Passes isLoginWechat as true, unlike the Weibo and QQ branches.
            startThirdPartyLogin(true);

        } else if (v == mTvFindPw) {
            JumpUtil.jumpNonData(context, IdolResetPasswordActivity.class);
        } else if (v == mIbtnDelNumber) {
            // Clearing the text also fires the field's watcher, which re-evaluates the submit
            // button and this delete button.
            mEdtPhoneNumber.setText("");
            mIbtnDelNumber.setVisibility(View.INVISIBLE);
        } else if (v == mIbtnDelCode) {
            mEdtVerifyCode.setText("");
            mIbtnDelCode.setVisibility(View.INVISIBLE);
        } else if (v == mIbtnDelImgCode) {
            mEdtImgCode.setText("");
            mIbtnDelImgCode.setVisibility(View.INVISIBLE);
        } else if (v == mIbtnDelPw) {
            mEdtPw.setText("");
            mIbtnDelPw.setVisibility(View.INVISIBLE);
        } else if (v == mIbtnDelUsername) {
            mEdtPhoneOrName.setText("");
            mIbtnDelUsername.setVisibility(View.INVISIBLE);
        } else if (v == mIvImgCode) {
            // Each tap fetches a new image code, because loadImgCode bypasses both Glide caches.
            loadImgCode();
            Logs.i("刷新图片验证码");
        } else if (v == mIvSaveImg) {
            // Saves the same cached bitmap shown as background, named after the current
            // millisecond count, then reports the download event.
            final Bitmap bitmap = ACache.get(context).getAsBitmap("login_bg_bitmap");
            saveBmp2Gallery(bitmap, System.currentTimeMillis() + "");
            SensorsApi.sensorsLoginBgDownload();

        }

    }

    /**
     * ***********************************************************************************
     * <p>
     * 流程处理相关
     **/

    private void startThirdPartyLogin(boolean isLoginWechat) {
        // Hands authorization and the server login to LoginManager and maps its callbacks onto
        // this fragment: failures record the reason and go through delFail, bind and limit
        // outcomes dismiss loading, and completion runs doLoginDone.
        LoginManager.getInstance().delThirdPartyLogin(isLoginWechat, getActivity(), currentPlat, new LoginManager.LoginCallback() {
            @Override
            public void loginFail(String message, int reason) {
                IdolLoginRegisterFragment.this.loginFailReason = reason;
                delFail(message);
            }

            @Override
            public void goBind() {
                // The bind outcome only dismisses the loading toast here.
                if (loadingToast != null) loadingToast.cancel();
            }

            @Override
            public void startLogin() {
                showLoading();
            }

            @Override
            public void showLoginLimit() {
                showLimitDialog();
            }

            @Override
            public void loginDone() {
                doLoginDone();
            }
        });

    }

    /**
     * Creates a fresh loading toast; the previous one is not cancelled here, only its reference is
     * replaced.
     */
    private void showLoading() {
        loadingToast = CustomToast.makeText(getContext(), "正在登录", 0, 1);
        loadingToast.showLoading(false);
    }

    /**
     * 保存方法
     */
    public void saveBmp2Gallery(Bitmap bmp, String picName) {
        // Writes bmp as a JPEG at quality 90 to DCIM/Camera/picName.jpg on external storage, e.g.
        // picName 123456789 gives 123456789.jpg. Errors while writing are caught and only the
        // stream close is guarded, so the MediaStore insert, scan broadcast and success toast run
        // either way.
        String fileName = null;
        File file = null;

        // 系统图库目录
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        FileOutputStream fos = null;
        String uri = null;
        try {
            file = new File(path, picName + ".jpg");
            uri = file.toString();
            fos = new FileOutputStream(uri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);

        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // MediaStore.Images.Media.insertImage adds a separate media-store entry built from the
        // bitmap, with the file path as its title.
        MediaStore.Images.Media.insertImage(IdolApplication.getContext().getContentResolver(), bmp, uri, null);
        //　通知图库更新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        // The scan intent names the written file so the gallery indexes it.
        Uri uris = Uri.fromFile(file);
        scannerIntent.setData(uris);
        IdolApplication.getContext().sendBroadcast(scannerIntent);
        UIHelper.ToastMessage(context, "保存成功");
    }


    /**
     * Slides the view left by the full default-display width, animating TRANSLATION_X from 0 to
     * minus that width over 600 ms.
     */
    private void startEnterAnima(View view) {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0F, -screenWidth);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Loads the image verification code into mIvImgCode. The stored cookie is sent as the
     * PHPSESSID value, so the image is requested under the stored session, and Glide's memory and
     * disk caches are both skipped, so each call fetches a new image.
     */
    private void loadImgCode() {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        String imgCodeUrl = "https://user.fanapp.example/login.php?action=vcode";
        builder.addHeader("Cookie", "PHPSESSID=" + UsercookieSharedPreference.getInstance().getCookie(context));
        LazyHeaders lazyHeaders = builder.build();
        GlideUrl url = new GlideUrl(imgCodeUrl, lazyHeaders);
        Glide.with(context)
                .load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mIvImgCode);
    }

    /**
     * Shows the tip row with a string resource and an icon, then hides it 1500 ms later.
     */
    private void showErrorTips(int tip, int sourceId) {
        mTvErrorTips.setText(context.getResources().getString(tip));
        mIvErrorTips.setImageDrawable(context.getResources().getDrawable(sourceId));
        mRlTips.setVisibility(View.VISIBLE);
        mRlTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlTips.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Toggles haveRead. Unchecking dims the button directly; checking defers to
     * nextBtnStateChange, so the button lights only when the current mode's fields are filled.
     */
    private void setHaveReadState() {
        if (haveRead) {
            haveRead = false;
            mTvLogin.setActivated(false);
            mTvLogin.setTextColor(getResources().getColor(R.color.white_transparent_50));
            mIvreadState.setImageDrawable(getResources().getDrawable(R.drawable.ic_non_read));
        } else {
            haveRead = true;
            mIvreadState.setImageDrawable(getResources().getDrawable(R.drawable.ic_read));
            nextBtnStateChange();
        }
    }

    /**
     * Handles the two actions registered in onCreate: a country zone id to resolve through SMSSDK,
     * and notice that the login background has been cached.
     */
    private class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("idol_phone_zone_change_done")) {
                Bundle bundle = intent.getExtras();

                if (bundle != null) {
                    String idS = bundle.getString("id");

                    // The returned array is read as name at index 0 and dialing code at index 1; a
                    // null result leaves the current zone unchanged.
                    String[] country = SMSSDK.getCountry(idS);
                    if (country != null) {
                        countrycode = country[1];
                        countryName = country[0];
                        Logs.i("countrycode =" + countrycode);
                        Logs.i("countryName =" + countryName);
                        mTvCountyCode.setText("+" + countrycode);
                    }
                }
            } else if (intent.getAction().equalsIgnoreCase("login_bg_cached")) {
                // Applies the background only if onViewCreated did not, reusing the same
                // time-window check and height formula as there.
                if (!bgImgShowed) {
                    LoginImg imgObj = (LoginImg) ACache.get(context).getAsObject("login_bg");
                    Bitmap bitmap = ACache.get(context).getAsBitmap("login_bg_bitmap");
                    if (bitmap != null && mIvBg != null && inTime(imgObj)) {
                        mIvBg.setImageBitmap(bitmap);
                        double h = ((double) PublicMethod.getDeviceWidth(getActivity()) / (double) (bitmap.getWidth())) * (double) (bitmap.getHeight());
                        if (h > PublicMethod.getDeviceHeight(getActivity())) {
                            h = PublicMethod.getDeviceHeight(getActivity());
                        }
                        Logs.i("最终展示图片高 h = " + h);
                        mIvBg.setLayoutParams(new RelativeLayout.LayoutParams(PublicMethod.getDeviceWidth(getActivity()), (int) h));
                        mIvSaveImg.setVisibility(View.VISIBLE);
                    } else {
                        Logs.i("图片已展示||图片未缓存");
                    }
                }

            }

        }
    }


    /**
     * Receives the SMSSDK country page result and updates the zone the same way as the zone-change
     * broadcast; a null map means no choice and keeps the current zone.
     */
    public class CountryCodeResult extends FakeActivity {
        @Override
        public void onResult(HashMap<String, Object> data) {
            if (null == data) {
                return;
            }
            String idS = (String) data.get("id");
            String[] country = SMSSDK.getCountry(idS);
            if (country != null) {
                countrycode = country[1];
                countryName = country[0];
                Logs.i("countrycode =" + countrycode);
                Logs.i("countryName =" + countryName);
                mTvCountyCode.setText("+" + countrycode);
            }

        }
    }


    //设置登录状态
    private void modeChange(int mode) {
        // Switching modes drops any third-party platform, hides the image-code row and empties
        // every input before showing the chosen layout; the labels written below are what onClick
        // later matches to pick the next mode.
        currentPlat = null;
        this.currentMode = mode;
        mRlImgCode.setVisibility(View.GONE);
        clearAllEdttext();
        switch (mode) {
            case MODE_PHONE_LOGIN:
                mLlphoneLogin.setVisibility(View.VISIBLE);
                mLlUsernameLogin.setVisibility(View.GONE);
                mTvLoginTips.setText("帐号密码登录");
                mTvRegister.setText("注册");
                mTvLogin.setText("进入爱豆");
                // Prefills the phone number saved by doLoginDone or sendBroadCast after a
                // successful phone login; the prefill fires the watcher, but the empty code keeps
                // the button dim.
                String phone = (String) SPUtils.get(context, "user_login_phone_num", "");
                if (!TextUtils.isEmpty(phone)) {
                    mEdtPhoneNumber.setText(phone);
                }
                break;
            case MODE_PHONE_REGISTER:
                mLlphoneLogin.setVisibility(View.VISIBLE);
                mLlUsernameLogin.setVisibility(View.GONE);
                mTvLoginTips.setText("帐号密码登录");
                mTvRegister.setText("短信验证码登录");
                mTvLogin.setText("注册");
                break;
            case MODE_USERNAME_LOGIN:
                mLlphoneLogin.setVisibility(View.GONE);
                mLlUsernameLogin.setVisibility(View.VISIBLE);
                mTvLoginTips.setText("短信验证码登录");
                mTvRegister.setText("注册");
                mTvLogin.setText("进入爱豆");
                // Prefills the username remembered after a successful username login.
                String name = (String) SPUtils.get(context, "user_login_name", "");
                if (!TextUtils.isEmpty(name)) {
                    mEdtPhoneOrName.setText(name);
                }
                break;
        }
    }

    /**
     * Empties all five inputs, which fires each watcher, then forces the submit button inactive
     * whatever the watchers decided.
     */
    private void clearAllEdttext() {
        mEdtPhoneNumber.setText("");
        mEdtVerifyCode.setText("");
        mEdtImgCode.setText("");
        mEdtPhoneOrName.setText("");
        mEdtPw.setText("");
        mTvLogin.setActivated(false);
        mTvLogin.setTextColor(getResources().getColor(R.color.white_transparent_50));
    }


    /**
     * Posts a LOGIN_DEBUG message only while IdolGlobalConfig.DEBUG_IDOL_REGISTER_LOGIN is on;
     * otherwise the call does nothing.
     */
    private void debugRegisterLogin(String errorTip) {
        if (IdolGlobalConfig.DEBUG_IDOL_REGISTER_LOGIN) {
            Message msg_Register = Message.obtain();
            msg_Register.what = LOGIN_DEBUG;
            Bundle bundle = new Bundle();
            bundle.putString("errorTip", errorTip);
            msg_Register.setData(bundle);
            handler.sendMessage(msg_Register);
        }
    }

    //
    //***********************************第三方登陆**********************

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Direct ShareSDK authorization for the platform named by currentPlat: an existing
     * authorization is removed so the user authorizes again, then the listener stores the platform
     * tokens and starts the server login. Without a network it fails at once with the network
     * message.
     */
    private void delThirdPartyLogin() {
        debugRegisterLogin(">>>>>>++++++delThirdPartyLogin+++++>>>>>>");
        if (IdolUtil.checkNet(context)) {
            IdolUtil.initMobSDK();
            Platform platform = ShareSDK.getPlatform(currentPlat);
            if (platform.isAuthValid()) {
                Logs.i(currentPlat + "已授权，删除授权==");
                platform.removeAccount(true);
            }
            platform.SSOSetting(false);

            platform.setPlatformActionListener(new PlatformActionListener() {
                // Authorization errors record reason 2; the cancel callback below goes through
                // delFail without setting a reason.
                @Override
                public void onError(Platform errorPlatform, int action, Throwable throwable) {
                    debugRegisterLogin(">>>>>>++++++delThirdPartyLogin 授权失败+++++>>>>>>");
                    Logs.i("授权失败：" + throwable.toString());
                    loginFailReason = 2;
                    delFail(getResources().getString(R.string.auth_error));
                }

                @Override
                public void onComplete(final Platform platform, int action,
                                       HashMap<String, Object> result) {
                    debugRegisterLogin(">>>>>>++++++delThirdPartyLogin 授权完成+++++>>>>>>");
                    Logs.i("授权完成 onComplete " + action);
                    // Tokens must be stored before startLogin4ThirdParty, which reads them back
                    // from the per-platform preference stores.
                    setPlatformInfo(platform);
                    // The server login, whose callbacks touch views, is started on the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startLogin4ThirdParty();
                        }
                    });
                }

                @Override
                public void onCancel(Platform cancelPlatform, int action) {
                    debugRegisterLogin(">>>>>>++++++delThirdPartyLogin 授权取消+++++>>>>>>");
                    Logs.i("授权取消 onCancel");
                    delFail(getResources().getString(R.string.auth_cancel));
                }
            });
            platform.authorize();

        } else {

            delFail(getResources().getString(R.string.idol_init_network_error_msg));
        }

    }

    /**
     * WeChat authorization through the WeChat SDK: registers a listener on WXLoginManager, then
     * sends a SendAuth request; the listener stores the returned token and openid for
     * startLogin4ThirdParty. It fails early when IdolApplication.mWxApi reports no installed
     * client.
     */
    public void wechatLogin() {
        Logs.i("wechatLogin");
        if (!IdolApplication.mWxApi.isWXAppInstalled()) {
            delFail("您还未安装微信客户端");
            return;
        }
        WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
            @Override
            public void getWechatMessage(WeChatMessage weChatMessage) {
                Logs.i("getWechatMessage ==" + weChatMessage);
                String token = weChatMessage.getAccess_token();
                String openId = weChatMessage.getOpenid();
                if (!TextUtils.isEmpty(token)) {
                    SharePlatformWeChatParam.getInstance().setAccesstoken(context, token);
                }
                if (!TextUtils.isEmpty(openId)) {
                    SharePlatformWeChatParam.getInstance().setOpenId(context, openId);
                }
                // Loading is shown only once a token arrives, since the WeChat branch in onClick
                // shows none before authorization.
                showLoading();
                startLogin4ThirdParty();

            }

            @Override
            public void wxErrAuthDenied(String message) {
                // Denial and auth errors go through delWechatFail, which sets reason 2; a user
                // cancel calls delFail directly and leaves the reason unchanged.
                Logs.i("微信授权拒绝wxErrAuthDenied：");
                delWechatFail(message);

            }

            @Override
            public void wxErrUserCancel(String message) {
                Logs.i("微信授权取消：");
                delFail(getResources().getString(R.string.wechat_auth_cancel));

            }

            @Override
            public void wxErrAuthError(String message) {
                Logs.i("wxErrAuthError");
                delWechatFail(message);

            }
        });
        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope with a fixed state string.
        req.scope = "snsapi_userinfo";
        req.state = "idol_wx_login";
        IdolApplication.mWxApi.sendReq(req);
    }

    /**
     * Chooses between a not-installed tip and the generic WeChat auth failure text using
     * PackageUtils; errorCode is only logged.
     */
    private void delWechatFail(String errorCode) {
        Logs.i("微信授权失败：" + errorCode);
        String tip;
        if (!PackageUtils.getInstance().isWeChatInstalled(context)) {
            tip = "没有安装微信";
        } else {
            tip = getResources().getString(R.string.wechat_auth_fail);
        }
        loginFailReason = 2;
        delFail(tip);
    }

    /**
     * Copies the token, user id and nickname from the ShareSDK platform database into the Weibo or
     * QQ preference store chosen by currentPlat, skipping empty values so an earlier stored value
     * stays. For any other platform nothing is stored.
     */
    private void setPlatformInfo(Platform platform) {
        Logs.i("setPlatformInfo");
        PlatformDb platDB = platform.getDb();
        String token = platDB.getToken(); // 获取授权token
        String openId = platDB.getUserId(); // 获取用户在此平台的ID
        String nickName = platDB.getUserName(); // 获取用户昵称
        if (currentPlat.equalsIgnoreCase(SinaWeibo.NAME)) {
            if (!TextUtils.isEmpty(token)) {
                SharePlatformWeiboParam.getInstance().setAccesstoken(context, token);
            }
            if (!TextUtils.isEmpty(openId)) {
                SharePlatformWeiboParam.getInstance().setUid(context, openId);
            }
            if (!TextUtils.isEmpty(nickName)) {
                SharePlatformWeiboParam.getInstance().setScreenname(context, nickName);
            }

        } else if (currentPlat.equalsIgnoreCase(QQ.NAME)) {
            if (!TextUtils.isEmpty(token)) {
                SharePlatformQQParam.getInstance().setAccesstoken(context, token);
            }
            if (!TextUtils.isEmpty(openId)) {
                SharePlatformQQParam.getInstance().setOpenId(context, openId);
            }
            if (!TextUtils.isEmpty(nickName)) {
                SharePlatformQQParam.getInstance().setScreenname(context, nickName);
            }

        }

    }

    /**
     * Handler code for failures posted by delFail.
     */
    private static final int DEAL_LOGIN_FAIL = 10010;


    /**
     * Single failure exit for network and authorization paths: the message text goes to
     * doHandlerStuff, which both picks the tip from it and reports the failed attempt.
     */
    private void delFail(String message) {

        Message msg_Register = handler.obtainMessage();
        msg_Register.obj = message;
        msg_Register.what = DEAL_LOGIN_FAIL;
        handler.sendMessage(msg_Register);
    }

    /**********************************************
     * 手机号验证注册流程
     ********************************************/
    /**
     * 注册
     */
    private void startRegisterTask() {

        // Registers with phone, zone and SMS code; a response with an id goes straight to
        // delLoginResponse, while the known error codes and a missing id become failures.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mEdtPhoneNumber.getText().toString());
        params.put("zone", countrycode);
        params.put("code", mEdtVerifyCode.getText().toString());
        // Registration sends android_2016 as platform, while startLogin4Phone sends android.
        params.put("platform", "android_2016");
        String url = "https://user.fanapp.example/login.php?action=register_phone_v2";
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).userRegister4Phone(url, params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserLoginResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("手机注册 onError: " + e.toString());
                loginFailReason = 5;
                delFail("注册失败");
            }

            @Override
            public void onNext(UserLoginResponse userLoginResponse) {
                // 10131 is handled as a wrong code with reason 1; 10113 sends the text
                // doHandlerStuff turns into the registered-phone tip; any other response without
                // an id fails with its code appended.
                if (userLoginResponse.getError_code() == 10131) {
                    loginFailReason = 1;
                    delFail("验证码错误");
                } else if (userLoginResponse.getError_code() == 10113) {
                    delFail("该手机号已被注册");

                } else if (TextUtils.isEmpty(userLoginResponse.get_id())) {
                    delFail("注册失败 " + userLoginResponse.getError_code());

                } else {
                    delLoginResponse(userLoginResponse);
                }
            }
        });

    }

    /**
     * Logs in with phone, zone and SMS code; error codes are handled as in registration, and a
     * response with an id goes to delUserLogin.
     */
    private void startLogin4Phone() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", mEdtPhoneNumber.getText().toString());
        params.put("zone", countrycode);
        params.put("code", mEdtVerifyCode.getText().toString());
        params.put("platform", "android");

        String url = "https://user.fanapp.example/login.php?action=login_verify_code_v3";

        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).userLogin4Phone(url, params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserLoginResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                debugRegisterLogin("startLogin4Phone onError");
                Logs.i("手机验证码登录 onError: " + e.toString());
                loginFailReason = 5;
                delFail("登录失败");
            }

            @Override
            public void onNext(UserLoginResponse userLoginResponse) {
                if (userLoginResponse.getError_code() == 10131) {
                    debugRegisterLogin("tartLogin4Phone onNext LOGIN_FAIL_VERIFYCODE_ERROR");
                    loginFailReason = 1;
                    delFail("验证码错误");

                } else if (TextUtils.isEmpty(userLoginResponse.get_id())) {
                    debugRegisterLogin("startLogin4Phone onNext 验证失败");
                    delFail("验证失败 " + userLoginResponse.getError_code());

                } else {
                    // The typed phone number is passed to LoginManager as the username.
                    delUserLogin(userLoginResponse, mEdtPhoneNumber.getText().toString());
                }
            }
        });
    }

    /**
     * Passes a successful phone or username login to LoginManager.delMuiltiAccountLogin and maps
     * its callbacks the same way startThirdPartyLogin does.
     */
    private void delUserLogin(UserLoginResponse userLoginResponse, String username) {
        LoginManager.getInstance().delMuiltiAccountLogin(getActivity(), userLoginResponse, username, new LoginManager.LoginCallback() {
            @Override
            public void loginFail(String message, int reason) {
                IdolLoginRegisterFragment.this.loginFailReason = reason;
                delFail(message);
            }

            @Override
            public void goBind() {
                if (loadingToast != null) loadingToast.cancel();
            }

            @Override
            public void startLogin() {
                showLoading();
            }

            @Override
            public void showLoginLimit() {
                showLimitDialog();
            }

            @Override
            public void loginDone() {
               doLoginDone();
            }
        });
    }

    /**
     * Builds and shows the login limit dialog for the stored user id, then dismisses loading.
     */
    private void showLimitDialog() {
        MainRegisterLoginLimitDialog.Builder builder = new MainRegisterLoginLimitDialog.Builder(getActivity());
        mainRegisterLoginLimitDialog = builder.create();
        String userid = UserParamSharedPreference.getInstance().getUserId(context);
        mainRegisterLoginLimitDialog.setUserId(userid);
        mainRegisterLoginLimitDialog.show();
        if (loadingToast != null) loadingToast.cancel();
    }

    /**
     * Success end for flows finished by LoginManager: dismisses loading, reports success, and
     * remembers the phone number or username so modeChange can prefill it next time.
     */
    private void doLoginDone() {
        if (loadingToast != null) {
            loadingToast.cancel();
        }
        loginResult = 0;
        loginSensorsPost();
        if (currentMode == MODE_PHONE_LOGIN) {
            String number = mEdtPhoneNumber.getText().toString();
            SPUtils.put(context, "user_login_phone_num", number);
        } else if (currentMode == MODE_USERNAME_LOGIN) {
            SPUtils.put(context, "user_login_name", mEdtPhoneOrName.getText().toString());
        }
    }

    /**
     * 用户名登录
     */
    private void startLogin4Username(String salt) {
        // Username login with a salted password: the salt from startPreLogin is put before the MD5
        // of the password and the result hashed again, so with salt s and password p the request
        // carries MD5(s + MD5(p)). The image code is added only while its row is visible.
        Logs.i("保存的cookies：" + !TextUtils.isEmpty(UsercookieSharedPreference.getInstance().getCookie(context)));
        String pwd = mEdtPw.getText().toString();
        String original = MD5Utils.getMD5(pwd.getBytes());
        String md5 = MD5Utils.getMD5((salt + original).getBytes());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("username", mEdtPhoneOrName.getText().toString());
        params.put("password", md5);
        if (mRlImgCode.getVisibility() == View.VISIBLE) {
            params.put("vcode", mEdtImgCode.getText().toString());

        }
        String url = "https://user.fanapp.example/login.php?action=login_v3";
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).userLogin4Name(url, params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserLoginResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                debugRegisterLogin("userLogin4Name onError");
                Logs.i("用户名登录 onError: " + e.toString());
                loginFailReason = 5;
                delFail("登录失败");
            }

            @Override
            public void onNext(UserLoginResponse userLoginResponse) {

                // A verification demand or code 10132 reveals and reloads the image code, records
                // reason 4 and dims the button; nextBtnStateChange then requires the image code
                // before enabling it again.
                if (userLoginResponse.isNeed_verified() || userLoginResponse.getError_code() == 10132) {
                    debugRegisterLogin("userLogin4Name onNext LOGIN_FAIL_IMG_VERIFYCODE_ERROR");
                    mRlImgCode.setVisibility(View.VISIBLE);
                    loadImgCode();
                    loginFailReason = 4;
                    delFail("登录失败" + userLoginResponse.getError_code());
                    mTvLogin.setActivated(false);
                    mTvLogin.setTextColor(context.getResources().getColor(R.color.white_transparent_50));
                } else if (userLoginResponse.getError_code() == 10114) {
                    debugRegisterLogin("userLogin4Name onNext LOGIN_FAIL_NAME_PWD_ERROR");
                    // Reason 3 with a text that matches doHandlerStuff's wrong-password branch.
                    loginFailReason = 3;
                    delFail("用户名或密码错误");

                } else if (TextUtils.isEmpty(userLoginResponse.get_id())) {
                    debugRegisterLogin("userLogin4Name onNext 登录失败");
                    delFail("登录失败 " + userLoginResponse.getError_code());
                } else {
                    debugRegisterLogin("userLogin4Name onNext delLoginResponse");
                    // Username logins pass an empty username to LoginManager.
                    delUserLogin(userLoginResponse, "");

                }
            }
        });
    }

    /**
     * *************************第三方登录****************************
     **/

    /**
     * 第三方登录
     */
    private void startLogin4ThirdParty() {
        // Builds the third-party login from tokens stored earlier: Weibo sends only the token, QQ
        // the openid and openkey, WeChat the openid and access token. Without currentPlat it fails
        // with reason 5 before any request.
        Logs.i("startLogin4ThirdParty");
        Logs.i("startLogin4ThirdParty currentPlat==" + currentPlat);
        if (TextUtils.isEmpty(currentPlat)) {
            loginFailReason = 5;
            delFail("登录失败");
            return;
        }
        String url = null;
        Map<String, Object> params = new HashMap<>();
        if (currentPlat.equalsIgnoreCase(SinaWeibo.NAME)) {
            url = "https://user.fanapp.example/login.php?action=login_sina";
            params.put("token", SharePlatformWeiboParam.getInstance().getAccesstoken(context));

        } else if (currentPlat.equalsIgnoreCase(QQ.NAME)) {
            url = "https://user.fanapp.example/login.php?action=login_qq";
            params.put("openid", SharePlatformQQParam.getInstance().getOpenId(context));
            params.put("openkey", SharePlatformQQParam.getInstance().getAccesstoken(context));
        } else if (currentPlat.equalsIgnoreCase(Wechat.NAME)) {
            url = "https://user.fanapp.example/login.php?action=login_weixin";
            params.put("openid", SharePlatformWeChatParam.getInstance().getOpenId(context));
            params.put("access_token", SharePlatformWeChatParam.getInstance().getAccesstoken(context));
        }
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).userLogin4ThirdParty(url, params);

        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserLoginResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                debugRegisterLogin("第三方登录 onError");
                Logs.i("第三方登录 onError: " + e.toString());
                loginFailReason = 5;
                delFail("登录失败");
            }

            @Override
            public void onNext(UserLoginResponse userLoginResponse) {
                Logs.i("UserLoginResponse ==" + userLoginResponse);
                // Response handling mirrors startLogin4Phone, but success goes to delLoginResponse
                // instead of LoginManager.
                if (userLoginResponse.getError_code() == 10131) {
                    debugRegisterLogin("第三方登录 onNext：验证码错误");
                    loginFailReason = 1;
                    delFail("验证码错误");

                } else if (TextUtils.isEmpty(userLoginResponse.get_id())) {
                    debugRegisterLogin("第三方登录 onNext：验证失败");
                    delFail("验证失败 " + userLoginResponse.getError_code());

                } else {
                    delLoginResponse(userLoginResponse);
                }
            }
        });
    }

    /**
     * Persists a successful login and starts the post-login work. The dynamic switch and the guest
     * subscribe list are read before the user parameters are reset and written back afterwards,
     * with the guest list preference emptied in between. Then the profile fields, avatar URLs when
     * present and WeChat ids are stored, followed by either the limit dialog or the follow and
     * subscribe chains.
     */
    private void delLoginResponse(UserLoginResponse userLoginResponse) {
        Logs.i("delLoginResponse");
        if (userLoginResponse != null) {
            boolean isOnline = IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(IdolApplication.getContext());
            String userSubscribeListUnLogin = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListUnLogin(IdolApplication.getContext());
            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(IdolApplication.getContext(), "");


            String userId = userLoginResponse.get_id();
            String userName = userLoginResponse.getUsername();
            String nickName = userLoginResponse.getNickname();
            ImgItem imgItem = userLoginResponse.getImage();

            int isFirst = userLoginResponse.getIsfirst();
            int fromOpen = userLoginResponse.getFromopen();
            String sinaUid = userLoginResponse.getSina_uid();
            String qqOpenid = userLoginResponse.getQq_openid();
            int blackList = userLoginResponse.getBlacklist();
            int verify = userLoginResponse.getVerify();
            int is_vip = userLoginResponse.getIs_vip();
            int is_fc = userLoginResponse.getIs_fc();
            String vip_expire_time = userLoginResponse.getVip_expire_time();
            String vip_expire_time_str = userLoginResponse.getVip_expire_time_str();
            String fc_expire_time = userLoginResponse.getFc_expire_time();
            String fc_expire_time_str = userLoginResponse.getFc_expire_time_str();
            int abnormal = userLoginResponse.getAbnormal();
            int starId = userLoginResponse.getStar_id();
            String phone = userLoginResponse.getPhone();
            Logs.i("delLoginResponse onNext:" + userLoginResponse.toString());
            UserParamSharedPreference.getInstance().reset(context);
            UserParamSharedPreference.getInstance().setUserId(context, userId);
            UserParamSharedPreference.getInstance().setUserName(context, userName);
            UserParamSharedPreference.getInstance().setNickName(context, nickName);
            UserParamSharedPreference.getInstance().setIsFirst(context, isFirst);
            UserParamSharedPreference.getInstance().setFromOpen(context, fromOpen);
            UserParamSharedPreference.getInstance().setsinaUid(context, sinaUid);
            UserParamSharedPreference.getInstance().setqqOpenid(context, qqOpenid);
            UserParamSharedPreference.getInstance().setUserinBlackList(context, blackList);
            UserParamSharedPreference.getInstance().setVerify(context, verify);
            UserParamSharedPreference.getInstance().setUserIsVip(context, is_vip);
            UserParamSharedPreference.getInstance().setUserIsFc(context, is_fc);
            UserParamSharedPreference.getInstance().setUserVipExpireTime(context, vip_expire_time);
            UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, vip_expire_time_str);
            UserParamSharedPreference.getInstance().setUserFcExpireTime(context, fc_expire_time);
            UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, fc_expire_time_str);
            //设置入驻相关参数
            // 入驻相关
            UserEnterParamSharedPreference.getInstance().setEnterstarid(context, starId);
            UserParamSharedPreference.getInstance().setUserPhoneNum(context, phone);
            // 动态开关
            IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(IdolApplication.getContext(), isOnline);
            // 订阅人物列表
            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(IdolApplication.getContext(), userSubscribeListUnLogin);
            //私信提示
            SPUtils.put(getContext(), "member_remind_tip", true);

            UserParamSharedPreference.getInstance().setwechatOpenid(context, userLoginResponse.getWx_openid());
            UserParamSharedPreference.getInstance().setwechatNickname(context, userLoginResponse.getWx_nickname());

            // Avatar setters run only when the response includes an image.
            if (imgItem != null) {
                Logger.LOG(TAG, ">>>>>>>>UserLoginResponse imgItem != null");
                String originUrl = imgItem.getOrigin_pic();
                String middleUrl = imgItem.getMiddle_pic();
                String thumbnailUrl = imgItem.getThumbnail_pic();
                Logger.LOG(TAG, ">>>>>>++++++UserLoginResponse originUrl ==>>>>" + originUrl);
                Logger.LOG(TAG, ">>>>>>++++++UserLoginResponse middleUrl ==>>>>" + middleUrl);
                Logger.LOG(TAG, ">>>>>>++++++UserLoginResponse thumbnailUrl ==>>>>" + thumbnailUrl);

                UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, originUrl);
                UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, middleUrl);
                UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, thumbnailUrl);
            } else {
                Logger.LOG(TAG, ">>>>>>>>UserLoginResponse imgItem == null");
            }

            // abnormal 1 with the per-user limit flag set shows the limit dialog and stops there,
            // skipping the follow merge and subscribe upload; abnormal 1 without the flag, or any
            // other value, continues normally.
            if (abnormal == 1) {
                debugRegisterLogin("delLoginResponse abnormal == UserLoginResponse.USER_LOGIN_LIMIT_1");
                if (UserParamSharedPreference.getInstance().getLimitFlag(IdolApplication.getContext(), userId)) {
                    MainRegisterLoginLimitDialog.Builder builder = new MainRegisterLoginLimitDialog.Builder(getActivity());
                    mainRegisterLoginLimitDialog = builder.create();
                    String userid = UserParamSharedPreference.getInstance().getUserId(context);
                    mainRegisterLoginLimitDialog.setUserId(userid);
                    mainRegisterLoginLimitDialog.show();
                } else {
                    // startInitTouristsmerge and delayOperation start independent request chains;
                    // the merge chain is the one that ends in sendBroadCast and closes the
                    // activity.
                    startInitTouristsmerge();
                    delayOperation();
                }

            } else {
                debugRegisterLogin("elLoginResponse abnormal != UserLoginResponse.USER_LOGIN_LIMIT_1");
                startInitTouristsmerge();
                delayOperation();
            }
            GroupMemberKit.getInstance().initTUIMsg(getActivity(), null);
        }
        // These two calls run even when the response is null.
        TeenModelParam.getInstance().initTeenModelMessage(getActivity(), null);
        IdolUtil.sendBroadcast("rank_list_data_refresh");

    }

    /**
     * Only starts the subscribe-list upload.
     */
    private void delayOperation() {

        mergeSubcribeList();
    }

    /**
     * *************************获取订阅人物列表****************************
     **/

    private void mergeSubcribeList() {
        // Uploads the guest subscribe list, or an empty string, with close 0 when the dynamic
        // switch is on and 1 when it is off, with mod 1 in every case; e.g. switch on and list L
        // sends stars=L, close=0, mod=1.
        debugRegisterLogin("mergeSubcribeList");
        String subscribeListUnLogin = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListUnLogin(context);
        if (!TextUtils.isEmpty(subscribeListUnLogin)) {
            Logger.LOG(TAG, "subscribeListUnLogin =" + subscribeListUnLogin);
            if (IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context)) {
                startSetUserSubscribeList(subscribeListUnLogin, 0, 1);
            } else {
                startSetUserSubscribeList(subscribeListUnLogin, 1, 1);
            }
        } else {
            if (IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context)) {
                startSetUserSubscribeList("", 0, 1);
            } else {
                startSetUserSubscribeList("", 1, 1);
            }
        }
    }

    /**
     * 设置 在线动态
     *
     * @param close 0表示打开，1表示关闭；
     */
    private void startSetUserSubscribeList(final String stars, final int close, int mod) {
        // A non-null response marks the subscribe state set and stores the dynamic switch to match
        // close; a null response or an error marks it unset. The guest list preference is cleared
        // after each outcome.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("stars", stars);
        params.put("close", close);
        params.put("mod", mod);

        String url = "https://update.fanapp.example/api_moblie_idol.php?action=set_user_subscribe_online_list";
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setUserSubscibeList(url, params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<SetUserSubscribeListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "设置订阅列表异常：" + e.toString());
                UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);
                UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(context, "");
            }

            @Override
            public void onNext(SetUserSubscribeListResponse response) {
                if (response != null) {
                    Logger.LOG(TAG, "设置订阅列表 response：" + response.toString() + "||close = " + close);
                    UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, true);
                    if (close == 1) {
                        IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(context, false);
                    } else {
                        IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(context, true);
                    }
                } else {
                    UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);
                }
                UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(context, "");
            }
        });
    }

    //***********************用户名登录**************************************

    private void startPreLogin() {
        // First step of username login: clears the stored cookie, then requests a salt with
        // channel id, IMEI and MAC; the salt continues into startLogin4Username on the UI thread.
        // A missing or empty salt ends the flow with no failure message and the loading toast
        // still up.
        loginFailReason = 0;
        //先清空cookies
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
        String channelID = IdolUtil.getChanelId(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        GetVerificationRequest getVerificationRequest = new GetVerificationRequest.Builder(channelID, imei, mac).create();
        RestHttpUtil.getInstance(context).request(getVerificationRequest, new ResponseListener<GetVerificationResponse>() {
            @Override
            public void onComplete(final GetVerificationResponse output) {
                debugRegisterLogin("GetVerificationRequest onComplete");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (output != null && !TextUtils.isEmpty(output.getSalt())) {
                            startLogin4Username(output.getSalt());
                        }
                    }
                });
            }

            @Override
            public void onRestException(RestException apiExceptionsException) {
                debugRegisterLogin("GetVerificationRequest onRestException");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IdolLoginRegisterFragment.this.loginFailReason = 5;
                        delFail("登录失败");
                    }
                });
            }
        });
    }

    /**
     * ***************获取关注列表
     **/

    private void startGetUserFollow() {
        // Fetches the server follow list, merges it into the locally cached one, stores the
        // result, marks the user logged in and hands off to sendBroadCast. The first argument is
        // the last two characters of the user id, e.g. 123456 gives 56, so the stored id must be
        // at least two characters long.
        String userId = UserParamSharedPreference.getInstance().getUserId(context);
        String userIdUnit = userId.substring((userId.length() - 2), userId.length());
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getMyFollowStarList(userIdUnit, userId);
        IdolHttpRequest.setSubscribe(observable, new Observer<GetUserFollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                debugRegisterLogin("Observable getMyFollowStarList onError");
                Logs.i("获取关注列表失败：" + e.toString());
                loginFailReason = 5;
                delFail("登录失败");
            }

            @Override
            public void onNext(GetUserFollowResponse getUserFollowResponse) {
                if (getUserFollowResponse != null) {
                    debugRegisterLogin("Observable getMyFollowStarList onNext");
                    Logs.i("获取关注列表：" + getUserFollowResponse.toString());
                    UserFollow[] userList = getUserFollowResponse.list;
                    ArrayList<UserFollow> userFollowArrList = new ArrayList<>();
                    //  如果缓存有数据，则先获取

                    ArrayList<UserFollow> tempUserFollowArrList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
                    Logs.i("先获取本地的关注列表 tempUserFollowArrList ==" + tempUserFollowArrList);
                    // Local entries come first; server entries are appended only when contains,
                    // which uses their equals, finds no match, so local A,B plus server B,C gives
                    // A,B,C.
                    if (null != tempUserFollowArrList && tempUserFollowArrList.size() > 0) {
                        for (int i = 0; i < tempUserFollowArrList.size(); i++) {
                            userFollowArrList.add(tempUserFollowArrList.get(i));
                        }
                    }
                    //  合并服务器返回的关注列表
                    for (int i = 0; userList != null && i < userList.length; i++) {
                        // 跳过已经存在的关注
                        if (!userFollowArrList.contains(userList[i])) {
                            userFollowArrList.add(userList[i]);
                        }
                    }
                    // An empty merged list leaves both the stored follow list and the dot cache
                    // untouched.
                    if (userFollowArrList.size() > 0) {
                        UserFollowParamSharedPreference.getInstance().setUserFollow(context, userFollowArrList);
                    }
                    if (userFollowArrList.size() > 0) {
                        HomePageDotCache.initsetStarDotResponseCache(userFollowArrList);
                    }

                    // Login state 1 is written only on this path, just before the success
                    // broadcast.
                    UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
                    sendBroadCast(userFollowArrList);
                } else {
                    debugRegisterLogin("Observable getMyFollowStarList onNext SensorsConstant.REGISTER_FAIL_NET_ERR");
                    // A null response is reported as a failed login with reason 5, although the
                    // account data was already stored by delLoginResponse.
                    loginFailReason = 5;
                    delFail("登录失败");
                }
            }
        });
    }


    /**
     * Final success step, run on the UI thread: announces the login state change, reports success,
     * starts analytics login and push, remembers the input, may open phone binding, then shows the
     * done tip and closes the host activity.
     */
    private void sendBroadCast(ArrayList<UserFollow> followList) {
        Logs.i("Login Debug sendBroadCast start = " + System.currentTimeMillis());
        debugRegisterLogin("sendBroadCast");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // Sent through the application context before finish, so receivers get it while
                // this screen is still open.
                intent.setAction("idol_main_tab_login_state_change");
                IdolApplication.getContext().sendBroadcast(intent);
                IdolLoginRegisterFragment.this.loginResult = 0;
                loginSensorsPost();
                initOperation();
                if (currentMode == MODE_PHONE_LOGIN) {
                    String number = mEdtPhoneNumber.getText().toString();
                    SPUtils.put(context, "user_login_phone_num", number);
                } else if (currentMode == MODE_USERNAME_LOGIN) {
                    SPUtils.put(context, "user_login_name", mEdtPhoneOrName.getText().toString());
                }
                boolean needBindphone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                debugRegisterLogin("是否需要实名认证 - needBindphone ==" + needBindphone);
                if (!needBindphone) {
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    // Opens phone binding with request code 1003 when IdolUtil.getNeedbindPhone is
                    // true; the activity still finishes right after.
                    JumpUtil.jump2BindPhoneAc(context, 1003);
                }
                showLoginDoneTips();
                getActivity().finish();
            }
        });
    }

    /**
     * Broadcasts login_done_tips and then opens the home page.
     */
    private void showLoginDoneTips() {
        Intent intent = new Intent();
        intent.setAction("login_done_tips");
        IdolApplication.getContext().sendBroadcast(intent);

        PublicMethod.goIntoHomepage(getContext());
    }


    /**
     * Reports the attempt with the current loginResult and loginFailReason and stores a login type
     * for the user. No platform plus the SMS-login label, which only username mode shows, gives
     * type 7 and stores none; Weibo gives 3 and 10047, QQ 2 and 10041, WeChat 6 and 10051;
     * anything else, such as phone login or registration, gives 5 and 10048.
     */
    private void loginSensorsPost() {
        int isFirst = UserParamSharedPreference.getInstance().getIsFirst(context);
        int loginType = 0;
        if (TextUtils.isEmpty(currentPlat) && mTvLoginTips.getText().toString().contains("短信验证码登录")) {//正常登录
            loginType = 7;
        } else if (!TextUtils.isEmpty(currentPlat) && currentPlat.equalsIgnoreCase(SinaWeibo.NAME)) {//微博登录
            loginType = 3;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10047);
        } else if (!TextUtils.isEmpty(currentPlat) && currentPlat.equalsIgnoreCase(QQ.NAME)) {//qq登录
            loginType = 2;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10041);
        } else if (!TextUtils.isEmpty(currentPlat) && currentPlat.equalsIgnoreCase(Wechat.NAME)) {//微信登录
            loginType = 6;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10051);
        } else {//短信验证登录
            loginType = 5;
            UserParamSharedPreference.getInstance().setUserLoginType(context, 10048);
        }
        Logs.i("神策上报，登录页跳转来源页：" + loginFrom);
        Logs.i("神策上报，登录类型：" + loginType);
        Logs.i("神策上报，first：" + isFirst);
        Logger.LOG(TAG, "神策上报，登录类型：" + loginType);
        IdolUtil.setSensorsDataOnapplogin(isFirst, loginType, this.loginFrom, this.loginResult, this.loginFailReason);
    }

    /**
     * Merges the guest follow list into the new account using the stored tourist token; an error
     * still continues to startInitTouristsclear, while a null response ends the chain there.
     */
    public void startInitTouristsmerge() {// 用户登录以后，先调用此接口。
        String touristsAccessToken = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tourist_access_token", touristsAccessToken);

        String url = "https://update.fanapp.example/api_moblie_idol_v2.php?action=combine_all_follow";
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).comBineAllFollow(url, params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<TouristsUsercombineAllFollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("游客身份关注列表合并:" + e.toString());
                startInitTouristsclear();
            }



            @Override
            public void onNext(TouristsUsercombineAllFollowResponse response) {
                debugRegisterLogin("RestHttpUtil TouristsUsercombineAllFollowRequest onComplete");
                if (response != null) {
                    Logs.i("游客身份关注列表合并 onNext:" + response.toString());
                    startInitTouristsclear();
                }
            }
        });

    }

    /**
     * Clears the guest follow list for the tourist token and then loads the account's follow list;
     * as in the merge step, an error continues while a null response ends the chain.
     */
    public void startInitTouristsclear() {// 用户登录以后，清空游客关注列表
        String touristsAccessToken = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tourist_access_token", touristsAccessToken);
        String url = "https://update.fanapp.example/api_moblie_idol_v2.php?action=clear_all_follow";

        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).clearAllFollow(url, params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<TouristsUserclearAllFollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("清空游客关注列表:" + e.toString());
                startGetUserFollow();
            }

            @Override
            public void onNext(TouristsUserclearAllFollowResponse response) {
                debugRegisterLogin("RestHttpUtil TouristsUsercombineAllFollowRequest onComplete");
                if (response != null) {
                    Logs.i("清空游客关注列表 onNext:" + response.toString());
                    startGetUserFollow();
                }
            }
        });


    }



    /**
     * Registers the login with analytics and opens push with both the account id and the tourist
     * id.
     */
    private void initOperation() {
        String userID = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        String touristsUserId = UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext());
        IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());

        PublicMethod.getInstance(IdolApplication.getContext()).openGtuiPush(IdolApplication.getContext(), userID, touristsUserId);
    }

    /**
     * Releases what onCreate and initListener registered and dismisses any loading toast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (loadingToast != null) {
            loadingToast.cancel();
        }
        SMSSDK.unregisterEventHandler(mEventHandler);
    }


    //*************************
    /***
     * 验证码相关
     * ***/


    class TimeCount extends CountDownTimer {

        /**
         * Countdown for the resend label, created in onViewCreated with TOTAL_TIME and
         * TIME_INTERVAL.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//每隔countDownInterval调用
            // Whole seconds left, by integer division; e.g. 42 500 ms remaining shows 42s.
            mTvVerifyCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {//倒计时结束时调用
            // The finished label no longer contains the resend text, so onClick accepts the next
            // request.
            mTvVerifyCode.setText("获取");
        }
    }

    /**
     * Created in onViewCreated and started from the SMS callback once the send succeeds.
     */
    private TimeCount time;

    /**
     * Shared watcher type for all five inputs; only onTextChanged does any work.
     */
    class RegisterTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button state is recomputed first, then each delete button, from the current text
            // of every field rather than from s.
            nextBtnStateChange();
            String phoneNum = mEdtPhoneNumber.getText().toString();
            String code = mEdtVerifyCode.getText().toString();
            String phoneOrName = mEdtPhoneOrName.getText().toString();
            String userPsw = mEdtPw.getText().toString();
            String imgCode = mEdtImgCode.getText().toString();
            mIbtnDelNumber.setVisibility(TextUtils.isEmpty(phoneNum) ? View.INVISIBLE : View.VISIBLE);
            mIbtnDelCode.setVisibility(TextUtils.isEmpty(code) ? View.INVISIBLE : View.VISIBLE);
            mIbtnDelImgCode.setVisibility(TextUtils.isEmpty(imgCode) ? View.INVISIBLE : View.VISIBLE);
            mIbtnDelPw.setVisibility(TextUtils.isEmpty(userPsw) ? View.INVISIBLE : View.VISIBLE);
            mIbtnDelUsername.setVisibility(TextUtils.isEmpty(phoneOrName) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String chage = s.toString();
        }

    }

    /**
     * Enables the submit button only when the current mode's required fields are filled and the
     * agreement is checked. Username mode needs name and password, plus the image code while its
     * row is visible; both phone modes need number and code. When the fields are complete but
     * haveRead is false, the button is left as it is; setHaveReadState dims it on uncheck.
     */
    private void nextBtnStateChange() {
        //判断是否能将登录按钮的状态设为可点击
        String phoneNum = mEdtPhoneNumber.getText().toString();
        String code = mEdtVerifyCode.getText().toString();
        String phoneOrName = mEdtPhoneOrName.getText().toString();
        String userPsw = mEdtPw.getText().toString();
        String imgCode = mEdtImgCode.getText().toString();
        if (currentMode == MODE_USERNAME_LOGIN) {
            if (TextUtils.isEmpty(phoneOrName) || TextUtils.isEmpty(userPsw)) {
                mTvLogin.setActivated(false);
                mTvLogin.setTextColor(getResources().getColor(R.color.white_transparent_50));
            } else {
                if (mRlImgCode.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(imgCode)) {
                        if (haveRead) {
                            mTvLogin.setActivated(true);
                            mTvLogin.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        mTvLogin.setActivated(false);
                        mTvLogin.setTextColor(getResources().getColor(R.color.white_transparent_50));
                    }
                } else {
                    if (haveRead) {
                        mTvLogin.setActivated(true);
                        mTvLogin.setTextColor(getResources().getColor(R.color.white));
                    }
                }

            }
        } else {
            if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(code)) {
                mTvLogin.setActivated(false);
                mTvLogin.setTextColor(getResources().getColor(R.color.white_transparent_50));
            } else {
                if (haveRead) {
                    mTvLogin.setActivated(true);
                    mTvLogin.setTextColor(getResources().getColor(R.color.white));
                    Logs.i("可进入状态");
                }
            }
        }
    }

}

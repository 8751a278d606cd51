/*
 * Shows and changes which sign-in methods are linked to the signed-in account: a phone number and
 * the QQ, WeChat and Weibo third-party accounts, plus a share switch stored in preferences. A
 * refresh method for each row reads UserParamSharedPreference, then sets the row's labels, button
 * style and a boolean flag; onClick picks bind or unbind by comparing the button label with "绑定".
 * Binding first gets a token through ShareSDK (QQ, Weibo) or through the WeChat SDK and
 * WXLoginManager, then posts it to the bindopen endpoint; unbinding asks for confirmation and
 * posts to unbindopen. Server results update preferences and re-run the refresh methods, and
 * outcomes are reported to SensorsApi with the shared type field (1 QQ, 2 Weibo, 3 WeChat).
 */
package com.ixrivex.android.activity.main.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.dialog.CommonRemindDialog;
import com.ixrivex.android.apis.bean.BindResult;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeChatParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;
import com.ixrivex.android.wxapi.WXLoginManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import rx.Observer;

/**
 *  账号安全界面
 */
public class AccountSafeActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * These three values are the switch keys used throughout the activity and also the type
     * parameter sent to the bind and unbind endpoints.
     */
    public static final String PLAT_QQ = "qq";
    public static final String PLAT_WEIBO = "weibo";
    public static final String PLAT_WECHAT = "weixin";
    /**
     * The Weibo sync row is hidden in both login-state branches of initedViews.
     */
    LinearLayout mLlWeiboSynch;
    RelativeLayout bindphoneRl;
    RelativeLayout bindqqRl;
    RelativeLayout bindweixinRl;
    RelativeLayout bindweiboRl;
    ImageView mIvClose;
    TextView mTvPhoneNum;
    TextView mTvQQState;
    TextView mTvWechatState;
    TextView mTvWeiboState;
    TextView mTvQQName;
    TextView mTvWechatName;
    TextView mTvWeiboName;
    CheckBox shareCheckBox;
    // 绑定or解绑手机号码
    TextView mTvBindPhone;
    // 绑定or解绑qq
    TextView mTvBindQQ;
    // 绑定or解绑微信
    TextView mTvBindWechat;
    // 绑定or解绑微博
    TextView mTvBindWeibo;
    // 注销账号
    TextView mTvGodelete;
    /**
     * Assigned by showLoading before a bind request and cancelled by the authorization callbacks
     * and the bind response handlers; it stays null until the first showLoading call, which is why
     * the cancel and failure paths check it first.
     */
    private CustomToast loadingToast;

    /**
     * These flags mirror what the four refresh methods last rendered; moreThan2Bind and
     * unBindThirdPlatform read them instead of reading preferences again.
     */
    private boolean weiboBind;
    private boolean phoneBind;
    private boolean wechatBind;
    private boolean qqBind;
    private FragmentReceiver fragmentReceiver;
    /**
     * Used only for analytics: bindThirdPlatform sets it per platform, onClick sets it before
     * unbinding, and every sensorsBind or sensorUnbind call reads it, so a late callback reports
     * whichever platform was chosen last.
     */
    private int type;//第三方平台类型：1=qq，2=微博，3=微信


    @Override
    public void initedViews() {
        // Registered here and released in onDestroy, so any sender of update_phone_bind_state can
        // refresh the phone row while this activity is alive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_phone_bind_state");
        fragmentReceiver = new FragmentReceiver();
        registerReceiver(fragmentReceiver, intentFilter);
        mTvBindPhone.setOnClickListener(this);
        mTvBindQQ.setOnClickListener(this);
        mTvBindWechat.setOnClickListener(this);
        mTvBindWeibo.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvGodelete.setOnClickListener(this);

        // 分享到直播广场开关
        shareCheckBox.setChecked(UsercommonSharedPreference.getInstance().getSocialShareLiveState(context));
        // The switch writes to preferences on every change, so nothing needs saving when the
        // screen closes.
        shareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UsercommonSharedPreference.getInstance().setSocialShareLiveState(context, isChecked);
            }
        });

        // Only login state 1 shows the binding rows and loads their state; for any other value the
        // rows stay hidden and the four flags keep their default false.
        int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        if(userLoginState!=1){
            bindphoneRl.setVisibility(View.GONE);
            bindqqRl.setVisibility(View.GONE);
            bindweixinRl.setVisibility(View.GONE);
            bindweiboRl.setVisibility(View.GONE);
            mLlWeiboSynch.setVisibility(View.GONE);
        }else {
            bindphoneRl.setVisibility(View.VISIBLE);
            bindqqRl.setVisibility(View.VISIBLE);
            bindweixinRl.setVisibility(View.VISIBLE);
            bindweiboRl.setVisibility(View.VISIBLE);
            mLlWeiboSynch.setVisibility(View.GONE);
            //初始化所有第三方的状态
            phoneBindState();
            qqBindState();
            wechatBindState();
            weiboBindState();
        }

    }


    /**
     * An inner class, so onReceive can call the activity's phoneBindState directly; a receiver
     * registered without a handler runs on the main thread, where those view updates belong.
     */
    class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The filter already limits delivery to this action; the comparison also ignores case.
            if (action.equalsIgnoreCase("update_phone_bind_state")) {//更新手机绑定状态
                phoneBindState();
            }
        }
    }

    // 手机绑定状态初始化
    private void phoneBindState() {
        // An empty or missing number shows the 绑定 label, which onClick maps to request code 1001;
        // a stored number shows 更换, which maps to 1002.
        String phoneNumber = UserParamSharedPreference.getInstance().getUserPhoneNum(context);
        if (TextUtils.isEmpty(phoneNumber)) {
            mTvPhoneNum.setVisibility(View.GONE);
            mTvBindPhone.setText("绑定");
            phoneBind = false;
        } else {
            //电话号码脱敏处理
            String desPhone = phoneNumber.substring(3, 7);
            // Characters 3 to 6 are masked with four asterisks. For example, 13812345678 yields
            // the substring 1234 and is displayed as 138****5678; replace acts on every occurrence
            // of that substring in the number.
            phoneNumber = phoneNumber.replace(desPhone, "****");
            mTvPhoneNum.setText(phoneNumber);
            mTvPhoneNum.setVisibility(View.VISIBLE);
            mTvBindPhone.setText("更换");
            phoneBind = true;
        }
    }

    // QQ绑定状态初始化
    private void qqBindState() {
        // QQ counts as bound when a QQ openid is stored; the nickname is only displayed, so an
        // empty nickname still shows the bound state.
        String qqOpenid = UserParamSharedPreference.getInstance().getqqOpenid(context);
        Logs.i("qq状态更新：" + qqOpenid);
        if (!TextUtils.isEmpty(qqOpenid)) {
            String qqNickname = UserParamSharedPreference.getInstance().getqqNickname(context);
            Logs.i(">>>+++nickName==" + qqNickname);
            mTvQQName.setText(qqNickname);
            mTvQQName.setVisibility(View.VISIBLE);
            mTvQQState.setText(getResources().getString(R.string.qq_state_binded));
            mTvBindQQ.setText("解绑");
            // Bound rows get the grey outline and unbound rows the red one; the label text, not
            // the colour, decides what a click does.
            mTvBindQQ.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));
            mTvBindQQ.setBackground(getResources().getDrawable(R.drawable.btn_outline_grey));
            qqBind = true;
        } else {
            mTvQQName.setVisibility(View.GONE);
            mTvQQState.setText(getResources().getString(R.string.qq_state_unbind));

            mTvBindQQ.setText("绑定");
            mTvBindQQ.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            mTvBindQQ.setBackground(getResources().getDrawable(R.drawable.btn_outline_red));
            qqBind = false;
        }
    }

    // 微信绑定状态初始化
    private void wechatBindState() {
        // Unlike QQ and Weibo, WeChat binding is judged by the stored nickname, which is why
        // unbindDone clears the nickname as well as the openid.
        String name = UserParamSharedPreference.getInstance().getwechatNickname(context);
        Logs.i("wechat状态更新：" + name);
        if (!TextUtils.isEmpty(name)) {
            mTvWechatName.setText(name);
            mTvWechatName.setVisibility(View.VISIBLE);
            mTvWechatState.setText(getResources().getString(R.string.wechat_state_binded));

            mTvBindWechat.setText("解绑");
            mTvBindWechat.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));
            mTvBindWechat.setBackground(getResources().getDrawable(R.drawable.btn_outline_grey));
            wechatBind = true;
        } else {
            mTvWechatName.setVisibility(View.GONE);
            mTvWechatState.setText(getResources().getString(R.string.wechat_state_unbind));

            mTvBindWechat.setText("绑定");
            mTvBindWechat.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            mTvBindWechat.setBackground(getResources().getDrawable(R.drawable.btn_outline_red));
            wechatBind = false;
        }
    }

    // 微博绑定状态初始化
    private void weiboBindState() {
        // Weibo counts as bound when the sinaUid preference is non-empty; bindDone and cacheInfo
        // both write that key.
        String sinaUid = UserParamSharedPreference.getInstance().getsinaUid(context);
        if (!TextUtils.isEmpty(sinaUid)) {
            String name = UserParamSharedPreference.getInstance().getsinaNickname(context);
            mTvWeiboName.setText(name);
            mTvWeiboName.setVisibility(View.VISIBLE);

            mTvWeiboState.setText(getResources().getString(R.string.weibo_state_binded));

            mTvBindWeibo.setText("解绑");
            mTvBindWeibo.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));
            mTvBindWeibo.setBackground(getResources().getDrawable(R.drawable.btn_outline_grey));
            weiboBind = true;
        } else {
            mTvWeiboName.setVisibility(View.GONE);
            mTvWeiboState.setText(getResources().getString(R.string.weibo_state_unbind));

            mTvBindWeibo.setText("绑定");
            mTvBindWeibo.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            mTvBindWeibo.setBackground(getResources().getDrawable(R.drawable.btn_outline_red));
            weiboBind = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each branch handles exactly one of the click targets
        // registered in initedViews.
        if (v == mIvClose) {
            finish();
        } else if (v == mTvGodelete) {
            //跳转到账号注销界面
            JumpUtil.jumpNonData(this, AccountDeleteActivity.class);

        } else if (v == mTvBindPhone) {//绑定手机号码
            // The choice depends on the label text set by phoneBindState: request code 1001 when
            // the label reads 绑定, 1002 when it reads 更换.
            if (mTvBindPhone.getText().equals("绑定")) {
                JumpUtil.jump2BindPhoneAc(context, 1001);
            } else {//更换手机号码
                JumpUtil.jump2BindPhoneAc(context, 1002);
            }
        } else if (v == mTvBindQQ) {//绑定qq
            if (mTvBindQQ.getText().equals("绑定")) {
                bindThirdPlatform(PLAT_QQ);
            } else {//解绑QQ
                // type must be set before unBindThirdPlatform, because its dialog callbacks and
                // the unbind request report analytics with it; the bind path sets type itself in
                // bindThirdPlatform.
                type = 1;
                unBindThirdPlatform(PLAT_QQ);
            }
        } else if (v == mTvBindWechat) {//绑定微信
            if (mTvBindWechat.getText().equals("绑定")) {
                bindThirdPlatform(PLAT_WECHAT);
            } else {
                type = 3;
                unBindThirdPlatform(PLAT_WECHAT);
            }
        } else if (v == mTvBindWeibo) {
            if (mTvBindWeibo.getText().equals("绑定")) {//绑定微博
                bindThirdPlatform(PLAT_WEIBO);
            } else {
                type = 2;
                unBindThirdPlatform(PLAT_WEIBO);
            }
        }
    }

    /**
     * 绑定第三方 使用MobSDK，绑定类型：1=QQ 2=微博 3=微信
     */
    public void bindThirdPlatform(String platform) {

        // With no network the flow stops before type is set or any SDK is touched, so no analytics
        // event is sent.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        // MobSDK is initialised on every bind attempt, before ShareSDK.getPlatform is used below.
        IdolUtil.initMobSDK();

        String platname = null;
        // Maps the internal key to the SDK platform name and records the analytics type; for
        // example, weibo gives SinaWeibo.NAME and type 2.
        switch (platform) {

            case PLAT_QQ:
                platname = QQ.NAME;
                type = 1;
                break;
            case PLAT_WEIBO:
                platname = SinaWeibo.NAME;
                type = 2;
                break;
            case PLAT_WECHAT:
                platname = Wechat.NAME;
                type = 3;
                break;
        }

        // WeChat uses the WeChat SDK instead of ShareSDK, and its loading indicator appears only
        // after authorization returns, inside the wechatAuth listener.
        if (platname.equals(Wechat.NAME)) {
            wechatAuth(platform);
        } else {
            //显示loading
            showLoading();

            // Any existing authorization is removed so that authorize() below starts a new
            // authorization.
            Platform plat = ShareSDK.getPlatform(platname);
            if (plat.isAuthValid()) { // 已存在授权时先删除授权
                Logs.i("已授权，删除授权");
                Logs.i("已授权，未删除授权");
                plat.removeAccount(true);
            }

            plat.SSOSetting(false); // SSO授权，传false默认是客户端授权
            plat.setPlatformActionListener(new PlatformActionListener() {
                public void onError(Platform platform, int action, Throwable t) {
                    authorFail(t.toString());
                }

                // The callback parameter is named authorizedPlatform so the outer platform string
                // key stays usable in the switch below.
                public void onComplete(Platform authorizedPlatform, int action, HashMap<String, Object> res) {
                    //获取用户资料
                    Logs.i("授权完成 onComplete " + action);

                    loadingToast.cancel();

                    // The token and user id come from ShareSDK's PlatformDb; the same db is cached
                    // to preferences right after the bind request starts, without waiting for the
                    // server's answer.
                    PlatformDb db = authorizedPlatform.getDb();
                    String token = db.getToken();//访问token

                    // The server expects different fields per platform: Weibo sends the access
                    // token as token, while QQ sends the user id as openid and the token as
                    // openkey. The WeChat case is empty because WeChat never reaches this
                    // listener.
                    switch (platform) {
                        case PLAT_WEIBO:
                            startBindTask(PLAT_WEIBO, token, null, null, null, "0");
                            break;
                        case PLAT_QQ:
                            String openid = db.getUserId();
                            startBindTask(PLAT_QQ, null, openid, token, null, "0");
                            break;
                        case PLAT_WECHAT:
                            break;
                    }

                    //保存第三方平台的信息
                    cacheInfo(platform, db);

                }

                // onError and onCancel both hide the loading toast and report to analytics;
                // neither changes preferences.
                public void onCancel(Platform platform, int action) {
                    Logs.i("授权取消 onCancel ");
                    authorCancle();
                }
            });
            // Authorization runs asynchronously and its results arrive through the listener set
            // above, which is why the listener is registered before this call.
            plat.authorize();

        }
    }

    private void showLoading() {
        // The toast is attached to the application's current activity rather than this context,
        // and each call replaces the reference, so only the latest toast is cancelled later.
        loadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "请稍候...", 0, 1);
        loadingToast.showLoading(false);
    }

    /**
     * 微信授权
     */
    public void wechatAuth(String type) {
        Logs.i("wechatLogin");
        // If the WeChat client is missing, the method returns after a toast, with type already set
        // to 3 but no analytics event sent.
        boolean b = IdolApplication.mWxApi.isWXAppInstalled();
        if (!b) {
            UIHelper.ToastCustomMessage(context, "您还未安装微信客户端");
        } else {
            // The listener is set on the shared WXLoginManager instance before the request is
            // sent, so the authorization result can be delivered to it.
            WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
                public void getWechatMessage(WeChatMessage msg) {
                    Logs.i("getWechatMessage ==" + msg);
                    String access_token = msg.getAccess_token();
                    String openid = msg.getOpenid();

                    // 微信授权成功，保存授权信息
                    if (!TextUtils.isEmpty(access_token)) {
                        SharePlatformWeChatParam.getInstance().setAccesstoken(context, access_token);
                        UserParamSharedPreference.getInstance().setWechatToken(context, access_token);
                    }

                    if (!TextUtils.isEmpty(openid)) {
                        SharePlatformWeChatParam.getInstance().setOpenId(context, openid);
                        UserParamSharedPreference.getInstance().setwechatOpenid(context, openid);
                    }

                    // 显示loading
                    showLoading();
                    // Here type is the method parameter, which holds the platform key weixin, not
                    // the int field of the same name.
                    startGetWechatUserInfo(type, openid, access_token);
                }

                public void wxErrAuthDenied(String reason) {
                    Logs.i("微信授权拒绝wxErrAuthDenied：");
                    authorFail(reason);
                }

                public void wxErrUserCancel(String reason) {
                    Logs.i("微信授权取消：");
                    authorCancle();
                }

                @Override
                public void wxErrAuthError(String reason) {
                    Logs.i("wxErrAuthError");
                    authorFail(reason);
                }
            });

            // scope snsapi_userinfo requests the WeChat OAuth user-info scope; state is an opaque
            // value that comes back unchanged with the response.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "idol_wx_bind";
            IdolApplication.mWxApi.sendReq(req);
        }
    }

    /**
     * 使用微信授权信息进行绑定
     *
     * @param type          平台名称
     * @param openid        wechat openid
     * @param access_token  token
     */
    private void startGetWechatUserInfo(String type, String openid, String access_token) {
        // Wraps startBindTask for WeChat: the openid goes out as openid and the token as
        // access_token, with no token or openkey.
        startBindTask(type, null, openid, null, access_token, "0");
    }

    /**
     * 授权取消
     */
    private void authorCancle() {
        // A cancel is reported with status 0 and reason 5; the loading toast can still be null
        // here when a WeChat cancel arrives before showLoading ran.
        Logs.i("授权取消");
        UIHelper.ToastCustomMessage(context, getResources().getString(R.string.auth_cancel));
        if (loadingToast != null) {
            loadingToast.cancel();
        }
        //神策信息埋点
        sensorsBind(type, 0, 5);
    }

    /**
     * 授权失败
     *
     * @param errorMsg 失败原因
     */
    private void authorFail(String errorMsg) {
        // A failure is reported with status 2 and reason 2, using the type set when the bind
        // started.
        if (loadingToast != null) {
            loadingToast.cancel();
        }
        Logs.i("授权失败：" + errorMsg);
        UIHelper.ToastCustomMessage(context, getResources().getString(R.string.auth_error));
        //神策信息埋点
        sensorsBind(type, 2, 2);
    }

    /**
     * 保存第三方平台的数据
     */
    private void cacheInfo(String platform, PlatformDb db) {
        // Writes both the per-platform store and the user preferences that the refresh methods
        // read; it does not re-render any row itself.
        switch (platform) {
            case PLAT_WECHAT:
                SharePlatformWeChatParam.getInstance().setAccesstoken(context, db.getToken());
                SharePlatformWeChatParam.getInstance().setUid(context, db.getUserId());
                SharePlatformWeChatParam.getInstance().setScreenname(context, db.getUserName());//保存用户名字
                UserParamSharedPreference.getInstance().setWechatToken(context, db.getToken());
                UserParamSharedPreference.getInstance().setwechatNickname(context, db.getUserName());
                break;
            case PLAT_QQ:
                SharePlatformQQParam.getInstance().setAccesstoken(context, db.getToken());
                SharePlatformQQParam.getInstance().setOpenId(context, db.getUserId());

                SharePlatformQQParam.getInstance().setScreenname(context, db.getUserName());
                UserParamSharedPreference.getInstance().setqqOpenid(context, db.getUserId());
                UserParamSharedPreference.getInstance().setqqNickname(context, db.getUserName());

                break;
            case PLAT_WEIBO:
                SharePlatformWeiboParam.getInstance().setAccesstoken(context, db.getToken());
                SharePlatformWeiboParam.getInstance().setUid(context, db.getUserId());
                SharePlatformWeiboParam.getInstance().setScreenname(context, db.getUserName());
                UserParamSharedPreference.getInstance().setsinaUid(context, db.getToken());
                UserParamSharedPreference.getInstance().setsinaNickname(context, db.getUserName());
                break;

        }
    }

    /**
     * 解绑第三方 platfrom 第三方类型，qq,weibo,weixin
     */
    private void unBindThirdPlatform(final String platfrom) {

        // Network is checked here and again in startUnbindTask, because the request is sent only
        // after the user confirms a dialog.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        // With a phone bound, the number of third-party bindings is not checked; only a
        // confirmation is required.
        if(phoneBind){
            //手机是已经绑定的
            new CommonRemindDialog(context, getResources().getString(R.string.unbind_dialog_tips), new CommonRemindDialog.ClickListener() {
                @Override
                public void onConfirm() {
                    startUnbindTask(platfrom);
                }

                @Override
                public void onCancle() {
                    sensorUnbind(type, 0);
                }
            }).show();
            return;
        }

        // Without a phone, unbinding needs at least two bound third-party accounts. For example,
        // with only QQ bound, the dialog offers phone binding with request code 1001 instead, and
        // no request is sent.
        if (!moreThan2Bind()) {
            Logs.i("只绑定了一个第三方");
            new CommonRemindDialog(context, getResources().getString(R.string.bind_phone_tips), "取消", "立即绑定", new CommonRemindDialog.ClickListener() {
                @Override
                public void onConfirm() {
                    JumpUtil.jump2BindPhoneAc(context, 1001);
                }

                @Override
                public void onCancle() {

                }
            }).show();
        } else {
            new CommonRemindDialog(context, getResources().getString(R.string.unbind_dialog_tips), new CommonRemindDialog.ClickListener() {
                @Override
                public void onConfirm() {
                    startUnbindTask(platfrom);
                }

                @Override
                public void onCancle() {
                    sensorUnbind(type, 0);
                }
            }).show();
        }
    }

    /**
     * 判断是否绑定两个以上
     *
     */
    private boolean moreThan2Bind() {
        // Returns true when any two of the three third-party flags are set. For example, QQ and
        // Weibo bound with WeChat unbound returns true from the second test. The phone flag is not
        // counted.
        if (qqBind && wechatBind) {
            return true;
        } else if (qqBind && weiboBind) {
            return true;
        } else if (wechatBind && weiboBind) {
            return true;
        }
        return false;
    }

    /**
     * 绑定
     *
     * @param platform   名称
     * @param token      token
     * @param openid     openid
     * @param openkey    openKey
     * @param access_token 微信token
     * @param bindForce  是否强制绑定
     */
    public void startBindTask(final String platform, final String token,
                              final String openid, final String openkey,
                              final String access_token, String bindForce) {
        // type, platform, apiVersion and bindForce are always sent; the four credential fields are
        // added only when non-empty, so each platform sends just the fields its caller filled.
        // Every call shown here passes bindForce 0.
        Map<String, Object> params = new HashMap<>();
        params.put("type", platform);
        params.put("platform", "android");
        params.put("apiVersion", "v2");
        params.put("bindForce", bindForce);
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(openid)) {
            params.put("openid", openid);
        }
        if (!TextUtils.isEmpty(openkey)) {
            params.put("openkey", openkey);
        }

        if(!TextUtils.isEmpty(access_token)){
            params.put("access_token", access_token);
        }

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        // The observer's callbacks touch views and loadingToast; on both bind paths, showLoading
        // has assigned loadingToast before this request starts.
        IdolHttpRequest.setSubscribe(apiService.bindThirdPlatform("https://user.app.example/login.php?action=bindopen", params), new Observer<BindResult>() {
            @Override
            public void onCompleted() {
                //do nothing
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("绑定出错 onError:" + e.toString());
                // A failed request clears any locally cached data for this platform and re-renders
                // its row as unbound; a TimeoutException also reports failure reason 3.
                unbindDone(platform);
                loadingToast.cancel();
                CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定失败", 0, 1).showError(true);


                if (e instanceof TimeoutException) {//当前网络环境差
                    sensorsBind(type, 2, 3);
                }
            }

            @Override
            public void onNext(BindResult register) {
                Logs.i("绑定 onNext() " + register.toString());
                loadingToast.cancel();
                // ok 1 means success, 4 means the account is already bound elsewhere, and any
                // other value is a generic failure; both failure branches clear local data.
                // bindDone receives token, else access_token, else openid: Weibo passes its token,
                // WeChat its access_token, and QQ (whose token travels as openkey) its openid.
                if (register.getOk() == 1) {

                    // 开始作绑定
                    bindDone(register, platform, token != null ? token : (access_token!=null? access_token:openid));
                    sensorsBind(type, 1, -1);

                } else if (register.getOk() == 4) { //4 表示绑定有误,已经绑定了其他的账号

                    // A plain alert whose button does nothing but dismiss; it is built on this
                    // activity's context, not as a toast.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("绑定失败，此账号已被绑定。");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                    sensorsBind(type, 2, 4);
                    unbindDone(platform);
                } else {
                    CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定失败", 0, 1).showError(true);
                    sensorsBind(type, 2, 5);
                    unbindDone(platform);
                }
            }
        });
    }

    /**
     * 绑定成功后保存信息并刷新绑定状态
     */
    private void bindDone(BindResult bindResult, final String platfrom, String openid) {
        // Saves the value each refresh method checks, then re-renders that row: WeChat takes its
        // nickname from the response, while QQ and Weibo store the id chosen in startBindTask.
        switch (platfrom) {
            case PLAT_WECHAT:
                UserParamSharedPreference.getInstance().setwechatNickname(context, bindResult.getWxName());
                wechatBindState();
                break;
            case PLAT_QQ:
                UserParamSharedPreference.getInstance().setqqOpenid(context, openid);
                qqBindState();
                break;
            case PLAT_WEIBO:
                UserParamSharedPreference.getInstance().setsinaUid(context, openid);
                weiboBindState();
                break;
        }
        CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定成功", 0, 1).showSuccess(true);
        
    }

    /**
     * Repeats the network check because this runs from a dialog confirmation, which can come well
     * after the check in unBindThirdPlatform.
     */
    private void startUnbindTask(final String platfrom) {

        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        // Only the platform key and apiVersion are sent; no credential is included in the unbind
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("type", platfrom);
        params.put("apiVersion", "v2");

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        IdolHttpRequest.setSubscribe(apiService.unBindThirdPlatform("https://user.app.example/login.php?action=unbindopen", params), new Observer<BindResult>() {
            @Override
            public void onCompleted() {
                //do nothing
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves local binding data and the row unchanged.
                Logs.i("解绑出错 onError:" + e.toString());
                UIHelper.ToastCustomMessage(context, "解绑失败");
                sensorUnbind(type, 2);
            }

            @Override
            public void onNext(BindResult register) {
                Logs.i("解绑 onNext() " + register.toString());
                // Local binding data is cleared only when the response reports ok 1.
                if (register.getOk() != 1) {
                    UIHelper.ToastCustomMessage(context, "解绑失败");
                    sensorUnbind(type, 2);
                    return;
                }
                //解绑成功后清除第三方平台的信息
                UIHelper.ToastCustomMessage(context, "解绑成功");
                unbindDone(platfrom);
                sensorUnbind(type, 1);
            }
        });
    }

    /**
     * The parameter type is the platform key string, not the int analytics field. Setting the
     * stored ids to empty makes the matching refresh method show the unbound state and reset its
     * flag.
     */
    private void unbindDone(String type) {
        Logs.i("解绑：" + type);
        switch (type) {
            case PLAT_QQ:
                UserParamSharedPreference.getInstance().setqqOpenid(context, "");
                SharePlatformQQParam.getInstance().reset(context);
                qqBindState();
                break;
            case PLAT_WECHAT:
                UserParamSharedPreference.getInstance().setwechatOpenid(context, "");
                UserParamSharedPreference.getInstance().setwechatNickname(context, "");
                SharePlatformWeChatParam.getInstance().reset(context);
                wechatBindState();
                break;
            case PLAT_WEIBO:
                UserParamSharedPreference.getInstance().setsinaUid(context, "");
                SharePlatformWeiboParam.getInstance().reset(context);
                weiboBindState();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    /**
     * 神策信息埋点(第三方账号绑定)
     *
     * @param type 绑定类型 1-qq,2-微博,3-微信
     * @param status 绑定状态 0-取消,1-成功,2-失败
     * @param reason 原因，成功时为-1
     */
    private void sensorsBind(int type, int status, int reason) {
        // Every bind event passes through here. The reasons used in this activity are -1 for
        // success, 2, 3 and 4 for specific failures, and 5 for a cancel or an unlisted server
        // code.
        SensorsApi.sensorsAccountBind(type, 3, status, reason);
    }

    /**
     * 神策信息埋点(解绑第三方账号)
     *
     * @param type       绑定类型 1-qq,2-微博,3-微信
     * @param status     状态（0=取消，1=成功，2=失败）
     */
    private void sensorUnbind(int type, int status) {
        // Status 0 comes from the dialog cancel buttons, 1 from a successful response, and 2 from
        // a failed request or a non-1 result.
        SensorsApi.sensorsAccountUnbind(type, status );

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The receiver exists only if initedViews ran, so the null check skips unregistering a
        // receiver that was never registered.
        if(fragmentReceiver!=null){
            context.unregisterReceiver(fragmentReceiver);
        }
    }
}

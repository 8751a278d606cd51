/*
 * Shows the account's linked phone number and its QQ, WeChat and Weibo logins, and binds or
 * unbinds each one. Every row is drawn from values cached in UserParamSharedPreference, and the
 * row button's text ("绑定" versus "解绑" or "更换") is what onClick reads to choose between binding and
 * unbinding. Binding first runs platform authorization: ShareSDK for QQ and Weibo, or the WeChat
 * SDK through WXLoginManager for WeChat. It then caches the returned credentials and posts them to
 * the server. Unbinding asks for confirmation, then posts a server request. Success redraws the
 * row, failed binds clear the cached credentials again, and the shared type field carries the
 * platform code into every SensorsApi report.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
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
 * Implements OnClickListener itself, so one onClick serves all four bind buttons by comparing the
 * clicked view against each field.
 */
public class ModifyNotifySettingFragmentSocial extends BaseLazyFragment implements View.OnClickListener{

    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R.id.tv_qq_state)
    TextView mTvQQState;
    @BindView(R.id.tv_qq_name)
    TextView mTvQQName;
    @BindView(R.id.tv_bind_qq)
    TextView mTvBindQQ;
    @BindView(R.id.tv_wechat_state)
    TextView mTvWechatState;
    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;
    @BindView(R.id.tv_bind_wechat)
    TextView mTvBindWechat;
    @BindView(R.id.tv_weibo_state)
    TextView mTvWeiboState;
    @BindView(R.id.tv_weibo_name)
    TextView mTvWeiboName;
    @BindView(R.id.tv_bind_weibo)
    TextView mTvBindWeibo;
    @BindView(R.id.cb_share_notify_live)
    CheckBox shareCheckBox;
    @BindView(R.id.ll_weibo_synch)
    LinearLayout mLlWeiboSynch;
    /**
     * Captured in onAttach and used for every preference read, resource lookup and receiver
     * registration; onDestroy unregisters the receiver from this same context.
     */
    private Context context;

    /**
     * Created in bindThirdPlatform before authorization starts; the auth callbacks and the bind
     * request callbacks cancel it, so startBindTask relies on it having been set first.
     */
    private CustomToast loadingToast;
    private FragmentReceiver fragmentReceiver;

    /**
     * Platform keys sent to the server as the type parameter and used in every switch here to pick
     * which preference store to read, write or clear.
     */
    public static final java.lang.String PLAT_QQ = "qq";
    public static final java.lang.String PLAT_WECHAT = "weixin";
    public static final java.lang.String PLAT_WEIBO = "weibo";

    /**
     * Mirror the state last drawn by the *BindState methods; unBindThirdPlatform reads them to
     * decide whether an unbind may go ahead.
     */
    private boolean phoneBind, qqBind, wechatBind, weiboBind;
    /**
     * Platform code reported to SensorsApi: 1 for QQ, 2 for Weibo, 3 for WeChat. It is set in
     * onClick before unbinding and in bindThirdPlatform before binding, and async callbacks read
     * whatever value it holds when they fire.
     */
    private int type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.main_activity_modify_setting_social;
    }

    @Override
    public void finishCreateView(View view, Bundle state) {
        //注册广播：更新绑定手机号本地缓存
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_phone_bind_state");
        fragmentReceiver = new FragmentReceiver();
        // Registered on the attach context and paired with unregisterReceiver in onDestroy.
        context.registerReceiver(fragmentReceiver, filter);

        initView();
    }


    private void initView() {

        // Draws all four rows from cached preferences and sets the bound flags; the button texts
        // set here are what onClick compares against.
        phoneBindState();
        qqBindState();
        wechatBindState();
        weiboBindState();

        //记录是否为第三方登录
        int fromOpen = UserParamSharedPreference.getInstance().getFromOpen(context);
        if (fromOpen == 1){
            Logs.i("第三方登录");
        }else{
            Logs.i("非第三方登录");
        }


        //直播分享开关
        shareCheckBox.setChecked(UsercommonSharedPreference.getInstance().getSocialShareLiveState(context));
        // Each toggle is written to preferences at once; there is no separate save step.
        shareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UsercommonSharedPreference.getInstance().setSocialShareLiveState(context,isChecked);
            }
        });

        //绑定手机
        mTvBindPhone.setOnClickListener(this);
        //绑定QQ
        mTvBindQQ.setOnClickListener(this);
        //绑定微信
        mTvBindWechat.setOnClickListener(this);
        //绑定微博
        mTvBindWeibo.setOnClickListener(this);

    }


    private void phoneBindState() {
        String userPhone = UserParamSharedPreference.getInstance().getUserPhoneNum(context);
        // A missing or empty cached number hides the number view and offers binding.
        if (TextUtils.isEmpty(userPhone)) {
            mTvPhoneNum.setVisibility(View.GONE);
            mTvBindPhone.setText("绑定");
            phoneBind = false;
        } else {
            // Masks the fourth to seventh characters: 13812345678 gives split 1234 and displays
            // 138****5678. The cached number needs at least seven characters for substring(3, 7).
            String split = userPhone.substring(3, 7);
            userPhone = userPhone.replace(split, "****");
            mTvPhoneNum.setText(userPhone);
            mTvPhoneNum.setVisibility(View.VISIBLE);
            // 更换 makes onClick open the phone screen with 1002 instead of 1001.
            mTvBindPhone.setText("更换");
            phoneBind = true;
        }
    }

    private void qqBindState() {
        //判断本地是否绑定qq
        String openId = UserParamSharedPreference.getInstance().getqqOpenid(context);
        Logs.i("qq状态更新：" + openId);
        // A non-empty cached openid is the only test for bound; the nickname is shown as stored,
        // even if it is empty.
        if (!TextUtils.isEmpty(openId)) {
            String qqName = UserParamSharedPreference.getInstance().getqqNickname(context);
            mTvQQName.setText(qqName);
            mTvQQName.setVisibility(View.VISIBLE);
            mTvQQState.setText(context.getResources().getString(R.string.qq_state_binded));
            mTvBindQQ.setText("解绑");
            mTvBindQQ.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
            mTvBindQQ.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_grey));
            qqBind = true;
        } else {
            mTvQQName.setVisibility(View.GONE);
            mTvQQState.setText(context.getResources().getString(R.string.qq_state_unbind));
            mTvBindQQ.setText("绑定");
            mTvBindQQ.setTextColor(context.getResources().getColor(R.color.idol_comment_at_color));
            mTvBindQQ.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_red));
            qqBind = false;
        }
    }

    private void wechatBindState() {
        //判断本地是否绑定微信
        String wechatId = UserParamSharedPreference.getInstance().getwechatOpenid(context);
        Logs.i("wechat状态更新：" + wechatId);
        // Bound state is keyed on the cached openid, which wechatAuth stores before the server
        // bind and unbindDone clears.
        if (!TextUtils.isEmpty(wechatId)) {
            String wechatName = UserParamSharedPreference.getInstance().getwechatNickname(context);
            mTvWechatName.setText(wechatName);
            mTvWechatName.setVisibility(View.VISIBLE);
            mTvWechatState.setText(context.getResources().getString(R.string.wechat_state_binded));
            mTvBindWechat.setText("解绑");
            mTvBindWechat.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
            mTvBindWechat.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_grey));
            wechatBind = true;
        } else {
            mTvWechatName.setVisibility(View.GONE);
            mTvWechatState.setText(context.getResources().getString(R.string.wechat_state_unbind));
            mTvBindWechat.setText("绑定");
            mTvBindWechat.setTextColor(context.getResources().getColor(R.color.idol_comment_at_color));
            mTvBindWechat.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_red));
            wechatBind = false;
        }
    }

    private void weiboBindState() {
        //判断本地是否绑定微博
        String weiboId = UserParamSharedPreference.getInstance().getsinaUid(context);
        // Reads the sinaUid slot, which cacheInfo and bindDone fill with the Weibo token, so the
        // row shows bound whenever that token was cached.
        if (!TextUtils.isEmpty(weiboId)) {
            String weiboName = UserParamSharedPreference.getInstance().getsinaNickname(context);
            mTvWeiboName.setText(weiboName);
            // The sync row is INVISIBLE rather than GONE when unbound, so it keeps its layout
            // space.
            mLlWeiboSynch.setVisibility(View.VISIBLE);
            mTvWeiboName.setVisibility(View.VISIBLE);
            mTvWeiboState.setText(context.getResources().getString(R.string.weibo_state_binded));
            mTvBindWeibo.setText("解绑");
            mTvBindWeibo.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
            mTvBindWeibo.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_grey));
            weiboBind = true;
        } else {
            mLlWeiboSynch.setVisibility(View.INVISIBLE);
            mTvWeiboName.setVisibility(View.GONE);
            mTvWeiboState.setText(context.getResources().getString(R.string.weibo_state_unbind));
            mTvBindWeibo.setText("绑定");
            mTvBindWeibo.setTextColor(context.getResources().getColor(R.color.idol_comment_at_color));
            mTvBindWeibo.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_red));
            weiboBind = false;
        }
    }


    /**
     * Inner (non-static) so it can call phoneBindState on this fragment; the context argument
     * shadows the field and is not used.
     */
    class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter adds only this action, so broadcasts reaching here carry it; getAction()
            // is expected to be non-null.
            if (intent.getAction().equalsIgnoreCase("update_phone_bind_state")) {
                phoneBindState();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Branches on each button's current text, not on the bound flags; the text comes from the
        // latest *BindState call.
        if (v == mTvBindPhone){
            if (mTvBindPhone.getText().equals("绑定")) {
                // 1001 is used for first binding and 1002 for changing an existing number; the
                // unbind dialog also uses 1001.
                JumpUtil.jump2BindPhoneAc(context,1001);
            }else{
                JumpUtil.jump2BindPhoneAc(context,1002);
            }

        }else if (v == mTvBindQQ){
            if (mTvBindQQ.getText().equals("绑定")) {
                bindThirdPlatform(ModifyNotifySettingFragmentSocial.PLAT_QQ);
            } else {
                // Set here because unBindThirdPlatform's dialog callbacks and the unbind request
                // report it to SensorsApi; for binding, bindThirdPlatform sets it itself.
                type = 1;
                unBindThirdPlatform(ModifyNotifySettingFragmentSocial.PLAT_QQ);
            }

        }else if (v == mTvBindWechat){
            if (mTvBindWechat.getText().equals("绑定")) {
                bindThirdPlatform(ModifyNotifySettingFragmentSocial.PLAT_WECHAT);
            } else {
                type = 3;
                unBindThirdPlatform(ModifyNotifySettingFragmentSocial.PLAT_WECHAT);
            }

        }else if (v == mTvBindWeibo){
            if (mTvBindWeibo.getText().equals("绑定")) {
                bindThirdPlatform(ModifyNotifySettingFragmentSocial.PLAT_WEIBO);
            } else {
                type = 2;
                unBindThirdPlatform(ModifyNotifySettingFragmentSocial.PLAT_WEIBO);
            }

        }
    }


    /**
     * 绑定第三方平台
     *
     * @param platform
     */
    public void bindThirdPlatform(final String platform) {

        // Stops before any loading toast is shown when there is no network.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        // Shown on the current activity rather than this fragment's context; it stays up until an
        // auth or bind callback cancels it.
        loadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "请稍候...", Toast.LENGTH_SHORT, 1);
        loadingToast.showLoading(false);

        IdolUtil.initMobSDK();

        // Maps the screen key to the SDK name and sets type for analytics: qq gives QQ.NAME and 1,
        // weibo gives SinaWeibo.NAME and 2, weixin gives Wechat.NAME and 3.
        String plat = null;
        switch (platform) {
            case ModifyNotifySettingFragmentSocial.PLAT_QQ:
                plat = QQ.NAME;
                type = 1;
                break;
            case ModifyNotifySettingFragmentSocial.PLAT_WECHAT:
                plat = Wechat.NAME;
                type = 3;
                break;
            case ModifyNotifySettingFragmentSocial.PLAT_WEIBO:
                plat = SinaWeibo.NAME;
                type = 2;
                break;
        }
        // WeChat skips ShareSDK and authorizes through the WeChat SDK; the loading toast already
        // shown is left to that flow's callbacks.
        if (plat.equals(Wechat.NAME)) {
            wechatAuth(platform);
            return;
        }
        Platform sharePlatform = ShareSDK.getPlatform(plat);
        //判断是否已授权
        if (sharePlatform.isAuthValid()) {
            Logs.i("已授权，删除授权");
            Logs.i("已授权，未删除授权");
            sharePlatform.removeAccount(true);
        }

        //SSO 设置
        sharePlatform.SSOSetting(false);
        //授权监听
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform authPlatform, int action, Throwable throwable) {
                authorFail(throwable.toString());
            }

            @Override
            public void onComplete(Platform authPlatform, int action, HashMap<String, Object> result) {
                Logs.i("授权完成 onComplete " + action);
                loadingToast.cancel();

                PlatformDb platDB = authPlatform.getDb();
                //缓存到本地用户信息
                cacheInfo(platform, platDB);
                switch (platform) {
                    // WeChat does not reach this listener because bindThirdPlatform returns early
                    // into wechatAuth.
                    case ModifyNotifySettingFragmentSocial.PLAT_WECHAT:
                        break;
                    case ModifyNotifySettingFragmentSocial.PLAT_QQ:
                        // QQ sends the platform user id as openid and its token as openkey, while
                        // Weibo sends only the token; bindForce is 0 in every shown call.
                        startBindTask(platform, null, platDB.getUserId(), platDB.getToken(), null, "0");
                        break;
                    case ModifyNotifySettingFragmentSocial.PLAT_WEIBO:
                        startBindTask(platform, platDB.getToken(), null, null, null, "0");
                        break;
                }
            }

            @Override
            public void onCancel(Platform authPlatform, int action) {
                Logs.i("授权取消 onCancel ");
                authorCancle();
            }

        });
        sharePlatform.authorize();

    }


    /**
     * 微信授权
     *
     * @param platform
     */
    public void wechatAuth(final String platform) {
        Logs.i("wechatLogin");
        // Checked before registering the listener or sending the request.
        if (!IdolApplication.mWxApi.isWXAppInstalled()) {
            UIHelper.ToastCustomMessage(context, "您还未安装微信客户端");
            return;
        }

        //实现微信抽象类
        WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
            @Override
            public void getWechatMessage(WeChatMessage message) {
                Logs.i("getWechatMessage ==" + message);
                String accessToken = message.getAccess_token();
                String openid = message.getOpenid();
                // Token and openid are each stored only when non-empty, in both the WeChat param
                // store and the user preferences, before the server bind; both are passed on as
                // received either way.
                if (!TextUtils.isEmpty(accessToken)) {
                    //微信access_token
                    SharePlatformWeChatParam.getInstance().setAccesstoken(context, accessToken);
                    UserParamSharedPreference.getInstance().setWechatToken(context, accessToken);
                }
                if (!TextUtils.isEmpty(openid)) {
                    //微信openid
                    SharePlatformWeChatParam.getInstance().setOpenId(context, openid);
                    UserParamSharedPreference.getInstance().setwechatOpenid(context, openid);
                }
                startGetWechatUserInfo(platform, openid, accessToken);
            }

            @Override
            public void wxErrAuthDenied(String s) {
                Logs.i("微信授权拒绝wxErrAuthDenied：");
                authorFail(s);
            }

            @Override
            public void wxErrUserCancel(String s) {
                Logs.i("微信授权取消：");
                authorCancle();
            }

            @Override
            public void wxErrAuthError(String s) {
                Logs.i("wxErrAuthError");
                authorFail(s);
            }
        });

        //微信登录
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-info scope; WeChat echoes the state string back with
        // its response.
        req.scope = "snsapi_userinfo";
        req.state = "idol_wx_bind";
        IdolApplication.mWxApi.sendReq(req);
    }

    /**
     * 用微信 openid 和 access_token 发起绑定
     *
     * @param accessToken
     */
    private void startGetWechatUserInfo(String platform, String openid, String accessToken) {
        // Puts openid and access_token in the WeChat slots with token and openkey null, so
        // startBindTask's identification resolves to the access token.
        startBindTask(platform, null, openid, null, accessToken, "0");
    }


    /**
     * 取消授权
     */
    private void authorCancle() {
        // Reports success 0 with fail code 5 to SensorsApi, using type as set by
        // bindThirdPlatform.
        Logs.i("授权取消");
        UIHelper.ToastCustomMessage(context, getResources().getString(R.string.auth_cancel));
        loadingToast.cancel();
        sensorsBind(type, 0, 5);
    }


    /**
     * 授权失败
     */
    private void authorFail(String error) {
        // Reports success 2 with fail 2; startBindTask uses fail 3 for a timeout, 4 for ok 4 and 5
        // for other server failures.
        loadingToast.cancel();
        Logs.i("授权失败：" + error);
        UIHelper.ToastCustomMessage(context, getResources().getString(R.string.auth_error));
        sensorsBind(type, 2, 2);
    }

    /**
     * 缓存授权信息
     *
     * @param platformName
     * @param platDB
     */
    private void cacheInfo(String platformName, PlatformDb platDB) {
        // Each case writes the platform's own param store and the user preferences that the rows
        // read; the Weibo case puts the token in the uid slot, the same value bindDone later
        // writes there.
        switch (platformName) {
            case ModifyNotifySettingFragmentSocial.PLAT_WEIBO:
                SharePlatformWeiboParam.getInstance().setAccesstoken(context, platDB.getToken());
                SharePlatformWeiboParam.getInstance().setUid(context, platDB.getUserId());
                SharePlatformWeiboParam.getInstance().setScreenname(context, platDB.getUserName());

                //用户信息
                UserParamSharedPreference.getInstance().setsinaUid(context, platDB.getToken());
                UserParamSharedPreference.getInstance().setsinaNickname(context, platDB.getUserName());
                break;

            case ModifyNotifySettingFragmentSocial.PLAT_QQ:
                SharePlatformQQParam.getInstance().setAccesstoken(context, platDB.getToken());
                SharePlatformQQParam.getInstance().setOpenId(context, platDB.getUserId());
                SharePlatformQQParam.getInstance().setScreenname(context, platDB.getUserName());

                //用户信息
                UserParamSharedPreference.getInstance().setqqOpenid(context, platDB.getUserId());
                UserParamSharedPreference.getInstance().setqqNickname(context, platDB.getUserName());
                break;

            case ModifyNotifySettingFragmentSocial.PLAT_WECHAT:
                SharePlatformWeChatParam.getInstance().setAccesstoken(context, platDB.getToken());
                SharePlatformWeChatParam.getInstance().setUid(context, platDB.getUserId());
                SharePlatformWeChatParam.getInstance().setScreenname(context, platDB.getUserName());
                //用户信息
                UserParamSharedPreference.getInstance().setWechatToken(context, platDB.getToken());
                UserParamSharedPreference.getInstance().setwechatNickname(context, platDB.getUserName());
                break;
        }
    }

    /**
     * 解绑第三方平台
     *
     * @param platfrom
     */
    private void unBindThirdPlatform(final String platfrom) {
        // Checked here before either dialog is shown, and again in startUnbindTask.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        // Unbinding proceeds only when a phone is bound or at least two third-party logins are
        // bound; with a single third-party login and no phone, the user is sent to bind a phone,
        // so that login is not removed.
        if (phoneBind || moreThan2Bind()) {
            //已绑定手机或多个第三方，显示确认弹窗
            CommonRemindDialog dialog = new CommonRemindDialog(context, getResources().getString(R.string.unbind_dialog_tips), new CommonRemindDialog.ClickListener() {
                @Override
                public void onConfirm() {
                    // Confirm starts the request; cancel only reports success 0 to SensorsApi and
                    // sends nothing.
                    startUnbindTask(platfrom);
                }

                @Override
                public void onCancle() {
                    sensorUnbind(type, 0);
                }
            });
            dialog.show();

        } else {
            //只绑定了一个第三方
            Logs.i("只绑定了一个第三方");
            final CommonRemindDialog dialog = new CommonRemindDialog(context, getResources().getString(R.string.bind_phone_tips), "取消", "立即绑定", new CommonRemindDialog.ClickListener() {
                @Override
                public void onConfirm() {
                    // Opens the phone binding screen with 1001, the same code onClick uses for
                    // first binding; nothing is unbound on this path.
                    JumpUtil.jump2BindPhoneAc(context,1001);
                }

                @Override
                public void onCancle() {

                }
            });
            dialog.show();
        }
    }

    /***
     * 是否绑定了至少2个第三方平台
     *
     * @return
     */
    private boolean moreThan2Bind() {
        // True for any two or all three: QQ and Weibo bound with WeChat unbound gives true, while
        // QQ alone gives false.
        if (qqBind && wechatBind || qqBind && weiboBind || wechatBind && weiboBind) {
            return true;
        }
        return false;
    }

    /***  绑定第三方平台
     *
     * @param platform      第三方平台
     * @param token         微博 token
     * @param openid        微信、QQ openid
     * @param openkey       QQ token
     * @param accessToken   微信 access_token
     * @param bindForce     强制绑定标志(1：强制；0：非强制)
     */
    public void startBindTask(final String platform, final String token, final String openid, final String openkey, final String accessToken, String bindForce) {

        // Only non-empty credentials are added, so each platform sends just its own fields: QQ
        // sends openid and openkey, Weibo sends token, WeChat sends openid and access_token.
        Map<String, Object> params = new HashMap<>();
        params.put("type", platform);                       //第三方平台
        params.put("platform", "android");		//平台
        params.put("apiVersion", "v2");	//版本
        params.put("bindForce", bindForce);	//强制绑定

        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(openid)) {
            params.put("openid", openid);
        }
        if (!TextUtils.isEmpty(openkey)) {
            params.put("openkey", openkey);                 // QQ字段
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);         // 微信字段
        }

        // The observer receives onNext with the server's BindResult, or onError if the request
        // fails.
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .bindThirdPlatform("https://user.fanclub.example/login.php?action=bindopen", params),
                new Observer<BindResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("绑定出错 onError:" + e.toString());
                        // Clears the credentials cached before the request and redraws the row as
                        // unbound; only a TimeoutException is also reported to SensorsApi here.
                        unbindDone(platform);
                        loadingToast.cancel();
                        final CustomToast newloadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定失败", Toast.LENGTH_SHORT, 1);
                        newloadingToast.showError(true);

                        if(e instanceof TimeoutException){
                            sensorsBind(type, 2, 3);

                        }
                    }

                    @Override
                    public void onNext(final BindResult bindResult) {
                        Logs.i("绑定 onNext() " + bindResult.toString());
                        loadingToast.cancel();
                        // ok 1 is success, ok 4 shows the already-bound dialog, and any other
                        // value is a generic failure; both failure branches also clear the cached
                        // credentials.
                        if (bindResult.getOk() == 1) {
                            // Picks the value saved as the platform id: token if not null, else
                            // accessToken if not null, else openid. QQ has both null so openid is
                            // used, Weibo uses the token, and WeChat resolves to the access token,
                            // which bindDone does not use for WeChat.
                            bindDone(bindResult, platform, token == null ? accessToken == null ? openid : accessToken : token);
                            sensorsBind(type, 1, -1);

                        } else if (bindResult.getOk() == 4) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("绑定失败，此微信号已被绑定。");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.create().show();
                            sensorsBind(type, 2, 4);
                            unbindDone(platform);
                        } else {
                            final CustomToast newloadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定失败", Toast.LENGTH_SHORT, 1);
                            newloadingToast.showError(true);
                            sensorsBind(type, 2, 5);
                            unbindDone(platform);
                        }
                    }
                });
    }

    /**
     * 绑定完成
     *
     * @param bindResult
     * @param platformType
     */
    private void bindDone(BindResult bindResult, String platformType, String identification) {

        // QQ and Weibo overwrite their id slot with the chosen value, and WeChat stores the
        // nickname returned by the server; each case then redraws its row from preferences.
        switch (platformType) {
            case ModifyNotifySettingFragmentSocial.PLAT_QQ:
                //用户信息
                UserParamSharedPreference.getInstance().setqqOpenid(context, identification);
                qqBindState();
                break;
            case ModifyNotifySettingFragmentSocial.PLAT_WEIBO:
                //用户信息
                UserParamSharedPreference.getInstance().setsinaUid(context, identification);
                weiboBindState();
                break;
            case ModifyNotifySettingFragmentSocial.PLAT_WECHAT:
                UserParamSharedPreference.getInstance().setwechatNickname(context, bindResult.getWxName());
                wechatBindState();
                break;
        }

        final CustomToast newloadingToast = CustomToast.makeText(IdolApplication.getInstance().getCurrentActivity(), "绑定成功", Toast.LENGTH_SHORT, 1);
        newloadingToast.showSuccess(true);
    }

    /**
     * 解绑第三方平台请求
     *
     * @param plat
     */
    private void startUnbindTask(final String plat) {
        // Rechecked because the request starts from a dialog confirm, some time after the check in
        // unBindThirdPlatform.
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        // Only type and apiVersion are sent; no credentials go with an unbind.
        Map<String, Object> params = new HashMap<>();
        params.put("type", plat);		//第三方平台
        params.put("apiVersion", "v2");	//版本

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .unBindThirdPlatform("https://user.fanclub.example/login.php?action=unbindopen", params),
                new Observer<BindResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("解绑出错 onError:" + e.toString());
                        UIHelper.ToastCustomMessage(context, "解绑失败");
                        sensorUnbind(type, 2);
                    }

                    @Override
                    public void onNext(BindResult bindResult) {
                        Logs.i("解绑 onNext() " + bindResult.toString());
                        // Any ok other than 1 is a failure, and the local cache is left untouched.
                        if (bindResult.getOk() != 1) {
                            UIHelper.ToastCustomMessage(context, "解绑失败");
                            sensorUnbind(type, 2);
                            return;
                        }
                        UIHelper.ToastCustomMessage(context, "解绑成功");

                        // Local credentials are cleared only after the server confirms the unbind.
                        unbindDone(plat);
                        sensorUnbind(type, 1);
                    }
                });
    }

    /**
     * 解绑完成
     *
     * @param type
     */
    private void unbindDone(String type) {
        Logs.i("解绑：" + type);
        switch (type) {
            case ModifyNotifySettingFragmentSocial.PLAT_QQ:
                // Emptying the id slot is what makes the row render unbound; the nickname is not
                // cleared but is hidden while the id is empty.
                UserParamSharedPreference.getInstance().setqqOpenid(context, "");
                SharePlatformQQParam.getInstance().reset(context);
                qqBindState();
                break;
            case ModifyNotifySettingFragmentSocial.PLAT_WEIBO:
                UserParamSharedPreference.getInstance().setsinaUid(context, "");
                SharePlatformWeiboParam.getInstance().reset(context);
                weiboBindState();
                break;
            case ModifyNotifySettingFragmentSocial.PLAT_WECHAT:
                UserParamSharedPreference.getInstance().setwechatOpenid(context, "");
                SharePlatformWeChatParam.getInstance().reset(context);
                wechatBindState();
                break;
        }
    }

    /** 神策绑定结果
     * @param bindType
     * @param success
     * @param fail
     */
    private void sensorsBind(int bindType, int success, int fail) {
        // Passes the constant 3 for every bind report from this screen.
        SensorsApi.sensorsAccountBind(bindType, 3, success, fail);
    }

    /** 神策解绑结果
     * @param bindType
     * @param success
     */
    private void sensorUnbind(int bindType, int success) {
        SensorsApi.sensorsAccountUnbind(bindType, success);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when no receiver was created.
        if (fragmentReceiver != null){
            context.unregisterReceiver(fragmentReceiver);
        }
    }
}

/*
 * Runs a WeChat login authorization and checks the resulting account against the one saved for the
 * current user, reporting the outcome through WxAuthorizeCallBack. It can also launch a WeChat
 * mini program. authorize() registers a listener on WXLoginManager and sends an auth request. When
 * the token data arrive, the listener stores any non-empty access token, openid and unionid, and
 * testAndVerify then compares or binds the account. Authorization errors show only a toast and
 * never reach the callback; bind errors do reach it.
 */
package com.ixrivex.android.activity.main.browser;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivex.android.apis.bean.BindResult;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeChatParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.PackageUtils;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.wxapi.WXLoginManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class WeChatAuthorize {
    private Context context;
    /**
     * May be null. In that case testAndVerify stops once the WeChat data are stored, and no
     * comparison or bind request takes place.
     */
    private WxAuthorizeCallBack callBack;


    public WeChatAuthorize(Context context, WxAuthorizeCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * 发起微信授权
     */
    public void authorize(){
        // When WeChat is not installed, no listener is registered and no request is sent; the user
        // sees only a toast.
        if (!IdolApplication.mWxApi.isWXAppInstalled()) { // 判断用户是否安装微信
            UIHelper.ToastMessage(context, "您还未安装微信客户端");
            return;
        }
        // The listener is registered before sendReq below so it is already in place when
        // WXLoginManager reports the authorization result.
        WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
            @Override
            public void getWechatMessage(WeChatMessage wechatMessage) {
                Logs.i("getWechatMessage：" + wechatMessage.toString());
                String access_token = wechatMessage.getAccess_token();
                String openid = wechatMessage.getOpenid();
                String unionid = wechatMessage.getUnionid();
                // Empty values are not written, so any field missing from the response keeps the
                // value stored by an earlier authorization.
                if (!TextUtils.isEmpty(access_token)) {
                    SharePlatformWeChatParam.getInstance().setAccesstoken(context, access_token);
                }

                if (!TextUtils.isEmpty(openid)) {
                    SharePlatformWeChatParam.getInstance().setOpenId(context, openid);
                }

                if (!TextUtils.isEmpty(unionid)) {
                    SharePlatformWeChatParam.getInstance().setUnionid(context, unionid);
                }


                testAndVerify();
            }

            @Override
            public void wxErrAuthDenied(String errorMessage) {
                UIHelper.ToastMessage(context, "微信授权拒绝:" + errorMessage);
            }

            @Override
            public void wxErrUserCancel(String errorMessage) {
                UIHelper.ToastMessage(context, "微信授权取消");
            }

            @Override
            public void wxErrAuthError(String errorMessage) {
                UIHelper.ToastMessage(context, "wxErrAuthError：" + errorMessage);
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope requests the user's profile. WeChat echoes the fixed state
        // string back with the response.
        req.scope = "snsapi_userinfo";
        req.state = "idol_wx_login";
        IdolApplication.mWxApi.sendReq(req);
    }

    /**
     * 测试和验证
     */
    private void testAndVerify() {
        if (callBack == null){
            return;
        }

        // The saved getwechatOpenid value is compared with the stored unionid, not the openid. An
        // empty saved value sends the flow to bindWxOpenid instead.
        String wechatOpenid = UserParamSharedPreference.getInstance().getwechatOpenid(context);
        if (TextUtils.isEmpty(wechatOpenid)) { // 如果没有openid就进行绑定三方
            bindWxOpenid();
        } else { // 有openid就直接比对是否相同
            Logs.i(wechatOpenid);
            String unionid = SharePlatformWeChatParam.getInstance().getUnionid(context);
            if (unionid.equals(wechatOpenid)){ // 微信号相同
                callBack.wxAuthorizeSuccee();
            }else {
                callBack.wxAuthorizeFail();
            }
        }
    }


    /**
     * 绑定微信号
     */
    private void bindWxOpenid() {
        // The bind form always carries type, platform, apiVersion and bindForce "0". openid and
        // access_token are added only when a non-empty value is stored.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "weixin");
        map.put("platform", "android");
        map.put("apiVersion", "v2");
        map.put("bindForce", "0");

        if (!TextUtils.isEmpty(SharePlatformWeChatParam.getInstance().getOpenId(context))) {
            map.put("openid", SharePlatformWeChatParam.getInstance().getOpenId(context));
        }


        if (!TextUtils.isEmpty(SharePlatformWeChatParam.getInstance().getAccesstoken(context))) {
            map.put("access_token", SharePlatformWeChatParam.getInstance().getAccesstoken(context));
        }

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .bindThirdPlatform("https://user.fanapp.example/login.php?action=bindopen", map),
                new Observer<BindResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("绑定出错 onError:" + e.toString());
                        callBack.wxAuthorizeFail();
                    }

                    @Override
                    public void onNext(BindResult bindResult) {
                        Logs.i("绑定 onNext() " + bindResult.toString());
                        // Only ok == 1 counts as success; 4 and every other value report failure.
                        // A request or parse error goes through onError and also reports failure.
                        if (bindResult.getOk() == 1) {
                            callBack.wxAuthorizeSuccee();
                        } else if (bindResult.getOk() == 4){
                            callBack.wxAuthorizeFail();
                        }else {
                            callBack.wxAuthorizeFail();
                        }
                    }
                });
    }

    /**
     * Opens the mini program at path, or at its default page when path is empty. It uses an IWXAPI
     * created for this call rather than the application's shared instance. When WeChat is not
     * installed it only shows a toast.
     */
    public void gotoMiniprogram(String path) {
        if (PackageUtils.getInstance().isWeChatInstalled(IdolApplication.getContext())) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(IdolApplication.getContext(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINIPROGRAM_ID"; // 原始id
            if (!TextUtils.isEmpty(path)) {
                Logs.i("path:" + path);
                req.path = path;
            }

            // 0 is the SDK's release type; the other types open the development or trial build.
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), "请先安装微信哦~");
        }

    }

    /**
     * Receives the final result of the account check: success when the stored ids match or the
     * bind succeeds, and failure otherwise.
     */
    public interface WxAuthorizeCallBack{
        void wxAuthorizeSuccee();
        void wxAuthorizeFail();
    }
}

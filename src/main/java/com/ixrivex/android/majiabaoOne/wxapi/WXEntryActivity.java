/*
 * Receives callbacks from the WeChat SDK for login and share results. onCreate hands the launching
 * intent to the shared API object, which then calls back onReq or onResp on this activity. A
 * successful login response carries a code, which is exchanged for an access token through
 * HJQApiService, and the outcome goes to LoginManager. Denied and cancelled logins are reported to
 * LoginManager as failures. The activity finishes itself once a handled response arrives.
 */
package com.ixrivex.android.majiabaoOne.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.ixrivex.android.activity.main.register.LoginManager;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.HJQApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import rx.Observable;
import rx.Observer;

/**
 * 微信回调
 */
public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private static final String TAG="WXEntryActivity";


    /**
     * 微信登录
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 微信分享
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent sent by WeChat and calls onReq or onResp on this
        // activity; IdolApplication.mWxApi must already exist when this activity opens.
        IdolApplication.mWxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are not handled; the activity just closes.
        finish();
    }

    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp resp) {
        Logs.i("包名-devuser："+getPackageName());

        Logs.e(resp.errStr);
        Logs.e("错误码 : " + resp.errCode);

        // Only ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL have cases; any other error code
        // reports nothing and does not call finish here.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // getType tells a login response (1) from a share response (2); any other type
                // leaves the inner switch without finishing the activity.
                int err_type = resp.getType();
                switch (err_type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) resp).code;
                        // Only whether a code arrived is logged, not the code itself.
                        Logs.e("code received: " + (code != null));
                        String wx_id = (String) PublicMethod.getMetaData(this, "WX_ID");
                        String wx_sceret = (String) PublicMethod.getMetaData(this, "WX_SCERET");

                        // The token request goes to WeChat's oauth2 access_token endpoint with the
                        // app id, the secret, the received code and the grant type
                        // authorization_code.
                        HJQApiService hjqApiService = RetrofitUtil.getRetrofit().create(HJQApiService.class);
                        Observable<WeChatMessage> wechatLogin = hjqApiService.requestWechatResp("https://api.weixin.qq.com/sns/oauth2/access_token", wx_id, wx_sceret, code, "authorization_code");


                        // Results go only to the LoginManager singleton: onNext hands it the token
                        // response and onError reports a failure, so neither callback touches this
                        // activity.
                        IdolHttpRequest.setSubscribe(wechatLogin, new Observer<WeChatMessage>() {
                            @Override
                            public void onCompleted() {

                                Logger.LOG(TAG,">>>>>>++++++授权完成 ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.LOG(TAG,">>>>>>++++++授权错误 "+e.toString());
                                LoginManager.getInstance().handlewechatLoginFail("授权失败");

                            }

                            @Override
                            public void onNext(WeChatMessage weChatMessage) {
                                LoginManager.getInstance().handleWechatLoginCallback(weChatMessage);

                            }
                        });


                        // The activity finishes right after subscribing, before the token response
                        // comes back.
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://授权拒绝，之后继续按取消处理
                LoginManager.getInstance().handlewechatLoginFail("微信授权拒绝");
                finish();

            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                // A cancelled share is not reported; only a cancel on a non-share response reaches
                // LoginManager as a login failure.
                if (RETURN_MSG_TYPE_SHARE != resp.getType()) {
                    LoginManager.getInstance().handlewechatLoginFail("微信授权取消");

                }
                finish();
                break;

        }
    }


    //微信发送请求到第三方应用时，会回调到该方法，打开本应用
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMessage) {
        // Opens this app's own launch activity when WeChat sends it a request.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMessage) {

        if (wxMessage != null && wxMessage.mediaObject != null && (wxMessage.mediaObject instanceof WXAppExtendObject)) {
        }
    }
}

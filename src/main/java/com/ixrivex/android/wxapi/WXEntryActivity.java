/*
 * Receives WeChat SDK callbacks and turns a successful login response into a token request,
 * reporting every outcome through the WXLoginManager singleton. onCreate hands the launching
 * intent to the shared IdolApplication.mWxApi, which calls onReq or onResp on this instance. A
 * successful login trades its authorization code for a WeChatMessage through an Observable. The
 * activity finishes without waiting for it, so the result reaches the app only through
 * WXLoginManager. Share responses and incoming requests just close the activity.
 */
package com.ixrivex.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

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

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    /**
     * Compared with baseResp.getType() to tell a login response (1) from a share response (2).
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the handler makes the SDK report the intent's request or response
        // through onReq or onResp below.
        IdolApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logs.i("包名1："+ this.getPackageName());
        Logs.e(baseResp.errStr);
        Logs.e("错误码 : " + baseResp.errCode);
        // The error code picks the path: ERR_OK branches on the response type, denial and cancel
        // notify the listener, and any other code is only logged.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // Type 1 is handled as a login response, so this cast assumes a
                        // SendAuth.Resp carrying the one-time code.
                        String code = ((SendAuth.Resp) baseResp).code;
                        Logs.e("code received");
                        // The app id and secret come from manifest meta-data, so the keys must
                        // match the manifest entries exactly as spelled here.
                        String APP_ID = (String) PublicMethod.getMetaData(IdolApplication.getApplication(), "WX_ID");
                        String SECRET = (String) PublicMethod.getMetaData(IdolApplication.getApplication(), "WX_SCERET");
                        HJQApiService hjqApiService = RetrofitUtil.getRetrofit().create(HJQApiService.class);
                        // Exchanges the code, app id and secret for an access token at WeChat's
                        // OAuth endpoint using the authorization_code grant.
                        Observable<WeChatMessage> observable = hjqApiService.requestWechatResp(
                                "https://api.weixin.qq.com/sns/oauth2/access_token",
                                APP_ID,
                                SECRET,
                                code,
                                "authorization_code");
                        // The callbacks may run after finish() below, so they report only to
                        // WXLoginManager and never touch this activity.
                        IdolHttpRequest.setSubscribe(observable,new Observer<WeChatMessage>() {
                            @Override
                            public void onCompleted() {
                                Logger.LOG(TAG, ">>>>>>++++++授权完成 ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.LOG(TAG, ">>>>>>++++++授权错误 "+e.toString());
                                WXLoginManager.getInstance().wxErrAuthError(e.toString());
                            }

                            @Override
                            public void onNext(WeChatMessage weChatMessage) {
                                Logger.LOG(TAG, ">>>>>>++++++授权完成 "+weChatMessage.toString());
                                WXLoginManager.getInstance().getWechatMessage(weChatMessage);
                            }
                        });
                        // Closes at once; the network result is delivered later through the
                        // observer.
                        finish();
                        return;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        return;
                    // Other success types return without calling finish().
                    default:
                        return;
                }
            // Because of the fall-through, a denied login reports wxErrAuthDenied and then also
            // wxErrUserCancel, since its type is not share.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                WXLoginManager.getInstance().wxErrAuthDenied("微信授权拒绝");
                finish();
                // falls through to the cancel handling
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancelled share closes quietly, and only other types report a cancel.
                if(RETURN_MSG_TYPE_SHARE != baseResp.getType()) {
                      WXLoginManager.getInstance().wxErrUserCancel("微信授权取消");
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // Opens the app's own launch activity when WeChat hands the app a message.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
        }
    }
}

/*
 * Drives account login along several paths: a remembered account, a multi-account result, a
 * bind-phone result, and third-party authorization through ShareSDK (Weibo, QQ) or the WeChat SDK.
 * Each public entry stores the caller's Activity and LoginCallback in the shared singleton, and
 * every later asynchronous result reports through those fields. A newer call therefore changes the
 * target of any older pending result. Accepted responses go to delLoginResponse, which either
 * redirects to phone binding or rewrites the cached profile and starts two request chains. One
 * chain uploads the pre-login subscription list. The other merges and clears the tourist follow
 * list, merges the server follow list locally, then on the UI thread broadcasts the login change,
 * calls loginDone and closes the screen.
 */
package com.ixrivex.android.activity.main.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.SetUserSubscribeListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.apis.loginregister.IdolAccount;
import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowResponse;
import com.ixrivex.android.apis.loginregister.TouristsUsercombineAllFollowResponse;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.SharePlatformQQParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeChatParam;
import com.ixrivex.android.config.sharedpreference.SharePlatformWeiboParam;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.config.sharedpreference.api.UserSubscribeListSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.wxapi.WXLoginManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * Keeps per-login state in instance fields rather than in parameters, so the network callbacks
 * below depend on whichever caller set those fields last.
 */
public class LoginManager {
    private static final String TAG = "LoginManager";
    /**
     * Lazily created by getInstance with an unsynchronized null check, so callers are expected to
     * use it from one thread.
     */
    public static LoginManager instance;
    /**
     * Set by every public entry point and read by each async callback; any callback here may be
     * null, so every use is null-checked.
     */
    private LoginCallback mLoginCallback;
    /**
     * Used both as a Context for preferences and as the Activity whose UI thread runs
     * sendBroadCast and startLogin4ThirdParty and which is finished at the end.
     */
    private Activity context;
    /**
     * Defaults to 0 and is set only on the ShareSDK auth error path (2) and when the follow-list
     * request fails (5); it is passed unchanged with every loginFail, including the network check
     * and later failures.
     */
    private int loginFailReason;
    /**
     * Platform name given to delThirdPartyLogin; startLogin4ThirdParty and setPlatformInfo compare
     * it case-insensitively against the SDK platform NAME constants to pick the endpoint and the
     * preference store.
     */
    private String mCurrentPlat;

    private LoginManager() {
    }

    /**
     * The first call creates the instance, and later calls return the same object.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }
    //曾经登录过
    public void delSelectAccountLogin(Activity context, IdolAccount idolAccount, final LoginCallback loginCallback) {
        mLoginCallback = loginCallback;
        this.context = context;
        Map<String, Object> param = new HashMap<>();
        param.put("userid", idolAccount.getUserid());
        param.put("phone", idolAccount.getPhone());
        param.put("imei", IdolUtil.getIMEI(IdolApplication.getContext()));
        param.put("unique_id", IdolUtil.getUniqueId());
        // The full URL is passed to the Retrofit method, so the endpoint is chosen here and not in
        // ApiService.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).phoneAccountLogin("https://user.fanapp.example/login.php?action=login_phone", param);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserLoginResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("登录 onError: " + e.toString());
                delFail("登录失败");
            }

            @Override
            public void onNext(UserLoginResponse userLoginResponse) {
                // A response counts as success only when its _id is non-empty; otherwise the
                // server error_code is appended to the failure message.
                if (TextUtils.isEmpty(userLoginResponse.get_id())) {
                    delFail("登录验证失败 " + userLoginResponse.getError_code());
                } else {
                    // true marks this as a phone-number login, so delLoginResponse skips the
                    // bind-phone redirect.
                    delLoginResponse(userLoginResponse, true);
                }
            }
        });
    }
    //多帐号登录
    public void delMuiltiAccountLogin(Activity context, UserLoginResponse userLoginResponse, String phone, final LoginCallback loginCallback) {
        mLoginCallback = loginCallback;
        this.context = context;
        Logs.i("多帐号登录：" + userLoginResponse.toString());
        if (userLoginResponse.getIs_user_list_show() == 0) {
            // An empty or null phone is treated as a non-phone login, which lets delLoginResponse
            // redirect to phone binding when the app requires it.
            delLoginResponse(userLoginResponse, TextUtils.isEmpty(phone) ? false : true);
        } else {
            if (mLoginCallback != null) {
                // goBind is called before opening the account list, so the UI learns that the flow
                // is leaving this screen rather than finishing.
                mLoginCallback.goBind();
            }
            JumpUtil.jump2AccountList(context, userLoginResponse.getUser_list_v(), phone);
        }
    }
    //绑定手机号登录
    public void delBindphoneLogin(Activity context, UserLoginResponse userLoginResponse, LoginCallback loginCallback) {
        mLoginCallback = loginCallback;
        this.context = context;
        delLoginResponse(userLoginResponse, true);
    }
    //第三方登录
    public void delThirdPartyLogin(boolean isWx, Activity context, String currentPlat, final LoginCallback loginCallback) {
        Logs.i("delThirdPartyLogin");
        mCurrentPlat = currentPlat;
        this.mLoginCallback = loginCallback;
        this.context = context;
        if (isWx) {
            wechatLogin();
        } else {
            // The network check guards only the ShareSDK path; the WeChat branch above does not
            // check connectivity.
            if (IdolUtil.checkNet(context) == false) {
                if (loginCallback != null) {
                    loginCallback.loginFail(context.getResources().getString(R.string.idol_init_network_error_msg), loginFailReason);
                }
                return;
            }
            IdolUtil.initMobSDK();
            Platform platform = ShareSDK.getPlatform(currentPlat);
            // An existing authorization is removed first so that authorize() always runs a fresh
            // authorization and setPlatformInfo reads newly issued credentials.
            if (platform.isAuthValid()) {// 如果已经授权，删除授权再进行进行授权操作
                Logs.i(currentPlat + "已授权，删除授权==");
                platform.removeAccount(true);// 删除授权
            }
            platform.SSOSetting(false);
            // The listener is installed before authorize() so that no result is missed; each
            // failure path reports through delFail with the current loginFailReason.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform authPlatform, int action, Throwable throwable) {
                    Logs.i("授权失败：" + throwable.toString());
                    loginFailReason = 2;
                    delFail(context.getResources().getString(R.string.auth_error));
                }

                @Override
                public void onComplete(Platform authPlatform, int action, HashMap<String, Object> result) {
                    Logs.i("授权完成 onComplete " + action);
                    //从平台db读取授权信息并缓存到本地
                    setPlatformInfo(authPlatform);
                    //在主线程中发起第三方登录请求
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startLogin4ThirdParty();
                        }
                    });

                }

                @Override
                public void onCancel(Platform authPlatform, int action) {
                    Logs.i("授权取消 onCancel ");
                    // A cancel reuses whatever loginFailReason is already set, since only onError
                    // changes it.
                    delFail(context.getResources().getString(R.string.auth_cancel));
                }
            });
            platform.authorize();
        }

    }

    /**
     * Requests WeChat authorization. The outcome arrives through the WXLoginManager listener
     * installed here, which must be in place before sendReq.
     */
    private void wechatLogin() {
        Logs.i("wechatLogin");
        //判断是否安装微信客户端
        if (IdolApplication.mWxApi.isWXAppInstalled() == false) {
            delFail("您还未安装微信客户端");
            return;
        }
        //监听微信授权结果
        WXLoginManager.getInstance().setOnWXLoginListener(new WXLoginManager.WXLoginListener() {
            @Override
            public void getWechatMessage(WeChatMessage weChatMessage) {
                Logs.i("getWechatMessage：" + weChatMessage);
                String access_token = weChatMessage.getAccess_token();
                String openid = weChatMessage.getOpenid();
                // Empty token or openid values are not written, so a value stored earlier stays in
                // the preferences and is what startLogin4ThirdParty will send.
                if (!TextUtils.isEmpty(access_token)) {
                    SharePlatformWeChatParam.getInstance().setAccesstoken(context, access_token);
                }
                if (!TextUtils.isEmpty(openid)) {
                    SharePlatformWeChatParam.getInstance().setOpenId(context, openid);
                }
                if (mLoginCallback != null) {
                    // startLogin lets the UI react, for example with a progress state, before the
                    // server request below is issued.
                    mLoginCallback.startLogin();
                }
                // The login endpoint is chosen from mCurrentPlat, so this WeChat path sends the
                // WeChat request only when the caller passed the WeChat platform name.
                startLogin4ThirdParty();
            }

            @Override
            public void wxErrAuthDenied(String reason) {
                Logs.i("微信授权拒绝wxErrAuthDenied：");
                delFail("微信授权拒绝:" + reason);
            }

            @Override
            public void wxErrUserCancel(String reason) {
                Logs.i("微信授权取消：");
                delFail(context.getResources().getString(R.string.wechat_auth_cancel));
            }

            @Override
            public void wxErrAuthError(String error) {
                Logs.i("wxErrAuthError：" + error);
                delFail(error);
            }
        });
        SendAuth.Req reqs = new SendAuth.Req();
        // snsapi_userinfo asks for user-info scope; state is a fixed string echoed back with the
        // auth response.
        reqs.scope = "snsapi_userinfo";
        reqs.state = "idol_wx_login";
        IdolApplication.mWxApi.sendReq(reqs);//向微信发送请求
    }

    /**
     * Public hook for an outside component to report a WeChat failure into the current callback.
     */
    public void handlewechatLoginFail(String reason) {
        delFail(reason);
    }

    /**
     * Public counterpart of the listener's getWechatMessage: it stores the non-empty token and
     * openid, signals startLogin, and then runs the same server login.
     */
    public void handleWechatLoginCallback(WeChatMessage weChatMessage) {
        Logs.i("getWechatMessage 11：" + weChatMessage);
        String access_token = weChatMessage.getAccess_token();
        String openid = weChatMessage.getOpenid();
        if (TextUtils.isEmpty(access_token) == false) {
            SharePlatformWeChatParam.getInstance().setAccesstoken(context, access_token);
        }
        if (TextUtils.isEmpty(openid) == false) {
            SharePlatformWeChatParam.getInstance().setOpenId(context, openid);
        }
        if (mLoginCallback != null) {
            mLoginCallback.startLogin();
        }
        startLogin4ThirdParty();

    }

    /**
     * Builds parameters from the stored platform credentials: Weibo sends token; QQ sends openid
     * and openkey; WeChat sends openid and access_token. If mCurrentPlat matches none of them, url
     * stays null and param stays empty.
     */
    private void startLogin4ThirdParty() {
        Logs.i("startLogin4ThirdParty");
        String url = null;
        Map<String, Object> param = new HashMap<>();
        if (mCurrentPlat != null && mCurrentPlat.equalsIgnoreCase(SinaWeibo.NAME)) {
            param.put("token", SharePlatformWeiboParam.getInstance().getAccesstoken(context));
            url = "https://user.fanapp.example/login.php?action=login_sina";
        } else if (mCurrentPlat != null && mCurrentPlat.equalsIgnoreCase(QQ.NAME)) {
            param.put("openid", SharePlatformQQParam.getInstance().getOpenId(context));
            param.put("openkey", SharePlatformQQParam.getInstance().getAccesstoken(context));
            url = "https://user.fanapp.example/login.php?action=login_qq";
        } else if (mCurrentPlat != null && mCurrentPlat.equalsIgnoreCase(Wechat.NAME)) {
            param.put("openid", SharePlatformWeChatParam.getInstance().getOpenId(context));
            param.put("access_token", SharePlatformWeChatParam.getInstance().getAccesstoken(context));
            url = "https://user.fanapp.example/login.php?action=login_weixin";
        }
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).userLogin4ThirdParty(url, param);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<UserLoginResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("第三方登录 onError: " + e.toString());
                delFail("登录失败");
            }

            @Override
            public void onNext(UserLoginResponse userLoginResponse) {
                // Error code 10131 gets its own fixed message; any other response without an _id
                // fails with the generic message and its code.
                if (userLoginResponse.getError_code() == 10131) {
                    delFail("验证码错误");
                } else if (TextUtils.isEmpty(userLoginResponse.get_id())) {
                    delFail("验证失败 " + userLoginResponse.getError_code());
                } else {
                    // false marks a non-phone login, so an account that the app requires to bind a
                    // phone is sent to the bind screen.
                    delLoginResponse(userLoginResponse, false);
                }
            }
        });
    }

    /**
     * Copies credentials from the ShareSDK PlatformDb into the matching Weibo or QQ preferences.
     * userId is stored as the Weibo uid or the QQ openid, and userName as the screen name.
     */
    private void setPlatformInfo(Platform platform) {
        Logs.i("setPlatformInfo");
        PlatformDb db = platform.getDb();
        String token = db.getToken();
        db.getTokenSecret();
        db.getExpiresIn();
        db.getExpiresTime();
        db.getUserGender();
        db.getUserIcon();
        String username = db.getUserId();
        String nickname = db.getUserName();
        if (mCurrentPlat != null && mCurrentPlat.equalsIgnoreCase(SinaWeibo.NAME)) {
            // Each value is written only when non-empty, so a blank field from the SDK does not
            // overwrite an earlier stored value.
            if (TextUtils.isEmpty(token) == false) {
                SharePlatformWeiboParam.getInstance().setAccesstoken(context, token);
            }
            if (TextUtils.isEmpty(username) == false) {
                SharePlatformWeiboParam.getInstance().setUid(context, username);
            }
            if (TextUtils.isEmpty(nickname) == false) {
                SharePlatformWeiboParam.getInstance().setScreenname(context, nickname);
            }
        } else if (mCurrentPlat != null && mCurrentPlat.equalsIgnoreCase(QQ.NAME)) {
            if (TextUtils.isEmpty(token) == false) {
                SharePlatformQQParam.getInstance().setAccesstoken(context, token);
            }
            if (TextUtils.isEmpty(username) == false) {
                SharePlatformQQParam.getInstance().setOpenId(context, username);
            }
            if (TextUtils.isEmpty(nickname) == false) {
                SharePlatformQQParam.getInstance().setScreenname(context, nickname);
            }
        }
        Logs.i("setPlatformInfo done");
    }

    /**
     * Applies a successful login. It either redirects to phone binding and returns, or resets and
     * rewrites the cached user profile, then starts the subscription upload and the follow-list
     * chain unless the account is limited.
     */
    private void delLoginResponse(UserLoginResponse userLoginResponse, final boolean isPhoneNumberLogin) {
        if (userLoginResponse != null) {
            Logs.i("登录成功是否跳转绑定手机号：" + IdolUtil.getNeedbindPhone());
            // Bind status is saved even on the early-return path below, so the bind screen and
            // later checks see it.
            UserParamSharedPreference.getInstance().setBindPhoneStatus(IdolApplication.getContext(), userLoginResponse.isBind_phone());
            // Redirect rule: the app flag requires binding and this was not a phone login.
            // Example: a QQ login calls with false, so when getNeedbindPhone() is true it goes to
            // the bind screen with request code 1005.
            if (IdolUtil.getNeedbindPhone() && !isPhoneNumberLogin) {
                JumpUtil.jump2BindPhoneAc(context, 1005, userLoginResponse);
                //跳转到绑定手机号页面
                if (mLoginCallback != null) {
                    mLoginCallback.goBind();
                }
                // Returning here skips the profile writes, the follow chain and the teen-mode and
                // rank-refresh steps at the end, so nothing reports loginDone on this path.
                return;
            }
            //缓存订阅开启状态
            boolean onpenState = IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(IdolApplication.getContext());
            //缓存未登录时的订阅列表
            String unLoginSubscribeList = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListUnLogin(IdolApplication.getContext());
            // From here until the restore below, the stored pre-login list is empty;
            // mergeSubcribeList reads it only after the restore.
            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(IdolApplication.getContext(), "");

            String userId = userLoginResponse.get_id();
            String userName = userLoginResponse.getUsername();
            String nickName = userLoginResponse.getNickname();
            ImgItem userImage = userLoginResponse.getImage();
            int isfirst = userLoginResponse.getIsfirst();
            int from_open = userLoginResponse.getFromopen();
            String sina_uid = userLoginResponse.getSina_uid();
            String qq_openid = userLoginResponse.getQq_openid();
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
            String phoneNum = userLoginResponse.getPhone();
            Logs.i("delLoginResponse onNext:" + userLoginResponse.toString());
            //连续不管多少次登录都重置
            UserParamSharedPreference.getInstance().reset(context);
            UserParamSharedPreference.getInstance().setUserId(context, userId);
            UserParamSharedPreference.getInstance().setUserName(context, userName);
            UserParamSharedPreference.getInstance().setNickName(context, nickName);
            UserParamSharedPreference.getInstance().setIsFirst(context, isfirst);
            UserParamSharedPreference.getInstance().setFromOpen(context, from_open);
            UserParamSharedPreference.getInstance().setsinaUid(context, sina_uid);
            UserParamSharedPreference.getInstance().setqqOpenid(context, qq_openid);
            UserParamSharedPreference.getInstance().setUserinBlackList(context, blackList);
            UserParamSharedPreference.getInstance().setVerify(context, verify);
            UserParamSharedPreference.getInstance().setUserIsVip(context, is_vip);
            UserParamSharedPreference.getInstance().setUserIsFc(context, is_fc);
            UserParamSharedPreference.getInstance().setUserVipExpireTime(context, vip_expire_time);
            UserParamSharedPreference.getInstance().setUserVipExpireTimeFormat(context, vip_expire_time_str);
            UserParamSharedPreference.getInstance().setUserFcExpireTime(context, fc_expire_time);
            UserParamSharedPreference.getInstance().setUserFcExpireTimeFormat(context, fc_expire_time_str);
            UserEnterParamSharedPreference.getInstance().setEnterstarid(context, starId);
            UserParamSharedPreference.getInstance().setUserPhoneNum(context, phoneNum);
            UserParamSharedPreference.getInstance().setBindPhoneStatus(context, userLoginResponse.isBind_phone());
            IdolswitchParamSharedPreference.getInstance().setDongtaiSwitchState(IdolApplication.getContext(), onpenState);
            UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(IdolApplication.getContext(), unLoginSubscribeList);
            // The member reminder preference is switched on at every login.
            SPUtils.put(context, "member_remind_tip", true);//开启提醒设置开
            // Avatar URLs are written only when the response has an image, so a response without
            // one leaves those fields as reset left them.
            if (userImage != null) {
                String origin_pic = userImage.getOrigin_pic();
                String middle_pic = userImage.getMiddle_pic();
                String thumbnail_pic = userImage.getThumbnail_pic();
                UserParamSharedPreference.getInstance().setUserHeadOriginUrl(context, origin_pic);
                UserParamSharedPreference.getInstance().setUserHeadMiddleUrl(context, middle_pic);
                UserParamSharedPreference.getInstance().setUserHeadThumbnailUrl(context, thumbnail_pic);
            }
            // A limited account (abnormal == 1 with the per-user limit flag set) only triggers
            // showLoginLimit. The subscription upload and the follow chain are skipped, so
            // sendBroadCast and loginDone never run.
            if (abnormal == 1 && UserParamSharedPreference.getInstance().getLimitFlag(IdolApplication.getContext(), userId)) {
                if (mLoginCallback != null) {
                    mLoginCallback.showLoginLimit();
                }
            } else {
                // The two calls start independent requests; the subscription upload does not wait
                // for the follow chain, and the reverse holds too.
                mergeSubcribeList();//e.g.0 未登录时订阅，开通推送，登陆后直接合并本地订阅列表
                startInitTouristsmerge();
            }
            GroupMemberKit.getInstance().initTUIMsg(context, null);
        }
        // These two steps run even when userLoginResponse is null, and they do not run after the
        // bind-phone return above.
        TeenModelParam.getInstance().initTeenModelMessage(context, null);
        //登录成功内容改变，通知榜单重新刷新
        IdolUtil.sendBroadcast("rank_list_data_refresh");
    }

    /**
     * First link of the follow chain: sends the stored tourist access token to the combine action.
     * An error or a non-null response moves on to startInitTouristsclear; a null response ends the
     * chain.
     */
    private void startInitTouristsmerge() {
        String tourists_access_token = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());
        Map<String, Object> param = new HashMap<>();
        param.put("tourist_access_token", tourists_access_token);
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).comBineAllFollow("https://update.fanapp.example/api_moblie_idol_v2.php?action=combine_all_follow", param);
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
                if (response != null) {
                    Logs.i("游客身份关注列表合并 onNext:" + response.toString());
                    startInitTouristsclear();
                }
            }
        });
    }

    /**
     * Second link: clears the tourist follow list with the same token, and runs only after the
     * combine call has returned. An error or a non-null response continues to startGetUserFollow,
     * and a null response stops there.
     */
    private void startInitTouristsclear() {
        String tourists_access_token = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());
        Map<String, Object> param = new HashMap<>();
        param.put("tourist_access_token", tourists_access_token);
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).clearAllFollow("https://update.fanapp.example/api_moblie_idol_v2.php?action=clear_all_follow", param);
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
                if (response != null) {
                    Logs.i("清空游客关注列表 onNext:" + response.toString());
                    startGetUserFollow();
                }
            }
        });
    }

    /**
     * Third link: fetches the user's followed stars and merges them into the local follow list.
     * Both the error path and a non-null response mark the login state as 1 and call
     * sendBroadCast.
     */
    private void startGetUserFollow() {
        String useid = UserParamSharedPreference.getInstance().getUserId(context);
        // The path prefix is the last two characters of the user id; for example, userid "1234567"
        // gives "67". The id must therefore be at least two characters long.
        String md5Prefix = useid.substring(useid.length() - 2, useid.length());
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getMyFollowStarList(md5Prefix, useid);
        IdolHttpRequest.setSubscribe(observable, new Observer<GetUserFollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取关注列表失败：" + e.toString());
                loginFailReason = 5;
                UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
                sendBroadCast();
            }

            @Override
            public void onNext(GetUserFollowResponse getUserFollowResponse) {
                if (getUserFollowResponse != null) {
                    Logs.i("获取关注列表：" + getUserFollowResponse.toString());
                    UserFollow[] arr = getUserFollowResponse.list;
                    // The merged list keeps the locally stored follows first, in their order, then
                    // appends server entries that contains() (UserFollow.equals) does not already
                    // find.
                    ArrayList tempUserFollowArrList = new ArrayList<>();
                    ArrayList UserFollowArrList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
                    Logs.i("先获取本地的关注列表 tempUserFollowArrList ==" + UserFollowArrList);
                    if (UserFollowArrList != null && UserFollowArrList.size() > 0) {
                        for (int i = 0; i < UserFollowArrList.size(); i++) {
                            tempUserFollowArrList.add(UserFollowArrList.get(i));
                        }
                    }
                    //判断新添加数据中的每一项是否已经在数组中已有
                    for (int i = 0; arr != null && i < arr.length; i++) {
                        if (tempUserFollowArrList.contains(arr[i]) == false) {
                            tempUserFollowArrList.add(arr[i]);
                        }
                    }
                    // An empty merge result writes nothing, so the stored follow list and the
                    // home-page dot cache keep their previous contents.
                    if (tempUserFollowArrList.size() > 0) {
                        UserFollowParamSharedPreference.getInstance().setUserFollow(context, tempUserFollowArrList);
                    }
                    if (tempUserFollowArrList.size() > 0) {
                        HomePageDotCache.initsetStarDotResponseCache(tempUserFollowArrList);
                    }
                    UserParamSharedPreference.getInstance().setUserLoginState(context, 1);
                    sendBroadCast();
                }
            }
        });
    }

    /**
     * Final step of a successful login. On the Activity's UI thread it broadcasts the login-state
     * change, starts push and statistics, calls loginDone, and closes the register screen and the
     * current Activity.
     */
    private void sendBroadCast() {
        Logs.i("Login Debug sendBroadCast start = " + System.currentTimeMillis());
        //在主线程中发送登录状态变化广播并结束当前页面
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent mintent = new Intent();
                mintent.setAction("idol_main_tab_login_state_change");
                IdolApplication.getContext().sendBroadcast(mintent);
                initOperation();
                if (mLoginCallback != null) {
                    mLoginCallback.loginDone();
                }
                finishRegisterActivity();
                // MainActivity is kept open; any other calling Activity is finished.
                if (!(context instanceof MainActivity)) {
                    context.finish();
                }
            }
        });
    }

    /**
     * Sends the finish action as an app-wide broadcast; any receiver registered for that action
     * reacts, in addition to the direct finish() in sendBroadCast.
     */
    private void finishRegisterActivity() {
        Intent mintent = new Intent();
        mintent.setAction("finish_main_register_login_activity");
        IdolApplication.getContext().sendBroadcast(mintent);
    }

    /**
     * Reads the new user id and the tourist user id, calls the statistics login hook, and opens
     * push with both ids.
     */
    private void initOperation() {
        String userid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        String touristsUserId = UserParamSharedPreference.getInstance().getTouristsUserId(IdolApplication.getContext());
        IdolUtilstatistical.setSensorsDataOnLogin(IdolApplication.getContext());
        PublicMethod.getInstance(IdolApplication.getContext()).openGtuiPush(IdolApplication.getContext(), userid, touristsUserId);
    }

    /**
     * Uploads subscriptions with mod 1, and close is 0 when the switch is on, 1 when off. Example:
     * a saved list "a,b" with the switch on sends stars="a,b", close=0; an empty saved list with
     * the switch off sends stars="", close=1.
     */
    private void mergeSubcribeList() {//e.g.0 未登录时订阅，开通推送，登陆后直接合并本地订阅列表
        //缓存未登录时的订阅列表
        String unLoginSubscribeList = UserSubscribeListSharedPreference.getInstance().getUserSubscribeListUnLogin(context);
        if (!TextUtils.isEmpty(unLoginSubscribeList)) {
            boolean onpenState = IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context);
            if (onpenState) {
                startSetUserSubscribeList(unLoginSubscribeList, 0, 1);
            } else {
                startSetUserSubscribeList(unLoginSubscribeList, 1, 1);
            }
        } else {
            boolean onpenState = IdolswitchParamSharedPreference.getInstance().getDongtaiSwitchState(context);
            //e.g.1 未登录时不关闭，开通推送，登陆后直接覆盖本地订阅列表
            if (onpenState) {
                startSetUserSubscribeList("", 0, 1);
            } else {
                //e.g.2 未登录时关闭，开通推送，登陆后直接覆盖本地订阅列表
                startSetUserSubscribeList("", 1, 1);
            }
        }
    }

    /**
     * On a non-null response the upload state is set true and the switch is set to on when close
     * is 0, off when close is 1. Every error or response clears the saved pre-login list so it is
     * uploaded only once.
     */
    private void startSetUserSubscribeList(String ids, final int close, int mod) {
        Map<String, Object> param = new HashMap<>();
        param.put("stars", ids);
        param.put("close", close);
        param.put("mod", mod);
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setUserSubscibeList("https://update.fanapp.example/api_moblie_idol.php?action=set_user_subscribe_online_list", param);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<SetUserSubscribeListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG(TAG, "设置订阅列表异常：" + e.toString());
                // On failure the switch state is left as it was, and only the upload state is
                // marked false.
                UserSubscribeListSharedPreference.getInstance().setUserSubscribeListState(context, false);
                UserSubscribeListSharedPreference.getInstance().setUserSubscribeListUnLogin(context, "");
            }

            @Override
            public void onNext(SetUserSubscribeListResponse setUserSubscribeListResponse) {
                if (setUserSubscribeListResponse != null) {
                    Logger.LOG(TAG, "设置订阅列表 response：" + setUserSubscribeListResponse.toString() + "||close = " + close);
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

    /**
     * Reports a failure with the current loginFailReason; without a callback the failure is
     * dropped silently.
     */
    private void delFail(String msg) {
        if (mLoginCallback != null) {
            mLoginCallback.loginFail(msg, loginFailReason);
        }
    }

    /**
     * Callbacks to the login UI. showLoginLimit is for limited accounts, loginDone runs after the
     * state broadcast, and goBind runs on leaving for phone binding or the account list.
     * startLogin runs once WeChat credentials arrive, and loginFail carries a message and reason
     * code.
     */
    public interface LoginCallback {

        void showLoginLimit();

        void loginDone();

        void goBind();

        void startLogin();

        void loginFail(String msg, int loginFailReason);
    }
}

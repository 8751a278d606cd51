/*
 * Registers the device's push token with the Tencent IM SDK and then reports it to the app's chat
 * server, keeping the token in a process-wide singleton. setPushTokenToTIM is the entry point and
 * needs a non-empty token and a logged-in user. When TUIKit did not initialize, it falls back to
 * getPushId, which asks the server whether the token has to be sent again. The token must be
 * stored with setThirdPushToken first, because every step reads it back from the singleton.
 */
package com.ixrivex.android.chat.receiver;

import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.bean.PushID;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.chat.config.TUIKitImpl;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class ThirdPushTokenMgr {
    private static final String TAG = "TUIKit--" + ThirdPushTokenMgr.class.getSimpleName();

    public static final boolean USER_GOOGLE_FCM = false;

    /**
     * This is null until setThirdPushToken runs, and both setPushTokenToTIM and getPushId return
     * early while it is null or empty.
     */
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenHolder.instance;
    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    public void setThirdPushToken(String mThirdPushToken) {
        this.mThirdPushToken = mThirdPushToken;
    }

    /**
     * The JVM creates the instance only when getInstance first touches this holder, and class
     * initialization makes that happen once, even across threads.
     */
    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }


    public void setPushTokenToTIM(){
        final String token = ThirdPushTokenMgr.getInstance().getThirdPushToken();

        if (TextUtils.isEmpty(token)) {
            Log.d(TAG, "setPushTokenToTIM third token is empty");
            return;
        }


        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1){
            return;
        }


        // The first-push flag is cleared only in the success callback below, so every call before
        // a successful registration repeats this init.
        if(UserParamSharedPreference.getInstance().isPushIdFirst(IdolApplication.getContext())){
            TUIKit.init(IdolApplication.getContext(), 1400367262);
        }
        // When init failed, registration goes through getPushId, whose server check can re-init
        // and call back into this method.
        if(!TUIKitImpl.TUIkitInitSuccess){
            getPushId();
            return;
        }

        // With no logged-in IM user, a chat login is started instead and this call ends, so a
        // later call must register the token.
        if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
            GroupMemberKit.getInstance().setChatLogin(IdolApplication.getContext(),null);
            return;
        }
        // each vendor push channel has its own business id
        TIMOfflinePushToken param;
        // When no brand check matches, nothing is registered and the server is not told.
        if (IMFunc.isBrandXiaoMi()) {
            param = new TIMOfflinePushToken(10475L, token);
        } else if (IMFunc.isBrandHuawei()) {
            param = new TIMOfflinePushToken(10480L, token);
        } else if (IMFunc.isBrandMeizu()) {
            param = new TIMOfflinePushToken(10479L, token);
        } else if (IMFunc.isBrandOppo()) {
            param = new TIMOfflinePushToken(10486L, token);
        } else if (IMFunc.isBrandVivo()) {
            param = new TIMOfflinePushToken(10487L, token);
        }else{
            return;
        }

        TIMManager.getInstance().setOfflinePushToken(
                param, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d(TAG, "setOfflinePushToken err code = " + i + "，desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "setOfflinePushToken success");
                        // The flag is cleared before setPushid, so later calls skip the forced
                        // init whether or not the server request succeeds.
                        UserParamSharedPreference.getInstance().setPushIdFirst(IdolApplication.getContext(),false);
                        setPushid();
                    }
                });
    }

    private void setPushid() {
        Map<String, Object> params = new HashMap<>();
        params.put("pushid", ThirdPushTokenMgr.getInstance().getThirdPushToken());
        Observable<ResultOk> call = RetrofitUtil.getRetrofit().create(ChatApiService.class)
                .setPushid("https://data.chatapp.example/api_app_chat.php?action=set_pushid",params);

        IdolHttpRequest.setSubscribe(call, new Observer<ResultOk>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "setPushTokenToBackstage = fail");
            }

            @Override
            public void onNext(ResultOk resultOk) {
                Log.d(TAG, "setPushTokenToBackstage = success" );
            }
        });
    }

    /**
     * Sends the stored user sig when there is one, and uses the same token and login-state guards
     * as setPushTokenToTIM.
     */
    private void getPushId(){
        final String mPushid = ThirdPushTokenMgr.getInstance().getThirdPushToken();
        if (TextUtils.isEmpty(mPushid)){
            return;
        }


        if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1){
            return;
        }

        String mSig = UserParamSharedPreference.getInstance().getUserSig(IdolApplication.getContext());
        Map<String, Object> params = new HashMap<>();
        if(mSig != null){
            params.put("sig", mSig);
        }
        Observable<PushID> call = RetrofitUtil.getRetrofit().create(ChatApiService.class)
                .getPushid("https://data.chatapp.example/api_app_chat.php?action=get_pushid",params);

        IdolHttpRequest.setSubscribe(call, new Observer<PushID>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "getPushTokenToBackstage = fail" );
            }

            @Override
            public void onNext(PushID resultOk) {
                Log.d(TAG, "getPushTokenToBackstage = success" );
                // Re-registration happens when force is not 0, the sig fails verification, or the
                // server holds another pushid. For example, a stored "abc" against a current "xyz"
                // re-inits TUIKit and calls setPushTokenToTIM again.
                if(resultOk.getForce() !=0 || !resultOk.isSig_verify() || !resultOk.getPushid().equals(ThirdPushTokenMgr.getInstance().getThirdPushToken())){
                    TUIKit.init(IdolApplication.getContext(), 1400367262);
                    setPushTokenToTIM();
                }

            }
        });

    }
}

/*
 * Fetches the current user's VIP privilege data from a remote endpoint and reports to a listener
 * whether one chosen privilege is active, as 1 or 0. initVipPrivilege sends the user id,
 * subscribes through the shared request helper, and on each response calls the static checker that
 * matches the requested type. Three checkers compare an expiry timestamp in milliseconds with the
 * current time. The guardian card check instead tests for a positive count. A failed request
 * reports 0, and a type outside 1 to 4 reports nothing from a response.
 */
package com.ixrivex.android.activity.main.vip;

import com.ixrivex.android.apis.bean.vip.IdolVipPrivilege;
import com.ixrivex.android.apis.bean.vip.IdolVipPrivilegeAdFree;
import com.ixrivex.android.apis.bean.vip.IdolVipPrivilegeGuardiancard;
import com.ixrivex.android.apis.bean.vip.IdolVipPrivilegeHdVideo;
import com.ixrivex.android.apis.bean.vip.IdolVipPrivilegePendant;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.StringUtil;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;

public class IdolMainVipPrivilegeTask {
    //免费广告特权
    public static final int PRIVILEGE_FREE_AD = 1;
    //高清视频特权
    public static final int PRIVILEGE_HD_VIDEO = 2;
    //尊贵印章特权
    public static final int PRIVILEGE_PENDANT = 3;
    //守护卡特权
    public static final int PRIVILEGE_GUARDIAN_CARD = 4;
    /**
     * type must be one of the four PRIVILEGE_ constants. Any other value makes onNext skip the
     * listener, although a failed request still reports 0. A null listener receives nothing at
     * all.
     */
    public static void initVipPrivilege(InitVipPrivilegeListener listener, int type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the locally stored user preferences. This call does not ask the
        // server who is logged in.
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
        Observable observable = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getIdolVip("https://update.vipservice.example/api_app_vip_power.php?action=get_vip_power", params);

        // The observable is untyped, so the observer's IdolVipPrivilege type must match what
        // getIdolVip emits; a different type would fail at the cast in onNext.
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<IdolVipPrivilege>() {
            @Override
            public void onCompleted() {

            }

            // A network or parsing failure is reported as 0, the same value as a missing or
            // expired privilege, so the listener cannot tell the two apart.
            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.privilegeStatus(0);
                }
            }

            @Override
            public void onNext(IdolVipPrivilege idolVipPrivilege) {
                // For example, type 2 with an HD video expire_time later than now reports 1. The
                // same response with type 3 reports only the pendant's status.
                switch (type) {
                    case PRIVILEGE_FREE_AD:
                        if (listener != null) {
                            listener.privilegeStatus(vipPrivilegefreeAd(idolVipPrivilege));
                        }
                        break;
                    case PRIVILEGE_HD_VIDEO:
                        if (listener!=null) {
                            listener.privilegeStatus(vipPrivilegeHDvideo(idolVipPrivilege));
                        }
                        break;
                    case PRIVILEGE_PENDANT:
                        if (listener!=null) {
                            listener.privilegeStatus(vipPrivilegependant(idolVipPrivilege));
                        }
                        break;
                    case PRIVILEGE_GUARDIAN_CARD:
                        if (listener!=null) {
                            listener.privilegeStatus(vipPrivilegeguardianCard(idolVipPrivilege));
                        }
                        break;
                }

            }
        });
    }

    //判断免费广告特权
    public static int vipPrivilegefreeAd(IdolVipPrivilege idolVipPrivilege) {
        // Returns 1 only when the ad-free entry exists and its expire_time is a millisecond count
        // later than System.currentTimeMillis(). A null response, null entry, empty string or a
        // time equal to now gives 0.
        int temp = 0;
        if (idolVipPrivilege != null) {
            IdolVipPrivilegeAdFree idolVipPrivilegeAdFree = idolVipPrivilege.getFreeAd();
            if (idolVipPrivilegeAdFree != null) {
                String expire_time = idolVipPrivilegeAdFree.getExpire_time();
                if (expire_time != null && !StringUtil.isEmpty(expire_time)) {
                    // expire_time must hold a whole number of milliseconds, because Long.parseLong
                    // throws on any other text. For example, a value 1 ms ahead of
                    // currentTimeMillis() gives 1, and an equal value gives 0.
                    if (Long.parseLong(expire_time) > System.currentTimeMillis()) {
                        temp = 1;
                    }
                }
            }
        }
        return temp;
    }

    //判断高清视频特权
    public static int vipPrivilegeHDvideo(IdolVipPrivilege idolVipPrivilege) {
        // Uses the same expiry rule as the ad-free check, applied to the HD video entry.
        int temp = 0;
        if (idolVipPrivilege != null) {
            IdolVipPrivilegeHdVideo idolVipPrivilegeHDvideo = idolVipPrivilege.getHDvideo();
            if (idolVipPrivilegeHDvideo != null) {
                String expire_time = idolVipPrivilegeHDvideo.getExpire_time();
                if (expire_time != null && !StringUtil.isEmpty(expire_time)) {
                    if (Long.parseLong(expire_time) > System.currentTimeMillis()) {
                        temp = 1;
                    }
                }
            }
        }
        return temp;
    }

    //判断尊贵印章特权
    public static int vipPrivilegependant(IdolVipPrivilege idolVipPrivilege) {
        // Uses the same expiry rule as the ad-free check, applied to the pendant entry.
        int temp = 0;
        if (idolVipPrivilege != null) {
            IdolVipPrivilegePendant idolVipPrivilegePendant = idolVipPrivilege.getPendant();
            if (idolVipPrivilegePendant != null) {
                String expire_time = idolVipPrivilegePendant.getExpire_time();
                if (expire_time != null && !StringUtil.isEmpty(expire_time)) {
                    if (Long.parseLong(expire_time) > System.currentTimeMillis()) {
                        temp = 1;
                    }
                }
            }
        }
        return temp;
    }

    //判断是否赠送守护卡
    public static int vipPrivilegeguardianCard(IdolVipPrivilege idolVipPrivilege) {
        // Has no expiry test. Any positive num gives 1, and 0 or a negative num gives 0, so a card
        // count of 3 and a count of 1 both report 1.
        int temp = 0;
        if (idolVipPrivilege != null) {
            IdolVipPrivilegeGuardiancard idolVipPrivilegeGuardiancard = idolVipPrivilege.getGuardianCard();
            if (idolVipPrivilegeGuardiancard != null) {
                int num = idolVipPrivilegeGuardiancard.getNum();
                if (num > 0) {
                    temp = 1;
                }
            }
        }
        return temp;
    }

    /**
     * privilegeStatus is 1 when the requested privilege is held, and 0 when it is not held or the
     * request failed.
     */
    public interface InitVipPrivilegeListener {
        void privilegeStatus(int privilegeStatus);

    }
}

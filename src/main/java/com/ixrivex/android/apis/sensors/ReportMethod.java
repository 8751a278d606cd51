/*
 * Turns the current user's login and VIP state into a Chinese status label, which
 * ReportApi.mtaBoonReceive sends as User_status.
 */
package com.ixrivex.android.apis.sensors;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.PublicMethod;

public class ReportMethod {
    public static String getUserStatus() {
        String reerString = "非会员";
        boolean isLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        if (!isLogin) {
            reerString = "未登录";
        } else {
            int vip = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
            // A user who is not logged in gets 未登录. Otherwise VIP code 0, 1 or 2 maps to 非会员, 会员
            // or 过期会员, and any other code keeps the default 非会员.
            switch (vip) {
                case 0:
                    reerString = "非会员";
                    break;
                case 1:
                    reerString = "会员";
                    break;
                case 2:
                    reerString = "过期会员";
                    break;
            }
        }
        return reerString;
    }
}

/*
 * Shows nothing of its own: it reads the launch extras and intent data, opens either the login
 * page or the main page, and finishes itself together with the splash screen within the same
 * onCreate.
 */
package com.ixrivex.android.activity.main.register;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;

/**
 * 欢迎页: 决定进入登录页还是主页
 * 由SplashActivity(带入口intent的data)和IdolUtil(extras "from", "force_login")启动
 */
public class MainWelActivity extends Activity {
    private static final String TAG = "MainWelActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras the defaults apply: FROM_NORMAL and no forced login.
        if (bundle == null) {
            bundle = new Bundle();
        }
        int from = bundle.getInt("from", MainActivity.FROM_NORMAL);
        boolean forceLogin = bundle.getBoolean("force_login", false);
        Uri data = getIntent().getData();
        Logger.LOG(TAG, ">>>>>>++++++from ==" + from + ", force_login ==" + forceLogin + ", data ==" + data);

        // Only a forced login, a not-logged-in prompt or a logout route to login, and only while
        // no user is logged in; a logout arriving while a user is still logged in opens the main
        // page instead. The link in data is only followed on the main-page route.
        boolean toLogin = forceLogin || from == MainRegisterLoginActivity.FROM_USER_UN_LOGIN
                || from == MainRegisterLoginActivity.FROM_USER_LOGOUT;
        if (toLogin && !PublicMethod.userIsLogin(this)) {
            // 强制登录/未登录提示/退出登录: 主页已在下面, 只打开登录页
            Logger.LOG(TAG, ">>>>>>++++++用户未登录, 跳转到登录页>>>>>>");
            IdolUtil.jumpTouserLogin(from);
        } else {
            JumpUtil.jump2MainActivity(this, from);
            if (data != null) {
                // 外部链接(idolapp://...)打开的应用, 主页之上再打开链接
                IdolUtil.getInstance(this).adJump(this, data);
            }
        }
        PublicMethod.finishSplashActivity();
        finish();
    }
}

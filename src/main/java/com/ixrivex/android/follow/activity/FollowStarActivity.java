/*
 * Hosts the star-picking screen. It sets the status bar, adds one FollowStarFragment, and shows
 * the privacy dialog when a stored flag asks for it. Back and Home key codes are swallowed. Each
 * restart checks the saved follow list, and if that list holds at least one entry it opens the
 * main activity and finishes itself.
 */
package com.ixrivex.android.follow.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.dialog.PrivacyRemindDialog;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.follow.fragment.FollowStarFragment;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;

/**
 * 功能描述：添加明星 Activity
 */

public class FollowStarActivity extends BaseActivityNew{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_star;
    }

    @Override
    public void initedViews() {

        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {//设置黑色字体的沉浸式状态栏
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);//白色状态栏
        } else {//否则设置沉浸式状态失败
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);//灰色状态栏
        }


        FollowStarFragment followStarFragment = (FollowStarFragment)getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        // The fragment is added only when none is already attached, so a recreated activity keeps
        // the fragment that was restored.
        if(followStarFragment == null){
            followStarFragment = new FollowStarFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_contentFrame, followStarFragment);
            fragmentTransaction.commit();
        }
        // This runs on every initedViews call, so the dialog appears each time while the stored
        // flag is still true.
        initPrivacy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so a Back press never closes this activity. All
        // other keys get the default handling.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK://返回
                return true;
            case KeyEvent.KEYCODE_HOME://主页
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when this stopped activity returns to the foreground. A null or empty
        // saved follow list does nothing. Otherwise it opens the main activity with argument 1 and
        // finishes this one.
        ArrayList<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
        if(userFollows != null && userFollows.size() >0){
            JumpUtil.jump2MainActivity(context, 1);
            finish();
        }
    }

    /**
     * 是否需要提示隐私声明
     */
    private void initPrivacy(){
        // A missing preference defaults to true, so the dialog shows until false is stored under
        // this key.
        boolean privacyNeedRemind = (Boolean)SPUtils.get(this, "notify_privacy_onv2", true);// 是否需要提示隐私声明 true=需要，false=不需要
        Logs.i("initPrivacy needRemind==" + privacyNeedRemind);
        if (privacyNeedRemind) {
            PrivacyRemindDialog privacyRemindDialog = new PrivacyRemindDialog(this, true);
            privacyRemindDialog.show();
        }
    }
}

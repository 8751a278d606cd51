/*
 * Hosts the follow-add screen: it sets the status bar colour on creation, then places one
 * FollowAddFragment in the content frame and passes it the source-screen code from the intent.
 */
package com.ixrivex.android.follow.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.follow.fragment.FollowAddFragment;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

/**
 * 功能描述：Follow Activity
 */

public class FollowAddActivity extends BaseActivityNew {

    /**
     * Source-screen codes read from the FROM_SCREEN extra. They differ from the same-named
     * constants in SearchStarActivity, where star-add is 2 and tab-add is 3.
     */
    public static final int FROM_FOLLOW_STAR_ADD = 1;
    public static final int FROM_FOLLOW_TAB_ADD = 2;
    public static final String FROM_SCREEN = "fromScreenName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {//设置黑色字体的沉浸式状态栏
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);//白色状态栏
        } else {//否则设置沉浸式状态失败
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);//灰色状态栏
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_add;
    }

    @Override
    public void initedViews() {
        // A missing extra falls back to FROM_FOLLOW_TAB_ADD, which is 2.
        int fromScreen = getIntent().getIntExtra(FROM_SCREEN, FROM_FOLLOW_TAB_ADD);

        FollowAddFragment followAddFragment = (FollowAddFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is attached. Without this check two copies would be stacked in the
        // frame.
        if (followAddFragment == null) {
            followAddFragment = FollowAddFragment.newInstance(fromScreen);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_contentFrame, followAddFragment);
            fragmentTransaction.commit();
        }

    }
}

/*
 * Hosts the VIP member screen. It sets the status bar colour, then places a VipMemberFragment into
 * the content frame of the activity_vip_area layout unless one is already there.
 */
package com.ixrivex.android.activity.main.vip;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.maintab.fragment.found.VipMemberFragment;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

/***
 * 发现界面的VIP会员区，菜单选项
 */
public class VipAreaActivity extends BaseActivityNew {


    /**
     * The boolean from SetStatusBarLightMode chooses between a white and a dark grey status bar.
     */
    @Override
    public void initedViews() {
        //设置Activity的状态栏颜色
        if(StatusBarUtil.SetStatusBarLightMode(this,true)){
            StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white), 0);
        }else{
            StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.dark_gray_1), 0);
        }


        // Looking up an existing fragment first avoids adding a second copy when the activity is
        // recreated and the fragment manager has already restored the first one.
        VipMemberFragment vipmemberFragment = (VipMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if (null == vipmemberFragment) {
            // 尚未添加时创建VIP会员fragment
            vipmemberFragment = VipMemberFragment.newInstance(new Bundle());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, vipmemberFragment);
            transaction.commit();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_area;
    }

}

/*
 * Binds MainVipCenterActivity's five view fields to their layout views by id, and clears them
 * again on unbind.
 */
package com.ixrivex.android.activity.main.vip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainVipCenterActivity_ViewBinding implements Unbinder {
    private MainVipCenterActivity target;

    public MainVipCenterActivity_ViewBinding(MainVipCenterActivity target) {
        // Looks up views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainVipCenterActivity_ViewBinding(MainVipCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.mIbtBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'mIbtBack'", ImageButton.class);
        target.mMagicIndi = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndi'", MagicIndicator.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOpenvip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvOpenvip'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainVipCenterActivity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbtBack = null;
        target.mMagicIndi = null;
        target.mTvTitle = null;
        target.mTvOpenvip = null;
        target.mViewPager = null;
    }
}

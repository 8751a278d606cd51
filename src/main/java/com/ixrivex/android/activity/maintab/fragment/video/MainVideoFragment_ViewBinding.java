/*
 * Binds the five view fields of MainVideoFragment from an inflated layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type, failing with
 * the quoted field name when a view is missing or of another type. unbind nulls the same fields
 * and drops the target, so a second call finds no target and throws.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.behavior.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainVideoFragment_ViewBinding  implements Unbinder {
    private MainVideoFragment target;

    @UiThread
    public MainVideoFragment_ViewBinding(MainVideoFragment target, View source) {
        this.target = target;

        target.mMagicIndi = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndi'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.iv_video_publish, "field 'mIvPublish'", ImageView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'mReturn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainVideoFragment target = this.target;
        // A null target marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndi = null;
        target.mViewPager = null;
        target.mIvSearch = null;
        target.mIvPublish = null;
        target.mReturn = null;
    }
}

/*
 * Finds each view the dialog uses by its id inside a source view and stores it in the dialog's
 * matching field; unbind later clears every one of those fields. The dialog calls the two-argument
 * form through ButterKnife.bind with its inflated content view.
 */
package com.ixrivex.android.activity.main.pay.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class VipGoodsPayDialog_ViewBinding implements Unbinder {
    private VipGoodsPayDialog target;

    @UiThread
    public VipGoodsPayDialog_ViewBinding(VipGoodsPayDialog target) {
        // With no source given, the lookup runs on the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipGoodsPayDialog_ViewBinding(VipGoodsPayDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view has a different type.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRoot'", RelativeLayout.class);
        target.mLlContent =  Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mTvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvTitle'", TextView.class);
        target.mTvItemDesc =  Utils.findRequiredViewAsType(source, R.id.tv_guardian_num_title, "field 'mTvItemDesc'", TextView.class);
        target.mTvName =  Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvName'", TextView.class);
        target.mIvClose =  Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);

        target.mRecycler =  Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mIvWechat =  Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        target.mIvAlipay =  Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);

        target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VipGoodsPayDialog target = this.target;
        // A second unbind call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are cleared, so a repeated call fails at the
        // check above.
        this.target = null;

        target.mRlRoot = null;
        target.mLlContent = null;
        target.mTvTitle = null;
        target.mTvItemDesc = null;
        target.mTvName = null;
        target.mIvClose = null;
        target.mRecycler = null;
        target.mIvWechat = null;
        target.mIvAlipay = null;
        target.mTvBottomDesc = null;

    }
}

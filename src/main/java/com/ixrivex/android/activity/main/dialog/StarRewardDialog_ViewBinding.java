/*
 * Binds StarRewardDialog's view fields to views in its layout by id, and clears them again. The
 * one-argument constructor searches the dialog window's decor view; the two-argument one searches
 * a given root, which is how the bind call in StarRewardDialog.onCreate passes the inflated
 * content view. Each lookup is required, so a missing id or a view of the wrong type fails binding
 * at once instead of leaving a null field.
 */
package com.ixrivex.android.activity.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class StarRewardDialog_ViewBinding implements Unbinder {

    /**
     * Holds the bound dialog until unbind; null afterwards marks the binding as cleared.
     */
    private StarRewardDialog target;

    public StarRewardDialog_ViewBinding(StarRewardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public StarRewardDialog_ViewBinding(StarRewardDialog target, View source) {
        this.target = target;

        target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
        target.mTvGetTwo = Utils.findRequiredViewAsType(source, R.id.tv_get_two, "field 'mTvGetTwo'", TextView.class);
        target.mTvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'mTvStarNum'", TextView.class);
        target.mTvOriStar = Utils.findRequiredViewAsType(source, R.id.tv_origin_star, "field 'mTvOriStar'", TextView.class);
        // mTv1 to mTv3 take tv_all_star, tv_coin and tv_lv_value in that order, which is the row
        // order initTaskReward fills.
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_all_star, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_lv_value, "field 'mTv3'", TextView.class);
        target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);

        target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'mIvIcon1'", ImageView.class);
        target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
        target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'mIvIcon3'", ImageView.class);

        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
        target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);

        target.mLlHaveAd = Utils.findRequiredViewAsType(source, R.id.ll_have_ad, "field 'mLlHaveAd'", LinearLayout.class);
        target.mLlNoAd = Utils.findRequiredViewAsType(source, R.id.ll_no_ad, "field 'mLlNoAd'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        StarRewardDialog target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled, so
        // the check holds even if clearing fails partway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGet = null;
        target.mTvGetTwo = null;
        target.mTvStarNum = null;
        target.mTvOriStar = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTvPlay = null;
        target.mIvIcon1 = null;
        target.mIvIcon2 = null;
        target.mIvIcon3 = null;
        target.mLl1 = null;
        target.mLl2 = null;
        target.mLl3 = null;
        target.mLlHaveAd = null;
        target.mLlNoAd = null;
    }
}

/*
 * Fills the view fields of a VipCenterActivity from its layout and later clears them. The
 * constructor looks up every view by resource id under one root view and assigns it to the
 * matching field on the target. unbind() then drops the stored target and nulls each of those
 * fields. The only shared state is the target reference: the constructor sets it and unbind clears
 * it, so each instance can be unbound exactly once.
 */
package com.ixrivex.android.activity.main.vip;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can reach the activity again; it is null after unbind(), and that null
     * is what marks the bindings as already cleared.
     */
    private VipCenterActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must be set
     * before this runs; otherwise the first required lookup fails and throws.
     */
    public VipCenterActivity_ViewBinding(VipCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view that contains all the ids below can serve as source, not only the decor view.
     */
    public VipCenterActivity_ViewBinding(VipCenterActivity target, View source) {
        // Stored before the lookups so the instance can later clear the same activity it filled.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field string, when the
        // id is missing under source or the found view is not of the given class. A renamed id or
        // a changed widget type in the layout therefore fails here at bind time instead of at
        // first use.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        // These two lookups use findRequiredView without a class, so they only check that the id
        // exists, and the fields are typed as plain View.
        target.mViewGoods = Utils.findRequiredView(source, R.id.view_goods, "field 'mViewGoods'");
        target.mViewPrivilege = Utils.findRequiredView(source, R.id.view_privilege, "field 'mViewPrivilege'");
        target.mLlOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_open_vip, "field 'mLlOpenVip'", LinearLayout.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
        // Both the header and the pendant are cast to the app's RoundedImageView, so the layout
        // must declare these ids with that class or with a subclass of it.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvHeader'", RoundedImageView.class);
        target.mIvPendant = Utils.findRequiredViewAsType(source, R.id.iv_pendant, "field 'mIvPendant'", RoundedImageView.class);
        target.mRlPendantHead = Utils.findRequiredViewAsType(source, R.id.rl_pendant_head, "field 'mRlPendantHead'", RelativeLayout.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'mTvVipState'", TextView.class);
        target.mTvOpenvip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenvip'", TextView.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        target.mIbtBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'mIbtBack'", ImageButton.class);
        // Each of the following groups pairs a RelativeLayout container with its TextViews; every
        // id in a group is required, so removing one view from the layout breaks the whole bind.
        target.mRlNoad = Utils.findRequiredViewAsType(source, R.id.rl_no_ad, "field 'mRlNoad'", RelativeLayout.class);
        target.mTvRemainNoad = Utils.findRequiredViewAsType(source, R.id.tv_noad_remainder, "field 'mTvRemainNoad'", TextView.class);
        target.mTvBuyNoad = Utils.findRequiredViewAsType(source, R.id.tv_buy_noad, "field 'mTvBuyNoad'", TextView.class);
        target.mRlHdlive = Utils.findRequiredViewAsType(source, R.id.rl_hd_live, "field 'mRlHdlive'", RelativeLayout.class);
        target.mTvRemainHdlive = Utils.findRequiredViewAsType(source, R.id.tv_hd_live_remainder, "field 'mTvRemainHdlive'", TextView.class);
        target.mTvBuyHdlive = Utils.findRequiredViewAsType(source, R.id.tv_buy_hdlive, "field 'mTvBuyHdlive'", TextView.class);
        target.mRlPendant = Utils.findRequiredViewAsType(source, R.id.rl_pendant, "field 'mRlPendant'", RelativeLayout.class);
        target.mTvPendant = Utils.findRequiredViewAsType(source, R.id.tv_pendant, "field 'mTvPendant'", TextView.class);
        target.mTvRemainPendant = Utils.findRequiredViewAsType(source, R.id.tv_pendant_remainder, "field 'mTvRemainPendant'", TextView.class);
        target.mTvBuyPendant = Utils.findRequiredViewAsType(source, R.id.tv_buy_pendant, "field 'mTvBuyPendant'", TextView.class);
        target.mRlResign = Utils.findRequiredViewAsType(source, R.id.rl_resign, "field 'mRlResign'", RelativeLayout.class);
        target.mTvRemainResign = Utils.findRequiredViewAsType(source, R.id.tv_resign_remainder, "field 'mTvRemainResign'", TextView.class);
        target.mTvBuyResign = Utils.findRequiredViewAsType(source, R.id.tv_buy_resign, "field 'mTvBuyResign'", TextView.class);
        target.mRlGuard = Utils.findRequiredViewAsType(source, R.id.rl_guard, "field 'mRlGuard'", RelativeLayout.class);
        target.mTvRemainGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard_remainder, "field 'mTvRemainGuard'", TextView.class);
        target.mTvBuyGuard = Utils.findRequiredViewAsType(source, R.id.tv_buy_guard, "field 'mTvBuyGuard'", TextView.class);
        // Every row from here to mLlVipDiscount is cast to LinearLayout; changing a row's root
        // element in the layout also means changing the field type in the activity and the class
        // named here.
        target.mLlNoad = Utils.findRequiredViewAsType(source, R.id.ll_noad, "field 'mLlNoad'", LinearLayout.class);
        target.mLlResign = Utils.findRequiredViewAsType(source, R.id.ll_resign, "field 'mLlResign'", LinearLayout.class);
        target.mLlDoubleSign = Utils.findRequiredViewAsType(source, R.id.ll_double_sign, "field 'mLlDoubleSign'", LinearLayout.class);
        target.mLlDoubleApply = Utils.findRequiredViewAsType(source, R.id.ll_double_apply, "field 'mLlDoubleApply'", LinearLayout.class);
        target.mLlMoreFans = Utils.findRequiredViewAsType(source, R.id.ll_more_fans, "field 'mLlMoreFans'", LinearLayout.class);
        target.mLlVistor = Utils.findRequiredViewAsType(source, R.id.ll_vistor, "field 'mLlVistor'", LinearLayout.class);
        target.mLlHdlive = Utils.findRequiredViewAsType(source, R.id.ll_hdlive, "field 'mLlHdlive'", LinearLayout.class);
        target.mLlMoreGuard = Utils.findRequiredViewAsType(source, R.id.ll_more_guard, "field 'mLlMoreGuard'", LinearLayout.class);
        target.mLlVipIcon = Utils.findRequiredViewAsType(source, R.id.ll_vip_icon, "field 'mLlVipIcon'", LinearLayout.class);
        target.mLlPendant = Utils.findRequiredViewAsType(source, R.id.ll_pendant, "field 'mLlPendant'", LinearLayout.class);
        target.mLlVipName = Utils.findRequiredViewAsType(source, R.id.ll_vip_name, "field 'mLlVipName'", LinearLayout.class);
        target.mLlVipTitle = Utils.findRequiredViewAsType(source, R.id.ll_vip_title, "field 'mLlVipTitle'", LinearLayout.class);
        target.mLlVipRank = Utils.findRequiredViewAsType(source, R.id.ll_vip_rank, "field 'mLlVipRank'", LinearLayout.class);
        target.mLlVipPage = Utils.findRequiredViewAsType(source, R.id.ll_vip_page, "field 'mLlVipPage'", LinearLayout.class);
        target.mLlVipFeedback = Utils.findRequiredViewAsType(source, R.id.ll_vip_feedback, "field 'mLlVipFeedback'", LinearLayout.class);
        target.mLlMeetChance = Utils.findRequiredViewAsType(source, R.id.ll_meeting_chance, "field 'mLlMeetChance'", LinearLayout.class);
        target.mLlVipTickets = Utils.findRequiredViewAsType(source, R.id.ll_vip_tickets, "field 'mLlVipTickets'", LinearLayout.class);
        target.mLlVipDiscount = Utils.findRequiredViewAsType(source, R.id.ll_vip_discount, "field 'mLlVipDiscount'", LinearLayout.class);
        // Lookups run one after another, so an exception in the middle leaves the earlier fields
        // assigned and the later ones still null on the activity.
        target.mTvGoBoon = Utils.findRequiredViewAsType(source, R.id.tv_go_boon, "field 'mTvGoBoon'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first because the field is cleared on the next lines, but the activity
        // is still needed to null its view fields.
        VipCenterActivity target = this.target;
        // A second call, or a call on an instance already cleared, throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the instance counts as unbound from this point
        // on.
        this.target = null;

        // This list must match the assignments in the constructor one for one; a field bound there
        // but left out here keeps its view referenced after unbind().
        target.mRlRoot = null;
        target.mViewGoods = null;
        target.mViewPrivilege = null;
        target.mLlOpenVip = null;
        target.mRlTop = null;
        target.mIvVip = null;
        target.mIvLevel = null;
        target.mIvHeader = null;
        target.mIvPendant = null;
        target.mRlPendantHead = null;
        target.mTvNickname = null;
        target.mTvVipState = null;
        target.mTvOpenvip = null;
        target.mTvLogin = null;
        target.mIbtBack = null;
        target.mRlNoad = null;
        target.mTvRemainNoad = null;
        target.mTvBuyNoad = null;
        target.mRlHdlive = null;
        target.mTvRemainHdlive = null;
        target.mTvBuyHdlive = null;
        target.mRlPendant = null;
        target.mTvPendant = null;
        target.mTvRemainPendant = null;
        target.mTvBuyPendant = null;
        target.mRlResign = null;
        target.mTvRemainResign = null;
        target.mTvBuyResign = null;
        target.mRlGuard = null;
        target.mTvRemainGuard = null;
        target.mTvBuyGuard = null;
        target.mLlNoad = null;
        target.mLlResign = null;
        target.mLlDoubleSign = null;
        target.mLlDoubleApply = null;
        target.mLlMoreFans = null;
        target.mLlVistor = null;
        target.mLlHdlive = null;
        target.mLlMoreGuard = null;
        target.mLlVipIcon = null;
        target.mLlPendant = null;
        target.mLlVipName = null;
        target.mLlVipTitle = null;
        target.mLlVipRank = null;
        target.mLlVipPage = null;
        target.mLlVipFeedback = null;
        target.mLlMeetChance = null;
        target.mLlVipTickets = null;
        target.mLlVipDiscount = null;
        target.mTvGoBoon = null;
    }
}

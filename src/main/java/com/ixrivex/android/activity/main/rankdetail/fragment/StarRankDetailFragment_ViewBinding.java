/*
 * Sets thirty view fields of StarRankDetailFragment from the inflated layout by resource id, and
 * clears the same thirty fields in unbind. The views cover the top bar, pager and indicator,
 * refresh and scroll containers, rank and guard widgets, diamond area, birthday banners, sprite
 * entrance and reward dialog. Each lookup is "required": ButterKnife throws naming the field if
 * the id is missing or the view is not of the expected type. Any layout change that removes or
 * retypes one of these ids breaks this constructor.
 */
package com.ixrivex.android.activity.main.rankdetail.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.firework.fireview.FireHome;
import com.ixrivex.android.activity.main.rankdetail.GuardBottom;
import com.ixrivex.android.activity.main.rankdetail.GuardCard;
import com.ixrivex.android.activity.main.rankdetail.GuardRank;
import com.ixrivex.android.activity.main.rankdetail.GuardVoteView;
import com.ixrivex.android.activity.main.rankdetail.RankBannerContainer;
import com.ixrivex.android.activity.main.rankdetail.StarRankInfoHeader;
import com.ixrivex.android.activity.main.sprite.widget.dialog.RewardDialog;
import com.ixrivex.android.activity.main.sprite.widget.entrance.IdolSpriteViewEntrance;
import com.ixrivex.android.widget.SFInfoView;
import com.ixrivex.android.widget.scrollable.ScrollableLayout;
import com.ixrivex.android.widget.star.StarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StarRankDetailFragment_ViewBinding implements Unbinder {
    private StarRankDetailFragment target;

    @UiThread
    public StarRankDetailFragment_ViewBinding(StarRankDetailFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // The pager and magicIndicator are bound separately; linking them is left to the fragment.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // The scroll container and the refresh layout are bound as separate fields, one
        // SmartRefreshLayout and one ScrollableLayout.
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.starRankInfoHeader = Utils.findRequiredViewAsType(source, R.id.star_info_header, "field 'starRankInfoHeader'", StarRankInfoHeader.class);
        target.mFireHome = Utils.findRequiredViewAsType(source, R.id.fireviewhome, "field 'mFireHome'", FireHome.class);
        target.rankBannerContainer = Utils.findRequiredViewAsType(source, R.id.rbc_banner, "field 'rankBannerContainer'", RankBannerContainer.class);
        target.guardCard = Utils.findRequiredViewAsType(source, R.id.gc_card, "field 'guardCard'", GuardCard.class);
        target.guardRank = Utils.findRequiredViewAsType(source, R.id.guard_rank, "field 'guardRank'", GuardRank.class);
        target.guardBottom = Utils.findRequiredViewAsType(source, R.id.gb_bottom, "field 'guardBottom'", GuardBottom.class);
        // Types come from the class argument, not the name: llDiamond is a RelativeLayout while
        // llDiamondBg is a LinearLayout.
        target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", RelativeLayout.class);
        target.rlSfEntence = Utils.findRequiredViewAsType(source, R.id.rl_sf_entence, "field 'rlSfEntence'", RelativeLayout.class);
        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        target.llDiamondBg = Utils.findRequiredViewAsType(source, R.id.ll_diamond_bg, "field 'llDiamondBg'", LinearLayout.class);
        target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
        target.tvDiamondTitle = Utils.findRequiredViewAsType(source, R.id.tv_diamond_title, "field 'tvDiamondTitle'", TextView.class);
        target.guardVoteView = Utils.findRequiredViewAsType(source, R.id.gv_view, "field 'guardVoteView'", GuardVoteView.class);
        // Both birthday containers use rl_ ids, but the left one is a LinearLayout and the other a
        // RelativeLayout.
        target.mLeftBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.rl_birthday_left_layout, "field 'mLeftBirthdayLayout'", LinearLayout.class);
        target.tvLeftBirthdayCount = Utils.findRequiredViewAsType(source, R.id.rl_birthday_left_count, "field 'tvLeftBirthdayCount'", TextView.class);
        target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.rl_birthday_layout, "field 'mBirthdayLayout'", RelativeLayout.class);
        target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.rl_birthday_layout_text, "field 'mBirthdayText'", TextView.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'starLayout'", StarLayout.class);
        target.ivMyGuard = Utils.findRequiredViewAsType(source, R.id.iv_my_guard, "field 'ivMyGuard'", ImageView.class);
        target.mIvGoXcx = Utils.findRequiredViewAsType(source, R.id.iv_go_xcx, "field 'mIvGoXcx'", ImageView.class);
        // The sprite entrance and mRewardDg are custom view classes placed in the layout, so they
        // are found like any other view.
        target.sprite = Utils.findRequiredViewAsType(source, R.id.sprite, "field 'sprite'", IdolSpriteViewEntrance.class);
        target.mRewardDg = Utils.findRequiredViewAsType(source, R.id.reward_dg, "field 'mRewardDg'", RewardDialog.class);
        // Found without a type check, so the field holds a plain View and any view class at that
        // id is accepted.
        target.entranceMessageBg = Utils.findRequiredView(source, R.id.view_entrance_message_bg, "field 'entranceMessageBg'");
        target.mViewSFInfo = Utils.findRequiredViewAsType(source, R.id.view_sf_info, "field 'mViewSFInfo'", SFInfoView.class);
    }

    @Override
    public void unbind() {
        StarRankDetailFragment target = this.target;
        // target is nulled before the fields are cleared, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the destroyed view hierarchy, so
        // those views can be garbage collected while the fragment itself lives on.
        target.ivBack = null;
        target.ivShare = null;
        target.viewPager = null;
        target.scrollableLayout = null;
        target.smartRefreshLayout = null;
        target.magicIndicator = null;
        target.starRankInfoHeader = null;
        target.mFireHome = null;
        target.rankBannerContainer = null;
        target.guardCard = null;
        target.guardRank = null;
        target.guardBottom = null;
        target.llDiamond = null;
        target.rlSfEntence = null;
        target.ivHelp = null;
        target.llDiamondBg = null;
        target.tvDiamondCount = null;
        target.tvDiamondTitle = null;
        target.guardVoteView = null;
        target.mLeftBirthdayLayout = null;
        target.tvLeftBirthdayCount = null;
        target.mBirthdayLayout = null;
        target.mBirthdayText = null;
        target.starLayout = null;
        target.ivMyGuard = null;
        target.mIvGoXcx = null;
        target.sprite = null;
        target.mRewardDg = null;
        target.entranceMessageBg = null;
        target.mViewSFInfo = null;
    }
}

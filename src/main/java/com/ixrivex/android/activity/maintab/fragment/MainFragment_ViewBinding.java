/*
 * Binds the views of a MainFragment layout to the fragment's fields and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each field's view by
 * resource id in the source view and stores it on the target, keeping the target so unbind can
 * reach it. unbind drops that held target and then sets every one of those fields back to null.
 * The two methods must stay in step: a field assigned in the constructor but left out of unbind
 * keeps its view after release. Each binding is meant to be released once.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.firework.fireview.FireHome;
import com.ixrivex.android.activity.main.sprite.widget.entrance.IdolSpriteViewEntrance;
import com.ixrivex.android.behavior.NoScrollViewPager;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.ViewPagerIndicator;
import com.ixrivex.android.widget.MarqueeTextView;
import com.ixrivex.android.widget.VideoEntranceView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind,
   * and null afterwards marks the binding as released.
   */
  private MainFragment target;

  /**
   * source must be a view whose hierarchy contains every id below. If the layout lacks one of
   * them, construction stops with an exception built from the quoted field description, and any
   * fields assigned before that point stay set.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // These six are bound as plain View, so any view class at those ids is accepted. The typed
    // lookups below also cast, and fail if the view at the id is not of the given class.
    target.mViewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'mViewHeader'");
    target.mViewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'mViewMiddle'");
    target.mViewContent = Utils.findRequiredView(source, R.id.view_content, "field 'mViewContent'");
    target.mViewNoNetwork = Utils.findRequiredView(source, R.id.layout_network_error, "field 'mViewNoNetwork'");
    target.mViewNodata = Utils.findRequiredView(source, R.id.layout_nodata_error, "field 'mViewNodata'");
    target.mViewInvite = Utils.findRequiredView(source, R.id.layout_invite, "field 'mViewInvite'");
    // Custom widget types from across the app. The layout must declare these classes, or
    // subclasses of them, at these ids.
    target.sprite = Utils.findRequiredViewAsType(source, R.id.sprite, "field 'sprite'", IdolSpriteViewEntrance.class);
    // Two fields use NoScrollViewPager, one at viewpager and one at scroll_viewpager. The field
    // names do not follow the ids, so match by id when editing the layout.
    target.mViewpagerNav = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpagerNav'", NoScrollViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mPageIndicator'", ViewPagerIndicator.class);
    target.mFireHome = Utils.findRequiredViewAsType(source, R.id.fireviewhome, "field 'mFireHome'", FireHome.class);
    target.mIvrefreshRed = Utils.findRequiredViewAsType(source, R.id.iv_refresh_red, "field 'mIvrefreshRed'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.scroll_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mMagicIndi = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndi'", MagicIndicator.class);
    // Typed only as ViewGroup, so the layout may place any container at this id.
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
    // AppBarLayout comes from the design support library; the layout must use it, or a subclass,
    // at appbar_layout.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvzoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'mIvzoom'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHead'", RoundedImageView.class);
    target.mIvAcEnter = Utils.findRequiredViewAsType(source, R.id.iv_ac_enter, "field 'mIvAcEnter'", ImageView.class);
    target.mIvJointips = Utils.findRequiredViewAsType(source, R.id.iv_join_tips, "field 'mIvJointips'", ImageView.class);
    target.mTvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'mTvStarName'", TextView.class);
    target.mRlSignUnopen = Utils.findRequiredViewAsType(source, R.id.rl_sign_unopen, "field 'mRlSignUnopen'", RelativeLayout.class);
    target.mRlSignCard = Utils.findRequiredViewAsType(source, R.id.rl_sign_card, "field 'mRlSignCard'", RelativeLayout.class);
    target.mRlRankInfo = Utils.findRequiredViewAsType(source, R.id.rl_rank_info, "field 'mRlRankInfo'", RelativeLayout.class);
    target.mTvSignUnopen = Utils.findRequiredViewAsType(source, R.id.tv_sign_unopen, "field 'mTvSignUnopen'", TextView.class);
    target.mPbSignLoadingUnopen = Utils.findRequiredViewAsType(source, R.id.pb_signloading_unopen, "field 'mPbSignLoadingUnopen'", ProgressBar.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mIvRedHot = Utils.findRequiredViewAsType(source, R.id.iv_red_hot, "field 'mIvRedHot'", ImageView.class);
    target.mIvSwitchRed = Utils.findRequiredViewAsType(source, R.id.iv_switch_red, "field 'mIvSwitchRed'", ImageView.class);
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mLlActionbarFollow = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_follow, "field 'mLlActionbarFollow'", LinearLayout.class);
    target.mTvActionbarFollow = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_follow, "field 'mTvActionbarFollow'", TextView.class);
    // The field name and the id differ: this RecyclerView is looked up by recycler_follower_idols.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_follower_idols, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvAddIdol = Utils.findRequiredViewAsType(source, R.id.iv_add_idol, "field 'mIvAddIdol'", ImageView.class);
    target.mRlUnopen = Utils.findRequiredViewAsType(source, R.id.rl_unopen, "field 'mRlUnopen'", RelativeLayout.class);
    target.mIvHeaderUnopen = Utils.findRequiredViewAsType(source, R.id.iv_header_unopen, "field 'mIvHeaderUnopen'", RoundedImageView.class);
    target.mTvLightenNums = Utils.findRequiredViewAsType(source, R.id.tv_lighten_nums, "field 'mTvLightenNums'", TextView.class);
    target.mTvLightenTips = Utils.findRequiredViewAsType(source, R.id.tv_lighten_tips, "field 'mTvLightenTips'", TextView.class);
    target.mTvLighten = Utils.findRequiredViewAsType(source, R.id.tv_lighten, "field 'mTvLighten'", TextView.class);
    target.mRlLighten = Utils.findRequiredViewAsType(source, R.id.rl_lighten, "field 'mRlLighten'", RelativeLayout.class);
    target.mPbLighten = Utils.findRequiredViewAsType(source, R.id.pb_lighten, "field 'mPbLighten'", ProgressBar.class);
    target.mPbLightenLoding = Utils.findRequiredViewAsType(source, R.id.pb_lighten_loading, "field 'mPbLightenLoding'", ProgressBar.class);
    // Despite the Rl prefix, this field is bound as a LinearLayout at ll_navigation. Changing the
    // layout element there to another container type breaks the cast.
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'mRlNavigation'", LinearLayout.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_state, "field 'mRlEmpty'", RelativeLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata_error, "field 'mRlNodata'", RelativeLayout.class);
    target.mRlNetworkError = Utils.findRequiredViewAsType(source, R.id.rl_network_error, "field 'mRlNetworkError'", RelativeLayout.class);
    target.mTvNonetRetry = Utils.findRequiredViewAsType(source, R.id.tv_network_error_retry, "field 'mTvNonetRetry'", TextView.class);
    // Bound to imgv_content_error, not to an id that follows the field name.
    target.mIvNodataRetry = Utils.findRequiredViewAsType(source, R.id.imgv_content_error, "field 'mIvNodataRetry'", ImageView.class);
    // StarSwitchView has no import, so it resolves from this package.
    target.mStarSwitchView = Utils.findRequiredViewAsType(source, R.id.star_switch_view, "field 'mStarSwitchView'", StarSwitchView.class);
    target.mRlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'mRlSwitch'", RelativeLayout.class);
    // The refresh container is typed by the smartrefresh RefreshLayout interface, so any view
    // implementing it fits. The id is spelled refresh_ayout and must match the layout exactly as
    // written.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_ayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlCoverlayout = Utils.findRequiredViewAsType(source, R.id.rl_coverlayout, "field 'mRlCoverlayout'", RelativeLayout.class);
    target.mRlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'mRlInvite'", RelativeLayout.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_follow_invite, "field 'mTvInvite'", TextView.class);
    target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    target.mIvscreenOnImageView = Utils.findRequiredViewAsType(source, R.id.iv_screen_on, "field 'mIvscreenOnImageView'", ImageView.class);
    target.mIvscreenOffImageView = Utils.findRequiredViewAsType(source, R.id.iv_screen_off, "field 'mIvscreenOffImageView'", ImageView.class);
    target.mIvQuanPublish = Utils.findRequiredViewAsType(source, R.id.iv_quanzi_publish, "field 'mIvQuanPublish'", ImageView.class);
    target.mTvStarNameNew = Utils.findRequiredViewAsType(source, R.id.tv_star_name_m, "field 'mTvStarNameNew'", TextView.class);
    target.mTvSupportEntence = Utils.findRequiredViewAsType(source, R.id.tv_support_entence, "field 'mTvSupportEntence'", TextView.class);
    // Written with its full package name, but it is the same MarqueeTextView imported above.
    target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", com.ixrivex.android.widget.MarqueeTextView.class);
    target.mTvSupportCenter = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'mTvSupportCenter'", TextView.class);
    target.mRlSocialHeader = Utils.findRequiredViewAsType(source, R.id.rl_social_header, "field 'mRlSocialHeader'", RelativeLayout.class);
    target.mIvHeaderSocial = Utils.findRequiredViewAsType(source, R.id.iv_header_social, "field 'mIvHeaderSocial'", RoundedImageView.class);
    target.mTvNameSocial = Utils.findRequiredViewAsType(source, R.id.tv_name_social, "field 'mTvNameSocial'", TextView.class);
    target.mTvSwitchTips = Utils.findRequiredViewAsType(source, R.id.tv_switch_tips, "field 'mTvSwitchTips'", TextView.class);
    target.mRlJoinGp = Utils.findRequiredViewAsType(source, R.id.rl_join_gp, "field 'mRlJoinGp'", RelativeLayout.class);
    target.mTvGpTitle = Utils.findRequiredViewAsType(source, R.id.tv_gp_title, "field 'mTvGpTitle'", TextView.class);
    // An untyped lookup placed among the typed ones, so any view class is accepted here.
    target.entranceMessageBg = Utils.findRequiredView(source, R.id.view_entrance_message_bg, "field 'entranceMessageBg'");
    target.mVideoEntrance = Utils.findRequiredViewAsType(source, R.id.view_entrance, "field 'mVideoEntrance'", VideoEntranceView.class);
    // Bound as RelativeLayout even though the field name has an Ll prefix. The layout must use a
    // RelativeLayout, or a subclass, at ll_join_group.
    target.mLlJoinGroup = Utils.findRequiredViewAsType(source, R.id.ll_join_group, "field 'mLlJoinGroup'", RelativeLayout.class);
    target.mLlJoinGroupImage = Utils.findRequiredViewAsType(source, R.id.ll_join_group_image, "field 'mLlJoinGroupImage'", ImageView.class);
    // Typed as TextView, so the close control at this id must be a TextView or a subclass such as
    // Button.
    target.mLlJoinGroupClose = Utils.findRequiredViewAsType(source, R.id.ll_join_group_close, "field 'mLlJoinGroupClose'", TextView.class);
  }

  /**
   * Releases the view references the fragment holds through this binding. It may run only once per
   * binding.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held reference is dropped first, while the local copy keeps the fragment reachable for
    // the resets below.
    this.target = null;

    // Each field from the constructor is reset here in the same order. When adding or removing a
    // binding, change both lists together.
    target.mViewHeader = null;
    target.mViewMiddle = null;
    target.mViewContent = null;
    target.mViewNoNetwork = null;
    target.mViewNodata = null;
    target.mViewInvite = null;
    target.sprite = null;
    target.mViewpagerNav = null;
    target.mPageIndicator = null;
    target.mFireHome = null;
    target.mIvrefreshRed = null;
    target.mViewPager = null;
    target.mMagicIndi = null;
    target.titleCenterLayout = null;
    target.mAppBarLayout = null;
    target.mIvzoom = null;
    target.mIvHead = null;
    target.mIvAcEnter = null;
    target.mIvJointips = null;
    target.mTvStarName = null;
    target.mRlSignUnopen = null;
    target.mRlSignCard = null;
    target.mRlRankInfo = null;
    target.mTvSignUnopen = null;
    target.mPbSignLoadingUnopen = null;
    target.mIvSwitch = null;
    target.mIvRedHot = null;
    target.mIvSwitchRed = null;
    target.mIvReturn = null;
    target.mLlActionbarFollow = null;
    target.mTvActionbarFollow = null;
    target.mRecyclerView = null;
    target.mIvAddIdol = null;
    target.mRlUnopen = null;
    target.mIvHeaderUnopen = null;
    target.mTvLightenNums = null;
    target.mTvLightenTips = null;
    target.mTvLighten = null;
    target.mRlLighten = null;
    target.mPbLighten = null;
    target.mPbLightenLoding = null;
    target.mRlNavigation = null;
    target.mRlEmpty = null;
    target.mRlLoading = null;
    target.mRlNodata = null;
    target.mRlNetworkError = null;
    target.mTvNonetRetry = null;
    target.mIvNodataRetry = null;
    target.mStarSwitchView = null;
    target.mRlSwitch = null;
    // After these resets, fragment code that reads these fields gets null, so it must not use them
    // once unbind has run.
    target.refreshLayout = null;
    target.mRlCoverlayout = null;
    target.mRlInvite = null;
    target.mTvInvite = null;
    target.mIvPublish = null;
    target.mIvscreenOnImageView = null;
    target.mIvscreenOffImageView = null;
    target.mIvQuanPublish = null;
    target.mTvStarNameNew = null;
    target.mTvSupportEntence = null;
    target.mTvMarquee = null;
    target.mTvSupportCenter = null;
    target.mRlSocialHeader = null;
    target.mIvHeaderSocial = null;
    target.mTvNameSocial = null;
    target.mTvSwitchTips = null;
    target.mRlJoinGp = null;
    target.mTvGpTitle = null;
    target.entranceMessageBg = null;
    target.mVideoEntrance = null;
    target.mLlJoinGroup = null;
    target.mLlJoinGroupImage = null;
    // Last reset. When this returns, none of the bound fields on the target refers to a view.
    target.mLlJoinGroupClose = null;
  }
}

/*
 * Binds the landscape live activity's layout views to its fields and later releases them. The
 * constructor finds each listed id under one root view, checks the class of the view it finds, and
 * writes that view straight into the activity's package-visible field, so the activity can use
 * those fields only after a binding object exists. unbind() reverses this by nulling the same
 * fields and dropping the held activity reference. It can run once per binding object, and a
 * second call throws. A field added to the constructor needs a matching null assignment in
 * unbind(), or its view stays reachable after unbinding.
 */
package com.ixrivex.android.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import com.ixrivex.android.util.view.GiftStarPanelViewSingle;
import com.ixrivex.android.util.view.IdolFullGiftView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.StrokeTextView;

public class IdolLiveLandscapeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set by the constructor and cleared to null by
   * unbind(), which is how a repeated unbind() is detected.
   */
  private IdolLiveLandscapeActivity target;

  /**
   * Convenience constructor that searches from the window's decor view. It must run after the
   * activity's content view is set; otherwise the required ids are not found and the lookups below
   * throw.
   */
  @UiThread
  public IdolLiveLandscapeActivity_ViewBinding(IdolLiveLandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, and every id below must exist somewhere under source. Lookups
   * run in order, so a failure partway through leaves the earlier fields set and the later ones
   * untouched.
   */
  @UiThread
  public IdolLiveLandscapeActivity_ViewBinding(IdolLiveLandscapeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. A missing id or
    // a view of an unrelated class raises IllegalStateException, and the quoted field string only
    // names the field in that error message.
    target.mFrlayoutPoll = Utils.findRequiredViewAsType(source, R.id.fm_poll, "field 'mFrlayoutPoll'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'mReturn'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mVideoViewRelayout = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mVideoViewRelayout'", RelativeLayout.class);
    target.mTitleBarRelayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarRelayout'", RelativeLayout.class);
    target.mNavigatorLayout = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'mNavigatorLayout'", LinearLayout.class);
    // The class argument must match the widget that the layout declares under this id. If
    // surface_view were declared as some other view class, the check would fail here during
    // construction rather than later when the field is used.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mFlowerRankRelayout = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'mFlowerRankRelayout'", RelativeLayout.class);
    target.mRoomIntroRelayout = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'mRoomIntroRelayout'", RelativeLayout.class);
    target.mFlowerRankTv = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mFlowerRankTv'", TextView.class);
    target.mRoomIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mRoomIntroTv'", TextView.class);
    // Bound with findRequiredView and no class argument, so the field receives a plain View. Only
    // the presence of the id is enforced, and no cast is checked.
    target.mLineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'mLineTwo'");
    target.mLineThree = Utils.findRequiredView(source, R.id.line_three, "field 'mLineThree'");
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_share, "field 'mShareLayout'", LinearLayout.class);
    target.mLoadingRelayout = Utils.findRequiredViewAsType(source, R.id.rl_video_loading, "field 'mLoadingRelayout'", RelativeLayout.class);
    target.mLoadingIv = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingIv'", ImageView.class);
    target.mVideoBgIv = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mVideoBgIv'", ImageView.class);
    target.mVideoLoadPermissionsReLayout = Utils.findRequiredViewAsType(source, R.id.video_loading_permissions, "field 'mVideoLoadPermissionsReLayout'", RelativeLayout.class);
    target.mVideoLoadingText = Utils.findRequiredViewAsType(source, R.id.video_loading_text, "field 'mVideoLoadingText'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mPayLayerRelayout = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mPayLayerRelayout'", RelativeLayout.class);
    target.mUserheadIv = Utils.findRequiredViewAsType(source, R.id.imgv_userhead, "field 'mUserheadIv'", RoundedImageView.class);
    // Custom views from the app's view package are checked the same way. The layout must inflate
    // these exact classes or subclasses of them for the cast to succeed.
    target.mGiftPanelView = Utils.findRequiredViewAsType(source, R.id.view_gitf_panel, "field 'mGiftPanelView'", GiftPanelView.class);
    target.mGiftShowView = Utils.findRequiredViewAsType(source, R.id.view_gift_show, "field 'mGiftShowView'", GiftShowLayout.class);
    target.mGiftStarPanelView = Utils.findRequiredViewAsType(source, R.id.view_gift_star_panel_single, "field 'mGiftStarPanelView'", GiftStarPanelViewSingle.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_dark, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.tv_progressbar, "field 'mLoadingTip'", TextView.class);
    target.mRefreshIv = Utils.findRequiredViewAsType(source, R.id.imgv_refresh_dark, "field 'mRefreshIv'", ImageView.class);
    target.transparentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_transparent, "field 'transparentLinearLayout'", LinearLayout.class);
    target.mLiveInfoReLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_info, "field 'mLiveInfoReLayout'", RelativeLayout.class);
    target.mLiveTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mLiveTitleTv'", TextView.class);
    target.mLiveStarsTv = Utils.findRequiredViewAsType(source, R.id.tv_star_tags, "field 'mLiveStarsTv'", TextView.class);
    target.mLiveStateTv = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'mLiveStateTv'", TextView.class);
    target.mLiveStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mLiveStartTimeTv'", TextView.class);
    target.mPayedTv = Utils.findRequiredViewAsType(source, R.id.tv_payed, "field 'mPayedTv'", TextView.class);
    target.mRlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'mRlBottomMenu'", RelativeLayout.class);
    target.mIbtnFullScreen = Utils.findRequiredViewAsType(source, R.id.ibtn_full_screen, "field 'mIbtnFullScreen'", ImageButton.class);
    target.mTvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
    target.mRlDefinitionSelect = Utils.findRequiredViewAsType(source, R.id.rl_definition_select, "field 'mRlDefinitionSelect'", RelativeLayout.class);
    target.mTv320p = Utils.findRequiredViewAsType(source, R.id.tv_320p, "field 'mTv320p'", TextView.class);
    target.mTv720p = Utils.findRequiredViewAsType(source, R.id.tv_720p, "field 'mTv720p'", TextView.class);
    target.mTvSmsPoll = Utils.findRequiredViewAsType(source, R.id.tv_sms_poll, "field 'mTvSmsPoll'", TextView.class);
    target.idolFullGiftview = Utils.findRequiredViewAsType(source, R.id.idol_full_gift_view, "field 'idolFullGiftview'", IdolFullGiftView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.time_total, "field 'mTvTotal'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mIvfanyi = Utils.findRequiredViewAsType(source, R.id.iv_fanyi, "field 'mIvfanyi'", ImageView.class);
    target.mIvGiftSwitch = Utils.findRequiredViewAsType(source, R.id.iv_gift_switch, "field 'mIvGiftSwitch'", ImageView.class);
    target.mLlClick = Utils.findRequiredViewAsType(source, R.id.ll_viewer_like_full, "field 'mLlClick'", LinearLayout.class);
    target.mTvLiveMode = Utils.findRequiredViewAsType(source, R.id.tv_live_mode, "field 'mTvLiveMode'", TextView.class);
    target.mIvSendGift = Utils.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'mIvSendGift'", ImageView.class);
    target.mRlDanmuGift = Utils.findRequiredViewAsType(source, R.id.rl_danmu_gift, "field 'mRlDanmuGift'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_idol_followed, "field 'mTvFollowed'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_idol_follow, "field 'mTvFollow'", TextView.class);
    target.mTvseekPoint = Utils.findRequiredViewAsType(source, R.id.tv_seek_point, "field 'mTvseekPoint'", TextView.class);
    target.mRlLivestate = Utils.findRequiredViewAsType(source, R.id.rl_live_state, "field 'mRlLivestate'", RelativeLayout.class);
    target.mTvLiveing = Utils.findRequiredViewAsType(source, R.id.tv_live_ing, "field 'mTvLiveing'", TextView.class);
    target.mTvLiveChinese = Utils.findRequiredViewAsType(source, R.id.tv_live_chinese, "field 'mTvLiveChinese'", TextView.class);
    target.mTvLivePlayback = Utils.findRequiredViewAsType(source, R.id.tv_live_playback, "field 'mTvLivePlayback'", TextView.class);
    target.mTvZimuContent = Utils.findRequiredViewAsType(source, R.id.tv_zimu_content, "field 'mTvZimuContent'", StrokeTextView.class);
    target.mOperationBg = Utils.findRequiredViewAsType(source, R.id.operation_bg, "field 'mOperationBg'", ImageView.class);
    target.mOperationPercent = Utils.findRequiredViewAsType(source, R.id.operation_percent, "field 'mOperationPercent'", ImageView.class);
    // Another untyped lookup like the two line fields above, so any view class is accepted under
    // this id.
    target.mVolumeBrightnessLayout = Utils.findRequiredView(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'");
    target.mRlff = Utils.findRequiredViewAsType(source, R.id.rl_ff, "field 'mRlff'", RelativeLayout.class);
    target.mIvff = Utils.findRequiredViewAsType(source, R.id.iv_ff, "field 'mIvff'", ImageView.class);
    target.mTvFFStartp = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvFFStartp'", TextView.class);
    target.mTvFFMaxp = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvFFMaxp'", TextView.class);
    target.mRlVideoFinished = Utils.findRequiredViewAsType(source, R.id.rl_video_finish, "field 'mRlVideoFinished'", RelativeLayout.class);
    target.mTvVideoFinished = Utils.findRequiredViewAsType(source, R.id.tv_video_finish, "field 'mTvVideoFinished'", TextView.class);
    target.mRlpollTips = Utils.findRequiredViewAsType(source, R.id.rl_poll_tips, "field 'mRlpollTips'", RelativeLayout.class);
    target.mTvGopoll = Utils.findRequiredViewAsType(source, R.id.tv_go_poll, "field 'mTvGopoll'", TextView.class);
    target.mIvLivePoint = Utils.findRequiredViewAsType(source, R.id.iv_live_point, "field 'mIvLivePoint'", ImageView.class);
    target.mRlseekbar = Utils.findRequiredViewAsType(source, R.id.rl_seekbar, "field 'mRlseekbar'", RelativeLayout.class);
    // This is the final lookup. The assignments here and the null assignments in unbind() run
    // field for field in the same order, which makes a missing pair easy to spot when editing.
    target.mRlPoint = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'mRlPoint'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the binding's own reference can be cleared first while the
    // activity stays reachable for the field clearing below.
    IdolLiveLandscapeActivity target = this.target;
    // Fails loudly on a second call, because the first call has already set target to null,
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, the binding itself holds no reference to the activity.
    this.target = null;

    // Each view field assigned in the constructor is set back to null. The activity must not read
    // these fields after unbind(), or it will get null.
    target.mFrlayoutPoll = null;
    target.mViewPager = null;
    target.mReturn = null;
    target.mRootView = null;
    target.mVideoViewRelayout = null;
    target.mTitleBarRelayout = null;
    target.mNavigatorLayout = null;
    target.mSurfaceView = null;
    target.mFlowerRankRelayout = null;
    target.mRoomIntroRelayout = null;
    target.mFlowerRankTv = null;
    target.mRoomIntroTv = null;
    target.mLineTwo = null;
    target.mLineThree = null;
    target.mShareLayout = null;
    target.mLoadingRelayout = null;
    target.mLoadingIv = null;
    target.mVideoBgIv = null;
    target.mVideoLoadPermissionsReLayout = null;
    target.mVideoLoadingText = null;
    target.mPriceTv = null;
    target.mPayLayerRelayout = null;
    target.mUserheadIv = null;
    target.mGiftPanelView = null;
    target.mGiftShowView = null;
    target.mGiftStarPanelView = null;
    target.mLoadingLayout = null;
    target.mLoadingTip = null;
    target.mRefreshIv = null;
    target.transparentLinearLayout = null;
    target.mLiveInfoReLayout = null;
    target.mLiveTitleTv = null;
    target.mLiveStarsTv = null;
    target.mLiveStateTv = null;
    target.mLiveStartTimeTv = null;
    target.mPayedTv = null;
    target.mRlBottomMenu = null;
    target.mIbtnFullScreen = null;
    target.mTvDefinition = null;
    target.mRlDefinitionSelect = null;
    target.mTv320p = null;
    target.mTv720p = null;
    target.mTvSmsPoll = null;
    target.idolFullGiftview = null;
    target.mTvCurrent = null;
    target.mTvTotal = null;
    target.mSeekbar = null;
    target.mIvPlay = null;
    target.mIvfanyi = null;
    target.mIvGiftSwitch = null;
    target.mLlClick = null;
    target.mTvLiveMode = null;
    target.mIvSendGift = null;
    target.mRlDanmuGift = null;
    target.mTvUserName = null;
    target.mTvFollowed = null;
    target.mTvFollow = null;
    target.mTvseekPoint = null;
    target.mRlLivestate = null;
    target.mTvLiveing = null;
    target.mTvLiveChinese = null;
    target.mTvLivePlayback = null;
    target.mTvZimuContent = null;
    target.mOperationBg = null;
    target.mOperationPercent = null;
    target.mVolumeBrightnessLayout = null;
    target.mRlff = null;
    target.mIvff = null;
    target.mTvFFStartp = null;
    target.mTvFFMaxp = null;
    target.mRlVideoFinished = null;
    target.mTvVideoFinished = null;
    target.mRlpollTips = null;
    target.mTvGopoll = null;
    target.mIvLivePoint = null;
    target.mRlseekbar = null;
    // Matches the last constructor lookup. A field bound above but left out of this block would
    // keep its view reachable after unbinding.
    target.mRlPoint = null;
  }
}

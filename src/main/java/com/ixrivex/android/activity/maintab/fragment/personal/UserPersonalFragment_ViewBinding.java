/*
 * Connects a UserPersonalFragment to the views of its inflated layout and later releases them. The
 * constructor takes the fragment and a root View. It looks up each id under that root and writes
 * the result straight into a field of the fragment, so those fields must be visible from this
 * package. Every lookup is required: a missing id or a view of the wrong class stops binding with
 * an exception that names the field. unbind() sets the same fields back to null and may run only
 * once per binding, and the target field carries the link between the two calls.
 */
package com.ixrivex.android.activity.maintab.fragment.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

/**
 * The fragment keeps this object as its Unbinder. For each inflated view tree, the constructor
 * runs once and unbind() runs at most once, in that order.
 */
public class UserPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value means the fragment's
   * view fields have already been released, which is what the second-call check tests.
   */
  private UserPersonalFragment target;

  /**
   * source is the root that every id is searched under, normally the fragment's inflated layout,
   * and ids that live only outside it fail the binding. Fields are filled in order from the top,
   * so if one lookup throws, the fields before it are already set and the rest keep their old
   * values.
   */
  public UserPersonalFragment_ViewBinding(UserPersonalFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks it against the given class. The
    // quoted text is used only in the error message, so a missing root id fails with a message
    // naming field 'mRlroot'. Ids and field names need not match, as R.id.root bound to mRlroot
    // shows.
    target.mRlroot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRlroot'", RelativeLayout.class);
    // Must be an android.widget.ScrollView or a subclass; a different scrolling container at this
    // id fails the class check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.mRlLoginDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'mRlLoginDone'", RelativeLayout.class);
    // The layout must declare com.ixrivex.android.util.view.RoundedImageView or a subclass here. A
    // plain ImageView in the XML fails this binding.
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.imgv_userhead, "field 'mUserHead'", RoundedImageView.class);
    target.mRlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'mRlWallet'", RelativeLayout.class);
    target.mUserLevel = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'mUserLevel'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mUserName'", TextView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mFansNum'", TextView.class);
    target.mFollowsNum = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'mFollowsNum'", TextView.class);
    target.mPublishNum = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mPublishNum'", TextView.class);
    // The id tv_msg_count_my_notification and the field mMsgNum share no word, so searching the
    // layout for the field name will not find this view.
    target.mMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_count_my_notification, "field 'mMsgNum'", TextView.class);
    target.mVipExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mVipExpireTime'", TextView.class);
    target.mMyMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'mMyMsg'", RelativeLayout.class);
    target.mMyPublishViewBottom = Utils.findRequiredViewAsType(source, R.id.rl_my_publish, "field 'mMyPublishViewBottom'", RelativeLayout.class);
    target.mIdolCardViewBottom = Utils.findRequiredViewAsType(source, R.id.rl_idol_card, "field 'mIdolCardViewBottom'", RelativeLayout.class);
    // This entry and the next three must be LinearLayout in the XML, while the two bottom entries
    // before them are RelativeLayout. Changing a container type in the layout means changing the
    // class argument here and the field's declared type together.
    target.mMyNotificationViewBottom = Utils.findRequiredViewAsType(source, R.id.rl_my_notification, "field 'mMyNotificationViewBottom'", LinearLayout.class);
    target.mMyPushViewBottom = Utils.findRequiredViewAsType(source, R.id.rl_my_push, "field 'mMyPushViewBottom'", LinearLayout.class);
    target.mMyVipViewBottom = Utils.findRequiredViewAsType(source, R.id.rl_my_vip, "field 'mMyVipViewBottom'", LinearLayout.class);
    target.mMySupportcoinViewBottom = Utils.findRequiredViewAsType(source, R.id.rl_my_supportcoin, "field 'mMySupportcoinViewBottom'", LinearLayout.class);
    // Despite the rl_ prefix in its id, this view is checked as a TextView.
    target.mDailyCoinsTip = Utils.findRequiredViewAsType(source, R.id.rl_daily_coins_tip, "field 'mDailyCoinsTip'", TextView.class);
    // findRequiredView skips the class check and returns a plain View, so the element at this id
    // may be of any type, but it still must exist.
    target.mVideoViewBottom = Utils.findRequiredView(source, R.id.view_line_rl_video_bottom, "field 'mVideoViewBottom'");
    // The ll_ prefix in the id does not decide the type: this view, like ll_feedback and
    // ll_setting below, is checked as RelativeLayout.
    target.mSprite = Utils.findRequiredViewAsType(source, R.id.ll_sprite, "field 'mSprite'", RelativeLayout.class);
    // This is the project's own ToggleButton from com.ixrivex.android.util.view.togglebutton, not
    // android.widget.ToggleButton. The layout element must be that class, and switching the import
    // changes which type is checked.
    target.btnSprite = Utils.findRequiredViewAsType(source, R.id.bt_sprite, "field 'btnSprite'", ToggleButton.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mFeedback'", RelativeLayout.class);
    target.mVipCenter = Utils.findRequiredViewAsType(source, R.id.rl_vip_center, "field 'mVipCenter'", RelativeLayout.class);
    target.mIdolLiveRelayout = Utils.findRequiredViewAsType(source, R.id.rl_idol_live, "field 'mIdolLiveRelayout'", RelativeLayout.class);
    target.mRecentPlayRelayout = Utils.findRequiredViewAsType(source, R.id.rl_recent_play, "field 'mRecentPlayRelayout'", RelativeLayout.class);
    target.mBookRelayout = Utils.findRequiredViewAsType(source, R.id.rl_my_book, "field 'mBookRelayout'", RelativeLayout.class);
    target.mShoppingCartRelayout = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'mShoppingCartRelayout'", RelativeLayout.class);
    target.mMyOrderRelayout = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'mMyOrderRelayout'", RelativeLayout.class);
    target.mFcIv = Utils.findRequiredViewAsType(source, R.id.iv_fc, "field 'mFcIv'", ImageView.class);
    target.mUserVipRl = Utils.findRequiredViewAsType(source, R.id.rl_iv_user_vip, "field 'mUserVipRl'", RelativeLayout.class);
    target.mUserVipIv = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mUserVipIv'", ImageView.class);
    // iv_user_vip and iv_user_svip go into mUserVipIv and mUsersVipIv, whose names differ by one
    // letter. Mixing them up swaps which of the two images the fragment changes.
    target.mUsersVipIv = Utils.findRequiredViewAsType(source, R.id.iv_user_svip, "field 'mUsersVipIv'", ImageView.class);
    target.mPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.iv_play_record, "field 'mPlayRecordIv'", ImageView.class);
    target.mVideoCountTv = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mVideoCountTv'", TextView.class);
    target.mMyVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mMyVideoLayout'", RelativeLayout.class);
    target.mMyLiveLayout = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'mMyLiveLayout'", RelativeLayout.class);
    target.mLiveCountTv = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'mLiveCountTv'", TextView.class);
    target.mRlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'mRlDownload'", RelativeLayout.class);
    target.mRlProgramme = Utils.findRequiredViewAsType(source, R.id.rl_programme, "field 'mRlProgramme'", RelativeLayout.class);
    // rl_my_game and view_my_game are stored under the Download names mRlDownloadGame and
    // mRlDownloadGameviewLine, not under names built from the game ids.
    target.mRlDownloadGame = Utils.findRequiredViewAsType(source, R.id.rl_my_game, "field 'mRlDownloadGame'", RelativeLayout.class);
    target.mRlDownloadGameviewLine = Utils.findRequiredView(source, R.id.view_my_game, "field 'mRlDownloadGameviewLine'");
    target.mRlPendantHead = Utils.findRequiredViewAsType(source, R.id.rl_pendant_head, "field 'mRlPendantHead'", RelativeLayout.class);
    // Like the user head image, the pendant image must be RoundedImageView or a subclass in the
    // layout.
    target.mIvPendant = Utils.findRequiredViewAsType(source, R.id.iv_pendant, "field 'mIvPendant'", RoundedImageView.class);
    target.mTvPendant = Utils.findRequiredViewAsType(source, R.id.tv_pendant, "field 'mTvPendant'", TextView.class);
    target.mTvViprebuy = Utils.findRequiredViewAsType(source, R.id.tv_viprebuy, "field 'mTvViprebuy'", TextView.class);
    target.mTvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'mTvDownloadNum'", TextView.class);
    // The id my_game_num has no type prefix; the element must still be a TextView.
    target.myGameNums = Utils.findRequiredViewAsType(source, R.id.my_game_num, "field 'myGameNums'", TextView.class);
    target.mLlsetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlsetting'", RelativeLayout.class);
    target.mLlloginList = Utils.findRequiredViewAsType(source, R.id.ll_login_list, "field 'mLlloginList'", LinearLayout.class);
    target.mIvloginMobile = Utils.findRequiredViewAsType(source, R.id.iv_login_mobile, "field 'mIvloginMobile'", ImageView.class);
    target.mIvloginWechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'mIvloginWechat'", ImageView.class);
    target.mIvloginSina = Utils.findRequiredViewAsType(source, R.id.iv_login_sina, "field 'mIvloginSina'", ImageView.class);
    target.mIvloginQq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'mIvloginQq'", ImageView.class);
    // The title bar is bound twice: rl_titlebar as a RelativeLayout into mRlTitlebar, and
    // ll_titlebar as a LinearLayout into mLlBar. These are two separate views.
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'mLlBar'", LinearLayout.class);
    // Bound from iv_sc into mIvSearch; the id and the field name share no word.
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'mIvSearch'", ImageView.class);
    target.statusbarViewLine = Utils.findRequiredView(source, R.id.view_line_statusbar, "field 'statusbarViewLine'");
    // The login and register texts are separate TextViews, each of which must exist even though
    // the layout also holds the ll_have_login group bound below.
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'mTvRegist'", TextView.class);
    target.mHaveLoginLL = Utils.findRequiredViewAsType(source, R.id.ll_have_login, "field 'mHaveLoginLL'", LinearLayout.class);
    target.mPsersonalCenter = Utils.findRequiredViewAsType(source, R.id.rl_personal_center, "field 'mPsersonalCenter'", RelativeLayout.class);
    target.mHeadVipLayout = Utils.findRequiredViewAsType(source, R.id.rl_userhead, "field 'mHeadVipLayout'", RelativeLayout.class);
    target.mRlVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mRlVipIv'", ImageView.class);
    target.mRlGetpendant = Utils.findRequiredViewAsType(source, R.id.rl_get_pendant, "field 'mRlGetpendant'", RelativeLayout.class);
    target.mTvGetpendant = Utils.findRequiredViewAsType(source, R.id.tv_get_pendant, "field 'mTvGetpendant'", TextView.class);
    // line_non_login is bound untyped into mLine, so any View class is accepted at that id.
    target.mLine = Utils.findRequiredView(source, R.id.line_non_login, "field 'mLine'");
    target.mRlIdol = Utils.findRequiredViewAsType(source, R.id.rl_idol, "field 'mRlIdol'", RelativeLayout.class);
    target.mRlSubscribe = Utils.findRequiredViewAsType(source, R.id.rl_subscribe, "field 'mRlSubscribe'", RelativeLayout.class);
    target.mRlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collections, "field 'mRlCollection'", RelativeLayout.class);
    target.mMemberRemind = Utils.findRequiredViewAsType(source, R.id.iv_member_remind, "field 'mMemberRemind'", ImageView.class);
    target.mRlMySupports = Utils.findRequiredViewAsType(source, R.id.rl_my_supports, "field 'mRlMySupports'", RelativeLayout.class);
    target.mRlSupporIdols = Utils.findRequiredViewAsType(source, R.id.rl_support_idols, "field 'mRlSupporIdols'", RelativeLayout.class);
    // The three star heads are separate fields rather than an array, each with its own id ending
    // in 1, 2 or 3. All three must be present, and each is checked as RoundedImageView.
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_head1, "field 'mIvStar1'", RoundedImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_head2, "field 'mIvStar2'", RoundedImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_head3, "field 'mIvStar3'", RoundedImageView.class);
    target.viewLinevideoBottom = Utils.findRequiredView(source, R.id.view_line_video_bottom, "field 'viewLinevideoBottom'");
    target.mRlguardian = Utils.findRequiredViewAsType(source, R.id.rl_guardian, "field 'mRlguardian'", RelativeLayout.class);
    target.mRlWxmall = Utils.findRequiredViewAsType(source, R.id.rl_wx_mall, "field 'mRlWxmall'", RelativeLayout.class);
    target.mMadePhoneCase = Utils.findRequiredViewAsType(source, R.id.made_phone_case_layout, "field 'mMadePhoneCase'", RelativeLayout.class);
    target.mCustomAdLayout = Utils.findRequiredViewAsType(source, R.id.custom_ad_layout, "field 'mCustomAdLayout'", RelativeLayout.class);
    target.mCustomAdImage = Utils.findRequiredViewAsType(source, R.id.custom_ad_image, "field 'mCustomAdImage'", ImageView.class);
    target.mCustomAdText = Utils.findRequiredViewAsType(source, R.id.custom_ad_text, "field 'mCustomAdText'", TextView.class);
    // The divider under the custom ad block is bound untyped, while the block, its image and its
    // text above are checked as RelativeLayout, ImageView and TextView.
    target.mCustomAdLine = Utils.findRequiredView(source, R.id.custom_ad_layout_line, "field 'mCustomAdLine'");
    target.mRlWxSheQu = Utils.findRequiredViewAsType(source, R.id.rl_wx_shequ, "field 'mRlWxSheQu'", RelativeLayout.class);
    target.mRlWxSheQuLine = Utils.findRequiredView(source, R.id.rl_wx_shequ_line, "field 'mRlWxSheQuLine'");
    target.mRlGuardianStar = Utils.findRequiredViewAsType(source, R.id.rl_guardian_star, "field 'mRlGuardianStar'", RelativeLayout.class);
    // Same pattern as the star heads: three RoundedImageView fields with ids ending in 1, 2 and 3,
    // each required on its own.
    target.mIvGuardianStar1 = Utils.findRequiredViewAsType(source, R.id.iv_guardian_star_head1, "field 'mIvGuardianStar1'", RoundedImageView.class);
    target.mIvGuardianStar2 = Utils.findRequiredViewAsType(source, R.id.iv_guardian_star_head2, "field 'mIvGuardianStar2'", RoundedImageView.class);
    target.mIvGuardianStar3 = Utils.findRequiredViewAsType(source, R.id.iv_guardian_star_head3, "field 'mIvGuardianStar3'", RoundedImageView.class);
    target.mRlFansrank = Utils.findRequiredViewAsType(source, R.id.rl_fans_rank, "field 'mRlFansrank'", RelativeLayout.class);
    target.mRlidolActivity = Utils.findRequiredViewAsType(source, R.id.rl_idol_activity, "field 'mRlidolActivity'", RelativeLayout.class);
    target.mMyCoupons = Utils.findRequiredViewAsType(source, R.id.my_rl_coupons, "field 'mMyCoupons'", RelativeLayout.class);
    target.mRlExchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'mRlExchange'", RelativeLayout.class);
    target.mTeenModel = Utils.findRequiredViewAsType(source, R.id.rl_teen_model, "field 'mTeenModel'", RelativeLayout.class);
    // The it_ prefix in the id does not decide the type: this view is checked as a TextView.
    target.mTeenModelStatus = Utils.findRequiredViewAsType(source, R.id.it_teen_model, "field 'mTeenModelStatus'", TextView.class);
    // Once this last lookup returns, every field assigned in the constructor holds a view of its
    // checked class, and the fragment may use them.
    target.mRlLoginqq = Utils.findRequiredViewAsType(source, R.id.rl_login_qq, "field 'mRlLoginqq'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is set
    // to null.
    UserPersonalFragment target = this.target;
    // A second call finds target null and throws IllegalStateException with this message instead
    // of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding stops referring to the fragment even
    // if a later line were to fail.
    this.target = null;

    // Each field set in the constructor is set back to null here, so the fragment holds no views
    // from the old layout. A field added to the constructor needs a matching line in this list, or
    // it keeps pointing at the old view after unbind.
    target.mRlroot = null;
    target.scrollView = null;
    target.mRlLoginDone = null;
    target.mUserHead = null;
    target.mRlWallet = null;
    target.mUserLevel = null;
    target.mUserName = null;
    target.mFansNum = null;
    target.mFollowsNum = null;
    target.mPublishNum = null;
    target.mMsgNum = null;
    target.mVipExpireTime = null;
    target.mMyMsg = null;
    target.mMyPublishViewBottom = null;
    target.mIdolCardViewBottom = null;
    target.mMyNotificationViewBottom = null;
    target.mMyPushViewBottom = null;
    target.mMyVipViewBottom = null;
    target.mMySupportcoinViewBottom = null;
    target.mDailyCoinsTip = null;
    target.mVideoViewBottom = null;
    target.mSprite = null;
    target.btnSprite = null;
    target.mFeedback = null;
    target.mVipCenter = null;
    target.mIdolLiveRelayout = null;
    target.mRecentPlayRelayout = null;
    target.mBookRelayout = null;
    target.mShoppingCartRelayout = null;
    target.mMyOrderRelayout = null;
    target.mFcIv = null;
    target.mUserVipRl = null;
    target.mUserVipIv = null;
    target.mUsersVipIv = null;
    target.mPlayRecordIv = null;
    target.mVideoCountTv = null;
    target.mMyVideoLayout = null;
    target.mMyLiveLayout = null;
    target.mLiveCountTv = null;
    target.mRlDownload = null;
    target.mRlProgramme = null;
    target.mRlDownloadGame = null;
    target.mRlDownloadGameviewLine = null;
    target.mRlPendantHead = null;
    target.mIvPendant = null;
    target.mTvPendant = null;
    target.mTvViprebuy = null;
    target.mTvDownloadNum = null;
    target.myGameNums = null;
    target.mLlsetting = null;
    target.mLlloginList = null;
    target.mIvloginMobile = null;
    target.mIvloginWechat = null;
    target.mIvloginSina = null;
    target.mIvloginQq = null;
    target.mRlTitlebar = null;
    target.mLlBar = null;
    target.mIvSearch = null;
    target.statusbarViewLine = null;
    target.mTvLogin = null;
    target.mTvRegist = null;
    target.mHaveLoginLL = null;
    target.mPsersonalCenter = null;
    target.mHeadVipLayout = null;
    target.mRlVipIv = null;
    target.mRlGetpendant = null;
    target.mTvGetpendant = null;
    target.mLine = null;
    target.mRlIdol = null;
    target.mRlSubscribe = null;
    target.mRlCollection = null;
    target.mMemberRemind = null;
    target.mRlMySupports = null;
    target.mRlSupporIdols = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
    target.viewLinevideoBottom = null;
    target.mRlguardian = null;
    target.mRlWxmall = null;
    target.mMadePhoneCase = null;
    target.mCustomAdLayout = null;
    target.mCustomAdImage = null;
    target.mCustomAdText = null;
    target.mCustomAdLine = null;
    target.mRlWxSheQu = null;
    target.mRlWxSheQuLine = null;
    target.mRlGuardianStar = null;
    target.mIvGuardianStar1 = null;
    target.mIvGuardianStar2 = null;
    target.mIvGuardianStar3 = null;
    target.mRlFansrank = null;
    target.mRlidolActivity = null;
    target.mMyCoupons = null;
    target.mRlExchange = null;
    target.mTeenModel = null;
    target.mTeenModelStatus = null;
    // Last field cleared; after this, any fragment code that reads these fields before a new
    // binding gets null.
    target.mRlLoginqq = null;
  }
}

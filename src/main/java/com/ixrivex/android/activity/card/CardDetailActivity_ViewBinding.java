/*
 * Binds CardDetailActivity's view fields by looking up each layout id under a source view and
 * casting it to the field's type, then clears them again in unbind. The one-argument constructor
 * searches the activity window's decor view, so the content layout must be set before binding.
 * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
 * type, naming the field in the message. unbind works once per binding; a second call throws
 * IllegalStateException because target is cleared on the first.
 */
package com.ixrivex.android.activity.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used both as the owner of the fields and as the
   * guard against unbinding twice.
   */
  private CardDetailActivity target;

  /**
   * Passes the decor view, so lookups cover the whole window hierarchy.
   */
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message; lineSaveView and exclusiveBg
    // below are bound as plain View with no cast.
    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'mRlCover'", RelativeLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundedImageView.class);
    target.mLlNonget = Utils.findRequiredViewAsType(source, R.id.ll_non_get, "field 'mLlNonget'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCreatetm = Utils.findRequiredViewAsType(source, R.id.tv_create_tm, "field 'mTvCreatetm'", TextView.class);
    target.mLlGeted = Utils.findRequiredViewAsType(source, R.id.ll_get_ed, "field 'mLlGeted'", LinearLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.exlusiveRl = Utils.findRequiredViewAsType(source, R.id.rl_exclusive, "field 'exlusiveRl'", RelativeLayout.class);
    target.exlusiveHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_exclusive_head, "field 'exlusiveHeadRl'", RelativeLayout.class);
    target.exlusiveAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_exclusive, "field 'exlusiveAvatarIv'", RoundedImageView.class);
    target.exlusiveDetailRl = Utils.findRequiredViewAsType(source, R.id.rl_exclusive_detail, "field 'exlusiveDetailRl'", RelativeLayout.class);
    target.exlusiveDetailCardTv = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_detail_card, "field 'exlusiveDetailCardTv'", TextView.class);
    target.exlusiveDetailCardTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_detail_card_time, "field 'exlusiveDetailCardTimeTv'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveTv'", TextView.class);
    target.mTvPpNum = Utils.findRequiredViewAsType(source, R.id.tv_pp_num, "field 'mTvPpNum'", TextView.class);
    target.lineSaveView = Utils.findRequiredView(source, R.id.view_line_save, "field 'lineSaveView'");
    target.exclusiveBg = Utils.findRequiredView(source, R.id.rl_exclusive_bg, "field 'exclusiveBg'");
    target.exclusiveBottom = Utils.findRequiredViewAsType(source, R.id.ll_exclusive_bottom, "field 'exclusiveBottom'", LinearLayout.class);
    target.exclusiveBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_bottom_title, "field 'exclusiveBottomTitle'", TextView.class);
    target.exclusiveBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_bottom_time, "field 'exclusiveBottomTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the field resets makes any later call see null and throw.
    CardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once the binding is
    // released.
    target.mRlCover = null;
    target.mIvCover = null;
    target.mLlNonget = null;
    target.mTvTitle = null;
    target.mTvCreatetm = null;
    target.mLlGeted = null;
    target.mTvDesc = null;
    target.exlusiveRl = null;
    target.exlusiveHeadRl = null;
    target.exlusiveAvatarIv = null;
    target.exlusiveDetailRl = null;
    target.exlusiveDetailCardTv = null;
    target.exlusiveDetailCardTimeTv = null;
    target.saveTv = null;
    target.mTvPpNum = null;
    target.lineSaveView = null;
    target.exclusiveBg = null;
    target.exclusiveBottom = null;
    target.exclusiveBottomTitle = null;
    target.exclusiveBottomTime = null;
  }
}

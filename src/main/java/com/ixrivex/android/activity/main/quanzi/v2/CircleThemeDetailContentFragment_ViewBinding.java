/*
 * Looks up 24 views by id in the theme content fragment's root view and assigns them to its
 * fields. unbind() nulls the same 24 fields and can run only once.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.widget.like.LikeButton;

public class CircleThemeDetailContentFragment_ViewBinding implements Unbinder {
  private CircleThemeDetailContentFragment target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or the
   * view has another type, so the layout must contain every id below.
   */
  public CircleThemeDetailContentFragment_ViewBinding(CircleThemeDetailContentFragment target, View source) {
    this.target = target;

    target.ivThemeStarLogo = Utils.findRequiredViewAsType(source, R.id.iv_theme_star_logo, "field 'ivThemeStarLogo'", ImageView.class);
    target.ivThemePendantLogo = Utils.findRequiredViewAsType(source, R.id.iv_theme_pendant_logo, "field 'ivThemePendantLogo'", ImageView.class);
    target.tvThemePendantName = Utils.findRequiredViewAsType(source, R.id.tv_theme_pendant_name, "field 'tvThemePendantName'", TextView.class);
    target.tvThemeStarName = Utils.findRequiredViewAsType(source, R.id.tv_theme_star_name, "field 'tvThemeStarName'", TextView.class);
    target.ivCircleFc = Utils.findRequiredViewAsType(source, R.id.iv_circle_fc, "field 'ivCircleFc'", ImageView.class);
    // This field holds the RelativeLayout with id rl_iv_circle_vip, not an ImageView.
    target.ivCircleVipRl = Utils.findRequiredViewAsType(source, R.id.rl_iv_circle_vip, "field 'ivCircleVipRl'", RelativeLayout.class);
    target.ivCirclesVip = Utils.findRequiredViewAsType(source, R.id.iv_circle_svip, "field 'ivCirclesVip'", ImageView.class);
    target.ivCircleVip = Utils.findRequiredViewAsType(source, R.id.iv_circle_vip, "field 'ivCircleVip'", ImageView.class);
    target.ivCircleVerify = Utils.findRequiredViewAsType(source, R.id.iv_circle_verify, "field 'ivCircleVerify'", ImageView.class);
    target.ivCircleUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_circle_user_level, "field 'ivCircleUserLevel'", ImageView.class);
    // The field name ivCirlceAuthor must match the fragment's declaration exactly; renaming it
    // means editing this line and unbind.
    target.ivCirlceAuthor = Utils.findRequiredViewAsType(source, R.id.iv_circle_author, "field 'ivCirlceAuthor'", ImageView.class);
    target.ivThemeAuthor = Utils.findRequiredViewAsType(source, R.id.iv_theme_author, "field 'ivThemeAuthor'", ImageView.class);
    target.tvThemeTime = Utils.findRequiredViewAsType(source, R.id.tv_theme_time, "field 'tvThemeTime'", TextView.class);
    target.tvThemeCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_theme_comment_count, "field 'tvThemeCommentCount'", TextView.class);
    target.tvThemeBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_theme_browse_count, "field 'tvThemeBrowseCount'", TextView.class);
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    // The fragment keeps this WebView reference until unbind() clears it.
    target.wvTheme = Utils.findRequiredViewAsType(source, R.id.wv_theme, "field 'wvTheme'", WebView.class);
    target.tvThemeReport = Utils.findRequiredViewAsType(source, R.id.tv_theme_report, "field 'tvThemeReport'", TextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivShareQQ = Utils.findRequiredViewAsType(source, R.id.iv_share_qq, "field 'ivShareQQ'", ImageView.class);
    target.ivShareWeibo = Utils.findRequiredViewAsType(source, R.id.iv_share_weibo, "field 'ivShareWeibo'", ImageView.class);
    target.ivShareWeChat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWeChat'", ImageView.class);
    target.rlWebContainer = Utils.findRequiredViewAsType(source, R.id.rl_web_container, "field 'rlWebContainer'", RelativeLayout.class);
  }

  /**
   * Nulls all 24 fields in the order they were bound. Any fragment code that touches them after
   * this sees null.
   */
  @Override
  public void unbind() {
    CircleThemeDetailContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThemeStarLogo = null;
    target.ivThemePendantLogo = null;
    target.tvThemePendantName = null;
    target.tvThemeStarName = null;
    target.ivCircleFc = null;
    target.ivCircleVipRl = null;
    target.ivCirclesVip = null;
    target.ivCircleVip = null;
    target.ivCircleVerify = null;
    target.ivCircleUserLevel = null;
    target.ivCirlceAuthor = null;
    target.ivThemeAuthor = null;
    target.tvThemeTime = null;
    target.tvThemeCommentCount = null;
    target.tvThemeBrowseCount = null;
    target.tvThemeTitle = null;
    target.wvTheme = null;
    target.tvThemeReport = null;
    target.likeButton = null;
    target.tvLikeCount = null;
    target.ivShareQQ = null;
    target.ivShareWeibo = null;
    target.ivShareWeChat = null;
    target.rlWebContainer = null;
  }
}

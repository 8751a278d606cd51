/*
 * Binds twenty views of the news content layout to fields of the fragment by resource id, failing
 * at bind time if any required view is missing or has the wrong class. unbind nulls every field,
 * so the fragment no longer holds references to views from a layout that has been torn down.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.widget.like.LikeButton;

public class MainPlanStarNewsContentFragment_ViewBinding implements Unbinder {
  private MainPlanStarNewsContentFragment target;

  public MainPlanStarNewsContentFragment_ViewBinding(MainPlanStarNewsContentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given field description, when the id is absent or
    // the view cannot be cast to the requested class.
    target.newsRoot = Utils.findRequiredViewAsType(source, R.id.rl_news_root, "field 'newsRoot'", RelativeLayout.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'newsTitle'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'newsTime'", TextView.class);
    target.newsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'newsSource'", TextView.class);
    target.newsCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_news_comment_count, "field 'newsCommentCount'", TextView.class);
    target.newsBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_news_browse_count, "field 'newsBrowseCount'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_news, "field 'webView'", WebView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.fv_follow, "field 'follow'", ImageView.class);
    target.followed = Utils.findRequiredViewAsType(source, R.id.fv_followed, "field 'followed'", ImageView.class);
    // Unlike follow and followed, which are ImageViews, following is a RelativeLayout, so the
    // layout must keep that container type for this id.
    target.following = Utils.findRequiredViewAsType(source, R.id.fv_following, "field 'following'", RelativeLayout.class);
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'authorAvatar'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'authorName'", TextView.class);
    // The quoted description must match the field name, RlAuthor, for the error message to point
    // to the right field.
    target.RlAuthor = Utils.findRequiredViewAsType(source, R.id.rl_author, "field 'RlAuthor'", RelativeLayout.class);
    target.charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'charge'", TextView.class);
    target.contribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'contribute'", TextView.class);
    // The layout must declare the custom LikeButton widget for this id, or the cast fails at bind
    // time.
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.shareQQ = Utils.findRequiredViewAsType(source, R.id.iv_share_qq, "field 'shareQQ'", ImageView.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.iv_share_weibo, "field 'shareWeibo'", ImageView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'shareWechat'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainPlanStarNewsContentFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in constructor order; a field added to the constructor needs a matching
    // line here.
    target.newsRoot = null;
    target.newsTitle = null;
    target.newsTime = null;
    target.newsSource = null;
    target.newsCommentCount = null;
    target.newsBrowseCount = null;
    target.webView = null;
    target.follow = null;
    target.followed = null;
    target.following = null;
    target.authorAvatar = null;
    target.authorName = null;
    target.RlAuthor = null;
    target.charge = null;
    target.contribute = null;
    target.likeButton = null;
    target.tvLikeCount = null;
    target.shareQQ = null;
    target.shareWeibo = null;
    target.shareWechat = null;
  }
}

/*
 * Binds the five views that CommentSofaDialog marks with @BindView by looking them up by id in a
 * root view, and clears them again on unbind. ButterKnife.bind in the dialog's onCreate finds this
 * class by name and passes the inflated content view as the source.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class CommentSofaDialog_ViewBinding implements Unbinder {
  private CommentSofaDialog target;

  @UiThread
  public CommentSofaDialog_ViewBinding(CommentSofaDialog target) {
    // Without an explicit source, the dialog window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSofaDialog_ViewBinding(CommentSofaDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.mIvBgtop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvBgtop'", ImageView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'mTvWordsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentSofaDialog target = this.target;
    // A second unbind fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPublish = null;
    target.ivClose = null;
    target.mIvBgtop = null;
    target.mEdtContent = null;
    target.mTvWordsNum = null;
  }
}

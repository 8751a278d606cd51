/*
 * Looks up the dialog's five views by id, stores them in its fields and clears them again on
 * unbind. ButterKnife.bind in the dialog's onCreate creates it with the inflated content view as
 * the source.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class GameTaskDialog_ViewBinding implements Unbinder {
  private GameTaskDialog target;

  public GameTaskDialog_ViewBinding(GameTaskDialog target) {
    // With no explicit source, the window's whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GameTaskDialog_ViewBinding(GameTaskDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and names the field
    // in the message.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'mTvGo'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvGo = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mRecycler = null;
  }
}

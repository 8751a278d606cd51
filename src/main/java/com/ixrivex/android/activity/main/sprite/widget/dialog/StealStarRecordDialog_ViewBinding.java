/*
 * Looks up four views of a StealStarRecordDialog by id and stores them in the dialog's fields: the
 * root layout, the record list, the empty-state layout and the close icon. unbind clears them
 * again. Each lookup is required, so if the layout lacks any of these ids, construction fails
 * instead of leaving a null field.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class StealStarRecordDialog_ViewBinding implements Unbinder {
  private StealStarRecordDialog target;

  public StealStarRecordDialog_ViewBinding(StealStarRecordDialog target) {
    // A dialog's views live under its window, so the decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StealStarRecordDialog_ViewBinding(StealStarRecordDialog target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRoot'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    StealStarRecordDialog target = this.target;
    // Unbinding works only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mRecycler = null;
    target.mLlEmpty = null;
    target.mIvClose = null;
  }
}

/*
 * Fills the dialog's three view fields from a source view and clears them again on unbind. The
 * single-argument constructor uses the dialog window's decor view as the source;
 * findRequiredViewAsType throws if an id is absent or its view has the wrong type.
 */
package com.ixrivex.android.activity.main.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class ModifysettingNotifyStarSetDialog_ViewBinding implements Unbinder {
  private ModifysettingNotifyStarSetDialog target;

  public ModifysettingNotifyStarSetDialog_ViewBinding(ModifysettingNotifyStarSetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifysettingNotifyStarSetDialog_ViewBinding(ModifysettingNotifyStarSetDialog target,
      View source) {
    this.target = target;

    target.mTvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifysettingNotifyStarSetDialog target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancle = null;
    target.mTvConfirm = null;
    target.mRecyclerView = null;
  }
}

/*
 * Fills MySupportIdolsActivity's @BindView fields with the close icon, recycler view and
 * multi-state view found in the given source view, and nulls them on unbind; the one-argument
 * constructor uses the activity window's decor view as that source.
 */
package com.ixrivex.android.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.MultipleStatusView;

public class MySupportIdolsActivity_ViewBinding implements Unbinder {
  private MySupportIdolsActivity target;

  public MySupportIdolsActivity_ViewBinding(MySupportIdolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySupportIdolsActivity_ViewBinding(MySupportIdolsActivity target, View source) {
    this.target = target;

    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mMultipView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultipView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MySupportIdolsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target; the reference is copied into a
    // local first so the fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mRecycler = null;
    target.mMultipView = null;
  }
}

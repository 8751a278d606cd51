/*
 * Looks up four views by id in the star interaction activity's layout and assigns them to its
 * fields. unbind() clears them again and can run only once.
 */
package com.ixrivex.android.activity.main.quanzi.starinteraction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.MultipleStatusView;

public class StarInteractionActivity_ViewBinding implements Unbinder {
  private StarInteractionActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public StarInteractionActivity_ViewBinding(StarInteractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarInteractionActivity_ViewBinding(StarInteractionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type.
    target.mRlroot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRlroot'", RelativeLayout.class);
    target.mLlreturn = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'mLlreturn'", LinearLayout.class);
    target.mMultipView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultipView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws because target has already been cleared; the first call nulls all four
   * fields.
   */
  @Override
  public void unbind() {
    StarInteractionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlroot = null;
    target.mLlreturn = null;
    target.mMultipView = null;
    target.mRecyclerView = null;
  }
}

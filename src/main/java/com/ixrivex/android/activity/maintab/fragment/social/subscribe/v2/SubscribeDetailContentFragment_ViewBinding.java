/*
 * Binds the fragment's root LinearLayout and RecyclerView from the inflated view.
 * findRequiredViewAsType fails if an id is absent or the view has another type. unbind clears both
 * fields and throws when called a second time.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class SubscribeDetailContentFragment_ViewBinding implements Unbinder {
  private SubscribeDetailContentFragment target;

  public SubscribeDetailContentFragment_ViewBinding(SubscribeDetailContentFragment target,
      View source) {
    this.target = target;

    target.detailRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'detailRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subscribe_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscribeDetailContentFragment target = this.target;
    // Nulling target first makes any second unbind fail here instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRoot = null;
    target.mRecyclerView = null;
  }
}

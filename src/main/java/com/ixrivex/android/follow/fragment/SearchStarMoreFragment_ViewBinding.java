/*
 * Connects a SearchStarMoreFragment to the views of its inflated layout and later releases them.
 * The constructor looks up nine views by resource id and stores each in a field of the fragment.
 * unbind clears those fields again, and each binding can be unbound only once.
 */
package com.ixrivex.android.follow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.widget.ClearEditText;
import com.ixrivex.android.widget.EnterView;
import com.ixrivex.android.widget.kpswitch.widget.KPSwitchFSPanelLinearLayout;

public class SearchStarMoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, which marks this binding as
   * spent.
   */
  private SearchStarMoreFragment target;

  public SearchStarMoreFragment_ViewBinding(SearchStarMoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field text goes into that error message. So a layout missing any of these ids
    // fails here rather than at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'etSearch'", ClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearch'", RecyclerView.class);
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.ac_container, "field 'avatarContainer'", AvatarContainer.class);
    target.enterView = Utils.findRequiredViewAsType(source, R.id.ev_enter, "field 'enterView'", EnterView.class);
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchFSPanelLinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchStarMoreFragment target = this.target;
    // A second call finds the field already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the fragment object itself lives
    // on.
    target.ivBack = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.flEmpty = null;
    target.rvSearch = null;
    target.avatarContainer = null;
    target.enterView = null;
    target.panelRoot = null;
    target.llSearch = null;
  }
}

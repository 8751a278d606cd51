/*
 * Binds the fragment's load frame, refresh layout and recycler view to views found by id in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarPhotoAlbumListFragment_ViewBinding implements Unbinder {
  private StarPhotoAlbumListFragment target;

  public StarPhotoAlbumListFragment_ViewBinding(StarPhotoAlbumListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.flLoad = Utils.findRequiredViewAsType(source, R.id.fl_Load, "field 'flLoad'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarPhotoAlbumListFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoad = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}

/*
 * A Butter Knife binding that finds four views of MediaSocialActivity and assigns them to its
 * package-visible fields. unbind clears those fields again. The one-argument constructor looks the
 * views up in the activity window's decor view.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MediaSocialActivity_ViewBinding implements Unbinder {
  private MediaSocialActivity target;

  @UiThread
  public MediaSocialActivity_ViewBinding(MediaSocialActivity target) {
    // The decor view is used as the source, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaSocialActivity_ViewBinding(MediaSocialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. The quoted field
    // name appears in that error message.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mMultipView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultipView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_ayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MediaSocialActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mMultipView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}

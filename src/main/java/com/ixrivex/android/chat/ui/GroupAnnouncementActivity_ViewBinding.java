/*
 * Binds the five view fields of GroupAnnouncementActivity to views in its layout by id, and clears
 * them again on unbind. findRequiredViewAsType fails at bind time if an id is missing or the view
 * has another type, so the layout must contain all five ids with matching classes.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
  private GroupAnnouncementActivity target;

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
    // Uses the activity's window decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
    this.target = target;

    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.group_announcement_pull_refresh_list, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.group_announcement_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mTopCreateAmmounce = Utils.findRequiredViewAsType(source, R.id.group_announcement_top_create, "field 'mTopCreateAmmounce'", RelativeLayout.class);
    target.mCreateAmmounce = Utils.findRequiredViewAsType(source, R.id.group_announcement_create, "field 'mCreateAmmounce'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAnnouncementActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mFinish = null;
    target.mPullToRefreshListView = null;
    target.mEmptyLayout = null;
    target.mTopCreateAmmounce = null;
    target.mCreateAmmounce = null;
  }
}

/*
 * Binds thirty-four views of a ClusterKnotActivity screen to the activity's fields in the
 * constructor and nulls every one of them in unbind. The screen covers a header, a scrolling body,
 * progress, task, data, member and involvement sections. To add or remove a view, change both the
 * lookup list and the unbind list, or a field will stay set after unbind.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.adapter.ScrollGridView;
import com.ixrivex.android.chat.view.base.ClusterKnotCountView;
import com.ixrivex.android.chat.view.base.ClusterKnotMemberView;
import com.ixrivex.android.chat.view.base.ClusterKnotTaskView;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrivex.android.util.view.RoundedImageView;

public class ClusterKnotActivity_ViewBinding implements Unbinder {
  private ClusterKnotActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public ClusterKnotActivity_ViewBinding(ClusterKnotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClusterKnotActivity_ViewBinding(ClusterKnotActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent or the view's class does not
    // match. For example, cluster_knot_scrollview must be a PullToRefreshScrollView.
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mNotifySet = Utils.findRequiredViewAsType(source, R.id.cluster_knot_notify, "field 'mNotifySet'", TextView.class);
    target.mPullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.cluster_knot_scrollview, "field 'mPullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.mGroupHead = Utils.findRequiredViewAsType(source, R.id.cluster_knot_head, "field 'mGroupHead'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.cluster_knot_name, "field 'mUserName'", TextView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.cluster_knot_group_name, "field 'mGroupName'", TextView.class);
    target.mGotoTop = Utils.findRequiredViewAsType(source, R.id.cluster_knot_goto_top, "field 'mGotoTop'", TextView.class);
    target.mProcessTitle = Utils.findRequiredViewAsType(source, R.id.cluster_knot_process_title, "field 'mProcessTitle'", TextView.class);
    // ClusterKnotCountView, ClusterKnotTaskView, ClusterKnotMemberView and ScrollGridView fields
    // require those exact classes or their subclasses in the layout.
    target.mProcessCountView = Utils.findRequiredViewAsType(source, R.id.cluster_knot_process_count_view, "field 'mProcessCountView'", ClusterKnotCountView.class);
    target.mProcessCount = Utils.findRequiredViewAsType(source, R.id.cluster_knot_process_count, "field 'mProcessCount'", TextView.class);
    // findRequiredView returns a plain View without a type check. These untyped fields,
    // mLayout01Left, mLayout01Right, mLayout02Right, the three mTaskViewLeft views and mDataTop,
    // accept any view type; only their presence is checked.
    target.mLayout01Left = Utils.findRequiredView(source, R.id.cluster_knot_process_layout01_left, "field 'mLayout01Left'");
    target.mLayout01Center = Utils.findRequiredViewAsType(source, R.id.cluster_knot_process_layout01_center, "field 'mLayout01Center'", TextView.class);
    target.mLayout01Right = Utils.findRequiredView(source, R.id.cluster_knot_process_layout01_right, "field 'mLayout01Right'");
    target.mLayout02Left = Utils.findRequiredViewAsType(source, R.id.cluster_knot_process_layout02_left, "field 'mLayout02Left'", TextView.class);
    target.mLayout02Right = Utils.findRequiredView(source, R.id.cluster_knot_process_layout02_right, "field 'mLayout02Right'");
    // The four task views and three task-left views are separate ids and fields, so the number
    // shown is fixed by the layout and not by data.
    target.mTaskView01 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_task_view01, "field 'mTaskView01'", ClusterKnotTaskView.class);
    target.mTaskView02 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_task_view02, "field 'mTaskView02'", ClusterKnotTaskView.class);
    target.mTaskView03 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_task_view03, "field 'mTaskView03'", ClusterKnotTaskView.class);
    target.mTaskView04 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_task_view04, "field 'mTaskView04'", ClusterKnotTaskView.class);
    target.mTaskViewLeft01 = Utils.findRequiredView(source, R.id.cluster_knot_task_view_left01, "field 'mTaskViewLeft01'");
    target.mTaskViewLeft02 = Utils.findRequiredView(source, R.id.cluster_knot_task_view_left02, "field 'mTaskViewLeft02'");
    target.mTaskViewLeft03 = Utils.findRequiredView(source, R.id.cluster_knot_task_view_left03, "field 'mTaskViewLeft03'");
    target.mDataTop = Utils.findRequiredView(source, R.id.cluster_knot_layout03_top, "field 'mDataTop'");
    target.mDataText = Utils.findRequiredViewAsType(source, R.id.cluster_knot_data_text, "field 'mDataText'", TextView.class);
    target.mDataLastTime = Utils.findRequiredViewAsType(source, R.id.cluster_knot_data_last_time, "field 'mDataLastTime'", TextView.class);
    // Only three member slots have their own fields; any further members must appear through
    // mGridView.
    target.mMemberView01 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_member_view01, "field 'mMemberView01'", ClusterKnotMemberView.class);
    target.mMemberView02 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_member_view02, "field 'mMemberView02'", ClusterKnotMemberView.class);
    target.mMemberView03 = Utils.findRequiredViewAsType(source, R.id.cluster_knot_member_view03, "field 'mMemberView03'", ClusterKnotMemberView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.cluster_knot_member_gridview, "field 'mGridView'", ScrollGridView.class);
    target.mInvolved = Utils.findRequiredViewAsType(source, R.id.cluster_knot_involved, "field 'mInvolved'", TextView.class);
    target.mInvolvedLayout = Utils.findRequiredViewAsType(source, R.id.cluster_knot_involved_status_layout, "field 'mInvolvedLayout'", RelativeLayout.class);
    target.mInvolvedStatus = Utils.findRequiredViewAsType(source, R.id.cluster_knot_involved_status, "field 'mInvolvedStatus'", TextView.class);
    target.mInvolvedTime = Utils.findRequiredViewAsType(source, R.id.cluster_knot_involved_time, "field 'mInvolvedTime'", TextView.class);
    target.mInvolvedJoin = Utils.findRequiredViewAsType(source, R.id.cluster_knot_involved_join, "field 'mInvolvedJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and this call throws. The reference is dropped
    // before the fields are cleared.
    ClusterKnotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, in the same order as the constructor, so the activity keeps no view
    // references after unbind.
    target.mFinish = null;
    target.mNotifySet = null;
    target.mPullToRefreshScrollView = null;
    target.mGroupHead = null;
    target.mUserName = null;
    target.mGroupName = null;
    target.mGotoTop = null;
    target.mProcessTitle = null;
    target.mProcessCountView = null;
    target.mProcessCount = null;
    target.mLayout01Left = null;
    target.mLayout01Center = null;
    target.mLayout01Right = null;
    target.mLayout02Left = null;
    target.mLayout02Right = null;
    target.mTaskView01 = null;
    target.mTaskView02 = null;
    target.mTaskView03 = null;
    target.mTaskView04 = null;
    target.mTaskViewLeft01 = null;
    target.mTaskViewLeft02 = null;
    target.mTaskViewLeft03 = null;
    target.mDataTop = null;
    target.mDataText = null;
    target.mDataLastTime = null;
    target.mMemberView01 = null;
    target.mMemberView02 = null;
    target.mMemberView03 = null;
    target.mGridView = null;
    target.mInvolved = null;
    target.mInvolvedLayout = null;
    target.mInvolvedStatus = null;
    target.mInvolvedTime = null;
    target.mInvolvedJoin = null;
  }
}

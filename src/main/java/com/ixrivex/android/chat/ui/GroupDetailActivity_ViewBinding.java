/*
 * Binds GroupDetailActivity's finish button and pull-to-refresh list by id through ButterKnife,
 * which throws if either view is missing or has the wrong type, and clears both fields on unbind.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;


    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // Looks the views up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
        this.target = target;
        target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.group_detail_lsitview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        GroupDetailActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFinish = null;
        target.mPullToRefreshListView = null;

    }
}

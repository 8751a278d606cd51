/*
 * Connects the five view fields of FollowStarFragment to views of the inflated layout by id, and
 * sets them back to null on unbind. findRequiredViewAsType throws when an id is missing or its
 * view has the wrong type, so the layout must contain all five.
 */
package com.ixrivex.android.follow.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.follow.widget.star.FollowStarContainer;
import com.ixrivex.android.widget.EnterView;

public class FollowStarFragment_ViewBinding implements Unbinder {
    private FollowStarFragment target;

    public FollowStarFragment_ViewBinding(FollowStarFragment target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.enterView = Utils.findRequiredViewAsType(source, R.id.ev_enter, "field 'enterView'", EnterView.class);
        target.tvEnterDirect = Utils.findRequiredViewAsType(source, R.id.tv_enter_direct, "field 'tvEnterDirect'", TextView.class);
        target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.ac_container, "field 'avatarContainer'", AvatarContainer.class);
        target.followStarContainer = Utils.findRequiredViewAsType(source, R.id.fsc_container, "field 'followStarContainer'", FollowStarContainer.class);
    }

    @Override
    public void unbind() {
        FollowStarFragment target = this.target;
        // Binding may be cleared only once. A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.enterView = null;
        target.tvEnterDirect = null;
        target.avatarContainer = null;
        target.followStarContainer = null;
    }
}

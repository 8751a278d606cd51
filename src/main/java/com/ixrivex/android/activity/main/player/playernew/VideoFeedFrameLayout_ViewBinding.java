/*
 * Binds four child views of a VideoFeedFrameLayout to its fields by resource id and clears them
 * again on unbind. Construction must happen after those views exist, and unbind may be called only
 * once.
 */
package com.ixrivex.android.activity.main.player.playernew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class VideoFeedFrameLayout_ViewBinding implements Unbinder {
    private VideoFeedFrameLayout target;

    public VideoFeedFrameLayout_ViewBinding(VideoFeedFrameLayout target) {
        // The layout searches its own view tree for the ids.
        this(target, target);
    }

    public VideoFeedFrameLayout_ViewBinding(VideoFeedFrameLayout target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type; the quoted field
        // name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvClose     = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mIvMetu     = Utils.findRequiredViewAsType(source, R.id.iv_metu, "field 'mIvMetu'", ImageView.class);
        target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_full_bar, "field 'mRlBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoFeedFrameLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvClose     = null;
        target.mIvMetu = null;
        target.mRlBar = null;
    }
}

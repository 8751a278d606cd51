/*
 * Binds five views of a VideoFeedActivity to its fields by resource id and clears them again on
 * unbind. Each lookup uses Butter Knife's required-view helper, which throws if an id is missing
 * or its view has the wrong type. The binding must therefore be built after the activity's layout
 * is set.
 */
package com.ixrivex.android.activity.main.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class VideoFeedActivity_ViewBinding implements Unbinder {
    private VideoFeedActivity target;

    public VideoFeedActivity_ViewBinding(VideoFeedActivity target) {
        // Searches the window's decor view, so the whole window is the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public VideoFeedActivity_ViewBinding(VideoFeedActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mIvMetu = Utils.findRequiredViewAsType(source, R.id.iv_metu, "field 'mIvMetu'", ImageView.class);
        target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
        target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoFeedActivity target = this.target;
        // Only the first unbind works; a second call throws because the first one sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvClose = null;
        target.mIvMetu = null;
        target.mRlBar = null;
        target.mTvNodata = null;
    }
}

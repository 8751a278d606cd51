/*
 * Connects the close button, the recycler list and the result text of DeleteCheckActivity to its
 * fields, searching the window's decor view by default, and clears them on unbind. A missing or
 * wrongly typed view makes the lookup throw, naming the field.
 */
package com.ixrivex.android.activity.main.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class DeleteCheckActivity_ViewBinding implements Unbinder {
    private DeleteCheckActivity target;

    public DeleteCheckActivity_ViewBinding(DeleteCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteCheckActivity_ViewBinding(DeleteCheckActivity target, View source) {
        this.target = target;

        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    }

    @Override
    public void unbind() {
        DeleteCheckActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mRecycler = null;
        target.mTvResult = null;
    }
}

/*
 * Binds the fragment's root layout and RecyclerView by id, failing if either view is missing or of
 * the wrong type, and clears both fields again on unbind.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class MainFoundsocialDetailContentFragment_ViewBinding implements Unbinder {
    private MainFoundsocialDetailContentFragment target;

    @UiThread
    public MainFoundsocialDetailContentFragment_ViewBinding(MainFoundsocialDetailContentFragment target, View source) {
        this.target = target;

        target.detailRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'detailRoot'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_social_content, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFoundsocialDetailContentFragment target = this.target;
        // A second unbind throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailRoot = null;
        target.mRecyclerView = null;
    }
}

/*
 * Generated ButterKnife binder that finds fl_ad_container in the inflated view and assigns it to
 * the fragment's adContainer field.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class MainPlanStarNewsAdFragment_ViewBinding implements Unbinder {
    private MainPlanStarNewsAdFragment target;

    public MainPlanStarNewsAdFragment_ViewBinding(MainPlanStarNewsAdFragment target, View source) {
        this.target = target;

        target.adContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'adContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainPlanStarNewsAdFragment target = this.target;
        // unbind clears the stored target before nulling the field, so a second call throws
        // instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
    }
}

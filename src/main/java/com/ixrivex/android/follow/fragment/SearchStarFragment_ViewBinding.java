/*
 * Binds seven view fields of SearchStarFragment to views found under a given root, and later
 * clears them. The constructor looks up each id in source and stores the result on the target.
 * unbind nulls the same fields and may run only once per instance.
 */
package com.ixrivex.android.follow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.widget.ClearEditText;
import com.ixrivex.android.widget.EnterView;
import com.ixrivex.android.widget.kpswitch.widget.KPSwitchFSPanelLinearLayout;

public class SearchStarFragment_ViewBinding implements Unbinder {
	private SearchStarFragment target;

	public SearchStarFragment_ViewBinding(SearchStarFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type; the
		// quoted text names the field in that error.
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'etSearch'", ClearEditText.class);
		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
		target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearch'", RecyclerView.class);
		target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.ac_container, "field 'avatarContainer'", AvatarContainer.class);
		target.enterView = Utils.findRequiredViewAsType(source, R.id.ev_enter, "field 'enterView'", EnterView.class);
		target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchFSPanelLinearLayout.class);
	}

	@Override
	public void unbind() {
		SearchStarFragment target = this.target;
		// A repeated unbind finds the reference already null and fails loudly instead of doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each bound field leaves the fragment holding no references to these views.
		target.etSearch = null;
		target.tvCancel = null;
		target.flEmpty = null;
		target.rvSearch = null;
		target.avatarContainer = null;
		target.enterView = null;
		target.panelRoot = null;
	}
}

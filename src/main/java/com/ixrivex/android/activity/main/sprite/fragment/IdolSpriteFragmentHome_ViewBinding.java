/*
 * Binds the three views the home fragment needs from its inflated layout and releases them on
 * unbind. Each lookup throws if its id is absent or has another type, and a second unbind throws
 * because the target is cleared first.
 */
package com.ixrivex.android.activity.main.sprite.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteFragmentHome_ViewBinding implements Unbinder {
	private IdolSpriteFragmentHome target;

	public IdolSpriteFragmentHome_ViewBinding(IdolSpriteFragmentHome target, View source) {
		this.target = target;

		target.contentFrame = Utils.findRequiredViewAsType(source, R.id.fl_contentFrame, "field 'contentFrame'", RelativeLayout.class);
		target.tipUnLogin = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'tipUnLogin'", RelativeLayout.class);
		target.btnLogin = Utils.findRequiredViewAsType(source, R.id.rl_btn_login, "field 'btnLogin'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		IdolSpriteFragmentHome target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference first is what makes any repeat call fail the null check.
		this.target = null;

		target.contentFrame = null;
		target.tipUnLogin = null;
		target.btnLogin = null;
	}
}

/*
 * Binds the DiscountDialog view fields to their views by id and clears them again on unbind.
 */
package com.ixrivex.android.activity.main.pay.vip.discount;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class DiscountDialog_ViewBinding implements Unbinder {

	private DiscountDialog target;

	@UiThread
	public DiscountDialog_ViewBinding(DiscountDialog target) {
		// With no source view given, the views are looked up under the dialog window's decor view.
		// The content view must therefore already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DiscountDialog_ViewBinding(DiscountDialog target, View source) {
		this.target = target;

		// Each required lookup fails with an exception if the id is missing or the view has a
		// different type, so a layout lacking any of these five views cannot bind.
		target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
		target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
		target.mTvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'mTvDo'", TextView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
	}

	@Override
	public void unbind() {
		DiscountDialog target = this.target;
		// The target is cleared first, so a second unbind call throws instead of silently
		// succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvHeader = null;
		target.mIvClose = null;
		target.mTvDo = null;
		target.mTvTitle = null;
		target.mTvDesc = null;
	}
}

/*
 * Binds the detail fragment's view fields to views found under a given root view, and clears them
 * again on unbind. The constructor looks up each id with Butter Knife's required-view helper,
 * which throws when a view is missing or has another type, so the layout must contain all nine
 * ids. Bindings can be cleared only once, because a second unbind finds the target reference
 * already null and throws.
 */
package com.ixrivex.android.activity.main.sprite.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.widget.IdolSpriteView;
import com.ixrivex.android.activity.main.sprite.widget.dialog.RewardDialog;

public class IdolSpriteDetailFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment whose fields get filled; set to null on unbind, which marks the bindings as
	 * cleared.
	 */
	private IdolSpriteDetailFragment target;

	public IdolSpriteDetailFragment_ViewBinding(IdolSpriteDetailFragment target, View source) {
		this.target = target;

		// The quoted field name goes into the exception message if this lookup fails.
		target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
		target.titbeBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titbeBar'", RelativeLayout.class);
		target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_return, "field 'llBack'", LinearLayout.class);
		target.tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'tip'", RelativeLayout.class);
		target.tipBtn = Utils.findRequiredViewAsType(source, R.id.iv_tip_button, "field 'tipBtn'", ImageView.class);
		target.enter = Utils.findRequiredViewAsType(source, R.id.rl_enter, "field 'enter'", RelativeLayout.class);
		target.enterTv = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'enterTv'", TextView.class);
		target.sprite = Utils.findRequiredViewAsType(source, R.id.sprite, "field 'sprite'", IdolSpriteView.class);
		target.mRewardDg = Utils.findRequiredViewAsType(source, R.id.reward_dg, "field 'mRewardDg'", RewardDialog.class);
	}

	@Override
	public void unbind() {
		IdolSpriteDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields are nulled, so any later unbind call fails the null check
		// above.
		this.target = null;

		target.llTitle = null;
		target.titbeBar = null;
		target.llBack = null;
		target.tip = null;
		target.tipBtn = null;
		target.enter = null;
		target.enterTv = null;
		target.sprite = null;
		target.mRewardDg = null;
	}
}

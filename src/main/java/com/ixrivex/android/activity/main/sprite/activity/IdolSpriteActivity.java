/*
 * Hosts IdolSpriteDetailFragment in the fl_contentFrame container and colours the status bar. It
 * reuses a fragment already in that container, or else creates one for the logged-in user with
 * from = 2, and it forwards onRestart to the fragment so the sprite data is fetched again.
 */
package com.ixrivex.android.activity.main.sprite.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.sprite.fragment.IdolSpriteDetailFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

public class IdolSpriteActivity extends BaseActivityNew {
	private IdolSpriteDetailFragment fragment;

	/**
	 * A fragment found in the container (for example after the activity was recreated) gets the
	 * activity's bundle as its arguments; otherwise a new one is built, added and committed.
	 */
	@Override
	public void initedViews() {
		StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_red), 0);

		fragment = (IdolSpriteDetailFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fl_contentFrame);
		if (fragment != null) {
			if (bundle != null) {
				fragment.setArguments(bundle);
			}
		}
		if (fragment == null) {
			// The value 2 becomes the fragment's from, which its broadcast receiver compares
			// against each broadcast's "from" extra (default 1).
			fragment = IdolSpriteDetailFragment.newInstance(2, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
			if (fragment != null) {
				if (bundle != null) {
					// setArguments replaces the whole Bundle, so the extras are merged with the
					// FROM and USER_ID that newInstance just set, which take precedence.
					Bundle args = new Bundle(bundle);
					args.putAll(fragment.getArguments());
					fragment.setArguments(args);
				}
			}
			FragmentTransaction transaction =
					getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fl_contentFrame, fragment);
			transaction.commit();
		}
	}

	/**
	 * Lets the fragment reset its open type and request the detail again whenever the activity
	 * comes back from being stopped.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (fragment != null) {
			fragment.onRestart();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_idol_sprite_detail;
	}
}

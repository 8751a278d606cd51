/*
 * Hosts a single fragment in blank_framelayout, chosen by the intent's integer type extra, which
 * defaults to 1. Type 1 and every other value produce a MainFragmentMainQuanziMain.
 */
package com.ixrivex.android.chat.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.maintab.fragment.social.MainFragmentMainQuanziMain;

public class BlankActivity extends BaseActivityNew {

	private int type;

	@Override
	public void initedViews() {
		setDefaultTheme();
		type = this.getIntent().getIntExtra("type", 1);
		FragmentManager fm = this.getSupportFragmentManager();
		// Adds a fragment only when none is attached, so a recreated activity keeps its restored
		// fragment instead of stacking a second one.
		if (fm.findFragmentById(R.id.blank_framelayout) == null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.blank_framelayout, getFragment(type));
			ft.commit();
		}
	}

	private Fragment getFragment(int type){
		Fragment fragment = null;
		switch (type) {
			case 1:
				fragment = new MainFragmentMainQuanziMain();
				break;

			default:
				fragment = new MainFragmentMainQuanziMain();
				break;
		}
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_blank;
	}
	
}

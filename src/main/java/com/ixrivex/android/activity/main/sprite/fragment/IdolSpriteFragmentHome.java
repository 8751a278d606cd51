/*
 * Hosts the sprite detail screen behind a login check. When the stored login state equals 1 it
 * shows the content frame and puts an IdolSpriteDetailFragment into it as a child; otherwise it
 * shows a tip with a login button. The check runs once after the view is created and again on each
 * resume after the first, so coming back from the login screen updates the page. Arguments given
 * to newInstance sit in a static field and are handed on to the child. The hidden flag from
 * onHiddenChanged is passed on to the child whenever it exists.
 */
package com.ixrivex.android.activity.main.sprite.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteFragmentHome extends BaseFragment {

	/**
	 * Static, so it is shared by all instances; each newInstance call overwrites it, and
	 * loginStateChange reuses it as the child's arguments.
	 */
	private static Bundle bundleArguments;
	@BindView(R.id.fl_contentFrame)
	RelativeLayout contentFrame;
	@BindView(R.id.rl_tip)
	RelativeLayout tipUnLogin;
	@BindView(R.id.rl_btn_login)
	RelativeLayout btnLogin;

	private IdolSpriteDetailFragment fragment;
	/**
	 * Skips the login check on the first onResume, since onViewCreated has already run it.
	 */
	private boolean first = true;
    /**
     * Last value from onHiddenChanged, reapplied to the child each time it is found or created.
     */
    private boolean hidden = false;

	public static IdolSpriteFragmentHome newInstance(Bundle bundle) {
		IdolSpriteFragmentHome blankFragment = new IdolSpriteFragmentHome();
		IdolSpriteFragmentHome.bundleArguments = bundle;
		blankFragment.setArguments(bundleArguments);

		return blankFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_idol_sprite_detail_fragment_home, container, false);
		ButterKnife.bind(this, view);
		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addListener();
		loginStateChange();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void addListener() {

		// A logged-in user who still has to bind a phone is sent to the bind-phone screen with
		// request code 1004, a logged-in user without that need gets no action, and anyone else
		// goes to login.
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					if (IdolUtil.getNeedbindPhone()) {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}
				else {
					IdolUtil.jumpTouserLogin(1);
				}
			}
		});
	}

	private boolean checkLogin() {
		return UserParamSharedPreference.getInstance().getUserLoginState(getContext()) == 1;
	}

	@Override
	public void onDestroy() {
		Logs.i(">>>+++onDestroy>>>+++");
		super.onDestroy();
	}

	@Override
	public void onResume() {

		Logs.i(">>>+++onResume first==" + first);
		super.onResume();
		if(first) {
			first = false;
		}else {
			loginStateChange();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// The lookup returns null while no child has been added, for example while logged out.
		fragment = (IdolSpriteDetailFragment) getChildFragmentManager().findFragmentById(R.id.fl_contentFrame);
		if(fragment!=null){
			fragment.setHidden(hidden);
		}
	}

	private void loginStateChange() {
		if (checkLogin()){
			tipUnLogin.setVisibility(View.GONE);
			contentFrame.setVisibility(View.VISIBLE);

			fragment = (IdolSpriteDetailFragment) getChildFragmentManager().findFragmentById(R.id.fl_contentFrame);
			if(fragment == null) {
				// When a bundle was passed to newInstance, setArguments below replaces this
				// child's arguments with it.
				fragment = IdolSpriteDetailFragment.newInstance(1, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
				if(fragment!=null&&bundleArguments!=null){
					fragment.setArguments(bundleArguments);
				}
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				ft.add(R.id.fl_contentFrame, fragment);
				ft.commit();
			}else {
				// An existing child reloads its data instead of being replaced.
				fragment.fetchData();
			}

			// Runs on both paths, so a newly created child also receives the current hidden flag.
			fragment.setHidden(hidden);
		}else {
			tipUnLogin.setVisibility(View.VISIBLE);
			contentFrame.setVisibility(View.GONE);
		}
	}

}

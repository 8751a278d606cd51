/*
 * Pages a fixed list of fragments in a ViewPager and uses each fragment's root view as the page
 * object. The constructor installs this adapter on the pager and registers it as the page
 * listener, so creating it is all the wiring needed. instantiateItem adds a fragment to the
 * FragmentManager on first use and runs the transaction at once so its view exists before it goes
 * into the container. On each page change it pauses the previous fragment, resumes the new one,
 * notifies the optional listeners and tab strip, and broadcasts the new position.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;

import java.util.List;

public class IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

	private static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter";
	
	private List<Fragment> fragments;
	private Context context;
	private OnExtraPageChangeListener onExtraPageChangeListener;
	private ViewPager viewPager;
	/**
	 * The page that the last onPageSelected moved to; it is 0 before any selection event.
	 */
	private int currentPageIndex = 0;
	private FragmentManager fragmentManager;

	private IdolMoviesLibraryActivityNewMainFragmentschedulingMain.TabIdolMoviePagerChangeListener tabIdolMoviePagerChangeListener;

	private ScrollableTabView scrollableTabView;

	public IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter(
			Context context, FragmentManager fm, ViewPager vp,
			IdolMoviesLibraryActivityNewMainFragmentschedulingMain.TabIdolMoviePagerChangeListener tabIdolMoviePagerChangeListener, ScrollableTabView scrollableTabView, List<Fragment> fragments) {
		super();
		this.context = context;
		this.fragments = fragments;
		this.fragmentManager = fm;
		viewPager = vp;
		this.tabIdolMoviePagerChangeListener = tabIdolMoviePagerChangeListener;
		this.scrollableTabView = scrollableTabView;
		vp.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		// This matches because instantiateItem returns the fragment's own view as the page key.
		return view == object;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		// Only the view is detached; the fragment stays added, so a later instantiateItem skips
		// the transaction and puts the same view back.
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		Fragment fragment = fragments.get(position);
		if (!fragment.isAdded()) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// Added with no container id, so the pager and not the FragmentManager places the
			// view.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
			// Running the transaction now makes the fragment create its view, so getView below is
			// not null.
			fragmentManager.executePendingTransactions();
		}
		// Skips addView while the view is still attached, since adding a view that already has a
		// parent throws.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}
		return fragment.getView();
	}

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public OnExtraPageChangeListener getOnExtraPageChangeListener() {
		return onExtraPageChangeListener;
	}

	public void setOnExtraPageChangeListener(
			OnExtraPageChangeListener onExtraPageChangeListener) {
		this.onExtraPageChangeListener = onExtraPageChangeListener;
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {
		if (onExtraPageChangeListener != null) {
			onExtraPageChangeListener.onExtraPageScrolled(i, v, i1);
		}
	}

	@Override
	public void onPageSelected(int i) {
		// currentPageIndex still holds the old page here, so it has to be read before it is
		// overwritten; onPause and onResume are called directly, outside the FragmentManager's
		// lifecycle.
		fragments.get(currentPageIndex).onPause();
		if (fragments.get(i).isAdded()) {
			fragments.get(i).onResume();
		}

		currentPageIndex = i;
		if (onExtraPageChangeListener != null) {
			onExtraPageChangeListener.onExtraPageSelected(i);
		}
		if (tabIdolMoviePagerChangeListener != null) {
			tabIdolMoviePagerChangeListener.onTabPlanPageSelected(i);
		}

		if (scrollableTabView != null) {
			scrollableTabView.selectTab(i);
		}

		Logger.LOG(TAG, ">>>>IdolMoviesLibraryActivityNewMainFragmentschedulingMainViewPagerAdapter onPageSelected i==" + i);

		// Receivers registered for this action get the new position under
		// currentViewPagerPosition.
		Intent initIntent = new Intent();
		initIntent.setAction("init_main_fragment_movie_scheduling");
		Bundle bundle = new Bundle();
		bundle.putInt("currentViewPagerPosition", i);
		initIntent.putExtras(bundle);
		context.sendBroadcast(initIntent);
	}

	@Override
	public void onPageScrollStateChanged(int i) {
		if (onExtraPageChangeListener != null) {
			onExtraPageChangeListener.onExtraPageScrollStateChanged(i);
		}
	}

	/**
	 * A plain class with empty methods, so a caller overrides only the callbacks it needs.
	 */
	static class OnExtraPageChangeListener {

		public void onExtraPageScrolled(int i, float v, int i1) {

		}

		public void onExtraPageSelected(int i) {

		}

		public void onExtraPageScrollStateChanged(int i) {

		}

	}

}

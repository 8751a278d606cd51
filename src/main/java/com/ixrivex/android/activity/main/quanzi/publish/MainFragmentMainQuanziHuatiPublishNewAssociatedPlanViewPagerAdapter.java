/*
 * Shows a fixed list of support fragments as ViewPager pages and also acts as the pager's
 * page-change listener. The constructor registers it as both, so building one wires up the pager.
 * A page is created by adding its fragment to the FragmentManager at once if needed and attaching
 * the fragment's root view. destroyItem only detaches that view. On selection it pauses the
 * previous fragment and resumes the new one by calling them directly. It then records the index,
 * notifies the optional listeners and the tab view, and broadcasts the new index.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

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

public class MainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	
	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter";
	
	private Context context;
	private MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.TabPlanPagerChangeListener tabPlanPagerChangeListener;
	private OnExtraPageChangeListener onExtraPageChangeListener;
	private List<Fragment> fragments;	
	private FragmentManager fragmentManager;
    private ViewPager viewPager;
    /**
     * Starts at 0 on the assumption that the pager opens on the first page; onPageSelected pauses
     * the fragment at this index.
     */
    private int currentPageIndex = 0;
    private ScrollableTabView scrollableTabView;
    
    
    public MainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter(Context context, FragmentManager fragmentManager, ViewPager viewPager, MainFragmentMainQuanziHuatiPublishNewAssociatedPlan.TabPlanPagerChangeListener tabPlanPagerChangeListener, ScrollableTabView scrollableTabView, List<Fragment> fragments) {
        this.context = context;
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.tabPlanPagerChangeListener = tabPlanPagerChangeListener;
        this.scrollableTabView = scrollableTabView;
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view is detached; the fragment stays added, so instantiateItem reuses it
		// without a new transaction.
		container.removeView(fragments.get(position).getView());
	}

	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		 // The fragment is added under its simple class name with no container id, and
		 // executePendingTransactions runs the add immediately so getView below returns its view.
		 if (!fragment.isAdded()) {
			 FragmentTransaction ft = fragmentManager.beginTransaction();  
			 ft.add(fragment, fragment.getClass().getSimpleName());  
			 ft.commitAllowingStateLoss();  
			 fragmentManager.executePendingTransactions();  
		 }
		 // A view that still has a parent is not added again, which avoids adding the same child
		 // twice.
		 if (fragment.getView().getParent() == null) {  
			 container.addView(fragment.getView());  
		 }
		 // The fragment's view is the page key, matched by identity in isViewFromObject.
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
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (onExtraPageChangeListener != null) {
			onExtraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
		}
		
	}
	@Override
	public void onPageSelected(final int i) {
		// These lifecycle calls bypass the FragmentManager; the new page is resumed only if its
		// fragment has already been added.
		fragments.get(currentPageIndex).onPause();// 调用切换前Fargment的onPause()
        if (fragments.get(i).isAdded()){
            fragments.get(i).onResume();// 调用切换后要显示的Fragment的onResume()
        }
        currentPageIndex = i;
        if (null != onExtraPageChangeListener) {
			onExtraPageChangeListener.onExtraPageSelected(i);
		}
		if (tabPlanPagerChangeListener != null) {
			tabPlanPagerChangeListener.onTabPlanPageSelected(i);
		}
			if (scrollableTabView != null) {
			scrollableTabView.selectTab(i);
		}

		Logger.LOG(TAG, ">>>>MainFragmentPlanViewPagerAdapter onPageSelected i==" + i);
		Intent intent = new Intent(); 
		Bundle bundle = new Bundle();
		// Receivers of this action read the selected index from the extra
		// "currentViewPagerPosition".
		bundle.putInt("currentViewPagerPosition", i);
		intent.setAction("init_main_fragment_plan_month");
		intent.putExtras(bundle);
		context.sendBroadcast(intent); 	
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		if (onExtraPageChangeListener != null) {
			onExtraPageChangeListener.onExtraPageScrollStateChanged(state);
		}
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	
	/**
	 * Every callback has an empty body, so a caller overrides only the ones it needs.
	 */
	static class OnExtraPageChangeListener {
		public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		public void onExtraPageSelected(int position) {}
		public void onExtraPageScrollStateChanged(int state) {}
	}
	
}

/*
 * A PagerAdapter whose pages are the root views of a fixed list of Fragments. It also serves as
 * the ViewPager's page-change listener. The constructor registers the adapter with the ViewPager
 * in both roles, so creating it is enough to wire the pager. instantiateItem adds a fragment that
 * is not yet added through the FragmentManager and runs the transaction at once, then places the
 * fragment's view in the container. Selecting a page pauses the previous fragment and resumes the
 * new one, records currentPageIndex, notifies the optional listeners and the tab view, and sends
 * two broadcasts carrying the new position.
 */
package com.ixrivex.android.activity.main.weiboonline;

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

public class MainFoundWeiboOnlineViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{
	private static final String TAG = "MainFoundWeiboOnlineViewPagerAdapter";
	private Context context;
	private FragmentManager fragmentManager;
	/**
	 * List order is page order, and getCount is its size. The list must be filled before
	 * construction, because setAdapter in the constructor reads it.
	 */
	private List<Fragment> fragments;
	private ViewPager viewPager;
	/**
	 * Optional, like scrollableTabView. onPageSelected skips whichever of the two is null.
	 */
	private MainFoundWeiboOnLine.TabWeiboPagerChangeListener tabWeiboPagerChangeListener;
	private ScrollableTabView scrollableTabView;

	public MainFoundWeiboOnlineViewPagerAdapter(Context context, FragmentManager fragmentManager, 
			ViewPager viewPager, MainFoundWeiboOnLine.TabWeiboPagerChangeListener tabWeiboPagerChangeListener, ScrollableTabView scrollableTabView,
			List<Fragment> fragments) {
		super();
		this.context = context;
		this.fragments = fragments;
		this.fragmentManager = fragmentManager;
		this.viewPager = viewPager;
		this.tabWeiboPagerChangeListener = tabWeiboPagerChangeListener;
		this.scrollableTabView = scrollableTabView;
		// setAdapter and setOnPageChangeListener run inside the constructor, so viewPager must be
		// non-null and fragments ready when the adapter is built.
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view leaves the container. The fragment stays added, so a later instantiateItem
		// reuses both the fragment and its view.
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		// The fragment is added without a container, using its simple class name as the tag.
		// executePendingTransactions runs the add at once so the fragment is created before
		// getView() is read below.
		if (!fragment.isAdded()) { // 如果fragment还没有added  
			FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName());  
            ft.commitAllowingStateLoss();  
            fragmentManager.executePendingTransactions();  
        }
  
        // The view is added only when it has no parent. Adding a view that already has a parent
        // makes ViewGroup.addView throw IllegalStateException.
        if (fragment.getView().getParent() == null) {  
        	container.addView(fragment.getView()); // 为viewpager增加布局  
        }  
		return fragment.getView();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the fragment's view itself, so plain identity comparison is
		// enough here.
		return (view == object);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (null != onExtraPageChangeListener) {  
            onExtraPageChangeListener.onExtraPageScrollStateChanged(state);  
        } 
	}
	/**
	 * Starts at 0, matching the pager's first page. Only onPageSelected changes it.
	 */
	private int currentPageIndex = 0 ; 
	public int getCurrentPageIndex() {
		return currentPageIndex;
	}
    
	private OnExtraPageChangeListener onExtraPageChangeListener; 
    public OnExtraPageChangeListener getOnExtraPageChangeListener() {  
        return onExtraPageChangeListener;  
    }  
  
    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {  
        this.onExtraPageChangeListener = onExtraPageChangeListener;  
    }  
    
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (null != onExtraPageChangeListener) {  
            onExtraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);  
        } 
	}

	@Override
	public void onPageSelected(int i) {
		// Lifecycle methods are called directly and only on page changes. The old page is paused
		// unconditionally, but the new one is resumed only if it has been added.
		fragments.get(currentPageIndex).onPause(); // 老的fragment pause  
        if (fragments.get(i).isAdded()) {  
        	fragments.get(i).onResume(); // 当前fragment才会resume  
        }  
		currentPageIndex = i;
		if (null != onExtraPageChangeListener) {  
            onExtraPageChangeListener.onExtraPageSelected(i);  
        } 
		if(null != tabWeiboPagerChangeListener){
			tabWeiboPagerChangeListener.onTabWeiboPageSelected(i);
		}
		if(null != scrollableTabView){
			scrollableTabView.selectTab(i);
		}
		Logger.LOG(TAG, ">>>>MainFoundWeiboOnlineViewPagerAdapter onPageSelected i=="+i);
		// Both broadcasts carry the same "weiboOnlineDateViewpagerPosition" extra under different
		// actions. Receivers of either action learn the selected page index.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("weiboOnlineDateViewpagerPosition", i);
		intent.setAction("init_main_fragment_found_weibo_online");
		intent.putExtras(bundle);
		context.sendBroadcast(intent);

		Intent viewpagerIntent = new Intent();
		Bundle viewpagerBundle = new Bundle();
		viewpagerBundle.putInt("weiboOnlineDateViewpagerPosition", i);
		viewpagerIntent.setAction("switch_main_fragment_found_weibo_online_viewpager");
		viewpagerIntent.putExtras(viewpagerBundle);
		context.sendBroadcast(viewpagerIntent);
	}
	
	/**
	 * Every method here has an empty body, so subclasses override only the callbacks they need. An
	 * instance is installed through setOnExtraPageChangeListener, and null means no extra
	 * notification.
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

/*
 * Shows a fixed list of fragments as ViewPager pages by adding each fragment to the fragment
 * manager when first needed and placing its root view in the pager container. The constructor
 * makes the adapter both the pager's adapter and its page-change listener, so building it is
 * enough to wire the pager. On each page selection it pauses the previous fragment, resumes the
 * new one if it is added, and records the new index. It then tells the optional extra listener,
 * the tab-plan listener and the tab strip, and sends a broadcast with the position. Scroll and
 * scroll-state events go only to the extra listener.
 */
package com.ixrivex.android.activity.main.plan;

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

public class MainFoundPlanViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener
{

    private static final String TAG = "MainFoundPlanViewPagerAdapter";

    private Context context;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    /**
     * Index of the last selected page; it starts at 0 and only onPageSelected changes it, so it
     * must be read before being overwritten there.
     */
    private int currentPageIndex;

    private ViewPager viewPager;
    private OnExtraPageChangeListener onExtraPageChangeListener;
    private MainFoundPlan.TabPlanPagerChangeListener tabPlanPagerChangeListener;

    private ScrollableTabView scrollableTabView;

    public MainFoundPlanViewPagerAdapter(final Context context, FragmentManager fragmentManager, ViewPager viewPager, MainFoundPlan.TabPlanPagerChangeListener tabPlanPagerChangeListener, ScrollableTabView scrollableTabView, List<Fragment> fragments)
    {
        this.currentPageIndex = 0;
        this.context = context;
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.tabPlanPagerChangeListener = tabPlanPagerChangeListener;
        this.scrollableTabView = scrollableTabView;
        // The fields above are set first because the pager may call back into getCount and
        // instantiateItem as soon as it has the adapter.
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }



    @Override
    public int getCount()
    {
        return fragments.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Each page object is the fragment's own root view (see instantiateItem), so comparing by
        // identity is enough.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Only the view is detached; the fragment stays added, so a later instantiateItem skips
        // the transaction and just reattaches the view.
        container.removeView(fragments.get(position).getView());
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Fragment fragment = fragments.get(position);

        // The fragment is added without a container id and tagged by its class's simple name, so
        // two fragments of one class would share a tag.
        if(!fragment.isAdded())
        {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            // Runs the add at once so that getView() below is read after the transaction has been
            // processed.
            fragmentManager.executePendingTransactions();
        }

        // A view that already has a parent would make addView throw, so it is only added when
        // detached.
        if (fragment.getView().getParent() == null)
        {
            container.addView(fragment.getView());
        }
        return fragment.getView();
    }


    public int getCurrentPageIndex()
    {
        return  currentPageIndex;
    }

    public OnExtraPageChangeListener getOnExtraPageChangeListener()
    {
        return onExtraPageChangeListener;
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener)
    {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if (onExtraPageChangeListener != null)
        {
            onExtraPageChangeListener.onExtraPageScrolled(position,positionOffset,positionOffsetPixels);
        }
    }
    @Override
    public void onPageSelected(int i)
    {

        // The old index is still in currentPageIndex here; going from page 0 to 2 pauses fragment
        // 0, resumes fragment 2 if added, and only then stores 2.
        fragments.get(currentPageIndex).onPause();
        if(fragments.get(i).isAdded())
        {
            fragments.get(i).onResume();
        }

        currentPageIndex = i;
        if (onExtraPageChangeListener != null)
        {
            onExtraPageChangeListener.onExtraPageSelected(currentPageIndex);
        }

        if(null != tabPlanPagerChangeListener)
        {
            tabPlanPagerChangeListener.onTabPlanPageSelected(currentPageIndex);
        }
        if(null != this.scrollableTabView)
        {
            scrollableTabView.selectTab(currentPageIndex);
        }

        Logger.LOG(TAG, ">>>>MainFragmentPlanViewPagerAdapter onPageSelected i==" + i);
        // Every selection ends with a broadcast whose action is "init_main_fragment_plan_month",
        // carrying the new index under "currentViewPagerPosition".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("currentViewPagerPosition",currentPageIndex);
        intent.setAction("init_main_fragment_plan_month");
        intent.putExtras(bundle);
        context.sendBroadcast(intent);



    }
    @Override
    public void onPageScrollStateChanged(int i)
    {
        if (onExtraPageChangeListener != null)
        {
            onExtraPageChangeListener.onExtraPageScrollStateChanged(i);
        }
    }

    /**
     * Its methods do nothing, so a subclass overrides only the callbacks it needs; while the
     * listener field is null, these events are skipped.
     */
    static class OnExtraPageChangeListener
    {
        public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        public void onExtraPageSelected(int position)
        {
        }

        public void onExtraPageScrollStateChanged(int state)
        {
        }
    }


}

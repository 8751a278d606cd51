/*
 * ViewPager adapter over a caller-supplied list of ready-made Views. setData replaces the contents
 * and forces every page to be rebuilt.
 */
package com.ixrivex.android.activity.main.feedad;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多页签，ViewPager适配器
 */
public class MultiplePagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public MultiplePagerAdapter() {
        mViewList = new ArrayList<>();
    }

    public void setData(List<View> views) {

        // The list is copied into the adapter's own list, so later changes to the caller's list do
        // not affect the pager.
        mViewList.clear();
        mViewList.addAll(views);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // With more than one page, each takes 95% of the width, leaving the next page partly
        // visible. A single page fills the pager.
        if (mViewList.size() > 1)
            return 0.95f;
        else
            return 1f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);   // 删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored View itself is added, so it must not already have another parent.
        View view = mViewList.get(position);
        container.addView(view);             // 添加页卡
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged discard and re-instantiate every page
        // after setData.
        return POSITION_NONE;
    }
}

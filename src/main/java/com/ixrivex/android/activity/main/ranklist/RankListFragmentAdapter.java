/*
 * Pager adapter that creates one rank list fragment per `StarRankDesc` and titles each tab with
 * its rank name. To let the pager keep fragments when the list is replaced, each desc's hash code
 * is mapped to a stable sequential id. The order of hash codes from the previous
 * `notifyDataSetChanged` is also recorded. `getItemPosition` compares that old order with the new
 * list, so fragments are kept, moved or dropped.
 */
package com.ixrivex.android.activity.main.ranklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivex.android.activity.main.ranklist.fragment.StarRankListFragment;
import com.ixrivex.android.apis.bean.StarRankDesc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜名称的适配器！
 */
public class RankListFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Backs the count, titles and fragments; it is replaced wholesale by `setStarRankDescList`.
     */
    private List<StarRankDesc> starRankDescList;
    private int starId;
    private String starName;
    private String dateType;
    private int monthIndex;

    /**
     * Replacing the list goes through the overridden `notifyDataSetChanged`, which assigns ids to
     * new descs and records the order for the next comparison.
     */
    public void setStarRankDescList(List<StarRankDesc> starRankDescList) {
        this.starRankDescList = starRankDescList;
        notifyDataSetChanged();
    }

    public RankListFragmentAdapter(FragmentManager fm, List<StarRankDesc> starRankDescList,String dateType,int monthIndex, int starId, String starName) {
        super(fm);
        this.starId = starId;
        this.starName = starName;
        this.dateType = dateType;
        this.monthIndex = monthIndex;
        this.starRankDescList = starRankDescList;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the pager has none cached under this position's item
        // id; the date type, month index and star passed to the constructor go to every page.
        return StarRankListFragment.newInstance(starRankDescList.get(position), dateType,monthIndex,starId, starName);
    }


    @Override
    public int getCount() {
        return starRankDescList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return starRankDescList.get(position).rankName;
    }

    /**
     * Maps a desc's hash code to its item id; entries are never removed, so an id stays with its
     * desc for the adapter's lifetime.
     */
    private Map<Integer, Integer> starRankMap = new HashMap<>();
    /**
     * Hash codes in the order recorded by the last `notifyDataSetChanged`, so `getItemPosition`
     * can compare against it.
     */
    private List<Integer> preStarRanks = new ArrayList<>();
    /**
     * Next id to hand out, starting at 1.
     */
    private int id = 1;


    @Override
    public long getItemId(int position) {
        // For example, first list [A, B] gives A=1, B=2. A later list [C, A] gives C=3, and A
        // keeps 1, so A's existing fragment is reused.
        int hashCode = starRankDescList.get(position).hashCode();
        if (!starRankMap.containsKey(hashCode)) {
            starRankMap.put(hashCode, id++);
        }
        return starRankMap.get(hashCode);
    }

    @Override
    public int getItemPosition(Object object) {
        //获得之前item的位置!
        StarRankListFragment fragment = (StarRankListFragment) object;
        StarRankDesc fragmentDesc = fragment.getStarRankDesc();
        // The old position is looked up by hash code, while the new position below is found with
        // `equals`. If the desc was absent last time, `preIndex` is -1.
        int preIndex = preStarRanks.indexOf(fragmentDesc.hashCode());
        //获得当前位置
        int rankListFragmentIndex = -1;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            StarRankDesc rankDesc = starRankDescList.get(i);
            if (rankDesc.equals(fragmentDesc)) {
                rankListFragmentIndex = i;
                break;
            }
        }
        // Example: old [A, B] and new [B, A]. A's fragment had index 0 and now has 1, so 1 is
        // returned. With new [A, C], A returns unchanged and B's fragment is not found, so
        // `POSITION_NONE` removes it.
        if (rankListFragmentIndex != -1) {
            //刷新之前
            if (rankListFragmentIndex == preIndex) {
                return POSITION_UNCHANGED;
            } else {
                return rankListFragmentIndex;
            }
        } else {
            //刷新之后
            return POSITION_NONE;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        //第一步：初始化数据
        for (StarRankDesc info : starRankDescList) {
            if (!starRankMap.containsKey(info.hashCode())) {
                starRankMap.put(info.hashCode(), id++);
            }
        }
        //第二步：页面库处理
        super.notifyDataSetChanged();

        //第三步：记录当前位置
        preStarRanks.clear();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Integer hashCode = starRankDescList.get(i).hashCode();
            preStarRanks.add(hashCode);
        }
    }

}

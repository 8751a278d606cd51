/*
 * Feeds a vlayout DelegateAdapter one linear section of stroke rows, with one StrokeViewHolder per
 * StarPlanMonthListItem. setData swaps in the list, the star id and the system time, and refreshes
 * all rows. Each bind passes the item, star id and time to the holder, along with the current
 * click listener.
 */
package com.ixrivex.android.activity.main.plan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plan.holder.StrokeViewHolder;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;

import java.util.ArrayList;
import java.util.List;

public class StrokeListAdapter extends DelegateAdapter.Adapter
{

    /**
     * Every row reports this one view type, so onCreateViewHolder always builds the same holder.
     */
    private final int itemType = 201;
    private List<StarPlanMonthListItem> starPlanMonthListItems;
    private ClickListener mListener;
    private long sysTime;
    private int starId;

    public StrokeListAdapter()
    {
        starPlanMonthListItems = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied; passing null would make getItemCount throw.
     */
    public void setData(List<StarPlanMonthListItem> listItems, int starId, long sysTime)
    {
        this.starPlanMonthListItems = listItems;
        this.sysTime = sysTime;
        this.starId = starId;
        this.notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new StrokeViewHolder(viewGroup, R.layout.item_stroke);
    }

    @Override
    public int getItemViewType(int position)
    {
        return itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The guard skips binding for any holder that is not a StrokeViewHolder.
        if (viewHolder instanceof StrokeViewHolder)
        {
            StarPlanMonthListItem starPlanMonthListItem = starPlanMonthListItems.get(i);
            StrokeViewHolder strokeViewHolder = (StrokeViewHolder) viewHolder;
            strokeViewHolder.setStrokeData(starPlanMonthListItem,starId,sysTime);
            // The listener is handed over at bind time, so holders bound before setListener keep
            // the old one until they are rebound.
            strokeViewHolder.setItemListener(mListener);
        }
    }

    @Override
    public int getItemCount()
    {
        return starPlanMonthListItems.size();
    }

    /**
     * Called with the id of the live stream a row asks to join.
     */
    public interface ClickListener
    {
        void onJoinLive(String liveId);
    }

    public void setListener(ClickListener listener)
    {
        mListener = listener;
    }
}

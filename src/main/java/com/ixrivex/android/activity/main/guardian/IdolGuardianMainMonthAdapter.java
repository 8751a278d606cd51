/*
 * Adapter for a month calendar grid. Each IdolCalendarDay reports its own item type, which picks
 * one of eight holder classes and layouts, and that holder draws the day. A full bind passes the
 * day to the holder's setData and installs a click forwarder to the ClickItemListener. A bind with
 * payloads only calls setPartData. setData swaps in a new list, redraws every cell and then
 * notifies the DataChangeListener.
 */
package com.ixrivex.android.activity.main.guardian;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IdolGuardianMainMonthAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount returns 0 before setData. After setData it is the
     * caller's list itself, not a copy, and must not be null, because getItemCount and
     * getItemViewType call it directly.
     */
    private List<IdolCalendarDay> data = new ArrayList<>();
    /**
     * May stay null. Every click forwarder checks it only when a tap is reported, so setting it
     * after binding still takes effect.
     */
    private ClickItemListener mListener;
    /**
     * Notified after each setData, once notifyDataSetChanged has been called.
     */
    private DataChangeListener mDataChangeListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	// Maps the value from getItemViewType to a holder class and layout. 1, 3 and 7 use the
    	// _guardianed layouts, and any value outside 1 to 7, such as 0 or 8, falls to the empty
    	// cell. For example, an item whose getItemType returns 4 gets
    	// IdolGuardianMainMonthAdapterMultiNowViewHolder inflated from
    	// idol_guardian_item_month_day_now.
    	RecyclerView.ViewHolder viewHolder;
        if (viewType == 5) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiBehindViewHolder(parent, R.layout.idol_guardian_item_month_day_behind);
        	return viewHolder;
        } else if (viewType == 4) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiNowViewHolder(parent, R.layout.idol_guardian_item_month_day_now);
        	return viewHolder;
        } 
        else if (viewType == 3) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder(parent, R.layout.idol_guardian_item_month_day_now_guardianed);
        	return viewHolder;
        } 
        else if (viewType == 2) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiPreViewHolder(parent, R.layout.idol_guardian_item_month_day_pre);
        	return viewHolder;
        } 
        else if (viewType == 1) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder(parent, R.layout.idol_guardian_item_month_day_pre_guardianed);
        	return viewHolder;
        } 
        else if (viewType == 6) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiPreCareerViewHolder(parent, R.layout.idol_guardian_item_month_day_pre_career);
        	return viewHolder;
        } 
        else if (viewType == 7) {
        	viewHolder =new IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder(parent, R.layout.idol_guardian_item_month_day_pre_career_guardianed);
        	return viewHolder;
        } 
        else {
        	// Unknown types still get a holder, the empty cell, which draws no day text.
        	viewHolder =new IdolGuardianMainMonthAdapterMultiEmptyViewHolder(parent, R.layout.idol_guardian_item_month_day_empty);
		}
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, so each branch must match
        // a class that onCreateViewHolder creates. Every branch does the same two steps: bind the
        // day at this position, then install a click forwarder.
        if (holder instanceof IdolGuardianMainMonthAdapterMultiBehindViewHolder) {
        	IdolGuardianMainMonthAdapterMultiBehindViewHolder monthAdapterMultiBehindViewHolder = (IdolGuardianMainMonthAdapterMultiBehindViewHolder) holder;
        	monthAdapterMultiBehindViewHolder.setData(data.get(position));
        	// A fresh forwarder replaces the one from the holder's previous position on each bind.
        	// It forwards whatever day the holder passes back, not one captured at bind time.
        	monthAdapterMultiBehindViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		} else if (holder instanceof IdolGuardianMainMonthAdapterMultiNowViewHolder) {
			IdolGuardianMainMonthAdapterMultiNowViewHolder monthAdapterMultiNowViewHolder = (IdolGuardianMainMonthAdapterMultiNowViewHolder) holder;
        	monthAdapterMultiNowViewHolder.setData(data.get(position));
        	monthAdapterMultiNowViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
        else if (holder instanceof IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder) {
        	IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder monthAdapterMultiNowGuardianViewHolder = (IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder) holder;
        	monthAdapterMultiNowGuardianViewHolder.setData(data.get(position));
        	monthAdapterMultiNowGuardianViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
        else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreViewHolder) {
        	IdolGuardianMainMonthAdapterMultiPreViewHolder monthAdapterMultiPreViewHolder = (IdolGuardianMainMonthAdapterMultiPreViewHolder) holder;
        	monthAdapterMultiPreViewHolder.setData(data.get(position));
        	monthAdapterMultiPreViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
        else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder) {
        	IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder monthAdapterMultiPreGuardianViewHolder = (IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder) holder;
        	monthAdapterMultiPreGuardianViewHolder.setData(data.get(position));
        	monthAdapterMultiPreGuardianViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
        
        else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreCareerViewHolder) {
        	IdolGuardianMainMonthAdapterMultiPreCareerViewHolder monthAdapterMultiPreCareerViewHolder = (IdolGuardianMainMonthAdapterMultiPreCareerViewHolder) holder;
        	monthAdapterMultiPreCareerViewHolder.setData(data.get(position));
        	monthAdapterMultiPreCareerViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
        else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder) {
        	IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder monthAdapterMultiPreCareerGuardianViewHolder = (IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder) holder;
        	monthAdapterMultiPreCareerGuardianViewHolder.setData(data.get(position));
        	monthAdapterMultiPreCareerGuardianViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
        else if (holder instanceof IdolGuardianMainMonthAdapterMultiEmptyViewHolder) {
        	IdolGuardianMainMonthAdapterMultiEmptyViewHolder monthAdapterMultiEmptyViewHolder = (IdolGuardianMainMonthAdapterMultiEmptyViewHolder) holder;
        	monthAdapterMultiEmptyViewHolder.setData(data.get(position));
        	monthAdapterMultiEmptyViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<IdolCalendarDay>() {

                @Override
                public void onItemClick(IdolCalendarDay data) {
                    if (mListener != null)
                        mListener.onItemClick(data);
                }
            });
		}
    }
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,int position, List payloads) {
		// RecyclerView passes an empty list for a plain bind, which takes the full path above. Any
		// payload, or a null list, takes the partial path. For example, after notifyItemChanged(3,
		// payload) only setPartData runs for the holder at position 3, and in the holders shown
		// here that stores the new day without touching the views.
		if (payloads != null && payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		} else {
			if (holder instanceof IdolGuardianMainMonthAdapterMultiBehindViewHolder) {
				IdolGuardianMainMonthAdapterMultiBehindViewHolder monthAdapterMultiBehindViewHolder = (IdolGuardianMainMonthAdapterMultiBehindViewHolder) holder;
				monthAdapterMultiBehindViewHolder.setPartData(data.get(position));
			} 
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiNowViewHolder) {
				IdolGuardianMainMonthAdapterMultiNowViewHolder monthAdapterMultiNowViewHolder = (IdolGuardianMainMonthAdapterMultiNowViewHolder) holder;
				monthAdapterMultiNowViewHolder.setPartData(data.get(position));
			}
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder) {
				IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder monthAdapterMultiNowGuardianViewHolder = (IdolGuardianMainMonthAdapterMultiNowGuardianViewHolder) holder;
				monthAdapterMultiNowGuardianViewHolder.setPartData(data.get(position));
			} 
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreViewHolder) {
				IdolGuardianMainMonthAdapterMultiPreViewHolder monthAdapterMultiPreViewHolder = (IdolGuardianMainMonthAdapterMultiPreViewHolder) holder;
				monthAdapterMultiPreViewHolder.setPartData(data.get(position));
			}
			
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder) {
				IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder monthAdapterMultiPreGuardianViewHolder = (IdolGuardianMainMonthAdapterMultiPreGuardianViewHolder) holder;
				monthAdapterMultiPreGuardianViewHolder.setPartData(data.get(position));
			} 
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreCareerViewHolder) {
				IdolGuardianMainMonthAdapterMultiPreCareerViewHolder monthAdapterMultiPreCareerViewHolder = (IdolGuardianMainMonthAdapterMultiPreCareerViewHolder) holder;
				monthAdapterMultiPreCareerViewHolder.setPartData(data.get(position));
			} 
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder) {
				IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder monthAdapterMultiPreCareerGuardianViewHolder = (IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder) holder;
				monthAdapterMultiPreCareerGuardianViewHolder.setPartData(data.get(position));
			} 
			else if (holder instanceof IdolGuardianMainMonthAdapterMultiEmptyViewHolder) {
				IdolGuardianMainMonthAdapterMultiEmptyViewHolder monthAdapterMultiEmptyViewHolder = (IdolGuardianMainMonthAdapterMultiEmptyViewHolder) holder;
				monthAdapterMultiEmptyViewHolder.setPartData(data.get(position));
			} 
		}
	}
    

    @Override
    public int getItemCount() {
        // Driven by the list given to setData, so the count changes only through a later notify
        // call.
        return data.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Reads the type from the item itself, so every position must hold a non-null item. The
        // value feeds onCreateViewHolder's mapping and decides which recycled holders may be
        // reused for this position.
        return data.get(position).getItemType();
    }
    
    

	public void setData(List<IdolCalendarDay> data) {
        // Keeps the reference, so later edits to that list show only after another notify call.
        this.data = data;
        // Rebinds every cell, so each view type is read again and holders may be recreated.
        notifyDataSetChanged();
        // Runs after the notify, so the listener already sees the new count from getItemCount.
        showDataChange();
    }

    private void showDataChange() {
        if (mDataChangeListener != null)
            mDataChangeListener.notifyChange();
    }

    public void setDataChangeListener(DataChangeListener listener) {
        mDataChangeListener = listener;
    }
    

    /**
     * Carries no arguments; a listener must ask the adapter or its own copy of the list to learn
     * what changed.
     */
    public interface DataChangeListener {
        public void notifyChange();
    }

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }

    /**
     * Receives the day of the tapped cell, as the holder passes it back through the forwarder.
     */
    public interface ClickItemListener {
        public void onItemClick(IdolCalendarDay data);
    }

}

/*
 * Adapter for StarInfoListItem rows with two layouts, chosen by each item's getItemType. Binding
 * gives a row its item plus a click listener that forwards the tapped item to ClickItemListener.
 * setData replaces the whole list, refreshes every row and then notifies DataChangeListener, which
 * receives no arguments.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomepagesocialAdapterHelperWeiboOnlineTopNewAdapter extends RecyclerView.Adapter {

    /**
     * setData replaces this with the caller's own list, not a copy. That list must not be null,
     * because getItemCount would then throw.
     */
    private List<StarInfoListItem> data = new ArrayList<>();
    private ClickItemListener mListener;
    private DataChangeListener mDataChangeListener;
    /**
     * Item passed to setData alongside the list; only the list drives the rows.
     */
    private StarInfoListItem totalStarItem;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 gets the single-avatar layout, and any other value, not only 1, gets the
        // multi-avatar layout.
        if(viewType== 0){
            return new HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder(parent, R.layout.main_fragment_tab_star_personal_home_page_list_item_weibo_new_online_top_item);
        }else{
            return new HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder(parent, R.layout.main_fragment_tab_star_personal_home_page_list_item_weibo_new_online_top_item_multi);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds bind the same way. The listener is replaced on every bind, and a tap
        // is dropped while no ClickItemListener is set.
        if(holder instanceof  HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder) {
            HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder tmp = (HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder) holder;
            tmp.setData(data.get(position));
            tmp.itemClick(new BaseItemViewHolder.OnItemClickListener<StarInfoListItem>() {
                @Override
                public void onItemClick(StarInfoListItem data) {
                    if (mListener != null) {
                        mListener.onItemClick(data);
                    }
                }
            });
        }else if(holder instanceof HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder){
            HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder tmp = (HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder) holder;
            tmp.setData(data.get(position));
            tmp.itemClick(new BaseItemViewHolder.OnItemClickListener<StarInfoListItem>() {
                @Override
                public void onItemClick(StarInfoListItem data) {
                    if (mListener != null) {
                        mListener.onItemClick(data);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView passes an empty list for a plain bind, which takes the full path. A
        // non-empty or null list only calls setPartData, so the rest of the row stays as last
        // bound.
        if (payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else{
            if(holder instanceof HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder) {
                HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder tmp = (HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder) holder;
                tmp.setPartData(data.get(position));
            }else if(holder instanceof HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder){
                HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder tmp = (HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder) holder;
                tmp.setPartData(data.get(position));
            }

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }


    public void setData(StarInfoListItem   totalStarItem,List<StarInfoListItem> data) {
        this.totalStarItem = totalStarItem;
        this.data = data;
        notifyDataSetChanged();
        showDataChange();
    }


    /**
     * Runs only from setData here, and is skipped while no listener is set.
     */
    private void showDataChange() {
        if (mDataChangeListener != null) {
            mDataChangeListener.AvatarNotifyChange();
        }
    }


    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.mDataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {

         void AvatarNotifyChange();

    }

    public void setListener(ClickItemListener listener) {
        this.mListener = listener;
    }

    public interface ClickItemListener {
        /**
         * Receives the StarInfoListItem of the tapped row.
         */
        void onItemClick(StarInfoListItem starInfoListItem);
    }

}

/*
 * Binds the wonderful-activity list of a VipArea into a section holding a vertical RecyclerView
 * driven by WdfulActAdapter, and lets the owner stop that adapter's countdown timers. Each holder
 * builds its own adapter once in initRecycler. setData hands that adapter the list and the server
 * clock offset before refreshing it. The binder keeps only the holder it bound last, so
 * cancelAllTimers reaches that holder's adapter alone.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.BannerItem;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.util.logger.Logs;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class WdfulAcViewBinder extends ItemViewBinder<VipArea, WdfulAcViewBinder.ViewHolder> {

    private WdfulAcViewBinder.ViewHolder mHolder;

    @NonNull
    @Override
    protected WdfulAcViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_wdful_ac, parent, false);
        return new WdfulAcViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull WdfulAcViewBinder.ViewHolder holder, VipArea vipArea) {
        mHolder = holder;
        holder.setData(vipArea);
    }

    /**
     * Does nothing until a row has been bound, since mHolder starts as null.
     */
    public void cancelAllTimers() {
        if (mHolder != null) {
            mHolder.cancelAllTimers();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRecycler;
        LinearLayout mLlroot;

        WdfulActAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            mRecycler = itemView.findViewById(R.id.recycler);
            mLlroot = itemView.findViewById(R.id.ll_root);
            initRecycler();
        }

        private void initRecycler() {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            mRecycler.setLayoutManager(manager);
            adapter = new WdfulActAdapter();
            mRecycler.setAdapter(adapter);
        }

        private void setData(VipArea vipArea) {
            List<BannerItem> bannerItems = vipArea.getWonderful_activity();
            // A null or empty list hides the whole section with GONE and returns before the
            // adapter is touched, so the adapter keeps whatever list it had before.
            if (bannerItems ==null || bannerItems.size() == 0){
                mLlroot.setVisibility(View.GONE);
                return;
            }

            Logs.i("精彩活动数据大小：" + bannerItems.size());

            mLlroot.setVisibility(View.VISIBLE);
            // The list and the offset are both set before notifyDataSetChanged, so every rebound
            // item computes its countdown from the new offset.
            adapter.setmDatas(bannerItems);
            // Server-minus-device clock offset in ms, with server_time in seconds. Example:
            // server_time 100 while the device reads 102,000 ms gives -2,000. The offset is
            // subtracted from each item's remaining time, which is reckoned by the device's clock.
            adapter.setAdjustTime(vipArea.getServer_time() * 1000L - System.currentTimeMillis());
            adapter.notifyDataSetChanged();
        }


        public void cancelAllTimers() {

            if (adapter != null) {
                adapter.cancelAllTimers();
            }
        }
    }
}

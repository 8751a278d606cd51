/*
 * Shows a single banner row built from a HeaderEntity inside a vlayout DelegateAdapter. The entity
 * comes either from the constructor or from update, which swaps it and asks for a rebind. Binding
 * hands the entity to the holder, which passes it to a ComplexInfoHeader placed inside the
 * inflated container.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.feedad.ComplexInfoHeader;
import com.ixrivex.android.activity.main.feedad.HeaderEntity;
import com.ixrivex.android.application.IdolApplication;

public class HeaderBannerAdapter extends DelegateAdapter.Adapter {
    private Activity activity;
    private HeaderEntity headerEntity;

    public HeaderBannerAdapter(Activity activity,HeaderEntity headerEntity)
    {

        this.activity=activity;
        this.headerEntity =headerEntity;
    }
    /**
     * update may pass null. Binding then returns early, and the row keeps whatever the holder last
     * showed.
     */
    public void update(HeaderEntity headerEntity)
    {

        this.headerEntity =headerEntity;
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_main_recommend_head,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without an entity, nothing is pushed into the header view.
        if(headerEntity ==null) return;
        if (holder instanceof HeaderBannerHolder) {
            final HeaderBannerHolder headerHolder = (HeaderBannerHolder) holder;
            headerHolder.setData(headerEntity);
        }
    }


    @Override
    public int getItemCount() {
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        // The constant type 1025 is distinct from HeaderAdapter's 1026, so the two header rows
        // never share holders.
        return 1025;
    }


    public class HeaderBannerHolder extends RecyclerView.ViewHolder {
        private ComplexInfoHeader complexInfoHeader;
        public HeaderBannerHolder(View itemView) {
            super(itemView);
            FrameLayout mContainLayout = (FrameLayout) itemView.findViewById(R.id.header_contain);
            // The view is built on the application context, while the adapter's activity is handed
            // to it separately just below.
            complexInfoHeader = new ComplexInfoHeader( IdolApplication.getContext());

            complexInfoHeader.setActivity(activity);
            // Clearing the container first ensures it holds only this one header view.
            mContainLayout.removeAllViews();
            mContainLayout.addView(complexInfoHeader);

        }
        public void setData( HeaderEntity headerEntity)
        {
            if(complexInfoHeader!=null) {
                complexInfoHeader.initData(headerEntity);
            }

        }
    }
}

/*
 * Binds a VipArea to a row that holds a scrolling lucky-member view and a more label, passing the
 * area's getLucky_member() list to that view on each bind.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.LuckyMember;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.widget.RollLuckyMemView;

import me.drakeet.multitype.ItemViewBinder;

public class LuckyMemberViewBinder extends ItemViewBinder<VipArea, LuckyMemberViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lucky_star, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder mHolder, VipArea vipArea) {
            // This runs on every bind, so each VipArea bound to a recycled row passes its own
            // member list to the view.
            mHolder.mViewMem.setTextArraysAndClickListener(vipArea.getLucky_member(),new RollLuckyMemView.MarqueeTextViewClickListener() {
                @Override
                public void onClick(LuckyMember bean) {

                }
            });

        mHolder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMore;
        RollLuckyMemView mViewMem;

        /**
         * Both views are looked up once per holder; binding only hands data to them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTvMore = itemView.findViewById(R.id.tv_more);
            mViewMem = itemView.findViewById(R.id.view_mem);
        }
    }
}

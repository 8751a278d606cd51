/*
 * Binds a Title item to a single heading that embeds the item's prize count, with styling applied
 * through StringUtil.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Title;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TitleViewBinder extends ItemViewBinder<Title, TitleViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, Title title) {
        // Example: a count of 6 produces 会员抽奖专属·6项大奖 before styling. The highlight color comes
        // from the vip_name_on resource, read through the application context on each bind.
        String s = "会员抽奖专属·" + title.count + "项大奖";
        holder.mTvTitle.setText(StringUtil.highlightForNumAndBold(s  , IdolApplication.getContext().getResources().getColor(R.color.vip_name_on)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        /**
         * The title view is found once per holder; binding only replaces its text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}

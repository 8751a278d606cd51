/*
 * Binds a plain section title string into the tv_index_title view of a list row; it has no click
 * handling, since itemClick does nothing.
 */
package com.ixrivex.android.follow.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class TitleViewHolder extends BaseItemViewHolder<String> {

    private TextView tvTitle;

    public TitleViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);

        tvTitle = itemView.findViewById(R.id.tv_index_title);
    }

    @Override
    public void setData(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void itemClick(OnItemClickListener listener) {

    }
}

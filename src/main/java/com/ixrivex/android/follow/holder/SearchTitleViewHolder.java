/*
 * Section header row in search results: a title with an icon chosen by search type, plus a "more"
 * link shown when the item has more results. A null item collapses the row to zero size. The first
 * collapse saves the original width and height, and the next non-null bind restores them, so a
 * recycled holder can switch between hidden and shown. The more link passes the bound item to the
 * listener given through itemClick.
 */
package com.ixrivex.android.follow.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.entity.SearchStarTitleItem;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class SearchTitleViewHolder extends BaseItemViewHolder<SearchStarTitleItem> {

    TextView tvTitle;
    TextView tvMore;
    SearchStarTitleItem searchStarItem;
    /**
     * True while the row is collapsed; it guards savedWidth and savedHeight so they keep the size
     * from before collapsing.
     */
    private boolean collapsed;
    private int savedWidth;
    private int savedHeight;

    OnItemClickListener<SearchStarTitleItem> itemClickListener;

    public SearchTitleViewHolder(ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);

        tvTitle = (TextView) itemView.findViewById(R.id.tv_search_title);
        tvMore = (TextView) itemView.findViewById(R.id.tv_search_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && searchStarItem != null) {
                    itemClickListener.onItemClick(searchStarItem);
                }
            }
        });
    }

    @Override
    public void setData(SearchStarTitleItem data) {

        searchStarItem = data;
        if (data == null) {
            tvTitle.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
            // Besides hiding the view, the layout params are set to 0 by 0 so the row also takes
            // no size in the list.
            RecyclerView.LayoutParams layoutParams =  (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Saving only on the first null bind matters. Otherwise a second null bind in a row
            // would record the 0 by 0 just set, and a later restore would leave the row at zero
            // size.
            if (!collapsed) {
                savedWidth = layoutParams.width;
                savedHeight = layoutParams.height;
                collapsed = true;
            }
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setLayoutParams(layoutParams);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        // Only after a collapse: a row first bound with null and then reused for a title gets back
        // the width and height saved before they were zeroed.
        if (collapsed) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = savedWidth;
            layoutParams.height = savedHeight;
            itemView.setLayoutParams(layoutParams);
            collapsed = false;
        }

        tvMore.setVisibility(data.hasMore ? View.VISIBLE : View.GONE);

        // Types 11, 12 and 13 pick the idol, weibo and ins title strings and logos. Any other
        // value hides the title, while the more link keeps the visibility set above.
        switch (data.searchType) {

            case 11:

                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.search_idol_title);
                // The icon goes at the start edge, which is left or right depending on layout
                // direction.
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.follow_idol_logo), null, null, null);
                break;

            case 12:

                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.search_weibo_title);
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.follow_weibo_logo), null, null, null);
                break;

            case 13:

                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.search_ins_title);
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.follow_ins_logo), null, null, null);
                break;

            default:

                tvTitle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void itemClick(OnItemClickListener<SearchStarTitleItem> clickListener) {

        // Only stores the listener, and the handler set in the constructor reads it at tap time,
        // so it may be set before or after setData.
        itemClickListener = clickListener;
    }
}

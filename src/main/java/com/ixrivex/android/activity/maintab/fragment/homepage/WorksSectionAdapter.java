/*
 * Drives a sectioned list in which header rows show only item.header in tv_title. Content rows
 * take the GetHotMoviesDetailResponse in item.t and show its cover, title, description, rating and
 * update text, and a tap on the row root passes the item id to JumpUtil. BaseSectionQuickAdapter
 * decides which rows are headers and calls convertHead or convert for them.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.WorksSection;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;

import java.util.List;

public class WorksSectionAdapter extends BaseSectionQuickAdapter<WorksSection, BaseViewHolder> {

    /**
     * layoutResId inflates content rows and sectionHeadResId inflates header rows; data is passed
     * through untyped.
     */
    public WorksSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final WorksSection item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksSection item) {
        // Content rows dereference item.t without a null check, so every non-header section must
        // carry a movie.
        final GetHotMoviesDetailResponse moviesItem = item.t;
        String imgUrl = moviesItem.getScreenCoverImg();
        GlideManager.loadCommonImg(IdolApplication.getContext(), imgUrl, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, moviesItem.getTitle());
        helper.setText(R.id.tv_desc, moviesItem.getDesc());
        helper.setText(R.id.tv_rating, moviesItem.getRating());
        helper.setText(R.id.tv_update_desc, moviesItem.getUpdate_desc_str());
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a null or empty
        // update text still keeps its space in the row.
        helper.setVisible(R.id.tv_update_desc, TextUtils.isEmpty(moviesItem.getUpdate_desc_str()) ? false : true);
        // The visibility of rl_bottom changes only when a rating is present. For example, "8.5"
        // shows it and "0" hides it, while an empty rating leaves whatever state the recycled row
        // had. A non-numeric rating makes parseDouble throw during binding.
        if(!TextUtils.isEmpty(moviesItem.getRating())) {
            helper.setVisible(R.id.rl_bottom, Double.parseDouble(moviesItem.getRating()) > 0 ? true : false);
        }
        // Each bind replaces the row's listener, and it captures this row's moviesItem, so a
        // recycled view always opens the item it currently shows.
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToMovieDetalAc(IdolApplication.getContext(), moviesItem.get_id());
            }
        });
    }
}

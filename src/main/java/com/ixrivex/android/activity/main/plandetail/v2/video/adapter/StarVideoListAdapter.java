/*
 * Shows plan videos in a list, one StarVideoListHolder per item. setData either replaces the list
 * or appends to it, and binding goes through the holder.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.video.holder.StarVideoListHolder;
import com.ixrivex.android.apis.bean.StarPlanVideo;

import java.util.List;

public class StarVideoListAdapter extends BaseQuickAdapter<StarPlanVideo, BaseViewHolder> {

    public StarVideoListAdapter(List<StarPlanVideo> data) {
        super(data);
    }

    /**
     * When isRefresh is true the current items are replaced; when false the new page is appended
     * to the end.
     */
    public void setData(List<StarPlanVideo> videoList, boolean isRefresh) {
        if(isRefresh){
            replaceData(videoList);
        }else{
            addData(videoList);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every default-type row is built as a StarVideoListHolder from the item_star_video_list
        // layout.
        return new StarVideoListHolder(mLayoutInflater.inflate(R.layout.item_star_video_list, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, StarPlanVideo item) {

        // Only StarVideoListHolder rows are bound; a holder of any other type is left unchanged.
        if (helper instanceof StarVideoListHolder) {
            ((StarVideoListHolder)helper).setData(item);
        }
    }
}

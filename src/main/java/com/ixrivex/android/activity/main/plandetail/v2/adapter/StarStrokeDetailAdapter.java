/*
 * Feeds StrokeDetailItemEntity rows to a list through a multi-type quick adapter.
 * onCreateDefViewHolder picks a holder class and layout from the view type, and convert passes
 * each row to the matching holder's setData. Only photo holders receive the click listener, and
 * only when they are bound. Call setListener before rows are bound so that photo taps reach the
 * caller; holders bound earlier keep their old listener until they are bound again.
 */
package com.ixrivex.android.activity.main.plandetail.v2.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.StrokeDetailItemEntity;
import com.ixrivex.android.activity.main.plandetail.v2.holder.StrokeDetailPhotoHolder;
import com.ixrivex.android.activity.main.plandetail.v2.holder.StrokeDetailPhotoMoreHolder;
import com.ixrivex.android.activity.main.plandetail.v2.holder.StrokeDetailVideoHolder;
import com.ixrivex.android.activity.main.plandetail.v2.holder.StrokeDetailVideoMoreHolder;

import java.util.List;

public class StarStrokeDetailAdapter extends BaseMultiItemQuickAdapter<StrokeDetailItemEntity, BaseViewHolder> {

    private ClickListener mListener;

    public interface ClickListener {
        void onPhotoItemClick(StrokeDetailItemEntity strokeDetailItemEntity);
    }

    public StarStrokeDetailAdapter(List<StrokeDetailItemEntity> list) {
        super(list);
    }

    /**
     * true replaces the whole list, as for a first page. false appends data after the current
     * rows, as for later pages.
     */
    public void setData(List<StrokeDetailItemEntity> data, boolean isFirstLoad) {
        if (isFirstLoad) {
            replaceData(data);
        } else {
            addData(data);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Both "more" types share one layout and differ only in their holder class.
        switch (viewType) {
            case StrokeDetailItemEntity.PHOTO_TYPE:
                return new StrokeDetailPhotoHolder(mLayoutInflater.inflate(R.layout.item_stroke_detail_photo, parent, false));
            case StrokeDetailItemEntity.PHOTO_MORE_TYPE:
                return new StrokeDetailPhotoMoreHolder(mLayoutInflater.inflate(R.layout.item_stroke_detail_more, parent, false));
            case StrokeDetailItemEntity.VIDEO_TYPE:
                return new StrokeDetailVideoHolder(mLayoutInflater.inflate(R.layout.item_stroke_detail_video, parent, false));
            case StrokeDetailItemEntity.VIDEO_MORE_TYPE:
                return new StrokeDetailVideoMoreHolder(mLayoutInflater.inflate(R.layout.item_stroke_detail_more, parent, false));
            default:
                // Unknown types get a photo holder on a different layout. convert then binds
                // nothing for them, because its switch has no default case.
                return new StrokeDetailPhotoHolder(mLayoutInflater.inflate(R.layout.item_star_rank, parent, false));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StrokeDetailItemEntity item) {
        // Switches on the holder's own view type, so each cast matches the class that
        // onCreateDefViewHolder created for that type.
        switch (helper.getItemViewType()) {
            case StrokeDetailItemEntity.PHOTO_TYPE:
                StrokeDetailPhotoHolder stvh = (StrokeDetailPhotoHolder) helper;
                stvh.setData(item);
                // The listener is copied at bind time, and the holder's tap handler checks it for
                // null before use.
                stvh.setItemListener(mListener);
                break;
            case StrokeDetailItemEntity.PHOTO_MORE_TYPE:
                StrokeDetailPhotoMoreHolder ssd = (StrokeDetailPhotoMoreHolder) helper;
                ssd.setData(item);
                break;
            case StrokeDetailItemEntity.VIDEO_TYPE:
                StrokeDetailVideoHolder stod = (StrokeDetailVideoHolder) helper;
                stod.setData(item);
                break;
            case StrokeDetailItemEntity.VIDEO_MORE_TYPE:
                StrokeDetailVideoMoreHolder sdv = (StrokeDetailVideoMoreHolder) helper;
                sdv.setData(item);
                break;
        }
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }
}

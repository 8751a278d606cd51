/*
 * Feeds single photo entries into a RecyclerView list. Each row is inflated from
 * item_star_photo_list into a StarPhotoListHolder. On every bind, that holder gets the entry and
 * the listener currently held. Set the listener before rows bind, because each row only gets the
 * listener present at its bind time.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StarPhotoEntity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.holder.StarPhotoListHolder;

import java.util.List;

public class StarPhotoListAdapter extends BaseQuickAdapter<StarPhotoEntity, BaseViewHolder> {

    private ClickListener mListener;
    public StarPhotoListAdapter(List<StarPhotoEntity> data) {
        super(data);
    }

    /**
     * True replaces the whole list, for a first load or a refresh; false appends the entries as
     * the next page.
     */
    public void setData(List<StarPhotoEntity> data, boolean init_refresh) {
        if (init_refresh) {
            replaceData(data);
        } else {
            addData(data);
        }

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_star_photo_list, parent, false);
        return new StarPhotoListHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarPhotoEntity item) {
        // Only StarPhotoListHolder rows are filled; any other holder passed in is skipped.
        if(helper instanceof StarPhotoListHolder){
            StarPhotoListHolder starPhotoListHolder = (StarPhotoListHolder) helper;
            starPhotoListHolder.setData(item);
            starPhotoListHolder.setItemListener(mListener);
        }
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface  ClickListener {
        void onItemClick(StarPhotoEntity statPhotoEntity);
    }
}

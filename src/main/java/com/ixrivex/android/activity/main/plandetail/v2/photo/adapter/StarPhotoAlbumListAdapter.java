/*
 * Feeds album entries into a RecyclerView list through the quick-adapter base class. Each row is
 * inflated from item_star_photo_list into a StarPhotoAlbumListHolder. On every bind, that holder
 * gets the entry and whatever click listener is held at that moment. Set the listener before rows
 * bind, because a row only gets the listener present when it binds.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.StatPhotoAlbumEntity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.holder.StarPhotoAlbumListHolder;

import java.util.List;

public class StarPhotoAlbumListAdapter extends BaseQuickAdapter<StatPhotoAlbumEntity, BaseViewHolder> {

    private ClickListener mListener;
    public StarPhotoAlbumListAdapter(List<StatPhotoAlbumEntity> data) {
        super(data);
    }

    /**
     * When init_refresh is true the whole list is swapped, as for a first load or a refresh;
     * otherwise the entries are appended after the existing ones as the next page.
     */
    public void setData(List<StatPhotoAlbumEntity> data, boolean init_refresh) {
        if (init_refresh) {
            replaceData(data);
        } else {
            addData(data);
        }

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_star_photo_list, parent, false);
        return new StarPhotoAlbumListHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatPhotoAlbumEntity item) {
        // Only StarPhotoAlbumListHolder rows are filled; any other holder passed in is left
        // untouched.
        if(helper instanceof StarPhotoAlbumListHolder){
            StarPhotoAlbumListHolder starPhotoAlbumListHolder = (StarPhotoAlbumListHolder) helper;
            starPhotoAlbumListHolder.setData(item);
            starPhotoAlbumListHolder.setItemListener(mListener);
        }
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface  ClickListener {
        void onItemClick(StatPhotoAlbumEntity statPhotoEntity);
    }
}

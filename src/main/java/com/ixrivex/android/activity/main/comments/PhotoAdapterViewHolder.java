/*
 * Holds one picked-photo tile. A full bind stores the item and loads its image URL into the
 * rounded view through GlideManager, while setPartData only swaps the stored item and leaves the
 * shown image alone. A tap on the tile reports an item click and a tap on the delete icon reports
 * a delete click, both carrying the item stored at tap time.
 */
package com.ixrivex.android.activity.main.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolderv2;

public class PhotoAdapterViewHolder extends BaseItemViewHolderv2<HorizontalPhoto> {

    private HorizontalPhoto data;

    private RoundedImageView photo;
    private ImageView photodel;

    /**
     * Set by itemClick on each full bind and shared by both tap handlers; while it is null, taps
     * are ignored.
     */
    private OnItemClickListener<HorizontalPhoto> mListener;

    public PhotoAdapterViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        photo = (RoundedImageView) itemView.findViewById(R.id.iv_photo);
        photodel = (ImageView) itemView.findViewById(R.id.iv_del);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (data != null) {
                        mListener.onItemClick(data);
                    }
                }
            }
        });
        photodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (data != null) {
                        mListener.onItemDelClick(data);
                    }
                }
            }
        });
    }

    @Override
    public void setData(final HorizontalPhoto data) {
        this.data = data;

        // A null item is stored but loads nothing, so the view keeps the image from its previous
        // binding.
        if (this.data != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), this.data.getImage_url(), photo);
        }
    }

    public void setPartData(final HorizontalPhoto data) {
        // Used for payload binds; a new item with a different URL still shows the old image until
        // a full bind.
        this.data = data;
    }

    @Override
    public void itemClick(OnItemClickListener<HorizontalPhoto> listener) {
        mListener = listener;
    }

}

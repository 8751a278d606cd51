/*
 * Holds the add tile in the photo strip: it stores the bound item and reports a tap anywhere on
 * the tile to the listener as an item click, never as a delete. setData and setPartData behave the
 * same way, only keeping the item for that tap.
 */
package com.ixrivex.android.activity.main.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolderv2;

public class PhotoAdapterAddViewHolder extends BaseItemViewHolderv2<HorizontalPhoto> {

    private HorizontalPhoto data;

    private ImageView photoadd;

    private OnItemClickListener<HorizontalPhoto> mListener;

    public PhotoAdapterAddViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        photoadd = (ImageView) itemView.findViewById(R.id.iv_add);

        // Taps before itemClick has run or before any bind are ignored.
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
    }

    @Override
    public void setData(final HorizontalPhoto data) {
        this.data = data;

    }

    public void setPartData(final HorizontalPhoto data) {
        this.data = data;
    }

    @Override
    public void itemClick(OnItemClickListener<HorizontalPhoto> listener) {
        mListener = listener;
    }

}

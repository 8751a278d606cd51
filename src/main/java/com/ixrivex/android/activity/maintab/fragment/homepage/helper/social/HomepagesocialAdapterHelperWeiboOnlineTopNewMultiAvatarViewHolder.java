/*
 * A RecyclerView row that shows a round avatar, an online or offline status icon and an optional
 * margin view for one StarInfoListItem. When the row is tapped, it passes the bound item to a
 * listener supplied through itemClick. setData draws the row and records the item. setPartData
 * records the item without redrawing. The click handler reads the recorded item and the listener
 * only when a tap happens, so both can be set after construction and in either order.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder extends BaseItemViewHolder<StarInfoListItem> {

    private ImageView avatarImageView = null;
    private ImageView statusOn = null;
    private ImageView statusOff = null;

    private View viewMargin = null;

    private StarInfoListItem avatarEntity = null;
    private BaseItemViewHolder.OnItemClickListener<StarInfoListItem> mListener;

    /**
     * Views are looked up once here and reused each time the holder is rebound to a new item.
     */
    public HomepagesocialAdapterHelperWeiboOnlineTopNewMultiAvatarViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);

        avatarImageView = (ImageView) itemView.findViewById(R.id.imgv_idol_head);
        statusOn = (ImageView) itemView.findViewById(R.id.imgv_idol_weiboonline_status_on);
        statusOff = (ImageView) itemView.findViewById(R.id.imgv_idol_weiboonline_status_off);
        viewMargin = itemView.findViewById(R.id.view_margin);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored until both a listener and an item have been set, and it is also
                // ignored while the bound item is null.
                if (mListener != null && avatarEntity != null) {
                    mListener.onItemClick(avatarEntity);
                }
            }
        });

    }

    @Override
    public void setData(StarInfoListItem item) {
        avatarEntity = item;
        // For a null item Glide is not called, so the avatar keeps whatever image the recycled row
        // showed before.
        if(item != null) {
            Glide.with(context)
                    .load(item.getLogo_img())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_star_default_logo)
                    .bitmapTransform(new CircleTransform(context))
                    .into(avatarImageView);
        }

        // The "on" icon appears only when an online object exists and its status is exactly 1. A
        // null item, a null online object or any other status shows the "off" icon. INVISIBLE
        // keeps the hidden icon's space, so the layout does not shift when the status changes.
        if(item != null && item.getOnline() != null && item.getOnline().getStatus() == 1) {
            statusOn.setVisibility(View.VISIBLE);
            statusOff.setVisibility(View.INVISIBLE);
        } else {
            statusOn.setVisibility(View.INVISIBLE);
            statusOff.setVisibility(View.VISIBLE);
        }

        if (item != null && item.getLine() == 1){
            viewMargin.setVisibility(View.VISIBLE);
        }else {
            viewMargin.setVisibility(View.GONE);
        }

    }

    /**
     * Only the click target changes here; images and visibilities stay as the last setData left
     * them.
     */
    public void setPartData(StarInfoListItem item) {
        avatarEntity = item;
    }

    /**
     * The stored listener is read on the next tap, not when it is set.
     */
    @Override
    public void itemClick(BaseItemViewHolder.OnItemClickListener<StarInfoListItem> listener) {
        this.mListener = listener;
    }

}

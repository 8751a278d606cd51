/*
 * Row holder for a visible avatar. The bound entity and click listener live in fields that one
 * click handler, installed in the constructor, reads at tap time, so rebinding swaps both without
 * adding handlers. A full bind loads the star's logo with Glide as a circular, center-cropped
 * image, while setPartData swaps only the entity.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class AvatarViewHolder extends BaseItemViewHolder<FollowStarEntity> {

    private FollowStarEntity avatarEntity;
    private ImageView avatarImageView;
    private BaseItemViewHolder.OnItemClickListener<FollowStarEntity> mListener;

    public AvatarViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        avatarImageView = (ImageView) itemView.findViewById(R.id.lv_avatar);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the first bind, or before itemClick is called, are ignored.
                if (mListener != null && avatarEntity != null) {
                    mListener.onItemClick(avatarEntity);
                }
            }
        });
    }

    @Override
    public void setData(FollowStarEntity data) {
        avatarEntity = data;
        // With no star attached, nothing is loaded, but the entity is still stored for clicks.
        if(avatarEntity.starInfoListItem != null) {
            Glide.with(context)
                    .load(avatarEntity.starInfoListItem.getLogo_img())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_star_default_logo)
                    .bitmapTransform(new CircleTransform(context))
                    .into(avatarImageView);
        }
    }

    public void setPartData(FollowStarEntity data) {
        this.avatarEntity = data;
    }

    @Override
    public void itemClick(BaseItemViewHolder.OnItemClickListener<FollowStarEntity> listener) {
        this.mListener = listener;
    }
}

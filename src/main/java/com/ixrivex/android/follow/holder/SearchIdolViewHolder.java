/*
 * Search-result row for a star that binds logo, name and follow state from a FollowStarEntity. It
 * reports two kinds of tap to one ItemClickListener: the follow icon calls followStatusClick and
 * the logo calls logoClick, each with the entity from the latest setData. Taps arriving before
 * both a listener and an entity are set are dropped.
 */
package com.ixrivex.android.follow.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.follow.ItemClickListener;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class SearchIdolViewHolder extends BaseItemViewHolder<FollowStarEntity> {

    private ImageView starLogo;
    private TextView starName;
    private ImageView starStatus;

    private FollowStarEntity followStarEntity;
    /**
     * Set only through setClickListener; both tap handlers read it at the moment of the tap.
     */
    private ItemClickListener onItemClickListener;

    public SearchIdolViewHolder(ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);

        starLogo = (ImageView) itemView.findViewById(R.id.iv_star_logo);
        starName = (TextView) itemView.findViewById(R.id.tv_star_name);
        starStatus = (ImageView) itemView.findViewById(R.id.iv_star_status);
        starStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No id check is made here, so any bound entity is forwarded.
                if(onItemClickListener == null || followStarEntity == null){

                    return;
                }
                onItemClickListener.followStatusClick(followStarEntity);
            }
        });

        // The logo has its own handler, so a tap on the image goes to logoClick rather than
        // followStatusClick.
        starLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener == null || followStarEntity == null){

                    return;
                }
                onItemClickListener.logoClick(followStarEntity);
            }
        });
    }

    @Override
    public void setData(FollowStarEntity data) {
        followStarEntity = data;

        // The icon shows the state held in the entity; it changes only when setData runs again.
        if (data.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol);
        }
        starName.setText(data.starInfoListItem.getName());
        // Glide uses the holder's context, crops the image to fill, then shapes it into a circle
        // with the default star logo as placeholder.
        Glide.with(context)
                .load(followStarEntity.imageUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(context))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(starLogo);
    }

    @Override
    public void itemClick(OnItemClickListener<FollowStarEntity> clickListener) {

    }

    public void setClickListener(ItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }
}

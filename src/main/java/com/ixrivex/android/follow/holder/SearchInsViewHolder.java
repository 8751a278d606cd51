/*
 * Search-result row for an ins star, showing logo, name, description, verified badge and follow
 * state from a FollowStarEntity. Both the follow icon and the logo report to one
 * ItemClickListener, through followStatusClick and logoClick, with the entity from the latest
 * setData. The logo is made round by wrapping the loaded bitmap in a circular
 * RoundedBitmapDrawable instead of applying a Glide transform.
 */
package com.ixrivex.android.follow.holder;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.ItemClickListener;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class SearchInsViewHolder extends BaseItemViewHolder<FollowStarEntity> {

    private ImageView starLogo;
    private TextView starName;
    private ImageView starStatus;
    private TextView starDescription;
    private ImageView starVerify;

    private FollowStarEntity followStarEntity;
    /**
     * Shared by both tap handlers; set through setClickListener.
     */
    private ItemClickListener listener;

    public SearchInsViewHolder(ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);

        starLogo = (ImageView) itemView.findViewById(R.id.iv_ins_star_logo);
        starName = (TextView) itemView.findViewById(R.id.tv_ins_star_name);
        starDescription = (TextView) itemView.findViewById(R.id.tv_ins_star_description);
        starStatus = (ImageView) itemView.findViewById(R.id.iv_ins_star_status);
        starVerify = (ImageView) itemView.findViewById(R.id.iv_ins_star_verify);

        starStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener and an entity are both present are ignored.
                if(listener == null || followStarEntity == null){

                    return;
                }
                listener.followStatusClick(followStarEntity);
            }
        });

        starLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener == null || followStarEntity == null){

                    return;
                }
                listener.logoClick(followStarEntity);
            }
        });
    }

    @Override
    public void setData(FollowStarEntity data) {
        followStarEntity = data;

        if (data.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol);
        }
        starName.setText(data.starInfoListItem.getName());
        // The badge shows for any verify value other than 0 and is GONE otherwise.
        starVerify.setVisibility(data.starInfoListItem.getVerify() != 0 ? View.VISIBLE : View.GONE);

        // A null description leaves the text view empty.
        starDescription.setText(data.starInfoListItem.getDescription());

        // asBitmap makes Glide hand a Bitmap to the target so setResource can wrap it. The default
        // logo shows both while loading and when loading fails.
        Glide.with(IdolApplication.getContext())
                .load(followStarEntity.imageUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_star_default_logo)
                .error(R.drawable.ic_star_default_logo)
                .into(new BitmapImageViewTarget(starLogo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (starLogo != null) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(IdolApplication.getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            starLogo.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }

    @Override
    public void itemClick(OnItemClickListener<FollowStarEntity> clickListener) {

    }

    public void setClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }
}

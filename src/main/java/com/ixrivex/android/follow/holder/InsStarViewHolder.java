/*
 * Row holder for InsStarAdapter, built on the chad BaseViewHolder, that shows a star's logo, name,
 * follower count, verified badge and follow icon. setData stores the entity and fills the views,
 * and the follow icon passes that entity to the adapter's listener. Strings and images are
 * resolved through the application context rather than a view context.
 */
package com.ixrivex.android.follow.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.adapter.InsStarAdapter;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.glide.CircleTransform;

public class InsStarViewHolder extends BaseViewHolder {

    private ImageView starLogo;
    private TextView starName;
    private TextView starNumber;
    private ImageView starStatus;
    private ImageView starVerify;

    private FollowStarEntity followStarEntity;
    /**
     * Supplied by setClickListener; until it is set, follow taps are ignored.
     */
    private InsStarAdapter.OnItemClickListener listener;

    public InsStarViewHolder(View itemView) {
        super(itemView);

        starLogo = (ImageView) itemView.findViewById(R.id.iv_star_logo);
        starName = (TextView) itemView.findViewById(R.id.tv_star_name);
        starNumber = (TextView) itemView.findViewById(R.id.tv_star_number);
        starStatus = (ImageView) itemView.findViewById(R.id.iv_star_status);
        starVerify = (ImageView) itemView.findViewById(R.id.iv_star_verify);

        starStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike ContentViewHolder, the entity is forwarded without checking that its star
                // item carries any id.
                if(listener == null || followStarEntity == null){

                    return;
                }
                listener.followStatusClick(followStarEntity);
            }
        });
    }

    public void setData(FollowStarEntity data) {

        followStarEntity = data;

        if (data.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol);
        }
        starName.setText(followStarEntity.starInfoListItem.getName());
        // The badge shows for any verify value other than 0 and is GONE otherwise, so it takes no
        // space.
        starVerify.setVisibility(followStarEntity.starInfoListItem.getVerify() != 0 ? View.VISIBLE :View.GONE);
        // The follower count goes through the number_format string resource.
        starNumber.setText(IdolApplication.getContext().getString(R.string.number_format, followStarEntity.starInfoListItem.getCare_num()));
        // Loading through the application context ties the request to the app rather than to an
        // activity's lifecycle.
        Glide.with(IdolApplication.getContext())
                .load(followStarEntity.imageUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(starLogo);
    }

    public void setClickListener(InsStarAdapter.OnItemClickListener itemClickListener) {

        listener = itemClickListener;
    }
}

/*
 * Binds one star row (logo, name, follower count and follow icon) from a FollowStarEntity. Tapping
 * the follow icon forwards the bound entity to the CommentStarAdapter listener set through
 * setClickListener. The tap goes through only when the entity's star item carries the id its
 * platform needs.
 */
package com.ixrivex.android.follow.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.adapter.CommentStarAdapter;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class ContentViewHolder extends BaseItemViewHolder<FollowStarEntity> {

    private ImageView starLogo;
    private TextView starName;
    private TextView starNumber;
    private ImageView starStatus;

    /**
     * Entity from the latest setData call, read by the click handler, so a tap before any bind
     * does nothing.
     */
    private FollowStarEntity followStarEntity;
    private CommentStarAdapter.OnItemClickListener onItemClickListener;

    public ContentViewHolder(ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);

        starLogo = (ImageView) itemView.findViewById(R.id.iv_star_logo);
        starName = (TextView) itemView.findViewById(R.id.tv_star_name);
        starNumber = (TextView) itemView.findViewById(R.id.tv_star_number);
        starStatus = (ImageView) itemView.findViewById(R.id.iv_star_status);

        starStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either the listener or the bound entity may still be missing; the tap is then
                // ignored.
                if(onItemClickListener == null || followStarEntity == null){

                    return;
                }
                if(isEmpty(followStarEntity.starInfoListItem)){

                    return;
                }
                onItemClickListener.followStatusClick(followStarEntity);
            }
        });
    }

    /**
     * Decides by platform which id must be present: "weibo" needs a non-empty sina uid, "ins" a
     * non-empty ins id, and any other platform, including null, a sid other than 0. For example,
     * an "ins" item whose insid is null counts as empty even if its sid is 42.
     */
    private boolean isEmpty(StarInfoListItem starInfoListItem) {

        if(starInfoListItem == null){

            return true;
        }
        if("weibo".equals(starInfoListItem.getPlatform())){

            return TextUtils.isEmpty(starInfoListItem.getSina_uid());
        }
        if("ins".equals(starInfoListItem.getPlatform())){

            return TextUtils.isEmpty(starInfoListItem.getInsid());
        }
        return starInfoListItem.getSid() == 0;
    }

    @Override
    public void setData(FollowStarEntity data) {
        followStarEntity = data;

        // The icon shows the isFollowed flag as bound; a tap does not change it here, so it only
        // updates on the next setData call.
        if (data.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol);
        }
        starName.setText(data.starInfoListItem.getName());
        // The follower count is filled into the number_format string resource.
        starNumber.setText(context.getString(R.string.number_format,data.starInfoListItem.getCare_num()));
        // Glide crops the image to fill the view and draws it as a circle, showing the default
        // star logo while it loads.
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

    public void setClickListener(CommentStarAdapter.OnItemClickListener itemClickListener) {

        onItemClickListener = itemClickListener;
    }
}

/*
 * Binds one hot star entity to a row: avatar image, name, and a follow icon chosen from
 * isFollowed. A click checks the network, flips the icon at once and asks the listener to follow
 * or unfollow. The entity itself is left unchanged, and the next setData or setPartData sets the
 * icon again from isFollowed.
 */
package com.ixrivex.android.follow.widget.hotstar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class HotStarHolder extends BaseItemViewHolder<FollowStarEntity> {

    private ImageView avatarImageView;

    private TextView avatarName;

    private final ImageView starStatus;

    private FollowStarEntity followStarEntity;

    private HotStarAdapter.ClickItemListener clickItemListener;

    public HotStarHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        avatarImageView = (ImageView) itemView.findViewById(R.id.lv_hot_star_logo);
        starStatus = (ImageView) itemView.findViewById(R.id.iv_hot_star_status);
        avatarName = (TextView) itemView.findViewById(R.id.tv_hot_star_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, a toast is shown and nothing else happens, so neither the icon
                // nor the listener is touched.
                if (!NetworkUtil.checkNet(context)) {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.no_network));
                    return;
                }
                if (clickItemListener != null && followStarEntity != null) {
                    // The icon is switched to the target state before the request is sent, based
                    // on the state from the last bind.
                    if (followStarEntity.isFollowed) {
                        starStatus.setImageResource(R.drawable.follow_idol_small);
                        clickItemListener.unFollow(followStarEntity.starInfoListItem);
                    } else {
                        starStatus.setImageResource(R.drawable.followed_idol_small);
                        clickItemListener.follow(followStarEntity.starInfoListItem);
                    }
                }
            }
        });
    }

    @Override
    public void setData(FollowStarEntity item) {
        followStarEntity = item;
        if (followStarEntity.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol_small);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol_small);
        }
        avatarName.setText(item.starName);
        // Loads the avatar cropped to a circle, showing the default star logo until the image
        // arrives.
        Glide.with(context)
                .load(followStarEntity.imageUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(context))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(avatarImageView);
    }

    /**
     * Used for payload binds: it updates only the entity and the icon, leaving the name and avatar
     * as they were.
     */
    public void setPartData(FollowStarEntity item) {
        followStarEntity = item;
        if (followStarEntity.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol_small);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol_small);
        }
    }

    @Override
    public void itemClick(OnItemClickListener<FollowStarEntity> followTopicEntityOnItemClickListener) {
    }

    public void setClickListener(HotStarAdapter.ClickItemListener clickListener) {
        this.clickItemListener = clickListener;
    }
}

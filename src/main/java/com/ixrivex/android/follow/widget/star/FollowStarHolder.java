/*
 * Binds one star cell, showing its name, a circular avatar loaded with Glide, and a status icon
 * chosen from isFollowed. A click anywhere on the cell checks the network, switches the icon at
 * once, and asks the listener to unfollow or follow based on the current isFollowed. The entity is
 * not changed here; the adapter updates it when a status arrives, and setPartData then rebinds
 * only the icon.
 */
package com.ixrivex.android.follow.widget.star;

import android.support.annotation.LayoutRes;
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

public class FollowStarHolder extends BaseItemViewHolder<FollowStarEntity> {

    private ImageView avatarImageView;
    /**
     * The entity from the last bind; clicks read its isFollowed and starInfoListItem.
     */
    private FollowStarEntity followStarEntity;
    private final ImageView starStatus;
    private final TextView starName;
    private FollowStarAdapter.ClickItemListener clickItemListener;

    public FollowStarHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        avatarImageView = (ImageView)itemView.findViewById(R.id.lv_follow_star_logo);
        starStatus = (ImageView)itemView.findViewById(R.id.iv_follow_star_status);
        starName = (TextView)itemView.findViewById(R.id.tv_follow_star_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline clicks show a message and send no request, so the icon stays as it was.
                if(!NetworkUtil.checkNet(context)){
                    UIHelper.ToastMessage(context,context.getResources().getString(R.string.no_network));
                    return;
                }
                if(clickItemListener != null ){
                    if(followStarEntity == null){
                        return;
                    }
                    // The icon switches before any reply, but isFollowed does not change until the
                    // adapter receives a status.
                    if(followStarEntity.isFollowed){
                        starStatus.setImageResource(R.drawable.follow_idol_small);
                        clickItemListener.unFollow(followStarEntity.starInfoListItem);
                    }else {
                        starStatus.setImageResource(R.drawable.followed_idol_small);
                        clickItemListener.follow(followStarEntity.starInfoListItem);
                    }
                }
            }
        });
    }

    @Override
    public void setData(FollowStarEntity data) {
        followStarEntity = data;
        starName.setText(data.starName);
        if(data.isFollowed){
            starStatus.setImageResource(R.drawable.followed_idol_small);
        }else {
            starStatus.setImageResource(R.drawable.follow_idol_small);
        }
        // The placeholder shows while the image loads; dontAnimate keeps a rebound cell from
        // fading in.
        Glide.with(context).load(followStarEntity.imageUrl)
                .centerCrop().dontAnimate().placeholder(R.drawable.ic_star_default_logo).
                bitmapTransform(new CircleTransform(context)).into(avatarImageView);
    }

    /**
     * Used for payload updates; it swaps the entity and icon but leaves the name and avatar as
     * they are.
     */
    public void setPartData(FollowStarEntity data) {
        followStarEntity = data;
        if(data.isFollowed){
            starStatus.setImageResource(R.drawable.followed_idol_small);
        }else {
            starStatus.setImageResource(R.drawable.follow_idol_small);
        }
    }

    public void setClickListener(FollowStarAdapter.ClickItemListener listener) {
        clickItemListener = listener;
    }

    @Override
    public void itemClick(OnItemClickListener<FollowStarEntity> itemClickListener) {
        //点击由itemView的点击监听处理
    }
}

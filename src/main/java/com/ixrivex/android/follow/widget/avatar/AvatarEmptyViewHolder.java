/*
 * Holder the AvatarAdapter uses for entries not in UN_FOLLOW_INIT. It binds no data and drops the
 * click listener, so such rows never report taps.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.view.ViewGroup;

import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class AvatarEmptyViewHolder extends BaseItemViewHolder<FollowStarEntity> {


    public AvatarEmptyViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
    }

    @Override
    public void setData(FollowStarEntity data) {
    }

    @Override
    public void itemClick(OnItemClickListener<FollowStarEntity> listener) {

    }
}

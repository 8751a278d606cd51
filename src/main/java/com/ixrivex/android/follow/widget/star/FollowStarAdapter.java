/*
 * Backs the star grid by keeping its own list of entities next to the base adapter's items, and
 * updates follow state in place when a follow or unfollow status arrives for a star. setData fills
 * both lists. The two status setters find every entry whose starInfoListItem is equal to the given
 * one, map the status code to isFollowed, and notify that row with a payload so only the status
 * icon is rebound. RecyclerView positions include header rows, so mHeaderSize is subtracted before
 * indexing this list. Each holder's clicks are forwarded to the one listener given to setListener.
 */
package com.ixrivex.android.follow.widget.star;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.widget.recycleradapter.BaseWrapperRecyclerAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Star选择列表
 * */
public class FollowStarAdapter extends BaseWrapperRecyclerAdapter<FollowStarEntity,RecyclerView.ViewHolder> {

    /**
     * All binding and status lookups read this list, indexed by adapter position minus
     * mHeaderSize; as a CopyOnWriteArrayList its iteration does not throw
     * ConcurrentModificationException if it is changed meanwhile.
     */
    private List<FollowStarEntity> followStarEntities = new CopyOnWriteArrayList<>();
    private ClickItemListener mListener;


    /**
     * Replaces the local list first, then refills the base adapter's items from it, so both hold
     * the entities in the same order.
     */
    public void setData(List<FollowStarEntity> followStarEntities) {
        this.followStarEntities.clear();
        this.followStarEntities.addAll(followStarEntities);

        clear();
        addAll(this.followStarEntities);

    }

    /**
     * Every matching entry is updated, not only the first; the status object is stored even for
     * codes outside 0 to 4, which leave isFollowed unchanged.
     */
    public void setFollowStatus(StarInfoListItem starInfoListItem,FollowStatus followStatus){
        for (int i = 0; i < followStarEntities.size(); i++) {
            if(followStarEntities.get(i).starInfoListItem.equals(starInfoListItem)){
                followStarEntities.get(i).followStatus = followStatus;
                // 根据关注状态码更新isFollowed
                switch (followStatus.getStatus()){
                    // Codes 1, 2 and 3 mark the star followed; 0 and 4 mark it not followed.
                    case 0:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                    case 1:
                        followStarEntities.get(i).isFollowed = true;
                        break;
                    case 2:
                        followStarEntities.get(i).isFollowed = true;
                        break;
                    case 3:
                        followStarEntities.get(i).isFollowed = true;
                        break;
                    case 4:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                }
                // The payload makes onBindViewHolder take the partial path, so the avatar is not
                // reloaded; with one header, entity 0 is adapter position 1.
                notifyItemChanged(i + mHeaderSize,1);
            }
        }
    }

    /**
     * Only isFollowed changes here; the stored followStatus is left as it was and is read again
     * for code 3.
     */
    public void setUnFollowStatus(StarInfoListItem starInfoListItem,UnFollowStatus unFollowStatus){
        for (int i = 0; i < followStarEntities.size(); i++) {
            if(followStarEntities.get(i).starInfoListItem.equals(starInfoListItem)){
                // 根据取消关注状态码更新isFollowed
                switch (unFollowStatus.getStatus()){
                    // Code 0 keeps the star followed; codes 1 and 2 mark it not followed.
                    case 0:
                        followStarEntities.get(i).isFollowed = true;
                        break;
                    case 1:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                    case 2:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                    case 3:
                        // Code 3 keeps the star followed only when the last follow status stored
                        // by setFollowStatus was 2 or 3.
                        if(followStarEntities.get(i).followStatus.getStatus() == 2 ||
                                followStarEntities.get(i).followStatus.getStatus() == 3){
                            followStarEntities.get(i).isFollowed = true;
                        }else {
                            followStarEntities.get(i).isFollowed = false;
                        }
                        break;
                }
                notifyItemChanged(i + mHeaderSize,1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FollowStarHolder(parent,R.layout.item_follow_star);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FollowStarHolder){
            FollowStarHolder starHolder = (FollowStarHolder) holder;
            // Headers come first in the adapter, so their count is removed to reach the entity
            // index.
            starHolder.setData(followStarEntities.get(position - mHeaderSize));
            // The forwarding listener reads mListener at click time, so a listener set after
            // binding still receives the calls.
            starHolder.setClickListener(new ClickItemListener() {
                @Override
                public void follow(StarInfoListItem starInfoListItem) {
                    if(mListener != null){
                        mListener.follow(starInfoListItem);
                    }
                }

                @Override
                public void unFollow(StarInfoListItem starInfoListItem) {
                    if(mListener != null){
                        mListener.unFollow(starInfoListItem);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind; a notify with a payload only refreshes the
        // status icon through setPartData.
        if(payloads != null && payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            if (holder instanceof FollowStarHolder) {
                ((FollowStarHolder) holder).setPartData(followStarEntities.get(position - mHeaderSize));
            }
        }

    }

    /**
     * One listener for all rows; while it is null, clicks are dropped.
     */
    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }

    public interface ClickItemListener{
        void follow(StarInfoListItem starInfoListItem);

        void unFollow(StarInfoListItem starInfoListItem);
    }
}

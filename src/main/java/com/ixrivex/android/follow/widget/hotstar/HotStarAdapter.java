/*
 * Feeds a horizontal list of hot stars to a RecyclerView and keeps each row's follow icon in step
 * with follow and unfollow results. setData loads the entities. Later, setFollowStatus or
 * setUnFollowStatus map a status code to isFollowed and notify that row with a payload, so
 * onBindViewHolder redraws only the icon through setPartData instead of rebinding the whole row.
 * Row clicks are relayed from each holder to the listener given to setListener.
 */
package com.ixrivex.android.follow.widget.hotstar;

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

public class HotStarAdapter extends BaseWrapperRecyclerAdapter<FollowStarEntity, RecyclerView.ViewHolder> {

    /**
     * Indexes in this list serve as adapter positions both when binding and in notifyItemChanged,
     * so its order must match the order shown on screen.
     */
    private List<FollowStarEntity> followStarEntities = new CopyOnWriteArrayList<>();

    private ClickItemListener mListener;

    public void setData(List<FollowStarEntity> data) {
        followStarEntities.clear();
        followStarEntities.addAll(data);
        // After the local copy is replaced, the base adapter is also cleared and refilled with the
        // same entries.
        clear();
        addAll(followStarEntities);
    }

    /**
     * Every entry whose star equals the given one stores the status and then maps its code. Codes
     * 0 and 4 mean not followed, codes 1, 2 and 3 mean followed, and any other code leaves
     * isFollowed as it was; for example, code 2 marks the row followed. The row is notified in
     * every case.
     */
    public synchronized void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        for (int i = 0; i < followStarEntities.size(); i++) {
            if (followStarEntities.get(i).starInfoListItem.equals(starInfoListItem)) {
                followStarEntities.get(i).followStatus = followStatus;
                switch (followStatus.getStatus()) {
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
                // Payload 1 sends onBindViewHolder down the partial path, so only the follow icon
                // is reset and the avatar image is not loaded again.
                notifyItemChanged(i, 1);
            }
        }
    }

    /**
     * Unlike setFollowStatus, this does not store the status. Codes 0, 1 and 2 clear isFollowed,
     * and any other code except 3 changes nothing. Code 3 keeps the star followed only if its last
     * stored follow status was 2 or 3, so after follow code 2 it stays followed and after follow
     * code 1 it becomes unfollowed.
     */
    public synchronized void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        for (int i = 0; i < followStarEntities.size(); i++) {
            if (followStarEntities.get(i).starInfoListItem.equals(starInfoListItem)) {
                switch (unFollowStatus.getStatus()) {
                    case 0:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                    case 1:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                    case 2:
                        followStarEntities.get(i).isFollowed = false;
                        break;
                    case 3:
                        if (followStarEntities.get(i).followStatus.getStatus() == 2
                                || followStarEntities.get(i).followStatus.getStatus() == 3) {
                            followStarEntities.get(i).isFollowed = true;
                        } else {
                            followStarEntities.get(i).isFollowed = false;
                        }
                        break;
                }
                notifyItemChanged(i, 1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new HotStarHolder(parent, R.layout.item_hot_star);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new forwarding listener is set on every bind, and it reads mListener only when a row
        // is clicked, so a listener set after binding still receives clicks.
        if (holder instanceof HotStarHolder) {
            ((HotStarHolder) holder).setData(followStarEntities.get(position));
            ((HotStarHolder) holder).setClickListener(new ClickItemListener() {
                @Override
                public void follow(StarInfoListItem starInfoListItem) {
                    if (mListener != null) {
                        mListener.follow(starInfoListItem);
                    }
                }

                @Override
                public void unFollow(StarInfoListItem starInfoListItem) {
                    if (mListener != null) {
                        mListener.unFollow(starInfoListItem);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        // An empty payload list means a full bind; a non-empty or null one refreshes only the
        // follow icon.
        if (payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof HotStarHolder) {
            ((HotStarHolder) holder).setPartData(followStarEntities.get(position));
        }
    }

    public void setListener(ClickItemListener listener) {
        this.mListener = listener;
    }

    public interface ClickItemListener {

        void follow(StarInfoListItem starInfoListItem);

        void unFollow(StarInfoListItem starInfoListItem);
    }
}

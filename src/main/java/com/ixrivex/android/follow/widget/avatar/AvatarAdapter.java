/*
 * Backs a horizontal strip of star avatars. Each StarInfoListItem is wrapped in a FollowStarEntity
 * and kept in one list. The entity's unFollowStatus doubles as the view type, so only
 * UN_FOLLOW_INIT entries show an avatar and any other status shows the empty layout. The mutators
 * add, update, remove, setHide and setShow find entries with StarInfoListItem.equals, change the
 * list or a status, notify RecyclerView, and end with showDataChange. Clicks travel from
 * AvatarViewHolder through the adapter to ClickItemListener.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter {

    /**
     * Live backing list. setData stores the caller's list itself and getData hands it back, so
     * later edits made here reach whoever holds that reference.
     */
    private ArrayList<FollowStarEntity> avatarEntityList = new ArrayList<>();
    private AvatarAdapter.ClickItemListener mListener;
    private DataChangeListener mDataChangeListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the entity's unFollowStatus, taken from getItemViewType. An entry switched
        // to UN_FOLLOW_ING by setHide is therefore redrawn with the empty layout.
        if(viewType == FollowStarEntity.UN_FOLLOW_INIT){
            return new AvatarViewHolder(parent, R.layout.item_avatar);
        }else{
            return new AvatarEmptyViewHolder(parent, R.layout.item_avatar_empty);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty-layout holders get no data and no listener. The listener is set again on every
        // bind, and a click passes on the list's current entity for the same star, found by
        // getFollowStarEntity, rather than the holder's copy.
        if(holder instanceof  AvatarViewHolder) {
            AvatarViewHolder tmp = (AvatarViewHolder) holder;
            tmp.setData(avatarEntityList.get(position));
            tmp.itemClick(new BaseItemViewHolder.OnItemClickListener<FollowStarEntity>() {
                @Override
                public void onItemClick(FollowStarEntity data) {
                    if (mListener != null) {
                        mListener.onItemClick(getFollowStarEntity(data));
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView passes an empty list when no payload was given, which takes the full bind.
        // A non-empty payload, such as the 1 from add(..., false), only swaps the holder's entity
        // through setPartData, so the image is not reloaded. A null list also takes that partial
        // path.
        if (payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else{
            if(holder instanceof AvatarViewHolder) {
                AvatarViewHolder tmp = (AvatarViewHolder) holder;
                tmp.setPartData(avatarEntityList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return avatarEntityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return avatarEntityList.get(position).unFollowStatus;
    }

    /**
     * Rebuilds the whole list, with every entry starting as UN_FOLLOW_INIT with its logo URL, and
     * no isEmptyStar check. starInfoList must be non-null, because the for-each throws on null.
     */
    void setDataStarInfoList(List<StarInfoListItem> starInfoList){
        ArrayList<FollowStarEntity> data = new ArrayList<>();
        FollowStarEntity tmp = null;
        for (StarInfoListItem starInfoListItem:starInfoList) {
            tmp = new FollowStarEntity();
            tmp.imageUrl = starInfoListItem.getLogo_img();
            tmp.unFollowStatus = FollowStarEntity.UN_FOLLOW_INIT;
            tmp.starInfoListItem = starInfoListItem;
            data.add(tmp);
        }
        setData(data);
    }

    void setData(ArrayList<FollowStarEntity> data) {
        avatarEntityList = data;
        notifyDataSetChanged();
        showDataChange();
    }

    ArrayList<FollowStarEntity> getData() {
        return avatarEntityList;
    }

    /**
     * Linear search by StarInfoListItem.equals that skips entries without a star. When nothing
     * matches, the argument itself is returned.
     */
    private FollowStarEntity getFollowStarEntity(FollowStarEntity followStarEntity){
        FollowStarEntity tmpFollowStarEntity = null;
        for(int i=0;i<avatarEntityList.size();i++){
            tmpFollowStarEntity = avatarEntityList.get(i);
            if(tmpFollowStarEntity.starInfoListItem != null){
                if(tmpFollowStarEntity.starInfoListItem.equals(followStarEntity.starInfoListItem)){
                    return tmpFollowStarEntity;
                }
            }
        }
        return followStarEntity;
    }


    /**
     * Input rejected by isEmptyStar is ignored. Every matching entry is reset to UN_FOLLOW_INIT
     * with the new logo and item. It is rebound in full when isNeedScrollToFirst is true, and
     * otherwise with payload 1, which updates only the holder's entity. When nothing matches, a
     * new entry is inserted at index 0.
     */
    synchronized void add(StarInfoListItem starInfoListItem, boolean isNeedScrollToFirst) {
        if (isEmptyStar(starInfoListItem)) return;
        FollowStarEntity tmp = null;
        boolean isContain = false;
        for (int i = 0; i < avatarEntityList.size(); i++) {
            tmp = avatarEntityList.get(i);
            if (tmp.starInfoListItem.equals(starInfoListItem)) {
                tmp.unFollowStatus = FollowStarEntity.UN_FOLLOW_INIT;
                tmp.imageUrl = starInfoListItem.getLogo_img();
                tmp.starInfoListItem = starInfoListItem;
                if (isNeedScrollToFirst) {
                    notifyItemChanged(i);
                } else {
                    notifyItemChanged(i, 1);
                }
                isContain = true;
            }
        }

        if (!isContain) {
            tmp = new FollowStarEntity();
            tmp.imageUrl = starInfoListItem.getLogo_img();
            tmp.unFollowStatus = FollowStarEntity.UN_FOLLOW_INIT;
            tmp.starInfoListItem = starInfoListItem;
            avatarEntityList.add(0, tmp);
            notifyItemInserted(0);
        }
        showDataChange();
    }


    /**
     * Matches and inserts the same way as add. A matched entry, however, changes in place with no
     * change notification, so its row shows the new data only at its next bind.
     */
    synchronized void update(StarInfoListItem starInfoListItem) {
        if (isEmptyStar(starInfoListItem)) return;
        FollowStarEntity tmp = null;
        boolean isContain = false;
        for (int i = 0; i < avatarEntityList.size(); i++) {
            tmp = avatarEntityList.get(i);
            if (tmp.starInfoListItem.equals(starInfoListItem)) {
                tmp.unFollowStatus = FollowStarEntity.UN_FOLLOW_INIT;
                tmp.imageUrl = starInfoListItem.getLogo_img();
                tmp.starInfoListItem = starInfoListItem;
                isContain = true;
            }
        }

        if (!isContain) {
            tmp = new FollowStarEntity();
            tmp.imageUrl = starInfoListItem.getLogo_img();
            tmp.unFollowStatus = FollowStarEntity.UN_FOLLOW_INIT;
            tmp.starInfoListItem = starInfoListItem;
            avatarEntityList.add(0, tmp);
            notifyItemInserted(0);
        }
        showDataChange();
    }

    /**
     * Removal goes through the iterator, so removing during the walk does not throw
     * ConcurrentModificationException. Each removal triggers a full refresh. The argument must be
     * non-null, since equals is called on it.
     */
    synchronized void remove(StarInfoListItem starInfoListItem) {
        Iterator<FollowStarEntity> it = avatarEntityList.iterator();
        while (it.hasNext()) {
            FollowStarEntity followStarEntity = it.next();
            if (starInfoListItem.equals(followStarEntity.starInfoListItem)) {
                it.remove();
                this.notifyDataSetChanged();
            }
        }
        showDataChange();
    }

    /**
     * Matching entries stay in the list but switch to the empty layout, and hasFollowStar no
     * longer counts them.
     */
    synchronized void setHide(StarInfoListItem starInfoListItem) {
        for (FollowStarEntity followStarEntity : avatarEntityList) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                followStarEntity.unFollowStatus = FollowStarEntity.UN_FOLLOW_ING;
            }
        }
        this.notifyDataSetChanged();
        showDataChange();
    }

    synchronized void setShow(StarInfoListItem starInfoListItem) {
        for (FollowStarEntity followStarEntity : avatarEntityList) {
            if (followStarEntity.starInfoListItem.equals(starInfoListItem)) {
                followStarEntity.unFollowStatus = FollowStarEntity.UN_FOLLOW_INIT;
            }
        }
        this.notifyDataSetChanged();
        showDataChange();
    }


    /**
     * Example: three entries with two hidden gives count 1 and true. All three hidden gives 0 and
     * false, as does an empty list.
     */
    boolean hasFollowStar() {
        if (avatarEntityList.isEmpty()) {
            return false;
        }
        int count = 0;
        for (FollowStarEntity followStarEntity : avatarEntityList) {
            if (followStarEntity.unFollowStatus != FollowStarEntity.UN_FOLLOW_ING) {
                count++;
            }
        }
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void showDataChange() {
        if (mDataChangeListener != null) {
            // isEmptyState is the negation of hasFollowStar, so it is true when no visible entry
            // is left.
            mDataChangeListener.AvatarNotifyChange(!hasFollowStar());
        }
    }


    void setDataChangeListener(AvatarAdapter.DataChangeListener dataChangeListener) {
        this.mDataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {

         void AvatarNotifyChange(boolean isEmptyState);

    }

    public void setListener(ClickItemListener listener) {
        this.mListener = listener;
    }

    public interface ClickItemListener {
        void onItemClick(FollowStarEntity followStarEntity);
    }

    /**
     * Null, or a star missing the id its platform needs, counts as empty. Unknown platforms pass.
     * A null platform is treated like an unknown one.
     */
    private boolean isEmptyStar(StarInfoListItem starInfoListItem) {
        if (starInfoListItem == null) return true;
        String type = starInfoListItem.getPlatform();
        // Switching on a null String would throw NullPointerException, so a null platform is
        // swapped for a value that falls through to default.
        switch (type == null ? "" : type) {
            case "idolstar":
                return starInfoListItem.getSid() == 0;
            case "weibo":
                return TextUtils.isEmpty(starInfoListItem.getSina_uid());
            case "ins":
                return TextUtils.isEmpty(starInfoListItem.getInsid());
            default:
                break;
        }
        return false;
    }

}

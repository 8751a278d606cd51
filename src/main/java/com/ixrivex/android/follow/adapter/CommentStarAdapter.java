/*
 * Supplies the indexed star list. The IndexableAdapter base asks it for section-title rows and for
 * content rows, one per FollowStarEntity, and this class binds each row through its holder.
 * Follow-control clicks from a row pass through a wrapper to the listener set on the adapter.
 */
package com.ixrivex.android.follow.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.holder.ContentViewHolder;
import com.ixrivex.android.follow.holder.TitleViewHolder;
import com.ixrivex.android.widget.indexablerv.IndexableAdapter;

public class CommentStarAdapter extends IndexableAdapter<FollowStarEntity> {
    private OnItemClickListener onItemClickListener;

    public CommentStarAdapter(){

    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleViewHolder(parent, R.layout.item_index_title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(parent, R.layout.item_star_content);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Each holder is type-checked before the cast, so a holder of any other class is left
        // unbound.
        if(holder instanceof TitleViewHolder){
            TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
            titleViewHolder.setData(indexTitle);
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, FollowStarEntity entity) {
        if(holder instanceof ContentViewHolder){
            ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
            contentViewHolder.setData(entity);
            // A fresh wrapper is set on every bind and reads onItemClickListener at click time.
            // Because of this, a listener set after rows were bound still receives their clicks.
            // With no listener set, clicks are ignored.
            contentViewHolder.setClickListener(new OnItemClickListener() {
                @Override
                public void followStatusClick(FollowStarEntity followStarEntity) {
                    if(onItemClickListener != null){
                        onItemClickListener.followStatusClick(followStarEntity);
                    }
                }
            });
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the entity of the row whose follow control was tapped.
     */
    public interface OnItemClickListener{
        void followStatusClick(FollowStarEntity followStarEntity);
    }
}

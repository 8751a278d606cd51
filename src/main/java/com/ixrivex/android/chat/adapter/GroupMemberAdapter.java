/*
 * Adapts GroupMember entries to the indexable RecyclerView: each letter heading uses a
 * TitleViewHolder with item_index_title, and each member row uses a GroupMemberContentViewHolder
 * with item_chat_group_member. The bind methods forward to the holder's setData only after an
 * instanceof check, so a holder of any other type is left untouched.
 */
package com.ixrivex.android.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.follow.holder.TitleViewHolder;
import com.ixrivex.android.widget.indexablerv.IndexableAdapter;

/**
 * 群成员适配器
 */
public class GroupMemberAdapter extends IndexableAdapter<GroupMember> {
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleViewHolder(parent, R.layout.item_index_title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new GroupMemberContentViewHolder(parent, R.layout.item_chat_group_member);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setData(indexTitle);
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GroupMember entity) {
        if (holder instanceof GroupMemberContentViewHolder) {
            ((GroupMemberContentViewHolder) holder).setData(entity);
        }
    }
}

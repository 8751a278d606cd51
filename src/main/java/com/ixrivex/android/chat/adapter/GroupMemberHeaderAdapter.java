/*
 * Supplies the header entries above the indexed member list, under the index title and suspension
 * tag passed to the constructor. Each entry reuses the member row layout but ignores the entity
 * entirely: it hides the avatar and id, and shows an "@" mark with 全体成员 in place of a member. TYPE
 * tells the indexable list which view type these header rows use.
 */
package com.ixrivex.android.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.widget.indexablerv.IndexableHeaderAdapter;

import java.util.List;

public class GroupMemberHeaderAdapter extends IndexableHeaderAdapter<GroupMember> {
    /**
     * The view type reported by getItemViewType for every header row of this adapter.
     */
    private static final int TYPE = 1;

    /**
     * Used only to get the LayoutInflater when rows are created.
     */
    private Context context;

    public GroupMemberHeaderAdapter(String indexTitle, String suspensionTag, List<GroupMember> datas,Context context) {
        super(indexTitle, suspensionTag, datas);
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_chat_group_member, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GroupMember entity) {
        // The cast relies on onCreateContentViewHolder always returning VH for this adapter.
        VH vh = (VH) holder;
        vh.img.setVisibility(View.GONE);
        vh.textDefault.setVisibility(View.VISIBLE);
        vh.textDefault.setText("@");
        vh.nick.setText("全体成员");
        vh.id.setVisibility(View.GONE);

    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    private class VH extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView textDefault;
        private TextView nick;
        private TextView id;

        public VH(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_chat_group_member_icon);
            textDefault = (TextView) itemView.findViewById(R.id.item_chat_group_member_default);
            nick = (TextView) itemView.findViewById(R.id.item_chat_group_member_nick);
            id = (TextView) itemView.findViewById(R.id.item_chat_group_member_id);
        }
    }
}

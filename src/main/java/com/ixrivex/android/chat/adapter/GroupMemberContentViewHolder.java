/*
 * Binds one GroupMember to an item_chat_group_member row by reading the member's AdminIdol for the
 * nickname, the avatar and the number shown after 爱豆号. Every value comes from getAdminIdol(), so
 * entries passed in are expected to carry an AdminIdol.
 */
package com.ixrivex.android.chat.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class GroupMemberContentViewHolder extends BaseItemViewHolder<GroupMember>  {
    private RoundedImageView mHead;
    private TextView mNick;
    private TextView mId;
    public GroupMemberContentViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        mHead=(RoundedImageView)itemView.findViewById(R.id.item_chat_group_member_icon);
        mNick=(TextView)itemView.findViewById(R.id.item_chat_group_member_nick);
        mId=(TextView)itemView.findViewById(R.id.item_chat_group_member_id);
    }

    @Override
    public void itemClick(OnItemClickListener<GroupMember> listener) {

    }

    @Override
    public void setData(GroupMember data) {
        String nick=data.getAdminIdol().getNickname();
        // An empty or null nickname falls back to showing the idol number in the name slot.
        if(nick!=null&&!nick.equals("")){
            mNick.setText(nick);
        }else{
            mNick.setText(data.getAdminIdol().getIdol_num());
        }
        String pic=null;
        // The picture stays null when there is no image object, so the default avatar is used
        // below.
        if(data.getAdminIdol().getImage()!=null){
            pic=data.getAdminIdol().getImage().getMiddle_pic();
        }
        if(pic!=null&&!pic.equals("")){
            mHead.setIdolHeadImageView(pic,false);
        }else{
            mHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
        }
        mId.setText("爱豆号："+data.getAdminIdol().getIdol_num());


    }
}

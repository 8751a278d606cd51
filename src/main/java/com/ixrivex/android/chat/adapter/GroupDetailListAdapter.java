/*
 * Shows a group's members in a ListView, one row per member, with avatar, nickname, a role badge,
 * this month's main-group statistics and a remove button. The member list, the idol-admin list,
 * the ownerOrAdmin level and the isIdolAdmin flag each come in through a setter, and each setter
 * refreshes the list. getView combines the member's own fields with these shared values to decide
 * what each row shows. Taps on the remove button and on the avatar pass the member's id to the
 * OnGroupMemberListener given to the constructor.
 */
package com.ixrivex.android.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.bean.AdminIdol;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.List;

//群成员列表适配器
public class GroupDetailListAdapter extends BaseAdapter {
    private List<com.ixrivex.android.chat.bean.group.GroupMember> list;
    /**
     * Ids in this list make a member show the 爱小豆 badge, and they also hide that member's remove
     * button.
     */
    private List<AdminIdol> idolList;//偶像列表
    /**
     * Compared against 200 when deciding whether the remove button is shown.
     */
    private int ownerOrAdmin;
    private boolean isIdolAdmin;//是否是爱小豆
    private OnGroupMemberListener listener;
    public GroupDetailListAdapter(OnGroupMemberListener listener){
        this.listener=listener;
    }
    public void setIdolList(List<AdminIdol> idolList){
        this.idolList=idolList;
        notifyDataSetChanged();
    }
    public void setList(List<com.ixrivex.android.chat.bean.group.GroupMember> list){
        this.list=list;
        notifyDataSetChanged();
    }
    //添加
    public void addList(List<com.ixrivex.android.chat.bean.group.GroupMember> mlist){
        // Appends to the list already handed to setList, so the new members appear after the
        // existing rows.
        list.addAll(mlist);
        notifyDataSetChanged();
    }
    //移除
    public void remove(String id){
        // Only the first member whose id matches is removed, and the refresh happens only when a
        // match is found.
        for(int i=0;i<list.size();i++){
            if(list.get(i).get_id().equals(id)){
                list.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }
    public void setOwnerOrAdmin(int ownerOrAdmin){
        this.ownerOrAdmin=ownerOrAdmin;
        notifyDataSetChanged();
    }
    public void setIsIdolAdmin(boolean isIdolAdmin){
        this.isIdolAdmin=isIdolAdmin;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids describe positions, not members, and change
        // after a removal.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Views are inflated only when there is no recycled row; the holder is stored in the row's
        // tag so later binds can skip the findViewById lookups.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_detail_list,null);
            holder.mUserHead=(RoundedImageView)convertView.findViewById(R.id.item_group_detail_list_icon);
            holder.mUserNick=(TextView)convertView.findViewById(R.id.item_group_detail_list_nick);
            holder.mIdentity=(TextView)convertView.findViewById(R.id.item_group_detail_list_identity);
            holder.mContent=(TextView)convertView.findViewById(R.id.item_group_detail_list_content);
            holder.mStatus=(TextView)convertView.findViewById(R.id.item_group_detail_list_status);
            holder.mClear=(TextView)convertView.findViewById(R.id.item_group_detail_list_clear);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // Falls back to the default avatar when the member has no image or its middle picture is
        // empty.
        if((list.get(position).getImage()!=null) && (!TextUtils.isEmpty(list.get(position).getImage().getMiddle_pic()))){
            holder.mUserHead.setIdolHeadImageView(list.get(position).getImage().getMiddle_pic(),false);
        }else{
            holder.mUserHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
        }

        holder.mUserNick.setText(list.get(position).getNickname());

        boolean isAdmin=isIdolAdmin(list.get(position).get_id());

        // A group admin always gets the 群管 badge, even if the member is also in the idol list; 爱小豆
        // shows only for idol-list members who are not group admins.
        if(list.get(position).getIs_admin_group()==1){
            holder.mIdentity.setVisibility(View.VISIBLE);
            holder.mIdentity.setText("群管");
        }else if(isAdmin){
            holder.mIdentity.setVisibility(View.VISIBLE);
            holder.mIdentity.setText("爱小豆");
        }else{
            holder.mIdentity.setVisibility(View.GONE);
        }

        // Example: is_main_group 0 with votetimes -1 shows only the "not set" text and hides the
        // status line; is_main_group 0 with votetimes 5 shows the counts plus the red notice;
        // is_main_group 1 shows the counts plus the grey set time, whatever votetimes is.
        if(list.get(position).getIs_main_group()==0&&list.get(position).getVotetimes()==-1){
            holder.mContent.setText("未将此群设为主群");
            holder.mStatus.setVisibility(View.GONE);
        }else{
            holder.mContent.setText("本月：为ta集结"+list.get(position).getMember_num()+"次 贡献"+list.get(position).getVotetimes());
            holder.mStatus.setVisibility(View.VISIBLE);
            if(list.get(position).getIs_main_group()==0&&list.get(position).getVotetimes()>=0){
                holder.mStatus.setTextColor(Color.parseColor("#FF5E65"));
                holder.mStatus.setText("已将其他群更换为主群，本月数据已在新主群中积累");
            }else{
                holder.mStatus.setTextColor(Color.parseColor("#999999"));
                holder.mStatus.setText("设置主群："+list.get(position).getSet_main_group_time());
            }

        }
        // The button is hidden for group admins, for idol-list members, and for every row when
        // ownerOrAdmin is 200 or less and isIdolAdmin is false. Example: ownerOrAdmin 300 with an
        // ordinary member shows it, and so does ownerOrAdmin 100 with isIdolAdmin true.
        if((list.get(position).getIs_admin_group()==1)||
                (ownerOrAdmin<=200&&(!isIdolAdmin))||
                isAdmin){
            holder.mClear.setVisibility(View.GONE);
        }else{
            holder.mClear.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind because rows are recycled; the member is looked up at
        // click time from the captured position.
        holder.mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClearMemberListener(list.get(position).get_id());
            }
        });
        holder.mUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupHeadMemberListener(list.get(position).get_id());
            }
        });

        return convertView;
    }
    class ViewHolder{
        RoundedImageView mUserHead;
        TextView mUserNick;
        TextView mIdentity;
        TextView mContent;
        TextView mStatus;
        TextView mClear;
    }
    //是否是爱小豆
    private boolean isIdolAdmin(String id){
        // Returns false for a null or empty idol list; otherwise it scans linearly and returns
        // true at the first id match.
        if(idolList==null||idolList.size()==0){
            return false;
        }
        for(int i=0;i<idolList.size();i++){
            if(id.equals(idolList.get(i).get_id())){
                return true;
            }
        }
        return false;
    }
    public interface OnGroupMemberListener{
        void onGroupClearMemberListener(String id);
        void onGroupHeadMemberListener(String id);
    }
}

/*
 * Feeds member rows to an adapter view, skipping the first three users given to setList and always
 * offering at least six rows. getView recycles rows through a ViewHolder, resets their visibility
 * and then fills them from the user entry inside a try block. Any exception there, including the
 * index error for rows past the end of the list, turns the row into a blank placeholder with the
 * default head and a "+10" label. setIdolHeadImageView loads the head picture with the default
 * head as its fallback.
 */
package com.ixrivex.android.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.bean.cluster.UserInfo;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ClusterKnotMemberAdapter extends BaseAdapter {
    private List<UserInfo> list;

    /**
     * Copies entries from index 3 onward into a fresh list; a null list or one with three or fewer
     * users leaves it empty, e.g. 5 users keep only entries 3 and 4.
     */
    public void setList(List<UserInfo> list) {
        this.list = new ArrayList<UserInfo>();
        if(list != null && list.size() > 3){
            this.list.addAll(list.subList(3,list.size()));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without skipping any entries; setList must have run first, since list starts out
     * null.
     */
    public void addList(List<UserInfo> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Below seven entries the count is fixed at 6, so e.g. 4 entries make rows 4 and 5
        // placeholders, while 7 or more entries give exactly one row each.
        if(list == null || list.size() < 7) {
            return 6;
        }else{
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below the list size; the extra placeholder positions counted by
        // getCount have no item.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_cluster_knot_member_msg, null);
            holder.mUserHead = (RoundedImageView) convertView.findViewById(R.id.item_cluster_knot_member_head);
            holder.mUserNick = (TextView) convertView.findViewById(R.id.item_cluster_knot_member_nick);
            holder.mIdenty = (TextView) convertView.findViewById(R.id.item_cluster_knot_member_identy);
            holder.mRewardy = (TextView) convertView.findViewById(R.id.item_cluster_knot_member_reward);
            holder.mAngle = (GifImageView) convertView.findViewById(R.id.item_cluster_knot_member_angle);
            holder.mTop = (TextView) convertView.findViewById(R.id.item_cluster_knot_member_top);
            holder.mZiNian = (GifImageView) convertView.findViewById(R.id.item_cluster_knot_member_zinian);
            holder.mBenBen = (GifImageView) convertView.findViewById(R.id.item_cluster_knot_member_benben);
            holder.mManage = (TextView) convertView.findViewById(R.id.item_cluster_knot_member_manage);
            holder.mCount = (TextView) convertView.findViewById(R.id.item_cluster_knot_member_count);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //设置身份
        holder.mIdenty.setVisibility(View.GONE);
        //设置票数
        holder.mRewardy.setVisibility(View.VISIBLE);
        //是否显示管理员
        holder.mManage.setVisibility(View.GONE);
        //是否显示集结令数量
        holder.mCount.setVisibility(View.GONE);
        try {
            // The admin badge shows only when is_admin is the string "1".
            if(list.get(position).getIs_admin() != null && list.get(position).getIs_admin().equals("1")){
                holder.mManage.setVisibility(View.VISIBLE);
            }
            // A vote count of 0 falls back to the "+10" label; e.g. 25 shows "+25".
            if(list.get(position).getGrou_gather_vote_times() != 0){
                holder.mRewardy.setText(""+"+"+list.get(position).getGrou_gather_vote_times());
            }else{
                holder.mRewardy.setText("+10");
            }
            setIdolHeadImageView(holder.mUserHead,list.get(position).getImage().getMiddle_pic(),false);
            holder.mUserNick.setText(list.get(position).getNickname());
            //是否显示应援月和本本
            if(list.get(position).getAngle().getSpecial() == 2 && list.get(position).getAngle().getNot_renew_type() == 2){
                holder.mAngle.setVisibility(View.INVISIBLE);
                holder.mZiNian.setVisibility(View.INVISIBLE);
                holder.mBenBen.setVisibility(View.VISIBLE);
                holder.mTop.setVisibility(View.VISIBLE);
            }else if(list.get(position).getAngle().getSpecial() == 1){
                holder.mAngle.setVisibility(View.INVISIBLE);
                holder.mZiNian.setVisibility(View.VISIBLE);
                holder.mBenBen.setVisibility(View.INVISIBLE);
                holder.mTop.setVisibility(View.VISIBLE);
            }else{
                if(list.get(position).getAngle().getAcc_count() > 0){
                    holder.mAngle.setVisibility(View.VISIBLE);
                    holder.mZiNian.setVisibility(View.GONE);
                    holder.mBenBen.setVisibility(View.GONE);
                    holder.mTop.setVisibility(View.GONE);
                }else {
                    holder.mAngle.setVisibility(View.INVISIBLE);
                    holder.mZiNian.setVisibility(View.GONE);
                    holder.mBenBen.setVisibility(View.GONE);
                    holder.mTop.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // Overwrites whatever the try block had already set before failing, e.g. a nickname
            // bound just before a null angle threw is cleared again.
            holder.mUserHead.setImageResource(R.drawable.cluster_knot_default_head);
            holder.mUserNick.setText("");
            holder.mRewardy.setText("+10");
            holder.mAngle.setVisibility(View.INVISIBLE);
            holder.mZiNian.setVisibility(View.GONE);
            holder.mBenBen.setVisibility(View.GONE);
            holder.mTop.setVisibility(View.GONE);
            holder.mManage.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        RoundedImageView mUserHead;
        TextView mUserNick;
        TextView mIdenty;
        TextView mRewardy;
        GifImageView mAngle;
        TextView mTop;
        GifImageView mZiNian;
        GifImageView mBenBen;
        TextView mManage;
        TextView mCount;
    }


    public void setIdolHeadImageView(RoundedImageView imageView, String url, boolean isThum) {
        // The default head serves as both placeholder and error image; load receives only the view
        // and the thumbnail flag, so the url reaches it through the tag set just before.
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.cluster_knot_default_head);
        imageTagFactory.setErrorImageId(R.drawable.cluster_knot_default_head);
        imageView.setTag(imageTagFactory.build(url, IdolApplication.getContext()));
        IdolApplication.getImageLoader().getLoader().load(imageView, isThum);
    }
}

/*
 * Supplies one row per liked-by user, showing that user's avatar and nickname. setList swaps the
 * backing list and asks the view to redraw. getView inflates a row only once and caches its two
 * views in a ViewHolder on the row's tag, so recycled rows skip the view lookups.
 */
package com.ixrivex.android.activity.main.ranklist.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.bean.ThumbUpInfoUsers;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.List;

public class DotLikeFansListAdapter extends BaseAdapter {

    private List<ThumbUpInfoUsers> list;

    /**
     * Stores the given list by reference and notifies at once, so the view refreshes on each call.
     * Passing null gives zero rows.
     */
    public void setList(List<ThumbUpInfoUsers> list) {

        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {

        // A null list counts as empty, so the adapter can be attached before setList is ever
        // called.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and a position within its size.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent. The row's root layout parameters are therefore not taken
            // from the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_like_fans_list, null);
            holder.mUserHead = (RoundedImageView) convertView.findViewById(R.id.item_dot_like_fans_list_icon);
            holder.mUserNick = (TextView) convertView.findViewById(R.id.item_dot_like_fans_list_nick);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // A null entry skips binding, so the row keeps whatever its views already held.
        if (list.get(position) != null) {
            // Uses the middle-size picture when the image exists and its string is non-empty.
            // Otherwise it sets the default avatar explicitly, so a recycled row does not keep the
            // previous user's picture.
            if (list.get(position).getUserinfo().getImage() != null && !TextUtils.isEmpty(list.get(position).getUserinfo().getImage().getMiddle_pic())) {
                holder.mUserHead.setIdolHeadImageView(list.get(position).getUserinfo().getImage().getMiddle_pic(), false);
            } else {
                holder.mUserHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
            }

            holder.mUserNick.setText(list.get(position).getUserinfo().getNickname());
        }

        return convertView;
    }

    class ViewHolder {
        RoundedImageView mUserHead;
        TextView mUserNick;
    }
}

/*
 * Adapts a list of strings to ListView rows using the view-holder pattern. Each inflated row
 * stores its two TextViews in its tag, so recycled rows skip findViewById. Only the list's size
 * affects what is displayed; row text comes from the position.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;

import java.util.List;

public class ThePrizeDrawDetailAdapter extends BaseAdapter {

    private List<String> list;
    public ThePrizeDrawDetailAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which lets the ListView show its empty view; getItem has no
        // such check.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = null;
        if (convertView == null) {

            mViewHolder = new ViewHolder();
            // Inflating with no parent drops the root element's layout parameters, and the
            // ListView supplies defaults instead.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_the_prize_draw_detail, null);

            mViewHolder.mContent = (TextView) convertView.findViewById(R.id.item_the_prize_draw_detail_content);
            mViewHolder.mTime = (TextView) convertView.findViewById(R.id.item_the_prize_draw_detail_time);

            convertView.setTag(mViewHolder);


        } else {
            mViewHolder = (ViewHolder) convertView.getTag();

        }

        // Numbering counts down: with five items, position 0 shows 5 and position 4 shows 1.
        mViewHolder.mContent.setText((list.size() - position) + "、夺宝获得 3 天APP会员");

        return convertView;
    }

    class ViewHolder {
        TextView mContent;
        TextView mTime;
    }

}

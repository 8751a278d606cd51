/*
 * ListView adapter that shows one row per Gifts entry using item_coupons_list. Each row's four
 * text views are filled with the entry's deduction fee, name, description and time-limit text. It
 * uses the view-holder pattern: a new row inflates the layout once and caches its text views in
 * the view tag, and a recycled row reads them back from the tag.
 */
package com.ixrivex.android.activity.main.rankdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.falloff.Gifts;

import java.util.List;

public class CouponsListAdapter extends BaseAdapter {

    /**
     * Stored exactly as passed to the constructor. A null list makes getCount return 0, so no rows
     * are requested.
     */
    private List<Gifts> list;

    public CouponsListAdapter(List<Gifts> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params on the root of item_coupons_list are not
            // applied. Storing the holder in the tag lets recycled views skip the findViewById
            // lookups.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_list, null);
            holder.mCouponValue = convertView.findViewById(R.id.item_coupon_value);
            holder.mCouponTitle = convertView.findViewById(R.id.item_coupon_title);
            holder.mCouponDesc = convertView.findViewById(R.id.item_coupon_desc);
            holder.mCouponTime = convertView.findViewById(R.id.item_coupon_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind sets all four texts again, so a recycled row never shows values left over
        // from its previous position.
        holder.mCouponValue.setText(list.get(position).deduction_fee);
        holder.mCouponTitle.setText(list.get(position).name);
        holder.mCouponDesc.setText(list.get(position).desc);
        holder.mCouponTime.setText(list.get(position).time_limit_str);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the slot, not the Gifts entry,
        // when the list changes.
        return position;
    }


    class ViewHolder {
        TextView mCouponValue;
        TextView mCouponTitle;
        TextView mCouponDesc;
        TextView mCouponTime;
    }
}

/*
 * Binds admin entries to a grid of avatar and nickname cells, showing a default avatar when an
 * entry has no middle-sized picture.
 */
package com.ixrivex.android.chat.adapter;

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

public class GroupDetailGridAdapter extends BaseAdapter {

	private List<AdminIdol> list;

	public void setList(List<AdminIdol> list) {
		// Keeps the caller's list itself rather than a copy, so later changes to it appear after
		// the next notifyDataSetChanged.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(list != null){
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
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
					R.layout.item_group_detail_grid, null);
			holder.mUserHead = (RoundedImageView) convertView.findViewById(R.id.item_group_detail_grid_icon);
			holder.mUserNick = (TextView) convertView.findViewById(R.id.item_group_detail_grid_nick);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves the cell's views as they were.
		if(list.get(position) != null){
			if(list.get(position).getImage() != null && !TextUtils.isEmpty(list.get(position).getImage().getMiddle_pic())){
				holder.mUserHead.setIdolHeadImageView(list.get(position).getImage().getMiddle_pic(), false);
			}else{
				holder.mUserHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
			}
			
			holder.mUserNick.setText(list.get(position).getNickname());
		}
		return convertView;
	}

	class ViewHolder {
		RoundedImageView mUserHead;
		TextView mUserNick;
	}
}

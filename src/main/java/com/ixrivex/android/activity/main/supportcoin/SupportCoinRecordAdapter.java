/*
 * Feeds a list of strings to a ListView, with one item_support_coin_record row per entry. The
 * activity can replace the list through setList, which also triggers a redraw. When it changes the
 * list it passed in, it must call notifyDataSetChanged itself.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;

import java.util.List;

public class SupportCoinRecordAdapter extends BaseAdapter {
	private List<String> list;

	/**
	 * Keeps the caller's list reference, so the caller's changes show up after
	 * notifyDataSetChanged.
	 */
	public SupportCoinRecordAdapter(List<String> list){
		this.list=list;
	}
	/**
	 * 刷新数据
	 */
	public void  setList(List<String> list){
		this.list=list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of failing.
		if(list!=null){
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
		// The position doubles as the id, so ids change when rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no view is offered for reuse. Its child views are stored
		// in a ViewHolder on the tag so that a reused row does not need findViewById again.
		if(convertView==null){
			ViewHolder holder=new ViewHolder();
			convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_coin_record,null);
			holder.mTime=(TextView)convertView.findViewById(R.id.support_coin_record_time);
			holder.mRecordIcon=(ImageView) convertView.findViewById(R.id.support_coin_record_icon);
			holder.mRecoreTitle=(TextView)convertView.findViewById(R.id.support_coin_record_title);
			holder.mItemTime=(TextView)convertView.findViewById(R.id.support_coin_record_item_time);
			holder.mRecoreCount=(TextView)convertView.findViewById(R.id.support_coin_record_count);
			convertView.setTag(holder);
		}else{
			ViewHolder holder= (ViewHolder) convertView.getTag();
		}
		return convertView;
	}
	/**
	 * Holds the child views of one row for reuse.
	 */
	class ViewHolder{
		TextView mTime;
		ImageView mRecordIcon;
		TextView mRecoreTitle;
		TextView mItemTime;
		TextView mRecoreCount;
	}
}

/*
 * Holds announcements for a list view and binds each one to its text, optional image, poster name
 * and formatted time. Callers can replace the whole list, append pages, push a new announcement to
 * the top, move an edited one to the top by id or remove one by id. Each change calls
 * notifyDataSetChanged.
 */
package com.ixrivex.android.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.util.DateTimeUtil;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupAnnouncementAdapter extends BaseAdapter {

	private List<Announcement> list;
	
	public GroupAnnouncementAdapter(){
		list = new ArrayList<Announcement>();
	}
	
	/**
	 * Copies the given entries into a new list, so the argument must not be null.
	 */
	public void setList(List<Announcement> list) {
		this.list = new ArrayList<Announcement>();
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	public void addList(List<Announcement> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	public void addAnnounce(Announcement i){
		this.list.add(0,i);
		notifyDataSetChanged();
	}
	
	/**
	 * Replaces the entry with the same id and moves it to the top; if no entry has that id,
	 * nothing changes and the announcement is not added.
	 */
	public void setAnnounce(Announcement i){
		for (int j = 0; j < list.size(); j++) {
			if(list.get(j).get_id().equals(i.get_id())){
				list.remove(j);
				list.add(0, i);
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	/**
	 * Removes only the first entry whose id equals the argument; no match leaves the list
	 * unchanged.
	 */
	public void deleteAnnounce(String groupId){
		for (int j = 0; j < list.size(); j++) {
			if(list.get(j).get_id().equals(groupId)){
				list.remove(j);
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	@Override
	public int getCount() {
		if (list == null) {
			return 0;
		}
		return list.size();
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
					R.layout.item_group_announcement, null);
			holder.mContent = (TextView) convertView.findViewById(R.id.item_group_announcement_content);
			holder.mImage = (RoundedImageView) convertView.findViewById(R.id.item_group_announcement_image);
			holder.mNick = (TextView) convertView.findViewById(R.id.item_group_announcement_nick);
			holder.mTime = (TextView) convertView.findViewById(R.id.item_group_announcement_time);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mContent.setText(list.get(position).getText());//内容
		// A null or empty image string hides the image; VISIBLE is set again for entries that have
		// one, because rows are recycled.
		if(list.get(position).getImg() == null || list.get(position).getImg().equals("")){
			holder.mImage.setVisibility(View.GONE);//图片
		}else{
			holder.mImage.setVisibility(View.VISIBLE);//图片
			holder.mImage.setIdolHeadImageView(list.get(position).getImg(), false);//图片
		}
		holder.mNick.setText(list.get(position).getUser_name());//昵称
		// Formats last_time through DateTimeUtil.getTimes with a year-month-day hour:minute
		// pattern.
		holder.mTime.setText(DateTimeUtil.getTimes("yyyy年MM月dd日 HH:mm", list.get(position).getLast_time()));//时间
		return convertView;
	}

	class ViewHolder {
		TextView mContent;
		RoundedImageView mImage;
		TextView mNick;
		TextView mTime;
	}
}

/*
 * Binds a list of StarInfoListItem rows showing name, head image, care count and a follow or
 * followed label, and acts as a SectionIndexer so rows can show letter headers. getView calls
 * getSectionForPosition and then getPositionForSection to decide whether a row starts a letter
 * group. It reads followed state from userFollowedList, which callers can swap with
 * setUserFollowedList. Follow, unfollow and head taps leave the adapter: the first two go to the
 * IdolFollowStateChangedListener after a network check, and the last opens the idol page. The
 * isBusy flag is handed to the image loader on each bind.
 */
package com.ixrivex.android.activity.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolTypesListDetailAdapter extends BaseAdapter implements SectionIndexer {

	private static final String TAG = "IdolTypesListDetailAdapter";
	private String type;
	private Context mContext;
	private List<StarInfoListItem> list = null;
    private TextView mTvFollow;
	private TextView mTvFollowed;
	private IdolLibFragment.IdolFollowStateChangedListener listener;
	// 该页用户关注爱豆
	private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<StarInfoListItem>();

	/**
	 * The list and followed list are stored as the references passed in, so later changes the
	 * caller makes to either one show up on the next redraw.
	 */
	public IdolTypesListDetailAdapter(Context mContext, List<StarInfoListItem> list, String type, ArrayList<StarInfoListItem> userFollowedList, IdolLibFragment.IdolFollowStateChangedListener listener) {
		this.mContext = mContext;
		this.list = list;
		this.type = type;
		this.userFollowedList = userFollowedList;
		this.listener = listener;
	}

	/**
	 * Replaces the whole backing list and calls notifyDataSetChanged so the list view redraws from
	 * the new data.
	 */
	public void updateListView(List<StarInfoListItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The id is the position, so ids follow the row order and change when the list is replaced.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are recycled through a ViewHolder stored as the view's tag, so every visible field is
	 * set again on each call and no old state from a reused row remains.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		final StarInfoListItem mContent = list.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_idol_types_indexes_list_item, null);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_idol_name);
			viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
			viewHolder.ivHead = (ImageView) convertView.findViewById(R.id.iv_idol_head);
			viewHolder.tvFollow = (TextView) convertView.findViewById(R.id.tv_idol_follow);
			viewHolder.tvFollowed = (TextView) convertView.findViewById(R.id.tv_idol_followed);
			viewHolder.tvHot = (TextView) convertView.findViewById(R.id.tv_hot);
			viewHolder.tvUnopen = (TextView) convertView.findViewById(R.id.tv_unopen);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Letter headers appear only when type is not the hot type. For example, sort letters "A",
		// "A", "B" put headers on positions 0 and 2 and hide them on position 1.
		if(!type.equalsIgnoreCase("热门")) {
			// 根据position获取分类的首字母的Char ascii值
			int section = getSectionForPosition(position);
			// 如果当前位置等于该分类首字母的Char的位置 ，则认为此位置为该分类第一个出现的位置
			if (position == getPositionForSection(section)) {
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText(mContent.getSortLetters());
			} else {
				viewHolder.tvLetter.setVisibility(View.GONE);
			}
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
		}

		// The name is always set; the head image is loaded only when the item has a non-empty logo URL, else the default is shown.
		if(list.get(position) != null) {
			viewHolder.tvName.setText(list.get(position).getName());
			if(!TextUtils.isEmpty(list.get(position).getLogo_img())) {
				setIdolHeadImageView(mContext, viewHolder.ivHead, list.get(position).getLogo_img(), isBusy());
			} else {
				viewHolder.ivHead.setImageResource(R.drawable.idol_userinfo_avatar_default);
			}
		}

		// Both labels are set in each branch because a recycled row may still show the other
		// state.
		if(PublicMethod.isUserFollowed(userFollowedList, list.get(position))) {
			Logger.LOG(TAG, "已关注" + list.get(position).getName());
			viewHolder.tvFollowed.setVisibility(View.VISIBLE);
			viewHolder.tvFollow.setVisibility(View.INVISIBLE);
		} else {
			Logger.LOG(TAG, "未关注" + list.get(position).getName());
			viewHolder.tvFollowed.setVisibility(View.INVISIBLE);
			viewHolder.tvFollow.setVisibility(View.VISIBLE);
		}

		viewHolder.tvUnopen.setVisibility(View.INVISIBLE);
		viewHolder.tvHot.setVisibility(View.VISIBLE);
		// Appending "" turns the int count into text, so setText(CharSequence) is called and not
		// the resource-id overload.
		viewHolder.tvHot.setText(list.get(position).getCare_num() + "");

		mTvFollow = viewHolder.tvFollow;
		mTvFollowed = viewHolder.tvFollowed;
		// The click handlers capture this call's final position, so they act on the item bound
		// last. True asks to follow. With no network only a toast is shown and the listener is not
		// called.
		viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(mContext)) {
					listener.onStateChanged(v, list.get(position), true);
				}else{
					UIHelper.ToastMessage(mContext, "网络错误~");
				}
			}
		});
		// False asks to unfollow. Network handling is the same as for the follow label.
		viewHolder.tvFollowed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(mContext)) {
					listener.onStateChanged(v, list.get(position), false);
				}else{
					UIHelper.ToastMessage(mContext, "网络错误~");
				}
			}
		});
		viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpUtil.jumpToIdolPage(mContext,  list.get(position));
			}
		});

		return convertView;
	}

	/**
	 * Builds an image tag whose placeholder and error image are both the default avatar. The tag
	 * is set on the view before load is called for it, and isBusy is passed to that load call.
	 */
	public void setIdolHeadImageView(Context context, ImageView iv, String photoUrl,  boolean isBusy){
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
		imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
		iv.setTag(imageTagFactory.build(photoUrl, context));
		IdolApplication.getImageLoader().getLoader().load(iv, isBusy);
	}

	final static class ViewHolder {
		/** 名字*/
		TextView tvName;
		/** 字母*/
		TextView tvLetter;
		/** 头像*/
		ImageView ivHead;
		/** 关注*/
		TextView tvFollow;

		/** 已关注*/
		TextView tvFollowed;

		/** 热度*/
		TextView tvHot;

		/** 未开放*/
		TextView tvUnopen;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	@Override
	public int getSectionForPosition(int position) {
		// The section is the char value of the first sort letter; for example, "B" gives 66.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Scans from the top and upper-cases each first letter before comparing, so this costs one
		// pass over the list for each bound row. It returns -1 when no row matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}

		return -1;
	}

	public List<StarInfoListItem> getUserFollowedList() {
		return userFollowedList;
	}

	/**
	 * The new list takes effect on the next getView; this setter does not refresh rows by itself.
	 */
	public void setUserFollowedList(ArrayList<StarInfoListItem> userFollowedList) {
		this.userFollowedList = userFollowedList;
	}

	/**
	 * Read in getView and passed to each head-image load.
	 */
	private boolean isBusy;

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		isBusy = busy;
	}

	private int from;

	public void setFrom(int from) {
		this.from = from;
	}
}

/*
 * Base list adapter that leaves row building to the subclass's makeView and keeps the backing list
 * by reference. It also offers subclasses a child-view lookup cached in the view's tag and a
 * phone-number masking helper. setList and appendListData change the data silently, while
 * upDataList also calls notifyDataSetChanged.
 */
package com.ixrivex.android.refactor.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class EsBaseAdapter<T> extends BaseAdapter {

	protected List<T> mList;
	protected Context mContext;
	protected LayoutInflater mInflater;

	public EsBaseAdapter(Context context, List<T> list) {
		this.mContext = context;
		this.mList = list;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 获取数据
	 * 
	 * @return
	 */
	public List<T> getList() {
		return mList;
	}

	/**
	 * 重置数据集合
	 * 
	 * @param list
	 */
	public void setList(List<T> list) {
		this.mList = list;
	}

	/**
	 * 拼接数据
	 * 
	 * @param list
	 */
	public void appendListData(List<T> list) {
		// A null mList is replaced by a new ArrayList. Otherwise the existing list, which may be
		// the caller's own object, grows in place. list must not be null.
		if (mList == null) {
			mList = new ArrayList<T>();
		}
		mList.addAll(list);
	}

	/**
	 * 刷新方法
	 * 
	 * @param list
	 */
	public void upDataList(List<T> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public T getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		if (null != mList && mList.size() > position) {
			return mList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return makeView(position, convertView, parent);
	}

	// 寻找对应的子View
	@SuppressWarnings("unchecked")
	public <T extends View> T getViewById(View view, int Id) {
		// The view's tag must be empty or already hold this SparseArray. Each id goes through
		// findViewById once and is served from the array afterwards.
		SparseArray<View> viewParent = (SparseArray<View>) view.getTag();
		if (viewParent == null) {
			viewParent = new SparseArray<View>();
			view.setTag(viewParent);
		}
		View childView = viewParent.get(Id);
		if (childView == null) {
			childView = view.findViewById(Id);
			viewParent.put(Id, childView);

		}
		return (T) childView;
	}

	/**
	 * 使用正则表达式隐藏手机号
	 * 
	 * @param phone
	 * @return
	 */
	public String replacePhone(String phone) {
		if (phone == null) {
			return phone;
		}
		// matches() needs the whole string to be digits, and the length check limits masking to 11
		// characters. For example, 12345678901 becomes 123****8901: the first three and last four
		// digits are kept.
		Matcher m = Pattern.compile("[0-9]*").matcher(phone);
		if (!(phone.length() == 11 && m.matches())) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
	}

	protected abstract View makeView(int position, View convertView, ViewGroup parent);

}

package com.ixrivex.android.publish;

import android.view.View;

/**
 * Click callback for list items, given the clicked view and its position.
 */
public interface OnItemClickListener {

	/**
	 * 点击以后的回调
	 * @param view
	 * @param position
	 */
	void onItemClick(View view, int position);

}

package com.ixrivex.android.publish;

import android.view.View;

/**
 * Long-press callback for list items, given the pressed view and its position.
 */
public interface OnItemLongClickListener {

	/**
	 * 长按后的回调
	 * @param view
	 * @param position
	 */
	void onItemLongClick(View view, int position);
}

/*
 * ScrollView that leaves touches to a registered GridView, or to all of its children, by declining
 * to intercept them.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

/** 解决ScrollView嵌套GridView的冲突问题 **/

public class GridScrollView extends ScrollView {

	/** 判断点击位置是否在GridView内，如果在GridView内，ScrollView不允许拦截 **/
	private GridView gridView;

	public GridScrollView(Context context) {
		super(context);
	}

	public GridScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When false, onInterceptTouchEvent always returns false, leaving gestures to the children.
	 */
	private boolean enableScrolling = true;

	public boolean isEnableScrolling() {
		return enableScrolling;
	}

	public void setEnableScrolling(boolean enableScrolling) {
		this.enableScrolling = enableScrolling;
	}

	public GridView getGridView() {
		return gridView;
	}

	public void setGridView(GridView gridView) {
		this.gridView = gridView;
	}

	// 这里是拦截方法，返回true则由本控件处理事件，返回false则交给子控件处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touches inside the grid are never taken, so the grid can handle them itself.
		if (gridView != null && checkArea(gridView, ev))
			return false;
		if (isEnableScrolling()) {
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}

	private boolean checkArea(View view, MotionEvent event) {
		// Raw screen coordinates are compared with the view's on-screen box; the comparisons are
		// strict, so a touch exactly on an edge counts as outside.
		float touchX = event.getRawX();
		float touchY = event.getRawY();

		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int startX = location[0];
		int endX = startX + view.getWidth();
		int startY = location[1];
		int endY = startY + view.getHeight();
		return ((touchX > startX) && (touchX < endX) && (touchY > startY) && (touchY < endY));
	}

}

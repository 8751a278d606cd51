package com.ixrivex.android.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * ViewPage嵌套ViewPage导致上下滑动冲突的问题
 * @className ParentViewPager
 *
 */
public class ParentViewPager extends ViewPager {
	
	private int childVPHeight = 0;
	
	public ParentViewPager(Context context) {
		super(context);
		init(context);
	}
	
	public ParentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		
		// This is the screen width in pixels times the density. For example, 720 × 2 + 0.5 gives
		// 1440.
		childVPHeight = (int) (width * context.getResources().getDisplayMetrics().density+0.5f);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// On page 1, touches above that y are never intercepted, so the child pager keeps its
		// drags.
		if (getCurrentItem() == 1 && ev.getY() < childVPHeight) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
}

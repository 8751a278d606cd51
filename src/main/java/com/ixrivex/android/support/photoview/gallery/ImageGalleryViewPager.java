/*
 * Extends ViewPager so that an IllegalArgumentException raised while it handles multi-touch events
 * is caught and the event is reported as unhandled.
 */
package com.ixrivex.android.support.photoview.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图集的 ViewPager：多指缩放时 ViewPager 可能因指针索引越界抛出 IllegalArgumentException，这里忽略该次事件
 */
public class ImageGalleryViewPager extends ViewPager {

	public ImageGalleryViewPager(Context context) {
		super(context);
	}

	public ImageGalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			// Only IllegalArgumentException is caught. Any other exception still propagates.
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}

/*
 * RelativeLayout that lays itself and its children out as a square whose side is the width it is
 * offered.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout{

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED, so an
		// AT_MOST 480 width spec gives 480 and the children are measured at exactly 480 by 480.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int w = getMeasuredWidth();
		getMeasuredHeight();
		int size = w;

		// the height always follows the measured width
		int squareSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		super.onMeasure(squareSpec, squareSpec);
	}
}

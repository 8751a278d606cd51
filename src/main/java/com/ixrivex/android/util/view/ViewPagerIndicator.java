/*
 * Shows a horizontal row of ImageView dots, one of them marked as the selected page. The dot
 * count, spacing, size and the normal and selected drawables come from XML attributes or from
 * setCount. initViews rebuilds the dots and selects the first one. setCurrentPosition, next and
 * previous paint every dot normal, then paint the clamped position selected. After setCount, call
 * initViews before moving the position, so the list of dots matches the count.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayout{

	
    private int indicatorCount = 0;
    private List<ImageView> indicatorViews = new ArrayList<ImageView>();
    private int currentPositoin = 0;
    private Context mContext;


    /**
     * 点之间的间距
     */
    private int indicatorMargin;

    /**
     * 点的大小
     */
    private int indicatorImageWidth;
    private int indicatorImageHeight;

    private Drawable indicatorNormalDrawable;
    private Drawable indicatorSelectedDrawable;

    public ViewPagerIndicator(Context context) {
        super(context);
        mContext = context;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Attributes are read by their index in the CustomIndicator styleable. A size of 0 later
        // means wrap content, and a count of 0 skips building.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomIndicator);
        indicatorMargin = (int)a.getDimension(2, 0);
        indicatorImageWidth = (int)a.getDimension(5, 0);
        indicatorImageHeight = (int)a.getDimension(1, 0);
        indicatorCount = a.getInteger(0, 0);
        indicatorNormalDrawable = a.getDrawable(3);
        indicatorSelectedDrawable = a.getDrawable(4);
        a.recycle();

        if (indicatorCount != 0) {
            initViews();    // 初始化UI
        }
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setCurrentPosition(int position) {
        this.currentPositoin = position;

        // Clamps the position into range: with 5 dots, 7 becomes 4 and -1 becomes 0, so next and
        // previous stop at the ends.
        if (currentPositoin < 0)
            currentPositoin = 0;
        if (currentPositoin > indicatorCount - 1)
            currentPositoin = indicatorCount - 1;

        for (int i = 0; i < indicatorCount; i++) {
            indicatorViews.get(i).setBackgroundDrawable(
                    indicatorNormalDrawable);
        }
        indicatorViews.get(currentPositoin).setBackgroundDrawable(
                indicatorSelectedDrawable);
    }

    public void next() {
        setCurrentPosition(currentPositoin + 1);
    }

    public void previous() {
        setCurrentPosition(currentPositoin - 1);
    }

    public void setCount(int count) {
        this.indicatorCount = count;
        // Only resets the position; the existing dots stay until initViews runs.
        currentPositoin = 0;
    }

    public void initViews() {
        // Clears the list and the child views so that repeated calls do not stack old dots.
        if (indicatorViews != null)
            indicatorViews.clear();

        if (indicatorCount == 0)
            return;
        this.removeAllViews();
        for (int i = 0; i < indicatorCount; i++) {
            ImageView imageView = new ImageView(mContext);
            indicatorViews.add(imageView);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    indicatorImageWidth == 0 ? LayoutParams.WRAP_CONTENT : indicatorImageWidth,
                    indicatorImageHeight == 0 ? LayoutParams.WRAP_CONTENT : indicatorImageHeight);
            // Only gaps between dots get a margin, so the last dot has none.
            if (i != indicatorCount - 1) {
                params.rightMargin = indicatorMargin;
            }
            imageView.setLayoutParams(params);

            imageView.setBackgroundDrawable(indicatorNormalDrawable);
            this.addView(imageView);
        }
        // Makes the first dot the selected one.
        setCurrentPosition(0);
    }
}

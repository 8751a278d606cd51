/*
 * Flows its children left to right and wraps them onto new rows, like words in a paragraph.
 * drawLayout rebuilds the children from the adapter whenever the adapter is set or reports a
 * change through the registered observer, and gives each child a click listener that reports its
 * position. onMeasure runs the wrap rule to compute the wanted width and height, and onLayout
 * repeats it with the measured sizes to place each child. GONE children take no space in either
 * pass.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays the views of its adapter out like words in a line of text: left to right, wrapping onto a
 * new line when a view no longer fits. A tap on a view tells the TagItemClickListener its
 * position; clear() removes the views and lets go of the adapter.
 */
public class TagCloudLayout extends ViewGroup {

    private static final int DEFAULT_SPACING_DP = 8;

    /**
     * The vertical gap between rows and the horizontal gap between tags are both 8 dp rounded to
     * whole pixels: 8 * 2 + 0.5 = 16.5 gives 16 px at density 2.
     */
    private final int lineSpacing;
    private final int tagSpacing;
    private BaseAdapter mAdapter;
    private TagItemClickListener mListener;
    /**
     * Any change or invalidation of the adapter's data rebuilds all the children.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int spacing = (int) (DEFAULT_SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        lineSpacing = spacing;
        tagSpacing = spacing;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter first stops it from rebuilding this layout after it has
        // been replaced.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public void clear() {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter = null;
        }
        removeAllViews();
    }

    private void drawLayout() {
        // Every rebuild discards all the views and asks the adapter for fresh ones with a null
        // convertView, so no view is recycled between rebuilds.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied into a final local so that each click listener reports its own position.
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            // A null view from the adapter is skipped, and the later views still report their
            // adapter positions.
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(position);
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Wraps only when the row already holds a child, so a child wider than maxWidth still
            // gets a row of its own. Example: with maxWidth 300, spacing 16 and widths 120, 120,
            // 100, the row grows to 120, then to 256, and 256 + 16 + 100 = 372 > 300 wraps the
            // third child.
            if (lineWidth > 0 && lineWidth + tagSpacing + cw > maxWidth) {
                // Line spacing is added before every row except the first.
                totalHeight += lineHeight + (firstLine ? 0 : lineSpacing);
                firstLine = false;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? tagSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Closes the last open row, which the loop never flushes; with no visible children the
        // height is just the padding.
        if (lineWidth > 0) {
            totalHeight += lineHeight + (firstLine ? 0 : lineSpacing);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // An exact width is kept; otherwise the widest row plus padding is used, which resolveSize
        // caps at an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same wrap rule as onMeasure: x already includes the gap after the previous child, so
            // in the example x is 272, and 272 + 100 > 300 starts a new row.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                // Each row is placed below the previous one by that row's tallest child plus the
                // line spacing.
                y += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + tagSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    public interface TagItemClickListener {
        void itemClick(int position);
    }
}

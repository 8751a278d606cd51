package com.ixrivex.android.util.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows offset items above and below the selected one, scrolls by
 * touch and, when the scroll settles, snaps to the nearest item and tells the
 * OnWheelViewListener the selected index and text. The index passed to the listener counts the
 * offset blank rows at the top, so the first real item has index offset.
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#0288ce");
    private static final int COLOR_NORMAL = Color.parseColor("#bbbbbb");
    private static final int SETTLE_CHECK_DELAY = 50;

    private LinearLayout views;
    /** Items with offset blank rows added at each end. */
    private List<String> items = new ArrayList<String>();
    private int offset = 1;
    private int displayItemCount;
    /** Index in items of the selected row, blank rows included. */
    private int selectedIndex = 1;
    private int itemHeight = 0;
    private int lastScrollY;
    /** Index in items of the row at the centre while scrolling. */
    private int centredIndex = -1;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (lastScrollY != newY) {
                // still moving: look again shortly
                lastScrollY = newY;
                postDelayed(this, SETTLE_CHECK_DELAY);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            final int remainder = lastScrollY % itemHeight;
            final int divided = lastScrollY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
                onSeletedCallBack();
            } else if (remainder > itemHeight / 2) {
                smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                selectedIndex = divided + offset + 1;
                onSeletedCallBack();
            } else {
                smoothScrollTo(0, lastScrollY - remainder);
                selectedIndex = divided + offset;
                onSeletedCallBack();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /** Starts over: no items and nothing selected. */
    public void init(Context context) {
        setVerticalScrollBarEnabled(false);
        if (views == null) {
            views = new LinearLayout(context);
            views.setOrientation(LinearLayout.VERTICAL);
            addView(views);
        } else {
            views.removeAllViews();
        }
        items = new ArrayList<String>();
        selectedIndex = offset;
        centredIndex = -1;
        lastScrollY = 0;
        scrollTo(0, 0);
    }

    /** Number of rows shown above and below the selected one; call before setItems. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        selectedIndex = offset;
        centredIndex = -1;
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(15);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            views.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            android.view.ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = itemHeight * displayItemCount;
                setLayoutParams(lp);
            }
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0 && displayItemCount > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** Colours the row at the centre as selected and the others as normal. */
    private void refreshItemView(int y) {
        int position = offset;
        if (itemHeight > 0) {
            position = y / itemHeight + offset;
            int remainder = y % itemHeight;
            if (remainder > itemHeight / 2) {
                position++;
            }
        }
        if (position != centredIndex && position >= 0 && position < items.size()) {
            centredIndex = position;
            onItemCentred(position, items.get(position));
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    /** Selects the item at position (0 = first real item) and scrolls it to the centre. */
    public void setSeletion(int position) {
        final int p = position;
        selectedIndex = p + offset;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    @Override
    public void fling(int velocityY) {
        // a slower fling keeps the wheel readable
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, SETTLE_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Called while scrolling each time another row comes to the centre; index counts the blank
     * rows at the top like onSelected's.
     */
    protected void onItemCentred(int index, String item) {
    }

    private void onSeletedCallBack() {
        if (onWheelViewListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}

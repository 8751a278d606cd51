/*
 * Shows a list of RankScroll entries one line at a time through RollTextView, each as its name
 * followed by " NO." and its rank, and hands the tapped entry to the listener given along with the
 * list.
 */
package com.ixrivex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrivex.android.apis.bean.RankScroll;

import java.util.List;

/**
 * Rolls the star's standings on the other rank lists ("name NO.rank"); a tap opens that list
 * through the listener.
 */
public class RankRollView extends RollTextView<RankScroll> {
    private MarqueeTextViewClickListener listener;

    public interface MarqueeTextViewClickListener {
        void onClick(RankScroll rankScroll);
    }

    public RankRollView(Context context) {
        super(context);
    }

    public RankRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextArraysAndClickListener(List<RankScroll> rankScrolls, MarqueeTextViewClickListener listener) {
        // The listener is stored before setItems builds the lines, and each tap reads it at click
        // time, so with a null listener taps do nothing.
        this.listener = listener;
        setItems(rankScrolls);
    }

    @Override
    protected CharSequence getItemText(RankScroll item) {
        // For example, a name of X with rank 3 shows as "X NO.3".
        return item.getName() + " NO." + item.getRank();
    }

    @Override
    protected void onItemClick(RankScroll item) {
        if (listener != null) {
            listener.onClick(item);
        }
    }
}

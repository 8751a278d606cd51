/*
 * Shows one title at a time from a copied list and cycles through the titles on the main thread.
 * setTitleList resets to the first title. startSmooth schedules smoothTask, which advances the
 * index, wraps at the end and reposts itself every Gallery.SMOOTH_INTERVAL ms until the view is
 * detached.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The title line of GalleryView's carousel: shows the titles of setTitleList one after another;
 * startSmooth() moves on every Gallery.SMOOTH_INTERVAL ms, in step with the pictures.
 */
public class TitleView extends TextView {

    private final List<String> titleList = new ArrayList<String>();
    private int current;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable smoothTask = new Runnable() {
        @Override
        public void run() {
            // With one title or none the text stays the same and the task only keeps its schedule.
            // With three titles, current goes 0, 1, 2, 0.
            if (titleList.size() > 1) {
                current = (current + 1) % titleList.size();
                setText(titleList.get(current));
            }
            handler.postDelayed(this, Gallery.SMOOTH_INTERVAL);
        }
    };

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTitleList(List<String> list) {
        titleList.clear();
        if (list != null) {
            titleList.addAll(list);
        }
        current = 0;
        setText(titleList.isEmpty() ? "" : titleList.get(0));
    }

    public void startSmooth() {
        // Removing the task first means repeated calls never run two cycles at once.
        handler.removeCallbacks(smoothTask);
        handler.postDelayed(smoothTask, Gallery.SMOOTH_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so that the handler no longer holds this view.
        handler.removeCallbacks(smoothTask);
        super.onDetachedFromWindow();
    }
}

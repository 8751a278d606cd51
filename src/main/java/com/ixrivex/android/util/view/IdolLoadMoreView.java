/*
 * Builds the load-more footer in code instead of inflating a layout. It stacks three full-size
 * state views in a 45 dp FrameLayout: a loading row, a failed message and an end message. Each one
 * starts hidden. The getters pass each state view's id to the base LoadMoreView, which uses these
 * ids to pick the state view to show. Text and background colours come from the constructor, so
 * subclasses only choose colours.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's load-more footer for BaseQuickAdapter lists: a spinner with "正在加载..." while the next
 * page loads, "加载失败，点击重试" (tap to retry) after a failed page and "没有更多了" at the end.
 * Built in code; LoadMoreBlack, LoadMoreRed and LoadMoreYellow are the same footer in other colours.
 */
public class IdolLoadMoreView extends LoadMoreView {

    /**
     * The ids are generated once for each instance, so every footer object has its own set, and
     * they match the views createView tags with them.
     */
    private final int loadingViewId = View.generateViewId();
    private final int loadFailViewId = View.generateViewId();
    private final int loadEndViewId = View.generateViewId();
    private final int textColor;
    private final int backgroundColor;

    public IdolLoadMoreView() {
        // Default look: gray text on a transparent background.
        this(Color.parseColor("#999999"), Color.TRANSPARENT);
    }

    /**
     * Protected so only subclasses pick other colours.
     */
    protected IdolLoadMoreView(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // The footer is 45 dp tall, e.g. 90 px at density 2.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        root.setBackgroundColor(backgroundColor);

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingViewId);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        // An 18 dp spinner with a 6 dp gap before the label.
        int size = (int) (18 * density);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
        progressParams.rightMargin = (int) (6 * density);
        loading.addView(progressBar, progressParams);
        // The label inside the loading row gets no id; only the three state views carry ids.
        loading.addView(text(context, View.NO_ID, "正在加载..."));
        root.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        root.addView(text(context, loadFailViewId, "加载失败，点击重试"), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(text(context, loadEndViewId, "没有更多了"), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // All three start hidden.
        loading.setVisibility(View.GONE);
        root.findViewById(loadFailViewId).setVisibility(View.GONE);
        root.findViewById(loadEndViewId).setVisibility(View.GONE);
        return root;
    }

    private TextView text(Context context, int id, String text) {
        TextView view = new TextView(context);
        // Skips setId for View.NO_ID so untagged labels keep no id.
        if (id != View.NO_ID) {
            view.setId(id);
        }
        view.setText(text);
        // setTextSize(int) takes scaled pixels, so the 13 follows the user's font size setting.
        view.setTextSize(13);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public int getLayoutId() {
        // Zero because there is no layout resource; createView builds the view.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingViewId;
    }

    @Override
    protected int getLoadFailViewId() {
        return loadFailViewId;
    }

    @Override
    protected int getLoadEndViewId() {
        return loadEndViewId;
    }
}

package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a page area between its content (the children laid out in it) and a loading, empty
 * or no-network view. getViewStatus() tells which one shows: STATUS_CONTENT 0, STATUS_LOADING 1,
 * STATUS_EMPTY 2, STATUS_NO_NETWORK 4. A tap on the empty or no-network view goes to the listener
 * set with setOnRetryClickListener; callers retry when the status is 2 or 4.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_NO_NETWORK = 0x04;

    private final List<View> statusViews = new ArrayList<View>();
    private View loadingView;
    private View emptyView;
    private View noNetworkView;
    private View noNetworkNewView;
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    private final OnClickListener retryClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        }
    };

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        showOnly(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
        }
        showLoading(loadingView);
    }

    /** Shows view (e.g. a LoadingView) as the loading view. */
    public void showLoading(View view) {
        viewStatus = STATUS_LOADING;
        if (view != null) {
            loadingView = view;
        }
        showOnly(addStatusView(loadingView, false));
    }

    public void showEmpty() {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            emptyView = messageView("暂无数据");
        }
        showOnly(addStatusView(emptyView, true));
    }

    public void showNoNetwork() {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkView == null) {
            noNetworkView = messageView("网络不给力，点击重试");
        }
        showOnly(addStatusView(noNetworkView, true));
    }

    /** The no-network view of the newer pages: same status, with a hint to check the settings. */
    public void showNoNetworkNew() {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkNewView == null) {
            noNetworkNewView = messageView("网络连接失败，请检查网络设置后点击重试");
        }
        showOnly(addStatusView(noNetworkNewView, true));
    }

    private TextView messageView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View addStatusView(View view, boolean retry) {
        if (view.getParent() != this) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            statusViews.add(view);
        }
        if (retry) {
            view.setOnClickListener(retryClick);
        }
        return view;
    }

    /** Shows shown and hides the other status views; with null, shows the content children. */
    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (statusViews.contains(child)) {
                child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(shown == null ? View.VISIBLE : View.GONE);
            }
        }
    }
}

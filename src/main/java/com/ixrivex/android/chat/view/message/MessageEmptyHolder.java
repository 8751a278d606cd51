/*
 * Base of the message rows. It builds the root column with the time line, finds the time and
 * content views by tag, and inflates the subclass's layout into the content frame. On bind, it
 * decides from the previous message's time whether the time line shows. initVariableViews runs
 * inside this constructor, before any subclass field initializers or subclass constructor bodies
 * have run.
 */
package com.ixrivex.android.chat.view.message;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.chat.kit.MessageInfo;
import com.ixrivex.android.chat.util.DateTimeUtil;

/**
 * A row without sender: the message time (shown when it is the first message or more than five
 * minutes after the one before) over a centred content area that holds the subclass's layout.
 */
public abstract class MessageEmptyHolder extends MessageBaseHolder {

    /**
     * Both row shapes put these tags on their views so this constructor can find the time and
     * content views.
     */
    static final String TAG_TIME = "chat_time";
    static final String TAG_CONTENT = "chat_content";

    protected TextView chatTimeText;
    protected FrameLayout msgContentFrame;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        chatTimeText = (TextView) itemView.findViewWithTag(TAG_TIME);
        msgContentFrame = (FrameLayout) itemView.findViewWithTag(TAG_CONTENT);
        // A layout id of 0 leaves the frame empty. Any other id is inflated and attached to the
        // frame before initVariableViews looks up its views.
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
        initVariableViews();
    }

    /**
     * The row view of a holder without sender.
     */
    public static View createItemView(ViewGroup parent) {
        LinearLayout root = createRoot(parent.getContext());
        FrameLayout content = new FrameLayout(parent.getContext());
        content.setTag(TAG_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(content, params);
        return root;
    }

    static LinearLayout createRoot(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Full width and wrap height, set as RecyclerView params because the root is used as a
        // list item.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(context, 8);
        root.setPadding(pad, pad, pad, pad);
        TextView time = new TextView(context);
        time.setTag(TAG_TIME);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        time.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(time, params);
        return root;
    }

    /**
     * Multiplies by the display density and truncates. For example, 8dp at density 3.0 gives 24
     * pixels.
     */
    static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The layout put into the content area, or 0 for none.
     */
    public abstract int getVariableLayout();

    /**
     * Looks up the views of the variable layout; runs once, from the constructor.
     */
    public abstract void initVariableViews();

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // At position 0 this asks the adapter for item -1; the time line shows whenever that
        // lookup, or a missing adapter, gives null.
        MessageInfo previous = mAdapter == null ? null : mAdapter.getItem(position - 1);
        // The gap is compared with 300, so a gap of exactly 300 hides the time and a gap of 301
        // shows it.
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() > 5 * 60) {
            chatTimeText.setVisibility(View.VISIBLE);
            // Passes the time as a decimal string to DateTimeUtil with the month-day, hour:minute
            // pattern.
            chatTimeText.setText(DateTimeUtil.getTimes("MM-dd HH:mm", msg.getMsgTime() + ""));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a popup row of text items above a long-pressed view: bind records the last touch position
 * from a touch listener and opens the menu from a long-click listener. Each time it is shown, a
 * new row of TextViews with one-pixel dividers is built on a rounded, translucent background. The
 * listener is asked whether to show it, and the row is then wrapped in a focusable PopupWindow and
 * placed centred on the touch point, 10dp above it. A click on an item reports its index and
 * dismisses the window, and every dismissal calls hidePopupList.
 */
package com.ixrivex.android.util.translate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Long-press menu: a dark horizontal row of text items that pops up above the point where the bound
 * view was pressed (e.g. "复制" / "查看翻译" on a post's text).
 */
public class PopupList {

    public interface PopupListListener {
        /** Asked before showing; false keeps the menu closed. */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * Called with the index of the tapped item in the list given to bind.
         */
        void onPopupListClick(View contextView, int contextPosition, int position);

        /** The menu has closed. */
        void hidePopupList();
    }

    /**
     * Black at about 80% opacity (alpha 0xCC).
     */
    private static final int BACKGROUND_COLOR = 0xCC000000;
    private static final int DIVIDER_COLOR = 0x9AFFFFFF;

    private final Context context;
    private View anchorView;
    /**
     * Never null after bind: a null list becomes an empty one, for which nothing is shown.
     */
    private List<String> items = new ArrayList<>();
    private PopupListListener listener;
    private PopupWindow popupWindow;
    /**
     * Screen coordinates of the latest touch on the anchor; 0 until a touch is seen.
     */
    private float rawX;
    private float rawY;

    public PopupList(Context context) {
        this.context = context;
    }

    /** Shows the menu of items when the view is long-pressed. */
    public void bind(View anchorView, List<String> items, PopupListListener listener) {
        this.anchorView = anchorView;
        this.items = items == null ? new ArrayList<String>() : items;
        this.listener = listener;
        // Replaces any touch and long-click listeners already on the view. Returning false leaves
        // the touch to the view's normal handling, so the long click still fires.
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                rawY = event.getRawY();
                return false;
            }
        });
        anchorView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupListWindow();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    private void showPopupListWindow() {
        if (anchorView == null || items.isEmpty()) {
            return;
        }
        // The anchor is passed as both views and 0 as the position; the same 0 is passed to
        // onPopupListClick.
        if (listener != null && !listener.showPopupList(anchorView, anchorView, 0)) {
            return;
        }
        Context ctx = anchorView.getContext() != null ? anchorView.getContext() : context;
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(dp(ctx, 5));
        row.setBackgroundDrawable(background);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View divider = new View(ctx);
                divider.setBackgroundColor(DIVIDER_COLOR);
                row.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView text = new TextView(ctx);
            text.setText(items.get(i));
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            int h = dp(ctx, 14);
            int v = dp(ctx, 8);
            text.setPadding(h, v, h, v);
            final int position = i;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPopupListClick(anchorView, 0, position);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            row.addView(text);
        }
        // Measured without bounds so that its natural size is known for placing the window before
        // it is shown.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Focusable, with a background and outside touches enabled, so a touch outside the menu or
        // the back key dismisses it.
        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.hidePopupList();
                }
            }
        });
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // A coordinate of 0 or less counts as unknown and falls back to the anchor's horizontal
        // centre or its top.
        float x = rawX > 0 ? rawX : location[0] + anchorView.getWidth() / 2f;
        float y = rawY > 0 ? rawY : location[1];
        // For example, a touch at x 500 with a 300-wide row gives left 350; both coordinates are
        // clamped at 0 so the menu does not go off the top or left of the screen.
        int left = Math.max(0, (int) (x - row.getMeasuredWidth() / 2f));
        // Puts the bottom of the menu 10dp above the touch point.
        int top = Math.max(0, (int) (y - row.getMeasuredHeight() - dp(ctx, 10)));
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, left, top);
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels, rounded to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

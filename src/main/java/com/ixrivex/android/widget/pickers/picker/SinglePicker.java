/*
 * Collects its settings in fields through setters, then builds a fresh Dialog and view tree from
 * them on each show. The selected index is shared state: a tap on a row writes it, the adapter
 * reads it to colour the rows, and submit reads it to pick the item. Settings changed after show
 * take effect only on the next show.
 */
package com.ixrivex.android.widget.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.widget.pickers.listeners.OnItemPickListener;
import com.ixrivex.android.widget.pickers.listeners.OnSingleWheelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker that slides up from the bottom of the screen: a bar with cancel and submit
 * over the list of items, the selected one in the selected colour. Tapping an item selects it
 * (OnSingleWheelListener hears it); submit hands the selected item to the OnItemPickListener and
 * closes, cancel just closes.
 */
public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items = new ArrayList<>();
    /**
     * Starts at 0, the first item.
     */
    private int selectedIndex;
    private boolean canLoop = true;
    private boolean lineVisible = true;
    private boolean wheelModeEnable = true;
    /**
     * Applied to the dialog window's height in show.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * ARGB colour of the one-pixel line under the bar.
     */
    private int topLineColor = 0xFFDDDDDD;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 14;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 14;
    private int textSize = 16;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;
    /**
     * Null until show; each show replaces it with a new dialog.
     */
    private Dialog dialog;

    /**
     * Items are copied into the picker's own list, so later changes to the caller's list do not
     * show here; a null list gives an empty picker.
     */
    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** Whether the list wraps around; the list here always ends at its last item. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Whether lines are drawn between the rows. */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /** Whether rows shrink towards the ends like a wheel; the list here is always flat. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    /** Height of the whole picker in pixels. */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * An out-of-range index is ignored and the previous one is kept; on an empty list every index
     * is ignored, so it stays 0.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            this.selectedIndex = index;
        }
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    /** In sp. */
    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** In sp. */
    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener onSingleWheelListener) {
        this.onSingleWheelListener = onSingleWheelListener;
    }

    public void show() {
        // Shows nothing when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        // A window feature must be requested before setContentView, so this order matters.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background drops the dialog's default frame, so only the
            // white root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity with full width makes the dialog a sheet along the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = height;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show or once the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private View createView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = createButton("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs.
                dismiss();
                // The size check covers an empty list, where index 0 has no item.
                if (onItemPickListener != null && selectedIndex < items.size()) {
                    onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                }
            }
        });
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // A zero-width spacer with weight 1 takes all the spare width, which pushes submit to the
        // right edge.
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(topBar);

        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        // One pixel tall, across the full width.
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        final ListView listView = new ListView(activity);
        // Dividers are removed only when lines are off; otherwise the ListView keeps its default
        // divider.
        if (!lineVisible) {
            listView.setDivider(null);
            listView.setDividerHeight(0);
        }
        final ItemAdapter adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                // The full refresh redraws every row, so the selected colour moves from the old
                // row to the new one.
                adapter.notifyDataSetChanged();
                if (onSingleWheelListener != null) {
                    // The item goes out as String.valueOf, so a null item arrives as "null".
                    onSingleWheelListener.onWheeled(position, String.valueOf(items.get(position)));
                }
            }
        });
        // Scrolls so that the selected row is in view when the picker opens.
        listView.setSelection(selectedIndex);
        // Height 0 with weight 1 gives the list whatever height is left under the bar and the
        // line.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView createButton(String text, int color, int size) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        // Text sizes are taken in sp.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(float value) {
        // Converts dp to pixels by the screen density, e.g. 44 dp is 132 px at density 3.0; the
        // cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled TextView is reused, so every property is set again; otherwise it could
            // keep another row's colour.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, dp(10), 0, dp(10));
            textView.setText(String.valueOf(items.get(position)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
            return textView;
        }
    }
}

/*
 * Builds a custom confirmation dialog from the ab_view_alert_dialog layout. The calls must come in
 * order: the constructor, then create(), which inflates the views and makes the Dialog, then
 * reset() and the setters, then show(). The setters work on views or the dialog made in create().
 * Each setter records a has-flag, and show() uses those flags in updateVisibility to pick which
 * views appear and which button backgrounds apply. Button clicks go through wrapper listeners that
 * run the caller's listener and then dismiss the dialog.
 */
package com.ab.ads.abnativead;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.ads.R;

public class AlertDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    /**
     * The default display, whose width sizes the dialog in create().
     */
    private Display display;
    private ImageView lineView;

    /**
     * Set by the setters, cleared by reset() and read only by updateVisibility at show time.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Only ever makes views visible, so it relies on reset() having hidden every view beforehand.
     */
    private void updateVisibility() {
        // With neither title nor message, the title view is shown empty.
        if (!hasTitle && !hasMessage) {
            titleView.setText("");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no button set, the positive button is shown blank with the full-width background
        // and a listener that only dismisses.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.ab_alert_dialog_selector);
            positiveButton.setOnClickListener(new DialogCancelClickListener(this));
        }

        // Two buttons share the row: positive takes the right selector, negative the left, with
        // the divider line between them.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.ab_alert_dialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.ab_alert_dialog_left_selector);
            lineView.setVisibility(View.VISIBLE);

        }

        // A single button takes the full-width selector, for this case and the next.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.ab_alert_dialog_selector);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.ab_alert_dialog_selector);
        }

    }

    /**
     * Must run before any setter. Its reset() call hides the views just found, because layout is
     * now non-null.
     */
    public AlertDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(R.layout.ab_view_alert_dialog, null);

        layout = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        lineView = (ImageView) view.findViewById(R.id.img_line);
        reset();

        // The background layout is sized to 85% of the display width with wrapping height, e.g.
        // 1080 px gives (int) 918.0 = 918 px.
        dialog = new Dialog(context, R.style.AB_AlertDialogStyle);
        dialog.setContentView(view);

        // 定义Dialog布局和参数
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        // An empty or null title falls back to "提示".
        if (TextUtils.isEmpty(title)) {
            titleView.setText("提示");
        } else {
            titleView.setText(title);
        }

        return this;
    }

    public AlertDialogBuilder setMessage(String msg) {
        hasMessage = true;
        // A null or empty message shows as empty text.
        if (TextUtils.isEmpty(msg)) {
            messageView.setText("");
        } else {
            messageView.setText(msg);
        }

        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, int color, View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("");
        } else {
            positiveButton.setText(text);
        }

        // -1 selects the default blue color resource; any other value is used as a color resource
        // id and resolved through ContextCompat.
        if (color == -1) {
            color = R.color.ab_action_sheet_blue;
        }
        positiveButton.setTextColor(ContextCompat.getColor(context, color));
        // The caller's listener, possibly null, is wrapped so it runs before the dialog is
        // dismissed.
        positiveButton.setOnClickListener(new DialogPositiveClickListener(this, listener));
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, -1, listener);
    }

    public AlertDialogBuilder setCancelable(boolean cancel) {
        // Needs create() first, since the Dialog is made there.
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Before create() layout is null, so only the flags are cleared. Call it before the setters,
     * because it clears the flags they set.
     */
    public AlertDialogBuilder reset() {
        if (layout != null) {
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        hasTitle = false;
        hasMessage = false;
        hasPositive = false;
        hasNegative = false;

        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, int color, View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("");
        } else {
            negativeButton.setText(text);
        }
        if (color == -1) {
            color = R.color.ab_action_sheet_blue;
        }
        negativeButton.setTextColor(ContextCompat.getColor(context, color));
        // Wrapped the same way as the positive button: the listener runs, then the dialog is
        // dismissed.
        negativeButton.setOnClickListener(new DialogNegativeClickListener(this, listener));
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, -1, listener);
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        // Needs create() first, since the Dialog is made there.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        // Visibility is fixed at this moment; setters called after show() change nothing visible
        // until the next show().
        updateVisibility();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before create(), when there is no dialog yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}

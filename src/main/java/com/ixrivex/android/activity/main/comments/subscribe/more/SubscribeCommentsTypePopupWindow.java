/*
 * Shows a popup for picking the comment sort order from three keys: time_rev, hot and time, tied
 * to the latest, hot and earliest rows. The key passed in is painted red and the other two rows in
 * the normal type colour. Choosing a row dismisses the popup and hands that row's key to a
 * BaseCommentsTypeListener. showPopupWindow toggles the window and dims the host activity, and the
 * dismiss listener sets its alpha back to 1.
 */
package com.ixrivex.android.activity.main.comments.subscribe.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.application.IdolApplication;

public class SubscribeCommentsTypePopupWindow extends PopupWindow {

    private View conentView;
    private Activity activity;
    private LinearLayout rootView;
    private LinearLayout typeLatestLinearLayout;
    private TextView typeLatestTextView;
    private LinearLayout typeHotLinearLayout;
    private TextView typeHotTextView;
    private LinearLayout typeEarlistLinearLayout;
    private TextView typeEarlistTextView;
    /**
     * Sort key in effect when the popup was built; it is read only once, to colour the rows.
     */
    private String type;
    private BaseCommentsTypeListener listener;

    /**
     * l must be non-null before a row is tapped; ty may be null.
     */
    public SubscribeCommentsTypePopupWindow(final Activity context, BaseCommentsTypeListener l, final String ty) {
        super(context);
        this.activity = context;
        this.listener = l;
        this.type = ty;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.comments_type_dialog, null);

        rootView = (LinearLayout) conentView.findViewById(R.id.ll_root_view);
        typeLatestLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_latest);
        typeLatestTextView = (TextView) conentView.findViewById(R.id.tv_type_latest);
        typeHotLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_hot);
        typeHotTextView = (TextView) conentView.findViewById(R.id.tv_type_hot);
        typeEarlistLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_earlist);
        typeEarlistTextView = (TextView) conentView.findViewById(R.id.tv_type_earlist);

        setContentView(conentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style_2);
        setBackgroundDrawable(new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0)));
        update();
        setSoftInputMode(android.widget.PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Matching ignores case, so "HOT" highlights the hot row. A null or unknown key leaves all
        // three text colours untouched.
        if (type != null && type.equalsIgnoreCase("time_rev")) {
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
        } else if (type != null && type.equalsIgnoreCase("hot")) {
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
        } else if (type != null && type.equalsIgnoreCase("time")) {
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
        }

        // Runs on every dismissal, including outside touches and the row taps below, so the
        // activity's dim is undone.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

                noPopupWind();

            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                noPopupWind();

            }
        });

        typeLatestLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing before notifying restores the window alpha first. The key sent is one
                // of the three the constructor recognises: this row sends time_rev, which would
                // turn it red if passed back as ty.
                dismiss();
                listener.changetype("time_rev");
            }
        });

        typeHotLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                listener.changetype("hot");
            }
        });

        typeEarlistLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                listener.changetype("time");
            }
        });

    }

    /**
     * Same toggle as the more-actions popup: shown at bottom centre with the activity at 0.7
     * alpha, or undimmed and dismissed if already showing.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);

            // 设置layout在PopupWindow中显示的位置
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            backgroundAlpha(0.7f);
        } else {
            backgroundAlpha(1f);
            this.dismiss();
        }
    }

    /**
     * Resets alpha to 1, then dismisses. The dismiss listener calls this again, which only sets
     * the same alpha.
     */
    public void noPopupWind() {

        backgroundAlpha(1f);

        this.dismiss();
    }

    /**
     * Alters the host activity's window, so the dim covers the screen behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}

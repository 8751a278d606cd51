/*
 * Shows three sort orders for comments as a popup and reports the chosen one as a string key. The
 * constructor colors the current type's label red and the other two in the normal type color:
 * "time" marks the latest row, "hot" the hot row and "time_rev" the earliest row. For null or any
 * other value, the colors come from the layout. Tapping a row dismisses the popup and calls
 * listener.changetype with that row's key, so keys coming in and going out are the same three
 * strings. Opening dims the activity window, and the dismiss listener restores it through
 * noPopupWind.
 */
package com.ixrivex.android.activity.main.comments.plan.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.application.IdolApplication;

public class PlanCommentsTypePopupWindow extends PopupWindow{
    private Activity activity;
    private View conentView;
    private LinearLayout rootView;
    private LinearLayout typeLatestLinearLayout;
    private TextView typeLatestTextView;
    private LinearLayout typeHotLinearLayout;
    private TextView typeHotTextView;
    private LinearLayout typeEarlistLinearLayout;
    private TextView typeEarlistTextView;
    private BaseCommentsTypeListener listener;
    /**
     * Read only while the constructor picks the highlight; changing it later does not recolor the
     * labels.
     */
    private String type;

    public PlanCommentsTypePopupWindow(Activity activity, final BaseCommentsTypeListener listener, String type) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.type = type;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.comments_type_dialog, null);
        rootView = (LinearLayout)conentView.findViewById(R.id.ll_root_view);
        typeLatestLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_type_latest);
        typeLatestTextView = (TextView)conentView.findViewById(R.id.tv_type_latest);
        typeHotLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_type_hot);
        typeHotTextView = (TextView)conentView.findViewById(R.id.tv_type_hot);
        typeEarlistLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_type_earlist);
        typeEarlistTextView = (TextView)conentView.findViewById(R.id.tv_type_earlist);


        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim_style_2);

        // Together with outside-touchable, this transparent background lets a touch outside the
        // content close the popup.
        ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
        this.setBackgroundDrawable(dw);
        this.update();

        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This replaces the mode set just above, so only SOFT_INPUT_ADJUST_RESIZE remains.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Matching ignores case, so "TIME" also selects this branch. Each branch sets all three
        // colors, so exactly one label ends up red.
        if(type != null && type.equalsIgnoreCase("time")){
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
        }else if(type != null && type.equalsIgnoreCase("hot")){
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
        }else if(type != null && type.equalsIgnoreCase("time_rev")){
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
        }

        // Every close path, including outside touches, runs noPopupWind so the window alpha is not
        // left at 0.7.
        this.setOnDismissListener(new OnDismissListener(){
            @Override
            public void onDismiss() {
                noPopupWind();

            }
        });


        // Tapping the root layout closes the popup without calling the listener, so the sort order
        // stays unchanged.
        rootView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                noPopupWind();
            }

        });
        typeLatestLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The popup is dismissed first, and its dismiss listener restores the window
                // alpha. Then the listener gets the key "time", the same key that marks this row
                // red on the next open.
                dismiss();
                //最新
                listener.changetype("time");


            }

        });
        typeHotLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Sends "hot", the key that highlights this row when passed back in as type.
                dismiss();
                //最热
                listener.changetype("hot");


            }

        });
        typeEarlistLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Sends "time_rev", the key that highlights this row when passed back in as type.
                dismiss();
                //最早
                listener.changetype("time_rev");


            }

        });

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parentView) {
        // Acts as a toggle: a call while showing restores alpha and closes the popup instead of
        // opening it again.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parentView, 0, 0);
            this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // 0.7 dims the activity behind the popup until noPopupWind or this method's else
            // branch sets 1.0.
            backgroundAlpha(0.7f);
        } else {
            backgroundAlpha(1.0f);
            this.dismiss();
        }
    }

    public void noPopupWind() {
        // Runs again from the dismiss listener whenever dismiss is called elsewhere.
        backgroundAlpha(1.0f);
        this.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window and takes effect only once the edited
        // attributes are set back.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}

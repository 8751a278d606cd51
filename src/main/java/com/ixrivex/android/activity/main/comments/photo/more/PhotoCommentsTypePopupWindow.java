/*
 * Shows a popup for choosing how photo comments are sorted, with the options latest, hot and
 * earliest, and dims the host activity while it is open. The constructor colours the option that
 * matches the type passed in red and wires each option to close the popup and send its key to the
 * listener. A close by any route reaches the dismiss listener, which calls noPopupWind to restore
 * full window opacity. showPopupWindow switches between showing the popup with a dim and closing
 * it.
 */
package com.ixrivex.android.activity.main.comments.photo.more;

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

public class PhotoCommentsTypePopupWindow extends PopupWindow {

    /**
     * Kept so backgroundAlpha can change the alpha of the host activity's window.
     */
    private Activity activity;
    private View conentView;

    private LinearLayout rootView;
    private LinearLayout typeLatestLinearLayout;
    private LinearLayout typeHotLinearLayout;
    private LinearLayout typeEarlistLinearLayout;

    private TextView typeLatestTextView;
    private TextView typeHotTextView;
    private TextView typeEarlistTextView;


    private String type;
    /**
     * Receives the chosen sort key from the option rows. It is not null-checked before use.
     */
    private BaseCommentsTypeListener listener;

    /**
     * The type argument is read only in this constructor, to pick the highlighted option. It is
     * matched ignoring case against the same three keys the option rows send back.
     */
    public PhotoCommentsTypePopupWindow(Activity context, BaseCommentsTypeListener listener, String type) {
        super(context);
        this.activity = context;
        this.listener = listener;
        this.type = type;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
                R.layout.comments_type_dialog, null);

        rootView = (LinearLayout) conentView.findViewById(R.id.ll_root_view);

        typeLatestLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_latest);
        typeLatestTextView = (TextView) conentView.findViewById(R.id.tv_type_latest);
        typeHotLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_hot);
        typeHotTextView = (TextView) conentView.findViewById(R.id.tv_type_hot);
        typeEarlistLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_earlist);
        typeEarlistTextView = (TextView) conentView.findViewById(R.id.tv_type_earlist);



        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置点击外部可关闭
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim_style_2);
        // 实例化背景ColorDrawable
        ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();
        // 设置软键盘模式
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 高亮当前选中的排序方式
        if(type != null && type.equalsIgnoreCase("latest")){
            // A matching key paints its own option red and the other two in the normal type
            // colour; for example, "HOT" highlights hot. A null or unknown type sets no colours,
            // so all three options keep the colours from the layout.
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
        }else if(type != null && type.equalsIgnoreCase("hot")){
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
        }else if(type != null && type.equalsIgnoreCase("earliest")){
            typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
            typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
        }

        // Restores activity opacity on any close. This matters here because the option rows call
        // dismiss() directly instead of noPopupWind.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

                noPopupWind();
            }
        });



        // Tapping the root outside the option rows closes the popup without changing the sort
        // type.
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                noPopupWind();
            }
        });

        //最新
        typeLatestLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss() triggers the dismiss listener, which undims the activity, and the key
                // "latest" is then sent to the listener.
                dismiss();
                listener.changetype("latest");
            }
        });


        //最热
        typeHotLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Same close-then-report order, sending "hot".
                listener.changetype("hot");
            }
        });


        //最早
        typeEarlistLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Same close-then-report order, sending "earliest". This key is also the one the
                // constructor checks to highlight this option.
                listener.changetype("earliest");
            }
        });



    }

    /**
     * 显示popupWindow
     *
     * @param parent 锚点控件
     */
    public void showPopupWindow(View parent) {
        // A call while the popup is hidden shows it and dims the activity to 0.7 alpha. A call
        // while it is showing resets alpha to 1 and closes it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);

            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // 设置背景颜色变化
            backgroundAlpha(0.7f);
        } else {
            // 设置背景颜色变化
            backgroundAlpha(1f);
            this.dismiss();
        }
    }

    /**
     * Used by the root tap and the dismiss listener. It resets opacity before closing so no dim is
     * left behind.
     */
    public void noPopupWind() {
        // 设置背景颜色变化
        backgroundAlpha(1f);
        this.dismiss();
    }

    /**
     * Applies an alpha between 0 and 1 to the entire activity window by writing back its layout
     * attributes. For example, 0.7 is used while the popup is shown and 1 once it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }
}

/*
 * Shows a small action menu for one photo comment as a popup over the current activity, and dims
 * the activity window while the menu is open. The constructor inflates the layout and configures
 * the window. It then chooses which actions to show by comparing the comment author's id with the
 * logged-in user's id from shared preferences: the author sees copy and delete, and anyone else
 * sees reply, copy and report. Each action row passes the same comment object to the supplied
 * listener. showPopupWindow toggles the popup, and noPopupWind, which the dismiss listener also
 * calls, restores full window opacity.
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

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

public class PhotoCommentsMorePopupWindow extends PopupWindow {

    /**
     * Used to reach the host window whose alpha backgroundAlpha changes, so the dim covers the
     * whole activity and not just the popup.
     */
    private Activity activity;
    private View conentView;

    private LinearLayout rootViewLinearLayout;

    private View viewLineTopInner;
    private View viewLineBottomInner;
    private View viewLineTop;
    private View viewLineBottom;

    private LinearLayout replyLinearLayout;
    private LinearLayout copyLinearLayout;
    private LinearLayout deleteLinearLayout;
    private LinearLayout chargeLinearLayout;


    private String nickName;
    private String recommentId;

    /**
     * Captured by every action click handler, none of which checks it, so it must be non-null
     * before any row is tapped.
     */
    private BaseCommentsMoreListener listener;

    public PhotoCommentsMorePopupWindow(Activity context, BaseComment item, BaseCommentsMoreListener listener) {
        super(context);
        this.activity = context;
        this.nickName = nickName;
        this.recommentId = recommentId;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
                R.layout.comments_news_dialog, null);

        // Tapping this root layout where no action row takes the touch closes the popup through
        // noPopupWind.
        rootViewLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_root_view);

        viewLineTopInner = conentView.findViewById(R.id.view_line_top_inner);
        viewLineBottomInner = conentView.findViewById(R.id.view_line_bottom_inner);
        viewLineTop = conentView.findViewById(R.id.view_line_top);
        viewLineBottom = conentView.findViewById(R.id.view_line_bottom);

        replyLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_reply);
        copyLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_copy);
        deleteLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_delete);
        chargeLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_charge);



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
        // The window gets a background drawable, here a transparent colour, which lets the
        // outside-touch setting close the popup on older platform versions.
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();
        // 设置软键盘模式
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs on every close, including outside taps and back presses, so the dim applied by
        // showPopupWindow is undone however the menu goes away.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

                noPopupWind();
            }
        });


        // If no user id is stored, equalsIgnoreCase receives null and returns false, so the
        // non-author menu is shown.
        String _id_user = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        UserInfo userinfo = item.getUserinfo();
        // Ids are compared ignoring case. A comment with null user info or a null author id goes
        // to the else branch, so it is treated as someone else's comment.
        if(userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(_id_user)){
            //回复
            replyLinearLayout.setVisibility(View.GONE);
            //复制
            copyLinearLayout.setVisibility(View.VISIBLE);
            //删除
            deleteLinearLayout.setVisibility(View.VISIBLE);
            //举报
            chargeLinearLayout.setVisibility(View.GONE);


            // For the author's menu, which has only copy and delete, all four divider lines are
            // shown.
            viewLineTopInner.setVisibility(View.VISIBLE);
            viewLineBottomInner.setVisibility(View.VISIBLE);
            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);

        }else{
            //回复
            replyLinearLayout.setVisibility(View.VISIBLE);
            //复制
            copyLinearLayout.setVisibility(View.VISIBLE);
            //删除
            deleteLinearLayout.setVisibility(View.GONE);
            //举报
            chargeLinearLayout.setVisibility(View.VISIBLE);

            // When reply, copy and report are shown, the inner top divider is hidden and the other
            // three stay visible.
            viewLineTopInner.setVisibility(View.GONE);
            viewLineBottomInner.setVisibility(View.VISIBLE);
            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        }

        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                noPopupWind();
            }
        });

        //回复
        replyLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Like the other action rows, this only forwards the comment to the listener. The
                // popup stays open unless something else dismisses it.
                listener.onreplyPhoto(item);
            }
        });


        //复制
        copyLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.oncopy(item);
            }
        });

        //删除
        deleteLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ondelete(item);
            }
        });

        //举报
        chargeLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.oncharge(item);
            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent 锚点控件
     */
    public void showPopupWindow(View parent) {
        // Toggle: a call while the popup is hidden shows it and dims the activity to 70 percent
        // opacity. A call while it is showing restores full opacity and closes it.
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
     * The close path shared by the root tap and the dismiss listener. Opacity is reset here so the
     * activity does not stay dimmed after the popup is gone.
     */
    public void noPopupWind() {
        // 设置背景颜色变化
        backgroundAlpha(1f);
        this.dismiss();
    }

    /**
     * Takes an alpha from 0 (transparent) to 1 (opaque) and applies it to the whole activity
     * window by writing back the window's layout attributes. For example, 0.7 is used while the
     * menu shows and 1 afterwards.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }
}

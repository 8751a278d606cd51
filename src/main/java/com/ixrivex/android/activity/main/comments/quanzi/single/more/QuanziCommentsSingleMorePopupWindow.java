/*
 * Popup menu of actions for one comment reply, shown over an activity whose window it dims while
 * open. The constructor inflates the menu layout and decides which rows appear. If the reply's
 * author id matches the stored user id, copy and delete are offered. Otherwise reply and copy are
 * offered, plus shield for an admin or super admin, or charge for anyone else. Each row click
 * forwards the comment, the reply or both to the BaseCommentsMoreListener, which carries out the
 * action, and showPopupWindow and noPopupWind keep the window alpha at 0.7 while the menu is open
 * and 1 once it is closed.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single.more;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

/**
 * The fields hold the inflated rows and divider views so the constructor can set their visibility;
 * activity is kept for the window-alpha changes.
 */
public class QuanziCommentsSingleMorePopupWindow extends PopupWindow {

    private LinearLayout replyLinearLayout;
    private LinearLayout copyLinearLayout;
    private LinearLayout deleteLinearLayout;
    private LinearLayout chargeLinearLayout;
    private LinearLayout shieldLinearLayout;

    private View conentView;
    private Activity activity;
    private LinearLayout rootViewLinearLayout;


    private BaseCommentsMoreListener listener;
    private View viewLineTopInner;
    private View viewLineBottomInner;
    private View viewLineTop;
    private View viewLineBottom;

    /**
     * getAdminAuthorityResponse is read only when the reply is not the user's own, so it is never
     * touched on the own-reply path.
     */
    public QuanziCommentsSingleMorePopupWindow(final Activity context, final RecommentMessage item, final BaseComment comment, BaseCommentsMoreListener l, GetAdminAuthorityResponse getAdminAuthorityResponse) {
        super(context);
        this.activity = context;
        this.listener = l;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.comments_news_dialog, null);
        rootViewLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_root_view);
        viewLineTopInner = conentView.findViewById(R.id.view_line_top_inner);
        viewLineBottomInner = conentView.findViewById(R.id.view_line_bottom_inner);

        viewLineTop = conentView.findViewById(R.id.view_line_top);
        viewLineBottom = conentView.findViewById(R.id.view_line_bottom);
        replyLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_reply);
        copyLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_copy);
        deleteLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_delete);
        chargeLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_charge);
        shieldLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_shield);

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the menu, or the back key, close it,
        // which then runs the dismiss listener below.
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popwin_anim_style_2);
        // 实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Every dismissal, including one from an outside tap, goes through noPopupWind, so the
        // activity window's alpha is restored to 1.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                noPopupWind();
            }
        });
        // Ownership check: missing user info or a missing id leaves isMe false, so the reply is
        // treated as someone else's; ids are compared ignoring case.
        String uid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        UserInfo userInfo = item.getUserinfo();
        boolean isMe = false;
        if (userInfo != null) {
            String uidTemp = userInfo.get_id();
            if (uidTemp != null) {
                if (uidTemp.equalsIgnoreCase(uid)) {
                    isMe = true;

                }
            }
        }
        // Own reply: only copy and delete are shown, with both inner dividers visible.
        if (isMe) {
            replyLinearLayout.setVisibility(View.GONE);
            copyLinearLayout.setVisibility(View.VISIBLE);
            deleteLinearLayout.setVisibility(View.VISIBLE);
            shieldLinearLayout.setVisibility(View.GONE);
            chargeLinearLayout.setVisibility(View.GONE);
            viewLineTopInner.setVisibility(View.VISIBLE);
            viewLineBottomInner.setVisibility(View.VISIBLE);

            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        } else {
            // Another user's reply: reply and copy are shown but never delete, and the top inner
            // divider is hidden.
            replyLinearLayout.setVisibility(View.VISIBLE);
            copyLinearLayout.setVisibility(View.VISIBLE);
            deleteLinearLayout.setVisibility(View.GONE);
            //是管理员就显示屏蔽，不是管理员就显示举报
            if (getAdminAuthorityResponse.admin == 1 || getAdminAuthorityResponse.superadmin == 1) {
                // Either the admin flag or the superadmin flag equal to 1 shows shield in place of
                // charge.
                shieldLinearLayout.setVisibility(View.VISIBLE);
                chargeLinearLayout.setVisibility(View.GONE);
            } else {
                shieldLinearLayout.setVisibility(View.GONE);
                chargeLinearLayout.setVisibility(View.VISIBLE);
            }
            viewLineTopInner.setVisibility(View.GONE);
            viewLineBottomInner.setVisibility(View.VISIBLE);
            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        }

        // A tap on the root layout, outside the rows, closes the menu.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPopupWind();
            }
        });
        replyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reply does nothing when the reply has no user info; otherwise the listener gets
                // a prompt built from a fixed prefix and the author's nickname.
                UserInfo replyUserInfo = item.getUserinfo();
                if (replyUserInfo != null) {
                    listener.onreplySingle(comment, item, "回复" + replyUserInfo.getNickname());
                }
            }
        });
        // Row clicks do not dismiss the popup themselves; closing it after an action is left to
        // the listener or the user.
        copyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.oncopy(comment);
            }
        });
        deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete passes the reply item, charge passes the comment, and shield passes both.
                listener.ondeleteRecomment(item);
            }
        });
        chargeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.oncharge(comment);
            }
        });
        shieldLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onshielding(comment, item);
            }
        });

    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: a call while hidden shows the menu and dims the window to 0.7, and a
        // call while showing restores alpha 1 and dismisses it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            backgroundAlpha(0.7f);
        } else {
            backgroundAlpha(1f);
            this.dismiss();
        }
    }

    /**
     * Restores full opacity before dismissing; the dismiss listener and the root click both end up
     * here.
     */
    public void noPopupWind() {
        backgroundAlpha(1f);
        this.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {

        // Changes the alpha of the whole activity window, not of the popup: 0.7 dims the content
        // behind the menu, and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);

    }
}

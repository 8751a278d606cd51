/*
 * Shows a popup of actions for one reply to a comment and forwards each tapped action to the
 * supplied listener. Which actions appear depends on whether the reply's author id matches the
 * signed-in user's id. The constructor inflates the layout, configures the window, sets which rows
 * are visible and wires the clicks. showPopupWindow opens or closes the popup and dims the host
 * activity through backgroundAlpha. noPopupWind, which the dismiss listener also calls, restores
 * full opacity, so the activity field is the state both paths rely on.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single.more;

import android.app.Activity;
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
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

/**
 * 底部更多对话框
 *
 */
public class SubscribeCommentsSingleMorePopupWindow extends PopupWindow {

    /**
     * Host activity whose window alpha is changed to dim the screen behind the popup.
     */
    private Activity activity;
    private BaseCommentsMoreListener listener;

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

    /**
     * recomment supplies the author id and nickname and is the object passed to delete; item is
     * passed to reply, copy and charge. The click handlers call listener without a null check, so
     * it must be non-null.
     */
    public SubscribeCommentsSingleMorePopupWindow(final Activity context, final RecommentMessage recomment, final BaseComment item, final BaseCommentsMoreListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;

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

        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style_2);
        // A non-null background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older Android versions. The transparent color keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0)));
        update();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Every dismissal path, including an outside touch or the back key, routes through
        // noPopupWind so the activity's dimming is undone.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                noPopupWind();
            }
        });

        // isMy stays false when the reply has no userinfo or no id, so such replies get the
        // non-owner menu. The comparison ignores case, and a null uidString makes equalsIgnoreCase
        // return false.
        String uidString = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());

        UserInfo userinfo = recomment.getUserinfo();
        boolean isMy = false;

        if (userinfo != null) {

            if ((null != userinfo.get_id()) && userinfo.get_id().equalsIgnoreCase(uidString)) {
                isMy = true;
            }
        }

        // The owner sees copy and delete; anyone else sees reply, copy and charge. The outer
        // separator lines stay visible in both cases, and only the inner top line is hidden for
        // non-owners.
        if (isMy) {

            replyLinearLayout.setVisibility(View.GONE);

            copyLinearLayout.setVisibility(View.VISIBLE);
            deleteLinearLayout.setVisibility(View.VISIBLE);
            chargeLinearLayout.setVisibility(View.GONE);

            viewLineTopInner.setVisibility(View.VISIBLE);
            viewLineBottomInner.setVisibility(View.VISIBLE);

            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);

        } else {

            replyLinearLayout.setVisibility(View.VISIBLE);

            copyLinearLayout.setVisibility(View.VISIBLE);
            deleteLinearLayout.setVisibility(View.GONE);
            chargeLinearLayout.setVisibility(View.VISIBLE);

            viewLineTopInner.setVisibility(View.GONE);
            viewLineBottomInner.setVisibility(View.VISIBLE);

            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);

        }

        // Tapping the root area closes the popup without calling the listener.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noPopupWind();
            }
        });
        // The reply is skipped silently when the author is unknown. The hint is "回复" plus the
        // nickname, so nickname "Ann" gives "回复Ann". None of the row handlers dismiss the popup
        // themselves.
        replyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recomment.getUserinfo() != null) {
                    listener.onreplySingle(item, recomment, "回复" + recomment.getUserinfo().getNickname());
                }
            }
        });
        copyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.oncopy(item);
            }
        });
        // Delete receives the reply message, not the comment item.
        deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ondeleteRecomment(recomment);
            }
        });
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
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle: a call while the popup is open restores the alpha and closes it
        // instead.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 0);
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // 0.7 leaves the activity window at 70% opacity while the popup is open.
            backgroundAlpha(0.7f);
        } else {
            backgroundAlpha(1.0f);
            this.dismiss();
        }
    }

    /**
     * 关闭popupWindow
     */
    public void noPopupWind() {
        backgroundAlpha(1.0f);
        this.dismiss();
    }


    /**
     * Alpha is written to the whole activity window's attributes; 1.0 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}

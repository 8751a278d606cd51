/*
 * Builds a bottom popup menu of comment actions (reply, copy, delete, charge) for one comment
 * under a subscribe item. It picks which rows show from who wrote the comment or reply and
 * forwards each tap to a BaseCommentsMoreListener. The constructor inflates the layout, sets up
 * the window and wires the handlers. showPopupWindow then shows or hides the popup while dimming
 * the host activity's window through backgroundAlpha. Closing the popup fires the dismiss
 * listener, which sets the activity's alpha back to 1.
 */
package com.ixrivex.android.activity.main.comments.subscribe.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

public class SubscribeCommentsMorePopupWindow extends PopupWindow {

    private View conentView;
    /**
     * Host activity whose window attributes backgroundAlpha changes.
     */
    private Activity activity;
    private LinearLayout rootViewLinearLayout;
    private View viewLineTopInner;
    private View viewLineBottomInner;
    private View viewLineTop;
    private View viewLineBottom;
    private LinearLayout replyLinearLayout;
    private LinearLayout copyLinearLayout;
    private LinearLayout deleteLinearLayout;
    private LinearLayout chargeLinearLayout;
    private BaseCommentsMoreListener listener;

    /**
     * item must be non-null whenever recomment lacks a nickname, because its userinfo is read
     * then, and l must be non-null before any row is tapped. recomment decides whether the menu
     * acts on a reply to the comment or on the comment itself.
     */
    public SubscribeCommentsMorePopupWindow(final Activity context, final IdolsubscribeDetail subscribe, final BaseComment item, final RecommentMessage recomment, BaseCommentsMoreListener l) {
        super(context);
        this.activity = context;
        this.listener = l;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setContentView below makes the popup its container.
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
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the content or the Back key close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style_2);
        setBackgroundDrawable(new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0)));
        update();
        setSoftInputMode(android.widget.PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs on any dismissal, outside touches included, so the screen does not stay dimmed.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

                noPopupWind();

            }
        });

        // Reply case: a recomment whose author has a non-empty nickname gets only the delete row,
        // with the inner divider lines hidden.
        if (recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())) {

            replyLinearLayout.setVisibility(View.GONE);
            copyLinearLayout.setVisibility(View.GONE);
            deleteLinearLayout.setVisibility(View.VISIBLE);
            chargeLinearLayout.setVisibility(View.GONE);

            viewLineTopInner.setVisibility(View.GONE);
            viewLineBottomInner.setVisibility(View.GONE);

            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);

        } else {

            // Otherwise the comment author's id is compared with the stored user id, ignoring
            // case. A missing userinfo or id falls through to the other-user branch.
            String uid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
            UserInfo userinfo = item.getUserinfo();
            if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(uid)) {

                // Own comment: copy and delete only.
                replyLinearLayout.setVisibility(View.GONE);
                copyLinearLayout.setVisibility(View.VISIBLE);
                deleteLinearLayout.setVisibility(View.VISIBLE);
                chargeLinearLayout.setVisibility(View.GONE);

                viewLineTopInner.setVisibility(View.VISIBLE);
                viewLineBottomInner.setVisibility(View.VISIBLE);

                viewLineTop.setVisibility(View.VISIBLE);
                viewLineBottom.setVisibility(View.VISIBLE);
            } else {
                // Someone else's comment: reply, copy and charge. With delete gone, only the top
                // inner divider is hidden.
                replyLinearLayout.setVisibility(View.VISIBLE);
                copyLinearLayout.setVisibility(View.VISIBLE);
                deleteLinearLayout.setVisibility(View.GONE);
                chargeLinearLayout.setVisibility(View.VISIBLE);

                viewLineTopInner.setVisibility(View.GONE);
                viewLineBottomInner.setVisibility(View.VISIBLE);

                viewLineTop.setVisibility(View.VISIBLE);
                viewLineBottom.setVisibility(View.VISIBLE);
            }
        }

        // Taps on the root area that no row consumes close the menu.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                noPopupWind();

            }
        });

        // Passes the recomment along only when it carries a nickname; otherwise it passes null
        // with the comment and the subscribe item. None of the row handlers dismisses the popup
        // itself.
        replyLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())) {
                    listener.onreplySubscribe(item, recomment, subscribe);
                } else {
                    listener.onreplySubscribe(item, null, subscribe);
                }
            }
        });

        copyLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listener.oncopy(item);
            }
        });

        deleteLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses the same nickname test as the layout choice: a named recomment is deleted
                // through ondeleteRecomment, otherwise the comment through ondelete.
                if (recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())) {
                    listener.ondeleteRecomment(recomment);
                } else {
                    listener.ondelete(item);
                }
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
     * Toggles the popup. A hidden popup is shown at bottom centre and the activity dimmed to 0.7
     * alpha; a showing one is undimmed and dismissed.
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
     * Restores full opacity before dismissing. The dismiss listener also calls this, so dismissal
     * by any route ends at alpha 1.
     */
    public void noPopupWind() {

        backgroundAlpha(1f);

        this.dismiss();
    }

    /**
     * Changes the alpha of the whole activity window, not the popup's, which is what makes the dim
     * backdrop.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}

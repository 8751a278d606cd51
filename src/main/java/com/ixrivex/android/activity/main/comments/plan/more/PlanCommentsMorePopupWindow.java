/*
 * Builds the action menu for one comment or reply on a plan, shown as a popup over the activity.
 * The constructor inflates the layout, sets the popup behavior, and then decides which of four
 * rows (reply, copy, delete, report) and which divider lines are visible. A reply whose author has
 * a non-empty nickname shows only delete. The current user's own comment shows copy and delete,
 * and anyone else's shows reply, copy and report. Row clicks pass item, recomment or response on
 * to the BaseCommentsMoreListener. showPopupWindow dims the activity window to 0.7 alpha, and the
 * dismiss listener runs noPopupWind, which puts it back to 1.0 however the popup closes.
 */
package com.ixrivex.android.activity.main.comments.plan.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

public class PlanCommentsMorePopupWindow extends PopupWindow{
    /**
     * Kept so backgroundAlpha can change the alpha of this activity's window.
     */
    private Activity activity;
    private View conentView;
    private LinearLayout rootViewLinearLayout;
    private LinearLayout replyLinearLayout;
    private LinearLayout copyLinearLayout;
    private LinearLayout deleteLinearLayout;
    private LinearLayout chargeLinearLayout;
    private View viewLineTopInner;
    private View viewLineBottomInner;
    private View viewLineTop;
    private View viewLineBottom;
    private BaseCommentsMoreListener listener;

    public PlanCommentsMorePopupWindow(Activity activity, final StarPlanSingleResponse response, final BaseComment item, final RecommentMessage recomment, final BaseCommentsMoreListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.comments_news_dialog, null);
        rootViewLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_root_view);

        viewLineTopInner = conentView.findViewById(R.id.view_line_top_inner);
        viewLineBottomInner = conentView.findViewById(R.id.view_line_bottom_inner);
        viewLineTop = conentView.findViewById(R.id.view_line_top);
        viewLineBottom = conentView.findViewById(R.id.view_line_bottom);
        replyLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_reply);
        copyLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_copy);
        deleteLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_delete);
        chargeLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_charge);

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

        // A transparent background drawable is set together with outside-touchable, so touches
        // outside the content can close the popup.
        ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
        this.setBackgroundDrawable(dw);
        this.update();

        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set on the line above, so only
        // SOFT_INPUT_ADJUST_RESIZE stays in effect.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Makes every close, including an outside touch or back press, restore the window alpha
        // through noPopupWind.
        this.setOnDismissListener(new OnDismissListener(){
            @Override
            public void onDismiss() {
                noPopupWind();

            }
        });


        // A reply is recognized only by a recomment whose user info has a non-empty nickname. A
        // recomment without a nickname falls through to the owner check below and is handled as a
        // plain comment.
        if(recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())){
            //说明是评论的消息，对评论消息的补充
            replyLinearLayout.setVisibility(View.GONE);
            copyLinearLayout.setVisibility(View.GONE);
            deleteLinearLayout.setVisibility(View.VISIBLE);
            chargeLinearLayout.setVisibility(View.GONE);

            // Divider visibility is set along with each row set. Changing which rows show needs
            // the matching lines changed too.
            viewLineTopInner.setVisibility(View.GONE);
            viewLineBottomInner.setVisibility(View.GONE);
            viewLineTop.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        }else {

            // Ownership compares the item author's _id with the stored user id, ignoring case. A
            // null userinfo or _id counts as someone else's comment, so reply and report are
            // shown. item must be non-null on this path.
            String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
            UserInfo userinfo = item.getUserinfo();
            if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(userId)) {
                //说明是我的消息
                replyLinearLayout.setVisibility(View.GONE);
                copyLinearLayout.setVisibility(View.VISIBLE);
                deleteLinearLayout.setVisibility(View.VISIBLE);
                chargeLinearLayout.setVisibility(View.GONE);

                viewLineTopInner.setVisibility(View.VISIBLE);
                viewLineBottomInner.setVisibility(View.VISIBLE);
                viewLineTop.setVisibility(View.VISIBLE);
                viewLineBottom.setVisibility(View.VISIBLE);
            } else {
                //说明是别人的消息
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


        // Tapping the root layout closes the menu and restores the background alpha.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                noPopupWind();
            }

        });
        // Passes recomment only when it passes the same nickname test as the constructor, and null
        // otherwise, so the listener can tell a reply to a reply from a reply to the comment. The
        // popup is not dismissed here.
        replyLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if(recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())){
                    //说明是评论的评论，对评论消息的补充
                    PlanCommentsMorePopupWindow.this.listener.onreplyPlan(item, recomment, response);
                }else {

                    //说明是评论
                    PlanCommentsMorePopupWindow.this.listener.onreplyPlan(item, null, response);
                }



            }

        });
        // Only the top-level item is passed, even when a recomment was given.
        copyLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                PlanCommentsMorePopupWindow.this.listener.oncopy(item);


            }

        });

        // Uses the same nickname test as the constructor: a reply goes to ondeleteRecomment, and
        // anything else deletes the top-level item through ondelete.
        deleteLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //删除评论
                if(recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())){
                    //说明是评论的消息，对评论消息的补充
                    PlanCommentsMorePopupWindow.this.listener.ondeleteRecomment(recomment);
                }else {


                    PlanCommentsMorePopupWindow.this.listener.ondelete(item);
                }

            }

        });

        // Report always targets the top-level item. Like the other rows, it leaves closing the
        // popup to the listener or the user.
        chargeLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //举报
                PlanCommentsMorePopupWindow.this.listener.oncharge(item);

            }

        });

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parentView) {
        // Acts as a toggle: a call while the popup is showing restores full alpha and closes it
        // instead of opening it again.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parentView, 0, 0);
            this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // 0.7 dims the activity behind the popup; noPopupWind sets it back to 1.0.
            backgroundAlpha(0.7f);
        } else {
            backgroundAlpha(1.0f);
            this.dismiss();
        }
    }

    /**
     * Restores full opacity before dismissing. The dismiss listener also calls it, so it runs
     * again when a dismiss started somewhere else.
     */
    public void noPopupWind() {
        backgroundAlpha(1.0f);
        this.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, and the change only takes effect once the
        // edited attributes are passed back through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}

/*
 * Binds one plan comment row inside a BaseViewHolder: divider lines from the row's position,
 * author avatar and nickname, text, floor number, relative time, reply count, like count and like
 * icon, then the click handlers. When the comment has replies and a response is present, the
 * nested reply list is passed to PlanCommentsFragmentHelperRecomment.convert with the response id
 * and the same listener. Replying, opening the more menu and liking go to the
 * BaseCommentsMoreListener or to PlanCommentsFragmentHelperCommentLike.praise. Each handler
 * receives the item and response captured at bind time. The only state touched is the recycled
 * row's views.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.plan.helper.PlanCommentsFragmentHelperCommentLike;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class PlanCommentsFragmentHelper {
    /**
     * The comment rows sit at adapter positions 1 through total - 1; the last-row test in case 3
     * compares against total - 1. The click listeners below capture this call's item, response and
     * listener, so a later click acts on the data of the bind that created it.
     */
    public static void convert(final BaseViewHolder helper, Activity activity, BaseCommentsMoreListener listener, final BaseComment item, final StarPlanSingleResponse response, int total, boolean showRecommentAllcount) {
        Logs.i("item ==" + item);
        Logs.i("item.getAuthor ==" + item.getUserinfo());
        Logs.i("response ==" + response);

        // BaseViewHolder.setGone(id, true) makes the view visible and false makes it GONE, so the
        // top line is shown in every branch and only the bottom line varies. Example with total =
        // 4, three comments: positions 1 and 2 hide the bottom line and position 3, the last,
        // shows it. With one comment (case 1) only position 1 is set; other positions keep their
        // recycled state. Four or more comments take default and hide the bottom line on every
        // row.
        switch (total - 1) {
            case 1:
                if (1 == helper.getAdapterPosition()) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;
            case 2:

                if (1 == helper.getAdapterPosition()) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }

                break;
            case 3:
                if (1 == helper.getAdapterPosition()) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else if (helper.getAdapterPosition() == total - 1) {//最后一个
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                }
                break;
            default:
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
                break;
        }

        IdolUserLogoview userLogo = helper.getView(R.id.idol_user_info);
        // item must be non-null here, because it is dereferenced before the null checks below.
        userLogo.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getUserinfo() != null ? item.getUserinfo().getPendant() : null, false, 5);

        IdolUserLogoview userLogoNickname = helper.getView(R.id.idol_user_info_nickname);
        userLogoNickname.initViewData(IdolApplication.getContext(), item.getUserinfo(), false, 11);

        // Empty text clears the view, so a recycled row does not keep text from an earlier bind.
        if (item != null && item.getText() != null && !TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_comment, item.getText());
        } else {
            helper.setText(R.id.tv_comment, "");
        }

        // The floor label appears only for a positive floor number; zero or a negative value hides
        // the view instead of printing it.
        if (item != null && item.getUserFloor() > 0) {
            helper.setText(R.id.tv_comment_floor, (item.getUserFloor()) + "楼");
            helper.setGone(R.id.tv_comment_floor, true);
        } else {
            helper.setGone(R.id.tv_comment_floor, false);
        }

        // public_time must be a decimal string that fits a long, or Long.parseLong throws
        // NumberFormatException during the bind. StringUtil.timeFormat formats it against the
        // current time. When there is no time, the time view is not written at all.
        if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }

        // Replies are bound only when the list holds at least one entry and a response exists. The
        // reply label then shows allcount, which can be larger than the number of entries in list.
        // In every other case the nested list is hidden and the label returns to its fixed text,
        // so a recycled row cannot show an old count.
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            if(response != null){
                helper.setText(R.id.tv_comment_reply, "" + item.getRecomment_list().allcount);
                helper.setGone(R.id.recyclerview_recoments, true);
                // response.get_id() becomes the reply adapter's id, and the more row later passes
                // it on when it opens the single-comment page.
                PlanCommentsFragmentHelperRecomment.convert(helper, activity, response.get_id(), listener, item, response);
            }else{
                helper.setText(R.id.tv_comment_reply, "回复");
                helper.setGone(R.id.recyclerview_recoments, false);
            }
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
            helper.setGone(R.id.recyclerview_recoments, false);
        }

        // A zero or negative count shows the fixed label instead of a number.
        if (item != null && item.getAttitude() > 0) {
            helper.setText(R.id.tv_comment_like, "" + item.getAttitude());
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        if (item != null) {
            // The like icon is chosen from getIsattituded; any positive value shows the pressed
            // drawable.
            if (item.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        /**
         * 点击回复
         */
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {
            // A tap opens a reply only when the author id differs from the signed-in user id read
            // from shared preferences, compared ignoring case. A tap on your own comment, or on
            // one with no author id, does nothing.
            public void onClick(View v) {
                if (item != null) {
                    String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = item.getUserinfo();
                    if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(userId)) {
                        if (listener != null) {
                            listener.onreplyPlan(item, null, response);
                        }
                    }
                }
            }
        });

        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    // The more view itself is passed to the listener, and null is passed as the
                    // reply because the action concerns the top-level comment.
                    listener.onshowPlan(helper.getView(R.id.tv_comments_more), item, null, response);
                }
            }
        });

        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Liking is handed entirely to PlanCommentsFragmentHelperCommentLike.praise, which
                // receives this holder, the item and the response.
                PlanCommentsFragmentHelperCommentLike.praise(helper, item, response);
            }
        });
    }
}

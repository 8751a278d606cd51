/*
 * Binds one reply row in a single-comment thread list. The divider lines are set by adapter
 * position and row count. The replier's avatar, nickname, text, time, like count and like icon
 * come from the RecommentMessage, and the reply count comes from the parent BaseComment. Three
 * click handlers route taps outward: a row tap asks the BaseCommentsMoreListener to start a reply,
 * the more button asks it to show options, and the like area goes to the like helper.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.quanzi.single.helper.QuanziCommentsSingleFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class QuanziCommentsSingleFragmentCommentHelper {


    /**
     * Runs once per bound reply row, where BRVAH's setGone(id, true) makes a view visible and
     * false makes it GONE. The holder, item, recomment, listener, from and qzid are captured by
     * the click listeners below, so each tap acts on this binding's data.
     */
    public static void convert(BaseViewHolder helper, Activity activity, BaseCommentsMoreListener listener, int from, String qzid, final BaseComment item, final RecommentMessage recomment, int childcount) {
        //头像
        Logs.i("BaseComment ==" + item);
        Logs.i("RecommentMessage ==" + recomment);
        Logs.i("helper.getAdapterPosition ==" + helper.getAdapterPosition());
        Logs.i("childcount ==" + childcount);
        // Adapter position 2 is treated as the first reply. With childcount 3, position 2 shows
        // both lines and other positions are left untouched. With 4, position 2 gets the top line
        // only and position 3 both. With 5, positions 2 and 3 get the top line only and position 4
        // both. Any other count gets the top line only.
        switch (childcount - 2) {
            case 1:
                if (helper.getAdapterPosition() == 2) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;
            case 2:
                if (helper.getAdapterPosition() == 2) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;
            case 3:
                if (helper.getAdapterPosition() == 2) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else {
                    if (helper.getAdapterPosition() == (childcount - 1)) {
                        helper.setGone(R.id.view_line_top, true);
                        helper.setGone(R.id.view_line_bottom, true);
                    } else {
                        helper.setGone(R.id.view_line_top, true);
                        helper.setGone(R.id.view_line_bottom, false);
                    }
                }
                break;
            default:
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
                break;
        }

        if (recomment != null && recomment.getUserinfo() != null) {
            IdolUserLogoview userLogoview = helper.getView(R.id.idol_user_info);
            userLogoview.initViewData(IdolApplication.getContext(), recomment.getUserinfo(), recomment.getUserinfo().getPendant(), false, 5);
            IdolUserLogoview nicknameView = helper.getView(R.id.idol_user_info_nickname);
            nicknameView.initViewData(IdolApplication.getContext(), recomment.getUserinfo(), false, 11);
        }
        //评论内容
        HighlightTextView commentContentView = helper.getView(R.id.tv_comment);
        // For nickname Ann and text hi, contentAll is "回复@Ann:hi" and contentLast "回复@Ann" (length
        // 6). The color span bounds 2 and 6 start just past "回复" and enclose "@Ann".
        if (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null) {
            String contentAll = "回复@" + recomment.getRecomment().getUserinfo().getNickname() + ":" + recomment.getText();
            String contentLast = "回复@" + recomment.getRecomment().getUserinfo().getNickname();
            commentContentView.newInstance().addContent(contentAll);
            commentContentView.addFontColorStyle(Color.parseColor("#FFAF2B"), 2, contentLast.length());
            commentContentView.build();
        } else if (recomment != null && recomment.getText() != null && !TextUtils.isEmpty(recomment.getText())) {
            commentContentView.newInstance().addContent(recomment.getText());
            commentContentView.build();
        }

        //时间
        if (recomment != null && recomment.getPublic_time() != null && !TextUtils.isEmpty(recomment.getPublic_time())) {
            // Long.parseLong throws NumberFormatException if public_time is not a numeric string;
            // the value is formatted against the current clock.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(recomment.getPublic_time()), System.currentTimeMillis()));
        }
        //回复数
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            // The count is the length of the parent comment's recomment_list array; a missing or
            // empty list falls back to the label "回复".
            helper.setText(R.id.tv_comment_reply, item.getRecomment_list().list.length + "");
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }

        //点赞数
        if (recomment != null && recomment.getAttitude() > 0) {
            // Zero or a negative attitude shows the label "赞" instead of a number.
            helper.setText(R.id.tv_comment_like, recomment.getAttitude() + "");
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        // Both areas are hidden in this row, yet the like area still gets a click handler below;
        // with a null recomment the icon is not reloaded.
        helper.setGone(R.id.rl_comment_reply,false);
        helper.setGone(R.id.rl_comment_like,false);
        if(recomment != null){
            if (recomment.getIsattituded() > 0) {//已点过赞
                GlideManager.loadLocalImg(IdolApplication.getContext(),R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(),R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(recomment != null){
                    // Beyond self-replies, a missing user or a missing id also makes the tap do
                    // nothing; the id check ignores case.
                    String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = recomment.getUserinfo();
                    //不能回复自己
                    if (userInfo == null || userInfo.get_id() == null || userInfo.get_id().equalsIgnoreCase(userId)) {

                    } else {
                        if (listener != null) {
                            // The hint is "回复" plus the nickname, without the "@" used in the
                            // displayed text.
                            listener.onreplySingle(item, recomment,  "回复" + recomment.getUserinfo().getNickname());
                        }

                    }
                }
            }
        });
        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onshowSingle(helper.getView(R.id.tv_comments_more),item,recomment);
                }
            }
        });

        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // from and qzid are only forwarded here for the like helper to use.
                QuanziCommentsSingleFragmentHelperCommentLike.praise(helper, from, qzid, item, recomment);
            }
        });

    }

}

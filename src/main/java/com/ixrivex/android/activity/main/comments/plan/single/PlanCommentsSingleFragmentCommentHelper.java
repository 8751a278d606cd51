/*
 * Binds one reply row in the single-comment list. It sets the divider lines from the row's adapter
 * position and the reply total. It fills the avatar, nickname, text, time, reply counter and like
 * state from the reply and its parent comment. It wires three taps: the row starts a reply to this
 * reply's author, the more button goes to the listener with an anchor view, and the like area goes
 * to the like helper.
 */
package com.ixrivex.android.activity.main.comments.plan.single;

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
import com.ixrivex.android.activity.main.comments.plan.single.helper.PlanCommentsSingleFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class PlanCommentsSingleFragmentCommentHelper {
    /**
     * childcount is the reply total plus the 2 rows ahead of the replies, so subtracting 2
     * recovers the total, and adapter position 2 is the first reply.
     */
    public static void convert(final BaseViewHolder helper, final Activity context, final BaseCommentsMoreListener listener, final String qzid, final BaseComment item, final RecommentMessage recomment, int childcount) {
        Logs.i("BaseComment ==" + item);
        Logs.i("RecommentMessage ==" + recomment);
        Logs.i("helper.getAdapterPosition ==" + helper.getAdapterPosition());
        Logs.i("childcount ==" + childcount);
        // The top line is passed true wherever it is set. The bottom line is passed true only for
        // the last reply when the total is 1 to 3, and false for every other reply. For example,
        // with 3 replies, positions 2 and 3 get false and position 4 gets true. With a total of 1,
        // positions other than 2 are left untouched.
        if (childcount - 2 == 1) {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (childcount - 2 == 2) {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (childcount - 2 == 3) {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else if (helper.getAdapterPosition() == (childcount - 1)) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }
        } else {
            helper.setGone(R.id.view_line_top, true);
            helper.setGone(R.id.view_line_bottom, false);
        }

        if (recomment != null && recomment.getUserinfo() != null) {
            final IdolUserLogoview idolUserLogoview = helper.getView(R.id.idol_user_info);
            idolUserLogoview.initViewData(IdolApplication.getContext(), recomment.getUserinfo(), recomment.getUserinfo().getPendant(), false, 5);

            final IdolUserLogoview idol_user_info_nickname = helper.getView(R.id.idol_user_info_nickname);
            idol_user_info_nickname.initViewData(IdolApplication.getContext(), recomment.getUserinfo(), false, 11);
        }
        final HighlightTextView textView = (HighlightTextView) helper.getView(R.id.tv_comment);
        if (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null) {
            // For a reply to another user, the text gets the 回复@ prefix and that user's nickname.
            // The color span starts at offset 2, just past the two-character 回复, and its second
            // bound is the prefix-plus-nickname length. For nickname abc, it runs from 2 to 6.
            textView.newInstance().addContent("回复@" + recomment.getRecomment().getUserinfo().getNickname() + ":" + recomment.getText());
            textView.addFontColorStyle(Color.parseColor("#FFAF2B"), 2, ("回复@" + recomment.getRecomment().getUserinfo().getNickname()).length());
            textView.build();
        } else if (recomment != null && recomment.getText() != null && !TextUtils.isEmpty(recomment.getText())) {
            textView.newInstance().addContent(recomment.getText());
            textView.build();
        }

        if (recomment != null && recomment.getPublic_time() != null && !TextUtils.isEmpty(recomment.getPublic_time())) {
            // public_time is parsed as a long and formatted relative to the current time; a
            // non-numeric value throws NumberFormatException here.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(recomment.getPublic_time()), System.currentTimeMillis()));
        }
        // The counter uses the parent comment's embedded reply list, so every reply row shows the
        // same number; with none, it shows the label instead.
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            helper.setText(R.id.tv_comment_reply, "" + item.getRecomment_list().list.length);
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }
        // A like count of zero or below falls back to the label.
        if (recomment != null && recomment.getAttitude() > 0) {
            helper.setText(R.id.tv_comment_like, "" + recomment.getAttitude());
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        helper.setGone(R.id.rl_comment_reply, false);
        helper.setGone(R.id.rl_comment_like, false);

        if (recomment != null) {
            // An isattituded value above zero selects the pressed icon. With a null reply, the
            // icon is left as it was.
            if (recomment.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user's id comes from shared preferences and is compared
                // case-insensitively, so tapping one's own reply does nothing. The prompt passed
                // on reuses the 回复 prefix with the author's nickname.
                if (recomment != null) {
                    String user_id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = recomment.getUserinfo();
                    if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(user_id)) {
                        if (listener != null) {
                            listener.onreplySingle(item, recomment, "回复" + recomment.getUserinfo().getNickname());
                        }
                    }
                }
            }
        });

        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The more button itself is passed as the anchor, together with the parent
                    // comment and this reply.
                    listener.onshowSingle(helper.getView(R.id.tv_comments_more), item, recomment);
                }
            }
        });


        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking is handled entirely by the like helper, which gets the holder so it can
                // update this row.
                PlanCommentsSingleFragmentHelperCommentLike.praise(helper, qzid, item, recomment);
            }
        });
    }

}

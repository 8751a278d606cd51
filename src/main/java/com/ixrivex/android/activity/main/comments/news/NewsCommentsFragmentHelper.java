/*
 * Fills one row of a news comment list from a BaseComment and wires its three click targets.
 * convert first picks which divider lines show, using recyclerpostion and the holder's adapter
 * position. It then sets avatar, nickname, text, floor, time, reply count and like count. Last, it
 * attaches listeners that hand the comment and its StarPlanNews to the BaseCommentsMoreListener or
 * to NewsCommentsFragmentHelperCommentLike. Nothing is kept between calls, so a view this method
 * does not set keeps whatever a recycled row last showed.
 */
package com.ixrivex.android.activity.main.comments.news;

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
import com.ixrivex.android.activity.main.comments.news.helper.NewsCommentsFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class NewsCommentsFragmentHelper {

    public NewsCommentsFragmentHelper() {
        super();
    }

    /**
     * setGone shows a view when passed true and hides it (GONE) when passed false. Every branch
     * below that touches the dividers shows view_line_top and varies only view_line_bottom.
     */
    public static void convert(final BaseViewHolder helper, final Activity activity, final BaseCommentsMoreListener listener, final BaseComment item, final StarPlanNews news, final int recyclerpostion, boolean is_pendant) {

        // Cases are offset by one: case 1 means recyclerpostion 2, case 2 means 3, case 3 means 4,
        // and anything else uses default. For example, with recyclerpostion 4 the row at adapter
        // position 3 matches 3 == 4 - 1 and shows both lines, while positions 1 and 2 hide the
        // bottom line.
        switch (recyclerpostion - 1) {
            // Only adapter position 1 is set here; any other row keeps the lines it already had.
            case 1:
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;

            // Position 1 hides the bottom line and every other row shows both lines.
            case 2:
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;
            case 3:
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else if (helper.getAdapterPosition() == recyclerpostion - 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                }
                break;
            // Reached for recyclerpostion 1, 5 or more, or anything below 1; the top line shows
            // and the bottom line is hidden.
            default:
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);

                break;
        }

        IdolUserLogoview idolavatartyleoneview = helper.getView(R.id.idol_user_info);
        // The pendant is read only when userinfo is non-null, so a comment without userinfo passes
        // null for both the user and the pendant.
        idolavatartyleoneview.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getUserinfo() != null ? item.getUserinfo().getPendant() : null, false, 5);
        IdolUserLogoview idolusernickname = helper.getView(R.id.idol_user_info_nickname);
        idolusernickname.initViewData(IdolApplication.getContext(), item.getUserinfo(), false, 11);
        // Only an empty text is skipped. tv_comment is then cleared so a recycled holder does not
        // keep what it showed before.
        if (item != null && item.getText() != null && !TextUtils.isEmpty(item.getText())) {
            // The reply prefix needs a recomment with text whose author has a nickname; if either
            // is missing, the plain text is shown.
            if (item.getRecomment() != null && item.getRecomment().getText() != null) {
                if (item.getRecomment() != null && item.getRecomment().getUserinfo() != null && item.getRecomment().getUserinfo().getNickname() != null) {
                    HighlightTextView highlightTextView_comment = helper.getView(R.id.tv_comment);
                    // For nickname "Ann" and text "hi" the content is "回复@Ann : hi".
                    highlightTextView_comment.newInstance().addContent("回复@" + item.getRecomment().getUserinfo().getNickname() + " : " + item.getText());
                    // The two numbers are 2 and the length of "回复@" plus the nickname. For "Ann"
                    // they are 2 and 6, both inside the prefix and before " : ".
                    highlightTextView_comment.addFontColorStyle(Color.parseColor("#FF488D"), 2, ("回复@" + item.getRecomment().getUserinfo().getNickname()).length());
                    highlightTextView_comment.build();
                } else {
                    helper.setText(R.id.tv_comment, item.getText());
                }
            } else {
                helper.setText(R.id.tv_comment, item.getText());
            }
        } else {
            helper.setText(R.id.tv_comment, "");
        }
        // A floor of 7 shows "7楼"; 0 or less hides the label.
        if (item != null && item.getUserFloor() > 0) {
            helper.setText(R.id.tv_comment_floor, item.getUserFloor() + "楼");
            helper.setGone(R.id.tv_comment_floor, true);
        } else {

            helper.setGone(R.id.tv_comment_floor, false);

        }
        // public_time goes through Long.parseLong, so a non-numeric value throws
        // NumberFormatException; when there is no time, tv_comment_time is not touched.
        if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }
        helper.setGone(R.id.recyclerview_recoments, false);
        // Three replies show "3". If the list object or its array is null, or the array is empty,
        // the label is "回复".
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            helper.setText(R.id.tv_comment_reply, item.getRecomment_list().list.length + "");
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }
        // An attitude of 12 shows "12"; 0 or less shows "赞".
        if (item != null && item.getAttitude() > 0) {
            helper.setText(R.id.tv_comment_like, item.getAttitude() + "");
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }
        if (item != null) {
            if (item.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        // A tap replies only when the author id is known and differs, ignoring case, from the
        // logged-in user id read at click time. Tapping your own comment, or one with no author
        // id, does nothing.
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (item != null) {
                    String login_user_id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo buserinfo = item.getUserinfo();
                    if (buserinfo != null && buserinfo.get_id() != null && !buserinfo.get_id().equalsIgnoreCase(login_user_id)) {
                        if (listener != null) {
                            listener.onreplyNews(item, news);
                        }
                    }
                }

            }
        });


        // The more button itself is passed as the anchor view, together with the comment and news.
        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onshowNews(helper.getView(R.id.tv_comments_more), item, news);
                }

            }
        });


        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NewsCommentsFragmentHelperCommentLike.praise(helper,item,news);
            }
        });
    }


}

/*
 * Binds one reply row of the single-comment list. It sets divider visibility from the row's
 * adapter position and the reply total, and draws the replier's avatar and nickname, the reply
 * text with a highlighted reply-to prefix, the relative time, and the reply and like counters.
 * Tapping the row, the more button or the like area hands the head comment and this reply to the
 * listener or to the like helper.
 */
package com.ixrivex.android.activity.main.comments.social.single;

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
import com.ixrivex.android.activity.main.comments.social.single.helper.SocialCommentsSingleFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class SocialCommentsSingleFragmentCommentHelper {


   /**
    * item is the head comment and comments is the reply being bound. childCount is the fragment's
    * allcount + 2, so positions 0 and 1 are the head and title rows and replies start at position
    * 2.
    */
   public  static void convert(final BaseViewHolder helper, final Activity activity, final BaseCommentsMoreListener listener, final BaseComment item,final RecommentMessage comments,int childCount) {
        Logs.i("BaseComment ==" + item);
        Logs.i("RecommentMessage ==" + comments);
        Logs.i("helper.getAdapterPosition ==" + helper.getAdapterPosition());
        Logs.i("childcount ==" +childCount );
        // childCount - 2 is the reply total. With 1 reply, the row at position 2 gets both divider
        // flags true. With 2 replies, position 2 gets bottom false and position 3 gets both true.
        // With 3 replies, the last reply sits at childCount - 1 = 4 and gets both true, while
        // positions 2 and 3 get bottom false. Any other total, including 0 or more than 3, gives
        // every reply top true and bottom false.
        switch (childCount - 2) {
            case 1:
                if (helper.getAdapterPosition() == 2) {
                    //头部 第1个位置
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;
            case 2:
                if (helper.getAdapterPosition() == 2) {
                    //头部 第1个位置
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else {
                    //第2个位置
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
                break;
            case 3:
                if (helper.getAdapterPosition() == 2) {
                    //头部 第1个位置
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else if (helper.getAdapterPosition() == childCount - 1) {
                    //最后一个位置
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

        if (comments != null && comments.getUserinfo() != null) {

            IdolUserLogoview mIdolUserLogoview = helper.getView(R.id.idol_user_info);
            mIdolUserLogoview.initViewData(IdolApplication.getContext(), comments.getUserinfo(), comments.getUserinfo().getPendant(), false, 5);
            IdolUserLogoview idol_user_logo = helper.getView(R.id.idol_user_info_nickname);
            idol_user_logo.initViewData(IdolApplication.getContext(), comments.getUserinfo(), false, 11);
        }
        HighlightTextView tvComment = helper.getView(R.id.tv_comment);
        // A reply to another reply is shown as 回复@nickname:text. The color span starts at index 2,
        // just past the two characters of 回复, and the second number is the prefix length. For the
        // nickname Ann the prefix 回复@Ann has length 6, so the numbers passed are 2 and 6, framing
        // @Ann.
        if (comments != null && comments.getRecomment() != null && comments.getRecomment().getUserinfo() != null && comments.getRecomment().getUserinfo().getNickname() != null) {
            tvComment.newInstance()
                    .addContent("回复@" + comments.getRecomment().getUserinfo().getNickname() + ":" + comments.getText());
            tvComment.addFontColorStyle(Color.parseColor("#FFAF2B"), 2,   ("回复@" + comments.getRecomment().getUserinfo().getNickname()).length());
            tvComment.build();
        } else if (comments != null && comments.getText() != null && !TextUtils.isEmpty(comments.getText())) {
            tvComment.newInstance()
                    .addContent(comments.getText());
            tvComment.build();
        }


        //时间
        if (comments != null && comments.getPublic_time() != null && !TextUtils.isEmpty(comments.getPublic_time())) {
            String timeString = StringUtil.timeFormat(Long.parseLong(comments.getPublic_time()), System.currentTimeMillis());
            helper.setText(R.id.tv_comment_time, timeString);
        }

        //回复数量
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            helper.setText(R.id.tv_comment_reply, "" + item.getRecomment_list().list.length);
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }

        //点赞数量
        if (comments != null && comments.getAttitude() > 0) {
            helper.setText(R.id.tv_comment_like, "" + comments.getAttitude());
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        //点赞与回复
        helper.setGone(R.id.rl_comment_reply, false);
        helper.setGone(R.id.rl_comment_like, false);

        if (comments != null) {
            if (comments.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        // Tapping the row starts a reply to this replier only when their id differs from the
        // logged-in user's id, compared ignoring case. A reply without user info or an id does
        // nothing.
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (comments != null) {
                    String currentUserid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = comments.getUserinfo();
                    if (userInfo != null && userInfo.get_id() !=null && !userInfo.get_id().equalsIgnoreCase(currentUserid)) {
                        if (listener != null) {
                            listener.onreplySingle(item, comments,"回复"+comments.getUserinfo().getNickname());
                        }
                    }
                }
            }
        });

        //点击跟多回复
        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes the more button's own view along with both the head comment and this
                // reply.
                if (listener != null) {
                    listener.onshowSingle(helper.getView(R.id.tv_comments_more), item, comments);
                }

            }
        });

        //点赞
        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这个地方是进入到全民话题回复详情界面 底部回复item点赞按钮 进行点赞

                SocialCommentsSingleFragmentHelperCommentLike.praise(helper,item,comments);

            }
        });


    }

}

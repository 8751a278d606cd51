/*
 * Binds one reply row in the single-comment list. The adapter position and the reply count set the
 * top and bottom divider lines. The row then fills the user views, the comment text with an
 * optional highlighted reply-to prefix, the relative time, and the reply and like counters and
 * icon. It also wires three click handlers that pass the parent comment and this reply to the
 * listener or to the like helper. Positions assume the fragment's layout: header at 0, title at 1,
 * replies from 2.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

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
import com.ixrivex.android.activity.main.comments.subscribe.single.helper.SubscribeCommentsSingleFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class SubscribeCommentsSingleFragmentCommentHelper {

    /**
     * childcount is the total reply count plus 2 for the header and title rows. moreListener may
     * be null, in which case row and "more" taps do nothing.
     */
    public static void convert(BaseViewHolder helper, final Activity activity, final BaseCommentsMoreListener moreListener, final BaseComment baseComment, final RecommentMessage recomment, final IdolsubscribeDetail subscribe, int childcount) {
        Logs.i("BaseComment ==" + baseComment);
        Logs.i("RecommentMessage ==" + recomment);
        Logs.i("helper.getAdapterPosition ==" + helper.getAdapterPosition());
        Logs.i("childcount ==" + childcount);
        // Example: allcount 3 gives childcount 5 and count 3. Position 2 hides the bottom line,
        // position 4 (childcount - 1) shows it, and position 3 hides it. The top line is set
        // visible in every branch, and for count 0 or 4 and up only the top line shows.
        int count = childcount - 2;
        if (count == 1) {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (count == 2) {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (count == 3) {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else if (helper.getAdapterPosition() == childcount - 1) {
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
        // Both user views are filled only when the reply has user info; the numbers 5 and 11 are
        // passed to initViewData as they stand.
        if (recomment!=null&&recomment.getUserinfo() != null) {
            IdolUserLogoview idolUserInfoLayout = (IdolUserLogoview) helper.getView(R.id.idol_user_info);
            idolUserInfoLayout.initViewData(IdolApplication.getContext(), recomment.getUserinfo(), recomment.getUserinfo().getPendant(), false, 5);

            IdolUserLogoview idolUserInfoNickNameLayout = (IdolUserLogoview) helper.getView(R.id.idol_user_info_nickname);
            idolUserInfoNickNameLayout.initViewData(IdolApplication.getContext(), recomment.getUserinfo(), false, 11);
        }
        HighlightTextView tvConmment = helper.getView(R.id.tv_comment);
        // Used when the reply targets another reply whose author's nickname is known; otherwise
        // the plain text branch below runs.
        if (recomment != null&&recomment.getRecomment()!=null && recomment.getRecomment().getUserinfo()!=null&&recomment.getRecomment().getUserinfo().getNickname()!=null) {
            tvConmment.newInstance().addContent("回复@"+recomment.getRecomment().getUserinfo().getNickname()+":"+recomment.getText());
            // The arguments after the color are 2, just past the two-character prefix, and the
            // length of prefix, "@" and nickname; a nickname "Ann" gives 2 and 6.
            tvConmment.addFontColorStyle(Color.parseColor("#FFAF2B"),2,("回复@"+recomment.getRecomment().getUserinfo().getNickname()).length());
            tvConmment.build();
        } else if (recomment != null&&recomment.getText()!=null&& !TextUtils.isEmpty(recomment.getText())) {
            tvConmment.newInstance().addContent(recomment.getText());
            tvConmment.build();

        }


        if (recomment != null&&recomment.getPublic_time()!=null&& !TextUtils.isEmpty(recomment.getPublic_time())) {
            // The time string must be numeric, or Long.parseLong throws NumberFormatException. It
            // is formatted against the current time in milliseconds.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(recomment.getPublic_time()), System.currentTimeMillis()));
        }
        // The reply counter shows the size of the parent comment's reply list, the same value for
        // every row; without one it shows the reply label.
        if (baseComment != null&&baseComment.getRecomment_list()!=null&&baseComment.getRecomment_list().list!=null&&baseComment.getRecomment_list().list.length > 0) {
            helper.setText(R.id.tv_comment_reply, "" + baseComment.getRecomment_list().list.length);
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }
        // A positive attitude count is shown as a number, zero or less as the like label.
        if(recomment!=null&&recomment.getAttitude()>0){
            helper.setText(R.id.tv_comment_like,""+recomment.getAttitude());
        }else{
            helper.setText(R.id.tv_comment_like,"赞");
        }
        // Both counter containers are set gone after their text is filled, although the like
        // container still gets a click listener below.
        helper.setGone(R.id.rl_comment_reply, false);
        helper.setGone(R.id.rl_comment_like, false);


            ImageView mImgvCommentLike = helper.getView(R.id.imgv_comment_like);
            if(recomment!=null){
            // A positive isattituded value selects the pressed like icon, otherwise the normal
            // one.
            if (recomment.getIsattituded()>0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, mImgvCommentLike);
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, mImgvCommentLike);
            }
        }

        View contentItem = helper.getView(R.id.ll_rootview);
        contentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recomment != null) {
                    String usrid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo user = recomment.getUserinfo();
                    // A tap opens a reply only when the author id differs, ignoring case, from the
                    // stored user id, so a user's own reply opens nothing.
                    if (user != null && user.get_id() != null && !user.get_id().equalsIgnoreCase(usrid)) {
                        if (moreListener != null) {
                            moreListener.onreplySingle(baseComment, recomment, "回复" + user.getNickname());
                        }
                    }
                }
            }
        });

        View contentMore = helper.getView(R.id.tv_comments_more);
        contentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    // The "more" view is passed as the anchor along with the parent comment and
                    // this reply.
                    moreListener.onshowSingle(helper.getView(R.id.tv_comments_more), baseComment, recomment);
                }
            }
        });

        View contentLike = helper.getView(R.id.rl_comment_like);
        contentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like handling, including any counter or icon change, is left to the like helper,
                // which gets the row holder to update.
                SubscribeCommentsSingleFragmentHelperCommentLike.praise(helper, baseComment,recomment);
            }
        });
    }
}

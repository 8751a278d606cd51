/*
 * Binds one top-level comment row of a social post's comment list and wires its taps. convert
 * fills the avatar, nickname, text, floor, time, reply count and like count from a BaseComment. It
 * picks which divider lines show from the view type and the adapter position, and hands the nested
 * reply list to SocialCommentsFragmentHelperRecomment. Taps go back through the caller's
 * BaseCommentsMoreListener, or to SocialCommentsFragmentHelperCommentLike for likes, carrying the
 * same comment and post so the host can act on them.
 */
package com.ixrivex.android.activity.main.comments.social;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.social.helper.SocialCommentsFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class SocialCommentsFragmentHelper {

    public static void convert(final BaseViewHolder helper, Activity activity, final BaseCommentsMoreListener listener, final BaseComment item, final MainFoundsocialDetailItem social, int viewtype, boolean islistedit) {
        Logs.i("item ==" + item);
        Logs.i("item.getAuthor ==" + item.getUserinfo());
        // Divider lines depend on the comment count and the item's position
        int count = viewtype - 1;
        // BaseViewHolder.setGone shows the view when passed true and sets it GONE when passed
        // false. With count 1 only position 1 is set (both lines shown), so any other position
        // keeps whatever state the recycled view last had.
        if (count == 1) {
            if ((helper.getAdapterPosition() == 1)) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (count == 2) {
            if ((helper.getAdapterPosition() == 1)) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (count == 3) {
            if ((helper.getAdapterPosition() == 1)) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else if ((helper.getAdapterPosition() == count)) {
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
        IdolUserLogoview idolUserLogoview = (IdolUserLogoview) helper.getView(R.id.idol_user_info);
        // The pendant is read only when the author is present, so a comment without userinfo still
        // binds; the trailing numbers are passed to IdolUserLogoview unchanged.
        idolUserLogoview.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getUserinfo() != null ? item.getUserinfo().getPendant() : null, false, 5);
        IdolUserLogoview idolUserLogoviewNickName = (IdolUserLogoview) helper.getView(R.id.idol_user_info_nickname);
        idolUserLogoviewNickName.initViewData(IdolApplication.getContext(), item.getUserinfo(), false, 11);
        // Missing or empty text is written as an empty string so a recycled row does not keep the
        // previous comment's text.
        if (item != null && item.getText() != null && !TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_comment, item.getText());
        } else {
            helper.setText(R.id.tv_comment, "");
        }
        // A floor of zero or below hides the label; floor 3 shows "3楼".
        if (item != null && item.getUserFloor() > 0) {
            helper.setText(R.id.tv_comment_floor, item.getUserFloor() + "楼");
            helper.setGone(R.id.tv_comment_floor, true);
        } else {
            helper.setGone(R.id.tv_comment_floor, false);
        }
        // public_time must hold a decimal number, because a non-numeric value makes Long.parseLong
        // throw NumberFormatException out of convert. The value is formatted against the current
        // clock by StringUtil.timeFormat, and when it is absent the time view is left untouched.
        if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }
        // The reply label shows allcount, the total, not the length of the included list, so a
        // total of 5 with 2 included replies still reads 5.
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            helper.setText(R.id.tv_comment_reply, "" + item.getRecomment_list().allcount);
            helper.setGone(R.id.recyclerview_recoments, true);
            // Only a non-null social reaches the nested list. Its id is passed as the commentid
            // argument, and starid stays 0 when the post has no star.
            if (social != null) {
                int starid = 0;
                if (social != null && social.getStar() != null) {
                    starid = social.getStar().getSid();
                }
                SocialCommentsFragmentHelperRecomment.convert(helper, activity, social.getType(), starid, social.get_id(), listener, item, social);
            } else {
                int starid = 0;
                if (social != null && social.getStar() != null) {
                    starid = social.getStar().getSid();
                }
                if (social != null) {
                    SocialCommentsFragmentHelperRecomment.convert(helper, activity, social.getType(), starid, "", listener, item, social);
                }
            }
        } else {
            // With no included replies the label falls back to the reply word and the nested list
            // is hidden.
            helper.setText(R.id.tv_comment_reply, "回复");
            helper.setGone(R.id.recyclerview_recoments, false);
        }
        // Zero likes shows the like word instead of a number.
        if (item != null && item.getAttitude() > 0) {
            helper.setText(R.id.tv_comment_like, "" + item.getAttitude());
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }
        if (item != null) {
            // Any positive isattituded counts as liked by the current user and loads the pressed
            // icon.
            if (item.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }
        // Tapping the row opens a reply only when the author's id differs, ignoring case, from the
        // id stored in UserParamSharedPreference. Tapping one's own comment, or one with no author
        // id, does nothing.
        helper.getView(R.id.ll_rootview).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                            String _id = userParamSharedPreference.getUserId(IdolApplication.getContext());
                            UserInfo userInfo = item.getUserinfo();
                            if (userInfo != null && userInfo.get_id() != null) {
                                if (userInfo.get_id().equalsIgnoreCase(_id)) {
                                } else {
                                    if (listener != null) {
                                        listener.onreplySocial(item, null, social);
                                    }
                                }
                            }
                        }
                    }
                }
        );
        // The more button passes null as the reply, so the listener acts on the top-level comment
        // and is anchored on this button.
        helper.getView(R.id.tv_comments_more).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onshowSocial(helper.getView(R.id.tv_comments_more), item, null, social);
                        }
                    }
                }
        );
        // Liking is handled by SocialCommentsFragmentHelperCommentLike, which receives the holder
        // together with the comment and the post.
        helper.getView(R.id.rl_comment_like).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialCommentsFragmentHelperCommentLike.praise(helper, item, social);
                    }
                }
        );
    }
}

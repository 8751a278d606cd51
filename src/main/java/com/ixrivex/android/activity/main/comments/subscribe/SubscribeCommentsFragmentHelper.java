/*
 * Binds one top-level comment row of a subscription's comment list onto a BaseViewHolder through
 * the one static convert call. It first sets divider visibility from the list size and row
 * position. It then fills the author views, text, floor, time, image grid, reply summary and like
 * state from the BaseComment. Last, it installs the tap handlers. Images, nested replies and likes
 * are delegated to BaseCommentsFragmentHelperCommentImages,
 * SubscribeCommentsFragmentHelperRecomment and SubscribeCommentsFragmentHelperCommentLike.praise.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragmentHelperCommentImages;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.subscribe.helper.SubscribeCommentsFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * 评论Helper
 */

public class SubscribeCommentsFragmentHelper {
    
 
    /**
     * In BaseViewHolder, setGone(id, true) makes a view visible and false makes it gone. Every
     * branch below therefore shows the top line and only varies the bottom line.
     */
    public static void convert(BaseViewHolder helper, Activity activity, BaseCommentsMoreListener commentsMoreShowListener, BaseComment item, IdolsubscribeDetail subscribe, int size, boolean isAnonymous) {
        Logs.i("item ==" + item);
        Logs.i("item.getAuthor ==" + item.getUserinfo());
        // With size 2, only position 1 is written, showing both lines; any other position keeps
        // the visibility its recycled holder already had.
        if (size - 1 == 1) {
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        }else if (size - 1 == 2) {
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        }else if (size - 1 == 3) {
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else if (helper.getAdapterPosition() == size - 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }
        }else {
            helper.setGone(R.id.view_line_top, true);
            helper.setGone(R.id.view_line_bottom, false);
        }
    
     
        // The avatar view gets the pendant only when userinfo exists; the nickname view uses
        // another initViewData overload with last argument 11 instead of 5.
        IdolUserLogoview idolUserLogoview = helper.getView(R.id.idol_user_info);
        idolUserLogoview.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getUserinfo() != null ? item.getUserinfo().getPendant() : null, false, 5);
        IdolUserLogoview idolUserNickNameLogoView = helper.getView(R.id.idol_user_info_nickname);
        idolUserNickNameLogoView.initViewData(IdolApplication.getContext(), item.getUserinfo(), false, 11);

        //评论内容
        if (item != null &&
                item.getText() != null &&
                !TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_comment, item.getText());
        } else {
            // Cleared explicitly so a recycled holder does not keep a previous comment's text.
            helper.setText(R.id.tv_comment, "");
        }


        //楼层
        if (item != null && item.getUserFloor() > 0) {
            // The label is the floor number followed by 楼, e.g. floor 12 gives 12楼; zero or a
            // negative floor hides it.
            helper.setText(R.id.tv_comment_floor,item.getUserFloor() + "楼");
            helper.setGone(R.id.tv_comment_floor, true);
        }else {
            helper.setGone(R.id.tv_comment_floor, false);
        }

        //日期
        if (item != null &&
                item.getPublic_time() != null &&
                !TextUtils.isEmpty(item.getPublic_time())) {
            // public_time must parse as a long, or parseLong throws NumberFormatException and the
            // rest of the binding is skipped.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), (System.currentTimeMillis())));
        }

        //图片列表
        if (item != null &&
                item.getImages() != null &&
                item.getImages().length > 0) {
            helper.setGone(R.id.recyclerview_comments_photo, true);
            BaseCommentsFragmentHelperCommentImages.convert(helper, item);
        }else {
            helper.setGone(R.id.recyclerview_comments_photo, false);
        }

        //回复列表
        if (item != null
                && item.getRecomment_list() != null
                && item.getRecomment_list().list != null
                && item.getRecomment_list().list.length > 0) {
            // The badge shows allcount, not list.length.
            helper.setText(R.id.tv_comment_reply, ""+item.getRecomment_list().allcount);
            helper.setGone(R.id.recyclerview_recoments, true);
            // subscribe.get_id() becomes the id that the nested rows later use to open the
            // single-comment page, so the nested list is only built when subscribe is non-null.
            if (subscribe != null) {
                SubscribeCommentsFragmentHelperRecomment.convert(helper, activity, subscribe.get_id(), commentsMoreShowListener, item, subscribe);
            }
        }else {
            // Without embedded replies, the badge falls back to 回复 (reply) and the nested list is
            // hidden.
            helper.setText(R.id.tv_comment_reply, "回复");
            helper.setGone(R.id.recyclerview_recoments, false);
        }

        //thumbs up num
        if (item != null
                && item.getAttitude() > 0) {
            // A like count of zero or less shows 赞 (like) in place of a number.
            helper.setText(R.id.tv_comment_like, ""+item.getAttitude());
        }else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        //is thumbs up
        if (item != null) {
            if (item.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            }else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }
        //reply comment
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    // The listeners are recreated on each bind, so a recycled holder acts on its
                    // current item. Tapping a comment whose author id differs (case-insensitively)
                    // from the stored user id opens a reply with a null reply target. Tapping
                    // one's own comment, or one with no author id, does nothing.
                    String id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userinfo = item.getUserinfo();
                    if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(id)) {
                        if (commentsMoreShowListener != null) {
                            commentsMoreShowListener.onreplySubscribe(item, null, subscribe);
                        }
                    }
                }
            }
        });
        //回复列表“更多”
        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentsMoreShowListener != null) {
                    // Passes the tv_comments_more view itself, with no reply message.
                    commentsMoreShowListener.onshowSubscribe(helper.getView(R.id.tv_comments_more), item, null, subscribe);
                }
            }
         });
        //点赞
        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscribeCommentsFragmentHelperCommentLike.praise(helper, item, subscribe);
            }
        });
    }

}

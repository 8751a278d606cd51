/*
 * Binds one comment into a list row: the author avatar and nickname views, the text, a floor
 * label, a relative publish time and an image strip. Each part is written only when its data is
 * present, and the floor label and image strip are hidden when there is nothing to show. Images
 * are passed to BaseCommentsFragmentHelperCommentImages.convert, which fills the strip from the
 * same comment.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragmentHelperCommentImages;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * 评论帮助类
 *
 */
public class SubscribeCommentsSingleFragmentHelper {
    public static void convert(BaseViewHolder viewHolder, Activity activity, BaseComment comment,
                               RecommentMessage reComment, int userFloor) {
        Logs.i("BaseComment ==" + comment);
        Logs.i("RecommentMessage ==" + reComment);
        Logs.i("userFloor ==" + userFloor);
        if (comment != null && comment.getUserinfo() != null) {
            ((IdolUserLogoview) viewHolder.getView(R.id.idol_user_info)).initViewData(IdolApplication.getContext(),
                    comment.getUserinfo(), comment.getUserinfo().getPendant(), false, 5);

            ((IdolUserLogoview) viewHolder.getView(R.id.idol_user_info_nickname)).initViewData(IdolApplication.getContext(),
                    comment.getUserinfo(), false, 11);
        }
        if (comment != null && comment.getText() != null && !TextUtils.isEmpty(comment.getText())) {
            viewHolder.setText(R.id.tv_comment, comment.getText());
        }
        // A positive userFloor from the caller takes precedence over the comment's own floor. For
        // example, userFloor 0 with a comment floor of 3 shows "3楼", and both at zero hide the
        // label, because setGone with false makes the view GONE.
        if (userFloor > 0) {
            viewHolder.setText(R.id.tv_comment_floor, userFloor + "楼");
            viewHolder.setGone(R.id.tv_comment_floor, true);
        } else {
            if (comment != null && comment.getUserFloor() > 0) {
                viewHolder.setText(R.id.tv_comment_floor, comment.getUserFloor() + "楼");
                viewHolder.setGone(R.id.tv_comment_floor, true);
            } else {
                viewHolder.setGone(R.id.tv_comment_floor, false);
            }
        }
        // The publish time must be a numeric string, since Long.parseLong throws
        // NumberFormatException otherwise. It is formatted against the current time in
        // milliseconds.
        if (comment != null && comment.getPublic_time() != null && !TextUtils.isEmpty(comment.getPublic_time())) {
            viewHolder.setText(R.id.tv_comment_time, StringUtil.timeFormat(
                    Long.parseLong(comment.getPublic_time()), System.currentTimeMillis()));
        }

            // The strip is made visible only when the comment carries at least one image, and is
            // hidden otherwise.
            if (comment != null && comment.getImages() != null && comment.getImages().length > 0) {
                viewHolder.setGone(R.id.recyclerview_comments_photo, true);
                BaseCommentsFragmentHelperCommentImages.convert(viewHolder, comment);
            } else {
                viewHolder.setGone(R.id.recyclerview_comments_photo, false);
            }
    }

}

/*
 * Binds one comment row in a view holder from a BaseComment: the avatar and nickname views, the
 * body text, a floor label and a formatted publish time. Each part is set only when its data is
 * present. A floor number passed by the caller takes priority over the one stored in the comment.
 */
package com.ixrivex.android.activity.main.comments.plan.single;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * 单条评论项
 */
public class PlanCommentsSingleFragmentHelper {


    public static void convert(BaseViewHolder helper, Activity activity, BaseComment comment, RecommentMessage recommentMy, int userfloornumber) {

        Logs.i("BaseComment ==" + comment);
        Logs.i("RecommentMessage ==" + recommentMy);
        Logs.i("userFloor ==" + userfloornumber);

        // 头像与昵称
        if (comment != null && comment.getUserinfo() != null) {
            IdolUserLogoview idol_user_info = helper.getView(R.id.idol_user_info);
            // The avatar view also receives the user's pendant; the nickname view does not.
            idol_user_info.initViewData(IdolApplication.getContext(),comment.getUserinfo(),comment.getUserinfo().getPendant(),false, 5);

            IdolUserLogoview idol_user_info_nickname = helper.getView(R.id.idol_user_info_nickname);
            idol_user_info_nickname.initViewData(IdolApplication.getContext(),comment.getUserinfo(),false, 11);
        }

        // A null or empty text leaves tv_comment as it was.
        if (comment != null && comment.getText() != null && !TextUtils.isEmpty(comment.getText())) {
            helper.setText(R.id.tv_comment, comment.getText());
        }

        // Floor choice: a caller value of 3 shows "3楼" even if the comment holds 7. With a caller
        // value of 0, the comment's 7 is used. If both are 0 or less, the label is hidden.
        if (userfloornumber > 0) {
            helper.setText(R.id.tv_comment_floor, userfloornumber + "楼");
            helper.setGone(R.id.tv_comment_floor, true);

        } else {
            if (comment != null && comment.getUserFloor() > 0) {
                helper.setText(R.id.tv_comment_floor, comment.getUserFloor() + "楼");
                helper.setGone(R.id.tv_comment_floor, true);

            } else {
                helper.setGone(R.id.tv_comment_floor, false);
            }
        }

        if (comment != null && comment.getPublic_time() != null && !TextUtils.isEmpty(comment.getPublic_time())) {
            // public_time must be a decimal long string, or Long.parseLong throws
            // NumberFormatException.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(comment.getPublic_time()), System.currentTimeMillis()));

        }
    }
}

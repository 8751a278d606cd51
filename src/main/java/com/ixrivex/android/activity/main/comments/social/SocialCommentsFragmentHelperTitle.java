/*
 * Sets up the header row of a comment list from a sort value: it hides or shows three header rows
 * and labels the count of all comments.
 */
package com.ixrivex.android.activity.main.comments.social;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;

public class SocialCommentsFragmentHelperTitle {

    public static void convert(BaseViewHolder holder, BaseCommentListResponse response, int allCountCommentListResponse, int commentSortfiled) {
        // setGone with false hides a row (GONE) and true shows it. The value 3 hides all three
        // rows, and values other than 3 and 4 change nothing.
        if (commentSortfiled == 3) {
            holder.setGone(R.id.rl_comment_num_hot, false);
            holder.setGone(R.id.rl_comment_num_latest, false);
            holder.setGone(R.id.rl_comment_type, false);

        } else if (commentSortfiled == 4) {
            holder.setGone(R.id.rl_comment_num_hot, false);
            holder.setGone(R.id.rl_comment_num_latest, true);
            holder.setGone(R.id.rl_comment_type, false);
            // The count appears only when it is positive; 0 or a negative value leaves the bare
            // label.
            if (allCountCommentListResponse > 0) {
                holder.setText(R.id.tv_comment_num_latest, "全部评论( " + allCountCommentListResponse + " )");
            } else {
                holder.setText(R.id.tv_comment_num_latest, "全部评论");
            }

        }
    }
}

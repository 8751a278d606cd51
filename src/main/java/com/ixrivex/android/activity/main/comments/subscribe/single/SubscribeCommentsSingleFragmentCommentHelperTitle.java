/*
 * Fills the header above a post's reply list: the count label is always made visible, reading
 * 全部回复( 5 ) for a count of 5 and plain 全部回复 for zero or a negative count.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;

/**
 * 帖子详情头部帮助类
 *
 */
public class SubscribeCommentsSingleFragmentCommentHelperTitle {
    public static void convert(BaseViewHolder viewHolder, int commentnum) {
        Logs.i("allcount ==" + commentnum);
        viewHolder.setGone(R.id.tv_comment_num, true);
        if (commentnum > 0) {
            viewHolder.setText(R.id.tv_comment_num, "全部回复( " + commentnum + " )");
        } else {
            viewHolder.setText(R.id.tv_comment_num, "全部回复");
        }
    }
}

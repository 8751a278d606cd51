/*
 * Sets up the reply-count header of a comment list: it makes tv_comment_num visible and labels it,
 * adding the total only when that total is positive.
 */
package com.ixrivex.android.activity.main.comments.plan.single;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;

public class PlanCommentsSingleFragmentCommentHelperTitle {


    public static void convert(BaseViewHolder helper, int allcomments) {
        Logs.i("allcount ==" + allcomments);

        helper.setGone(R.id.tv_comment_num,true);

        // For example, 12 gives "全部回复( 12 )", while zero or less gives the bare label.
        if (allcomments > 0) {
            helper.setText(R.id.tv_comment_num, "全部回复( " + allcomments + " )");
        } else {
            helper.setText(R.id.tv_comment_num, "全部回复");
        }
    }

}

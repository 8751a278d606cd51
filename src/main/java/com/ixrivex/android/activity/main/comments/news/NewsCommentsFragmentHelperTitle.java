/*
 * Binds the header row above the comments: a count label, a sort label, and a click handler that
 * reports the current sort type. The listener and type are captured by the handler as they were at
 * bind time.
 */
package com.ixrivex.android.activity.main.comments.news;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;
import com.ixrivex.android.util.logger.Logs;

public class NewsCommentsFragmentHelperTitle {

    public NewsCommentsFragmentHelperTitle() {
        super();
    }

    public static void convert(final BaseViewHolder helper, final Activity activity, final BaseCommentsTypeListener listener, final StarPlanNewsCommentListResponsev2 response, final int total, final String type) {

        // tv_comment_num is visible in both branches. A total of 25 gives "评论( 25 )"; 0 or a
        // negative total gives "评论".
        if (total > 0) {
            helper.setText(R.id.tv_comment_num, "评论( " + total + " )");
            helper.setGone(R.id.tv_comment_num, true);
        } else {
            helper.setText(R.id.tv_comment_num, "评论");
            helper.setGone(R.id.tv_comment_num, true);
        }
        // Matching ignores case. A null or unknown type leaves tv_comment_type with its previous
        // text.
        if (type != null && type.equalsIgnoreCase("latest")) {
            helper.setText(R.id.tv_comment_type, "全部");
        } else if (type != null && type.equalsIgnoreCase("hot")) {
            helper.setText(R.id.tv_comment_type, "最热");
        } else if (type != null && type.equalsIgnoreCase("earliest")) {
            helper.setText(R.id.tv_comment_type, "倒序");
        }


        // onshow receives the clicked view and the type bound here. With a null listener the click
        // is only logged.
        helper.getView(R.id.rl_comment_type).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logs.i("NewsCommentsFragmentHelperTitle listener ==" + listener);
                if (listener != null) {
                    listener.onshow(v, type);
                }
            }
        });

    }

}

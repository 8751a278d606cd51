/*
 * Sets up the header row of a comment list from a caller code. Code 3 hides the hot count, the
 * latest count and the sort-type rows. Code 4 shows the latest count and the sort type and hides
 * the hot count, and any other code leaves the row untouched.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;

public class QuanziCommentsFragmentHelperTitle {

    public static void convert(final BaseViewHolder holder, final BaseCommentsTypeListener listener, final BaseCommentListResponse response, final int count, final int from, final String order) {
        if (from == 3) {
            // BaseViewHolder.setGone hides the view when the flag is false and shows it when the
            // flag is true.
            holder.setGone(R.id.rl_comment_num_hot, false);
            holder.setGone(R.id.rl_comment_num_latest, false);
            holder.setGone(R.id.rl_comment_type, false);

        } else if (from == 4) {
            holder.setGone(R.id.rl_comment_num_hot, false);
            holder.setGone(R.id.rl_comment_num_latest, true);
            holder.setGone(R.id.rl_comment_type, true);

            //评轮数量
            if (count > 0) {
                holder.setText(R.id.tv_comment_num_latest, "全部评论( " + count + " )");
            } else {
                holder.setText(R.id.tv_comment_num_latest, "全部评论");
            }


            //评轮列表类型（全部、最热、倒序）
            if (order != null && order.equalsIgnoreCase("time")) {
                holder.setText(R.id.tv_comment_type, "全部");
            } else if (order != null && order.equalsIgnoreCase("hot")) {
                holder.setText(R.id.tv_comment_type, "最热");
            } else if (order != null && order.equalsIgnoreCase("time_rev")) {
                holder.setText(R.id.tv_comment_type, "倒序");
            }

            // A click passes the clicked view and the order captured at bind time to
            // listener.onshow.
            holder.getView(R.id.rl_comment_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onshow(view, order);
                    }
                }
            });

        }
    }

}

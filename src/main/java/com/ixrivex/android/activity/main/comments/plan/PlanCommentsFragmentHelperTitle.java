/*
 * Sets up the header row of the comment list according to the view type. Type 3 hides the hot
 * count, the latest count and the sort selector. Type 4 hides the hot count and shows the latest
 * count and the sort selector. Any other view type leaves the header unchanged. Tapping the sort
 * selector hands the tapped view and the current sort key to the listener's onshow.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;

/**
 * 处理Fragment的title
 */
public class PlanCommentsFragmentHelperTitle {
    /**
     * 等同于onBindViewHolder
     *
     * @param helper    holder
     * @param listener  监听
     * @param data      实体
     * @param allCount  总评论数
     * @param viewtpye  布局类型
     * @param sort_type 分类型号
     */
    public static void convert(final BaseViewHolder helper, final BaseCommentsTypeListener listener, BaseCommentListResponse data, int allCount, final int viewtpye,
                               final String sort_type) {
        if (viewtpye == 3) {
            //最热评论的头部
            //隐藏
            helper.setGone(R.id.rl_comment_num_hot, false);
            helper.setGone(R.id.rl_comment_num_latest, false);
            helper.setGone(R.id.rl_comment_type, false);
        } else if (viewtpye == 4) {
            //显示
            helper.setGone(R.id.rl_comment_num_hot, false);
            helper.setGone(R.id.rl_comment_num_latest, true);
            helper.setGone(R.id.rl_comment_type, true);
            // A count of zero or less shows the label without a number. A count of 12 shows "全部评论(
            // 12 )".
            if (allCount > 0) {
                helper.setText(R.id.tv_comment_num_latest, "全部评论( " + allCount + " )");
            } else {
                helper.setText(R.id.tv_comment_num_latest, "全部评论");
            }

            // Matches the sort key without regard to case. A null or unrecognised key leaves the
            // label text as it was.
            if (sort_type != null && sort_type.equalsIgnoreCase("time")) {
                helper.setText(R.id.tv_comment_type, "全部");
            } else if (sort_type != null && sort_type.equalsIgnoreCase("hot")) {
                helper.setText(R.id.tv_comment_type, "最热");
            } else if (sort_type != null && sort_type.equalsIgnoreCase("time_rev")) {
                helper.setText(R.id.tv_comment_type, "倒序");
            }
            //按了切换评论
            helper.getView(R.id.rl_comment_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onshow(view, sort_type);
                    }

                }
            });
        }
    }
}

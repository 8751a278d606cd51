/*
 * Configures the header row of a comment list inside a recycled adapter view holder, depending on
 * commenttype. For 3, all three header parts are hidden. For 4, the count label is shown with the
 * total, and the sort label gets its text from order and a click handler that reports order to the
 * listener. Any other commenttype leaves the header views as they were.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;

public class SubscribeCommentsFragmentHelperTitle {

    public static void convert(BaseViewHolder helper, BaseCommentsTypeListener listener, BaseCommentListResponse data, int count, int commenttype, String order){

        // setGone(id, false) sets a view to GONE and true makes it visible.
        if (commenttype == 3) {
            //隐藏评论最热
            helper.setGone(R.id.rl_comment_num_hot, false);
            //隐藏评论全部
            helper.setGone(R.id.rl_comment_num_latest, false);
            //隐藏全部最热排序
            helper.setGone(R.id.rl_comment_type, false);
        } else if (commenttype == 4){
            //隐藏评论最热
            helper.setGone(R.id.rl_comment_num_hot, false);
            //显示评论全部
            helper.setGone(R.id.rl_comment_num_latest, true);
            //隐藏全部最热排序
            helper.setGone(R.id.rl_comment_type, false);

            // A count of zero or less shows the label without a number; 12 gives "全部评论( 12 )".
            if (count > 0) {
                helper.setText(R.id.tv_comment_num_latest, "全部评论"+"( "+count + " )");
            } else {
                helper.setText(R.id.tv_comment_num_latest, "全部评论");
            }

            // time_rev, hot and time each map to their own label, compared ignoring case; a null
            // or any other value leaves the previous text.
            if (order != null && order.equalsIgnoreCase("time_rev")){
                helper.setText(R.id.tv_comment_type, "全部");
            }else if (order != null && order.equalsIgnoreCase("hot")){
                helper.setText(R.id.tv_comment_type, "最热");
            }else if (order != null && order.equalsIgnoreCase("time")){
                helper.setText(R.id.tv_comment_type, "倒序");
            }
            // 点击
            View rl_comment_type = helper.getView(R.id.rl_comment_type);
            // listener and order are captured per convert call, so a click reports the order from
            // bind time; a null listener makes the click do nothing.
            rl_comment_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onshow(v, order);
                    }
                }
            });
        }
    }
}

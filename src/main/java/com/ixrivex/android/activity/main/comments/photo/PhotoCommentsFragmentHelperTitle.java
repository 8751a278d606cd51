/*
 * Binds the header row above the photo comments: it shows the total count and a label for the
 * current sort type. Taps on the sort control are forwarded to BaseCommentsTypeListener with the
 * type that was bound.
 */
package com.ixrivex.android.activity.main.comments.photo;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.util.logger.Logs;

/**
 * 用于处理PhotoCommentsFragment里具体的一些工作
 */

public class PhotoCommentsFragmentHelperTitle {
    public PhotoCommentsFragmentHelperTitle() {
    }

    public static void convert(final BaseViewHolder helper, Activity activity, final BaseCommentsTypeListener listener, final int num, final String type) {
        // setGone with false hides the sort control; its click listener is still attached below.
        helper.setGone(R.id.rl_comment_type, false);
        if (num > 0){
            // Example: num 12 shows "全部评论( 12 )", while zero or a negative count shows the bare
            // label.
            helper.setText(R.id.tv_comment_num, "全部评论( " + num + " )");
            helper.setGone(R.id.tv_comment_num, true);
        }else {
            helper.setText(R.id.tv_comment_num, "全部评论");
            helper.setGone(R.id.tv_comment_num, true);
        }
        // Types are matched ignoring case. A null or any other value leaves whatever label the
        // view already holds.
        if (type != null && type.equalsIgnoreCase("latest")){
            helper.setText(R.id.tv_comment_type, "全部");
        }else if (type != null && type.equalsIgnoreCase("hot")){
            helper.setText(R.id.tv_comment_type, "最热");
        }else if (type != null && type.equalsIgnoreCase("earliest")){
            helper.setText(R.id.tv_comment_type, "倒序");
        }

        helper.getView(R.id.rl_comment_type).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logs.i("NewsCommentsFragmentHelperTitle listener ==" + listener);
                if (listener != null){
                    // The type passed on is the one captured when the row was bound, not read back
                    // from the view.
                    listener.onshow(v, type);
                }

            }
        });

    }


}

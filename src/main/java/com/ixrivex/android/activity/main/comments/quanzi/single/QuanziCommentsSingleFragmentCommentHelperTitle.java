/*
 * Fills the reply-count header: tv_comment_num is always made visible, showing "全部回复( n )" for a
 * positive size and the bare label for zero or negative.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;

public class QuanziCommentsSingleFragmentCommentHelperTitle {

    public static void convert(BaseViewHolder helper, int size){

        Logs.i("allcount ==" + size);

        helper.setGone(R.id.tv_comment_num, true);
        if(size > 0){
            helper.setText(R.id.tv_comment_num, "全部回复( " + size + " )");
        }else{
            helper.setText(R.id.tv_comment_num, "全部回复");
        }
    }
}

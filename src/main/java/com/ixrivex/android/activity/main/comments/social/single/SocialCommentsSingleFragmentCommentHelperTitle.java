/*
 * Fills the title row above the replies: makes the count view visible and sets its label, adding
 * the total in parentheses only when there is at least one reply.
 */
package com.ixrivex.android.activity.main.comments.social.single;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;

public class SocialCommentsSingleFragmentCommentHelperTitle {



    public static void convert(BaseViewHolder helper,int allcount){

        Logs.i("allcount =="+allcount);


        helper.setGone(R.id.tv_comment_num,true);

        // Zero or a negative total shows only the bare label; e.g. allcount 3 gives the label
        // followed by "( 3 )".
        if (allcount>0) {
            helper.setText(R.id.tv_comment_num,"全部回复( "+allcount+" )");

        }else{

            helper.setText(R.id.tv_comment_num,"全部回复");
        }








    }


}

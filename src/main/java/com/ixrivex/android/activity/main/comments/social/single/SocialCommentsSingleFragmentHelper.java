/*
 * Binds one comment into a list row through the adapter's view holder: the author avatar and
 * nickname views, the comment text, the floor label and the relative publish time. Each field is
 * written only when its data is present. A null baseComment therefore leaves every view except the
 * floor label untouched, and that label is hidden unless userFloor is positive.
 * currentRecommentMessage is only logged.
 */
package com.ixrivex.android.activity.main.comments.social.single;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class SocialCommentsSingleFragmentHelper {



    public static void convert(BaseViewHolder helper, Activity activity, BaseComment baseComment, RecommentMessage currentRecommentMessage, int userFloor){
        Logs.i("BaseComment =="+baseComment);
        Logs.i("RecommentMessage =="+currentRecommentMessage);
        Logs.i("userFloor =="+userFloor);



        if(baseComment != null && baseComment.getUserinfo() != null ) {
            ((IdolUserLogoview)helper.getView(R.id.idol_user_info)).initViewData(IdolApplication.getContext(), baseComment.getUserinfo(),baseComment.getUserinfo().getPendant(),false,5);
            ((IdolUserLogoview)helper.getView(R.id.idol_user_info_nickname)).initViewData(IdolApplication.getContext(), baseComment.getUserinfo(), false,11);

        }


        if (baseComment != null && baseComment.getText() != null && !TextUtils.isEmpty(baseComment.getText())) {
            helper.setText(R.id.tv_comment,baseComment.getText());

        }


        // A positive userFloor passed by the caller wins over the comment's own floor. For
        // example, userFloor 0 with a stored floor of 5 shows 5 followed by the floor suffix, and
        // when both are non-positive the label is hidden.
        if(userFloor>0){
            helper.setText(R.id.tv_comment_floor,userFloor+"楼");
            helper.setGone(R.id.tv_comment_floor,true);
        }else{

            if (baseComment != null && baseComment.getUserFloor()>0) {
                helper.setText(R.id.tv_comment_floor,baseComment.getUserFloor()+"楼");
                helper.setGone(R.id.tv_comment_floor,true);
            }else{

                helper.setGone(R.id.tv_comment_floor,false);
            }

        }






        // public_time must hold a decimal long, because Long.parseLong throws
        // NumberFormatException otherwise; it is formatted against the current clock time.
        if (baseComment != null && baseComment.getPublic_time() != null && !TextUtils.isEmpty(baseComment.getPublic_time())) {
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(baseComment.getPublic_time()),System.currentTimeMillis()));
        }



    }


}

/*
 * Binds the header row for the parent comment on a single-comment page. Avatar, nickname, text,
 * floor label, time and image grid all come from the BaseComment, and image binding is handed to
 * BaseCommentsFragmentHelperCommentImages. Text and time are written only when present, so they
 * keep their previous values when missing.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragmentHelperCommentImages;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class QuanziCommentsSingleFragmentHelper {

    public static void convert(BaseViewHolder helper,  Activity activity, BaseComment item, RecommentMessage recomment, int userFloor) {
        //头像
        Logs.i("BaseComment ==" + item);
        Logs.i("RecommentMessage ==" + recomment);
        Logs.i("userFloor ==" + userFloor);

        if(item != null && item.getUserinfo() != null){
            IdolUserLogoview userLogoview = helper.getView(R.id.idol_user_info);
            userLogoview.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getUserinfo().getPendant(), false, 5);
            IdolUserLogoview nicknameView = helper.getView(R.id.idol_user_info_nickname);
            nicknameView.initViewData(IdolApplication.getContext(), item.getUserinfo(), false, 11);
        }
        //评论内容
        if(item != null && item.getText() != null && !TextUtils.isEmpty(item.getText())){
            helper.setText(R.id.tv_comment, item.getText());
        }

        //楼层
        if(userFloor > 0){
            helper.setText(R.id.tv_comment_floor,userFloor+"楼");
            helper.setGone(R.id.tv_comment_floor,true);
        }else if(item != null && item.getUserFloor() > 0){
            helper.setText(R.id.tv_comment_floor,item.getUserFloor()+"楼");
            helper.setGone(R.id.tv_comment_floor,true);
        }else{
            helper.setGone(R.id.tv_comment_floor,false);
        }

        //时间
        if(item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())){
            // Long.parseLong throws NumberFormatException if public_time is not numeric.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }

        //图片
        if(item != null && item.getImages() != null && item.getImages().length > 0){
            helper.setGone(R.id.recyclerview_comments_photo,true);
            BaseCommentsFragmentHelperCommentImages.convert(helper,item);

        }else{
            helper.setGone(R.id.recyclerview_comments_photo,false);
        }


    }
}
